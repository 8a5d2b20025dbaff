/*
 * Toggles whether the partition selected in the viewer is operated on, and keeps its own checked
 * state, label and icon in step with that partition. A selection listener registered on the
 * widget's viewer enables the action only for single selections and copies the first selected
 * partition's flag into the checked state. run then passes the checked state to the widget,
 * updates the navigation buttons and refreshes the UI. When a key press triggers run, the checked
 * state is flipped first, because only a menu click toggles it beforehand.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * Action that selects or deselects the chosen partition.
 */
public class PartitionSelectionAction extends Action {
	
	/**
	 * Static method to identify the java file.
	 * 
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	

	protected PartitionWidget widget;
	protected boolean isCalledFromKey;
	
	public PartitionSelectionAction(PartitionWidget widget, String text, ImageDescriptor imageDescriptor){
		super(text, imageDescriptor);
		setEnabled(true);
		setChecked(true);
		this.widget = widget;
		// The listener field is initialized before this constructor body runs, so it is non-null
		// when registered.
		widget.getPartViewer().addSelectionChangedListener(this.listener);
		this.isCalledFromKey = false;
	}

	
	protected ISelectionChangedListener listener = new ISelectionChangedListener(){

		public void selectionChanged(SelectionChangedEvent e){
			if (e.getSelection() instanceof TreeSelection){
				TreeSelection selection = (TreeSelection) e.getSelection();

				// if only one selection is allowed, disable on multiple selections
				if(selection.size()>1){
					setEnabled(false);    		
				} else {
					setEnabled(true);
				}

				if (selection.getFirstElement() instanceof Partition){
					Partition part = (Partition)selection.getFirstElement();
					// With a multi-selection only the first partition drives the checked state,
					// text and icon.
					setChecked(part.getOperateOn());  // base enablement on 'select' checkbox
					
					if(isChecked()){
						setText(PartitionWidget.CONTEXT_DESELECT);
						setImageDescriptor(ImageDescriptor.createFromImage(PartitionWidget.DESELECT_PART_ICON));
					}
					else {
						setText(PartitionWidget.CONTEXT_SELECT);
						setImageDescriptor(ImageDescriptor.createFromImage(PartitionWidget.SELECT_PART_ICON));
					}
				}
			}	
		}
	};


	// marks the next run as triggered by a key press
	public void setCalledFromKey(boolean isCallingFromKey){
		this.isCalledFromKey = isCallingFromKey;
	}
	

	public void run(){
		ISelection sel = widget.getPartViewer().getSelection();
		if (sel instanceof TreeSelection){
			TreeSelection selection = (TreeSelection)sel;
			if(selection.getFirstElement() instanceof Partition){
				Partition part = (Partition)selection.getFirstElement();
				// setCalledFromKey(true) must precede run for key presses; otherwise the unchanged
				// state is applied to the partition.
				if(isCalledFromKey){
					// key press has not changed isChecked state, so swap it now. 
					setChecked(!isChecked()); 
				}

				if (isChecked()){ 
					setText(PartitionWidget.CONTEXT_DESELECT);
					setImageDescriptor(ImageDescriptor.createFromImage(PartitionWidget.DESELECT_PART_ICON));
				}
				else{
					setText(PartitionWidget.CONTEXT_SELECT);
					setImageDescriptor(ImageDescriptor.createFromImage(PartitionWidget.SELECT_PART_ICON));
				}
				widget.selectPart(part, isChecked());	 

				// update enablement of buttons based on isChecked() setting				
				widget.enableNavigationButtons(widget.getPartViewer().getTree().getSelection());

				widget.refreshUI();

				// The flag is cleared only after a partition was handled, so a key run with no
				// partition selected leaves it set for the next run.
				this.isCalledFromKey = false;
			}

		}
	}
}
