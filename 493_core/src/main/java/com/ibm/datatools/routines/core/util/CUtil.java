/*
 * Loads a native library, whose name AssistManager supplies, and exposes its DB2 and locale
 * queries as static native methods. The static initializer runs once, on first use of the class.
 * It calls init only when the library loaded, so the name must be registered with AssistManager
 * before CUtil is first touched. If loading failed, each native call throws UnsatisfiedLinkError,
 * which AssistManager's callers catch as a LinkageError to switch off their native path. The main
 * method is a command-line harness that calls one named function or runs a fixed self-test.
 */
package com.ibm.datatools.routines.core.util;

public class CUtil {	
		
	static {
		// The registered name is read only here, so a registerLibrary call made after this class
		// is initialized has no effect on which library is bound.
		boolean success = load(AssistManager.getRegisteredLibrary());
		if ( success )
			init();
	}
	
	/**
	 * Runs from the static initializer, only after a successful load, so the native side is set up
	 * before any other native method in this class can be called.
	 */
	public static native void init();
	
	/**
	 * The native methods keep their Java signatures; the linked library provides their results,
	 * and none of them check their inputs on the Java side.
	 */
	public static native String getDB2Language();
	public static native String getDB2LanguageDirName();
	public static native String getDB2Locale();
	public static native String getISOTerritory();
	public static native String getISOTerritoryFromString( String terr );
	public static native String getNormalizedLocaleFromString( String value );
	public static native String getDB2Path();
	public static native String getDB2SDKVersion();
	public static native int    getuid();
	public static native boolean isServerLanguage();
	public static native int    sqloGetPreferredOEMCP();
	public static native String getEnvironmentVariableValue( String var );
	
