package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.MandatoryService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.MultiErrorStatus;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DWAStatus;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.text.ByteOfByteFormat;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.icu.text.MessageFormat;
import com.ibm.icu.text.NumberFormat;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * A utility for toggling and monitoring DWA operating status.
 * An eclipse runtime platform must provide an contribution of this service.
 * 
 */
public abstract class DWAInfoUtility implements MandatoryService {

	private static final String ADMIN_COMMAND_DB2_SP =
		"CALL SYSPROC.ADMIN_COMMAND_DB2 ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )"; //$NON-NLS-1$
	private static final String DISPLAY_ACCEL_DETAIL =
		"-DISPLAY ACCEL({0}) DETAIL LIST(*) SCOPE(GROUP)";

	private static final String DWA_STOP_CMD =
		"-STOP ACCEL({0}) MODE({1}) {2}"; //$NON-NLS-1$
	private static final String DWA_STOP_CMD_MODE_QUIESCE =
		"QUIESCE"; //$NON-NLS-1$
	private static final String DWA_STOP_CMD_MODE_FORCE =
		"FORCE"; //$NON-NLS-1$

	private static final String DWA_START_CMD =
		"-START ACCEL({0}) ACCESS({1}) {2}"; //$NON-NLS-1$
	private static final String DWA_START_CMD_ACCESS_MAINT =
		"MAINT"; //$NON-NLS-1$
	private static final String DWA_START_CMD_ACCESS_ASTERISK =
		"*"; //$NON-NLS-1$
	private static final String DWA_START_CMD_ACCESS_EXPLAINONLY =
		"EXPLAINONLY"; //$NON-NLS-1$

	/**
	 * These are output line indexes relative to a block start: heading at 2, first status row at
	 * 4.
	 */
	private static final int HEADER_LINE = 2;
	private static final int FIRST_ACCEL_STATUS_LINE = HEADER_LINE + 2;


	/**
	 * This matches whole lines of the form "LEVEL = ...", with optional leading blanks.
	 */
	private static final Pattern LEVEL_PATTERN = Pattern.compile("\\s*LEVEL\\s*=.*");
	private static final MessageFormat cQueriesFormat;
	static {
		// Both arguments are formatted as integers, so counts show without decimals.
		cQueriesFormat = new MessageFormat(AqtErrorMessages.DWAInfoUtility__0_1_queued);
		cQueriesFormat.setFormat(0, NumberFormat.getIntegerInstance());
		cQueriesFormat.setFormat(1, NumberFormat.getIntegerInstance());
	}
	private static final NumberFormat cIntegerFormat =
		NumberFormat.getIntegerInstance();


	/**
	 * Translation of accelerator name (AQT) to location name (DB2)
	 * used for qualifying upcoming statement(s).
	 * 
	 * @see #getAcceleratorNameForAQT(Database, String, String)
	 */
	private HashMap<String, String> mAQTToLocationMap =
		new HashMap<String, String>();

	public static final String N_A = "N/A"; //$NON-NLS-1$


	/*
	 * Specific members names need to be read separately from a different remote command,
	 * which is provided by the implementing subclass.
	 * */
	public abstract String[] readDBMembers(
			IConnectionProfile profile, AccelInfo currentAccelInfo)throws SQLException, CoreException;

	/**
	 * Tells if the DWA service knows how to start and stop a DWA
	 * @return false if this DWA service can't stop or start accelerators.
	 */
	public boolean isStartableAndStoppable() {
		// Subclasses return false when they cannot send start and stop commands.
		return true;
	}

	/**
	 * @param accelerator
	 * @param forceStop force or quiesced stop
	 * @param memberName
	 * @param allowDsnx815 - if dsnx815 accelerator not active is an allowed message?
	 * @throws CoreException
	 */
	public void stopDWA(AbstractAccelerator accelerator, boolean forceStop,
			String memberName, boolean allowDsnx815)
	throws CoreException {
		checkAccelerator(accelerator);

		// A member name narrows the command to that member. null means the whole group.
		String scopeForGroupMember = "SCOPE(GROUP)"; //$NON-NLS-1$
		if (memberName != null){
			scopeForGroupMember = "MEMBER(" + memberName + ")"; //$NON-NLS-1$
		}


		String cmd = NLS.bind(DWA_STOP_CMD,
				new Object[] { accelerator.getName(),
				forceStop ? DWA_STOP_CMD_MODE_FORCE : DWA_STOP_CMD_MODE_QUIESCE,
						scopeForGroupMember });

		executeCommand(cmd, accelerator.getParent().getProfile(), allowDsnx815);
	}

	public void stopDWA(AbstractAccelerator accelerator, boolean forceStop, String member)
	throws CoreException {
		this.stopDWA(accelerator, forceStop, member, false);
	}
	/**
	 * Executes a "start accelerator" DB2 command for the specified accelerator.
	 * @param accelerator  An Accelerator
	 * @param maintenance whether the accelerator is started in maintenance mode.
	 * 		  Used only for accelerators (not for virtual accelerators)
	 * @param memberName if not null, member scope qualifier is added to the command
	 * @param allowDsnx815 if dsnx815 accelerator not active is an allowed message
	 * @throws CoreException
	 */
	public void startDWA(AbstractAccelerator accelerator, boolean maintenance,
			String memberName, boolean allowDsnx815)
	throws CoreException {
		checkAccelerator(accelerator);


		String scopeForGroupMember = "SCOPE(GROUP)"; //$NON-NLS-1$
		if (memberName != null){
			scopeForGroupMember = "MEMBER(" + memberName + ")"; //$NON-NLS-1$
		}

		String cmd = null;
		// Virtual accelerators are always started with EXPLAINONLY access, and maintenance is
		// ignored for them. Accelerators get MAINT or *. Any other subtype is rejected before a
		// command is sent.
		if (accelerator instanceof VirtualAccelerator) {
			cmd = NLS.bind(DWA_START_CMD,
					new Object[] {
					accelerator.getName(),
					DWA_START_CMD_ACCESS_EXPLAINONLY,
					scopeForGroupMember });
		} else if (accelerator instanceof Accelerator) {
			cmd = NLS.bind(DWA_START_CMD,
					new Object[] {
					accelerator.getName(),
					( maintenance ? DWA_START_CMD_ACCESS_MAINT : DWA_START_CMD_ACCESS_ASTERISK ),
					scopeForGroupMember });
		} else {
			throw new UnsupportedOperationException("not implemented for this type of accelerator");
		}

		executeCommand(cmd, accelerator.getParent().getProfile(), allowDsnx815);
	}

