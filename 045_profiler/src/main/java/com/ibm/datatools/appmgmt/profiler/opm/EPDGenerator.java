package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.ProfileWriter;
import com.ibm.datatools.appmgmt.profiler.client.writer.SourceObject;
import com.ibm.datatools.appmgmt.profiler.client.writer.TargetMethod;
import com.ibm.datatools.appmgmt.profiler.finder.PerformanceInfoDetails;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Properties;

/** Generates OPM data in the epd format.
 *
 */
public class EPDGenerator {
    private ProfileWriter writer = null;
    private OutputStream epdStream = null;
    /**
     * Created lazily by initWriter on the first write and cleared by close, which lets a later
     * write start a new one.
     */
    private Thread writerThread = null;
    
    public EPDGenerator(OutputStream epdStream) {
        this.epdStream = epdStream;
    }
    
    /** Writes metadata information for a connection; doesn't clean up the writer thread 
     * 
     */
    public void writeMetadata(PerformanceInfoDetails.PerformanceDataOrigin dataOrigin, Properties properties) throws IOException {
        // Not synchronized, so writes and close from several threads can race on writer creation.
        if (writer==null) {
            initWriter();
        }
        String strProperties = null;
        if (properties!=null) {
            StringWriter stringWriter = new StringWriter();
            // Properties are stored as text in the properties file format and carried as the
            // second parameter of the metadata record.
            properties.store(stringWriter, null);
            stringWriter.close();
            strProperties = stringWriter.toString();
        }                       
        TargetMethod targetMethod = new TargetMethod("ExternallyGenerated", "metadata", null, -1, new Object[] { dataOrigin, strProperties }  );
        SourceObject srcObject = new SourceObject(null, null, null, null, -1);  // no source frame is available, so use null here                      
        // Exit is one nanosecond after entry so the record pair has a positive, minimal duration.
        long nanosTime = System.nanoTime();
        MethodEntryRecord newMe = new MethodEntryRecord(-1, srcObject, targetMethod, nanosTime);
        writer.addRecord(newMe);  
        MethodExitRecord newMx = new MethodExitRecord(-1, nanosTime+1, null);  
        writer.addRecord(newMx);        
    }

    /** writes SQL hash and rsAPI stats for a connection; doesn't clean up the writer thread 
     * 
     * @param SQL hash
     * @param number of executions
     * @param total execution time
     * @param average data server time
     * @param cpu time
     * @param total number of sorts
     * @param total number of rows read
     * @param average network time
     * @param average number of rows returned
     * @param average number of rows selected
     * @param number of index scans
     * @param number of table scans
     * @param number of logical page IO
     * @param number of physical page IO
     * @throws NumberFormatException
     * @throws IOException
     */
    public void rsAPIWrite(
    		long sqlTextHashValue,
    		long numberOfExecutions,
    		String totalExecutionTime,
    		String avgDataServerTime,
    		String cpuTime,
    		String totalSorts,
    		String totalNumberOfRowsRead,
    		String avgBytesNextTime,
    		String avgBytesReturned,
    		String avgNumberOfRowReturned,
    		String numberOfIndexScans,
    		String numberOfTableScans,
    		String numberOfLogicalPageReadIO,
    		String numberOfPhysicalPageReadIO
    		) throws NumberFormatException, IOException {
    	// The hash travels as a decimal string, which makes rsAPIWriteImpl take its hash-only or
    	// hash-and-text branch.
    	String strSqlTextHashValue = String.valueOf(sqlTextHashValue);
        this.rsAPIWriteImpl(null, strSqlTextHashValue, null, null, numberOfExecutions, totalExecutionTime, avgDataServerTime, cpuTime, 
        		totalSorts, totalNumberOfRowsRead, avgBytesNextTime, avgBytesReturned, avgNumberOfRowReturned, 
        		numberOfIndexScans, numberOfTableScans, numberOfLogicalPageReadIO, numberOfPhysicalPageReadIO );    	
    }

