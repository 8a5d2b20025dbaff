// Stands in for the data tools SQL Results view (sqltools.result.ui, not served): view
// org.eclipse.datatools.sqltools.result.resultView over the served result manager (sqltools.result): on the left
// the history of operations (a script's statements under it), their status, profile and time; on the right the
// chosen operation's messages, update counts and errors, and each result set as a table (built by the viewer
// provider contributed at externalResultSetViewer where there is one), a routine run's parameters as a table (in
// the viewer of the provider contributed at externalParameterViewer where there is one).
package org.eclipse.datatools.sqltools.result.internal.ui.view;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.TableDataEditorPlugin;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.eclipse.datatools.sqltools.result.core.IResultManagerListener;
import org.eclipse.datatools.sqltools.result.internal.core.IResultManager;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;
import org.eclipse.datatools.sqltools.result.ui.ExternalParameterViewerProvider;
import org.eclipse.datatools.sqltools.result.ui.ExternalResultSetViewerProvider;
import org.eclipse.datatools.sqltools.result.ui.view.ResultsViewControl;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.part.ViewPart;

public class ResultsView extends ViewPart implements IResultManagerListener {

	public static final String ID = "org.eclipse.datatools.sqltools.result.resultView"; //$NON-NLS-1$

	private static final String[] COLUMNS = { "Status", "Operation", "Connection", "Date" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private TreeViewer history;
	private CTabFolder detail;
	private IResultInstance shown;

	/**
	 * The stub builds only the history tree and the detail tabs, with no toolbar or context-menu
	 * actions, unlike the Eclipse DTP SQL Results view, which offers actions on its results such
	 * as removing and exporting them.
	 */
	public void createPartControl(Composite parent) {
		SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
		history = new TreeViewer(sash, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
		history.getTree().setHeaderVisible(true);
		int[] widths = { 80, 260, 100, 140 };
		for (int i = 0; i < COLUMNS.length; i++) {
			TreeColumn column = new TreeColumn(history.getTree(), SWT.LEFT);
			column.setText(COLUMNS[i]);
			column.setWidth(widths[i]);
		}
		history.setContentProvider(new HistoryContent());
		history.setLabelProvider(new HistoryLabels());
		history.addSelectionChangedListener(event -> show((IResultInstance) ((IStructuredSelection) event.getSelection()).getFirstElement()));
		detail = new CTabFolder(sash, SWT.BORDER | SWT.BOTTOM);
		sash.setWeights(new int[] { 45, 55 });
		manager().addResultManagerListener(this);
		history.setInput(manager());
	}

	static IResultManager manager() {
		return ResultsViewPlugin.getDefault().getResultManager();
	}

	public void setFocus() {
		history.getControl().setFocus();
	}

	public void dispose() {
		manager().removeResultManagerListener(this);
		super.dispose();
	}

	/** Shows the operation's results in the right part (nothing when null). */
	void show(IResultInstance instance) {
		shown = instance;
		for (CTabItem item : detail.getItems()) {
			item.getControl().dispose();
			item.dispose();
		}
		if (instance == null) {
			return;
		}
		List<ResultItem> items = items(instance);
		StringBuilder messages = new StringBuilder();
		int resultSets = 0;
		for (ResultItem item : items) {
			switch (item.getResultType()) {
			case ResultItem.RESULT_SET:
				resultSets++;
				addResultSet("Result" + resultSets, instance, (IResultSetObject) item.getResultObject()); //$NON-NLS-1$
				break;
			case ResultItem.UPDATE_COUNT:
				messages.append(item.getResultObject()).append(" row(s) affected.").append('\n'); //$NON-NLS-1$
				break;
			default:
				messages.append(item.getResultObject()).append('\n');
			}
		}
		Throwable[] errors = instance.getFailThrowables();
		for (int i = 0; errors != null && i < errors.length; i++) {
			messages.append(errors[i]).append('\n');
		}
		List<?> parameters = instance.getParameters();
		if (parameters != null && !parameters.isEmpty()) {
			addParameters(parameters);
		}
		CTabItem status = new CTabItem(detail, SWT.NONE, 0);
		status.setText("Status"); //$NON-NLS-1$
		Text text = new Text(detail, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		text.setText(instance.getOperationCommand().getDisplayString() + "\n\n" + messages); //$NON-NLS-1$
		status.setControl(text);
		detail.setSelection(resultSets > 0 ? 1 : 0);
	}

	/** The operation's own items, then those of its sub-operations in order. */
	static List<ResultItem> items(IResultInstance instance) {
		List<ResultItem> items = new ArrayList<ResultItem>();
		for (int i = 0; i < instance.getItemCount(); i++) {
			items.add(instance.getItem(i));
		}
		List<?> subResults = instance.getSubResults();
		for (int i = 0; subResults != null && i < subResults.size(); i++) {
			items.addAll(items((IResultInstance) subResults.get(i)));
		}
		return items;
	}

	private static final String[] PARAMETER_COLUMNS = { "Name", "Type", "Data type", "Value", "Value (OUT)" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/** A tab with the parameters of a routine run, one row each. */
	private void addParameters(List<?> parameters) {
		int style = SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL;
		Object external = TableDataEditorPlugin.createExternal("externalParameterViewer"); //$NON-NLS-1$
		TableViewer viewer = external instanceof ExternalParameterViewerProvider
				? ((ExternalParameterViewerProvider) external).configureViewer(detail, style) : new TableViewer(detail, style);
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().setLinesVisible(true);
		for (String name : PARAMETER_COLUMNS) {
			new TableColumn(viewer.getTable(), SWT.LEFT).setText(name);
		}
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new ParameterLabels());
		viewer.setInput(parameters);
		for (TableColumn column : viewer.getTable().getColumns()) {
			column.pack();
		}
		CTabItem tab = new CTabItem(detail, SWT.NONE);
		tab.setText("Parameters"); //$NON-NLS-1$
		tab.setControl(viewer.getControl());
	}

	private void addResultSet(String name, IResultInstance instance, IResultSetObject resultSet) {
		Object external = TableDataEditorPlugin.createExternal("externalResultSetViewer"); //$NON-NLS-1$
		if (external instanceof ExternalResultSetViewerProvider) {
			ExternalResultSetViewerProvider provider = (ExternalResultSetViewerProvider) external;
			provider.configureViewer(detail, instance, resultSet, true, new ResultsViewControl());
			provider.getViewer().setInput(resultSet);
			CTabItem tab = new CTabItem(detail, SWT.NONE);
			tab.setText(name);
			tab.setControl(provider.getViewer().getControl());
			return;
		}
		Table table = new Table(detail, SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (int i = 1; i <= resultSet.getColumnCount(); i++) { // columns count from 1
			TableColumn column = new TableColumn(table, isNumber(resultSet.getColumnSQLType(i)) ? SWT.RIGHT : SWT.LEFT);
			column.setText(String.valueOf(resultSet.getColumnName(i)));
		}
		for (Iterator<?> rows = resultSet.getAllRecords(); rows != null && rows.hasNext();) {
			Object[] data = ((IResultSetRow) rows.next()).getData();
			TableItem row = new TableItem(table, SWT.NONE);
			for (int i = 0; i < data.length; i++) {
				row.setText(i, data[i] == null ? "[NULL]" : String.valueOf(data[i])); //$NON-NLS-1$
			}
		}
		for (TableColumn column : table.getColumns()) {
			column.pack();
		}
		CTabItem tab = new CTabItem(detail, SWT.NONE);
		tab.setText(name);
		tab.setControl(table);
	}

	private static boolean isNumber(int sqlType) {
		switch (sqlType) {
		case Types.BIGINT: case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT:
		case Types.DECIMAL: case Types.NUMERIC: case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
			return true;
		default:
			return false;
		}
	}

	/** Runs on the display's thread once the view is there. */
	private void later(Runnable runnable) {
		if (history != null && !history.getControl().isDisposed()) {
			history.getControl().getDisplay().asyncExec(() -> {
				if (!history.getControl().isDisposed()) {
					runnable.run();
				}
			});
		}
	}

	public void resultInstanceCreated(IResultInstance instance) {
		later(() -> {
			history.refresh();
			IResultInstance top = instance;
			while (top.getParentResult() != null) {
				top = top.getParentResult();
			}
			history.setSelection(new StructuredSelection(top), true);
		});
	}

	public void resultInstanceRemoved(IResultInstance instance) {
		later(() -> history.refresh());
	}

	public void resultInstancesRemoved(IResultInstance[] instances) {
		later(() -> history.refresh());
	}

	public void allResultInstancesRemoved() {
		later(() -> history.refresh());
	}

	public void resultInstanceAppended(IResultInstance instance, ResultItem item, int index) {
		changed(instance);
	}

	public void resultInstanceStatusUpdated(IResultInstance instance) {
		changed(instance);
	}

	public void resultInstanceReset(IResultInstance instance) {
		changed(instance);
	}

	public void parametersShow(IResultInstance instance, List parameters) {
	}

	/** The operation's row again, and its results where it (or one of its own) is shown. */
	private void changed(IResultInstance instance) {
		later(() -> {
			history.refresh();
			for (IResultInstance each = instance; each != null; each = each.getParentResult()) {
				if (each == shown) {
					show(shown);
					break;
				}
			}
		});
	}

	/** The operations run, newest first; a script's statements under it. */
	static class HistoryContent implements ITreeContentProvider {
		public Object[] getElements(Object input) {
			List<IResultInstance> roots = new ArrayList<IResultInstance>();
			IResultInstance[] all = ((IResultManager) input).getAllResults();
			for (int i = all.length - 1; i >= 0; i--) {
				if (all[i].getParentResult() == null) {
					roots.add(all[i]);
				}
			}
			return roots.toArray();
		}

		public Object[] getChildren(Object parent) {
			List<?> subResults = ((IResultInstance) parent).getSubResults();
			return subResults == null ? new Object[0] : subResults.toArray();
		}

		public Object getParent(Object element) {
			return ((IResultInstance) element).getParentResult();
		}

		public boolean hasChildren(Object element) {
			return getChildren(element).length > 0;
		}
	}

	static class ParameterLabels extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int column) {
			return null;
		}

		public String getColumnText(Object element, int column) {
			Parameter parameter = (Parameter) element;
			String[] texts = { parameter.getParamName(), parameter.getParamType(), parameter.getParamDataType(),
					parameter.getParamValue(), parameter.getParamOutValue() };
			return texts[column] == null ? "" : texts[column]; //$NON-NLS-1$
		}
	}

	static class HistoryLabels extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int column) {
			return null;
		}

		public String getColumnText(Object element, int column) {
			IResultInstance instance = (IResultInstance) element;
			OperationCommand command = instance.getOperationCommand();
			switch (column) {
			case 0:
				return OperationCommand.getStatusString(instance.getStatus());
			case 1:
				return command.getDisplayString();
			case 2:
				return command.getProfileName() == null ? "" : command.getProfileName(); //$NON-NLS-1$
			default:
				return instance.getExecuteDate() == null ? "" : String.valueOf(instance.getExecuteDate()); //$NON-NLS-1$
			}
		}
	}
}