	public void startDWA(AbstractAccelerator accelerator, boolean maintenance, String member)
	throws CoreException {
		this.startDWA(accelerator, maintenance, member, false);
	}

	public void startNewAccelerator(String name, IConnectionProfile profile, boolean maintenance)
	throws CoreException {
		String cmd = NLS.bind(DWA_START_CMD,
				new Object[]{
				name,
				maintenance ? DWA_START_CMD_ACCESS_EXPLAINONLY : DWA_START_CMD_ACCESS_ASTERISK,
						"SCOPE(GROUP)"});
		executeCommand(cmd, profile, false);
	}

	public void stopNewAccelerator (String acceleratorName, IConnectionProfile profile) throws CoreException{
		// New accelerators are always stopped with FORCE and group scope.
		String cmd = NLS.bind(DWA_STOP_CMD, new Object[] {acceleratorName, DWA_STOP_CMD_MODE_FORCE, "SCOPE(GROUP)" });
		executeCommand(cmd,profile,false);
	}


	/**
	 * Commands need the category's connection profile. Without it the call fails here, before any
	 * connection is opened.
	 */
	private static void checkAccelerator(AbstractAccelerator accelerator) {
		AcceleratorCategory category = accelerator.getParent();
		if (null == category) {
			throw new IllegalArgumentException(accelerator + " has no category");
		}
		if (null == category.getProfile()) {
			throw new IllegalArgumentException(accelerator + " has no profile");
		}
	}


	/**
	 * Executes a DB2 command displaying the detail of the given accelerator and parses its output.
	 * @param abstractAccelerator  The accelerator which to display the data for.
	 * @return AccelInfo a POJO representing the data retrieved and parsed,
	 *         or null if the command returned no output.
	 * @throws CoreException
	 */
	public AccelInfo getAccelInfo(AbstractAccelerator abstractAccelerator) throws CoreException {
		checkAccelerator(abstractAccelerator);

		String cmd = NLS.bind(DISPLAY_ACCEL_DETAIL, abstractAccelerator.getName());
		// The last argument, true, tolerates DSNX815I (accelerator not active), so a stopped
		// accelerator still produces parseable output.
		ArrayList<String> displayAccelOutput =
			executeCommand(cmd, abstractAccelerator.getParent().getProfile(), true);

		if (null == displayAccelOutput || 0 == displayAccelOutput.size()) {
			return null;
		}

		AccelInfo info = parseDisplayAccelDetailOutput(abstractAccelerator,displayAccelOutput);
		if (info != null && info.numMembers > 1) {
			try {
				// Member names come from the subclass, and only for multi-member output. Its
				// failures are logged, and the already parsed info is still returned.
				readDBMembers(abstractAccelerator.getParent().getProfile(), info);
			} catch (SQLException e) {
				ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
			} catch (CoreException e) {
				ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
			}
		}
		return info;
	}


