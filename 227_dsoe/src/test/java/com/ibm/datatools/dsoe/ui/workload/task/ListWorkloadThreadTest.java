/*
 * A temporary directory is laid out as the tutorial demo tree: the lowercased tutorial z/OS type,
 * then workload, then one folder per workload holding workload.properties.
 * TutorialConstants.DEMO_PATH is pointed at it for the test. The listener collects each listed
 * workload's accumulated CPU time by name.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.workload.UIWorkloadInfo;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Listing the workloads of a tutorial subsystem from its demo folders. */
class ListWorkloadThreadTest {

	@TempDir
	Path demo;

	/**
	 * Only STAT_CPU differs between folders, so the values 1.5 and 7.0 show that each workload's
	 * times come from its own file.
	 */
	private void workloadFolder(String name, String cpu) throws IOException {
		Path folder = Files.createDirectories(demo.resolve(DatabaseType.TUTORIAL_ZOS.toString().toLowerCase())
				.resolve("workload").resolve(name));
		try (FileWriter out = new FileWriter(folder.resolve("workload.properties").toFile())) {
			out.write("OWNER=SYSADM\nSTAT_CPU=" + cpu + "\n");
		}
	}

	@Test
	void eachTutorialWorkloadKeepsItsOwnTimes() throws Exception {
		workloadFolder("W1", "1.5");
		workloadFolder("W2", "7.0");
		String old = TutorialConstants.DEMO_PATH;
		// DEMO_PATH is a static field shared by the whole test run, so the finally block puts the
		// previous value back.
		TutorialConstants.DEMO_PATH = demo.toString() + java.io.File.separator;
		try {
			ListWorkloadThread thread = new ListWorkloadThread(new WorkloadSubsystem());
			Map<String, Float> cpu = new HashMap<String, Float>();
			thread.addListWorkloadListener((list, infos) -> {
				for (Map.Entry<Workload, UIWorkloadInfo> e : infos.entrySet())
					cpu.put(e.getKey().getName(), e.getValue().getAccumulatedCPUTime());
			});
			// listWorkload is called directly rather than through start, so the map is filled when
			// the asserts read it.
			thread.listWorkload();

			assertEquals(1.5f, cpu.get("W1"));
			assertEquals(7.0f, cpu.get("W2"));
		} finally {
			TutorialConstants.DEMO_PATH = old;
		}
	}
}
