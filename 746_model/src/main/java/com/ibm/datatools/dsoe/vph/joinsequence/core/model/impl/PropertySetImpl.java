/*
 * Holds a named, ordered list of properties, some of which may themselves be property sets, and
 * searches it by name depth-first. Lookups compare names with equals and skip unnamed properties.
 * Nested sets are searched through their own findPropertyByName or findPropertiesByName, so the
 * search reaches as deep as those methods go.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IPropertySet;

import java.util.ArrayList;
import java.util.List;

public class PropertySetImpl implements IPropertySet {
	private final String name;
	private final List<IProperty> properties = new ArrayList<IProperty>();

	public PropertySetImpl(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<IProperty> getProperties() {
		return properties;
	}

	public IProperty findPropertyByName(String name) {
		return find(properties, name);
	}

	public List<IProperty> findPropertiesByName(String name) {
		List<IProperty> found = new ArrayList<IProperty>();
		for (IProperty p : properties) {
			if (p.getName() != null && p.getName().equals(name))
				found.add(p);
			// A set whose own name matches is added first and then searched as well, so it comes
			// before its matching members in the result.
			if (p instanceof IPropertySet)
				found.addAll(((IPropertySet) p).findPropertiesByName(name));
		}
		return found;
	}

	/** the property of the list, or of a set within it, with the given full name */
	static IProperty find(List<IProperty> properties, String name) {
		// The first match in list order wins, and a set that matches by name is returned without
		// searching inside it.
		for (IProperty p : properties) {
			if (p.getName() != null && p.getName().equals(name))
				return p;
			if (p instanceof IPropertySet) {
				IProperty found = ((IPropertySet) p).findPropertyByName(name);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
