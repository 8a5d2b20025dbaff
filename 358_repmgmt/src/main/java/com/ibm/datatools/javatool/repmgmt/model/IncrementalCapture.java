/*
 * Plain holder for one incremental capture file together with its repository, update timestamp,
 * length and state string, exposed through getters and setters. The state string drives the
 * processed flag: setState, and the five-argument constructor through it, turns processed on when
 * the state equals PROCESSED_STATE.
 */
package com.ibm.datatools.javatool.repmgmt.model;

import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

import org.eclipse.core.resources.IFile;

/**
 * Class for storing metadata data of a incremental capture
 *  
 */
public class IncrementalCapture {

	protected IFile incrementalCapture;

	protected RepositoryConnectionProfile repository;

	protected long updateTimestamp;

	protected boolean processed;

	protected int length;
	
	protected String state;

	public final static String PROCESSED_STATE = "processed";

	/**
	 * Leaves repository, timestamp, length and state unset, so processed starts false.
	 */
	public IncrementalCapture(IFile file) {
		this.incrementalCapture = file;
	}

	public IncrementalCapture(IFile file, RepositoryConnectionProfile repository, long updateTimestamp, int length, String state) {
		this.incrementalCapture = file;
		this.repository = repository;
		this.updateTimestamp = updateTimestamp;
		this.length = length;
		this.setState(state);
	}
	
	public IFile getIncrementalCapture() {
		return incrementalCapture;
	}

	public void setIncrementalCapture(IFile incrementalCapture) {
		this.incrementalCapture = incrementalCapture;
	}

	public RepositoryConnectionProfile getRepository() {
		return repository;
	}

	public void setRepository(RepositoryConnectionProfile repository) {
		this.repository = repository;
	}

	public long getTimestamp() {
		return updateTimestamp;
	}

	public void setTimestamp(long timestamp) {
		this.updateTimestamp = timestamp;
	}

	public boolean isProcessed() {
		return processed;
	}

	public void setProcessed(boolean processed) {
		this.processed = processed;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
		// Match is exact and case-sensitive, and a different or null state never turns processed
		// back off; setProcessed is the only way to clear it.
		if ((state != null) && (state.equals(PROCESSED_STATE)))
			processed = true;
	}
}
