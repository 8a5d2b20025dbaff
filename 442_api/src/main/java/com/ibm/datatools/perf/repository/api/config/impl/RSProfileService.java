/*
 * Exposes the basic profile service by forwarding every interface call, unchanged and in one line,
 * to a single shared object. That object is a dynamic proxy built once, when the class is loaded,
 * around a new RSProfileServiceOuter. It uses RSServicesProxy as its invocation handler, together
 * with this class's tracer. Calls on any instance of this class therefore flow through the same
 * handler to the same wrapped service, and all instances share its state. The feature methods of
 * RSManagedDatabase throw UnsupportedOperationException that names the save, delete and retrieve
 * feature methods reached through here.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.IProgressMonitor;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * This class is a default implementation for profile service API.
 */
public class RSProfileService implements IBasicProfileService {
    /**
     * Must stay declared above the proxy field: static initializers run in textual order, and
     * getTracingBasicProfileProxy reads this field, so moving it below would hand a null tracer to
     * the handler.
     */
    private static final RsApiTracer tracer = RsApiTracer.getTracer(RSProfileService.class);

    /**
     * Static and final, so one proxy and one wrapped service exist per class loader, not per
     * RSProfileService; creating more instances does not create more back-end services.
     */
    private static final IBasicProfileService rsProfileServiceOuter = getTracingBasicProfileProxy(new RSProfileServiceOuter());

    /**
     * Wraps any IBasicProfileService in a java.lang.reflect.Proxy whose handler receives the
     * wrapped object and the tracer; the result can only be used through this one interface.
     */
    private static IBasicProfileService getTracingBasicProfileProxy(IBasicProfileService s) {
        // The proxy implements only IBasicProfileService, so casting the returned object to
        // RSProfileServiceOuter would fail with a ClassCastException; the wrapped object's own
        // class loader defines the proxy class.
        return (IBasicProfileService) Proxy.newProxyInstance(s.getClass().getClassLoader(),
                new Class[] { IBasicProfileService.class }, new RSServicesProxy(s, tracer));
    }