	/**
	 * Parses an -DISPLAY ACCEL DETAIL command output and extracts useful info.
	 * @param abstractAccelerator
	 * @param displayAccelOutput
	 * @return an accelInfo filled with useful info about the accelerator
	 */
	protected AccelInfo parseDisplayAccelDetailOutput (
			AbstractAccelerator abstractAccelerator,
			ArrayList<String> displayAccelOutput){

		AccelInfo info = new AccelInfo();
		info.currentMember = new MemberStatus();

		// Beginning of 1st parse sub-cycle -------------------------------------------
		parseStatus(displayAccelOutput, abstractAccelerator.getName(), info,0);
		if (info.status == null) {
			return null;
		}

		// Beginning of 2nd parse sub-cycle -------------------------------------------
		//Parse detailed information about the accelerator.
		//This shouldn't have to be specific to DSNX Detail Blocks.
		for (int j=0; j  <  displayAccelOutput.size(); j++) {
			String line= displayAccelOutput.get(j);
			System.out.println(line);

			// The checks run in order and the first one that matches wins, so each line feeds at
			// most one field. Several different labels feed the same field, to cover different
			// output wordings.
			if (line.contains("FAILED QUERY REQUESTS")) {
				info.failedQueryRequests = parseInt(line);
			}
			else if (line.contains("FAILED REQUESTS")) {
				info.failedQueryRequests = parseInt(line);
			}
			else if (line.contains("TOTAL DISK STORAGE AVAILABLE")) {
				info.totalDiskStorageAvailableMB = parseDoubleWithUnit(line);
			}
			else if (line.contains("TOTAL DISK STORAGE     ")) {  // extra spaces added
				info.totalDiskStorageAvailableMB = parseDoubleWithUnit(line);
			}
			else if (line.contains("DISK STORAGE IN USE FOR DATABASE")) {
				info.diskStorageInUseForDatabaseMB = parseDoubleWithUnit(line);
			}
			else if (line.contains("IPADDR=") || line.contains("LOCATION=") ) {
				info.coordNodesList.add(line.trim());
			}
			else if (line.contains("AVERAGE CPU UTILIZATION ON COORDINATOR NODES")) {
				info.avgCpuUtilOnCoordNodes = parseDoublePercentage(line);
			}
			else if (line.contains("AVERAGE CPU UTILIZATION ON WORKER NODES")) {
				info.avgCpuUtilOnWorkerNodes = parseDoublePercentage(line);
			}
			else if (line.contains("NUMBER OF ACTIVE WORKER NODES")) {
				info.activeWorkerNodes = parseInt(line);
			}
			else if (line.contains("AVERAGE QUEUE WAIT")) {
				info.avgQueueWaitMS = parseIntIgnoreUnit(line);
			}
			else if (line.contains("MAXIMUM QUEUE WAIT")) {
				info.maxQueueWaitMS = parseIntIgnoreUnit(line);
			}
			else if (line.contains("TOTAL NUMBER OF PROCESSORS")) {
				info.totalNumberOfProcessors = parseInt(line);
			}
			else if (line.contains("TOTAL NUMBER OF ACTIVE PROCESSORS")) {
				info.totalNumberOfProcessors = parseInt(line);
			}
			else if (line.contains("STATUS =")) {
				info.clusterStatus = parseClusterStatus(line);
			}
			else if (LEVEL_PATTERN.matcher(line).matches()) {
				info.level = parseLevel(line);
			}
			else if (line.contains("DSN9035I")){
				// Multiple members and active section for this member begins
				info.numMembers++;
				info.currentMember = new MemberStatus();
				String memberName = this.parseMemberName(line);
				info.currentMember.memberName = memberName;
				// The member is registered under the name taken from the DSN9035I line.
				// parseStatus may register the same MemberStatus again under the name from the
				// status row.
				info.memberStatus.put(memberName, info.currentMember);
				// Inside a member section, DSNX800I two lines after DSN9035I marks the member with
				// ZPARM_ACCEL_NO, and that also overwrites the overall status. Any other member
				// section is parsed as a status block that starts one line after the DSN9035I
				// line.
				if (displayAccelOutput.size()>(j+2) &&
						displayAccelOutput.get(j+2).contains("DSNX800I")){
					info.status = DWAStatus.ZPARM_ACCEL_NO;
					info.currentMember.status = DWAStatus.ZPARM_ACCEL_NO;
				} else {
					parseStatus(displayAccelOutput, abstractAccelerator.getName(), info,j+1);
				}


			}
			else if (line.contains("TOTAL CPU FOR REQUESTS FOR THIS DB2 SYSTEM")) {
				info.totalCpuForRequestsMS = parseIntIgnoreUnit(line);
			}
			else if (line.contains("TOTAL CPU FOR DATA MAINTENANCE FOR THIS DB2 SYSTEM")) {
				info.totalCpuForDataMaintenanceMS = parseIntIgnoreUnit(line);
			}
			else if (line.contains("TOTAL CPU FOR REPLICATION FOR THIS DB2 SYSTEM")) {
				info.totalCpuForReplicationMS = parseIntIgnoreUnit(line);
			}
			else if (line.contains("DISK STORAGE IN USE FOR THIS DB2 SYSTEM")) {
				info.diskStorageInUseForThisDb2SystemMB = parseDoubleWithUnit(line);
			}
			else if (line.contains("DISK STORAGE IN USE FOR ALL DB2 SYSTEMS")) {
				info.diskStorageInUseForAllDb2SystemsMB = parseDoubleWithUnit(line);
			}
		}

		if (info.coordNodesList.size() != 0) {
			info.totalCoordNodes = info.coordNodesList.size();
		}

		// Infers the hardware kind from processor and worker counts using integer division.
		// Example: 64 processors and 4 workers give 64/16 = 4, which is not striper hardware. 64
		// processors and 3 workers match neither 4 nor 8, which is striper hardware, and the
		// guessed slice count becomes 32 instead of the default 8. This check is skipped if either
		// count is 0.
		if (info.totalNumberOfProcessors != 0 && info.activeWorkerNodes != 0) {
			if ((info.totalNumberOfProcessors/16 == info.activeWorkerNodes) ||
					(info.totalNumberOfProcessors/8 == info.activeWorkerNodes)) {
				info.isStriperHW = false;
			} else {
				info.isStriperHW = true;
				info.numberOfDataSlicesPerWorkerGuessed = 32;
			}
		}

		if (info.numMembers>1){
			computeGroupStatus(abstractAccelerator, info);
		}

		return info;

	}

	/**
	 * Folds the per-member statuses into one group status. It relies on the declaration order of
	 * DWAStatus: a higher ordinal is treated as the more severe state. Members with ZPARM_ACCEL_NO
	 * are left out of both the maximum and the counts.
	 */
	private void computeGroupStatus(AbstractAccelerator abstractAccelerator, AccelInfo info){
		int [] counter =new int [DWAStatus.values().length];
		DWAStatus maxLeveledDWAStatus=DWAStatus.STARTED;
		Iterator<MemberStatus> iterator=info.memberStatus.values().iterator();
		while (iterator.hasNext()){
			MemberStatus starus=iterator.next();
			if (starus.status==DWAStatus.ZPARM_ACCEL_NO) continue;
			if (starus.status.ordinal()>maxLeveledDWAStatus.ordinal()){
				maxLeveledDWAStatus=starus.status;
			}
			counter[starus.status.ordinal()]++;
		}

		//TODO we should remove all the statutes lower than stopped error
		// I think if one member is STOPERR the other can't be something different and keep working.
		if ((maxLeveledDWAStatus.ordinal()<DWAStatus.STOPERR.ordinal()) && counter[DWAStatus.STARTING.ordinal()]>0){
			info.status=DWAStatus.STARTING;
			info.numDWAStatus=counter[DWAStatus.STARTING.ordinal()];
		}else
			if ((maxLeveledDWAStatus.ordinal()<DWAStatus.STOPERR.ordinal()) &&counter[DWAStatus.STOPPING.ordinal()]>0){
				info.status=DWAStatus.STOPPING;
				info.numDWAStatus=counter[DWAStatus.STOPPING.ordinal()];
			}else
				if ((maxLeveledDWAStatus.ordinal()<DWAStatus.STOPERR.ordinal()) &&counter[DWAStatus.STOPPEND.ordinal()]>0){
					info.status=DWAStatus.STOPPEND;
					info.numDWAStatus=counter[DWAStatus.STOPPEND.ordinal()];
				}else
					if ((maxLeveledDWAStatus.ordinal()<DWAStatus.STOPERR.ordinal()) && counter[DWAStatus.STARTED.ordinal()]>0){
						info.status=DWAStatus.STARTED;
						info.numDWAStatus=counter[DWAStatus.STARTED.ordinal()];
					}else {
						// This branch is reached when some member is at or above STOPERR, or when
						// no member is in one of the four states above. If every member has
						// ZPARM_ACCEL_NO, the result is STARTED with a count of 0.
						info.status=maxLeveledDWAStatus;
						info.numDWAStatus=counter[maxLeveledDWAStatus.ordinal()];
					}
	}

