/*
 * Passes the session id carried in a String_JT to the cache service's removeEntry and answers with
 * a Boolean_JT set to true. Any failure, including input of the wrong type, is printed, traced
 * when tracing is on and rethrown as a ServerRuntimeException.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.model.Boolean_JT;
import com.ibm.datatools.dsoe.ape.web.model.String_JT;
import com.ibm.datatools.dsoe.ape.web.services.IRequestHandler;
import com.ibm.datatools.dsoe.ape.web.util.WebLogger;

import java.util.Locale;

public class RemoveCachedDataHandler implements IRequestHandler {
    private static String CLASSNAME = RemoveCachedDataHandler.class.getName();

    public String getCommand() {
        return "REMOVE_CACHED_DATA_SERVICE";
    }

    public IJSONable execute(IJSONable input, Locale locale)
            throws ServerRuntimeException {
        String METHODNAME = "execute(...)";
        try {
            String_JT input_ = (String_JT) input;
            CacheService.getInstance().removeEntry(input_.getValue());
            Boolean_JT value = new Boolean_JT();
            value.setValue(true);
            // The reply is true whenever removeEntry returns without throwing; it does not say
            // whether an entry existed for the id.
            return value;
        } catch (Throwable e) {
            e.printStackTrace();
            if (WebLogger.isTraceEnabled()) {
                WebLogger.exception(CLASSNAME, METHODNAME, e);
            }
            ServerRuntimeException ex = new ServerRuntimeException(e);
            throw ex;
        }
    }
}
