/*
 * Loads a view's columns and definition lazily, each at most once until refresh. getColumns fills
 * the column list through ZSeriesCatalogTable.loadColumns. getQueryExpression and getCheckType
 * share loadDefinition, which reads SYSIBM.SYSVIEWS. eIsSet forces the matching load first, so
 * reflective EMF checks see catalog values rather than defaults. refresh resets both flags so that
 * the next access reads again.
 */
package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.impl.DB2ViewImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A z/OS view read from the catalog: its columns (SYSIBM.SYSCOLUMNS) and its definition and check
 * option (SYSIBM.SYSVIEWS).
 */
public class ZSeriesCatalogView extends DB2ViewImpl implements ICatalogObject {

	private boolean columnsLoaded = false;
	private boolean definitionLoaded = false;

	public synchronized void refresh() {
		if (columnsLoaded) {
			columnsLoaded = false;
			// The super list is cleared directly; going through getColumns would trigger a reload.
			super.getColumns().clear();
		}
		definitionLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ZSeriesCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	public EList getColumns() {
		if (!columnsLoaded) {
			// The flag is set before the load, so a load that fails is not retried until refresh.
			columnsLoaded = true;
			ZSeriesCatalogTable.loadColumns(this, super.getColumns());
		}
		return super.getColumns();
	}

	public QueryExpression getQueryExpression() {
		if (!definitionLoaded)
			loadDefinition();
		return super.getQueryExpression();
	}

	public CheckType getCheckType() {
		if (!definitionLoaded)
			loadDefinition();
		return super.getCheckType();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Columns())
			getColumns();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getDerivedTable_QueryExpression() || eFeature == SQLTablesPackage.eINSTANCE.getViewTable_CheckType())
			getQueryExpression();
		return super.eIsSet(eFeature);
	}

	private synchronized void loadDefinition() {
		if (definitionLoaded)
			return;
		// The flag is set first: after an SQLException the view keeps its old definition until
		// refresh.
		definitionLoaded = true;
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT TEXT, CHECK FROM SYSIBM.SYSVIEWS WHERE CREATOR = ? AND NAME = ? ORDER BY SEQNO"); //$NON-NLS-1$
			s.setString(1, getSchema().getName());
			s.setString(2, getName());
			r = s.executeQuery();
			StringBuilder text = new StringBuilder();
			String check = null;
			// SEQNO orders the pieces of the definition, and they are joined with no separator.
			// For example, rows "CREATE VIEW V AS SEL" and "ECT * FROM T" give one statement. The
			// CHECK value of the last row is kept.
			while (r.next()) {
				text.append(r.getString("TEXT")); //$NON-NLS-1$
				check = ZSeriesCatalogDatabase.trim(r.getString("CHECK")); //$NON-NLS-1$
			}
			boolean deliver = eDeliver();
			// Notifications are off while the loaded values are set, so loading is not reported as
			// a change.
			eSetDeliver(false);
			// With no rows, the existing query expression is left as it is.
			if (text.length() > 0) {
				QueryExpressionDefault expression = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
				expression.setSQL(text.toString());
				setQueryExpression(expression);
			}
			// C maps to cascaded and Y to local; anything else, including no rows, maps to none.
			if ("C".equals(check)) //$NON-NLS-1$
				setCheckType(CheckType.CASCADED_LITERAL);
			else if ("Y".equals(check)) //$NON-NLS-1$
				setCheckType(CheckType.LOCAL_LITERAL);
			else
				setCheckType(CheckType.NONE_LITERAL);
			eSetDeliver(deliver);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}
}
