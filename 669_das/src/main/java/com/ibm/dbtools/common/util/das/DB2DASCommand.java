package com.ibm.dbtools.common.util.das;

/**
 * Command line processor commands (ATTACH, CONNECT, BACKUP DATABASE ...) for the administration server to run in one
 * session of the database's instance.
 */
public class DB2DASCommand extends DASCommand
{
}
