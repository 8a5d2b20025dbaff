package com.ibm.datatools.dse.db2.luw.ui.internal.actions.listview;

import com.ibm.datatools.uom.ui.actions.listview.Utility;

import org.eclipse.datatools.sqltools.data.internal.ui.editor.EditTableDataAction;

/**
 * The Object List-specific subclass of {@link EditTableDataAction}
 */
public class OLDataEditAction extends EditTableDataAction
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
    // Each run first refreshes the selection from Utility and then the explorer viewer. The
    // inherited action therefore never starts from state left by an earlier run.
    selectionChanged(Utility.makeSelectionChangedEvent());
    setCommonViewer(Utility.getDataSourceExplorerViewer());
    super.run();
  }
}
