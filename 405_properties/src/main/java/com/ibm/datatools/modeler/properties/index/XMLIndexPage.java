package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The XML options of an index over an XML column, one under the other: the XML pattern, the SQL
 * type of the indexed values and the VARCHAR length.
 */
public class XMLIndexPage extends AbstractGUIElement {

	private final AbstractGUIElement[] m_elements;

	public XMLIndexPage(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_elements = new AbstractGUIElement[] { new XMLPattern(), new XMLIndexSQLType(), new XMLIndexVarcharLength() };
		Control above = attachedControl;
		for (int i = 0; i < m_elements.length; i++) {
			m_elements[i].initialize(composite, factory, above);
			above = m_elements[i].getAttachedControl();
		}
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		for (int i = 0; i < m_elements.length; i++)
			m_elements[i].update(obj, readOnly);
	}

	public Control getAttachedControl() {
		return m_elements[m_elements.length - 1].getAttachedControl();
	}

	public void EnableControls(boolean enable) {
		for (int i = 0; i < m_elements.length; i++)
			m_elements[i].EnableControls(enable);
	}
}
