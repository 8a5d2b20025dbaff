package com.ibm.datatools.om.datamovement.deployment;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

class DeploymentConsumerTest {

	/**
	 * A group of groups (the DDL group and the data group of a paste) counts its children's units in its work load
	 * beside its queued tasks: its consumer ends when the queued tasks have run instead of waiting for more.
	 */
	@Test
	void endsWhenTheQueuedTasksHaveRun() {
		DeploymentConsumer consumer = new DeploymentConsumer(3, new NullProgressMonitor(),
				new ArrayBlockingQueue<AbstractSimpleDeployRunnable>(3), Integer.valueOf(1));
		assertTimeoutPreemptively(Duration.ofSeconds(5), consumer::run);
		assertFalse(consumer.isCancelled());
	}
}
