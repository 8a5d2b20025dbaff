package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.acceleditor.Activator;
import com.ibm.datatools.aqt.acceleditor.editor.SQLMonitoringFilteredTableViewerComposite.SQLMonitoringColumn;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Preferences;

/**
 * Stores and reads the Query Monitoring View column list as one comma-separated plugin preference.
 */
public class SQLMonitoringPreferenceUtil {

	/**
	 * The key text is stored in user preferences; changing it makes saved column choices
	 * unreachable.
	 */
	public static final String QMC_PREFERENCE_NAME = "QUERY_MONITORNING_COLUMNS"; // NON NLS-1//

	/**
	 * Checks if the preference for the Query Monitoring View columns exists.
	 */
	public static boolean existsQMCPref() {
		Preferences pluginPreferences = Activator.getDefault().getPluginPreferences();
		return pluginPreferences.contains(QMC_PREFERENCE_NAME);
	}

	/**
	 * For the given list of SQLMonitoringColumns, it formulates a string to be used as the value for the preference in
	 * Eclipse Preferences framework. The list of columns within the given List of SQLMonitoringColumns will be a
	 * comma-delimited string containing the SQLMonitoringColumn for the names. Example: "DESCRIPTION,CONSOLE,STATUS".
	 */
	public static String formulateQMCPrefValue(List<SQLMonitoringColumn> columns) {
		StringBuffer sb = new StringBuffer();
		for (SQLMonitoringColumn nextColumn : columns) {
			sb.append(nextColumn.getName()).append(","); //$NON-NLS-1$ //
		}
		// Remove the ending comma
		if (sb.length() > 0) {
			// An empty list yields "", which retrieveQMCPrefColumns reads back as an empty list.
			sb.setLength(sb.length() - 1);
		}
		return sb.toString();
	}

	public static void saveQMCPref(List<SQLMonitoringColumn> sqlMonitoringColumns) {
		String prefValue = formulateQMCPrefValue(sqlMonitoringColumns);
		Preferences pluginPreferences = Activator.getDefault().getPluginPreferences();
		pluginPreferences.setValue(QMC_PREFERENCE_NAME,//
				prefValue);
		Activator.getDefault().savePluginPreferences();
	}

	public static void saveDefaultQMCPref() {
		Preferences pluginPreferences = Activator.getDefault().getPluginPreferences();
		String prefValue = formulateQMCPrefValue(SQLMonitoringFilteredTableViewerComposite.DEFAULT_MONITORING_COLUMNS);
		// The default must be registered before setToDefault, otherwise the reset has no default
		// to restore.
		pluginPreferences.setDefault(QMC_PREFERENCE_NAME, prefValue);
		pluginPreferences.setToDefault(QMC_PREFERENCE_NAME);
		Activator.getDefault().savePluginPreferences();
	}

	/**
	 * Retrieves the columns for the Query Monitoring View from the Eclipse Preferences framework. The method expects to
	 * find the names of the SQLMonitoringColumn to separated by ',' (comma). Example: "CONSOLE,DESCRIPTION,TIME".
	 */
	public static List<SQLMonitoringColumn> retrieveQMCPrefColumns() {
		List<SQLMonitoringColumn> result = new ArrayList<SQLMonitoringColumn>();

		Preferences pluginPreferences = Activator.getDefault().getPluginPreferences();
		String colArrAsString = pluginPreferences.getString(QMC_PREFERENCE_NAME);
		// A missing preference reads as "", so without this check split would yield one empty
		// name.
		if (colArrAsString.equals("")) { //$NON-NLS-1$//
			return result;
		}
		String[] colArr = colArrAsString.split(","); //$NON-NLS-1$//

		for (String nextString : colArr) {
			// Unknown column names yield null and are skipped.
			SQLMonitoringColumn nextColumn = SQLMonitoringFilteredTableViewerComposite.SQLMonitoringColumn
					.getEnumByName(nextString);
			if (nextColumn != null) {
				result.add(nextColumn);
			}
		}
		return result;
	}

}
