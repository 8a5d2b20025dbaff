package com.ibm.datatools.dsoe.ui.wf.common;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListStatementThread;

import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Once the statements of a workload are listed, the statement tables of the view that listed them
 * (the invoke and review tabs of a workload) get their column widths again, on the UI thread: the
 * statement text column 600 pixels, every other column packed to its header and cells, as the
 * views' own customizeTableColumns do. The tables are the views' list, read when the listing ends.
 */
public class RefreshTableColumnWidthListener implements WorkloadListStatementThread.IListStatementListener
{
	private final List<Table> tables;

	public RefreshTableColumnWidthListener(List<Table> tables)
	{
		this.tables = tables;
	}

	public void handleListStatementFinished(SQLCollection sqlCollection, List<SQL> result)
	{
		Display.getDefault().asyncExec(new Runnable()
		{
			public void run()
			{
				refresh();
			}
		});
	}

	/** the widths of the tables' columns, on the UI thread */
	public void refresh()
	{
		for (Table table : tables)
		{
			if (table == null || table.isDisposed())
				continue;
			for (TableColumn column : table.getColumns())
			{
				if ("STMT_TEXT".equalsIgnoreCase(String.valueOf(column.getData())))
					column.setWidth(600);
				else
					column.pack();
			}
		}
	}
}
