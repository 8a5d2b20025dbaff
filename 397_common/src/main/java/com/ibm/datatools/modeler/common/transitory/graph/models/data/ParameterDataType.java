/*
 * Describes the data type of a stored procedure parameter. The native data type is held here, and
 * every type query goes through the database resolver taken from it. Nullability, default value
 * and its type, for-bit-data, and the identity, size, scale and precision values are kept instead
 * as named entries on the owning parameter. Each such value has an update method that writes with
 * update state 1, plus a set or WithoutStateChange variant that passes 0 or the caller's state.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

class ParameterDataType extends AbstractColumnDataType {

	private StoredProcedureParameter owningParameter;

	private INativeDataType nativeDataType;

	
	
	ParameterDataType(INativeDataType nativeDataType, StoredProcedureParameter owningParameter) {
		
		// Stores the result of cloneNativeDataType, not the argument itself; a null argument fails
		// here with NullPointerException.
		this.nativeDataType = nativeDataType.cloneNativeDataType();
		this.owningParameter = owningParameter;

		// Must come after owningParameter is assigned, because the write goes through it and would
		// otherwise throw NullPointerException.
		setDefaultValueTypeData((byte) 8, (byte) 2);

	}



	private String getDefaultValueData() {
		return owningParameter.getStringData("defaultValue");
	}



	private void updateDefaultValueData(String defaultValue) {
		owningParameter.setStringData("defaultValue", defaultValue, (byte) 1);
	}

	private void setDefaultValueData(String defaultValue, byte updateState) {
		owningParameter.setStringData("defaultValue", defaultValue, updateState);
	}

	

	private byte getDefaultValueTypeData() {
		return owningParameter.getByteData("defaultValueType");
	}



	private void updateDefaultValueTypeData(byte defaultValueType) {
		owningParameter.setByteData("defaultValueType", defaultValueType, (byte) 1);
	}

	private void setDefaultValueTypeData(byte defaultValueType, byte updateState) {
		owningParameter.setByteData("defaultValueType", defaultValueType, updateState);
	}

	
		
	private boolean getIsNullableData() {
		return owningParameter.getBooleanData("isNullable");
	}



	private void updateIsNullableData(boolean isNullable) {
		owningParameter.setBooleanData("isNullable", isNullable, (byte) 1);
	}

	private void setIsNullableData(boolean isNullable, byte updateState) {
		owningParameter.setBooleanData("isNullable", isNullable, updateState);
	}

		
		
	private boolean getIsForBitDataData() {
		return owningParameter.getBooleanData("isForBitData");
	}



	private void updateIsForBitDataData(boolean isForBitData) {
		owningParameter.setBooleanData("isForBitData", isForBitData, (byte) 1);
	}

	private void setIsForBitDataData(boolean isForBitData, byte updateState) {
		owningParameter.setBooleanData("isForBitData", isForBitData, updateState);
	}


	
	/**
	 * Identity, size, scale and precision are only written to the owning parameter here; the
	 * matching getters below read from the resolver, not from these entries.
	 */
	void updateDataTypeIdentityData(String identity) {
		owningParameter.setStringData("dataTypeIdentity", identity, (byte) 1);
	}
	
	void setDataTypeIdentityData(String identity, byte updateState) {
		owningParameter.setStringData("dataTypeIdentity", identity, updateState);
	}

	
	

	void updateDataTypeSizeData(int size) {
		
		owningParameter.setIntegerData("dataTypeSize", size, (byte) 1);
		
	}
		
	void setDataTypeSizeData(int size, byte updateState) {
		
		owningParameter.setIntegerData("dataTypeSize", size, updateState);
		
	}

	
	
	void updateDataTypeScaleData(int scale) {

		owningParameter.setIntegerData("dataTypeScale", scale, (byte) 1);

	}


	void setDataTypeScaleData(int scale, byte updateState) {

		owningParameter.setIntegerData("dataTypeScale", scale, updateState);

	}


	
	void updateDataTypePrecisionData(int precision) {

		owningParameter.setIntegerData("dataTypePrecision", precision, (byte) 1);

	}


	void setDataTypePrecisionData(int precision, byte updateState) {

		owningParameter.setIntegerData("dataTypePrecision", precision, updateState);

	}

	
	
	void setNativeDataType(INativeDataType nativeDataType) {
		
		this.nativeDataType = nativeDataType.cloneNativeDataType();
		
	}
	
	
	INativeDataType getNativeDataType() {

		// Returns the result of cloneNativeDataType rather than the field, in line with the
		// constructor and setNativeDataType, which also store only that result.
		return nativeDataType.cloneNativeDataType();

	}
	
	

	String getDataTypeName() {

		return getDatabaseDataTypeResolver().getIdentity(nativeDataType);

	}




	String getDataType() {

		// Renders the full type text through the resolver, whereas getDataTypeName asks it only
		// for the identity.
		return getDatabaseDataTypeResolver().renderNativeDataType(nativeDataType);
		
	}



	int getDataTypeSize() {

		return getDatabaseDataTypeResolver().getSize(nativeDataType);

	}



	int getDataTypePrecision() {

		return getDatabaseDataTypeResolver().getPrecision(nativeDataType);

	}




	int getDataTypeScale() {

		return getDatabaseDataTypeResolver().getScale(nativeDataType);

	}




	boolean isDataTypeSizeDefined() {


		return getDatabaseDataTypeResolver().hasSize(nativeDataType);

	}



	boolean isDataTypeScaleDefined() {


		return getDatabaseDataTypeResolver().hasScale(nativeDataType);

	}



	boolean isDataTypePrecisionDefined() {


		return getDatabaseDataTypeResolver().hasPrecision(nativeDataType);

	}



	boolean isDataTypeDefined() {

		if (nativeDataType != null) {
			return true;
		}
		else {
			return false;
		}

	}



	void setNullable(boolean isNullable) {

		updateIsNullableData(isNullable);

	}	

	void setNullableWithoutStateChange(boolean isNullable) {

		// Passes update state 0 where setNullable passes 1; the same pairing holds for the default
		// value, default value type and for-bit-data setters.
		setIsNullableData(isNullable, (byte) 0);

	}	


	boolean isNullable() {

		return getIsNullableData();

	}




	void setDefaultValue(String defaultValue) {

		updateDefaultValueData(defaultValue);
	}

	void setDefaultValueWithoutStateChange(String defaultValue) {

		setDefaultValueData(defaultValue, (byte) 0);
	}


	

	boolean isForBitData() {
		
		return getIsForBitDataData();
		
	}


	
	void setForBitData(boolean isForBitData) {

		updateIsForBitDataData(isForBitData);

	}

	void setForBitDataWithoutStateChange(boolean isForBitData) {

		setIsForBitDataData(isForBitData, (byte) 0);

	}

	

	String getDefaultValue() {

		return getDefaultValueData();
	}



	void setDefaultValueType(byte defaultValueType) {

		updateDefaultValueTypeData(defaultValueType);
	}

	void setDefaultValueTypeWithoutStateChange(byte defaultValueType) {

		setDefaultValueTypeData(defaultValueType, (byte) 0);
	}



	byte getDefaultValueType() {

		return getDefaultValueTypeData();
	}

	

	/**
	 * A parameter's type is always reported as a base type, never as a domain or identity type;
	 * both identity setters below ignore their argument, so isIdentity stays false.
	 */
	boolean isBaseDataType() {

		return true;
	}


	
	boolean isDomainDataType() {

		return false;

	}



	boolean isIdentity() {

		return false;

	}

	
	public void setIdentity(boolean isIdentity) { }

	
	public void setIdentityWithoutStateChange(boolean isIdentity) { }


	
	/**
	 * Both key-constraint queries accept unconditionally, whatever the native type.
	 */
	boolean queryCanBeInUniqueKeyConstraint() {
		
		return true;
		
	}



	boolean queryCanBeInPrimaryKeyConstraint() {
		
		return true;
		
	}

	

	
	private IDatabaseDataTypeResolver getDatabaseDataTypeResolver() {

		// The cast throws ClassCastException if the native type's resolver is not an
		// IDatabaseDataTypeResolver; every resolver-backed getter depends on that and on
		// nativeDataType being set.
		return (IDatabaseDataTypeResolver) nativeDataType.getDataTypeResolver();

	}


}
