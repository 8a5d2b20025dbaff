/*
 * Backs the review screen of a table-organization analysis: each command registered in
 * registerCommands maps an event name to the method of the same name, and each method reads a
 * WTSABusinessModel from the event data. Tables are classified by comparing current and
 * recommended organization codes, where 1 as current and 2 as recommended marks a table proposed
 * for conversion. showDDL hands such tables to a conversion handler found through an extension
 * point, along with joined pre- and post-conversion SQL. The other commands filter the table list,
 * export the shown table, open detail dialogs or move the project menu to candidate testing.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.administrator.integration.ColumnConversionExtensionPointManager;
import com.ibm.datatools.administrator.integration.taskassistant.IConvertColumnOrganizationTable;
import com.ibm.datatools.administrator.integration.taskassistant.LUWConvertTableColumnOrganizationInfo;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractController;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.ExportTable2File;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;
import com.ibm.datatools.dsoe.wtsa.luw.impl.TableSpaceInfo;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * The controller for the wtsa review.
 * 
 */
public class WTSAReviewController extends AbstractController {

	/**
	 * Event names sent by WTSAReviewDetailView to the summary and statement sub views to start
	 * loading their data.
	 */
	public static final String INIT_TABLE_DATA = "initTableData";
	public static final String INIT_STMT_DATA = "initStmtData";

