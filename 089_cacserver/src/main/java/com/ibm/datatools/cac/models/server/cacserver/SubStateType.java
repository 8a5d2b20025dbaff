/*
 * Type-safe enumerator on EMF AbstractEnumerator with eleven fixed instances for codes 0 to 10.
 * Each instance pairs an int constant with equal name and literal strings. Lookups return the
 * shared instance: by int through a switch, and by literal or name through a scan of VALUES_ARRAY.
 * Unmatched input gives null. The private constructor keeps the set closed, so callers can compare
 * identities with ==.
 */
package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class SubStateType extends AbstractEnumerator {
	

	
	public static final int UNKNOWN = 0;

	
	public static final int INACTIVE = 1;

	
	public static final int STARTING = 2;

	
	public static final int ENDING_CNTL = 3;

	
	public static final int ENDING_QUICK = 4;

	
	public static final int ENDING_IMMED = 5;

	
	public static final int REPL_CONT = 6;

	
	public static final int REPL_NETC = 7;

	
	public static final int DESCRIBE = 8;

	
	/**
	 * This REFRESH is code 9, while StateType.REFRESH is code 2 with the same literal. A bare int
	 * or string therefore does not say which enumerator it belongs to.
	 */
	public static final int REFRESH = 9;

	
	public static final int REFRESH_B4_REPL = 10;

	
	public static final SubStateType UNKNOWN_LITERAL = new SubStateType(UNKNOWN, "UNKNOWN", "UNKNOWN");

	
	public static final SubStateType INACTIVE_LITERAL = new SubStateType(INACTIVE, "INACTIVE", "INACTIVE");

	
	public static final SubStateType STARTING_LITERAL = new SubStateType(STARTING, "STARTING", "STARTING");

	
	public static final SubStateType ENDING_CNTL_LITERAL = new SubStateType(ENDING_CNTL, "ENDING_CNTL", "ENDING_CNTL");

	
	public static final SubStateType ENDING_QUICK_LITERAL = new SubStateType(ENDING_QUICK, "ENDING_QUICK", "ENDING_QUICK");

	
	public static final SubStateType ENDING_IMMED_LITERAL = new SubStateType(ENDING_IMMED, "ENDING_IMMED", "ENDING_IMMED");

	
	public static final SubStateType REPL_CONT_LITERAL = new SubStateType(REPL_CONT, "REPL_CONT", "REPL_CONT");

	
	public static final SubStateType REPL_NETC_LITERAL = new SubStateType(REPL_NETC, "REPL_NETC", "REPL_NETC");

	
	public static final SubStateType DESCRIBE_LITERAL = new SubStateType(DESCRIBE, "DESCRIBE", "DESCRIBE");

	
	public static final SubStateType REFRESH_LITERAL = new SubStateType(REFRESH, "REFRESH", "REFRESH");

	
	public static final SubStateType REFRESH_B4_REPL_LITERAL = new SubStateType(REFRESH_B4_REPL, "REFRESH_B4_REPL", "REFRESH_B4_REPL");

	
	/**
	 * The array order follows the codes 0 to 10, so VALUES_ARRAY[9] is REFRESH_LITERAL. A new
	 * state must go in at the index equal to its code.
	 */
	private static final SubStateType[] VALUES_ARRAY =
		new SubStateType[] {
			UNKNOWN_LITERAL,
			INACTIVE_LITERAL,
			STARTING_LITERAL,
			ENDING_CNTL_LITERAL,
			ENDING_QUICK_LITERAL,
			ENDING_IMMED_LITERAL,
			REPL_CONT_LITERAL,
			REPL_NETC_LITERAL,
			DESCRIBE_LITERAL,
			REFRESH_LITERAL,
			REFRESH_B4_REPL_LITERAL,
		};

	
	/**
	 * The list is an unmodifiable view over the array; attempts to change it throw
	 * UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	
	/**
	 * Matches on toString, which is the literal in AbstractEnumerator. The match is exact and
	 * case-sensitive, so get("refresh") returns null, while get("REFRESH_B4_REPL") returns
	 * REFRESH_B4_REPL_LITERAL.
	 */
	public static SubStateType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SubStateType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	
	/**
	 * Because each name equals its literal here, this gives the same result as get(String) for
	 * every input.
	 */
	public static SubStateType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SubStateType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	
	/**
	 * For example, get(9) gives REFRESH_LITERAL, while get(11) and any negative code return null.
	 */
	public static SubStateType get(int value) {
		switch (value) {
			case UNKNOWN: return UNKNOWN_LITERAL;
			case INACTIVE: return INACTIVE_LITERAL;
			case STARTING: return STARTING_LITERAL;
			case ENDING_CNTL: return ENDING_CNTL_LITERAL;
			case ENDING_QUICK: return ENDING_QUICK_LITERAL;
			case ENDING_IMMED: return ENDING_IMMED_LITERAL;
			case REPL_CONT: return REPL_CONT_LITERAL;
			case REPL_NETC: return REPL_NETC_LITERAL;
			case DESCRIBE: return DESCRIBE_LITERAL;
			case REFRESH: return REFRESH_LITERAL;
			case REFRESH_B4_REPL: return REFRESH_B4_REPL_LITERAL;
		}
		return null;	
	}

	
	private SubStateType(int value, String name, String literal) {
		super(value, name, literal);
	}

}
