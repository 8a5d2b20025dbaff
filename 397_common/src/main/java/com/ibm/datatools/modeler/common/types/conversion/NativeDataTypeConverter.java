/*
 * Converts one native data type into another by going through its generic form. The source's own
 * resolve() yields the generic type, whose resolve(resolver) hands itself to the resolver kept
 * since construction. The array form repeats that conversion for each element in order. The only
 * state is the resolver, set once by the package-private constructor that the factory calls.
 */
package com.ibm.datatools.modeler.common.types.conversion;

import java.util.Arrays;
import java.util.Iterator;

import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

/**
 * This class is used to represent an <code><b>NativeDataTypeConverter</b></code> Object.
 */
public class NativeDataTypeConverter implements INativeDataTypeConverter
{
	/**
	 * Constructor
	 * 
	 * @param resultantDataTypeResolver
	 */
	NativeDataTypeConverter(IDataTypeResolver resultantDataTypeResolver)
	{
		super();
		
		// Set once and never reassigned; a null is accepted here but would fail at the first
		// conversion, since each generic type shown calls the resolver directly.
		this._resultantDataTypeResolver = resultantDataTypeResolver;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.conversion.INativeDataTypeConverter#convert(com.ibm.datatools.modeler.common.types.definition.INativeDataType)
	 */
	public INativeDataType convert(INativeDataType nativeDataTypeToConvert) throws NativeDataTypeConversionException
	{
		INativeDataType resultantNativeDataType;
		IGenericDataType correspondingGenericDataType;
		
		correspondingGenericDataType = nativeDataTypeToConvert.resolve();
		
		// A native type with no generic counterpart cannot be converted, and this is the one
		// failure the method signals itself.
		if (correspondingGenericDataType == null)
			throw new NativeDataTypeConversionException();
		
		// Whatever the resolver returns, including null, is passed back unchanged.
		resultantNativeDataType = correspondingGenericDataType.resolve(this._resultantDataTypeResolver);
		
		return resultantNativeDataType;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.conversion.INativeDataTypeConverter#convert(com.ibm.datatools.modeler.common.types.definition.INativeDataType[])
	 */
	public INativeDataType[] convert(INativeDataType[] nativeDataTypesToConvert) throws NativeDataTypeConversionException
	{
		INativeDataType[] resultantNativeDataTypes;
		Iterator nativeDataTypeIterator;
		INativeDataType nativeDataTypeToConvert;
		INativeDataType resultantNativeDataType;
		int nativeDataTypesToConvertLength;
		int nativeDataTypeIndex;
		
		nativeDataTypesToConvertLength = nativeDataTypesToConvert.length;
		// An empty array gives an empty result, and output slot i always holds the conversion of
		// input element i.
		resultantNativeDataTypes = new INativeDataType[nativeDataTypesToConvertLength];
		nativeDataTypeIterator = Arrays.asList(nativeDataTypesToConvert).iterator();
		
		nativeDataTypeIndex = 0;
		while (nativeDataTypeIterator.hasNext() == true)
		{
			nativeDataTypeToConvert = (INativeDataType) nativeDataTypeIterator.next();
			// An exception from any element ends the whole call, so for [a, b] with b
			// unconvertible, a's result is lost too.
			resultantNativeDataType = this.convert(nativeDataTypeToConvert);
			
			resultantNativeDataTypes[nativeDataTypeIndex++] = resultantNativeDataType;
		}
		
		return resultantNativeDataTypes;
	}
	
	private IDataTypeResolver _resultantDataTypeResolver;
}
