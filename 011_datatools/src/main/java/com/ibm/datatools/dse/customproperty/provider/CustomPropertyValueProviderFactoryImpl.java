/*
 * Hands out the query-capable custom property value provider; each call creates a new
 * CustomPropertyValueProvider, whose only field is a static constant, so separate instances behave
 * alike.
 */
package com.ibm.datatools.dse.customproperty.provider;

import com.ibm.datatools.uom.internal.objectlist.prop.CustomPropertyValueProviderFactory;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProviderWithQuerySupport;

public class CustomPropertyValueProviderFactoryImpl implements CustomPropertyValueProviderFactory {

  public IPropertyValueProviderWithQuerySupport getCustomPropertyValueProvider() {
    return new CustomPropertyValueProvider();
  }

  public static String copyright() { return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; } //$NON-NLS-1$
}
