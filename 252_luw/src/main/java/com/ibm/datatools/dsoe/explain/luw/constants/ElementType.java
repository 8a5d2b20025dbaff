package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * 
 * This class defines the type for the element in the markup language
 * Type 1.	$Operator[i] : A highlighted operator
 * Type 2.	$DataObject[i] : A highlighted data object
 *
 */
public class ElementType extends ExplainDataType {
	
	public static final ElementType OPERATOR 	= new ElementType("O");
	public static final ElementType DATAOBJECT 	= new ElementType("D");
	
	public static final ElementType OTHERS 	= new ElementType("OTHERS");
	
	/**
	 * Private so OPERATOR and DATAOBJECT stay single instances.
	 */
	private ElementType(String type)
	{
		super(type);
	}
	
	/**
	 * Only "O" and "D" after trimming are recognized; null returns null and anything else returns
	 * OTHERS.
	 */
	public static ElementType getType(String typeDesc)
	{
		if(typeDesc == null)
			return null;
		
		if(typeDesc.trim().equals("O"))
		{
			return ElementType.OPERATOR;
		}
		else if(typeDesc.trim().equals("D"))
		{
			return ElementType.DATAOBJECT;
		}
		else
		{
			return ElementType.OTHERS;
		}
		
	}

}
