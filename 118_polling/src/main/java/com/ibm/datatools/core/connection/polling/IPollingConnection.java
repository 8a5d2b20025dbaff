package com.ibm.datatools.core.connection.polling;

/**
 * The interface that should be implemented by a polling connection wrapper
 *
 */
public interface IPollingConnection {

	/**
	 * Set the connection polling interval. Use an interval of 0 to turn off connection polling
	 * @param milliSeconds The number of milliseconds between polling
	 */
	public void setPollingInterval(int milliSeconds);
	
	/**
	 * Return the connection polling interval
	 * @return The connection polling interval in milliseconds.  A value of 0 indicates no
	 * polling.  
	 */
	public long getPollingInterval();
	
	/**
	 * Set whether the connection profile should automatically attempt to reconnect after a 
	 * connection failure is detected
	 * @param shouldAutoreconnect if <b>true</b>, the connection profile should automatically
	 * attempt to reconnect upon detecting connection failure
	 */
	public void setAutomaticReconnect(boolean shouldAutoreconnect);
	
	/**
	 * Returns whether the connection profile should automatically attempt to reconnect after 
	 * a connection failure is detected
	 * @return <b>true</b> if the connection profile should automatically attempt to reconnect
	 * upon detecting connection failure
	 */
	public boolean isAutomaticReconnect();
	
	/**
	 * Get the polling connection validator name
	 * @return the validator name
	 */
	public String getValidatorName();
	
	/**
	 * Add a polling connection change listener
	 * @param listener polling connection change listener
	 */
	public void addPollingConnectionListener(IPollingConnectionListener listener);

	/**
	 * Remove a polling connection change listener
	 * @param listener polling connection change listener
	 */
	public void removePollingConnectionListener(IPollingConnectionListener listener);
	
	/**
	 * Return whether the polling connection is valid
	 * @return the current state of the polling connection
	 */
	public boolean isValid();
	
	/**
	 * Set whether the polling connection is valid
	 * @param isValid if <b>true</b>, the polling connection is valid
	 */
	public void setValid(boolean isValid);
}
