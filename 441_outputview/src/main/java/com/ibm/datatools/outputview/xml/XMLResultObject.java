package com.ibm.datatools.outputview.xml;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.OutputViewProcCall;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;

/**
 * Holds one XML column value from a result set or a cached procedure call, as an object and as a
 * string.
 */
public class XMLResultObject {
	
	protected Object myObject;
	private String myResultAsString;

	private final static String DB2_XML_GETDB2CHARSTREAM = "getDB2CharacterStream"; //$NON-NLS-1$
	private final static String DB2_XML_GETDB2STRING = "getDB2String"; //$NON-NLS-1$
	
	//Note : Return type for getString on the XML object is of Type String
	//		 in case of getEntireDocument (No limit on length of return value)

	/** Receives the result set and parses it for obtaining the object as well as the 
	 * string value. Exception is rethrown
	 * @param result, column
	 * @return void
	 */ 
	public void initXMLResult(Object result, int column) throws Exception {		
		// Other result types leave both fields unchanged.
		if ( result instanceof ResultSet ) {
			retrieveXMLResult((ResultSet) result, column);
		} 
		else if ( result instanceof OutputViewProcCall) {
			retrieveXMLResult((OutputViewProcCall) result, column);
		}
	}
	
	
	/** Returns the XML object
	 * @param none
	 * @return Object
	 */ 	
	public Object getXMLObject() {
		return myObject;
	}

	
	/** Retrieves the result set and parses it for retrieving the object as well as the
	 * string value. Exception is logged and rethrown
	 * @param aResultSet, column
	 * @return void
	 */ 	
	protected void retrieveXMLResult(ResultSet aResultSet, int column) throws Exception {
		try {
			myObject = aResultSet.getObject(column);
			// The column is read twice, once as an object and once as a string, both from the
			// current row.
			myResultAsString = aResultSet.getString(column);
		} 
		catch (SQLException ex) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					"XMLResultObject:retrieveXMLResult(ResultSet, int)", ex); //$NON-NLS-1$
			// Logged here and then rethrown so the caller still sees the failure.
			throw (ex);
		}
	}

	/**Retrieves the cached column value; the object is kept only if it provides
	 * a character stream method. The string value is always retrieved
	 * @param aCache, column
	 * @return void
	 */ 
	protected void retrieveXMLResult(OutputViewProcCall aCache, int column) throws Exception {
		if ( aCache instanceof OutputViewProcCall ) {
			Object obj = aCache.getColumnValue(column);
			// The object is kept only if it exposes getDB2CharacterStream, matched by name
			// ignoring case; otherwise myObject keeps its earlier value.
			Method met = getXMLStreamMethod(obj);
			if ( met != null ) {
				myObject = obj;
			}
		} 
		// The string value is read even when the object was not kept.
		myResultAsString = aCache.getColumnValueToString(column);
	}
	

	/**
	 * Provides the stream method for retrieving the XML data
	 * @param obj
	 * @return Method
	 */
	private Method getXMLStreamMethod(Object obj) {
		Method method = null;

		if (obj != null) {
			Class implClass = obj.getClass();
			Method[] methods = implClass.getMethods();
			for (int i=0; i<methods.length; i++) {
				// The first public method whose name matches wins; parameters are not checked.
				if ( DB2_XML_GETDB2CHARSTREAM.equalsIgnoreCase(methods[i].getName()) ) {
					method = methods[i];
					break;
				}
			}
		} 
		return method;
	}


	/**
	 * Provides the string method for retrieving the XML data
	 * @param obj
	 * @return Method
	 */
	private Method getXMLStringMethod(Object obj) {
		Method method = null;

		if (obj != null) {
			Class implClass = obj.getClass();
			Method[] methods = implClass.getMethods();
			for (int i=0; i<methods.length; i++) {
				if ( DB2_XML_GETDB2STRING.equalsIgnoreCase(methods[i].getName()) ) {
					method = methods[i];
					break;
				}
			}
	    } 
		return method;
	}

	/** Expects a method to be returned and the exception is logged in case of failure
	 * @param method
	 * @return Object
	 */	
	private Object invokeMethod(Method aMethod) {
		Object reader = null;
		if ((aMethod != null) && (myObject != null)) {
			try {
				// A null argument array calls a method with no parameters.
				reader = aMethod.invoke(myObject, null);
			}
			catch (IllegalAccessException iae) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					"XMLResultObject:invokeMethod(Method)", iae); //$NON-NLS-1$
			}
			catch (IllegalArgumentException iae) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					"XMLResultObject:invokeMethod(Method)", iae); //$NON-NLS-1$
			}
			catch (InvocationTargetException iae) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					"XMLResultObject:invokeMethod(Method)", iae); //$NON-NLS-1$
			}
		}
		return reader;
	}


	/** Returns at most the given number of characters of the string value of the XML object
	 * @param number of characters
	 * @return String
	 */				 
	public String getInitialValue(int aCharNum) {
		if ( myResultAsString == null ) {
		  return "";
		} else {
		  // For a 10-character value and aCharNum 4 this returns the first 4 characters; values
		  // shorter than aCharNum come back whole.
		  if ( myResultAsString.length() < aCharNum ) {
		    return myResultAsString;
		  } else {
		    return myResultAsString.substring(0, aCharNum);
		  }
		}
	}
	

	/** Returns the entire document as a string value
	 * @param none
	 * @return String
	 */	 	
	public String getEntireDocument() {
		// Returns an empty string rather than null, so callers need not check.
		return ( myResultAsString == null ? "" : myResultAsString );
	}
	
}
