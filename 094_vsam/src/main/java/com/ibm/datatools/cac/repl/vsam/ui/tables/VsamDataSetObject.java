/*
 * Holds one row of a VSAM replication setup: source data set, target data set or CICS connection
 * values, table name and subscription name, with a validation flag per field and a list of error
 * messages. Validation methods query the source and target servers over JDBC and set those flags;
 * each check returns its cached flag until a setter changes the value or clearValidation resets
 * it. isValidated and isTableValidated combine the flags according to the checks switched on by
 * the constructor and updateTarget. After validateDsName has recorded the source key offset, key
 * length and record length, createNativeTable or createCICSTable builds model tables from them by
 * composing add commands into the caller's transactional command. buildCreateStatement and
 * buildActivateStatement return SQL CALL text for the subscription.
 */
package com.ibm.datatools.cac.repl.vsam.ui.tables;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.DBMSType;
import com.ibm.db.models.db2.cac.MappingUsageType;
import com.ibm.db.models.db2.cac.NameType;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.osgi.util.NLS;

/**
 * Rows are held by callers in a Vector; duplicate checks scan that Vector and skip this row by
 * reference identity, not by equals.
 */
public class VsamDataSetObject implements Serializable
{
    /**
     * Source or target records longer than this are rejected by the data set checks, so the
     * VARCHAR data column built by createColumns is never longer than this.
     */
    private static final int MAX_SUPPORTED_LEN = 32704;
    private static final String SQL_CHAR = "CHAR"; //$NON-NLS-1$
    private static final String SQL_LONG_VARCHAR = "LONG VARCHAR"; //$NON-NLS-1$
    private static final String SQL_VARCHAR = "VARCHAR"; //$NON-NLS-1$
    private static final String NEW = "N"; //$NON-NLS-1$

	private String schemaName = ""; //$NON-NLS-1$
	private String dsName = ""; //$NON-NLS-1$
	/**
	 * xmURL and logSuffix are written only to source tables in createNativeTable.
	 */
	private String xmURL = ""; //$NON-NLS-1$
	private String logSuffix = ""; //$NON-NLS-1$
	private String tableName = ""; //$NON-NLS-1$
	private String dsTargetName = ""; //$NON-NLS-1$
	/**
	 * Only initCICS sets this, so only rows built with the ten-argument constructor use the CICS
	 * checks in isTableValidated.
	 */
	private boolean cicsTarget = false;
	private String fctName = ""; //$NON-NLS-1$
	private String subName = ""; //$NON-NLS-1$
	private String serverLuname = ""; //$NON-NLS-1$
	private String luname = ""; //$NON-NLS-1$
	private String logMode = ""; //$NON-NLS-1$
	private String transID = ""; //$NON-NLS-1$
	/**
	 * Version flag from the previous validateLogSuffix call; a change forces the suffix to be
	 * checked again.
	 */
	private boolean isLastVersionV91 = false;
	
	//Contingent upon validation being successful
	private int keyOffset;
	private int keyLength;
	private int maxRecLen;
	/**
	 * Set by validateDsName from the result rows; decides whether createColumns emits key columns
	 * and a primary key.
	 */
	private boolean isKSDS = false;
	
	/**
	 * Set by every check that runs; cleared by updateTarget(true), clearValidation, and by
	 * setSubName or setTableName only while no error messages are pending.
	 */
	private boolean validationAttempted = false;

	/**
	 * Each flag doubles as a cache: once true, its check returns at once without querying, until a
	 * setter or clearValidation resets it.
	 */
	private boolean dsValidated = false;
	private boolean xmURLValidated = false;
	private boolean logSuffixValidated = false;
	private boolean dsTargetValidated = false;
	private boolean tableNameValidated = false;
	private boolean fctNameValidated = false;
	private boolean subNameValidated = false;
	private boolean logModeValidated = false;
	private boolean transIDValidated = false;
	private boolean lunameValidated = false;
	private boolean serverLunameValidated = false;
	
	/**
	 * The table name is checked against the other rows, the model, the source server and the
	 * target server, each with its own flag so one side can be rechecked alone.
	 */
	private boolean tableValidatedOnModel = false;
	private boolean tableValidatedOnTarget = false;
	private boolean tableValidatedOnSource = false;
	
	/**
	 * Select which groups of flags isValidated and isTableValidated require; the table-only
	 * constructor turns off both the data set and table groups.
	 */
	private boolean dsValidation = true;
	private boolean subValidation = false;
	private boolean sourceValidation = false;
	private boolean targetValidation = false;
	private boolean tableValidation = true;
	
	private CACNativeVSAMTable vsamTable = null;

	/**
	 * Mark fields the user filled in, so setCICSInfo, updateXmURL, updateLogSuffix and setDsName
	 * do not overwrite them with defaults; most setters clear the mark again when the value is
	 * blank.
	 */
	private boolean userModifiedTable = false;
	private boolean userModifiedSub = false;
	private boolean userModifiedTarget = false;
	private boolean userModifiedXmURL = false;
	private boolean userModifiedLogSuffix = false;
	private boolean userModifiedServerLuname = false;
	private boolean userModifiedLuname = false;
	private boolean userModifiedLogmode = false;
	private boolean userModifiedTransID = false;
	
	/**
	 * Messages appended by the checks, in order; getErrMsg numbers them and getNumErrors counts
	 * them.
	 */
	private Vector errMsgs = new Vector();
	
	/**
	 * Target data set attributes from validateTargetDsName, compared against the source values by
	 * isDSMatch.
	 */
	private int targetKeyOffset;
	private int targetKeyLength;
	private int targetMaxRecLen;
	/**
	 * Cached result of isDSMatch; setDsName and setDsTargetName clear it when either name changes.
	 */
	private boolean bothDSValidated;
	
	/**
	 * Set when a server query throws; setUniqueTableName and setUniqueSubName stop generating
	 * candidate names when either is set.
	 */
	private boolean sourceConnectionErr = false;
	private boolean targetConnectionErr = false;

    /**
     * Builds a row whose target is a CICS file rather than a native data set.
     */
    public VsamDataSetObject(boolean ds, boolean sub, boolean source, boolean target, String xmURL, String logSuffix, String serverLuname, String luname, String logMode, String transID)
    {
    	init(ds, sub, source, target, xmURL, logSuffix);
    	initCICS(serverLuname, luname, logMode, transID);
    }
    
    /**
     * Builds a row whose target, if any, is a native VSAM data set.
     */
    public VsamDataSetObject(boolean ds, boolean sub, boolean source, boolean target, String xmURL, String logSuffix)
    {
       init(ds, sub, source, target, xmURL, logSuffix);
    }
    
