/*
 * Adds a SQL Server version table to the shared product map if no entry exists, then passes the
 * map to the base mapVendors.
 */
package com.ibm.datatools.reverse.migration.converters;

import com.ibm.datatools.reverse.migration.ReverseMigration;
import com.ibm.etools.rdbschema.SQLVendorType;

import java.util.HashMap;

public class SQLServerRMMigration extends RMMigration {

	public SQLServerRMMigration(ReverseMigration parent) {
		super(parent);
	}

	public void mapVendors(HashMap product) {

		// Versions
		if (product.get("SQL Server")==null) {
			HashMap vendor = new HashMap();
			product.put("SQL Server", vendor);
			vendor.put("V7.0", SQLVendorType.MSSQLSERVER_V70_LITERAL);
			vendor.put("2000", SQLVendorType.MSSQLSERVER_V7_LITERAL);
		}

		// This call runs whether or not the entry already existed, so the base step always gets
		// the map.
		super.mapVendors(product ) ;
		
	}
}
