package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

/**
 * This class is an Exception that is thrown when there are errors in configure. 
 * Basically just an Exception.
 */
public class ConfigureException extends Exception {
	/**
	 * This is a fixed value, so serialised instances stay compatible while it is unchanged.
	 */
	private static final long serialVersionUID = -8485499999002105815L;
	
	/**
	 * Provides copyright notice if embedded.
	 * @return The copyright notice.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	
	}
	
	
	/**
 	* The ConfigureException is an exception thrown whenever an error occurs during configure.
 	* 
 	* @param string The message contained in the exception
 	*/
	public ConfigureException(String string) {
		super(string);
	}

}
