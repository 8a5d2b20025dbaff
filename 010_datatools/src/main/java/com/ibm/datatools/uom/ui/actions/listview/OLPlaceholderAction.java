package com.ibm.datatools.uom.ui.actions.listview;

import org.eclipse.jface.action.Action;

/**
 * Place-holder for commands that still need to be implemented
 *
 */
public class OLPlaceholderAction extends Action {

    /**
     * The label gets an asterisk appended, for example "Copy" is shown as "Copy*".
     */
    public OLPlaceholderAction(String str) {
        super();
        this.setText(str + "*"); //$NON-NLS-1$
    }

    /**
     * Does nothing when run.
     */
    public void run()
    {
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
