/*
 * Maps data source explorer flat folders (tables, views, MQTs, aliases, stored procedures,
 * functions, types, packages, sequences, triggers, synonyms) to IFilterNode adapters for the
 * Eclipse adapter framework. getAdapter first checks that IFilterNode was requested, then picks a
 * FlatFolderAdapter subclass by testing the folder's class with instanceof. Each subclass returns
 * fixed key strings for the filter predicate, the dependency list and the filter dialog, plus an
 * ObjectType. The base class takes the name and parent from the wrapped folder and finds the
 * connection by climbing past nested folders to the enclosing SQLObject. An adapter holds only its
 * wrapped folder, and each request builds a new one.
 */
package com.ibm.datatools.filter.ui.adapter;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.Aliases;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.MaterializedQueryTables;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.Packages;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders.AuxiliaryTables;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.Synonyms;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Sequences;
import com.ibm.datatools.uom.internal.content.flatfolders.StoredProcedures;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.content.flatfolders.Triggers;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedFunctions;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedTypes;
import com.ibm.datatools.uom.internal.content.flatfolders.Views;
import com.ibm.datatools.filter.ObjectType;
import com.ibm.datatools.filter.ui.IFilterNode;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class SQLObjectFolderAdapterFactory implements IAdapterFactory {
	/**
	 * Returns null for any adapter type other than IFilterNode, the only type getAdapterList
	 * declares.
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if (IFilterNode.class == adapterType) {
			// The first matching instanceof test wins, so a folder class that matched two branches
			// would get the earlier adapter.
			if(adaptableObject instanceof Tables || adaptableObject instanceof AuxiliaryTables){
				return new TablesFlatFolderAdapter((FlatFolder) adaptableObject);
			}else if(adaptableObject instanceof Views){
				return new ViewsFlatFolderAdapter((FlatFolder) adaptableObject);
			}else if(adaptableObject instanceof MaterializedQueryTables || adaptableObject instanceof com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.MaterializedQueryTables){
				return new MQTFlatFolderAdapter((FlatFolder) adaptableObject);
			}else if(adaptableObject instanceof Aliases|| adaptableObject instanceof com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.Aliases){
				return new AliasFlatFolderAdapter((FlatFolder) adaptableObject);
			}else if (adaptableObject instanceof StoredProcedures){
				return new SPFlatFolderAdapter((FlatFolder) adaptableObject);
			}else if (adaptableObject instanceof UserDefinedFunctions){
				return new UDFFlatFolderAdapter((FlatFolder) adaptableObject);
			}else if (adaptableObject instanceof UserDefinedTypes){
				return new UDTFlatFolderAdapter((FlatFolder) adaptableObject);
			}
			else if (adaptableObject instanceof Packages || adaptableObject instanceof com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.Packages){
				return new PackagesFlatFolderAdapter((FlatFolder) adaptableObject);
			}
			else if (adaptableObject instanceof Sequences){
				return new SequencesFlatFolderAdapter((FlatFolder) adaptableObject);
			}
			else if (adaptableObject instanceof Triggers){
				return new TriggersFlatFolderAdapter((FlatFolder) adaptableObject);
			}
			else if (adaptableObject instanceof Synonyms){
				return new SynonymsFlatFolderAdapter((FlatFolder) adaptableObject);
			}
			else{
				// Any other object gets the base adapter, whose key getters all return null. If
				// the object is not a FlatFolder, the cast throws ClassCastException.
				return new FlatFolderAdapter((FlatFolder) adaptableObject); 
			}
		} else {
			return null;
		}
	}

	public Class[] getAdapterList() {
		// Must stay in step with the adapterType check in getAdapter.
		return new Class[] {IFilterNode.class};
	}
	
	/**
	 * Base IFilterNode over a flat folder. Name and parent delegate to the folder, and the four
	 * key and type getters return null until a subclass overrides them.
	 */
	private static class FlatFolderAdapter implements IFilterNode{
		/**
		 * The wrapped folder, despite the field name; both getSQLObjectFolder and
		 * getSqlObjectFoldernode return it.
		 */
		private FlatFolder adapter;
		
		public FlatFolderAdapter(FlatFolder adapter) {
			this.adapter = adapter;
		}
		public FlatFolder getSQLObjectFolder() {
			return adapter;
		}
		public Object getParent() {
			return adapter.getParent();
		}
		public String getName() {
			return adapter.getName();
		}
		public Object getSqlObjectFoldernode() {
			return adapter;
		}
		/**
		 * Example: a Tables folder whose parent is a FlatFolder whose parent is a schema SQLObject
		 * climbs one level and returns that schema's connection. It returns null if the chain ends
		 * at anything that is not a SQLObject.
		 */
		public ConnectionInfo getParentConnection(){

			// Skip nested folders up to the owning SQL object
			Object obj = adapter.getParent();
			// A null parent ends the loop, because instanceof is false for null, and then the
			// SQLObject test below fails.
			while(obj instanceof FlatFolder){
				obj = ((FlatFolder)obj).getParent();
			}
			if(obj instanceof SQLObject)
				return (ConnectionInfo) ConnectionUtil.getConnectionForEObject((SQLObject)obj);
			return null;
		}
		
		/**
		 * Null here and in the next three getters means the folder type has no key or object type.
		 */
		public String getSQLObjectFilterName(){
			return null;
		}
		public String getSQLObjectDependencyName(){
			return null;
		}
		public String checkFilterDialogInvokeKey(){
			return null;
		}
		public ObjectType getObjectType(){
			return null;
		}
	}
	/**
	 * Used for both Tables and AuxiliaryTables folders, so both report ObjectType.TABLE and the
	 * same keys.
	 */
	private static class TablesFlatFolderAdapter extends FlatFolderAdapter{
		public TablesFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return "DatatoolsTableFilterPredicate";
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsTableDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsTableFilterDialogInvoke";
		}
		public ObjectType getObjectType(){
			return ObjectType.TABLE;
		}
	}
	/**
	 * Each subclass below only swaps in its own constant strings and ObjectType; the other
	 * behaviour is inherited.
	 */
	private static class ViewsFlatFolderAdapter extends FlatFolderAdapter{
		public ViewsFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return "DatatoolsViewFilterPredicate";
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsViewDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsViewFilterDialogInvoke";
		}
		public ObjectType getObjectType(){
			return ObjectType.VIEW;
		}
	}
	/**
	 * The keys use the MQT abbreviation consistently across all three strings.
	 */
	private static class MQTFlatFolderAdapter extends FlatFolderAdapter{
		public MQTFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return "DatatoolsMQTFilterPredicate";
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsMQTDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsMQTFilterDialogInvoke";
		}
		public ObjectType getObjectType(){
			return ObjectType.MQT;
		}
	}
	/**
	 * Alias keys use the singular form in all three strings.
	 */
	private static class AliasFlatFolderAdapter extends FlatFolderAdapter{
		public AliasFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return "DatatoolsAliasFilterPredicate";
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsAliasDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsAliasFilterDialogInvoke";
		}
		public ObjectType getObjectType(){
			return ObjectType.ALIAS;
		}
	}
	/**
	 * The filter key abbreviates to SP while the dependency and dialog keys spell out
	 * StoredProcedure, so the literals must be copied exactly.
	 */
	private static class SPFlatFolderAdapter extends FlatFolderAdapter{
		public SPFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return "DatatoolsSPFilterPredicate";
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsStoredProcedureDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsStoredProcedureFilterDialogInvoke";
		}
		public ObjectType getObjectType(){
			return ObjectType.STOREDPROC;
		}
	}
	/**
	 * Same mixed pattern as stored procedures: UDF in the filter key, UserDefinedFunction in the
	 * other two.
	 */
	private static class UDFFlatFolderAdapter extends FlatFolderAdapter{
		public UDFFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return "DatatoolsUDFFilterPredicate";
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsUserDefinedFunctionDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsUserDefinedFunctionFilterDialogInvoke";
		}
		public ObjectType getObjectType(){
			return ObjectType.UDF;
		}
	}
	/**
	 * UDT in the filter key, UserDefinedType in the dependency and dialog keys.
	 */
	private static class UDTFlatFolderAdapter extends FlatFolderAdapter{
		public UDTFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return "DatatoolsUDTFilterPredicate";
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsUserDefinedTypeDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsUserDefinedTypeFilterDialogInvoke";
		}
		public ObjectType getObjectType(){
			return ObjectType.UDT;
		}
	}
	/**
	 * The filter key uses singular Package, while the dependency and dialog keys use plural
	 * Packages.
	 */
	private static class PackagesFlatFolderAdapter extends FlatFolderAdapter{
		public PackagesFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return "DatatoolsPackageFilterPredicate";
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsPackagesDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsPackagesFilterDialogInvoke";
		}
		
		public ObjectType getObjectType(){
			return ObjectType.PACKAGE;
		}
	}
	/**
	 * Sequence keys are singular throughout and map to ObjectType.SEQUENCE.
	 */
	private static class SequencesFlatFolderAdapter extends FlatFolderAdapter{
		public SequencesFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return "DatatoolsSequenceFilterPredicate";
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsSequenceDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsSequenceFilterDialogInvoke";
		}
		public ObjectType getObjectType(){
			return ObjectType.SEQUENCE;
		}
	}
	/**
	 * Reached only for Synonyms from the zseries package, the only synonym folder class tested in
	 * getAdapter.
	 */
	private static class SynonymsFlatFolderAdapter extends FlatFolderAdapter{
		public SynonymsFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return "DatatoolsSynonymFilterPredicate";
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsSynonymDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsSynonymFilterDialogInvoke";
		}
		public ObjectType getObjectType(){
			return ObjectType.SYNONYM;
		}
	}
	
	/**
	 * Triggers keep a null filter predicate name, like the base class, but still supply dependency
	 * and dialog keys and ObjectType.TRIGGER.
	 */
	private static class TriggersFlatFolderAdapter extends FlatFolderAdapter{
		public TriggersFlatFolderAdapter(FlatFolder adapter) {
			super(adapter);
		}
		
		public String getSQLObjectFilterName(){
			return null;
		}
		public String getSQLObjectDependencyName(){
			return "DatatoolsTriggerDependencyList";
		}
		public String checkFilterDialogInvokeKey(){
			return "DatatoolsTriggerFilterDialogInvoke";
		}
		public ObjectType getObjectType(){
			return ObjectType.TRIGGER;
		}
	}
	

}
