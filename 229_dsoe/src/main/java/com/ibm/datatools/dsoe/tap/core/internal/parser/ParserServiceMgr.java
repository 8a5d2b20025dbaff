/*
 * Hands out one shared parser: the first getParser call builds a manager, whose constructor fills
 * the static parser field.
 */
package com.ibm.datatools.dsoe.tap.core.internal.parser;

public class ParserServiceMgr {
	private static ParserServiceMgr instance;
	private static ParserServiceImpl parser;

	public ParserServiceMgr() {
		parser = new ParserServiceImpl();
	}

	public static IParserService getParser() {
		if (instance == null) {
			instance = new ParserServiceMgr();
		}
		return parser;
	}
}
