package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Type-safe enumerator built on EMF AbstractEnumerator, with eight fixed instances for codes 0 to
 * 7, each pairing an int constant with equal name and literal strings. The lookups map an int
 * through a switch, and a literal or a name through a linear scan of VALUES_ARRAY. Each returns
 * the shared constant instance or null. The constructor is private, so the instances declared here
 * are the whole set, and callers can compare them with ==.
 */
public final class StateType extends AbstractEnumerator {
	

	
	public static final int PARKED = 0;

	
	public static final int ACTIVE = 1;

	
	public static final int REFRESH = 2;

	
	public static final int SPILL_DRAIN = 3;

	
	public static final int SPILL_DISCARD = 4;

	
	public static final int SPILL_ONLY = 5;

	
	public static final int SPILL_APPLY_SPILL = 6;

	
	public static final int SPILL_FAILED = 7;

	
	public static final StateType PARKED_LITERAL = new StateType(PARKED, "PARKED", "PARKED");

	
	public static final StateType ACTIVE_LITERAL = new StateType(ACTIVE, "ACTIVE", "ACTIVE");

	
	public static final StateType REFRESH_LITERAL = new StateType(REFRESH, "REFRESH", "REFRESH");

	
	public static final StateType SPILL_DRAIN_LITERAL = new StateType(SPILL_DRAIN, "SPILL_DRAIN", "SPILL_DRAIN");

	
	public static final StateType SPILL_DISCARD_LITERAL = new StateType(SPILL_DISCARD, "SPILL_DISCARD", "SPILL_DISCARD");

	
	public static final StateType SPILL_ONLY_LITERAL = new StateType(SPILL_ONLY, "SPILL_ONLY", "SPILL_ONLY");

	
	public static final StateType SPILL_APPLY_SPILL_LITERAL = new StateType(SPILL_APPLY_SPILL, "SPILL_APPLY_SPILL", "SPILL_APPLY_SPILL");

	
	public static final StateType SPILL_FAILED_LITERAL = new StateType(SPILL_FAILED, "SPILL_FAILED", "SPILL_FAILED");

	
	/**
	 * The order matches the int codes, so index i holds the constant whose value is i. Keep this
	 * true when adding a state.
	 */
	private static final StateType[] VALUES_ARRAY =
		new StateType[] {
			PARKED_LITERAL,
			ACTIVE_LITERAL,
			REFRESH_LITERAL,
			SPILL_DRAIN_LITERAL,
			SPILL_DISCARD_LITERAL,
			SPILL_ONLY_LITERAL,
			SPILL_APPLY_SPILL_LITERAL,
			SPILL_FAILED_LITERAL,
		};

	
	/**
	 * VALUES is a read-only view; add or set on it throws UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	
	/**
	 * Compares against toString, which AbstractEnumerator returns as the literal. An unmatched or
	 * null argument gives null, for example get("parked"), because the match is case-sensitive.
	 */
	public static StateType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StateType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	
	/**
	 * Name and literal are the same string for every constant here, so getByName("SPILL_ONLY") and
	 * get("SPILL_ONLY") both give SPILL_ONLY_LITERAL.
	 */
	public static StateType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StateType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	
	/**
	 * Any code outside 0 to 7 falls through to null, for example get(8) or get(-1). Callers must
	 * check for null before using the result.
	 */
	public static StateType get(int value) {
		switch (value) {
			case PARKED: return PARKED_LITERAL;
			case ACTIVE: return ACTIVE_LITERAL;
			case REFRESH: return REFRESH_LITERAL;
			case SPILL_DRAIN: return SPILL_DRAIN_LITERAL;
			case SPILL_DISCARD: return SPILL_DISCARD_LITERAL;
			case SPILL_ONLY: return SPILL_ONLY_LITERAL;
			case SPILL_APPLY_SPILL: return SPILL_APPLY_SPILL_LITERAL;
			case SPILL_FAILED: return SPILL_FAILED_LITERAL;
		}
		return null;	
	}

	
	private StateType(int value, String name, String literal) {
		super(value, name, literal);
	}

}
