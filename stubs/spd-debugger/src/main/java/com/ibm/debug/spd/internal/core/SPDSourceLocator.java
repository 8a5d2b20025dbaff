// Stand-in for com.ibm.debug.spd.internal.core.SPDSourceLocator of the stored procedure debugger
// engine (served by no registry): the source of a stack frame, looked up in the launch's project. The
// stand-in engine makes no stack frames, so there is no source to find.
package com.ibm.debug.spd.internal.core;

import org.eclipse.debug.core.model.ISourceLocator;
import org.eclipse.debug.core.model.IStackFrame;

public class SPDSourceLocator implements ISourceLocator {

	public SPDSourceLocator(String projectName) {
	}

	public Object getSourceElement(IStackFrame stackFrame) {
		return null;
	}
}
