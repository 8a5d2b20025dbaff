/*
 * Builds the explain preference page: a shared "refresh catalog from database" checkbox above a
 * tab folder with one tab for DB2 for z/OS and one for DB2 LUW. Editable options (catalog refresh,
 * stored-procedure explain, statement cache, LUW explain mode, upper case, column group stats) are
 * loaded from the PrefUIPlugin store. Read-only special-register fields mirror the Visual Explain
 * store and link to that plugin's page for editing. createContents must build both tabs before
 * initValues runs, because initValues writes into every widget field. performOk writes the values
 * back, saves, and re-initializes the Explainer and Parser; the project-scope interface methods
 * reuse these same page methods.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.parse.zos.Parser;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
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
import org.eclipse.ui.dialogs.PreferenceLinkArea;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

/**
 * Serves both as a workbench preference page and, through IPreferenceGlobalPage and
 * IPreferenceProjectPage, as a project-scope page whose apply/load/loadDefault calls run the same
 * page lifecycle methods.
 */
public class ExplainerPage extends PreferencePage implements
		IWorkbenchPreferencePage, IPreferenceGlobalPage,
		IPreferenceProjectPage {

	private static final String CLASS_NAME = ExplainerPage.class.getName();

	/**
	 * Visual Explain's store, read once when the class loads. It supplies the read-only
	 * special-register values, the global SQLID/schema, and the per-connection "<alias>-SQLID" and
	 * "<alias>-SCHEMA" keys.
	 */
	private static final IPreferenceStore VE_PREFERENCE_STORE = VisualExplainAPGUIPlugin
			.getDefault().getPreferenceStore();

	/**
	 * The same store the constructor installs as this page's preference store; every editable
	 * setting on the page is read from it and written to it.
	 */
	private static final IPreferenceStore PREF_UI_STORE = PrefUIPlugin
			.getDefault().getPreferenceStore();

	private static String SQLID_FILE = DSOEConstants.CONFIG_PATH
			+ "defaultID.properties";

	/**
	 * Persisted under REFRESHDB; initValues also copies its stored value into refreshStatus.
	 */
	private Button bRefreshFromDB;

	private Text schemaName;
	private Text procName;
	/**
	 * When checked, procName and schemaName are enabled; the selection listener and each load or
	 * restore of the values keep these in step.
	 */
	private Button btnUseStoreProcedure;
	private Button cacheSP;

	private boolean refreshStatus;

	private Text zosDegreeText;
	private Text zosMTTFOText;
	private Text zosRefreshAgeText;
	/**
	 * Read-only drop-down. Item 0 is always the localized default-connection entry, and the rest
	 * are names of connection profiles whose server name mentions z/OS.
	 */
	private Combo connectionCombo;
	private Text zosSchemaText;
	private Text sqlidText;
	private Text zosQueryAccelerationText;
	private Text zosGetAccelArchiveText;
	private Text systemTimeText = null;
	private Text businessTimeText = null;
	private Text getArchiveText = null;
	private Button useUpperCaseButton;

	private Text luwDegreeText;
	private Text federatedAsyncText;
	private Text isolationText;
	private Text luwMTTFOText;
	private Text optProfileText;
	private Text pathText;
	private Text queryOptText;
	private Text luwRefreshAgeText;
	private Text luwSchemaText;
	private Button collectStatsButton;

	/**
	 * Stored inverted under WCC_EXPLAIN_CLIENT_SIDE: checked saves false, unchecked saves true.
	 */
	private Button bWCCSP;

	/**
	 * Installing the PrefUIPlugin store here means PreferencePage's own store access uses the same
	 * store as PREF_UI_STORE.
	 */
	public ExplainerPage() {
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		this.setPreferenceStore(store);
	}

	/**
	 * Builds the catalog-refresh group and the two tabs, then fills every control through
	 * initValues. Returns the top composite for the preference dialog to host.
	 */
	protected Control createContents(Composite parent) {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(
							CLASS_NAME,
							"createContents",
							"Begin to create Explainer preference page.  And load preference value");
		}

		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// One-column group that holds only the refresh explanation label and the REFRESHDB
		// checkbox; it sits above the tab folder because the setting applies to both platforms.
		Group groupmain = new Group(top, SWT.NONE);
		GridLayout layout = new GridLayout();

		layout.numColumns = 1;

		groupmain.setLayout(layout);

		groupmain.setText(PrefResource.getText("EXPLAINER_REFRESH_CATALOG_LABEL"));

		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 1;

		groupmain.setLayoutData(gd);

		Label refreshLabel = new Label(groupmain, SWT.WRAP);
		refreshLabel
				.setText(PrefResource
						.getText("EXPLAINER_REFRESH_CATALOGINFO_FROM_DB_EXPLAIN_LABEL"));
		GridData refreshGridData = new GridData();
		refreshGridData.grabExcessHorizontalSpace = true;

		refreshLabel.setLayoutData(refreshGridData);
		
		PrefUIUtil.createSpacer(1, groupmain, false);
		bRefreshFromDB = PrefUIUtil.createButton(groupmain,
				PrefConstants.EXPLAINER_REFRESH_CATALOGINFO_FROM_DB_LABEL,
				SWT.CHECK);
		bRefreshFromDB
				.setToolTipText(PrefConstants.EXPLAINER_REFRESH_CATALOGINFO_FROM_DB_TOOLTIP);
		
		PrefUIUtil.createSpacer(1, top, false);

		// Each tab's control is built with the tab folder as parent, as SWT requires for
		// TabItem.setControl.
		TabFolder tabFolder = new TabFolder(top, SWT.NONE);
		
		TabItem zosTab = new TabItem(tabFolder, SWT.NONE);
		zosTab.setText(PrefResource.getText("GENERAL_DB2_ZOS"));
		zosTab.setControl(createContents_ZOS(tabFolder));
		
		TabItem luwTab = new TabItem(tabFolder, SWT.NONE);
		luwTab.setText(PrefResource.getText("GENERAL_DB2_LUW"));
		luwTab.setControl(createContents_LUW(tabFolder));

		// Must follow both createContents_ZOS and createContents_LUW: initValues dereferences
		// widgets from both tabs and would throw NullPointerException if called earlier.
		initValues();

		Dialog.applyDialogFont(top);
		// Attaches the page's context help id to the parent so that F1 on the page shows the
		// explain preference help.
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.global_prefs_exp");

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(
							CLASS_NAME,
							"createContents",
							"Succeeded to create Explainer preference page,  and load preference value");
		}
		return top;
	}

	/**
	 * Builds the z/OS tab with three sections: stored-procedure explain options, a connection
	 * selector with read-only SQLID and schema, and read-only special-register values. Both
	 * PreferenceLinkArea links cast getContainer() to IWorkbenchPreferenceContainer, so the page
	 * must be hosted in such a container.
	 */
	private Control createContents_ZOS(Composite top) {
		GridLayout layout = new GridLayout();


		Composite mainComp;
		
		mainComp = new Composite(top, SWT.NONE);
		mainComp.setLayoutData(PrefUIUtil.createGrabHorizon());

		layout.numColumns = 1;

		mainComp.setLayout(layout);

		mainComp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Group group1 = new Group(mainComp, SWT.NONE);
		layout = new GridLayout();

		layout.numColumns = 2;

		group1.setLayout(layout);
		group1.setText(PrefResource.getText("EXPLAINER_ZOS_GROUP"));
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		group1.setLayoutData(gd);

		PrefUIUtil.createSpacer(group1);

		btnUseStoreProcedure = PrefUIUtil.createButton(group1,
				PrefConstants.CONTEXTTAB_EXPLAIN_USINGSTOREPROCEDURE, SWT.CHECK);
		btnUseStoreProcedure.setToolTipText(PrefConstants.CONTEXTTAB_EXPLAIN_USINGSTOREPROCEDURE_TOOLTIP);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		btnUseStoreProcedure.setLayoutData(data);
		// Fires only on user clicks. Programmatic setSelection calls do not raise SelectionEvent
		// in SWT, so code that sets the checkbox must also update the enabled state itself, as the
		// lines after the store reads do.
		btnUseStoreProcedure.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				procName.setEnabled(btnUseStoreProcedure.getSelection());
				schemaName.setEnabled(btnUseStoreProcedure.getSelection());
			}
		});

		Composite spGroup = new Composite(group1, SWT.NONE);
		spGroup.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		spGroup.setLayout(layout);
		Label label = new Label(spGroup, SWT.LEFT);
		label.setText(PrefConstants.EXPLAINER_PAGE_SCHEMA_NAME);

		schemaName = new Text(spGroup, SWT.BORDER);
		schemaName.setLayoutData(PrefUIUtil.createGrabHorizon());
		schemaName.setToolTipText(PrefConstants.EXPLAIN_Schemaname_tooltip);
		// Placeholder text. The store values read a few lines below replace it, and initValues
		// sets it again afterwards.
		schemaName.setText("_");

		label = new Label(spGroup, SWT.LEFT);
		label.setText(PrefConstants.EXPLAINER_PAGE_PROC_NAME);

		procName = new Text(spGroup, SWT.BORDER);
		procName.setLayoutData(PrefUIUtil.createGrabHorizon());
		procName.setToolTipText(PrefConstants.EXPLAIN_Procedurename_tooltip);
		procName.setText("_");

		PrefUIUtil.createSpacer(spGroup, 2);

		cacheSP = PrefUIUtil.createButton(spGroup,
				PrefConstants.EXPLAINER_PAGE_EXPLAIN_STMT_CACHE_SP, SWT.CHECK);
		data = new GridData();
		data.horizontalSpan = 2;
		cacheSP.setLayoutData(data);

		// Loads the stored-procedure settings straight away. initValues later repeats the same
		// reads, so what the user sees is the result of that second pass.
		schemaName.setText(PREF_UI_STORE.getString("PROCSCHEMA"));
		procName.setText(PREF_UI_STORE.getString("PROCNAME"));
		btnUseStoreProcedure.setSelection(PREF_UI_STORE
				.getBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE"));

		cacheSP.setSelection(PREF_UI_STORE.getBoolean("EXPLAIN_STMTCACHE_SP"));

		// Applied after the selection is loaded, since the selection listener does not fire for
		// setSelection.
		procName.setEnabled(btnUseStoreProcedure.getSelection());
		schemaName.setEnabled(btnUseStoreProcedure.getSelection());

		PrefUIUtil.createSpacer(mainComp);
		
		Group group3 = new Group(mainComp, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		group3.setLayout(layout);
		group3.setText(PrefResource.getText("EXPLAINER_ZOS_SQLID_SCHEMA_GROUP_READONLY"));
		GridData gd3 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd3.grabExcessHorizontalSpace = true;
		gd3.horizontalSpan = 2;
		group3.setLayoutData(gd3);
		
		label = new Label(group3, SWT.NONE);
		label.setText(PrefResource.getText("EXPLAINER_ZOS_DB_CONNECTION"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		// READ_ONLY limits the user to the listed items. Each pick re-derives the SQLID and schema
		// shown below from the Visual Explain store.
		connectionCombo = new Combo(group3, SWT.DROP_DOWN | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		connectionCombo.setLayoutData(gd);
		connectionCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateSqlidAndSchemaFields();
			}
		});
		
		label = new Label(group3, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_SQLID"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		// Display-only. The text comes from Visual Explain's global SQLID or a per-connection
		// override chosen in updateSqlidAndSchemaFields.
		sqlidText = new Text(group3, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		sqlidText.setLayoutData(gd);
		sqlidText.setLayoutData(gd);
	
		label = new Label(group3, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_SCHEMA"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		zosSchemaText = new Text(group3, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		zosSchemaText.setLayoutData(gd);
		
		Composite link = new Composite(group3, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		link.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 1;
		link.setLayout(layout);
		// Opens Visual Explain's z/OS preference page, which is where the read-only SQLID and
		// schema shown here are edited.
		new PreferenceLinkArea(link,
				SWT.NONE,
				"com.ibm.datatools.visualexplain.apg.ui.preferences.zosPreferencePage",
				PrefConstants.EXPLAINER_PAGE_EDIT_VE_PREFS_LINK,
				(IWorkbenchPreferenceContainer) getContainer(), null);

		
		PrefUIUtil.createSpacer(mainComp, 2);
		
		Group group2 = new Group(mainComp, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		group2.setLayout(layout);
		group2.setText(PrefResource.getText("EXPLAINER_ZOS_OPTIONS_GROUP"));
		GridData gd2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd2.grabExcessHorizontalSpace = true;
		gd2.horizontalSpan = 2;
		group2.setLayoutData(gd2);

		// Saved to both stores by performOk so Visual Explain sees the same upper-case choice.
		useUpperCaseButton = new Button(group2, SWT.CHECK);
		useUpperCaseButton.setText(PrefResource.getText("EXPLAINER_ZOS_USE_UPPER_CASE"));
		GridData data2 = new GridData();
		data2.horizontalSpan = 2;
		useUpperCaseButton.setLayoutData(data2);
		
		PrefUIUtil.createSpacer(group2, 2);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_DEGREE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		// READ_ONLY without BORDER so these values look like labels. performOk copies them into
		// the PrefUIPlugin store unless they hold the literal "<database default>".
		zosDegreeText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		zosDegreeText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_MTTFO"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);

		zosMTTFOText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		zosMTTFOText.setLayoutData(gd);
	
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_REFRESH_AGE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
	
		zosRefreshAgeText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		zosRefreshAgeText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_QUERY_ACCELERATION"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
	
		zosQueryAccelerationText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		zosQueryAccelerationText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_GET_ACCEL_ARCHIVE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
	
		zosGetAccelArchiveText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		zosGetAccelArchiveText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_SYSTEM_TIME"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
	
		systemTimeText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		systemTimeText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_BUSINESS_TIME"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
	
		businessTimeText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		businessTimeText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_GET_ARCHIVE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
	
		getArchiveText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		getArchiveText.setLayoutData(gd);
		
		// Second link to the same Visual Explain z/OS page, placed under the special-register
		// values it edits.
		new PreferenceLinkArea(group2,
				SWT.NONE,
				"com.ibm.datatools.visualexplain.apg.ui.preferences.zosPreferencePage",
				PrefConstants.EXPLAINER_PAGE_EDIT_VE_PREFS_LINK,
				(IWorkbenchPreferenceContainer) getContainer(), null);

		
		return mainComp;
	}
	

	/**
	 * Builds the LUW tab: one group with the explain-mode checkbox, and one with read-only
	 * special-register values, a column-group-statistics checkbox and a link to Visual Explain
	 * preferences. Like the z/OS tab, it casts getContainer() for the link.
	 */
	private Control createContents_LUW(Composite top) {
		GridLayout layout = new GridLayout();


		Composite mainComp;
		
		mainComp = new Composite(top, SWT.NONE);
		mainComp.setLayoutData(PrefUIUtil.createGrabHorizon());

		layout.numColumns = 1;

		mainComp.setLayout(layout);

		mainComp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Group group1 = new Group(mainComp, SWT.NONE);
		layout = new GridLayout();

		layout.numColumns = 2;

		group1.setLayout(layout);
		group1.setText(PrefResource.getText("EXPLAINER_LUW_WCC_EXPLAIN_GROUP"));
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		group1.setLayoutData(gd);

		// Shown checked when WCC_EXPLAIN_CLIENT_SIDE is not "true"; see performOk and initValues
		// for the inversion.
		bWCCSP = PrefUIUtil.createButton(group1,
				PrefResource.getText("EXPLAINER_SP"), "",
				SWT.CHECK);
		bWCCSP.setToolTipText(PrefResource.getText("EXPLAINER_SP_TOOLTIP"));
		bWCCSP.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));

		PrefUIUtil.createSpacer(mainComp);
		
		Group group2 = new Group(mainComp, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		// Extra vertical spacing between the label/value rows of this two-column group.
		layout.verticalSpacing = 10;
		group2.setLayout(layout);
		group2.setText(PrefResource.getText("EXPLAINER_LUW_OPTIONS_GROUP"));
		GridData gd2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd2.grabExcessHorizontalSpace = true;
		gd2.horizontalSpan = 2;
		group2.setLayoutData(gd2);

		Label label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_DEGREE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		luwDegreeText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		luwDegreeText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_FED_ASYNC"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		federatedAsyncText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		federatedAsyncText.setLayoutData(gd);

		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_ISOLATION"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		isolationText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		isolationText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_MTTFO"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		luwMTTFOText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		luwMTTFOText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_OPT_PROF"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		optProfileText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		optProfileText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_PATH"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		pathText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		pathText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_QUERY_OPT"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		queryOptText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		queryOptText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_REFRESH_AGE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		luwRefreshAgeText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		luwRefreshAgeText.setLayoutData(gd);
		
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_SCHEMA"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		luwSchemaText = new Text(group2, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		luwSchemaText.setLayoutData(gd);
		
		// The empty label fills the second grid column, so the link area that follows starts on
		// its own row.
		collectStatsButton = new Button(group2, SWT.CHECK);
		collectStatsButton.setText(PrefResource.getText("EXPLAINER_LUW_COLLECT_STATS"));
		new Label(group2, SWT.NONE);

		// edit VE preferences
		new PreferenceLinkArea(group2,
				SWT.NONE,
				"com.ibm.datatools.visualexplain.apg.ui.preferences.zosPreferencePage",
				PrefConstants.EXPLAINER_PAGE_EDIT_VE_PREFS_LINK,
				(IWorkbenchPreferenceContainer) getContainer(), null);

		
		return mainComp;
	}
	
	/**
	 * Clears any current error text and marks the page invalid. With setValid(false) the hosting
	 * container can keep OK disabled until the page is made valid again.
	 */
	private void showErrorMessage(String value) {
		setErrorMessage(null);
		this.setValid(false);
	}

	/**
	 * Refreshes the read-only SQLID and schema for the connection chosen in the combo. For the
	 * default entry it shows the global zosCurrentSQLIDPreference and zosCurrentSchemaPreference.
	 * For a profile named, say, DB2A it looks up "DB2A-SQLID" and "DB2A-SCHEMA", falling back to
	 * the global value for each key that is empty.
	 */
	private void updateSqlidAndSchemaFields()
	{
		String dbalias = connectionCombo.getText();
		if (connectionCombo.getText().equals(PrefResource.getText("EXPLAINER_ZOS_CONNECTION_DEFAULT"))) {
			sqlidText
					.setText(VE_PREFERENCE_STORE
							.getString("zosCurrentSQLIDPreference"));
			zosSchemaText
					.setText(VE_PREFERENCE_STORE
							.getString("zosCurrentSchemaPreference"));
		} else {
			String sqlidKey = dbalias + "-SQLID";
			String schemaKey = dbalias + "-SCHEMA";

			// IPreferenceStore.getString returns an empty string for an unknown key, so in
			// practice the length test is what sends an alias with no override to the global
			// value.
			if (VE_PREFERENCE_STORE.getString(sqlidKey) != null
					&& VE_PREFERENCE_STORE.getString(sqlidKey).length() > 0) {
				sqlidText.setText(VE_PREFERENCE_STORE.getString(sqlidKey));
			} else {
				sqlidText.setText(VE_PREFERENCE_STORE
						.getString("zosCurrentSQLIDPreference"));
			}
			if (VE_PREFERENCE_STORE.getString(schemaKey) != null
					&& VE_PREFERENCE_STORE.getString(schemaKey).length() > 0) {
				zosSchemaText.setText(VE_PREFERENCE_STORE.getString(schemaKey));
			} else {
				zosSchemaText.setText(VE_PREFERENCE_STORE
						.getString("zosCurrentSchemaPreference"));
			}
		}
				
	}

	/**
	 * Writes every control to the stores, persists the PrefUIPlugin store, then re-initializes
	 * Explainer and Parser from PrefConfiguration.getExplainerConfiguration(). It returns
	 * super.performOk() whether or not that re-initialization succeeds.
	 */
	@Override
	public boolean performOk() {

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk",
					"Begin to save explainer preference");
		}
		
		// The procedure name and schema are trimmed before storing; for example, " MYPROC " is
		// saved as "MYPROC".
		PREF_UI_STORE.setValue("REFRESHDB", bRefreshFromDB.getSelection());
		PREF_UI_STORE.setValue("PROCNAME", procName.getText().trim());
		PREF_UI_STORE.setValue("PROCSCHEMA", schemaName.getText().trim());
		PREF_UI_STORE.setValue("EXPLAINER_STORE_PROCEDUCE_ENABLE",
				this.btnUseStoreProcedure.getSelection());

		PREF_UI_STORE.setValue("EXPLAIN_STMTCACHE_SP",
				this.cacheSP.getSelection());
		// Inverted on save: checking the box stores WCC_EXPLAIN_CLIENT_SIDE=false.
		PREF_UI_STORE.setValue("WCC_EXPLAIN_CLIENT_SIDE", !bWCCSP.getSelection());
		
		// A field that reads exactly "<database default>" is not written, so the PrefUIPlugin
		// store keeps whatever value it already held for that key.
		if (!zosDegreeText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("zosCurrentDegreePreference",
					zosDegreeText.getText());
		if (!zosMTTFOText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("zosCurrentMTTFOPreference",
					zosMTTFOText.getText());
		if (!zosRefreshAgeText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("zosCurrentRefreshAgePreference",
					zosRefreshAgeText.getText());
		if (!zosQueryAccelerationText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("zosCurrentQueryAccelerationPreference",
					zosQueryAccelerationText.getText());
		// Unlike the fields above, system time, business time and get-archive are stored
		// unconditionally, including when they are empty.
		PREF_UI_STORE.setValue("zosCurrentSystemTimePreference",
				systemTimeText.getText());
		PREF_UI_STORE.setValue("zosCurrentBusinessTimePreference",
				businessTimeText.getText());
		PREF_UI_STORE.setValue("zosCurrentGetArchivePreference",
				getArchiveText.getText());
		// Written to both stores so this plugin and Visual Explain agree on the upper-case flag.
		PREF_UI_STORE.setValue("zosVEUseUpperCase", useUpperCaseButton.getSelection());
		VE_PREFERENCE_STORE.setValue("zosVEUseUpperCase", useUpperCaseButton.getSelection());

		// Same "<database default>" skip rule as the z/OS fields, applied to each LUW special
		// register.
		if (!luwDegreeText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("luwCurrentDegreePreference",
					luwDegreeText.getText());
		if (!federatedAsyncText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("luwCurrentFedAsyncPreference",
					federatedAsyncText.getText());
		if (!isolationText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("luwCurrentIsolationPreference",
					isolationText.getText());
		if (!luwMTTFOText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("luwCurrentMTTFOPreference",
					luwMTTFOText.getText());
		if (!optProfileText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("luwCurrentOptProfPreference",
					optProfileText.getText());
		if (!pathText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("luwCurrentPathPreference",
					pathText.getText());
		if (!queryOptText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("luwCurrentQueryOptPreference",
					queryOptText.getText());
		if (!luwRefreshAgeText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("luwCurrentRefreshAgePreference",
					luwRefreshAgeText.getText());
		if (!luwSchemaText.getText().equals("<database default>"))
			PREF_UI_STORE.setValue("luwCurrentSchemaPreference",
					luwSchemaText.getText());
		// Mirrored into the Visual Explain store as well, as with the upper-case flag.
		PREF_UI_STORE.setValue("luwColumnGroupStatPerference", collectStatsButton.getSelection());
		VE_PREFERENCE_STORE.setValue("luwColumnGroupStatPerference", collectStatsButton.getSelection());
				
		// The store is saved before the re-initialization steps, so the new values are already
		// persisted even if either of them fails.
		PrefUIPlugin.getDefault().savePluginPreferences();
		// Explainer and Parser each have their own try block: a DSOEException from one is only
		// logged, and the other is still initialized.
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk",
						"Begin to re-initialize Explainer with updated preference");
			}
			new Explainer().initialize(PrefConfiguration
					.getExplainerConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk",
						"Succeeded to re-initialize Explainer with updated preference");
			}
		} catch (DSOEException e) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk",
						"Errors occured when initializing Explainer");
			}
		}
		
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk",
						"Begin to re-initialize Parser with updated preference");
			}
			new Parser().initialize(PrefConfiguration
					.getExplainerConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk",
						"Succeeded to re-initialize Parser with updated preference");
			}
		} catch (DSOEException e) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk",
						"Errors occured when initializing Parser");
			}
		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk",
					"Succeeded to save explainer preference");
		}
		return super.performOk();
	}

	/**
	 * Resets the editable controls to the store defaults without writing anything; nothing is
	 * stored until performOk runs. The read-only special-register fields keep their current text.
	 */
	@Override
	protected void performDefaults() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(CLASS_NAME,
							"performDefaults",
							"Restore Explainer preference with default value");
		}

		bRefreshFromDB
				.setSelection(PREF_UI_STORE.getDefaultBoolean("REFRESHDB"));

		schemaName.setText(PREF_UI_STORE.getDefaultString("PROCSCHEMA"));
		procName.setText(PREF_UI_STORE.getDefaultString("PROCNAME"));
		this.btnUseStoreProcedure
				.setSelection(PREF_UI_STORE
						.getDefaultBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE"));

		this.cacheSP.setSelection(PREF_UI_STORE
				.getDefaultBoolean("EXPLAIN_STMTCACHE_SP"));

		// Re-applied by hand because setSelection above does not trigger the checkbox's selection
		// listener.
		procName.setEnabled(btnUseStoreProcedure.getSelection());
		schemaName.setEnabled(btnUseStoreProcedure.getSelection());
		
		// Same inversion as on load: a default of exactly "true" leaves the box unchecked, and any
		// other default, including an empty one, checks it.
		if (PREF_UI_STORE.getDefaultString("WCC_EXPLAIN_CLIENT_SIDE").equals("true"))
			this.bWCCSP.setSelection(false);
		else
			this.bWCCSP.setSelection(true);
		this.collectStatsButton.setSelection(PREF_UI_STORE.getDefaultBoolean("luwColumnGroupStatPerference"));
		
		useUpperCaseButton.setSelection(PREF_UI_STORE.getDefaultBoolean("zosVEUseUpperCase"));
		
		// Re-derives the SQLID and schema for whichever connection is selected; an empty combo
		// text skips the lookup and leaves both fields as they are.
		if (connectionCombo.getText() != null && connectionCombo.getText().length() > 0)
		{
			updateSqlidAndSchemaFields();
		}
		
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(
							CLASS_NAME,
							"performDefaults",
							"Restore Explainer preference with default value successfully");
		}
		super.performDefaults();

	}

	/**
	 * Fills every control from the stores and builds the connection list. Editable settings come
	 * from the PrefUIPlugin store, and read-only special registers, upper case and column-group
	 * stats come from the Visual Explain store. Called once from createContents after both tabs
	 * exist.
	 */
	private void initValues() {
		refreshStatus = PREF_UI_STORE.getBoolean("REFRESHDB");
		bRefreshFromDB.setSelection(refreshStatus);
		schemaName.setText(PREF_UI_STORE.getString("PROCSCHEMA"));
		procName.setText(PREF_UI_STORE.getString("PROCNAME"));
		this.btnUseStoreProcedure.setSelection(PREF_UI_STORE
				.getBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE"));

		this.cacheSP.setSelection(PREF_UI_STORE
				.getBoolean("EXPLAIN_STMTCACHE_SP"));

		procName.setEnabled(btnUseStoreProcedure.getSelection());
		schemaName.setEnabled(btnUseStoreProcedure.getSelection());
		
		// Inverted mapping: a stored "true" shows the box unchecked; "false" or an empty value
		// shows it checked.
		if (PREF_UI_STORE.getString("WCC_EXPLAIN_CLIENT_SIDE").equals("true"))
			this.bWCCSP.setSelection(false);
		else
			this.bWCCSP.setSelection(true);
		
		// Pre-fills the read-only fields from Visual Explain's current values; the SQLID and
		// schema here match what the default combo entry shows.
		zosDegreeText
				.setText(VE_PREFERENCE_STORE
						.getString("zosCurrentDegreePreference"));
		zosMTTFOText.setText(VE_PREFERENCE_STORE
				.getString("zosCurrentMTTFOPreference"));
		zosRefreshAgeText
				.setText(VE_PREFERENCE_STORE
						.getString("zosCurrentRefreshAgePreference"));
		zosSchemaText
				.setText(VE_PREFERENCE_STORE
						.getString("zosCurrentSchemaPreference"));
		sqlidText.setText(VE_PREFERENCE_STORE.getString("zosCurrentSQLIDPreference"));
		
		zosQueryAccelerationText
				.setText(VE_PREFERENCE_STORE
						.getString("zosCurrentQueryAccelerationPreference"));
		zosGetAccelArchiveText
				.setText(VE_PREFERENCE_STORE
						.getString("zosCurrentGetAccelArchivePreference"));
		businessTimeText.setText(VE_PREFERENCE_STORE
				.getString("zosCurrentBusinessTimePreference"));
		systemTimeText.setText(VE_PREFERENCE_STORE
				.getString("zosCurrentSystemTimePreference"));
		getArchiveText.setText(VE_PREFERENCE_STORE
				.getString("zosCurrentGetArchivePreference"));
		useUpperCaseButton.setSelection(VE_PREFERENCE_STORE.getBoolean("zosVEUseUpperCase"));

		luwDegreeText.setText(VE_PREFERENCE_STORE
				.getString("luwCurrentDegreePreference"));
		federatedAsyncText.setText(VE_PREFERENCE_STORE
				.getString("luwCurrentFedAsyncPreference"));
		isolationText.setText(VE_PREFERENCE_STORE
				.getString("luwCurrentIsolationPreference"));
		luwMTTFOText.setText(VE_PREFERENCE_STORE
				.getString("luwCurrentMTTFOPreference"));
		optProfileText.setText(VE_PREFERENCE_STORE
				.getString("luwCurrentOptProfPreference"));
		pathText.setText(VE_PREFERENCE_STORE
				.getString("luwCurrentPathPreference"));
		queryOptText.setText(VE_PREFERENCE_STORE
				.getString("luwCurrentQueryOptPreference"));
		luwRefreshAgeText.setText(VE_PREFERENCE_STORE
				.getString("luwCurrentRefreshAgePreference"));
		luwSchemaText.setText(VE_PREFERENCE_STORE
				.getString("luwCurrentSchemaPreference"));
		collectStatsButton.setSelection(VE_PREFERENCE_STORE
				.getBoolean("luwColumnGroupStatPerference"));
		
		
		IConnectionProfile[] connectionProfiles = ProfileManager.getInstance()
				.getProfiles(false);
		ArrayList<String> db2connProfileList = new ArrayList<String>();
		// The default entry is added first, so index 0 always stands for the global SQLID and
		// schema and the select(0) call below picks it.
		db2connProfileList.add(PrefResource
				.getText("EXPLAINER_ZOS_CONNECTION_DEFAULT"));
		// only z/OS connection profiles are offered
		for (IConnectionProfile profile : connectionProfiles) {
			// A profile is listed only when it has a provider id and its versionInfo properties
			// carry a server.name containing "z/OS". For example, a server.name of "DB2 z/OS" is
			// added, while "DB2/LINUXX8664" is not.
			if (profile.getProviderId() != null) {
				Properties connProfileVersionProps = profile
						.getProperties("org.eclipse.datatools.connectivity.versionInfo");
				if (connProfileVersionProps != null
						&& connProfileVersionProps.get("server.name") != null) {
					String connServerVersion = (String) connProfileVersionProps
							.getProperty("server.name");
					if (connServerVersion.contains("z/OS")) {
						db2connProfileList.add(profile.getName());
					}
				}
			}
		}
		String[] db2profileArray = new String [db2connProfileList.size()];
		db2connProfileList.toArray(db2profileArray);
		// setItems and select do not fire the combo's selection listener, so the SQLID and schema
		// set earlier stay as the global values, which matches the selected default entry.
		connectionCombo.setItems(db2profileArray);
		connectionCombo.select(0);
		
	}

	/**
	 * Required by IWorkbenchPreferencePage; the body is empty, and the controls are filled in
	 * createContents through initValues.
	 */
	@Override
	public void init(IWorkbench workbench) {

	}

	// fulfill project scope preference interface

	@Override
	public boolean apply() {
		// Project-scope apply runs the full performOk path: store writes, save, and
		// Explainer/Parser re-initialization.
		return performOk();
	}

	@Override
	public void load() {
		// Delegates to init(IWorkbench), whose body is empty.
		init(PlatformUI.getWorkbench());
	}

	@Override
	public void loadDefault() {
		// Project-scope reset: the controls take the store defaults, and nothing is written until
		// apply or performOk.
		performDefaults();
	}

	@Override
	public Properties restoreGlobal() {
		// Snapshot of six stored settings. Boolean values go into the Properties as Boolean
		// objects, while WCC_EXPLAIN_CLIENT_SIDE goes in as its stored string.
		Properties props = new Properties();
		props.put("REFRESHDB", PREF_UI_STORE.getBoolean("REFRESHDB"));
		props.put("PROCNAME", PREF_UI_STORE.getString("PROCNAME"));
		props.put("PROCSCHEMA", PREF_UI_STORE.getString("PROCSCHEMA"));
		props.put("EXPLAINER_STORE_PROCEDUCE_ENABLE",
				PREF_UI_STORE.getBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE"));
		props.put("EXPLAIN_STMTCACHE_SP",
				PREF_UI_STORE.getBoolean("EXPLAIN_STMTCACHE_SP"));
		props.put("WCC_EXPLAIN_CLIENT_SIDE", PREF_UI_STORE.getString("WCC_EXPLAIN_CLIENT_SIDE"));
		return props;
	}

	/**
	 * Returns false and writes nothing for a null or empty Properties. Otherwise each key that
	 * validateKey accepts is stored as String.valueOf of its value, so Boolean.TRUE becomes
	 * "true". Keys are cast to String, so a non-String key throws ClassCastException. The store is
	 * saved and true is returned even when no key was accepted.
	 */
	@Override
	public boolean saveAsGlobal(Properties props) {
		if (props != null && props.size() > 0) {
			Iterator keys = props.keySet().iterator();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				if (validateKey(key))
					PREF_UI_STORE.setValue(key, String.valueOf(props.get(key)));
			}
			PrefUIPlugin.getDefault().savePluginPreferences();
			return true;
		}
		return false;
	}

	/**
	 * Accepts exactly five keys: REFRESHDB, PROCNAME, PROCSCHEMA, EXPLAINER_STORE_PROCEDUCE_ENABLE
	 * and EXPLAIN_STMTCACHE_SP. Matching is case-sensitive, and any other key returns false.
	 */
	private boolean validateKey(String key) {
		boolean isFound = false;
		if (key.equals("REFRESHDB") || key.equals("PROCNAME")
				|| key.equals("PROCSCHEMA")
				|| key.equals("EXPLAINER_STORE_PROCEDUCE_ENABLE")
				|| key.equals("EXPLAIN_STMTCACHE_SP"))
			isFound = true;
		return isFound;
	}

}
