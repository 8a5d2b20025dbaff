package com.ibm.dbtools.common.util.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.Test;

class ThreadPoolManagerTest {

	/** Jobs run side by side; after the pool is quiet each one's output is found under its monitor. */
	@Test
	void collectsTheOutputOfParallelJobs() throws Exception {
		ThreadPoolManager pool = new ThreadPoolManager(0, 5);
		IdOutputContainer outputs = new IdOutputContainer();
		CountDownLatch together = new CountDownLatch(3);
		JobMonitor[] monitors = new JobMonitor[3];
		for (int i = 0; i < 3; i++) {
			int n = i;
			monitors[i] = pool.submit(monitor -> {
				together.countDown();
				try {
					together.await();
				} catch (InterruptedException e) {
					return;
				}
				outputs.submit(monitor, "job " + n);
			});
		}
		pool.quiesce(0);
		for (int i = 0; i < 3; i++) {
			assertEquals("job " + i, outputs.aquire(monitors[i]));
		}
	}

	/** A job that outlasts the time given ends the wait with a time limit failure. */
	@Test
	void waitingLongerThanTheLimitFails() throws Exception {
		ThreadPoolManager pool = new ThreadPoolManager(0, 1);
		CountDownLatch release = new CountDownLatch(1);
		pool.submit(monitor -> {
			try {
				release.await();
			} catch (InterruptedException e) {
			}
		});
		assertThrows(TimeLimitException.class, () -> pool.quiesce(50));
		release.countDown();
		pool.quiesce(0);
	}
}
