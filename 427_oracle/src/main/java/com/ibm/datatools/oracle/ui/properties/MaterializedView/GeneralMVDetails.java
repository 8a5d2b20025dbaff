package com.ibm.datatools.oracle.ui.properties.MaterializedView;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Class to define the Group section. Simply extends {@link AbstractDMDetailsSection} and adds the 
 * MVBuild and MVOthers elements to the general tab.
 */
public class GeneralMVDetails extends AbstractDMDetailsSection {
	@Override
	public void createControls(Composite parent,
		TabbedPropertySheetPage tabbedPropertySheetPage) {
			 // The parent section must be set up first, because getWidgetFactory() below relies on
			 // it.
			 super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
			 
			 Composite composite = getWidgetFactory().createFlatFormComposite(parent);
			 TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();
			 MVBuild refTypePanel = null;
			 // MVBuild is created with no control to attach to, so it sits at the top; its combo
			 // then anchors MVOthers below it.
			 addGUIElement(refTypePanel = new MVBuild(composite, factory, null));
			 addGUIElement(new MVOthers(composite, factory, refTypePanel.getAttachedControl()));
			
		}

}
