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

/**
 * WizardPage to set the deploy options for SQL and Java routines.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener,
        ModifyListener, DiagnosisListener
{ 
	protected      TreeViewer      treeViewer; 
    protected      GridData        gdTreeViewer;
	protected      ItemProvider      root = null; 
    private   DeployWizard    dw; 
    protected   TreeItem tSQL 		   ;
    protected   TreeItem tJava		   ;
    protected 	   ArrayList	   lLabels        ;
    protected 	   ArrayList	   lGdObjects      ;
    protected      String          language        ;
    protected      String          platform = ""   ;
    
	protected      Composite       compMain        ;
	protected      Composite       compOptions     ;
	protected      Composite       compRoutineOpts ;
	protected      Composite       compBuildOpts   ;
	protected      Composite       compJavaPath    ;
	protected      Composite       compSourceLocation;

	
	protected Label		     lblDB2Package;
	protected Composite compJarID;
	protected		  Label		     lblPackageSchema;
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
	protected SmartText            txtJarName     ;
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
	protected  Text             txtBindOpts;
	protected  Label            lblCompOpts;
	protected  Label			lblRootPkg;
	protected  Label 			lblWLMEnvironment;
	protected  Label            lblASU;
	protected  SmartText        txtASU ;
    protected boolean           isFolder;
    protected boolean           isSP;
    protected boolean           isSQLJ;
    protected boolean           isNativeSQL;
    
	static final int	            SQL_LUW_OPTS 	    = 1;
	static final int	            JAVA_LUW_OPTS 	    = 2;
	static final int	            SQL_ZSERIES_OPTS    = 3;
	static final int	            JAVA_ZSERIES_OPTS   = 4;
	static final int	            SQL_AS400_OPTS      = 5;
	static final int	            JAVA_AS400_OPTS     = 6;
	static final int	            JAVA_CLOUDSCAPE_OPTS     = 7;
	static final int	            SQL_ZSERIES_OPTS_NATIVE    = 8;

	private        int              currentOpts;

    private DB2Routine selectedRoutine;
    private Hashtable hDefaultOptionsSQLSP;
    private Hashtable hDefaultOptionsSQLSPNative;
    private Hashtable hDefaultOptionsJavaSP;
    
    
	private String  sqljTranslatorClassname;
	private String sqljTranslatorPath;
	protected boolean hasSQLJ;
	private ConnectionInfo conInfo;
    private DB2Version db2Version;

    protected TabFolder tab390;

    private ArrayList invalidJarIDRoutines = new ArrayList();
    private JavaPathComposite javaPathComposite;
    private ArrayList invalidPackageSchemaRoutines = new ArrayList();
    
    protected int diagnoserFlags =0;
    
    protected ArrayList lSQLSPNative;
    protected ArrayList lSQLSP;
    protected ArrayList lJavaSP;
    protected ArrayList lUDF;
    protected BrowseJarNamesDialog dlgBrowseJarNames;

    private Collection selectedRoutines;

    private Color backgroundColor;
    
    /**
     * Creates a new DeployWizardRoutineOptionsPage from its parent
     * @param pageName pagename string
     * @param selectedRoutines Collection of selected DB2Routine
     * @param conInfo ConnectionInfo for the connection
     */
    public DeployWizardRoutineOptionsPage(String pageName, Collection selectedRoutines, ConnectionInfo conInfo)
	{
		super(pageName);
  		setTitle(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_TITLE);
  		setDescription(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_DESC);

  		// Zero names none of the option-set constants, so the first dispose finds no built panel
  		// to remove.
  		currentOpts = 0; //Do for all Options default values

  		lSQLSP            = new ArrayList() ;
  		lSQLSPNative	  = new ArrayList() ;
		lJavaSP           = new ArrayList() ;
		lUDF              = new ArrayList() ;
		
		// Defaults are kept per routine kind, SQL, native SQL and Java procedures, so each folder
		// keeps its own values.
		hDefaultOptionsSQLSP 	  = new Hashtable(50);
		hDefaultOptionsSQLSPNative 	  = new Hashtable(50);
		hDefaultOptionsJavaSP = new Hashtable(50);

	    setConInfo(conInfo);

	    setSelectedRoutines(selectedRoutines);
	}
	
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl( Composite parent ) 
    {   
        dw = (DeployWizard)getWizard();
        
        compMain = new Composite(parent, SWT.NONE);
        GridLayout glComp = new GridLayout(); 
        glComp.numColumns = 2;  
        compMain.setLayout(glComp);
        
		/*
		 *  Tree Create and Setup
		 */    
		treeViewer = new TreeViewer(compMain, SWT.BORDER); 
        gdTreeViewer = new GridData(GridData.FILL_BOTH);
        gdTreeViewer.widthHint = 160;
        // A height hint of 1 stops the tree from asking for its full item height, so FILL_BOTH
        // sizes it to the space the options composite leaves.
        gdTreeViewer.heightHint = 1;
		treeViewer.getTree().setLayoutData(gdTreeViewer);
        treeViewer.getTree().addSelectionListener(this); 

        tSQL   = new TreeItem(treeViewer.getTree(), SWT.NONE);
        tJava  = new TreeItem(treeViewer.getTree(), SWT.NONE);
        
		/*
		 *  Middle Composite Create and Setup
		 */    
        GridData gdComp2 = new GridData(GridData.FILL_BOTH);
        gdComp2.widthHint = 400;
        compOptions = new Composite(compMain, SWT.NONE);
        compOptions.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout(); 
        // Three columns match the label, field and browse-button rows built later in the options
        // panel.
        glComp2.numColumns  = 3; 
        glComp2.marginHeight  = 0; 
        glComp2.marginWidth  = 0; 
        compOptions.setLayout(glComp2);
        
        lLabels    = new ArrayList();
        lGdObjects = new ArrayList();

        PlatformUI.getWorkbench().getHelpSystem().setHelp(compMain, "com.ibm.datatools.db2.routines.deploy.ui.infopop.deploy_wiz_routine_options");
        setControl(compMain);  
        
        Shell shell = getShell();
		Display display = shell.getDisplay();
		// Kept for panels created later, which need the system widget background colour.
		backgroundColor = display.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
	}    
    
     /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
     */
    public IWizardPage getNextPage()
    {
    	// Without a wizard, dw may still be unset, because it is assigned only in createControl.
    	if (getWizard()==null) return null;
    	
		// Server-like deployments skip the DDL page and go straight to the summary.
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
			updateProvider();

			//simulate an item selected - select the first
			treeViewer.getTree().setSelection(new TreeItem[]{treeViewer.getTree().getItems()[0].getItems()[0]});
			Iterator it = ((IStructuredSelection)treeViewer.getSelection()).iterator(); 
			if ( it.hasNext())    
			{ 
			    Object selectedObject = it.next(); 
			    
			    //Update Local Variables
			    updateLocalVariablesBySelection(selectedObject);
			    
			    //Update panel values
			    disposeOptions(currentOpts);
			    // Setting -1 after disposing makes updateOptionsPanel treat the panel as absent
			    // and build it anew, even when the new selection needs the same option set as
			    // before.
			    currentOpts = -1; 
			    //update the options panel
				if (selectedObject instanceof DB2Routine) {
					updateOptionsPanel((DB2Routine) selectedObject);
				}else{
					updateOptionsPanel(null); //not a routine or SQLSP, JavaSP, UDF
			    }
				//Update Options Panel baseds on local variables and current options
			    updateOptionsPanelValues();
			}	
				
		}else{
			// Leaving the page saves the edits made for the routine shown last, before the page is
			// hidden.
			updatePreviouslySelectedRoutine();
		}
    	
    	super.setVisible(visible);
    }
    
    /**
     * Updates the local state variables from the selected tree item.
     * @param selectedObject
     */
	private void updateLocalVariablesBySelection(Object selectedObject) {
		if(selectedObject instanceof DB2DeployItemProvider) 
	    { 
	    	DB2DeployItemProvider deploy = (DB2DeployItemProvider)selectedObject;
	        // Folders are told apart only by their localized label text, so these comparisons must
	        // use the same message keys as updateProvider.
	        if (deploy.getText().equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP))
	        { 
	        	isSP            = true ;
	        	isSQLJ          = false;
	        	language        = "SQL";
	        	isNativeSQL = false;
	        }
	        if (deploy.getText().equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_GEN_C))
	        { 
	        	isSP            = true ;
	        	isSQLJ          = false;
	        	language        = "SQL";
	        	isNativeSQL = false;
	        }
	        // The else chain starts here, so a generated-C match above still runs these tests; the
	        // labels must stay distinct or a later branch would overwrite the flags.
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
            // A folder selection clears selectedRoutine so later option updates apply to the
            // folder's defaults, not to one routine.
            isFolder = true;
            selectedRoutine = null;
	    }else 
	    if(selectedObject instanceof DB2Procedure) 
	    {     
	        isFolder = false;
	    	isSP = true;
	    	isNativeSQL = false;
	    	
	    	DB2Procedure p = (DB2Procedure) selectedObject;
	    	// Any language other than Java, compared without case, is treated as SQL.
	    	if (p.getLanguage().equalsIgnoreCase("Java")) 
	        	language = "Java"; 
	        else {
	        	language = "SQL";
	        	
	        	// On DB2 for z/OS 9.5 or later, ask whether the SQL procedure is native
	    	    if ( db2Version.isDB390() && db2Version.isAtLeast(9) && db2Version.getMod() >= 5)
	    	    {
	    	    	if(Utility.isNativeSQLSP((DB2Procedure)selectedObject, conInfo)) 
	    	    		isNativeSQL = true;
	    	    	else 
	    	    		isNativeSQL = false;
	    	    }
	    	} 	        
	    	
	        // isSQLJ is set from the routine for procedures only; folders and functions always get
	        // false.
	        isSQLJ = Utility.isSQLJ(p);
	        selectedRoutine = p;
		} else if (selectedObject instanceof DB2UserDefinedFunction) 
		{
    		isFolder = false;
	    	isSP = false;
	    	isSQLJ = false;
	    	isNativeSQL = false;
	    	language = "SQL";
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

    	// Native SQL procedures get their own folder only on DB2 for z/OS 9.5 and later, for
    	// example version 9 with mod 5; on other servers every SQL procedure goes under the plain
    	// SQL procedure folder and lSQLSPNative is not shown.
    	if ( db2Version.isDB390() && db2Version.isAtLeast(9) && db2Version.getMod() >= 5) {
    		if(!lSQLSPNative.isEmpty()){
    			itemSQLSPNative = new DB2DeployItemProvider(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_NATIVE, DeployUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), lSQLSPNative);
    			folder.add(itemSQLSPNative);
    		}
    		if(!lSQLSP.isEmpty()){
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

		// This root node is never shown; only its folder children appear in the tree.
		parent          = new DB2DeployItemProvider("Parent", folder); // $NON-NLS-1$
		treeViewer.setContentProvider(new DB2DeployElementsContentProvider());
		treeViewer.setLabelProvider  (new DB2DeployAdapterFactoryLabelProvider());
		treeViewer.setInput          (parent);
		// Expanding everything ensures the first folder's children exist as tree items before
		// setVisible selects one.
		treeViewer.expandAll();

    }
    
}
