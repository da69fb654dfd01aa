/*
 * Passes a fixed target to the onOpen callback: modes 0, 1 and 2 pass the website's home, terms
 * and privacy pages, and every other mode passes a mail address.
 */
package app.onboarding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinkOpener implements Function0 {
    public final int mode;
    public final Function1 onOpen;

    public LinkOpener(int mode, Function1 onOpen) {
        this.mode = mode;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                onOpen.invoke("https://site.example");
                return Unit.INSTANCE;
            case 1:
                onOpen.invoke("https://site.example/terms");
                return Unit.INSTANCE;
            case 2:
                onOpen.invoke("https://site.example/privacy");
                return Unit.INSTANCE;
        }
        // Fallback for any mode outside 0 to 2.
        onOpen.invoke("mailto:info@studio.example");
        return Unit.INSTANCE;
    }
}