    /** writes SQL and SQL's statistics for a connection; doesn't clean up the writer thread 
     * 
     * @param SQL
     * @param number of executions
     * @param total execution time
     * @param average data server time
     * @param cpu time
     * @param total number of sorts
     * @param total number of rows read
     * @param average network time
     * @param average number of rows returned
     * @param average number of rows selected
     * @param number of index scans
     * @param number of table scans
     * @param number of logical page IO
     * @param number of physical page IO
     * @throws NumberFormatException
     * @throws IOException
     */
    public void rsAPIWrite(
    		String sqlText,
    		long numberOfExecutions,
    		String totalExecutionTime,
    		String avgDataServerTime,
    		String cpuTime,
    		String totalSorts,
    		String totalNumberOfRowsRead,
    		String avgBytesNextTime,
    		String avgBytesReturned,
    		String avgNumberOfRowReturned,
    		String numberOfIndexScans,
    		String numberOfTableScans,
    		String numberOfLogicalPageReadIO,
    		String numberOfPhysicalPageReadIO
    		) throws NumberFormatException, IOException {
        this.rsAPIWriteImpl(sqlText, null, null, null, numberOfExecutions, totalExecutionTime, avgDataServerTime, cpuTime, 
        		totalSorts, totalNumberOfRowsRead, avgBytesNextTime, avgBytesReturned, avgNumberOfRowReturned, 
        		numberOfIndexScans, numberOfTableScans, numberOfLogicalPageReadIO, numberOfPhysicalPageReadIO );

    }    

    
    /** writes SQL statement (OS rsAPI) and temp table sql for a connection; doesn't clean up the writer thread
     * 
     * @param SQL hash
     * @param SQL text
     * @throws IOException
     */
    public void rsAPIWrite(long sqlHash, String stmtText) throws IOException {
    	// Zero executions with both hash and text select the branch that writes only a
    	// hash-to-text mapping.
    	this.rsAPIWriteImpl(stmtText, String.valueOf(sqlHash), 
            null, null, 
            0, null, null, null, null, null, null,null,null,
            null, null, null, null); 
    }
    
    /**
     * Branch order matters: SQL text wins only when no hash is given, then package name, then hash
     * with text, else hash alone.
     */
    public void rsAPIWriteImpl(
    		String sql,
    		String sqlHash,
    		String packageName,
    		String sectionNumber,
    		long numberOfExecutions,
    		String totalExecutionTime,
    		String avgDataServerTime,
    		String cpuTime,
    		String totalSorts,
    		String totalNumberOfRowsRead,
    		String avgBytesNextTime,
    		String avgBytesReturned,
    		String avgNumberOfRowReturned,
    		String numberOfIndexScans,
    		String numberOfTableScans,
    		String numberOfLogicalPageReadIO,
    		String numberOfPhysicalPageReadIO
    		) throws IOException, NumberFormatException {

        if (writer==null) {
            initWriter();
        }
        long currentTime = System.currentTimeMillis();

        
        // If there was an execution count, then write the SQL entry and execution profile data
        if (numberOfExecutions>0) {
            String strNumberOfExecutions = String.valueOf(numberOfExecutions);

            SourceObject srcObject = new SourceObject(null, null, null, null, -1);  // no source frame is available, so use null here            

            TargetMethod targetMethod = null; 
            
            if (sql!=null && sqlHash==null) { // if the hash is not provided then use sql
            	Object[] methodParms = new Object[] { sql, strNumberOfExecutions, totalExecutionTime, avgDataServerTime, cpuTime, totalSorts, totalNumberOfRowsRead, avgBytesNextTime, avgBytesReturned, avgNumberOfRowReturned, numberOfIndexScans, numberOfTableScans, numberOfLogicalPageReadIO, numberOfPhysicalPageReadIO };
            	targetMethod = new TargetMethod("ExternallyGenerated", "sql", null, -1, methodParms);
            	
            } else if (packageName !=null){
            	Object[] methodParms = new Object[] { packageName, sectionNumber, strNumberOfExecutions, totalExecutionTime, avgDataServerTime, cpuTime, totalSorts, totalNumberOfRowsRead, avgBytesNextTime, avgBytesReturned, avgNumberOfRowReturned, numberOfIndexScans, numberOfTableScans, numberOfLogicalPageReadIO, numberOfPhysicalPageReadIO };
            	targetMethod = new TargetMethod("ExternallyGenerated", "sqlPackageName", null, -1, methodParms);
            } else if(sqlHash != null && sql !=null){
            	targetMethod = new TargetMethod("ExternallyGenerated", "sqlHashToSqlText", null, -1, new Object[] { sqlHash, sql });
            } else { // We capture sqlHash.
            	Object[] methodParms = new Object[] { sqlHash, strNumberOfExecutions, totalExecutionTime, avgDataServerTime, cpuTime, totalSorts, totalNumberOfRowsRead, avgBytesNextTime, avgBytesReturned, avgNumberOfRowReturned, numberOfIndexScans, numberOfTableScans, numberOfLogicalPageReadIO, numberOfPhysicalPageReadIO };
            	targetMethod = new TargetMethod("ExternallyGenerated", "sqlHash", null, -1, methodParms);
            }

            // make a method entry for this query
            MethodEntryRecord newMe = new MethodEntryRecord(-1, srcObject, targetMethod, 0);
            writer.addRecord(newMe);  

            // make a method exit for this query; the exit time is the total execution time
            double totalExecutionTimeMillis = Double.parseDouble(totalExecutionTime);
            long totalExecutionTimeNanos = (long)totalExecutionTimeMillis;
            MethodExitRecord newMx = new MethodExitRecord(-1, totalExecutionTimeNanos, null);  
            writer.addRecord(newMx);        
        }
        
        // If there was no execution count, then there should at least be a query hash & text that we can capture
        else if((sql != null) && (sqlHash != null)){ // we have stmtHash and sql.
            SourceObject srcObject = new SourceObject(null, null, null, null, -1);  // no source frame is available, so use null here            
            TargetMethod targetMethod = null; 

            targetMethod = new TargetMethod("ExternallyGenerated", "sqlHashToSqlText", null, -1, new Object[] { sqlHash, sql });
            // make a method entry for this SQL text
            MethodEntryRecord newMe = new MethodEntryRecord(-1, srcObject, targetMethod, currentTime);
            writer.addRecord(newMe);  
            // make a method exit for this SQL text
            MethodExitRecord newMx = new MethodExitRecord(-1, currentTime, null);  
            writer.addRecord(newMx);        
        }
    } // rsAPIWriteImpl    
    
