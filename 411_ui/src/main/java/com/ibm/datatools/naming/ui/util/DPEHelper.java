package com.ibm.datatools.naming.ui.util;

import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * 
 * Helper class to support DPE adapter
 *
 */
public abstract class DPEHelper {
	
	/**
	 * Returns the adapter available for the given workbench page
	 * @param page
	 * @return the adapter for the given workbench page
	 */
	public static IEMFExplorerAdapter getDPEAdapter(IWorkbenchPage page){
		// A null page yields no adapter rather than an exception, so callers only need to check
		// the result for null.
		if(page == null)
			return null;			

		IViewPart dpeView = page.findView("com.ibm.datatools.project.ui.projectExplorer");
		// Only a CommonNavigator exposes the viewer the explorer adapter service is built on; any
		// other view with this id yields null.
		if(dpeView!=null && dpeView instanceof CommonNavigator){
			// The view may exist before its viewer is created, so a missing viewer is treated like
			// a missing view.
			if(((CommonNavigator)dpeView).getCommonViewer()==null)
				return null;			
			IEMFExplorerAdapter adapter=IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(((CommonNavigator)dpeView).getCommonViewer());
			return adapter;
		}
		else
			return null;
	}
	
	/**
	 * Refreshes the element in the workbench page 
	 * @param element
	 * @param page
	 */
	public static void updateDPENode(Object element, IWorkbenchPage page){
		if (element == null || page == null)
			return;		
		// Every update and select goes through a fresh adapter lookup, so a closed or reopened
		// explorer view is picked up on each call.
		IEMFExplorerAdapter adapter = getDPEAdapter(page);
		if (adapter == null)
			return;	
		adapter.updateNode(element);		
		
	}
	
	/**
	 * Selects the element in the workbench page
	 * @param element
	 * @param page
	 */
	public static void selectDPENode(Object element, IWorkbenchPage page){
		if (element == null || page == null)
			return;		
		IEMFExplorerAdapter adapter = getDPEAdapter(page);
		if (adapter == null)
			return;		
		// The element is wrapped in a one-item selection, so any previous selection in the
		// explorer is replaced rather than extended.
		adapter.selectNode(new StructuredSelection(element));
	}
}
