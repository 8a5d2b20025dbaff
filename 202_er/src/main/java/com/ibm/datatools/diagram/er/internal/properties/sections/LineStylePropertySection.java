/*
 * Builds a section that shows only line style controls. Both inherited groups are created side by
 * side in a two-column grid, and the colours and fonts group is then hidden.
 */
package com.ibm.datatools.diagram.er.internal.properties.sections;

import org.eclipse.gmf.runtime.diagram.ui.properties.sections.appearance.ColoursAndFontsAndLineStylesPropertySection;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class LineStylePropertySection extends
		ColoursAndFontsAndLineStylesPropertySection {

	/**
	 * Initialize the controls, creating the layout and other widgets.
	 * @param parent the parent composite
	 */
	protected void initializeControls(Composite parent) {
		composite = getWidgetFactory().createFlatFormComposite(parent);
		// The cast relies on createFlatFormComposite having given the composite a FormLayout.
		FormLayout layout = (FormLayout)composite.getLayout();
		layout.spacing = 3;
		
		Composite groups = getWidgetFactory().createComposite(composite);
		groups.setLayout(new GridLayout(2, false));
		
		createLineStylesGroup(groups);
		lineStylesGroup.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		
		
		createFontsAndColorsGroups(groups);
		colorsAndFontsGroup.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		// The group is hidden but still laid out, since GridData.exclude is not set, so it keeps
		// its grid cell.
		colorsAndFontsGroup.setVisible(false);
		
	}
	

}
