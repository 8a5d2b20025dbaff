// Stand-in for com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager of the compare-merge framework
// (another product, not served): what a merge session's manager is: started on a session, it saves the merged model
// and is closed.
package com.ibm.xtools.comparemerge.core.controller;

import java.io.IOException;

import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;

public abstract class AbstractMergeManager {

	protected MergeSessionInfo _sessionInfo;

	public void init(MergeSessionInfo sessionInfo) {
		_sessionInfo = sessionInfo;
	}

	public MergeSessionInfo getSessionInfo() {
		return _sessionInfo;
	}

	public String getContentTypeID() {
		return _sessionInfo == null ? null : _sessionInfo.getContentTypeId();
	}

	public abstract boolean saveMergedContributorAs(IInputOutputDescriptor output) throws IOException;

	public void close() {
		disposeResources();
	}

	protected void disposeResources() {
	}
}
