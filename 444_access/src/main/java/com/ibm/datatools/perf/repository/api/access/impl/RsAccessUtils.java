package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.api.profile.util.BasicProfileOSGiUtilities;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * Description: Utility class for Resources access implementation.
 */
public class RsAccessUtils {

    /** Resources LUW feature */
    private static Feature luwRsFeature = null;
    /** Resources ZOS feature */
    private static Feature zosRsFeature = null;

    /**
     * Get the data source of the service
     *
     * @return the data source of the service
     */
    public static DataSource getDataSource() {
        DataSource dataSource = Activator.getDataSourceFromService();
        return dataSource;
    }

    /**
     * Get the connection from data source of the service
     *
     * @return the connection to repository
     * @throws RSAccessException throws in case of sql exception
     */
    public static Connection getConnection() throws RSAccessException {
        try {
            // Fetches a new connection from the service data source on each call; the caller owns
            // it and must close it.
            Connection c = getDataSource().getConnection();
            return c;
        } catch (SQLException e) {
            // Any SQLException from the data source is wrapped in an RSAccessException tagged with
            // this bundle and the unable-to-connect message.
            throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_CONNECT_REPOSITORY);
        }
    }

    /**
     * Getter returns the basic profile service.
     *
     * @return basic profile service instance
     */
    public static IBasicProfileService getProfileService() {
        return Activator.getBasicProfileService();
    }

    /**
     * Checks and returns if an Profile Entity with the specified database id is registered
     * as monitored Instance
     *
     * @param db
     *            The profile entity
     * @return {@code true} if the given managed database is a monitored instance
     *         {@code false} if the given managed database is not a monitored instance
     * @throws ProfileBaseException
     *             Thrown in case of error checking if db is a monitored instance
     */
    public static boolean isRsManagedDatabase(IManagedDatabase db) throws ProfileBaseException {
        // A database counts as managed when either the LUW or the z/OS feature configuration is
        // registered for its unique ID; the z/OS check runs only if the LUW check fails.
        IBasicProfileService service = RsAccessUtils.getProfileService();
        if(!service.containsFeatureConfiguration(RsAccessUtils.getLUWMonitoringFeature(), db.getUniqueID()) &&
                !service.containsFeatureConfiguration(RsAccessUtils.getZOSMonitoringFeature(), db.getUniqueID())){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Getter returns the resources monitored feature.
     *
     * @return the resources monitored feature
     * @throws ProfileBaseException
     *             Thrown in case of error get resource feature
     */
    @SuppressWarnings("unchecked")
    private static Feature getLUWMonitoringFeature() throws ProfileBaseException{
        // Lazily caches the feature in a static field. The check and assignment are not
        // synchronized, so concurrent first calls may each build a configuration, and the last
        // write wins.
        if(RsAccessUtils.luwRsFeature == null){
            RsAccessUtils.luwRsFeature = ((IRSFeatureConfiguration) BasicProfileOSGiUtilities.createNewFeatureConfiguration(Activator.bundleContext, IRSFeatureConfiguration.class, null))
                    .getFeature();
        }

        return RsAccessUtils.luwRsFeature;
    }

    /**
     * Getter returns the resources monitored feature.
     *
     * @return the resources monitored feature
     * @throws ProfileBaseException
     *             Thrown in case of error get resource feature
     */
    @SuppressWarnings("unchecked")
    private static Feature getZOSMonitoringFeature() throws ProfileBaseException{
        // Same lazy caching as the LUW feature, using the z/OS plugin configuration type.
        if(RsAccessUtils.zosRsFeature == null){
            RsAccessUtils.zosRsFeature = ((IZOSPluginFeatureConfiguration) BasicProfileOSGiUtilities.createNewFeatureConfiguration(Activator.bundleContext, IZOSPluginFeatureConfiguration.class, null))
                    .getFeature();
        }
        return RsAccessUtils.zosRsFeature;
    }
}
