/*
 * Shared constants: a date-time formatter built from a localized pattern, the keys under which
 * connection profile properties are stored, and a JDBC driver class name. Because this is an
 * interface, implementing classes can refer to the constants without qualification.
 */
package com.ibm.datatools.adm.expertassistant.ui.editor;

import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;

import java.text.SimpleDateFormat;

public interface PropertySectionConstants {

	/**
	 * One instance shared by all users; SimpleDateFormat keeps mutable state while formatting, so
	 * concurrent use needs outside synchronization.
	 */
	public static final SimpleDateFormat tvtFullPrintFormat = new SimpleDateFormat(IAManager.TVTDateTimeFullFormat);

	/**
	 * Keys under the org.eclipse.datatools.connectivity namespace used by connection profile base
	 * properties.
	 */
	public static final String USERNAME_PROPERTY = "org.eclipse.datatools.connectivity.db.username"; //$NON-NLS-N$
	public static final String PASSWORD_PROPERTY = "org.eclipse.datatools.connectivity.db.password"; //$NON-NLS-N$
	public static final String URL_PROPERTY = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-N$
	public static final String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-N$
	public static final String VERSION_PROPERTY = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-N$
	public static final String DATABASE_NAME_PROPERTY = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-N$
	public static final String DRIVERCLASS_PROPERTY = "org.eclipse.datatools.connectivity.db.driverClass"; //$NON-NLS-N$
	public static final String DRIVER_DEFNTYPE_PROPERTY = "org.eclipse.datatools.connectivity.drivers.defnType"; //$NON-NLS-N$	
	public static final String DRIVER_DEFID_PROPERTY = "org.eclipse.datatools.connectivity.driverDefinitionID"; //$NON-NLS-N$
	public static final String SAVE_PASSWORD_PROPERTY = "org.eclipse.datatools.connectivity.db.savePWD"; //$NON-NLS-N$
	/**
	 * The instance key uses its own namespace, and the jar list key is a bare name.
	 */
	public static final String INSTANCE_PROPERTY = "com.ibm.dbtools.cme.db.instance"; //$NON-NLS-N$
	public static final String JARLIST_PROPERTY = "jarList"; //$NON-NLS-N$

	/**
	 * The class name is kept as a string, so this interface needs no compile-time dependency on
	 * the driver.
	 */
	public static final String DRIVER_CLASS_NAME = "com.ibm.db2.jcc.DB2Driver"; //$NON-NLS-N$

}
