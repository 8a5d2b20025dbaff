package com.ibm.datatools.aqt.text;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.MessageFormat;
import com.ibm.icu.text.NumberFormat;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Formats bytes with bytes units. Values below 1000.0 are formatted with the smallest unit. E.g.:<br/>
 * 0 B<br/>
 * ....<br/>
 * 999 B<br/>
 * 1 KB<br/>
 * ....<br/>
 * 9.9 KB<br/>
 * 10 KB<br/>
 * ....<br/>
 * 999 KB<br/>
 * 1 MB<br/>
 * ....
 */
public class ByteFormat2 extends Format {
	private static final long serialVersionUID = 7416282935037033945L;
	public static final String[] UNITS = {
		Msg.B, Msg.KB, Msg.MB, Msg.GB, Msg.TB, Msg.PB, Msg.EB, Msg.ZB, Msg.YB
	};
	/**
	 * mInput is the UNITS index of the incoming numbers, and mMinOutput is the smallest unit that
	 * is printed.
	 */
	private final int mInput, mMinOutput;
	private final MessageFormat mf;
	private final DecimalFormat df;

	public ByteFormat2(final int input, final int minOutput) {
		super();
		if (input > minOutput) {
			throw new IllegalArgumentException("input " + input + " must be smaller or equal than minOutput " + minOutput);
		}
		if (input < 0 || input >= UNITS.length) {
			throw new IllegalArgumentException("input invalid: " + input);
		}
		if (minOutput < 0 || minOutput >= UNITS.length) {
			throw new IllegalArgumentException("minOutput invalid: " + minOutput);
		}
		mInput = input;
		mMinOutput = minOutput;
		mf = new MessageFormat(Msg.ByteFormat_value_unit_0);
		// Argument 0 of mf uses df, so the fraction digits that format() sets on df control how
		// the number is printed. Because df is changed on each call, every instance needs its own
		// df.
		NumberFormat tmp = NumberFormat.getNumberInstance();
		if (tmp instanceof DecimalFormat) {
			this.df = (DecimalFormat) tmp;
		} else {
			this.df = new DecimalFormat();
		}
		mf.setFormatByArgumentIndex(0, this.df);
	}

	/**
	 * Equals: <code>new ByteFormat2(0, 0);</code>
	 * @return for number of bytes
	 */
	public static ByteFormat2 getFormatForBytes() {
		return new ByteFormat2(0, 0);
	}

	/**
	 * Equals: <code>new ByteFormat2(2, 2);</code>
	 * @return for numbers of megabytes
	 */
	public static ByteFormat2 getFormatForMegaBytes() {
		return new ByteFormat2(2, 2);
	}

	/**
	 * Equals: <code>new ByteFormat2(0, 2);</code>
	 * @return format for values of bytes with at least mega bytes
	 */
	public static ByteFormat2 getFormatForBytesWithAtLeastMB() {
		return new ByteFormat2(0, 2);
	}

	/**
	 * Format input as number of bytes with the appropriate unit.<br/>
	 * 0 B<br/>
	 * ....<br/>
	 * 999 B<br/>
	 * 1 KB<br/>
	 * ....<br/>
	 * 9.9 KB<br/>
	 * 10 KB<br/>
	 * ....<br/>
	 * 999 KB<br/>
	 * 1 MB<br/>
	 * ....
	 * @param obj the number of bytes in the input unit; other objects are ignored
	 * @return toAppendTo with the value appended, formatted with the SI prefixes (not IEC units): K=1024, M=1024<sup>2</sup>
	 */
	public StringBuffer format(final Object obj, final StringBuffer toAppendTo, final FieldPosition pos) {
		// Any value other than a Number appends nothing and leaves toAppendTo as it is.
		if (!(obj instanceof Number)) {
			return toAppendTo;
		}
		double bytes = ((Number) obj).doubleValue();
		int unit = mInput;
		// First convert to the smallest output unit. With (0, 2), 5000 bytes become about 0.0048,
		// which prints as "0 MB".
		while (unit < mMinOutput) {
			bytes = bytes / 1024;
			unit++;
		}
		// stop at the largest unit
		while (unit < UNITS.length - 1 && bytes >= 1000.0d) {
			bytes = bytes / 1024;
			unit++;
		}
		if (bytes >= 100.0d) {
			df.setMaximumFractionDigits(0);
		} else if (bytes >= 10.0d) {
			df.setMaximumFractionDigits(1);
		} else {
			df.setMaximumFractionDigits(2);
		}
		return mf.format(new Object[] { bytes, UNITS[unit] }, toAppendTo, pos);
	}

	public Object parseObject(final String source, final ParsePosition pos) {
		// Returns mf's argument array, holding the number as displayed and the unit text. The
		// number is not converted back to mInput.
		return mf.parseObject(source, pos);
	}
}
