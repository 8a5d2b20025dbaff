/*
 * Source-side subscription metrics type that adds nothing to the inherited model implementation.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl;

public class SourceSubMetrics extends SSubMetricsImpl
{

}
