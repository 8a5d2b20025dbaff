/*
 * Builds an Eclipse workbench preference page that edits explain settings for four database types,
 * one tab each, and copies values between SWT widgets and the plugin's shared preference store.
 * createContents adds the tabs in a fixed order: z/OS, LUW, IDS, Oracle. Each tab builder stores
 * its widgets in instance fields and, as its last step, calls initPreferences with a database-type
 * string to load the stored values. A tab-selection listener keeps currentSPTab equal to the
 * visible tab index; that index decides which tab performDefaults resets and which tab
 * performApply saves, while performOk saves every tab. The tab-index constants must match the
 * creation order of the tabs.
 */
package com.ibm.datatools.visualexplain.apg.ui.preferences;

import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;
import com.ibm.datatools.visualexplain.apg.ui.util.APGUtil;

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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page with one tab per database type
 */

public class SPPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

    //The preference Store
    public static final IPreferenceStore PREFERENCE_STORE = VisualExplainAPGUIPlugin.getDefault().getPreferenceStore();
    
    /**
     * zOS Tab control handles
     */
    private Combo cDegree_zos = null;        
    /**
     * Like the other z/OS widget fields, this stays null until getTabZOSControl runs. It is then
     * filled by initPreferences and read back by storePreferences.
     */
    private Combo cMTTFO_zos = null;
    private Combo cRefreshAge_zos = null;
    private Combo cSchema_zos = null;    
    private Combo cSqlid_zos = null;
    
    /**
     * Its selection decides whether the database-name and storage-group label/text pairs are
     * enabled. The same rule is applied in three places: its own listener, initPreferences and
     * performDefaults.
     */
    private Button bCreateExplainTables_zos = null;
    /**
     * When checked, storePreferences upper-cases the schema and SQLID text before saving, except
     * for the "<database default>" entry.
     */
    private Button bUseUpperCase_zos = null;
    /**
     * Unlike the other caption labels, this one is kept in a field so its enabled state can follow
     * the create-explain-tables check box.
     */
    private Label lDBname_zos = null;
    private Text tDBname_zos = null;
    private Label lStogroup_zos = null;
    private Text tStogroup_zos = null;
    
    /**
     * LUW Tab control handles
     */
    private Combo cDegree_luw = null;
    /**
     * The LUW widget fields stay null until getTabLUWControl builds the second tab.
     */
    private Combo cMTTFO_luw = null;
    private Combo cRefreshAge_luw = null;
    private Combo cSchema_luw = null;    
    private Combo cFedAsync_luw = null;
    private Combo cOptProf_luw = null;
    private Combo cPath_luw = null;
    private Combo cQueryOpt_luw = null;
    private Combo cIsolation_luw = null;
    private Button bColGroupStat_luw = null;
    /**
     * This check box is created hidden, yet it is still loaded from and saved to the luwUseSP key,
     * and performDefaults clears it.
     */
    private Button bUseSP_luw = null;
    
    /**
     * IDS Tab control handles
     */
    private Combo cCollation_ids = null;
    /**
     * The IDS widget fields stay null until getTabIDSControl builds the third tab.
     */
    private Combo cExtDirectives_ids = null;
    private Combo cOptGoal_ids = null;    
    private Combo cOptCompInd_ids = null;
    private Combo cOptimLevel_ids = null;
    /**
     * This read-only text mirrors the scale position. storePreferences saves this text, not the
     * scale, as idsPdqPriorityPreference.
     */
    private Text tPdqPriority_ids = null;
    /**
     * The scale runs from 0 to 100 in steps of 1, and its listener copies each new position into
     * tPdqPriority_ids.
     */
    private Scale sPdqPriority_ids = null;
    
    /**
     * Oracle Tab control handles
     */
    private Combo cOptimizerMode_Oracle = null;
    /**
     * Starts with a resource-supplied table name, which initPreferences then replaces with the
     * stored plan-table value.
     */
    private Text tPlanTable_Oracle = null;
     
    /**
     * Scratch reference reused for every static caption label. Each assignment replaces the
     * previous one, so after building it holds only the most recently created label.
     */
    private Label label;
    
    //Index of the currently selected tab
	public int currentSPTab = 0;	
	
	/**
	 * Tab indexes that are compared with currentSPTab. Each one must equal the position of its
	 * TabItem as added in createContents, or Defaults and Apply would act on the wrong tab's
	 * widgets.
	 */
	private static final int zOS = 0;
	private static final int LUW = 1;
	private static final int IDS = 2;
	private static final int ORACLE = 3;
    
    // Constructor
    public SPPreferencePage() {
        super();
        // After this, getPreferenceStore on this page returns the same store object that the
        // static field reads and writes.
        setPreferenceStore(PREFERENCE_STORE);
        // The description text comes from the resource bundle through UIResource rather than being
        // hard-coded.
        setDescription(UIResource.getText("VE_WIZARD_PREFERENCES"));   
    } 
    
    /**
     * @see PreferencePage#createContents(Composite)
     */
    protected Control createContents(Composite parent) {
    	
    	//set the help information for the preference page
    	PlatformUI.getWorkbench().getHelpSystem().setHelp(
			parent,
			"com.ibm.datatools.visualexplain.apg.ui.storedprocedure_preference_page");

        //Create the TabFolder
    	//Listen for a Tab being selected and remember which one it was
        final TabFolder tabFolder = new TabFolder(parent, SWT.NONE);
       	
       	//Create the zOS page and add it to the first tab
       	TabItem zOS = new TabItem(tabFolder, SWT.NONE);
       	// Inside createContents, the local name zOS refers to this TabItem. It hides the static
       	// tab-index constant of the same name until the method ends.
       	zOS.setText("DB2 z/OS");
       	zOS.setToolTipText(UIResource.getText("VE_ZOS_TAB_TOOLTIP"));
    	// The builder creates the whole z/OS body and loads its stored values before the next tab
    	// is added, so every z/OS field is non-null from here on.
    	zOS.setControl(getTabZOSControl(tabFolder));
    	
       	//Create the LUW page and add it to the second tab
       	TabItem luw = new TabItem(tabFolder, SWT.NONE);
       	luw.setText("DB2 LUW");
       	luw.setToolTipText(UIResource.getText("VE_LUW_TAB_TOOLTIP"));
       	// This becomes index 1, which the LUW constant relies on.
       	luw.setControl(getTabLUWControl(tabFolder));
    	
       	//Create the IDS page and add it to the third tab
       	TabItem ids = new TabItem(tabFolder, SWT.NONE);
        ids.setText("IDS");
        ids.setToolTipText(UIResource.getText("VE_IDS_TAB_TOOLTIP"));
        // This becomes index 2, which the IDS constant relies on.
        ids.setControl(getTabIDSControl(tabFolder));

        //Create the Oracle page and add it to the fourth tab
       	TabItem oracle = new TabItem(tabFolder, SWT.NONE);
        oracle.setText("Oracle");
        oracle.setToolTipText(UIResource.getText("VE_ORACLE_TAB_TOOLTIP"));
        // This becomes index 3, the last tab, which the ORACLE constant relies on.
        oracle.setControl(getTabOracleControl(tabFolder));
        
        // initialize the index to the first tab
        tabFolder.setSelection(0);
        
        // Add the listener to remember the current tab
        tabFolder.addSelectionListener(new SelectionAdapter() {
            // Runs when the user switches tabs. For example, clicking the IDS tab stores 2 here,
            // so a later Apply saves only the IDS keys and Defaults resets only the IDS widgets.
            public void widgetSelected(SelectionEvent event) {
                // currentSPTab starts at 0, which matches the first tab selected just above.
                currentSPTab = tabFolder.getSelectionIndex();
            }
       	});	
        
       	//return the tab folder object
        return tabFolder;
    }           
    
    /**
     * @see IWorkbenchPreferencePage#init(IWorkbench)
     */
    public void init(IWorkbench workbench) {}

    /**
     * Loads one tab's widgets from the store. The tab is chosen by an exact, case-sensitive match
     * of dbtype against four strings; any other string changes nothing, and a null dbtype throws
     * NullPointerException. The chosen tab must already be built, which is why each tab builder
     * calls this last.
     */
    public void initPreferences(String dbtype) {
        if (dbtype.equals("DB2 UDB zSeries")) {
            // On a DROP_DOWN combo, setText shows the stored string even when it is not one of the
            // listed items, so free-typed values round-trip.
            cDegree_zos.setText(PREFERENCE_STORE.getString("zosCurrentDegreePreference"));
            cMTTFO_zos.setText(PREFERENCE_STORE.getString("zosCurrentMTTFOPreference"));
            cRefreshAge_zos.setText(PREFERENCE_STORE.getString("zosCurrentRefreshAgePreference"));
            cSchema_zos.setText(PREFERENCE_STORE.getString("zosCurrentSchemaPreference"));
            cSqlid_zos.setText(PREFERENCE_STORE.getString("zosCurrentSQLIDPreference"));
            // The create-tables flag is read here for the check box, then read again below to
            // drive the enabled state.
            bCreateExplainTables_zos.setSelection(PREFERENCE_STORE.getBoolean("zosVECreateExplainTable"));
            bUseUpperCase_zos.setSelection(PREFERENCE_STORE.getBoolean("zosVEUseUpperCase"));
            tDBname_zos.setText(PREFERENCE_STORE.getString("zosVEDatabaseName"));
            tStogroup_zos.setText(PREFERENCE_STORE.getString("zosVEStorageGroup"));            
            // The dependent fields are enabled only when the stored flag is true, matching what
            // the check box listener does on a click. With a false flag, both text fields load
            // their values but appear greyed out.
            boolean createTables = PREFERENCE_STORE.getBoolean("zosVECreateExplainTable");
            bCreateExplainTables_zos.setSelection(createTables);
            lDBname_zos.setEnabled(createTables);
            tDBname_zos.setEnabled(createTables);
            lStogroup_zos.setEnabled(createTables);
            tStogroup_zos.setEnabled(createTables);
        }            
        else if (dbtype.equals("DB2 UDB")) {
            // The key strings here must match, one for one, the keys used in storePreferences, or
            // a saved value will not come back on the next load.
            cDegree_luw.setText(PREFERENCE_STORE.getString("luwCurrentDegreePreference"));
            cMTTFO_luw.setText(PREFERENCE_STORE.getString("luwCurrentMTTFOPreference"));
            cRefreshAge_luw.setText(PREFERENCE_STORE.getString("luwCurrentRefreshAgePreference"));
            cSchema_luw.setText(PREFERENCE_STORE.getString("luwCurrentSchemaPreference"));
            cFedAsync_luw.setText(PREFERENCE_STORE.getString("luwCurrentFedAsyncPreference"));
            cIsolation_luw.setText(PREFERENCE_STORE.getString("luwCurrentIsolationPreference"));
            cQueryOpt_luw.setText(PREFERENCE_STORE.getString("luwCurrentQueryOptPreference"));
            cOptProf_luw.setText(PREFERENCE_STORE.getString("luwCurrentOptProfPreference"));
            cPath_luw.setText(PREFERENCE_STORE.getString("luwCurrentPathPreference"));
            // The key is spelled luwColumnGroupStatPerference here and in storePreferences. Both
            // spellings must stay identical for the value to round-trip.
            bColGroupStat_luw.setSelection(PREFERENCE_STORE.getBoolean("luwColumnGroupStatPerference"));
            bUseSP_luw.setSelection(PREFERENCE_STORE.getBoolean("luwUseSP"));
       }
        else if (dbtype.equals("Informix")) {
            // None of the IDS combos has a "<database default>" entry; they show whatever string
            // was last stored.
            cCollation_ids.setText(PREFERENCE_STORE.getString("idsCollationPreference"));
            cExtDirectives_ids.setText(PREFERENCE_STORE.getString("idsExtDirectivesPreference"));
            cOptGoal_ids.setText(PREFERENCE_STORE.getString("idsOptgoalPreference"));
            cOptimLevel_ids.setText(PREFERENCE_STORE.getString("idsOptimLevelPreference"));
            cOptCompInd_ids.setText(PREFERENCE_STORE.getString("idsOptCompIndPreference"));
            tPdqPriority_ids.setText(PREFERENCE_STORE.getString("idsPdqPriorityPreference"));
            // The scale position is parsed from the same stored string as the text field. That
            // string must be a decimal integer, or the Integer constructor throws
            // NumberFormatException; the boxed result is unboxed to int for setSelection.
            sPdqPriority_ids.setSelection(new Integer(PREFERENCE_STORE.getString("idsPdqPriorityPreference")));
       }
        else if (dbtype.equals("Oracle")) {
            // Overwrites the default text that getTabOracleControl placed in the combo just before
            // this call.
            cOptimizerMode_Oracle.setText(PREFERENCE_STORE.getString("oracleOptimizerModePreference"));
            tPlanTable_Oracle.setText(PREFERENCE_STORE.getString("oraclePlanTablePreference"));
       }        
    }    
                        
    /**
     * Creates the contents for the zOS tab
     * @return control object
     */    
    public Control getTabZOSControl(TabFolder tabFolder)
    {   
    	// Create a new composite and layout
    	Composite sub = new Composite(tabFolder, SWT.NONE);
		// Two columns let each row hold a caption label on the left and its input control on the
		// right.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		sub.setLayout(layout);
		// The group below spans both columns of this composite, so it takes the full tab width.
		sub.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		//================================================
		// Create a Group based system select explain type group
		//================================================
		Group group2 = new Group(sub, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		group2.setLayout(layout);
		// The group caption comes from the resource bundle; the captions of every row below are
		// looked up the same way.
		group2.setText(UIResource.getText("VE_PREF_SPECIFY_REGISTER_VALUE"));
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		group2.setLayoutData(gd);
		
		//================================================
		// Add the label for the Current Degree combo box
		//================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_DEGREE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//================================================
		// Add the combo box for the Current Degree values
		//================================================
		cDegree_zos = new Combo(group2, SWT.DROP_DOWN);
		// The first entries come from localized resources. The literal "<database default>" entry
		// is the marker that storePreferences compares against and performDefaults sets.
		cDegree_zos.add(UIResource.getText("VE_PREF_ANY"));
		cDegree_zos.add(UIResource.getText("VE_PREF_ONE"));
		cDegree_zos.add("<database default>");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cDegree_zos.setLayoutData(gd);

		//=================================================
		// Add the label for the Current MTTFO combo box
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_MTTFO"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the combo box for the Current MTTFO values
		//=================================================
		cMTTFO_zos = new Combo(group2, SWT.DROP_DOWN);
		// MTTFO offers five choices on z/OS, while the LUW tab adds a federated-tool entry for
		// six.
		cMTTFO_zos.add(UIResource.getText("VE_PREF_ALL"));
		cMTTFO_zos.add(UIResource.getText("VE_PREF_NONE"));
		cMTTFO_zos.add(UIResource.getText("VE_PREF_SYSTEM"));
		cMTTFO_zos.add(UIResource.getText("VE_PREF_USER"));
		cMTTFO_zos.add("<database default>");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cMTTFO_zos.setLayoutData(gd);		
		
		//=================================================
		// Add the label for the Current RefreshAge combo box
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_REFRESH_AGE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the combo box for the Current RefreshAge values
		//=================================================
		cRefreshAge_zos = new Combo(group2, SWT.DROP_DOWN);
		// Refresh age offers localized any, zero and nines entries plus the default marker; the
		// LUW tab offers the same list.
		cRefreshAge_zos.add(UIResource.getText("VE_PREF_ANY"));
		cRefreshAge_zos.add(UIResource.getText("VE_PREF_ZERO"));
		cRefreshAge_zos.add(UIResource.getText("VE_PREF_NINES"));
		cRefreshAge_zos.add("<database default>");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cRefreshAge_zos.setLayoutData(gd);		
		
		//=================================================
		// Add the label for the Current Schema combo box
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_SCHEMA"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the combo box for the Current Schema values
		//=================================================
		cSchema_zos = new Combo(group2, SWT.DROP_DOWN);
		// The schema choices are literal keywords, not localized text, so they are saved exactly
		// as shown unless the upper-case option changes them.
		cSchema_zos.add("DEFAULT");	// "DEFAULT"
		cSchema_zos.add("SESSION_USER");	// "SESSION_USER"
		cSchema_zos.add("USER");	// "USER"
		cSchema_zos.add("<database default>");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cSchema_zos.setLayoutData(gd);		

		//=================================================
		// Add the label for the Current SQLID combo box
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_SQLID"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the combo box for the Current SQLID values
		//=================================================
		cSqlid_zos = new Combo(group2, SWT.DROP_DOWN);
		// Same SQLID list as the schema combo, minus DEFAULT. Free text typed here is also
		// upper-cased on save when the upper-case box is checked.
		cSqlid_zos.add("SESSION_USER");	// "SESSION_USER"
		cSqlid_zos.add("USER");	// "USER"
		cSqlid_zos.add("<database default>");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cSqlid_zos.setLayoutData(gd);		

 		//=================================================
 		// Add a check box for use upper case
 		//=================================================
 		gd = new GridData(GridData.FILL_BOTH);
 		gd.horizontalSpan = 2;
 		bUseUpperCase_zos = new Button(group2, SWT.CHECK);
 		bUseUpperCase_zos.setText(UIResource.getText("USE_UPPER_CASE"));
 		bUseUpperCase_zos.setLayoutData(gd);

		//=================================================
		// Add a white space 
		//=================================================
		gd = new GridData();
		gd.horizontalSpan = 2;
		label = new Label(sub, SWT.NONE);
		label.setText("");
		label.setLayoutData(gd);

		//=======================================================
		// Determine db tables to which explain information is to be written
		//=======================================================
		Group group3 = new Group(sub, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		group3.setLayout(layout);
		group3.setText(UIResource.getText("VE_EXPLAIN_DB_VALUE"));
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan=2;
		group3.setLayoutData(gd);
		
		//=================================================
		// Add a check box for creating or using EXPLAIN tables
		//=================================================
		gd = new GridData();
		gd.horizontalSpan = 2;
		bCreateExplainTables_zos = new Button(group3, SWT.CHECK);
		bCreateExplainTables_zos.setText(UIResource.getText("VE_CREATE_EXPLAIN_TABLES"));
		bCreateExplainTables_zos.setToolTipText(UIResource.getText("VE_CREATE_EXPLAIN_TABLES_TOOLTIP"));
		bCreateExplainTables_zos.setLayoutData(gd);
		bCreateExplainTables_zos.setVisible(true);
		
        // The listener runs only on user clicks, which happen after the four dependent fields
        // below exist, so it can use fields that are assigned further down in this method.
        bCreateExplainTables_zos.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                boolean b = bCreateExplainTables_zos.getSelection();
                lDBname_zos.setEnabled(b);
                tDBname_zos.setEnabled(b);
                lStogroup_zos.setEnabled(b);
                tStogroup_zos.setEnabled(b);
            }
        });

 		//=================================================
 		// Add an indented composite
 		//=================================================
		Composite explainComp = APGUtil.createIndentedComposite(sub, group3, 2, 2, 5, 20);
		Group group4 = new Group(explainComp, SWT.NONE);
		//================================================
		// Add a Group Owner Schema/ Explain Database input
		//================================================
		layout = new GridLayout();
		layout.numColumns = 2;
		group4.setLayout(layout);
		group4.setText(UIResource.getText("VE_EXPLAIN_DB_VALUE"));
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan=2;
		group4.setLayoutData(gd);
	
		//=======================================================
		// Add the label for DBName component
		//=======================================================
		lDBname_zos = new Label(group4, SWT.NONE);
		lDBname_zos.setText(UIResource.getText("VE_DBNAME"));
		lDBname_zos.setLayoutData(new GridData());
	
		//=======================================================
		// Add the text box for DBName component
		//=======================================================
		tDBname_zos = new Text(group4, SWT.BORDER);
		tDBname_zos.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));		

		// A new SWT check box starts unchecked, so these start disabled. initPreferences at the
		// end of the method then applies the stored flag.
		lDBname_zos.setEnabled(bCreateExplainTables_zos.getSelection());
	    tDBname_zos.setEnabled(bCreateExplainTables_zos.getSelection());
	    
		//=======================================================
		// Add the label for Stogroup component
		//=======================================================
		lStogroup_zos = new Label(group4, SWT.NONE);
		lStogroup_zos.setText(UIResource.getText("VE_STOGROUP"));
		lStogroup_zos.setLayoutData(new GridData());
	
		//=======================================================
		// Add the text box for Stogroup component
		//=======================================================
		tStogroup_zos = new Text(group4, SWT.BORDER);
		tStogroup_zos.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Same starting rule as the database-name pair: disabled until the stored flag or a click
		// enables them.
		lStogroup_zos.setEnabled(bCreateExplainTables_zos.getSelection());
	    tStogroup_zos.setEnabled(bCreateExplainTables_zos.getSelection());
		
	    // This must run after every z/OS control is created, since initPreferences touches all of
	    // them.
	    initPreferences("DB2 UDB zSeries");
	    	    
    	return sub;
    }
    
    /**
     * Creates the contents for the LUW tab
     * @return control object
     */
    public Control getTabLUWControl(TabFolder tabFolder)
    {   
    	// Create a new composite and layout
    	Composite sub = new Composite(tabFolder, SWT.NONE);
		// Same two-column grid as the z/OS tab: caption on the left, combo on the right.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		sub.setLayout(layout);
		sub.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		//================================================
		// Create a Group based system select explain type group
		//================================================
		Group group2 = new Group(sub, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		group2.setLayout(layout);
		group2.setText(UIResource.getText("VE_PREF_SPECIFY_REGISTER_VALUE"));
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		group2.setLayoutData(gd);
		
		//================================================
		// Add the label for the Current Degree combo box
		//================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_DEGREE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//================================================
		// Add the combo box for the Current Degree values
		//================================================
		cDegree_luw = new Combo(group2, SWT.DROP_DOWN);
		cDegree_luw.add(UIResource.getText("VE_PREF_ANY"));
		cDegree_luw.add(UIResource.getText("VE_PREF_ONE"));
		cDegree_luw.add("<database default>");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cDegree_luw.setLayoutData(gd);

		//==================================================
		// Add the label for the Current Fed Async combo box
		//==================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_FED_ASYNC"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//==================================================
		// Add the combo box for the Current Fed Async values
		//==================================================
		cFedAsync_luw = new Combo(group2, SWT.DROP_DOWN);
		cFedAsync_luw.add(UIResource.getText("VE_PREF_ZERO"));
		cFedAsync_luw.add(UIResource.getText("VE_PREF_ANY"));
		cFedAsync_luw.add("<database default>");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cFedAsync_luw.setLayoutData(gd);		

		//==================================================
		// Add the label for the Current Isolation combo box
		//==================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_ISOLATION"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//==================================================
		// Add the combo box for the Current Isolation values
		//==================================================
		cIsolation_luw = new Combo(group2, SWT.DROP_DOWN);
		cIsolation_luw.add("CS");	// "CS"
		cIsolation_luw.add("RR");	// "RR"
		cIsolation_luw.add("RS");	// "RS"
		cIsolation_luw.add("UR");	// "UR"
		cIsolation_luw.add("<database default>");	// "<database default>"
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cIsolation_luw.setLayoutData(gd);		
				
		//=================================================
		// Add the label for the Current MTTFO combo box
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_MTTFO"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the combo box for the Current MTTFO values
		//=================================================
		cMTTFO_luw = new Combo(group2, SWT.DROP_DOWN);
		cMTTFO_luw.add(UIResource.getText("VE_PREF_ALL"));
		cMTTFO_luw.add(UIResource.getText("VE_PREF_FEDERATED_TOOL"));
		cMTTFO_luw.add(UIResource.getText("VE_PREF_NONE"));
		cMTTFO_luw.add(UIResource.getText("VE_PREF_SYSTEM"));
		cMTTFO_luw.add(UIResource.getText("VE_PREF_USER"));
		cMTTFO_luw.add("<database default>");	// "<database default>"
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cMTTFO_luw.setLayoutData(gd);		
				
		//===================================================
		// Add the label for the Current Opt Prof combo box
		//===================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_OPT_PROF"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=====================================================
		// Add the combo box for the Current Opt Prof values
		//=====================================================
		cOptProf_luw = new Combo(group2, SWT.DROP_DOWN);
		cOptProf_luw.add("NULL");	// "NULL"
		cOptProf_luw.add("<database default>");	// "<database default>"
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cOptProf_luw.setLayoutData(gd);		
				
		//==================================================
		// Add the label for the Current Path combo box
		//==================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_PATH"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//===================================================
		// Add the combo box for the Current Path values
		//====================================================
		cPath_luw = new Combo(group2, SWT.DROP_DOWN);
		cPath_luw.add("CURRENT PATH");	// "CURRENT PATH"
		cPath_luw.add("CURRENT PACKAGE PATH");	// "CURRENT PACKAGE PATH"
		cPath_luw.add("SYSTEM PATH");	// "SYSTEM PATH"
		cPath_luw.add("USER");	// "USER"
		cPath_luw.add("<database default>");	// "<database default>"
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cPath_luw.setLayoutData(gd);		

		//===================================================
		// Add the label for the Current Query Optimization combo box
		//===================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_QUERY_OPT"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//================================================================
		// Add the combo box for the Current Query Optimization values
		//================================================================
		cQueryOpt_luw = new Combo(group2, SWT.DROP_DOWN);
		cQueryOpt_luw.add("0");	// "0"
		cQueryOpt_luw.add("1");	// "1"
		cQueryOpt_luw.add("2");	// "2"
		cQueryOpt_luw.add("3");	// "3"
		cQueryOpt_luw.add("4");	// "4"
		cQueryOpt_luw.add("5");	// "5"
		cQueryOpt_luw.add("6");	// "6"
		cQueryOpt_luw.add("7");	// "7"
		cQueryOpt_luw.add("8");	// "8"
		cQueryOpt_luw.add("9");	// "9"
		cQueryOpt_luw.add("<database default>");	// "<database default>"
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cQueryOpt_luw.setLayoutData(gd);		
				
		//================================================
		// Add the label for the Current RefreshAge combo box
		//================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_REFRESH_AGE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//================================================
		// Add the combo box for the Current RefreshAge values
		//================================================
		cRefreshAge_luw = new Combo(group2, SWT.DROP_DOWN);
		cRefreshAge_luw.add(UIResource.getText("VE_PREF_ANY"));
		cRefreshAge_luw.add(UIResource.getText("VE_PREF_ZERO"));
		cRefreshAge_luw.add(UIResource.getText("VE_PREF_NINES"));
		cRefreshAge_luw.add("<database default>");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cRefreshAge_luw.setLayoutData(gd);		
		
		//================================================
		// Add the label for the Current Schema combo box
		//================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_CURRENT_SCHEMA"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the combo box for the Current Schema values
		//=================================================
		cSchema_luw = new Combo(group2, SWT.DROP_DOWN);
		cSchema_luw.add("CURRENT_USER");	// "CURRENT_USER"
		cSchema_luw.add("SESSION_USER");	// "SESSION_USER"
		cSchema_luw.add("SYSTEM_USER");	// "SYSTEM_USER"
		cSchema_luw.add("USER");	// "USER"
		cSchema_luw.add("<database default>");	// "<database default>"
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cSchema_luw.setLayoutData(gd);		

		//=================================================
		// Add a white space 
		//=================================================
		gd = new GridData();
		gd.horizontalSpan = 2;
		label = new Label(sub, SWT.NONE);
		label.setText("");
		label.setLayoutData(gd);
		
		//=================================================
		// Add a check box for column group statistics
		//=================================================
		gd = new GridData();
		gd.horizontalSpan = 2;
		bColGroupStat_luw = new Button(sub, SWT.CHECK);
		bColGroupStat_luw.setText(UIResource.getText("VE_PREF_COLUMN_GROUP_STAT"));
		bColGroupStat_luw.setLayoutData(gd);
		bColGroupStat_luw.setVisible(true);		
		
		//=================================================
		// Add a check box for enable use stored procedure
		//=================================================
		gd = new GridData();
		gd.horizontalSpan = 2;
		bUseSP_luw = new Button(sub, SWT.CHECK);
		bUseSP_luw.setText(UIResource.getText("VE_PREF_USE_SP"));
		bUseSP_luw.setLayoutData(gd);
		bUseSP_luw.setVisible(false);		
					
	    // This must run after every LUW control is created, since initPreferences touches all of
	    // them.
	    initPreferences("DB2 UDB");

      	return sub;
    }
    
    /**
     * Create the contents for the Informix Tab
     * @return control
     */
    public Control getTabIDSControl(TabFolder tabFolder)
    {    	
    	// Create a new composite and layout
    	Composite sub = new Composite(tabFolder, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		sub.setLayout(layout);
		sub.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		//================================================
		// Create a Group based system select explain type group
		//================================================
		Group group2 = new Group(sub, SWT.NONE);
		// Three columns so the PDQ priority row can hold a label, a scale and a value field. Every
		// other row uses one label cell and a combo spanning two cells.
		layout = new GridLayout();
		layout.numColumns = 3;
		group2.setLayout(layout);
		group2.setText(UIResource.getText("VE_PREF_SPECIFY_REGISTER_VALUE"));
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 3;
		group2.setLayoutData(gd);
		
		//================================================
		// Add the label for the DB Collation combo box
		//================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_COLLATION"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//================================================
		// Add the combo box for the Collation values
		//================================================
		cCollation_ids = new Combo(group2, SWT.DROP_DOWN);
		cCollation_ids.add(UIResource.getText("VE_PREF_NONE"));
		cCollation_ids.add("en_us.8859-1");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		// Spanning two cells fills the rest of the three-column row.
		gd.horizontalSpan = 2;
		cCollation_ids.setLayoutData(gd);		

		//================================================
		// Add the label for the ExtDirectives combo box
		//================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_EXTDIRECTIVES"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//================================================
		// Add the combo box for the ExtDirectives values
		//================================================
		cExtDirectives_ids = new Combo(group2, SWT.DROP_DOWN);
		cExtDirectives_ids.add(UIResource.getText("VE_PREF_YES"));
		cExtDirectives_ids.add(UIResource.getText("VE_PREF_NO"));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		cExtDirectives_ids.setLayoutData(gd);		

		//=================================================
		// Add the label for the Current Optimization Goal combo box
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_OPT_GOAL"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the combo box for the Current Optimization Goal
		//=================================================
		cOptGoal_ids = new Combo(group2, SWT.DROP_DOWN);
		// Two optimization goals are offered, all rows and first rows, from localized resources.
		cOptGoal_ids.add(UIResource.getText("VE_PREF_ALL_ROWS"));
		cOptGoal_ids.add(UIResource.getText("VE_PREF_FIRST_ROWS"));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		cOptGoal_ids.setLayoutData(gd);		

		//=================================================
		// Add the label for the OptCompInd combo box
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_OPTCOMPIND"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the combo box for OptCompInd
		//=================================================
		cOptCompInd_ids = new Combo(group2, SWT.DROP_DOWN);
		// The two entry is listed first, and performDefaults also picks it as the default.
		cOptCompInd_ids.add(UIResource.getText("VE_PREF_TWO"));
		cOptCompInd_ids.add(UIResource.getText("VE_PREF_ZERO"));
		cOptCompInd_ids.add(UIResource.getText("VE_PREF_ONE"));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		cOptCompInd_ids.setLayoutData(gd);		

		//=================================================        
		// Add the label for the OptimLevel combo box
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_OPTIMLEVEL"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the combo box for the OptimLevel values
		//=================================================
		cOptimLevel_ids = new Combo(group2, SWT.DROP_DOWN);
		cOptimLevel_ids.add(UIResource.getText("VE_PREF_HIGH"));
		cOptimLevel_ids.add(UIResource.getText("VE_PREF_LOW"));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		cOptimLevel_ids.setLayoutData(gd);		

		//=================================================        
		// Add the label for the PDQ Priority
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_PDQPRIORITY"));
		label.setToolTipText(UIResource.getText("VE_PREF_PDQPRIORITY_TOOLTIP"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the scale for the PDQ Priority values
		//=================================================
		sPdqPriority_ids = new Scale (group2, SWT.HORIZONTAL);
		sPdqPriority_ids.setMaximum (100);
		sPdqPriority_ids.setMinimum (0);
		sPdqPriority_ids.setIncrement (1);
		sPdqPriority_ids.setLayoutData(new GridData(64));
		// Keeps the text in step with the scale. For example, dragging to 35 sets the text to
		// "35", which storePreferences later saves.
		sPdqPriority_ids.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				int pdqPriorityValue = sPdqPriority_ids.getSelection();
				tPdqPriority_ids.setText(new Integer(pdqPriorityValue).toString());
			}
		});
		
		//====================================================
		// Add the text for the PDQPriority
		//====================================================
		tPdqPriority_ids = new Text(group2, SWT.SINGLE | SWT.BORDER);
		tPdqPriority_ids.setEditable(false);
		tPdqPriority_ids.setLayoutData(new GridData(64));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		// This later setLayoutData replaces the one set just above, so the text box ends up
		// filling its cell horizontally.
		tPdqPriority_ids.setLayoutData(gd);		
		
	    // This must run after both the scale and the text exist, since initPreferences sets both
	    // from the stored PDQ string.
	    initPreferences("Informix");

    	return sub;
    }
    
    /**
     * Create the contents for the Oracle Tab
     * @return control
     */
    public Control getTabOracleControl(TabFolder tabFolder)
    {    	
    	// Create a new composite and layout
    	Composite sub = new Composite(tabFolder, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		sub.setLayout(layout);
		sub.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		//================================================
		// Create a Group based on Oracle registers group
		//================================================
		Group group2 = new Group(sub, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		group2.setLayout(layout);
		group2.setText(UIResource.getText("VE_PREF_SPECIFY_ORACLE_VALUE"));
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		group2.setLayoutData(gd);
		
		//=================================================
		// Add the label for the Optimizer Mode combo box
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_OPT_MODE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the combo box for the Current Optimization mode
		//=================================================
		cOptimizerMode_Oracle = new Combo(group2, SWT.DROP_DOWN);
		cOptimizerMode_Oracle.add(UIResource.getText("VE_PREF_OPT_MODE_CHOOSE"));
		cOptimizerMode_Oracle.add(UIResource.getText("VE_PREF_OPT_MODE_RULE"));
		cOptimizerMode_Oracle.add(UIResource.getText("VE_PREF_OPT_MODE_ALL_ROWS"));
		cOptimizerMode_Oracle.add(UIResource.getText("VE_PREF_OPT_MODE_FIRST_ROWS"));
		// This initial text is overwritten by initPreferences at the end of the method, so what is
		// shown comes from the store.
		cOptimizerMode_Oracle.setText(UIResource.getText("VE_PREF_OPT_MODE_CHOOSE"));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		cOptimizerMode_Oracle.setLayoutData(gd);		

		//=================================================
		// Add the label for the Plan Table text box
		//=================================================
		label = new Label(group2, SWT.NONE);
		label.setText(UIResource.getText("VE_PREF_PLAN_TABLE"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		
		//=================================================
		// Add the text box for the Plan Table name
		//=================================================
      	tPlanTable_Oracle = new Text(group2, SWT.SINGLE | SWT.BORDER);
      	tPlanTable_Oracle.setText(UIResource.getText("VE_PREF_PLAN_TABLE_NAME"));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
      	tPlanTable_Oracle.setLayoutData(gd);		
				
	    // Loads both Oracle values last, overwriting the two defaults set above.
	    initPreferences("Oracle");

    	return sub;
    }
    
    /**
     * Event that is triggered when OK button is selected
     *  
     */
    public boolean performOk() {
        // OK writes the widget values of all four tabs, while Apply passes false and writes only
        // the tab at currentSPTab.
        storePreferences(true);
        // Returning true lets the preference dialog accept the OK and close.
        return true;
    }    
	
	/**
	 * Performs special processing when this page's Apply button has been
	 * pressed.
	 */
	protected void performApply() {
	    // Store the preferences but don't close the dialog
        this.storePreferences(false);
	}    

    /**
     * Restore the default preferences when the Restore Defaults button is pressed
     *  
     */
    @Override
    protected void performDefaults() {
    	// Only the tab showing when the user pressed Restore Defaults is reset; the other tabs
    	// keep their on-screen values.
    	if (currentSPTab == zOS)
    	{
	        // Each z/OS combo gets the literal marker that storePreferences never upper-cases.
	        cDegree_zos.setText("<database default>");
	        cMTTFO_zos.setText("<database default>");
	        cRefreshAge_zos.setText("<database default>");
	        cSchema_zos.setText("<database default>");
	        cSqlid_zos.setText("<database default>");
	        // The database-name and storage-group fields are disabled to match the now-unchecked
	        // box, as the listener would do on a click.
	        bCreateExplainTables_zos.setSelection(false);
	        lDBname_zos.setEnabled(false);
	        tDBname_zos.setEnabled(false);
	        lStogroup_zos.setEnabled(false);
	        tStogroup_zos.setEnabled(false);
	        // The upper-case option defaults to checked, so the next save upper-cases any
	        // non-default schema and SQLID.
	        bUseUpperCase_zos.setSelection(true);
	        // getDefaultString reads the store's registered default for the key, not the currently
	        // saved value.
	        tDBname_zos.setText(PREFERENCE_STORE.getDefaultString("zosVEDatabaseName"));
	        tStogroup_zos.setText(PREFERENCE_STORE.getDefaultString("zosVEStorageGroup"));
    	}
    	else if (currentSPTab == LUW)
    	{
	        cDegree_luw.setText("<database default>");
	        cMTTFO_luw.setText("<database default>");
	        cRefreshAge_luw.setText("<database default>");
	        cSchema_luw.setText("<database default>");
	        cFedAsync_luw.setText("<database default>");
	        cIsolation_luw.setText("<database default>");
	        cQueryOpt_luw.setText("<database default>");
	        cOptProf_luw.setText("<database default>");
	        cPath_luw.setText("<database default>");
	        // Column-group statistics default to checked and the hidden stored-procedure box to
	        // unchecked.
	        bColGroupStat_luw.setSelection(true);
	        bUseSP_luw.setSelection(false);
    	}
    	else if (currentSPTab == IDS)
    	{ 
    		// The IDS defaults are resource strings matching the first item of each combo, except
    		// that the optimization goal uses all rows.
    		cCollation_ids.setText(UIResource.getText("VE_PREF_NONE"));
    		cExtDirectives_ids.setText(UIResource.getText("VE_PREF_YES"));
    		cOptCompInd_ids.setText(UIResource.getText("VE_PREF_TWO"));
    		cOptGoal_ids.setText(UIResource.getText("VE_PREF_ALL_ROWS"));
    		cOptimLevel_ids.setText(UIResource.getText("VE_PREF_HIGH"));
    		// The text and the scale are reset together so they stay in step at 0, since setting
    		// the scale here does not go through its listener.
    		tPdqPriority_ids.setText("0");
    		sPdqPriority_ids.setSelection(0);    		
    	}   	
    	else if (currentSPTab == ORACLE)
    	{    		
    		// On a drop-down combo, setText shows this resource text whether or not it is one of
    		// the four listed items.
    		cOptimizerMode_Oracle.setText(UIResource.getText("VE_PREF_OPT_MODE_NONE"));
    		tPlanTable_Oracle.setText(UIResource.getText("VE_PREF_PLAN_TABLE_NAME"));
    	}   	    	   
        // Nothing is written to the store here, so the reset values are kept only if OK or Apply
        // follows.
        super.performDefaults();
    }

    /**
     * Stores the preferences
     *
     *
     */
    protected void storePreferences(boolean changeAll)
    {    	
    	// The condition reduces to changeAll or the z/OS tab being current. OK (true) saves all
    	// four blocks; Apply (false) with currentSPTab 0 saves only this one.
    	if (changeAll || !changeAll && currentSPTab == zOS)
    	{
	        PREFERENCE_STORE.setValue("zosCurrentDegreePreference", cDegree_zos.getText());
	        PREFERENCE_STORE.setValue("zosCurrentMTTFOPreference", cMTTFO_zos.getText());
	        PREFERENCE_STORE.setValue("zosCurrentRefreshAgePreference", cRefreshAge_zos.getText());
	        // With upper-case checked, "myschema" is saved as "MYSCHEMA". The exact "<database
	        // default>" marker is skipped because upper-casing it would produce a string that no
	        // longer matches the marker.
	        String sTemp = cSchema_zos.getText();
	        if (bUseUpperCase_zos.getSelection() && !sTemp.equals("<database default>")) {
	        	sTemp = sTemp.toUpperCase();
	        }
	        PREFERENCE_STORE.setValue("zosCurrentSchemaPreference",sTemp);
	        // The same upper-case rule applies to the SQLID value.
	        sTemp = cSqlid_zos.getText();
	        if (bUseUpperCase_zos.getSelection() && !sTemp.equals("<database default>")) {
	        	sTemp = sTemp.toUpperCase();
	        }
	        PREFERENCE_STORE.setValue("zosCurrentSQLIDPreference", sTemp);
	        // Both check box states are saved as booleans; the database name and storage group are
	        // saved even while their fields are disabled.
	        PREFERENCE_STORE.setValue("zosVECreateExplainTable", bCreateExplainTables_zos.getSelection());
	        PREFERENCE_STORE.setValue("zosVEUseUpperCase", bUseUpperCase_zos.getSelection());
	        PREFERENCE_STORE.setValue("zosVEDatabaseName", tDBname_zos.getText());
	        PREFERENCE_STORE.setValue("zosVEStorageGroup", tStogroup_zos.getText());
    	}
    	// Saves the LUW block on OK, or on Apply when the LUW tab (index 1) is current.
    	if (changeAll || !changeAll && currentSPTab == LUW)
    	{
	        PREFERENCE_STORE.setValue("luwCurrentDegreePreference", cDegree_luw.getText());
	        PREFERENCE_STORE.setValue("luwCurrentMTTFOPreference", cMTTFO_luw.getText());
	        PREFERENCE_STORE.setValue("luwCurrentRefreshAgePreference", cRefreshAge_luw.getText());
	        PREFERENCE_STORE.setValue("luwCurrentSchemaPreference", cSchema_luw.getText());
	        PREFERENCE_STORE.setValue("luwCurrentFedAsyncPreference", cFedAsync_luw.getText());
	        PREFERENCE_STORE.setValue("luwCurrentIsolationPreference", cIsolation_luw.getText());
	        PREFERENCE_STORE.setValue("luwCurrentOptProfPreference", cOptProf_luw.getText());
	        PREFERENCE_STORE.setValue("luwCurrentQueryOptPreference", cQueryOpt_luw.getText());
	        PREFERENCE_STORE.setValue("luwCurrentPathPreference", cPath_luw.getText());
	        // The key spelling must match the one read in initPreferences.
	        PREFERENCE_STORE.setValue("luwColumnGroupStatPerference", bColGroupStat_luw.getSelection());
	        PREFERENCE_STORE.setValue("luwUseSP", bUseSP_luw.getSelection());
    	}
    	// Saves the IDS block on OK, or on Apply when the IDS tab (index 2) is current.
    	if (changeAll || !changeAll && currentSPTab == IDS)
    	{
	        PREFERENCE_STORE.setValue("idsCollationPreference", cCollation_ids.getText());
	        PREFERENCE_STORE.setValue("idsExtDirectivesPreference", cExtDirectives_ids.getText());
	        PREFERENCE_STORE.setValue("idsOptgoalPreference", cOptGoal_ids.getText());
	        PREFERENCE_STORE.setValue("idsOptCompIndPreference", cOptCompInd_ids.getText());
	        PREFERENCE_STORE.setValue("idsOptimLevelPreference", cOptimLevel_ids.getText());
	        // The value is the text mirrored from the scale, for example "35", which
	        // initPreferences later parses back into the scale position.
	        PREFERENCE_STORE.setValue("idsPdqPriorityPreference", tPdqPriority_ids.getText());
    	}    	
    	// Saves the Oracle block on OK, or on Apply when the Oracle tab (index 3) is current.
    	if (changeAll || !changeAll && currentSPTab == ORACLE)
    	{
	        PREFERENCE_STORE.setValue("oracleOptimizerModePreference", cOptimizerMode_Oracle.getText());
	        PREFERENCE_STORE.setValue("oraclePlanTablePreference", tPlanTable_Oracle.getText());
    	}    	
    }		      
}
