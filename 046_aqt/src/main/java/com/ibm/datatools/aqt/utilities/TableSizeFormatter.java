package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.text.ByteFormat;
import com.ibm.datatools.aqt.text.Msg;

/**
 * Sizes of tables as people read them (bytes in the largest unit that keeps a number of at least
 * one: KB, MB, GB ...), n/a where no size is known.
 */
public class TableSizeFormatter {

	public static String convertToReadableSize(double bytes) {
		if (Double.isNaN(bytes) || bytes < 0) {
			return Msg.N_A;
		}
		return ByteFormat.format(bytes);
	}
}
