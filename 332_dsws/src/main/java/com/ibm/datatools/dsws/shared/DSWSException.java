/*
 * An exception that carries an integer type code next to its message, so callers can branch on the
 * kind of failure with getType or isType instead of on message text. The public constants name
 * codes 0 through 60. The message constructor accepts any int, while the wrapping constructor
 * always sets NESTED_EXCEPTION. A separate group of constants holds the HTTP status values 404,
 * 405 and 415, which are numerically distinct from codes 0 to 60.
 */
package com.ibm.datatools.dsws.shared;

public class DSWSException extends Exception
{
  private static final long serialVersionUID     = 1L;

  /**
   * Initial value of _type. Both constructors assign _type, so -1 is seen only if a caller passes
   * it to the message constructor.
   */
  private static final int UNDEFINED_EXCEPTION = -1;

  // the complete list of exception types
  public static final int NESTED_EXCEPTION = 0;

  public static final int INITIALIZATION_EXCEPTION = 1;

  /**
   * Each code is a plain int. isType compares only the number, so two constants with the same
   * value could not be told apart.
   */
  public static final int XML_PARAMETER_EXCEPTION = 2;

  public static final int SERVICE_MODULEPATH_DOES_NOT_EXIST_EXCEPTION = 3; 

  public static final int OPERATION_NAME_ALREADY_EXISTS = 4; 
  
  public static final int OPERATION_NAME_NOT_FOUND = 5; 
  
  public static final int INVALID_NAME_STARTS_WITH_XML = 6; 
  
  public static final int INVALID_NAME_STARTS_WITH_NO_LETTER = 7; 
  
  public static final int INVALID_NAME_INVALID_CHARACTER = 8; 
  
  public static final int INVALID_NAME_NULL = 9; 
  
  public static final int SERVICE_METADATA_INVALID = 10;

  public static final int CONFIGURATION_INVALID = 11;

  public static final int XSLT_INPUT_FILE_NOT_FOUND = 12;

  public static final int XSLT_OUTPUT_FILE_NOT_FOUND = 13;

  public static final int TARGET_NAMESPACE_SCHEMA_NOT_SPECIFIED = 14;

  public static final int TARGET_NAMESPACE_SCHEMA_ALREADY_EXISTS = 15;

  public static final int NAMESPACE_SCHEMA_ALREADY_EXISTS = 16;

  public static final int WSDL_DOCUMENT_NULL = 17;
  
  public static final int WSDL_INVALID_CONFIGURATION_REGENERATION_REQUIRED = 18;
  
  public static final int SERVICE_CONFIGURATION_CONTAINS_ERRORS = 19; 
  
  public static final int OPERATION_INITIALIZATION_FAILED = 20;
  
  public static final int ATTRIBUTE_NAME_NOT_SPECIFIED = 21;
  
  public static final int OPERATION_NOT_FOUND = 22;
  
  public static final int CONTENT_RESPONSE_TYPE_NOT_XML = 23;

  public static final int INPUT_ELEMENT_NULL = 24;

  public static final int XML_NODE_TYPE_NOT_SUPPORTED = 25;

  public static final int PARAMETER_MULTI_VALUES_NOT_SUPPORTED = 26;

  public static final int INPUT_PARAMETER_LIST_CONTAINS_UNSUPPORTED_TYPE = 27; 

  public static final int OPERATION_METADATA_INVALID = 28;

  public static final int XSLT_NO_INPUT_XML_DOCUMENT = 29;

  public static final int XSLT_PRODUCED_NULL_DOCUMENT = 30;
  
  public static final int WSDL_FILE_NOT_FOUND = 31;
  
  public static final int OPERATION_NAME_INVALID = 32;
  
  public static final int OPERATION_STATEMENT_NULL = 33;
  
  public static final int OPERATION_STATEMENT_MIXED_PARAMETER_STYLE_NOT_SUPPORTED = 34;
  
