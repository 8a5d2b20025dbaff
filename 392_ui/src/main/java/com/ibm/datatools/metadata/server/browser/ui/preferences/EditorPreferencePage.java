/*
 * Builds the server browser editor's preference panel in SWT, keeps its settings in the plugin's
 * preference store, and updates the open diagram when the user presses Apply. The constructor
 * registers default values first. createPreferencePage then reads the stored values and builds
 * checkboxes, a radio pair and two pattern lists with add and remove controls. Apply goes to
 * savePrefDataAndUpdateDiagram, which writes the widget state back, persists it, and changes the
 * diagram only for settings that differ from what was saved. The package-level static readers let
 * other code query single settings without a page instance.
 */
package com.ibm.datatools.metadata.server.browser.ui.preferences;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editors.ServerBrowserPage;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.utils.DlgHelperUtils;

import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

public class EditorPreferencePage {
	/**
	 * Defaults that initializeDefaults registers under the keys below; the Restore Default handler
	 * sets the widgets to the same values, but apart from the highlight setting it uses literals
	 * rather than these constants.
	 */
	static final boolean BooleanAlwaysShowPeerRelationship = true;
	static final boolean BooleanShowToolbarText = true;
	static final boolean BooleanHighlightPeerNodes = false;
	static final boolean BooleanHideSchemaFileter = true;
	static final boolean BooleanHideTableFilter = false;
	static final boolean BooleanUseChopboxAnchorForRelationships = true;
	
	/**
	 * Preference store keys. The two pattern-list keys hold strings joined with
	 * FILTER_PATTERN_LIST_DELIM, and all others hold booleans; the P_CHOICE key backs the radio
	 * pair, true meaning the "always show" radio.
	 */
	public static final String P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS = "prefChoiceAlwaysShowPeerRelationships";
	public static final String P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT = "prefBooleanShowToolbarText";
	public static final String P_BOOLEAN_HIGHLIGHT_PEER_NODES = "prefBooleanHighlightPeerNodes";
	public static final String P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS = "prefBooleanHideSchemasStartWith";
	public static final String P_BOOLEAN_CHECKBOX_HIDE_TABLES = "prefBooleanHideTablesStartWith";
	public static final String P_STRING_HIDE_SCHEMAS_PATTERN_LIST = "prefStringHideSchemasStartWithList";
	public static final String P_STRING_HIDE_TABLES_PATTERN_LIST = "prefStringHideTablesStartWithList";
	
	/**
	 * Flag with no widget on this page: its default is true, and every Apply writes false to it.
	 */
	public static final String PTEST_BOOLEAN_USE_CHOPBOX_REL_LINKS = "prefTestString.UseChopboxAnchorForRelationships";
	
	/**
	 * Passed to createListBox when the lists are filled from the store, and appended after every
	 * item when the lists are joined on save.
	 */
	public static final String FILTER_PATTERN_LIST_DELIM = ",";
	
	/**
	 * All widget fields stay null until createPreferencePage runs; the listeners and
	 * savePrefDataAndUpdateDiagram dereference them, so neither may run before the panel is built.
	 */
	protected Button _btnRadioAlwaysShowPeerRelationships = null;
	protected Button _btnRadioHidePeerRelationshipsUntilSelected = null;
	protected Button _btnChkBoxShowToolbarText = null;
	protected Button _btnChkBoxHighlightPeerNodes = null;
	protected Button _btnChkBoxHideSchemasPattern = null;
	protected Button _btnChkBoxHideTablePattern = null;
	
	protected Button _btnAddSchemaPattern = null;
	protected Button _btnRemoveSchemaPattern = null;
	protected Button _btnAddTablePattern = null;
	protected Button _btnRemoveTablePattern = null;
	protected List _listSchemaPatternToHide = null;
	protected List _listTablePatternToHide = null;
	protected Text _hTextAddSchemaPattern = null;
	protected Text _hTextAddTablePattern = null;
	
	/**
	 * The composite the panel is created in, and the editor page whose graphical viewer and
	 * diagram are updated on Apply.
	 */
	protected Composite _parentShell = null;
	protected ServerBrowserPage _serverBrowserPage = null;
	
