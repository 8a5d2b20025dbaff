package com.ibm.pdq.cmx.internal.metadata;

import com.ibm.pdq.cmx.internal.core.Request;
import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.cmx.internal.monitor.MonitorAgent;
import com.ibm.pdq.cmx.internal.monitor.MonitorAgentImpl;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.metadata.StatementDescriptorImpl;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * One statement execution, keyed by SQL hash, monitor id, static id or truncated SQL, and
 * serialized per protocol version.
 */
public class DataBeanStatementExecution extends DataBeanBaseStatistic {
	
	private static DataLogger logger_  = Log.getGlobalLogger();
	
	public static final int SQLHASH=0;
	public static final int MONITORID=1;
	public static final int STATIC=2;
	public static final int KEYLESS=3;

	
	public String sql_;
	private String truncatedSql_; // if no sql_ or monitorIdString_, store this here for future trips
	public Object[] wasData_;
	private String sqlHashString_;
	private String monitorIdString_;
	public String staticIdString_;
	
	private String metadataCorrelator_ = null;  
    
    public String db2PackagePath_ =  null;   
    public String db2Collection_ = null;   
     
    
    public static final int METADATA_PACKAGE=0;
    public static final int METADATA_CONTOKEN=1;
    public static final int METADATA_SECTION=2;
    
	private int keyType_ = SQLHASH;

	/**
	 * A per-thread hand-off: setMetadataCorrelatorForLayerTransport stores a value, and the next
	 * bean constructed on the same thread takes it.
	 */
	private static ThreadLocal<String> dataLayerToMonitorTransporter_ = new ThreadLocal<String>();
	public boolean hasDataLayerCorrelator_ = false;
	private Set<String> staticCollections_ = null;
	
	public MonitorAgentImpl monitorAgent_ = null;
	
	private int maxBytesUsedforHash_ = 0;
	public DataBeanStatementExecution(MonitorAgent monitorAgent, int maxBytesUsedforHash) { 
		this.monitorAgent_ = (MonitorAgentImpl) monitorAgent; 
		this.maxBytesUsedforHash_ = maxBytesUsedforHash; 
		metadataCorrelator_ = dataLayerToMonitorTransporter_.get();
		if(null!=metadataCorrelator_) {
			hasDataLayerCorrelator_ = true;
			// Clearing the slot ties the correlator to one statement only. The next bean on this
			// thread sees null.
			dataLayerToMonitorTransporter_.set(null);
		}
	}
	

	/**
	 * Copies only the correlator, agent and hash limit. SQL, timings, keys and counters start at
	 * their defaults, and the thread-local is left untouched.
	 */
	public DataBeanStatementExecution(DataBeanStatementExecution stmtBean) {
		this.metadataCorrelator_ = stmtBean.getMetadataCorrelator();
		this.hasDataLayerCorrelator_ = stmtBean.hasDataLayerCorrelator_;
		this.monitorAgent_ = stmtBean.monitorAgent_;
		this.maxBytesUsedforHash_ = stmtBean.maxBytesUsedforHash_;
	}
	
	
	
