/*
 * Holds the settings of a simple update request: a growing set of metric definitions, a maximum
 * number of points per series, a histogram bin count and a cumulative evaluation mode. The
 * constructor gives each setting a default. Setters store values without checks and getters return
 * them unchanged, so each call overrides the default. Definitions accumulate across repeated
 * addMetricDefinitions calls.
 */
package com.ibm.datatools.perf.repository.api.access.request.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.request.CumulativeMetricEvaluationMode;
import com.ibm.datatools.perf.repository.api.access.request.ISimpleUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;

import java.util.HashSet;
import java.util.Set;

public class SimpleUpdateRequest implements ISimpleUpdateRequest {

  private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
      "5724-Y94\n" +//$NON-NLS-1$
      " Copyright Acme Ltd. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
      "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
      "Acme Ltd."; //$NON-NLS-1$

  /**
   * A HashSet, so definitions equal under their equals and hashCode collapse to one. The returned
   * array follows hash order, not insertion order.
   */
  private Set<IMetricDefinition> metricDefinitionSet;
  private int maximumNumberOfPointsInSeries;
  private int numberOfBinsInHistogram;
  private CumulativeMetricEvaluationMode cumlativeEvaluationMode;

  /**
   * Defaults are no effective point limit (Integer.MAX_VALUE), 20 histogram bins and
   * TIMEFRAME_DELTA evaluation.
   */
  public SimpleUpdateRequest() {
    metricDefinitionSet = new HashSet<IMetricDefinition>();
    maximumNumberOfPointsInSeries = Integer.MAX_VALUE;
    numberOfBinsInHistogram = 20;
    cumlativeEvaluationMode = CumulativeMetricEvaluationMode.TIMEFRAME_DELTA;
  }

  public IMetricDefinition[] getMetricDefinitions() {
    return metricDefinitionSet.toArray(new IMetricDefinition[metricDefinitionSet.size()]);
  }

  public UpdateRequestType getUpdateRequestType() {
    return UpdateRequestType.SIMPLE_REQUEST;
  }

  /**
   * Unlike the keyed request type, nothing is rejected here, formulas included. A null element is
   * stored, but a null array throws a NullPointerException.
   */
  public void addMetricDefinitions(IMetricDefinition[] pMetricDefinitions) {
    for (IMetricDefinition md : pMetricDefinitions) {
      metricDefinitionSet.add(md);
    }
  }

  /**
   * No range check, so zero or negative values reach whatever reads the getter.
   */
  public void setMaximumNumberOfPointsInSeries(int maximum) {
    this.maximumNumberOfPointsInSeries = maximum;
  }

  public void setNumberOfBinsInHistogram(int numberOfBins) {
    this.numberOfBinsInHistogram = numberOfBins;
  }

  public int getMaximumNumberOfPointsInSeries() {
    return this.maximumNumberOfPointsInSeries;
  }

  public int getNumberOfBinsInHistogram() {
    return numberOfBinsInHistogram;
  }

  /**
   * A null mode is accepted and later returned as null by the getter.
   */
  public void setCumulativeMetricEvaluationMode(CumulativeMetricEvaluationMode mode) {
    this.cumlativeEvaluationMode = mode;
  }

  public CumulativeMetricEvaluationMode getCumulativeMetricEvaluationMode() {
    return this.cumlativeEvaluationMode;
  }
}
