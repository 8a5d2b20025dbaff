package com.ibm.datatools.dse.ui.internal.dialog.filter;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterPredicate;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterExpression;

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

/**
 * This class is used to construct and evaluate individual
 * object list filter conditions. As such it can be used
 * as a filter, or as an editing object for the conditions
 * of a filter.
 * <p>
 * One of the most important attributes of a condition is
 * the id for the property which the condition will
 * test. Once a property id is defined, it is necessary
 * constrain the actual condition and test a value. To do
 * this, a predicate must be set, the predicate along with
 * the property id determine the number of test values
 * needed by this condition.
 * <p>
 * For example a STARTS_WITH predicate with a property id
 * PROP_LASTNAME would need only one string value to test
 * against. On the other hand a BETWEEN predicate would
 * require exactly two values. A reference to an OLFilterExpression
 * object is also required.
 *
 * @see OLFilterPredicate
 * @see OLFilterExpression
 */
public class OLFilterCondition
{
    /**
     * Joins values in getTextForValue and splits them in splitStringValue. Values containing it
     * are quoted.
     */
    private static final char VALUE_SEPARATOR = ',';

    private static final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
    private static final char SINGLE_QUOTE_CHAR = '\'';
    private static final String TWO_SINGLE_QUOTES = "''"; //$NON-NLS-1$

    private OLFilterExpression filter;

    private String propid;
    private PropertyType proptype = null;
    private OLFilterPredicate predicate;
    private boolean negativeTest;
    private OLFilterPredicate positivePredicate;
    /**
     * Read by getTextForValue while error is set.
     */
    private String origValues; // original value string if there is an error
    private Object[] testValues;
    private boolean ignoreCase;
    protected ConditionError error = null;

    /**
     * The predicate is assigned before setPropertyId because that call may replace it with a
     * default when it does not suit the property, and replacing it clears testValues.
     * checkNegative runs last so positivePredicate matches the predicate that survived. The values
     * array is stored as passed, not copied.
     */
    public OLFilterCondition( OLFilterExpression filter, String propid, OLFilterPredicate predicate,
            Object... values ) {
        this.filter = filter;
        this.predicate = predicate;
        this.testValues = values;
        setPropertyId( propid );
        checkNegative();
    }

    public OLFilterCondition( OLFilterExpression filter ) {
        this( filter, null, null );
    }

    /**
     * The delegated constructor may reset the predicate, so the predicate state is copied back
     * afterwards. ignoreCase is not handled by the delegated constructor. The copy shares the
     * testValues array, which this class only replaces and never writes into.
     */
    public OLFilterCondition( OLFilterCondition other ) {
        this( other.filter, other.propid, other.predicate, other.testValues );

        // Copy the predicate state exactly
        predicate = other.predicate;
        positivePredicate = other.positivePredicate;
        negativeTest = other.negativeTest;
        ignoreCase = other.ignoreCase;
    }

    /**
     * Create an OLFilterCondition for copy purpose.
     *
     * @param other the other condition to copy from.
     * @param quoteValues not used.
     */
    public OLFilterCondition( OLFilterCondition other, boolean quoteValues ) {
        // quoteValues is ignored; this behaves exactly like the copy constructor.
        this( other );
    }

    /**
     * A missing or null slot shows as "?".
     */
    private String formatValueForDisplay( int index ) {
        Object value = null;
        if (testValues != null && testValues.length > index)
            value = testValues[index];

        return (value == null) ? "?" : //$NON-NLS-1$
                value.toString();
    }

