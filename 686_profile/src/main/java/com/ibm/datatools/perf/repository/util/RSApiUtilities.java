package com.ibm.datatools.perf.repository.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * Checks of values given to the repository API: IPv6 addresses (as host names come, without brackets) and time zone
 * IDs.
 */
public final class RSApiUtilities
{
	private static final Set<String> TIME_ZONE_IDS = new HashSet<String>(Arrays.asList(TimeZone.getAvailableIDs()));

	private RSApiUtilities()
	{
	}

	/**
	 * @return whether the text is an IPv6 address: eight groups of up to four hex digits separated by colons, or fewer
	 *         with one "::" standing for the missing zero groups; the last two groups may be an IPv4 address; a zone
	 *         ("%eth0") may follow
	 */
	public static boolean isIPv6(String text)
	{
		if (text == null || text.indexOf(':') < 0)
		{
			return false;
		}
		String address = text;
		int zone = address.indexOf('%');
		if (zone >= 0)
		{
			if (zone == address.length() - 1)
			{
				return false;
			}
			address = address.substring(0, zone);
		}
		int doubleColon = address.indexOf("::"); //$NON-NLS-1$
		if (doubleColon >= 0 && address.indexOf("::", doubleColon + 1) >= 0) //$NON-NLS-1$
		{
			return false;
		}
		if (doubleColon < 0)
		{
			return countGroups(address, true) == 8;
		}
		String left = address.substring(0, doubleColon);
		String right = address.substring(doubleColon + 2);
		int leftCount = left.length() == 0 ? 0 : countGroups(left, false);
		int rightCount = right.length() == 0 ? 0 : countGroups(right, true);
		return leftCount >= 0 && rightCount >= 0 && leftCount + rightCount < 8;
	}

	/**
	 * @return the number of 16 bit groups of colon separated hex groups (an IPv4 address last, where allowed, counting
	 *         two), -1 where one is no such group
	 */
	private static int countGroups(String text, boolean ipv4Last)
	{
		String[] groups = text.split(":", -1); //$NON-NLS-1$
		int count = 0;
		for (int i = 0; i < groups.length; i++)
		{
			String group = groups[i];
			if (ipv4Last && i == groups.length - 1 && group.indexOf('.') >= 0)
			{
				if (!isIPv4(group))
				{
					return -1;
				}
				count += 2;
			}
			else if (group.length() == 0 || group.length() > 4 || !group.matches("[0-9a-fA-F]+")) //$NON-NLS-1$
			{
				return -1;
			}
			else
			{
				count++;
			}
		}
		return count;
	}

	private static boolean isIPv4(String text)
	{
		String[] parts = text.split("\\.", -1); //$NON-NLS-1$
		if (parts.length != 4)
		{
			return false;
		}
		for (String part : parts)
		{
			if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) //$NON-NLS-1$
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * @return whether the ID names a time zone that the Java runtime knows
	 */
	public static boolean isTimeZoneIdValid(String timeZoneId)
	{
		return timeZoneId != null && TIME_ZONE_IDS.contains(timeZoneId);
	}
}
