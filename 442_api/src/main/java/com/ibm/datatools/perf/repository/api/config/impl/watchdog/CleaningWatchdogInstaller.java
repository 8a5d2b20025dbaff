/*
 * Installs and removes DB2-side cleaning watchdogs. Each watchdog is a generated SQL stored
 * procedure, run every minute by the administrative task scheduler (ATS), that disables and drops
 * event monitors and their tables once their data is older than a timeout. Installing ensures the
 * ATS status view exists, drops any procedure of the same name, creates a new body for the chosen
 * WatchdogType, removes any task of the same name and adds the new task. Uninstalling removes the
 * task, drops the procedure and then drops each monitor with its tables. All SQL passes through
 * one chain of executors that lets callers name SQLStates to ignore and wraps any other failure in
 * RSConfigException.
 */
package com.ibm.datatools.perf.repository.api.config.impl.watchdog;

import com.ibm.datatools.perf.repository.IRsApiTracer.TraceLevel;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Holds no instance state, only static constants and the tracer, so one instance can serve any
 * number of connections and watchdogs.
 */
public class CleaningWatchdogInstaller {

	//SQLCODE SQLERRM
	//-204 SQLSTATE=42704  An undefined object or constraint name was detected. Refer to the SQLCA
	//or SQLDA for problematic name.
	private static final String AN_UNDEFINED_OBJECT_OR_CONSTRAINT_NAME_WAS_DETECTED = "42704";
	//SQLSTATE=56098: Rebinding an SQL statement failed as part of an implicit rebind or an explicit PREPARE. 
	private static final String AN_ERROR_OCCURRED_DURING_IMPLICIT_REBIND_OR_PREPARE = "56098";
	/**
	 * Each pair of constants gives the LOGICAL_GROUP value looked up in SYSCAT.EVENTTABLES and the
	 * timestamp column read from that table. installCleaningWatchdog passes each pair unchanged
	 * into createOldestEntryAgeBasingProcedure.
	 */
	private static final String LOGICAL_GROUP_OF_TABLE_TO_INSPECT_FOR_DLCK_WATCHDOG = "DEADLOCK";
	private static final String TIMESTAMP_COLUMN_OF_TABLE_TO_INSPECT_FOR_DLCK_WATCHDOG = "START_TIME";
	private static final String LOGICAL_GROUP_OF_TABLE_TO_INSPECT_FOR_WLMS_WATCHDOG = "WLSTATS";
	private static final String TIMESTAMP_COLUMN_OF_TABLE_TO_INSPECT_FOR_WLMS_WATCHDOG = "STATISTICS_TIMESTAMP";
	private static final String LOGICAL_GROUP_OF_TABLE_TO_INSPECT_FOR_PKGC_WATCHDOG = "PKGCACHEBASE";
	private static final String TIMESTAMP_COLUMN_OF_TABLE_TO_INSPECT_FOR_PKGC_WATCHDOG = "EVENT_TIMESTAMP";
	private static final String LOGICAL_GROUP_OF_TABLE_TO_INSPECT_FOR_UOW_WATCHDOG = "UOW";
	private static final String TIMESTAMP_COLUMN_OF_TABLE_TO_INSPECT_FOR_UOW_WATCHDOG = "EVENT_TIMESTAMP";
	private static final String LOGICAL_GROUP_OF_TABLE_TO_INSPECT_FOR_NLCK_WATCHDOG = "LOCKING";
	private static final String TIMESTAMP_COLUMN_OF_TABLE_TO_INSPECT_FOR_NLCK_WATCHDOG = "EVENT_TIMESTAMP";
	private static final String COPYRIGHT = ""; 

	/**
	 * Selects which procedure body installCleaningWatchdog generates. TABLE_AGE_BASING_WATCHDOG
	 * judges age by table creation time. Every other constant judges it by the oldest row of one
	 * logical-group table.
	 */
	enum WatchdogType {
		
		TABLE_AGE_BASING_WATCHDOG,
		
		LEGACY_DEADLOCK_WATCHDOG,
		
		WLMS_WATCHDOG,
		
		PKGC_WATCHDOG,

		NLCK_FOR_HADR_WATCHDOG,
		
		UOW_FOR_HADR_WATCHDOG;
	}
	
	private static final RsApiTracer tracer = RsApiTracer.getTracer(CleaningWatchdogInstaller.class);

	
	
