/*
 * Builds the federation links for each dropped LUWGenericServer. newObjects[i] pairs with
 * oldObjects[i], and for each pair a RelationalRemoteServer is created and joined to the new
 * server by two SetCommands. If the clipboard reports that the old server was not a simulated drop
 * object, the schemas of the old server's remote database are registered as simulated and dropped
 * into the target design project. A JobDoneListener is handed along that later annotates the
 * target database and saves the editors. Otherwise the links are set at once and the target
 * database's editor is saved. The hasCreatedNewDataModel field carries process's flag over to that
 * listener.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.dnd.federationlinks;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.project.integration.ui.DnDClipboard;
import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;
import com.ibm.datatools.project.integration.ui.explorer.providers.dnd.DropRemoteObjectModelHandler;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.services.IDnDProcessingProvider;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * CreateFederationLinkage post processor does most of the work needed to have a fully 
 * functional federation/goodie map after drag and drop. The highest level object is the 
 * RelationalRemoteServer which acts as the hook object of the entire goodie map.
 * 
 */
public class CreateFederationLinkage implements IDnDProcessingProvider {
	/**
	 * the parent of "key"
	 */
	public final static String ANNOTATION_PROJECTFILENAMEKEY = "project_filename";
	/**
	 *  the key
	 */
	public final static String ANNOTATIONDETAIL_FILENAMEKEY = "filename";

	/**
	 * Set by each process call and read later inside JobDoneListener, so the listener sees the
	 * value from the latest call.
	 */
	boolean hasCreatedNewDataModel;

