package com.ibm.pdq.runtime.internal;

import com.ibm.pdq.runtime.factory.DataFactory;
import com.ibm.pdq.runtime.internal.db.StaticProfileCaptureHelper;
import com.ibm.pdq.runtime.internal.db.XmlFileHelper;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;
import com.ibm.pdq.runtime.internal.wrappers.ConnectionExecutionHandler;

import java.io.InputStream;
import java.util.Properties;

public class PdqServiceThreadProvider implements Runnable {

    public static enum ServiceThreadRequest {
        DATA_FACTORY_INIT, RESET_CAPTURE_HELPER_STATUS, PROCESS_REDIRECTED_PROPERTIES, 
        GET_DOCUMENT_PARSER_WITH_KEY, GET_DOCUMENT_PARSER_WITH_INPUTSTREAM,
        SERIALIZE_DOM_IF_ANY,
        CLOSE_SERVICE_THREAD, NO_REQUEST
    }

    private static int nextThreadNumber_ = 0;
    private static boolean threadsEnabled_;
    private static ServiceThreadFactory serviceThreadFactory_ = null;
    static ThreadGroup loadOfNewPropertiesAndXmlThreadPoolThreadGroup = null;
    private static DataLogger logger_ =  Log.getGlobalLogger();

    private long serviceThreadStartTime_ = System.currentTimeMillis();
    private Thread serviceThread_;
    private ServiceThreadRequest stRequest_;
    private ConnectionExecutionHandler connHandler_;
    private Object[] returnObjects_;
    private boolean saveServiceThread_;
    private Object[] parms_;

    static {
        // A discovery interval of -2, or no property at all, disables service threads; any other
        // number enables them. A value that is not an integer throws NumberFormatException while
        // this class is initialized.
        int discoveryDisabled = (Integer.parseInt("-2"));
        String interval = DataProperties.getProperty("pdq.cmx.controllerDiscoveryInterval");
        int discoveryInterval = interval != null ? (Integer.parseInt(interval)) : discoveryDisabled;
        if (discoveryInterval == discoveryDisabled) 
            threadsEnabled_ = false;
        else
            threadsEnabled_ = true;
    }

    public PdqServiceThreadProvider(ServiceThreadRequest stRequest, ConnectionExecutionHandler connHandler,
            Object[] returnObjects, boolean saveServiceThread, Object... parms) {
        connHandler_ = connHandler;
        returnObjects_ = returnObjects;
        saveServiceThread_ = saveServiceThread;
        parms_ = parms;
        stRequest_ = stRequest;
    }

    /**
     * Request state is written before the notify so the woken thread sees the new request.
     */
    public void request(ServiceThreadRequest stRequest, Object[] returnObjects, boolean saveServiceThread, Object... parms) {
        returnObjects_ = returnObjects;
        saveServiceThread_ = saveServiceThread;
        parms_ = parms;
        stRequest_ = stRequest;

        // Wake up the service thread.
        synchronized(serviceThread_) {
            serviceThread_.notify();
        }
    }

    @Override
    public void run() {
        // This Thread object is also the monitor that request() and waiting callers lock, so it
        // must be set before any later request reaches this provider.
        serviceThread_ = Thread.currentThread();

        // Null return objects before entering loop.
        if (returnObjects_ != null)
            returnObjects_[0] = returnObjects_[1] = null;

        // 1) If there is request available to process, handle it.
        // 2) After processing a request, if the thread is to be saved for later use, wait on the thread object for the next request.
        // 3) When notified, get the request and process it.
        do {
            // The loop ends only when the thread is not being saved and no request is pending.
            try {
                // CLOSE clears the save flag so the loop ends and the thread finishes;
                // returnObjects_[0] stays null for that request.
                if (stRequest_ == ServiceThreadRequest.CLOSE_SERVICE_THREAD)
                    saveServiceThread_ = false;
                else {
                    // Execute the request. If this throws an exception, returnObjects_[0] is left unset.
                    returnObjects_[0] = executeServiceRequest(stRequest_, connHandler_, parms_);
                }
            } catch (Throwable t) {
                if (returnObjects_ != null)
                    returnObjects_[1] = t;
            } finally {
                // Mark the request as handled.
                stRequest_ = ServiceThreadRequest.NO_REQUEST;

                // Notify the original waiter that this request is complete.
                synchronized(serviceThread_) {
                    // Wakes the caller blocked in executeOnServiceThreadIfNeeded, which waits
                    // until the request reads NO_REQUEST.
                    serviceThread_.notifyAll();
                }

                // If we're saving the thread, then wait for the next request
                if (saveServiceThread_) {
                    // Wait until a request is made of the service thread (it may already have arrived)
                    synchronized(serviceThread_) {
                        // The loop covers a request that arrived before this wait began, and
                        // wakeups that bring no new request.
                        while (stRequest_ == ServiceThreadRequest.NO_REQUEST) {
                            try {
                                // An interrupt is ignored and the thread goes back to waiting for
                                // a request.
                                serviceThread_.wait();
                            } catch (InterruptedException ie) {
                            }
                        }
                    }
                }
            }
        } while (saveServiceThread_ || stRequest_ != ServiceThreadRequest.NO_REQUEST);

        if (logger_ != null) 
            logger_.logConfigHighVis(null,  "",  "[Thread:" + Thread.currentThread().getName() + "]" + "[PdqServiceThreadProvider.run] " + "Closing this service thread, active for " + (System.currentTimeMillis() - serviceThreadStartTime_) + " milliseconds", false);
    }

