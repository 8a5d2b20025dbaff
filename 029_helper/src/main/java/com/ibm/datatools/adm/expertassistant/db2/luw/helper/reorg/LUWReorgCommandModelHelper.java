package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

public abstract class LUWReorgCommandModelHelper extends LUWGenericCommandModelHelperAdapter
{
    /**
     * Constructor
     */
    public LUWReorgCommandModelHelper(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper)
    {
        super(adminCommand, modelHelper);
    }

    /**
     * initializeModel
     * 
     * Init the model with user selected objects
     */
    public void initializeModel()
    {

        // Each command object is resolved to a table, either directly or through the table of the
        // selected index. Partition data is then gathered and the table's MDC status is recorded.
        List<CommandObject> commandObjects = adminCommand.getCommandObjects();
        for (int location = 0; location < commandObjects.size(); location++)
        {
            SQLObject sqlObject = commandObjects.get(location).getSqlObject();
            LUWTable table = null;

            // check to see if this is a table or index being reorged
            if (sqlObject instanceof LUWTable)
                table = (LUWTable) sqlObject;
            else if (sqlObject instanceof LUWIndex)
                table = (LUWTable) ((LUWIndex) sqlObject).getTable();

            // add partitions to model if DPF
            if (location == 0 && isDatabasePartitioned())
            {
                // Partitions are gathered only for the first command object, and only when the
                // database is partitioned. Partitions from the groups of all of that table's table
                // spaces go into TablePartitions.
                Iterator<?> tableSpacesIterator = table.getTableSpaces().iterator();

                while (tableSpacesIterator.hasNext())
                {
                    LUWTableSpace tableSpace = (LUWTableSpace) tableSpacesIterator.next();
                    Iterator<?> partitionsIterator = tableSpace.getGroup().getPartitions().iterator();

                    while (partitionsIterator.hasNext())
                    {
                        LUWDatabasePartition databasePartition = (LUWDatabasePartition) partitionsIterator.next();
                        addModelMultiplicityFeatureValue(adminCommandAttributes,
                                LUWReorgCommandPackage.eINSTANCE.getLUWReorgCommandAttributes_TablePartitions(), databasePartition);
                    }
                }

                // Reads back the accumulated list, so partition properties are initialised from
                // every table space's partitions, not just the last one.
                EList<LUWDatabasePartition> partitions = ((LUWReorgCommandAttributes) (adminCommandAttributes)).getTablePartitions();
                initializeModelWithPartitionProperties(partitions);
            }

            // check to see if the passed in table is an MDC
            PreparedStatement stmt = null;
            try
            {
                // Name and schema are bound as parameters and matched exactly as stored. Any table
                // reported as clustered is added to MdcTables, which isMDC reads later instead of
                // querying again.
                String query = "SELECT CLUSTERED FROM SYSCAT.TABLES WHERE TABNAME=? AND TABSCHEMA=?";
                stmt = connectionProfileUtilities.getConnection().prepareStatement(query);
                stmt.setString(1, table.getName());
                stmt.setString(2, table.getSchema().getName());
                ResultSet resultSet = stmt.executeQuery();

                while (resultSet.next())
                {
                    String clustered = resultSet.getString("CLUSTERED");

                    // Only the literal "Y" marks a table as MDC; any other value leaves it out of
                    // MdcTables.
                    if (clustered.equals("Y"))
                        addModelMultiplicityFeatureValue(adminCommandAttributes,
                                LUWReorgCommandPackage.eINSTANCE.getLUWReorgCommandAttributes_MdcTables(), table);
                }
            }
            catch (Exception ignore)
            {
                // ignore this exception
            }
            finally
            {
                try
                {
                    // Closing the statement also closes its result set.
                    if (stmt != null)
                        stmt.close();
                }
                catch (Exception ignore)
                {
                }
            }
        }
    }

    /**
     * isMDC
     * 
     * Determines whether or not a table is an MDC. This function uses the stored list of mdc tables rather than
     * querying the database again.
     * 
     * @param table
     * 		
     * @return Boolean - whether or not table is an mdc
     */
    public Boolean isMDC(LUWTable table)
    {
        // Answers only from MdcTables as filled by initializeModel. A table never recorded there,
        // including one whose query failed, yields false.
        LUWReorgCommandAttributes reorgCommandAttributes = (LUWReorgCommandAttributes) ExpertAssistantUtilities
                .getAdminCommandAttributes(adminCommand);
        return reorgCommandAttributes.getMdcTables().contains(table);
    }

    /**
     * isDB2SD
     * 
     * Determines whether or not the connection profile is part of a DB2SD cluster.
     * 
     * @return Boolean - whether or not the connection profile is a DB2SD cluster.
     */
    public Boolean isDB2SD()
    {
        // Cluster membership is inferred by comparing the sdClusterInformation property with the
        // localized "no information" text. Any other value, including null, counts as a DB2SD
        // cluster.
        return !modelHelper.getLocalizedMessage("NO_INFORMATION_AVAILABLE").equals(
                getDatabaseProperty("com.ibm.dbtools.cme.db.sdClusterInformation"));
    }
}
