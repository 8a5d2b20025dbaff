/*
 * Runs schema-matching discovery from a mapping editor and applies the discovered mapping lines to
 * the editor's model as one undoable compound command. run() checks that sampling-based algorithms
 * have DB2 or Oracle schemas and sampling connections. It then either opens the discovery wizard
 * or builds source and target selections from the editor's tree viewers and passes them to
 * doDiscovery. doDiscovery runs a workspace operation inside a progress dialog: it wraps the
 * selected nodes as locators, calls the discovery engine, reports failures through dialogs on the
 * UI thread, then removes and adds mapping lines. fMappingEditor is assigned only in run and is
 * dereferenced by doDiscovery and isSamplingSupported, so run must come first; update enables the
 * action only when both sides have root nodes.
 */
package com.ibm.datatools.metadata.discovery.ui.actions;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.discovery.algorithms.DiscoveryEngine;
import com.ibm.datatools.metadata.discovery.algorithms.SchemaMatchingConfig;
import com.ibm.datatools.metadata.discovery.datamodel.ModelElementLocator;
import com.ibm.datatools.metadata.discovery.result.DiscoveryResult;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIPlugin;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.wizards.DiscoveryWizard;
import com.ibm.datatools.metadata.discovery.util.ConnectionUtility;
import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.command.discover.DiscoveryCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.model.util.MSLResourceImpl;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.FileWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertiesPersistenceHook;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.DatabaseProviderHelper;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

public class DiscoveryAbstractAction extends MappingAction
{
	/**
	 * Assigned only in run from the active editor part; doDiscovery and isSamplingSupported
	 * dereference it, so they depend on run having set it first.
	 */
	protected MappingEditor fMappingEditor = null;

	/**
	 * Label of the DiscoveryCompoundCommand that carries the model update; it stays empty unless a
	 * subclass assigns it.
	 */
	protected String fDiscoveryCompoundCommandLabel = "";

	/**
	 * Passed unchanged both to the discovery engine and to the DiscoveryWizard; nothing here
	 * assigns it, so it is 0 unless a subclass sets it.
	 */
	protected int fDiscoveryAction;
	
	/**
	 * Overwritten from the session config at the start of every discovery operation, just before
	 * it is handed to the engine.
	 */
	protected int fNumberOfMatches;
	
	/**
	 * Chosen in run from viewer focus: 1 when the input tree has focus, 0 when the output tree has
	 * focus, otherwise the session config's top-K side; the engine receives it as-is.
	 */
	protected int topK_side;
	
	/**
	 * Set only by setupForWizardInvocation; run uses it instead of the computed source selection
	 * when fIgnoreShowScopingSetting is true.
	 */
	private List fSourceSelection;
	
	/**
	 * Set only by setupForWizardInvocation; run uses it in place of the computed target selection
	 * under the same condition.
	 */
	private List fTargetSelection;
		
	/**
	 * Once true, run goes straight to discovery even if the preference asks for the scoping page,
	 * and uses the stored selections.
	 */
	protected boolean fIgnoreShowScopingSetting = false;
	
    /**
     * ProgressMonitor units, including the Initialization, Discovery and Update Mappings phases.
     * These numbers are just the estimated ones; discovery may end up using 
     * more than this number or less than this number. 
     */
	protected int  totalProgressUnits = 500000;
    // elapsed time percentages for initialization, discovery, updating model phases
	protected int  initPhaseProgressUnits = totalProgressUnits/10;
	/**
	 * With the default total of 500000, initialization gets 50000 units and discovery gets 250000;
	 * these initializers run once at construction, so changing totalProgressUnits later does not
	 * recompute them.
	 */
	protected int  discoveryPhaseProgressUnits = totalProgressUnits/2;
	/**
	 * Takes the remainder so the three phases add up to the total: 500000 - 250000 - 50000 =
	 * 200000 units for updating the mappings.
	 */
	protected int  updateMappingsPhaseProgressUnits = (totalProgressUnits 
		- discoveryPhaseProgressUnits - initPhaseProgressUnits);
	    
	public DiscoveryAbstractAction()
	{
	}

