/*
 * Builds an in-memory lookup from a method, identified by qualified class name, method name and
 * type-erased signature, to the SourceInfo of its source location. loadCache reads the repository
 * once through SourceReader and fills the map, and getMapping then answers from that map alone, so
 * both must build keys with buildKey.
 */
package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceReader;
import com.ibm.datatools.appmgmt.common.eclipse.util.SignatureUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

public class FunctionToLineNumberCache {

	private HashMap<String, SourceInfo> cache = new HashMap<String, SourceInfo>();

	public static FunctionToLineNumberCache loadCache(String metadataSchema, String projectName, Connection connection) throws SQLException {
        HashMap<String, SourceInfo> cache = new HashMap<String, SourceInfo>();
        StringBuilder whereClause = new StringBuilder();
        // Keeps only rows that have a method name and a stack trace order of 0.
        whereClause.append(" SRC.METHODNAME IS NOT NULL and SRC.STACKTRACEORDER = 0");
		Collection<SourceLocation> stackList = SourceReader.getInstance(metadataSchema).getSourceInfos(projectName, whereClause.toString(), connection,null).values();
		for(SourceLocation stack : stackList){
			SourceInfo si = (SourceInfo) stack.get(0);
			if(si.getMethodSignature() != null){
				String qualifiedClassName = null;
				// A null or empty package gives the bare class name, so the key has no leading
				// dot.
				if(si.getPackageName() != null && si.getPackageName().length() > 0)
					qualifiedClassName = new StringBuilder(si.getPackageName()).append(".").append(si.getClassName()).toString();
				else
					qualifiedClassName = si.getClassName();
                // Generic types are erased so that getMapping callers passing erased signatures
                // match.
                String runtimeSignature = SignatureUtils.eraseTypes(si.getMethodSignature());
                String key = buildKey(qualifiedClassName, si.getMethodName(), runtimeSignature);			
				// If two rows give the same key, the later one replaces the earlier.
				cache.put(key, si);
			}
		}
		return new FunctionToLineNumberCache(cache);
	}
	
	private FunctionToLineNumberCache(HashMap<String, SourceInfo> cache)
	{
		this.cache = cache;
	}
	
	/**
	 * Return the source information mapped to the given method.
	 * 
	 * @param qualifiedClassName 		Fully qualified class name, including package
	 * @param methodName				Method Name
	 * @param signature					Method signature with generic types erased
	 * @return the source information, or null if there is no mapping
	 */
	public SourceInfo getMapping(String qualifiedClassName, String methodName, String signature)
	{
		String key = buildKey(qualifiedClassName, methodName, signature);
		return (SourceInfo) cache.get(key);
	}


	private static String buildKey(String qualifiedClassName, String methodName, String signature) {
		StringBuilder sb = new StringBuilder();
		sb.append(qualifiedClassName);
		sb.append(':');
		sb.append(methodName);
		// No separator comes before the signature: package "a.b", class "C", method "m" gives
		// "a.b.C:m" followed directly by the signature.
		sb.append(signature);
		return sb.toString();
	}
}
