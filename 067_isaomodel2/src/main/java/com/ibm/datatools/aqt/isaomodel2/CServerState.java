/*
 * Defines ten server states as an EMF Enumerator, each constant carrying an int value, a name and
 * a literal. Stored data is turned back into constants by literal through get(String), by name
 * through getByName or by value through get(int), and each returns null when nothing matches. Two
 * texts come from Messages: a label from getLabel and a tooltip from getNlsDescription. Each is
 * computed on first use and then cached in the constant. Name and literal differ only for
 * UNKNOWN1, so a literal lookup and a name lookup do not always accept the same string.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CServerState implements Enumerator {
    UNKNOWN(0, "UNKNOWN", "UNKNOWN"),
	INITIALIZING(1, "Initializing", "Initializing"),
	ONLINE(2, "Online", "Online"),
	OFFLINE(3, "Offline", "Offline"),
	MAINTENANCE(4, "Maintenance", "Maintenance"),
	PAUSED(5, "Paused", "Paused"),
	STOPPED(6, "Stopped", "Stopped"),
	DOWN(7, "Down", "Down"),
    /**
     * get("Unknown") returns this constant while get("UNKNOWN") returns UNKNOWN, because
     * get(String) matches on the literal and is case-sensitive; getByName needs "Unknown1"
     * instead.
     */
    UNKNOWN1(8, "Unknown1", "Unknown"),
    INITIALIZED(9, "Initialized", "Initialized");

    /**
     * These are the case labels of get(int), so each must equal the value given to its constant;
     * for example 7 maps to DOWN.
     */
    public static final int UNKNOWN_VALUE = 0;
	public static final int INITIALIZING_VALUE = 1;
	public static final int ONLINE_VALUE = 2;
	public static final int OFFLINE_VALUE = 3;
	public static final int MAINTENANCE_VALUE = 4;
	public static final int PAUSED_VALUE = 5;
	public static final int STOPPED_VALUE = 6;
	public static final int DOWN_VALUE = 7;
    public static final int UNKNOWN1_VALUE = 8;
    public static final int INITIALIZED_VALUE = 9;

	private static final CServerState[] VALUES_ARRAY =
		new CServerState[] { UNKNOWN, INITIALIZING, ONLINE, OFFLINE, MAINTENANCE, PAUSED, STOPPED, DOWN, UNKNOWN1, INITIALIZED };

	public static final List<CServerState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal; a null literal matches nothing and
	 * yields null.
	 */
	public static CServerState get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			CServerState result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against the name, which equals the literal for every constant except UNKNOWN1.
	 */
	public static CServerState getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			CServerState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 9 fall through the switch, so get(10) or get(-1) returns null.
	 */
	public static CServerState get(int value) {
		switch (value) {
            case UNKNOWN_VALUE:
                return UNKNOWN;
			case INITIALIZING_VALUE:
				return INITIALIZING;
			case ONLINE_VALUE:
				return ONLINE;
			case OFFLINE_VALUE:
				return OFFLINE;
			case MAINTENANCE_VALUE:
				return MAINTENANCE;
			case PAUSED_VALUE:
				return PAUSED;
			case STOPPED_VALUE:
				return STOPPED;
			case DOWN_VALUE:
				return DOWN;
			case UNKNOWN1_VALUE:
				return UNKNOWN1;
			case INITIALIZED_VALUE:
				return INITIALIZED;
		}
		return null;
	}

	/**
	 * Several constants map to the same message here, so a label does not single out one constant.
	 */
	private final String initLabel() {
        switch (this) {
            case UNKNOWN:
                return Messages.CServerState_Unknown;
            case INITIALIZING:
                return Messages.CServerState_Initializing;
            case ONLINE:
                return Messages.CServerState_Online;
            case OFFLINE:
                return Messages.CServerState_Offline;
            case MAINTENANCE:
                return Messages.CServerState_Maintenance;
            case PAUSED:
                return Messages.CServerState_Paused;
            case STOPPED:
                return Messages.CServerState_Stopped;
            case DOWN:
                return Messages.CServerState_Down;
            case UNKNOWN1:
                return Messages.CServerState_Unknown;
			case INITIALIZED:
				return Messages.CServerState_Initializing;
            // Reached only by a constant that has no case above, so a new constant needs a case
            // both here and in initNlsDescription.
            default:
                throw new UnknownValueException(this);
        }
    }

	/**
	 * Follows initLabel case for case but returns the tooltip messages.
	 */
	private final String initNlsDescription() {
		switch (this) {
            case UNKNOWN:
                return Messages.CServerState_Unknown_tooltip;
            case INITIALIZING:
                return Messages.CServerState_Initializing_tooltip;
            case ONLINE:
                return Messages.CServerState_Online_tooltip;
            case OFFLINE:
                return Messages.CServerState_Offline_tooltip;
            case MAINTENANCE:
                return Messages.CServerState_Maintenance_tooltip;
            case PAUSED:
                return Messages.CServerState_Paused_tooltip;
            case STOPPED:
                return Messages.CServerState_Stopped_tooltip;
            case DOWN:
                return Messages.CServerState_Down_tooltip;
            case UNKNOWN1:
                return Messages.CServerState_Unknown_tooltip;
			case INITIALIZED:
				return Messages.CServerState_Initializing_tooltip;
            default:
                throw new UnknownValueException(this);
        }
    }

	private final int value;
    private final String name;
    private final String literal;
	/**
	 * Lazily filled caches, null until the first getLabel or getNlsDescription call on this
	 * constant.
	 */
	private String mLabel;
	private String nlsDescription;

    CServerState(int value, String name, String literal) {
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

	public String getLabel() {
	  if (mLabel == null) {
		mLabel = initLabel();
	  }
	  return mLabel;
	}

	public String getNlsDescription() {
		if (nlsDescription == null)
			nlsDescription = initNlsDescription();
		return nlsDescription;
	}

	public String toString() {
	  return literal;
	}
}
