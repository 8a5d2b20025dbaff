package com.ibm.datatools.javatool.repmgmt.transferMetadata;

/**
 * <p>
 * Event sent to model listeners about the state of a connection
 * <p>
 */
public class ModelEvent {
	/**  Connection In progress event    */
	public final static int connectionInProgressEvent = 0; 
	/**  Connection failure event    */
	public final static int cantConnectEvent = 1; 
	/**  event type    */
	private int eventType;
	/**  event data    */
	private Object eventData;
	
	/**
	 * Constructor
	 * 
	 * @param eventType  event type
	 */
	public ModelEvent(int eventType) { 
		// Expected values are connectionInProgressEvent (0) or cantConnectEvent (1); other values
		// are stored unchecked.
		this.eventType = eventType; 
	}
	/**
	 * Constructor
	 * 
	 * @param eventType  event type
	 * @param eventData  data
	 */
	public ModelEvent (int eventType, Object eventData) { 
		// Event data is null when the one-argument constructor is used.
		this (eventType); 
		this.eventData = eventData; 
	} 
	
	/**
	 * This method is used to retrieve the event type.
	 * 
	 * @return event type
	 */
	public int getEventType() { 
		return eventType; 
	}
	
	/**
	 * This method is used to retrieve the event data.
	 * 
	 * @return event data
	 */
	public Object getEventData() { 
		return eventData;
	}	
}
