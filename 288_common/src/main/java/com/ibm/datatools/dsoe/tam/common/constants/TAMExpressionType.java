package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * This class contains all the supported expression types
 * 
 *
 */
public class TAMExpressionType{
	/** Unknown value. */
    public static final int VALUE_UNKNOWN = -1;
    /** Simple literal value. */
    public static final int VALUE_LITERAL = 1;
    /** Host variable. */
    public static final int VALUE_VARIABLE = 2;
    /** Complex expression value. */
    public static final int VALUE_COMPOUND = 3;
    /** NULL value. */
    public static final int VALUE_NULL = 4;
    /** NOT NULL value. */
    public static final int VALUE_NOTNULL = 5;
    /** SIMPLE LIST of vals. */
    public static final int VALUE_SIMPLE_LIST = 6;
    /**IGNORABLE FUNCTION WITH ONE ARGUMENT . */
    public static final int VALUE_WITH_IGNORABLE_FUNCTION = 7;
    /**A simple column. */
    public static final int VALUE_COLUMN = 8;
    /**An expression**/
    public static final int VALUE_NON_COLUMN_EXP = 9;
    /** A non-correlated subquery **/
    public static final int VALUE_NON_CORSUBQUERY = 10;
    
    /**
     * Starts at -1, the same value as VALUE_UNKNOWN, but the constructor always overwrites it.
     */
    int expressionType = -1;
    
    public TAMExpressionType(int type)
    {
    	this.expressionType = type;
    }
    
    public int getExpressionType()
    {
    	return this.expressionType;
    }
    
    /**
     * Only some codes have text; VALUE_UNKNOWN, VALUE_NON_COLUMN_EXP, VALUE_NON_CORSUBQUERY and
     * any unlisted integer all print "UNKNOWN".
     */
    public String print()
    {
    	int expType = expressionType;
    	String typeString = "UNKNOWN";			
		if( VALUE_COLUMN == expType)
			typeString = "A simple column";
		else if(VALUE_COMPOUND == expType)
			typeString = "An expression";
		else if(VALUE_LITERAL == expType)
			typeString = "A constant";
		else if(VALUE_NULL == expType)
			typeString = "A NULL";
		else if(VALUE_NOTNULL == expType)
			typeString = "A NOTNULL";
		else if(VALUE_VARIABLE == expType)
			typeString = "A HOST VARIABLE OR PARAMETER MARKER";
		else if(VALUE_SIMPLE_LIST == expType)
			typeString = "A LIST OF LITERAL,VARIABLES or mixed";
		else if(VALUE_WITH_IGNORABLE_FUNCTION == expType)
			typeString = "AN INTERANL FUNCTION WITH ONLY ONE ARGUMENT OF LITERAL or VARIABLE ";
		return typeString;  	
    }
    
    /**
     * This method returns the expression type object based on input expression type integer value.
     * 
     * @param TypeInt -expression type integer value.
     * @return expression type object.
     */
    public static TAMExpressionType getType(int TypeInt)
    {
    	// A new instance is built on every call and the integer is not checked against the defined
    	// codes, so results cannot be compared with ==.
    	return new TAMExpressionType(TypeInt);
    }
}
