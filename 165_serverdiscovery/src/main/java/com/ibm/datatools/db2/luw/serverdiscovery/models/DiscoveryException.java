package com.ibm.datatools.db2.luw.serverdiscovery.models;

/**
 * Exception raised during discovery.
 */
public class DiscoveryException extends Exception {
	/**
	 * Fixed serialization version, so serialized instances stay compatible while the fields are
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * DiscoveryException constructor
	 * 
	 * @param message
	 *            the message.
	 */
	public DiscoveryException(String message) {
		super(message);
	}
}
