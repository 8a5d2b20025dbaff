package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWView;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * CREATE VIEW ... AS the view's query (with its check option); a view read from the catalog keeps
 * its whole statement as its query text, which is used as it is. A view that does not take part in
 * query optimization gets its ALTER VIEW after.
 */
public class LuwCreateViewCommand extends LUWSQLCreateCommand {
	private final ViewTable view;

	public LuwCreateViewCommand(Change viewChange) {
		super(viewChange);
		view = (ViewTable) viewChange.getAfterObject();
	}

	public LuwCreateViewCommand(ViewTable view) {
		super(view);
		this.view = view;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		String query = view.getQueryExpression() == null || view.getQueryExpression().getSQL() == null ? "" //$NON-NLS-1$
				: view.getQueryExpression().getSQL().trim();
		if (query.toUpperCase().startsWith("CREATE")) { //$NON-NLS-1$
			append(query);
		} else {
			append("CREATE VIEW"); //$NON-NLS-1$
			appendQualifiedName(view);
			if (!view.getColumns().isEmpty() && !query.isEmpty() && hasColumnNames()) {
				StringBuilder names = new StringBuilder();
				for (Object o : view.getColumns()) {
					if (names.length() > 0) {
						names.append(", "); //$NON-NLS-1$
					}
					names.append(makeDelimitedID(((Column) o).getName()));
				}
				appendWithSpace("(" + names + ")"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			appendWithSpace("AS", query); //$NON-NLS-1$
			if (view.getCheckType() == CheckType.CASCADED_LITERAL) {
				appendWithSpace("WITH CASCADED CHECK OPTION"); //$NON-NLS-1$
			} else if (view.getCheckType() == CheckType.LOCAL_LITERAL) {
				appendWithSpace("WITH LOCAL CHECK OPTION"); //$NON-NLS-1$
			}
		}
		if (view instanceof LUWView && !((LUWView) view).isOptimizeQuery()) {
			startNewCommand();
			append("ALTER VIEW"); //$NON-NLS-1$
			appendQualifiedName(view);
			appendWithSpace("DISABLE QUERY OPTIMIZATION"); //$NON-NLS-1$
		}
	}

	private boolean hasColumnNames() {
		for (Object o : view.getColumns()) {
			if (((Column) o).getName() == null) {
				return false;
			}
		}
		return true;
	}
}
