package com.ibm.datatools.adm.explorer.db2.system.manager;

import com.ibm.datatools.adm.explorer.system.manager.ISystemManager;

/**
 * The system manager of a DB2 platform: each platform's manager names its vendor and the profile provider of its
 * systems.
 */
public abstract class DB2SystemManager implements ISystemManager
{
}
