/*
 * Holds the alternate primary and alternate standby host and port, with fallbacks taken from the
 * other database. A blank alternate primary falls back to the standby database's host or server
 * port, and a blank alternate standby falls back to the primary's. Each getter writes the fallback
 * into its field, so the value stays fixed even if the database object changes later. Host names
 * equal to "localhost" are replaced by the local machine's name.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command;

import java.net.UnknownHostException;

public class ACRParams {
	public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } //$NON-NLS-1$
	   
	/**
	 * Package-private and true by default.
	 */
	boolean isEnabled= true;
	private String alternatePrimaryHostName = null;
	private int alternatePrimaryPortNumber = 0;
	private String alternateStandbyHostName =null;
	private int alternateStandbyPortNumber =0;
	private PrimaryDb primarydb = null;
	private StandbyDb standbydb =null;
	
	public String getAlternatePrimaryHostName() {
		// Only names longer than one character count as set, so a one-character value such as "a"
		// is replaced by the standby host whenever a standby database is present.
		if(alternatePrimaryHostName!=null && alternatePrimaryHostName.length() > 1)
			return mapLocalHostToHostName(alternatePrimaryHostName);
		//when this parameter is blank defaulted to standby database host name 
		if(standbydb !=null)
			alternatePrimaryHostName = standbydb.getHostName();
		return alternatePrimaryHostName;
	}
	/**
	 * Compares without case, so "LocalHost" is also mapped; if the local name cannot be resolved,
	 * the input comes back unchanged. A null hostname throws NullPointerException.
	 */
	private String mapLocalHostToHostName(String hostname){
	//when the host name is local host convert it into host name.
		if(!hostname.equalsIgnoreCase("localhost")) //$NON-NLS-1$
			return hostname;
		try {
			return java.net.InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return	hostname;
		}
	}
	public void setAlternatePrimaryHostName(String alternatePrimaryHostName) {
		this.alternatePrimaryHostName = mapLocalHostToHostName(alternatePrimaryHostName);
	}
	public int getAlternatePrimaryPortNumber() {
		// Zero marks the port as unset; once a fallback is found it is stored and returned on
		// every later call.
		if(alternatePrimaryPortNumber !=0)
			return alternatePrimaryPortNumber;
		//when this field is left blank default to standby server port number
		if(standbydb !=null)
			alternatePrimaryPortNumber = standbydb.getServerPortNumber();
		return alternatePrimaryPortNumber;
		
	}
	public void setAlternatePrimaryPortNumber(int alternatePrimaryPortNumber) {
		 // Zero is ignored, so after a port is set it cannot be cleared to bring back the standby
		 // fallback.
		 if(alternatePrimaryPortNumber != 0)
			 this.alternatePrimaryPortNumber = alternatePrimaryPortNumber;
	}
	public String getAlternateStandbyHostName() {
		// Unlike the alternate primary host, only null counts as blank here, and no localhost
		// mapping is applied.
		if(alternateStandbyHostName != null)
			return alternateStandbyHostName;
		if(primarydb !=null)
			alternateStandbyHostName = primarydb.getHostName();
		return alternateStandbyHostName;
	}
	public void setAlternateStandbyHostName(String alternateStandbyHostName) {
		this.alternateStandbyHostName = alternateStandbyHostName;
	}
	public int getAlternateStandbyPortNumber() {
		if(alternateStandbyPortNumber !=0)
			return alternateStandbyPortNumber;
		
		// Zero means unset; the primary's server port is copied in the first time one is
		// available.
		if(primarydb !=null)
			alternateStandbyPortNumber = primarydb.getServerPortNumber();
		return alternateStandbyPortNumber;
	}
	public void setAlternateStandbyPortNumber(int alternateStandbyPortNumber) {
		 if(alternateStandbyPortNumber != 0)
			 this.alternateStandbyPortNumber = alternateStandbyPortNumber;

	}

	public ACRParams() {
	}	
	public boolean isEnabled() {
		return isEnabled;
	}
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	public PrimaryDb getPrimarydb() {
		return primarydb;
	}
	public void setPrimarydb(PrimaryDb primarydb) {
		this.primarydb = primarydb;
	}
	public StandbyDb getStandbydb() {
		return standbydb;
	}
	public void setStandbydb(StandbyDb standbydb) {
		this.standbydb = standbydb;
	}
}
