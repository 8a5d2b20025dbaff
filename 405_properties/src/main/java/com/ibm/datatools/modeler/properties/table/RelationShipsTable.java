/*
 * Builds a property-sheet section with a Properties button above a four-column SWT table, whose
 * rows come from RelationshipsContentProvider and RelationshipsLabelProvider through a
 * TableViewer. update() passes the selected SQL object to the viewer as input and stores it for
 * the label provider to read through getSqlObj(). Selection events point the button at the data of
 * a single selected row, and each update clears that target.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.core.ui.properties.ShowPropertiesButton;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Table of the relationships (foreign keys) of a table.
 */
public class RelationShipsTable extends AbstractGUIElement
{
	private static final String NAME_HEADER =
		ResourceLoader.NAME_HEADER;
	private static final String TYPE_HEADER =
		ResourceLoader.TYPE_HEADER;
	private static final String ROLE_HEADER =
		ResourceLoader.ROLE_HEADER;
	private static final String END_TABLE_HEADER =
		ResourceLoader.END_TABLE_HEADER;
	
	protected TableViewer tableViewer;
	protected SQLObject sqlObj;
	protected ShowPropertiesButton showPropertiesButton;
	
	/**
     * Constructor for RelationShipsTable.
     * 
     * @param composite Composite
     * @param widgetFactory TabbedPropertySheetWidgetFactory
     * @param attachedControl Control
     */
	public RelationShipsTable(
		Composite composite, 
		TabbedPropertySheetWidgetFactory widgetFactory,
		Control attachedControl) {
		// The wrapper composite fills its parent and uses a one-column grid, so the button sits
		// above the table.
		Composite comp = widgetFactory.createComposite(composite);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		comp.setLayout(new GridLayout(1,false));
		showPropertiesButton = new ShowPropertiesButton(comp,widgetFactory);

		// FULL_SELECTION highlights the whole row; the four columns below start at 150, 100, 100
		// and 100 pixels, 450 in all.
		Table table = widgetFactory.createTable(comp,SWT.FULL_SELECTION);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setHeaderVisible(true);
		TableColumn col = new TableColumn(table,SWT.LEFT);
		col.setText(NAME_HEADER);
		col.setWidth(150);
		col = new TableColumn(table,SWT.LEFT);
		col.setText(TYPE_HEADER);
		col.setWidth(100);
		col = new TableColumn(table,SWT.LEFT);
		col.setText(ROLE_HEADER);
		col.setWidth(100);
		col = new TableColumn(table,SWT.LEFT);
		col.setText(END_TABLE_HEADER);
		col.setWidth(100);
		
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new RelationshipsContentProvider());
		// The label provider receives this element so it can reach the current object through
		// getSqlObj().
		tableViewer.setLabelProvider(new RelationshipsLabelProvider(this));
		// Single clicks and default selection (double-click or Enter) both go to the same
		// retargeting.
		table.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				updatePropertiesButtonTarget();
			}
			public void widgetDefaultSelected(SelectionEvent e) {
				updatePropertiesButtonTarget();
			}
		});
	}
    /**
     * Points the Properties button at the selected row, or at nothing
     * unless exactly one row is selected.
     */
	protected void updatePropertiesButtonTarget() {
		TableItem[] sel = tableViewer.getTable().getSelection();
		// Zero rows or several rows give no target; selecting two rows, for example, sets it to
		// null.
		if (sel.length != 1) {
			showPropertiesButton.setTargetObject(null);
		} else {
			showPropertiesButton.setTargetObject(sel[0].getData());
		}		
	}

	public void update(SQLObject sqlObj, boolean isReadOnly){
		super.update(sqlObj, isReadOnly);
		// sqlObj is assigned only after setInput, so getSqlObj() still returns the previous object
		// while the viewer refreshes here.
		tableViewer.setInput(sqlObj);
		this.sqlObj = sqlObj;
		// The target is cleared because the previous row's data does not belong to the new input.
		showPropertiesButton.setTargetObject(null);
	}

	/**
	 * Returns null until update() has been called.
	 */
	public SQLObject getSqlObj(){
			return sqlObj;
	}
	
}
