package com.ibm.datatools.db2.luw.ui.properties.userMapping;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWFederatedDataSource;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWUserMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Container for property options of a user mapping - - - - - FEDPROXYUSER =
 * TEXT Proxy user that makes remote connection
 * ******************************************************** Description of
 * detailed authentication options for Federation: - - - - - FED_PROXY_USER =
 * TEXT USE_TRUSTED_CONTEXT = N|Y
 * *******************************************************
 */
public class UserMappingOptions {
	public static final String ACCOUNTING_STRING = "ACCOUNTING_STRING"; //$NON-NLS-1$
	public static final String ENABLE_KERBEROS_CONNECTION = "ENABLE_KERBEROS_CONNECTION"; //$NON-NLS-1$
	public static final String FED_PROXY_USER = "FED_PROXY_USER"; //$NON-NLS-1$
	public static final String USE_TRUSTED_CONTEXT = "USE_TRUSTED_CONTEXT"; //$NON-NLS-1$

	public static final String REMOTE_AUTHID = "REMOTE_AUTHID"; //$NON-NLS-1$
	public static final String REMOTE_PASSWORD = "REMOTE_PASSWORD"; //$NON-NLS-1$

	/**
	 * Maps option keys to the value a newly added option starts with; REMOTE_AUTHID and
	 * REMOTE_PASSWORD have no entry, so addOptionCommand gives them an empty string and
	 * buildOptionsList gives them null.
	 */
	public static final HashMap<String, String> OptionsDefaultValues;
	public static final HashMap<String, String> OptionsDescriptions;

	static {
		OptionsDefaultValues = new HashMap<String, String>();
		OptionsDefaultValues.put(ACCOUNTING_STRING, ""); //$NON-NLS-1$
		OptionsDefaultValues.put(FED_PROXY_USER, ""); //$NON-NLS-1$
		OptionsDefaultValues.put(USE_TRUSTED_CONTEXT, "N"); //$NON-NLS-1$
		OptionsDefaultValues.put(ENABLE_KERBEROS_CONNECTION, "N"); //$NON-NLS-1$

		// Keys without an entry here get an empty description from getOptionDescription.
		OptionsDescriptions = new HashMap<String, String>();
		OptionsDescriptions.put(FED_PROXY_USER, ResourceLoader.USERMAPPING_OPTIONS_DESCRIPTION_FED_PROXY_USER);
		OptionsDescriptions.put(ACCOUNTING_STRING, ResourceLoader.USERMAPPING_OPTIONS_DESCRIPTION_ACCOUNTING_STRING);
		OptionsDescriptions.put(USE_TRUSTED_CONTEXT,
				ResourceLoader.USERMAPPING_OPTIONS_DESCRIPTION_USE_TRUSTED_CONTEXT);
		OptionsDescriptions.put(ENABLE_KERBEROS_CONNECTION,
				ResourceLoader.USERMAPPING_OPTIONS_DESCRIPTION_ENABLE_KERBEROS_CONNECTION);
	}

	// Option names as arrays
	private static final String[] db2Options = { FED_PROXY_USER, ACCOUNTING_STRING, USE_TRUSTED_CONTEXT }; //$NON-NLS-1$
	/**
	 * An empty array means getOptionKeys and getOptions would list nothing for that source, but
	 * only the DB2 and Sybase arrays are read below.
	 */
	private static final String[] idsOptions = {};
	private static final String[] jdbcOptions = {};
	private static final String[] sqlServerOptions = {};
	private static final String[] odbcOptions = {};
	private static final String[] sybaseOptions = { ENABLE_KERBEROS_CONNECTION }; //$NON-NLS-1$
	private static final String[] teradataOptions = {};

	// Additional options for command generation
	private static final String[] commandOptions = { REMOTE_AUTHID, REMOTE_PASSWORD }; //$NON-NLS-1$

