// Stands in for com.ibm.ccl.erf.core.internal.l10n.Messages of another product's report framework (not
// served): its texts that publishers read.
package com.ibm.ccl.erf.core.internal.l10n;

public class Messages {

	/** The title of a publish no title was given for. */
	public static String DEFAULT_PROJ_TITLE = "Published Model"; //$NON-NLS-1$
}
