/*
 * Opens an overview diagram for a database from an explorer selection. execute first works out all
 * schemas of the database behind the first selected element. It then flattens the selection into
 * model objects: schemas, grouped tables or views, and plain SQL objects. Both lists go to an
 * OverviewDBDiagramDialog. On OK, a LoadingUIJob is scheduled and the caller blocks until jobs of
 * that family finish. The inherited diagram field is returned only when the dialog was confirmed
 * and the job did not end in error.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.dialogs.LoadingUIJob;
import com.ibm.datatools.diagram.internal.core.dialogs.OverviewDBDiagramDialog;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ISchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ITableNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IViewNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;

public class OpenDBOverviewDiagramCommand extends OpenOverviewDiagramCommand{
	
	/**
	 * Used by getChildren to read each object's containment group id.
	 */
	protected static final ContainmentService containmentService =
		  RDBCorePlugin.getDefault().getContainmentService();
	
	/* 
	 * if user input contains Database, will return the contained children
	 * */
	private List getParentList(IStructuredSelection parent)
	{
		 // Only the first selected element decides the database; other elements are ignored here.
		 Object selection = parent.getFirstElement();
		 List parentList = null;
		 if ( selection instanceof IConnectionProfile )
		 {
		 	IManagedConnection managedConnection = 
		 	((IConnectionProfile)selection).getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		 	if ( managedConnection != null )
			{      
		 	  ConnectionInfo info = (ConnectionInfo)managedConnection.getConnection().getRawConnection();
		 	  
		 	  parentList = ModelHelper.getSchemas(info.getSharedDatabase());
			}    
		 }
		 else if ( selection instanceof ISchemaNode )
		 {
			parentList =  ModelHelper.getSchemas(SQLObjectUtilities.getDatabase((EObject) ((IVirtualNode)selection).getParent()));
		 }
		 else if ( selection instanceof ITableNode || selection instanceof IViewNode )
		 {
			return ModelHelper.getSchemas(ModelHelper.getDatabase((Schema) ((IVirtualNode)selection).getParent()));
		 }
		 else if ( selection instanceof SQLObject )
		 {
			return  ModelHelper.getSchemas(SQLObjectUtilities.getDatabase((SQLObject)selection));
		 }
		 
		 // Null for selections of any other type, and for a profile with no managed connection.
		 return parentList;
	}
	
	 /* 
	  * Filter out the table/view related to the specified group
	  * */
	  private List getChildren(String groupID, List children)
	  {
	      // Keeps the children whose containment group id equals groupID, preserving their order.
	      List list= new ArrayList(children.size());
	      
	      for(Iterator iterator = children.iterator(); iterator.hasNext();)
	      {
	          EObject child = (EObject)iterator.next();
	          if(groupID.equals(containmentService.getGroupId(child)))
	              list.add(child);
	      }	      
	      return list;
	  }
	  
	  private IStructuredSelection processParent(IStructuredSelection parent)
	  {
		  // Builds the flattened selection. A schema node expands to every schema of its database.
		  // A table or view node expands to its parent schema's tables that share the node's group
		  // id. An SQLObject is kept as is. Elements of any other type, such as connection
		  // profiles, are dropped.
		  List elements= new LinkedList();
		  
			for(Iterator iterator = parent.iterator(); iterator.hasNext();)
			{
			  Object current = iterator.next();		  
								
			      if( current instanceof ISchemaNode )
			      {
			            elements.addAll(ModelHelper.getSchemas(SQLObjectUtilities.getDatabase((EObject) ((IVirtualNode)current).getParent())));
			      }
			      else if (current instanceof ITableNode)
			      {
			        Schema schema = (Schema)((IVirtualNode)current).getParent();
			        elements.addAll(getChildren(((IVirtualNode)current).getGroupID(), schema.getTables()));
			      }
			      else if (current instanceof IViewNode)
			      {
			        Schema schema = (Schema)((IVirtualNode)current).getParent();			        
			        // View nodes are also matched against schema.getTables().
			        elements.addAll(getChildren(((IVirtualNode)current).getGroupID(),schema.getTables()));
			      }
			      else if ( current instanceof SQLObject )
			      {
			    	  elements.add(current);
			      }			      
			}

			return new StructuredSelection(elements);
	  }
	
    public OpenDBOverviewDiagramCommand (String editorID, String notationName, DataDiagramKind kind,
    		DataDiagramNotation notation, DataDiagramViewKind viewKind, IDiagramCreationCommand command,
    		String annotationURI, boolean noDialog, boolean inferImplicitRelationship)
    {
    	super(editorID, notationName, kind, notation, viewKind, command, 
    			annotationURI, null, noDialog, inferImplicitRelationship);
    }
    	
    /**
     * Takes no parent folder and only delegates to addOpenedDiagrams, unlike the folder-based call
     * used by the add commands.
     */
    public void initializeDiagramNames()
    {
    	addOpenedDiagrams();
    }

	/**
	 * Returns true once the dialog is confirmed, unless the loading job failed; a cancelled or
	 * interrupted wait is only logged.
	 */
	private boolean openDiagram(IStructuredSelection parent, List parentList,
				String diagramName, IRelationshipDiagramHelper relationshipHelper) 
    { 		
		// existingNames, the inherited name set, is passed so the dialog can check names against
		// it.
		OverviewDBDiagramDialog dialog= new OverviewDBDiagramDialog(parent, parentList, existingNames, diagramName, relationshipHelper);
		if (dialog.open() == Window.OK)
		{		
			LoadingUIJob updateUIJob = new LoadingUIJob(this, dialog.getSelectionList(), 
							dialog.getRootList(), dialog.getDiagramName(), dialog.isInformationConstraintSelected(), relationshipHelper);
			
			updateUIJob.schedule();
			
			try
			{
			  // Blocks until every job in the LoadingUI family has finished. A cancelled or
			  // interrupted wait is only logged, and the method goes on to read the job result.
			  Job.getJobManager().join(LoadingUIJob.LoadingUI, new NullProgressMonitor());  
			}
			catch (OperationCanceledException e) 
			{
			  Logger.log(this, e, CoreUIDebugOptions.LOG_ME);  
			}
			catch (InterruptedException e)
			{			    
			  Logger.log(this, e, CoreUIDebugOptions.LOG_ME);    
			}			
			
			IStatus result = updateUIJob.getResult();
			// A null result, meaning the job has not finished yet, counts as success; only ERROR
			// severity counts as failure.
			return result == null || result.getSeverity() != IStatus.ERROR;
		}
		
		return false;
    }

    public Diagram execute(IStructuredSelection parent, IRelationshipDiagramHelper relationshipHelper, String initialName )
    {
	// This must run before processParent replaces the selection, because the flattened selection
	// no longer holds connection profiles or node wrappers that lead to the database.
	List parentList = getParentList(parent);

	parent = processParent(parent);	
	
	boolean value = openDiagram(parent, parentList, initialName, relationshipHelper);
	
    // Returns the inherited diagram field on success and null when the dialog was cancelled or
    // loading failed.
    return value ? diagram : null;
    }


}
