/*
 * Extends the generic model setup for REORG commands by recording two things in the command
 * attributes. It records the database partitions of the first object's table, and it records which
 * tables SYSCAT.TABLES reports as clustered. Each command object's table is its SQL object, or the
 * index's table when the object is an index. isMDC later reads that recorded list, and isDB2SD
 * checks a database property.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public abstract class LUWReorgCommandModelHelper extends LUWGenericCommandModelHelper {

	public void initializeModel() {
		// super.initializeModel runs first; the loop then reads adminCommand's command objects and
		// writes to adminCommandAttributes.
		super.initializeModel();

		List<CommandObject> commandObjects = adminCommand.getCommandObjects();

		for (int location = 0; location < commandObjects.size(); location++) {
			SQLObject sqlObject = commandObjects.get(location).getSqlObject();

			LUWTable table = null;
			if (sqlObject instanceof LUWTable) {
				table = (LUWTable) sqlObject;
			} else if (sqlObject instanceof LUWIndex) {
				table = (LUWTable) ((LUWIndex) sqlObject).getTable();
			}

			// Partitions come only from the first command object's table. Every partition of each
			// table space's group is added, so a partition shared by two table spaces is passed to
			// addModelMultiplicityFeatureValue once per table space.
			if (location == 0) {
				Iterator<?> tablespaces = table.getTableSpaces().iterator();
				while (tablespaces.hasNext()) {
					LUWTableSpace tablespace = (LUWTableSpace) tablespaces.next();
					Iterator<?> partitions = tablespace.getGroup().getPartitions().iterator();
					while (partitions.hasNext()) {
						LUWDatabasePartition partition = (LUWDatabasePartition) partitions.next();
						addModelMultiplicityFeatureValue(
								adminCommandAttributes,
								LUWReorgCommandPackage.eINSTANCE
										.getLUWReorgCommandAttributes_TablePartitions(),
								partition);
					}
				}
			}

			PreparedStatement stmt = null;
			try {
				// The query runs once per command object, so two indexes on one table both look up
				// that table. A CLUSTERED value of Y adds the table to the MDC list. Any failure
				// leaves that table out, and the statement is still closed in finally.
				String query = "SELECT CLUSTERED FROM SYSCAT.TABLES WHERE TABNAME=? AND TABSCHEMA=?";
				stmt = connectionProfileUtilities.getConnection().prepareStatement(query);
				stmt.setString(1, table.getName());
				stmt.setString(2, table.getSchema().getName());
				ResultSet resultSet = stmt.executeQuery();

				while (resultSet.next()) {
					String clustered = resultSet.getString("CLUSTERED");
					if (clustered.equals("Y")) {
						addModelMultiplicityFeatureValue(adminCommandAttributes, LUWReorgCommandPackage.eINSTANCE.getLUWReorgCommandAttributes_MdcTables(), table);
					}
				}
			} catch (Exception exception) {
			} finally {
				if (stmt != null) {
					try {
						stmt.close();
					} catch (Exception closeException) {
					}
				}

			}
		}
		
	}
	
	/**
	 * Reads the list built in initializeModel, so a table whose lookup failed or returned no Y
	 * reports false.
	 */
	public Boolean isMDC(LUWTable table) {
		LUWReorgCommandAttributes reorgCommandAttributes = 
			(LUWReorgCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand);
		
		return reorgCommandAttributes.getMdcTables().contains(table);
	}
	
	/**
	 * Returns true whenever the sdClusterInformation property differs from the no-information
	 * text, including when the property is null.
	 */
	public Boolean isDB2SD() {
		return !IAManager.NO_INFORMATION_AVAILABLE.equals(getDatabaseProperty("com.ibm.dbtools.cme.db.sdClusterInformation"));
	}	
}
