/*
 * Abstract input for partitioned instances that hands isPartitioned questions to a
 * PartitionedInstance model. It adds a cached instance name, and its own setIsValid/isValid pair
 * uses the inherited flag in the same way.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.partition;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

public abstract class PartitionedTAInput extends LUWTaskAssistantInput {
	/**
	 * Must be set through setInstanceModel before either isPartitioned overload is called, or
	 * those calls throw.
	 */
	protected PartitionedInstance  	  instanceModel;
	protected String 				  m_cachedinstancename;
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
			   "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
			   "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			   "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	public PartitionedTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
	}
	
	public String getCachedInstanceName(){
		return m_cachedinstancename;
	}
	
	
	/**
	 * Passes true for forceConnect to the model.
	 */
	public boolean isPartitioned()
	{
		return isPartitioned(true);
	}
	public boolean isPartitioned(boolean forceConnect)
	{
		return instanceModel.isPartitioned(forceConnect);
	
	}
	
	
	/**
	 * Same behavior as the inherited setter: store the flag, then fire updated().
	 */
	public void setIsValid(boolean valid){
		isValid = valid;
		
		updated();
	}
	public boolean isValid(){
		return isValid;
	}
	
	public PartitionedInstance getInstanceModel(){
		return instanceModel;
	}
	public void setInstanceModel(PartitionedInstance Model){
		instanceModel = Model;
	}
}
