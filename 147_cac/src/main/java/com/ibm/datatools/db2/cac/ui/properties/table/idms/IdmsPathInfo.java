/*
 * Lists the paths of an IDMS table in a read-only grid of four 150-pixel columns inside a tabbed
 * property sheet. The constructor builds an SWT table, 145 pixels high and spanning the full
 * width. It wraps the table in a JFace TableViewer whose content and label providers turn the
 * model into rows. update replaces the viewer input with the selected table's CACIDMSPath value,
 * which refreshes the rows.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class shows info of path
 * 
 *
 */
public class IdmsPathInfo extends AbstractGUIElement {

	private CACIDMSTable idmsTable = null;
	private TableViewer tableViewer = null;
	private Table table = null;

	/**
	 * Column headings, indexed 0 to 3 in the same order as the columns created below.
	 */
	private final static String[] STD_HEADINGS = { Messages.IdmsPathInfo_0,
			Messages.IdmsPathInfo_1, Messages.IdmsPathInfo_2,
			Messages.IdmsPathInfo_3, };

	public IdmsPathInfo(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super();

		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4,
				SWT.BOTTOM);
		// The table has a fixed height of 145 pixels, and its scroll bars handle more rows or
		// wider content.
		data.height = 145;
		// MULTI allows several rows to be selected, and FULL_SELECTION highlights whole rows
		// rather than just the first cell.
		table = factory.createTable(composite, (SWT.MULTI | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(data);
		table.setBackground(composite.getDisplay().getSystemColor(
				SWT.COLOR_GRAY));
		
		TableColumn tc0 = new TableColumn(table, SWT.NULL );
		tc0.setText(STD_HEADINGS[0]);
		tc0.setAlignment(SWT.LEFT);
		tc0.setResizable(true);
		tc0.setWidth(150);
		
		TableColumn tc1 = new TableColumn(table, SWT.NULL );
		tc1.setText(STD_HEADINGS[1]);
		tc1.setAlignment(SWT.LEFT);
		tc1.setResizable(true);
		tc1.setWidth(150);
		
		TableColumn tc2 = new TableColumn(table, SWT.NULL );
		tc2.setText(STD_HEADINGS[2]);
		tc2.setAlignment(SWT.LEFT);
		tc2.setResizable(true);
		tc2.setWidth(150);
		
		TableColumn tc3 = new TableColumn(table, SWT.NULL );
		tc3.setText(STD_HEADINGS[3]);
		tc3.setAlignment(SWT.LEFT);
		tc3.setResizable(true);
		tc3.setWidth(150);
		
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new PathContentProvider());
		tableViewer.setLabelProvider(new PathLabelProvider());
		// Hash lookup lets the viewer find the item for a model element without scanning all
		// items.
		tableViewer.setUseHashlookup(true);
		// The table starts empty until update supplies a table.
		tableViewer.setInput(null);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org
	 * .eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// Objects other than CACIDMSTable leave the current rows in place.
		if (obj instanceof CACIDMSTable) {
			idmsTable = (CACIDMSTable) obj;
			tableViewer.setInput(idmsTable.getCACIDMSPath());
		}
	}

	public Control getAttachedControl() {

		// Other elements can attach below the table.
		return table;
	}
}
