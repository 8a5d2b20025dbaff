package com.ibm.datatools.uom.ui.migration.internal.ds.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.uom.migration.ModelHelper;
import com.ibm.datatools.uom.migration.strategy.ConnectionMigrateObjectsStrategy;
import com.ibm.datatools.uom.migration.strategy.MigrateObjectsStrategy;
import com.ibm.datatools.uom.migration.strategy.ModelMigrateObjectsStrategy;
import com.ibm.datatools.uom.migration.strategy.ScriptMigrateObjectsStrategy;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditorInput;
import com.ibm.dbtools.cme.core.ui.internal.wizards.DatabaseAuthenticationWizardPage;
import com.ibm.dbtools.cme.util.persistence.ConnectionInfoHelper;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.DatabaseProviderHelper;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbench;

/**
 * This wizard displays pages when migrating objects from the Object Analysis Environment (OAE)
 * editor to data studio
 * 
 */
public class MigrateObjectsWizard extends Wizard {

    /**
     * Retrieve the source model (of type Database) based on the strategy that was specified by the
     * user when the specify source pages is shown
     */
    private Database sourceDB;

    /**
     * The connection profile that may be created if the user specifies a source connection and it
     * doesn't already exist in the profile repository
     */
    private IConnectionProfile connectionProfile;

    /**
     * The object list editor from which objects are to be migrated
     */
    private ObjectListEditor editor;

    /** The object list editor selection */
    private IStructuredSelection selection;

    /**
     * The source migrate objects strategy - in general, the source of the objects that were
     * previously created using the importer wizard and/or script files from OAE
     */
    private MigrateObjectsStrategy strategy = null;

    /**
     * A flag indicating that a selection has been made and the thread that builds the source model
     * has been cancelled.
     */
    private boolean actionCanceled = false;

    /** A constant indicating the preference settings for prompting on key deletions */
    private final boolean keyMigrationDeletePromptPreference;

    /** A constant indicating the preference settings for prompting on key renames */
    private final boolean keyMigrationRenamePromptPreference;

    /** A helper class used in migrating objects to the SQL Schema by DTP */
    private ModelHelper modelHelper = null;

    /** Information about any error that occurred that resulted in a build exception */
    private String errorInfo = null;

    /** A flag indicating that the last task run by runTask failed */
    private boolean taskFailed = false;

    // all the pages that will be used in the migrate objects wizard
    private ChooseSourcePage sourceModelPage;
    private ChooseSourceObjectsPage sourceObjectPage;
    private AddMaskIgnorePage maskIgnorePage;
    private ApplyDeltaResultPage comparePage;
    private NewDatabaseConnnectionPage createNewConnectionPage;
    private DatabaseAuthenticationWizardPage authenticationPage;
    
	public MigrateObjectsWizard( ObjectListEditor editor )
	{
		this.editor = editor;
		this.modelHelper = this.editor.getMigrationContext()
				                      .getModelHelper();

		setWindowTitle( IAManager.MigrateObjectsWizard_MigrateObjectsWizardTitle );

		// hold the current settings for the DTP migration preferences and turn
		// them off
		this.keyMigrationDeletePromptPreference = ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
		this.keyMigrationRenamePromptPreference = ICorePreferenceService.INSTANCE.getKeyMigrationRenamePromptOption();
		ICorePreferenceService.INSTANCE.setKeyMigrationDeletePromptOption( false );
		ICorePreferenceService.INSTANCE.setKeyMigrationRenamePromptOption( false );
	}
    
