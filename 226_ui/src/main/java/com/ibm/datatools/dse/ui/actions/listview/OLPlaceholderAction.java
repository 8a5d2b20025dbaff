/*
 * Base for menu entries that display a label but do nothing when chosen. Subclasses pass the
 * label, which is shown with a trailing asterisk.
 */
package com.ibm.datatools.dse.ui.actions.listview;

import org.eclipse.jface.action.Action;

public class OLPlaceholderAction extends Action {
	private String text;
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
    public OLPlaceholderAction(String text) {
    	super();
    	// The unmarked label is kept in a private field, but only the asterisked copy is
    	// displayed.
    	this.text = text;
    	setText( text+"*" );
    }
	public void run() {
	}
}
