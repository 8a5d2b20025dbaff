/*
 * Declares boolean checks for one metric datum: its name, its value in separate String, int, long
 * and float forms, its MetricInstance reference, and the whole datum through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.MetricInstance;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.MetricData}.
 */
public interface MetricDataValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateValueS(String value);
	boolean validateValueI(int value);
	boolean validateValueL(long value);
	boolean validateValueF(float value);
	boolean validateMetricInstance(MetricInstance value);
}