	/**
	 * Initialize the wizard with the current selection
	 * 
	 * @param workbench The workbench
	 * @param selection The structured selection
	 */
	public void init( IWorkbench workbench,
			          IStructuredSelection selection )
	{
		this.selection = selection;
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	public boolean canFinish( )
	{
		return this.comparePage.isPageComplete();
	}

	/**
	 * Cleanup the objects used during migration
	 */
	private void cleanUp( )
	{
		this.modelHelper.cleanUp();
		this.modelHelper = null;
		this.sourceModelPage = null;
		this.authenticationPage = null;
		this.maskIgnorePage = null;
		this.comparePage = null;
		this.sourceDB = null;
	}
	
	/**
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish( )
	{
		// apply the changes
		try
		{
			getContainer().run(false,
					           false,
					           new PerformFinishRunnable());
		}
		catch (InvocationTargetException exc)
		{
            AdministratorUIPlugin.log(exc);
            MessageDialog.openError( getShell(), IAManager.MigrateObjectsFromOAEWizard_ErrorInMigration, exc.getTargetException().getMessage() );
            return false;
		}
		catch (InterruptedException exc)
		{
            AdministratorUIPlugin.log(exc);
		}

		return true;
	}
	
	/**
	 * @see org.eclipse.jface.wizard.Wizard#performCancel()
	 */
	public boolean performCancel( )
	{
		// turn the DTP migration preferences back on
		ICorePreferenceService.INSTANCE.setKeyMigrationDeletePromptOption( keyMigrationDeletePromptPreference );
		ICorePreferenceService.INSTANCE.setKeyMigrationRenamePromptOption( keyMigrationRenamePromptPreference );
		AdministratorUIPlugin.getDefault()
		                     .setUseCompareDialog(false);
		
		cleanUp();
		
		return super.performCancel();
	}
	
	/**
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages( )
	{
		// add the migrate objects wizard specific image descriptor
		setDefaultPageImageDescriptor( IconManager.getImageDescriptor( "platform:/plugin/com.ibm.datatools.uom.ui/icons/migration/objectmigration_wiz.gif" ) );

		// this page is used to select the source of the objects to
		// be migrated
		this.sourceModelPage = new ChooseSourcePage( IAManager.MigrateObjectsWizard_PageName,
																	 this.selection,
																	 this.editor );
		this.sourceModelPage.setTitle( IAManager.MigrateObjectsWizard_PageTitle );
		this.sourceModelPage.setDescription( IAManager.MigrateObjectsWizard_PageDescription );
		this.sourceModelPage.setInput( ResourcesPlugin.getWorkspace() );
		addPage( this.sourceModelPage );

		// this page is used to select the objects to be migrated based upon
		// the objects contained in the object list editor
		this.sourceObjectPage = new ChooseSourceObjectsPage( IAManager.MigrateObjectsWizard_PageName, this.editor );
		this.sourceObjectPage.setTitle( IAManager.MigrateObjectsWizard_ChooseSourceObjects_Title );
		this.sourceObjectPage.setDescription( IAManager.MigrateObjectsWizard_ChooseSourceObjects_Description );
		addPage( this.sourceObjectPage );
		
		// this page is used to guide the user through creation
		// of a connection profile if a connection to perform
		// a schema interrogation is not currently available in 
		// Data Studio
		this.createNewConnectionPage = new NewDatabaseConnnectionPage(); 
		addPage( this.createNewConnectionPage ); 
		
		// this page allows for the selection for to add new
		// connection profiles and authentication details for
		// connection profile selection
		this.authenticationPage = new DatabaseAuthenticationWizardPage("Authentication Page");
		addPage( this.authenticationPage );
		
		// this page allows for specification of Masks and Ignores
		this.maskIgnorePage = new AddMaskIgnorePage( IAManager.MigrateObjectsWizard_PageName, this.editor );
		this.maskIgnorePage.setTitle( IAManager.MigrateObjectsWizard_MaskIgnorePageTitle );
		this.maskIgnorePage.setDescription( IAManager.MigrateObjectsWizard_MaskIgnorePageDescription );
		addPage( this.maskIgnorePage );
		
		// this page shows the differences between the source and target models
		// for the selected objects
		this.comparePage = new ApplyDeltaResultPage( IAManager.ApplyDeltaWizard_Result_Title_Move_Changes,
				                                     IAManager.ApplyDeltaWizard_Result_Message_Move_Changes );
    	// ensure that a compare model is generated regardless of the diffs
		AdministratorUIPlugin.getDefault()
		                     .setUseCompareDialog(true);
		addPage( this.comparePage );
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#getNextPage(org.eclipse.jface.wizard.IWizardPage)
	 */
	public IWizardPage getNextPage( IWizardPage page )
	{
		if (page == this.sourceModelPage) {
			IWizardPage pageToShow = finishSourceModelPage();
			return pageToShow;
		}
		else if (page == this.authenticationPage) {
			finishAuthenticationPage();
			return this.sourceObjectPage;
		}
		else if (page == this.createNewConnectionPage) {
			IWizardPage pageToShow = finishCreateConnectionPage();
			return pageToShow; 
		}
		else if (page == this.sourceObjectPage) {
			finishSourceObjectPage();
			return this.taskFailed ? this.sourceObjectPage : this.maskIgnorePage;
		}
		else if (page == this.maskIgnorePage) {
			finishMaskIgnorePage();
			return this.taskFailed ? this.maskIgnorePage : this.comparePage;
		}

		return null;
	}
	
	/**
	 * Handle for clicking the Next button on the SourceModel
	 * 
	 * @return the page to show next
	 */
	private IWizardPage finishSourceModelPage( )
	{
		actionCanceled = false;
		errorInfo = null;
        sourceDB = null;
		
		// set selected model from the page
		this.strategy = this.sourceModelPage.getMigrateObjectsStrategy();
		
		if (this.strategy == null) {
			// no source selected, so let the user create a new connection
			return this.createNewConnectionPage;
		}
		
		setSelectedDatabase(this.strategy);
		
		if (actionCanceled) {
			actionCanceled = false;
			return this.sourceModelPage;
		}
		else if (sourceDB == null && this.errorInfo != null) {
			MessageDialog.openError( getShell(), IAManager.MigrateObjectsFromOAEWizard_ErrorInMigration,  this.errorInfo );
			return this.sourceModelPage;
		}
        else if (this.strategy instanceof ConnectionMigrateObjectsStrategy) {
            ConnectionInfo info = ((ConnectionMigrateObjectsStrategy) this.strategy).getConnectionInfo(); 
            if (null != info) {
                this.authenticationPage.setConnectionInfo(info);
            }
            if (ConnectionInfoHelper.isConnectionClosed(info)) {
                return this.authenticationPage;
            }
        }
        finishAuthenticationPage();
        return this.sourceObjectPage;
    }

    private void finishAuthenticationPage() {
        this.modelHelper.setSourceDatabase(sourceDB);
        this.sourceObjectPage.prepareSourceObjects(this.strategy instanceof ModelMigrateObjectsStrategy ||
                                                   this.strategy instanceof ScriptMigrateObjectsStrategy);
    }
	
	/**
	 * Handle for clicking the Next button on the CreateConnection Page
	 * 
	 * @return the page to show next
	 */
	private IWizardPage finishCreateConnectionPage( )
	{
		// Given that we just finished doing the page that allows the user to Create
		// A new connection: create and save the connection profile using the API
		setupConnectionProfile();
		if (connectionProfile == null) {
			return this.createNewConnectionPage;
		}
		// connect if we aren't already connected to the real thing
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			connectionProfile.connectWithoutJob();
		}
		// when it comes back we should have a connectionInfo object that is connected through the profile
		// if we need to 
		ConnectionInfo connectionInfo = null;
		IManagedConnection managedConnection = connectionProfile.getManagedConnection( "org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo" );
		if (managedConnection != null) {
			IConnection connection = managedConnection.getConnection();
			if (connection != null) {
				connectionInfo = (ConnectionInfo) connection.getRawConnection();
			}
			if (connectionInfo != null) {
				java.sql.Connection sharedConnection = connectionInfo.getSharedConnection();
				if (sharedConnection == null) {
					// there's no serious problem here, just don't let the rest of the wizard know that
					persistConnection( connectionInfo ); 
				}
				this.strategy = new ConnectionMigrateObjectsStrategy( connectionInfo );
			}
		}

		if (this.strategy == null) {
			MessageDialog.openError( getShell(), IAManager.MigrateObjectsFromOAEWizard_ErrorInMigration, IAManager.MigrateObjectsFromOAEWizard_ErrorInMigration );
			return this.createNewConnectionPage;
		}
		// now we know the strategy is right and we shouldn't need any more info from the source wizard pages
		// create the model for the source
		setSelectedDatabase(this.strategy);
		if (sourceDB == null && this.errorInfo != null) {
			MessageDialog.openError( getShell(), IAManager.MigrateObjectsFromOAEWizard_ErrorInMigration,  this.errorInfo );
			return this.createNewConnectionPage;
		}
		this.modelHelper.setSourceDatabase(sourceDB);

		
		this.sourceObjectPage.prepareSourceObjects(this.strategy instanceof ModelMigrateObjectsStrategy ||
        this.strategy instanceof ScriptMigrateObjectsStrategy);
		return this.sourceObjectPage;
	}
	
