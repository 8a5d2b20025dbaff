package com.ibm.pdq.cmx.internal.controller;

import com.ibm.pdq.cmx.internal.core.JSONHelper;
import com.ibm.pdq.cmx.internal.core.Message;
import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.cmx.internal.json4j.JSONObject;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.nio.ByteBuffer;
import java.util.Properties;

/**
 * Utility for creating or parsing either controller request or reply messages.
 */
public class ControllerMessageHelper
{
    private static final ControllerMessageHelper instance_ = new ControllerMessageHelper();    
    private DataLogger logger_ = null;
    
    public static ControllerMessageHelper getInstance()
    {
        return instance_;
    }
    
    private ControllerMessageHelper()    
    {
        logger_ = Log.getGlobalLogger();
    }
    
    //Map names requested by client
    public Message createLookupRequest(String logicalDatasourceName, 
                                       String monitoredDatabaseServerName,
                                       String monitoredDatabaseServerPort,
                                       String monitoredDatabaseName,
                                       String monitoredLocationName,
                                       int negotiatedControllerProtocol)
    {
        JSONArray array = new JSONArray();
        
        //	Lookup processor, command, 1.
        array.add("1");
        
        //	Logical datasource name.
        array.add(logicalDatasourceName); //logical_datasource_name
        
        //	Monitored database server name.
        array.add(monitoredDatabaseServerName); //monitored_database_server_name
        array.add(monitoredDatabaseServerPort); //monitored_database_server_port
        array.add(monitoredDatabaseName); //monitored_database_name
           
        //NOTE:
        // Protocol versions 2 and below do not use the location name.  Do not send it when using them.
        if (negotiatedControllerProtocol > 2)
            array.add(monitoredLocationName);       
      
        return new Message("ClientPropertyProcessor", ByteBuffer.wrap(JSONHelper.serializeToBytes(array)));
    }
   
