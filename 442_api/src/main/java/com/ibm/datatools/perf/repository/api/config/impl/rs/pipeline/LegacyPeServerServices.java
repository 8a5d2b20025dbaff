/*
 * Collects requested changes to CIMON, event monitor and credential settings for one legacy
 * instance, then applies them together in a later phase. Callers set values through the
 * requestChangeOf methods while the object is still in its initial state. After that,
 * executeRequestedServices_partBeforeFlushingDAOs and then
 * executeRequestedServices_partAfterFlushingDAOs must be called in that order, and the second
 * passes every collected value to LegacyMonitoringEnablement.setCimonAndEvmSettings in one call.
 * assertState enforces this order by throwing IllegalStateException when a method runs in the
 * wrong state.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline;

import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyMonitoringEnablement;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;

import java.sql.Connection;

public class LegacyPeServerServices
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" +
    		"5724-F89\n5724-F90\n5655-J49\n5655-J50\n5697-H82\n\n" +
            "(C) Copyright IBM Corp. 1985, 2009.\n";

    /**
     * Legacy instance id, passed to the enablement call made in the second part.
     */
    private final int myLegacyInstanceID;
    
    private enum InternalState { BEFORE_EXECUTING, AFTER_EXCETUING_1ST_PART, AFTER_EXCEUTING_2ND_PART };
    
    boolean shouldEnableInstanceAfterFlushingDAOs = false;
    
    /**
     * A field that no request sets keeps its Java default (false, 0 or null) and is still passed
     * on in the second part, so skipping a request sends those defaults.
     */
    private boolean isCimonEnabled;
    private int cimonPortNumber;

    private String localEvmPath;
    private String remoteEvmPath;
    private boolean evmPathIsShared;
    
    private String userID;
    private String password;
    
    private String databaseAlias = null;
    private String evmMonitorType = null;

    
	/**
	 * Starts in BEFORE_EXECUTING, and only the first-part execute method moves it forward, so
	 * every request must come before that call.
	 */
	private InternalState internalState = InternalState.BEFORE_EXECUTING;

    public LegacyPeServerServices(int legacyInstanceID)
    {
    	this.myLegacyInstanceID = legacyInstanceID;
    }
    
    /**
     * A later request overwrites an earlier one, so only the last values set before execution are
     * applied.
     */
    public void requestChangeOfCimonSettings(boolean _isCimonEnabled, int _cimonPortNumber)
    {
    	assertState(InternalState.BEFORE_EXECUTING);
    	
    	this.isCimonEnabled = _isCimonEnabled;
    	this.cimonPortNumber = _cimonPortNumber;
    }
    
    public void requestChangeOfCredentials(String _userID, String _password)
    {
    	assertState(InternalState.BEFORE_EXECUTING);
    	
    	this.userID = _userID;
    	this.password = _password;
    }
    
    public void requestChangeOfEvmSettings(String _localEvmPath, String _remoteEvmPath, boolean _evmPathIsShared)
    {
    	assertState(InternalState.BEFORE_EXECUTING);
    	
    	this.localEvmPath = _localEvmPath;
    	this.remoteEvmPath = _remoteEvmPath;
    	this.evmPathIsShared = _evmPathIsShared;
    }
    
    public void requestChangeOfLegacyEvmSettings(String dbAlias, String monitoringType)
    {
    	assertState(InternalState.BEFORE_EXECUTING);
    	
    	this.databaseAlias = dbAlias;
    	this.evmMonitorType = monitoringType;
    }
    
    /**
     * Runs no service and only advances the state, so the second part cannot run unless this was
     * called first.
     */
    void executeRequestedServices_partBeforeFlushingDAOs(Connection _connection)
    throws RSConfigException
    {
    	assertState(InternalState.BEFORE_EXECUTING);
    	
    	// no service is requested to be run in this part, just change the state
    	
    	internalState = InternalState.AFTER_EXCETUING_1ST_PART;
    }
    
    void executeRequestedServices_partAfterFlushingDAOs(Connection connection, BasicProfileServiceResult profileResult)
    throws RSConfigException
    {
    	assertState(InternalState.AFTER_EXCETUING_1ST_PART);
    	internalState = InternalState.AFTER_EXCETUING_1ST_PART;
    	
    	// A new enablement object is created on each call, and nothing from it is kept in this
    	// instance.
    	LegacyMonitoringEnablement monitoringEnablement = new LegacyMonitoringEnablement();
    	
    	monitoringEnablement.setCimonAndEvmSettings(
    			connection, myLegacyInstanceID, 
    			isCimonEnabled, cimonPortNumber, 
    			localEvmPath, remoteEvmPath, evmPathIsShared, 
    			userID, password, databaseAlias, evmMonitorType, profileResult);
    }
    
    private void assertState(InternalState expectedState)
    {
    	if (internalState != expectedState) {
    		throw new IllegalStateException("Excpected state=" + expectedState + ", while actual state=" + internalState);
    	}
    }
}
