/*
 * Pastes folders from the plug-in's shared copy cache onto each selected target. A services folder
 * target receives every web service folder found in the cache, and a single service folder target
 * receives every operation folder. Cache items of any other type are skipped for that target. The
 * cache is sorted in place before it is filtered, so the pasted items follow the natural ordering
 * of the cache elements, and the shared cache stays sorted afterward.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.dnd.DropTargetWebServiceFolderHandler;
import com.ibm.datatools.dsws.tooling.ui.dnd.DropTargetWebServicesFolderHandler;
import com.ibm.datatools.dsws.tooling.ui.folders.OperationFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.jface.action.IAction;

public class PasteAction extends AbstractDSWSAction {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsws.tooling.ui.actions.AbstractDSWSAction#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		Object[] objects = getSelectedObjects();
		for (int i=0; i<objects.length; i++) {
			Object object = objects[i];
			if (object instanceof WebServicesFolder) {
				run((WebServicesFolder) object);
			}
			else if (object instanceof WebServiceFolder) {
				run((WebServiceFolder) object);
			}
		}
	}

	/**
	 * Passes only the web service folders to the drop handler, in sorted cache order, for adding
	 * under the target services folder.
	 */
	private void run(WebServicesFolder targetServicesFolder) {
		
		// add the web service folder to the current services folder
		ArrayList copyCache = DSWSToolingUI.getDefault().getCopyCache();
		// Collections.sort requires the elements to be mutually comparable, otherwise it throws
		// ClassCastException.
		Collections.sort(copyCache);
		
		ArrayList<WebServiceFolder> objects = new ArrayList<WebServiceFolder>();
		for (int i=0; i<copyCache.size(); i++) {
			Object obj = copyCache.get(i);
			if (obj instanceof WebServiceFolder)
				objects.add((WebServiceFolder)obj);
		}
		
		DropTargetWebServicesFolderHandler.addWebServices(objects, targetServicesFolder);
	}
	
	private void run(WebServiceFolder targetServiceFolder) {
		targetServiceFolder.getMetadata();
		
		ArrayList copyCache = DSWSToolingUI.getDefault().getCopyCache();
		Collections.sort(copyCache);
		
		ArrayList<OperationFolder> objects = new ArrayList<OperationFolder>();
		// Walks the freshly sorted cache, so operations are passed to the handler in that order.
		for (int i=0; i<copyCache.size(); i++) {
			Object obj = copyCache.get(i);
			if (obj instanceof OperationFolder)
				objects.add((OperationFolder)obj);
		}
		
		DropTargetWebServiceFolderHandler.addOperationsToWebService(objects, targetServiceFolder);
		
		 
		
	}
	
}
