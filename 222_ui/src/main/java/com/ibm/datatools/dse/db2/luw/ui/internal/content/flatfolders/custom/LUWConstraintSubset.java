/*
 * Gives ConstraintSubset a constructor that takes only a label and passes it up unchanged. Loading
 * and membership come wholly from the superclass, which this class does not override.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.ConstraintSubset;

public class LUWConstraintSubset extends ConstraintSubset {

	public LUWConstraintSubset(String label) {
		super(label);
	}
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 }
}