	public DiscoveryAbstractAction(String text) {
		super(text);
	}
	
	/**
	 * Call before run: it makes run skip the scoping-page preference and pass these lists to
	 * doDiscovery as given, without the FileWrapperNode expansion run applies to its own
	 * selections.
	 */
	public void setupForWizardInvocation(List sourceSelection, List targetSelection){
		fIgnoreShowScopingSetting = true;
		fSourceSelection = sourceSelection;
		fTargetSelection = targetSelection;
	}

	/**
	 * Compared with the schema database's vendor string using an exact, case-sensitive equals.
	 */
	public static String DB2_PRODUCT = "DB2 UDB";
	  
	public static String ORACLE_PRODUCT = "Oracle";
	
	/**
	 * Returns true only for an SQLObject whose database is non-null and whose vendor equals
	 * DB2_PRODUCT; any other object, or a schema without a database, gives false.
	 */
	public boolean isDB2UDB(EObject aSchema) {
		boolean isDB2 = false;
		if (aSchema instanceof SQLObject) {
			if(((Schema) aSchema).getDatabase() != null){
	            String vendor =
	                ((Schema) aSchema).getDatabase().getVendor();
	            if (vendor.equals(DB2_PRODUCT)) {
	              isDB2 = true;
	            }
			}        
		}
		return isDB2;
	  }

	/**
	 * Same test as isDB2UDB but against ORACLE_PRODUCT; isSamplingSupported accepts an object when
	 * either test passes.
	 */
	public boolean isOracle(EObject aSchema) {
		boolean isOracle = false;
		if (aSchema instanceof SQLObject) {
			if(((Schema) aSchema).getDatabase() != null){
	            String vendor =
	                ((Schema) aSchema).getDatabase().getVendor();
	            if (vendor.equals(ORACLE_PRODUCT)) {
	            	isOracle = true;
	            }
			}        
		}
		return isOracle;
	  }

	
	/**
	 * Check the connection
	 * 
	 * @param connectionInfo the connection info
	 */  
	public static void checkConnection(
		ConnectionInfo connectionInfo) {
			
		// Any exception from the connection check is logged and not rethrown, so run continues to
		// discovery whatever the outcome.
		try{
			ConnectionUtility.checkConnection(connectionInfo);
		} catch (Exception e){		
		
		DiscoveryUIPlugin.getDefault().log(e.getMessage(), e);
	   }
	}
	
	/**
	 * To test a connection to a database.
	 *   
	 * @param connectionInfo - connection info to test
	 * @return false in every case.
	 */
	public static boolean testConnection(
		ConnectionInfo connectionInfo) {
			
			if( connectionInfo != null ){
				
				Connection testConn = (Connection) connectionInfo
						.getSharedConnection();				
				// The shared connection is fetched a second time only when the first fetch
				// returned null; a non-null first result skips the block.
				if ( testConn == null ){
				 try {
						testConn = (Connection) connectionInfo.getSharedConnection();
						
						// If a connection has been made successfully, then replicate that connection.
						if ( testConn != null ){
				     		// A non-null connection is stored back as the shared connection, and
				     		// DatabaseProviderHelper attaches the database model for it using the
				     		// connection info's database name.
				     		connectionInfo.setSharedConnection( testConn );
							DatabaseProviderHelper helper = new DatabaseProviderHelper();
							helper.setDatabase(
									(Connection) testConn, connectionInfo, connectionInfo.getDatabaseName());

							return false;
						}
						else {
							return false;
						}
					} catch (Exception e) {
						// Exceptions are only logged; control falls through to the final return.
						DiscoveryUIPlugin.getDefault().log(e.getLocalizedMessage(), e);
					}
				}
			}
				
				return false;			
	}

