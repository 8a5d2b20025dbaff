package com.ibm.datatools.metadata.mapping.edit.action.expression;

import com.ibm.datatools.exprbuilder.ui.EBDialogConfiguration;

import org.eclipse.swt.graphics.Image;

/**
 * The expression builder dialog's configuration for a mapping's transformation or condition: its titles,
 * message and labels, with the mapping editor's expression configuration.
 */
public class MSLEBDialogConfiguration extends EBDialogConfiguration {

	/**
	 * @param title the title shown in the dialog's title area
	 * @param titleImage the title area's image
	 * @param windowTitle the dialog window's title
	 * @param message the title area's message
	 * @param functionLabel the label of the function list
	 * @param fieldLabel the label of the field tree
	 * @param expressionTextLabel the label of the expression text
	 * @param configuration the expression editor's configuration
	 * @param displayFields whether the field tree is shown
	 */
	public MSLEBDialogConfiguration(String title, Image titleImage, String windowTitle, String message,
			String functionLabel, String fieldLabel, String expressionTextLabel,
			MappingEditorConfiguration configuration, boolean displayFields) {
		super(configuration, displayFields, windowTitle, title, message, titleImage, fieldLabel, functionLabel,
				expressionTextLabel);
	}
}
