package com.ibm.datatools.routines.dbservices.util;

/**
 * Helpers for routine source text read back from a server.
 */
public class SourceHelper {

	/** The NEL (next line) character that EBCDIC line ends become when read from a z/OS server. */
	public static final char NEL = '\u0085';

	/**
	 * Converts the NEL line ends of a source to newlines, so that the source is read as lines.
	 * @param source the source, may be null
	 * @return the source with each NEL replaced by '\n'
	 */
	public static String convertNel(String source) {
		if (source == null || source.indexOf(NEL) < 0) {
			return source;
		}
		return source.replace(NEL, '\n');
	}
}
