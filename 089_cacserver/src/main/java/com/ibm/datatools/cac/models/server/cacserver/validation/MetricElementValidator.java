/*
 * Declares boolean checks for a metric element: its name, int key and relGrp, its MetricType,
 * UOMType and RoleType values, its MetricSet reference, and the whole element through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.MetricSet;
import com.ibm.datatools.cac.models.server.cacserver.MetricType;
import com.ibm.datatools.cac.models.server.cacserver.RoleType;
import com.ibm.datatools.cac.models.server.cacserver.UOMType;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.MetricElement}.
 */
public interface MetricElementValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateKey(int value);
	boolean validateType(MetricType value);
	boolean validateUom(UOMType value);
	boolean validateRelGrp(int value);
	boolean validateRole(RoleType value);
	boolean validateMetricSet(MetricSet value);
}
