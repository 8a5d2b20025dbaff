package com.ibm.datatools.modeler.common.types.definition;

/**
 * This class is used to represent an <code><b>GenericDataTypeFactory</b></code>.
 */
public class GenericDataTypeFactory
{
	/**
	 * This factory creates an <code><b>IGenericBinaryDataType</b></code> which is defined to be 
	 * <u>VariableSize</u> with an unspecified <code>representationSize</code>.
	 * 
	 * @return An Initialized <code><b>IGenericBinaryDataType</b></code> With an unspecified size and 
	 *         variable size flag.
	 */
	public static IGenericBinaryDataType createGenericBinaryDataType()
	{
		IGenericBinaryDataType newGenericBinaryDataType;
		
		// The no-argument constructor yields size -1, meaning undefined, and variable size true.
		newGenericBinaryDataType = new GenericBinaryDataType();
		
		return newGenericBinaryDataType;
	}
	
	/**
	 * This factory method is used to create <code><b>IGenericBinaryDataType</b></code> which has a variable representation
	 * size.
	 * 
	 * @param representationSize
	 * @return An Initialized <code><b>IGenericBinaryDataType</b></code> With a defined size and 
	 *         variable size flag.
	 */
	public static IGenericBinaryDataType createGenericVariableSizeBinaryDataType(int representationSize)
	{
		IGenericBinaryDataType newGenericBinaryDataType;
		 
		// The boolean second argument is the variable-size flag: true here for a variable-size
		// binary.
		newGenericBinaryDataType = new GenericBinaryDataType(representationSize, true);
		
		return newGenericBinaryDataType;
	}
	
	/**
	 * This factory method is used to create a n <code><b>IGenericBinaryDataType</b></code> which is defined to be 
	 * Fixed Size of size <code>representationSize</code>.
	 * 
	 * @param representationSize
	 * @return An Initialized <code><b>IGenericBinaryDataType</b></code> With a defined size and 
	 * 		   fixed size flag.
	 */
	public static IGenericBinaryDataType createGenericConstantSizeBinaryDataType(int representationSize)
	{
		IGenericBinaryDataType newGenericBinaryDataType;
		 
		// Passing false marks the binary as fixed size; the size itself is not checked, so -1
		// would still read as undefined.
		newGenericBinaryDataType = new GenericBinaryDataType(representationSize, false);
		
		return newGenericBinaryDataType;
	}
	
	/**
	 * This factory method is used to create a Boolean Data Type.
	 * 
	 * @return An Initialized <code><b>IGenericBooleanDataType</b></code>.
	 */
	public static IGenericBooleanDataType createGenericBooleanDataType()
	{
		IGenericBooleanDataType newGenericBooleanDataType;
		
		newGenericBooleanDataType = new GenericBooleanDataType();
		
		return newGenericBooleanDataType;
	}
	
	/**
	 * This factory method is used to create a Currency Data Type.
	 * 
	 * @return An Initialized <code><b>IGenericCurrencyDataType</b></code>.
	 */
	public static IGenericCurrencyDataType createGenericCurrencyDataType()
	{
		IGenericCurrencyDataType newGenericCurrencyDataType;
		
		// -1	: not defined
		newGenericCurrencyDataType = new GenericCurrencyDataType(-1,-1);
		
		return newGenericCurrencyDataType;
	}
	
	/**
	 * This factory method is used to create an <code><b>IGenericCurrencyDataType</b></code> with a defined size.
	 * 
	 * @param size
	 * @return An Initialized <code><b>IGenericCurrencyDataType</b></code> With a defined size.
	 */
	public static IGenericCurrencyDataType createGenericCurrencyDataType(int size)
	{
		IGenericCurrencyDataType newGenericCurrencyDataType;
		
		// Only the size is defined; the scale keeps the -1 undefined marker.
		newGenericCurrencyDataType = new GenericCurrencyDataType(size,-1);
		
		return newGenericCurrencyDataType;
	}
	
