// Stands in for the data tools SQL builder's DesignViewer (sqltools.sqlbuilder.views): the design pane of the SQL
// builder editor, the statement's conditions (its criteria grid) and, for a select, its grouping.
package org.eclipse.datatools.sqltools.sqlbuilder.views;

import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.criteria.CriteriaGridViewer;
import org.eclipse.datatools.sqltools.sqlbuilder.views.select.GroupByViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class DesignViewer extends Composite {

	public DesignViewer(SQLDomainModel domainModel, Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		TabFolder folder = new TabFolder(this, SWT.NONE);
		CriteriaGridViewer conditions = new CriteriaGridViewer(SWT.FULL_SELECTION, domainModel, folder, false);
		TabItem conditionsTab = new TabItem(folder, SWT.NONE);
		conditionsTab.setText("Conditions"); //$NON-NLS-1$
		conditionsTab.setControl(conditions.getTable());
		conditions.setInput(domainModel.getSQLStatement());
		if (domainModel.getSQLStatement() instanceof QuerySelectStatement) {
			GroupByViewer groups = new GroupByViewer(domainModel);
			groups.createControl(folder);
			TabItem groupsTab = new TabItem(folder, SWT.NONE);
			groupsTab.setText("Groups"); //$NON-NLS-1$
			groupsTab.setControl(groups.getControl());
			groups.setInput((QuerySelectStatement) domainModel.getSQLStatement());
		}
	}
}
