/*
 * Builds a preference page with two tabs: one for the import flags and excluded words, one for the
 * transform pattern table and flags. createContents reads the current values from the plugin
 * preference store and fills the widgets. performDefaults refills the widgets from the store's
 * defaults without touching the stored values. performOk reads the widgets back, serializes the
 * table column by column into five ':'-joined strings, writes every key and saves the store.
 * performDefaults, performOk and performCancel all use the option panels that createContents
 * builds, so the page must be created before any of them runs.
 */
package com.ibm.datatools.mdsi.bridge.preferences;

import com.ibm.datatools.mdsi.bridge.dapiui.DapiuiPlugin;
import com.ibm.datatools.mdsi.bridge.dapiui.table.TransformerPatternElement;
import com.ibm.datatools.mdsi.bridge.dapiui.table.TransformerTableContentList;
import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page contributed to the Preferences dialog, with one tab
 * for the import options and one for the transform options.
 */
public class MetadataServerImportPreferencePage extends PreferencePage implements IWorkbenchPreferencePage, PropertyChangeListener {

	/**
	 * Assigned in createContents; each createTabContents method calls setControl on its tab item,
	 * so the item must exist before that method runs.
	 */
	private TabFolder fTabFolder = null;
	private TabItem fTabItemImport = null;
	private TabItem fTabItemTransform = null;

	/**
	 * Panels holding the widgets. They are built while the tabs are created and later read or
	 * refilled by performDefaults, performOk and performCancel.
	 */
	private PreferenceImportOptions fImportOptions = null;
	private PreferenceTransformOptions fTransformOptions = null;
	
	/*
	 * Import Option property listener
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// Ignores every event. performCancel still removes the page from fImportOptions'
		// listeners.
		return;
	}
		
	/**
	 * Create the gui representation of the page
	 * 
	 * @return Control
	 */
	protected Control createContents(Composite parent) {
		
		
		// The import tab is created and filled first, then the transform tab; each item is
		// assigned just before the method that fills it.
		fTabFolder = new TabFolder(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		fTabFolder.setLayoutData(gridData);
		
		fTabItemImport = new TabItem(fTabFolder, SWT.NONE);
		fTabItemImport.setText(DapiUIResources.MODEL_TRANSFORM_PREFERENCE_IMPORT_TAB);
		createTabContentsImport();
		
		
		fTabItemTransform = new TabItem(fTabFolder, SWT.NONE);
		fTabItemTransform.setText(DapiUIResources.MODEL_TRANSFORM_PREFERENCE_TRANSFORM_TAB);
		createTabContentsTransform();
		
		
		
		return fTabFolder;
	}

	private void createTabContentsImport() {
		
	
		// The values are read before any widget exists. Each get call returns the stored value, or
		// the initializer's default when nothing is stored.
		IPreferenceStore prefStore = DapiuiPlugin.getDefault().getPreferenceStore();
		
		boolean bSplit = prefStore.getBoolean(DapiuiPreferenceInitializer.DAPIUI_IMPORT_SPLIT);
		boolean bIgnore = prefStore.getBoolean(DapiuiPreferenceInitializer.DAPIUI_IMPORT_IGNORE);
		boolean bUpdate = prefStore.getBoolean(DapiuiPreferenceInitializer.DAPIUI_IMPORT_UPDATE_DESCRIPTION);
		boolean bJumpStart = prefStore.getBoolean(DapiuiPreferenceInitializer.DAPIUI_IMPORT_JUMP_START);
		String sExcludedWords  = prefStore.getString(DapiuiPreferenceInitializer.DAPIUI_IMPORT_EXCLUDE_WORDS);
		

		//	create our main composite and simple layout for this PAGE
		Composite compositePrefPageImportTab = new Composite(fTabFolder, SWT.NONE);
		GridLayout layout = new GridLayout(1, true);

		compositePrefPageImportTab.setLayout(layout);

		GridData gridData = new GridData(GridData.FILL_BOTH);

		compositePrefPageImportTab.setLayoutData(gridData);
		fImportOptions = new PreferenceImportOptions(compositePrefPageImportTab);

		// Builds the excluded-word group before any of the panel's buttons are touched below.
		// validateListAndButtons then runs right after the split selection is set, in the same
		// order performDefaults uses.
		fImportOptions.createExcludeWordGroup();
		
		// Splt button
		fImportOptions.splitButton.setSelection(bSplit);

		// exclude word group all data
		fImportOptions.validateListAndButtons();
		
		//Ignore Case button
		fImportOptions.ignoreCaseButton.setSelection(bIgnore);
		
		//Update Description button
		fImportOptions.updateDescButton.setSelection(bUpdate);
		
		//jump Start button
		fImportOptions.ntolButton.setSelection(bJumpStart);
		

		// Passed in ':'-joined form, the same form saveImortTabPreferenceData writes.
		fImportOptions.setDefaultExcludedWords(sExcludedWords);
		
		fTabItemImport.setControl(compositePrefPageImportTab);
	}
	
	private void createTabContentsTransform() {
		
		
		IPreferenceStore prefStore = DapiuiPlugin.getDefault().getPreferenceStore();
		
		boolean bIgnore = prefStore.getBoolean(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_IGNORE);
		String sPattern = prefStore.getString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_PATTERN);
		String sDatatype = prefStore.getString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_DATATYPE);
		String sLength = prefStore.getString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_LENGTH);
		String sPrecision = prefStore.getString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_PRECISION);
		String sScale = prefStore.getString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_SCALE);
		

		boolean bDomain = prefStore.getBoolean(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_DOMAIN);
		boolean bRelationship = prefStore.getBoolean(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_RELATIONSHIP);
		
		boolean bTraceability = prefStore.getBoolean(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TRACEABILITY);
		
		String sPackageName = prefStore.getString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_PACKAGE);
		
		
		// Every list is indexed by the pattern count. If the datatype, length, precision or scale
		// list is shorter, get(i) throws IndexOutOfBoundsException. Length, precision and scale
		// keep trailing empty entries, so a value left empty in the last row still counts.
		String[] stringArray = sPattern.split(":");
		// With the default strings there are six patterns and six datatypes. A length string saved
		// as "5::" splits with -1 into three entries, but with a plain split into just one.
		ArrayList patternArray = new ArrayList(Arrays.asList(stringArray));
		
		stringArray = sDatatype.split(":");
		ArrayList datatypeArray = new ArrayList(Arrays.asList(stringArray));
		
		stringArray = sLength.split(":", -1);
		ArrayList lengthArray = new ArrayList(Arrays.asList(stringArray));
		
		stringArray = sPrecision.split(":", -1);
		ArrayList precisionArray = new ArrayList(Arrays.asList(stringArray));
		
		stringArray = sScale.split(":", -1);
		ArrayList scaleArray = new ArrayList(Arrays.asList(stringArray));

		// Holds the stored rows, which equal the defaults only until the user saves different
		// ones.
		TransformerTableContentList default_transformerTableContentList = new TransformerTableContentList();
		// Row i takes entry i of every list. With the defaults, row 2 becomes CHAR with length 5
		// and blank precision and scale.
		for (int i = 0; i < patternArray.size(); i ++) {
			
			default_transformerTableContentList.add((String)patternArray.get(i), (String)datatypeArray.get(i), (String)lengthArray.get(i), (String)precisionArray.get(i), (String)scaleArray.get(i));
		}
		
		
