/*
 * Declares boolean checks for a metric instance: its data and child sections as raw ELists, its
 * MetricSection reference, and the whole instance through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.MetricSection;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.MetricInstance}.
 */
public interface MetricInstanceValidator {
	boolean validate();

	boolean validateData(EList value);
	boolean validateMetricChildSection(EList value);
	boolean validateMetricSection(MetricSection value);
}
