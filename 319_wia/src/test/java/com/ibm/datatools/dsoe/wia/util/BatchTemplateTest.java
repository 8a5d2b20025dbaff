package com.ibm.datatools.dsoe.wia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The batches in which the index advisor writes its rows: by a fixed number of rows, or by the
 * length of their texts (over 1024 characters), the rest sent when the batch is finished.
 */
public class BatchTemplateTest {

	private static class Recorder extends BatchTemplate {
		final List<List<Object>> batches = new ArrayList<>();

		Recorder(int size) {
			super(size);
		}

		Recorder() {
			super();
		}

		@Override
		protected void execute(Collection<Object> paras) {
			batches.add(new ArrayList<>(paras));
		}
	}

	@Test
	void rowsAreSentByCountOrByTextLength() throws Exception {
		Recorder byCount = new Recorder(2);
		for (int i = 1; i <= 5; i++)
			byCount.addJob(i, "T" + i);
		byCount.finishBatch();
		assertEquals(List.of(List.of(1, "T1", 2, "T2"), List.of(3, "T3", 4, "T4"), List.of(5, "T5")), byCount.batches);

		Recorder byLength = new Recorder();
		byLength.addJob(1, "x".repeat(600));
		assertEquals(0, byLength.batches.size());
		byLength.addJob(2, "y".repeat(500));
		assertEquals(1, byLength.batches.size());
		assertEquals(4, byLength.batches.get(0).size());
		byLength.finishBatch();
		assertEquals(1, byLength.batches.size());
	}

	@Test
	void rowsSentWhenTheBatchIsFinishedAreNotSentAgain() throws Exception {
		Recorder batch = new Recorder(3);
		batch.addJob(1, "T1");
		batch.finishBatch();
		batch.addJob(2, "T2");
		batch.finishBatch();
		assertEquals(List.of(List.of(1, "T1"), List.of(2, "T2")), batch.batches);
	}
}
