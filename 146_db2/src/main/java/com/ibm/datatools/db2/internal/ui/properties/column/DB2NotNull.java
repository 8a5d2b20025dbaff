/*
 * Shows and edits whether a DB2 column allows nulls, through a single NOT NULL check box on a
 * tabbed property sheet. A checked box means the column is not nullable. update syncs the box from
 * a column and decides whether it may be toggled, weighing column-store catalog tables, temporal
 * rules and key constraints. A toggle reaches onNotNullToggled, which either reverts a change the
 * keys do not allow or runs one composite command that sets nullability and may also clear the
 * z/OS security-label flag.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2NotNull extends AbstractGUIElement {
	
	/**
	 * Starts disabled and is enabled only by update when every changeability check passes.
	 */
	private Button m_notNullCheckBox = null;
	private Column m_column = null;

	/**
	 * Creates an instance.
	 * 
	 * @param parent The parent Composite for this GUI element.
	 * @param factory The widget factory used to create widgets.
	 * @param topControl The top Control for this GUI element.
     */
	public DB2NotNull(Composite parent, TabbedPropertySheetWidgetFactory factory, Control topControl) {
		// The check box is created with empty text and a fixed 140 by 21 size, and its label is
		// set after the layout data.
		m_notNullCheckBox = factory.createButton(parent, "", SWT.CHECK | SWT.FLAT);
		m_notNullCheckBox.setSize(new Point(140, 21));
		m_notNullCheckBox.setEnabled(false);
		FormData fd = new FormData();
		// Sits 20 pixels to the right of topControl and is centred on it vertically, so it shares
		// a row with that control. Unlike the other elements, topControl is dereferenced here
		// without a null check.
		fd.left = new FormAttachment(topControl, 20, SWT.RIGHT);
		fd.top = new FormAttachment(topControl, 0, SWT.CENTER);
		m_notNullCheckBox.setLayoutData(fd);
		m_notNullCheckBox.setText(ResourceLoader.NOT_NULL_LABEL_TEXT);
		
		m_notNullCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent (Event event) {
				onNotNullToggled(m_notNullCheckBox, event);
			}
		});
	}

	/**
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
     */
    public void clearControls() {
		// Clearing only disables the box. Its checked state is left as it is.
		m_notNullCheckBox.setEnabled(false);
	}

	/**
	 * Updates this GUI element's contents from the given data object.
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update()
	 */
	public void update(SQLObject object, boolean readOnly) {
		
	      // A catalog column whose table is column-store is forced to read-only.
	      if (!readOnly && object instanceof DB2Column) {
	        	DB2Column aColumn = (DB2Column)object;
	        	if (object instanceof ICatalogObject) {
	                Table aTable = aColumn.getTable();
	                if (TableUtilities.isColumnStore(aTable)){
	                	readOnly = true;
	                }
	            }
	        }
		
		m_column = (Column)object;
		// Disables first, so any path below that does not enable the box leaves it disabled.
		clearControls();
		if (m_column != null) {
			// The box shows the inverse of isNullable, because checked means NOT NULL.
			m_notNullCheckBox.setSelection(!m_column.isNullable());
			if (!PropertyUtil.queryIsNullableChangeable(m_column))
				clearControls();
			else {
				if (readOnly) {
					m_notNullCheckBox.setEnabled(false);
				} else {
					// The box is enabled only when four conditions hold: the temporal rules allow
					// the change, nullability is enabled, the column can be nullable, and the
					// column is not a row-change timestamp.
					boolean queryIsNullableChangeable = false;
					
					queryIsNullableChangeable = TemporalUtility.queryIsNullableChangeable(m_column);
					boolean queryNullabilityEnabled = PropertyUtil.queryIsNullableEnabled(m_column);
					boolean queryCanBeNullable = PropertyUtil.queryCanBeNullable(m_column);
					if (queryIsNullableChangeable && queryNullabilityEnabled && queryCanBeNullable) {
						queryIsNullableChangeable = true;
					} else {
						queryIsNullableChangeable = false;
					}
					
					if (queryIsNullableChangeable && m_column != null && m_column instanceof DB2Column) {
						DB2Column db2Column = (DB2Column)m_column;
						if (db2Column.isRowChangeTimestamp()) {
							queryIsNullableChangeable = false;
						}
					}
					m_notNullCheckBox.setEnabled(queryIsNullableChangeable);					
				}
			}
		}
		// The base class update runs here only on the read-only path.
		if(readOnly)
		{
			super.update(object, readOnly);			
		}
	}

	private void onNotNullToggled(Object source, Event event) 
	{
		try
		{
			String label = ResourceLoader.NULLABLE_CHANGE;
			// Collects every change for one toggle into a single composite command, so nullability
			// and the security-label flag change in one execution.
			DataToolsCompositeTransactionalCommand defectCommand = new DataToolsCompositeTransactionalCommand(label);
	 
			// A checked box means NOT NULL, so unchecking asks to make the column nullable.
			boolean isNullable = !m_notNullCheckBox.getSelection();
			// Making a primary-key column nullable, or a unique-key column whose key disallows
			// nulls, is refused. The call to update then resets the box from the unchanged model.
			if (isNullable && (m_column.isPartOfPrimaryKey() || !PropertyUtil.isUniqueKeyNullable(m_column)))
			{	 
				update(m_column, m_readOnly);
				return;
			}
			else
			{
			  PropertyUtil.setColumnNullable(m_column, isNullable, defectCommand);
			  
			  //special handling for ZSeriesColumn.  if the column is an 
			  //asSecurityLabel column - clear the property
			  if ((m_column instanceof ZSeriesColumn)
			   && (((ZSeriesColumn)m_column).isAsSecurityLabel())
               && (isNullable))
			  {
				  // A nullable column cannot stay a security-label column, so the asSecurityLabel
				  // flag is cleared within the same composite command.
				  EStructuralFeature feat = 
					  m_column.eClass().getEStructuralFeature("asSecurityLabel");
				  
				  defectCommand.compose(CommandFactory.INSTANCE.createSetCommand("Set asSecurityLabel", m_column, feat, new Boolean(false)));
			  }
			  
			  DataToolsPlugin.getDefault().getCommandManager().execute(defectCommand);
			}
		}
		catch (InvalidOperationException e)
		{
			// An InvalidOperationException raised while building or running the change is shown to
			// the user in a message box over the active shell.
			MessageBox.show(
				Display.getCurrent().getActiveShell(),
				e.getLocalizedMessage(),
				ResourceLoader.MESSAGE_TITLE);
		}
	}

	public Control getAttachedControl() {
		return m_notNullCheckBox;		
	}
	
	/**
	 * Sets only the check box's enabled state. It does not recheck whether nullability may change.
	 */
	public void EnableControls(boolean enable)
	{
		m_notNullCheckBox.setEnabled(enable);
	}

}
