package com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactoryService;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.services.ICommandElementFactories;
import com.ibm.datatools.dse.schema.manager.ui.Activator;
import com.ibm.datatools.dse.schema.manager.ui.Copyright;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyConfiguration;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.adm.ui.internal.editor.util.CatalogHelper;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.constraints.Assertion;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Handles creating database objects from nodes seen in the flat folders layer.
 * The kind of object to create is configured with initializeMenu(); the
 * parameters passed to the create factory are prepared in processParameters().
 *
 */
public class DSECreateDBObjectAction extends AbstractAction {

	/** The editor to launch */
	private static final String EDITOR_ID = "com.ibm.datatools.schema.manager.server.extensions.editor.MultiPageDbObjectEditor";

	/** Constant for no Label */
	private static final String NO_LABEL = "";

	/** Type name of the LUW table space class */
	private static final String LUW_TABLESPACE_TYPENAME = "LUWTableSpace";

	/**
	 * Saves for later the Database where the represented schema or table or
	 * other DBObject is contained
	 */
	protected Database database;

	/** Saves the Paraent schema or null ahead of time */
	protected Schema schema;

	/** Caches the Paraent table or null ahead of time */
	protected Table table;

	/** Caches the object being operated by this action. */
	protected Object selectedObj;

	/**
	 * Make available the SQLObject parent. Sometimes its the schema, sometimes
	 * it's the table
	 */
	protected SQLObject selectedParent;

	/**
	 * Database definition is needed for the default factory after command
	 * framework service run.
	 */
	private DatabaseDefinition dbDef;

	/** The kind of object to create (eg. EClass) */
	private EClass newObjectType;

	/** The default name or label of the new object */
	private String label;

	/** The list of parameters made available to command create factory. */
	private List<Object> parameters = new ArrayList<Object>();

	/** The order of this action among other create actions in the menu. */
	private int position = 0;

	/**
	 * @return Returns the database.
	 */
	public Database getDatabase() {
		return this.database;
	}

	/**
	 * @return Returns the schema.
	 */
	public Schema getSchema() {
		return this.schema;
	}

	/**
	 * @return Returns the table.
	 */
	public Table getTable() {
		return this.table;
	}

	/**
	 * Stores the new selection and sets the context of this action from it.
	 * 
	 * @param action
	 *            to be called
	 * @param selection
	 *            the object that has been selected
	 * 
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(selection);
		setContextFromSelection();
	}

	/**
	 * Called from the constructor; no additional initialization is needed.
	 */
	protected void initialize() {
	}

	/**
	 * Nulls the variables that reference the object currently being operated
	 * that might be out of date during the next operation.
	 */
	private void cleanUp() {
		this.table = null;
		this.schema = null;
		this.database = null;
		this.dbDef = null;
		this.parameters.clear();
	}

	/**
	 * Saves the Database Object operated on, its parent, the database, a
	 * shortcut reference to its schema (such as a table's containing schema),
	 * and its table if any
	 * 
	 * @param selobj
	 *            selected object
	 * @param parentobj
	 *            the parent of the selected object
	 * @param database
	 *            the database of the selected object
	 * @param schema
	 *            the schema of the selected object
	 * @param table
	 *            the table of the selected object; may be null
	 * @param loadobjects
	 *            flag to load objects
	 */
	public void setContext(Object selobj, Object parentobj, Database database,
			Schema schema, Table table, boolean loadobjects) {
		// A parent that is not an SQLObject leaves selectedParent null, and isActionOK then
		// refuses the action.
		SQLObject sqlParent = null;
		if ((parentobj instanceof SQLObject)) {
			sqlParent = (SQLObject) parentobj;
		}
		if (loadobjects) {
			// When loadobjects is true, parentobj must be an EObject or this cast fails.
			// setContextFromSelection only sets the flag for EObjects.
			CatalogHelper.loadCatalogObjects((EObject) parentobj);
		}
		this.selectedObj = selobj;
		this.selectedParent = sqlParent;
		this.table = table;
		// Explicit arguments win over derived ones. The schema must be filled in before the
		// database is derived from it, e.g. table only -> schema from the table -> database from
		// that schema.
		if ((table != null) && (schema == null)) {
			schema = table.getSchema();
		}
		this.schema = schema;
		if ((schema != null) && (database == null)) {
			database = schema.getDatabase();
		}
		this.database = database;
		// dbDef is only reassigned when a database is known.
		if (this.database != null) {
			this.dbDef = CatalogHelper.getDBDef(this.database);
		}
	}

