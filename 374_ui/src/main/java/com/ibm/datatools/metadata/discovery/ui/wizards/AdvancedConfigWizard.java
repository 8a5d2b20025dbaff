/*
 * Runs a two-page wizard over a mapping editor's discovery session: an algorithm configuration
 * page, then a sampling page that is reached only when a checked algorithm requires sampling. The
 * constructor captures the editor's session config and its database-model-to-database-model flag,
 * and addPages passes them to the pages it builds. On finish, the algorithm page writes its
 * checked states, algorithm configurations and composition settings back, and the session
 * reinitializes its matching config. Then either the sample manager's data sources and caching
 * mode are updated from the sampling page, or the session's sample manager is cleared when no
 * sampling is needed. The private helpers attach a catalog Database to a ConnectionInfo's shared
 * state.
 */
package com.ibm.datatools.metadata.discovery.ui.wizards;

import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.discovery.sampling.SampleManager;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.preferences.DiscoveryConfigPage;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;

import java.sql.Connection;
import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class AdvancedConfigWizard extends Wizard implements INewWizard{
	
	
	/**
	 * Page names; getNextPage compares a page's name against ALGORITHM_PAGE_NAME to decide where
	 * navigation goes.
	 */
	protected static String ALGORITHM_PAGE_NAME = "algorithmPage"; //$NON-NLS-1$
	protected static String SAMPLING_PAGE_NAME = "samplingPage"; //$NON-NLS-1$
	protected static String CACHING_PAGE_NAME = "cachingPage"; //$NON-NLS-1$

	private DiscoveryConfigPage fDiscoveryConfigPage;
	private SamplingPage fSamplingPage;
	private ConnectionInfo fCachingDbConnInfo;
	private MappingEditor fMappingEditor;
	private DiscoverySessionConfig fDiscoverySessionConfig;
	private boolean fIsMappingDbmToDbm;

	/**
	 * Constructor
	 * @param mappingEditor MappingEditor
	 */
	public AdvancedConfigWizard(MappingEditor mappingEditor) {
		super();
		fMappingEditor = mappingEditor;
		// The session config is held by reference and shared with the algorithm page and
		// performFinish, while the DBM-to-DBM flag is read once here.
		fDiscoverySessionConfig = mappingEditor.getDiscoverySessionConfig();
		fIsMappingDbmToDbm = mappingEditor.isMappingDbmToDbm();
		 
		
		// Set the Window Title
		setWindowTitle(DiscoveryUIResources.LBL_ADVANCED_CONFIGURATION);
		
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		super.addPages();
		// The pages are built here, not in the constructor, which is why canFinish checks these
		// fields for null before using them.
		fDiscoveryConfigPage = new DiscoveryConfigPage(ALGORITHM_PAGE_NAME, fDiscoverySessionConfig, fIsMappingDbmToDbm);
		fSamplingPage = new SamplingPage(SAMPLING_PAGE_NAME, fMappingEditor);
		addPage(fDiscoveryConfigPage);
		addPage(fSamplingPage);

	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		// rtnCode is never reassigned, so finishing always reports success to the wizard
		// framework.
		boolean rtnCode = true;		
		
		// Save Algorithm Check settings
		fDiscoveryConfigPage.getAlgorithmDescriptionTableSection().saveAlgorithmCheckedStatusInAlgorithmDescriptor();

		// Save Algorithm Configuration settings
		fDiscoveryConfigPage.saveAllAlgorihmConfigsInAlgorithmDescriptors();
		
		// Save Composition settings
		fDiscoveryConfigPage.getCompositionSection().saveCompositionSettingsForDiscoverySession(fDiscoverySessionConfig);
		
		// Refresh MatchersUI and Matchers for selected algorithms 
		fDiscoverySessionConfig.reinitializeSchemaMatchingConfig();

		// Handle the mapping caching mode.
		
		
		// If algorithms do not require a sample tell the config to reset
		if (fDiscoveryConfigPage.getAlgorithmDescriptionTableSection().doCheckedAlgorithmsRequireSampling()) {
			// The session's existing sample manager is reused when there is one; otherwise a new
			// one is built from the session config.
			SampleManager sampleManager = fDiscoverySessionConfig.getSampleManager();
			if (sampleManager == null) {
				sampleManager = new SampleManager(fDiscoverySessionConfig);
			}
			
			//get sampling parameters from Sampling UI			
			ArrayList dbmFilesForSampling = fSamplingPage.getDbmFileListFromGui();
			// These parameters come from the sampling page's table and are paired with the data
			// model files when handed to mapDataModelsToDataSources below.
			ArrayList samplingDataSourceParameters = fSamplingPage.getSamplingDataSourceParameters();
			// set mapping mode from Sampling UI
			boolean cachingModeChanged = false;		
			fCachingDbConnInfo = fSamplingPage.getCachingDbConnInfo();
			// The caching mode counts as changed when the page's choice differs from the manager's
			// current flags; for example, choosing memory while the manager has memory on and DB
			// off is no change, but choosing memory while the manager has both on is a change.
			if (fSamplingPage.isCachedInMemory()) {
				if (sampleManager.usesDbCaching() || !sampleManager.usesMemoryCaching()) {
					cachingModeChanged = true;
				}				
			}
			else if (fSamplingPage.isCachedInDB()) {
				if (sampleManager.usesMemoryCaching() ||!sampleManager.usesDbCaching()) {					
					cachingModeChanged = true;
				}	
				fCachingDbConnInfo = fSamplingPage.getCachingDbConnInfo();
			} else if (sampleManager.usesDbCaching() || sampleManager.usesMemoryCaching()) {
				// Neither option is selected on the page, so the mode only counts as changed if
				// the manager had any caching switched on.
				cachingModeChanged = true;
			}

			
			//register the prefs - if the set of dataSources involved is different than 
			// the current set, all sampling agents related to the old dataSource set are unregistered
			boolean dataSourceChanged = sampleManager.mapDataModelsToDataSources(dbmFilesForSampling, samplingDataSourceParameters);
			
			 // if the caching mode or associated dataSources are changed, any data already obtained via sampling isn't reusable.
			 // therefore we shutdown all the samplingAgents and catalogueFromAgents.
			if (dataSourceChanged || cachingModeChanged) {
				sampleManager.removeAllSamplingAgents();
			}
			
			// This check runs regardless of the change test above, so both removals can happen
			// during one finish.
			if (fSamplingPage.isCacheDBCleared()) {
				sampleManager.removeAllSamplingAgentsWithoutDroppingData();
			}
			
			// load the UI selections into the SampleManager	
			sampleManager.setCacheDB(fCachingDbConnInfo);
			// The new caching flags are stored only after the comparisons above, which need the
			// manager's previous mode.
			sampleManager.setUsesMemoryCaching(fSamplingPage.isCachedInMemory());
			sampleManager.setUsesDbCaching(fSamplingPage.isCachedInDB());
		
		} else {
			// No checked algorithm needs sampling, so the session drops its sample manager
			// entirely.
			fDiscoverySessionConfig.setSampleManager(null);
		}

		return rtnCode;
	}


	/**
	 * Fetches the shared connection, stores it back, and builds a catalog Database named after the
	 * connection's database name; any exception is swallowed and the same ConnectionInfo is
	 * returned either way.
	 */
	private ConnectionInfo addConnection(ConnectionInfo connectionInfo) {
		
		Connection connection = null;
		
		try {
			connection = connectionInfo.getSharedConnection();
			connectionInfo.setSharedConnection(connection);
			setDatabase(connection, connectionInfo, connectionInfo.getDatabaseName());
		} catch (Exception e) {
			connection=null;			 
		}	
		return connectionInfo;
	}
	

	/**
	 * Any shared database already on the connection is removed first, so the new one replaces it.
	 */
	private void setSharedInformation(ConnectionInfo connectionInfo, Database database) {
		if (connectionInfo.getSharedDatabase() != null) {
			connectionInfo.removeSharedDatabase();
		}
		connectionInfo.setSharedDatabase(database);
	}
	
	/**
	 * The catalog provider from the connection's database definition loads the Database for this
	 * connection, which is tagged with the connection's profile and stored as the shared database.
	 */
	private Database getCatalogDatabase(Connection connection, ConnectionInfo connectionInfo) {
		ICatalogProvider catalogProvider = connectionInfo.getDatabaseDefinition().getDatabaseCatalogProvider();
		Database database = catalogProvider.getCatalogDatabase(connection);
		
		ConnectionUtil.setConnectionProfile(database, connectionInfo.getConnectionProfile());
			
		setSharedInformation(connectionInfo, database);
		return database;
	}
	
	private void setDatabase(Connection connection, ConnectionInfo connectionInfo, String database) {
		Database db = getCatalogDatabase(connection, connectionInfo);
		db.setName(database);
	}
	
	/**
	 * @see org.eclipse.jface.wizard.IWizard#getNextPage(org.eclipse.jface.wizard.IWizardPage)
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		
		IWizardPage nextPage = null;
		
		// Get the Next Page
		if (page.getName().equals(ALGORITHM_PAGE_NAME)) {
			// From the algorithm page, the sampling page follows only when a checked algorithm
			// requires sampling; returning null leaves no next page, so Next is disabled.
			if (fDiscoveryConfigPage.getAlgorithmDescriptionTableSection().doCheckedAlgorithmsRequireSampling()) {
				nextPage = fSamplingPage;
			} else {
				nextPage = null;
			}
		} else {
			nextPage = super.getNextPage(page);
		}
		 
		return nextPage;
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		 
		
	}


	/**
	 * @see org.eclipse.jface.wizard.Wizard#createPageControls(Composite)
	 */
	 public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
	}
	 
	public boolean canFinish() {
		
		boolean canFinish = false;
		
		// For example, with the algorithm page complete and no sampling required, finishing is
		// allowed even if the sampling page is incomplete; if the algorithm page is missing or
		// incomplete, the base Wizard rule applies instead.
		if (fDiscoveryConfigPage != null && fDiscoveryConfigPage.isPageComplete()) {
			if (fDiscoveryConfigPage.getAlgorithmDescriptionTableSection().doCheckedAlgorithmsRequireSampling()) {
				if (fSamplingPage != null && fSamplingPage.isPageComplete()) {
					canFinish = true;
				} 
			} else {
				canFinish = true;
			}
		} else {
			canFinish = super.canFinish();
		}
		

		return canFinish;
	}
	 
	 

}
