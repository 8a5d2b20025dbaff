package com.ibm.datatools.dsoe.ape.web.adaptor;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.IExtender;

/**
 * Written (no part held it): gives the web explorer the extender of a plan kind (LUW, z/OS), which
 * formats its statement and gives the advisors' recommendations. The extender plug-ins set theirs
 * when they start; a kind whose extender is not installed gives null.
 */
public class APEExtenderFinder
{
	private static final APEExtenderFinder instance = new APEExtenderFinder();

	private IExtender luwExtender;

	private IExtender zosExtender;

	public static APEExtenderFinder getInstance()
	{
		return instance;
	}

	public IExtender getLuwExtender()
	{
		return luwExtender;
	}

	public void setLuwExtender(IExtender luwExtender)
	{
		this.luwExtender = luwExtender;
	}

	public IExtender getZosExtender()
	{
		return zosExtender;
	}

	public void setZosExtender(IExtender zosExtender)
	{
		this.zosExtender = zosExtender;
	}
}
