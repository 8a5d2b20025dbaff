/*
 * Decides whether a zSeries column can be hidden, from the version of the database that owns its
 * table and from the column's data type.
 */
package com.ibm.datatools.db2.zseries.internal.ui.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public class HiddenColumnUtility {
	public static boolean isHiddenSupported(ZSeriesColumn column) {
		// The column must be attached to a table, schema and database, or this chain fails.
		Database db = (Database) column.getTable().getSchema().getDatabase();
		boolean isHiddenSupport = false;
        DB2Version myDBVersion = DB2Version.getSharedInstance(db.getVendor(),db.getVersion());
    	
    	//91 MR05 or later version support hidden columns
    	if( myDBVersion.isAtLeast(9,1,5) && !column.getDataType().getName().equals("ROWID") )
    		isHiddenSupport = true;

		return isHiddenSupport;
	}
}
