package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * This enumeration specifies the synchronization modes of the LUW high availability disaster recovery.
 * <p>
 *
 */

public enum LUWHADRSynchronizationMode implements Enumerator {
  /**
   * The enumeration literal for unknown synchronization mode.
   * <p>
   *
   */
  UNKNOWN(0, "UNKNOWN", "UNKNOWN"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The enumeration literal for Nearsync synchronization mode.
   * <p>
   *
   */
  NEARSYNC(1, "NEARSYNC", "NEARSYNC"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The enumeration literal for Sync synchronization mode.
   * <p>
   *
   */
  SYNC(2, "SYNC", "SYNC"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The enumeration literal for Async synchronization mode.
   * <p>
   *
   */
  ASYNC(3, "ASYNC", "ASYNC"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The enumeration literal for Superasync synchronization mode.
   * <p>
   *
   */
  SUPERASYNC(4, "SUPERASYNC", "SUPERASYNC"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'Unknown synchronization mode</em>' value.  UNKNOWN = 0
   * <p>
   *
   */
  public static final int UNKNOWN_VALUE = 0;

  /**
   * The 'Nearsync synchronization mode</em>' value.  NEARSYNC = 1
   * <p>
   *
   */
  public static final int NEARSYNC_VALUE = 1;

  /**
   * The 'Sync synchronization mode</em>' value.  SYNC = 2
   * <p>
   *
   */
  public static final int SYNC_VALUE = 2;

  /**
   * The 'Async synchronization mode</em>' value.  ASYNC = 3
   * <p>
   *
   */
  public static final int ASYNC_VALUE = 3;

  /**
   * The 'Superasync synchronization mode</em>' value.  SUPERASYNC = 4
   * <p>
   *
   */
  public static final int SUPERASYNC_VALUE = 4;

  /**
   * An array of all the enumeration literals.
   * <p>
   *
   */
  private static final LUWHADRSynchronizationMode[] VALUES_ARRAY =
    new LUWHADRSynchronizationMode[] {
      UNKNOWN,
      NEARSYNC,
      SYNC,
      ASYNC,
      SUPERASYNC,
    };

  /**
   * A public read-only list of all the enumeration literals.
   * <p>
   *
   */
  public static final List<LUWHADRSynchronizationMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the enumeration literal with the specified literal value.
   * <p>
   *
   */
  public static LUWHADRSynchronizationMode get(String literal) {
    // toString() returns the literal, so this matches it exactly and case-sensitively. For
    // example, "NEARSYNC" gives NEARSYNC and "nearsync" gives null. A null argument also returns
    // null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWHADRSynchronizationMode result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the enumeration literal with the specified name.
   * <p>
   *
   */
  public static LUWHADRSynchronizationMode getByName(String name) {
    // Name and literal are the same text for every constant here, so this returns the same result
    // as get(String) for any argument.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWHADRSynchronizationMode result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the enumeration literal with the specified integer value.
   * <p>
   *
   */
  public static LUWHADRSynchronizationMode get(int value) {
    // Each case must match the value passed to the constructor; any integer outside 0 to 4 returns
    // null.
    switch (value) {
      case UNKNOWN_VALUE: return UNKNOWN;
      case NEARSYNC_VALUE: return NEARSYNC;
      case SYNC_VALUE: return SYNC;
      case ASYNC_VALUE: return ASYNC;
      case SUPERASYNC_VALUE: return SUPERASYNC;
    }
    return null;	
  }

  /**
   * Only this class can construct instances.
   * <p>
   *
   */
  private LUWHADRSynchronizationMode(int value, String name, String literal) {
    // The VALUE constants, the VALUES_ARRAY order and the get(int) switch must stay in step with
    // these arguments.
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   * The enumeration literal's integer value.
   * <p>
   *
   */
  private final int value;

  /**
   * The enumeration literal's name.
   * <p>
   *
   */
  private final String name;

  /**
   * The enumeration literal's literal.
   * <p>
   *
   */
  private final String literal;

  /**
   * Returns the enumeration literal's integer value.
   * <p>
   *
   */
  public int getValue() {
    return value;
  }

  /**
   * Returns the enumeration literal's name.
   * <p>
   *
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the enumeration literal's literal.
   * <p>
   *
   */
  public String getLiteral() {
    return literal;
  }

  /**
   * Returns the literal value of the enumerator.
   * <p>
   *
   */
  @Override
  public String toString() {
    // No text is substituted here, unlike the role enumeration, so every literal round-trips
    // through get(String).
    return literal;
  }
}
