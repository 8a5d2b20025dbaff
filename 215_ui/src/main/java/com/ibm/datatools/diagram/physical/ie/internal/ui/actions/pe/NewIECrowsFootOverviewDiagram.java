/*
 * Creates a physical IE crow's foot overview diagram from the current explorer selection and
 * registers it as opened. run takes one of two paths. If a schema or database diagram folder is
 * selected, every table of that container becomes a child. If schemas and tables are selected,
 * isMultiSchema picks a database-level or a schema-level diagram built from the selected objects.
 * Both paths build the node through createDatabaseLevelDiagram or createSchemaLevelDiagram, then
 * refresh the folder or the owning model node in the explorer.
 */
package com.ibm.datatools.diagram.physical.ie.internal.ui.actions.pe;

import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.core.services.IUtilityManager;
import com.ibm.datatools.diagram.er.internal.ui.actions.AbstractNewDiagram;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IStructuredSelection;

public class NewIECrowsFootOverviewDiagram extends AbstractNewDiagram {

	private static final String BLANK_NAME = "";

	/**
	 * Flattens the tables of every schema of the database, in schema order then table order;
	 * schemas without tables add nothing, so a database without tables yields an empty list.
	 */
	public List getTables(Database database) {
		List list = new ArrayList();
		Iterator schemaIt = database.getSchemas().iterator();
		while (schemaIt.hasNext()) {
			Schema schema = (Schema)schemaIt.next();
			if (schema.getTables().size() > 0) {
				list.addAll(schema.getTables());
			}
		}
		return list;
	}

	/**
	 * Always returns null; the created node is registered with IRegistrationManager and shown
	 * through an explorer refresh instead of being handed back.
	 */
	@Override
	public Diagram run(String diagramName) {
		IDiagramFolder parent = null;

		IStructuredSelection selection = getStructuredSelection();
		Object firstElement = selection.getFirstElement();
		boolean isNewOverviewDiagramAction = false;
		// Only the first element decides the path; the folder branch then works from
		// getSingleSelection.
		if(firstElement instanceof IDiagramFolder) {
			isNewOverviewDiagramAction = true;
		} 
		else {
			isNewOverviewDiagramAction = false;
		}

		IOverviewDiagramNode diagram = null;
		Schema schema = null;
		Database database = null;
		if (isNewOverviewDiagramAction) {
			Object singleSelection = getSingleSelection();
			// A folder that is neither a schema folder nor a database overview folder leaves
			// diagram null, so nothing is registered or refreshed.
			if (singleSelection instanceof ISchemaDiagramFolder) {
				parent = (ISchemaDiagramFolder) singleSelection; 
				schema = (Schema) parent.getParent();
				// On the folder path the folder's parent is cast to the owning Schema, all its
				// tables become children, and autoSelectChildren is false.
				diagram = createSchemaLevelDiagram(schema, (IDiagramFolder) parent, schema.getTables(), false);
			} else if (singleSelection instanceof IDatabaseOverviewDiagramFolder) {
				parent = (IDatabaseOverviewDiagramFolder) singleSelection;
				database = (Database) parent.getParent();
				diagram = createDatabaseLevelDiagram(database, (IDiagramFolder) parent, getTables(database), false);
			}
		}
		else {
			// On the selection path, elements that are neither tables nor schemas do not affect
			// the scope, but they still reach the diagram as children through selection.toList().
			List<Table> tableList = getTablesFromSelection(selection);
			List<Schema> schemaList = getSchemasFromSelection(selection);
			boolean isMultiSchema = isMultiSchema(schemaList, tableList);
			if (isMultiSchema) {
				// The database comes from the first selected schema, or, when no schema is
				// selected, from the first table's schema.
				if (schemaList.size() > 0) {
					database = schemaList.get(0).getDatabase();
				}
				else {
					database = tableList.get(0).getSchema().getDatabase();
				}
				// No folder parent is passed, so the database's own diagram folder is used, and
				// autoSelectChildren is true for the selected objects.
				diagram = createDatabaseLevelDiagram(database, null, selection.toList(), true);

			}
			else {
				if (schemaList.size() > 0) {
					schema = schemaList.get(0);
				}
				else {
					schema = tableList.get(0).getSchema();
				}
				diagram = createSchemaLevelDiagram(schema, null, selection.toList(), true);
			}
		}		
		if(diagram != null) {
			IRegistrationManager.INSTANCE.registerOpenedDiagram(diagram);
		
			if (parent != null) {
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(parent);		   
			}
			else {
				// With no folder parent the schema node is refreshed; on the database-level path
				// the database node is refreshed instead.
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(schema != null ? schema : database);		
			}
		}

		return null;
	}
	
