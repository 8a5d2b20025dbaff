/*
 * Decides whether the index partition properties appear: select accepts only a ZSeriesIndex whose
 * schema resolves to a database that isV7 does not flag. isV7 compares the database's vendor and
 * version strings, ignoring case, against the constants here. A DB2 zSeries database at one of the
 * listed V8, V9 or V10 modes is not V7, any other vendor or version counts as V7, and a null
 * database is not V7.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

public class IndexPartitionFilter extends DataToolsFilter {

	public static final String DB2_ZSERIES = "DB2 UDB zSeries";
	public static final String V8_NEW_FUNCTION_MODE = "V8 (New-Function Mode)"; 
	public static final String V8_COMPATIBILITY_MODE = "V8 (Compatibility Mode)";
	public static final String V9_NEW_FUNCTION_MODE = "V9 (New-Function Mode)";
	public static final String V9_COMPATIBILITY_MODE = "V9 (Compatibility Mode)";
	public static final String V10_NEW_FUNCTION_MODE = "V10 (New-Function Mode)";
	public static final String V10_CONVERSION_MODE = "V10 (Conversion Mode)";
	
    public IndexPartitionFilter() {
       
    }

    /**
     * Tests if the selected node is an index whose database is not V7.
     * 
     */
    public boolean select(Object toTest) {
        // getObject from the base filter resolves the selection to a model object; a null result,
        // a non-index object, a missing schema or a missing database all lead to false.
        EObject eObj = getObject(toTest);
        if(eObj != null){
            if (eObj instanceof ZSeriesIndex) {
                ZSeriesIndex m_index = (ZSeriesIndex)eObj;
                
                Schema schema = m_index.getSchema();
                if(schema != null){
                    Database db = SQLObjectUtilities.getDatabase(schema);
                    if(db != null){
						if (!isV7(db)) { 
							return true;
						}
                    }
                }
            }
        }
        
        return false;
    }
    
    /**
     * Test whether the database is V7 or not
     * 
     * @param database
     *            database to test
     * 
     * @return true if the database is V7
     */
    public static boolean isV7(Database database) {
        if (database != null) {
            String vendor = database.getVendor();
            String version = database.getVersion();
            // The vendor must equal DB2_ZSERIES, ignoring case, before the version list is
            // consulted; e.g. vendor "db2 udb zseries" with version "V9 (Compatibility Mode)"
            // gives false.
            if (vendor.equalsIgnoreCase(DB2_ZSERIES)) {
				if (	version.equalsIgnoreCase(V8_COMPATIBILITY_MODE)
					||	version.equalsIgnoreCase(V8_NEW_FUNCTION_MODE)
					||	version.equalsIgnoreCase(V9_COMPATIBILITY_MODE)
					||	version.equalsIgnoreCase(V9_NEW_FUNCTION_MODE)
					||	version.equalsIgnoreCase(V10_CONVERSION_MODE)
					||	version.equalsIgnoreCase(V10_NEW_FUNCTION_MODE)) {
                    return false;
                }
            }
            // any vendor or version not listed above is treated as V7
            return true;
        }

        return false;
    }
}
