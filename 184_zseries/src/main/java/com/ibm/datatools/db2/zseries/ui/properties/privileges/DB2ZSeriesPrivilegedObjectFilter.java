package com.ibm.datatools.db2.zseries.ui.properties.privileges;

import com.ibm.datatools.internal.core.util.PrivilegedObjectFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * This class selects object which can be GRANTed in DB2 ZSeries.
 * </p>
 */
public class DB2ZSeriesPrivilegedObjectFilter implements PrivilegedObjectFilter
{
	/**
	 * Vendor string compared by exact, case-sensitive equality in isDatabaseOk; a database whose
	 * vendor differs in any character gets no grantable types.
	 */
	public static final String DB_VENDOR_DB2_ZOS = "DB2 UDB zSeries";

	/**
	 * The method to check whether the given object is usable in the GRANT DDL.
	 */
	public boolean isSupported(Database dBase, SQLObject obj) {
		// A null object is never supported; otherwise the decision rests only on its EClass.
		if (obj != null)
			return isSupported(dBase, obj.eClass());
			
		return false;
	}

	/**
	 * The method to check whether the given object type is usable in the GRANT
	 * DDL. The database is used to retrieve the vendor information to determine
	 * whether to use equivalent DB2 type or not.
	 */
	public boolean isSupported(Database dBase, EClass obj) {
		// Every type is rejected unless the database is DB2 zSeries, so a null database always
		// yields false.
		if (isDatabaseOk(dBase)) {
			// isSuperTypeOf also accepts subclasses, so vendor-specific tables, schemas and
			// routines derived from these generic types pass too.
			if (SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(obj)
					|| SQLTablesPackage.eINSTANCE.getDerivedTable().isSuperTypeOf(obj)
					|| SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(obj)
					|| SQLSchemaPackage.eINSTANCE.getSequence().isSuperTypeOf(obj)
					|| SQLRoutinesPackage.eINSTANCE.getProcedure().isSuperTypeOf(obj)
					|| SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction().isSuperTypeOf(obj)
					// DB2ZSeries types
					|| DB2ModelPackage.eINSTANCE.getDB2Package().isSuperTypeOf(obj)
					|| ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance().isSuperTypeOf(obj)
					|| ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup().isSuperTypeOf(obj)
					|| ZSeriesPackage.eINSTANCE.getZSeriesTableSpace().isSuperTypeOf(obj))
				return true;
		}
		
		return false;
	}

	/*
	 * Helper method to determine if the database is DB2 zSeries
	 */
	private boolean isDatabaseOk(Database database) {
		// Null database or null vendor both count as not zSeries rather than raising an exception.
		if (database != null && database.getVendor() != null && database.getVendor().equals(DB_VENDOR_DB2_ZOS))
			return true;
		
		return false;
	}

}
