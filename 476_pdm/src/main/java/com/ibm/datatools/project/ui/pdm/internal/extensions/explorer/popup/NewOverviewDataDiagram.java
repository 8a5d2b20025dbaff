/*
 * Builds an overview diagram from the Project Explorer selection and registers it as opened. When
 * the first selected element is a schema or database diagram folder, the diagram goes under that
 * folder with every table of that schema or database, and children are not auto-selected.
 * Otherwise the selected tables and schemas decide between a schema-level and a database-level
 * diagram, with the whole selection as children and auto-selection on. Both builders hand a
 * PhysicalHierarchyDiagramHelper to the overview diagram service. After creation the explorer
 * either adds the diagram under its parent or updates the owning schema or database node.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.core.explorer.virtual.IDatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.core.services.IUtilityManager;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;
import com.ibm.datatools.viz.sqlmodel.ui.internal.diagram.DiagramCreationCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.notation.Diagram;

public class NewOverviewDataDiagram extends
		com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction implements INewDiagramAction {
	
	//Default diagram name always blank
	private static final String BLANK_NAME = "";

	public void initialize() {
	}

	public void run() { 
		try {
			IDiagramFolder parent = null;
			Schema schema = null;
			Database database = null; 
			IOverviewDiagramNode diagram = null;
			
			boolean isNewOverviewDiagramAction = false;
			
			// A NullSelectionException raised anywhere in this block is logged by the catch below,
			// not propagated.
			List selectionList = getMultipleSelection(Object.class);
			// Only the first element picks between the folder path and the selection path; the
			// rest of the selection is ignored on the folder path.
			Object firstElement = selectionList.get(0);
			if(firstElement instanceof IDiagramFolder){
				isNewOverviewDiagramAction= true;
			}else{
				isNewOverviewDiagramAction = false;
			}
			if(isNewOverviewDiagramAction){ 
				if(firstElement instanceof ISchemaDiagramFolder ) {
					parent = (ISchemaDiagramFolder)firstElement; 
					schema = (Schema)parent.getParent();
					diagram = createSchemaLevelDiagram(schema, parent, schema.getTables(), false); 
				} else if(firstElement instanceof IDatabaseOverviewDiagramFolder) {
					parent = (IDatabaseOverviewDiagramFolder)firstElement; 
					database = (Database)parent.getParent();
					diagram = createDatabaseLevelDiagram(database, parent, getTables(database), false); 
				} 
			} else {
				List<Table> tableList = getTablesFromSelection(selectionList);
				List<Schema> schemaList = getSchemasFromSelection(selectionList);
				// For example, schema A selected with table B.T2 counts as multi-schema, so a
				// database-level diagram is built.
				boolean isMultiSchema = isMultiSchema(schemaList, tableList);
			
				if(isMultiSchema){
					// Only the first schema, or failing that the first table's schema, is
					// consulted to find the database.
					if(schemaList.size() > 0){
						database = schemaList.get(0).getDatabase();
					}else{
						database = tableList.get(0).getSchema().getDatabase();
					}
					// The parent is null here, so the builder resolves the database's diagram
					// folder itself; the children list may mix schemas and tables.
					diagram = createDatabaseLevelDiagram(database, null, selectionList, true);
				} else {
					if(schemaList.size() > 0){
						schema = schemaList.get(0);
					}else{
						schema = tableList.get(0).getSchema();
					}
					diagram = createSchemaLevelDiagram(schema, null, selectionList, true);
				} 
			}
			if (diagram != null){
				IRegistrationManager.INSTANCE.registerOpenedDiagram(diagram);
				// The parent is set only on the folder path; on the selection path the schema node
				// is updated, or the database node when no schema was resolved.
				if(parent != null){
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").addChild(diagram.getParent(),  diagram); //$NON-NLS-1$
				}else{
					// After a multi-schema creation the database node is refreshed instead.
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(schema != null ? schema : database); //$NON-NLS-1$
				}
				
			}
		} catch (NullSelectionException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		} 
	}

	public void setOpenState(boolean display) {
	}

	/**
	 * The name argument is ignored and null is always returned; the created diagram is registered
	 * inside run().
	 */
	public Diagram run(String diagramName) {
		run();
		return null;
	}

	public void setViewId(String viewIdentifier) {
	}

	/**
	 * Gathers the tables of each schema in the order the database lists its schemas; schemas with
	 * no tables add nothing.
	 */
	public List getTables(Database database){
		List list = new ArrayList();
		Iterator schemaIt = database.getSchemas().iterator();
		while (schemaIt.hasNext()) {
			Schema schema = (Schema) schemaIt.next();
			if (schema.getTables().size() > 0) {
				list.addAll(schema.getTables());
			}
		}
		return list;
	}
	private IOverviewDiagramNode createSchemaLevelDiagram(Schema schema, IDiagramFolder parent, List children, boolean autoSelectChildren) {
		// A null schema yields no diagram, so run() registers and updates nothing.
		if(schema == null) return null;
		IOverviewDiagramNode diagram = null;
		String initName = null;
		String schemaName = schema.getName();
		// Fall back to the EClass name when the schema has no name.
		initName = schemaName==null || schemaName.trim().equals(BLANK_NAME) ? schema.eClass().getName() : schemaName;
		// A blank name such as "  " trims to the empty string and the schema's EClass name is used
		// instead.
		diagram = IServiceManager.INSTANCE.addOverviewDiagram(new DiagramCreationCommand(), (parent!=null)?parent: IUtilityManager.INSTANCE.getDiagramFolder(schema, true), 
		    		initName, "SQLModelBlankDiagram",true, //$NON-NLS-1$
		    		null, null, null, "ProjectExplorerDiagram",children, false, false, //$NON-NLS-1$
		    		new RelationshipDiagramHelper(),new PhysicalHierarchyDiagramHelper(),autoSelectChildren);
		return diagram;
	}

	private IOverviewDiagramNode createDatabaseLevelDiagram(Database database, IDiagramFolder parent, List children, boolean autoSelectChildren) {
		// Same as the schema builder, but the fallback name and default folder come from the
		// database.
		if(database == null) return null;
		String initName = null;
		String databaseName = database.getName();
		// Fall back to the EClass name when the database has no name.
		initName = databaseName==null || databaseName.trim().equals(BLANK_NAME) ? database.eClass().getName() : databaseName;
		IOverviewDiagramNode diagram = IServiceManager.INSTANCE.addOverviewDiagram(new DiagramCreationCommand(), (parent!=null)?parent: IUtilityManager.INSTANCE.getDiagramFolder(database, true), 
						initName, "SQLModelBlankDiagram",true, //$NON-NLS-1$
						null, null, null, "ProjectExplorerDiagram",children, false, false, //$NON-NLS-1$
						new RelationshipDiagramHelper(),new PhysicalHierarchyDiagramHelper(), autoSelectChildren);
		return diagram;
	}
	/**
	 * return list of all tables selected
	 */
	private List<Table> getTablesFromSelection(List selection){
		// Keeps selection order and drops every element that is not a Table.
		List<Table> resultList = new ArrayList<Table>();
		//iterator list
		Iterator iterator = selection.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if(obj instanceof Table){
				resultList.add((Table)obj);
			}
		}
		return resultList;
	}
	/**
	 * return list of all schemas selected
	 */
	private List<Schema> getSchemasFromSelection(List selection){
		List<Schema> resultList = new ArrayList<Schema>();
		//iterator list
		Iterator iterator = selection.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if(obj instanceof Schema){
				resultList.add((Schema)obj);
			}
		}
		return resultList;
	}
	/**
	 * return true if at least two selections are from different schemas
	 */
	private boolean isMultiSchema(List<Schema> schemaList, List<Table> tableList){
		// if there is more than 1 schema then already multi
		if(schemaList.size()>1){
			return true;
		}
		//if there is only 1 schema then already multi if tables are from different schema
		if(schemaList.size()==1){
			// With exactly one schema, any table from another schema makes it multi; e.g. schema A
			// with tables A.T1 and B.T2 returns true at B.T2.
			Schema currentSchema = schemaList.get(0);
			if(tableList.size()>0){
				Iterator iterator = tableList.iterator();
				while(iterator.hasNext()){
					Table t = (Table)iterator.next();
					if(!currentSchema.equals(t.getSchema())){
						return true;
					}
				}
			}
		}else{
			// With no schema, each table's schema is compared with the previous one; e.g. tables
			// in A, A, B return true at the third, while zero or one table returns false.
			if(tableList.size()>1){
				Schema currentSchema = null;
				Iterator iterator = tableList.iterator();
				while(iterator.hasNext()){
					Table t = (Table)iterator.next();
					if(currentSchema==null){
						currentSchema = t.getSchema();
						continue;
					}
					if(!currentSchema.equals(t.getSchema())){
						return true;
					}
					// All earlier tables share this schema, so moving the reference forward does
					// not change the comparison.
					currentSchema = t.getSchema();
				}
				return false;
			}
			return false;
		}
		return false;
	}
}