    /**
     * Returns "" with no property and only the property name with no predicate. Values beyond the
     * count the predicate uses are listed after the extra-arguments label.
     */
    @Override
    public String toString() {
        if (propid == null)
            return ""; //$NON-NLS-1$

        StringBuilder sb = new StringBuilder();
        PropertyInfo propinfo = filter.getPropertySet().getProperty( propid );
        sb.append( (propinfo != null) ? propinfo.name : propid );
        if (predicate == null)
            return sb.toString();

        sb.append( " " ); //$NON-NLS-1$
        sb.append( OLFilterPredicate.getName( predicate ) );
        switch (predicate) {
            case BETWEEN:
            case NOT_BETWEEN:
                sb.append( " " ); //$NON-NLS-1$
                sb.append( formatValueForDisplay( 0 ) );
                sb.append( " " + IAManager.OLFilterPredicate_And + " " ); //$NON-NLS-1$ //$NON-NLS-2$
                sb.append( formatValueForDisplay( 1 ) );
                if (testValues != null && testValues.length > 2) {
                    sb.append( "\n" ); //$NON-NLS-1$
                    sb.append( IAManager.OLErrorConditionDialog_ERROR_Extra_Arguments );
                    for (int ii = 2;ii < testValues.length;ii++) {
                        sb.append( "  " ); //$NON-NLS-1$
                        sb.append( formatValueForDisplay( ii ) );
                    }
                }
                break;
            case IN:
            case NOT_IN:
                sb.append( " ( " ); //$NON-NLS-1$
                if (testValues != null)
                    for (int ii = 0;ii < getNumValues();ii++) {
                        if (ii > 0)
                            sb.append( ", " ); //$NON-NLS-1$
                        sb.append( formatValueForDisplay( ii ) );
                    }
                else {
                    sb.append( "?" ); //$NON-NLS-1$
                }
                sb.append( " )" ); //$NON-NLS-1$
                break;
            default:
                sb.append( " " ); //$NON-NLS-1$
                sb.append( formatValueForDisplay( 0 ) );
                if (testValues != null && testValues.length > 1) {
                    sb.append( "\n" ); //$NON-NLS-1$
                    sb.append( IAManager.OLErrorConditionDialog_ERROR_Extra_Arguments );
                    for (int ii = 1;ii < testValues.length;ii++) {
                        sb.append( "  " ); //$NON-NLS-1$
                        sb.append( formatValueForDisplay( ii ) );
                    }

                }
                break;
        }
        return sb.toString();
    }

    /**
     * Maps each NOT_ predicate to its positive form; every other predicate maps to itself.
     * negativeTest is therefore true only for the eleven NOT_ forms, and evaluation always
     * switches on positivePredicate and inverts afterwards.
     */
    private void checkNegative() {
        if (predicate == null)
            return;

        OLFilterPredicate newpred = predicate;
        switch (predicate) {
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
        }
        positivePredicate = newpred;
        negativeTest = (newpred != predicate);
    }

    /**
     * Test this condition against a suppiled object.
     * @param item The object to be tested.
     * @return true if this object passes the test.
     */
    public boolean apply( Object item ) {

        // setPredicate does not refresh positivePredicate, so it is derived again before every
        // evaluation.
        checkNegative();

        Object value = null;
        try {
            PropertyValueLoaderImpl pvloader = new PropertyValueLoaderImpl( filter.getContext() );
            value = pvloader.getPropertyValue( item, propid );
        } catch (CustomPropertyException e) {
        }

        return applyForValue( value );
    }

    /**
     * Test this condition against a supplied value.
     * Invoked by apply(), but can be used
     * outside the context of an OLFilterExpression
     * instance.
     * @param value the value to be tested.
     * @return true if this value passes the test.
     */
    public boolean applyForValue( Object value ) {

        // This returns before negation, so a missing or unloadable value fails both a predicate
        // and its NOT_ form.
        if (value == null) // We can't deal with null values at all
            return false;

        checkNegative();

        PropertyType ptype = getPropertyType();
        value = PropertyValueLoaderImpl.forceType( value, ptype );
        if (value == null) // stringified test value did not convert to one of the target type
            return false;
        boolean res = false;
        // Date and timestamp values leave res false, which the NOT_ forms turn into true. Image
        // values return false before negation.
        switch (ptype) {
            case BOOLEAN:
                res = apply( (Boolean) value );
                break;
            case STRING:
                res = apply( (String) value );
                break;
            case INTEGER:
            case BIGINTEGER:
            case FLOAT:
            case DECIMAL:
                res = applyNumeric( value );
                break;
            case DATE:
            case TIMESTAMP:
                System.out.println();
                // no support yet
                break;
            case IMAGE:
                return false;
        }
        if (negativeTest)
            res = !res;
        return res;
    }

