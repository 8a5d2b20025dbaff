/*
 * Builds a source-side subscription from a 2921 reply message and keeps its replication mappings
 * (SourceRM) both in the inherited SRM list and in a string-keyed map for lookup. Adding and
 * removing mappings must go through addRM, deleteRM or deleteALLRMs so that the list and the map
 * stay in step. When a mapping being removed is the only one left on its replication object, that
 * object is also removed from the source server.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.SSubImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2921;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class SourceSub extends SSubImpl 
{
	/**
	 * Keyed by the RO ID string followed by the RM ID string, so RO 4 and RM 17 give "417".
	 * Callers of getRM must build keys the same way.
	 */
	private HashMap rmMap;
	
	public SourceSub(ReplyMsg2921 reply)
	{
		rmMap = new HashMap();
		
		setCaptureCache(reply.getCapCacheSize());
		setDescription(reply.getSubDesc());
		setID(reply.getSubID());
		setName(reply.getSubName());
		setPendingSrcSysDescr(reply.getPendingSrcSysDescr());
		setPendingSrcSysID(reply.getPendingSrcSysID());
		setSrcSysID(reply.getSrcSysID());
		setPersistency(reply.getPersistType());
		setCaptureCacheWarning(reply.getCapCacheWarning());
		setCaptureCacheProblem(reply.getCapCacheProblem());
		setSubType(reply.getSubType());
		
		String targetURL = reply.getTgtURL();
		setTargetURL(targetURL);
		// Parsing needs at least two slashes. For "tcp/myhost/5000", i ends at 4, targetIP becomes
		// "myhost" and port becomes "/5000" with its slash kept. With no slash, indexOf gives -1
		// and substring(-1) throws.
		int i = targetURL.indexOf("/");
		i++;
		String targetIP = targetURL.substring(i);
		int j = targetIP.indexOf("/");
		String port = targetIP.substring(j);
		targetIP = targetIP.substring(0, j);
		
		try 
		{
			InetAddress iAddr = InetAddress.getByName(targetIP);
			String hostIP = iAddr.getHostAddress();
			targetURL = targetURL.substring(0, i++) + hostIP + port;
		}
		catch(UnknownHostException e) 
		{
			e.printStackTrace();
		}
		
		// If the host can't be resolved, targetURL is still the original string, so the IP form
		// equals the plain URL.
		setTargetURLIP(targetURL);		
	}	
	public void addRM(SourceRM rm)
	{		
		EList rmList = super.getSRMs();
		rmList.add(rm);	
		rmMap.put(Integer.toString(rm.getSRO().getID()) + Integer.toString(rm.getID()), rm);		
	}
	
	public void deleteRM(SourceRM rm)
	{
		EList rmList = super.getSRMs();
		rmList.remove(rm);
		rmMap.remove(Integer.toString(rm.getSRO().getID()) + Integer.toString(rm.getID()));
				
		// The count is read before the RO link is cleared, so a size of 1 means this RM is the
		// RO's only mapping.
		if(rm.getSRO().getSRM().size() == 1)
		{
			OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
			sourceServer.deleteSourceRO((SourceRO)rm.getSRO());
		}
		
		rm.setSRO(null);
		rm.setTRM(null);
	}
	
	public SourceRM getRM(String key)
	{
		return (SourceRM)rmMap.get(key);
	}
	
	/**
	 * Unlinks every mapping, dropping its map key and any RO left with no other mapping. The list
	 * is emptied once after the loop rather than being changed during iteration.
	 */
	public void deleteALLRMs()
	{
		EList rmList = super.getSRMs();
		
		SourceRM sRM;
		for(Iterator i = rmList.iterator(); i.hasNext();)
		{
			sRM = (SourceRM)i.next();
			
			rmMap.remove(Integer.toString(sRM.getSRO().getID()) + Integer.toString(sRM.getID()));
			if(sRM.getSRO().getSRM().size() == 1)
			{
				OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
				sourceServer.deleteSourceRO((SourceRO)sRM.getSRO());
			}
			
			sRM.setSRO(null);
			sRM.setTRM(null);
		}
		rmList.clear();
		
	}
	
	public String getMapKey()
	{
		String mapkey = "";
		if(getSrcSysID().length() > 0)
			mapkey=getSrcSysID()+getTargetURLIP().toUpperCase();
		else
			mapkey = getPendingSrcSysID()+getTargetURLIP().toUpperCase();
		return mapkey;
	}
	
	/**
	 * Returns true as soon as any mapping reports that a describe is needed, and false for an
	 * empty list.
	 */
	public boolean isDescribeRequired()
	{
		EList rmList = super.getSRMs();
		
		SourceRM sRM;
		for(Iterator i = rmList.iterator(); i.hasNext();)
		{
			sRM = (SourceRM)i.next();
			
			if(sRM.isDescribeRequired())
				return true;
		}
		return false;
	}
}
