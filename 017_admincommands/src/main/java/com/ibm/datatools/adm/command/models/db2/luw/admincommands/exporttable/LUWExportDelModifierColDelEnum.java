package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWExportDelModifierColDelEnum</b></em>'.
 * @generated
 */
public enum LUWExportDelModifierColDelEnum implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	DOUBLE_QUOTE(1, "DOUBLE_QUOTE", "DOUBLE_QUOTE"),
	PERCENT(2, "PERCENT", "PERCENT"),
	AMPERSAND(3, "AMPERSAND", "AMPERSAND"),
	SINGLE_QUOTE(4, "SINGLE_QUOTE", "SINGLE_QUOTE"),
	OPEN_PAREN(5, "OPEN_PAREN", "OPEN_PAREN"),
	CLOSE_PAREN(6, "CLOSE_PAREN", "CLOSE_PAREN"),
	ASTERISK(7, "ASTERISK", "ASTERISK"),
	COMMA(8, "COMMA", "COMMA"),
	PERIOD(9, "PERIOD", "PERIOD"),
	SLASH(10, "SLASH", "SLASH"),
	COLON(11, "COLON", "COLON"),
	SEMICOLON(12, "SEMICOLON", "SEMICOLON"),
	LESSTHAN(13, "LESSTHAN", "LESSTHAN"),
	EQUALS(14, "EQUALS", "EQUALS"),
	GREATERTHAN(15, "GREATERTHAN", "GREATERTHAN"),
	QUESTION_MARK(16, "QUESTION_MARK", "QUESTION_MARK"),
	VERTICAL_BAR(17, "VERTICAL_BAR", "VERTICAL_BAR"),
	UNDERSCORE(18, "UNDERSCORE", "UNDERSCORE"),
	TAB(19, "TAB", "TAB");

	public static final int DEFAULT_VALUE = 0;

	public static final int DOUBLE_QUOTE_VALUE = 1;

	public static final int PERCENT_VALUE = 2;

	public static final int AMPERSAND_VALUE = 3;

	public static final int SINGLE_QUOTE_VALUE = 4;

	public static final int OPEN_PAREN_VALUE = 5;

	public static final int CLOSE_PAREN_VALUE = 6;

	public static final int ASTERISK_VALUE = 7;

	public static final int COMMA_VALUE = 8;

	public static final int PERIOD_VALUE = 9;

	public static final int SLASH_VALUE = 10;

	public static final int COLON_VALUE = 11;

	public static final int SEMICOLON_VALUE = 12;

	public static final int LESSTHAN_VALUE = 13;

	public static final int EQUALS_VALUE = 14;

	public static final int GREATERTHAN_VALUE = 15;

	public static final int QUESTION_MARK_VALUE = 16;

	public static final int VERTICAL_BAR_VALUE = 17;

	public static final int UNDERSCORE_VALUE = 18;

	public static final int TAB_VALUE = 19;

	private static final LUWExportDelModifierColDelEnum[] VALUES_ARRAY =
		new LUWExportDelModifierColDelEnum[] {
			DEFAULT,
			DOUBLE_QUOTE,
			PERCENT,
			AMPERSAND,
			SINGLE_QUOTE,
			OPEN_PAREN,
			CLOSE_PAREN,
			ASTERISK,
			COMMA,
			PERIOD,
			SLASH,
			COLON,
			SEMICOLON,
			LESSTHAN,
			EQUALS,
			GREATERTHAN,
			QUESTION_MARK,
			VERTICAL_BAR,
			UNDERSCORE,
			TAB,
		};

	public static final List<LUWExportDelModifierColDelEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWExportDelModifierColDelEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportDelModifierColDelEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportDelModifierColDelEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportDelModifierColDelEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportDelModifierColDelEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case DOUBLE_QUOTE_VALUE: return DOUBLE_QUOTE;
			case PERCENT_VALUE: return PERCENT;
			case AMPERSAND_VALUE: return AMPERSAND;
			case SINGLE_QUOTE_VALUE: return SINGLE_QUOTE;
			case OPEN_PAREN_VALUE: return OPEN_PAREN;
			case CLOSE_PAREN_VALUE: return CLOSE_PAREN;
			case ASTERISK_VALUE: return ASTERISK;
			case COMMA_VALUE: return COMMA;
			case PERIOD_VALUE: return PERIOD;
			case SLASH_VALUE: return SLASH;
			case COLON_VALUE: return COLON;
			case SEMICOLON_VALUE: return SEMICOLON;
			case LESSTHAN_VALUE: return LESSTHAN;
			case EQUALS_VALUE: return EQUALS;
			case GREATERTHAN_VALUE: return GREATERTHAN;
			case QUESTION_MARK_VALUE: return QUESTION_MARK;
			case VERTICAL_BAR_VALUE: return VERTICAL_BAR;
			case UNDERSCORE_VALUE: return UNDERSCORE;
			case TAB_VALUE: return TAB;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWExportDelModifierColDelEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

} //LUWExportDelModifierColDelEnum
