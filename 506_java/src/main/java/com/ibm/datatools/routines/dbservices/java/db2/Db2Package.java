/*
 * Reads SQLJ profile data, meaning the static package name and collection, out of a jar held as
 * bytes. The JCC and SQLJ runtime classes are reached only by reflection through a URLClassLoader
 * built from loadingPath. setLoadingPath replaces that path, closes the previous loader, builds a
 * new one and clears the cache of resolved classes. getProfileData(byte[]) buffers every .ser
 * entry into classStore, then deserializes each one through sqlj.runtime.profile.Profile and
 * returns the data from the last one. containsProfile only reports whether any .ser entry exists.
 */
package com.ibm.datatools.routines.dbservices.java.db2;

import com.ibm.datatools.routines.dbservices.java.DbServicesJavaPlugin;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.logging.Level;

import org.eclipse.core.runtime.IStatus;

/**
 * Retrieves SQLJ profile information from a JAR object
 * 
 *  */
public class Db2Package {
	

	/**
	 * Holds the result of a profile read. Either field may be null, for example when no DB2
	 * customization was found or a caller built it directly.
	 */
	public static class ProfileData
	{
		String rootPackage; 
		String collection; 
		public ProfileData(String rootPackage, String collection)
		{
			this.rootPackage = rootPackage;
			this.collection = collection;
		}

		public String getRootPackage()
		{
			return rootPackage;
		}

		public String getCollection()
		{
			return collection;
		}

		
	} 
	
	/**
	 * Maps a jar entry name to that entry's bytes and is shared by all callers. A later entry with
	 * the same name replaces the earlier bytes.
	 */
	private static  Hashtable classStore = new Hashtable(); 
	
	/**
	 * Semicolon-separated list of driver jar files, used until setLoadingPath replaces it.
	 */
	private static String loadingPath = "c:\\sqllib\\java\\db2jcc.jar;c:\\sqllib\\java\\db2jcc_license_cu.jar;c:\\sqllib\\java\\db2jcc_license_cisuz.jar";
		
	/**
	 * Stays null until determineClassLoader has run. Class.forName given a null loader falls back
	 * to the bootstrap loader, which cannot see the driver jars.
	 */
	private static ClassLoader ldr;
	
	/**
	 * Caches class name to Class as resolved through the current ldr. It is cleared whenever ldr
	 * is replaced, so no class from an old loader is handed out.
	 */
	private static HashMap map = new HashMap();
	
	/**
	 * Determines class loader given a loading path.  A hashmap of classnames and classes is also initialized
	 */
	protected static synchronized void  determineClassLoader() throws MalformedURLException   
	{
				
		// Entries may be split by the platform path separator or by ';'. For example,
		// "a.jar;b.jar" yields two file URLs in that order.
		String sep = File.pathSeparator + ";" ;
        StringTokenizer tokenizer = new StringTokenizer(loadingPath, sep, false);
        ArrayList tokens = new ArrayList();
        while (tokenizer.hasMoreElements()) {
            String token = (String) tokenizer.nextElement();
            File file = new File(token);
    		URL fileurl = file.toURL();
    		tokens.add(fileurl);
        }
        
        URL[] urllist = new URL[tokens.size()];
        for (int i = 0; i< tokens.size(); i++ )
        {
            urllist[i] = (URL) tokens.get(i);
        }
				
		
		// The old loader is closed before it is replaced. A close failure is logged and the new
		// loader is still built.
		if (ldr instanceof URLClassLoader)
		{
			try {
				((URLClassLoader) ldr).close();
			} catch (IOException e) {
				e.printStackTrace();
				DbServicesJavaPlugin.getPlugin().writeLog(IStatus.ERROR,0,e.getMessage(),e);
			}
		}
		// The parent is this class's loader, so classes visible to this plugin resolve before the
		// listed jars.
		ldr = new URLClassLoader(urllist, Db2Package.class.getClassLoader() );
		
		map.clear();	
	}
		
	protected static synchronized Class getJCCClass(String className) throws Exception
	{
		if (map.containsKey(className))
		{		
			return (Class)map.get(className);
		}
		else
		{
			// The class is initialized on first load and then served from map on later calls until
			// the loader changes.
			Class classobj = Class.forName(className, true, ldr);
			map.put(className, classobj);
			return classobj;		
		}
		
	}

	
	/**
	 * Finds a public method by exact parameter types and calls it on object. A null object is used
	 * for static methods, as with Profile.instantiate. Exceptions from lookup or invocation
	 * propagate to the caller.
	 */
	protected static Object loadAndInvoke(String classname, 
			String methodname, 
			Object object, 
			Class[] argtype,
			Object[] args) throws Exception 
	{
	
		Object result = null;
	
		Class classObj = getJCCClass(classname);
		
		Method method = classObj.getMethod(methodname,argtype);	
	
		result = method.invoke(object,args);		
			
		return result;
	}
	

