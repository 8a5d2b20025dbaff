/*
 * Carries a model notification: an event type code, one of the two constants here, plus optional
 * data that stays null when the one-argument constructor is used.
 */
package com.ibm.datatools.javatool.plus.ui.transferMetadata;

public class ModelEvent {
	
	public static final int connectionInProgressEvent = 0;
	public static final int cantConnectEvent = 1;
	
	private int eventType;
	private Object eventData;

	public ModelEvent(int eventType) {
		this.eventType = eventType;
	}
	
	public ModelEvent(int eventType,Object eventData) {
		this(eventType);
		this.eventData = eventData;
	}
	
	public int getEventType() {
		return eventType;
	}
	
	public Object getEventData(){
		return eventData;
	}
}
