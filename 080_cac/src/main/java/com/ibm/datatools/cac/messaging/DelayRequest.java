/*
 * Holds one pending delay: the listener to notify, the remaining delay, a cancel flag and an
 * optional message exchange.
 */
package com.ibm.datatools.cac.messaging;

/**
 * A delay requests consists of delay length and delay source
 * 
 */
public class DelayRequest
{
   private IDelayRequestListener source;
   /**
    * Milliseconds left. DelayThread subtracts its interval on each tick and notifies the source
    * once this reaches zero.
    */
   private int delay;
   /**
    * Once set, DelayThread drops the request on its next tick and doesn't notify the source.
    */
   private boolean canceled = false;
   /**
    * May be null. cancelRequest(source) only matches requests whose exchange is null.
    */
   private MessageExchange messageExchange;

   public DelayRequest(MessageExchange messageExchange, IDelayRequestListener source)
   {
      this.source = source;
      this.messageExchange = messageExchange;
   }

   public DelayRequest(MessageExchange messageExchange, IDelayRequestListener source, int delay)
   {
      this(messageExchange, source);
      this.delay = delay;
   }

   public IDelayRequestListener getSource()
   {
      return source;
   }

   public int getDelay()
   {
      return delay;
   }

   public void setDelay(int delay)
   {
      this.delay = delay;
   }

   public boolean isCanceled()
   {
      return canceled;
   }

   public void cancel()
   {
      canceled = true;
   }
   
   public MessageExchange getMessageExchange()
   {
      return messageExchange;
   }
}
