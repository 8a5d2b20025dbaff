package com.ibm.datatools.dsoe.vph.luw;

import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.impl.AbstractVPHInfo;

/**
 * The plan hint information of a statement on DB2 for LUW: the platform's VPHInfo, made by the
 * LUW plan hint service.
 */
public class LUWVPHInfoImpl extends AbstractVPHInfo
{
	public LUWVPHInfoImpl()
	{
		super();
		setDBPlatform(DBPlatform.LUW);
	}
}