    /** writes SQL and SQL's statistics for a connection; doesn't clean up the writer thread 
     * 
     * @param SQL
     * @param number of executions
     * @param total execution time
     * @param total number of rows fetched
     * @param CPU time
     * @param total number of sorts
     * @param number of logical page IO
     * @param number of physical page IO
     * @throws IOException
     */
    public void write(String sqlText, long numberOfExecutions, long totalExecutionTime, long totalNumRowsFetched, long cpuTime, long totalSorts, long numLogicalPageIO, long numPhysicalPageIO) throws IOException {
        this.writeImpl(sqlText, 0, null, 0, numberOfExecutions, totalExecutionTime, totalNumRowsFetched, cpuTime, totalSorts, numLogicalPageIO, numPhysicalPageIO);
    }
    
    
    /** writes SQL statement and SQL's statistics for a connection; doesn't clean up the writer thread
     * 
     * @param SQL hash
     * @param number of executions
     * @param total execution time
     * @param total number of rows fetched
     * @param CPU time
     * @param total number of sorts
     * @param number of logical page IO
     * @param number of physical page IO
     * @throws IOException
     */
    public void write(long sqlTextHashValue, long numberOfExecutions, long totalExecutionTime, long totalNumRowsFetched, long cpuTime, long totalSorts, long numLogicalPageIO, long numPhysicalPageIO) throws IOException {
        this.writeImpl(null, sqlTextHashValue, null, 0, numberOfExecutions, totalExecutionTime, totalNumRowsFetched, cpuTime, totalSorts, numLogicalPageIO, numPhysicalPageIO);
    }

    /** writes package, section and SQL's statistics for a connection; doesn't clean up the writer thread 
     * 
     * @param package name
     * @param section number
     * @param number of executions
     * @param total execution time
     * @param total number of rows fetched
     * @param CPU time
     * @param total number of sorts
     * @param number of logical page IO
     * @param number of physical page IO
     * @throws IOException
     */
    public void write(String packageName, int sectionNumber, long numberOfExecutions, long totalExecutionTime, long totalNumRowsFetched, long cpuTime, long totalSorts, long numLogicalPageIO, long numPhysicalPageIO) throws IOException {
        this.writeImpl(null, 0, packageName, sectionNumber, numberOfExecutions, totalExecutionTime, totalNumRowsFetched, cpuTime, totalSorts, numLogicalPageIO, numPhysicalPageIO);
    }
    
