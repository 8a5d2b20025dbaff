package com.ibm.datatools.sqlj.core.build;

import com.ibm.datatools.sqlj.core.SQLJCorePlugin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class encapsulates the pieces necessary for calling the DB2 sqlj 
 * (type4) translator directly.
 */
public final class TranslateSQLJDirect 
{
    // The java Method for the statusMain() of the Direct translator.
    // @see Method
    private final Method translateMethod;
  
  /** The direct translator class name. */
    private final String className;
  
  /** True if the translator class supports direct translation. */
    private final boolean directTranslationSupported;

    /** The URLs that will be loaded to perform the direct translation. */
    private final URL []translatorLoadUrls;

    /** True indicates that the translator class provides getVersion() and
        its translate method can be reused. */
    private final boolean translatorClassReUseSupported;

    /** Cache of reusable instances, keyed by class name and class location.
     */
    private static final Map<String, TranslateSQLJDirect> map = new HashMap<String, TranslateSQLJDirect>(5);

    /**
     * Returns a cached instance if one exists, otherwise creates a new one.
     * 
     * @param className the name of the direct translator class
     * @param classLocation the classpath location.
     * @see com.ibm.datatools.sqlj.core.build.TranslateSQLJDirect#TranslateSQLJDirect(String, String)
     */
    public static TranslateSQLJDirect instance
    ( String    className ,
      String    classLocation
    ) throws CoreException
    {
        TranslateSQLJDirect translateDirect = null;
        // The key is a plain concatenation with no separator, e.g. "sqlj.tools.Sqlj" and
        // "/opt/sqlj.zip" give "sqlj.tools.Sqlj/opt/sqlj.zip".
        String key = className + classLocation;
        synchronized( map )
        {
            // Only the lookup holds the lock; building a new instance loads the translator class
            // and runs outside it.
            translateDirect = map.get( key );
            
            if( translateDirect != null )
                return translateDirect;
        }
        
        // Reached when there is no cached entry for the key; this may load the translator class
        // again.
        translateDirect =
                new TranslateSQLJDirect( className, classLocation );
        
        // cache if it supports reuse.
        if( translateDirect.translatorClassReUseSupported )
        {
            // Only instances that support reuse are cached, so any other instance is rebuilt on
            // every call.
            synchronized( map )
            {
                map.put( key, translateDirect );
            }
        }
        return translateDirect;
    }

    /**
     * Constructs an instance of this class and if it is useable then
     * initializes it. Therefore the caller should always check the value
     * of {@link #directTranslationSupported()} on the newly constructed object
     * and if it returns true, then the instance is good to use.
     * 
     * @param className the name of the direct translator class
     * @param classLocation the classpath location of the translator
     */
    public
    TranslateSQLJDirect
    ( String className ,
      String classLocation
    ) throws CoreException
    {
        this.className = className;
        
        Method workingTranslateMethod = null;
        boolean workingDirectTranslationSupported = false;
        boolean workingTranslatorClassReUseSupported = false;
        URL []workingTranslatorLoadUrls = null;
        
        // Only this class name enables direct translation; for any other name every field stays
        // null or false and directTranslationSupported() returns false.
        if( className.equals("sqlj.tools.Sqlj") )
        {
            workingDirectTranslationSupported = true;
          
            try
            {
                String []jarFiles = new String[1];
                jarFiles[0] = classLocation;
              
                workingTranslatorLoadUrls = new URL[jarFiles.length];
              
                for ( int i = 0; i < jarFiles.length; i++ )
                {
                  String urlString = jarFiles[i];
                  if ( urlString.startsWith( "/" ) )
                    urlString = urlString.substring( 1 );
                  workingTranslatorLoadUrls[i] = 
                      new URL( "file:///" + urlString );
                }
            }
            catch ( MalformedURLException e ) 
            {
                Status status = new Status
                    ( IStatus.ERROR,
                      "com.ibm.datatools.sqlj.core",
                      IStatus.ERROR             ,
                      "###Error..com.ibm.datatools.sqlj.build.TranslateSQLJDirect.initialize",
                      e                  
                    );
                SQLJCorePlugin.getDefault().writeLog( status );
                throw new CoreException( status );
            }
  
            // A failure to load the class throws CoreException, so the constructor never finishes
            // with a class it could not load.
            Class<?> translateClass = getTranslatorClass( workingTranslatorLoadUrls, className );
          
            try 
            {
                // Reuse is only supported when the translator class
                // provides a getVersion() method.
                translateClass.getMethod("getVersion");
                // Reached only when getVersion() exists; if it is missing, NoSuchMethodException
                // is ignored and the method stays null, so each translation looks it up again. A
                // missing statusMain throws CoreException from the constructor.
                workingTranslateMethod = getMainMethod( translateClass );
                
                // ok, save it (for reuse).
                workingTranslatorClassReUseSupported = true;
            }
            catch ( SecurityException e ) 
            {
                // A SecurityException is only logged; reuse stays disabled and construction still
                // succeeds.
                SQLJCorePlugin.getDefault().writeLog
                    ( 4      ,
                      0         ,
                      "###Error..com.ibm.datatools.sqlj.build.TranslateSQLJDirect.getTranslateMethod:GetVersionMethod"     ,
                      e
                    );
            }
            catch ( NoSuchMethodException ignore ) 
            {
            }  
        }

        
        // The final fields are assigned once, here, from the working copies; that is why the try
        // blocks above use locals.
        this.translateMethod = workingTranslateMethod;
        this.directTranslationSupported = workingDirectTranslationSupported;
        this.translatorLoadUrls = workingTranslatorLoadUrls;
        this.translatorClassReUseSupported = workingTranslatorClassReUseSupported;
    } 


