/*
 * Helpers for names carrying a "@PLAN" or "@PACKAGE" suffix. createWCCFilter appends the suffix to
 * a pair of filters according to their type. getCombinedNameSet strips the suffixes from a map's
 * keys to give a sorted list of distinct base names. getSources maps such a base name back to its
 * mapped values. With the suffixes, a plan and a package of the same name can be separate keys in
 * one map.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CatalogUtil {

	public static final char SPECIAL_CHAR = '@';

	public static final String PACKAGE_SUFFIX = "@PACKAGE";

	public static final String PLAN_SUFFIX = "@PLAN";

	public static List createWCCFilter(List filters) {
		// Only a list of exactly two filters is renamed, and it is changed in place. PLAN filters
		// get "@PLAN" and every other type gets "@PACKAGE". Lists of any other size come back
		// untouched, and a null list throws a NullPointerException.
		if (filters.size() == 2) // PLAN OR PACKAGE
		{
			for (int i = 0; i < filters.size(); i++) {
				Filter filter = (Filter) filters.get(i);
				if (filter.getType() == FilterType.PLAN) {
					filter.setName(filter.getName() + PLAN_SUFFIX);
				} else {
					filter.setName(filter.getName() + PACKAGE_SUFFIX);
				}
			}
			return filters;
		}

		return filters;
	}
	

	public static List getCombinedNameSet(Map mappings) {
		List combinedNameSet = new ArrayList();
		if (null == mappings) {
			return combinedNameSet;
		}
		Set names = mappings.keySet();
		String[] name = (String[]) names.toArray(new String[names.size()]);
		for (int i = 0; i < name.length; i++) {
			// Example: keys "X@PLAN", "X@PACKAGE" and "Y" give ["X", "Y"]. lastIndexOf removes
			// only the final suffix, and contains keeps duplicates out.
			if (name[i].endsWith(PACKAGE_SUFFIX)) {
				String p = name[i].substring(0, name[i].lastIndexOf(PACKAGE_SUFFIX));
				if (!combinedNameSet.contains(p)) {
					combinedNameSet.add(p);
				}
			} else if (name[i].endsWith(PLAN_SUFFIX)) {
				String p = name[i].substring(0, name[i].lastIndexOf(PLAN_SUFFIX));
				if (!combinedNameSet.contains(p)) {
					combinedNameSet.add(p);
				}
			} else if (!combinedNameSet.contains(name[i])) {
				combinedNameSet.add(name[i]);
			}
		}

		Collections.sort(combinedNameSet);
		return combinedNameSet;
	}

	/**
	 * Gets all the sources of a name, including either <code>PACKAGE</code> or <code>PLAN</code>.
	 * 
	 * @param mappings
	 *            the map of names to sources
	 * @param combinedName
	 *            the name to be queried
	 * @return a list of the sources mapped to the name
	 */
	public static List getSources(Map mappings, String combinedName) {
		List sources = new ArrayList();
		if (null == mappings) {
			return sources;
		}
		// An exact key wins. Otherwise both suffixed lookups are added, so the list has two
		// entries, and either may be null when that key is absent.
		Object obj = mappings.get(combinedName);
		if (obj != null) {
			sources.add(obj);
		} else {
			sources.add(mappings.get(combinedName + PLAN_SUFFIX));
			sources.add(mappings.get(combinedName + PACKAGE_SUFFIX));
		}
		return sources;
	}
}
