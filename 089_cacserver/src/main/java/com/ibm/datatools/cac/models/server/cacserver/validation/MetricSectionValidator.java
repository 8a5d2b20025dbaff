/*
 * Declares boolean checks for a metric section: its metric set name as a string, a parent
 * MetricInstance, its MetricCollection reference, its instances as a raw EList, and the whole
 * section through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.MetricCollection;
import com.ibm.datatools.cac.models.server.cacserver.MetricInstance;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.MetricSection}.
 */
public interface MetricSectionValidator {
	boolean validate();

	boolean validateMetricSet(String value);
	boolean validateMetricParent(MetricInstance value);
	boolean validateMetricCollection(MetricCollection value);
	boolean validateInstance(EList value);
}
