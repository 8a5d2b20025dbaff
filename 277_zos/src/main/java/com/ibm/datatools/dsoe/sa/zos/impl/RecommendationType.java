/*
 * Type-safe set of recommendation kinds: a private constructor limits it to the two constants, so
 * callers tell them apart with ==.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

public final class RecommendationType
{
  private final String desc;

  private RecommendationType(String desc)
  {
    this.desc = desc;
  }

  public String toString()
  {
    return desc;
  }

  public static final RecommendationType REPAIR = new RecommendationType("REPAIR");

  public static final RecommendationType COMPLETE = new RecommendationType("COMPLETE");
}
