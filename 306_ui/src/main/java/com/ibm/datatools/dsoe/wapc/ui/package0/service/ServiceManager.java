package com.ibm.datatools.dsoe.wapc.ui.package0.service;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacadeFactory;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.ComparisonWorkload;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonResult;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementDetail;
import com.ibm.datatools.dsoe.wapc.ui.result.service.BaseServiceManager;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.result.view.StatementChosenDialog;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * The package comparison views' access to the comparison facade of their connection: the
 * comparison workload, its comparison history and the package summaries of a result.
 */
public class ServiceManager extends BaseServiceManager {

	private static ServiceManager instance;

	private Connection connection;

	private ServiceManager(Connection connection) {
		this.connection = connection;
	}

	/** the one service, moved to the given connection */
	public static synchronized ServiceManager getInstance(Connection connection) {
		if (instance == null) {
			instance = new ServiceManager(connection);
		} else {
			instance.connection = connection;
		}
		return instance;
	}

	/** follows the context's connection after it was reconnected */
	public void updateConnection(IContext context) {
		this.connection = context.getConnection();
	}

	public Connection getConnection() {
		return connection;
	}

	protected PackageComparisonFacade getFacade() {
		return (PackageComparisonFacade) ComparisonFacadeFactory.getFacadeInstance(connection);
	}

	public ComparisonWorkload getComparisonWorkload(String workloadName) throws DataAccessException, ResourceNotFoundException {
		return getFacade().getComparisonWorkload(connection, workloadName);
	}

	/** the comparisons run on the workload, as the history lists them */
	public List<Result> getPackageResultList(String workloadName) throws DSOEException {
		List<Result> list = new ArrayList<Result>();
		List<ComparisonResultEntry> entries = getComparisonWorkload(workloadName).getResultEntries();
		if (entries != null) {
			for (ComparisonResultEntry entry : entries) {
				list.add(ObjectParser.getPackageResult(entry, workloadName));
			}
		}
		return list;
	}

	/**
	 * Shows the plan of the source or the target statement of the pair (the user chooses, with the
	 * given button texts and description) in the visual plan hint review of the tuning workflow:
	 * the statement, as its package's plan table holds it (query number, bind time, qualifier),
	 * becomes a statement of the tuning project with a new version, sent in the event 227's
	 * ShowAccessPathInVPHHandler handles. Nothing happens without a statement or when cancelled.
	 */
	public void invokeVisualPlanHint(IContext context, StatementInformation info, String[] buttons, String description) {
		if (info == null) {
			return;
		}
		StatementChosenDialog dialog = new StatementChosenDialog(GUIUtil.getShell(), buttons, description,
				info.getSourceStatement() == null, info.getTargetStatement() == null);
		int handle = dialog.open();
		if (handle != StatementChosenDialog.SOURCE && handle != StatementChosenDialog.TARGET) {
			return;
		}
		StatementDetail detail = handle == StatementChosenDialog.SOURCE ? info.getSourceStatement() : info.getTargetStatement();
		sendToVPH(context, createPackageSQL(detail, info.getSqlText()));
	}

	/** the statement as the capture from a plan table gives it: a package statement by query number and bind time */
	static SQL createPackageSQL(StatementDetail detail, String text) {
		SQL sql = createSQL(detail, text);
		sql.setAttr("SOURCE", "PACKAGE");
		sql.setAttr("VIEW_TYPE", ViewType.PLANTABLE.toDisplayedString());
		if (detail.getExplainTime() != null) {
			sql.setAttr("BINDTIME", sql.getAttr("EXPLAIN_TIME"));
		}
		return sql;
	}

	/** loads the result of the comparison and keeps its package summaries on it */
	public List<Summary> getSummaryList(String workloadName, Result result) throws DSOEException {
		ComparisonResult domain = result.getDomain();
		if (domain == null) {
			domain = result.getEntry().getResult(connection);
			result.setDomain(domain);
		}
		List<Summary> list = ObjectParser.getPackageSummaryList(((PackageComparisonResult) domain).getDetail());
		result.setSummaryList(list);
		return list;
	}
}
