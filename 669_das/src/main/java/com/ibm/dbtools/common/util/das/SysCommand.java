package com.ibm.dbtools.common.util.das;

/**
 * Operating system commands for the administration server to run on its machine.
 */
public class SysCommand extends DASCommand
{
}
