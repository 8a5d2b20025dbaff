package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.IExplainInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Holds zipped info per statement id. Up to MEM_CACHE_SIZE ids stay in memCache. When the next id
 * arrives, all entries move to a Derby database through exec. If Derby setup fails, storage stays
 * in memCache. Whether exec is null decides which store is read and written.
 */
public class InfoCache {

	 //Derby Connection
	 private BatchStaticSQLExecutor exec;
	 
	 /**
	  * Every id ever inserted, whether it lives in memCache or in Derby. importFrom walks this
	  * set, and insertInfoContent uses it to decide on delete-before-insert and on when to switch
	  * stores.
	  */
	 private HashSet<Integer> idSet = new HashSet<Integer>();
	 
	 /**
	  * The switch to Derby is attempted only when idSet holds exactly this many ids and exec is
	  * null.
	  */
	 private static final int MEM_CACHE_SIZE = 10;
	 /**
	  * If the derby db can not be created or derby connection failed. We use this map to store infos. 
	  * This memCache will only store 10 items
	  */
	 private HashMap<Integer, List<byte[]>> memCache = new HashMap<Integer, List<byte[]>>();
	 
	 private static String className = InfoCache.class.getName();
	 	 
	 /**
	  * Delete previous info from the Derby DB 
	  *@param 
	  * 		 id
	  * 		 the input id for this information
	  */
	 @SuppressWarnings("boxing")
	 public void deletePreviousInfo(Integer id) {
	        // Runs executor statement 0 with the id as its only INTEGER parameter. Any failure,
	        // including a null exec, is only traced and never reaches the caller.
	        try {
	        	ParaType[] types = new ParaType[1];
	        	types[0] = ParaType.INTEGER;
	        	Object[] vars = new Object[1];
	        	vars[0] = id;
	        	exec.executeUpdate(0, types, vars);
	        } catch (Throwable e) {
	        	if (DAConst.isTraceEnabled()) DAConst.exceptionTraceOnly(e, className, "deletePreviousInfo", "");	         
	        }
	 }
	 

	 /**
	  * Import the info from another cache into this cache 
	  * @param cache
	  */
	 @SuppressWarnings("boxing")
	 public void importFrom(InfoCache cache){
		 // Reads through the source's getInfoContent, so the source may be memory- or
		 // Derby-backed. A null returned by the source is passed on as is.
		 for(Integer stmtId: cache.idSet){
			 insertInfoContent(stmtId, cache.getInfoContent(stmtId));
		 }
	 }
	 
	 /**
	  * This method is to insert the info:List<byte[]> to the Derby DB
	  *  
	  * @param 
	  * 	 stmtId
	  * 		the id of the info
	  * @param 
	  * 	 zipedXML
	  *          the List<byte[]> that stands for the info
	  * 
	  */
	 @SuppressWarnings("boxing")
	 public void insertInfoContent(Integer stmtId, List<byte[]> zippedXML) {   
	        String methodName = "insertInfoContent";

	        if (DAConst.isTraceEnabled())    DAConst.entryTraceOnly(className, methodName, "");

	        if (exec != null)
	        {
	        	// Old rows for this id are removed first so they do not mix with the new rows,
	        	// which are numbered again from 0.
	        	if (idSet.contains(stmtId)){
	        		deletePreviousInfo(stmtId);
	        	}
	        	insertIntoDerbyDB(stmtId, zippedXML);
	        }
	        else{
	        	// if the idSet is not full, cache the InfoContent in the memCache
	        	// otherwise create the Derby DB
	        	if (idSet.size() == MEM_CACHE_SIZE){
	        		  
	        		       try{
	        		    	      // Order matters: exec must exist before the memCache entries are
	        		    	      // copied. memCache is cleared only after every copy has been
	        		    	      // attempted. insertIntoDerbyDB swallows its own errors, so the
	        		    	      // clear still happens if a single copy fails.
	        		    	      Connection cacheCon = DerbyConnectionUtils.initOqtEnv(DerbyConnectionUtils.CACHE);
		        		          exec = SQLExecutorFactory.newDerbyExecutor(cacheCon, "cache");
		        		          // import the infors that are stored in the memCache to the Derby DB
		        		          for (Map.Entry<Integer, List<byte[]>> en: memCache.entrySet()){
		        		        	  if (!en.getKey().equals(stmtId)) {
		        		        		  insertIntoDerbyDB(en.getKey(), en.getValue());
		        		        	  }
		        		          }
		        		          insertIntoDerbyDB(stmtId, zippedXML);
		        		          memCache.clear();
		 	        	}catch (Throwable e){
		 	        		if (DAConst.isTraceEnabled()) DAConst.exceptionTraceOnly(e, className, "insertIntoDerbyDB", "");
		 					if (DAConst.isTraceEnabled()) DAConst.traceOnly(className, methodName, "failed to create derby db, using mem cache");
		 					// exec may already be set when a later step throws. Resetting it keeps
		 					// reads and writes on memCache, where this entry is then stored.
		 					exec = null;
		    				memCache.put(stmtId, zippedXML);
		 				}
	        	} else {
	        		memCache.put(stmtId, zippedXML);
	        	}

	        }
	        
	       // Reached on every path, including a failed Derby setup, so the id counts toward the
	       // size check either way.
	       idSet.add(stmtId);
	        	   
	        if (DAConst.isTraceEnabled())    DAConst.exitTraceOnly(className, methodName, ""); 
	 }
	 
