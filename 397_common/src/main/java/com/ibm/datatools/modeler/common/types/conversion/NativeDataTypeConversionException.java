package com.ibm.datatools.modeler.common.types.conversion;

/**
 * This class is used to represent an <code><b>NativeDataTypeConversionException</b></code> Object.
 */
public class NativeDataTypeConversionException extends Exception
{
}
