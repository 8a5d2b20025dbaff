/*
 * Adds a menu entry labelled with the copy text and an asterisk whose run does nothing, inherited
 * from OLPlaceholderAction.
 */
package com.ibm.datatools.dse.ui.actions.listview;

import com.ibm.datatools.uom.internal.i18n.IAManager;

public class OLCopyAction extends OLPlaceholderAction {
	public OLCopyAction() {
    	super( IAManager.Action_copy );
   	}
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
