/*
 * Collects metric definitions for an update request and reports a fixed request type. Definitions
 * are stored by metric id. Definitions that are also E2E update requests are refused, and so are
 * any that carry a formula. Calls to size series or histograms throw instead of storing anything.
 */
package com.ibm.datatools.perf.repository.api.access.request.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.request.IE2EUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.IUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;

import java.util.HashMap;
import java.util.Map;

public class PureQueryUpdateRequest implements IUpdateRequest {

  private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
      "5724-Y94\n" +//$NON-NLS-1$
      " Copyright Acme Ltd. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
      "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
      "Acme Ltd."; //$NON-NLS-1$

  /**
   * Keyed by metric id, so adding a definition whose id is already present replaces the earlier
   * one. The order of the array returned by getMetricDefinitions follows HashMap iteration, not
   * insertion order.
   */
  private Map<String, IMetricDefinition> metricDefinitionMap;

  public PureQueryUpdateRequest() {
    metricDefinitionMap = new HashMap<String, IMetricDefinition>();
  }

  /**
   * Checks elements in order and throws on the first rejected one, so definitions earlier in the
   * same array stay stored after the exception. A null array or null element raises a
   * NullPointerException.
   */
  public void addMetricDefinitions(IMetricDefinition[] pMetricDefinitions) {
    for (IMetricDefinition def : pMetricDefinitions) {
      if (def instanceof IE2EUpdateRequest) {
        throw new IllegalArgumentException("PureQuery Access to E2E metric definitions is not possible.");
      }
      if(def.getFormula() != null) {
        throw new IllegalArgumentException("PureQuery Access does not support formulas.");
      }
      metricDefinitionMap.put(def.getMetricId(), def);
    }
  }

  /**
   * The array is presized from the map's size, so toArray fills it directly; it is empty when
   * nothing was added.
   */
  public IMetricDefinition[] getMetricDefinitions() {
    return metricDefinitionMap.values().toArray(
        new IMetricDefinition[metricDefinitionMap.values().size()]);
  }

  public UpdateRequestType getUpdateRequestType() {
    return UpdateRequestType.PUREQUERY_REQUEST;
  }

  /**
   * Always throws, so callers must not use this request type where a point limit has to be set.
   */
  public void setMaximumNumberOfPointsInSeries(int maximum) {
    throw new UnsupportedOperationException("setMaximumNumberOfPointsInSeries is not supported by pureQuery access!"); //$NON-NLS-1$
  }

  public void setNumberOfBinsInHistogram(int numberOfBins) {
    throw new UnsupportedOperationException("setMaximumNumberOfBinsInHistogram is not supported by pureQuery access!"); //$NON-NLS-1$
  }

}
