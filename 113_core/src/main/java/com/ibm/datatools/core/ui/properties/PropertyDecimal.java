/*
 * Text property widget for decimal attributes that range-checks typed text and converts it to the
 * number type the attribute declares. setValue writes Float, Double or BigDecimal values as their
 * toString text and passes anything else through unchanged, while getValue parses the text back
 * according to the attribute's EMF instance class.
 */
package com.ibm.datatools.core.ui.properties;

import java.math.BigDecimal;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PropertyDecimal extends PropertyText {

	protected final double maxValue;
	protected final double minValue;
	
	protected PropertyDecimal(PropertyWidgetContainer parent,
			EStructuralFeature attribute, 
            String label,
			int style,
			double minValue,
			double maxValue,
			PropertyWidgetToolkit toolkit){
		super(parent,attribute,label,style,toolkit);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}
	
	public void setValue(Object value) {
		super.setValue(""); //$NON-NLS-1$
		if (value != null && ((value instanceof java.math.BigDecimal) || (value instanceof Double) || (value instanceof Float) )) {
			super.setValue(((java.lang.Number) value).toString()); 
		} else {
			super.setValue(value);
		}
	}
	
	/**
	 * Float or float gives Float, Double or double gives Double, and any other instance class
	 * gives BigDecimal. Text that cannot be parsed, including empty text or a lone sign that
	 * verifyValue let through, yields null rather than an exception.
	 */
	public Object getValue() {
		try{
			Class attributeJavaType = getAttribute().getEType().getInstanceClass();
			if (attributeJavaType == float.class || attributeJavaType == Float.class){
				return Float.valueOf(super.getValue().toString());
			} else if (attributeJavaType == double.class || attributeJavaType == Double.class){
				return Double.valueOf(super.getValue().toString());
			} else {
				return new BigDecimal(super.getValue().toString());
			}
		} catch (NumberFormatException e) {
			return null;
		}		
	}
	/**
	 * Accepts partial input while typing: empty text and a lone "+" or "-" pass without parsing. A
	 * leading or trailing dot is padded with 0, so ".5" is checked as "0.5", "3." as "3.0" and "."
	 * as "0.0". The parsed double must then lie between minValue and maxValue inclusive.
	 */
	public boolean verifyValue(String text) {
		try {
			String numberString = text;
			if (numberString == null || numberString.equals("")) { //$NON-NLS-1$
				return true;
			}
			if (numberString.equals("-") || numberString.equals("+")){ //$NON-NLS-1$ //$NON-NLS-2$
				return true;
			}
			if (numberString.startsWith(".")) { //$NON-NLS-1$
				numberString = "0" + numberString; //$NON-NLS-1$
			}
			if (numberString.endsWith(".")) { //$NON-NLS-1$
				numberString += "0"; //$NON-NLS-1$
			}
			double doubleValue = Double.parseDouble(numberString);
			if (doubleValue <= maxValue && doubleValue >= minValue) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException e) {
			return false;
		}
	}	
}
