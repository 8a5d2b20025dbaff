/*
 * Holds a source replication mapping of an IMS-to-IMS subscription. It is filled from a 2919 reply
 * and offers six search texts taken from its labels.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.models.server.cacserver.impl.SRM_I2IImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2919;

/**
 * Source RM of an IMS-to-IMS subscription, built from a 2919 reply as SourceRM is, and searchable
 * through its labels.
 */
public class SourceRM_I2I extends SRM_I2IImpl implements ISearchable
{

   public SourceRM_I2I(ReplyMsg2919 reply)
   {
      update(reply);
   }

   /**
    * Overwrites each field from the reply, so a newer reply refreshes this object in place.
    */
   public void update(ReplyMsg2919 reply)
   {
      setBeforeImage(reply.getBeforeImageType());
      setCapturePoint(reply.getCapturePoint());
      setDescribeRequired(reply.isDescribeReq());
      setRefreshEnd(reply.getRefreshEnd());
      setRefreshStart(reply.getRefreshSrt());
      setID(reply.getRMID());
      setState(reply.getStateType());
      setUpdMethod(reply.getUpdMethod());
   }

   public String getSearchText(int searchIndex)
   {
      return LabelUtilities.getLabel(this, searchIndex);
   }

   public int getSearchCount()
   {
      // The number of texts that getSearchText serves.
      return 6;
   }
}
