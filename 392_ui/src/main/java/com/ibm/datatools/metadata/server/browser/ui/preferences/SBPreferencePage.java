/*
 * Builds and runs the Server Browser preference page, and gives the rest of the plugin static
 * readers for the values it saves. initializeDefaults registers a default for each key in the
 * plugin preference store. createContents then reads the stored values into radio buttons, check
 * boxes and two filter list boxes, whose Add and Remove buttons edit the lists in place. Nothing
 * reaches the store until performOk, which writes each control's state, joins each filter list
 * into one delimited string and saves the plugin preferences. It then compares the new values with
 * those read just before the write, to decide whether to refresh the diagram or the peer
 * relationship links of the server browser page captured in init.
 */
package com.ibm.datatools.metadata.server.browser.ui.preferences;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editors.AbstractEditorPage;
import com.ibm.datatools.metadata.server.browser.ui.editors.ServerBrowserMultiPageEditor;
import com.ibm.datatools.metadata.server.browser.ui.editors.ServerBrowserPage;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.utils.DlgHelperUtils;

import java.util.Map;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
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
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Uses the GRID style of FieldEditorPreferencePage but builds its own controls in createContents,
 * so the page holds no field editors.
 */
public class SBPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	
	/**
	 * Set by init. getActiveEditor dereferences it, so a null here ends in that method's catch
	 * block, which logs and returns null.
	 */
	private IWorkbench _workbench = null;
	/**
	 * Captured once in init from the editor active at that moment. Both refresh methods act on
	 * this page and do nothing while it is null, so a page opened with no server browser editor
	 * active redraws nothing.
	 */
	private ServerBrowserPage _serverBrowserPage = null;
	
	/**
	 * Defaults registered by initializeDefaults. performDefaults reuses the two filter defaults
	 * but sets the radio buttons with literal values that match these.
	 */
	public static final boolean BooleanDefaultAlwaysShowPeerRelationship = true;
	
    public static final boolean BooleanDefaultTruncateLongText = true;        // default is Truncate. If user prefers wrap then they can change it on the preference page.
    
    public static final boolean BooleanDefaultShowToolbarText = true;         // toolbar text defaults to on - user can turn it off on the pref page
	public static final boolean BooleanHighlightPeerNodes = false;     // no highlighting by default
	
	
	public static final boolean BooleanDefaultHideSchemaFileter = true;
	public static final boolean BooleanDefaultHideTableFilter = false;

	// the test items refer to whether to use chopbox anchors for relationship links,
	// and whether to use the hover dialog button that appears when hovering the mouse over the toolbar button
	//
	
	static final boolean BooleanTestDefaultUseChopboxAnchorForRelationships = true;
	static final boolean BooleanTestDefaultUseHoverToolbarButton = false;
	
	/**
	 * Preference store keys. These strings name the stored values, so renaming one makes the page
	 * stop seeing the value already saved under the old name.
	 */
	public static final String P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS = "prefChoiceAlwaysShowPeerRelationships";   
	
	public static final String P_CHOICE_TRUNCATE_LONG_TEXT = "prefChoiceTruncateLongText";   
	
	public static final String P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT = "prefBooleanShowToolbarText";
	public static final String P_BOOLEAN_HIGHLIGHT_PEER_NODES = "prefBooleanHighlightPeerNodes";
	
	public static final String P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS = "prefBooleanHideSchemasStartWith";       // Hide Schemas that start with:
	public static final String P_BOOLEAN_CHECKBOX_HIDE_TABLES = "prefBooleanHideTablesStartWith";         // Hide Tables that start with:
    
	/**
	 * Holds one string of patterns, each followed by FILTER_PATTERN_LIST_DELIM as built in
	 * performOk. createContents hands it back to DlgHelperUtils.createListBox with the same
	 * delimiter.
	 */
	public static final String P_STRING_HIDE_SCHEMAS_PATTERN_LIST = "prefStringHideSchemasStartWithList"; // pattern list for schemas to filter
	public static final String P_STRING_HIDE_TABLES_PATTERN_LIST = "prefStringHideTablesStartWithList";   // pattern list for tables to filter
	
    /**
     * These keys hold ints. The registered default is 3, and forceWritePrefTestEntries stores 1
     * wherever the read value is 3 or more.
     */
    public static final String PTEST_INT_USE_CHOPBOX_REL_LINKS = "prefTestString.UseIntChopboxAnchorForRelationships";        // test boolean value
    public static final String PTEST_INT_USE_HOVER_TOOLBAR_BUTTON = "prefTestString.UseIntHoverToolbarButton";                 // test boolean value
    
    /**
     * performOk joins the list items with this string and createContents passes it when loading
     * them, so both sides must keep using the same constant.
     */
    public static final String FILTER_PATTERN_LIST_DELIM = ",";         // separate entries with commas
    
    // the following are what's being set in this page
    protected Button _btnRadioAlwaysShowPeerRelationships = null;
    protected Button _btnRadioHidePeerRelationshipsUntilSelected = null;
    
    protected Button _btnRadioTruncateLongText = null;        
    protected Button _btnRadioWrapLongText = null;             
    
    protected Button _btnChkBoxShowToolbarText = null;           // check box to show toolbar text
    
    protected Button _btnChkBoxHideSchemasPattern = null;        // Schema filter section
    protected Button _btnChkBoxHideTablePattern = null;
    
    protected Button _btnAddSchema = null;
    protected Button _btnRemoveSchema = null;
    protected Button _btnAddTable = null;
    protected Button _btnRemoveTable = null;

    /**
     * Items are the patterns as added, trimmed. The Add handlers do not check for duplicates, so
     * the same pattern can appear more than once.
     */
    protected List _listSchemaFilters = null;
    protected List _listTableFilters = null;
    
    protected Text _textSchemaFilterToAdd = null;
    protected Text _textTableFilterToAdd = null;
    
    
    // for the base class constructor, use the GRID style constructor
	public SBPreferencePage() {
		// The workbench creates the page with this constructor and then calls init itself, as
		// IWorkbenchPreferencePage requires.
		super(GRID);
	}

	/**
	 * For callers outside the preferences dialog: it runs init at once, so the store, description,
	 * defaults and browser page are set before the contents are built.
	 */
	public SBPreferencePage(IWorkbench workbench, String sTitleResString) {
		super(GRID);
		
		init(workbench);
		setTitle(sTitleResString);
	}

	/**
	 * Binds the page to the plugin's own preference store, so the static readers below and this
	 * page see the same values. Defaults are registered again on every init. setDefault changes
	 * only the default and never a stored value, so repeating it leaves saved settings intact.
	 */
	public void init(IWorkbench workbench) {
		_workbench = workbench;
		setPreferenceStore(ServerBrowserEditorPlugin.getInstance().getPreferenceStore());
		setDescription(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_DESCRIPTION);
		
		initializeDefaults(getPreferenceStore());      
		
		_serverBrowserPage = getCurrServerBrowserPage();           // get the active server's browser page (may be null)
	}
    /**
     * Static, so defaults can be registered without a page instance. Until a value is stored,
     * getBoolean and getString return these. The schema list default is the single pattern SYS and
     * the table list default is empty, which matches what performDefaults puts back into the two
     * list boxes.
     */
    public static void initializeDefaults(IPreferenceStore prefStore) {
        prefStore.setDefault(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS, BooleanDefaultAlwaysShowPeerRelationship);  
        
        prefStore.setDefault(P_CHOICE_TRUNCATE_LONG_TEXT, BooleanDefaultTruncateLongText);
        prefStore.setDefault(P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT, BooleanDefaultShowToolbarText);
        prefStore.setDefault(P_BOOLEAN_HIGHLIGHT_PEER_NODES, BooleanHighlightPeerNodes);
        
        prefStore.setDefault(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS, BooleanDefaultHideSchemaFileter);  
        prefStore.setDefault(P_BOOLEAN_CHECKBOX_HIDE_TABLES, BooleanDefaultHideTableFilter);
        
        prefStore.setDefault(P_STRING_HIDE_SCHEMAS_PATTERN_LIST, "SYS");                 // no default list for tables
        prefStore.setDefault(P_STRING_HIDE_TABLES_PATTERN_LIST, "");
        
        // Runs on every call, so each init also checks the two test keys.
        forceWritePrefTestEntries(prefStore);                                                                // for testing booleans, write 0 or 1 instead of false/true

    } 
    /**
     * Registers 3 as the default for each test key, so a key with no stored value reads as 3. For
     * a fresh store, getInt returns 3, 3 >= 3 holds, the value becomes 1 and the preferences are
     * saved. On the next call getInt returns 1 and nothing is written. A stored 0 is also left
     * unchanged.
     */
    private static void forceWritePrefTestEntries(IPreferenceStore prefStore) {      
        int TRUE = 1;       // for test booleans
        int UNKNOWN = 3;
        
        prefStore.setDefault(PTEST_INT_USE_CHOPBOX_REL_LINKS, UNKNOWN);
        prefStore.setDefault(PTEST_INT_USE_HOVER_TOOLBAR_BUTTON, UNKNOWN);
        // Collects both checks, so the preferences are saved at most once even when both keys are
        // switched.
        boolean doSave = false;
        // test booleans still set to unknown are switched to true
        if (prefStore.getInt(PTEST_INT_USE_CHOPBOX_REL_LINKS) >= UNKNOWN) {
            prefStore.setValue(PTEST_INT_USE_CHOPBOX_REL_LINKS, TRUE);
            doSave = true;
        }
        if (prefStore.getInt(PTEST_INT_USE_HOVER_TOOLBAR_BUTTON) >= UNKNOWN) {
            prefStore.setValue(PTEST_INT_USE_HOVER_TOOLBAR_BUTTON, TRUE);
            doSave = true;
        }
        
        if (doSave)                                                                   // force a write to disk if necessary
            ServerBrowserEditorPlugin.getInstance().savePluginPreferences();
    }
    
    // true == always, false == on select node
    public static boolean alwaysShowPeerRelationships() {
        // Reads the plugin store directly, not a page's store, so it works with no preference page
        // open. The value is the one last saved by performOk, or the default true.
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();
       return (prefStore.getBoolean(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS));
    }
    // To set pretty text (truncate) or not (wrap). Default is true, as in default is truncate.
    public static boolean truncateLongText() {
        // Returns false when the wrap radio button was selected the last time OK or Apply ran; the
        // default is true.
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();
        return (prefStore.getBoolean(P_CHOICE_TRUNCATE_LONG_TEXT));
    }
    
    /**
     * Returns the stored value, or the default true when none is stored.
     */
    public static boolean showToolbarText() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();
        return (prefStore.getBoolean(P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT));
    }

    /**
     * Returns the stored value, or the default false when none is stored.
     */
    public static boolean highlightPeerNodes() {
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();        
        return (prefStore.getBoolean(P_BOOLEAN_HIGHLIGHT_PEER_NODES));
    }

    public static boolean hideSchemasInFilterList() {                  // true if user wants to hide schemas from filter, false if not
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();        
        return (prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS));
    }
    public static boolean hideTablesInFilterList() {                   // true if user wants to hide tables from filter, false if not
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();        
        return (prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES));
    }
    
    public static boolean getSchemaFilterList() {                      // reads the schema filter pattern list key as a boolean
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();        
        return (prefStore.getBoolean(P_STRING_HIDE_SCHEMAS_PATTERN_LIST));
    }
    public static boolean getTableFilterList() {                      // reads the table filter pattern list key as a boolean
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();        
        return (prefStore.getBoolean(P_STRING_HIDE_TABLES_PATTERN_LIST));
    }    

    /******************
     * int return versions below are for testing purposes
     */
    public static int useChopboxAnchorForRelationships() {                            // for testing only
        // Returns the raw int rather than a boolean: 1 once forceWritePrefTestEntries has run,
        // unless some other value was stored.
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();               
        return prefStore.getInt(PTEST_INT_USE_CHOPBOX_REL_LINKS);
    }
    
    public static int useHoverToolbarButton() {                            // for testing only
        IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();        
        return prefStore.getInt(PTEST_INT_USE_HOVER_TOOLBAR_BUTTON);
    }
    
	/**
	 * A null workbench before init, a missing active window, or any other failure along the chain
	 * is caught, logged through the plugin and returned as null. Callers therefore only have to
	 * check for null.
	 */
	public IEditorPart getActiveEditor() {
		try {
			IWorkbenchWindow workbenchWindow = _workbench.getActiveWorkbenchWindow();
			IWorkbenchPage workbenchPage = workbenchWindow.getActivePage();
	        
			// With no active page there is no editor to look at.
			if (workbenchPage == null) return null;
	        return workbenchPage.getActiveEditor();
			
		} catch(Exception ex) {
			ServerBrowserEditorPlugin.getInstance().log(ex.getLocalizedMessage(), ex);
		}
		return null;
	}
	// get the current ServerBrowserPage being used
	public ServerBrowserPage getCurrServerBrowserPage() {
		// Returns a page only when the active editor is a ServerBrowserMultiPageEditor whose
		// current page is a ServerBrowserPage. Any other editor or page type gives null, and the
		// refresh methods then do nothing.
		IEditorPart editorPart = getActiveEditor();   
		if (editorPart != null && editorPart instanceof ServerBrowserMultiPageEditor) {
			AbstractEditorPage currPage = ((ServerBrowserMultiPageEditor) editorPart).getCurrentPage();
			if (currPage instanceof ServerBrowserPage)
				return (ServerBrowserPage) currPage;
			
		}
		return null;
	}

    /**
     * Replaces the base class's field editor layout. All controls go on one five-column grid
     * filled row by row, so each row's spans must add up to 5, as with a label plus a 4-column
     * border line. Each control starts from the stored value read just below, not from earlier
     * widget state.
     */
    protected Control createContents(Composite parent)
    { 
    	IPreferenceStore prefStore = getPreferenceStore();
    	boolean bRadioAlwaysShowPeerRels = prefStore.getBoolean(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS);
    	boolean bRadioTruncateLongText = prefStore.getBoolean(P_CHOICE_TRUNCATE_LONG_TEXT);
        boolean bChkBoxHideSchemas = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS);
        boolean bChkBoxHideTables = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES);
        String sSchemaPatternListToHide = prefStore.getString(P_STRING_HIDE_SCHEMAS_PATTERN_LIST);
        String sTablePatternListToHide = prefStore.getString(P_STRING_HIDE_TABLES_PATTERN_LIST);
        
    	// if bRadioTruncateLongText == false then use wrap option instead of the default truncate option
        
    	Composite hDlgParent = new Composite(parent, SWT.NONE);    // main parent
    	GridLayout dlgGridLayout = new GridLayout();;
		dlgGridLayout.numColumns = 5;
    	dlgGridLayout.marginWidth = 9;                            // so group box caption is aligned with
    	dlgGridLayout.marginHeight = 0;                        // so group box text is nicely aligned too
    	hDlgParent.setLayout(dlgGridLayout);
    	
    	DlgHelperUtils.insertBlankLine(hDlgParent, dlgGridLayout.numColumns);
    	
    	DlgHelperUtils.createLabelResStr(hDlgParent, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_GROUPLINE_PEER_RELATIONSHIPS);
    	// Takes the columns the label leaves, 5 - 1 = 4, so the heading row is exactly full.
    	DlgHelperUtils.insertBorderLine(hDlgParent, dlgGridLayout.numColumns - 1);
        
        _btnRadioAlwaysShowPeerRelationships = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.RADIO, 
                ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_RDBTN_ALWAYS_SHOW_PEER_REL, "", bRadioAlwaysShowPeerRels);
        // Spans all 5 columns, so each radio button and check box sits on a row of its own.
        _btnRadioAlwaysShowPeerRelationships.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1,-1,false,false));
        
        // The two radio buttons share one parent composite, so SWT keeps only one of them
        // selected. Their initial states are the stored boolean and its negation.
        _btnRadioHidePeerRelationshipsUntilSelected = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.RADIO, 
                ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_RDBTN_HIDE_PEER_REL_UNTIL_SELECTED, "", !bRadioAlwaysShowPeerRels);
        _btnRadioHidePeerRelationshipsUntilSelected.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1,-1,false,false));

        DlgHelperUtils.createLabelResStr(hDlgParent, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_GROUPLINE_ICON_TEXT_STYLE);
        DlgHelperUtils.insertBorderLine(hDlgParent, dlgGridLayout.numColumns - 1);     
        
        _btnRadioTruncateLongText = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.RADIO, 
                ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_RDBTN_TRUNCATE_LONG_TEXT, "", bRadioTruncateLongText);
        _btnRadioTruncateLongText.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1,-1,false,false));
        
        _btnRadioWrapLongText = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.RADIO, 
                ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_RDBTN_WRAP_LONG_TEXT, "", !bRadioTruncateLongText);
        _btnRadioWrapLongText.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1,-1,false,false));
        
        DlgHelperUtils.insertBlankLine(hDlgParent, dlgGridLayout.numColumns);
        
        DlgHelperUtils.createLabelResStr(hDlgParent, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_GROUPLINE_SCHEMA_FILTER);
        DlgHelperUtils.insertBorderLine(hDlgParent, dlgGridLayout.numColumns - 1);        
        _btnChkBoxHideSchemasPattern = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.CHECK, 
                ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_CHKBOX_HIDE_SCHEMAS, "", bChkBoxHideSchemas);
        _btnChkBoxHideSchemasPattern.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1,-1,false,false));
        
        // Filter rows give 2 columns to the list box and 5 - 2 = 3 to its right for the text
        // field. Those 3 right-hand columns are split again into 1 per button, with the rest
        // filled by a blank line.
        int nNumColsListBox = 2;
        int nNumColsListBoxRightPartSpace = dlgGridLayout.numColumns - nNumColsListBox;       // number of columns left over after list box
        // The stored pattern string is passed with the same delimiter that performOk uses to join
        // the items.
        _listSchemaFilters = DlgHelperUtils.createListBox(hDlgParent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER, sSchemaPatternListToHide, FILTER_PATTERN_LIST_DELIM);
        _listSchemaFilters.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING, nNumColsListBox, 100, -1, -1, 4, 80, -1, false, false));
        
        // the remove button is enabled only while something is selected
        _listSchemaFilters.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }
            public void widgetSelected(SelectionEvent e) {
                // getSelectionCount also drops to 0 when the user clears the selection, which
                // turns the Remove button off again.
                _btnRemoveSchema.setEnabled(_listSchemaFilters.getSelectionCount() > 0);
            }
        });      

        int nNumColsButton = 1;
        // 3 - 1 = 2 columns are left after one button; the blank line inserted after the buttons
        // uses this count.
        int nNumColsFromBtnToRightEdge = nNumColsListBoxRightPartSpace - nNumColsButton;
        int nBtnWidthHint = 80;
        int nBtnHorzIndent = 10;
        
        _textSchemaFilterToAdd = new Text(hDlgParent, SWT.SINGLE|SWT.BORDER );
        _textSchemaFilterToAdd.setLayoutData(DlgHelperUtils.setGridData(GridData.FILL_HORIZONTAL, nNumColsListBoxRightPartSpace, -1, -1, nBtnHorzIndent, -1, -1,-1,false,false));
        // Keeps Add enabled only while the text holds something other than whitespace. The
        // listener reads _btnAddSchema, created just below; that button exists by the time any
        // modify event arrives.
        _textSchemaFilterToAdd.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
            	_btnAddSchema.setEnabled(_textSchemaFilterToAdd.getText().trim().length() > 0);
            }});     
        
        _btnAddSchema = DlgHelperUtils.createButtonResStr(hDlgParent, SWT.PUSH, 
          ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_SCHEMA_BTN_ADD, "", false);
        _btnAddSchema.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, nNumColsButton, nBtnWidthHint, -1, nBtnHorzIndent, -1, -1,-1,false,false));        
        // Starts disabled because the text field starts empty.
        _btnAddSchema.setEnabled(false);
        _btnAddSchema.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }
            // The trimmed text is added, so leading and trailing blanks never reach the stored
            // list. Clearing the field fires the modify listener, which disables Add again.
            public void widgetSelected(SelectionEvent e) {
                String sText = _textSchemaFilterToAdd.getText();
                if (sText.trim().length() > 0)
                {
                    _listSchemaFilters.add(sText.trim());
                    _textSchemaFilterToAdd.setText("");
                }
            }
        });
         _btnRemoveSchema = DlgHelperUtils.createButtonResStr(hDlgParent, SWT.PUSH, 
                ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_SCHEMA_BTN_REMOVE, "", false);
        _btnRemoveSchema.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, nNumColsButton, nBtnWidthHint, -1, -1, -1, -1,-1,false,false));        
        _btnRemoveSchema.setEnabled(false);
        _btnRemoveSchema.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }
            // Removes every selected item in one call. With nothing left selected, the button
            // stays disabled until the list's selection listener sees a new selection.
            public void widgetSelected(SelectionEvent e) {
                int [] nSelectedIndices = _listSchemaFilters.getSelectionIndices();
                _listSchemaFilters.remove(nSelectedIndices);
                _btnRemoveSchema.setEnabled(false);
            }
        });
        
        // Fills the columns to the right of the buttons so the next section starts at column one;
        // the following blank line spans the full width.
        DlgHelperUtils.insertBlankLine(hDlgParent, nNumColsFromBtnToRightEdge);
        DlgHelperUtils.insertBlankLine(hDlgParent, dlgGridLayout.numColumns);
                
        DlgHelperUtils.createLabelResStr(hDlgParent, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_GROUPLINE_TABLE_FILTER);
        DlgHelperUtils.insertBorderLine(hDlgParent, dlgGridLayout.numColumns - 1);         
        
        _btnChkBoxHideTablePattern = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.CHECK, 
                ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_CHKBOX_HIDE_TABLES, "", bChkBoxHideTables);        
        _btnChkBoxHideTablePattern.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1,-1,false,false));        
        // Same layout as the schema list, built from the stored table pattern string.
        _listTableFilters = DlgHelperUtils.createListBox(hDlgParent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER, sTablePatternListToHide, FILTER_PATTERN_LIST_DELIM);
        _listTableFilters.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING, nNumColsListBox, 80, -1, -1, 4, 80, -1, false, false));
        _listTableFilters.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }
            public void widgetSelected(SelectionEvent e) {
                _btnRemoveTable.setEnabled(_listTableFilters.getSelectionCount() > 0);
            }
        });      
        
        _textTableFilterToAdd = new Text(hDlgParent, SWT.SINGLE|SWT.BORDER );
        _textTableFilterToAdd.setLayoutData(DlgHelperUtils.setGridData(GridData.FILL_HORIZONTAL, nNumColsListBoxRightPartSpace, -1, -1, nBtnHorzIndent, -1, -1,-1,false,false));
        _textTableFilterToAdd.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                _btnAddTable.setEnabled(_textTableFilterToAdd.getText().trim().length() > 0);
            }});     
        
        _btnAddTable = DlgHelperUtils.createButtonResStr(hDlgParent, SWT.PUSH, 
          ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_TABLE_BTN_ADD, "", false);
        _btnAddTable.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, nNumColsButton, nBtnWidthHint, -1, nBtnHorzIndent, -1, -1,-1,false,false));        
        _btnAddTable.setEnabled(false);
        _btnAddTable.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }
            public void widgetSelected(SelectionEvent e) {
                // Same as the schema Add handler: the text is trimmed, blank input is ignored, and
                // the field is cleared afterwards.
                String sText = _textTableFilterToAdd.getText();
                if (sText.trim().length() > 0)
                {
                    _listTableFilters.add(sText.trim());
                    _textTableFilterToAdd.setText("");
                }
            }
        });
         _btnRemoveTable = DlgHelperUtils.createButtonResStr(hDlgParent, SWT.PUSH, 
                ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_TABLE_BTN_REMOVE, "", false);
        _btnRemoveTable.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, nNumColsButton, nBtnWidthHint, -1, -1, -1, -1,-1,false,false));        
        _btnRemoveTable.setEnabled(false);
        _btnRemoveTable.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }
            public void widgetSelected(SelectionEvent e) {
                // Same as the schema Remove handler: all selected items go at once and the button
                // turns off.
                int [] nSelectedIndices = _listTableFilters.getSelectionIndices();
                _listTableFilters.remove(nSelectedIndices);
                _btnRemoveTable.setEnabled(false);
            }
        });
        
        // Completes the last row, as after the schema buttons.
        DlgHelperUtils.insertBlankLine(hDlgParent, nNumColsFromBtnToRightEdge);
        
        return hDlgParent; 
    }

	
	@Override
	public void createFieldEditors() {
		// not used; the controls of this page are built in createContents

	}
	
	// called when the user clicks the 'Restore Defaults' button
	//
    protected void performDefaults() {                                   
       
		// default is *always* selected
		_btnRadioAlwaysShowPeerRelationships.setSelection(true);                
		// Only the widgets change here. The store keeps its values until performOk writes what the
		// widgets show, so Cancel after Restore Defaults leaves the saved preferences as they
		// were.
		_btnRadioHidePeerRelationshipsUntilSelected.setSelection(false);
		
		// set default text style
  		_btnRadioTruncateLongText.setSelection(true);                
  		_btnRadioWrapLongText.setSelection(false);
  		
		// The filter check boxes and lists get the same defaults as initializeDefaults: schemas
		// hidden with the single pattern SYS, tables not hidden with an empty list.
		_btnChkBoxHideSchemasPattern.setSelection(BooleanDefaultHideSchemaFileter);
		_btnChkBoxHideTablePattern.setSelection(BooleanDefaultHideTableFilter);
		_listSchemaFilters.removeAll();
		_listSchemaFilters.add("SYS");
		_listTableFilters.removeAll();
    }

    /**
     * JFace's PreferencePage.performApply calls performOk, so Apply saves and refreshes just like
     * OK while the dialog stays open.
     */
    @Override
	protected void performApply()
    {   
    	super.performApply();           // default is to do this anyway
    }
    
    
    
    @Override
	public boolean performOk() {       // called when user presses OK    	
    	// The previous values must be read from the store before the setValue calls below
    	// overwrite them; the comparisons after the save depend on this order.
    	IPreferenceStore prefStore = getPreferenceStore();
    	
        boolean bRadioPrevSavedAlwaysShowPeerRels = prefStore.getBoolean(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS);
        // Taken from the widget with no saved value read for comparison, so a change of text style
        // alone triggers neither refresh here.
        boolean bRadioTruncateLongText = _btnRadioTruncateLongText.getSelection();
        
        boolean bChkBoxPrevSavedHideSchemas = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS);
        boolean bChkBoxPrevSavedHideTables = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES);
        
        // check to see whether we need to update whole diagram when OK is pressed.
    	String sPrevSavedSchemaPatternListToHide = prefStore.getString(P_STRING_HIDE_SCHEMAS_PATTERN_LIST);
        String sPrevSavedTablePatternListToHide = prefStore.getString(P_STRING_HIDE_TABLES_PATTERN_LIST);
        
    	boolean bRadioAlwaysShowPeerRels = _btnRadioAlwaysShowPeerRelationships.getSelection();
        
        boolean bChkBoxHideSchemas = _btnChkBoxHideSchemasPattern.getSelection();
        boolean bChkBoxHideTables = _btnChkBoxHideTablePattern.getSelection();
        
        String[] sListSchemaPatternToHide = _listSchemaFilters.getItems();
        // Each item is followed by the delimiter, the last one included. For example, items SYS
        // and TMP give "SYS,TMP," and an empty list gives an empty string.
        String sSpaceDelimSchemaPatternList = "";                      // build the comma delim string so that isn't a post process step when this filter is used.
        for (int iX = 0; iX < sListSchemaPatternToHide.length; iX++)
        {
            sSpaceDelimSchemaPatternList = sSpaceDelimSchemaPatternList + sListSchemaPatternToHide[iX] + FILTER_PATTERN_LIST_DELIM;
        }
        
    	String[] sListTablePatternToHide = _listTableFilters.getItems();
        String sSpaceDelimTablePatternList = "";                                // build the comma delim string so that isn't a post process step when this filter is used.
        for (int iX = 0; iX < sListTablePatternToHide.length; iX++)
        {
            sSpaceDelimTablePatternList = sSpaceDelimTablePatternList + sListTablePatternToHide[iX] + FILTER_PATTERN_LIST_DELIM;
        }
        
        prefStore.setValue(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS, bRadioAlwaysShowPeerRels);       	
        prefStore.setValue(P_CHOICE_TRUNCATE_LONG_TEXT, bRadioTruncateLongText);
        
        prefStore.setValue(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS, bChkBoxHideSchemas);
        prefStore.setValue(P_BOOLEAN_CHECKBOX_HIDE_TABLES, bChkBoxHideTables);
        
        prefStore.setValue(P_STRING_HIDE_SCHEMAS_PATTERN_LIST, sSpaceDelimSchemaPatternList);    	// save comma delim strings for use by the filter
        prefStore.setValue(P_STRING_HIDE_TABLES_PATTERN_LIST, sSpaceDelimTablePatternList);
        
        // The values are already in the store after setValue; this call writes them to disk before
        // the diagram is touched.
        ServerBrowserEditorPlugin.getInstance().savePluginPreferences();
      
        
        boolean bSchemaFilterListChanged = false;
        // A change of the check box alone forces a refresh. Otherwise the old and new lists are
        // compared as whole strings, so any difference in items or their order counts as a change.
        if (bChkBoxPrevSavedHideSchemas != bChkBoxHideSchemas)                  // if filter option is different from previously saved
        	bSchemaFilterListChanged = true;                                    // always refresh the diagram in this case
        else
        	if (!sPrevSavedSchemaPatternListToHide.equals(sSpaceDelimSchemaPatternList))     // if the pref file schema pattern list is different from what is in the preference GUI
        		bSchemaFilterListChanged = true;                                    // refresh the diagram
        		
        boolean bTableFilterListChanged = false;
        if (bChkBoxPrevSavedHideTables != bChkBoxHideTables)                  // if filter option is different from previously saved       
        	bTableFilterListChanged = true;                                    // assume whole diagram needs to be refreshed
        else
	    	if (!sPrevSavedTablePatternListToHide.equals(sSpaceDelimTablePatternList))     // if the pref file table pattern list is different from what is in the preference GUI
	    		bTableFilterListChanged = true;                                    // refresh the diagram
    		
    	// A single full refresh covers the case where both filters changed.
    	if (bSchemaFilterListChanged || bTableFilterListChanged)
      	{
            // re draw the diagram
            refreshDiagram();            
        }

        // Link visibility is updated only when the setting changed, independently of the full
        // refresh, so both can run in one OK.
        if (bRadioPrevSavedAlwaysShowPeerRels != bRadioAlwaysShowPeerRels)     // if the new setting is different from what is saved, show or hide peer relationships of diagram according to the new option 
        {
            // set the visibility of the peer relationships according to the preference
            refreshPeerRalationshipLinks(bRadioAlwaysShowPeerRels);
        }
        
		// Returns the base class result, which tells the dialog whether OK may proceed.
		return super.performOk();
	}
    
    
	/**
	 * Redraws the whole diagram of the captured server browser page through DiagramLayout, and
	 * does nothing when init found no such page.
	 */
	public void refreshDiagram() {
        
        if (_serverBrowserPage == null) return;
		Diagram diagram = _serverBrowserPage.getServerBrowserDiagram();
		DiagramLayout.refreshDiagram(diagram);

	}
	
	/**
	 * Starts from the diagram manager's root node and passes the viewer's edit part registry to
	 * DiagramLayout. DiagramLayout then shows or hides the peer relationship links recursively to
	 * match the new setting.
	 */
	public void refreshPeerRalationshipLinks (boolean bShowPeerRelationships) {
	    
        if (_serverBrowserPage == null) return;
	    Diagram diagram = _serverBrowserPage.getServerBrowserDiagram();
        Node rootNode = diagram.getManager().getRootNode();
        
        Map mapEditPartRegistry = _serverBrowserPage.getGraphicalViewer().getEditPartRegistry();           
        DiagramLayout.showOrHideRelationshipRecursively(mapEditPartRegistry, rootNode, bShowPeerRelationships);
    }
	
	/**
	 * Nothing is written to the store before OK or Apply, so the base cancel handling is enough to
	 * discard edits made only in the widgets.
	 */
	@Override
	public boolean performCancel() {             // called when cancel button is pressed
		
		return super.performCancel();
	}
	@Override
	public void performHelp() {
		super.performHelp();
	}
	@Override
	protected void updateApplyButton() {
		super.updateApplyButton();
	}
    
}