	/**
	 * Handle the user clicking on the next button when the source object page is visible
	 * creates the source model from the object list editor pool
	 */
	private void finishSourceObjectPage( )
	{
		// migrate the source objects
		this.runTask( new InitializeModelsRunnable() );
	}

	/**
	 * Handle the user clicking on the next button when the masks ignore page is visible
	 * creates the source model from the object list editor pool
	 */
	private void finishMaskIgnorePage( )
	{
		if( this.maskIgnorePage.isReloadSourceMode() )
		{
			// migrate the source objects
			this.runTask( new InitializeModelsRunnable() );
			if (this.taskFailed) {
				return;
			}
		}
		
		// prepare for the compare operation
		this.runTask( new PrepareForCompareRunnable() );
	}

	/**
	 * Run the specified task
	 * 
	 * @param task the task to run
	 */
	private void runTask( IRunnableWithProgress task )
	{
		this.taskFailed = false;
		try
		{
			getContainer().run(false,
					           false,
					           task);
		}
		catch (InvocationTargetException exc)
		{
            AdministratorUIPlugin.log(exc);
            this.taskFailed = true;
            MessageDialog.openError( getShell(), IAManager.MigrateObjectsFromOAEWizard_ErrorInMigration, exc.getTargetException().getMessage() );
		}
		catch (InterruptedException exc)
		{
            AdministratorUIPlugin.log(exc);
		}
	}

