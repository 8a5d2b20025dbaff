/*
 * Shows an Oracle table's including column as a pick-only drop-down in a property sheet and writes
 * changes back to the model. Calling update with a table rebuilds the item list, selects the
 * stored value and sets the enabled state. The selection listener turns a new choice into a set
 * command on the table's Including feature and runs it through the plugin's command manager. The
 * fields table and currentSelection are shared by both paths: update must run first, and select
 * records the shown value so the listener can skip a choice equal to it. The combo is enabled only
 * for index-organized tables when editing is allowed.
 */
package com.ibm.datatools.oracle.ui.properties.storage;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTableOrganization;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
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

public class IncludingColumn extends AbstractGUIElement {
	private FormText includingColumnLabel = null;
	private CCombo includingColumnComboBox;
	private Listener domainListener = null;
	private OracleTable table;
	private String currentSelection;

	private static final String INCLUDING_COLUMN_LABEL = ResourceLoader.INCLUDING_COLUMN_LABEL;
	private static final String INCLUDING_COLUMN_CHANGES = ResourceLoader.INCLUDING_COLUMN_CHANGE;
		
	public IncludingColumn(Composite parent,TabbedPropertySheetWidgetFactory factory, Control lastControl) {
		Composite formComposite = parent;
		
		
		//Create a formText field describing the 'Including Column' combo-box
		
		includingColumnLabel = factory.createFormText(formComposite, true);
		//attach the correct position of the label
		FormData data = new FormData();
		data.left = new FormAttachment(0,0);
		data.top = new FormAttachment(lastControl,5,SWT.BOTTOM);
		includingColumnLabel.setLayoutData(data);
		includingColumnLabel.setText(INCLUDING_COLUMN_LABEL, false,
			false);		
		// The label's preferred width decides where the combo starts, so a long label text pushes
		// the combo to the right.
		int labelWidth=includingColumnLabel.computeSize(-1,-1).x;
		
		
		/* Create the CCombo with the list of candidate including column names */
		includingColumnComboBox = factory.createCCombo(formComposite, SWT.FLAT|SWT.SINGLE|SWT.READ_ONLY);
		//specify the attachment point
		data= new FormData();
		// For example, a label 130 px wide puts the combo at 145 px, while an 80 px label gives
		// the fixed 110 px, so short labels share one column.
		if (labelWidth>105)
			data.left = new FormAttachment(0, labelWidth+15);
		else
			data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100,0);
		data.top = new FormAttachment(lastControl, 4, SWT.BOTTOM);
		includingColumnComboBox.setLayoutData(data);

		//add listeners for catching the data selection event
		domainListener = new Listener() {
			public void handleEvent(Event event) {
				onIncludingColumnChanged(IncludingColumn.this.includingColumnComboBox,event);
			}
		};
		includingColumnComboBox.addListener(13 /*SWT.Selection*/, domainListener);
		includingColumnComboBox.addListener(14, domainListener);
	}
	
	/**
	 * Only an OracleTable refreshes the list and the selection; for any other object, table keeps
	 * its earlier value and EnableControls acts on that. A catalog object sets the inherited
	 * m_readOnly to true, and this method never sets it back to false.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if(obj!=null && obj instanceof OracleTable)
		{
			table=(OracleTable)obj;
			String includingColumnList[] = getIncludingColumnList(table);
			includingColumnComboBox.setItems(includingColumnList);
			// The empty default matches the blank first item, so a table with no including column
			// shows the blank entry.
			String includeColumn = "";

			if (obj instanceof ICatalogObject){
				m_readOnly = true;
			}
			if (table.getIncluding() != null)
				includeColumn = table.getIncluding();

			select(includeColumn);
			includingColumnComboBox.setEnabled(!m_readOnly);
		}
		// This runs after the setEnabled above and settles the final state from the table's
		// organization, the readOnly argument and whether obj is a catalog object.
		EnableControls(!readOnly && !(obj instanceof ICatalogObject));
	}

	/**
	 * Empties the combo as a side effect. For example, columns A, B, C, D with primary key (A, B)
	 * give "", B, C, D; with no primary key they give "", A, B, C, D.
	 */
	private String[] getIncludingColumnList(OracleTable table) {
		clearControls();
		//construct including columns from nonPK columns and the last PK member
		List<Column> includingColumnList = new ArrayList();
		List<Column> pkMembers = new ArrayList();
		if(table.getPrimaryKey()!=null)
			pkMembers.addAll(table.getPrimaryKey().getMembers());
		includingColumnList.addAll(table.getColumns());
		// Every key member is removed first, and then only the last one is put back at the front
		// of the list.
		includingColumnList.removeAll(pkMembers);
		if(pkMembers.size()>0)
			includingColumnList.add(0, pkMembers.get(pkMembers.size()-1));
		List<String> includingColumnNamesList = new ArrayList();
		//add empty string for no value selected
		includingColumnNamesList.add("");
		for (int i=0;i<includingColumnList.size();i++)
			includingColumnNamesList.add(includingColumnList.get(i).getName());
		
		String[] namesArray = new String[includingColumnNamesList.size()];
		return includingColumnNamesList.toArray(namesArray);
	}

	/**
	 * If the name is not in the list, both the selection and currentSelection are left as they
	 * were.
	 */
	private void select(String name) {
		int index = includingColumnComboBox.indexOf(name);
		if (index >= 0) {
			includingColumnComboBox.select(index);
			currentSelection = name;
		}
	}
	
	/**
	 * Fetches the selected text, skips it when no table is loaded or when it equals the value last
	 * shown, and maps the blank item to null before issuing the set command.
	 */
	private void onIncludingColumnChanged( Object source, Event event ) {
		// With no selection the index is -1 and getItem would throw, so return before calling it.
		int index = includingColumnComboBox.getSelectionIndex();
		if (index < 0)
			return;
		String selectedItem = includingColumnComboBox.getItem(index);
		if (table==null)
			return;
		if (selectedItem!=null && selectedItem.equals(currentSelection))
			return;
		//match the selected item against the table's columns; the empty item clears the value
		String selectedIncludingColumn=null;
		for (int i=0;i<table.getColumns().size();i++){
			Column column=(Column)table.getColumns().get(i);
			if (selectedItem.equals(column.getName()))
			  selectedIncludingColumn = selectedItem;
		}
		DataToolsCompositeTransactionalCommand cmd;
		// The set command is wrapped in a composite transactional command that carries the change
		// label and runs through the plugin's command manager.
		cmd = new DataToolsCompositeTransactionalCommand(INCLUDING_COLUMN_CHANGES);
		cmd.add(
				new SetCommand(INCLUDING_COLUMN_CHANGES, table,
						OracleModelPackage.eINSTANCE.getOracleTable_Including(), selectedIncludingColumn));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
	}
	
	/**
	 * Returns the label, not the combo, as the control that other elements attach to.
	 */
	public Control getAttachedControl(){
		return includingColumnLabel;
	}
	
	
	public void clearControls(){
		includingColumnComboBox.removeAll();
	}
	/**
	 * Does nothing until a table has been loaded. setEditable(false) keeps the combo pick-only
	 * whatever the value of enable.
	 */
	public void EnableControls(boolean enable){
		if (table!=null && table instanceof OracleTable)
		{
			includingColumnComboBox.setEditable(false);
			if (((OracleTable)table).getOrganization().equals(OracleTableOrganization.INDEX_LITERAL)
				&& enable	
			)
				   includingColumnComboBox.setEnabled(true);
			else
				   includingColumnComboBox.setEnabled(false);
		}
	}	
	
}
