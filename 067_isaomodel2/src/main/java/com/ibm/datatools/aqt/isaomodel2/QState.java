/*
 * Lists the lifecycle states of a query as an EMF Enumerator and adds localized labels and
 * explanations taken from Messages. Each constant computes its label and explanation on first
 * request and caches them in its own fields. Lookups by literal, name or int value return null for
 * unknown input, and isOneOf tests membership in a set of states.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum QState implements Enumerator {
	UNKNOWN (0, "UNKNOWN" , "UNKNOWN"),
	PENDING (1, "PENDING" , "PENDING"),
	QUEUED  (2, "QUEUED"  , "QUEUED"),
	RUNNING (3, "RUNNING" , "RUNNING"),
	FETCHING(4, "FETCHING", "FETCHING"),
	DONE    (5, "DONE"    , "DONE"),
	ABORTED (6, "ABORTED" , "ABORTED"),
	CANCELED(7, "CANCELED", "CANCELED");

	/**
	 * Each of these must equal the first constructor argument of its constant, e.g. DONE_VALUE 5
	 * for DONE(5, ...), since get(int) switches on them.
	 */
	public static final int UNKNOWN_VALUE = 0;
	public static final int PENDING_VALUE = 1;
	public static final int QUEUED_VALUE = 2;
	public static final int RUNNING_VALUE = 3;
	public static final int FETCHING_VALUE = 4;
	public static final int DONE_VALUE = 5;
	public static final int ABORTED_VALUE = 6;
	public static final int CANCELED_VALUE = 7;

	private static final QState[] VALUES_ARRAY =
		new QState[] {
			UNKNOWN,
			PENDING,
			QUEUED,
			RUNNING,
			FETCHING,
			DONE,
			ABORTED,
			CANCELED,
		};

	public static final List<QState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on the literal via toString and is case-sensitive: get("DONE") gives DONE, while
	 * get("done") gives null.
	 */
	public static QState get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			QState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
				return result;
		}
		return null;
	}
	
	public static QState getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			QState result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
				return result;
		}
		return null;
	}

	public static QState get(int value) {
		switch (value) {
			case UNKNOWN_VALUE: return UNKNOWN;
			case PENDING_VALUE: return PENDING;
			case QUEUED_VALUE: return QUEUED;
			case RUNNING_VALUE: return RUNNING;
			case FETCHING_VALUE: return FETCHING;
			case DONE_VALUE: return DONE;
			case ABORTED_VALUE: return ABORTED;
			case CANCELED_VALUE: return CANCELED;
		}
		return null;	
	}

	private final int value;
	private final String name;
	/**
	 * Not final because getLabel and getExplanation fill them lazily instead of the constructor.
	 */
	private String mLabel;
	private String mExplanation;
	private final String literal;

	private QState(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The throw after the switch runs only for a constant that has no case here.
	 */
	private final String initLabel() {
		switch (this) {
			case UNKNOWN:
				return Messages.QState_Unknown;
			case PENDING:
				return Messages.QState_Pending;
			case QUEUED:
				return Messages.QState_Queued;
			case RUNNING:
				return Messages.QState_Running;
			case FETCHING:
				return Messages.QState_Fetching;
			case DONE:
				return Messages.QState_Done;
			case ABORTED:
				return Messages.QState_Aborted;
			case CANCELED:
				return Messages.QState_Canceled;
		}
		throw new UnknownValueException(this);
	}

	private final String initExplanation() {
		switch (this) {
			case UNKNOWN:
				return Messages.QState_Unknown_Tooltip;
			case PENDING:
				return Messages.QState_Pending_Tooltip;
			case QUEUED:
				return Messages.QState_Queued_Tooltip;
			case RUNNING:
				return Messages.QState_Running_Tooltip;
			case FETCHING:
				return Messages.QState_Fetching_Tooltip;
			case DONE:
				return Messages.QState_Done_Tooltip;
			case ABORTED:
				return Messages.QState_Aborted_Tooltip;
			case CANCELED:
				return Messages.QState_Canceled_Tooltip;
		}
		throw new UnknownValueException(this);
	}

	/**
	 * Concurrent first calls may each compute the label, yielding the same string. If the Messages
	 * field is null, nothing is cached and the lookup repeats next call.
	 */
	public String getLabel() {
		if (mLabel == null) mLabel = initLabel();
		return mLabel;
	}
	public String getExplanation() {
		if (mExplanation == null) mExplanation = initExplanation();
		return mExplanation;
	}

	@Override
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
	 * Identity comparison is exact for enum constants: RUNNING.isOneOf(DONE, RUNNING) is true, and
	 * with no arguments the loop is skipped and the result is false.
	 */
	public boolean isOneOf(QState ... values) {
		for (QState value : values) {
			if (this == value)
				return true;
		}
		return false;
	}
}
