/*
 * Fills the Create submenu for a selected virtual creation node with one action per type the node
 * offers. Schema nodes whose product is named "DB2 UDB zSeries" are skipped. Actions are cached in
 * actionList by position and reinitialized on each menu fill. They are added only when a submenu
 * with CREATE_MENU_ID is already present in the menu.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

public class NewDbObjectActionProvider extends CommonActionProvider {

  /**
   * Reused across menu fills, so position i always holds the action shown for the node's i-th
   * create type.
   */
  private List actionList = new ArrayList();
  
  public void fillContextMenu(IMenuManager menu) {
    if(getContext()!=null){
      ISelection sel = getContext().getSelection();
    
     if(sel instanceof IStructuredSelection){
       
        Object selectedElement = ((IStructuredSelection)sel).getFirstElement();
        if(selectedElement instanceof IVirtualCreationNode){
          IVirtualCreationNode virtualNode = (IVirtualCreationNode)selectedElement;
          if(virtualNode.shouldDisplayAdd() || virtualNode.shouldDisplayCreate() ){
            if(!isZosSchemaNode(virtualNode))
            	initializeMenu(sel,menu,virtualNode);   
          }
        }
      }
    }
  }
    
  /*
   * Initialize the menu item(s) in the create sub menu.
   */
  protected void initializeMenu(ISelection sel,IMenuManager menu, IVirtualCreationNode virtualNode){
    // The three arrays are parallel, and the image array's length sets the loop count, so the
    // label and type arrays need at least as many entries.
    ImageDescriptor[] imageDescriptorList = virtualNode.getCreateImageDescriptor();
    String[] labelList = virtualNode.getCreateLabel();
    EClass[] typeList = virtualNode.getCreateType();

    for (int count=0;count<imageDescriptorList.length;count++) {
      NewDbObjectAction newDbObjectAction = getActionAt(count);
      newDbObjectAction.initializeMenu(imageDescriptorList[count],labelList[count],typeList[count],count);
      newDbObjectAction.selectionChanged(null, sel);
      // Looked up on every pass; if no submenu with this id exists, the initialized action is
      // simply not added.
      IMenuManager subMenu = (IMenuManager)menu.find(ServerExtensionsPlugin.CREATE_MENU_ID);
      if(subMenu != null)
        subMenu.add(newDbObjectAction);
    }    
  }

  /**
   * Indices arrive in order from 0, so a missing index always equals the list size and add(index,
   * ...) appends; for example, with two cached actions, index 2 creates and appends a third.
   */
  private NewDbObjectAction getActionAt(int index) {
    if(index >= 0 && index < actionList.size()) {
      return (NewDbObjectAction) actionList.get(index);
    } else {
      NewDbObjectAction newDbObjectAction = new NewDbObjectAction();
      actionList.add(index, newDbObjectAction);
      return newDbObjectAction;
    }
  }

  private boolean isZosSchemaNode(IVirtualCreationNode selectedElement) {
  	boolean isZosSchemaNode = false;
  	String dbVenodr = selectedElement.getParentConnection().getDatabaseDefinition().getProduct();
  	
    if ("DB2 UDB zSeries".equals(dbVenodr)) {
    	if ((selectedElement instanceof SchemaNode)) {
    		isZosSchemaNode = true;
    	}
    }
    
	return isZosSchemaNode;
}
}
