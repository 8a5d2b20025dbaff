package com.ibm.datatools.project.integration.ui.explorer.providers.dnd;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.project.integration.ui.DnDClipboard;
import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.DND;

/**
 * Drop handler for remote catalog schemas and tables. 
 */
public class DropRemoteObjectModelHandler extends AbstractDropSQLModelHandler
{

	/**
	 * Only physical model files with the dbm extension accept the drop.
	 */
	private static final String EXTENSION = "dbm";
	
	protected boolean isFileExtensionSupported(String fileExtension)
	{	
		return EXTENSION.equals(fileExtension);
	}

	 /**
	  * This method takes in the selected objects from the source
	  * and converts the fake remote table or remote schema into
	  * the models which are equivalent to local tables or 
	  * local schemas.
	  * @param sources
	  * @return
	  */
	 private SQLObject[] convertModels(SQLObject[] sources){
		 
		 // The output array lines up with the input one to one, so it keeps the same order and
		 // length.
		 SQLObject[] modifiedSources = new SQLObject[sources.length];
	    	for(int i = 0;i < sources.length; i++){
	    		
	    	    if(sources[i] instanceof ECatRemoteSchema){
	    	    	
	    	    	ECatRemoteSchema ecatSchema = (ECatRemoteSchema)sources[i];
	    	    	modifiedSources[i] = ecatSchema.getVendorSchema();
	    	    	// The returned value is not kept; the call is made only so the schema's tables
	    	    	// are loaded before the vendor schema is copied.
	    	    	ecatSchema.getTablesDeepLoad();
	    	    }
	    	    else if( sources[i] instanceof ECatRemoteTable){
	    	    	
	    	    	ECatRemoteTable ecatTable = (ECatRemoteTable)sources[i];
	    	    	modifiedSources[i] = ecatTable.getVendorTable();
	    	    	// These calls only force columns and constraints to load, so the copied vendor
	    	    	// table is complete.
	    	    	ecatTable.getColumns();
	    	    	ecatTable.getConstraintsDeepLoad();
	    	    }
	    	    else{
	    	    	// Sources that are not remote catalog objects pass through unchanged.
	    	    	modifiedSources[i] = sources[i];
	    	    }
	    	}
	    	return modifiedSources;
	 }
	 
