/*
 * Shows a checkbox that reads and writes the usesMappingTable flag of an OracleTable. The
 * constructor places the checkbox and keeps it hidden. update stores the selected object, copies
 * the flag into the checkbox and then calls EnableControls, which shows the checkbox only for
 * tables whose organization is INDEX_LITERAL. Ticking or clearing the box goes through
 * onMappingTableChecked to setEnableMappingTable. That method compares the new value with the
 * model and runs a set command through the plugin's command manager only when the two differ.
 */
package com.ibm.datatools.oracle.ui.properties.mappingtable;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTableOrganization;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * MappingTable is a checkbox which is shown only if the table is index-organized.
 * It selects if the table uses a mapping table. 
 */
public class MappingTable extends AbstractGUIElement {

	
	private Button m_mappingTableCheckBox;

	private static final String MAPPING_TABLE_LABEL  =  ResourceLoader.MAPPING__TABLE_LABEL;

	private static final String MAPPING_TABLE_CHANGES  =  ResourceLoader.MAPPING_TABLE_CHANGE;

	/**
	 * Object from the last update call; every read and write of the flag goes through it, and a
	 * null value makes writes return early.
	 */
	private SQLObject m_sqlObj;

	public MappingTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		// check box
		m_mappingTableCheckBox = factory.createButton(composite,
				MAPPING_TABLE_LABEL, SWT.CHECK);
		m_mappingTableCheckBox.setSize(new Point(140, 21));

		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
				
		// With an attached control the checkbox sits 4 pixels below it; without one, as
		// MappingTableDetails passes, it sits 5 pixels from the top of the parent.
		if(attachedControl!=null)
			data.top = new FormAttachment(attachedControl,4, SWT.BOTTOM);
		else 
			data.top = new FormAttachment(0, 5);
		
		m_mappingTableCheckBox.setLayoutData(data);

		// Stays hidden until update calls EnableControls, so the box is never shown before the
		// object's organization has been read.
		m_mappingTableCheckBox.setVisible(false);

		m_mappingTableCheckBox.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent evt) {
			}

			public void widgetSelected(SelectionEvent evt) {
				onMappingTableChecked();
			}
		});

	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		super.update( obj, readOnly);
		if (m_mappingTableCheckBox.isDisposed())
			return;

		m_sqlObj  = obj;
		if(m_sqlObj!=null){
			// SWT setSelection does not fire selection events, so refreshing the box here does not
			// write back to the model.
			m_mappingTableCheckBox.setSelection(isEnableMappingTable());
		}

		EnableControls(!readOnly);
	}

	private void onMappingTableChecked() {
		boolean isEnableMappingTable = m_mappingTableCheckBox
				.getSelection();
		setEnableMappingTable(isEnableMappingTable);
	}


	private void setEnableMappingTable (boolean isEnableMapppingTable) {

		if (m_sqlObj == null)
			return; // safety measure
			
		try {

			// Skips the command when the model already holds the value, so no empty change is
			// executed.
			if (isEnableMappingTable() == isEnableMapppingTable)
				return;

			EStructuralFeature feature = null;
			DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(MAPPING_TABLE_CHANGES);
			
			// Only an OracleTable gets a command; for any other object the composite stays empty
			// and the isEmpty check below skips execution.
			if(m_sqlObj instanceof OracleTable){
				feature = ((OracleTable)m_sqlObj).eClass().getEStructuralFeature("usesMappingTable");

				cmd.add(CommandFactory.INSTANCE.createSetCommand(MAPPING_TABLE_CHANGES,
						m_sqlObj, feature,  new Boolean(isEnableMapppingTable)));
			
			}

			if (!cmd.isEmpty())
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		} catch (Exception e) {
		}
	}

	private boolean isEnableMappingTable() {
		
		boolean isEnableMappingTable = false ;
		// Any object that is not an OracleTable reads as false.
		if (m_sqlObj != null && m_sqlObj instanceof OracleTable) {
			Boolean isEnabled = ((OracleTable)m_sqlObj).isUsesMappingTable() ;
			isEnableMappingTable = isEnabled.booleanValue() ; 

		}

		return isEnableMappingTable ;

	}
	
	public void EnableControls(boolean enable) {

		// Visibility first follows enable; for an OracleTable the organization then overrides it.
		// For example, a read-only index-organized table keeps a visible but disabled box, while
		// any other organization hides the box in both modes.
		m_mappingTableCheckBox.setVisible(enable);
		if(m_sqlObj!=null && m_sqlObj instanceof OracleTable){
			if(((OracleTable)m_sqlObj).getOrganization().equals(OracleTableOrganization.INDEX_LITERAL)){
				m_mappingTableCheckBox.setVisible(true);
				m_mappingTableCheckBox.setEnabled(enable);
			}else{
				m_mappingTableCheckBox.setVisible(false);
				m_mappingTableCheckBox.setEnabled(enable);
			}
		}
	}

}
