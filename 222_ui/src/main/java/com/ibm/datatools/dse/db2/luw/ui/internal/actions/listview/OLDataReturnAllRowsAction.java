package com.ibm.datatools.dse.db2.luw.ui.internal.actions.listview;

import com.ibm.datatools.data.extensions.actions.SampleAllAction;
import com.ibm.datatools.uom.ui.actions.listview.Utility;

/**
 * The Object List-specific subclass of
 * {@link com.ibm.datatools.data.extensions.actions.SampleAllAction
 * SampleAllAction}.
 */
public class OLDataReturnAllRowsAction extends SampleAllAction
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
    // The selection event and explorer viewer are supplied again from Utility each time, before
    // the inherited return-all-rows run.
    selectionChanged(Utility.makeSelectionChangedEvent());
    setCommonViewer(Utility.getDataSourceExplorerViewer());
    super.run();
  }
}