	/**
	 * Create SYSTOOLS.ADMIN_TASK_STATUS view for ATS tasks, if not exists.
	 */
	public void assureAdminTaskStatusViewExists(Connection conn2monitoredDb) throws RSConfigException {
		
		// The query returns a 'YES' row only when SYSTOOLS.ADMIN_TASK_STATUS is cataloged as a
		// view, so the temporary-task sequence below runs only when the view is absent.
		final boolean does_ADMIN_TASK_STATUS_viewExist = SqlCommons.doesQueryReturnsYESLiteral(conn2monitoredDb,
					"select 'YES' from syscat.views where viewname='ADMIN_TASK_STATUS' and viewschema='SYSTOOLS'",
					false,
					RSApiMessageId.CDPMA1152E_RSCON_SQL_EXCEPTION_ON_MONITORED_DB);

		if (does_ADMIN_TASK_STATUS_viewExist) {
			return;
		}
		
		if (tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(
					TraceLevel.INFO, 
					"Calling assureAdminTaskStatusViewExists()");
		}

		// Removes a placeholder procedure that an earlier interrupted run may have left. 42704
		// (object not found) is ignored, so a first run passes this step.
		String sqlCommand = "drop procedure OPM.TEMP_TO_CREATE_ATS_VIEWS";
		executeSqlCommandWithErrorsIgnoring(conn2monitoredDb, 
				sqlCommand,
				Arrays.asList(new String[] {
					AN_UNDEFINED_OBJECT_OR_CONSTRAINT_NAME_WAS_DETECTED}));
		
		// An empty body is enough because the procedure serves only as the target of the temporary
		// task registered below, and both are removed at the end.
		sqlCommand = "create procedure OPM.TEMP_TO_CREATE_ATS_VIEWS() language sql begin end";
		executeSqlCommand(conn2monitoredDb, sqlCommand);
		
		// Clears any leftover task of the same name before adding it. Both 42704 and 56098 are
		// tolerated here.
		sqlCommand = "CALL SYSPROC.ADMIN_TASK_REMOVE('TEMP_TO_CREATE_ATS_VIEWS', NULL)";
		executeSqlCommandWithErrorsIgnoring(conn2monitoredDb, 
				sqlCommand,
				Arrays.asList(new String[] {
					AN_UNDEFINED_OBJECT_OR_CONSTRAINT_NAME_WAS_DETECTED,
					AN_ERROR_OCCURRED_DURING_IMPLICIT_REBIND_OR_PREPARE}));
		
		// Registering a task is the step this method relies on to make the status view exist. The
		// daily '0 0 * * *' schedule never matters because the task is removed immediately
		// afterwards.
		sqlCommand = "CALL SYSPROC.ADMIN_TASK_ADD (" +
				"'TEMP_TO_CREATE_ATS_VIEWS', " + //name 
				" NULL, " + 							//begin_timestamp
				"NULL, " + 							//end_timestamp
				"NULL, " + 							//max_invocations 
				"'0 0 * * *', " + 						//schedule 
				"'OPM', " + 
				"'TEMP_TO_CREATE_ATS_VIEWS'" +  
				",NULL,NULL,NULL)";
		executeSqlCommand(conn2monitoredDb, sqlCommand);

		
		// Unlike the earlier cleanup calls, these last two steps let every error through, since
		// the task and procedure were just created and must exist.
		sqlCommand = "CALL SYSPROC.ADMIN_TASK_REMOVE('TEMP_TO_CREATE_ATS_VIEWS', NULL)";
		executeSqlCommand(conn2monitoredDb, sqlCommand);
		

		sqlCommand = "drop procedure OPM.TEMP_TO_CREATE_ATS_VIEWS";
		executeSqlCommand(conn2monitoredDb, sqlCommand);
	}
	
	
	
	
	