	protected static ProfileData getProfileData(InputStream is) 
	throws IOException, 
	ClassNotFoundException, 
	NoSuchMethodException, Exception 
	{

		String rootpkgname = null;
		String collection = null;
		Object profile = null;
	
		
		// The SQLJ loader is built around ldr, so the profile's own classes are resolved through
		// the driver jars while deserializing.
		Class classObj = getJCCClass("sqlj.runtime.profile.DefaultLoader");
		Class[] argumentTypes = {ClassLoader.class};
		Constructor constructor =  classObj.getConstructor(argumentTypes);
		Object[] args = { ldr };	
		Object object = constructor.newInstance(args); 
	
				
		Class profileClassObj = getJCCClass("sqlj.runtime.profile.Profile");	
		Class loaderClassObj = getJCCClass("sqlj.runtime.profile.Loader");
		
		Class[] argumentTypes2 = { loaderClassObj, InputStream.class};				
		profile = loadAndInvoke("sqlj.runtime.profile.Profile",
				"instantiate",
				null,
				argumentTypes2,
				new Object[] {object, is} );
		 
		
		Object obj = null;

		Class[] argumentTypes3 = { };
		Method method = profileClassObj.getMethod("getCustomizations", argumentTypes3);

		
		Class customizationClassObj = getJCCClass("com.ibm.db2.jcc.sqlj.Customization");
		
		
		// getCustomizations is invoked with no argument array, matching its empty parameter list.
		Enumeration customizations = (Enumeration)method.invoke(profile);
		

		// Only the first com.ibm.db2.jcc.sqlj.Customization is used. Its customized data leads to
		// a StaticPackage, whose package and collection names are returned. With no such
		// customization, both fields are null.
		while( customizations.hasMoreElements() ) {
			obj  = customizations.nextElement();
			if (customizationClassObj.isInstance(obj))
			{
				Object pfd = loadAndInvoke("com.ibm.db2.jcc.sqlj.Customization", "getCustomizedData", obj, new Class[]{}, new Object[]{} );

				Object packageData = loadAndInvoke( "com.ibm.db2.jcc.sqlj.ProfileData", "getPackage", pfd,  new Class[] {}, new Object[]{});		
				rootpkgname = (String)loadAndInvoke( "com.ibm.db2.jcc.sqlj.StaticPackage", "getPackageName", packageData,  new Class[] {}, new Object[]{});
				collection = (String)loadAndInvoke("com.ibm.db2.jcc.sqlj.StaticPackage", "getCollectionName", packageData,  new Class[] {}, new Object[]{});		
								
				break;
			}
		}		
		
		return new ProfileData(rootpkgname, collection);
	}


	/**
	 * JarInputStream returns -1 at the end of the current entry, so this loop copies only that
	 * entry's bytes, one byte at a time, into classStore.
	 */
	protected static synchronized void loadJarEntry(JarInputStream jis,String jarEntryName) throws IOException {
		BufferedInputStream inBuf = new BufferedInputStream(jis);
		ByteArrayOutputStream outStr = new ByteArrayOutputStream();
		int nextbyte;
		while ((nextbyte = inBuf.read()) != -1){
			outStr.write(nextbyte);
		}  
		
		byte[] bytes = outStr.toByteArray();
	
	
		classStore.put(jarEntryName, bytes);
	}

