/*
 * Property filter that shows the APPEND option only for zSeries tables whose database reports the
 * zSeries vendor string and a qualifying version.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.jface.viewers.IFilter;

/**
 * This filter ensures the APPEND option is only available on V9 new-function mode
 * and later zSeries databases
 */
public class AppendFilter implements IFilter {

  public AppendFilter() {
  }

  public boolean select(Object toTest) {
    // Each link from table to schema, database, vendor and version is checked for null first. The
    // version passes if it is exactly V9 New-Function Mode, or if it is any two-digit version such
    // as "V10", "V11.1" or "V10 (Compatibility Mode)".
    if (toTest instanceof ZSeriesTable && 
        ((ZSeriesTable)toTest).getSchema() != null &&
        ((ZSeriesTable)toTest).getSchema().getDatabase() != null &&
        ((ZSeriesTable)toTest).getSchema().getDatabase().getVendor() != null && 
        ((ZSeriesTable)toTest).getSchema().getDatabase().getVendor().equals("DB2 UDB zSeries") &&
        ((ZSeriesTable)toTest).getSchema().getDatabase().getVersion() != null &&
        (((ZSeriesTable)toTest).getSchema().getDatabase().getVersion().equals("V9 (New-Function Mode)") ||
         ((ZSeriesTable)toTest).getSchema().getDatabase().getVersion().matches("V(\\d{2})(\\.\\d+)?(\\s\\((Compatibility|New-Function)\\sMode\\))?"))
        ) {
      return true;
    }
    return false;
  }

}
