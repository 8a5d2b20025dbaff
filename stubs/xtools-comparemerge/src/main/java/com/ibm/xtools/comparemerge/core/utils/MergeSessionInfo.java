// Stand-in for com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo of the compare-merge framework (another
// product, not served): a merge session: the content type of its models, the common ancestor (in a three-way merge),
// the left and right versions.
package com.ibm.xtools.comparemerge.core.utils;

public class MergeSessionInfo {

	private final String contentTypeId;
	private final IInputOutputDescriptor ancestor;
	private final IInputOutputDescriptor left;
	private final IInputOutputDescriptor right;

	public MergeSessionInfo(String contentTypeId, IInputOutputDescriptor ancestor, IInputOutputDescriptor left,
			IInputOutputDescriptor right) {
		this.contentTypeId = contentTypeId;
		this.ancestor = ancestor;
		this.left = left;
		this.right = right;
	}

	public String getContentTypeId() {
		return contentTypeId;
	}

	public boolean isThreeWay() {
		return ancestor != null;
	}

	public IInputOutputDescriptor getAncestor() {
		return ancestor;
	}

	public IInputOutputDescriptor getLeft() {
		return left;
	}

	public IInputOutputDescriptor getRight() {
		return right;
	}
}
