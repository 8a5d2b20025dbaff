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

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * The package comparison views' access to the comparison facade of their connection: the
 * comparison workload, its comparison history and the package summaries of a result.
 */
public class ServiceManager {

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

	public ComparisonWorkload getComparisonWorkload(String workloadName) throws DSOEException {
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