  public static final int OPERATION_UNBALANCED_QUOTE  = 35;
  
  public static final int XSLT_INPUT_METHOD_VALUE_INVALID = 36;
  
  public static final int XSLT_OUTPUT_METHOD_VALUE_INVALID = 37;
  
  public static final int XSLT_OUTPUT_METHOD_OR_MEDIA_TYPE_NOT_SPECIFIED = 38;
  
  public static final int CONFIG_NOT_READ_COMPLETLY = 39;
  
  public static final int NAMESPACE_INVALID = 40;
  
  public static final int REQUIRED_PARAMETER_MISSING_VALUE = 41;
  
  public static final int INPUT_REQUEST_DOCUMENT_IS_NULL = 42;
  
  public static final int REQUEST_MESSAGE_ELEMENT_NAME_MISMATCH = 43;
  
  public static final int REQUIRED_PROPERTY_MISSING = 44;
  
  public static final int MISSING_MESSAGE_ELEMENT = 45;
  
  public static final int MISSING_SERVLET_CONTEXT_NAME = 46; 
  
  public static final int OPERATION_TYPE_UNDEFINED = 47;
 
  public static final int OPERATION_INPUT_MESSAGE_SCHEMA_NOT_FOUND = 48;

  public static final int OPERATION_OUTPUT_MESSAGE_SCHEMA_NOT_FOUND = 49;
  
  public static final int AMBIGUOUS_REQUEST_MESSAGE_ELEMENT_NAMES = 50;
  
  public static final int NO_DATASOURCE_DEFINED = 51;
  
  public static final int UNKNOWN_COLUMN_TYPE = 52;  
  
  public static final int JDBC_SQL_TYPE_NOT_SUPPORTED = 53;
  
  public static final int FILE_NOT_FOUND = 54;
  
  public static final int RESULT_SET_METADATA_IS_NULL = 55;

  public static final int PARAMETER_COUNT_MISMATCH = 56;
  
  public static final int RUNTIME_EXCEPTION = 57;
  
  public static final int LICENSE_INVALID = 58;
  
  public static final int REQUIRED_REQUEST_PROPERTY_MISSING = 59;
  
  /**
   * The codes run consecutively from 0 to 60 with no gaps. A new code needs an unused value, such
   * as 61, to stay distinguishable.
   */
  public static final int PARAMETER_NOT_SUPPORTED = 60;

  /**
   * Set once in a constructor and never changed afterwards.
   */
  private int      _type    = UNDEFINED_EXCEPTION;


  /**
   * These HTTP status values use the same int type as the codes above.
   */
  public static final int HTTP_SC_NOT_FOUND = 404; 

  public static final int HTTP_SC_METHOD_NOT_ALLOWED = 405; 

  public static final int HTTP_SC_UNSUPPORTED_MEDIA_TYPE = 415;

  
  /**
   * @param message as string
   * @param type of the exception
   */
  public DSWSException(String message, int type)
  {
    // The message is stored by Exception and returned by getMessage. The type is not checked
    // against the constants.
    super(message);
    _type = type;
  }
  
  /**
   * @param exception is nested in DSWSException 
   */
  public DSWSException(Exception exception)
  {
    // Throwable builds the message from the cause's toString, so getMessage shows the nested
    // exception's class name and text.
    super(exception);
    _type = NESTED_EXCEPTION;
  }
  
  /**
   * Gets exception type.
   * @return exception type
   */
  public int getType()
  {
    // Returns the code exactly as given to the constructor, or NESTED_EXCEPTION (0) for a wrapped
    // exception.
    return _type;
  }
  
  /**
   * Checks for exception type.
   * @param type to check for
   * @return true/false
   */
  public boolean isType(int type)
  {
    // Plain equality on the code. For example, new DSWSException(e).isType(NESTED_EXCEPTION) is
    // true.
    return (_type == type);
  }
}
