package com.ibm.datatools.dsoe.wapc.common.workload;

import java.io.File;
import java.util.List;

/**
 * The stored result of a comparison session as read back from the session result table: its files,
 * in the order of their sequence numbers.
 */
public class SessionResult {

	private final List<File> flist;

	public SessionResult(List<File> flist) {
		this.flist = flist;
	}

	public List<File> getFlist() {
		return flist;
	}
}
