package com.ibm.datatools.dsoe.serv.ots.zos;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.serv.TuningJobStatusManager;
import com.ibm.datatools.dsoe.serv.exception.TuningJobCancelledException;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * A z/OS tuning job: it needs its activities, re-explain and authid switch; it is known by its
 * workload's name, and a job cancelled stops before it connects, its status removed.
 */
public class OQWTServiceZOS4OTSTest
{
	@Test
	void aJobWithoutItsParametersIsNotRunAndACancelledJobStops() throws Exception
	{
		OQWTServiceZOS4OTS service = new OQWTServiceZOS4OTS();
		Properties p = new Properties();
		p.setProperty("TUNING_ACTIVITIES", "WSA,WIA");
		assertNull(service.tuneWorkload(p));

		p.setProperty("REEXPLAIN", "Y");
		p.setProperty("AUTHID_SWITCH", "N");
		p.setProperty("WORKLOAD_JOB_NAME", "NIGHTLY");
		TuningJobStatusManager.getInstance().setStatus("NIGHTLY", TuningJobStatusManager.STATUS.CANCELLED);
		assertThrows(TuningJobCancelledException.class, () -> service.tuneWorkload(p));
		assertNull(TuningJobStatusManager.getInstance().getStatus("NIGHTLY"));

		// without activities, a workload is not tuned: the parameters come back as they were
		Properties none = new Properties();
		assertSame(none, service.tuneWorkload(null, null, none));
	}
}
