package com.ibm.datatools.dsoe.wapc.zos.analyze;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.zos.result.PackageComparisonAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.ComparisonWorkloadImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.PkgCompSessionImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

import java.sql.Connection;
import java.util.Properties;

/**
 * Runs a package comparison session on its workload and keeps its analysis info: running, then
 * finished, cancelled, suspended or abended, as the caller is told.
 */
public class PackageComparisonInfoGenerator {

	private static final String CLASS_NAME = PackageComparisonInfoGenerator.class.getName();

	private final PkgCompSessionImpl session;

	private PackageComparisonAnalysisInfoImpl info;

	public PackageComparisonInfoGenerator(PkgCompSessionImpl session) {
		this.session = session;
	}

	/** the analysis info, made once: the caller's and the run's */
	public PackageComparisonAnalysisInfoImpl generate() {
		if (info == null)
			info = new PackageComparisonAnalysisInfoImpl();
		return info;
	}

	/**
	 * Compares the packages of the workload's pre-filter, owner by owner.
	 *
	 * @param async whether the caller may cancel or suspend the run meanwhile
	 */
	public PackageComparisonAnalysisInfoImpl generate(Connection conn, Workload workload, Properties props, boolean async,
			Notifiable caller) throws DSOEException {
		generate();
		info.setStatus(EventStatusType.RUNNING);
		PackageComparator comparator = new PackageComparator(conn, new ComparisonWorkloadImpl((WorkloadImpl) workload),
				session, null, caller, info);
		info.setPackageComparisonResult(comparator.getResult());
		try {
			comparator.compare();
		} catch (DSOEException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "generate", "Fail to compare the packages.");
			info.setStatus(EventStatusType.ABEND);
			session.setStatus(SessionStatus.CANCELLED);
			SessionManager.updateSession(conn, session);
			notify(caller, EventStatusType.ABEND, e);
			throw e;
		}
		if (!comparator.isExit() || info.getStatus() == EventStatusType.CANCELLING) {
			info.setStatus(EventStatusType.CANCELLED);
			notify(caller, EventStatusType.CANCELLED, null);
		} else if (info.getStatus() == EventStatusType.SLEEPING) {
			notify(caller, EventStatusType.SLEEPING, null);
		} else {
			info.setStatus(EventStatusType.FINISHED);
			notify(caller, EventStatusType.FINISHED, null);
		}
		return info;
	}

	private void notify(Notifiable caller, EventStatusType status, Object data) {
		if (caller == null)
			return;
		Notification n = new Notification();
		n.sender = this;
		n.message = status;
		n.data = data;
		caller.notify(n);
	}
}
