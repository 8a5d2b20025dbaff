/*
 * Builds a wizard page of session options for explaining a stored procedure, showing only the
 * controls that suit the connected database. The database can be DB2 for z/OS, DB2 LUW, IDS or
 * Oracle, and the constructor sets at most one flag for it. createControl then uses those flags to
 * build combos, a scale and check boxes on a grid. On first display, setVisible calls Initialize,
 * which fills the widgets from APGPreferencePage.PREFERENCE_STORE. The public getters read the
 * values back for the wizard. Each getter checks for a null control or empty text and falls back
 * to the stored preference or to the literal "<database default>".
 */
package com.ibm.datatools.visualexplain.apg.ui.wizards;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.preferences.APGPreferencePage;
import com.ibm.datatools.visualexplain.apg.ui.util.APGUtil;
import com.ibm.datatools.visualexplain.data.util.DataUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/** 
 * Wizard page with the options used when running a stored procedure in Visual Explain.
 *
 */
public class APGViewerSPOptionPage extends WizardPage{


	//DB2 z/OS currentDegree special register for current degree
	private Combo cDegree = null;
	
	//DB2 z/OS currentMaintainedTableTypesForOptimization
	private Combo cMTTFO = null;

	//DB2 z/OS	CURRENT REFRESH AGE
	private Combo cRefreshAge = null;

	//DB2 z/OS CURRENT SCHEMA special register for current schema
	private Combo cSchema = null;

	//DB2 z/OS CURRENT SQLID special register for current sqlid
	private Combo cSqlid = null;
	
	//LUW Federated ASYNC
	private Combo cFedAsync = null;
	
	//LUW CURRENT OPTIMIZATION PROFILE
	private Combo cOptProf = null;
	
	//LUW CURRENT PATH
	private Combo cPath = null;
	
	//LUW CURRENT OPTIMIZATION LEVEL
	private Combo cQueryOpt = null;
	
	//LUW CURRENT USER special register for current user
	private Combo cUser = null;
	
	//LUW SPECIAL REGISTER for default isolation level
	private Combo cIsolation = null;
	
	//IDS OPTION for collation sequence
	private Combo cCollation = null;
	
	//Oracle Optimizer mode
	private Combo cOptMode = null;
	
	//IDS OPTION for EXTDIRECTIVES
	private Combo cExtDirectives = null;
	
	//IDS OPTION for OPTGOAL
	private Combo cOptGoal = null;
	
	//IDS OPTION for OPTCOMPIND
	private Combo cOptCompInd = null;

	//IDS OPTION for OPTIMLEVEL
	private Combo cOptimLevel = null;
	
	//IDS OPTION for PDQPRIORITY
	private Scale sPdqPriority = null;
	/**
	 * Read-only text beside sPdqPriority that shows the scale's current value as digits.
	 */
	private Text tPdqPriority = null;
	
	/**
	 * Free-text Oracle plan table name; getPlanTableName returns the stored preference when it is
	 * left empty.
	 */
	private Text tPlanTableName = null;
	
	//LUW Column group statistics
	private Button bColGroupStat = null;
	
	//DB2 z/OS option to use upper case for the schema and SQLID
	private Button bUseUpperCase = null;
	
	/**
	 * Save check box. Unlike every other control it is created for every database type, so
	 * getBSPOptions can read it once createControl has run.
	 */
	private Button bSPOptions = null;
	
	/**
	 * Lets setVisible run Initialize only once, so that later visits to the page keep what the
	 * user typed instead of reloading the preferences.
	 */
	private boolean firsttime = true;
	
	/**
	 * Connection the page was built for; createControl reads the connection user id from its
	 * profile to fill the schema and SQLID lists.
	 */
	private ConnectionInfo conninfo = null;
	/**
	 * Platform flags set once in the constructor. The if/else chain there leaves at most one of
	 * isDB2zOS, isDB2LUW, isIDS and isOracle true.
	 */
	private boolean isDB2zOS = false;
	/**
	 * True only together with isDB2zOS. When set, the schema combo is disabled and getCSchema
	 * falls back to the SQLID preference.
	 */
	private boolean isDB2V8CM = false;
	
	/**
	 * Selects the LUW controls: federated async, isolation, optimization profile, path, query
	 * optimization and the column-group statistics box.
	 */
	private boolean isDB2LUW = false;

	private boolean isIDS = false;
	
	private boolean isOracle = false;

