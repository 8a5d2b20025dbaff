/*
 * Declares validation checks for a CopybookObject: a no-argument validate() for the whole object,
 * and one check per attribute that takes a value of that attribute's type. Scalar attributes
 * arrive as String, int, boolean, char or SqlDataType; the dependsOn reference and the hasArray,
 * copybookObjects and has lists are passed as a CopybookObject or a raw EList.
 */
package com.ibm.datatools.cac.models.cobol.classicCobol.validation;

import com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject;
import com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject}.
 */
public interface CopybookObjectValidator {
	/**
	 * Unlike the per-attribute checks, it receives no value and so must work from the object's own
	 * state.
	 */
	boolean validate();

	boolean validateElementName(String value);
	boolean validateLevel(String value);
	boolean validatePicture(String value);
	boolean validateSigned(boolean value);
	boolean validatePrecision(int value);
	boolean validateScale(int value);
	boolean validateOffset(int value);
	boolean validateLength(int value);
	boolean validateRedefines(String value);
	boolean validateFixedArray(boolean value);
	boolean validateVarArray(boolean value);
	boolean validateMinOccurs(int value);
	boolean validateMaxOccurs(int value);
	boolean validateClassicDataType(String value);
	boolean validateClassicUsage(char value);
	boolean validateSqlDataType(SqlDataType value);
	boolean validateMapSpecified(boolean value);
	boolean validateMapNumOccurs(int value);
	boolean validateMapAsArray(boolean value);
	boolean validateMapOneOnly(boolean value);
	boolean validateUnMappable(boolean value);
	boolean validateMapGroup(boolean value);
	boolean validateLowerBound(int value);
	boolean validateUpperBound(int value);
	/**
	 * The dependsOn target is passed as a whole CopybookObject, not as a name.
	 */
	boolean validateDependsOn(CopybookObject value);
	/**
	 * Raw EList parameters leave element types unchecked by the compiler.
	 */
	boolean validateHasArray(EList value);
	boolean validateCopybookObjects(EList value);
	boolean validateHas(EList value);
}