	 /**
	   * 
	   * Launch a property dialog for the given connection profile.
	   * 
	   * @param profile
	   *          the connection profile.
	   * @param shell
	   *          the parent shell for the dialog, provide null for default.
	   */
	  public static boolean launchConnectionProperties(
	      final IConnectionProfile profile, Shell shell) throws Exception {
	    if (shell == null)
	      shell = getShell();
	    // The dialog action gets a provider whose selection is fixed to this profile, and the same
	    // profile is pushed through selectionChanged so isApplicableForSelection judges it.
	    PropertyDialogAction propertyDialogAction = new PropertyDialogAction(
	        new SameShellProvider(shell),
	        new ConnectionSelectionProvider(profile));
	    StructuredSelection selection = new StructuredSelection(profile);
	    propertyDialogAction.selectionChanged(selection);
	    // When no property page applies to the profile, no dialog opens and the method returns
	    // false.
	    if (propertyDialogAction.isApplicableForSelection()) {
	      final PreferenceDialog dialog = (PreferenceDialog) propertyDialogAction
	          .createDialog();
	      ConnectionProfileProvider provider = (ConnectionProfileProvider) profile
	          .getProvider();
	      if (provider != null) {
	        IPropertiesPersistenceHook hook = provider
	            .getPropertiesPersistenceHook();
	        if (hook != null) {
	          // only select the connection page as a convenience
	          String pageID = hook.getConnectionPropertiesPageID();

	          // The connection properties page is opened only when the provider, its persistence
	          // hook and the page ID are all non-null; otherwise the dialog opens on its default
	          // page.
	          if (pageID != null) {
	            ((IWorkbenchPreferenceContainer) dialog).openPage(pageID, null);
	          }
	        }
	      }
	      // Returns true only when the user closes the dialog with OK; cancel or close gives
	      // false.
	      if (dialog.open() == Window.OK)
	        return true;
	    }
	    return false;
	  }

	  /**
	   * Get the current active shell.
	   * 
	   * @return the active shell of the default display.
	   */
	  public static Shell getShell() {
	    // May be null when no shell of the default display is active; launchConnectionProperties
	    // relies on it when its caller passes null.
	    return Display.getDefault().getActiveShell();
	  }

	/**
	 * Check both inputs and outputs to see if Sampling is supported. 
	 * For sampling it is required that all of them are in 
	 * DB2 or Oracle.
	 */
	public boolean isSamplingSupported() {
		
		// Starts true and, once one schema fails, stays false because later iterations skip the
		// test. With no inputs and no outputs it returns true; inputs DB2 and Oracle with one
		// output of another vendor give false.
		boolean supported = true;
		
		MappingRoot mappingRoot = fMappingEditor.getMappingRoot();
		for (int i=0; i < mappingRoot.getInputs().size(); i++) {
			if (supported) {
				EObject sourceSchema = (EObject)mappingRoot.getInputs().get(i);
				supported = (isDB2UDB(sourceSchema) || isOracle(sourceSchema));
			}
		}
		for (int i=0; i < mappingRoot.getOutputs().size(); i++) {
			if (supported) {
				EObject targetSchema = (EObject)mappingRoot.getOutputs().get(i);
				supported = (isDB2UDB(targetSchema) || isOracle(targetSchema));
			}
		}
		
		return supported;
	}
	
