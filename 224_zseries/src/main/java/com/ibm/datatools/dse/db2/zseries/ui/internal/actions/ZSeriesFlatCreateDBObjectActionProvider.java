package com.ibm.datatools.dse.db2.zseries.ui.internal.actions;

import com.ibm.datatools.db2.ui.icons.ImageDescription;
import com.ibm.datatools.db2.zseries.util.ZSeriesUtil;
import com.ibm.datatools.dse.db2.zseries.ui.Copyright;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.schema.manager.server.extensions.util.UtilityHelper;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.Indexes;
import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.actions.CreateDBObjectAction;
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
import org.eclipse.ui.navigator.CommonActionProvider;

// Adds the create menu items for flat folders, including a menu item for creating XML indexes.

public class ZSeriesFlatCreateDBObjectActionProvider extends CommonActionProvider 
{
	// labels
	private String[] labels;
	
	// images 
	private ImageDescriptor[] images;
	
	// eclass type for each item on the menu. needed to determine icon and label to use
	private EClass[] types;
	
	// instances of the action *reused* when opening the menu
	private final List<CreateDBObjectAction> actionList= new ArrayList<CreateDBObjectAction>();

	/**
	 * Method called when the context menu is being set up.
	 */
	public void fillContextMenu(IMenuManager menu)
	{
		// Context menus can open before a context exists or with nothing selected; no items are
		// added then.
		if (getContext() == null)
		{
			return;
		}
		IStructuredSelection sel = (IStructuredSelection)getContext().getSelection();

		if ((sel == null) || sel.isEmpty())
		{
			return;
		}
		
		Object selectedElement = sel.getFirstElement();
		if(selectedElement instanceof CreateSupport == false){
			return;
		}
		
		CreateSupport folder = (CreateSupport)sel.getFirstElement();

		// Assumes every CreateSupport has a Database ancestor; getVendor fails otherwise.
		Database database = (Database)ObjectListUtility.getAncestorByType(folder, Database.class);
		
		// Only DB2 zSeries UDB is handled here
		if ( ! "DB2 UDB zSeries".equals(database.getVendor())) {
			return;
		}
		
		/* Skip schema nodes-- no possible 'create' case */
		if (folder instanceof Schemas == true)
		{
			return;
		}

		Schema schema = (Schema)ObjectListUtility.getAncestorByType(folder, Schema.class);
		
		//the nearest SQL object above the selected folder is used as the parent
		SQLObject sqlparent = (SQLObject)ObjectListUtility.getAncestorByType(folder, SQLObject.class);
				
		// no table is set as context here
		Table table = null;
		
		// Must run before the loop, which reads labels, images and types.
		checkTemporal(folder,sqlparent);
		
		// The same cached actions are reused on each menu opening; index i always maps to the i-th
		// create type.
		for (int count=0; count < types.length; ++count)
		{
			//match the action by index within its list 
			ZSeriesFlatCreateDBObjectAction zSeriesAction=(ZSeriesFlatCreateDBObjectAction)getActionAt(count);
			//tell the action its menu appearance and its context
			zSeriesAction.initializeMenu(images[count], labels[count], types[count],count);			
			zSeriesAction.setContext(folder, sqlparent, database, schema, table,false);
			menu.insertAfter("slot1", zSeriesAction);
		}	
		
		//Different versions of DB2 support different facilities.
		float ver = ZSeriesUtil.getDatabaseVersion(database);
		// The XML index item is added only for versions above 8.0.
		if (ver <= 8.0)
			return;
		
		//Create XML Index
		if (folder instanceof Indexes && types.length>0)
		{
			// Uses the action after those the loop has inserted and sets its label, context
			// and parameters.
			ZSeriesFlatCreateDBObjectAction zSeriesAction=(ZSeriesFlatCreateDBObjectAction)getActionAt(types.length);
			zSeriesAction=(ZSeriesFlatCreateDBObjectAction)getActionAt(types.length);
			zSeriesAction.initializeMenu(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/xml_index.gif"), 
					IAManager.FlatFolder_Create_XML_Index,types[0],0);
			zSeriesAction.setContext(folder, sqlparent, database, schema, null,false);
			// Makes the create step produce an XML column index.
			zSeriesAction.appendAditionalParams(DB2IndexType.XMLCOLUMN_LOGICAL_LITERAL);
			menu.insertBefore("slot2", zSeriesAction);
		}		
	}

	/**
	 * Returns the action at the given index from the local cache.
	 * Creates the action if needed.
	 * @param index
	 * @return {@link CreateDBObjectAction}
	 */
	protected CreateDBObjectAction getActionAt(final int index){

		// Returns the cached action when the index exists; otherwise a new one is made.
		if(index>=0 && index<actionList.size()){
			
			return actionList.get(index);
		}
		
		CreateDBObjectAction action= new ZSeriesFlatCreateDBObjectAction();
		// Works only when index equals the list size, as in the loop; a larger index throws
		// IndexOutOfBoundsException.
		actionList.add(index, action);

		return action;
	}

	/**
	 * Determines the labels, images and EClass types of the create menu items.
	 * 
	 * For a tables folder on a server supporting temporal tables, the items
	 * for regular, system period temporal, application period temporal and
	 * bitemporal tables are used; otherwise the items of the folder itself.
	 */
	
	private void checkTemporal(CreateSupport folder, SQLObject parent)
	{
		// Tables folders on servers that support temporal tables get four items, all of type
		// DB2Table, and only the label tells them apart.
		if(parent!=null && folder instanceof Tables 
			&& UtilityHelper.isTemporalSupportedByDBServer(parent))
		{
			images = new ImageDescriptor[] { getTableDescriptor(), ImageDescription.getTemporalTableDescriptor(), 
			   									   ImageDescription.getTemporalTableDescriptor(), 
			   									   ImageDescription.getTemporalTableDescriptor()};
	 
			labels = new String[] {IAManager.FlatFolder_Create_Table,
		                       				   IAManager.FlatFolder_Create_System_Period_Temporal_Table,
									   IAManager.FlatFolder_Create_Application_Period_Temporal_Table,
									   IAManager.FlatFolder_Create_Bitemporal_Table};
	 
			types = new EClass[] { DB2ModelPackage.eINSTANCE.getDB2Table(),
					                       DB2ModelPackage.eINSTANCE.getDB2Table(),
					                       DB2ModelPackage.eINSTANCE.getDB2Table(),
					                       DB2ModelPackage.eINSTANCE.getDB2Table()};
 
		}
		else
		{				
			// match the image, labels etc using its list found in the supported folder
			labels = folder.getCreateLabels();
			images = folder.getCreateIcons();
			// The three arrays from the folder must have the same length, since fillContextMenu
			// indexes them together.
			types = folder.getCreateTypes();
		}
	}
    private static ImageDescriptor getTableDescriptor()
    {
        return getDescriptor("table.gif"); //$NON-NLS-1$
    }
    
    private static ImageDescriptor getDescriptor(String urlPath) {
        try {
            // The result is null only if the URL is malformed.
            return ImageDescriptor.createFromURL(new URL("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/" + urlPath)); //$NON-NLS-1$
        }
        catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        return null;
    }
	
	/**
	 * Returns the copyright.
	 * 
	 * @return The copyright
	 */
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
