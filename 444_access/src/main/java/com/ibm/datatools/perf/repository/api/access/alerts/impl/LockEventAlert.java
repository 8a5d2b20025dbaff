/*
 * Represents a lock event alert with its lock owners and lock requestors, and builds localized
 * descriptions of the alert and of each participant. Both description methods map the alert's
 * EventAlertType to a message key through static tables. They then read the text from a per-locale
 * resource bundle that is loaded once and cached. The participant method also fills in the
 * participant's IDs and application name. The tables cover only DEADLOCK, NEWDEADLOCK, LOCKTIMEOUT
 * and LOCKWAIT.
 */
package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.api.RsApiUtils;
import com.ibm.datatools.perf.repository.api.access.alerts.EventAlertType;
import com.ibm.datatools.perf.repository.api.access.alerts.ILockEventAlert;
import com.ibm.datatools.perf.repository.api.access.alerts.LockEventParticipant;
import com.ibm.datatools.perf.repository.api.access.alerts.LockEventParticipantType;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.common.nls.NLSUtilities;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * LockEventAlert.
 * 
 */
public class LockEventAlert extends EventAlert implements ILockEventAlert
{

	/** COPYRIGHT */
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5724-Y94\n" //$NON-NLS-1$
			+ " Copyright Example Vendor 2011 All Rights Reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "Example Vendor"; //$NON-NLS-1$

	/** Resource bundle name. */
	private static final String RES_BUNDLE_NAME = "com.ibm.datatools.perf.repository.api.access.alerts.impl.nls.alertAccess"; //$NON-NLS-1$

	/** Resource bundle map. */
	private static final Map<Locale, ResourceBundle> RES_BUNDLE_MAP = new HashMap<Locale, ResourceBundle>();

	/** Description message ID map */
	private static final Map<EventAlertType, String> DESCRIPTION_MSGID_MAP = new HashMap<EventAlertType, String>();
	/**
	 * For a type missing from this table the lookup yields a null key, and
	 * ResourceBundle.getString then throws NullPointerException. A key missing from the bundle
	 * throws MissingResourceException instead.
	 */
	static
	{
		DESCRIPTION_MSGID_MAP.put( EventAlertType.DEADLOCK, "DESC_DEADLOCK" ); //$NON-NLS-1$
		// NEWDEADLOCK reuses the DEADLOCK texts here and in the two tables below, so both types
		// read the same.
		DESCRIPTION_MSGID_MAP.put( EventAlertType.NEWDEADLOCK, "DESC_DEADLOCK" ); //$NON-NLS-1$
		DESCRIPTION_MSGID_MAP.put( EventAlertType.LOCKTIMEOUT, "DESC_LOCKTIMEOUT" ); //$NON-NLS-1$
		DESCRIPTION_MSGID_MAP.put( EventAlertType.LOCKWAIT, "DESC_LOCKTWAITHRS" ); //$NON-NLS-1$
	}

	/** owners */
	private static final Map<EventAlertType, String> DESCRIPTION_OWNERS_MSGID_MAP = new HashMap<EventAlertType, String>();
	/**
	 * The holder and requestor tables must list the same types as the description table, because
	 * each participant description looks one of them up by the alert's type.
	 */
	static
	{
		DESCRIPTION_OWNERS_MSGID_MAP.put( EventAlertType.DEADLOCK, "DESC_DEADLOCK_HOLDER" ); //$NON-NLS-1$
		DESCRIPTION_OWNERS_MSGID_MAP.put( EventAlertType.NEWDEADLOCK, "DESC_DEADLOCK_HOLDER" ); //$NON-NLS-1$
		DESCRIPTION_OWNERS_MSGID_MAP.put( EventAlertType.LOCKTIMEOUT, "DESC_LOCKTIMEOUT_HOLDER" ); //$NON-NLS-1$
		DESCRIPTION_OWNERS_MSGID_MAP.put( EventAlertType.LOCKWAIT, "DESC_LOCKTWAITHRS_HOLDER" ); //$NON-NLS-1$
	}

	/** requestors */
	private static final Map<EventAlertType, String> DESCRIPTION_REQUESTORS_MSGID_MAP = new HashMap<EventAlertType, String>();
	static
	{
		DESCRIPTION_REQUESTORS_MSGID_MAP.put( EventAlertType.DEADLOCK, "DESC_DEADLOCK_REQUESTOR" ); //$NON-NLS-1$
		DESCRIPTION_REQUESTORS_MSGID_MAP.put( EventAlertType.NEWDEADLOCK, "DESC_DEADLOCK_REQUESTOR" ); //$NON-NLS-1$
		DESCRIPTION_REQUESTORS_MSGID_MAP.put( EventAlertType.LOCKTIMEOUT, "DESC_LOCKTIMEOUT_REQUESTOR" ); //$NON-NLS-1$
		DESCRIPTION_REQUESTORS_MSGID_MAP.put( EventAlertType.LOCKWAIT, "DESC_LOCKTWAITHRS_REQUESTOR" ); //$NON-NLS-1$
	}

	/**
	 * The caller's array is stored and returned without a copy, so changes made to the array
	 * passed in or returned show up in this alert.
	 */
	private LockEventParticipant[] owners;

	private LockEventParticipant[] requestors;

