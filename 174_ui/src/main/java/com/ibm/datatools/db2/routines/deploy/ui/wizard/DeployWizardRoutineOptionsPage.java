/*
 * Wizard page that shows the routines chosen for deployment as folders in a tree: generated or
 * native SQL procedures, Java procedures and user-defined functions. Beside the tree sits an
 * options panel that is rebuilt for the target platform and the routine language. Option values
 * move between three folder-default hashtables, the panel widgets and the first extended options
 * object of each routine. Selecting a tree item first writes the panel back to the previous folder
 * or routine, then switches the selection flags, rebuilds the panel and reloads it. setConInfo
 * must run before setSelectedRoutines, because sorting the routines into folders reads the target
 * version, and createControl must run before setVisible. Page completion is checked again each
 * time the wizard buttons update: Jar names and source files for Cloudscape, diagnoser errors
 * otherwise.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployAdapterFactoryLabelProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployElementsContentProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployItemProvider;
import com.ibm.datatools.routines.core.ui.commonwidgets.BrowseJarNamesDialog;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.ui.commonwidgets.DialogDCBrowserCollectionId;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import java.io.File;
import java.util.Vector;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.FileDialog;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import org.eclipse.core.resources.IProject;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabItem;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Schema;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.wst.rdb.internal.models.sql.routines.UserDefinedFunction;

/**
 * WizardPage to set the deploy options for SQL and Java routines.
 */
/**
 * Wizard page for per-routine deploy options. One instance listens to the routine tree and its
 * buttons (selection), the option text fields (modify), and the JAR ID and package schema fields
 * (diagnosis), and tells each source apart by comparing it with its fields.
 */
// Deploy wizard page for the routine options. Builds the default deployment options for each
// platform and language, and pushes the stored option values into a routine's extended options.
/**
 * Wizard page holding the routine deploy options. It chooses and rebuilds the
 * platform-specific option panels, enables or disables their controls, and
 * disposes their widgets.
 */
