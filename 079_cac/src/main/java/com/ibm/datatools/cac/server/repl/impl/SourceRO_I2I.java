/*
 * Builds a source RO model object from a 2917 reply, copying its fields into the inherited setters
 * and keeping the logical group number in a local field.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.SRO_I2IImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2917;

public class SourceRO_I2I extends SRO_I2IImpl {
	int logicalGroupNum = 0;
	
	public SourceRO_I2I(ReplyMsg2917 reply) {
		super();
		setDbdName(reply.getRORMName());
		setDbms(reply.getDBMSType());
		setDescription(reply.getDesc());
		setID(reply.getROID());
		setParallelAllowed(reply.isParallelAllowed());
		logicalGroupNum = reply.getLogicalGroup();
	}
	
	public int getLogicalGroupNum() {
		return logicalGroupNum;
	}
}
