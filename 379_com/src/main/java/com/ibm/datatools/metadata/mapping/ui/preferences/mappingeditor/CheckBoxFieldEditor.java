package com.ibm.datatools.metadata.mapping.ui.preferences.mappingeditor;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Boolean field editor that gives access to its check box and parent. 
 */
public class CheckBoxFieldEditor extends BooleanFieldEditor {
	
	/**
	 * Kept because getChangeControl needs the parent, and the superclass does not hand it back.
	 */
	private Composite parent;
	
	/**
	 * Standard constructor. 
	 * 
	 * @param name inst name
	 * @param labelText label text
	 * @param parent parent composite
	 */
	public CheckBoxFieldEditor(String name, String labelText, Composite parent) {
		super(name, labelText, DEFAULT, parent);
		this.parent = parent;
	}
	
	/**
	 * Passes the stored parent so the call returns the check box created under that parent by the
	 * constructor.
	 */
	public Button getCheckbox(){
		
		return getChangeControl(parent);
	}	
	
	public Composite getParent() {
		
		return parent;	
	}
}
