/*
 * Removes the elements two sets share from both sets, and quotes a default value as an SQL string
 * literal. Both removeDuplicatesFromBoth overloads change the passed sets in place through their
 * iterators.
 */
package com.ibm.datatools.changecmd.db2.luw.util;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public class Operations {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	/**
	 * Walks both sets together like a merge, advancing whichever side holds the smaller element,
	 * so both sets must be ordered the same way. Example: {1,3,5} and {3,4,5} leave {1} and {4}.
	 */
	public static void removeDuplicatesFromBoth( SortedSet first, SortedSet second ){
		if( null == first || first.isEmpty() || null == second || second.isEmpty() ) return;
		
		final Iterator iA = first.iterator();
		final Iterator iB = second.iterator();
		
		Object oA = iA.next(), oB = iB.next();
		
		// The first set's comparator orders both sets; when it has none, natural ordering is used
		// through Comparable.
		Comparator comparator = first.comparator();
		if( null == comparator ){
			comparator = new Comparator(){
				public int compare( Object o1, Object o2 ){
					return ((Comparable)o1).compareTo(o2);
				}
				
				public boolean equals( final Object o ){
					return false;
				}
			};
		}
		
		while( true ){
			final int compResult = comparator.compare( oA, oB );
			if( 0 == compResult ){
				iA.remove();
				iB.remove();
				
				if( iA.hasNext() && iB.hasNext() ){
					oA = iA.next();
					oB = iB.next();
				} else {
					return;
				}
			} else if( compResult < 0 ){
				if( iA.hasNext() ){
					oA = iA.next();
				} else {
					return;
				}
			} else {
				if( iB.hasNext() ){
					oB = iB.next();
				} else {
					return;
				}
			}
		}
	}

	public static void removeDuplicatesFromBoth( Set first, Set second ){
		if( null == first || null == second ) return;
		
		Iterator i = null;
		Set set = null;
		
		// Iterates the smaller set and looks each element up in the larger one; when the sizes are
		// equal, second is iterated.
		if(first.size() < second.size()){
			i = first.iterator();
			set = second;
		} else {
			i = second.iterator();
			set = first;
		}
		
		while( i.hasNext() ){
			final Object o = i.next();
			if( set.contains( o ) ){
				i.remove();
				set.remove( o );
			}
		}
	}
	
	/**
	 * Adds quotes around a default value, if it does not already have them.
	 * Single quotes inside the value are doubled.
	 * @param defaultValue
	 * @return String
	 */
	public static String addSingleQuotes(String defaultValue)
	{
		if ((defaultValue == null) || (defaultValue.length() == 0))
		{
			return defaultValue;
		}
		
		if (defaultValue.startsWith("'") && defaultValue.endsWith("'"))
		{
			return defaultValue;
		}
		
		String quotedDefaultValue;
		// Embedded single quotes are doubled before wrapping, so O'Neil becomes 'O''Neil', while
		// abc simply becomes 'abc'.
		if (defaultValue.contains("'"))
		{
			quotedDefaultValue = new StringBuilder("'").append(defaultValue.replaceAll("'", "''")).append("'").toString();
		}
		else
		{
			quotedDefaultValue = new StringBuilder("'").append(defaultValue).append("'").toString();
		}
		return quotedDefaultValue;
	} 
}
