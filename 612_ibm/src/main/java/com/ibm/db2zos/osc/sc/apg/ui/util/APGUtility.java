package com.ibm.db2zos.osc.sc.apg.ui.util;

import com.ibm.db2zos.osc.sc.apg.ui.configuration.AccessPlanGraphConfigurationAccess;

/**
 * Helpers of the access plan graph's screens: the text of a message key, read through the graph's
 * configuration access from its UIMessage bundle (the key itself where the bundle has none).
 */
public class APGUtility
{
	public static String getMessage(String key)
	{
		return AccessPlanGraphConfigurationAccess.getInstance().getUIMessage(key);
	}
}
