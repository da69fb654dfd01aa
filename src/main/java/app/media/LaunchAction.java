/*
 * Serves as a no-argument callback: invoking it reads the url of the target item's media and
 * passes it with the stored context to StringComparators.openLink, then returns Unit. Both switch
 * branches do the same work, so kind does not change the result.
 */
package app.media;

import profile.StringComparators;
import app.data.model.SharedMediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final SharedMediaItem target;
    public final Context context;

    public LaunchAction(SharedMediaItem item, Context context, int kind) {
        this.kind = kind;
        this.target = item;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                String url = this.target.media.url;
                StringComparators.openLink(this.context, url);
                return Unit.INSTANCE;
            }
            default: {
                String url = this.target.media.url;
                StringComparators.openLink(this.context, url);
                return Unit.INSTANCE;
            }
        }
    }
}
