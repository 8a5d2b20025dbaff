package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * This class describes the predicate type: Local, Join, Compound or Others
 * 
 *
 */
public class TAMPredicateType{
	/**
	 * Others
	 */
	public static final int PREDICATE_OTHERS = 0;
	/**
	 * Local type
	 */
	public static final int PREDICATE_LOCAL = 0x01;
	/**
	 * Join type
	 */
	public static final int PREDICATE_JOIN = 0x02;
	/**
	 * Complex type
	 */
	public static final int PREDICATE_COMPOUND = 0x04;
		
	/**
	 * The values are bit flags, so one type can be both local and join; for example 0x03 makes
	 * isLocal and isJoin both true.
	 */
	private int predicateType = PREDICATE_OTHERS;
	
	/**
	 * This method returns the predicate type
	 * 
	 * @return the predicate type
	 */
	public int getPrdType()
	{
		return predicateType;  	
	}
	/**
	 * This method sets the predicate type
	 * 
	 * @param prdType the predicate type
	 */
	public void setPrdType(int prdType)
	{
		// This replaces the whole value instead of ORing bits in, unlike
		// TAMPredicateForm.setBitMaps.
		this.predicateType = prdType;
	}
	
	/**
	 * This method returns true if the predicate type is local type
	 * @return true if the predicate type is local type
	 */
	public boolean isLocal()
	{
		if( PREDICATE_LOCAL == (predicateType&PREDICATE_LOCAL) )
			return true;
		return false;	
	}
	
	/**
	 * This method returns true if the predicate type is join type
	 * @return true if the predicate type is join type
	 */
	public boolean isJoin()
	{
		if( PREDICATE_JOIN == (predicateType&PREDICATE_JOIN) )
			return true;
		return false;
	}
	
	/**
	 * This method returns true if the predicate type is compound type
	 * @return true if the predicate type is compound type
	 */
	public boolean isCompound()
	{
		if( PREDICATE_COMPOUND == (predicateType&PREDICATE_COMPOUND) )
			return true;
		return false;
	}
	/**
	 * This method returns true if the predicate type is others type
	 * @return true if the predicate type is others type
	 */
	public boolean isOthers()
	{
		// True only when the value is exactly 0; any bit, even an undefined one such as 0x08,
		// makes this false.
		if(PREDICATE_OTHERS == predicateType)
			return true;
		return false;			
	}
	
	/**
	 * This method returns the string of a predicate type
	 * @param type - the predicate type
	 * @return the string predicate type
	 */
	public String print(int type)
	{
		// The argument is read instead of the stored value, and precedence is LOCAL, then JOIN,
		// then COMPOUND, so 0x03 prints "LOCAL" and 0x08 prints "OTHERS".
		String typeString;
		if(PREDICATE_LOCAL == (type&PREDICATE_LOCAL))
			typeString ="LOCAL";
		else  if(PREDICATE_JOIN == (type&PREDICATE_JOIN))
			typeString ="JOIN";
		else  if(PREDICATE_COMPOUND == (type & PREDICATE_COMPOUND))
			typeString = "COMPOUND";
		else
			typeString = "OTHERS";
		return typeString;
	}
	/**
	 * This method returns the predicate type object for an integer value
	 * 
	 * @param typeInt - the integer value of a predicate type
	 * @return - the predicate type
	 */
    public static TAMPredicateType getType(int typeInt)
    {
		// A fresh object is made on each call, and the integer is not checked against the defined
		// flags.
		TAMPredicateType ret = new TAMPredicateType();
		ret.setPrdType(typeInt);
		return ret;
    }
}