	/**
	 * This factory method is used to create an <code><b>IGenericCurrencyDataType</b></code> with a defined size and scale.
	 * 
	 * @param size
	 * @param scale
	 * @return An Initialized <code><b>IGenericCurrencyDataType</b></code> With defined size and scale.
	 */
	public static IGenericCurrencyDataType createGenericCurrencyDataType(int size, int scale)
	{
		IGenericCurrencyDataType newGenericCurrencyDataType;
		
		newGenericCurrencyDataType = new GenericCurrencyDataType(size,scale);
		
		return newGenericCurrencyDataType;
	}
	
	/**
	 * This factory method is used to create an <code><b>IGenericDateTimeDataType</b></code>.
	 * 
	 * @return An Initialized <code><b>IGenericDateTimeDataType</b></code> With an undefined size and a flag
	 *         denoting that a Date/Time is the default.
	 */
	public static IGenericDateTimeDataType createGenericDateTimeDataType()
	{
		IGenericDateTimeDataType newGenericDateTimeDataType;
		
		// With no arguments the type byte defaults to 3, Time and Date both set, and size -1,
		// undefined.
		newGenericDateTimeDataType = new GenericDateTimeDataType();
		
		return newGenericDateTimeDataType;
	}
	
	/**
	 * This factory method is used to create an <code><b>IGenericDateTimeDataType</b></code>.
	 * 
	 * @param size
	 * @param type bitwise field with 1=Time 2=Date 4=Timestamp
	 * @return An Initialized <code><b>IGenericDateTimeDataType</b></code> With a defined size and 
	 *         a defined type.
	 */
	public static IGenericDateTimeDataType createGenericDateTimeDataType(int size, byte type)
	{
		IGenericDateTimeDataType newGenericDateTimeDataType;
		
		// The type byte is a bit set: 1 Time, 2 Date, 4 Timestamp; they combine, so 3 means Time
		// and Date. Bits above these are kept but never read.
		newGenericDateTimeDataType = new GenericDateTimeDataType(size,type);
		
		return newGenericDateTimeDataType;
	}
	
	/**
	 * This factory method is used to create a Variable Size Numeric Data Type.
	 * 
	 * @param	floatingPoint
	 * @return An Initialized <code><b>IGenericNumericDataType</b></code>.
	 */
	public static IGenericNumericDataType createGenericVariableSizeNumericDataType(boolean floatingPoint)
	{
		IGenericNumericDataType newGenericNumericDataType;
		
		// Precision is fixed at 10 digits and signed defaults to true; only floating point is
		// chosen here.
		newGenericNumericDataType = new GenericVariableSizeNumericDataType(floatingPoint);
		
		return newGenericNumericDataType;
	}
	
	/**
	 * This factory method is used to create a Variable Size Numeric Data Type.
	 * 
	 * @param	signed
	 * @param	floatingPoint
	 * @return An Initialized <code><b>IGenericNumericDataType</b></code>.
	 */
	public static IGenericNumericDataType createGenericVariableSizeNumericDataType(boolean signed, boolean floatingPoint)
	{
		IGenericNumericDataType newGenericNumericDataType;
		
		// Precision stays fixed at 10 digits whatever the sign or kind.
		newGenericNumericDataType = new GenericVariableSizeNumericDataType(signed, floatingPoint);
		
		return newGenericNumericDataType;
	}

	/**
	 * This factory method is used to create an <code><b>IGenericDigitDefinedNumericDataType</b></code>.
	 * 
	 * @param exponentRespresentationSize
	 * @return An Initialized <code><b>IGenericDigitDefinedNumericDataType</b></code> with exponentRespresentationSize
	 * 		     being <u><b>exponentRespresentationSize</b></u>.
	 */
	public static IGenericNumericDataType createGenericDigitDefinedNumericDataType(int exponentRespresentationSize)
	{
		IGenericNumericDataType newGenericDigitDefinedNumericDataType;
		
		// The single-argument form is signed with scale 0, which makes the type integral.
		newGenericDigitDefinedNumericDataType = new GenericDigitDefinedNumericDataType(exponentRespresentationSize);
		
		return newGenericDigitDefinedNumericDataType;
	}
	
