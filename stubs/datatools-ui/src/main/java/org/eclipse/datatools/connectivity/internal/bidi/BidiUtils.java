// Stands in for the data tools connectivity BidiUtils (newer connectivity than the served one): the
// bidirectional text settings of a profile (its base property bidiFormat, as "<in format>,<out format>",
// each of type I(mplicit)/V(isual) and orientation L/R, e.g. "ILYNN,VLNNN") and the reordering of an
// SQL statement between them, done by ICU's BidiTransform.
package org.eclipse.datatools.connectivity.internal.bidi;

import org.eclipse.datatools.connectivity.IConnectionProfile;

import com.ibm.icu.text.Bidi;
import com.ibm.icu.text.BidiTransform;

public class BidiUtils {
	public static final String BIDI_FORMAT_PROPERTY = "bidiFormat"; //$NON-NLS-1$
	private static final String DEFAULT_FORMAT = "ILYNN"; //$NON-NLS-1$

	public static boolean isBidiConversionRequired(IConnectionProfile profile) {
		String inFormat = getInputFormat(profile, true);
		String outFormat = getOutputFormat(profile, true);
		return !inFormat.equals(outFormat);
	}

	public static String getInputFormat(IConnectionProfile profile, boolean sql) {
		return format(profile, 0);
	}

	public static String getOutputFormat(IConnectionProfile profile, boolean sql) {
		return format(profile, 1);
	}

	private static String format(IConnectionProfile profile, int index) {
		String value = profile == null ? null : profile.getBaseProperties().getProperty(BIDI_FORMAT_PROPERTY);
		if (value == null) {
			return DEFAULT_FORMAT;
		}
		String[] parts = value.split(","); //$NON-NLS-1$
		return parts.length > index && parts[index].trim().length() >= 2 ? parts[index].trim() : DEFAULT_FORMAT;
	}

	public static String SQL_statement_reordering(String stmt, String inFormat, String outFormat) {
		if (stmt == null || inFormat.equals(outFormat)) {
			return stmt;
		}
		return new BidiTransform().transform(stmt, level(inFormat), order(inFormat), level(outFormat), order(outFormat),
				BidiTransform.Mirroring.OFF, 0);
	}

	private static byte level(String format) {
		return format.charAt(1) == 'R' ? Bidi.RTL : Bidi.LTR;
	}

	private static BidiTransform.Order order(String format) {
		return format.charAt(0) == 'V' ? BidiTransform.Order.VISUAL : BidiTransform.Order.LOGICAL;
	}
}