	/**
	 * Get the transfer for copy or cut and paste operations. 
	 * The drag is allowed for LUWTables and LUWSchemas. It is
	 * inherently assumed that all the dragged items are in the
	 * same source EMF and are of instance of the same type
	 * (i.e. table or schemas whether they belong to a local
	 *  database or remote database). 
	 * Based on the target and source objects the required physical transfers are 
	 * created.
	 * 
	 * Operation allowed
	 * Sources                        Target
	 * Federated tables/schemas       DesignProject
	 * Federated tables/schemas       Model Folder
	 * Federated tables               Federated Database
	 * Federated table/schemas        Remote Server 
	 * 
	 */
	protected ITransfer getTransfer(SQLObject[] sources, Object target) throws Exception {
		
		// These flags are set by the target checks below and read after the transfer is built.
		boolean simulateServerDrop = false;
		boolean createLinkstoServer = false;
		Object newTarget = target;
		
		// If the target is a database that resides on the same server as the source
		// then we should simulate the copy of server foo to the selected database
		// and when that operation is resolved "ADD" the schema/table physical changes
		// and "CREATE" Federated Objects 
		//
		// If this situation occurs, we must do the following
		//  1) Copy to the server
		//  2) Copy to the database
		//  3) Create <FederatedObj>
		//
		// We will require a physical data copy/move of the server, the database
		// but that should be broken up into two actions
		// (1) to perform the one transform, the other with a do nothing change
		//

		if (target instanceof LUWDatabase) {
			LUWDatabase cDatabase = null;
			LUWServer cServer = null;
			boolean changeTargetToServer = false; 
			
			// Only the first source decides the server, on the assumption that every dragged item
			// comes from the same remote database.
			if (sources[0] instanceof ECatRemoteSchema) {

				// take first element, 
				ECatRemoteSchema ecatSchema = (ECatRemoteSchema) sources[0];
				cServer = ((ECatRemoteDatabase) ecatSchema.getDatabase()).getLUWServer();
				cDatabase = cServer.getLUWDatabase();
			}
			else if (sources[0] instanceof ECatRemoteTable) {
				
				// take schema of first element, 
				ECatRemoteTable ecatTable = (ECatRemoteTable) sources[0];
				cServer = ((ECatRemoteDatabase) ecatTable.getSchema().getDatabase())
						.getLUWServer();
				cDatabase = cServer.getLUWDatabase();
			}

			// A match is by both name and vendor. If the target database holds a server of the
			// same name, the drop is redirected to that server.
			if (cDatabase != null
					&& ((LUWDatabase) target).getName().equals(cDatabase.getName())
					&& ((LUWDatabase) target).getVendor().equals(cDatabase.getVendor())) {

				EList  serverList = ((LUWDatabase) target).getServers();
				for (int i = 0; i < serverList.size(); i++)
				{
					if (((LUWServer)serverList.get(i)).getName().equals(cServer.getName())) {
						target = serverList.get(i);
						changeTargetToServer = true;
						break;
					}
				}
				
				// No matching server exists, so the server is copied first by a simulated drop,
				// and the transfer is built against the design project.
				if (!changeTargetToServer) {

					simulateServerDrop = true;
					// this operation is expensive
	    			IProject targetProject = EMFUtilities.getIFile(((EObject)target).eResource()).getProject();
	    			IDatabaseProject targetDDProj = getDesignProject(targetProject,(EObject)target);
	    			newTarget = targetDDProj;
				}
			}
		}
		
		// If the target is the server of the source
		// then we should simulate the copy of the server to the selected server
		// Server to server is easy because it is only a federated object <--> fed object
		// We should be able to handle this by knowing that caused the simulated 
		// drop citation and then skipping the execution of the relationship.
		//      ECatRemoteDatabase(Container) --> ECatServer
		//      ECatRemoteServer(Container) --> ECatServer
		if (target instanceof LUWServer) {
			LUWServer cServer = null;
			// Diagnostic output to standard out.
			System.out.println("target is a server");
			if (sources[0] instanceof ECatRemoteSchema) {

				// take first element, 
				ECatRemoteSchema ecatSchema = (ECatRemoteSchema) sources[0];
				cServer = ((ECatRemoteDatabase) ecatSchema.getDatabase()).getLUWServer();
			}
			else if (sources[0] instanceof ECatRemoteTable) {
				
				// take schema of first element, 
				ECatRemoteTable ecatTable = (ECatRemoteTable) sources[0];
				cServer = ((ECatRemoteDatabase) ecatTable.getSchema().getDatabase())
						.getLUWServer();
			}

			// The target must match the source server by both name and server type before any
			// redirect happens.
			if (cServer != null
					&& ((LUWServer) target).getName().equals(cServer.getName())
					&& ((LUWServer) target).getServerType().equals(cServer.getServerType())) {

				// The cast assumes the remote server is relational; any other kind throws
				// ClassCastException here.
				if (((LUWServer) target).getRemoteServer() != null
						&& ((RelationalRemoteServer) ((LUWServer) target).getRemoteServer()).getDatabase() != null) {
					System.out.println(((RelationalRemoteServer) ((LUWServer) target).getRemoteServer()).getDatabase());
					// The server already links to a database, so schemas and tables are dropped
					// into that database.
					newTarget = (EObject) ((RelationalRemoteServer) ((LUWServer) target).getRemoteServer()).getDatabase();
				}
				else {
					// this operation is expensive
					IProject targetProject = EMFUtilities.getIFile(((EObject) target).eResource()).getProject();
					IDatabaseProject targetDDProj = getDesignProject(targetProject,(EObject)target);
					newTarget = targetDDProj;
					
					// There is no linked database, so the transfer targets the project and the
					// clipboard later records the server to link.
					createLinkstoServer = true; 
				}
				
			}
		}

		// I have sources, now I really need a target
		
		SQLObject[] newSources = convertModels(sources);
		
		// The transfer is built from the converted vendor objects and the redirected target, while
		// the checks below use the original sources and target.
		PhysicalTransferFactory ptf = new PhysicalTransferFactory();
		
		ITransfer trans = ptf.getTransfer(newSources, newTarget);
		
		// If the result transfer is not null then we are in business, simulate the copy. 
		if (trans != null) {
			
			DnDClipboard clipboard = IIProjectUiPlugin.getDefault().getDnDClipboard();
			
			// get servers to simulate the drop
			LUWServer server = getServerToSimulateDrop(sources);
			if (server != null
					&& (target instanceof IDatabaseDesignProject || target instanceof IModelFolder)) {
				// The server is marked as simulated before run, so the re-entrant drop does not
				// trigger another simulation for the same server.
				clipboard.addSimulatedDropObject(server);
				run(new StructuredSelection(server), target,
						DND.DROP_COPY, /* transfer result */ null, /*
																			 * isCopy
																			 */
						true);
			}
			
			// This covers the case flagged above, where the target database had no server matching
			// the source.
			if (server != null && target instanceof LUWDatabase && simulateServerDrop) {
				clipboard.addSimulatedDropObject(server);
				run(new StructuredSelection(server), target,
						DND.DROP_COPY, /* transfer result */ null, /*
																			 * isCopy
																			 */
						true);
			}
			
			if (server != null && target instanceof LUWServer && createLinkstoServer) {
				clipboard.setTargetServer((LUWServer)target);
			}
			
			// The database chosen by the factory's new target is recorded so later steps know
			// where schemas and tables ended up.
			if (areSourcesSchemasOrTables(sources))
				clipboard.setTargetDatabase(ptf.getDatabase(ptf.getNewTarget()));
		}
		
		return trans;
	}
	
