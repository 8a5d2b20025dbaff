package com.ibm.datatools.modeler.properties.column;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.IFilter;

/**
 * Schema identifier filter
 */

public class SchemaIdentifierFilter implements IFilter {
	
	public SchemaIdentifierFilter() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		if (toTest instanceof Column) {
			// Catalog columns are never selected, so the section is shown only for model columns.
			if (toTest instanceof ICatalogObject) {
				return false;
			}

			// get the database of the column's table
	        Database db = getDatabase(((Column)toTest).getTable().getSchema());
			if (db == null) {
				return false;
			}
			String vendor = db.getVendor();
			// get version of the server in use
			String version = db.getVersion();

			// When db version is 9.1 and above, enable selectable feature for X-Path Binding page
			if (vendor.compareToIgnoreCase("DB2 UDB") == 0){ //$NON-NLS-1$
				// strip off the leading letter of the Linux, UNIX, and Windows version
				if (Double.parseDouble(version.substring(1, version.length())) >= 9.1) 
					return true;
			// When db version is other than V7,V8,V9(CM), 
			// enable selectable feature for X-Path Binding page
			}else if (vendor.compareToIgnoreCase("DB2 UDB zSeries") == 0){ //$NON-NLS-1$
				// Any zSeries version that is not one of the four listed here is accepted.
				if (version.compareToIgnoreCase("V7") != 0 &&
					version.compareToIgnoreCase("V8 (Compatibility Mode)") != 0 &&//$NON-NLS-1$
					version.compareToIgnoreCase("V8 (New-Function Mode)") != 0 &&//$NON-NLS-1$
					version.compareToIgnoreCase("V9 (Compatibility Mode)") != 0)//$NON-NLS-1$
					return true;
			// When db major version is 7 and above, 
			// enable selectable feature for X-Path Binding page
			}else if (vendor.compareToIgnoreCase("DB2 UDB iSeries") == 0){ //$NON-NLS-1$
				// Only the second character is read; for example, "V7R1" gives 7, which is
				// selected.
				if (Double.parseDouble(version.substring(1, 2)) >= 7.0) 
					return true;
			// When db version is 9 and above, 
			// enable selectable feature for X-Path Binding page
			}else if (vendor.compareToIgnoreCase("Oracle") == 0){ //$NON-NLS-1$
				// Oracle and SQL Server versions must be plain integers, or parseInt throws.
				if (Integer.parseInt(version) >= 9) 
					return true;
			// When db version is 2005 and above, enable selectable feature for X-Path Binding page
			}else if (vendor.compareToIgnoreCase("SQL Server") == 0){ //$NON-NLS-1$
				if (Integer.parseInt(version) >= 2005) 
					return true;
			}	
		}
		return false;
	}
	
	/*
	 * Returns the database for the given schema
	 */
	protected Database getDatabase(Schema schema) {
		Database database=null;
		
		if (schema != null) {
			// Try to get database by an alternate path
			// if there is no catalog.
			if (schema.getCatalog() == null) {
				// When the schema has no catalog, the database is taken from the schema itself.
				database = schema.getDatabase();
			} else {
				database = schema.getCatalog().getDatabase();
			}
		}
		// Returns null for a null schema; select() then returns false.
		return database;
	}	
}
