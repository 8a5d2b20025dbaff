/*
 * Common base of hint customization rules, exposing each rule's settings container.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;

public interface IHintCustomizationRule
{
	public IPropertyContainer getSettings();
}
