package com.ibm.datatools.dsoe.serv.zos;

import com.ibm.datatools.dsoe.serv.AbstractOQWTService;

/**
 * The base of the tuning services of DB2 for z/OS (as serv.luw.OQWTServiceLUW is for LUW): the
 * tuning job on a z/OS subsystem, run by the service framework.
 */
public abstract class OQWTServiceZOS extends AbstractOQWTService
{
	public static String CLASS_NAME = OQWTServiceZOS.class.getName();
}
