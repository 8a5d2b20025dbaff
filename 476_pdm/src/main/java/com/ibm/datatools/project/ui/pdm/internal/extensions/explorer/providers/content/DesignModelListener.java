/*
 * Connects physical data models to the shared design-model listener. It decides which explorer
 * objects are roots and which contain diagrams, and it cleans up editors registered for a
 * database's schemas or z/OS database instances. Diagram nodes open only when their resource file
 * name ends in "dbm". When a model is saved, diagrams are refreshed only for PhysicalDatabaseModel
 * instances, through a PhysicalDiagramPersistenceHelper that getDiagramPersistenceHelper builds on
 * each call. That helper accepts physical and dimensional-physical data diagrams and picks a view
 * provider per kind. It also maps each table compartment (key, non-key, index, trigger) to the
 * model children and semantic hint it should show.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.services.IUtilityManager;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.popups.pdm.NewDataDiagram;
import com.ibm.datatools.diagram.internal.er.providers.ERViewProvider;
import com.ibm.datatools.diagram.internal.er.util.ERDiagramPersistenceService;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.AbstractDesignModelListener;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content.node.SQLStatement;
import com.ibm.datatools.project.ui.pdm.internal.extensions.util.ERResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import java.util.Iterator;
import java.util.LinkedHashSet;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.osgi.framework.Bundle;

public class DesignModelListener extends AbstractDesignModelListener {

	
	
	/**
	 * Describes to the ER persistence service how physical diagrams are drawn; compartments are
	 * recognised only by their view type string, and the update, removal, display-name, children
	 * and hint methods all switch on the same four content compartment types.
	 */
	protected class PhysicalDiagramPersistenceHelper extends ERDiagramPersistenceService.DiagramPersistenceHelper {
		
		// container for the viewProvider
		private AbstractViewProvider viewProvider = null;
		// container for the dimensionalViewProvider
		private AbstractViewProvider dimensionalViewProvider = null;
		
		public PhysicalDiagramPersistenceHelper() {
			// DiagramPersistenceHelper is an inner class of ERDiagramPersistenceService, so its
			// constructor needs an enclosing instance, here the shared INSTANCE.
			ERDiagramPersistenceService.INSTANCE.super();
		}
		
		
		/**
		 * Only a DataDiagram of kind PHYSICAL_LITERAL or DIMENSIONAL_PHYSICAL_LITERAL is
		 * supported; any other diagram, including null, gives false.
		 */
		public boolean supportsDiagram(Diagram diagram) {
			if (diagram instanceof DataDiagram) {
				DataDiagramKind kind = ((DataDiagram) diagram).getKind();
				if (kind != DataDiagramKind.PHYSICAL_LITERAL && kind != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
					return false;
				return true;
			}
			return false;
		}


		/**
		 * Get the ER view provider
		 */
		protected AbstractViewProvider getViewProvider() {
			if (this.viewProvider== null) {
				this.viewProvider = new ERViewProvider();
			}
			return this.viewProvider;
		}

		/**
		 * Get the view provider matching the kind of the diagram
		 */
		protected AbstractViewProvider getViewProvider(Diagram diagram) {
			// The supportsDiagram check makes the DataDiagram cast below valid.
			if (supportsDiagram(diagram)) {
				DataDiagramKind kind = ((DataDiagram) diagram).getKind();
				if (kind == DataDiagramKind.PHYSICAL_LITERAL)
					return getViewProvider();
				else if (kind == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL) {
					// The dimensional provider is loaded by reflection from an optional bundle;
					// when the bundle is absent, getBundle yields null, no class is loaded and
					// null is returned. Any loading or instantiation exception is printed and also
					// yields null.
					if (this.dimensionalViewProvider == null) {
						try {
							// get the plugin that contains the diagram dependent classes
							Bundle dimERPlugin = Platform.getBundle("com.ibm.datatools.dimensional.diagram.physical.ui");
							// Load Viewprovider Class
							Class<?> viewProviderClass = dimERPlugin == null ? null :
								dimERPlugin.loadClass("com.ibm.datatools.dimensional.diagram.physical.ui.providers.DimensionalERViewProvider");
							if (viewProviderClass!= null) {
								this.dimensionalViewProvider = (AbstractViewProvider)viewProviderClass.newInstance();
							}
						} 
						catch (Exception e) {
							// dump stack
							e.printStackTrace();
						}
					}
					return this.dimensionalViewProvider;
				}
			}
			// Unsupported diagrams get no provider.
			return null;
		}

		@Override
		protected boolean shouldUpdateViewCompartment(View compartment) {
			// Updates a compartment only when the base class allows it and it is one of the four
			// content compartments; the table name compartment is excluded here but is included in
			// removal below.
			if (super.shouldUpdateViewCompartment(compartment)) {
				if (isKeyCompartment(compartment) || isNonKeyCompartment(compartment) || isIndexCompartment(compartment)
					|| isTriggerCompartment(compartment))
					return true;					
			}
			return false;
		}

		@Override
		protected boolean shouldRemoveViewCompartmentItems(View compartment) {
			// Same test as the update rule, plus the table name compartment.
			if (super.shouldRemoveViewCompartmentItems(compartment)) {
				if (isKeyCompartment(compartment) || isNonKeyCompartment(compartment) || 
					isIndexCompartment(compartment)	|| isTriggerCompartment(compartment) || 
					isNameCompartment(compartment))
					return true;
			}
			return false;
		}
		
		protected String getSQLObjectTypeDisplayName(EObject sqlObject) {
			// Known SQL types map to labels from ERResourceLoader; anything else falls back to its
			// EMF class name, so a Schema object gives "Schema".
			if (sqlObject instanceof BaseTable) 
				return ERResourceLoader.DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_TABLE;
			else
			if (sqlObject instanceof ViewTable) 
				return ERResourceLoader.DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_VIEW;
			else
			if (sqlObject instanceof Column) 
				return ERResourceLoader.DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_COLUMN;
			else
			if (sqlObject instanceof Index) 
				return ERResourceLoader.DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_INDEX;
			else
			if (sqlObject instanceof Trigger) 
				return ERResourceLoader.DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_TRIGGER;
			return sqlObject.eClass().getName();
		}
		
		/**
		 * The name compartment and any unknown type give an empty string.
		 */
		protected String getCompartmentItemsDisplayName(View compartment) {
			if (isKeyCompartment(compartment)) 
				return ERResourceLoader.DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_PK_COLUMNS;
			else
			if (isNonKeyCompartment(compartment)) 
				return ERResourceLoader.DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_COLUMNS;
			else
			if (isIndexCompartment(compartment)) 
				return ERResourceLoader.DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_INDEXES;
			else
			if (isTriggerCompartment(compartment)) 
				return ERResourceLoader.DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_TRIGGERS;
			return "";
		}

		
		protected boolean isShowViewCompartment(View compartment) {
			// Expects the compartment to sit inside a Node that carries a TableStyle, since both
			// casts depend on it. The name compartment is never reported as shown here.
			Node tableNode = (Node)compartment.eContainer();
			// get the style for the table node
			TableStyle tableStyle = 
				(TableStyle)tableNode.getStyle(DatanotationPackage.Literals.TABLE_STYLE);
			// check which compartment
			if ((isKeyCompartment(compartment) && tableStyle.isShowKeyCompartment()) ||
				(isNonKeyCompartment(compartment) && tableStyle.isShowNonKeyCompartment()) ||
				(isIndexCompartment(compartment) && tableStyle.isShowIndexCompartment())||
				(isTriggerCompartment(compartment) && tableStyle.isShowTriggerCompartment()))
					return true;
			return false;
		}
		
		/**
		 * These type strings are also compared directly in getCompartmentChildSemanticHint, so a
		 * renamed type has to change in both places.
		 */
		protected boolean isNameCompartment(View compartment) {
			// check compartment name and return true if it is the table name
			return "TableName".equals(compartment.getType());
		}
		
		protected boolean isKeyCompartment(View compartment) {
			// check compartment name and return true if it is key
			return "Key.Compartment".equals(compartment.getType());
		}
		
		protected boolean isNonKeyCompartment(View compartment) {
			// check compartment name and return true if it is column 
			return "Column.Compartment".equals(compartment.getType());
		}
		
		protected boolean isIndexCompartment(View compartment) {
			// check compartment name and return true if it is index 
			return "Index.Compartment".equals(compartment.getType());
		}
		
		protected boolean isTriggerCompartment(View compartment) {
			// check compartment name and return true if it is trigger 
			return "Trigger.Compartment".equals(compartment.getType());
		}
		
		/**
		 * The LinkedHashSet keeps model order and drops duplicates. Example: a base table with
		 * columns ID (primary key), NAME and AGE gives [ID] for the key compartment and [NAME,
		 * AGE] for the non-key one; a view gives an empty key compartment and all its columns as
		 * non-key. Non-table elements give an empty set.
		 */
		protected LinkedHashSet<EObject> getModelChildren(View compartment) {
			LinkedHashSet<EObject> modelChildren = new LinkedHashSet<EObject>();
			EObject element = compartment.getElement();
			// if this is not a table 
			if (!(element instanceof Table))
				return modelChildren;
			// get the table 
			Table table = (Table)element;
			// if it is keycompartment 
			if (isKeyCompartment(compartment)) {
				if (table instanceof BaseTable) {
					PrimaryKey primaryKey = ((BaseTable)table).getPrimaryKey();
					// A base table without a primary key leaves the key compartment empty.
					if (primaryKey != null) 
						modelChildren.addAll(primaryKey.getMembers());
				}
			}
 			else
			if (isNonKeyCompartment(compartment)) {
				// get all columns
				EList<Column> columns = table.getColumns();
				if (table instanceof BaseTable) {
					// for each column
					for (Column column : columns) 
						// check if it is primary key column
						if (!column.isPartOfPrimaryKey()) 
							modelChildren.add(column);
					// Returning here keeps the view branch below from adding the primary key
					// columns back.
					return modelChildren;
				}
				// else for view
				modelChildren.addAll(columns);
			}
			else
			if (isIndexCompartment(compartment)) {
				modelChildren.addAll(table.getIndex());
			}
			else
				if (isTriggerCompartment(compartment)) {
					modelChildren.addAll(table.getTriggers());
			}
			return modelChildren;
		}

		/**
		 * The child is not consulted; only the compartment type decides, so "Key.Compartment"
		 * gives "Key" and an unknown type gives an empty string.
		 */
		protected String getCompartmentChildSemanticHint(View compartment, SQLObject child) {
			// if compartment is key compartment
			if ("Key.Compartment".equals(compartment.getType()))
				return "Key";
			else
			// if compartment is non-key compartment
			if ("Column.Compartment".equals(compartment.getType()))
				return "Column";
			else
			// if compartment is index compartment
			if ("Index.Compartment".equals(compartment.getType()))
				return "Index";
			else
			if ("Trigger.Compartment".equals(compartment.getType()))
				return "Trigger";
			return "";
		}

		@Override
		protected boolean hasIndividualStyle(View child,
				View compartment) {
			return super.hasIndividualStyle(child, compartment);
		}
		
	    protected boolean isPartOfForeignKey(View column) {
	    	// Expects the view's semantic element to be a Column; the cast depends on it.
	    	Column sqlColumn = (Column)ViewUtil.resolveSemanticElement(column);
	    	return sqlColumn.isPartOfForeignKey();
	    }


		
	}

	/**
	 * Both checks run independently, so an object matching both has schemas, the database itself
	 * and its instances cleaned up. Any other root is left untouched.
	 */
	protected void closeDiagrams(SQLObject root) {
		
		if (root instanceof Database) {
			for (Iterator iterator = ((Database)root).getSchemas().iterator(); iterator.hasNext();) {
				Schema schema = (Schema) iterator.next();
				IRegistrationManager.INSTANCE.cleanupEditor(schema);
				
			}
			
			IRegistrationManager.INSTANCE.cleanupEditor(root);
		}
		if (root instanceof ZSeriesDatabase) {
			for (Iterator iterator = ((ZSeriesDatabase) root).getDatabaseInstances().iterator(); iterator.hasNext();) {
				ZSeriesDatabaseInstance dbInstance = (ZSeriesDatabaseInstance) iterator.next();
				IRegistrationManager.INSTANCE.cleanupEditor(dbInstance);
				
			}
			
			
		}
		
	}

	protected boolean isRoot(Object root) {
		return root instanceof Database;
	}

	protected boolean isDiagramContainer(Object container) {
		return container instanceof Schema;
	}
	
	protected INewDiagramAction getNewDataDiagram() {
		NewDataDiagram action = new NewDataDiagram();
		// Ties the new-diagram action to the project explorer view.
		action.setViewId("com.ibm.datatools.project.ui.projectExplorer");
		return action;
	}

	public void createOverviewDiagramEvent(SQLObject root, boolean inferRelationship) {		
		// The root is cast to Schema, so callers have to pass a schema.
		IUtilityManager.INSTANCE.addOverviewDiagram((Schema)root, inferRelationship);
	}
	
	/**
	 * Only physical models reach the base pre-save handling; other models are ignored.
	 */
	public void modelPreSavedEvent(IModel model) {
		if (model instanceof PhysicalDatabaseModel)
			super.modelPreSavedEvent(model);
	}
	

	/**
	 * SQL statements go to the overload below and count as handled. Package, schema and overview
	 * diagram nodes open only when their diagram's resource is physical, and otherwise false is
	 * returned. Everything else goes to the base class.
	 */
	public boolean openEditor(Object object) {
		if (object instanceof SQLStatement)
		{
		    openEditor((SQLStatement)object);
		    return true;
		}
		else if (object instanceof IPackageDiagram
				|| object instanceof ISchemaDiagram
				|| object instanceof IOverviewDiagramNode) {
			// we open it only if it is a physical model
			if (isPhysicalModel(((IDiagram)object).getDiagram().eResource()))
				return super.openEditor(object);
			else
				return false;
		}
		return super.openEditor(object);
	}
	/**
	 * Check if this is a physicalModel
	 */
	protected boolean isPhysicalModel(Resource resource) {
		// The check ignores case, so "Sales.DBM" becomes "sales.dbm" and counts as physical. A URI
		// with no last segment gives false.
		String fileName = resource.getURI().lastSegment();
		if (fileName == null)
			return false;
	    return fileName.toLowerCase().endsWith("dbm");
	}

	protected void openEditor(SQLStatement stmt)
	{
	}

	protected boolean shouldUpdateDiagramsOnModelSave(IModel model) {
		return (model instanceof PhysicalDatabaseModel);
	}


	/**
	 * A new helper per call means its lazily built view providers are not shared between calls.
	 */
	protected ERDiagramPersistenceService.DiagramPersistenceHelper getDiagramPersistenceHelper() {
		return new PhysicalDiagramPersistenceHelper();
	}

}
