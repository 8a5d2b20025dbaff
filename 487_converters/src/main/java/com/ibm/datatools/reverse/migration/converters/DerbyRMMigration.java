/*
 * Adds a Derby version table to the shared product map if no entry exists, then passes the map to
 * the base mapVendors.
 */
package com.ibm.datatools.reverse.migration.converters;

import com.ibm.datatools.reverse.migration.ReverseMigration;
import com.ibm.etools.rdbschema.SQLVendorType;

import java.util.HashMap;

public class DerbyRMMigration extends RMMigration {

	public DerbyRMMigration(ReverseMigration parent) {
		super(parent);
	}

	public void mapVendors(HashMap product) {

		// Versions
		if (product.get("Derby")==null) {
			HashMap vendor = new HashMap();
			// The table is filled after it is stored, which works because the entry is this same
			// map.
			product.put("Derby", vendor);
			vendor.put("10.0", SQLVendorType.DB2CLOUDSCAPE_V82_LITERAL);
		}

		super.mapVendors(product ) ;
		
	}
}
