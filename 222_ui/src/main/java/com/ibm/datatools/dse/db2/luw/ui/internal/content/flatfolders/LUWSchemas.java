/*
 * LUW subclass of Schemas whose create menu shows one LUW-specific label. Loading and filtering
 * are inherited unchanged.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;

/**
 * LUWVersion of the Schemas node.  Only overrides the label for the "CREATE" 
 * node.
 *
 */
public class LUWSchemas extends Schemas {
	public LUWSchemas(Object parent) {
		super(parent);
	}

	public String[] getCreateLabels() {
		// A new array is returned on each call, so a caller that changes it does not affect the
		// folder.
		return new String[] { IAManager.FlatFolder_Create_Schema };
	}

	public static String copyright() {   
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