    /**
     * {@inheritDoc}
     */
    public boolean containsFeatureConfiguration(Feature feature, int databaseID) throws ProfileBaseException {
        // Calls cross a dynamic proxy, so a checked exception the handler throws that the
        // interface method does not declare, anything other than ProfileBaseException here,
        // reaches the caller as UndeclaredThrowableException.
        return rsProfileServiceOuter.containsFeatureConfiguration(feature, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public boolean containsFeatureConfiguration(Feature feature, String user, int databaseID) throws ProfileBaseException {
        // The user and database ID are passed through as given; no null or range check happens in
        // this class.
        return rsProfileServiceOuter.containsFeatureConfiguration(feature, user, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public boolean containsFeatureConfiguration(Feature feature, String user) throws ProfileBaseException {
        return rsProfileServiceOuter.containsFeatureConfiguration(feature, user);
    }

    /**
     * {@inheritDoc}
     */
    public boolean containsFeatureConfiguration(Feature feature) throws ProfileBaseException {
        // Overloads that take fewer of feature, user and database ID forward only what they
        // receive, so how absent arguments are treated is decided behind the proxy.
        return rsProfileServiceOuter.containsFeatureConfiguration(feature);
    }

    /**
     * {@inheritDoc}
     */
    public IManagedDatabase createNewDatabase(DatabaseType databaseType, String hostName, int port, String databaseName,
            String connectionName) throws ProfileBaseException {
        // The returned IManagedDatabase comes from the wrapped service; this class adds no
        // validation of host, port or names before forwarding.
        return rsProfileServiceOuter.createNewDatabase(databaseType, hostName, port, databaseName, connectionName);
    }

    /**
     * {@inheritDoc}
     */
    public boolean deleteFeatureConfiguration(Feature feature, int databaseID) throws ProfileBaseException {
        // The boolean result is returned unchanged from the wrapped service, so its meaning is
        // defined there.
        return rsProfileServiceOuter.deleteFeatureConfiguration(feature, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public boolean deleteFeatureConfiguration(Feature feature, String userID, int databaseID) throws ProfileBaseException {
        return rsProfileServiceOuter.deleteFeatureConfiguration(feature, userID, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public boolean deleteFeatureConfiguration(Feature feature, String userID) throws ProfileBaseException {
        return rsProfileServiceOuter.deleteFeatureConfiguration(feature, userID);
    }

    /**
     * {@inheritDoc}
     */
    public boolean deleteFeatureConfiguration(Feature feature) throws ProfileBaseException {
        // Forwards only the feature, with neither user nor database ID, in the same way as the
        // other delete overloads.
        return rsProfileServiceOuter.deleteFeatureConfiguration(feature);
    }

    /**
     * {@inheritDoc}
     */
    public boolean deleteManagedDatabase(IManagedDatabase managedDatabase, IProgressMonitor progressMonitor) throws ProfileBaseException {
        // Takes the database object, while the next overload takes only its ID; both forward the
        // progress monitor unchanged, including null.
        return rsProfileServiceOuter.deleteManagedDatabase(managedDatabase, progressMonitor);
    }

    /**
     * {@inheritDoc}
     */
    public boolean deleteManagedDatabase(int databaseID, IProgressMonitor progressMonitor) throws ProfileBaseException {
        // Forwards the ID and the progress monitor unchanged; no local check on the ID happens
        // here.
        return rsProfileServiceOuter.deleteManagedDatabase(databaseID, progressMonitor);
    }

    /**
     * {@inheritDoc}
     */
    public void dispose() {
        // Disposes the single shared service, so calling this on one RSProfileService instance
        // affects every other instance in the same class loader as well.
        rsProfileServiceOuter.dispose();
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasFeatureConfigurationChanged(IFeatureConfiguration featureConfiguration, int databaseID) throws ProfileBaseException {
        // Four overloads mirror the feature methods above, differing only in whether a user ID and
        // a database ID are forwarded.
        return rsProfileServiceOuter.hasFeatureConfigurationChanged(featureConfiguration, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasFeatureConfigurationChanged(IFeatureConfiguration featureConfiguration, String userID, int databaseID)
            throws ProfileBaseException {
        return rsProfileServiceOuter.hasFeatureConfigurationChanged(featureConfiguration, userID, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasFeatureConfigurationChanged(IFeatureConfiguration featureConfiguration, String userID) throws ProfileBaseException {
        return rsProfileServiceOuter.hasFeatureConfigurationChanged(featureConfiguration, userID);
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasFeatureConfigurationChanged(IFeatureConfiguration featureConfiguration) throws ProfileBaseException {
        return rsProfileServiceOuter.hasFeatureConfigurationChanged(featureConfiguration);
    }

    /**
     * {@inheritDoc}
     */
    public void invalidateCache() {
        // Invalidation is shared too: clearing the cache through any instance clears it for all
        // callers that use this class.
        rsProfileServiceOuter.invalidateCache();
    }

    /**
     * {@inheritDoc}
     */
    public void invalidateCachedManagedDatabase(int databaseID) {
        // Two variants invalidate one cached entry, one keyed by numeric ID and one by connection
        // name; both forward the key unchanged.
        rsProfileServiceOuter.invalidateCachedManagedDatabase(databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public void invalidateCachedManagedDatabase(String connectionName) {
        rsProfileServiceOuter.invalidateCachedManagedDatabase(connectionName);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isManagedDatabaseExisting(int databaseID) throws ProfileBaseException {
        // The existence checks also come in ID and connection-name forms and forward their key
        // unchanged, like the cache methods.
        return rsProfileServiceOuter.isManagedDatabaseExisting(databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isManagedDatabaseExisting(String connectionName) throws ProfileBaseException {
        return rsProfileServiceOuter.isManagedDatabaseExisting(connectionName);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isManagedDatabaseConfiguredForMonitoring(int databaseID) throws ProfileBaseException {
        // Only an ID form of the monitoring check exists in this interface; the result is passed
        // back unchanged.
        return rsProfileServiceOuter.isManagedDatabaseConfiguredForMonitoring(databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public List<Feature> retrieveContainedFeatures() throws ProfileBaseException {
        // The list is returned as the wrapped service built it; this class neither copies nor
        // filters it.
        return rsProfileServiceOuter.retrieveContainedFeatures();
    }

    /**
     * {@inheritDoc}
     */
    public List<Feature> retrieveContainedFeatures(int databaseID) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveContainedFeatures(databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public List<Feature> retrieveContainedFeatures(String userID, int databaseID) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveContainedFeatures(userID, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public List<Feature> retrieveContainedFeatures(String userID) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveContainedFeatures(userID);
    }

    /**
     * {@inheritDoc}
     */
    public IFeatureConfiguration retrieveFeatureConfiguration(Feature feature, int databaseID) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveFeatureConfiguration(feature, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public IFeatureConfiguration retrieveFeatureConfiguration(Feature feature, String userID, int databaseID) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveFeatureConfiguration(feature, userID, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public IFeatureConfiguration retrieveFeatureConfiguration(Feature feature, String user) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveFeatureConfiguration(feature, user);
    }

    /**
     * {@inheritDoc}
     */
    public IFeatureConfiguration retrieveFeatureConfiguration(Feature feature) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveFeatureConfiguration(feature);
    }

    /**
     * {@inheritDoc}
     */
    public IManagedDatabase retrieveManagedDatabase(int databaseID) throws ProfileBaseException {
        // The single-argument retrieve overloads take no cached flag; the value that applies when
        // the flag is left out is chosen behind the proxy.
        return rsProfileServiceOuter.retrieveManagedDatabase(databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public IManagedDatabase retrieveManagedDatabase(int databaseID, boolean cached) throws ProfileBaseException {
        // The cached flag is passed through unchanged; this class keeps no cache of its own.
        return rsProfileServiceOuter.retrieveManagedDatabase(databaseID, cached);
    }

    /**
     * {@inheritDoc}
     */
    public IManagedDatabase retrieveManagedDatabase(String connectionName) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveManagedDatabase(connectionName);
    }

    /**
     * {@inheritDoc}
     */
    public IManagedDatabase retrieveManagedDatabase(String connectionName, boolean cached) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveManagedDatabase(connectionName, cached);
    }

    /**
     * {@inheritDoc}
     */
    public List<IManagedDatabase> retrieveManagedDatabases() throws ProfileBaseException {
        // The retrieveManagedDatabases overloads narrow the query step by step, by feature, by
        // host and port, then by database name, and forward their filter values unchanged.
        return rsProfileServiceOuter.retrieveManagedDatabases();
    }

    /**
     * {@inheritDoc}
     */
    public List<IManagedDatabase> retrieveManagedDatabases(Feature feature) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveManagedDatabases(feature);
    }

    /**
     * {@inheritDoc}
     */
    public List<IManagedDatabase> retrieveManagedDatabases(String hostName, int port, Feature feature) throws ProfileBaseException {
        // No normalizing happens here; the host name is forwarded exactly as the caller gave it.
        return rsProfileServiceOuter.retrieveManagedDatabases(hostName, port, feature);
    }

    /**
     * {@inheritDoc}
     */
    public List<IManagedDatabase> retrieveManagedDatabases(String hostName, int port, String databaseName, Feature feature)
            throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveManagedDatabases(hostName, port, databaseName, feature);
    }

    /**
     * {@inheritDoc}
     */
    public List<IManagedDatabase> retrieveManagedDatabases(String hostName, int port, String databaseName) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveManagedDatabases(hostName, port, databaseName);
    }

    /**
     * {@inheritDoc}
     */
    public List<IManagedDatabase> retrieveManagedDatabases(String hostName, int port) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveManagedDatabases(hostName, port);
    }

    /**
     * {@inheritDoc}
     */
    public int retrieveNumManagedDatabases() throws ProfileBaseException {
        // Returns the count from the wrapped service as an int without further processing.
        return rsProfileServiceOuter.retrieveNumManagedDatabases();
    }

    /**
     * {@inheritDoc}
     */
    public List<String> retrieveUsers() throws ProfileBaseException {
        // The user list comes in a global form and a per-database form, both passed straight
        // through.
        return rsProfileServiceOuter.retrieveUsers();
    }

    /**
     * {@inheritDoc}
     */
    public List<String> retrieveUsers(int databaseID) throws ProfileBaseException {
        return rsProfileServiceOuter.retrieveUsers(databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public BasicProfileServiceResult saveFeatureConfiguration(IFeatureConfiguration featureConfiguration, int databaseID)
            throws ProfileBaseException {
        // The save overloads mirror the retrieve and delete ones, and each returns the wrapped
        // service's BasicProfileServiceResult unchanged.
        return rsProfileServiceOuter.saveFeatureConfiguration(featureConfiguration, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public BasicProfileServiceResult saveFeatureConfiguration(IFeatureConfiguration featureConfiguration, String userID, int databaseID)
            throws ProfileBaseException {
        return rsProfileServiceOuter.saveFeatureConfiguration(featureConfiguration, userID, databaseID);
    }

    /**
     * {@inheritDoc}
     */
    public BasicProfileServiceResult saveFeatureConfiguration(IFeatureConfiguration featureConfiguration, String userID)
            throws ProfileBaseException {
        return rsProfileServiceOuter.saveFeatureConfiguration(featureConfiguration, userID);
    }

    /**
     * {@inheritDoc}
     */
    public BasicProfileServiceResult saveFeatureConfiguration(IFeatureConfiguration featureConfiguration) throws ProfileBaseException {
        // Forwards only the configuration, with neither user nor database ID.
        return rsProfileServiceOuter.saveFeatureConfiguration(featureConfiguration);
    }

    /**
     * {@inheritDoc}
     */
    public BasicProfileServiceResult saveManagedDatabase(IManagedDatabase managedDatabase, IProgressMonitor progressMonitor)
            throws ProfileBaseException {
        // Forwards the database object and progress monitor unchanged; this class does not check
        // that the object is an RSManagedDatabase.
        return rsProfileServiceOuter.saveManagedDatabase(managedDatabase, progressMonitor);
    }
}
