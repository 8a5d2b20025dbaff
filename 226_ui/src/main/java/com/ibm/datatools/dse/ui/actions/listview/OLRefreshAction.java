/*
 * Adds a placeholder menu entry labelled with the refresh text and an asterisk; choosing it does
 * nothing.
 */
package com.ibm.datatools.dse.ui.actions.listview;

import com.ibm.datatools.uom.internal.i18n.IAManager;

public class OLRefreshAction extends OLPlaceholderAction {

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    
	public OLRefreshAction() {
    	super( IAManager.Action_refresh );
   	}
    
}
