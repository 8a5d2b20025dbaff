/*
 * Checks that text is a double within an inclusive range and returns the outcome in a
 * ValidationEvent; getRange describes that range.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import com.ibm.datatools.dsoe.preferences.ui.PrefResource;

public class DoubleValidator implements Validator {

	private double min;
	private double max;

	public DoubleValidator() {
		// The default range is 0 through Double.MAX_VALUE.
		this(0l, Double.MAX_VALUE);
	}

	public DoubleValidator(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public ValidationEvent validate(String text) {
		ValidationEvent e = new ValidationEvent();
		e.valid = false;
		// Text containing d or f in either case is refused, so suffixed forms such as "1.5d" and
		// the word "Infinity" fail.
		if (!text.matches("(?i).*d.*") && !text.matches("(?i).*f.*"))//$NON-NLS-1$ 
		{
			try
			{
				double value = Double.parseDouble(text);		
				// "NaN" parses but is still refused.
				if (!Double.isNaN(value))
				{
					if (value >= min && value <= max)
					{
						e.valid = true;
					}
				}else{
					e.valid = false;
				}
			}catch(NumberFormatException exp){
				try{
					int indic = Integer.parseInt(text);
					
					if(indic >= min && indic <= max)
						e.valid = true;
					else
						e.valid = false;
				}catch(Exception e1){
					e.valid = false;
				}
			}
		
		}else{
			e.valid = false;
		}
		return e;
	}

	public String getRange() {
		// Joins the first localized text, min, a space, the second localized text, max and a
		// period; the bounds print as doubles, such as 0.0.
		return new StringBuilder(String.valueOf(PrefResource.getText("INTEGER_DOUBLE_VALIDATOR1"))).append(min) //$NON-NLS-1$
				.append(" ").append(PrefResource.getText("INTEGER_DOUBLE_VALIDATOR2")).append(max).append(".").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