	 /**
	  *  insert the info to Derby DB
	  *  
	  * @param 
	  * 	 stmtId
	  * 		the id of the info
	  * @param 
	  * 	 zipedXML
	  *          the List<byte[]> that stands for the info
	  * 
	  */
	 @SuppressWarnings("boxing")
	 private void insertIntoDerbyDB(Integer stmtId, List<byte[]> zippedXML){
		 try{
	        	ParaType[] types = new ParaType[3];
	        	types[0] = ParaType.INTEGER;
	        	types[1] = ParaType.INTEGER;
	        	types[2] = ParaType.BLOB;
	        	// Each chunk becomes one (stmtId, seq, blob) row, with seq starting at 0. The
	        	// values are flattened in triples matching types. For example, 3 chunks give 9
	        	// values for a batch run of statement 1.
	        	int seq = 0;
	        	LinkedList<Object> vars = new LinkedList<Object>();
	        	for (byte[] f: zippedXML){
	        		vars.add(stmtId);
	        		vars.add(seq);
	        		seq++;
	        		vars.add(f);
	        	}
	        	exec.executeBatchUpdate(1, types, vars.toArray());
		 }catch (Throwable e){
			 if (DAConst.isTraceEnabled()) DAConst.exceptionTraceOnly(e, className, "insertIntoDerbyDB", "");
			 
		 }
	 }
	 
	 /**
	  *  insert the info to Derby DB
	  *  
	  * @param 
	  * 	 stmtId
	  * 		the id of the info
	  * @param 
	  * 	 zipedXML
	  *          a StringBuffer that stands for the info
	  * 
	  */
	 public void insertInfoContent (Integer stmtId, StringBuffer generatedXMLSB){
		 insertInfoContent(stmtId, zip(generatedXMLSB));
	 }
	 
	 /**
	  *  use zip to compress the content of a StringBuffer
	  *  
	  */
	    public static List<byte[]> zip (StringBuffer sb){
	        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	         
	         try {
	        	 ZipOutputStream out = new ZipOutputStream(baos);
	        	 out.putNextEntry(new ZipEntry("e"));
	        	 ByteArrayInputStream in = new ByteArrayInputStream(sb.toString().getBytes("UTF-8"));
	        	 byte[] buffer = new byte[1024]; 
	        	 int nNumber; 
	        	 nNumber = in.read(buffer, 0, buffer.length); 
	        	 while (nNumber != -1) {
	        		 out.write(buffer, 0, nNumber);
	        		 nNumber = in.read(buffer, 0, buffer.length); 
	        	 }	
	        	 in.close(); 
	        	 out.flush();
	             // close() completes the zip data, so it must come before baos.toByteArray().
	             out.close();
	         } catch (IOException ioe) {
			 	 if (DAConst.isTraceEnabled()) DAConst.exceptionTraceOnly(ioe, className, "zip", "fail to zip byte[] because of io error.");
	         }
	         
	         List<byte[]> zippedByteArray = split(baos.toByteArray());
			return  zippedByteArray ;
	    }
		 
	    /**
		 *   split a byte[] longer than 1572864 bytes into several smaller byte[]
		 */
	    private static List<byte[]> split(byte[] bytes) {
	    	String methodName = "split(byte[] bytes)";
			List<byte[]> zipList = new ArrayList<byte[]>();
			int length = bytes.length;
			
			if (length > 1.572864E06) {
				 if (DAConst.isTraceEnabled()) DAConst.traceOnly(className, methodName, "the byte array length is " + length + ", start to divided it into several small arrays." );
				byte[] buffer = new byte[1024]; 
				int nNumber;
				// Ceiling of length / 1,572,864. For example, 4,000,000 bytes gives 2 remainder
				// 854,272, so count = 3.
				int count = length%1.572864E06 == 0.0?
						(int)( length/1.572864E06):(int)( length/1.572864E06) +1;
				if (DAConst.isTraceEnabled()) DAConst.traceOnly(className, methodName, "the zipped Array is splited into " + count + " Arrays." );
				try {
					ByteArrayInputStream in = new ByteArrayInputStream(bytes);
					for (int i = 0; i<count; i++){
					    int number = 0;
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						nNumber = in.read(buffer, 0, buffer.length); 
						while (nNumber != -1) {
							// A part ends after its 1537th buffer, so a full part holds 1537 ×
							// 1024 = 1,573,888 bytes. count parts therefore always consume the
							// whole input.
							number ++;
							out.write(buffer, 0, nNumber);
							// stop this part once more than 1536 buffers have been written
							if (number > 1536) {
								break;
							}
							nNumber = in.read(buffer, 0, buffer.length); 
						}	
						out.flush();
						out.close();
						zipList.add(out.toByteArray() ) ;
					}
					in.close(); 
				} catch (IOException ioe) {
					 if (DAConst.isTraceEnabled()) DAConst.exceptionTraceOnly(ioe, className, methodName, "fail to split file because of io error.");		
				}
			} else {
				zipList.add(bytes);
			}
			
			return zipList;
		}
	    
