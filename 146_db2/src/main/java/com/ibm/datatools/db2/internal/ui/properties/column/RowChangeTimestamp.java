package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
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

/**
 * Presents the Row Change Timestamp setting of a DB2 table column.
 *
 */



public class RowChangeTimestamp extends AbstractGUIElement {

	/** the row change timestamp checkbox */
	private Button m_rowChangeTimestampCheckBox = null;

	/** the selected column */
	private DB2Column m_column = null;
	
	/**
	 * Generated and generate type controls are refreshed together with this checkbox since they
	 * are shown for the same column.
	 */
	private Generated m_generated;
	
	private DB2GenerateType m_genType;

	/**
	 * Constructor requiring both the factory and the parent
	 * 
	 * @param composite composite
	 * @param factory factory
	 * @param attachedControl attachedControl
	 */
	public RowChangeTimestamp(Composite composite, TabbedPropertySheetWidgetFactory factory, 
			Control attachedControl, Generated generated, DB2GenerateType genType)
	{
		m_generated = generated;
		m_genType = genType;
		
		m_rowChangeTimestampCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);
		
		m_rowChangeTimestampCheckBox.setSize(new Point(140, 21));

		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl, 20, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
		m_rowChangeTimestampCheckBox.setLayoutData(data);
		
		m_rowChangeTimestampCheckBox.setText(ResourceLoader.COL_ROW_CHANGE_TIMESTAMP_TEXT);
		m_rowChangeTimestampCheckBox.addListener
		(
			SWT.Selection,
			new Listener()
			{
				public void handleEvent(Event event)
				{
					onRowChangeTimestampToggled(m_rowChangeTimestampCheckBox, event);
				}
			}
		);
	}

	public void clearControls()
	{
		// set row change timestamp for false
		m_rowChangeTimestampCheckBox.setSelection(false);
	}
	
	/**
	 * Populates fields using the Column passed in
	 * 
	 * @param obj
	 *            The object being presented
	 * @param readOnly 
	 */
	public void update(SQLObject obj, boolean readOnly) {
		
		// check if the object is a column store
		if(!readOnly && obj instanceof DB2Column && obj instanceof ICatalogObject){
			// Catalog columns of a column-organized table become read only.
			Table table = ((DB2Column)obj).getTable();
			if(TableUtilities.isColumnStore(table)){
				readOnly = true;
			}
		}
		
		m_column = (DB2Column) obj;
		m_readOnly = readOnly;
		
		// the checkbox is shown only when the column supports row change timestamps
		if(DB2UIUtility.isRowChangeTimeStampSupported(m_column)){
			m_rowChangeTimestampCheckBox.setVisible(true);
			
			if (m_column != null) {
				m_rowChangeTimestampCheckBox.setSelection(m_column.isRowChangeTimestamp());
				// These two receive m_readOnly and readOnly, which hold the same value here.
				m_generated.update(m_column, m_readOnly);
				m_genType.update(m_column, readOnly);
			}
			// the base class update is invoked only when the section is read only
			if(readOnly){
				// When editable, the base update is skipped, so enabling is left to the sibling
				// controls or caller.
				super.update(obj, readOnly);
			}
		}else{
			// Unsupported columns only hide the box; m_column still changes to the new object.
			m_rowChangeTimestampCheckBox.setVisible(false);
		}
		
	}

	/**
	 * The column is not checked for null here, so a toggle before update reaches the command
	 * factory with null.
	 */
	private void onRowChangeTimestampToggled(Object source, Event event) {
			// get the check box setting
			boolean isRowChangeTimestampChecked = m_rowChangeTimestampCheckBox.getSelection();
			ICommand cmd = null;
			if(isRowChangeTimestampChecked){
				cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.GENERATED_CHANGE, (DB2Column)m_column, 
							DB2ModelPackage.eINSTANCE.getDB2Column_RowChangeTimestamp(), true);
			}
			else{
				cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.GENERATED_CHANGE, (DB2Column)m_column, 
						DB2ModelPackage.eINSTANCE.getDB2Column_RowChangeTimestamp(), false);
			}
			
			// executing the change row change timestamp command
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	@Override
	public Control getAttachedControl() {
		return m_rowChangeTimestampCheckBox;
	}

	public void EnableControls(boolean enable) {
		m_rowChangeTimestampCheckBox.setEnabled(enable);
	}


}