    /**
     * Table-only row: data set checks are off and isTableValidated always returns true, so
     * isValidated depends only on the subscription check when it is on.
     */
    public VsamDataSetObject(boolean sub, boolean source, boolean target, String table)
    {
       init(false, sub, source, target, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
       tableName = table;
       tableValidation = false;
    }
    
    /**
     * Shared by every constructor; it leaves all validated flags false.
     */
    private void init(boolean ds, boolean sub, boolean source, boolean target, String xmURL, String logSuffix)
    {
    	dsValidation = ds;
    	subValidation = sub;
    	sourceValidation = source;
    	targetValidation = target;
        this.xmURL = xmURL;
        this.logSuffix = logSuffix;    	
    }
    
    private void initCICS(String serverLuname, String luname, String logMode, String transID)
    {
    	cicsTarget = true;
    	this.logMode = logMode;
    	this.luname = luname;
    	this.serverLuname = serverLuname;
    	this.transID = transID;
    }
    
    /**
     * Applies defaults only to fields the user has not set; since the setters clear the user mark
     * for blank values, blanking a field lets the next default through.
     */
    public void setCICSInfo(String serverLuname, String luname, String logMode, String transID)
    {
        if (!userModifiedLogmode)
        	this.logMode = logMode;
        if (!userModifiedLuname)
            this.luname = luname;
        if (!userModifiedServerLuname)
        	this.serverLuname = serverLuname;
        if (!userModifiedTransID)
        	this.transID = transID;
    }
    
    /**
     * Whitespace-only values count as empty; target data set and CICS fields are not looked at.
     */
    public boolean isEmptyObject()
    {
        if (dsName.trim().equals("") && tableName.trim().equals("") && subName.trim().equals("")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            return true;
        else
            return false;
    }

    /**
     * Compares case-insensitively against every other row; the message gives the matching row as
     * i+1, so a clash with vRows index 2 is reported as row 3, and curRow is reported as passed. A
     * passing result is cached, so later calls return false without rescanning even if other rows
     * change.
     */
    public boolean isTableNameDuplicate(Vector vRows, int curRow)
    {             
        if (tableNameValidated == true)
            return false;

        validationAttempted = true;
        
        VsamDataSetObject row;
        int size = vRows.size();
        for (int i=0; i<size; i++) {
            row = (VsamDataSetObject)vRows.get(i);
            if (this!=row && tableName.equalsIgnoreCase(row.getTableName()))
            {            	
                addErrMsg(NLS.bind(Messages.VsamDataSetObject_17, new Object[]{row.getTableName(),Integer.toString(i+1),Integer.toString(curRow)}));
                return true;
            }
        }
        tableNameValidated = true;
        return false;
    }

    
    public boolean isTableNameDuplicate(CACSchema schema)
    {
    	//The schema model is not searched; the name is always reported as not duplicate there
        tableValidatedOnModel = true;
        return false;
    }
    
    /**
     * Returns true for a clash with another row, a subscription already on the source server, or a
     * failed query, since all three leave subNameValidated false; callers tell the failure apart
     * through sourceConnectionErr.
     */
    public boolean isSubNameDuplicate(Vector vRows, Connection sourceConnection)
    {
        if (subNameValidated == true)
            return false;

        validationAttempted = true;
        // Cleared here so the flag reflects only this call's server query.
        sourceConnectionErr = false;
        
        //Check to see if row data is a dup
        VsamDataSetObject row;
        int size = vRows.size();
        for (int i=0; i<size; i++) {
            row = (VsamDataSetObject)vRows.get(i);
            if (this!=row && subName.equalsIgnoreCase(row.getSubName()))
            {
                addErrMsg(NLS.bind(Messages.VsamDataSetObject_18, new Object[]{row.getSubName(),Integer.toString(i+1)}));
                return true;
            }
        }  
        
        //Check to see if the subscription already exists on the source server
        Statement s = null;
        ResultSet r = null;

        ReplVsamPlugin.getDefault().writeLog(1, 0, "Checking for dublicate subscription name '" + subName.trim() + "'", null);

        // The name is trimmed and upper-cased and single quotes are doubled, so o'x is looked up
        // as 'O''X'.
        String query = "SELECT 1 FROM ASN.IBMQREP_SUBS WHERE SUBNAME = '" + subName.trim().toUpperCase().replace("'", "''") +"'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        try {
            s = sourceConnection.createStatement();
            r = s.executeQuery(query);
            // Any returned row means the name is already used; subNameValidated stays false so the
            // method returns true.
            if (r.next()) {
                addErrMsg(NLS.bind(Messages.VsamDataSetObject_19, new Object[]{subName}));
                ReplVsamPlugin.getDefault().writeLog(1, 0, "Subscription name '" + subName.trim() + "' is a duplicate.", null);
            } else {            	
            	subNameValidated = true;
            	ReplVsamPlugin.getDefault().writeLog(1, 0, "Subscription name '" + subName.trim() + "' is NOT a duplicate.", null);
            }
        } catch (SQLException sqlExp) {
            sourceConnectionErr = true;
            String sqlState = sqlExp.getSQLState();
            String sqlCode = Integer.toString(sqlExp.getErrorCode());
            String sqlMsg = sqlExp.getLocalizedMessage(); 
            addErrMsg(NLS.bind(Messages.SQL_ERROR, new Object[]{sqlState,sqlCode,sqlMsg})); 
            ReplVsamPlugin.getDefault().writeLog(4, 0, "SQL State: " + sqlState + " SQL code: " + sqlCode + " SQL Msg: " + sqlMsg, sqlExp);
        }
        catch (Exception exp) {
            sourceConnectionErr = true;
            String expMsg = exp.toString();
            addErrMsg(NLS.bind(Messages.VsamDataSetObject_20, new Object[]{expMsg}));
            ReplVsamPlugin.getDefault().writeLog(4, 0, "Sub name validation exception: " + expMsg, exp);
        }
        finally {
            // A close failure adds a message but leaves the result as the query decided it.
            try {
                if (r != null)
                    r.close();
                if (s != null)
                    s.close();
            }
            catch (Exception exp) {
            	String expMsg = exp.toString();
            	ReplVsamPlugin.getDefault().writeLog(4, 0, "Sub name validation exception: " + expMsg, exp);
            	addErrMsg(NLS.bind(Messages.VsamDataSetObject_20, new Object[]{expMsg}));
            }
        }

        return !subNameValidated;
    }    

    /**
     * Calls the catalog procedure for the source name and reads, per row, the data set type, key
     * offset, key length and maximum record length. A blank name adds a message and returns false
     * without a query; an empty result returns false with no message.
     */
    public boolean validateDsName(Connection connection)
    {
        CallableStatement s = null;
        ResultSet r = null;
        
        validationAttempted = true;
                
        if (dsValidated == true)
            return(dsValidated);

        if (dsName.trim().length() == 0) {
            addErrMsg(Messages.VsamDataSetObject_0);
            return(dsValidated);
        }
        
    	ReplVsamPlugin.getDefault().writeLog(1, 0, "Checking for source data set '" + dsName.trim() + "'", null);
        
        // Quotes in the name are doubled so the name stays one string literal inside the CALL
        // text.
        String query = "CALL SYSCAC.DCUD_VSAM_FILES('" + dsName.trim().replace("'", "''") + "');"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        try {      	
            s = connection.prepareCall(query);
            s.execute();
            
            r= s.getResultSet();
            r.getMetaData();
            
            // Cleared before reading so a data set that is no longer a KSDS does not keep key
            // columns from an earlier run.
            isKSDS = false;
            while (r.next())
            {
                String dsName = r.getString(1);
                String schema = r.getString(2);               
                String dsType = r.getString(3);
                // isKSDS is cleared before the rows are read and set here by any KSDS row. After a
                // KSDS has been seen, the key columns are created.
                if (dsType.equals("K"))
                {
                	isKSDS = true;
                }
                // Each row overwrites the stored values, so with several rows the last row's
                // attributes are kept, while any single row within the limit sets the flag. For
                // example, a maximum record length of 40000 exceeds 32704, adds a message and
                // leaves the flag false.
                keyOffset = r.getInt(4);
                keyLength = r.getInt(5);
                maxRecLen = r.getInt(6);
                if (maxRecLen > MAX_SUPPORTED_LEN)
                {
                	addErrMsg(NLS.bind(Messages.VsamDataSetObject_21, new Object[]{Integer.toString(maxRecLen), Integer.toString(MAX_SUPPORTED_LEN)}));
                    ReplVsamPlugin.getDefault().writeLog(1, 0, "Source record has a max length of " + maxRecLen + " which exceeds the maximum supported length of " + MAX_SUPPORTED_LEN, null);
                }
                else
                {
                	dsValidated = true;
                	ReplVsamPlugin.getDefault().writeLog(1, 0, "Source data set valid '" + dsName.trim() + "'", null);
                }
            }                        
        } catch (SQLException sqlExp) {
            String sqlState = sqlExp.getSQLState();
            String sqlCode = Integer.toString(sqlExp.getErrorCode());
            String sqlMsg = sqlExp.getLocalizedMessage();
            String expMsg = sqlExp.toString();
            
            // This error code gets its own message instead of the generic SQL error text.
            if (sqlExp.getErrorCode() == -7472897)
            {
                addErrMsg(Messages.VsamDataSetObject_3);
            	ReplVsamPlugin.getDefault().writeLog(1, 0, "Source data set '" + dsName.trim() + "' is not VSAM.", sqlExp);
            }
            else
            {
                addErrMsg(NLS.bind(Messages.SQL_ERROR, new Object[]{sqlState,sqlCode,sqlMsg}));
            	ReplVsamPlugin.getDefault().writeLog(1, 0, "Source DS validation error - SQL State: " + sqlState + " SQL code: " + sqlCode + " SQL Msg: " + sqlMsg, sqlExp);
            }
            
        } catch (Exception exp) {
            String expMsg = exp.toString();
            addErrMsg(NLS.bind(Messages.VsamDataSetObject_20, new Object[]{expMsg}));
        	ReplVsamPlugin.getDefault().writeLog(4, 0, "Source DS name validation exception: " + expMsg, exp);
        } finally {
			try {
				if (r != null)
					r.close();
				if (s != null)
					s.close();
			} catch (Exception exp) {
                addErrMsg(exp.toString());				
                ReplVsamPlugin.getDefault().writeLog(4, 0, "Source VSAM validate close exception: " + exp.toString(), exp);
			}
		}

        return(dsValidated);
    }

    /**
     * Same procedure call as validateDsName but for the target name, storing into the target
     * fields; it never changes isKSDS, so key columns always follow the source data set.
     */
    public boolean validateTargetDsName(Connection connection)
    {
        CallableStatement s = null;
        ResultSet r = null;

        validationAttempted = true;
        
        if (dsTargetValidated == true)
            return dsTargetValidated;

        if (dsTargetName.trim().length() == 0) {
            addErrMsg(Messages.VsamDataSetObject_4);
            return(dsTargetValidated);
        }
        
    	ReplVsamPlugin.getDefault().writeLog(1, 0, "Checking for target data set '" + dsTargetName.trim() + "'", null);
        
        String query = "CALL SYSCAC.DCUD_VSAM_FILES('" + dsTargetName.trim().replace("'", "''") + "');"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        try {  
            s = connection.prepareCall(query);
            s.execute();
            
            r= s.getResultSet();
            r.getMetaData();
            
            while (r.next())
            {
                String dsName = r.getString(1);
                String schema = r.getString(2);               
                String dsType = r.getString(3);
                targetKeyOffset = r.getInt(4);
                targetKeyLength = r.getInt(5);
                targetMaxRecLen = r.getInt(6);
                if (targetMaxRecLen > MAX_SUPPORTED_LEN)
                {
                	addErrMsg(NLS.bind(Messages.VsamDataSetObject_22, new Object[]{Integer.toString(targetMaxRecLen), Integer.toString(MAX_SUPPORTED_LEN)}));
                    ReplVsamPlugin.getDefault().writeLog(1, 0, "Target record has a max length of " + targetMaxRecLen + " which exceeds the maximum supported length of " + MAX_SUPPORTED_LEN, null);
                }
                else
                {
                	dsTargetValidated = true;
                	ReplVsamPlugin.getDefault().writeLog(1, 0, "Target data set valid '" + dsName.trim() + "'", null);
                }
            }
        } catch (SQLException sqlExp) {
            String sqlState = sqlExp.getSQLState();
            String sqlCode = Integer.toString(sqlExp.getErrorCode());
            String sqlMsg = sqlExp.getLocalizedMessage();
            String expMsg = sqlExp.toString();
            if (sqlExp.getErrorCode() == -7472897)
            {
                addErrMsg(Messages.VsamDataSetObject_7);
            	ReplVsamPlugin.getDefault().writeLog(4, 0, "Target DS validation error - SQL State: " + sqlState + " SQL code: " + sqlCode + " SQL Msg: " + sqlMsg, sqlExp);
            }
            else
            {
                addErrMsg(NLS.bind(Messages.SQL_ERROR, new Object[]{sqlState,sqlCode,sqlMsg}));
            	ReplVsamPlugin.getDefault().writeLog(4, 0, "Target DS validation error - SQL State: " + sqlState + " SQL code: " + sqlCode + " SQL Msg: " + sqlMsg, sqlExp);
            }

        } catch (Exception exp) {
            addErrMsg(exp.toString());
        	ReplVsamPlugin.getDefault().writeLog(4, 0, "Target VSAM validate exception: " + exp.toString(), exp);
        } finally {
			try {
				if (r != null)
					r.close();
				if (s != null)
					s.close();
			} catch (Exception exp) {
                addErrMsg(exp.toString());
                ReplVsamPlugin.getDefault().writeLog(4, 0, "Target VSAM validate close exception: " + exp.toString(), exp);
			}
		}        

        return(dsTargetValidated);
    }
    
    /**
     * Reports every mismatch, not just the first. Example: source offset 0, key 8, record 100
     * against target 0, 12, 100 adds one LENGTH_ERROR and returns false. If either side is not yet
     * validated it returns false with no message; only a true result is cached, so a false one is
     * recomputed, messages included, on the next call.
     */
    public boolean isDSMatch()
    {
    	if (bothDSValidated)
    		return true;
    	
    	bothDSValidated = true;
    	if (dsValidated && dsTargetValidated)
    	{
	    	if (keyOffset != targetKeyOffset)
	    	{
	    		addErrMsg(NLS.bind(Messages.OFFSET_ERROR, new Object[]{new Integer(keyOffset),new Integer(targetKeyOffset)}));
	    		bothDSValidated = false;
	    	}
	    	if (keyLength != targetKeyLength)
	    	{
	    		addErrMsg(NLS.bind(Messages.LENGTH_ERROR, new Object[]{new Integer(keyLength),new Integer(targetKeyLength)}));
	    		bothDSValidated = false;
	    	}
	    	if (maxRecLen != targetMaxRecLen)
	    	{
	    		addErrMsg(NLS.bind(Messages.MAXREC_ERROR, new Object[]{new Integer(maxRecLen),new Integer(targetMaxRecLen)}));
	    		bothDSValidated = false;
	    	}
    	}
    	else
    	    bothDSValidated = false;
    	
    	return bothDSValidated;
    }


	/**
	 * Blank text, or text rejected by ClassicConstants.isValidXmURL, adds XMFORMAT_ERR; a pass is
	 * cached until setXmURL changes the value.
	 */
	public boolean validateXmURL() {
        validationAttempted = true;
        
		if (xmURLValidated == false) {
			if (xmURL.trim().length() == 0
					|| !ClassicConstants.isValidXmURL(xmURL)) {
				addErrMsg(Messages.XMFORMAT_ERR);
				return xmURLValidated;
			}
			else
				xmURLValidated = true;
		}
		return xmURLValidated;
	}
	
	/**
	 * When isV91 is true any suffix passes, blank included, without the format check. Calling with
	 * false and then true resets the cached flag first, so the looser rule is applied afresh.
	 */
	public boolean validateLogSuffix(boolean isV91) {
        validationAttempted = true;

        if (isV91 != isLastVersionV91) {
        	logSuffixValidated = false;
         	isLastVersionV91 = isV91;
        }

    	if (logSuffixValidated == false) {
    		if (!isV91 && !ClassicConstants.isValidLogSuffix(logSuffix)) {
    			addErrMsg(Messages.LOGFORMAT_ERR);
    			return logSuffixValidated;
    		}
    		else
    			logSuffixValidated = true;
    	}
		return logSuffixValidated;
	}

	/**
	 * Passes on any non-blank value; setFctName already sets the flag for non-blank input, so in
	 * practice this mostly adds the message for a blank name.
	 */
	private boolean validateFctName() {
        validationAttempted = true;
        
		if (fctNameValidated == false) {
			if (fctName.trim().length() == 0) {
    			addErrMsg(Messages.VsamDataSetObject_8);
    			return fctNameValidated;
    		}
			else
				fctNameValidated = true;
		}
		return fctNameValidated;
	}

	private boolean validateLogMode() {
        validationAttempted = true;

        if (logModeValidated == false) {
    		if (logMode.trim().length() == 0) {
    			addErrMsg(Messages.VsamDataSetObject_9);
    			return logModeValidated;
    		}
    		else
    			logModeValidated = true;    		
		}
		return logModeValidated;		
	}

	private boolean validateLuName() {
        validationAttempted = true;

        if (lunameValidated == false) {
    		if (luname.trim().length() == 0) {
    			addErrMsg(Messages.VsamDataSetObject_10);
    			return lunameValidated;
    		}
    		else
    			lunameValidated = true;   		
		}
		return lunameValidated;		
	}

	private boolean validateServerLuname() {
        validationAttempted = true;
        
		if (serverLunameValidated == false) {
			if (serverLuname.trim().length() == 0) {
				addErrMsg(Messages.VsamDataSetObject_11);
				return serverLunameValidated;
			}
			else
				serverLunameValidated = true;			
		}
		return serverLunameValidated;		
	}

	private boolean validateTransID() {
        validationAttempted = true;
        
		if (transIDValidated == false) {
			if (transID.trim().length() == 0) {
				addErrMsg(Messages.VsamDataSetObject_12);
				return transIDValidated;
			}
			else
				transIDValidated = true;			
		}
		return transIDValidated;		
	}

	/**
	 * The && chain stops at the first failing field, so one call adds at most one message, in the
	 * order FCT name, server LU name, LU name, log mode, transaction ID.
	 */
	public boolean validateCICSInfo() {
		return validateFctName() && validateServerLuname() && validateLuName() && validateLogMode() && validateTransID();
	}

	/**
	 * Names and data set names are trimmed and upper-cased. A source table captures changes and
	 * carries xmURL and logSuffix; a target table is read-only with no capture. The add commands
	 * are composed into cmd, so the table reaches the schema only when that command runs.
	 */
	public CACNativeVSAMTable createNativeTable(DataToolsCompositeTransactionalCommand cmd, CACSchema schema, DataModelElementFactory factory, DatabaseDefinition def, boolean source)
    {
        CACNativeVSAMTable table = (CACNativeVSAMTable)factory.create(CACModelPackage.eINSTANCE.getCACNativeVSAMTable());
        table.setName(tableName.trim().toUpperCase());
        table.setDbmsType(DBMSType.VSAM_LITERAL);
        table.setNameType(NameType.DS_LITERAL);

        if (source)
        {
          	table.setDataSetName(dsName.trim().toUpperCase());
           	table.setDataCapture(DataCaptureType.CHANGES_LITERAL);
           	table.setMappingUsage(MappingUsageType.CHANGE_CAPTURE_LITERAL);
           	table.setXmURL(xmURL);
           	table.setLogSuffix(logSuffix);
        }
        else
        {
           	table.setDataSetName(dsTargetName.trim().toUpperCase());
           	table.setDataCapture(DataCaptureType.NONE_LITERAL);
           	table.setMappingUsage(MappingUsageType.READ_ONLY_LITERAL);
       	}
        
        cmd.compose(new AddCommand(
                "", //$NON-NLS-1$
                schema,
                SQLSchemaPackage.eINSTANCE.getSchema_Tables(),
                table));
        
        // Columns use the source key and record values, so validateDsName must have run first;
        // isDSMatch is what ties the target data set to those same values.
        createColumns(cmd, table, factory, def);        

        return(table);
    }

	/**
	 * Every CICS value is trimmed and upper-cased; the table is updatable and, like the native
	 * table, gets its columns from the source data set attributes.
	 */
	public CACCICSVSAMTable createCICSTable(DataToolsCompositeTransactionalCommand cmd, CACSchema schema, DataModelElementFactory factory, DatabaseDefinition def)
    {
        CACCICSVSAMTable table = (CACCICSVSAMTable)factory.create(CACModelPackage.eINSTANCE.getCACCICSVSAMTable());
        table.setName(tableName.trim().toUpperCase());
        table.setDbmsType(DBMSType.CICS_VSAM_LITERAL);
        table.setMappingUsage(MappingUsageType.UPDATE_LITERAL);

    	table.setCicsFCTName(fctName.trim().toUpperCase());
        table.setCicsTransid(transID.trim().toUpperCase());
        table.setCicsApplid(luname.trim().toUpperCase()); 
        table.setLocalApplid(serverLuname.trim().toUpperCase());
        table.setLogMode(logMode.trim().toUpperCase());
      
        cmd.compose(new AddCommand(
                "",//$NON-NLS-1$
                schema,
                SQLSchemaPackage.eINSTANCE.getSchema_Tables(),
                table));
        
        createColumns(cmd, table, factory, def);        

        return(table);
    }

	/**
	 * For a KSDS, a key under 255 bytes becomes one CHAR column VSAMKEY; a longer key is split,
	 * e.g. offset 10 with length 300 gives VSAMKEY1 at offset 10 for 254 bytes and VSAMKEY2 at
	 * offset 264 for 46 bytes. The key columns become members of one primary key. A VSAMDATA
	 * column is always added.
	 */
	private void createColumns(DataToolsCompositeTransactionalCommand cmd, CACTable table, DataModelElementFactory factory, DatabaseDefinition def)
    {
        CACColumn column = (CACColumn) factory.create(CACModelPackage.eINSTANCE.getCACColumn());
        
        if (isKSDS)
        {
        	if (keyLength < 255)
        	{
        		column.setName("VSAMKEY"); //$NON-NLS-1$
        		column.setFieldOffset(keyOffset);
        		column.setFieldLength(keyLength);
        		column.setLevel(0);
        		CharacterStringDataType dataTypeC = (CharacterStringDataType)
        			def.getPredefinedDataType(SQL_CHAR);
        		dataTypeC.setLength(keyLength);
        		column.setContainedType(dataTypeC);
        		column.setTable(table);
        		cmd.compose(new AddCommand("", //$NON-NLS-1$
        				table,
        				SQLTablesPackage.eINSTANCE.getTable_Columns(),
        				column));
        		
                PrimaryKey pk = (PrimaryKey) factory.create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
                pk.setName(Messages.VsamDataSetObject_13);
                
                // The key column is made a member of the primary key before the key itself is
                // added to the table's constraints; the commands run in the order composed.
                cmd.compose(new AddCommand("", //$NON-NLS-1$
                        pk, 
                        SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(),
                        column));	
                
                cmd.compose(new AddCommand("", //$NON-NLS-1$
                        table, 
                        SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(),
                        pk));
        	}
        	else //Key length is >= 255 bytes - Split key into 254 and remainder 
        	{
        		column.setName("VSAMKEY1"); //$NON-NLS-1$
        		column.setFieldOffset(keyOffset);
        		column.setFieldLength(254);
        		column.setLevel(0);
        		CharacterStringDataType dataTypeC = (CharacterStringDataType)
        			def.getPredefinedDataType(SQL_CHAR);
        		dataTypeC.setLength(254);
        		column.setContainedType(dataTypeC);
        		cmd.compose(new AddCommand("Add Col", //$NON-NLS-1$
        				table,
        				SQLTablesPackage.eINSTANCE.getTable_Columns(),
        				column));
        		
                PrimaryKey pk = (PrimaryKey) factory.create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
                pk.setName(Messages.VsamDataSetObject_13);
                
                cmd.compose(new AddCommand("", //$NON-NLS-1$
                        pk, 
                        SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(),
                        column));	
                
        		//Add remainder key column
        		column = (CACColumn) factory.create(CACModelPackage.eINSTANCE.getCACColumn());      
        		column.setName("VSAMKEY2"); //$NON-NLS-1$
        		column.setFieldOffset(keyOffset + 254);
        		column.setFieldLength(keyLength - 254);
        		column.setLevel(0);
        		dataTypeC =  (CharacterStringDataType)
        			def.getPredefinedDataType(SQL_CHAR);
        		dataTypeC.setLength(keyLength - 254);
        		column.setContainedType(dataTypeC);
        		column.setTable(table);
        		cmd.compose(new AddCommand("Add Col", //$NON-NLS-1$
        					table,
        					SQLTablesPackage.eINSTANCE.getTable_Columns(),
        					column));
        		
                // Both split key columns go into the same primary key, VSAMKEY1 first, so the key
                // order follows the record layout.
                cmd.compose(new AddCommand("", //$NON-NLS-1$
                        pk, 
                        SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(),
                        column));	
                
                cmd.compose(new AddCommand("", //$NON-NLS-1$
                        table, 
                        SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(),
                        pk));                
        	}
        }
		
		// Covers the whole record from offset 0 with length maxRecLen and takes its length from
		// each record, so key bytes also appear here.
		column = (CACColumn) factory.create(CACModelPackage.eINSTANCE.getCACColumn());      
		column.setName("VSAMDATA"); //$NON-NLS-1$
		column.setFieldOffset(0);
		column.setFieldLength(maxRecLen);
		column.setLevel(0);
		column.setUseRecordLength(true);
		CharacterStringDataType dataTypeC =  (CharacterStringDataType)
			def.getPredefinedDataType(SQL_VARCHAR);
		dataTypeC.setLength(maxRecLen);
		column.setContainedType(dataTypeC);
		column.setTable(table);
		cmd.compose(new AddCommand("Add Col", //$NON-NLS-1$
					table,
					SQLTablesPackage.eINSTANCE.getTable_Columns(),
					column));        
    }    
	
    public String getDsName() {
		return dsName;
	}


	/**
	 * The comparison trims both values and is case-sensitive; a change resets this side's flag and
	 * the pair check. The target name then follows the source unless the user typed a non-blank
	 * target; setDsTargetName marks the target as user-modified, so the mark is cleared again
	 * after the copy.
	 */
	public void setDsName(String dsName) {
        if (!dsName.trim().equals(this.dsName.trim()))
        {
    		this.dsName = dsName.trim();
    		bothDSValidated = false;
    		dsValidated = false;
        }
        if (dsTargetName.trim().length() == 0 || userModifiedTarget == false)
        {
        	setDsTargetName(dsName);
        	userModifiedTarget = false;
        }
	}
	
	

	public String getXmURL() {
		return xmURL;
	}


	/**
	 * The comparison ignores case, so a change in case alone neither resets the flag nor stores
	 * the new text.
	 */
	public void setXmURL(String xmURL) {
        if (!this.xmURL.trim().equalsIgnoreCase(xmURL.trim()))
        {
    		xmURLValidated = false;
    		this.xmURL = xmURL.trim();
        }
        if (this.xmURL.length() == 0)
    		userModifiedXmURL = false;
        else
        	userModifiedXmURL = true;
        
	}


	/**
	 * Fills in a default only when the user has not set a value; the validated flag is left as it
	 * is.
	 */
	public void updateXmURL(String xmURL) {
        if (!userModifiedXmURL)
			this.xmURL = xmURL.trim();
	}
	

	public String getLogSuffix() {
		return logSuffix;
	}


	/**
	 * Unlike setXmURL, this comparison is case-sensitive, so a change in case resets the flag.
	 */
	public void setLogSuffix(String logSuffix) {
        if (!logSuffix.trim().equals(this.logSuffix.trim()))
        {
    		logSuffixValidated = false;
    		this.logSuffix = logSuffix.trim();
        }
        if (this.logSuffix.length() == 0)
    		userModifiedLogSuffix = false;
        else
        	userModifiedLogSuffix = true;
	}


	public void updateLogSuffix(String logSuffix) {
        if (!userModifiedLogSuffix)
            this.logSuffix = logSuffix.trim();
	}

	/**
	 * Turning target checks on clears validationAttempted so the row reads as not yet checked.
	 */
	public void updateTarget(boolean createTargetTables)
	{
		targetValidation = createTargetTables;
		if (createTargetTables)
			validationAttempted = false;
	}
	
	public String getDsTargetName() {
		return dsTargetName;
	}


	/**
	 * Any change to the trimmed name resets the target flag and the pair check.
	 */
	public void setDsTargetName(String dsTargetName) {
        if (!dsTargetName.trim().equals(this.dsTargetName.trim()))
        {
            this.dsTargetName = dsTargetName.trim();
    		bothDSValidated = false;
    		dsTargetValidated = false;
        	// This is set for every change; setDsName clears it again after its own copy.
        	userModifiedTarget = true;
        }        		
	}


	public String getFctName() {
		return fctName;
	}


	/**
	 * No server or format check is made here: a non-blank value marks the field valid and a blank
	 * one invalid.
	 */
	public void setFctName(String fctName) {
        this.fctName = fctName;
        if (fctName.trim().length() == 0)
    		fctNameValidated = false;
        else
        	fctNameValidated = true;
	}


	public String getTransID() {
		return transID;
	}


	/**
	 * A non-blank value is both validated and marked as the user's own, so setCICSInfo will not
	 * replace it.
	 */
	public void setTransID(String transID) {
        this.transID = transID;
        if (transID.trim().length() == 0)
        {
    		transIDValidated = false;
        	userModifiedTransID = false;
        }
        else
        {
        	transIDValidated = true;
        	userModifiedTransID = true;
        }
	}


	public String getLogMode() {
		return logMode;
	}


	public void setLogMode(String logMode) {
        this.logMode = logMode;
        if (logMode.trim().length() == 0)
    	{
    		logModeValidated = false;
    		userModifiedLogmode = false;
    	}
        else
        {
            logModeValidated = true;
            userModifiedLogmode = true;
        }
	}


	public String getLuname() {
		return luname;
	}


	public void setLuname(String luname) {
        this.luname = luname;
        if (luname.trim().length() == 0)
        {
    		lunameValidated = false;
    		userModifiedLuname = false;
        }
        else
        {
        	lunameValidated = true;
        	userModifiedLuname = true;
        }
	}


	public String getSubName() {
		return subName;
	}


	/**
	 * A changed name resets only the subscription flag; validationAttempted is cleared only when
	 * no messages are pending, so a row with errors still shows as attempted. userModifiedSub is
	 * never cleared in this class.
	 */
	public void setSubName(String subName) {
        if (!this.subName.equals(subName.trim()))
        {
            this.subName = subName.trim();
            subNameValidated = false;
            if (getNumErrors() == 0 )
            	validationAttempted = false;
            userModifiedSub = true;
        }
	}


	public String getTableName() {
		return tableName;
	}


	/**
	 * A new name invalidates all four table checks, since each was run against the old name.
	 */
	public void setTableName(String tableName) {
        if (!this.tableName.equals(tableName.trim()))
        {
            this.tableName = tableName.trim();
            tableNameValidated = false;
            tableValidatedOnModel = false;
            tableValidatedOnTarget = false;
            tableValidatedOnSource = false;
            userModifiedTable = true;
            if (getNumErrors() == 0 )
            	validationAttempted = false;
        }
	}


	public String getServerLuname() {
		return serverLuname;
	}


	public void setServerLuname(String serverLuname) {
        this.serverLuname = serverLuname;
        if (serverLuname.trim().length() == 0)
        {
            serverLunameValidated = false;
            userModifiedServerLuname = false;
        }
        else
        {
        	serverLunameValidated = true;
        	userModifiedServerLuname = true;
        }
	}


	public boolean isDsValidated() {
		return dsValidated;
	}


	public boolean isDsTargetValidated() {
		return dsTargetValidated;
	}

	public boolean isXmURLValidated() {
		return xmURLValidated;
	}


	public boolean isLogSuffixValidated() {
		return logSuffixValidated;
	}
	

	public CACNativeVSAMTable getVsamTable() {
		return vsamTable;
	}

	/**
	 * With data set checks on, the source data set, XM URL and log suffix must all pass in
	 * addition to the table checks.
	 */
	public boolean isValidated()
	{       
		boolean valid = isTableValidated();

    	if (dsValidation)
    	    valid = valid && dsValidated && xmURLValidated && logSuffixValidated;

        if (subValidation)
            valid = valid && subNameValidated;   	
		
		return valid;
	}

	/**
	 * For a native target the row also needs the target data set and the key and length match; for
	 * a CICS target it needs all five CICS fields instead.
	 */
	public boolean isTableValidated()
	{
		if (!tableValidation)
			return true;
		
		boolean valid = tableNameValidated && tableValidatedOnModel;
		if (sourceValidation)
			valid = valid && tableValidatedOnSource;
		if (targetValidation)
		{
			valid = valid && tableValidatedOnTarget;
			if (cicsTarget)
				valid = valid && fctNameValidated && serverLunameValidated && 
								transIDValidated && logModeValidated && lunameValidated;
			else
				valid = valid && dsTargetValidated && bothDSValidated;
		}
		
		return valid;
	}
	
	/**
	 * Looks for the name in the server catalog by creator and name; the table name is upper-cased
	 * but the schema name is used as given, and String.valueOf turns a null into the text null.
	 * Returns true only when a row is found.
	 */
	public boolean isTableDuplicateOnServer(Connection connection, String schemaName, boolean isSource)
	{
		// A side already marked checked is not queried again.
		if ((isSource && tableValidatedOnSource) || (!isSource && tableValidatedOnTarget))
			return false;
		
        if (isSource)
        	sourceConnectionErr = false;
        else
        	targetConnectionErr = false;

        Statement s = null;
        ResultSet r = null;

        validationAttempted = true;
        		
        String query = "SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = '" + String.valueOf(schemaName).replace("'", "''") + "' AND NAME = '" + String.valueOf(tableName).trim().toUpperCase().replace("'", "''") + "'";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if (isSource)
        	ReplVsamPlugin.getDefault().writeLog(1, 0, "Source " + query, null);
        else
        	ReplVsamPlugin.getDefault().writeLog(1, 0, "Target " + query, null);
        try {
        	s = connection.createStatement();
            r = s.executeQuery(query);
            if (r.next())
            {
                if (isSource)
                    addErrMsg(NLS.bind(Messages.VsamDataSetObject_34, new Object[]{schemaName,tableName}));
                else
                    addErrMsg(NLS.bind(Messages.VsamDataSetObject_35, new Object[]{schemaName,tableName}));
                // Returning here leaves the side unchecked, so the next call queries again.
                return true;
            }
            else
                ReplVsamPlugin.getDefault().writeLog(1, 0, "Not a duplicate", null);
        }
        catch (SQLException sqlExp) {
        	if (isSource)
        		sourceConnectionErr = true;
        	else
        		targetConnectionErr = true;
            String sqlState = sqlExp.getSQLState();
            String sqlCode = Integer.toString(sqlExp.getErrorCode());
            String sqlMsg = sqlExp.getLocalizedMessage(); 
            String dup;
            if (isSource)
            {
            	dup = "Dup table on source:"; //$NON-NLS-1$
            	ReplVsamPlugin.getDefault().writeLog(4, 0, "Error checking dup on source SQL State: " + sqlState + " SQL code: " + sqlCode + " SQL Msg: " + sqlMsg, sqlExp);
            }
            else
            {
            	dup = "Dup table on target:"; //$NON-NLS-1$
            	ReplVsamPlugin.getDefault().writeLog(4, 0, "Error checking dup on target SQL State: " + sqlState + " SQL code: " + sqlCode + " SQL Msg: " + sqlMsg, sqlExp);
            }
            addErrMsg(dup + "SQL State = " + sqlState + " SQL Code = " + sqlCode + " SQL Message = " + sqlMsg);  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
        }
        catch (Exception exp) {
        	if (isSource)
        		sourceConnectionErr = true;
        	else
        		targetConnectionErr = true;
            String dup;
            if (isSource)
            {
            	dup = "Dup table on source:"; //$NON-NLS-1$
            	ReplVsamPlugin.getDefault().writeLog(4, 0, "Source DS Validation: " + exp.toString(), exp);
            }
            else
            {
            	dup = "Dup table on target:"; //$NON-NLS-1$
            	ReplVsamPlugin.getDefault().writeLog(4, 0, "Target DS Validation: " + exp.toString(), exp);
            }
            addErrMsg(dup + " DS Validation: " + exp.toString());  //$NON-NLS-1$
        }
        finally {
            try {
                if (r != null)
                    r.close();
                if (s != null)
                    s.close();
            }
            catch (Exception exp) {
                addErrMsg(exp.toString());
                ReplVsamPlugin.getDefault().writeLog(4, 0, "Close exception: " + exp.toString(), exp);
            }
        }
        
        // Reached after a query that found nothing and also after a failure; the connection error
        // flags are what separate the two.
        if (isSource)
    		tableValidatedOnSource = true;
    	else
    		tableValidatedOnTarget = true;
        
        return false;
	}
	
	/**
	 * Tries the current name, then the name with 1, 2 and so on appended (ORDERS, ORDERS1,
	 * ORDERS2) until every enabled check passes. Messages produced while probing are thrown away
	 * and the earlier ones restored; a connection error stops the loop, leaves the last name
	 * tried, and adds one message, the target one taking precedence.
	 */
	public void setUniqueTableName(Vector vRows, CACSchema schema, String schemaName, Connection sourceConnection, Connection targetConnection)
	{
		if (isTableValidated())
			return;
		
		String origName = tableName;
		
		boolean uniqueName = false;
        int i=0;

		Vector saveErrMsgs = new Vector();
		saveErrMsgs.addAll(errMsgs); //Capture any previous error messages
		
		while (!uniqueName)
		{
			// The row scan runs first and && stops at the first clash, so servers are queried only
			// for names free among the rows and in the model.
			if (i != 0)
				tableName = origName + i;
			
			//Model, source and target duplicates need to be looked for separately
        	if (!isTableNameDuplicate(vRows, 0) && 
        	    !isTableNameDuplicate(schema) &&
        	    ( !sourceValidation || !isTableDuplicateOnServer(sourceConnection, schemaName, true)) && 
        	    ( !targetValidation || !isTableDuplicateOnServer(targetConnection, schemaName, false)) &&
        	    !targetConnectionErr && !sourceConnectionErr)
        		uniqueName = true;
        	else
        	{    
            	// Every check caches its pass, so all four flags are cleared to force the next
            	// candidate through each check again.
            	tableNameValidated = false;
            	tableValidatedOnModel = false;
            	tableValidatedOnSource = false;
            	tableValidatedOnTarget = false;
        	}
        	
        	if (targetConnectionErr || sourceConnectionErr)
        		break;
        	
        	i++;
		}

		errMsgs.clear();
		errMsgs.addAll(saveErrMsgs); //Restore the previous error messages

		if (targetConnectionErr)
			addErrMsg(Messages.VsamDataSetObject_32);
		else if (sourceConnectionErr)
			addErrMsg(Messages.VsamDataSetObject_33);
	}
	
	
	/**
	 * Same probing as setUniqueTableName for the subscription name: MYSUB, then MYSUB1, MYSUB2 and
	 * so on; a clash leaves subNameValidated false, so each candidate is checked in full.
	 */
	public void setUniqueSubName(Vector vRows, Connection sourceConnection)
	{
		if (subNameValidated)
			return;
		
		String origName = subName;
		
		boolean uniqueName = false;
        int i=0;
        
		Vector saveErrMsgs = new Vector();
		saveErrMsgs.addAll(errMsgs); //Capture any previous error messages
		
		while (!uniqueName)
		{
			if (i != 0)
				subName = origName + i;

        	if (!isSubNameDuplicate(vRows, sourceConnection))
        		uniqueName = true;
        	
        	if (sourceConnectionErr)
        		break;
        	
        	i++;
		}
		
		errMsgs.clear();
		errMsgs.addAll(saveErrMsgs); //Restore the previous error messages

		if (sourceConnectionErr)
			addErrMsg(Messages.VsamDataSetObject_33);
	}


	public boolean isValidationAttempted() {
		return validationAttempted;
	}


	/**
	 * Resets the messages and every per-field flag; bothDSValidated, isKSDS, the stored key
	 * values, the connection error flags and the user-modified marks are left unchanged.
	 */
	public void clearValidation()
	{
        validationAttempted = false;
		errMsgs.clear();
		dsValidated = false;
		xmURLValidated = false;
		logSuffixValidated = false;
		dsTargetValidated = false;
		tableNameValidated = false;
		fctNameValidated = false;
		subNameValidated = false;
		logModeValidated = false;
		transIDValidated = false;
		lunameValidated = false;
		serverLunameValidated = false;
		tableValidatedOnModel = false;
		tableValidatedOnTarget = false;
		tableValidatedOnSource = false;
	}


	public void clearErrMsg()
	{
		errMsgs.clear();
	}
	
	public void addErrMsg(String msg)
	{
		errMsgs.add(msg);
	}
	
	public int getNumErrors()
	{
		return errMsgs.size();
	}


	/**
	 * The header names the data set when data set checks are on and the table otherwise. One
	 * message is appended after a colon; several are numbered, e.g. header: 1. A: 2. B. With no
	 * messages a fixed text is returned.
	 */
	public String getErrMsg() {
		String formatMsg = ""; //$NON-NLS-1$
		int size = errMsgs.size();
		if (size != 0)
		{
			if (dsValidation)
				formatMsg = NLS.bind(Messages.VsamDataSetObject_36, new Object[]{Integer.toString(size), dsName});
			else
				formatMsg = NLS.bind(Messages.VsamDataSetObject_36, new Object[]{Integer.toString(size), tableName});
			for (int i=0; i<size; i++)
			{
				if (size == 1)
					formatMsg += ": " + errMsgs.get(i); //$NON-NLS-1$
				else
					formatMsg += ": " + (i+1) + ". " + errMsgs.get(i); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		else
		{
			formatMsg = Messages.VsamDataSetObject_14;
		}
		
		return formatMsg;
	}
	
	
	public boolean isUserModifiedSub() {
		return userModifiedSub;
	}


	public boolean isUserModifiedTable() {
		return userModifiedTable;
	}


	/**
	 * With a null schemaName, tableName must be qualified: SCH.TAB splits at the first dot into
	 * SCH and TAB. The names are upper-cased and quoted by singleQuoted; inActiveSubs passes 'I'
	 * instead of 'N' in its argument position.
	 */
	public String buildCreateStatement(String schemaName, boolean inActiveSubs)
	{
    	String table;
    	if (schemaName == null)
    	{
    		int pos = tableName.indexOf('.');
			schemaName = tableName.substring(0, pos);
			table = tableName.substring(pos+1);
    	}
		else
			table = tableName;
		
		String stmt = "CALL ASN.IBMQREP_CREATESUBS(" + //$NON-NLS-1$
				singleQuoted(subName, true) + ", "+ //$NON-NLS-1$
				singleQuoted(schemaName, true) + ", "+ //$NON-NLS-1$
				singleQuoted(table, true) + ", "+ //$NON-NLS-1$
				"NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'N', NULL, " + //$NON-NLS-1$
				"'N','N', 'N', "; //$NON-NLS-1$
		if (inActiveSubs)
			stmt += "'I', "; //$NON-NLS-1$
		else
			stmt += "'N', "; //$NON-NLS-1$
		stmt += "'', NULL,NULL);"; //$NON-NLS-1$
		return stmt;
	}
	
	/**
	 * The subscription name is trimmed, upper-cased and has quotes doubled, as in
	 * isSubNameDuplicate, so it names the same subscription the create call made.
	 */
	public String buildActivateStatement(String schemaName)
	{
		String stmt = "CALL ASN.IBMQREP_ADMINQSP('STARTSUBS', '" + //$NON-NLS-1$
							subName.trim().toUpperCase().replace("'", "''") + "');"; //$NON-NLS-1$
		return stmt;
	}
	
    /**
     * Wraps the trimmed text in quotes padded with spaces and doubles any quote inside, e.g. ab'c
     * with upper true gives  'AB''C' ; a null becomes an empty quoted literal.
     */
    private String singleQuoted(String text, boolean upper)
    {
        String s = text;
        if (s == null)
            s = "''"; //$NON-NLS-1$
        else
            if (upper)
                s = " '" + s.trim().toUpperCase().replace("'", "''") + "' "; //$NON-NLS-1$ //$NON-NLS-2$
            else
                s = " '" + s.trim().replace("'", "''") + "' "; //$NON-NLS-1$ //$NON-NLS-2$			
        return s;
    }


	public boolean isBothDSValidated() {
		return bothDSValidated;
	}
	
}
