package com.ibm.datatools.dsoe.common.ve.trace;

/**
 * The trace components of visual explain, by the ids its callers pass to VETracer: 2 the access
 * plan graph generator, 3 the explainer, 4 visual explain's data access (also the name VETracer
 * gives an id it does not know). Each id is an index into COMPONENT_NAMES; the names follow the
 * query tuning components' names (ComponentIdentifiers).
 */
public interface VEComponentIdentifiers
{
  public static final int GUI = 0;
  public static final int INPUT_SQL = 1;
  public static final int ACCESS_PLAN_GRAPH = 2;
  public static final int EXPLAINER = 3;
  public static final int DATA_ACCESS = 4;

  public static final String[] COMPONENT_NAMES = { "GUI", "Input SQL", "Access Plan Graph", "Explainer", "Data Access" };
}
