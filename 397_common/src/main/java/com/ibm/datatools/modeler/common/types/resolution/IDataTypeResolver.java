package com.ibm.datatools.modeler.common.types.resolution;

import com.ibm.datatools.modeler.common.types.definition.IGenericBinaryDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericBooleanDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericCurrencyDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericDateTimeDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericUniqueIdentifierDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

/**
 * 
 * 
 * A data type resolver handles two translations: from generic data type to native data
 * type, and native data type to generic data type.
 *  
 */

public interface IDataTypeResolver {
    ////////////////////////////////
    //
    // public methods
    //
    ///////////////////////////////

    /**
     * 
     * @param nativeDataType
     * @return IGenericDataType
     */
    public IGenericDataType resolve(INativeDataType nativeDataType);

    /**
     * 
     * @param genericNumericDataType
     * @return INativeDataType
     */
    public INativeDataType resolve(IGenericNumericDataType genericNumericDataType);

    /**
     * 
     * @param genericStringDataType
     * @return INativeDataType
     */
    public INativeDataType resolve(IGenericStringDataType genericStringDataType);

    /**
     * 
     * @param genericBooleanDataType
     * @return INativeDataType
     */
    public INativeDataType resolve(IGenericBooleanDataType genericBooleanDataType);

    /**
     * 
     * @param genericDateTimeDataType
     * @return INativeDataType
     */
    public INativeDataType resolve(IGenericDateTimeDataType genericDateTimeDataType);

    /**
     * 
     * @param genericCurrencyDataType
     * @return INativeDataType
     */
    public INativeDataType resolve(IGenericCurrencyDataType genericCurrencyDataType);

    /**
     * 
     * @param genericUniqueIdentifierDataType
     * @return INativeDataType
     */
    public INativeDataType resolve(IGenericUniqueIdentifierDataType genericUniqueIdentifierDataType);

    /**
     * 
     * @param genericBinaryDataType
     * @return INativeDataType
     */
    public INativeDataType resolve(IGenericBinaryDataType genericBinaryDataType);

    /**
     * 
     * @param renderedNativeDataType
     * @return INativeDataType
     */
    public INativeDataType parseRenderedNativeDataType(String renderedNativeDataType);

    /**
     * 
     * @param nativeDataType
     * @return String rendered INativeDataType
     */
    public String renderNativeDataType(INativeDataType nativeDataType);

    /**
     * 
     * 
     * @return IGenericDataType[] (array of potential IGenericDataTypes that can be resolved by
     *         the resolver)
     */
    public IGenericDataType[] getResolvableDataTypes();

    /**
     * 
     * 
     * @return String[] (array of strings rendering IGenericDataTypes that can be resolved by
     *         the resolver)
     */
    public String[] getResolvableDataTypeRenderings();

} //IDataTypeResolver
