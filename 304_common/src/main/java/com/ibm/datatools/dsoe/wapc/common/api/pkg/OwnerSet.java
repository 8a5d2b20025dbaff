package com.ibm.datatools.dsoe.wapc.common.api.pkg;

import java.util.List;

/**
 * The compared package pairs of one package owner.
 */
public interface OwnerSet {

	public String getOwnerName();

	public List<PackagePair> getPackagePairList();

	public PackagePair getPackagePair(String owner, String pkgName);

	public void release();
}
