package com.ibm.datatools.javatool.plus.ui.editors.binder;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The editor of a data project's bind and generator options files (*.bindProps, *.genProps): option
 * names, bind options and runtime properties coloured, content assist of the options each line
 * takes (BinderSourceViewerConfiguration).
 */
public class BinderEditor extends TextEditor {

	public BinderEditor() {
		setSourceViewerConfiguration(new BinderSourceViewerConfiguration(this));
	}
}
