/*
 * Adds a Sybase version table for releases 12.0 and 12.5 to the shared product map if no entry
 * exists, then passes the map to the base mapVendors.
 */
package com.ibm.datatools.reverse.migration.converters;

import com.ibm.datatools.reverse.migration.ReverseMigration;
import com.ibm.etools.rdbschema.SQLVendorType;

import java.util.HashMap;

public class SybaseRMMigration extends RMMigration {

	public SybaseRMMigration(ReverseMigration parent) {
		super(parent);
	}

	public void mapVendors(HashMap product) {

		// Versions
		if (product.get("Sybase")==null) {
			HashMap vendor = new HashMap();
			product.put("Sybase", vendor);
			vendor.put("12.0", SQLVendorType.SYBASE_V12_LITERAL);
			vendor.put("12.5", SQLVendorType.SYBASE_V125_LITERAL);
		}

		// This call is reached whether or not the entry was added.
		super.mapVendors(product ) ;
		
	}
}
