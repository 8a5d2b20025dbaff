// Stand-in for com.ibm.db2pm.hostconnection.backend.udbimpl.end2end.BinCounter of the product maker's performance
// monitor libraries: the key of a response time histogram's value, its bin.
package com.ibm.db2pm.hostconnection.backend.udbimpl.end2end;

import com.ibm.datatools.perf.repository.api.end2end.E2EResponseTimeHistogramBin;
import com.ibm.db2pm.hostconnection.counter.Counter;

public class BinCounter extends Counter {

	/** The host type of an integer counter. */
	private static final int HOST_TYPE_INTEGER = 5;

	private final E2EResponseTimeHistogramBin bin;

	public BinCounter(E2EResponseTimeHistogramBin bin) {
		super(HOST_TYPE_INTEGER, Integer.valueOf(bin.getMilliseconds()));
		this.bin = bin;
	}

	public E2EResponseTimeHistogramBin getE2EResponseTimeHistogramBin() {
		return bin;
	}
}
