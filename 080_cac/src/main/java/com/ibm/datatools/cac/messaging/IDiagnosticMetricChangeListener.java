package com.ibm.datatools.cac.messaging;

/**
 * Interface for objects who want to be notified of changes of the displayed data
 * 
 */
public interface IDiagnosticMetricChangeListener
{
   /**
    * Notification that a change has occurred in the metric displayed
    * @param newMetricSectionsAdded indicates whether new metric sections have been added and views
    * need to be rebuilt
    */
   void diagMetricChanged(boolean newMetricSectionsAdded);

   /**
    * Notification that an all-data metric collect has been performed.
    */
   void diagCollectionChanged();

}
