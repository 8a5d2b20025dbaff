package com.ibm.datatools.modeler.common.types.conversion;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

/**
 * This interface contains the contract for a <code><b>NativeDataTypeConverter</b></code> Object.
 */
public interface INativeDataTypeConverter
{
	/**
	 * @param nativeDataTypeToConvert
	 * @return INativeDataType
	 * @throws NativeDataTypeConversionException
	 * 
	 * This method is used to convert an INativeDataType to another <code><b>INativeDataType</b></code>. 
	 * 
	 * It is assumed that the lifetime of <code><b>nativeDataTypeToConvert</b></code> is bounded by the
	 * lifetime of the <code><b>NativeDataTypeConverter</b></code> that originates the <code><b>NativeDataTypeConverter</b></code> 
	 * that will be returned by this method. 
	 * 
	 */
	public INativeDataType convert(INativeDataType nativeDataTypeToConvert) throws NativeDataTypeConversionException;
	
	/**
	 * @param nativeDataTypesToConvert
	 * @throws NativeDataTypeConversionException
	 * 
	 * This method is used to convert an array of INativeDataType(s) to another array of <code><b>INativeDataType</b></code>(s). 
	 * 
	 * It is assumed that the lifetime of <code><b>nativeDataTypesToConvert</b></code> is bounded by the
	 * lifetime of the <code><b>NativeDataTypeConverter</b></code> that originates the <code><b>NativeDataTypeConverter</b></code> 
	 * that will be returned by this method. 
	 * 
	 */
	public INativeDataType[] convert(INativeDataType[] nativeDataTypesToConvert) throws NativeDataTypeConversionException;
}
