package com.ibm.datatools.dsoe.wapc.ui.workload.service;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacadeFactory;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.ui.result.service.BaseServiceManager;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.Detail;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.Result;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * The workload comparisons' service of the views: one instance, on the connection of the view that
 * asked last (as the package comparisons' service).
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

	/** the comparisons run on the workload's explain versions, as the history lists them */
	public List<Result> getWorkloadResultList(Workload workload) throws DSOEException {
		List<Result> list = new ArrayList<Result>();
		List<ComparisonResultEntry> entries = ComparisonFacadeFactory.getFacadeInstance(connection)
				.getResultEntries(connection, workload);
		if (entries != null) {
			for (ComparisonResultEntry entry : entries) {
				list.add(ObjectParser.getWorkloadResult(entry, workload.getName()));
			}
		}
		return list;
	}

	/** loads the result of the comparison and keeps its detail (versions and statements) on it */
	public Detail fillDetail(Result result) throws DSOEException {
		ComparisonResult domain = result.getDomain();
		if (domain == null) {
			domain = result.getEntry().getResult(connection);
			result.setDomain(domain);
		}
		Detail detail = ObjectParser.getWorkloadDetail(domain, result.getWorkloadName());
		result.setDetail(detail);
		return detail;
	}
}