    /**
     * Case folding here follows the owning filter's ignoreCase(), not this condition's ignoreCase
     * field.
     */
    private boolean apply( String value ) {
        // At least one test value must be present. isValid enforces exactly one value for the
        // single-value predicates and at least one for IN.
        String testvalue = getValue( 0 ).toString();
        if (filter.ignoreCase()) {
            value = value.toLowerCase();
            testvalue = testvalue.toLowerCase();
        }

        checkNegative();

        switch (positivePredicate) {
            // The whole value must match the converted pattern, not just a part of it.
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
                if (value.indexOf( testvalue ) != -1)
                    return true;
                return false;
            // String ordering is by UTF-16 code unit, so "10" sorts before "9".
            case LESS_THAN:
                if (value.compareTo( testvalue ) < 0)
                    return true;
                return false;
            case LESS_OR_EQUAL:
                if (value.compareTo( testvalue ) <= 0)
                    return true;
                return false;
            case GREATER_THAN:
                if (value.compareTo( testvalue ) > 0)
                    return true;
                return false;
            case GREATER_OR_EQUAL:
                if (value.compareTo( testvalue ) >= 0)
                    return true;
                return false;
            case EQUALS:
                return value.equals( testvalue );
            case MATCHES:
                Pattern pat = Pattern.compile( testvalue );
                Matcher mat = pat.matcher( value );
                return mat.matches();
            // Bounds are inclusive and swapped if reversed, so ('m', 'c') tests 'c' to 'm'. low is
            // already folded because it is testvalue.
            case BETWEEN:
                String low = testvalue;
                String high = getValue( 1 ).toString();
                if (filter.ignoreCase()) {
                    high = high.toLowerCase();
                }
                if (low.compareTo( high ) > 0) {
                    String tmp = low;
                    low = high;
                    high = tmp;
                }
                if (value.compareTo( low ) >= 0 && value.compareTo( high ) <= 0)
                    return true;
                return false;
            // Each entry is folded separately because only the first test value was folded above.
            case IN:
                for (Object tvalue : testValues) {
                    testvalue = tvalue.toString();
                    if (filter.ignoreCase())
                        testvalue = testvalue.toLowerCase();
                    if (value.compareTo( testvalue ) == 0)
                        return true;
                }
                return false;
        }
        return false;
    }

    /**
     * This method accepts a "like" type pattern which consists
     * solely of printable text, together with normal REGEXP symbols
     * in addition to the SQL "_" and "%" symbols. It converts
     * these into pure regexp strings.
     * @param likepat the "like" pattern.
     * @return the equivalent REGEXP pattern.
     */
    private String convertLikeToRE( String likepat ) {
        StringBuilder sb = new StringBuilder( likepat );
        for (int idx = 0;idx < sb.length();idx++) {
            char ch = sb.charAt( idx );
            if (ch == '%' || ch == '_') {
                sb.deleteCharAt( idx );
                sb.insert( idx, '.' );
                if (ch == '%') {
                    sb.insert( idx + 1, '*' );
                    idx++;
                }
            }
        }
        return sb.toString();
    }

    private Long getLongValue( int index ) {
        Object val = getValue( index );
        return (Long) PropertyValueLoaderImpl.forceType( val, PropertyType.INTEGER );
    }

    private BigInteger getBigintValue( int index ) {
        Object val = getValue( index );
        return (BigInteger) PropertyValueLoaderImpl.forceType( val, PropertyType.BIGINTEGER );
    }

    private Double getDoubleValue( int index ) {
        Object val = getValue( index );
        return (Double) PropertyValueLoaderImpl.forceType( val, PropertyType.FLOAT );
    }

    private BigDecimal getDecimalValue( int index ) {
        Object val = getValue( index );
        return (BigDecimal) PropertyValueLoaderImpl.forceType( val, PropertyType.DECIMAL );
    }

    private Object getFirstNumericValue() {
        return getNumericValue( 0 );
    }

    private Object getNumericValue( int index ) {
        switch (getPropertyType()) {
            case INTEGER:
                return getLongValue( index );
            case BIGINTEGER:
                return getBigintValue( index );
            case FLOAT:
                return getDoubleValue( index );
            case DECIMAL:
                return getDecimalValue( index );
            default:
                return null;
        }
    }

    /**
     * A null sorts before any number and two nulls compare equal. For example, with value 5 and an
     * unconvertible test value the result is 1. value must already be of the property's numeric
     * class for the casts.
     */
    private int compareNumericValue( Object value, int index ) {
        switch (getPropertyType()) {
            case INTEGER:
                Long testval = getLongValue( index );
                if (value == null)
                    return (testval == null) ? 0 : -1;
                if (testval == null)
                    return 1;
                return ((Long) value).compareTo( testval );
            case BIGINTEGER:
                BigInteger testToBigInteger = getBigintValue( index );
                if (value == null)
                    return (testToBigInteger == null) ? 0 : -1;
                if (testToBigInteger == null)
                    return 1;
                return ((BigInteger) value).compareTo( testToBigInteger );
            case FLOAT:
                Double testDouble = getDoubleValue( index );
                if (value == null)
                    return (testDouble == null) ? 0 : -1;
                if (testDouble == null)
                    return 1;
                return ((Double) value).compareTo( testDouble );
            case DECIMAL:
                BigDecimal testdec = getDecimalValue( index );
                if (value == null)
                    return (testdec == null) ? 0 : -1;
                if (testdec == null)
                    return 1;
                return ((BigDecimal) value).compareTo( testdec );
            default:
                return 0;
        }
    }

