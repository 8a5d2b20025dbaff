/*
 * Lays out a label and a multi-line text under a given control in a form. It keeps the text in
 * step with the query expression of the join index last passed to update. When the text loses
 * focus, onLeaveText compares it with the current SQL. Only when they differ does it build a new
 * default query expression through the database definition's element factory and set it on the
 * join index with a set command run by the command manager.
 */
package com.ibm.datatools.teradata.ui.properties.JoinIndex;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.teradata.TeradataJoinIndex;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The SQL of a Teradata join index (its query expression), edited in place: leaving the text
 * sets a new expression of the text through the command manager (undoable).
 */
public class SQLExpression extends AbstractGUIElement {

	private final Text m_sqlText;
	/**
	 * This is the join index last shown, or null when update was given anything else; onLeaveText
	 * acts on it.
	 */
	private TeradataJoinIndex m_joinIndex;

	public SQLExpression(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		CLabel label = factory.createCLabel(parent, ResourceLoader.QUERY_EXPRESSION_LABEL_TEXT);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(attachedControl, 4);
		label.setLayoutData(data);
		m_sqlText = factory.createText(parent, "", SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(label, 4);
		data.bottom = new FormAttachment(100, 0);
		// This is the text's preferred height; the bottom attachment stretches it down to the
		// bottom of the parent.
		data.height = 120;
		m_sqlText.setLayoutData(data);
		m_sqlText.addListener(SWT.FocusOut, e -> onLeaveText());
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		// Clearing the field for other objects makes a later loss of focus do nothing.
		m_joinIndex = obj instanceof TeradataJoinIndex ? (TeradataJoinIndex) obj : null;
		QueryExpression exp = m_joinIndex == null ? null : m_joinIndex.getQueryExpression();
		if (!m_sqlText.isDisposed())
			m_sqlText.setText(exp == null || exp.getSQL() == null ? "" : exp.getSQL()); //$NON-NLS-1$
	}

	private void onLeaveText() {
		if (m_joinIndex == null || m_readOnly)
			return;
		String newText = m_sqlText.getText();
		QueryExpression exp = m_joinIndex.getQueryExpression();
		// A null expression or null SQL counts as empty. So leaving an empty text on a join index
		// with no SQL runs no command, and neither does leaving the text unchanged.
		String oldText = exp == null || exp.getSQL() == null ? "" : exp.getSQL(); //$NON-NLS-1$
		if (oldText.equals(newText))
			return;
		// The join index must lie in a schema whose database has a definition, because the new
		// expression comes from that definition's element factory.
		QueryExpressionDefault newExp = (QueryExpressionDefault) getDBDefinition(m_joinIndex.getSchema().getDatabase())
				.getDataModelElementFactory().create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
		newExp.setSQL(newText);
		// The value is set on the DerivedTable query expression feature by a command, so the
		// change goes through the command manager rather than straight onto the model.
		DataToolsPlugin.getDefault().getCommandManager().execute(CommandFactory.INSTANCE.createSetCommand(
				ResourceLoader.SQL_EXPRESSION_CHANGE, m_joinIndex, SQLTablesPackage.eINSTANCE.getDerivedTable_QueryExpression(), newExp));
	}

	/**
	 * Only editability changes; the text stays enabled and keeps its focus listener.
	 */
	public void EnableControls(boolean enable) {
		m_sqlText.setEditable(enable);
	}

	public Control getAttachedControl() {
		return m_sqlText;
	}
}
