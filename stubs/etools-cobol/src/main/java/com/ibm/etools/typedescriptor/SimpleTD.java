// Stand-in for com.ibm.etools.typedescriptor.SimpleTD of another product's COBOL data model (not served): the storage type of an
// elementary item: its addressing unit.
package com.ibm.etools.typedescriptor;

public class SimpleTD {
	private AddrUnitValue addrUnit = new AddrUnitValue(AddrUnitValue.BYTE);

	public AddrUnitValue getAddrUnit() {
		return addrUnit;
	}

	public void setAddrUnit(AddrUnitValue addrUnit) {
		this.addrUnit = addrUnit;
	}
}
