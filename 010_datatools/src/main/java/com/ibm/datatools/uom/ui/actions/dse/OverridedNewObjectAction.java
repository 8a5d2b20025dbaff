/*
 * Adds a new database object to the active change plan from a data source explorer context menu
 * entry. The menu provider first calls initializeMenu to set the label, image, model type and
 * position, then selectionChanged to record the selection. When run is invoked, init walks up from
 * the selected virtual node to a model object and resolves its schema, database and database
 * definition. initialize then builds the parameter list passed to the change plan service. After
 * the change is stored, the change plan detail and the new object's property view are shown, and
 * cleanUp clears the per-run state on every path.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.adm.ui.internal.editor.util.CatalogHelper;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.changeplan.ChangePlanServiceWrapper;
import com.ibm.datatools.uom.ui.internal.actions.ShowChangePlanDetailAction;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class OverridedNewObjectAction extends Action {
	
	/**
	 * Latest structured selection, set by selectionChanged; while it is null, initVariables
	 * returns null.
	 */
	protected IStructuredSelection selection = null;
	/**
	 * Arguments for ChangePlanServiceWrapper.createNewObject: the selected parent first, then
	 * type-specific extras added by initialize; cleared by cleanUp after each run.
	 */
	protected final List<Object> parameters = new ArrayList<Object>();
	/**
	 * init sets this true at its start; only a cancelled foreign key prompt in initialize sets it
	 * false, and run then stops.
	 */
	protected boolean initOK;
	
	private Table table;
	private Schema schema;
	protected Database database;
	protected DatabaseDefinition dbDef;
	
	/**
	 * Nearest SQLObject found by walking up from the selected node; it keeps its previous value if
	 * the walk ends at something that is not an SQLObject.
	 */
	private SQLObject selectedParent;
	
	protected Object selectedObj;
	protected EClass newObjectType;
	
	/**
	 * Index of this entry within its menu, passed as the extra parameter when a table space is
	 * created.
	 */
	private int position = 0;
	
	/**
	 * Labels matched against getText() in initialize to choose the table variant; in the order
	 * declared they map to indexes 0 to 5.
	 */
	public static String TABLEMENU = SchemaManagerMessages.CREATE_TABLE;
	public static String MDCTMENU = IAManager.Object_mdc_table;
	public static String PTMENU = IAManager.Object_partition_table;
	
	public static String SPTTMENU = SchemaManagerMessages.CREATE_SYSTEM_PERIOD_TEMPORAL_TABLE;
	public static String APTTMENU = SchemaManagerMessages.CREATE_APPLICATION_PERIOD_TEMPORAL_TABLE;
	public static String BTTMENU = SchemaManagerMessages.CREATE_BI_TEMPORAL_TABLE;	
	
	/**
	 * Appends parameters after the parent according to newObjectType. A foreign key gets the
	 * referenced table picked by the user, a type named LUWTableSpace gets the menu position, and
	 * the DB2 table type gets an index derived from the label, e.g. the partitioned table label
	 * gives 2 and a label matching none of the six gives 0.
	 */
	protected void initialize() {
		parameters.add(selectedParent);
		if(newObjectType == SQLConstraintsPackage.eINSTANCE.getForeignKey()){
			BaseTable parentTable = TableUtilities.promptParentTable((BaseTable)selectedParent);
			// A cancelled prompt marks initialization as failed so run returns before touching the
			// change plan.
			if(parentTable == null) {
				initOK = false;
			}
			parameters.add(parentTable);
		} else if ("LUWTableSpace".equals(newObjectType.getName())){
			parameters.add(position);
		} else if ( newObjectType.getName().equalsIgnoreCase(DB2ModelPackage.eINSTANCE.getDB2Table().getName())) {
			int actionIndex = 0;
			String actionName = this.getText();
			if (TABLEMENU.equals(actionName)){
				actionIndex = 0;
			} else if (MDCTMENU.equals(actionName)) {
				actionIndex = 1;
			} else if (PTMENU.equals(actionName)){
				actionIndex = 2;
			} else if (SPTTMENU.equals(actionName)){
				actionIndex = 3;
			} else if (APTTMENU.equals(actionName)){
				actionIndex = 4;
			} else if (BTTMENU.equals(actionName)){
				actionIndex = 5;
			}

			parameters.add(actionIndex);
		}
	}

	/**
	 * Resets the model references and parameters so the next run starts fresh; selection,
	 * selectedObj, selectedParent and newObjectType are kept.
	 */
	protected void cleanUp() {
		table = null;
		schema = null;
		database = null;
		dbDef = null;
		parameters.clear();
	}

	/**
	 * Stores the first selected element in selectedObj, climbs through IVirtualNode parents to the
	 * first non-virtual object and returns it; returns null for a missing or empty selection.
	 */
	private Object initVariables() {
		if(selection == null || selection.isEmpty() || selection.size() == 0) {
			return null;
		}

		selectedObj = selection.getFirstElement();
		Object obj = selectedObj;

		// For DSE, the first selectedElement returned is IVirtualNode
		while (obj instanceof IVirtualNode){
			obj = ((IVirtualNode) obj).getParent();
		}

		if (obj instanceof SQLObject) {
			selectedParent = (SQLObject)obj;
		}

		return obj;
	}

	/**
	 * Common initialization for the new object action
	 */
	protected void init(){
		initOK = true;
		// The schema and database are resolved from the object's type; a catalog object of any
		// other type supplies its database directly and has no schema.
		Object obj = initVariables();

		if (obj instanceof Table) {
			table = (Table) obj;
			schema = table.getSchema();
			database = ModelHelper.getDatabase(schema);
		} else if (obj instanceof Schema) {
			schema = (Schema) obj;
			database = ModelHelper.getDatabase(schema);
		} else if (obj instanceof Routine) {
			schema = ((Routine)obj).getSchema();
			database = ModelHelper.getDatabase(schema);
		} else if (obj instanceof DistinctUserDefinedType) {
			schema = ((DistinctUserDefinedType)obj).getSchema();
			database = ModelHelper.getDatabase(schema);
		} else if (obj instanceof Sequence) {
			schema = ((Sequence)obj).getSchema();
			database = ModelHelper.getDatabase(schema);
		} else if (obj instanceof Trigger) {
			schema = ((Trigger)obj).getSchema();
			database = ModelHelper.getDatabase(schema);
		} else if (obj instanceof Index) {
			schema = ((Index)obj).getSchema();
			database = ModelHelper.getDatabase(schema);
		} else if (obj instanceof TableConstraint) {
			// A table constraint is reached through its containing table, which supplies the
			// schema.
			schema = ((Table)((TableConstraint)obj).eContainer()).getSchema();
			database = ModelHelper.getDatabase(schema);
		} else if (obj instanceof Assertion) {
			schema = ((Assertion)obj).getSchema();
			database = ModelHelper.getDatabase(schema);
		} else if (obj instanceof ICatalogObject) {
			ICatalogObject catalogObject = (ICatalogObject) obj;
			database = catalogObject.getCatalogDatabase();
			// Loads catalog content for the selected object before creation, except when that
			// object is the database itself.
			if ((obj instanceof EObject) && (obj instanceof Database == false)) {
				CatalogHelper.loadCatalogObjects((EObject)obj);
			}
		} else {
			// An object of none of these types leaves database unset and skips initialize, so
			// parameters stays empty while initOK remains true.
			return;
		}
		
		// dbDef is resolved before initialize so that overrides of initialize in subclasses can
		// use it.
		dbDef = CatalogHelper.getDBDef(database);
		initialize();
	}


	/**
	 * Called by the menu provider for each entry before selectionChanged; pos is the entry's index
	 * within the menu.
	 */
	public void initializeMenu(ImageDescriptor ImageDescriptor, String label, EClass eClass, int pos) {
		setImageDescriptor(ImageDescriptor);
		setText(label);
		newObjectType = eClass;
		position = pos;
	}

	public void selectionChanged(IAction action, ISelection sel){
		// A selection that is not structured leaves the previously stored selection in place.
		if(sel instanceof IStructuredSelection){
			selection = (IStructuredSelection)sel;
			initVariables();
		}
	}

	public void run() {
		try{
			init();
			if(!initOK) {
				return;
			}
			// Creation proceeds only when a virtual folder node was selected; selecting a model
			// object directly does nothing.
			if(selectedObj == null || !(selectedObj instanceof IVirtualNode)) {
				return;
			}
	
			// Returns quietly when no active change plan is obtained.
			ChangePlan changePlan = Utility.getActiveChangePlanFromDSE(true);
			if (changePlan == null) {
				return;
			}
	
			ShowChangePlanDetailAction.showChangePlanDetailFromDSE(changePlan, false);
	
			// Storing the changeplan change   
			UserChange uc = ChangePlanServiceWrapper.createNewObject(changePlan, parameters, newObjectType);
			// The change's after object is the newly created model object, which is then opened in
			// the property viewer.
			SQLObject eObject = uc.getAfterObject();
			// Shown again so the detail view includes the change just stored.
			ShowChangePlanDetailAction.showChangePlanDetailFromDSE(changePlan, false);
			Utility.showPropertyViewerForDSE(eObject, true);
		} catch (Exception ex) {
			AdministratorUIPlugin.log(ex);
		} finally {
			// Runs after early returns and exceptions alike, so parameters never carry over into
			// the next run.
			cleanUp();
		}
	}

	/**
	 * Return the copyright string for this class.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
