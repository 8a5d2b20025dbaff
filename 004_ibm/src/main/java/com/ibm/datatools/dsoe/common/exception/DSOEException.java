package com.ibm.datatools.dsoe.common.exception;

import java.util.ArrayList;
import java.util.List;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;

/**
 * The exception of query tuning: the failure that caused it, if any, and the messages that tell of
 * it, the one it is made with first and then those that callers append.
 */
public class DSOEException extends Exception
{
   private final List<OSCMessage> messages = new ArrayList<OSCMessage>();

   private String description;

   public DSOEException(Throwable exception)
   {
      this(exception, null);
   }

   public DSOEException(Throwable exception, OSCMessage message)
   {
      super(exception);
      if (message != null)
         messages.add(message);
   }

   /**
    * @return the message the exception was made with, null if none
    */
   public OSCMessage getOSCMessage()
   {
      return messages.isEmpty() ? null : messages.get(0);
   }

   public void appendMessage(OSCMessage message)
   {
      messages.add(message);
   }

   /**
    * A plain text that tells of the failure, for a failure that has no message of its own; it
    * follows the messages' texts.
    */
   public void setDescription(String description)
   {
      this.description = description;
   }

   /** The plain text set by setDescription; null when none was set. */
   public String getDescription()
   {
      return description;
   }

   /**
    * @return the texts of the messages, one a line, then the description if set; a message whose
    *         text cannot be read is given by its resource identifier
    */
   public String getMessages()
   {
      StringBuilder texts = new StringBuilder();
      for (OSCMessage message : messages)
      {
         if (texts.length() > 0)
            texts.append('\n');
         try
         {
            texts.append(message.getString());
         }
         catch (ResourceReaderException e)
         {
            texts.append(message.getResourceID());
         }
      }
      if (description != null)
      {
         if (texts.length() > 0)
            texts.append('\n');
         texts.append(description);
      }
      return texts.toString();
   }
}
