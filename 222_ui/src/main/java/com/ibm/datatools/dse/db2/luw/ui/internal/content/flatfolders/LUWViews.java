/*
 * View folder that passes its parent to Views and overrides only the create labels, offering a
 * single localized create-view entry; loading and containment are inherited.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.Views;

public class LUWViews extends Views {

	public LUWViews(Object parent) {
		super(parent);
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	  
	/**
	 * Returns a new one-element array on each call.
	 */
	public String[] getCreateLabels() {
		return new String[] { IAManager.FlatFolder_Create_View };
	}
}
