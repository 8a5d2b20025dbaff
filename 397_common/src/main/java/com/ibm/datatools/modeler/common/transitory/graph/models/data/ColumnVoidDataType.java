/*
 * Acts as a column data type that holds nothing. Every setter and update returns without storing
 * anything. Every getter reports an empty string, zero or false, with no size, scale, precision or
 * type defined. A column with this type still answers that it may be part of primary and unique
 * key constraints.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

class ColumnVoidDataType extends AbstractColumnDataType
{
	void setNativeDataType(INativeDataType nativeDataType)
	{
		return;
	}

	INativeDataType getNativeDataType()
	{
		// Callers get null rather than a native type object, so they must check it before use.
		return null;
	}

	void updateDataTypeIdentityData(String dataTypeIdentity)
	{
		return;
	}

	void setDataTypeIdentityData(String dataTypeIdentity, byte stateChangeForwarding)
	{
		return;
	}

	void updateDataTypeSizeData(int dataTypeSize)
	{
		return;
	}

	void setDataTypeSizeData(int dataTypeSize, byte stateChangeForwarding)
	{
		return;
	}

	void updateDataTypeScaleData(int dataTypeScale)
	{
		return;
	}

	void setDataTypeScaleData(int dataTypeScale, byte stateChangeForwarding)
	{
		return;
	}

	void updateDataTypePrecisionData(int dataTypePrecision)
	{
		return;
	}

	void setDataTypePrecisionData(int dataTypePrecision, byte stateChangeForwarding)
	{
		return;
	}

	String getDataTypeName()
	{
		// Names and type strings come back empty, never null.
		return "";
	}

	String getDataType()
	{
		return "";
	}

	int getDataTypeSize()
	{
		return 0;
	}

	int getDataTypePrecision()
	{
		return 0;
	}

	int getDataTypeScale()
	{
		return 0;
	}

	boolean isDataTypeSizeDefined()
	{
		return false;
	}

	boolean isDataTypeScaleDefined()
	{
		return false;
	}

	boolean isDataTypePrecisionDefined()
	{
		return false;
	}
	
	boolean isDataTypeDefined()
	{
		return false;
	}

	void setNullable(boolean nullable)
	{
		return;
	}

	void setNullableWithoutStateChange(boolean nullable)
	{
		return;
	}

	boolean isNullable()
	{
		return false;
	}

	void setForBitData(boolean forBitData)
	{
		return;
	}

	void setForBitDataWithoutStateChange(boolean forBitData)
	{
		return;
	}

	boolean isForBitData()
	{
		return false;
	}

	void setDefaultValue(String defaultValue)
	{
		return;
	}

	String getDefaultValue()
	{
		return "";
	}
	
	void setDefaultValueWithoutStateChange(String defaultValue)
	{
		return;
	}

	void setDefaultValueType(byte defaultValueType)
	{
		return;
	}

	void setDefaultValueTypeWithoutStateChange(byte defaultValueType)
	{
		return;
	}

	byte getDefaultValueType()
	{
		// The default value type is fixed at 8, whatever is passed to the setters above.
		return 8;
	}

	void setIdentity(boolean identity)
	{
		return;
	}
	
	void setIdentityWithoutStateChange(boolean identity)
	{
		return;
	}
	
	boolean isIdentity()
	{
		return false;
	}

	boolean isBaseDataType()
	{
		return false;
	}

	boolean isDomainDataType()
	{
		return false;
	}

	boolean queryCanBeInPrimaryKeyConstraint()
	{
		// Both key queries return true, so a column with this type never blocks a primary or
		// unique key constraint.
		return true;
	}

	boolean queryCanBeInUniqueKeyConstraint()
	{
		return true;
	}
}
