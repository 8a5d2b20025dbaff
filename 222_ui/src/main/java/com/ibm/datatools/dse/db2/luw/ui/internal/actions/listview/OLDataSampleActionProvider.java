package com.ibm.datatools.dse.db2.luw.ui.internal.actions.listview;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.sqltools.tabledataeditor.actions.providers.SampleContentProvider;

/**
 * Exposes the sample action of {@link SampleContentProvider} for use by
 * {@link OLDataSampleAction}.
 */
public class OLDataSampleActionProvider extends SampleContentProvider
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85\u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$
  }
  
  /* (non-Javadoc)
   * expose the action we need for the action passthrough mechanism
   * @see org.eclipse.datatools.sqltools.tabledataeditor.actions.providers.SampleContentProvider#getAction()
   */
  public AbstractAction getAction()
  {
    // This exists so OLDataSampleAction can reach the superclass action. OLDataSampleAction calls
    // it once, during its static initialisation, and reuses the result for every run.
    return super.getAction();
  }
  
}
