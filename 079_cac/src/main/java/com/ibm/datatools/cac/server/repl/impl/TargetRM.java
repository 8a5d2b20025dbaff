/*
 * Builds a target-side replication mapping from a 3919 reply, taking its apply type and RM ID, and
 * makes it searchable through LabelUtilities over six texts.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.models.server.cacserver.impl.TRMImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3919;

public class TargetRM extends TRMImpl implements ISearchable
{
	public TargetRM(ReplyMsg3919 reply)
	{
		setApply(reply.getApplyType());
		setID(reply.getRMID());
	}
	
	public String getSearchText(int searchIndex) 
	{
		return LabelUtilities.getLabel( this, searchIndex );
	}
	
	public int getSearchCount() 
	{
		return 6;
	}
}
