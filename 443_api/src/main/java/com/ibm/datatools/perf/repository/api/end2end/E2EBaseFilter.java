/*
 * Builds a SQL predicate from a column name or formula, an operator and one or more values. The
 * constructor checks the arguments, then strips quotes from character values and rewrites escape
 * characters for LIKE values. getSqlConstruct can then emit either literal values or parameter
 * markers.
 */
package com.ibm.datatools.perf.repository.api.end2end;

import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.io.Serializable;
import java.sql.Types;

public abstract class E2EBaseFilter implements Serializable {

	private static final long serialVersionUID = -5962811139281155899L;

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n" +
		"5724-Y94\n"+
		" Copyright Example Corp. 2010 All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Example Corp.";
	private String fieldNameOrFormula;
	private E2EFilterOperator operator;
	private Object[] values;
	private int sqlType;


	protected E2EBaseFilter( String fieldNameOrFormula, E2EFilterOperator operator, Object[] values, int sqlType ) {
		if ( fieldNameOrFormula == null ) {
			throw new IllegalArgumentException( "filter field name / formula must not be null.");
		}
		if ( operator == null ) {
			throw new IllegalArgumentException( "filter operator must not be null.");
		}
		if ( (values == null) || (values.length == 0) ) {
			throw new IllegalArgumentException( "filter values must not be null.");
		}
		if ( values.length == 0 ) {
			throw new IllegalArgumentException( "filter values must not be empty.");
		}
		// Only IN and NOT IN accept more than one value; for other operators the exception message
		// lists every rejected value, each followed by a semicolon.
		if ( (values.length > 1) && 
			 (operator != E2EFilterOperator.IN) && 
			 (operator != E2EFilterOperator.NOTIN) ) {
			String message = "number of filter values must not be > 1 for filter operator: "
						+ operator + ". filter values were: ";
			for (int i = 0; i < values.length; i++) {
				message += String.valueOf(values[i]) + ';';
			}
			throw new IllegalArgumentException( message );
		}

		this.sqlType = sqlType;
		this.fieldNameOrFormula = fieldNameOrFormula;
		this.operator = operator;
		// Quote removal runs before the LIKE escape adjustment, so escapes are rewritten on the
		// unquoted text.
		this.values = removeQuotes( sqlType, values );
		this.values = adjustEscapeSequenceForLikeFilters( operator, this.values );
	}

	
	@Override
	public final String toString() {
		StringBuffer buf = new StringBuffer( this.getClass().getSimpleName() );
		buf.append( ':' );
		buf.append( getSqlConstruct( false ) );
		return buf.toString();
	}


	/**
	 * Example: with field E2EAPP_NAME, operator IN and values a and b, it returns "E2EAPP_NAME IN
	 * (a,b)", or "E2EAPP_NAME IN (?,?)" when markers are requested; a LIKE filter also gets "
	 * ESCAPE '\' " appended with a trailing space. Values are written through String.valueOf
	 * without added quotes.
	 */
	public final String getSqlConstruct( boolean useParameterMarkers ) {
		StringBuffer buf = new StringBuffer( this.fieldNameOrFormula );
		buf.append( ' ' );
		buf.append( this.operator.getSqlConstruct() );
		buf.append( ' ' );
		if ( (this.operator == E2EFilterOperator.IN)
				|| (this.operator == E2EFilterOperator.NOTIN)
			) {
			buf.append( '(' );
		}
		for ( int i = 0; i < this.values.length; i++ ) {
			if ( i > 0 ) {
				buf.append( ',' );
			}
			if ( useParameterMarkers ) {
				buf.append( '?' );
			} else {
				buf.append( String.valueOf( this.values[i] ) );
			}
		}
		if ( (this.operator == E2EFilterOperator.IN)
				|| (this.operator == E2EFilterOperator.NOTIN)
			) {
			buf.append( ')' );
		}
		if ( (this.operator.equals(E2EFilterOperator.LIKE))
				|| (this.operator.equals(E2EFilterOperator.NOTLIKE))
			) {
			buf.append( ' ' );
			buf.append( "ESCAPE '\\'" );
			buf.append( ' ' );
		}
		return buf.toString();
	}


	public final E2EFilterOperator getOperator() {
		return this.operator;
	}


	public final Object[] getValues() {
		return this.values;
	}


	/**
	 * Only CHAR and VARCHAR values pass through JDBCUtilities.removeQuotes, each converted with
	 * String.valueOf first; nulls are copied as they are, and for other SQL types the same array
	 * is returned.
	 */
	private static Object[] removeQuotes( int sqlType, Object[] values ) {
		if ( (sqlType == Types.CHAR) || (sqlType == Types.VARCHAR) ) {
			Object[] result = new Object[ values.length ];
			for ( int i = 0; i < values.length; i++ ) {
				if ( values[i] != null ) {
					result[i] = JDBCUtilities.removeQuotes( sqlType, String.valueOf( values[i] ) );
				} else {
					result[i] = values[i];
				}
			}
			return result;
		} else {
			return values;
		}
	}

	
	public final int getSqlType() {
		return this.sqlType;
	}
	
	
	// doubles every escape character that does not escape '%', '_' or '\'
	private static Object[] adjustEscapeSequenceForLikeFilters( E2EFilterOperator operator, Object[] values ) {
		if ( (operator == E2EFilterOperator.LIKE) 
				|| (operator == E2EFilterOperator.NOTLIKE) 
			) {
			Character escapeChar = '\\';
			// LIKE and NOT LIKE arrive here with exactly one value, which the constructor check
			// enforces, so only values[0] is rewritten.
			assert ( values.length == 1 );
			String value = String.valueOf( values[0] );
			StringBuffer result = new StringBuffer();
			for ( int i=0; i<value.length(); i++ ) {
				char currentChar = value.charAt( i );
				result.append( currentChar );
				if ( currentChar == escapeChar.charValue() ) {
					Character nextChar = null;
					if ( i+1 < value.length() ) {
						nextChar = value.charAt( i+1 );
					}
					// Example: "50\%" stays "50\%" and "a\\b" stays as it is, because each such
					// pair is copied and skipped; "a\b" becomes "a\\b", and a trailing backslash
					// is doubled since nextChar is null.
					if ( (nextChar != null) && 
						 (nextChar.equals('%')  
								 || nextChar.equals('_') 
								 || nextChar.equals('\\') ) ) {
						result.append( nextChar );
						i++;
					} else {
						result.append( '\\' );
					}
				}
			}
			return new Object[]{ result.toString() };
		} else {
			return values;
		}
	}

}
