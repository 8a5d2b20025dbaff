/*
 * Two native routines that take an XML string (and optionally a second parameter XML) and return a
 * string, after loading two shared libraries; each public method forwards to one and rethrows an
 * UnsatisfiedLinkError as a checked Exception.
 */
package com.ibm.datatools.aqt.aqtcreator;

public class AQTCreator {

	/**
	 * This block runs once when the class is initialized; a missing library fails initialization
	 * here.
	 */
	static
	{
	    // Loads the Xerces Shared Library.
	    System.loadLibrary("xml4c_5_7");

	    // Loads client side of Virtual AQT Creator.
	    System.loadLibrary("aqtcreation");
	}
	
	private static native String nativeCreateVirtualAQTs(String martXML) throws Exception;
	
	private static native String nativeCreateVirtualAQTs(String martXML, String paramXML) throws Exception;
	
	public static String createVirtualAQTs(String martXML) throws Exception{
		try
		{
			return nativeCreateVirtualAQTs(martXML);
		}
		catch(UnsatisfiedLinkError e)
		{
			// Only the message is carried over, not the error as cause.
			throw new Exception("UnsatisfiedLinkError: "+e.getMessage());
		}
	}
	
	public static String createVirtualAQTs(String martXML, String paramXML) throws Exception {
		try
		{
			return nativeCreateVirtualAQTs(martXML, paramXML);
		}
		catch(UnsatisfiedLinkError e)
		{
			throw new Exception("UnsatisfiedLinkError: "+e.getMessage());
		}
	}
}
