package com.ibm.datatools.aqt.utilities;

import org.eclipse.core.runtime.QualifiedName;

/**
 * This class defines a set of common constants used by AQT components
 * 
 */
public class AcceleratorConstants {

	public static final String PLUGIN_ID = "com.ibm.datatools.aqt"; //$NON-NLS-1$

	public static final String DATA_MART_EXPORT_TYPE = "xml"; //$NON-NLS-1$

	/* Persistent props */
	public static final String PERSISTENT_CONNECTION_ID = "ConnectionName";
	public static final QualifiedName PERSISTENT_CONNECTION_INFO_KEY = new QualifiedName(
			PLUGIN_ID, PERSISTENT_CONNECTION_ID); //$NON-NLS-1$ //$NON-NLS-2$
	// The accelerator size (a short name of ShirtSize) of a mart project, and its preference key
	public static final QualifiedName T_SHIRT_SIZE = new QualifiedName(PLUGIN_ID, "T_SHIRT_SIZE"); //$NON-NLS-1$

	// Highest stored procedure interface version supported by the GUI.
	public static final int GUI_HIGHEST_SUPPORTED_SP_INTERFACE_VERSION = 3;

	public static final String VIRTUAL_ACCELERATOR_IPNAME_DB2 = "VIRTUAL"; //$NON-NLS-1$

	public static final String VIRTUAL_ACCELERATOR_ISVIRTUAL = "1"; // if equal 1, true //$NON-NLS-1$

	private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5697-DA6\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Example Corporation\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$
}
