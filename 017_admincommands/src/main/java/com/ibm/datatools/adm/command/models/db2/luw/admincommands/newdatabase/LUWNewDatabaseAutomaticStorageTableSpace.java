/*
 * Adds an initial size and its unit to the inherited auto-resize settings; the unit enum is the
 * same one the maximum size uses.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

public interface LUWNewDatabaseAutomaticStorageTableSpace extends LUWNewDatabaseAutoResizableTableSpace {
    int getInitialSize();

    void setInitialSize(int value);

    LUWNewDatabaseInitialAndMaximumSizeUnitEnum getInitialSizeUnit();

    void setInitialSizeUnit(LUWNewDatabaseInitialAndMaximumSizeUnitEnum value);
}
