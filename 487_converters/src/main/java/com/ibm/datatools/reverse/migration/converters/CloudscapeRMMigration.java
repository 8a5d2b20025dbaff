/*
 * Adds a Cloudscape version table to the shared product map if no entry exists, then passes the
 * map to the base mapVendors.
 */
package com.ibm.datatools.reverse.migration.converters;

import com.ibm.datatools.reverse.migration.ReverseMigration;
import com.ibm.etools.rdbschema.SQLVendorType;

import java.util.HashMap;

public class CloudscapeRMMigration extends RMMigration {

	public CloudscapeRMMigration(ReverseMigration parent) {
		super(parent);
	}

	public void mapVendors(HashMap product) {

		// Versions
		if (product.get("Cloudscape")==null) {
			HashMap vendor = new HashMap();
			// The table is filled after it is stored, which works because the entry is this same
			// map.
			product.put("Cloudscape", vendor);
			vendor.put("5.1", SQLVendorType.CLOUDSCAPE_V51_LITERAL);
		}
		
		super.mapVendors(product ) ;
		
	}
}
