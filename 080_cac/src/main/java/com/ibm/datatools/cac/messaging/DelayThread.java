package com.ibm.datatools.cac.messaging;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Display;

/**
 * This class manages a list of delay requests coming from different senders. It notifies the
 * appropriate sender when the delay expires.
 * 
 */
public class DelayThread extends Thread
{
   // The delay interval in milliseconds
   private int delayInterval = 1000;
   // Delay request list
   private ArrayList<DelayRequest> delayQueue = new ArrayList<DelayRequest>();

   private boolean shutdownRequested = false;

   public DelayThread()
   {
      super("Message Delay"); //$NON-NLS-1$
   }

   /**
    * This method is called from another thread to stop/abort the current thread. It can be called
    * from within the current thread.
    */
   public void abort()
   {
      // Setting the flag under the lock and then interrupting wakes a sleeping run() so it exits
      // without waiting out the interval.
      synchronized (this)
      {
         shutdownRequested = true;
         interrupt();
      }
   }

   protected boolean initialize()
   {
      return true;
   }

   /**
    * Cancel a delay request
    */
   public void cancelRequest(MessageExchange exchange)
   {
      // Cancels every queued request tied to this exchange, matched by identity rather than
      // equals().
      synchronized (delayQueue)
      {
         for (int i = 0; i < delayQueue.size(); i++)
         {
            DelayRequest request = delayQueue.get(i);
            if (request.getMessageExchange() == exchange)
            {
               request.cancel();
            }
         }
      }
   }

   /**
    * Cancel a delay request that has no message exchange
    */
   public void cancelRequest(IDelayRequestListener source)
   {
      synchronized (delayQueue)
      {
         for (int i = 0; i < delayQueue.size(); i++)
         {
            DelayRequest request = delayQueue.get(i);            
            // Requests that carry an exchange are skipped, so they must be cancelled through the
            // exchange overload.
            if ((request.getSource() == source) && (request.getMessageExchange() == null))
            {
               request.cancel();
            }
         }
      }
   }
   
   /**
    * Add a delay request to the front of the queue, unless shutdown was requested.
    */
   public void enqueue(DelayRequest request) 
   {
      synchronized(delayQueue)
      {
         // Requests added after abort are silently dropped and never notified.
         if (!shutdownRequested) delayQueue.add(0, request);
      }
   }
   
   /**
    * Return delay request to its source. The IDelayRequestListener has to be notified in the UI thread.
    */
   private void returnToSource(DelayRequest request)
   {
      if (request.getSource() != null)
      {
         // Enforce the notification to take place in the UI thread
         final DelayRequest delayRequest = request;
         // asyncExec keeps the delay thread from blocking on the UI thread while it holds the
         // queue lock.
         Display.getDefault().asyncExec(new Runnable()
         {
            public void run()
            {
               delayRequest.getSource().delayNotify(delayRequest);
            }
         });
      }      
   }
   
   /**
    * Until shutdown is requested, count down the delay of each queued request every interval
    * and notify the source of each request whose delay has expired.
    */    
   @Override
   public void run() 
   {
      boolean continueOn = initialize();
      
      if (continueOn)
      {
         while (!shutdownRequested)
         {
            // "Sleeps" for the specified amount of time 
            try
            {
               // Granularity is one interval. A 2500 ms delay fires after the third sleep, roughly
               // 3000 ms.
               Thread.sleep(delayInterval);
            }
            catch(InterruptedException ie)
            {
               // Shutdown was requested
               return;
            }
   
            synchronized(delayQueue)
            {
               // Iterating backwards keeps the indices valid while removing entries. It also
               // visits the oldest entries first, since enqueue inserts at the front.
               for (int i=delayQueue.size()-1; i>=0; i--)
               {
                  DelayRequest request = delayQueue.get(i);
                  
                  if (request.isCanceled())
                  {
                     delayQueue.remove(i);
                  }
                  else
                  {
                     // Clamped at 0, so a zero or negative delay expires on this pass.
                     int delay = Math.max(0, request.getDelay()-delayInterval);
                     request.setDelay(delay);
                     if (delay == 0) 
                     {
                        delayQueue.remove(i);
                        returnToSource(request);
                     }
                  }
               }
            }
         }
      }
   }
}
