package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.internal.i18n.IAManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * This enumeration specifies the roles of sites in an HADR system.
 * <p>
 *
 */

public enum LUWHADRDatabaseRole implements Enumerator {
  /**
   * The enumeration literal for unknown site role.
   * <p>
   *
   */
  UNKNOWN(0, "UNKNOWN", "UNKNOWN"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The enumeration literal for standard site role.
   * <p>
   *
   */
  STANDARD(1, "STANDARD", "STANDARD"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The enumeration literal for primary site role.
   * <p>
   *
   */
  PRIMARY(2, "PRIMARY", "PRIMARY"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The enumeration literal for standby site role.
   * <p>
   *
   */
  STANDBY(3, "STANDBY", "STANDBY"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The enumeration literal for auxiliary site role.
   * <p>
   *
   */
  AUXILIARY_STANDBY(4, "AUXILIARY_STANDBY", "AUXILIARY_STANDBY"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'unknown site role</em>' value.  UNKNOWN = 0
   * <p>
   *
   */
  public static final int UNKNOWN_VALUE = 0;

  /**
   * The 'standard site role</em>' value.  STANDARD = 1
   * <p>
   *
   */
  public static final int STANDARD_VALUE = 1;

  /**
   * The 'primary site role</em>' value.  PRIMARY = 2
   * <p>
   *
   */
  public static final int PRIMARY_VALUE = 2;

  /**
   * The 'standby site role</em>' value.  STANDBY = 3
   * <p>
   *
   */
  public static final int STANDBY_VALUE = 3;

  /**
   * The 'auxiliary site role</em>' value.  AUXILIARY_STANDBY = 4
   * <p>
   *
   */
  public static final int AUXILIARY_STANDBY_VALUE = 4;

  /**
   * An array of all the enumeration literals.
   * <p>
   *
   */
  private static final LUWHADRDatabaseRole[] VALUES_ARRAY =
    new LUWHADRDatabaseRole[] {
      UNKNOWN,
      STANDARD,
      PRIMARY,
      STANDBY,
      AUXILIARY_STANDBY,
    };

  /**
   * A public read-only list of all the enumeration literals.
   * <p>
   *
   */
  public static final List<LUWHADRDatabaseRole> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the enumeration literal with the specified literal value.
   * <p>
   *
   */
  public static LUWHADRDatabaseRole get(String literal) {
    // Matches against toString(), not the raw literal. For UNKNOWN, STANDARD and STANDBY the
    // argument must therefore be the IAManager text. A null or unmatched argument returns null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWHADRDatabaseRole result = VALUES_ARRAY[i];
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
  public static LUWHADRDatabaseRole getByName(String name) {
    // Matches the name exactly and case-sensitively; a null or unmatched name returns null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWHADRDatabaseRole result = VALUES_ARRAY[i];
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
  public static LUWHADRDatabaseRole get(int value) {
    // Each case must match the value passed to the constructor; any other integer returns null.
    switch (value) {
      case UNKNOWN_VALUE: return UNKNOWN;
      case STANDARD_VALUE: return STANDARD;
      case PRIMARY_VALUE: return PRIMARY;
      case STANDBY_VALUE: return STANDBY;
      case AUXILIARY_STANDBY_VALUE: return AUXILIARY_STANDBY;
    }
    return null;	
  }

  /**
   * Only this class can construct instances.
   * <p>
   *
   */
  private LUWHADRDatabaseRole(int value, String name, String literal) {
    // The VALUE constants and the get(int) switch must stay in step with the integer given here,
    // and VALUES_ARRAY keeps the same order.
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
    // Identity comparison matches only the constant itself, because each constant holds its own
    // literal and no two literals are equal.
    if (literal == UNKNOWN.literal)
    {
    	return IAManager.UNKNOWN;
    }
    else if (literal == STANDARD.literal)
    {
    	return IAManager.STANDARD;
    }
    else if (literal == STANDBY.literal)
    {
    	return IAManager.STANDBY;
    }
    else
    {
    	// PRIMARY and AUXILIARY_STANDBY have no IAManager text and return their literal unchanged,
    	// so get(String) finds them by that literal.
    	return literal;
    }
  }
}
