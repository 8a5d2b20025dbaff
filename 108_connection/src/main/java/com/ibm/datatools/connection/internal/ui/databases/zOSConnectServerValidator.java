/*
 * Checks z/OS Connect server settings for required non-empty values and reports each result to
 * registered listeners. Every setter stores its value and revalidates at once, so valid and errmsg
 * follow the latest field change. Checks run in a fixed order and stop at the first failure, whose
 * localized message becomes the error message. When inUse is false, everything counts as valid.
 */
package com.ibm.datatools.connection.internal.ui.databases;

import java.util.ArrayList;

public class zOSConnectServerValidator {

	private String host = "";
	private String port = "";
	private String username = "";
	private String password = "";
	private String location = "";
	private boolean useClientCertificate = false;
	private boolean valid = true;
	private ArrayList listeners;
	private boolean inUse = true;
	private String errmsg = "";
	private boolean useSameHost = true;
	
	public zOSConnectServerValidator() {
		if (listeners == null) {
			listeners = new ArrayList();
		}
	}

	public zOSConnectServerValidator(String serverName, String port,
			String username, String password) {
		// Runs the no-argument constructor first so the listener list exists before validate
		// iterates it.
		this();

		this.port = port;
		this.username = username;
		this.password = password;
		validate();
	}
	

	public void setHost( String text )
	{
		this.host = text;
		validate();
	}
	
	public void setPort( String text )
	{
		this.port = text;
		validate();
	}

	public void setPassword( String text )
	{
		this.password = text;
		validate();
	}

	public void setUserName( String text )
	{
		this.username = text;
		validate();
	}

	public void setLocation( String text )
	{
		this.location = text;
		validate();
	}

	public void setUseClientCertificate( boolean usage )
	{
		this.useClientCertificate = usage;
		validate();
	}

	public void setInUse( boolean usage )
	{
		this.inUse = usage;
		validate();
	}
	public void setUseSameHost( boolean usage )
	{
		this.useSameHost = usage;
		validate();
	}

	
	/**
	 * The order is host (only when useSameHost is false), then port, then location if a client
	 * certificate is used or user name otherwise, then password. For example, an empty port stops
	 * at validatePort and leaves the missing-port message.
	 */
	public boolean validate() {
		// if not in use, assume always valid
		if( !inUse )
		{
			valid = true;
			errmsg = "";
		}
		else
		{
			valid = true;
			if (!useSameHost) {
			  valid = validateHost();
			}
			if (valid)
				valid = validatePort();
			if (valid) {
			  if (useClientCertificate)
				valid = validateLocation();
			  else
				valid = validateUsername();
			}
			if (valid)
				valid = validatePassword();
			// errmsg is cleared only on success, because a failed check has already set it.
			if( valid )
			  errmsg = "";
		}
		
		// Every listener gets a new event on each call, even when the result has not changed.
		for (int i = 0; i < listeners.size(); i++) {
			zOSConnectServerValidateEventListener listener = (zOSConnectServerValidateEventListener) listeners
					.get(i);
			listener
					.serverValidated(new zOSConnectServerValidateEvent(
							valid));
		}
		
		return valid;
	}

    private boolean validateHost() {
	  // matches(".+") needs at least one character that is not a line terminator, so "" and "\n"
	  // fail while " " passes.
	  boolean valid = host != null && host.matches(".+");
	
	  if( !valid )
		  errmsg =  Messages.getString( "zOSConnectServerValidator.missHostMessage" );

	  return valid;
    }

	
	private boolean validatePassword() {
	  boolean valid = password != null && password.matches(".+");
	
	  if( !valid )
		  errmsg =  Messages.getString( "zOSConnectServerValidator.missPasswordMessage" );

	  return valid;
	}

	private boolean validateUsername() {
	  boolean valid = username != null && username.matches(".+");

	  if( !valid )
		  errmsg = Messages.getString( "zOSConnectServerValidator.missUserMessage" );

	  return valid;
	}

	private boolean validatePort() {
	  boolean valid = port != null && port.matches(".+");
	  
	  if( !valid )
		  errmsg = Messages.getString( "zOSConnectServerValidator.missPortMessage" );

	  return valid;
	}
	
	private boolean validateLocation() {
	  boolean valid = location != null && location.matches(".+");
	  
	  if( !valid )
		  errmsg = Messages.getString( "zOSConnectServerValidator.missCertNameMessage" );

	  return valid;
	}
	
	public boolean isValid() {
		return valid;
	}
	

	/**
	 * There is no duplicate check, so a listener added twice is notified twice.
	 */
	public void addValidateListener(zOSConnectServerValidateEventListener listener) {
		listeners.add(listener);
	}
	
	public String getErrorMessage() {
		return errmsg;
	}
}