	/**
	 * Add the given option with its default value to the user mapping through
	 * the command manager.
	 * 
	 * @param optionKey
	 *            The option key
	 * @param userMapping
	 *            The user mapping that receives the option
	 */
	public static void addOptionCommand(String optionKey, LUWUserMapping userMapping) {
		LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
		option.setName(optionKey);
		String value = OptionsDefaultValues.get(optionKey);
		// Keys missing from OptionsDefaultValues still get a non-null value, so the set command
		// below never receives null.
		if (value == null) {
			value = ""; //$NON-NLS-1$
		}
		option.setValue(value);

		// add the option
		EStructuralFeature feature = userMapping.eClass().getEStructuralFeature("options");
		// The add runs before the set because the set command needs the option to already be
		// attached to the user mapping.
		IDataToolsCommand cmd = new AddCommand(ResourceLoader.UM_ADD_OPTION, userMapping, feature, option);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// set option value
		feature = option.eClass().getEStructuralFeature("value");
		cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.OPTIONS_TABLE_OPTION_CHANGE, option, feature,
				value);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Get the description for the option.
	 * 
	 * @param optionKey
	 *            The option name
	 * @return The description for the option. An empty string is returned if there
	 *         is no description for the option.
	 */
	public static String getOptionDescription(String optionKey) {
		if (OptionsDescriptions.containsKey(optionKey)) {
			return OptionsDescriptions.get(optionKey);
		} else {
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Check if the given option requires a dropdown list for the value cell editor.
	 * 
	 * @param option
	 *            The option key
	 * @return True if the option is USE_TRUSTED_CONTEXT.
	 */
	public static boolean isOptionUserSelection(String option) {
		// A null option throws NullPointerException here, and the same holds in
		// isOptionKerberosConnSelection and getOptionValueList.
		if (option.equals(USE_TRUSTED_CONTEXT)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check if the given option requires a dropdown list for the value cell editor.
	 * 
	 * @param option
	 *            The option key
	 * @return True if the option is ENABLE_KERBEROS_CONNECTION.
	 */
	public static boolean isOptionKerberosConnSelection(String option) {
		if (option.equals(ENABLE_KERBEROS_CONNECTION)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isOptionPassword(String option) {
		return false;
	}

	/**
	 * Get the list of values for valid options.
	 * 
	 * @param option
	 *            The option
	 * @return The list of values for valid options. null for invalid options. null
	 *         for options with a text value.
	 */
	public static String[] getOptionValueList(String option) {
		// Both dropdown options take the same two choices, and "N" comes first to match their
		// default in OptionsDefaultValues.
		String[] valueList = { "N", "Y" }; //$NON-NLS-1$ //$NON-NLS-2$

		if (!option.equals(USE_TRUSTED_CONTEXT) && !option.equals(ENABLE_KERBEROS_CONNECTION)) {
			return null;
		}

		return valueList;
	}

	/**
	 * Get list of option keys that should be considered.
	 * 
	 * @param userMapping
	 *            The user mapping whose data source determines the options
	 * @return The list of option keys that should be considered. If the data
	 *         source is not supported an empty list is returned.
	 */
	public static List<String> getOptionKeys(LUWUserMapping userMapping) {
		List<String> list = new ArrayList<String>();

		// A missing mapping, server or wrapper gives an empty mutable list rather than null, so
		// callers can append to it.
		if (userMapping == null || userMapping.getServer() == null || userMapping.getServer().getWrapper() == null) {
			return list;
		}

		LUWFederatedDataSource ds = userMapping.getServer().getWrapper().getDataSource();
		if (ds == null) {
			return list;
		}

		// Data source value 0 selects the DB2 option set and value 5 the Sybase option set; every
		// other value gives no options.
		switch (ds.getValue()) {
		case 0:
			Collections.addAll(list, db2Options);
			break;
		case 5:
			Collections.addAll(list, sybaseOptions);
			break;
		default:
			break;
		}

		return list;
	}

	/**
	 * This is used to get option keys especially for DDL generation. Additional
	 * options REMOTE_AUTHID and REMOTE_PASSWORD are appended to the list based on
	 * the option keys supported by the target data source.
	 * 
	 * @param userMapping
	 *            The user mapping whose data source determines the options
	 * @return List of option keys (REMOTE_AUTHID, REMOTE_PASSWORD are appended)
	 */
	public static List<String> getOptionKeysForCommandGeneration(LUWUserMapping userMapping) {
		// getOptionKeys always returns a new ArrayList, so appending here never changes the static
		// option arrays.
		List<String> list = getOptionKeys(userMapping);
		Collections.addAll(list, commandOptions);

		return list;
	}

	public static ArrayList<LUWOption> getOptions(LUWUserMapping userMapping) {
		ArrayList<LUWOption> options = new ArrayList<LUWOption>();
		LUWFederatedDataSource ds;

		// Any exception, including a null server or wrapper, yields whatever list is held at that
		// point; it is still the empty list unless buildOptionsList already returned.
		try {
			ds = userMapping.getServer().getWrapper().getDataSource();
			if (ds == null) {
				return options;
			}

			switch (ds.getValue()) {
			case 0:
				options = buildOptionsList(userMapping, db2Options);
				break;
			case 5:
				options = buildOptionsList(userMapping, sybaseOptions);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			return options;
		}
		return options;
	}

	private static ArrayList<LUWOption> buildOptionsList(LUWUserMapping userMapping, String[] optionsList) {
		Database database = SQLObjectUtilities.getDatabase(userMapping.getServer().getWrapper());
		DatabaseDefinition dbDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
				.getDefinition(database);
		DataModelElementFactory factory = dbDefinition.getDataModelElementFactory();

		ArrayList<LUWOption> options = new ArrayList<LUWOption>();

		// create all the options for the given data source
		for (String option : optionsList) {
			// An option already stored on the mapping is returned as is; otherwise a detached
			// default instance is built, and it is not added to the mapping.
			LUWOption o = getOption(userMapping, option);
			if (o == null) {
				// The option comes from the database definition's element factory so it matches
				// the model of the mapping's database.
				o = (LUWOption) factory.create(LUWPackage.eINSTANCE.getLUWOption());
				o.setName(option);
				o.setValue(OptionsDefaultValues.get(option));
			}
			options.add(o);
		}

		return options;
	}

	private static LUWOption getOption(LUWUserMapping userMapping, String optionName) {
		LUWOption option = null;

		if (userMapping != null) {
			for (int i = 0; i < userMapping.getOptions().size(); i++) {
				option = (LUWOption) userMapping.getOptions().get(i);
				// Names are compared case-sensitively, and the first match wins if a name appears
				// more than once.
				if (optionName.equals(option.getName())) {
					return option;
				}
			}
		} else {
			return null;
		}

		return null;
	}
}
