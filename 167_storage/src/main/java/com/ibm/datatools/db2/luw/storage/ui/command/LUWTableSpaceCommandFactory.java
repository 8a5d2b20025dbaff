package com.ibm.datatools.db2.luw.storage.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ITableSpaceUtility;
import com.ibm.datatools.storage.ui.command.CloneCommand;
import com.ibm.datatools.storage.ui.util.TableSpaceCommandUtil;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EReference;

/**
 * Builds the commands of the LUW apply table space wizard: LUW tables (and the other LUW storage
 * tables) placed in a table space, as their LOB data for a large table space and as their regular
 * data otherwise; other tables are skipped.
 */
public class LUWTableSpaceCommandFactory {

	public static final LUWTableSpaceCommandFactory INSTANCE = new LUWTableSpaceCommandFactory();

	/**
	 * Clones the table space once per LUW table, each clone under a name no table space of the
	 * database has (the prefix, or the first three characters of the database name, and a number),
	 * the table placed in its clone; composed into cmd.
	 */
	public void createAddTableSpaceForEachTableCommand(final SQLObject tablespace, final Table[] tables, DataToolsCompositeCommand cmd,
			LUWDatabase db, TableSpaceType tableSpaceType, String prefixForTableSpace, boolean isUpdateTablespace,
			final ITableSpaceUtility tsUtil) {
		EList tablespaces = db.getTablespaces();
		HashSet names = new HashSet(19);
		for (int i = 0; i < tablespaces.size(); i++) {
			names.add(((LUWTableSpace) tablespaces.get(i)).getName());
		}
		updateTableSpace(tablespace, tables, isUpdateTablespace, tsUtil);
		int suffix = 0;
		for (int i = 0; i < tables.length; i++) {
			if (!(tables[i] instanceof LUWStorageTable)) {
				continue;
			}
			if (prefixForTableSpace == null || prefixForTableSpace.trim().length() == 0) {
				String dbprefix = db.getName();
				if (dbprefix.length() > 3) {
					dbprefix = dbprefix.substring(0, 3);
				}
				prefixForTableSpace = dbprefix;
			}
			suffix++;
			suffix = TableSpaceCommandUtil.INSTANCE.getUniqueTableSpaceSuffix(names, prefixForTableSpace, suffix);
			String uniqueName = TableSpaceCommandUtil.INSTANCE.composeName(prefixForTableSpace, suffix);
			names.add(uniqueName);
			String commandLabel = ResourceLoader.INSTANCE.queryString("LUWApplyTablespaceWizard.Clone.Tablespace"); //$NON-NLS-1$
			cmd.compose(new CloneCommand(commandLabel, tablespace, ContainmentServiceImpl.INSTANCE.getContainer(tablespace), uniqueName,
					tables[i], getTableSpaceFeature(tableSpaceType), new HashMap(), false));
		}
	}

	/**
	 * Points each LUW table at the table space, one set command per table, composed into cmd.
	 */
	public void createAddTablesToTableSpaceCommand(final SQLObject tablespace, final Table[] tables, DataToolsCompositeCommand cmd,
			TableSpaceType tableSpaceType, boolean isUpdateTablespace, final ITableSpaceUtility tsUtil) {
		updateTableSpace(tablespace, tables, isUpdateTablespace, tsUtil);
		for (int i = 0; i < tables.length; i++) {
			if (!(tables[i] instanceof LUWStorageTable)) {
				continue;
			}
			String label = ResourceLoader.INSTANCE.queryString("LUWApplyTablespaceWizard.Set.Tablespace"); //$NON-NLS-1$
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, tables[i], getTableSpaceFeature(tableSpaceType), tablespace));
		}
	}

	/** A large table space holds the tables' LOB data, any other their regular data. */
	private static EReference getTableSpaceFeature(TableSpaceType tableSpaceType) {
		return tableSpaceType == TableSpaceType.LARGE_LITERAL ? LUWPackage.eINSTANCE.getLUWStorageTable_LOBDataTableSpace()
				: LUWPackage.eINSTANCE.getLUWStorageTable_RegularDataTableSpace();
	}

	/** The table space's properties updated once for the tables by the volumetrics utility, when asked and some table is an LUW one. */
	private static void updateTableSpace(final SQLObject tablespace, final Table[] tables, boolean isUpdateTablespace,
			final ITableSpaceUtility tsUtil) {
		if (isUpdateTablespace && tsUtil != null && Arrays.stream(tables).anyMatch(t -> t instanceof LUWStorageTable)) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(() -> tsUtil.updateTableSpaceProperties(tablespace, tablespace, tables));
		}
	}
}
