/*
 * Enumerates six archive synchronization states, each with an integer value plus a name and
 * literal that are the same string. Callers map stored data back with get(String), getByName or
 * get(int), and each returns null when nothing matches. getValue, getName and getLiteral go the
 * other way. Unlike TArchiveErrorStatus, it carries no localized text.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TArchiveSynchronizationStatus
  implements Enumerator
{
  NOT_ARCHIVED(0, "NotArchived", "NotArchived"), 

  ARCHIVED_ON_ANOTHER_ACCELERATOR(1, "ArchivedOnAnotherAccelerator", "ArchivedOnAnotherAccelerator"), 

  PARTIALLY_ARCHIVED(2, "PartiallyArchived", "PartiallyArchived"), 

  ARCHIVED(3, "Archived", "Archived"), 

  RESTORED_ON_ANOTHER_ACCELERATOR(4, "RestoredOnAnotherAccelerator", "RestoredOnAnotherAccelerator"), 

  UNKOWN_DUE_TO_BACK_LEVEL_SPS(5, "UnkownDueToBackLevelSPs", "UnkownDueToBackLevelSPs");

  public static final int NOT_ARCHIVED_VALUE = 0;

  public static final int ARCHIVED_ON_ANOTHER_ACCELERATOR_VALUE = 1;

  public static final int PARTIALLY_ARCHIVED_VALUE = 2;

  public static final int ARCHIVED_VALUE = 3;

  public static final int RESTORED_ON_ANOTHER_ACCELERATOR_VALUE = 4;

  public static final int UNKOWN_DUE_TO_BACK_LEVEL_SPS_VALUE = 5;
  /**
   * The lookups scan this array in value order; VALUES is an unmodifiable view of it.
   */
  private static final TArchiveSynchronizationStatus[] VALUES_ARRAY = { NOT_ARCHIVED, ARCHIVED_ON_ANOTHER_ACCELERATOR, PARTIALLY_ARCHIVED, ARCHIVED, RESTORED_ON_ANOTHER_ACCELERATOR, UNKOWN_DUE_TO_BACK_LEVEL_SPS };

  public static final List<TArchiveSynchronizationStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  private final int value;

  private final String name;

  private final String literal;

  /**
   * Exact, case-sensitive match on the literal through toString(); null or unknown input returns
   * null.
   */
  public static TArchiveSynchronizationStatus get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; i++)
    {
      TArchiveSynchronizationStatus result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Matches getName() instead; with name equal to literal, both lookups agree.
   */
  public static TArchiveSynchronizationStatus getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; i++)
    {
      TArchiveSynchronizationStatus result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns null for any value outside 0 to 5.
   */
  public static TArchiveSynchronizationStatus get(int value)
  {
    switch (value)
    {
    case 0:
      return NOT_ARCHIVED;
    case 1:
      return ARCHIVED_ON_ANOTHER_ACCELERATOR;
    case 2:
      return PARTIALLY_ARCHIVED;
    case 3:
      return ARCHIVED;
    case 4:
      return RESTORED_ON_ANOTHER_ACCELERATOR;
    case 5:
      return UNKOWN_DUE_TO_BACK_LEVEL_SPS;
    }
    return null;
  }

  private TArchiveSynchronizationStatus(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  public int getValue()
  {
    return this.value; }

  public String getName() {
    return this.name; }

  public String getLiteral() {
    return this.literal; }

  /**
   * Returns the literal form, the key that get(String) matches against.
   */
  public String toString() {
    return this.literal;
  }
}
