/*
 * Shows an Oracle table's organization in a read-only combo holding the heap and index literals,
 * and turns a user's choice into an undoable model change. update loads a table, selects its
 * current organization and records it in currentSelection. The combo's listener then calls
 * onStorageTypeChanged, which ignores events until a table is loaded or while the text still
 * matches currentSelection. Otherwise it hands the chosen literal to modifyStorageType, which
 * wraps the organization change in one composite transactional command run through the plugin's
 * command manager; moving to heap also resets the index-organized settings in that command.
 */
package com.ibm.datatools.oracle.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTableOrganization;
import com.ibm.db.models.oracle.OracleTablePartitionHashByQuantity;
import com.ibm.db.models.oracle.OracleTablespace;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class StorageType extends AbstractGUIElement {

	private FormText storageLabel = null;	
	private CCombo sotrageTypeComboBox = null;
	
	private Listener domainListener = null;
	
	private OracleTable table;
	/**
	 * Combo items are the enum literals' toString text, so the displayed text is exactly what
	 * onStorageTypeChanged compares against.
	 */
	private static final String HEAP_TABLE = OracleTableOrganization.HEAP_LITERAL.toString();
	private static final String INDEX_TABLE = OracleTableOrganization.INDEX_LITERAL.toString();
	
	private static final String TABLE_ORGANIZATION = ResourceLoader.TABLE_ORGANIZATION_CHANGE;
	
	String[] storageTypeNameArray = {HEAP_TABLE,INDEX_TABLE};
	/**
	 * Organization last selected through select during update; listener events reporting this same
	 * text are skipped.
	 */
	private String currentSelection;
	
	public StorageType(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		this.storageLabel = factory.createFormText(composite, true);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(attachedControl, 5, SWT.BOTTOM);
		storageLabel.setLayoutData(data);		
		storageLabel.setText(ResourceLoader.TABLE_ORGANIZATION_LABEL, false, false);
		int labelWidth = storageLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

		this.sotrageTypeComboBox = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
		data = new FormData();
		// The combo starts 15 pixels past a label wider than 105 pixels, else at a fixed 110; e.g.
		// a 120-pixel label puts it at 135, a 90-pixel label at 110.
		if(labelWidth > 105){
			data.left = new FormAttachment(0, labelWidth +15);
		} else {
		    data.left = new FormAttachment(0,110);
		}
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		sotrageTypeComboBox.setLayoutData(data);

		domainListener = new Listener(){

			public void handleEvent(Event event) {
				onStorageTypeChanged(sotrageTypeComboBox, event);
			}
			
		};
		// Plain and default selection both route to the same handler.
		sotrageTypeComboBox.addListener(SWT.Selection, domainListener);
		sotrageTypeComboBox.addListener(SWT.DefaultSelection, domainListener);
		
		sotrageTypeComboBox.setItems(storageTypeNameArray);
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{		
		// Null or non-table input leaves the table field and the combo's selection untouched; only
		// the enablement call at the end applies.
		if ((obj == null) || !(obj instanceof OracleTable))
		{

		}else{
			table = (OracleTable)obj;
			// Catalog objects mark the element read-only, so the combo is disabled for them.
			if(obj instanceof ICatalogObject){
				m_readOnly = true;
			}
			
			//Setting values to controls
			OracleTable table = (OracleTable) obj;
			// Any organization other than heap or index selects nothing and leaves
			// currentSelection as it was.
			if(OracleTableOrganization.HEAP_LITERAL==table.getOrganization())
				select(HEAP_TABLE);
			else if (OracleTableOrganization.INDEX_LITERAL==table.getOrganization())
				select(INDEX_TABLE);

			sotrageTypeComboBox.setEnabled(!m_readOnly);
		}
		// This runs after the enablement above; catalog objects stay disabled whatever the readOnly
		// argument says.
		EnableControls(!readOnly && !(obj instanceof ICatalogObject));
	}	

	public void EnableControls(boolean enable)
	{
		sotrageTypeComboBox.setEnabled(enable);
		
	}
	
	/**
	 * A name absent from the combo, where indexOf returns -1 (e.g. after clearControls emptied
	 * it), is ignored without touching currentSelection.
	 */
	private void select(String name){
		int index = sotrageTypeComboBox.indexOf(name);
		if(index >=0 )
		{
			sotrageTypeComboBox.select(index);
			currentSelection = name;
		}
	}
	
	private void onStorageTypeChanged(Object source, Event event)
	{
		String st = sotrageTypeComboBox.getText();
		
	    // check if the selection has been changed
		if ((table == null) || st.equals(currentSelection))
		{
			return;
		}
		
		// Text matching neither literal issues no command.
		if(st.equals(OracleTableOrganization.HEAP_LITERAL.toString()))
		{
			modifyStorageType(OracleTableOrganization.HEAP_LITERAL);
		}else if(st.equals(OracleTableOrganization.INDEX_LITERAL.toString()))
		{
			modifyStorageType(OracleTableOrganization.INDEX_LITERAL);
		}
		
	}
	
	protected EStructuralFeature getTableOrganizeByFeature()
	 {
		 EStructuralFeature feature  = OracleModelPackage.eINSTANCE.getOracleTable_Organization();
		 return feature;
	 }

	public Control getAttachedControl()
	{
		return storageLabel;
	}
	
	public void clearControls()
	{		
		sotrageTypeComboBox.removeAll();
	}
	
	/**
	 * currentSelection is only refreshed by update, so repeated listener events can reach here;
	 * the enum-value check against the model stops them from issuing a duplicate command.
	 */
	private void modifyStorageType(OracleTableOrganization type)
	 {
		 EStructuralFeature feature = this.getTableOrganizeByFeature();
		 OracleTableOrganization oldValue = table.getOrganization(); 			 
		 if (oldValue.getValue()==type.getValue())
			 return;
		 DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(TABLE_ORGANIZATION);		
		 // Each set command carries the old value so that undoing the composite restores the
		 // previous organization.
		 cmd.add(CommandFactory.INSTANCE.createSetCommand(
				    TABLE_ORGANIZATION, 
				    table, 
				    feature, 
				    type, 
				    oldValue));
		 
		 // Moving to heap clears the index-organized settings in the same transaction:
		 // hash-by-quantity partitioning, the including column, mapping-table use and the overflow
		 // tablespace are cleared, and the PCT threshold goes back to 50, so one undo reverts all
		 // of them.
		 if(type.equals(OracleTableOrganization.HEAP_LITERAL))
		 {
			 createCleanUpPartitionCommand( cmd);
			 
			 EStructuralFeature includingFeature = OracleModelPackage.eINSTANCE.getOracleTable_Including();		 
			 String columnOldValue = table.getIncluding();
			 cmd.add(CommandFactory.INSTANCE.createSetCommand(
					    TABLE_ORGANIZATION, 
					    table, 
					    includingFeature, 
					    null, 
					    columnOldValue));
			 
			 EStructuralFeature PCTThresholdFeature = OracleModelPackage.eINSTANCE.getOracleStorageElement_PCTThreshold();		 
			 int pctThresholdOldValue = table.getPCTThreshold();
			 cmd.add(CommandFactory.INSTANCE.createSetCommand(
					    TABLE_ORGANIZATION, 
					    table, 
					    PCTThresholdFeature, 
					    Integer.valueOf(50),
					    Integer.valueOf(pctThresholdOldValue)));
			 
			 EStructuralFeature mappingTablefeature = OracleModelPackage.eINSTANCE.getOracleTable_UsesMappingTable();
			 // Unlike the neighbouring steps, this set command is built without an old value and
			 // joined with compose rather than add.
			 cmd.compose(CommandFactory.INSTANCE.createSetCommand(
				    TABLE_ORGANIZATION, 
				    table, 
				    mappingTablefeature, 
				    new Boolean(false)));
			
			 EStructuralFeature overflowTablespaceFeature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_OverflowTablespace();
			 OracleTablespace overflowTablespaceOldValue = table.getOverflowTablespace();
			 cmd.add(CommandFactory.INSTANCE.createSetCommand(
					 TABLE_ORGANIZATION, 
			         table, 
			         overflowTablespaceFeature, 
			         null,
			         overflowTablespaceOldValue));		 
		 }
		 if(!cmd.isEmpty())
		   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	 }
	
	private void createCleanUpPartitionCommand(DataToolsCompositeTransactionalCommand cmd){
		// A command nulling the partitioning is added only when the table has hash-by-quantity
		// partitioning; otherwise cmd is left unchanged.
		OracleTablePartitionHashByQuantity hashByQuantity = table.getTablePartitionHashByQuantity();		
		if(hashByQuantity !=null)
		{
			EStructuralFeature feature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_TablePartitionHashByQuantity();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand("", table, feature, null));
		}
	}
}
