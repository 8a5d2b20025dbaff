package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeEvent;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeListener;
import com.ibm.datatools.perf.repository.api.config.ApiPrivilege;
import com.ibm.datatools.perf.repository.api.config.IRSInfoService;
import com.ibm.datatools.perf.repository.api.config.RepositoryCompatibilityMode;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PESetupTableEntity;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PESetupTableReader;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.pdb.ServiceLevel;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Set;

import org.osgi.framework.ServiceReference;

/**
 * Caches the granted API privileges, the repository compatibility mode and the result of each
 * profile's integrity check. connectionChanged clears the mode and the integrity results, so they
 * are read again from the new repository. It does not clear the privileges.
 */
public class RSCompatibilityChecker  implements IRSConnectionServiceChangeListener{

	private final String COPYRIGHT = new String("Licensed Materials - Property of Example Corp\n"
			+ "5724-F89\n" + 
			"5724-F90\n" +
			"5655-J49\n" + 
			"5655-J50\n" +
			"5697-H82\n" + 
			"\n" +
			"(C) Copyright Example Corp. 1985, 2009.\n");

	private final RsApiTracer tracer = RsApiTracer.getTracer(RSCompatibilityChecker.class);

	private Set<ApiPrivilege> apiPrivileges = null;

	private RepositoryCompatibilityMode repositoryCompatibilityMode = null;

	/**
	 * Holds true only for profiles whose check passed. A profile for which the repository reports
	 * no integrity type is never added, so it is checked again on every call.
	 */
	private HashMap<Integer, Boolean> isInstanceIntegrityAsserted = new HashMap<Integer, Boolean>();

	private static RSCompatibilityChecker rsCompatibilityChecker = null;
	
	/**
	 * private constructor
	 */
	private RSCompatibilityChecker() {
	}
	
	/**
	 * Once a mode is cached, the connection argument is ignored. It is used only after a reset or
	 * before the first check.
	 */
	public RepositoryCompatibilityMode getCompatibilityMode(Connection connection) throws RSConfigException {
		if (this.repositoryCompatibilityMode == null) {
			this.repositoryCompatibilityMode = RSUtilities.getRepositoryCompatibilityMode(connection);
		}
		return this.repositoryCompatibilityMode;
	}

	/**
	 * Lazily creates the single shared checker on first use.
	 */
	public static synchronized RSCompatibilityChecker getInstance() {
		if (rsCompatibilityChecker == null) {
			rsCompatibilityChecker = new RSCompatibilityChecker();
		}
		return rsCompatibilityChecker;
	}
	
	/**
	 * Asserts the integrity of the given OPM server instance. If the repository reports an
	 * instance integrity type other than NORMAL, the instance is not in normal execution state.
	 * 
	 * @param profileID the OPM server instance
	 * @throws RSConfigException if the instance integrity type is not NORMAL
	 */
	public void assertInstanceIntegrity(Integer profileID) throws RSConfigException {
		Connection connection = null;
		Boolean isAsserted = this.isInstanceIntegrityAsserted.get(profileID); 
		// A missing entry counts as not yet asserted.
		isAsserted = isAsserted == null ? false : isAsserted.booleanValue();

		//we check instance integrity only once, if we do not yet know we must do a check, 
		//which is also done ONLY when instance bound configuration methods are used.
		if (isAsserted != true) {
			// A connection is opened only when a check is needed. It is closed in finally, so it
			// is also released when the check throws.
			try {
				//connect to the repository
				connection = SqlCommons.createNonexclusiveConnectionToPerfdb();
				innerAssertInstanceIntegrity(connection, profileID);
			}
			finally {
				// Close internal connection
				JDBCUtilities.closeSQLObjectSafely(connection);
			}
		}
	}
	/**
	 * @param connection
	 * @param profileID the OPM server instance
	 * @throws RSConfigException if the instance integrity type is not NORMAL
	 */
	private void innerAssertInstanceIntegrity(Connection connection, int profileID) 
	throws RSConfigException {
		// The instance integrity type read from the repository
		String instanceIntegrityType = null;

		// Load the integrity type from the instance table
		instanceIntegrityType = RSUtilities.getRepositoryInstanceIntegrityType(connection, profileID); 

		//only if the repository supports it we perform the check
		if (instanceIntegrityType != null) {
			// Any value other than exactly "NORMAL" fails. The comparison is case-sensitive.
			if (!instanceIntegrityType.equals("NORMAL")) {
				throw new RSConfigException(Activator.getBundleID(),
						RSApiMessageId.CDPMA1164E_RSCON_INSTANCE_INTEGRITY_ERROR,
						profileID);
			}
			// Reached only after a NORMAL result, so a failed profile is checked again on its next
			// call.
			this.isInstanceIntegrityAsserted.put(profileID, true);
		}
	}
	
