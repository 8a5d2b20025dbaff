package com.ibm.datatools.cac.messaging;

/**
 * Interface for objects who want to be notified of changes of the model data
 * 
 */
public interface IMetricChangeListener
{
   /**
    * Notification that a model change has occurred.
    */
   void metricChanged();

   /**
    * Notification that a collect all metrics completed.
    */
   void collectionChanged();
}
