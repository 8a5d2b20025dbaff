/*
 * Mirrors the column base data type for a column typed by a domain. Flags, defaults and data type
 * values are kept in the owning domain's named data store under the same string keys, and type
 * details come from the resolver of a privately cloned native type. Instances built with the same
 * domain therefore share those stored values. Unlike the base variant, both key constraint queries
 * return true without consulting any database definition.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

class ColumnDomainDataType extends AbstractColumnDataType
{
    /**
     * This field is package visible, unlike the base variant's owner field, and is exposed through
     * getOwningDomain. Every store read and write in this class goes to it.
     */
    IDomain owningDomain;
    
    private INativeDataType nativeDataType;
    
    /**
     * Clones the native type so the caller's object stays separate, then writes default value type
     * 8 with update state 2 into the domain's store, so building this object modifies the domain.
     */
    ColumnDomainDataType(INativeDataType nativeDataType,
            IDomain owningDomain)
    {
        this.nativeDataType = nativeDataType.cloneNativeDataType();
        this.owningDomain = owningDomain;
        setDefaultValueTypeData((byte) 8, (byte) 2);
    }

    // Abstract Persistent State
    // Defaults
    private String getDefaultValueData()
    { return owningDomain.getStringData("defaultValue"); }

    /**
     * Each stored attribute has a reader, an update helper fixed to update state 1, and a set
     * helper that takes the state explicitly, all over one key on the domain.
     */
    private void updateDefaultValueData(String defaultValue)
    { owningDomain.setStringData("defaultValue", defaultValue, (byte) 1); }

    private void setDefaultValueData(String defaultValue, byte updateState)
    { owningDomain.setStringData("defaultValue", defaultValue, updateState); }

    private byte getDefaultValueTypeData()
    { return owningDomain.getByteData("defaultValueType"); }

    private void updateDefaultValueTypeData(byte defaultValueType)
    { owningDomain.setByteData("defaultValueType", defaultValueType, (byte) 1); }

    private void setDefaultValueTypeData(byte defaultValueType, byte updateState)
    { owningDomain.setByteData("defaultValueType", defaultValueType, updateState); }

    // Nullable

    private boolean getIsNullableData()
    { return owningDomain.getBooleanData("isNullable"); }

    private void updateIsNullableData(boolean isNullable)
    { owningDomain.setBooleanData("isNullable", isNullable, (byte) 1); }

    private void setIsNullableData(boolean isNullable, byte updateState)
    { owningDomain.setBooleanData("isNullable", isNullable, updateState); }

    // Is Identity
    private boolean getIsIdentityData()
    { return owningDomain.getBooleanData("isIdentity"); }

    private void updateIsIdentityData(boolean isIdentity)
    { owningDomain.setBooleanData("isIdentity", isIdentity, (byte) 1); }

    private void setIsIdentityData(boolean isIdentity, byte updateState)
    { owningDomain.setBooleanData("isIdentity", isIdentity, updateState); }

    // Is For Bit Data
    private boolean getIsForBitDataData()
    { return owningDomain.getBooleanData("isForBitData"); }

    private void updateIsForBitDataData(boolean isForBitData)
    { owningDomain.setBooleanData("isForBitData", isForBitData, (byte) 1); }

    private void setIsForBitDataData(boolean isForBitData, byte updateState)
     { owningDomain.setBooleanData("isForBitData", isForBitData, updateState); }

    /**
     * These helpers only write; the data type getters below ask the resolver and never read these
     * keys.
     */
    void updateDataTypeIdentityData(String identity)
    { owningDomain.setStringData("dataTypeIdentity", identity, (byte) 1); }

    void setDataTypeIdentityData(String identity, byte updateState)
    { owningDomain.setStringData("dataTypeIdentity", identity, updateState); }

    void updateDataTypeSizeData(int size)
    { owningDomain.setIntegerData("dataTypeSize", size, (byte) 1); }

    void setDataTypeSizeData(int size, byte updateState)
    { owningDomain.setIntegerData("dataTypeSize", size, updateState); }

    void updateDataTypeScaleData(int scale)
    { owningDomain.setIntegerData("dataTypeScale", scale, (byte) 1); }

    void setDataTypeScaleData(int scale, byte updateState)
    { owningDomain.setIntegerData("dataTypeScale", scale, updateState); }

    void updateDataTypePrecisionData(int precision)
    { owningDomain.setIntegerData("dataTypePrecision", precision, (byte) 1); }

    void setDataTypePrecisionData(int precision, byte updateState)
    { owningDomain.setIntegerData("dataTypePrecision", precision, updateState); }

    /**
     * The native type is cloned on the way in, and getNativeDataType clones it again on the way
     * out.
     */
    void setNativeDataType(INativeDataType nativeDataType)
    {
        this.nativeDataType = nativeDataType.cloneNativeDataType();
    }

    INativeDataType getNativeDataType()
    { return nativeDataType.cloneNativeDataType(); }

    /**
     * Name, rendering, size, precision and scale all come from the resolver applied to the held
     * native type, not from stored values.
     */
    String getDataTypeName()
    {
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

    /**
     * True whenever a native type is held; no resolver is consulted.
     */
    boolean isDataTypeDefined()
    {
        if(nativeDataType!=null)return true;
        return false;
    }
    

	/**
	 * The plain setters go through update helpers with state 1, while the WithoutStateChange
	 * variants store the same value with state 0.
	 */
	void setNullable(boolean isNullable)
	{ updateIsNullableData(isNullable); }

	void setNullableWithoutStateChange(boolean isNullable)
	{ setIsNullableData(isNullable, (byte) 0); }

	boolean isNullable()
	{ return getIsNullableData(); }

	void setDefaultValue(String defaultValue)
	{ updateDefaultValueData(defaultValue); }

	void setDefaultValueWithoutStateChange(String defaultValue)
	{ setDefaultValueData(defaultValue, (byte) 0); }

	boolean isForBitData()
	{ return getIsForBitDataData(); }

	void setForBitData(boolean forBitData)
	{ updateIsForBitDataData(forBitData); }

	void setForBitDataWithoutStateChange(boolean forBitData)
	{ setIsForBitDataData(forBitData, (byte) 0); }

	String getDefaultValue()
	{ return getDefaultValueData(); }

	void setDefaultValueType(byte defaultValueType)
	{ updateDefaultValueTypeData(defaultValueType); }

	void setDefaultValueTypeWithoutStateChange(byte defaultValueType)
	{ setDefaultValueTypeData(defaultValueType, (byte) 0); }

	byte getDefaultValueType()
	{ return getDefaultValueTypeData(); }

	void setIdentity(boolean isIdentity)
	{ updateIsIdentityData(isIdentity); }

	void setIdentityWithoutStateChange(boolean isIdentity)
	{ setIsIdentityData(isIdentity, (byte) 0); }

	boolean isIdentity()
	{ return getIsIdentityData(); }

    boolean isBaseDataType()
    { return false; }

    boolean isDomainDataType()
    { return true; }

	// CLIENT GRAPH MANIPULATION METHODS
    public IDomain getOwningDomain()
    { return owningDomain; }

    /**
     * Both queries accept any domain-typed column for unique and primary keys, whatever its native
     * type.
     */
    boolean queryCanBeInUniqueKeyConstraint()
    { return true; }
    
    boolean queryCanBeInPrimaryKeyConstraint()
    { return true; }

    /**
     * The native type's own resolver is cast to the database resolver interface; any other
     * resolver kind throws ClassCastException here.
     */
    private IDatabaseDataTypeResolver getDatabaseDataTypeResolver()
    {
        return (IDatabaseDataTypeResolver) nativeDataType.getDataTypeResolver();
    }

}
