package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyText;
import com.ibm.datatools.core.ui.properties.PropertyWidgetContainer;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Provides the properties view control for an integer-valued attribute
 * 
 * 
 */
public class PropertyIntegerText extends PropertyText {
	/**
	 * The minimum value allowed by the control
	 */
	protected final long minValue;
	/**
	 * The maximum value allowed by the control
	 */
	protected final long maxValue;

	/**
	 * @param parent
	 *            the owning PropertySection
	 * @param attribute
	 *            the model attribute to be set
	 * @param label
	 *            the label to be placed ahead of the control
	 * @param style
	 *            SWT style flags
	 * @param minValue
	 *            the minimum value allowed by the control
	 * @param maxValue
	 *            the maximum value allowed by the control
	 * @param toolkit
	 *            the toolkit used to create the control
	 */
	protected PropertyIntegerText(PropertyWidgetContainer parent,
			EStructuralFeature attribute, String label, int style,
			long minValue, long maxValue, PropertyWidgetToolkit toolkit) {
		// The bounds are kept only for verifyValue; nothing here clamps values that arrive through
		// setValue.
		super(parent, attribute, label, style, toolkit);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public void setValue(Object value) {
		if (value == null || (!(value instanceof Integer)) && (
				!(value instanceof Long)) && (
				!(value instanceof Short)) && (
				!(value instanceof Byte))) {
			
			// pass the value through unchanged if we don't recognize the input as a number 
			super.setValue(value);			
		} else {
			super.setValue(((Number)value).toString());
		}
	}

	@Override
	public Object getValue() {
		Class attributeJavaType = getAttribute().getEType()
				.getInstanceClass();
		try {
			if (attributeJavaType == int.class
					|| attributeJavaType == Integer.class) {
				return Integer.decode(super.getValue().toString());
			} else if (attributeJavaType == short.class
					|| attributeJavaType == Short.class) {
				return Short.decode(super.getValue().toString());
			} else if (attributeJavaType == byte.class
					|| attributeJavaType == Byte.class) {
				return Byte.decode(super.getValue().toString());
			} else {
				return Long.decode(super.getValue().toString());
			}
		} catch (NumberFormatException e) {
			return null;
		}

	}

	/**
	 * Empty text and a lone "+" or "-" pass so the user can type a number step by step. Only text
	 * that parses as a long is range-checked: with min 0 and max 99, "150" is refused and "42"
	 * accepted. Text that does not parse is not refused here.
	 */
	protected boolean verifyValue(String verifyVal) {
		// make sure digits only coupled with possible leading +/-
		try {
			String numberString = (String) verifyVal;
			if (numberString == null || numberString.equals("")) {
				return true;
			}
			// See if string is just a sign charater
			if (numberString.equals("-") || numberString.equals("+")) //$NON-NLS-1$ //$NON-NLS-2$
				return true;
			long integerValue = Long.parseLong(numberString);			
			if (integerValue <= this.maxValue
					&& integerValue >= this.minValue) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException e) {
			return true;
		}

	}

}
