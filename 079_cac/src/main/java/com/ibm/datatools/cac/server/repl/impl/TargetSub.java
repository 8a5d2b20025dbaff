/*
 * Builds a target-side subscription from a 3921 or 3922 reply, where the 3922 form also carries an
 * apply exit name. Target mappings are kept in the inherited TRM list and in a map keyed by DBD
 * name and RM ID. addRM, deleteRM and deleteALLRMs keep the two in step. Removing the last mapping
 * of a TargetRO also asks the target server to delete that RO.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.TSubImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3922;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class TargetSub extends TSubImpl
{
	/**
	 * The key is the mapping's RO DBD name followed by its RM ID, so "DBDX" and 5 give "DBDX5".
	 * getRM needs keys in the same form.
	 */
	private HashMap rmMap;
	
	public TargetSub(ReplyMsg3921 reply)
	{
		rmMap = new HashMap();
		
		setApplyCache(reply.getApplyCacheSize());
		setID(reply.getSubID());
		setParallelApply(reply.getMaxParallelPSBs());
		setPsbName(reply.getPsbName());		
		setSrcSysID(reply.getSrcSysID());
		setApplyCacheWarning(reply.getApplyCacheWarning());
		setApplyCacheProblem(reply.getApplyCacheProblem());
		setLatencyWarning(reply.getLatencyWarning());
		setLatencyProblem(reply.getLatencyProblem());		
	}
	
	public TargetSub(ReplyMsg3922 reply)
	{
		rmMap = new HashMap();
		
		setApplyCache(reply.getApplyCacheSize());
		setID(reply.getSubID());
		setParallelApply(reply.getMaxParallelPSBs());
		setPsbName(reply.getPsbName());		
		setSrcSysID(reply.getSrcSysID());
		setApplyCacheWarning(reply.getApplyCacheWarning());
		setApplyCacheProblem(reply.getApplyCacheProblem());
		setLatencyWarning(reply.getLatencyWarning());
		setLatencyProblem(reply.getLatencyProblem());
		setApplyExitName(reply.getApplyExit());	
	}
	
	public void addRM(TargetRM rm)
	{		
		EList rmList = super.getTRMs();
		rmList.add(rm);	
		// The RM must already be linked to its TargetRO, because the key is read from it.
		rmMap.put(((TargetRO)rm.getTRO()).getDbdName() + rm.getID(), rm);		
	}
	
	public void deleteRM(TargetRM rm)
	{
		EList rmList = super.getTRMs();
		rmList.remove(rm);
		rmMap.remove(((TargetRO)rm.getTRO()).getDbdName() + rm.getID());
		TargetRO ro = (TargetRO)rm.getTRO();
				
		// Links are cleared after the key is built so the RO's RM list no longer holds this RM.
		rm.setTRO(null);
		rm.setSRM(null);
		
		// An empty list here means no mapping is left for the RO, so the RO itself is removed.
		if(ro.getTRM().size() == 0)
		{
			OperServer targetServer = (OperServer)sub.getTargetSub().getServer();
			targetServer.deleteTargetRO(ro);
		}
	}
	
	public TargetRM getRM(String key)
	{
		return (TargetRM)rmMap.get(key);
	}
	
	public void deleteALLRMs()
	{
		EList rmList = super.getTRMs();
		
		TargetRM tRM;
		for(Iterator i = rmList.iterator(); i.hasNext();)
		{
			tRM = (TargetRM)i.next();
						
			rmMap.remove(((TargetRO)tRM.getTRO()).getDbdName() + tRM.getID());
			// Unlike deleteRM, the count is read before the link is cleared, so a size of 1 means
			// this mapping is the RO's last.
			if(tRM.getTRO().getTRM().size() == 1)
			{
				OperServer targetServer = (OperServer)sub.getTargetSub().getServer();
				targetServer.deleteTargetRO((TargetRO)tRM.getTRO());
			}
			
			tRM.setTRO(null);
			tRM.setSRM(null);
		}
		// The list is emptied once after the loop rather than being changed during iteration.
		rmList.clear();
	}
	
	public String getMapKey()
	{
		String mapkey=getSrcSysID()+((OperServer)getServer()).getApplyURLIP().trim().toUpperCase();
		return mapkey;
	}
	
}
