package com.ibm.datatools.uom.internal.objectlist.prop.impl;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.CustomPropertyInfo;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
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

/**
 * This class provides a means to retrieve extract the value(s) of one or more properties 
 * as defined in a PropertySet from the specified object. The actual access to the property
 * value is provided by means of an IPropertyValueProvider.
 * 
 *
 */
public class PropertyValueLoaderImpl implements IPropertyValueProvider {
	private static final String EMPTY = ""; //$NON-NLS-1$

	/**
	 * Resolved once when the class is first loaded. It is null when no registered factory could be
	 * created, so callers check supportsCustomProperties() first.
	 */
	public static final IPropertyValueProviderWithQuerySupport customPropertyValueProvider = getCustomPropertiesValueProvider();

	private final ObjectListContext context;
	private final PropertySet propset;

	/**
	 * @param context - the ObjectListContext whose propid lists has to be retrieved
	 */
	public PropertyValueLoaderImpl(ObjectListContext context){
		this.context = context;
		// The property set can be null for a context with no registered properties;
		// getPropertyValue then returns the empty string for every id.
		this.propset = PropertyRegistry.getPropertiesForContext(this.context);
	}

	/**
	 * @param  obj - the object containing the property or, if specified, the parent object for the property
	 * @param  propid - the id of the property within the ObjectListContext property set whose value has to be retrieved
	 * @return the value of the property for the specified object. The actual type of the return value depends on the
	 * type of the originating object the type of property and the property value provider implementation. 
	 * NOTE: this routine returns the empty string ("") if the specified object does not hold a value for the specified property.
	 */
	public Object getPropertyValue(Object obj, String propid) throws CustomPropertyException {
		// Due to drag and drop across two stand-off category, property id might have prefix.
		// Remove the prefix and get the simple id.
		String simplePropID = PropertyInfo.extractSimpleId(propid);
		
		// The lookup uses the simple id, so a prefixed id from another category finds the same
		// provider as the bare id.
		IPropertyValueProvider provider = (propset != null) ? propset.getPropertyValueProvider(simplePropID) : null;
		// Must return something if property does not exist
		if (provider == null) {
			return EMPTY;
		}
		
		// Get the property info for this propid
		Object propertyValue;
		PropertyInfo propinfo = propset.getProperty(simplePropID);

		// If 
		// 1) the provider really is an IPropertyValueProviderWithQuerySupport and 
		// 2) the "propinfo" really is an CustomPropertyInfo
		// we are talking about Custom Properties.
		// In this case we use the special getPropertyValue() method available there.
		if (provider instanceof IPropertyValueProviderWithQuerySupport && propinfo instanceof CustomPropertyInfo) {
			IPropertyValueProviderWithQuerySupport cpProvider = (IPropertyValueProviderWithQuerySupport) provider;
			CustomPropertyInfo cpInfo = (CustomPropertyInfo) propinfo;
			// Passes this loader so the custom provider can fetch other property values of the
			// same object through it.
			propertyValue = cpProvider.getPropertyValue(obj, cpInfo, this);
		// Otherwise we use the generic getPropertyValue() method defined in the superclass.
		} else {
			propertyValue = provider.getPropertyValue(obj, simplePropID);
		}

		// NOTE: if the provider returns null for a property value return the empty string.
		// Must return something if property does not have value. Null is not allowed
		return (propertyValue != null) ? propertyValue : EMPTY;
	}

