/*
 * Serves the CV5000_INSTANCE_INFO view, whose columns are V_FIELD and V_VALUE. The view name is
 * qualified with a schema the caller must set first, and the inherited AbstractCViewDAO machinery
 * runs the queries. getCompatViewName throws IllegalStateException until setSchemaName has stored
 * a non-null schema. For example, schema "S" gives "S.CV5000_INSTANCE_INFO".
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

public class InstanceInfoIViewDAO extends AbstractCViewDAO {
    private final static String COPYRIGHT = 
        "Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
        "5724-Y94\n" + //$NON-NLS-1$
        " Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
        "IBM Corp."; //$NON-NLS-1$

    public static final String COMPAT_VIEW_NAME = "CV5000_INSTANCE_INFO"; //$NON-NLS-1$

    public static enum COLUMN_NAMES {
        V_FIELD, 
        V_VALUE
    }

    private String schemaName = null;
    
    private static final RsApiTracer tracer = RsApiTracer.getTracer(InstanceInfoIViewDAO.class);

    @Override
    public void setSchemaName(String schemaName) throws UnsupportedOperationException {
        // Stores the value without checking it. Passing null makes getCompatViewName throw again.
        this.schemaName = schemaName;
    }
    
    @Override
    public String getCompatViewName() {
        // The view is reached only through a schema-qualified name, so it cannot be resolved
        // without a schema.
        if (schemaName == null) {
            throw new IllegalStateException("Schema name not set.");
        }
        return new StringBuilder(schemaName).append(".").append(COMPAT_VIEW_NAME).toString();
    }

    @Override
    protected RsApiTracer getTracer() {
        return tracer;
    }

    @Override
    public String getSchemaName() {
        return schemaName;
    }
}
