package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1941;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2905;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2907;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3917;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.osgi.util.NLS;

/**
 * Add and refresh references to metadata in the subscription
 */
public class PAARequest_RMOperations extends PAARequest
{
	private static final String IMS_REPLICATION_OBJECT_ALREADY_EXISTS = "CECN0017";
	private static final String VSAM_REPLICATION_OBJECT_ALREADY_EXISTS = "CECN0155";

  /** name of the request */
  public static final String NAME= "RMOperations";
  
  /** progress indicator */
  private IProgressIndicator progress;

  /** TROID --> TRMID */
  private Map<Integer, Integer> TROIDtoTRMID = null;

  /** DBDNAME --> TROID */
  private Map<String, Integer> DBDNAMEtoTROID = null;

  /** List<ReplyMsg1919> */
  private List<ReplyMsg1919> objectList;
  
  /** source server */
  private OperServer sourceServer;

  /** target server */
  private OperServer targetServer;
  
  /** subscription */
  private Subscription sub;

  /** RORM list */
  private List<TempRORM> rmroList;

  /** complete RORM list **/
  private List<TempRORM> completeRmroList;
  
  /**nuber of RMs to add **/
  private int numberOfRMsToAdd = 0;
  
  /** Number of segments to add all RMs to Source and Target**/
  private int numberOfSegments = 0;
  
  /** currentSegment **/
  private int currentSegment = 0;
  
  /** starting RM RO Index **/
  private int startingRMROIndex = 0;
  
  /** ending RM RO Index **/
  private int endingRMROIndex = 0;

  List<TempRORM> rmList = new ArrayList<TempRORM>();
  
  /** list strings */
  private List<String> returnMsgs = new ArrayList<String>();
  
  /** update rm was sent */
  private boolean sentUpdateRM = false;
  
  /** already describing */
  private boolean describeStarted = false;
  
  /** waiting for the target server to respond */
  private boolean waitingForTargetResponse = false;

  /** list of DSN names used by command to check target object existence **/
  private List<String> dsnList;	
	
  private HashMap<String, Object> properties = new HashMap<String, Object>();
  
  /**
   * Constructor
   */
  public PAARequest_RMOperations(ICommandListener listener)
  {
	properties.put("command", NAME);
    this.listener = listener;
  }
  /**
   * Constructor
   * @param progress would like to have progress updates 
   */
  public PAARequest_RMOperations(IProgressIndicator progress, ICommandListener listener)
  {
	properties.put("command", NAME);
    this.progress = progress;
    this.listener = listener;
  }



  /**
   * Add the specified list of RMs to the subscription, in segments of at most 5 RMs,
   * on the source and then on the target server.
   * 
   * @param sub the subscription to add tables
   * @return List<String> string results as messages
   */
  public List<String> addRMs(Subscription sub, List<TempRORM> tempRmroList)
  {  
	  sourceServer = (OperServer)sub.getSourceSub().getServer();
	  targetServer = (OperServer)sub.getTargetSub().getServer();
	  completeRmroList = tempRmroList;
	  numberOfRMsToAdd = tempRmroList.size();
	  
	  // An empty list returns at once with no messages, and the listener is never called.
	  if(!(numberOfRMsToAdd>0)){
		  return returnMsgs;
	  }
	  
	  //find the number of segments, 5 RMs maximum number
	  numberOfSegments = numberOfRMsToAdd / 5;
	  final int mod = numberOfRMsToAdd % 5;
	  
	  if(mod != 0){
		  numberOfSegments++;
	  }
	  currentSegment = 0;
	    
	  this.sub = sub;
	  if (progress  != null) 
	  {
	    progress.addMessage(Messages.PAARequest_AddRMs_Connecting);
	    progress.updateProgress(10);
	  }
	  
	  // initiate first message cycle from source to target

	  
      if(!checkAndInitServers(sourceServer, targetServer, returnMsgs)){
          return returnMsgs;
      }
	  if (progress  != null) progress.updateProgress(10);
      // Only the first segment is started here; every later segment is started from nextStep after
      // the target update (3955) of the one before it completes.
      msgAddRO();

	    
      // Returns before any reply has arrived; the messages gathered later reach the caller through
      // the listener's "reply" property.
      return returnMsgs;
  }
  
  /**
   * Send describe message to source server and wait for response
   */
  public List<String> describeRMs(Subscription sub)
  {
	  OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
	  OperServer targetServer = (OperServer)sub.getTargetSub().getServer();
	  this.sub = sub;

	  List<String> returnMsgs = this.returnMsgs;

	  if (progress != null) 
	  {
	    progress.reportProgress(Messages.PAARequest_AddRMs_Connecting);
	  }
	  
	  // initiate first message cycle from source to target
      if(!checkAndInitServers(sourceServer, targetServer, returnMsgs)){
          return returnMsgs;
      }
	  if (progress != null) progress.reportProgress(Messages.PAARequest_DeleteRMs_5);
      msgStartDescribe();
	
	  if (progress != null) 
	  {
	    progress.reportProgress(Messages.DESCRIBING);
	  }
	  
	  return returnMsgs;
  }
  
