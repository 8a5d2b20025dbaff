/*
 * Shows whether a table constraint is enforced as a check box. When the user toggles the box, it
 * sets the constraint's "enforced" feature to the box's new state through a set command. update
 * records the constraint and copies its flag into the box. The click handler acts only on that
 * recorded constraint, so nothing changes until update has run with a non-null object.
 */
package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Enforced extends AbstractGUIElement
{
	private Button m_enforcedCheckBox;
	/**
	 * The constraint last passed to update. It is null until then, and while it is null, clicks do
	 * nothing.
	 */
	private TableConstraint m_constraint;

	public Enforced(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		m_enforcedCheckBox = factory.createButton(composite, "", SWT.FLAT | SWT.CHECK); //$NON-NLS-1$
		m_enforcedCheckBox.setSize(new Point(140, 21));
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// With no control above, the box sits at the top of the composite; otherwise it sits 4
		// pixels below that control.
		if (attachedControl != null)
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		else
			data.top = new FormAttachment(0, 0);
		m_enforcedCheckBox.setLayoutData(data);
		m_enforcedCheckBox.setText(ResourceLoader.ENFORCED_CHECKBOX_TEXT);

		m_enforcedCheckBox.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event e)
			{
				onCheckedChangedEnforced(m_enforcedCheckBox, e);
			}
		});
	}

	public void update(SQLObject obj, boolean readOnly)
	{
		// The cast requires obj to be a TableConstraint or null.
		m_constraint = (TableConstraint) obj;
		// A null object leaves the box showing its previous state.
		if (m_constraint != null)
			m_enforcedCheckBox.setSelection(m_constraint.isEnforced());
		super.update(obj, readOnly);
	}

	/** The change goes through the command manager, so it can be undone. */
	private void onCheckedChangedEnforced(Object source, Event e)
	{
		if (m_constraint == null)
			return;
		// The feature is looked up by name on the constraint's runtime class.
		EStructuralFeature feature = m_constraint.eClass().getEStructuralFeature("enforced"); //$NON-NLS-1$
		ICommand command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.ENFORCED_CHANGE, m_constraint, feature,
				Boolean.valueOf(m_enforcedCheckBox.getSelection()));
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}

	public Control getAttachedControl()
	{
		return m_enforcedCheckBox;
	}

	/**
	 * Only the enabled state changes; the box's checked state is left as it is.
	 */
	public void EnableControls(boolean enable)
	{
		m_enforcedCheckBox.setEnabled(enable);
	}
}
