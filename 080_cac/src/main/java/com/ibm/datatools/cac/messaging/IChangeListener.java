package com.ibm.datatools.cac.messaging;

/**
 * Interface for objects who want to be notified of subscription-related changes of the model
 * 
 */
public interface IChangeListener
{
   /**
    * Notification that a sub change has occurred.
    */
   void statusChanged(ModelChangeEvent changeEvent);

   /**
    * Notification that a model change as a result of an event has occurred.
    */
   void modelChanged(ModelChangeEvent changeEvent);
}