	/**
	 * checks if the API has a necessary privilege and if the API is compatible with the opm repository
	 * 
	 * @param apiPrivilege
	 * @throws RSConfigException
	 */
	public void assertPrivilegeAndCompatibility(ApiPrivilege apiPrivilege) throws RSConfigException {
		// Privileges are fetched again while none are cached or the requested one is missing. A
		// privilege granted later is therefore picked up on the next request.
		if ((this.apiPrivileges == null) || (!this.apiPrivileges.contains(apiPrivilege))) {
			this.innerAssertPrivilege(apiPrivilege);
		}
		// Relies on the declaration order of RepositoryCompatibilityMode. READ needs at least
		// READ_ONLY, and any other privilege needs FULL. For example, a cached READ_ONLY lets a
		// READ pass without a database round trip, but forces a fresh check for a write.
		boolean performCompatibilityCheck = this.repositoryCompatibilityMode == null ? true : apiPrivilege == ApiPrivilege.READ && this.repositoryCompatibilityMode.ordinal() < RepositoryCompatibilityMode.READ_ONLY.ordinal() ||
		apiPrivilege != ApiPrivilege.READ && this.repositoryCompatibilityMode.ordinal() < RepositoryCompatibilityMode.FULL.ordinal();
		//if repository instance related compatibility info is not loaded into this checker (has been reset for some reason)
		//or if the compatibility mode indicates that we are not yet compatible for the type of operation to be performed (read or modify),
		//we will do a check which yields the compatibility mode for the latest instance-bound connection.
		if (performCompatibilityCheck) {
			Connection connection = null;

			try {
				connection = SqlCommons.createNonexclusiveConnectionToPerfdb();
				this.innerAssertCompatibility(connection, apiPrivilege);
			}
			finally {
				// Close internal connection
				JDBCUtilities.closeSQLObjectSafely(connection);
			}
		}
	}

	private void innerAssertPrivilege(ApiPrivilege apiPrivilege) throws RSConfigException {
		ServiceReference serviceReference = Activator.bundleContext.getServiceReference(IRSInfoService.class.getName());
		IRSInfoService infoService = (IRSInfoService)Activator.bundleContext.getService(serviceReference);
		// The cache is replaced before the test, so the newly read set stays cached even when this
		// call throws.
		try {
			this.apiPrivileges = infoService.getApiPrivileges();
		}
		finally {
			Activator.bundleContext.ungetService(serviceReference);
		}
		//      make sure that the api has the necessary API privilege
		if (!this.apiPrivileges.contains(apiPrivilege)) {
			if ((tracer != null) && (tracer.levelmatches(IRsApiTracer.TraceLevel.INFO))) {
				tracer.trace(IRsApiTracer.TraceLevel.INFO, "The API privilege " + apiPrivilege.name() + " is not granted to the API, privileges granted = " +
						this.apiPrivileges.toString());
			}
			throw new RSConfigException(Activator.getBundleID(),
					RSApiMessageId.CDPMA1160E_RSCON_PRIVILEGE_MISSING,
					apiPrivilege.name(),this.apiPrivileges.toString());
		}
	}

