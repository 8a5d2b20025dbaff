/*
 * Adds the REORG-specific model setup to the generic helper. After the parent builds the model,
 * initializeModel walks the command objects. The first object supplies the table partitions when
 * the database is partitioned. Each object's table is then checked in SYSCAT.TABLES, and clustered
 * tables are recorded in the MdcTables list on the shared command attributes. isMDC reads that
 * same list, so its answers reflect only what initializeModel stored.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg.ILUWReorgCommandModelHelper;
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
import org.eclipse.emf.common.util.EList;

public abstract class LUWReorgCommandModelHelper extends LUWGenericCommandModelHelper implements ILUWReorgCommandModelHelper {

	// ///////////////////////////////////////
	// ///////////////////////////CONSTRUCTORS//
	// ///////////////////////////////////////

	public LUWReorgCommandModelHelper() {
		super();
	}

	// ///////////////////////////////////////
	// //////////////////////////MODEL BUILDER//
	// ///////////////////////////////////////
	@Override
	public void initializeModel() {
		super.initializeModel();

		// Each command object should wrap a table or an index. An index is resolved to its owning
		// table; any other object leaves table null.
		List<CommandObject> commandObjects = adminCommand.getCommandObjects();
		for (int location = 0; location < commandObjects.size(); location++) {
			LUWTable table = null;
			SQLObject sqlObject = ((CommandObject) commandObjects.get(location)).getSqlObject();
			if (sqlObject instanceof LUWTable) {
				table = (LUWTable) sqlObject;
			} else if (sqlObject instanceof LUWIndex) {
				table = (LUWTable) ((LUWIndex) sqlObject).getTable();
			}

			// If database is partitioned add all table partitions
			if (location == 0) {
				if (isDatabasePartitioned()) {

					// Every partition in the group of each of the table's table spaces is added to
					// the TablePartitions feature.
					Iterator<?> tableSpacesIterator = table.getTableSpaces().iterator();
					while (tableSpacesIterator.hasNext()) {
						LUWTableSpace tableSpace = (LUWTableSpace) tableSpacesIterator.next();
						Iterator<?> partitionsIterator = tableSpace.getGroup().getPartitions().iterator();
						while (partitionsIterator.hasNext()) {
							LUWDatabasePartition databasePartition = (LUWDatabasePartition) partitionsIterator.next();
							addModelMultiplicityFeatureValue(adminCommandAttributes, LUWReorgCommandPackage.eINSTANCE
									.getLUWReorgCommandAttributes_TablePartitions(), databasePartition);
						}
					}

					@SuppressWarnings("unchecked")
					EList<LUWDatabasePartition> partitions = ((LUWReorgCommandAttributes) adminCommandAttributes).getTablePartitions();
					// The stored list is read back so that partition properties are set up from
					// exactly what was added.
					initializeModelWithPartitionProperties(partitions);
				}
			}

			// If table is MDC, record it in the MDC table list
			PreparedStatement stmt = null;
			try {
				// Looks up CLUSTERED by table name and schema name through bound parameters. If no
				// row matches, the table is not recorded.
				String qry = "SELECT CLUSTERED FROM SYSCAT.TABLES WHERE TABNAME=? AND TABSCHEMA=?";

				stmt = connectionProfileUtilities.getConnection().prepareStatement(qry);
				stmt.setString(1, table.getName());
				stmt.setString(2, table.getSchema().getName());
				ResultSet resultSet = stmt.executeQuery();

				while (resultSet.next()) {
					String clustered = resultSet.getString("CLUSTERED");
					// Only the exact value Y adds the table to the MdcTables feature.
					if (clustered.equals("Y")) {
						addModelMultiplicityFeatureValue(adminCommandAttributes, LUWReorgCommandPackage.eINSTANCE
								.getLUWReorgCommandAttributes_MdcTables(), table);
					}
				}

			} catch (Exception e) {
			} finally {
				// Any exception from the connection, the query or reading the rows is swallowed,
				// so a failed lookup simply leaves the table unrecorded. Closing the statement
				// also closes its result set, and a failure while closing is ignored as well.
				if (stmt != null) {
					try {
						stmt.close();
					} catch (Exception e) {
					}
				}
			}
		}
	}

	// ///////////////////////////////////////
	// Test for MDC table or index
	// ///////////////////////////////////////
	public Boolean isMDC(LUWTable table) {
		// The attributes come from the current command, so a table counts as MDC only if
		// initializeModel recorded it there.
		LUWReorgCommandAttributes reorgCommandAttributes = (LUWReorgCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(adminCommand);
		return reorgCommandAttributes.getMdcTables().contains(table);
	}

	// ///////////////////////////////////////
	// ///////////////////////////HELPER METHOD
	// ///////////////////////////////////////
	public Boolean isDB2SD() {
		// Returns true unless the SD cluster information property equals the no-information
		// marker; any other value gives true.
		return !IAManager.NO_INFORMATION_AVAILABLE.equals(getDatabaseProperty("com.ibm.dbtools.cme.db.sdClusterInformation"));
	}

}
