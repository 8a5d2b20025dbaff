/*
 * Decides whether privileges can be managed on an object of a DB2 LUW database. The SQLObject
 * overload takes the object's EClass and hands it to the EClass overload. That overload first
 * requires a database whose vendor string equals PrivilegeHelper.DB_VENDOR_DB2_LUW, then tests the
 * class against the grantable model types.
 */
package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.internal.core.util.PrivilegedObjectFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * The objects of a DB2 LUW database that privileges are granted on (GRANT ... ON DATABASE, TABLE, VIEW, SCHEMA,
 * SEQUENCE, PROCEDURE, FUNCTION, PACKAGE, TABLESPACE).
 */
public class LUWPrivilegedObjectFilter implements PrivilegedObjectFilter {

	public boolean isSupported(Database dBase, SQLObject obj) {
		// A null object answers false before its class is read.
		return obj != null && isSupported(dBase, obj.eClass());
	}

	public boolean isSupported(Database dBase, EClass obj) {
		// A null database and a null vendor both give false, and the vendor compare is exact.
		// isSuperTypeOf also accepts subclasses, so any subclass of a listed type matches too.
		return dBase != null && PrivilegeHelper.DB_VENDOR_DB2_LUW.equals(dBase.getVendor())
				&& (SQLSchemaPackage.eINSTANCE.getDatabase().isSuperTypeOf(obj)
						|| SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(obj)
						|| SQLTablesPackage.eINSTANCE.getDerivedTable().isSuperTypeOf(obj)
						|| SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(obj)
						|| SQLSchemaPackage.eINSTANCE.getSequence().isSuperTypeOf(obj)
						|| SQLRoutinesPackage.eINSTANCE.getProcedure().isSuperTypeOf(obj)
						|| SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction().isSuperTypeOf(obj)
						|| DB2ModelPackage.eINSTANCE.getDB2Package().isSuperTypeOf(obj)
						|| LUWPackage.eINSTANCE.getLUWTableSpace().isSuperTypeOf(obj));
	}
}
