/*
 * Parses one event status reply from the stream in the constructor, reading the fields in a fixed
 * order, and exposes them through getters. Some getters reformat the raw values: the time-of-day
 * bytes become a long with the top bit cleared, the type byte maps to an EventType, and the event
 * ID becomes an eight-digit hex string. An IOException only gets traced, and the fields not yet
 * read keep their defaults. isSuccessful turns false only when one of the two raw byte reads
 * returns fewer bytes than the buffer holds.
 */
package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.models.server.cacserver.EventType;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/*
 * ReplyMsg1914 Purpose - Used to hold the event status messages
 */

public class ReplyMsg1914 extends ReplyMsgObject 
{
	private String date = "";
	private String time = "";
	private long sortingTOD = 0;
	private byte[] eventTypeBuffer = new byte[1];
	private byte eventType;		// 0x02 = Error, 0x04 = Information, 0x10 = Warning
	private int eventID = 0;
	private String eventMessage = "";
	private String subscription = "";
	private String origin = "";
	private boolean isSuccessful = true;
	private byte[] sortingTODbuffer = new byte[8];
	private int bytesRead = 0;
	static final String HEXES = "0123456789ABCDEF";
	
	public ReplyMsg1914(DataInputStream tempDataIn) 
	{
		try 
		{
			date = tempDataIn.readUTF();
			time = tempDataIn.readUTF();
			// A short read sets the flag, but parsing still carries on with the remaining fields.
			bytesRead = tempDataIn.read(sortingTODbuffer);
			if (bytesRead != 8)
				isSuccessful = false;
			bytesRead = tempDataIn.read(eventTypeBuffer);
			if (bytesRead != 1)
				isSuccessful = false;
			else
				eventType = eventTypeBuffer[0];
			eventID = tempDataIn.readInt();
			eventMessage = tempDataIn.readUTF();
			subscription = tempDataIn.readUTF();
			origin = tempDataIn.readUTF();
		} 
		catch (IOException e) 
		{
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	} // end of Constructor

	public String getDate()
	{
		return date;
	}
	
	public String getTime()
	{
		return time;
	}
	
	/**
	 * The eight bytes become sixteen hex digits, and the first digit loses its high bit so that
	 * Long.valueOf with radix 16 stays within a positive long. For example, bytes C1 00 00 00 00
	 * 00 00 00 give "C100000000000000", which becomes "4100000000000000".
	 */
	public long getSortingTOD()
	{
		StringBuilder hex = new StringBuilder(2 * sortingTODbuffer.length);
		for ( byte b: sortingTODbuffer )
		{
			hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F)));
		}  	
		String TODstring = hex.toString();
		
		// clear the high bit of the first hex digit
		char newFirstChar;
		switch(TODstring.charAt(0))
		{
		case '8' : newFirstChar = '0';
			break;
		case '9' : newFirstChar = '1';
			break;
		case 'A' : newFirstChar = '2';
			break;
		case 'B' : newFirstChar = '3';
			break;
		case 'C' : newFirstChar = '4';
			break;
		case 'D' : newFirstChar = '5';
			break;
		case 'E' : newFirstChar = '6';
			break;
		case 'F' : newFirstChar = '7';
			break;
		default : newFirstChar = '0';
			break;	
		}
		
		TODstring = newFirstChar + TODstring.substring(1, 16);
		Long sortingTOD = Long.valueOf(TODstring, 16);
		
		return sortingTOD;
	}
	
	/**
	 * Any byte other than the three listed falls back to INFO_LITERAL, the same result as 0x04.
	 */
	public EventType getEventType()
	{
		switch(eventType)
		{
		case 0x10 : return EventType.WARNING_LITERAL;
		case 0x02 : return EventType.ERROR_LITERAL;
		case 0x04 : return EventType.INFO_LITERAL;
		}
		
		return EventType.INFO_LITERAL;		
	}
	
	public String getEventID()
	{
		// Long.toHexString sign-extends the int, so -1 gives sixteen F digits. Padding on the left
		// and keeping the last eight digits yields exactly eight either way: 255 gives
		// "0x000000FF" and -1 gives "0xFFFFFFFF".
		String hexID = "00000000" + Long.toHexString(eventID).toUpperCase();
		hexID = "0x" + hexID.substring(hexID.length()-8);
		return hexID;
	}
	
	public String getEventMessage()
	{
		return eventMessage;
	}
	
	public String getSubscription()
	{
		return subscription;
	}
	
	public String getOrigin()
	{
		return origin;
	}
	
	public boolean isSuccessful()
	{
		return isSuccessful;
	}
} // end of class ReplyMsg1914
