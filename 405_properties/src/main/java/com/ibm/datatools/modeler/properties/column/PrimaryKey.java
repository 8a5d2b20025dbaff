package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.ui.dialogs.KeyMigrationWarningDialog;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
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
 * Check box that puts a column into its table's primary key or takes it out.
 */
public class PrimaryKey extends AbstractGUIElement
{
	protected Button m_primaryKeyCheckBox = null;
	protected Column m_column = null;

	public PrimaryKey(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		m_primaryKeyCheckBox = factory.createButton(parent, "", SWT.CHECK | SWT.FLAT); //$NON-NLS-1$
		m_primaryKeyCheckBox.setSize(new Point(140, 21));
		m_primaryKeyCheckBox.setEnabled(false);
		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_primaryKeyCheckBox.setLayoutData(data);
		m_primaryKeyCheckBox.setText(ResourceLoader.PRIMARY_KEY_LABEL_TEXT);
		pk_addListener();
	}

	/** Subclasses with their own toggling give their own listener. */
	public void pk_addListener()
	{
		m_primaryKeyCheckBox.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event e)
			{
				onPrimaryKeyToggled(m_primaryKeyCheckBox, e);
			}
		});
	}

	public void clearControls()
	{
		m_primaryKeyCheckBox.setEnabled(false);
	}

	/**
	 * The box mirrors whether the column is in the primary key; it is enabled when the key may
	 * change and the column may be in it.
	 */
	public void update(SQLObject obj, boolean readOnly)
	{
		m_column = (Column) obj;
		m_readOnly = readOnly;
		clearControls();
		if (m_column != null)
		{
			m_primaryKeyCheckBox.setSelection(m_column.isPartOfPrimaryKey());
			if (!readOnly && PropertyUtil.queryIsPrimaryKeyChangeable(m_column))
			{
				m_primaryKeyCheckBox.setEnabled(PropertyUtil.queryCanBeInPrimaryKeyConstraint(m_column));
			}
		}
	}

	/**
	 * Taking a column out of a key that foreign keys refer to asks first; a cancelled warning puts
	 * the box back.
	 */
	private void onPrimaryKeyToggled(Object source, Event e)
	{
		boolean runAction = true;
		if (m_column.isPartOfPrimaryKey() && m_column.getTable() instanceof BaseTable)
		{
			org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey pk = ((BaseTable) m_column.getTable()).getPrimaryKey();
			if (pk != null && pk.getForeignKey().size() > 0)
			{
				runAction = new KeyMigrationWarningDialog().launch();
			}
		}
		if (runAction)
		{
			PropertyUtil.setPrimaryKey(m_column, m_primaryKeyCheckBox.getSelection());
		}
		else
		{
			m_primaryKeyCheckBox.setSelection(m_column.isPartOfPrimaryKey());
		}
	}

	public Control getAttachedControl()
	{
		return m_primaryKeyCheckBox;
	}

	public void EnableControls(boolean enable)
	{
		m_primaryKeyCheckBox.setEnabled(enable);
	}
}
