package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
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

/**
 * Check box that sets NOT NULL on a column; it sits on the row of the control it is attached to,
 * to its right.
 */
public class NotNull extends AbstractGUIElement
{
	protected Button m_notNullCheckBox = null;
	protected Column m_column = null;

	public NotNull(Composite parent, TabbedPropertySheetWidgetFactory factory, Control topControl)
	{
		m_notNullCheckBox = factory.createButton(parent, "", SWT.CHECK | SWT.FLAT); //$NON-NLS-1$
		m_notNullCheckBox.setSize(new Point(140, 21));
		// Enabled only by update, once the column is known to allow a nullability change.
		m_notNullCheckBox.setEnabled(false);
		FormData data = new FormData();
		data.left = new FormAttachment(topControl, 20, SWT.RIGHT);
		data.top = new FormAttachment(topControl, 0, SWT.CENTER);
		m_notNullCheckBox.setLayoutData(data);
		m_notNullCheckBox.setText(ResourceLoader.NOT_NULL_LABEL_TEXT);

		m_notNullCheckBox.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onNotNullToggled(m_notNullCheckBox, event);
			}
		});
	}

	public void clearControls()
	{
		m_notNullCheckBox.setEnabled(false);
	}

	/**
	 * The box is checked when the column is not nullable; it is enabled when the column's
	 * nullability may change, is enabled and the column may be nullable.
	 */
	public void update(SQLObject object, boolean readOnly)
	{
		m_column = (Column) object;
		m_readOnly = readOnly;
		clearControls();
		if (m_column != null)
		{
			m_notNullCheckBox.setSelection(!m_column.isNullable());
			if (!readOnly && PropertyUtil.queryIsNullableChangeable(m_column))
			{
				m_notNullCheckBox.setEnabled(PropertyUtil.queryIsNullableEnabled(m_column)
						&& PropertyUtil.queryCanBeNullable(m_column));
			}
		}
	}

	/**
	 * A primary key column is not made nullable: the box goes back to the model's value.
	 */
	protected void onNotNullToggled(Object source, Event event)
	{
		boolean isNullable = !m_notNullCheckBox.getSelection();
		if (isNullable && m_column.isPartOfPrimaryKey())
		{
			update(m_column, m_readOnly);
			return;
		}
		PropertyUtil.setColumnNullable(m_column, isNullable);
	}

	public Control getAttachedControl()
	{
		return m_notNullCheckBox;
	}

	public void EnableControls(boolean enable)
	{
		m_notNullCheckBox.setEnabled(enable);
	}
}