    public static Object[] executeOnServiceThreadIfNeeded(ServiceThreadRequest stRequest, ConnectionExecutionHandler connHandler, boolean saveServiceThread, Object... parms) {

        Thread serviceThread = null;
        PdqServiceThreadProvider serviceThreadProvider = null;
        // Slot 0 holds the result and slot 1 holds any Throwable from the request; callers must
        // check slot 1.
        Object[] returnObjects = new Object[2];
        returnObjects[0] = returnObjects[1] = null;

        // Names made by getNextThreadName start with "pdqServiceThread", so a request made from a
        // service thread runs inline instead of handing off to another thread and waiting on it.
        if (! isThreadingEnabled() || Thread.currentThread().getName().startsWith ("pdqServiceThread")) {
            // Already running on a service thread, or threading is not enabled. Execute it right here.
            try {
                if (logger_ != null) 
                    logger_.logConfigHighVis(null,  "",  DataLogger.getShortName(connHandler) + " [Thread:" + Thread.currentThread().getName() + "]" + "[executeOnServiceThreadIfNeeded] " + "Direct execute of " + stRequest.toString(), false);
                returnObjects[0] = executeServiceRequest(stRequest, connHandler, parms);
            } catch (Throwable t) {
                returnObjects[1] = t;
            }
        } else {
            // Try to get the service thread to use.  It is either not present yet, or is associated in the current connHandler.  If a service thread instance is not
            // provided yet, then create it, otherwise use the existing created service thread provider.
            if (serviceThreadFactory_ == null) 
                serviceThreadFactory_ = new ServiceThreadFactory();

            // If a connection handler was passed in, then look to see if there's already a service thread provider associated
            // with this connection handler.  Otherwise, create a new one.
            if (connHandler != null)
                serviceThreadProvider = connHandler.getServiceThreadProvider();
            // A new provider carries its first request from the constructor, so the new thread
            // runs it at once without a notify.
            if (serviceThreadProvider == null) {
                
                // Create a new service thread provider and start the service thread (new threads take care of initializing themselves)
                serviceThreadProvider = new PdqServiceThreadProvider(stRequest, connHandler, returnObjects, saveServiceThread, parms);
                serviceThread = serviceThreadFactory_.newThread(serviceThreadProvider);
                if (logger_ != null) 
                    logger_.logConfigHighVis(null,  "",  DataLogger.getShortName(connHandler) + " [Thread:" + Thread.currentThread().getName() + "]" + "[executeOnServiceThreadIfNeeded] " + "Created new service thread - " + serviceThread.getName() + ", execute of " + stRequest.toString(), false);
                        
                serviceThread.start();
            } else {
                // Use the existing service thread.
                serviceThread = serviceThreadProvider.serviceThread_;
                if (logger_ != null) 
                    logger_.logConfigHighVis(null,  "",  DataLogger.getShortName(connHandler) + " [Thread:" + Thread.currentThread().getName() + "]" + "[executeOnServiceThreadIfNeeded] " + "Use existing service thread - " + serviceThread.getName() + ", execute of " + stRequest.toString(), false);

                // Restart the existing, informing it of the new request.
                serviceThreadProvider.request(stRequest, returnObjects, saveServiceThread, parms);
            }

            // Wait until the service thread has handled the request.
            synchronized(serviceThread) {
                // Wait until the request is back to "NO_REQUEST" (it may already be handled)
                while (serviceThreadProvider.getStRequest_() != ServiceThreadRequest.NO_REQUEST) {
                    try {
                        serviceThread.wait(); // Wait until the service thread notifies.
                    } catch (InterruptedException ie) {
                    }
                }
            }

            // If it makes sense to save the service thread provider, then associate it with the connection handler.
            if (connHandler != null) {
                // The provider is kept only for a saved, non-close request; otherwise the link is
                // cleared and the next call starts a new thread.
                if (stRequest != ServiceThreadRequest.CLOSE_SERVICE_THREAD && saveServiceThread) {
                    if (logger_ != null) 
                        logger_.logConfigHighVis(null,  "",  DataLogger.getShortName(connHandler) + " [Thread:" + Thread.currentThread().getName() + "]" + "[executeOnServiceThreadIfNeeded] " + "Save service thread - " + serviceThread.getName(), false);                        
                    connHandler.setServiceThreadProvider(serviceThreadProvider);
                } else
                    // Dissociate the service thread provider from the connection handler.
                    connHandler.setServiceThreadProvider(null);
            }

            // If there was an exception returned from the service thread, then append the caller's stack trace to the one found on the exception.
            if (returnObjects[1] != null) {
                // Combine the stack trace from the caller's stack trace and the exception thrown on the service thread.
                StackTraceElement[] serviceThreadStackTrace = ((Throwable)returnObjects[1]).getStackTrace();
                // Service-thread frames come first, then the caller's. For example, 3 service
                // frames and 5 caller frames give an 8-frame trace.
                StackTraceElement[] callerStackTrace = Thread.currentThread().getStackTrace();
                StackTraceElement[] completeStackTrace = new StackTraceElement[serviceThreadStackTrace.length + callerStackTrace.length];
                System.arraycopy(serviceThreadStackTrace, 0, completeStackTrace, 0, serviceThreadStackTrace.length);
                System.arraycopy(callerStackTrace, 0, completeStackTrace, serviceThreadStackTrace.length, callerStackTrace.length);
                ((Throwable)returnObjects[1]).setStackTrace(completeStackTrace);
                if (logger_ != null)
                    logger_.logConfigHighVis(null,  "",  DataLogger.getShortName(connHandler) + " [Thread:" + Thread.currentThread().getName() + "]" + "[executeOnServiceThreadIfNeeded] " + "Exception on service thread - " + (Throwable)returnObjects[1], false);
            }
        }
        return (returnObjects);
    }