    /**
     * A property value that does not convert to the numeric type never passes.
     */
    private boolean applyNumeric( Object value ) {

        if (value != null) // the value could be a very wierd custom object.
            value = PropertyValueLoaderImpl.forceType( value, getPropertyType() );

        // For a numeric comparison, if the prop value is not numeric,
        // it never passes.
        if (value == null)
            return false;

        // A missing or unconvertible first test value makes the positive test pass, so the NOT_
        // forms then fail.
        Object refval = getFirstNumericValue();
        if (refval == null) // predicate value for non-existant
            return true; // most predicates should be true

        int diff = compareNumericValue( value, 0 );
        switch (positivePredicate) {
            case LESS_THAN:
                if (diff < 0)
                    return true;
                return false;
            case LESS_OR_EQUAL:
                if (diff <= 0)
                    return true;
                return false;
            case GREATER_THAN:
                if (diff > 0)
                    return true;
                return false;
            case GREATER_OR_EQUAL:
                if (diff >= 0)
                    return true;
                return false;
            case EQUALS:
                if (diff == 0)
                    return true;
                return false;
            // Numeric BETWEEN is inclusive and does not swap bounds; reversed bounds are rejected
            // by validateConditionForNumeric. A missing upper bound compares as 1, so nothing
            // passes.
            case BETWEEN:
                if (diff >= 0 && compareNumericValue( value, 1 ) <= 0)
                    return true;
                return false;
            // Unconvertible entries compare as non-equal to any value, so they never match.
            case IN:
                for (int ii = 0;ii < testValues.length;ii++)
                    if (compareNumericValue( value, ii ) == 0)
                        return true;
                return false;
        }

        return false;
    }

    /**
     * Only TRUE and FALSE apply; any test values are ignored.
     */
    private boolean apply( Boolean value ) {
        switch (positivePredicate) {
            case TRUE:
                return value.booleanValue();
            case FALSE:
                return !value.booleanValue();
        }

        return false;
    }

    public String getPropertyId() {
        return propid;
    }

    /**
     * Cached until setPropertyId. For an unknown property it stays null and is looked up again on
     * every call.
     */
    public PropertyType getPropertyType() {
        if (proptype == null) {

            PropertyInfo propinfo = filter.getPropertySet().getProperty( propid );
            if (propinfo != null)
                proptype = propinfo.type;
        }
        return proptype;
    }

    /**
     * Changing the property drops the cached type. If the current predicate does not suit the new
     * property, a default is chosen, which also clears the test values.
     */
    public void setPropertyId( String propid ) {
        this.propid = PropertyInfo.extractSimpleId( propid );
        proptype = null;

        // Do we need to change the predicate?

        if (predicate == null)
            return;
        if (!filter.isPredicateValidForProperty( predicate, this.propid ))
            setDefaultOperator();
    }

    /**
     * STARTS_WITH is preferred; otherwise the first valid predicate is used, so the list must not
     * be empty.
     */
    private void setDefaultOperator() {
        List<OLFilterPredicate> preds = filter.validPredicates( propid );
        OLFilterPredicate operator = OLFilterPredicate.STARTS_WITH;
        if (!preds.contains( operator ))
            operator = preds.get( 0 );
        setPredicate( operator );
    }

    public OLFilterPredicate getPredicate() {
        return predicate;
    }

    /**
     * This setter will change the predicate property in the object.
     * Whenever the predicate actually changes, the number of required
     * values may change and so the Object set of testValues will be
     * replaced with the value null.
     */
    public void setPredicate( OLFilterPredicate predicate ) {
        if (this.predicate == predicate)
            return; // nothing to do

        this.predicate = predicate;
        testValues = null;
    }

    public int getNumValues() {
        return (testValues == null) ? 0 : testValues.length;
    }

    /**
     * Returns null for a negative index, no values, or an index past the end.
     */
    public Object getValue( int index ) {
        if (index < 0 || testValues == null || testValues.length <= index)
            return null;
        return testValues[index];
    }

