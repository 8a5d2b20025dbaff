package com.ibm.datatools.aqt.text;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.NumberFormat;

import org.eclipse.osgi.util.NLS;

/**
 * Formats bytes with bytes units. Values up to 1000.0 are formatted with the smallest unit. E.g.:<br/>
 * 0 B<br/>
 * ....<br/>
 * 999 B<br/>
 * 1 KB<br/>
 * ....<br/>
 * 9.9 KB<br/>
 * 10 KB<br/>
 * ....<br/>
 * 999 KB<br/>
 * 1000 KB<br/>
 * 1 MB<br/>
 * ....
 */
public class ByteFormat {
	/**
	 * Fewer fraction digits as the value grows, so about three significant digits are shown: no
	 * fraction from 100, one from 10, two below 10.
	 */
	public static final DecimalFormat FORMAT_100 = new DecimalFormat("##0");
	public static final DecimalFormat FORMAT_10 = new DecimalFormat("#0.#");
	public static final DecimalFormat FORMAT_0 = new DecimalFormat("0.##");
	public static final String[] UNITS = {
		Msg.B, Msg.KB, Msg.MB, Msg.GB, Msg.TB, Msg.PB, Msg.EB, Msg.ZB, Msg.YB
	};
	/**
	 * Format as number of bytes with the smallest possible unit. This means some numbers cannot be
	 * parsed with {@link java.text.NumberFormat#parse(String)}.<br/>
	 * 0 B<br/>
	 * ....<br/>
	 * 999 B<br/>
	 * 1 KB<br/>
	 * ....<br/>
	 * 9.9 KB<br/>
	 * 10 KB<br/>
	 * ....<br/>
	 * 999 KB<br/>
	 * 1000 KB<br/>
	 * 1 MB<br/>
	 * ....
	 * @param bytes the number of bytes
	 * @return number of bytes formatted with the SI prefixes (not IEC units): K=1024, M=1024<sup>2</sup>
	 */
	public static String format(double bytes) {
		int unit = 0;
		// Uses "> 1000", so exactly 1000 stays in the smaller unit ("1000 B"). 12345 bytes become
		// 12.06 and print as "12.1 KB". Negative and NaN values never loop and keep unit B. Values
		// above about 1000 YB run past UNITS.
		while (bytes > 1000) {
			bytes = bytes / 1024;
			unit++;
		}
		final NumberFormat format;
		if (bytes >= 100) {
			format = FORMAT_100;
		} else if (bytes >= 10) {
			format = FORMAT_10;
		} else {
			format = FORMAT_0;
		}
		return NLS.bind(Msg.ByteFormat_value_unit_0, format.format(bytes), UNITS[unit]);
	}

	/**
	 * Format as number of bytes with the smallest unit MB. This means some numbers cannot be
	 * parsed with {@link java.text.NumberFormat#parse(String)}.<br/>
	 * 0 MB<br/>
	 * 0.01 MB<br/>
	 * 1 MB<br/>
	 * ....<br/>
	 * 999 MB<br/>
	 * 1 GB<br/>
	 * ....<br/>
	 * 999 GB<br/>
	 * 1 TB<br/>
	 * ....
	 * @param bytes the number of bytes
	 * @return number of bytes formatted with the SI prefixes (not IEC units): M=1024*1024
	 */
	public static String formatWithSmallestUnitMB(double bytes) {
		// The input is still in bytes. 5242880 bytes become 5 and print as "5 MB". 10240 bytes
		// become about 0.0098 and print as "0.01 MB".
		bytes = bytes / (1024*1024); // M
		int unit = 2; //smallest unit MB
		while (bytes > 1000) {
			bytes = bytes / 1024;
			unit++;
		}
		final NumberFormat format;
		if (bytes >= 100) {
			format = FORMAT_100;
		} else if (bytes >= 10) {
			format = FORMAT_10;
		} else {
			format = FORMAT_0;
		}
		return NLS.bind(Msg.ByteFormat_value_unit_0, format.format(bytes), UNITS[unit]);
	}
}