	private ClusterStatus parseClusterStatus (String line) {
		String status= "";
		String lineStr=line.substring(line.indexOf("STATUS")).trim();
		// Example: "STATUS = ONLINE" splits into "" and "ONLINE". Any other shape, or an unknown
		// word, maps to ClusterStatus.UNKNOWN.
		String[] segms=lineStr.split("STATUS = +");
		if (segms.length==2)
		{
			status=segms[1];
		}
		return ClusterStatus.getByDisAccelString(status);
	}
	private String parseMemberName (String line){
		String memberName= "";
		// The name is the trimmed text after the first colon. A line without a colon gives an
		// empty name.
		int index=line.indexOf(":");
		if (index!=-1){
			memberName=line.substring(index+1).trim();
		}
		return memberName;
	}

	/**
	 * Translates AQT accelerator name to the name of the location
	 * qualifying a data object at that accelerator for upcoming
	 * static statements against that object.
	 * 
	 * @param db
	 * @param acceleratorName
	 * @param locationName the key looked up in the cached mapping
	 * @return the mapped name, or null if none is found
	 */
	public String getAcceleratorNameForAQT(Database db, String acceleratorName, String locationName) {
		// Lookup uses the NAME column values loaded as keys. On a miss, the whole map is reloaded
		// from the catalog and checked again. As a result, every lookup of a name that stays
		// absent costs one catalog query.
		String aqtName = null;
		synchronized (this.mAQTToLocationMap) {
			aqtName = this.mAQTToLocationMap.get(locationName);
		}
		if (null == aqtName) {
			lazilyCacheLocationNames(db);
			synchronized (this.mAQTToLocationMap) {
				aqtName = this.mAQTToLocationMap.get(locationName);
			}
		}
		return aqtName;
	}

