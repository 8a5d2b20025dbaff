/*
 * Pairs an attribute type with a string value, where a null value is kept internally but reported
 * as the text NULL.
 */
package com.ibm.datatools.perf.repository.api.end2end;

import java.io.Serializable;

public class Attribute implements Serializable {
	
	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of Example Corp.\n" +
			"5724-Y94\n"+
			" Copyright Example Corp. 2011 All Rights Reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Example Corp.");
	
	public final static String NULL_VALUE = "NULL";
	
	private AttributeType type;
	private String value;
	
	public Attribute( final AttributeType type, final String value ) {
		this.type = type;
		this.value = value;
	}
	

	public final AttributeType getType() { return this.type; }
	/**
	 * Callers cannot tell a null value from the literal string "NULL" through getValue alone;
	 * isNullAttributeValue is the way to tell them apart.
	 */
	public final String getValue() { return this.value == null ? NULL_VALUE : this.value; }
	public final boolean isNullAttributeValue() { boolean result = false; if ( this.value == null ) result = true; return result; }
	

	@Override
	public String toString() {
		// Yields the fully qualified class name followed by text such as "USER_ID = NULL".
		StringBuffer buf = new StringBuffer( this.getClass().getName() );
		buf.append( ' ' );
		buf.append( this.getType().name() );
		buf.append( ' ' ).append( '=' ).append( ' ' );
		buf.append( this.getValue() );
		return buf.toString();
	}
}
