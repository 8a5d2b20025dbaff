/*
 * Describes the base data type of a column as a private clone of a native data type, plus flags
 * and defaults that live in the owning column's named data store under string keys such as
 * "defaultValue" and "isNullable". Type details such as name, size, precision and scale are
 * computed by the resolver that the native type itself supplies, not read from the store. Plain
 * setters write through update helpers with update state 1, while the WithoutStateChange variants
 * pass 0. Key constraint eligibility is asked of the database definition reached from the column's
 * entity.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

class ColumnBaseDataType extends AbstractColumnDataType
{
    private Column owningColumn;
    private INativeDataType nativeDataType;
    
    /**
     * The native type is cloned so later changes to the caller's object do not alter this column's
     * type. The constructor also writes default value type 8 with update state 2 into the owning
     * column's store, so building this object changes the column's data.
     */
    ColumnBaseDataType(INativeDataType nativeDataType,
            Column owningColumn)
    {
        this.nativeDataType = nativeDataType.cloneNativeDataType();
        this.owningColumn = owningColumn;
        setDefaultValueTypeData((byte) 8, (byte) 2);
    }

    // Abstract Persistent State
    // Defaults
    private String getDefaultValueData()
    { return owningColumn.getStringData("defaultValue"); }

    /**
     * Each stored attribute has three helpers over one key: a reader, an update helper fixed to
     * update state 1, and a set helper that takes the state explicitly. The key strings are the
     * only link to the column's stored values, so reads and writes must use the same spelling.
     */
    private void updateDefaultValueData(String defaultValue)
    { owningColumn.setStringData("defaultValue", defaultValue, (byte) 1); }

    private void setDefaultValueData(String defaultValue, byte updateState)
    { owningColumn.setStringData("defaultValue", defaultValue, updateState); }

    private byte getDefaultValueTypeData()
    { return owningColumn.getByteData("defaultValueType"); }

    private void updateDefaultValueTypeData(byte defaultValueType)
    { owningColumn.setByteData("defaultValueType", defaultValueType, (byte) 1); }

    private void setDefaultValueTypeData(byte defaultValueType, byte updateState)
    { owningColumn.setByteData("defaultValueType", defaultValueType, updateState); }

    // Nullable
    private boolean getIsNullableData()
    { return owningColumn.getBooleanData("isNullable"); }

    private void updateIsNullableData(boolean isNullable)
    { owningColumn.setBooleanData("isNullable", isNullable, (byte) 1); }

    private void setIsNullableData(boolean isNullable, byte updateState)
    { owningColumn.setBooleanData("isNullable", isNullable, updateState); }

    // Is Identity
    private boolean getIsIdentityData()
    { return owningColumn.getBooleanData("isIdentity"); }

    private void updateIsIdentityData(boolean isIdentity)
    { owningColumn.setBooleanData("isIdentity", isIdentity, (byte) 1); }

    private void setIsIdentityData(boolean isIdentity, byte updateState)
    { owningColumn.setBooleanData("isIdentity", isIdentity, updateState); }

    // Is For Bit Data
    private boolean getIsForBitDataData()
    { return owningColumn.getBooleanData("isForBitData"); }

    private void updateIsForBitDataData(boolean isForBitData)
    { owningColumn.setBooleanData("isForBitData", isForBitData, (byte) 1); }

    private void setIsForBitDataData(boolean isForBitData, byte updateState)
     { owningColumn.setBooleanData("isForBitData", isForBitData, updateState); }
    
    /**
     * These data type helpers are package visible and only write to the column's store; the
     * getters below do not read these keys back but query the resolver instead.
     */
    void updateDataTypeIdentityData(String identity)
    { owningColumn.setStringData("dataTypeIdentity", identity, (byte) 1); }
    
    void setDataTypeIdentityData(String identity, byte updateState)
    { owningColumn.setStringData("dataTypeIdentity", identity, updateState); }
    
    void updateDataTypeSizeData(int size)
    { owningColumn.setIntegerData("dataTypeSize", size, (byte) 1); }
    
    void setDataTypeSizeData(int size, byte updateState)
    { owningColumn.setIntegerData("dataTypeSize", size, updateState); }
    
    void updateDataTypeScaleData(int scale)
    { owningColumn.setIntegerData("dataTypeScale", scale, (byte) 1); }
    
    void setDataTypeScaleData(int scale, byte updateState)
    { owningColumn.setIntegerData("dataTypeScale", scale, updateState); }
    
    void updateDataTypePrecisionData(int precision)
    { owningColumn.setIntegerData("dataTypePrecision", precision, (byte) 1); }
    
    void setDataTypePrecisionData(int precision, byte updateState)
    { owningColumn.setIntegerData("dataTypePrecision", precision, updateState); }

    /**
     * Stores a clone, and getNativeDataType returns another clone, so callers never hold the
     * internal instance.
     */
    void setNativeDataType(INativeDataType nativeDataType)
    {
        this.nativeDataType = nativeDataType.cloneNativeDataType();
    }

    INativeDataType getNativeDataType()
    { return nativeDataType.cloneNativeDataType(); }

    /**
     * Returns the Data Type as Identity 
     * 
     * @return  String DataType identity
     */
    String getDataTypeName()
    {
        // The resolver comes from the native type itself, so the answer depends on which resolver
        // that type carries.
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
     * This is only a null check on the held native type; it does not consult the resolver.
     */
    boolean isDataTypeDefined()
    {
        if(nativeDataType!=null)return true;
        return false;
    }

    /**
     * This setter stores the flag with update state 1, while setNullableWithoutStateChange stores
     * it with state 0. The same pairing holds for default value, default value type, for bit data
     * and identity.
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
    { return  getIsForBitDataData(); }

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
    { return true; }

    boolean isDomainDataType()
    { return false; }

    /**
     * Walks from column to entity to schema to database and asks the database definition whether
     * the native type can be in a key constraint. The primary key query below asks the same
     * question, so both always agree.
     */
    boolean queryCanBeInUniqueKeyConstraint()
    {
        return ((Entity) owningColumn.owningEntity).owningSchema.owningDatabase.
            getDatabaseDefinition().canBeInKeyConstraint(nativeDataType);
    }
    
    boolean queryCanBeInPrimaryKeyConstraint()
    {
        return ((Entity) owningColumn.owningEntity).owningSchema.owningDatabase.
            getDatabaseDefinition().canBeInKeyConstraint(nativeDataType);
    }

	/**
	 * Casts the type's resolver to the database resolver interface; a native type with another
	 * kind of resolver throws ClassCastException here.
	 */
	private IDatabaseDataTypeResolver getDatabaseDataTypeResolver()
	{
		return (IDatabaseDataTypeResolver) nativeDataType.getDataTypeResolver();
	}
}
