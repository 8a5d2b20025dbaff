/*
 * Builds a four-column table that lists the IMS segments of a selected IMS table and refreshes it
 * whenever the property sheet calls update. The constructor creates the SWT table and its columns,
 * then wires a TableViewer to the segment content and label providers. update replaces the viewer
 * input with the table's segment list. getAttachedControl exposes the SWT table so a following
 * element can lay itself out beneath it.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACIMSTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Displays IMS segment information of a IMS table
 */
public class ImsSegmentTable extends AbstractGUIElement {
	/**
	 * Holds the last IMS table passed to update; a non-IMS value leaves it and the shown rows
	 * unchanged.
	 */
	private CACIMSTable imsTable = null;

	private TableViewer tableViewer = null;

	private Table table = null;

	/**
	 * Headings for table columns
	 * 
	 */
	private static final String[] STD_HEADINGS = { Messages.ImsSegmentTable_0,
			Messages.ImsSegmentTable_1, Messages.ImsSegmentTable_2,
			Messages.ImsSegmentTable_3 };

	/**
	 * 
	 * @param parent
	 * @param widgetFactory
	 * @param attachTo Can be null
	 */
	public ImsSegmentTable(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachTo) {
		// Stretches the table across the full parent width, 4 pixels below attachTo, at a fixed
		// height of 145 pixels.
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachTo, 4, SWT.BOTTOM);
		data.height = 145;

		table = widgetFactory.createTable(parent, SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION
				| SWT.BORDER);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(data);

		table.setBackground(parent.getDisplay().getSystemColor(35));

		TableLayout tableLayout = new TableLayout();
		ColumnWeightData w = null;
		// Equal weights of 10 make TableLayout share the width evenly, so a 400-pixel table gives
		// each column 100 pixels; the loop count must match the four columns created below.
		for (int i = 0; i < 4; ++i) {
			w = new ColumnWeightData(10, true);
			tableLayout.addColumnData(w);
		}

		table.setLayout(tableLayout);

		TableColumn tc0 = new TableColumn(table, SWT.NONE);
		tc0.setText(STD_HEADINGS[0]);
		tc0.setAlignment(SWT.LEFT);
		TableColumn tc1 = new TableColumn(table, SWT.NONE);
		tc1.setText(STD_HEADINGS[1]);
		tc1.setAlignment(SWT.LEFT);
		TableColumn tc2 = new TableColumn(table, SWT.NONE);
		tc2.setText(STD_HEADINGS[2]);
		tc2.setAlignment(SWT.LEFT);
		TableColumn tc3 = new TableColumn(table, SWT.NONE);
		tc3.setText(STD_HEADINGS[3]);
		tc3.setAlignment(SWT.LEFT);

		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new SegmentTableContentProvider());
		tableViewer.setLabelProvider(new SegmentTableLabelProvider());
		// Hash lookup lets the viewer map each segment to its row without a linear search.
		tableViewer.setUseHashlookup(true);
		// The table starts empty; rows appear only after update supplies a CACIMSTable.
		tableViewer.setInput(null);
	}

	@Override
	public void update(SQLObject value, boolean readOnly) {

		if (value instanceof CACIMSTable) {
			this.imsTable = (CACIMSTable) value;
			tableViewer.setInput(imsTable.getCACIMSSegment());
		}

	}

	public Control getAttachedControl() {

		return table;
	}

}
