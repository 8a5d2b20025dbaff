/*
 * Supplies the transformation's configuration tabs in a fixed order: the source and target tab
 * first, a default property tab only when the descriptor has editable properties, and the common
 * tab last.
 */
package com.ibm.datatools.transform.ldm.ui;

import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.ui.AbstractTransformConfigTab;
import com.ibm.xtools.transform.ui.AbstractTransformGUI;
import com.ibm.xtools.transform.ui.internal.ConfigurationManager;

import java.util.ArrayList;
import java.util.List;

public class LDMTransformGUI extends AbstractTransformGUI {
	/**
	 * Creates the configuration tabs for the transformation.
	 */
	public AbstractTransformConfigTab[] getConfigurationTabs(ITransformationDescriptor transformationDescriptor) {

		List tabs = new ArrayList();
		tabs.add(new LDMTargetTab(transformationDescriptor));
		
		boolean needsPropertyTab = false;
		List editableProperties = ConfigurationManager.getInstance().getEditableProperties(transformationDescriptor);
		// Any editable property, even one, adds the property tab; an empty list leaves only two
		// tabs.
		if (editableProperties.size() > 0){
			needsPropertyTab = true;
		}
		if (needsPropertyTab){
			tabs.add(createDefaultPropertyTab(transformationDescriptor));
		}
		
		tabs.add(createTransformCommonTab(transformationDescriptor));
		
		return (AbstractTransformConfigTab[])tabs.toArray(new AbstractTransformConfigTab[tabs.size()]);		
	}
}
