package com.ibm.datatools.cac.messaging;

import java.util.ArrayList;

/**
 * The model root keeps references to the application's data and notifies
 * listeners when data changes.
 **/
public class ModelRoot
{
   /**
    * A single shared instance. The listener lists are plain unsynchronized ArrayLists, so
    * registering and firing should happen on the same thread.
    */
   public final static ModelRoot INSTANCE = new ModelRoot();

   private ArrayList subNotificationListeners = new ArrayList();
   private ArrayList metricNotificationListeners = new ArrayList();
   private ArrayList diagMetricNotificationListeners = new ArrayList();
      
   private TimeOutHandler timeOutHandler = new TimeOutHandler();

   public TimeOutHandler getTimeOutHandler()
   {
      return timeOutHandler;
   }

   public void setTimeOutHandler(TimeOutHandler timeOutHandler)
   {
      this.timeOutHandler = timeOutHandler;
   }

   /**
    * Add a listener for sub changes
    */
   public void addSubChangeListener(IChangeListener notificationListener)
   {
	   // Duplicate registrations are ignored, so each listener is notified once per event.
	   if (!subNotificationListeners.contains(notificationListener))
	   {
		   subNotificationListeners.add(notificationListener);
	   }
   }

   /**
    * Remove a listener for sub changes
    */
	public void removeSubChangeListener(IChangeListener notificationListener) 
	{
	   subNotificationListeners.remove(notificationListener);
	}

   /**
    * Add a listener for metric changes
    */
   public void addMetricChangeListener(IMetricChangeListener notificationListener)
   {
      if (!metricNotificationListeners.contains(notificationListener))
      {
         metricNotificationListeners.add(notificationListener);
      }
   }

   /**
    * Remove a listener for metric changes
    */
   public void removeMetricChangeListener(IMetricChangeListener notificationListener) 
   {
      metricNotificationListeners.remove(notificationListener);
   }

   /**
    * Add a listener for diagnostic metric changes
    */
   public void addDiagnosticMetricChangeListener(IDiagnosticMetricChangeListener notificationListener)
   {
      if (!diagMetricNotificationListeners.contains(notificationListener))
      {
         diagMetricNotificationListeners.add(notificationListener);
      }
   }

	/**
	 * Fire a status change for the specified entity
	 */
	public void fireStatusChanged(Object requestObject, String notificationType)
	{  
		ModelChangeEvent changeEvent = new ModelChangeEvent(this, notificationType);
		changeEvent.setData(requestObject);

		// Listeners run in registration order on the firing thread. A listener that adds or
		// removes a listener during this loop shifts the indices, which can skip or repeat one.
		for (int i = 0; i < subNotificationListeners.size(); i++)
		{
			((IChangeListener)subNotificationListeners.get(i)).statusChanged(changeEvent);
		}
		
	}
	
	/**
	 * Fire a model change for the specified entity
	 */
	public void fireModelChanged(boolean requestStatus, Object requestObject, String notificationType, String errorMessage)
	{  
		ModelChangeEvent event = null;

		// On failure the event carries a RequestFailure built from errorMessage, so
		// getResultStatus() returns false. On success the errorMessage is ignored.
		if (requestStatus)
		{  
			event = new ModelChangeEvent(this, notificationType);
		}
		else
		{  
			RequestFailure failure = new RequestFailure(errorMessage); 
			event = new ModelChangeEvent(this, notificationType, failure, null);
		}

		// Set the data in the change event
		event.setData(requestObject);
		
		for (int i = 0; i < subNotificationListeners.size(); i++)
		{
			((IChangeListener)subNotificationListeners.get(i)).modelChanged(event);
		}
	}

   /**
    * Fire a metric change for the specified entity
    */
   public void fireMetricChanged()
   {  
      for (int i = 0; i < metricNotificationListeners.size(); i++)
      {
         ((IMetricChangeListener)metricNotificationListeners.get(i)).metricChanged();
      }
   }      

   /**
    * Fire a collection complete for all metric types
    */
   public void fireCollectionChanged()
   {  
      for (int i = 0; i < metricNotificationListeners.size(); i++)
      {
         ((IMetricChangeListener)metricNotificationListeners.get(i)).collectionChanged();
      }
   }      
   
   /**
    * Remove a listener for diagnostic metric changes
    */
   public void removeDiagnosticMetricChangeListener(IDiagnosticMetricChangeListener notificationListener) 
   {
      diagMetricNotificationListeners.remove(notificationListener);
   }
   
   /**
    * Fire a metric change for the specified entity
    * @param newMetricSectionsAdded indicates whether new metric sections have been added to the data 
    *    and views need to be rebuilt
    */
   public void fireDiagnosticMetricChanged(boolean newMetricSectionsAdded)
   {  
      for (int i = 0; i < diagMetricNotificationListeners.size(); i++)
      {
         ((IDiagnosticMetricChangeListener)diagMetricNotificationListeners.get(i)).diagMetricChanged(newMetricSectionsAdded);
      }
   }      

   /**
    * Fire a collection complete for all metric types
    */
   public void fireServiceCollectionChanged()
   {  
      for (int i = 0; i < diagMetricNotificationListeners.size(); i++)
      {
         ((IDiagnosticMetricChangeListener)diagMetricNotificationListeners.get(i)).diagCollectionChanged();
      }
   }      
}