	    /**
	     * Create StringBuffer that containing a String,and put the StringBuffer into the cache 
	     */
	    public void insertInfoContent(int stmtId, String generatedXML) {
			StringBuffer sb = new StringBuffer();
			sb.append(generatedXML);
			insertInfoContent(stmtId, sb);		
		}
	    /**
	     * save the info object and put the result into the cache
	     */
	    public void insertInfo(int stmtId, IExplainInfo info) {
			// Uses the insertInfoContent overload that matches the type save() returns.
			insertInfoContent(stmtId, info.save());		
		}
	    
	    /**
	     * In memory mode, returns the stored list, or null for an unknown id. In Derby mode,
	     * returns an empty list when no rows match. Returns null on any failure.
	     */
	    public List<byte[]> getInfoContent(Integer id) {    	
	        try {
	        	if (exec == null){
	        		return memCache.get(id);
	        	}else{
	        		// get the List<byte[]> from the Derby DB
		        	ParaType[] types = new ParaType[1];
		        	types[0] = ParaType.INTEGER;
		        	Object[] vars = new Object[1];
		        	vars[0] = id;
		            ResultSet rs = exec.executeQuery(2, types, vars);
		            byte[] buffer = new byte[1024];
		            int nNumber = 0;
		        	InputStream binaryIS = null;
		        	List<byte[]> zippedXMLSB= new LinkedList<byte[]>();
		            // Chunks are appended in result-set order. unzipXML joins them in list order,
		            // so this order must match seq.
		            while (rs.next()) {
		            	binaryIS = rs.getBlob(1).getBinaryStream();
		            	nNumber = binaryIS.read(buffer, 0, buffer.length); 
		            	ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		            	while (nNumber != -1) { 
		                    outStream.write(buffer, 0, nNumber); 
		                    nNumber = binaryIS.read(buffer, 0, buffer.length); 
		                }
		            	zippedXMLSB.add(outStream.toByteArray());
		            }
		            rs.close();
		            
		            return zippedXMLSB;
	        	}
	            

	        } catch (Throwable e) {
	        	if (DAConst.isTraceEnabled()) DAConst.exceptionTraceOnly(e, className, "getInfoContent", ""); 
	        }
	        return null;
	    }
	    
	    /**
		 * Shutdown Cache Database
		 */
		 public void shutdownCache() {	
			 // Does nothing when storage stayed in memory. exec itself is not reset here.
			 if (exec != null)
			 {
				 DerbyConnectionUtils.cleanUp(exec.getConnection() , DerbyConnectionUtils.CACHE);			
			 }
		 }
		 
		 /**
		  * Join the zipped byte arrays, unzip them and return the content as a String.
		  */
		 public static String unzipXML(List<byte[]> zippedByteArrays) {

		     			   
		        try {     
		        	byte[] buffer = new byte[1024];
		        	int nNumber = 0;
		        	ByteArrayOutputStream outTempStream = new ByteArrayOutputStream();
					for (byte[] bs: zippedByteArrays){
						InputStream inTempXML = new ByteArrayInputStream(bs);
						nNumber = inTempXML.read(buffer, 0, buffer.length); 
						while (nNumber != -1) { 
							outTempStream.write(buffer, 0, nNumber); 
							nNumber = inTempXML.read(buffer, 0, buffer.length); 
						}
					}
				    ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();  		    
			 		ZipInputStream zipin = new ZipInputStream(
			 				new ByteArrayInputStream(outTempStream.toByteArray())); // zipped inputstream 
			 		zipin.getNextEntry();  
			 		nNumber = zipin.read(buffer, 0, buffer.length); 
		            while (nNumber != -1) { 
		            	byteOutputStream.write(buffer, 0, nNumber); 
		                nNumber = zipin.read(buffer, 0, buffer.length); 
		            }
		                        
		            zipin.close();
		            
		            String ret = byteOutputStream.toString("UTF-8");
		            byteOutputStream.close();
		            return ret;
		            
		        } catch (Throwable e) {
		        }
		        return null;
		 }
}