    /**
     * This method creates a text string out of the Object values being tested.
     * It properly delimits these with single quotes and/or commas if necessary
     * in preparation for editing.
     *
     * @return a text representation of the test values
     */
    public String getTextForValue() {
        if (error != null)
            return (origValues != null) ? origValues : ""; //$NON-NLS-1$
        String valString = ""; //$NON-NLS-1$
        int valcount = 0;
        while (true) {
            Object value = getValue( valcount );
            if (value == null)
                break;
            if (valString.length() > 0)
                valString += VALUE_SEPARATOR;
            String str = (value instanceof String) ? (String) value : value.toString();
            valString += getSingleQuotedString( str );
            valcount++;
        }
        return valString;
    }

    /**
     * Stores a copy so later changes to the passed array do not reach this condition.
     */
    private void setValues( Object[] values ) {
        testValues = Arrays.copyOf( values, values.length );
    }

    /**
     * The raw text is kept before anything else so it can be shown again after a parse error. With
     * an unknown property type the current test values are left as they are.
     */
    public void setValues( String values ) {
        PropertyType propertyType = getPropertyType();
        this.origValues = values;

        if (propertyType == null)
            return;

        List<Object> valueList = splitValues( values, propertyType );
        if (valueList != null)
            setValues( valueList.toArray() );
        else
            testValues = null;
    }

    /**
     * Indicates whether to `ignore case` when comparing strings.
     */
    public boolean isIgnoreCase() {
        return this.ignoreCase;
    }

    /**
     * Indicates whether to `ignore case` when comparing strings.
     *
     * @param ignoreCase - `true` to ignore case; `false` otherwise
     */
    public void setIgnoreCase( boolean ignoreCase ) {
        this.ignoreCase = ignoreCase;
    }

    /**
     * Extends Throwable so the string splitter can throw it and splitValues can keep it in error.
     * The part says which field is at fault, and the code says why. The two sets of numbers
     * overlap, and isError is false only when both are zero.
     */
    class ConditionError extends Throwable {
        private static final long serialVersionUID = 1L;

        public static final int NO_ERROR = 0;
        public static final int PROPERTY = 1;
        public static final int OPERATOR = 2;
        public static final int VALUE = 3;

        // Error codes
        public static final int ERROR_EMPTY_CONDITION = 1;
        public static final int ERROR_EMPTY_PREDICATE = 2;
        public static final int ERROR_INVALID_PREDICATE_FOR_TYPE = 3;
        public static final int ERROR_INVALID_VALUE_FOR_STRING = 4;
        public static final int ERROR_EMPTY_VALUE = 5;
        public static final int ERROR_WRONG_NUMBER_ARGUMENTS = 6;
        public static final int ERROR_WRONG_DATATYPE = 7;
        public static final int ERROR_INVALID_NUMERIC_VALUE = 8;
        public static final int ERROR_WRONG_BETWEEN_ORDER = 9;
        public static final int ERROR_BAD_PROPID = 10;
        public static final int ERROR_INTERNAL = 99;

        protected int errorCode = 0;
        protected int errorPart = 0;

        public ConditionError() {
            this.errorPart = NO_ERROR;
            this.errorCode = NO_ERROR;
        }

        public ConditionError( int part, int code ) {
            this.errorPart = part;
            this.errorCode = code;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getErrorPart() {
            return errorPart;
        }

        public boolean isError() {
            if (errorCode == NO_ERROR && errorPart == NO_ERROR) return false;
            return true;
        }

        public void setErrorCode( int code ) {
            this.errorCode = code;
        }

        public void setErrorPart( int part ) {
            this.errorPart = part;
        }

        /**
         * Returns the error message for errorCode
         *
         * @return error message NLS String
         */
        public String getErrorMessage() {

            String errorText = ""; //$NON-NLS-1$
            switch (errorCode) {
                case ERROR_EMPTY_CONDITION:
                    errorText = IAManager.OLErrorConditionDialog_ERROR_EMPTY_CONDITION;
                    break;

                case ERROR_EMPTY_PREDICATE:
                    errorText = IAManager.OLErrorConditionDialog_ERROR_EMPTY_PREDICATE;
                    break;

                case ERROR_INVALID_PREDICATE_FOR_TYPE:
                    errorText = IAManager.OLErrorConditionDialog_ERROR_INVALID_PREDICATE_FOR_TYPE;
                    break;

                case ERROR_INVALID_VALUE_FOR_STRING:
                    errorText = IAManager.OLErrorConditionDialog_ERROR_INVALID_VALUE_FOR_STRING;
                    break;

                case ERROR_EMPTY_VALUE:
                    // An empty value shares its message with a wrong number of arguments.
                    errorText = IAManager.OLErrorConditionDialog_ERROR_WRONG_NUMBER_ARGUMENTS;
                    break;

                case ERROR_WRONG_NUMBER_ARGUMENTS:
                    errorText = IAManager.OLErrorConditionDialog_ERROR_WRONG_NUMBER_ARGUMENTS;
                    break;

                case ERROR_WRONG_DATATYPE:
                    errorText = IAManager.OLErrorConditionDialog_ERROR_WRONG_DATATYPE;
                    break;

                case ERROR_INVALID_NUMERIC_VALUE:
                    errorText = IAManager.OLErrorConditionDialog_ERROR_INVALID_NUMERIC_VALUE;
                    break;

                case ERROR_WRONG_BETWEEN_ORDER:
                    errorText = IAManager.OLErrorConditionDialog_ERROR_WRONG_BETWEEN_ORDER;
                    break;

                // ERROR_BAD_PROPID and ERROR_INTERNAL both fall through to the internal error
                // message.
                default:
                    errorText = IAManager.OLErrorConditionDialog_ERROR_INTERNAL;
                    break;
            }

            return errorText;
        }
    }

