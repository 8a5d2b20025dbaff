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
		String[] groups = address.split(":", -1); //$NON-NLS-1$
		int count = 0;
		for (int i = 0; i < groups.length; i++)
		{
			String group = groups[i];
			if (group.length() == 0)
			{
				// the empty groups of "::" (at most two together, at the start or end) or nothing else
				boolean partOfDoubleColon = doubleColon >= 0
						&& ((i > 0 && groups[i - 1].length() == 0) || (i + 1 < groups.length && groups[i + 1].length() == 0));
				if (!partOfDoubleColon)
				{
					return false;
				}
				continue;
			}
			if (i == groups.length - 1 && group.indexOf('.') >= 0)
			{
				if (!isIPv4(group))
				{
					return false;
				}
				count += 2;
				continue;
			}
			if (group.length() > 4 || !group.matches("[0-9a-fA-F]+")) //$NON-NLS-1$
			{
				return false;
			}
			count++;
		}
		return doubleColon >= 0 ? count < 8 : count == 8;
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
