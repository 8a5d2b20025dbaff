/*
 * Plan node for a table scan, named TBSCAN. Besides inherited row count, size and cost, it holds
 * the scan's predicate text and two disk-read byte figures, which callers set and read back
 * unchanged.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegTBScanNode extends AegRowCountAndSizeAndCostProviderNodeW1c implements IAegCostProviderNode {
	private String mPredicates;
	/**
	 * Starts at -1 until a setter runs; no check is made, so a negative value set later reads back
	 * the same way.
	 */
	private double mMaxBytesReadFromDiskPerNode = -1;
	private double mTotalBytesReadFromDisk = -1;
	private static final String COPYRIGHT = Copyright.COPYRIGHT;

	public AegTBScanNode() {
		super();
		setName("TBSCAN"); //$NON-NLS-1$
	}

	@Override
	public void accept(IAegNodeVisitor visitor) {
		visitor.visit(this);
	}
	
	public String getPredicates() {
		return mPredicates;
	}

	public void setPredicates(String predicates) {
		mPredicates = predicates;
	}

	/**
	 * @return Maximum bytes read from disk by one of the node's worker 
	 * nodes.
	 */
	public double getMaxBytesReadFromDiskPerNode() {
		return mMaxBytesReadFromDiskPerNode;
	}

	/**
	 * Set the bytes read from disk.
	 * @param bytesReadFromDiskPerNode
	 */
	public void setMaxBytesReadFromDiskPerNode(double bytesReadFromDiskPerNode) {
		mMaxBytesReadFromDiskPerNode = bytesReadFromDiskPerNode;
	}

	public double getTotalBytesReadFromDisk() {
		return mTotalBytesReadFromDisk;
	}

	public void setTotalBytesReadFromDisk(double totalBytesReadFromDisk) {
		this.mTotalBytesReadFromDisk = totalBytesReadFromDisk;
	}
}
