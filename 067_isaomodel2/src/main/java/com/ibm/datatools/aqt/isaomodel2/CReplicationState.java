/*
 * Defines the six replication states as an EMF Enumerator, each constant carrying an int value, a
 * name and a literal, which are the same text for every constant here. Stored data is turned back
 * into constants by literal through get(String), by name through getByName or by value through
 * get(int), and each returns null when nothing matches. Display text comes from Messages on the
 * first getLabel call and is then cached in the constant. isIn tests whether this state is one of
 * several given states.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CReplicationState implements Enumerator {

    CONFIGURED(0,"CONFIGURED","CONFIGURED"),
    STARTED(1,"STARTED","STARTED"), 
    STARTING(2,"STARTING","STARTING"),
    STOPPED(3,"STOPPED","STOPPED"), 
    STOPPING(4,"STOPPING","STOPPING"), 
    ERROR(5,"ERROR","ERROR");

    /**
     * These are the case labels of get(int), so each must equal the value passed to its constant
     * above; for example get(3) returns STOPPED.
     */
    public static final int CONFIGURED_VALUE = 0;
    public static final int STARTED_VALUE = 1;
    public static final int STARTING_VALUE = 2;
    public static final int STOPPED_VALUE = 3;
    public static final int STOPPING_VALUE = 4;
    public static final int ERROR_VALUE = 5;	

    /**
     * Both string lookups scan this array in declaration order and return the first match; VALUES
     * is a read-only view of the same array.
     */
    private static final CReplicationState[] VALUES_ARRAY =  new CReplicationState[] { CONFIGURED, STARTED, STARTING, STOPPED, STOPPING, ERROR };

    public static final List<CReplicationState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matching uses equals, so it is case-sensitive, and a null literal matches nothing and
     * returns null rather than throwing.
     */
    public static CReplicationState get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            CReplicationState result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static CReplicationState getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            CReplicationState result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    public static CReplicationState get(int value) {
        switch (value) {
        case CONFIGURED_VALUE: return CONFIGURED;
        case STARTED_VALUE: return STARTED;
        case STARTING_VALUE: return STARTING;
        case STOPPED_VALUE: return STOPPED;
        case STOPPING_VALUE: return STOPPING;
        case ERROR_VALUE: return ERROR;
        }
        return null;
    }
    
    private final String initLabel() {
        switch (this) {
            case CONFIGURED: return Messages.CReplicationState_Enabled;
            case STARTED: return Messages.CReplicationState_Started;
            case STARTING: return Messages.CReplicationState_Starting;
            case STOPPED: return Messages.CReplicationState_Stopped;
            case STOPPING: return Messages.CReplicationState_Stopping;
            case ERROR: return Messages.CReplicationState_Error;
            // Reached only by a constant that has no case above, so a new constant also needs a
            // Messages entry here.
            default: throw new UnknownValueException(this);        
        }
    }

    private final int value;
    private final String name;
    private final String literal;
    /**
     * Cached label, null until the first getLabel call runs initLabel for this constant.
     */
    private String mLabel;

    CReplicationState(int value, String name, String literal) {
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

    public String toString() {
      return literal;
    }
    
    public String getLabel() {
      if (mLabel == null) {
        mLabel = initLabel();
      }
      return mLabel;
    }

    /**
     * Compares by identity, so STARTED.isIn(STARTING, STARTED) is true; called with no arguments
     * it returns false.
     */
    public boolean isIn(CReplicationState... states) {
      for (CReplicationState lState : states)
        if (this == lState)
          return true;
      return false;
    }    
}
