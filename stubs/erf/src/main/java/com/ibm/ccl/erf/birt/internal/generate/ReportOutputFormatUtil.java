// Stands in for the output formats of another product's report framework (com.ibm.ccl.erf, not served):
// the formats BIRT renders reports in, with their file extensions and the names shown for them.
package com.ibm.ccl.erf.birt.internal.generate;

public class ReportOutputFormatUtil {

	/** BIRT's emitter formats, in the order they are offered. */
	private static final String[] FORMATS = { "html", "pdf", "doc", "xls", "odt", "ppt" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	private static final String[] NAMES = { "HTML", "PDF", "Word", "Excel", "OpenDocument Text", "PowerPoint" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	public static String[] getSupportedFormats() {
		return FORMATS.clone();
	}

	/** The format at the index of the supported formats; the first for an index out of range. */
	public static String getSupportedFormat(int index) {
		return index >= 0 && index < FORMATS.length ? FORMATS[index] : FORMATS[0];
	}

	/** A format's files end with the format's name. */
	public static String getFileExtension(String format) {
		return format;
	}

	public static String getDisplayName(String format) {
		for (int i = 0; i < FORMATS.length; i++) {
			if (FORMATS[i].equals(format)) {
				return NAMES[i];
			}
		}
		return format;
	}
}
