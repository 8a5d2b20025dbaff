/*
 * Formats a duration in milliseconds in one of four localized styles, chosen by its size:
 * milliseconds, seconds with up to two digits, seconds with more digits, or hours, minutes and
 * seconds. Each formatter is built from a Msg pattern the first time it is needed and then cached
 * on the instance.
 */
package com.ibm.datatools.aqt.text;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.MessageFormat;
import com.ibm.icu.text.NumberFormat;

import java.text.Format;

public class TimeFormat {
	private NumberFormat mMillisFormat;
	private NumberFormat mSingleDigitFormat;
	private NumberFormat mDoubleDigitFormat;
	private Format mMinutesFormat;

	public TimeFormat() {
		super();
	}

	public String format(final long millis) {
		// Negative durations have no meaningful text, so they yield the "not available" string.
		if (millis < 0) {
			return Msg.N_A;
		} else if (millis < 1000) {
			return getMillisFormat().format(millis);
		} else if (millis < 10000) {
			// Dividing by 1000d keeps the fraction, so 4321 ms is passed as 4.321 seconds.
			return getSingleDigitFormat().format((double) millis / 1000d);
		} else if (millis < 100000) {
			return getDoubleDigitFormat().format((double) millis / 1000d);
		}
		// at least 100 seconds
		final long seconds = millis / 1000;
		final long minutes = seconds / 60;
		final long hours = minutes / 60;
		final long remainingSeconds = seconds % 60;
		final long remainingMinutes = minutes % 60;
		return getMinutesFormat().format(new Object[] {
				hours, remainingMinutes, remainingSeconds
		});
	}

	private NumberFormat getMillisFormat() {
		if (mMillisFormat == null) {
			mMillisFormat = new DecimalFormat(Msg.xxx_ms);
		}
		return mMillisFormat;
	}

	private NumberFormat getSingleDigitFormat() {
		if (mSingleDigitFormat == null) {
			mSingleDigitFormat = new DecimalFormat(Msg.x_xx_s);
		}
		return mSingleDigitFormat;
	}

	private NumberFormat getDoubleDigitFormat() {
		if (mDoubleDigitFormat == null) {
			mDoubleDigitFormat = new DecimalFormat(Msg.xx_x_s);
		}
		return mDoubleDigitFormat;
	}

	private Format getMinutesFormat() {
		if (mMinutesFormat == null) {
			mMinutesFormat = new MessageFormat(Msg.x_xx_xx);
		}
		return mMinutesFormat;
	}
}
