/*
 * Holds one scope filter as five text fields that start empty: authorization id, IP address, plan,
 * collection and package. The constructor that takes a Source fills them from the filter's
 * conditions, and equals and hashCode both compare the fields without regard to case.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.wcc.Source;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Scope
{
	public String authid;

	public String ip;

	public String plan;

	public String collid;

	public String pkg;

	public Scope()
	{
		// Every field starts as an empty string rather than null, so equals and toString never
		// meet a null field.
		authid = "";
		ip = "";
		plan = "";
		collid = "";
		pkg = "";
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Auth Id = ").append(authid).append("; IP address = ").append(ip).append(
				"; Plan = ").append(plan).append("; Collection = ").append(collid).append(
				"; Package = ").append(pkg);

		return sb.toString();
	}

	public Scope(Source source)
	{
		this();
		// Each condition's left side is used as a key and its right side as the value, so if two
		// conditions share a left side, the later one wins.
		List conds = source.getFilter().getConditions();

		HashMap map = new HashMap();
		Iterator it = conds.iterator();
		Condition c = null;
		while (it.hasNext())
		{
			c = (Condition) it.next();
			map.put(c.getLhs(), c.getRhs());
		}

		Object obj = map.get("AUTHID");
		// A missing key or a right side that is not a String leaves the field at the empty string
		// set by this().
		if (obj instanceof String)
		{
			authid = (String) obj;
		}
		obj = map.get("IP_ADDRESS");
		if (obj instanceof String)
		{
			ip = (String) obj;
		}
		obj = map.get("PLAN");
		if (obj instanceof String)
		{
			plan = (String) obj;
		}
		obj = map.get("COLLECTION");
		if (obj instanceof String)
		{
			collid = (String) obj;
		}
		obj = map.get("PACKAGE");
		if (obj instanceof String)
		{
			pkg = (String) obj;
		}
	}

	/**
	 * Matches ignore case in all five fields; hashCode folds case the same way.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof Scope)
		{
			Scope s = (Scope) obj;
			if (this.authid.equalsIgnoreCase(s.authid)
					&& this.ip.equalsIgnoreCase(s.ip) && this.plan.equalsIgnoreCase(s.plan)
					&& this.collid.equalsIgnoreCase(s.collid)
					&& this.pkg.equalsIgnoreCase(s.pkg))
			{
				return true;
			}
		}
		return false;
	}

	public int hashCode()
	{
		// Combines the five folded field hashes with the usual factor of 31, in the same field
		// order that equals checks.
		int h = foldHash(authid);
		h = 31 * h + foldHash(ip);
		h = 31 * h + foldHash(plan);
		h = 31 * h + foldHash(collid);
		h = 31 * h + foldHash(pkg);
		return h;
	}

	private static int foldHash(String s)
	{
		int h = 0;
		if (s != null)
		{
			for (int i = 0; i < s.length(); i++)
			{
				// Folding each char to upper and then lower case gives the same hash to any two
				// strings that equalsIgnoreCase accepts; for example "Ab" and "aB" both hash as
				// "ab".
				h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
			}
		}
		return h;
	}
}
