// Stands in for com.ibm.ccl.erf.core.PublishMode of another product's report framework (not served): how a
// model is published, to web pages (whole or one page set a package) or to the XML data of a report.
package com.ibm.ccl.erf.core;

public final class PublishMode {

	public static final PublishMode WEB = new PublishMode(0, "WEB"); //$NON-NLS-1$
	public static final PublishMode WEB_PERPACKAGE = new PublishMode(1, "WEB_PERPACKAGE"); //$NON-NLS-1$
	public static final PublishMode REPORT = new PublishMode(2, "REPORT"); //$NON-NLS-1$

	private final int ordinal;
	private final String name;

	private PublishMode(int ordinal, String name) {
		this.ordinal = ordinal;
		this.name = name;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public String toString() {
		return name;
	}
}
