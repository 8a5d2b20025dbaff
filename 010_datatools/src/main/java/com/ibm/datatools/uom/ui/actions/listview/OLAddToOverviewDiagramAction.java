/*
 * Runs the inherited add-to-overview-diagram action from the object list view against the Data
 * Source Explorer. run sets that view's ID, refreshes the selection through ObjectListUtility,
 * sets the admin explorer viewer, and then calls the base run. selectionChanged disables the
 * action whenever the first selected object is a connection profile that is not in the connected
 * state.
 */
package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.diagram.internal.core.popups.pdm.AddToOverviewDataDiagram;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class OLAddToOverviewDiagramAction extends AddToOverviewDataDiagram
{
   public OLAddToOverviewDiagramAction()
   {
      super();
   }
   
   public void run()
   {
      // Force view to the DSE
      final String dse_viewId = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$
      // The view ID, selection and viewer must all be set before super.run, which works from them.
      setViewId(dse_viewId);		   
      // Update the selection
	  selectionChanged(ObjectListUtility.makeSelectionChangedEvent()); 	   	  

      setCommonViewer(ObjectListUtility.getAdminExplorerViewer());	  
	  super.run();
   }

   /**
    * The same localized text is used for both the tooltip and the label, and is applied after the
    * base initialize.
    */
   private static final String TEXT = IAManager.OLE_SHOW_IN_OVERVIEW_DIAGRAM;

   public void initialize()
   {
      super.initialize();
	  setToolTipText(TEXT);
	  setText(TEXT);
   }

   public void selectionChanged(SelectionChangedEvent evt) 
   {
      super.selectionChanged(evt);
	  // Enablement is recomputed after the base class handles each selection event, so it
	  // overrides whatever state the base set.
	  setEnabled(!selectionIsDisconnectedProfile(evt.getSelection()));
   }
   
   
   private static boolean selectionIsDisconnectedProfile(ISelection selection)
   {
      Object selobj = ObjectListUtility.getFirstSelectedObject(selection);
 		  
      // A profile counts as disconnected for any state other than connected; non-profile objects
      // and an empty selection keep the action enabled.
      if (selobj instanceof IConnectionProfile)
      {
         if (((IConnectionProfile) selobj).getConnectionState()
				  != IConnectionProfile.CONNECTED_STATE)
         {
            return true;
         }
      }
      return false;
   }
   
  
    /**
     * @return A copyright notice 
     */	
    public static String copyright()
    {
      return "Licensed Materials - Property of IBM 5724-X85 " //$NON-NLS-1$
		+ "\ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
