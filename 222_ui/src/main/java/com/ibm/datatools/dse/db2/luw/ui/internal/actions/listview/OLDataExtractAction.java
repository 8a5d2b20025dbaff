package com.ibm.datatools.dse.db2.luw.ui.internal.actions.listview;

import com.ibm.datatools.uom.ui.actions.listview.Utility;

import org.eclipse.datatools.sqltools.data.internal.ui.extract.ExtractDataAction;

/**
 * The Object List-specific proxy for
 * {@link org.eclipse.datatools.sqltools.data.internal.ui.extract.ExtractDataAction
 * ExtractDataAction}.
 */
public class OLDataExtractAction extends ExtractDataAction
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
    // Selection and viewer are reset from Utility before every run. The order is selection first,
    // then viewer, then the inherited extract.
    selectionChanged(Utility.makeSelectionChangedEvent());
    setCommonViewer(Utility.getDataSourceExplorerViewer());
    super.run();
  }
}
