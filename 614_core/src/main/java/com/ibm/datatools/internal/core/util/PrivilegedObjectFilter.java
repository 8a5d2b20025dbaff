package com.ibm.datatools.internal.core.util;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;

/**
 * Tells which objects of a database take privileges; contributed at the privilegedObjectFilter
 * extension point by the plug-ins of each database vendor.
 */
public interface PrivilegedObjectFilter {

	boolean isSupported(Database database, SQLObject object);

	boolean isSupported(Database database, EClass objectClass);
}
