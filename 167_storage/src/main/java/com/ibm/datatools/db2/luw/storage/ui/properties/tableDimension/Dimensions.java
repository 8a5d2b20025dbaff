package com.ibm.datatools.db2.luw.storage.ui.properties.tableDimension;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class handles the GUI and functionality for the Dimension
 * properties page. 
 */
public class Dimensions extends AbstractGUIElement
{
	
	// Separator placed between the column names of a dimension index
	// when it is shown in the list.
	private static String SEPARATOR = ",";

	private LUWTable m_table;

	private List m_dimensions;

	private Image m_newColumnImage;

	private Image m_deleteColumnImage;

	private Image m_upMoveColumnImage;

	private Image m_downMoveColumnImage;

	private ToolItem m_newColumnToolItem;

	private ToolItem m_deleteColumnToolItem;

	private ToolItem m_upMoveToolItem;

	private ToolItem m_downMoveToolItem;

	private Button m_editButton;

	private int m_selectIndex;

	/**
	 * Builds the toolbar, edit button and list; every action starts disabled until update and
	 * onItemSelectionChanged decide from the selection and canModify.
	 */
	public Dimensions(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		ToolBar m_DimensionsToolBar = new ToolBar(parent, SWT.FLAT);
		m_DimensionsToolBar.setBackground(parent.getBackground());

		// The listener associated with this button is in charge for opening
		// the dialog for adding a new dimension, via an instance of
		// the 'SlushBucketDialog' class.
		m_newColumnToolItem = new ToolItem(m_DimensionsToolBar, 0);
		m_newColumnToolItem.setEnabled(false);
		m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		m_newColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
		m_newColumnToolItem.setImage(m_newColumnImage);
		m_newColumnToolItem.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event_p)
			{
				onNewSelected(event_p);
			}

