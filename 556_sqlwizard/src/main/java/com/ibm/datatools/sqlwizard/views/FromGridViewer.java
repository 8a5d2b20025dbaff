package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.SQLWizardNBTables;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.GridContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The selected tables grid of the select: one row a table of its FROM (its table and alias, the alias edited
 * in place); rows follow the statement as it changes.
 */
public class FromGridViewer extends NavigableTableViewer {

	public FromGridViewer(SQLDomainModel domainModel, Composite parent, final SQLWizardNBTables tablesPage) {
		super(new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION));
		Table table = getTable();
		table.setLinesVisible(false);
		table.setHeaderVisible(true);
		TableColumn c1 = new TableColumn(table, SWT.NONE);
		c1.setText(Messages.datatools_sqlwizard_NBTables_tables);
		c1.setToolTipText(Messages.datatools_sqlwizard_NBTables_tabletip);
		TableColumn c2 = new TableColumn(table, SWT.NONE);
		c2.setText(Messages.datatools_sqlwizard_NBTables_alias);
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(60, true));
		layout.addColumnData(new ColumnWeightData(40, true));
		table.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 50;
		data.heightHint = 50;
		table.setLayoutData(data);
		setColumnProperties(new String[] { "Prop Table", "Prop Alias" }); //$NON-NLS-1$ //$NON-NLS-2$
		setCellEditors(new CellEditor[] { null, new TextCellEditor(table) });
		setCellModifier(new Modifier());
		setContentProvider(new GridContentProvider(domainModel.getAdapterFactory()) {
			public Object[] getElements(Object input) {
				List<FromTableElement> rows = new ArrayList<FromTableElement>();
				if (input instanceof QuerySelect) {
					for (Object tableExpression : StatementHelper.getTableExpressionsInQuerySelect((QuerySelect) input)) {
						rows.add(new FromTableElement((TableExpression) tableExpression, tablesPage));
					}
				}
				return rows.toArray();
			}
		});
		setLabelProvider(new FromGridLabelProvider());
	}

	static class FromGridLabelProvider extends LabelProvider implements ITableLabelProvider {
		public String getColumnText(Object element, int index) {
			return element instanceof FromTableElement ? ((FromTableElement) element).getColumnText(index) : ""; //$NON-NLS-1$
		}

		public Image getColumnImage(Object element, int index) {
			return null;
		}
	}
}
