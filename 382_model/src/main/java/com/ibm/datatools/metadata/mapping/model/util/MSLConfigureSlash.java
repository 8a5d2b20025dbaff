package com.ibm.datatools.metadata.mapping.model.util;

/**
 * A name (of an element, table, column) that holds a slash cannot stand as a step of a mapping
 * path, where the slash separates the steps. checkForSlash writes such a slash as %2F for use in
 * a path; returnSlash gives the slashes back, for a step to be matched against the model's names
 * or a path to be shown.
 */
public class MSLConfigureSlash {
	/** How a slash inside a name is written in a path. */
	public static final String ESCAPED_SLASH = "%2F"; //$NON-NLS-1$

	/** The name with each slash written as %2F, for use as a path step. */
	public static String checkForSlash(String name) {
		if (name == null || name.indexOf('/') < 0) return name;
		return name.replace("/", ESCAPED_SLASH); //$NON-NLS-1$
	}

	/** The text with each %2F given back as a slash. */
	public static String returnSlash(String text) {
		if (text == null || text.indexOf(ESCAPED_SLASH) < 0) return text;
		return text.replace(ESCAPED_SLASH, "/"); //$NON-NLS-1$
	}
}
