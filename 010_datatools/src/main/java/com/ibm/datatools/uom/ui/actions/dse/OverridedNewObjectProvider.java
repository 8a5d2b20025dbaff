package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.common.util.DB2VersionUtility;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;
import com.ibm.datatools.db2.ui.icons.ImageDescription;
import com.ibm.datatools.db2.ui.node.IColumnMaskNode;
import com.ibm.datatools.schema.manager.server.extensions.actions.NewDbObjectAction;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.schema.manager.server.extensions.util.UtilityHelper;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.IndexNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TriggerNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * Fills the overridden create submenu for explorer creation nodes, using change plan actions for
 * supported databases and the stock actions otherwise.
 */
public class OverridedNewObjectProvider extends CommonActionProvider {
	
	/**
	 * Reused across menu openings by index; it is cleared before each build, so entries are always
	 * created fresh.
	 */
	private List<Action> actionList = new ArrayList<Action>();
	private ImageDescriptor[] imageDescriptorList = null;
	private String[] labelList = null;
	private EClass[] typeList = null;

	public OverridedNewObjectProvider() {
		super();
	}


	public void fillContextMenu(IMenuManager menu) {
		if (getContext() == null)
			return;

		ISelection sel = getContext().getSelection();
		Object selectedElement = ObjectListUtility.getFirstSelectedObject(sel);
		
		// Make sure that the selected item is a virtual creation node for "new" item
		if (selectedElement instanceof IVirtualCreationNode == false)
			return;

		IVirtualCreationNode creationNode = (IVirtualCreationNode) selectedElement;
		
		// Only build the menu when the node offers an add or create entry
		if (creationNode.shouldDisplayAdd() == false && creationNode.shouldDisplayCreate() == false)
			return;

		initializeMenu(sel, menu, creationNode);

	}
	
	protected void initializeMenu(ISelection sel, IMenuManager menu,
			IVirtualCreationNode VirtualNode) {

		actionList.clear();

		// Assumes the node's parent is an EObject; any other parent type throws a
		// ClassCastException here.
		EObject parent = (EObject) VirtualNode.getParent();
		if(canEnableCreate(parent, VirtualNode) == false) {
			return;
		}

		imageDescriptorList = VirtualNode.getCreateImageDescriptor();
		labelList = VirtualNode.getCreateLabel();
		typeList = VirtualNode.getCreateType();
		Object action = null;

		/*
		 *  override only for supported database types.
		 */
		boolean useOverride = ObjectListUtility.isSupportedDBType(parent);

		/*
		 * In case of temporal table, following menu items should be displayed.
		 * image descriptor, label, and eclass type may change.
		 * This method overrides these values.
		 */
		checkTemporal(VirtualNode, parent);

		// find the submenu grouping the overrided new menu items
		IMenuManager createSubmenu = (IMenuManager) menu.find("com.ibm.datatools.uom.dse.overridedCreateGroup");
		// Without this submenu nothing is added, since the group id is contributed elsewhere.
		if (createSubmenu == null)
			return;

		// The three arrays are read by the same index, so they must have equal length.
		for (int count = 0; count < imageDescriptorList.length; count++) {

			// The count passed as position is also what the action uses to pick a table variant
			// from its label.
			if (useOverride) {
				action = getActionAt(count);
				((OverridedNewObjectAction)action).initializeMenu(imageDescriptorList[count],
						labelList[count], typeList[count], count);
				((OverridedNewObjectAction)action).selectionChanged(null, sel);
			} else {
				// if it is not override, then call original action
				action = getOriginalActionAt(count);
				((NewDbObjectAction)action).initializeMenu(imageDescriptorList[count],
						labelList[count], typeList[count], count);
				((NewDbObjectAction)action).selectionChanged(null, sel);
			}

			createSubmenu.add((IAction) action);
		}
	}

	/*
	 * Get action as much as requested and stores the returned object
	 */
	private OverridedNewObjectAction getActionAt(int index) {

		// Returns the stored action when the index exists; otherwise appends, which works because
		// indexes are requested in increasing order from zero.
		if ((actionList != null) && (index >= 0) && (index < actionList.size()))
			return (OverridedNewObjectAction) actionList.get(index);

		OverridedNewObjectAction newDbObjectAction = new OverridedNewObjectAction();
		actionList.add(index, newDbObjectAction);
		return newDbObjectAction;
	}
	
	/*
	 * Get action as much as requested and stores the returned object
	 */
	private NewDbObjectAction getOriginalActionAt(int index) {

		if ((actionList != null) && (index >= 0) && (index < actionList.size()))
			return (NewDbObjectAction) actionList.get(index);

		NewDbObjectAction newDbObjectAction = new NewDbObjectAction();
		((List) actionList).add(index, newDbObjectAction);
		return newDbObjectAction;
	}


	private static ImageDescriptor getTableDescriptor() {
		return getDescriptor("table.gif"); //$NON-NLS-1$
	}
	
