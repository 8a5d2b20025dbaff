package com.ibm.datatools.dse.db2.luw.ui.internal.actions.listview;

import com.ibm.datatools.diagram.internal.core.popups.pdm.AddToOverviewDataDiagram;
import com.ibm.datatools.uom.ui.actions.listview.Utility;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * The {@link AddToOverviewDataDiagram} action launcher, with Object List
 * specifics defined.
 */
public class OLAddToOverviewDiagramAction extends AddToOverviewDataDiagram
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$
  }

  /*
   * (non-Javadoc) sets the correct context before running the action.
   * 
   * @see org.eclipse.jface.action.IAction#run()
   */
  public void run()
  {
    // The context is rebuilt on every run, in this order: view id, then a selection event from
    // Utility, then the Data Source Explorer viewer, and only then the inherited run. Nothing is
    // reused from an earlier invocation.
    this.setViewId("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"); //$NON-NLS-1$
    selectionChanged(Utility.makeSelectionChangedEvent());
    setCommonViewer(Utility.getDataSourceExplorerViewer());
    super.run();
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
   */
  public void selectionChanged(SelectionChangedEvent evt)
  {
    /*
     * have the super class do its stuff with the event handlers
     */
    super.selectionChanged(evt);
    // react to (some) of the selections...
    if (evt.getSelection() instanceof IStructuredSelection)
    {
      // A selection that is not structured leaves the enabled state as the superclass set it.
      IStructuredSelection sel = (IStructuredSelection) evt.getSelection();
      // make sure selection retrieved is a connection profile
      if (sel.getFirstElement() instanceof IConnectionProfile)
      {
        // Only the first selected element is checked. A connection profile enables the action only
        // while it is connected.
        setEnabled(((IConnectionProfile) sel.getFirstElement()).getConnectionState() == IConnectionProfile.CONNECTED_STATE);
      }
      else
      {
        // Any other first element enables the action. This includes an empty selection, whose
        // first element is null.
        setEnabled(true);
      }
    }
  }

}
