package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.exprcond;

import com.ibm.datatools.exprbuilder.ui.ExpressionBuilderImageConstants;

/**
 * This interface is used to define the images used for the 
 * ExprCondBuilder Viewer CompletionProcessor
 */
public interface ExprCondBuilderImageConstants extends ExpressionBuilderImageConstants
{
	/**
	 * Paths are resolved through the plugin's image registry, relative to the plugin root.
	 */
	public static final String FIELD_ICON = "icons/obj16/field.gif";
	public static final String XML_FUNCTION_ICON = "icons/obj16/xml_function.gif";
	
}