	/**
	 * Install cleaning watchdog.
	 * 
	 * Install watchdog:
	 * 	- first uninstall watchdog (quietly)
	 *  - set appropriate accounting string - this string is used to find all jdbc statements executed in the corresponding thread and helps to detect/separate jdbc statements executed in watchdog;
	 *  - create watchdog sql procedure
	 *  - schedule procedure execution with every minute periodicity
	 * @param timeoutValueInSec
	*/
	public void installCleaningWatchdog(
			WatchdogType watchdogType, 
			Connection conn2monitoredDb, 
			String watchdogProcedureSchema, 
			String watchdogProcedureName, 
			int timeoutValueInSec,
			String[] evmonNames) throws RSConfigException {
		
		if (tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(
					TraceLevel.INFO, 
					"installCleaningWatchdog called with params: " +
							"schema=" + watchdogProcedureSchema +
							", name=" + watchdogProcedureName +
							", timeoutInSec=" + timeoutValueInSec +
							", evmonNames=" + Arrays.toString(evmonNames));
		}

		
		// The oldest-entry procedures read systools.admin_task_status in their DST check, so the
		// view is ensured before any procedure is created.
		assureAdminTaskStatusViewExists(conn2monitoredDb);
		
		// The qualified name is used for DROP and CREATE PROCEDURE. The bare name doubles as the
		// ATS task name.
		String watchdogProcedureQualifiedName = watchdogProcedureSchema + "." + watchdogProcedureName;
			
		
		if (tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(
					TraceLevel.INFO, 
					"Dropping stored procedure with the same name if exists..");
		}
		// Dropping first makes install repeatable, because CREATE PROCEDURE would reject an
		// existing name. A missing procedure (42704) is ignored.
		uninstallCleaningWatchdogProcedureIfInstalled(conn2monitoredDb, watchdogProcedureQualifiedName);
		
		if (tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(
					TraceLevel.INFO, 
					"Creating new stored procedure..");
		}
		// The five other constants share one generator and differ only in the group and column
		// passed. For example, WLMS_WATCHDOG inspects the WLSTATS table ordered by
		// STATISTICS_TIMESTAMP. A null type falls through to the final else and throws, after the
		// old procedure has already been dropped.
		if (watchdogType == WatchdogType.TABLE_AGE_BASING_WATCHDOG) {
			this.createTableAgeBasingCleaningWatchdogProcedure(
					conn2monitoredDb, 
					watchdogProcedureQualifiedName, 
					timeoutValueInSec,
					evmonNames);
		} else if (watchdogType == WatchdogType.LEGACY_DEADLOCK_WATCHDOG) {
			this.createOldestEntryAgeBasingProcedure(
					conn2monitoredDb, 
					watchdogProcedureQualifiedName,
					watchdogProcedureName, 
					timeoutValueInSec,
					evmonNames,
					LOGICAL_GROUP_OF_TABLE_TO_INSPECT_FOR_DLCK_WATCHDOG,
					TIMESTAMP_COLUMN_OF_TABLE_TO_INSPECT_FOR_DLCK_WATCHDOG);
		} else if (watchdogType == WatchdogType.WLMS_WATCHDOG) {
			this.createOldestEntryAgeBasingProcedure(
					conn2monitoredDb, 
					watchdogProcedureQualifiedName,
					watchdogProcedureName, 
					timeoutValueInSec,
					evmonNames,
					LOGICAL_GROUP_OF_TABLE_TO_INSPECT_FOR_WLMS_WATCHDOG,
					TIMESTAMP_COLUMN_OF_TABLE_TO_INSPECT_FOR_WLMS_WATCHDOG);
		} else if (watchdogType == WatchdogType.PKGC_WATCHDOG) {
			this.createOldestEntryAgeBasingProcedure(
					conn2monitoredDb, 
					watchdogProcedureQualifiedName,
					watchdogProcedureName, 
					timeoutValueInSec,
					evmonNames,
					LOGICAL_GROUP_OF_TABLE_TO_INSPECT_FOR_PKGC_WATCHDOG,
					TIMESTAMP_COLUMN_OF_TABLE_TO_INSPECT_FOR_PKGC_WATCHDOG);
		} else if (watchdogType == WatchdogType.UOW_FOR_HADR_WATCHDOG) {
			this.createOldestEntryAgeBasingProcedure(conn2monitoredDb, 
					watchdogProcedureQualifiedName,
					watchdogProcedureName, 
					timeoutValueInSec,
					evmonNames,
					LOGICAL_GROUP_OF_TABLE_TO_INSPECT_FOR_UOW_WATCHDOG,
					TIMESTAMP_COLUMN_OF_TABLE_TO_INSPECT_FOR_UOW_WATCHDOG);
		} else if (watchdogType == WatchdogType.NLCK_FOR_HADR_WATCHDOG) {
			this.createOldestEntryAgeBasingProcedure(
					conn2monitoredDb, 
					watchdogProcedureQualifiedName,
					watchdogProcedureName, 
					timeoutValueInSec,
					evmonNames,
					LOGICAL_GROUP_OF_TABLE_TO_INSPECT_FOR_NLCK_WATCHDOG,
					TIMESTAMP_COLUMN_OF_TABLE_TO_INSPECT_FOR_NLCK_WATCHDOG);
		} else {
			throw new IllegalStateException("Unknown " + WatchdogType.class + " enum value");
		}
		
		// Any existing task of this name is removed first, retrying while it is running, so
		// ADMIN_TASK_ADD starts with no task of that name.
		unscheduleAtsTaskIfScheduled(conn2monitoredDb, watchdogProcedureName);

		// The task is named exactly like the procedure. The DST check inside the oldest-entry
		// procedures looks its own runs up in admin_task_status by that name.
		scheduleAtsTask(conn2monitoredDb, watchdogProcedureSchema, watchdogProcedureName);
	}

	
	
	/**
	 * Works in the reverse order of install: the task is removed before the procedure it calls is
	 * dropped, and the monitors go last. evmonNames is iterated directly, so it must not be null.
	 * An empty array removes only the task and the procedure.
	 */
	public void uninstallCleaningWatchdogIfInstalled(Connection conn2monitoredDb, 
			String watchdogProcedureSchema,
			String watchdogProcedureName,
			String[] evmonNames) throws RSConfigException {
		
		if (tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(
					TraceLevel.INFO, 
					"uninstallCleaningWatchdogIfInstalled called with params: " +
							"schema=" + watchdogProcedureSchema +
							", name=" + watchdogProcedureName);
		}
		
		
		unscheduleAtsTaskIfScheduled(conn2monitoredDb, watchdogProcedureName);
		
		String watchdogProcedureQualifiedName = watchdogProcedureSchema + "." + watchdogProcedureName;
		this.uninstallCleaningWatchdogProcedureIfInstalled(conn2monitoredDb, watchdogProcedureQualifiedName);
		
		// Monitors are handled one at a time. A failure on one throws out of the loop and leaves
		// later monitors in place.
		for (String evmonName:evmonNames) {
			this.uninstallEvmonAndItsTables(conn2monitoredDb,evmonName);
		}
	}

	
	
