package com.ibm.datatools.uom.internal.objectlist.prop;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.CustomPropertyInfo;

/**
 * A provider that can also take the full property descriptor and a loader for other properties,
 * and that can report a property's actual type.
 */
public interface IPropertyValueProviderWithQuerySupport extends IPropertyValueProvider
{
	/**
     * Returns a string, which gives information about the copyright.
     */
	public final static String  IBM_COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5724-X85 \ufffd Copyright Sample Vendor Inc. 2005, 2011. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc." ;  //$NON-NLS-1$

	/**
	 * Similar to {@link IPropertyValueProvider#getPropertyValue(Object, String)},
	 * but with additional parameters for enhanced functionality.
	 * 
	 * @param item The object for which to retrieve a property value
	 * @param prop Information about the property to retrieve
	 * @param loader Provider object to load other properties.
	 * @return The value for the specified property.
	 */
	public Object getPropertyValue(
	        Object item, 
	        CustomPropertyInfo prop,
	        IPropertyValueProvider loader) throws CustomPropertyException;
	
	/**
	 * Returns the actual type of the specified property.
	 *    
	 * @param propid The simple property ID. 
	 * @param sampleValue A sample value for the property, to be used in order to find out its actual type. 
	 * @return The actual type. 
	 */
	public PropertyType getPropertyType(String propid, Object sampleValue) 
		throws CustomPropertyException;
}
