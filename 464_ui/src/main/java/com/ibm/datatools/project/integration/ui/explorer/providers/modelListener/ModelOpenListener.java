/*
 * Listens to model events, but of all the callbacks only modelOpenedEvent does any work. When a
 * physical database model opens, it takes the file's EMF resource, or creates one in the core
 * plugin's resource set from a converted platform path. It then reads the first root Database and
 * follows its "project_filename" annotation's "filename" detail to another workspace file. If that
 * file has no loaded resource, the editor service is asked to open it. Otherwise, every server of
 * its LUW database has getDatabase called on its remote server. The static corePlugin is set only
 * in the constructor, so a listener must be built before any model is opened.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.modelListener;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.services.IModelListenerService;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;

import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class ModelOpenListener implements IModelListenerService {
  /**
   * Assigned when a listener is constructed; used when a model without a loaded resource is
   * opened.
   */
  private static DataToolsPlugin corePlugin;

/**
 * Workspace root used to resolve the annotated project file path.
 */
private IWorkspaceRoot workspaceRoot;

  public ModelOpenListener() {
     workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
     // Static, so every new listener overwrites the same shared reference.
     corePlugin = DataToolsPlugin.getDefault();
  }

  public void createOverviewDiagramEvent(SQLObject root, boolean inferRelationship) {
   // Do nothing
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.project.ui.services.IModelListenerService#newModelEvent(com.ibm.datatools.project.ui.node.IModel)
   */
  public void newModelEvent(IModel newModel) {
   // Do nothing
  }

  public void newRootEvent(SQLObject root) {
   // Do nothing
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.project.ui.services.IModelListenerService#modelOpenedEvent(com.ibm.datatools.project.ui.node.IModel)
   */
  public void modelOpenedEvent(IModel model) { 
	   if ( model instanceof PhysicalDatabaseModel ) {
		   IFile fileToOpen = (IFile)model.getAdapter(IFile.class);
		   Resource resource = EMFUtilities.getEMFResource( fileToOpen );
		   // EMF createResource makes the resource without loading it, so its contents may be
		   // empty, and the size check below then ends the method.
		   if ( resource == null ) {
			   ResourceSet set = corePlugin.getResourceSet();
			   // For example "\proj\models\a.dbm" becomes "proj/models/a.dbm" before it is turned
			   // into a platform resource URI.
			   String path = convertPath(fileToOpen.getFullPath().toOSString());
			   URI resourceURI = URI.createPlatformResourceURI(path);
			   resource = set.createResource(resourceURI);
		   }
		   if ( resource.getContents() != null ) {
			   EList resourceCont = resource.getContents(); 
			   // Guards against empty contents or a null first root; the first root is then taken
			   // as the Database.
			   if ( resourceCont.size() != 0 && resource.getContents().get(0) != null ) {
				   Database database = (Database)resource.getContents().get(0);
				   EAnnotation annotation = database.getEAnnotation("project_filename");
				   if ( annotation != null ) {
					   String IIpath = (String)annotation.getDetails().get("filename");
					   if ( IIpath != null ) {
						   // The annotated filename is resolved relative to the workspace root.
						   IFile parentFile = workspaceRoot.getFile(new Path(IIpath));
						   if ( parentFile != null && parentFile.exists() ) {						   
							   Resource iiResource = EMFUtilities.getEMFResource(parentFile);
							   
							   // No loaded resource for the annotated file means it is opened in
							   // an editor instead of being read here.
							   if ( iiResource == null ) {
								   IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(parentFile);
							   } else {
								   EList iiresourceCont = iiResource.getContents();
								   if ( iiresourceCont.size() != 0 && iiResource.getContents().get(0) != null ) {
									   LUWDatabase iidatabase = (LUWDatabase)iiResource.getContents().get(0);
									   EList serverList = iidatabase.getServers();
									   // Calls getDatabase on each server's remote server and
									   // discards the result.
									   for ( int i = 0; i < serverList.size(); i++ ) {
										   LUWServer serv = (LUWServer)serverList.get(i);
										   RelationalRemoteServer rrs = (RelationalRemoteServer)serv.getRemoteServer();
										   if ( rrs != null ) {
											   rrs.getDatabase();
										   }
									   }
									   // Returns once the servers have been walked; every other
									   // path simply falls through to the end.
									   return;
								   }
							   }
						   }
					   }
				   }
			   }
		   }
	   }
  }

  // Turns a backslash-separated OS path into a slash-separated one without a leading separator
  private String convertPath(String filePath) {
	  // Only one leading backslash is removed; forward slashes are left as they are.
	  filePath = filePath.startsWith("\\") ? filePath.substring(1) : filePath;
	  StringTokenizer t = new StringTokenizer(filePath, "\\");
	  // Starting from null lets the first token begin the result without a separator; if there are
	  // no tokens, as with an empty path, null is returned.
	  filePath = null;
	  while ( t.hasMoreElements() ) {
		  filePath = filePath == null ? t.nextToken()
				  : new StringBuilder(String.valueOf(filePath)).append("/").append(t.nextToken()).toString();
	  }
	  return filePath;
  }

  public void modelClosedEvent(IModel model, SQLObject[] root) {
   // Do nothing
  }

  /**
   * Always returns false, so this listener never opens an editor for the object.
   */
  public boolean openEditor(Object object) {
	  return false;
  }

  public void modelPreSavedEvent(IModel model) {
   // Do nothing
  }
}
