package com.ibm.datatools.core.services;

/**
 * Told when the data tools' command history is flushed, so that it can let go of the model objects
 * and connections it holds.
 */
public interface ICommandFlushListener {

	void flush();
}
