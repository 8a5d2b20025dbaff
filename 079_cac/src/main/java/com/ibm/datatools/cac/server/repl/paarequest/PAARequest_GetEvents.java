/*
 * Collects replication events for a project's servers and subscriptions by sending agent requests
 * and turning the replies into ReplEvent objects. executeRequest indexes the subscriptions, queues
 * the project's servers and starts the first one. Each reply comes back through nextStep, which
 * picks the next step from the message type and the phase flags. In the server phase, servers at
 * 11.1.0 or later are paged by time of day. Older servers, or those with no version, get one
 * general request and set a flag that adds a later per-subscription phase. The run ends in done(),
 * which hands the gathered error messages to the listener.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1914;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.ReplEvent;
import com.ibm.datatools.cac.utils.VersionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

public class PAARequest_GetEvents extends PAARequest {
	/**
	 * One hour in milliseconds (3,600,000), used to look back one hour when no since value is
	 * given.
	 */
	public static final int HOUR_IN_MS = 60 * 60 * 1000;

	/**
	 * Orders events newest first: a larger TOD sorts earlier, so after sorting, element 0 is the
	 * latest event.
	 */
	class EventsSortByDate implements Comparator<ReplEvent> {
		public int compare(ReplEvent o1, ReplEvent o2) {
			if (o2.getTOD() < o1.getTOD())
				return -1;
			if (o2.getTOD() == o1.getTOD())
				return 0;
			return 1;
		}
	}

	/**
	 * Set when any server takes the old path, so a subscription phase runs once the server queue
	 * is empty.
	 */
	private boolean  needSubscriptionEventsRequests   = false;
	/**
	 * Keyed by the source system ID of the subscription's source sub, else its target sub, else
	 * the subscription name; createEvent looks up reply subscription names here.
	 */
	private HashMap<String, Sub>  subscriptionMap           = null;  // index by SrcSysIDs


	final String ALL_EVENTS 			        = "*All"    ;
	final String GENERAL_EVENTS			        = "*General";
	final byte   ALL_EVENTS_TYPE_BYTE 		    = (byte) -1;
	final byte   OFFSET_FROM_BOTTOM_OF_THE_FILE = (byte) 1;
	final byte   SOURCE_EVENT_BYTE 			    = (byte) 0;
	final byte   TARGET_EVENT_BYTE 			    = (byte) 1;
	final int    STARTING_ROW 				    =  0;
	final int    MAX_EVENTS_IN_REQUEST 	        =  500;
	static final String EMPTY_DATE              = "00000000";
	static final String EMPTY_TIME              = "000000";

	/**
	 * Queue of servers still to process; getEventsForNextServer removes from the front.
	 */
	private ArrayList<CACServer>       serverList;
	private CACServer                  currentServer;			
	/**
	 * Controls paging for the current server. Every branch in processEventsForCurrentServer sets
	 * it to false, so each server gets at most one follow-up decision.
	 */
	private boolean                    getMoreEventsForCurrentServer  = true;
	private List<String>               returnMsgs;
    private boolean                    clearExisting;
    private long                       since;
    private int                        maxEventsToRetrieve;
    private HashMap<String, Object>    properties;
    /**
     * True during the server phase; it becomes false when the subscription phase starts, and
     * nextStep uses it to route replies.
     */
    private boolean                    gettingServerEvents            = true;
    /**
     * True when the current server is below 11.1.0 or has no version, so its reply goes to
     * extractV10Events instead of processEventsForCurrentServer.
     */
    private boolean                    currentServerOld               = false;
    private ArrayList<Sub>             subscriptions;
    /**
     * Resume point for the current server: TOD, date and time of the newest event seen, used as
     * the lower bound for the next extraction.
     */
    private long latestEventTOD          = 0L;
    private int  totalNumberReceived     = 0;
    private String dateInGMT;
    private String timeInGMT;
    
    /**
     * Batch size for old-server and subscription requests; getv10ServerEvents sets it to at least
     * 500 before any subscription request is sent.
     */
    private int    numEventsToGet; 
	/**
	 * Lower bound for old-style extraction, built as a 14-digit yyyyMMddHHmmss number so
	 * timestamps compare as plain longs.
	 */
	private long   startTimestamp;        

    private boolean isRefresh = false;
    
    private Sub currentSub = null;
    /**
     * Servers still to query for currentSub: its source server, then its target server.
     */
    private ArrayList<CACServer> sourceAndTargetServers;

	public PAARequest_GetEvents(IProgressIndicator progress, ICommandListener listener) {	
		this.serverList             = new ArrayList<CACServer>() ;
		this.properties             = new HashMap<String, Object>() ;
		this.returnMsgs             = new ArrayList<String>()       ;
		this.sourceAndTargetServers = new ArrayList<CACServer>(2)   ;
		this.progress = progress;
		this.listener = listener;
	}
	
	/**
	 * Returns only the messages gathered before control leaves this method; done() later passes
	 * the full list through the listener properties.
	 */
	public List<String> executeRequest(ReplProject replProject, long since, int maxEventsToRetrieve, boolean clearExisting)	{
	  this.clearExisting       = clearExisting      ;
	  this.since               = since              ;
	  this.maxEventsToRetrieve = maxEventsToRetrieve;
	  this.subscriptions       = new ArrayList<Sub>();

	  Iterator<Sub> subIterator = replProject.getSubs().iterator();
	  subscriptionMap = new HashMap<String, Sub>();

	  String scrSysId = null;
	  String version;
	  OperServer server = null;
	  
	  // Builds the lookup map and the list of subscriptions that need their own requests in the
	  // old style.
	  while(subIterator.hasNext()){
	    Sub sub = subIterator.next();
        scrSysId = sub.getName();
        server   = null;

        // The source sub takes precedence for both the key and the server; the target sub is used
        // only when there is no source sub.
        if(sub.getSourceSub()!=null){
          scrSysId = sub.getSourceSub().getSrcSysID();
          server = (OperServer)sub.getSourceSub().getServer();
        }else if(sub.getTargetSub()!=null){
          scrSysId = sub.getTargetSub().getSrcSysID();
          
          if (server == null){
            server = (OperServer)sub.getTargetSub().getServer();
          }
        }
        
        subscriptionMap.put(scrSysId, sub);
        // TODO: check for right version
        if (server != null){
          version = server.get1013Version();
          // Only subscriptions whose server is below 11.1.0 or reports no version are queued;
          // subscriptions with no server at all are neither queued nor skipped from the map.
          if (version != null && VersionUtils.isAtLeastVersion(version, 11,1,0)){
            // do nothing for now -- need to fix
          }else{
            subscriptions.add(sub);
          }
        }
      }
      
	  if(progress!=null){
	    progress.updateProgress(Messages.GET_EVENTS_PROGRESS_MESSAGE_SERVERS, 50);
	  }
	  
	  if(clearExisting){
	    clearSubEvents(replProject);
	  }
	  // The server queue is filled only after the subscription map exists, because replies to
	  // server requests look up subscriptions in it.
	  serverList.addAll(replProject.getServers());
	  getEventsForNextServer();
	  List<String> msgs = new ArrayList<String>();
	  // Copies the gathered messages and resets the field, so the returned list does not share
	  // storage with later additions.
	  msgs.addAll(returnMsgs);
	  returnMsgs = new ArrayList<String>();
	  return msgs;
	}
	
	private void getEventsForNextServer(){
	  currentServer = null;
	  String reply;
	  
	  // Removes servers until one initializes; a non-null reply from doSourceTargetInit is kept as
	  // a message and that server is skipped.
	  while(!serverList.isEmpty()){
	    currentServer = serverList.remove(0);
	    reply = doSourceTargetInit((OperServer)currentServer, null);
	    if(reply==null){
	      break;    
	    }else{
	      returnMsgs.add(reply);
	      currentServer = null;
	    }
	  }
	  // The server queue is exhausted, so this run either moves on to the subscription phase or
	  // finishes.
	  if(currentServer==null){
      if(needSubscriptionEventsRequests){
        if(progress!=null){
          progress.updateProgress(Messages.GET_EVENTS_PROGRESS_MESSAGE_SUBS);
        }
        gettingServerEvents = false;
        getNextSubscriptionEvents();
      }else{
        done();
      }
      return;
	  }
	  
	  // A server with no cached events first gets a locale request (1003); nextStep then calls
	  // initiateGetEvents when that reply arrives.
	  if(currentServer.getEvents() == null || currentServer.getEvents().isEmpty()){
	    setLocale();
	  }else{
	    initiateGetEvents();
	  }
	}
	
	private void initiateGetEvents(){	
	  if(clearExisting){
        currentServer.getEvents().clear();
      }
	  
	  String version = ((OperServer)currentServer).get1013Version();
      
      // A missing version takes the old path, because the first test fails.
      if(version!=null && 
              (version==null || VersionUtils.isAtLeastVersion(version, 11,1,0))){
        currentServerOld = false;
        startGetEventsForServer();
      }else{
        // Old servers cannot be paged, so their per-subscription events are fetched later in
        // getNextSubscriptionEvents.
        needSubscriptionEventsRequests = true;
        currentServerOld = true;
        getv10ServerEvents();
      }
	}
	
	/**
	 * Walks the replies in order, keeps only those with a sorting TOD strictly greater than the
	 * bound, and returns the last event created. For TODs 5, 9, 12 with a bound of 9, only 12
	 * qualifies.
	 */
	private ReplEvent extractEvents(ArrayList<ReplyMsgObject> rmoList, 
	                                long oldestDesiredTOD, CACServer server){
	 
	  Iterator<ReplyMsgObject> rmoItr = rmoList.iterator();
	  ReplyMsg1914 rm1914 = null;
	  
	  ReplEvent lastEvent = null;
	  ReplEvent event;
	  
	  
  	  while(rmoItr.hasNext()){
        rm1914 = (ReplyMsg1914)rmoItr.next();
        if(rm1914.getSortingTOD() > oldestDesiredTOD){
          event = createEvent(rm1914, server);
          if(event!=null){
            lastEvent = event;
          }
        }
       }
	  return lastEvent;
	}
	
	/**
	 * Filters by wall-clock timestamp instead of TOD: the 8-digit date plus the first six
	 * characters of the time form a 14-digit number compared with since. Entries with missing,
	 * empty or unparsable date or time are skipped, and a time shorter than six characters lands
	 * in the catch.
	 */
	private void extractV10Events(ArrayList<ReplyMsgObject> rmoList, long since, CACServer server){
	  long currentTimestamp;
	  Iterator<ReplyMsgObject> rmoItr = rmoList.iterator();
      ReplyMsg1914 rm1914 = null;
      ReplEvent event;
      ReplEvent firstEvent = null;
       
        while(rmoItr.hasNext()){
          rm1914 = (ReplyMsg1914)rmoItr.next();
          if(rm1914.getDate()==null ||
             rm1914.getTime()==null ||
             rm1914.getDate().isEmpty()||
             rm1914.getTime().isEmpty()){
            continue;
          }
          try{
            currentTimestamp = Long.parseLong(rm1914.getDate() + rm1914.getTime().substring(0,6));
          }catch(Exception e){
            continue;
          }
          if(currentTimestamp > since){
            event = createEvent(rm1914, server);
               if(event!=null && firstEvent==null){
                  firstEvent = event;
               }
            }
         }
	}
	
	
    /**
     * Returns null when the reply names a subscription other than "*General" that is missing from
     * the map, or when the message text is missing or empty. An empty or "*General" name gives an
     * event with no subscription.
     */
    private ReplEvent createEvent(ReplyMsg1914 rm1914, CACServer server){
      Sub sub = null;
      String subscriptionName = rm1914.getSubscription();
      
      if(subscriptionName!=null && !subscriptionName.isEmpty()){
        if(!subscriptionName.equals("*General")){
            sub = subscriptionMap.get(subscriptionName);
            if(sub==null){
              return null; //We aren't concerned with this sub. Or the user deleted it so we have to ignore it.
            }
          }
      }
      
      if(rm1914.getEventMessage() != null && !rm1914.getEventMessage().isEmpty()){
        ReplEvent e = new ReplEvent();
        e.setDate(rm1914.getDate());
        e.setTime(rm1914.getTime());
        e.setTOD(rm1914.getSortingTOD());
        e.setType(rm1914.getEventType());
        e.setEventID(rm1914.getEventID());
        e.setEventMsg(rm1914.getEventMessage());
        e.setSubscription(sub);
        e.setServer(server);
        e.setOrigin(rm1914.getOrigin());
        e.setReplProject(server.getReplProject());
        return e;
      }else{
        return null;
      } 
    }
    
    /**
     * Starts paging a new-style server: resets the resume state, then sends the first request;
     * replies continue in processEventsForCurrentServer.
     */
    private void startGetEventsForServer(){
      ReplyStatusMsg replyStatusMsg = null;
      dateInGMT         = null;
      timeInGMT         = null;
      latestEventTOD    = 0L;
      totalNumberReceived = 0 ;
      
      boolean thisIsSourceServer = false;
      
      // The batch size is 500, lowered to maxEventsToRetrieve when that limit is nonzero and
      // smaller; a limit of 120 gives 120, and a limit of 0 keeps 500.
      int numEventsToGet = MAX_EVENTS_IN_REQUEST;
      
      if (maxEventsToRetrieve != 0 && numEventsToGet > maxEventsToRetrieve){
        numEventsToGet = maxEventsToRetrieve;
      }

      thisIsSourceServer = ((OperServer)currentServer).isSourceServer();
      
      // Copying keeps the sort below from reordering the server's own event list.
      List<ReplEvent> curServerEventsList = new ArrayList<ReplEvent>();
      
      if(!currentServer.getEvents().isEmpty()){
        curServerEventsList.addAll(currentServer.getEvents());
      }
      
      long serverSince = since;
      // With no since value, an empty cache looks back one hour; otherwise the newest cached event
      // becomes the resume point.
      if (serverSince == 0L){
        // First time Get Events is run.  Set the since value to the current time minus an hour.
        if(curServerEventsList.isEmpty()){ 
          serverSince = System.currentTimeMillis() - HOUR_IN_MS;
        }else{
          Collections.sort(curServerEventsList, new EventsSortByDate());
          
          dateInGMT      = curServerEventsList.get(0).getDate();
          timeInGMT      = curServerEventsList.get(0).getTime();
          latestEventTOD = curServerEventsList.get(0).getTOD(); 
        }
      }
      totalNumberReceived = curServerEventsList.size();
      
      // Still null means the date and time come from serverSince, formatted in UTC as yyyyMMdd and
      // HHmmss.
      if (dateInGMT == null){
        ZonedDateTime gmtDate = Instant.ofEpochMilli(serverSince).atZone(ZoneOffset.UTC); 
        dateInGMT = String.format("%04d", gmtDate.getYear()) + String.format("%02d", gmtDate.getMonthValue()) + String.format("%02d", gmtDate.getDayOfMonth());
        timeInGMT = String.format("%02d", gmtDate.getHour()) + String.format("%02d", gmtDate.getMinute()) + String.format("%02d", gmtDate.getSecond());
      }          
      getMoreEventsForCurrentServer = true;
      
      
      replyStatusMsg = sendGetEventsMessage(thisIsSourceServer, dateInGMT, timeInGMT, numEventsToGet, ALL_EVENTS);
     
      // On a failed send, the status text is kept and processing moves to the next server; a null
      // status continues through nextStep.
      if(replyStatusMsg!=null && !replyStatusMsg.isSuccessful()){
        getMoreEventsForCurrentServer = false;
        returnMsgs.add(replyStatusMsg.getStatusInfo());
        getEventsForNextServer();
      }
    }
    
    private ReplyStatusMsg sendGetEventsMessage(boolean thisIsSourceServer, String dateInGMT, 
                                                String timeInGMT, int numEventsToGet, String eventType){
      // Body elements are added in a fixed order: event filter, date, time, event-type byte, row
      // count, starting row, offset flag, then the source or target byte.
      AgentRequest ar = new AgentRequest(1914); // Send this command to the source
      ar.addBodyElement(new AgentRequestBodyElement("STRING", eventType));                 // Type of events
      ar.addBodyElement(new AgentRequestBodyElement("STRING", dateInGMT));
      ar.addBodyElement(new AgentRequestBodyElement("STRING", timeInGMT));
      ar.addBodyElement(new AgentRequestBodyElement("BYTE", ALL_EVENTS_TYPE_BYTE));
      ar.addBodyElement(new AgentRequestBodyElement("INT",  numEventsToGet));       
      ar.addBodyElement(new AgentRequestBodyElement("INT",  STARTING_ROW));
      ar.addBodyElement(new AgentRequestBodyElement("BYTE", OFFSET_FROM_BOTTOM_OF_THE_FILE));	
      if (thisIsSourceServer){
        ar.addBodyElement(new AgentRequestBodyElement("BYTE", SOURCE_EVENT_BYTE));		  
      }else{
        ar.addBodyElement(new AgentRequestBodyElement("BYTE", TARGET_EVENT_BYTE));
      }
      return sendRequest(ar, sourceARH, sourceARD);
    }
    
    private void processEventsForCurrentServer(ReplyStatusMsg replyStatusMsg){
      ArrayList<ReplyMsgObject> rmoList = replyStatusMsg.getReplyMsgObjects();
          
      // Start extracting events; if subscription does not exist, do not save it.
      ReplEvent lastInBatchEvent = extractEvents(rmoList, latestEventTOD, currentServer);
      
      if(lastInBatchEvent!=null){
        latestEventTOD = lastInBatchEvent.getTOD();
        dateInGMT      = lastInBatchEvent.getDate();
        timeInGMT      = lastInBatchEvent.getTime();
      }
      totalNumberReceived = currentServer.getEvents().size();
      
      // Stops when the cap is reached; for a limit of 100 and 100 events held, moreEvents becomes
      // false. A full 500-reply batch with new events marks moreEvents true for later retrieval.
      if (maxEventsToRetrieve != 0 && totalNumberReceived >= maxEventsToRetrieve){
        currentServer.setMoreEvents(false);
        getMoreEventsForCurrentServer = false;
      }else if(lastInBatchEvent != null && rmoList.size() == MAX_EVENTS_IN_REQUEST){
        getMoreEventsForCurrentServer = false;
        currentServer.setMoreEvents(true);
      }else{
        currentServer.setMoreEvents(false);
        getMoreEventsForCurrentServer = false;
      }
      
      replyStatusMsg = null;
      // Every branch above cleared the flag, so processing always moves to the next server here.
      if(!getMoreEventsForCurrentServer){
        getEventsForNextServer();
        return;
      }
      
      if(getMoreEventsForCurrentServer){
        replyStatusMsg = sendGetEventsMessage(((OperServer)currentServer).isSourceServer(), dateInGMT, timeInGMT, numEventsToGet, ALL_EVENTS);
      }
      if(replyStatusMsg!=null && !replyStatusMsg.isSuccessful()){
        getMoreEventsForCurrentServer = false;
        returnMsgs.add(replyStatusMsg.getStatusInfo());
        getEventsForNextServer();
      }       
    }
    
    private void getv10ServerEvents(){      
      ReplyStatusMsg replyStatusMsg = null;
      // This local variable hides the field, so the old server path does not change the refresh
      // state used by the subscription phase.
      boolean isRefresh = false;
      
      numEventsToGet =  MAX_EVENTS_IN_REQUEST;
      
      
      // Here the batch is raised to at least 500, unlike the new-style path, which lowers it to
      // the limit.
      if(maxEventsToRetrieve > numEventsToGet){
        numEventsToGet = maxEventsToRetrieve;
      }
      
      long serverSince = since;
      if (serverSince == 0L){
        // First time Get Events is run.  Set the since value to the current time minus an hour.
        serverSince = System.currentTimeMillis() - HOUR_IN_MS;
        isRefresh = true;
      }
      
      String date;
      String time;

      // The same UTC yyyyMMddHHmmss form as extractV10Events, so startTimestamp can be compared
      // with reply timestamps as a long.
      ZonedDateTime gmtDate = Instant.ofEpochMilli(serverSince).atZone(ZoneOffset.UTC); 
      date = String.format("%04d", gmtDate.getYear()) + String.format("%02d", gmtDate.getMonthValue()) + String.format("%02d", gmtDate.getDayOfMonth());
      time = String.format("%02d", gmtDate.getHour()) + String.format("%02d", gmtDate.getMinute()) + String.format("%02d", gmtDate.getSecond());
      
      startTimestamp = Long.parseLong(date + time);

      List<ReplEvent> curEventsList = getEventsAssociatedWithServer(currentServer.getEvents(), currentServer);
      // On a refresh, the newest cached event for this server replaces the one-hour fallback as
      // the lower bound.
      if(isRefresh){
        if(!curEventsList.isEmpty()){
          Collections.sort(curEventsList, new EventsSortByDate());
          
          ReplEvent event = curEventsList.get(0);      
          startTimestamp = Long.parseLong(event.getDate() + event.getTime().substring(0,6));
        }
      }
      // Asks for general events with zeroed date and time; the time filtering happens locally
      // against startTimestamp when the reply is handled in nextStep.
      replyStatusMsg = sendGetEventsMessage(((OperServer)currentServer).isSourceServer(), 
              "00000000", "000000", numEventsToGet, GENERAL_EVENTS);
      
      if(replyStatusMsg!=null && !replyStatusMsg.isSuccessful()){
        returnMsgs.add(replyStatusMsg.getStatusInfo());
        getEventsForNextServer();
        return;
      }
    } 
    
    /**
     * Runs the subscription phase, one request per server of each subscription in turn, calling
     * itself again after each failure, skip or reply until all subscriptions are used up.
     */
    private void getNextSubscriptionEvents(){
      ReplyStatusMsg replyStatusMsg = null;
      String curSrcSysID;
      boolean messageSent = false;
      
      if(sourceAndTargetServers == null || sourceAndTargetServers.isEmpty()){
        if(subscriptions.isEmpty()){
          done();
          return;
        }
        
        if(maxEventsToRetrieve > numEventsToGet){
          numEventsToGet = maxEventsToRetrieve;
        }
        
        // This writes the since field and the isRefresh field, so every later subscription reuses
        // the same one-hour starting point.
        if (since == 0L){
          // First time Get Events is run.  Set the since value to the current time minus an hour.
          since = System.currentTimeMillis() - HOUR_IN_MS;
          isRefresh = true;
        }
        
        String date;
        String time;

        ZonedDateTime gmtDate = Instant.ofEpochMilli(since).atZone(ZoneOffset.UTC); 
        date = String.format("%04d", gmtDate.getYear()) + String.format("%02d", gmtDate.getMonthValue()) + String.format("%02d", gmtDate.getDayOfMonth());
        time = String.format("%02d", gmtDate.getHour()) + String.format("%02d", gmtDate.getMinute()) + String.format("%02d", gmtDate.getSecond());
        
        startTimestamp = Long.parseLong(date + time);
        
        // Takes the next subscription and queues its source server, then its target server when
        // the target sub is a different object.
        currentSub = subscriptions.remove(0);
        sourceAndTargetServers = new ArrayList<CACServer>(2);
        if(currentSub.getSourceSub()!=null){
          sourceAndTargetServers.add(currentSub.getSourceSub().getServer());
        }
        if(currentSub.getTargetSub()!=null && currentSub.getTargetSub()!=currentSub.getSourceSub()){
          sourceAndTargetServers.add(currentSub.getTargetSub().getServer());
        }
      }
      
      while(!messageSent){
        // With no servers left for this subscription, the recursive call moves on to the next
        // subscription, or to done().
        if(sourceAndTargetServers.isEmpty()){
          //If there aren't any, we will start over. Eventually if there aren't any sub servers done() will be called
          getNextSubscriptionEvents();
          return;
        }
        
        currentServer = sourceAndTargetServers.remove(0);
        
        if(currentServer==null){
          continue;
        }
        String reply = doSourceTargetInit((OperServer)currentServer, null);
        
        if(reply!=null){
          returnMsgs.add(reply);
          continue;
        }
        
        String version = ((OperServer)currentServer).get1013Version();
        // Servers at 11.1.0 or later are skipped here; the recursive call goes on with this
        // subscription's remaining servers.
        if(version!=null && VersionUtils.isAtLeastVersion(version, 11,1,0)){
          // do nothing for now -- need to fix
          getNextSubscriptionEvents();
          return;
        }
        
        // The filter is the SrcSysID of the side this server plays; an empty or null ID skips to
        // the next server in the loop.
        if(((OperServer)currentServer).isSourceServer()){
          curSrcSysID = currentSub.getSourceSub().getSrcSysID();
        }else{
          curSrcSysID = currentSub.getTargetSub().getSrcSysID();
        }
        
        if(curSrcSysID!=null && !curSrcSysID.isEmpty()){
          List<ReplEvent> curSubEventsList = getEventsAssociatedWithServer(currentSub.getEvents(), currentServer);
          if(isRefresh){
            if(!curSubEventsList.isEmpty()){
              // Sorting a filtered copy leaves the subscription's list unchanged; the newest event
              // for this server sets the lower bound.
              Collections.sort(curSubEventsList, new EventsSortByDate());
              
              ReplEvent event = curSubEventsList.get(0);      
              startTimestamp = Long.parseLong(event.getDate() + event.getTime().substring(0,6));
            }
          }
          replyStatusMsg = sendGetEventsMessage(((OperServer)currentServer).isSourceServer(), "00000000", "000000",
                                            numEventsToGet, curSrcSysID);
          messageSent = true;
        }
      }
      
      if(messageSent){
        // Failed sends are recorded and the phase continues; successful ones continue when
        // nextStep receives the reply.
        if(replyStatusMsg!=null && !replyStatusMsg.isSuccessful()){
          returnMsgs.add(replyStatusMsg.getStatusInfo());
          getNextSubscriptionEvents();
        }
      }else{
        getNextSubscriptionEvents();
      }
    }
    
  /**
   * Reports success to the listener even when messages were gathered; callers read them under
   * "error_messages".
   */
  private void done(){
    properties.put("error_messages", returnMsgs);
    listener.done(true, properties);
  }
	  
  /**
   * Sends the JVM default language and country to the agent as request 1003.
   */
  private void setLocale(){
    String language = Locale.getDefault().getLanguage();
    String country = Locale.getDefault().getCountry();
    
    AgentRequest ar = new AgentRequest(1003);
    ar.addBodyElement(new AgentRequestBodyElement("STRING", language)); 
    ar.addBodyElement(new AgentRequestBodyElement("STRING", country));
    ar.addBodyElement(new AgentRequestBodyElement("STRING", "")); // for now just send an empty variant
    sendRequest(ar, sourceARH, sourceARD);
  }
  
  /**
   * Returns a new list of the events whose server equals the given one, so callers can sort it
   * without touching the source list.
   */
  private List<ReplEvent> getEventsAssociatedWithServer(List<ReplEvent> eventsList, CACServer server){
    List<ReplEvent> returnList = new ArrayList<ReplEvent>();
    ReplEvent event = null;
    
    Iterator<ReplEvent> eventItr = eventsList.iterator();
    
    while(eventItr.hasNext()){
      event = eventItr.next();
      if(event.getServer().equals(server)){
        returnList.add(event);
      }
    }
    return returnList;
  }
  
   /**
    * Clears cached events of every non-null subscription in the project.
    */
   private void clearSubEvents(ReplProject replProject){
     Iterator<Sub> subIterator =  replProject.getSubs().iterator();
     Sub sub = null;
     
     while(subIterator.hasNext()){
       sub = subIterator.next();
       if(sub!=null){
         sub.getEvents().clear();
       }
     }
   }
   
   @Override
   protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg) {
     // For the locale reply, any non-empty status text counts as failure and that server is
     // skipped; otherwise event retrieval starts.
     if (response.getMsgType() == 1003){
       if (replyStatusMsg != null 
           && replyStatusMsg.getStatusInfo() != null 
           && !replyStatusMsg.getStatusInfo().isEmpty()){
           returnMsgs.add(replyStatusMsg.getStatusInfo());
           getEventsForNextServer();
       } else {
         initiateGetEvents();
       }
     } else if(gettingServerEvents){
       
       if (replyStatusMsg.isSuccessful()){
         // New-style servers may page further; old servers get a single general reply, filtered by
         // startTimestamp before moving on.
         if(!currentServerOld){ 
           processEventsForCurrentServer(replyStatusMsg);          
         }else{
           ArrayList<ReplyMsgObject> rmoList = replyStatusMsg.getReplyMsgObjects();
           extractV10Events(rmoList, startTimestamp, currentServer);
           getEventsForNextServer();
         }
       }else{
         returnMsgs.add(replyStatusMsg.getStatusInfo());
         getMoreEventsForCurrentServer = false;
         getEventsForNextServer();
       }
     }else{
       // In the subscription phase, a failure only adds a message; either way the next server or
       // subscription follows.
       if(replyStatusMsg.isSuccessful()){
         ArrayList<ReplyMsgObject> rmoList = replyStatusMsg.getReplyMsgObjects();
         extractV10Events(rmoList, startTimestamp, currentServer);  
       }else{
         returnMsgs.add(replyStatusMsg.getStatusInfo());
       }
       getNextSubscriptionEvents();
     }
  }
}
