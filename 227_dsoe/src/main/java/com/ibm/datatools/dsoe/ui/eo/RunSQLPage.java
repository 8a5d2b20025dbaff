/*
 * Builds a wizard page that lists the counting SQL generated for a statement's filter-factor
 * candidate predicates, lets the user save those queries to a text file, and lets the user run
 * them against the database. setData creates an FFQueryGenerator on a new connection and may ask
 * the user for cardinalities of tables whose cardinality is 0. It then stores the generated
 * queries in two maps keyed by SQL text and fills the table with one row per predicate and query.
 * Pressing Run hands ExecuteSQL to the wizard container. ExecuteSQL runs each query, stores each
 * predicate's filter factor in predicateFFMap and writes a status back into the table rows through
 * updateStatus.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.eo.zos.EOInfo;
import com.ibm.datatools.dsoe.eo.zos.EOInfoImpl;
import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.db.TableCardEqual0;
import com.ibm.datatools.dsoe.eo.zos.generate.FFQueryGenerator;
import com.ibm.datatools.dsoe.eo.zos.literal.LiteralValue;
import com.ibm.datatools.dsoe.eo.zos.literal.LitervalData;
import com.ibm.datatools.dsoe.eo.zos.preanalyze.FFQueryType;
import com.ibm.datatools.dsoe.eo.zos.util.EOTraceLogger;
import com.ibm.datatools.dsoe.eo.zos.util.Utility;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class RunSQLPage extends WizardPage
{
	private ConnectionInfo connectionInfo;
	/**
	 * Maps each case-counting SQL text to the predicates whose filter factors that query returns.
	 * It stays null until setData runs and is read by constructOutput and ExecuteSQL.
	 */
	Map<String, List<EOPredicateData>> caseCntQueryMap;
	/**
	 * Same shape as the case map, for direct-counting queries. An empty-string key holds
	 * predicates for which no query text was produced: setData turns them into the warning, and
	 * ExecuteSQL skips them.
	 */
	Map<String, List<EOPredicateData>> directCntQueryMap;

	private TableViewer viewer;
	private SQL sql;
	private Button saveBtn;
	private Button runBtn;
	private Table table;
	/**
	 * Filter factor per predicate number, filled by ExecuteSQL. A later run overwrites entries
	 * with the same number, and nothing here removes entries.
	 */
	private Map<Integer, Double> predicateFFMap = new HashMap<Integer, Double>();

	/**
	 * Becomes true on the first press of Run and is never reset in this class.
	 */
	private boolean isUserClickRunSql;

	private Label warningLabel;
	private Integer[] candidateHVNo;
	private Label fwarningImage;
	private Composite parent;

	public boolean isUserClickRunSql()
	{
		return isUserClickRunSql;
	}

	public Map<Integer, Double> getPredicateFFMap()
	{
		return predicateFFMap;
	}

	protected RunSQLPage(ConnectionInfo connectionInfo, SQL sql, Integer[] candidateHVNo)
	{
		super(OSCUIMessages.EO_RUN_SQL_TITLE);
		this.setTitle(OSCUIMessages.SELECTIVITY_WIZARD_RUNSQL_PAGE_TITLE);
		this.setDescription(OSCUIMessages.SELECTIVITY_WIZARD_RUNSQL_PAGE_DESCRIPTION);
		this.connectionInfo = connectionInfo;
		this.sql = sql;
		this.candidateHVNo = candidateHVNo;
	}

	/**
	 * Lays out the results table, a warning row that starts hidden and a button row, in that
	 * order. The table is filled at once only when this page has no previous page.
	 */
	public void createControl(Composite parent)
	{
		this.parent = parent;
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		container.setLayoutData(GUIUtil.createGrabBoth());

		viewer = new TableViewer(container, SWT.FULL_SELECTION);
		table = viewer.getTable();
		table.setLayoutData(GUIUtil.createGrabBoth());

		Composite warningComp = new Composite(container, SWT.NONE);
		GridData data = GUIUtil.createGrabHorizon();
		data.widthHint = 20;
		warningComp.setLayoutData(GUIUtil.createGrabHorizon());

		warningComp.setLayout(new GridLayout(2, false));
		fwarningImage = new Label(warningComp, SWT.NONE);
		fwarningImage.setImage(ImageEntry.createImage("warning.gif"));
		warningLabel = new Label(warningComp, SWT.WRAP);
		warningLabel.setLayoutData(GUIUtil.createGrabHorizon());
		fwarningImage.setVisible(false);
		warningLabel.setVisible(false);

		TableColumn column1 = new TableColumn(table, SWT.NONE);
		column1.setText(OSCUIMessages.EO_RUN_SQL_COLUMN1);
		column1.setWidth(200);
		TableColumn column2 = new TableColumn(table, SWT.NONE);
		column2.setText(OSCUIMessages.EO_RUN_SQL_COLUMN2);
		column2.setWidth(400);
		TableColumn column3 = new TableColumn(table, SWT.NONE);
		column3.setText(OSCUIMessages.EO_RUN_SQL_COLUMN3);
		column3.setWidth(100);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new MyLabelProvider());

		// Double-clicking a row opens a dialog with the predicate text and its counting SQL. The
		// status section is added only after a run has set one.
		viewer.addDoubleClickListener(new IDoubleClickListener()
		{
			public void doubleClick(DoubleClickEvent event)
			{
				ISelection sel = event.getSelection();
				if (sel instanceof StructuredSelection)
				{
					Object row = ((StructuredSelection) sel).getFirstElement();
					if (row instanceof PredicateQueryPair)
					{
						PredicateQueryPair pq = (PredicateQueryPair) row;
						String text = new StringBuilder("Original Predicate Text :\n").append(pq.predicate.getText())
								.append("\n\n")
								.append("Counting SQL:\n")
								.append(pq.sqlText)
								.append(pq.status == null ? "" : new StringBuilder("\n\nStatus:\n").append(pq.status).toString())
								.toString();
						ShowCountingSQLDialog dialog = new ShowCountingSQLDialog(GUIUtil.getShell(), text);
						dialog.open();
					}
				}
			}
		});

		Composite buttonComp = new Composite(container, SWT.NONE);
		buttonComp.setLayoutData(GUIUtil.createGrabHorizon());
		buttonComp.setLayout(new GridLayout(3, false));

		// The empty label grabs the spare width of the three-column row, which pushes Save and Run
		// to the right edge.
		Label dummyLabel = new Label(buttonComp, SWT.NONE);
		dummyLabel.setLayoutData(GUIUtil.createGrabHorizon());

		saveBtn = new Button(buttonComp, SWT.NONE);
		saveBtn.setText(OSCUIMessages.EO_RUN_SQL_SAVE_BUTTON);
		saveBtn.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				saveSQL();
			}
		});
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.END;
		saveBtn.setLayoutData(gd);

		runBtn = new Button(buttonComp, SWT.NONE);
		runBtn.setText(OSCUIMessages.EO_RUN_SQL_RUN_BUTTON);
		runBtn.setLayoutData(new GridData());
		runBtn.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				isUserClickRunSql = true;
				runSQL();
			}
		});

		this.setControl(container);
		if (this.getPreviousPage() == null)
		{
			setData();
		}
	}

	/**
	 * The container runs ExecuteSQL forked off the UI thread and cancelable. Failures and
	 * cancellation are only printed, and row statuses already set by updateStatus stay in the
	 * table.
	 */
	protected void runSQL()
	{
		try
		{
			this.getContainer().run(true, true, new ExecuteSQL());
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Asks for a file name and appends ".txt" unless the name already ends with it in any letter
	 * case, so "out.TXT" is kept as is. The method returns without writing if the user declines to
	 * overwrite. The text is written as UTF-8, I/O errors are shown in an error dialog and the
	 * stream is closed in finally.
	 */
	protected void saveSQL()
	{
		FileDialog dialog = new FileDialog(GUIUtil.getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "*.txt" });
		dialog.setFilterExtensions(new String[] { "*.txt" });
		String name = dialog.open();

		if (name != null)
		{
			if (!name.toLowerCase().endsWith(".txt"))
				name += ".txt";
			File outputFile = new File(name);
			FileOutputStream fos = null;
			if (!GUIUtil.overwriteExistConfirm(outputFile))
			{
				return;
			}
			try
			{
				fos = new FileOutputStream(outputFile);
				String output = constructOutput();
				fos.write(output.getBytes("UTF-8"));
			}
			catch (FileNotFoundException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, this.getClass().getName(), "save", "");
				MessageDialog.openError(GUIUtil.getShell(), getTitle(), e.toString());
			}
			catch (IOException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, this.getClass().getName(), "save", "");
				MessageDialog.openError(GUIUtil.getShell(), getTitle(), e.toString());
			}
			finally
			{
				if (fos != null)
				{
					try
					{
						fos.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Writes, for every counting query, a comment block naming its predicates followed by the
	 * query and a semicolon, both wrapped at 68 characters. Case queries come before direct
	 * queries, each in its map's key-set order. The result is an empty string when both maps are
	 * null.
	 */
	private String constructOutput()
	{
		int maxLenght = 68;
		String output = "";
		String result = "";

		if (caseCntQueryMap != null)
		{
			Iterator<String> caseSqlIterator = caseCntQueryMap.keySet().iterator();
			while (caseSqlIterator.hasNext())
			{
				result = "";
				String sqlText = caseSqlIterator.next();
				List<EOPredicateData> list = caseCntQueryMap.get(sqlText);
				result += "\nThis SQL returns Filter_Factor for the following predicate(s)\n";
				for(EOPredicateData predicate: list)
				{
					result += predicate.getText() + ";\n";
				}
				output += StringUtils.wrapLineForComments(result, maxLenght);
				output += StringUtils.wrapLineForJCL(sqlText + ";" + "\n", maxLenght);
			}
		}

		if (directCntQueryMap != null)
		{
			Iterator<String> directSqlIterator = directCntQueryMap.keySet().iterator();
			while (directSqlIterator.hasNext())
			{
				result = "";
				String sqlText = directSqlIterator.next();
				List<EOPredicateData> predicateList = directCntQueryMap.get(sqlText);
				Iterator<EOPredicateData> predicates = predicateList.iterator();

				result += "\nThis SQL returns Filter_Factor for the following predicate(s)\n";
				while (predicates.hasNext())
				{
					EOPredicateData predicate = predicates.next();
					String predicateText = predicate.getText();
					result += predicateText + ";\n";
				}
				output += StringUtils.wrapLineForComments(result, maxLenght);
				output += StringUtils.wrapLineForJCL(sqlText + ";" + "\n", maxLenght);
			}
		}
		return output;
	}

	/**
	 * Reads the row count of the SWT table, so createControl must have run first.
	 */
	public boolean hasCountingSQL()
	{
		if (table.getItemCount() > 0)
			return true;
		else
			return false;
	}

	/**
	 * Run and Save are enabled only when the table holds at least one row.
	 */
	private void updateBtnStatus()
	{
		if (table.getItemCount() >= 1)
		{
			runBtn.setEnabled(true);
			saveBtn.setEnabled(true);
		}
		else
		{
			runBtn.setEnabled(false);
			saveBtn.setEnabled(false);
		}
	}

	/**
	 * Uses the literal values and special-register values cached for this SQL, together with its
	 * EO info, to generate the counting queries.
	 */
	public void setData()
	{
		LitervalData cache = LitervalData.getInstance(sql);
		List<LiteralValue> varList = cache.getLitervalValueList();
		Map<DB2SepcialRegister, String> specRegMap = cache.getSpecialRegMap();
		EOInfoImpl info = (EOInfoImpl) sql.getInfo(EOInfo.class.getName());

		// Nothing is generated unless some candidate has the case-counting or direct-counting
		// type. In that case only the button state is refreshed.
		if (Utility.hasCandiateInType(info.getCandidates().values(), FFQueryType.CASECOUNTING)
				|| Utility.hasCandiateInType(info.getCandidates().values(), FFQueryType.DIRECTCOUNTING))
		{
			String warningMsg = "";
			FFQueryGenerator generator = null;
			try
			{
				// A connection failure is traced and ends the method before updateBtnStatus, so
				// the buttons keep their current enabled state.
				generator = new FFQueryGenerator(ConnectionFactory.buildConnection(connectionInfo), sql);
			}
			catch (ConnectionFailException e)
			{

				if (EOTraceLogger.isTraceEnabled())
					EOTraceLogger.infoLogTrace(this.getClass().getName(), "setData", e.toString());
				e.printStackTrace();
				return;
			}
			// Workload predicates are classified only when the adapter holds none of either kind
			// yet, which leaves an earlier classification in place.
			if (generator.predicateAdapter.getCaseCntWLPredsMap().isEmpty() && generator.predicateAdapter.getDirectCntWLPredsList().size() < 1)
			{
				generator.predicateAdapter.classifyWLPreds(info.getCandidates());
			}

			Iterator<EOPredicateData> iterator = info.getCandidates().values().iterator();
			while (iterator.hasNext())
			{
				EOPredicateData eoPredicateData = iterator.next();

				List<TableCardEqual0> allTEC = new ArrayList<TableCardEqual0>();
				if (eoPredicateData.getAnalyzeType().equals(FFQueryType.DIRECTCOUNTING))
				{
					// the predicate names its tables of cardinality 0: a row each, for the user's cardinality
					for (String table : eoPredicateData.getTableCardEqual0())
					{
						allTEC.add(new TableCardEqual0(table));
					}
				}
				// After the dialog closes, only positive cardinalities are recorded. A table left
				// at 0 keeps no card and may leave its predicate without query text.
				if (allTEC.size() > 0)
				{
					InputTableCardDialog dialog = new InputTableCardDialog(parent.getShell(), allTEC);
					dialog.open();
					// the cardinalities given are the predicate's table cards from now on
					for (TableCardEqual0 tce : allTEC)
					{
						if (tce.getCard() > 0)
							eoPredicateData.addTableCard(tce.getTableName(), tce.getCard());
					}
				}
			}
			// The generator fills both maps. Their contents are read right after this call and
			// again by constructOutput and ExecuteSQL.
			generator.generateCountingQuery(varList, specRegMap);
			// copy the data to this page object for execution later.
			directCntQueryMap = generator.getDirectCntQueryMap();
			caseCntQueryMap = generator.getCaseCntQueryMap();
			// The row list is rebuilt from scratch on each call, with direct-counting rows first
			// and case-counting rows after them.
			tableViewerInput = new ArrayList<PredicateQueryPair>();
			if (directCntQueryMap != null)
			{
				Iterator<String> directSqls = directCntQueryMap.keySet().iterator();
				while (directSqls.hasNext())
				{
					String sqlText = directSqls.next();
					List<EOPredicateData> predList = directCntQueryMap.get(sqlText);
					for (EOPredicateData p : predList)
					{
						PredicateQueryPair pair = new PredicateQueryPair(p, sqlText);

						// An empty query text means no counting SQL exists for this predicate, so
						// it gets no row. The warning names the predicate and its zero-cardinality
						// tables, for example "T1,T2," trimmed to "T1,T2". Each such predicate
						// replaces the previous message, so only the last one is shown.
						if (sqlText.length() == 0)
						{
							String tableNames = "";
							p.getTableCardEqual0();
							for(String table: p.getTableCardEqual0())
							{
								tableNames += table+",";
							}
							tableNames = tableNames.substring(0,tableNames.length()-1);
							warningMsg = new MessageFormat(OSCUIMessages.EO_RUN_SQL_WARNING).format(new Object[] { p.getText(), tableNames });
						}
						else
							tableViewerInput.add(pair);
					}
				}
			}

			if (caseCntQueryMap != null)
			{
				Iterator<String> caseSqls = caseCntQueryMap.keySet().iterator();
				while (caseSqls.hasNext())
				{
					String sqlText = caseSqls.next();
					List<EOPredicateData> predList = caseCntQueryMap.get(sqlText);
					for (EOPredicateData p : predList)
					{
						PredicateQueryPair pair = new PredicateQueryPair(p, sqlText);
						tableViewerInput.add(pair);
					}
				}
			}
			viewer.setInput(tableViewerInput);

			// The warning icon and label are shown together only when a message was built, and are
			// hidden otherwise.
			if (warningMsg.length() > 0)
			{
				warningLabel.setVisible(true);
				fwarningImage.setVisible(true);
				warningLabel.setText(warningMsg);
			}
			else
			{
				warningLabel.setVisible(false);
				fwarningImage.setVisible(false);
			}

		}
		updateBtnStatus();
	}

	/**
	 * Rows shown in the viewer. setData replaces the list, and updateStatus edits statuses in
	 * place.
	 */
	private List<PredicateQueryPair> tableViewerInput;

	/**
	 * One table row: a predicate and the counting SQL that computes its filter factor. The status
	 * stays null until a run reports on that SQL.
	 */
	class PredicateQueryPair
	{
		public PredicateQueryPair(EOPredicateData predicate, String sqlText)
		{
			this.predicate = predicate;
			this.sqlText = sqlText;
		}

		EOPredicateData predicate;
		String sqlText;
		String status;

		public void setStatus(String status)
		{
			this.status = status;
		}
	}

	class MyLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		/**
		 * Column 0 shows the predicate text, column 1 the counting SQL and column 2 the status.
		 * Any other column or element yields null.
		 */
		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof PredicateQueryPair)
			{
				PredicateQueryPair pair = (PredicateQueryPair) element;
				if (columnIndex == 0)
					return pair.predicate.getText();
				else if (columnIndex == 1)
					return pair.sqlText;
				else if (columnIndex == 2)
					return pair.status;
			}
			return null;
		}
	}

	/**
	 * Sets the reason on every row whose SQL text equals the pair's, so all predicates that share
	 * one query get the same status. This is called on the worker thread, so the viewer refresh is
	 * posted to the UI thread through asyncExec.
	 */
	public void updateStatus(SQLFailReasonPair pair)
	{
		Iterator<PredicateQueryPair> it = tableViewerInput.iterator();
		while (it.hasNext())
		{
			PredicateQueryPair pq = it.next();
			if (pq.sqlText.equals(pair.sqlText))
				pq.setStatus(pair.reason);
		}

		Display.getDefault().asyncExec(new Runnable()
		{
			public void run()
			{
				viewer.setInput(tableViewerInput);
			}
		});
	}

	class ExecuteSQL implements IRunnableWithProgress
	{
		private int sqlCount;

		/**
		 * The total work is the number of distinct queries in both maps, counted when the runnable
		 * is built. Any empty direct key is included, even though run skips it.
		 */
		public ExecuteSQL()
		{
			int caseSQLCount = caseCntQueryMap == null ? 0 : caseCntQueryMap.size();
			int directSQLCount = directCntQueryMap == null ? 0 : directCntQueryMap.size();
			sqlCount = caseSQLCount + directSQLCount;
		}

		/**
		 * Runs case queries first, then direct ones. Cancellation is checked before each query, so
		 * a query already started runs to the end. If the monitor is canceled,
		 * InterruptedException is thrown after done().
		 */
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
		{
			List<SQLFailReasonPair> failedSQLs = new ArrayList<SQLFailReasonPair>();
			if (caseCntQueryMap != null)
			{
				Iterator<String> sqlIterators = caseCntQueryMap.keySet().iterator();
				while (sqlIterators.hasNext() && !monitor.isCanceled())
				{
					String sqlText = sqlIterators.next();
					List<EOPredicateData> predicateList = caseCntQueryMap.get(sqlText);
					// beginTask is called again for each query so the monitor shows the current
					// SQL text, and monitor.worked(1) advances it by one unit per query.
					monitor.beginTask(new StringBuilder("Running counting sql:").append(sqlText).toString(), sqlCount);
					SQLFailReasonPair pair = executeCountingSql(sqlText, predicateList);
					if (pair != null)
						failedSQLs.add(pair);
					monitor.worked(1);
					updateStatus(pair);
				}
			}

			if (directCntQueryMap != null)
			{
				Iterator<String> keys = directCntQueryMap.keySet().iterator();
				while (keys.hasNext() && !monitor.isCanceled())
				{
					String sqlText = keys.next();
					// Empty SQL text marks predicates without a counting query, and no statement
					// is sent for them.
					if (sqlText.length() < 1)
						continue;

					monitor.beginTask(new StringBuilder("Running counting sql:").append(sqlText).toString(), sqlCount);
					SQLFailReasonPair pair = executeCountingSql(sqlText, directCntQueryMap.get(sqlText));
					if (pair != null)
						failedSQLs.add(pair);
					monitor.worked(1);
					updateStatus(pair);
				}
			}
			monitor.done();
			if (monitor.isCanceled())
				throw new InterruptedException("The long running operation was cancelled");
		}

		/**
		 * Opens a fresh connection for each query and runs it as a prepared statement without
		 * parameters. For every result row, each predicate's filter factor is read as a double
		 * from that predicate's column alias. If the result has several rows, the last row's
		 * values end up in the map.
		 */
		private SQLFailReasonPair executeCountingSql(String sqlText, List<EOPredicateData> predicateList)
		{
			String predText = "";
			for (EOPredicateData pred : predicateList)
			{
				predText += pred.getText() + ";";
			}

			// predText joins the predicate texts, each followed by ';', for example "A=1;B>2;".
			// The pair starts with the success status message.
			SQLFailReasonPair pair = new SQLFailReasonPair(predText, sqlText, OSCUIMessages.EO_RUN_SQL_STATUS);

			DynamicSQLExecutor sqlExecutor = null;
			try
			{
				if (EOTraceLogger.isTraceEnabled())
					EOTraceLogger.infoLogTrace(this.getClass().getName(), "executeCountingSql", "sqlText");
				sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(ConnectionFactory.buildConnection(connectionInfo));
				sqlExecutor.setSQLStatement(sqlText);
				ResultSet rs = sqlExecutor.executeQueryPreparedStmt(null, null);
				while (rs.next())
				{
					Iterator<EOPredicateData> iter = predicateList.iterator();
					while (iter.hasNext())
					{
						EOPredicateData predicate = iter.next();
						int predicateNo = predicate.getPredNo();
						String colName = predicate.getColAliasInCaseSQL();
						double ff = rs.getDouble(colName);
						predicateFFMap.put(predicateNo, ff);
						System.out.println(predicateNo + ":" + "predicateText=" + predicate.getText() + "FF=" + ff);
					}
				}
				rs.close();
				return pair;
			}
			catch (ConnectionFailException e)
			{
				// Each failure type gives a pair whose reason is the exception text, so the row
				// status shows the error.
				pair = new SQLFailReasonPair(predText, sqlText, e.toString());
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, this.getClass().getName(), "executeCountingSql", sqlText);
				e.printStackTrace();
			}
			catch (OSCSQLException e)
			{
				pair = new SQLFailReasonPair(predText, sqlText, e.toString());
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, this.getClass().getName(), "executeCountingSql", sqlText);
				e.printStackTrace();
			}
			catch (SQLException e)
			{
				pair = new SQLFailReasonPair(predText, sqlText, e.toString());
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, this.getClass().getName(), "executeCountingSql", sqlText);
				e.printStackTrace();
			}
			catch (Throwable e)
			{
				pair = new SQLFailReasonPair(predText, sqlText, e.toString());
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, this.getClass().getName(), "executeCountingSql", sqlText);
				e.printStackTrace();
			}
			finally
			{
				// The executor is released on both the success path and the failure path.
				if (sqlExecutor != null)
				{
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				}
			}
			return pair;
		}
	}
}
