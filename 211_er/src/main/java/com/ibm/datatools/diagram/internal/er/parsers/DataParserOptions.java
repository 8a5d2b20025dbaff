/*
 * Extra parser flags for ER labels, each a distinct power of two, so they can be OR-ed into one
 * flags int and tested with ParserOptions.isSet. The thirteen options take bits 31 down to 19, one
 * bit per option.
 */
package com.ibm.datatools.diagram.internal.er.parsers;

import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;

public class DataParserOptions{

	/**
	 * 1 << 31 sets the sign bit, so this value is negative (Integer.MIN_VALUE), yet as a bit mask
	 * it is a single flag like the others.
	 */
	public static final ParserOptions SHOW_DATA_TYPE = new ParserOptions(1 << 31);
	public static final ParserOptions SHOW_NULLABLE = new ParserOptions(1 << 30);
	public static final ParserOptions SHOW_FOREIGN_KEY = new ParserOptions(1 << 29);
	public static final ParserOptions SHOW_CONSTRAINT_NAME = new ParserOptions(1 << 28);
	public static final ParserOptions SHOW_RI = new ParserOptions(1 << 27);
	public static final ParserOptions SHOW_ROLE_NAMES = new ParserOptions(1 << 26);
	public static final ParserOptions SHOW_CARDINALITY = new ParserOptions(1 << 25);
	public static final ParserOptions SHOW_GS_NAME = new ParserOptions(1 << 24);
	public static final ParserOptions SHOW_GS_LABEL = new ParserOptions(1 << 23);
	public static final ParserOptions SHOW_GS_DF = new ParserOptions(1 << 22);
	public static final ParserOptions SHOW_GS_CONSTRAINT = new ParserOptions(1 << 21);
	public static final ParserOptions SHOW_ALTERNATE_KEY = new ParserOptions(1 << 20);
	public static final ParserOptions SHOW_ENTITY_ABBREVIATION = new ParserOptions(1 << 19);

}
