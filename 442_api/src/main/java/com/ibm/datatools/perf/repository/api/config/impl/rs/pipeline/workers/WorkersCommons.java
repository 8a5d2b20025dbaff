package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;

/**
 * Container for commonly used functions in this pipeline.
 */
public class WorkersCommons 
{
    
    /**
     * Shared by all static helpers here, so trace output from them is attributed to
     * WorkersCommons.
     */
    private static final RsApiTracer tracer = RsApiTracer.getTracer(WorkersCommons.class);

	/**
	 * Validates that pctDeactivate, if given, lies in the range 1..100.
	 */
	public static void validatePctDeactivate(final Integer pctDeactivate) {
	    
		// Null means the value was not given and is accepted without checks.
		if (pctDeactivate != null) {
        	// Bounds are inclusive at 100 and exclusive at 0: 1 and 100 pass, 0 and 101 throw.
        	if (pctDeactivate.intValue() <= 0 || pctDeactivate.intValue() > 100) {
        		throw new IllegalArgumentException("pctDeactivate should be bigger than zero and smaller or equal to 100, but is " + pctDeactivate);
        	}
	    }
	}	

	/**
	 * CDPMA1151E is not an error condition on the RSa back-end
	 * 
	 * @throws RSConfigException if the given exception is anything else but CDPMA1151E
	 */
    public static void swallowCDPMA1151EorThrowIfOther(RSConfigException rse) throws RSConfigException                              
    {
        // Only this message id is swallowed. It is traced at ERROR level and the method returns
        // normally, so the caller carries on.
        if (rse.getRSApiMessageId() == RSApiMessageId.CDPMA1151E_RSCON_CANNOT_CONNECT_TO_MON_DB) 
        {
        	tracer.trace(IRsApiTracer.TraceLevel.ERROR,"Swallowing exception: " + rse, rse);
        }
        else 
        {
        	// Rethrows the same instance, keeping its message id and cause.
        	throw rse;
        }
        
    }
    
    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5724-Y94\n Copyright IBM Corp. 2010 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.";
}
