/*
 * Groups the package pairs of one owner and links back to the whole comparison result. clone gives
 * a new list holding clones of each PackagePairImpl, release cascades to every pair, and
 * getPackagePair asks the result rather than this set's own list.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.pkg.OwnerSet;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;

import java.util.ArrayList;
import java.util.List;

public class OwnerSetImpl implements OwnerSet, Cloneable {
	private PackageComparisonResult result;
	private String ownerName;
	private List<PackagePair> packagePairList;

	@Override
	public String getOwnerName() {
		return ownerName;
	}

	@Override
	public List<PackagePair> getPackagePairList() {
		return packagePairList;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setPackagePairList(List<PackagePair> packagePairList) {
		this.packagePairList = packagePairList;
	}

	@Override
	public OwnerSetImpl clone() {
		try {
			// The copy shares the result reference but gets a new list. Only PackagePairImpl
			// entries are cloned and kept, and packagePairList must be non-null because it is
			// iterated.
			OwnerSetImpl osi = (OwnerSetImpl) super.clone();
			osi.setOwnerName(ownerName);
			osi.packagePairList = new ArrayList<PackagePair>();
			for (PackagePair pp : packagePairList) {
				if (pp instanceof PackagePairImpl)
					osi.packagePairList.add(((PackagePairImpl) pp).clone());
			}
			return osi;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	public void release() {
		// Releases each pair before dropping the list, so getPackagePairList returns null
		// afterwards; a second call does nothing.
		if (this.packagePairList != null) {
			for (PackagePair pp : this.packagePairList)
				pp.release();
			this.packagePairList.clear();
			this.packagePairList = null;
		}
	}

	public void setResult(PackageComparisonResult result) {
		this.result = result;
	}

	@Override
	public PackagePair getPackagePair(String owner, String pkgName) {
		// setResult must be called first. The lookup runs over the whole result for any owner, not
		// just the pairs in this set.
		return result.getPackagePair(owner, pkgName);
	}
}
