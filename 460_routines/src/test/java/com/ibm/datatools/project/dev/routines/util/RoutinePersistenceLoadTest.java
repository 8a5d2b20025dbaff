package com.ibm.datatools.project.dev.routines.util;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A routine file that does not load (an empty one) fails each load, not only the first. */
class RoutinePersistenceLoadTest {

	@Test
	void aFileThatDoesNotLoadFailsEachLoad(@TempDir Path dir) throws Exception {
		String empty = Files.createFile(dir.resolve("P1.spxmi")).toString();
		assertThrows(RuntimeException.class, () -> RoutinePersistence.loadDB2Procedure(empty));
		assertThrows(RuntimeException.class, () -> RoutinePersistence.loadDB2Procedure(empty));
	}
}
