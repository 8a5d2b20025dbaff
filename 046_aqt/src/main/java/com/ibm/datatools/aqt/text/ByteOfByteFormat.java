package com.ibm.datatools.aqt.text;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.MessageFormat;

/**
 * Formats megabytes of megabytes with bytes units. Values up to 1000.0 are formatted with the smallest unit. E.g.:<br/>
 * 13 MB of 14 GB<br/>
 * 102 MB of 142 GB<br/>
 */
public class ByteOfByteFormat {
	/**
	 * Both inputs are already in megabytes, so UNITS starts at MB.
	 */
	public static final MessageFormat FORMAT = new MessageFormat(Msg.X_OF_Y);
	public static final DecimalFormat FORMAT_100 = new DecimalFormat("##0");
	/**
	 * This pattern ends with a space, which the trim() calls remove.
	 */
	public static final DecimalFormat FORMAT_10 = new DecimalFormat("#0.# ");
	public static final DecimalFormat FORMAT_0 = new DecimalFormat("0.##");
	public static final String[] UNITS = {
		Msg.MB, Msg.GB, Msg.TB, Msg.PB, Msg.EB, Msg.ZB, Msg.YB
	};
	/**
	 * Format as number of megabytes with the appropriate unit. Some numbers cannot
	 * be parsed with {@link java.text.NumberFormat#parse(String)}.<br/>
	 * 13 MB of 14 GB<br/>
	 * 102 MB of 142 GB<br/>
	 * @param used number of used megabytes
	 * @param max number of max megabytes
	 * @return both values formatted with the SI prefixes (not IEC units): G=1024 M, or {@link Msg#N_A}
	 *         if a value is negative or not a number
	 */
	public static String format(double used, double max) {
		// Written as a negated ">= 0" test so that NaN also gives N_A.
		if (!(used >= 0 && max >= 0)) {
			return Msg.N_A;
		}
		int uUnit = 0;
		// Each value is scaled on its own, so the two units may differ. For example, 13 and 14336
		// give "13 MB of 14 GB".
		while (used > 1000) {
			used = used / 1024;
			uUnit++;
		}
		int mUnit = 0;
		while (max > 1000) {
			max = max / 1024;
			mUnit++;
		}
		final DecimalFormat uFormat = getFormat(used);
		final DecimalFormat mFormat = getFormat(max);
		final String uStr = uFormat.format(used).trim();
		final String mStr = mFormat.format(max).trim();
		return FORMAT.format(new Object[] {
				uStr, UNITS[uUnit], mStr, UNITS[mUnit]
		});
	}
	/**
	 * Used for both values, whatever the parameter name.
	 */
	private static DecimalFormat getFormat(final double max) {
		if (max >= 100.0d) {
			return FORMAT_100;
		} else if (max >= 10.0d) {
			return FORMAT_10;
		} else {
			return FORMAT_0;
		}
	}
}