	/**
	 * This factory method is used to create an <code><b>IGenericDigitDefinedNumericDataType</b></code>.
	 * 
	 * @param exponentRespresentationSize
	 * @param signed
	 * @return An Initialized <code><b>IGenericDigitDefinedNumericDataType</b></code> with exponentRespresentationSize
	 * 		     being <u><b>exponentRespresentationSize</b></u> and signed being <u><b>signed</b></u>.
	 */
	public static IGenericNumericDataType createGenericDigitDefinedNumericDataType(int exponentRespresentationSize, boolean signed)
	{
		IGenericNumericDataType newGenericDigitDefinedNumericDataType;
		
		// Scale is 0, so the type is integral regardless of sign.
		newGenericDigitDefinedNumericDataType = new GenericDigitDefinedNumericDataType(exponentRespresentationSize, signed);
		
		return newGenericDigitDefinedNumericDataType;
	}
	
	/**
	 * This factory method is used to create an <code><b>IGenericDigitDefinedNumericDataType</b></code>.
	 * 
	 * @param exponentRespresentationSize
	 * @param mantissaRepresentationSize
	 * @return An Initialized <code><b>IGenericDigitDefinedNumericDataType</b></code> with exponentRespresentationSize
	 * 		     being <u><b>exponentRespresentationSize</b></u> and mantissaRepresentationSize 
	 * 		     being <u><b>mantissaRepresentationSize</b></u>.
	 */
	public static IGenericNumericDataType createGenericDigitDefinedNumericDataType(int exponentRespresentationSize, int mantissaRepresentationSize)
	{
		IGenericNumericDataType  newGenericDigitDefinedNumericDataType;
		
		// The second argument is the scale: any non-zero value makes the type floating point, zero
		// makes it integral, e.g. (10, 2) is floating point and (10, 0) is integral.
		newGenericDigitDefinedNumericDataType = new GenericDigitDefinedNumericDataType(exponentRespresentationSize, mantissaRepresentationSize);
		
		return newGenericDigitDefinedNumericDataType;
	}
	
	/**
	 * This factory method is used to create an <code><b>IGenericDigitDefinedNumericDataType</b></code>.
	 * 
	 * @param exponentRespresentationSize
	 * @param mantissaRepresentationSize
	 * @param signed
	 * @return An Initialized <code><b>IGenericDigitDefinedNumericDataType</b></code> with exponentRespresentationSize
	 * 		     being <u><b>exponentRespresentationSize</b></u>, mantissaRepresentationSize 
	 * 		     being <u><b>mantissaRepresentationSize</b></u> and signed being <u><b>signed</b></u>.
	 */
	public static IGenericNumericDataType createGenericDigitDefinedNumericDataType(int exponentRespresentationSize, int mantissaRepresentationSize, boolean signed)
	{
		IGenericNumericDataType  newGenericDigitDefinedNumericDataType;
		
		// The floating point flag is not taken from the caller; it is derived from the scale
		// inside the constructor.
		newGenericDigitDefinedNumericDataType = new GenericDigitDefinedNumericDataType(exponentRespresentationSize, mantissaRepresentationSize, signed);
		
		return newGenericDigitDefinedNumericDataType;
	}
	
	/**
	 * This factory method is used to create an <code><b>IGenericBitDefinedNumericDataType</b></code> with an
	 * associated bitRepresentationSize of <u><b>bitRepresentationSize</b></u>.
	 * 
	 * @param bitRepresentationSize
	 * @return Invoking this method is the equivalent of invoking [<code><b>createGenericBitDefinedNumericDataType</b></code>]
	 * 			    with a Floating Point value of <u><b>false</b></u>.
	 */
	public static IGenericNumericDataType createGenericBitDefinedNumericDataType(int bitRepresentationSize)
	{
		IGenericNumericDataType  newGenericBitDefinedNumericDataType;
		
		// False is passed as floatingPoint, so the result is signed and integral.
		newGenericBitDefinedNumericDataType = new GenericBitDefinedNumericDataType(bitRepresentationSize, false);
		
		return newGenericBitDefinedNumericDataType;
	}
	
