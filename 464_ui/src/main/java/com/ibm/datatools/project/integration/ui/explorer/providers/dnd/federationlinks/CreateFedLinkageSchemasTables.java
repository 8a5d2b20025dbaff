/*
 * Links dropped DB2 LUW tables to the nicknames of their remote servers, and annotates the target
 * database with the path of the server's file. process does this only when the first new object
 * has a resource and the clipboard holds a target server. It then creates a RelationalRemoteServer
 * joined both ways to that server, and calls setLinks. Each dropped table, or each table of a
 * dropped schema, is then matched against every nickname's REMOTE_SCHEMA and REMOTE_TABLE options.
 * getDesignProject stands apart and scans the open workspace projects.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.dnd.federationlinks;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.integration.ui.DnDClipboard;
import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.services.IDnDProcessingProvider;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.RelationalRemoteDataSet;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.db.models.db2.luw.util.DatabaseToRemoteServerHelper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;

/**
 * CreateFedLinkageSchemasTables post processes dropped objects that are used to 
 * create a federation goodie map. Its job is to just dig around in the dropped 
 * tables and find various linkages between the dropped table's schema's databases,
 * the remote servers, nicknames, etc. The annotations are set based upon the
 * target database.
 */
public class CreateFedLinkageSchemasTables implements IDnDProcessingProvider {
	
	/**
	 * the parent of "key"
	 */
	public final static String ANNOTATION_PROJECTFILENAMEKEY = "project_filename";
	/**
	 *  the key
	 */
	public final static String ANNOTATIONDETAIL_FILENAMEKEY = "filename";

