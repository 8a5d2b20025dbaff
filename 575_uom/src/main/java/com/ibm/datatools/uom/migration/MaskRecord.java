package com.ibm.datatools.uom.migration;

/**
 * One mask of an object migration: objects of the mask's kind named like the in mask are renamed to the out
 * mask in the target model.
 */
public class MaskRecord {

	private Masks mask;
	private String inMask;
	private String outMask;

	public Masks getMaskField() {
		return mask;
	}

	public void setMaskField(Masks maskProperty) {
		this.mask = maskProperty;
	}

	public String getInMask() {
		return inMask;
	}

	public void setInMask(String inMask) {
		this.inMask = inMask;
	}

	public String getOutMask() {
		return outMask;
	}

	public void setOutMask(String outMask) {
		this.outMask = outMask;
	}
}
