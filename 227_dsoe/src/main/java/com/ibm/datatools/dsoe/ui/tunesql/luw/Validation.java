package com.ibm.datatools.dsoe.ui.tunesql.luw;

/**
 * Returns a result string for the given input.
 */
interface Validation
{

	/**
	 * Checks the given input string.
	 * 
	 * @param input The string to be checked
	 */
	public String valid(String input);

}
