/*
 * Finishes creating a new logical model package. It announces the package as a new root to the
 * explorer through its resource's service adapter, then expands the package's parent node in the
 * explorer.
 */
package com.ibm.datatools.logical.internal.ui.explorer.commands;

import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.INewModelCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.project.ui.services.IServiceManager;
import com.ibm.db.models.logical.Package;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

public class NewLogicalModelAction implements INewModelCommand
{
	private void postProcessing(CommonViewer commonViewer, Package newModel)
	{
	  
		try
		{
		 // Casts the manager to ServiceManager to reach getAdapter. Any exception here is
		 // swallowed, so expand still runs afterwards.
		 IServiceManager manager = IServiceManager.INSTANCE;
		    ((ServiceManager)manager).getAdapter(newModel.eResource())
			.sendNewRootEvent(commonViewer, newModel);
		}
		catch (Exception e)
		{
		  // TODO Provide Logging
			  
		}
	}
	
	private void expand(Package newPkg)
	{
	  // Tries the "ldm" explorer adapter first and falls back to "ddm" only when it finds no model
	  // node. If neither finds one, nothing is expanded.
	  Object parent = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm").getModel(newPkg);
	  if(null != parent) 
	  {
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm").expandNode(new StructuredSelection(parent));
	  }
	  else 
	  {
		parent = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ddm").getModel(newPkg);
	    if(null != parent) 
	    {
	        IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ddm").expandNode(new StructuredSelection(parent));
	    }	    	    
	  }
	}

	private void makeNewDataDiagram(CommonViewer commonViewer, Package newModel)
	{
       // Delegates solely to postProcessing.
       postProcessing(commonViewer, newModel);
	}

	public void execute(CommonViewer commonViewer, SQLObject root)
	{
	  // root must be a logical Package; any other SQLObject causes a ClassCastException here.
	  Package newPkg = (Package) root;
	  makeNewDataDiagram(commonViewer, newPkg);
	  expand(newPkg);
	}
}