//		 create our main composite and simple layout for this PAGE
		Composite compositePrefPageTransformTab = new Composite(fTabFolder, SWT.NONE);
		GridLayout layout = new GridLayout(1, true);

		compositePrefPageTransformTab.setLayout(layout);

		GridData gridData = new GridData(GridData.FILL_BOTH);
		compositePrefPageTransformTab.setLayoutData(gridData);
		
		// createDefaultDataTypeTable must run before getPatternTable is used on the next lines.
		fTransformOptions = new PreferenceTransformOptions(compositePrefPageTransformTab);

		//create data type table group.
		fTransformOptions.createDefaultDataTypeTable();
		
		// The viewer gets its input first, and only then are the table contents filled and the
		// initial selection made.
		fTransformOptions.getPatternTable().getTableViewer().setInput(default_transformerTableContentList);
		fTransformOptions.getPatternTable().populateTableContent();
		fTransformOptions.setDefaultTableSelection();
		
		fTransformOptions.setIgnoreCaseSelected(bIgnore);

		fTransformOptions.setDomainSelected(bDomain);
		fTransformOptions.setRelationshipSelected(bRelationship);
		fTransformOptions.setTraceabilitySelected(bTraceability);
		
		fTransformOptions.setPackageName(sPackageName);
				
		fTabItemTransform.setControl(compositePrefPageTransformTab);
	}
	
	
	
	
	
	/**
	 * Do any required initialization.
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// Cause this page to get its preferences from the
		// DapiuiPlugin preference store
		setPreferenceStore(DapiuiPlugin.getDefault().getPreferenceStore());
	}

	/**
	 * Perform the default preference settings
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	protected void performDefaults() {
		
		// Only the widgets change here. The store keeps the user's values until performOk writes
		// the widgets back, so Cancel after Restore Defaults leaves the stored settings as they
		// were.
		IPreferenceStore prefStore = DapiuiPlugin.getDefault().getPreferenceStore();

		// default booleans
		boolean bSplit = prefStore.getDefaultBoolean(DapiuiPreferenceInitializer.DAPIUI_IMPORT_SPLIT);
		boolean bIgnore = prefStore.getDefaultBoolean(DapiuiPreferenceInitializer.DAPIUI_IMPORT_IGNORE);
		boolean bUpdate = prefStore.getDefaultBoolean(DapiuiPreferenceInitializer.DAPIUI_IMPORT_UPDATE_DESCRIPTION);
		boolean bJumpStart = prefStore.getDefaultBoolean(DapiuiPreferenceInitializer.DAPIUI_IMPORT_JUMP_START);

		// default string
		String excludedWordsString = prefStore.getDefaultString(DapiuiPreferenceInitializer.DAPIUI_IMPORT_EXCLUDE_WORDS);
		
		fImportOptions.splitButton.setSelection(bSplit);
		fImportOptions.validateListAndButtons();
		fImportOptions.setDefaultExcludedWords(excludedWordsString);
		fImportOptions.ignoreCaseButton.setSelection(bIgnore);
		fImportOptions.updateDescButton.setSelection(bUpdate);
		fImportOptions.ntolButton.setSelection(bJumpStart);
		
		
		//for transform.
		boolean bTransformIgnore = prefStore.getDefaultBoolean(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_IGNORE);
		boolean bDoamin = prefStore.getDefaultBoolean(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_DOMAIN);
		boolean bRelationship = prefStore.getDefaultBoolean(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_RELATIONSHIP);
		boolean bTraceability = prefStore.getDefaultBoolean(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TRACEABILITY);

		String default_package = prefStore.getDefaultString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_PACKAGE);
		
		String default_pattern = prefStore.getDefaultString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_PATTERN);
		String default_datatype = prefStore.getDefaultString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_DATATYPE);
		String default_length = prefStore.getDefaultString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_LENGTH);
		String default_precision = prefStore.getDefaultString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_PRECISION);
		String default_scale = prefStore.getDefaultString(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_SCALE);
		
		// These splits use no limit. The default length, precision and scale strings keep every
		// blank cell as a single space, so each still yields six entries and matches the six
		// patterns.
		String[] stringArray = default_pattern.split(":");
		ArrayList patternArray = new ArrayList(Arrays.asList(stringArray));
		
		stringArray = default_datatype.split(":");
		ArrayList datatypeArray = new ArrayList(Arrays.asList(stringArray));
		
		stringArray = default_length.split(":");
		ArrayList lengthArray = new ArrayList(Arrays.asList(stringArray));
		
		stringArray = default_precision.split(":");
		ArrayList precisionArray = new ArrayList(Arrays.asList(stringArray));
		
		stringArray = default_scale.split(":");
		ArrayList scaleArray = new ArrayList(Arrays.asList(stringArray));

		TransformerTableContentList default_transformerTableContentList = new TransformerTableContentList();
		for (int i = 0; i < patternArray.size(); i ++) {
			
			default_transformerTableContentList.add((String)patternArray.get(i), (String)datatypeArray.get(i), (String)lengthArray.get(i), (String)precisionArray.get(i), (String)scaleArray.get(i));
		}
		
		

		// Unlike the creation path, this also hands the list to the pattern table through
		// setTransformerTableContentList. saveTransformTabPreferenceData reads that list through
		// getTransformerTableContentList.
		fTransformOptions.getPatternTable().getTableViewer().setInput(default_transformerTableContentList);	
		
		fTransformOptions.setIgnoreCaseSelected(bTransformIgnore);
		fTransformOptions.getPatternTable().setTransformerTableContentList(default_transformerTableContentList);
		fTransformOptions.setDomainSelected(bDoamin);
		fTransformOptions.setRelationshipSelected(bRelationship);
		fTransformOptions.setTraceabilitySelected(bTraceability);
		fTransformOptions.setPackageName(default_package);
		
		// Runs after the widgets are refilled.
		super.performDefaults();
	}

	/**
	 * Apply any settings that have been directly made on the preference
	 * page.
	 * 
	 * @see org.eclipse.jface.preference.IPreferencePage#performApply()
	 */
	protected void performApply() {
		

		// JFace's PreferencePage.performApply calls performOk, so Apply also writes and saves
		// every key.
		super.performApply();
	}	

	/**
	 * We are OK with the preference settings, set the values into the 
	 * DapiuiPlugin preference store.
	 * 
	 * @see org.eclipse.jface.preference.IPreferencePage#performOk()
	 */
	public boolean performOk() {
		
		// Writes the import keys, then the transform keys, and only then saves the store. Values
		// set by setValue are held in memory until savePluginPreferences runs.
		saveImortTabPreferenceData();
		
		saveTransformTabPreferenceData();
		
		// Store the options permanently using the preference store
		DapiuiPlugin.getDefault().savePluginPreferences();
		return super.performOk();
	}
	
	public void saveImortTabPreferenceData() {
		
		// The values come straight from the widgets, so this must run while the page's controls
		// still exist.
		boolean bSplit = fImportOptions.splitButton.getSelection();
		boolean bIgnore = fImportOptions.ignoreCaseButton.getSelection();
		boolean bUpdate = fImportOptions.updateDescButton.getSelection();
		boolean bJumpStart = fImportOptions.ntolButton.getSelection();
		String sExcludedWords = null;
		
		//get excluded words
		StringBuffer sbExclude = new StringBuffer();
		ArrayList excludedWordsList = fImportOptions.getExcludedWords();
		// Each word is followed by ':', then the last separator is dropped. For example, ["a",
		// "b"] becomes "a:b:" and then "a:b", and an empty list stores an empty string.
		for (int i = 0; i < excludedWordsList.size(); i ++) {
			
			sbExclude.append((String)excludedWordsList.get(i)).append(":");
		}
		sExcludedWords = stripTrailingSeparator(sbExclude);
		
		IPreferenceStore prefStore = DapiuiPlugin.getDefault().getPreferenceStore();
		prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_IMPORT_SPLIT, bSplit);
		prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_IMPORT_IGNORE, bIgnore);
		prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_IMPORT_EXCLUDE_WORDS, sExcludedWords);
		prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_IMPORT_UPDATE_DESCRIPTION, bUpdate);
		prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_IMPORT_JUMP_START, bJumpStart);
	}

	
	public void saveTransformTabPreferenceData() {
		
		boolean bIgnore = fTransformOptions.isIgnoreCaseSelected();
		boolean bDoamin = fTransformOptions.isCreateDomainSelected();
		boolean bRelationship = fTransformOptions.isCreateRelationshipsSelected();
		boolean bTraceability = fTransformOptions.isCreateTraceabilitySelected();
		String packageName = fTransformOptions.getPackageName();
		// When this list is null, nothing is written: not the table strings, and not the flags or
		// package name either.
		TransformerTableContentList contentList = fTransformOptions.getPatternTable().getTransformerTableContentList();
		
		StringBuffer sPattern = new StringBuffer();
		StringBuffer sDatatype = new StringBuffer();
		StringBuffer sLength = new StringBuffer();
		StringBuffer sPrecision = new StringBuffer();
		StringBuffer sScale = new StringBuffer();
		
		if (contentList != null) {
			// Every element appends exactly one entry to each of the five buffers, so entry i of
			// each string stays in row i. This is what lets createTabContentsTransform rebuild the
			// rows by index.
			for (Iterator iter = contentList.getTransformerPatternElements().iterator(); iter.hasNext();) {
				TransformerPatternElement element = (TransformerPatternElement)iter.next();
				
				sPattern.append(element.getPattern()).append(":");
				sDatatype.append(element.getDataType()).append(":");
				// If a row's length, precision or scale is empty, its entry is empty too, for
				// example "5::" for three rows. This is why the reading side splits those three
				// strings with a -1 limit.
				sLength.append(element.getLength()).append(":");
				sPrecision.append(element.getPrecision()).append(":");
				sScale.append(element.getScale()).append(":");
			}
			
			IPreferenceStore prefStore = DapiuiPlugin.getDefault().getPreferenceStore();
			
			// Drops the final ':' from each buffer. Rows "%x" and "%" with types CHAR and DATE
			// become pattern "%x:%" and datatype "CHAR:DATE".
			prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_PATTERN, stripTrailingSeparator(sPattern));
			prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_DATATYPE, stripTrailingSeparator(sDatatype));
			prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_LENGTH, stripTrailingSeparator(sLength));
			prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_PRECISION, stripTrailingSeparator(sPrecision));
			prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TABLE_SCALE, stripTrailingSeparator(sScale));
			prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_IGNORE, bIgnore);
			prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_DOMAIN, bDoamin);
			prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_RELATIONSHIP, bRelationship);
			prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_TRACEABILITY, bTraceability);
			prefStore.setValue(DapiuiPreferenceInitializer.DAPIUI_TRANSFORM_PACKAGE, packageName);
		}
		
	}

	// drops the trailing ":" separator; an empty buffer yields an empty string
	private String stripTrailingSeparator(StringBuffer buffer) {
		String value = buffer.toString();
		// For example, "a:b:" becomes "a:b", and a buffer holding only ":" becomes an empty
		// string.
		return value.length() > 0 ? value.substring(0, value.length()-1) : value;
	}

	/**
	 * Nothing is written to the store here, so any edits made on the page are dropped. The
	 * listener is removed only while the import tab item is not disposed.
	 */
	public boolean performCancel() {

		//  stop listening for changes on our fields.
		if (!fTabItemImport.isDisposed()) {
			fImportOptions.removePropertyChangeListener(this);	
		}
		
		return super.performCancel();
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.DialogPage#performHelp()
	 */
	public void performHelp() {

		// Delegates to the default help handling.
		super.performHelp();
	}
}
