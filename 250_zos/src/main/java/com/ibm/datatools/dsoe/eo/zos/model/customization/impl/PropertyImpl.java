/*
 * A named value with an optional id and an optional nested property set, all null until set.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization.impl;

import com.ibm.datatools.dsoe.eo.zos.model.customization.IProperty;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;

public class PropertyImpl implements IProperty {
	private String name;
	private String value;
	private String id;
	/**
	 * A sub property set; the plist writers here write only name and value and leave it out.
	 */
	private IPropertyContainer propertySet;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public IPropertyContainer getPropertySet() {
		return propertySet;
	}

	public void setPropertySet(IPropertyContainer propertySet) {
		this.propertySet = propertySet;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
