/*
 * Builds chains of logging steps on a bare AbstractOQWTService and drives them with the shared
 * TuningJobStatusManager singleton. For that reason each test uses its own workload identifier and
 * removes its status at the end. One test cancels the job from inside a step; the other parses
 * TUNING_ACTIVITIES and runs the report step.
 */
package com.ibm.datatools.dsoe.serv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.COMPONENT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * A tuning job's steps run in their chain's order, none after the job is cancelled; its activities
 * name the components to run; its report step marks the job reporting.
 */
public class JobChainNodeTest
{
	/**
	 * A step that records its name and then runs extra, which lets a step change the job's status
	 * mid-chain.
	 */
	private static JobChainNode step(AbstractOQWTService service, List<String> log, String name, Runnable extra)
	{
		return new JobChainNode(null, service)
		{
			public void doRun()
			{
				log.add(name);
				if (extra != null)
					extra.run();
			}
		};
	}

	@Test
	void stepsRunInOrderUntilTheJobIsCancelled()
	{
		AbstractOQWTService service = new AbstractOQWTService() {};
		service.workloadIdentifier = "JOB1";
		TuningJobStatusManager manager = TuningJobStatusManager.getInstance();
		manager.setStatus("JOB1", TuningJobStatusManager.STATUS.RUNNING);
		List<String> log = new ArrayList<String>();
		JobChainNode explain = step(service, log, "explain", null);
		// The advisor still finishes and is logged; the report step then sees CANCELLED on
		// entering run and returns without doing its work.
		JobChainNode advisor = step(service, log, "advisor",
				() -> manager.setStatus("JOB1", TuningJobStatusManager.STATUS.CANCELLED));
		explain.setNextJob(advisor);
		advisor.setNextJob(step(service, log, "report", null));
		explain.run();
		assertEquals(Arrays.asList("explain", "advisor"), log);
		// a cancel stays until the job's status is removed
		manager.setStatus("JOB1", TuningJobStatusManager.STATUS.REPORTING);
		assertEquals(TuningJobStatusManager.STATUS.CANCELLED, manager.getStatus("JOB1"));
		manager.removeStatus("JOB1");
	}

	@Test
	void activitiesNameTheComponentsAndTheReportMarksTheJob()
	{
		AbstractOQWTService service = new AbstractOQWTService() {};
		service.workloadIdentifier = "JOB2";
		Properties p = new Properties();
		// Split on commas, semicolons and blanks, this gives wsa, WIA, NOPE and WSA; NOPE matches
		// no component and the second WSA is already present, leaving WSA then WIA.
		p.setProperty("TUNING_ACTIVITIES", "wsa, WIA;NOPE WSA");
		List<COMPONENT> components = service.getInvokeComponent(p);
		assertEquals(Arrays.asList(COMPONENT.WSA, COMPONENT.WIA), components);
		assertEquals(0, service.getInvokeComponent(new Properties()).size());

		TuningJobStatusManager.getInstance().setStatus("JOB2", TuningJobStatusManager.STATUS.RUNNING);
		new AbstractOQWTService.ReportJobChainNode(null, null, service, components).run();
		assertEquals(TuningJobStatusManager.STATUS.REPORTING, TuningJobStatusManager.getInstance().getStatus("JOB2"));
		TuningJobStatusManager.getInstance().removeStatus("JOB2");
	}
}
