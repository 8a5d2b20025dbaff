/*
 * Holds inclusive integer ranges for a few numeric column types. Values are compared as
 * BigInteger, so a value of any size can be tested without overflow. Since the constructor is
 * private, the four shared constants are the only instances.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import java.math.BigInteger;

public class NumericLimits
{
	private final BigInteger max;
	private final BigInteger min;
	
	private NumericLimits(BigInteger max, BigInteger min)
	{
		this.max = max;
		this.min = min;
	}
	
	public boolean valueInBounds(BigInteger value)
	{
		// Both bounds are inclusive and a null value counts as out of bounds. For example, INTEGER
		// accepts 2147483647 but rejects 2147483648.
		if( value != null && value.compareTo(min) >= 0 && value.compareTo(max) <= 0 )
			return true;
		return false;
	}
	
	/**
	 * Each bound is built from the Java primitive limit through its decimal string.
	 */
	public static final NumericLimits INTEGER = new NumericLimits(	new BigInteger(Integer.toString(Integer.MAX_VALUE)) , 
																	new BigInteger(Integer.toString(Integer.MIN_VALUE)));
	public static final NumericLimits LONG = new NumericLimits(	new BigInteger(Long.toString(Long.MAX_VALUE)) , 
																new BigInteger(Long.toString(Long.MIN_VALUE)));
	public static final NumericLimits SHORT = new NumericLimits(new BigInteger(Short.toString(Short.MAX_VALUE)) , 
																new BigInteger(Short.toString(Short.MIN_VALUE)));
	
	/**
	 * The upper bound is 10^29 and the lower is -(10^29 + 1), so this range is not symmetric.
	 */
	public static final NumericLimits DECIMAL = new NumericLimits(new BigInteger("100000000000000000000000000000") ,
																  new BigInteger("-100000000000000000000000000001"));
	
	public static String copyright()
	{
	  return "Licensed Materials - Property of Northwind 5724-X85 \ufffd Copyright Northwind Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
	}
}
