package com.ibm.datatools.dse.db2.luw.ui.internal.actions.listview;

import com.ibm.datatools.uom.ui.actions.listview.Utility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.jface.action.Action;

/**
 * The OLDataSampleAction is the Action class for the Sample relational
 * content/action provider. The actual action is obtained from
 * {@link OLDataSampleActionProvider}.
 */
public class OLDataSampleAction extends Action
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85\u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$
  }
  
  /* we want one static copy of the action to do the actual processing */
  private static final AbstractAction ACTION = new OLDataSampleActionProvider().getAction();

  /* (non-Javadoc)
   * sets the menu label of the action
   */
  public OLDataSampleAction()
  {
    super();
    // A plain Action has no label of its own, so the menu text is set here as a literal rather
    // than an IAManager string.
    setText("Sample");
  }

  /* (non-Javadoc)
   * sets the correct context before running the action.
   * @see org.eclipse.jface.action.IAction#run()
   */
  public void run()
  {
    // ACTION is one static instance shared by every OLDataSampleAction. Each run therefore resets
    // its selection and viewer before calling it. This wrapper's own selection is never consulted.
    ACTION.selectionChanged(Utility.makeSelectionChangedEvent());
    ACTION.setCommonViewer(Utility.getDataSourceExplorerViewer());
    ACTION.run();
  }
  
}
