/*
 * Fills a source replication mapping from a reply message and makes it searchable by its table
 * labels. The constructor delegates to update, which is public and overwrites the before image,
 * capture point, describe flag, refresh start and end, ID, state and update method from the reply.
 * The search text for indexes 0 to 5 is the matching Subscription Action column label from
 * LabelUtilities.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2919;

public class SourceRM extends SRMImpl  implements ISearchable
{

   /**
    * Creates the source RM from the given reply.
    */
   public SourceRM(ReplyMsg2919 reply)
   {
      update(reply);
   }
   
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

   /*
    * @see ISearchable#getSearchText(int)
    */
   public String getSearchText(int searchIndex)
   {
      return LabelUtilities.getLabel(this, searchIndex);
   }

   /*
    * @see ISearchable#getSearchCount()
    */
   public int getSearchCount()
   {
      return 6; 
   }
}
