/*
 * Lays out four rows for one end of a relationship, each field 4 pixels below the one above:
 * read-only table and schema texts, an editable role-name text and a read-only multiplicity combo.
 * Fields span from 110 pixels in to the right edge, each with a label to its left that ends 5
 * pixels short and is centred on it. The foreign key and the two listeners are left for subclasses
 * to set, and the multiplicity combo, the lowest row, is what the next element attaches below.
 */
package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * One end of a relationship (a foreign key): its table and schema (shown), its role name and its
 * multiplicity; the parent and child ends fill them from the foreign key's modeling annotation and
 * write them back.
 */
public abstract class RoleAndMultiplicity extends AbstractGUIElement {

	protected ForeignKey m_fk;
	protected final Text m_tableNameText;
	protected final Text m_schemaNameText;
	protected final CLabel m_roleNameLabel;
	protected final Text m_roleNameText;
	protected final CCombo m_multiplicityCombo;
	/**
	 * Not assigned in this class; subclasses may keep their role-name and multiplicity listeners
	 * here.
	 */
	protected Listener m_roleNameListener;
	protected Listener m_multiplicityListener;

	protected RoleAndMultiplicity(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_tableNameText = row(parent, factory, attachedControl, ResourceLoader.TABLE_LABEL_TEXT, factory.createText(parent, "", SWT.READ_ONLY)); //$NON-NLS-1$
		m_schemaNameText = row(parent, factory, m_tableNameText, ResourceLoader.SCHEMA_LABEL_TEXT, factory.createText(parent, "", SWT.READ_ONLY)); //$NON-NLS-1$
		m_roleNameText = factory.createText(parent, ""); //$NON-NLS-1$
		// Its text starts empty; the field lets it be set later.
		m_roleNameLabel = label(parent, factory, m_roleNameText, ""); //$NON-NLS-1$
		place(m_roleNameText, m_schemaNameText);
		m_multiplicityCombo = factory.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY);
		label(parent, factory, m_multiplicityCombo, "Multiplicity:"); //$NON-NLS-1$
		place(m_multiplicityCombo, m_roleNameText);
	}

	/**
	 * Makes a label for the field, places the field below the given control and returns the field,
	 * so rows can be chained.
	 */
	private static Text row(Composite parent, TabbedPropertySheetWidgetFactory factory, Control above, String text, Text field) {
		label(parent, factory, field, text);
		place(field, above);
		return field;
	}

	private static void place(Control field, Control above) {
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = above == null ? new FormAttachment(0, 0) : new FormAttachment(above, 4, SWT.BOTTOM);
		field.setLayoutData(data);
	}

	private static CLabel label(Composite parent, TabbedPropertySheetWidgetFactory factory, Control field, String text) {
		CLabel label = factory.createCLabel(parent, text == null ? "" : text); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(field, -5);
		data.top = new FormAttachment(field, 0, SWT.CENTER);
		label.setLayoutData(data);
		return label;
	}

	public Control getAttachedControl() {
		return m_multiplicityCombo;
	}

	public void EnableControls(boolean enable) {
		// Table and schema texts stay read-only; only the role name and multiplicity follow
		// enable.
		m_roleNameText.setEditable(enable);
		m_multiplicityCombo.setEnabled(enable);
	}
}
