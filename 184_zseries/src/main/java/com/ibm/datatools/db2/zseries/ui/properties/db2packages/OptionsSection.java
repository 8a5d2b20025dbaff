package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Details section listing the z/OS package options (create time, dynamic rules, explain, group member, type,
 * validate) in label order, each laid out beneath the previous one, as the LUW package options section does.
 */
public class OptionsSection extends AbstractDMDetailsSection {

	public OptionsSection() {
		super();
	}

	public void createControls(Composite composite, TabbedPropertySheetPage page) {
		super.createControls(composite, page.getWidgetFactory());
		Composite parent = getWidgetFactory().createFlatFormComposite(composite);
		TabbedPropertySheetWidgetFactory factory = page.getWidgetFactory();

		List<ISortableElement> list = new ArrayList<ISortableElement>();
		Collections.addAll(list, new CreateTime(), new DynamicRules(), new Explain(), new GroupMember(), new Type(), new Validate());
		// order the elements alphabetically by their label
		Collections.sort(list, new Comparator<ISortableElement>() {
			public int compare(ISortableElement element1, ISortableElement element2) {
				return element1.getLabelString() == null ? -1 : element1.getLabelString().compareTo(element2.getLabelString());
			}
		});

		// each element is laid out below the previously added one
		for (int i = 0; i < list.size(); i++) {
			list.get(i).initialize(parent, factory, i == 0 ? null : getGUIElementByIndex(i - 1).getAttachedControl());
			addGUIElement((IGUIElement) list.get(i));
		}
	}
}
