package com.ibm.datatools.db2.luw.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.column.PrimaryKey;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The primary key check box of a column of a materialized query table: where the MQT may have a
 * primary key (see {@link MQTColumnsDetailsFilter}), it puts the column into the MQT's primary key,
 * made with the first column, or takes it out, dropping the key with its last column.
 */
public class MQTPrimaryKey extends PrimaryKey
{
	public MQTPrimaryKey(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		super(parent, factory, attachedControl);
	}

	public void pk_addListener()
	{
		m_primaryKeyCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e)
			{
				setInPrimaryKey(m_column, m_primaryKeyCheckBox.getSelection());
			}
		});
	}

	public void update(SQLObject obj, boolean readOnly)
	{
		m_column = (Column) obj;
		m_readOnly = readOnly;
		clearControls();
		if (m_column != null && m_column.getTable() instanceof LUWMaterializedQueryTable)
		{
			LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable) m_column.getTable();
			m_primaryKeyCheckBox.setSelection(isInPrimaryKey(m_column));
			m_primaryKeyCheckBox.setEnabled(!readOnly && DB2UIUtility.isPrimaryKeySupportinMQT(mqt));
		}
	}

	/** Whether the column is a member of its MQT's primary key. */
	public static boolean isInPrimaryKey(Column column)
	{
		org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey pk = ((LUWMaterializedQueryTable) column.getTable()).getPrimaryKey();
		return pk != null && pk.getMembers().contains(column);
	}

	/** Adds the column to its MQT's primary key or removes it from it, as one undoable command. */
	public static void setInPrimaryKey(Column column, boolean inKey)
	{
		if (isInPrimaryKey(column) == inKey)
		{
			return;
		}
		LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable) column.getTable();
		org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey pk = mqt.getPrimaryKey();
		String label = ResourceLoader.PRIMARYKEY_CHANGE;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		if (inKey && pk == null)
		{
			pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
			pk.setName(CommandFactory.INSTANCE.createUniqueConstraintName(mqt.getConstraints(), mqt.getName() + "_PK")); //$NON-NLS-1$
			pk.getMembers().add(column);
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, mqt, LUWPackage.eINSTANCE.getLUWMaterializedQueryTable_Constraints(), pk));
		}
		else if (inKey)
		{
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, pk, SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), column));
		}
		else if (pk.getMembers().size() == 1)
		{
			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, mqt, LUWPackage.eINSTANCE.getLUWMaterializedQueryTable_Constraints(), pk));
		}
		else
		{
			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, pk, SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), column));
		}
		if (inKey)
		{
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, column, column.eClass().getEStructuralFeature("nullable"), Boolean.FALSE)); //$NON-NLS-1$
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