	private static ImageDescriptor getDescriptor(String urlPath){
		try
		{
			// Icons are loaded from the connectivity UI plug-in; a malformed URL yields null.
			return ImageDescriptor.createFromURL(new URL("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/" + urlPath)); //$NON-NLS-1$
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	private static boolean canEnableCreate(EObject parent, IVirtualCreationNode VirtualNode) {
		
		/* 
		 *  If parent is Table, table is system period temporal table
		 *  and parent is Columns node, do not show ADD menu
		 */
		if (parent instanceof DB2Table) {
			// A temporal table's column list is not extended from here.
			if (((DB2Table)parent).getTemporalTable() != null) {
				if ( VirtualNode instanceof ColumnNode) {
					return false;
				}
			}
		}

		/* 
		 *  If parent is Table, and table is column organized
		 *  and parent is Triggers, Indexes, Columns node, do not show CREATE menu
		 */
		if (parent instanceof DB2Table) {
			// Column-organized tables get no new trigger, index or column entries.
			if (DB2UIUtility.isColumnStore((DB2Table)parent)) {
				if (VirtualNode instanceof TriggerNode) {
					return false;
				} else if (VirtualNode instanceof IndexNode) {
					return false;
				} else if (VirtualNode instanceof ColumnNode) {
					return false;
				}
			}
		}
		
		/* 
		 *  If parent is Database and dbtype is zOS
		 *  and node is Schemas node, then do not show CREATE menu
		 */
		if (VirtualNode instanceof SchemaNode) {
			Database db = parent instanceof Database? (Database)parent: null;
			if (db != null) {
				// Vendor match ignores case.
				if ("DB2 UDB zSeries".equalsIgnoreCase(db.getVendor())) {
					return false;
				}
			}
		} else if (VirtualNode instanceof IColumnMaskNode) {
			if (parent instanceof DB2Table || parent instanceof LUWMaterializedQueryTable) {
				// A mask entry appears only if some column can carry a mask.
				List maskColumns = DB2UIUtility.getAllColumnsGoodForCreatingMask((Table) parent, false);
				if (maskColumns.isEmpty())
					return false;
			}
		} else if (VirtualNode instanceof TableNode && parent instanceof DB2Schema) {
			/* Tables node under a schema should be disabled for big sql */
			return (! DB2UIUtility.isBigSQL(parent));			
			
		}
		
		return true;
	}
	
	/**
	 * Replaces the table creation menu entries with the temporal table entries
	 * when the server supports temporal tables.
	 * @param VirtualNode
	 * @param parent
	 */
	public void checkTemporal(IVirtualCreationNode VirtualNode, EObject parent) {
		
		if (parent instanceof DB2Schema && VirtualNode instanceof TableNode) {
			if (UtilityHelper.isTemporalSupportedByDBServer((DB2Schema)parent)) {
				/* Only a catalog schema gets the MDC and partitioned table entries. */
				if (DB2VersionUtility.isAtLeast(parent, "V10.5") && 
						parent instanceof LUWCatalogSchema) { 	
					imageDescriptorList = new ImageDescriptor[] {getTableDescriptor(), getTableDescriptor(), getTableDescriptor(), 
							ImageDescription.getTemporalTableDescriptor(), ImageDescription.getTemporalTableDescriptor(), ImageDescription.getTemporalTableDescriptor()
					}; 
		
					labelList = new String[] {SchemaManagerMessages.CREATE_TABLE, IAManager.Object_mdc_table, IAManager.Object_partition_table,
							SchemaManagerMessages.CREATE_SYSTEM_PERIOD_TEMPORAL_TABLE, SchemaManagerMessages.CREATE_APPLICATION_PERIOD_TEMPORAL_TABLE,
							SchemaManagerMessages.CREATE_BI_TEMPORAL_TABLE
					};
		
					typeList = new EClass[] {DB2ModelPackage.eINSTANCE.getDB2Table(), DB2ModelPackage.eINSTANCE.getDB2Table(), DB2ModelPackage.eINSTANCE.getDB2Table(), 
							DB2ModelPackage.eINSTANCE.getDB2Table(), DB2ModelPackage.eINSTANCE.getDB2Table(),
							DB2ModelPackage.eINSTANCE.getDB2Table()
					};
				} else {
					// Four entries in this branch: plain table plus the three temporal kinds.
					imageDescriptorList = new ImageDescriptor[] {getTableDescriptor(), 
							ImageDescription.getTemporalTableDescriptor(), ImageDescription.getTemporalTableDescriptor(), ImageDescription.getTemporalTableDescriptor()};
		
					labelList = new String[] { SchemaManagerMessages.CREATE_TABLE, 
							SchemaManagerMessages.CREATE_SYSTEM_PERIOD_TEMPORAL_TABLE, SchemaManagerMessages.CREATE_APPLICATION_PERIOD_TEMPORAL_TABLE,
							SchemaManagerMessages.CREATE_BI_TEMPORAL_TABLE
					};
		
					typeList = new EClass[] { DB2ModelPackage.eINSTANCE.getDB2Table(), 
							DB2ModelPackage.eINSTANCE.getDB2Table(), DB2ModelPackage.eINSTANCE.getDB2Table(),
							DB2ModelPackage.eINSTANCE.getDB2Table()
					};
				}
			}
		}
	}

	/**
	 * Return the copyright string for this class.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
