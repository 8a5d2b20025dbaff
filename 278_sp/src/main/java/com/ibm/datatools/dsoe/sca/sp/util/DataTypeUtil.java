package com.ibm.datatools.dsoe.sca.sp.util;

import com.ibm.datatools.dsoe.sca.sp.model.CollectType;

import java.util.List;

/**
 * Conversions of the statistics advisor's values.
 */
public class DataTypeUtil
{
	/**
	 * The number of a feedback TYPE (its first letter, as CollectType's codes: T table, I index,
	 * C cardinality, F frequency, H histogram): the CollectType's ordinal plus one, so 1 to 5; 0
	 * for a type not known.
	 */
	public static int getRecType(String type)
	{
		if (isEmptyString(type))
			return 0;
		String code = type.trim().substring(0, 1);
		for (CollectType t : CollectType.values())
			if (t.getCollecTypeChar().equalsIgnoreCase(code))
				return t.ordinal() + 1;
		return 0;
	}

	public static boolean isEmptyString(String s)
	{
		return s == null || s.trim().length() == 0;
	}

	/** line breaks and tabs become spaces, runs of spaces one space, and the ends are trimmed */
	public static String removeNewLineAndMultiSpaceChars(String s)
	{
		if (s == null)
			return null;
		return s.replaceAll("[\\r\\n\\t]+", " ").replaceAll(" {2,}", " ").trim();
	}

	/** the strings joined with ", " */
	public static String toStringWithSeparator(List<String> list)
	{
		StringBuilder sb = new StringBuilder();
		if (list != null)
			for (String s : list)
			{
				if (sb.length() > 0)
					sb.append(", ");
				sb.append(s);
			}
		return sb.toString();
	}

	/**
	 * The bytes of a hex string ("000A0003" gives 0,10,0,3); blanks are left out and an odd number
	 * of digits is read as if it had a leading 0. Null gives an empty array.
	 */
	public static byte[] convertHexStringToByteArray(String hex)
	{
		if (hex == null)
			return new byte[0];
		String h = hex.replaceAll("\\s", "");
		if (h.length() % 2 == 1)
			h = "0" + h;
		byte[] bytes = new byte[h.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(h.substring(i * 2, i * 2 + 2), 16);
		return bytes;
	}

	/** the hex string of the bytes, upper case */
	public static String convertByteArrayToHexString(byte[] bytes)
	{
		StringBuilder sb = new StringBuilder();
		if (bytes != null)
			for (byte b : bytes)
				sb.append(String.format("%02X", b & 0xff));
		return sb.toString();
	}
}