	public Database createDatabase()
	{
		DatabaseDefinition dbdef = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(this.sourceDB.getVendor(), this.sourceDB.getVersion());
		DataModelElementFactory factory = dbdef.getDataModelElementFactory();
		Database result = (Database) factory.create(SQLSchemaPackage.eINSTANCE.getDatabase());
		result.setVersion(this.sourceDB.getVersion());
		result.setVendor(this.sourceDB.getVendor());
		result.setName(this.sourceDB.getName());
		return result;
	}

	private class CreateDatabaseRunnable implements IRunnableWithProgress {
		MigrateObjectsStrategy migrateStrategy;
		public CreateDatabaseRunnable( MigrateObjectsStrategy strategy) {
			this.migrateStrategy = strategy;
		}
		public void run(IProgressMonitor progressMonitor) throws InvocationTargetException, InterruptedException {
			sourceDB =migrateStrategy.createDatabase(progressMonitor);
			if (progressMonitor.isCanceled()) {
				sourceDB = null;
				actionCanceled = true;
			}
			if (migrateStrategy.getErrorInfo() != null) {
				errorInfo = migrateStrategy.getErrorInfo();
                sourceDB = null;
			}
		}
	}
	
	/**
	 * Initialize the source model database element specified by the strategy
	 * 
	 * @return the database model created/loaded for the strategy
	 */
	private Database setSelectedDatabase( MigrateObjectsStrategy strategy)
	{
		// clear the cached database object
		this.sourceDB = null;

		// make sure our strategy exists!
		if ( strategy == null)
		{
			return null;
		}

		// create the database
		boolean doRunInBackground = true;
		boolean fork = true;
		if (strategy instanceof ModelMigrateObjectsStrategy) {
			// Always run the database load in the UI thread when it is a local file
			doRunInBackground = false;
		}
		try 
		{
			getContainer().run(doRunInBackground, fork,  new CreateDatabaseRunnable( strategy));
		}
		catch (InvocationTargetException exc)
		{
            AdministratorUIPlugin.log(exc);
		}
		catch (InterruptedException exc)
		{
            AdministratorUIPlugin.log(exc);
		}

		return this.sourceDB;
	}

	/**
	 * Setup the connection profile that was selected by the user
	 */
	private void setupConnectionProfile( )
	{
		String newProfileName = this.createNewConnectionPage.getConnectionName();
		this.connectionProfile = ProfileManager.getInstance().getProfileByName(newProfileName);
		// Just need to do this once, it should be valid after this
		if (connectionProfile != null) {
			return;
		}

		try
		{
			ProfileManager.getInstance().createProfile(newProfileName, "", this.createNewConnectionPage.getConnectionProfileID(), this.createNewConnectionPage.getProperties()); //$NON-NLS-1$
			this.connectionProfile = ProfileManager.getInstance().getProfileByName(newProfileName);
		}
		catch (ConnectionProfileException exc)
		{
			AdministratorUIPlugin.log(exc);
			MessageDialog.openError( getShell(), IAManager.MigrateObjectsFromOAEWizard_ErrorInMigration, exc.getMessage() );
			this.connectionProfile = null;
		}
	}
	
