package com.ibm.datatools.dsoe.common.input;

/** The priority of a tuning recommendation. */
public enum RecommendationPriority
{
   HIGH, MEDIUM, LOW
}
