/*
 * Fills a read-only combo with the keys of a foreign key's parent table that the foreign key may
 * refer to, and sets the foreign key's key when the user picks another. update rebuilds the combo
 * and the m_keys list together, so the combo's item i and m_keys.get(i) are always the same key,
 * and onKeyChanged reads the choice through that pairing. Unique constraints come first, then the
 * table's unique indexes, and the item selected is the key the foreign key refers to now.
 */
package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The parent key a foreign key refers to: the parent table's primary key, unique constraints and
 * unique indexes, one chosen (PropertyUtil.setUniqueConstraint, setUniqueIndexAsConstraint).
 */
public class ParentType extends AbstractGUIElement {

	/**
	 * Read-only, so a key can only be chosen from the list, never typed.
	 */
	private final CCombo m_keyCombo;
	/**
	 * Keys in the combo's item order; cleared and refilled together with the combo on each update.
	 */
	private final List m_keys = new ArrayList();
	private ForeignKey m_fk;

	public ParentType(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_keyCombo = factory.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// Sits 4 pixels below the control above it, or at the top of the parent when there is
		// none.
		data.top = attachedControl == null ? new FormAttachment(0, 0) : new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_keyCombo.setLayoutData(data);
		CLabel label = factory.createCLabel(parent, ResourceLoader.PARENT_CONSTRAINT_LABEL_TEXT == null ? "" : ResourceLoader.PARENT_CONSTRAINT_LABEL_TEXT); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_keyCombo, -5);
		data.top = new FormAttachment(m_keyCombo, 0, SWT.CENTER);
		label.setLayoutData(data);
		m_keyCombo.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onKeyChanged();
			}
		});
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		// Anything but a foreign key leaves the combo empty and disabled, since no parent table is
		// looked up.
		m_fk = obj instanceof ForeignKey ? (ForeignKey) obj : null;
		m_keyCombo.removeAll();
		m_keys.clear();
		BaseTable parent = m_fk == null ? null : PropertyUtil.getFKParentTable(m_fk);
		if (parent != null) {
			for (Iterator it = parent.getUniqueConstraints().iterator(); it.hasNext();)
				m_keys.add(it.next());
			for (Iterator it = parent.getIndex().iterator(); it.hasNext();) {
				Index index = (Index) it.next();
				// Only unique indexes can serve as the parent key; the others are skipped.
				if (index.isUnique())
					m_keys.add(index);
			}
		}
		for (Iterator it = m_keys.iterator(); it.hasNext();)
			m_keyCombo.add(((SQLObject) it.next()).getName());
		// The foreign key's unique constraint wins over its unique index when both are set.
		Object current = m_fk == null ? null : m_fk.getUniqueConstraint() != null ? m_fk.getUniqueConstraint() : m_fk.getUniqueIndex();
		// indexOf gives -1 when the current key is null or not among the listed ones.
		m_keyCombo.select(m_keys.indexOf(current));
		m_keyCombo.setEnabled(!readOnly && m_fk != null);
	}

	private void onKeyChanged() {
		int index = m_keyCombo.getSelectionIndex();
		if (m_fk == null || index < 0)
			return;
		Object key = m_keys.get(index);
		// Re-picking the key already referred to, compared by identity, issues no change.
		if (key == m_fk.getUniqueConstraint() || key == m_fk.getUniqueIndex())
			return;
		// m_keys holds only unique constraints and indexes, so the cast in the else branch holds.
		if (key instanceof UniqueConstraint)
			setForeignKeyUniqueConstraint(m_fk, (UniqueConstraint) key);
		else
			setForeignKeyUniqueIndex(m_fk, (Index) key);
	}

	/**
	 * Applies a chosen unique constraint; overridable, as is the index variant below.
	 */
	protected void setForeignKeyUniqueConstraint(ForeignKey fk, UniqueConstraint uc) {
		PropertyUtil.setUniqueConstraint(fk, uc);
	}

	protected void setForeignKeyUniqueIndex(ForeignKey fk, Index index) {
		PropertyUtil.setUniqueIndexAsConstraint(fk, index);
	}

	public Control getAttachedControl() {
		return m_keyCombo;
	}

	public void EnableControls(boolean enable) {
		// Stays disabled while no foreign key is shown, whatever enable says.
		m_keyCombo.setEnabled(enable && m_fk != null);
	}
}
