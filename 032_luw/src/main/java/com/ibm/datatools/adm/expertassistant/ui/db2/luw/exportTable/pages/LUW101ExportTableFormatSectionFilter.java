/*
 * Decides whether an object passes this filter. It accepts only an LUWExportCommand whose
 * connection profile reports a database version that DB2VersionUtility.isAtLeast places at V10.1
 * or later.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.exporttable.LUWExportCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.common.util.DB2VersionUtility;

import org.eclipse.jface.viewers.IFilter;

public class LUW101ExportTableFormatSectionFilter implements IFilter {

  /**
   * constructor
   */
  public LUW101ExportTableFormatSectionFilter() {
    super();
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.views.properties.tabbed.ITabDescriptorFilter#select(java.lang.Object)
   */
  public boolean select(Object toTest) {
    if (toTest instanceof LUWExportCommand) {
      final LUWExportCommand command = (LUWExportCommand) toTest;
      final LUWExportCommandModelHelper helper =
          (LUWExportCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(command);
      // The version is read from the connection profile's base properties under the DataTools
      // database version key, reached through the model helper registered for the command.
      final ConnectionProfileUtilities utilities = helper.getConnectionProfileUtilities();
      final String versionString =
          utilities.getConnectionProfile().getBaseProperties().getProperty(
              "org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
      if (DB2VersionUtility.isAtLeast(versionString, "V10.1")) { //$NON-NLS-1$
        return true;
      }
    }
    // Null and every non-command object fall through to false, as do commands whose version fails
    // the V10.1 check.
    return false;
  }

}
