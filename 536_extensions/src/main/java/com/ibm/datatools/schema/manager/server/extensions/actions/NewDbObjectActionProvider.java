/*
 * Fills the Create submenu for a selected creation folder node with one NewDbObjectAction for each
 * type the node offers. fillContextMenu accepts only virtual creation nodes that offer add or
 * create and are not ZOS schema nodes. initializeMenu reads the node's parallel arrays of images,
 * labels and types, refuses columns of tables that have a temporal table, and swaps in four table
 * entries when a DB2 schema's server supports temporal tables. Actions are kept in actionList and
 * reused by index across menu openings; each is configured, then given the selection.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.schema.manager.server.extensions.util.UtilityHelper;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * 
 * This class extends the CommonActionProvider.
 * 
 * fillContextMenu: Adds the actions available for the selection in the 
 * Database Configurations
 *
 */

public class NewDbObjectActionProvider extends CommonActionProvider {
	
	/**
	 * Actions indexed by menu position; it grows on demand and is never shrunk, so entries beyond
	 * the current node's count stay unused.
	 */
	private List actionList = new ArrayList();
	/**
	 * Entry i of the image, label and type arrays together describes menu item i; all three are
	 * replaced on each initializeMenu and possibly again by checkTemporal.
	 */
	private ImageDescriptor[] imageDescriptorList = null;
	private String[] labelList = null;
	private EClass[] typeList = null;
	
	
	public NewDbObjectActionProvider() {
		super();
	}
	
	public void fillContextMenu(IMenuManager menu) {
		if(getContext() !=null) {

			ISelection sel = getContext().getSelection();
			if (sel instanceof IStructuredSelection) {

				// Only the first element is examined, even when more are selected.
				Object selectedElement = ((IStructuredSelection) sel).getFirstElement();
				if ( selectedElement instanceof IVirtualCreationNode) {
					IVirtualCreationNode virtualNode = (IVirtualCreationNode)selectedElement;
				    if( (virtualNode.shouldDisplayAdd() || virtualNode.shouldDisplayCreate()) && !isZosSchemaNode(virtualNode) )
				    {
				    	initializeMenu(sel, menu, virtualNode);
				    
				    }
				}
			}
		}
	}
	
	protected void initializeMenu(ISelection sel, IMenuManager menu, IVirtualCreationNode virtualNode) {
		imageDescriptorList = virtualNode.getCreateImageDescriptor();
		labelList = virtualNode.getCreateLabel();
		typeList = virtualNode.getCreateType();
		EObject parent = (EObject)virtualNode.getParent();
		// disable create column for tables that have a temporal table
		if( !canEnableCreate(parent, virtualNode) ){		
			return;
		}
		
		checkTemporal(virtualNode, parent);
				
		// The loop runs to the image array's length, so the label and type arrays must be at least
		// that long.
		for (int count = 0; count < imageDescriptorList.length; count++) {
			NewDbObjectAction newDbObjectAction = getActionAt(count);
			newDbObjectAction.initializeMenu(imageDescriptorList[count], labelList[count], typeList[count],count);
			// Resolves the selected parent now, so the action holds that state before it runs.
			newDbObjectAction.selectionChanged(null, sel);	
			
			IMenuManager subMenu = null;
			// Looks up the submenu by the id CreateActionProvider registers; when it is absent the
			// actions are still configured but none are shown.
			subMenu = (IMenuManager) menu.find("com.ibm.datatools.schema.manager.server.extensions.actions.create"); //$NON-NLS-1$
			if(subMenu == null)
				continue;
			subMenu.add(newDbObjectAction);
		}
	}
	
	private NewDbObjectAction getActionAt(int index) {
		// The loop asks for indices in order from 0, so whenever an index is past the end it
		// equals the list size and add(index, ...) appends.
		if (index>=0 && index<actionList.size())
			return (NewDbObjectAction) actionList.get(index);
		else { // add a new action
			NewDbObjectAction newDbObjectAction  = new NewDbObjectAction();
			actionList.add(index, newDbObjectAction);
			return newDbObjectAction;
		}
	}
	
	/**
	 * @param virtualNode
	 * @param parent
	 */
	public void checkTemporal(IVirtualCreationNode virtualNode, EObject parent) {
		// All three conditions must hold: the parent is a DB2Schema, the node is a TableNode, and
		// the server supports temporal tables. The four replacement entries share the DB2Table
		// type and image and differ only in label and in their positions 0 to 3.
		if( parent != null && (parent instanceof DB2Schema) && 
		    (virtualNode instanceof TableNode) && 
			UtilityHelper.isTemporalSupportedByDBServer((DB2Schema)parent )){
						// set the images for the 4 temporal table types.
						imageDescriptorList = new ImageDescriptor[]{
					                                                UtilityHelper.getTableDescriptor(),
					                                                UtilityHelper.getTableDescriptor(), 
					                                                UtilityHelper.getTableDescriptor(),
					                                                UtilityHelper.getTableDescriptor()
					                                                };
						
						//       set the labels for the 4 temporal table types.
				labelList = new String[]{ SchemaManagerMessages.CREATE_TABLE, SchemaManagerMessages.CREATE_SYSTEM_PERIOD_TEMPORAL_TABLE,
						                  SchemaManagerMessages.CREATE_APPLICATION_PERIOD_TEMPORAL_TABLE, SchemaManagerMessages.CREATE_BI_TEMPORAL_TABLE};
				
						// create the element types for the 4 temporal table types.
				typeList = new EClass[] {DB2ModelPackage.eINSTANCE.getDB2Table(), DB2ModelPackage.eINSTANCE.getDB2Table(),
						                 DB2ModelPackage.eINSTANCE.getDB2Table(), DB2ModelPackage.eINSTANCE.getDB2Table()};
			}
}
	
	
	/**
	 * @param parent
	 * @param virtualNode
	 * @return whether creation is enabled for the node
	 */
	private boolean canEnableCreate(EObject parent, IVirtualCreationNode virtualNode) {
		// Creation is blocked only when all three hold; a null parent fails the instanceof test
		// and is allowed.
		if( parent instanceof DB2Table && 
			((DB2Table)parent).getTemporalTable()!= null && virtualNode instanceof ColumnNode){
					return false;
		}
			return true;
	}
	
	/*
	 * Check if selected element is a ZOS schema node.
	 */
	private boolean isZosSchemaNode(IVirtualCreationNode selectedElement)
    {
		boolean isZosSchemaNode = false;
		// Checks the product of the connection's database definition, not the vendor of the model
		// database.
		String dbVenodr = selectedElement.getParentConnection().getDatabaseDefinition().getProduct();
		if (("DB2 UDB zSeries".equals(dbVenodr)) && (selectedElement instanceof SchemaNode)) { //$NON-NLS-1$
			isZosSchemaNode=true;
		}
		return isZosSchemaNode;
	}	
}