	/**
	 * Attempts to load and create a IPropertyValueProviderWithQuerySupport object
	 * if a valid and accessible CustomPropertiesValueProvider extension exists
	 * in the eclipse extension registry
	 * @return the CustomPropertyValueProvider object (implementing IPropertyValueProviderWithQuerySupport)
	 * if available and accessible or null otherwise.
	 */
	private static IPropertyValueProviderWithQuerySupport getCustomPropertiesValueProvider()
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// A null extension point here would throw during class initialisation and make this class
		// unusable.
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.ibm.datatools.uom.ui", "customPropertyValueProvider");
		IExtension[] extensions = extensionPoint.getExtensions();

		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension.getConfigurationElements();
			for (IConfigurationElement elem : configurationElements) {
				String name = elem.getName();
				// Only "value_provider" elements with a non-empty "factory" attribute are tried.
				// The first one that loads wins and any later ones are ignored.
				if (name.equals("value_provider")) {
					String classname = elem.getAttribute("factory");
					try {
						if (classname != null && classname.length() > 0) {
							CustomPropertyValueProviderFactory factory = (CustomPropertyValueProviderFactory) elem.createExecutableExtension("factory");
							return factory.getCustomPropertyValueProvider();
						}
					} catch (CoreException e) {
						// A factory that fails to load is logged and skipped, and the loop moves
						// on to the next candidate.
						DDLServicePlugin.log("Can't load custom property value provider '"+classname+"'");
						DDLServicePlugin.log(e);
					}
				}
			}
		}
		
		return null;
	}

	/**
	 * @return <code>true</code> if support for custom properties defined
	 * by ddl customizer is available, <code>false</code> otherwise.
	 */
	public static boolean supportsCustomProperties(){
		if (customPropertyValueProvider != null){
			return true;
		}
		return false;
	}

	/**
	 * Returns null when value cannot be converted to type. A null value or null type comes back
	 * unchanged. Callers must tell this null apart from a missing value.
	 */
	public static Object forceType(Object value, PropertyType type) {
		if (value == null || type == null) {
			return value;
		} else {
			switch (type) {
			// Types without a case of their own are passed through unchanged.
			default:
				return value;
			case STRING:
				return (value instanceof String) ? value : value.toString();
			case INTEGER:
				if (value instanceof Long) {
					return value;
				}
				if (value instanceof Integer) {
					return Long.valueOf(((Integer) value).longValue());
				}
				if (value instanceof Short) {
					return Long.valueOf(((Short) value).longValue());
				}
				if (value instanceof Byte) {
					return Long.valueOf(((Byte) value).longValue());
				}
				// A BigInteger outside the long range fails parsing and yields null, for example
				// 2^63 = 9223372036854775808.
				if (value instanceof BigInteger) {
					value = value.toString();
				}
				if (value instanceof String) {
					try {
						return Long.valueOf((String) value);
					} catch (NumberFormatException e) {
						return null;
					}
				}
				return null;
			case BIGINTEGER:
				if (value instanceof BigInteger) {
					return value;
				}
				// All fixed-width integers fit in BigInteger exactly, so they go through their
				// decimal string form.
				if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
					value = value.toString();
				}
				if (value instanceof String) {
					try {
						return new BigInteger((String) value);
					} catch (NumberFormatException e) {
						return null;
					}
				}
				return null;
			case FLOAT:
				if (value instanceof Double) {
					return value;
				}
				if (value instanceof Float) {
					return new Double(((Float) value).doubleValue());
				}
				if (value instanceof String) {
					try {
						// Parses Java double syntax, so "1e3" gives 1000.0 and "NaN" gives NaN.
						return new Double((String) value);
					} catch (NumberFormatException e) {
						return null;
					}
				}
				if (value instanceof BigDecimal) {
					return new Double(((BigDecimal) value).doubleValue());
				}
				if (value instanceof Long) {
					return new Double(((Long) value).doubleValue());
				}
				if (value instanceof Integer) {
					return new Double(((Integer) value).doubleValue());
				}
				if (value instanceof Short) {
					return new Double(((Short) value).doubleValue());
				}
				if (value instanceof Byte) {
					return new Double(((Byte) value).doubleValue());
				}
				return null;
			case DECIMAL:
				if (value instanceof BigDecimal) {
					return value;
				}
				if (value instanceof Double) {
					// The BigDecimal(double) constructor keeps the exact binary value, so 0.1
					// becomes 0.1000000000000000055511151231257827....
					return new BigDecimal(((Double) value).doubleValue());
				}
				if (value instanceof Float) {
					return new BigDecimal(((Float) value).doubleValue());
				}
				if (value instanceof String) {
					try {
						return new BigDecimal((String) value);
					} catch (NumberFormatException e) {
						return null;
					}
				}
				if (value instanceof Long) {
					return BigDecimal.valueOf(((Long) value).longValue());
				}
				if (value instanceof Integer) {
					return new BigDecimal(((Integer) value).doubleValue());
				}
				if (value instanceof Short) {
					return new BigDecimal(((Short) value).doubleValue());
				}
				if (value instanceof Byte) {
					return new BigDecimal(((Byte) value).doubleValue());
				}
				return null;
			case BOOLEAN:
				if (value instanceof Boolean) {
					return value;
				}
				if (value instanceof String) {
					// Accept the localized yes/no values as well as y/n and true/false
					String yes = IAManager.GenericPropertiesProvider_yes;
					String no = IAManager.GenericPropertiesProvider_no;
					// The localized words are checked before "y"/"n". Surrounding whitespace and
					// case are ignored.
					if ( ((String)value).trim().equalsIgnoreCase(yes) ||
						 ((String)value).trim().equalsIgnoreCase("y")) { //$NON-NLS-1$
						return Boolean.TRUE;
					} else if ( ((String)value).trim().equalsIgnoreCase(no) ||
							    ((String)value).trim().equalsIgnoreCase("n")) { //$NON-NLS-1$
						return Boolean.FALSE;
					} else {
						// Any other string gives FALSE unless it equals "true" ignoring case. This
						// branch does not trim, so " true" gives FALSE.
						return Boolean.valueOf((String) value);
					}
				}
				return null;
			case DATE:
			case TIMESTAMP: 
				// Dates and timestamps are kept as strings, using toString() for non-string
				// values.
				return (value instanceof String) ? value : value.toString();
			}
		}
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	}
}
