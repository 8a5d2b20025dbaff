/*
 * Holds the property map and message list of one stored procedure call and renders them as plist
 * XML through PlistUtil. Properties come from an input plist via loadProps or from addProperty,
 * and getContextXml writes them out together with an error code and version. Messages may be plain
 * strings or Throwables. The getMessages family turns each one into a key built from its kind and
 * severity, plus text and optionally a stack trace.
 */
package com.ibm.datatools.dsoe.sca.sp.util;

import com.ibm.datatools.dsoe.sca.sp.exception.DSOESPException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SPContext
{
	/**
	 * Keyed properties whose values are rendered through toString when read back.
	 */
	private HashMap<String, Object> props = new HashMap<String, Object>();

	/**
	 * Replaces the whole map, so properties added before this call are lost.
	 */
	@SuppressWarnings("unchecked")
	public void loadProps(String xmlInput)
	{
		props = PlistUtil.readPlist(xmlInput);

	}

	public void addProperty(String key, Object val)
	{
		props.put(key, val);
	}

	/**
	 * A missing key and a null value both yield the empty string, never null.
	 */
	public String getProperty(String key)
	{
		Object obj = props.get(key);
		if (obj != null)
			return obj.toString();
		return "";
	}
	
	/**
	 * True only for the exact text "Y"; "y", "YES" or a Boolean true all give false.
	 */
	public boolean getPropertyBoolean(String key)
	{
		Object obj = props.get(key);
		if (obj != null)
			return "Y".equals(obj.toString());
		return false;
	}

	/**
	 * ERROR_CODE and VERSION go in first and props is merged after, so a property with either key
	 * overrides them; with no such property VERSION is written as 2.
	 */
	public String getContextXml()
	{
		HashMap<String,Object> plist=new HashMap<String,Object>();
		plist.put("ERROR_CODE", new Integer(errorCode));
		plist.put("VERSION", new Integer(SPContext.LATEST_MAJOR_VERSION));
		plist.putAll(props);
		return PlistUtil.plistToXml(plist);

	}
	
	/**
	 * Builds a list with one map per message holding key, message and Stack. The key is "SCASP_"
	 * plus a kind (INF for strings, DSN plus the SQL state or DSNXXXX for SQLExceptions, otherwise
	 * JVM plus a five-digit counter) plus the severity F, W or I. For example, a first plain
	 * RuntimeException gives "SCASP_JVM00000F", and a String gives "SCASP_INFI". An empty list
	 * yields "" rather than an empty plist.
	 */
	public String getMessages()
	{
		int size=messages.size();
		if(messages==null||size==0) return "";
		int idcnt=0;
		List<HashMap<String, Object>> plist=new ArrayList<HashMap<String, Object>>();
		for(Object message:messages)
		{
			HashMap<String, Object> msgMap=new HashMap<String, Object>();
			String id="SCASP_";
			if(message instanceof String)
				id+="INF";//info
			else if(message instanceof SQLException)
			{
				if(((SQLException)message).getSQLState()!=null)
					id+="DSN"+((SQLException) message).getSQLState();//dsn+sql
				else
					id+="DSNXXXX";
			}
			else
				id+="JVM"+String.format("%05d",idcnt++);//JVM runtime problems
			String type;
			String msgTxt;
			String stackTra=null;
			// A DSOESPException is graded by its return code: 8 is fatal and 4 a warning, both
			// showing the short message when present; any other return code falls through to the
			// generic Throwable branch.
			if (message instanceof DSOESPException && ((DSOESPException) message).getReturnCode() == 8)
			{
				type="F";
				msgTxt=((DSOESPException) message).getShortMessage()==null?((DSOESPException) message).getMessage():((DSOESPException) message).getShortMessage();
				stackTra=message.toString();
			}
			else if (message instanceof DSOESPException && ((DSOESPException) message).getReturnCode() == 4)
			{
				type="W";
				msgTxt=((DSOESPException) message).getShortMessage()==null?((DSOESPException) message).getMessage():((DSOESPException) message).getShortMessage();
				stackTra=message.toString();
			}
			else if(message instanceof Throwable)
			{
				type="F";
				StringWriter sw = new StringWriter();
				((Throwable) message).printStackTrace(new PrintWriter(sw));
				// Generic Throwables show a fixed text here, and the full stack trace goes only
				// into the Stack entry.
				msgTxt="Internal Error, please contact Example Corp";
				stackTra=sw.toString();
			}
			else{
				type="I";
				msgTxt=message.toString();
				stackTra=null;
			}
			msgMap.put("key", id+type);
			msgMap.put("message", msgTxt);
			msgMap.put("Stack", stackTra);
			plist.add(msgMap);
		}

		return PlistUtil.plistToXml(plist);

	}

	/**
	 * Puts every message into one map keyed "dsoe_zos" plus kind plus severity, so two
	 * SQLExceptions with the same SQL state share a key and only the last one remains. Strings
	 * become warnings here, and a null SQL state is appended as the text "null". The JVM counter
	 * keeps non-SQL entries distinct.
	 */
	public String getMessageXML2()
	{
		int size=messages.size();
		if(messages==null||size==0) return "";
		int idcnt=0;
		HashMap<String, Object> msgMap=new HashMap<String, Object>();
		for(Object message:messages)
		{
	
			String id="dsoe_zos";
			if(message instanceof SQLException)
				id+="DSN"+((SQLException) message).getSQLState();//dsn+sql
			else
				id+="JVM"+String.format("%05d",idcnt++);//JVM runtime problems
			String type;
			String msgTxt;
			if(message instanceof Throwable)
			{
				type="F";
				StringWriter sw = new StringWriter();
				((Throwable) message).printStackTrace(new PrintWriter(sw));
				msgTxt=sw.toString();
			}
			else{
				type="W";
				msgTxt=message.toString();
			}
			msgMap.put(id+type, msgTxt);

		}

		return PlistUtil.plistToXml(msgMap);

	}

	/**
	 * Produces the same keys and texts as getMessages but leaves out the Stack entry.
	 */
	public String getMessageXml( )
	{
		int size=messages.size();
		if(messages==null||size==0) return "";
		int idcnt=0;
		List<HashMap<String, Object>> plist=new ArrayList<HashMap<String, Object>>();
		for(Object message:messages)
		{
			HashMap<String, Object> msgMap=new HashMap<String, Object>();
			String id="SCASP_";
			if(message instanceof String)
				id+="INF";//info
			else if(message instanceof SQLException)
			{
				if(((SQLException)message).getSQLState()!=null)
					id+="DSN"+((SQLException) message).getSQLState();//dsn+sql
				else
					id+="DSNXXXX";
			}
			else
				id+="JVM"+String.format("%05d",idcnt++);//JVM runtime problems
			String type;
			String msgTxt;
			String stackTra;
			if (message instanceof DSOESPException && ((DSOESPException) message).getReturnCode() == 8)
			{
				type="F";
				msgTxt=((DSOESPException) message).getShortMessage()==null?((DSOESPException) message).getMessage():((DSOESPException) message).getShortMessage();
				stackTra=message.toString();
			}
			else if (message instanceof DSOESPException && ((DSOESPException) message).getReturnCode() == 4)
			{
				type="W";
				msgTxt=((DSOESPException) message).getShortMessage()==null?((DSOESPException) message).getMessage():((DSOESPException) message).getShortMessage();
				stackTra=message.toString();
			}
			else if(message instanceof Throwable)
			{
				type="F";
				StringWriter sw = new StringWriter();
				((Throwable) message).printStackTrace(new PrintWriter(sw));
				msgTxt="Internal Error, please contact Example Corp";
				stackTra=sw.toString();
			}
			else{
				type="I";
				msgTxt=message.toString();
			}
			msgMap.put("key", id+type);
			msgMap.put("message", msgTxt);
			plist.add(msgMap);
		}
		return PlistUtil.plistToXml(plist);
	}
	
	/**
	 * Produces the same output as getMessages, including the Stack entry.
	 */
	public String getMessageDetailXML()
	{
		int size=messages.size();
		if(messages==null||size==0) return "";
		int idcnt=0;
		List<HashMap<String, Object>> plist=new ArrayList<HashMap<String, Object>>();
		for(Object message:messages)
		{
			HashMap<String, Object> msgMap=new HashMap<String, Object>();
			String id="SCASP_";
			if(message instanceof String)
				id+="INF";//info
			else if(message instanceof SQLException)
			{
				if(((SQLException)message).getSQLState()!=null)
					id+="DSN"+((SQLException) message).getSQLState();//dsn+sql
				else
					id+="DSNXXXX";
			}
			else
				id+="JVM"+String.format("%05d",idcnt++);//JVM runtime problems
			String type;
			String msgTxt;
			String stackTra=null;
			if (message instanceof DSOESPException && ((DSOESPException) message).getReturnCode() == 8)
			{
				type="F";
				msgTxt=((DSOESPException) message).getShortMessage()==null?((DSOESPException) message).getMessage():((DSOESPException) message).getShortMessage();
				stackTra=message.toString();
			}
			else if (message instanceof DSOESPException && ((DSOESPException) message).getReturnCode() == 4)
			{
				type="W";
				msgTxt=((DSOESPException) message).getShortMessage()==null?((DSOESPException) message).getMessage():((DSOESPException) message).getShortMessage();
				stackTra=message.toString();
			}
			else if(message instanceof Throwable)
			{
				type="F";
				StringWriter sw = new StringWriter();
				((Throwable) message).printStackTrace(new PrintWriter(sw));
				msgTxt="Internal Error, please contact Example Corp";
				stackTra=sw.toString();
			}
			else{
				type="I";
				msgTxt=message.toString();
				stackTra=null;
			}
			msgMap.put("key", id+type);
			msgMap.put("message", msgTxt);
			msgMap.put("Stack", stackTra);
			plist.add(msgMap);
		}

		return PlistUtil.plistToXml(plist);
	
	}
	
	public void addMessageException(Throwable msg)
	{
		messages.add(msg);
	}
	public void addMessage(String msg)
	{
		messages.add(msg);
	}

	public void addMessageList(List<Object> msg)
	{
		messages.addAll(msg);
	}
	public void clearMessage()
	{
		messages.clear();
	}

	/**
	 * Messages keep insertion order, which fixes the list order and the JVM counter values in the
	 * generated XML.
	 */
	private List<Object> messages = new LinkedList<Object>();

	public static final int LATEST_MAJOR_VERSION = 2;
   	public static final int LATEST_MINOR_VERSION = 1;
    private List<Object> output = new LinkedList<Object>();
    private StringBuffer outputMessage = new StringBuffer();
	private int errorCode = 0;
}
