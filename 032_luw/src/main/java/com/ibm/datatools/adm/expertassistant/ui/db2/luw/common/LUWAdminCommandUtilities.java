package com.ibm.datatools.adm.expertassistant.ui.db2.luw.common;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.widgets.Shell;

/**
 * What the LUW task assistant pages share: files and directories chosen and checked on the
 * database's host (through the file service of the command's connection), comma-separated lists,
 * and the names of a database's schemas, tables and system temporary table spaces for combos.
 */
public class LUWAdminCommandUtilities {

	private static IConnectionProfile profile(AdminCommand command) {
		AbstractCommandModelHelper helper = ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		return helper == null ? null : helper.getConnectionProfileUtilities().getConnectionProfile();
	}

	/** The connection descriptor of the command's connection (its host, user, operating system). */
	public static IConnectionDescriptor getConnectionDescriptor(AdminCommand command) {
		AbstractCommandModelHelper helper = ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		return helper == null ? null : helper.getConnectionProfileUtilities().getConnectionDescriptor();
	}

	/** A file chosen on the database's host (null when cancelled); the current path is not used by the host's dialog. */
	public static String getFilePathFromDirectoryStructure(String currentPath, Shell shell, AdminCommand command) {
		try {
			return new FileDialog(shell, profile(command)).open();
		} catch (Exception e) {
			Activator.getDefault().log(IStatus.ERROR, 0, e.getMessage(), e);
			return null;
		}
	}

	/** A directory chosen on the database's host (null when cancelled). */
	public static String getDirectoryPathFromDirectoryStructure(String currentPath, Shell shell, AdminCommand command) {
		try {
			return new DirectoryDialog(shell, profile(command)).open();
		} catch (Exception e) {
			Activator.getDefault().log(IStatus.ERROR, 0, e.getMessage(), e);
			return null;
		}
	}

	/** Whether the path is a directory on the database's host; true when the host cannot be asked. */
	public static boolean validateDirectoryPath(String path, AdminCommand command, AbstractCommandModelHelper helper) {
		return check(path, command, helper, true);
	}

	/** Whether the path is a file on the database's host; true when the host cannot be asked. */
	public static boolean validateFilePath(String path, AdminCommand command, AbstractCommandModelHelper helper) {
		return check(path, command, helper, false);
	}

	private static boolean check(String path, AdminCommand command, AbstractCommandModelHelper helper, boolean directory) {
		if (path == null || path.trim().isEmpty()) {
			return false;
		}
		IConnectionDescriptor descriptor = getConnectionDescriptor(command);
		FileSystemService service = helper == null ? null : helper.getFileSystemService();
		if (service == null || descriptor == null) {
			return true;
		}
		try {
			return directory ? service.isDirectory(descriptor, path.trim(), new NullProgressMonitor())
					: service.isFile(descriptor, path.trim(), new NullProgressMonitor());
		} catch (Exception e) {
			Activator.getDefault().log(IStatus.ERROR, 0, e.getMessage(), e);
			return true;
		}
	}

	/** The items of a comma-separated list, trimmed, without empty ones. */
	public static List<String> getListFromCommaSeperatedString(String text) {
		List<String> items = new ArrayList<String>();
		if (text != null) {
			for (String item : text.split(",")) { //$NON-NLS-1$
				if (!item.trim().isEmpty()) {
					items.add(item.trim());
				}
			}
		}
		return items;
	}

	/** Fills the map with the database's schemas by name; their names, sorted, after an empty first choice. */
	public static String[] setSchemaMapAndGetNames(Map<String, DB2Schema> schemas, LUWDatabase database) {
		schemas.clear();
		Map<String, DB2Schema> sorted = new TreeMap<String, DB2Schema>();
		if (database != null) {
			for (Object schema : database.getSchemas()) {
				if (schema instanceof DB2Schema) {
					sorted.put(((Schema) schema).getName(), (DB2Schema) schema);
				}
			}
		}
		schemas.putAll(sorted);
		return names(sorted.keySet());
	}

	/** Fills the map with the schema's LUW tables by name; their names, sorted, after an empty first choice. */
	public static String[] setTableMapAndGetNames(Map<String, LUWTable> tables, DB2Schema schema) {
		tables.clear();
		Map<String, LUWTable> sorted = new TreeMap<String, LUWTable>();
		if (schema != null) {
			for (Object table : schema.getTables()) {
				if (table instanceof LUWTable) {
					sorted.put(((Table) table).getName(), (LUWTable) table);
				}
			}
		}
		tables.putAll(sorted);
		return names(sorted.keySet());
	}

	/** Fills the map with the database's system temporary table spaces by name; their names, sorted, after an empty first choice. */
	public static String[] setSystemTemporaryTablesSpaceMapsAndGetNames(Map<String, LUWTableSpace> tableSpaces, LUWDatabase database) {
		tableSpaces.clear();
		Map<String, LUWTableSpace> sorted = new TreeMap<String, LUWTableSpace>();
		if (database != null) {
			for (Object tableSpace : database.getTablespaces()) {
				if (tableSpace instanceof LUWTableSpace
						&& ((LUWTableSpace) tableSpace).getTablespaceType() == TableSpaceType.SYSTEM_TEMP_LITERAL) {
					sorted.put(((LUWTableSpace) tableSpace).getName(), (LUWTableSpace) tableSpace);
				}
			}
		}
		tableSpaces.putAll(sorted);
		return names(sorted.keySet());
	}

	private static String[] names(java.util.Collection<String> names) {
		List<String> all = new ArrayList<String>();
		all.add(""); //$NON-NLS-1$
		all.addAll(names);
		return all.toArray(new String[0]);
	}
}
