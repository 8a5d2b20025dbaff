package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.api.access.IAlertAccess;
import com.ibm.datatools.perf.repository.api.access.alerts.EventAlertType;
import com.ibm.datatools.perf.repository.api.access.alerts.IAlert;
import com.ibm.datatools.perf.repository.api.access.filter.AlertFilter;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AlertAccess implements IAlertAccess {

	private static final String COPYRIGHT = "Licensed Materials - Property of ExampleCo" //$NON-NLS-1$
		+ "\n"
		+ "5724-Y94\n Copyright ExampleCo 2011 All Rights Reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with\n"
		+ "ExampleCo"; //$NON-NLS-1$


	private static final String ERROR_MSG_1 = "The alert unique ID specified is not valid. ";



	public void deleteAlert(IAlert alert) throws RSApiException {

		AlertAccessBase access = createAlertAccessInstance(alert);
		if(alert != null) {
			access.deleteAlert();
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public IAlert[] getAlerts(AlertFilter alertFilter) throws RSApiException {

		// Only checked when assertions are enabled. A null filter otherwise fails at the first
		// call on it.
		assert alertFilter != null;

		List<IAlert> alertList = new ArrayList<IAlert>();
		boolean containsThresholdAlert = false;
		boolean containsLockEventAlert = false;
		boolean containsNewLockEventAlert = false;

		// One cache is shared by all the accessors built for this call.
		RSConfigCache cache= new RSConfigCache();

		// Checks which types of alerts should be returned
		if (getThresholdAlertTypeIdFilterTerms(alertFilter).length > 0
				|| alertFilter.getAlertTypeIdFilterTerms().length == 0) {
			containsThresholdAlert = true;
		}

		// A WARNING severity filter excludes both lock event kinds, so neither is queried.
		if(isRetrieveEventAlertsNecessary(alertFilter)) {

			if (getLockEventAlertTypeIdFilterTerms(alertFilter).length > 0
					|| alertFilter.getAlertTypeIdFilterTerms().length == 0) {
				containsLockEventAlert = true;
			}

			if (getNewLockEventAlertTypeIdFilterTerms(alertFilter).length > 0
					|| alertFilter.getAlertTypeIdFilterTerms().length == 0) {
				containsNewLockEventAlert = true;
			}
		}


		if(containsThresholdAlert) {
			ThresholdAlertAccess thresholdAlertAccess = new ThresholdAlertAccess(alertFilter,cache);
			alertList.addAll(thresholdAlertAccess.getAlerts());
		}

		if(containsLockEventAlert)
		{
			LockEventAlertAccess lockEventAlertAccess = new LockEventAlertAccess(alertFilter,cache);
			alertList.addAll(lockEventAlertAccess.getAlerts());

		}

		if(containsNewLockEventAlert)
		{
			NewLockEventAlertAccess newLockEventAlertAccess = new NewLockEventAlertAccess(alertFilter,cache);
			alertList.addAll(newLockEventAlertAccess.getAlerts());
		}

		// Results are concatenated in the order threshold, deadlock, new lock event, and are not
		// sorted.
		return alertList.toArray(new IAlert[0]);
	}

	/**
	 * Gets the timestamp of the oldest alert conforming to the specified filter
	 * settings.<br>
	 *
	 * @param alertFilter
	 *            The filter settings used for the search for the timestamp
	 * @return the timestamp or <code>null</code> if no alert exists which fit
	 *         the filter settings
	 * @throws RSApiException
	 */
	public Calendar getTimestampOfFirstAlert(AlertFilter alertFilter) throws RSApiException {

		List<Calendar> tsList = new ArrayList<Calendar>();

		RSConfigCache cache= new RSConfigCache();

		// Unlike getAlerts, all three kinds are always queried here, regardless of the type terms
		// or severity in the filter.
		ThresholdAlertAccess thresholdAlertAccess = new ThresholdAlertAccess(alertFilter,cache);
		Calendar cal1 = thresholdAlertAccess.getTimestampOfFirstAlert();
		if(cal1 != null) {
			tsList.add(cal1);
		}

		LockEventAlertAccess lockEventAlertAccess = new LockEventAlertAccess(alertFilter,cache);
		Calendar cal2 = lockEventAlertAccess.getTimestampOfFirstAlert();
		if(cal2 != null) {
			tsList.add(cal2);
		}

		NewLockEventAlertAccess newLockEventAlertAccess = new NewLockEventAlertAccess(alertFilter,cache);
		Calendar cal3 = newLockEventAlertAccess.getTimestampOfFirstAlert();
		if(cal3 != null) {
			tsList.add(cal3);
		}

		// Calendar ordering is ascending, so index 0 is the earliest of the non-null timestamps.
		// The method returns null only when no kind returned one.
		if(tsList.size() > 0) {
			Collections.sort(tsList);

			return tsList.get(0);
		}

		return null;
	}


	public void updateAlert(IAlert alert) throws RSApiException {

		// A null alert yields a null accessor, so the call does nothing.
		AlertAccessBase access = createAlertAccessInstance(alert);
		if(access != null) {
			String comment = alert.getAlertComment();
			access.updateComment(comment);
		}

	}

	/**
	 * Builds a filter from the alert's ID, database and type, so the chosen subclass acts on that
	 * one alert. Returns null for a null alert.
	 */
	private AlertAccessBase createAlertAccessInstance(IAlert alert)  throws RSApiException {

		AlertAccessBase access = null;

		if(alert != null) {

			AlertFilter filter = new AlertFilter();
			filter.addAlertIdFilterTerm(alert.getAlertID());
			filter.addDatabaseFilterTerm(alert.getDatbaseUniqueId());
			String alertTypeID = alert.getAlertTypeId();
			filter.addAlertTypeIdFilterTerm(alertTypeID);

			// decide which AlertAccessBase subclass to use
			if(isNewLockEventAlert(alertTypeID)) {
				access = new NewLockEventAlertAccess(filter,new RSConfigCache());
			} else if(isLockEventAlert(alertTypeID)) {
				access = new LockEventAlertAccess(filter,new RSConfigCache());
			} else {
				access = new ThresholdAlertAccess(filter,new RSConfigCache());
			}
		}

		return access;
	}

	private boolean isRetrieveEventAlertsNecessary(AlertFilter filter) {
		if(filter.getSeverity() != null && filter.getSeverity().equals(AlertSeverity.WARNING)) {
			return false;
		}

		return true;
	}



	/**
	 * This method checks if the alert type of an alert is one of the new lock
	 * event alerts (lock timeout, lock wait, new deadlock).
	 * @param alertTypeID The alert type to check.
	 *
	 * @return true if we deal with a new lock event alert.
	 */
	private static boolean isNewLockEventAlert(String alertTypeID) {

		// alertTypeID must be non-null because equals is called on it.
		if (alertTypeID.equals(EventAlertType.LOCKTIMEOUT.toString())
				|| alertTypeID.equals(EventAlertType.LOCKWAIT.toString())
				|| alertTypeID.equals(EventAlertType.NEWDEADLOCK.toString())) {
			return true;
		}

		return false;
	}

	/**
	 * This method checks if the alert type of an alert is the deadlock alert.
	 * @param alertTypeID The alert type to check.
	 *
	 * @return true if we deal with the deadlock alert.
	 */
	private static boolean isLockEventAlert(String alertTypeID) {

		// alertTypeID must be non-null because equals is called on it.
		if (alertTypeID.equals(EventAlertType.DEADLOCK.toString())) {
			return true;
		}

		return false;
	}

	/**
	 * This method returns all the Lock Event Alert Type Ids from an AlertFilter.
	 * @param alertFilter the AlertFilter
	 * @return the lock event alert type ids in the alert filter.
	 */
	public static String[] getLockEventAlertTypeIdFilterTerms(AlertFilter alertFilter) {
		String[] typeIDs = alertFilter.getAlertTypeIdFilterTerms();
		List<String> lockEventAlertTypeIds = new ArrayList<String>();
		for (String typeID : typeIDs) {
			if (isLockEventAlert(typeID)) {
				lockEventAlertTypeIds.add(typeID);
			}
		}
		return lockEventAlertTypeIds.toArray(new String[0]);
	}

	/**
	 * This method returns all the New Lock Event Alert Type Ids from an AlertFilter.
	 * @param alertFilter the AlertFilter
	 * @return the new lock event alert type ids in the alert filter.
	 */
	public static String[] getNewLockEventAlertTypeIdFilterTerms(AlertFilter alertFilter) {
		String[] typeIDs = alertFilter.getAlertTypeIdFilterTerms();
		List<String> lockEventAlertTypeIds = new ArrayList<String>();
		for (String typeID : typeIDs) {
			if (isNewLockEventAlert(typeID)) {
				lockEventAlertTypeIds.add(typeID);
			}
		}
		return lockEventAlertTypeIds.toArray(new String[0]);
	}

	/**
	 * This method returns all the Threshold Alert Type Ids from an AlertFilter.
	 * @param alertFilter the AlertFilter
	 * @return the threshold alert type ids in the alert filter.
	 */
	public static String[] getThresholdAlertTypeIdFilterTerms(AlertFilter alertFilter) {

		String[] typeIDs = alertFilter.getAlertTypeIdFilterTerms();

		List<String> thresholdAlertTypeIds = new ArrayList<String>();
		for (String typeID : typeIDs) {
			// Threshold IDs are the complement of both event sets, so each ID in the filter falls
			// into exactly one of the three getters.
			if (!isLockEventAlert(typeID) && !isNewLockEventAlert(typeID)) {
				thresholdAlertTypeIds.add(typeID);
			}
		}

		return thresholdAlertTypeIds.toArray(new String[0]);
	}
	@Override
	public IAlert getAlert(String uniqueID) throws RSApiException {
		if(uniqueID != null){
			//split uniqueID
			String[] s = uniqueID.split(Alert.UNIQUEID_SPLITT_CHAR);
			if(s.length != 3){
				throw new IllegalArgumentException(ERROR_MSG_1);
			}

			//build up the filter
			AlertFilter filter = new AlertFilter();
			filter.addAlertIdFilterTerm(Long.valueOf(s[0]));
			filter.addAlertTypeIdFilterTerm(s[1]);
			filter.addDatabaseFilterTerm(Integer.valueOf(s[2]));

			//try to find exact 1 alert
			IAlert[] alerts = getAlerts(filter);
			// No match returns null, while more than one match is treated as an invalid ID.
			if(alerts.length == 1){
				return alerts[0];
			}else if(alerts.length > 1){
				throw new IllegalArgumentException(ERROR_MSG_1);
			}

		}
		// A null uniqueID also yields null.
		return null;
	}


}
