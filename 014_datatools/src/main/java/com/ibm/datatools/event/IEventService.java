package com.ibm.datatools.event;

/**
 * The service the event bundle publishes: hands out new BasicEvent objects.
 */
public interface IEventService {

	public BasicEvent getNewBasicEvent(long action, long subject,
			long attribute, long oldAttribute, long impact);

	public BasicEvent getNewBasicEvent(long action, long subjectID,
			long impact);

	public BasicEvent getNewBasicEvent(long... lvarargs)
			throws IllegalArgumentException;
}
