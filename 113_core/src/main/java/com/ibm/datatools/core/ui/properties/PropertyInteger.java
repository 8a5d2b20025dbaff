package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A widget to control a signed integer attribute. This widget is input verified
 * to ensure only signed integers within the allowed range are entered. The
 * value is returned in the type of the attribute (byte, short, int, long,
 * java.lang.Integer, java.lang.Long, java.lang.Short, java.lang.Byte).
 *
 */
public class PropertyInteger
		extends PropertyText {

	/*
	 * Construct a new signed integer widget accepting values between
	 * minValue and maxValue.
	 */
	protected PropertyInteger(PropertyWidgetContainer group,
			EStructuralFeature attribute, String label, int style,
			long minValue, long maxValue, PropertyWidgetToolkit toolkit) {

		// Use PropertyText superclass to get appropriate text control.
		super(group, attribute, label, style, toolkit);
		
		// Store the minimum and maximum allowed values for the integer.
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public void setValue(Object value) {		
		if (value != null
			&& (value instanceof Integer || value instanceof Long
			|| value instanceof Short || value instanceof Byte)) {
			// Integral boxed numbers are shown as their decimal string; anything else is passed to
			// the text widget unchanged.
			super.setValue(((Number) value).toString());
		}
		else {
			super.setValue(value);
		}	
	}
	
	/**
	 * Gets the value of this property from the contained widget(s) in the input
	 * Objects class (int, long, short, Integer, Long, Short, Byte).
	 * 
	 * @return The primary value of this Property. The type will
	 * match the type of the underlying model attribute.
	 */
	public Object getValue() {
		// Determine the type of the decoded number based on the EAttribute type
		// in the model.
		Class attributeJavaType = getAttribute().getEType()
				.getInstanceClass();
		// The text is parsed as decimal, matching verifyValue, and a
		// value out of range for the target type raises NumberFormatException, which yields null.
		try {
			if (attributeJavaType == Integer.TYPE 
					|| attributeJavaType == Integer.class)
				return Integer.valueOf(Integer.parseInt(super.getValue().toString()));
			if (attributeJavaType == Short.TYPE 
					|| attributeJavaType == Short.class)
				return Short.valueOf(Short.parseShort(super.getValue().toString()));
			if (attributeJavaType == Byte.TYPE 
					|| attributeJavaType == Byte.class)
				return Byte.valueOf(Byte.parseByte(super.getValue().toString()));
			else
				return Long.valueOf(Long.parseLong(super.getValue().toString()));
		} catch (NumberFormatException numberFormatException) {
			// Not a valid number: no value.
		}
		// Empty or partial text, such as a lone sign, also ends up here as null.
		return null;
	}

	// Verify that a modified value is a valid signed integer for this control.
	protected boolean verifyValue(String text) {
		try {
			String numberString = text;
			if (numberString == null) {
				// Null, empty, or a lone sign is accepted so the user can type a number one
				// character at a time.
				return true;
			}
			// Accept an empty entry or a lone sign as an incomplete number.
			if (numberString.equals("")
					|| numberString.equals("-")
					|| numberString.equals("+")) {
				return true;
			}

			// Parsing is decimal only; text longer than the range of long fails to parse and is
			// rejected.
			long integerValue = Long.parseLong(numberString);
			// Both bounds are inclusive; for example, with minValue -128 and maxValue 127, the
			// value 128 is rejected.
			if (integerValue > maxValue || integerValue < minValue) {
				return false;
			}
			return true;
		}
		catch (NumberFormatException e) {
			return false;
		}
	}

	// Data members
	protected final long maxValue;
	protected final long minValue;
}
