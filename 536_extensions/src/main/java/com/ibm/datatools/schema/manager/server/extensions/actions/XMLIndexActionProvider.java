/*
 * Adds the create XML index action to a navigator context menu when the first selected element is
 * a virtual creation node that offers add or create. The menu setup checks whether the node's
 * parent is an LUW table with a column of XML data type. It picks an active or a deactivated icon
 * to match, then configures the action with that flag, the first create type and the current
 * selection. Finally it adds the action to the create submenu when that submenu exists.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.core.db2.luw.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWTable;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

public class XMLIndexActionProvider extends CommonActionProvider{

	@Override
	public void fillContextMenu(IMenuManager menu) {
		// With no action context, nothing is added.
		if (getContext() == null)
			return;
		
		ISelection sel = getContext().getSelection();
	
		if (sel instanceof IStructuredSelection) {
			Object selectedElement = ((IStructuredSelection) sel).getFirstElement();
			
			if (selectedElement instanceof IVirtualCreationNode) {
				IVirtualCreationNode virtualNode = (IVirtualCreationNode) selectedElement;
				if (virtualNode.shouldDisplayAdd() || virtualNode.shouldDisplayCreate()) {
					initializeMenu(sel, menu, virtualNode);
				}
			}
		}
	}
	
	protected String getGroupID(){
		return "additions";
	}
	
	protected void initializeMenu(ISelection sel, IMenuManager menu, IVirtualCreationNode virtualNode) {
			boolean isXML = false;
			XMLIndexAction xmlIndexAction = new XMLIndexAction();
			// Only the first element of this array is passed to the action.
			EClass[] objectType = virtualNode.getCreateType();
			
			final Object m_parent = virtualNode.getParent();
			// Only LUWTable parents are checked; for any other parent isXML stays false, and the
			// action then gets the deactivated icon and does nothing when run.
			if (m_parent instanceof LUWTable){
				final DB2Table m_table = (DB2Table)m_parent;
				EList<?> columns = m_table.getColumns();
				for(int i=0; i<columns.size(); i++)
				{
					// The match ignores case, and a single XML column is enough to set the flag.
					if(((DB2Column)columns.get(i)).getDataType().getName().equalsIgnoreCase("XML"))
						isXML = true;
				}
			}
			
			ImageDescriptor descriptor;

			if (isXML)
				descriptor = getXMLIndexDescriptor();
			else
				descriptor = getDisabledXMLIndexDescriptor();
			
			xmlIndexAction.initializeMenu(descriptor, ResourceLoader.LUWINDEX_XML_XMLINDEX_TEXT, objectType[0],isXML);
			xmlIndexAction.selectionChanged(sel);
			// If the create submenu is not in the menu, the action is dropped without notice.
			IMenuManager subMenu = (IMenuManager) menu.find("com.ibm.datatools.schema.manager.server.extensions.actions.create");

			if (subMenu != null)
				subMenu.add(xmlIndexAction);
	}
	
	private static ImageDescriptor getXMLIndexDescriptor() {
		return getDescriptor("platform:/plugin/com.ibm.datatools.core.db2.luw.ui/icons/xml_index.gif");
	}
	
	private static ImageDescriptor getDisabledXMLIndexDescriptor() {
		return getDescriptor("platform:/plugin/com.ibm.datatools.core.db2.luw.ui/icons/xml_index_deact.gif");
	}
	
	/**
	 * A malformed URL prints its stack trace and returns a null descriptor.
	 */
	private static ImageDescriptor getDescriptor(String urlPath) {
		try {
			return ImageDescriptor.createFromURL(new URL(urlPath));
		} catch (MalformedURLException e) {
			// we should never go here
			e.printStackTrace();
		}
		return null;
	}

}
