/*
 * Adds version tables for three DB2 product lines to the shared product map, then passes the map
 * to the base mapVendors. Each table is keyed by product name and maps version labels to vendor
 * types.
 */
package com.ibm.datatools.reverse.migration.converters;

import com.ibm.datatools.reverse.migration.ReverseMigration;
import com.ibm.etools.rdbschema.SQLVendorType;

import java.util.HashMap;

public class DB2RMMigration extends RMMigration {

	public DB2RMMigration(ReverseMigration parent) {
		super(parent);
	}

	public void mapVendors(HashMap product) {

		// Versions
		if (product.get("DB2 UDB")==null) {
			// Each block runs only when its product key is missing or maps to null, so existing
			// entries are kept.
			HashMap vendor = new HashMap();
			vendor.put("V7.1", SQLVendorType.DB2UDBNT_V71_LITERAL);
			vendor.put("V7.2", SQLVendorType.DB2UDBNT_V72_LITERAL);
			vendor.put("V8.1", SQLVendorType.DB2UDBNT_V8_LITERAL);
			vendor.put("V8.2", SQLVendorType.DB2UDBNT_V82_LITERAL);
			product.put("DB2 UDB",vendor);
		}
		if (product.get("DB2 UDB iSeries")==null) {
			HashMap vendor = new HashMap();
			vendor.put("5", SQLVendorType.DB2UDBAS400_V5_LITERAL);
			vendor.put("52", SQLVendorType.DB2UDBAS400_V52_LITERAL);
			vendor.put("53", SQLVendorType.DB2UDBAS400_V53_LITERAL);
			product.put("DB2 UDB iSeries",vendor);
		}
		if (product.get("DB2 UDB zSeries")==null) {
			HashMap vendor = new HashMap();
			vendor.put("V7", SQLVendorType.DB2UDBOS390_V7_LITERAL);
			// Both version 8 modes resolve to the same vendor type.
			vendor.put("8 (Compatibility Mode)", SQLVendorType.DB2UDBOS390_V8_LITERAL);
			vendor.put("8 (New-Function Mode)", SQLVendorType.DB2UDBOS390_V8_LITERAL);
			product.put("DB2 UDB zSeries",vendor);
		}
		super.mapVendors(product ) ;
		
	}
}
