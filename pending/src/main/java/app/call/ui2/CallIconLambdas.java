package app.call.ui2;

import R.a_2;

/**
 * Created once at class load; each wraps one shared CallIcons instance under its own fixed key.
 */
public abstract class CallIconLambdas {
    public static final a_2 hangupIconLambda;
    public static final a_2 minimizeIconLambda;

    static {
        a_2 minimizeLambda = new a_2(-734211737, CallIcons.minimizeIcon, false);
        minimizeIconLambda = minimizeLambda;
        a_2 hangupLambda = new a_2(-789203941, CallIcons.hangupIcon, false);
        hangupIconLambda = hangupLambda;
    }
}
