/*
 * Defines a fixed set of message kinds, each wrapping an int code (1, 2, 3 or 99). getType maps a
 * code back to the shared constant, so kinds can be compared by identity, and toString gives a
 * readable label.
 */
package com.ibm.datatools.dsoe.wcc.profile;

public class MessageType

{
	private final int type;

	private MessageType(int type)
	{
		this.type = type;
	}

	public Integer toInt()
	{
		return new Integer(this.type);
	}

	/**
	 * Returns null for any code that is not one of the four constants.
	 */
	public static final MessageType getType(int type)
	{
		switch (type)
		{
		case 1:
			return ERROR;
		case 2:
			return WARNING;
		case 3:
			return INFO;
		case 99:
			return EPLAIN_SP_CONFIG;
		default:
			return null;
		}
	}

	public final String toString()
	{
		int localType = this.type;
		String type;
		switch (localType)
		{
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
		}
		return type;
	}

	public static final MessageType ERROR = new MessageType(1);

	public static final MessageType WARNING = new MessageType(2);

	public static final MessageType INFO = new MessageType(3);

	public static final MessageType EPLAIN_SP_CONFIG = new MessageType(99);

}
