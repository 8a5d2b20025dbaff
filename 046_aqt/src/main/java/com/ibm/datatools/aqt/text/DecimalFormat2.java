/*
 * Wraps a DecimalFormat and picks the maximum number of fraction digits from the size of the value
 * being formatted. Parsing is passed straight to the wrapped format.
 */
package com.ibm.datatools.aqt.text;

import com.ibm.icu.text.DecimalFormat;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public class DecimalFormat2 extends Format {
	private static final long serialVersionUID = -7430894197573416146L;
	private final DecimalFormat mDF;
	/**
	 * Thresholds, expected in ascending order, paired by index with mMaxFracDigits.
	 */
	private final double[] mLimits;
	private final int[] mMaxFracDigits;

	/**
	 * Limits must be non-empty and the same length as maxFracDigits. The arrays are stored as
	 * given.
	 */
	public DecimalFormat2(final DecimalFormat df, final double[] limits, final int[] maxFracDigits) {
		super();
		if (limits == null || limits.length == 0) {
			throw new IllegalArgumentException("limits invalid " + limits);
		} else if (limits.length != maxFracDigits.length) {
			throw new IllegalArgumentException("limits.length (" + limits.length + ") != maxFracDigits.length (" + maxFracDigits.length + ")");
		}
		mDF = df;
		mLimits = limits;
		mMaxFracDigits = maxFracDigits;
	}

	@Override
	public StringBuffer format(final Object obj, final StringBuffer toAppendTo, final FieldPosition pos) {
		if (!(obj instanceof Number)) {
			return toAppendTo;
		}
		final double value = ((Number) obj).doubleValue();
		// Scans down from the largest limit. With limits {0, 10, 100} and digits {2, 1, 0}, the
		// value 42.567 skips index 2 and stops at 1, giving one fraction digit. Values below every
		// limit fall to index 0.
		int i = mLimits.length - 1;
		while (i > 0 && value < mLimits[i]) {
			i--;
		}
		// The setting stays on the wrapped format after this call.
		mDF.setMaximumFractionDigits(mMaxFracDigits[i]);
		return mDF.format(obj, toAppendTo, pos);
	}

	@Override
	public Object parseObject(final String source, final ParsePosition pos) {
		return mDF.parseObject(source, pos);
	}
}
