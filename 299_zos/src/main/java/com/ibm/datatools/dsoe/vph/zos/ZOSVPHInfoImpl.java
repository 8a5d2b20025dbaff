package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.impl.AbstractVPHInfo;

/**
 * The plan hint information of a statement on DB2 for z/OS: the platform's VPHInfo, made by the
 * z/OS plan hint service and by the import of a saved statement.
 */
public class ZOSVPHInfoImpl extends AbstractVPHInfo
{
	public ZOSVPHInfoImpl()
	{
		super();
		setDBPlatform(DBPlatform.ZOS);
	}
}