/**
 * WizardPage that will be shown as part of the routine deploy wizard.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener,
        ModifyListener, DiagnosisListener
{ 
	/**
	 * Tree of folder items and routines. updateProvider gives it content, and its selection events
	 * arrive in widgetSelected because this page is registered as the tree's selection listener.
	 */
	protected      TreeViewer      treeViewer; 
    protected      GridData        gdTreeViewer;
	protected      ItemProvider      root = null; 
    /**
     * The owning wizard, cast from getWizard() in createControl. It is null before that, which is
     * why createDefaultOptions checks it before reading the wizard's project-related flags.
     */
    private   DeployWizard    dw; 
    protected   TreeItem tSQL 		   ;
    protected   TreeItem tJava		   ;
    /**
     * Labels and GridData objects collected while a panel is built. They are handed to
     * DeployUIPlugin.setHorizontalIndentValues so the field column lines up across rows, and every
     * dispose method clears them so the next panel starts from empty lists.
     */
    protected 	   ArrayList	   lLabels        ;
    protected 	   ArrayList	   lGdObjects      ;
    /**
     * Either "SQL" or "Java", set from the selected tree item by updateLocalVariablesBySelection.
     * Every use in this class compares it ignoring case.
     */
    protected      String          language        ;
    /**
     * Product name of the target connection, compared against "DB2 UDB", "DB2 UDB zSeries" and
     * "DB2 UDB iSeries". It starts empty, so the first non-null connection passed to setConInfo
     * always counts as a change and builds the default options.
     */
    protected      String          platform = ""   ;
    
	protected      Composite       compMain        ;
	/**
	 * Right-hand container that every panel is created in. The dispose methods remove its
	 * Composite children, so the same container is reused across selections and panel kinds.
	 */
	protected      Composite       compOptions     ;
	/**
	 * On z/OS panels this holds the Routine tab content and compBuildOpts the Build tab content.
	 * updateOptionsPanel lays both out again after a rebuild, but only for panels that have these
	 * tabs.
	 */
	protected      Composite       compRoutineOpts ;
	protected      Composite       compBuildOpts   ;
	protected      Composite       compJavaPath    ;
	protected      Composite       compSourceLocation;

	
	protected Label		     lblDB2Package;
	protected Composite compJarID;
	protected		  Label		     lblPackageSchema;
	/**
	 * Compile options for DB2 UDB and iSeries panels. z/OS panels use dtfCompileOpts instead, and
	 * the debug handling in widgetSelected picks one of the two by platform.
	 */
	protected Text   		     txtCompOpts     ;
	protected Text   		     txtPreCompOpts  ;
	
	protected 	   Label		     lSqljLocation;
	protected 	   Label		     lSqljClass   ;
	protected 	   Label		     lJarName   ;
	protected 	   Label 		 lSourceLocationHdr;
	protected	   Label          lblSourceLocation; 

	protected Text 		   	     txtSqljLocation ;
	protected Text   		     txtSqljClass    ;
	protected Text    		     txtDB2Package   ;
	protected 	   Text   		     txtCollID       ;
	protected Text      		 txtWLM	     ;	
	protected Button   		     btnResident     ;
	protected Button                     btnDB2 ; 
	protected Button                     btnUser ; 
	protected Button                     btnDefiner ; 	
	protected Text                       txtRootPkg     ;
	/**
	 * Jar name field, created only by createJarName when the source connection is Cloudscape. Its
	 * diagnosis events fill invalidJarIDRoutines, which determinePageCompletion reads.
	 */
	protected SmartText            txtJarName     ;
	/**
	 * Package schema field, created only on DB2 UDB Java panels with SQLJ at version 8.2 or later.
	 * Its diagnosis events fill invalidPackageSchemaRoutines.
	 */
	protected SmartText            txtPackageSchema     ;
	protected Text   txtSourceLocation; 

	protected Button                     btnBrowseJarName;
	protected Button		     btnDSNTJSPP; 
	protected Button		     btnBrowseSqlj;
	protected Button                     btnBrowseCollID;
	protected Button                     btnBrowseSource;
	protected Button     	         btnEnableDebug            ; 
	protected		  Button                     btnApplyToAll;
	protected Button 			 btnApplyDefaults;
	protected      Button                     btnApplyGlobals;
	protected Button                     btnVerbose;  	
	protected Label		 lblUseDSNTJSPP;
	
	protected  Label            lblPreCompileOpts;
	protected  Label            lblCompileOpts;
	protected  Label            lblPreLinkOpts;
	protected  Label            lblLinkOpts;
	protected  Label            lblRuntime;
	protected  DialogTextField  dtfRuntime1				; 
	protected  DialogTextField  dtfPreCompileOpts		; 
	protected  DialogTextField  dtfCompileOpts			;
	protected  DialogTextField  dtfPreLinkOpts			;
	protected  DialogTextField  dtfLinkOpts				; 
	protected  Label            lblBindOpts;
	protected  DialogTextField  dtfBindOpts				; 	
	protected  Combo            cBuildName				;
	protected  Label            lblBuildUtility;
	protected  Label            lblBuildOwner;
	protected  Text             txtBuildOwner;
	/**
	 * First part of the z/OS bind options. setPackage rewrites it from the collection ID, and
	 * focusGained moves focus from it to dtfBindOpts.
	 */
	protected  Text             txtBindOpts;
	protected  Label            lblCompOpts;
	protected  Label			lblRootPkg;
	protected  Label 			lblWLMEnvironment;
	protected  Label            lblASU;
	protected  SmartText        txtASU ;
    /**
     * isFolder is true while a folder item rather than a routine is selected; isSP separates
     * procedures from functions; isSQLJ describes only the selected routine while hasSQLJ covers
     * the whole selection; isNativeSQL marks native SQL procedures on z/OS.
     */
    protected boolean           isFolder;
    protected boolean           isSP;
    protected boolean           isSQLJ;
    protected boolean           isNativeSQL;
    
	/**
	 * Panel identifiers of the kind held in currentOpts. updateOptionsPanel and disposeOptions use
	 * the same numbers as literals, so a change here must be made there too.
	 */
	static final int	            SQL_LUW_OPTS 	    = 1;
	static final int	            JAVA_LUW_OPTS 	    = 2;
	static final int	            SQL_ZSERIES_OPTS    = 3;
	static final int	            JAVA_ZSERIES_OPTS   = 4;
	static final int	            SQL_AS400_OPTS      = 5;
	static final int	            JAVA_AS400_OPTS     = 6;
	static final int	            JAVA_CLOUDSCAPE_OPTS     = 7;
	static final int	            SQL_ZSERIES_OPTS_NATIVE    = 8;

	/**
	 * Identifier of the panel now shown, 1 to 8. It is 0 before any panel exists and -1 after
	 * setVisible has disposed the panel; neither matches a panel, so both force updateOptionsPanel
	 * to build a new one.
	 */
	private        int              currentOpts;

    /**
     * Routine whose values the panel shows, or null while a folder is selected. The write-back
     * methods and the diagnosis bookkeeping act on it.
     */
    private DB2Routine selectedRoutine;
    /**
     * Folder-wide option values keyed by ADVOPTS_ strings: one table for generated SQL procedures,
     * one for native SQL and one for Java. createDefaultOptions fills them, Apply to all copies
     * the panel into them, and Apply Globals copies them onto a routine. Values are Strings,
     * Booleans or Integers; readers cast and unbox them without null checks, so every key that a
     * branch reads must be present.
     */
    private Hashtable hDefaultOptionsSQLSP;
    private Hashtable hDefaultOptionsSQLSPNative;
    private Hashtable hDefaultOptionsJavaSP;
    
    
	/**
	 * SQLJ translator class name and path. createDefaultOptions reloads them from preferences, the
	 * write-back methods replace them with the panel text when hasSQLJ is set, and the public
	 * getters expose them to the rest of the wizard.
	 */
	private String  sqljTranslatorClassname;
	private String sqljTranslatorPath;
	/**
	 * True when at least one selected Java procedure uses SQLJ. It decides whether the SQLJ, bind,
	 * package schema and root package fields are created at all.
	 */
	protected boolean hasSQLJ;
	private ConnectionInfo conInfo;
    /**
     * Version of the target connection, rebuilt by setConInfo. Several methods build a local
     * DB2Version from the wizard's original connection instead, to test the source side.
     */
    private DB2Version db2Version;

    /**
     * Tab folder of the z/OS panel; disposing it removes every tab and every control inside it.
     */
    protected TabFolder tab390;

    /**
     * Routines whose Jar name last failed diagnosis; while it is not empty,
     * determinePageCompletion blocks the page in the Cloudscape case. contains is checked before
     * add, so each routine appears at most once.
     */
    private ArrayList invalidJarIDRoutines = new ArrayList();
    /**
     * Java path tab content, created only on the z/OS Java panel at version 9 or later, and used
     * to move multiple Jar entries between the panel and a procedure.
     */
    private JavaPathComposite javaPathComposite;
    /**
     * Routines whose package schema last failed diagnosis; while it is not empty, the page is
     * incomplete outside the Cloudscape case.
     */
    private ArrayList invalidPackageSchemaRoutines = new ArrayList();
    
    /**
     * Bit set of fields that currently hold invalid values. The bit is the Integer given when a
     * field registers as diagnosis listener: 0 for the native ASU field, 1 for the Jar name and
     * package schema fields.
     */
    protected int diagnoserFlags =0;
    
    /**
     * Selected routines sorted into folders by updateLists. lSQLSPNative is filled only on z/OS
     * 9.5 or later; there lSQLSP keeps the generated SQL procedures.
     */
    protected ArrayList lSQLSPNative;
    protected ArrayList lSQLSP;
    protected ArrayList lJavaSP;
    protected ArrayList lUDF;
    /**
     * Created on the first Browse click for a Jar name and kept for later clicks.
     */
    protected BrowseJarNamesDialog dlgBrowseJarNames;

    /**
     * Last collection passed to setSelectedRoutines. determinePageCompletion walks it for the
     * Cloudscape source and Jar name checks.
     */
    private Collection selectedRoutines;

    /**
     * System widget background, read once in createControl and applied to txtBindOpts in
     * initBuildOpts.
     */
    private Color backgroundColor;
    
    /**
     * Creates a new DeployWizardRoutineOptionsPage from its parent
     * @param pageName pagename string
     * @param selectedRoutines Collection of selected DB2Routine
     * @param conInfo ConnectionInfo for the connection
     */
    public DeployWizardRoutineOptionsPage(String pageName, Collection selectedRoutines, ConnectionInfo conInfo)
	{
		// The page name is passed on; title and description come from the message bundle.
		super(pageName);
  		setTitle(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_TITLE);
  		setDescription(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_DESC);

  		// Zero matches no panel identifier, so the first call to updateOptionsPanel always builds
  		// a panel.
  		currentOpts = 0; //Do for all Options default values

  		// Folder lists exist before setSelectedRoutines fills them below.
  		lSQLSP            = new ArrayList() ;
  		lSQLSPNative	  = new ArrayList() ;
		lJavaSP           = new ArrayList() ;
		lUDF              = new ArrayList() ;
		
		// Capacity only; the tables stay empty until createDefaultOptions runs for a known
		// platform.
		hDefaultOptionsSQLSP 	  = new Hashtable(50);
		hDefaultOptionsSQLSPNative 	  = new Hashtable(50);
		hDefaultOptionsJavaSP = new Hashtable(50);

	    // Order matters: setConInfo sets db2Version and platform and builds the defaults, and
	    // setSelectedRoutines then needs db2Version to split SQL procedures into native and
	    // generated lists. At this point dw is still null, so the defaults skip every
	    // project-based override.
	    setConInfo(conInfo);

	    // Sorts the routines into lSQLSP, lSQLSPNative, lJavaSP and lUDF and computes hasSQLJ.
	    setSelectedRoutines(selectedRoutines);
	}
	
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl( Composite parent ) 
    {   
        // Kept in a field because many methods read the wizard's connection, project name and page
        // references through it.
        dw = (DeployWizard)getWizard();
        
        // Two columns: the tree on the left and compOptions on the right.
        compMain = new Composite(parent, SWT.NONE);
        GridLayout glComp = new GridLayout(); 
        glComp.numColumns = 2;  
        compMain.setLayout(glComp);
        
		/*
		 *  Tree Create and Setup
		 */    
		treeViewer = new TreeViewer(compMain, SWT.BORDER); 
        // A height hint of 1 keeps the tree's own preferred height out of the row, so with
        // FILL_BOTH it becomes as tall as the options column beside it, at a width of 160.
        gdTreeViewer = new GridData(GridData.FILL_BOTH);
        gdTreeViewer.widthHint = 160;
        gdTreeViewer.heightHint = 1;
		treeViewer.getTree().setLayoutData(gdTreeViewer);
        // Tree clicks arrive in widgetSelected, which tells them apart from button clicks by
        // comparing the event source with the tree.
        treeViewer.getTree().addSelectionListener(this); 

        tSQL   = new TreeItem(treeViewer.getTree(), SWT.NONE);
        tJava  = new TreeItem(treeViewer.getTree(), SWT.NONE);
        
		/*
		 *  Middle Composite Create and Setup
		 */    
        GridData gdComp2 = new GridData(GridData.FILL_BOTH);
        // Starting width of the options column. createApplyDefaultsButton compares against it, and
        // createSQLJLoc overwrites it when the SQLJ row needs more room.
        gdComp2.widthHint = 400;
        compOptions = new Composite(compMain, SWT.NONE);
        compOptions.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout(); 
        // Three columns without margins: most rows are a label plus a field spanning two columns,
        // or a composite spanning all three.
        glComp2.numColumns  = 3; 
        glComp2.marginHeight  = 0; 
        glComp2.marginWidth  = 0; 
        compOptions.setLayout(glComp2);
        
        lLabels    = new ArrayList();
        lGdObjects = new ArrayList();

        PlatformUI.getWorkbench().getHelpSystem().setHelp(compMain, "com.ibm.datatools.db2.routines.deploy.ui.infopop.deploy_wiz_routine_options");
        // The page's control is the two-column composite, not the options column.
        setControl(compMain);  
        
        Shell shell = getShell();
		Display display = shell.getDisplay();
		// Colour fetched once so txtBindOpts can be drawn with the widget background.
		backgroundColor = display.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
	}    
    
     /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
     */
    public IWizardPage getNextPage()
    {
    	// getWizard() is null before the page is added to a wizard, and dw is only set in
    	// createControl.
    	if (getWizard()==null) return null;
    	
		// With the wizard's isLikeServer flag set, the DDL page is skipped and the summary page
		// follows.
		if (dw.isLikeServer){
			return dw.summaryPage;
		}
		return dw.ddlPage;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.IWizardPage#setVisible(boolean)
     */
    public void setVisible(boolean visible) {

		if (visible){
			// Rebuilds the tree from the folder lists each time the page is shown, so a changed
			// routine selection appears.
			updateProvider();

			//simulate an item selected - select the first
			treeViewer.getTree().setSelection(new TreeItem[]{treeViewer.getTree().getItems()[0].getItems()[0]});
			// The selection set just above picks the first routine of the first folder; it assumes
			// at least one folder holding at least one routine, since both arrays are indexed
			// without checks. Reading it back through the viewer yields the model object behind
			// that tree item.
			Iterator it = ((IStructuredSelection)treeViewer.getSelection()).iterator(); 
			if ( it.hasNext())    
			{ 
			    Object selectedObject = it.next(); 
			    
			    //Update Local Variables
			    updateLocalVariablesBySelection(selectedObject);
			    
			    //Update panel values
			    disposeOptions(currentOpts);
			    // Minus one matches no panel, so the updateOptionsPanel call below always builds a
			    // fresh panel after the old one was disposed.
			    currentOpts = -1; 
			    //update the options panel
				if (selectedObject instanceof DB2Routine) {
					updateOptionsPanel((DB2Routine) selectedObject);
				}else{
					// A folder item passes null; the panel then follows the folder flags set just
					// above.
					updateOptionsPanel(null); //not a routine or SQLSP, JavaSP, UDF
			    }
				//Update Options Panel baseds on local variables and current options
			    updateOptionsPanelValues();
			}	
				
		}else{
			// On leaving the page, the panel is saved into the current routine or folder table
			// while its widgets still hold the user's values.
			updatePreviouslySelectedRoutine();
		}
    	
    	// The superclass call comes last, so the page is shown only after its content has been
    	// rebuilt.
    	super.setVisible(visible);
    }
    
    /**
     * Updates the local state variables from the selected tree item.
     * @param selectedObject
     */
	private void updateLocalVariablesBySelection(Object selectedObject) {
		// Folder items are recognised by their display text, compared ignoring case with the same
		// message strings updateProvider uses as labels; any folder clears selectedRoutine. An
		// object that is neither a folder, a procedure nor a DB2 user-defined function leaves
		// every flag unchanged.
		if(selectedObject instanceof DB2DeployItemProvider) 
	    { 
	    	DB2DeployItemProvider deploy = (DB2DeployItemProvider)selectedObject;
	        if (deploy.getText().equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP))
	        { 
	        	isSP            = true ;
	        	isSQLJ          = false;
	        	language        = "SQL";
	        	isNativeSQL = false;
	        }
	        // The generated-C label, used on z/OS 9.5 or later, maps to the same flags as the
	        // plain SQL procedure folder.
	        if (deploy.getText().equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_GEN_C))
	        { 
	        	isSP            = true ;
	        	isSQLJ          = false;
	        	language        = "SQL";
	        	isNativeSQL = false;
	        }
	        // The native folder is the only folder label that sets isNativeSQL.
	        if (deploy.getText().equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_NATIVE))
	        { 
	        	isSP            = true ;
	        	isSQLJ          = false;
	        	language        = "SQL";
	        	isNativeSQL = true;
	        }else
	        if (deploy.getText().equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_UDF))
	        { 
	        	isSP            = false ;
	        	isSQLJ          = false;
	        	language        = "SQL";
	        	isNativeSQL = false;
	        }else
	        if (deploy.getText().equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_JAVASP))
	        { 
	        	isSP            = true ;
	        	isSQLJ          = false; 
	        	language        = "Java";
	        	isNativeSQL = false;
	        }
            isFolder = true;
            selectedRoutine = null;
	    }else 
	    if(selectedObject instanceof DB2Procedure) 
	    {     
	        // A procedure's language string picks the panel; anything other than "Java", ignoring
	        // case, is treated as SQL.
	        isFolder = false;
	    	isSP = true;
	    	isNativeSQL = false;
	    	
	    	DB2Procedure p = (DB2Procedure) selectedObject;
	    	if (p.getLanguage().equalsIgnoreCase("Java")) 
	        	language = "Java"; 
	        else {
	        	language = "SQL";
	        	
	        	// On DB2 for z/OS 9.5 or later, ask whether the SQL procedure is native
	    	    if ( db2Version.isDB390() && (db2Version.isAtLeast(10) || (db2Version.isAtLeast(9) && db2Version.getMod() >= 5)))
	    	    {
	    	    	// Native detection needs the connection and is only asked on z/OS 9.5 or
	    	    	// later; elsewhere isNativeSQL keeps the false set above.
	    	    	if(Utility.isNativeSQLSP((DB2Procedure)selectedObject, conInfo)) 
	    	    		isNativeSQL = true;
	    	    	else 
	    	    		isNativeSQL = false;
	    	    }
	    	} 	        
	    	
	        // isSQLJ reflects this procedure only; folder-wide SQLJ state stays in hasSQLJ.
	        isSQLJ = Utility.isSQLJ(p);
	        selectedRoutine = p;
		} else if (selectedObject instanceof DB2UserDefinedFunction) 
		{
    		isFolder = false;
	    	isSP = false;
	    	isSQLJ = false;
	    	isNativeSQL = false;
	    	language = "SQL";
            // Functions get SQL panels without procedure-only fields, because isSP is false.
            selectedRoutine = (DB2UserDefinedFunction)selectedObject;			
		}
	}
	
	/**
	 * Updates the TreeViewer with routines selected.
	 */
	protected void updateProvider() {
		//Provider for Tree    
		DB2DeployItemProvider itemSQLSP     = null;
		DB2DeployItemProvider itemSQLSPNative   = null;		
		DB2DeployItemProvider itemsJavaSP   = null;
		DB2DeployItemProvider itemsUDF      = null;
		DB2DeployItemProvider parent        = null;
		ArrayList folder = new ArrayList();

    	// z/OS version 10 or later, or version 9 with modification level 5 or more, splits SQL
    	// procedures into native and generated folders. For example, version 9 with modification 1
    	// gets the single SQL folder, while version 9 with modification 5 gets two.
    	if ( db2Version.isDB390() && (db2Version.isAtLeast(10) || (db2Version.isAtLeast(9) && db2Version.getMod() >= 5))) {
    		// Empty lists get no folder, so the tree shows only the kinds that are present.
    		if(!lSQLSPNative.isEmpty()){
    			itemSQLSPNative = new DB2DeployItemProvider(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_NATIVE, DeployUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), lSQLSPNative);
    			folder.add(itemSQLSPNative);
    		}
    		if(!lSQLSP.isEmpty()){
    	        // On these versions the non-native folder uses the generated-C label, which
    	        // updateLocalVariablesBySelection also recognises.
    	        itemSQLSP       = new DB2DeployItemProvider(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_GEN_C, DeployUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), lSQLSP);
    			folder.add(itemSQLSP);
    		}
    	}else{
    		if(!lSQLSP.isEmpty()){
    	        itemSQLSP       = new DB2DeployItemProvider(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP, DeployUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), lSQLSP);
    			folder.add(itemSQLSP);
    		}    		
    	}
        
		if(!lJavaSP.isEmpty()){
			itemsJavaSP     = new DB2DeployItemProvider(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_JAVASP, DeployUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), lJavaSP);
			folder.add(itemsJavaSP);
		}
		if(!lUDF.isEmpty()){
			itemsUDF        = new DB2DeployItemProvider(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_UDF, DeployUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), lUDF);
			folder.add(itemsUDF);
		}

		// Invisible root whose children are the folders; the content and label providers set next
		// render folders and routines from it.
		parent          = new DB2DeployItemProvider("Parent", folder); // $NON-NLS-1$
		treeViewer.setContentProvider(new DB2DeployElementsContentProvider());
		treeViewer.setLabelProvider  (new DB2DeployAdapterFactoryLabelProvider());
		treeViewer.setInput          (parent);
		// Expanded so the routines are visible and setVisible can select the first folder's first
		// child.
		treeViewer.expandAll();

    }
    

	/**
	 * Handler for widget selection.
	 *
	 * @param e The fired event.
	 */
	public void widgetSelected(SelectionEvent e)
	{
		// Provides handling for selecting of new routines. Need to get both old
		// routine selection and new routine selection so that the content of the
		// options panel can be refreshed updating variables and associating
		// new settings with the previously selected routine.
		if ( e.getSource().equals(treeViewer.getTree()) )
		{
			// The viewer's selection gives the model object, folder item or routine, behind the
			// clicked tree item.
			Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
			if ( it.hasNext() )
			{
				Object selectedObject = it.next();
				// Order matters: the panel still shows the previous item and the flags still
				// describe it, so values are written back first. Only then are the flags switched
				// to the new item and the panel rebuilt, filled, and the page completion and
				// buttons refreshed.
				updatePreviouslySelectedRoutine();
				updateLocalVariablesBySelection(selectedObject);
				updateOptionsPanel(selectedRoutine);
				updateOptionsPanelValues();
				determinePageCompletion();
				getWizard().getContainer().updateButtons();
			}		
		}
		//
		// Apply Global button handling
		//
		else if ( e.getSource().equals(this.btnApplyGlobals) )
		{
			// Copies the folder defaults onto the selected routine's extended options, then
			// reloads the panel from that routine so the fields show what was applied.
			updateDefaultOptionsToExtendedOptions(selectedRoutine);
			updateOptionsPanelValues();
		}
		//
		// Apply Defaults button handling
		//
		else if ( e.getSource().equals(this.btnApplyDefaults) )
		{
			// Refills all default tables from preference defaults and reloads the panel. Routines
			// that already carry options keep them until Apply to all or Apply Globals is pressed.
			createDefaultOptions();
			updateOptionsPanelValues();
		}
		//
		// Apply to All button handling
		//
		else if ( e.getSource().equals(this.btnApplyToAll) )
		{
			// The panel is first stored in the table for the current folder kind, and that table
			// is then written onto every routine of the same kind. This native test uses version 9
			// or later, while the folder split in updateProvider uses 9.5.
			if ( db2Version.isDB390() && db2Version.isAtLeast(9) && isNativeSQL )
				updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSPNative);
			else if ( language.equalsIgnoreCase("SQL") )
				updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSP);
			else if ( language.equalsIgnoreCase("Java") )
				updateOptionsPanelValuesToHashTable(hDefaultOptionsJavaSP);
			
			Iterator it = null;
			
			if ( db2Version.isDB390() && db2Version.isAtLeast(9) && isNativeSQL )
				it = lSQLSPNative.iterator();
			else if ( language.equalsIgnoreCase("SQL") )
				it = lSQLSP.iterator();
			else if ( language.equalsIgnoreCase("Java") )
				it = lJavaSP.iterator();
			
			// Needs the language to be "SQL" or "Java" so an iterator was chosen; routines without
			// extended options are skipped inside updateDefaultOptionsToExtendedOptions.
			while( it.hasNext() )
			{
				DB2Routine routine = (DB2Routine) it.next();
				updateDefaultOptionsToExtendedOptions(routine);
			}
		}
		else if ( e.getSource().equals(this.btnBrowseSqlj) )
		{
		    FileDialog sqljFileDialog = new FileDialog(getShell(), SWT.OPEN);
		    String sqljLocation = this.txtSqljLocation.getText();
		    // The current text seeds both the file name and the starting directory of the dialog.
		    if (sqljLocation != null && sqljLocation.length() > 0) {
		    	sqljFileDialog.setFileName(sqljLocation);
		    	sqljFileDialog.setFilterPath(sqljLocation);
		    }
			String fname = sqljFileDialog.open();
		    if (fname != null) {
		    	// A blank result keeps the previous translator path.
		    	if (!fname.trim().equals("")) {
		    		this.sqljTranslatorPath = fname;
		    		this.txtSqljLocation.setText(this.sqljTranslatorPath);
		    	}
		    }

		}
		else if ( e.getSource().equals(this.btnBrowseCollID) )
		{  //CollID
			// The current collection ID is passed as the dialog's initial value. The field only
			// changes when the dialog is not cancelled and has a result, and that change reaches
			// modifyText, which rewrites the bind PACKAGE clause through setPackage.
			DialogDCBrowserCollectionId dCollID = new DialogDCBrowserCollectionId(getShell(), this.conInfo);
			Vector v = new Vector();
			v.addElement(this.txtCollID.getText());
			dCollID.display(v);
			dCollID.open();
			if (!dCollID.isCancelled() && dCollID.getResult() != null) {
				this.txtCollID.setText(dCollID.getResult());
			}
		
		}
		else if ( e.getSource().equals(this.btnBrowseJarName) )
		{  //JarName
			
			// Created lazily and reused for later clicks.
			if ( this.dlgBrowseJarNames == null ) {
				this.dlgBrowseJarNames = new BrowseJarNamesDialog(this.getShell());
			}
		
			ArrayList elements = (ArrayList) new ArrayList();
			elements.add(txtJarName.getText());
			this.dlgBrowseJarNames.display(elements, this.conInfo);
			this.dlgBrowseJarNames.open();
			
			if(!this.dlgBrowseJarNames.isCancelled()) {

				if (this.dlgBrowseJarNames.getResult() != null) {
					this.txtJarName.setText(this.dlgBrowseJarNames.getResult());
				}
			}
			// The chosen Jar name may clear a missing-name error, so completion and the wizard
			// buttons are refreshed.
			this.determinePageCompletion();
			
			this.getWizard().getContainer().updateButtons();
		}
		//
		// For Java routines, check box handling for using JSSP
		//
		else if ( e.getSource().equals(this.btnDSNTJSPP) )
		{
			// WLM, compile and bind values switch between the J keys (checked) and the JU keys
			// (unchecked). The build utility is filled only when empty: an empty schema gives just
			// the builder name, otherwise schema and builder are joined by a dot, so "S" and "B"
			// become "S.B".
			if ( this.btnDSNTJSPP.getSelection() )
			{
				// value based on usage of JSSP true
				this.txtWLM.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"));
				this.dtfCompileOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"));
				this.dtfBindOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
				
				if ( this.cBuildName.getText().equals("") )
				{
					// Auto-default based on preferences
					if ( ((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA")).equals("") )
						this.cBuildName.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
					else
						// Settings stored separately, combine to create Build Name
						this.cBuildName.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA") + "." + (String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
				}
			}
			else
			{
				// value based on usage of JSSP false
				this.txtWLM.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU"));
				this.dtfCompileOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJU"));
				this.dtfBindOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJU"));	
			}
			
			// For a folder, use the folder-wide SQLJ setting instead of the selected routine's
			if ( this.isFolder )
				enableUseDSNTJSSPFields(this.hasSQLJ, this.btnDSNTJSPP.getSelection());
			else
				enableUseDSNTJSSPFields(Utility.isSQLJ(selectedRoutine), this.btnDSNTJSPP.getSelection());
		}
		//
		// Browse button handling
		//
		else if ( e.getSource().equals(this.btnBrowseSource) )
		{
			// The button's data tells the regular source browse apart; only a button with null
			// data updates the source field.
			Button button = (Button)(e.widget);
	
			// File filters for the source location
			String[] extensions = {"*.java; *.sqlj", "*.sql", "*.*"};
			FileDialog fileDialog = new FileDialog(this.getShell(), SWT.NONE);

			// Browse/File Dialog specific
			fileDialog.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_DIALOG);
			// A null filter path leaves the starting directory to the dialog.
			fileDialog.setFilterPath(null);
			fileDialog.setFilterExtensions(extensions);

			// Get filename via file dialog
			String filename = fileDialog.open();
	
			// Update source location only for an existing file
			if ( filename != null && (new File(filename.trim()).isFile()) )
			{							
				// Setting the text runs modifyText, which records the chosen file on the routine's
				// source.
				if (button.getData() == null)	// null implies regular source
				{
					txtSourceLocation.setText(filename);
				}
			}
	
		}
		//
		// Enable debug handling
		//
		else if ( e.getSource().equals(this.btnEnableDebug) )
		{
			// SQL routines on DB2 UDB zSeries
			if ( this.platform.equalsIgnoreCase("DB2 UDB zSeries") && this.language.equalsIgnoreCase("SQL") )
			{
				// SQL Native routines v9 of DB2 UDB for z/OS
				if ( db2Version.isAtLeast(9) && this.isNativeSQL )
				{
					// On native SQL panels only the WLM field follows the debug checkbox.
					enableV9NativeSQLFields(this.btnEnableDebug.getSelection());
					
					ZSeriesRoutineExtOptions options = null;
					// Assumes the routine already has at least one extended options entry, because
					// it is not checked here. The debug flag is stored on the routine at once
					// rather than only in the panel; a folder has no routine and keeps it in the
					// panel.
					if ( !this.isFolder )
					{
						options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
						options.setForDebug(this.btnEnableDebug.getSelection());
					}
				}
				else
				{
					// Checked: a folder takes the RUNTIMETEST and COMPILETEST defaults; a routine
					// keeps its stored values only if its options are already marked for debug,
					// otherwise it also gets those defaults. Unchecked mirrors this with the
					// RUNTIME and COMPILE defaults. A routine without extended options leaves both
					// fields as they are.
					if ( this.btnEnableDebug.getSelection() )
					{
						if ( this.isFolder )
						{
							this.dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
							this.dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));
						}
						else
						{
							ZSeriesRoutineExtOptions options = null;
							
							if ( !selectedRoutine.getExtendedOptions().isEmpty() )
							{
								options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
								
								if ( options.isForDebug() )
								{
									// The listener is detached so this programmatic change does
									// not run modifyText.
									this.dtfCompileOpts.getTextWidget().removeModifyListener(this);
									this.dtfRuntime1.setText(options.getRunTimeOpts());
									this.dtfCompileOpts.setText(options.getCompileOpts());
									this.dtfCompileOpts.getTextWidget().addModifyListener(this);	
								}
								else
								{
									this.dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
									this.dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));
								}
							}
						}
					}
					else
					{
						if ( this.isFolder )
						{
							this.dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
							this.dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));
						}
						else
						{
							ZSeriesRoutineExtOptions options = null;
							
							if ( !selectedRoutine.getExtendedOptions().isEmpty() )
							{
								options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
								
								if ( !options.isForDebug() )
								{
									this.dtfRuntime1.setText(options.getRunTimeOpts());
									this.dtfCompileOpts.getTextWidget().removeModifyListener(this);
									this.dtfCompileOpts.setText(options.getCompileOpts());
									this.dtfCompileOpts.getTextWidget().addModifyListener(this);
								}
								else
								{
									this.dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
									this.dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));
								}
							}
						}
					}
				}
			}
			else if ( this.language.equalsIgnoreCase("Java") )
			{
				// For Java the debug state lives in the compile options as "-g".
				// Utility.updateFlag receives the checkbox state and its result replaces the field
				// text; modifyText then reads the flag back into the checkbox.
				boolean debug = this.btnEnableDebug.getSelection();
				String copts = null;
	
				// this is where the -g option is handled for java routines
				if ( this.platform.equalsIgnoreCase("DB2 UDB zSeries") )
					copts = this.dtfCompileOpts.getText();
				else
					copts = this.txtCompOpts.getText();
				
				copts = Utility.updateFlag( copts, "-g", debug );
				
				if ( this.platform.equalsIgnoreCase("DB2 UDB zSeries") )
					this.dtfCompileOpts.setText(copts);
				else
					this.txtCompOpts.setText(copts);
			}
		}
	}

	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	/**
	 * Handler for modifications in the text widgets
	 *
	 * @param e The fired event.
	 */
	public void modifyText(ModifyEvent e) 
	{
		// Keeps the debug checkbox in step with "-g" in the compile options, for Java only. The
		// disposed checks matter because these fields still point to disposed widgets after a
		// panel is rebuilt. Fields that register here without a branch, such as package schema,
		// Jar name and ASU, are ignored.
		if ( e.getSource().equals(this.txtCompOpts) )
		{
			if ( this.btnEnableDebug != null && (!this.btnEnableDebug.isDisposed()) )
			{
				if ( !this.language.equalsIgnoreCase("SQL") )
				{
					boolean debug = Utility.isFlagSet(this.txtCompOpts.getText(), "-g");
					this.btnEnableDebug.setSelection(debug);
				}
			}
		}
		//
		// Handling for compile options if available
		//
		else if ( this.dtfCompileOpts != null && (!this.dtfCompileOpts.isDisposed()) && e.getSource().equals(this.dtfCompileOpts.getTextWidget()) )
		{
			// Same for z/OS panels; the event source is compared with the inner text widget
			// because that widget fires the event.
			if ( this.btnEnableDebug != null && (!this.btnEnableDebug.isDisposed()) )
			{
				if ( !this.language.equalsIgnoreCase("SQL") )
				{
					boolean debug = Utility.isFlagSet(this.dtfCompileOpts.getText(), "-g");
					this.btnEnableDebug.setSelection(debug);
				}
			}
		}
		//
		// Collection ID field handling
		//
		else if ( e.getSource().equals(this.txtCollID) )
		{
			// Every keystroke in the collection ID rewrites the first bind part, so "COLL1" gives
			// "PACKAGE(COLL1)".
			setPackage(this.txtCollID.getText());
		}
		//
		// Source Location updates
		//
		else if ( e.getSource().equals(this.txtSourceLocation) )
		{
			// The typed path is stored on the routine's existing source only when it names an
			// existing file; otherwise the source's file name is set to "", so page completion
			// reports the source as missing. A routine without a source gets nothing written.
			String filename = this.txtSourceLocation.getText();
			
			DB2Source source = null;
			
			if ( this.selectedRoutine.getSource() != null )
			{
				if ( this.selectedRoutine.getSource() != null )
					source = (DB2Source) this.selectedRoutine.getSource();
				else
					source = (DB2Source) ModelFactory.getInstance().createSource(selectedRoutine);
			}
	
			if ( filename != null && filename.length() > 0 && (new File(filename.trim()).isFile()) )
			{
				if ( source != null )
				{
					source.setFileName(filename);
					source.setPackageName(RoutineUtilities.getPackagename(filename));
					
					// Java Procedure specific handling for class name
					if ( this.selectedRoutine instanceof DB2Procedure )
					{
						// Procedures also get their class name from the file; missing Java options
						// are created first so the class name has somewhere to go.
						DB2Procedure procedure = (DB2Procedure) this.selectedRoutine;
						
						if ( procedure.getJavaOptions() == null )
							procedure.setJavaOptions(DB2ModelFactory.eINSTANCE.createDB2JavaOptions());
						
						procedure.getJavaOptions().setClassName(RoutineUtilities.getClassName(filename));
					}
				}
			}
			else
			{
				if ( source != null )
					source.setFileName("");	
			}
			// The source file check in determinePageCompletion depends on the value just stored.
			determinePageCompletion();
			
			getWizard().getContainer().updateButtons();
		}
	}

	
	public void diagnosisChanged(DiagnosisEvent event)
	{
		// The field's context is asked for with this listener, giving back the Integer it
		// registered with.
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		Object sourceObject = event.getSource();

		//-----------------------------------------------------------
		// Diagnoser flags handling
		//-----------------------------------------------------------
		final int i = ((Integer) context).intValue();
		// The Integer registered with the field selects the bit, which is set when the value is
		// invalid and cleared when valid. Each registration in this page passes an Integer, as the
		// cast requires.
		this.diagnoserFlags = SmartUtil.setFlag(this.diagnoserFlags, i, !valid);	
		// While any bit is set, the diagnosis text becomes the page error, and the selected
		// routine is recorded as invalid when the source is the Jar name or package schema field.
		if (this.diagnoserFlags != 0) {
			Diagnosis diag = event.getDiagnosis();
			if (diag != null) {
				showDiagnosis(diag);
			}
			
			if ( sourceObject.equals(this.txtJarName) )
			{
				// Book keeping on which routines have errors
				if ( !this.invalidJarIDRoutines.contains(this.selectedRoutine) )
					this.invalidJarIDRoutines.add(this.selectedRoutine);
			}
			else if ( sourceObject.equals(this.txtPackageSchema) )
			{
				// Book keeping on which routines have errors
				if ( !this.invalidPackageSchemaRoutines.contains(this.selectedRoutine) )
					this.invalidPackageSchemaRoutines.add(this.selectedRoutine);
			}

		} else {
			// With every bit clear, the selected routine is removed from the list that matches the
			// source field; other routines stay listed until their own fields pass.
			if ( sourceObject.equals(this.txtJarName) )
			{
				// Book keeping on which routines have errors
				if ( this.invalidJarIDRoutines.contains(this.selectedRoutine) )
					this.invalidJarIDRoutines.remove(this.selectedRoutine);
			}
			else if ( sourceObject.equals(this.txtPackageSchema) )
			{
				// Book keeping on which routines have errors
				if ( this.invalidPackageSchemaRoutines.contains(this.selectedRoutine) )
					this.invalidPackageSchemaRoutines.remove(this.selectedRoutine);
			}
		}
		
		/////////////////////////////////////////////////
		// Update Page completion and next button enablement
		/////////////////////////////////////////////////
		this.determinePageCompletion();
		
		// updateButtons makes the container ask canFlipToNextPage, which runs
		// determinePageCompletion again.
		this.getWizard().getContainer().updateButtons();
	}
	
	/**
	 * Shows the description with its first diagnosis as the page error; determinePageCompletion
	 * leaves it in place while diagnoserFlags is non-zero.
	 */
	protected void showDiagnosis(final Diagnosis diag) {
		if (diag != null) {
			this.setErrorMessage(diag.getDescriptionWithFirstDiagnosis() );
		}
	}


	/**
	 * Rebuilds the three default tables from preference defaults for the current platform;
	 * setConInfo calls it when the product changes and Apply Defaults calls it on demand. DB2 UDB
	 * and iSeries get empty compile and precompile options with debug off, z/OS gets the full set,
	 * and other products get nothing.
	 */
	protected void createDefaultOptions() {
		hDefaultOptionsSQLSP.clear(); 
		// The native table is cleared only where native SQL procedures exist, on z/OS 9.5 or
		// later.
		if (db2Version.isDB390() && (db2Version.isAtLeast(10) || (db2Version.isAtLeast(9) && db2Version.getMod()>=5))) { // db2 9.5
			hDefaultOptionsSQLSPNative.clear();						
		}
		hDefaultOptionsJavaSP.clear();

		if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries")) {
			hDefaultOptionsSQLSP.put("ADVOPTS_COMPILE", "");
			hDefaultOptionsSQLSP.put("ADVOPTS_PRECOMPILE", "");
			hDefaultOptionsSQLSP.put("ADVOPTS_DEBUG", new Boolean(false));

			hDefaultOptionsJavaSP.put("ADVOPTS_COMPILE", "");
			hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJ", "");
			hDefaultOptionsJavaSP.put("ADVOPTS_COLLECTIONID", "");
			hDefaultOptionsJavaSP.put("ADVOPTS_DEBUG", new Boolean(false));
		} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) { // zOS


			// native SQL
			if (db2Version.isAtLeast(10) || (db2Version.isAtLeast(9) && db2Version.getMod()>= 5)) {
				// Native defaults hold only WLM, procedure options stored under ADVOPTS_BINDENVJ,
				// owner, debug and ASU, matching the fields of the native panel.
				hDefaultOptionsSQLSPNative.put("ADVOPTS_WLMENVJ", 
						RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));				
				hDefaultOptionsSQLSPNative.put("ADVOPTS_BINDENVJ", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BIND_OPTIONS_NATIVE"));
				hDefaultOptionsSQLSPNative.put("ADVOPTS_BUILDOWNER", ""); // Package owner
				// When the wizard's fromProjectExplorer and isLikeServer flags are set and
				// isDifferentTargetServer is clear, the project's build owner replaces the empty
				// owner.
				if (dw != null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer) {
					IProject prj = ProjectHelper.findProject(dw.originalProjectName);
					if (RoutineProjectHelper.getBuildOwner(prj) != null)
						hDefaultOptionsSQLSPNative.put("ADVOPTS_BUILDOWNER", RoutineProjectHelper.getBuildOwner(prj));
				}
				
				hDefaultOptionsSQLSPNative.put("ADVOPTS_DEBUG", new Boolean(false));
				hDefaultOptionsSQLSPNative.put("ADVOPTS_ASUTIMELIMIT", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT")));
			}			
			
			// Generated SQL procedure defaults for z/OS, one entry for each field of the Routine
			// and Build tabs.
			hDefaultOptionsSQLSP.put("ADVOPTS_COLLECTIONID", RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID"));		
			hDefaultOptionsSQLSP.put("ADVOPTS_WLMENVJ", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT"));
			// ASU is stored as an Integer and read back with intValue, so these entries must keep
			// that type.
			hDefaultOptionsSQLSP.put("ADVOPTS_ASUTIMELIMIT", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT")));
			hDefaultOptionsSQLSP.put("ADVOPTS_RUNTIME", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS"));
			hDefaultOptionsSQLSP.put("ADVOPTS_RUNTIMETEST", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG"));
			hDefaultOptionsSQLSP.put("ADVOPTS_STAYRESIDENT", new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("BLD_SQL_390_STAY_RESIDENT")));			
			// External security as an Integer: 1 selects the User radio, 2 Definer, anything else
			// DB2, when updateOptionsPanelValues loads it.
			hDefaultOptionsSQLSP.put("ADVOPTS_EXTERNALSECURITY", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_EXTERNAL_SECURITY")));
			hDefaultOptionsSQLSP.put("ADVOPTS_BUILDER", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_NAME"));			
			hDefaultOptionsSQLSP.put("ADVOPTS_BUILDSCHEMA", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
			hDefaultOptionsSQLSP.put("ADVOPTS_BUILDOWNER", ""); // Package owner
			// a build owner set in the project overrides the preference default
			if (dw != null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer) {
				// The build owner field exists only from version 8, so only then is the project
				// owner used.
				if (db2Version.isAtLeast(8)) {
					IProject prj = ProjectHelper.findProject(dw.originalProjectName);
					if (RoutineProjectHelper.getBuildOwner(prj) != null) 
						hDefaultOptionsSQLSP.put("ADVOPTS_BUILDOWNER", RoutineProjectHelper.getBuildOwner(prj));
				}
			}
			hDefaultOptionsSQLSP.put("ADVOPTS_PRECOMPILE", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS"));
			hDefaultOptionsSQLSP.put("ADVOPTS_COMPILE", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_COMPILE_OPTIONS"));			
			hDefaultOptionsSQLSP.put("ADVOPTS_COMPILETEST", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG"));			
			// The prelink key is spelled ADVOPTS_ADVOPTS_PRELINK, and every reader and writer in
			// this class uses that same spelling.
			hDefaultOptionsSQLSP.put("ADVOPTS_ADVOPTS_PRELINK", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRELINK_OPTIONS"));
			hDefaultOptionsSQLSP.put("ADVOPTS_LINK", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_LINK_OPTIONS"));
			
			// Utility.createBindParts gets the bind preference and the collection ID, and its two
			// parts are stored as one string joined by a space; updateOptionsPanelValues splits it
			// again with Utility.getBindOptsParts.
			String[] bindOptsSQL = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BIND_OPTIONS"),
					RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID"));
			hDefaultOptionsSQLSP.put("ADVOPTS_BINDENVJ", new StringBuffer(String.valueOf(bindOptsSQL[0])).append(" ").append(bindOptsSQL[1]).toString());
			
			// Under the same project condition, a non-blank package owner from the project is
			// merged into the bind string by Utility.combinePackageOwner; a blank owner leaves it
			// unchanged.
			if (dw != null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer) {
				IProject prj = ProjectHelper.findProject(dw.originalProjectName);
				if (RoutineProjectHelper.getPackageOwner(prj) != null) {
					String bindOwner = RoutineProjectHelper.getPackageOwner(prj);
					if (bindOwner != null && bindOwner.trim().length() >0)
						hDefaultOptionsSQLSP.put("ADVOPTS_BINDENVJ", Utility.combinePackageOwner((String)hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ"), bindOwner));							
				}
			}
			hDefaultOptionsSQLSP.put("ADVOPTS_DEBUG", new Boolean(false));				

			hDefaultOptionsJavaSP.put("ADVOPTS_COLLECTIONID", RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));
			// Default of the DSNTJSPP checkbox, read when a Java folder is loaded.
			hDefaultOptionsJavaSP.put("ADVOPTS_DSNTJSPP", new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP")));
			// Java values come in pairs: J keys apply when the DSNTJSPP checkbox is selected and
			// JU keys when it is not, for WLM, compile and bind options.
			hDefaultOptionsJavaSP.put("ADVOPTS_WLMENVJ", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_WLM_ENVIRONMENT")); // if btn selected
			hDefaultOptionsJavaSP.put("ADVOPTS_WLMENVJU", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT")); // if not selected
			
			hDefaultOptionsJavaSP.put("ADVOPTS_ASUTIMELIMIT", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_JAVA_390_ASU_TIME_LIMIT")));
			hDefaultOptionsJavaSP.put("ADVOPTS_STAYRESIDENT", new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("BLD_JAVA_390_STAY_RESIDENT")));			
			hDefaultOptionsJavaSP.put("ADVOPTS_EXTERNALSECURITY", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_JAVA_390_EXTERNAL_SECURITY")));
			hDefaultOptionsJavaSP.put("ADVOPTS_BUILDER", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BUILD_UTILITY_NAME"));			
			hDefaultOptionsJavaSP.put("ADVOPTS_BUILDSCHEMA", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));
			hDefaultOptionsJavaSP.put("ADVOPTS_COMPENVJ", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_COMPILE_OPTIONS")); // if btn selected
			hDefaultOptionsJavaSP.put("ADVOPTS_COMPENVJU", RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS")); // if not selected
			String[] bindOptsJava = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BIND_OPTIONS"),
					RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));
			hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJ", new StringBuffer(String.valueOf(bindOptsJava[0])).append(" ").append(bindOptsJava[1]).toString());
			hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJU", RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS")); // if not selected			
			// The root package default comes from DbUtil.getNewShortName each time the defaults
			// are rebuilt.
			hDefaultOptionsJavaSP.put("ADVOPTS_ROOTPKG", DbUtil.getNewShortName());
			
			hDefaultOptionsJavaSP.put("ADVOPTS_VERBOSE", new Boolean(false));

		} else { // Extended Data Source
			Utility.isIBMCloudscape(conInfo);
		}
		
		// Translator class and path are reloaded for every platform, replacing values taken from
		// the panel earlier.
		sqljTranslatorClassname = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS");
		sqljTranslatorPath = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH");
	}


	/**
	 * Saves the panel before the selection or visibility changes: into the routine's extended
	 * options when a routine is shown, into the folder's table when a folder is shown. Both steps
	 * use the current flags, so this must run before updateLocalVariablesBySelection switches
	 * them.
	 */
	public void updatePreviouslySelectedRoutine() {
		
		if (selectedRoutine != null) {
			updateOptionsPanelValuesToExtendedOptions(selectedRoutine);
		}
		if (isFolder) {
			// This native test uses version 9 or later, not 9.5.
			if (db2Version.isDB390() && db2Version.isAtLeast(9) && isNativeSQL) {
				updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSPNative);
			} else {
				if (language.equalsIgnoreCase("SQL")) {
					updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSP);
				} else if (language.equalsIgnoreCase("Java")) {
					updateOptionsPanelValuesToHashTable(hDefaultOptionsJavaSP);
				}
			}
		}
	}
	
	
	/**
	 * Writes folder defaults onto one routine's first extended options object, following the
	 * current platform and language flags rather than the routine's own. Apply to all calls it for
	 * every routine of the selected folder, Apply Globals for the selected routine.
	 */
	protected void updateDefaultOptionsToExtendedOptions(DB2Routine routine) {
		DB2ExtendedOptions opts = null;

		// A routine without extended options is left untouched.
		if (routine.getExtendedOptions().isEmpty())
			return; // no extended options to update
		opts = (DB2ExtendedOptions)routine.getExtendedOptions().get(0);

		if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries")){
			if (language.equalsIgnoreCase("SQL")) {
				opts.setCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));				
				opts.setPreCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE"));
				opts.setForDebug(((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue());
			}  else if (language.equalsIgnoreCase("Java")) {
				opts.setCompileOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPILE"));
				// On LUW 9 or later and iSeries 5.4 or later the debug flag follows whether the
				// compile options contain "-g": "-g -O" sets it, "-O" clears it.
				if ((db2Version.isUNO() && db2Version.isAtLeast(9)) || (db2Version.isDB400() && db2Version.isAtLeast(5,4))) {
					if (opts.getCompileOpts().indexOf("-g") > -1)
						opts.setForDebug(true); 
					else
						opts.setForDebug(false);
				}

				// Bind options, and from 8.2 the collection ID, are written only for SQLJ routines
				// on DB2 UDB.
				if (Utility.isSQLJ(routine)  && platform.equalsIgnoreCase("DB2 UDB")) {
					opts.setBindOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
					if (db2Version.isAtLeast(8,2)) { // 8.2
						opts.setColid((String)hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID"));
					}
				}
			}
		} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
			// z/OS extended options must be ZSeriesRoutineExtOptions, as this cast requires.
			ZSeriesRoutineExtOptions zOpts = (ZSeriesRoutineExtOptions)opts;
			if (language.equalsIgnoreCase("SQL")) {
				// native SQL
				if (db2Version.isAtLeast(9) && isNativeSQL) {					
					// Native SQL procedures take debug, WLM, ASU, owner and procedure options
					// only.
					boolean forDebug = ((Boolean)hDefaultOptionsSQLSPNative.get("ADVOPTS_DEBUG")).booleanValue();    	        				            		           
		        	zOpts.setForDebug(forDebug);		       		            		           
		        	zOpts.setWlm((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_WLMENVJ"));

		        	int asuTimeLimit = 0;		        	
		        	asuTimeLimit =  ((Integer)hDefaultOptionsSQLSPNative.get("ADVOPTS_ASUTIMELIMIT")).intValue();		        		        	
		    		zOpts.setAsuTimeLimit(asuTimeLimit);
		    		
		    		zOpts.setBuildOwner((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_BUILDOWNER"));		    		
		    		zOpts.setBindOpts((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_BINDENVJ")); 
				} else {
					// Generated SQL procedures: the folder debug default also picks the
					// RUNTIMETEST and COMPILETEST variants over RUNTIME and COMPILE.
					boolean forDebug = ((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue();
					zOpts.setForDebug(forDebug);
					zOpts.setColid((String)hDefaultOptionsSQLSP.get("ADVOPTS_COLLECTIONID"));
					zOpts.setWlm((String)hDefaultOptionsSQLSP.get("ADVOPTS_WLMENVJ"));

					int asuTimeLimit = 0;
		        	asuTimeLimit =  ((Integer)hDefaultOptionsSQLSP.get("ADVOPTS_ASUTIMELIMIT")).intValue();
		    		zOpts.setAsuTimeLimit(asuTimeLimit);
		    		// runtime options depend on the debug setting
		    		if (forDebug)
		    			zOpts.setRunTimeOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
		    		else
			    		zOpts.setRunTimeOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
					zOpts.setStayResident(((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_STAYRESIDENT")).booleanValue());
					zOpts.setBuildName((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDER"));
					zOpts.setBuildSchema((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDSCHEMA"));

					// Build owner only from version 8, where the panel has that field.
					if (db2Version.isAtLeast(8))
						zOpts.setBuildOwner((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDOWNER"));					

					zOpts.setPreCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE"));
					if (forDebug)
						zOpts.setCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));
					else
						zOpts.setCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));

					zOpts.setPrelinkOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_ADVOPTS_PRELINK"));
					zOpts.setLinkOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_LINK"));						
					 
		    		zOpts.setBindOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ")); 					
				}
			} else if (language.equalsIgnoreCase("Java")) {    			        						    		
				// Java: the DSNTJSPP checkbox of the current panel chooses between J and JU keys,
				// so that checkbox must exist when this runs.
				zOpts.setColid((String)hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID"));
				if (btnDSNTJSPP.getSelection()) {
					zOpts.setWlm((String)hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"));
				} else {
					zOpts.setWlm((String)hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU"));
				}
				int asuTimeLimit = 0;
	        	asuTimeLimit =  ((Integer)hDefaultOptionsJavaSP.get("ADVOPTS_ASUTIMELIMIT")).intValue();
				zOpts.setAsuTimeLimit(asuTimeLimit);
				zOpts.setStayResident(((Boolean)hDefaultOptionsJavaSP.get("ADVOPTS_STAYRESIDENT")).booleanValue());
				zOpts.setExternalSecurity(((Integer)hDefaultOptionsJavaSP.get("ADVOPTS_EXTERNALSECURITY")).intValue());
				// From version 7 the build utility is written only when building with DSNTJSPP and
				// cleared otherwise; updateOptionsPanelValues later infers the checkbox from
				// whether this build name is empty.
				if (db2Version.getVersion()>=7) {
					if (btnDSNTJSPP.getSelection()) {
						zOpts.setBuildName((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
						zOpts.setBuildSchema((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA"));
					} else {
						zOpts.setBuildName("");
						zOpts.setBuildSchema("");
					}
				} else { // any other db2 version
					zOpts.setBuildName((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
					zOpts.setBuildSchema((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA"));
				}
				if (db2Version.getVersion()>=7) {
					if (btnDSNTJSPP.getSelection())
		    			zOpts.setCompileOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"));    			
		    		else {
		    			zOpts.setCompileOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJU"));
		    		}						    			
				} else // any other db2 version
					zOpts.setCompileOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"));
				// From version 9 the debug flag follows "-g" in the compile options just written.
				if (db2Version.isAtLeast(9)) { // set forDebug from the -g compile option
					if (zOpts.getCompileOpts().indexOf("-g") > -1)
						zOpts.setForDebug(true); 
					else
						zOpts.setForDebug(false);
				}											
				if (db2Version.getVersion()>=7) {
					if (btnDSNTJSPP.getSelection())
						zOpts.setBindOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
	    			else
	    				zOpts.setBindOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJU"));
				} else // any other db2 version
					zOpts.setBindOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));    			
    			// Verbose is copied for every version.
    			zOpts.setVerbose(((Boolean)hDefaultOptionsJavaSP.get("ADVOPTS_VERBOSE")).booleanValue()); // all db2 versions
			}
		} else if (Utility.isIBMCloudscape(conInfo)) {
			if (language.equalsIgnoreCase("Java")) {
			}
		}
	}

    /**
     * Copies the visible panel into the selected routine's first extended options;
     * updatePreviouslySelectedRoutine calls it with selectedRoutine. LUW and iSeries fields are
     * mostly guarded by null and disposed checks, but z/OS fields are read directly, so the panel
     * on screen must match the current platform, language and native flags.
     */
    protected void updateOptionsPanelValuesToExtendedOptions(DB2Routine routine)
    {
        DB2ExtendedOptions options = null;

        // Without extended options nothing is saved.
        if (routine.getExtendedOptions().isEmpty()) return;
        options = (DB2ExtendedOptions) selectedRoutine.getExtendedOptions().get(0);
        if (platform.equalsIgnoreCase("DB2 UDB")
                        || platform.equalsIgnoreCase("DB2 UDB iSeries"))
        {
            if (language.equalsIgnoreCase("SQL")) //$NON-NLS-1$
            {
                if (txtCompOpts != null && !txtCompOpts.isDisposed())
                    options.setCompileOpts(txtCompOpts.getText());

                // Precompile options and debug belong to procedures only; the debug checkbox
                // exists on DB2 UDB and on iSeries 5.4 or later.
                if (isSP)
                {
                    // for SP only
                    options.setPreCompileOpts(txtPreCompOpts.getText());
                    if (platform.equalsIgnoreCase("DB2 UDB")
                                    || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version
                                                    .isAtLeast(5, 4)))
                    {
                        boolean debug = btnEnableDebug.getSelection();
                        options.setForDebug(debug);
                    }
                }
            }
            else if (language.equalsIgnoreCase("Java"))
            {
                options.setCompileOpts(txtCompOpts.getText());
                // The debug flag follows the "-g" compile option on LUW V9 and iSeries V5.4 or later
                if ((db2Version.isUNO() && db2Version.isAtLeast(9))
                                || (db2Version.isDB400() && db2Version.isAtLeast(5, 4)))
                {
                    // The checkbox is also updated so it matches the flag that was stored.
                    boolean debug = options.getCompileOpts().indexOf("-g") > -1; //$NON-NLS-1$
                    options.setForDebug(debug);
                    if (btnEnableDebug != null && !btnEnableDebug.isDisposed())
                        btnEnableDebug.setSelection(debug);
                }

                // for Java only
                if (hasSQLJ)
                {
                    // Translator class and path are taken from the panel, which shares them across
                    // all SQLJ routines.
                    sqljTranslatorClassname = txtSqljClass.getText();
                    sqljTranslatorPath = txtSqljLocation.getText();

                    if (isSQLJ
                                    && (platform.equalsIgnoreCase("DB2 UDB") || (platform
                                                    .equalsIgnoreCase("DB2 UDB iSeries") && db2Version
                                                    .isAtLeast(5, 3))))
                    {

                        // DB2 LUW: bind options, package schema and root package
                        if (platform.equalsIgnoreCase("DB2 UDB"))
                        {

                            if (dtfBindOpts != null && !dtfBindOpts.isDisposed())
                                options.setBindOpts(dtfBindOpts.getText());

                            if (db2Version.isAtLeast(8, 2) && txtPackageSchema != null
                                            && !txtPackageSchema.isDisposed())
                                options.setColid(txtPackageSchema.getText());

                            if (txtRootPkg != null && !txtRootPkg.isDisposed())
                            {
                                DB2Source theSource = (DB2Source) routine.getSource();
                                theSource.setDb2PackageName(txtRootPkg.getText());

                                // The root package is also written as the precompile options: root
                                // "PKG1" gives "PACKAGE USING PKG1", replacing any earlier
                                // precompile text.
                                String preComp = "PACKAGE USING " + txtRootPkg.getText();
                                options.setPreCompileOpts(preComp);
                            }
                        }
                        else
                        {
                            // iSeries
                            if (txtDB2Package != null && !txtDB2Package.isDisposed())
                            {
                                // On iSeries the DB2 package name goes onto the routine's source.
                                DB2Source theSource = (DB2Source) routine.getSource();
                                theSource.setDb2PackageName(txtDB2Package.getText());
                            }
                        }
                    }
                }
            }
        }
        else if (platform.equalsIgnoreCase("DB2 UDB zSeries"))
        {
            ZSeriesRoutineExtOptions zSeriesOptions = (ZSeriesRoutineExtOptions) options;

            if (language.equalsIgnoreCase("SQL"))
            {
                if (db2Version.isAtLeast(9) && isNativeSQL)
                {
                    int asuTimeLimit = 0;
                    try
                    {
                        // Non-numeric ASU text, including an empty field, raises
                        // NumberFormatException and stores 0; "250" stores 250 and "abc" stores 0.
                        asuTimeLimit = (new Integer(txtASU.getText())).intValue();
                    }
                    catch (NumberFormatException e)
                    {
                    }
                    zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
                    zSeriesOptions.setBuildOwner(txtBuildOwner.getText());
                    zSeriesOptions.setBindOpts(dtfBindOpts.getText());

                    zSeriesOptions.setForDebug(btnEnableDebug.getSelection());
                    zSeriesOptions.setWlm(txtWLM.getText());
                }
                else
                {
                    zSeriesOptions.setColid(txtCollID.getText());
                    zSeriesOptions.setWlm(txtWLM.getText());

                    int asuTimeLimit = 0;
                    try
                    {
                        asuTimeLimit = (new Integer(txtASU.getText())).intValue();
                    }
                    catch (NumberFormatException e)
                    {
                    }
                    zSeriesOptions.setAsuTimeLimit(asuTimeLimit);

                    zSeriesOptions.setRunTimeOpts(dtfRuntime1.getText());
                    zSeriesOptions.setStayResident(btnResident.getSelection());

                    // User maps to 1, Definer to 2, and DB2 or no selection to 0.
                    int value = 0;
                    if (btnUser.getSelection())
                        value = 1;
                    else if (btnDefiner.getSelection()) value = 2;

                    zSeriesOptions.setExternalSecurity(value);

                    // Part 0 of the build name is the schema and part 1 the name, so "S.B" stores
                    // schema "S" and name "B"; a missing part is stored as "".
                    String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
                    String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);

                    if (buildSchema == null)
                        buildSchema = "";
                    if (buildName == null)
                        buildName = "";

                    zSeriesOptions.setBuildName(buildName);
                    zSeriesOptions.setBuildSchema(buildSchema);
                    if (db2Version.isAtLeast(8))
                        zSeriesOptions.setBuildOwner(txtBuildOwner.getText());
                    zSeriesOptions.setPreCompileOpts(dtfPreCompileOpts.getText());
                    zSeriesOptions.setCompileOpts(dtfCompileOpts.getText());
                    zSeriesOptions.setPrelinkOpts(dtfPreLinkOpts.getText());
                    zSeriesOptions.setLinkOpts(dtfLinkOpts.getText());
                    // The bind string is rebuilt from the editable bind field and the collection
                    // ID, not from the text in txtBindOpts.
                    String[] bindOptsSQL = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());
                    zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                    if (db2Version.isAtLeast(8))
                        zSeriesOptions.setForDebug(btnEnableDebug.getSelection());
                }
            }
            else if (language.equalsIgnoreCase("Java"))
            {
                zSeriesOptions.setColid(txtCollID.getText());
                zSeriesOptions.setWlm(txtWLM.getText());
                int asuTimeLimit = 0;
                try
                {
                    asuTimeLimit = (new Integer(txtASU.getText())).intValue();
                }
                catch (NumberFormatException e)
                {
                }
                zSeriesOptions.setAsuTimeLimit(asuTimeLimit);

                zSeriesOptions.setStayResident(btnResident.getSelection());
                // Java routines keep their stored security value when no radio is selected.
                if (btnUser.getSelection())
                    zSeriesOptions.setExternalSecurity(1);
                else if (btnDefiner.getSelection())
                    zSeriesOptions.setExternalSecurity(2);
                else if (btnDB2.getSelection())
                    zSeriesOptions.setExternalSecurity(0);

                // From version 7 the build utility is stored only when building with DSNTJSPP and
                // cleared otherwise; below 7 the combo text is stored whole as the name.
                if (db2Version.getVersion() >= 7)
                {
                    if (btnDSNTJSPP.getSelection())
                    {
                        String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
                        String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);
                        if (buildSchema == null)
                            buildSchema = "";
                        if (buildName == null)
                            buildName = "";
                        zSeriesOptions.setBuildName(buildName);
                        zSeriesOptions.setBuildSchema(buildSchema);
                    }
                    else
                    {
                        zSeriesOptions.setBuildName("");
                        zSeriesOptions.setBuildSchema("");
                    }
                }
                else
                    zSeriesOptions.setBuildName(cBuildName.getText());

                zSeriesOptions.setCompileOpts(dtfCompileOpts.getText());
                // From version 9 the debug flag follows "-g" in the compile options just stored.
                if (db2Version.isAtLeast(9))
                    if (zSeriesOptions.getCompileOpts().indexOf("-g") > -1) //$NON-NLS-1$
                        zSeriesOptions.setForDebug(true);
                    else
                        zSeriesOptions.setForDebug(false);
                String[] bindOptsSQL = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());
                zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                // Root package
                if (Utility.isSQLJ(routine) && isRootPackage())
                {
                    // Root package goes onto the source only for SQLJ routines not built with
                    // DSNTJSPP.
                    DB2Source theSource = (DB2Source) routine.getSource();
                    theSource.setDb2PackageName(txtRootPkg.getText());
                }

                zSeriesOptions.setVerbose(btnVerbose.getSelection());

                if (hasSQLJ)
                {
                    sqljTranslatorClassname = txtSqljClass.getText();
                    sqljTranslatorPath = txtSqljLocation.getText();
                }
                
                if (db2Version.getVersion() >= 9)
                {
                    // From version 9 the Java path tab's Jar entries are copied onto the
                    // procedure's Jar; this needs the routine to be a procedure with Java options.
                    if (((DB2Procedure) routine).getJavaOptions().getJar() != null)
                    {
                        javaPathComposite.copyMultipleJarsToDB2Jar(((DB2Procedure) routine).getJavaOptions().getJar());
                    }
                }
            }

        }

        // Tested against the wizard's original connection: the Jar name is written when the source
        // side is Cloudscape and the routine is Java.
        DB2Version db2VersionSource = new DB2Version(dw.originalConInfo);

        if (db2VersionSource.isIBMCloudscape() && language.equalsIgnoreCase("Java"))
        {
            if (txtJarName != null && !txtJarName.isDisposed())
            {
                updateJarID((DB2Procedure) routine, txtJarName.getText());
            }
        }
    }
    
    /**
     * Stores the visible panel in a folder table; called for the folder kind before Apply to all
     * and when leaving a folder. Keys match createDefaultOptions, so
     * updateDefaultOptionsToExtendedOptions and updateOptionsPanelValues can read them back.
     */
    protected void updateOptionsPanelValuesToHashTable(Hashtable options)
    {
        if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries"))
        {
            // ============================= LUW and iSeries
            if (language.equalsIgnoreCase("SQL"))
            {
                if (txtCompOpts != null && !txtCompOpts.isDisposed()) options.put("ADVOPTS_COMPILE", txtCompOpts.getText());
                // Precompile options and debug belong to procedure folders only.
                if (isSP)
                {
                    // for SP only
                    options.put("ADVOPTS_PRECOMPILE", txtPreCompOpts.getText());
                    if (platform.equalsIgnoreCase("DB2 UDB")
                                    || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 4)))
                        options.put("ADVOPTS_DEBUG", new Boolean(btnEnableDebug.getSelection()));
                }
            }
            else if (language.equalsIgnoreCase("Java"))
            {
                options.put("ADVOPTS_COMPILE", txtCompOpts.getText());
                if (hasSQLJ)
                {
                    sqljTranslatorClassname = txtSqljClass.getText();
                    sqljTranslatorPath = txtSqljLocation.getText();

                    // The combined test holds only for "DB2 UDB" at 8.2 or later, because its
                    // second part requires that platform.
                    if ((platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 3)))
                                    && platform.equalsIgnoreCase("DB2 UDB") && db2Version.isAtLeast(8, 2))
                    {

                        if (dtfBindOpts != null && !dtfBindOpts.isDisposed()) options.put("ADVOPTS_BINDENVJ", dtfBindOpts.getText());
                        if (txtPackageSchema != null && !txtPackageSchema.isDisposed()) options.put("ADVOPTS_COLLECTIONID",
                                        txtPackageSchema.getText());
                    }

                }
            }
        }
        
        // ============================= z/OS
        else if (platform.equalsIgnoreCase("DB2 UDB zSeries"))
        {
            if (language.equalsIgnoreCase("SQL"))
            {
                if (db2Version.isAtLeast(9) && isNativeSQL)
                {
                    int asuTimeLimit = 0;
                    try
                    {
                        asuTimeLimit = (new Integer(txtASU.getText()))
                                        .intValue();
                    }
                    catch (NumberFormatException e)
                    {
                    }
                    // Stored as an Integer, since updateDefaultOptionsToExtendedOptions unboxes it
                    // with intValue.
                    options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
                    options.put("ADVOPTS_BUILDOWNER", txtBuildOwner.getText());
                    options.put("ADVOPTS_BINDENVJ", dtfBindOpts.getText());

                    options.put("ADVOPTS_DEBUG", new Boolean(btnEnableDebug.getSelection()));
                    options.put("ADVOPTS_WLMENVJ", txtWLM.getText());
                }
                else
                {
                    options.put("ADVOPTS_COLLECTIONID", txtCollID.getText());
                    options.put("ADVOPTS_WLMENVJ", txtWLM.getText());

                    int asuTimeLimit = 0;
                    try
                    {
                        asuTimeLimit = (new Integer(txtASU.getText())).intValue();
                    }
                    catch (NumberFormatException e)
                    {
                    }
                    options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
                    // Only one runtime key is updated per save: RUNTIMETEST with debug checked on
                    // version 8 or later, RUNTIME otherwise. The other key keeps its earlier value
                    // for when the debug checkbox is toggled.
                    if (db2Version.isAtLeast(8) && btnEnableDebug.getSelection())
                    {
                        options.put("ADVOPTS_RUNTIMETEST", dtfRuntime1.getText());
                    }
                    else
                    {
                        options.put("ADVOPTS_RUNTIME", dtfRuntime1.getText());
                    }
                    options.put("ADVOPTS_STAYRESIDENT", new Boolean(btnResident.getSelection()));

                    // Same radio mapping as on routines: User 1, Definer 2, otherwise 0.
                    int value = 0;
                    if (btnUser.getSelection())
                        value = 1;
                    else if (btnDefiner.getSelection()) value = 2;

                    options.put("ADVOPTS_EXTERNALSECURITY", new Integer(value));

                    // The combo splits into schema and builder keys; missing parts become "".
                    String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
                    String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);

                    if (buildSchema == null)
                        buildSchema = "";
                    if (buildName == null)
                        buildName = "";

                    options.put("ADVOPTS_BUILDER", buildName);
                    options.put("ADVOPTS_BUILDSCHEMA", buildSchema);

                    if (db2Version.isAtLeast(8))
                    {
                        options.put("ADVOPTS_BUILDOWNER", txtBuildOwner.getText());
                    }

                    options.put("ADVOPTS_PRECOMPILE", dtfPreCompileOpts.getText());

                    // The compile options follow the same rule, going to COMPILETEST or COMPILE.
                    if (db2Version.isAtLeast(8) && btnEnableDebug.getSelection())
                    {
                        options.put("ADVOPTS_COMPILETEST", dtfCompileOpts.getText());
                    }
                    else
                    {
                        options.put("ADVOPTS_COMPILE", dtfCompileOpts.getText());
                    }

                    options.put("ADVOPTS_ADVOPTS_PRELINK", dtfPreLinkOpts.getText());
                    options.put("ADVOPTS_LINK", dtfLinkOpts.getText());
                    String[] bindOptsSQL = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());
                    options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                    if (db2Version.isAtLeast(8))
                        options.put("ADVOPTS_DEBUG", new Boolean(btnEnableDebug.getSelection()));
                }
            }
            else if (language.equalsIgnoreCase("Java"))
            {
                options.put("ADVOPTS_COLLECTIONID", txtCollID.getText());
                if (db2Version.getVersion() >= 7)
                {
                    if (btnDSNTJSPP.getSelection())
                        options.put("ADVOPTS_WLMENVJ", txtWLM.getText());
                    else
                        options.put("ADVOPTS_WLMENVJ", txtWLM.getText());

                }
                else
                {
                    options.put("ADVOPTS_WLMENVJ", txtWLM.getText());
                }

                // Only from version 7 does the DSNTJSPP checkbox exist to be stored.
                if (db2Version.getVersion() >= 7)
                    options.put("ADVOPTS_DSNTJSPP", new Boolean(btnDSNTJSPP.getSelection()));

                int asuTimeLimit = 0;
                try
                {
                    asuTimeLimit = (new Integer(txtASU.getText()))
                                    .intValue();
                }
                catch (NumberFormatException e)
                {
                }
                options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));

                options.put("ADVOPTS_STAYRESIDENT", new Boolean(btnResident.getSelection()));

                int value = 0;
                if (btnUser.getSelection())
                    value = 1;
                else if (btnDefiner.getSelection()) value = 2;

                options.put("ADVOPTS_EXTERNALSECURITY", new Integer(value));

                // From version 7 the build utility is stored only when DSNTJSPP is checked;
                // otherwise the table keeps its earlier builder values.
                if (db2Version.getVersion() >= 7)
                {
                    if (btnDSNTJSPP.getSelection())
                    {
                        String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
                        String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);
                        if (buildSchema == null)
                            buildSchema = "";

                        if (buildName == null)
                            buildName = "";

                        options.put("ADVOPTS_BUILDER", buildName);
                        options.put("ADVOPTS_BUILDSCHEMA", buildSchema);
                    }

                }
                else
                {
                    options.put("ADVOPTS_BUILDER", cBuildName.getText());
                }

                // Compile options go to the J key when DSNTJSPP is checked and to the JU key
                // otherwise, so each state keeps its own value.
                if (db2Version.getVersion() >= 7)
                {
                    if (btnDSNTJSPP.getSelection())
                    {
                        options.put("ADVOPTS_COMPENVJ", dtfCompileOpts.getText());
                    }
                    else
                    {
                        options.put("ADVOPTS_COMPENVJU", dtfCompileOpts.getText());
                    }
                }
                else
                {
                    options.put("ADVOPTS_COMPENVJ", dtfCompileOpts.getText());
                }

                // The bind string is rebuilt from the editable bind field and the collection ID,
                // then stored under the key that matches the checkbox.
                String[] bindOptsSQL = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());

                if (db2Version.getVersion() >= 7)
                {
                    if (btnDSNTJSPP.getSelection())
                    {
                        options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                    }
                    else
                    {
                        options.put("ADVOPTS_BINDENVJU", bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                    }
                }
                else
                {
                    options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                }

                options.put("ADVOPTS_VERBOSE", new Boolean(btnVerbose.getSelection()));

                // Translator class and path are shared by all SQLJ routines, so they are taken
                // from the panel here too.
                if (hasSQLJ)
                {
                    sqljTranslatorClassname = txtSqljClass.getText();
                    sqljTranslatorPath = txtSqljLocation.getText();
                }
            }
            // ========================================================================
        }
        else
        {
            // =================== Cloudscape
            if (Utility.isIBMCloudscape(conInfo))
            {
                if (language.equalsIgnoreCase("Java"))
                {
                }
            }
        }

    }



	/**
	 * Refreshes the option controls from the default options (folder) or from the
	 * selected routine's extended options, depending on platform and language.
	 */
	protected void updateOptionsPanelValues() {
		// The reverse of the two write-back methods. Null option strings are shown as "", and a
		// routine without extended options leaves the fields as they were. The widgets touched
		// follow the same platform, language and native flags that updateOptionsPanel used to
		// build the panel.
		if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries")) {
			if (language.equalsIgnoreCase("SQL")) {
				if (isFolder) {
					if (isSP) {
						txtPreCompOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE"));
					}
					// The compile field exists on DB2 UDB SQL panels only up to version 8.1, hence
					// the check.
					if (!(txtCompOpts==null || txtCompOpts.isDisposed()))
						txtCompOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));
					if (isSP && (platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,4)))) {
						btnEnableDebug.setSelection(((Boolean) hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue());
					}
				} else {//not folder
					DB2ExtendedOptions options = null;
					if (!selectedRoutine.getExtendedOptions().isEmpty()) {
						options = (DB2ExtendedOptions) selectedRoutine.getExtendedOptions().get(0);
						if (isSP) {
							if (options.getPreCompileOpts() == null) {
								txtPreCompOpts.setText("");
							} else {
								txtPreCompOpts.setText(options.getPreCompileOpts());
							}
						}
						if (!(txtCompOpts==null || txtCompOpts.isDisposed())) {
							if (options.getCompileOpts() == null) {
								txtCompOpts.setText("");
							} else {
								txtCompOpts.setText(options.getCompileOpts());
							}
						}
						if (isSP && (platform.equalsIgnoreCase("DB2 UDB") || ((platform.equalsIgnoreCase("DB2 UDB iSeries")) && db2Version.isAtLeast(5,4)))) {
							btnEnableDebug.setSelection(options.isForDebug());
						}

					}
				}
			} else if ( language.equalsIgnoreCase("Java")) {
				if (isFolder) {
					txtCompOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPILE"));
					// SQLJ fields exist only when hasSQLJ is set; bind and package schema come
					// from the Java table on DB2 UDB.
					if (hasSQLJ && (platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,3)))) {
						if (platform.equalsIgnoreCase("DB2 UDB")) {
							if (!(dtfBindOpts==null || dtfBindOpts.isDisposed()))
								dtfBindOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
							if(db2Version.isAtLeast(8,2)) {
								if (!(txtPackageSchema==null || txtPackageSchema.isDisposed()))
									txtPackageSchema.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID"));
							}

							// Root package and DB2 package are per routine, so a folder shows them
							// empty.
							if(!(txtRootPkg==null || txtRootPkg.isDisposed()))
								txtRootPkg.setText("");
						} else {
							if (!(txtDB2Package == null || txtDB2Package.isDisposed()))
								txtDB2Package.setText("");
						}
					}
				} else {
					DB2ExtendedOptions options = null;
					if (!selectedRoutine.getExtendedOptions().isEmpty()) {
						options = (DB2ExtendedOptions) selectedRoutine.getExtendedOptions().get(0);
						if (options.getCompileOpts() == null)
							txtCompOpts.setText("");
						else
							txtCompOpts.setText(options.getCompileOpts());
						if ((platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,3)))
									&& hasSQLJ ) {
							if (platform.equalsIgnoreCase("DB2 UDB")){
								if (!(dtfBindOpts==null || dtfBindOpts.isDisposed())) {
									if (options.getBindOpts() != null) {
										dtfBindOpts.setText(options.getBindOpts());
									} else {
										dtfBindOpts.setText("");
									}
								}
								if(db2Version.isAtLeast(8,2)) {
									if (!(txtPackageSchema==null || txtPackageSchema.isDisposed())) {
										// The package schema shows the stored collection ID only
										// for SQLJ routines.
										if (isSQLJ && (options.getColid()!= null)) {
											txtPackageSchema.setText(options.getColid());
										} else {
											txtPackageSchema.setText("");
										}
									}
								}
								if (!(txtRootPkg==null || txtRootPkg.isDisposed())) {
									if (!isSQLJ) {
										txtRootPkg.setText("");
									} else {
										// An SQLJ routine's root package is read from its source,
										// so the routine must have one.
										DB2Source theSource = (DB2Source) ((DB2Routine) selectedRoutine).getSource();
										txtRootPkg.setText(theSource.getDb2PackageName());
									}
								}
							} else {//DB2 UDB iSeries
								if (!(txtDB2Package==null || txtDB2Package.isDisposed())) {
									if (!isSQLJ) {
										txtDB2Package.setText("");
									} else {
										DB2Source theSource = (DB2Source) ((DB2Routine) selectedRoutine).getSource();
										txtDB2Package.setText(theSource.getDb2PackageName());
									}
								}
							}
						}
					}
				}

				// Translator fields show the shared values for folders and routines alike.
				if (hasSQLJ) {
					txtSqljClass.setText(sqljTranslatorClassname);
					txtSqljLocation.setText(sqljTranslatorPath);
				}
			}


		} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
			if (language.equalsIgnoreCase("SQL")) {
				//Native SQLP Routines
				if (db2Version.isAtLeast(9) && isNativeSQL) {
					if (isFolder) {
						//Get the default options of a SQL Routine
						boolean isDebug = ((Boolean) hDefaultOptionsSQLSPNative.get("ADVOPTS_DEBUG")).booleanValue();
						btnEnableDebug.setSelection(isDebug);
						enableV9NativeSQLFields(isDebug);
						txtWLM.setText((String) hDefaultOptionsSQLSPNative.get("ADVOPTS_WLMENVJ"));
						txtASU.setText(((Integer) hDefaultOptionsSQLSPNative.get("ADVOPTS_ASUTIMELIMIT")).toString());
						txtBuildOwner.setText((String) hDefaultOptionsSQLSPNative.get("ADVOPTS_BUILDOWNER"));
						dtfBindOpts.setText((String) hDefaultOptionsSQLSPNative.get("ADVOPTS_BINDENVJ"));
					} else {
						//get extended options from the SQL Routine object
						ZSeriesRoutineExtOptions options = null;
						if (!selectedRoutine.getExtendedOptions().isEmpty()) {
							options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
							boolean isDebug = options.isForDebug();
							btnEnableDebug.setSelection(isDebug);
							enableV9NativeSQLFields(isDebug);
							if (options.getWlm() != null) {
								txtWLM.setText(options.getWlm());
							} else if(isNativeSQL) {
								txtWLM.setText(RoutinePreferences.getPreferenceStore()
										.getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));
							} else {
								txtWLM.setText("");
							} 
							txtASU.setText(new Integer(options.getAsuTimeLimit()).toString());

							if (options.getBuildOwner() != null) {
								txtBuildOwner.setText(options.getBuildOwner());
							} else {
								txtBuildOwner.setText("");
							}

							if (options.getBindOpts() != null) {
								dtfBindOpts.setText(options.getBindOpts());
							} else {
								dtfBindOpts.setText("");
							}
						}
					}
				// SQLPL ROutines	
				} else {
					if (isFolder) {
						//Get the default options of a SQL Routine
						boolean isDebug = false;
                        // The debug checkbox exists only from version 8; below that isDebug stays
                        // false and the non-test runtime and compile defaults are shown.
                        if (db2Version.isAtLeast(8)) {
                            isDebug = ((Boolean) hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue();
                            btnEnableDebug.setSelection(isDebug);
                        }
						txtCollID.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COLLECTIONID"));
						txtWLM.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_WLMENVJ"));
						txtASU.setText(((Integer) hDefaultOptionsSQLSP.get("ADVOPTS_ASUTIMELIMIT")).toString());
						if (db2Version.isAtLeast(8) && isDebug) {
							dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
						} else {
							dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
						} 
						btnResident.setSelection(((Boolean) hDefaultOptionsSQLSP.get("ADVOPTS_STAYRESIDENT")).booleanValue());
						// Null is tolerated here; the radios default to DB2 below.
						Integer externalSecurity = (Integer) hDefaultOptionsSQLSP.get("ADVOPTS_EXTERNALSECURITY");
						if (externalSecurity != null) { // can be null
							int extSec = externalSecurity.intValue();
							switch (extSec) {
								case 1 :
									btnUser.setSelection(true);
									btnDefiner.setSelection(false);
									btnDB2.setSelection(false);
									break;
								case 2 :
									btnDefiner.setSelection(true);
									btnUser.setSelection(false);
									btnDB2.setSelection(false);
									break;
								default :
									btnDB2.setSelection(true);
									btnUser.setSelection(false);
									btnDefiner.setSelection(false);
									break;
							}
						}
						// An empty schema shows only the builder; schema "S" with builder "B"
						// shows "S.B".
						String buildSchema = (String) hDefaultOptionsSQLSP.get("ADVOPTS_BUILDSCHEMA");
						if (buildSchema.equals("")) {
							cBuildName.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_BUILDER"));
						} else {
							cBuildName.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_BUILDSCHEMA") + "." + (String) hDefaultOptionsSQLSP.get("ADVOPTS_BUILDER"));
						}
                        if (db2Version.isAtLeast(8)) {
                            txtBuildOwner.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_BUILDOWNER"));
                        }
						dtfPreCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE"));
						if (isDebug) {
							dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));
						} else {
							dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));
						}
						dtfPreLinkOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_ADVOPTS_PRELINK"));
						dtfLinkOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_LINK"));
						// The stored bind string is split: part 0 goes to txtBindOpts, which
						// setPackage also rewrites, and part 1 to dtfBindOpts. Null parts show as
						// "" and others are trimmed.
						String[] bindOptsPartsSQL = Utility.getBindOptsParts((String) hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ"));
						if (bindOptsPartsSQL[0] != null) { // need to check for null and reset to empty
							txtBindOpts.setText(bindOptsPartsSQL[0].trim());
						} else {
							txtBindOpts.setText("");
						}
						if (bindOptsPartsSQL[1] != null) {  // need to check for null and reset to empty
							dtfBindOpts.setText(bindOptsPartsSQL[1].trim());
						} else {
							dtfBindOpts.setText("");
						}
					} else {
						//get extended options from the SQL Routine object
						ZSeriesRoutineExtOptions options = null;
						if (!selectedRoutine.getExtendedOptions().isEmpty()) {
							options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
							if (db2Version.isAtLeast(8)) {
								boolean isDebug = options.isForDebug();
								btnEnableDebug.setSelection(isDebug);
							}
							if (options.getColid() != null) {
								txtCollID.setText(options.getColid());
							} else {
								txtCollID.setText("");
							}
							if (options.getWlm() != null) {
								txtWLM.setText(options.getWlm());
							} else {
								txtWLM.setText("");
							} 
							// ASU is shown as its decimal text, so 0 shows as "0".
							txtASU.setText(new Integer(options.getAsuTimeLimit()).toString());
							dtfRuntime1.setText(options.getRunTimeOpts());
							btnResident.setSelection(options.isStayResident());
							int extSec = options.getExternalSecurity();
							switch (extSec) {
								case 1 :
									btnUser.setSelection(true);
									btnDefiner.setSelection(false);
									btnDB2.setSelection(false);
									break;
								case 2 :
									btnDefiner.setSelection(true);
									btnUser.setSelection(false);
									btnDB2.setSelection(false);
									break;
								default :
									btnDB2.setSelection(true);
									btnUser.setSelection(false);
									btnDefiner.setSelection(false);
									break;
							}
							// No build name shows an empty combo; otherwise schema and name are
							// joined as for folders.
							if (options.getBuildName() == null) {
								cBuildName.setText("");
							} else {
								if (options.getBuildSchema().equals("")) {
									cBuildName.setText(options.getBuildName());
								} else {
									cBuildName.setText(options.getBuildSchema() + "." + options.getBuildName());
								}
							}
							if (db2Version.isAtLeast(8)) {
								if (options.getBuildOwner() != null) {
									txtBuildOwner.setText(options.getBuildOwner());
								} else {
									txtBuildOwner.setText("");
								}
							}
							if (options.getPreCompileOpts() != null) {
								dtfPreCompileOpts.setText(options.getPreCompileOpts());
							} else {
								dtfPreCompileOpts.setText("");
							}
							dtfCompileOpts.setText(options.getCompileOpts());
							if (options.getPrelinkOpts() != null) {
								dtfPreLinkOpts.setText(options.getPrelinkOpts());
							} else {
								dtfPreLinkOpts.setText("");
							}
							if (options.getLinkOpts() != null) {
								dtfLinkOpts.setText(options.getLinkOpts());
							} else {
								dtfLinkOpts.setText("");
							}

							// Stored bind options are split into the same two fields as the folder
							// defaults.
							if (options.getBindOpts() != null) {
								String[] bindOptsPartsSQL = Utility.getBindOptsParts(options.getBindOpts());
								if (bindOptsPartsSQL[0] != null) {
									txtBindOpts.setText(bindOptsPartsSQL[0].trim());
								} else {
									txtBindOpts.setText("");
								}
								if (bindOptsPartsSQL[1] != null) {
									dtfBindOpts.setText(bindOptsPartsSQL[1].trim());
								} else {
									dtfBindOpts.setText("");
								}
							} else {
								dtfBindOpts.setText("");
							}

						}
					}
				}
			} else if (language.equalsIgnoreCase("Java")) {
				if (isFolder) {
					// Java folders load from the Java table; the DSNTJSPP checkbox is set first
					// because it picks the J or JU keys below.
					txtCollID.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID"));

					if (db2Version.getVersion() >= 7) {
						boolean status = false;
						// A missing DSNTJSPP entry counts as unchecked.
						if (hDefaultOptionsJavaSP.get("ADVOPTS_DSNTJSPP") != null) {
							status = ((Boolean) hDefaultOptionsJavaSP.get("ADVOPTS_DSNTJSPP")).booleanValue();
						}
						btnDSNTJSPP.setSelection(status);

						if (!btnDSNTJSPP.getSelection()) {
							txtWLM.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU"));
						} else {
							txtWLM.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"));
						}

					} else {
						txtWLM.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"));
					}

					txtASU.setText(((Integer) hDefaultOptionsJavaSP.get("ADVOPTS_ASUTIMELIMIT")).toString());
					btnResident.setSelection(((Boolean) hDefaultOptionsJavaSP.get("ADVOPTS_STAYRESIDENT")).booleanValue());
					Integer externalSecurity = (Integer) hDefaultOptionsJavaSP.get("ADVOPTS_EXTERNALSECURITY");
					if (externalSecurity != null) {
						// can be null
						int extSec = externalSecurity.intValue();
						switch (extSec) {
							case 1 :
								btnUser.setSelection(true);
								btnDefiner.setSelection(false);
								btnDB2.setSelection(false);
								break;
							case 2 :
								btnDefiner.setSelection(true);
								btnUser.setSelection(false);
								btnDB2.setSelection(false);
								break;
							default :
								btnDB2.setSelection(true);
								btnUser.setSelection(false);
								btnDefiner.setSelection(false);
								break;
						}
					}

					String buildSchema = (String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA");
					if (buildSchema.equals("")) {
						cBuildName.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
					} else {
						cBuildName.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA") + "." + (String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
					}

					if (db2Version.getVersion() >= 7) {
						if (!btnDSNTJSPP.getSelection()) {
							dtfCompileOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJU"));
						} else {
							dtfCompileOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"));
						}
					} else {
						dtfCompileOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"));
					}

					// Bind parts are chosen by the checkbox from version 7, then split into the
					// two bind fields.
					String[] bindOptsPartsSQL = (String[]) null;
					if (db2Version.getVersion() >= 7) {
						if (!btnDSNTJSPP.getSelection()) {
							bindOptsPartsSQL = Utility.getBindOptsParts((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJU"));
						} else {
							bindOptsPartsSQL = Utility.getBindOptsParts((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
						}
					} else {
						bindOptsPartsSQL = Utility.getBindOptsParts((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
					}
					if (bindOptsPartsSQL != null) {
						if (bindOptsPartsSQL[0] != null) {
							txtBindOpts.setText(bindOptsPartsSQL[0].trim());
						} else {
							txtBindOpts.setText("");
						}
						if (bindOptsPartsSQL[1] != null) {
							dtfBindOpts.setText(bindOptsPartsSQL[1].trim());
						} else {
							dtfBindOpts.setText("");
						}
					}

					// A folder shows an empty root package while root packages apply.
					if (hasSQLJ) {
						if (isRootPackage())
							txtRootPkg.setText("");
					}
					boolean status_verbose = false;
					if (hDefaultOptionsJavaSP.get("ADVOPTS_VERBOSE") != null) {
						status_verbose = ((Boolean) hDefaultOptionsJavaSP.get("ADVOPTS_VERBOSE")).booleanValue();
					}
					btnVerbose.setSelection(status_verbose);
					if (db2Version.isAtLeast(9)) {
						// A folder has no Jar data, so null is handed to the Java path tab.
						javaPathComposite.copyMultipleJarDataToPanel(null);
					}
				} else {
					//get extended options from the routine object
					ZSeriesRoutineExtOptions options = null;
					if (!selectedRoutine.getExtendedOptions().isEmpty()) {
						options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
						if (options.getColid() != null)
							txtCollID.setText(options.getColid());
						else
							txtCollID.setText("");
						// The checkbox is inferred from the stored build name: "" unchecks it, any
						// other text checks it, and null leaves it as it was.
						if (db2Version.getVersion() >= 7) {
							if (options.getBuildName() != null) {
								if (options.getBuildName().equals("")) {
									btnDSNTJSPP.setSelection(false);
								} else {
									btnDSNTJSPP.setSelection(true);
								}
							}
						}

						if (options.getWlm() != null) {
							txtWLM.setText(options.getWlm());
						} else {
							txtWLM.setText("");
						}
						txtASU.setText(new Integer(options.getAsuTimeLimit()).toString());
						btnResident.setSelection(options.isStayResident());
						int extSec = options.getExternalSecurity();
						switch (extSec) {
							case 1 :
								btnUser.setSelection(true);
								btnDefiner.setSelection(false);
								btnDB2.setSelection(false);
								break;
							case 2 :
								btnDefiner.setSelection(true);
								btnUser.setSelection(false);
								btnDB2.setSelection(false);
								break;
							default :
								btnDB2.setSelection(true);
								btnUser.setSelection(false);
								btnDefiner.setSelection(false);
								break;
						}
						if (options.getBuildName() == null) {
							cBuildName.setText("");
						} else {
							if (options.getBuildSchema().equals("")) {
								cBuildName.setText(options.getBuildName());
							} else {
								cBuildName.setText(options.getBuildSchema() + "." + options.getBuildName());
							}
						}
						if (options.getCompileOpts() != null) {
							dtfCompileOpts.setText(options.getCompileOpts());
						} else {
							dtfCompileOpts.setText("");
						}
						if (options.getBindOpts() != null) {
							String[] bindOptsPartsSQL = Utility.getBindOptsParts(options.getBindOpts());
							if (bindOptsPartsSQL[0] != null) {
								txtBindOpts.setText(bindOptsPartsSQL[0].trim());
							} else {
								txtBindOpts.setText("");
							}
							if (bindOptsPartsSQL[1] != null) {
								dtfBindOpts.setText(bindOptsPartsSQL[1].trim());
							} else {
								dtfBindOpts.setText("");
							}
						} else {
							dtfBindOpts.setText("");
						}

						// Only SQLJ routines show a root package, taken from their source when
						// present.
						if (Utility.isSQLJ(selectedRoutine)) {
							DB2Source theSource = (DB2Source) ((DB2Routine) selectedRoutine).getSource();

							if (theSource != null) {
								if (theSource.getDb2PackageName() != null)
									txtRootPkg.setText(theSource.getDb2PackageName());
								else
									txtRootPkg.setText("");
							}
						}
						btnVerbose.setSelection(options.isVerbose());
					}
					// From version 9 the Java path tab shows the procedure's Jar entries, which
					// needs Java options on the procedure.
					if (db2Version.isAtLeast(9)) {
						if (selectedRoutine instanceof DB2Procedure) {
							if (((DB2Procedure)selectedRoutine).getJavaOptions().getJar() != null) {
								javaPathComposite.copyMultipleJarDataToPanel(((DB2Procedure)selectedRoutine).getJavaOptions().getJar());
							}
						}
					}
				}

				// Translator fields show the shared values.
				if (hasSQLJ) {
					txtSqljClass.setText(sqljTranslatorClassname);
					txtSqljLocation.setText(sqljTranslatorPath);
				}
			}
		}
		
		//show the jar name when the source or target is Cloudscape
		DB2Version db2VersionSource = new DB2Version(dw.originalConInfo);
		// Runs for every platform. When either connection is Cloudscape and a routine is selected,
		// the Jar name is shown; this needs a procedure with Java options. Schema "S" with name
		// "J" shows both passed through SQLIdentifier.toSQLFormat and joined by a dot, an empty
		// schema shows only the name, and no Jar or name shows "".
		if ((Utility.isIBMCloudscape(conInfo) || db2VersionSource.isIBMCloudscape())&& selectedRoutine != null) {
			if ((language.equalsIgnoreCase("Java"))) {	    
		    	if (((DB2Procedure) selectedRoutine).getJavaOptions().getJar() != null) {
						String jarSchema = "";
						if ((((DB2Procedure) selectedRoutine).getJavaOptions().getJar().getSchema() == null)
							|| (((DB2Procedure) selectedRoutine).getJavaOptions().getJar().getSchema().getName().equals(""))) {
							jarSchema = "";
						}
						else {
							jarSchema = ((DB2Procedure) selectedRoutine).getJavaOptions().getJar().getSchema().getName();
						}
						String jarName = ((DB2Procedure) selectedRoutine).getJavaOptions().getJar().getName();         
						
						if ((jarName != null) && (jarSchema != null) && (!jarSchema.equals(""))){						            		  
						      txtJarName.setText(SQLIdentifier.toSQLFormat(jarSchema, conInfo)
							    	+ "." + SQLIdentifier.toSQLFormat(jarName, conInfo));
						}
						else if(jarName != null) {
							  txtJarName.setText(SQLIdentifier.toSQLFormat(jarName, conInfo));   
						}
						else {
							txtJarName.setText("");
						}  
					}
					else {
						txtJarName.setText("");
					}
		      }
		   }
	    }

	/**
	 * Launches the appropriate options panel for the current platform and
	 * language, and sets up the apply buttons.
  	 */
	protected void updateOptionsPanel(DB2Routine routine) {

		// Source location and Jar name rows are per routine, so they are removed on every call and
		// added again below only for a routine with Cloudscape source.
		disposeSourceLocation();
		disposeJarName(); // clean up Cloudscape Jar Name options (exclusive of other Location requirements)
		
		if(platform.equalsIgnoreCase("DB2 UDB")){
			
			if(language.equalsIgnoreCase("SQL")){
				// The panel is rebuilt only when its kind changes; between two routines of the
				// same kind the widgets stay and only their values are reloaded.
				if (currentOpts != 1){
					disposeOptions(currentOpts);
					//create SP vs. UDF options
					if(isSP) {			
						createLUWOptions(compOptions, language, true);
					} else {
						createLUWOptions(compOptions, language, false);
					}

					currentOpts = 1;
				}
				
			} else if(language.equalsIgnoreCase("Java")){
				if (currentOpts != 2){
					disposeOptions(currentOpts);
					createLUWOptions(compOptions,language, true);
					currentOpts = 2;	
				}

				// SQLJ fields are enabled for a folder when any routine uses SQLJ, and for a
				// routine when it does itself.
				if (hasSQLJ) {
					// modify fields when necessary
					if (isFolder){
						enableSQLJFields(hasSQLJ);
					} else {
						enableSQLJFields(Utility.isSQLJ(routine));
					}
				}
				
				// check our DB2Version model object to see if we support Jar name
				if (!isFolder) {
					// Jar name and source rows are added for single routines only.
					addCloudscapeSpecificControls(compOptions);					
				}
			}
			
		} else if(platform.equalsIgnoreCase("DB2 UDB zSeries")){
			
		    if(language.equalsIgnoreCase("SQL")){
		    	  //DB9 390 has two separate locations
		    	  if (db2Version.isAtLeast(10) || (db2Version.isAtLeast(9) && db2Version.getMod() >= 5)) {

		    		  // On 9.5 or later, generated SQL procedures get panel 3 and native ones
		    		  // panel 8; the native panel has no tabs.
		    		  if (!isNativeSQL) {
		    			  if (currentOpts != 3){
		    				  disposeOptions(currentOpts);
		    				  createZSeriesOptions(compOptions, language);//create SQL options
		    				  currentOpts = 3;
		    				  // The Routine tab is laid out again after its fields were created.
		    				  compRoutineOpts.layout(true); // fix layout - hide composites, show composite
		    			  }
		    		  } else if (isNativeSQL) {
		    			  if (currentOpts != 8) {
		    				  disposeOptions(currentOpts);
		    				  createZSeriesV9Options(compOptions, language);//create native SQL options
		    				  currentOpts = 8;
		    			  }
		    		  }
		    	  } else {
						if (currentOpts != 3){
							disposeOptions(currentOpts);
							createZSeriesOptions(compOptions, language);//create SQL options
							currentOpts = 3;
							compRoutineOpts.layout(true); // fix layout - hide composites, show composite
						}
		    	  }
			} else if(language.equalsIgnoreCase("Java")){
				if (currentOpts != 4){
					disposeOptions(currentOpts);
					createZSeriesOptions(compOptions,language);//create SQL and Java options
					currentOpts = 4;
					compRoutineOpts.layout(true); // fix layout - hide composites, show composite
				}

				if (hasSQLJ) {
					// modify fields when necessary
					if (isFolder){
						enableSQLJFields(hasSQLJ);
					} else {
						enableSQLJFields(Utility.isSQLJ(routine));
					}
				}
				// Build utility, root package and verbose follow the DSNTJSPP checkbox; this needs
				// that checkbox to exist.
				if (isFolder){
					enableUseDSNTJSSPFields(hasSQLJ, btnDSNTJSPP.getSelection());
				} else {
					enableUseDSNTJSSPFields(Utility.isSQLJ(selectedRoutine),btnDSNTJSPP.getSelection());
				}
				
				// check our DB2Version model object to see if we support Jar name
				if (!isFolder) {
					// On z/OS the Jar name and source rows go into the Routine tab.
					addCloudscapeSpecificControls(compRoutineOpts);					
				}				
			}
			
		} else if(platform.equalsIgnoreCase("DB2 UDB iSeries")){
			
		    if(language.equalsIgnoreCase("SQL")){
		   		if (currentOpts != 5){
		   			disposeOptions(currentOpts);
		   			createAS400Options(compOptions,language);
		   			currentOpts = 5;
		   		}
			} else if(language.equalsIgnoreCase("Java")){
			
				if (currentOpts != 6){
					disposeOptions(currentOpts);
		   			createAS400Options(compOptions,language);
		   			currentOpts = 6;
				}

				if (hasSQLJ) {
					// modify fields when necessary
					if (isFolder){
						enableSQLJFields(hasSQLJ);
					} else {
						enableSQLJFields(Utility.isSQLJ(routine));
					}
				}	
			}
			
		} else if (Utility.isIBMCloudscape(conInfo) && language.equalsIgnoreCase("Java")) {
			if (currentOpts == 7) {
				// the Cloudscape panel is rebuilt in either case
			}
			// The Cloudscape panel holds only the Jar name and source rows.
			disposeOptions(currentOpts);
			
			//Cloudscape has the Jar file option and source location only
			if (!isFolder) {
				//This will add the jar name option
				addCloudscapeSpecificControls(compOptions);
			}
			
			currentOpts = 7;
		}

		//Select option panels buttons; Cloudscape JAR file options have no Global or Defaults
		if (!Utility.isIBMCloudscape(conInfo)) {
			// A folder shows Apply Defaults with Apply to all, and a routine shows Apply Globals.
			// A button is created only when missing or disposed, so repeated calls do not add
			// duplicates; the panel dispose methods also dispose these buttons, so a rebuilt panel
			// always gets new ones.
			if(isFolder) { 
				
				//if defaults button is disposed then dispose global button and create defaults
				if (btnApplyDefaults == null || btnApplyDefaults.isDisposed()){
					if (btnApplyGlobals!= null  && !btnApplyGlobals.isDisposed()){
						btnApplyGlobals.dispose();						
					}
					createApplyDefaultsButton(this.compOptions);
				}
			} else {
				
				//if global button is disposed then dispose defaults button and create global
				if (btnApplyGlobals == null || btnApplyGlobals.isDisposed()){
					if (btnApplyDefaults!= null && !btnApplyDefaults.isDisposed()){
						btnApplyDefaults.dispose();				
					}
					if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
						// Apply to all sits in its own composite from createApplyDefaultsButton,
						// which is disposed with it so no empty row remains.
						Composite parent = btnApplyToAll.getParent();
						btnApplyToAll.dispose();
						parent.dispose();
					}
					createApplyGlobalsButton(this.compOptions);
				} 
			}
		}

		
		//Layout the options panel all the way down, so it can figure out the correct size.
		//Note that compRoutineOpts is the compOptions for 390, which is in the tab folders.
		this.compOptions.layout(true);  
		
		//Don't do compBuildOpts layouts for 390 V9 native
		if (platform.equalsIgnoreCase("DB2 UDB zSeries") && (!db2Version.isDB390() || !db2Version.isAtLeast(9) || !isNativeSQL)) {
			// Holds for z/OS panels except native ones on version 9 or later, which have no tab
			// composites. After the layout the dialog is resized, which needs the container to be
			// a WizardDialog.
			this.compBuildOpts.layout(true);
			this.compRoutineOpts.layout(true);
		}
		
		//Run this to make size of Wizard bigger if needed
		((WizardDialog)getContainer()).updateSize();
	}
	
	/**
	 * Adds the Jar name and source location controls when the original
	 * connection is Cloudscape and the routine has source.
	 */
	private void addCloudscapeSpecificControls(Composite parent) {
		
		// This local shadows the field and describes the original connection; the target version
		// decides which Jar name row is built.
		DB2Version db2Version = new DB2Version(dw.originalConInfo);	
		DB2Version db2VersionTarget = new DB2Version(conInfo);
		
		if (db2Version.isIBMCloudscape()) {
			
			// Only routines deployed from source get the Jar name and source rows.
			if(selectedRoutine.getSource() != null) { //source deployment	
				
				//Create the jar name option
				createJarName(parent,db2VersionTarget.isIBMCloudscape());
				
				//Bring up the source file location
				String filename = "";
				if (selectedRoutine.getSource() != null) {
					DB2Source source = (DB2Source)selectedRoutine.getSource();
					filename = source.getFileName();
					if (filename != null) {
						File testAbsolute = new File(filename);
						//a relative name is resolved against the original project
						if (!filename.trim().equals("") && !(testAbsolute).isAbsolute()) {
							// A relative file name is resolved against the original project: with
							// the project's parent location "/ws", project "P" and file
							// "src/A.java", the result is "/ws/P/src/A.java" where the separator
							// is "/".
							IProject iProjectSource  = ProjectHelper.findProject(dw.originalProjectName);

							filename = iProjectSource.getParent().getLocation().toString() + File.separator + iProjectSource.getName() + File.separator + filename;
						} 
					} else {//filename == null
						filename = "";
					}
				}
				//Create/reset name of source location
				createSourceLocation(parent);
				// Setting the text runs modifyText, which stores the resolved path on the source
				// when the file exists and "" when it does not.
				txtSourceLocation.setText(filename);
			}
		}
	}	
	
	/**
	 * Used only by setup390BinaryDeployPanel; null and disposed controls are skipped.
	 */
	private void changeState(Control control, boolean bool){
		if (control != null && !control.isDisposed()){
			
			//Always disables the control; the flag is not used
			control.setEnabled(false);
		}
	}
	
	
	
	/**
	 * Turns the 390 build controls off when deploying SQL binaries to zSeries.
	 */
	protected void setup390BinaryDeployPanel() {
		// Called from createZSeriesOptions on version 8 or later. When the options page reports
		// binary deployment for SQL, the build utility, owner, precompile, compile, prelink and
		// link controls are turned off.
		if(platform.equalsIgnoreCase("DB2 UDB zSeries")){
			if (dw.optionsPage.isDeployBinaries()){
			    if(language.equalsIgnoreCase("SQL")){
			    	changeState(lblBuildUtility,false);					
					changeState(cBuildName ,false);			     					
					
					if (db2Version.isAtLeast(8)) {
						changeState(lblBuildOwner,false);
						changeState(txtBuildOwner ,false);								
					}								
					
					changeState(lblPreCompileOpts,false);
					changeState(dtfPreCompileOpts  ,false);
					changeState(lblCompileOpts,false);
					changeState(dtfCompileOpts  ,false);
					changeState(lblPreLinkOpts ,false);
					changeState(dtfPreLinkOpts   ,false );         
					changeState(lblLinkOpts      ,false);
					changeState(dtfLinkOpts ,false );
			    }
			}
		} 
	}
	
	/**
	 * Invokes the appropriate dispose options panel.
	 * 
	 * @param option
	 */
	protected void disposeOptions(int option) {
		
		// Values 1 to 8 match currentOpts; any other value, such as 0 or -1, disposes nothing.
		switch (option) {
			case 1 : disposeLUWOptions();								//DB2 UDB SQL
				break;
			case 2 : disposeLUWOptions();								//DB2 UDB Java
				break;
			case 3 : disposeZSeriesOptions();							//DB2 UDB zSeries SQL
				break;
			case 4 : disposeZSeriesOptions();							//DB2 UDB zSeries Java
				break;
			case 5 : disposeAS400Options();								//DB2 UDB iSeries SQL
				break;
			case 6 : disposeAS400Options();								//DB2 UDB iSeries Java
				break;
			case 7 : disposeCloudscapeOptions();						//Cloudscape 
				break;
			case 8 : disposeZSeriesNativeOptions();					//DB2 UDB zSeries SQL V9 Native
				break;
			default : break;
		}
	}
	
	/**
	 * Disposes the LUW widgets, the apply buttons, then every Composite child of compOptions,
	 * which removes row composites such as bind, package schema and SQLJ location.
	 */
	private void disposeLUWOptions() {
		if (lSqljLocation != null && !lSqljLocation.isDisposed())
			lSqljLocation.dispose();
		if (lSqljClass != null && !lSqljClass.isDisposed())
			lSqljClass.dispose();
		if (txtSqljLocation != null && !txtSqljLocation.isDisposed())
			txtSqljLocation.dispose();
		if (txtSqljClass != null && !txtSqljClass.isDisposed())
			txtSqljClass.dispose();
		if (btnBrowseSqlj != null && !btnBrowseSqlj.isDisposed())
			btnBrowseSqlj.dispose();
		if (lblCompOpts != null && !lblCompOpts.isDisposed())
			lblCompOpts.dispose();
		if (txtCompOpts != null && !txtCompOpts.isDisposed())
			txtCompOpts.dispose();
		if (dtfBindOpts != null && !dtfBindOpts.isDisposed())
			dtfBindOpts.dispose();
		if (lblPackageSchema != null && !lblPackageSchema.isDisposed()) {
			lblPackageSchema.dispose();
		}
		if (txtPackageSchema != null && !txtPackageSchema.isDisposed()) {
			txtPackageSchema.dispose();
		}
		if (btnEnableDebug != null && !btnEnableDebug.isDisposed())
			btnEnableDebug.dispose();

		if (this.btnApplyGlobals != null && !this.btnApplyGlobals.isDisposed()){
			this.btnApplyGlobals.dispose();
		}
		if (this.btnApplyDefaults != null && !this.btnApplyDefaults.isDisposed()){
			this.btnApplyDefaults.dispose();
		}
		if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
			btnApplyToAll.dispose();
		}
		//remove/dispose compOptions children
		int chLength = compOptions.getChildren().length;
		// Each pass looks at index 0 because disposing a child removes it from getChildren(), so
		// the next child moves to the front. The loop runs once per child counted at the start,
		// and passes stop disposing once the front child is not a Composite.
		for (int i = 0; i < chLength; i++) {
			if (compOptions.getChildren()[0] instanceof Composite){
				compOptions.getChildren()[0].dispose();
			}
		}
		// The alignment lists describe widgets that are now gone, so they are cleared for the next
		// panel.
		lLabels.clear();
		lGdObjects.clear();
	}
	
	private void disposeZSeriesOptions() {
		// Disposing the tab folder also disposes every tab and control inside it.
		if (tab390 != null && !tab390.isDisposed())
			tab390.dispose();
		
		if (this.btnApplyGlobals != null && !this.btnApplyGlobals.isDisposed()){
			this.btnApplyGlobals.dispose();
		}
		if (this.btnApplyDefaults != null && !this.btnApplyDefaults.isDisposed()){
			this.btnApplyDefaults.dispose();
		}
		if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
			btnApplyToAll.dispose();
		}
		//remove/dispose compOptions children
		int chLength = compOptions.getChildren().length;
		for (int i = 0; i < chLength; i++) {
			if (compOptions.getChildren()[0] instanceof Composite){
				compOptions.getChildren()[0].dispose();
			}
		}
		
		lLabels.clear();
		lGdObjects.clear();
	}
	
	//Also removes the 390 Java options (ASU)
	private void disposeZSeriesNativeOptions() {
		//Dispose zSeriesV9 options
		if (this.btnApplyGlobals != null && !this.btnApplyGlobals.isDisposed()){
			this.btnApplyGlobals.dispose();
		}
		if (this.btnApplyDefaults != null && !this.btnApplyDefaults.isDisposed()){
			this.btnApplyDefaults.dispose();
		}
		if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
			btnApplyToAll.dispose();
		}
		// The native panel places its widgets directly in compOptions, so each is disposed by
		// name.
		if (lblWLMEnvironment != null && !lblWLMEnvironment.isDisposed()) {
			lblWLMEnvironment.dispose(); // DB2 UDB zSeries only
		}
		if (txtWLM != null && !txtWLM.isDisposed()) {
			txtWLM.dispose(); // DB2 UDB zSeries only
		}
		if (lblBindOpts != null && !lblBindOpts.isDisposed()) {
			lblBindOpts.dispose();
		}
		if (dtfBindOpts != null && !dtfBindOpts.isDisposed()) {
			dtfBindOpts.dispose();
		}
		if (lblBuildOwner != null && !lblBuildOwner.isDisposed()) {
			lblBuildOwner.dispose();
		}
		if (txtBuildOwner != null && !txtBuildOwner.isDisposed()) {
			txtBuildOwner.dispose();
		}
		if (btnEnableDebug != null && !btnEnableDebug.isDisposed())
			btnEnableDebug.dispose();
		//Dispose 390 Java options
		if (lblASU != null && !lblASU.isDisposed()) {
			lblASU.dispose(); // DB2 UDB zSeries only
		}
		if (txtASU != null && !txtASU.isDisposed()) {
			txtASU.dispose(); // DB2 UDB zSeries only 
		}
	
		//remove/dispose compOptions children (never in a tabFolder for V9 Native)
		int chLength = compOptions.getChildren().length;
		for (int i = 0; i < chLength; i++) {
			if (compOptions.getChildren()[0] instanceof Composite){
				compOptions.getChildren()[0].dispose();
			}
		}
		
		lLabels.clear();
		lGdObjects.clear();
	}
		
	private void disposeAS400Options() {
		// Same steps as the LUW panel for the iSeries widgets, including the DB2 package row
		// removed through the Composite loop.
		if (lSqljLocation != null && !lSqljLocation.isDisposed())
			lSqljLocation.dispose();
		if (lSqljClass != null && !lSqljClass.isDisposed())
			lSqljClass.dispose();
		if (txtSqljLocation != null && !txtSqljLocation.isDisposed())
			txtSqljLocation.dispose();
		if (txtSqljClass  != null && !txtSqljClass.isDisposed())
			txtSqljClass.dispose();
		if (btnBrowseSqlj != null && !btnBrowseSqlj.isDisposed())
			btnBrowseSqlj.dispose();
		if (lblCompOpts != null && !lblCompOpts.isDisposed())
			lblCompOpts.dispose();
		if (txtCompOpts != null && !txtCompOpts.isDisposed())
			txtCompOpts.dispose();
		if (btnEnableDebug != null && !btnEnableDebug.isDisposed())
			btnEnableDebug.dispose();

		if (this.btnApplyGlobals != null && !this.btnApplyGlobals.isDisposed()){
			this.btnApplyGlobals.dispose();
		}
		if (this.btnApplyDefaults != null && !this.btnApplyDefaults.isDisposed()){
			this.btnApplyDefaults.dispose();
		}
		if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
			btnApplyToAll.dispose();
		}
		//remove/dispose compOptions children
		int chLength = compOptions.getChildren().length;
		for (int i = 0; i < chLength; i++) {
			if (compOptions.getChildren()[0] instanceof Composite){
				compOptions.getChildren()[0].dispose();
			}
		}
		
		if (btnApplyGlobals != null && !btnApplyGlobals.isDisposed())
			btnApplyGlobals.dispose();
		if (btnApplyDefaults != null && !btnApplyDefaults.isDisposed())
			btnApplyDefaults.dispose();
		if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
			btnApplyToAll.dispose();
		}		
		lLabels.clear();
		lGdObjects.clear();
	}
	
	private void disposeCloudscapeOptions() {
		// Jar name widgets are disposed first; the loop then removes the Jar and source
		// composites.
		if (lJarName != null && !lJarName.isDisposed())
			lJarName.dispose();
		if (txtJarName != null && !txtJarName.isDisposed())
			txtJarName.dispose();
		if (btnBrowseJarName != null && !btnBrowseJarName.isDisposed())
			btnBrowseJarName.dispose();
		//remove/dispose compOptions children
		int chLength = compOptions.getChildren().length;
		for (int i = 0; i < chLength; i++) {
			if (compOptions.getChildren()[0] instanceof Composite)
				compOptions.getChildren()[0].dispose();
		}
		lLabels.clear();
		lGdObjects.clear();
	}
	
	/*-------------Panel and Parts Creation Methods------------*/
	/*------------Composites and Layout Widgets----------------*/

	/**
	 * Creates the Compile Option field.
	 * 
	 * @param parent
	 */
	protected void createCompileOptions(Composite parent){
		
		// Label in the first column and text spanning the other two; both are registered for
		// alignment.
		GridData gdLblCompOpts = new GridData();
		this.lblCompOpts = new Label(parent, SWT.LEFT);
		this.lblCompOpts.setLayoutData(gdLblCompOpts);
		this.lblCompOpts .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE_MN);
		lLabels.add(lblCompOpts );
		
		GridData gdCompOpts = new GridData(GridData.FILL_HORIZONTAL);
		gdCompOpts.horizontalSpan = 2;
		lGdObjects.add(gdCompOpts);
		
		this.txtCompOpts  = new Text(parent, SWT.BORDER);
		this.txtCompOpts .setLayoutData(gdCompOpts);
		// Modify events keep the debug checkbox in step with "-g".
		this.txtCompOpts.addModifyListener(this);
	} 

	/**
	 * On DB2 UDB the row gets its own two-column composite; on other platforms label and text go
	 * straight into the parent, and on z/OS the text spans three of the Build tab's four columns.
	 */
	protected void createRootPackage(Composite parent) {
		Composite comp2;
		
		if(platform.equalsIgnoreCase("DB2 UDB")){
			GridData gdComp2 = new GridData(); 
			gdComp2.horizontalAlignment = GridData.FILL;
			gdComp2.horizontalSpan = 3;
			
			comp2 = new Composite(parent, SWT.NONE);
			comp2.setLayoutData(gdComp2);
			GridLayout glComp2 = new GridLayout();
			glComp2.numColumns = 2;
			glComp2.marginHeight = 0;
			glComp2.marginWidth = 0;
			comp2.setLayout(glComp2);
		} else {
			comp2 = parent;
		}		
		
		GridData gdLRootPkg = new GridData();
		gdLRootPkg.horizontalSpan = 1;
		
		this.lblRootPkg = new Label(comp2, SWT.NONE);
		this.lblRootPkg.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ROOTPACKAGE_MN);
		this.lblRootPkg.setLayoutData(gdLRootPkg);
		lLabels.add(lblRootPkg);
		
		GridData gdRootPkg = new GridData();
		
		if (platform.equalsIgnoreCase("DB2 UDB zSeries")){
			gdRootPkg.horizontalSpan = 3; 
		}
		//have it grab excess space
		gdRootPkg.horizontalAlignment = GridData.FILL;
		gdRootPkg.grabExcessHorizontalSpace = true;
		
		this.txtRootPkg = new Text(comp2, SWT.BORDER | SWT.SINGLE);
		// Root package text is limited to 127 characters.
		this.txtRootPkg.setTextLimit(127);
		this.txtRootPkg.setLayoutData(gdRootPkg);
		lGdObjects.add(gdRootPkg);
	}

	protected void createPackageSchema(Composite parent) {
		GridData gdComp2 = new GridData(); 
		gdComp2.horizontalAlignment = GridData.FILL;
		gdComp2.horizontalSpan = 3;
		
		Composite comp2 = new Composite(parent, SWT.NONE);
		comp2.setLayoutData(gdComp2);
		GridLayout glComp2 = new GridLayout();
		glComp2.numColumns = 2;
		glComp2.marginHeight = 0;
		glComp2.marginWidth = 0;
		comp2.setLayout(glComp2);
		
		GridData gdLblPackageSchema = new GridData();
		lblPackageSchema = new Label(comp2, SWT.LEFT);
		lblPackageSchema.setLayoutData(gdLblPackageSchema);
		lblPackageSchema.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PACKAGE_SCHEMA_MN);
		lLabels.add(lblPackageSchema);
		
		GridData gdPackageSchema = new GridData(GridData.FILL_HORIZONTAL);
		lGdObjects.add(gdPackageSchema);
		// SmartText for an SQL schema, not required, checked against the connection with subtype
		// "Schema".
		txtPackageSchema = SmartFactory.createSmartText(comp2, SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_SCHEMA);
		SmartConstraints c = txtPackageSchema.getConstraints();
		c.setRequired(false);
		c.setDescription(SmartUtil.stripMnemonic(lblPackageSchema.getText()));
		c.setConnectionInfo(conInfo);
		c.setSubtype("Schema");
		
		// Registered with bit 1 of diagnoserFlags, the same bit as the Jar name field.
		txtPackageSchema.addDiagnosisListener(this, new Integer(1));
		txtPackageSchema.addModifyListener(this);
		txtPackageSchema.setLayoutData(gdPackageSchema);
	}

    /**
     * Creates the DB2Package Bind Options Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createDB2Package(Composite parent) {

        // iSeries DB2 package row in its own two-column composite spanning the panel.
        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.horizontalSpan = 3;
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        GridData gdLblDB2Package = new GridData();
        lblDB2Package = new Label(comp2, SWT.LEFT);
        lblDB2Package.setLayoutData(gdLblDB2Package);
        lblDB2Package
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_DB2PACKAGE_MN);
        lLabels.add(lblDB2Package);

        GridData gdDB2Package = new GridData(
                GridData.FILL_HORIZONTAL);
        txtDB2Package = new Text(comp2, SWT.BORDER);
        txtDB2Package.setLayoutData(gdDB2Package);
        lGdObjects.add(gdDB2Package);

    }

    /**
     * Creates the Bind Options Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createBindOptions(Composite parent) {

        // LUW bind row. The label is a local variable, so the lblBindOpts field is not set here;
        // the row goes away when its composite is disposed.
        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.grabExcessHorizontalSpace = true;
        gdComp2.horizontalSpan = 3;
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        GridData gdLblBindOpts = new GridData();
        Label lblBindOpts = new Label(comp2, SWT.LEFT);
        lblBindOpts.setLayoutData(gdLblBindOpts);
        lblBindOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BIND_MN);
        lLabels.add(lblBindOpts);

        GridData gdBindOpts = new GridData(
                GridData.FILL_HORIZONTAL);
        dtfBindOpts = new DialogTextField(comp2, SWT.BORDER,
                DeployUIPluginMessages.DEPLOY_OPTIONS_BIND, null);
        dtfBindOpts
                .setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNBINDOPTS);
        dtfBindOpts.setLayoutData(gdBindOpts);
        lGdObjects.add(gdBindOpts);

    }

    /**
     * Creates the Pre-Compilation Options Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createPreCompileOptions(Composite parent) {

        // Precompile row; its label is also local and is removed with the composite.
        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.grabExcessHorizontalSpace = true;
        gdComp2.horizontalSpan = 3;
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        GridData gdLblPreCompOpts = new GridData();
        Label lblPreCompOpts = new Label(comp2, SWT.LEFT);
        lblPreCompOpts.setLayoutData(gdLblPreCompOpts);
        lblPreCompOpts
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE_MN);
        lLabels.add(lblPreCompOpts);

        GridData gdPreCompOpts = new GridData(
                GridData.FILL_HORIZONTAL);
        lGdObjects.add(gdPreCompOpts);
        txtPreCompOpts = new Text(comp2, SWT.BORDER);
        txtPreCompOpts.setLayoutData(gdPreCompOpts);

    }

    /**
     * Creates the Enable Debug Checkbox
     * 
     * @param parent
     *            Parent composite
     */
    protected void createEnableDebug(Composite parent) {

        // Full-width checkbox; its clicks reach the debug branch of widgetSelected.
        GridData gdEnableDebug = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        gdEnableDebug.horizontalSpan = 3;
        btnEnableDebug = new Button(parent, SWT.CHECK);
        btnEnableDebug
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ENABLE_DEBUG_MN);
        btnEnableDebug.setLayoutData(gdEnableDebug);
        btnEnableDebug.addSelectionListener(this);

    }

    /**
     * Creates the SourceLocation Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createSourceLocation(Composite parent) {

        // Label in the first column, then a composite spanning two columns with the path text and
        // a Browse button.
        lblSourceLocation = new Label(parent, SWT.NONE);
        lblSourceLocation
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_LBL);
        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.grabExcessHorizontalSpace = true;
        gdComp2.horizontalSpan = 2;
        compSourceLocation = new Composite(parent, SWT.NONE);
        compSourceLocation.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        compSourceLocation.setLayout(glComp2);
        txtSourceLocation = new Text(compSourceLocation, SWT.BORDER);
        GridData gdTxtSourceLocation = new GridData();
        gdTxtSourceLocation.grabExcessHorizontalSpace = true;
        gdTxtSourceLocation.horizontalAlignment = GridData.FILL;
        txtSourceLocation.setLayoutData(gdTxtSourceLocation);
        // Edits are stored on the routine's source by modifyText.
        txtSourceLocation.addModifyListener(this);
        btnBrowseSource = new Button(compSourceLocation, SWT.NONE);
        btnBrowseSource
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_BROWSE );
        btnBrowseSource.addSelectionListener(this);

    }

    /**
     * Dispose of Source Location section controls
     */
    protected void disposeSourceLocation() {

        // Each control is checked before disposal because the row exists only for routines with
        // Cloudscape source.
        if (lblSourceLocation != null && !lblSourceLocation.isDisposed()) {
            lblSourceLocation.dispose();
        }
        if (txtSourceLocation != null && !txtSourceLocation.isDisposed()) {
            txtSourceLocation.dispose();
        }
        if (btnBrowseSource != null && !btnBrowseSource.isDisposed()) {
            btnBrowseSource.dispose();
        }
        if (compSourceLocation != null && !compSourceLocation.isDisposed()) {
            compSourceLocation.dispose();
        }

    }

    /**
     * Creates the Apply Defaults Button.
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createApplyDefaultsButton(Composite parent) {

        // Apply Defaults and Apply to all share one composite aligned to the end of the row; END
        // replaces the FILL set just above.
        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.horizontalSpan = 3;
        gdComp2.horizontalAlignment = GridData.END;
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        GridData gdApplyDefaults = new GridData();
        btnApplyDefaults = new Button(comp2, SWT.PUSH);
        btnApplyDefaults
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_DEFAULT_VALUES_MN);
        btnApplyDefaults.setLayoutData(gdApplyDefaults);
        btnApplyDefaults.addSelectionListener(this);

        GridData gdApplyToAll = new GridData();
        btnApplyToAll = new Button(comp2, SWT.PUSH);
        btnApplyToAll
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_FOLDER_VALUES_MN);
        btnApplyToAll.setLayoutData(gdApplyToAll);
        btnApplyToAll.addSelectionListener(this);

        // widen the composites so that both buttons fit
        int oldValueComp2 = ((GridData) comp2.getLayoutData()).widthHint;
        // The hint of a new GridData is SWT.DEFAULT, so only the natural width matters. If that
        // width is 450 and the options column hint is 400, both hints become 450; at 380 nothing
        // changes.
        int newValueComp2 = comp2.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        int compOptionsValue = ((GridData) compOptions.getLayoutData()).widthHint;
        if (oldValueComp2 < newValueComp2 && newValueComp2 > compOptionsValue) {
            ((GridData) comp2.getLayoutData()).widthHint = newValueComp2;
            ((GridData) comp2.getParent().getLayoutData()).widthHint = newValueComp2;
        }
        comp2.getParent().layout(true);
        // The dialog is found five parents above compOptions, so this depends on the wizard
        // dialog's widget nesting.
        WizardDialog dialog = (WizardDialog) compOptions.getParent()
                .getParent().getParent().getParent().getParent().getData();
        dialog.updateSize();

    }

    /**
     * Creates the Apply Globals Button.
     * 
     * @param parent
     *            Parent composite.
     */
    protected void createApplyGlobalsButton(Composite parent) {

        // Single button at the end of a full-width row.
        GridData gdApplyGlobals = new GridData(
                GridData.HORIZONTAL_ALIGN_END);
        gdApplyGlobals.horizontalSpan = 3;
        btnApplyGlobals = new Button(parent, SWT.PUSH);
        btnApplyGlobals
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_GLOBAL_VALUES_MN);
        btnApplyGlobals.setLayoutData(gdApplyGlobals);
        btnApplyGlobals.addSelectionListener(this);

    }

    /**
     * Creates the SQLJ Location Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createSQLJLoc(Composite parent) {

        // Location row in a three-column composite: label, text and Browse button.
        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.horizontalSpan = 3;
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 3;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        GridData gdLSqljLocation = new GridData();
        lSqljLocation = new Label(comp2, SWT.LEFT);
        lSqljLocation
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SQLJ_LOCATION);
        lSqljLocation.setLayoutData(gdLSqljLocation);
        lLabels.add(lSqljLocation);

        GridData gdtxtSqljLocation = new GridData(
                GridData.FILL_HORIZONTAL);
        gdtxtSqljLocation.widthHint = 100;
        txtSqljLocation = new Text(comp2, SWT.BORDER);
        txtSqljLocation.setLayoutData(gdtxtSqljLocation);
        lGdObjects.add(gdtxtSqljLocation);

        GridData gdbtnBrowseSqlj = new GridData();
        btnBrowseSqlj = new Button(comp2, SWT.PUSH);
        btnBrowseSqlj
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE_SQLJ);
        btnBrowseSqlj
                .setToolTipText(DeployUIPluginMessages.TT_DEPLOY_OPTIONS_BTNBROWSESQLJ);
        btnBrowseSqlj.setLayoutData(gdbtnBrowseSqlj);
        btnBrowseSqlj.addSelectionListener(this);

        // A new GridData's hint is SWT.DEFAULT, so this widens whenever the row has a width. At
        // width 380 the row hint becomes 380, the parent's 405 and compOptions' 430; when the
        // parent is compOptions itself, the last value, 430, wins.
        int oldValueComp2 = ((GridData) comp2.getLayoutData()).widthHint;
        int newValueComp2 = comp2.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        if (oldValueComp2 < newValueComp2) {
            // widen composites to accommodate button width

            ((GridData) comp2.getLayoutData()).widthHint = newValueComp2;
            ((GridData) comp2.getParent().getLayoutData()).widthHint = newValueComp2 + 25;
            ((GridData) compOptions.getLayoutData()).widthHint = newValueComp2 + 50;
            if (getContainer() instanceof IWizardContainer2)
                ((IWizardContainer2) getContainer()).updateSize();

        }

        // Class name row in its own two-column composite below the location row.
        GridData gdComp3 = new GridData();
        gdComp3.horizontalAlignment = GridData.FILL;
        gdComp3.horizontalSpan = 3;
        Composite comp3 = new Composite(parent, SWT.NONE);
        comp3.setLayoutData(gdComp3);
        GridLayout glComp3 = new GridLayout();
        glComp3.numColumns = 2;
        glComp3.marginHeight = 0;
        glComp3.marginWidth = 0;
        comp3.setLayout(glComp3);

        GridData gdLSqljClass = new GridData();
        lSqljClass = new Label(comp3, SWT.LEFT);
        lSqljClass.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_CLASS_NAME);
        lSqljClass.setLayoutData(gdLSqljClass);
        lLabels.add(lSqljClass);

        GridData gdtxtSqljClass = new GridData(
                GridData.FILL_HORIZONTAL);
        txtSqljClass = new Text(comp3, SWT.BORDER);
        txtSqljClass.setLayoutData(gdtxtSqljClass);
        lGdObjects.add(gdtxtSqljClass);

    }

    /**
     * Creates the Jar Name Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createJarName(Composite parent, boolean toCloudscape) {

        // With a Cloudscape target the Jar name text shares a composite with a Browse button;
        // otherwise it spans two columns alone. In both cases it is a SmartText with subtype "Jar"
        // on diagnosis bit 1.
        GridData gdLJarName = new GridData();
        lJarName = new Label(parent, SWT.LEFT);
        lJarName.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_JAR_NAME_MN);
        lJarName.setLayoutData(gdLJarName);
        lLabels.add(lJarName);

        if (toCloudscape) {

            GridData gdComp2 = new GridData();
            gdComp2.horizontalAlignment = GridData.FILL;
            gdComp2.grabExcessHorizontalSpace = true;
            gdComp2.horizontalSpan = 2;
            compJarID = new Composite(parent, SWT.NONE);
            compJarID.setLayoutData(gdComp2);
            GridLayout glComp2 = new GridLayout();
            glComp2.numColumns = 2;
            glComp2.marginHeight = 0;
            glComp2.marginWidth = 0;
            compJarID.setLayout(glComp2);
            GridData gdtxtJarName = new GridData(
                    GridData.FILL_HORIZONTAL);
            txtJarName = SmartFactory.createSmartText(
                    compJarID, SWT.SINGLE | SWT.BORDER,
                    SmartConstants.SQL_IDENTIFIER);
            SmartConstraints c = txtJarName
                    .getConstraints();
            c.setDescription(SmartUtil.stripMnemonic(lJarName.getText()));
            c.setConnectionInfo(conInfo);
            c.setSubtype("Jar");
            txtJarName.addDiagnosisListener(this, new Integer(1));
            txtJarName.addModifyListener(this);
            txtJarName.setLayoutData(gdtxtJarName);
            lGdObjects.add(gdtxtJarName);

            GridData gdbtnBrowseJarName = new GridData();
            btnBrowseJarName = new Button(compJarID, SWT.PUSH);
            btnBrowseJarName
                    .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE);
            btnBrowseJarName.setLayoutData(gdbtnBrowseJarName);
            btnBrowseJarName.addSelectionListener(this);

        } else {
            GridData gdtxtJarName = new GridData(
                    GridData.FILL_HORIZONTAL);
            gdtxtJarName.horizontalSpan = 2;
            txtJarName = SmartFactory.createSmartText(parent,
                    SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
            SmartConstraints c = txtJarName.getConstraints();
            c.setDescription(SmartUtil.stripMnemonic(lJarName.getText()));
            c.setConnectionInfo(conInfo);
            c.setSubtype("Jar");
            txtJarName.addDiagnosisListener(this, new Integer(1));
            txtJarName.addModifyListener(this);
            txtJarName.setLayoutData(gdtxtJarName);
            lGdObjects.add(gdtxtJarName);
        }

    }

    /**
     * Dispose of Jar Name section controls
     */
    protected void disposeJarName() {

        // Each control is checked because the Jar row exists only for some routines.
        if (lJarName != null && !lJarName.isDisposed()) {
            lJarName.dispose();
        }
        if (txtJarName != null && !txtJarName.isDisposed()) {
            txtJarName.dispose();
        }
        if (btnBrowseJarName != null && !btnBrowseJarName.isDisposed()) {
            btnBrowseJarName.dispose();
        }
        if (compJarID != null && !compJarID.isDisposed()) {
            compJarID.dispose();
        }

    }

    /**
     * Creates LUW build options.
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createLUWOptions(Composite parent, String language, boolean isSP) {

        // SQL compile options are created only up to version 8.1; precompile options and debug
        // belong to procedures.
        if (language.equalsIgnoreCase("SQL")) { //$NON-NLS-1$
            if (isSP) {
                createPreCompileOptions(parent);
            }
            if (db2Version.isAtMost(8, 1)) {
                createCompileOptions(parent);
            }
            if (isSP) {
                createEnableDebug(parent);
            }
        } else if (language.equalsIgnoreCase("Java")) {
            createCompileOptions(parent);
            if (hasSQLJ) {
                // Bind, SQLJ location and root package rows exist only when a selected routine
                // uses SQLJ; package schema needs 8.2 or later.
                createBindOptions(parent);
                if (db2Version.isAtLeast(8, 2)) {
                    createPackageSchema(parent);
                }
                createSQLJLoc(parent);
                createRootPackage(parent);
            }
            if (isSP && db2Version.isAtLeast(9)) {
                createEnableDebug(parent);
            }
        }

        // Indents every collected field to the widest collected label.
        int iHorizontalIdent = DeployUIPlugin.determineMaxStringLength(lLabels);
        DeployUIPlugin.setHorizontalIndentValues(iHorizontalIdent, lLabels, lGdObjects);

    }

    /**
     * Creates as400 build options.
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createAS400Options(Composite parent, String language) {
        // iSeries panels: procedures add precompile options and, from 5.4, debug; SQLJ adds the
        // DB2 package and location rows.
        if (language.equalsIgnoreCase("SQL")) { //$NON-NLS-1$

            if (isSP) {
                createPreCompileOptions(parent);
            }
            createCompileOptions(parent);
            if (isSP && db2Version.isAtLeast(5, 4)) {
                createEnableDebug(parent);
            }
        } else if (language.equalsIgnoreCase("Java")) {
            createCompileOptions(parent);
            if (hasSQLJ) {
                createDB2Package(parent);
                createSQLJLoc(parent);
            }
            if (isSP && db2Version.isAtLeast(5, 4)) {
                createEnableDebug(parent);
            }
        }

        int iHorizontalIdent = DeployUIPlugin.determineMaxStringLength(lLabels);
        DeployUIPlugin.setHorizontalIndentValues(iHorizontalIdent, lLabels, lGdObjects);
    }

    /**
     * Creates zSeries build options - V9
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createZSeriesV9Options(Composite parent, String language) {
        // Native SQL procedures get WLM, procedure options, build owner, ASU and debug directly in
        // compOptions, without tabs.
        if (language.equalsIgnoreCase("SQL")) { //$NON-NLS-1$

            GridData gdLWLM = new GridData();
            lblWLMEnvironment = new Label(parent, SWT.NONE);
            lblWLMEnvironment
                    .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_WLMENVIRONMENT_MN);
            lblWLMEnvironment.setLayoutData(gdLWLM);
            if (language.equalsIgnoreCase("SQL")) {
                lLabels.add(lblWLMEnvironment);
            }

            GridData gdWLM = new GridData(
                    GridData.FILL_HORIZONTAL);
            gdWLM.horizontalSpan = 2;
            if (language.equalsIgnoreCase("SQL")) {
                lGdObjects.add(gdWLM);
            }
            txtWLM = new Text(parent, SWT.SINGLE | SWT.BORDER);
            // WLM text is limited to 18 characters.
            txtWLM.setTextLimit(18);
            txtWLM.setLayoutData(gdWLM);

            // Procedure Options
            GridData gdLBindOpts = new GridData();
            lblBindOpts = new Label(parent, SWT.NONE);
            lblBindOpts
                    .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PROCEDURE_OPTIONS_MN);
            lblBindOpts.setLayoutData(gdLBindOpts);
            GridData gdBindOpts2 = new GridData(
                    GridData.FILL_HORIZONTAL);
            gdBindOpts2.horizontalSpan = 2;
            // Procedure options reuse dtfBindOpts, so they are stored under ADVOPTS_BINDENVJ like
            // bind options.
            dtfBindOpts = new DialogTextField(parent, SWT.BORDER,
                    DeployUIPluginMessages.DEPLOY_OPTIONS_PROCEDURE_OPTIONS,
                    null);
            dtfBindOpts
                    .setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPROCOPTS);
            dtfBindOpts.getTextWidget().setTextLimit(1024);
            dtfBindOpts.setLayoutData(gdBindOpts2);
            dtfBindOpts.getTextWidget().setTextLimit(1024);

            // Build Owner
            GridData gdLBuildOwner = new GridData();
            lblBuildOwner = new Label(parent, SWT.NONE);
            lblBuildOwner
                    .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDOWNER_MN);
            lblBuildOwner.setLayoutData(gdLBuildOwner);
            GridData gdBuildOwner = new GridData();
            gdBuildOwner.horizontalSpan = 2;
            gdBuildOwner.horizontalAlignment = SWT.FILL;
            txtBuildOwner = new Text(parent, SWT.SINGLE | SWT.BORDER);
            // Build owner is limited to 128 characters.
            txtBuildOwner.setTextLimit(128);
            txtBuildOwner.setLayoutData(gdBuildOwner);

            // ASU
            GridData gdLASU = new GridData();
            lblASU = new Label(parent, SWT.NONE);
            lblASU.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ASUTIME_LIMIT_MN);
            lblASU.setLayoutData(gdLASU);
            GridData gdASU = new GridData(
                    GridData.FILL_HORIZONTAL);
            gdASU.horizontalSpan = 2;
            txtASU = SmartFactory.createSmartText(parent,
                    SWT.SINGLE | SWT.BORDER, SmartConstants.VALUE_WHOLE_NUMBER);
            // Registered with bit 0, so an invalid ASU value blocks the page through
            // diagnoserFlags.
            txtASU.addDiagnosisListener(this, new Integer(0));
            txtASU.addModifyListener(this);
            txtASU.setLayoutData(gdASU);

            createEnableDebug(parent);

        }
    }

	/**
	 * Creates the controls for z/OS deployments
	 * @param parent
	 * @param language
	 */
	protected void createZSeriesOptions(Composite parent, String language) {
		// z/OS panels use a tab folder: Routine tab, Build tab, and a Java path tab for Java from
		// version 9.
		GridData gd;

		//Create tab for Routine Options
		gd = new GridData(GridData.FILL_BOTH);
		// Fixed height hint of 330 for the tab folder.
		gd.heightHint = 330;
		tab390 = new TabFolder(parent, SWT.NONE);
		tab390.setLayoutData(gd);
		
		TabItem itemRoutineOpts = new TabItem(tab390, SWT.NONE);
		itemRoutineOpts
				.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ROUTINE_TAB_MN);
		
		compRoutineOpts = new Composite(tab390, SWT.NONE);
		GridData gdCompRoutineOpts = new GridData();
		GridLayout glRoutineOpts = new GridLayout();
		compRoutineOpts.setLayoutData(gdCompRoutineOpts);
		glRoutineOpts.numColumns = 3;
		compRoutineOpts.setLayout(glRoutineOpts);

		initRoutineOpts(compRoutineOpts, language);
		
		itemRoutineOpts.setControl(compRoutineOpts);
		// The Routine tab is aligned on its own labels, then the lists are cleared so the Build
		// tab's layout is not affected.
		int iHorizontalIdent = DeployUIPlugin.determineMaxStringLength(lLabels);
		DeployUIPlugin.setHorizontalIndentValues(iHorizontalIdent, lLabels, lGdObjects);
		lLabels.clear();
		lGdObjects.clear();

		
		//Create tab for Build Options
		TabItem itemBuildOpts = new TabItem(tab390, SWT.NONE);
		itemBuildOpts
				.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_TAB_MN);

		if (language.equalsIgnoreCase("Java")){
			iHorizontalIdent = DeployUIPlugin.determineMaxStringLength(lLabels);
			DeployUIPlugin.setHorizontalIndentValues(iHorizontalIdent, lLabels, lGdObjects);
		}
		 
		compBuildOpts = new Composite(tab390, SWT.NONE);
		glRoutineOpts = new GridLayout();
		glRoutineOpts.numColumns = 4;
		compBuildOpts.setLayout(glRoutineOpts);

		initBuildOpts(compBuildOpts, language);
		
		itemBuildOpts.setControl(compBuildOpts);
		
		// Binary deployment can turn build controls off only from version 8.
		if (db2Version.isAtLeast(8)) {
			setup390BinaryDeployPanel();
		}

		// Create Java Path tab
		if (db2Version.isAtLeast(9) && language.equalsIgnoreCase("Java")) {
			// Java path tab, version 9 and later, used by the multiple-Jar copy methods.
			TabItem itemJavaPath = new TabItem(tab390, SWT.NONE);
			itemJavaPath.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_JAVAPATH_TAB_MN);

			compJavaPath = new Composite(tab390, SWT.NONE);
			GridData gdCompJavaPath = new GridData();
			GridLayout glCompJavaPath = new GridLayout();
			compJavaPath.setLayoutData(gdCompJavaPath);		
			glCompJavaPath.numColumns = 1;
			compJavaPath.setLayout(glCompJavaPath);
			initJavaPath(compJavaPath, language);		
			itemJavaPath.setControl(compJavaPath);
		}
	}

	protected void initJavaPath(Composite parent, String language) {
		// The composite is tied to the wizard's original project.
		IProject project = ProjectHelper.findProject(dw.originalProjectName);		
		javaPathComposite = new JavaPathComposite(parent, SWT.NONE, 0, project );
		GridData gdJavaPathComposite = new GridData(GridData.FILL_BOTH);
		javaPathComposite.setLayoutData(gdJavaPathComposite);
	}
	/**
	 * Initialize Routine Options Tab
	 * @param parent
	 * @param language
	 */
	protected void initRoutineOpts(Composite parent, String language) {
		// Routine tab rows: collection ID, runtime or the DSNTJSPP group, WLM, ASU, stay resident,
		// external security and, for SQLJ, the translator location.
		GridData gd;
		GridData gdLabel;
		Composite comp2;
		GridData gdComp2 = new GridData();
		gdComp2.horizontalSpan = 3;
		gdComp2.horizontalAlignment = GridData.FILL;
		comp2 = new Composite(parent, SWT.NONE);
		comp2.setLayoutData(gdComp2);

		GridLayout glComp2 = new GridLayout();
		glComp2.numColumns = 3;
		glComp2.marginHeight = 0;
		glComp2.marginWidth = 0;
		comp2.setLayout(glComp2);

		// Collection Id
		gd = new GridData();
		// Only SQL panels add these to the alignment lists.
		Label lblCollID = new Label(comp2, SWT.LEFT);
		lblCollID.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COLLECTIONID_MN);
		lblCollID.setLayoutData(gd);
		if(language.equalsIgnoreCase("SQL")){
			lLabels.add(lblCollID);
		}
		gd = new GridData(GridData.FILL_HORIZONTAL);
		if(language.equalsIgnoreCase("SQL")){
			lGdObjects.add(gd);
		}
		txtCollID = new Text(comp2, SWT.BORDER);
		// Edits rewrite the first bind part through setPackage.
		txtCollID.addModifyListener(this);
		txtCollID.setLayoutData(gd);

		gd = new GridData();
		gd.horizontalAlignment = GridData.END;
		btnBrowseCollID = new Button(comp2, SWT.PUSH);
		btnBrowseCollID.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE);
		btnBrowseCollID
				.setToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNCOLLID);
		btnBrowseCollID.setLayoutData(gd);
		btnBrowseCollID.addSelectionListener(this);

		// Runtime
		if (language.equalsIgnoreCase("SQL")) {
			gdLabel = new GridData();
			lblRuntime = new Label(parent, SWT.NONE);
			lblRuntime.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RUNTIME_MN);
			lblRuntime.setLayoutData(gdLabel);

			GridData gdRuntime = new GridData();
			gdRuntime.horizontalAlignment = GridData.FILL;
			gdRuntime.grabExcessHorizontalSpace = true;
			gdRuntime.horizontalSpan = 2;
			// A width hint of 3 with grabExcessHorizontalSpace lets the field take the remaining
			// width without widening the panel to fit its text.
			gdRuntime.widthHint = 3;
			
			dtfRuntime1 = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_RUNTIME, null);
			dtfRuntime1.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNRUNTIME1);
			dtfRuntime1.setLayoutData(gdRuntime);
			dtfRuntime1.getTextWidget().setTextLimit(255);
						
		}
		else if (language.equalsIgnoreCase("Java") && db2Version.getVersion() >= 7) {
			// Java from version 7 gets the DSNTJSPP group; its checkbox drives WLM, compile, bind,
			// build utility, root package and verbose.
			gdLabel = new GridData(GridData.FILL_HORIZONTAL);
			gdLabel.horizontalSpan = 3;
			gdLabel.grabExcessVerticalSpace = false;
			GridLayout glRoute3 = new GridLayout();
			glRoute3.numColumns = 1;
			Group gDSNTJSPP = new Group(parent, SWT.NONE);
			gDSNTJSPP.setLayoutData(gdLabel);
			gDSNTJSPP.setLayout(glRoute3);

			GridData label3 = new GridData(GridData.FILL_HORIZONTAL);
			lblUseDSNTJSPP = new Label(gDSNTJSPP, SWT.WRAP);
			lblUseDSNTJSPP
					.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP_DESC);
			lblUseDSNTJSPP.setLayoutData(label3);

			GridData gdBDSNTJSPP = new GridData();
			btnDSNTJSPP = new Button(gDSNTJSPP, SWT.CHECK);
			btnDSNTJSPP
					.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP);
			btnDSNTJSPP.setLayoutData(gdBDSNTJSPP);
			btnDSNTJSPP.addSelectionListener(this);
		}

		// WLM Environment
		gdLabel = new GridData();
		Label lblWLMEnviron = new Label(parent, SWT.NONE);
		lblWLMEnviron.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_WLMENVIRONMENT_MN);
		lblWLMEnviron.setLayoutData(gdLabel);
		if(language.equalsIgnoreCase("SQL")){
			lLabels.add(lblWLMEnviron);
		}
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		if(language.equalsIgnoreCase("SQL")){
			lGdObjects.add(gd);
		}
		// WLM text is limited to 18 characters, as on the native panel.
		txtWLM = new Text(parent, SWT.SINGLE | SWT.BORDER);
		txtWLM.setTextLimit(18);
		txtWLM.setLayoutData(gd);

		// Add the ASU Time Limit field
		gdLabel = new GridData();
		lblASU = new Label(parent, SWT.NONE);
		lblASU.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ASUTIME_LIMIT_MN);
		lblASU.setLayoutData(gdLabel);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		// This ASU field gets no diagnosis listener, so it never changes diagnoserFlags; bad input
		// is stored as 0 on write-back.
		txtASU = SmartFactory.createSmartText(parent, SWT.SINGLE
				| SWT.BORDER, SmartConstants.VALUE_WHOLE_NUMBER);
		txtASU.setLayoutData(gd);

		// Stay Resident
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		btnResident = new Button(parent, SWT.CHECK);
		btnResident.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_STAY_RESIDENT_MN);
		btnResident.setLayoutData(gd);

		// External Security
		GridData gdSec = new GridData(GridData.FILL_HORIZONTAL);
		gdSec.horizontalSpan = 3;
		GridLayout glSec = new GridLayout();
		glSec.makeColumnsEqualWidth = false;
		glSec.numColumns = 3;

		Group gSecurity = new Group(parent, SWT.NONE);
		gSecurity
				.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_EXTERNAL_SECURITY);
		gSecurity.setLayoutData(gdSec);
		gSecurity.setLayout(glSec);

		gd = new GridData();
		// Radios in one group are exclusive; the write-back methods map them to 0, 1 and 2.
		btnDB2 = new Button(gSecurity, SWT.RADIO);
		btnDB2.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RDB2);
		btnDB2.setLayoutData(gd);

		gd = new GridData();
		btnUser = new Button(gSecurity, SWT.RADIO);
		btnUser.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RUSER);
		gd.horizontalIndent = 20;
		btnUser.setLayoutData(gd);

		gd = new GridData();
		btnDefiner = new Button(gSecurity, SWT.RADIO);
		btnDefiner.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RDEFINER);
		gd.horizontalIndent = 20;
		btnDefiner.setLayoutData(gd);

		// Add a SQLJ JARs location group
		if (language.equalsIgnoreCase("Java") && hasSQLJ == true) {
			// SQLJ location row for Java when any routine uses SQLJ.
			createSQLJLoc(parent);
		}
	}

	protected void initBuildOpts(Composite parent, String language) {
		// Build tab with four columns: label in the first and fields spanning the other three.
		GridData gd;
		// Build utility
		gd = new GridData();
		gd.horizontalSpan = 1;
		lblBuildUtility = new Label(parent, SWT.NONE);
		lblBuildUtility.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDER_MN);
		lblBuildUtility.setLayoutData(gd);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		cBuildName = new Combo(parent, SWT.DROP_DOWN);
		cBuildName.setLayoutData(gd);

		if (language.equalsIgnoreCase("SQL")) {
			// Build owner
			if (db2Version.isAtLeast(8)) {
				gd = new GridData();
				gd.horizontalSpan = 1;
				lblBuildOwner = new Label(parent, SWT.NONE);
				lblBuildOwner
						.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDOWNER_MN);
				lblBuildOwner.setLayoutData(gd);

				gd = new GridData();
				gd.horizontalSpan = 3;
				gd.horizontalAlignment = GridData.FILL;
				txtBuildOwner = new Text(parent, SWT.SINGLE
						| SWT.BORDER);
				txtBuildOwner.setTextLimit(128);
				txtBuildOwner.setLayoutData(gd);
			}

			// Precompile Options
			gd = new GridData();
			gd.horizontalSpan = 1;
			lblPreCompileOpts = new Label(parent, SWT.NONE);
			lblPreCompileOpts
					.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE_MN);
			lblPreCompileOpts.setLayoutData(gd);

			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			dtfPreCompileOpts = new DialogTextField(parent, SWT.BORDER,
					DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE, null);
			dtfPreCompileOpts.setLayoutData(gd);
			dtfPreCompileOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPRECOMPOPTS);
			dtfPreCompileOpts.getTextWidget().setTextLimit(255);
		}

		// Compile Options
		gd = new GridData();
		gd.horizontalSpan = 1;
		lblCompileOpts = new Label(parent, SWT.NONE);
		lblCompileOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE_MN);
		lblCompileOpts.setLayoutData(gd);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		gd.grabExcessHorizontalSpace = true;
		gd.widthHint = 1;
		dtfCompileOpts = new DialogTextField(parent, SWT.BORDER,
				DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE, null);
		dtfCompileOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNCOMPOPTS1);
		dtfCompileOpts.setLayoutData(gd);
		dtfCompileOpts.getTextWidget().setTextLimit(255);
		dtfCompileOpts.getTextWidget().addModifyListener(this);

		// Prelink Options and Link Options
		if (language.equalsIgnoreCase("SQL")) {
			gd = new GridData();
			gd.horizontalSpan = 1;
			lblPreLinkOpts = new Label(parent, SWT.NONE);
			lblPreLinkOpts
					.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRELINK_MN);
			lblPreLinkOpts.setLayoutData(gd);

			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			dtfPreLinkOpts = new DialogTextField(parent, SWT.BORDER,
					DeployUIPluginMessages.DEPLOY_OPTIONS_PRELINK, null);
			dtfPreLinkOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPRELINKOPTS);
			dtfPreLinkOpts.setLayoutData(gd);
			dtfPreLinkOpts.getTextWidget().setTextLimit(255);

			gd = new GridData();
			gd.horizontalSpan = 1;
			lblLinkOpts = new Label(parent, SWT.NONE);
			lblLinkOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_LINK_MN);
			lblLinkOpts.setLayoutData(gd);

			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			dtfLinkOpts = new DialogTextField(parent, SWT.BORDER,
					DeployUIPluginMessages.DEPLOY_OPTIONS_LINK, null);
			dtfLinkOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNLINKOPTS);
			dtfLinkOpts.setLayoutData(gd);
			dtfLinkOpts.getTextWidget().setTextLimit(255);
		}

		// Bind Options
		gd = new GridData();
		gd.horizontalSpan = 1;
		lblBindOpts = new Label(parent, SWT.NONE);
		lblBindOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BIND_MN);
		lblBindOpts.setLayoutData(gd);

		// txtBindOpts takes one column and dtfBindOpts two, sharing the row after the label.
		gd = new GridData();
		gd.horizontalSpan = 1;
		txtBindOpts = new Text(parent, SWT.SINGLE
				| SWT.BORDER);
		txtBindOpts.setBackground(backgroundColor);
		txtBindOpts.setLayoutData(gd);
		// Focus on txtBindOpts is forwarded to dtfBindOpts by focusGained.
		txtBindOpts.addFocusListener(this);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		dtfBindOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_BIND, null);
		dtfBindOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNBINDOPTS);
		dtfBindOpts.getTextWidget().setTextLimit(1024);
		dtfBindOpts.setLayoutData(gd);
		dtfBindOpts.getTextWidget().setTextLimit(1024);

		// Add a root package field
		if (language.equalsIgnoreCase("Java") && hasSQLJ == true) {
			// Root package row for Java when any routine uses SQLJ.
			createRootPackage(parent);
		}

		// Add a verbose checkbox
		if (language.equalsIgnoreCase("Java")) {
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			gd.horizontalAlignment = GridData.FILL;
			btnVerbose = new Button(parent, SWT.CHECK);
			btnVerbose.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_VERBOSE_MN);
			btnVerbose.setLayoutData(gd);
			btnVerbose.addSelectionListener(this);
		}

		if ((language.equalsIgnoreCase("SQL") && db2Version.isAtLeast(8))
				|| (language.equalsIgnoreCase("Java") && db2Version
						.isAtLeast(9))) {
			// Debug for SQL from version 8 and for Java from version 9.
			createEnableDebug(parent);
		}
	}

	/**
	 * Enables or disables the SQLJ and root fields based on the SQLJ flag
	 * @param isSQLJ enables or disables the fields
	 */
	private void enableSQLJFields(boolean isSQLJ) {
		// Needs the SQLJ location widgets to exist; updateOptionsPanel calls this only when
		// hasSQLJ is set.
		txtSqljLocation.setEnabled(isSQLJ);
		btnBrowseSqlj.setEnabled(isSQLJ);
		txtSqljClass.setEnabled(isSQLJ);
		if (txtPackageSchema != null && !txtPackageSchema.isDisposed())
			txtPackageSchema.setEnabled(isSQLJ);
		// Enabled only for a single SQLJ routine, and on z/OS only when isRootPackage is true.
		if (txtRootPkg != null && !txtRootPkg.isDisposed())
			txtRootPkg.setEnabled((isSQLJ && !isFolder && !db2Version.isDB390())
					|| (isSQLJ && !isFolder && isRootPackage()));
		if (txtDB2Package != null && !txtDB2Package.isDisposed())
			txtDB2Package.setEnabled(isSQLJ && !isFolder);
	}

	/**
	 * Enables or disables the build utility, root package and verbose fields
	 * based on the SQLJ and DSNTJSPP flags
	 * @param isSQLJ whether the routine uses SQLJ
	 * @param isUseDSNTJSSP whether the routine is built with DSNTJSPP
	 */
	private void enableUseDSNTJSSPFields(boolean isSQLJ, boolean isUseDSNTJSSP) {
		// Build utility is editable only when building with DSNTJSPP.
		cBuildName.setEnabled(isUseDSNTJSSP);
		if (hasSQLJ) {
			if (language.equalsIgnoreCase("Java") && db2Version.getVersion() >= 7 && isUseDSNTJSSP)
					txtRootPkg.setEnabled(false);
			else if (isSQLJ)
				txtRootPkg.setEnabled(!isFolder);
			else
				txtRootPkg.setEnabled(false);
		}
		
		// Verbose is always enabled at version 7, follows the checkbox above 7, and is left as it
		// is below 7.
		if (db2Version.getVersion() == 7) {
			btnVerbose.setEnabled(true);
		} else if (db2Version.getVersion() >= 7) {
			if (isUseDSNTJSSP)
				btnVerbose.setEnabled(true);
			else
				btnVerbose.setEnabled(false);
		}

	}
	/**
	 * The native panel's WLM field is editable only while debug is checked.
	 */
	private void enableV9NativeSQLFields(boolean isDebug) { 
		txtWLM.setEnabled(isDebug);
	} 

	

	/**
	 * Collection "COLL1" gives "PACKAGE(COLL1)" and null gives "PACKAGE(NULLID)"; nothing happens
	 * while txtBindOpts is missing or disposed.
	 */
	public void setPackage(String collid) 
	{
		if (txtBindOpts != null
				&& !txtBindOpts.isDisposed()
				&& collid != null) 
		{
			txtBindOpts.setText((new StringBuffer("PACKAGE(").append(collid).append(")")).toString());
		}
		else if (txtBindOpts != null && !txtBindOpts.isDisposed())
		{
			txtBindOpts.setText("PACKAGE(NULLID)");
		}
	}
	
	/**
	 * The translator values set by the panel or by preferences are read by the rest of the wizard
	 * through these accessors.
	 */
	public String getSqljTranslatorClassname() {
		return sqljTranslatorClassname;
	}

	public void setSqljTranslatorClassname(String sqljTranslatorClassname) {
		this.sqljTranslatorClassname = sqljTranslatorClassname;
	}

	public String getSqljTranslatorPath() {
		return sqljTranslatorPath;
	}

	public void setSqljTranslatorPath(String sqljTranslatorPath) {
		this.sqljTranslatorPath = sqljTranslatorPath;
	}

	/**
	 * Exposes the protected WizardPage.isCurrentPage check to classes in this package.
	 */
	protected boolean isCurrent()
	{
		return isCurrentPage();
	}

	/**
	 * Sorts the routines into folder lists and recomputes hasSQLJ; it needs db2Version, so
	 * setConInfo must have run first.
	 */
	protected void updateLists(Collection list) 
	{
		lSQLSP.clear();
		// The native list is cleared only on z/OS 9.5 or later, where updateLists fills it.
		if (this.db2Version.isDB390() && (this.db2Version.isAtLeast(10) || (this.db2Version.isAtLeast(9) && this.db2Version.getMod() >= 5)))
		lSQLSPNative.clear();
		lJavaSP.clear();
		lUDF.clear();
		// Reset first, so a selection without SQLJ routines leaves it false.
		hasSQLJ = false;
		selectedRoutines = list;
		
		Iterator it = list.iterator();
		while (it.hasNext()) 
		{
			Object element = it.next();
			// Java procedures go to lJavaSP, and the first SQLJ one sets hasSQLJ; other procedures
			// are SQL, split into native and generated on z/OS 9.5 or later. UserDefinedFunction
			// elements go to lUDF, and anything else is skipped.
			if (element instanceof DB2Procedure) 
			{
				DB2Routine routine = (DB2Routine) element;
				if (routine.getLanguage().equalsIgnoreCase("Java")) 
				{
					lJavaSP.add(routine);
					if (!hasSQLJ)
						if (Utility.isSQLJ(routine))
							hasSQLJ = true;
				} 
				else 
				{
					if (this.db2Version.isDB390() && (this.db2Version.isAtLeast(10) || (this.db2Version.isAtLeast(9) && this.db2Version.getMod() >= 5)))
					{
						DB2Procedure procedure = (DB2Procedure) element;
						if (Utility.isNativeSQLSP(procedure, conInfo))
							lSQLSPNative.add(procedure);
						else
							lSQLSP.add(procedure);
					}
					else
					{
						lSQLSP.add(routine);
					}
				}
			} 
			else if (element instanceof UserDefinedFunction)
				lUDF.add(element);
		}
	}

	public Collection getSelectedRoutines() 
	{
		return selectedRoutines;
	}

	/**
	 * Replaces the selection and rebuilds the folder lists; the tree only shows them when
	 * updateProvider next runs, which setVisible does.
	 */
	public void setSelectedRoutines(Collection selectedRoutines) 
	{
		this.selectedRoutines = selectedRoutines;
		updateLists(this.selectedRoutines);
	}

	/**
	 * A null connection keeps the previous version and platform. Defaults are rebuilt only when
	 * the product name changes, so a new connection to the same product keeps them.
	 */
	public void setConInfo(ConnectionInfo conInfo)
	{
		this.conInfo = conInfo;
		
		if (conInfo != null)
		{
			this.db2Version = new DB2Version(conInfo);
			if (!this.platform.equalsIgnoreCase(conInfo.getDatabaseDefinition().getProduct()))
			{
				this.platform = conInfo.getDatabaseDefinition().getProduct();
				createDefaultOptions();
			}
		}
	}

	/**
	 * False only for Java at version 7 or later with DSNTJSPP checked; the checkbox is read only
	 * in that case.
	 */
	private boolean isRootPackage() {
		if (((language.equalsIgnoreCase("Java") && db2Version.getVersion() >= 7 && btnDSNTJSPP.getSelection())))
			return false;
		else
			return true;
	}

	/**
	 * Method focusGained passes the focus on to the bind options field.
	 * 
	 * @param e
	 *            FocusEvent
	 */
	public void focusGained(FocusEvent e)
	{
		// Only txtBindOpts registers this page as a focus listener, in initBuildOpts.
		if (e.getSource().equals(txtBindOpts)) 
		{
			dtfBindOpts.setFocus();
		}
	}

	public void focusLost(FocusEvent e)
	{
	}

	/**
	 * Splits the typed Jar ID at the index from Utility.getDot. For "ABC.JAR1" with index 3,
	 * schema is "ABC" and name "JAR1"; index 0, as for ".JAR1", gives name "JAR1" with an empty
	 * schema; -1 keeps the whole text as the name.
	 */
	protected void updateJarID(DB2Procedure routine, String jarID) 
	{
		String jarName, jarSchema = "";

		int i = Utility.getDot(jarID);
		
		if (i != -1 && i != 0) 
		{
			jarSchema = jarID.substring(0, i);
			jarName = jarID.substring(i + 1);
		} 
		else if (i == 0) 
		{
			// ".JAR Name" case
			jarName = jarID.substring(1);
		}
		else
		{
			jarName = jarID;
		}
		

		// Both parts are converted to catalog form before they are stored.
		jarSchema = SQLIdentifier.toCatalogFormat(jarSchema, conInfo);
		jarName = SQLIdentifier.toCatalogFormat(jarName, conInfo);

		DB2JavaOptions javaSP = routine.getJavaOptions();
		DB2Jar jar = javaSP.getJar();			
		if (javaSP.getJar() == null) 
		{
			// A procedure without a Jar gets one created with the schema.
			jar = ModelFactory.getInstance().createDB2Jar(jarSchema, javaSP);
		} 
		else
		{
			DB2Schema s = jar.getSchema();
			// The schema is replaced when missing, or when a non-empty new schema has a different
			// name; an empty new schema keeps the old one.
			if (s == null || (s != null && !jarSchema.equals("") && !s.getName().equals(jarSchema)))
				jar.setSchema(ModelFactory.getInstance().createSchema(jarSchema));
		}	
		jar.setName(jarName);
	}

	/**
	 * Every check also updates the page error message, so each button update refreshes it.
	 */
	public boolean isPageComplete() 
	{
		return determinePageCompletion();
	}


	/**
	 * This is the bulk of the isPageComplete logic. It checks the options of
	 * the selected routines and sets the page's error message accordingly.
	 * 
	 * @return boolean flag denoting page completion
	 */
	private boolean determinePageCompletion() 
	{
		// assume completion, then prove otherwise
		boolean result = true;
		
		// This local shadows the field and describes the original connection, so the Cloudscape
		// rules apply when either side is Cloudscape.
		DB2Version db2Version = new DB2Version(dw.originalConInfo);
		if (Utility.isIBMCloudscape(conInfo) || db2Version.isIBMCloudscape()) 
		{
			//Check invalid JarIDs if any
			if(!invalidJarIDRoutines.isEmpty())
			{
				result = false;
			
				String routineString = "";
				Iterator itInvalidJarIDRoutines = invalidJarIDRoutines.iterator();
				while (itInvalidJarIDRoutines.hasNext())
				{
					DB2Routine routine = (DB2Routine)itInvalidJarIDRoutines.next();
					if (!routine.isImplicitSchema() && routine.getSchema() != null && !routine.getSchema().getName().equals(""))
					{
						routineString = new StringBuffer(routineString).append(routine.getSchema().getName()).append(".").
							append(routine.getName()).append(", ").toString();
					}
					else
					{
						routineString = new StringBuffer(routineString).append(routine.getName()).append(", ").toString();
					}
				}
				// The Jar name message is set only while no diagnoser bit is set; otherwise the
				// diagnosis text stays. Two invalid routines "S.R1" and "R2" give "S.R1, R2" after
				// the trailing ", " is cut.
				if (diagnoserFlags == 0)
				{
					setErrorMessage(NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_INVALID_JARNAME, new Object[]{routineString.substring(0, routineString.length()-2)}));				
				}
				return result;
			}
			else
			{
				// Every selected procedure needs a source whose file exists, and non-selected ones
				// need a non-blank Jar name when they have a Jar.
				ArrayList inCompleteRoutines = new ArrayList();
				ArrayList sourceMissingRoutines = new ArrayList();
				Iterator itRoutines = selectedRoutines.iterator();
				while (itRoutines.hasNext())
				{
					DB2Routine routine = (DB2Routine)itRoutines.next();
					if (routine instanceof DB2Procedure)
					{
						DB2Procedure procedure = (DB2Procedure)routine;
						if (procedure.getSource() == null)
						{
							if (!sourceMissingRoutines.contains(routine))
								sourceMissingRoutines.add(routine);
							result = false;
						}
						else
						{
							DB2Source source = (DB2Source)procedure.getSource();
							String filename = source.getFileName();
							if (filename != null)
							{
								File testAbsolute = new File(filename);
								// Relative file names are resolved against the original project
								// only when its name is known.
								if (!testAbsolute.isAbsolute() && dw.originalProjectName != null)
								{
									IProject iProjectSource = ProjectHelper.findProject(dw.originalProjectName);
									filename = new StringBuffer(iProjectSource.getParent().getLocation().toString()).append(
											File.separator).append(iProjectSource.getName()).append(File.separator).append(filename).toString();
								}
							}
							if (filename == null || !new File(filename.trim()).isFile()) 
							{
								if (!sourceMissingRoutines.contains(routine))
									sourceMissingRoutines.add(routine);
								result = false;
							}
						}
						// check for a non-empty Jar name on routines other than the selected one
						if (!routine.equals(selectedRoutine))
						{
							// Other routines are checked from the model, while the selected
							// routine is checked below from its field, which may hold newer text.
							DB2JavaOptions javaSP = ((DB2Procedure)routine).getJavaOptions();
							DB2Jar jar = javaSP.getJar();
							if (jar != null && (jar.getName() == null || jar.getName().trim().equals(""))) {
								if (!inCompleteRoutines.contains(routine))
									inCompleteRoutines.add(routine);
								result = false;
							}
						}
					}
				}
				
				//For the selected routine check the Jar name for empty
				if (selectedRoutine != null && txtJarName != null && !txtJarName.isDisposed())
				{					
					// A blank Jar name field marks the selected routine incomplete.
					if (txtJarName.getText().trim().equals("")) {
						result = false;
						if (!inCompleteRoutines.contains(selectedRoutine))
							inCompleteRoutines.add(selectedRoutine);
					}
				}
				
				if (!result)
				{
					// Missing sources are reported before missing Jar names; only one message is
					// shown at a time.
					if (!sourceMissingRoutines.isEmpty())
					{	
						String routineString = "";
						Iterator itSourceMissingRoutines = sourceMissingRoutines.iterator();
						while (itSourceMissingRoutines.hasNext())
						{
							DB2Routine routine = (DB2Routine)itSourceMissingRoutines.next();
							if (!routine.isImplicitSchema() && routine.getSchema() != null && !routine.getSchema().getName().equals(""))
							{
								routineString = new StringBuffer(routineString).append(routine.getSchema().getName()).append(".").
								append(routine.getName()).append(", ").toString();
							}
							else
							{
								routineString = new StringBuffer(routineString).append(routine.getName()).append(", ").toString();
							}
						}
						setErrorMessage(NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_MISSING_SOURCE, new Object[]{routineString.substring(0, routineString.length()-2)}));				
						
						return result;
					}
					else if (!inCompleteRoutines.isEmpty())
					{
						String routineString = "";
						Iterator itInCompleteRoutines = inCompleteRoutines.iterator();
						while (itInCompleteRoutines.hasNext())
						{
							DB2Routine routine = (DB2Routine)itInCompleteRoutines.next();
							if (!routine.isImplicitSchema() && routine.getSchema() != null && !routine.getSchema().getName().equals(""))
							{
								routineString = new StringBuffer(routineString).append(routine.getSchema().getName()).append(".").
								append(routine.getName()).append(", ").toString();
							}
							else
							{
								routineString = new StringBuffer(routineString).append(routine.getName()).append(", ").toString();
							}
						}
						setErrorMessage(NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_MISSING_JARNAME, new Object[]{routineString.substring(0, routineString.length()-2)}));
						
						
						return result;
					}
					return result;
				}	
				// Every check passed, so any earlier message is cleared.
				setErrorMessage(null);
				return result;
			}
		} 
		else
		{
			// Outside the Cloudscape case, only invalid package schemas and diagnoser bits block
			// the page.
			if (invalidPackageSchemaRoutines.isEmpty() && diagnoserFlags == 0)
			{
				result = true;
				setErrorMessage(null);
			}
			else
			{
				result = false;
				// The error is cleared unless a routine is selected and a diagnoser bit is set, in
				// which case the diagnosis text shown by showDiagnosis stays.
				if (selectedRoutine == null || diagnoserFlags == 0)
				{
					setErrorMessage(null);
				}
			}
		}
		return result;
	}

	/**
	 * Next is enabled exactly when the page is complete.
	 */
	public boolean canFlipToNextPage() 
	{
		return isPageComplete();
	}
}