	/**
	 * Maintains and sets the schema context for the current selections. Uses
	 * setContext().
	 * 
	 * @return parentobj
	 */
	private Object setContextFromSelection() {
		Object selobj = getSelectedObject();
		if (selobj == null) {
			return null;
		}

		// Determine the real object
		Object parentobj = selobj;
		boolean loadObjects = false;
		// Climb out of virtual nodes to the first real model object. A flat folder is then
		// replaced by its non-folder parent.
		while (parentobj instanceof IVirtualNode) {
			parentobj = ((IVirtualNode) parentobj).getParent();
		}
		if ((parentobj instanceof FlatFolder)) {
			parentobj = ((FlatFolder) parentobj).getNonFolderParent();
		}

		Database db = null;
		Table l_table = null;
		Schema l_schema = null;
		// Branch order matters. Table and Schema are tested first, and the ICatalogObject branch
		// acts as a catch-all. Only that last branch sets the database or asks for catalog
		// loading.
		if ((parentobj instanceof Table)) {
			l_table = (Table) parentobj;
		} else if ((parentobj instanceof Schema)) {
			l_schema = (Schema) parentobj;
		} else if ((parentobj instanceof Routine)) {
			l_schema = ((Routine) parentobj).getSchema();
		} else if ((parentobj instanceof DistinctUserDefinedType)) {
			l_schema = ((DistinctUserDefinedType) parentobj).getSchema();
		} else if ((parentobj instanceof Sequence)) {
			l_schema = ((Sequence) parentobj).getSchema();
		} else if ((parentobj instanceof Trigger)) {
			l_schema = ((Trigger) parentobj).getSchema();
		} else if ((parentobj instanceof Index)) {
			l_schema = ((Index) parentobj).getSchema();
		} else if ((parentobj instanceof TableConstraint)) {
			// Assumes the constraint is contained in a Table; any other container makes this cast
			// fail.
			l_schema = ((Table) ((TableConstraint) parentobj).eContainer())
					.getSchema();
		} else if ((parentobj instanceof Assertion)) {
			l_schema = ((Assertion) parentobj).getSchema();
		} else if ((parentobj instanceof ICatalogObject)) {
			ICatalogObject catalogObject = (ICatalogObject) parentobj;
			db = catalogObject.getCatalogDatabase();
			// A Database itself never triggers catalog loading.
			if (((parentobj instanceof EObject))
					&& (!(parentobj instanceof Database))) {
				loadObjects = true;
			}
		}
		setContext(selobj, parentobj, db, l_schema, l_table, loadObjects);
		return parentobj;
	}

	/**
	 * Initializes the menu item by saving the context-sensitive menu's label
	 * and Image with its desired class type and positional order among sibling
	 * items.
	 * 
	 * @param imageDescriptor
	 *            the image descriptor for the new menu item
	 * @param label
	 *            the name of the object to create when the menu item is
	 *            selected
	 * @param objectType
	 *            the EClass type to create when the menu item is selected
	 * @param position
	 *            the order of this action among other create actions in the
	 *            node's context menu
	 */
	public void initializeMenu(ImageDescriptor imageDescriptor, String label,
			EClass objectType, int position) {
		// The position is only passed on when the new object is a LUW table space.
		this.setImageDescriptor(imageDescriptor);
		this.setText(label);
		this.newObjectType = objectType;
		this.position = position;
	}

	/**
	 * Prepares the label and parameter list for the create factory. A foreign
	 * key also gets the parent table chosen by the user; a LUW table space
	 * gets the position.
	 */
	protected void processParameters() {
		// using standard parameter list
		this.parameters.add(this.selectedParent);
		// Parameter order for the factory: index 0 is the parent, index 1 is the chosen parent
		// table for a foreign key or the position for a LUW table space. The name passed is always
		// empty.
		this.label = NO_LABEL;
		if (this.newObjectType == SQLConstraintsPackage.eINSTANCE
				.getForeignKey()) {
			// For a foreign key the selected parent must be a BaseTable, or this cast fails.
			BaseTable parentTable = TableUtilities
					.promptParentTable((BaseTable) this.selectedParent);
			this.parameters.add(parentTable);
		}
		else if ((this.newObjectType != null)
				&& LUW_TABLESPACE_TYPENAME.equals(this.newObjectType.getName())) {
			// Boxed, because the parameter list holds objects.
			this.parameters.add(new Integer(position));
		}
	}

