package com.ibm.datatools.oracle.ui.properties.privileges;

import com.ibm.datatools.internal.core.util.PrivilegedObjectFilter;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * This class provides the ORACLE specific objects supported by the privileged 
 * object property page security tab. These objects are tables, views, 
 * sequences, routines and directories.
 */

public class OraclePrivilegedObjectFilter implements PrivilegedObjectFilter {
	
	/**
	 * The vendor string must match this value exactly, including case, for a database to count as
	 * Oracle.
	 */
	public static final String DB_VENDOR_ORACLE = "Oracle"; //$NON-NLS-1$

	/**
	 * Tests if the sqlobject is supported. The SQLObject will be 
	 * supported if it is a table, view, sequence, routine 
	 * or directory; all those objects belong to a Oracle database.
	 * @param dBase the database for the privileged object being tested
	 * @param obj the privileged object being tested
	 * @return true if supported; otherwise false.
	 */
	public boolean isSupported(Database dBase, SQLObject obj) {
		// A null object is never supported, so it never reaches the EClass check.
		if (obj != null)
			return isSupported(dBase, obj.eClass());
		return false;
	}

	/**
	 * Tests if the EClass is supported. The EClass will be 
	 * supported if it is a table, view, sequence or routine 
	 * data class and that the database is a ORACLE database. 
	 * Privileges on Directory are also supported.
	 * @param dBase the database for the privileged object being tested
	 * @param obj the privileged object data class being tested
	 * @return true if supported; otherwise false.
	 */
	public boolean isSupported(Database dBase, EClass obj) {
		// Only an Oracle database gets this far; any other vendor, or a null database, is rejected
		// before the type checks run.
		if( isDatabaseOk(dBase) ) {
			SQLTablesPackage tablePackage = SQLTablesPackage.eINSTANCE;
			EClass baseTable = tablePackage.getBaseTable();
			EClass derivedTable = tablePackage.getDerivedTable();
			
			SQLSchemaPackage schemaPackage = SQLSchemaPackage.eINSTANCE;
			EClass sequence = schemaPackage.getSequence();

			SQLRoutinesPackage routinesPackage = SQLRoutinesPackage.eINSTANCE;
			EClass routine = routinesPackage.getRoutine();
			
			OracleModelPackage oraclePackage = OracleModelPackage.eINSTANCE;
			EClass dir = oraclePackage.getOracleDirectory();
			
			// isSuperTypeOf also accepts subclasses, so vendor-specific subtypes of tables,
			// sequences, routines and directories pass as well.
			if ( baseTable.isSuperTypeOf(obj) || 
				 derivedTable.isSuperTypeOf(obj)||
				 sequence.isSuperTypeOf(obj) || 
				 routine.isSuperTypeOf(obj)||
				 dir.isSuperTypeOf(obj))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Verifies that the database is an Oracle database.
	 * @param database the database to be verified
	 * @return true if the database is Oracle; otherwise, false
	 */
	private boolean isDatabaseOk(Database database) {
		// A null database or a null vendor counts as not Oracle, and so does a vendor that differs
		// only in case.
		if ( database != null && 
				 (database.getVendor() != null) &&
				 (database.getVendor().equals(DB_VENDOR_ORACLE)) ) { 
				
					return true;
			}
			return false;
		}
}
