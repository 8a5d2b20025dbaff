package com.ibm.datatools.core.preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.regex.Matcher;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.osgi.service.prefs.BackingStoreException;

import com.ibm.datatools.core.DataToolsPlugin;

/**
 * The naming standards of the data models (patterns such as "{table}_PK" kept in the modeling
 * user interface's preferences) and the properties that a data project keeps (the domain and
 * glossary models it refers to).
 */
public class PreferenceUtil {

	/** The plug-in whose preferences hold the naming standards. */
	public static final String UI_PLUGIN_ID = "com.ibm.datatools.core.ui"; //$NON-NLS-1$

	/** Project property: the domain models the project refers to, separated by ";". */
	public static final String DOMAIN_REFERENCES_KEY = "DOMAIN_REFERENCES"; //$NON-NLS-1$
	/** Project property: the glossary models the project refers to, separated by ";". */
	public static final String GLOSSARY_REFERENCES_KEY = "GLOSSARY_REFERENCES"; //$NON-NLS-1$

	public static final String AUTO_MIGRATE_KEY = "auto_migrate_key"; //$NON-NLS-1$

	private static final String SEPARATOR = ";"; //$NON-NLS-1$

	/** The platform's preferences service; null outside the platform. */
	public static final IPreferencesService ps = Platform.isRunning() ? Platform.getPreferencesService() : null;

	/** The patterns used where the preferences hold none. */
	private static final Map<String, String> DEFAULTS = new HashMap<String, String>();
	static {
		DEFAULTS.put("primary_key_key", "{table}_PK"); //$NON-NLS-1$ //$NON-NLS-2$
		DEFAULTS.put("foreign_key_key", "{child}_{parent}_FK"); //$NON-NLS-1$ //$NON-NLS-2$
		DEFAULTS.put("trigger_key", "{table}_{event}"); //$NON-NLS-1$ //$NON-NLS-2$
		DEFAULTS.put("index_key", "{table}_{column}_IDX"); //$NON-NLS-1$ //$NON-NLS-2$
		DEFAULTS.put("check_constraint_key", "{table}_{column}_CK"); //$NON-NLS-1$ //$NON-NLS-2$
		DEFAULTS.put("unique_constraint_key", "{table}_{column}_UN"); //$NON-NLS-1$ //$NON-NLS-2$
		DEFAULTS.put(AUTO_MIGRATE_KEY, "true"); //$NON-NLS-1$
	}

	protected PreferenceUtil() {
	}

	/** The preference of the modeling user interface; its default where unset; "" where it has none. */
	public static String getString(String key) {
		String def = DEFAULTS.containsKey(key) ? DEFAULTS.get(key) : ""; //$NON-NLS-1$
		return ps == null ? def : ps.getString(UI_PLUGIN_ID, key, def, null);
	}

	public static boolean getAutoMigrate() {
		return Boolean.valueOf(getString(AUTO_MIGRATE_KEY)).booleanValue();
	}

	/** Replaces each match of the regular expression by the replacement taken as plain text ("$" and "\" stay as they are). */
	public static String replaceAllNoExpression(String s, String regex, String replacement) {
		if (s == null) {
			return null;
		}
		return s.replaceAll(regex, Matcher.quoteReplacement(replacement == null ? "" : replacement)); //$NON-NLS-1$
	}

	private static String name(Object o) {
		if (o instanceof SQLObject) {
			return ((SQLObject) o).getName();
		}
		if (o instanceof List && !((List) o).isEmpty()) {
			return name(((List) o).get(0));
		}
		if (o instanceof Object[] && ((Object[]) o).length > 0) {
			return name(((Object[]) o)[0]);
		}
		return o instanceof String ? (String) o : null;
	}