	/**
	 * 
	 * Constructor
	 * 
	 * @param context
	 */
	public WTSAReviewController(Context context) {
		super(context);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.ui.impl.AbstractController#registerCommands()
	 */
	public void registerCommands() {
		// Command name and method name are the same string, so renaming a handler method means
		// changing its entry here too.
		registerCommand("showDDL", "showDDL");
		registerCommand("testCandidateTables", "testCandidateTables");
		registerCommand("export2File", "export2File");
		registerCommand("filterTablesData", "filterTablesData");
		registerCommand("showStatementText", "showStatementText");
		registerCommand("showConversionWarning", "showConversionWarning");
		registerCommand("showRelatedTables", "showRelatedTables");
		registerCommand("showRelatedStmts", "showRelatedStmts");
	}

	/**
	 * 
	 * Show the conversion DDL to the user
	 * 
	 * @param event
	 */
	public void showDDL(Event event) {
		WTSABusinessModel model = (WTSABusinessModel) event.getData();

		// The project IContext is stored two context levels above the context that raised the
		// event, so it is looked up on the grandparent.
		Context baseContext = (Context) (event).getSource();
		baseContext = baseContext.getParent().getParent();
		IContext context = (IContext) (baseContext).get(IContext.class.getName());

		List<String> conversionScriptList = new ArrayList<String>();
		conversionScriptList.add(OSCUIMessages.WTSA_DDL_WARNING);

		//preConvsersion Script
		if (model.getWtsaInfo().getPreConversionScript() != null && model.getWtsaInfo().getPreConversionScript().size() > 0)
			conversionScriptList.addAll(model.getWtsaInfo().getPreConversionScript());

		//table Conversion Script
		Iterator<WTSATable> iterator = model.getWtsaInfo().getTables().iterator();
		while (iterator.hasNext()) {
			WTSATableImpl table = (WTSATableImpl) iterator.next();
			if (table.getCurrentOrganization() == 1 && (table.getRecommendOrganization() == 2 || table.getTryShadow()))
				conversionScriptList.addAll(table.getConversionScript());
		}

		//postConvsersion Script
		if (model.getWtsaInfo().getPostConversionScript() != null && model.getWtsaInfo().getPostConversionScript().size() > 0)
			conversionScriptList.addAll(model.getWtsaInfo().getPostConversionScript());

		// call data studio
		launchDataStudio(context.getConnectionInfo(), model.getWtsaInfo());

	}

	//call data studio for convert tablespace
	@SuppressWarnings("deprecation")
	private void launchDataStudio(ConnectionInfo con, WorkloadWTSAAnalysisInfo info) {

		// With no handler registered for the extension point, nothing happens and no message is
		// shown.
		IConvertColumnOrganizationTable ds = ColumnConversionExtensionPointManager.getConvertColumnOrganizationTableHandler();
		if (ds == null)
			return;

		List<LUWConvertTableColumnOrganizationInfo> paramList = new ArrayList<LUWConvertTableColumnOrganizationInfo>();

		Collection<WTSATable> tables = info.getTables();
		//IF THE TABLE CANDIDATE FOR COLUMN ORGANIZATION, PUT TABLE INTO LIST FOR CONVERT
		//result put into list called paramList
		List<String> preSQLs = new ArrayList<String>();
		List<String> afterSQLs = new ArrayList<String>();
		// Null or empty script lists are skipped, so preSQLs may stay empty and preSQL stays "".
		if (info.getPreConversionScript() != null && info.getPreConversionScript().size() > 0) {
			preSQLs.addAll(info.getPreConversionScript());
		}
		for (WTSATable table : tables) {
			if (table == null) {
				continue;
			}

			// A table is sent for conversion only when recommended as 2, currently 1 and flagged
			// by getConvert; its tablespace names for kinds 1, 2 and 3 default to "" when that
			// tablespace info is null.
			if (table.getRecommendOrganization() == 2) {
				//call data studio for conversion the table into column organized.
				if (table.getCurrentOrganization() == 1 && ((WTSATableImpl) table).getConvert()) {

					String schema = table.getTabSchema();
					String tbName = table.getTabName();

					String regularTablespaceName = "";
					TableSpaceInfo regularTablespace = table.getTableSpaceInfo(1);
					if (regularTablespace != null) {
						regularTablespaceName = regularTablespace.getTbspName();
					}

					String indexTablespaceName = "";
					TableSpaceInfo indexTablespace = table.getTableSpaceInfo(2);
					if (indexTablespace != null) {
						indexTablespaceName = indexTablespace.getTbspName();
					}

					String lobTablespaceName = "";
					TableSpaceInfo lobTablespace = table.getTableSpaceInfo(3);
					if (lobTablespace != null) {
						lobTablespaceName = lobTablespace.getTbspName();
					}
					LUWConvertTableColumnOrganizationInfo convertInfo = new LUWConvertTableColumnOrganizationInfo(schema, tbName, regularTablespaceName, indexTablespaceName, lobTablespaceName);
					paramList.add(convertInfo);
				}

				// Per-table post scripts are collected only for shadow-tried tables, and they go
				// ahead of the workload-level post script added after the loop.
				if (table.getCurrentOrganization() == 1 && table.getRecommendOrganization() == 2 && ((WTSATableImpl) table).getTryShadow()) {
					afterSQLs.addAll(table.getPostConversionScript());
				}
			}
		}
		if (info.getPostConversionScript() != null && info.getPostConversionScript().size() > 0) {
			afterSQLs.addAll(info.getPostConversionScript());
		}
		String preSQL = "";
		String afterSQL = "";
		// A trailing semicolon is cut from the last statement only, then the statements are
		// concatenated with nothing placed between them.
		if (preSQLs != null && preSQLs.size() > 0) {
			String lastPreSQL = preSQLs.get(preSQLs.size() - 1);
			if (lastPreSQL != null && lastPreSQL.endsWith(";")) {
				lastPreSQL = lastPreSQL.substring(0, lastPreSQL.length() - 1);
				preSQLs.remove(preSQLs.size() - 1);
				preSQLs.add(lastPreSQL);
			}
			for (String sql : preSQLs) {
				if (preSQL.length() > 0) {
					preSQL += sql;
				} else
					preSQL = sql;
			}
		}

		// The last statement loses one trailing semicolon and the statements are joined with ";",
		// e.g. ["A", "B;"] gives "A;B".
		if (afterSQLs != null && afterSQLs.size() > 0) {
			String lastAfterSQL = afterSQLs.get(afterSQLs.size() - 1);
			if (lastAfterSQL != null && lastAfterSQL.endsWith(";")) {
				lastAfterSQL = lastAfterSQL.substring(0, lastAfterSQL.length() - 1);
				afterSQLs.remove(afterSQLs.size() - 1);
				afterSQLs.add(lastAfterSQL);
			}
			for (String sql : afterSQLs) {
				if (afterSQL.length() > 0)
					afterSQL += ";" + sql;
				else
					afterSQL = sql;
			}

		}
		// Conversion runs in the handler with the tables in paramList, the joined pre SQL and the
		// joined post SQL.
		ds.execute(con, paramList, preSQL, afterSQL);
	}

	/**
	 * 
	 * Tests selected tables as candidates for the column organized tables.
	 * 
	 * @param event
	 */
	public void testCandidateTables(Event event) {
		WTSABusinessModel model = (WTSABusinessModel) event.getData();

		IContext context = getProjectContext();
		// Demo projects only get an information dialog and the session is left untouched.
		if (context.getProjectModel() != null && context.getProjectModel().isDemo()) {
			MessageDialog.openInformation(getShell(), OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE, OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			return;
		}
		// The analysis object is passed through the session under this key, so it must be set
		// before the menu item below is selected.
		context.getSession().setAttribute("WTSA_INFO_FOR_TEST_CANDIDATE_TABLES", model.getDomainObj());

		// expand the tab and select candidate tables.
		context.getService().setCategoryMenuExpanded("TAB04.CATEGORY02", true);
		context.getService().setCategoryMenuExpanded("TAB04.CATEGORY01", false);
		context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM09");

	}

	/**
	 * export the content of the table to file
	 * @param event
	 */
	public void export2File(Event event) {
		Context context = (Context) (event).getSource();
		View view = UIContextHelper.getView(context);
		if (view == null) {
			return;
		}
		// The view found for the event's context is cast to WTSAReviewSubView; with no table
		// viewer nothing is exported.
		TableViewer tv = ((WTSAReviewSubView) view).getTableViewer();
		if (tv != null) {
			ExportTable2File.save(tv.getTable());
		}
	}

	public void filterTablesData(Event event) {
		Context context = (Context) (event).getSource();
		// The context value is parsed as an int, so a missing value or non-numeric text throws;
		// codes other than 0, 1 and 2 leave the model's table data as it was.
		int filterSelection = Integer.parseInt(context.get("filterSelection").toString());
		WTSABusinessModel model = (WTSABusinessModel) event.getData();
		Collection<WTSATable> allTablesList = ((WorkloadWTSAAnalysisInfo) model.getDomainObj()).getTables();
		Iterator<WTSATable> iterator;
		switch (filterSelection) {
		case 0:
			// Code 0 shows every table of the analysis.
			model.setTablesData(allTablesList);
			break;
		case 1:
			iterator = allTablesList.iterator();
			// Code 1 keeps tables with current organization 1 and recommended 2; a HashSet drops
			// duplicates and does not keep the source order.
			Collection<WTSATable> convertedTablesList = new HashSet<WTSATable>();
			while (iterator.hasNext()) {
				WTSATable table = (WTSATable) iterator.next();
				if (table.getCurrentOrganization() == 1 && table.getRecommendOrganization() == 2) {
					convertedTablesList.add(table);
				}
			}
			model.setTablesData(convertedTablesList);
			break;
		case 2:
			iterator = allTablesList.iterator();
			Collection<WTSATable> notConvertedTablesList = new HashSet<WTSATable>();
			while (iterator.hasNext()) {
				WTSATable table = (WTSATable) iterator.next();
				// Code 2 keeps tables whose current and recommended organizations are equal.
				if (table.getCurrentOrganization() == table.getRecommendOrganization())
					notConvertedTablesList.add(table);
			}
			model.setTablesData(notConvertedTablesList);
			break;
		default:
			break;
		}

	}

	public void showStatementText(Event event) {
		// Only the first selected entry is used; a null selection shows a warning instead of the
		// dialog.
		Object[] stmt = ((WTSABusinessModel) event.getData()).getSelectedData();
		if (stmt == null) {
			MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.SHOW_SQL_TEXT, OSCUIMessages.NO_STATEMENT_TEXT_FOUND);
			return;
		}
		ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), ((WTSAStatement) stmt[0]).getText());
		dialog.open();
	}

	public void showConversionWarning(Event event) {
		Object[] tables = ((WTSABusinessModel) event.getData()).getSelectedData();
		if (tables == null)
			return;
		// A null selection closes silently here, unlike showStatementText which warns.
		ShowConversionWarningDialog dialog = new ShowConversionWarningDialog(GUIUtil.getShell(), ((WTSATable) tables[0]).getWarnings());
		dialog.open();
	}

	public void showRelatedTables(Event event) {
		WTSABusinessModel model = (WTSABusinessModel) event.getData();
		// The first selected row is taken as the statement, so the selection must be non-empty.
		WTSAStatement stmt = (WTSAStatement) model.getSelectedData()[0];
		Collection<String> tableNames = stmt.getTableNames();
		WorkloadWTSAAnalysisInfo wtsaInfo = (WorkloadWTSAAnalysisInfo) model.getDomainObj();
		Collection<WTSATable> wtsaTableInfos = wtsaInfo.getTables();
		Collection<WTSATable> relatedTables = new ArrayList<WTSATable>();
		for (String name : tableNames) {
			// Names are expected as "schema.table", e.g. "S1.T1" splits into ["S1", "T1"], and
			// both parts are matched ignoring case.
			String[] schemaName = name.split("\\.");
			for (WTSATable table : wtsaTableInfos) {
				if (table.getTabSchema().equalsIgnoreCase(schemaName[0]) && table.getTabName().equalsIgnoreCase(schemaName[1])) {
					relatedTables.add(table);
					// Only the first matching table per name is added; a name with no match adds
					// nothing.
					break;
				}
			}
		}

		ShowRelatedInfoDialog dialog = new ShowRelatedInfoDialog(GUIUtil.getShell(), OSCUIMessages.WTSA_REVIEW_DIALOG_TITLE_TABLES, relatedTables, WTSAViewModelFactory.getRelatedTablesViewModel());
		dialog.open();
	}

	public void showRelatedStmts(Event event) {
		if (event == null)
			return;
		WTSABusinessModel model = (WTSABusinessModel) event.getData();
		if (model == null)
			return;
		Object[] tables = model.getSelectedData();
		if (tables == null)
			return;

		WTSATable table = null;
		// The first non-null selected row is used; nulls at any step end the method without
		// showing anything.
		for (Object value : tables) {
			if (value != null) {
				table = (WTSATable) value;
				break;
			}
		}
		if (table == null)
			return;
		Collection<Integer> stmtIDs = table.getRelatedStmtIDs();
		if (stmtIDs == null)
			return;

		WorkloadWTSAAnalysisInfo wtsaInfo = (WorkloadWTSAAnalysisInfo) model.getDomainObj();
		if (wtsaInfo == null)
			return;
		Collection<WTSAStatement> statements = wtsaInfo.getStatements();
		if (statements == null || statements.size() == 0)
			return;
		Collection<WTSAStatement> relatedStmts = new ArrayList<WTSAStatement>();
		for (WTSAStatement stmt : statements) {
			// A statement is related when its instance ID is in the table's related ID collection,
			// and statements keep the order of the analysis.
			if (stmtIDs.contains(stmt.getInstanceID())) {
				relatedStmts.add(stmt);
			}
		}

		ShowRelatedInfoDialog dialog = new ShowRelatedInfoDialog(GUIUtil.getShell(), OSCUIMessages.WTSA_REVIEW_BUTTON_LABEL_STMTS, relatedStmts, WTSAViewModelFactory.getUnaffectedStmtViewModel());
		dialog.open();
	}

	/**
	 * 
	 * get the currently displayed shell
	 * 
	 * @return Shell
	 */
	private Shell getShell() {
		// A shell stored in the context wins; otherwise the shell of the view's parent composite
		// is used.
		Shell shell = (Shell) getContext().get(Shell.class.getName());
		if (shell != null) {
			return shell;
		}
		View view = UIContextHelper.getView(getContext());
		return ((Composite) view.getParent()).getShell();

	}

	private IContext getProjectContext() {
		return (IContext) getContext().get(IContext.class.getName());
	}
}
