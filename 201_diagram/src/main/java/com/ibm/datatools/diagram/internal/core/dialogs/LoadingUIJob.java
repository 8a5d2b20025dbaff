package com.ibm.datatools.diagram.internal.core.dialogs;

import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.datatools.diagram.internal.core.commands.OpenDBOverviewDiagramCommand;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.NonConflictingRule;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.ui.progress.UIJob;

/**
 * UI job that collects the selected schemas and tables, together with the
 * targets of their dependencies and foreign keys, and opens them in an
 * overview diagram.
 */

public class LoadingUIJob extends UIJob {

	/**
	 * new String gives a distinct instance, and belongsTo compares by identity, so only this
	 * constant matches the family, not an equal string literal.
	 */
	public static final String LoadingUI = new String("LoadingUI");
	
	private List selectedElements;
	private List selectionList;
	private List rootList;
	private String diagramName;
	private boolean informationConstraint;
	private OpenDBOverviewDiagramCommand command;
	private IRelationshipDiagramHelper helper;
	
	
	/**
	 * Adds the target of a relationship to the selected elements
	 * @param current
	 */
	private void addRelationshipTarget(Object current) {
		// A Dependency target is added at most once. Other relationship kinds go to the helper
		// with the shared list.
		if (current instanceof Dependency) {	
			Object target = ((Dependency) current).getTargetEnd();
			if (!selectedElements.contains(target)) {
				selectedElements.add(target);
			}
		}
		else {
			helper.addRelationshipTarget(selectedElements,current);
		}
	}
	
	/**
	 * Adds relationship targets for the Dependencies of a Table
	 * @param t
	 */
	private void addDependencies(Table t) {

		for (Iterator i = t.getDependencies().iterator(); i.hasNext();) {
			addRelationshipTarget(i.next());
		}
	}
	
	/**
	 * This method will add all relationship target for ForeignKeys - ie. the targets for the 
	 * ForeignKeys.
	 * 
	 * @param t
	 */
	private void addForeignKeys(Table t) {

		// Only base tables have foreign keys; other table kinds are skipped.
		if (SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(t.eClass())) {

			for (Iterator j = ((BaseTable) t).getForeignKeys().iterator(); j
					.hasNext();) {
				addRelationshipTarget(j.next());
			}
		}
	}
	
	/**
	 * Looks at selected tables in a diagram and adds relationships (Dependencies) and Foreign Keys 
	 * to the selection when creating Overview diagram.
	 * @param component
	 * @param selectionList
	 * @param rootList
	 * @param diagramName
	 * @param informationConstraint
	 * @param helper
	 */
	public LoadingUIJob(OpenDBOverviewDiagramCommand component, List selectionList, List rootList, 
			String diagramName, boolean informationConstraint, IRelationshipDiagramHelper helper) {
		
		
		
		super(ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_ADD_TO_OVERVIEW); 
		this.selectionList = selectionList;
		this.rootList = rootList;
		this.diagramName = diagramName;
		this.informationConstraint = informationConstraint;
		command = component;
		this.helper = helper;
		// Not a system job, so it appears in the progress UI.
		setSystem(false);
		setRule(new NonConflictingRule());
	}
	
	
	/**
	 * @see UIJob#runInUIThread(IProgressMonitor)
	 */
	public IStatus runInUIThread(IProgressMonitor pm) {
		
		// Rebuilt on each run, so a rerun starts empty.
		selectedElements = new LinkedList();
		SQLObject root;

		for (Iterator i = selectionList.iterator(); i.hasNext();) {
			
			// Every selection entry must be an SQLObject.
			root = (SQLObject) i.next();
			
			// A schema not in rootList contributes all its tables without their relationships.
			// addAll does not check for duplicates.
			if (!rootList.contains(root)
					&& SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(
							root.eClass())) {
				selectedElements.addAll(((Schema) root).getTables());
			}
			else {
				// A table not in rootList brings in its dependency and foreign key targets before
				// the table itself is added.
				if (!rootList.contains(root)
						&& SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(
								root.eClass())) {

					Table t = (Table) root;
					addDependencies(t);
					addForeignKeys(t);
					if (!selectedElements.contains(root)) {
						selectedElements.add(root);
					}
				} 
				else {

					// A table already in rootList is added alone. Schemas in rootList and other
					// object kinds are dropped.
					if (SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(
							root.eClass())) {
						if (!selectedElements.contains(root)) {
							selectedElements.add(root);
						}
					}
				}
			}
		}
		// create the diagram before adding items
		command.openTemporaryDiagram(null, diagramName);
		command.openSchemaDiagram(selectedElements, informationConstraint);
		return Status.OK_STATUS;
	}
	
	
    public boolean belongsTo(Object family) {
        if (family == LoadingUI) {
            return true;
        } else {
            return false;
        }
    }
	 
}
