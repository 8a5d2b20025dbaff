/*
 * A filter on one AttributeType, which takes its column name and SQL type from the attribute and
 * keeps the raw value string alongside the parsed values passed to E2EBaseFilter.
 */
package com.ibm.datatools.perf.repository.api.end2end;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class E2EFilter extends E2EBaseFilter implements Serializable {

	private static final long serialVersionUID = 4897369562635365482L;

	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of Example Corp.\n" +
			"5724-Y94\n"+
			" Copyright Example Corp. 2011 All Rights Reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Example Corp.");
	
	private AttributeType type;
	private String value;
	
	public E2EFilter( final AttributeType type, final E2EFilterOperator operator, final String value ) {
		super( type.getFieldName(), operator, getParsedValueArray( operator, value ), type.getSQLType() );
		this.type = type;
		this.value = value;
	}
	

	// splits an IN list at commas; a comma preceded by the escape character stays part of the value
	private static String[] getParsedValueArray( E2EFilterOperator operator, String value ) {
		if ( (operator == E2EFilterOperator.IN) 
				|| (operator == E2EFilterOperator.NOTIN) 
			) {
			Character escapeChar = '\\';
			String inValueList = value;
			Character lastChar = null;
			StringBuffer token = new StringBuffer();
			List<String> retList = new ArrayList<String>();
			for ( int i=0; i<inValueList.length(); i++ ) {
				char currentChar = inValueList.charAt( i );
				// Example: "a,b\,c" yields "a" and "b,c", with the backslash removed and the comma
				// kept. A trailing comma, as in "a,", adds an empty last value, and an empty
				// string yields no values, which the base constructor rejects.
				if ( currentChar == ',' && !escapeChar.equals(lastChar) ) {
					retList.add( token.toString() );
					token = new StringBuffer();
				} else {
					if ( currentChar == ',' && escapeChar.equals(lastChar) ) {
						token.deleteCharAt(token.length() - 1);			
					}
					token.append( currentChar );
				}
				if ( i == (inValueList.length() - 1) ) {
					retList.add( token.toString() );
				}
				lastChar = currentChar;
			}
			return retList.toArray( new String[ retList.size() ] );
		}
		// Other operators keep the whole string as one value, commas included.
		return new String[]{ value };
	}


	public final AttributeType getType() { return this.type; }
	/**
	 * Returns the string as passed in, before splitting, quote removal or escape rewriting.
	 */
	public final String getValue() { return this.value; }
	

}
