/*
 * User-defined type folder that keeps the inherited behavior of UserDefinedTypes but offers four
 * localized create labels: distinct, structured, array and row types.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedTypes;

public class LUWUserDefinedTypes extends UserDefinedTypes {
	
	/**
	 * The parent must be a FlatFolder here, unlike the plain Object parent taken by the other
	 * folders.
	 */
	public LUWUserDefinedTypes(FlatFolder parent) {
		super(parent);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedTypes#getCreateLabels()
	 */
	@Override
	public String[] getCreateLabels() {
	    // A new four-element array is built on each call, in the order distinct, structured,
	    // array, row.
	    String[] labels = { IAManager.FlatFolder_Create_Distinct_UDT, 
	    					IAManager.FlatFolder_Create_Structured_UDT,
	    					IAManager.FlatFolder_Create_Array_Data_Type,
	    					IAManager.FlatFolder_Create_Row_Data_Type
	    					};
	    return labels;
	}
	
	public static String copyright() {
	    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	  }
}
