/*
 * Lists the tables in the FROM clause of the select, one row each, showing the schema-qualified
 * table and its alias. Each refresh rebuilds the rows from the statement. The tables page is
 * handed to every row, so an alias edit can make that page check its tables again.
 */
package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.SQLWizardNBTables;
import com.ibm.datatools.sqlwizard.plugin.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.GridContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * The selected tables grid of the select: one row a table of its FROM (its table and alias, the alias edited
 * in place); rows follow the statement as it changes.
 */
public class FromGridViewer extends AliasGridViewer {

	/**
	 * tablesPage is declared final so the anonymous content provider can pass it on to each row it
	 * builds.
	 */
	public FromGridViewer(SQLDomainModel domainModel, Composite parent, final SQLWizardNBTables tablesPage) {
		super(parent, Messages.datatools_sqlwizard_NBTables_tables, "Prop Table"); //$NON-NLS-1$
		getTable().getColumn(0).setToolTipText(Messages.datatools_sqlwizard_NBTables_tabletip);
		setContentProvider(new GridContentProvider(domainModel.getAdapterFactory()) {
			public Object[] getElements(Object input) {
				List<FromTableElement> rows = new ArrayList<FromTableElement>();
				// Only a QuerySelect input gives rows. Unlike the columns grid, the input is not
				// unwrapped from a statement. Each item of the helper's list is cast to
				// TableExpression.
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

	/**
	 * The provider is static because it reads nothing from the viewer. Anything other than a
	 * FromTableElement is shown blank.
	 */
	static class FromGridLabelProvider extends LabelProvider implements ITableLabelProvider {
		public String getColumnText(Object element, int index) {
			return element instanceof FromTableElement ? ((FromTableElement) element).getColumnText(index) : ""; //$NON-NLS-1$
		}

		public Image getColumnImage(Object element, int index) {
			return null;
		}
	}
}
