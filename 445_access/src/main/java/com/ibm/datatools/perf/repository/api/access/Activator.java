/*
 * Plug-in activator that records this bundle's service level, then hands startup to ActivatorBase;
 * the bundle id and context are kept in static fields filled by setBundleIdAndContext.
 */
package com.ibm.datatools.perf.repository.api.access;

import com.ibm.datatools.perf.repository.api.profile.ActivatorBase;
import com.ibm.db2pm.common.pdb.ServiceLevel;

import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator extends ActivatorBase
{
    /**
     * Static and shared by all users of the class; null until setBundleIdAndContext has run.
     */
    public static String bundleId;

    public static BundleContext bundleContext;

    @Override
    public void start(final BundleContext bundleContxt) throws Exception
    {
        // version 5.0.0.0, level 3041
        final String serviceLevel = ServiceLevel.getServiceLevel(5, 0, 0, 0, 3041, 0);
        // Recorded before super.start, so the level is already set when base startup runs.
        setServiceLevel(serviceLevel);
        super.start(bundleContxt);
    }

    protected void setBundleIdAndContext(final String id, final BundleContext context)
    {
        bundleId = id;
        bundleContext = context;
    }

    protected void defineServices()
    {
        // not needed
    }
}
