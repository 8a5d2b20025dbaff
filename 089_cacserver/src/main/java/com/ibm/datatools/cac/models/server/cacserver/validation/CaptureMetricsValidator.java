/*
 * Declares a whole-object validate() and one boolean check per list feature; both lists arrive as
 * raw EList, so their elements are untyped.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.CaptureMetrics}.
 */
public interface CaptureMetricsValidator {
	boolean validate();

	boolean validateSubscriptionMetrics(EList subscriptionMetrics);
	boolean validateRollOffCacheMetrics(EList rollOffCacheMetrics);
}
