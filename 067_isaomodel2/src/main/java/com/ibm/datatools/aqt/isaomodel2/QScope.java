package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Names and literals are lower case ("all", "active", "completed"), but the Java constants are
 * upper case. So Enum.valueOf("ALL") works, while get("ALL") and getByName("ALL") return null.
 */
public enum QScope implements Enumerator
{
  /**
   * Values 0 to 2 follow declaration order and must match the *_VALUE constants used by get(int).
   */
  ALL(0, "all", "all"),

  ACTIVE(1, "active", "active"),

  COMPLETED(2, "completed", "completed");

  /**
   * The '<em><b>All</b></em>' literal value.
   * @see #ALL
   */
  public static final int ALL_VALUE = 0;

  /**
   * The '<em><b>Active</b></em>' literal value.
   * @see #ACTIVE
   */
  public static final int ACTIVE_VALUE = 1;

  /**
   * The '<em><b>Completed</b></em>' literal value.
   * @see #COMPLETED
   */
  public static final int COMPLETED_VALUE = 2;

  /**
   * An array of all the '<em><b>QScope</b></em>' enumerators.
   */
  private static final QScope[] VALUES_ARRAY =
    new QScope[]
    {
      ALL,
      ACTIVE,
      COMPLETED,
    };

  /**
   * A public read-only list of all the '<em><b>QScope</b></em>' enumerators.
   */
  public static final List<QScope> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>QScope</b></em>' literal with the specified literal value.
   */
  public static QScope get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      QScope result = VALUES_ARRAY[i];
      // The comparison is exact and case-sensitive. A null argument returns null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>QScope</b></em>' literal with the specified name.
   */
  public static QScope getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      QScope result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>QScope</b></em>' literal with the specified integer value.
   */
  public static QScope get(int value)
  {
    switch (value)
    {
      case ALL_VALUE: return ALL;
      case ACTIVE_VALUE: return ACTIVE;
      case COMPLETED_VALUE: return COMPLETED;
    }
    // Any value outside 0 to 2 returns null.
    return null;
  }

  /**
   * Returns the name of the enumerator.
   */
  public String getName()
  {
    return name;
  }

  /**
   * The integer value of the enumerator.
   */
  private final int value;

  /**
   * The name of the enumerator.
   */
  private final String name;

  /**
   * The literal of the enumerator.
   */
  private final String literal;

  /**
   * Only this class can construct instances.
   */
  private QScope(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation.
   */
  @Override
  public String toString()
  {
    return literal;
  }

  /**
   * Returns the integer value of the enumerator.
   */
  public int getValue()
  {
    return value;
  }

  /**
   * Returns the literal value of the enumerator.
   */
  public String getLiteral()
  {
    return literal;
  }

} // QScope
