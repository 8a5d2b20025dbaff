/*
 * Data type of a stored procedure's return value. The native data type is held locally, and every
 * name, size, scale and precision query is answered by that type's own resolver. Default value,
 * default value type, nullability, the for-bit-data flag and the data type identity, size, scale
 * and precision are stored as keyed data on the owning StoredProcedure. Each stored attribute has
 * an update method that writes with state byte 1, a set method that takes the state byte from the
 * caller, and a WithoutStateChange setter that passes 0.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

class ReturnDataType extends AbstractColumnDataType
{       //<editor-fold defaultstate="collapsed" desc="private fields">
        /**
         * The procedure that holds every stored attribute; all data reads and writes go through
         * it, so it must be assigned before any of them run.
         */
        private StoredProcedure owningProcedure;
        /**
         * Held here instead of on the procedure; it is assigned only from cloneNativeDataType
         * results, and getNativeDataType returns cloneNativeDataType's result rather than the
         * field.
         */
        private INativeDataType nativeDataType;
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="constructor">
        ReturnDataType(INativeDataType nativeDataType, StoredProcedure owningProcedure)
        {       this.nativeDataType = nativeDataType.cloneNativeDataType(); 
                // Assigned before the next call, because setDefaultValueTypeData writes through
                // owningProcedure.
                this.owningProcedure = owningProcedure;
                // Seeds the default value type with the fixed code 8 under state byte 2, a state
                // that differs from both the update value 1 and the no-change value 0 used
                // elsewhere in this class.
                setDefaultValueTypeData((byte) 8, (byte) 2);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data retrieval methods">
        private String getDefaultValueData()
        {       return this.owningProcedure.getStringData("defaultValue");
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data update methods">
        private void updateDefaultValueData(String defaultValue)
        {       this.owningProcedure.setStringData("defaultValue", defaultValue, (byte) 1);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data assign methods">
        private void setDefaultValueData(String defaultValue, byte updateState)
        {       this.owningProcedure.setStringData("defaultValue", defaultValue, updateState);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data retrieval methods">
        private byte getDefaultValueTypeData()
        {       return this.owningProcedure.getByteData("defaultValueType");
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data update methods">
        private void updateDefaultValueTypeData(byte defaultValueType)
        {       this.owningProcedure.setByteData("defaultValueType", defaultValueType, (byte) 1);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data assign methods">
        private void setDefaultValueTypeData(byte defaultValueType, byte updateState)
        {       this.owningProcedure.setByteData("defaultValueType", defaultValueType, updateState);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data retrieval methods">
        private boolean getIsNullableData()
        {       return this.owningProcedure.getBooleanData("isNullable");
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data update methods">
        private void updateIsNullableData(boolean isNullable)
        {       this.owningProcedure.setBooleanData("isNullable", isNullable, (byte) 1);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data assign methods">
        private void setIsNullableData(boolean isNullable, byte updateState)
        {       this.owningProcedure.setBooleanData("isNullable", isNullable, updateState);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data retrieval methods">
        private boolean getIsForBitDataData()
        {       return this.owningProcedure.getBooleanData("isForBitData");
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data update methods">
        private void updateIsForBitDataData(boolean isForBitData)
        {       this.owningProcedure.setBooleanData("isForBitData", isForBitData, (byte) 1);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="data assign methods">
        private void setIsForBitDataData(boolean isForBitData, byte updateState)
        {       this.owningProcedure.setBooleanData("isForBitData", isForBitData, updateState);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="overridden AbstractColumnDataType methods">
        void updateDataTypeIdentityData(String identity)
        {       this.owningProcedure.setStringData("dataTypeIdentity", identity, (byte) 1);
        }
        
        /**
         * Identity, size, scale and precision are written to the procedure's keyed data, while the
         * getters below compute their answers from nativeDataType through its resolver, not from
         * these keys.
         */
        void setDataTypeIdentityData(String identity, byte updateState)
        {       this.owningProcedure.setStringData("dataTypeIdentity", identity, updateState);
        }
        
        void updateDataTypeSizeData(int size)
        {       this.owningProcedure.setIntegerData("dataTypeSize", size, (byte) 1);
        }
        
        void setDataTypeSizeData(int size, byte updateState)
        {       this.owningProcedure.setIntegerData("dataTypeSize", size, updateState);
        }
        
        void updateDataTypeScaleData(int scale)
        {       this.owningProcedure.setIntegerData("dataTypeScale", scale, (byte) 1);
        }
        
        void setDataTypeScaleData(int scale, byte updateState)
        {       this.owningProcedure.setIntegerData("dataTypeScale", scale, updateState);
        }
        
        void updateDataTypePrecisionData(int precision)
        {       this.owningProcedure.setIntegerData("dataTypePrecision", precision, (byte) 1);
        }
        
        void setDataTypePrecisionData(int precision, byte updateState)
        {       this.owningProcedure.setIntegerData("dataTypePrecision", precision, updateState);
        }
        
        /**
         * Keeps the result of cloneNativeDataType rather than the caller's reference, matching the
         * constructor.
         */
        void setNativeDataType(INativeDataType nativeDataType)
        {       this.nativeDataType = nativeDataType.cloneNativeDataType();
        }

        INativeDataType getNativeDataType()
        {       return this.nativeDataType.cloneNativeDataType();
        }

        /**
         * Each query here casts the resolver supplied by nativeDataType to
         * IDatabaseDataTypeResolver and passes the same native type back into it.
         */
        String getDataTypeName()
        {       return getDatabaseDataTypeResolver().getIdentity(this.nativeDataType);
        }

        String getDataType()
        {       return getDatabaseDataTypeResolver().renderNativeDataType(this.nativeDataType);
        }

        int getDataTypeSize()
        {       return getDatabaseDataTypeResolver().getSize(this.nativeDataType);
        }

        int getDataTypePrecision()
        {       return getDatabaseDataTypeResolver().getPrecision(this.nativeDataType);
        }

        int getDataTypeScale()
        {       return getDatabaseDataTypeResolver().getScale(this.nativeDataType);
        }

        /**
         * The defined checks also go to the resolver, so whether size, scale or precision applies
         * depends on the native type, not on the stored dataTypeSize, dataTypeScale or
         * dataTypePrecision keys.
         */
        boolean isDataTypeSizeDefined()
        {       return getDatabaseDataTypeResolver().hasSize(this.nativeDataType);
        }

        boolean isDataTypeScaleDefined()
        {       return getDatabaseDataTypeResolver().hasScale(this.nativeDataType);
        }

        boolean isDataTypePrecisionDefined()
        {       return getDatabaseDataTypeResolver().hasPrecision(this.nativeDataType);
        }
        
        /**
         * True whenever a native type is held; the constructor and setNativeDataType both assign
         * it from cloneNativeDataType.
         */
        boolean isDataTypeDefined()
        {       if (this.nativeDataType != null)
                {       return true;
                }
                return false;
        }
        
        /**
         * Uses the update path, writing isNullable with state byte 1;
         * setNullableWithoutStateChange writes the same key with 0.
         */
        void setNullable(boolean isNullable)
        {       updateIsNullableData(isNullable);
        }
        
        void setNullableWithoutStateChange(boolean isNullable)
        {       setIsNullableData(isNullable, (byte) 0);
        }

        /**
         * Reads the stored flag back from the owning procedure rather than from the native type.
         */
        boolean isNullable()
        {       return getIsNullableData();
        }
        
        void setDefaultValue(String defaultValue)
        {       updateDefaultValueData(defaultValue);
        }
        
        /**
         * Writes the same key as setDefaultValue, but with state byte 0 instead of the update
         * path's 1.
         */
        void setDefaultValueWithoutStateChange(String defaultValue)
        {       setDefaultValueData(defaultValue, (byte) 0);
        }
        
        boolean isForBitData()
        {       return getIsForBitDataData();
        }
        
        void setForBitData(boolean isForBitData)
        {       updateIsForBitDataData(isForBitData);
        }
        
        void setForBitDataWithoutStateChange(boolean isForBitData)
        {       setIsForBitDataData(isForBitData, (byte) 0);
        }               

        String getDefaultValue()
        {       return getDefaultValueData();
        }
        
        /**
         * Writes defaultValueType through the update path with state byte 1; the
         * WithoutStateChange form below uses 0.
         */
        void setDefaultValueType(byte defaultValueType)
        {       updateDefaultValueTypeData(defaultValueType);
        }
        
        void setDefaultValueTypeWithoutStateChange(byte defaultValueType)
        {       setDefaultValueTypeData(defaultValueType, (byte) 0);
        }

        byte getDefaultValueType()
        {       return getDefaultValueTypeData();
        }
        
        /**
         * These answers are fixed: base type is true, while domain and identity are false.
         */
        boolean isBaseDataType()
        {       return true;
        }
        
        boolean isDomainDataType()
        {       return false;
        }

        boolean isIdentity()
        {       return false;
        }

        public void setIdentity(boolean isIdentity)
        {
        }

        public void setIdentityWithoutStateChange(boolean isIdentity)
        {
        }
        
        /**
         * Walks from owningProcedure to its package, schema and database to reach the database
         * definition, then asks canBeInKeyConstraint about the native type. The primary-key query
         * below asks the identical question, so both answers always match.
         */
        boolean queryCanBeInUniqueKeyConstraint()
        {       return this.owningProcedure.owningStoredProcedurePackage.owningSchema.owningDatabase.getDatabaseDefinition().canBeInKeyConstraint(this.nativeDataType);
        }
        
        boolean queryCanBeInPrimaryKeyConstraint()
        {       return this.owningProcedure.owningStoredProcedurePackage.owningSchema.owningDatabase.getDatabaseDefinition().canBeInKeyConstraint(this.nativeDataType);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="private methods">
        private IDatabaseDataTypeResolver getDatabaseDataTypeResolver()
        {       return (IDatabaseDataTypeResolver)this.nativeDataType.getDataTypeResolver();
        }
        //</editor-fold>

}
