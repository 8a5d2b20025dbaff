package com.ibm.datatools.dsoe.wapc.ui.package0.view;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.AbstractStatementInfo.StatementChangeType;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;

/**
 * The compared statements of the package statements table, in its column order: query number,
 * cost increased, access path changed, cost change in percent, source and target cost, the change
 * of the statement, the expansion reason and the statement text. A regressed statement's cost
 * columns are red, an improved one's change green.
 */
public class PackageStatementsListTableLabelProvider extends LabelProvider implements ITableLabelProvider,
		ITableColorProvider {

	private final Table table;

	private final int scale;

	public PackageStatementsListTableLabelProvider(Table table) {
		this.table = table;
		// the decimals of the numbers shown, as the comparison preferences give them
		scale = PrefUIPlugin.getDefault().getPreferenceStore().getInt("6");
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof StatementInformation)) {
			return "";
		}
		StatementInformation info = (StatementInformation) element;
		StatementChangeType type = info.getChangeType();
		String s = null;
		switch (columnIndex) {
		case 0:
			s = String.valueOf((type == StatementChangeType.ADD ? info.getTargetStatement() : info.getSourceStatement())
					.getQueryNumber());
			break;
		case 1:
			s = MessageTool.getBooleanShortcut(info.isRegressed());
			break;
		case 2:
			s = MessageTool.getBooleanShortcut(info.isAccessPathChanged());
			break;
		case 3:
			// a statement on one side only has no cost change
			s = type == StatementChangeType.ADD || type == StatementChangeType.REMOVE ? MessageTool.getNA()
					: MessageTool.getDoubleString(info.getRegressedRatio() * 100, scale);
			break;
		case 4:
			s = type == StatementChangeType.ADD ? MessageTool.getNA() : MessageTool.getDoubleString(info.getOldCost(), scale);
			break;
		case 5:
			s = type == StatementChangeType.REMOVE ? MessageTool.getNA() : MessageTool.getDoubleString(info.getNewCost(), scale);
			break;
		case 6:
			s = getChangeTypeString(type);
			break;
		case 7:
			s = MessageTool.getExpansionReasonString(info.getExpansionReason());
			break;
		case 8:
			s = info.getSqlText();
			break;
		default:
			break;
		}
		return s == null ? "" : s;
	}

	/** added, removed or unchanged; a statement whose text changed shows as none of them */
	static String getChangeTypeString(StatementChangeType type) {
		if (type == StatementChangeType.ADD) {
			return Messages.VIEW_STATEMENT_CHANGE_TYPE_ADD;
		} else if (type == StatementChangeType.REMOVE) {
			return Messages.VIEW_STATEMENT_CHANGE_TYPE_REMOVE;
		} else if (type == StatementChangeType.NO_CHANGE) {
			return Messages.VIEW_STATEMENT_CHANGE_TYPE_NOCHANGE;
		}
		return MessageTool.getNA();
	}

	public Color getForeground(Object element, int columnIndex) {
		if (!(element instanceof StatementInformation) || table.isDisposed()) {
			return null;
		}
		StatementInformation info = (StatementInformation) element;
		if ((columnIndex == 1 || columnIndex == 5) && info.isRegressed()) {
			return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
		}
		if (columnIndex == 3 && info.getChangeType() != StatementChangeType.ADD
				&& info.getChangeType() != StatementChangeType.REMOVE) {
			if (info.getRegressedRatio() > 0) {
				return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
			} else if (info.getRegressedRatio() < 0) {
				return Display.getCurrent().getSystemColor(SWT.COLOR_GREEN);
			}
		}
		return null;
	}

	public Color getBackground(Object element, int columnIndex) {
		return null;
	}
}
