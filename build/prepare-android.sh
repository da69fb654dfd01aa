#!/usr/bin/env bash
# Run by Maven at generate-sources (exec-maven-plugin). Maven puts no AAR on a class path, so this
#  1. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (test scope: target/test-classes)
#     and keeps its res/ and AndroidManifest.xml under target/aar/<name>/;
#  2. makes the AARs' values files readable for Debian's aapt (aapt1);
#  3. runs aapt for com.selvatix.app.R and every library's R in one id space, and target/resources.ap_;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
list="$target/aar-list.txt"
aar_dir="$target/aar"
stamp="$aar_dir/.list"

if ! cmp -s "$list" "$stamp" 2>/dev/null; then
  rm -rf "$aar_dir"
  mkdir -p "$aar_dir" "$target/classes" "$target/test-classes"
  grep -E '\.aar' "$list" | sed 's/ -- .*//' | while read -r line; do
    path=$(echo "$line" | tr ':' '\n' | grep -E '\.aar$' | tail -n 1)
    [ -n "$path" ] || continue
    scope=$(echo "$line" | awk -F: '{print $5}')
    name=$(basename "$path" .aar)
    out="$target/classes"
    [ "$scope" = "test" ] && out="$target/test-classes"
    dir="$aar_dir/$name"
    mkdir -p "$dir"
    unzip -q -o "$path" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/MANIFEST.MF" -d "$out" 2>/dev/null || unzip -qq -o "$jar" -d "$out"
    done
    rm -rf "$dir/classes.jar" "$dir/libs"
    [ -d "$dir/res/values" ] || continue
    # aapt1 knows no <id name="x"/> shorthand and cannot resolve android:lStar with this framework
    for f in "$dir"/res/values*/*.xml; do
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\/>/d' "$f"
    done
  done
  cp "$list" "$stamp"
fi

res_args=()
packages=()
for dir in "$aar_dir"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selvatix.app
EOF
