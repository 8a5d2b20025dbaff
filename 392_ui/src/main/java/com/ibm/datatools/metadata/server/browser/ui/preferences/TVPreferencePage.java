package com.ibm.datatools.metadata.server.browser.ui.preferences;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editors.AbstractEditorPage;
import com.ibm.datatools.metadata.server.browser.ui.editors.ServerBrowserMultiPageEditor;
import com.ibm.datatools.metadata.server.browser.ui.editors.ServerBrowserPage;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;

import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class represents the Server Browser preference page that is contributed
 * to the Preferences dialog.
 * 
 * <p>This page is used to modify preferences only. They are stored in the
 * preference store that belongs to the main plug-in class. That way,
 * preferences can be accessed directly via the preference store.
 */

public class TVPreferencePage 
				extends PreferencePage 
				implements IWorkbenchPreferencePage {

    private ServerBrowserPage _serverBrowserPage = null;

    //**************************************************************
    //*** "prefChoiceAlwaysShowPeerRelationships" ***

    /**
     * Default for the preference <code>P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS</code>:
     * <code>true</code> to always show the peer (foreign key) relationship
     * links between nodes, <code>false</code> to hide them until selected.
     * This preference is also set via radio buttons on the 
     * Server Browser preference page.
     */
    public static final boolean BooleanDefaultAlwaysShowPeerRelationship = true;


    //*** "prefChoiceTruncateLongText" ***

    /**
     * Default for the preference <code>P_CHOICE_TRUNCATE_LONG_TEXT</code>:
     * <code>true</code> to truncate long node text,
     * <code>false</code> to wrap long text.
     * This preference is also set via radio buttons on the 
     * Server Browser preference page.
     */
    public static final boolean BooleanDefaultTruncateLongText = true;

    //**************************************************************

    //*** "prefBooleanShowToolbarText" ***

    /**
     * Default for the preference <code>P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT</code>:
     * <code>true</code> to show the text of the toolbar buttons together
     * with their icons, <code>false</code> to show the icons only.
     */
    public static final boolean BooleanDefaultShowToolbarText = true;


    //**************************************************************

    //*** "prefBooleanHighlightPeerNodes" ***

    /**
     * Default for the preference <code>P_BOOLEAN_HIGHLIGHT_PEER_NODES</code>,
     * which indicates whether peer (foreign key related) nodes should be highlighted.
     */
    public static final boolean BooleanHighlightPeerNodes = false;

    //**************************************************************


    //*** "prefBooleanHideSchemasStartWith" ***

    /**
     * Default for the preference <code>P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS</code>:
     * <code>true</code> to hide any <b>schema</b> names which <i>start with</i>
     * any of the patterns in the list of hidden schema patterns,
     * <code>false</code> otherwise.
     */
    public static final boolean BooleanDefaultHideSchemaFileter = true;


    //*** "prefBooleanHideTablesStartWith" ***

    /**
     * Default for the preference <code>P_BOOLEAN_CHECKBOX_HIDE_TABLES</code>:
     * <code>true</code> to hide any <b>table</b> names which <i>start with</i>
     * any of the patterns in the list of hidden table patterns,
     * <code>false</code> otherwise.
     */
    public static final boolean BooleanDefaultHideTableFilter = false;


    //*** hidden test setting: chopbox anchors for relationships ***

    /**
     * Test setting only, not shown on the page: whether chopbox anchors
     * are used for relationship connectors between table nodes.
     */
    static final boolean BooleanTestDefaultUseChopboxAnchorForRelationships = true;


    //*** hidden test setting: hover toolbar button ***

    /**
     * Test setting only, not shown on the page: whether table nodes are
     * rendered with a fixed hover toolbar button.
     */
    static final boolean BooleanTestDefaultUseHoverToolbarButton = false;


    //**************************************************************

    /**
     * Preference key: whether peer (foreign key) relationship links between
     * nodes are always shown.
     */
    public static final String P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS =
            "prefChoiceAlwaysShowPeerRelationships";

    /**
     * Preference key: whether long node text is truncated (rather than wrapped).
     */
    public static final String P_CHOICE_TRUNCATE_LONG_TEXT =
            "prefChoiceTruncateLongText";

    /**
     * Preference key: whether toolbar text is shown with each toolbar button icon.
     */
    public static final String P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT =
            "prefBooleanShowToolbarText";

    /**
     * Preference key: whether peer nodes are highlighted.
     */
    public static final String P_BOOLEAN_HIGHLIGHT_PEER_NODES =
            "prefBooleanHighlightPeerNodes";

    /**
     * Preference key: whether schemas whose names start with any of the
     * hidden schema patterns are hidden.
     */
    public static final String P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS =
            "prefBooleanHideSchemasStartWith";

    /**
     * Preference key: whether tables whose names start with any of the
     * hidden table patterns are hidden.
     */
    public static final String P_BOOLEAN_CHECKBOX_HIDE_TABLES =
            "prefBooleanHideTablesStartWith";

    /**
     * Preference key: the list of schema name patterns to hide,
     * separated by <code>FILTER_PATTERN_LIST_DELIM</code>.
     */
    public static final String P_STRING_HIDE_SCHEMAS_PATTERN_LIST =
            "prefStringHideSchemasStartWithList";

    /**
     * Preference key: the list of table name patterns to hide,
     * separated by <code>FILTER_PATTERN_LIST_DELIM</code>.
     */
    public static final String P_STRING_HIDE_TABLES_PATTERN_LIST =
            "prefStringHideTablesStartWithList";


    //**************************************************************

    /**
     * Hidden test preference key (int): use chopbox anchors for relationship
     * connectors. A value of 3 or more is treated as undefined and reset to 1.
     */
    public static final String PTEST_INT_USE_CHOPBOX_REL_LINKS =
            "prefTestString.UseIntChopboxAnchorForRelationships";

    /**
     * Hidden test preference key (int): use a fixed hover toolbar button on
     * table nodes. A value of 3 or more is treated as undefined and reset to 1.
     */
    public static final String PTEST_INT_USE_HOVER_TOOLBAR_BUTTON =
            "prefTestString.UseIntHoverToolbarButton";


    //*******************************************************************************************
    //*******************************************************************************************

    public static final String FILTER_PATTERN_LIST_DELIM = ",";

    /**
     * SWT Group containing the radio buttons for the preference
     * <code>P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS</code>.
     */
    private Group _grpRelationships = null;

    /**
     * Radio button for always showing peer (foreign key) relationship links.
     */
    private Button _btnRadioAlwaysShowPeerRelationships = null;

    /**
     * Radio button for hiding peer relationship links until a node is selected.
     */
    private Button _btnRadioHidePeerRelationshipsUntilSelected = null;

    /**
     * SWT Group containing the radio buttons for the preference
     * <code>P_CHOICE_TRUNCATE_LONG_TEXT</code>.
     */
    private Group _grpIconTextStyle = null;

    /**
     * Radio button for truncating long node text.
     */
    private Button _btnRadioTruncateLongText = null;

    /**
     * Radio button for wrapping long node text.
     */
    private Button _btnRadioWrapLongText = null;

    /**
     * SWT Group containing the schema filter controls.
     */
    private Group _grpSchemaFilters = null;

    /**
     * Checkbox for hiding schemas whose names start with a listed pattern.
     */
    private Button _btnChkBoxHideSchemasPattern = null;

    /**
     * List of schema name patterns to hide.
     */
    private List _listSchemaFilters = null;

    /**
     * Text field for entering a schema name pattern to add to the list.
     */
    private Text _textSchemaFilterToAdd = null;

    /**
     * Button that adds the entered schema pattern to the list.
     */
    private Button _btnAddSchema = null;

    /**
     * Button that removes the selected schema patterns from the list.
     */
    private Button _btnRemoveSchema = null;

    private Group _grpTableFilters = null;
    private Button _btnChkBoxHideTablePattern = null;
    private List _listTableFilters = null;
    private Text _textTableFilterToAdd = null;
    private Button _btnAddTable = null;
    private Button _btnRemoveTable = null;


    /**
     * Create the preference page.
     */
    public TVPreferencePage() {
    }

    /**
     * Create the preference page with a name.
     *
     * @param sTitleResString the name of the preference page
     */
    public TVPreferencePage(String sTitleResString) {
        super(sTitleResString);

        // This constructor calls init itself, so the page has its store and description even when
        // it is not created through the workbench. The no-argument constructor relies on the
        // workbench to call init.
        init(ServerBrowserEditorPlugin.getInstance().getWorkbench());
        setTitle(sTitleResString);
    }

    /**
     * Create the preference page with a name and image.
     *
     * @param title	the name of the preference page
     * @param image	the image of the preference page
     */
    public TVPreferencePage(String title, ImageDescriptor image) {
        super(title, image);
    }

    /**
     * Initialize the preference page.
     */
    public void init(IWorkbench workbench) {
        // Initialize the preference store we wish to use
        setPreferenceStore(ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore());
        // message shown at the top of the page
        setDescription(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_DESCRIPTION);

        // Defaults are registered before any control reads the store, so each getBoolean or
        // getString call on this page returns the default when nothing has been stored.
        initializeDefaults(this.getPreferenceStore());
        // The editor page is captured once, when the page is initialised. It stays null when the
        // active editor is not a ServerBrowserMultiPageEditor showing a ServerBrowserPage, and
        // refreshDiagram and refreshPeerRalationshipLinks then do nothing.
        _serverBrowserPage = getCurrServerBrowserPage();
    }

    /**
     * Sets the default values of the preferences in the given preference store.
     */
    public static void initializeDefaults(IPreferenceStore prefStore) {
        prefStore.setDefault(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS,
                BooleanDefaultAlwaysShowPeerRelationship);

        prefStore.setDefault(P_CHOICE_TRUNCATE_LONG_TEXT,
                BooleanDefaultTruncateLongText);

        prefStore.setDefault(P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT,
                BooleanDefaultShowToolbarText);

        // This literal is the same key as P_BOOLEAN_HIGHLIGHT_PEER_NODES, so it must be kept equal
        // to that constant.
        prefStore.setDefault("prefBooleanHighlightPeerNodes",
                BooleanHighlightPeerNodes);

        prefStore.setDefault(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS,
                BooleanDefaultHideSchemaFileter);

        prefStore.setDefault(P_BOOLEAN_CHECKBOX_HIDE_TABLES,
                BooleanDefaultHideTableFilter);

        //*** Default preference list of <b>schema</b> names to hide ***
        prefStore
                .setDefault(
                        P_STRING_HIDE_SCHEMAS_PATTERN_LIST,
                        "SYS");
        //*** Default preference list of <b>table</b> names to hide ***
        prefStore
                .setDefault(
                        P_STRING_HIDE_TABLES_PATTERN_LIST,
                        "");

        forceWritePrefTestEntries(prefStore);
    }


    /**
     * Makes sure the hidden test preferences are written to the store:
     * undefined values are replaced by 1 and the preferences saved.
     */
    private static void forceWritePrefTestEntries(final IPreferenceStore prefStore) {

        // The hidden test entries are ints rather than booleans: 1 stands for true, and 3 or more
        // marks an entry that was never given a real value.
        int BOOLEAN_TRUE = 1;
        int ORDINAL_UNDEFINED = 3;

        // Registering 3 as the default means an entry missing from the store reads back as 3, so
        // the checks below can tell "never written" apart from a stored value. For example, on a
        // fresh workspace getInt returns 3, the entry is set to 1, and the store is saved.
        prefStore.setDefault(PTEST_INT_USE_CHOPBOX_REL_LINKS, ORDINAL_UNDEFINED);
        prefStore.setDefault(PTEST_INT_USE_HOVER_TOOLBAR_BUTTON,  ORDINAL_UNDEFINED);

        boolean doSave = false;

        // Only values of 3 or more are overwritten, so a stored 0, 1 or 2 is kept as it is.
        if(prefStore.getInt(PTEST_INT_USE_CHOPBOX_REL_LINKS) >= ORDINAL_UNDEFINED ) {
            prefStore.setValue( PTEST_INT_USE_CHOPBOX_REL_LINKS, BOOLEAN_TRUE );
            doSave = true;
        }

        if(prefStore.getInt(PTEST_INT_USE_HOVER_TOOLBAR_BUTTON) >= ORDINAL_UNDEFINED) {
            prefStore.setValue( PTEST_INT_USE_HOVER_TOOLBAR_BUTTON,  BOOLEAN_TRUE );
            doSave = true;
        }
        // Saves only when an entry was actually replaced, so repeated calls on an already written
        // store cause no extra writes.
        if(doSave) {
            ServerBrowserEditorPlugin.getInstance().savePluginPreferences() ;
        }
    }

    /**
     * Get (static) access to the (IPreferenceStore) preference variable
     * called <code>P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS</code>.
     */
    public static boolean alwaysShowPeerRelationships() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore();
        return prefStore.getBoolean(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS);
    }


    /**
     * Get (static) access to the (IPreferenceStore) preference variable
     * called <code>P_CHOICE_TRUNCATE_LONG_TEXT</code>.
     */
    public static boolean truncateLongText() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore();
        return prefStore.getBoolean(P_CHOICE_TRUNCATE_LONG_TEXT);
    }


    /**
     * Get (static) access to the (IPreferenceStore) preference variable
     * called <code>P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT</code>.
     */
    public static boolean showToolbarText() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore();
        return prefStore.getBoolean(P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT);
    }

    /**
     * Get (static) access to the (IPreferenceStore) preference variable
     * called <code>P_BOOLEAN_HIGHLIGHT_PEER_NODES</code>.
     */
    public static boolean highlightPeerNodes() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore();
        return prefStore.getBoolean(P_BOOLEAN_HIGHLIGHT_PEER_NODES);
    }


 /**
  * Get (static) access to the (IPreferenceStore) preference variable
  * called <code>P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS</code>.
  */
    public static boolean hideSchemasInFilterList() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore();
        return prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS);
    }

 /**
  * Get (static) access to the (IPreferenceStore) preference variable
  * called <code>P_BOOLEAN_CHECKBOX_HIDE_TABLES</code>.
  */
    public static boolean hideTablesInFilterList() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore();
        return prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES);
    }

 /**
  * Get (static) access to the (IPreferenceStore) preference variable
  * called <code>P_STRING_HIDE_SCHEMAS_PATTERN_LIST</code>.
  */
    public static boolean getSchemaFilterList() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore();
        return prefStore.getBoolean(P_STRING_HIDE_SCHEMAS_PATTERN_LIST);
    }

 /**
  * Get (static) access to the (IPreferenceStore) preference variable
  * called <code>P_STRING_HIDE_TABLES_PATTERN_LIST</code>.
  */
    public static boolean getTableFilterList() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore();
        return prefStore.getBoolean(P_STRING_HIDE_TABLES_PATTERN_LIST);
    }


    /**
     * Get (static) access to the (IPreferenceStore) preference variable
     * called <code>PTEST_INT_USE_CHOPBOX_REL_LINKS</code>.
     */
    public static int useChopboxAnchorForRelationships() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore();
        return prefStore.getInt(PTEST_INT_USE_CHOPBOX_REL_LINKS);
    }

    /**
     * Get (static) access to the (IPreferenceStore) preference variable
     * called <code>PTEST_INT_USE_HOVER_TOOLBAR_BUTTON</code>.
     */
    public static int useHoverToolbarButton() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance()
                .getPreferenceStore();
        return prefStore.getInt(PTEST_INT_USE_HOVER_TOOLBAR_BUTTON);
    }


    /**
     * Returns null when there is no active page. Any exception in the lookup, such as one caused
     * by a missing active window, is logged and turned into null, so a caller never has to handle
     * the failure.
     */
    public IEditorPart getActiveEditor() {
        try {
            IWorkbench workbench = ServerBrowserEditorPlugin.getInstance().getWorkbench();
            IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
            IWorkbenchPage workbenchPage = workbenchWindow.getActivePage();

            if (workbenchPage == null) {
                return null ;
            }

            IEditorPart editorPart = workbenchPage.getActiveEditor();
            return editorPart ;
        }
        catch (Exception ex) {
            ServerBrowserEditorPlugin.getInstance().log(ex.getLocalizedMessage(), ex);
            return null ;
        }
    }


    /**
     * Returns a page only when the active editor is the multi-page Server Browser editor and its
     * current page is a ServerBrowserPage; otherwise it returns null.
     */
    public ServerBrowserPage getCurrServerBrowserPage() {
        IEditorPart editorPart = getActiveEditor();
        if (editorPart != null) {
            if (editorPart instanceof ServerBrowserMultiPageEditor) {
                AbstractEditorPage currPage = 
                	((ServerBrowserMultiPageEditor)editorPart).getCurrentPage() ;
                if (currPage instanceof ServerBrowserPage) {
                    return (ServerBrowserPage) currPage ;
                }
            }
        }
        return null ;
    }

    /**
     * Creates the controls of this preference page.
     * 
     * @param parent The parent composite of the page controls.
     *
     * @return The composite containing the page controls.
     */
    protected Control createContents(Composite parent) {
        // get the preference store to use to set the selection of the preference values
        final IPreferenceStore prefStore = getPreferenceStore();

        Composite composite = new Composite(parent, SWT.NONE);

        // A single column stacks the four groups vertically in the order they are created.
        GridLayout layout = new GridLayout(1, true);    // Layout with one column
        composite.setLayout(layout);

        // Create the Relationships group and controls related to selecting how relationships links are shown.
        createGroupRelationships(composite, prefStore);

        // Create the Icon Text Style group and controls related to selecting text style of node images.
        createGroupIconTextStyle(composite, prefStore);

        // Create the Schema and Table Filter groups and controls related to hiding names which match filter patterns
        createGroupSchemaFilters(composite, prefStore);
        createGroupTableFilters(composite, prefStore);

        // Attaches the context help id to the whole page composite.
        PlatformUI.getWorkbench().getHelpSystem().
        	setHelp(composite, "com.ibm.datatools.metadata.server.browser.ui.mdmgr_top_pref");

        return composite;
    }


    private void createGroupRelationships(Composite parent, IPreferenceStore prefStore) {
        boolean bRadioAlwaysShowPeerRels =
                prefStore.getBoolean(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS);

        _grpRelationships = new Group(parent, SWT.NONE);
        _grpRelationships.setLayout(new GridLayout(1, true));
        _grpRelationships.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_GROUPLINE_PEER_RELATIONSHIPS);
        _grpRelationships.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        _btnRadioAlwaysShowPeerRelationships = new Button(_grpRelationships, SWT.RADIO);
        _btnRadioAlwaysShowPeerRelationships.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_RDBTN_ALWAYS_SHOW_PEER_REL);
        _btnRadioAlwaysShowPeerRelationships.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        _btnRadioAlwaysShowPeerRelationships.setSelection(bRadioAlwaysShowPeerRels);

        _btnRadioHidePeerRelationshipsUntilSelected = new Button(_grpRelationships, SWT.RADIO);
        _btnRadioHidePeerRelationshipsUntilSelected.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_RDBTN_HIDE_PEER_REL_UNTIL_SELECTED);
        _btnRadioHidePeerRelationshipsUntilSelected.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // The two radio buttons are set to complementary values, so exactly one of them is
        // selected.
        _btnRadioHidePeerRelationshipsUntilSelected.setSelection(!bRadioAlwaysShowPeerRels); // mutually exclusive to always show
    }

    private void createGroupIconTextStyle(Composite parent, IPreferenceStore prefStore) {
        boolean bRadioTruncateLongText =
                prefStore.getBoolean(P_CHOICE_TRUNCATE_LONG_TEXT);

        _grpIconTextStyle = new Group(parent, SWT.NONE);
        _grpIconTextStyle.setLayout(new GridLayout(1, true));
        _grpIconTextStyle.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_GROUPLINE_ICON_TEXT_STYLE);
        _grpIconTextStyle.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        _btnRadioTruncateLongText = new Button(_grpIconTextStyle, SWT.RADIO);
        _btnRadioTruncateLongText.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_RDBTN_TRUNCATE_LONG_TEXT);
        _btnRadioTruncateLongText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        _btnRadioTruncateLongText.setSelection(bRadioTruncateLongText);

        _btnRadioWrapLongText = new Button(_grpIconTextStyle, SWT.RADIO);
        _btnRadioWrapLongText.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_RDBTN_WRAP_LONG_TEXT);
        _btnRadioWrapLongText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // One of truncate or wrap is always selected, because the stored boolean drives both
        // buttons.
        _btnRadioWrapLongText.setSelection(!bRadioTruncateLongText); // mutually exclusive to truncating text
    }


    private void createGroupSchemaFilters(Composite parent, IPreferenceStore prefStore) {

        final boolean bChkBoxHideSchemas = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS);
        final String sSchemaPatternListToHide = 
            prefStore.getString(P_STRING_HIDE_SCHEMAS_PATTERN_LIST);

        GridData gridDataTextSchemaFilterToAdd = null;
        GridData gridDataListSchemaFilters = null;
        GridData gridDataCheckBoxHideSchemas = null;

        // Create the Schema Filter controls for hiding schema names <i>starting 
        // with</i> any of the listed patterns.
        _grpSchemaFilters = new Group(parent, SWT.NONE);   // Filter list of patterns group container
        _grpSchemaFilters.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_GROUPLINE_SCHEMA_FILTER);
        // The five equal columns work as follows: the checkbox spans all five, the list takes two
        // columns across five rows, the text field takes the remaining three, and the Add and
        // Remove buttons fall into the free cells beside the list.
        _grpSchemaFilters.setLayout(new GridLayout(5, true));  // 5 columns of equal widths
        _grpSchemaFilters.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        _btnChkBoxHideSchemasPattern = new Button(_grpSchemaFilters, SWT.CHECK);
        _btnChkBoxHideSchemasPattern.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_CHKBOX_HIDE_SCHEMAS);
        _btnChkBoxHideSchemasPattern.setSelection(bChkBoxHideSchemas);

        gridDataCheckBoxHideSchemas = new GridData();  // empty constructor has default values
        gridDataCheckBoxHideSchemas.horizontalSpan = 5;  // spans all five columns
        gridDataCheckBoxHideSchemas.horizontalAlignment = GridData.FILL;
        _btnChkBoxHideSchemasPattern.setLayoutData(gridDataCheckBoxHideSchemas);

        _listSchemaFilters = new List(_grpSchemaFilters, SWT.BORDER);

        gridDataListSchemaFilters = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gridDataListSchemaFilters.horizontalSpan = 2;
        gridDataListSchemaFilters.verticalSpan = 5;
        // heightHint gives the list a fixed preferred height of 100 pixels, so the group keeps its
        // size however many patterns are stored.
        gridDataListSchemaFilters.heightHint = 100;
        _listSchemaFilters.setLayoutData(gridDataListSchemaFilters);
        _listSchemaFilters.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                // Remove is enabled only while at least one pattern is selected.
                boolean bItemSelected = (_listSchemaFilters.getSelectionCount() > 0) ;
                _btnRemoveSchema.setEnabled(bItemSelected);
            }
        });

        addParsedItemsToListBox(_listSchemaFilters, sSchemaPatternListToHide, FILTER_PATTERN_LIST_DELIM);

        _textSchemaFilterToAdd = new Text(_grpSchemaFilters, SWT.BORDER ); 

        gridDataTextSchemaFilterToAdd = new GridData();
        gridDataTextSchemaFilterToAdd.horizontalSpan = 3;  // the remaining 3 columns of the 5-column layout
        gridDataTextSchemaFilterToAdd.horizontalAlignment = SWT.FILL;
        gridDataTextSchemaFilterToAdd.grabExcessHorizontalSpace = true;

        _textSchemaFilterToAdd.setLayoutData(gridDataTextSchemaFilterToAdd);
        _textSchemaFilterToAdd.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Add is enabled only when the text holds something other than whitespace.
                _btnAddSchema.setEnabled(_textSchemaFilterToAdd.getText()
                        .trim().length() > 0);
            }
        });


        _btnAddSchema = new Button(_grpSchemaFilters, SWT.NONE);
        _btnAddSchema.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_SCHEMA_BTN_ADD);
        _btnAddSchema.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        _btnAddSchema.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                String sText = _textSchemaFilterToAdd.getText();
                // The text is trimmed before it is added, and empty entries are rejected.
                // Duplicates are not checked, so the same pattern can appear in the list more than
                // once.
                if (sText.trim().length() > 0) {
                    _listSchemaFilters.add(sText.trim());
                    _textSchemaFilterToAdd.setText("");
                }
            }
        });

        _btnRemoveSchema = new Button(_grpSchemaFilters, SWT.NONE);
        _btnRemoveSchema.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_SCHEMA_BTN_REMOVE);
        _btnRemoveSchema.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        _btnRemoveSchema.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                int[] nSelectedIndices = _listSchemaFilters.getSelectionIndices();
                // All selected indices are removed in one call, which avoids the index shift that
                // removing items one at a time would cause.
                _listSchemaFilters.remove(nSelectedIndices); 
                _btnRemoveSchema.setEnabled(false) ;	// nothing is selected any more
            }
        });
    }


    /**
     * This builds the same layout and behaviour as the schema filter group, but for table name
     * patterns.
     */
    private void createGroupTableFilters(Composite parent, IPreferenceStore prefStore) {

        final boolean bChkBoxHideTables = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES);
        final String sTablePatternListToHide = 
            prefStore.getString(P_STRING_HIDE_TABLES_PATTERN_LIST);

        GridData gridDataTextTableFilterToAdd = null;
        GridData gridDataListTableFilters = null;
        GridData gridDataCheckBoxHideTables = null;


        // Create the Table Filter controls for hiding table names <i>starting 
        // with</i> any of the listed patterns.
        _grpTableFilters = new Group(parent, SWT.NONE);   // Filter list of patterns group container
        _grpTableFilters.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_GROUPLINE_TABLE_FILTER);
        _grpTableFilters.setLayout(new GridLayout(5, true));  // 5 columns of equal widths
        _grpTableFilters.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        _btnChkBoxHideTablePattern = new Button(_grpTableFilters, SWT.CHECK);
        _btnChkBoxHideTablePattern.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_CHKBOX_HIDE_TABLES);
        _btnChkBoxHideTablePattern.setSelection(bChkBoxHideTables);

        gridDataCheckBoxHideTables = new GridData();  // empty constructor has default values
        gridDataCheckBoxHideTables.horizontalSpan = 5;  // spans all five columns
        gridDataCheckBoxHideTables.horizontalAlignment = GridData.FILL;
        _btnChkBoxHideTablePattern.setLayoutData(gridDataCheckBoxHideTables);


        _listTableFilters = new List(_grpTableFilters, SWT.BORDER);
        gridDataListTableFilters = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gridDataListTableFilters.horizontalSpan = 2;
        gridDataListTableFilters.verticalSpan = 5;
        gridDataListTableFilters.heightHint = 100;
        _listTableFilters.setLayoutData(gridDataListTableFilters);
        _listTableFilters.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            
            // Remove is enabled only while at least one table pattern is selected.
            public void widgetSelected(SelectionEvent e) {
                boolean bItemSelected = (_listTableFilters.getSelectionCount() > 0) ;
                _btnRemoveTable.setEnabled(bItemSelected);
            }
        });

        addParsedItemsToListBox(_listTableFilters, sTablePatternListToHide, FILTER_PATTERN_LIST_DELIM);

        _textTableFilterToAdd = new Text(_grpTableFilters, SWT.BORDER ); 
        gridDataTextTableFilterToAdd = new GridData();
        gridDataTextTableFilterToAdd.horizontalSpan = 3;  // the remaining 3 columns of the 5-column layout
        gridDataTextTableFilterToAdd.horizontalAlignment = SWT.FILL;
        gridDataTextTableFilterToAdd.grabExcessHorizontalSpace = true;

        _textTableFilterToAdd.setLayoutData(gridDataTextTableFilterToAdd);
        _textTableFilterToAdd.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                _btnAddTable.setEnabled(_textTableFilterToAdd.getText().trim().length() > 0);
            }
        });

        _btnAddTable = new Button(_grpTableFilters, SWT.NONE);
        _btnAddTable.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_TABLE_BTN_ADD);
        _btnAddTable.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        _btnAddTable.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            
            public void widgetSelected(SelectionEvent e) {
                String sText = _textTableFilterToAdd.getText();
                // The text is trimmed and empty entries are rejected; duplicates are not checked.
                if (sText.trim().length() > 0) {
                    _listTableFilters.add(sText.trim());
                    _textTableFilterToAdd.setText("");
                }
            }
        });

        _btnRemoveTable = new Button(_grpTableFilters, SWT.NONE);
        _btnRemoveTable.setText(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_TABLE_BTN_REMOVE);
        _btnRemoveTable.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

        _btnRemoveTable.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            
            public void widgetSelected(SelectionEvent e) {
                int[] nSelectedIndices = _listTableFilters.getSelectionIndices();
                // All selected indices are removed together, and the button is then disabled
                // because nothing remains selected.
                _listTableFilters.remove(nSelectedIndices); 
                _btnRemoveTable.setEnabled(false) ;	// nothing is selected any more
            }
        });


    }

    // Adds the items of sItemsToParse, separated by sDelim (or by whitespace when
    // sDelim is null or empty), to the list box and selects the first item if
    // nothing is selected.
    private void addParsedItemsToListBox(List listBox, String sItemsToParse, String sDelim)
    {
        StringTokenizer sToken;
        // A null or empty delimiter falls back to whitespace separation. Consecutive delimiters
        // never produce empty items, because StringTokenizer skips empty tokens.
        if( (sDelim == null) || sDelim.length()==0) {
            // use java.util.StringTokenizer() with its default whitespace delimiters
            sToken = new StringTokenizer(sItemsToParse);
        }
        else {
            // use StringTokenizer() with the caller-provided delimiters
            sToken = new StringTokenizer(sItemsToParse, sDelim);
        }

        while (sToken.hasMoreTokens()) {
            listBox.add(sToken.nextToken());
        }

        // The first item is selected so that the list starts with a selection. On an empty list
        // select(0) has no effect, since SWT ignores an index that is out of range.
        if (listBox.getSelectionIndex() == -1)
             listBox.select(0);
    }

    /*
     * Resets the controls of the page to the default preference values.
     */
    protected void performDefaults() {
        // These values repeat the defaults set in initializeDefaults, including the single "SYS"
        // schema pattern and the empty table list. Both places must be changed together. Only the
        // controls are reset here; the store changes only when performOk runs.
        _btnRadioAlwaysShowPeerRelationships.setSelection(true);
        _btnRadioHidePeerRelationshipsUntilSelected.setSelection(false);
        _btnRadioTruncateLongText.setSelection(true);
        _btnRadioWrapLongText.setSelection(false);
        _btnChkBoxHideSchemasPattern.setSelection(true);
        _btnChkBoxHideTablePattern.setSelection(false);

        _listSchemaFilters.removeAll();
        _listSchemaFilters.add("SYS");

        _listTableFilters.removeAll();
    }

    /**
     * @see org.eclipse.jface.preference.PreferencePage#performApply()
     */
    protected void performApply() {
        // Apply goes through the base class.
        super.performApply();
    }


    public boolean performOk() {
        IPreferenceStore prefStore = getPreferenceStore();

        // The previously saved values are read before any setValue call below, because they are
        // needed afterwards to decide which parts of the diagram to refresh.
        boolean bRadioPrevSavedAlwaysShowPeerRels =
                prefStore.getBoolean(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS);
        boolean bRadioPrevTruncateLongText =
                prefStore.getBoolean(P_CHOICE_TRUNCATE_LONG_TEXT);

        boolean bChkBoxPrevSavedHideSchemas =
                prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS);
        boolean bChkBoxPrevSavedHideTables =
            prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES);
        String sPrevSavedSchemaPatternListToHide = 
            prefStore.getString(P_STRING_HIDE_SCHEMAS_PATTERN_LIST);
        String sPrevSavedTablePatternListToHide = 
            prefStore.getString(P_STRING_HIDE_TABLES_PATTERN_LIST);

        boolean bRadioAlwaysShowPeerRels =
                _btnRadioAlwaysShowPeerRelationships.getSelection();
        boolean bRadioTruncateLongText =
                _btnRadioTruncateLongText.getSelection();
        boolean bChkBoxHideSchemas =
                _btnChkBoxHideSchemasPattern.getSelection();
        boolean bChkBoxHideTables =
            _btnChkBoxHideTablePattern.getSelection();
        // The items are joined with a delimiter after every item, including the last. For example,
        // items "SYS" and "Q" give "SYS,Q,", and an empty list gives "". StringTokenizer skips the
        // empty trailing token when the list is read back, so the same items are restored.
        String[] sListSchemaPatternToHide = _listSchemaFilters.getItems();
        String sSpaceDelimSchemaPatternList = "";
        for (int iX=0; iX < sListSchemaPatternToHide.length; iX++) {
            sSpaceDelimSchemaPatternList = 
                sSpaceDelimSchemaPatternList + sListSchemaPatternToHide[iX] + FILTER_PATTERN_LIST_DELIM ;
        }

        String[] sListTablePatternToHide = _listTableFilters.getItems();
        String sSpaceDelimTablePatternList = "";
        for (int iX=0; iX < sListTablePatternToHide.length; iX++) {
            sSpaceDelimTablePatternList = 
                sSpaceDelimTablePatternList + sListTablePatternToHide[iX] + FILTER_PATTERN_LIST_DELIM ;
        }

        // Store the new values and save the preferences.
        prefStore.setValue(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS, 
        		bRadioAlwaysShowPeerRels);
        prefStore.setValue(P_CHOICE_TRUNCATE_LONG_TEXT, 
        		bRadioTruncateLongText);
        prefStore.setValue(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS, 
                bChkBoxHideSchemas);
        prefStore.setValue(P_BOOLEAN_CHECKBOX_HIDE_TABLES, 
            bChkBoxHideTables);
        prefStore.setValue(P_STRING_HIDE_SCHEMAS_PATTERN_LIST, 
                sSpaceDelimSchemaPatternList);
        prefStore.setValue(P_STRING_HIDE_TABLES_PATTERN_LIST, 
            sSpaceDelimTablePatternList);
        // The values are saved to disk before any refresh, so diagram code that reads the static
        // accessors during a refresh sees the new settings.
        ServerBrowserEditorPlugin.getInstance().savePluginPreferences();

        // Refresh the diagram if any of the filter settings changed.
        boolean bSchemaFilterListChanged = false;
        // A filter counts as changed when its checkbox changed or, with the checkbox unchanged,
        // when the joined pattern string differs from the stored one. The strings are compared as
        // text, so the same items in a different order count as a change.
        if (bChkBoxPrevSavedHideSchemas != bChkBoxHideSchemas) {
            bSchemaFilterListChanged = true;
        }
        else {
            if (!(sPrevSavedSchemaPatternListToHide.equals(sSpaceDelimSchemaPatternList))) {
                bSchemaFilterListChanged = true;
            }
        }

        boolean bTableFilterListChanged = false;
        if (bChkBoxPrevSavedHideTables != bChkBoxHideTables) {
            bTableFilterListChanged = true;
        }
        else {
            if (!(sPrevSavedTablePatternListToHide.equals(sSpaceDelimTablePatternList))) {
                bTableFilterListChanged = true;
            }
        }

        // When both a filter and the text style changed, refreshDiagram runs twice, once here and
        // once below.
        if (bSchemaFilterListChanged || bTableFilterListChanged) {
            refreshDiagram();
        }

        // A change to relationship visibility only shows or hides the links on the existing edit
        // parts; it does not rebuild the whole diagram.
        if (bRadioPrevSavedAlwaysShowPeerRels != bRadioAlwaysShowPeerRels) {
            refreshPeerRalationshipLinks(bRadioAlwaysShowPeerRels);
        }

        if (bRadioPrevTruncateLongText != bRadioTruncateLongText) {
            refreshDiagram();
        }

        return super.performOk();
    }

    public void refreshDiagram() {
        // Does nothing when no Server Browser page was active when the preference page opened.
        if (_serverBrowserPage == null) {
            return ;
        }
        Diagram diagram = _serverBrowserPage.getServerBrowserDiagram();
        DiagramLayout.refreshDiagram(diagram);
    }

    public void refreshPeerRalationshipLinks(boolean bShowPeerRelationships) {
        // Does nothing when no Server Browser page was active when the preference page opened.
        if (_serverBrowserPage == null) {
            return ;
        }

        Diagram diagram = _serverBrowserPage.getServerBrowserDiagram();
        // The links are walked from the diagram's root node, using the viewer's edit part registry
        // to find the figure for each node.
        Node rootNode = diagram.getManager().getRootNode();
        Map mapEditPartRegistry = _serverBrowserPage.getGraphicalViewer().getEditPartRegistry() ;
        DiagramLayout.showOrHideRelationshipRecursively(mapEditPartRegistry, rootNode, bShowPeerRelationships);
    }

    public boolean performCancel() {

        return super.performCancel();
    }

    public void performHelp() {
        super.performHelp();
    }


    protected void updateApplyButton() {
        super.updateApplyButton();
    }
}
