/*
 * Builds the view name for CV5000_HISTORYDATA by joining a schema set by the caller to the view
 * name. Running the query is left to AbstractCViewDAO. setSchemaName must be called before any
 * read, because getCompatViewName throws IllegalStateException while no schema is set. For
 * example, schema "S" gives "S.CV5000_HISTORYDATA".
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

public class HistorydataIViewDAO extends AbstractCViewDAO {
    private final static String COPYRIGHT = 
        "Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
        "5724-Y94\n" + //$NON-NLS-1$
        " Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
    "IBM Corp."; //$NON-NLS-1$

    static final String COMPAT_VIEW_NAME = "CV5000_HISTORYDATA"; //$NON-NLS-1$

    public enum COLUMN_NAMES {
        HD_FLAG,
        HD_DATA,
        HD_MULTIPLIER,
        HD_MODIFICATIONTS,
        HD_MODIFIER,
        HD_DESCRIPTION
    }

    private String schemaName = null;
    private static final RsApiTracer tracer = RsApiTracer.getTracer(HistorydataIViewDAO.class);

    @Override
    protected String getCompatViewName() {
        // Fails fast while no schema is set. A later setSchemaName(null) clears the schema and
        // brings this failure back.
        if (schemaName == null) {
            throw new IllegalStateException("Schema not set.");
        }
        return new StringBuilder(schemaName).append(".").append(COMPAT_VIEW_NAME).toString();
    }

    @Override
    protected RsApiTracer getTracer() {
        return tracer;
    }

    /**
     * Sets the schema the view name is qualified with.
     */
    @Override
    public void setSchemaName(String schemaName) throws UnsupportedOperationException {
        // Stores the value without checking it, so null or an empty string goes straight into the
        // qualified name.
        this.schemaName = schemaName;
    }

    @Override
    public String getSchemaName() {
        return schemaName;
    }

}
