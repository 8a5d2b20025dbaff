package com.ibm.datatools.db2.cac.encrypt;

public class Ks {
	byte[] ki;	// Key Schedule Values

	public Ks() {
		ki = new byte[6];
	}

}
