/*
 * Builds two Lambda wrappers once at class load, around CallIcons' shared minimize and hang-up
 * instances, each with its own fixed key and false as the third argument.
 */
package app.call.ui2;

import app.chat.ChatComposableRegistry.Lambda;

public abstract class CallIconLambdas {
    public static final Lambda hangupIconLambda;
    public static final Lambda minimizeIconLambda;

    static {
        Lambda minimizeLambda = new Lambda(-734211737, CallIcons.minimizeIcon, false);
        minimizeIconLambda = minimizeLambda;
        Lambda hangupLambda = new Lambda(-789203941, CallIcons.hangupIcon, false);
        hangupIconLambda = hangupLambda;
    }
}
