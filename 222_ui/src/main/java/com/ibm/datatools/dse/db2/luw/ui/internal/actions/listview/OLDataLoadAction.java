package com.ibm.datatools.dse.db2.luw.ui.internal.actions.listview;

import com.ibm.datatools.uom.ui.actions.listview.Utility;

import org.eclipse.datatools.sqltools.data.internal.ui.load.LoadDataAction;

/**
 * Object List-specific subclass of
 * {@link org.eclipse.datatools.sqltools.data.internal.ui.load.LoadDataAction
 * LoadDataAction}.
 */
public class OLDataLoadAction extends LoadDataAction
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85\u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$
  }
  
  /* (non-Javadoc)
   * sets the correct context before running the action.
   * @see org.eclipse.jface.action.IAction#run()
   */
  public void run()
  {
    // Before every run the inherited load gets a selection event and the explorer viewer from
    // Utility, in that order.
    selectionChanged(Utility.makeSelectionChangedEvent());
    setCommonViewer(Utility.getDataSourceExplorerViewer());
    super.run();
  }
}