	/**
	 * Loads the library specified.
	 * @param aLibrary Library to load, MUST be in the library path, but should not include
	 * <br>any extensions such as .so or .dll.
	 */
	private static boolean load(String aLibrary) {
		// A missing library or a denied load gives false instead of an exception, so class
		// initialization still completes and the failure shows up later, as UnsatisfiedLinkError
		// from the first native call.
		boolean success = false;
		try {
			// System.loadLibrary maps the bare name to the platform's file name and searches the
			// library path, which is why the name carries no extension.
			System.loadLibrary(aLibrary);
			success = true;
		} catch (SecurityException | UnsatisfiedLinkError ee) {
			// library not available
		}
		return success;
	}
	
	
	public static void main( String[] args )
	{
		System.out.println("CUtil test . . ." );
		for ( int i=0; i<args.length; ++i )
			System.out.println( "\t" + args[i] );
		
		// args[0] picks the function by a case-insensitive name; the getISOTerritoryFromString and
		// getEnvironmentVariableValue cases also read args[1] as their input.
		if ( args.length < 1 ) {
			System.out.println( "\tThe first argument must name a function to test." );
			return;
		}
		
		Object out = null;
		
		if ( args[0].equalsIgnoreCase( "getDB2Path" ) ) {
			out = getDB2Path();
			System.out.println( "Results:\n\t" + 
								"getDB2Path=" + out );
		} else if ( args[0].equalsIgnoreCase( "getDB2Language" ) ) {
			out = getDB2Language();
			System.out.println( "Results:\n\t" + 
								"getDB2Language=" + out );
		} else if ( args[0].equalsIgnoreCase( "getDB2LanguageDirName" ) ) {
			out = getDB2LanguageDirName();
			System.out.println( "Results:\n\t" + 
								"getDB2LanguageDirName=" + out );
		} else if ( args[0].equalsIgnoreCase( "getDB2Locale" ) ) {
			out = getDB2Locale();
			System.out.println( "Results:\n\t" + 
								"getDB2Locale=" + out );
		} else if ( args[0].equalsIgnoreCase( "getISOTerritory" ) ) {
			out = getISOTerritory();
			System.out.println( "Results:\n\t" + 
								"getISOTerritory=" + out );
		} else if ( args[0].equalsIgnoreCase( "getISOTerritoryFromString" ) ) {
			out = getISOTerritoryFromString( args[1] );
			System.out.println( "Results:\n\t" + 
								"getISOTerritoryFromString(" + args[1] + ")=" 
								+ out );
		} else if ( args[0].equalsIgnoreCase( "getDB2SDKVersion" ) ) {
			out = getDB2SDKVersion();
			System.out.println( "Results:\n\t" + 
								"getDB2SDKVersion=" + out );
		} else if ( args[0].equalsIgnoreCase( "getuid" ) ) {
			out = new Integer( getuid() );
			System.out.println( "Results:\n\t" + 
								"getuid=" + out );
		} else if ( args[0].equalsIgnoreCase( "isServerLanguage" ) ) {
			out = new Boolean( isServerLanguage() );
			System.out.println( "Results:\n\t" + 
								"isServerLanguage=" + out );
		} else if ( args[0].equalsIgnoreCase( "sqloGetPreferredOEMCP" ) ) {
			out = new Integer( sqloGetPreferredOEMCP() );
			System.out.println( "Results:\n\t" + 
								"sqloGetPreferredOEMCP=" + out );
		} else if ( args[0].equalsIgnoreCase( "getEnvironmentVariableValue" ) ) {
			out = getEnvironmentVariableValue( args[1] );
			System.out.println( "Results:\n\t" + 
								"getEnvironmentVariableValue=" + out );
		} else if ( args[0].equalsIgnoreCase( "test" ) ) {
			// In test mode a mismatch is always printed, but a match is printed only when args[1]
			// is "verbose".
			int total     = 0;
			int successes = 0;
			int failures  = 0;
			boolean verbose = false;
			if ( args.length > 1 && args[1].equalsIgnoreCase( "verbose" ) )
				verbose = true;
			// Expected results, checked in the order below.
			Object[][] outputs =
			{ { "C:\\SQLLIB"  },
			  { "en_US"       },
			  { "en_US"       },
			  { "8.1"         },
			  { new Integer( -1) }, // uid
			  { new Integer( 850 ) } };
			// func is the row index into outputs and is advanced after each check, so the checks
			// must stay in the same order as the table rows: path, language, language directory,
			// SDK version, uid, code page.
			int func = 0;
			
				out = getDB2Path();
				if ( out.equals( outputs[func][0] ) ) {
					if ( verbose ) System.out.println( "Success: getDB2Path=" + out );
					++successes;
				} else {
					System.out.println( "Failure: getDB2Path=" + out );
					++failures;
				}
				++func; 
					out = getDB2Language();
					if ( out.equals( outputs[func][0] ) ) {
						if ( verbose ) System.out.println( "Success: getDB2Language=" + out );
						++successes;
					} else {
						System.out.println( "Failure: getDB2Language=" + out );
						++failures;
					}
				++func; 
					out = getDB2LanguageDirName();
					if ( out.equals( outputs[func][0] ) ) {
						if ( verbose ) System.out.println( "Success: getDB2LanguageDirName=" + out );
						++successes;
					} else {
						System.out.println( "Failure: getDB2LanguageDirName=" + out );
						++failures;
					}
				++func; 
					out = getDB2SDKVersion();
					if ( out.equals( outputs[func][0] ) ) {
						if ( verbose ) System.out.println( "Success: getDB2SDKVersion=" + out );
						++successes;
					} else {
						System.out.println( "Failure: getDB2SDKVersion=" + out );
						++failures;
					}
				++func; 
					out = new Integer( getuid() );
					if ( out.equals( outputs[func][0] ) ) {
						if ( verbose ) System.out.println( "Success: getuid=" + out );
						++successes;
					} else {
						System.out.println( "Failure: guid=" + out );
						++failures;
					}
				++func; 
					out = new Integer( sqloGetPreferredOEMCP() );
					if ( out.equals( outputs[func][0] ) ) {
						if ( verbose ) System.out.println( "Success: sqloGetPreferredOEMCP=" + out );
						++successes;
					} else {
						System.out.println( "Failure: sqloGetPreferredOEMCP=" + out );
						++failures;
					}
				
				// With no exceptions, total is six; for example, four matches and two mismatches
				// print "CUtil: 4/6".
				total = successes + failures;
				System.out.println( "CUtil: " + successes + "/" + total );
		}
		
	}

	
}
