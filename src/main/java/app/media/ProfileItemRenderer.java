/*
 * Draws one text row or card body for the profile screen, chosen by kind. Kind 0 shows the text
 * with padding inside a lazy item, and kinds 1 and 2 show it inside a SectionCard scope. Any other
 * kind shows a section title from the "profile.phone" string resource, whose content is this same
 * class with kind 2. Each branch first checks the receiver scope for null and skips drawing when
 * Compose reports nothing changed.
 */
package app.media;

import app.chat.screens.AppScreens;
import profile.StringComparators;
import app.ui.theme.ContentColorKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import app.ui.compose.bridges.Material3Bridge;

import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.ui.compose.bridges.LayoutBridge;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileItemRenderer implements Function3 {
    /**
     * Use 0 for a padded item row, 1 or 2 for card text, and any other value for the phone
     * section; ProfileContent uses 0 for its message row and 3 for its phone row.
     */
    public final int kind;
    public final String text;

    public ProfileItemRenderer(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        switch(kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope)object0;
                Composer composer = (Composer)object1;
                int changed = ((Number)object2).intValue();
                checkNotNullParameter("$this$item", itemScope);
                // When (changed & 0x11) equals 16 and the composer is skipping, skipToGroupEnd
                // keeps the previous output. For example, changed 16 gives 16 and may skip, while
                // changed 17 gives 17 and always draws.
                if((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The text color comes from ContentColorKt.contentColor, and LayoutBridge
                    // applies a padding of 16 to the modifier.
                    long color = ContentColorKt.contentColor(composer);
                    Modifier modifier = LayoutBridge.padding(Modifier.Companion, 16);
                    Material3Bridge.Text(this.text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30, 0, 0x1FFF8);
                }
                return Unit.INSTANCE;
            }
            // Kinds 1 and 2 draw plain text inside a SectionCard scope. The text color comes from
            // the onSurface field of the LocalColorScheme local.
            case 1: {
                ColumnScope sectionScope = (ColumnScope)object0;
                Composer composer = (Composer)object1;
                int changed = ((Number)object2).intValue();
                checkNotNullParameter("$this$SectionCard", sectionScope);
                if((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long color = Material3Bridge.onSurface((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    Material3Bridge.Text(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFA);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope sectionScope = (ColumnScope)object0;
                Composer composer = (Composer)object1;
                int changed = ((Number)object2).intValue();
                checkNotNullParameter("$this$SectionCard", sectionScope);
                if((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long color = Material3Bridge.onSurface((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    Material3Bridge.Text(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFA);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope)object0;
                Composer composer = (Composer)object1;
                int changed = ((Number)object2).intValue();
                checkNotNullParameter("$this$item", itemScope);
                if((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The nested kind 2 renderer is wrapped by rememberComposableLambda under a
                    // fixed key and carries the same phone string, so one call supplies both the
                    // title and its card body.
                    StringComparators.SectionTitle(AppScreens.stringRes("profile.phone", composer), composableLambda(1587773617, new ProfileItemRenderer(this.text, 2), composer), composer, 0x30);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the name first at call sites, the reverse of Intrinsics.checkNotNullParameter.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    @SuppressWarnings("unchecked")
    private static <T> T composableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
