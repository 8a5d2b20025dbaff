/*
 * Copies size attributes and a referenced user-defined type from an intermediate data type
 * description onto a target SQL data type and its column. Target-specific strategies extend this
 * base and call it first. Each EMF feature is set only when the target type's class defines it and
 * a positive value is available.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget;

import com.ibm.datatools.om.datatypes.TargetDataTypeInfo;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;

import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class AbstractDataTypeConversionStrategy {

	protected HashMap<String, String> datatypesMap = new HashMap();

	public void updateTypeValuesFromSource(DataTypeProperties srcDataTypeProp,
			DataType trgtDataType, Column trgtColumn,
			TargetDataTypeInfo trgtDataTypeProp) {
		// The getters are cast straight to Integer, so each must return an Integer or null. A null
		// or non-positive value is treated as absent.
		Integer precision = (Integer) srcDataTypeProp.getPrecission();
		Integer scale = (Integer) srcDataTypeProp.getScale();
		Integer length = (Integer) srcDataTypeProp.getLength();
		Integer fractionSecPrec = (Integer) srcDataTypeProp
				.getFractionSecPrec();
		UserDefinedType referencedType = (UserDefinedType) srcDataTypeProp
				.getReferenceType();
		Integer trgtLen = trgtDataTypeProp.getTargetLen();
		Integer trgtScl = trgtDataTypeProp.getTargetScl();

		// Target values take precedence over the source values.
		EStructuralFeature precFeature = trgtDataType.eClass()
				.getEStructuralFeature("precision");
		if (precFeature != null) {
			// The target length fills precision as well as length. With target length 10 and
			// source precision 5, precision becomes 10; with target length 0 it falls back to 5.
			// When neither value is positive, the feature keeps whatever value it already had.
			if ((trgtLen != null) && (trgtLen.intValue() > 0)) {
				trgtDataType.eSet(precFeature, trgtLen);
			} else {
				if ((precision != null) && (precision.intValue() > 0)) {
					trgtDataType.eSet(precFeature, precision);
				}
			}
		}

		EStructuralFeature sclFeature = trgtDataType.eClass()
				.getEStructuralFeature("scale");
		if (sclFeature != null) {
			if ((trgtScl != null) && (trgtScl.intValue() > 0)) {
				trgtDataType.eSet(sclFeature, trgtScl);
			} else {
				if ((scale != null) && (scale.intValue() > 0)) {
					trgtDataType.eSet(sclFeature, scale);
				}
			}
		}

		EStructuralFeature lenFeature = trgtDataType.eClass()
				.getEStructuralFeature("length");
		if (lenFeature != null) {
			if ((trgtLen != null) && (trgtLen.intValue() > 0)) {
				trgtDataType.eSet(lenFeature, trgtLen);
			} else {
				if ((length != null) && (length.intValue() > 0)) {
					trgtDataType.eSet(lenFeature, length);
				}
			}
		}

		EStructuralFeature fracSecPrecFeature = trgtDataType
				.eClass().getEStructuralFeature(
						"fractionalSecondsPrecision");
		// Fractional seconds precision has no target override and is set only from a positive
		// source value.
		if ((fracSecPrecFeature != null) && (fractionSecPrec != null)
				&& (fractionSecPrec.intValue() > 0)) {
			trgtDataType.eSet(fracSecPrecFeature, fractionSecPrec);
		}

		// The referenced type goes onto the column, not the data type, and a null leaves the
		// column's existing reference untouched.
		if (referencedType != null) {
			trgtColumn.setReferencedType(referencedType);
		}
	}
}
