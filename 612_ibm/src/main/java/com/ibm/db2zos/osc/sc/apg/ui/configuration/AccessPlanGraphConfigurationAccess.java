package com.ibm.db2zos.osc.sc.apg.ui.configuration;

import com.ibm.db2zos.osc.sc.apg.ui.message.UIMessage;

/**
 * The one access to the access plan graph's configuration its screens share: the texts of its
 * user interface, read from the UIMessage bundle by their keys (the key itself where the bundle has
 * no text for it).
 */
public class AccessPlanGraphConfigurationAccess
{
	private static AccessPlanGraphConfigurationAccess instance;

	private final UIMessage uiMessage = new UIMessage();

	private AccessPlanGraphConfigurationAccess()
	{
	}

	public static synchronized AccessPlanGraphConfigurationAccess getInstance()
	{
		if (instance == null)
		{
			instance = new AccessPlanGraphConfigurationAccess();
		}
		return instance;
	}

	public String getUIMessage(String key)
	{
		return uiMessage.getMessage(key);
	}
}
