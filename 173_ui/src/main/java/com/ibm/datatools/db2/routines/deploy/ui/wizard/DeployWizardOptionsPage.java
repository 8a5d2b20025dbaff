/*
 * Builds a wizard page where the user picks the target connection, the current schema and, if the
 * target supports it, the default path, along with how errors and duplicates are handled and which
 * binary, source and extra options are deployed. The constructor stores the selection and scans it
 * into flags through setSelectedDeployObjects, and setConInfo derives z/OS version flags from the
 * target connection. createControl builds groups whose presence depends on those flags, then
 * setPageDefaults selects the starting choices. widgetSelected and modifyText switch connections
 * through setConInfo, copy button states into boolean fields through updateValues, re-enable
 * controls through updateButtonStatus and recompute completion. The wizard reads the results
 * through the getters and the two summary-string methods.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.MessagesDiagnoser;
import com.ibm.datatools.common.ui.controls.support.SmartAccessibleAdapter;
import com.ibm.datatools.common.ui.diagnoser.handler.WizardPageDiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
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
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * DeployWizardOptionsPage provides the following relevant information to the
 * DeployWizard:<br/> - getSelectedDBName() - The name of the selected database
 * <br/> - getSelectedSchemaName() - The name of the selected schema <br/>-
 * getDeploySource() - true if selected, false otherwise <br/>-
 * getDeployBinaries() - true if selected, false otherwise <br/>
 */
@SuppressWarnings("restriction")
public class DeployWizardOptionsPage extends WizardPage implements SelectionListener, ModifyListener {
	
    /**
     * Schema name offered when the source connection reports isDB400; setPageDefaults selects it,
     * and initializeSchemaList appends it to the schema names.
     */
    private static final String DEFAUL_SCHEMA = "DEFAULT";


    // Page controls
	protected Composite control;
	/**
	 * The three binary-group buttons are created only by createBinaryDeployGroup when binaries are
	 * supported, so they stay null otherwise and every use outside the binaries path checks for
	 * null.
	 */
	protected Button btnBuild; 
	protected Button btnDeployBinaries;
	protected Button btnDeploySource;

	/**
	 * Both check boxes exist only when the project has the data nature, holds pdq.jar and the
	 * bundle is in the product; btnPQ is also skipped for an isDB390 target.
	 */
	protected Button btnPQ;
	protected Button btnBindpQ;

	// New right panel
	protected Group grpConnection;
	/**
	 * The group text switches between a schema label and an owner label in enableGroups, depending
	 * on the source connection.
	 */
	protected Group grpSchema;   //maybe owner
	protected Group grpErrorHandling;
	protected Group grpDuplicates;
	protected Group grpBinaries;
	protected Group grpPQ;
	/**
	 * The two connection radios decide whether conInfo follows the wizard's source connection or
	 * the entry picked in cbTargetDatabase.
	 */
	protected Button btnUseCurrentConnection;
	protected Button btnUseDifferentConnection;
	protected Button btnStopErrors;
	protected Button btnRollback;
	protected Button btnIgnoreErrors;
	protected Button btnIgnoreDupl;
	protected Button btnTreatErrors;	
	/**
	 * btnAlter is created only when isAlterSupport finds native routines, or when nothing is
	 * selected and the target is OS390; updateAlterChoice returns early while it is null.
	 */
	protected Button btnDrop;
    protected Button btnAlter;

	protected Button btnSelectDatabase;
	protected Button btnRefreshWLM;
	/**
	 * Context ids returned by diagHandler.handleDiagnosis; later setDiagnosis and clearDiagnosis
	 * calls use them to attach or remove a message on that particular control.
	 */
	protected int btnRefreshWLMContext;
	
	protected Text txtTargetLoadLibrary;
	/**
	 * Assigned only when the selection held procedures at the moment the text field was built;
	 * otherwise it keeps its default of zero.
	 */
	protected int txtTargetLoadLibraryContext;
	protected Label lblTargetLoadLibrary;
	
	protected Combo cbTargetDatabase;
	protected int cbTargetDatabaseContext;
	protected Label lblTargetDatabase;

	
	// End of new right panel

	// Local variables
	protected IDeployWizard dw;
	/**
	 * Mirrors btnDeploySource; it is refreshed in widgetSelected and in updateValues, and
	 * isDeploySource and getDeploySource return it.
	 */
	protected boolean isSourceToDB;
	protected boolean isDeployBinaries;

	/**
	 * The is* flags below hold the radio states as captured by updateValues; the summary-string
	 * methods and the getIsXxx getters read these flags, not the buttons.
	 */
	protected boolean isStopErrors;
	protected boolean isRollback;
	protected boolean isIgnoreErrors;
	protected boolean isDropDupl;
	protected boolean isIgnoreDupl;
    protected boolean isTreatErrors;
	protected boolean isAlterDupl;
	/**
	 * Set to true only inside createBinaryDeployGroup when the binaries group is actually built;
	 * updateValues and updateButtonStatus skip all binary logic while it is false.
	 */
	protected boolean supportBinaries;

	protected boolean isDeployPQ;
	protected boolean isBindPQ;

	private String currentConnectionName;
	protected String projectName;
	protected ConnectionInfo conInfo;
	/**
	 * Holds the same profiles, in the same order, as the names loaded into cbTargetDatabase;
	 * getConProfile maps a combo name back to its profile through this list.
	 */
	protected ArrayList connections;
	/**
	 * Schema objects behind the names offered to csc; getSchema searches it to avoid adding the
	 * same schema twice while the list is being built.
	 */
	protected ArrayList schemas;
	private Collection selectedDeployObjects;
    private String filterProduct;
    private String filterVersion;
	private boolean fromProjectExplorer;

	// Used to enable/disable error handling options
	protected boolean showErrorHandling;  // whether error handling options can be supported
	/**
	 * The has* flags are recomputed from the selection in setSelectedDeployObjects; hasNativePSM
	 * also depends on isTargetZOSV9 at the time of that call.
	 */
	private boolean hasImplicitSchemaRoutines;
	private boolean hasExplicitSchemaRoutines;
	protected boolean hasSQLRoutines;
	protected boolean hasJavaRoutines;
	protected boolean hasProcedures;
	protected boolean hasNativePSM;
	private String targetLoadLibrary;
	/**
	 * Version flags derived in setConInfo from the target connection; they keep their previous
	 * values when setConInfo receives null.
	 */
	private boolean isTargetAtLeastZOSV8;
	private boolean isTargetZOSV9;
	private boolean targetIsV9Compat;
	/**
	 * Starts false and is set to true together with the check box in createRefreshWLMOption, so it
	 * matches the box's initial checked state.
	 */
	private boolean refreshWLM = false;
	
    /**
     * Count of native SQL routines, reset and recounted on every isAlterSupport call; the alter
     * button defaults, its label and whether isAlterDupl is read all depend on it.
     */
    private int nativeRoutineNumber = 0; 
    
    
    protected CurrentSchemaComposite csc;
    protected CurrentPathComposite cpc;
    
    protected DiagnosisHandler diagHandler;
	protected boolean isBinaryVisible = true;//whether the binary install related controls are visible and examed
	/**
	 * Last non-zero heightHint taken from btnAlter's GridData while it was hidden, so showing the
	 * button again can restore its height.
	 */
	private int heightHint = 0;
    /**
     * Set to true when the user clicks btnDrop and to false when they click btnAlter;
     * updateAlterChoice only moves the selection from drop to alter while it is false.
     */
    private boolean isDropSelected = false;

	public boolean isBinaryVisible()
	{
		return isBinaryVisible;
	}
	
	/**
	 * Within this class the flag is read only in createBinaryDeployGroup, so it must be set before
	 * createControl runs for it to hide the binaries group.
	 */
	public void setBinaryVisible( boolean isBinaryVisible )
	{
		this.isBinaryVisible = isBinaryVisible;
	}

	/**
	 * Constructor for DeployWizardOptionsPage
	 * 
	 * @param pageName
	 */

