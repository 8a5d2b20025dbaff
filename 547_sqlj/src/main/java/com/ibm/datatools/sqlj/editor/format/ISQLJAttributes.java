package com.ibm.datatools.sqlj.editor.format;

/**
 * Attribute constants for formatter elements
 * 
 *  
 */
public interface ISQLJAttributes {

	/** Line starts after empty line */
	public static final int	SQLJ_BLANKLINE	 =	2;

	/** Token is first on line */
	public static final int	SQLJ_FIRST_TOKEN = 0x2000;
}
