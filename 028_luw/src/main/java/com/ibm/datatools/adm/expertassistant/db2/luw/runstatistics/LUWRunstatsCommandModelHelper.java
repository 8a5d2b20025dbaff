/*
 * Prepares the data model for a DB2 RUNSTATS command and records whether each selected table
 * already has a statistics profile stored in the catalog. For several tables it looks up all
 * profiles in one batch and turns the hit count into a none, some or all verdict. For a single
 * table it queries the catalog for the last collection time and the saved profile text. Either
 * path writes a per-table flag into the shared adapter's map and stores the verdict name and old
 * profile text on the command attributes.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.runstatistics;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWRunstatsUtil;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.runstats.ILUWRunstatsCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.runstats.LUWRunstatsCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.runstats.ProfileExistsFieldValues;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWRunstatsCommandModelHelper
extends LUWGenericCommandModelHelper
implements ILUWRunstatsCommandModelHelper
{
    /**
     * Null until getSharedModelHelper first runs; after that every delegated call uses this one
     * instance.
     */
    private LUWRunstatsCommandModelHelperAdapter sharedModelHelper;
    
    public LUWRunstatsCommandModelHelperAdapter getSharedModelHelper()
    {
        if (sharedModelHelper == null)
            sharedModelHelper = createSharedModelHelper();
        return sharedModelHelper;
    }

    protected LUWRunstatsCommandModelHelperAdapter createSharedModelHelper()
    {
        return new LUWRunstatsCommandModelHelperAdapter(adminCommand,this);
    }

    /**
     * Keys under which the catalog queries below are registered in databasePropertyQueryMap and
     * then read back through getDatabaseProperty.
     */
    private static String LAST_STATISTICS_COLLECTION_TIME = "com.ibm.dbtools.cme.db.LastStatisticsCollectionTime";
    private static String LAST_STATISTICS_OPTIONS = "com.ibm.dbtools.cme.db.LastStatisticsOptions";
    private static final String EMPTY_STRING = "";
    
    @Override
    protected void initializeModelWithInstanceAndDatabaseProperties()
    {
      getSharedModelHelper().initializeModelWithInstanceAndDatabaseProperties();
    }
    
    /**
     * Expects every element to wrap an LUWTable; any other SQL object fails the cast in the loop
     * with a ClassCastException.
     */
    public void initializeModelForMultipleTable(List<CommandObject> commandObjects) 
    {
        int totalNoOfTable = commandObjects.size();
        int totalNoOfProfileExists = 0;
      
        SQLObject sqlObject = null;
        LUWTable luwTable = null;
        List<SQLTablePKey> tablePKeys = new ArrayList<SQLTablePKey>();
        List<LUWTable> tables = new ArrayList<LUWTable>();
        int i = 0;
        // Builds two lists in the same order, one of primary keys and one of tables, so position i
        // in each refers to the same table.
        for (i=0; i < commandObjects.size();i++) 
        {
            sqlObject = commandObjects.get(i).getSqlObject();
            luwTable = (LUWTable)sqlObject;
            SQLTablePKey tablePKey = SQLTablePKey.factory(luwTable);
            tablePKeys.add(tablePKey);
            tables.add(luwTable);
        }
        
        Iterator<SQLTablePKey> pKeysIterator = tablePKeys.iterator();
        // One call fetches the profile settings for all keys over the current connection, rather
        // than one query per table.
        Map<SQLTablePKey, String> profileSettings = LUWRunstatsUtil.getRunstatsProfileSettings(
                tablePKeys, connectionProfileUtilities.getConnection());
        Iterator<LUWTable> tablesIterator = tables.iterator();
        // The two iterators advance together, relying on the equal length and order set up above
        // to pair each key with its table.
        while (pKeysIterator.hasNext()) {
            SQLTablePKey tblKey = pKeysIterator.next();
            LUWTable lTbl = tablesIterator.next();
            // A null value means no stored profile, so the table is flagged false. Any non-null
            // value counts as a profile and flags the table true.
            if (profileSettings.get(tblKey) != null) 
            {
                totalNoOfProfileExists++;
                getSharedModelHelper().getTableLastStatisticsMap().put(lTbl, true);
            }
            else
                getSharedModelHelper().getTableLastStatisticsMap().put(lTbl, false);
            }    
        
        // Stays empty on this path, so the old profile command attribute is cleared for
        // multi-table selections.
        String  lastStatisticsCommand = EMPTY_STRING;        
        // For example, with three tables, zero hits gives NO_TABLES, three gives ALL_TABLES, and
        // one or two gives SOME_TABLES. An empty list has zero hits and also ends as NO_TABLES.
        if (totalNoOfProfileExists == 0)
            setProfileExistsFieldValue(ProfileExistsFieldValues.NO_TABLES); 
        else 
            if (totalNoOfProfileExists == totalNoOfTable)
            setProfileExistsFieldValue(ProfileExistsFieldValues.ALL_TABLES); 
            else
                // Some of the tables have no statistics profile saved in the database.
                setProfileExistsFieldValue(ProfileExistsFieldValues.SOME_TABLES);  
                
        // The verdict is read back from the adapter, so the attribute holds the name of the value
        // just set above.
        setModelSingleFeatureValue(adminCommandAttributes, LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_ProfileExistsString(), getProfileExistsFieldValue().getName());
        setModelSingleFeatureValue(adminCommandAttributes, LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_OldProfileCommand(), lastStatisticsCommand);               
        
    }
    
    @Override
    public AdminCommandExecutionRunner[] getSupportedRunners() 
    {
        // Returns a fresh array on each call, listing the JDBC and CLP runners.
        return new AdminCommandExecutionRunner[] { AdminCommandExecutionRunner.JDBC,
                AdminCommandExecutionRunner.CLP };
    }
    
    // Doubles single quotes so the value can be placed inside a SQL string literal
    private static String escapeSqlLiteral(String value)
    {
        // Null passes through unchanged. For example, ab'c becomes ab''c, which keeps the quote
        // inside the literal instead of ending it.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Looks only at the first command object, which must wrap an LUWTable; an empty list fails on
     * get(0).
     */
    public void initializeModelForSingleTable(List<CommandObject> commandObjects) 
    {
        SQLObject sqlObject = commandObjects.get(0).getSqlObject();
        LUWTable luwTable = (LUWTable)sqlObject;
        String tableName = luwTable.getName();
        String tableSchemaName = luwTable.getSchema().getName();
        
        // Schema and table names are escaped before being placed between the quotes of the catalog
        // query.
        String lastStatisticsCollectionQuery = new StringBuilder("SELECT STATS_TIME FROM SYSCAT.TABLES AS TABLES  WHERE TABLES.TABSCHEMA = '")
        .append(escapeSqlLiteral(tableSchemaName)).append("'  AND TABLES.TABNAME = '")
        .append(escapeSqlLiteral(tableName)).append("' FOR READ ONLY").toString();

        // The query must be registered under its key before getDatabaseProperty is called with
        // that same key.
        databasePropertyQueryMap.put(LAST_STATISTICS_COLLECTION_TIME, lastStatisticsCollectionQuery);
        String statisticsCollectionTime = getDatabaseProperty(LAST_STATISTICS_COLLECTION_TIME);
        
        String lastStatisticsCollectionTimeString = EMPTY_STRING;

        // The NO_INFORMATION_AVAILABLE marker is replaced with the never-collected text; any other
        // value is stored as returned.
        if(statisticsCollectionTime.equals(IAManager.NO_INFORMATION_AVAILABLE))
        {
            lastStatisticsCollectionTimeString = IAManager.RUNSTATS_STATISTICS_NEVER_COLLECTED;        
        }
        else
        {
            lastStatisticsCollectionTimeString = statisticsCollectionTime;
        }
        
        // Initialize the Last Statistics Collection Time field
        setModelSingleFeatureValue(adminCommandAttributes, LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_LastStatisticsCollectionTime(), lastStatisticsCollectionTimeString);

        String lastStatisticsOptionsQuery = 
            new StringBuilder("SELECT STATISTICS_PROFILE FROM SYSCAT.TABLES WHERE TABSCHEMA = '")
            .append(escapeSqlLiteral(tableSchemaName)).append("'  AND TABNAME = '").append(escapeSqlLiteral(tableName))
            .append("'").toString();

        databasePropertyQueryMap.put(LAST_STATISTICS_OPTIONS, lastStatisticsOptionsQuery);
        String lastStatistics = getDatabaseProperty(LAST_STATISTICS_OPTIONS);
        
        
        String lastStatisticsCommand = EMPTY_STRING;
        // Without a stored profile, the old command stays empty, the verdict becomes NO and the
        // table is flagged false in the adapter's map.
        if (lastStatistics.equals(IAManager.NO_INFORMATION_AVAILABLE))
        {                 
            lastStatisticsCommand =  EMPTY_STRING;                  
            getSharedModelHelper().setProfileExistsFieldValue(ProfileExistsFieldValues.NO);
            getSharedModelHelper().getTableLastStatisticsMap().put(luwTable, false);
        } 
        else {
            // Any other result is taken as the profile text itself, with verdict YES and the table
            // flagged true.
            lastStatisticsCommand = lastStatistics;                  
            getSharedModelHelper().setProfileExistsFieldValue(ProfileExistsFieldValues.YES);            
            getSharedModelHelper().getTableLastStatisticsMap().put(luwTable, true);
            
        }    
        
        // These two writes mirror the multi-table path, so callers read the same attributes
        // whichever path ran.
        setModelSingleFeatureValue(adminCommandAttributes, LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_ProfileExistsString(), getProfileExistsFieldValue().getName());
        setModelSingleFeatureValue(adminCommandAttributes, LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_OldProfileCommand(), lastStatisticsCommand);               
   
    }
    
    protected void addSelectedObjectsToAdminCommand()
    {
        getSharedModelHelper().addSelectedObjectsToAdminCommand();
    }

    @Override
    protected AdminCommand getAdminCommand()
    {
        return LUWRunstatsCommandFactory.eINSTANCE.createLUWRunstatsCommand();
    }
    
    protected AdminCommandAttributes getAdminCommandAttributes()
    {
        return LUWRunstatsCommandFactory.eINSTANCE.createLUWRunstatsCommandAttributes();
    }

    protected String getAdminCommandDescription()
    {
        return getSharedModelHelper().getAdminCommandDescription();
    }
    
    protected String getAdminCommandName()
    {
        return getSharedModelHelper().getAdminCommandName();
    }
    
    protected String getAdminCommandTitle()
    {
        return getSharedModelHelper().getAdminCommandTitle();
    }

    /**
     * The getter and setter both go through the adapter, so the verdict has one store, shared with
     * code that uses the adapter directly, as the single-table path does.
     */
    public ProfileExistsFieldValues getProfileExistsFieldValue()
    {
        return getSharedModelHelper().getProfileExistsFieldValue();
    }

    public void setProfileExistsFieldValue(ProfileExistsFieldValues profileExistsFieldValue)
    {
        getSharedModelHelper().setProfileExistsFieldValue(profileExistsFieldValue);
    }

    public boolean isDB2LUW91()
    {
        return getSharedModelHelper().isDB2LUW91();
    }
    
    /**
     * Delegates to the adapter, whose map the two initialize methods fill with one flag per table.
     */
    public boolean isLastStatisticsExists(LUWTable table)
    {
        return getSharedModelHelper().isLastStatisticsExists(table);
    }
    
    public static String copyright()
    {
        return("Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.");//$NON-NLS-1$
    }
}
