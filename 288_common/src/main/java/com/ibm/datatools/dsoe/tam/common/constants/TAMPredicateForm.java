package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * This class describes the predicate form of the parse tree.
 * 
 *
 */
public class TAMPredicateForm {

	/**
	 * Predicate sql is an unrecognized type
	 */
	public static final int PREDICATE_UNRECOGNIZED = 0;

	/**
	 * Predicate sql is a recognized type
	 */
	public static final int PREDICATE_RECOGNIZED = (1<<0);

	/**
	 * Predicate sql is a boolean factor
	 */
	public static final int PREDICATE_BOOLEAN_FACTOR = (1<<1);

	/**
	 * Predicate sql is a local type
	 */
	public static final int PREDICATE_LOCAL = (1<<2);

	/**
	 * Predicate sql is a local literal type
	 */
	public static final int PREDICATE_LOCAL_LITERAL = (1<<3);

	/**
	 * Predicate sql is an ignorable function type
	 */
	public static final int PREDICATE_IGNORABLE_FUNC = (1<<4);

	/**
	 * Predicate sql type includes an "or" operator
	 */
	public static final int PREDICATE_OR = (1<<5);

	/**
	 * Predicate sql type is a join type
	 */
	public static final int PREDICATE_JOIN = (1<<8);

	/**
	 * Predicate sql is a join type and is simple
	 */
	public static final int PREDICATE_JOIN_SIMPLE = (1<<9);

	/**
	 * Predicate sql is a simple IN type
	 */
	public static final int PREDICATE_IN_SIMPLE = (1<<20);

	/**
	 * Predicate sql is a simple LIKE type
	 */
	public static final int PREDICATE_LIKE_SIMPLE = (1<<21);

	/**
	 * Flags are independent bits; bits 6, 7 and 10 through 19 are not defined here, so new flags
	 * must pick unused positions.
	 */
	private int bitMaps = 0;

	/**
	 * This method returns the predicate sql profile - bitmaps
	 * 
	 * @return the integer value of the predicate form
	 */
	public int getBitMaps()
	{
		return bitMaps;
	}

	/**
	 * This method sets the bitmaps of predicate sql
	 * 
	 * @param bits
	 *            the integer value of the predicate form
	 */
	public void setBitMaps(int bits)
	{
		// This ORs bits in and never clears them, so a flag once set stays set; for example
		// setting PREDICATE_LOCAL (4) then PREDICATE_OR (32) leaves 36.
		this.bitMaps |= bits;
	}

	/**
	 * This method returns true if predicate sql is unrecognized
	 * 
	 * @return true if predicate type is unrecognized
	 */
	public boolean isPredicateUnrecognized()
	{
		// True only when no bit at all has been set, so any flag, including an undefined bit,
		// makes this false.
		if(PREDICATE_UNRECOGNIZED == bitMaps) return true;
		return false;
	}

	/**
	 * This method returns true if predicate sql is recognized
	 * 
	 * @return true if predicate type is recognized
	 */
	public boolean isPredicateRecognized()
	{
		// Each test masks a single bit, so flags combine freely: with bitMaps 36, isPredicateLocal
		// and isPredicateOR are true and isPredicateRecognized is false.
		if(PREDICATE_RECOGNIZED == (bitMaps&PREDICATE_RECOGNIZED)) return true;
		return false;
	}

	/**
	 * This method returns true if predicate sql type is boolean factor
	 * 
	 * @return true if predicate boolean factor
	 */
	public boolean isPredicateBooleanFactor()
	{
		if(PREDICATE_BOOLEAN_FACTOR == (bitMaps&PREDICATE_BOOLEAN_FACTOR)) return true;
		return false;
	}

	/**
	 * This method returns true if predicate sql type is a local type
	 * 
	 * @return true if predicate sql type is local
	 */
	public boolean isPredicateLocal()
	{
		if(PREDICATE_LOCAL == (bitMaps&PREDICATE_LOCAL)) return true;
		return false;
	}

	/**
	 * This method returns true if predicate sql type is a local literal type
	 * 
	 * @return true if predicate sql type is local literal
	 */
	public boolean isPredicateLocalLiteral()
	{
		if(PREDICATE_LOCAL_LITERAL == (bitMaps&PREDICATE_LOCAL_LITERAL)) return true;
		return false;
	}

	/**
	 * This method returns true if predicate sql type is ignorable
	 * 
	 * @return true if predicate sql type is an ignorable function
	 */
	public boolean isPredicateIgnorableFunc()
	{
		if(PREDICATE_IGNORABLE_FUNC == (bitMaps&PREDICATE_IGNORABLE_FUNC)) return true;
		return false;
	}

	/**
	 * This method returns true if predicate sql type includes "or"
	 * 
	 * @return true if predicate sql type includes "or"
	 */
	public boolean isPredicateOR()
	{
		if(PREDICATE_OR == (bitMaps&PREDICATE_OR)) return true;
		return false;
	}

	/**
	 * This method returns true if it is a join predicate
	 * 
	 * @return true if it is a join predicate
	 */
	public boolean isPredicateJoin()
	{
		// Checks bit 8 only, so it stays independent of PREDICATE_JOIN_SIMPLE (bit 9); a simple
		// join is true only if both bits were set.
		if(PREDICATE_JOIN == (bitMaps&PREDICATE_JOIN)) return true;
		return false;
	}

	/**
	 * This method returns true if the predicate form is a simple join,e.g. T1.c1
	 * =T2.c2
	 * 
	 * @return true if the predicate form is a simple join
	 */
	public boolean isPredicateJoinSimple()
	{
		if(PREDICATE_JOIN_SIMPLE == (bitMaps&PREDICATE_JOIN_SIMPLE)) return true;
		return false;
	}

	/**
	 * This method returns true if predicate sql type is a simple IN
	 * 
	 * @return true if predicate sql type is a simple IN type
	 */
	public boolean isPredicateInSimple()
	{
		if(PREDICATE_IN_SIMPLE == (bitMaps&PREDICATE_IN_SIMPLE)) return true;
		return false;
	}

	/**
	 * This method returns true if predicate sql type is a simple LIKE
	 * 
	 * @return true if predicate sql type is a simple LIKE type
	 */
	public boolean isPredicateLikeSimple()
	{
		if(PREDICATE_LIKE_SIMPLE == (bitMaps&PREDICATE_LIKE_SIMPLE)) return true;
		return false;
	}
}