	/**
	 * Each of the three anonymous compound statements runs inside a FOR loop over a catalog query.
	 * A monitor that no longer exists therefore makes each step a no-op rather than an error.
	 */
	private void uninstallEvmonAndItsTables(Connection connection, String evmonName) throws RSConfigException {
		// STATE=0 deactivates the monitor before its tables and its definition are dropped.
		String orphanCommandStub = "begin " + 
 				"for line as " +
 				"select evmonname from syscat.eventmonitors where evmonname='" + evmonName +"' " +
 				"do set event monitor " + evmonName + " state=0; " +
 				"end for; end";
		final String sqlCommand = orphanCommandStub;
		executeSqlCommand(connection, sqlCommand);

		// Issues DROP TABLE for each table that SYSCAT.EVENTTABLES lists for the monitor, matching
		// SYSCAT.TABLES on concatenated schema and table name.
		orphanCommandStub = "begin " +
				" declare sqlstmt varchar(300);  for line as select create_time, tabschema, tabname" +
				" from syscat.tables where concat(tabschema, tabname) in (SELECT concat(tabschema, tabname) FROM SYSCAT.EVENTTABLES" +
				" WHERE EVMONNAME = '";
		final String sqlCommand2 = (orphanCommandStub + evmonName + "')")+  
						" do " +
						" set sqlstmt = 'drop table ' concat tabschema concat '.' concat tabname; " + 
						" execute immediate sqlstmt; " +
						" end for;  end";
		executeSqlCommand(connection, sqlCommand2);

		// The monitor definition is dropped last, after its target tables are gone.
		orphanCommandStub = "begin " +
				"declare sqlstmt varchar(300); " +
				"for line as select evmonname from syscat.eventmonitors where evmonname='" + evmonName +"' " +
				"do set sqlstmt = 'drop event monitor " + evmonName + "'; " +
				"execute immediate sqlstmt; end for; end";		
		final String sqlCommand3 = orphanCommandStub;
		executeSqlCommand(connection, sqlCommand3);
	}
	
	
	
	
	/**
	 * 42704 is the only ignored state, so dropping an absent procedure succeeds and any other
	 * failure is raised.
	 */
	private void uninstallCleaningWatchdogProcedureIfInstalled(Connection connection, String watchdogProcedureQualifiedName) throws RSConfigException {
		
		final String procedureDropping = "drop procedure " + watchdogProcedureQualifiedName;
		
		executeSqlCommandWithErrorsIgnoring(connection, 
				procedureDropping, 
				Arrays.asList(new String[] {
						AN_UNDEFINED_OBJECT_OR_CONSTRAINT_NAME_WAS_DETECTED}));
	}
	
	
	/**
	 * The cron-style schedule '0-59 0-23 * * *' fires every minute of every hour. The procedure is
	 * given by schema and name, with remarks and options passed as NULL.
	 */
	private void scheduleAtsTask(Connection connection,
			String watchdogSchemaName, String watchdogProcedureName) throws RSConfigException {
		
		String procedureScheduling = 
				"CALL SYSPROC.ADMIN_TASK_ADD (" +
				"'"+ watchdogProcedureName +"', " + //name 
				"NULL, " +  						//begin_timestamp
				"NULL, " + 						//end_timestamp
				"NULL, " + 						//max_invocations
				"'0-59 0-23 * * *', " + 			//schedule //every min
				"'" + watchdogSchemaName + "', " +	//procedure_schema
				"'" + watchdogProcedureName + "', " +	//procedure name
				"NULL, " +	 						//remarks
				"NULL, " + 							//optionsfile
				"NULL" + 							//explicit options
				" )";
		
		executeSqlCommand(connection, procedureScheduling);
	}
	
	
	
