package com.ibm.datatools.dse.db2.luw.ui.internal.actions.listview;

import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.modeler.modelanalysis.actions.ShowRelatedAction;

/**
 * The Object List-specific subclass of
 * {@link com.ibm.datatools.modeler.modelanalysis.actions.ShowRelatedAction
 * ShowRelatedAction}.
 */
public class OLShowRelatedAction extends ShowRelatedAction
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85\u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$
  }
  
  /*
   * (non-Javadoc) sets the correct context before running the action.
   * 
   * @see org.eclipse.jface.action.IAction#run()
   */
  public void run()
  {
    // The selection comes from Utility and the viewer from the Data Source Explorer, both set
    // again on every run before the inherited show-related step.
    selectionChanged(Utility.makeSelectionChangedEvent());
    setCommonViewer(Utility.getDataSourceExplorerViewer());
    super.run();
  }
}
