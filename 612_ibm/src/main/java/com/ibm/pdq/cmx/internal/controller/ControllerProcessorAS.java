package com.ibm.pdq.cmx.internal.controller;

import com.ibm.pdq.cmx.internal.core.CMXConnection;
import com.ibm.pdq.cmx.internal.core.JSONHelper;
import com.ibm.pdq.cmx.internal.core.Message;
import com.ibm.pdq.cmx.internal.core.Processor;
import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.cmx.internal.json4j.JSONObject;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Maintains the registry for connected nodes.
 * 
 * When a monitor override is registered, it is sent for every lookup.
 */
public class ControllerProcessorAS implements Processor
{
	//Current key pool implemented as a map.
	public Map<String, JSONArray> registry_ = new HashMap<String, JSONArray>();	
	
	static final String DEFAULT = "<default>";
	static final String UNSPECIFIED = "<unspecified>";
	
	//Override all similar to global monitor service.
	private static JSONObject monitorAllSettings_ = null; 
	
	private DataLogger logger_ = null;
	
	public ControllerProcessorAS()
	{
		logger_ = Log.getGlobalLogger();
	}			    
	
	public ControllerProcessorAS(DataLogger logger)
	{
		logger_ = logger;
	}
	
	JSONArray lookupInMemory(String key)
	{		
		JSONArray lookupResult = null;
		
		lookupResult = (JSONArray)registry_.get(key);
		
		if(logger_ != null){
			logger_.logConnectedComponents(this,  "lookupInMemory", "performing lookup for KEY: "  + key + "returned RESULT: " + lookupResult);
		}
		
		return lookupResult;
	}
    
    //Overwrite current
    public void registerOverrideMonitor(String host, int port, boolean monitorEnabled, int level, int interval, int[] supportedKeyTypes){
		JSONObject newAllSettings = new JSONObject();
		
		newAllSettings.put("monitorServerName", host);
		newAllSettings.put("monitorPort", port);
		newAllSettings.put("monitorEnabled", monitorEnabled ? 1 : 2);
		newAllSettings.put("monitorLevel", level);
		newAllSettings.put("monitorCollectionInterval", interval);
		
        if(supportedKeyTypes != null && supportedKeyTypes.length > 0){
        	JSONArray supportedKeys = new JSONArray();        	
        	for(int i=0;i<supportedKeyTypes.length;i++)
        		supportedKeys.add(supportedKeyTypes[i]);
        	newAllSettings.put("supportedKeyTypes", supportedKeys);
        }
        
        monitorAllSettings_ = newAllSettings; 		
    }
    
	@Override public int getNegotiatedVersion(int requestedVersion) {return Math.min(requestedVersion, getVersion());}
	@Override public int getVersion() {return 3;}	
    @Override public String getProcessorName() {return "ClientPropertyProcessor";}
    public void processAsynchronousMessage(Message message, CMXConnection cmxConnection) throws Exception { }

	@SuppressWarnings("unchecked")
	public Message processRequest(Message message, CMXConnection cmxConnection)
	{
		Message rMessage = null;
        
    	JSONArray jsonArray = JSONHelper.convertJSONByteBuffer(message);  
    	
    	String command = jsonArray.get(0).toString();
    	
    	int negotiatedControllerProtocol = cmxConnection.getNegotiatedProcessorVersion("ClientPropertyProcessor");
    	
    	String logicalName = null, monitoredDatabaseServerName = null, monitoredDatabasePort = null, 
    			monitoredDatabaseName = null, monitoredLocationName = null;
    	    	
        // The following commands are defined for this processor.
        if ( command.equals("1"))
        {
         	logicalName = null;         	   
         	if(jsonArray.get(1) != null)
         		logicalName = jsonArray.get(1).toString();
        	
         	monitoredDatabaseServerName = null;         	
         	if(jsonArray.get(2) != null)
         		monitoredDatabaseServerName = jsonArray.get(2).toString();         

         	monitoredDatabasePort = null;   
         	if(jsonArray.get(3) != null)
         		monitoredDatabasePort = jsonArray.get(3).toString();
     		
         	monitoredDatabaseName = null;         	
         	if(jsonArray.get(4) != null)
         		monitoredDatabaseName = jsonArray.get(4).toString();
         	
         	//NOTE:
            // Protocol versions 2 and below do not use the location name.  Do not read it when using those versions.
         	if (negotiatedControllerProtocol > 2){
	        	monitoredLocationName = null;	         	
	         	if(jsonArray.get(5) != null)
	         		monitoredLocationName = jsonArray.get(5).toString();          	         	 
         	}         
         	rMessage = lookupRequest(logicalName, monitoredDatabaseServerName, monitoredDatabasePort, monitoredDatabaseName, monitoredLocationName, negotiatedControllerProtocol);
         	
        } else if ( command.equals("2"))
        {
        	logicalName = null;         	   
         	if(jsonArray.get(1) != null)
         		logicalName = jsonArray.get(1).toString();
         		
        	
        	JSONObject defaults,overrides;
        	
        	defaults = null;
          	if(jsonArray.get(2) != null)
          		defaults = (JSONObject)jsonArray.get(2);
          		
        	
 	        	overrides = null;
        	
          	if(jsonArray.get(3) != null)
          		overrides = (JSONObject)jsonArray.get(3);
          
          	monitoredDatabaseServerName = null;    
          	if(jsonArray.get(4) != null)
              monitoredDatabaseServerName =  jsonArray.get(4).toString();   

          	monitoredDatabasePort = null;         	
          	if(jsonArray.get(5) != null)
              monitoredDatabasePort =  jsonArray.get(5).toString();  

          	monitoredDatabaseName = null;         	
          	if(jsonArray.get(6) != null)
          		monitoredDatabaseName = jsonArray.get(6).toString();
         
            //NOTE:
            // Protocol versions 2 and below do not use the location name.  Do not read it when using those versions.
            if (negotiatedControllerProtocol > 2){
	        
            	monitoredLocationName = null;         	
	         	if(jsonArray.get(7) != null)
	         		monitoredLocationName = jsonArray.get(7).toString();          	
	        }         
                   
         	registerRequest(logicalName, monitoredDatabaseServerName, monitoredDatabasePort, monitoredDatabaseName, monitoredLocationName, defaults, overrides);
        	        
        }
		
		return rMessage;
	}
    
