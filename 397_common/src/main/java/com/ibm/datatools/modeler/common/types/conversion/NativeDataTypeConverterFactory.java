package com.ibm.datatools.modeler.common.types.conversion;

import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

/**
 * This class is used to represent an <code><b>NativeDataTypeConverterFactory</b></code> Object.
 */
public class NativeDataTypeConverterFactory
{
	/**
	 * @param resultantDataTypeResolver
	 * @return INativeDataTypeConverter
	 * 
	 * This method is used to create an <code><b>INativeDataTypeConverter</b></code> that can then be used to convert any
	 * <code><b>INativeDataType</b></code> to another <code><b>INativeDataType</b></code> resolved by the <code><b>IDataTypeResolver</b></code>
	 * <code><b>resultantDataTypeResolver</b></code>. 
	 * 
	 * It is assumed that the lifetime of <code><b>resultantDataTypeResolver</b></code> is bounded by the
	 * lifetime of the <code><b>NativeDataTypeConverter</b></code> returned by this method. 
	 * 
	 */
	public static INativeDataTypeConverter createNativeDataTypeConverter(IDataTypeResolver resultantDataTypeResolver)
	{
		INativeDataTypeConverter newNativeDataTypeConverter;
		
		// The converter only keeps the resolver reference; nothing is copied, so the resolver must
		// stay usable for as long as the converter is used.
		newNativeDataTypeConverter = new NativeDataTypeConverter(resultantDataTypeResolver);
		return newNativeDataTypeConverter;
	}
}
