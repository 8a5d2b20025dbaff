/*
 * Declares boolean checks for a DBD: validate for the object as a whole, then one method per
 * feature, each taking a candidate value of that feature's type.
 */
package com.ibm.datatools.cac.models.ims.classicIMS.validation;

import com.ibm.datatools.cac.models.ims.classicIMS.IMSDatabaseType;
import com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.models.ims.classicIMS.Server;
import com.ibm.datatools.cac.models.ims.classicIMS.ValidStatusType;

/**
 * Validator interface for {@link com.ibm.datatools.cac.models.ims.classicIMS.DBD}.
 */
public interface DBDValidator {
	boolean validate();

	boolean validateDisplayName(String value);
	boolean validateDatabaseType(IMSDatabaseType value);
	boolean validateParallelization(boolean value);
	boolean validateValidStatus(ValidStatusType value);
	boolean validateSegmentsLoaded(boolean value);
	boolean validateCrcValue(int value);
	/**
	 * Each reference check here takes a single model object, not an EList.
	 */
	boolean validateRoot(Segment value);
	boolean validateLogicalGroup(LogicalGroup value);
	boolean validateServer(Server value);
}