    /**
     * The that can be used to control whether calling the DB2 sqlj (type4) 
     * translator directly is supported 
     * 
     * @return true if direct translation is supported
     */
    public boolean
    directTranslationSupported(){ 
      return this.directTranslationSupported;
    }
  
  
    /*
     * Returns the cached translate method when reuse is supported,
     * otherwise loads the translator class again.
     */
    protected Method
    getTranslateMethod() throws CoreException {

        // If we have it and we are allowed to be lazy, then return it.
        if (translateMethod != null && translatorClassReUseSupported)
            return translateMethod;

        // Without reuse, every call builds a new URLClassLoader and looks statusMain up again.
        return getMainMethod( getTranslatorClass() );
    }

    /**
     * Translate the sqlj file to java using the DB2 direct translation.
     * 
     * @param args the arguments needed to compile the file
     * @param stream the place to write the translation messages
     * @return the translator's return code, or -99 if none was returned
     */
    public int
    translateSqlj( String[] args,
                   ByteArrayOutputStream stream              
                   ) throws CoreException
    {
        Object rc = null;
        // Saved before the try, so the finally block restores it even when getTranslateMethod()
        // throws.
        PrintStream oldout = System.out;
        try 
        {
            Method sqljTranslateMethod = getTranslateMethod();
            
            // Autoflush is on, so text written through println reaches the byte stream right away.
            PrintStream out = new PrintStream( stream, true );
            
            // Start capturing all output... 
            System.setOut(out);
          
            // statusMain is static, so the receiver is null; wrapping args in Object[] passes the
            // String[] as the single parameter instead of spreading it as varargs.
            rc = sqljTranslateMethod.invoke( null, new Object[] { args } );
        }
        catch( Exception e )
        {
            // Any failure, including an exception thrown inside the translator, is logged and
            // rethrown as CoreException.
            Status status = new Status
                ( IStatus.ERROR, 
                  "com.ibm.datatools.sqlj.core", 
                  IStatus.ERROR, 
                  "###Error..com.ibm.datatools.sqlj.build.SQLJTranslateBuilder.translateSqlj", 
                  e
                );
            SQLJCorePlugin.getDefault().writeLog( status );
            throw new CoreException( status );
        }
    
        finally
        {
          // Done capturing standard output...
          System.setOut(oldout);
        }
        // A non-Integer result, including null, is reported as -99.
        if( rc instanceof Integer )
          return ((Integer)rc).intValue();
        else   
          return -99;  //Internal error
    }

    /*
     * Get the class to do the translation.
     */
    protected Class<?>
    getTranslatorClass() throws CoreException {
        return getTranslatorClass( translatorLoadUrls, className );
    }

    private static Class<?>
    getTranslatorClass( URL []translatorLoadUrls, String className ) throws CoreException {
        // Get a class loader that has the direct translator classes.
        Class<?> translateClass = null;
        try
            {
                // Parent is this plugin's loader, so classes it can see are resolved through it
                // first.
                URLClassLoader ldr = new URLClassLoader
                    ( translatorLoadUrls,
                      TranslateSQLJDirect.class.getClassLoader() 
                    );
                // Passing true runs the translator's static initializers when it is loaded.
                translateClass = Class.forName( className, true, ldr );
            }
        catch ( Exception e ) 
            {  
                Status status = new Status
                    ( IStatus.ERROR, 
                      "com.ibm.datatools.sqlj.core", 
                      IStatus.ERROR, 
                      "###Error..com.ibm.datatools.sqlj.build.SQLJTranslateBuilder.translateFileDirect:CreateClassLoader", 
                      e
                    );
                SQLJCorePlugin.getDefault().writeLog( status );
                throw new CoreException( status );
            }
        return translateClass;
    }
    
    protected Method
    getMainMethod(Class<?> translateClass) throws CoreException {
        
        Method mainMethod = null;
        
        try
            {
                // getMethod finds only public methods, so statusMain(String[]) must be public.
                Class<?> []paramTypes = new Class<?>[] { String[].class };
                
                // Get the statusMain method.
                mainMethod = translateClass.getMethod
                    ( "statusMain", paramTypes );
            }
        catch ( SecurityException e ) 
            {
                // Both lookup failures are logged and turned into CoreException, so callers never
                // receive a null method.
                Status status = new Status
                    ( IStatus.ERROR, 
                      "com.ibm.datatools.sqlj.core", 
                      IStatus.ERROR, 
                      "###Error..com.ibm.datatools.sqlj.build.SQLJTranslateBuilder.translateFileDirect:GetStatusMain", 
                      e
                    );
                SQLJCorePlugin.getDefault().writeLog( status );
                throw new CoreException( status );
            }
        catch ( NoSuchMethodException e ) 
            {
                Status status = new Status
                    ( IStatus.ERROR, 
                      "com.ibm.datatools.sqlj.core", 
                      IStatus.ERROR, 
                      "###Error..com.ibm.datatools.sqlj.build.SQLJTranslateBuilder.translateFileDirect:GetStatusMain", 
                      e
                    );
                SQLJCorePlugin.getDefault().writeLog( status );
                throw new CoreException( status );
            }
        
        return mainMethod;
    }
    
}