	/**
	 * Returns true at the first entry whose name ends in ".ser". Any exception while reading the
	 * jar is logged, and the method then returns whatever was found so far, usually false.
	 */
	public static boolean containsProfile(byte[] jarbytes)
	{

		if(DbServicesJavaPlugin.getTraceManager() != null && DbServicesJavaPlugin.getTraceManager().isTraceable("actions" , Level.FINER)){    			
			DbServicesJavaPlugin.getTraceManager().entering( "Db2Package", 
					"getProfileStream()", 
					new Object[] {jarbytes});               
		}


		boolean hasProfile = false;

		try {			
			if(DbServicesJavaPlugin.getTraceManager() != null && DbServicesJavaPlugin.getTraceManager().isTraceable("actions" , Level.FINEST)){    			
				DbServicesJavaPlugin.getTraceManager().logp(Level.FINEST, "Db2Package", "getProfileStream()", "jarbytes length = {0}", new Object[] {new Integer(jarbytes.length)});
			}


			ByteArrayInputStream bis = new ByteArrayInputStream(jarbytes);
			JarInputStream jis = new JarInputStream(bis);
			JarEntry entry = null;			
		
			while ((entry = jis.getNextJarEntry()) != null) {
				String entryname = entry.getName();
			
				if (entryname.endsWith(".ser")) {
					if(DbServicesJavaPlugin.getTraceManager() != null && DbServicesJavaPlugin.getTraceManager().isTraceable("actions" , Level.FINEST)){    			
						DbServicesJavaPlugin.getTraceManager().logp(Level.FINEST, "Db2Package", "getProfileStream()", "found ser entry  = {0}", new Object[] {entryname});
					}
					hasProfile = true;
					break;
				} 
				
				jis.closeEntry();
			}
		} catch (Exception e) {
			e.printStackTrace();
			DbServicesJavaPlugin.getPlugin().writeLog(IStatus.ERROR,0,e.getMessage(),e);
		}

		if(DbServicesJavaPlugin.getTraceManager() != null && DbServicesJavaPlugin.getTraceManager().isTraceable("actions" , Level.FINER)){    			
			DbServicesJavaPlugin.getTraceManager().exiting( "Db2Package", "getProfileStream()", new Boolean(hasProfile)); 
		}

		return hasProfile;
	}

	/**
	 * Every .ser entry is read in full, and each is deserialized in jar order. The ProfileData
	 * returned is the one from the last entry. It is null when there are no .ser entries or when
	 * an exception comes before the first profile is read.
	 */
	public static ProfileData getProfileData(byte[] jarbytes)
	{

			if(DbServicesJavaPlugin.getTraceManager().isTraceable("actions" , Level.FINER)){    			    
				DbServicesJavaPlugin.getTraceManager().entering( "Db2Package", 
						"getRootPackageName()", 
						new Object[] {jarbytes});                
			}

			
			ProfileData profileData = null;
			String rootpkgname = null;   
		
			try {			
				if(DbServicesJavaPlugin.getTraceManager().isTraceable("actions" , Level.FINEST)){    			
					DbServicesJavaPlugin.getTraceManager().logp(Level.FINEST, "Db2Package", "getRootPackageName()", "jarbytes length = {0}", new Object[] {new Integer(jarbytes.length)});
				}
			
				ByteArrayInputStream bis = new ByteArrayInputStream(jarbytes);
				JarInputStream jis = new JarInputStream(bis);
				JarEntry entry = null;
			
				ArrayList serfile = new ArrayList();
				
				while ((entry = jis.getNextJarEntry()) != null) {
					String entryname = entry.getName();
					
					if (entryname.endsWith(".ser")) {
						if(DbServicesJavaPlugin.getTraceManager().isTraceable("actions" , Level.FINEST)){    			
							DbServicesJavaPlugin.getTraceManager().logp(Level.FINEST, "Db2Package", "getRootPackageName()", "found ser entry  = {0}", new Object[] {entryname});
						}
												
						// Storing an entry and reading it back are done under the class lock, so
						// another thread cannot replace the same entry name in between.
						synchronized (Db2Package.class) {
							loadJarEntry(jis,entryname);
	
							serfile.add(classStore.get(entryname));
						}
					} 					
					// closeEntry moves the stream past any unread part of the entry before the
					// next getNextJarEntry.
					jis.closeEntry();
				}
				
				for (int si = 0; si < serfile.size(); si++)
				{
				
					byte[] buf =  (byte[])serfile.get(si);	
					InputStream is = new ByteArrayInputStream(buf);
					// Each profile overwrites profileData, so only the last profile's package and
					// collection survive.
					profileData = getProfileData(is);
					rootpkgname = profileData.getRootPackage();
				
				}
			
				if(rootpkgname == null && DbServicesJavaPlugin.getTraceManager().isTraceable("actions" , Level.FINEST)){    			
					DbServicesJavaPlugin.getTraceManager().logp(Level.FINEST, "Db2Package", "getRootPackageName()", "no root pkg name found");
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				DbServicesJavaPlugin.getPlugin().writeLog(IStatus.ERROR,0,e.getMessage(),e);
			}			
			
	
			if(DbServicesJavaPlugin.getTraceManager().isTraceable("actions" , Level.FINER)){    			    
				DbServicesJavaPlugin.getTraceManager().exiting( "Db2Package", "getRootPackageName()", rootpkgname); 
			}
			
			return profileData;
	}

	public static String getLoadingPath() {
		return loadingPath;
	}

	/**
	 * The new path is applied immediately by rebuilding the class loader, so it must be set before
	 * any profile read that depends on those driver jars.
	 */
	public static void setLoadingPath(String lPath) throws Exception{
		loadingPath = lPath;
		determineClassLoader();
	}

}
