/*
 * EMF model object for replication status. It holds statistics for a source agent and for a target
 * agent, whose extended form adds spilled-row counts. It also holds version strings, the last
 * change time, a latency in seconds as a BigInteger and a state that can be unset.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.ecore.EObject;

public interface CReplicationInfo extends EObject {

	CReplicationAgentStatistic getSourceAgent();
	void setSourceAgent(CReplicationAgentStatistic value);
	
	CReplicationAgentStatisticExtended getTargetAgent();
	void setTargetAgent(CReplicationAgentStatisticExtended value);
	
	String getActiveAccessServerVersion();
	void setActiveAccessServerVersion(String value);
	
	String getActiveReplicationEngineVersion();
	void setActiveReplicationEngineVersion(String value);
	
	XMLGregorianCalendar getLastChangeTimestamp();
	void setLastChangeTimestamp(XMLGregorianCalendar value);
	
	BigInteger getLatencyInSeconds();
	void setLatencyInSeconds(BigInteger value);
	
	CReplicationState getState();
	void setState(CReplicationState value);
	void unsetState();
	boolean isSetState();
	
}
