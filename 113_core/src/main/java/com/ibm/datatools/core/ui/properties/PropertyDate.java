/*
 * Text property widget that shows a date through displayFormat and reads typed text back into a
 * Date by trying each of validFormats in turn. setValue formats a Date, or the fixed fallback date
 * when given null, before passing the string to PropertyText. getValue and verifyValue both go
 * through convertToDate, so text counts as valid exactly when getValue would return a non-null
 * Date.
 */
package com.ibm.datatools.core.ui.properties;

import com.ibm.icu.text.DateFormat;

import java.text.ParsePosition;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class PropertyDate extends PropertyText {

	protected final Date minValue;
	protected final Date maxValue;
	
	protected final DateFormat displayFormat;
	protected final DateFormat[] validFormats;
	
	public PropertyDate(PropertyWidgetContainer parent,
			EStructuralFeature attribute, 
            String label,
			int style,
			Date minValue,
			Date maxValue,
			PropertyWidgetToolkit toolkit,
			DateFormat displayFormat,
			DateFormat[] validFormats){
		super(parent,attribute,label,style,toolkit);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.displayFormat = displayFormat;
		this.validFormats = validFormats;
	}
	
	public void setValue(Object value) {
		if (value == null) {
			// The year 0, January 1, midnight date is the same one convertToDate returns for empty
			// text, so null and empty round-trip to the same value.
			super.setValue(displayFormat.format(new GregorianCalendar(0,0,1,0,0,0).getTime()));
		} else if (value instanceof Date) {
			super.setValue(displayFormat.format((Date) value)); 
		} else {
			super.setValue(value);
		}
	}
	
	public Object getValue() {
		return convertToDate((String) super.getValue());
	}

	protected boolean verifyValue(String text) {
		if (convertToDate(text) != null) {
			return true;
		} else {
			return false;
		}
		
	}
	
	/**
	 * Tries the formats in array order with lenient parsing switched off on each shared format
	 * object, and accepts a result only if the parse consumed the whole string, so trailing
	 * characters like "2020-01-01x" fail every format. Returns null when no format matches.
	 */
	protected Date convertToDate(String dateString) {
		if (dateString == null || dateString.equals("")) { //$NON-NLS-1$
			return new GregorianCalendar(0,0,1,0,0,0).getTime();
		}
		
		for(int i = 0 ;i < validFormats.length; i++) {
			ParsePosition pos = new ParsePosition(0);
			validFormats[i].setLenient(false);
	        Date parsedDate = validFormats[i].parse(dateString, pos);
	        if ((parsedDate != null) && (pos.getIndex() == dateString.length())) {
	            return parsedDate;
	        } 
		}
		return null;
	}
}
