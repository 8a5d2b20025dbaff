/*
 * Holds string constants shared by the filter UI: property group ids, plus a dialog-invoke key and
 * a required-list key for each object type. FilterDialog uses FILTER_DIALOG_DEPENDENCY to read and
 * write the required-list predicates it keeps in the profile.
 */
package com.ibm.datatools.filter.ui;

public class SQLObjectFilterKey {


	static public final String ADMIN_EXPLORER_FILTER_SETTINGS = "com.ibm.datatools.filter.ui.adminexplorerfilterSettings";
	
	/**
	 * Invoke keys, one for each object type: table, view, MQT, alias, stored procedure, function,
	 * package, type, trigger, sequence and synonym.
	 */
	static public final String TABLE_FILTER_DIALOG_INVOKE = "DatatoolsTableFilterDialogInvoke";
	static public final String VIEW_FILTER_DIALOG_INVOKE = "DatatoolsViewFilterDialogInvoke";
	static public final String MQT_FILTER_DIALOG_INVOKE = "DatatoolsMQTFilterDialogInvoke";
	static public final String Alias_FILTER_DIALOG_INVOKE = "DatatoolsAliasFilterDialogInvoke";
	static public final String STORED_PROCEDURE_FILTER_DIALOG_INVOKE = "DatatoolsStoredProcedureFilterDialogInvoke";
	static public final String USER_DEFINED_FUNCTION_FILTER_DIALOG_INVOKE = "DatatoolsUserDefinedFunctionFilterDialogInvoke";
	static public final String PACKAGES_FILTER_DIALOG_INVOKE = "DatatoolsPackagesFilterDialogInvoke";
	static public final String USER_DEFINED_TYPE_FILTER_DIALOG_INVOKE = "DatatoolsUserDefinedTypeFilterDialogInvoke";
	static public final String TRIGGER_FILTER_DIALOG_INVOKE = "DatatoolsTriggerFilterDialogInvoke";
	static public final String SEQUENCE_FILTER_DIALOG_INVOKE = "DatatoolsSequenceFilterDialogInvoke";
	static public final String SYNONYM_FILTER_DIALOG_INVOKE = "DatatoolsSynonymFilterDialogInvoke";
	
	/**
	 * Property group id that FilterDialog passes to IConnectionProfile.getProperties, which keeps
	 * required-list predicates apart from the filter settings.
	 */
	static public final String FILTER_DIALOG_DEPENDENCY = "com.ibm.datatools.filter.ui.filterdialogdependency";
	/**
	 * Required-list keys within that group, one for each object type; FilterDialog stores a
	 * predicate under the name its subclass returns as the required-list type.
	 */
	static public final String TABLE_DEPENDENCY_LIST = "DatatoolsTableDependencyList";
	static public final String VIEW_DEPENDENCY_LIST = "DatatoolsViewDependencyList";
	static public final String MQT_DEPENDENCY_LIST = "DatatoolsMQTDependencyList";
	static public final String ALIAS_DEPENDENCY_LIST = "DatatoolsAliasDependencyList";
	static public final String STORED_PROCEDURE_DEPENDENCY_LIST = "DatatoolsStoredProcedureDependencyList";
	static public final String USER_DEFINED_FUNCTION_DEPENDENCY_LIST = "DatatoolsUserDefinedFunctionDependencyList";
	static public final String PACKAGES_DEPENDENCY_LIST = "DatatoolsPackagesDependencyList";
	static public final String USER_DEFINED_TYPE_DEPENDENCY_LIST = "DatatoolsUserDefinedTypeDependencyList";
	static public final String TRIGGER_DEPENDENCY_LIST = "DatatoolsTriggerDependencyList";
	static public final String SEQUENCE_DEPENDENCY_LIST = "DatatoolsSequenceDependencyList";
	static public final String SYNONYM_DEPENDENCY_LIST = "DatatoolsSynonymDependencyList";
	
}
