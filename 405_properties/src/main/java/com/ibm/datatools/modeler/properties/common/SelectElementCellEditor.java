package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.ui.services.properties.extended.IPropertyAction;
import org.eclipse.gmf.runtime.common.ui.services.properties.extended.MultiButtonCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * This CellEditor allows the user to select an element from a tree selection dialog.
 *
 */
public class SelectElementCellEditor extends MultiButtonCellEditor {

    /**
     * Read from ResourceLoader once per editor when it is constructed.
     */
    private String DIALOG_TITLE;
    
	/** The label for the set button. */
	private static final String SET_LABEL = "..."; //$NON-NLS-1$
	/** The choicesOfValue for the type selection dialog. */
	private List choiceOfValues;
	
	private IPropertyElement propertyObject;
	
	private ITreeContentProvider treeContentProvider;
	private ILabelProvider labelProvider;
	private ISelectionStatusValidator selectionValidator;

    public SelectElementCellEditor(Composite comp, int style, IPropertyElement propertyObj, ILabelProvider theLabelProvider, ITreeContentProvider theContentProvider, ISelectionStatusValidator theValidator) {
		super(comp,style);
		// make sure the resources are loaded before the title is read
		ResourceLoader.getResourceLoader();
		DIALOG_TITLE = ResourceLoader.SELECT_A_TYPE;
		propertyObject = propertyObj;
        labelProvider = theLabelProvider;
        treeContentProvider = theContentProvider;
        selectionValidator = theValidator;
    }
    
    /**
     * Changes the object whose value becomes the dialog input, so one editor can be reused for
     * another property.
     */
    /** The validator of the choice made in the selection dialog (the choices depend on the element shown). */
    public void setSelectionValidator(ISelectionStatusValidator theValidator) {
        selectionValidator = theValidator;
    }

    public void setPropertySource(IPropertyElement propertyObj) {
        propertyObject = propertyObj;
    }
    
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.ui.services.properties.extended.MultiButtonCellEditor#initButtons()
	 */
	protected void initButtons () {
		// Add our buttons, ie the set button
		IPropertyAction setAction = new IPropertyAction() {
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.gmf.runtime.common.ui.services.properties.extended.IPropertyAction#execute(org.eclipse.swt.widgets.Control)
			 */
			public Object execute(Control owner) {
				// The choices are built once on the first button press and kept for later presses.
				if (choiceOfValues == null)
					choiceOfValues = getChoiceOfValues();
				return openDialogBox(owner);
			}
		};
		addButton(SET_LABEL, setAction);
	}

	private List getChoiceOfValues() {
		
		List valueList = new ArrayList() {
		};
		return valueList;
	}
	/*
	 * Opens the selection dialog and returns the selected element, or null if it was cancelled.
	 */
	private Object openDialogBox(Control cellEditorWindow) {
		// Stays null when the dialog is cancelled, which the caller receives as no selection.
		Object[] returnValue = new Object[1];
		// The dialog is parented to the cell label's shell, so it is modal over the editor.
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(getLabel().getShell(), labelProvider, treeContentProvider);
		dlg.setValidator(selectionValidator);
		dlg.setInput(propertyObject.getObject());
		dlg.setTitle(DIALOG_TITLE);
		// Single selection, so only the first result element is used.
		dlg.setAllowMultiple(false);
		dlg.open();
		if (dlg.getReturnCode() == ElementTreeSelectionDialog.OK)
			returnValue[0] = dlg.getResult()[0];
		return returnValue[0];
	}
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.ui.services.properties.extended.MultiButtonCellEditor#updateLabel(java.lang.Object)
	 */
	protected void updateLabel(Object val) {
	    
	    // Skips the update when the label control does not exist.
	    if(getLabel() == null)
	        return;
	    
	    // Strings are shown as they are; SQLObjects go through the label provider; other values
	    // leave the label unchanged.
	    if(val instanceof String)
	    {
        	getLabel().setText((String) val);
	    }
	    else if( val instanceof SQLObject && labelProvider != null)
        {
        
        	getLabel().setText(labelProvider.getText(val)); 
	
        }
	}
	
}
