/*
 * Accepts an object only when it is an LUWExportCommand whose connection profile reports a version
 * that DB2VersionUtility.isAtMost places at V9.8 or below. LUW101ExportTableFormatSectionFilter in
 * this package checks isAtLeast against V10.1 instead.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.exporttable.LUWExportCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.common.util.DB2VersionUtility;

import org.eclipse.jface.viewers.IFilter;

public class LUWExportTableFormatSectionFilter implements IFilter {
  /**
   * constructor
   */
  public LUWExportTableFormatSectionFilter() {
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
      final ConnectionProfileUtilities utilities = helper.getConnectionProfileUtilities();
      // The version string comes from the connection profile's base properties, reached through
      // the model helper for the command, which is cast to LUWExportCommandModelHelper.
      final String versionString =
          utilities.getConnectionProfile().getBaseProperties().getProperty(
              "org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
      // Only show this section if the LUW version is a pre 10.1 version
      if (DB2VersionUtility.isAtMost(versionString, "V9.8")) { //$NON-NLS-1$
        return true;
      }
    }
    // Null, non-command objects and versions that fail the V9.8 check all return false.
    return false;
  }

}
