// Stand-in for com.ibm.xtools.comparemerge.core.utils.ContributorType of the compare-merge framework (another product,
// not served): the sides of a merge session.
package com.ibm.xtools.comparemerge.core.utils;

public enum ContributorType {
	ANCESTOR, LEFT, RIGHT, MERGED
}
