/*
 * Implements the z/OS plug-in feature configuration. It owns one ZOSPluginContext and one
 * ExtendedInsightProfile built with this configuration, and it reports the feature held by
 * ZOSPluginFeatureConfigurationFactory. Each getConfigurationPreview call uses a new
 * ZOSConfigurationPreviewBuilder. Validation goes through checkRSConstraints, since assertValidity
 * always throws. The restart state combines the base, profile and context flags, and clearing
 * resets all three.
 */
package com.ibm.datatools.perf.repository.api.config.impl.plugins.zos;

import com.ibm.datatools.perf.repository.api.config.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.RSAPIFeatureConfigurationCommon;
import com.ibm.datatools.perf.repository.api.config.impl.RSProfileServiceInner;
import com.ibm.datatools.perf.repository.api.config.impl.profiles.ExtendedInsightProfile;
import com.ibm.datatools.perf.repository.api.config.plugins.IPluginContext;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSConfigurationPreview;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.IExtendedInsightProfile;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;

import java.sql.Connection;

/** 
 * Implementation of {@link IZOSPluginFeatureConfiguration} 
 * 
 */
public class ZOSPluginFeatureConfiguration extends RSAPIFeatureConfigurationCommon implements IZOSPluginFeatureConfiguration  {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty context; setPluginContext replaces it whole and rejects null.
	 */
	private ZOSPluginContext pluginContext = new ZOSPluginContext();
	/**
	 * Built with this configuration passed in, so the profile is tied to this instance.
	 */
	private ExtendedInsightProfile extendedInsightProfile = new ExtendedInsightProfile(this);
	

	public ZOSPluginFeatureConfiguration() throws RSConfigException {
	}

	///////////////////////
	// Interface methods
	///////////////////////
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration#getPluginContext()
	 */
	@Override	
	public IZOSPluginContext getPluginContext() {
		return pluginContext;
	}

	@Override
	public void setPluginContext(IPluginContext _pluginContext) {
        if( _pluginContext == null ) {
            throw new IllegalArgumentException("Plugin context cannot be null.");
        }
        
		// Only the concrete class is accepted because the field is typed ZOSPluginContext.
		if( !(_pluginContext instanceof ZOSPluginContext) ) {
			throw new IllegalArgumentException("Wrong instance of IPluginContext provided, " +
					"object of class " + ZOSPluginContext.class.getCanonicalName() + " expected.");
		}
		
		// The old context and its restart flag are dropped; isRestartRequired now reads only the
		// new context's flag.
		this.pluginContext = (ZOSPluginContext)_pluginContext;
	}

	/**
	 * Returns a fresh context without attaching it; pass it to setPluginContext to use it here.
	 */
	@Override
	public IPluginContext createNewPluginContext() {
		return new ZOSPluginContext();
	}

	@Override
	public void assertValidity(IBasicProfileService profileService, IManagedDatabase managedDatabase, String user) throws ProfileBaseException {
		// Every call throws; callers must use checkRSConstraints, which takes the connection and
		// inner profile service.
		throw new UnsupportedOperationException( "Due to transactional support, please use checkRSConstraints method, "
				+ "or contact RSConfig team." );
	}

	@Override
	public Feature getFeature() {
		return ZOSPluginFeatureConfigurationFactory.PLUGIN_FEATURE;
	}
	
    @Override
    public String getSerializedString() {
        // A fixed text that carries no settings; the factory's deserializeFeatureConfiguration
        // ignores its input, so the context and profile values do not survive this round trip.
        return "ZOS_Plugin_feature_configuration";
    }

    /* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration#getConfigurationPreview()
	 */
    @Override
	public IZOSConfigurationPreview getConfigurationPreview() throws ProfileBaseException {
		IZOSConfigurationPreview preview = null;

		// A new builder per call, so its cached managed database and version are not reused; each
		// call may look up the database version again, possibly over a repository connection.
		final ZOSConfigurationPreviewBuilder previewBuilder = new ZOSConfigurationPreviewBuilder(this);
		preview = previewBuilder.getPreview(); 
    	
		return preview;
	}
    
    /**
     * Checks run in order: the base class constraints first, then the database type must be
     * DB2_zOS, else RSConfigException naming the actual and expected type, and last a null context
     * throws IllegalArgumentException.
     */
    @Override
    public void checkRSConstraints( IManagedDatabase managedDatabase, Connection connection, RSProfileServiceInner rsProfileServiceInner ) throws ProfileBaseException {

        // Superclass constraints are checked first, then the database must be of type DB2 for z/OS.
        super.checkRSConstraints( managedDatabase, connection, rsProfileServiceInner );
        // verify if the database is of DB2 for z/OS type
        if( managedDatabase.getDatabaseType() != DatabaseType.DB2_zOS ) {
            throw new RSConfigException( Activator.bundleId, RSApiMessageId.CDPMA1142E_RSCON_FC_CONSTRAINT_INCORRECT_DATABASE_TYPE, managedDatabase.getDatabaseType(),
                    DatabaseType.DB2_zOS );
        }

        // see if the plug-in context exists
        if( pluginContext == null ) {
            throw new IllegalArgumentException( "Missing plugin context." );
        }
    }
    

    @Override
	public boolean isRestartRequired() {
    	// True if any one part changed; for example, changing only the host name through the
    	// context makes this true.
    	return super.isRestartRequired() || 
    			extendedInsightProfile.isRestartRequired() ||
    			pluginContext.isRestartRequired();
    }

	@Override
	public void clearRestartRequiredFlag() {
		// All three parts are cleared, so a later change in any of them shows up again.
		super.clearRestartRequiredFlag();
		extendedInsightProfile.clearRestartRequiredFlag();
		pluginContext.clearRestartRequiredFlag();
	}
	
	@Override
	public IExtendedInsightProfile getExtendedInsightProfile() {
		return extendedInsightProfile;
	}
}