    /**
     * A quote-aware string tokenizer which splits a comma delimited
     * list but that ignores commas inside single quotes
     */
    private List<Object> splitStringValue( String value ) throws ConditionError {
        List<Object> sepvalues = new ArrayList<Object>();
        if (value == null || value.length() == 0)
            return sepvalues;

        value = value.trim();
        StringBuilder currentValue = new StringBuilder();
        int index = 0;
        char curchar;
        boolean quoted = false;
        while (index < value.length()) {
            curchar = value.charAt( index );
            if (curchar == SINGLE_QUOTE_CHAR) { // single quote
                if (index == 0) {
                    quoted = true;
                    index++;
                    continue;
                }
                else if (!quoted)
                    throw new ConditionError( ConditionError.VALUE, ConditionError.ERROR_INVALID_VALUE_FOR_STRING );
                // two consec quotes?
                else if (index + 1 < value.length() && value.charAt( index + 1 ) == SINGLE_QUOTE_CHAR) {
                    currentValue.append( SINGLE_QUOTE_CHAR );
                    index = index + 2;
                    continue;
                }
                else { // end of quoted string
                    quoted = false;
                    value = value.substring( index + 1 ).trim();// extract the rest and trim
                    if (value.length() == 0) // end of string just after closing quote
                        break;

                    index = 0; // reset index
                    curchar = value.charAt( index ); // and process the next char
                    if (curchar != VALUE_SEPARATOR)
                        throw new ConditionError( ConditionError.VALUE, ConditionError.ERROR_INVALID_VALUE_FOR_STRING );
                }
            }

            if (quoted || curchar != VALUE_SEPARATOR) {
                currentValue.append( value.charAt( index ) );
                index++;
                continue;
            }

            // reached a separator -- add the current value
            // to the vector, and start a new value
            sepvalues.add( currentValue.toString() );
            currentValue.setLength( 0 );
            value = value.substring( index + 1 ).trim();// extract the rest and trim
            if (value.length() == 0) // end of string, just after comma
                break;

            index = 0; // reset index
        }
        if (quoted)
            throw new ConditionError( ConditionError.VALUE, ConditionError.ERROR_INVALID_VALUE_FOR_STRING );

        if (currentValue.length() > 0) // Add the last value
            sepvalues.add( currentValue.toString() );
        return sepvalues;
    }

