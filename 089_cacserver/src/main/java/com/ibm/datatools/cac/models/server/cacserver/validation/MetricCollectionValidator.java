/*
 * Declares boolean checks for a metric collection: its timestamp string, its CACServer reference,
 * its metric sections as a raw EList, and the whole collection through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.MetricCollection}.
 */
public interface MetricCollectionValidator {
	boolean validate();

	boolean validateTimeStamp(String value);
	boolean validateCACServer(CACServer value);
	boolean validateMetricSection(EList value);
}
