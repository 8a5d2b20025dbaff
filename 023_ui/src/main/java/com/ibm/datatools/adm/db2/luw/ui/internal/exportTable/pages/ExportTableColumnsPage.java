/*
 * Builds the export task's columns page: a checkable SWT table filled from the selected table's
 * columns. The widget itself is handed to the ExportTableTAInput, which then reads the check marks
 * from it. Each check or uncheck calls input.updated(). The page's FormToolkit is disposed
 * together with its form.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.ExportTableTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The columns page of the export task: the table's columns, each checked to be exported (all
 * at first); the export names the checked ones (METHOD N).
 */
public class ExportTableColumnsPage extends AbstractGUIElement {

	public ExportTableColumnsPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
			SQLObject p_sel, TaskAssistantInput taInput) {
		// A wrong kind of TaskAssistantInput fails here with ClassCastException.
		final ExportTableTAInput input = (ExportTableTAInput) taInput;
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form form = toolkit.createForm(p_composite);
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.Export_Table_Columns_Title);
		toolkit.decorateFormHeading(form);
		form.getBody().setLayout(new GridLayout());
		toolkit.createLabel(form.getBody(), IAManager.Export_Table_Columns_Description, SWT.WRAP);

		// The SWT table is named in full because Table is the imported model type; SWT.CHECK gives
		// each row its checkbox.
		final org.eclipse.swt.widgets.Table columns = toolkit.createTable(form.getBody(), SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		columns.setHeaderVisible(true);
		columns.setLinesVisible(true);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The height hint fits about 12 rows; longer column lists scroll.
		data.heightHint = 12 * columns.getItemHeight();
		columns.setLayoutData(data);
		new TableColumn(columns, SWT.LEFT).setText(IAManager.Export_Table_Columns_Name);
		new TableColumn(columns, SWT.LEFT).setText(IAManager.Export_Table_Columns_Type);
		// If the selection is not a Table, the list stays empty but is still handed to the input.
		if (p_sel instanceof Table) {
			for (Object o : ((Table) p_sel).getColumns()) {
				Column column = (Column) o;
				TableItem item = new TableItem(columns, SWT.NONE);
				// The type cell is empty when a column has no data type; a type with a null name
				// shows as "null" through String.valueOf.
				item.setText(new String[] { column.getName(),
						column.getDataType() == null ? "" : String.valueOf(column.getDataType().getName()) }); //$NON-NLS-1$
				item.setChecked(true);
			}
		}
		// Packing after the rows are filled sizes each column to its longest name or type.
		for (TableColumn column : columns.getColumns()) {
			column.pack();
		}
		columns.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A detail of SWT.CHECK separates a checkbox toggle from a plain row selection;
				// only toggles notify the input.
				if (e.detail == SWT.CHECK) {
					input.updated();
				}
			}
		});
		// The input keeps this widget, not a copy of the checked names.
		input.setColTable(columns);
	}
}
