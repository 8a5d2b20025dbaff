/*
 * Loads a class from a jar file through a new class loader, creates an instance with its
 * no-argument constructor, and finds and invokes methods on it by name. callMethod chains
 * getMethod and invokeMethod. Every reflective failure is rethrown as a DiscoveryException with
 * the thesaurus error key.
 */
package com.ibm.datatools.metadata.discovery.thesaurus.sureword;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

public class DynamicInvoke
{

    public static Class loadClass(String jarPath, String className)
            throws DiscoveryException
    {
        Class newclass = null;
        try
        {
          
            // The loader is given only the jar's URL. Its parent is the system class loader, so
            // classes the parent can see are loaded from there rather than from the jar.
            URL[] urlList = { new File(jarPath).toURL() };
            URLClassLoader loader = new URLClassLoader(urlList);
            // Passing true runs the class's static initializers now, so errors in them end up in
            // the catch below.
            newclass = Class.forName(className, true, loader);
            DiscoveryPlugin.getDefault().trace("Trying to load class " + newclass.getName());
        } catch (Exception e)
        {
            
            // Any failure, such as a bad path, a missing class or an initializer error, is logged
            // with both the class name and the path before it is rethrown.
            DiscoveryPlugin.getDefault().traceAndLog("An internal error occurred during dynamic class loading of "+className+" in path "+jarPath);
            throw new DiscoveryException(DiscoveryResources.DiscoveryException_THESAURUS_EXCEPTION,e);

        }
        return newclass;
    }

    public static Object createClassInstance(Class theClass) throws DiscoveryException
    {
        Object obj = null;
        try
        {
	    // newInstance needs an accessible no-argument constructor; otherwise the exception is
	    // wrapped below.
	    obj = theClass.newInstance();
        }
        catch(Exception e)
        {
            throw new DiscoveryException(DiscoveryResources.DiscoveryException_THESAURUS_EXCEPTION,e);
        }
        return obj;
    }
    public static Method getMethod(Class theClass, String methodName,Class[] parameters) throws DiscoveryException {
        try {
            // getDeclaredMethod finds only methods declared by theClass itself, not inherited
            // ones. The parameter types must match exactly, for example boolean.class rather than
            // Boolean.class.
            return theClass.getDeclaredMethod(methodName, parameters);
        } catch (Exception e) {
            throw new DiscoveryException(DiscoveryResources.DiscoveryException_THESAURUS_EXCEPTION,e);
        }
    }
    
    public static Object invokeMethod(Object classObject,Method m,Object[] arglist) throws DiscoveryException {
        try {
            // Wrapper arguments are unboxed for primitive parameters, and primitive results come
            // back boxed.
            return m.invoke(classObject,arglist);
        } catch (Exception e) {
            throw new DiscoveryException(DiscoveryResources.DiscoveryException_THESAURUS_EXCEPTION, e);
        }
    }
    
    public static Object callMethod(Class theClass, Object classObject,String methodName,Class[] parameters,Object [] arglist) throws DiscoveryException {
        Object ret = null;
        Method m;
	// A null method name skips the lookup and gives a null result.
	if(methodName != null)
        {
	    m = getMethod(theClass,methodName,parameters);
            if(m != null)
            {
		 ret = invokeMethod(classObject,m,arglist);
            }
        }
        return ret;
    }
    
}