    /** writes SQL statement (OS API) and temp table sql for a connection; doesn't clean up the writer thread
     * 
     * @param SQL hash
     * @param SQL text
     * @throws IOException
     */
    public void write(long sqlHash, String stmtText) throws IOException {
        this.writeImpl(stmtText, sqlHash, null, 0, 0, 0, 0, 0, 0, 0, 0);    	
    }
    
    
    /** private method to write data into epd file; doesn't clean up the writer thread
     * 
     * @param SQL
     * @param SQL hash
     * @param package name
     * @param section number
     * @param number of executions
     * @param total execution time
     * @param total number of rows fetched
     * @param CPU time
     * @param total number of sorts
     * @param number of logical page IO
     * @param number of physical page IO
     * @throws IOException
     */
    private void writeImpl(String sqlText, long sqlHash, String packageName, int sectionNumber, long numberOfExecutions, long totalExecutionTime, long totalNumRowsFetched, long cpuTime, long totalSorts, long numLogicalPageIO, long numPhysicalPageIO) throws IOException {

        if (writer==null) {
            initWriter();
        }
        long currentTime = System.currentTimeMillis();

        
        // If there was an execution count, then write the SQL entry and execution profile data
        if (numberOfExecutions>0) {
            String strNumberOfExecutions = String.valueOf(numberOfExecutions);
            String strTotalNumberOfRowsFetched = String.valueOf(totalNumRowsFetched);
            String strCpuTime = String.valueOf(cpuTime);
            String strTotalSorts = String.valueOf(totalSorts);
            String strNumLogicalPageIO = String.valueOf(numLogicalPageIO);
            String strNumPhyscialPageIO = String.valueOf(numPhysicalPageIO);

            SourceObject srcObject = new SourceObject(null, null, null, null, -1);  // no source frame is available, so use null here            

            TargetMethod targetMethod = null; 
            
            // Text alone, with hash 0, produces the "sql" record; the same text with a non-zero
            // hash goes to the hash branches.
            if (sqlText!=null && sqlHash==0) {
                Object[] methodParms = new Object[] { sqlText, strNumberOfExecutions, strTotalNumberOfRowsFetched, strCpuTime, strTotalSorts, strNumLogicalPageIO, strNumPhyscialPageIO };
                targetMethod = new TargetMethod("ExternallyGenerated", "sql", null, -1, methodParms);
            } else if (packageName !=null){
                String strSectionNumber = String.valueOf(sectionNumber);
                Object[] methodParms = new Object[] { packageName, strSectionNumber, strNumberOfExecutions, strTotalNumberOfRowsFetched, strCpuTime, strTotalSorts, strNumLogicalPageIO, strNumPhyscialPageIO };
                targetMethod = new TargetMethod("ExternallyGenerated", "sqlPackageName", null, -1, methodParms);
            } else if(sqlHash != 0 && sqlText !=null){
                String strHash = String.valueOf(sqlHash);
                targetMethod = new TargetMethod("ExternallyGenerated", "sqlHashToSqlText", null, -1, new Object[] { strHash, sqlText });
            } else {
                String strHash = String.valueOf(sqlHash);
                Object[] methodParms = new Object[] { strHash, strNumberOfExecutions, strTotalNumberOfRowsFetched, strCpuTime, strTotalSorts, strNumLogicalPageIO, strNumPhyscialPageIO };
                targetMethod = new TargetMethod("ExternallyGenerated", "sqlHash", null, -1, methodParms);
            }
            // make a method entry for this query
            MethodEntryRecord newMe = new MethodEntryRecord(-1, srcObject, targetMethod, 0);
            writer.addRecord(newMe);  
            // make a method exit for this query
            MethodExitRecord newMx = new MethodExitRecord(-1, totalExecutionTime, null);  
            writer.addRecord(newMx);        
        }
        // If there was no execution count, then there should at least be a query hash & text that we can capture
        else if((sqlText != null) && (sqlHash != 0)){ // we have stmtHash and sql.
            SourceObject srcObject = new SourceObject(null, null, null, null, -1);  // no source frame is available, so use null here            
            TargetMethod targetMethod = null; 

            String strHash = String.valueOf(sqlHash);
            targetMethod = new TargetMethod("ExternallyGenerated", "sqlHashToSqlText", null, -1, new Object[] { strHash, sqlText });
            // make a method entry for this SQL text
            MethodEntryRecord newMe = new MethodEntryRecord(-1, srcObject, targetMethod, currentTime);
            writer.addRecord(newMe);  
            // make a method exit for this SQL text
            MethodExitRecord newMx = new MethodExitRecord(-1, currentTime, null);  
            writer.addRecord(newMx);        
        }
    }
    
    /**
     * Daemon thread so a pending writer never keeps the JVM alive; close must be called to flush
     * and join.
     */
    private void initWriter() throws IOException{
        writer = new ProfileWriter(epdStream);

        writerThread = new Thread(writer);
        writerThread.setDaemon(true);
        writerThread.setName("EpdGenerator Thread");
        writerThread.start();    	
    }

    /** clean up the writer thread created for an epd file
     * 
     * @throws InterruptedException
     */
    synchronized public void close() throws InterruptedException {
        if (writer!=null) {
            writer.close();
            // Waits for the writer thread to finish after writer.close, so all queued records are
            // written before close returns.
            writerThread.join();
            writer = null;
            writerThread = null;
        }
    }

}
