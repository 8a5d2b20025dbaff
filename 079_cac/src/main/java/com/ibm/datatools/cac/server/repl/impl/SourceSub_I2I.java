/*
 * Builds a source subscription model object from a 2921 reply and manages the source RMs under it.
 * Each RM is held both in the inherited SRM list and in rmMap, keyed by its RO ID followed by its
 * own ID, so add and delete keep the two in step. Deleting the last RM of an RO also has the
 * source server drop that RO, and each deleted RM is cut loose from its RO and target RM.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.SSub_I2IImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2921;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class SourceSub_I2I extends SSub_I2IImpl {
	private HashMap rmMap = new HashMap();
	
	public SourceSub_I2I(ReplyMsg2921 reply) {
		super();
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
        
// 		store IP format for later use
        int i = targetURL.indexOf("/");
        i++;
        String targetIP = targetURL.substring(i);
        int j = targetIP.indexOf("/");
        String port = targetIP.substring(j);
        targetIP = targetIP.substring(0, j);
        try {
            InetAddress iAddr = InetAddress.getByName(targetIP);
            String hostIP = iAddr.getHostAddress();
            targetURL = targetURL.substring(0,i++) + hostIP + port;
        }
        catch (UnknownHostException e) {
            e.printStackTrace();
        }
        setTargetURLIP(targetURL);
	}
	
	public void addRM(SourceRM_I2I rm) {
		EList rmList = super.getSRMs();
		rmList.add(rm);
		// The key joins the two IDs as text: RO 12 with RM 3 gives "123"; getRM expects keys built
		// the same way.
		rmMap.put(Integer.toString(rm.getSRO().getID()) + Integer.toString(rm.getID()), rm);
	}
	
	public void deleteRM(SourceRM_I2I rm) {
		EList rmList = super.getSRMs();
		rmList.remove(rm);
		// The key is built from getSRO(), so this removal must come before setSRO(null) below.
		rmMap.remove(Integer.toString(rm.getSRO().getID()) + Integer.toString(rm.getID()));
        if (rm.getSRO().getSRM().size() == 1) {
            OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
        	sourceServer.deleteSourceRO((SourceRO_I2I)rm.getSRO());
        }
        rm.setSRO(null);
        rm.setTRM(null);
	}
	
	public SourceRM_I2I getRM(String key) {
		return (SourceRM_I2I)rmMap.get(key);
	}
	
	public void deleteALLRMs() {
		EList rmList = super.getSRMs();
		Iterator i = rmList.iterator();
		while (i.hasNext()) {
			SourceRM_I2I sRM = (SourceRM_I2I)i.next();
			rmMap.remove(Integer.toString(sRM.getSRO().getID()) + Integer.toString(sRM.getID()));
            // Like deleteRM, a size of 1 here means this RM is the last one under its RO.
            if (sRM.getSRO().getSRM().size() == 1) {
                OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
            	sourceServer.deleteSourceRO((SourceRO_I2I)sRM.getSRO());
            }
	        sRM.setSRO(null);
	        sRM.setTRM(null);
		}
		rmList.clear();
	}
    
    public String getMapKey() {
        String mapkey = "";
        // Uses the source system ID when it is set, otherwise the pending one, followed by the
        // upper-cased resolved target URL.
        if (getSrcSysID().length() > 0)
            mapkey = getSrcSysID() + getTargetURLIP().toUpperCase();
        else
            mapkey = getPendingSrcSysID() + getTargetURLIP().toUpperCase();
        return mapkey;
    }
    
    public boolean isDescribeRequired() {
    	EList rmList = super.getSRMs();
    	Iterator i = rmList.iterator();
    	while (i.hasNext()) {
    		SourceRM_I2I sourceRM = (SourceRM_I2I)i.next();
    		if (sourceRM.isDescribeRequired())
    			return true;
    	}
    	return false;
    }
}
