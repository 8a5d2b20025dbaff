package com.ibm.datatools.appmgmt.profiler.analyzer;

import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;

/**
 * The interface to be implemented by class that need to visit profile data
 *
 */
public interface ProfileDataVisitor {
	
	public void visitMethodEntry(MethodEntryRecord me);

	/**
	 * Receives the end of a call; implementations pair it with the latest open entry on the same
	 * thread.
	 */
	public void visitMethodExit(MethodExitRecord mx);

	/**
	 * Called once after the last record so implementations can flush or commit.
	 */
	public void visitEnd();
}
