/*
 * Turns a database description into an IDatabaseDefinition by finding the matching registered
 * DatabaseDefinition and wrapping it in AbstractDatabaseDefinition. There are three ways in. A
 * transitory IDatabase is reduced to its type byte. A type byte is mapped to a product and version
 * string pair. A DBMS byte is first translated into a type byte. A persistent Database is looked
 * up by its own vendor and version, against a different plugin's registry.
 */
package com.ibm.datatools.modeler.common.data.definition;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Responsible for resolving the appropriate DatabaseDefinition based on the
 * type of platform
 */
public class DatabaseDefinitionFactory {

	/**
	 * Resolves the DatabaseDefinition to a database on which it is referenced
	 * 
	 * @param database -
	 *            Database in transitory data model object
	 * 
	 * @return The corresponding IDatabaseDefinition
	 */
	public static IDatabaseDefinition getDatabaseDefinition(IDatabase database) {
		// Passes the byte from getDatabaseType on to the byte overload, so the transitory database
		// follows the same table of product and version strings.
		return getDatabaseDefinition(database.getDatabaseType());
	}

	/**
	 * Resolves the DatabaseDefinition to a database constant defined in the
	 * transitory model
	 * 
	 * @param databaseType -
	 *            Database type defined in the transitory model
	 * 
	 * @return The corresponding IDatabaseDefinition
	 */
	public static IDatabaseDefinition getDatabaseDefinition(byte databaseType) {
		// These start empty, but every branch below, including the default, assigns both values.
		// The registry lookup never receives the empty strings.
		String product = "";
		String version = "";

		// Each code picks one product and version pair. For example, 4 gives "DB2 UDB" and "V8.1",
		// and 14 gives "Oracle" and "9".
		switch (databaseType) {
			case 1:
				product = "DB2 UDB";
				version = "5.2";
				break;
			case 2:
				product = "DB2 UDB";
				version = "6.1";
				break;
			case 3:
				product = "DB2 UDB";
				version = "V7";
				break;
			case 4:
				product = "DB2 UDB";
				version = "V8.1";
				break;
			case 5:
				product = "DB2 UDB zSeries";
				version = "5";
				break;
			case 6:
				product = "DB2 UDB zSeries";
				version = "6";
				break;
			case 7:
				product = "DB2 UDB zSeries";
				version = "V7";
				break;
			case 8:
				product = "DB2 UDB iSeries";
				version = "V5R1";
				break;
			case 9:
				product = "SQL Server";
				version = "6.5";
				break;
			case 10:
				product = "SQL Server";
				version = "7.0";
				break;
			case 11:
				product = "SQL Server";
				version = "2000";
				break;
			case 12:
				product = "Oracle";
				version = "7.3";
				break;
			case 13:
				product = "Oracle";
				version = "8";
				break;
			case 14:
				product = "Oracle";
				version = "9";
				break;
			case 15:
				product = "Oracle";
				version = "10";
				break;
			case 16:
				product = "Sybase";
				version = "12.x";
				break;
			// No case exists for 17, so a type byte of 17 falls to the default pair.
			case 18:
				product = "SQL Server";
				version = "2005";
				break;
			case 19:
				product = "Sybase";
				version = "15.0";
				break;
			case 20:
				product = "Sybase";
				version = "12.0";
				break;
			case 21:
				product = "Sybase";
				version = "12.5";
				break;
			case 22:
				product = "Oracle";
				version = "11";
				break;
			case 23:
				product = "DB2 UDB iSeries";
				version = "V5R2";
				break;
			case 24:
				product = "DB2 UDB iSeries";
				version = "V5R3";
				break;
			case 25:
				product = "DB2 UDB iSeries";
				version = "V5R4";
				break;
			case 26:
				product = "DB2 UDB iSeries";
				version = "V6R1";
				break;
			case 27:
				product = "DB2 UDB iSeries";
				version = "V7R1";
				break;
			// Catches 17, 0, negative codes and anything above 27, and resolves all of them to
			// "DB2 UDB" "V8.2".
			default:
				product = "DB2 UDB";
				version = "V8.2";
		}

		// The registry is matched on the exact product and version strings set above. Whatever it
		// returns is wrapped unchanged.
		DatabaseDefinition sqlDatabaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(product, version);
		return new AbstractDatabaseDefinition(sqlDatabaseDefinition);
	}

	/**
	 * Translates a DBMS code into a database type code and then resolves it like any type byte.
	 * For example, DBMS 2 becomes type 12, which gives "Oracle" "7.3". DBMS 6 becomes 25, which
	 * gives "DB2 UDB iSeries" "V5R4".
	 */
	public static IDatabaseDefinition getDatabaseDefinitionByDBMS(byte DBMSType) {
		byte databasetype;
		switch (DBMSType) {
			case 1:
				databasetype = 1;
				break;
			case 2:
				databasetype = 12;
				break;
			case 3:
				databasetype = 9;
				break;
			case 4:
				databasetype = 16;
				break;
			case 5:
				databasetype = 5;
				break;
			case 6:
				databasetype = 25;
				break;
			// Unknown DBMS codes become type 1, which resolves to "DB2 UDB" "5.2". This is not the
			// "V8.2" fallback used for unknown type bytes.
			default:
				databasetype = 1;
				break;
		}
		return getDatabaseDefinition(databasetype);
	}

	/**
	 * Resolves the DatabaseDefinition to a persistent database on which it is
	 * referenced
	 * 
	 * @param database -
	 *            persistent database
	 * 
	 * @return The corresponding IDatabaseDefinition
	 */
	public static IDatabaseDefinition getDatabaseDefinition(Database database) {
		// Uses the DataToolsPlugin registry, not RDBCorePlugin, and keys the lookup on the vendor
		// and version stored in the persistent Database.
		DatabaseDefinition sqlDatabaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());
		return new AbstractDatabaseDefinition(sqlDatabaseDefinition);
	}
}
