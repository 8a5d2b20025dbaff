/*
 * Handles a double click in the explorer: a disconnected connection profile is connected, and any
 * other element, including a connected profile, is expanded or collapsed by one level. The action
 * holds the latest selection event and the viewer, so initialize and selectionChanged must both
 * run before run.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.actions.ConnectAction;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

public class OverridedDbClickAction extends Action {
    private SelectionChangedEvent event;
    private CommonViewer viewer;
    

     
    public void initialize(CommonViewer v) {
		viewer = v;
	}

    private Object getSelection() {
        // Only the first element of the stored event's selection is used, so a multi-selection
        // double click acts on one object.
        return ((IStructuredSelection) event.getSelection()).getFirstElement();
    }
    
    private void expand(Object selection) {
    	// Toggles by one level: an expanded node collapses, and a collapsed node shows its direct
    	// children.
    	if(viewer.getExpandedState(selection)){
    		viewer.collapseToLevel(selection, 1);
    	}else{
            viewer.expandToLevel(selection, 1);
    	}
    }
    
    public void selectionChanged(SelectionChangedEvent evt) {
        event = evt;
    }

    public void run() {
        Object selection = getSelection();
        if (selection instanceof IConnectionProfile ) {
            if(((IConnectionProfile)selection).getConnectionState() == IConnectionProfile.DISCONNECTED_STATE) {
                // Supported database types connect through the overriding subclass and others
                // through the stock ConnectAction. Both receive a fresh single-element selection
                // and this action as the invoking action.
                if (ObjectListUtility.isSupportedDBType((IConnectionProfile)selection)){
                    OverridedConnectAction action = new OverridedConnectAction();
                    action.setSelection(new StructuredSelection(selection));
                    action.run(this);
                    
                }else{
                    ConnectAction action = new ConnectAction();
                    action.setSelection(new StructuredSelection(selection));
                    action.run(this);
                }
            }
            else
            {
            	expand(selection);
            }
        }
        else{
        	expand(selection);
        }
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

}