	public LockEventAlert( String alertTypeId, Calendar timestamp, String dbName, int databaseId,
			long dbEventId, AlertSeverity severity, long alertID, IPartition partition,
			LockEventParticipant[] _owners, LockEventParticipant[] _requestors )
	{
		super( alertTypeId, timestamp, dbName, databaseId, dbEventId, severity, alertID, partition );
		// These checks run only when assertions are enabled. Without them, null or empty arrays
		// are stored exactly as given.
		assert _owners != null;
		assert _requestors != null;
		assert _requestors.length > 0;
		assert _owners.length > 0;
		owners = _owners;
		requestors = _requestors;
	}

	public LockEventParticipant[] getLockOwners()
	{
		return owners;
	}

	public LockEventParticipant[] getLockRequestors()
	{
		return requestors;
	}

	public String getEventAlertDescription( Locale locale )
	{
		// The flow is alert type, then message key, then localized text from the cached bundle for
		// this locale.
		String msg = getResourceBundle( locale ).getString(
				DESCRIPTION_MSGID_MAP.get( this.getEventAlertType() ) );
		return msg;
	}

	/**
	 * Caches one bundle per locale in a static HashMap, accessed while holding the map's lock.
	 */
	private ResourceBundle getResourceBundle( Locale locale )
	{
		// The lock is held while the bundle loads, so concurrent first calls for one locale load
		// it only once. The map never evicts, so it keeps one bundle for each distinct locale key
		// for as long as the class is loaded.
		synchronized ( RES_BUNDLE_MAP )
		{
			ResourceBundle rb = RES_BUNDLE_MAP.get( locale );
			if ( rb == null )
			{
				// Uses the class loader of the runtime class, which for a DeadlockEventAlert is
				// that subclass's loader.
				rb = NLSUtilities.getResourceBundle( RES_BUNDLE_NAME, locale, this.getClass()
						.getClassLoader() );
				RES_BUNDLE_MAP.put( locale, rb );
			}
			return rb;
		}
	}

	public String getParticipantDescription( Locale locale, LockEventParticipant participant )
	{
		// This variable receives the localized pattern text returned by the bundle, which is then
		// used as the MessageFormat pattern below.
		String msgId = null;
		if ( participant.getParticipantType() == LockEventParticipantType.OWNER )
		{
			msgId = getResourceBundle( locale ).getString(
					DESCRIPTION_OWNERS_MSGID_MAP.get( this.getEventAlertType() ) );
		}
		else if ( participant.getParticipantType() == LockEventParticipantType.REQUESTOR )
		{
			msgId = getResourceBundle( locale ).getString(
					DESCRIPTION_REQUESTORS_MSGID_MAP.get( this.getEventAlertType() ) );
		}
		else
		{
			// Any participant type other than OWNER or REQUESTOR, including null, is rejected
			// here.
			throw new IllegalArgumentException(
					new StringBuilder().append( "Unknown type of participant: <" ) //$NON-NLS-1$
							.append( participant.getParticipantType() ).append( ">." ).toString() ); //$NON-NLS-1$
		}

		// The pattern's {0}, {1} and {2} receive the participant ID, the DB-specific ID and the
		// application name. Static MessageFormat.format uses the default locale rather than the
		// locale argument, so an ID of 1234 becomes "1,234" under an English default locale.
		return MessageFormat.format( msgId, Long.valueOf( participant.getParticipantId() ),
				participant.getParticipantDBSpecificId(), participant.getParticipantWorkloadContext().getApplicationName() );
	}

	/**
	 * Builds a debug dump: a line of alert fields separated by ", " (the partition is left out
	 * when it is null), then a header line, then the owners one per line, then the requestors one
	 * per line.
	 */
	public String toString()
	{
		final String COMMA = ","; //$NON-NLS-1$
		final String SPACE = " "; //$NON-NLS-1$
		final String NEW_LINE = new String("\n"); //$NON-NLS-1$

		StringBuffer sb = new StringBuffer();
		sb.append( NEW_LINE );
		sb.append( new StringBuilder().append("LockEventAlert (ID = ").append(getAlertID()).append("): ").toString() ); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		sb.append( new StringBuilder().append("Alert type id = ").append(getAlertTypeId()).append(COMMA).append(SPACE).toString() ); //$NON-NLS-1$ //$NON-NLS-2$
		// The timestamp is rendered together with its time zone by the shared utility.
		sb.append( new StringBuilder().append("Timestamp = ").append(RsApiUtils.getCalendarWithTimeZoneAsString(getAlertTimestamp())).append(COMMA).append(SPACE).toString() ); //$NON-NLS-1$
		sb.append( new StringBuilder().append("Database name = ").append(getDatabaseName()).append(COMMA).append(SPACE).toString() ); //$NON-NLS-1$
		sb.append( new StringBuilder().append("Database unique ID = ").append(getDatbaseUniqueId()).append(COMMA).append(SPACE).toString() ); //$NON-NLS-1$ //$NON-NLS-2$

		if ( getPartition() != null )
		{
			sb.append( new StringBuilder().append("Partition = ").append(getPartition().getId()).append(COMMA).append(SPACE).toString() ); //$NON-NLS-1$ //$NON-NLS-2$
		}

		sb.append( new StringBuilder().append("Database event ID = ").append(getDatabaseEventID()).append(COMMA).append(SPACE).toString() ); //$NON-NLS-1$ //$NON-NLS-2$

		sb.append( NEW_LINE );
		sb.append( "LockEventParticipants: " ); //$NON-NLS-1$
		sb.append( NEW_LINE );
		sb.append( RsApiUtils.join( Arrays.asList( this.getLockOwners() ), NEW_LINE ) );
		sb.append( NEW_LINE );
		sb.append( RsApiUtils.join( Arrays.asList( this.getLockRequestors() ), NEW_LINE ) );
		return sb.toString();
	}

}
