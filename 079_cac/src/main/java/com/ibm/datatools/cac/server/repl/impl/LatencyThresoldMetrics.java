/*
 * Adds nothing to the generated latency threshold metrics class; all behaviour is inherited.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricsImpl;

public class LatencyThresoldMetrics extends LatencyThresholdMetricsImpl
{

}
