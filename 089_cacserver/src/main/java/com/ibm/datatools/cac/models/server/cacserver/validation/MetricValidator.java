/*
 * Declares boolean checks for a metric: validate() for the whole object and one method per
 * feature, taking strings, ints, model enums, the owning CACServer or raw lists.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.MetricType;
import com.ibm.datatools.cac.models.server.cacserver.RoleType;
import com.ibm.datatools.cac.models.server.cacserver.UOMType;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.Metric}.
 */
public interface MetricValidator {
	boolean validate();

	boolean validateMetricSet(String value);
	boolean validateCACServer(CACServer value);
	/**
	 * Data and children arrive as raw EList values, so the signature fixes no element type.
	 */
	boolean validateData(EList data);
	boolean validateMetricChildren(EList metricChildren);
	boolean validateName(String value);
	boolean validateKey(int value);
	/**
	 * Type, unit and role are checked as model enum values rather than strings.
	 */
	boolean validateType(MetricType value);
	boolean validateUom(UOMType value);
	boolean validateDataType(String value);
	boolean validateOffset(int value);
	boolean validateRelGrp(int value);
	boolean validateRole(RoleType value);
	boolean validateLength(int value);
}
