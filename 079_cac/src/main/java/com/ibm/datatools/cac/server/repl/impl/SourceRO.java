package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.SROImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2917;

/**
 * Source replication object built from a reply message.
 */
public class SourceRO extends SROImpl 
{
   // the logical group number
   int logicalGroupNum = 0;
   
   /**
    * Creates the source RO from the given reply.
    */
   public SourceRO(ReplyMsg2917 reply)
   {
      setDbdName(reply.getRORMName());
      setDbms(reply.getDBMSType());
      setDescription(reply.getDesc());
      setID(reply.getROID());
      setParallelAllowed(reply.isParallelAllowed());
      // Only the group number is kept here; this constructor does not link a logical group object.
      logicalGroupNum = reply.getLogicalGroup();
   }
   
   /**
    * get the Logical-Group-Number
    * @return logicalGroupNum
    */
   public int getLogicalGroupNum() {
	   return logicalGroupNum;
   }
}
