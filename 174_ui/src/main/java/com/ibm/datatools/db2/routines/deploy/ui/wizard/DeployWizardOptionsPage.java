package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.support.SmartAccessibleAdapter;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.WorkbenchHelp;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

/**
 * The deploy options wizard page presents the deploy options to the user (Deploy
 * source or binaries, error handling options etc.) and also allows the user to
 * select a connection to the target database and the current schema on his
 * target database.
 * 
 */

public class DeployWizardOptionsPage extends WizardPage implements SelectionListener, ModifyListener {

	// Reference the control
	protected Composite control;
	
	//Content
	protected Button btnBuild;
	protected Button btnDeployBinaries;
	protected Button btnDeploySource;
	
	// Groups
	protected Group grpConnection, grpSchema, grpErrorHandling, grpDuplicates, grpBinaries;
	
	// Radio buttons
	protected Button btnUseCurrentConnection, btnUseDifferentConnection;
	protected Button btnStopErrors, btnRollback, btnIgnoreErrors, btnIgnoreDupl, btnTreatErrors; 
	protected Button btnDrop, btnSelectDatabase;
	
	// Text box for target load library
	protected Text txtTargetLoadLibrary;
	
	// Labels
	protected Label lblTargetLoadLibrary;
	
	// Layouts
	protected GridLayout glConnection, glSchemaBox, glErrorHandling, glDuplicates, glBinaries;
	
	// GridDatas
	protected GridData gdDeploySource, gdDeployBinaries, gdUseCurrentConnection, gdUseDifferentConnection,
				gdConnection, gdSchemaGroup, gdErrorHandling, gdDuplicates, gdStopErrors, gdRollback, 
				gdIgnoreErrors, gdIgnoreDupl, gdTreatErrors, gdDrop, gdBuild, gdBinaries, gdLTargetDatabase, gdTargetDatabase,
				gdLTargetSchema, gdTargetSchema, gdSelectDatabase, gdOverrideSchema, gdBtnSetSchemaWhenImplicit,
                  gdLblTargetLoadLibrary, gdTargetLoadLibrary;
	
	// Widgets
	protected Combo cbTargetDatabase;
	protected Combo cbTargetSchema;
	protected Label lblTargetDatabase;
	protected Label lblTargetSchema;
	
	// Wizard root
	private IDeployWizard dw;
	
	// The current values for the wizard selections
	protected boolean isSourceToDB, isDeployBinaries, isStopErrors, isRollback; 
	protected boolean isIgnoreErrors, isDropDupl, isIgnoreDupl, isTreatErrors;
    protected boolean supportBinaries;

    /**
     * The project name and the name of the initial connection
     */
	private String projectName = null;
	private String currentConnectionName = null;
	
	/**
	 * The selected connection project or product filter used to restrict the 
	 * available target connections.
	 */
	private String filterProduct = null, filterVersion = null;

    /**
	 * The connection information of the currently selected target database for
     * this routine or UDT
	 */
	protected ConnectionInfo conInfo = null;
    
    /**
     * The list of all connections of the specified product filter
     */
    protected ArrayList connections = null;
    
    /**
     * The list of schemas of the currently selected database
     */
    protected ArrayList schemas = null;

    /**
     * Indicates whether the target is at least DB2 for z/OS V8 or V9
     */
    private boolean isTargetAtLeastZOSV8;
    private boolean isTargetAtLeastZOSV9;
    
    /**
     * Controls error handling capabilities.
     */
    private boolean fromProjectExplorer;
    private boolean showErrorHandling;
    
    /**
     * Controls Schema options
     */
    private boolean hasImplicitSchemaRoutines, hasExplicitSchemaRoutines;

    /**
     * Detects SQL and Java Routines
     */
    protected boolean hasSQLRoutines, hasJavaRoutines;
    
    /**
     * Detects native PSM
     */
    protected boolean hasNativePSM; 
    
    /**
     * Prevents displaying error messages before initialization
     */
    private boolean init;
    
    private String targetLoadLibrary;
    
    private Collection selectedDeployObjects;
	
