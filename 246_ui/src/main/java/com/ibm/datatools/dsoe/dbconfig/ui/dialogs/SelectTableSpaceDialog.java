package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The table space the tuning tables of an LUW database are created in: the database's table
 * spaces (SYSCAT.TABLESPACES) with their page sizes, or none chosen, leaving it to the database.
 * For the explain tables the user may also have them created by the database's own procedure.
 * OK fills the given TS: the chosen table space (null for none), its page size, and that choice.
 */
public class SelectTableSpaceDialog extends Dialog
{
	private Connection connection;

	private String tableType;

	private TS ts;

	private Table table;

	private Button useSPButton;

	private List<String> names = new ArrayList<String>();

	private Map<String, String> pageSizes;

	public SelectTableSpaceDialog(Shell parentShell, Connection connection, String tableType)
	{
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.connection = connection;
		this.tableType = tableType;
	}

	public void setTS(TS ts)
	{
		this.ts = ts;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(DBCResource.getText("CREATETS_DLG_TITLE")); //$NON-NLS-1$
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout(1, false));
		new Label(composite, SWT.WRAP).setText(tableType);

		table = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = table.getItemHeight() * 10;
		data.widthHint = 300;
		table.setLayoutData(data);
		TableColumn name = new TableColumn(table, SWT.NONE);
		name.setText("TBSPACE"); //$NON-NLS-1$
		name.setWidth(200);
		TableColumn size = new TableColumn(table, SWT.NONE);
		size.setText("PAGESIZE"); //$NON-NLS-1$
		size.setWidth(100);

		pageSizes = LUWTableManager.getAllTableSpaces(connection);
		names.addAll(pageSizes.keySet());
		Collections.sort(names);
		for (String tbspace : names)
		{
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { tbspace, pageSizes.get(tbspace) });
		}

		if ("EXPLAIN".equals(tableType)) //$NON-NLS-1$
		{
			useSPButton = new Button(composite, SWT.CHECK);
			useSPButton.setText("SYSPROC.SYSINSTALLOBJECTS"); //$NON-NLS-1$
		}
		return composite;
	}

	protected void okPressed()
	{
		if (ts != null)
		{
			int index = table.getSelectionIndex();
			ts.tablespace = index < 0 ? null : names.get(index);
			ts.pageSize = index < 0 ? 0 : Integer.parseInt(pageSizes.get(ts.tablespace));
			ts.useSP = useSPButton != null && useSPButton.getSelection();
		}
		super.okPressed();
	}
}
