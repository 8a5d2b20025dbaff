/*
 * Collects describing data about a data source's first connection and turns it into a positional
 * JSON array for the monitor. toJSON picks the layout: versions 1 and 2 get the base layout, and
 * any other version gets the base layout plus gateway and client-mask fields. A static initializer
 * reads the JVM system properties once into a string that every instance adds to its output. The
 * gateway fields stay null and 0 unless setGatewayPrdid is called before toJSONv3.
 */
package com.ibm.pdq.cmx.internal.metadata;

import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.runtime.internal.Configuration;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Properties;

public class DataBeanFirstConnection {
	
	public long startTimeUTC_; 
	
	public String dataSourceName_;
	public String serverName_; 
	public int portNumber_;
	public String databaseName_;
	public String databaseProductName_;
	public String databaseProductVersion_;
	public String driverName_;
	public String driverVersion_;	
	
	public Object[] pdqData_;
	public Object[] wasData_;
	public Object[] driverData_;
	
	
	public static String systemGlobalProperties__;
	
	public String connectionProperties_;
	
    public String actualBackendLocationName_ = null;
    private String gatewayPrdid_ = null;
    private int gatewayTimeTypeIndicator_ = 0;
    public String clientUserMask_ = null;
    public String clientWorkstationMask_ = null;
    public String clientApplicationNameMask_ = null;
    public String clientAccountingInformationMask_ = null;
	
	
	static{
		
		// If reading the properties throws AccessControlException, the stack trace is printed and
		// the JVM exits with status 1 while this class is loading.
		try{
		systemGlobalProperties__ =
			     
		AccessController.doPrivileged( new PrivilegedAction<String>(){
		     public String run() {
		
		Properties systemProperties_ = System.getProperties();
		return systemProperties_.toString();
		   }});
		}catch(AccessControlException e) { 
		                              e.printStackTrace();
		                              System.exit(1); 
		                              } 
	}
	
	
	public JSONArray toJSON(int version) {
		switch(version) {
		case 1:
		case 2:
			return toJSONv1();
		default:
			return toJSONv3();
		}
	}
	public JSONArray toJSONv1() {
		JSONArray retval = new JSONArray();
		retval.add(startTimeUTC_);
		retval.add(dataSourceName_);
		retval.add(serverName_);
		retval.add(portNumber_);
		retval.add(databaseName_);
		retval.add(databaseProductName_);
		retval.add(databaseProductVersion_);
		retval.add(driverName_);
		retval.add(driverVersion_);
		retval.add(DataBean.get(pdqData_, 0));
		retval.add(DataBean.get(pdqData_, 1));
		retval.add(DataBean.get(wasData_, 4));
		// A non-null value at index 3 must be a String, or the cast throws ClassCastException.
		String tmpServerName = (DataBean.get(wasData_, 3) == null)?null:((String) DataBean.get(wasData_, 3));  // get the server name string
		if (tmpServerName == null) { // no server name, add empty node and server
			retval.add(null);
			retval.add(null);
		} else {
			// split at the last '#': the part before goes into node, the rest into server
			int index = tmpServerName.lastIndexOf('#');
			// Example: "a#b#c" gives node "a#b" and server "c"; with no '#', both node and server
			// hold the whole string.
			String node = tmpServerName, server = tmpServerName;
			if (index >= 0 && index < tmpServerName.length()) { // make substrings
				node = tmpServerName.substring(0, index);
				server = tmpServerName.substring(index+1);
			}
			retval.add(node);
			retval.add(server);
		}
		retval.add(DataBean.get(wasData_, 1));
		retval.add(DataBean.get(wasData_, 2));
		retval.add(3); 
		retval.add(connectionProperties_);
		retval.add(systemGlobalProperties__);
		return retval;
	}
	
	public JSONArray toJSONv3() {
		// Builds the v1 fields first, so the appended fields always follow them in this order.
		JSONArray retval = toJSONv1();
		retval.add(gatewayPrdid_);
		retval.add(actualBackendLocationName_);
		retval.add(gatewayTimeTypeIndicator_);
		retval.add(clientUserMask_);
		retval.add(clientWorkstationMask_);
		retval.add(clientApplicationNameMask_);
		retval.add(clientAccountingInformationMask_);
		
		return retval;
	}
	
	
    public void setGatewayPrdid(String value)
    {
    	gatewayPrdid_ = value;
    	// A null value resets the indicator to 0, so calling this again overwrites any earlier
    	// result.
    	if (gatewayPrdid_ == null) {
    		gatewayTimeTypeIndicator_ = 0; // not a gateway
    	} else if (Configuration.isGatewayGreaterThanOrEqualTo(value, 9, 7, '0')) {
    		gatewayTimeTypeIndicator_ = 2;
    	} else {
    		gatewayTimeTypeIndicator_ = 1;
    	}
    }

	
}