	/**
	 * Creates an object of the configured type, first through the command
	 * factories of the active database and otherwise through the database
	 * definition's data model element factory, and opens it in the editor.
	 * Shows a warning instead when the parent object is missing or related
	 * objects are open.
	 */
	public void run() {
		// Any other kind of selection makes run() do nothing, and cleanUp() is not called.
		if ((this.selectedObj instanceof IVirtualNode)
				|| ((this.selectedObj instanceof FlatFolder))) {
			// processParameters() runs before the checks, so a foreign key's parent-table prompt
			// appears even when the action is then refused.
			try {
				// Prepare standard parameters
				processParameters();
				List<SQLObject> relatedOpenObjects = new ArrayList<SQLObject>(4);
				// isActionOK() recomputes the context from the current selection and fills
				// relatedOpenObjects when it refuses.
				if (!isActionOK(relatedOpenObjects)) {
					Object obj = getSelectedObject();
					String message = "";
					// Only a virtual node gets the list of related open objects; a folder gets the
					// generic cannot-perform message.
					if ((obj instanceof IVirtualNode)) {
						message = getMessage(((IVirtualNode) obj).getName(),
								relatedOpenObjects);
					} else {
						message = MessageFormat
								.format(
										ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM,
										new Object[] { SchemaManagerMessages.Create_Action });
					}
					MessageDialog
							.openWarning(
									DMPlugin.getDefault().getWorkbench()
											.getActiveWorkbenchWindow()
											.getShell(),
									SchemaManagerMessages.Create_Title,
									message);
					// Returning here still passes through the finally block, so the context is
					// cleared.
					return;
				}
				ICommandElementFactories factories = CommandFactoryService.INSTANCE
						.getCommandFactories(this.database);
				// A null result from the registered command factories means none handled this
				// type.
				SQLObject eObject = (SQLObject) factories.create(
						this.newObjectType, this.label, this.parameters);
				if (eObject == null) {
					// The fallback gets neither the label nor the parameters. dbDef is only set
					// when a database was resolved.
					eObject = (SQLObject) this.dbDef.getDataModelElementFactory()
							.create(this.newObjectType);
				}
				startEditor(eObject);
			} finally {
				// Clears the table, schema, database, dbDef and parameters so the next run starts
				// from an empty list. selectedObj and selectedParent are kept.
				cleanUp();
			}
		}
	}

	/**
	 * Formulates a message to popup in response to a locking event on an open
	 * object related to the target object of this action.
	 * 
	 * @param objname
	 *            the object of the active action.
	 * @param relatedOpenObjects
	 *            is the list of any open objects related to it.
	 * @return the message listing the related open objects
	 */
	public String getMessage(String objname,
			List<SQLObject> relatedOpenObjects) {
		// One line per object: a tab, the fully qualified name and a newline. For example, two
		// open tables give "\tS.T1\n\tS.T2\n".
		StringBuilder reasons = new StringBuilder(40);
		for (int index = 0; index < relatedOpenObjects.size(); index++) {
			reasons.append('\t');
			reasons.append(SchemaUtilities.GetFullyQualifiedName(relatedOpenObjects
					.get(index)));
			reasons.append('\n');
		}
		return MessageFormat
				.format(
						ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1,
						new Object[] { SchemaManagerMessages.Create_Action,
								reasons.toString() });
	}

	/**
	 * Checks whether the object can be created: there must be a selection and
	 * a parent object, and no objects related to the parent may be open.
	 * 
	 * @param relatedOpenObjects
	 *            receives the related open objects, if any
	 * @return true if no objects related to the parent are open.
	 */
	private boolean isActionOK(List<SQLObject> relatedOpenObjects) {
		// check first to see if we have a valid object
		Object obj = getSelectedObject();
		// Refused when there is no selection.
		if (obj == null)
			return false;
		setContextFromSelection();
		// this is used for creating a new object. If there is no parent to put
		// it in, then we shouldn't let them create it.
		if (this.selectedParent == null) {
			return false;
		}
		List<SQLObject> related = EMFUtilities
				.getRelatedOpenObjects(this.selectedParent);
		// The caller's list is only filled when the action is refused.
		if (related.size() > 0) {
			relatedOpenObjects.addAll(related);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Launch the editor associated with the given SQLObject. The input is a
	 * configurable DboPropertyEditorInput.
	 * 
	 * @param sqlobj
	 *            the new object to edit.
	 */
	protected void startEditor(SQLObject sqlobj) {
		DboPropertyConfiguration dboPC = new DboPropertyConfiguration();
		DboPropertyEditorInput input = new DboPropertyEditorInput(dboPC, sqlobj);
		input.setNew(true);
		// If the configuration cannot be initialized, no editor opens and nothing is logged.
		if (!input.initializeDboPropertyConfiguration(sqlobj)) {
			return;
		}
		try {
			// A missing window or page throws here. That exception is caught below and logged like
			// any other failure to open.
			IWorkbenchWindow activeWorkbenchWindow = Activator.getDefault().getWorkbench()
					.getActiveWorkbenchWindow();
			IWorkbenchPage activePage = activeWorkbenchWindow.getActivePage();
			activePage.openEditor(input, EDITOR_ID);
		} catch (Exception ex) {
			ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					ex.getMessage(), ex);
		}
	}

	/**
	 * The copyright information follows.
	 * 
	 * @return copyright information
	 */
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
} // End of DSECreateDBObjectAction Class definition
