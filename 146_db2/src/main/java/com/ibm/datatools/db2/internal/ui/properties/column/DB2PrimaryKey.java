/*
 * Puts the primary-key checkbox of the DB2 column property page in sync with a DB2 column, and
 * applies its toggles to the column and to the matching column of the table's history table.
 * update decides whether the box is selected and enabled, and treats a nullable catalog column in
 * a column-store table as read-only. pk_addListener routes checkbox selections to
 * onPrimaryKeyToggled, which reads m_column as set by the last update call. That method may first
 * ask for confirmation, then either sets the key through TemporalUtility or restores the checkbox.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.dialogs.KeyMigrationWarningDialog;
import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.column.PrimaryKey;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2PrimaryKey extends PrimaryKey
{

	public DB2PrimaryKey(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		super(parent, factory, attachedControl);
	}

	public void pk_addListener()
	{
		m_primaryKeyCheckBox.addListener(SWT.Selection, new Listener()
			{public void handleEvent(Event e){onPrimaryKeyToggled(m_primaryKeyCheckBox, e);}});
	}
	
	public void update (SQLObject obj, boolean readOnly)
	{
		// A nullable column of a catalog column-store table is forced read-only; non-catalog or
		// non-DB2 objects skip this check.
		if (!readOnly && obj instanceof DB2Column && obj instanceof ICatalogObject)
		{
			DB2Column column = (DB2Column)obj;
			Table table = column.getTable();
			if (TableUtilities.isColumnStore(table))
			{
				if (column.isNullable())
				{
					readOnly = true;
				}
			}
		}
		m_column = (Column) obj;
		this.clearControls();
		
		if (m_column != null)
		{
			// The checkbox mirrors the model's current key membership before any enablement
			// decision.
			m_primaryKeyCheckBox.setSelection(m_column.isPartOfPrimaryKey());
			
			// When the utility says the key cannot change, the controls are cleared again;
			// otherwise temporal rules decide whether the box is enabled.
			if (!DB2PropertyUtil.queryIsPrimaryKeyChangeable(m_column))
			{
				clearControls();
				
			} else {

			  m_primaryKeyCheckBox.setEnabled(TemporalUtility.isColumnPrimaryKeyChangeable(m_column));
			}
		}
		// The superclass update runs only in the read-only case, so editable columns keep the
		// state set above.
		if (readOnly) {
	          super.update(obj, readOnly);
	        }
	}
	
	/**
	 * Finds the matching history column, if any, so that the key change is applied to both the
	 * base and the history table.
	 */
	private void onPrimaryKeyToggled(Object source, Event e)
	{
		DB2Column historyColumn = null;
		DB2Table historyTable = null;
		
		if (m_column instanceof DB2Column) {
			if ((m_column.getTable() != null) && (m_column.getTable() instanceof DB2Table)){
				historyTable =  ((DB2Table)m_column.getTable()).getHistoryTable();
				
				if (historyTable != null)
				{
					historyColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, (DB2Column)m_column);
				}
			}
		}
		
		try
	    {
		    boolean runAction = true;
		    
			// Warn before changing a primary key that is referenced by foreign keys.
			boolean showDialog = m_column.isPartOfPrimaryKey() 
								&& ((BaseTable)m_column.getTable()).getPrimaryKey().getForeignKey().size() > 0;

			if (showDialog)
			{
				KeyMigrationWarningDialog dialog = new KeyMigrationWarningDialog();
				runAction = dialog.launch();
			}
			

			if (runAction)
			{
				TemporalUtility.setPrimaryKey(m_column, m_primaryKeyCheckBox.getSelection(), historyColumn);
				
			} else {
				
				/* the operation was cancelled, so we reset the check value */
				m_primaryKeyCheckBox.setSelection(m_column.isPartOfPrimaryKey());
			}
	    }
	    catch (InvalidOperationException invalidOperation)
	    {
	      // The exception's message is shown to the user, and the model is left as the failed call
	      // left it.
	      MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
	    }		
	}
}
