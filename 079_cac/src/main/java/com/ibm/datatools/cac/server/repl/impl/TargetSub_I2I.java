/*
 * Builds a target subscription model object from a 3921 reply and manages the target RMs under it,
 * in the same way as the source subscription. Each RM sits in the inherited TRM list and in rmMap,
 * keyed by its RO's DBD name followed by its ID; deleting the last RM under an RO has the target
 * server drop that RO, and each deleted RM is cut loose from its RO and source RM.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.TSub_I2IImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3921;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class TargetSub_I2I extends TSub_I2IImpl {
	private HashMap rmMap = new HashMap();
	
	public TargetSub_I2I(ReplyMsg3921 reply) {
		super();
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
	
	public void addRM(TargetRM_I2I rm) {
		EList rmList = super.getTRMs();
		rmList.add(rm);
		// For DBD name "DBD1" and RM ID 4 the key is "DBD14"; the RM's RO must already be set and
		// be a TargetRO_I2I.
		rmMap.put(((TargetRO_I2I)rm.getTRO()).getDbdName() + rm.getID(), rm);
	}
	
	public void deleteRM(TargetRM_I2I rm) {
		EList rmList = super.getTRMs();
		rmList.remove(rm);
		rmMap.remove(((TargetRO_I2I)rm.getTRO()).getDbdName() + rm.getID());
        // The RO is removed from the target server when this RM is the last one under it; the RO's
        // own list still holds it at this point.
        if (rm.getTRO().getTRM().size() == 1) {
            OperServer targetServer = (OperServer)sub.getTargetSub().getServer();
        	targetServer.deleteTargetRO((TargetRO_I2I)rm.getTRO());
        }
        rm.setTRO(null);
        rm.setSRM(null);
	}
	
	public TargetRM_I2I getRM(String key) {
		return (TargetRM_I2I)rmMap.get(key);
	}
	
	public void deleteALLRMs() {
		EList rmList = super.getTRMs();
		Iterator i = rmList.iterator();
		while (i.hasNext()) {
			TargetRM_I2I tRM = (TargetRM_I2I)i.next();
			rmMap.remove(((TargetRO_I2I)tRM.getTRO()).getDbdName() + tRM.getID());
            if (tRM.getTRO().getTRM().size() == 1) {
                OperServer targetServer = (OperServer)sub.getTargetSub().getServer();
            	targetServer.deleteTargetRO((TargetRO_I2I)tRM.getTRO());
            }
	        tRM.setTRO(null);
	        tRM.setSRM(null);
		}
		rmList.clear();
	}
    
    public String getMapKey() {
        // Joins the source system ID with the trimmed, upper-cased apply URL IP of the owning
        // server, which must be an OperServer.
        String mapkey = getSrcSysID() + ((OperServer)getServer()).getApplyURLIP().trim().toUpperCase();
        return mapkey;
    }
}
