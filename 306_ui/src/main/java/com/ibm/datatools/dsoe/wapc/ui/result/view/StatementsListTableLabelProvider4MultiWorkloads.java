/*
 * Turns each StatementInformation row of a statement-comparison table into cell text, text colour
 * and font. The columns read depend on isZOS: 26 columns (0–25) on z/OS and 20 (0–19) otherwise.
 * Cell text comes from the statement's flags, ratios and costs, or from the runtime-metric maps of
 * its source and target statements. getForeground and getFont flag the same regression signals,
 * red or green and bold. Colours and the bold font are fetched lazily on the first call and cached
 * in fields.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.AbstractStatementInfo;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;

import java.util.HashMap;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;

public class StatementsListTableLabelProvider4MultiWorkloads extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {
	/**
	 * The table whose column header text decides which column holds the SQL text; the bold font is
	 * also derived from it.
	 */
	private Table table;
	private Color red;
	private Color green;
	private Font bold;
	/**
	 * Read once from the preference store and passed to every getDoubleString call, so a
	 * preference change only shows in providers created afterwards.
	 */
	private int scale;//scale of numbers
	private boolean isZOS;

	public StatementsListTableLabelProvider4MultiWorkloads(Table table, boolean isZOS) {
		this.table = table;
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		scale = store.getInt("6");
		this.isZOS = isZOS;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String s = "";
		if (element instanceof StatementInformation) {
			StatementInformation info = (StatementInformation) element;
			// The SQL text column is found by its header text rather than its index, so it works
			// wherever that column sits; it returns before the metric maps are read.
			String columnName = table.getColumn(columnIndex).getText();

			if (element instanceof StatementInformation
					&& Messages.VIEW_STATEMENT_COLUMN_TEXT.equals(columnName)) {
				s = info.getSqlText();
				return s;
			}

			// Both statements must be non-null for every other column, because the maps are
			// fetched before the switch picks a column.
			HashMap<String, String> sourceRuntimeMetricsMap = info.getSourceStatement().getRuntimeMetricsMap();
			HashMap<String, String> targetRuntimeMetricsMap = info.getTargetStatement().getRuntimeMetricsMap();
			if (isZOS) {
				// An index outside the listed cases leaves s as the empty string.
				switch (columnIndex) {
				case 0:
					s = MessageTool.getBooleanShortcut(info.isRegressed());
					break;
				case 1:
					s = MessageTool.getBooleanShortcut(info.isAccessPathChanged());
					break;
				case 2:
					// The ratio is shown as a percentage, e.g. 0.125 becomes 12.5 formatted with
					// scale; added or removed statements get the N/A text instead.
					if (info.getChangeType() == AbstractStatementInfo.StatementChangeType.ADD || info.getChangeType() == AbstractStatementInfo.StatementChangeType.REMOVE)
						s = MessageTool.getNA();
					else {
						s = MessageTool.getDoubleString(info.getRegressedRatio() * 100, scale);
					}
					break;
				case 3:
					// An added statement shows N/A for its old cost; below, a removed one shows
					// N/A for its new cost.
					if (info.getChangeType() == AbstractStatementInfo.StatementChangeType.ADD) {
						s = MessageTool.getNA();
					} else {
						s = MessageTool.getDoubleString(info.getOldCost(), scale);
					}

					break;
				case 4:
					if (info.getChangeType() == AbstractStatementInfo.StatementChangeType.REMOVE) {
						s = MessageTool.getNA();
					} else {
						s = MessageTool.getDoubleString(info.getNewCost(), scale);
					}
					break;
				case 5:
					s = MessageTool.getExpansionReasonString(info.getExpansionReason());
					break;
				case 6:
					s = MessageTool.getDoubleString(info.getElaptimeIncrease() * 100, scale);
					break;
				case 7:
					s = MessageTool.getDoubleString(info.getCputimeIncrease() * 100, scale);
					break;
				case 8:
					// If the primary key is missing, the value is read under the alternate B key;
					// the same fallback is used for columns 9, 18 and 19.
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_EXEC);
					if(s==null) {
						s=sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_EXECB);
					}
					break;
				case 9:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_EXEC);
					if(s==null) {
						s=targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_EXECB);
					}
					break;
				case 10:
					// Columns 10 to 17 are parsed and reformatted with scale, so these keys must
					// be present with numeric text, or parseDouble throws instead of the cell
					// showing "-".
					s = MessageTool.getDoubleString(Double.parseDouble(sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP)), scale);
					break;
				case 11:
					s = MessageTool.getDoubleString(Double.parseDouble(targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP)), scale);
					break;
				case 12:
					s = MessageTool.getDoubleString(Double.parseDouble(sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_ELAP)), scale);
					break;
				case 13:
					s = MessageTool.getDoubleString(Double.parseDouble(targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_ELAP)), scale);
					break;
				case 14:
					s = MessageTool.getDoubleString(Double.parseDouble(sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_CPU)), scale);
					break;
				case 15:
					s = MessageTool.getDoubleString(Double.parseDouble(targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_CPU)), scale);
					break;
				case 16:
					s = MessageTool.getDoubleString(Double.parseDouble(sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_CPU)), scale);
					break;
				case 17:
					s = MessageTool.getDoubleString(Double.parseDouble(targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_CPU)), scale);
					break;
				case 18:
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_GPAG);
					if(s==null) {
						s=sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_GPAGB);
					}
					break;
				case 19:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_GPAG);
					if(s==null) {
						s=targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_GPAGB);
					}
					break;
				// Columns 20 to 25 show the map text as stored, without reformatting.
				case 20:
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_GPAG);
					break;
				case 21:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_GPAG);
					break;
				case 22:
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_SUS_SYNIO);
					break;
				case 23:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STAT_SUS_SYNIO);
					break;
				case 24:
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_AVG_SUS_SYNIO);
					break;
				case 25:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_AVG_SUS_SYNIO);
					break;

				}
			}
			else {
				switch (columnIndex) {
				case 0:
					s = MessageTool.getBooleanShortcut(info.isRegressed());
					break;
				case 1:
					s = MessageTool.getBooleanShortcut(info.isJoinChanged());
					break;
				case 2:
					s = MessageTool.getBooleanShortcut(info.isTableAccessChanged());
					break;
				case 3:
					s = MessageTool.getDoubleString(info.getRegressedRatio() * 100, scale);
					break;
				case 4:
					s = MessageTool.getDoubleString(info.getOldCost(), scale);
					break;
				case 5:
					s = MessageTool.getDoubleString(info.getNewCost(), scale);
					break;
				case 6:
					s = MessageTool.getDoubleString(info.getElaptimeIncrease() * 100, scale);
					break;
				case 7:
					s = MessageTool.getDoubleString(info.getCputimeIncrease() * 100, scale);
					break;
				case 8:
					// Off z/OS every metric column shows the raw map string for the source (even
					// index) or the target (odd index).
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTIONS);
					break;
				case 9:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTIONS);
					break;
				case 10:
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME);
					break;
				case 11:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME);
					break;
				case 12:
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_QUERY_COST_ESTIMATE);
					break;
				case 13:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_QUERY_COST_ESTIMATE);
					break;
				case 14:
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_COORD_STMT_EXEC_TIME);
					break;
				case 15:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_COORD_STMT_EXEC_TIME);
					break;
				case 16:
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME);
					break;
				case 17:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME);
					break;
				case 18:
					s = sourceRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_ROWS_RETURNED);
					break;
				case 19:
					s = targetRuntimeMetricsMap.get(Messages.VIEW_STATEMENT_COLUMN_ROWS_RETURNED);
					break;
				}
			}
		}
		// A missing map entry (null) or the literal text "null" is shown as "-"; an element that
		// is not a StatementInformation still returns the empty string.
		if (s == null || s.equals("null")) {
			s = "-";
		}
		return s;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		if (element instanceof StatementInformation) {
			if (this.red == null) {
				// Display.getCurrent() is only non-null on the UI thread, so this must run there;
				// system colours come from the display and are shared, not owned here.
				this.red = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
			}
			if (this.green == null) {
				this.green = Display.getCurrent().getSystemColor(SWT.COLOR_GREEN);
			}
			StatementInformation info = (StatementInformation) element;
			// Columns without a case, and zero values in the ratio or increase columns, return
			// null so the table's default colour is used.
			switch (columnIndex) {
			case 0:
				if (info.isRegressed()) {
					return this.red;
				}
				break;
			case 1:
				if (isZOS) {
					if (info.isAccessPathChanged()) {
						return this.red;
					}
				} else {
					if (info.isJoinChanged()) {
						return this.red;
					}
				}
				break;
			case 2:
				if (isZOS) {
					// A negative ratio is an improvement and shows green, a positive one red; e.g.
					// -0.05 shows as -5 in green.
					double regressedRatioValue = info.getRegressedRatio();
					if (regressedRatioValue < 0D) {
						return this.green;
					} else if (regressedRatioValue > 0D) {
						return this.red;
					}
				} else {
					if (info.isTableAccessChanged()) {
						return this.red;
					}
				}
				break;

			// Off z/OS the regressed-ratio column is at index 3, so its colour rule moves here.
			case 3:
				if (!isZOS) {
					double regressedRatioValue = info.getRegressedRatio();
					if (regressedRatioValue < 0D) {
						return this.green;
					} else if (regressedRatioValue > 0D) {
						return this.red;
					}
				}
				break;
			case 6:
				if (isZOS) {
					// Elapsed and CPU increases use the same rule on both platforms: a rise is
					// red, a fall green.
					double eti = info.getElaptimeIncrease();
					if (eti > 0D) {
						return this.red;
					} else if (eti < 0D) {
						return this.green;
					}
				} else {
					double eti = info.getElaptimeIncrease();
					if (eti > 0D) {
						return this.red;
					} else if (eti < 0D) {
						return this.green;
					}
				}
				break;
			case 7:
				if (isZOS) {
					double cti = info.getCputimeIncrease();
					if (cti > 0D) {
						return this.red;
					} else if (cti < 0D) {
						return this.green;
					}
				} else {
					double cti = info.getCputimeIncrease();
					if (cti > 0D) {
						return this.red;
					} else if (cti < 0D) {
						return this.green;
					}
				}
				break;
			}
		}
		return null;
	}

	@Override
	public Font getFont(Object element, int columnIndex) {
		if (element instanceof StatementInformation) {
			if (this.bold == null) {
				// Created once from the table and reused for every bold cell.
				this.bold = MessageTool.getBoldFont(this.table);
			}

			StatementInformation info = (StatementInformation) element;
			switch (columnIndex) {
			case 0:
				if (info.isRegressed()) {
					return this.bold;
				}
				break;
			case 1:
				if (isZOS) {
					if (info.isAccessPathChanged()) {
						return this.bold;
					}
				} else {
					if (info.isJoinChanged()) {
						return this.bold;
					}
				}
				break;
			case 2:
				if (isZOS) {
					// Unlike the colour rule, any non-zero ratio is bold, whether it improves or
					// regresses.
					if (info.getRegressedRatio() != 0)
						return this.bold;
				} else {
					if (info.isTableAccessChanged()) {
						return this.bold;
					}
				}
				break;
			case 3:
				if (!isZOS) {
					if (info.getRegressedRatio() != 0)
						return this.bold;
				}
				break;
			case 6:
				if (isZOS) {
					Double eti = info.getElaptimeIncrease();
					// Only a positive increase is bold; a decrease gets green text but the normal
					// font.
					if (eti > 0D) {
						return this.bold;
					}
				} else {
					double eti = info.getElaptimeIncrease();
					if (eti > 0D) {
						return this.bold;
					}
				}
				break;
			case 7:
				if (isZOS) {
					double cti = info.getCputimeIncrease();
					if (cti > 0D) {
						return this.bold;
					}
				} else {
					double cti = info.getCputimeIncrease();
					if (cti > 0D) {
						return this.bold;
					}
				}
				break;
			}
		}
		return null;
	}
}