	public DeployWizardOptionsPage(String pageName, 
			String projectName, Collection selectedDeployObjects, ConnectionInfo conInfo, String filterProduct, String filterVersion, 
			boolean showErrorHandling, boolean fromProjectExplorer) {	    
        // conInfo must not be null here, because its name is read right below without a check.
        super(pageName);	
        this.projectName = projectName;
        this.filterProduct = filterProduct;
        this.filterVersion = filterVersion;
        this.showErrorHandling = showErrorHandling;
		this.fromProjectExplorer = fromProjectExplorer;
		
		schemas = new ArrayList();
		connections = new ArrayList();
		this.conInfo = conInfo;
		currentConnectionName = conInfo.getName();
		setTitle(DeployUIPluginMessages.DEPLOY_OPTIONS_TITLE);
		setDescription(DeployUIPluginMessages.DEPLOY_OPTIONS_DESC);

		// A connection without a shared connection is replaced by null; currentConnectionName has
		// already been taken from the original argument, so it keeps the name. Because dw is still
		// null at this point, setConInfo only sets conInfo and the version flags here.
		if (conInfo.getSharedConnection() != null)
			setConInfo(conInfo);
		else
			setConInfo(null);

		// Must run after setConInfo: hasNativePSM is set only when isTargetZOSV9 is already true.
		// At this stage the controls are still null, so the method only computes flags.
		setSelectedDeployObjects(selectedDeployObjects);
		
        // Created last, but no earlier constructor step touches it, because setConInfo skips all
        // control work while dw is null.
        diagHandler = new WizardPageDiagnosisHandler(this);		
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */

	public void createControl(Composite parent) {
		// From here on dw is non-null, so later setConInfo calls also update the wizard, the
		// schema list and the buttons.
		dw = (IDeployWizard) getWizard();

		// Create the page controls.
		control = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		// Every group below spans both columns, so the page lays out as one full-width column of
		// groups.
		gridLayout.numColumns = 2;
		control.setLayout(gridLayout);

		grpConnection = new Group(control, SWT.NONE);
		grpConnection.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_CONNECTION);
		GridData gdConnection = new GridData();
		gdConnection.horizontalSpan = 2;
		gdConnection.horizontalAlignment = SWT.FILL;
		gdConnection.grabExcessHorizontalSpace = true;
		grpConnection.setLayoutData(gdConnection);
		GridLayout glConnection = new GridLayout();
		glConnection.numColumns = 2;
		grpConnection.setLayout(glConnection);

		btnUseCurrentConnection = new Button(grpConnection, SWT.RADIO);
		btnUseCurrentConnection.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_USE_CURRENT_CONNECTION);
        GridData gdUseCurrentConnection = new GridData(GridData.FILL_HORIZONTAL);
        gdUseCurrentConnection.horizontalSpan = 2;
		btnUseCurrentConnection.setLayoutData(gdUseCurrentConnection);
		btnUseCurrentConnection.addSelectionListener(this);

