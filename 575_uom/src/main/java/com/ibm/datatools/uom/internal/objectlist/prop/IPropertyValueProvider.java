/*
 * Declares the basic value lookup, which takes an item and a property ID and returns that
 * property's value, or throws CustomPropertyException when the value cannot be produced.
 */
package com.ibm.datatools.uom.internal.objectlist.prop;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;

public interface IPropertyValueProvider
{
	/**
     * Returns a string, which gives information about the copyright.
     */
	public final static String  IBM_COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5724-X85 \ufffd Copyright Sample Vendor Inc. 2005, 2011. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc." ;  //$NON-NLS-1$

	public Object getPropertyValue(Object item, String propid) throws CustomPropertyException;
}
