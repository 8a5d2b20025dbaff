/*
 * Builds a target RM model object from a 3919 reply and makes it searchable: it reports six search
 * indexes and getSearchText hands each index to LabelUtilities.getLabel.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.models.server.cacserver.impl.TRM_I2IImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3919;

public class TargetRM_I2I extends TRM_I2IImpl implements ISearchable {
	
	public TargetRM_I2I(ReplyMsg3919 reply) {
		super();
		setApply(reply.getApplyType());
		setID(reply.getRMID());
	}
	
	public String getSearchText(int searchIndex)
	{
		return LabelUtilities.getLabel(this, searchIndex);
	}
	
	public int getSearchCount()
	{
		return 6;
	}

}
