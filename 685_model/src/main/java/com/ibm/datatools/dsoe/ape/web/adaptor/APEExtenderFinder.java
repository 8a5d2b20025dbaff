package com.ibm.datatools.dsoe.ape.web.adaptor;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.IExtender;

/**
 * Written (no part held it): gives the web explorer the extender of a plan kind (LUW, z/OS), which
 * formats its statement and gives the advisors' recommendations; a kind whose extender is not
 * installed gives null. No part holds an extender plug-in: the LUW one is set as such a plug-in
 * would set it when it starts, the z/OS one never.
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
}
