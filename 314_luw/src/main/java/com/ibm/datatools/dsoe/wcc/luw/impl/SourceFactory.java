package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.wcc.SourceType;

/**
 * Makes the source object of an LUW workload source of a type: the package cache captures by
 * itself, the other types are plain sources.
 */
public class SourceFactory {

	public static SourceImpl create(int type) {
		if (type == SourceType.TYPE_LUWPACKAGECACHE || type == SourceType.TYPE_LUWPACKAGECACHE4v95) {
			return new PackageCacheSource();
		}
		return new SourceImpl();
	}
}
