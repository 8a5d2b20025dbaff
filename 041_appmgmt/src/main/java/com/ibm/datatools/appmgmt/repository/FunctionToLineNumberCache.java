/*
 * Builds an in-memory lookup from a method identity (qualified class, method name and erased
 * signature) to the SourceInfo read from the repository. loadCache reads the source records for a
 * project through SourceReader, keeps the first entry of each record and stores it under a key
 * built by buildKey. getMapping rebuilds the same key from its arguments, so lookups only hit when
 * callers pass names and signatures in the same form. Instances come only from loadCache, because
 * the constructor is private.
 */
package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.common.eclipse.util.SignatureUtils;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceReader;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

public class FunctionToLineNumberCache {

	/**
	 * This initial map is replaced in the constructor by the one loadCache fills.
	 */
	private HashMap<String, SourceInfo> cache = new HashMap<String, SourceInfo>();

    public static FunctionToLineNumberCache loadCache(String metadataSchema,String projectName, Connection connection) throws SQLException
    {
		// take the results and put them into a hashmap
        HashMap<String, SourceInfo> cache = new HashMap<String, SourceInfo>();
    
		StringBuilder whereClause=new StringBuilder();
                // The filter is added to SourceReader's query and keeps only rows that have a
                // method name and a stack trace order of 0.
                whereClause.append(" SRC.METHODNAME IS NOT NULL and SRC.STACKTRACEORDER = 0");
		// execute the statement
                Collection<SourceLocation> stackList = SourceReader.getInstance(metadataSchema).getSourceInfos(projectName, whereClause.toString(), connection, null).values();
		for (SourceLocation stack : stackList) {
                    // Only the first entry of each source location is used for the cache.
                    SourceInfo si = (SourceInfo) stack.get(0);
                    // Entries without a method signature are skipped and can never be found by
                    // getMapping.
                    if (si.getMethodSignature() != null) {
		    	String	qualifiedClassName=null;                    
		    	// A null or empty package leaves the bare class name, while package "com.x" with
		    	// class "Foo" gives "com.x.Foo".
		    	if (si.getPackageName() != null && si.getPackageName().length() > 0)
	    		   qualifiedClassName = si.getPackageName() + "." + si.getClassName();
		    	else
		    	   qualifiedClassName = si.getClassName();
			// The key uses the signature with types erased by SignatureUtils, so getMapping
			// callers must pass signatures in that erased form.
			String runtimeSignature = SignatureUtils.eraseTypes(si.getMethodSignature());
                        String key = buildKey(qualifiedClassName, si.getMethodName(), runtimeSignature);
                        
			// When two entries build the same key, the later one replaces the earlier.
			cache.put(key, si);
                    }
		}
		
		// return an instance of this class 
	    return new FunctionToLineNumberCache(cache);
    }
    private FunctionToLineNumberCache(HashMap<String, SourceInfo> cache)
    {
    	// use internal hashmap
        this.cache = cache;
    }

    /**
     * Returns null when no entry was stored under the rebuilt key.
     */
    public SourceInfo getMapping(String qualifiedClassName, String methodName, String signature)
    {
        String key = buildKey(qualifiedClassName, methodName, signature);
        return cache.get(key);
    }

    /**
     * There is no separator between method name and signature, so "com.x.Foo", "bar" and "(int)"
     * give "com.x.Foo:bar(int)".
     */
    private static String buildKey(String qualifiedClassName, String methodName, String signature)
    {
    	// Build a Key to be used in our stored-map
    	StringBuilder sb=new StringBuilder();
    	sb.append(qualifiedClassName);
    	sb.append(':');
    	sb.append(methodName);
    	sb.append(signature);
        return sb.toString();
    }

}
