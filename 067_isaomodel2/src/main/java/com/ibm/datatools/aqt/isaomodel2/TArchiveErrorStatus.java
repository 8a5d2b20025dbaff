/*
 * Enumerates six archive error states, each with a fixed integer value plus a name and a literal
 * that are the same string here. Lookups by literal, name or value return null when nothing
 * matches. Each constant also resolves a localized label and description from Messages on first
 * request and caches them in non-final fields.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TArchiveErrorStatus implements Enumerator
{
  UNIMPAIRED(0, "Unimpaired", "Unimpaired"), 

  ARCHIVE_INCOMPLETE(1, "ArchiveIncomplete", "ArchiveIncomplete"), 

  RESTORE_INCOMPLETE(2, "RestoreIncomplete", "RestoreIncomplete"), 

  PARTITION_ROTATED(3, "PartitionRotated", "PartitionRotated"), 

  ARCHIVED_PARTITION_NOT_READONLY(4, "ArchivedPartitionNotReadonly", "ArchivedPartitionNotReadonly"), 

  DATA_IN_ARCHIVED_PARTITION(5, "DataInArchivedPartition", "DataInArchivedPartition");

  /**
   * These mirror the value passed to each constant below; get(int) maps them back.
   */
  public static final int UNIMPAIRED_VALUE = 0;

  public static final int ARCHIVE_INCOMPLETE_VALUE = 1;

  public static final int RESTORE_INCOMPLETE_VALUE = 2;

  public static final int PARTITION_ROTATED_VALUE = 3;

  public static final int ARCHIVED_PARTITION_NOT_READONLY_VALUE = 4;

  public static final int DATA_IN_ARCHIVED_PARTITION_VALUE = 5;
  /**
   * Backing array for the lookups, in value order; the public VALUES list is an unmodifiable view
   * of it.
   */
  private static final TArchiveErrorStatus[] VALUES_ARRAY = { UNIMPAIRED, ARCHIVE_INCOMPLETE, RESTORE_INCOMPLETE, PARTITION_ROTATED, ARCHIVED_PARTITION_NOT_READONLY, DATA_IN_ARCHIVED_PARTITION };

  public static final List<TArchiveErrorStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  private final int value;

  private final String name;

  /**
   * Cache for getNlsString, where null means not yet resolved. This field and nlsDescription are
   * the only state a constant changes after construction.
   */
  private String nlsString = null;

  private String nlsDescription = null;

  private final String literal;

  /**
   * Matches through toString(), which returns the literal. The match is exact and case-sensitive,
   * and a null argument matches nothing.
   */
  public static TArchiveErrorStatus get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; i++)
    {
      TArchiveErrorStatus result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * The same scan by name; because name and literal are equal here, both lookups give the same
   * constant.
   */
  public static TArchiveErrorStatus getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; i++)
    {
      TArchiveErrorStatus result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Inverse of getValue(); any value outside 0 to 5 returns null rather than throwing.
   */
  public static TArchiveErrorStatus get(int value)
  {
    switch (value)
    {
    case 0:
      return UNIMPAIRED;
    case 1:
      return ARCHIVE_INCOMPLETE;
    case 2:
      return RESTORE_INCOMPLETE;
    case 3:
      return PARTITION_ROTATED;
    case 4:
      return ARCHIVED_PARTITION_NOT_READONLY;
    case 5:
      return DATA_IN_ARCHIVED_PARTITION;
    }
    return null;
  }

  /**
   * Maps each constant to its label from Messages; the throw after the switch is reached only by a
   * constant without a case here.
   */
  private final String initNlsString()
  {
    switch (this)
    {
    case UNIMPAIRED:
      return Messages.TArchiveErrorStatus_UnimpairedNLS;
    case ARCHIVE_INCOMPLETE:
      return Messages.TArchiveErrorStatus_ArchiveIncompleteNLS;
    case RESTORE_INCOMPLETE:
      return Messages.TArchiveErrorStatus_RestoreIncompleteNLS;
    case PARTITION_ROTATED:
      return Messages.TArchiveErrorStatus_RotatedNLS;
    case ARCHIVED_PARTITION_NOT_READONLY:
      return Messages.TArchiveErrorStatus_NotPRO;
    case DATA_IN_ARCHIVED_PARTITION:
      return Messages.TArchiveErrorStatus_ChangedNLS;
    }
    throw new UnknownValueException(this);
  }

  private final String initNlsDescription()
  {
    switch (this)
    {
    case UNIMPAIRED:
      return Messages.TArchiveErrorStatus_UnimpairedDescription;
    case ARCHIVE_INCOMPLETE:
      return Messages.TArchiveErrorStatus_ArchiveIncompleteDescription;
    case RESTORE_INCOMPLETE:
      return Messages.TArchiveErrorStatus_RestoreIncompleteDescritpion;
    case PARTITION_ROTATED:
      return Messages.TArchiveErrorStatus_RotatedDesciption;
    case ARCHIVED_PARTITION_NOT_READONLY:
      return Messages.TArchiveErrorStatus_NotPRODescription;
    case DATA_IN_ARCHIVED_PARTITION:
      return Messages.TArchiveErrorStatus_ChangedDescription;
    }
    throw new UnknownValueException(this);
  }

  private TArchiveErrorStatus(int value, String name, String literal)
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
   * Returns the literal, which get(String) relies on for its match.
   */
  public String toString() {
    return this.literal; }

  /**
   * Resolved on the first call and cached afterwards. If Messages yields null, the lookup repeats
   * on every call.
   */
  public String getNlsString()
  {
    if (this.nlsString == null)
    {
      this.nlsString = initNlsString();
    }

    return this.nlsString;
  }

  /**
   * Same lazy caching as getNlsString, for the description text.
   */
  public String getNlsDescription()
  {
    if (this.nlsDescription == null)
    {
      this.nlsDescription = initNlsDescription();
    }

    return this.nlsDescription;
  }
}
