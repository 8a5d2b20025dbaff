/*
 * Runs the overview-diagram action against the current workbench selection in the object list and
 * the admin explorer viewer. Before delegating, run sets the view id, feeds the selection in as an
 * event, then sets the viewer. Enablement is recomputed on each selection change, disabling the
 * action for connection profiles that are not connected.
 */
package com.ibm.datatools.dse.ui.actions.listview;

import com.ibm.datatools.diagram.internal.core.popups.pdm.AddToOverviewDataDiagram;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class OLAddToOverviewDiagramAction extends AddToOverviewDataDiagram {
	
	public void run() {
  		setViewId("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator");		
		selectionChanged( ObjectListUtility.makeSelectionChangedEvent() );
        setCommonViewer(ObjectListUtility.getAdminExplorerViewer());
        super.run();
	}
	

    public void selectionChanged(final SelectionChangedEvent evt) {
      super.selectionChanged(evt);
      // This overrides whatever enablement the superclass set for the same event.
      setEnabled(!selectionIsDisconnectedProfile(evt.getSelection()));
    }
    
    protected boolean selectionIsDisconnectedProfile(ISelection selection) {
      Object selobj = ObjectListUtility.getFirstSelectedObject(selection);
      // Any state other than CONNECTED counts as disconnected; non-profile selections return false
      // and keep the action enabled.
      if (selobj instanceof IConnectionProfile) {
        return ((IConnectionProfile)selobj).getConnectionState() != IConnectionProfile.CONNECTED_STATE;
      }
      return false;
    }
	 /**
     * Return the copyright statement.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