	/** Constructor for APGViewerSPOptionPage 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public APGViewerSPOptionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		// The title passed in is replaced straight away by the resource text. No platform flag is
		// set here, so a page made this way builds only the spacer labels and the save box, and
		// its getters return only fallbacks.
		super(pageName, title, titleImage);
		setTitle(UIResource.getText("VE_WIZARD_SP_OPTION_TITLE"));
		setDescription(UIResource.getText("VE_WIZARD_SP_OPTION_DESC"));
	}
	
	/** Constructor for APGViewerSPOptionPage 
	 * @param pageName
	 * @param selection
	 * @param coninfo
	 */
	public APGViewerSPOptionPage(String pageName, ISelection selection, ConnectionInfo coninfo) {
		// Stores the connection only when it is non-null, but the platform checks below still
		// receive the argument as given.
		super(pageName);
		setTitle(UIResource.getText("VE_WIZARD_SP_OPTION_TITLE"));
		setDescription(UIResource.getText("VE_WIZARD_SP_OPTION_DESC"));
		if(coninfo != null)
			this.conninfo = coninfo;
		
		// The version test decides the compatibility flag. A value of 8014 makes isDB2V8CM true,
		// while 8015 or anything higher leaves it false.
		if(APGUtil.isDBZOS(coninfo)) {
			isDB2zOS = true;
			// versions below 8015 run in compatibility mode
			if(DataUtil.getDBVerRelMod_int(coninfo) >= 8015) 
			isDB2V8CM = false;
			else
			isDB2V8CM = true;
		} else {
			// For LUW
	        isDB2LUW = APGUtil.isUNO(coninfo);
			// The checks run in order LUW, then IDS, then Oracle, and each runs only when the
			// earlier ones failed, so only one of these three flags can be set.
			if(!isDB2LUW){
				isIDS = APGUtil.isIDS(coninfo);
			    if(! isIDS )
			    	isOracle = APGUtil.isOracle(coninfo);
			}
		}
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		// Controls go on a grid with the label in one column and its input in the next. The IDS
		// block below widens the same layout object to three columns.
		Composite container = new Composite(parent, SWT.NULL);
		// initially there are 2 columns so the container spreads
		// across the screen.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		
		// Degree is shared by both DB2 platforms, so its combo exists whenever either flag is set.
		// The getters still test it for null because other platforms never create it.
		if(isDB2zOS || isDB2LUW) {
			//create DEGREE selection.
			Label label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_CURRENT_DEGREE"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cDegree = new Combo(container, SWT.DROP_DOWN);
			cDegree.add(UIResource.getText("VE_PREF_ANY")); 
			cDegree.add(UIResource.getText("VE_PREF_ONE")); 
			// "<database default>" is the same literal the getters return as their last fallback,
			// so a caller sees one value whether the user picked it or left the field blank.
			cDegree.add("<database default>"); 
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			cDegree.setLayoutData(gd);
			cDegree.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(e);
				}
			});
		}

		// Each LUW combo allows free typing (SWT.DROP_DOWN) besides the listed items. The listed
		// entries only offer common values and do not restrict input.
		if(isDB2LUW) {
			//create Federated ASYNC selection.
			Label label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_CURRENT_FED_ASYNC"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cFedAsync = new Combo(container, SWT.DROP_DOWN);
			// zero, any and the database default option
			cFedAsync.add(UIResource.getText("VE_PREF_ZERO")); 
			cFedAsync.add(UIResource.getText("VE_PREF_ANY")); 
			cFedAsync.add("<database default>"); 
			gd = new GridData(GridData.FILL_HORIZONTAL );
			gd.horizontalSpan = 1;
			cFedAsync.setLayoutData(gd);
			cFedAsync.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(e);
				}
			});

			//create Isolation selection.
			label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_CURRENT_ISOLATION"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cIsolation = new Combo(container, SWT.DROP_DOWN);
			cIsolation.add("CS"); 
			cIsolation.add("RR"); 
			cIsolation.add("RS"); 
			cIsolation.add("UR"); 
			cIsolation.add("<database default>"); 
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			cIsolation.setLayoutData(gd);
			cIsolation.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(e);
				}
			});
			
			//create Optimization Profile selection.
			label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_CURRENT_OPT_PROF"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cOptProf = new Combo(container, SWT.DROP_DOWN);
			cOptProf.add("NULL"); 
			cOptProf.add("<database default>"); 
			gd = new GridData(GridData.FILL_HORIZONTAL );
			gd.horizontalSpan = 1;
			cOptProf.setLayoutData(gd);
			cOptProf.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(e);
				}
			});
		}
		
		// For LUW the federated tool entry is inserted second, so item positions differ between
		// the two DB2 platforms. Only the text is ever read back, so the order does not matter
		// elsewhere.
		if(isDB2LUW || isDB2zOS) {
			//create MaintainedTableTypesForOptimization selection.
			Label label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_CURRENT_MTTFO"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cMTTFO = new Combo(container, SWT.DROP_DOWN);
			cMTTFO.add(UIResource.getText("VE_PREF_ALL"));
			if(isDB2LUW) {
				cMTTFO.add(UIResource.getText("VE_PREF_FEDERATED_TOOL")); 
			}
			cMTTFO.add(UIResource.getText("VE_PREF_NONE")); 
			cMTTFO.add(UIResource.getText("VE_PREF_SYSTEM")); 
			cMTTFO.add(UIResource.getText("VE_PREF_USER"));
			cMTTFO.add("<database default>"); 
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			cMTTFO.setLayoutData(gd);
			cMTTFO.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(e);
				}
			});
		}
		
		// Path and query optimization level exist only for LUW. Their getters return the LUW
		// preference or the default marker when the combo is missing.
		if(isDB2LUW) {
			//create PATH selection.
			Label label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_CURRENT_PATH"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cPath = new Combo(container, SWT.DROP_DOWN);
			cPath.add("CURRENT PATH");
			cPath.add("CURRENT PACKAGE PATH");
			cPath.add("SYSTEM PATH");
			cPath.add("USER"); 
			cPath.add("<database default>");
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			cPath.setLayoutData(gd);
			cPath.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(e);
				}
			});
			
			/**create selection for current query optimization.
			 */
			label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_CURRENT_QUERY_OPT"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cQueryOpt = new Combo(container, SWT.DROP_DOWN);
			cQueryOpt.add("0");
			cQueryOpt.add("1");
			cQueryOpt.add("2");
			cQueryOpt.add("3"); 
			cQueryOpt.add("4"); 
			cQueryOpt.add("5"); 
			cQueryOpt.add("6"); 
			cQueryOpt.add("7"); 
			cQueryOpt.add("8"); 
			cQueryOpt.add("9"); 
			cQueryOpt.add("<database default>");
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			cQueryOpt.setLayoutData(gd);
			cQueryOpt.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(e);
				}
			});
		}

		// This block dereferences conninfo, so it needs the constructor that takes a connection.
		// The other constructor sets no DB2 flag, so it never reaches this block.
		if(isDB2zOS || isDB2LUW) {
			//create refresh age selection.
			Label label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_CURRENT_REFRESH_AGE"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cRefreshAge = new Combo(container, SWT.DROP_DOWN);
			
			cRefreshAge.add(UIResource.getText("VE_PREF_ANY"));
			cRefreshAge.add(UIResource.getText("VE_PREF_ZERO"));
			cRefreshAge.add(UIResource.getText("VE_PREF_NINES"));
			cRefreshAge.add("<database default>");
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			cRefreshAge.setLayoutData(gd);
			cRefreshAge.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(e);
				}
			});
			
			/**create SCHEMA selection.
			 * The CURRENT SCHEMA special register specifies the schema used to qualify
				unqualified database object references in dynamic SQL statements
			 */
			label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_CURRENT_SCHEMA"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cSchema = new Combo(container, SWT.DROP_DOWN);
			// The first schema entry is the connection's user id, or an empty item when the
			// profile yields none.
			String username = ConnectionProfileUtility.getUID(conninfo.getConnectionProfile());

			cSchema.add(username!=null?username:""); 

			// The special-register choices differ by platform. z/OS offers DEFAULT, while LUW
			// offers CURRENT_USER and SYSTEM_USER.
			if(isDB2zOS) {
				cSchema.add("DEFAULT"); 
			} else {
				cSchema.add("CURRENT_USER");
			}
			cSchema.add("SESSION_USER"); 
			if(!isDB2zOS) {
				cSchema.add("SYSTEM_USER"); 
			} 
			cSchema.add("USER"); 
			cSchema.add("<database default>"); 
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			cSchema.setLayoutData(gd);
			cSchema.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(e);
				}
			});
			
			// In compatibility mode the combo is disabled, and Initialize does not set its text.
			// It therefore stays empty, and getCSchema returns the stored SQLID preference
			// instead.
			if(isDB2V8CM) {
				cSchema.setEnabled(false);

			}
		}

		
		// SQLID and the upper-case box exist only for z/OS. getCSchema and getCSqlid read
		// bUseUpperCase only after checking isDB2zOS, so it is never touched on other platforms.
		if(isDB2zOS)  {
			/**create SQLID selection.
			 *The SQLID special register specifies a DB2 for z/OS authorization id used by
					dynamic SQL statements
			*/
			Label label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_CURRENT_SQLID"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cSqlid = new Combo(container, SWT.DROP_DOWN);
			// Seeds the SQLID list with the same connection user id as the schema list, or an
			// empty item if there is none.
			String sqlidUser = ConnectionProfileUtility.getUID(conninfo.getConnectionProfile());
			cSqlid.add(sqlidUser!=null?sqlidUser:""); 
			cSqlid.add("SESSION_USER"); 
			cSqlid.add("USER"); 
			cSqlid.add("<database default>");
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			cSqlid.setLayoutData(gd);
			cSqlid.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(e);
				}
			});
			
			// The check box spans both columns so that it sits on its own row under the SQLID
			// combo.
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			// create bUseUpperCase button.
			bUseUpperCase = new Button(container, SWT.CHECK);
			bUseUpperCase.setText(UIResource.getText("USE_UPPER_CASE"));
			bUseUpperCase.setLayoutData(gd);
			bUseUpperCase.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					selectionChanged(e);
				}
			});

		}

		// IDS rows need three cells because the PDQ priority row holds a label, a scale and a text
		// box. Changing numColumns on the layout already set on the container takes effect when
		// the container is laid out.
		if(isIDS) {
			// Each IDS combo spans the two right-hand columns, so its row lines up with the
			// three-cell PDQ row.
			layout.numColumns = 3;
			gd.horizontalSpan = 3;
			
			//Create collation sequence preference
			Label label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_COLLATION"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cCollation = new Combo(container, SWT.DROP_DOWN);
			cCollation.add(UIResource.getText("VE_PREF_NONE"));
			cCollation.add("en_us.8859-1");
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			cCollation.setLayoutData(gd);
			
			/**create EXTDIRECTIVES preference
			 */
			label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_EXTDIRECTIVES"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cExtDirectives = new Combo(container, SWT.DROP_DOWN);
			cExtDirectives.add(UIResource.getText("VE_PREF_YES"));
			cExtDirectives.add(UIResource.getText("VE_PREF_NO")); 
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			cExtDirectives.setLayoutData(gd);
			
			/** create OPTGOAL preference. 
			 */
			label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_OPT_GOAL"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cOptGoal = new Combo(container, SWT.DROP_DOWN);
			cOptGoal.add(UIResource.getText("VE_PREF_ALL_ROWS")); 
			cOptGoal.add(UIResource.getText("VE_PREF_FIRST_ROWS")); 
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			cOptGoal.setLayoutData(gd);
			
			/** create OPTCOMPIND preference.
			 */
			label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_OPTCOMPIND"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cOptCompInd = new Combo(container, SWT.DROP_DOWN);
			cOptCompInd.add(UIResource.getText("VE_PREF_TWO")); 
			cOptCompInd.add(UIResource.getText("VE_PREF_ZERO")); 
			cOptCompInd.add(UIResource.getText("VE_PREF_ONE")); 
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			cOptCompInd.setLayoutData(gd);

			
			/** create OPTIMLEVEL preference.
			 */
			label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_OPTIMLEVEL"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			cOptimLevel = new Combo(container, SWT.DROP_DOWN);
			cOptimLevel.add(UIResource.getText("VE_PREF_HIGH")); 
			cOptimLevel.add(UIResource.getText("VE_PREF_LOW")); 
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			cOptimLevel.setLayoutData(gd);

			/** create PDQPRIORITY preference.
			 */
			label = new Label(container, SWT.NULL);
			label.setText(UIResource.getText("VE_PREF_PDQPRIORITY"));
			label.setToolTipText(UIResource.getText("VE_PREF_PDQPRIORITY_TOOLTIP"));
			gd = new GridData();
			gd.horizontalSpan = 1;
			label.setLayoutData(gd);
			// The scale runs from 0 to 100 in steps of 1, so getSPdqPriority can only return "0"
			// through "100".
			sPdqPriority = new Scale(container, SWT.NONE | SWT.HORIZONTAL);
			sPdqPriority.setMaximum(100);
			sPdqPriority.setMinimum(0);
			sPdqPriority.setIncrement(1);
			sPdqPriority.setToolTipText(UIResource.getText("VE_PREF_PDQPRIORITY_TOOLTIP"));
			sPdqPriority.setLayoutData(new GridData(64));
			// Copies the scale position into the text box whenever the user moves it; for example,
			// dragging to 40 shows "40".
			sPdqPriority.addListener(SWT.Selection, new Listener()
	        {
	          public void handleEvent(Event event)
	          {
	            int pdqPriorityValue = sPdqPriority.getSelection();
	            tPdqPriority.setText (new Integer(pdqPriorityValue).toString());
	          }
	        });       
			// Not editable, so it changes only through the scale listener or Initialize. Its
			// layout data is set twice, and the later FILL_HORIZONTAL value replaces the first.
			tPdqPriority = new Text(container, SWT.SINGLE | SWT.BORDER);
			tPdqPriority.setEditable(false);
			tPdqPriority.setLayoutData(new GridData(64));
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			tPdqPriority.setLayoutData(gd);
		}
		
			// For LUW, a blank full-width label separates the combos from a titled group. The
			// group holds the column-group statistics check box on its own two-column grid.
			if(isDB2LUW){
				Label label = new Label(container, SWT.NULL);
				label.setText("");
				gd = new GridData();
				gd.horizontalSpan = 2;
				label.setLayoutData(gd);
				
				Group gFilter = new Group(container,SWT.NONE);
				layout = new GridLayout();
				layout.numColumns = 2;
				gFilter.setLayout(layout);
				gFilter.setText(UIResource.getText("VE_PREF_STATS_FILTER"));
				gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
				gd.grabExcessHorizontalSpace = true;
				gd.horizontalSpan = 2;
				gFilter.setLayoutData(gd);

				// empty spacer label inside the group
				label = new Label(gFilter, SWT.NULL);
				label.setText("");
				gd = new GridData();
				gd.horizontalSpan = 2;
				label.setLayoutData(gd);
				
				//create bColGroupStat button.
				gd = new GridData(GridData.FILL_BOTH);
				gd.horizontalSpan = 2;
				bColGroupStat = new Button(gFilter, SWT.CHECK);
				bColGroupStat.setText(UIResource.getText("VE_PREF_COLUMN_GROUP_STAT"));
				bColGroupStat.setLayoutData(gd);
				bColGroupStat.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						selectionChanged(e);
					}
				});				
			}
			
			// Oracle resets the grid to two columns for its optimizer-mode combo and plan-table
			// text; no other platform flag can be true here.
			if(isOracle){
					layout.numColumns = 2;
					gd.horizontalSpan = 2;
					Label label = new Label(container, SWT.NULL);
					label.setText(UIResource.getText("VE_PREF_OPT_MODE"));
					gd = new GridData();
					gd.horizontalSpan = 1;
					label.setLayoutData(gd);
					cOptMode = new Combo(container, SWT.DROP_DOWN);
					cOptMode.add(UIResource.getText("VE_PREF_OPT_MODE_CHOOSE")); 
					cOptMode.add(UIResource.getText("VE_PREF_OPT_MODE_RULE")); 
					cOptMode.add(UIResource.getText("VE_PREF_OPT_MODE_ALL_ROWS")); 
					cOptMode.add(UIResource.getText("VE_PREF_OPT_MODE_FIRST_ROWS")); 
					gd = new GridData(GridData.FILL_HORIZONTAL);
					gd.horizontalSpan = 1;
					cOptMode.setLayoutData(gd);
					
					/** create Plan table name preference.
					 */
					label = new Label(container, SWT.NULL);
					label.setText(UIResource.getText("VE_PREF_PLAN_TABLE"));
					gd = new GridData();
					gd.horizontalSpan = 1;
					label.setLayoutData(gd);
					
					tPlanTableName = new Text(container, SWT.SINGLE | SWT.BORDER);
					gd = new GridData(GridData.FILL_HORIZONTAL);
					gd.horizontalSpan = 1;
					tPlanTableName.setLayoutData(gd);
			}
			
			//add empty labels for add empty spaces.
			for(int i = 0; i<3; i++){
				// Three blank labels add vertical space above the save check box.
				Label label = new Label(container, SWT.NULL);
				label.setText("");
				gd = new GridData();
				gd.horizontalSpan = 3;
				label.setLayoutData(gd);
			}

				// Created for every platform, because getBSPOptions reads it without a null check.
				bSPOptions = new Button(container, SWT.CHECK);
				gd = new GridData();
				gd.horizontalSpan = 3;
				bSPOptions.setText(UIResource.getText("VE_PREF_SAVE"));
				bSPOptions.setLayoutData(gd);
				bSPOptions.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						selectionChanged(e);
					}
				});
		
		// add help ID
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container,"com.ibm.datatools.visualexplain.apg.ui.storedprocedure_wizard_page");
		
		// The finished container must be handed to the wizard, or the page has no control to show.
		setControl(container);
	}

	/**
	 * Initialize values the first time the page is shown.
	 */
	public void setVisible(boolean visible){
	    // Initialize runs before the page becomes visible, so the user first sees the stored
	    // preferences rather than empty combos. It requires createControl to have built the
	    // widgets already.
	    if(firsttime){
	    	Initialize();
	    	firsttime= false;
	    }
	    super.setVisible(visible);
	}

	/**
	 * The page is always complete.
	 * @return true
	 */
	public boolean isPageComplete() {
		// Returning true means this page never blocks the wizard from finishing, whatever the user
		// leaves blank, since every getter supplies a fallback.
		return true;
	}
	
	
	/**
	 * @return if can flip to next page
	 */
	public boolean canFlipToNextPage() {
		// Together with getNextPage returning null, this makes the page the last one and leaves
		// Finish as the only way forward.
		return false;
	}

	/**
	 * Get the next page.
	 */
	public IWizardPage getNextPage() {
		return null;
	}

	/**
	 * Each branch writes only the controls its platform created, so it must match the flag tests
	 * in createControl. Adding a control for one platform means adding its preference here under
	 * the same flag.
	 */
	private void Initialize() {
		
	    // The z/OS branch skips the schema when isDB2V8CM is set, because that combo is disabled
	    // and getCSchema then supplies the SQLID preference.
	    if(isDB2zOS){
			cDegree.setText(APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentDegreePreference"));
			cMTTFO.setText(APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentMTTFOPreference"));
			cRefreshAge.setText(APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentRefreshAgePreference"));
			if(!isDB2V8CM)
				cSchema.setText(APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentSchemaPreference"));
			cSqlid.setText(APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentSQLIDPreference"));
			bUseUpperCase.setSelection(APGPreferencePage.PREFERENCE_STORE.getBoolean("zosVEUseUpperCase"));
		} else if(isDB2LUW) {
			cDegree.setText(APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentDegreePreference"));
			cMTTFO.setText(APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentMTTFOPreference"));
			cRefreshAge.setText(APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentRefreshAgePreference"));
			cSchema.setText(APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentSchemaPreference"));
			cFedAsync.setText(APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentFedAsyncPreference"));
			cIsolation.setText(APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentIsolationPreference"));
			cQueryOpt.setText(APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentQueryOptPreference"));
			cOptProf.setText(APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentOptProfPreference"));
			cPath.setText(APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentPathPreference"));
			bColGroupStat.setSelection(APGPreferencePage.PREFERENCE_STORE.getBoolean("luwColumnGroupStatPerference"));
			// the save option starts unselected
			bSPOptions.setSelection(false);
		} else if(isIDS){
			cCollation.setText(APGPreferencePage.PREFERENCE_STORE.getString("idsCollationPreference"));
			cExtDirectives.setText(APGPreferencePage.PREFERENCE_STORE.getString("idsExtDirectivesPreference"));
			cOptCompInd.setText(APGPreferencePage.PREFERENCE_STORE.getString("idsOptCompIndPreference"));
			cOptGoal.setText(APGPreferencePage.PREFERENCE_STORE.getString("idsOptgoalPreference"));
			cOptimLevel.setText(APGPreferencePage.PREFERENCE_STORE.getString("idsOptimLevelPreference"));
			// The stored PDQ priority is parsed into an int for the scale, so a stored value that
			// is not numeric makes new Integer throw NumberFormatException. The text box is set
			// directly from the same string rather than through the scale listener.
			sPdqPriority.setSelection(new Integer(APGPreferencePage.PREFERENCE_STORE.getString("idsPdqPriorityPreference")));
			tPdqPriority.setText(APGPreferencePage.PREFERENCE_STORE.getString("idsPdqPriorityPreference"));
		} else if(isOracle) {
			cOptMode.setText(APGPreferencePage.PREFERENCE_STORE.getString("oracleOptimizerModePreference"));
			tPlanTableName.setText(APGPreferencePage.PREFERENCE_STORE.getString("oraclePlanTablePreference"));
		}
	}

	/**
	 * Call back when a combo's text is modified
	 */

	private void dialogChanged(ModifyEvent evt) {
		
		
	}

	/**
	 * Call back when any selection changed
	 */
	
	private void selectionChanged(SelectionEvent evt) {
		
	}
	
	/**
	 * Get current degree setting from user
	 */
	public String getCDegree() {
		// The fallback order is the control's text, then the current platform's stored preference,
		// then "<database default>". For example, on an IDS page cDegree is null, so the result is
		// "<database default>"; on z/OS with an empty combo, the result is
		// zosCurrentDegreePreference.
		if(cDegree == null || cDegree.getText().equals(""))
  	      if(isDB2zOS) {
  	    	  	return APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentDegreePreference");
  	      }
  	      else if(isDB2LUW) {
  	    	return APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentDegreePreference");
  	      }
  	      else
  	    	return "<database default>"; 
		
		return cDegree.getText();
	}
	/**
	 * Get current MTTFO setting from user
	 */
	public String getCMTTFO() {
		
		    // Follows the same fallback as getCDegree: a missing or empty combo yields the z/OS or
		    // LUW MTTFO preference, or "<database default>" on other platforms.
		    if(cMTTFO == null || cMTTFO.getText().equals(""))
  	      if(isDB2zOS) {
  	    	  	return APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentMTTFOPreference");
  	      }
  	      else if(isDB2LUW) {
  	    	return APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentMTTFOPreference");
  	      }
  	      else
  	    	return "<database default>"; 
		
		return cMTTFO.getText();
	}
	
	/**
	 * Get current Refresh Age setting from user
	 */
	public String getCRefreshAge() {
		
		    // Follows the same fallback as getCDegree, using the refresh-age preferences for z/OS
		    // and LUW.
		    if(cRefreshAge == null || cRefreshAge.getText().equals(""))
  	        if(isDB2zOS){
  	    	  return APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentRefreshAgePreference");
  	    	  }
  	        else if(isDB2LUW) {
  	    	     return APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentRefreshAgePreference");
  	        }
  	        else
  	          return "<database default>";
		return cRefreshAge.getText();
	}
	/**
	 * Get current SP Options check status from user
	 */
	public boolean getBSPOptions() {
		// Needs createControl to have run, since the check box is built there.
		if(bSPOptions.getSelection()==true)
			return true;
		else
			return false;
	}
	
	/**
	 * Get current FedASYNC setting from user
	 */
	public String getCFedAsync() {
		
		    // Only LUW has a stored federated-async preference, so every other platform falls
		    // through to "<database default>".
		    if(cFedAsync == null || cFedAsync.getText().equals(""))
  	           if(isDB2LUW){
  	    	     return APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentFedAsyncPreference");	
  	           }
  	           else
  	        	 return "<database default>";  
		
		return cFedAsync.getText();
	}
	
	/**
	 * Get current isolation setting from user
	 */
	public String getCIsolation() {

		// Same fallback as getCFedAsync: the LUW isolation preference when the combo is missing or
		// empty, otherwise the default marker.
		if(cIsolation == null || cIsolation.getText().equals(""))
			if(isDB2LUW){
				return APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentIsolationPreference");	
			}
			else
				return "<database default>";  
		return cIsolation.getText();
	}
	
	/**
	 * Get current Optimization Profile setting from user
	 */
	public String getCOptProf() {
		
		    // A missing or empty combo returns the LUW optimization-profile preference, or
		    // "<database default>" elsewhere.
		    if(cOptProf == null || cOptProf.getText().equals(""))
  	           if(isDB2LUW){
  	    	     return APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentOptProfPreference");	
  	           }
  	           else
  	        	 return "<database default>";  
		
		return cOptProf.getText();
	}
	
	/**
	 * Get current PATH setting from user
	 */
	public String getTPath() {
		
		    // A missing or empty combo returns the LUW path preference, or "<database default>"
		    // elsewhere.
		    if(cPath == null || cPath.getText().equals(""))
  	           if(isDB2LUW){
  	    	     return APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentPathPreference");	
  	           }
  	           else
  	        	 return "<database default>";  
		
		return cPath.getText();
	}
	
	/**
	 * Get current Query optimization level setting from user
	 */
	public String getCQueryOpt() {
		
		    // The result is a string such as "5", not a number, so callers get the text exactly as
		    // entered or stored.
		    if(cQueryOpt == null || cQueryOpt.getText().equals(""))
  	           if(isDB2LUW){
  	    	     return APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentQueryOptPreference");	
  	           }
  	           else
  	        	 return "<database default>";  
		
		return cQueryOpt.getText();
	}
	
	/**
	 * Get current schema setting from user
	 */
	public String getCSchema() {
		
		    // An empty combo uses a platform fallback. In z/OS compatibility mode that is the
		    // SQLID preference, because the schema combo is disabled there. When the combo has
		    // text on z/OS and upper case is checked, the text is upper-cased; for example,
		    // "myschema" becomes "MYSCHEMA". The "<database default>" marker is returned unchanged
		    // so callers can still recognise it.
		    if(cSchema == null || cSchema.getText().equals("")){
  	           if(isDB2zOS){
  	        	 if(isDB2V8CM) {
  	        		 return APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentSQLIDPreference");	
  	        	 }
  	        	 else {
  	    	     return APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentSchemaPreference");	
  	        	 }
  	           }
  	           else if(isDB2LUW){
  	        		  return APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentSchemaPreference");     	        	 		
  	           }
  	           else
  	        	 return "<database default>";  
		    } else if(this.isDB2zOS && this.bUseUpperCase.getSelection() && !cSchema.getText().equals("<database default>"))
		    	return cSchema.getText().toUpperCase();
		
		return cSchema.getText();
	}
	
	/**
	 * Get current SQLID setting from user
	 */
	public String getCSqlid() {
		
		// Mirrors getCSchema: an empty combo gives the z/OS SQLID preference or the default
		// marker. Upper case applies on z/OS to any text except "<database default>".
		if(cSqlid == null || cSqlid.getText().equals(""))
  	          if(isDB2zOS) {
  	    	     return APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentSQLIDPreference");
  	          }
  	          else
  	    	     return "<database default>";  
		else if(this.isDB2zOS && this.bUseUpperCase.getSelection() && !cSqlid.getText().equals("<database default>"))
		    	return cSqlid.getText().toUpperCase();
		return cSqlid.getText();
	}
	
	/**
	 * The CURRENT QUERY ACCELERATION this page sets: none, as it has no such field, so the
	 * wizard keeps the explain procedure's own value.
	 */
	public String getQueryAcceleration() {
		return null;
	}

	/**
	 * Get current user setting from user
	 */
	public String getCUser() {
		
		// No stored preference is consulted here. When the combo is null or empty, the result is
		// always "<database default>".
		if(cUser == null || cUser.getText().equals(""))
		  return "<database default>";  
		return cUser.getText();
	}
	
	/**
	 * @return Returns the isDB2LUW.
	 */
	public boolean isDB2LUW() {
		return isDB2LUW;
	}

	/**
	 * @return Returns the isDB2zOS.
	 */
	public boolean isDB2zOS() {
		return isDB2zOS;
	}
	
	/**
	 * @return Returns the isIDS.
	 */
	public boolean isIDS() {
		return isIDS;
	}
	/**
	 * Get collation sequence option
	 * @return
	 */
	public String getCCollation() {
		if(cCollation== null || cCollation.getText().equals(""))
			if(isIDS){
				return APGPreferencePage.PREFERENCE_STORE.getString("idsCollationPreference");
			}
			else
				return "<database default>";
		else
			return cCollation.getText();
	}

	/**
	 * get extdirectives preference from user
	 * @return
	 */
	public String getCExtDirectives() {
		if(cExtDirectives== null || cExtDirectives.getText().equals(""))
			if(isIDS){
				return APGPreferencePage.PREFERENCE_STORE.getString("idsExtDirectivesPreference");
			}
			else
				return "<database default>";
		else
			return cExtDirectives.getText();
	}

	/**
	 * get optcompind preference from user
	 * @return
	 */
	public String getCOptCompInd() {
		if(cOptCompInd== null || cOptCompInd.getText().equals(""))
			if(isIDS){
				return APGPreferencePage.PREFERENCE_STORE.getString("idsOptCompIndPreference");
			}
			else
				return "<database default>";
		else
			return cOptCompInd.getText();
	}

	/**
	 * get OptGoal preference from user
	 * @return
	 */
	public String getCOptGoal() {
		if(cOptGoal== null || cOptGoal.getText().equals(""))
			if(isIDS){
				return APGPreferencePage.PREFERENCE_STORE.getString("idsOptgoalPreference");
			}
			else
				return "<database default>";
		else
			return cOptGoal.getText();
	}

	/**
	 * get OptimLevel preference from user
	 * @return
	 */
	public String getCOptimLevel() {
		if(cOptimLevel== null || cOptimLevel.getText().equals(""))
			if(isIDS){
				return APGPreferencePage.PREFERENCE_STORE.getString("idsOptimLevelPreference");
			}
			else
				return "<database default>";
		else
			return cOptimLevel.getText();
	}

	/**
	 * get PDQPriority preference from user
	 * @return
	 */
	public String getSPdqPriority() {
		
		// Unlike the combo getters, this one tests only for the control's presence and not for
		// empty input, since a scale always has a position.
		if(sPdqPriority != null){
		int priority = sPdqPriority.getSelection();
		// The scale minimum is 0, so the else branch covers only a position of 0. For example,
		// position 25 returns "25" and position 0 returns "0".
		if(priority > 0){
  	    	return new Integer(priority).toString();
		}
		else{
  	    	return "0";
		}
		} else{
			// No scale exists on non-IDS pages, and none exists on an IDS page before
			// createControl, so the fallback is the IDS preference or the default marker.
			if(isIDS){
				return APGPreferencePage.PREFERENCE_STORE.getString("idsPdqPriorityPreference");
			}
			else
				return "<database default>";
		}
		
	}
	/**
	 * Needs an LUW page on which createControl has run, because the check box is created only in
	 * that branch.
	 */
	public boolean getBColGroupStat() {
		if(bColGroupStat.getSelection()==true)
			return true;
		else
			return false;
			
	}
	
	/**
	 * Returns null for every non-Oracle connection, unlike the other getters that return
	 * "<database default>". On an Oracle page an empty combo returns the stored optimizer-mode
	 * preference.
	 */
	public String getOptimizerMode(){
		if(isOracle) {
		if(cOptMode == null || cOptMode.getText().equals(""))
			return  APGPreferencePage.PREFERENCE_STORE.getString("oracleOptimizerModePreference");
		else {
			System.out.println(cOptMode.getText());			
					return cOptMode.getText(); 
		}
		}else {
			return null;
		}
	}
	
	/**
	 * Same pattern as getOptimizerMode: null off Oracle, the stored plan-table preference when the
	 * text is empty, otherwise the typed name.
	 */
	public String getPlanTableName(){
		if(isOracle) {
			if(tPlanTableName == null || tPlanTableName.getText().equals(""))
				return  APGPreferencePage.PREFERENCE_STORE.getString("oraclePlanTablePreference");
			else {
				System.out.println(tPlanTableName.getText());
						return tPlanTableName.getText(); 
			}
			}else {
				return null;
			}
	}
}
