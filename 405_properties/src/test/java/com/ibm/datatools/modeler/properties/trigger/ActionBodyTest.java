/*
 * Checks that the ActionBody section shows an empty Action field for a trigger whose action
 * statement has empty SQL, even right after it has shown another trigger's action. The section is
 * subclassed so that getSourceViewer returns PlainViewer, a JFace SourceViewer that also
 * implements ISQLXSourceViewer. The two triggers share a schema and are built by the trigger
 * helper, each with one default SQL statement.
 */
package com.ibm.datatools.modeler.properties.trigger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.modeler.properties.TestPlatform;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;

/**
 * The Action field of a trigger's Details tab shows that trigger's action.
 */
class ActionBodyTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@Test
	void aTriggerWithoutActionShowsNoOtherTriggersAction() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		Trigger first = trigger(schema, "INSERT INTO SALES.LOG VALUES (1)"); //$NON-NLS-1$
		Trigger second = trigger(schema, ""); //$NON-NLS-1$

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			ActionBody action = new ActionBody(ResourceLoader.STORED_PROCEDURES_ACTIONBODY_TAB_TEXT, true, shell, factory, null) {
				@Override
				protected ISQLXSourceViewer getSourceViewer() {
					// Overriding only this factory method leaves the rest of the section as it is
					// and swaps in the plain viewer, created on the section's m_composite.
					return new PlainViewer(m_composite);
				}
			};
			action.update(first, false);
			// The order matters: updating with the first trigger fills the field, so the second
			// update must replace that text rather than leave it there when the new action is
			// empty.
			action.update(second, false);

			assertEquals("", action.m_textWidget.getText()); //$NON-NLS-1$
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}

	/**
	 * The SQL string goes into a single SQLStatementDefault added to the trigger's action
	 * statements; an empty string gives the trigger an action with no text.
	 */
	private static Trigger trigger(Schema schema, String sql) {
		Trigger trigger = SQLTablesFactory.eINSTANCE.createTrigger();
		schema.getTriggers().add(trigger);
		SQLStatementDefault statement = SQLStatementsFactory.eINSTANCE.createSQLStatementDefault();
		statement.setSQL(sql);
		trigger.getActionStatement().add(statement);
		return trigger;
	}

	/** A text viewer without the SQL editor's coloring, which needs a running workbench. */
	private static class PlainViewer extends SourceViewer implements ISQLXSourceViewer {
		private ConnectionInfo connectionInfo;
		private String schema;

		PlainViewer(Composite parent) {
			super(parent, null, SWT.MULTI);
			// An empty Document is attached at construction, so getText never reads from a viewer
			// without a document.
			setDocument(new Document());
		}

		public void setConnectionInfo(ConnectionInfo connectionInfo) {
			this.connectionInfo = connectionInfo;
		}

		public ConnectionInfo getConnectionInfo() {
			return connectionInfo;
		}

		public void setDefaultSchemaName(String defaultSchemaName) {
			schema = defaultSchemaName;
		}

		public String getDefaultSchemaName() {
			return schema;
		}

		/**
		 * The text is read from the document, not from the widget.
		 */
		public String getText() {
			return getDocument().get();
		}
	}
}
