package com.ibm.datatools.project.integration.ui.util;

/**
 * Keeps the "String" Constants
 * used in the development plugin
 * 
 *
 */
public class DevUIConstants {
	
	public static final String XMLSCHEMA_EXTENSION = "xml"; //$NON-NLS-1$
	public static final String XSDSCHEMA_EXTENSION = "xsd"; //$NON-NLS-1$
	/**
	 * Files with this extension are the ones grouped in the Others folder.
	 */
	public static final String OTHERS_EXTENSION  = "wsdl"; //$NON-NLS-1$
	public static final String SCRIPTS_EXTENSION = "query"; //$NON-NLS-1$
	public static final String SQL_EXTENSION	 = "sql"; //$NON-NLS-1$
}