  public List<String> getObjects(Subscription sub, String query)
  {
	  OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();

	  List<String> returnMsgs = new ArrayList<String>();

	  if (progress != null) 
	  {
	    progress.addMessage(Messages.PAARequest_DiscoverDBDs_0);
	  }
	  
	  // initiate first message cycle with the source server
	  
      // no target server required
      if(!checkAndInitServers(sourceServer, null, returnMsgs, false)){
          return returnMsgs;
      }
	  if (progress != null) 
	  {
	    progress.updateProgress(25);
	    String monitorMessage = null;
	    if (sub.getSourceSub().getSubType() == 2)
	    	monitorMessage = Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_DBD_SEARCH;
	    else
	    	monitorMessage = Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_DSN_SEARCH;
	    progress.addMessage(monitorMessage);
	  }
      msgGetObjects(sub, query, returnMsgs);
	

	  return returnMsgs;
  }

  
  /**
   * Validate that the DSN entered for a VSAM table exists
   * @param dsns
   */
  public List<String> validateDSNs(List<String>dsns, Subscription sub) {
	  sourceServer = (OperServer)sub.getSourceSub().getServer();
	  targetServer = (OperServer)sub.getTargetSub().getServer();
	  this.sub = sub;
	  dsnList = dsns;
	  ReplyStatusMsg isTargetServerReady;
      
      // initiate first message cycle from source to target with each server
	  List<String> returnMsgs = new ArrayList<String>();
      if(!checkAndInitServers(sourceServer, targetServer, returnMsgs)){
          return returnMsgs;
      }
      
      // if the source request could not be sent, query the target server directly
      if(!msgGetVSAMDSAttrSource()){
    	  waitingForTargetResponse = true;
    	  isTargetServerReady = msgGetVSAMDSAttrTarget();
      
    	  // check for errors from target server
    	  if (isTargetServerReady!=null && !isTargetServerReady.isSuccessful()){
    		  returnMsgs.add(isTargetServerReady.getStatusInfo());
    		  return returnMsgs;
    	  }
      }
      // Returns null when the requests went out; the results come through the listener's
      // properties.
      return null;
   
  }

  
  /**
   * First operation step: Add the RO(s) of the current segment on the source server.
   * 
   * @return success message
   */
  private boolean msgAddRO()
  {
	updateRMROList();
    
    if (progress  != null) {
    	int currentPosition = startingRMROIndex + 1;
    	String progressLine;
    	
    	// endingRMROIndex is exclusive, so this is true only when the segment holds a single RM;
    	// with 12 RMs the last segment shows positions 11 to 12 of 12.
    	if(currentPosition == endingRMROIndex){
    		progressLine =  NLS.bind(Messages.PAARequest_AddRMs_AddSourceSingleSegment, new Object[]{Integer.valueOf(currentPosition), Integer.valueOf(numberOfRMsToAdd)});
    	}
    	else{
    		progressLine =  NLS.bind(Messages.PAARequest_AddRMs_AddSourceMultipleSegment, new Object[]{Integer.valueOf(currentPosition), Integer.valueOf(endingRMROIndex), Integer.valueOf(numberOfRMsToAdd)});
    	}
    	progress.updateProgress(progressLine, 10);
    }
    
    int objType, dbmsType;
    // Sub type 2 sends object type 0 and DBMS type 2; every other sub type sends object type 2 and
    // DBMS type 4. The same object type rule is repeated in the later steps.
    objType = (sub.getSourceSub().getSubType() == 2) ? 0 : 2;
    dbmsType = (sub.getSourceSub().getSubType() == 2) ? 2 : 4;
    
    
    AgentRequest ar = new AgentRequest(2905);

    // The count is followed by four fields per RM, in this order; the reply is matched to rmroList
    // by index.
    ar.addBodyElement(new AgentRequestBodyElement("INT", rmroList.size()));

	for(TempRORM rmro: rmroList)
	{
	    ar.addBodyElement(new AgentRequestBodyElement("INT", objType));
	    ar.addBodyElement(new AgentRequestBodyElement("INT", dbmsType));
	    ar.addBodyElement(new AgentRequestBodyElement("STRING", rmro.getDescription()));
	    ar.addBodyElement(new AgentRequestBodyElement("STRING", rmro.getRormName()));
    }
	
    // send to PAA
	ReplyStatusMsg replyStatusMsg = sendRequest(ar, this.sourceARH, this.sourceARD);
    
    // A null reply is not treated as a failure here; processAddRO receives it later and reports
    // the error.
    if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
    	returnMsgs.add(Messages.PAARequest_AddRO_Error);
    	return false;
    }
    return true;
  }

  
  /**
   * Second operation step: Add the RM based on the RO from the first message.
   * 
   * @return success message
   */
  private boolean msgAddRM()
  {  	  
    int objType;
    objType = (sub.getSourceSub().getSubType() == 2) ? 0 : 2;
    
    AgentRequest ar = new AgentRequest(2907);

    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSourceSub().getID()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", rmroList.size()));
	for(TempRORM rmro: rmroList)
	{
		    ar.addBodyElement(new AgentRequestBodyElement("INT", rmro.getSROID()));
		    ar.addBodyElement(new AgentRequestBodyElement("INT", objType));
		    // Each RM is identified by the source RO ID stored from the 2905 reply, so this step
		    // must run after processAddRO.
		    ar.addBodyElement(new AgentRequestBodyElement("INT", rmro.getSRMbeforeImage().getValue()));
	}

    // send to PAA
	ReplyStatusMsg replyStatusMsg = sendRequest(ar, this.sourceARH, this.sourceARD);
    
    if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
    	returnMsgs.add(Messages.PAARequest_AddRM_Error);
    	return false;
    }
    return true;
  }

  /**
   * Third operation step: Update the capture point and update method of the added RMs.
   * 
   * @return success message
   */
  private boolean msgUpdateRM()
  {  	  
    
    int objType;
    objType = (sub.getSourceSub().getSubType() == 2) ? 0 : 2;
    
    for(TempRORM rmro: rmroList)
	{			
		// if the capture point is empty, keep it unchanged
		// if there is a prefix -, clear it
		
		String capturePoint = rmro.getSRMcapturePoint();

		// An empty capture point is sent as is; a leading '-' is cleared to empty before it is
		// sent. A null capture point matches none of these branches, so that RM is left out of the
		// update.
		if (capturePoint != null && capturePoint.equals("")) {
			rmList.add(rmro);
		}
		else if ( capturePoint != null && !capturePoint.equals("") && capturePoint.charAt(0) != '-'){
			rmList.add(rmro);
		}
		else if(capturePoint != null && capturePoint.length() > 0 && capturePoint.charAt(0) == '-') {
			rmro.setSRMcapturePoint("");
			rmList.add(rmro);
		}
    }
	
    // If no RM qualifies, no request is sent and sentUpdateRM stays false; nextStep then starts
    // the describe itself, because no 2955 reply will arrive to do it.
    if (rmList.size() > 0) {
    	// Construct the UpdateRM request
    	
	    AgentRequest ar = new AgentRequest(2955);
	
	    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSourceSub().getID()));
	    ar.addBodyElement(new AgentRequestBodyElement("INT", rmList.size()));
		for(TempRORM rmro: rmList)
		{
		    ar.addBodyElement(new AgentRequestBodyElement("INT", rmro.getSROID()));
		    ar.addBodyElement(new AgentRequestBodyElement("INT", rmro.getSRMID()));
		    ar.addBodyElement(new AgentRequestBodyElement("BYTE", (byte)rmro.getSRMupdMethod()));
		    ar.addBodyElement(new AgentRequestBodyElement("INT", 1));//capture is always set, even if empty
		    ar.addBodyElement(new AgentRequestBodyElement("STRING", rmro.getSRMcapturePoint()));
		    ar.addBodyElement(new AgentRequestBodyElement("INT", objType));
		    ar.addBodyElement(new AgentRequestBodyElement("INT", rmro.getSRMbeforeImage().getValue()));
		}
	
	    // send to PAA
		ReplyStatusMsg replyStatusMsg = sendRequest(ar, this.sourceARH, this.sourceARD);
		
		// This is set before the reply is checked, so a failed send still counts as sent.
		sentUpdateRM = true;
	    
	    if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
	    	returnMsgs.add(replyStatusMsg.getStatusInfo());
	    	return false;
	    }
    }
    return true;
  }
  
  /**
   * Fourth operation step: Send start describe message to source server
   */
  private boolean msgStartDescribe()
  {  	  
    AgentRequest ar = new AgentRequest(2924);
    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSourceSub().getID()));
    ReplyStatusMsg replyStatusMsg = sendRequest(ar, this.sourceARH, this.sourceARD);
    if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
    	returnMsgs.add(replyStatusMsg.getStatusInfo());
    	return false;
    }
    return true;
  }
  
  /**
   * Fifth operation step: Get the RMs of the target subscription from the target server.
   * @return true if msg sent
   */
  private boolean msgGetRMTarget()
  {
    AgentRequest ar = new AgentRequest(3919);

    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTargetSub().getID()));
    // Requests the RMs of the target subscription; the reply fills TROIDtoTRMID.
    ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
    ReplyStatusMsg replyStatusMsg = sendRequest(ar, targetARH, targetARD);
	
    if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
    	returnMsgs.add(replyStatusMsg.getStatusInfo());
    	return false;
    }
    return true;
  }
  
  /**
   * Sixth operation step: Get the target ROs for the IDs as found in the ReplyMsg3919 list. 
   * @return true if msg sent
   */
  private boolean msgGetROTarget()
  {
    AgentRequest ar = new AgentRequest(3917);

    // Sends one target RO ID per entry in TROIDtoTRMID, so processGetRMTarget must have built that
    // map first.
    ar.addBodyElement(new AgentRequestBodyElement("INT", TROIDtoTRMID.size()));
    Iterator<Map.Entry<Integer, Integer>> itr = TROIDtoTRMID.entrySet().iterator();
    while(itr.hasNext()) {
    	final Map.Entry<Integer, Integer> kvPairs = itr.next();
    	ar.addBodyElement(new AgentRequestBodyElement("INT", kvPairs.getKey()));
    }
    ReplyStatusMsg replyStatusMsg = sendRequest(ar, targetARH, targetARD);
	
    if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
    	returnMsgs.add(replyStatusMsg.getStatusInfo());
    	return false;
    }
    return true;
  }
  
  /**
   * Seventh operation step: Update the target RMs with their apply type.
   * @return true if msg sent
   */
  private boolean msgUpdateRMTarget()
  {
    int objType;
    objType = (sub.getSourceSub().getSubType() == 2) ? 0 : 2;
	
    AgentRequest ar = new AgentRequest(3955);

    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTargetSub().getID()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", rmroList.size()));
    for(TempRORM rmro: rmroList)
	{
		ar.addBodyElement(new AgentRequestBodyElement("INT", rmro.getTROID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", rmro.getTRMID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", objType));
		
        // The standard apply type is sent as 0; every other apply type is sent as 1.
        if (rmro.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL) {               		            
            ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
        }
        else{
        	ar.addBodyElement(new AgentRequestBodyElement("INT", 1));
        }
	}
	
	ReplyStatusMsg replyStatusMsg = sendRequest(ar, targetARH, targetARD);
	
	if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
    	returnMsgs.add(replyStatusMsg.getStatusInfo());
    	return false;
    }
	return true;
  }
  
  private boolean msgGetObjects(Subscription sub, String query, List<String> returnMsgs)
  {
	// Sub type 2 looks up objects of type 0, anything else type 2; the reply list is built in
	// nextStep.
	int objType = (sub.getSourceSub().getSubType() == 2) ? 0 : 2;
	
	objectList = new Vector<ReplyMsg1919>();
	  
	AgentRequest ar = new AgentRequest(1919);
    ar.addBodyElement(new AgentRequestBodyElement("INT", objType));
	ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
	ar.addBodyElement(new AgentRequestBodyElement("INT", 1));
	ar.addBodyElement(new AgentRequestBodyElement("STRING", query));
	ReplyStatusMsg replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);
	if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
		returnMsgs.add(replyStatusMsg.getStatusInfo());
		return false;
	}
	return true;
  }
  
  private boolean msgGetVSAMDSAttrSource() {
	  
	AgentRequest sourceAgentRequest = new AgentRequest(1941);

	sourceAgentRequest.addBodyElement(new AgentRequestBodyElement("INT", dsnList.size()));

	for (String dsnName : dsnList) {
		sourceAgentRequest.addBodyElement(new AgentRequestBodyElement("STRING", dsnName));				
	}

	ReplyStatusMsg vsamDSNSourceReplyStatusMsg = sendRequest(sourceAgentRequest, sourceARH, sourceARD);
	if (vsamDSNSourceReplyStatusMsg != null && !vsamDSNSourceReplyStatusMsg.isSuccessful()) {
		returnMsgs.add(vsamDSNSourceReplyStatusMsg.getStatusInfo());
		return false;
	}
	
	return true;
  }	  

  private ReplyStatusMsg msgGetVSAMDSAttrTarget() {
	  
	AgentRequest targetAgentRequest = new AgentRequest(1941);
	targetAgentRequest.addBodyElement(new AgentRequestBodyElement("INT", dsnList.size()));

	for (String dsnName : dsnList) {
		targetAgentRequest.addBodyElement(new AgentRequestBodyElement("STRING", dsnName));
	}

	return sendRequest(targetAgentRequest, targetARH, targetARD);
  }	  
  
  /**
   * Determines next processing step based on message type and reply message
   * @param ma message exchange with message type
   * @param replyStatusMsg message reply, can be null
   */
  @Override
  protected void nextStep(MessageExchange ma, ReplyStatusMsg replyStatusMsg)
  {
    if (ma.getMsgType() == 1919)
    {
    	// If replyStatusMsg is null, the listener is told with no status info.
    	if (replyStatusMsg == null || !replyStatusMsg.isSuccessful()) {
    		properties.put("reply", replyStatusMsg == null ? null : replyStatusMsg.getStatusInfo());
    		listener.done(false, properties);
    	}
    	else{
	        objectList = new ArrayList<ReplyMsg1919>();
	        for (ReplyMsgObject rmo : replyStatusMsg.getReplyMsgObjects()) {
	        	objectList.add((ReplyMsg1919)rmo);
	        }
	        // The "reply" property holds a list of ReplyMsg1919 here, but a list of strings for
	        // the add steps.
	        properties.put("reply", objectList);	        
    		listener.done(true, properties);
	        
	        if (progress != null) 
	        {
	          progress.updateProgress(Messages.PAARequest_DiscoverDBDs_2, 75);
	        }
    	}
    }
    else if (ma.getMsgType() == 2905)
    {
    	boolean proceed = processAddRO(replyStatusMsg);
    	
    	if (proceed) {
    		// try next stage
    		if (!msgAddRM() ) {
    			properties.put("reply", returnMsgs);
    			listener.done(false, properties);
    		}
    	}
    }
    else if (ma.getMsgType() == 2907)
    {
    	boolean proceed = processAddRM(replyStatusMsg);
    	
    	if (proceed) {
    		// try next phase if message sent
    		if (!msgUpdateRM() ) {
    			properties.put("reply", returnMsgs);
    			listener.done(false, properties);
    		} else if (proceed && !sentUpdateRM)  {
    			if (progress != null) 
        	    {
    	    		progress.updateProgress(Messages.PAARequest_AddRMs_12, 10);
        	    }		
    			// initiate describe start
    			if (!msgStartDescribe()) {
    				final MessageExchange fakeMa = new MessageExchange(null, this, 2924, false);
    				nextStep(fakeMa, null);
    			}
    		}
    	}
    }
    else if(ma.getMsgType() == 2955)
    {
    	boolean proceed = processUpdateRM(replyStatusMsg);
	
		if (proceed) {
		  if (progress != null) 
	      {
  		    progress.updateProgress(Messages.PAARequest_AddRMs_12, 10);
	      }		
			
	      // initiate describe start
	      // in case sending should fail, fake a send failed message
	      if (!msgStartDescribe()) {
	    	  // Sends a failed 2924 exchange with a null reply through this method, so the target
	    	  // steps still run. processStartDescribe accepts a null reply.
	    	  final MessageExchange fakeMa = new MessageExchange(null, this, 2924, false);
	    	  nextStep(fakeMa, null);
	      }
		}
    }
    else if(ma.getMsgType() == 2924)
    {
    	boolean proceed = processStartDescribe(replyStatusMsg);
	
      if (proceed) {
    	  describeStarted = true;
      } else {
    	  return;
      }
		
	  // Update the Progress Monitor
	  if (progress != null) {
		  int currentPosition = startingRMROIndex + 1;
		  String progressLine;
		  
		  if(currentPosition == endingRMROIndex){
			  progressLine = NLS.bind(Messages.PAARequest_AddRMs_AddTargetSingleSegment, new Object[]{Integer.valueOf(currentPosition), Integer.valueOf(numberOfRMsToAdd)});
		  }
		  else{
			  progressLine = NLS.bind(Messages.PAARequest_AddRMs_AddTargetMultipleSegment, new Object[]{Integer.valueOf(currentPosition), Integer.valueOf(endingRMROIndex), Integer.valueOf(numberOfRMsToAdd)});
		  }
		  progress.updateProgress(progressLine, 10);
	  }
			
      // process the next step - retrieve target RMs
      // in case sending should fail, fake a send failed message
      if (!msgGetRMTarget()) {
    	  // A null reply makes processGetRMTarget report the failure and stop.
    	  final MessageExchange fakeMa = new MessageExchange(null, null, 3919, false);
    	  nextStep(fakeMa, null);
      }
    }
    else if(ma.getMsgType() == 3919)
    {
      boolean proceed = processGetRMTarget(replyStatusMsg);
	
      // if message was sent, continue processing
      if (proceed) {
    	  // update Progress MOnitor
    	  if (progress != null) 
    	  {
    		  progress.updateProgress(10);
    	  }
    	  
    	  // get route objects from target manager  		      		  
    	  // in case sending should fail, fake a send failed message
    	  if (!msgGetROTarget()) {
    		  final MessageExchange fakeMa = new MessageExchange(null, null, 3917, false);
    		  nextStep(fakeMa, null);
    	  }
      }
    }
    else if(ma.getMsgType() == 3917)
    {
      boolean proceed = processGetROTarget(replyStatusMsg);
      if (proceed) {
    	  
    	  // update Progress Monitor
    	  if (progress != null) 
    	  {
    		  progress.updateProgress(10);
    	  }
    	  
    	  // send update RM to target manager
    	  // in case sending should fail, fake a send failed message
    	  if (!msgUpdateRMTarget()) {
    		  final MessageExchange fakeMa = new MessageExchange(null, null, 3955, false);
    		  nextStep(fakeMa, null);
    	  }
      }
    }
    
    else if(ma.getMsgType() == 3955)
    {
      boolean proceed = processUpdateRMTarget(replyStatusMsg);
      if (proceed) {
    	  
    	  // update Progress Monitor
    	  if (progress != null) 
    	  {
    		  int currentPosition = startingRMROIndex + 1;
    		  
    		  String progressLine;
    		  if(currentPosition == endingRMROIndex){
    			  progressLine = NLS.bind(Messages.PAARequest_AddRMs_FinishSingleSegment, new Object[]{Integer.valueOf(currentPosition), Integer.valueOf(numberOfRMsToAdd)});
    		  }
    		  else{
    			  progressLine = NLS.bind(Messages.PAARequest_AddRMs_FinishMultipleSegment, new Object[]{Integer.valueOf(currentPosition), Integer.valueOf(endingRMROIndex), Integer.valueOf(numberOfRMsToAdd)});
    		  }
    		  progress.updateProgress(progressLine, 10);
    	  }
          properties.put("reply", returnMsgs);
    	  // Moves to the next segment; msgAddRO recalculates the indexes. The listener is told
    	  // only once, after the last segment.
    	  currentSegment++;
    	  if(currentSegment < numberOfSegments){   		 		
    		  if (!msgAddRO()) {
    			  listener.done(false, properties);
    		  }
    	  }
    	  else{
    	     listener.done(true, properties);
    	  }
      }
    } else if ( ma.getMsgType() == 1941 ) {
    	// waitingForTargetResponse tells whether a 1941 reply came from the source or from the
    	// target; it must be set before the target request is sent.
    	if ( !waitingForTargetResponse) {
    		// we are still waiting for a response from the source server
    		if (replyStatusMsg == null || !replyStatusMsg.isSuccessful()) {
    			properties.put("source_server_response", replyStatusMsg);
    			listener.done(false, properties);
    			return;
    		}
    		
			properties.put("source_server_dns_attributes", processDSNAttributes(replyStatusMsg));
    		
    		// it is now time to take care of the target server, we are waiting for his response
    		waitingForTargetResponse = true;
    		// If the request is sent, this returns the send status; the target's attributes arrive
    		// later in the else branch.
    		replyStatusMsg = msgGetVSAMDSAttrTarget();
    		
        	if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
    			properties.put("target_server_response", replyStatusMsg);
    			listener.done(false, properties);
        	}
       	} else {
    		if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
    			properties.put("target_server_response", replyStatusMsg);
    			listener.done(false, properties);
        	} 
        	else
			{	
    			properties.put("target_server_dns_attributes", processDSNAttributes(replyStatusMsg));
    			listener.done(true, properties);
			}
       	}
    } 
    
  }

  /**
   * @param replyStatusMsg
   * @return
   */
  private boolean processAddRO(final ReplyStatusMsg replyStatusMsg)
  {
    // no reply, stop here
    if (replyStatusMsg == null) {
    	returnMsgs.add(Messages.PAARequest_AddRO_Error);
	    properties.put("reply", returnMsgs);
	    listener.done(false, properties);
	    return false;
    }
    final ArrayList<ReplyMsgObject> rmoList = replyStatusMsg.getReplyMsgObjects();
    // A non-empty reply must have one entry per RM in the segment; an empty reply skips this
    // check.
    if (!sameSize(rmroList,rmoList) && rmoList.size() > 0) {
    	returnMsgs.add(Messages.PAARequest_AddRO_Error);
    	properties.put("reply", returnMsgs);
    	listener.done(false, properties);
    	return false;
    }
    if (replyStatusMsg.isSuccessful()) {
    	for (int i=0; i < rmroList.size(); i++) {
    		rmroList.get(i).setSROID(((ReplyMsg2905)rmoList.get(i)).getROID());
    	}
    } else {
    	if ( rmroList.size() == 0 || rmoList.isEmpty()) {
    		returnMsgs.add(replyStatusMsg.getStatusInfo());
    		rmroList.clear();
    	} 
    	else
    	{
    		// ROs that already exist are kept, other failures are reported and dropped (after the loop,
    		// so each reply stays paired with its RM)
    		final List<TempRORM> failed = new ArrayList<TempRORM>();
    		for (int i=0; i < rmroList.size(); i++) {
    			final String errorMsgId;
    		   
    			if(!((ReplyMsg2905)rmoList.get(i)).getReasonFailed().equals(""))
    				errorMsgId = ((ReplyMsg2905)rmoList.get(i)).getReasonFailed().substring(0, 8);
    			else
    				errorMsgId = ((ReplyMsg2905)rmoList.get(i)).getReasonFailed();
    			
    			
    			if ( !((ReplyMsg2905)rmoList.get(i)).getReasonFailed().equals("") && 
    					 (
    							 !errorMsgId.equals(IMS_REPLICATION_OBJECT_ALREADY_EXISTS) &&
     	    					 !errorMsgId.equals(VSAM_REPLICATION_OBJECT_ALREADY_EXISTS)
     	    			 )
    				) {
    				returnMsgs.add(((ReplyMsg2905)rmoList.get(i)).getReasonFailed());
    				failed.add(rmroList.get(i));
    			}
    			else{
    				rmroList.get(i).setSROID(((ReplyMsg2905)rmoList.get(i)).getROID());
    			}
    		}
    		rmroList.removeAll(failed);
    	}
    }
    
    // If every RM in the segment was dropped, the run ends with a failure and later segments are
    // not processed.
    if (rmroList.isEmpty()) {
    	properties.put("reply", returnMsgs);
    	listener.done(false, properties);
    	return false;
    }
    return true;
  }
  
  /**
   * @param replyStatusMsg
   * @return
   */
  private boolean processAddRM(final ReplyStatusMsg replyStatusMsg)
  {
    // no reply, stop here
    if (replyStatusMsg == null) {
    	returnMsgs.add(Messages.PAARequest_AddRM_Error);
	    properties.put("reply", returnMsgs);
	    listener.done(false, properties);
	    return false;
    }
    final ArrayList<ReplyMsgObject> rmoList = replyStatusMsg.getReplyMsgObjects();
    if (!sameSize(rmroList,rmoList) && rmoList.size() > 0) {
    	returnMsgs.add(Messages.PAARequest_AddRM_Error);
        properties.put("reply", returnMsgs);
	    listener.done(false, properties);
    	return false;
    }
    if (!replyStatusMsg.isSuccessful()) {
        // if error without per-RM replies, return 
        
    	if (rmoList.size() == 0) {
    		returnMsgs.add(replyStatusMsg.getStatusInfo());
    	    properties.put("reply", returnMsgs);
    	    listener.done(false, properties);
    		return false;
    	} else {
	    	final List<TempRORM> failed = new ArrayList<TempRORM>();
	    	for (int i=0; i < rmroList.size(); i++) {
	    		final ReplyMsg2907 replyMessage = (ReplyMsg2907)rmoList.get(i);
	    		if(replyMessage.getReasonFailed() == null)
	    			rmroList.get(i).setSRMID(replyMessage.getRMID());
	    		else{
	    			returnMsgs.add(rmroList.get(i).getRormName() + " - " + replyMessage.getReasonFailed()); //$NON-NLS-1$
	    			failed.add(rmroList.get(i));
	    		}
	    	}
	    	rmroList.removeAll(failed);
    	}
    } 
    else{
        for (int i=0; i < rmroList.size(); i++) {
        	rmroList.get(i).setSRMID(((ReplyMsg2907)rmoList.get(i)).getRMID());
        }
    }
    
     
    if (rmroList.isEmpty()) {
		properties.put("reply", returnMsgs);
		listener.done(false, properties);
		return false;
	}
	return true;
  }
  
  /**
   * @param replyStatusMsg
   * @return
   */
  private boolean processUpdateRM(final ReplyStatusMsg replyStatusMsg)
  {
	  
    if (replyStatusMsg == null) {
    	returnMsgs.add(Messages.PAARequest_AddRM_Error);
		properties.put("reply", returnMsgs);
		listener.done(false, properties);
		return false;
    }

    ArrayList<ReplyMsgObject> rmoList = replyStatusMsg.getReplyMsgObjects();
    // The reply is checked against rmList, the RMs actually sent in 2955, not against rmroList.
    if (!sameSize(rmList,rmoList) && rmoList.size() > 0) {
    	returnMsgs.add(Messages.PAARequest_UpdateRM_Error);
		properties.put("reply", returnMsgs);
		listener.done(false, properties);
		return false;
    }
    
    if (!replyStatusMsg.isSuccessful()) {
    	// report the failed RMs and continue
       if (replyStatusMsg.getStatus() != 1) {
	       for (int i=0; i < rmList.size(); i++) {
	    	   if (!((ReplyMsg2955)rmoList.get(i)).isSuccessful()) {
	    		   returnMsgs.add(rmList.get(i).getRormName() + " - " + ((ReplyMsg2955)rmoList.get(i)).getReasonFailed()); //$NON-NLS-1$
	    	   }
	       }
	       return true;
       }
       else{
    	   returnMsgs.add(replyStatusMsg.getStatusInfo());
    	   properties.put("reply", returnMsgs);
      	   listener.done(false, properties);
      	   return false;
       }
    }
    return true;
  }
  
  /**
   * @param replyStatusMsg
   * @return
   */
  private boolean processStartDescribe(final ReplyStatusMsg replyStatusMsg)
  {
    if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
    		    	returnMsgs.add(replyStatusMsg.getStatusInfo());
    		    	properties.put("reply", returnMsgs);
    		    	listener.done(false, properties);
    	return false;
    }
    return true;
  }
  
  
  /**
   * @param replyStatusMsg
   * @return
   */
  private boolean processGetRMTarget(final ReplyStatusMsg replyStatusMsg)
  {
	    // A null reply means the request was not sent, so processing stops.
	    if (replyStatusMsg == null) {
	    	properties.put("reply", returnMsgs);
	    	listener.done(false, properties);
	    	return false; // message not sent, stop
	    }

	    if (replyStatusMsg.isSuccessful()) {
		    TROIDtoTRMID = new HashMap<Integer, Integer>();
		    for (int i = 0; i < replyStatusMsg.getReplyMsgObjects().size(); i++)
		    {
		      final ReplyMsg3919 rmo = (ReplyMsg3919)replyStatusMsg.getReplyMsgObjects().get(i); 
		      TROIDtoTRMID.put(rmo.getROID(),rmo.getRMID());
		    }
	    }
	    else{
	       // On a partial failure the returned RMs are still mapped and the status is recorded;
	       // status 1 drops every RM in the segment.
	       if (replyStatusMsg.getStatus() != 1) {
    		    TROIDtoTRMID = new HashMap<Integer, Integer>();
    		    for (int i = 0; i < replyStatusMsg.getReplyMsgObjects().size(); i++)
    		    {
    		      final ReplyMsg3919 rmo = (ReplyMsg3919)replyStatusMsg.getReplyMsgObjects().get(i); 
    		      TROIDtoTRMID.put(rmo.getROID(),rmo.getRMID());
    		    }

    		    returnMsgs.add(replyStatusMsg.getStatusInfo());
	       }
	       else{
	    	   	returnMsgs.add(replyStatusMsg.getStatusInfo());
	    	   	rmroList.clear();
	       }
	    }
	    // An empty segment ends the run through listener.done(false), reporting the failure.
	    if (rmroList.isEmpty()) {
    		properties.put("reply", returnMsgs);
    		listener.done(false, properties);
    		return false;
	    }	
	    return true;
  }
  
  /**
   * @param replyStatusMsg
   * @return
   */
  private boolean processGetROTarget(final ReplyStatusMsg replyStatusMsg)
  {
    if ( replyStatusMsg == null) return true; // if message not sent, exit
	    
    
    if (replyStatusMsg.getStatus() != 1) {
	    
	    DBDNAMEtoTROID = new HashMap<String, Integer>();
	    for (int i = 0; i < replyStatusMsg.getReplyMsgObjects().size(); i++)
	    {
	      final ReplyMsg3917 rmo = (ReplyMsg3917)replyStatusMsg.getReplyMsgObjects().get(i); 
	      DBDNAMEtoTROID.put(rmo.getName(),rmo.getROID());
	    }

	    // connect TRO and TRM with the mapping rows
    	int tROID, tRMID; 
    	final List<TempRORM> unmapped = new ArrayList<TempRORM>();
	    for (int i = 0; i < rmroList.size(); i++)
	    {
	    	final String dbdName = rmroList.get(i).getRormName(); 
	    	// An RM is kept only if its name matches a target RO that also has a target RM. Its
	    	// TROID and TRMID come from the two maps.
	    	if (DBDNAMEtoTROID.containsKey(dbdName)) {
	    		tROID = DBDNAMEtoTROID.get(rmroList.get(i).getRormName());
	    		rmroList.get(i).setTROID(tROID);
		    	if (TROIDtoTRMID.containsKey(tROID)) {
		    		tRMID = TROIDtoTRMID.get(tROID); 
		    		rmroList.get(i).setTRMID(tRMID);
		    	}
		    	else{
		    		// no target RM for this RO
		    		unmapped.add(rmroList.get(i));
		    	}	    		
	    	}
	    	else{ unmapped.add(rmroList.get(i)); }
	    }
	    rmroList.removeAll(unmapped);
	    
	    if (!replyStatusMsg.isSuccessful()) {
	    	returnMsgs.add(replyStatusMsg.getStatusInfo());
	    }
    }
    else{
	   	returnMsgs.add(replyStatusMsg.getStatusInfo());
	   	rmroList.clear();
    }
	    
    // this needs to be communicated back
    if (rmroList.isEmpty()) {
		properties.put("reply", returnMsgs);
		listener.done(false, properties);
		return false;
    }
    return true;
  }
  
  /**
   * @param replyStatusMsg
   * @return
   */
  private boolean processUpdateRMTarget(final ReplyStatusMsg replyStatusMsg)
  {
    // Failures are only reported; the method always returns true, so the next segment or the final
    // completion still follows.
    if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
    	
     	int numROs = replyStatusMsg.getReplyMsgObjects().size();
		for ( int i = 0; i < numROs; i++) {
	    	if(((ReplyMsg3955)replyStatusMsg.getReplyMsgObjects().get(i)).getSuccess() != 0){
	    		// The reply entries are matched to rmroList by index.
	    		returnMsgs.add(rmroList.get(i).getRormName() + " -  " + ((ReplyMsg3955)replyStatusMsg.getReplyMsgObjects().get(i)).getReasonFailed());//$NON-NLS-1$
	    	}
      	}
    }
    return true;
  }

  private HashMap <String, ReplyMsg1941> processDSNAttributes(ReplyStatusMsg replyStatusMsg) {
	  
	  HashMap <String, ReplyMsg1941> vsamDSNAttributes = new HashMap <String, ReplyMsg1941>();
	  
	  for (ReplyMsgObject rmo : replyStatusMsg.getReplyMsgObjects()) {
		  ReplyMsg1941 rm1941 = (ReplyMsg1941)rmo;
		  // Keyed by DSN name; a later entry with the same name replaces the earlier one.
		  vsamDSNAttributes.put(rm1941.getDsnName(), rm1941);
	  }
	  
	  return vsamDSNAttributes;
  }

  private void updateRMROList(){
	  
	  //update the limit for the selection RM array.
	  startingRMROIndex = currentSegment * 5;
	  
	  endingRMROIndex = startingRMROIndex + 5;
	  
	  // Caps the last segment at the list size so subList never reads past the end; with 12 RMs
	  // and segment 2 the end index drops from 15 to 12.
	  if(endingRMROIndex >= numberOfRMsToAdd){
		  endingRMROIndex = numberOfRMsToAdd;
	  }
	  
	  //copy the segment from the complete RM list: the RMs a step drops leave the copy only, so later
	  //segments keep their places in the complete list
	  rmroList = new ArrayList<TempRORM>(completeRmroList.subList(startingRMROIndex, endingRMROIndex));
	  rmList.clear();
	  sentUpdateRM = false;
  }

}
