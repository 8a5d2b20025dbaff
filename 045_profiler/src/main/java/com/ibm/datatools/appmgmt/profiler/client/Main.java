package com.ibm.datatools.appmgmt.profiler.client;

import com.ibm.datatools.appmgmt.common.all.util.Filter;
import com.ibm.datatools.appmgmt.profiler.client.config.TraceMethods;
import com.ibm.datatools.appmgmt.profiler.client.instrument.ClassTransformer;
import com.ibm.datatools.appmgmt.profiler.client.writer.ProfileWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * The Main class for instrumentation - method monitoring.
 */
public class Main {
	/**
	 * A properties object to hold the arguments that are passed in.  If there are no arguments
	 * then the properties object will be empty.
	 */
	private static Properties profileProperties;

	private static final String ZipKey = "zip";
	private static final String DefaultZipValue = "false";
	
    private static final String FilenameKey = "filename";
    private static final String TraceMethodsFilenameKey = "traceMethodsFilename";
    private static final String TraceClassesFilenameKey = "traceClassesFilename";
    
	private static final String DefaultFilename = "profile";
	
	private static final String FileFilterListKey= "filter";
	private static final String DefaultFilterFilename= "filter";
	
	
	private static boolean includeClasses = true;
	
	
	/**
	 * premain - standard java method that is executed when the java vm is started.
	 * 
	 * If the javaagent parameter was defined when the java vm was started then this method
	 * will be called first in the java vm execution.
	 * 
	 * We will perform a license check to see if we are licensed for profiling.  If not
	 * then we warn the user and issue no instrumentation statements.
	 * 
	 * If a valid license exists then we create a ClassFileTransformer to be called before 
	 * each class is loaded by the java vm.  When any pureQuery specific methods are executing
	 * data about the method will be collected.
	 * 
	 * @param args The arguments that were passed in.
	 * @param inst An object holding the instrumentation.
	 */
	public static void premain(String args, Instrumentation inst) {
		
		InputStream traceMethodsStream = null;
		try {
			boolean isLicensed = isLicensed();
			
			if( !isLicensed ) {
				System.err.println("Profile data will not be produced as no appropriate license was found.");
				return;
			}
			
		    parseArguments(args);
            
			// The file is opened and the writer thread started before any transformer is
			// registered, so instrumented code never runs with no writer set.
			FileOutputStream os = new FileOutputStream(getOutputFile()); 
			
			ProfileWriter writer = new ProfileWriter(os);
			Thread writerThread = new Thread(writer);
			// A daemon thread does not keep the VM alive; the shutdown hook is what drains it.
			writerThread.setDaemon(true);
			writerThread.setName("ProfileWriter Thread");
			writerThread.start();
		
			Profiler.setWriter(writer);
			
			// The hook closes the writer and joins its thread so queued records reach the file
			// before exit.
			Runtime.getRuntime().addShutdownHook(new ShutdownHook(writer,writerThread));
			
            // The returned filter is discarded here; only the load side effect and any IOException
            // apply.
            getPackageNameFilter();
            String pureQueryMethodFilesDirectory = getPureQueryDirectory();
			traceMethodsStream = getTraceMethodFile();
						
			Pattern classPattern = getClassMatchingPattern();
			
			// Any exception before this line leaves no transformer registered, so the agent
			// profiles nothing and reports the error.
			inst.addTransformer(new ClassTransformer(TraceMethods.loadFrom(traceMethodsStream,pureQueryMethodFilesDirectory),classPattern,includeClasses));
		} catch (Exception e) {
			System.err.println("Profile data will not be produced as the profiler could not be initialized: " + e);
			e.printStackTrace();
		}finally{
			if(traceMethodsStream != null ){
				try {
					traceMethodsStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}    
		
	
	private static void parseArguments(String args) {
		if (args!=null) {
			// Arguments are split on the platform path separator, so with ':'
			// "out/run:tm.xml:classes.txt" gives filename, trace-methods file and trace-classes
			// file in that order.
			String[] profilerArgs = args.split(File.pathSeparator);
			profileProperties = new Properties();
			
			//File name arg is required
			profileProperties.put(FilenameKey, profilerArgs[0]);
			
			if (profilerArgs.length>1)
				profileProperties.put(TraceMethodsFilenameKey, profilerArgs[1]);
			if (profilerArgs.length>2)
				profileProperties.put(TraceClassesFilenameKey, profilerArgs[2]);			
		}
		else
			profileProperties = new Properties(); 
	}

	private static boolean isLicensed() {
		boolean licensed = false;
		
		//Check for a license
		try {
			// Looked up reflectively so the agent still loads when the licensing class is absent;
			// that case counts as unlicensed.
			Class<?> c = Class.forName("com.ibm.pdq.runtime.license.License");			
			Method m = c.getMethod("isLicensed", null);
			Object t = c.newInstance();
			// A null result would throw on unboxing and is caught below as unlicensed.
			licensed = (Boolean) m.invoke(t, null);			
			
		} catch (Exception e) {
			licensed = false;
		}
		
		return licensed;
	}
	
	private static boolean isZipFile() {		
		String value = profileProperties.getProperty(ZipKey,DefaultZipValue);
		if(value.equalsIgnoreCase("t") || value.equalsIgnoreCase("true")) { 
			return true;
		}
		
		return false;
	}

	private static String getOutputFile() {
		String outputFile;
		
		// With no arguments the output goes to "profile.epd" in the working directory.
		String outputDir = profileProperties.getProperty(FilenameKey,DefaultFilename);
		outputFile = outputDir + ".epd";
		
		return outputFile;
	}
 
	private static String getPureQueryDirectory() {
		// Null when no arguments were given; the trace-method loader then receives null as the
		// directory.
		String outputDir = profileProperties.getProperty(FilenameKey);
		
		
		if(outputDir != null) {
			// For "a/b/run" this strips to "a/b" and then takes its parent, giving the absolute
			// path of "a"; a name without a separator is returned unchanged.
			int indexSeparator = outputDir.lastIndexOf(File.separator);
			if(indexSeparator >= 0){
				//This will contain the folder name
				outputDir = outputDir.substring(0,indexSeparator);
				
				File f = new File(outputDir);
				File parentDir = f.getParentFile();
				if(parentDir != null) {
					//This will be the path where the folder should be created
					outputDir = parentDir.getAbsolutePath();
				}
				
				
			}
		}
		
		
		return outputDir;
	}

	
	private static Pattern getClassMatchingPattern() throws IOException {
		
		String traceClassesFilename = profileProperties.getProperty(TraceClassesFilenameKey);

		InputStream is = null;
		if(traceClassesFilename != null) {
			is = new FileInputStream(traceClassesFilename);			
		}else{
			is = ClassLoader.getSystemResourceAsStream("config/excluded.classes");
			// Without a user list the bundled list names classes to exclude rather than include,
			// so the flag flips meaning.
			includeClasses = false;
		}
		
		Pattern classPrefixPattern = null;
		try {
			
			if(is != null){
				classPrefixPattern = Main.parseClassPrefixes(is);
			}
			
		}catch(Exception e) {
		}finally {
			try {
				// If the bundled resource is missing, is is null and the resulting exception is
				// swallowed; the method then returns null.
				is.close();
			}catch(Exception e) {}
		}
		
		return classPrefixPattern;
	}

	/**
	 * Each non-comment line becomes a prefix match, e.g. "com.foo" becomes "com\.foo.*", joined
	 * with '|'.
	 */
	private static Pattern parseClassPrefixes(InputStream is) throws IOException {
		
		BufferedReader br = new BufferedReader( new InputStreamReader( is));
		String pattern = null;
		StringBuffer patternBuffer = new StringBuffer();
		
		while( (pattern = br.readLine()) != null) {
			pattern = pattern.trim();
		
			//ignore blank lines and those that start with a comment	
			if((pattern.length() == 0) || (pattern.charAt(0) == '#')) {
				continue;
			}
		
			//since this is regex, need to escape out '.'
			pattern = pattern.replaceAll("\\.","\\\\.");
			
			if( patternBuffer.length() > 0 ) {
				patternBuffer.append("|");
			}
			
			patternBuffer.append(pattern + ".*");		
		}
		
		// An input with only blanks or comments compiles the empty pattern, which matches the
		// empty string.
		return Pattern.compile(patternBuffer.toString());
		
	}

	private static InputStream getTraceMethodFile() throws IOException {
		String inputFileName = profileProperties.getProperty(TraceMethodsFilenameKey);
		InputStream is =null;
		if(inputFileName != null) {
			is = new FileInputStream(inputFileName);			
		}else{
			is = ClassLoader.getSystemResourceAsStream("config/traceMethods.xml");			
		}
		return is;	
	}

	private static Filter getPackageNameFilter() throws IOException{
		
		InputStream is = null;
		Filter packageNameFilter = null;
		try{
			
			is = ClassLoader.getSystemResourceAsStream("config/ProfilerFilter.ini");
			//Load everything for use later
			packageNameFilter = Filter.loadFrom(is);
		} finally {
			if(is != null) {
				is.close();			
			}
		}
		return packageNameFilter;
	}

}