    // Processor handling
    private  Message lookupRequest(String logicalName,
    		                      String monitoredDatabaseServerName,
    		                      String monitoredDatabasePort,
    		                      String monitoredDatabaseName,
    		                      String monitoredLocationName,
    		                      int negotiatedControllerProtocol)
    {           
    	JSONArray lookupResult = null;
    	JSONObject defaults = null;
		JSONObject overrides = null;
		String key = null;	
		int matchingKeySet = 0;
			   		
    	//Global monitor override set
    	if(monitorAllSettings_ != null){
    		matchingKeySet = 2;
    		overrides = monitorAllSettings_;
    		
    	} else{
    		//Test for logical name key first
    		if(logicalName != null)
    		{
	    		key = ControlDataSourcePool.createKey(logicalName);
	    		matchingKeySet = 1;    		
	    	    	
	    		lookupResult = lookupInMemory(key);
    		}
    		    		    		
    		if(lookupResult == null){
	    		//If no logical name specified or matched, test for database server name key
	    		key = ControlDataSourcePool.createKey(monitoredDatabaseServerName, monitoredDatabasePort, monitoredDatabaseName, null);
	    		
	    		matchingKeySet = 2;
	    		lookupResult = lookupInMemory(key);
    		}
    		
    		//NOTE:
    		//Protocol versions 2 and below don't use the location name, so it is null and the check is skipped.
    		if(lookupResult == null && monitoredLocationName !=null){
	    		//If no logical name or database server key matched, test for location name key
	    		key = ControlDataSourcePool.createKey(null, null, null, monitoredLocationName);
	    		
	    		matchingKeySet = 3;
	    		lookupResult = lookupInMemory(key);    
    		}	    		
			
    		if(lookupResult != null){
				defaults = (JSONObject)lookupResult.get(0);  
				overrides = (JSONObject)lookupResult.get(1);
			} else{
				matchingKeySet = 0;
			}
    	}	
		
		//Generate empty objects to prevent null pointer exceptions
		if(defaults == null)
			defaults = new JSONObject();
		
		if(overrides == null)
			overrides = new JSONObject();	
		
		//If controllerProtocol negotiated down to version less than 3, only return valid propteries that are supported (otherwise ignore others).
		if (negotiatedControllerProtocol < 3){    			
			defaults = generatePreVersion3Properties(defaults);
			overrides = generatePreVersion3Properties(overrides);
		}
		
    	if(logger_ != null) {
			logger_.logConnectedComponents(this,  "processRequest", "Processed datasource lookup request for KEY: "  + key + ", matched KEYSET: " + matchingKeySet);
		}			
       
    	return ControllerMessageHelper.getInstance().createLookupReply(logicalName, monitoredDatabaseServerName, monitoredDatabasePort, monitoredDatabaseName, defaults, overrides, monitoredLocationName, matchingKeySet, negotiatedControllerProtocol);  
    	
    }         
   
    //Main point of registry
    private void registerRequest(String logicalName,
    		                      String monitoredDatabaseServerName,
    		                      String monitoredDatabasePort,
    		                      String monitoredDatabaseName,
    		                      String monitoredLocationName,
		                          JSONObject defaults,
    		                      JSONObject overrides)
    {
		JSONArray properties = new JSONArray();		
    	properties.add(defaults);
    	properties.add(overrides);
    	String key = null;

    	//Register keys after lookup logic
    	if(logicalName!=null){ 
    		key = ControlDataSourcePool.createKey(logicalName);	
    	} else if(monitoredLocationName!=null){
    		key = ControlDataSourcePool.createKey(null, null, null, monitoredLocationName);    
    	} else{	    		
    		key = ControlDataSourcePool.createKey(monitoredDatabaseServerName, monitoredDatabasePort, monitoredDatabaseName, null);	
    	}
    	
		registry_.put(key, properties);

		if(logger_ != null){
			logger_.logConnectedComponents(this,  "processRequest", "Processed register datasource request for KEY: "  + key + " PROPERTIES: " + properties);
		}				
    }
    
    /* Generate a valid set of properties for a control data source when using protocol versions below 3.
     * Return a JSONObject that only contains valid properties.  Invalid properties are ignored.
     */
    private JSONObject generatePreVersion3Properties(JSONObject properties){
    	
    	if (properties == null)
    		return null;
    	
    	JSONObject normalizedProperties = new JSONObject();
    	String currentPropertyKey;    	    	
    	Iterator<String> propertyKeySet = properties.keySet().iterator();    	
    	
    	while(propertyKeySet.hasNext()){    
    		currentPropertyKey = propertyKeySet.next();    		
    		//Only keep properties that are valid in the older protocols.
    		if(currentPropertyKey.equals("monitorServerName")
    				||currentPropertyKey.equals("monitorPort")
    				||currentPropertyKey.equals("monitorEnabled")
    				||currentPropertyKey.equals("monitorLevel")
    				||currentPropertyKey.equals("monitorCollectionInterval")
    				||currentPropertyKey.equals("monitorIdRequired") ){
    			    			
    			normalizedProperties.put(currentPropertyKey, properties.get(currentPropertyKey));
			}
    	}    	
    	return normalizedProperties;
    }
	
	
}
