package com.ibm.datatools.dsoe.wcc.luw.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;

import java.sql.Timestamp;
import java.util.Properties;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;

/**
 * A task that runs a workload advisor (its processor, named in the task's properties) on an LUW
 * workload and ends with the status of the advisor's result.
 */
public class AnalyzeTask extends TaskLUWImpl {

	private static final String className = AnalyzeTask.class.getName();

	/** the processor's own inputs of this run (objects such as candidate indexes), not stored with the task */
	private Properties processorProperties;

	/** the advisor's result of the run, once it has run */
	private WorkloadInfo workloadInfo;

	/**
	 * Keeps the processor's class name with the advisor's parameters as the task's properties.
	 */
	public void setAnalyzeProperties(String processorName, Properties parameter)
			throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		Properties properties = parameter == null ? new Properties() : parameter;
		properties.setProperty("PROCESSOR_NAME", processorName);
		this.parameter.setProperty("PROCESSOR_NAME", processorName);
		setProperties(properties);
	}

	/**
	 * Inputs handed to the processor with the task's properties when the task runs (the test of
	 * candidate indexes or tables gives its virtual indexes or tables so).
	 */
	public void setProcessorProperties(Properties processorProperties) {
		this.processorProperties = processorProperties;
	}

	/** The advisor's result of the run: null before the task has run or when the advisor gave none. */
	public WorkloadInfo getWorkloadInfo() {
		return workloadInfo;
	}

	@Override
	public void run() {
		super.run();
		String methodName = "run()";
		try {
			updateActualStartTime(new Timestamp(System.currentTimeMillis()));
			setStatus(EventStatusType.RUNNING, true);
			Properties properties = getProperties();
			String processorName = properties.getProperty("PROCESSOR_NAME");
			if (processorName == null) {
				throw new DataAccessException(null, new OSCMessage("14010803", new String[] { "" }));
			}
			WorkloadProcessor processor;
			try {
				processor = (WorkloadProcessor) Class.forName(processorName).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new DataAccessException(e, new OSCMessage("14010803", new String[] { processorName }));
			}
			properties.put("TASK_ID", String.valueOf(getId()));
			if (processorProperties != null)
				properties.putAll(processorProperties);
			WorkloadInfo info = ((WorkloadLUWImpl) object).analyze(processor, true, properties, null);
			workloadInfo = info;
			setStatus(info == null ? EventStatusType.ABEND : info.getStatus(), false);
		} catch (DSOEException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "the analyze task failed");
			addErrorMessage(e);
			try {
				setStatus(EventStatusType.ABEND, true);
			} catch (DataAccessException dae) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to record the task status");
			}
		} finally {
			updateActualEndTime(new Timestamp(System.currentTimeMillis()));
			isFinished = true;
		}
	}
}