    /**
     * The meaning and type of each parms slot depend on the request, and a mismatch fails the
     * cast. NO_REQUEST and CLOSE_SERVICE_THREAD do nothing and return null.
     */
    protected static Object executeServiceRequest(ServiceThreadRequest stRequest, ConnectionExecutionHandler connHandler, Object... parms) throws Throwable {
        
        Object retVal = null;
        
        switch (stRequest) {
        
            case DATA_FACTORY_INIT:
                // Nothing is returned for this request, so slot 0 of the result stays null.
                DataFactory.processRepositoryDataFactoryX((CentralStoreKey) parms[0]);
                break;
            
            case GET_DOCUMENT_PARSER_WITH_KEY:
                retVal = ((XmlFileHelper)parms[0]).getDocumentParserX((CentralStoreKey) parms[1]);
                break;
                
            case GET_DOCUMENT_PARSER_WITH_INPUTSTREAM:
                retVal = ((XmlFileHelper)parms[0]).getDocumentParserX((InputStream) parms[1]);
                break;
                
            case PROCESS_REDIRECTED_PROPERTIES:
                // This request needs a non-null connHandler; parms hold a class loader,
                // properties, a string and a key, in that order.
                retVal = connHandler.processRedirectedPropertiesX((ClassLoader)parms[0], (Properties)parms[1], (String)parms[2], (CentralStoreKey) parms[3]);
                break;
                
            case RESET_CAPTURE_HELPER_STATUS:
                ((StaticProfileCaptureHelper)parms[0]).resetCaptureHelperStatesX(connHandler);
                break;
                
            case SERIALIZE_DOM_IF_ANY:
                ((StaticProfileCaptureHelper)parms[0]).serializeDOMIfAnyX();
                break;

            default:
                break;
        }
        
        return (retVal);
    }

    public static synchronized String getNextThreadName(String appendName) {
        // Synchronized so each name gets a distinct number. For example, appendName "X" with the
        // counter at 0 gives "pdqServiceThreadX1".
        return "pdqServiceThread" + appendName + ++nextThreadNumber_;
    }

    public static boolean isThreadingEnabled() {
        return (threadsEnabled_);
    }

    public ServiceThreadRequest getStRequest_() {
        return stRequest_;
    }
}