	/**
	 * Action has been invoked to do recommend mappings
	 */
	public void doDiscovery(final List sourceSelection, final List targetSelection)
	{
		// run(true, ...) below forks this operation off the UI thread, which is why every dialog
		// inside execute is shown through Display.syncExec.
		final WorkspaceModifyOperation discoveryOperation = new WorkspaceModifyOperation(null)
		{

			protected void execute(IProgressMonitor monitor)
			{
				monitor.beginTask(DiscoveryUIResources.ACTION_PROGRESS_INIT, 
						totalProgressUnits);
				
				// The editor's mapping root is resolved to its MSL root specification, which is
				// both passed to the engine and compared with the discovered model later.
				MappingRoot mappingRoot = fMappingEditor.getMappingRoot();
							
				MSLMappingRootSpecification mslMapRootSpec = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)mappingRoot);
						
				MSLMappingRoot mapRoot = MSLMappingModelHelper.getMSLMappingRoot(mslMapRootSpec);
				
				// Without a resolvable MSL root there is nothing to match against, so the task
				// ends before any discovery or model change.
				if(mapRoot == null){
					monitor.done();			
					return;
				}
				
				ResourceSet sharedRS = MSLMappingModelHelper.getResourceSet(mslMapRootSpec);

				// Each selected source node becomes a locator built from its resource
				// specification's location, resource object, root, name and the node's data
				// object; the location is passed twice.
				ModelElementLocator src[] = new ModelElementLocator[sourceSelection.size()];				
				for (int i = 0; i < sourceSelection.size(); i++){
					
					IWrapperNode node = (IWrapperNode)sourceSelection.get(i);
					src[i] = new ModelElementLocator(node.getMSLResourceSpecification().getLocation(),
						node.getMSLResourceSpecification().getLocation(),
						node.getMSLResourceSpecification().getResourceObject(), node.getMSLResourceSpecification().getRoot(),
						(EObject)node.getData(), null, node.getMSLResourceSpecification().getName());

  				}	
				// Targets are wrapped the same way as sources; every selected element must be an
				// IWrapperNode whose data is an EObject, or the casts fail.
				ModelElementLocator tgt[] = new ModelElementLocator[targetSelection.size()];
				for (int i = 0; i < targetSelection.size(); i++){
					
					IWrapperNode node = (IWrapperNode)targetSelection.get(i);
					EObject targetObj = (EObject)node.getData();
					String targetUriString = node.getMSLResourceSpecification().getLocation();
					tgt[i] = new ModelElementLocator(targetUriString, node.getMSLResourceSpecification().getLocation(),
						node.getMSLResourceSpecification().getResourceObject(), node.getMSLResourceSpecification().getRoot(),
						targetObj, null, node.getMSLResourceSpecification().getName());
  				}						

				monitor.setTaskName(DiscoveryUIResources.ACTION_PROGRESS_RUNNING);
				
				// Marks the initialization phase complete before the engine starts using the
				// monitor.
				monitor.worked(initPhaseProgressUnits);
				
				DiscoveryEngine discoveryEngine = fMappingEditor.getDiscoverySessionConfig().getDiscoveryEngine();
				
				SchemaMatchingConfig schemaMatchingConfig = fMappingEditor.getDiscoverySessionConfig().getSchemaMatchingConfig();
				
				fNumberOfMatches = fMappingEditor.getDiscoverySessionConfig().getNumberOfMatches();
				
				DiscoveryResult report = null;
				try
				{					
					// The engine receives both locator arrays, the matching config,
					// fDiscoveryAction, fNumberOfMatches, topK_side, the shared resource set and
					// the monitor, and returns a report holding the new model and the lines to
					// remove.
					report = discoveryEngine.discoverSchemaMatch(src,
						2,
						tgt,
						2,
						mslMapRootSpec,
						schemaMatchingConfig,
						0,
						fDiscoveryAction,
						fNumberOfMatches,
						topK_side,
						sharedRS,
						monitor);
					// On cancellation the operation returns before any model change and without
					// calling done on the monitor.
					if (monitor.isCanceled()){					
						return;
					}
					
				}catch (DiscoveryException de){

					// Recognized exception keys show an error dialog, mostly with the exception's
					// own localized message; the low-memory key uses a fixed message instead. Keys
					// are compared ignoring case.
					if (de.getKey().equalsIgnoreCase(
						DiscoveryResources.DiscoveryException_SAMPLING_AGENT_DB_CONNECTION_PROBLEM)){
									
						Display.getDefault().syncExec(new Runnable(){
							public void run() {
							MessageDialog.openError(Display.getDefault().getActiveShell(),
										DiscoveryUIResources.ERROR_TITLE,
										de.getLocalizedMessage());
							}
						});
					}else if (de.getKey().equalsIgnoreCase(
						DiscoveryResources.DiscoveryException_SAMPLING_DATABASE_MODEL_MISMATCH)){									
						Display.getDefault().syncExec(new Runnable(){
							public void run() {
							MessageDialog.openError(Display.getDefault().getActiveShell(),
										DiscoveryUIResources.ERROR_TITLE,
										de.getLocalizedMessage());
							}
						});
					}else if (de.getKey().equalsIgnoreCase(
						DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION)){									
						Display.getDefault().syncExec(new Runnable(){
							public void run() {
							MessageDialog.openError(Display.getDefault().getActiveShell(),
										DiscoveryUIResources.ERROR_TITLE,
										de.getLocalizedMessage());
							}
						});
					}else if (de.getKey().equalsIgnoreCase(
						DiscoveryResources.DiscoveryException_SHORT_OF_MEMORY)){									
						Display.getDefault().syncExec(new Runnable(){
							public void run() {
							MessageDialog.openError(Display.getDefault().getActiveShell(),
									    DiscoveryUIResources.ERROR_TITLE,
										DiscoveryUIResources.ERROR_MSG_LOW_MEMORY);
							}
						});
					}else if (de.getKey().equalsIgnoreCase(
							DiscoveryResources.DiscoveryException_SAMPLING_NEEDED)){									
							Display.getDefault().syncExec(new Runnable(){
								public void run() {
								MessageDialog.openError(Display.getDefault().getActiveShell(),
										    DiscoveryUIResources.ERROR_TITLE,
										    de.getLocalizedMessage());
								}
							});
					}else{
						// An unrecognized discovery error is logged and the user is only told to
						// look in the log; report stays null, so no model update follows.
						DiscoveryUIPlugin.getDefault().log(de.getMessage(), de);				
						Display.getDefault().syncExec(new Runnable(){
							public void run() {
							MessageDialog.openInformation(Display.getDefault().getActiveShell(),
										DiscoveryUIResources.ERROR_WARNING,
										DiscoveryUIResources.ERROR_MSG_DETAILS_IN_LOG);
							}
						});						
					}
				}catch (Exception e){
					// Any other failure is handled like an unknown discovery error: logged, an
					// informational dialog, and no model update because report is still null.
					DiscoveryUIPlugin.getDefault().log(e.getMessage(), e);
					Display.getDefault().syncExec(new Runnable(){
						public void run() {
						MessageDialog.openInformation(Display.getDefault().getActiveShell(),
								DiscoveryUIResources.ERROR_WARNING,
								DiscoveryUIResources.ERROR_MSG_DETAILS_IN_LOG);
						}
					});
				}
				
				
				
				monitor.setTaskName(DiscoveryUIResources.ACTION_PROGRESS_UPDATINGMODEL);
				
				// Advances the monitor by the whole discovery phase regardless of how much the
				// engine itself reported.
				monitor.worked(discoveryPhaseProgressUnits);
				
				// The model changes only when the engine produced a new MSL model; otherwise the
				// operation ends without calling done on the monitor.
				if (report != null && report._newMSLModel != null) {
												
					MSLMappingRootSpecification discoveredModel = report._newMSLModel;
								
					// All removals and additions are collected into this single compound command,
					// so the whole update is one undo step on the editor's command stack.
					DiscoveryCompoundCommand discoveryCC = new DiscoveryCompoundCommand(
							fDiscoveryCompoundCommandLabel, 
							mslMapRootSpec, 
							fMappingEditor, 
							DiscoveryUIResources.ACTION_PROGRESS_UPDATINGMODEL,
							DiscoveryUIResources.ACTION_PROGRESS_UNDO_UPDATINGMODEL,
							monitor,
							updateMappingsPhaseProgressUnits);
					
					// Lines to remove are queued before new lines are added; a line's bookmarks
					// are removed before the line itself.
					ArrayList toRemove = report._linesToRemove;
					
					if (toRemove != null){
						for (int i = 0; i<toRemove.size(); i++){
							MSLMappingSpecification line = (MSLMappingSpecification) toRemove.get(i);
							
							if (BookmarkUtility.hasBookmarks(line)) {
								discoveryCC.removeBookmarks(fMappingEditor, line);
							}
							
							discoveryCC.removeMapping(fMappingEditor, line);
						}
					}
									
					if (discoveredModel.getChildren().size() > 0){
					// Add lines we want to add
						int numOfLines = discoveredModel.getChildren().size();
						final int ticPerLines = numOfLines/10 + 1;
						int tic = 0;
								     
						Iterator	maps = discoveredModel.getChildren().iterator();
						while (maps.hasNext()){
							MSLMappingSpecification discoveredMap = (MSLMappingSpecification)maps.next();					
							discoveryCC.addMapping(discoveredMap);
							tic++;
							if (tic % ticPerLines == 0){
								monitor.worked(1);
							}
						}
					}
					// If there is nothing to add,
					// there is no need to execute this command
					if (discoveryCC.getCommandList().size() > 0){
						// Executing through the editing domain's command stack applies the queued
						// changes and makes them undoable as one step.
						fMappingEditor.getEditingDomain().getCommandStack().execute(discoveryCC);
					}			
				
					if (monitor.isCanceled()){
						return;
					}				
				
					// remove mapping resources from the shared resource set
					if(sharedRS != null){
					// MSLResourceImpl resources are dropped from the shared set only when the
					// discovered model is the same object as the current root specification; i--
					// keeps the index on the element that shifted into the removed slot.
					for (int i=0; i<sharedRS.getResources().size(); i++) {
						Resource resource = (Resource)sharedRS.getResources().get(i);
						if (resource instanceof MSLResourceImpl && discoveredModel == mslMapRootSpec) {
							sharedRS.getResources().remove(i);
							i--;
						}
					}		
					}
						monitor.done();
				}
			}
		};
		
		// Fetched outside the operation so the engine can be told to cancel after the dialog
		// returns.
		DiscoveryEngine discoveryEngine = fMappingEditor.getDiscoverySessionConfig().getDiscoveryEngine();
		
		try{
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(fMappingEditor.getSite().getShell()); 			
			// fork=true runs the operation on a separate thread and cancelable=true shows a cancel
			// button; a thrown exception is only logged below.
			dialog.run(true, true, discoveryOperation);       
			
			// A CANCEL return code is passed on to the engine so it stops its own work as well.
			if (dialog.getReturnCode() == ProgressMonitorDialog.CANCEL){
				discoveryEngine.cancel();
			}						
		}catch (Exception exception){
	    	DiscoveryUIPlugin.getDefault().log(exception.getMessage(), exception);
	    }
		
	}

	/**
	 * Launches the discovery.
	 */
	public void run()
	{
		// Does nothing unless the active editor part is a MappingEditor.
		if (editorPart instanceof MappingEditor)
		{			
			fMappingEditor = (MappingEditor) editorPart;
			
			// When a checked algorithm needs sampling, discovery stops with an information dialog
			// unless all schemas are DB2 or Oracle and a sample manager has at least one sampling
			// connection.
			if(fMappingEditor.getDiscoverySessionConfig().checkedAlgorithmsRequireSampling()){
				if (!isSamplingSupported()) {
					MessageDialog.openInformation(
							fMappingEditor.getSite().getShell(),
							DiscoveryUIResources.ERROR_WARNING,
							DiscoveryUIResources.ERROR_MSG_SAMPLING_NOT_AVAILABLE);
					return;
				}
				
				if(fMappingEditor.getDiscoverySessionConfig().getSampleManager() == null ||
						(fMappingEditor.getDiscoverySessionConfig().getSampleManager()!= null	&&
						fMappingEditor.getDiscoverySessionConfig().getSampleManager().getSamplingDbConnectionInfos().size()==0)){				
					MessageDialog.openInformation(
							fMappingEditor.getSite().getShell(),
							DiscoveryUIResources.ERROR_WARNING,
							DiscoveryResources.DiscoveryException_SAMPLING_NEEDED);
					return;
				}			
				
			}

			IPreferenceStore preferenceStore = DiscoveryUIPlugin.getDefault().getPreferenceStore();			
			// When this preference is false, or the action was set up from the wizard, discovery
			// starts directly; otherwise the discovery wizard opens.
			boolean bShowScopingPage = preferenceStore.getBoolean("discovery.ui.general.ShowScopingPage");

			if (!bShowScopingPage || fIgnoreShowScopingSetting){
				
				List sourceSelection = null;
				List targetSelection = null;

				// Focus decides the scope: a focused input tree matches its selected objects
				// against all output root nodes, a focused output tree does the opposite, and with
				// neither focused both selections are used.
				if ( ((MappableTreeViewer)fMappingEditor.getActiveInputViewer()).getTree().isFocusControl() ) {
				sourceSelection = fMappingEditor.getActiveInputViewer().getSelectedMappableObjects();
				targetSelection = ((MappableTreeViewer)fMappingEditor.getActiveOutputViewer()).getRootNodes();
		        topK_side = 1;		
				}
				else if ( ((MappableTreeViewer)fMappingEditor.getActiveOutputViewer()).getTree().isFocusControl() ) {
					sourceSelection = ((MappableTreeViewer)fMappingEditor.getActiveInputViewer()).getRootNodes();
					targetSelection = fMappingEditor.getActiveOutputViewer().getSelectedMappableObjects();
					topK_side = 0;
				}
				else {
				sourceSelection = fMappingEditor.getActiveInputViewer().getSelectedMappableObjects();
				targetSelection = fMappingEditor.getActiveOutputViewer().getSelectedMappableObjects();
		        topK_side = fMappingEditor.getDiscoverySessionConfig().getTopKSide();
				}
				// An empty or missing selection on either side ends the action with an information
				// dialog and no discovery.
				if (sourceSelection == null || sourceSelection.size() == 0){		
					MessageDialog.openInformation(
							fMappingEditor.getSite().getShell(),
							DiscoveryUIResources.ERROR_TITLE_CANNOT_DISCOVER,
							DiscoveryUIResources.ERROR_MSG_SELECT_SOURCE);				
					return;	
				}
				if (targetSelection == null || targetSelection.size() == 0){
					MessageDialog.openInformation(
							fMappingEditor.getSite().getShell(),
							DiscoveryUIResources.ERROR_TITLE_CANNOT_DISCOVER,
							DiscoveryUIResources.ERROR_MSG_SELECT_TARGET);				
					return;	
				}
				// FileWrapperNodes may not be part of the selection,
				// so replace them in the selection lists by their children.
				List newChildNodes = new ArrayList();
				// The list is copied before Iterator.remove, so the viewer's own list is not
				// modified. A target list [file node F with children a and b, node c] becomes [c,
				// a, b]: children are appended after the remaining nodes.
				targetSelection = new ArrayList(targetSelection);
				for (Iterator iter = targetSelection.iterator(); iter.hasNext();){
					IWrapperNode wrapperNode = (IWrapperNode)iter.next();
					if (wrapperNode instanceof FileWrapperNode){
						newChildNodes.addAll(wrapperNode.getChildren());
						iter.remove();
					}
				}
				targetSelection.addAll(newChildNodes);
				newChildNodes = new ArrayList();
				// Sources are expanded the same way, with a fresh list for the children so none of
				// the target children carry over.
				sourceSelection = new ArrayList(sourceSelection);
				for (Iterator iter = sourceSelection.iterator(); iter.hasNext();){
					IWrapperNode wrapperNode = (IWrapperNode)iter.next();
					if (wrapperNode instanceof FileWrapperNode){
						newChildNodes.addAll(wrapperNode.getChildren());
						iter.remove();
					}
				}
				sourceSelection.addAll(newChildNodes);
				// Wizard-supplied lists replace the selections just computed, including their
				// expansion.
				if (fIgnoreShowScopingSetting){
					sourceSelection = fSourceSelection;
					targetSelection = fTargetSelection;
				}

				// if sampling is enabled, then check the connection
				if (fMappingEditor.getDiscoverySessionConfig()!= null &&
					fMappingEditor.getDiscoverySessionConfig().isSamplingEnabled()&&
					fMappingEditor.getDiscoverySessionConfig().getSampleManager().getSamplingDbConnectionInfos() != null){	
					
					ArrayList samplingDbConnectionInfos = 
						fMappingEditor.getDiscoverySessionConfig().getSampleManager().getSamplingDbConnectionInfos();	
					Iterator iter = samplingDbConnectionInfos.iterator();
					while(iter.hasNext()){	
						ConnectionInfo connectionInfo = (ConnectionInfo)iter.next(); 
						if(connectionInfo != null){  
							checkConnection(connectionInfo); 
						}
					}					 	
				}
				// The cache database connection is checked only when sampling is enabled, a cache
				// DB exists, the sample manager uses DB caching and the cache connection info is
				// non-null.
				if (fMappingEditor.getDiscoverySessionConfig()!= null &&
					fMappingEditor.getDiscoverySessionConfig().isSamplingEnabled()&&
					fMappingEditor.getDiscoverySessionConfig().getSampleManager().getCacheDB() != null){
					// If cacheDB is set and it uses db caching,
					// then check the connection.
					ConnectionInfo cacheConnectionInfo = 
						fMappingEditor.getDiscoverySessionConfig().getSampleManager().getCacheDB().getConnectionInfo();
					boolean usesDbCaching = 
						fMappingEditor.getDiscoverySessionConfig().getSampleManager().usesDbCaching();
					if (usesDbCaching && (cacheConnectionInfo != null)){
						checkConnection(cacheConnectionInfo);
					}
				}	
										
			doDiscovery(sourceSelection, targetSelection);				
			}
			else{
			
				// The wizard receives the editor and fDiscoveryAction, is initialized with the
				// workbench and no selection, and its dialog is shown at a fixed 680 by 600 size.
				DiscoveryWizard discoveryWizard = new DiscoveryWizard((MappingEditor)editorPart, fDiscoveryAction);
				discoveryWizard.init(PlatformUI.getWorkbench(), null);
				
				final WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(),
					discoveryWizard);			
				
				dialog.create();
				
				dialog.getShell().setSize(680, 600);

				dialog.open();

			}
			
		}
	}
	