	public void process(EObject[] oldObjects, EObject[] newObjects, boolean newCreatedModel) {
		if (null != newObjects[0] ){
		if (null != newObjects[0].eResource()){
		String originalFilePath = EMFUtilities.getIFile(newObjects[0].eResource()).getFullPath().toString();
		//RemoteRemoteServer stuff is located in the clipboard
		DnDClipboard clipboard = IIProjectUiPlugin.getDefault().getDnDClipboard();
		// Everything below depends on this server; when the clipboard holds none, the dropped
		// objects get no links or data sets.
		LUWServer targetdropServer = clipboard.getAndResetTargetServer();
		//if there's a target then create some annotations on the target
		if(targetdropServer!=null){
			RelationalRemoteServer newRemoteServer = null;
			// The annotation path comes from the file of the target server's resource, not from
			// the dropped objects' file.
			originalFilePath = EMFUtilities.getIFile(targetdropServer.eResource()).getFullPath().toString();
			// The new remote server and the target server point at each other, so either one can
			// be reached from the other.
			newRemoteServer = LUWFactory.eINSTANCE.createRelationalRemoteServer();
			newRemoteServer.setLUWServer(targetdropServer);
			targetdropServer.setRemoteServer(newRemoteServer);
			// This may be null, in which case setLinks adds no annotation and leaves the remote
			// server without a database.
			Database targetDatabase = clipboard.getAndResetTargetDatabase();
				setLinks(targetDatabase, newRemoteServer,originalFilePath);
				for(int i =0; i < newObjects.length; i++){
					if(newObjects[i] instanceof LUWTable){
						LUWTable newTable = (LUWTable)newObjects[i];
						// The remote server is looked up from the dropped table's own database.
						// When it is missing or has no LUWServer, the table gets no data set.
						RelationalRemoteServer rrs = DatabaseToRemoteServerHelper.getRemoteServer(newTable.getSchema().getDatabase());
						if(rrs != null && rrs.getLUWServer() != null){
							LUWServer remoteServer = rrs.getLUWServer();
							List nnList = remoteServer.getNicknames();
			
							for(int p = 0; p < nnList.size(); p++){
								LUWNickname nn = (LUWNickname)nnList.get(p);
								Iterator nnOptions = nn.getOptions().iterator();
								String remoteSchemaName = null;
								String remoteTableName = null;
								// Scanning stops as soon as both option values are set, so later
								// options are not read. For example, with options REMOTE_SCHEMA=S,
								// REMOTE_TABLE=T and then another, the third is skipped.
								while (nnOptions.hasNext() && (remoteSchemaName == null || remoteTableName == null)){
									LUWOption option = (LUWOption)nnOptions.next();
									if(option.getName().equals("REMOTE_SCHEMA")){
										remoteSchemaName = option.getValue();
									}
									else if(option.getName().equals("REMOTE_TABLE")){
										remoteTableName = option.getValue();
									}
								}
								
								// The comparison is exact and case sensitive. A nickname with
								// REMOTE_SCHEMA "SALES" and REMOTE_TABLE "ORDERS" matches only
								// table ORDERS in schema SALES.
								if (remoteSchemaName != null && remoteTableName != null
										&& remoteSchemaName.equals(newTable.getSchema().getName()) && remoteTableName.equals(newTable.getName())){
									RelationalRemoteDataSet rds = (RelationalRemoteDataSet)nn.getRemoteDataSet();
									// An existing data set is kept, so dropping the same table
									// again does not replace or duplicate it.
									if(rds==null){
										rds = LUWFactory.eINSTANCE.createRelationalRemoteDataSet();
										// The data set takes the nickname's name and points at the
										// newly dropped table.
										rds.setName(nn.getName());
										rds.setTable(newTable);
										nn.setRemoteDataSet(rds);
									}
								}
							}
						}
					}
					else if(newObjects[i] instanceof Schema){
						// Here every table in a dropped schema gets the same matching; a table
						// that is not an LUWTable is skipped.
						List tabList = ((Schema)newObjects[i]).getTables();
						for(int m = 0; m < tabList.size(); m++){
							if(!(tabList.get(m) instanceof LUWTable)){
								continue;
							}
							LUWTable newTable = (LUWTable)tabList.get(m);
							RelationalRemoteServer rrs = DatabaseToRemoteServerHelper.getRemoteServer(newTable.getSchema().getDatabase());
							if(rrs != null && rrs.getLUWServer() != null){
								LUWServer remoteServer = rrs.getLUWServer();
								List nnList = remoteServer.getNicknames();
				
								for(int p = 0; p < nnList.size(); p++){
									LUWNickname nn = (LUWNickname)nnList.get(p);
									Iterator nnOptions = nn.getOptions().iterator();
									String remoteSchemaName = null;
									String remoteTableName = null;
									while (nnOptions.hasNext() && (remoteSchemaName == null || remoteTableName == null)){
										LUWOption option = (LUWOption)nnOptions.next();
										if(option.getName().equals("REMOTE_SCHEMA")){
											remoteSchemaName = option.getValue();
										}
										else if(option.getName().equals("REMOTE_TABLE")){
											remoteTableName = option.getValue();
										}
									}
									
									// Same matching rule as for a single table: both options must
									// be present and equal the table's schema and table names.
									if (remoteSchemaName != null && remoteTableName != null
											&& remoteSchemaName.equals(newTable.getSchema().getName()) && remoteTableName.equals(newTable.getName())){
										RelationalRemoteDataSet rds = (RelationalRemoteDataSet)nn.getRemoteDataSet();
										if(rds==null){
											rds = LUWFactory.eINSTANCE.createRelationalRemoteDataSet();
											rds.setName(nn.getName());
											rds.setTable(newTable);
											nn.setRemoteDataSet(rds);
										}
									}
								}
							}
						}
					}
				}	
			 }
		}
		}
	}


	/**
	 * Only projects that exist and are open are tried. Each one's IDatabaseProject adapter is
	 * compared with the given project by equals, and the first match is returned. When nothing
	 * matches, the result is null.
	 */
	public IDatabaseProject getDesignProject(IProject project) {
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i=0; i<projects.length; i++ ) {
			if (projects[i].exists() && projects[i].isOpen()) {
				IAdaptable projAdaptable = projects[i];
				Object adapter = projAdaptable.getAdapter(IDatabaseProject.class);
				if (adapter != null && adapter.equals(project)) {
					return (IDatabaseDesignProject)projAdaptable.getAdapter(IDatabaseProject.class);
				}
			}
		}
		return null;
	}
	
	/**
	 * Adds an annotation under "project_filename" whose "filename" detail holds the path, and only
	 * then attaches the database to the remote server; a null database leaves both untouched.
	 */
	private static void setLinks ( Database targetDatabase, RelationalRemoteServer newRemoteServer, String originalFilePath) {
		if (targetDatabase!=null) {
			EAnnotation annotation = targetDatabase.addEAnnotation(ANNOTATION_PROJECTFILENAMEKEY);
			annotation.getDetails().put(ANNOTATIONDETAIL_FILENAMEKEY, originalFilePath);
			newRemoteServer.setDatabase(targetDatabase );
		}
	}
}
