// Stand-in for com.ibm.etools.cobol.COBOLRedefiningElement of another product's COBOL data model (not served): an item with
// REDEFINES: the item it redefines.
package com.ibm.etools.cobol;

public class COBOLRedefiningElement extends COBOLElement {
	private COBOLElement redefines;

	public COBOLElement getRedefines() {
		return redefines;
	}

	public void setRedefines(COBOLElement redefines) {
		this.redefines = redefines;
	}
}
