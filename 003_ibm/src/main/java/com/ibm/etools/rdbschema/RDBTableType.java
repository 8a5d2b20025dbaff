package com.ibm.etools.rdbschema;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>RDBTableType</b></em>'.
 * @generated
 */
public final class RDBTableType extends AbstractEnumerator {
	public static final int BASE = 0;

	public static final int VIEW = 1;

	public static final int GLOBAL_TEMPORARY = 2;

	public static final int LOCAL_TEMPORARY = 3;

	public static final int NICKNAME = 4;

	public static final int ALIAS = 5;

	public static final int SYNONYM = 6;

	public static final RDBTableType BASE_LITERAL = new RDBTableType(BASE, "BASE", "BASE");

	public static final RDBTableType VIEW_LITERAL = new RDBTableType(VIEW, "VIEW", "VIEW");

	public static final RDBTableType GLOBAL_TEMPORARY_LITERAL = new RDBTableType(GLOBAL_TEMPORARY, "GLOBAL_TEMPORARY", "GLOBAL_TEMPORARY");

	public static final RDBTableType LOCAL_TEMPORARY_LITERAL = new RDBTableType(LOCAL_TEMPORARY, "LOCAL_TEMPORARY", "LOCAL_TEMPORARY");

	public static final RDBTableType NICKNAME_LITERAL = new RDBTableType(NICKNAME, "NICKNAME", "NICKNAME");

	public static final RDBTableType ALIAS_LITERAL = new RDBTableType(ALIAS, "ALIAS", "ALIAS");

	public static final RDBTableType SYNONYM_LITERAL = new RDBTableType(SYNONYM, "SYNONYM", "SYNONYM");

	private static final RDBTableType[] VALUES_ARRAY =
		new RDBTableType[] {
			BASE_LITERAL,
			VIEW_LITERAL,
			GLOBAL_TEMPORARY_LITERAL,
			LOCAL_TEMPORARY_LITERAL,
			NICKNAME_LITERAL,
			ALIAS_LITERAL,
			SYNONYM_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static RDBTableType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RDBTableType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RDBTableType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RDBTableType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static RDBTableType get(int value) {
		switch (value) {
			case BASE: return BASE_LITERAL;
			case VIEW: return VIEW_LITERAL;
			case GLOBAL_TEMPORARY: return GLOBAL_TEMPORARY_LITERAL;
			case LOCAL_TEMPORARY: return LOCAL_TEMPORARY_LITERAL;
			case NICKNAME: return NICKNAME_LITERAL;
			case ALIAS: return ALIAS_LITERAL;
			case SYNONYM: return SYNONYM_LITERAL;
		}
		return null;
	}

	private RDBTableType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //RDBTableType
