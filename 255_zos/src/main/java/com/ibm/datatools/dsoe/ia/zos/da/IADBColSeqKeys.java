/*
 * Typed wrapper over IADBElements for IADBColSeqKey rows; unlike the other collections it keeps no
 * ID index, so every call goes straight to the parent.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBColSeqKeys extends IADBElements {

	public IADBColSeqKey getRealElement(int index) {
		return (IADBColSeqKey) super.getElement(index);
	}

	public void addElement(IADBColSeqKey element) {
		super.addElement(element);
	}

	void removeElement(int index) {
		super.removeElement(index);
	}

	void dispose() {
		super.dispose();
	}

}
