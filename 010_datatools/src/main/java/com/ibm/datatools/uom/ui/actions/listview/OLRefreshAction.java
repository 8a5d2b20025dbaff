/*
 * Refresh entry that inherits the placeholder behaviour: its label is the localized refresh text
 * followed by an asterisk, and running it does nothing.
 */
package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.uom.internal.i18n.IAManager;

public class OLRefreshAction extends OLPlaceholderAction 
{
    public OLRefreshAction()
    {
        super(IAManager.Action_refresh);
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
