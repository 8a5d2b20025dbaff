package com.ibm.db.models.sql.query.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>OLAPSortOrder</b></em>'.
 * @generated
 */
public final class OLAPSortOrder extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int ASC = 1;

	public static final int ASC_NULLS_FIRST = 2;

	public static final int ASC_NULLS_LAST = 3;

	public static final int DESC = 4;

	public static final int DESC_NULLS_FIRST = 5;

	public static final int DESC_NULLS_LAST = 6;

	public static final OLAPSortOrder NONE_LITERAL = new OLAPSortOrder(NONE, "NONE", "NONE");

	public static final OLAPSortOrder ASC_LITERAL = new OLAPSortOrder(ASC, "ASC", "ASC");

	public static final OLAPSortOrder ASC_NULLS_FIRST_LITERAL = new OLAPSortOrder(ASC_NULLS_FIRST, "ASC_NULLS_FIRST", "ASC_NULLS_FIRST");

	public static final OLAPSortOrder ASC_NULLS_LAST_LITERAL = new OLAPSortOrder(ASC_NULLS_LAST, "ASC_NULLS_LAST", "ASC_NULLS_LAST");

	public static final OLAPSortOrder DESC_LITERAL = new OLAPSortOrder(DESC, "DESC", "DESC");

	public static final OLAPSortOrder DESC_NULLS_FIRST_LITERAL = new OLAPSortOrder(DESC_NULLS_FIRST, "DESC_NULLS_FIRST", "DESC_NULLS_FIRST");

	public static final OLAPSortOrder DESC_NULLS_LAST_LITERAL = new OLAPSortOrder(DESC_NULLS_LAST, "DESC_NULLS_LAST", "DESC_NULLS_LAST");

	private static final OLAPSortOrder[] VALUES_ARRAY =
		new OLAPSortOrder[] {
			NONE_LITERAL,
			ASC_LITERAL,
			ASC_NULLS_FIRST_LITERAL,
			ASC_NULLS_LAST_LITERAL,
			DESC_LITERAL,
			DESC_NULLS_FIRST_LITERAL,
			DESC_NULLS_LAST_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static OLAPSortOrder get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OLAPSortOrder result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OLAPSortOrder getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OLAPSortOrder result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static OLAPSortOrder get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case ASC: return ASC_LITERAL;
			case ASC_NULLS_FIRST: return ASC_NULLS_FIRST_LITERAL;
			case ASC_NULLS_LAST: return ASC_NULLS_LAST_LITERAL;
			case DESC: return DESC_LITERAL;
			case DESC_NULLS_FIRST: return DESC_NULLS_FIRST_LITERAL;
			case DESC_NULLS_LAST: return DESC_NULLS_LAST_LITERAL;
		}
		return null;
	}

	private OLAPSortOrder(int value, String name, String literal) {
		super(value, name, literal);
	}

} //OLAPSortOrder