		btnUseDifferentConnection = new Button(grpConnection, SWT.RADIO);
		btnUseDifferentConnection.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_USE_DIFFERENT_CONNECTION);
        GridData gdUseDifferentConnection = new GridData();
        gdUseDifferentConnection.horizontalSpan = 2;
		btnUseDifferentConnection.setLayoutData(gdUseDifferentConnection);
		btnUseDifferentConnection.addSelectionListener(this);

		GridData gdLTargetDatabase = new GridData();
		// The indent places the label under the radio buttons, so it reads as part of the
		// use-different-connection choice.
		gdLTargetDatabase.horizontalIndent = 18;
		lblTargetDatabase = new Label(grpConnection, SWT.NONE);
		lblTargetDatabase.setAlignment(SWT.RIGHT);
		lblTargetDatabase.setLayoutData(gdLTargetDatabase);
		lblTargetDatabase.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_TARGET_DATABASE_LBL);

		// Create a composite for database selection group
		GridData gdComp2 = new GridData(GridData.FILL_BOTH);
		Composite compOptions = new Composite(grpConnection, SWT.NONE);
		compOptions.setLayoutData(gdComp2);
		GridLayout glComp2 = new GridLayout();
		glComp2.numColumns = 2;
		glComp2.marginHeight = 0;
		glComp2.marginWidth = 0;
		compOptions.setLayout(glComp2);

		cbTargetDatabase = new Combo(compOptions, SWT.READ_ONLY);
		GridData gdTargetDatabase = new GridData(GridData.FILL_HORIZONTAL);
		cbTargetDatabase.setLayoutData(gdTargetDatabase);
		cbTargetDatabase.addSelectionListener(this);
		cbTargetDatabase.addModifyListener(this);
		// Registers the combo with the diagnosis handler; determinePageCompletion reports
		// connection problems against this context.
		cbTargetDatabaseContext = this.diagHandler.handleDiagnosis(cbTargetDatabase);

		GridData gdSelectDatabase = new GridData();
		btnSelectDatabase = new Button(compOptions, SWT.PUSH);
		btnSelectDatabase.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_TARGET_DATABASE_BROWSE);
		btnSelectDatabase.setLayoutData(gdSelectDatabase);
		btnSelectDatabase.addSelectionListener(this);

		// Evaluated once, using conInfo, or the project's profile when conInfo is null. The result
		// decides whether cpc is created and which group title is used, so cpc stays null for
		// targets without default path support.
		boolean isDefaultPathSupported = isDefaultPathSupported();
				
		grpSchema = new Group(control, SWT.NONE);
		if ( isDefaultPathSupported ) {
			grpSchema.setText(NLS.bind(DeployUIPluginMessages.DEPLOY_CURRENT_SCHEMA_AND_PATH_UNQUALIFIED, getSingularObjectNameForStringSubstitution()));
		}
		else {
			grpSchema.setText(NLS.bind(DeployUIPluginMessages.DEPLOY_CURRENT_SCHEMA_UNQUALIFIED, getSingularObjectNameForStringSubstitution()));			
		}
		grpSchema.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());

		GridData gdSchemaGroup = new GridData();
		gdSchemaGroup.horizontalSpan = 2;
		gdSchemaGroup.horizontalAlignment = SWT.FILL;
		gdSchemaGroup.grabExcessHorizontalSpace = true;
		grpSchema.setLayoutData(gdSchemaGroup);
		GridLayout glSchemaBox = new GridLayout(1,true);
		grpSchema.setLayout(glSchemaBox); 


  
    	//create CurrentSchema composite 	
    	csc = new CurrentSchemaComposite(grpSchema, SWT.NONE, false, DeployUIPluginMessages.DEPLOY_TARGET_SCHEMA_LABEL);
        GridData gdCSC = new GridData();
        gdCSC.horizontalSpan = 2;
        gdCSC.horizontalAlignment = SWT.FILL;
		gdCSC.grabExcessHorizontalSpace = true;
		csc.setLayoutData(gdCSC);
		// Lets the schema composite report its own diagnoses to the page handler, so they count in
		// diagHandler.isPageValid.
		csc.addDiagnosisListener(diagHandler);
		
		if ( isDefaultPathSupported )
		{
	    	//create CurrentPath composite 	
			cpc = new CurrentPathComposite(grpSchema, SWT.NONE, DeployUIPluginMessages.DEPLOY_DEFAULT_PATH_LABEL);	    	
	        GridData gdCPC = new GridData();
	        gdCPC.horizontalSpan = 2;
	        gdCPC.horizontalAlignment = SWT.FILL;
			gdCPC.grabExcessHorizontalSpace = true;
			cpc.setLayoutData(gdCPC);
			cpc.addDiagnosisListener(diagHandler);
		}

		// When the flag is false the three error radios are never created; enableGroups and
		// updateValues guard every use with the same flag.
		if (showErrorHandling) {
			grpErrorHandling = new Group(control, SWT.NONE);
			grpErrorHandling.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ERRORHANDLING);
			GridData gdErrorHandling = new GridData();
			gdErrorHandling.horizontalSpan = 2;
			gdErrorHandling.horizontalAlignment = SWT.FILL;
			gdErrorHandling.grabExcessHorizontalSpace = true;
			grpErrorHandling.setLayoutData(gdErrorHandling);
			GridLayout glErrorHandling = new GridLayout();
			glErrorHandling.horizontalSpacing = 75;
			grpErrorHandling.setLayout(glErrorHandling);

			btnRollback = new Button(grpErrorHandling, SWT.RADIO);
			btnRollback.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ROLLBACK);
			GridData gdRollback = new GridData(GridData.FILL_HORIZONTAL);
			btnRollback.setLayoutData(gdRollback);
			btnRollback.addSelectionListener(this);	
			
			btnStopErrors = new Button(grpErrorHandling, SWT.RADIO);
			btnStopErrors.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_STOP_ON_ERRORS);
			GridData gdStopErrors = new GridData(GridData.FILL_HORIZONTAL);
			btnStopErrors.setLayoutData(gdStopErrors);
			btnStopErrors.addSelectionListener(this);	
			
			btnIgnoreErrors = new Button(grpErrorHandling, SWT.RADIO);
			btnIgnoreErrors.setText(NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_IGNORE_ERRORS, getSingularObjectNameForStringSubstitution()));
			GridData gdIgnoreErrors = new GridData(GridData.FILL_HORIZONTAL);
			btnIgnoreErrors.setLayoutData(gdIgnoreErrors);
			btnIgnoreErrors.addSelectionListener(this);
		} 
		
		grpDuplicates = new Group(control, SWT.NONE);
		grpDuplicates.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_DUPLICATES);
		GridData gdDuplicates = new GridData();
		gdDuplicates.horizontalSpan = 2;
		gdDuplicates.horizontalAlignment = SWT.FILL;
		gdDuplicates.grabExcessHorizontalSpace = true;
		grpDuplicates.setLayoutData(gdDuplicates);
		GridLayout glDuplicates = new GridLayout();
		glDuplicates.horizontalSpacing = 75;
		grpDuplicates.setLayout(glDuplicates);
		
		//If there no routines selected, display alter option as zOS filter could be applied on selections only later
		if (isAlterSupport() || ( selectedDeployObjects.isEmpty() && DB2Version.isDB2OS390(conInfo.getDatabaseDefinition())))
		{
            btnAlter = new Button(grpDuplicates, SWT.RADIO);
            GridData gdAlter = new GridData(GridData.FILL_HORIZONTAL);
            // Picks the label by comparing the count with the selection size. For example, three
            // selected objects with two native routines get the MIX text; the plain text needs
            // every selected object to be counted.
            if ( nativeRoutineNumber == selectedDeployObjects.size() )
            {
                btnAlter.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ALTER_DUPLICATES);
            }
            else
            {
                btnAlter.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ALTER_DUPLICATES_MIX);
            }
            // Replaces the GridData created above, so the object built there is never used.
            gdAlter = new GridData(GridData.FILL_HORIZONTAL);
            btnAlter.setLayoutData(gdAlter);
            btnAlter.addSelectionListener(this);
		}
		
		btnDrop = new Button(grpDuplicates, SWT.RADIO);
        GridData gdDrop = new GridData(GridData.FILL_HORIZONTAL);
		btnDrop.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_DROP_DUPLICATES);
		gdDrop = new GridData(GridData.FILL_HORIZONTAL);
		btnDrop.setLayoutData(gdDrop);
		btnDrop.addSelectionListener(this);	
		
		btnTreatErrors = new Button(grpDuplicates, SWT.RADIO);
		btnTreatErrors.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_TREAT_AS_ERRORS);
		GridData gdTreatErrors = new GridData(GridData.FILL_HORIZONTAL);
		btnTreatErrors.setLayoutData(gdTreatErrors);
		btnTreatErrors.addSelectionListener(this);	
		
		btnIgnoreDupl = new Button(grpDuplicates, SWT.RADIO);
		btnIgnoreDupl.setText(NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_IGNORE_DUPLICATES, getSingularObjectNameForStringSubstitution()));
		GridData gdIgnoreDupl = new GridData(GridData.FILL_HORIZONTAL);
		btnIgnoreDupl.setLayoutData(gdIgnoreDupl);
		btnIgnoreDupl.addSelectionListener(this);				

		// Reset before building, because createBinaryDeployGroup sets it to true only when it
		// builds the group.
		supportBinaries = false;
		// A null conInfo gives a null version, and createBinaryDeployGroup then builds no binaries
		// group.
		DB2Version db2Version = conInfo != null ? 
				DB2Version.getSharedInstance(conInfo) : null;
		createBinaryDeployGroup(db2Version);
		
        try {
			IProject ip = ProjectHelper.findProject(projectName);
			if (ip != null)
			{
				// Both nested conditions must hold: the project has the data nature and contains
				// pdq.jar, and the bundle is present in the product.
				if (ip.hasNature("com.ibm.datatools.javatool.core.datanature") && ip.findMember("pdq.jar") != null) //$NON-NLS-1$
				if (Utility.isBundleInProduct("com.ibm.pdq.tools.plus")) //$NON-NLS-1$ //$NON-NLS-2$
				{
					grpPQ = new Group(control, SWT.NONE);
					grpPQ.setText(DeployUIPluginMessages.DEPLOY_PUREQUERY_RUNTIME_TITLE);
					GridData gdPQ = new GridData();
					gdPQ.horizontalSpan = 2;
					gdPQ.horizontalAlignment = SWT.FILL;
					gdPQ.grabExcessHorizontalSpace = true;
					grpPQ.setLayoutData(gdPQ);
					GridLayout  glPQ = new GridLayout();
					glPQ.horizontalSpacing = 75;
					grpPQ.setLayout(glPQ);

					if(!db2Version.isDB390()) {	    		
						btnPQ = new Button(grpPQ, SWT.CHECK);
						btnPQ.setText(DeployUIPluginMessages.DEPLOY_PUREQUERY_RUNTIME_OPTION);
						// gdPQ is set as layout data on the group and on both check boxes.
						btnPQ.setLayoutData(gdPQ);
						btnPQ.addSelectionListener(this);	
					}

					btnBindpQ = new Button(grpPQ, SWT.CHECK);
					btnBindpQ.setText(DeployUIPluginMessages.DEPLOY_PUREQUERY_BIND_OPTION);
					btnBindpQ.setLayoutData(gdPQ);
					btnBindpQ.addSelectionListener(this);	
				}
			}
		} catch (CoreException e) {
		}
		
		// Created before setPageDefaults so the check box exists when determinePageCompletion
		// first inspects it.
		createRefreshWLMOption();
		
		// Runs only after every control exists, because it selects radio buttons, fills the combo
		// and the schema composite, and then calls updateValues.
		setPageDefaults();
		
		// The initial completion check also places the first diagnosis messages on the page.
		setPageComplete(determinePageCompletion());

		//Context id for option page
		IWorkbenchHelpSystem help = PlatformUI.getWorkbench()
		.getHelpSystem();
		help.setHelp(
				control,
		"com.ibm.datatools.db2.routines.deploy.ui.infopop.deploy_wiz_deploy_options");
		
		// Registers the composite with the wizard page; JFace needs this before the page can be
		// shown.
		setControl(control);
	}
	
	/**
	 * Builds the check box checked and hidden, with its own diagnosis context;
	 * displayRefreshWLMOption shows it only when the current selection and target call for it.
	 */
	private void createRefreshWLMOption(){
		GridData gdRW = new GridData();
		gdRW.horizontalAlignment = SWT.FILL;
		gdRW.verticalAlignment = SWT.CENTER;
		gdRW.grabExcessHorizontalSpace = true;
		gdRW.grabExcessVerticalSpace = false;
		gdRW.horizontalSpan = 2;

		btnRefreshWLM = new Button(control, SWT.CHECK);
		btnRefreshWLM.setSelection(true);
		refreshWLM = true;
		btnRefreshWLM.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_REFRESH_WLM);
		btnRefreshWLM.setLayoutData(gdRW);
		btnRefreshWLM.addSelectionListener(this);
		btnRefreshWLMContext = diagHandler.handleDiagnosis(btnRefreshWLM);
		btnRefreshWLM.setVisible(false);

		displayRefreshWLMOption();
	}
	
	
	/**
	 * Shows the refresh WLM option when Java stored procedures are deployed to z/OS.
	 */
	private void displayRefreshWLMOption(){
		// Visibility is only switched on here; nothing in this class hides the box again after a
		// later selection change.
		if(hasZosJavaSP() && btnRefreshWLM != null){
			btnRefreshWLM.setVisible(true);
		}	
	}

	/**
	 * Counts the native SQL routines for a z/OS target.
	 * @return true if at least one selected routine can be altered
	 */
	private boolean isAlterSupport(){
	    // Counts, on an OS390 target only, SQL-language procedures with an empty fenced value and
	    // SQL-language functions with a non-blank version; triggers and everything else are
	    // skipped. Example: an SQL procedure with fenced "", an SQL procedure with fenced "NO", an
	    // SQL function with version "V1" and a Java procedure give a count of 2. The count is kept
	    // in nativeRoutineNumber as a side effect.
	    nativeRoutineNumber = 0;
	    if ( DB2Version.isDB2OS390(conInfo.getDatabaseDefinition()) )
        {
            Iterator iterator = this.selectedDeployObjects.iterator();
            while ( iterator.hasNext() )
            {
                Object obj = iterator.next();
                if ( obj instanceof Trigger )
                {
                    continue;
                }
                if ( obj instanceof DB2Routine )
                {
                    DB2Routine routine = (DB2Routine)obj;
                    if ( routine.getLanguage().equalsIgnoreCase("SQL") )
                    {
                        if ( routine instanceof Procedure )
                        {
                            if ( routine.getFenced() != null && routine.getFenced().length() != 0)
                            {
                                continue;
                            }
                            nativeRoutineNumber++;
                        }
                        else if ( routine instanceof DB2UserDefinedFunction )
                        {
                            DB2UserDefinedFunction r = (DB2UserDefinedFunction)routine;
                            if ( r.getVersion() == null || r.getVersion().trim().length() <= 0  )
                            {
                                continue;
                            }
                            nativeRoutineNumber++;
                        }
                    }
                }
            }	            
        }
	    if(nativeRoutineNumber > 0)
	    {
            return true;
	    }
		return false;
	}
	
	
	private boolean hasZosJavaSP(){

		// Returns true at the first DB2Procedure whose language is Java, compared
		// case-insensitively; a null conInfo or a non-OS390 target gives false.
		if ( conInfo != null && DB2Version.isDB2OS390(conInfo.getDatabaseDefinition()) )
		{
			Iterator iterator = this.selectedDeployObjects.iterator();
			while ( iterator.hasNext() )
			{
				Object obj = iterator.next();
				if ( obj instanceof DB2Procedure )
				{
					DB2Procedure routine = (DB2Procedure)obj;
					if ( routine.getLanguage().equalsIgnoreCase("Java") )
					{
						return true;
					}
				}
			}
		}
        
		return false;
	}
	
	protected void createBinaryDeployGroup(DB2Version db2Version)
	{
		// The group is built only when jars are not being deployed, the version is known, the
		// target is neither Cloudscape nor Derby, and the target is either not DB390 or passes
		// isAtLeast(8,-1,5). For example, a DB390 target that fails that check gets no group, and
		// supportBinaries stays false.
		if (!(dw.isJars())  // do NOT create this control if deploying of jars is in use of only jar-using UDFs
				&& db2Version != null
				&& !db2Version.isIBMCloudscape() && !db2Version.isDerby()
				&& (!db2Version.isDB390() ||
						(db2Version.isDB390() && db2Version.isAtLeast(8,-1,5)))) {	    	
			supportBinaries = true;
			grpBinaries = new Group(control, SWT.NONE);

			GridData gdBinaries = new GridData();
			gdBinaries.horizontalSpan = 2;
			gdBinaries.horizontalAlignment = SWT.FILL;
			gdBinaries.grabExcessHorizontalSpace = true;
			grpBinaries.setLayoutData(gdBinaries);
			GridLayout glBinaries = new GridLayout();
			glBinaries.horizontalSpacing = 75;
			glBinaries.numColumns = 1;
			grpBinaries.setLayout(glBinaries);

			btnBuild = new Button(grpBinaries, SWT.RADIO);
			GridData gdBuild = new GridData(GridData.FILL_HORIZONTAL);
			gdBuild.horizontalSpan = 1;
			btnBuild.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_FULL_BUILD);
			btnBuild.setLayoutData(gdBuild);
			btnBuild.addSelectionListener(this);	

			btnDeployBinaries = new Button(grpBinaries, SWT.RADIO);
			GridData gdDeployBinaries = new GridData(GridData.FILL_HORIZONTAL);
			gdDeployBinaries.horizontalSpan = 1;
			btnDeployBinaries.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BINARIES);
			btnDeployBinaries.setLayoutData(gdDeployBinaries);
			// The binaries radio listens for clicks only when the selection held procedures at
			// build time; otherwise it is disabled.
			if(hasProcedures) {
				btnDeployBinaries.addSelectionListener(this);
			} else {
				btnDeployBinaries.setEnabled(false);					
			}

			// The load-library label and text exist only for DB390 targets at the same level; for
			// all other targets txtTargetLoadLibrary stays null, and most later uses check for
			// that.
			if (db2Version.isDB390() && db2Version.isAtLeast(8,-1,5)) {    	
				// Create target load library composite and fields for zOS
				GridData  gdCompLoadLibrary = new GridData(GridData.FILL_BOTH);
				gdCompLoadLibrary.horizontalIndent = 19;
				Composite compLoadLibrary = new Composite(grpBinaries,SWT.NONE);
				compLoadLibrary.setLayoutData(gdCompLoadLibrary);
				GridLayout  glCompLoadLibrary = new GridLayout();
				glCompLoadLibrary.numColumns = 2;
				glCompLoadLibrary.marginHeight = 0;
				glCompLoadLibrary.marginWidth = 0;
				compLoadLibrary.setLayout(glCompLoadLibrary);

				lblTargetLoadLibrary = new Label(compLoadLibrary,SWT.LEFT);
				lblTargetLoadLibrary.setText(DeployUIPluginMessages.DEPLOY_TARGET_LOAD_LIBRARY);
				GridData gdLblTargetLoadLibrary = new GridData();
				lblTargetLoadLibrary.setLayoutData(gdLblTargetLoadLibrary);
				lblTargetLoadLibrary.setEnabled(hasProcedures);

				//Create TargetLoadLibrary				
				txtTargetLoadLibrary = new Text(compLoadLibrary,SWT.BORDER);
				GridData gdTargetLoadLibrary = new GridData(GridData.FILL_HORIZONTAL);
				txtTargetLoadLibrary.setLayoutData(gdTargetLoadLibrary);

				if (hasProcedures)
				{
					txtTargetLoadLibrary.addModifyListener(this);
					txtTargetLoadLibraryContext = this.diagHandler.handleDiagnosis(txtTargetLoadLibrary);
				}

				// Starts disabled; selecting btnDeployBinaries with fewer than two selected
				// objects enables it in widgetSelected or updateButtonStatus.
				txtTargetLoadLibrary.setEnabled(false);
			}

			btnDeploySource = new Button(grpBinaries, SWT.CHECK);
			GridData gdDeploySource = new GridData(GridData.FILL_HORIZONTAL);
			gdDeploySource.horizontalSpan = 1;
			btnDeploySource.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE);
			btnDeploySource.setLayoutData(gdDeploySource);
			btnDeploySource.addSelectionListener(this);						
		}

		// Hiding the group keeps its buttons alive, so updateValues and updateButtonStatus still
		// read and set them.
		if(grpBinaries != null) {
			grpBinaries.setVisible( isBinaryVisible );
		}
	}

	
	protected void setPageDefaults() {
		// Fills the combo and the connections list first, because the later steps enable, disable
		// and read cbTargetDatabase.
		initializeDatabaseList();
		
		// Both branches select the current-connection radio; only the non-explorer branch also
		// refreshes conInfo from the wizard's source connection.
		if (fromProjectExplorer) {
			//fill in the current source
			btnUseCurrentConnection.setSelection(true);
			cbTargetDatabase.setEnabled(false);
			btnSelectDatabase.setEnabled(false);
		}
		else {
			
			//fill in the current target
			
			btnUseCurrentConnection.setSelection(true);
	
			ConnectionInfo conTemp = dw.getSourceConnectionInfo();
			IConnectionProfile profile = conTemp.getConnectionProfile();
			// When the source profile has no shared connection, a reconnect is attempted. If it
			// fails, conInfo becomes null and determinePageCompletion reports a connection error
			// against the combo.
			if (conTemp.getSharedConnection() == null && !ConnectionProfileUIUtility.reestablishConnection(profile, true, false)) {
				setConInfo(null);
			} else {
				conTemp = ConnectionProfileUtility.getConnectionInfo(profile);
				setConInfo(conTemp);
			}
				
			
			cbTargetDatabase.setEnabled(false);		
			diagHandler.clearDiagnosis(cbTargetDatabaseContext);
			btnSelectDatabase.setEnabled(false);
		}
		
		// An offline profile cannot be used directly, so the page switches to a different
		// connection and disables the current-connection radio.
		if ( conInfo != null && ConnectionProfileUtility.isWorkingOffline(conInfo.getConnectionProfile()) )
		{
		    	btnUseDifferentConnection.setSelection(true);
		    	btnUseCurrentConnection.setSelection(false);
		    	cbTargetDatabase.setEnabled(true);		
		    	btnSelectDatabase.setEnabled(true);
		    	btnUseCurrentConnection.setEnabled(false);			
		}

		if ( conInfo != null )
		{
			DB2Version.getSharedInstance( conInfo );
			{
				// Native SQL procedures bound for a target flagged targetIsV9Compat, in a project
				// deploy, also push the user toward choosing a different connection.
				if (targetIsV9Compat && hasNativePSM && dw.getProject() != null) {
					cbTargetDatabase.setEnabled(true);		
					btnSelectDatabase.setEnabled(true);
					btnUseDifferentConnection.setSelection(true);
					btnUseCurrentConnection.setSelection(false);
				}
			}
		}
		if(showErrorHandling)
		{
		  btnRollback.setSelection(true);
		}
		// Alter is the default duplicate choice whenever any native routine was counted; otherwise
		// drop is.
		if(nativeRoutineNumber > 0)
		{
		  btnAlter.setSelection(true);
		}
		else
		{
		  btnDrop.setSelection(true);
		}
		if ( btnBuild != null )
			btnBuild.setSelection(true);
		
		if ( btnDeploySource != null )
			btnDeploySource.setEnabled(true);

		isDeployPQ = false;
		if (btnPQ != null) {
			btnPQ.setSelection(false);
		}

		isBindPQ = false;
		if (btnBindpQ != null) {
			btnBindpQ.setSelection(false);
		}
		
		// The default library from getDefaultTargetLoadLibrary is stored in any case, but it is
		// written into the text field only when SQL routines exist and the field is enabled.
		if (isTargetAtLeastZOSV8) {
			targetLoadLibrary = getDefaultTargetLoadLibrary();
			if (hasSQLRoutines && txtTargetLoadLibrary!=null && txtTargetLoadLibrary.isEnabled()) {
				txtTargetLoadLibrary.setText(targetLoadLibrary);
			}
		}
		

		// The profile comes from the project; when the project has none, the wizard's source
		// connection supplies it.
		IProject project = ProjectHelper.findProject(projectName);
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		if (profile == null && dw.getSourceConnectionInfo() != null) {
			profile = dw.getSourceConnectionInfo().getConnectionProfile();
		}
		boolean isDefaultPathSupported = isDefaultPathSupported();
	
		// If we could obtain a connection profile, then set values for current schema and static path per UNIFIED MODEL
		if ( profile != null )
		{
			csc.populateFromConnection(profile, true);
			
			if ( isDefaultPathSupported )
			{	
				cpc.performDefaults(profile);
			}
		}

		// The project's current schema wins. Without a project, a DB400 source gets DEFAULT and
		// any other source gets the wizard's current schema for the project name.
		String s = ProjectHelper.getCurrentSchema(project);
		
		// Use source against target to load during deploy
		if ( project != null )
		{
			csc.setSelectionValues(s, true);
		}
		else
		{			
			DB2Version db2Version = DB2Version.getSharedInstance(this.dw.getSourceConnectionInfo());
			
			if ( db2Version.isDB400() )
			{
				csc.setSelectionValues(DEFAUL_SCHEMA, true);
			}
			else
			{
				csc.setSelectionValues(dw.getCurrentSchema(projectName), true);
			}
		}
	
		if ( isDefaultPathSupported )	
		{
			// Path source mirrors the schema choice: the project's path, else a default path
			// computed from the source version and current schema.
			if ( project != null )
			{
				// If a project is specified, load default static path as specified in project properties
				cpc.setCurrentPath( ProjectHelper.getCurrentPath(project) );
			}
			else
			{		
				// If a project is not specified (i.e. deploying to like), then attempt to set default path per the default target connection
				if ( this.dw.getSourceConnectionInfo() != null )
				{
					String currentSchema = dw.getCurrentSchema(projectName);
					DB2Version db2version = DB2Version.getSharedInstance(dw.getSourceConnectionInfo());
					cpc.setCurrentPath( ConnectionProfileUtility.getDefaultPath( db2version, currentSchema));
				}
				else
				{
					// If we didn't get a default source connection and weren't able to look up one, load default static path as specified in project properties
					cpc.setCurrentPath( ProjectHelper.getCurrentPath(project) );				
				}
			}		
		}
		
		// Copies the freshly set defaults into the boolean fields, so the getters are valid even
		// if the user changes nothing.
		updateValues();
	}

	
	/**
	 * @return String
	 */
	private String getDefaultTargetLoadLibrary() {
		// Stays empty unless the connection is DB390 at exactly version 8 or 9, which each map to
		// a fixed library name.
		String defaultTargetLoadLibrary = "";  //$NON-NLS-1$
		if (conInfo != null) {
			DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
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
	 * @param isOneRoutine - group will be enabled if there is one routine/trigger vs multiple routines/triggers
	 */
	private void enableGroups(boolean isOneRoutine) {
		
		//IDS requires that 'Owner' be used instead of 'Schema'
		if (DB2Version.getSharedInstance(this.dw.getSourceConnectionInfo()).isIDS()) {	
			csc.setownerVSschemaLabel(DeployUIPluginMessages.DEPLOY_TARGET_OWNER_LABEL);
			grpSchema.setText(NLS.bind(DeployUIPluginMessages.DEPLOY_CURRENT_OWNER_UNQUALIFIED, getSingularObjectNameForStringSubstitution()));
			csc.setEnabled(false);
		}
		else {
			csc.setownerVSschemaLabel(DeployUIPluginMessages.DEPLOY_TARGET_SCHEMA_LABEL);
			grpSchema.setText(NLS.bind(DeployUIPluginMessages.DEPLOY_CURRENT_SCHEMA_UNQUALIFIED, getSingularObjectNameForStringSubstitution()));
			csc.setEnabled(true);
		}

		// With exactly one object, the error radios are locked to rollback and ignore-duplicates
		// is disabled. If neither drop nor treat-as-error is selected, alter (when native routines
		// exist) or drop is selected.
		if (isOneRoutine) {
			if (showErrorHandling)
			{
			    btnRollback.setSelection(true);
			    btnStopErrors.setSelection(false);
			    btnIgnoreErrors.setSelection(false);
			    btnStopErrors.setEnabled(false);
			    btnRollback.setEnabled(false);
			    btnIgnoreErrors.setEnabled(false);
			}
			{
		        btnIgnoreDupl.setEnabled(false);
		        if ((!btnDrop.getSelection()) && (!btnTreatErrors.getSelection()))
		        {
                    if(nativeRoutineNumber > 0)
                    {
                        btnAlter.setSelection(true);
                    }
                    else
                    {
                        btnDrop.setSelection(true);
                    }
		        }
			}
		}
		else {
		    // With several objects every choice is enabled again, but no selection is changed.
		    if (showErrorHandling)
		    {
		        btnStopErrors.setEnabled(true);
		        btnRollback.setEnabled(true);
		        btnIgnoreErrors.setEnabled(true);
		    }
		    btnIgnoreDupl.setEnabled(true);
		}
	}
	
	

	public void widgetSelected(SelectionEvent e) {

		// Each branch below compares the event source by identity, so a control that is null
		// (never created) simply never matches.
		Object source = e.getSource();

			if (source == btnSelectDatabase) {
				// The connection wizard receives the combo text and the same product filters, so
				// it can start from the current choice.
				DeployConnectionWizard conWizard = new DeployConnectionWizard(cbTargetDatabase.getText(), this.filterProduct, this.filterVersion, dw.getSourceConnectionInfo(), dw.isUserDefinedFunctions(), dw.isJars());
				conWizard.setNeedsProgressMonitor(true);
							
				WizardDialog dialog = 
					new WizardDialog(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage()
						.getWorkbenchWindow().getShell(), conWizard);
				dialog.setMinimumPageSize(300, 350);
				dialog.create();
				dialog.getShell().setText(DeployUIPluginMessages.DEPLOY_TITLE);
				
				// On OK the combo list is reloaded, then the new connection is selected by name
				// when the wizard returned a non-empty one.
				if (dialog.open() == Window.OK) {							
					initializeDatabaseList();
					if (conWizard.conInfo != null && !conWizard.conInfo.getName().equals("")) //$NON-NLS-1$
						this.cbTargetDatabase.setText(conWizard.conInfo.getName());
				}

			}
			else if (source == btnUseCurrentConnection) {
				// Radio buttons also send an event when they are deselected, so work is done only
				// for the button that became selected.
				if (this.btnUseCurrentConnection.getSelection()) {
					ConnectionInfo conTemp = dw.getSourceConnectionInfo();
					IConnectionProfile profile = conTemp.getConnectionProfile();
					if (conTemp.getSharedConnection() == null && !ConnectionProfileUIUtility.reestablishConnection(profile, true, false)) {
						setConInfo(null);
					} else {
						conTemp = ConnectionProfileUtility.getConnectionInfo(profile);
						setConInfo(conTemp);
					}
						
					
					cbTargetDatabase.setEnabled(false);	
					diagHandler.clearDiagnosis(cbTargetDatabaseContext);
					btnSelectDatabase.setEnabled(false);
				}
			}
			else if (source == btnUseDifferentConnection) {
				if (btnUseDifferentConnection.getSelection()) {
					cbTargetDatabase.setEnabled(true);		
					btnSelectDatabase.setEnabled(true);
					// When switching back to a different connection, any name already in the combo
					// is reconnected right away; failure leaves conInfo null.
					if (cbTargetDatabase.getText().length() != 0) {
						String selectedTargetDatabase = cbTargetDatabase.getText();
						IConnectionProfile profile = getConProfile(selectedTargetDatabase);

						boolean ok = ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
						if ( ok ) {
							ConnectionInfo targetConInfo = ConnectionProfileUtility.getConnectionInfo(profile);
						    setConInfo(targetConInfo);
						} else {
							setConInfo(null);	
						}
					}
				}	
			} 
			else if (source == btnDeploySource) {
				isSourceToDB = btnDeploySource.getSelection();   				
			} 
			else if (source == btnDeployBinaries) {
				// This branch catches btnDeployBinaries before the combined branch below, so
				// updateValues does not run for it here.
				isSourceToDB = btnDeploySource.getSelection();
				// The load library text is enabled only for zero or one selected object; with two
				// or more it keeps its previous state.
				if (btnDeployBinaries.getSelection() && txtTargetLoadLibrary != null && selectedDeployObjects != null && selectedDeployObjects.size() < 2) {
					txtTargetLoadLibrary.setEnabled(true);
				}
			} 
			else if (source == btnPQ) {
				isDeployPQ = btnPQ.getSelection();   				
			} 
			else if (source == btnBindpQ) {
				isBindPQ = btnBindpQ.getSelection();   				
			} 

			else if (source == btnDrop ||
				source == btnStopErrors ||
				source == btnRollback ||
				source == btnIgnoreErrors ||
                source == btnIgnoreDupl ||
                source == btnTreatErrors ||
				source == btnDeployBinaries ||
				source == btnBuild ||
                source == btnAlter)
			{
                // Records whether drop or alter was last picked by hand, which updateAlterChoice
                // consults before moving the selection to alter.
                if(source == btnDrop)
                {
                    isDropSelected = true;
                }
                if(source == btnAlter)
                {
                    isDropSelected = false;
                }

				// Captures the new radio states first, because updateButtonStatus works from the
				// captured flags.
				updateValues();
				updateButtonStatus();
			}
			
			else if (source == btnRefreshWLM) {
				refreshWLM = btnRefreshWLM.getSelection();
			}
			
			
		// Every selection event re-runs the completion check, which also refreshes the diagnosis
		// messages.
		setPageComplete(isPageComplete());
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// no code needed
	}

	public void modifyText(ModifyEvent e) {
		Object source = e.getSource();
		// Combo edits matter only while the different-connection radio is selected; otherwise the
		// source connection is applied again.
		if (source == cbTargetDatabase) {
            if (btnUseDifferentConnection.getSelection()) {				
					// An empty name first clears conInfo; ok below is also false for empty text,
					// so conInfo ends up null either way.
					if (cbTargetDatabase.getText().length() == 0) {
						setConInfo(null);
					}
					 	
				String selectedTargetDatabase = cbTargetDatabase.getText();					
				IConnectionProfile profile = getConProfile(selectedTargetDatabase);
				//ok always needs to be determined, regardless of whether there's an established connection because we use this var below
				boolean ok = cbTargetDatabase.getText().length() > 0 && ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
		
				if ( ok ) {
					ConnectionInfo targetConInfo = ConnectionProfileUtility.getConnectionInfo(profile);
				    setConInfo(targetConInfo);
				} else {					
					setConInfo(null);	
				}
			} else  if (btnUseCurrentConnection.getSelection()) {
				setConInfo(dw.getSourceConnectionInfo());
			}	
 		} else if (source == txtTargetLoadLibrary) {
			// Stored in upper case, so getTargetLoadLibrary returns, for example, "ABC.LOAD" after
			// the user types "abc.load".
			targetLoadLibrary = txtTargetLoadLibrary.getText().toUpperCase();
		}

		setPageComplete(isPageComplete());
	}


	
	/**
	 * Each time the page is shown, the groups are re-enabled for the current selection size, so
	 * changes made on earlier pages take effect.
	 */
	@Override
	public void setVisible(boolean visible) {
	    if ( visible == true ) {
			enableGroups(selectedDeployObjects.size() == 1);	        
	    }   
	    
		super.setVisible(visible);
	}



	private void updateValues() {
		// Binary flags are computed only when the binaries group was built; otherwise
		// isDeployBinaries is forced to false.
		if(supportBinaries) {
			DB2Version db2VersionSource = DB2Version.getSharedInstance(this.dw.getSourceConnectionInfo());

			isSourceToDB = btnDeploySource.getSelection(); 
	
			if (hasProcedures && (btnDeployBinaries != null && !btnDeployBinaries.isDisposed()))
			{
				// Parsed as isDeployToLikeServer() || (isUNO() && isTargetAtLeastZOSV8). Example:
				// a UNO source going to a z/OS V8 target reads the binaries radio; a non-like
				// target that is not at least z/OS V8 always deploys source.
				if (dw.isDeployToLikeServer() || db2VersionSource.isUNO() && isTargetAtLeastZOSV8 )
				{
					isDeployBinaries = btnDeployBinaries.getSelection();			
					if (isTargetAtLeastZOSV8 && hasSQLRoutines  && txtTargetLoadLibrary!=null  && txtTargetLoadLibrary.isDisposed() == false) {
						targetLoadLibrary = txtTargetLoadLibrary.getText().toUpperCase();
					}					
				}
				else
				{
					isDeployBinaries = false;  // Deploy to non-like z/OS or Unified instance must be source always
					if(isTargetAtLeastZOSV8) {
						targetLoadLibrary = "";  //$NON-NLS-1$
					}
				}
			} else {
				isDeployBinaries = false;  // Deploying of no procedures == source always
				targetLoadLibrary = "";  //$NON-NLS-1$								
			}
		} else {
				isDeployBinaries = false;  // Binary deployment isn't supported for certain versions of DB2
		}
		
		// btnDrop and the other duplicate radios always exist, so they are read without checks;
		// isAlterDupl keeps its old value while no native routines are counted.
		isDropDupl = btnDrop.getSelection();
		if(nativeRoutineNumber > 0)
		{
		    //Only nativeRoutineNumber > 0, the isAlterDupl is valid
		    isAlterDupl = btnAlter.getSelection();
		}
		if (showErrorHandling)
		{
		    isStopErrors = btnStopErrors.getSelection();
		    isRollback = btnRollback.getSelection();
		    isIgnoreErrors = btnIgnoreErrors.getSelection();
		}
		else
		{
		    // Without visible error options, the page reports rollback as the chosen behaviour.
		    isStopErrors = false;
		    isRollback = true;
		    isIgnoreErrors = false;
		}
        isIgnoreDupl = btnIgnoreDupl.getSelection();
        isTreatErrors = btnTreatErrors.getSelection();

	}
	
	private void updateButtonStatus() {
		// Only the first true flag in this order changes anything, and it enables just one related
		// button.
		if (isDropDupl) {
			btnDrop.setEnabled(true);
		} else if (isStopErrors) {
			btnTreatErrors.setEnabled(true);
		} else if (isAlterDupl) {
		    btnAlter.setEnabled(true);
		} else if (isRollback) {
		    btnTreatErrors.setEnabled(true);
		} else if (isIgnoreErrors) {
			btnIgnoreDupl.setEnabled(true);
		} else if (isIgnoreDupl && showErrorHandling) {
			btnIgnoreErrors.setEnabled(true);
		} else if (isTreatErrors && showErrorHandling) {
			btnIgnoreErrors.setEnabled(false);
		}
		
		if(supportBinaries) {
			DB2Version db2VersionSource = DB2Version.getSharedInstance(this.dw.getSourceConnectionInfo());
	
			// Same like-server test as in updateValues, so enabling follows the same rule as the
			// captured isDeployBinaries value.
			if (dw.isDeployToLikeServer() || db2VersionSource.isUNO() && isTargetAtLeastZOSV8 )
			{
				// btnUseCurrentConnection is disabled for offline profiles, which also disables
				// deploying binaries.
				if (hasProcedures && btnUseCurrentConnection.isEnabled())
				{
					btnDeployBinaries.setEnabled(true);	
				} 
				else
				{
					btnDeployBinaries.setEnabled(false);			
				}
				
				if(isDeployBinaries == false)
				{
					if ( isTargetAtLeastZOSV8 && dw.isDeployToLikeServer())
					{
						txtTargetLoadLibrary.setEnabled(false);
					}
					btnDeploySource.setEnabled(true);								
				}
				else
				{				
					// For z/OS V8 and later with binaries chosen, the load library is enabled only
					// for SQL routines with fewer than two selected objects, and the source box
					// stays usable only when Java routines are present.
					if (isTargetAtLeastZOSV8) {
						if (hasNativePSM) {
							txtTargetLoadLibrary.setEnabled(false);
						}  
						if (hasSQLRoutines && btnDeployBinaries.getSelection() && selectedDeployObjects != null && selectedDeployObjects.size() < 2) {
							txtTargetLoadLibrary.setEnabled(true);
						}
						if (hasJavaRoutines) {
							btnDeploySource.setEnabled(true);
						} else {
							btnDeploySource.setEnabled(false);
						}
					} else {
						btnDeploySource.setEnabled(true);
					}
				}			
			}
			else
			{
				// For non-like targets the page falls back to a full build with binaries and
				// source disabled.
				btnDeployBinaries.setEnabled(false);
				btnDeployBinaries.setSelection(false);
				btnDeploySource.setEnabled(false);
				if(isTargetAtLeastZOSV8) {
					txtTargetLoadLibrary.setEnabled(false);
				}				
				btnBuild.setSelection(true);
			}
		}
	}
		
	protected void initializeDatabaseList() {

	    boolean isPLSQL = false;
	    // Only a DeployWizard can report isPLSQL; for any other IDeployWizard the flag stays
	    // false.
	    if ( dw instanceof DeployWizard )
	    {
	        isPLSQL = ((DeployWizard)dw).isPLSQL();
	    }
	    
		IConnectionProfile[] connectionList = DeployUtility.getConnectionProfiles( filterProduct, filterVersion,
		        dw.getSourceConnectionInfo().getConnectionProfile(), dw.isUserDefinedFunctions(), dw.isJars(), 
		        isPLSQL );
		ArrayList names = new ArrayList();
		connections.clear();
		
		this.cbTargetDatabase.removeAll();	
					
		if (connectionList != null) {	
			// Sorted first, so connections and the combo items share the same order.
			Arrays.sort(connectionList, new ProfileComparator());

			for (int i = 0; i < connectionList.length; i++) {
				Properties properties = connectionList[i].getProperties("com.ibm.datatools.connection.repository.connectionProfile"); //$NON-NLS-1$
				// Only profiles without properties under that repository key, or with an empty
				// set, are offered; the others are left out of both lists.
				if (properties == null || properties.isEmpty()) {
					IConnectionProfile con = connectionList[i];
					connections.add(con);
					names.add(con.getName().trim());
				}
			}

			String[] nameList = new String[names.size()];
			Iterator it2 = names.iterator();
			for( int i=0; it2.hasNext(); i++)
			{
				nameList[i] = ((String) it2.next()).trim();
			}
		
			this.cbTargetDatabase.setItems(nameList);

			// Reloading the combo clears its selection, so a different-connection choice no longer
			// names a target and conInfo is dropped.
			if (this.btnUseDifferentConnection.getSelection())
				conInfo = null;
		}

	}

	// Profiles of the source product come first, then all are ordered by name
	private class ProfileComparator implements Comparator
	{
		/**
		 * Profiles with the same product as the source sort first, then each block by name
		 * ignoring case. Example: source product X, profiles b(X), a(Y), c(X) sort as b, c, a.
		 */
		public int compare(Object obj1, Object obj2)
		{
			if( obj1 instanceof IConnectionProfile && obj2 instanceof IConnectionProfile)
			{
				IConnectionProfile object1 = (IConnectionProfile)obj1;
				IConnectionProfile object2 = (IConnectionProfile)obj2;
				String id1 = object1.getName();
				String id2 = object2.getName();
				String product1 = ConnectionProfileUtility.getDatabaseDefinition(object1).getProduct();
				String product2 = ConnectionProfileUtility.getDatabaseDefinition(object2).getProduct();
				String origProd = dw.getSourceConnectionInfo().getDatabaseDefinition().getProduct();
				if(product1.compareToIgnoreCase(origProd) == 0 && product2.compareToIgnoreCase(origProd) == 0)
				{
					return id1.compareToIgnoreCase(id2);
				}
				else
				if(product1.compareToIgnoreCase(origProd) == 0)
				{
					return -1;
				}
				else
				if(product2.compareToIgnoreCase(origProd) == 0)
				{
						return 1;
				}
				return id1.compareToIgnoreCase(id2);
			}
			else
			{
				// Objects that are not both profiles fall back to comparing their toString values,
				// ignoring case.
				return obj1.toString().compareToIgnoreCase(obj2.toString());
			}
		}
	}

	
	private void initializeSchemaList() {
		// Rebuilds both schemas and the names offered to csc from the current conInfo; with no
		// connection or an empty name, csc is only reset.
		ArrayList names = new ArrayList();
		schemas.clear();
		csc.resetSelections();
		
		if (conInfo != null && !conInfo.getName().equals("")) { //$NON-NLS-1$
		
			Database db = conInfo.getSharedDatabase();
			Iterator it = db.getSchemas().iterator();
	
			while (it.hasNext()) {
				Object o = it.next();
				if (o instanceof Schema) 
				{
					Schema schema = (Schema) o;
					schemas.add(schema);
					names.add(SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo));
				}
			}
			
			// Add endorse schemas to the list as well in case they have 
			// been dropped from the real database but there are still routines using them.

			Iterator itDeployObjects = selectedDeployObjects.iterator();
			while (itDeployObjects.hasNext())
			{
				Schema schema = null;
				Object obj = itDeployObjects.next();
				if ( obj instanceof DB2Routine ) {
					schema = ((DB2Routine)obj).getSchema();
				} else if (obj instanceof DB2Jar) {
					schema = ((DB2Jar)obj).getSchema();
				}
				
				if (schema != null &&  (getSchema(SQLIdentifier.toSQLFormat(schema.getName(), conInfo)) == null))
				{
					schemas.add(schema);
					names.add(SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo));
				}	
			}
			
			// Add current schema in case it is new or doesn't exist anymore
			String currentSchema = dw.getCurrentSchema(projectName);
			// The current schema is added as a new model schema, converted to catalog format,
			// unless it already exists or is blank.
			if (currentSchema != null && (getSchema(currentSchema) == null) && !currentSchema.trim().equals(""))
			{
				DB2Schema schema = ModelFactory.getInstance().createSchema(SQLIdentifier.toCatalogFormat(currentSchema, conInfo));
				schemas.add(schema);
				names.add(currentSchema);
			}

			// Add in DEFAULT for iSeries
			DB2Version db2Version = DB2Version.getSharedInstance(this.dw.getSourceConnectionInfo());
			// DEFAULT is added only to the names, not to schemas, and it also becomes the schema
			// selected below.
			if (db2Version.isDB400()) {
				names.add(DEFAUL_SCHEMA);
				currentSchema = DEFAUL_SCHEMA; 
			}
			
			String[] nameList = new String[names.size()];
			Iterator it2 = names.iterator();
			for( int i=0; it2.hasNext(); i++)
			{
				nameList[i] = ((String) it2.next()).trim();
			}
		
			// Sorting makes the offered order differ from the order of schemas; the two are linked
			// only by name.
			Arrays.sort(nameList);
					
			csc.populateFromListOfSchemas(nameList);	
			
			IConnectionProfile profile = conInfo.getConnectionProfile();
			String uid = ConnectionProfileUtility.getUID(profile);
			// With no current schema, the connection's user id, converted by convertAuthID, is
			// selected instead; a blank user id leaves the value null or empty.
			if (currentSchema == null || currentSchema.equalsIgnoreCase("")) { //$NON-NLS-1$
				if (uid != null && !uid.trim().equalsIgnoreCase(""))  //$NON-NLS-1$
					currentSchema = SQLIdentifier.convertAuthID(uid.trim(), conInfo);
			} else {
				currentSchema = currentSchema.trim();
			}
			
			csc.setSelectionValues(currentSchema, true);
		}

	}
	
	
	
	
	protected boolean determinePageCompletion() {
		// Only one connection diagnosis is set, from the first matching branch; the load library
		// and refresh checks below are then evaluated separately.
		String errorMessage = null;
		
		// A connected target clears the combo diagnosis; otherwise an enabled but empty combo is
		// reported before a general connection error.
		if (conInfo != null && ConnectionProfileUtility.isConnected( conInfo.getConnectionProfile() ) )
		{
			diagHandler.clearDiagnosis(cbTargetDatabaseContext);
		}
		else if (cbTargetDatabase.getEnabled() && (cbTargetDatabase.getText().trim().length() == 0))
		{
			errorMessage = NLS.bind(MessagesDiagnoser.SMART_PREFIXER, new String[] {SmartUtil.stripMnemonic(lblTargetDatabase.getText()), MessagesDiagnoser.SMART_DIAG_E760});
		    diagHandler.setDiagnosis(cbTargetDatabaseContext, errorMessage);			
		}
		else if (conInfo == null || !ConnectionProfileUtility.isConnected( conInfo.getConnectionProfile() )) 
		{						
			errorMessage = NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_CONNECTION_ERROR, new Object[] { cbTargetDatabase.getText() });
			diagHandler.setDiagnosis(cbTargetDatabaseContext, errorMessage);
		}
		else if (btnUseDifferentConnection.getSelection() && (cbTargetDatabase.getText().trim().equals(""))) //$NON-NLS-1$
		{
		    errorMessage = DeployUIPluginMessages.DEPLOY_OPTIONS_DATABASE_ERROR;
		    diagHandler.setDiagnosis(cbTargetDatabaseContext, errorMessage);
		}
		
		if(txtTargetLoadLibrary != null )
		{
			if( txtTargetLoadLibrary.isEnabled() && txtTargetLoadLibrary.getText().trim().length() == 0)
			{
			    errorMessage = NLS.bind(MessagesDiagnoser.SMART_PREFIXER, new String[] {SmartUtil.stripMnemonic(lblTargetLoadLibrary.getText()), MessagesDiagnoser.SMART_DIAG_E760});
			    diagHandler.setDiagnosis(txtTargetLoadLibraryContext, errorMessage);
			}
			else
			{
				diagHandler.clearDiagnosis(txtTargetLoadLibraryContext);				
			}
		}
		
		// Unchecking the visible refresh box sets a diagnosis with an extra true argument, and
		// checking it clears it.
		if ((btnRefreshWLM != null) && btnRefreshWLM.getVisible()){
			if(!btnRefreshWLM.getSelection()){
				errorMessage = DeployUIPluginMessages.DEPLOY_OPTIONS_WLM_WARNING;
			    diagHandler.setDiagnosis(btnRefreshWLMContext, errorMessage, true);
			}
			else{
				diagHandler.clearDiagnosis(btnRefreshWLMContext);	
			}
		}
				
		// The handler decides validity from every diagnosis it holds, including those reported by
		// csc and cpc.
		return this.diagHandler.isPageValid();
	}

	
	public boolean isDeployPQ() {
		return isDeployPQ;
	}

	public boolean isBindPQ() {
		return isBindPQ;
	}

	public boolean isDeploySource() {
		return isSourceToDB;
	}
	
	/**
	 * Returns the flag as the text "true" or "false".
	 */
	public String getDeploySource() {
		if(isSourceToDB) {
			return "true"; //$NON-NLS-1$
		}
		else {
			return "false"; //$NON-NLS-1$
		}		
	}
	
	public boolean isDeployBinaries() {
		return isDeployBinaries;
	}

	public String getDeployBinaries() {
		if(isDeployBinaries) {
			return "true"; //$NON-NLS-1$
		}
		else {
			return "false"; //$NON-NLS-1$
		}
	}
	
	public String getTargetLoadLibrary() {
		return targetLoadLibrary;
	}
	
	public String getErrorHandlingSummaryString() {
		// Gives the first true flag in order stop, rollback, ignore; the empty string when none is
		// set.
		String returnString = ""; //$NON-NLS-1$
		if (isStopErrors)
		{
		    returnString = DeployUIPluginMessages.DEPLOY_SUMMARY_STOP_ON_ERRORS;
		}
		else if (isRollback)
		{
		    returnString = DeployUIPluginMessages.DEPLOY_SUMMARY_ROLLBACK;
		}
		else if (isIgnoreErrors)
		{
			returnString = NLS.bind(DeployUIPluginMessages.DEPLOY_SUMMARY_IGNORE_ERRORS, getSingularObjectNameForStringSubstitution());
		}
		return returnString;
	}
	
	public String getDuplicateHandlingSummaryString() {
		// Checks drop, then ignore, then treat-as-error; when none of the three is set, including
		// when alter is chosen, the result is the empty string.
		String returnString = ""; //$NON-NLS-1$
		if (isDropDupl)
		{
		    returnString = DeployUIPluginMessages.DEPLOY_SUMMARY_DROP_DUPLICATES;
		}
		else if (isIgnoreDupl)
		{
			returnString = NLS.bind(DeployUIPluginMessages.DEPLOY_SUMMARY_IGNORE_DUPLICATES, getSingularObjectNameForStringSubstitution());
		}
		else if (isTreatErrors)
		{
		    returnString =DeployUIPluginMessages.DEPLOY_SUMMARY_TREAT_AS_ERRORS;
		}
		return returnString;
	}	

	
	public void setConInfo (ConnectionInfo conInfo) {
		this.conInfo = conInfo;
		
		// The three flags are reset and derived only for a non-null connection. Example: a DB390
		// target at version 9 that also passes isAtMost(9,-1,4) sets all three; one that passes
		// only isAtLeast(8,-1,5) sets only isTargetAtLeastZOSV8.
		if (conInfo != null) {
			isTargetAtLeastZOSV8 = false;
			isTargetZOSV9 = false;
			targetIsV9Compat = false;
			DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
			if (db2Version.isDB390() && db2Version.isAtLeast(9)) {
				isTargetZOSV9 = true;				
				isTargetAtLeastZOSV8 = true;
				if (db2Version.isAtMost(9,-1,4)) {   // DB2 for z/OS <=9.1  
					targetIsV9Compat = true;
				}
			} else if (db2Version.isDB390() && db2Version.isAtLeast(8,-1,5))
				isTargetAtLeastZOSV8 = true;
		}
		
		// Control updates need the widgets, which exist only after createControl has set dw, so
		// before then only the fields above change.
		if (this.dw != null) {
			dw.setConInfo(conInfo);			
			
			csc.getCurrentSchema();
			initializeSchemaList();
			
			//
			// Specify the connection profile to use when retrieving the valid list of paths
			// We want to make sure we use the target connection and not the one originally passed in
			//
			if (conInfo != null)
			{
				IConnectionProfile profile = conInfo.getConnectionProfile();
				
				// The path composite is pointed at the target profile, not the connection first
				// passed to the page.
				if ( cpc != null && isDefaultPathSupported () )
				{
					cpc.setConnnectionProfile(profile);
				}
			}
			
			// A change of target resets the library to its version default, replacing anything the
			// user typed.
			if (isTargetAtLeastZOSV8) {
				targetLoadLibrary = getDefaultTargetLoadLibrary();
			}
			updateValues();
			updateButtonStatus();
		}
	}

	
	public String getSelectedSchemaName() {
		return csc.getCurrentSchema();
	}
	
	public String getSelectedPath() {
		// Returns null when the target lacks default path support or the path composite was never
		// built.
		return isDefaultPathSupported() && cpc != null ? cpc.getCurrentPath() : null;
	}

	public String getSelectedDBName() {
		// Requires a non-null conInfo; there is no fallback name.
		return conInfo.getDatabaseName();
	}

	

	/**
	 * Matches on the SQL-format, trimmed name of each stored schema against the given name
	 * exactly; returns null when none matches.
	 */
	private Schema getSchema(String name) {
		Schema result = null;
		Iterator it = schemas.iterator();
		
		while (it.hasNext()) {
			Schema schema = (Schema) it.next();
			
			if (SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo).equals(name)) {
				result = schema;
				break;
			}
		}
		return result;
	}

	/**
	 * Matches the trimmed profile name exactly against the combo text; a name not in connections
	 * gives null.
	 */
	private IConnectionProfile getConProfile(String name) {
		IConnectionProfile result = null;
		Iterator it = connections.iterator();
		while (it.hasNext()) {
			IConnectionProfile con = (IConnectionProfile) it.next();

			if (con.getName().trim().equals(name)) {
				result = con;
				break;
			}
		}
		return result;
	}

	/**
	 * Recomputed on every call, so each call also refreshes the diagnosis messages.
	 */
	public boolean isPageComplete() {
		return determinePageCompletion();
	}

	public boolean isTargetAtLeastZOSV8() {
		return isTargetAtLeastZOSV8;
	}

	public void setSelectedDeployObjects(Collection selectedDeployObjects) {
		this.selectedDeployObjects = selectedDeployObjects;

		hasImplicitSchemaRoutines = false;
		hasExplicitSchemaRoutines = false;
		hasSQLRoutines = false;
		hasJavaRoutines = false;
		hasProcedures = false;
		hasNativePSM = false;
		
		Iterator it = selectedDeployObjects.iterator();
		
		// Stops early once all five flags are true; flags not found stay false. hasNativePSM is
		// reset above and set only when the new selection holds a native SQL procedure.
		while (it.hasNext() && (!hasSQLRoutines || !hasJavaRoutines || !hasImplicitSchemaRoutines || !hasExplicitSchemaRoutines || !hasProcedures))
		{
			Object obj = it.next();
			if (obj instanceof DB2Routine)
			{
				DB2Routine routine = (DB2Routine)obj;
				
				// Only the first SQL procedure is examined, because of the !hasSQLRoutines guard.
				// Example: on a V9 target with an SQL procedure fenced "NO" first and one with an
				// empty fenced value second, hasNativePSM stays false.
				if (!hasSQLRoutines && routine.getLanguage().equalsIgnoreCase("SQL") && routine instanceof Procedure) //$NON-NLS-1$
				{
					if (isTargetZOSV9)
					{
						if (routine.getFenced() == null || routine.getFenced().length() == 0) {
							hasNativePSM = true;
						}
					}
					hasProcedures = true;
					hasSQLRoutines = true;
				}
				
				if (!hasProcedures && routine instanceof Procedure)
				{
					hasProcedures = true;
				}
				
				if (!hasJavaRoutines && routine.getLanguage().equalsIgnoreCase("Java")) //$NON-NLS-1$
				{
					hasJavaRoutines = true;
				}
				
				if (!hasImplicitSchemaRoutines && routine.isImplicitSchema()) {
				    hasImplicitSchemaRoutines = true;
				}
				
				if (!hasExplicitSchemaRoutines && !routine.isImplicitSchema()) {
					hasExplicitSchemaRoutines = true;
				}		
				
			}
		}

		// Once the controls exist, the load library text shows the stored default only for
		// selections with SQL routines; otherwise it is cleared.
		if (isTargetAtLeastZOSV8 && txtTargetLoadLibrary != null && txtTargetLoadLibrary.isDisposed() == false) {
			if (hasSQLRoutines) {
				txtTargetLoadLibrary.setText(targetLoadLibrary);
			} else {
				txtTargetLoadLibrary.setText("");    //$NON-NLS-1$
			}
		}

		// Enabling follows whether the new selection holds procedures; the text field is changed
		// only while binaries are chosen.
		if(btnDeployBinaries != null && supportBinaries) {
			btnDeployBinaries.setEnabled(hasProcedures);
			
			if (lblTargetLoadLibrary != null) {
				lblTargetLoadLibrary.setEnabled(hasProcedures);
			}
			if (txtTargetLoadLibrary != null && btnDeployBinaries.getSelection()) {
				txtTargetLoadLibrary.setEnabled(hasProcedures);
			}
		}
		
		displayRefreshWLMOption();
		// Recounts native routines through isAlterSupport and adjusts the alter radio for the new
		// selection.
		updateAlterChoice();
	}

    private void updateAlterChoice()
    {
        if(btnAlter == null)
            return;
        
        // With native routines, the alter radio is shown and its saved height restored; a drop
        // selection the user did not pick by hand moves to alter.
        if(this.isAlterSupport())
            {
                btnAlter.setVisible(true);
                if(heightHint != 0)
                {
                    GridData tdAlter = (GridData) btnAlter.getLayoutData();
                    tdAlter.heightHint = heightHint;
                }
                
                if(btnDrop.getSelection() && isDropSelected == false)
                {
                    isAlterDupl = true;
                    isDropDupl = false;
                    
                    btnDrop.setSelection(false);
                    btnAlter.setSelection(true);
                }
            }
            else
            {
	    			btnAlter.setVisible(false);
                GridData tdAlter = (GridData) btnAlter.getLayoutData();
                // Saves the current hint unless it is already zero. GridData starts at
                // SWT.DEFAULT, so the first hide saves SWT.DEFAULT and a later show restores it.
                heightHint = tdAlter.heightHint == 0 ? heightHint : tdAlter.heightHint;
                tdAlter.heightHint = 0;
                // A hidden alter choice that was selected is moved to drop, so a hidden radio
                // cannot stay selected.
                if(btnAlter.getSelection())
                {
                    isAlterDupl = false;
                    isDropDupl = true;
                    
                    btnAlter.setSelection(false);
                    btnDrop.setSelection(true);
                }
            }
           if(nativeRoutineNumber == this.selectedDeployObjects.size())
           {
               btnAlter.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ALTER_DUPLICATES);
           }
           else
           {
               btnAlter.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ALTER_DUPLICATES_MIX);
           }
            // Re-lays out the group so the collapsed or restored height of the alter radio takes
            // effect.
            grpDuplicates.layout();
    }
  
	protected boolean isDefaultPathSupported()
	{
		boolean result = false;
		
		IConnectionProfile conProfile = null;
		// Without a connection, the project's connection profile decides support.
		if(this.conInfo == null)
		{
		        IProject project = ProjectHelper.findProject(projectName);
			    	conProfile = ProjectHelper.getConnectionProfile(project);
		}
		else
			conProfile = conInfo.getConnectionProfile();
		
		if ( Utility.isDatabaseSupportsDefaultPath(conProfile ) )
		{
			result = true;
		}		

		return result;
	}

	
	
	protected String getSingularObjectNameForStringSubstitution()
	{
		// Every label on this page that is bound with NLS.bind takes its object noun from this
		// method.
		return DeployUIPluginMessages.DEPLOY_ROUTINE_OBJECT_NAME_SINGULAR;
	}
	
	public void setSuperVisible( boolean visible )
	{
		// Shows or hides the page without the enableGroups call made by setVisible.
		super.setVisible( visible );
	}
	
	public boolean getIsDropDupl(){
		return isDropDupl;
	}

	public boolean getIsIgnoreDupl(){
		return isIgnoreDupl;
	}
	
	public boolean getIsTreatDuplicateErrors(){
		return isTreatErrors;
	}
	
	public boolean getRefreshWLM() {
		return refreshWLM;
	}


}
