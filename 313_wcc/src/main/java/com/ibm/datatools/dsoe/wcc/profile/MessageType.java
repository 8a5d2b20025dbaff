/*
 * Type-safe message kinds, each wrapping an int code: 1 error, 2 warning, 3 information, 99
 * explain stored procedure configuration. getType maps a code back to the shared constant, so
 * instances can be compared with ==, and toString gives a readable label.
 */
package com.ibm.datatools.dsoe.wcc.profile;

/**
 * Enumeration to represent message types of OSC.
 */
public class MessageType {
	private final int type;

	private MessageType(int type) {
		this.type = type;
	}

	public Integer toInt() {
		return new Integer(type);
	}

	/**
	 * Returns null for any code other than 1, 2, 3 or 99, so callers must check the result before
	 * using it.
	 */
	public static final MessageType getType(int type) {
		switch (type) {
		case 1:
			return MessageType.ERROR;
		case 2:
			return MessageType.WARNING;
		case 3:
			return MessageType.INFO;
		case 99:
			return MessageType.EPLAIN_SP_CONFIG;
		default:
			return null;
		}
	}

	public final String toString() {
		String type;
		switch (this.type) {
		case 1:
			type = "Error Message";
			break;
		case 2:
			type = "Warning Message";
			break;
		case 3:
			type = "Information Message";
			break;			
		case 99:
			type = "Config of Explain Stored Procedure";
			break;
		default:
			type = "Unknown";
		break;
		}	return type;
	}

	/**
	 * Error type message.
	 */
	public static final MessageType ERROR = new MessageType(1);

	/**
	 * Warning type message.
	 */
	public static final MessageType WARNING = new MessageType(2);

	/**
	 * Information type message.
	 */
	public static final MessageType INFO = new MessageType(3);
	
	/**
	 * Config of Explain Stored Procedure.
	 */
	public static final MessageType EPLAIN_SP_CONFIG = new MessageType(99); 
	
}
