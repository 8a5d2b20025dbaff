package com.ibm.datatools.dsoe.ape.web.adaptor;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.IAdaptor;

/**
 * Written (no part held it): gives the web explorer the adaptor for the kind of plan model a cached
 * entry holds. The adaptor plug-ins (access plan graph, LUW, z/OS) set theirs when they start; a
 * kind whose adaptor is not installed gives null.
 */
public class APEAdaptorFinder
{
	private static final APEAdaptorFinder instance = new APEAdaptorFinder();

	private IAdaptor apgAdaptor;

	private IAdaptor luwAPEAdaptor;

	private IAdaptor zosAPEAdaptor;

	public static APEAdaptorFinder getInstance()
	{
		return instance;
	}

	public IAdaptor getApgAdaptor()
	{
		return apgAdaptor;
	}

	public void setApgAdaptor(IAdaptor apgAdaptor)
	{
		this.apgAdaptor = apgAdaptor;
	}

	public IAdaptor getLuwAPEAdaptor()
	{
		return luwAPEAdaptor;
	}

	public void setLuwAPEAdaptor(IAdaptor luwAPEAdaptor)
	{
		this.luwAPEAdaptor = luwAPEAdaptor;
	}

	public IAdaptor getZosAPEAdaptor()
	{
		return zosAPEAdaptor;
	}

	public void setZosAPEAdaptor(IAdaptor zosAPEAdaptor)
	{
		this.zosAPEAdaptor = zosAPEAdaptor;
	}
}
