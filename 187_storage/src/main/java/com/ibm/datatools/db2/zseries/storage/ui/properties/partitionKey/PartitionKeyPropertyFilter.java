package com.ibm.datatools.db2.zseries.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * The PartitionKeyPropertyFilter extends from DataToolsFilter
 * Manages the visibility of table details section
 * 
 *
 */
public class PartitionKeyPropertyFilter extends DataToolsFilter {

  /**
   * Selects zSeries tables whose database version is not V9 or later.
   * @param toTest
   * @return boolean
   */
  public boolean select(Object toTest) {
    EObject eObj = getObject(toTest);
    // Only zSeries tables can pass; every other selection hides the section.
    if (eObj != null && eObj instanceof ZSeriesTable) {
      Database db = SQLObjectUtilities.getDatabase((SQLObject) eObj);
      db.getVersion();
      // The section shows only when the version string does not match the pattern, so V9,
      // two-digit versions such as V10, and their Compatibility or New-Function Mode forms all
      // hide it. The bare getVersion call above has no effect.
      if (!db.getVersion().matches(
          "V(9|\\d{2})(\\.\\d+)?(\\s\\((Compatibility|New-Function)\\sMode\\))?")) { //$NON-NLS-1$
        return true;
      }
    }
    return false;
  }

}
