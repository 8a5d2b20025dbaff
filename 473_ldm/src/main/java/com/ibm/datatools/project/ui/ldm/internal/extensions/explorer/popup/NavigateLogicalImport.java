/*
 * Popup action that expands the explorer to the packages behind the selected logical import nodes.
 * selectionChanged enables it only while every selected item is a loaded, unbroken LogicalImport,
 * and an empty selection leaves it enabled. run then gathers each import's package and hands all
 * of them as one structured selection to the "ldm" explorer adapter. Exceptions in either method
 * are logged and not rethrown.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.project.ui.ldm.extensions.icons.ImageDescription;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class NavigateLogicalImport extends AbstractLogicalImport
{
	/**
	 * Looked up once when the class loads and shared by every instance of this action.
	 */
	private static IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm");
	private static final String TEXT = ResourceLoader.DATATOOLS_LOGICAL_UI_ACTIONS_IMPORT_NAVIGATE;

	public void initialize()
	{
		ImageDescriptor descriptor = ImageDescription.getLoadedOwnedLinkDescriptor();

		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void selectionChanged(SelectionChangedEvent event)
	{
		super.selectionChanged(event);

		Object [] allSelected = getSelections();
		// Starts true so that the loop only has to find the first item that disqualifies the
		// selection.
		boolean enable = true;
		
		try
		{
			for ( int i = 0; i < allSelected.length; ++i )
			{
				Object obj = allSelected[i];
				if(obj instanceof LogicalImport)
				{
					// cast the imports node object
					LogicalImport imports = (LogicalImport)allSelected[i];
					// Assigned, not combined: earlier items have already passed, so this item
					// alone decides whether the loop goes on.
					enable = imports.isLoaded() && !imports.isBroken();
					if(!enable)
					{
						break;
					}
				}
				else
				{
					enable = false;
					break;
				}
			}
		 	// Inside the try, so an exception from the node checks leaves the previous enabled
		 	// state in place.
		 	setEnabled(enable);
		}
		catch (Exception e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);	
		}	
	}

	public void run()
	{
		try
		{
			Object [] allSelected = getSelections();
			List<com.ibm.db.models.logical.Package> packages = new ArrayList<com.ibm.db.models.logical.Package>();
			
			for ( int i = 0; i < allSelected.length; ++i )
			{
				// The cast relies on selectionChanged having enabled the action only for
				// LogicalImport items; any other item throws, and the catch below logs it.
				packages.add(((LogicalImport)allSelected[i]).getPackage());
			}
			
		    adapter.expandNode(new StructuredSelection(packages));
		}
		catch (Exception e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);	
		}
	}

	@Override
	protected String getMessage(Object[] elements) {
		return "";
	}

	@Override
	protected String getTitle() {
		return "";
	}
}
