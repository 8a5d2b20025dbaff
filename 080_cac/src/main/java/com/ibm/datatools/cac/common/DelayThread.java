/*
 * Counts down queued delay requests on a background thread once per second and hands each expired
 * one to its listener on the SWT display thread. Callers add requests with enqueue, cancel a
 * listener's requests with cancelRequest, and stop the loop with abort.
 */
package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.messaging.DelayRequest;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Display;

public class DelayThread extends Thread {    
    /**
     * Tick length in milliseconds, subtracted from every pending request's delay on each tick.
     */
    private int delayInterval = 1000;
    /**
     * New requests go in at index 0 and the run loop walks from the end, so older requests are
     * handled first within a tick.
     */
    private ArrayList<DelayRequest> delayQueue = new ArrayList<DelayRequest>();
    private boolean shutdownRequested = false;
    
    public DelayThread() {
        super("Message Delay");
    }
    
    public void abort() {
        synchronized (this) {
            shutdownRequested = true;
            interrupt();
        } 
    }
    
    protected boolean initialize() {
        return true;
    }
        
    /**
     * Matches listeners by identity and only marks requests canceled; the run loop removes them on
     * its next tick.
     */
    public void cancelRequest(DelayRequestListener source) {
        synchronized(delayQueue) {
            for (int i=0; i<delayQueue.size(); i++) {
                DelayRequest request = delayQueue.get(i);
                if (request.getSource() == source)
                	request.cancel();            
            }
        }
    }
    
    public void enqueue(DelayRequest request) {
        synchronized(delayQueue) {
            // Requests arriving after abort are dropped without notice.
            if (!shutdownRequested)
                delayQueue.add(0, request);            	
        }
    }
    
    private void returnToSource(DelayRequest request) {
            if (request.getSource() != null) {
                final DelayRequest delayRequest = request;
                // The callback runs later on the SWT UI thread, so listeners may touch widgets.
                Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                        delayRequest.getSource().delayNotify(delayRequest);
                    }
                });
            }
    }
    
    public void run() {
        boolean continueOn = initialize();
        if (continueOn) {                       
	        while (!shutdownRequested) {           
	            try {
	                sleep(delayInterval);
	            } catch (InterruptedException e) {
	            	// Thread shutdown
	                break;
	            }
	            synchronized(delayQueue) {
	                // Walking backwards keeps the remaining indices valid after a removal.
	                for (int i = delayQueue.size()-1; i >= 0; i--) {
	                    DelayRequest request = delayQueue.get(i);
	                    if (request.isCanceled()) {
	                       delayQueue.remove(i);
	                    } else {
		                    // Delays round up to whole ticks: 2500 becomes 1500, then 500, then
		                    // max(0, -500) = 0, so the request fires on the third tick.
		                    int delay = Math.max(0, request.getDelay() - delayInterval);
		                    request.setDelay(delay);
		                    if (delay == 0) {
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
