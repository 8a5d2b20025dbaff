/*
 * Checked exception thrown when a configuration command fails its slot checks or a script setting
 * is out of range; it carries only a message.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.command;

public class ConfigureCommandException extends Exception {
	
    	public static String copyright(){return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}

	private static final long serialVersionUID = -3338120343079200994L;

	public ConfigureCommandException(String message) {
		super(message);
	}
}
