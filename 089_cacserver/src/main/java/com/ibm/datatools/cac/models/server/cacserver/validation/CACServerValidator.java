/*
 * Declares a boolean check for the server model object as a whole, through the argument-free
 * validate(), and one check per attribute it carries. Version, port, address, data source,
 * credentials and target URL arrive as strings, memory figures as long, multi-valued links as raw
 * EList and single links as their model types. The interface holds no state and fixes no call
 * order; all behaviour lies in the implementing classes.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.CACServer}.
 */
public interface CACServerValidator {
	boolean validate();

	boolean validateVersion(String value);
	/**
	 * The port arrives as a String, so any numeric or range check is left to the implementer; the
	 * same holds for the Paa_port and Maa_port checks below.
	 */
	boolean validatePort(String value);
	boolean validateIpAddress(String value);
	boolean validateDataSource(String value);
	boolean validateUserID(String value);
	boolean validateUserPassword(String value);
	boolean validateTotalMemory(long value);
	boolean validateUsedMemory(long value);
	boolean validateMaxUsedMemory(long value);
	boolean validateTargetURL(String value);
	boolean validatePaa_ip(String value);
	boolean validatePaa_port(String value);
	boolean validateMaa_ip(String value);
	boolean validateMaa_port(String value);
	/**
	 * EList is a raw type here and in the other list checks, so the signature does not fix the
	 * element type.
	 */
	boolean validateConfigRecord(EList value);
	boolean validateConfigSchema(EList value);
	boolean validateServices(EList value);
	boolean validateSourceSubs(EList value);
	boolean validateSourceROs(EList value);
	boolean validateTargetSubs(EList value);
	boolean validateTargetROs(EList value);
	boolean validateLogicalGroup(EList value);
	boolean validateTempLogicalGroup(EList value);
	boolean validateReplProject(ReplProject value);
	boolean validateEvents(EList value);
	boolean validateMetricSets(EList value);
	boolean validateCollectMetrics(EList value);
	boolean validateSSubMetricLocations(SSubMetricLocations value);
	boolean validateTSubMetricLocations(TSubMetricLocations value);
	boolean validateUserQPMetricLocations(UserQPMetricLocations value);
	boolean validateUserQPMetrics(EList value);
	boolean validateUserStmtMetrics(EList value);
	boolean validateDisplaySection(EList value);
	boolean validateLatencyThresholdMetricLocations(LatencyThresholdMetricLocations value);
}
