/*
 * Replication states as an EMF Enumerator whose name and literal are the same mixed-case word,
 * plus lazily built localized texts. The static lookups convert from a literal, a name or an
 * integer value and return null when nothing matches. get(String) and getByName behave alike here
 * because the two strings coincide. On its first call, getNlsString or getNlsDescription picks a
 * Messages entry with a switch over this. It caches that entry in a field of the constant and
 * reuses it afterwards.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TReplicationDetails implements Enumerator {
	UNAVAILABLE(0, "Unavailable", "Unavailable"),

	ACTIVE(1, "Active", "Active"),

	REFRESHING(2, "Refreshing", "Refreshing"),

	SUSPENDED(3, "Suspended", "Suspended"),

	PENDING(4, "Pending", "Pending"),

	SPILLING(5, "Spilling", "Spilling"),

	DRAINING(6, "Draining", "Draining"),

	ERROR(7, "Error", "Error");

	public static final int UNAVAILABLE_VALUE = 0;

	public static final int ACTIVE_VALUE = 1;

	public static final int REFRESHING_VALUE = 2;

	public static final int SUSPENDED_VALUE = 3;

	public static final int PENDING_VALUE = 4;

	public static final int SPILLING_VALUE = 5;

	public static final int DRAINING_VALUE = 6;

	public static final int ERROR_VALUE = 7;


	/**
	 * Order matches the values 0 to 7, so VALUES.get(n) and get(n) return the same constant for
	 * any n in that range.
	 */
	private static final TReplicationDetails[] VALUES_ARRAY =
		new TReplicationDetails[] {
			UNAVAILABLE,
			ACTIVE,
			REFRESHING,
			SUSPENDED,
			PENDING,
			SPILLING,
			DRAINING,
			ERROR,
		};

	public static final List<TReplicationDetails> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matching is exact and case sensitive. get("Active") returns ACTIVE, while get("ACTIVE"), the
	 * constant's Java name, returns null.
	 */
	public static TReplicationDetails get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TReplicationDetails result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TReplicationDetails getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TReplicationDetails result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TReplicationDetails get(int value) {
		switch (value) {
			case UNAVAILABLE_VALUE: return UNAVAILABLE;
			case ACTIVE_VALUE: return ACTIVE;
			case REFRESHING_VALUE: return REFRESHING;
			case SUSPENDED_VALUE: return SUSPENDED;
			case PENDING_VALUE: return PENDING;
			case SPILLING_VALUE: return SPILLING;
			case DRAINING_VALUE: return DRAINING;
			case ERROR_VALUE: return ERROR;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private TReplicationDetails(int value, String name, String literal) {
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

	/**
	 * Caches for the localized texts. Null means not yet resolved, so each one is filled on the
	 * first call to its getter.
	 */
	private String nlsString;
	private String nlsDescription;

	public String getNlsString() {
		if (nlsString == null)
			nlsString = initNlsString();
		return nlsString;
	}

	/**
	 * The throw after the switch is reached only by a constant that has no case. It keeps the
	 * method complete for the compiler, and a newly added constant fails loudly instead of caching
	 * null.
	 */
	private final String initNlsString() {
		switch (this) {
			case UNAVAILABLE:
				return Messages.TReplicationDetails_unavailable_short;
			case ACTIVE:
				return Messages.TReplicationDetails_active_short;
			case REFRESHING:
				return Messages.TReplicationDetails_refreshing_short;
			case SUSPENDED:
				return Messages.TReplicationDetails_suspended_short;
			case PENDING:
				return Messages.TReplicationDetails_loaded_short;
			case SPILLING:
				return Messages.TReplicationDetails_spilling_short;
			case DRAINING:
				return Messages.TReplicationDetails_draining_short;
			case ERROR:
				return Messages.TReplicationDetails_error_short;
		}
		throw new UnknownValueException(this);
	}

	/**
	 * Same lazy pattern as getNlsString, but it uses the long message entries instead of the short
	 * ones.
	 */
	public String getNlsDescription() {
		if (nlsDescription == null)
			nlsDescription = initNlsDescription();
		return nlsDescription;
	}

	private final String initNlsDescription() {
		switch (this) {
			case UNAVAILABLE:
				return Messages.TReplicationDetails_unavailable_long;
			case ACTIVE:
				return Messages.TReplicationDetails_active_long;
			case REFRESHING:
				return Messages.TReplicationDetails_refreshing_long;
			case SUSPENDED:
				return Messages.TReplicationDetails_suspended_long;
			case PENDING:
				return Messages.TReplicationDetails_loaded_long;
			case SPILLING:
				return Messages.TReplicationDetails_spilling_long;
			case DRAINING:
				return Messages.TReplicationDetails_draining_long;
			case ERROR:
				return Messages.TReplicationDetails_error_long;
		}
		throw new UnknownValueException(this);
	}


}
