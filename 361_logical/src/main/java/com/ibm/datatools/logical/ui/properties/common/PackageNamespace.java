package com.ibm.datatools.logical.ui.properties.common;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A group that holds the namespace controls of a package.
 */
public class PackageNamespace extends AbstractGUIElement {
	Group namespaceGroup;

	/**
	 * Constructor
	 * 
	 * @param parent The parent composite
	 * @param widgetFactory A tabbed property sheet widget factory
	 * @param style The style
	 * @param sectionLabel The group title
	 */
	public PackageNamespace(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, int style, String sectionLabel){
		GridLayout topLayout = new GridLayout();
		// Any layout already set on the parent is replaced by a grid layout.
		parent.setLayout(topLayout);
		
		namespaceGroup = widgetFactory.createGroup(parent, sectionLabel);
		namespaceGroup.setText(sectionLabel);
		// FILL_BOTH lets the group take all the parent's space horizontally and vertically.
		GridData groupData = new GridData(GridData.FILL_BOTH);
		namespaceGroup.setLayoutData(groupData);
		
		FormLayout groupLayout= new FormLayout();
		// Controls placed inside the group need FormData layout data, because the group uses a
		// form layout.
		namespaceGroup.setLayout(groupLayout);			
	}

    /**
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
     */
    public Control getAttachedControl() {
        // The group itself is returned, so callers place or attach controls relative to it.
        return this.namespaceGroup;
    }
}
