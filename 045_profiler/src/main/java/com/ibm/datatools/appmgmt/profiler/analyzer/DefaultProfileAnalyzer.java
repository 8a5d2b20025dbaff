/*
 * A ProfileDataVisitor whose three callbacks do nothing, so a subclass overrides only the events
 * it needs and ignores the rest.
 */
package com.ibm.datatools.appmgmt.profiler.analyzer;

import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;

public class DefaultProfileAnalyzer implements ProfileDataVisitor {

	public void visitMethodEntry(MethodEntryRecord me) {

	}

	public void visitMethodExit(MethodExitRecord mx) {

	}


	public void visitEnd() {

	}

}