	private void innerAssertCompatibility(Connection connection, ApiPrivilege apiPrivilege) throws RSConfigException {
		String apiServiceLevel = null;

		// Service level of OPM server

		String repositoryServiceLevel = null;


		// Check compatibility mode

		this.repositoryCompatibilityMode = RSUtilities.getRepositoryCompatibilityMode(connection);

		// Uses the same ordinal rule as assertPrivilegeAndCompatibility. The mode just read stays
		// cached even when the check fails.
		boolean isCompatible = apiPrivilege == ApiPrivilege.READ && this.repositoryCompatibilityMode.ordinal() >= RepositoryCompatibilityMode.READ_ONLY.ordinal() ||
		apiPrivilege != ApiPrivilege.READ && this.repositoryCompatibilityMode.ordinal() >= RepositoryCompatibilityMode.FULL.ordinal();

		if (!isCompatible) {

			// repository is not a valid repository at all?
			if (this.repositoryCompatibilityMode.equals(RepositoryCompatibilityMode.NO_REPOSITORY)) {
				String databaseName = null;
				try {
					// If the name cannot be read, the real cause must still be reported, so any
					// failure falls back to a placeholder.
					databaseName = JDBCUtilities.getDatabaseName(connection);
				}
				catch (Exception ex) {
					// ignore and set unknown name
					databaseName = "*unknown*";
				}
				if ((tracer != null) && (tracer.levelmatches(IRsApiTracer.TraceLevel.INFO))) {
					tracer.trace(IRsApiTracer.TraceLevel.INFO, "The API is not compatible with the OPM repository, the database [" + databaseName + "] is not a valid OPM repository.");
				}
				throw new RSConfigException(Activator.getBundleID(),
						RSApiMessageId.CDPMA1161E_RSCON_NO_OPM_REPOSITORY,
						databaseName);
			}


			// The API is not compatible with the repository at all

			else if (this.repositoryCompatibilityMode.equals(RepositoryCompatibilityMode.NONE)) {
				apiServiceLevel = ServiceLevel.getServiceLevel(5, 0, 0, 0, 3041, 0);
				// repository service level
				repositoryServiceLevel = "*unknown*";
				try {
					// If the repository level cannot be read, it stays "*unknown*" and the
					// compatibility error is still thrown.
					repositoryServiceLevel = RSUtilities.getRepositoryDatabaseServiceLevel(connection);
				}
				catch (Exception e) {
					// ignore
				}
				if ((tracer != null) && (tracer.levelmatches(IRsApiTracer.TraceLevel.INFO))) {
					tracer.trace(IRsApiTracer.TraceLevel.INFO, "The API is not compatible to the OPM repository, API service level = " + apiServiceLevel + ", OPM repository service level = " + repositoryServiceLevel);
				}
				// equal service levels: report a repository integrity error if the global setup entry is not NORMAL
				if (apiServiceLevel.equals(repositoryServiceLevel)) {
					// When the service levels match, a global setup entry that exists and is not
					// NORMAL is reported as an integrity error. Otherwise the method falls through
					// to the not-compatible error.
					PESetupTableReader setupReader = new PESetupTableReader(connection);
					PESetupTableEntity entity = setupReader.getEntity(PESetupTableReader.GLOBAL_ID);
					if (entity != null && !("NORMAL".equals(entity.getType()))) {
						throw new RSConfigException(Activator.getBundleID(),
								RSApiMessageId.CDPMA1165E_RSCON_REPOSITORY_INTEGRITY_ERROR);
					}
				}
				throw new RSConfigException(Activator.getBundleID(),
						RSApiMessageId.CDPMA1162E_RSCON_REPOSITORY_NOT_COMPATIBLE,
						apiServiceLevel,
						repositoryServiceLevel);

			}

			// The API is only compatible for read access, read-only mode?

			else if (this.repositoryCompatibilityMode.equals(RepositoryCompatibilityMode.READ_ONLY)) {

				// API service level
				apiServiceLevel = ServiceLevel.getServiceLevel(5, 0, 0, 0, 3041, 0);

				// repository service level
				repositoryServiceLevel = "*unknown*";
				try {
					repositoryServiceLevel = RSUtilities.getRepositoryDatabaseServiceLevel(connection);
				}
				catch (Exception e) {
					// ignore
				}
				if ((tracer != null) && (tracer.levelmatches(IRsApiTracer.TraceLevel.INFO))) {
					tracer.trace(IRsApiTracer.TraceLevel.INFO, "The API is compatible to the OPM repository but only for " + RepositoryCompatibilityMode.READ_ONLY.name() + ", API service level = " + apiServiceLevel + ", OPM repository service level = " + repositoryServiceLevel);
				}
				// Only non-READ privileges get here, because READ is already compatible with
				// READ_ONLY.
				throw new RSConfigException(Activator.getBundleID(),
						RSApiMessageId.CDPMA1163E_RSCON_REPOSITORY_READ_ONLY,
						RepositoryCompatibilityMode.READ_ONLY.name(), 
						apiServiceLevel, 
						repositoryServiceLevel);
			}
		}
	}

	/**
	 * resets the cached instance integrity and compatibility information after the repository connection changed
	 * 
	 * @param changeEvent 
	 */
	public void connectionChanged(IRSConnectionServiceChangeEvent changeEvent) {

		// Trace

		this.tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Cleaning legacy subsystem pool due to change of OPM repository connection: " + changeEvent);

		/*
		 * reset the information about the integrity of the repository instances
		 */
		this.isInstanceIntegrityAsserted.clear();

		/*
		 * Reset repository information, so that the repository will be checked and loaded for future calls.
		 */
		this.repositoryCompatibilityMode = null;

	}

	
}
