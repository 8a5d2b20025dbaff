/*
 * Describes the time window for which events are requested, as a display label with optional from
 * and to bounds. The base class returns null for both, meaning no limit, and ALL_EVENTS uses it as
 * it is. FixedInterval computes a start time relative to the current time on each call and leaves
 * the end open, while CustomInterval holds bounds set by the caller and is made through
 * createCustomInterval.
 */
package com.ibm.datatools.aqt.iu.eventviewer.model;

import com.ibm.datatools.aqt.iu.eventviewer.Messages;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class EventInterval {

	private static final String COPYRIGHT = 
			"*************************************************************\n" +
			"Licensed Materials - Property of IBM\n" +
			"5697-DA7\n" +
			"(C) Copyright IBM Corp. 2010, 2017.\n" +
			"US Government Users Restricted Rights -\n" +
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
			"Contract with IBM Corporation\n" +
			"*************************************************************";
	
	
	public static final EventInterval ALL_EVENTS =
			new EventInterval(Messages.All_events);
	
	/**
	 * Calling getFromTimestamp at 10:00 returns 10:00 of the previous day.
	 */
	public static final EventInterval LAST_24_HOURS =
			new FixedInterval(Messages.Last_24_hours, Calendar.HOUR_OF_DAY, -24);
	
	public static final EventInterval LAST_7_DAYS =
			new FixedInterval(Messages.Last_7_days, Calendar.DAY_OF_MONTH, -7);
	
	public static final EventInterval LAST_30_DAYS =
			new FixedInterval(Messages.Last_30_days, Calendar.DAY_OF_MONTH, -30);
	
	
	private final String mLabel;
	
	
	/**
	 * Package-private, so outside this package only the constants and createCustomInterval supply
	 * instances.
	 */
	EventInterval(String label) {
		mLabel = label;
	}
	
	public String getLabel() {
		return mLabel;
	}
	
	public GregorianCalendar getFromTimestamp() {
		return null;
	}
	
	public GregorianCalendar getToTimestamp() {
		return null;
	}
	
	
	public static class FixedInterval extends EventInterval {
		
		private final int mField;
		private final int mAmout;
		
		FixedInterval(String label, int field, int amout) {
			super(label);
			
			mField = field;
			mAmout = amout;
		}
		
		@Override
		public GregorianCalendar getFromTimestamp() {
			GregorianCalendar result = new GregorianCalendar();
			// A new calendar is read from the clock on every call, so two calls made moments apart
			// return different start times.
			result.add(mField, mAmout);
			return result;
		}
	}
	
	
	public static class CustomInterval extends EventInterval {
		
		/**
		 * Both bounds stay null, meaning no limit, until the setters are called.
		 */
		private GregorianCalendar mFromTimestamp;
		private GregorianCalendar mToTimestamp;
		
		
		CustomInterval(String label) {
			super(label);
		}
		
		@Override
		public GregorianCalendar getFromTimestamp() {
			return mFromTimestamp;
		}
		
		public void setFromTimestamp(GregorianCalendar timestamp) {
			mFromTimestamp = timestamp;
		}
		
		@Override
		public GregorianCalendar getToTimestamp() {
			return mToTimestamp;
		}
		
		public void setToTimestamp(GregorianCalendar timestamp) {
			mToTimestamp = timestamp;
		}
	}
	
	
	public static CustomInterval createCustomInterval() {
		return new CustomInterval(Messages.Custom_interval_ppp);
	}
}
