package com.ibm.datatools.db2.luw.ui.properties.wrapper;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWFederatedDataSource;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Static tables of wrapper option names, default values and descriptions, chosen per federated
 * data source type.
 */
public class WrapperOptions {

	public static final String DB2_SOURCE_CLIENT_MODE = "DB2_SOURCE_CLIENT_MODE";
	public  static final String DB2_UM_PLUGIN = "DB2_UM_PLUGIN";
	public  static final String DB2_UM_PLUGIN_LANG = "DB2_UM_PLUGIN_LANG";
	public static final String MODULE = "MODULE";
	public static final String DB2_FENCED = "DB2_FENCED";
	
	public static final HashMap<String,String> OptionsDefaultValues = new HashMap<String,String>();
	public static final HashMap<String,String> OptionsDescriptions = new HashMap<String,String>();
	
	static{
		// DB2_FENCED has no default and no description, so an entry for it yields null from
		// OptionsDefaultValues and "" from getOptionDescription.
		OptionsDefaultValues.put(DB2_UM_PLUGIN, "");
		OptionsDefaultValues.put(DB2_UM_PLUGIN_LANG, "JAVA");
		OptionsDefaultValues.put(MODULE, "odbc32.dll");
		OptionsDefaultValues.put(DB2_SOURCE_CLIENT_MODE, "32BIT");
		
		OptionsDescriptions.put(DB2_UM_PLUGIN, ResourceLoader.WRAPPER_OPTIONS_DESC_DB2_UM_PLUGIN);
		OptionsDescriptions.put(DB2_UM_PLUGIN_LANG, ResourceLoader.WRAPPER_OPTIONS_DESC_DB2_UM_PLUGIN_LANG);
		OptionsDescriptions.put(MODULE, ResourceLoader.WRAPPER_OPTIONS_DESSCRIPTION_MODULE);
		OptionsDescriptions.put(DB2_SOURCE_CLIENT_MODE, ResourceLoader.WRAPPER_OPTIONS_DESSCRIPTION_DB2_SOURCE_CLIENT_MODE);
	}
	

	/**
	 * The lists of options for the different data sources
	 */
	private static final String[] idsOptions = {DB2_UM_PLUGIN,DB2_UM_PLUGIN_LANG };
	
	private static final String[] oracleOptions = {DB2_UM_PLUGIN,DB2_UM_PLUGIN_LANG};
	
	private static final String[] sybaseOptions = {DB2_UM_PLUGIN,DB2_UM_PLUGIN_LANG};
	
	private static final String[] db2Options = {DB2_UM_PLUGIN,DB2_UM_PLUGIN_LANG};
	
	private static final String[] jdbcOptions = {DB2_UM_PLUGIN,DB2_UM_PLUGIN_LANG};
	
	private static final String[] sqlServerOptions = {DB2_UM_PLUGIN,DB2_UM_PLUGIN_LANG};
	
	private static final String[] odbcOptions = {DB2_UM_PLUGIN,DB2_UM_PLUGIN_LANG,DB2_SOURCE_CLIENT_MODE, MODULE};
	
	private static final String[] teradataOptions = {DB2_UM_PLUGIN,DB2_UM_PLUGIN_LANG};
	
	private static final String[] commandOptions = {DB2_FENCED};
	
	/**
	 * 
	 * Get the description for the wrapper option represented by the optionKey
	 * 
	 * @param optionKey the wrapper option identifier
	 * 
	 * @return the description of the options, or an empty string if no description exists
	 */
	public static String getOptionDescription(String optionKey){
		if(OptionsDescriptions.containsKey(optionKey))
			return OptionsDescriptions.get(optionKey);
		return "";
	}
	
	/**
	 * 
	 * Return a boolean value that determined whether the option value should be masked when displayed
	 * 
	 * @param option
	 * 
	 */
	public static boolean isOptionPassword(String option){
		return false;
	}
	
	
	/**
	 * 
	 * Return a boolean value that determined whether the option value should present drop down list to select the option value
	 * @param option
	 * 
	 */
	public static boolean isOptionUserSelection(String option){
		// Only DB2_UM_PLUGIN_LANG offers a drop-down; its choices come from getOptionValueList.
		if(option.equals(WrapperOptions.DB2_UM_PLUGIN_LANG)) return true;
		return false;
	}
	
	public static String[] getOptionValueList(String option){
		if(option.equals(WrapperOptions.DB2_UM_PLUGIN_LANG))
			return new String[]{"JAVA","C"};
		// Callers get null, not an empty array, for options without a value list.
		return null;
	}
	
