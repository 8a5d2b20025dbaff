/*
 * Runs the SQLJ translator inside the current Java VM. It loads the translator class from a jar
 * through a URLClassLoader and calls its statusMain(String[]) method by reflection. The
 * constructor's initialize call does this setup only for the class name sqlj.tools.Sqlj: it builds
 * the file URL, loads the class and caches the method. translateSqlj sends the translator's
 * standard output to a caller's stream and returns its status code. When the class lacks a
 * getVersion method, the cached method is dropped after each run, so the next run reloads the
 * class through a fresh loader.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class TranslateSQLJDirect {
	private Method translateMethod = null;

	private String className = null;
	private String classLocation = null;

	private boolean directTranslationSupported = false;
	/**
	 * True when the loaded translator class has a public getVersion method; this decides whether
	 * translateMethod is kept between runs.
	 */
	private boolean translatorClassReUseSupported = false;
 	private URL[] translatorLoadUrls;

	public TranslateSQLJDirect(String className, String classLocation) throws CoreException {
		this.className = className;
		this.classLocation = classLocation;
		initialize();
	}

	/**
	 * Inits this  class
	 */
	protected void initialize() throws CoreException {
		
		// Any other class name returns here, leaving translatorLoadUrls and translateMethod null.
		if (!className.equals("sqlj.tools.Sqlj")){
			directTranslationSupported = false;	
			return;
		}

		// Initialize attributes required for invocation of SQLJ Translate from Eclipse VM.
		
		directTranslationSupported = true;		
	
		try {
 			String[] jarFiles = {classLocation};
 
            translatorLoadUrls = new URL[jarFiles.length];
            for (int i = 0; i < jarFiles.length; i++) {
            	String urlString = jarFiles[i];
				if (urlString.startsWith("/")) {
					urlString = urlString.substring(1);
				}	
                translatorLoadUrls[i] = new URL("file:///" + urlString); 
            }
        } catch (MalformedURLException e) {

			Status status = new Status(IStatus.ERROR,
					DbservicesPlugin.getPlugin().getBundle().getSymbolicName(),
					IStatus.ERROR,
					"###Error..com.ibm.etools.sqlj.build.TranslateSQLJDirect.initialize",
					e);
			DbservicesPlugin.getDefault().writeLog(status);
			throw new CoreException(status);
        }

        Class translateClass = getTranslatorClass();
        try {
			// Only the presence of getVersion is tested here; the method is never called.
			translateClass.getMethod("getVersion");
			translatorClassReUseSupported = true;
		} catch (SecurityException e1) {
			DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					"###Error..com.ibm.etools.sqlj.build.TranslateSQLJDirect.getTranslateMethod:GetVersionMethod",
					e1);
		} catch (NoSuchMethodException e) {
			translatorClassReUseSupported = false;
		}
		
		translateMethod = getMainMethod(translateClass);
	}
	/**
	 * Returns whether directtranslationsupported.
	 * 
	 * @return boolean
	 */
	public boolean directTranslationSupported() {
		return directTranslationSupported;
	}

	/**
	 * Returns the cached method if there is one; otherwise it loads the class anew and looks the
	 * method up, without storing the result.
	 */
	protected Method getTranslateMethod() throws CoreException {
		if(translateMethod == null){
		    return getMainMethod(getTranslatorClass());
		} else {
		    return translateMethod;
		}
	}
	
	/**
	 * Translate sqlj.
	 * 	
 	 * @return int
	 * @throws CoreException
	 */
	public int translateSqlj(String[] args, ByteArrayOutputStream baos)
		 throws CoreException {
		int ret = 0;
		Object rtnObj;
		try {
			Method sqljTranslateMethod = getTranslateMethod();
			
			// Direct Output Stream to incoming baos variable.		
			PrintStream ps = new PrintStream(baos, true);
			PrintStream saveStdout = System.out;
			// System.out is process-wide, so output printed by any thread while the translator
			// runs goes to baos. The finally block restores the saved stream even when invoke
			// throws.
			System.setOut(ps);
			
			try {
				// A null receiver requires statusMain to be static. Wrapping args in an Object[]
				// passes the array as the single String[] argument instead of spreading its
				// elements as separate arguments.
				rtnObj = sqljTranslateMethod.invoke(null,new Object[]{args});
			} finally {
				// Set Output Stream back to saveStdOut
				System.setOut(saveStdout);
			}
						
			// A null or non-Integer result leaves the status at 0.
			if (rtnObj instanceof Integer) {
				ret = ((Integer) rtnObj).intValue();
			}
		} catch (Exception e) {
			Status status = new Status(IStatus.ERROR,
					DbservicesPlugin.getPlugin().getBundle().getSymbolicName(),
					IStatus.ERROR,
					"###Error..com.ibm.dbtools.db2.buildservices.util.SQLJTranslateBuilder.translateSqlj",
					e);
			DbservicesPlugin.getDefault().writeLog(status);
			throw new CoreException(status);
		}
		// Without getVersion support the cached method is cleared, so the next translateSqlj goes
		// through getTranslateMethod and loads a new copy of the class.
		if(!translatorClassReUseSupported){
		    translateMethod = null;
		}		
		return ret;
 	}

        static Class thisClass;

	protected Class getTranslatorClass() throws CoreException{
		    try {
                URL[] translatorLoadUrls = this.translatorLoadUrls;
				// The Class of TranslateSQLJDirect is looked up once and kept in the static
				// thisClass. Its class loader becomes the parent of each new URLClassLoader, so
				// lookups are delegated to that loader first and then to the jar.
				Class loaderClass = thisClass;
				if(loaderClass == null) {
					try {
					    loaderClass = Class.forName("com.ibm.datatools.routines.dbservices.util.TranslateSQLJDirect");
     			    } catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
  	                thisClass = loaderClass;
				}
                // A new loader is made on every call, so each call yields a distinct class with
                // its own static state; passing true to forName also runs that class's static
                // initialisers.
                URLClassLoader ldr = new URLClassLoader(translatorLoadUrls,loaderClass.getClassLoader());			    
				return Class.forName(className, true, ldr);
			
			} catch (Exception e) {
				Status status = new Status(IStatus.ERROR,DbservicesPlugin
										.getPlugin().getBundle().
										getSymbolicName(), IStatus.ERROR,
										"###Error..com.ibm.dbtools.db2.buildservices.util.SQLJTranslateBuilder.translateFileDirect:CreateClassLoader",
										e);
				DbservicesPlugin.getDefault().writeLog(status);
				throw new CoreException(status);
	
			}	    
	}
	
	protected Method getMainMethod(Class translateClass) throws CoreException {
		
		Method translatemethod = null;
		try {
			// stringArrayClass is still null on the first call, so this slot is filled again below
			// once the String[] class is resolved and cached in the static field.
			Class[] methodTypes = { stringArrayClass };
			
			if (stringArrayClass == null) {
				try {
					stringArrayClass = Class.forName("[Ljava.lang.String;");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			methodTypes[0] = stringArrayClass;
			// getMethod finds only public methods, including inherited ones.
			translatemethod = translateClass.getMethod("statusMain", methodTypes);
		
		} catch (SecurityException e) {
			Status status = new Status(IStatus.ERROR, DbservicesPlugin.getPlugin()
										.getBundle().getSymbolicName(),
										IStatus.ERROR,
										"###Error..com.ibm.dbtools.db2.buildservices.util.SQLJTranslateBuilder.translateFileDirect:GetStatusMain",
										e);
				DbservicesPlugin.getDefault().writeLog(status);
				throw new CoreException(status);
		} catch (NoSuchMethodException e) {
			Status status = new Status(IStatus.ERROR,DbservicesPlugin.getPlugin()
					.getBundle().getSymbolicName(), IStatus.ERROR,
					"###Error..com.ibm.dbtools.db2.buildservices.util.SQLJTranslateBuilder.translateFileDirect:GetStatusMain",
					e);
			DbservicesPlugin.getDefault().writeLog(status);
			throw new CoreException(status);
		}
		return translatemethod;
	}

		static Class stringArrayClass;
}
