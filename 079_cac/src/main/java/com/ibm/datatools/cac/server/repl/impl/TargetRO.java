/*
 * Builds a target-side replication object from a 3917 reply, copying its DBD name, DBMS type,
 * description and RO ID.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.TROImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3917;

public class TargetRO extends TROImpl 
{
	public TargetRO(ReplyMsg3917 reply)
	{
		setDbdName(reply.getDbdName());
		setDbms(reply.getDBMSType());
		setDescription(reply.getDesc());
		setID(reply.getROID());
	}
	
}
