/*
 * Adds three accelerator actions to a navigator context menu, but only when the first selected
 * element is a flat accelerators folder. The folder's parent database is looked up in the
 * AcceleratorRoot singleton to find its accelerator category. That category, or an empty selection
 * if none exists, is pushed into each action before it is appended. The actions are created once
 * per provider and reused, so their selection must be refreshed on every menu fill.
 */
package com.ibm.datatools.aqt.dse2;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.actions.AddAcceleratorAction;
import com.ibm.datatools.aqt.dse.trace.SaveTraceAction;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

public class AcceleratorsFolderActionProvider extends CommonActionProvider {
	private AddAcceleratorAction mAddAccelAction=new AddAcceleratorAction(Messages.ADD_ACCELERATOR_3P,false);
	private AddAcceleratorAction mAddVirtualAccelAction=new AddAcceleratorAction(Messages.AcceleratorsFolderActionProvider_AddVirtualAccel,true);
	private SaveTraceAction mSaveTraceAction=new SaveTraceAction();

	
	@Override
	public void fillContextMenu(IMenuManager menu) {
		super.fillContextMenu(menu);
		ISelection sel=getContext().getSelection();
		if(sel instanceof IStructuredSelection){
			Object elem=((IStructuredSelection)sel).getFirstElement();
			if(elem instanceof IAcceleratorsFlatFolder){
				// Assumes the folder's parent is a Database; any other parent type throws
				// ClassCastException here.
				Database db=(Database) ((IAcceleratorsFlatFolder)elem).getParent();
				AcceleratorCategory cat=AcceleratorRoot.getInstance().getChild(db);
				// With no category for this database, the actions receive an empty selection
				// instead of null.
				ISelection act_sel=cat==null ? StructuredSelection.EMPTY : new StructuredSelection(cat);
				mAddAccelAction.selectionChanged((IStructuredSelection) act_sel);
				mAddVirtualAccelAction.selectionChanged((IStructuredSelection) act_sel);
				mSaveTraceAction.selectionChanged((IStructuredSelection) act_sel);
				// The "slot1" group must already exist in the menu for these appends to succeed.
				menu.appendToGroup("slot1",mAddAccelAction); //$NON-NLS-1$
				menu.appendToGroup("slot1",mAddVirtualAccelAction); //$NON-NLS-1$
				menu.appendToGroup("slot1",mSaveTraceAction); //$NON-NLS-1$
			}
		}
	}
	

}