	public void setDriverData(Object[] rsltAry)
    {
    	if(logger_ != null) {
    		logger_.logMonitorMessage(this, "setDriverData", Arrays.deepToString(rsltAry));
    	}
        // Slot 0 must be a String and slot 1 a long[]. With fewer than 10 elements, only these two
        // are read.
        sql_ = (String) rsltAry[0];
	    
        driverTimings_ = (long[]) rsltAry[1];
        
	    if (rsltAry.length >= 10) {
        uowSeq_ = (long) rsltAry[3];
        
        if( rsltAry[4] != null ) {
        	
            // A null hex result falls back to KEYLESS instead of MONITORID.
            monitorIdString_ = Request.getHexString((byte []) rsltAry[4], true);
            if(null!=monitorIdString_ ) {
            	keyType_ = MONITORID;
            } else {
            	keyType_ = KEYLESS; // hex string was bogus, use SQL
            }
        } else if (monitorAgent_.monitorIdRequired_) {
        	keyType_ = KEYLESS;
        }
    	    
        srvnam_= (String) rsltAry[5];
        prdid_= (String) rsltAry[6];
        crrtkn_= (String) rsltAry[7];

        
        if( rsltAry[8] != null ) {
        	this.db2Collection_ = rsltAry[8].toString();
        	
        	// static id: package:contoken:section
        	StringBuilder sb = new StringBuilder();
        	sb.append(rsltAry[9]);
        	sb.append(':');
        	sb.append(this.getTimestampString((byte []) rsltAry[10]));
        	sb.append(':');
        	sb.append(rsltAry[11]);
        	
        	staticIdString_ = sb.toString();
            // A monitor id wins over the static id.
            if (keyType_ != MONITORID) {
            	keyType_ = STATIC;
            }
        }
	    }
    }
	private String getSqlHash() {
		if (sqlHashString_ == null) {
			// Computed once and cached. Unless sendFullSQL_ is set, sql_ is then cleared, so the
			// KEYLESS truncation and the v3 sql field see null if this runs first.
			sqlHashString_ = Long.toString(monitorAgent_.hashCodeFowler(sql_, maxBytesUsedforHash_));
			if(!monitorAgent_.sendFullSQL_) {
				sql_ = null;
			}
		}
		return sqlHashString_;
		
	}
    public int getServerKeyType() {
    	return keyType_;
    }
    public String getServerKey() { 
    	switch (keyType_) {
        case SQLHASH:
        	return getSqlHash();
        case MONITORID:
        	return monitorIdString_;
        case STATIC:
        	return staticIdString_;
        case KEYLESS:
        	if (truncatedSql_ == null && sql_ != null) {
        		// Keeps at most the first 100 characters, e.g. a 250-character statement becomes
        		// its first 100. Once cached, it ignores later changes to sql_.
        		truncatedSql_ = sql_.substring(0,(sql_.length()<100)?sql_.length():100);
        	}
        	return truncatedSql_;
    	}
    	return null;
    	
    }
    
    
    public boolean statementTimerStarted() { 
    	// Started means a positive start time. A bean that was never started holds 0.
    	if (startTime_ > 0) {
    		return true;
    	}
    	return false;
    }
	/**
	 * v1 always keys by SQL hash, whatever keyType_ says. Parsing back works because the hash is
	 * stored as Long.toString text.
	 */
	public JSONArray toJSONv1() {
		JSONArray retval = new JSONArray();
		
		// index = 0, valueDeterminator of the SQL (any Java type of long)
	    // index = 1, String: authid  
	    // index = 2 Integer: java,1=est. 0=act internal client info index
	    // index = 3, Integer: number of requests
	    
	    // execution time in ms for all non-driver elements
	    // index =4, long: executionTimeIncludingDriverTimeInMS
	    
	    // DRIVER timings in ms (with -1 if not supported) 
	    // index = 5 long: DRIVER_TIME_CONNECTION_CREATION,
	    // index = 6 long: DRIVER_TIME_EXECUTION_START,
	    // index = 7 long: DRIVER_TIME_RESULTSET_COMPLETE,
	    // index = 8 long: DRIVER_TIME_COMPLETE,
	    // index = 9 long: DRIVER_TIME_TRANSACTION_COMPLETE
	    // index = 10 long: DRIVER_TIME_PREPARED_STATEMENT_CREATION
	    // index = 11 long: DRIVER_TIME_CALLABLE_STATEMENT_CREATION
	    // index = 12 long: DRIVER_TIME_RESULTSET_CREATION
	    // index = 13 long: DRIVER_TIME_FILING_REDIRECTION
	    
	    // index = 14, Integer: number of rows returned
	    // index = 15, Integer: aggregatedNumExecutions_
	    // index = 16, Integer: firstNegativeSqlCode_
	    // index = 17, Integer: aggregatedNumNegativeSqlCodes_
	    retval.add(Long.parseLong(getSqlHash()));
	    retval.add(authid_);
	    retval.add(Integer.valueOf(aggregatedClientInfoCacheIndex_));
	    // Always 1 per bean. The merged count goes out separately as aggregatedNumExecutions_.
	    retval.add(1);
		retval.add(applicationElapsedTimeForQueriesIncludingDriverTime_); 
	    // driver timings in JDBC elements
		retval.add(DataBean.get(driverTimings_, 0));
		retval.add(DataBean.get(driverTimings_, 1));
		retval.add(DataBean.get(driverTimings_, 2));
		retval.add(DataBean.get(driverTimings_, 3));
		retval.add(DataBean.get(driverTimings_, 4));
		retval.add(DataBean.get(driverTimings_, 5));
		retval.add(DataBean.get(driverTimings_, 6));
		retval.add(DataBean.get(driverTimings_, 7));
		retval.add(DataBean.get(driverTimings_, 8));

		retval.add(numRowsReturned_);
		retval.add(aggregatedNumExecutions_);
		retval.add(firstNegativeSqlCode_);
		retval.add(aggregatedNumNegativeSqlCodes_);
		return retval;
	}
	public JSONArray toJSONv2() {
		JSONArray retval = new JSONArray();
		
		// index = 0, Integer: server key type
		// index = 1 String: the server key of the statement (generally the SQL hash)
		// index = 2, String: metadataCorrelator_, which is the PKG, Contoken and Section (if the DataLayer sent that information)
	    // index = 3, String: authid  
	    // index = 4 Integer: java,1=est. 0=act internal client info index
	    // index = 5 String: srvnam
	    // index = 6, Integer: number of requests
	    
	    // execution time in ms for all non-driver elements
	    // index =7, long: executionTimeIncludingDriverTimeInMS
	    
	    // DRIVER timings in ms (with -1 if not supported) 
	    // index = 8 long: DRIVER_TIME_CONNECTION_CREATION,
	    // index = 9 long: DRIVER_TIME_EXECUTION_START,
	    // index = 10 long: DRIVER_TIME_RESULTSET_COMPLETE,
	    // index = 11 long: DRIVER_TIME_COMPLETE,
	    // index = 12 long: DRIVER_TIME_TRANSACTION_COMPLETE
	    // index = 13 long: DRIVER_TIME_PREPARED_STATEMENT_CREATION
	    // index = 14 long: DRIVER_TIME_CALLABLE_STATEMENT_CREATION
	    // index = 15 long: DRIVER_TIME_RESULTSET_CREATION
	    // index = 16 long: DRIVER_TIME_FILING_REDIRECTION
	    
	    // index = 17, Integer: number of rows returned
		// index = 18, Integer: aggregatedNumExecutions_
		// index = 19, Integer: firstNegativeSqlCode_
		// index = 20, Integer: aggregatedNumNegativeSqlCodes_
		// index = 21, String: static collections that were included in this aggregation		
		retval.add(getServerKeyType());
		retval.add(getServerKey());
		// Sent only when licensed. getKey still folds the correlator into the key either way.
		retval.add((Configuration.isLicensed_)?metadataCorrelator_:null); // capture depends on being licensed
		retval.add(authid_);
		retval.add(Integer.valueOf(aggregatedClientInfoCacheIndex_));
		retval.add(srvnam_);
		retval.add(1);
		retval.add(applicationElapsedTimeForQueriesIncludingDriverTime_); 
	    // driver timings in JDBC elements
		retval.add(DataBean.get(driverTimings_, 0));
		retval.add(DataBean.get(driverTimings_, 1));
		retval.add(DataBean.get(driverTimings_, 2));
		retval.add(DataBean.get(driverTimings_, 3));
		retval.add(DataBean.get(driverTimings_, 4));
		retval.add(DataBean.get(driverTimings_, 5));
		retval.add(DataBean.get(driverTimings_, 6));
		retval.add(DataBean.get(driverTimings_, 7));
		retval.add(DataBean.get(driverTimings_, 8));

		retval.add(numRowsReturned_);
		retval.add(aggregatedNumExecutions_);
		retval.add(firstNegativeSqlCode_);
		retval.add(aggregatedNumNegativeSqlCodes_);
		retval.add(getStaticCollectionsString());
		return retval;
	}
	public JSONArray toJSONv3() {
		JSONArray retval = toJSONv2();
		// appended to the version 2 fields:
		// index = 22 Integer: internal event source client info index
		// index = 23 Integer: internal event source client settings index
		// index = 24, Integer: 0 if the key is not static, 1 if the key is static		
		// index = 25, String: sql (only sent if the monitor sends the full sql)
		retval.add(aggregatedEUOWClientInfoCacheIndex_);
		retval.add(aggregatedEUOWSettingsCacheIndex_);	
		retval.add(staticIdString_ == null ? 0 : 1);
		// The array has 26 entries when the SQL is sent and 25 otherwise. The receiver tells them
		// apart by length.
		if(monitorAgent_.sendFullSQL_) {
			retval.add(sql_);
		}
		return retval;
	}
	public JSONArray toJSON(int version) {
		switch(version) {
	     case 1:
	    	 return toJSONv1();
	     case 2:
		     return toJSONv2();
	     default:
		     return toJSONv3();
		}
	}
	// this returns a string that identifies the SQL.  Versions before 2 always use the SQL hash
    public String getKey(int version) {
       // Parts are joined without separators. Example: srvnam "S1", correlator "P:T:4" and key
       // "123" give "S1P:T:4123".
       if (version < 2) {
    	   return getSqlHash();
       }
       String rtnThis = getServerKey();
       if (metadataCorrelator_ != null) {
    	   rtnThis = metadataCorrelator_+rtnThis;
       }
       if (srvnam_ != null) {
	  	   rtnThis = srvnam_+rtnThis;
       }
       return rtnThis;
     }
    
	
	

