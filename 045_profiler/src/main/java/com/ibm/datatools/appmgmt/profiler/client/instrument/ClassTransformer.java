package com.ibm.datatools.appmgmt.profiler.client.instrument;

import com.ibm.datatools.appmgmt.profiler.client.config.TraceMethods;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.IllegalClassFormatException;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassAdapter;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;

/**
 * Class loading runtime transformer that will perform the instrumentation of the
 * called traceable methods.
 */

public class ClassTransformer implements ClassFileTransformer
{
    /**
     * Remember which classloaders have the probe code loaded
     */
    private Map<ClassLoader, Boolean> checkedLoader = Collections.synchronizedMap(new WeakHashMap<ClassLoader, Boolean>());
    private TraceMethods traceableMethods;
    private Pattern traceableClasses;
    private boolean includeTraceableClasses;

    /**
     * ClassTransformer constructor which is used to specify the traceable methods.
     * @param traceableMethods The traceable methods.
     * @param traceableClasses The pattern of class names to include or exclude, or null to instrument all classes
     * @param includeTraceableClasses true to instrument only matching classes, false to instrument only non-matching classes
     */
    public ClassTransformer(TraceMethods traceableMethods, Pattern traceableClasses, boolean includeTraceableClasses)
    {
        this.traceableMethods = traceableMethods;
        this.traceableClasses = traceableClasses;
        this.includeTraceableClasses = includeTraceableClasses;
        this.classLoader = Thread.currentThread().getContextClassLoader();
    }
    
    /**
     * Transform the specified class
     * @param loader The classloader for this class.
     * @param className The name of the class to be loaded.
     * @param classBeingRedefined The class being redefined, if there is one.
     * @param protectionDomain The protectionDomain for this class.
     * @param classfileBuffer The buffer containing the raw class bytes.
     * @return The class bytes or null
     */

    public byte[]
    transform(ClassLoader loader, String className, Class<?> classBeingRedefined, ProtectionDomain protectionDomain, byte[] classfileBuffer)
        throws IllegalClassFormatException
    {
        /*
         * Don't try to instrument classes that don't have a class loader.
         * We won't be able to load the Profiler class into the same loader
         */
         
        if (loader == null) return null;
        
        /*
         * Don't instrument classes that the trace pattern filters out
         */
         
        if (!shouldProfile(className)) return null;
        
        /*
         * If we haven't checked this classloader before, see if it can
         * resolve the probe class that we use to instrument
         */
        Boolean checked = (Boolean) checkedLoader.get(loader);

        // The result is cached per loader, including a negative one, so the probe class lookup
        // runs at most once per loader; a loader that cannot see the probe class is never
        // instrumented later even if it gains access.
        if (checked == null)
        {
            try
            {
                loader.loadClass("com.ibm.datatools.appmgmt.profiler.client.Profiler");
                checked = new Boolean(true);
            }
            catch (ClassNotFoundException e)
            {
                checked = new Boolean(false);
            }
            
            checkedLoader.put(loader, checked);
        }

        // Unboxes the cached Boolean; classes whose loader cannot resolve the probe class are
        // returned unchanged, since woven calls to it would fail to link.
        if (!checked) return null;
        
        /*
         * Ok, we need to do something with this class, so do the tranformation
         */
        byte[] result = null;

        try
        {
            ClassReader cr = new ClassReader(classfileBuffer);
            // COMPUTE_MAXS recomputes max stack and locals, which the woven code raises; stack map
            // frames are not computed.
            ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            ClassAdapter ca = new ProfileClassAdapter(cw, className, traceableMethods);

            cr.accept(ca, 0);
            result = cw.toByteArray();
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            // Any failure while rewriting is reported and rethrown rather than returning null, so
            // a class that could not be instrumented is not silently left as-is.
            throw new RuntimeException(t);
        }
        
        return result;
    }
    
    /**
     * Whether we should profile this class
     */
    public boolean shouldProfile(String className) 
    {
        // With no pattern every class is eligible.
        boolean doTrace = true;
        
        if (traceableClasses != null) {
            // convert to dot notation for the Pattern to work correctly
            String dottedClassName = className.replaceAll("/",".");
            Matcher matcher = traceableClasses.matcher(dottedClassName);
            // matches() requires the whole name to match, not a prefix or substring.
            boolean doesMatch = matcher.matches();
            
            // check if we should trace it if it matches the pattern or not match it
            doTrace = (includeTraceableClasses) ? doesMatch : !doesMatch;
        }
        
        return doTrace;
    }
    
    /**
     * Determine if bytecode tracing is enabled.
     * This is dependent on a system property being set.
     */
    public static boolean isBytecodeDumpEnabled()
    {
    	
    	boolean isEnabled = false;
    	
    	try
    	{
	        // The property is read inside a privileged block so a security manager does not stop
	        // the lookup; any exception counts as disabled.
	        String dumpByteCode = (String)AccessController.doPrivileged(new PrivilegedExceptionAction<String>()
	        {
	           public String run()throws Exception
	           {
	              return System.getProperty("dumpByteCode");
	           }
	        });
	    	// Only presence matters: any value, including an empty one, enables the dump.
	    	if (dumpByteCode != null)
	    	{
	            isEnabled = true;
	    	}
    	}
    	catch (Exception ex)
    	{
    	}
    	
    	return isEnabled;
    }
    
    public static void registerTransformedMethod(String className, String methodName)
    {
    	// The key is a plain concatenation of class name and method name plus descriptor, so the
    	// two parts are not separated.
    	transformedMethods.put(className+methodName, new Boolean(true));
    }
    
    public static boolean isMethodTransformed(String className, String methodName)
    {
    	if (transformedMethods.get(className+methodName) != null)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
    
    /**
     * Collection of transformed methods. This is used to know which methods have been
     * transformed so that the byte code can be dumped during transformation.
     */
    private static Hashtable<String, Boolean> transformedMethods = new Hashtable<String, Boolean>();
    
    private ClassLoader classLoader;
}
