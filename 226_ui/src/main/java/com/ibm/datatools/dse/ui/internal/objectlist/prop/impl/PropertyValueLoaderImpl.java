/*
 * Resolves the values shown for objects in an object list. Each loader is bound to one context and
 * to the PropertySet the registry supplies for it, and getPropertyValue sends each request to the
 * provider that set chooses for the property. A single custom-property provider is located once,
 * at class load, by scanning a platform extension point; its presence also decides
 * supportsCustomProperties. forceType is a separate static helper that coerces raw values to a
 * PropertyType and returns null for most values it cannot convert.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop.impl;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.CustomPropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.uom.internal.objectlist.prop.CustomPropertyValueProviderFactory;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProviderWithQuerySupport;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PropertyValueLoaderImpl implements IPropertyValueProvider {
  
  private static final String EMPTY = "";
  /**
   * Set during class loading and stays null when no extension supplies a working factory;
   * PropertySet hands it out for custom properties that lack their own provider.
   */
  public static final IPropertyValueProviderWithQuerySupport customPropertyValueProvider = getCustomPropertiesValueProvider();

  private final ObjectListContext context;
  private final PropertySet propset;
  
  
  public PropertyValueLoaderImpl(ObjectListContext context) {
    this.context = context;
    // Looked up once here and may be null if no set fits the context, in which case every value
    // lookup returns the empty string.
    this.propset = PropertyRegistry.getPropertiesForContext(this.context);
  }
  
  
  @Override
  public Object getPropertyValue(Object obj, String propid) throws CustomPropertyException {
    propid = PropertyInfo.extractSimpleId(propid);
    
    final IPropertyValueProvider provider = propset != null ? propset.getPropertyValueProvider(propid) : null;
    // An unknown property, or one with no provider, yields the empty string rather than null.
    if (provider == null)
      return EMPTY;

    final PropertyInfo propinfo = propset.getProperty(propid);

    Object propertyValue;
    // A custom property served by a query-capable provider receives the full CustomPropertyInfo
    // plus this loader; any other pairing uses the plain ID-based call.
    if (provider instanceof IPropertyValueProviderWithQuerySupport && (propinfo instanceof CustomPropertyInfo)) {
      propertyValue = ((IPropertyValueProviderWithQuerySupport)provider).getPropertyValue(
          obj, (CustomPropertyInfo)propinfo, this);
    } else {
      propertyValue = provider.getPropertyValue(obj, propid);
    }
    
    // Null results also become the empty string, so this method never returns null.
    if (propertyValue == null)
      propertyValue = EMPTY; 
    
    return propertyValue;
  }

  
  private static IPropertyValueProviderWithQuerySupport getCustomPropertiesValueProvider() {
    IExtensionRegistry registry = Platform.getExtensionRegistry();
    IExtensionPoint extensionPoint = registry.getExtensionPoint("com.ibm.datatools.dse.ui", "customPropertyValueProvider");
    // The first value_provider element with a non-empty factory attribute wins. A factory that
    // fails to load is reported and the scan moves on, ending in null if none succeeds.
    for (IExtension extension : extensionPoint.getExtensions()) {
      for (IConfigurationElement elem : extension.getConfigurationElements()) {
        String name = elem.getName();
        if (name.equals("value_provider")) {
          String classname = elem.getAttribute("factory");
          try {
            if (classname != null && classname.length() > 0) {
              final CustomPropertyValueProviderFactory factory = (CustomPropertyValueProviderFactory)elem.createExecutableExtension("factory");
              return factory.getCustomPropertyValueProvider();
            }
          } catch (CoreException e) {
            System.out.println("Can't load custom property value provider '" + classname + "'");
            e.printStackTrace();
          }
        }
      }
    }
    return null;
  }
  

  public static boolean supportsCustomProperties() {
    if (customPropertyValueProvider != null)
      return true;
    return false;
  }
  
  
  public static Object forceType(Object value, PropertyType type) {
    // A null value or null type comes back unchanged. Otherwise, an unconvertible value usually
    // gives null, while STRING, DATE and TIMESTAMP always fall back to toString.
    if (value == null)
      return value;
    if (type == null)
      return value;
    
    switch (type) {
    
    case STRING:
      if (value instanceof String)
        return value;
      return value.toString();

    case INTEGER:
      if (value instanceof Long)
        return value;
      if (value instanceof Integer)
        return new Long(((Integer)value).longValue());
      if (value instanceof Short)
        return new Long(((Short)value).longValue());
      if (value instanceof Byte)
        return new Long(((Byte)value).longValue());
      // A BigInteger goes through its text form, so one beyond long range fails to parse and
      // yields null; unhandled types such as Double also give null.
      if (value instanceof BigInteger)
        value = value.toString();
      if (value instanceof String) {
        try {
          return new Long((String)value);
        }
        catch (NumberFormatException e) {}
      }
      return null;

    case BIGINTEGER:
      if (value instanceof BigInteger)
        return value;
      // Integral boxes convert via their text form; for example, Integer 42 becomes "42" and then
      // BigInteger 42.
      if (value instanceof Long ||
          value instanceof Integer ||
          value instanceof Short ||
          value instanceof Byte)
        value = value.toString();
      if (value instanceof String) {
        try {
          return new BigInteger((String)value);
        }
        catch (NumberFormatException e) {}
      }
      return null;

    case FLOAT:
      if (value instanceof Double)
        return value;
      if (value instanceof Float)
        return new Double(((Float)value).doubleValue());
      // Strings are parsed before the numeric types are tried; converting a BigDecimal or a Long
      // to double may lose precision.
      if (value instanceof String) {
        try {
          return new Double((String)value);
        }
        catch (NumberFormatException e) {}
      }
      if (value instanceof BigDecimal)
        return new Double(((BigDecimal)value).doubleValue());
      if (value instanceof Long)
        return new Double(((Long)value).doubleValue());
      if (value instanceof Integer)
        return new Double(((Integer)value).doubleValue());
      if (value instanceof Short)
        return new Double(((Short)value).doubleValue());
      if (value instanceof Byte)
        return new Double(((Byte)value).doubleValue());
      return null;
      
    case DECIMAL:
      if (value instanceof BigDecimal)
        return value;
      // new BigDecimal(double) keeps the exact binary value, so a Double of 0.1 becomes a long
      // expansion rather than 0.1, whereas a Long goes through valueOf and stays exact.
      if (value instanceof Double)
        return new BigDecimal(((Double)value).doubleValue());
      if (value instanceof Float)
        return new BigDecimal(((Float)value).doubleValue());
      if (value instanceof String) {
        try {
          return new BigDecimal((String)value);
        }
        catch (NumberFormatException e) {}
      }
      if (value instanceof Long)
        return BigDecimal.valueOf(((Long)value).longValue());
      if (value instanceof Integer)
        return new BigDecimal(((Integer)value).doubleValue());
      if (value instanceof Short)
        return new BigDecimal(((Short)value).doubleValue());
      if (value instanceof Byte)
        return new BigDecimal(((Byte)value).doubleValue());
      return null;
      
    case BOOLEAN:
      if (value instanceof Boolean)
        return value;
      // Check for internationalized Yes, No and Y, N
      if (value instanceof String) {
        String yes = IAManager.GenericPropertiesProvider_yes;
        String no = IAManager.GenericPropertiesProvider_no;
        // Localized yes/no and y/n match after trimming and ignoring case. Anything else goes
        // untrimmed to Boolean.valueOf, so only text equal to "true" ignoring case gives TRUE; "
        // true " with spaces gives FALSE.
        if (((String)value).trim().equalsIgnoreCase(yes) || ((String)value).trim().equalsIgnoreCase("y"))
          return Boolean.TRUE;
        else if (((String)value).trim().equalsIgnoreCase(no) || ((String)value).trim().equalsIgnoreCase("n"))
          return Boolean.FALSE;
        else
          return Boolean.valueOf((String)value);
      }
      // Values that are neither Boolean nor String, such as numbers, give null.
      return null;
     
    case DATE:
      if (value instanceof String)
        return value;
      return value.toString();
      
    case TIMESTAMP:
      if (value instanceof String)
        return value;
      return value.toString();
      
    default:
      // Types without a case of their own pass through unchanged.
      return value;
    }
  }
  
  
  /* Method to display the copyright */
  public static String copyright()
  {
        return "Licensed Materials - Property of IBM 5724-X85 "
                        + "\u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. "
               +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }  
}
