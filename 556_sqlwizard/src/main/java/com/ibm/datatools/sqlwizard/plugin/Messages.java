/*
 * Holds the wizard's translatable texts as public static String fields that Eclipse NLS fills from
 * a properties bundle. On first use of the class, the static block passes the bundle base name and
 * this class to NLS. NLS sets each field from the bundle key of the same name. Callers read the
 * fields directly, as the save wizard does with the connection-mismatch warning. Field names act
 * as keys, so the fields and the bundle's keys must be kept in step.
 */
package com.ibm.datatools.sqlwizard.plugin;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * Dotted base name that NLS turns into a resource path, trying locale variants before the
	 * default file. SQLWizardPlugin reads the same bundle through ResourceBundle under the slash
	 * form of this path.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.sqlwizard.nl1.SQLWizard";//$NON-NLS-1$

	/**
	 * Private and empty, because the class only carries static fields.
	 */
	private Messages() {
	}

	/**
	 * These fields must stay public, static and non-final, since NLS assigns them by reflection. A
	 * field whose key is absent from the bundle gets a text naming the missing key instead of
	 * staying null.
	 */
	public static String datatools_sqlwizard_window_title;
	public static String datatools_sqlwizard_window_description;
	public static String datatools_connectionwizard_window_title;
	public static String datatools_connectionwizard_filterpage_title;
	public static String datatools_connectionwizard_filterpage_description;
	public static String datatools_sqlwizard_projectPage_title;
	public static String datatools_sqlwizard_projectPage_description;
	public static String datatools_sqlwizard_projectPage_createProject;
	public static String datatools_sqlwizard_projectPage_projectName;
	public static String datatools_sqlwizard_projectPage_selectProject;
	/**
	 * Read under the key exactly as spelled here. Renaming the field without the same change in
	 * the properties file leaves it with the missing-key text.
	 */
	public static String datatools_sqlwizard_projectPage_exisingProject;
	/**
	 * SaveSEStatementWizard.canFinish shows this as a WARNING-level page message. It appears when
	 * the chosen project's connection name differs, ignoring case, from the query's, or when
	 * either one is absent. Finish still stays enabled.
	 */
	public static String datatools_sqlwizard_projectPage_connectionmismatch;
	public static String datatools_sqlwizard_projectPropertiesPage_title;
	public static String datatools_sqlwizard_projectPropertiesPage_description;
	public static String datatools_sqlwizard_projectPropertiesPage_currentschema;
	public static String datatools_sqlwizard_projectPropertiesPage_currentschematooltip;
	public static String datatools_sqlwizard_projectPropertiesPage_generateSQL;
	/**
	 * This key uses statmentTypePage while the following ones use statementTypePage. Each is
	 * matched by its exact name, so the bundle must use these same two spellings.
	 */
	public static String datatools_sqlwizard_statmentTypePage_title;
	public static String datatools_sqlwizard_statementTypePage_description;
	public static String datatools_sqlwizard_statementTypePage_statementID;
	public static String datatools_sqlwizard_statementTypePage_statementName;
	public static String datatools_sqlwizard_statementTypePage_statementType;
	public static String datatools_sqlwizard_statementTypePage_editUsing;
	public static String datatools_sqlwizard_statementTypePage_sqlQueryBuilder;
	public static String datatools_sqlwizard_statementTypePage_sqlEditor;
	public static String datatools_sqlwizard_statementTypePage_generateDML;
	public static String datatools_sqlwizard_statementTypePage_generateDDL;
	public static String datatools_sqlwizard_statementTypePage_sampleStatements;
	public static String datatools_sqlwizard_notebookPage_title;
	public static String datatools_sqlwizard_notebookPage_description;
	public static String datatools_sqlwizard_notebookPage_column;
	public static String datatools_sqlwizard_notebookPage_sortorder;
	public static String datatools_sqlwizard_notebookPage_type;
	public static String datatools_sqlwizard_notebookPage_value;
	public static String datatools_sqlwizard_NBTables_tabtitle;
	public static String datatools_sqlwizard_NBTables_description;
	public static String datatools_sqlwizard_NBTables_available;
	public static String datatools_sqlwizard_NBTables_selected;
	public static String datatools_sqlwizard_NBTables_addtable_tooltip;
	public static String datatools_sqlwizard_NBTables_removetable_tooltip;
	public static String datatools_sqlwizard_NBTables_removeall_tooltip;
	public static String datatools_sqlwizard_NBTables_duptable;
	public static String datatools_sqlwizard_NBTables_dupalias;
	public static String datatools_sqlwizard_NBTables_tabletip;
	public static String datatools_sqlwizard_NBTables_alias;
	public static String datatools_sqlwizard_NBTables_tables;
	public static String datatools_sqlwizard_NBOneTable_description;
	/**
	 * sqlwizatd here differs from the prefix of its neighbours. The bundle key must carry the same
	 * spelling for this field to be filled.
	 */
	public static String datatools_sqlwizatd_NBOneTable_addone_tooltip;
	public static String datatools_sqlwizard_NBOneTable_removeone_tooltip;
	public static String datatools_sqlwizard_NBOneTable_selectedone;
	/**
	 * Values are read once, at class initialization, so editing the bundle in a running session
	 * does not change them. Adding an entry means declaring a field here and adding the matching
	 * key to the bundle.
	 */
	public static String datatools_sqlwizard_NBColumns_tabtitle;
	public static String datatools_sqlwizard_NBColumns_columns;
	public static String datatools_sqlwizard_NBColumns_description;
	public static String datatools_sqlwizard_NBColumns_columntip;
	public static String datatools_sqlwizard_NBColumns_available;
	public static String datatools_sqlwizard_NBColumns_selected;
	public static String datatools_sqlwizard_NBColumns_qualifycolumns;
	public static String datatools_sqlwizard_NBColumns_moveup;
	public static String datatools_sqlwizard_NBColumns_movedown;
	public static String datatools_sqlwizard_NBColumns_add;
	public static String datatools_sqlwizard_NBColumns_change;
	public static String datatools_sqlwizard_NBColumns_remove;
	public static String datatools_sqlwizard_NBColumns_addcolumntip;
	public static String datatools_sqlwizard_NBColumns_addalltip;
	public static String datatools_sqlwizard_NBColumns_removetip;
	public static String datatools_sqlwizard_NBColumns_removealltip;
	public static String datatools_sqlwizard_NBColumns_moveupcolumn;
	public static String datatools_sqlwizard_NBColumns_movedowncolumn;
	public static String datatools_sqlwizard_NBColumns_addcoldesc;
	public static String datatools_sqlwizard_NBColumns_changecoldesc;
	public static String datatools_sqlwizard_NBColumns_removecoldesc;
	public static String datatools_sqlwizard_NBJoins_tabtitle;
	public static String datatools_sqlwizard_NBJoins_description;
	public static String datatools_sqlwizard_NBJoins_jointip;
	/**
	 * deletedescription and updatedescription are separate keys beside the plain description key.
	 * NLS does no fallback between them, so each needs its own bundle value.
	 */
	public static String datatools_sqlwizard_NBConditions_tabtitle;
	public static String datatools_sqlwizard_NBConditions_description;
	public static String datatools_sqlwizard_NBConditions_conditionSelecttip;
	public static String datatools_sqlwizard_NBConditions_deletedescription;
	public static String datatools_sqlwizard_NBConditions_updatedescription;
	public static String datatools_sqlwizard_NBGroups_tabtitle;
	public static String datatools_sqlwizard_NBGroups_description;
	public static String datatools_sqlwizard_NBGroups_groupstip;
	public static String datatools_sqlwizard_NBOrders_tabtitle;
	public static String datatools_sqlwizard_NBOrders_description;
	public static String datatools_sqlwizard_NBOrders_ordertip;
	public static String datatools_sqlwizard_NBOrders_displayoutputonly;
	public static String datatools_sqlwizard_NBOrders_displayallcolumns;
	/**
	 * The insert and update keys after this one are also independent entries, and neither falls
	 * back to the other.
	 */
	public static String datatools_sqlwizard_NBValues_description;
	public static String datatools_sqlwizard_NBValues_insert_tabtitle;
	public static String datatools_sqlwizard_NBValues_insert_inserttip;
	public static String datatools_sqlwizard_NBValues_update_tabtitle;
	public static String datatools_sqlwizard_NBValues_update_updatetip;
	public static String datatools_sqlwizard_methodPage_tabtitle;
	public static String datatools_sqlwizard_methodPage_description;
	public static String datatools_sqlwizard_methodPage_alt_description;
	public static String datatools_sqlwizard_methodPage_choosetype;
	public static String datatools_sqlwizard_methodPage_typelabel;
	public static String datatools_sqlwizard_methodPage_typetooltip;
	public static String datatools_sqlwizard_methodPage_howto;
	public static String datatools_sqlwizard_methodPage_useguide;
	public static String datatools_sqlwizard_methodPage_manualedit;
	/**
	 * Looked up as tabtile, exactly as spelled, not with the tabtitle form used by the other
	 * pages.
	 */
	public static String datatools_sqlwizard_statementPage_tabtile;
	public static String datatools_sqlwizard_statementPage_description;
	public static String datatools_sqlwizard_statementPage_alt_description;
	public static String datatools_sqlwizard_statementPage_runbutton;
	public static String datatools_sqlwizard_statementPage_runtooltip;
	public static String datatools_sqlwizard_statementPage_parsebutton;
	public static String datatools_sqlwizard_statementPage_parsetooltip;
	public static String datatools_sqlwizard_statementPage_resetbutton;
	public static String datatools_sqlwizard_statementPage_resettooltip;
	/**
	 * Initialization only copies text. If a value contains placeholders, the caller must fill
	 * them, for example with NLS.bind.
	 */
	public static String datatools_sqlwizard_statementPage_invalidstatement;
	public static String datatools_sqlwizard_statementPage_operationfailed;
	public static String datatools_sqlwizard_statementPage_operationvalid;
	public static String datatools_sqlwizard_statementPage_parseerror;
	/**
	 * The column_ and property_ keys in this group are individual fields, one per key, with no
	 * shared table or array behind them.
	 */
	public static String datatools_sqlwizard_existingConnectionPage_tabtitle;
	public static String datatools_sqlwizard_existingConnectionPage_description;
	public static String datatools_sqlwizard_existingConnectionPage_newbutton;
	public static String datatools_sqlwizard_existingConnectionPage_connectionlabel;
	public static String datatools_sqlwizard_existingConnectionPage_reconnect;
	public static String datatools_sqlwizard_existingConnectionPage_properties;
	public static String datatools_sqlwizard_existingConnectionPage_column_property;
	public static String datatools_sqlwizard_existingConnectionPage_column_value;
	public static String datatools_sqlwizard_existingConnectionPage_property_database;
	public static String datatools_sqlwizard_existingConnectionPage_property_class;
	public static String datatools_sqlwizard_existingConnectionPage_property_location;
	public static String datatools_sqlwizard_existingConnectionPage_property_url;
	public static String datatools_sqlwizard_existingConnectionPage_property_user;
	public static String datatools_sqlwizard_existingConnectionPage_property_sp;
	public static String datatools_sqlwizard_existingConnectionPage_property_udf;
	public static String datatools_sqlwizard_existingConnectionPage_property_statements;

	static {
		// Runs once, when the first read of any field initializes the class, so every field is set
		// before its first use. A bundle that cannot be found leaves the fields holding
		// missing-key texts rather than throwing.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