	public void process(EObject[] oldObjects, EObject[] newObjects, boolean newModelCreated) {
		hasCreatedNewDataModel = newModelCreated;

		// The project and file path are taken once from the first new object and shared by every
		// server dropped in this call.
		IProject targetProject = EMFUtilities.getIFile(newObjects[0].eResource()).getProject();
		String originalFilePath =  EMFUtilities.getIFile(newObjects[0].eResource()).getFullPath().toString();
		IDatabaseProject targetDDProj = getDesignProject(targetProject, newObjects[0]);
		for (int i = 0; i < newObjects.length; i++){
			if (newObjects[i] instanceof LUWGenericServer){
				
				LUWGenericServer newServer = (LUWGenericServer)newObjects[i];

				// oldObjects must be at least as long as newObjects and hold the matching server
				// at the same index, or the cast or index fails.
				LUWGenericServer oldServer = (LUWGenericServer)oldObjects[i];
				RelationalRemoteServer newRemoteServer = LUWFactory.eINSTANCE.createRelationalRemoteServer();

				// The feature is found by its name "LUWServer" and set through the command manager
				// rather than by a direct setter.
				EStructuralFeature feature = newRemoteServer.eClass()
						.getEStructuralFeature("LUWServer");
					SetCommand c = new SetCommand("SetServer", newRemoteServer, feature, newServer);
					if (c != null) { 
						DataToolsPlugin.getDefault().getCommandManager().execute(c);
					}
					
				// Once RelationalRemoteServer object is created, set it as the remote server
				// of the LUWGenericServer
				EStructuralFeature feature2 = newServer.eClass()
						.getEStructuralFeature("remoteServer");
					SetCommand c2 = new SetCommand("setRemoteServer", newServer, feature2, newRemoteServer);
					if (c2 != null) { 
						DataToolsPlugin.getDefault().getCommandManager().execute(c2);
					}
				
						DnDClipboard clipboard = IIProjectUiPlugin.getDefault().getDnDClipboard();
						// Only a true result, meaning the old server was registered as a simulated
						// drop, takes the direct-linking branch below; otherwise its schemas are
						// dropped.
						boolean wasSimulated = clipboard.removeSimulatedDropObject(oldServer );					
						if (!wasSimulated) { // physical scenario
							RelationalRemoteServer oldRemoteServer = (RelationalRemoteServer)oldServer.getRemoteServer();
							// A remote catalog database supplies its schemas through
							// getSchemasDeepLoad; any other database uses getSchemas.
							if(oldRemoteServer.getDatabase() instanceof ECatRemoteDatabase){
								ECatRemoteDatabase ecatDB = (ECatRemoteDatabase)oldRemoteServer.getDatabase();
								List EStructuralFeatureList = ecatDB.getSchemasDeepLoad();
								// The schemas are registered as simulated drop objects before the
								// drop handler is started with them.
								clipboard.addSimulatedDropObjects(EStructuralFeatureList );
								new DropRemoteObjectModelHandler().run(new StructuredSelection(EStructuralFeatureList), targetDDProj , 1, new JobDoneListener(newRemoteServer, originalFilePath), true);
							}
							else{ // online scenario
								Database DB = oldRemoteServer.getDatabase();
								List EStructuralFeatureList = DB.getSchemas();
								clipboard.addSimulatedDropObjects(EStructuralFeatureList );
								new DropRemoteObjectModelHandler().run(new StructuredSelection(EStructuralFeatureList), targetDDProj , 1, new JobDoneListener(newRemoteServer, originalFilePath), true);
							}
						}
						else { // simulated scenario
							// Read from the clipboard at this point; when null, setLinks does
							// nothing and no editor is saved.
							Database targetDatabase = clipboard.getAndResetTargetDatabase();

							DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
								public void run(){
									setLinks (targetDatabase, newRemoteServer,originalFilePath);
								}
							});	
								
							// The resource is captured first, so the save on the display thread
							// uses the target database's resource as it stood after linking.
							final Resource resource = targetDatabase != null ? targetDatabase.eResource() : null;
							Display.getDefault().syncExec(new Runnable(){
								public void run(){
									if(resource != null){
										IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(resource);
									}
								}
							});
						}
					
		}
		}
	}
	/**
	 * Adds the "project_filename" annotation with the path under "filename", then attaches the
	 * database to the remote server; a null database leaves both untouched.
	 */
	static void setLinks ( Database targetDatabase, RelationalRemoteServer newRemoteServer, String originalFilePath) {
		if (targetDatabase!=null) {
			EAnnotation annotation = targetDatabase.addEAnnotation(ANNOTATION_PROJECTFILENAMEKEY);
			annotation.getDetails().put(ANNOTATIONDETAIL_FILENAMEKEY, originalFilePath);
			newRemoteServer.setDatabase(targetDatabase );
		}
	}
	/**
	 * Searches the explorer adapters of obj for a ProjectExplorerEMFAdapter. Among that adapter's
	 * opened projects it returns the first DatabaseDesignProject whose project equals the given
	 * one. Otherwise it returns null; project must not be null because equals is called on it.
	 */
	public IDatabaseProject getDesignProject(IProject project, EObject obj) {
		IEMFExplorerAdapters adapters = IDataToolsUIServiceManager.INSTANCE
		.getExplorerAdapterService(obj);
		if(adapters!=null){
			List list = adapters.getEMFAdapters();
			for(int i=0; i<list.size(); i++){
				if(list.get(i) instanceof ProjectExplorerEMFAdapter){
					ProjectExplorerEMFAdapter adapter =((ProjectExplorerEMFAdapter)list.get(i));
					Object[] ps = adapter.getOpenedProjects();
					for(int j=0; j<ps.length; j++){
						if(ps[j] instanceof DatabaseDesignProject){
							DatabaseDesignProject dp =(DatabaseDesignProject)ps[j];
							if(project.equals(dp.getProject())){
								return (DatabaseDesignProject)ps[j];
							}
						}
					}
				}
			}
		}
		else{
			return null;
		}
		return null;
	}
	/**
	 * Completion listener that finishes the linking for one remote server once a drop it is
	 * attached to is done.
	 */
	private class JobDoneListener extends JobChangeAdapter{
		RelationalRemoteServer newRemoteServer;
		Database targetdb;
		private String originalFilePath;
		public JobDoneListener(RelationalRemoteServer newRemoteServ, String originalFilePath){
			newRemoteServer = newRemoteServ;
			this.originalFilePath = originalFilePath;
		}
		public void done(IJobChangeEvent event){
			super.done(event);
			// The target database is taken from the clipboard only when done is called, not when
			// the listener is built.
			targetdb = IIProjectUiPlugin.getDefault().getDnDClipboard().getAndResetTargetDatabase();


			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run(){
					setLinks (targetdb, newRemoteServer,originalFilePath);
				}
			});			
			Display.getDefault().syncExec(new Runnable(){
				public void run(){
					
					// The remote server's resource is marked dirty and saved only when process
					// reported a newly created data model.
					if (hasCreatedNewDataModel && newRemoteServer != null){
						Resource resource = newRemoteServer.eResource();

						if(resource != null){
							IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(newRemoteServer.eResource());
							IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(resource);
						}
					}
				}
			});	

				// Save the editor of the target database
				Display.getDefault().syncExec(new Runnable(){
					public void run(){

						// Saved in a separate display-thread run after the remote server's save; a
						// null target database skips this save.
						Resource resource2 = targetdb != null ? targetdb.eResource() : null;
						if(resource2 != null){
							IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(resource2);
						}
					}
				});
		}
	}

	/**
	 * This two-argument form does nothing; all work happens in the three-argument process.
	 */
	public void process(EObject[] oldObjects, EObject[] newObjects) {
	}
	
	
}
