package com.ibm.datatools.dsoe.common.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Array and map helpers of the tuning views: the columns a platform shows, picked from the full
 * column definitions by a flag array (1 shown, 0 not; a column past the end of the flags is not
 * shown), and a map built from key, value pairs.
 */
public class CollectionUtils
{
	/** The elements whose flag is not 0, in order. */
	public static String[] copyForFlags(String[] array, int[] flags)
	{
		List<String> kept = new ArrayList<String>();
		for (int i = 0; i < array.length && i < flags.length; i++)
		{
			if (flags[i] != 0)
				kept.add(array[i]);
		}
		return kept.toArray(new String[kept.size()]);
	}

	/** The elements whose flag is not 0, in order. */
	public static int[] copyForFlags(int[] array, int[] flags)
	{
		int count = 0;
		for (int i = 0; i < array.length && i < flags.length; i++)
		{
			if (flags[i] != 0)
				count++;
		}
		int[] kept = new int[count];
		count = 0;
		for (int i = 0; i < array.length && i < flags.length; i++)
		{
			if (flags[i] != 0)
				kept[count++] = array[i];
		}
		return kept;
	}

	/** A map of the pairs key0, value0, key1, value1 ... in their order (an odd last key is left out). */
	public static Map buildMapbyArray(Object[] keyValues)
	{
		Map map = new LinkedHashMap();
		for (int i = 0; i + 1 < keyValues.length; i += 2)
			map.put(keyValues[i], keyValues[i + 1]);
		return map;
	}
}
