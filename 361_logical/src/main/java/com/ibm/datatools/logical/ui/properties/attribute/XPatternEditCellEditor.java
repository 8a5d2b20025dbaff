/*
 * Edits an XML index pattern cell through a single "..." button that opens an XMLIndexDialog
 * seeded with the selected index's pattern, the schema list set by the owning table, and a
 * remembered XML file string. The file string is kept while the same row stays selected and reset
 * to empty when the selection changes. On OK the dialog's first result becomes the returned value
 * and its second is remembered as the file string.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.ui.dialogs.XMLIndexDialog;
import com.ibm.db.models.logical.DataTypeIndex;

import java.util.List;

import org.eclipse.gmf.runtime.common.ui.services.properties.extended.IPropertyAction;
import org.eclipse.gmf.runtime.common.ui.services.properties.extended.MultiButtonCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Cell editor for an XML index pattern; its "..." button opens the XML index dialog.
 */
public class XPatternEditCellEditor extends MultiButtonCellEditor {
	private String _initValue;
	private TableViewer _tableViewer;
	private List _xsdList; //list of xsds to be given to the dialog
	private String xmlFileString;
	private Object selectedObject;

	public XPatternEditCellEditor(Composite comp, TableViewer tableViewer,int style, String initValue) {
		super(comp, style);
		_tableViewer = tableViewer;
		_initValue = initValue;
		// The initial value is applied at construction.
		doSetValue(_initValue);
	}
	
	protected void initButtons(){
		IPropertyAction setAction = new IPropertyAction(){
			public Object execute(Control owner){
				return openDialogBox(owner);
			}
		};
		addButton("...", setAction); //$NON-NLS-1$
	}
	
	protected Object openDialogBox(Control cellEditorWindow) {
		IStructuredSelection selection = (IStructuredSelection)_tableViewer.getSelection();
		Object firstSel = selection.getFirstElement();
		String value = "";
		
		if (firstSel instanceof DataTypeIndex){
			value = ((DataTypeIndex)firstSel).getPattern();
		}
		// Identity comparison: reopening the dialog for the same index keeps the previous file
		// string.
		if (firstSel != selectedObject){
			xmlFileString = "";
		}
		selectedObject = firstSel;
		
		Shell shell = getControl().getShell();
		XMLIndexDialog dlg = new XMLIndexDialog(shell, value, _xsdList, xmlFileString);		
		dlg.open();		
		// A return code of 0 counts as OK; otherwise the index's current pattern, or an empty
		// string when no index is selected, is returned unchanged.
		if (dlg.getReturnCode()==0){ //OK pressed
			String[] retValues = dlg.getResult();
			value = retValues[0];
			xmlFileString = retValues[1];
		}
		return value;
	}

	/**
	 * The list is held by reference and passed to each dialog opened later.
	 */
	public void setSchemaList(List schemaList){
		_xsdList = schemaList;
	}
	
}
