package com.ibm.datatools.db2.cac.encrypt;

public class Ks {

	byte ki[] = new byte[6];

}
