package com.ibm.datatools.cac.messaging;

/**
 * An Agent request is the object queued up in the request queue and is represented as a byte array plus some associated attributes
 * 
 */
public class MessageExchange
{
   /**
    * The request and response arrays are stored and returned as the same references, without
    * copying.
    */
   private byte[] requestBytes;
   private IRequestHandler caller;
   /**
    * Set when the exchange fails. Callers are expected to check it before reading the response
    * bytes.
    */
   private Exception exception;
   private byte[] responseBytes;
   private int msgType;
   private boolean notifyWhenSent;
   private IAgentRequestHandler handler;

   
   /**
    * Construct a new MessageExchange object
    * 
    * @param requestBytes
    * @param caller
    * @param msgType
    * @param notifyWhenSent
    */
   public MessageExchange(byte[] requestBytes, IRequestHandler caller, int msgType, boolean notifyWhenSent)
   {
      this.requestBytes = requestBytes;
      this.caller = caller;
      this.msgType = msgType;
      this.notifyWhenSent = notifyWhenSent;
   }

   public byte[] getAgentRequest()
   {
      return requestBytes;
   }


   public IRequestHandler getCaller()
   {
      return caller;
   }
   

   public boolean getNotifyWhenSent()
   {
      return notifyWhenSent;
   }

   
   public Exception getException()
   {
       return exception;
   }

   public byte[] getResponseBytes()
   {
       return responseBytes;
   }
   
   public void setException(Exception ex)
   {
       exception = ex;
   }

   public void setResponseBytes(byte[] respArray)
   {
       responseBytes = respArray;
   }

   public void setNotifyWhenSent(boolean notifyWhenSent)
   {
       this.notifyWhenSent = notifyWhenSent;
   }
   
   public int getMsgType()
   {
      return msgType;
   }

   public void setMsgType(int msgType)
   {
      this.msgType = msgType;
   }
   
   /**
    * The caller must be non-null, otherwise this throws NullPointerException.
    */
   public void notifyCaller()
   {
      caller.notifyCaller(this);
   }
   
   public IAgentRequestHandler getHandler()
   {
      return handler;
   }


   /**
    * @param handler
    */
   public void setHandler(IAgentRequestHandler handler)
   {
      this.handler = handler;
   }

}
