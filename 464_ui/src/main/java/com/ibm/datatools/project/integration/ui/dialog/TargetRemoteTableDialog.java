/*
 * Checked-tree dialog for choosing remote objects in container mode, where checking a parent
 * checks its children. A check-state listener copies the state of each affected leaf into
 * checkedItems. It enables OK only while fileName_ok holds and at least one element is checked. On
 * OK, the checked elements are captured into finalResult before the base dialog closes, and
 * callers read them through getFinalResult.
 */
package com.ibm.datatools.project.integration.ui.dialog;

import com.ibm.datatools.project.integration.ui.l10n.IntegrationUIResources;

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

public class TargetRemoteTableDialog extends CheckedTreeSelectionDialog {
	
	private final String SCHEMA_TITLE = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_NICKNAME_REMOTETABLE_TITLE;

	private final String SELECT_OBJECTS = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_NICKNAME_REMOTETABLE_SELECT_OBJECTS;

	protected Object[] finalResult;

	protected boolean fileName_ok = true;

	protected boolean itemchecked = false;

	public TargetRemoteTableDialog(Shell parent, ITreeContentProvider contentProvider,
			ILabelProvider labelProvider) {
		// The base constructor takes the label provider before the content provider, which is the
		// reverse of this constructor's parameter order.
		super(parent, labelProvider, contentProvider);
		
		setMessage(SELECT_OBJECTS);

		setTitle(SCHEMA_TITLE);

		setContainerMode(true);
	}
    
	protected Control createDialogArea(Composite parent) {
		Composite area = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 0;
		area.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		area.setLayoutData(data);
     	// The base area is built inside a one-column wrapper with no vertical spacing, but the
     	// original parent is what gets returned.
     	super.createDialogArea(area); 

	
		return parent;
	}
	
	protected CheckboxTreeViewer createTreeViewer(Composite parent)
	{
		
		 final CheckboxTreeViewer treeView = super.createTreeViewer(parent);
		 treeView.addCheckStateListener(new ICheckStateListener() {

			 public void checkStateChanged(CheckStateChangedEvent event) {
				 // This runs before the checked elements are read, so the leaf list is updated for
				 // the element whose state just changed.
				 setCheckedState(getTreeViewer(), event.getElement());
				 if(getTreeViewer().getCheckedElements().length == 0)
					{itemchecked = false;}
				 else
					{itemchecked = true;}
				 if (!fileName_ok || !itemchecked) {
						getButton(IDialogConstants.OK_ID).setEnabled(false);
					} else {
						getButton(IDialogConstants.OK_ID).setEnabled(true);
					}
			 }
		 });
		 
		 return treeView;
	}
	
	/**
	 * Records the checked state of the leaf elements under the given element,
	 * or of the element itself when it has no children.
	 */
	private void setCheckedState(CheckboxTreeViewer treeViewer, Object elem) {
		ITreeContentProvider cp = (ITreeContentProvider)treeViewer.getContentProvider();
		
		// For a container, every leaf below it is resynced, because container mode changes their
		// check states together.
		if (cp.hasChildren(elem)) {

			// get all children and sub-children
			List allChildr = getAllChildren(elem, cp);

			Iterator itr = allChildr.iterator();
			while ( itr.hasNext() ) 
			{
				Object ch = itr.next();
				if(treeViewer.getChecked(ch))
					{checkedItems.add(ch);}
				else
					{checkedItems.remove(ch);}
			}
			
		} else {
			
			if( treeViewer.getChecked(elem) )
				{checkedItems.add(elem);}
			else
				{checkedItems.remove(elem);}
		}

    }   
	/**
	 * Returns the leaf descendants of an element, or the element itself
	 * when it has no children.
	 */
	private List getAllChildren( Object elem, ITreeContentProvider cp ) 
	{
		// Recursion is depth-first, so leaves keep tree order. For example, a root whose child A
		// holds a1 and a2, followed by a leaf b, gives a1, a2, b.
		if( cp.hasChildren(elem) )
		{
			Object children[] = cp.getChildren(elem);
			List chList = new ArrayList(children.length);
			for(int i = 0; i < children.length; i++)
			{
				chList.addAll( getAllChildren(children[i], cp) );
			}

			return chList;
		}
			
		else
			{return Collections.singletonList(elem);}
	}

	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
            // Checked elements are read before super.buttonPressed, which closes the dialog on OK.
            // The array allocated first is replaced by the viewer's own array.
            finalResult = new Object[getTreeViewer().getCheckedElements().length];
			finalResult = getTreeViewer().getCheckedElements();
		}

		super.buttonPressed(buttonId);
	}
	
	/**
	 * Returns null unless OK was pressed.
	 */
	public Object[] getFinalResult() {
		return finalResult;
	}

	/**
	 * Leaf elements recorded as checked or unchecked by setCheckedState.
	 */
	private List checkedItems = new ArrayList();
}
