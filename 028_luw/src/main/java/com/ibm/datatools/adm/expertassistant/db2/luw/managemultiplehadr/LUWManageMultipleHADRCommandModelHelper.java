/*
 * Builds and keeps current an EMF command model that describes one primary database and an ordered
 * list of standby databases for a multi-standby HADR management command. Background Eclipse jobs
 * (HADRPairRefreshJob) pass a connection profile to getPrimaryOrStandbyHADRInformation, which
 * tries pair information over an existing JDBC connection, then a profile-based loader, and
 * finally falls back to configuration values. The two updateModel overloads route that data by job
 * type into the primary attributes, into reconcileStandbys, or into the attributes of one standby.
 * Throughout, the command's standby list and the attributes' standby list stay index-aligned, and
 * selection index 0 means the primary while k means standby k-1. Refresh jobs are cached per
 * primary and per standby profile, and swapConnectionProfileAfterTakeover exchanges primary and
 * standby connection details after a takeover.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.managemultiplehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWHADRConfiguration;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWHADRPairInformation;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWHADRUtilities;
import com.ibm.datatools.adm.expertassistant.util.LongConverter;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.dbtools.common.ConnectionService;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;

public class LUWManageMultipleHADRCommandModelHelper extends LUWGenericCommandModelHelper {

	protected String getAdminCommandDescription() {
		return IAManager.MANAGE_HADR_GENERAL_DESCRIPTION;
	}

	protected String getAdminCommandName() {
		// The name and the title are built the same way, from the same template bound to the
		// referenced object's name, so changing one without the other makes them differ.
		return NLS.bind(IAManager.MANAGE_HADR_TITLE_INCLUDE_DATABASE_NAME, this.getReferencedObjectName());
	}

	protected String getAdminCommandTitle() {
		return NLS.bind(IAManager.MANAGE_HADR_TITLE_INCLUDE_DATABASE_NAME, this.getReferencedObjectName());
	}

	protected AdminCommand getAdminCommand() {
		// Each call returns a new, empty command from the model factory; nothing is cached here.
		return LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRCommand();
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		// Each call returns a new, empty attributes object; its primary and standby entries are
		// filled in later by the update methods below.
		return LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRCommandAttributes();
	}

	public AdminCommand createAdminCommand(IStructuredSelection selection) {
		// The command is built by the generic helper first, and only then gets its notifier, so
		// every command returned from here has its own new AdminCommandModelChangeNotifier rather
		// than one shared across commands.
		AdminCommand adminCommand = super.createAdminCommand(selection);
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		adminCommand.setModelChangeNotifier(modelChangeNotifier);
		return adminCommand;
	}

	/**
	 * Does nothing: primary and standby entries are not taken from the selection but are created
	 * by getPrimaryAttributes, updateModel and reconcileStandbys when HADR information is loaded.
	 */
	protected void addSelectedObjectsToAdminCommand() {

	}

    /**
     * Created lazily on the first request for a primary refresh job and reused after that; a job
     * change listener is attached only when it is created, so listeners passed on later requests
     * are not registered.
     */
    private HADRPairRefreshJob primaryDatabaseRefreshJob;
    /**
     * One refresh job per standby connection profile, keyed by the profile through HashMap lookup;
     * like the primary job, a listener is attached only when the job for a profile is first
     * created.
     */
    private Map<IConnectionProfile, HADRPairRefreshJob> standbyDatabaseRefreshJobMap = new HashMap<IConnectionProfile, HADRPairRefreshJob>();

	/**
	 * Eclipse background job that loads HADR information for one connection profile and writes it
	 * into the command model; jobType selects which part of the model the data updates.
	 */
	private class HADRPairRefreshJob extends Job {

		/**
		 * For a primary job this is replaced at run time by the profile stored on the primary
		 * attributes, so the value given to the constructor (null from getPrimaryRefreshJob) only
		 * matters when no profile has been stored yet.
		 */
		private IConnectionProfile connectionProfile = null;
		/**
		 * Returned on a normal run; a failed run returns a new ERROR status instead of changing
		 * this field.
		 */
		private IStatus jobStatus = Status.OK_STATUS;
		/**
		 * One of INITIAL_REFRESH_JOB, PRIMARY_REFRESH_JOB or STANDBY_REFRESH_JOB once constructed;
		 * -1 is only the value before the constructor assigns it.
		 */
		private int jobType = -1;

		public HADRPairRefreshJob(String name, int jobType,
				IConnectionProfile connectionProfile) {
			super(name);
			// LONG priority places it behind short interactive jobs, and setUser(false) marks it
			// as not user-initiated, so the platform does not show a progress dialog for it by
			// default.
			this.setPriority(Job.LONG);
			this.setUser(false);

			this.jobType = jobType;
			this.connectionProfile = connectionProfile;
		}

		protected IStatus run(IProgressMonitor monitor) {
			try {
				// The primary profile is read again on every run, so the cached primary job
				// follows a profile changed later through setConnectionProfile or
				// swapConnectionProfileAfterTakeover.
				if (jobType == PRIMARY_REFRESH_JOB) {
					Object connectionProfileObject = ((LUWManageMultipleHADRCommandAttributes)adminCommandAttributes).getPrimaryDatabaseAttributes().getConnectionProfile();
					// When the primary attributes hold no IConnectionProfile, the field keeps its
					// previous value; if that is still null, getPrimaryOrStandbyHADRInformation
					// does nothing and the job still returns OK.
					if (connectionProfileObject != null && connectionProfileObject instanceof IConnectionProfile) {
						connectionProfile = (IConnectionProfile)connectionProfileObject;
					}
				}
				// All model changes happen inside this call, on the job's thread, not on the
				// caller's.
				getPrimaryOrStandbyHADRInformation(connectionProfile, jobType);
				return jobStatus;
			} catch (Exception ex) {
				// Any exception from the model access or the loaders is logged with the job name
				// as prefix and returned as an ERROR status, so it reaches job change listeners
				// instead of escaping run.
				Activator.getDefault().log(IStatus.ERROR, 0, getName() + ":" + ex.getMessage(), ex);
				return new Status(IStatus.ERROR, "com.ibm.datatools.adm.expertassistant.db2.luw", getName() + ":" + ex.getMessage(), ex);
			}
		}
	}

	/**
	 * INITIAL_REFRESH_JOB is not cached: each request for it builds a new job.
	 */
	public static final int INITIAL_REFRESH_JOB = 0;
	public static final int PRIMARY_REFRESH_JOB = 1;
	public static final int STANDBY_REFRESH_JOB = 2;

	public Job getPrimaryRefreshJob(IJobChangeListener jobChangeListener) {
		// The profile is passed as null because the primary job reads the primary's profile from
		// the model each time it runs.
		return this.getDatabaseRefreshJob(null, LUWManageMultipleHADRCommandModelHelper.PRIMARY_REFRESH_JOB, jobChangeListener);
	}

	/**
	 * Returns null when the standby attributes hold no IConnectionProfile, so callers must check
	 * the result, as getDatabaseRefreshJobs does.
	 */
	public Job getStandbyRefreshJob(LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes, IJobChangeListener jobChangeListener) {
		Object connectionProfileObject = standbyDatabaseAttributes.getConnectionProfile();
		if (connectionProfileObject != null && connectionProfileObject instanceof IConnectionProfile) {
			IConnectionProfile connectionProfile = (IConnectionProfile)connectionProfileObject;
			return this.getDatabaseRefreshJob(connectionProfile, LUWManageMultipleHADRCommandModelHelper.STANDBY_REFRESH_JOB, jobChangeListener);
		}
		return null;
	}

	/**
	 * Primary requests return the one cached primary job, standby requests return the job cached
	 * for that profile, and any other jobType, INITIAL_REFRESH_JOB included, gets a new job on
	 * every call. For example, two standby requests with the same profile return the same job
	 * object, and only the first request's listener is attached to it.
	 */
	public Job getDatabaseRefreshJob(IConnectionProfile connectionProfile, int jobType, IJobChangeListener jobChangeListener) {

        HADRPairRefreshJob job = null;

		if (jobType == LUWManageMultipleHADRCommandModelHelper.PRIMARY_REFRESH_JOB) {

			// The profile argument is stored only when the primary job is first created; the job
			// replaces it at run time anyway.
			if (primaryDatabaseRefreshJob == null) {
				primaryDatabaseRefreshJob = new HADRPairRefreshJob(IAManager.MANAGE_HADR_GETTING_PRIMARY_HADR_INFORMATION, jobType, connectionProfile);
				if (jobChangeListener != null) {
					primaryDatabaseRefreshJob.addJobChangeListener(jobChangeListener);
				}
			}

			job = primaryDatabaseRefreshJob;

		} else if (jobType == LUWManageMultipleHADRCommandModelHelper.STANDBY_REFRESH_JOB) {

			// A cached job is returned as it is, even if it is currently running or scheduled.
			job = standbyDatabaseRefreshJobMap.get(connectionProfile);

			if (job == null) {
                job = new HADRPairRefreshJob(IAManager.MANAGE_HADR_GETTING_STANDBY_HADR_INFORMATION, jobType, connectionProfile);
				if (jobChangeListener != null) {
					job.addJobChangeListener(jobChangeListener);
				}

				standbyDatabaseRefreshJobMap.put(connectionProfile, job);
			}

		} else {
			// Also reached for job types other than the three constants; such a job runs
			// getPrimaryOrStandbyHADRInformation, but neither updateModel overload changes the
			// model for an unknown type.
			job = new HADRPairRefreshJob(IAManager.MANAGE_HADR_GETTING_HADR_PAIR_INFORMATION, jobType, connectionProfile);
			job.addJobChangeListener(jobChangeListener);
		}

		return job;
	}

	/**
	 * Index i here matches index i in getStandbyDatabaseAttributes, because every add and remove
	 * in this class changes both standby lists at the same position; an out-of-range index,
	 * negative included, gives null rather than an exception.
	 */
	public LUWManageMultipleHADRStandbyDatabase getStandbyDatabase(int index) {
		EList<LUWManageMultipleHADRStandbyDatabase> standbyDatabases = ((LUWManageMultipleHADRCommand)adminCommand).getStandbyDatabases();
		if (index >=0 && index < standbyDatabases.size()) {
			return standbyDatabases.get(index);
		}
		return null;
	}

	public LUWManageMultipleHADRCommandStandbyDatabaseAttributes getStandbyDatabaseAttributes(int index) {
        // Reads the attributes-side standby list, aligned by index with the command's standby
        // databases; for example, with two standbys, index 2 returns null.
        EList<LUWManageMultipleHADRCommandStandbyDatabaseAttributes> hadrPairAttributes = ((LUWManageMultipleHADRCommandAttributes)adminCommandAttributes).getStandbyDatabasesAttributes();
		if (index >=0 && index < hadrPairAttributes.size()) {
			return hadrPairAttributes.get(index);
		}
		return null;
	}

    /**
     * Writes the pair's primary-side values into the primary attributes, creating them (and the
     * primary database) first when they are missing; the attributes argument is not read, since
     * getPrimaryAttributes finds the target itself.
     */
    protected void updateCommandAttributes(LUWManageMultipleHADRCommandAttributes manageHADRCommandAttributes, LUWHADRPairInformation pair, boolean fromPrimary) {
        LUWManageMultipleHADRCommandPrimaryDatabaseAttributes primaryAttributes = this.getPrimaryAttributes();
    	updatePrimaryAttributes(primaryAttributes, pair, fromPrimary);
	}

    /**
     * The primary attributes and the primary database are created together so that one never
     * exists in the model without the other; when the attributes already exist, nothing is
     * created.
     */
    private LUWManageMultipleHADRCommandPrimaryDatabaseAttributes getPrimaryAttributes() {
        LUWManageMultipleHADRCommand manageHADRCommand = (LUWManageMultipleHADRCommand)adminCommand;
        LUWManageMultipleHADRCommandAttributes manageHADRCommandAttributes = (LUWManageMultipleHADRCommandAttributes)adminCommandAttributes;
        LUWManageMultipleHADRCommandPrimaryDatabaseAttributes primaryAttributes = manageHADRCommandAttributes.getPrimaryDatabaseAttributes();
        // Both new objects are attached through setModelSingleFeatureValue, so the attributes
        // returned are already part of the model when the caller starts setting their fields.
        if (primaryAttributes == null) {
            primaryAttributes = LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRCommandPrimaryDatabaseAttributes();
            setModelSingleFeatureValue(manageHADRCommandAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_PrimaryDatabaseAttributes(), primaryAttributes);
            LUWManageMultipleHADRPrimaryDatabase primaryDatabase = LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRPrimaryDatabase();
            setModelSingleFeatureValue(manageHADRCommand,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_PrimaryDatabase(), primaryDatabase);
        } 
        return primaryAttributes;
    }
    
	protected void updatePrimaryAttributes(LUWManageMultipleHADRCommandPrimaryDatabaseAttributes basePairAttributes, LUWHADRPairInformation pair, boolean fromPrimary) {
        // The role is written only for data read from the primary: in a pair read through a
        // standby connection, pair.role is that standby's role and would mislabel the primary.
        if (fromPrimary) {
			setModelSingleFeatureValue(basePairAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Role(),
                LUWHADRUtilities.parseDatabaseRole(pair.role));
        }
		// Each of the following fields is set from the pair without any empty check, so a pair
		// built with only role, host and instance (as the configuration fallback builds) still
		// passes its unset log, peer and buffer fields to these setters.
		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost(),
            pair.primaryMemberHost);
		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Instance(),
            pair.primaryInstance);

		setModelSingleFeatureValue(basePairAttributes,
			LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogFile(),
			pair.primaryLogFile);
		// Only the primary log page goes through LONG_CONVERTER; updateStandbyAttributes passes
		// standbyLogPage without conversion.
		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogPage(),
			LONG_CONVERTER.convert(pair.primaryLogPage));
		// Log position and log time are passed as-is here, while the standby side parses its log
		// times through LUWHADRUtilities.parseLogTime.
		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogPosition(),
			pair.primaryLogPos);

		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogTime(),
			pair.primaryLogTime);

		// Peer wait limit, peer window and timeout are taken from the same pair that supplies the
		// primary's host, so they describe the connection this pair was read from.
		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWaitLimit(),
			pair.peerWaitLimit);

		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWindow(),
			pair.peerWindow);

		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Timeout(),
			pair.timeout);

		// The four socket buffer sizes, actual and requested for receive and send, are copied one
		// to one into the matching attributes.
		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufActual(),
			pair.sockRecvBufActual);
		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufRequested(),
			pair.sockRecvBufRequested);
		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufActual(),
			pair.sockSendBufActual);
		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufRequested(),
			pair.sockSendBufRequested);

		// The log wait statistics are copied without change; the feature and field names keep the
		// spelling "avarage" as defined by the model.
		setModelSingleFeatureValue(basePairAttributes,
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_AccumulatedLogWaitTime(),
			pair.accumulatedLogWaitTime);
		setModelSingleFeatureValue(basePairAttributes, 
        	LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_CurrentLogWaitTime(),
			pair.currentLogWaitTime);
		setModelSingleFeatureValue(basePairAttributes, 
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogWaitCount(),
        	pair.logWaitCount);
		setModelSingleFeatureValue(basePairAttributes, 
            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_AvarageLogWaitTime(),
        	pair.avarageLogWaitTime);
	}

	/**
	 * Applies pair information from the monitor data to the model according to jobType; a null or
	 * empty list leaves the model unchanged.
	 */
	protected void updateModel(List<LUWHADRPairInformation> pairs, IConnectionProfile connectionProfile, int jobType) {
        
        if (pairs == null || pairs.size() == 0) {
            return;
        }

		LUWManageMultipleHADRCommandAttributes manageHADRCommandAttribute = (LUWManageMultipleHADRCommandAttributes)adminCommandAttributes;

		// On the first load, the first pair's role tells whether the connected database is a
		// standby or the primary; a role that parses as neither leaves the model untouched.
		if (jobType == INITIAL_REFRESH_JOB) {

			LUWHADRPairInformation pair = pairs.get(0);

			LUWHADRDatabaseRole role = LUWHADRUtilities.parseDatabaseRole(pair.role);
            // Connected to a standby: the primary receives host and instance but no role
            // (fromPrimary false), and the standbys are reconciled without trimming, since the
            // list came from the standby side.
            if (LUWHADRDatabaseRole.STANDBY.equals(role)) {
                this.updateCommandAttributes(manageHADRCommandAttribute, pair, false);
                this.reconcileStandbys(manageHADRCommandAttribute, pairs, true);
                /*
                * In most cases, there is only one standby. LUW does not allow multiple primaries. Purposely 
                * set connection profile to the first/primary standby.
                */
                setConnectionProfile((LUWManageMultipleHADRCommandDatabaseAttributes) manageHADRCommandAttribute.getStandbyDatabasesAttributes().get(0), connectionProfile);
            } else if (LUWHADRDatabaseRole.PRIMARY.equals(role)) {
                // Connected to the primary: the primary's role is stored first, then read back
                // from the attributes to decide whether the standby list is reconciled and trimmed
                // to the pairs.
                this.updateCommandAttributes(manageHADRCommandAttribute, pair, true);
                if(LUWHADRDatabaseRole.PRIMARY.equals(manageHADRCommandAttribute.getPrimaryDatabaseAttributes().getRole())){
                    this.reconcileStandbys(manageHADRCommandAttribute, pairs, false);
			    }
                setConnectionProfile(manageHADRCommandAttribute.getPrimaryDatabaseAttributes(), connectionProfile);
			}

        } else if (jobType == PRIMARY_REFRESH_JOB) {

            // A primary refresh always treats the first pair as describing the primary and lets
            // the full pair list decide the set of standbys, removing extra standby entries.
            this.updateCommandAttributes(manageHADRCommandAttribute, pairs.get(0), true);
            this.reconcileStandbys(manageHADRCommandAttribute, pairs, false);

        } else if (jobType == STANDBY_REFRESH_JOB) {

            // The standby to update is the one whose stored profile is the same object as the
            // job's profile; if none matches, the result is dropped.
            LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes = this.findStandbyDatabaseAttributes(connectionProfile);
			if (standbyDatabaseAttributes != null) {
				this.updateStandbyAttributes(standbyDatabaseAttributes, pairs.get(0), true);
			}

		}
	}

	/**
	 * Removes one database from the model: a standby loses both its attributes entry and the
	 * command standby at the same index, while the current primary has both of its references set
	 * to null.
	 */
	private void removeDatabaseAttributes(
			LUWManageMultipleHADRCommandDatabaseAttributes databaseAttributes) {
		
		if (databaseAttributes == null) {
			return;
		}
		
		LUWManageMultipleHADRCommand manageHADRCommand = (LUWManageMultipleHADRCommand)this.adminCommand;
		LUWManageMultipleHADRCommandAttributes manageHADRCommandAttributes = (LUWManageMultipleHADRCommandAttributes)adminCommandAttributes;
		
		if (databaseAttributes instanceof LUWManageMultipleHADRCommandStandbyDatabaseAttributes) {
			// The index is read before anything is removed, so it still points at the matching
			// entry in the command's standby list, which this removal does not shorten.
			int index = manageHADRCommandAttributes.getStandbyDatabasesAttributes().indexOf(databaseAttributes);
			// Attributes not found in the list (index -1) cause no change, which makes a repeated
			// removal harmless.
			if (index >= 0) {
				removeModelMultiplicityFeatureValue(manageHADRCommandAttributes,
						LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes(),
						databaseAttributes);
				LUWManageMultipleHADRStandbyDatabase standbyDatabase = manageHADRCommand.getStandbyDatabases().get(index);
				removeModelMultiplicityFeatureValue(manageHADRCommand,
						LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_StandbyDatabases(),
						standbyDatabase);
			}
		} else if (databaseAttributes == manageHADRCommandAttributes.getPrimaryDatabaseAttributes()) {
			setModelSingleFeatureValue(manageHADRCommandAttributes,
					LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_PrimaryDatabaseAttributes(),
					null);
			setModelSingleFeatureValue(manageHADRCommand,
					LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_PrimaryDatabase(),
					null);
		}
		
	}

	/**
	 * Fallback used when no pair information could be loaded: builds or updates the model from the
	 * HADR configuration values alone, which carry the local host, the role and either a target
	 * list or one remote host and instance.
	 */
	private void updateModel(LUWHADRConfiguration hadrInfo, IConnectionProfile connectionProfile, int jobType) {
        
        int savedJobType = jobType;
        
		LUWManageMultipleHADRCommandAttributes manageHADRCommandAttributes = (LUWManageMultipleHADRCommandAttributes)adminCommandAttributes;

		// The instance name comes from the profile's base properties under a fixed key; when that
		// property is absent it is null, and null then flows into the instance fields below.
		String instanceName = connectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.instance");

		if (savedJobType == INITIAL_REFRESH_JOB) {

            // Called before the role check so the primary attributes and primary database exist
            // even when the connected database turns out to be a standby.
            LUWManageMultipleHADRCommandPrimaryDatabaseAttributes primaryAttributes = this.getPrimaryAttributes();

			LUWHADRDatabaseRole databaseRole =  LUWHADRUtilities.parseDatabaseRole(hadrInfo.dbRole);
			if (LUWHADRDatabaseRole.STANDBY.equals(databaseRole)) {

				// Connected to a standby: a single pair carrying only role, standby instance and
				// standby host is built so the shared reconcile path can find or create that
				// standby's entry.
				LUWHADRPairInformation pairInfo = new LUWHADRPairInformation();
				pairInfo.role = hadrInfo.dbRole;
				pairInfo.standbyInstance =  instanceName;
				pairInfo.standbyMemberHost = hadrInfo.localHost;

				List<LUWHADRPairInformation> pairs = new ArrayList<LUWHADRPairInformation>();
				pairs.add(pairInfo);

				this.reconcileStandbys(manageHADRCommandAttributes, pairs, true);

			   /*
				* In most cases, there is only one standby. LUW does not allow multiple primaries. Purposely
				* set connection profile to the first/primary standby.
				*/
				setConnectionProfile((LUWManageMultipleHADRCommandDatabaseAttributes) manageHADRCommandAttributes.getStandbyDatabasesAttributes().get(0), connectionProfile);

		    } else {

				// Every role other than standby, including one that cannot be parsed, is handled
				// as the primary and stored as the primary's role.
				setModelSingleFeatureValue(primaryAttributes,
                    LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Role(),
						LUWHADRUtilities.parseDatabaseRole(hadrInfo.dbRole));
				setModelSingleFeatureValue(primaryAttributes,
                    LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost(),
						hadrInfo.localHost);
                setModelSingleFeatureValue(primaryAttributes,
                    LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Instance(),
                        instanceName);
                setConnectionProfile(primaryAttributes, connectionProfile);

				// The parsed target list is read in steps of two and only even positions are used
				// as host names; for example, a four-element array yields standbys for the hosts
				// at positions 0 and 2, and the odd positions are skipped.
				String[] targetLists = LUWHADRUtilities.parseTargetList(hadrInfo.targetList);

				if (targetLists != null && targetLists.length > 0) {
					// New entries are appended, not reconciled, so standby entries that already
					// exist are kept and the new ones follow them; these entries get a host but no
					// instance.
					for (int index=0; index<targetLists.length; index+=2) {
						String hostName = targetLists[index];

						// add standby attributes
						LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes = LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRCommandStandbyDatabaseAttributes();
                        // The attributes entry and the standby database are appended in the same
                        // iteration to keep both lists aligned by index.
                        addModelMultiplicityFeatureValue(manageHADRCommandAttributes,
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes(),
                            standbyDatabaseAttributes);
						setModelSingleFeatureValue(standbyDatabaseAttributes,
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost(), hostName);

						// add standby
						LUWManageMultipleHADRStandbyDatabase standbyDatabase = LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRStandbyDatabase();
                        addModelMultiplicityFeatureValue(this.adminCommand,
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_StandbyDatabases(),
							standbyDatabase);
					}
				} else {
					// Without a target list, one standby is added only when both remote host and
					// remote instance are non-empty; otherwise the primary stays without standbys.
					String remoteHostName = hadrInfo.remoteHost;
					String remoteInstanceName = hadrInfo.remoteInst;
					if (!isEmpty(remoteHostName) && !isEmpty(remoteInstanceName)) {
						// add standby attributes
						LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes = LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRCommandStandbyDatabaseAttributes();
                        addModelMultiplicityFeatureValue(manageHADRCommandAttributes,
                          LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes(),
                          standbyDatabaseAttributes);
						setModelSingleFeatureValue(standbyDatabaseAttributes,
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost(),
                            remoteHostName);
                        setModelSingleFeatureValue(standbyDatabaseAttributes, 
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Instance(), 
                            remoteInstanceName);

						// add standby
						LUWManageMultipleHADRStandbyDatabase standbyDatabase = LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRStandbyDatabase();
                        addModelMultiplicityFeatureValue(this.adminCommand,
                          LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_StandbyDatabases(),
                          standbyDatabase);
					}
                }
			}

		} else if (savedJobType == LUWManageMultipleHADRCommandModelHelper.PRIMARY_REFRESH_JOB) {

			// Only role, instance and host are known here, so updateCommandAttributes also passes
			// the unset log, peer and buffer fields of this new pair to the primary attributes.
			LUWHADRPairInformation pair = new LUWHADRPairInformation();
			pair.role = hadrInfo.dbRole;
			pair.primaryInstance = instanceName;
			pair.primaryMemberHost = hadrInfo.localHost;
			this.updateCommandAttributes(manageHADRCommandAttributes, pair, true);


		} else if (savedJobType == LUWManageMultipleHADRCommandModelHelper.STANDBY_REFRESH_JOB) {

            // May be null when no standby holds this exact profile; updateStandbyAttributes then
            // returns without changes.
            LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes= this.findStandbyDatabaseAttributes(connectionProfile);
            
			LUWHADRPairInformation pair = new LUWHADRPairInformation();
			pair.role = hadrInfo.dbRole;
			// After a takeover the database behind a standby profile can report PRIMARY; its local
			// values then go into the primary fields, which updateStandbyAttributes reads for a
			// PRIMARY role when fromStandby is true, so the entry still receives this database's
			// host and instance.
			if ("PRIMARY".equalsIgnoreCase(hadrInfo.dbRole)) {
				pair.primaryMemberHost = hadrInfo.localHost;
				pair.primaryInstance = instanceName;
			} else {
				pair.standbyMemberHost = hadrInfo.localHost;
				pair.standbyInstance = instanceName;
			}

			this.updateStandbyAttributes(standbyDatabaseAttributes, pair, true);
		}
	}

	/**
	 * Matching compares references (==), not equals, so only the same profile object that was
	 * stored on the attributes is found; the first match wins and a null profile finds nothing.
	 */
	private LUWManageMultipleHADRCommandStandbyDatabaseAttributes findStandbyDatabaseAttributes(IConnectionProfile connectionProfile) {
		if (connectionProfile == null) {
			return null;
		}
        LUWManageMultipleHADRCommandAttributes manageHADRCommandAttributes = (LUWManageMultipleHADRCommandAttributes)adminCommandAttributes;
		for (LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes:manageHADRCommandAttributes.getStandbyDatabasesAttributes()) {
			if (connectionProfile == standbyDatabaseAttributes.getConnectionProfile()) {
				return standbyDatabaseAttributes;
			}
		}
		return null;
	}
	
	/**
	 * Makes position i of the standby lists describe pairs.get(i) for each pair, then updates that
	 * entry from the pair. A pair with both standby host and instance is matched by those values;
	 * otherwise it falls back to the entry already at position i, if there is one.
	 */
	private void reconcileStandbys(LUWManageMultipleHADRCommandAttributes manageHADRCommandAttribute, List<LUWHADRPairInformation> pairs, boolean fromStandby) {
        for (int index=0; index<pairs.size(); index++) {
            // The count is read again on every pass because the steps below insert or move
            // entries.
            int standbyCount = manageHADRCommandAttribute.getStandbyDatabasesAttributes().size();

            LUWHADRPairInformation pair = pairs.get(index);
            int standbyIndex = -1;
            if (!isEmpty(pair.standbyMemberHost) && !isEmpty(pair.standbyInstance)) {
                // Host and instance are both non-empty here, so findStandbyAttributesIndex
                // compares both rather than treating either as a wildcard.
                standbyIndex = findStandbyAttributesIndex(manageHADRCommandAttribute, pair.standbyMemberHost, pair.standbyInstance);
            } else if(index < standbyCount) {
            	standbyIndex = index;
            } else {
            	standbyIndex = -1;
            }
			
            LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes;
            // cannot find standby
            if (standbyIndex < 0) {

                standbyDatabaseAttributes = LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRCommandStandbyDatabaseAttributes();
                LUWManageMultipleHADRStandbyDatabase standbyDatabase = LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRStandbyDatabase();

                if (index < standbyCount) {
                    addModelMultiplicityFeatureValueAtIndex(manageHADRCommandAttribute,
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes(),
                            standbyDatabaseAttributes, index);
                    addModelMultiplicityFeatureValueAtIndex(this.adminCommand,
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_StandbyDatabases(),
                            standbyDatabase, index);
                } else {
               		addModelMultiplicityFeatureValue(manageHADRCommandAttribute,
                        LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes(),
                        standbyDatabaseAttributes);
                    addModelMultiplicityFeatureValue(this.adminCommand,
                        LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_StandbyDatabases(),
                        standbyDatabase);
                }
                
                // A new entry takes host and instance straight from the pair;
                // updateStandbyAttributes below may overwrite them for a standby-side PRIMARY
                // role.
                setModelSingleFeatureValue(standbyDatabaseAttributes,
                    LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost(),
					pair.standbyMemberHost);
                setModelSingleFeatureValue(standbyDatabaseAttributes,
                    LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Instance(),
                    pair.standbyInstance);
            } else if(standbyIndex != index) {
            	standbyDatabaseAttributes = manageHADRCommandAttribute.getStandbyDatabasesAttributes().get(standbyIndex);
            	LUWManageMultipleHADRStandbyDatabase standbyDatabase = ((LUWManageMultipleHADRCommand)adminCommand).getStandbyDatabases().get(standbyIndex);
            	removeModelMultiplicityFeatureValue(manageHADRCommandAttribute,
            	            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes(),
            	            standbyDatabaseAttributes);
            	removeModelMultiplicityFeatureValue(this.adminCommand,
            	        LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_StandbyDatabases(),
            	        standbyDatabase);
            	
            	// When i lies beyond the list as it stood at the start of this pass, removing the
            	// match would make the list too short to insert at i, so a new blank entry is
            	// first put into the vacated slot. For example, with one entry and pair 1 matching
            	// it: remove it (length 0), insert a blank at 0 (length 1), then insert the match
            	// at 1.
            	if(index >= standbyCount) {
            		LUWManageMultipleHADRCommandStandbyDatabaseAttributes newStandbyDatabaseAttributes = LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRCommandStandbyDatabaseAttributes();
	                LUWManageMultipleHADRStandbyDatabase newStandbyDatabase = LUWManageMultipleHADRCommandFactory.eINSTANCE.createLUWManageMultipleHADRStandbyDatabase();
	                addModelMultiplicityFeatureValueAtIndex(manageHADRCommandAttribute,
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes(),
                            newStandbyDatabaseAttributes, standbyIndex);
                    addModelMultiplicityFeatureValueAtIndex(this.adminCommand,
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_StandbyDatabases(),
                            newStandbyDatabase, standbyIndex);
            	}
            	addModelMultiplicityFeatureValueAtIndex(manageHADRCommandAttribute,
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes(),
                            standbyDatabaseAttributes, index);
                    addModelMultiplicityFeatureValueAtIndex(this.adminCommand,
                            LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_StandbyDatabases(),
                            standbyDatabase, index);
            } else {
            	// The match is already at position i, so it is only updated.
            	standbyDatabaseAttributes = manageHADRCommandAttribute.getStandbyDatabasesAttributes().get(standbyIndex);
            }
            this.updateStandbyAttributes(standbyDatabaseAttributes, pair, fromStandby);
        }

        // Trimming happens only for data from the primary side; with fromStandby the list keeps
        // entries beyond the pairs given.
        if (!fromStandby) {
            // remove extra standby attributes and default standby topology objects
            for (int index=manageHADRCommandAttribute.getStandbyDatabasesAttributes().size()-1; index>=pairs.size(); --index) {
                LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes = manageHADRCommandAttribute.getStandbyDatabasesAttributes().get(index);
                removeDatabaseAttributes(standbyDatabaseAttributes);
            }
        }
    }

    /**
     * Writes one pair's values into one standby entry; fromStandby tells whether the pair was read
     * through that standby's own connection.
     */
    private void updateStandbyAttributes(LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes, LUWHADRPairInformation pair, boolean fromStandby) {

        if (standbyDatabaseAttributes == null) {
            return;
        }

        // The role is written only for standby-side data, because in primary-side data pair.role
        // is the primary's role, not this standby's.
        LUWHADRDatabaseRole role = LUWHADRUtilities.parseDatabaseRole(pair.role);
        if (fromStandby) {

            setModelSingleFeatureValue(standbyDatabaseAttributes,
                    LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Role(),
                    role
                    );
        }

        // State, synchronization mode, connection status and its change time are parsed from the
        // pair's strings through LUWHADRUtilities before they are stored.
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_State(),
                LUWHADRUtilities.parsePairState(pair.state)
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_SynchronizationMode(),
                LUWHADRUtilities.parseSynchronizationMode(pair.syncMode)
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionStatus(),
                LUWHADRUtilities.parseConnectStatus(pair.connectStatus)
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionChangedTime(), 
                LUWHADRUtilities.parseLogTime(pair.connectStatusTime)
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Timeout(),
                pair.timeout
                );

        String hostName; 
        String instanceName;
        // A standby that reports PRIMARY on its own connection (after a takeover) keeps its values
        // in the primary fields, so host and instance are taken from there.
        if (fromStandby && LUWHADRDatabaseRole.PRIMARY.equals(role)) {
            hostName = pair.primaryMemberHost;
            instanceName = pair.primaryInstance;
        } else {
            hostName = pair.standbyMemberHost;
            instanceName = pair.standbyInstance;
        }

        // Host and instance are written only when non-empty, so a pair that lacks them, such as
        // one from the configuration fallback, does not clear values already known.
        if (!isEmpty(hostName)) {
            setModelSingleFeatureValue(standbyDatabaseAttributes,
                    LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost(),
                    hostName
                    );
        }
        if (!isEmpty(instanceName)) {
            setModelSingleFeatureValue(standbyDatabaseAttributes,
                    LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Instance(),
                    instanceName
                    );
        }
        // The log, replay, buffer, peer and wait fields are written without empty checks and
        // always come from the standby fields of the pair, even when host and instance came from
        // the primary fields.
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogFile(),
                pair.standbyLogFile
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogPage(),
                pair.standbyLogPage
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogPosition(),
                pair.standbyLogPos
                );
        // Log times are parsed through LUWHADRUtilities.parseLogTime, unlike the primary side,
        // which stores its log time unchanged.
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogTime(),
                LUWHADRUtilities.parseLogTime(pair.standbyLogTime)
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogFile(),
                pair.standbyReplayLogFile
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPage(),
                pair.standbyReplayLogPage
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPosition(),
                pair.standbyReplayLogPos
                );
        // The replay log time is parsed and written here and written again further down with the
        // same value.
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogTime(),
                LUWHADRUtilities.parseLogTime(pair.standbyReplayLogTime)
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufPercent(),
                pair.standbyRecvBufPercent
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvReplayGap(),
                pair.standbyRecvReplayGap
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayDelay(),
                pair.standbyReplayDelay
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogTime(),
                LUWHADRUtilities.parseLogTime(pair.standbyReplayLogTime)
                );
        // Spool limit, reads-on-standby and the replay-only window fields are stored as the pair
        // holds them.
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbySpoolLimit(),
                pair.standbySpoolLimit
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ReadsOnStandby(),
                pair.readsOnStandby
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowActive(),
                pair.standbyReplayOnlyWindowActive
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowStart(),
                pair.standbyReplayOnlyWindowStart
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufSize(),
                pair.standbyRecvBufSize
                );

        // Peer wait limit and peer window are copied unchanged, as on the primary side.
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWaitLimit(),
                pair.peerWaitLimit
                );

        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWindow(),
                pair.peerWindow
                );

        // The four socket buffer sizes are copied unchanged, as on the primary side.
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufActual(),
                pair.sockRecvBufActual
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufRequested(),
                pair.sockRecvBufRequested
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufActual(),
                pair.sockSendBufActual
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufRequested(),
                pair.sockSendBufRequested
                );

        // The log wait statistics follow the model's "avarage" spelling, as on the primary side.
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_AccumulatedLogWaitTime(),
                pair.accumulatedLogWaitTime
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_CurrentLogWaitTime(),
                pair.currentLogWaitTime
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogWaitCount(),
                pair.logWaitCount
                );
        setModelSingleFeatureValue(standbyDatabaseAttributes,
                LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_AvarageLogWaitTime(),
                pair.avarageLogWaitTime
                );
    }

    /**
     * Returns the first standby position whose host and instance both match; a null argument
     * matches any stored value for that field, and -1 means no match.
     */
    private int findStandbyAttributesIndex(LUWManageMultipleHADRCommandAttributes manageHADRCommandAttribute, String standbyMemberHost, String standbyInstance) {
        for (int index=0; index<manageHADRCommandAttribute.getStandbyDatabasesAttributes().size(); ++index) {
            LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes = manageHADRCommandAttribute.getStandbyDatabasesAttributes().get(index);
            if ((standbyMemberHost == null || standbyMemberHost.equals(standbyDatabaseAttributes.getMemberHost()))
                && (standbyInstance == null || standbyInstance.equals(standbyDatabaseAttributes.getInstance()))) {
                return (index);
            }
        }
        return -1;
    }

    /**
     * Loads HADR information for one profile and applies it to the model; a null profile does
     * nothing. Sources are tried in order: pair information over the shared JDBC connection, pair
     * information through the profile-based loader, then configuration values.
     */
    protected void getPrimaryOrStandbyHADRInformation(IConnectionProfile connectionProfile, int jobType) {

        List<LUWHADRPairInformation> pairs = null;

        if (connectionProfile != null) {

			Connection connection = null;
			/*
			 *  Use already connected connection
			 */
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(connectionProfile.getName());
				connection = connectionInfo.getSharedConnection();

                pairs = LUWHADRUtilities.loadHADRPairInformationFromJDBC(connection);
			}


			// The profile-based loader is used when JDBC gave no pairs, including when the profile
			// was not connected.
			if (pairs == null || pairs.size() == 0) {
				pairs = LUWHADRUtilities.loadHADRPairInformationFromDB2PD(connectionProfile);
			}

			if (pairs == null || pairs.size() == 0) {

				// With no pair information at all, configuration values are read: over JDBC when a
				// shared connection was obtained above, otherwise through the configuration loader
				// for the profile.
				LUWHADRConfiguration hadrInfo = new LUWHADRConfiguration();

				if (connection != null) {
					LUWHADRUtilities.loadHADRDatabaseConfigurationFromJDBC(hadrInfo, connection);
				} else {
					LUWHADRUtilities.loadHADRDatabaseConfigurationFromDB2CFG(hadrInfo, connectionProfile);
				}

				// The configuration-based updateModel runs before the setup check, so the model
				// gets whatever host, role and standby values exist even when HADR is only partly
				// configured.
				updateModel(hadrInfo, connectionProfile, jobType);

		 		if (jobType == LUWManageMultipleHADRCommandModelHelper.INITIAL_REFRESH_JOB) {
		 			// If any of remote host, remote instance, remote service, local host or local
		 			// service is empty on the first load, HADR setup is marked false; only false
		 			// is written here.
		 			if (isEmpty(hadrInfo.remoteHost) || isEmpty(hadrInfo.remoteInst) || isEmpty(hadrInfo.remoteSvc) || isEmpty(hadrInfo.localHost) || isEmpty(hadrInfo.localSvc)) {
		 				// HADR is not fully configured
						setModelSingleFeatureValue(adminCommandAttributes,
											LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_HadrSetup(), false);
		 			}
		 		}

		 		// Returns so the pair-based updateModel does not also run with an empty list.
		 		return;
 			}

 			// Pair information was found, so the pair-based updateModel applies it.
 			updateModel(pairs, connectionProfile, jobType);
        }
    }

	/**
	 * A null or zero-length string counts as empty; a string of spaces does not.
	 */
	private boolean isEmpty(String s) {
		if (s == null || s.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * One converter instance shared across the class; in this class it converts the primary's log
	 * page.
	 */
	public static final LongConverter LONG_CONVERTER = new LongConverter();
	
	/**
	 * Maps the command's selected index to attributes: 0 is the primary and k is standby k-1. For
	 * example, with two standbys, index 2 gives standby attributes 1, while 3 or a negative index
	 * gives null.
	 */
	public LUWManageMultipleHADRCommandDatabaseAttributes getSelectedDatabaseAttributes() {
		LUWManageMultipleHADRCommand manageHADRCommand = (LUWManageMultipleHADRCommand)adminCommand;
		LUWManageMultipleHADRCommandAttributes manageHADRCommandAttributes = (LUWManageMultipleHADRCommandAttributes)adminCommandAttributes;
		int selectedIndex = manageHADRCommand.getSelectedIndex();
		int pairCount = manageHADRCommandAttributes.getStandbyDatabasesAttributes().size();
		if (selectedIndex == 0) {
			// Can still return null when the primary attributes have not been created yet.
			return manageHADRCommandAttributes.getPrimaryDatabaseAttributes();
		} else if(selectedIndex > 0 && selectedIndex <= pairCount) {
			return manageHADRCommandAttributes.getStandbyDatabasesAttributes().get(selectedIndex-1);
		}
		return null;
	}
	
	/**
	 * Uses the same index mapping on the command's standby list; index 0 gives null because the
	 * primary is not in that list.
	 */
	public LUWManageMultipleHADRStandbyDatabase getSelectedStandbyDatabase() {
		LUWManageMultipleHADRCommand manageHADRCommand = (LUWManageMultipleHADRCommand)adminCommand;
		int selectedIndex = manageHADRCommand.getSelectedIndex();
		if (selectedIndex >= 1 && selectedIndex <= manageHADRCommand.getStandbyDatabases().size()) {
			return manageHADRCommand.getStandbyDatabases().get(selectedIndex - 1);
		}
		return null;
	}

	public void clearTakeoverOptionOnStandbyDatabases() {
		LUWManageMultipleHADRCommand manageHADRCommand = (LUWManageMultipleHADRCommand)adminCommand;
		// Clears the takeover flag on every standby database in the command, whether it is managed
		// or not.
		for (LUWManageHADRStandbyDatabase standbyDatabase:manageHADRCommand.getStandbyDatabases()) {
			standbyDatabase.setTakeover(false);
		}
	}

	/**
	 * Gathers the cached primary job plus one job per standby that holds a connection profile;
	 * standbys without one are skipped. No listener is passed, so jobs first created here never
	 * get a listener from later requests.
	 */
	public Job[] getDatabaseRefreshJobs() {
		List<Job> jobs = new ArrayList<Job>();
		// getDatabaseRefreshJob always returns the primary job, so this check never drops it.
		Job primaryJob = getPrimaryRefreshJob(null);
		if (primaryJob != null) {
			jobs.add(primaryJob);
		}
		for (LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes:((LUWManageMultipleHADRCommandAttributes)adminCommandAttributes).getStandbyDatabasesAttributes()) {
			Job standbyJob = getStandbyRefreshJob(standbyDatabaseAttributes, null);
			if (standbyJob != null) {
				jobs.add(standbyJob);
			}
		}
		return (jobs.toArray(new Job[0]));
	}

	/**
	 * Applies the profile to the currently selected primary or standby; with no valid selection
	 * nothing changes.
	 */
	public void setConnectionProfile(IConnectionProfile connectionProfile) {

		LUWManageMultipleHADRCommandDatabaseAttributes databaseAttributes = this.getSelectedDatabaseAttributes();
		if (databaseAttributes != null) {
			setConnectionProfile(databaseAttributes, connectionProfile);
		}

	}

	/**
	 * Stores the profile on the attributes, then copies the instance name from the profile's
	 * connection descriptor onto the matching command object: the standby at the same index, or
	 * the primary database. The attributes must not be null, since they are used before any check.
	 */
	public void setConnectionProfile(LUWManageMultipleHADRCommandDatabaseAttributes databaseAttributes, IConnectionProfile connectionProfile) {
		databaseAttributes.setConnectionProfile(connectionProfile);

		IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
		String instanceName = connectionDescriptor.getInstanceName();

		LUWManageMultipleHADRCommandAttributes manageHADRCommandAttributes = (LUWManageMultipleHADRCommandAttributes)adminCommandAttributes;
		LUWManageMultipleHADRCommand manageHADRCommand = (LUWManageMultipleHADRCommand)adminCommand;
		if (databaseAttributes instanceof LUWManageMultipleHADRCommandStandbyDatabaseAttributes) {
			// A standby attributes entry is matched to its standby database by position, relying
			// on the two lists being aligned.
			int index = manageHADRCommandAttributes.getStandbyDatabasesAttributes().indexOf(databaseAttributes);
			if (index >= 0 && index < manageHADRCommand.getStandbyDatabases().size()) {
				LUWManageMultipleHADRStandbyDatabase standbyDatabase = manageHADRCommand.getStandbyDatabases().get(index);
				if (standbyDatabase != null) {
					setModelSingleFeatureValue(standbyDatabase, LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_InstanceName(), instanceName);
				}
			}
		} else if (databaseAttributes == manageHADRCommandAttributes.getPrimaryDatabaseAttributes()) {
			LUWManageMultipleHADRPrimaryDatabase primaryDatabase = manageHADRCommand.getPrimaryDatabase();
			if (primaryDatabase != null) {
				setModelSingleFeatureValue(primaryDatabase, LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_InstanceName(), instanceName);
			}
		}
	}

	/**
	 * Returns the profile of the selected primary or standby, or null when nothing valid is
	 * selected or no profile is stored.
	 */
	public IConnectionProfile getSelectedDatabaseConnectionProfile() {
		LUWManageMultipleHADRCommandDatabaseAttributes databaseAttributes = this.getSelectedDatabaseAttributes();
		if (databaseAttributes != null) {
			IConnectionProfile connectionProfile = getConnectionProfile(databaseAttributes);
			return connectionProfile;
		}
		return null;
	}

	public IConnectionProfile getConnectionProfile(LUWManageMultipleHADRCommandDatabaseAttributes databaseAttributes) {
		if (databaseAttributes == null) {
			return null;
		}
		
		Object connectionProfileObject = databaseAttributes.getConnectionProfile();
		// The instanceof test also rejects null and any stored object that is not an
		// IConnectionProfile.
		if (connectionProfileObject instanceof IConnectionProfile) {
			return ((IConnectionProfile)connectionProfileObject);
		}

		return null;
	}

	/**
	 * After a takeover, exchanges profile, host and instance between the primary and the first
	 * standby that is managed, marked for takeover and holds a profile, then stops managing that
	 * standby; with no primary attributes or no such standby nothing changes.
	 */
	public void swapConnectionProfileAfterTakeover() {

		LUWManageMultipleHADRCommand manageHADRCommand = (LUWManageMultipleHADRCommand)adminCommand;
		LUWManageMultipleHADRCommandAttributes manageHADRAttributes = (LUWManageMultipleHADRCommandAttributes)adminCommandAttributes;
		LUWManageMultipleHADRCommandPrimaryDatabaseAttributes primaryDatabaseAttributes = manageHADRAttributes.getPrimaryDatabaseAttributes();
		if (primaryDatabaseAttributes == null) {
			return;
		}

		Object primaryConnectionProfileObject = null;
		String primaryHost = null;
		String primaryInstance = null;
		primaryConnectionProfileObject = primaryDatabaseAttributes.getConnectionProfile();

		// The primary's host and instance are saved before the swap because the primary fields are
		// overwritten with the standby's values before the standby receives the old ones. For
		// example, primary hostA/inst1 and standby hostB/inst2 end up as primary hostB/inst2 and
		// standby hostA/inst1.
		primaryHost = primaryDatabaseAttributes.getMemberHost();
		primaryInstance = primaryDatabaseAttributes.getInstance();

		LUWManageMultipleHADRPrimaryDatabase primaryDatabase = manageHADRCommand.getPrimaryDatabase();

		for (int index=0; index<manageHADRCommand.getStandbyDatabases().size(); index++) {
			LUWManageMultipleHADRStandbyDatabase standbyDatabase = manageHADRCommand.getStandbyDatabases().get(index);
			// Attributes are read at the same index as the command standby, relying on the aligned
			// lists.
			LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes = manageHADRAttributes.getStandbyDatabasesAttributes().get(index);
			// swap with the first managed takeover standby that has a connection profile
			if (standbyDatabase.isManage() && standbyDatabase.isTakeover() && standbyDatabaseAttributes.getConnectionProfile() instanceof IConnectionProfile) {
				IConnectionProfile connectionProfile = (IConnectionProfile)standbyDatabaseAttributes.getConnectionProfile();
				// The standby gets the old primary profile only if it was an IConnectionProfile;
				// otherwise its profile is cleared.
				if (primaryConnectionProfileObject != null && primaryConnectionProfileObject instanceof IConnectionProfile) {
					standbyDatabaseAttributes.setConnectionProfile(primaryConnectionProfileObject);
				} else {
					standbyDatabaseAttributes.setConnectionProfile(null);
				}
				primaryDatabaseAttributes.setConnectionProfile(connectionProfile);

				primaryDatabaseAttributes.setMemberHost(standbyDatabaseAttributes.getMemberHost());
				primaryDatabaseAttributes.setInstance(standbyDatabaseAttributes.getInstance());
				primaryDatabase.setInstanceName(standbyDatabaseAttributes.getInstance());

				standbyDatabaseAttributes.setMemberHost(primaryHost);
				standbyDatabaseAttributes.setInstance(primaryInstance);
				standbyDatabase.setInstanceName(primaryInstance);

				// Clearing manage stops the entry from being picked again, since the swap is done
				// at most once per call and later standbys are left unchanged.
				standbyDatabase.setManage(false);
				return;
			}
		}

	}
	
	/**
	 * Static and stateless: returns the same constant text on every call.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	
}