    /**
     * For strings, a parse error is kept in error and the original text becomes the single value.
     * Unparsable numeric tokens are kept as null entries, so the value count still
     * matches and validation reports an invalid number. Dates use the default locale's SHORT
     * formats.
     */
    private List<Object> splitValues( String value, PropertyType ptype ) {
        if (ptype == PropertyType.STRING) {
            try {
                return splitStringValue( value );
            } catch (ConditionError e) {
                error = e;
                List<Object> ret = new ArrayList<Object>();
                ret.add( origValues ); // save original text for this
                return ret;
            }
        }
        List<Object> sepvalues = new ArrayList<Object>();

        StringTokenizer toker = new StringTokenizer( value, "," ); //$NON-NLS-1$
        while (toker.hasMoreTokens()) {
            String tok = toker.nextToken().trim();
            switch (ptype) {
                case INTEGER:
                    try {
                        sepvalues.add( new Long( tok ) );
                    } catch (NumberFormatException e) {
                        sepvalues.add( null );
                    }
                    break;
                case BIGINTEGER:
                    try {
                        sepvalues.add( new BigInteger( tok ) );
                    } catch (NumberFormatException e) {
                        sepvalues.add( null );
                    }
                    break;
                case FLOAT:
                    try {
                        sepvalues.add( new Double( tok ) );
                    } catch (NumberFormatException e) {
                        sepvalues.add( null );
                    }
                    break;
                case DECIMAL:
                    try {
                        sepvalues.add( new Double( tok ) );
                    } catch (NumberFormatException e) {
                        sepvalues.add( null );
                    }
                    break;
                case DATE:
                    try {
                        DateFormat df = DateFormat.getDateInstance( DateFormat.SHORT );
                        Date date = df.parse( tok );
                        sepvalues.add( date );
                    } catch (ParseException e) {
                        sepvalues.add( null );
                    }
                    break;
                case TIMESTAMP:
                    try {
                        DateFormat df = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.SHORT );
                        Date date = df.parse( tok );
                        sepvalues.add( date );
                    } catch (ParseException e) {
                        sepvalues.add( null );
                    }
                    break;
            }
        }
        return sepvalues;
    }

    public boolean isEmpty() {
        if (propid == null || propid.length() == 0)
            return true;
        return false;

    }

    /**
     * This method checks this condition for validity.
     * If the condition is not valid, then the error
     * internal instance variable will be populated
     * with an error message.
     * @return true if this condition is valid
     */
    public boolean isValid() {
        return isValid( true );
    }

    /**
     * Verifies the validity of this condition. If parameter
     * clearError is false and an error is already recorded,
     * false is returned without testing again.
     *
     * @param clearError whether to clear the error instance
     * variable before testing. You should
     * pass a true value to this
     * method unless you know for certain
     * that the condition has not changed
     * since the last time the method was
     * invoked.
     * @return true if this condition
     * represents a valid selection rule.
     */
    public boolean isValid( boolean clearError ) {
        if (clearError)
            error = null;
        else if (error != null)
            return false;

        if (!validatePropertyID()) return false;
        if (!validatePredicate()) return false;
        if (!validateValueCount()) return false;

        switch (getPropertyType()) {
            case BOOLEAN:
                return true; // no test value to be checked
            case STRING:
                return validateConditionForString();
            case INTEGER:
            case BIGINTEGER:
            case FLOAT:
            case DECIMAL:
                return validateConditionForNumeric();
            case DATE:
            case TIMESTAMP:
                return true;
            case IMAGE:
                return true;
        }
        // Reached only for a property type not handled by the switch.
        error = new ConditionError( ConditionError.PROPERTY, ConditionError.ERROR_INTERNAL );
        return false;
    }

    private boolean validatePropertyID() {
        if (isEmpty()) {
            error = new ConditionError( ConditionError.PROPERTY, ConditionError.ERROR_EMPTY_CONDITION );
            return false;
        }
        if (!filter.getPropertySet().hasProperty( propid )) {
            error = new ConditionError( ConditionError.PROPERTY, ConditionError.ERROR_BAD_PROPID );
            return false;
        }
        return true;
    }

    private boolean validatePredicate() {
        if (predicate == null) {
            error = new ConditionError( ConditionError.OPERATOR, ConditionError.ERROR_EMPTY_PREDICATE );
            return false;
        }
        if (!filter.isPredicateValidForProperty( predicate, propid )) {
            error = new ConditionError( ConditionError.OPERATOR, ConditionError.ERROR_INVALID_PREDICATE_FOR_TYPE );
            return false;
        }
        return true;
    }

