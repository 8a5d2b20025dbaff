package com.ibm.datatools.aqt.aeg.explain.parser;

/**
 * To parse "Restrictions:" lines.
 *
 */
public class RestrictionsParser extends AbstractParser<StringBuilder> {

	private static RestrictionsParser cSingleton;

	@SuppressWarnings("unused")
	private static final String COPYRIGHT =
				"*************************************************************\n" +
				"Licensed Materials - Property of IBM\n" +
				"5697-DA6\n" +
				"(C) Copyright IBM Corp. 2010, 2016.\n" +
				"US Government Users Restricted Rights -\n" +
				"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
				"Contract with IBM Corporation\n" +
				"*************************************************************";

	private RestrictionsParser() {
	}

	/**
	 * <b>Synchronized on whole class RestrictionsParser.</b>
	 * 
	 * @return the singleton
	 */
	synchronized public static RestrictionsParser getIt() {
		if (cSingleton == null) {
			cSingleton = new RestrictionsParser();
		}

		return cSingleton;
	}

	/**
	 * Accepts the line starting with "Restrictions:" , and then return a new StringBuilder. Else
	 * just return null.
	 */
	@Override
	protected StringBuilder accept(String aLine, final ParserContext aContext) {
		if (aLine.startsWith("Restrictions:")) {
			return new StringBuilder();
		}else {
			return null;
		}
	}

	@Override
	protected void handleNextLines(final String aLine, final StringBuilder aStringBuilder,
																   final ParserContext aContext) {
		// A space separates consecutive lines, so "x = 1" followed by "AND y = 2" gives "x = 1 AND y = 2".
		if (aStringBuilder.length() > 0) {
			aStringBuilder.append(' ');
		}
		aStringBuilder.append(aLine);
	}
}
