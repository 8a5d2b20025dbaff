package com.ibm.datatools.cac.messaging;

import java.util.EventObject;

/**
 * This object contains the data that has changed in the model 
 * and a String identifier which indicates the nature of the data
 * that has changed.
 * 
 */
public class ModelChangeEvent extends EventObject
{
   private Object data;
   private String notificationType;
   private RequestFailure requestFailure;
   private int state;
   private String additionalInfo;
      
   public ModelChangeEvent(Object source, String notificationType) 
   {
	   // The state defaults to 0 and the data to null until the setters are called.
	   this(source, notificationType, null, null);
   }

   public ModelChangeEvent(Object source, String notificationType, RequestFailure requestFailure, String additionalInfo) 
   {
	   super(source);
	   this.notificationType = notificationType;
	   this.requestFailure = requestFailure;
	   this.additionalInfo = additionalInfo;
   }

   /**
    * Get the data associated with this change to the model.     
    */
   public Object getData()
   {
      return data;
   }
  
   /** 
    * Set the data associated with this change to the model.
    */
   public void setData(Object data) 
   {
      this.data = data;	   
   }

   /**
    * Get the notification type for this event 
    * @see MessagingConstants
    */
   public String getNotificationType()
   {
      return notificationType;
   }

   /**
    * @return the description of the failure, if any
    */
   public RequestFailure getRequestFailure()
   {
	   return requestFailure;
   }

   /**
    * Returns the state of the subscription
    */
   public int getState()
   {
	   return state;
   }

   /**
    * Set the state of the subscription
    */
   public void setState(int state)
   {
	   this.state = state;
   }

   /**
    * Get the response status (true if there is no request failure)
    */
   public boolean getResultStatus() 
   {
	   // Success is defined only by the absence of a RequestFailure. The data and state are not
	   // consulted.
	   if (requestFailure != null)
	   {
		   return false;
	   }
	   else
	   {
		   return true;
	   }
   }
   
   /**
    * Return the optional additional information
    */
   public String getAdditionalInfo()
   {
      return additionalInfo;
   }
}
