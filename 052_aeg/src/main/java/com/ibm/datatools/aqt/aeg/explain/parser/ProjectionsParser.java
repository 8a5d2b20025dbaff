/*
 * Gathers the text of a "Projections:" section into one StringBuilder through the AbstractParser
 * hooks. accept opens an empty builder on the header line, and handleNextLines appends each
 * following line that is handed to it.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

public class ProjectionsParser extends AbstractParser<StringBuilder> {
	

	/**
	 * Singleton
	 */
	private static ProjectionsParser cSingleton;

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


	public static ProjectionsParser getIt() {

		if (cSingleton == null) {
			cSingleton = new ProjectionsParser();
		}

		return cSingleton;
	}


	/**
	 * Accepts the line starting with "Projections:" , and then return a new StringBuilder. Else
	 * just return null.
	 */
	@Override
	protected StringBuilder accept(String aLine, final ParserContext aContext) {
		// An empty builder marks a match, and null tells the caller that this parser does not
		// apply to the line.
		if (aLine.startsWith("Projections:")) {
			return new StringBuilder();
		}else {
			return null;
		}
	}


	@Override
	protected void handleNextLines(final String aLine, final StringBuilder aStringBuilder, final ParserContext aContext) {
		// No space goes before the first line, and one space goes between later lines, so "A.X,"
		// then "A.Y" give "A.X, A.Y".
		if(aStringBuilder.length() != 0) {
			aStringBuilder.append(' ');
		}
		aStringBuilder.append(aLine);
	}

	private ProjectionsParser() {

	}
}