	//       returns: pkgname:contoken:section separated by colons
	public static String getMetadataCorrelatorString(String pkgname, String contoken, String section) {
	    StringBuilder sb = new StringBuilder();
	    sb.append(pkgname);sb.append(':');
	    sb.append(contoken);sb.append(':');
	    sb.append(section);
	    return  sb.toString();
	}
	
	public static void setMetadataCorrelatorForLayerTransport(
			String pkg, byte[] ldt, String section) {
		// The contoken bytes become a timestamp string before joining, matching the middle part of
		// staticIdString_.
		dataLayerToMonitorTransporter_.set(getMetadataCorrelatorString(pkg, getTimestampString(ldt), section));
	}
	public void setMetadataCorrelatorString(String mdc) {
		this.metadataCorrelator_ = mdc;
	}
	
	public String getMetadataCorrelator() {
		return metadataCorrelator_;
	}
	
	private static String getTimestampString(byte[] ldt) {
		return StatementDescriptorImpl.getTimestampAsString(StatementDescriptorImpl.bytesToTimestamp(ldt));
	}
	
	
    public void prepareForAggregation() {
    	super.prepareForAggregation();
    	// The bean seeds the set with its own collections, so the first member of a group is
    	// counted.
    	addToStaticCollectionsIfStatic(this);
    }
     
