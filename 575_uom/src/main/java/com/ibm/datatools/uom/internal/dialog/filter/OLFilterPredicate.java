package com.ibm.datatools.uom.internal.dialog.filter;

import com.ibm.datatools.uom.internal.i18n.IAManager;

/**
 * The comparisons an object list filter condition can make between a property's value and the
 * values the user gives. Each NOT_ form is the negation of its positive form; SIMPLE_MATCHES is a
 * wildcard pattern that the filter turns into a MATCHES regular expression.
 */
public enum OLFilterPredicate {
	LIKE, STARTS_WITH, ENDS_WITH, CONTAINS, EQUALS, MATCHES, BETWEEN, IN,
	LESS_THAN, LESS_OR_EQUAL, GREATER_THAN, GREATER_OR_EQUAL, TRUE, FALSE,
	NOT_STARTS_WITH, NOT_ENDS_WITH, NOT_CONTAINS, NOT_EQUALS, NOT_MATCHES, NOT_BETWEEN, NOT_IN,
	NOT_LESS_THAN, NOT_LESS_OR_EQUAL, NOT_GREATER_THAN, NOT_GREATER_OR_EQUAL, SIMPLE_MATCHES;

	/** The name the filter dialogs show for a predicate. */
	public static String getName(OLFilterPredicate predicate) {
		switch (predicate) {
		case LIKE: return IAManager.OLFilterPredicate_like;
		case STARTS_WITH: return IAManager.OLFilterPredicate_startswith;
		case ENDS_WITH: return IAManager.OLFilterPredicate_endswith;
		case CONTAINS: return IAManager.OLFilterPredicate_contains;
		case EQUALS: return IAManager.OLFilterPredicate_equal;
		case MATCHES: case SIMPLE_MATCHES: return IAManager.OLFilterPredicate_matches;
		case BETWEEN: return IAManager.OLFilterPredicate_between;
		case IN: return IAManager.OLFilterPredicate_in;
		case LESS_THAN: return IAManager.OLFilterPredicate_lt;
		case LESS_OR_EQUAL: return IAManager.OLFilterPredicate_le;
		case GREATER_THAN: return IAManager.OLFilterPredicate_gt;
		case GREATER_OR_EQUAL: return IAManager.OLFilterPredicate_ge;
		case TRUE: return IAManager.OLFilterPredicate_istrue;
		case FALSE: return IAManager.OLFilterPredicate_isfalse;
		case NOT_STARTS_WITH: return IAManager.OLFilterPredicate_not_startwith;
		case NOT_ENDS_WITH: return IAManager.OLFilterPredicate_not_endwith;
		case NOT_CONTAINS: return IAManager.OLFilterPredicate_not_contains;
		case NOT_EQUALS: return IAManager.OLFilterPredicate_not_eq;
		case NOT_MATCHES: return IAManager.OLFilterPredicate_not_matches;
		case NOT_BETWEEN: return IAManager.OLFilterPredicate_not_between;
		case NOT_IN: return IAManager.OLFilterPredicate_not_in;
		case NOT_LESS_THAN: return IAManager.OLFilterPredicate_not_lt;
		case NOT_LESS_OR_EQUAL: return IAManager.OLFilterPredicate_not_le;
		case NOT_GREATER_THAN: return IAManager.OLFilterPredicate_not_gt;
		case NOT_GREATER_OR_EQUAL: return IAManager.OLFilterPredicate_not_ge;
		default: return predicate.name();
		}
	}

	/** The predicate the dialogs show under a name, or null. */
	public static OLFilterPredicate getPredicateForName(String name) {
		for (OLFilterPredicate p : values()) {
			if (p != SIMPLE_MATCHES && getName(p).equals(name)) {
				return p;
			}
		}
		return null;
	}
}
