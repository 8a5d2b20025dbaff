/*
 * Holds a rule's id and settings behind plain accessors. The id starts as an empty string and the
 * settings as a new empty container, so neither is null unless a setter is given null.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;

/**
 * What every hint customization rule has: its id and its settings.
 */
public abstract class AbstractHintCustomizationRule
{
	private String id = ""; //$NON-NLS-1$

	private IPropertyContainer settings = VPHModelFactory.newPropertyContainerInstance();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public IPropertyContainer getSettings() {
		return settings;
	}

	public void setSettings(IPropertyContainer settings) {
		this.settings = settings;
	}
}
