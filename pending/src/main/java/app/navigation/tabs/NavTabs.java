package app.navigation.tabs;

import composable.ProfileCardRenderer;

// Cached composable lambdas for the tab icons, tab labels and group dialog texts.
public abstract class NavTabs {
    /**
     * Each field is built once in the static initializer and shared, so every composition receives
     * the same wrapper object.
     */
    public static final ProfileCardRenderer cancelButton;
    public static final ProfileCardRenderer chatIcon;
    public static final ProfileCardRenderer chatsTabLabel;
    public static final ProfileCardRenderer contactsIcon;
    public static final ProfileCardRenderer contactsTabLabel;
    public static final ProfileCardRenderer createButton;
    public static final ProfileCardRenderer groupTitleLabel;
    public static final ProfileCardRenderer newGroupLabel;
    public static final ProfileCardRenderer settingsTabLabel;
    public static final ProfileCardRenderer callsIcon;
    public static final ProfileCardRenderer callsTabLabel;
    public static final ProfileCardRenderer settingsIcon;

    static {
        // Each wrapper pairs a distinct int with one shared lambda instance. The tab icons and
        // labels come from TabContentLambda.
        chatIcon = new ProfileCardRenderer(224914549, TabContentLambda.chatIcon, false);
        chatsTabLabel = new ProfileCardRenderer(202773586, TabContentLambda.chatsTabLabel, false);
        contactsIcon = new ProfileCardRenderer(1693163628, TabContentLambda.contactsIcon, false);
        contactsTabLabel = new ProfileCardRenderer(1890534665, TabContentLambda.contactsTabLabel, false);
        callsIcon = new ProfileCardRenderer(1743848621, TabContentLambda.callsIcon, false);
        callsTabLabel = new ProfileCardRenderer(1941219658, TabContentLambda.callsTabLabel, false);
        settingsIcon = new ProfileCardRenderer(1794533614, TabContentLambda.settingsIcon, false);
        settingsTabLabel = new ProfileCardRenderer(1991904651, TabContentLambda.settingsTabLabel, false);
        // The two dialog buttons wrap three-argument DialogButtonContent bodies rather than the
        // two-argument tab content.
        createButton = new ProfileCardRenderer(-1326365022, DialogButtonContent.createLabel, false);
        cancelButton = new ProfileCardRenderer(935208228, DialogButtonContent.cancelLabel, false);
        newGroupLabel = new ProfileCardRenderer(788291049, TabContentLambda.newGroupLabel, false);
        groupTitleLabel = new ProfileCardRenderer(-235838140, TabContentLambda.groupTitleLabel, false);
    }
}
