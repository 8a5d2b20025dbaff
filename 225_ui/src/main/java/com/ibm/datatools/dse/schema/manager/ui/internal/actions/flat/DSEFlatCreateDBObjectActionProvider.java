/*
 * Fills the create submenu with one action for each type offered by a selected folder that
 * supports creation. The submenu itself is added by DSEFlatCreateMenuActionProvider, and this
 * provider finds it by CREATE_MENU_ID, so it adds nothing unless that submenu is already in the
 * menu. fillContextMenu reads the labels, icons and EClass types from the folder. It binds each
 * action to the folder's ancestors and reuses cached action objects by position through
 * getActionAt.
 */
package com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat;

import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.schema.manager.server.extensions.actions.NewDbObjectActionProvider;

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
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Action provider for creating DB objects.
 * 
 *
 */
public class DSEFlatCreateDBObjectActionProvider extends NewDbObjectActionProvider {


	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	// cache for actions, used to avoid recreating actions each time a menu is shown
	private List<DSEFlatCreateDBObjectAction> actionList = new ArrayList<DSEFlatCreateDBObjectAction>();

	/**
	 * @param menu
	 */
	public void fillContextMenu(IMenuManager menu) {

		// Without a navigator context there is no selection to inspect, so the menu is left
		// unchanged.
		if ( getContext() == null )
			return;
		
		StructuredSelection sel = (StructuredSelection) getContext()
		.getSelection();
		if ((sel == null) || sel.isEmpty()){
			return;
		}
		
		final Object selectedElement = ((IStructuredSelection)sel).getFirstElement();
		if (!(selectedElement instanceof CreateSupport)){
			return;  // disable create for non DSE creates
		}

		final CreateSupport folder = (CreateSupport) sel.getFirstElement();

		
		/* 
		 * find the create submenu and add the actions to it.
		 * */
		IMenuManager submenu = menu.findMenuUsingPath(DSEFlatCreateMenuActionProvider.CREATE_MENU_ID);
		if (submenu == null)
			return;
		
		String[] labels = folder.getCreateLabels();
		ImageDescriptor[] images = folder.getCreateIcons();
		EClass[] types = folder.getCreateTypes();
				
		// The loop count comes from the icons, so labels and types must each hold at least as many
		// entries as images, which are matched by index.
		for ( int count = 0; count < images.length; count++ ) {
			
			DSEFlatCreateDBObjectAction action = (DSEFlatCreateDBObjectAction) getActionAt(count);
			action.initializeMenu(images[count],labels[count], types[count], count );
			// The folder's Database, Schema and nearest SQLObject ancestors become the action's
			// context, and no table is passed.
			Database database = (Database)ObjectListUtility.getAncestorByType(folder, Database.class);
			Schema schema = (Schema)ObjectListUtility.getAncestorByType(folder, Schema.class);			
			SQLObject sqlparent = (SQLObject)ObjectListUtility.getAncestorByType(folder, SQLObject.class);
			Table table = null; 
			
			action.setContext(folder, sqlparent, database, schema, table, false );
			submenu.add(action);
		}
	}
	
	/**
	 * Returns the cached action at index if there is one; otherwise it creates an action and
	 * inserts it at index. The insert only works when index equals the list size, which holds
	 * because fillContextMenu asks for 0, 1, 2 in order. For example, with two cached actions and
	 * three types, index 2 creates and appends a third action, which later menus reuse.
	 */
	protected DSECreateDBObjectAction getActionAt(int index) {
		if (index >= 0 && index < actionList.size())
			return actionList.get(index);
		DSEFlatCreateDBObjectAction action;
		
		action = new DSEFlatCreateDBObjectAction();
		actionList.add(index, action);
		return action;
	}
}
