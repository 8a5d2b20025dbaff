package com.ibm.datatools.dsoe.tam.common;

/**
 * define a a set of common methods for all TAM objects in tam package
 * 
 * 
 */
public interface TAMObject
{
	/**
	 * dispose an object and its related resources
	 */
	public void dispose();
	
	/**
	 * print the formatted tamobject
	 * 
	 * @param prefix the string to use as the prefix at the beginning of each line
	 * @return the TAMObject information in string format
	 */
	public String print(String prefix);
		
}
