package com.ibm.datatools.internal.core.prs;

/**
 * The tracing of the persistent result sets of the catalog loaders.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.PRSDebug}.
 */
public class PRSDebug extends org.eclipse.datatools.enablement.ibm.util.PRSDebug {
}