	/**
	 * This factory method is used to create an <code><b>IGenericBitDefinedNumericDataType</b></code> with the following
	 * properties:  an associated bitRepresentationSize of <u><b>bitRepresentationSize</b></u> and a floating
	 * value of <u><b>true</b></u>.
	 * 
	 * @param bitRepresentationSize
	 * @return Invoking this method is the equivalent of invoking [<code><b>createGenericBitDefinedNumericDataType</b></code>]
	 * 			    with an signed value of <u><b>true</b></u> and a Floating Point value of <u><b>true</b></u>.
	 */
	public static IGenericNumericDataType createGenericFloatingPointBitDefinedNumericDataType(int bitRepresentationSize)
	{
		IGenericNumericDataType  newGenericBitDefinedNumericDataType;
		
		// True is passed as floatingPoint; signed is the base class default, true.
		newGenericBitDefinedNumericDataType = new GenericBitDefinedNumericDataType(bitRepresentationSize, true);
		
		return newGenericBitDefinedNumericDataType;
	}

	/**
	 * This factory method is used to create an <code><b>IGenericBitDefinedNumericDataType</b></code> with a
	 * bitRepresentationSize being <u><b>bitRepresentationSize</b></u> and signed being <u><b>signed</b></u>.
	 * 
	 * @param bitRepresentationSize
	 * @param signed
	 * @return Invoking this method is the equivalent of invoking [<code><b>createGenericBitDefinedNumericDataType</b></code>]
	 * 			    with a Floating Point value of <u><b>false</b></u>.
	 */
	public static IGenericNumericDataType createGenericBitDefinedNumericDataType(int bitRepresentationSize, boolean signed)
	{
		IGenericNumericDataType  newGenericBitDefinedNumericDataType;
		
		// The three-argument constructor lets the caller choose sign while floating point stays
		// false.
		newGenericBitDefinedNumericDataType = new GenericBitDefinedNumericDataType(bitRepresentationSize, signed, false);
		
		return newGenericBitDefinedNumericDataType;
	}
	
	/**
	 * This factory method is used to create an <code><b>IGenericBitDefinedNumericDataType</b></code> with a
	 * bitRepresentationSize being <u><b>bitRepresentationSize</b></u>, signed being <u><b>signed</b></u>, 
	 * and floating point is set to <u><b>true</b></u>.
	 * 
	 * @param bitRepresentationSize
	 * @param signed
	 * @return Invoking this method is the equivalent of invoking [<code><b>createGenericBitDefinedNumericDataType</b></code>]
	 * 			    with a Floating Point value of <u><b>true</b></u>.
	 */
	public static IGenericNumericDataType createGenericFloatingPointBitDefinedNumericDataType(int bitRepresentationSize, boolean signed)
	{
		IGenericNumericDataType  newGenericBitDefinedNumericDataType;
		
		// Same as the integral variant above but with floating point true.
		newGenericBitDefinedNumericDataType = new GenericBitDefinedNumericDataType(bitRepresentationSize, signed, true);
		
		return newGenericBitDefinedNumericDataType;
	}
	
	/**
	 * This factory method creates an <code><b>IGenericStringDataType</b></code> String with no specified size,
	 * fixed size representation, and a non-unicode representation.
	 * 
	 * @return An Initialized <code><b>IGenericStringDataType</b></code> With no specified size,
	 * 		   fixed size representation and a non-unicode representation.
	 */
	public static IGenericStringDataType createGenericConstantSizeStringDataType()
	{
		IGenericStringDataType newGenericStringDataType;
		
		// Size 0 stands for unspecified, and the representation is non-Unicode.
		newGenericStringDataType = new GenericConstantSizeStringDataType();
		
		return newGenericStringDataType;
	}
	
	/**
	 * This factory method creates an <code><b>IGenericStringDataType</b></code> with a representation size of 
	 * <u>representationSize</u>, fixed size representation, and a non-unicode representation.
	 * 
	 * @param representationSize
	 * @return An Initialized <code><b>IGenericStringDataType</b></code> With a representation size of 
	 * 		   <u>representationSize</u>, fixed size representation and a non-unicode representation.
	 */
	public static IGenericStringDataType createGenericConstantSizeStringDataType(int representationSize)
	{
		IGenericStringDataType newGenericStringDataType;
		
		// Passing 0 here is the same as leaving the size unspecified.
		newGenericStringDataType = new GenericConstantSizeStringDataType(representationSize);
		
		return newGenericStringDataType;
	}
	
