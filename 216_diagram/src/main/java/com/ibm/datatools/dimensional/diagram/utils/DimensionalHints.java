/*
 * Two hint strings, one for IE hierarchies and one for ER hierarchies.
 */
package com.ibm.datatools.dimensional.diagram.utils;

public class DimensionalHints {

	public final static String IE_HIERARCHY = "IE.Hierarchy"; //$NON-NLS-1$
	
	public final static String ER_HIERARCHY = "ER.Hierarchy"; //$NON-NLS-1$

}
