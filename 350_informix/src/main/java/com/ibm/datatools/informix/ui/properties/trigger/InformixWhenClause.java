/*
 * Edits one WHEN condition of an Informix trigger in an SQL source viewer, with the event type
 * given at construction choosing the before, for-each or after condition. update loads the
 * trigger, gives the viewer a connection and default schema the first time, allows editing only
 * when the trigger's subject table is not a view, and fills the document with the condition's SQL.
 * When the text area is left, onLeaveText reads the document and setWhenCondition either changes
 * the existing condition's SQL or creates a condition and attaches it to the trigger, then
 * refreshes through update. update must run first, since onLeaveText does nothing while no trigger
 * is held.
 */
package com.ibm.datatools.informix.ui.properties.trigger;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;
import com.ibm.db.models.informix.tables.InformixTrigger;
import com.ibm.db.models.informix.tables.TablesPackage;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.expressions.SearchConditionDefault;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InformixWhenClause extends InformixSqlStatement {

	/**
	 * Selects which of the trigger's three condition features is read and written; any other value
	 * makes update hide the controls and onLeaveText save nothing.
	 */
	private InformixTriggerEventType eventType = null;

	private Composite m_composite;

	public InformixWhenClause(String lable, Composite composite,
			TabbedPropertySheetWidgetFactory factory,
			Control attachedControl,InformixTriggerEventType eventType) {
		super();
		// Assigned before buildGUI, so getSourceViewer has a parent composite if it is reached
		// during that call.
		m_composite = composite;
		this.eventType = eventType;
		buildGUI(lable, composite, factory, attachedControl,false);
	}

	@Override
	protected void onLeaveText() {
		if (m_InformixTrigger == null)
			return;
		String newText = m_sqlViewer.getDocument().get();
		// The text is compared and stored as is, so an empty document is saved as an empty
		// condition rather than removing it.
		if (newText == null)
			return;

		SearchConditionDefault condition = null;
		EStructuralFeature infxTriggerfeature = null;
		switch (eventType) {
		case BEFORE:
			infxTriggerfeature = TablesPackage.eINSTANCE
					.getInformixTrigger_BeforeWhenCondition();
			// The stored condition must be a SearchConditionDefault, or this cast throws
			// ClassCastException.
			condition = (SearchConditionDefault) m_InformixTrigger
					.getBeforeWhenCondition();
			setWhenCondition("set before when condition", condition, newText,
					infxTriggerfeature);
			break;
		case FOREACH:
			infxTriggerfeature = TablesPackage.eINSTANCE
					.getInformixTrigger_ForeachWhenCondition();
			condition = (SearchConditionDefault) m_InformixTrigger
					.getForeachWhenCondition();
			setWhenCondition("set foreach when condition", condition, newText,
					infxTriggerfeature);
			break;
		case AFTER:
			infxTriggerfeature = TablesPackage.eINSTANCE
					.getInformixTrigger_AfterWhenCondition();
			condition = (SearchConditionDefault) m_InformixTrigger
					.getAfterWhenCondition();
			setWhenCondition("set after when condition", condition, newText,
					infxTriggerfeature);
			break;
		}
	}

	private void setWhenCondition(String lable,
			SearchConditionDefault condition, String newText, EStructuralFeature infxTriggerfeature) {
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				"set action statement");
		EStructuralFeature sqlFeature = null;
		if (condition != null) {
			// compare with the old sql
			if (condition.getSQL().compareTo(newText) == 0)
				// no need to change the condition
				return;
			sqlFeature = SQLExpressionsPackage.eINSTANCE
					.getSearchConditionDefault_SQL();
			cmd.add(CommandFactory.INSTANCE.createSetCommand(lable, condition,
					sqlFeature, newText));
		} else {
			// With no condition yet, two set commands are queued in one composite: the first fills
			// the new condition's SQL, the second attaches it to the trigger feature, and they
			// execute together.
			condition = SQLExpressionsFactory.eINSTANCE
					.createSearchConditionDefault();
			sqlFeature = SQLExpressionsPackage.eINSTANCE
					.getSearchConditionDefault_SQL();
			cmd
					.add(CommandFactory.INSTANCE.createSetCommand(lable,
							condition, sqlFeature, newText));
			cmd.add(CommandFactory.INSTANCE.createSetCommand(lable,
					m_InformixTrigger, infxTriggerfeature, condition));
		}
		if (cmd.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			// Re-reads the trigger so the document shows what the model now holds.
			update(m_InformixTrigger, m_readOnly);
		}
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		m_InformixTrigger = (InformixTrigger) obj;
		m_readOnly = readOnly;
		if (m_InformixTrigger == null) {
			return;
		}
		// Connection details are set only while the viewer has none, so later triggers keep the
		// first connection and schema.
		if (m_sqlViewer.getConnectionInfo() == null) {
			ConnectionInfo info = getConnectionInfo(m_InformixTrigger);
			String schemaName = PropertyUtil.getTriggerSchema(
					m_InformixTrigger).getName();
			// Only the internal ConnectionInfo subtype can be passed on; any other leaves the
			// connection unset, though the default schema is still applied.
			if (info != null && (info instanceof org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo)) {
				m_sqlViewer.setConnectionInfo((org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo) info);
			}
			m_sqlViewer.setDefaultSchemaName(schemaName);
		}
		// Triggers on views are read-only.
		m_sqlViewer.setEditable(!(this.m_InformixTrigger.getSubjectTable() instanceof ViewTable));

		String sqlText = null;
		SearchCondition condition = null;

		switch (eventType) {
		case BEFORE:
			condition = m_InformixTrigger.getBeforeWhenCondition();
			if (condition != null) {
				sqlText = condition.getSQL();
			}
			break;
		case FOREACH:
			condition = m_InformixTrigger.getForeachWhenCondition();
			if (condition != null) {
				sqlText = condition.getSQL();
			}
			break;
		case AFTER:
			condition = m_InformixTrigger.getAfterWhenCondition();
			if (condition != null) {
				sqlText = condition.getSQL();
			}
			break;
		default: {
			hideControls(true);
			break;
		}
		}
		IDocument doc = m_sqlViewer.getDocument();
		// An absent condition clears the document, so text from a previously shown trigger does
		// not remain.
		if (sqlText == null) {
			doc.set("");
		} else {
			doc.set(sqlText);
		}
		if (m_readOnly) {
			// Runs after the text is loaded, so a read-only trigger still shows its condition.
			EnableControls(false);
		}
	}

	@Override
	protected ISQLXSourceViewer getSourceViewer() {
		return SQLXSourceViewerSupport.createSQLXSourceViewer(m_composite, "",
				null, "", true);
	}

}
