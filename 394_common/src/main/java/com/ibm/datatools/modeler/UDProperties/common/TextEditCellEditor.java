/*
 * Edits the value cell of a user-defined property through a multi-line dialog instead of in place.
 * initButtons adds one "..." button whose action calls openDialogBox. openDialogBox takes the map
 * entry selected in the table viewer, shows its value in the dialog and, on OK, passes the new
 * text to setModel. setModel writes it as a set command run by the plugin's command manager.
 */
package com.ibm.datatools.modeler.UDProperties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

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

public class TextEditCellEditor extends MultiButtonCellEditor {
	
	private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private static final String ANNOTATION_DIALOG_TITLE = ResourceLoader.ANNOTATION_DIALOG_TITLE;
	private static final String VALUE_LABEL = ResourceLoader.ANNOTATION_DIALOG_VALUE_LABEL;
	
	private String _initValue;
	private TableViewer _tableViewer;
	/**
	 * Entry last opened in the dialog; it is replaced on each button press whose selection is a
	 * map entry.
	 */
	private EStringToStringMapEntryImpl _entry;
	
	/**
	 * The viewer is kept because the dialog finds its entry through the viewer's selection, not
	 * through the cell's own value.
	 */
	public TextEditCellEditor( Composite comp, TableViewer tableVierer, int style, String initValue) {
		super(comp,style);
		_tableViewer = tableVierer;
		_initValue = initValue;
	}
	
	/**
	 * The base editor calls this to build its buttons; the single action's result is whatever
	 * openDialogBox returns.
	 */
	protected void initButtons() {
		IPropertyAction setAction = new IPropertyAction() {
			public Object execute(Control owner) {
				return openDialogBox(owner);
			}
		};
		addButton("...", setAction); //$NON-NLS-1$
	}
	
	protected Object openDialogBox(Control cellEditorWindow) {
		IStructuredSelection selection = (IStructuredSelection)this._tableViewer.getSelection();
		
		Object firstSel = selection.getFirstElement();
		// Stays empty when nothing or a non-entry is selected; then no dialog opens and the empty
		// string is returned.
		String value="";
		if(firstSel instanceof EStringToStringMapEntryImpl) {
			_entry = (EStringToStringMapEntryImpl)firstSel;
			value = _entry.getValue();
			Shell shell = getControl().getShell();   
			MultiLineTextDialog dlg = new MultiLineTextDialog(shell,ANNOTATION_DIALOG_TITLE,VALUE_LABEL,value,null);
			dlg.open();
	        if(dlg.getReturnCode()==Window.OK) {
	        	String newVal = dlg.getValue();
	        	setModel(_entry, newVal);
	        }
		}
		// Returns the value read before the dialog, not the edited text; the change itself reaches
		// the model through the command in setModel.
		return value;
	}
	
	private void setModel(EStringToStringMapEntryImpl entry, String newVal) {
		// The entry's feature named value is looked up by name so the generic set command can
		// change it through the shared command manager.
		EStructuralFeature feature = entry.eClass().getEStructuralFeature("value");
		
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_USER_DEFINED_PROPERTY_VALUE, entry, feature, newVal.toString());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
