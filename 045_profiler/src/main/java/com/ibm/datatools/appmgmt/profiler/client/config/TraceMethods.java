/*
 * Answers whether a class and method should be traced, and with which SourcePatternEntry, from a
 * map of class name to method name to entry lists. loadFrom builds that map first from an XML
 * stream through TraceMethodParser, then adds one entry per reported statement from each
 * "_pdq.xml" file in an optional directory, parsed by MetadataParser with a listener that writes
 * straight into the same map. The lookups never change the map. The listener uses the SourceInfo
 * and MetadataListener types from the common metadata package, not the ones in this package.
 */
package com.ibm.datatools.appmgmt.profiler.client.config;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.parser.MetadataListener;

import com.ibm.datatools.appmgmt.common.all.config.SourcePatternEntry;
import com.ibm.datatools.appmgmt.common.all.config.TraceMethodParser;
import com.ibm.datatools.appmgmt.common.all.metadata.parser.MetadataParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class TraceMethods
{
	/**
	 * Keys are class names in the form the listener builds, package and class joined by a dot,
	 * then method names; the constructor keeps the given map itself, not a copy.
	 */
	private HashMap<String, HashMap<String, List<SourcePatternEntry>>> classToMethodMapping = new HashMap<String, HashMap<String, List<SourcePatternEntry>>>();
    
    public TraceMethods(HashMap<String, HashMap<String, List<SourcePatternEntry>>> mapping)
    {
        this.classToMethodMapping = mapping;
    }
    
    private static class PureQueryParseListener implements MetadataListener {
        HashMap<String, HashMap<String, List<SourcePatternEntry>>> classToMethodMapping = null;
    	
    	public PureQueryParseListener(HashMap<String, HashMap<String, List<SourcePatternEntry>>> traceMap) {
    		this.classToMethodMapping = traceMap;
    	}
    	
		/**
		 * Only the first frame of the first stack under SQLExecution is used; an empty stack list
		 * or stack throws IndexOutOfBoundsException. Each call appends an entry with line -1,
		 * operation "E", the frame's signature and an empty last value, so repeated statements
		 * from one method add repeated entries.
		 */
		public void updateSQL(String metadataSource, HashMap<Constants.SourceOpType, List<List<SourceInfo>>>sourceList,
				String expression, String sql, String processedSql, String pkgNameRoot, String collectionId,
				String conToken, int sectionNumber, String dbPkgVersion, boolean pkgIsBindable, char expressionType, boolean insertOnly,
				char queryTextType, String id, boolean stmtIsBindable) throws MetadataException
		{
			if (sourceList != null) {
				List<List<SourceInfo>> stackList = sourceList.get(Constants.SourceOpType.SQLExecution);
				if (stackList != null) {
					SourceInfo si = stackList.get(0).get(0);
	                String fullClassName = null;
	                String packageName = si.getPackageName();
					// E.g. package "app.data" and class "OrderDao" give "app.data.OrderDao"; a
					// null or empty package leaves the class name alone.
					if ((packageName != null) && (packageName.length() > 0) )
					{
		                fullClassName = packageName + "." + si.getClassName();;
					}
					else
					{
		                fullClassName = si.getClassName();
					}
	            	String methodName = si.getMethodName();
	            	
	            	HashMap<String, List<SourcePatternEntry>> methodMap = classToMethodMapping.get(fullClassName);
	            	if (methodMap == null) {
	            		methodMap = new HashMap<String, List<SourcePatternEntry>>();
	            		classToMethodMapping.put(fullClassName, methodMap);
	            	}
	            	List<SourcePatternEntry> sourcePatternList = methodMap.get(methodName);
	            	
	            	if (sourcePatternList == null) {
	            		sourcePatternList = new ArrayList<SourcePatternEntry>();
	            		methodMap.put(methodName, sourcePatternList);
	            	}
	            	
	            	SourcePatternEntry newEntry = new SourcePatternEntry(fullClassName, si.getMethodName(), -1, "E", si.getMethodSignature(), "");
	            	
	            	sourcePatternList.add(newEntry);
				}
			}
		}
    }
    
    /**
     * With a null directory only the stream is used. Files are parsed in the order listFiles
     * gives, and an exception from any file stops the load and propagates after that file's stream
     * is closed in the finally block.
     */
    public static TraceMethods loadFrom(InputStream is, String pureQueryMethodFilesDirectory) throws SAXException, IOException, ParserConfigurationException
    {
    	HashMap<String, HashMap<String, List<SourcePatternEntry>>> traceMap = TraceMethodParser.loadFrom(is);
    	
    	if (pureQueryMethodFilesDirectory != null) {
    		MetadataParser mp = new MetadataParser();
    		MetadataListener listener = new PureQueryParseListener(traceMap);

    		File dir = new File(pureQueryMethodFilesDirectory);
    		
    		// Matches by suffix only, so "orders_pdq.xml" is parsed and "orders.xml" is not.
    		FilenameFilter filter = new FilenameFilterImpl(null, "_pdq.xml");
    		// Returns null when the directory does not exist or cannot be read; no files are
    		// parsed then.
    		File[] pqMethodStyleConfigFiles = dir.listFiles(filter);
    		if (pqMethodStyleConfigFiles == null) {
    			pqMethodStyleConfigFiles = new File[0];
    		}
    		
    		for (File f : pqMethodStyleConfigFiles) {
    			InputStream fis = null;
    			try {
    				fis = new FileInputStream(f);
    				mp.parse(fis, listener, false);
    			} finally {
    				if (fis != null) {
    					fis.close();
    				}
    			}
    		}
    	}

    	TraceMethods traceMethods = new TraceMethods(traceMap);

    	return traceMethods;
    }
    
	/**
	 * True only for an exact key, so the name must be in the same dotted form; a class whose
	 * method map is empty still counts.
	 */
	public boolean shouldTraceClass(String className)
    {
        if (this.classToMethodMapping.containsKey(className))
        {
            return true;
        }
        
        return false;
    }
	
	public SourcePatternEntry shouldTraceMethod(String className, String methodName)
	{
		return shouldTraceMethod(className, methodName, null);
    }

    /**
     * Public pair of a found flag and a parameter index, defaulting to false and -1.
     */
    public static class TraceMethodProperties
    {
        public boolean signatureFound = false;
        public int parameterToCapture = -1;
        
        @SuppressWarnings("unused")
        public TraceMethodProperties(boolean signatureFound, int parameterToCapture) {
            this.signatureFound = signatureFound;
            this.parameterToCapture = parameterToCapture;
        }
    }
    
    /**
     * Null when no entry matches, otherwise the matched entry's operation type.
     */
    public String getOperationType(String className, String methodName, String signature) {
    	SourcePatternEntry entry = shouldTraceMethod(className, methodName, signature);
    	if (entry != null) {
    		return entry.getOperationType();
    	}
    	else {
    		return null;
    	}
    }
    
	/**
	 * E.g. entries [A with "(I)V", B with none]: a null signature returns B, "(I)V" returns A and
	 * "(J)V" returns null. An empty list yields null whether or not a signature is given.
	 */
	public SourcePatternEntry shouldTraceMethod(String className, String methodName, String signature)
    {
        HashMap<String, List<SourcePatternEntry>> methods = this.classToMethodMapping.get(className);
        if (methods == null)
        {
            return null;
        }

        List<SourcePatternEntry> entries = methods.get(methodName);
        
        if (entries == null) {
        	return null;
        }
        
        // Without a signature, prefer an entry that has none, else the first entry.
        if (signature == null) {
        	if (entries.size() > 0) {
        		for (SourcePatternEntry entry : entries) {
        			if (entry.getSignature() == null) {
        				return entry;
        			}
        		}
        		
    			return entries.get(0);
        	}
        	else {
        		return null;
        	}
        }
        else {
        	// Signatures are matched in creation order.
        	for (SourcePatternEntry entry : entries) {
        		String entrySignature = entry.getSignature();
        		if ((entrySignature != null) && (entrySignature.equals(signature))) {
        			return entry;
        		}
        	}
        	return null;   	
        }
    }
    
}