	/**
	 * Removes the ATS task. When DB2 reports 5UA01 because the task is currently running, it waits
	 * and retries instead of failing at once.
	 */
	private void unscheduleAtsTaskIfScheduled(Connection connection, 
			String taskName_equalTo_unqualifiedProcedureName) throws RSConfigException {
		
		String procedureUnschedulingSqlCommand = 
				"CALL SYSPROC.ADMIN_TASK_REMOVE(" +
				"'"+ taskName_equalTo_unqualifiedProcedureName +"', " + //name 
				"NULL" + 											//begin_timestamp
				")";
		
		// executionNum counts attempts from 0. 5UA01 is retried only while executionNum < 3, which
		// allows at most four calls. For example, attempts 0, 1 and 2 hit 5UA01 and each sleeps
		// 5000 ms; a fourth 5UA01 on attempt 3 is thrown.
		boolean executionNeeded = true;
		int executionNum = -1;		
		while (executionNeeded) {
			executionNeeded = false;
			executionNum++;
			
			// Tracing starts only from the third attempt (executionNum 2).
			if (executionNum > 1) {
				if (tracer.levelmatches(TraceLevel.INFO)) {
					tracer.trace(
							TraceLevel.INFO, 
							"Command is executed " + executionNum + " time. " +
									"SqlCommand = " + procedureUnschedulingSqlCommand);
				}
			}
			
			try {
				// The SQLException-throwing variant is used so the catch below can inspect the
				// SQLState. 42704 and 56098 are swallowed, so a missing task counts as success.
				executeSqlCommandWithErrorsIgnoring_throwingSQLException(connection, 
						procedureUnschedulingSqlCommand, 
						Arrays.asList(new String[] {
							AN_UNDEFINED_OBJECT_OR_CONSTRAINT_NAME_WAS_DETECTED,
							AN_ERROR_OCCURRED_DURING_IMPLICIT_REBIND_OR_PREPARE //"Proper behavior: ignoring SQL Error"
						}));
			} catch (SQLException sqle) {
				
				//SQLSTATE=5UA01: ATS task cannot be removed because currently executing. 
				if ("5UA01".equals(sqle.getSQLState())
						&& executionNum < 3) {
					
					if (tracer.levelmatches(TraceLevel.INFO)) {
						tracer.trace(
								TraceLevel.INFO, 
								"ATS task cannot be removed because currently executing, " +
										"repeating sql command. " +
										"SQLState=" + sqle.getSQLState() +
										", for command = " + procedureUnschedulingSqlCommand);
					}
					
					
					if (tracer.levelmatches(TraceLevel.INFO)) {
						tracer.trace(
								TraceLevel.INFO, 
								"Sleeping for 5000 millis");
					}
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						// An interrupt during the wait ends the removal with an unchecked
						// exception instead of another attempt.
						throw new IllegalStateException(e);
					}

					executionNeeded = true;
					continue;
				}
				
				// Any other state, or 5UA01 once the retries are used up, is wrapped together with
				// the command text.
				throw new RSConfigException(
						sqle, Activator.bundleId, 
						RSApiMessageId.CDPMA1152E_RSCON_SQL_EXCEPTION_ON_MONITORED_DB,
						procedureUnschedulingSqlCommand);
			}
		}//while
	}
	
	
	
	
	
	/**
	 * The generated procedure ages each of a monitor's tables by its SYSCAT.TABLES create_time. If
	 * any table exceeds timeoutValueInSec, the monitor is deactivated, all its tables and the
	 * monitor are dropped, and the procedure returns 1; otherwise it returns 0.
	 */
	private void createTableAgeBasingCleaningWatchdogProcedure(Connection connection, 
			String watchdogProcedureQualifiedName, 
			int timeoutValueInSec,
			String[] evmonNames) throws RSConfigException {

		// An empty array would leave the VALUES clause empty, so it is rejected in Java before
		// CREATE PROCEDURE is sent.
		if (evmonNames.length == 0) {
			throw new IllegalStateException("At least one tableName must be specified");
		}

		// Builds a quoted row list, e.g. {"A","B"} becomes 'A', 'B'. The procedure iterates this
		// list as TEMP(evm_name).
		String iterationOverEvmonsCommaSeparated = "";
		int iter = 0;
		for (String evmonName:evmonNames) {
			if (iter != 0) {
				iterationOverEvmonsCommaSeparated += ", ";
			}

			iterationOverEvmonsCommaSeparated += "'" + evmonName + "'";
			
			iter++;
		}
		
		
		// Age is (DAYS difference) * 86400 plus the MIDNIGHT_SECONDS difference. For example,
		// creation at 23:59:00 yesterday and now at 00:01:00 gives 86400 + (60 - 86340) = 120
		// seconds. The comparison is strict, so a table exactly at the timeout is kept.
		// OPM.OPM_LOGGING rows are written only when that table exists. The accounting string is
		// set to OPM_EVMON_WATCHDOG for the run and restored before returning.
		String procedureCreation = 
				 " create procedure " + watchdogProcedureQualifiedName + " () " +
				 " begin " +
				 " declare sqlstmt varchar(300); " +
				 " declare UOW_EVMON_TIMEOUT integer; " +
				 " declare nowtime timestamp; " +
				 " declare return_code integer; " +
				 " declare log_table_exists integer; " +
				 " declare current_evmon_to_be_dropped integer; " +
				 " declare old_accounting_string varchar(255); " +
				 
				 " set return_code=0; " +
				 
				 " values current timestamp into nowtime;" +
				 " values CURRENT CLIENT_ACCTNG into old_accounting_string; " +

				 " CALL SYSPROC.WLM_SET_CLIENT_INFO" +
				 	"(NULL, NULL, NULL, '" +	
				 		"OPM_EVMON_WATCHDOG" +
				 	"', NULL); " +

				 " FOR cur1 AS SELECT * FROM (VALUES " + 
				 	iterationOverEvmonsCommaSeparated + 
				 	") AS TEMP(evm_name) " +

				 " DO " +
				 
				 " set current_evmon_to_be_dropped=0; " +

				 "  for line as select create_time, " +
				 " (DAYS(nowtime) - DAYS(create_time)) * 86400 + (MIDNIGHT_SECONDS(nowtime) - MIDNIGHT_SECONDS(create_time)) " + 
				 " as diff_in_secs, tabschema, tabname from syscat.tables where concat(tabschema, tabname) in (SELECT concat(tabschema, tabname) FROM SYSCAT.EVENTTABLES" +
				 " WHERE EVMONNAME = cur1.evm_name )" +  
				 " do " +
				 
				 " set UOW_EVMON_TIMEOUT = " + timeoutValueInSec + "; " +

				 " select count(*) into log_table_exists from syscat.tables where tabschema='"+"OPM"+"' and tabname='"+"OPM_LOGGING"+"' ; " +
				 
				 
				 " if log_table_exists > 0 then " + 
				 " set sqlstmt = '  INSERT INTO "+"OPM.OPM_LOGGING"+" VALUES   ( current timestamp,  ''diff in sec= '" + 
				 " concat  char(diff_in_secs) concat ' '' ) ' ;" +
				 " execute immediate sqlstmt;" +
				 " end if;" +			 
				 
				 " if diff_in_secs > UOW_EVMON_TIMEOUT then " +
				 
				 " if log_table_exists > 0 then " + 
				 " set sqlstmt = 'INSERT INTO "+"OPM.OPM_LOGGING"+" VALUES   ( current timestamp," +
				 " ''dropping table ' concat tabname concat ' '')'  ;" +
				 " execute immediate sqlstmt;" +
				 " end if; " +
				 " set current_evmon_to_be_dropped=1; " +
				 " set return_code=1; " +
				 " end if;" +
				 
				 " end for;" +
				 
				 " if current_evmon_to_be_dropped > 0 then " + 
				 " if log_table_exists > 0 then " + 
				 " set sqlstmt = '  INSERT INTO "+"OPM.OPM_LOGGING"+" VALUES   ( current timestamp,  ''droping evmon!= '" + 
				 " concat  cur1.evm_name concat ' '' ) ' ;" +
				 " execute immediate sqlstmt;" +
				 " end if; " +

				 " set sqlstmt = 'SET EVENT MONITOR ' concat  cur1.evm_name concat ' STATE=0' ;" +
				 " execute immediate sqlstmt;" +

				 
				 "  for line as select create_time, " +
				 "    tabschema, tabname from syscat.tables where concat(tabschema, tabname) in (SELECT concat(tabschema, tabname) FROM SYSCAT.EVENTTABLES" +
				 " WHERE EVMONNAME = cur1.evm_name )" +  
				 " do " +
				 " set sqlstmt = 'drop table ' concat tabschema concat '.' concat tabname;" + 
				 " execute immediate sqlstmt;" +
				 " end for;" +
				 " set sqlstmt = '  DROP EVENT MONITOR ' concat  cur1.evm_name ;" +
				 " execute immediate sqlstmt;" +
				 " end if;" +
				 " END FOR; " +			 
				 " CALL SYSPROC.WLM_SET_CLIENT_INFO(NULL, NULL, NULL, old_accounting_string, NULL); " + 
				 " return return_code; " + 
				 " end";
		
		executeSqlCommand(connection, procedureCreation);
	}

	
	

	/**
	 * Here age means the age of the oldest row. For each monitor it takes the table whose
	 * LOGICAL_GROUP matches and reads the smallest timestampColumnOfTableToInspect value through a
	 * prepared dynamic cursor. A monitor with no such table, or with an empty table (so time_diff
	 * is null), is skipped. When time_diff > timeoutValueInSec, e.g. a timeout of 3600 and a row
	 * 3601 seconds old, it deactivates the monitor, drops every table of the monitor, drops the
	 * monitor and sets return code 1.
	 */
	private void createOldestEntryAgeBasingProcedure(
			Connection connection, 
			String watchdogProcedureQualifiedName,
			String watchdogProcedureNameAkaAtsTaskName,
			int timeoutValueInSec, 
			String[] evmonNames, 
			String logicalGroupOfTableToInspect, 
			String timestampColumnOfTableToInspect) throws RSConfigException {
		

		// Same guard as the table-age generator: an empty list would produce an empty VALUES
		// clause.
		if (evmonNames.length == 0) {
			throw new IllegalStateException("At least one tableName must be specified");
		}
		// Same quoted, comma-separated row list as in the table-age generator.
		String iterationOverEvmonsCommaSeparated = "";
		int iter = 0;
		for (String evmonName:evmonNames) {
			if (iter != 0) {
				iterationOverEvmonsCommaSeparated += ", ";
			}

			iterationOverEvmonsCommaSeparated += 
					"'" + evmonName + "'";
			iter++;
		}

		// The DST check takes the earliest begin_time among the 61 most recent admin_task_status
		// rows for this task and measures the seconds from it to now. If the result lies strictly
		// between 7080 and 7320, the procedure returns 2 before touching any monitor. This happens
		// before the accounting string is changed, so that early exit needs no restore. Return
		// codes: 2 for the DST exit, 1 when a monitor was dropped, 0 otherwise.
		final String procedureCreation = 
				 " create procedure " + watchdogProcedureQualifiedName + " () " +
				 " begin " +
				 " declare sqlstmt varchar(300); " +
				 " declare vtabschema varchar(100); " +
				 " declare vtabname varchar(100); " +
				 " declare UOW_EVMON_TIMEOUT integer; " +
				 " declare nowtime timestamp; " +
				 " declare oldest_timestamp timestamp; " +
				 " declare time_diff integer; " +
				 " declare return_code integer; " +
				 " declare log_table_exists integer; " +
				 " declare current_evmon_to_be_dropped integer; " +
				 " declare dst_time_diff_sec integer; " +
				 " declare old_accounting_string varchar(255); " +
				 "DECLARE inner_cur_sql CURSOR WITH RETURN FOR inner_stmt_sql;" +
				 
				 " set return_code=0; " +
				 
				 " values current timestamp into nowtime;" +

				 /* DST check */ 
				 " select (DAYS(current timestamp) - DAYS(min_begin_time)) * 86400 + (MIDNIGHT_SECONDS(current timestamp) - MIDNIGHT_SECONDS(min_begin_time)) into dst_time_diff_sec from " +
				 " ("+
					 "select MIN(begin_time) as min_begin_time from (select begin_time from systools.admin_task_status where name='" + watchdogProcedureNameAkaAtsTaskName + "' order by begin_time desc fetch first 61 rows only)"+
				 ");"		+

				 " if dst_time_diff_sec>" + 7080 + " AND dst_time_diff_sec<" + 7320 + " then "+
					 " return 2; "+ 
				 " end if;"+

				 " values CURRENT CLIENT_ACCTNG into old_accounting_string; " +

				 " CALL SYSPROC.WLM_SET_CLIENT_INFO" +
				 	"(NULL, NULL, NULL, '" +	
				 		"OPM_EVMON_WATCHDOG" +
				 	"', NULL); " +

				 " FOR cur1 AS SELECT * FROM (VALUES " + 
				 	iterationOverEvmonsCommaSeparated + 
				 	") AS TEMP(evm_name) " +

				 " DO " +

				 " set current_evmon_to_be_dropped=0; " +


				 " select count(*) into log_table_exists from syscat.tables where tabschema='"+
				 "OPM"+
				 "' and tabname='"+"OPM_LOGGING"+"' ; " +
				 
				 " set vtabschema=null; " +
				 " set oldest_timestamp=null; " +
				 " set vtabname=null; "+
							 
				 " SELECT TABSCHEMA, TABNAME into vtabschema, vtabname FROM SYSCAT.EVENTTABLES " +
				 "WHERE EVMONNAME = cur1.evm_name AND LOGICAL_GROUP='"+logicalGroupOfTableToInspect+"';"+

				 " if vtabschema is not null AND vtabname is not null then " +

				 " if log_table_exists > 0 then " + 
				 " set sqlstmt = '  INSERT INTO "+"OPM.OPM_LOGGING"+
					 " VALUES   ( current timestamp,  ''vtabschema=' concat vtabschema concat ', vtabname=' concat vtabname concat ' '' ) ' ;" +
				 " execute immediate sqlstmt;" +
				 " end if;"	+		 

				 " set sqlstmt = ' select "+timestampColumnOfTableToInspect+" from ' concat vtabschema concat '.' concat vtabname concat ' order by "+timestampColumnOfTableToInspect+" ASC fetch first 1 row only ' ;"+
				 " PREPARE inner_stmt_sql FROM sqlstmt; "+
				 " OPEN inner_cur_sql;"+
					   
				 "  fetch inner_cur_sql into oldest_timestamp;" +
				 " CLOSE inner_cur_sql;"+					   
				 " values (DAYS(nowtime) - DAYS(oldest_timestamp)) * 86400 + (MIDNIGHT_SECONDS(nowtime) - MIDNIGHT_SECONDS(oldest_timestamp))  into time_diff;" +
			 
				 " if time_diff is not null then" +
				 " if log_table_exists > 0 then " + 
				 " set sqlstmt = '  INSERT INTO "+"OPM.OPM_LOGGING"+
					 " VALUES   ( current timestamp,  ''oldest_timestamp=' concat char(oldest_timestamp) concat ', time_diff=' concat char(time_diff) concat ' '' ) ' ;" +
				 " execute immediate sqlstmt;" +
				 " end if;" +			
			  
				 " if time_diff > " + timeoutValueInSec + " then " +
				 " if log_table_exists > 0 then " +
				 " set sqlstmt = '  INSERT INTO "+"OPM.OPM_LOGGING"+
					 " VALUES   ( current timestamp,  ''time_diff = ' concat char(time_diff) concat ' is bigger than timeout='" +
					 " concat '" + timeoutValueInSec + "'" + " concat ' '' ) ' ;" +
					 
				 " execute immediate sqlstmt;" +
				 " end if;" +				
				 
				 " FOR c_tables AS SELECT tabschema || '.' ||  tabname as qualified_tabname FROM SYSCAT.EVENTTABLES" +
				 " WHERE EVMONNAME = cur1.evm_name "+
				 " DO " + 

				 " if log_table_exists > 0 then " +
				 " set sqlstmt = '  INSERT INTO "+"OPM.OPM_LOGGING"+
					 " VALUES   ( current timestamp,  ''dropping table = ' concat qualified_tabname concat ' '' ) ' ;" +
				 " execute immediate sqlstmt;" +
				 " end if;" +
				 
				 " set sqlstmt = 'SET EVENT MONITOR ' concat  cur1.evm_name concat ' STATE=0' ;" +
				 " execute immediate sqlstmt;" +
				 			
				 " set sqlstmt = 'drop table ' concat qualified_tabname;" + 
				 " execute immediate sqlstmt;" +				 

				 " set return_code=1; " + 
				 
				 " END FOR; " +					 
				 
				 " if log_table_exists > 0 then " +
				 " set sqlstmt = '  INSERT INTO "+"OPM.OPM_LOGGING"+
					 " VALUES   ( current timestamp,  ''dropping evmon = ' concat cur1.evm_name concat ' '' ) ' ;" +
				 " execute immediate sqlstmt;" +
				 " end if;" +

				 " set sqlstmt = 'SET EVENT MONITOR ' concat  cur1.evm_name concat ' STATE=0' ;" +
				 " execute immediate sqlstmt;" +	
				 " set sqlstmt = '  DROP EVENT MONITOR ' concat  cur1.evm_name ;" +
				 " execute immediate sqlstmt;" +
				 " end if;" +
				 
				 "end if; " +
				 " end if;" +
				 " END FOR; " +
				 
				 " CALL SYSPROC.WLM_SET_CLIENT_INFO(NULL, NULL, NULL, old_accounting_string, NULL); " + 
				 " return return_code; " + 
				 " end";

		// The create succeeds only if no procedure of this name exists, which the drop in
		// installCleaningWatchdog ensures.
		executeSqlCommand(connection, procedureCreation);
	}

	
	

	
	
	/**
	 * The empty ignore set means every SQLException is wrapped.
	 */
	private void executeSqlCommand(Connection connection, String sqlCommand) throws RSConfigException {
		if (tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(
					TraceLevel.INFO, 
					"Executing SQL command: " + sqlCommand);
		}
		executeSqlCommandWithErrorsIgnoring(connection, sqlCommand, Collections.<String>emptySet());
	}

	/**
	 * Turns an SQLException that is not ignored into RSConfigException with the monitored-database
	 * message id and the failed command text.
	 */
	private void executeSqlCommandWithErrorsIgnoring(Connection connection, String sqlCommand, 
			Collection<String> sqlStatesToBeIgnored) throws RSConfigException {
		try {
			executeSqlCommandWithErrorsIgnoring_throwingSQLException(connection, 
					sqlCommand,
					sqlStatesToBeIgnored);
		} catch (SQLException sqle) {
			throw new RSConfigException(sqle, Activator.bundleId, 
					RSApiMessageId.CDPMA1152E_RSCON_SQL_EXCEPTION_ON_MONITORED_DB,
					sqlCommand);
		}
	}

	/**
	 * Creates a fresh Statement for each command and closes it in finally, whether execution
	 * succeeds, is ignored or fails. An ignored state returns normally, so callers cannot tell it
	 * apart from success. A null SQLState matches none of the lists passed in this class.
	 */
	private void executeSqlCommandWithErrorsIgnoring_throwingSQLException(Connection connection, String sqlCommand, 
			Collection<String> sqlStatesToBeIgnored) throws SQLException {
		Statement stmt = null;
		try {			
			stmt = connection.createStatement();
			stmt.execute(sqlCommand);
			if (tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(
						TraceLevel.INFO, 
						"SQL command successfully executed, command = " + sqlCommand);
			}
		} catch (SQLException sqle) {
			if (sqlStatesToBeIgnored.contains(sqle.getSQLState())) { 
				if (tracer.levelmatches(TraceLevel.INFO)) {
					tracer.trace(
							TraceLevel.INFO, 
							"Proper behavior: ignoring SQL Error with SQLState = " + sqle.getSQLState() +
									", for command = " + sqlCommand);
				}
			} else {
				throw sqle;
			}
		} finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
}
