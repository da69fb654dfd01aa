package app.media;

import app.common.Components;
import app.data.model.SharedMediaItem;

import X3.B_2;

import android.content.Context;

/**
 * Click action that opens the target media's url.
 */
public final class LaunchAction implements k4.a_2 {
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
        // Both kinds behave the same: they open target.media.url with the captured context.
        switch(kind) {
            case 0: {
                String url = this.target.media.url;
                Components.openLink(this.context, url);
                return B_2.a;
            }
            default: {
                String url = this.target.media.url;
                Components.openLink(this.context, url);
                return B_2.a;
            }
        }
    }
}
