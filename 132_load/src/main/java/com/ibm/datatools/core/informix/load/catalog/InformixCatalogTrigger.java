/*
 * Fills a trigger's update columns, action statements and WHEN condition on first access. It reads
 * the trigger's stored DDL rows from systrigbody and hands the joined text to
 * InformixDdlParser.parseTrigger. The three getters and eIsSet all go through loadBody, which is
 * guarded by bodyLoaded; refresh clears that flag. A trigger without a subject table loads nothing
 * and stays unloaded.
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.informix.load.parser.InformixDdlParser;
import com.ibm.db.models.informix.tables.impl.InformixTriggerImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A trigger read from the catalog. The table loader sets its events, timing, granularity and
 * state; its update columns, action statements and WHEN condition are read from its DDL text
 * (systrigbody: the header rows, then the action rows) when first asked for.
 */
public class InformixCatalogTrigger extends InformixTriggerImpl implements ICatalogObject {

	private boolean bodyLoaded = false;

	public void refresh() {
		bodyLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((InformixCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSubjectTable().getSchema().getDatabase();
	}

	public EList getActionStatement() {
		if (!bodyLoaded)
			loadBody();
		return super.getActionStatement();
	}

	public SearchCondition getWhen() {
		if (!bodyLoaded)
			loadBody();
		return super.getWhen();
	}

	public EList getTriggerColumn() {
		if (!bodyLoaded)
			loadBody();
		return super.getTriggerColumn();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		// Any one of the three body features loads all of them, so reflective checks see parsed
		// values rather than an empty default.
		if (eFeature == SQLTablesPackage.eINSTANCE.getTrigger_ActionStatement()
				|| eFeature == SQLTablesPackage.eINSTANCE.getTrigger_When()
				|| eFeature == SQLTablesPackage.eINSTANCE.getTrigger_TriggerColumn())
			getActionStatement();
		return super.eIsSet(eFeature);
	}

	private synchronized void loadBody() {
		// With no subject table there is no database to query. The flag stays false, so a later
		// call tries again once the table is set.
		if (bodyLoaded || getSubjectTable() == null)
			return;
		bodyLoaded = true;
		boolean deliver = eDeliver();
		// Notification is off while the parser writes into this trigger, and the earlier setting
		// is restored afterwards.
		eSetDeliver(false);
		PreparedStatement s = null;
		try {
			// The header rows (datakey D) sort before the action rows (datakey A) through DESC,
			// and seqno keeps each part's rows in order. For example, rows D1, D2, A1 join as D1
			// and D2 together, then a space, then A1.
			String query = "SELECT b.datakey, b.data FROM informix.systrigbody b, informix.systriggers t" //$NON-NLS-1$
					+ " WHERE b.trigid = t.trigid AND t.owner = ? AND t.trigname = ? AND b.datakey IN ('D', 'A')" //$NON-NLS-1$
					+ " ORDER BY b.datakey DESC, b.seqno"; //$NON-NLS-1$
			s = getConnection().prepareStatement(query);
			s.setString(1, getSchema().getName());
			s.setString(2, getName());
			ResultSet r = s.executeQuery();
			StringBuilder text = new StringBuilder();
			String part = null;
			while (r.next()) {
				String key = r.getString("datakey"); //$NON-NLS-1$
				String data = r.getString("data"); //$NON-NLS-1$
				// the header and the actions are separate texts
				if (part != null && !part.equals(key))
					text.append(' ');
				part = key;
				if (data != null)
					text.append(data);
			}
			r.close();
			s.close();
			// When the catalog has no rows for this owner and name, the text is empty and the
			// features are left untouched.
			if (text.length() > 0) {
				// The parser uses the element factory of the database definition registered for
				// this catalog database.
				new InformixDdlParser(DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase()))
						.parseTrigger(this, text.toString());
			}
		} catch (SQLException e) {
			// A failed query clears the flag, so the next access tries again.
			bodyLoaded = false;
			e.printStackTrace();
		} finally {
			if (s != null) {
				try {
					s.close();
				} catch (SQLException e) {
				}
			}
		}
		eSetDeliver(deliver);
	}
}
