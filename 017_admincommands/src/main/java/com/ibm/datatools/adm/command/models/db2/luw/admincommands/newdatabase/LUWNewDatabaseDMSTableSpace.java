/*
 * A table space that, besides the inherited auto-resize settings, holds a list of database-managed
 * containers returned as an EList.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;

import org.eclipse.emf.common.util.EList;

public interface LUWNewDatabaseDMSTableSpace extends LUWNewDatabaseAutoResizableTableSpace {
    EList<LUWDatabaseManagedTablespaceContainer> getContainers();
}
