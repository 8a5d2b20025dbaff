package com.ibm.datatools.uom.internal.objectlist.prop;

/**
 * The factory a custom property value provider contribution names: it makes the provider that
 * answers the values of the contribution's custom properties.
 */
public interface CustomPropertyValueProviderFactory {
	IPropertyValueProviderWithQuerySupport getCustomPropertyValueProvider();
}