	/**
	 * This method returns true if sources are schema or tables 
	 * @param sources
	 * @return	
	 */
	private boolean areSourcesSchemasOrTables(SQLObject[] sources){
		
		// An empty array gives false; otherwise the result depends only on the first source.
		boolean result = false;
		if(sources.length > 0)
		{
			result = true;
			result &= sources[0] instanceof ECatRemoteSchema || sources[0] instanceof ECatRemoteTable;
		}
		
		return result;
	}
	
	/**
	 * Find the server of the first source whose drop should be
	 * simulated. Returns null if the first source was itself
	 * a simulated drop or is not a remote schema or table.
	 *  
	 * @param sources
	 * @return
	 */
	private LUWServer getServerToSimulateDrop(SQLObject[] sources){
		
		LUWServer resultServer = null; 
		DnDClipboard clipboard = IIProjectUiPlugin.getDefault().getDnDClipboard();
		
		LUWServer currentServer = null;
		if(sources[0] instanceof ECatRemoteSchema){
    		
			ECatRemoteSchema ecatSchema = (ECatRemoteSchema)sources[0];
			// Removing the mark consumes it, so a source simulated once is not treated as
			// simulated on a later drop.
			boolean wasSimulated = clipboard.removeSimulatedDropObject(sources[0]);
			if(!wasSimulated)
				currentServer = ((ECatRemoteDatabase)ecatSchema.getDatabase()).getLUWServer();
    	}
    	else if( sources[0] instanceof ECatRemoteTable){
    		
    		ECatRemoteTable ecatTable = (ECatRemoteTable)sources[0];
    		boolean wasSimulated = clipboard.removeSimulatedDropObject(sources[0]);
    		if(!wasSimulated)
				currentServer = ((ECatRemoteDatabase)ecatTable.getSchema().getDatabase()).getLUWServer();
    		
    	}
		
		// resultServer is still null at this point, so this always returns currentServer.
		if(resultServer == null)
			resultServer = currentServer;
		
		return resultServer;
	}
	
	/**
	 * Obtain the List of data project names
	 * 
	 * @return a list of IProject objects for Data Project   
	 */
	public static List getDataProjects()
	{
		List<IProject> list = new ArrayList<IProject>();

		IProject[] pts = ResourcesPlugin.getWorkspace().getRoot().getProjects();

		for (int i = 0; i < pts.length; i++)
		{
			// Closed or missing projects are skipped, because hasNature needs an open project.
			if (pts[i].exists() && pts[i].isOpen())
			{
				boolean isDevNature = false;
				try
				{
					isDevNature = pts[i].hasNature("com.ibm.datatools.project.ui.projectExplorer");
				}
				catch (CoreException e)
				{
					// does not have the nature
				}
				if (isDevNature)
					list.add(pts[i]);
			}
		}
		return list;
	}
	
	/**
	 * get the IDatabaseProject from the project and EObject
	 * It is expensive. 
	 * @param project holding the target 
	 * @param obj represents the target
	 * @return design project corresponding to the EObject, else null
	 */
	@SuppressWarnings("unchecked")
	public IDatabaseProject getDesignProject(IProject project, EObject obj){
		
		// This walks the projects opened by every project explorer adapter, so the cost grows with
		// the number of open projects.
		IEMFExplorerAdapters adapters = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(obj);
		
		if (adapters != null)
		{
			List list = adapters.getEMFAdapters();
			
			for (int i=0; i<list.size(); i++)
			{
				if (list.get(i) instanceof ProjectExplorerEMFAdapter)
				{
					
					ProjectExplorerEMFAdapter adapter = (ProjectExplorerEMFAdapter)list.get(i);
					Object[] ps = adapter.getOpenedProjects();
					
					for (int j=0; j<ps.length; j++)
					{
						if (ps[j] instanceof DatabaseDesignProject)
						{
							DatabaseDesignProject dp = (DatabaseDesignProject)ps[j];
							// Design projects are matched by their underlying workspace project,
							// not by name.
							if (project.equals(dp.getProject()))
								return (DatabaseDesignProject)ps[j];
						}
					}	
				}			
			}
			return null;
		}
		else
		{
			return null;
		}		
	}

	protected boolean shouldEnableCopyOnRoot() {
		return false;
	}

	protected boolean validateConsistency(Object source, Object target, boolean isCut) {
		return true;
	}

	@Override
	protected String getPrefixGroupID() {
		// Group IDs for this handler are prefixed with this string, keeping them apart from those
		// of other drop handlers.
		return "remote.";
	}

}
