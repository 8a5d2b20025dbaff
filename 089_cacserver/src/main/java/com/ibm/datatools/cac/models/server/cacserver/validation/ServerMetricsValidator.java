/*
 * Declares boolean checks for server metrics: validate() for the whole object, then the name,
 * three int figures and the raw service-metrics list.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ServerMetrics}.
 */
public interface ServerMetricsValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateAddressSpaceID(int value);
	boolean validateNumThreads(int value);
	boolean validateMaxMemory(int value);
	boolean validateServiceMetrics(EList serviceMetrics);
}
