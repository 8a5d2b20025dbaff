/*
 * Fills the context menu of a flat "create" folder with one create action per object type the
 * folder offers, and only for databases whose vendor is "DB2 UDB". Before each fill, checkTemporal
 * sets three parallel arrays of labels, icons and types. Table folders on servers that support
 * temporal tables get a fixed list; all other folders use the lists they supply themselves.
 * Actions are kept in a pool by index and are re-initialised on every fill. Index folders get one
 * extra XML index entry.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.dse.ui.internal.actions.FlatCreateDBObjectAction;
import com.ibm.datatools.common.util.DB2VersionUtility;
import com.ibm.datatools.db2.ui.icons.ImageDescription;
import com.ibm.datatools.schema.manager.server.extensions.actions.NewDbObjectActionProvider;
import com.ibm.datatools.schema.manager.server.extensions.util.UtilityHelper;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.Indexes;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class FlatCreateDBObjectActionProvider extends NewDbObjectActionProvider  {

    /**
     * labels, images and types are parallel: index i of each describes menu entry i. They are
     * instance state, replaced by checkTemporal on every fillContextMenu call.
     */
    private String[] labels;
    private ImageDescriptor[] images;
    private EClass[] types;
	
	/**
	 * Pool of actions reused across menu fills. Index i always returns the same action object,
	 * which is re-initialised each time the menu is filled.
	 */
	private final List<FlatCreateDBObjectAction> actionList = new ArrayList<FlatCreateDBObjectAction>();
	
	public FlatCreateDBObjectActionProvider() {
		super();
	}

	/**
	 * Adds the create actions for the selected folder together with their context.
	 */
	public void fillContextMenu(IMenuManager menu) {
		// No context, an empty selection, or a first element that is not a CreateSupport folder
		// leaves the menu unchanged.
		if (getContext() == null) {
			return;
		}
		IStructuredSelection sel = (IStructuredSelection) getContext().getSelection();
		if (sel == null || sel.isEmpty()){
			return;
		}
		Object selectedElement = sel.getFirstElement();
		if (!(selectedElement instanceof CreateSupport)) {
			return;
		}
		CreateSupport folder = (CreateSupport)sel.getFirstElement();
		// Only databases with the vendor string "DB2 UDB" get the entries. equals is called on the
		// vendor, so it must not be null.
		Database database = (Database) ObjectListUtility.getAncestorByType(folder, Database.class);
		if (!database.getVendor().equals("DB2 UDB")) { //$NON-NLS-1$
			return;
		}
		Schema schema = (Schema) ObjectListUtility.getAncestorByType(folder, Schema.class);
		SQLObject sqlparent = (SQLObject) ObjectListUtility.getAncestorByType(folder, SQLObject.class);
		// Must run before the loop, which reads the arrays this call sets.
		checkTemporal(folder, sqlparent);
		Table table = null;
		// The loop is bounded by types.length, so labels and images must be at least as long as
		// types.
		for (int count = 0; count < types.length; count++){
			String menuLabel = labels[count];
			ImageDescriptor menuImage = images[count];
			FlatCreateDBObjectAction action = (FlatCreateDBObjectAction)getActionAt(count);
			action.initializeMenu(menuImage, menuLabel, types[count], count);
			// No table context is supplied here: table is always null.
			action.setContext(folder, sqlparent, database, schema, table, false);
			// Each action goes in just before the "slot2" marker, so the entries appear in array
			// order.
			menu.insertBefore("slot2", action); //$NON-NLS-1$
		}
		if (folder instanceof Indexes){
			if (types.length > 0){
				// The extra XML index entry uses the action after those the loop has inserted,
				// with the first type.
				FlatCreateDBObjectAction action = (FlatCreateDBObjectAction)getActionAt(types.length);
				// Example: with 3 types, the loop used pool entries 0 to 2, and this entry takes
				// pool index 3. It still reports index 0 and type types[0]. The extra parameter
				// sets the XML column logical index type.
				action.initializeMenu(
						IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/xml_index.gif"), //$NON-NLS-1$
						IAManager.CREATE_XML_INDEX, 
						types[0],
						0);
				action.setContext(folder, sqlparent, database, schema, null, false);
				action.appendAditionalParams(DB2IndexType.XMLCOLUMN_LOGICAL_LITERAL);
				menu.insertBefore("slot2", action); //$NON-NLS-1$
			}
		}
	}
		
	/**
	 * fillContextMenu asks for indexes in increasing order from 0. A missing index therefore
	 * always equals the pool size, and the new action is added at the end.
	 */
	protected CreateDBObjectAction getActionAt(int index) {
		if (index >= 0 && index < actionList.size()) {
			return actionList.get(index);
		} else {
            FlatCreateDBObjectAction action = new FlatCreateDBObjectAction();
			actionList.add(index, action);
            return action;
		}
	}
	
    private void checkTemporal(CreateSupport folder, SQLObject parent) {
        // The fixed table lists apply only when there is a parent, the folder is a Tables folder
        // and the server supports temporal tables.
        if (parent != null && (folder instanceof Tables) && (UtilityHelper.isTemporalSupportedByDBServer(parent))) {
            // From V10.5 there are six entries: three plain table entries (plain, MDC,
            // partitioned) and three temporal ones. Earlier versions get four entries: plain plus
            // the three temporal kinds. Every entry creates a DB2Table, and the label and index
            // tell the entries apart. For example, system-period temporal is index 3 in the first
            // list but index 1 in the second.
            if (DB2VersionUtility.isAtLeast(parent, "V10.5")) {
                images = new ImageDescriptor[] { getTableDescriptor(),// 0
                        getTableDescriptor(),// 1
                        getTableDescriptor(),// 2
                        ImageDescription.getTemporalTableDescriptor(),// 3
                        ImageDescription.getTemporalTableDescriptor(),// 4
                        ImageDescription.getTemporalTableDescriptor() };// 5

                labels = new String[] { IAManager.CREATE_TABLE, 
                        IAManager.CREATE_MDC_TABLE, 
                        IAManager.CREATE_PARTITIONED_TABLE,
                        IAManager.CREATE_SYSTEM_PERIOD_TEMPORAL_TABLE,
                        IAManager.CREATE_APPLICATION_PERIOD_TEMPORAL_TABLE,
                        IAManager.CREATE_BI_TEMPORAL_TABLE };

                types = new EClass[] { DB2ModelPackage.eINSTANCE.getDB2Table(), 
                        DB2ModelPackage.eINSTANCE.getDB2Table(),
                        DB2ModelPackage.eINSTANCE.getDB2Table(),
                        DB2ModelPackage.eINSTANCE.getDB2Table(), 
                        DB2ModelPackage.eINSTANCE.getDB2Table(), 
                        DB2ModelPackage.eINSTANCE.getDB2Table() };
            } else {
                images = new ImageDescriptor[] {
                        getTableDescriptor(),
                        ImageDescription.getTemporalTableDescriptor(),
                        ImageDescription.getTemporalTableDescriptor(),
                        ImageDescription.getTemporalTableDescriptor() };

                labels = new String[] { IAManager.CREATE_TABLE, 
                        IAManager.CREATE_SYSTEM_PERIOD_TEMPORAL_TABLE,
                        IAManager.CREATE_APPLICATION_PERIOD_TEMPORAL_TABLE,
                        IAManager.CREATE_BI_TEMPORAL_TABLE };

                types = new EClass[] { DB2ModelPackage.eINSTANCE.getDB2Table(), 
                        DB2ModelPackage.eINSTANCE.getDB2Table(), 
                        DB2ModelPackage.eINSTANCE.getDB2Table(), 
                        DB2ModelPackage.eINSTANCE.getDB2Table() };
            }
        } else {
            // Every other folder supplies its own parallel lists.
            labels = folder.getCreateLabels();
            images = folder.getCreateIcons();
            types = folder.getCreateTypes();
        }
    }
    
    private static ImageDescriptor getTableDescriptor() {
        return getDescriptor("table.gif"); //$NON-NLS-1$
    }
    
    /**
     * Builds a platform: URL into the icons folder of the connectivity UI plugin. If the URL is
     * malformed, the stack trace is printed and null is returned, so an entry in images can be
     * null.
     */
    private static ImageDescriptor getDescriptor(String urlPath) {
        ImageDescriptor result;
        try {
            result = ImageDescriptor.createFromURL(new URL("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/" //$NON-NLS-1$
                        + urlPath));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
