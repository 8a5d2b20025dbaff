/*
 * Holds the settings for a task assistant that turns automatic database maintenance on or off and
 * defines online and offline maintenance windows. On construction it reads the current
 * configuration parameters from SYSIBMADM.DBCFG and the current window policy from
 * SYSPROC.AUTOMAINT_GET_POLICY into private fields. The UI then changes those fields through
 * setters; each change ends in the inherited updated() call, and the per-day flags are folded into
 * a space-separated days-of-week string. generateCommands() turns the state back into an UPDATE
 * DATABASE CONFIGURATION command and, when a window is requested, a SYSPROC.AUTOMAINT_SET_POLICY
 * call that carries hand-built XML. isValid() checks the window fields before those commands are
 * used.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Extends TaskAssistantInput, so the inherited constructor, taName, db and updated() shape how
 * this input is built and how its changes are reported.
 */
public class ConfigAutoMaintTAInput extends TaskAssistantInput
{

	public static String copyright(){
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * The constants below are fragments that generateCommands() concatenates into SQL and XML, so
	 * a change to any of them changes the text sent to the database.
	 */
	public static final String space = " "; //$NON-NLS-1$

	/**
	 * Default for every days, months and weekday string, and the marker that
	 * updateDaysOfWeekOnline/Offline write when all seven days are selected;
	 * parseDaysOfWeekOnline/Offline compare against it ignoring case.
	 */
	public static final String	all				= IAManager.CONFIG_AUTO_MAINT_ALL;

	public static final String singleQuote = "'"; //$NON-NLS-1$
	public static final String ON				= "ON"; //$NON-NLS-1$
	public static final String OFF				= "OFF"; //$NON-NLS-1$
	/**
	 * Configuration parameter names in upper case; populateFromDatabase sends them lower-cased in
	 * its query, and setAValue upper-cases returned names before comparing them with these.
	 */
	public static final String AUTOMAINT 		= "AUTO_MAINT"; //$NON-NLS-1$
	public static final String AUTOBACKUP 		= "AUTO_DB_BACKUP"; //$NON-NLS-1$

	public static final String AUTOREORG 		= "AUTO_REORG"; //$NON-NLS-1$
	public static final String AUTOTABLEMAINT 	= "AUTO_TBL_MAINT"; //$NON-NLS-1$

	public static final String AUTORUNSTATS 	= "AUTO_RUNSTATS"; //$NON-NLS-1$
	public static final String AUTOSTATSPROF	= "AUTO_STATS_PROF"; //$NON-NLS-1$
	public static final String AUTOPROFUPD 	= "AUTO_PROF_UPD"; //$NON-NLS-1$

	/**
	 * Opening and closing of the policy call; the XML is placed between them inside a
	 * single-quoted literal, so the XML text is inserted verbatim.
	 */
	public static final String callSysProc = "CALL SYSPROC.AUTOMAINT_SET_POLICY ('MAINTENANCE_WINDOW', BLOB('"; //$NON-NLS-1$
	public static final String endCallSysProc = "') )"; //$NON-NLS-1$

	public static final String xmlIntro        = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DB2MaintenanceWindows xmlns=\"http://www.ibm.com/xmlns/prod/db2/autonomic/config\">"; //$NON-NLS-1$
	public static final String xmlClose        = "</DB2MaintenanceWindows>"; //$NON-NLS-1$
	public static final String onlineWindowIntro = "<OnlineWindow "; //$NON-NLS-1$
	public static final String onlineWindowEnd   = "</OnlineWindow>"; //$NON-NLS-1$
	public static final String offlineWindowIntro = "<OfflineWindow "; //$NON-NLS-1$
	public static final String offlineWindowEnd   = "</OfflineWindow>"; //$NON-NLS-1$

	public static final String daysOfWeekIntro     = "<DaysOfWeek>"; //$NON-NLS-1$
	public static final String daysOfWeekEnd       = "</DaysOfWeek>"; //$NON-NLS-1$
	public static final String daysOfMonthIntro    = "<DaysOfMonth>"; //$NON-NLS-1$
	public static final String daysOfMonthEnd      = "</DaysOfMonth>"; //$NON-NLS-1$
	public static final String monthsOfYearIntro   = "<MonthsOfYear>"; //$NON-NLS-1$
	public static final String monthsOfYearEnd     = "</MonthsOfYear>"; //$NON-NLS-1$

	public static final String endString = "\""; //$NON-NLS-1$
	public static final String closeBracket = ">"; //$NON-NLS-1$
	/**
	 * Attribute prefixes that already end with an opening double quote; the caller appends the
	 * value and then endString to close it.
	 */
	public static final String occurrence = "Occurrence="+endString; //$NON-NLS-1$
	public static final String occurenceDuring = "During"; 		//$NON-NLS-1$
	public static final String occurenceOutside = "Outside"; 		//$NON-NLS-1$
	public static final String startTime = "startTime="+endString; //$NON-NLS-1$
	public static final String duration = "duration="+endString; 	//$NON-NLS-1$

	public static final String newLine = "\n"; //$NON-NLS-1$
	public static final String tab = "\t"; //$NON-NLS-1$

	/**
	 * Abbreviations used both to build the days-of-week string and to detect days in it by
	 * substring search.
	 */
	public static final String monday = "Mon"; //$NON-NLS-1$
	public static final String tuesday = "Tue"; //$NON-NLS-1$
	public static final String wednesday = "Wed"; //$NON-NLS-1$
	public static final String thursday = "Thu"; //$NON-NLS-1$
	public static final String friday = "Fri"; //$NON-NLS-1$
	public static final String saturday = "Sat"; //$NON-NLS-1$
	public static final String sunday = "Sun"; //$NON-NLS-1$

	/**
	 * Parameter flags; these defaults stay in effect when the configuration query fails or a
	 * parameter is not returned.
	 */
	private boolean enableAutoMaint = true;
	private boolean enableAutoBackup = false;
	private boolean enableAutoReorg = false;
	private boolean enableAutoTableMaint = true;
	private boolean enableAutoRunstats = true;
	private boolean enableAutoStatsProf = false;
	private boolean enableAutoProfUpd = false;

	/**
	 * Whether generateCommands() emits the policy call; if either flag is true, both windows are
	 * written.
	 */
	private boolean createOnlineMaintWindows = false;
	private boolean createOfflineMaintWindows = false;
	/**
	 * Occurrence values written as-is into the Occurrence attribute; During is the default, and
	 * Outside is the other constant offered.
	 */
	private String occurenceOnline = occurenceDuring;
	private String occurenceOffline = occurenceDuring;

	/**
	 * Start times default to the moment of construction until the stored policy or the UI replaces
	 * them.
	 */
	private java.util.Date startTimeOnline = new java.util.Date();
	private java.util.Date startTimeOffline = new java.util.Date();

	/**
	 * Window durations written as the duration attribute; the stored policy replaces them through
	 * Integer.parseInt.
	 */
	private int durationOnline = 1;
	private int durationOffline = 1;

	/**
	 * Free-text window fields copied straight into the XML elements; the days-of-week strings are
	 * rebuilt from the weekday flags by the update methods.
	 */
	private String daysOfWeekOnline   = all;
	private String daysOfWeekOffline   = all;
	private String daysOfMonthOnline  = all;
	private String daysOfMonthOffline  = all;
	private String monthsOfYearOnline = all;
	private String monthsOfYearOffline = all;

	/**
	 * Weekday flags for the online window; together they derive daysOfWeekOnline, and isValid
	 * needs at least one of them to be true.
	 */
	private boolean mondayOnline = true;
	private boolean tuesdayOnline = true;
	private boolean wednesdayOnline = true;
	private boolean thursdayOnline = true;
	private boolean fridayOnline = true;
	private boolean saturdayOnline = true;
	private boolean sundayOnline = true;

	/**
	 * Weekday flags for the offline window, used the same way for daysOfWeekOffline.
	 */
	private boolean mondayOffline = true;
	private boolean tuesdayOffline = true;
	private boolean wednesdayOffline = true;
	private boolean thursdayOffline = true;
	private boolean fridayOffline = true;
	private boolean saturdayOffline = true;
	private boolean sundayOffline = true;


	/**
	 * @see TaskAssistantInput#TaskAssistantInput(Object, String)
	 */
	public ConfigAutoMaintTAInput(Object obj, String contrib_id) {
		// The superclass constructor runs first and supplies db, which is read below for the
		// connection.
		super(obj, contrib_id);
		taName = IAManager.CreateTAName;
		Connection connection = null;
		// Only a Database input yields a connection; for any other object the defaults stay in
		// place and nothing is read.
		if (obj instanceof Database) {
			connection = ((ICatalogObject) db).getConnection();
		}
		if (connection != null) {
			populateFromDatabase(connection);
		}
	}


	/**
	 * Loads the state in two independent phases, the configuration parameters and then the window
	 * policy, each with its own try block, so a failure in the first still lets the second run.
	 */
	private void populateFromDatabase(Connection conn){
		// Builds an IN list of the seven parameter names, such as 'auto_maint', 'auto_db_backup',
		// ..., 'auto_prof_upd' with no comma after the last one.
		String query = "SELECT value, name FROM SYSIBMADM.DBCFG WHERE name in ("; //$NON-NLS-1$
		query += singleQuote+AUTOMAINT.toLowerCase()+singleQuote+", "; //$NON-NLS-1$
		query += singleQuote+AUTOBACKUP.toLowerCase()+singleQuote+", "; //$NON-NLS-1$

		query += singleQuote+AUTOREORG.toLowerCase()+singleQuote+", "; //$NON-NLS-1$
		query += singleQuote+AUTOTABLEMAINT.toLowerCase()+singleQuote+", "; //$NON-NLS-1$

		query += singleQuote+AUTORUNSTATS.toLowerCase()+singleQuote+", "; //$NON-NLS-1$
		query += singleQuote+AUTOSTATSPROF.toLowerCase()+singleQuote+", "; //$NON-NLS-1$
		query += singleQuote+AUTOPROFUPD.toLowerCase()+singleQuote+" " ; //$NON-NLS-1$
		query += ")"; //$NON-NLS-1$
		try{
			// A closed connection ends the whole method here, so the window policy is not read
			// either.
			if(conn.isClosed()){
				return;
			}
			// exec leaves its Statement open; the finally block below closes it through the result
			// set.
			ResultSet rsDbm = ConfigAutoMaintTAInput.exec(conn, query);
			try{
			while(rsDbm.next()){
				String value = rsDbm.getString(1);
				String name = rsDbm.getString(2);
				// Each row is handed to setAValue; rows arrive in any order and unknown names are
				// ignored there.
				setAValue(name, value);
			}
			}finally{
				rsDbm.getStatement().close();
			}
		}catch(SQLException e){
			//don't care
		}

		// The same action name that callSysProc uses when writing, so the policy read here is the
		// one generateCommands() writes.
		final String action = "MAINTENANCE_WINDOW";
		Blob xmldata = null;
		CallableStatement callStmt = null;
		InputStream is = null;
		try{
			String procName = "SYSPROC.AUTOMAINT_GET_POLICY" ;
			String sql = "CALL " + procName + "(?, ?)";
			callStmt = conn.prepareCall( sql);
			// The first parameter selects the policy type.
			callStmt.setString(1,action );

			// The second parameter is registered for output and also bound with the still-null
			// Blob, so it is used as an in-out parameter.
			callStmt.registerOutParameter(2, Types.BLOB);
			callStmt.setBlob(2,xmldata );

			callStmt.execute();

			xmldata = callStmt.getBlob(2);

			is = xmldata.getBinaryStream();

			// The parser rejects documents that contain a DOCTYPE declaration; if the parser does
			// not support this feature, setFeature throws and the catch below skips the window
			// policy.
			javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$

			javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(is);

			// The wildcard returns every element in document order, root included, so each window
			// is followed by its own child elements.
			NodeList list = doc.getElementsByTagName("*");


			// The outer loop also visits the child elements but ignores them, since only the two
			// window names are matched.
			for( int i=0;i<list.getLength();i++){
				Element element = (Element)list.item(i);

				// Attributes are read by exact name; a missing duration gives an empty string,
				// which Integer.parseInt rejects, so the rest of the policy is skipped.
				if( element.getNodeName().equals("OnlineWindow") ){
					String occ = element.getAttribute("Occurrence");
					String dur = element.getAttribute("duration");
					String startTime = element.getAttribute("startTime");
					setOccurenceOnline(occ);
					setDurationOnline(Integer.parseInt(dur));
					// Uses the same DbBackup formatter as dateTo24HourString, so a parsed start
					// time formats back to the same text when the policy is written again.
					setStartTimeOnline(DbBackup.twentyFourHourHms.parse(startTime));

					int j;
					// Scans the elements after the online window until the next OfflineWindow, so
					// with the order Online, DaysOfWeek, DaysOfMonth, MonthsOfYear, Offline only
					// the first three children apply to the online window.
					for(j=i+1;j<list.getLength();j++ ){
						Element subElement = (Element)list.item(j);
						String name = subElement.getNodeName();
						// Reads the text of the first child node, which for these elements is
						// their content.
						String value = subElement.getFirstChild().getNodeValue();

						if( name.equals("OfflineWindow")){
							break;
						}else if( name.equals("DaysOfWeek")){
							// Days of week go through the parser rather than the setter, so the
							// weekday flags are set and the string is rebuilt from them.
							this.parseDaysOfWeekOnline(value);
						}else if( name.equals("DaysOfMonth")){
							this.setDaysOfMonthOnline(value);
						}else if( name.equals("MonthsOfYear")){
							this.setMonthsOfYearOnline(value);
						}
					}
				}else if( element.getNodeName().equals("OfflineWindow") ){
					String occ = element.getAttribute("Occurrence");
					String dur = element.getAttribute("duration");
					String startTime = element.getAttribute("startTime");
					setOccurenceOffline(occ);
					setDurationOffline(Integer.parseInt(dur));
					setStartTimeOffline(DbBackup.twentyFourHourHms.parse(startTime));

					int j;
					for(j=i+1;j<list.getLength();j++ ){
						Element subElement = (Element)list.item(j);
						String name = subElement.getNodeName();
						String value = subElement.getFirstChild().getNodeValue();

						if( name.equals("OnlineWindow")){
							break;
						}else if( name.equals("DaysOfWeek")){
							this.parseDaysOfWeekOffline(value);
						}else if( name.equals("DaysOfMonth")){
							this.setDaysOfMonthOffline(value);
						}else if( name.equals("MonthsOfYear")){
							this.setMonthsOfYearOffline(value);
						}
					}
				}
			}
		}catch(Exception e) {
			//don't care
		}finally{
			// The stream and the statement are closed separately, so a failure closing one still
			// lets the other be closed.
			try{ if(is != null) is.close(); }catch(Exception e){}
			try{ if(callStmt != null) callStmt.close(); }catch(Exception e){}
		}
	}


	/**
	 * Sets all seven offline flags from a days-of-week string; for example, "Mon Wed" makes Monday
	 * and Wednesday true and the other five false.
	 */
	private void parseDaysOfWeekOffline(String daysOfWeek){
		// The all marker sets every day at once; otherwise each day is decided by a
		// case-insensitive substring test.
		if(daysOfWeek.equalsIgnoreCase(all)){
			this.setMondayOffline(true);
			this.setTuesdayOffline(true);
			this.setWednesdayOffline(true);
			this.setThursdayOffline(true);
			this.setFridayOffline(true);
			this.setSaturdayOffline(true);
			this.setSundayOffline(true);
			return;
		}
		// Each setter rebuilds daysOfWeekOffline from the flags as they stand at that moment, so
		// the stored string is correct only after the last day is set, and it may be reordered
		// from the input.
		this.setMondayOffline( (daysOfWeek.toUpperCase().indexOf(monday.toUpperCase()) != -1));
		this.setTuesdayOffline( (daysOfWeek.toUpperCase().indexOf(tuesday.toUpperCase()) != -1));
		this.setWednesdayOffline((daysOfWeek.toUpperCase().indexOf(wednesday.toUpperCase()) != -1) );
		this.setThursdayOffline((daysOfWeek.toUpperCase().indexOf(thursday.toUpperCase()) != -1) );
		this.setFridayOffline((daysOfWeek.toUpperCase().indexOf(friday.toUpperCase()) != -1) );
		this.setSaturdayOffline( (daysOfWeek.toUpperCase().indexOf(saturday.toUpperCase()) != -1));
		this.setSundayOffline( (daysOfWeek.toUpperCase().indexOf(sunday.toUpperCase()) != -1));



	}
	/**
	 * Same algorithm as parseDaysOfWeekOffline, applied to the online flags and daysOfWeekOnline.
	 */
	private void parseDaysOfWeekOnline(String daysOfWeek){
		if(daysOfWeek.equalsIgnoreCase(all)){
			this.setMondayOnline(true);
			this.setTuesdayOnline(true);
			this.setWednesdayOnline(true);
			this.setThursdayOnline(true);
			this.setFridayOnline(true);
			this.setSaturdayOnline(true);
			this.setSundayOnline(true);
			return;
		}
		this.setMondayOnline( (daysOfWeek.toUpperCase().indexOf(monday.toUpperCase()) != -1));
		this.setTuesdayOnline( (daysOfWeek.toUpperCase().indexOf(tuesday.toUpperCase()) != -1));
		this.setWednesdayOnline((daysOfWeek.toUpperCase().indexOf(wednesday.toUpperCase()) != -1) );
		this.setThursdayOnline((daysOfWeek.toUpperCase().indexOf(thursday.toUpperCase()) != -1) );
		this.setFridayOnline((daysOfWeek.toUpperCase().indexOf(friday.toUpperCase()) != -1) );
		this.setSaturdayOnline( (daysOfWeek.toUpperCase().indexOf(saturday.toUpperCase()) != -1));
		this.setSundayOnline( (daysOfWeek.toUpperCase().indexOf(sunday.toUpperCase()) != -1));

	}

	/**
	 * Maps one configuration row to its flag; only the exact value ON, after trimming and
	 * upper-casing, counts as enabled, so OFF or any other value gives false.
	 */
	private void setAValue(String name, String value){

		if(name == null || value == null){
			return;
		}
		// Normalizing here lets the lower-case names from the query, and values in any case or
		// with padding, match the upper-case constants.
		name = name.trim().toUpperCase();
		value = value.trim().toUpperCase();

		if(name.equals(AUTOMAINT)){
			this.setEnableAutoMaint(value.equals(ON));
		}else if(name.equals(AUTOBACKUP)){
			this.setEnableAutoBackup(value.equals(ON));
		}else if(name.equals(AUTOTABLEMAINT)){
			this.setEnableAutoTableMaint(value.equals(ON));
		}else if(name.equals(AUTOPROFUPD)){
			this.setEnableAutoProfUpd(value.equals(ON));
		}else if(name.equals(AUTOREORG)){
			this.setEnableAutoReorg(value.equals(ON));
		}else if(name.equals(AUTORUNSTATS)){
			this.setEnableAutoRunstats(value.equals(ON));
		}else if(name.equals(AUTOSTATSPROF)){
			this.setEnableAutoStatsProf(value.equals(ON));
		}
	}


	/**
	 * Runs a query on a fresh Statement and returns the open result set; the caller must close it,
	 * for example through getStatement().close().
	 */
	static public ResultSet exec(Connection conn, String command) throws SQLException{
		Statement stmt = conn.createStatement();
		ResultSet result = stmt.executeQuery(command);
		return result;
	}

	/**
	 * Returns one command when no window is requested and two when either window flag is set: the
	 * configuration update first, then the policy call.
	 */
	public String[] generateCommands(){
		String[] commands = new String[1];

		if( createOnlineMaintWindows ||
			createOfflineMaintWindows ){
			commands = new String[2];
			// This placeholder is replaced by the policy call in the second block below, whose
			// condition is the same.
			commands[1] = "";
		}
		// Every parameter is always written with ON or OFF, so the command restates all seven
		// settings; with the default fields it reads AUTO_MAINT ON AUTO_DB_BACKUP OFF
		// AUTO_TBL_MAINT ON AUTO_RUNSTATS ON AUTO_STATS_PROF OFF AUTO_PROF_UPD OFF AUTO_REORG OFF,
		// with a trailing space.
		String config = "UPDATE DATABASE CONFIGURATION USING "; //$NON-NLS-1$
		config += AUTOMAINT + " " + onOrOff(enableAutoMaint) + " "; //$NON-NLS-1$ //$NON-NLS-2$
		config += AUTOBACKUP + " " + onOrOff(this.enableAutoBackup)+ " " ; //$NON-NLS-1$ //$NON-NLS-2$


		config += AUTOTABLEMAINT + " " ; //$NON-NLS-1$
		config += onOrOff(this.enableAutoTableMaint) + " "; //$NON-NLS-1$
		config += AUTORUNSTATS + " " + onOrOff(this.enableAutoRunstats)+ " " ; //$NON-NLS-1$ //$NON-NLS-2$

		config += AUTOSTATSPROF + " " + onOrOff(this.enableAutoStatsProf)+ " " ; //$NON-NLS-1$ //$NON-NLS-2$
		config += AUTOPROFUPD + " " + onOrOff(this.enableAutoProfUpd)+ " " ; //$NON-NLS-1$ //$NON-NLS-2$

		config += AUTOREORG + " " + onOrOff(this.enableAutoReorg)+ " " ; //$NON-NLS-1$ //$NON-NLS-2$
		commands[0] = config;

		// The XML always contains both windows, even when only one create flag is set.
		if( createOnlineMaintWindows ||
				createOfflineMaintWindows ){
			String xmlBlob = "";

			xmlBlob += xmlIntro;
			xmlBlob += onlineWindowIntro;

			// Produces, for example, Occurrence="During" startTime="<formatted time>" duration="1"
			// followed by the closing bracket of the opening tag.
			xmlBlob += occurrence + this.getOccurenceOnline()+endString+space;
			xmlBlob += startTime + dateTo24HourString(this.getStartTimeOnline()) + endString+ space;
			xmlBlob += duration + this.getDurationOnline()+ endString;


			xmlBlob += closeBracket;
			// The window strings are written without escaping, as held in the fields.
			xmlBlob += daysOfWeekIntro+this.getDaysOfWeekOnline()+daysOfWeekEnd;
			xmlBlob += daysOfMonthIntro+this.getDaysOfMonthOnline()+daysOfMonthEnd;
			xmlBlob += monthsOfYearIntro+this.getMonthsOfYearOnline()+ monthsOfYearEnd;
			xmlBlob += onlineWindowEnd;

			// The offline window repeats the online layout with the offline fields.
			xmlBlob += offlineWindowIntro;

			xmlBlob += occurrence + this.getOccurenceOffline()+endString+space;
			xmlBlob += startTime+ dateTo24HourString(this.getStartTimeOffline()) + endString+ space ;
			xmlBlob += duration + this.getDurationOffline()+ endString;

			xmlBlob += closeBracket;
			xmlBlob += daysOfWeekIntro+this.getDaysOfWeekOffline()+daysOfWeekEnd;
			xmlBlob += daysOfMonthIntro+this.getDaysOfMonthOffline()+daysOfMonthEnd;
			xmlBlob += monthsOfYearIntro+this.getMonthsOfYearOffline()+ monthsOfYearEnd;

			xmlBlob += offlineWindowEnd;

			xmlBlob += xmlClose + " ";

			String sysProc = "";
			// Wraps the XML so that the second command reads CALL SYSPROC.AUTOMAINT_SET_POLICY
			// ('MAINTENANCE_WINDOW', BLOB('<xml> ') ).
			sysProc += ConfigAutoMaintTAInput.callSysProc + xmlBlob + endCallSysProc;
			commands[1] = sysProc;
		}
		return commands;
	}

	/**
	 * Formats a start time with the shared DbBackup formatter, the same one populateFromDatabase
	 * parses with.
	 */
	private String dateTo24HourString(Date startTime){
		String twentyFourHourString = "";

		twentyFourHourString = DbBackup.twentyFourHourHms.format(startTime);

		return twentyFourHourString;
	}

	/**
	 * Maps a flag to the ON or OFF keyword used in the configuration command.
	 */
	private String onOrOff(boolean onOrOff){
		if(onOrOff){
			return ConfigAutoMaintTAInput.ON;
		}else{
			return ConfigAutoMaintTAInput.OFF;
		}
	}


	/**
	 * Validates the maintenance window settings; always valid when no maintenance window is created.
	 */
	public boolean isValid() {
		boolean valid = true;

		// With neither window requested nothing else is checked, so any day or month settings
		// pass.
		if(!this.createOnlineMaintWindows && !this.createOfflineMaintWindows){
			return true;
		}
		// If either window is requested, both windows need at least one weekday; for example, all
		// online days false makes the input invalid even when only the offline window is
		// requested.
		valid = valid  && (this.isMondayOnline() ||
					  this.isTuesdayOnline()  ||
					  this.isWednesdayOnline()||
					  this.isThursdayOnline() ||
					  this.isFridayOnline()  ||
					  this.isSaturdayOnline() ||
					  this.isSundayOnline() );

		valid = valid  && (this.isMondayOffline() ||
				  this.isTuesdayOffline()  ||
				  this.isWednesdayOffline()||
				  this.isThursdayOffline() ||
				  this.isFridayOffline()  ||
				  this.isSaturdayOffline() ||
				  this.isSundayOffline() );

		// Days of month must be non-null and not blank after trimming; months of year are not
		// checked.
		valid = valid && ( this.getDaysOfMonthOnline() != null &&
						   !this.getDaysOfMonthOnline().trim().equals("") );
		valid = valid && ( this.getDaysOfMonthOffline() != null &&
				   !this.getDaysOfMonthOffline().trim().equals("") );
		return valid;
	}
	/**
	 * Each plain setter stores its value and then calls updated(); the weekday setters reach
	 * updated() only through setDaysOfWeekOnline/Offline.
	 */
	public void setEnableAutoMaint(boolean enableAutoMaint) {
		this.enableAutoMaint = enableAutoMaint;
		updated();
	}
	public boolean isEnableAutoMaint() {
		return this.enableAutoMaint;
	}
	public void setEnableAutoBackup(boolean enableAutoBackup) {
		this.enableAutoBackup = enableAutoBackup;
		updated();
	}
	public boolean isEnableAutoBackup() {
		return this.enableAutoBackup;
	}
	public void setEnableAutoReorg(boolean enableAutoReorg) {
		this.enableAutoReorg = enableAutoReorg;
		updated();
	}


	public boolean isEnableAutoReorg() {
		return this.enableAutoReorg;
	}

	public void setEnableAutoRunstats(boolean enableAutoRunstats) {
		this.enableAutoRunstats = enableAutoRunstats;
		updated();
	}
	public boolean isEnableAutoRunstats() {
		return this.enableAutoRunstats;
	}
	public void setEnableAutoTableMaint(boolean enableAutoTableMaint) {
		this.enableAutoTableMaint = enableAutoTableMaint;
		updated();
	}
	public boolean isEnableAutoTableMaint() {
		return this.enableAutoTableMaint;
	}
	public void setEnableAutoStatsProf(boolean enableAutoStatsProf) {
		this.enableAutoStatsProf = enableAutoStatsProf;
		updated();
	}
	public boolean isEnableAutoStatsProf() {
		return this.enableAutoStatsProf;
	}
	public void setEnableAutoProfUpd(boolean enableAutoProfUpd) {
		this.enableAutoProfUpd = enableAutoProfUpd;
		updated();
	}
	public boolean isEnableAutoProfUpd() {
		return this.enableAutoProfUpd;
	}

	/**
	 * The occurrence string is stored unchecked and written verbatim into the XML.
	 */
	public void setOccurenceOnline(String occurenceOnline) {
		this.occurenceOnline = occurenceOnline;
		updated();
	}


	public String getOccurenceOnline() {
		return this.occurenceOnline;
	}
	public void setOccurenceOffline(String occurenceOffline) {
		this.occurenceOffline = occurenceOffline;
		updated();
	}


	public String getOccurenceOffline() {
		return this.occurenceOffline;
	}

	/**
	 * The start time is stored as given; dateTo24HourString formats it when commands are
	 * generated.
	 */
	public void setStartTimeOnline(Date startTimeOnline) {
		this.startTimeOnline = startTimeOnline;
		updated();
	}


	public Date getStartTimeOnline() {
		return this.startTimeOnline;
	}

	public void setStartTimeOffline(Date startTimeOffline) {
		this.startTimeOffline = startTimeOffline;
		updated();
	}


	public Date getStartTimeOffline() {
		return this.startTimeOffline;
	}

	/**
	 * Any int is accepted; the value appears unchanged in the duration attribute.
	 */
	public void setDurationOnline(int durationOnline) {
		this.durationOnline = durationOnline;
		updated();
	}


	public int getDurationOnline() {
		return this.durationOnline;
	}
	public void setDurationOffline(int durationOffline) {
		this.durationOffline = durationOffline;
		updated();
	}


	public int getDurationOffline() {
		return this.durationOffline;
	}

	/**
	 * Setting the string directly does not update the weekday flags, so they can disagree until a
	 * weekday setter rebuilds the string from the flags.
	 */
	public void setDaysOfWeekOnline(String daysOfWeekOnline) {
		this.daysOfWeekOnline = daysOfWeekOnline;
		updated();
	}


	public String getDaysOfWeekOnline() {
		return this.daysOfWeekOnline;
	}

	public void setDaysOfWeekOffline(String daysOfWeekOffline) {
		this.daysOfWeekOffline = daysOfWeekOffline;
		updated();
	}


	public String getDaysOfWeekOffline() {
		return this.daysOfWeekOffline;
	}

	public void setDaysOfMonthOnline(String daysOfMonthOnline) {
		this.daysOfMonthOnline = daysOfMonthOnline;
		updated();
	}


	public String getDaysOfMonthOnline() {
		return this.daysOfMonthOnline;
	}
	public void setDaysOfMonthOffline(String daysOfMonthOffline) {
		this.daysOfMonthOffline = daysOfMonthOffline;
		updated();
	}


	public String getDaysOfMonthOffline() {
		return this.daysOfMonthOffline;
	}
	public void setMonthsOfYearOnline(String monthsOfYearOnline) {
		this.monthsOfYearOnline = monthsOfYearOnline;
		updated();
	}


	public String getMonthsOfYearOnline() {
		return this.monthsOfYearOnline;
	}
	public void setMonthsOfYearOffline(String monthsOfYearOffline) {
		this.monthsOfYearOffline = monthsOfYearOffline;
		updated();
	}


	public String getMonthsOfYearOffline() {
		return this.monthsOfYearOffline;
	}

	/**
	 * Together with the offline flag, this decides whether generateCommands() returns the policy
	 * call and whether isValid() checks the window fields.
	 */
	public void setCreateOnlineMaintWindows(boolean createOnlineMaintWindows) {
		this.createOnlineMaintWindows = createOnlineMaintWindows;
		updated();
	}

	public boolean isCreateOnlineMaintWindows() {
		return this.createOnlineMaintWindows;
	}

	/**
	 * Each weekday setter stores its flag and rebuilds the days-of-week string, which in turn
	 * calls updated().
	 */
	public void setMondayOnline(boolean mondayOnline) {
		this.mondayOnline = mondayOnline;
		this.updateDaysOfWeekOnline();
	}


	public boolean isMondayOnline() {
		return this.mondayOnline;
	}

	public void setTuesdayOnline(boolean tuesdayOnline) {
		this.tuesdayOnline = tuesdayOnline;
		this.updateDaysOfWeekOnline();
	}


	public boolean isTuesdayOnline() {
		return this.tuesdayOnline;
	}

	public void setWednesdayOnline(boolean wednesdayOnline) {
		this.wednesdayOnline = wednesdayOnline;
		this.updateDaysOfWeekOnline();
	}


	public boolean isWednesdayOnline() {
		return this.wednesdayOnline;
	}

	public void setThursdayOnline(boolean thursdayOnline) {
		this.thursdayOnline = thursdayOnline;
		this.updateDaysOfWeekOnline();
	}


	public boolean isThursdayOnline() {
		return this.thursdayOnline;
	}

	public void setFridayOnline(boolean fridayOnline) {
		this.fridayOnline = fridayOnline;
		this.updateDaysOfWeekOnline();
	}


	public boolean isFridayOnline() {
		return this.fridayOnline;
	}

	public void setSaturdayOnline(boolean saturdayOnline) {
		this.saturdayOnline = saturdayOnline;
		this.updateDaysOfWeekOnline();
	}


	public boolean isSaturdayOnline() {
		return this.saturdayOnline;
	}

	public void setSundayOnline(boolean sundayOnline) {
		this.sundayOnline = sundayOnline;
		this.updateDaysOfWeekOnline();
	}


	public boolean isSundayOnline() {
		return this.sundayOnline;
	}

	/**
	 * The offline weekday setters follow the same pattern through updateDaysOfWeekOffline.
	 */
	public void setTuesdayOffline(boolean tuesdayOffline) {
		this.tuesdayOffline = tuesdayOffline;
		updateDaysOfWeekOffline();
	}


	public boolean isTuesdayOffline() {
		return this.tuesdayOffline;
	}

	public void setMondayOffline(boolean mondayOffline) {
		this.mondayOffline = mondayOffline;
		updateDaysOfWeekOffline();
	}


	public boolean isMondayOffline() {
		return this.mondayOffline;
	}

	public void setWednesdayOffline(boolean wednesdayOffline) {
		this.wednesdayOffline = wednesdayOffline;
		updateDaysOfWeekOffline();
	}


	public boolean isWednesdayOffline() {
		return this.wednesdayOffline;
	}

	public void setThursdayOffline(boolean thursdayOffline) {
		this.thursdayOffline = thursdayOffline;
		updateDaysOfWeekOffline();
	}


	public boolean isThursdayOffline() {
		return this.thursdayOffline;
	}

	public void setFridayOffline(boolean fridayOffline) {
		this.fridayOffline = fridayOffline;
		updateDaysOfWeekOffline();
	}


	public boolean isFridayOffline() {
		return this.fridayOffline;
	}

	public void setSaturdayOffline(boolean saturdayOffline) {
		this.saturdayOffline = saturdayOffline;
		updateDaysOfWeekOffline();
	}


	public boolean isSaturdayOffline() {
		return this.saturdayOffline;
	}

	public void setSundayOffline(boolean sundayOffline) {
		this.sundayOffline = sundayOffline;
		updateDaysOfWeekOffline();
	}


	public boolean isSundayOffline() {
		return this.sundayOffline;
	}

	/**
	 * Builds daysOfWeekOffline from the flags in Monday-to-Sunday order, joined by single spaces:
	 * Mon, Wed and Fri give "Mon Wed Fri", all seven give the all marker, and none gives an empty
	 * string.
	 */
	private void updateDaysOfWeekOffline(){
		ArrayList<String> newDays = new ArrayList<String>();
		String newDaysOfWeek = "";
		if( this.isMondayOffline()) newDays.add(monday);
		if( this.isTuesdayOffline()) newDays.add(tuesday);
		if( this.isWednesdayOffline()) newDays.add(wednesday);
		if( this.isThursdayOffline()) newDays.add(thursday);
		if( this.isFridayOffline()) newDays.add(friday);
		if( this.isSaturdayOffline()) newDays.add(saturday);
		if( this.isSundayOffline()) newDays.add(sunday);
		// Only exactly seven selected days become the all marker; any smaller count lists the
		// days.
		if( newDays.size() != 7){
			for(int i=0;i<newDays.size();i++){
				if(i!=0){
					newDaysOfWeek = newDaysOfWeek + " ";
				}
				newDaysOfWeek = newDaysOfWeek + newDays.get(i);
			}
		}else{
			newDaysOfWeek = all;
		}
		this.setDaysOfWeekOffline(newDaysOfWeek);
	}
	/**
	 * Same construction for the online flags; for example, only Saturday and Sunday give "Sat
	 * Sun".
	 */
	private void updateDaysOfWeekOnline(){
		ArrayList<String> newDays = new ArrayList<String>();
		String newDaysOfWeek = "";
		if( this.isMondayOnline()) newDays.add(monday);
		if( this.isTuesdayOnline()) newDays.add(tuesday);
		if( this.isWednesdayOnline()) newDays.add(wednesday);
		if( this.isThursdayOnline()) newDays.add(thursday);
		if( this.isFridayOnline()) newDays.add(friday);
		if( this.isSaturdayOnline()) newDays.add(saturday);
		if( this.isSundayOnline()) newDays.add(sunday);
		if( newDays.size() != 7){
			for(int i=0;i<newDays.size();i++){
				if(i!=0){
					newDaysOfWeek = newDaysOfWeek + " ";
				}
				newDaysOfWeek = newDaysOfWeek + newDays.get(i);
			}
		}else{
			newDaysOfWeek = all;
		}
		this.setDaysOfWeekOnline(newDaysOfWeek);
	}

	/**
	 * Like the other setters, this one calls updated().
	 */
	public void setCreateOfflineMaintWindows(boolean createOfflineMaintWindows) {
		this.createOfflineMaintWindows = createOfflineMaintWindows;
		updated();

	}

	/**
	 * Read by the UI; generateCommands() and isValid() use the field directly.
	 */
	public boolean isCreateOfflineMaintWindows() {
		return this.createOfflineMaintWindows;
	}

}
