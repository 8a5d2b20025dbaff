/*
 * Builds a target RO model object from a 3917 reply, copying its DBD name, DBMS type, description
 * and ID.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.TRO_I2IImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3917;

public class TargetRO_I2I extends TRO_I2IImpl {

	public TargetRO_I2I(ReplyMsg3917 reply) {
		super();
		setDbdName(reply.getDbdName());
		setDbms(reply.getDBMSType());
		setDescription(reply.getDesc());
		setID(reply.getROID());
	}
}
