package com.ibm.datatools.dsoe.vph.joinsequence.core.model;

import java.util.List;

/** A property holding other properties. */
public interface IPropertySet extends IProperty {
	List<IProperty> getProperties();

	/** the property of this set or of a set within it with the given full name, or null */
	IProperty findPropertyByName(String name);

	/** every property of this set or of the sets within it with the given full name, in order */
	List<IProperty> findPropertiesByName(String name);
}