	/**
	 * Each static reader queries the store on every call with no caching. If no page has been
	 * constructed yet, no defaults are registered here, and a JFace store returns false for a
	 * boolean key that has neither a value nor a default.
	 */
	static boolean alwaysShowPeerRelationships() {
		IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();
		boolean bValue = prefStore.getBoolean(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS);
		return bValue;
	}
	static boolean showToolbarText() {
		IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();
		boolean bValue = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT);
		return bValue;
	}
	static boolean hideSchemasInFilterList() {
		IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();
		boolean bValue = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS);
		return bValue;
	}
	static boolean hideTablesInFilterList() {
		IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();
		boolean bValue = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES);
		return bValue;
	}
	
	/**
	 * Once any Apply has run, this returns false, because save forces the flag off.
	 */
	static boolean useChopboxAnchorForRelationships() {
		IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();
		boolean bValue = prefStore.getBoolean(PTEST_BOOLEAN_USE_CHOPBOX_REL_LINKS);
		return bValue;
	}
	
	/**
	 * Defaults are registered before anything reads the store, so keys that were never saved come
	 * back with the values from initializeDefaults. No widgets exist until createPreferencePage is
	 * called.
	 */
	public EditorPreferencePage(Composite parent, ServerBrowserPage serverBrowserPage) {
		this._parentShell = parent;
		this._serverBrowserPage = serverBrowserPage;
		initializeDefaults();
	}
	
	/**
	 * setDefault changes only the fallback and never overwrites a saved value. The schema list
	 * default is the single pattern "SYS" with no trailing delimiter, unlike strings written on
	 * save; the table list default is empty.
	 */
	private void initializeDefaults() {
		IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();
		prefStore.setDefault(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS, BooleanAlwaysShowPeerRelationship);
		prefStore.setDefault(P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT, BooleanShowToolbarText);
		prefStore.setDefault(P_BOOLEAN_HIGHLIGHT_PEER_NODES, BooleanHighlightPeerNodes);
		prefStore.setDefault(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS, BooleanHideSchemaFileter);
		prefStore.setDefault(P_BOOLEAN_CHECKBOX_HIDE_TABLES, BooleanHideTableFilter);
		prefStore.setDefault(P_STRING_HIDE_SCHEMAS_PATTERN_LIST, "SYS");
		prefStore.setDefault(P_STRING_HIDE_TABLES_PATTERN_LIST, "");
		
		prefStore.setDefault(PTEST_BOOLEAN_USE_CHOPBOX_REL_LINKS, BooleanUseChopboxAnchorForRelationships);
	}
	
	/**
	 * Creates a new composite under _parentShell and returns it for the caller to place. The
	 * listeners read the widget fields rather than local copies, so if this is called twice, every
	 * listener acts on the newest widgets.
	 */
	public Composite createPreferencePage() {
		IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();
		boolean bAlwaysShowPeerRelationships = prefStore.getBoolean(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS);
		boolean bShowToolbarText = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT);
		boolean bHighlightPeerNodes = prefStore.getBoolean(P_BOOLEAN_HIGHLIGHT_PEER_NODES);
		boolean bChkBoxHideSchemas = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS);
		boolean bChkBoxHideTables = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES);
		String sSchemaPatternListToHide = prefStore.getString(P_STRING_HIDE_SCHEMAS_PATTERN_LIST);
		String sTablePatternListToHide = prefStore.getString(P_STRING_HIDE_TABLES_PATTERN_LIST);
		
		// Five-column grid. Full-width rows span all numColumns, and the row widths below are sums
		// against this count.
		final Composite hDlgParent = new Composite(_parentShell, SWT.NONE);
		GridLayout dlgGridLayout = new GridLayout();
		dlgGridLayout.numColumns = 5;
		dlgGridLayout.marginWidth = 9;
		dlgGridLayout.marginHeight = 0;
		hDlgParent.setLayout(dlgGridLayout);
		
		{
			_btnChkBoxShowToolbarText = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.CHECK, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_CHKBOX_SHOW_TOOLBAR_TEXT, "", bShowToolbarText);
			_btnChkBoxShowToolbarText.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1, -1, false, false));
			
			_btnChkBoxHighlightPeerNodes = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.CHECK, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_CHKBOX_HIGHLIGHT_PEER_NODES, "", bHighlightPeerNodes);
			_btnChkBoxHighlightPeerNodes.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1, -1, false, false));
			
			DlgHelperUtils.insertBlankLine(hDlgParent, dlgGridLayout.numColumns);
			
			// Both radios are created one after the other in the same parent, so SWT treats them
			// as one group and selecting one clears the other. Their initial selections are
			// complements, so exactly one starts selected.
			_btnRadioAlwaysShowPeerRelationships = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.RADIO, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_RDBTN_ALWAYS_SHOW_PEER_REL, "", bAlwaysShowPeerRelationships);
			_btnRadioAlwaysShowPeerRelationships.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1, -1, false, false));
			_btnRadioHidePeerRelationshipsUntilSelected = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.RADIO, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_RDBTN_HIDE_PEER_REL_UNTIL_SELECTED, "", !bAlwaysShowPeerRelationships);
			_btnRadioHidePeerRelationshipsUntilSelected.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1, -1, false, false));
			
			DlgHelperUtils.insertBlankLine(hDlgParent, dlgGridLayout.numColumns);

			// The heading label takes one cell and the border line fills the other four of the
			// five-column row.
			DlgHelperUtils.createLabelResStr(hDlgParent, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_GROUPLINE_SCHEMA_FILTER);
			DlgHelperUtils.insertBorderLine(hDlgParent, dlgGridLayout.numColumns - 1);

			_btnChkBoxHideSchemasPattern = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.CHECK, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_CHKBOX_HIDE_SCHEMAS, "", bChkBoxHideSchemas);
			_btnChkBoxHideSchemasPattern.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1, -1, false, false));

			
			// The list takes 2 of the 5 columns, leaving 5 - 2 = 3 for the text field beside it.
			int nNumColsListBox = 2;
			final int nNumColsListBoxRightPartSpace = dlgGridLayout.numColumns - nNumColsListBox;
			// The stored joined string and the delimiter are handed to createListBox to supply the
			// initial items.
			_listSchemaPatternToHide = DlgHelperUtils.createListBox(hDlgParent, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL, sSchemaPatternListToHide, FILTER_PATTERN_LIST_DELIM);
			_listSchemaPatternToHide.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.VERTICAL_ALIGN_BEGINNING, nNumColsListBox, 100, -1, -1, 4, 80, -1, false, false));
			// Remove is enabled only while at least one item is selected; a click that leaves
			// nothing selected disables it again.
			_listSchemaPatternToHide.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				public void widgetSelected(SelectionEvent e) {
					_btnRemoveSchemaPattern.setEnabled(_listSchemaPatternToHide.getSelectionCount() > 0);
				}
			});
			
			int nNumColsButton = 1;
			// 3 - 1 = 2, the number of blank cells that pad the row after the single-column
			// buttons.
			int nNumColsFromBtnToRightEdge = nNumColsListBoxRightPartSpace - nNumColsButton;
			int nBtnWidthHint = 80;
			final int nBtnHorzIndent = 10;
			_hTextAddSchemaPattern = new Text(hDlgParent, SWT.SINGLE | SWT.BORDER);
			_hTextAddSchemaPattern.setLayoutData(DlgHelperUtils.setGridData(GridData.FILL_HORIZONTAL, nNumColsListBoxRightPartSpace, -1, -1, nBtnHorzIndent, -1, -1, -1, false, false));
			// Add is enabled only when the trimmed text is non-empty, so typing only spaces keeps
			// it disabled.
			_hTextAddSchemaPattern.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
				_btnAddSchemaPattern.setEnabled(_hTextAddSchemaPattern.getText().trim().length() > 0);
				}
			});
			
			
			_btnAddSchemaPattern = DlgHelperUtils.createButtonResStr(hDlgParent, SWT.PUSH, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_SCHEMA_BTN_ADD, "", false);
			_btnAddSchemaPattern.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, nNumColsButton, nBtnWidthHint, -1, nBtnHorzIndent, -1, -1, -1, false, false));
			// Starts disabled because the text field starts empty.
			_btnAddSchemaPattern.setEnabled(false);
			_btnAddSchemaPattern.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				// The trimmed text is appended with no duplicate check, so the same pattern can
				// appear twice. Clearing the field triggers the modify listener, which disables
				// Add again.
				public void widgetSelected(SelectionEvent e) {
					String sText = _hTextAddSchemaPattern.getText();
					if( sText.trim().length() > 0 ) {
						_listSchemaPatternToHide.add(sText.trim());
						_hTextAddSchemaPattern.setText("");
					}
				}
			});
	
			_btnRemoveSchemaPattern = DlgHelperUtils.createButtonResStr(hDlgParent, SWT.PUSH, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_SCHEMA_BTN_REMOVE, "", false);
			_btnRemoveSchemaPattern.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, nNumColsButton, nBtnWidthHint, -1, -1, -1, -1, -1, false, false));
			_btnRemoveSchemaPattern.setEnabled(false);
			_btnRemoveSchemaPattern.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				// All selected items are removed at once by index. Nothing is selected afterwards,
				// so Remove is disabled to match.
				public void widgetSelected(SelectionEvent e) {
					int[] nSelectedIndices = _listSchemaPatternToHide.getSelectionIndices();
					_listSchemaPatternToHide.remove(nSelectedIndices);
					_btnRemoveSchemaPattern.setEnabled(false);
				}
			});

			// The first call fills the 2 remaining cells of the button row; the second adds a
			// full-width blank row before the table section.
			DlgHelperUtils.insertBlankLine(hDlgParent, nNumColsFromBtnToRightEdge);
			DlgHelperUtils.insertBlankLine(hDlgParent, dlgGridLayout.numColumns);
			
			// The table section repeats the schema layout and listener wiring, using its own
			// fields and its own stored list.
			DlgHelperUtils.createLabelResStr(hDlgParent, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_GROUPLINE_TABLE_FILTER);
			DlgHelperUtils.insertBorderLine(hDlgParent, dlgGridLayout.numColumns - 1);

			_btnChkBoxHideTablePattern = DlgHelperUtils.createRadioCheckBoxResStr(hDlgParent, SWT.CHECK, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_CHKBOX_HIDE_TABLES, "", bChkBoxHideTables);
			_btnChkBoxHideTablePattern.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1, -1, false, false));

			_listTablePatternToHide = DlgHelperUtils.createListBox(hDlgParent, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL, sTablePatternListToHide, FILTER_PATTERN_LIST_DELIM);
			_listTablePatternToHide.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.VERTICAL_ALIGN_BEGINNING, nNumColsListBox, 80, -1, -1, 4, 80, -1, false, false));
			_listTablePatternToHide.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				public void widgetSelected(SelectionEvent e) {
					_btnRemoveTablePattern.setEnabled(_listTablePatternToHide.getSelectionCount() > 0);
				}
			});

			_hTextAddTablePattern = new Text(hDlgParent, SWT.SINGLE | SWT.BORDER);
			_hTextAddTablePattern.setLayoutData(DlgHelperUtils.setGridData(GridData.FILL_HORIZONTAL, nNumColsListBoxRightPartSpace, -1, -1, nBtnHorzIndent, -1, -1, -1, false, false));
			_hTextAddTablePattern.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
				_btnAddTablePattern.setEnabled(_hTextAddTablePattern.getText().trim().length() > 0);
				}
			});
			
			_btnAddTablePattern = DlgHelperUtils.createButtonResStr(hDlgParent, SWT.PUSH, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_TABLE_BTN_ADD, "", false);
			_btnAddTablePattern.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, nNumColsButton, nBtnWidthHint, -1, nBtnHorzIndent, -1, -1, -1, false, false));
			_btnAddTablePattern.setEnabled(false);
			_btnAddTablePattern.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				public void widgetSelected(SelectionEvent e) {
					String sText = _hTextAddTablePattern.getText();
					if( sText.trim().length() > 0 ) {
						_listTablePatternToHide.add(sText.trim());
						_hTextAddTablePattern.setText("");
					}
				}
			});

			_btnRemoveTablePattern = DlgHelperUtils.createButtonResStr(hDlgParent, SWT.PUSH, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_TABLE_BTN_REMOVE, "", false);
			_btnRemoveTablePattern.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, nNumColsButton, nBtnWidthHint, -1, -1, -1, -1, -1, false, false));
			_btnRemoveTablePattern.setEnabled(false);
			_btnRemoveTablePattern.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				public void widgetSelected(SelectionEvent e) {
					int[] nSelectedIndices = _listTablePatternToHide.getSelectionIndices();
					_listTablePatternToHide.remove(nSelectedIndices);
					_btnRemoveTablePattern.setEnabled(false);
				}
			});

			// The canvas spans the full row and has its own two-column grid, so Restore Default
			// and Apply sit side by side, end-aligned.
			Canvas hCanvas = new Canvas(hDlgParent, SWT.NONE);
			hCanvas.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_FILL, dlgGridLayout.numColumns, -1, -1, -1, -1, -1, -1, true, false));
			hCanvas.setLayout(new GridLayout(2, false));

			Button _btnRestoreDefault = DlgHelperUtils.createButtonResStr(hCanvas, SWT.PUSH, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_TABLE_BTN_RESTORE_DEFAULT, "", false);
			_btnRestoreDefault.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_END, 1, -1, -1, -1, -1, -1, -1, false, false));
			_btnRestoreDefault.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				// Resets only the widgets; the store is unchanged until Apply. The schema list
				// becomes the single item "SYS" and the table list becomes empty, while the Add
				// and Remove enablement is left as it was.
				public void widgetSelected(SelectionEvent e) {
					_btnRadioAlwaysShowPeerRelationships.setSelection(true);
					_btnRadioHidePeerRelationshipsUntilSelected.setSelection(false);
					
					_btnChkBoxShowToolbarText.setSelection(true);
					_btnChkBoxHighlightPeerNodes.setSelection(BooleanHighlightPeerNodes);
					_btnChkBoxHideSchemasPattern.setSelection(true);
					_btnChkBoxHideTablePattern.setSelection(false);

					_listSchemaPatternToHide.removeAll();
					_listSchemaPatternToHide.add("SYS");
					_listTablePatternToHide.removeAll();
				}
			});
			
			Button _btnApply = DlgHelperUtils.createButtonResStr(hCanvas, SWT.PUSH, ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_TABLE_BTN_APPLY, "", false);
			_btnApply.setLayoutData(DlgHelperUtils.setGridData(GridData.HORIZONTAL_ALIGN_END, 1, -1, -1, -1, -1, -1, -1, false, false));
			_btnApply.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				// Apply is the only path on this page that writes to the preference store.
				public void widgetSelected(SelectionEvent e) {
					savePrefDataAndUpdateDiagram();
				}
			});
			
		}
		return hDlgParent;
	}
	
	/**
	 * Snapshots the saved values before any setValue call, because afterwards they would equal the
	 * new ones and every comparison below would report no change. It then reads the widgets,
	 * writes every key, persists the store, and updates the diagram through the editor page. It
	 * requires a built panel and an editor page that has a viewer and a diagram.
	 */
	protected void savePrefDataAndUpdateDiagram() {
		IPreferenceStore prefStore = ServerBrowserEditorPlugin.getInstance().getPreferenceStore();

		boolean bPrevSavedAlwaysShowPeerRelationships = prefStore.getBoolean(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS);
		boolean bPrevSavedShowToolbarText = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT);
		boolean bPrevSavedChkBoxHideSchemas = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS);
		boolean bPrevSavedChkBoxHideTables = prefStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES);
		String sPrevSavedSchemaPatternListToHide = prefStore.getString(P_STRING_HIDE_SCHEMAS_PATTERN_LIST);
		String sPrevSavedTablePatternListToHide = prefStore.getString(P_STRING_HIDE_TABLES_PATTERN_LIST);

		boolean bAlwaysShowPeerRelationships = _btnRadioAlwaysShowPeerRelationships.getSelection();
		boolean bShowToolbarText = _btnChkBoxShowToolbarText.getSelection();
		boolean bHighlightPeerNodes = _btnChkBoxHighlightPeerNodes.getSelection();
		boolean bHideSchemasPattern = _btnChkBoxHideSchemasPattern.getSelection();
		boolean bHideTablePattern = _btnChkBoxHideTablePattern.getSelection();

		// Join the list items, each followed by the delimiter
		String[] sListSchemaPatternToHide = _listSchemaPatternToHide.getItems();
		// For items "SYS" and "TMP" the joined string is "SYS,TMP,"; an empty list yields "".
		String sSpaceDelimSchemaPatternList = "";
		for(int iX = 0; iX<sListSchemaPatternToHide.length; iX++) {
			sSpaceDelimSchemaPatternList += ( sListSchemaPatternToHide[iX] + FILTER_PATTERN_LIST_DELIM );
		}
		String[] sListTablePatternToHide = _listTablePatternToHide.getItems();
		String sSpaceDelimTablePatternList = "";
		for(int iX = 0; iX<sListTablePatternToHide.length; iX++) {
			sSpaceDelimTablePatternList += ( sListTablePatternToHide[iX] + FILTER_PATTERN_LIST_DELIM );
		}

		prefStore.setValue(P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS, bAlwaysShowPeerRelationships);
		prefStore.setValue(P_BOOLEAN_CHECKBOX_SHOW_TOOLBAR_TEXT, bShowToolbarText);
		prefStore.setValue(P_BOOLEAN_HIGHLIGHT_PEER_NODES, bHighlightPeerNodes);
		prefStore.setValue(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS, bHideSchemasPattern);
		prefStore.setValue(P_BOOLEAN_CHECKBOX_HIDE_TABLES, bHideTablePattern);
		// Pattern strings are saved even when their hide checkbox is off, so the lists survive
		// until the checkbox is turned back on.
		prefStore.setValue(P_STRING_HIDE_SCHEMAS_PATTERN_LIST, sSpaceDelimSchemaPatternList);
		prefStore.setValue(P_STRING_HIDE_TABLES_PATTERN_LIST, sSpaceDelimTablePatternList);
		
		// The chopbox anchor test flag is always turned off on save
		prefStore.setValue(PTEST_BOOLEAN_USE_CHOPBOX_REL_LINKS, false);
		
		// Persists the store, so the values survive beyond the current session.
		ServerBrowserEditorPlugin.getInstance().savePluginPreferences();
		
		// The viewer's edit-part registry maps model objects to their edit parts; it is given to
		// DiagramLayout together with the diagram's root node so the walk can reach the figures.
		Map mapEditPartRegistry = _serverBrowserPage.getGraphicalViewer().getEditPartRegistry();
		final Diagram _diagram = _serverBrowserPage.getServerBrowserDiagram();
		Node rootNode = _diagram.getManager().getRootNode();
		// Relationship visibility is updated only when the radio choice changed. The radio is read
		// again here, which gives the same value as bAlwaysShowPeerRelationships.
		if( bPrevSavedAlwaysShowPeerRelationships != bAlwaysShowPeerRelationships ) {
			DiagramLayout.showOrHideRelationshipRecursively(mapEditPartRegistry, rootNode, _btnRadioAlwaysShowPeerRelationships.getSelection());
		}
		
		// Schema filtering runs only when the checkbox is now on and either the checkbox changed
		// from its saved value or the joined list string differs from the saved
		// one. The strings are compared as whole strings, so changing only the order of items also
		// counts as a difference.
		if( bHideSchemasPattern == true && 
				( bPrevSavedChkBoxHideSchemas != bHideSchemasPattern
				|| sPrevSavedSchemaPatternListToHide.compareTo(sSpaceDelimSchemaPatternList) != 0 )
		  ) {
			// For example, with the default "SYS" still saved and the list holding only "SYS", the
			// joined string is "SYS,", which differs from the saved string. The first Apply with
			// the checkbox on therefore filters even though the list was not edited. Turning the
			// checkbox off triggers no filtering call.
			String sTargetPattern = sSpaceDelimSchemaPatternList;
			filterSchemasRecursive( sTargetPattern );
		}
		
		// Table filtering follows the same rule, using the table checkbox and the table list
		// string.
		if( bHideTablePattern == true &&
				( bPrevSavedChkBoxHideTables != bHideTablePattern
				|| sPrevSavedTablePatternListToHide.compareTo(sSpaceDelimTablePatternList) != 0 )
		  ) {
			// As with schemas, unticking the table checkbox triggers no call here.
			String sTargetPattern = sSpaceDelimTablePatternList;
			filterTablesRecursive( sTargetPattern );
		}
	}
	
	/**
	 * Receives the joined schema string, each item followed by the delimiter, for example
	 * "SYS,TMP,".
	 */
	protected void filterSchemasRecursive(String sSpaceDelimSchemaPatternList) {
	}
	/**
	 * Receives the joined table string in the same trailing-delimiter form, or "" when the list is
	 * empty.
	 */
	protected void filterTablesRecursive(String sSpaceDelimTablePatternList) {
	}

	
}
