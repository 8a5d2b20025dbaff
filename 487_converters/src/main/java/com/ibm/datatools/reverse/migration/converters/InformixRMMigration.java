/*
 * Adds an Informix version table with two releases to the shared product map if no entry exists,
 * then passes the map to the base mapVendors.
 */
package com.ibm.datatools.reverse.migration.converters;

import com.ibm.datatools.reverse.migration.ReverseMigration;
import com.ibm.etools.rdbschema.SQLVendorType;

import java.util.HashMap;

public class InformixRMMigration extends RMMigration {

	public InformixRMMigration(ReverseMigration parent) {
		super(parent);
	}

	public void mapVendors(HashMap product) {

		// Versions
		if (product.get("Informix")==null) {
			HashMap vendor = new HashMap();
			// The table is filled after it is stored, which works because the entry is this same
			// map.
			product.put("Informix", vendor);
			vendor.put("9.3", SQLVendorType.INFORMIX_V93_LITERAL);
			vendor.put("9.4", SQLVendorType.INFORMIX_V94_LITERAL);
		}

		super.mapVendors(product ) ;
		
	}
}