	/**
	 * 
	 * Get the list of wrapper options options available for the wrapper
	 * 
	 * @param wrapper the wrapper
	 * 
	 * @return a list of wrapper options 
	 */
	public static List<String> getOptionKeys(LUWWrapper wrapper){
		
			// A new list is built on each call, so callers may add to it, as
			// getOptionKeysForCommandGeneration does.
			List<String> list = new ArrayList<String>();
			LUWFederatedDataSource ds = wrapper.getDataSource();
			if(ds != null){
				// Data source values without a case, and a null data source, give an empty list.
				switch(ds.getValue()){
					case 0: Collections.addAll(list, db2Options); break;		
					case 1: Collections.addAll(list, idsOptions); break;
					case 6: Collections.addAll(list, odbcOptions); break;
					case 5: Collections.addAll(list, sybaseOptions); break;
					case 3: Collections.addAll(list, sqlServerOptions); break;
					case 2: Collections.addAll(list, oracleOptions); break;
					case 7: Collections.addAll(list, jdbcOptions); break;
					case 4: Collections.addAll(list, teradataOptions); break;
				}
				
			}		
			
			return list;
	}
	
	public static List<String> getOptionKeysForCommandGeneration(LUWWrapper wrapper){
		List<String> list = getOptionKeys(wrapper);
		// DB2_FENCED is appended only for command generation, so it never shows in the options
		// table.
		Collections.addAll(list, commandOptions);
		return list;
	}
	
	/**
	 * 
	 * Get the list of options that have been set for the specified wrapper, depending on the data source type
	 * @param wrapper the wrapper object reference
	 * 
	 * @return a list of options, if a defined option of the options list for the data source was not set for the wrapper,
	 *         it will be created with a default value from OptionsDefaultValues mapping table
	 *         
	 */
	public static ArrayList<LUWOption> getWrapperOptions( LUWWrapper wrapper ){
			
			LUWFederatedDataSource ds = wrapper.getDataSource();
			
			ArrayList<LUWOption> options = new ArrayList<LUWOption>();				
			
			// Unlisted data source values or a null data source give an empty list, never null.
			if(ds != null){
				switch(ds.getValue()){
					case 0:
						options = buildOptionsList( wrapper, db2Options );
					break;
					case 1:
						options = buildOptionsList( wrapper, idsOptions );
					break;
					case 6:
						options = buildOptionsList( wrapper, odbcOptions );
					break;
					case 5:
						options = buildOptionsList( wrapper, sybaseOptions );
					break;
					case 3:
						options = buildOptionsList( wrapper, sqlServerOptions);
					break;
					case 2:
						options = buildOptionsList( wrapper, oracleOptions );
					break;
					case 7:
						options = buildOptionsList( wrapper, jdbcOptions );
					break;
					case 4:
						options = buildOptionsList( wrapper, teradataOptions );
					break;
				}
			}		

			return options;
	}
	
	/**
	 * 
	 * Build an options list 
	 * 
	 * @param wrapper the wapper object
	 * @param optionsList the lists include the options names
	 * 
	 * @return an ArrayList containing options which are found in the wrapper object or created with a defined default value (see OptionsDefaultValues mapping table)
	 */
	private static ArrayList<LUWOption> buildOptionsList(LUWWrapper wrapper, String[] optionsList){

		// The database definition lookup has to succeed for the wrapper's database; no null check
		// is made on it.
		Database database = SQLObjectUtilities.getDatabase(wrapper);
		DatabaseDefinition dbDefinition = DataToolsPlugin.getDefault().
		getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = dbDefinition.getDataModelElementFactory();
		
		ArrayList<LUWOption> options = new ArrayList<LUWOption>();
		
		LUWOption luwOption = null;
		
		for(String option : optionsList){
			
			luwOption = getOption(wrapper,option);
			
			// Options missing from the wrapper are created with their default but not added to it,
			// so the model only changes when an edit attaches one.
			if(luwOption == null){
				
				luwOption = (LUWOption)factory.create(LUWPackage.eINSTANCE.getLUWOption());
				luwOption.setName(option);
				luwOption.setValue(OptionsDefaultValues.get(option));
			}
			
			options.add(luwOption);
		}
		
		
		return options;
		
	}
	
	
	/**
	 * 
	 * Find if one option is included in the wrapper options
	 * 
	 * @param optionName the option name
	 * 
	 * @return the option found or null in case it doesn't exist
	 * 
	 */
	private static LUWOption getOption(LUWWrapper wrapper, String optionName){
		
		LUWOption option = null;

		if (wrapper != null){
					
			// Returns the first option whose name matches exactly; the name comparison tolerates a
			// null option name.
			for(int i=0;i<wrapper.getOptions().size();i++){
				option = (LUWOption)wrapper.getOptions().get(i);			
				if(optionName.equals(option.getName())){
					return option;					
				}
			}
			return null;
		}
		return null;
	}
}
