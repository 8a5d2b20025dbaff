// Stands in for the data tools SQL builder's ExecuteViewer (sqltools.sqlbuilder.views.execute): a dialog that runs
// the builder's statement on its database connection and shows what it gave: the rows of a query, else the
// number of rows changed, or the database's error.
package org.eclipse.datatools.sqltools.sqlbuilder.views.execute;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ExecuteViewer extends Dialog {

	private final QueryStatement statement;

	private final SQLDomainModel domainModel;

	private Table results;

	private Label message;

	public ExecuteViewer(Shell shell, QueryStatement statement, SQLDomainModel domainModel) {
		super(shell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.statement = statement;
		this.domainModel = domainModel;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(statement == null ? "" : statement.getSQL()); //$NON-NLS-1$
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		message = new Label(area, SWT.WRAP);
		message.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		results = new Table(area, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		results.setHeaderVisible(true);
		results.setLinesVisible(true);
		results.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		run();
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	/** Runs the statement's SQL on the model's connection and shows its outcome. */
	void run() {
		Connection connection = domainModel.getConnection();
		if (statement == null || connection == null) {
			message.setText("No connection to run the statement on."); //$NON-NLS-1$
			return;
		}
		try (Statement jdbc = connection.createStatement()) {
			if (jdbc.execute(statement.getSQL())) {
				try (ResultSet rows = jdbc.getResultSet()) {
					ResultSetMetaData meta = rows.getMetaData();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						TableColumn column = new TableColumn(results, SWT.NONE);
						column.setText(meta.getColumnLabel(i));
						column.setWidth(100);
					}
					int count = 0;
					while (rows.next()) {
						String[] values = new String[meta.getColumnCount()];
						for (int i = 1; i <= values.length; i++) {
							Object value = rows.getObject(i);
							values[i - 1] = value == null ? "NULL" : value.toString(); //$NON-NLS-1$
						}
						new TableItem(results, SWT.NONE).setText(values);
						count++;
					}
					message.setText(count + " row(s)"); //$NON-NLS-1$
				}
			} else {
				message.setText(jdbc.getUpdateCount() + " row(s) changed"); //$NON-NLS-1$
			}
		} catch (SQLException e) {
			message.setText(e.getMessage());
		}
	}
}
