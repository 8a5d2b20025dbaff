/*
 * Shows related objects from the object list. run takes the current workbench selection and the
 * admin explorer viewer before delegating to the inherited show-related action.
 */
package com.ibm.datatools.dse.ui.actions.listview;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.modeler.modelanalysis.actions.ShowRelatedAction;

public class OLShowRelatedAction extends ShowRelatedAction {

	public void run() {
		// The selection must reach the action before the viewer and super.run use it.
		selectionChanged( ObjectListUtility.makeSelectionChangedEvent() );
        setCommonViewer( ObjectListUtility.getAdminExplorerViewer() );
        super.run();
	}
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}
