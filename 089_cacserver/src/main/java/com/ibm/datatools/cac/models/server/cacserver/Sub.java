/*
 * Declares accessors for a subscription: raw int state, status and latency; links to a source
 * SSub, a target TSub and a ReplProject; and raw ELists of events, TSubMetrics and SSubMetrics.
 * The first-metrics references are separate settable slots beside those lists.
 */
package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

public interface Sub extends CACObject {
	

	
	/**
	 * State and status are plain ints, not enumerator objects. Converting them is left to callers.
	 */
	public int getState();

	
	public void setState(int value);

	
	public int getStatus();

	
	public void setStatus(int value);

	
	public int getLatency();

	
	public void setLatency(int value);

	
	public SSub getSourceSub();

	
	public void setSourceSub(SSub value);

	
	public TSub getTargetSub();

	
	public void setTargetSub(TSub value);

	
	public ReplProject getReplProject();

	
	public void setReplProject(ReplProject value);

	
	public EList getEvents();


	
	public EList getTSubMetrics();


	
	public EList getSSubMetrics();


	
	/**
	 * The first-metrics slots have their own setters and are held apart from the lists that
	 * getTSubMetrics and getSSubMetrics return.
	 */
	public TSubMetrics getFirstTSubMetrics();

	
	public void setFirstTSubMetrics(TSubMetrics value);

	
	public SSubMetrics getFirstSSubMetrics();

	
	public void setFirstSSubMetrics(SSubMetrics value);
}
