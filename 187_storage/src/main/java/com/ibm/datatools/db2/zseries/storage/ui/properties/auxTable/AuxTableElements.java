/*
 * Shows and edits two settings of a DB2 for z/OS auxiliary table in a property sheet: its table
 * space, chosen from a combo, and its column, picked through a browse dialog and shown read-only
 * as table.column. update stores the table that every handler reads, so it has to run before any
 * listener fires. It clears the controls, fills the combo with the LOB table spaces of every
 * instance in the table's database when not read-only, and then shows the current values. Each
 * edit is turned into a set command and executed through the plug-in's command manager rather than
 * written straight onto the model.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTable;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AuxTableElements
extends AbstractGUIElement {
	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	private static final String BASE_TABLE_SELECTION_DIALOG_TITLE = resourceLoader.queryString("ColumnSelectionDialogTitle");
	private static final String TABLESPACE_CHANGE = resourceLoader.queryString("AUX_TABLE_TABLESPACE_CHANGE");
	private static final String COLUMN_CHANGE = resourceLoader.queryString("AUX_TABLE_COLUMN_CHANGE");
	/**
	 * Joins table and column names in the displayed column text, so table EMP and column RESUME
	 * show as EMP.RESUME.
	 */
	private static final String SEPARATOR = ".";
	/**
	 * Table given to the last update call; the handlers read it without a null check, so they rely
	 * on update having run.
	 */
	private ZSeriesAuxiliaryTable	m_auxTable;
	private CCombo m_tablespaceCombo;
	private Text m_columnText;
	private Button m_browseButton;
	private Listener m_tablespaceListener;
	private Listener m_columnListener;
	
	public AuxTableElements(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{
		// The combo starts 110 pixels from the left edge, leaving room for the labels in the left
		// margin, and stretches to the right edge.
		m_tablespaceCombo = factory.createCCombo(composite, SWT.FLAT | SWT.DROP_DOWN);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		m_tablespaceCombo.setLayoutData(data);
		CLabel label = factory.createCLabel(composite, resourceLoader.queryString("properties.AuxTable.Tablespace.label"));
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// Centres the label vertically on the combo's row.
		data.top = new FormAttachment(m_tablespaceCombo, 0, SWT.CENTER);
		label.setLayoutData(data);
		m_tablespaceListener = new Listener() 
		{
			public void handleEvent(Event e) 
			{
				onTablespaceChanged();
			}
		};
		// Plain selection and default selection (Enter in the combo's text) share one handler, so
		// a typed name is applied just as a picked one is.
		m_tablespaceCombo.addListener(SWT.Selection, m_tablespaceListener);
		m_tablespaceCombo.addListener(SWT.DefaultSelection, m_tablespaceListener);
		
		m_browseButton = factory.createButton(composite, "...", SWT.PUSH | SWT.FLAT);
		m_browseButton.setSize(new Point(60, 25));
		data = new FormData();
		data.right = new FormAttachment(100, 0);
		// Placed directly below the combo and flush right; the column text then spans from the
		// combo's left edge to 5 pixels short of this button.
		data.top = new FormAttachment(m_tablespaceCombo, 0);
		m_browseButton.setLayoutData(data);
		
		// Read-only, so the column changes only through the browse dialog.
		m_columnText = factory.createText(composite, "", SWT.BORDER | SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(m_tablespaceCombo, 0, SWT.LEFT);
		data.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
		data.right = new FormAttachment(m_browseButton, -5);
		m_columnText.setLayoutData(data);
		label = factory.createCLabel(composite, resourceLoader.queryString("properties.AuxTable.Column.label"));
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(m_columnText, 0, SWT.CENTER);
		label.setLayoutData(data);
		
		m_browseButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onBrowseColumns();
			}
		});
	}
	
	public void update(SQLObject obj, boolean readOnly) 
	{
		super.update(obj, readOnly);
		m_auxTable = (ZSeriesAuxiliaryTable) obj;
		if (m_auxTable != null)
		{
			// Clearing first matters because add appends, and items from an earlier object would
			// otherwise remain in the list.
			clearControls();
			ZSeriesTableSpace theTS = m_auxTable.getTableSpace();
			// In read-only mode the combo gets no list entries, only the current name set further
			// down.
			if (!m_readOnly)
			{
				Database db = m_auxTable.getSchema().getDatabase();
				if (db instanceof ZSeriesDatabase)
				{
					Iterator itor = ((ZSeriesDatabase)db).getDatabaseInstances().iterator();
					while (itor.hasNext())
					{
						ZSeriesDatabaseInstance inst = (ZSeriesDatabaseInstance)itor.next();
						Iterator tsItor = inst.getTablespaces().iterator();
						while (tsItor.hasNext())
						{
							ZSeriesTableSpace ts = (ZSeriesTableSpace)tsItor.next();
							// Only table spaces whose type name is LOB are offered, the kind an
							// auxiliary table is stored in.
							if (ts.getTablespaceType().getName().equals("LOB"))
							{
								m_tablespaceCombo.add(ts.getName());
							}
						}
					}
				}
			}
			if (theTS != null)
			{
				// Set after the items are added, so the current table space shows even when it is
				// not in the list, as in read-only mode.
				m_tablespaceCombo.setText(theTS.getName());
			}
			Column col = m_auxTable.getColumn();
			if (col != null)
			{
				// The text is filled only when the column's owning table and that table's name are
				// both present.
				PersistentTable table = (PersistentTable)col.getTable();			    
				if (table != null)
				{
					String tableName = null;
					if ((tableName = table.getName()) != null)
						m_columnText.setText((tableName + SEPARATOR + col.getName()));
				}
			}
		}
	}
	
	/**
	 * Looks the combo text up among the table spaces of all instances in the database, whatever
	 * their type, and assigns the first match; a name that matches nothing, such as a typo or
	 * empty text, unsets the table space. Choosing the name already assigned returns early, so no
	 * command runs.
	 */
	private void onTablespaceChanged()
	{
		String tsName = m_tablespaceCombo.getText();
		if ((m_auxTable.getTableSpace() != null) && tsName.equals(m_auxTable.getTableSpace().getName()))
			return;	
		boolean setStatus = false;
		Database db = m_auxTable.getSchema().getDatabase();
		if (db instanceof ZSeriesDatabase)
		{
			Iterator instItor = ((ZSeriesDatabase)db).getDatabaseInstances().iterator();
			while (!setStatus && instItor.hasNext())
			{
				ZSeriesDatabaseInstance inst = (ZSeriesDatabaseInstance)instItor.next();
				Iterator tsItor = inst.getTablespaces().iterator();
				while (tsItor.hasNext())
				{
					ZSeriesTableSpace ts = (ZSeriesTableSpace)tsItor.next();
					if (ts.getName().equals(tsName))
					{
					  setTablespace(ts);
					  setStatus = true;
					  // The break leaves the inner loop and setStatus stops the outer loop, so
					  // the first match wins.
					  break;
					}
				}
			}
		}
		// Reached when the database is not a z/OS database or no table space carries the name.
		if (!setStatus)
			setTablespace(null);	
	}
	
	/**
	 * Builds a set command on the tableSpace feature under the TABLESPACE_CHANGE label and
	 * executes it; a null value unsets the table space.
	 */
	private void setTablespace(ZSeriesTableSpace tableSpace)
	{
		// the auxiliary table's table space
		EStructuralFeature feature = m_auxTable.eClass().getEStructuralFeature("tableSpace");
        
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(TABLESPACE_CHANGE, m_auxTable, feature,tableSpace);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	/**
	 * Opens a single-selection dialog over the schemas, tables and large-object columns from
	 * ColumnTreeContentProvider, preselecting the current column when there is one. Only an OK
	 * whose first result is a Column is applied, through Add; any other result is ignored.
	 */
	private void onBrowseColumns()
	{
		AuxColumnSelectionDialog dlg = new AuxColumnSelectionDialog(m_browseButton.getShell(), new ColumnLabelProvider(), new ColumnTreeContentProvider(m_auxTable));
		dlg.setInput(m_auxTable);
		dlg.setTitle(BASE_TABLE_SELECTION_DIALOG_TITLE);
		dlg.setAllowMultiple(false);
		dlg.setValidator(new AuxTableColumnSelectionValidator());
		if (m_auxTable.getColumn() != null)
			dlg.setInitialSelection(m_auxTable.getColumn());

		dlg.open();
		
		if (dlg.getReturnCode() == Window.OK)
		{
			Object[] results = dlg.getResult();
			if (results[0] instanceof Column) 
				Add((Column) results[0]);
		}
	}

	/**
	 * Sets the column feature through a command and then rewrites the text in table.column form; a
	 * null column does nothing.
	 */
	private void Add(Column selectedCol) 
	{		
		if (selectedCol != null)
		{
			// feature 19: the auxiliary table's column
			EStructuralFeature feature = m_auxTable.eClass().getEStructuralFeature(19);
	        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(COLUMN_CHANGE, m_auxTable, feature,selectedCol);
	        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	        m_columnText.setText((selectedCol.getTable().getName() + SEPARATOR + selectedCol.getName()));
		}
	}
	
	/**
	 * Turns the text back into a column by splitting at the first dot, finding the table by name
	 * in the database and applying the first column with the remaining name; EMP.RESUME gives
	 * table EMP and column RESUME. An unknown table empties the text, while text without a dot or
	 * an unmatched column name leaves everything as it was.
	 */
	private void onSetColumn() 
	{	
		String fullName = m_columnText.getText();
		int pos = fullName.indexOf(SEPARATOR);
		if (pos >= 0)
		{
			String tableName = fullName.substring(0, pos);
			String colName = fullName.substring(pos + 1, fullName.length());
			Table table = PropertyUtil.getTableByName(m_auxTable.getSchema().getDatabase(), tableName);
			if (table == null)
			{
				m_columnText.setText("");
				return;
			}
			Iterator colItor = table.getColumns().iterator();
			while (colItor.hasNext())
			{
				Column aCol = (Column)colItor.next();
				if (aCol.getName().equals(colName))
				{
					Add(aCol);
					break;
				}
			}
		}
	}
	
	/**
	 * Empties the combo's list and text and the column text; update calls this before refilling.
	 */
	public void clearControls(){
		m_tablespaceCombo.removeAll();
		m_tablespaceCombo.setText("");
		m_columnText.setText("");
	}
	
	/**
	 * Toggles only the combo and the browse button, since the column text is read-only anyway.
	 */
	public void EnableControls(boolean enable) {
		m_tablespaceCombo.setEnabled(enable);
		m_browseButton.setEnabled(enable);
	}
}
