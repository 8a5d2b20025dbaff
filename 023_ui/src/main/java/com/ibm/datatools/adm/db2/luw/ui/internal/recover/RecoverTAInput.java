/*
 * Holds the settings of the database recover task and turns them into a command script. The
 * constructor reads the databaseName property and connection name from cp and takes a JDBC
 * connection from a selected Database or from cp's managed connection. It then calls queryData,
 * which installs the partition clause and fetches the newest backup start time from the database
 * history. Each setter stores a value and calls updated. generateCommands builds a RECOVER
 * DATABASE statement from the stored options and surrounds it with reset, quiesce, unquiesce and
 * reconnect commands. isValid rejects an enabled log or history option whose path is missing.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.recover;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.recover.pages.DB2LuwRecoverOptionsPage;
import com.ibm.datatools.adm.db2.luw.ui.internal.recover.properties.DbRecover;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.properties.DbRollforward;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class RecoverTAInput extends PartitionedTAInput{
    
    /**
     * Method copyright.
     * @return String
     */
    static public String copyright() {
        
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
    }
    
    //*********************************************************************
	// Dates
	public static SimpleDateFormat ymdf = new SimpleDateFormat("yyyyMMdd");
	/**
	 * Uses the 12-hour hh pattern, unlike Hmsf, which the backup-time code uses for 24-hour
	 * digits.
	 */
	public static SimpleDateFormat hmsf = new SimpleDateFormat("hhmmss");
	public static SimpleDateFormat Hmsf = new SimpleDateFormat("HHmmss");
	/**
	 * Parses the 14-digit string formed by joining an 8-digit ymd and a 6-digit hms.
	 */
	public static SimpleDateFormat fullf = new SimpleDateFormat("yyyyMMddHHmmss");

    //*********************************************************************
	// Data members of the Recover Options Page
	
	private String m_databaseName = "";
	private String m_tablespaceName = "";
    /**
     * END OF LOGS is the default target. Point-in-time recovery is added only when setLocalTime or
     * setGMTTime turns on one of the next two flags.
     */
    private boolean m_endOfLogs = true;
    private boolean m_localTime = false;
    private boolean m_gmtTime = false;    
    private DbRecover [] m_backups = null;
    private boolean m_useDefaultLogs = true;
    private boolean m_useAlternateLogs = false;
	private boolean m_useDefaultHistory = true;
	private boolean m_historyFile = false;
    private String m_logDirs = null;
    private String m_historyLogs = null;

	/**
	 * Rebuilt by formatBackupDate from ymd and hms, so it carries whole seconds only.
	 */
	private Date backupDate = null; 
	private String backupTime = "";
	private String backupDateFormatted = "";
	/**
	 * ymd holds the day half and hms the time half of the backup moment, as digit strings.
	 * setBackupDate and the setBackupTime overloads change them separately, and each change is
	 * followed by a rebuild of backupDate.
	 */
	private String ymd = "00000101";
	private String hms = "000000";

	/**
	 * Date and time are kept apart. generateCommands takes only the calendar day from
	 * m_recoverDate and only the time of day from m_recoverTime.
	 */
	private Date m_recoverDate = null;
	private Date m_recoverTime = null;
	
	private Database m_database = null;
	private Connection  m_connection = null;

	/**
	 * Filled by queryData from the history query. It stays null when there is no connection or no
	 * backup row.
	 */
	public Date m_lastBackup = null;
    
    public void setDatabase(Database dbName) {
        this.m_database = dbName;
        updated();
    }

    public Database getDatabase() {
        return m_database;
    }

    public void setDatabaseName(String dbName) {
        this.m_databaseName = dbName;
        updated();
    }

    public String getDatabaseName() {
        return m_databaseName;
    }

    
    public void setEndOfLogs(boolean endOfLogs) {
        this.m_endOfLogs = endOfLogs;
        updated();
    }

    public boolean getEndOfLogs() {
        return m_endOfLogs;
    }

    public void setLocalTime(boolean localTime) {
        this.m_localTime = localTime;
        updated();
    }

    public boolean getLocalTime() {
        return m_localTime;
    }
    
    public void setGMTTime(boolean gmtTime) {
        this.m_gmtTime = gmtTime;
        updated();
    }

    public boolean getGMTTime() {
        return m_gmtTime;
    }    

    public void setBackups(DbRecover [] backups) {
        this.m_backups = backups;
        updated();
    }

    public DbRecover[] getBackups() {
        return m_backups;
    }
    
    public void setUseDefaultLogs(boolean defaultLogs) {
        this.m_useDefaultLogs = defaultLogs;
        updated();
    }

    public boolean getUseDefaultLogs() {
        return m_useDefaultLogs;
    }

    public void setUseAlternateLogs(boolean alternateLogs) {
        this.m_useAlternateLogs = alternateLogs;
        updated();
    }

    public boolean getUseAlternateLogs() {
        return m_useAlternateLogs;
    }

	public void setUseDefaultHistory(boolean defaultHistory) {
		this.m_useDefaultHistory = defaultHistory;
		updated();
	}

	public boolean getUseDefaultHistory() {
		return m_useDefaultHistory;
	}

	public void setUseHistoryFile(boolean historyFile) {
		this.m_historyFile = historyFile;
		updated();
	}

	public boolean getUseHistoryFile() {
		return m_historyFile;
	}

	public void setLogDirs(String logDirs) {
        // The value is stored wrapped in double quotes, ready to be placed inside the OVERFLOW LOG
        // PATH parentheses.
        this.m_logDirs = "\"" + logDirs + "\"";
        updated();
    }
    
    public String getHistoryLogs() {
		return this.m_historyLogs;
	}

	public void setHistoryLogs(String historyLogs) {

		String sep = "\\";

		// A leading "/" selects "/" as the separator, and anything else uses a backslash. The
		// trailing separator is added, on the trimmed text, only when it is missing. For example,
		// "/db/hist" is stored as "/db/hist/" in quotes. A null argument throws
		// NullPointerException here.
		if (historyLogs.startsWith("/")) {
			sep = "/";
		}

		if (!historyLogs.trim().endsWith(sep)) {

			historyLogs = historyLogs.trim() + sep;
		}

        this.m_historyLogs = "\"" + historyLogs + "\"";
        updated();
    }
    
    public String getLogDirs() {
        return this.m_logDirs;
	}
    
	public void setTablespaceName(String tbName) {
		this.m_tablespaceName = tbName;
		updated();
	}

	public String getTablespaceName() {
		return m_tablespaceName;
	}

	/**
	 * Wraps the current backupDate, which is still null if no backup date or time has been set.
	 */
	public DbRecover buildABackup() {
		DbRecover backup = null;
		Date end = null;
		end = backupDate;

		backup = new DbRecover(end);

		return backup;
	}

	public Date getBackupDate() {
		return backupDate;
	}

	/**
	 * @param backupDate
	 */
	public void setBackupDate(Date backupDate) {

		this.backupDate = backupDate;

		// The date is split into an 8-digit day and a 24-hour 6-digit time, then rejoined, so
		// milliseconds are dropped from the stored backupDate.
		this.ymd = ymdf.format(backupDate);
		this.hms = Hmsf.format(backupDate);
		formatBackupDate();

		updated();
	}

	private void formatBackupDate() {

		this.backupDateFormatted = this.ymd + this.hms;

		// If the joined digits do not parse, backupDate keeps its previous value and no error is
		// reported.
		try {
			this.backupDate = fullf.parse(backupDateFormatted);
		} catch (ParseException e) {

		}
	}

	/**
	 * @param backupTime
	 */
	public void setBackupTime(String backupTime) {

		this.backupTime = backupTime;

		Calendar c = Calendar.getInstance();
		// Date.parse accepts loose text and throws IllegalArgumentException when it cannot read
		// it. The HH pattern below turns 14:00 into "140000".
		long time = Date.parse(backupTime);
		c.setTimeInMillis(time);

		SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
		sdf.setCalendar(c);

		// Only the time-of-day digits are kept. Any date in the text is dropped, and the stored
		// ymd still supplies the day.
		this.hms = sdf.format(new Date(time));

		formatBackupDate();

		updated();
	}

	public String getBackupTime() {
		return backupTime;
	}

	public void setBackupTime(int hours, int minutes, int seconds) {

		// Each field is zero-padded to two digits, so 9, 5 and 30 give "090530". The backupTime
		// text is not changed by this overload.
		String tempHMS = "";

		// HOURS
		if (hours < 10) {
			tempHMS += "0" + hours;
		} else {
			tempHMS += hours;
		}

		// MINUTES
		if (minutes < 10) {
			tempHMS += "0" + minutes;
		} else {
			tempHMS += minutes;
		}

		// SECONDS
		if (seconds < 10) {
			tempHMS += "0" + seconds;
		} else {
			tempHMS += seconds;
		}

		this.hms = tempHMS;

		formatBackupDate();

		updated();
	}

    public Date getRecoverDate() {
    	return m_recoverDate;
    }
    
    public void setRecoverDate(Date recoverDate) {
    	m_recoverDate = recoverDate;
    	updated();
    }

    public Date getRecoverTime() {
    	return m_recoverTime;
    }
    
    public void setRecoverTime(Date recoverTime) {
    	m_recoverTime = recoverTime;
    	updated();
    }

    public Date getLastBackupDate() {
    	return m_lastBackup;
    }
    
    public void setLastBackupDate(Date lastBackup) {
    	m_lastBackup = lastBackup;
    	updated();
    }

    private String m_connectionName = null;
	private ConnectionInfo m_connInfo; 
	
	/**
	 * The database name and connection name come from cp before any connection is looked up. The
	 * generated CONNECT TO command later uses the connection name.
	 */
	public RecoverTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
		
		
        Properties props = cp.getBaseProperties();
        String name = props.getProperty("org.eclipse.datatools.connectivity.db.databaseName");
        setDatabaseName(name);
        m_connectionName = cp.getName();
		
        if (selectedObj instanceof Database) {
            setDatabase((Database) selectedObj);
            // The Database must also be an ICatalogObject. Its connection becomes the one used for
            // the history query.
            m_connection = ((ICatalogObject)m_database).getConnection();
        } else if (selectedObj instanceof IConnectionProfile && cp.getConnectionState() == 1) {
			// A profile yields a connection only when cp reports state 1 and a managed connection
			// of this type exists. Otherwise m_connection stays null and queryData skips the
			// query.
			IManagedConnection managedConnection = cp.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
			if (managedConnection != null) {
				m_connInfo = (ConnectionInfo) managedConnection.getConnection().getRawConnection();
				m_connection = m_connInfo.getSharedConnection();
			}
        }
        queryData();
        
        this.taName = IAManager.RecoverTAName;
	
	}
	
	
	void queryData() {
		// Replaces instanceModel on every call and gives it a RecoverPartitionClause, so
		// instanceModel.generateCommands returns the ON DBPARTITIONNUM text used by
		// generateCommands here.
		instanceModel = new PartitionedInstance(cp);
		RecoverPartitionClause command = new RecoverPartitionClause(instanceModel);
		instanceModel.setPartitionCommand(command);

		if (m_connection != null) {
			// Takes the newest START_TIME among history rows whose OPERATION is 'B' or 'M'. The
			// setter then stores the same value again and fires updated.
			this.m_lastBackup = getDate(m_connection, "SELECT MAX(START_TIME) FROM SYSIBMADM.DB_HISTORY WHERE OPERATION IN ('B', 'M')");
			setLastBackupDate(m_lastBackup);
		}
	}
	
	
    /**
     * Returns null in four cases: the connection is closed, an SQLException occurs, no row is
     * returned, or the text does not parse with DbRollforward.fullf. If several rows came back,
     * the last one would win. The finally block closes both the result set and the statement
     * behind it.
     */
    public static Date getDate(Connection conn, String query) {

        Date endTime = null;
        String endTimeString = null;
        // query is a one row one col string value result
        try {
            if (conn.isClosed())
                return endTime;
            
		    ResultSet rsDbm = exec(conn, query);
		    try {
            while (rsDbm.next())
				// read as string, then parse
				endTimeString = rsDbm.getString(1);
		    } finally {
		        Statement stmt = rsDbm.getStatement();
		        rsDbm.close();
		        if (stmt != null)
		            stmt.close();
		    }
        } catch (SQLException e) {
        }
        
        try {
        	if(endTimeString != null) {
        		endTime = DbRollforward.fullf.parse(endTimeString);
        	}
        } catch (ParseException e) {
        }
        
        return endTime;
    }
	
	
	/**
	 * The Statement is not closed here. The caller must close it through the result set's
	 * getStatement, as getDate does.
	 */
	public static ResultSet exec(Connection conn, String command) throws SQLException {
		Statement stmt = conn.createStatement();
        return stmt.executeQuery(command);
    }

	/**
	 * For a non-partitioned database with only END OF LOGS set, the result has five entries:
	 * CONNECT RESET, QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS, RECOVER DATABASE db TO END OF
	 * LOGS, UNQUIESCE DATABASE, and CONNECT TO the connection name. A partitioned database adds
	 * SET CLIENT after the quiesce, giving six entries.
	 */
	public String[] generateCommands() {
		String command;
		String[] commands = (String[]) null;
        commands = new String[1];
        commands[0] = null;
        command = null;
        String PartitionClause[] = (String[]) null;
        
        command = "RECOVER DATABASE " + ModelPrimitives.delimitedIdentifier(getDatabaseName()) + " TO "; //$NON-NLS-1$ //$NON-NLS-2$

        if (getEndOfLogs() ) {
			command += "END OF LOGS "; 
			
			// Only partitioned instances get the clause built by RecoverPartitionClause, and only
			// element zero of its array is appended.
			if (instanceModel.isPartitioned())
			{
				PartitionClause = instanceModel.generateCommands();

				command += PartitionClause[0] ;
			}
			
		}
        if (getLocalTime() || getGMTTime()) {
			String isotime = ""; //$NON-NLS-1$
			Calendar.getInstance();

			// A missing recover date or time defaults to the current moment and is stored back in
			// the field, so later calls reuse it.
			if (m_recoverDate == null)
				m_recoverDate = new Date();

			if (m_recoverTime == null)
				m_recoverTime = new Date();
			
			String mdy = DbRecover.ymdf.format(m_recoverDate);
			String Hms = DbRecover.Hmsf.format(m_recoverTime);
			Date fullDate = new Date();
            try {
            	// The day of m_recoverDate and the 24-hour time of m_recoverTime are joined into
            	// one 14-digit string. If parsing fails, fullDate keeps the current time.
            	fullDate = DbRecover.fullf.parse(mdy + Hms);
            } catch (ParseException e) {
            }
            
            isotime = DbRecover.utc.format(fullDate) + " "; //$NON-NLS-1$
            
			command += isotime; //$NON-NLS-1$
			// ON ALL DBPARTITIONNUMS is added only when every partition is selected. A partial
			// selection adds no partition clause to the point-in-time form.
			if (instanceModel.isPartitioned() && instanceModel.getNumberOfParts() == instanceModel.getNumOperatedOn()) {
				command += "ON ALL DBPARTITIONNUMS "; //$NON-NLS-1$
			}
			if (getLocalTime())
				command += "USING LOCAL TIME "; //$NON-NLS-1$
			if (getGMTTime())
				command += "USING UTC TIME "; //$NON-NLS-1$
		}

		// The clause needs both the flag and a path stored by setHistoryLogs. Otherwise it is
		// omitted.
		if (getUseHistoryFile() && m_historyLogs != null) {
			command += "USING HISTORY FILE "; //$NON-NLS-1$			
			command += "( "; //$NON-NLS-1$
			command += m_historyLogs + " ";			 //$NON-NLS-1$
			command += " ) ";			 //$NON-NLS-1$
		}
		
		if (getUseAlternateLogs() && m_logDirs != null) {
			command += "OVERFLOW LOG PATH "; //$NON-NLS-1$			
			command += "( "; //$NON-NLS-1$
			command += m_logDirs + " ";			 //$NON-NLS-1$
			command += " ) ";			 //$NON-NLS-1$
		}

		
        commands[0] = command;

        if (instanceModel.isPartitioned()) {

			// Five slots hold the three leading commands, the one RECOVER statement and UNQUIESCE.
			// The last index then holds CONNECT TO.
			String[] newCommands = new String[commands.length + 5];
			newCommands[0] = "CONNECT RESET"; //$NON-NLS-1$
			newCommands[1] = "QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"; //$NON-NLS-1$
			newCommands[2] = "SET CLIENT CONNECT_DBPARTITIONNUM  CATALOG_DBPARTITIONNUM"; //$NON-NLS-1$
			int i = 3;
			for (String s : commands) {
				newCommands[i++] = s;
			}

			newCommands[i++] = "UNQUIESCE DATABASE"; //$NON-NLS-1$
			
			// The session reconnects using the profile's connection name, delimited like the
			// database name.
			newCommands[i] = "CONNECT TO " + ModelPrimitives.delimitedIdentifier(m_connectionName); //$NON-NLS-1$

			commands = newCommands;
        } else {	
			String[] newCommands = new String[commands.length + 4];
			newCommands[0] = "CONNECT RESET"; //$NON-NLS-1$
			newCommands[1] = "QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"; //$NON-NLS-1$
			int i = 2;
			for (String s : commands) {
				newCommands[i++] = s;
			}

			newCommands[i++] = "UNQUIESCE DATABASE"; //$NON-NLS-1$
			
			newCommands[i] = "CONNECT TO " + ModelPrimitives.delimitedIdentifier(m_connectionName); //$NON-NLS-1$

			commands = newCommands;
		}

        return commands;
	}
	
	@Override
	public boolean isValid(){
        boolean valid = true; 
        
        // Each enabled option needs its own path, and the first one that is missing makes the
        // input invalid.
        if (getUseAlternateLogs()){
        	//       validation for log location field
        	if (m_logDirs == null || m_logDirs.trim().equals("")) {
        		valid = false;
        		return valid;
        	}
        }
        
        if (getUseHistoryFile()) {
			if (m_historyLogs == null || m_historyLogs.trim().equals("")) {
				valid = false;
				return valid;
			}
        }
        
        return valid;
    }
	

	/**
	 * Kept only so the options page and other code can reach each other through this input.
	 */
	private DB2LuwRecoverOptionsPage m_RecoverOptionsPage = null;
	/**
	 * Allows the options page to set a reference.
	 * @param optionPage
	 */
	public void setRecoverOptionsPage(DB2LuwRecoverOptionsPage optionPage) {
		m_RecoverOptionsPage = optionPage;
	}
	/**
	 * Provide a reference to the options page.
	 * @return the options page
	 */
	public DB2LuwRecoverOptionsPage getRecoverOptionsPage(){
		return m_RecoverOptionsPage;
	}
	
	public String getToolTipText() {
		// getName comes from the base input, so the tooltip pairs the recover title with that
		// name.
		return IAManager.DB_RECOVER_TITLE + " " + getName();
	}
}
