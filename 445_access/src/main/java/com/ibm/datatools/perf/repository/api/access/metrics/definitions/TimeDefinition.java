package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TimeDefinition {

	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of ExampleCo\n" + //$NON-NLS-1$
			"5724-Y94\n" + //$NON-NLS-1$
			" Copyright ExampleCo Inc. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"ExampleCo Inc."); //$NON-NLS-1$
	
	
	private final Calendar startTime;
	private final Calendar endTime;
	
	/**
	 * defines a timeframe of a single point in time, used as both start and end time
	 */
	public TimeDefinition(Calendar startTime) {
		this.startTime = startTime;
		// Both fields share one mutable Calendar, so changing it moves both ends and the interval
		// stays zero.
		endTime = startTime;
	}
	
	/**
	 * explicitely defining the timeframe
	 */
	public TimeDefinition(Calendar startTime, Calendar endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}
	
	
	public Calendar getEndTime() {
		return endTime;
	}
	
	public Calendar getStartTime() {
		return startTime;
	}
	
	/**
	 * Milliseconds divided by 60000 give minutes; for example, 90000 ms gives 1.5. The result is
	 * negative if end is before start.
	 */
	public Double getIntervalInMinutes() {
		return (new Double(endTime.getTimeInMillis() - startTime.getTimeInMillis())) / 60000;
	}
	
	
	/**
	 * @return a string showing the timeframe in an evaluatable way
	 */
	@Override
	public String toString() {
		String ret = new StringBuilder("[ ").append(getStartTime().getTime()).append(" , ").append(getEndTime().getTime()).append(" ]").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return ret;
	}

		
	public Element toDomElement(Document doc) {
		Element timedefinition = doc.createElement("timedefinition"); //$NON-NLS-1$
		// Both times are formatted in the start time's zone, so the end time is converted into
		// that zone.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss Z"); //$NON-NLS-1$
		df.setTimeZone(getStartTime().getTimeZone());
		timedefinition.setAttribute("startTime", df.format(getStartTime().getTime())); //$NON-NLS-1$
		timedefinition.setAttribute("endTime", df.format(getEndTime().getTime()));	 //$NON-NLS-1$
		return timedefinition; 
	}
		        
}
