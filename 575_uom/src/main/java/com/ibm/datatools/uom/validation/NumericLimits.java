/*
 * Holds an inclusive integer range as BigInteger bounds, with four shared instances for the
 * numeric column types. The constructor is private, so these constants are the only ranges.
 */
package com.ibm.datatools.uom.validation;

import java.math.BigInteger;

public class NumericLimits {
	private final BigInteger max;
	private final BigInteger min;
	
	private NumericLimits(BigInteger max, BigInteger min) {
		this.max = max;
		this.min = min;
	}
	
	/**
	 * Both ends are inclusive, and null is never in bounds: for SHORT, 32767 passes and 32768
	 * fails.
	 */
	public boolean valueInBounds(BigInteger i) {
		if (i == null || i.compareTo(min) < 0 || i.compareTo(max) > 0)
			return false;
		else
			return true;
	}
	
	/**
	 * Bounds are built from the decimal text of each primitive type's limits, so they match Java's
	 * int, long and short ranges exactly.
	 */
	public static final NumericLimits INTEGER = 
		new NumericLimits(new BigInteger(Integer.toString(Integer.MAX_VALUE)), 
				          new BigInteger(Integer.toString(Integer.MIN_VALUE)));
	public static final NumericLimits LONG =
		new NumericLimits(new BigInteger(Long.toString(Long.MAX_VALUE)),
				          new BigInteger(Long.toString(Long.MIN_VALUE)));
	public static final NumericLimits SHORT =
		new NumericLimits(new BigInteger(Short.toString(Short.MAX_VALUE)),
				          new BigInteger(Short.toString(Short.MIN_VALUE)));
	public static final NumericLimits DECIMAL =
		new NumericLimits(new BigInteger("100000000000000000000000000000"), //$NON-NLS-1$
		                  new BigInteger("-100000000000000000000000000001")); //$NON-NLS-1$
	
	public static String copyright()
	{
	     return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd " + //$NON-NLS-1$
	     "Copyright Examplesoft 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
	     "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
	     "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	}
	
}