	/**
	 * Instantiates a new deploy wizard page.
	 * 
	 * @param pageName - the page name
	 * @param projectName - the name of the project
	 * @param selectedDeployObjects - the objects selected for deployment
	 * @param conInfo - the connection information of the currently selected target database for this routine/UDT 
	 */
	public DeployWizardOptionsPage(String pageName, String projectName, Collection selectedDeployObjects, ConnectionInfo conInfo, String filterProduct, String filterVersion, boolean showErrorHandling, boolean fromProjectExplorer) {
		super(pageName);	
		this.projectName = projectName;
		this.filterProduct = filterProduct;
		this.filterVersion = filterVersion;
		this.showErrorHandling = showErrorHandling;
		this.fromProjectExplorer = fromProjectExplorer;
		schemas = new ArrayList();
		connections = new ArrayList();

		// Runs before conInfo is assigned, so isTargetAtLeastZOSV8 is still false here and the
		// load library text is not touched; the widgets do not exist yet either.
		setSelectedDeployObjects(selectedDeployObjects);
		this.conInfo = conInfo;
		// The constructor dereferences conInfo without a null check, so callers must pass a
		// non-null connection; its name is kept as the initial connection name.
		this.currentConnectionName = conInfo.getName();


		setTitle(DeployUIPluginMessages.DEPLOY_OPTIONS_TITLE);
		setDescription(DeployUIPluginMessages.DEPLOY_OPTIONS_DESC);
		// While init is true, determinePageCompletion still computes the result but shows no error
		// message, so a fresh page is not opened with a red error line.
		init = true;
		isTargetAtLeastZOSV8 = false;
		isTargetAtLeastZOSV9 = false;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	
	public void createControl(Composite parent) {
		// The wizard is fetched here rather than in the constructor because getWizard() is only
		// set once the page has been added to a wizard.
		dw = (IDeployWizard)getWizard();
		
		// Main container
		control = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		control.setLayout(gridLayout);
		
		// The connection group
        grpConnection = new Group(control, SWT.NONE);
        grpConnection.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_CONNECTION);
        gdConnection = new GridData();
        gdConnection.horizontalSpan = 2;
        gdConnection.horizontalAlignment = GridData.FILL;
        gdConnection.grabExcessHorizontalSpace = true;
        grpConnection.setLayoutData(gdConnection);
        glConnection = new GridLayout();
        glConnection.numColumns = 2;
        grpConnection.setLayout(glConnection);
        
        btnUseCurrentConnection = new Button(grpConnection, SWT.RADIO);
        btnUseCurrentConnection.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_USE_CURRENT_CONNECTION);
        gdUseCurrentConnection = new GridData(GridData.FILL_HORIZONTAL);
        gdUseCurrentConnection.horizontalSpan = 2;
        btnUseCurrentConnection.setLayoutData(gdUseCurrentConnection);
        btnUseCurrentConnection.addSelectionListener(this);
        btnUseDifferentConnection = new Button(grpConnection, SWT.RADIO);
        btnUseDifferentConnection.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_USE_DIFFERENT_CONNECTION);
        gdUseDifferentConnection = new GridData();
        gdUseDifferentConnection.horizontalSpan = 2;
        btnUseDifferentConnection.setLayoutData(gdUseDifferentConnection);
        btnUseDifferentConnection.addSelectionListener(this);                    
	    
        gdLTargetDatabase = new GridData();
        gdLTargetDatabase.horizontalIndent = 18;
        lblTargetDatabase = new Label(grpConnection, SWT.NULL);
        lblTargetDatabase.setAlignment(SWT.RIGHT);
        lblTargetDatabase.setLayoutData(gdLTargetDatabase);
        lblTargetDatabase.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_TARGET_DATABASE_LBL);

        GridData gdComp2 = new GridData(GridData.FILL_BOTH);
        Composite compOptions = new Composite(grpConnection,SWT.NONE);
        compOptions.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns=2;
        glComp2.marginHeight=0;
        glComp2.marginWidth=0;
        compOptions.setLayout(glComp2);
        cbTargetDatabase = new Combo(compOptions, SWT.READ_ONLY);
        gdTargetDatabase = new GridData(GridData.FILL_HORIZONTAL);
        cbTargetDatabase.setLayoutData(gdTargetDatabase);
        cbTargetDatabase.addSelectionListener(this);
        cbTargetDatabase.addModifyListener(this);
        gdSelectDatabase = new GridData();
        btnSelectDatabase = new Button(compOptions, SWT.PUSH);
        btnSelectDatabase.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_TARGET_DATABASE_BROWSE);
        btnSelectDatabase.setLayoutData(gdSelectDatabase);
        btnSelectDatabase.addSelectionListener(this);
        
        //SCHEMA Box Group 
        grpSchema = new Group(control, SWT.NONE);
        grpSchema.setText(DeployUIPluginMessages.DEPLOY_CURRENT_SCHEMA_UNQUALIFIED);
        grpSchema.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());
        gdSchemaGroup = new GridData();
        gdSchemaGroup.horizontalSpan = 2;
        gdSchemaGroup.horizontalAlignment = GridData.FILL;
        gdSchemaGroup.grabExcessHorizontalSpace = true;
        grpSchema.setLayoutData(gdSchemaGroup);
        glSchemaBox = new GridLayout();
        glSchemaBox.numColumns = 2;
        grpSchema.setLayout(glSchemaBox);
        
        gdLTargetSchema = new GridData();         
        lblTargetSchema = new Label(grpSchema, SWT.LEFT);
        lblTargetSchema.setLayoutData(gdLTargetSchema);
        lblTargetSchema.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_TARGET_SCHEMA_LBL);
        cbTargetSchema = new Combo(grpSchema, SWT.DROP_DOWN);
        gdTargetSchema = new GridData(GridData.FILL_HORIZONTAL);
        cbTargetSchema.setLayoutData(gdTargetSchema);
        cbTargetSchema.addSelectionListener(this);
        cbTargetSchema.addModifyListener(this);
        
        //Error group
        if (showErrorHandling) {
	        grpErrorHandling = new Group(control, SWT.NONE);
	        grpErrorHandling.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ERRORHANDLING);
	        gdErrorHandling = new GridData();
	        gdErrorHandling.horizontalSpan = 2;
	        gdErrorHandling.horizontalAlignment = GridData.FILL;
	        gdErrorHandling.grabExcessHorizontalSpace = true;
	        grpErrorHandling.setLayoutData(gdErrorHandling);        
	        glErrorHandling = new GridLayout();
	        glErrorHandling.horizontalSpacing = 75;
	        grpErrorHandling.setLayout(glErrorHandling);
	              
	        // The error handling buttons
	        btnRollback = new Button(grpErrorHandling, SWT.RADIO);
	        btnRollback.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ROLLBACK);
	        gdRollback = new GridData(GridData.FILL_HORIZONTAL);
	        btnRollback.setLayoutData(gdRollback);
	        btnRollback.addSelectionListener(this);
	        btnStopErrors = new Button(grpErrorHandling, SWT.RADIO);
	        btnStopErrors.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_STOP_ON_ERRORS);
	        gdStopErrors = new GridData(GridData.FILL_HORIZONTAL);                    
	        btnStopErrors.setLayoutData(gdStopErrors);
	        btnStopErrors.addSelectionListener(this); 
	        btnIgnoreErrors = new Button(grpErrorHandling, SWT.RADIO);
	        btnIgnoreErrors.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_IGNORE_ERRORS);
	        gdIgnoreErrors = new GridData(GridData.FILL_HORIZONTAL);
	        btnIgnoreErrors.setLayoutData(gdIgnoreErrors);
	        btnIgnoreErrors.addSelectionListener(this);   
        }
        
        //Duplicates group
        grpDuplicates = new Group(control, SWT.NONE);
        grpDuplicates.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_DUPLICATES);
        gdDuplicates = new GridData();
        gdDuplicates.horizontalSpan = 2;
        gdDuplicates.horizontalAlignment = GridData.FILL;
        gdDuplicates.grabExcessHorizontalSpace = true;
        grpDuplicates.setLayoutData(gdDuplicates);
        glDuplicates = new GridLayout();
        glDuplicates.horizontalSpacing = 75;
        grpDuplicates.setLayout(glDuplicates);
                     
        // The duplicates buttons
        btnDrop = new Button(grpDuplicates, SWT.RADIO);
        gdDrop = new GridData(GridData.FILL_HORIZONTAL);
        btnDrop.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_DROP_DUPLICATES);
        gdDrop = new GridData(GridData.FILL_HORIZONTAL);
        btnDrop.setLayoutData(gdDrop);
        btnDrop.addSelectionListener(this);
        btnTreatErrors = new Button(grpDuplicates, SWT.RADIO);
        btnTreatErrors.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_TREAT_AS_ERRORS);
        gdTreatErrors = new GridData(GridData.FILL_HORIZONTAL);                    
        btnTreatErrors.setLayoutData(gdTreatErrors);
        btnTreatErrors.addSelectionListener(this);                  
        btnIgnoreDupl = new Button(grpDuplicates, SWT.RADIO);
        btnIgnoreDupl.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_IGNORE_DUPLICATES);
        gdIgnoreDupl = new GridData(GridData.FILL_HORIZONTAL);
        btnIgnoreDupl.setLayoutData(gdIgnoreDupl);
        btnIgnoreDupl.addSelectionListener(this);
        // The version is taken from the connection passed to the constructor, not from a later
        // selection, so the binaries group is built or omitted once for the life of the page.
        DB2Version db2Version = new DB2Version(conInfo.getDatabaseDefinition().getProduct(),conInfo.getDatabaseDefinition().getVersion());
        // Binary deployment is offered only for non-jar deploys to targets that are neither
        // Cloudscape nor Derby, and for DB2 for z/OS only from version 8 up; otherwise
        // supportBinaries stays false and btnBuild, btnDeployBinaries and btnDeploySource stay
        // null.
        if (!dw.isJars() && (db2Version != null) && !db2Version.isIBMCloudscape() && !db2Version.isDerby() && (!db2Version.isDB390() || (db2Version.isDB390() && db2Version.isAtLeast(8)))) {
        	
            supportBinaries = true;     
	        grpBinaries = new Group(control, SWT.NONE);
	        gdBinaries = new GridData();
	        gdBinaries.horizontalSpan = 2;
	        gdBinaries.horizontalAlignment = GridData.FILL;
	        gdBinaries.grabExcessHorizontalSpace = true;
	        grpBinaries.setLayoutData(gdBinaries);
	        glBinaries = new GridLayout();
	        glBinaries.horizontalSpacing = 75;
            glBinaries.numColumns = 1;
	        grpBinaries.setLayout(glBinaries);
	        
            // The deploy binaries buttons
	        btnBuild = new Button(grpBinaries, SWT.RADIO);
            gdBuild = new GridData(GridData.FILL_HORIZONTAL);
            gdBuild.horizontalSpan=1;
	        btnBuild.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_FULL_BUILD);
	        btnBuild.setLayoutData(gdBuild);
	        btnBuild.addSelectionListener(this);
	        
	        btnDeployBinaries = new Button(grpBinaries, SWT.RADIO);
            gdDeployBinaries = new GridData(GridData.FILL_HORIZONTAL);
            gdDeployBinaries.horizontalSpan=1;
            btnDeployBinaries.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BINARIES);
            btnDeployBinaries.setLayoutData(gdDeployBinaries);
            btnDeployBinaries.addSelectionListener(this);
            // txtTargetLoadLibrary composed with its Label
            if (db2Version.isDB390() && db2Version.isAtLeast(8)) {
	            GridData gdCompLoadLibrary = new GridData(GridData.FILL_BOTH);
	            gdCompLoadLibrary.horizontalIndent=19;             
	            Composite compLoadLibrary = new Composite(grpBinaries,SWT.NONE);
	            compLoadLibrary.setLayoutData(gdCompLoadLibrary);
	            GridLayout glCompLoadLibrary = new GridLayout();
	            glCompLoadLibrary.numColumns=2;
	            glCompLoadLibrary.marginHeight=0;
	            glCompLoadLibrary.marginWidth=0;
	            compLoadLibrary.setLayout(glCompLoadLibrary);
	            lblTargetLoadLibrary = new Label(compLoadLibrary, SWT.LEFT);
	            lblTargetLoadLibrary.setText(DeployUIPluginMessages.DEPLOY_TARGET_LOAD_LIBRARY);
	            gdLblTargetLoadLibrary = new GridData();
	            lblTargetLoadLibrary.setLayoutData(gdLblTargetLoadLibrary);
	            txtTargetLoadLibrary = new Text(compLoadLibrary, SWT.BORDER);
	            gdTargetLoadLibrary = new GridData(GridData.FILL_HORIZONTAL);
	            txtTargetLoadLibrary.setLayoutData(gdTargetLoadLibrary);
	            txtTargetLoadLibrary.addModifyListener(this);
            }
            
            btnDeploySource = new Button(grpBinaries, SWT.CHECK);
            gdDeploySource = new GridData(GridData.FILL_HORIZONTAL);
            gdDeploySource.horizontalSpan=1;
            gdDeploySource.horizontalIndent=19;
            btnDeploySource.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE);
            btnDeploySource.setLayoutData(gdDeploySource);
            btnDeploySource.addSelectionListener(this);
                                
        } else
        	supportBinaries = false;
        
        // Set the initial selections
        setPageDefaults();
        // A connection that is not live is treated as no connection, which clears the schema list
        // and makes the page incomplete.
        if (conInfo.getSharedConnection() != null) 
        	setConInfo(conInfo); 
        else 
        	setConInfo(null);
        
        // Set page completion flag and set help for the page
        setPageComplete(determinePageCompletion());
        WorkbenchHelp.setHelp(control, "com.ibm.datatools.db2.routines.deploy.ui.infopop.deploy_wiz_deploy_options"); //$NON-NLS-1$
        
        setControl(control);
	}
	
	/**
     * Sets the page defaults.
     */
    private void setPageDefaults() {  
        // Refreshing the list clears conInfo when "different connection" is selected, but the
        // radio is not yet selected on this first call, so the constructor's connection survives.
        initializeDatabaseList();              
        if (fromProjectExplorer) {
            btnUseCurrentConnection.setSelection(true);
            cbTargetDatabase.setEnabled(false);
            btnSelectDatabase.setEnabled(false);
        } else {
            btnUseDifferentConnection.setSelection(true);
            cbTargetDatabase.setEnabled(true);
            btnSelectDatabase.setEnabled(true);
        }
        // Working offline forces the "different connection" choice and disables the current one,
        // overriding the project explorer default above.
        if (conInfo != null && Utility.isWorkingOffline(conInfo)) {
            btnUseDifferentConnection.setSelection(true);
            btnUseCurrentConnection.setSelection(false);
            cbTargetDatabase.setEnabled(true);
            btnSelectDatabase.setEnabled(true);
            btnUseCurrentConnection.setEnabled(false);
        }        
        // Set error handling defaults                      
        if (showErrorHandling)        	
            btnRollback.setSelection(true);
        
        btnDrop.setSelection(true);
        if (btnBuild != null)
        	btnBuild.setSelection(true);
        if (btnDeploySource != null)
        	btnDeploySource.setEnabled(false);
        
        // Set local load library default
        if (isTargetAtLeastZOSV8) {
        	// Set defaults for target load library
        	targetLoadLibrary = getDefaultTargetLoadLibrary();
	        if (hasSQLRoutines)
	        	txtTargetLoadLibrary.setText(targetLoadLibrary);
        }
        //Update and set values
        updateValues(); 
    }
    
    /**
     * Return the default target load library
     * 
     * @return default the default target load library
     */
    private String getDefaultTargetLoadLibrary() {
    	// Returns an empty string when there is no connection, the target is not z/OS, or the z/OS
    	// version is neither exactly 8 nor exactly 9.
    	String defaultTargetLoadLibrary = "";
    	if (conInfo != null) {
    		DB2Version db2Version = new DB2Version(conInfo.getDatabaseDefinition().getProduct(),conInfo.getDatabaseDefinition().getVersion());
    		if (db2Version.isDB390()) {	    		
    			if (db2Version.isExactly(8))
    				defaultTargetLoadLibrary = "DSN810.RUNLIB.LOAD";  //$NON-NLS-1$
    			else if (db2Version.isExactly(9))
    				defaultTargetLoadLibrary = "DSN910.RUNLIB.LOAD";  //$NON-NLS-1$
    		}
    	}
    	return defaultTargetLoadLibrary;
    }
	
    /**
     * Enables or disables the group boxes.
     *
     * @param isOneRoutine - indicates whether exactly one routine is
     * selected.
     */
    private void enableGroups(boolean isOneRoutine) {
    	cbTargetSchema.setEnabled(true); 
    	// With a single routine there is nothing left to continue with after an error, so rollback
    	// is forced and the other error options are locked; ignoring duplicates is disabled too.
    	if (isOneRoutine) {
    		// One routine selected
            if (showErrorHandling) {
            	btnRollback.setSelection(true);
                btnStopErrors.setSelection(false);
                btnIgnoreErrors.setSelection(false);
                btnStopErrors.setEnabled(false); 
            	btnRollback.setEnabled(false);
            	btnIgnoreErrors.setEnabled(false);
            }
            btnIgnoreDupl.setEnabled(false);
                                               
            // If "ignore duplicates" was selected before it got disabled, the choice falls back to
            // dropping duplicates so that one duplicate option stays selected.
            if(!btnDrop.getSelection() && !btnTreatErrors.getSelection())
                btnDrop.setSelection(true);
            updateValues();
            
    	}else {
    		// More than one routines selected  		
            if (showErrorHandling) {            	
                btnStopErrors.setEnabled(true); 
            	btnRollback.setEnabled(true);
            	btnIgnoreErrors.setEnabled(true);
            }
            btnIgnoreDupl.setEnabled(true);
    	}
    }
    
    /**
     * This message gets triggered when a selection button is clicked.
     * This method is part of the SelectionListener interface.
     */
    public void widgetSelected(SelectionEvent e) {
    	// Any user click ends the initial phase, from here on missing database or schema errors
    	// are shown.
    	init = false;
        if (e.getSource().equals(btnSelectDatabase)) {
            // We are changing the connection to the current browse selection
        	DeployConnectionWizard conWizard = new DeployConnectionWizard(cbTargetDatabase.getText(), filterProduct, filterVersion, dw.getSourceConnectionInfo(), dw.isUserDefinedFunctions(), dw.isJars());
        	conWizard.setNeedsProgressMonitor(true);
        	WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell(), conWizard);
	        dialog.setMinimumPageSize(300,350);
	        dialog.create();
	        dialog.getShell().setText(DeployUIPluginMessages.DEPLOY_TITLE);
	        // After the connection wizard closes with OK the list is rebuilt, since the wizard may
	        // have added connections; setting the combo text then fires modifyText, which connects
	        // to it.
	        if (dialog.open() == Window.OK) {
                // Update which database should be displayed in the drop down list (next to database)
                initializeDatabaseList();
                if ((conWizard.conInfo != null) && !conWizard.conInfo.getName().equals("")) { //$NON-NLS-1$
                    cbTargetDatabase.setText(conWizard.conInfo.getName());
                }
	        }
        	            
        } else if (e.getSource().equals(btnUseCurrentConnection)) {
            // We're using the current connection
        	if (btnUseCurrentConnection.getSelection()) {     		
		        ConnectionInfo conTemp = dw.getSourceConnectionInfo();
		        // A live shared connection is used as is; otherwise a reconnect is attempted, and
		        // on failure the target becomes null and the page reports a connection error.
		        if (conTemp.getSharedConnection() != null || Utility.reestablishConnection(conTemp, false, true)) {	            	
		        	setConInfo(conTemp);
		        }else{
		        	setConInfo(null);
		        }
            	cbTargetDatabase.setEnabled(false);
            	btnSelectDatabase.setEnabled(false);
        	}
            	            
        } else if (e.getSource().equals(btnUseDifferentConnection)) {
            // We're using a different connection
    		if (btnUseDifferentConnection.getSelection()) {
    		    cbTargetDatabase.setEnabled(true);
    		    btnSelectDatabase.setEnabled(true);
    		    // An empty combo means no target yet, so only the schema list is cleared and
    		    // conInfo keeps its previous value.
    		    if (cbTargetDatabase.getText().equals("")) { //$NON-NLS-1$
    		    	cbTargetSchema.removeAll();
    		    }else {     			
            		boolean ok = Utility.reestablishConnection(getConInfo(cbTargetDatabase.getText()), false, true);
            		if (ok)
            			setConInfo(getConInfo(cbTargetDatabase.getText()));
            		else
            			setConInfo(null);
    		    }
    		    
    		    
    		}
            	
        } else if (e.getSource().equals(btnDeploySource)) {
        	// This is only selected if btnDeployBinaries is selected 
        	isSourceToDB = btnDeploySource.getSelection();
        	
        } else if (e.getSource().equals(btnDrop) || e.getSource().equals(btnStopErrors) || e.getSource().equals(btnRollback)
            		|| e.getSource().equals(btnIgnoreErrors) || e.getSource().equals(btnIgnoreDupl)
            		|| e.getSource().equals(btnTreatErrors) || e.getSource().equals(btnDeployBinaries) || e.getSource().equals(btnBuild)) {
            // One of the object operation preferences button was pressed. Reflect the changes
            updateValues();
            // Values must be read first, because updateButtonStatus only looks at the cached
            // flags, not at the buttons.
            updateButtonStatus();
        }
    }
    
    /**
     * This message never gets triggered.
     * This method is part of the SelectionListener interface.
     */
    public void widgetDefaultSelected(SelectionEvent e) {
        // do nothing
    }

	/**
     * Reacts to changes of the target database, the target schema or the
     * target load library.
     */
    public void modifyText(ModifyEvent e) {
        if (e.getSource().equals(cbTargetDatabase)) {
        	if (btnUseDifferentConnection.getSelection()) {
        		// An empty name skips the reconnect and counts as a failed connection, so conInfo
        		// becomes null.
        		boolean ok = (cbTargetDatabase.getText().equals("")) ? false:Utility.reestablishConnection(getConInfo(cbTargetDatabase.getText()), false, true);
        		if (ok)
        			setConInfo(getConInfo(cbTargetDatabase.getText()));
        		else
        			setConInfo(null);
        		// Clearing the combo text does not end the initial phase, so an empty selection on
        		// its own shows no error.
        		if(!cbTargetDatabase.getText().equals("")) //$NON-NLS-1$
        			init = false;
        	}
        	// The return value is ignored; the call is made for its side effect of refreshing the
        	// error message.
        	isPageComplete();
        } else if (e.getSource().equals(cbTargetSchema)) {
            isPageComplete();
        } else if (e.getSource().equals(txtTargetLoadLibrary)) {
        	// Load library names are kept in upper case whatever the user typed, for example
        	// "dsn810.runlib.load" becomes "DSN810.RUNLIB.LOAD".
        	targetLoadLibrary = txtTargetLoadLibrary.getText().toUpperCase();
        }
        // The container has no current page while the wizard is still being built, and
        // updateButtons must not run then.
        if(getWizard().getContainer().getCurrentPage() != null)
        	getWizard().getContainer().updateButtons();
    }
    
    /**
     * @param visible whether page is being set to visible or not
     */
    public void setVisible(boolean visible) {
    	if (visible == true) {
    		// The single-routine restriction is applied each time the page is shown, because the
    		// selection can change through setSelectedDeployObjects after the page is created.
    		enableGroups(selectedDeployObjects.size() == 1);  
    	}    
    	super.setVisible(visible);
    }
    
    /**
     * Copies the widget selections into the is* flags that the getters and summary strings report;
     * without error handling controls rollback is the implied choice.
     */
    private void updateValues() {
    	if (supportBinaries) {
    		DB2Version db2VersionSource = new DB2Version(dw.getSourceConnectionInfo());
            isSourceToDB = btnDeploySource.getSelection();
            if (btnDeployBinaries != null  && !btnDeployBinaries.isDisposed()) {
	    		// Binaries can only be deployed to a like server or from a multiplatform source to
	    		// z/OS version 8 or later; in all other cases the flag is forced off even if the
	    		// button is still selected.
	    		if (!dw.isDeployToLikeServer() && !(db2VersionSource.isUNO() && isTargetAtLeastZOSV8)) {
	    			// No binary support available since source and target have a different multiplatform type
	    			isDeployBinaries = false;
                    if (isTargetAtLeastZOSV8) {
                        // Binary capable target - replace previous value
						targetLoadLibrary = "";	    					
                    }
	    		}else {
					isDeployBinaries = btnDeployBinaries.getSelection();
	                // Set target load library
					if (isTargetAtLeastZOSV8 && hasSQLRoutines && txtTargetLoadLibrary != null) {
						targetLoadLibrary = txtTargetLoadLibrary.getText().toUpperCase();
					}
	    		}
            } 
    	} else {
    		// Deploy capability does not exist
    		isDeployBinaries = false;	
    	}
    	isDropDupl = btnDrop.getSelection();	
		if (showErrorHandling) {
	        isStopErrors = btnStopErrors.getSelection();
	    	isRollback = btnRollback.getSelection();
	    	isIgnoreErrors = btnIgnoreErrors.getSelection();
	    } else {
	    	isStopErrors = false;
	    	isRollback = true;
	    	isIgnoreErrors = false;
	    }
		isIgnoreDupl = btnIgnoreDupl.getSelection();
    	isTreatErrors = btnTreatErrors.getSelection();
    	
    }
    
    /**
     * Sets button status based on remaining buttons and target database version
     */
    private void updateButtonStatus() {
    	// Only the first true flag in this chain takes effect, so at most one button is re-enabled
    	// per call.
    	if (isDropDupl) {
    		btnDrop.setEnabled(true);
    	}else if (isStopErrors) {
        	btnTreatErrors.setEnabled(true);
        }else if (isRollback) {
        	btnTreatErrors.setEnabled(true);
        }else if (isIgnoreErrors) {
        	btnIgnoreDupl.setEnabled(true);
        }else if (isIgnoreDupl && showErrorHandling) {
        	btnIgnoreErrors.setEnabled(true);
        }else if (isTreatErrors && showErrorHandling) {
        	btnIgnoreErrors.setEnabled(false);
        }
        
        if (supportBinaries) {
	        DB2Version db2VersionSource = new DB2Version(dw.getSourceConnectionInfo());
	        if (dw.isDeployToLikeServer() || (db2VersionSource.isUNO() && isTargetAtLeastZOSV8)) {
	        	// Binary deployment is tied to the current connection radio being enabled, so when
	        	// working offline the option stays disabled.
	        	if (btnUseCurrentConnection.isEnabled())
	        		btnDeployBinaries.setEnabled(true);
	        	else
	        		btnDeployBinaries.setEnabled(false);
		        if (!isDeployBinaries) {
		        	btnDeploySource.setEnabled(false);
		        	if (isTargetAtLeastZOSV8 && dw.isDeployToLikeServer() && txtTargetLoadLibrary != null) txtTargetLoadLibrary.setEnabled(false);
		        }else {
		        	if (isTargetAtLeastZOSV8 ) {
		        		// The order matters: with both native and external SQL routines selected
		        		// the field ends up enabled, because the SQL check runs last.
		        		if (hasNativePSM && txtTargetLoadLibrary != null) txtTargetLoadLibrary.setEnabled(false);
		        		if (hasSQLRoutines && txtTargetLoadLibrary != null) txtTargetLoadLibrary.setEnabled(true);
			        	if (hasJavaRoutines)
			        		btnDeploySource.setEnabled(true);
			        	else
			        		btnDeploySource.setEnabled(false);
		        	}else{
		        		btnDeploySource.setEnabled(true);
		        	}
		        }
	        } else {
	        	btnDeployBinaries.setEnabled(false);
	        	btnDeployBinaries.setSelection(false);
	        	btnDeploySource.setEnabled(false);
	        	if (isTargetAtLeastZOSV8 && txtTargetLoadLibrary != null) txtTargetLoadLibrary.setEnabled(false);
	        	// When binaries are impossible, a full build is forced so that one radio in the
	        	// group remains selected.
	        	btnBuild.setSelection(true);
	        }
        }
    }
    
    /**
     * Initializes the list of available target connections.
     */
    private void initializeDatabaseList() {    	
        // The filters and the source connection restrict which connections are offered as targets.
        ConnectionInfo[] connectionList = DeployUtility.getConnections(filterProduct, filterVersion, dw.getSourceConnectionInfo(), dw.isUserDefinedFunctions(), dw.isJars());	
        ArrayList names = new ArrayList();

        connections.clear();
        cbTargetDatabase.removeAll();
        
        if (connectionList != null) {
	        for (int i = 0; i < connectionList.length; i++) {  
	            ConnectionInfo con = connectionList[i];  
	  
	            // Add the new connection to the combo box and connections list
	            connections.add(con);
	            names.add(con.getName().trim());
	        }
	
	        // Get the sorted names and add them to the combo box list
	        String[] nameList = new String[names.size()];
	        Iterator it2 = names.iterator();
	        
	        int i = 0;
	        while (it2.hasNext()) {
	            nameList[i] = ((String) it2.next()).trim();    
	            i++;
	        }
	        // The combo shows names in sorted order, while the connections list keeps the order
	        // returned; lookups go by name through getConInfo, never by index.
	        Arrays.sort(nameList);        
	        cbTargetDatabase.setItems(nameList);
	        // In "different connection" mode the old target is dropped, so the user must pick one
	        // from the refreshed list before the page can be complete.
	        if (btnUseDifferentConnection.getSelection())
	        	conInfo = null;
        }
    }
    
    /**
     * Initializes the schema list based on the currently selected target connection.
     */
    private void initializeSchemaList() {
        ArrayList names = new ArrayList();
        String currentSchema;
        schemas.clear();
        cbTargetSchema.removeAll();
        // An empty connection name is treated like no connection: the schema combo is left empty
        // and disabled.
        if (conInfo != null && !conInfo.getName().equals("")) {
            cbTargetSchema.setEnabled(true); 
            Database db = conInfo.getSharedDatabase();

            Iterator it = db.getSchemas().iterator();   
            while (it.hasNext()) {
                Object o =  it.next();
                if (o instanceof Schema) {
                    Schema schema = (Schema) o;
                    schemas.add(schema);
                    names.add(SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo));
                }
            }

            // Now make sure that schemas which are declared in the selected deploy objects 
            // are also in the list of available schemas
            Iterator itDeployObjects = selectedDeployObjects.iterator();
            while (itDeployObjects.hasNext()) {
            	Schema schema = null;
            	Object obj = itDeployObjects.next();
            	if (obj instanceof DB2Routine) {
            		schema = ((DB2Routine)obj).getSchema();
            	}
            	else if (obj instanceof DB2Jar) {
            		schema = ((DB2Jar)obj).getSchema();
            	}
            	if (schema != null) {
            		// Schemas are compared in SQL format, so a schema that only differs in how it
            		// is written is not added twice.
            		if (getSchema(SQLIdentifier.toSQLFormat(schema.getName(), conInfo)) == null) {
            			schemas.add(schema);
                        names.add(SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo));
            		}
            	}
            }
            
            // If the wizard provides a current schema for the project, 
            // make sure it gets added to the list of available schemas
            currentSchema = dw.getCurrentSchema(projectName);
            // A project schema not yet known to the database is added as a new model object in
            // catalog format, while its name is shown exactly as given.
            if (currentSchema != null && getSchema(currentSchema) == null && !currentSchema.trim().equals("")) {
                DB2Schema schema = ModelFactory.getInstance().createSchema(SQLIdentifier.toCatalogFormat(currentSchema, conInfo));
                schemas.add(schema);
                names.add(currentSchema);
            }
            
            // Get the sorted names and add them to the combo box list
            String[] nameList = new String[names.size()];
            Iterator it2 = names.iterator();
            int i = 0;
            while (it2.hasNext()) {
                nameList[i] = ((String) it2.next()).trim();    
                i++;
            }
            Arrays.sort(nameList);
            cbTargetSchema.setItems(nameList);
            
            // If available, select the current schema of the project
            // otherwise use the user name from the connection information
            String[] items = cbTargetSchema.getItems();
            // If neither the project schema nor the user's auth ID is in the list, the first
            // sorted entry is selected.
            int selectedIndex = 0;
            String compareSchema = ""; //$NON-NLS-1$
            if (currentSchema != null && !currentSchema.equalsIgnoreCase("")) {                 //$NON-NLS-1$
                compareSchema = currentSchema.trim();
            } else if (conInfo.getUserName() != null && !conInfo.getUserName().trim().equalsIgnoreCase("")) {                 //$NON-NLS-1$
                compareSchema = SQLIdentifier.convertAuthID(conInfo.getUserName().trim(), conInfo);
            }
            if (!compareSchema.equals(""))
	            for (int j = 0; j < items.length; j++) { 
	                if (items[j].equals(compareSchema)) {
	                    selectedIndex = j;
	                    break;
	                }
	            }
            cbTargetSchema.select(selectedIndex);            
        } else {            
            cbTargetSchema.setEnabled(false);
        }
    }
    

    
    /**
     * Returns true if the page is complete, false otherwise.
     * @return boolean representing whether the page is complete or not.
     */
    private boolean determinePageCompletion() {
        boolean result = true;
        String errorMessage = null;
        // The target must be a live shared connection; the database and schema checks are reached
        // only then, and the database check takes priority.
        if ((conInfo != null) && (conInfo.getSharedConnection() != null)) {
        	if (btnUseDifferentConnection.getSelection() && cbTargetDatabase.getText().trim().equals("")) { //$NON-NLS-1$
        		if (!init)
        			errorMessage = DeployUIPluginMessages.DEPLOY_OPTIONS_DATABASE_ERROR;
        		result = false;
        	}else if (result && cbTargetSchema.getText().trim().equals("")) { //$NON-NLS-1$
                if (!init)
                	errorMessage = DeployUIPluginMessages.DEPLOY_OPTIONS_SCHEMA_ERROR;
                result = false;
            }    
        } else {
        	if (!init)
        		errorMessage = NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_CONNECTION_ERROR, new Object[] {
        				cbTargetDatabase.getText()});   
            result = false;
        }
        setErrorMessage(errorMessage);
        return result;
    }
    
    /**
     * Queries whether to deploy source or binaries
     * 
     * @return true or false
     */
    public boolean isDeploySource() {
        return isSourceToDB;
    }
    
    /**
     * Queries whether to deploy source or binaries
     * 
     * @return true or false as string
     */
    public String getDeploySource() {
        if (isSourceToDB)
            return "true";  //$NON-NLS-1$
        else
            return "false"; //$NON-NLS-1$
    }
    
    /**
     * Queries whether to deploy source or binaries
     * 
     * @return true or false
     */
    public boolean isDeployBinaries() {
        return isDeployBinaries;
    }
    
    /**
     * Queries whether to deploy source or binaries
     * 
     * @return true or false as string
     */
    public String getDeployBinaries() {
        if (isDeployBinaries)
            return "true";  //$NON-NLS-1$
        else
            return "false"; //$NON-NLS-1$
    }
    
    /**
     * Returns the target load library.
     * 
     * @return the defined string
     */
    public String getTargetLoadLibrary() {        
        return targetLoadLibrary;
    }
    
    /**
     * Returns the errorHandling summary string based on current selections
     * @return the errorHandling summary string based on current selections
     */
    public String getErrorHandlingSummaryString() {
    	// Empty when no error option is set; stop takes priority over rollback, and rollback over
    	// ignore.
    	String returnString = "";
    	if (isStopErrors)
    		returnString = DeployUIPluginMessages.DEPLOY_SUMMARY_STOP_ON_ERRORS;
    	else if (isRollback)
    		returnString = DeployUIPluginMessages.DEPLOY_SUMMARY_ROLLBACK;
    	else if (isIgnoreErrors)
    		returnString = DeployUIPluginMessages.DEPLOY_SUMMARY_IGNORE_ERRORS;
    	return returnString;
    }
    
    /**
     * Returns the duplicateHandling summary string based on current selections
     * @return the duplicateHandling summary string based on current selections
     */
    public String getDuplicateHandlingSummaryString() {
    	// Empty when no duplicate option is set; drop takes priority over ignore, and ignore over
    	// treat as error.
    	String returnString = "";
    	if (isDropDupl)
    		returnString = DeployUIPluginMessages.DEPLOY_SUMMARY_DROP_DUPLICATES;
    	else if (isIgnoreDupl)
    		returnString = DeployUIPluginMessages.DEPLOY_SUMMARY_IGNORE_DUPLICATES;
    	else if (isTreatErrors)
    		returnString = DeployUIPluginMessages.DEPLOY_SUMMARY_TREAT_AS_ERRORS;
    	return returnString;
    }
    
    /**
     * Passing null clears the target and disables z/OS handling; the wizard is told before the
     * schema list is rebuilt, and values are recomputed before the buttons are updated.
     */
    public void setConInfo(ConnectionInfo conInfo) {
        this.conInfo = conInfo;
        if (conInfo != null) {
        	DB2Version db2Version = new DB2Version(conInfo.getDatabaseDefinition().getProduct(),conInfo.getDatabaseDefinition().getVersion());
        	if (db2Version.isDB390() && db2Version.isAtLeast(8))
        		isTargetAtLeastZOSV8 = true;
        	else
        		isTargetAtLeastZOSV8 = false;
        } else
        	isTargetAtLeastZOSV8 = false;
        dw.setConInfo(conInfo);
        initializeSchemaList();
        // Choosing a new z/OS target resets the load library to that version's default, replacing
        // whatever the user had typed.
        if (isTargetAtLeastZOSV8) {
        	targetLoadLibrary = getDefaultTargetLoadLibrary();
        	if (hasSQLRoutines && txtTargetLoadLibrary != null)
        		txtTargetLoadLibrary.setText(targetLoadLibrary);
        }
        updateValues();
        updateButtonStatus();
    }
    
    /**
     * Returns the selected schema name
     * @return the selected schema name
     */
    public String getSelectedSchemaName() {
    	return cbTargetSchema.getText();
    }
    
    public String getSelectedDBName() {
    	// Throws a NullPointerException when no target connection is set.
    	return conInfo.getDatabaseName();
    }
    
    /**
     * Returns the schema with the given name. If the schemas list does not contain a schema 
     * with the given name, null is returned.
     * 
     * @param name - the schema name to find
     * 
     * @return Schema the schema with the given name or null if no such schema exists in the list
     */
    private Schema getSchema(String name) {
    	Schema result = null;
        Iterator it = schemas.iterator();
        while (it.hasNext()) {
            Schema schema = (Schema) it.next();
            // Compares in SQL format, so the name passed in must already be in SQL format, as the
            // combo entries are.
            if (SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo).equals(name)) {
                result = schema;
                break;
            }
        } 
        return result;
    }
    
    /**
     * Returns the connection with the given name. If the connections list does not contain a
     * connection with the given name, null is returned.
     * 
     * @param name - the connection name to find
     * 
     * @return ConnectionInfo the connection with the given name or null if no such connections exists in the list
     */
    private ConnectionInfo getConInfo(String name) {
        ConnectionInfo result = null;
        Iterator it = connections.iterator();
        while (it.hasNext()) {
            ConnectionInfo con = (ConnectionInfo) it.next();
            // Names are trimmed before comparing, matching the trimmed names placed in the combo.
            if (con.getName().trim().equals(name)) {
                result = con;
                break;
            }
        } 
       return result;
    }

    /**
     * @return if the page is complete
     */
    public boolean isPageComplete() {
    	return determinePageCompletion();
    }
    
    /**
     * @return if the target connection is at least V8
     */
    public boolean isTargetAtLeastZOSV8() {
    	return isTargetAtLeastZOSV8;
    }
    
	/**
	 * Sets the selected deploy objects.
	 * 
	 * @param selectedDeployObjects the selected deploy objects
	 */
	public void setSelectedDeployObjects(Collection selectedDeployObjects) {
		this.selectedDeployObjects = selectedDeployObjects;
        // Detect implicit schema or explicit schema routines
        // Detect SQL and Java Routines
        hasImplicitSchemaRoutines = false;
    	hasExplicitSchemaRoutines = false;
    	hasSQLRoutines = false;
    	hasJavaRoutines = false;
    	Iterator it = selectedDeployObjects.iterator();
    	// The loop stops early once all four flags are set; hasNativePSM is not part of that
    	// condition and is never reset, so it can carry over from an earlier selection.
    	while (it.hasNext() && (!hasSQLRoutines || !hasJavaRoutines || !hasImplicitSchemaRoutines || !hasExplicitSchemaRoutines)) {
    		Object obj = it.next();
            if (obj instanceof DB2Routine) {
            	DB2Routine routine = (DB2Routine)obj;
	    		if (!hasSQLRoutines 
	    				&& routine.getLanguage().equalsIgnoreCase("SQL")) {
	    			// An SQL routine with a FENCED value counts as an external SQL routine that
	    			// needs a load library; one without it counts as native.
	    			if (routine.getFenced() != null && routine.getFenced().length()!= 0)  				
	    				hasSQLRoutines = true;
	    			else
	    				hasNativePSM = true;
	    		}
	    		if (!hasJavaRoutines 
	    				&& routine.getLanguage().equalsIgnoreCase("Java")) {
	    			hasJavaRoutines = true;
	    		}
	    		if (!hasImplicitSchemaRoutines
	    				&& routine.isImplicitSchema()) {
	    			hasImplicitSchemaRoutines = true;
	    		}
	    		if (!hasExplicitSchemaRoutines 
	    				&& !routine.isImplicitSchema()) {
	    			hasExplicitSchemaRoutines = true;
	    		}
            }       
    	}
    	// Only z/OS version 8 or later has the field; a selection with no external SQL routines
    	// clears it.
    	if (isTargetAtLeastZOSV8 && txtTargetLoadLibrary != null  && !txtTargetLoadLibrary.isDisposed()) {
        	if (hasSQLRoutines)
        		txtTargetLoadLibrary.setText(targetLoadLibrary);
        	else
        		txtTargetLoadLibrary.setText("");
    	}
	}
}
