/*
 * Builds the "Advanced" group of a table's property section by creating a flat form composite and
 * stacking four option widgets in it, top to bottom: raw table type, first extent size, next
 * extent size and lock level. Each widget is placed below the control returned by the previous
 * widget's getAttachedControl, so they must be built in this order. All four are then registered
 * with addGUIElement.
 */
package com.ibm.datatools.informix.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class InformixAdvancedTableDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		// Create the "Advanced" group
		Composite parentComposite = getWidgetFactory().createFlatFormComposite(
				parent);
		
		// A null attached control puts this option at the top of the composite, and each later
		// option hangs below the one before it.
		InformixRawTableTypeOption rawTableTypeOption = new InformixRawTableTypeOption(parentComposite, factory, null);
		InformixFirstExtentSizeOption firstExtentSizeOption = new InformixFirstExtentSizeOption(parentComposite, factory, rawTableTypeOption.getAttachedControl());
		InformixNextExtentSizeOption nextExtentSizeOption = new InformixNextExtentSizeOption(parentComposite, factory, firstExtentSizeOption.getAttachedControl());
		InformixLockLevelTableOption lockLevelTableOption = new InformixLockLevelTableOption(parentComposite, factory, nextExtentSizeOption.getAttachedControl());
		
		// Each option is registered after all four are built, because each constructor needs the
		// previous option's control.
		addGUIElement(rawTableTypeOption);
		addGUIElement(firstExtentSizeOption);
		addGUIElement(nextExtentSizeOption);
		addGUIElement(lockLevelTableOption);
	}
}
