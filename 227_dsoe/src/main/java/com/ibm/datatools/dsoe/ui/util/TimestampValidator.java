/*
 * Accepts the empty string or text that starts with a millisecond-precision timestamp.
 * `DateFormat.parse(String)` need not consume the whole string, so trailing characters after a
 * valid timestamp are ignored.
 */
package com.ibm.datatools.dsoe.ui.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimestampValidator implements Validator {

	private DateFormat fmt;

	public TimestampValidator() {
		fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	}

	public ValidationEvent validate(String text) {
		ValidationEvent e = new ValidationEvent();
		// Stays false only when `parse` throws; the empty string skips parsing and so counts as
		// valid.
		e.valid = false;
		try {
			if (!"".equals(text)) {
				fmt.parse(text);
			}
			e.valid = true;
		} catch (ParseException e1) {
		}
		return e;
	}
}
