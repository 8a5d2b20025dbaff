/*
 * Places one check box below the attached control and sets it from the table's restrictOnDrop
 * feature in update. Each toggle runs a set command with the box's new state, then calls update so
 * the box shows the model's value again. The feature is looked up by name on the table's EClass,
 * so a table class without it makes toggles do nothing.
 */
package com.ibm.datatools.core.db2.internal.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.ui.util.resources.Messages;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property-sheet check box that shows and sets a DB2 table's "restrict on drop" flag (its restrictOnDrop
 * attribute); each toggle runs as one set command through the command manager.
 */
public class RestrictOnDrop extends AbstractGUIElement {
	private final Button m_restrictOnDropButton;
	/**
	 * The table last passed to update; while it is null, toggles are ignored.
	 */
	private SQLObject m_table;

	public RestrictOnDrop(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_restrictOnDropButton = factory.createButton(composite, Messages.RestrictOnDrop_restrictOnDrop, SWT.CHECK | SWT.FLAT);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_restrictOnDropButton.setLayoutData(data);
		m_restrictOnDropButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onRestrictOnDropToggled();
			}
		});
	}

	/**
	 * m_table must be non-null here; both callers check it first.
	 */
	private EStructuralFeature feature() {
		return m_table.eClass().getEStructuralFeature("restrictOnDrop"); //$NON-NLS-1$
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		m_table = obj;
		m_readOnly = readOnly;
		// The box is not cleared first, so a null table, or one whose class lacks the feature,
		// leaves the previous selection showing.
		if (m_table != null && feature() != null) {
			m_restrictOnDropButton.setSelection(Boolean.TRUE.equals(m_table.eGet(feature())));
		}
		if (readOnly)
			super.update(obj, readOnly);
	}

	private void onRestrictOnDropToggled() {
		// Ignores a toggle before any table is set or when the table has no such feature.
		if (m_table == null || feature() == null)
			return;
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.RestrictOnDrop_setRestrictOnDrop, m_table,
				feature(), Boolean.valueOf(m_restrictOnDropButton.getSelection()));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Re-reads the model so the box matches the value the command left.
		update(m_table, m_readOnly);
	}

	@Override
	public void EnableControls(boolean enabled) {
		m_restrictOnDropButton.setEnabled(enabled);
	}

	@Override
	public Control getAttachedControl() {
		// Controls added after this element attach below the check box.
		return m_restrictOnDropButton;
	}
}
