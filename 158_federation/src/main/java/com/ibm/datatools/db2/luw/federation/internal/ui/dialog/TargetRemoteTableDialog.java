/*
 * Shows a checkbox tree of remote objects in a titled selection dialog and hands back the checked
 * elements once OK is pressed. The tree viewer built in createTreeViewer gets a check listener.
 * That listener mirrors leaf check states into checkedItems through setCheckedState and
 * getAllChildren. It enables OK only while fileName_ok holds and at least one element is checked.
 * buttonPressed copies the checked elements into finalResult before the base class handles the
 * press, so getFinalResult is meant to be read after the dialog closes.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.dialog;

import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.federation.ui.IHelpContextIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.CheckedTreeSelectionDialog;
import org.eclipse.ui.internal.help.WorkbenchHelpSystem;

public class TargetRemoteTableDialog extends CheckedTreeSelectionDialog implements
		IHelpContextIds {
	
	private final String SCHEMA_TITLE = 
		FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_CREATE_NICKNAME_REMOTETABLE_TITLE;
	private final String SELECT_OBJECTS = 
		FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_CREATE_NICKNAME_REMOTETABLE_SELECT_OBJECTS;
	/**
	 * Set only when OK is pressed, so it stays null after Cancel or closing the window.
	 */
	protected Object[] finalResult;
	/**
	 * One half of the OK-button condition in the check listener; it starts true and nothing in
	 * this class changes it.
	 */
	protected boolean fileName_ok = true;
	protected boolean itemchecked = false;
	
	public TargetRemoteTableDialog(Shell parentShell, ITreeContentProvider contentProvider, ILabelProvider labelProvider) {
		super(parentShell, labelProvider, contentProvider);
		WorkbenchHelpSystem.getInstance().setHelp(parentShell, "com.ibm.datatools.db2.luw.federation.ui.crt_nick");
		setMessage(SELECT_OBJECTS);
		setTitle(SCHEMA_TITLE);
		// Container mode ties a parent's check state to its children, so one click on a schema can
		// change every table under it.
		setContainerMode(true);
	}	

	
	// wraps the standard dialog area in a filling, single-column composite
    protected Control createDialogArea(Composite parent) {    
    	Composite parentComposite = new Composite(parent, SWT.NONE);
    	GridLayout gridLayout = new GridLayout(1, false);
    	gridLayout.verticalSpacing = 0;
    	parentComposite.setLayout(gridLayout);
    	GridData data = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL);
    	parentComposite.setLayoutData(data);
    	// "super.createDialogArea(parent)" returns the individual 
    	// dialog area we created; we'll just return the full
    	// container, so the whole dialog is "one"
    	super.createDialogArea(parentComposite);
        return parent;
    }    
    
    
	/**
	 * Leaf elements whose check state was synchronised by setCheckedState; containers never enter
	 * it, because getAllChildren yields leaves only.
	 */
	private List checkedItems = new ArrayList();    

    protected CheckboxTreeViewer createTreeViewer(Composite parent) {
    	CheckboxTreeViewer treeViewer = super.createTreeViewer(parent);
    	//Block for handling events fired by the tree 
        treeViewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                setCheckedState(getTreeViewer(), event.getElement());
                // Recomputed from the viewer on every change, so it reflects all checked elements
                // rather than just the last click.
                if (getTreeViewer().getCheckedElements().length == 0)    
                	itemchecked = false;
                else   
                	itemchecked = true;
            	// Button 0 is IDialogConstants.OK_ID; unchecking the only checked table leaves
            	// zero checked elements and greys OK out.
            	if (fileName_ok && itemchecked) {
            		getButton(0).setEnabled(true);
            	}
            	else {
            		getButton(0).setEnabled(false);
            	}
            }
        });
    	return treeViewer;
    }
    
    /**
     * For a container, every leaf beneath it is re-read, since container mode may have flipped all
     * of them at once; for a leaf only that element is. Checked leaves are appended and unchecked
     * ones removed.
     */
    private void setCheckedState(CheckboxTreeViewer treeViewer, Object element) {
        ITreeContentProvider contentProvider = (ITreeContentProvider) treeViewer.getContentProvider();
        if (contentProvider.hasChildren(element)) {
            Iterator itemsToCheck = getAllChildren(element, contentProvider).iterator();
            while (itemsToCheck.hasNext()) {
                Object item = itemsToCheck.next();
                if (treeViewer.getChecked(item))
                    checkedItems.add(item);
                else
                    checkedItems.remove(item);
            }
        } else {
            if (treeViewer.getChecked(element))
                checkedItems.add(element);
            else
                checkedItems.remove(element);
        }
    } 
    
    /**
     * Depth-first recursion that keeps leaves only: a root with child A holding a1 and a2, plus
     * leaf b, yields [a1, a2, b]. An element without children yields a one-element list of itself.
     */
    private List getAllChildren(Object element, ITreeContentProvider contentProvider){
        if (contentProvider.hasChildren(element)) {
            Object[] children = contentProvider.getChildren(element);
            List childrenList = new ArrayList(children.length);
            for (int i=0; i<children.length; i++) {
                childrenList.addAll(getAllChildren(children[i], contentProvider));
            }
            return childrenList;
        } else {
            return Collections.singletonList(element);
        }
    } 
    
    
    protected void buttonPressed(int buttonId) {
       	
       // Captured here because super.buttonPressed closes the dialog and disposes the tree; the
       // array holds checked containers as well as leaves.
       if (buttonId == IDialogConstants.OK_ID) {
       		finalResult = new Object[getTreeViewer().getCheckedElements().length];
       		finalResult = getTreeViewer().getCheckedElements();
        }   
       super.buttonPressed(buttonId);
        
    }	
    
    public Object[] getFinalResult() {
    	return finalResult;
    }
   
}