@Override
public void setActiveEditor(IEditorPart editorPart) {
	super.setActiveEditor(editorPart);
}

/**
 * Enables the action only for an MSLEditor whose active input and output viewers both have at
 * least one root node; any other editor part disables it.
 */
@Override
public void update(IStructuredSelection selection) {	
	super.update(selection);

	boolean enableDiscoveryAbstractAction = false;
	
	if (editorPart instanceof MSLEditor) {
		MSLEditor mappingEditor = ((MSLEditor)editorPart);

		MappableTreeViewer inputViewer = (MappableTreeViewer)mappingEditor.getActiveInputViewer();
	    MappableTreeViewer outputViewer = (MappableTreeViewer)mappingEditor.getActiveOutputViewer();
	    
	    List inputRootNodes = inputViewer.getRootNodes();
		List outputRootNodes = outputViewer.getRootNodes();
		
	    // enable the action only when there is at least one loaded source and target
	    if (!inputRootNodes.isEmpty() && !outputRootNodes.isEmpty()) {
	      enableDiscoveryAbstractAction = true;
	    }		
	}

	// To disable\enable action depending on selections of editors
	setEnabled(enableDiscoveryAbstractAction);
}	

	/**
	 * Exposes one connection profile as a fixed selection so a PropertyDialogAction can build a
	 * property dialog for it; listener registration and setSelection are ignored, so the selection
	 * never changes.
	 */
	private static class ConnectionSelectionProvider implements
			ISelectionProvider {
		/** Selection Provider selection. */
		private IStructuredSelection selection;

		/**
		 * Constructor.
		 * 
		 * This internal class implements ISelectionProvider interface in order
		 * to create a property dialog for the input connection profile.
		 */
		public ConnectionSelectionProvider(IConnectionProfile connectionProfile) {
			// Wraps the given profile as a one-element structured selection, which getSelection
			// returns for the life of the provider.
			selection = new StructuredSelection(connectionProfile);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ISelectionProvider#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
			// Do nothing.
		}

		/**
		 * @see org.eclipse.jface.viewers.ISelectionProvider#getSelection()
		 */
		public ISelection getSelection() {
			return selection;
		}

		/**
		 * @see org.eclipse.jface.viewers.ISelectionProvider#removeSelectionChangedListener
		 */
		public void removeSelectionChangedListener(
				ISelectionChangedListener listener) {
			// Do nothing.
		}

		/**
		 * @see org.eclipse.jface.viewers.ISelectionProvider#setSelection
		 */
		public void setSelection(ISelection selection) {
			// Do nothing.
		}
	}	
}
