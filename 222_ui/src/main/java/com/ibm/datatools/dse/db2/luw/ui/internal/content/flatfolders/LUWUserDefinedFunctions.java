/*
 * Folder for user-defined functions that passes its parent to UserDefinedFunctions and adds only a
 * static license-notice accessor; loading and containment are inherited unchanged.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedFunctions;

public class LUWUserDefinedFunctions extends UserDefinedFunctions {
	

	public LUWUserDefinedFunctions(Object parent) {
		super(parent);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
