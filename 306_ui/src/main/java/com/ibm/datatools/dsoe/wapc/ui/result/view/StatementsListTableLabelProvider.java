package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.widgets.Table;

/**
 * The statements table of a comparison of one workload's explain versions: the comparison columns
 * (0 to 7) and colours as for two workloads, then one column per runtime metric, the statement's
 * as the later explain version keeps it (the metrics' keys are the columns' headers); on z/OS the
 * elapsed and CPU times at the preferred scale.
 */
public class StatementsListTableLabelProvider extends StatementsListTableLabelProvider4MultiWorkloads {

	private static final List<String> ZOS_TIMES = Arrays.asList(Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP,
			Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_ELAP, Messages.VIEW_STATEMENT_COLUMN_STAT_CPU,
			Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_CPU);

	private final Table table;

	private final boolean isZOS;

	private final int scale;

	public StatementsListTableLabelProvider(Table table, boolean isZOS) {
		super(table, isZOS);
		this.table = table;
		this.isZOS = isZOS;
		this.scale = PrefUIPlugin.getDefault().getPreferenceStore().getInt("6");
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof StatementInformation) || columnIndex < 8) {
			return super.getColumnText(element, columnIndex);
		}
		String columnName = table.getColumn(columnIndex).getText();
		StatementInformation info = (StatementInformation) element;
		if (Messages.VIEW_STATEMENT_COLUMN_TEXT.equals(columnName)) {
			return info.getSqlText();
		}
		HashMap<String, String> metrics = info.getTargetStatement() == null ? null
				: info.getTargetStatement().getRuntimeMetricsMap();
		String s = metrics == null ? null : metrics.get(columnName);
		if (s != null && isZOS && ZOS_TIMES.contains(columnName)) {
			try {
				s = MessageTool.getDoubleString(Double.parseDouble(s), scale);
			} catch (NumberFormatException e) {
				// shown as kept
			}
		}
		return s == null || s.equals("null") ? "-" : s;
	}
}
