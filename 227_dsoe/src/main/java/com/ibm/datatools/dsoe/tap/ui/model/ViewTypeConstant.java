package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.util.Hashtable;
import java.util.Map;

/**
 * The type of a view of the access plan table, named by the platform configuration's View
 * elements. Types are compared by identity: one instance per name (case-insensitive).
 */
public class ViewTypeConstant
{
	private static final Map<String, ViewTypeConstant> TYPES = new Hashtable<String, ViewTypeConstant>();

	private String type = "";

	private ViewTypeConstant(String type)
	{
		this.type = type;
	}

	public String getType()
	{
		return this.type;
	}

	/**
	 * The type of the given name, the same instance for every call with that name; empty input
	 * returns null.
	 */
	public static final synchronized ViewTypeConstant toType(String type)
	{
		if (Utility.isEmptyString(type))
		{
			return null;
		}
		String key = type.trim().toUpperCase();
		ViewTypeConstant t = TYPES.get(key);
		if (t == null)
		{
			t = new ViewTypeConstant(key);
			TYPES.put(key, t);
		}
		return t;
	}
}