	@Override
	protected DataDiagramNotation getNotation() {
		return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
	}

	@Override
	protected DataDiagramKind getDiagramKind() {
		return DataDiagramKind.PHYSICAL_LITERAL;
	}

	@Override
	protected String getEditorID() {
		return "ERPhysicalDiagramEditor";
	}
	
	/**
	 * Returns null for a null database. Otherwise it asks the diagram service for an overview node
	 * named after the database, placed in the given folder or, when parent is null, in the folder
	 * from IUtilityManager.getDiagramFolder(database, true).
	 */
	private IOverviewDiagramNode createDatabaseLevelDiagram(Database database, IDiagramFolder parent, List children, boolean autoSelectChildren) {
		if (database == null) {
			return null;
		}

		String databaseName = database.getName();
		// A null name, or one that trims to BLANK_NAME such as a run of spaces, is replaced by the
		// database's EClass name.
		String initialName = (databaseName == null || 
				(databaseName != null && databaseName.trim().equals(BLANK_NAME)))
				?database.eClass().getName():databaseName;
		IOverviewDiagramNode diagram = 
			IServiceManager.INSTANCE.addOverviewDiagram(new DiagramCreationCommand(), parent != null ? parent : IUtilityManager.INSTANCE.getDiagramFolder(database, true), initialName, "ERPhysicalDiagramEditor", true,
					getNotation(), DataDiagramKind.PHYSICAL_LITERAL, DataDiagramViewKind.PROJECT_EXPLORER_LITERAL, null, children, false, false, 
					new RelationshipDiagramHelper(), new PhysicalHierarchyDiagramHelper(), autoSelectChildren);

		return diagram;
	}

	/**
	 * Schema counterpart of createDatabaseLevelDiagram, with the same null check, the same
	 * fallback to the EClass name and the same folder lookup, keyed on the schema.
	 */
	private IOverviewDiagramNode createSchemaLevelDiagram(Schema schema, IDiagramFolder parent, List children, boolean autoSelectChildren) {
		if (schema == null) {
			return null;
		}

		IOverviewDiagramNode diagram = null;

		String schemaName = schema.getName();
		String initialName = (schemaName == null || 
				(schemaName != null && schemaName.trim().equals(BLANK_NAME)))
				?schema.eClass().getName():schemaName;
		diagram = 
			IServiceManager.INSTANCE.addOverviewDiagram(new DiagramCreationCommand(), parent != null ? parent : IUtilityManager.INSTANCE.getDiagramFolder(schema, true), initialName, "ERPhysicalDiagramEditor", true,
					getNotation(), DataDiagramKind.PHYSICAL_LITERAL, DataDiagramViewKind.PROJECT_EXPLORER_LITERAL, null, children, false, false,
					new RelationshipDiagramHelper(), new PhysicalHierarchyDiagramHelper(), autoSelectChildren);

		return diagram;
	}

	private List<Table> getTablesFromSelection(IStructuredSelection selection) {
		List<Table> resultList = new ArrayList<Table>();
		for (Object o : selection.toList()) {
			if (o instanceof Table) {
				resultList.add((Table) o);
			}
		}
		return resultList;
	}

	private List<Schema> getSchemasFromSelection(IStructuredSelection selection) {
		List<Schema> resultList = new ArrayList<Schema>();
		for (Object o : selection.toList()) {
			if (o instanceof Schema) {
				resultList.add((Schema) o);
			}
		}
		return resultList;
	}

	/**
	 * Reports whether the selection spans more than one schema. Two or more selected schemas
	 * always do. One schema does if any selected table belongs to a different schema. With no
	 * schema selected, the tables must all share one schema. Example: no schemas and tables a and
	 * b in S1 plus c in S2 returns true when c is reached; a single table returns false.
	 */
	private boolean isMultiSchema(List<Schema> schemaList, List<Table> tableList) {
		if (schemaList.size() > 1) {
			return true;
		}
		if (schemaList.size() == 1) {
			Schema currentSchema = schemaList.get(0);
			if (tableList.size() > 0) {
				for (Table t : tableList) {
					if (!currentSchema.equals(t.getSchema())) {
						return true;
					}
				}
			}
		} else {
			if (tableList.size() > 1) {
				Schema currentSchema = null;
				for (Table t : tableList) {
					// Each table is compared with the previous one, so an unbroken chain of equal
					// schemas means every table shares the first table's schema.
					if (currentSchema != null && !currentSchema.equals(t.getSchema())) {
						return true;
					}
					currentSchema = t.getSchema();
				}
			}
		}
		return false;
	}
}
