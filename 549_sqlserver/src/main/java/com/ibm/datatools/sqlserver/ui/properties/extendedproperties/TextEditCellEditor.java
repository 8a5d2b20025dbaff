package com.ibm.datatools.sqlserver.ui.properties.extendedproperties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.UDProperties.common.MultiLineTextDialog;
import com.ibm.datatools.sqlserver.internal.ui.util.ResourceLoader;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.properties.extended.IPropertyAction;
import org.eclipse.gmf.runtime.common.ui.services.properties.extended.MultiButtonCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Cell editor class handles editing of text values in the Extended Properties tab. Contains one button for
 * invoking a dialog.
 */
public class TextEditCellEditor extends MultiButtonCellEditor
{
	private static final String PROPERTY_DIALOG_TITLE = ResourceLoader.PROPERTY_DIALOG_TITLE;
	private static final String VALUE_LABEL = ResourceLoader.PROPERTY_DIALOG_VALUE_LABEL;
    private TableViewer _tableViewer;
    private EStringToStringMapEntryImpl _entry;

    /**
     * Constructor.  Save the TableViewer from which the cell editing was invoked.
     * 
     * @param comp
     * 			the associated composite.
     * @param tableVierer
     * 			the associated GUI element used to display the property at hand.
     * @param style
     *          the style of the cell editor.
     * @param initValue
     *          not used.
     */
    public TextEditCellEditor(Composite comp, TableViewer tableVierer, int style, String initValue)
    {
    	super(comp, style);
        _tableViewer = tableVierer;
     }

    /**
     * Initialize this cell editor with action delegates.  Currently, this cell editor has one button, created
     * here.  The button will be used to invoke a dialog for text editing.
     */
    protected void initButtons()
    {	
        IPropertyAction setAction = new IPropertyAction() 
            {
        		// The button's result is whatever openDialogBox returns, the pre-edit value.
        		public Object execute(Control owner) {return openDialogBox(owner);}
            };
        addButton("...", setAction);        
    }

	/**
	 * Open a MultiLineTextDialog to edit the text associated with the current table item.  If the user
	 * does not cancel the action, set the model's value for the current item to the resulting value 
	 * of the dialog.
	 * 
	 * @param cellEditorWindow
	 * @return the value of the selected item before editing, or an empty string if none is selected
	 */
    protected Object openDialogBox (Control cellEditorWindow) {
    	
        // The edited entry comes from the viewer's current selection, not from the cell itself, so
        // it relies on the selected row being the one being edited.
        IStructuredSelection selection = (IStructuredSelection)_tableViewer.getSelection ();
        Object firstSel = selection.getFirstElement();
        String value = "";
        if (firstSel instanceof EStringToStringMapEntryImpl)
        {
        	_entry = (EStringToStringMapEntryImpl)firstSel;
        	// With no matching selection, value stays "" and no dialog opens.
        	value = _entry.getValue();
        	Shell shell = getControl().getShell();
        	MultiLineTextDialog dlg = new MultiLineTextDialog(shell, PROPERTY_DIALOG_TITLE, VALUE_LABEL, value, new ExtendedPropertyValueValidator());
        	dlg.open();
        	// Only OK writes back; cancelling leaves the model untouched.
        	if (dlg.getReturnCode() == Window.OK)
        	{
        		String newVal = dlg.getValue();
        		// The model is set directly here while the returned value is the old text, so the
        		// table is not refreshed by this method.
        		setModel(_entry, newVal);
        	}
        }
        return value;
    }
    
    private void setModel(EStringToStringMapEntryImpl entry, String newVal)
    {
    	EStructuralFeature feature = entry.eClass().getEStructuralFeature("value");
		// The value is changed through a set command on the "value" feature so it runs through the
		// shared command manager.
		ICommand cmd= CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_EXTENDED_PROPERTY_VALUE, entry, feature, newVal.toString());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
}
