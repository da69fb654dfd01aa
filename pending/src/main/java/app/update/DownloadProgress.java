/*
 * UpdateState variant for an ongoing download; its percent value alone decides equality, the hash
 * and the Downloading(percent=N) text.
 */
package app.update;

public final class DownloadProgress extends UpdateState {
    public final int percent;

    /**
     * The percent is stored as given, with no range check.
     */
    public DownloadProgress(int percent) {
        this.percent = percent;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress progress = (DownloadProgress) other;
        return this.percent == progress.percent;
    }

    public final int hashCode() {
        return Integer.hashCode(this.percent);
    }

    public final String toString() {
        return "Downloading(percent=" + this.percent + ")";
    }
}
