/*
 * Builds a two-tab preference page (z/OS first, LUW second) for query annotation output and saves
 * it back to the plugin preference store. Each tab has a view/MQT check box, a hidden
 * decimal-length check box and text field, table and predicate annotation pickers, and a
 * sort-factor part, all filled from the store when the tab is built. currentQATab tracks the
 * selected tab, and performOk and performDefaults act only on that tab's widgets and keys. After
 * saving, performOk persists the store and re-initializes an Annotator from PrefConfiguration.
 * Annotation lists are stored as semicolon-joined strings through getAnnotations and
 * getPreferenceValue, and the global-page methods copy a fixed set of seven keys to and from
 * Properties.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.CustomizeColumnPart;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/** 
 * Format Page
 * 
 */
public class FormatPage extends PreferencePage implements
		IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage {
	/**
	 * Passed as the class identifier to every trace and log call in this page.
	 */
	private static final String CLASS_NAME = FormatPage.class.getName();	
	/**
	 * Full set of z/OS table items offered by tablePart_ZOS; the stored preference string only
	 * chooses which of these are displayed.
	 */
	public static final String[] TABLE_ANNOTATIONS_ZOS = { "CARDF", "NPAGESF", "QUALIFIED_ROWS" };
	public static final String[] PREDICATE_ANNOTATIONS_ZOS = { "COLCARDF", "MAX_FREQ", "LOW2KEY",
			"HIGH2KEY", "FF" };
	/**
	 * The table list followed by the predicate list, in the same order as those two arrays.
	 */
	public static final String[] FULL_ANNOTATIONS_ZOS = { "CARDF", "NPAGESF", "QUALIFIED_ROWS", "COLCARDF",
			"MAX_FREQ", "LOW2KEY", "HIGH2KEY", "FF" };
	/**
	 * Together with COST_ESTIMATION_ZOS this splits FULL_ANNOTATIONS_ZOS in two: these six are
	 * catalog values, and QUALIFIED_ROWS and FF are the other two.
	 */
	public static final String[] CATALOG_STATISTICS_ZOS = { "CARDF",
			"NPAGESF",
			"COLCARDF", "MAX_FREQ", "LOW2KEY",
			"HIGH2KEY",
	};
	public static final String[] COST_ESTIMATION_ZOS = { "QUALIFIED_ROWS",
														  "FF" };
	

	/**
	 * The z/OS widgets below are created in createZOSTab and are null until createContents runs,
	 * so performOk and performDefaults need the page contents to exist.
	 */
	private SortFactorDialog sortPart_ZOS;
	private Button hl2key_ZOS; 
    private CustomizeColumnPart tablePart_ZOS;
	private CustomizeColumnPart predicatePart_ZOS;
	private Button decLength_ZOS;
	private Text docLengthText_ZOS;
	private Button showViewMQT_ZOS;
	
	/**
	 * LUW table items offered by tablePart_LUW; LUW keys are string literals in this class rather
	 * than PrefConstants entries.
	 */
	public static final String[] TABLE_ANNOTATIONS_LUW = { "CARD", "NPAGES"};
	public static final String[] PREDICATE_ANNOTATIONS_LUW = { "COLCARD", "MAX_FREQ", "LOW2KEY", "HIGH2KEY" };
	public static final String[] FULL_ANNOTATIONS_LUW = { "CARD", "NPAGES", "COLCARD",
		"MAX_FREQ", "LOW2KEY", "HIGH2KEY"};
	public static final String[] CATALOG_STATISTICS_LUW = { "CARDF",
			"NPAGESF",
			"COLCARDF", "MAX_FREQ", "LOW2KEY", "HIGH2KEY"
	};	
	public static final String[] COST_ESTIMATION_LUW = {"QUALIFIED_ROWS", "FF"};
	private SortFactorDialog sortPart_LUW;
	private Button hl2key_LUW;    
	private CustomizeColumnPart tablePart_LUW;
	private CustomizeColumnPart predicatePart_LUW;
	private Button decLength_LUW;
	private Text docLengthText_LUW;
	/**
	 * One validation manager serves both tabs: it holds the integer validator for
	 * docLengthText_ZOS, and each tab adds a listener that copies the result into the page's valid
	 * flag and error message.
	 */
	private ValidationManager vm = new ValidationManager();
	private Button showViewMQT_LUW;

	/**
	 * Set in createContents and read by both tab builders, so it must be assigned before
	 * createZOSTab and createLUWTab run.
	 */
	IPreferenceStore store;
	
	/* 0 - zOS   1 - LUW */
	public int currentQATab = 0;
	/**
	 * Compared against currentQATab, which the tab folder listener sets from getSelectionIndex.
	 */
	private static final int zOS = 0;
	private static final int LUW = 1;
    
    /**
     * Hands the plugin store to the PreferencePage base class; this local variable is separate
     * from the store field, which stays null until createContents.
     */
    public FormatPage() {
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        setPreferenceStore(store);
    }

    /**
     * Called by the preference framework to build the page control, which is the returned tab
     * folder holding both tabs with their stored values already loaded.
     */
    protected Control createContents(Composite parent) {   
	    if( PrefUIUtil.isTraceEnabled() )
	    	PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create Query Annotation preference page.  And load preference value");
	    
		store = PrefUIPlugin.getDefault().getPreferenceStore();

		TabFolder qaTabFolder = new TabFolder(parent, SWT.TOP);
		GridData data = new GridData(GridData.FILL_HORIZONTAL
				| GridData.FILL_VERTICAL);
		qaTabFolder.setLayoutData(data);

		// The z/OS tab is created first because the tab indices 0 and 1 must match the zOS and LUW
		// constants read by performOk and performDefaults.
		createZOSTab(qaTabFolder);
		createLUWTab(qaTabFolder);
		// currentQATab starts at 0, which matches this initial selection of the z/OS tab.
		qaTabFolder.setSelection(zOS);
		
		qaTabFolder.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event){
				// Only this index decides which tab's values performOk writes, so edits on the tab
				// that is not selected when OK is pressed are not stored.
				currentQATab = qaTabFolder.getSelectionIndex();
			}
		});
		
	    if( PrefUIUtil.isTraceEnabled() )
	    	PrefUIUtil.exitTraceOnly(CLASS_NAME, "createContents", "Succeeded to create Query Annotation preference page,  and load preference value");
		
		// Attaches the context help ID for this page to the parent composite.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				parent, "com.ibm.datatools.dsoe.preferences.ui.glbprf_qryann");
		return qaTabFolder;
	}


	/**
	 * Builds the z/OS tab, loads its widgets from the store, then wires validation and the
	 * decimal-length check box listener.
	 */
	private void createZOSTab(TabFolder QaTabFolder) {

		TabItem generalTab = new TabItem(QaTabFolder, GridData.FILL_HORIZONTAL);
		generalTab.setText( PrefResource.getText("GENERAL_DB2_ZOS"));

		Composite top = new Composite(QaTabFolder, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
				| GridData.FILL_VERTICAL));
		generalTab.setControl(top);

		PrefUIUtil.createSpacer(top);

		Label label = new Label(top, SWT.LEFT);
		label.setText(PrefConstants.QUERY_ANNOTATION_INTRO);		

		showViewMQT_ZOS = PrefUIUtil.createButton(top, PrefResource.getText("QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS"), SWT.CHECK);
		showViewMQT_ZOS.setToolTipText(PrefResource.getText("QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS_TOOLTIP"));
		// Two equal-width columns, with no margins or spacing, keep the decimal-length check box
		// and its text field on one row.
		Composite composite = new Composite(top, SWT.NONE); // Fill one line
		GridLayout layout = new GridLayout(2, true);
		layout.numColumns = 2;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		composite.setLayout(layout);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		composite.setFont(top.getFont());
		
		decLength_ZOS = PrefUIUtil.createButton(composite, PrefResource.getText("DECLENGTH"), SWT.CHECK);
		decLength_ZOS.setLayoutData(PrefUIUtil.createGrabHorizon());
		decLength_ZOS.setToolTipText(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH_TOOLTIP);
		
		// Replaces the grab-horizontal layout data set just above with a plain GridData, so the
		// check box keeps its default size.
		data = new GridData();
		decLength_ZOS.setLayoutData(data);
		// Text
		docLengthText_ZOS = new Text(composite, SWT.BORDER);
		docLengthText_ZOS.setToolTipText(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH_TEXT_TOOLTIP);
		data = new GridData();
		data.widthHint = 100;
		data.horizontalAlignment = GridData.END;
		docLengthText_ZOS.setLayoutData(data);
		// Accepts whole numbers from 0 to Integer.MAX_VALUE; the check runs whenever updateStatus
		// calls vm.validate.
		vm.addValidator(docLengthText_ZOS, new IntegerValidator(0, Integer.MAX_VALUE));
		
		// Both controls stay hidden, yet performOk still saves their values and loadDecLength
		// still fills them.
		decLength_ZOS.setVisible(false);
		docLengthText_ZOS.setVisible(false);
		
		Group tablePartComposite = new Group(top, SWT.NONE);
		tablePartComposite.setText(PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE);
		data = PrefUIUtil.createGrabHorizon();
		tablePartComposite.setLayoutData(data);
		tablePart_ZOS = new CustomizeColumnPart(tablePartComposite,
				PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE,
				PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY);
		// After createCustomizeColumnPart, the available list and the displayed list carry
		// GridData layout data, which the next lines cast and widen to 140 pixels.
		tablePart_ZOS.createCustomizeColumnPart();
		((GridData) tablePart_ZOS.list.getLayoutData()).widthHint = 140;
		((GridData) tablePart_ZOS.customizeList.getLayoutData()).widthHint = 140;

			
		Group predicatePartComposite = new Group(top, SWT.NONE);
		predicatePartComposite.setText(PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_PREDICATE);
		data = PrefUIUtil.createGrabHorizon();
		predicatePartComposite.setLayoutData(data);
		predicatePart_ZOS = new CustomizeColumnPart(predicatePartComposite,
				PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE,
				PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY);
		predicatePart_ZOS.createCustomizeColumnPart();
		((GridData) predicatePart_ZOS.list.getLayoutData()).widthHint = 140;
		((GridData) predicatePart_ZOS.customizeList.getLayoutData()).widthHint = 140;

		// Receives the stored sort-key string directly; createPartControl then builds its
		// controls.
		sortPart_ZOS = new SortFactorDialog(top, store
				.getString(PrefConstants.QUERY_ANNOTATION_SORTKEYS));
		sortPart_ZOS.createPartControl();

		// Load preference
		showViewMQT_ZOS.setSelection(store.getBoolean(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS));
		loadDecLength(store.getString(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH));
		// getAnnotations splits the stored string into the items to display, e.g.
		// "CARDF;QUALIFIED_ROWS" becomes {"CARDF", "QUALIFIED_ROWS"}; the first argument is the
		// full available set.
		tablePart_ZOS.init(TABLE_ANNOTATIONS_ZOS, getAnnotations(store
				.getString(PrefConstants.QUERY_ANNOTATION_TABLE_ANNOTATIONS)));
		predicatePart_ZOS.init(
				PREDICATE_ANNOTATIONS_ZOS,
				getAnnotations(store
						.getString(PrefConstants.QUERY_ANNOTATION_PREDICATE_ANNOTATIONS)));

		// Copies each validation result onto the page: invalid input disables OK through setValid,
		// and null event data clears the error message.
		vm.addValidationListner(new ValidationListner(){

			public void validateOccured(ValidationEvent vd) {
				setValid(vd.valid);
				if(vd.data!=null)
					setErrorMessage(vd.data.toString());
				else
					setErrorMessage(null);
			}			
		});
		// Add listeners
		decLength_ZOS.addSelectionListener(new SelectionAdapter() {
			// Enables or disables the z/OS text to match the check box and validates again.
			public void widgetSelected(SelectionEvent e) {
				updateStatus();
			}
		});

		// Applies the dialog font to every child of the tab, then sizes the composite to its
		// preferred size.
		Dialog.applyDialogFont(top);
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}


	/**
	 * Mirrors the z/OS tab but reads the literal keys MERGE_VIEW_MQT_DEFINITION_LUW,
	 * DECLENGTH_LUW, QA_TABLE_ANNOTATIONS_LUW, QA_PREDICATE_ANNOTATIONS_LUW and SORTFACTORS_LUW,
	 * and uses the _LUW methods of SortFactorDialog.
	 */
	private void createLUWTab(TabFolder QaTabFolder) {

		TabItem generalTab = new TabItem(QaTabFolder, GridData.FILL_HORIZONTAL);
		generalTab.setText( PrefResource.getText("GENERAL_DB2_LUW"));

		Composite top = new Composite(QaTabFolder, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
				| GridData.FILL_VERTICAL));
		generalTab.setControl(top);

		PrefUIUtil.createSpacer(top);

		Label label = new Label(top, SWT.LEFT);
		label.setText(PrefConstants.QUERY_ANNOTATION_INTRO);		

		showViewMQT_LUW = PrefUIUtil.createButton(top, PrefResource.getText("QUERY_ANNOTATION_SHOW_VIEW_MQT_LUW"), SWT.CHECK);
		showViewMQT_LUW.setToolTipText(PrefResource.getText("QUERY_ANNOTATION_SHOW_VIEW_MQT_LUW_TOOLTIP"));
		Composite composite = new Composite(top, SWT.NONE); // Fill one line
		GridLayout layout = new GridLayout(2, true);
		layout.numColumns = 2;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		composite.setLayout(layout);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		composite.setFont(top.getFont());
		
		decLength_LUW = PrefUIUtil.createButton(composite, "Specify the number of decimal places for the filter factor:", SWT.CHECK);
		decLength_LUW.setLayoutData(PrefUIUtil.createGrabHorizon());
		decLength_LUW.setToolTipText(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH_TOOLTIP);
		
		data = new GridData();
		decLength_LUW.setLayoutData(data);
		// Text
		docLengthText_LUW = new Text(composite, SWT.BORDER);
		docLengthText_LUW.setToolTipText(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH_TEXT_TOOLTIP);
		data = new GridData();
		data.widthHint = 100;
		data.horizontalAlignment = GridData.END;
		docLengthText_LUW.setLayoutData(data);
		
		decLength_LUW.setVisible(false);
		docLengthText_LUW.setVisible(false);
		
		// These two loads run before the pickers exist; they touch only the check boxes and the
		// decimal text.
		showViewMQT_LUW.setSelection(store.getBoolean("MERGE_VIEW_MQT_DEFINITION_LUW"));
		loadDecLength_LUW(store.getString("DECLENGTH_LUW"));
		
		Group tablePartComposite = new Group(top, SWT.NONE);
		tablePartComposite.setText(PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE);
		data = PrefUIUtil.createGrabHorizon();
		tablePartComposite.setLayoutData(data);
		tablePart_LUW = new CustomizeColumnPart(tablePartComposite,
				PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE,
				PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY);
		tablePart_LUW.createCustomizeColumnPart();
		((GridData) tablePart_LUW.list.getLayoutData()).widthHint = 140;
		((GridData) tablePart_LUW.customizeList.getLayoutData()).widthHint = 140;
		tablePart_LUW.init(TABLE_ANNOTATIONS_LUW, getAnnotations(store
				.getString("QA_TABLE_ANNOTATIONS_LUW")));

		Group predicatePartComposite = new Group(top, SWT.NONE);
		predicatePartComposite.setText(PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_PREDICATE);
		data = PrefUIUtil.createGrabHorizon();
		predicatePartComposite.setLayoutData(data);
		predicatePart_LUW = new CustomizeColumnPart(predicatePartComposite,
				PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE,
				PrefConstants.ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY);
		predicatePart_LUW.createCustomizeColumnPart();
		((GridData) predicatePart_LUW.list.getLayoutData()).widthHint = 140;
		((GridData) predicatePart_LUW.customizeList.getLayoutData()).widthHint = 140;
		sortPart_LUW = new SortFactorDialog(top, store
				.getString("SORTFACTORS_LUW"));
		// The LUW build method of SortFactorDialog; performOk and performDefaults must use the
		// matching getValue_LUW and init_LUW for this instance.
		sortPart_LUW.createPartControl_LUW();

		// Load preference
		loadDecLength_LUW(store.getString("DECLENGTH_LUW"));
		tablePart_LUW.init(TABLE_ANNOTATIONS_LUW, getAnnotations(store
				.getString("QA_TABLE_ANNOTATIONS_LUW")));
		predicatePart_LUW.init(
				PREDICATE_ANNOTATIONS_LUW,
				getAnnotations(store
						.getString("QA_PREDICATE_ANNOTATIONS_LUW")));

		vm.addValidationListner(new ValidationListner(){

			public void validateOccured(ValidationEvent vd) {
				setValid(vd.valid);
				if(vd.data!=null)
					setErrorMessage(vd.data.toString());
				else
					setErrorMessage(null);
			}			
		});
		// Add listeners
		decLength_LUW.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
			}
		});

		Dialog.applyDialogFont(top);
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	
	
	/**
	 * Any value Integer.parseInt rejects, including null or an empty string, leaves length at -1
	 * and clears the check box; "3" checks it and shows "3". Stored "-1" also clears it, which is
	 * the value performOk writes when the box is unchecked. "-5" parses to a value other than -1,
	 * so the box is checked and "-5" is shown, and the validator then rejects it.
	 */
	private void loadDecLength(String value) {
		int length = -1;
		try {
			length = Integer.parseInt(value);
		} catch (NumberFormatException e) {
		}
		// Only the z/OS check box and text field are set here; the LUW tab uses loadDecLength_LUW.
		// Because of that, the z/OS tab must be built before any caller reaches this method.
		decLength_ZOS.setSelection(length != -1);
		if (decLength_ZOS.getSelection()) {
			docLengthText_ZOS.setText(value);
		}
		// Syncs the z/OS text's enabled state and reruns validation for the newly loaded value.
		updateStatus();
	}

	/**
	 * Same parsing and -1 rule as loadDecLength, but it sets the LUW text's enabled state itself
	 * and runs no validation.
	 */
	private void loadDecLength_LUW(String value) {
		int length = -1;
		try {
			length = Integer.parseInt(value);
		} catch (NumberFormatException e) {
		}
		decLength_LUW.setSelection(length != -1);
		if (decLength_LUW.getSelection()) {
			docLengthText_LUW.setText(value);
		}
		docLengthText_LUW.setEnabled(decLength_LUW.getSelection());
	}
	
	/**
	 * Affects only the z/OS decimal-length controls; vm.validate reports through every registered
	 * listener.
	 */
	private void updateStatus() {
		docLengthText_ZOS.setEnabled(decLength_ZOS.getSelection()); 
		vm.validate();
	}
	
	/**
	 * StringTokenizer skips empty tokens, so "CARDF;;FF;" gives {"CARDF", "FF"} and "" gives an
	 * empty array; the array is sized from countTokens before filling.
	 */
	public static String[] getAnnotations(String string) {
		StringTokenizer st = new StringTokenizer(string, ";");
		String[] tokens = new String[st.countTokens()];
		int i = 0;
		while (st.hasMoreTokens()) {
			tokens[i++] = st.nextToken();
		}
		return tokens;
	}

	/**
	 * The inverse of getAnnotations: {"CARDF", "FF"} becomes "CARDF;FF" with no trailing
	 * separator, and an empty array gives "". A round trip keeps items only if none is empty or
	 * holds ';'.
	 */
	public static String getPreferenceValue(String[] tokens) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < tokens.length; i++) {
			if (i > 0)
				buffer.append(";");
			buffer.append(tokens[i]);
		}
		return buffer.toString();
	}

	/**
	 * Does nothing: the widgets load from the store in createContents, and load() only forwards
	 * here.
	 */
	public void init(IWorkbench workbench) {

	}

	/**
	 * Writes only the selected tab's values, persists the store and re-initializes the Annotator;
	 * it returns the base class result whether or not that re-initialization succeeded.
	 */
	public boolean performOk() {
	    if( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
	    	PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", "Begin to save formatter preference");
	    
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		
		if(currentQATab == zOS){			
			store.setValue(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS, showViewMQT_ZOS.getSelection());
			// An unchecked box is stored as "-1", which loadDecLength and loadDecLength_LUW read
			// back as unchecked.
			if (decLength_ZOS.getSelection())
				store.setValue(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH, docLengthText_ZOS.getText().trim());
			else
				store.setValue(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH, "-1");
			
			// Saves the displayed list items in their current order as one semicolon-joined
			// string.
			store.setValue(PrefConstants.QUERY_ANNOTATION_TABLE_ANNOTATIONS, getPreferenceValue(tablePart_ZOS.customizeList.getItems()));
			store.setValue(PrefConstants.QUERY_ANNOTATION_PREDICATE_ANNOTATIONS, getPreferenceValue(predicatePart_ZOS.customizeList.getItems()));
			store.setValue(PrefConstants.QUERY_ANNOTATION_SORTKEYS, sortPart_ZOS.getValue());
		}else if(currentQATab == LUW){
			store.setValue("MERGE_VIEW_MQT_DEFINITION_LUW", showViewMQT_LUW.getSelection());
			if (decLength_LUW.getSelection())
				store.setValue("DECLENGTH_LUW", docLengthText_LUW.getText().trim());
			else
				store.setValue("DECLENGTH_LUW", "-1");
			store.setValue("QA_TABLE_ANNOTATIONS_LUW", getPreferenceValue(tablePart_LUW.customizeList.getItems()));
			store.setValue("QA_PREDICATE_ANNOTATIONS_LUW", getPreferenceValue(predicatePart_LUW.customizeList.getItems()));
			store.setValue("SORTFACTORS_LUW", sortPart_LUW.getValue_LUW());
		}
		
		
		// The store is persisted before the Annotator is re-initialized.
		PrefUIPlugin.getDefault().savePluginPreferences();		
		try {
		    if( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
		    	PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Begin to re-initialize Annotator with updated preference");
			// A DSOEException from here is only logged when logging or tracing is on; it is not
			// shown to the user and does not stop the page from closing.
			new Annotator().initialize(PrefConfiguration.getAnnotatorConfiguration());
		    if( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
		    	PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Succeeded to re-initialize Annotator with updated preference");		

		} catch (DSOEException e) {
		    if( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
		    	PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk", "Failed to re-initialize Annotator with updated preference");		
		}
	    if( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
	    	PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk", "Succeeded to save formatter preference");
		
		return super.performOk();
	}
	

	/**
	 * Puts the store's default values into the selected tab's widgets only; nothing is written to
	 * the store until performOk runs.
	 */
	protected void performDefaults() {
	    if( PrefUIUtil.isTraceEnabled() )
	    	PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore Formatter preference with default value");
	    
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		if(currentQATab == zOS){			
			showViewMQT_ZOS.setSelection(store.getDefaultBoolean(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS));
			loadDecLength(store.getDefaultString(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH));
			tablePart_ZOS.init(TABLE_ANNOTATIONS_ZOS, getAnnotations(store.getDefaultString(PrefConstants.QUERY_ANNOTATION_TABLE_ANNOTATIONS)));
			predicatePart_ZOS.init(PREDICATE_ANNOTATIONS_ZOS, getAnnotations(store.getDefaultString(PrefConstants.QUERY_ANNOTATION_PREDICATE_ANNOTATIONS)));
			sortPart_ZOS.init(store.getDefaultString(PrefConstants.QUERY_ANNOTATION_SORTKEYS));
		}else if(currentQATab == LUW){
			showViewMQT_LUW .setSelection(store.getDefaultBoolean("MERGE_VIEW_MQT_DEFINITION_LUW"));
			loadDecLength_LUW(store.getDefaultString("DECLENGTH_LUW"));
			tablePart_LUW.init(TABLE_ANNOTATIONS_LUW, getAnnotations(store.getDefaultString("QA_TABLE_ANNOTATIONS_LUW")));
			predicatePart_LUW.init(PREDICATE_ANNOTATIONS_LUW, getAnnotations(store.getDefaultString("QA_PREDICATE_ANNOTATIONS_LUW")));
			sortPart_LUW.init_LUW(store.getDefaultString("SORTFACTORS_LUW"));
		}
	}

	/**
	 * The methods from here to loadDefault adapt the global and project page interfaces to the
	 * standard preference page methods.
	 */
	public boolean apply() {
		return performOk();
	}

	public void load() {
		init(PlatformUI.getWorkbench());
	}

	public void loadDefault() {
		performDefaults();
	}

	/**
	 * Takes a snapshot of the seven keys that validateKey accepts, so the result can be fed back
	 * to saveAsGlobal; boolean keys are stored as Boolean objects, the others as strings.
	 */
	public Properties restoreGlobal() {
		Properties props = new Properties();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		props.put(PrefConstants.QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY, store.getBoolean(PrefConstants.QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY));
		props.put("MERGE_VIEW_MQT_DEFINITION_LUW", store.getBoolean("MERGE_VIEW_MQT_DEFINITION_LUW"));
		props.put(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS, store.getBoolean(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS));
		props.put(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH, store.getString(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH));
		props.put(PrefConstants.QUERY_ANNOTATION_TABLE_ANNOTATIONS, store.getString(PrefConstants.QUERY_ANNOTATION_TABLE_ANNOTATIONS));
		props.put(PrefConstants.QUERY_ANNOTATION_PREDICATE_ANNOTATIONS, store.getString(PrefConstants.QUERY_ANNOTATION_PREDICATE_ANNOTATIONS));
		props.put(PrefConstants.QUERY_ANNOTATION_SORTKEYS, store.getString(PrefConstants.QUERY_ANNOTATION_SORTKEYS));		
		return props;
	}

	/**
	 * Returns false for null or empty input and leaves the store unchanged. Otherwise it writes
	 * each key validateKey accepts as String.valueOf its value, so Boolean true becomes "true",
	 * skips other keys, persists, and returns true even if no key matched. Keys must be Strings or
	 * the cast throws, and the widgets on screen are not refreshed.
	 */
	public boolean saveAsGlobal(Properties props) {
		if (props == null || props.size() <= 0)
			return false;

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		Iterator keys = props.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			if (validateKey(key)) {				
				store.setValue(key, String.valueOf(props.get(key)));
			}
		}
		PrefUIPlugin.getDefault().savePluginPreferences();

		return true;
	}
	
	/**
	 * Accepts exactly the seven keys that restoreGlobal exports; keys from other pages and the
	 * other LUW keys are rejected.
	 */
	private boolean validateKey(String key) {
		boolean isFound = false;
		
		if( key.equals(PrefConstants.QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY) ||
			key.equals(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS ) ||
			key.equals("MERGE_VIEW_MQT_DEFINITION_LUW") ||
			key.equals(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH ) ||
			key.equals(PrefConstants.QUERY_ANNOTATION_TABLE_ANNOTATIONS ) ||
			key.equals(PrefConstants.QUERY_ANNOTATION_PREDICATE_ANNOTATIONS ) ||
			key.equals(PrefConstants.QUERY_ANNOTATION_SORTKEYS ) ) 
		 	isFound = true;
		
		return isFound;
	}
}
