/*
 * Builds the entity constraint details section by stacking three property rows in one flat form
 * composite: the language type, then the expression, then the transform option, each row laid out
 * under the control of the row added before it.
 */
package com.ibm.datatools.logical.ui.properties.entityConstraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class EntityConstraintDetails extends AbstractDMDetailsSection
{
	public void createControls(Composite parent,
			final TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new LanguageType(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
		// Order matters here: the Expression row is anchored to element index 0 and the transform
		// option to index 1, so reordering the addGUIElement calls changes which control each row
		// sits under.
		addGUIElement(new Expression(composite, tabbedPropertySheetPage.getWidgetFactory(), getGUIElementByIndex(0).getAttachedControl()));
		addGUIElement(new EntityConstraintTransformOption(composite, tabbedPropertySheetPage.getWidgetFactory(), getGUIElementByIndex(1).getAttachedControl()));
	}
}
