/*
 * Base for layout handlers that keep a PlatformUIConfiguration, null until set, and that
 * subclasses extend to lay out a TAPRowDataWrapper from a map of string settings.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import java.util.Map;

public abstract class AbstractPodLayoutDefaultHandler
{
	private PlatformUIConfiguration configuration = null;

	public PlatformUIConfiguration getConfiguration()
	{
		return this.configuration;
	}

	public void setConfiguration(PlatformUIConfiguration configuration)
	{
		this.configuration = configuration;
	}

	public abstract void layout(TAPRowDataWrapper paramTAPRowDataWrapper, Map<String, String> paramMap);
}
