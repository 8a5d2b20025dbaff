package com.ibm.datatools.modeler.common.types.definition;

/**
 * This class is used to represent an <code><b>IGenericStringDataType</b></code> with <code>isRepresentationSizeConstant</code> <u><b>true</b></u>. 
 */
public class GenericConstantSizeStringDataType extends GenericStringDataType
					 implements IGenericStringDataType
{
	/**
	 * Static Constant for the Diagnostic Name associated with the <code><b>IGenericConstantSizeStringDataType</b></code>.
	 */
	private static final String NAME = "Constant Size String";
	
	/**
	 * Creates a string with no size specification and NonUnicode representation.
	 */
	GenericConstantSizeStringDataType()
	{
		// The size stays at zero, which the string base class treats as unspecified.
		super();
	}
	
	/**
	 * Creates a string with the specified <code><b>newRepresentationSize</b></code> {@link #getRepresentationSize()} and NonUnicode representation.
	 * 
	 * @param newRepresentationSize
	 */
	GenericConstantSizeStringDataType(int newRepresentationSize)
	{
		super(newRepresentationSize);
	}
	
	/**
	 * Creates a string with the specified <code><b>newRepresentationSize</b></code> {@link #getRepresentationSize()} and the specified
	 * <code><b>newUnicodeRepresentation</b></code> {@link #isUnicode()}.
	 * 
	 * @param newRepresentationSize
	 * @param newUnicodeRepresentation
	 */
	GenericConstantSizeStringDataType(int newRepresentationSize, boolean newUnicodeRepresentation)
	{
		super(newRepresentationSize, newUnicodeRepresentation);
	}
	
	/**
	 * @return The fundamental properties and values of the <code><b>GenericConstantSizeStringDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getFundamentalInformation()
	{
		return new StringBuffer(NAME);
	}
	
	/**
	 * <p>
	 * This method returns whether the representation size of the String is constant, which is always the case here.
	 * </p>
	 * 
	 * @return <code>true</code>
	 * 
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType#isRepresentationSizeConstant()
	 */
	public boolean isRepresentationSizeConstant()
	{
		// Only the constant-size flavour is fixed here; size and Unicode come from the string base
		// class.
		return true;
	}
}
