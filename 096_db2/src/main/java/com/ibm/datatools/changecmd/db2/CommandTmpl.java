package com.ibm.datatools.changecmd.db2;

/**
 * CommandTmpl is the interface prototype for output text generation.
 * It defines the generate method.
 */
public abstract interface CommandTmpl {
	/**
	 * generate takes an untyped Object, so each implementation decides what p_tableSet must be and
	 * how it treats any other type.
	 */
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * generate provides the single method for output text generation.
	 * Its return type is String.
	 */
	public String generate(Object p_tableSet);
}