    /**
     * Each predicate needs an exact count: one value for the comparison and text predicates, two
     * for BETWEEN, one or more for IN, none for TRUE and FALSE. Predicates not listed pass without
     * a count check.
     */
    private boolean validateValueCount() {
        switch (predicate) {
            case ENDS_WITH:
            case STARTS_WITH:
            case CONTAINS:
            case LIKE:
            case EQUALS:
            case MATCHES:
            case LESS_OR_EQUAL:
            case LESS_THAN:
            case GREATER_OR_EQUAL:
            case GREATER_THAN:
            case NOT_CONTAINS:
            case NOT_ENDS_WITH:
            case NOT_LESS_OR_EQUAL:
            case NOT_LESS_THAN:
            case NOT_GREATER_OR_EQUAL:
            case NOT_GREATER_THAN:
            case NOT_STARTS_WITH:
            case NOT_EQUALS:
            case NOT_MATCHES:
                if (testValues == null || testValues.length != 1) {
                    error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_NUMBER_ARGUMENTS );
                    return false;
                }
                break;
            case BETWEEN:
            case NOT_BETWEEN:
                if (testValues == null || testValues.length != 2) {
                    error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_NUMBER_ARGUMENTS );
                    return false;
                }
                break;
            case IN:
            case NOT_IN:
                if (testValues == null || testValues.length == 0) {
                    error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_NUMBER_ARGUMENTS );
                    return false;
                }
                break;
            case TRUE:
            case FALSE:
                if (testValues != null && testValues.length > 0) {
                    error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_NUMBER_ARGUMENTS );
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * BETWEEN bounds must be in ascending order after quotes are stripped. The comparison is
     * case-sensitive and equal bounds pass. The String casts hold because validateStringValue has
     * checked every value.
     */
    private boolean validateConditionForString() {

        for (Object value : testValues) {
            if (!validateStringValue( value ))
                return false;
        }

        // The inner check repeats the outer one.
        if (predicate == OLFilterPredicate.BETWEEN || predicate == OLFilterPredicate.NOT_BETWEEN) {
            if (predicate == OLFilterPredicate.BETWEEN || predicate == OLFilterPredicate.NOT_BETWEEN) {
                String lhs = getRawValue( (String) testValues[0] );
                String rhs = getRawValue( (String) testValues[1] );
                if (lhs.compareTo( rhs ) > 0) {
                    error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_BETWEEN_ORDER );
                    return false;
                }
            }
        }
        return true;
    }

    private boolean validateStringValue( Object valueobj ) {

        // A null slot and a blank-only string are both reported as an empty value.
        if (valueobj == null) {
            error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_EMPTY_VALUE );
            return false;
        }

        if (!(valueobj instanceof String)) {
            error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_DATATYPE );
            return false;
        }

        String value = ((String) valueobj).trim();

        if (value.length() == 0) {
            error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_EMPTY_VALUE );
            return false;
        }

        return true;
    }

    // Confirm that these are valid numeric values
    // Confirm if between, the second value is bigger than the first value
    private boolean validateConditionForNumeric() {
        for (int index = 0;index < testValues.length;index++) {
            Object value = getNumericValue( index );
            if (value == null) {
                error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_INVALID_NUMERIC_VALUE );
                return false;
            }
        }
        if (predicate == OLFilterPredicate.BETWEEN || predicate == OLFilterPredicate.NOT_BETWEEN) {
            // Now validate value range - second value cannot be less than first.
            Object value = getNumericValue( 0 );
            if (compareNumericValue( value, 1 ) > 0) {
                error = new ConditionError( ConditionError.VALUE, ConditionError.ERROR_WRONG_BETWEEN_ORDER );
                return false;
            }
        }
        return true;
    }

    /**
     * This method constructs and returns a new string which contains
     * the desired raw Object value (stripped of any necessary quoting).
     *
     * @param value - the value to strip of any quotes
     */
    private String getRawValue( String value ) {
        if (value == null)
            return null;

        value = value.trim();
        if (value.startsWith( SINGLE_QUOTE ) && value.endsWith( SINGLE_QUOTE )) {
            value = value.substring( 1, value.length() - 1 ); // strip the quotes
            return value.replaceAll( Matcher.quoteReplacement( TWO_SINGLE_QUOTES ), SINGLE_QUOTE );
        }
        return value;
    }

    public void updateStringValues() {
    }

    /**
     * This method accepts a Object as input. It returns a new string
     * which contains the original string, properly quoted, if necessary,
     * with single quotes. Inside the new string, single quotes are
     * doubled as is required by SQL.
     */
    private String getSingleQuotedString( String original ) {
        if (original == null)
            return original;
        if (original.indexOf( ' ' ) < 0 && original.indexOf( SINGLE_QUOTE_CHAR ) < 0 &&
            original.indexOf( VALUE_SEPARATOR ) < 0)
            return original;

        StringBuilder result = new StringBuilder( SINGLE_QUOTE + original + SINGLE_QUOTE );
        for (int ii = 1;ii < result.length() - 1;ii++) {
            if (result.charAt( ii ) == SINGLE_QUOTE_CHAR) {
                result.insert( ii + 1, SINGLE_QUOTE_CHAR );
                ii++;
            }
        }
        return result.toString();
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}
