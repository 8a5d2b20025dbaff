package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.ui.properties.ShowPropertiesButton;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

/**
 * Class that defines the GUI Composite of the temporal periods view.
 *	
 */
public class TemporalTable extends AbstractGUIElement {
    /**
     * Column headers are read once, when the class loads, from the logical UI resource loader.
     */
    private static final String PN_HEADER =
    	ResourceLoader.getResourceLoader().queryString("PERIOD_NAME"); 
    private static final String PBA_HEADER =
        ResourceLoader.getResourceLoader().queryString("PERIOD_BEGIN_ATTRIBUTE"); 
    private static final String PEA_HEADER =
        ResourceLoader.getResourceLoader().queryString("PERIOD_END_ATTRIBUTE"); 
    private static final String ADT_HEADER =
        ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_DATA_TYPE"); 
	
	protected TableViewer tableViewer;
	protected ShowPropertiesButton showPropertiesButton;
	protected SQLObject sqlObj;
	
	/**
	 * TemporalTable.
	 * 
	 * @param composite the composite containing all other widgets in this table
	 * @param widgetFactory
	 * @param attachedControl
	 */
	public TemporalTable(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {

		
		// A single-column grid stacks the properties button above the table.
		composite.setLayout(new GridLayout(1, false));
		showPropertiesButton = new ShowPropertiesButton(composite, widgetFactory); 

		
		// The table fills and grabs space in both directions; no minimum height is set.
		Table table = widgetFactory.createTable(composite, SWT.FULL_SELECTION);
		GridData gd = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		table.setLayoutData(gd);
		table.setHeaderVisible(true);

		
		TableColumn col = new TableColumn(table, SWT.LEFT);
		col.setText(PN_HEADER);
		col.setWidth(150);
		col = new TableColumn(table, SWT.LEFT);
		col.setText(PBA_HEADER);
		col.setWidth(100);
		col = new TableColumn(table, SWT.LEFT);
		col.setText(PEA_HEADER);
		col.setWidth(100);
		col = new TableColumn(table, SWT.LEFT);
		col.setText(ADT_HEADER);
		col.setWidth(100);
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new TemporalContentProvider());
		tableViewer.setLabelProvider(new TemporalLabelProvider(this));
		// Both single and default selection retarget the button, so the dialog opened on
		// double-click sees the current row.
		table.addSelectionListener(new SelectionListener() {
		    public void widgetSelected(SelectionEvent e) {
		        updatePropertiesButtonTarget();
		    }
		    public void widgetDefaultSelected(SelectionEvent e) {
		        // The ShowPropertiesButton listens for this event to open a dialog.
		        // So set the target before that happens.
		        updatePropertiesButtonTarget();
		    }
		});	
	}

	/**
	 * The target is set only for exactly one selected row; otherwise it is cleared.
	 */
	protected void updatePropertiesButtonTarget()
	{
		TableItem[] sel = tableViewer.getTable().getSelection();
		if (sel.length != 1)
			// Zero or multiple selections -> no target for properties button.
			showPropertiesButton.setTargetObject(null);
		else
			showPropertiesButton.setTargetObject(sel[0].getData());
	}
	
	/**
	 * Changes the content of the composite. Expects to be passed the
	 * model object that owns the periods.
	 * @param obj
	 * @param isReadOnly true if the contents are read-only
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		super.update(obj, isReadOnly);
        // Any SQLObject is accepted here; the content provider shows rows only for an Entity.
        tableViewer.setInput(obj);
		sqlObj = obj;
		
		// A null input leaves the button's previous target in place.
		if (sqlObj != null) {
			updatePropertiesButtonTarget();
		}
	}

	public SQLObject getSqlObj() {
		return sqlObj;
	}
}
