package com.ibm.datatools.dsoe.parse.zos;

/**
 * 
 * The basic annotation object, it list all the SQL line numbers
 * 
 */
public interface SQLObject {

	/**
	 * Get the text of SQLObject, only return the text of this SQLObject.
	 * @return text
	 */
	String getText();

	/**
	 * Get the physical line numbers of the SQL text.
	 * @return int
	 */
	int[] getLineNumbers();
}
