/*
 * Refreshes a connection profile's catalog from the object list, using the admin explorer viewer
 * and a refresh icon. run pushes the workbench selection into the inherited action first, then
 * validates it. isActionOK fills a list of related open objects, and when validation fails they go
 * to showErrorMessage. On success, and only for a selected IConnectionProfile whose refreshCatalog
 * returns true, the navigator view's viewer or the admin explorer viewer refreshes m_selobj.
 */
package com.ibm.datatools.dse.ui.actions.listview;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.RefreshProfileAction;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.actions.listview.Utility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonNavigator;

public class OLConnectionProfileRefreshAction extends RefreshProfileAction {
	
    public OLConnectionProfileRefreshAction() {
        super(ObjectListUtility.getAdminExplorerViewer());
        setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/refresh.gif"));
    }
    
    public void run() {
        // Called first so the inherited state, including m_selobj, matches the current selection
        // before validation.
        selectionChanged(null, ObjectListUtility.getWorkbenchSelection());
		// Filled by isActionOK and passed to showErrorMessage on failure.
		List<EObject> relatedOpenObjects = new ArrayList<EObject>();
        if ( !isActionOK(ObjectListUtility.getWorkbenchSelection(), relatedOpenObjects) ) { 
          	showErrorMessage(ObjectListUtility.getWorkbenchSelection(), relatedOpenObjects);  
   		} else {
			Object selObject = ObjectListUtility.getWorkbenchSelection();
			if (selObject instanceof IStructuredSelection) {
				// A structured selection is reduced to its first element; any other object is
				// tested as is.
				selObject = ((IStructuredSelection) selObject).getFirstElement();
			}
	        if(selObject instanceof IConnectionProfile) {
				if (refreshCatalog((IConnectionProfile) selObject)) {
					/*
					 * For a common navigator view.
					 */
					if (view != null && view instanceof CommonNavigator) {
						CommonNavigator nav = (CommonNavigator) view;
						// Refreshes the inherited m_selobj, not the local selObject.
						nav.getCommonViewer().refresh(m_selobj);
					}
					/*
					 * For the Administration Explorer view.
					 */
					else if (Utility.getAdminExplorerViewer() != null) {
						Utility.getAdminExplorerViewer().refresh(m_selobj);
					}
				}
	        }
        }
    }
            
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}