	/** The pattern with {column} replaced, or, without a column, left out with the separator before it. */
	private static String column(String pattern, Object column) {
		String c = name(column);
		if (c != null) {
			return replaceAllNoExpression(pattern, "\\{column\\}", c); //$NON-NLS-1$
		}
		return pattern.replaceAll("[_\\-.]?\\{column\\}", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The named pattern with {table} (and {entity}) replaced by the name of the table or the name given. */
	public static String getExpandedString(String key, Object tableOrName) {
		String n = name(tableOrName);
		String s = replaceAllNoExpression(getString(key), "\\{table\\}", n); //$NON-NLS-1$
		return replaceAllNoExpression(s, "\\{entity\\}", n); //$NON-NLS-1$
	}

	public static String getExpandedPKString(Object table) {
		return getExpandedString("primary_key_key", table); //$NON-NLS-1$
	}

	public static String getExpandedFKString(Object child, Object parent) {
		String s = replaceAllNoExpression(getString("foreign_key_key"), "\\{child\\}", name(child)); //$NON-NLS-1$ //$NON-NLS-2$
		s = replaceAllNoExpression(s, "\\{parent\\}", name(parent)); //$NON-NLS-1$
		return replaceAllNoExpression(s, "\\{table\\}", name(child)); //$NON-NLS-1$
	}

	/** The foreign key name, shortened to the maximum length where it is longer. */
	public static String getExpandedFKString(Object child, Object parent, int max) {
		String s = getExpandedFKString(child, parent);
		return max > 0 && s.length() > max ? s.substring(0, max) : s;
	}

	/** The named pattern with {table} and {event} (the trigger's event: INSERT, UPDATE or DELETE) replaced. */
	public static String getExpandedString(String key, Object table, Trigger trigger) {
		String event = ""; //$NON-NLS-1$
		if (trigger != null) {
			event = trigger.isInsertType() ? "INSERT" : trigger.isUpdateType() ? "UPDATE" : trigger.isDeleteType() ? "DELETE" : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return replaceAllNoExpression(getExpandedString(key, table), "\\{event\\}", event); //$NON-NLS-1$
	}

	/** The index name for the table and its (first) column; columns may be a column, a list or array of them, or null. */
	public static String getExpandedIndexString(Object table, Object columns) {
		return column(getExpandedString("index_key", table), columns); //$NON-NLS-1$
	}

	public static String getExpandedUniqueConstraintString(Object table, Column column) {
		return column(getExpandedString("unique_constraint_key", table), column); //$NON-NLS-1$
	}

	public static String getExpandedCheckConstraintString(Object table, Column column) {
		return column(getExpandedString("check_constraint_key", table), column); //$NON-NLS-1$
	}

	// the properties of a data project, kept in its settings for the modeling user interface

	private static IEclipsePreferences node(IProject project) {
		return new ProjectScope(project).getNode(UI_PLUGIN_ID);
	}

	/** The project's properties; none without a project (Analyze Model on a connection's objects). */
	public static Properties getProjProperty(IProject project) {
		Properties p = new Properties();
		if (project == null) {
			return p;
		}
		try {
			IEclipsePreferences node = node(project);
			String[] keys = node.keys();
			for (int i = 0; i < keys.length; i++) {
				p.setProperty(keys[i], node.get(keys[i], "")); //$NON-NLS-1$
			}
		} catch (BackingStoreException e) {
			DataToolsPlugin.log(e);
		}
		return p;
	}

	public static void setProjProperty(IProject project, String key, String value) {
		IEclipsePreferences node = node(project);
		if (value == null) {
			node.remove(key);
		} else {
			node.put(key, value);
		}
		try {
			node.flush();
		} catch (BackingStoreException e) {
			DataToolsPlugin.log(e);
		}
	}

	/** The project's properties read from its settings file, as they are on disk (a project just imported). */
	public static Properties loadProjProperty(IProject project) {
		Properties p = new Properties();
		IPath location = project.getLocation();
		if (location == null) {
			return p;
		}
		File file = location.append(".settings").append(UI_PLUGIN_ID + ".prefs").toFile(); //$NON-NLS-1$ //$NON-NLS-2$
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				p.load(in);
			} catch (IOException e) {
				DataToolsPlugin.log(e);
			}
		}
		return p;
	}

	/** The references listed (";"-separated) under the key. */
	private static String[] split(String refs) {
		List<String> list = new ArrayList<String>();
		if (refs != null) {
			StringTokenizer st = new StringTokenizer(refs, SEPARATOR);
			while (st.hasMoreTokens()) {
				String t = st.nextToken().trim();
				if (t.length() > 0 && !list.contains(t)) {
					list.add(t);
				}
			}
		}
		return list.toArray(new String[list.size()]);
	}

	public static boolean isProjReferenceExists(IProject project, String key, String reference) {
		String[] refs = split(getProjProperty(project).getProperty(key));
		for (int i = 0; i < refs.length; i++) {
			if (refs[i].equals(reference)) {
				return true;
			}
		}
		return false;
	}

	public static String[] getDomainModelStrings(IProject project) {
		return split(getProjProperty(project).getProperty(DOMAIN_REFERENCES_KEY));
	}

	public static String[] getGlossaryModelStrings(IProject project) {
		return split(getProjProperty(project).getProperty(GLOSSARY_REFERENCES_KEY));
	}

	/** The glossary models listed in a ";"-separated string. */
	public static String[] getGlossaryModelStrings(String refs) {
		return split(refs);
	}

	public static String[] getDomainModelStrings(String refs) {
		return split(refs);
	}
}
