/*
 * Holds a sequence's native data type and answers name, size, precision and scale queries by
 * asking the resolver carried by that native type. The update and set methods write the
 * "dataTypeIdentity", "dataTypeSize", "dataTypeScale" and "dataTypePrecision" entries onto the
 * owning sequence. The update variants always pass state 1, while the set variants pass the
 * caller's state. Column-only features have fixed answers and setters that do nothing:
 * nullability, default value, for-bit-data and identity.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

/**
 * SequenceDataType is used to represent a data type for a Sequence
 */
public class SequenceDataType extends AbstractColumnDataType
{
    /**
     * Every stored data value is written onto this sequence rather than kept here.
     */
    private Sequence owningSequence;
    /**
     * Stored as passed by the constructor but cloned on set and get; a null value makes
     * isDataTypeDefined false.
     */
    private INativeDataType nativeDataType;

SequenceDataType(INativeDataType nativeDataType, Sequence owningSequence)
{
    super();

    this.nativeDataType = nativeDataType;
    this.owningSequence = owningSequence;
}

void updateDataTypeIdentityData(String identity)
{
    // The fixed state (byte) 1 is the only difference from setDataTypeIdentityData, which writes
    // the same key.
    owningSequence.setStringData("dataTypeIdentity", identity, (byte) 1);
}

void setDataTypeIdentityData(String identity, byte updateState)
{
    owningSequence.setStringData("dataTypeIdentity", identity, updateState);
}

void updateDataTypeSizeData(int size)
{
    owningSequence.setIntegerData("dataTypeSize", size, (byte) 1);
}

void setDataTypeSizeData(int size, byte updateState)
{
    owningSequence.setIntegerData("dataTypeSize", size, updateState);
}

void updateDataTypeScaleData(int scale)
{
    owningSequence.setIntegerData("dataTypeScale", scale, (byte) 1);
}

void setDataTypeScaleData(int scale, byte updateState)
{
    owningSequence.setIntegerData("dataTypeScale", scale, updateState);
}

void updateDataTypePrecisionData(int precision)
{
    owningSequence.setIntegerData("dataTypePrecision", precision, (byte) 1);
}

void setDataTypePrecisionData(int precision, byte updateState)
{
    owningSequence.setIntegerData("dataTypePrecision", precision, updateState);
}

void setNativeDataType(INativeDataType nativeDataType)
{
    // Stores a clone, so the caller's object is not kept; getNativeDataType likewise hands out a
    // clone.
    this.nativeDataType = nativeDataType.cloneNativeDataType();
}

INativeDataType getNativeDataType()
{
    return nativeDataType.cloneNativeDataType();
}

String getDataTypeName()
{
    // Like the other resolver-based getters, this dereferences nativeDataType and so throws a
    // NullPointerException when no type is set.
    return getDatabaseDataTypeResolver().getIdentity(nativeDataType);
}

String getDataType()
{
    return getDatabaseDataTypeResolver().renderNativeDataType(nativeDataType);
}

int getDataTypeSize()
{
    return getDatabaseDataTypeResolver().getSize(nativeDataType);
}

int getDataTypePrecision()
{
    return getDatabaseDataTypeResolver().getPrecision(nativeDataType);
}

int getDataTypeScale()
{
    return getDatabaseDataTypeResolver().getScale(nativeDataType);
}

boolean isDataTypeSizeDefined()
{
    return getDatabaseDataTypeResolver().hasSize(nativeDataType);
}

boolean isDataTypeScaleDefined()
{
    return getDatabaseDataTypeResolver().hasScale(nativeDataType);
}

boolean isDataTypePrecisionDefined()
{
    return getDatabaseDataTypeResolver().hasPrecision(nativeDataType);
}

boolean isDataTypeDefined()
{
    // Checks only for null; the type is not validated against the resolver.
    if (nativeDataType != null)
        return true;
    else
        return false;
}

/**
 * Sequences have no nullability, so both setters are ignored and isNullable always returns false.
 */
void setNullable(boolean isNullable)
{
}

void setNullableWithoutStateChange(boolean isNullable)
{
}

boolean isNullable()
{
    return false;
}

void setDefaultValue(String defaultValue)
{
}

void setDefaultValueWithoutStateChange(String defaultValue)
{
}

boolean isForBitData()
{
    return false;
}

void setForBitData(boolean isForBitData)
{
}

void setForBitDataWithoutStateChange(boolean isForBitData)
{
}

String getDefaultValue()
{
    // Always an empty string, paired with default value type 0.
    return "";
}

void setDefaultValueType(byte defaultValueType)
{
}

void setDefaultValueTypeWithoutStateChange(byte defaultValueType)
{
}

byte getDefaultValueType()
{
    return 0;
}

boolean isBaseDataType()
{
    return true;
}

/**
 * Sequence.isDomainDataType forwards this value, so a sequence never reports a domain type.
 */
boolean isDomainDataType()
{
    return false;
}

boolean isIdentity()
{
    return false;
}

public void setIdentity(boolean isIdentity)
{
}

public void setIdentityWithoutStateChange(boolean isIdentity)
{
}

/**
 * Both key checks return true regardless of the data type.
 */
boolean queryCanBeInUniqueKeyConstraint()
{
    return true;
}

boolean queryCanBeInPrimaryKeyConstraint()
{
    return true;
}

private IDatabaseDataTypeResolver getDatabaseDataTypeResolver()
{
    // The cast assumes the native type was resolved by a database resolver, such as the one
    // Sequence uses; any other resolver raises a ClassCastException.
    return  (IDatabaseDataTypeResolver)nativeDataType.getDataTypeResolver();
}

}
