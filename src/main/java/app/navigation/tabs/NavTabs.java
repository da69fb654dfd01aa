/*
 * Holds twelve static composable lambdas, each wrapping one shared TabContentLambda or
 * DialogButtonContent instance under a fixed integer key. Because the fields are static, every
 * composition receives the same lambda objects rather than allocating new ones. The tab icons, tab
 * labels and dialog texts all come from these fields.
 */
package app.navigation.tabs;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Cached composable lambdas for the tab icons, tab labels and group dialog texts.
public abstract class NavTabs {
    public static final ComposableLambdaImpl cancelButton;
    public static final ComposableLambdaImpl chatIcon;
    public static final ComposableLambdaImpl chatsTabLabel;
    public static final ComposableLambdaImpl contactsIcon;
    public static final ComposableLambdaImpl contactsTabLabel;
    public static final ComposableLambdaImpl createButton;
    public static final ComposableLambdaImpl groupTitleLabel;
    public static final ComposableLambdaImpl newGroupLabel;
    public static final ComposableLambdaImpl settingsTabLabel;
    public static final ComposableLambdaImpl callsIcon;
    public static final ComposableLambdaImpl callsTabLabel;
    public static final ComposableLambdaImpl settingsIcon;

    static {
        // The integer is the key the composer uses to identify this lambda's group, so editing it
        // changes group identity. The false argument is passed unchanged to every wrapper.
        chatIcon = new ComposableLambdaImpl(224914549, false, TabContentLambda.chatIcon);
        chatsTabLabel = new ComposableLambdaImpl(202773586, false, TabContentLambda.chatsTabLabel);
        contactsIcon = new ComposableLambdaImpl(1693163628, false, TabContentLambda.contactsIcon);
        contactsTabLabel = new ComposableLambdaImpl(1890534665, false, TabContentLambda.contactsTabLabel);
        callsIcon = new ComposableLambdaImpl(1743848621, false, TabContentLambda.callsIcon);
        callsTabLabel = new ComposableLambdaImpl(1941219658, false, TabContentLambda.callsTabLabel);
        settingsIcon = new ComposableLambdaImpl(1794533614, false, TabContentLambda.settingsIcon);
        settingsTabLabel = new ComposableLambdaImpl(1991904651, false, TabContentLambda.settingsTabLabel);
        // The create and cancel buttons wrap DialogButtonContent indices 1 and 0. Every other
        // field wraps the TabContentLambda instance of the same name.
        createButton = new ComposableLambdaImpl(-1326365022, false, DialogButtonContent.createLabel);
        cancelButton = new ComposableLambdaImpl(935208228, false, DialogButtonContent.cancelLabel);
        newGroupLabel = new ComposableLambdaImpl(788291049, false, TabContentLambda.newGroupLabel);
        groupTitleLabel = new ComposableLambdaImpl(-235838140, false, TabContentLambda.groupTitleLabel);
    }
}
