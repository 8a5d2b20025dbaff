/*
 * Adds auto-resize settings to a new-database table space: an on/off flag, an increase amount with
 * its own unit enum, and a maximum size with a separate none flag and a unit enum shared with
 * initial sizes.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

public interface LUWNewDatabaseAutoResizableTableSpace extends LUWNewDatabaseTableSpace {
    boolean isAutoResize();

    void setAutoResize(boolean value);

    int getIncreaseSize();

    void setIncreaseSize(int value);

    LUWNewDatabaseIncreaseSizeUnitEnum getIncreaseSizeUnit();

    void setIncreaseSizeUnit(LUWNewDatabaseIncreaseSizeUnitEnum value);

    boolean isMaximumSizeNone();

    void setMaximumSizeNone(boolean value);

    int getMaximumSize();

    void setMaximumSize(int value);

    LUWNewDatabaseInitialAndMaximumSizeUnitEnum getMaximumSizeUnit();

    void setMaximumSizeUnit(LUWNewDatabaseInitialAndMaximumSizeUnitEnum value);
}