	private void initializeCompare( )
	{
        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
            public void run()
            {
            	MigrateObjectsWizard.this.comparePage.setResults(MigrateObjectsWizard.this.modelHelper.getSourceModel(),
                        MigrateObjectsWizard.this.modelHelper.getTargetModelCloned());
            }
        }
        );
	}
	
    /**
     * Cause the given connection to be "persisted".
     * Persisting a connection causes the connection to be visible from the SQL Editor test connections "Session" selection box.
     *  
     * @param connectionInfo Connection to be persisted.
     * 
     * @return the shared connection if connecting succeeded.
     *         Otherwise, null is returned.
     */
    private static Connection persistConnection(ConnectionInfo connectionInfo)
    {
        Connection connection = null;
        
        try
        {
            // Connect to the existing driver through the WTP DTP Connection framework
            IStatus status = connectionInfo.getConnectionProfile().connect();
            if (!status.isOK())
                return null;

            // Get the connection from the ConnectionInfo object
            connection = connectionInfo.getSharedConnection();
            
            // Now, make the connection useable by OE tooling by performing the following:
            // Store the connection info in the DTP database helper cache
            (new DatabaseProviderHelper()).setDatabase(connection, connectionInfo, connectionInfo.getDatabaseName());
            return connection;
        }
        catch (Exception e)
        {
            AdministratorUIPlugin.log(e);
            return null;
        }
    }
    
    /**
     * @see org.eclipse.jface.wizard.Wizard#needsProgressMonitor()
     */
    public boolean needsProgressMonitor( )
    {
        return true;
    }

	/**
	 * Build all of the necessary structures needed for the
	 * compare pages of the wizard
	 */
	public class InitializeModelsRunnable implements IRunnableWithProgress
	{
		/**
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		public void run( IProgressMonitor p_monitor )
				throws InvocationTargetException,
				InterruptedException
		{
			if (p_monitor == null)
			{
				p_monitor = new NullProgressMonitor();
			}
			
			// begin the monitoring function
			p_monitor.beginTask( IAManager.MigrateObjectsWizard_InitializeModels_Progress,
			                     6 );
			
			// build the small model structure for the user-selected
			// objects
			MigrateObjectsWizard.this.modelHelper.makeSmallSourceModel( MigrateObjectsWizard.this.sourceObjectPage.getSelectedObjects() );
			p_monitor.worked( 4 );
			
			// set the new small model into the masks/ignore page
			// now that the source model will no longer change
			MigrateObjectsWizard.this.maskIgnorePage.setSourceDB( MigrateObjectsWizard.this.modelHelper.getSourceModel() );
			p_monitor.worked(1);

			// get the target objects and set them into the mask/ignore page
			MigrateObjectsWizard.this.maskIgnorePage.setTargetDB( MigrateObjectsWizard.this.modelHelper.getTargetDatabase() );
			p_monitor.worked(1);
		}
	}

	/**
	 * Process the masks and ignores and clean up the model from
	 * processing any extraneous source elements so that the compare
	 * can happen
	 */
	public class PrepareForCompareRunnable implements IRunnableWithProgress
	{
		/**
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		public void run( IProgressMonitor p_monitor )
				throws InvocationTargetException,
				InterruptedException
		{
			// process the masks and ignores
			MigrateObjectsWizard.this.modelHelper.processMasksIgnores( p_monitor, 
					                                                   MigrateObjectsWizard.this.maskIgnorePage.getMaskList(), 
					                                                   MigrateObjectsWizard.this.maskIgnorePage.getIgnoreList(),
					                                                   ((ObjectListEditorInput)MigrateObjectsWizard.this.editor.getEditorInput()).getConnectionInfo() );
            
            // prepare the model helper for the compare
            // operation with the new masks and ignores
			MigrateObjectsWizard.this.modelHelper.prepareForCompare( p_monitor );
			
			initializeCompare();
		}
	}
	
	/**
	 * Apply the differences to the target model
	 */
	public class PerformFinishRunnable implements IRunnableWithProgress
	{
		/**
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		public void run( IProgressMonitor p_monitor )
				throws InvocationTargetException,
				InterruptedException
		{
			if (p_monitor == null)
			{
				p_monitor = new NullProgressMonitor();
			}
			
			// begin the monitoring function
			p_monitor.beginTask( IAManager.MigrateObjectsWizard_ApplyChanges_Progress,
			                     6 );

			// turn the DTP migration preferences back on
			ICorePreferenceService.INSTANCE.setKeyMigrationDeletePromptOption( keyMigrationDeletePromptPreference );
			ICorePreferenceService.INSTANCE.setKeyMigrationRenamePromptOption( keyMigrationRenamePromptPreference );
			AdministratorUIPlugin.getDefault()
			                     .setUseCompareDialog(false);
			p_monitor.worked( 1 );
			
			// apply the changes
	        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
	            public void run()
	            {
	            	MigrateObjectsWizard.this.modelHelper.performMigration();
	            }
	        }
	        );

			p_monitor.worked( 1 );
			
			// finish the migration process
			cleanUp();
			
			p_monitor.worked( 1 );
		}
	}
	
    /**
     * EXTERNALIZE.NLS.SKIP - don't externalize
     */
    public static String copyright( )
    {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }

}
