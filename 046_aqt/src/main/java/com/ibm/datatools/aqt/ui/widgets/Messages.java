/*
 * Supplies the localized strings for the widgets in this package as public static String fields.
 * When the class is first loaded, NLS.initializeMessages fills each field from the properties
 * bundle whose key matches the field's name exactly. Renaming a field therefore also needs the
 * matching key renamed in the bundle, and the reverse. RadioTableViewer reads the two
 * RadioTableViewer strings from here.
 */
package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the bundle, which resolves to messages.properties and its locale variants in
     * this package.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.ui.widgets.messages"; //$NON-NLS-1$

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is never instantiated; callers only read its static fields.
     */
    private Messages() {}

    /* checkfiltertree strings */
    public static String CheckFilterTree_FilterUpdateJob;
    public static String CheckFilterTree_CollapseAllActionName;
    public static String CheckFilterTree_ExpandAllActionName;
    public static String CheckFilterTree_NameLike;

    /* refreshcomposite strings */
    public static String RefreshComposite_Every_x_Minutes;
    public static String RefreshComposite_EveryHour;
    public static String RefreshComposite_EveryMinute;
    public static String RefreshComposite_Off;
    public static String RefreshComposite_RefreshLabel;
    public static String RefreshComposite_RefreshButton;

    /* FilteredCheckedTree strings */
    public static String FilteredCheckedTree_SelectAll;
    public static String FilteredCheckedTree_UnselectAll;

    /* FilteredTableViewerComposite strings */
    public static String FilteredTableViewerComposite_ShowingNumberOfFilteredItems;

    /* FilteringComposite strings */
    public static String FilteringComposite_DefaultLabel;

    public static String FilteringComposite_DefaultText;

    public static String FilteringComposite_TextfieldTooltip;

    public static String FilteringComposite_ClearButtonTooltip;

    /* MessageBoxWithNeverAskAgain strings */
    public static String MessageBoxWithNeverAskAgain_0;

    /* RadioTableViewer strings */
    public static String RadioTableViewerRadioCellLabelProvider_Checked;
    public static String RadioTableViewerRadioCellLabelProvider_Unchecked;
}
