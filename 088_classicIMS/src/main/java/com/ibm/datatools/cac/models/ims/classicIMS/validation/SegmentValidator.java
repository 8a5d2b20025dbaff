/*
 * Declares boolean checks for a Segment: validate for the whole object and one per feature, each
 * taking that feature's candidate value.
 */
package com.ibm.datatools.cac.models.ims.classicIMS.validation;

import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;

import org.eclipse.emf.common.util.EList;

/**
 * Validator interface for {@link com.ibm.datatools.cac.models.ims.classicIMS.Segment}.
 */
public interface SegmentValidator {
	boolean validate();

	/**
	 * Two validateAugmented overloads exist, and Java picks one by the argument's static type, int
	 * or boolean.
	 */
	boolean validateAugmented(int value);
	boolean validateAugmented(boolean value);
	boolean validateReasonNotValid(String value);
	boolean validateCompareString(String value);
	boolean validateDBD(DBD value);
	boolean validateLeaves(EList value);
	boolean validateParentSegment(Segment value);
}
