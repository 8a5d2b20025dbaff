/*
 * Builds the IMS table details section as a flat form composite holding six property elements
 * stacked in order. Each element is registered with addGUIElement. Every element except the first
 * is given the previous element's attached control as its anchor, so the constructor order here
 * fixes the vertical order on screen.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.ims;

import com.ibm.datatools.db2.cac.ui.properties.table.RecExitMaxLength;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Creates the property details controls for IMS Table
 *
 */
public class ImsTableDetails extends AbstractDMDetailsSection {

	/**
	 * RecExitMaxLength component
	 */
	private RecExitMaxLength recMaxLengthPage = null;

	/* Creates controls for IMS details
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite control = getWidgetFactory().createFlatFormComposite(parent);
		ImsDBDName dbdName = null;
		addGUIElement(dbdName = new ImsDBDName(control, tabbedPropertySheetPage
				.getWidgetFactory(), null));
		ImsDBDType dbdType = null;
		addGUIElement(dbdType = new ImsDBDType(control, tabbedPropertySheetPage
				.getWidgetFactory(), dbdName.getAttachedControl()));
		ImsSegmentInfo imsSegment = null;
		addGUIElement(imsSegment = new ImsSegmentInfo(control, tabbedPropertySheetPage
				.getWidgetFactory(), dbdType.getAttachedControl()));
		ImsSubsystem imsSubsystem = null;
		// ImsSubsystem and ImsStandardPSBName attach their text fields 4 pixels below the bottom
		// of the control they receive, so each one sits just under its predecessor.
		addGUIElement(imsSubsystem = new ImsSubsystem(control, tabbedPropertySheetPage
				.getWidgetFactory(), imsSegment.getAttachedControl()));
		ImsStandardPSBName imsPSBName = null;
		addGUIElement(imsPSBName = new ImsStandardPSBName(control,
				tabbedPropertySheetPage.getWidgetFactory(), imsSubsystem
						.getAttachedControl()));
		// Besides its anchor control, the join PSB name element also receives the standard PSB
		// name element instance itself.
		addGUIElement(new ImsJoinPSBName(control,
				tabbedPropertySheetPage.getWidgetFactory(), imsPSBName
						.getAttachedControl(), imsPSBName));
	}

}
