/*
 * Declares boolean checks for a metric set: its name string, diagnostic flag, metrics and subsets
 * as raw ELists, a parent of the same MetricSet type, its CACServer reference, and the whole set
 * through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.MetricSet;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.MetricSet}.
 */
public interface MetricSetValidator {
	boolean validate();

	boolean validateMetricSet(String value);
	boolean validateDiagnostic(boolean value);
	boolean validateMetrics(EList value);
	boolean validateMetricSubsets(EList value);
	boolean validateMetricParent(MetricSet value);
	boolean validateCACServer(CACServer value);
}