    public void aggregate(DataBeanStatementExecution newStat) {
      super.aggregate(newStat);
      addToStaticCollectionsIfStatic(newStat);
  	}
    private void addToStaticCollectionsIfStatic(DataBeanStatementExecution newStat) {
 	  	if (newStat.staticIdString_ != null) {
 	  	 	if (this.staticCollections_ == null) {
 	  	 		this.staticCollections_ = new HashSet<String>();
 	  	 	}
 	  	 	// Upper-casing makes "coll" and "COLL" one entry. db2Collection_ is set whenever
 	  	 	// staticIdString_ is, in setDriverData.
 	  	 	this.staticCollections_.add(newStat.db2Collection_.toUpperCase());
 	  	 	if (newStat.db2PackagePath_ != null) {
 	  	 		addCollectionsFromPackagePath(newStat.db2PackagePath_);
 	  	 	}
 	  	}
   	}

   	/**
   	 * Splits a package path on whitespace or commas and skips empty tokens. Example: "a, b c"
   	 * adds A, B and C. staticCollections_ must already exist.
   	 */
   	void addCollectionsFromPackagePath(String packagePath) {
    	StringTokenizer strTok = new StringTokenizer(packagePath, " \t\n\r\f,");
    	while(strTok.hasMoreTokens()) {
    		this.staticCollections_.add(strTok.nextToken().toUpperCase());
    	}
      }
  	private String getStaticCollectionsString() {
  		// Null when no static statement was aggregated. HashSet iteration order is unspecified, so
  		// the list order can vary.
  		if (this.staticCollections_ == null) {
  			return null;
  		}
  		Iterator<String> it = staticCollections_.iterator();
  		
  		StringBuilder sb = new StringBuilder();
  		boolean appendComma = false;
  		while(it.hasNext()) {
  			if (appendComma) {
  				sb.append(',');
  			} else {
  				appendComma = true;
  			}
  			sb.append(it.next());
  		}
  		return sb.toString();
  	}
    
}
