/*
 * Builds and refreshes a read-only property group that shows, for a selected history table, the
 * schema and name of the table it is linked to, plus a button that opens that table's properties.
 * The constructor lays out a history-table label at the top, then the group, then the group's
 * fields. It must run before update, which reads those widgets. update retitles the group as
 * bitemporal or system temporal, fills or clears the fields and keeps them disabled. dispose drops
 * every widget reference, after which update returns without doing anything.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.ui.properties.ShowPropertiesButton;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2SystemTemporalTableUI extends AbstractGUIElement {

	private Group systemTemporalTableGroup;

	private ShowPropertiesButton tableLink;
	private Text tableSchemaText;
	private Label tableSchemaLabel;
	private Text tableNameText;
	private Label tableNameLabel;

	public DB2SystemTemporalTableUI(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		// Initialize the history table label.
		createHistoryTableLabel(composite, factory);

		// Initialize the system table group.
		createSystemTemporalTableGroup(composite, factory);

		// Initialize all elements that compose the system table group.
		createSystemTemporalTableElements(systemTemporalTableGroup, factory);
	}

	@Override
	public void update(SQLObject target, boolean ro) {
		// The guard also covers calls after dispose, which nulls these fields.
		if (target == null 
				|| systemTemporalTableGroup == null 
				|| tableSchemaText == null) {
			return;
		}

		super.update(target, ro);
		
		// Update the system table's properties
		DB2Table sysTemporalTable = ((DB2Table) target).getTemporalTable();
		if (sysTemporalTable != null) {

			// The selected table is a history table; when its system temporal table also has a
			// business period the group is labelled bitemporal, otherwise it keeps the system
			// temporal title.
			if (TemporalUtility.getBusPeriod(sysTemporalTable) != null) {
				systemTemporalTableGroup
						.setText(ResourceLoader.DATATOOLS_DB2_BI_TEMPORAL_TABLE);
			} else {
				systemTemporalTableGroup
						.setText(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYSTEM_TEMPORAL_TABLE_TEXT);
			}

			tableSchemaText.setText(sysTemporalTable.getSchema().getName());
			tableNameText.setText(sysTemporalTable.getName());
			
			tableLink.setTargetObject(sysTemporalTable);		
		} else {
			tableSchemaText.setText("");
			tableNameText.setText("");
			tableLink.setTargetObject(null);
		}
		
		// Disabled on every call, so the values are display-only whether or not a link was found.
		tableSchemaText.setEnabled(false);
		tableNameText.setEnabled(false);
	}

	/**
	 * Only drops widget references; no SWT widget is disposed here.
	 */
	public void dispose() {
		systemTemporalTableGroup = null;
		tableLink = null;
		tableSchemaText = null;
		tableSchemaLabel = null;
		tableNameText = null;
		tableNameLabel = null;
	}
	
	private void createHistoryTableLabel(Composite composite,
			TabbedPropertySheetWidgetFactory factory) {
		
		Label historyTableButton = factory
				.createLabel(
						composite,
						com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HISTORY_TABLE,
						32);

		// Pinned 5 pixels from the parent's top-left corner, above the group, which starts 40
		// pixels down.
		FormData data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.top = new FormAttachment(0, 5);
		historyTableButton.setLayoutData(data);
	}

	private void createSystemTemporalTableGroup(Composite composite,
			TabbedPropertySheetWidgetFactory factory) {
		systemTemporalTableGroup = factory.createGroup(composite, 
				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYSTEM_TEMPORAL_TABLE_TEXT);
		factory.paintBordersFor(systemTemporalTableGroup);

		FormData data = new FormData();
		// The group spans from 40 pixels down to the vertical midpoint of the parent and is inset
		// 5 pixels at each side.
		data.top = new FormAttachment(0, 40);
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		data.bottom = new FormAttachment(50, 0);
		systemTemporalTableGroup.setLayoutData(data);

		FormLayout layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		systemTemporalTableGroup.setLayout(layout);
	}

	private void createSystemTemporalTableElements(Composite composite,
			TabbedPropertySheetWidgetFactory factory) {
		tableSchemaText = factory.createText(composite, "");
		FormData data = new FormData();
		// Fields start 105 pixels in, leaving room for their labels, and stop 50 pixels short of
		// the right edge so the link button fits beside them.
		data.left = new FormAttachment(0, 105);
		data.right = new FormAttachment(100, -50);
		data.top = new FormAttachment(0, 10);
		tableSchemaText.setLayoutData(data);

		tableSchemaLabel = factory
				.createLabel(
						composite,
						com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SCHEMA_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills from the left edge to 5 pixels before its field and is centred
		// vertically on it.
		data.right = new FormAttachment(tableSchemaText, -5);
		data.top = new FormAttachment(tableSchemaText, 0, SWT.CENTER);
		tableSchemaLabel.setLayoutData(data);

		tableNameText = factory.createText(composite, "");
		data = new FormData();
		// Aligned to the schema field's left and right edges, 10 pixels below it.
		data.left = new FormAttachment(tableSchemaText, 0, SWT.LEFT);
		data.right = new FormAttachment(tableSchemaText, 0, SWT.RIGHT);
		data.top = new FormAttachment(tableSchemaText, 10, SWT.BOTTOM);
		tableNameText.setLayoutData(data);

		tableNameLabel = factory
				.createLabel(
						composite,
						com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.NAME_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(tableNameText, -5);
		data.top = new FormAttachment(tableNameText, 0, SWT.CENTER);
		tableNameLabel.setLayoutData(data);

		tableLink = new ShowPropertiesButton(composite, factory);
		data = new FormData();
		// The link button sits 10 pixels right of the name field, top-aligned with it, inside the
		// 50-pixel gap left by the fields.
		data.left = new FormAttachment(tableNameText, 10, SWT.RIGHT);
		data.top = new FormAttachment(tableNameText, 0, SWT.TOP);
		tableLink.setLayoutData(data);
	}
}
