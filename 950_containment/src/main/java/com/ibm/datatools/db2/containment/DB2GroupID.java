package com.ibm.datatools.db2.containment;

/**
 * The groups of the DB2 model's objects that the explorers' folders and the object list's loaders
 * ask the containment service for.
 */
public interface DB2GroupID {
	String ALIAS = "core.db2.DB2Alias"; //$NON-NLS-1$
	String MQT = "core.db2.DB2MaterializedQueryTable"; //$NON-NLS-1$
	String JAR = "core.db2.DB2Jar"; //$NON-NLS-1$
	String DB2PACKAGE = "core.db2.DB2Package"; //$NON-NLS-1$
	String DB2PERMISSION = "core.db2.DB2Permission"; //$NON-NLS-1$
	String DB2MASK = "core.db2.DB2Mask"; //$NON-NLS-1$
	String XMLSCHEMA = "core.db2.DB2XMLSchema"; //$NON-NLS-1$
}
