/*
 * Shows the publications of a catalog publication queue in a three-column table on a tabbed
 * property sheet. The constructor builds the table, its headings, and a TableViewer driven by the
 * publications content and label providers. update hands a queue to the viewer as input, and the
 * providers turn it into rows. getAttachedControl returns the table so another element could be
 * laid out below it.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.content.PublicationsContentProvider;
import com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.label.PublicationsLabelProvider;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPubQueue;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACIDMSTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class PublicationsInfo extends AbstractGUIElement {
	
	private TableViewer tableViewer = null;
	private Table table = null;
	private CACIDMSTable idmsTable = null;
	
	/**
	 * Column captions in display order; indexes 0 to 2 match the three columns the constructor
	 * builds.
	 */
	private static final String[] STD_HEADINGS = new String[] {
		Messages.PublicationsInfo_0, 
		Messages.PublicationsInfo_1, 
		Messages.PublicationsInfo_2 };
	
	public PublicationsInfo(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		
		// The height is fixed at 4 * 32 + 17 = 145 pixels, while the width follows the composite
		// from edge to edge.
		data.height = 4 * 32 + 17;
		table = factory.createTable(composite, SWT.MULTI|SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL|SWT.FULL_SELECTION);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(data);
		table.setBackground(composite.getDisplay().getSystemColor( SWT.COLOR_GRAY));
			
		// Column widths are 150, 250 and 100 pixels, 500 in all; every column is left-aligned and
		// resizable.
		TableColumn tc0 = new TableColumn(table, SWT.NONE);
		tc0.setText(STD_HEADINGS[0]);
		tc0.setAlignment(SWT.LEFT);
		tc0.setResizable(true);
		tc0.setWidth(150);
		TableColumn tc1 = new TableColumn(table, SWT.NONE);
		tc1.setText(STD_HEADINGS[1]);
		tc1.setAlignment(SWT.LEFT);
		tc1.setResizable(true);
		tc1.setWidth(250);
		TableColumn tc2 = new TableColumn(table, SWT.NONE);
		tc2.setText(STD_HEADINGS[2]);
		tc2.setAlignment(SWT.LEFT);
		tc2.setResizable(true);
		tc2.setWidth(100);

		// The viewer wraps the table created above. setUseHashlookup(true) makes it keep a hash
		// map from elements to table items, and the null input leaves the table empty until update
		// runs.
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new PublicationsContentProvider());
		tableViewer.setLabelProvider(new PublicationsLabelProvider());
		tableViewer.setUseHashlookup(true);
		tableViewer.setInput(null);
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly) {

		// Only publication queues replace the input; any other object leaves the previous queue's
		// rows on screen.
		if(obj instanceof CACCatalogPubQueue) {
			tableViewer.setInput(obj);
       }
	}
	
	public Control getAttachedControl() {
		return table;
	}
}