	/**
	 * This factory method creates an <code><b>IGenericStringDataType</b></code> with a representationSize equal to the defined parameter
	 * <code><b>representationSize</b></code>, fixed size representation and a representation as defined by parameter <code><b>unicode</b></code>.
	 * 
	 * @param representationSize
	 * @param unicode
	 * @return An Initialized <code><b>IGenericStringDataType</b></code> With a representation size of 
	 * 		   <u>representationSize</u>, fixed size representation and a representation as specified 
	 * 		   by parameter <code><b>unicode</b></code>.
	 */
	public static IGenericStringDataType createGenericConstantSizeStringDataType(int representationSize, boolean unicode)
	{
		IGenericStringDataType newGenericStringDataType;
		
		newGenericStringDataType = new GenericConstantSizeStringDataType(representationSize, unicode);
		
		return newGenericStringDataType;
	}
	
	/**
	 * This factory method creates an <code><b>IGenericStringDataType</b></code> String with no specified size,
	 * variable size representation, and a non-unicode representation.
	 * 
	 * @return An Initialized <code><b>IGenericStringDataType</b></code> With no specified size,
	 * 		   variable size representation and a non-unicode representation.
	 */
	public static IGenericStringDataType createGenericVariableSizeStringDataType()
	{
		IGenericStringDataType newGenericStringDataType;
		
		// Variable-size strings share the base string rules: size 0 means unspecified and Unicode
		// defaults to false.
		newGenericStringDataType = new GenericVariableSizeStringDataType();
		
		return newGenericStringDataType;
	}
	
	/**
	 * This factory method creates an <code><b>IGenericStringDataType</b></code> String with a specified size,
	 * variable size representation, and a non-unicode representation.
	 * 
	 * @param representationSize
	 * @return An Initialized <code><b>IGenericStringDataType</b></code> With a specified size,
	 * 		   variable size representation and a non-unicode representation.
	 */
	public static IGenericStringDataType createGenericVariableSizeStringDataType(int representationSize)
	{
		IGenericStringDataType newGenericStringDataType;
		
		newGenericStringDataType = new GenericVariableSizeStringDataType(representationSize);
		
		return newGenericStringDataType;
	}
	
	/**
	 * This factory method creates an <code><b>IGenericStringDataType</b></code> with a specified size,
	 * variable size representation, and a representation as defined by <u><b>unicode</b></u>.
	 * 
	 * @param representationSize
	 * @param unicode
	 * @return An Initialized <code><b>IGenericStringDataType</b></code> With a specified size,
	 * 		   variable size representation and a representation as specified by <u><b>unicode</b></u>.
	 */
	public static IGenericStringDataType createGenericVariableSizeStringDataType(int representationSize, boolean unicode)
	{
		IGenericStringDataType newGenericStringDataType;
		
		newGenericStringDataType = new GenericVariableSizeStringDataType(representationSize, unicode);
		
		return newGenericStringDataType;
	}

	/**
	 * This factory method is used to create an UniqueIdentifier <code><b>IGenericUniqueIdentifierDataType</b></code> with a representation
	 * size of [<code><b>representationSize</b></code>] Bits.
	 * 
	 * @param representationSize
	 * @return An Initialized <code><b>IGenericUniqueIdentifierDataType</b></code> Of <code><b>representationSize</b></code> Bits.
	 */
	public static IGenericUniqueIdentifierDataType createGenericUniqueIdentifierDataType(int representationSize)
	{
		IGenericUniqueIdentifierDataType newGenericUniqueIdentifierDataType;
		
		// The size is stored as given in bits with no check, so zero or negative values are kept.
		newGenericUniqueIdentifierDataType = new GenericUniqueIdentifierDataType(representationSize);
		
		return newGenericUniqueIdentifierDataType;
	}
}
