/*
 * Plan node for UNION ALL that can have many children, named UNIONA. It keeps its own row count,
 * size, minimum and maximum cost and confidence in plain fields, so each getter returns exactly
 * what its setter last stored.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegUnionAllNode extends AegNodeWmc implements IAegCostProviderNode {
	/**
	 * Each estimate starts at -1, which is what the getters return until a setter runs; setters
	 * accept any value without checks.
	 */
	private double mRowCount = -1;
	private double mSize = -1;
	private double mMinCost = -1;
	private double mMaxCost = -1;
	private double mConfidence = -1;

	private static final String COPYRIGHT = Copyright.COPYRIGHT;

	public AegUnionAllNode() {
		super();
		setName("UNIONA"); //$NON-NLS-1$
	}

	@Override
	public double getRowCount() {
		return mRowCount;
	}

	@Override
	public void setRowCount(double rowCount) {
		this.mRowCount = rowCount;
	}

	@Override
	public double getSize() {
		return mSize;
	}

	@Override
	public void setSize(double size) {
		mSize = size;
	}
	
	@Override
	public double getMinCost() {
		return mMinCost;
	}
	
	@Override
	public void setMinCost(double minCost) {
		mMinCost = minCost;
	}
	
	@Override
	public double getMaxCost() {
		return mMaxCost;
	}
	
	@Override
	public void setMaxCost(double maxCost) {
		mMaxCost = maxCost;
	}
	
	@Override
	public double getConfidence() {
		return mConfidence;
	}
	
	@Override
	public void setConfidence(double confidence) {
		mConfidence = confidence;
	}
	
	@Override
	public void accept(IAegNodeVisitor visitor) {
		visitor.visit(this);
	}

}