			public void widgetDefaultSelected(SelectionEvent event_p)
			{
			}
		});

		// The listener associated with this button is in charge for removing
		// the selected dimension index. Removing an index is done immediately.
		m_deleteColumnToolItem = new ToolItem(m_DimensionsToolBar, 0);
		m_deleteColumnToolItem.setEnabled(false);
		m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		m_deleteColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
		m_deleteColumnToolItem.setImage(m_deleteColumnImage);
		m_deleteColumnToolItem.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event_p)
			{
				onDeleteSelected();
			}

			public void widgetDefaultSelected(SelectionEvent event_p)
			{
			}
		});

		m_upMoveToolItem = new ToolItem(m_DimensionsToolBar, 0);
		m_upMoveToolItem.setEnabled(false);
		m_upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		m_upMoveColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		m_upMoveToolItem.setImage(m_upMoveColumnImage);
		m_upMoveToolItem.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event_p)
			{
				onUpMoveSelected();
			}

			public void widgetDefaultSelected(SelectionEvent event_p)
			{
			}
		});

		m_downMoveToolItem = new ToolItem(m_DimensionsToolBar, 0);
		m_downMoveToolItem.setEnabled(false);
		m_downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		m_downMoveColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		m_downMoveToolItem.setImage(m_downMoveColumnImage);
		m_downMoveToolItem.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event_p)
			{
				onDownMoveSelected();
			}

			public void widgetDefaultSelected(SelectionEvent event_p)
			{
			}
		});

		// The edit button is in charge of opening the dialog for editing an
		// existing dimension, via an instance of the 'SlushBucketDialog'
		// class.
		m_editButton = factory.createButton(parent, "...", SWT.FLAT); //$NON-NLS-1$
		m_editButton.setSize(new Point(60, 25));
		m_editButton.setEnabled(false);
		FormData data = new FormData();
		// The edit button sits 10 pixels right of the toolbar and takes its top and bottom edges,
		// so it lines up with the tool items.
		data.left = new FormAttachment(m_DimensionsToolBar, 10, SWT.RIGHT);
		data.top = new FormAttachment(m_DimensionsToolBar, 0, SWT.TOP);
		data.bottom = new FormAttachment(m_DimensionsToolBar, 0, SWT.BOTTOM);
		m_editButton.setLayoutData(data);
		m_editButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event_p)
			{
				onEditSelected(event_p);
			}

			public void widgetDefaultSelected(SelectionEvent event_p)
			{
			}
		});

		// Place the list which holds the dimensions on the
		// properties page.
		m_dimensions = new List(parent, SWT.SINGLE | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.BORDER);
		m_dimensions.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event_p)
			{
				onItemSelectionChanged();
			}

			public void widgetDefaultSelected(SelectionEvent event_p)
			{
			}
		});

		data = new FormData();
		// The list is attached below the toolbar and fills the left half of the parent down to the
		// bottom edge.
		data.height = 100;
		data.width = 50;
		data.top = new FormAttachment(m_DimensionsToolBar, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(50, 0);
		data.bottom = new FormAttachment(100, 0);
		m_dimensions.setLayoutData(data);
	}// constructor

	/**
	 * Used to pass in the object to this class
	 * 
	 * @param obj
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		// Updates can arrive after the page's widgets are disposed; touching the list then would
		// throw, so return early.
		if (m_dimensions.isDisposed())
		{
			return;
		}

		// The list is cleared before reading the new object so an empty or non-table selection
		// leaves it blank.
		m_dimensions.removeAll();

		super.update(obj, readOnly);

		// Assign the object passed in to the table data member.
		m_table = (LUWTable) obj;

		if (m_table != null)
		{
			Iterator indexItor = m_table.getIndex().iterator();

			while (indexItor.hasNext())
			{
				// Extract each index for this table, and if it is a DB2Index
				// of type DIMENSION, then process it. The names of the
				// columns for that dimension index are separated by a comma.
				Index index = (Index) indexItor.next();

				if (index instanceof DB2Index)
				{
					DB2Index luwIndex = (DB2Index) index;

					// Only DIMENSION indexes are listed, so list positions count dimension indexes
					// only, not positions in the table's full index list.
					if (luwIndex.getIndexType().equals(DB2IndexType.DIMENSION_LITERAL))
					{
						Iterator memItor = index.getMembers().iterator();
						String memberStr = ""; //$NON-NLS-1$

						while (memItor.hasNext())
						{
							IndexMember member = (IndexMember) memItor.next();

							memberStr = memberStr + member.getColumn().getName();
							memberStr = memberStr + SEPARATOR;
						}

						// Every column name is followed by a separator, so the trailing one is cut
						// off; "A,B," becomes "A,B". An index with no members shows as an empty
						// row.
						int length = memberStr.length();

						if (length > 0)
						{
							memberStr = memberStr.substring(0, length - 1);
						}

						m_dimensions.add(memberStr);
					}
				}
			}
		}

		// Resets the enabled state of the buttons, since removeAll cleared the selection.
		onItemSelectionChanged();
	}

	/**
	 * The listener associated with this button is in charge for opening up
	 * the dialog for adding a new dimension, through the SlushBucketDialog
	 * class. 
	 */
	private void onNewSelected(SelectionEvent event_p)
	{
		Schema schema = m_table.getSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(
						ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		// The index is created up front with DIMENSION type so the dialog can show which columns
		// it already has; it is only added to the model if the dialog returns 0.
		LUWIndex index = (LUWIndex) factory.create(LUWPackage.eINSTANCE.getLUWIndex());
		
		index.setIndexType(DB2IndexType.DIMENSION_LITERAL);

		SlushBucketDialog dlg = new SlushBucketDialog(m_dimensions.getShell());
		dlg.setTitle(com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_LUW_DIMENSION_ADD_DIALOG_TITLE")); //$NON-NLS-1$
		dlg.setInput(m_table, index);
		dlg.open();
		
		if (dlg.getReturnCode() == 0)
		{
			Object[] results = dlg.getResult();

			for (int i = 0; i < results.length; i++)
			{
				Column column = (Column) results[i];
				IndexMember indexMember = (IndexMember) factory.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());

				indexMember.setColumn(column);
				index.getMembers().add(indexMember);
			}

			// The name is chosen unique among the table's current indexes, using the expanded
			// index name preference as the base.
			String name = CommandFactory.INSTANCE.createUniqueConstraintName(
							m_table.getIndex(), PreferenceUtil
							.getExpandedIndexString(m_table, null));
			index.setName(name);			
			String LABEL = com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_LUW_ADD_DIMENSION_INDEX");
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
					LABEL);
			// The index is added both to the schema's indices and to the table's index list in one
			// composite command, so a single undo removes both.
			cmd.compose(new AddCommand(LABEL, schema, SQLSchemaPackage.eINSTANCE
							.getSchema_Indices(), index));
			cmd.compose(new AddCommand(LABEL, m_table, SQLTablesPackage.eINSTANCE
							.getTable_Index(), index));
			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			if (index != null)
			{
				// The new dimension is appended at the end of the list, so its row equals the item
				// count before the refresh.
				m_selectIndex = m_dimensions.getItemCount();
			}

			update(m_table, m_readOnly);
  			m_dimensions.select(m_selectIndex);
			onItemSelectionChanged();
		}
	}

	private void Add(Object[] selectedColumns)
	{
		addToKeyList(selectedColumns);
		onItemSelectionChanged();
	}

	/**
	 * Adds the selected columns to the list.
	 * 
	 * @param columns
	 */
	public void addToKeyList(Object[] columns)
	{
		// With no table bound there is nothing to change.
		if (m_table == null)
			return;

		EList oldList = m_table.getIndex();
		ArrayList newList = null;

		if (oldList == null || oldList.size() == 0)
		{
			newList = new ArrayList();

			for (int i = 0; i < columns.length; i++)
			{
				newList.add(columns[i]);
			}
		}
		else
		{
			newList = new ArrayList();

			// Keeps the columns that are both in the table's list and among the new columns in
			// their old order, then appends the remaining new columns.
			for (int i = 0; i < oldList.size(); i++)
			{
				Object oldObj = ((IndexMember) oldList.get(i)).getColumn();
				boolean addToNewList = false;

				for (int j = 0; j < columns.length; j++)
				{
					if (oldObj == columns[j])
					{
						addToNewList = true;
						break;
					}
				}

				if (addToNewList)
				{
					newList.add(oldObj);
				}
			}

			for (int i = 0; i < columns.length; i++)
			{
				Object obj = columns[i];

				if (!newList.contains(obj))
				{
					newList.add(obj);
				}
			}
		}
		
		// The composite command built here holds no child commands, so newList is not applied to
		// the model.
		String label = ResourceLoader.ADDCOLUMN_CHANGE;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		if (cmd.canExecute())
		{
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * The listener associated with this button is in charge for opening
	 * the dialog for editing an existing dimension, via an instance of
	 * the 'SlushBucketDialog' class. 
	 */
	private void onEditSelected(SelectionEvent event_p)
	{
		// Edit is enabled only while an item is selected, so this is a valid list row.
		m_selectIndex = m_dimensions.getSelectionIndex();

		// Get the user selected table index for the dimension to edit.
		DB2Index db2Index = getDimensionsIndexByOrder(m_selectIndex);
		SlushBucketDialog dlg = new SlushBucketDialog(m_dimensions.getShell());
		
		dlg.setTitle(com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_LUW_DIMENSION_EDIT_DIALOG_TITLE")); //$NON-NLS-1$
		dlg.setInput(m_table, db2Index);
		dlg.open();
		
		if (dlg.getReturnCode() == 0)
		{
			Object[] results = dlg.getResult();
			Schema schema = m_table.getSchema();
			DatabaseDefinition def = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
			DataModelElementFactory factory = def.getDataModelElementFactory();

			ArrayList newMembers = new ArrayList();

			for (int i = 0; i < results.length; i++)
			{
				Column column = (Column) results[i];
				IndexMember indexMember = (IndexMember) factory
						.create(SQLConstraintsPackage.eINSTANCE
								.getIndexMember());
				indexMember.setColumn(column);
				newMembers.add(indexMember);
			}

			String LABEL = com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_LUW_CHANGE_DIMENSION_INDEX");
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
			
			// The old member list is copied so the set command keeps the previous members for undo
			// after the live list is replaced.
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, db2Index, SQLConstraintsPackage.eINSTANCE
							.getIndex_Members(), newMembers, new ArrayList(db2Index.getMembers())));
			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			// Refreshing rebuilds the list and drops the selection, so the edited row is
			// reselected afterwards.
			update(m_table, m_readOnly);

			// select the index that you just modified
			m_dimensions.select(m_selectIndex);
			onItemSelectionChanged();
		}
	} 

	/**
	 * The listener associated with this button is in charge for removing
	 * the selected dimension index. Removing an index is done immediately.
	 */
	private void onDeleteSelected()
	{
		// This local hides the field of the same name; the selection after delete is tracked only
		// here.
		int m_selectIndex = m_dimensions.getSelectionIndex();

		if (m_selectIndex >= 0)
		{
			DB2Index index = getDimensionsIndexByOrder(m_selectIndex);

			if (index == null) 
				return; 

			int count = m_dimensions.getItemCount();

			// When the last row is deleted, the selection moves back one row, so deleting the only
			// row leaves -1 and nothing is selected.
			if (count > 0 && m_selectIndex == (count - 1))
			{
				m_selectIndex--;
			}

			String LABEL = com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_LUW_DELETE_DIMENSION_INDEX");
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
			
			cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(LABEL, index));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			update(m_table, m_readOnly);

			if (m_selectIndex >= 0)
			{
				m_dimensions.setSelection(m_selectIndex);
			}

			onItemSelectionChanged();
		}
	}

	/**
	 * Moves the selected dimension up one position in the list.
	 */
	private void onUpMoveSelected()
	{
		try
		{
			// is there anything to move up?
			if (m_dimensions.getSelectionIndex() > 0)
			{
				int selIndex = m_dimensions.getSelectionIndex();
				// List rows count dimension indexes only, so both neighbours are turned into
				// positions in the table's full index list before the move.
				m_selectIndex = selIndex - 1;

				// Do not allow to move above if not selected
				if (m_dimensions.getSelectionCount() > 0)
				{
					DB2Index index = getDimensionsIndexByOrder(selIndex);
					DB2Index beforeIndex = getDimensionsIndexByOrder(selIndex - 1);
					int oldIndexIndex = getIndexOrder(index);
					int newIndexIndex = getIndexOrder(beforeIndex);

					// Retrieve the structural feature holding the table's indexes.
					EStructuralFeature feature = m_table.eClass()
							.getEStructuralFeature(14);
					// Create the ICommand request to move one index in the table's index list.
					ICommand cmd = CommandFactory.INSTANCE.createMoveCommand(ResourceLoader.MOVEUP_CHANGE,
							m_table, feature, oldIndexIndex, newIndexIndex);
					// Send it to the command manager for processing.
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);
					int newSelIndex = Math.max(0, selIndex - 1);

					// The list is not refreshed here, so the selection is moved to the row above
					// by hand.
					m_dimensions.setSelection(m_selectIndex);
					onItemSelectionChanged();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	} // end of method

	/**
	 * Moves the selected dimension down one position in the list.
	 */
	private void onDownMoveSelected()
	{
		try
		{
			// is there anything to move down?
			if (m_dimensions.getSelectionIndex() < (m_dimensions
					.getItemCount() - 1))
			{
				int selIndex = m_dimensions.getSelectionIndex();
				// Do not allow to move below if not selected
				if (m_dimensions.getSelectionCount() > 0)
				{
					DB2Index index = getDimensionsIndexByOrder(selIndex);
					DB2Index afterIndex = getDimensionsIndexByOrder(selIndex + 1);
					int oldIndexIndex = getIndexOrder(index);
					int newIndexIndex = getIndexOrder(afterIndex);

					EStructuralFeature feature = m_table.eClass()
							.getEStructuralFeature(14);
					// The move swaps positions in the full index list, so any non-dimension index
					// between the two dimension indexes is left where it is.
					ICommand cmd = CommandFactory.INSTANCE.createMoveCommand(ResourceLoader.MOVEDOWN_CHANGE,
									m_table, feature, oldIndexIndex,
									newIndexIndex);

					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					int newSelIndex = Math.max(0, selIndex + 1);
					m_dimensions.setSelection(newSelIndex);
					onItemSelectionChanged();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Gets the selected dimension index in a table.
	 * 
	 * @param itemNum
	 * @return The selected dimension index in a table.
	 */
	private DB2Index getDimensionsIndexByOrder(int itemNum)
	{
		Iterator indexItor = m_table.getIndex().iterator();
		int i = 0;

		while (indexItor.hasNext())
		{
			Index index = (Index) indexItor.next();
			if (index instanceof DB2Index)
			{
				DB2IndexType type = ((DB2Index) index).getIndexType();
				if (type.equals(DB2IndexType.DIMENSION_LITERAL))
				{
					if (i == itemNum)
					{
						return (DB2Index) index;
					}

					i++;
				}
			}
		}

		return null;
	}

	/**
	 * Gets the position of an index in the table's index list.
	 * 
	 * @param theIndex
	 * @return The position of the index, or -1 if the table does not have it.
	 */
	private int getIndexOrder(Index theIndex)
	{
		Iterator indexItor = m_table.getIndex().iterator();
		int i = 0;
		while (indexItor.hasNext())
		{
			Index index = (Index) indexItor.next();

			// Returns the first index equal to theIndex, or -1 if none matches.
			if (index.equals(theIndex))
			{
				return i;
			}
			else
			{
				i++;
			}
		}

		return -1;
	}

	/**
	 * Enable the move up, move down, edit, and delete buttons based upon
	 * which item is selected in the list.
	 */
	public void onItemSelectionChanged()
	{
		// if we do not have the ability to modify, then disable and return
		if (!canModify())
		{
			// Read-only state disables the controls and leaves them that way, whatever the
			// selection is.
			EnableControls(false);
			return;
		}
		m_newColumnToolItem.setEnabled(true);
		// if there is a selected item enable delete and edit buttons,
		// else disable
		int i = m_dimensions.getSelectionCount();

		if (i > 0)
		{
			m_deleteColumnToolItem.setEnabled(true);
			m_editButton.setEnabled(true);
		}
		else
		{
			m_deleteColumnToolItem.setEnabled(false);
			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);
			m_editButton.setEnabled(false);
		}

		if (m_dimensions.getSelectionCount() > 0)
		{
			// if this is not the last item in the list, enabled move down
			if (m_dimensions.getSelectionIndex() < (m_dimensions
					.getItemCount() - 1))
			{
				m_downMoveToolItem.setEnabled(true);
			}
			else
			{
				m_downMoveToolItem.setEnabled(false);
			}

			// if this is not the first item in the list, enabled move up
			if (m_dimensions.getSelectionIndex() > 0)
			{
				m_upMoveToolItem.setEnabled(true);
			}
			else
			{
				m_upMoveToolItem.setEnabled(false);
			}
		}
	}

	/**
	 * This method controls the enabled state of the new, delete, move and edit controls.
	 * @param setItems false => disabled, true => enabled
	 */
	public void EnableControls(boolean setItems)
	{
		m_newColumnToolItem.setEnabled(setItems);
		m_deleteColumnToolItem.setEnabled(setItems);
		m_downMoveToolItem.setEnabled(setItems);
		m_upMoveToolItem.setEnabled(setItems);
		m_editButton.setEnabled(setItems);
	} // end Enable Controls
}
