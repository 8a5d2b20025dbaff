package com.ibm.datatools.routines.ui.wizard;

/**
 * Writes the source file of a new routine of its language and platform (contributed at the routines
 * UI's routineSourceFileCreator point: sourceFileCreator with language, platform and class), for the
 * routine wizards' model creation (NewRoutineModelCreationUtil.createGenericSP). Written from that
 * caller; it was in no part.
 */
public interface IRoutineSourceFileCreator {

	/** Writes the routine's source text to its file: the file's name, or null/empty when none was written. */
	String writeSourceFileContents(String sourceText);
}
