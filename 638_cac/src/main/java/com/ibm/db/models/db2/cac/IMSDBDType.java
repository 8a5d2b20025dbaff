package com.ibm.db.models.db2.cac;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>IMSDBDType</b></em>'.
 * @generated
 */
public final class IMSDBDType extends AbstractEnumerator {
	public static final int HDAM = 0;

	public static final int HIDAM = 1;

	public static final int DEDB = 2;

	public static final int HSAM = 3;

	public static final int LOGICAL = 4;

	public static final int INDEX = 5;

	public static final int SHISAM = 6;

	public static final int PSINDEX = 7;

	public static final int OTHER = 8;

	public static final IMSDBDType HDAM_LITERAL = new IMSDBDType(HDAM, "HDAM", "HDAM");

	public static final IMSDBDType HIDAM_LITERAL = new IMSDBDType(HIDAM, "HIDAM", "HIDAM");

	public static final IMSDBDType DEDB_LITERAL = new IMSDBDType(DEDB, "DEDB", "DEDB");

	public static final IMSDBDType HSAM_LITERAL = new IMSDBDType(HSAM, "HSAM", "HSAM");

	public static final IMSDBDType LOGICAL_LITERAL = new IMSDBDType(LOGICAL, "LOGICAL", "LOGICAL");

	public static final IMSDBDType INDEX_LITERAL = new IMSDBDType(INDEX, "INDEX", "INDEX");

	public static final IMSDBDType SHISAM_LITERAL = new IMSDBDType(SHISAM, "SHISAM", "SHISAM");

	public static final IMSDBDType PSINDEX_LITERAL = new IMSDBDType(PSINDEX, "PSINDEX", "PSINDEX");

	public static final IMSDBDType OTHER_LITERAL = new IMSDBDType(OTHER, "OTHER", "OTHER");

	private static final IMSDBDType[] VALUES_ARRAY =
		new IMSDBDType[] {
			HDAM_LITERAL,
			HIDAM_LITERAL,
			DEDB_LITERAL,
			HSAM_LITERAL,
			LOGICAL_LITERAL,
			INDEX_LITERAL,
			SHISAM_LITERAL,
			PSINDEX_LITERAL,
			OTHER_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static IMSDBDType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IMSDBDType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static IMSDBDType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IMSDBDType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static IMSDBDType get(int value) {
		switch (value) {
			case HDAM: return HDAM_LITERAL;
			case HIDAM: return HIDAM_LITERAL;
			case DEDB: return DEDB_LITERAL;
			case HSAM: return HSAM_LITERAL;
			case LOGICAL: return LOGICAL_LITERAL;
			case INDEX: return INDEX_LITERAL;
			case SHISAM: return SHISAM_LITERAL;
			case PSINDEX: return PSINDEX_LITERAL;
			case OTHER: return OTHER_LITERAL;
		}
		return null;
	}

	private IMSDBDType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //IMSDBDType