    //Map properties to create ControlDataSource
    public Message createLookupReply(String logicalName,  
                                     String monitoredDatabaseServerName, 
                                     String monitoredDatabasePort,
                                     String monitoredDatabaseName,
                                     JSONObject defaults,
                                     JSONObject overrides,
                                     String monitoredLocationName,
                                     int matchingKeySet,
                                     int negotiatedControllerProtocol)
    {    	       
        Message message = null;
        JSONArray jsonArray = new JSONArray();        
        jsonArray.add(logicalName);        
        jsonArray.add(defaults);
       	jsonArray.add(overrides); 
       	jsonArray.add(monitoredDatabaseServerName);
       	jsonArray.add(monitoredDatabasePort);
       	jsonArray.add(monitoredDatabaseName);
       	
       	//NOTE:
        // Protocol versions 2 and below do not use the location name or matching key set response.  Do not send them when using those versions.
        if (negotiatedControllerProtocol > 2)
        {
	       	jsonArray.add(monitoredLocationName);
	       	jsonArray.add(matchingKeySet);
        }
       	
        message = new Message("ClientPropertyProcessor", ByteBuffer.wrap( JSONHelper.serializeToBytes(jsonArray)));
        
        return message;
    }
        
    
	public ControlDataSource parseLookupReply(Message message, ControlDataSource cds)
	{	
		Properties defaults = null;
		Properties overrides = null;                  
	                    
    	JSONArray jsonArray = JSONHelper.convertJSONByteBuffer(message);  

    	defaults = JSONHelper.createPropertiesFromJSON(jsonArray, 1);
    	overrides = JSONHelper.createPropertiesFromJSON(jsonArray, 2);
    	
    	//NOTE:
    	//Older protocols do not send the matching key set, defend against class cast and null pointer.
    	int matchingKeySet=-1;
    	if (jsonArray.size()>=8 && jsonArray.get(7) != null)
    		matchingKeySet = ((Number)jsonArray.get(7)).intValue();

    	
    	//Local check for jcc version support.
    	boolean isMonitorIdRequired = false;
    	
    	//Short circuit, if not using jcc, none of the runtime specific fields can be set and the check for jcc version can be avoided.
    	if((overrides.containsKey("monitorIdRequired") ||  
    	    overrides.containsKey("supportedKeyTypes")) && Configuration.isJCCPresent_){	    	
    	    		   
    		//Runtime specific check.
    		String idRequiredProperty = overrides.getProperty("monitorIdRequired");
    		 
    		if(idRequiredProperty != null)
    			isMonitorIdRequired =  Boolean.parseBoolean(idRequiredProperty);
    		 
    		if(isMonitorIdRequired == false){
    			String supportedKeyTypesProperty = overrides.getProperty("supportedKeyTypes");
    			 
    			 if(supportedKeyTypesProperty != null && supportedKeyTypesProperty.contains("1")){
    				 isMonitorIdRequired = true;
    	        }
    		 }
    		 
    		if(isMonitorIdRequired){    		    		   
    			if(Configuration.checkIfFunctionalityIsAvailableInJCCVersion(58, 8) == false) {
    				
    			if(logger_ != null){
    				logger_.lowImpactLogger(this, "parseLookupReply", "MONITORID is required for monitoring, but JCC version:" +  Configuration.JCCVersionAsString_ + " does not support MONITORID.  Ignoring monitor settings" , null);
    			}    		  
    			//Pass back empty properties so the monitor settings are ignored.
    			
    			//Properties is a hashtable so clear is a cheap operation of the table entries.
    			defaults.clear();
    			overrides.clear();
    		}	    		   
    	}
	}			    
	cds.init(defaults, overrides, matchingKeySet);	
	return cds;
   

    }
   
    
    public Message createRegisterRequest(String logicalName,  
                                         String monitoredDatabaseServerName, 
                                         String monitoredDatabaseServerPort,
                                         String monitoredDatabaseName,   	
                                         String monitorServer, 
                                         int monitorPort,
                                         int monitorEnabled,
                                         int monitorLevel,
                                         int monitorCollectionInterval,
                                         boolean monitorIdRequired,
                                         int [] supportedKeyTypes,
                                         String[] clientInfoMask,
                                         String monitoredLocationName)
    {
        //Create JSON format for the following PROCESSOR.COMMAND and PROPERTIES
        JSONObject properties = new JSONObject();
        properties.put("monitorServerName", monitorServer);
        properties.put("monitorPort", monitorPort);
        properties.put("monitorEnabled", monitorEnabled);
        properties.put("monitorLevel", monitorLevel);
        properties.put("monitorCollectionInterval", monitorCollectionInterval);
        properties.put("monitorIdRequired", monitorIdRequired);
        
        if(supportedKeyTypes != null && supportedKeyTypes.length > 0){
        	JSONArray supportedKeys = new JSONArray();        	
        	for(int i=0;i<supportedKeyTypes.length;i++)
        		supportedKeys.add(supportedKeyTypes[i]);
        	properties.put("supportedKeyTypes", supportedKeys);
        }
        
        //Client info masks are only sent when all four entries are given.
        if(clientInfoMask != null && clientInfoMask.length == 4){
	        	
	        if(clientInfoMask[0] != null)
	        	 properties.put("clientUserMask", clientInfoMask[0]);
	         	
	        if(clientInfoMask[1] != null)
	        	 properties.put("clientHostnameMask",  clientInfoMask[1]);
	         	
	        if(clientInfoMask[2] != null)
	        	 properties.put("applicationNameMask", clientInfoMask[2]);
	         	
			if(clientInfoMask[3] != null)
				 properties.put("clientAccountingInformationMask", clientInfoMask[3]);       	
        }
        
        JSONArray array = new JSONArray();
       
        //	Register processor, command, 2.
        array.add("2");
        
        //	Logical datasource name.
        array.add(logicalName); //logical_datasource_name
        
        //	Default properties.
    	array.add(null);
       	
       	//	Override properties.
       	array.add(properties); 
       	
       	//	Monitored database server name.
       	array.add(monitoredDatabaseServerName);
       	array.add(monitoredDatabaseServerPort);
       	array.add(monitoredDatabaseName);       	
       
       	array.add(monitoredLocationName);

       	return new Message("ClientPropertyProcessor", ByteBuffer.wrap( JSONHelper.serializeToBytes(array)));
    }


  
}
