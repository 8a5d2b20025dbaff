/*
 * Adds an XML index entry to the context menu of a navigator node that offers add or create. The
 * entry appears only when the node's parent is a DB2Table with at least one column whose data type
 * is named XML. fillContextMenu checks the context and the first selected object, initializeMenu
 * builds and primes an OverridedXMLIndexAction, and isTableWithXMLColumn decides whether the table
 * qualifies. The action is placed only in a submenu already registered under CREATE_MENU_ID; if
 * that submenu is missing, nothing is added.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class OverridedXMLIndexActionProvider extends
    CommonActionProvider
{	
	/**
	 * Submenu ID that is looked up with find, never created here, so another contributor must have
	 * added it to the menu first.
	 */
	private static final String CREATE_MENU_ID = "com.ibm.datatools.uom.dse.overridedCreateGroup";

	public OverridedXMLIndexActionProvider() {
	}
	
	public void fillContextMenu(IMenuManager menu) {
		// Without a context there is no selection to read, so the menu is left as it is.
		if ( getContext() == null ) return;
		ISelection sel = getContext().getSelection();
		
		// should have just one and it should be an IVirtualCreationNode
		Object selectedElement = ObjectListUtility.getFirstSelectedObject(sel);
		// Only the first selected object is examined; null or any object that is not a virtual
		// creation node adds nothing.
		if ( selectedElement instanceof IVirtualCreationNode == false ) return; 
		IVirtualCreationNode virtualNode = (IVirtualCreationNode) selectedElement;
		// The node must offer at least one of add or create before the table check runs.
		if ( virtualNode.shouldDisplayAdd() || virtualNode.shouldDisplayCreate() ) {
			initializeMenu(sel, menu, virtualNode );
		}
	}

	/**
	 * Names the standard additions group; initializeMenu places its action by CREATE_MENU_ID
	 * instead.
	 */
	protected String getGroupID() {
		return ICommonMenuConstants.GROUP_ADDITIONS;
	}

	
	/**
	 * This method initializes menu items by adding the appropriate actions.
	 * 
	 * @param sel
	 *            The selection from which we'll get all the necessary info 
	 * @param menu
	 *            The menu manager to update
	 * @param virtualNode
	 *            The node
	 */
	@SuppressWarnings("unchecked")
	private static void initializeMenu(ISelection sel, IMenuManager menu,
			IVirtualCreationNode virtualNode) {
		
		// The test is made on the node's parent, not on the node itself; if the parent fails, no
		// action object is built.
		if ( !isTableWithXMLColumn(virtualNode.getParent())) return;
		
		OverridedXMLIndexAction xmlIndexAction = new OverridedXMLIndexAction();
		// Only the first create type is handed to the action, even if the node lists more.
		EClass objectType = virtualNode.getCreateType()[0]; // just get the first create node; don't have to check for more
	
		xmlIndexAction.initializeMenu(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/xml_index.gif"), 
		  IAManager.OverridedXMLIndexActionProvider_XML_INDEX, objectType, 0);
		// Primes the action with the menu's selection before it is shown, so it can act on the
		// selected node; null is passed as the first argument.
		xmlIndexAction.selectionChanged(null, sel);
		IMenuManager subMenu = (IMenuManager) menu.find(CREATE_MENU_ID);
		if (subMenu != null) {
			// Always add when there's a subMenu
			subMenu.add(xmlIndexAction);
		}
	}

	
	private static boolean isTableWithXMLColumn(Object object) {
		
		// Null and every object that is not a DB2Table fail at once.
		if (!(object instanceof DB2Table)) return false;

		if (object instanceof ZSeriesTable) {
			ZSeriesTable zSeriesTable = (ZSeriesTable) object;
			String version = zSeriesTable.getSchema().getDatabase().getVersion();
			// Case is ignored, so "v7" matches "V7". A ZSeriesTable whose database reports one of
			// these four strings is rejected before its columns are read; any other version string
			// goes on to the column scan.
			if ( version.compareToIgnoreCase("V7") == 0 
				|| version.compareToIgnoreCase("V8 (Compatibility Mode)") == 0 
				|| version.compareToIgnoreCase("V8 (New-Function Mode)") == 0 
				|| version.compareToIgnoreCase("V9 (Compatibility Mode)") == 0)
				return false;
		}

		DB2Table table = (DB2Table) object;
		List<Column> columns = table.getColumns();
		for (Column column : columns) {
			// Returns true at the first column whose type name equals XML, ignoring case; an empty
			// column list returns false. Example: columns INTEGER, VARCHAR, xml returns true at
			// the third.
			if ( column.getDataType().getName().equalsIgnoreCase("XML"))
				return true;
		}
		return false;
	}
	
	
    /**
     * @return A copyright notice 
     */	
    public static String copyright()
    {
      return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
		"\ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

}