        /**
         * Reloads the mapping of accelerator names to locations from the catalog.
         */
	private void lazilyCacheLocationNames(Database db) {
		ConnectionManager cm = DatabaseLookupService.lookup(ConnectionManager.class)
		                                            .forDatabase(db);
		Connection conn = cm.getSQLConnection(db);

		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(
					"SELECT RTRIM(NAME), RTRIM(LOCATION) FROM SYSIBM.SYSTABLES"
						+ " WHERE TYPE = 'M' and CREATOR = 'DSNAQT'"); //$NON-NLS-1$
			// The query runs outside the lock. Clearing and refilling happen under the lock, so
			// readers never see a half-filled map.
			synchronized (this.mAQTToLocationMap) {
				this.mAQTToLocationMap.clear();
				while (rs.next()) {
					this.mAQTToLocationMap.put(rs.getString(1), rs.getString(2));
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			ErrorHandler.logWithStatusManager(AqtErrorMessages.DWAInfoUtility_0, sqle);
		} finally {
			if (null != stmt) {
				try {
					stmt.close();
				} catch (SQLException ignore) {}
			}
		}
	}


	/**
	 * Executes a DB2 command by calling SYSPROC.ADMIN_COMMAND_DB2.
	 * Output of the command is read and returned line by line.
	 *
	 * @param command String containing the command
	 * @param profile IConnectionProfile of the accelerator
	 * @param allowDsnx815 whether message DSNX815I is accepted when the command fails
	 * @return the command output lines, or null for some of the command failures.
	 * @throws CoreException
	 */
	public static ArrayList<String> executeCommand(
			String command, IConnectionProfile profile, boolean allowDsnx815)
	throws CoreException {
		ArrayList<String> outputLines = new ArrayList<String>();
		Connection conn = null;
		CallableStatement callStatement = null;
		try {
			String hLine = NLS.bind(AqtErrorMessages.AQT00017I,
					new Object[] { command, profile.getName(), ADMIN_COMMAND_DB2_SP });
			ErrorHandler.logInfo(hLine);

			ConnectionManager cm = DatabaseLookupService.lookup(ConnectionManager.class)
			                                            .forConnectionProfile(profile);
			// Each call opens its own connection, and the finally block closes it.
			conn = cm.createSQLConnection(profile, false);
			if (null == conn) {
				// IMPROVEME: localize
				throw new RuntimeException("conn is null");
			}
			callStatement = conn.prepareCall(ADMIN_COMMAND_DB2_SP);
			//Set input to the Stored Procedure for IN parameters
			callStatement.setString(1, command); // Command
			// The procedure takes the command length as a separate input, so it must match the
			// command string exactly.
			callStatement.setInt(2, command.length()); // Command Length
			callStatement.setString(3, "DDF");
			callStatement.setNull(4, Types.VARCHAR); // member Not specified

			// Register the out parameters
			callStatement.registerOutParameter(5, Types.INTEGER);
			callStatement.registerOutParameter(6, Types.INTEGER); // RCOD  returned from db2
			callStatement.registerOutParameter(7, Types.INTEGER);
			callStatement.registerOutParameter(8, Types.INTEGER);
			callStatement.registerOutParameter(9, Types.INTEGER);
			callStatement.registerOutParameter(10, Types.INTEGER);
			callStatement.registerOutParameter(11, Types.INTEGER);
			callStatement.registerOutParameter(12, Types.VARCHAR);

			// Submit the command
			boolean flag = callStatement.execute();

			// Output parameter 11 holds the procedure's return code and parameter 6 holds the DB2
			// command's RCOD. Only RCOD decides whether the command output is treated as a failure
			// below.
			final int returnCode = callStatement.getInt(11);
			// Check if result is a table or an errorCode
			final int resultRCOD = callStatement.getInt(6);
			String sqlErrorMessage = callStatement.getString(12);
			SQLWarning warning = callStatement.getWarnings();
			// If no result set was produced or a warning is present, the failure is logged and an
			// empty list is returned, not null.
			if ((!flag) || (null != warning)) {
				final String msg =
					NLS.bind(AqtErrorMessages.AQT00018E,
						new Object[] {command, returnCode,
								null == sqlErrorMessage ? "" : sqlErrorMessage,
										warning == null ? "" : warning.getMessage()});
				ErrorHandler.logWithStatusManager(msg);
				return outputLines;
			}

			final CharArrayWriter out = new CharArrayWriter();
			final PrintWriter writer = new PrintWriter(out);
			// The logged header line is written first. Because of that, the contains() checks
			// below search both the header (which includes the command text) and the command
			// output.
			writer.println(hLine);
			ResultSet rs = callStatement.getResultSet();
			while (rs.next()) {
				// Column 2 of each result row holds one line of command output.
				String aLine = rs.getString(2);
				outputLines.add(aLine);
				writer.println(aLine);
			}
			String returnedMessage = out.toString();
			writer.close();
			//check if accelerator functions are available
			if ((command.startsWith("-START ACCEL")
					|| command.startsWith("-STOP ACCEL"))
					&& returnedMessage.contains("ACCELERATOR FUNCTION IS NOT AVAILABLE")){
				ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00070I,
						command,returnedMessage));
				return outputLines;
			} else if (command.startsWith("-DISPLAY ACCEL") &&
					returnedMessage.contains("DSNX812I") ) {
				ErrorHandler.logInfo(returnedMessage);
				// A null return means DSNX812I came back for a DISPLAY ACCEL command. getAccelInfo
				// then returns null.
				return null;
			}
			else if (0 != resultRCOD) {
				// When allowDsnx815 is true and DSNX815I is present, a non-zero RCOD is only
				// logged as info, and the output is still returned.
				if (allowDsnx815 && returnedMessage.contains("DSNX815I")){
					ErrorHandler.logInfo(returnedMessage);
				} else if (returnedMessage.contains("DSNX862I") && returnedMessage.contains("DSN9022I")){
					ErrorHandler.logInfo(returnedMessage);
					return null;
				} else {
					ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00018E,
							new Object[] { command,
									resultRCOD,
									returnedMessage,
									sqlErrorMessage == null ? "" : sqlErrorMessage })
					);
				}
			} else {
				ErrorHandler.logInfo(returnedMessage);
			}
		} catch (SQLException sqle) {
			ErrorHandler.logWithStatusManager(
					NLS.bind(AqtErrorMessages.AQT00019E, sqle.getLocalizedMessage()));
			return outputLines;
		} catch (CoreException ce) {
			IStatus status = ce.getStatus();
			if (status.isMultiStatus()) {
				status = new MultiErrorStatus(new MultiStatus(status.getPlugin(),
						status.getCode(),
						status.getChildren(),
						NLS.bind(AqtErrorMessages.AQT00019E, status.getMessage()),
						null)
				);
				StatusManager.getManager().handle(status, StatusManager.LOG | StatusManager.SHOW);
			} else {
				status = new DwaStatus(status.getSeverity(),
						status.getPlugin(),
						NLS.bind(AqtErrorMessages.AQT00019E, status.getMessage())
				);
				StatusManager.getManager().handle(status, StatusManager.LOG | StatusManager.SHOW);
				// The CoreException is rethrown only for a non-multi status and only when no
				// connection was obtained. In every other case it is logged and an empty list is
				// returned.
				if (null == conn) {
					throw ce;
				}
			}
			ErrorHandler.logWithStatusManager(ce.getStatus().getMessage(), ce);
			return outputLines;
		} finally {
			if (null != callStatement) {
				try {
					callStatement.close();
				} catch (Exception e) {
					//else ignore exception
				}
			}
			if (null != conn) {
				try {
					conn.close();
				} catch (SQLException ignore){}
			}
		}
		return outputLines;
	}

	/**
	 * Reads one status block of DISPLAY ACCEL output. The block starts at dsnx800IndexOffset: the
	 * heading is at offset+2, the accelerator status row at offset+4 and the request-health row at
	 * offset+5. The first block uses offset 0. A DSN9035I member section at index j uses offset
	 * j+1, so its heading is at j+3 and its status row at j+5.
	 */
	protected void parseStatus(ArrayList<String> displayAccelOutput, String abstractAcceleratorName, AccelInfo info, int dsnx800IndexOffset) {
		if (displayAccelOutput.size() >
		(FIRST_ACCEL_STATUS_LINE + dsnx800IndexOffset)) { // something more after 1 st line
			String accelHeading = displayAccelOutput.get(
					(HEADER_LINE + dsnx800IndexOffset));
			int statusFirstIndex = accelHeading.indexOf("STATUS");
			int status_MEMB_offset = accelHeading.indexOf("MEMB"); // Potentially offset 2 chars before status.
			if (statusFirstIndex >= 1 && status_MEMB_offset >= 1) {
				String accelStatusLine =
					displayAccelOutput.get(FIRST_ACCEL_STATUS_LINE + dsnx800IndexOffset);
				String accelReqLine =
					displayAccelOutput.get(FIRST_ACCEL_STATUS_LINE + dsnx800IndexOffset+1);
				// A DSNX815I on the row after the status row means the accelerator is not active.
				// The status is STOPPED, and no counts or member entry are read from this block.
				if (accelReqLine.contains("DSNX815I")){
					info.status = DWAStatus.STOPPED;
					return;
				}
				if (accelStatusLine.length() > statusFirstIndex) {
					String accelStatus = accelStatusLine.substring(
							status_MEMB_offset -1); // it goes from NAME to INITIALIZED or other status
					if (accelStatus.contains("STARTED")) {
						info.status =  DWAStatus.STARTED;
					} else if (accelStatus.contains("STOPPED")) {
						info.status =  DWAStatus.STOPPED;
					} else if (accelStatus.contains("STARTING")){
						info.status =  DWAStatus.STARTING;
					} else if (accelStatus.contains("STOPPING")) {
						info.status =  DWAStatus.STOPPING;
					} else if (accelStatus.contains("STOPPEND")){
						info.status =   DWAStatus.STOPPEND;
					} else if (accelStatus.contains("STOPERR")){
						info.status =  DWAStatus.STOPERR;
					} else if (accelStatus.contains("STARTEXP")){
						info.status =  DWAStatus.STARTEXP;
					}

					if (info.status != null) {
						String accelStatusFields[]  =  accelStatus.split(" +");
						for(int k=0; k<accelStatusFields.length; k++){
							System.out.println(accelStatusFields[k]);
						}
						if (accelStatusFields.length >= 6 ) {
							String memberName = accelStatusFields[1];

							// Request counts are taken from the first parsed block. After that,
							// they are replaced only once, by a block that is STARTED and whose
							// request row ends in HEALTHY. Once a healthy block has supplied them,
							// reqSetButDoubts is false and later blocks no longer change them.
							boolean requestAvailable=info.status == DWAStatus.STARTED && accelReqLine.trim().endsWith("HEALTHY");
							if (info.reqNotSet || (info.reqSetButDoubts & requestAvailable)){
								info.reqNotSet=false;
								info.reqSetButDoubts = !requestAvailable;
								info.numRequests = parseIntWithoutEquals(accelStatusFields[3]);
								info.activeRequests = parseIntWithoutEquals(accelStatusFields[4]);
								info.queuedRequests = parseIntWithoutEquals(accelStatusFields[5]);

								if (accelStatusFields.length >= 7 ) {
									info.maximumQueuedRequests = parseIntWithoutEquals(accelStatusFields[6]);
								}
							}
							info.currentMember.status=info.status;
							info.currentMember.memberName=memberName;
							info.memberStatus.put(memberName, info.currentMember);

						}
					}
				}
			}
			if (info.status == null) {
				// This is a fallback for a status row that starts with the accelerator name but
				// matches none of the known keywords. It records UNKNOWN instead of leaving the
				// status unset.
				String accelName = displayAccelOutput.get(FIRST_ACCEL_STATUS_LINE + dsnx800IndexOffset);
				if (accelName.startsWith(abstractAcceleratorName)) {
					info.status = DWAStatus.UNKNOWN;
				}
			}

		}
	}


	/**
	* Parses a String like for example:
	*      .    .
	* 	01234567890
	* 	name = value
	* i.e. String with the following format: [*n]*[=][ _]*double[_]*[bit|Mbit|Gbit][Byte|KB|MB|GB|TB|PB]
	* or in case of value==N/A
	* it returns -1 as the standard value for N/A readings.
	* TODO We could use NLS localized string to parse N/A
	*
	* Examples:   "TOTAL DISK STORAGE AVAILABLE = 1907.3 MB"
	*             "TOTAL DISK STORAGE AVAILABLE = N/A"
	* @param line value to be parsed
	* @return parsed value, in MBytes when the supplied string specifies a unit, but
	* actual unit not matching byte, KB, MB, GB, TB, PB is just ignored
	*/
	private static double parseDoubleWithUnit(String line) {
		double value = -1;
		line = line.trim(); //remove any leading or trailing spaces
		int equalsIndex = line.lastIndexOf('=');
		if (equalsIndex  >=  0) {
			// The last two characters are treated as the unit. Example: "TOTAL DISK STORAGE
			// AVAILABLE = 2.5 GB" gives "2.5", which becomes 2.5 * 1024 = 2560 MB. KB values are
			// divided by 1024, and TB and PB values are multiplied by 1024² and 1024³.
			int verblageEndIndex =  line.length() - 2;
			if(equalsIndex + 1  <  verblageEndIndex){
				String valueMB = line.substring(equalsIndex+1, verblageEndIndex).trim();
				if(!valueMB.equals("N/A")) {
					try {
						value = Double.parseDouble(valueMB);
						if (line.endsWith("KB")) {
							value = value / 1024;
						} else if (line.endsWith("MB")) {
							; // by default parsed values are in MB
						} else if (line.endsWith("GB")) {
							value = value * 1024;
						} else if (line.endsWith("TB")) {
							value = value * (1024 * 1024);
						} else if (line.endsWith("PB")) {
							value = value * (1024 * 1024 * 1024);
						}
						//other values, such as byte or bit or Gbit are ignored
					} catch (NumberFormatException e) {
						//accelInfo will remain -1 since we were not able to read it.
						ErrorHandler.logInfo("Error parsing DISPLAY ACCEL DETAIL ouput:", e);
					}
				}
			}
		}
		return value;
	}




	private static double parseDoublePercentage(String line) {
		double value = -1;
		line = line.trim(); // remove any leading or trailing spaces

		int equalsIndex = line.lastIndexOf('=');
		int preParenthesisIndex = line.lastIndexOf('%');

		if (equalsIndex >= 0) {
			try {
				// handling for format where value is followed by the percentage
				// symbol
				if (preParenthesisIndex > equalsIndex) {
					String valueMB = line
							.substring(equalsIndex + 1, preParenthesisIndex)
							.trim();
					value = Double.parseDouble(valueMB);
				} else {
					// handling for format where value has no percentage symbol
					String valueMB = line.substring(equalsIndex + 1)
							.trim();
					if (!valueMB.equals("N/A")) {
						value = Double.parseDouble(valueMB) / 100;
					}
				}
			} catch (NumberFormatException e) {
				// accelInfo will remain -1 since we were not able to read it.
				ErrorHandler.logInfo(
						"Error parsing DISPLAY ACCEL DETAIL ouput:", e);
			}
		}
		return value;
	}
	/**
	* Parses a String like for example:
	* 0          1          2
	* 01234567890123456789012345678910
	*     name = value
	* i.e. String with the following format: [*n]*[=][ _]*int []*
	* or in case of value==N/A
	* it returns -1 as the standard value for N/A readings.
	*
	* Examples:   "FAILED QUERY REQUESTS =123"
	* "FAILED QUERY REQUESTS = N/A"
	* @param line value to be parsed
	* @return parsed value
	*/
	private static int parseInt(String line) {
		int value = -1;
		line = line.trim(); //remove any leading or trailing spaces
		int equalsIndex = line.lastIndexOf('=');
		if (equalsIndex  >=  0) {
			String valueINT = line.substring(equalsIndex+1).trim();
			if(!valueINT.equals("N/A")) {
				try {
					value = Integer.parseInt(valueINT);
				} catch (NumberFormatException e) {
					//leave -1 if we were not able to read it
					ErrorHandler.logInfo("Error parsing DISPLAY ACCEL DETAIL ouput", e);
				}
			}
		}
		return value;
	}

	/**
	* Parses a String like for example:
	*      .    .      .
	* 	    01234567890
	* 	    name = value Unit
	* 	    i.e. String with the following format: [*n]*[=][ _]*n*]*[=][ _]*int
	*      the Unit has to be ignored or more precisely not considered/returned
	* @param line value to be parsed
	* @return parsed value without its unit, or -1 if it can't be read
	*/
	private static int parseIntIgnoreUnit(String line) {
		int value = -1;
		line = line.trim(); //remove any leading or trailing spaces
		int equalsIndex = line.lastIndexOf('=');
		if (equalsIndex  >=  0) {
			String valueINT = line.substring(equalsIndex+1).trim();
			// The text after the last blank is dropped as the unit. Example: "AVERAGE QUEUE WAIT =
			// 12 msec" gives 12. A value with no unit is parsed whole.
			int spaceIndex = valueINT.lastIndexOf(' ');//remove any MB, msec, etc
			if (spaceIndex!=-1){
				valueINT=valueINT.substring(0,spaceIndex);//remove unit if present
			}
			if(!valueINT.equals("N/A")) {
				try {
					value = Integer.parseInt(valueINT);
				} catch (NumberFormatException e) {
					//leave -1 if we were not able to read it
					ErrorHandler.logInfo("Error parsing DISPLAY ACCEL DETAIL ouput", e);
				}
			}
		}
		return value;
	}
	/**
	* @param line value to be parsed
	* @return parsed value
	*/
	private static int parseIntWithoutEquals(String line) {
		int value = -1;
		line = line.trim(); //remove any leading or trailing spaces
		if(!line.equals("N/A")) {
			try {
				value = Integer.parseInt(line);
			} catch (NumberFormatException e) {
				//leave -1 if we were not able to read it
				ErrorHandler.logInfo("Error parsing DISPLAY ACCEL DETAIL ouput", e);
			}
		}
		return value;
	}

	private static String parseLevel(String line) {
		String value = null;
		// Takes the trimmed text after the last '='. A line without '=' gives null.
		int equalsIndex = line.lastIndexOf('=');
		if (equalsIndex  >=  0) {
			String valueINT = line.substring(equalsIndex+1).trim();
			value=valueINT;
		}return value;
	}

	/**
	 * Returns formatted queries into string "active(queued)" to be printed.
	 * @param info
	 * @return formatted queries into string "active(queued)" to be printed or
	 *         N/A when no valid info is available.
	 */
	public static String formatQueries(AccelInfo info) {
		String activeQueriesStr = AqtErrorMessages.DWAInfoUtility_N_A;
		// active < 0 means nothing was read, so N/A is shown. queued < 0 shows only the active
		// count. Otherwise both are formatted, active first, as integers.
		if (null == info || info.activeRequests < 0) {
			//no info => no display
		} else if (info.queuedRequests < 0) {
			// no queues => just active, no parenthesis needed
			activeQueriesStr =  cIntegerFormat.format(info.activeRequests);
		} else {
			// active queries in first place and queued in parenthesis
			activeQueriesStr =
				cQueriesFormat.format(new Object[] {info.activeRequests, info.queuedRequests});
		}
		return activeQueriesStr;
	}

	/**
	 * Returns formatted Used Space to be printed.
	 * @param info
	 * @return formatted Used Space to be printed or
	 *         N/A when no valid info is available.
	 */
	public static String formatUsedSpace(AccelInfo info) {
		String value = AqtErrorMessages.DWAInfoUtility_N_A;
		// N/A unless the total is known. Usage is taken from the database figure first, and from
		// the per-DB2-system figure if that one is missing.
		if (!(null == info || info.totalDiskStorageAvailableMB < 0)) {
			if (info.diskStorageInUseForDatabaseMB >= 0.0) {
				value = ByteOfByteFormat.format(info.diskStorageInUseForDatabaseMB,
						info.totalDiskStorageAvailableMB);
			} else if (info.diskStorageInUseForThisDb2SystemMB>=0.0){
				value = ByteOfByteFormat.format(info.diskStorageInUseForThisDb2SystemMB,
						info.totalDiskStorageAvailableMB);
			}
		}
		return value;
	}

	// A value containing DWA related status info.
	public static class AccelInfo {
		public static final AccelInfo DUMMY = new AccelInfo();

		/**
		 * This starts at 1, and each DSN9035I member section adds one.
		 */
		public int numMembers=1;
		public int numDWAStatus=0;
		public int numClusterStatus=0;
		public Map<String,MemberStatus> memberStatus=new HashMap<String, MemberStatus>();
		public MemberStatus currentMember=null;

		public DWAStatus status = DWAStatus.UNKNOWN;
		public ClusterStatus clusterStatus = ClusterStatus.UNKNOWN;
		public int totalCoordNodes;
		public List<String> coordNodesList = new ArrayList<String>();

		public int numRequests = -1;
		public int activeRequests = -1;
		public int queuedRequests = -1;
		public int maximumQueuedRequests = -1;
		/**
		 * These two flags drive which status block supplies the request counts. See parseStatus.
		 */
		boolean reqNotSet=true;
		boolean reqSetButDoubts=false;
		public String level = "";
		public double avgCpuUtilOnCoordNodes = -1;
		public double avgCpuUtilOnWorkerNodes = -1;
		public int avgQueueWaitMS = -1;
		public double diskStorageInUseForDatabaseMB = -1;
		public int failedQueryRequests = -1;
		public int  maxQueueWaitMS=-1;
		public int activeWorkerNodes=-1;
		/** Total Disk (in this case) or Memory Available*/
		public double totalDiskStorageAvailableMB=-1;

		public int totalNumberOfProcessors=-1;
		public boolean isStriperHW=false;
		/**
		 * This becomes 32 only when striper hardware is inferred.
		 */
		public int numberOfDataSlicesPerWorkerGuessed=8;

        public int totalCpuForRequestsMS = -1;
        public int totalCpuForDataMaintenanceMS = -1;
        public int totalCpuForReplicationMS = -1;
        public double diskStorageInUseForThisDb2SystemMB = -1;
        public double diskStorageInUseForAllDb2SystemsMB = -1;


		@Deprecated
		public double _getSharedMemoryTotal() {
			return -1;
		}

		@Deprecated
		public double _getSharedMemoryAvailable() {
			return -1;
		}

		/**
		 * When true it means there is a new DWAInfo to process (not
		 * yet processed by the listener)
		 */
		private boolean isExpired=false;

		/**
		 * @return value of IsExpired
		 */
		public boolean isExpired() {
			return isExpired;
		}
		/**
		 * Set a new Value to IsExpired
		 */
		public void setExpired(boolean isExpired) {
			this.isExpired = isExpired;
		}							
	}
	/**
	 * Cluster status as reported by the DISPLAY ACCEL command.
	 */
	public enum ClusterStatus {
		INITIALIZED(0, "INITIALIZED", AqtErrorMessages.DWAInfoUtility_Initialized),
		ONLINE(1, "ONLINE", AqtErrorMessages.DWAInfoUtility_Online),
		PAUSED(2, "PAUSED", AqtErrorMessages.DWAInfoUtility_Paused),
		OFFLINE(3, "OFFLINE", AqtErrorMessages.DWAInfoUtility_Offline),
		STOPPED(4, "STOPPED", AqtErrorMessages.DWAInfoUtility_Stopped),
		MAINTENANCE(5, "MAINTENANCE", AqtErrorMessages.DWAInfoUtility_Maintenance),
		DOWN(6, "DOWN", AqtErrorMessages.DWAInfoUtility_Down),
		UNKNOWN(7, "UNKNOWN", AqtErrorMessages.DWAInfoUtility_Unknown);
		/** Local identifier */
		public final int ID;
		/** String received from the DISPLAY Command */
		public final String mDISACCELString;
		/** Local string*/
		public final String mLocalizedString;
		/** private constructor*/
		private ClusterStatus(final int localIdentifier, String dstring, String lstring) {
			ID = localIdentifier;
			mDISACCELString=dstring;
			mLocalizedString=lstring;
		}
		/**
		 * @param disAccelValue
		 * @return the localized string of the matching status, or the given value if none matches
		 */
		public static String _localizeClusterStatus(String disAccelValue) {
			// An unmatched value is returned unchanged.
			for (ClusterStatus status : values()) {
				if (status.mDISACCELString.equalsIgnoreCase(disAccelValue)){
					return status.mLocalizedString;
				}
			}
			return disAccelValue;
		}

		/**
		 * @param disAccelValue
		 * @return enum ClusterStatus corresponding to returned DISACCEL value
		 * */
		public static ClusterStatus getByDisAccelString(String disAccelValue) {
			// Comparison ignores case. Any unmatched value, including an empty string, gives
			// UNKNOWN.
			ClusterStatus ret = UNKNOWN;
			for (ClusterStatus status : values()) {
				if (status.mDISACCELString.equalsIgnoreCase(disAccelValue)){
					ret = status; break;
				}
			}
			return ret;
		}
	}


	public static class MemberStatus{
		public String memberName;
		public String memberDB2Status;
		public DWAStatus status=DWAStatus.UNKNOWN;
	}
}
