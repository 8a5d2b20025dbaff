package com.ibm.datatools.uom.internal.dialog.filter;

import com.ibm.datatools.common.util.RegularExpressionUtil;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;
import com.ibm.icu.util.StringTokenizer;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OLFilterCondition {

	// These are the special characters for Java regular expressions.
	// We look up this list when transforming an SQL LIKE
	// operand string into an equivalent RE string
	public static final String REGEXP_SPECIAL_CHARS = "\\.*()[]{}^$?+|";

	/**
	 * This is the text of the building block we recognize as a list of values
	 * separated by commas for the "IN" and "NOT IN" predicates.
	 */
	private static final char VALUE_SEPARATOR = ',';
	/**
	 * This is the text of the building block we recognize as being the value
	 * delimiter.
	 */
	private static final String SINGLE_QUOTE = "'";
	/**
	 * This is the text of the building block we recognize as being the a single
	 * value delimiter character.
	 */
	private static final char SINGLE_QUOTE_CHAR = '\'';
	/**
	 * This is the text of the building block we recognize as being the string
	 * of two values delimiters representing an actual quote character in a value.
	 */
	private static final String TWO_SINGLE_QUOTES = "''";
	/**
	 * This is the text of the building block we recognize as being the a
	 * character separating the values in an "in"/"not in" list.
	 */
	private static final char COMMA = ',';

	private OLFilterExpression filter;
	private String simplePropID;
	private PropertyType proptype = null;

	private OLFilterPredicate predicate;
	// Operator NOT_ names reverse the remaining test
	private boolean negativeTest;
	private OLFilterPredicate positivePredicate;
	private String origValues;
	private Object[] testValues;
	private boolean ignoreCase;
	
	protected ConditionError error = null;
	
	private boolean isFilter4Toolbar = false;

	/**
	 * Condition objects are generally created via their parent (filter) objects
	 */
	public OLFilterCondition(OLFilterExpression filter, String propid, OLFilterPredicate predicate, Object ... values ) {
		// filter and predicate are assigned before setPropertyId because it uses both to check the
		// predicate against the property.
		this.filter = filter;
		this.predicate = predicate;
		this.testValues = values;
		setPropertyId( propid );
		checkNegative();
	}

	/**
	 * Creating a condition with empty property and predicate (not permitted in
	 * persisted filters) 
	 */
	public OLFilterCondition( OLFilterExpression filter ) {
		this( filter, null, null );
	}

	/**
	 * Creates a copy of the given condition
	 */
	public OLFilterCondition( OLFilterCondition condition ) {
		// The delegated constructor may replace the predicate if it does not fit the property. The
		// lines after it restore the source condition's predicate and flags as they were.
		this( condition.filter, condition.simplePropID, condition.predicate, condition.testValues );
		this.predicate = condition.predicate;
		this.positivePredicate = condition.positivePredicate;
		this.negativeTest = condition.negativeTest;
		this.ignoreCase = condition.ignoreCase;
	}

	/**
	 * @return the values as originally entered
	 */
	public String getOrigValues() {
		return origValues;
	}
	/**
	 * @param origValues
	 */
	public void setOrigValues(String origValues) {
		this.origValues = origValues;
	}

	/**
	 * This creates a representational string for one of the values in the condition
	 * It gives a standard, correct, but ungrammatical value reference if there
	 * are too few values so that we never grammatically fail when displaying a
	 * simple rendering of the condition object.
	 * 
	 * @param index the desired test value index
	 * @return a string representation of the specified test value
	 */
	private String formatValueForDisplay(int index) {
		// A missing value is shown as "?" so the text can always be built.
		Object value = (testValues != null && testValues.length > index) ? testValues[index] : null;
		return (value == null) ? "?" : value.toString();
	}
	/**
	 * Create a "natural" language rendering of the condition
	 */
	public String toString() {
		if ( simplePropID == null )
			return "";

		StringBuilder sb = new StringBuilder();

		PropertyInfo propinfo = filter.propset.getProperty( simplePropID );
		sb.append( (propinfo != null) ? propinfo.name : simplePropID ); // using name for display purpose

		if ( predicate == null )
			return sb.toString();

		sb.append( " " );
		sb.append( OLFilterPredicate.getName( predicate ) );

		switch ( predicate ) {
			case BETWEEN:
			case NOT_BETWEEN:
				sb.append( " " );
				sb.append( formatValueForDisplay( 0 ) );
				sb.append( " " + IAManager.OLFilterPredicate_And + " " );
				sb.append( formatValueForDisplay( 1 ) );
				// Values past the expected count are listed after an error line so the extra
				// values are visible.
				if ( testValues != null && testValues.length > 2 ) {
					// Signals a run time error that we should point out as it
					// means the condition is corrupt
					sb.append( "\n" );
					sb.append( IAManager.OLErrorConditionDialog_ERROR_Extra_Arguments );
					for ( int ii = 2; ii < testValues.length; ii++ ) {
						sb.append( "  " );
						sb.append( formatValueForDisplay( ii ) );
					}
				}
				break;
			case IN:
			case NOT_IN:
				sb.append( " ( " );
				if ( testValues != null ) {
					for ( int ii = 0; ii < getNumTestValues(); ii++ ) {
						if ( ii > 0 )
							sb.append( ", " );
						sb.append( formatValueForDisplay( ii ) );
					}
				}
				else {
					sb.append( "?" );
				}
				sb.append( " )" );
				break;
			default:
				sb.append( " " );
				sb.append( formatValueForDisplay( 0 ) );
				if ( testValues != null && testValues.length > 1 ) {
					// Signals a run time error that we should point out as it
					// means the condition is corrupt
					sb.append( "\n" );
					sb.append( IAManager.OLErrorConditionDialog_ERROR_Extra_Arguments );
					for ( int ii = 1; ii < testValues.length; ii++ ) {
						sb.append( "  " );
						sb.append( formatValueForDisplay( ii ) );
					}
				}
				break;
		}

		return sb.toString();
	}
	
	/*
	 * A "negative" test is one that reverses the remaining test.
	 * Records the positive form of the predicate and whether the
	 * result of the positive test has to be reversed.
	 */
	private void checkNegative() {
		if ( predicate == null )
			return;
		
		OLFilterPredicate newpred = predicate;
		switch( predicate ) {
			case NOT_STARTS_WITH:
				newpred = OLFilterPredicate.STARTS_WITH;
				break;
			case NOT_ENDS_WITH:
				newpred = OLFilterPredicate.ENDS_WITH;
				break;
			case NOT_CONTAINS:
				newpred = OLFilterPredicate.CONTAINS;
				break;
			case NOT_LESS_THAN:
				newpred = OLFilterPredicate.LESS_THAN;
				break;
			case NOT_LESS_OR_EQUAL:
				newpred = OLFilterPredicate.LESS_OR_EQUAL;
				break;
			case NOT_GREATER_THAN:
				newpred = OLFilterPredicate.GREATER_THAN;
				break;
			case NOT_GREATER_OR_EQUAL:
				newpred = OLFilterPredicate.GREATER_OR_EQUAL;
				break;
			case NOT_EQUALS:
				newpred = OLFilterPredicate.EQUALS;
				break;
			case NOT_MATCHES:
				newpred = OLFilterPredicate.MATCHES;
				break;
			case NOT_BETWEEN:
				newpred = OLFilterPredicate.BETWEEN;
				break;
			case NOT_IN:
				newpred = OLFilterPredicate.IN;
				break;
			default:
				// nothing
		}

		positivePredicate = newpred;
		// For example NOT_IN gives positivePredicate IN and negativeTest true. Predicates with no
		// NOT_ form keep themselves and are not negated.
		negativeTest = (newpred != predicate);
	}

	/**
	 * Apply this condition to the argument item
	 */
	public boolean apply( Object item ) {
		// The predicate may have changed through setPredicate since construction, so the positive
		// form is computed again here.
		checkNegative();
		
		Object value = null;
		try {
			// A property that cannot be loaded leaves value null, and applyForValue then returns
			// false.
			PropertyValueLoaderImpl pvloader = new PropertyValueLoaderImpl( filter.context );
			value = pvloader.getPropertyValue(item, simplePropID);
		}
		catch( CustomPropertyException e ) {
			//do nothing
		}
		return applyForValue( value );
	}
	/**
	 * Apply this condition to the argument item
	 */
	public boolean applyForValue( Object value ) {
		// If there is no value for the item return false
		if ( value == null )
			return false;

		checkNegative();

		PropertyType ptype = getPropertyType();

		value = PropertyValueLoaderImpl.forceType(value, ptype);
		if ( value == null )
			return false;
		
		boolean res = false;

		switch( ptype ) {
			case STRING:
				res = apply( (String)value );
				break;
			case INTEGER:
			case BIGINTEGER:
			case FLOAT:
			case DECIMAL:
				res = applyNumeric( value );
				break;
			case BOOLEAN:
				res = apply( (Boolean)value );
				break;
			case DATE:
			case TIMESTAMP:
				// Dates are not filtered yet
				System.out.println();
				break;
			case IMAGE:
				return false;
			default :
				break;
		}
		
		if ( negativeTest )
			res = !res;

		return res;
	}

	/**
	 * Apply this condition to the argument item's value as a string
	 */
	private boolean apply( String value ) {
		// Only the first value is read here. BETWEEN and IN read their other values themselves
		// below.
		String testvalue = getTestValue( 0 ).toString();
		// Case folding follows the owning filter, not this condition's ignoreCase field.
		if ( filter.ignoreCase() ) {
			value = value.toLowerCase();
			testvalue = testvalue.toLowerCase();
		}

		checkNegative();
		switch( positivePredicate ) {
			case LIKE:
				String regexp = convertLikeToRE( testvalue );
				Pattern lpat = Pattern.compile( regexp );
				Matcher lmat = lpat.matcher( value );
				return lmat.matches();
			case STARTS_WITH:
				return value.startsWith( testvalue );
			case ENDS_WITH:
				return value.endsWith( testvalue );
			case CONTAINS:
				if ( value.indexOf( testvalue ) != -1 ) {
					return true;
				}
				return false;
			case LESS_THAN:
				if ( value.compareTo( testvalue ) < 0 ) {
					return true;
				}
				return false;
			case LESS_OR_EQUAL:
				if ( value.compareTo( testvalue ) <= 0 ) {
					return true;
				}
				return false;
			case GREATER_THAN:
				if ( value.compareTo( testvalue ) > 0 ) {
					return true;
				}
				return false;
			case GREATER_OR_EQUAL:
				if ( value.compareTo( testvalue ) >= 0 ) {
					return true;
				}
				return false;
			case EQUALS:
				return value.equals( testvalue );
			case MATCHES:
				return RegularExpressionUtil.applySimpleMatchPattern(testvalue,
						value);
			case BETWEEN:
				// String bounds are swapped if given in reverse order, so BETWEEN 'm' AND 'c'
				// works like BETWEEN 'c' AND 'm'. Both ends are inclusive.
				String low = testvalue;
				String high = getTestValue( 1 ).toString();
				if ( filter.ignoreCase() ) {
					high = high.toLowerCase();
				}
				if ( low.compareTo( high ) > 0 ) {
					String tmp = low;
					low = high;
					high = tmp;
				}
				if ( value.compareTo( low ) >= 0 && value.compareTo( high ) <= 0 ) {
					return true;
				}
				return false;
			case IN:
				// Values are compared in their text form, with the same case folding as the item
				// value.
				for( Object tvalue : testValues ) {
					testvalue = tvalue.toString();
					if ( filter.ignoreCase() ) {
						testvalue = testvalue.toLowerCase();
					}
					if ( value.compareTo( testvalue ) == 0 ) {
						return true;
					}
				}
				return false;
			default:
				return false;
		}
	}
	/**
	 * Converts an SQL LIKE pattern ('%' wildcard) into an equivalent regular expression
	 */
	private static String convertLikeToRE( String likepat ) {
		final char BACKSLASH = '\\';
		final char PERCENT = '%';

		// Only '%' is treated as a wildcard. Every other regular-expression metacharacter is
		// escaped so it matches literally. For example "a%b.c" becomes "a.*b\.c".
		StringBuilder sb = new StringBuilder( likepat );
		for( int idx = 0; idx < sb.length(); idx++ ) {
			char ch = sb.charAt( idx );
			if ( ch == PERCENT ) {
				sb.deleteCharAt( idx );
				sb.insert( idx, '.' );
				sb.insert( idx+1, '*' );
				// Step past the ".*" just written: idx now points at '*', and the loop increment
				// moves past it.
				idx++;
			}
			else if ( REGEXP_SPECIAL_CHARS.indexOf( ch ) >= 0 ) {
				sb.insert( idx, BACKSLASH );
				// Step past the inserted backslash so the escaped character is not examined a
				// second time.
				idx++;
			}
		}
		return sb.toString();
	}

	private Long getLongValue( int index ) {
		Object val = getTestValue( index );
		return (Long)PropertyValueLoaderImpl.forceType(val, PropertyType.INTEGER);
	}
	
	private BigInteger getBigintValue( int index ) {
		Object val = getTestValue( index );
		return (BigInteger)PropertyValueLoaderImpl.forceType(val, PropertyType.BIGINTEGER);
	}

	private Double getDoubleValue( int index ) {
		Object val = getTestValue( index );
		return (Double)PropertyValueLoaderImpl.forceType(val, PropertyType.FLOAT);
	}

	private BigDecimal getDecimalValue( int index ) {
		Object val = getTestValue( index );
		return (BigDecimal)PropertyValueLoaderImpl.forceType(val, PropertyType.DECIMAL);
	}

	////////////////////////////////////////////////////////
	// Get the first test value, the second test value, ...
	////////////////////////////////////////////////////////
	
	/**
	 * Get the first test value as an object of a type appropriate to the column
	 * @return the first test value
	 */
	private Object getFirstNumericValue() {
		return getNumericValue(0);
	}
	
	/**
	 * Get nth test value as an object of a type appropriate to the column
	 * @param index the desired index of the value regardless of the predicate being "between"
	 * @return the test value
	 */
	private Object getNumericValue( int index ) {
		// Returns null for non-numeric property types and for values that cannot be converted.
		// validateConditionForNumeric relies on that null to report an error.
		switch( getPropertyType() ) {
			case INTEGER:
				return getLongValue( index );
			case BIGINTEGER:
				return getBigintValue( index );
			case FLOAT:
				return getDoubleValue( index );
			case DECIMAL:
				return getDecimalValue( index );
			default :
				return null;
		}
	}
	/**
	 * Compares value with test value index after both are converted to the property's numeric
	 * type. Null sorts below any number, and two nulls count as equal. Non-numeric types always
	 * give 0.
	 */
	private int compareNumericValue( Object value, int index ) {
		switch( getPropertyType() ) {
			case INTEGER:
				Long testval = getLongValue( index );
				if ( value == null )
					return ( testval == null ? 0 : -1 );
				else if ( testval == null )
					return 1;
				else
					return ((Long)value).compareTo( testval );
			case BIGINTEGER:
				BigInteger testval2 = getBigintValue( index );
				if ( value == null )
					return ( testval2 == null ? 0 : -1 );
				else if ( testval2 == null )
					return 1;
				else
					return ((BigInteger)value).compareTo( testval2 );
			case FLOAT:
				Double testvalf = getDoubleValue( index );
				if ( value == null )
					return ( testvalf == null ? 0 : -1 );
				else if ( testvalf == null )
					return 1;
				else
					return ((Double)value).compareTo( testvalf );
			case DECIMAL:
				BigDecimal testvaldc = getDecimalValue( index );
				if ( value == null )
					return ( testvaldc == null ? 0 : -1 );
				else if ( testvaldc == null )
					return 1;
				else
					return ((BigDecimal)value).compareTo( testvaldc );
			default :
				return 0;
		}
	}
	/**
	 * Apply this condition to the argument item's value as a number
	 */
	private boolean applyNumeric( Object value ) {
		// Need to force the type or the compareTo below will throw a CCE
		// when comparing INT with BIGINT.
		if ( value != null )
			value = PropertyValueLoaderImpl.forceType(value,
					getPropertyType());
		if ( value == null )
			return false;

		Object refval = getFirstNumericValue();
		// With no usable first test value the item passes the positive test. A NOT_ predicate then
		// turns this into false.
		if ( refval == null )
			return true;
		
		// diff is the item value compared with test value 0. LESS_THAN is true when the item is
		// below the test value.
		int diff = compareNumericValue( value, 0 );
		
		switch( positivePredicate ) {
			case LESS_THAN:
				if ( diff < 0 )
					return true;
				return false;
			case LESS_OR_EQUAL:
				if ( diff <= 0 )
					return true;
				return false;
			case GREATER_THAN:
				if ( diff > 0 )
					return true;
				return false;
			case GREATER_OR_EQUAL:
				if ( diff >= 0 )
					return true;
				return false;
			case EQUALS:
				if ( diff == 0 )
					return true;
				return false;
			case BETWEEN:
				// Numeric BETWEEN does not swap its bounds, unlike the string form.
				// validateConditionForNumeric rejects a first bound above the second. Both ends
				// are inclusive.
				if ( diff >= 0 && compareNumericValue( value, 1 ) <= 0 )
					return true;
				return false;
			case IN:
				for( int ii =0; ii < testValues.length; ii++ ) {
					if ( compareNumericValue( value, ii ) == 0 )
						return true;
				}
				return false;
			default:
				return false;
		}
	}

	/**
	 * Apply this condition to the argument item's value as a boolean
	 */
	private boolean apply( Boolean value ) {
		switch( positivePredicate ) {
			case TRUE:
				return value;
			case FALSE:
				return !value;
			default:
				return false;
		}
	}

	//////////////////////////////////////////////////
	// Access to and modification of the properties
	//

	/**
	 * Get the property (attribute) id for this condition
	 */
	public String getPropertyId() {
		return simplePropID;
	}

	/**
	 * Get the property type for this property
	 */
	public PropertyType getPropertyType() {
		// The type is cached on first lookup. setPropertyId resets the cache. It stays null if the
		// property id is unknown, and callers that switch on it then fail.
		if ( proptype == null ) {
			PropertyInfo propinfo = filter.propset.getProperty( simplePropID );
			if ( propinfo != null )
				proptype = propinfo.type;
		}
		return proptype;
	}

	/**
	 * Set the property (attribute) id for this condition
	 * 1. Reset various caches related to this property
	 * 2. Automatically change the predicate to a valid value for this property
	 */
	public void setPropertyId( String propid ) {
		// Only the simple form of the id is stored. The predicate is checked against the new
		// property and replaced if it no longer fits, which also clears the test values.
		simplePropID = PropertyInfo.extractSimpleId( propid );
		proptype = null; // reset when we change properties
		// Change the predicate at changing the property
		// if the old predicate is no longer applicable
		if ( predicate != null ) {
			if ( !filter.isPredicateValidForProperty( predicate, simplePropID ) ) {
				setDefaultOperator();
			}
		}
	}

	private void setDefaultOperator() {
		// STARTS_WITH is preferred when the property allows it; otherwise the first valid
		// predicate is used. This needs at least one valid predicate for the property.
		List<OLFilterPredicate> preds = filter.validPredicates( simplePropID );
		OLFilterPredicate operator = OLFilterPredicate.STARTS_WITH;
		if(!preds.contains(operator)){
			operator = preds.get(0);
		}
		
		this.setPredicate( operator );
	}
	
	/**
	 * Get the predicate for this condition
	 */
	public OLFilterPredicate getPredicate() {
		return predicate;
	}

	/**
	 * Set the predicate for this condition.
	 * The test values are cleared when the predicate changes.
	 * Please note that the caller is solely responsible for keeping
	 * predicates in sync with the property type of the
	 * condition.
	 */
	public void setPredicate( OLFilterPredicate predicate ) {
		// Setting the same predicate keeps the test values. Any other predicate discards them,
		// because their number and meaning depend on the predicate.
		if ( this.predicate == predicate )
			return;

		this.predicate = predicate;
		testValues = null;
	}

	/**
	 * Get the number of test values for this condition
	 */
	public int getNumTestValues() {
		return ( testValues == null ? 0 : testValues.length );
	}

	/**
	 * Get the nth argument for this condition
	 * @param index the index NUMBER (not offset) for the value
	 * @return the specified test value
	 */
	public Object getTestValue( int index ) {
		// Any index past the end gives null rather than an exception.
		return ( getNumTestValues() <= index ? null : testValues[index] );
	}

	/**
	 * Get all test values as a comma separated string
	 */
	public String getTextForTestValues() {
		// While a parse error is set, the text the user typed is returned unchanged so it can be
		// corrected.
		if ( error != null ) {
			return (origValues != null) ? origValues : "";
		}
		
		StringBuilder valString = new StringBuilder();
		int valcount = 0;
		while( true ) {
			// Listing stops at the first null value, so a value that failed to parse ends the
			// text.
			Object value = getTestValue( valcount );
			if ( value == null )
				break;
			// Handled differently so that we have a unique quoting scheme
			// even for "bad" numbers
			if ( valString.length() > 0 )
				valString.append(',');
			String str = (value instanceof String ? (String)value : value.toString());
			valString.append( quote( str ) );
			valcount++;
		}
		return valString.toString();
	}
	private void setTestValues( Object[] values ) {
		// A copy is stored so later changes to the caller's array do not affect this condition.
		testValues = ( values != null ? Arrays.copyOf( values, values.length ) : null );
	}
	/**
	 * Set all values in the filter
	 */
	public void setTestValues( String values ) {
		PropertyType propertyType = getPropertyType();
		// origValues is recorded before the type check so the text survives even when the property
		// is unknown and no values are parsed.
		origValues = values;
		if ( propertyType == null )
			return;

		List<Object> valueList = splitValues( values, propertyType );
		setTestValues( ( valueList != null ? valueList.toArray() : null ) );
	}
	
	public boolean isIgnoreCase() {
		return ignoreCase;
	}
	public void setIgnoreCase(boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	/**
	 * Convert a list of values in a string format to a List of Objects
	 * NOTE: we do no validation here as this method has to be called
	 * before creating the condition.
	 * @param value
	 * @return the separated values
	 * @throws ConditionError
	 */
	private static List<Object> splitStringValue( String value ) throws ConditionError {
		List<Object> sepvalues = new ArrayList<Object>();
		if ( value == null )
			return sepvalues;
		value = value.trim();

		if ( value.length() == 0 )
			return sepvalues;
		
		// Parses a comma-separated list in which a value may be wrapped in single quotes and a
		// doubled quote inside quotes stands for one quote. For example "'a,b', 'it''s' ,c" gives
		// ["a,b", "it's", "c"]. Unquoted empty entries are kept: "a,,b" gives ["a", "", "b"]. A
		// trailing comma adds nothing: "a," gives ["a"].
		StringBuilder currentValue = new StringBuilder();
		int index = 0;
		boolean quoted = false;
		
		while( index < value.length() ) {
			char curchar = value.charAt( index );
			switch( curchar ) {
				case SINGLE_QUOTE_CHAR: {
					// A quote opens a value only at index 0. After each separator the remaining
					// text is trimmed and index is reset to 0, so this test means "at the start of
					// a value".
					if ( index == 0 ) {
						quoted = true;
						index++;
						break;
					}
					// A quote inside an unquoted value, such as "ab'c", is rejected.
					if ( !quoted )
						throw new ConditionError( OLFilterCondition.ConditionError.VALUE,
								OLFilterCondition.ConditionError.ERROR_INVALID_VALUE_FOR_STRING);
					// If we are in a string and find a quote, we are either
					// closing the quote (single quote)
					// or entering an escape sequence (double quote)
					if ( index + 1 < value.length() && value.charAt( index + 1 ) == SINGLE_QUOTE_CHAR ) {
						// we are in an escape sequence so make sure that we
						// keep the first quote
						currentValue.append(SINGLE_QUOTE_CHAR);
						// Skip both quotes of the escaped pair so the second one is not read as
						// the closing quote.
						index+= 2;
						break;
					}
					// we are exiting the quoted string
					quoted = false;
					// The rest of the text is trimmed so that blanks between the closing quote and
					// the comma are allowed.
					value = value.substring( index + 1 ).trim();
					if ( value.length() == 0 )
						break;
					// make sure that we now have a comma (as a string could
					// only be followed by a comma)
					index = 0;
					// The only thing allowed after a closing quote is a comma. With the switch
					// falling through, this comma is handled by the COMMA case below, which adds
					// the finished value.
					curchar = value.charAt( index );
					if ( curchar != COMMA )
						throw new ConditionError( OLFilterCondition.ConditionError.VALUE,
								OLFilterCondition.ConditionError.ERROR_INVALID_VALUE_FOR_STRING);
					// and fall through to handle it below....
				}
				case COMMA: {
					if ( quoted ) {
						// A comma inside quotes is data, not a separator.
						currentValue.append( value.charAt( index ) );
						index++;
						break;
					}
					// we know that this comma is a list separator so
					// add the currently collected value(which may be empty!)
					sepvalues.add( currentValue.toString() );
					// currentValue is cleared before the text is shortened so the next value
					// starts empty. Because index is reset to 0, a following quote can open a new
					// quoted value.
					currentValue.setLength( 0 );
					// trim everything up to exclusive of the comma
					value = value.substring( index + 1 ).trim(); // +1 to skip
					// check again to exit if nothing else...
					if ( value.length() == 0 )
						break;
					// reset as we have already skipped the separator
					index = 0;
					break;
				}
				default:
					// any other character is part of the current value
					currentValue.append( value.charAt( index ) );
					index++;
					break;
			}
		}
		// An opening quote without a closing one is an error, for example "'abc".
		if ( quoted )
			throw new ConditionError(OLFilterCondition.ConditionError.VALUE,
					OLFilterCondition.ConditionError.ERROR_INVALID_VALUE_FOR_STRING);
		
		// If we left the loop with a non-zero length value then we have an
		// entry in the list from the last value
		if ( currentValue.length() > 0 )
			sepvalues.add( currentValue.toString() );
		return sepvalues;
	}

	/**
	 * Convert a list of values in a string format to a List of Objects
	 * NOTE: we do no validation here as this method has to be called
	 * before creating the condition.
	 * @param value
	 * @return the separated values
	 */
	private List<Object> splitValues( String value, PropertyType ptype ) {
		if ( ptype == PropertyType.STRING ) {
			try {
				return splitStringValue( value );
			}
			catch( ConditionError ve ) {
				// The parse error is kept in the field. The whole original text is stored as a
				// single value so it can be shown again unchanged, and getTextForTestValues
				// returns origValues while this error is set.
				error = ve;
				List<Object> ret = new ArrayList<Object>();
				ret.add( origValues );
				return ret;
			}
		}
		List<Object> sepvalues = new ArrayList<Object>();
		// Non-string values are split on commas only, with no quoting, and each token is trimmed
		// before parsing.
		StringTokenizer toker = new StringTokenizer( value, "," );
		while( toker.hasMoreTokens() ) {
			String tok = toker.nextToken().trim();
			switch( ptype ) {
				case INTEGER :
					try {
						sepvalues.add( new Long( tok ) );
					}
					catch( NumberFormatException e ) {
						// Enter a NULL value indicate an error while parsing
						// the string tendered as a list item
						sepvalues.add( null );
					}
					break;
				case BIGINTEGER :
					try {
						sepvalues.add( new BigInteger( tok ) );
					}
					catch( NumberFormatException e ) {
						// Enter a NULL value indicate an error while parsing
						// the string tendered as a list item
						sepvalues.add( null );
					}
					break;
				case FLOAT:
				case DECIMAL:
					try {
						sepvalues.add( new Double( tok ) );
					}
					catch( NumberFormatException e ) {
						// Enter a NULL value indicate an error while parsing
						// the string tendered as a list item
						sepvalues.add( null );
					}
					break;
				case DATE :
					try {
						DateFormat df = DateFormat.getDateInstance( DateFormat.SHORT );
						Date date = df.parse( tok );
						sepvalues.add( date );
					}
					catch( ParseException e ) {
						// Enter a NULL value indicate an error while parsing
						// the string tendered as a list item
						sepvalues.add( null );
					}
					break;
				case TIMESTAMP :
					try {
						DateFormat df = DateFormat.getDateTimeInstance(
								DateFormat.SHORT, DateFormat.SHORT );
						Date date = df.parse( tok );
						sepvalues.add( date );
					}
					catch( ParseException e ) {
						// Enter a NULL value indicate an error while parsing
						// the string tendered as a list item
						sepvalues.add( null );
					}
					break;
			}
		}
		return sepvalues;
	}

	//////////////////////////////////////////////////
	// Validation of this filter condition
	//

	/**
	 * @return true if no property is set for this condition
	 */
	public boolean isEmpty() {
		if ( simplePropID == null || simplePropID.length() == 0 ) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if the condition appears valid.
	 */
	public boolean isValid() {
		return isValid( true );
	}
	
	/**
	 * Returns true if the condition appears valid.
	 * 
	 * @param clearError Specifies whether the error object for this condition
	 * should be cleared before validation. If it is not cleared, an existing
	 * error is sticky and the condition is reported as invalid.
	 */
	public boolean isValid( boolean clearError ) {
		// With clearError false, an error left by earlier parsing, such as a bad quote, is kept
		// and makes the condition invalid without further checks.
		if ( clearError ) {
			error = null;
		}
		else if ( error != null ) {
			return false;
		}
		
		// Since a condition with an invalid PID is an error, validation should
		// consider it such.
		if ( !validatePropertyID() ) {
			return false;
		}
		
		if ( !validatePredicate() ) {
			return false;
		}

		if ( !validateValueCount() ) {
			return false;
		}

		switch( getPropertyType() ) {
		
			case STRING :
				return validateConditionForString();
			
			case INTEGER:
			case BIGINTEGER:
			case FLOAT:
			case DECIMAL:
				return validateConditionForNumeric();
			case DATE :
				return true;
			case TIMESTAMP :
				break;
			case BOOLEAN :
				break;
			case IMAGE :
				break;
			default:
				// Unknown property type
				error = new ConditionError( ConditionError.PROPERTY, ConditionError.ERROR_INTERNAL );
				return false;
		}
		
		return true;
	}
	
	private boolean validatePropertyID() {
		// An empty property ID in a condition is invalid
		if ( isEmpty() ) {
			error = new ConditionError( ConditionError.PROPERTY, ConditionError.ERROR_EMPTY_CONDITION );
			return false;
		}

		// If the ID doesn't correspond to an existing property ID, then this
		// condition is obviously an invalid one regardless of the other values.
		if ( !filter.getPropertySet().hasProperty( simplePropID ) ) {
			error = new ConditionError( ConditionError.PROPERTY, ConditionError.ERROR_BAD_PROPID );
			return false;
		}
		
		return true;
	}

	private boolean validatePredicate() {
		// An empty predicate is an invalid condition
		if ( predicate == null ) {
			error = new ConditionError( ConditionError.OPERATOR, ConditionError.ERROR_EMPTY_PREDICATE );
			return false;
		}

		// A predicate not valid for the property is an invalid condition
		if ( !filter.isPredicateValidForProperty( predicate, simplePropID ) ) {
			error = new ConditionError( ConditionError.OPERATOR, ConditionError.ERROR_INVALID_PREDICATE_FOR_TYPE );
			return false;
		}

		return true;
	}

	

	private boolean validateValueCount() {
		// How many values for this predicate
		switch( predicate ) {
			case LIKE:
			case STARTS_WITH:
			case ENDS_WITH:
			case CONTAINS:
			case NOT_STARTS_WITH:
			case NOT_ENDS_WITH:
			case NOT_CONTAINS:
				// string subset
			case LESS_THAN:
			case LESS_OR_EQUAL:
			case GREATER_THAN:
			case GREATER_OR_EQUAL:
			case EQUALS:
			case NOT_LESS_THAN:
			case NOT_LESS_OR_EQUAL:
			case NOT_GREATER_THAN:
			case NOT_GREATER_OR_EQUAL:
			case NOT_EQUALS:
			case MATCHES:
			case NOT_MATCHES:
				// single value
				if ( testValues == null || testValues.length != 1 ) {
					error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_NUMBER_ARGUMENTS );
					return false;
				}
				break;
			case BETWEEN:
			case NOT_BETWEEN:
				// between range
				if ( testValues == null || testValues.length != 2 ) {
					error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_NUMBER_ARGUMENTS );
					return false;
				}
				break;
			case IN:
			case NOT_IN:
				// list
				if ( testValues == null || testValues.length == 0 ) {
					error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_NUMBER_ARGUMENTS );
					return false;
				}
				break;
			case TRUE :
			case FALSE :
				// boolean
				if ( testValues != null && testValues.length > 0 ) {
					error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_NUMBER_ARGUMENTS );
					return false;
				}
				break;
			default:
				break;
		}
		
		return true;
	}

	private boolean validateConditionForString() {
		for( Object value : testValues ) {
			if ( !validateStringValue( value ) )
				return false;
		}

		if ( predicate == OLFilterPredicate.BETWEEN || predicate == OLFilterPredicate.NOT_BETWEEN ) {
			// Both bounds are unquoted before comparing. The first must be strictly lower than the
			// second, so equal bounds are rejected here, while the numeric check accepts them.
			String lhs = unquote((String)testValues[0]);
			String rhs = unquote((String)testValues[1]);
			if ( lhs.compareTo( rhs ) >= 0 ) {
				error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_BETWEEN_ORDER );
				return false;
			}
		}
		
		return true;
	}
	
	private boolean validateStringValue( Object valueobj ) {
		if ( valueobj == null ) {
			error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_EMPTY_VALUE );
			return false;
		}
		
		if ( !(valueobj instanceof String) ) {
			error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_DATATYPE );
			return false;
		}
	
		// A value made only of blanks counts as empty.
		String value = ((String)valueobj).trim();
	
		// An empty value is an invalid condition
		if ( value.length() == 0 ) {
			error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_EMPTY_VALUE );
			return false;
		}
		
		return true;
	}

	private boolean validateConditionForNumeric() {
		// Every value must convert to the property's numeric type; a null from a failed parse is
		// reported here.
		for( int index=0; index < testValues.length; index++ ) {
			Object value = getNumericValue( index );
			if ( value == null ) {
				error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_INVALID_NUMERIC_VALUE );
				return false;
			}
		}
			
		if ( predicate == OLFilterPredicate.BETWEEN || predicate == OLFilterPredicate.NOT_BETWEEN ) {
			Object value = getNumericValue( 0 );
			if ( compareNumericValue( value, 1 ) > 0 ) {
				error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_BETWEEN_ORDER );
				return false;
			}
		}
		
		return true;
	}
	
	private static String unquote(String value)
	{
		if ( value == null ) {
			return null;
		}
		
		value = value.trim();
		// Strips the outer quotes and turns each doubled quote back into one, so "'it''s'" becomes
		// "it's". Text not enclosed in quotes is only trimmed.
		if ( value.startsWith( SINGLE_QUOTE ) && value.endsWith( SINGLE_QUOTE ) ) {
			value = value.substring( 1, value.length()-1 );
			return value.replaceAll(Matcher.quoteReplacement( TWO_SINGLE_QUOTES ), SINGLE_QUOTE );
		}
		else {
			return value;
		}
	}
	
	private static String quote( String original )
	{	
		if ( !needsQuote(original) ) {
			return original;
		}
	
		// Wraps the value in quotes and doubles each inner quote, so "it's" becomes "'it''s'".
		// This is the inverse of unquote and of the parsing in splitStringValue.
		StringBuilder result = new StringBuilder( SINGLE_QUOTE + original + SINGLE_QUOTE );
		// The bounds leave out the added outer quotes. result.length() is re-read on each pass
		// because it grows with every inserted quote.
		for( int ii = 1; ii < result.length()-1; ii++ ) {
			if ( result.charAt( ii ) == SINGLE_QUOTE_CHAR ) {
				result.insert( ii+1, SINGLE_QUOTE_CHAR );
				// Skip the quote just inserted; otherwise it would be doubled again without end.
				ii++;
			}
		}
		
		return result.toString();
	}
	
	/**
	 * Values holding a blank, a quote or a comma are quoted so that the text splits back into the
	 * same values.
	 */
	private static boolean needsQuote( String s ) {
		if ( s == null ) {
			return false;
		}
		
		if ( s.indexOf(' ') >= 0 || s.indexOf('\'') >= 0 || s.indexOf(',') >= 0 ) {
			return true;
		}
		return false;	
	}

	//////////////////////////////////////////////////////////
	// Error encapsulation
	//
	
	static class ConditionError extends Throwable {
		
		private static final long serialVersionUID = 1L;
		
		/** The no error/error cleared constant */
		public static final int NO_ERROR = 0;
	
		/** The constant for an error in the property */
		public static final int PROPERTY = 1;
	
		/** The constant for an error in the predicate */
		public static final int OPERATOR = 2;
	
		/** The constant for an error in the value being tested */
		public static final int VALUE = 3;
	
		/** An error code implying that the condition is totally empty */
		public static final int ERROR_EMPTY_CONDITION = 1;
	
		/** An error code implying that the predicate field in the condition is empty */
		public static final int ERROR_EMPTY_PREDICATE = 2;
	
		/** An error code implying that the predicate field in the condition is invalid */
		public static final int ERROR_INVALID_PREDICATE_FOR_TYPE = 3;
		
		/** An error code implying that a string value is qualified incorrectly */
		public static final int ERROR_INVALID_VALUE_FOR_STRING = 4;
		
		/** An error code implying that the value field in the condition is empty */
		public static final int ERROR_EMPTY_VALUE = 5;
		
		/** An error code implying that the incorrect number of values are present */
		public static final int ERROR_WRONG_NUMBER_ARGUMENTS = 6;
		
		/** An error code implying that a value has the wrong data type */
		public static final int ERROR_WRONG_DATATYPE = 7;
		
		/** An error code implying that a numeric value could not be correctly interepted or converted */
		public static final int ERROR_INVALID_NUMERIC_VALUE = 8;
		
		/** An error code implying that first argument in a between clause is higher than the second */
		public static final int ERROR_WRONG_BETWEEN_ORDER = 9;
		
		/** An error code implying that the property ID is invalid */
		public static final int ERROR_BAD_PROPID = 10;
		
		/** An error code implying that a condition has an internal problem */
		public static final int ERROR_INTERNAL = 99;
	
		/**
		 * An int representing the Condition error. One of the error constants. 
		 */
		protected int errorCode = NO_ERROR;
		
		/**
		 * An int representing the part of the Condition that has the error. One of the error constants. 
		 */
		protected int errorPart = NO_ERROR;
		
		public ConditionError() {
			this(NO_ERROR,NO_ERROR);
		}
		
		public ConditionError(int part, int code) {
			errorPart = part;
			errorCode = code;
		}
		
		/**
		 * Returns the error code of this error
		 * 
		 * @return the error identifier of this error
		 */
		public int getErrorCode() {
			return errorCode;
		}
		
		/**
		 * Returns iff this has a non-NO_ERROR code and/or part.
		 *
		 * @return whether an error is currently set in this
		 */
		public boolean isError() {
			if(errorCode != NO_ERROR || errorPart != NO_ERROR)
				return true;
			else
				return false;
		}
		
		/**
		 * Returns the Condition part that has the error. 
		 * 
		 *@return the error part int of this error
		 */
		public int getErrorPart() {
			return errorPart;
		}
	
		/**
		 * Stores the error code of this error
		 * 
		 * @param code the code to set as the error code value
		 */
		public void setErrorCode(int code) {
			errorCode = code;
		}
		
		/**
		 * Stores the part of the Condition with the error.
		 * 
		 * @param part the part of the condition that has the error
		 */
		public void setErrorPart(int part) {
			errorPart = part;
		} 
		
		/**
		 * Returns the localized message string associated with this error. 
		 * 
		 * @return String the error message
		 */
		public String getErrorMessage() {
	
			switch (errorCode) {
				case ERROR_EMPTY_CONDITION:
					return IAManager.OLErrorConditionDialog_ERROR_EMPTY_CONDITION;
				case ERROR_EMPTY_PREDICATE:
					return IAManager.OLErrorConditionDialog_ERROR_EMPTY_PREDICATE;
				case ERROR_INVALID_PREDICATE_FOR_TYPE:
					return IAManager.OLErrorConditionDialog_ERROR_INVALID_PREDICATE_FOR_TYPE;
				case ERROR_INVALID_VALUE_FOR_STRING:
					return IAManager.OLErrorConditionDialog_ERROR_INVALID_VALUE_FOR_STRING;
				case ERROR_EMPTY_VALUE:
					// An empty value is reported with the wrong-number-of-arguments message.
					return IAManager.OLErrorConditionDialog_ERROR_WRONG_NUMBER_ARGUMENTS;
				case ERROR_WRONG_NUMBER_ARGUMENTS:
					return IAManager.OLErrorConditionDialog_ERROR_WRONG_NUMBER_ARGUMENTS;
				case ERROR_WRONG_DATATYPE:
					return IAManager.OLErrorConditionDialog_ERROR_WRONG_DATATYPE;
				case ERROR_INVALID_NUMERIC_VALUE:
					return IAManager.OLErrorConditionDialog_ERROR_INVALID_NUMERIC_VALUE;
				case ERROR_WRONG_BETWEEN_ORDER:
					return IAManager.OLErrorConditionDialog_ERROR_WRONG_BETWEEN_ORDER;
				// A bad property id has no message of its own and falls through to the internal
				// error message.
				case ERROR_BAD_PROPID:
					// TODO need message for this
				case ERROR_INTERNAL:
				default:	
					return IAManager.OLErrorConditionDialog_ERROR_INTERNAL;
			}
		}
		
	}
	
	/** Returns the copyright notice string. */
	static public String copyright() {
		return "Licensed Materials - Property of Northwind Software 5724-X85 \ufffd Copyright Northwind Software 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$
	}
	public boolean isFilter4Toolbar() {
		return isFilter4Toolbar;
	}
	public void setFilter4Toolbar(boolean isFilter4Toolbar) {
		this.isFilter4Toolbar = isFilter4Toolbar;
	}

}
