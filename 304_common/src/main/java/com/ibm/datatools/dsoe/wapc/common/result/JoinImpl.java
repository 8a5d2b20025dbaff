/*
 * Holds one join from an access plan so that joins can be compared: its method, type, star-join
 * flag, inner and outer operands, fact and dimension tables, and a growable list of child
 * operands. addOperand appends to that list and sets two flags from each operand's type, which
 * hasTableOperand and hasJoinOperand then report. equals(Join) compares method, type, star flag
 * and both operands, but not the operator ID, sequence node ID, highlight ID or child list. clone
 * is shallow, so a copy shares the operands, the dimension array and the child list with the
 * original.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.Join;
import com.ibm.datatools.dsoe.wapc.common.api.JoinOperand;

import java.util.ArrayList;
import java.util.List;

public class JoinImpl implements Join, Cloneable {
	private String operatorID;
	private String joinSequenceNodeID;
	private String heightOperandNodeID;
	private String joinMethod;
	private String joinType;
	private boolean starJoin;
	private JoinOperand innerOperand;
	private JoinOperand outerOperand;
	private JoinOperand factTable;
	private JoinOperand[] dimensionTables;
	private List<JoinOperand> childrenOperand;

	/**
	 * Set by addOperand once a TABLE or TEMP operand is added and never reset, so it stays true
	 * even if the list from getOperands is later cleared.
	 */
	private boolean hasTableOperand = false;

	/**
	 * Set by addOperand once a JOIN_RESULT operand is added; like hasTableOperand it is never
	 * cleared.
	 */
	private boolean hasJoinOperand = false;

	@Override
	public String getOperatorID() {
		return operatorID;
	}

	public void setOperatorID(String operatorID) {
		this.operatorID = operatorID;
	}

	@Override
	public String getJoinMethod() {
		return joinMethod;
	}

	public void setJoinMethod(String joinMethod) {
		this.joinMethod = joinMethod;
	}

	@Override
	public String getJoinType() {
		return joinType;
	}

	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	@Override
	public boolean isStarJoin() {
		return starJoin;
	}

	public void setStarJoin(boolean starJoin) {
		this.starJoin = starJoin;
	}

	@Override
	public JoinOperand getFactTable() {
		return factTable;
	}

	public void setFactTable(JoinOperand factTable) {
		this.factTable = factTable;
	}

	/**
	 * Creates the list on first use and returns the live instance, so operands added to it
	 * directly skip the flag updates done in addOperand.
	 */
	public List<JoinOperand> getOperands() {
		if (childrenOperand == null) {
			childrenOperand = new ArrayList<JoinOperand>();
		}
		return childrenOperand;
	}
	/**
	 * desc must be non-null because its type is read. Adding a TEMP operand and then a JOIN_RESULT
	 * operand sets both flags; a STAR, SHIP, TQ or UNION operand sets neither.
	 */
	public void addOperand(JoinOperand desc) {
		if (childrenOperand == null) {
			childrenOperand = new ArrayList<JoinOperand>();
		}
		childrenOperand.add(desc);
		if (JoinOperand.Type.TABLE.equals(desc.getType()) || JoinOperand.Type.TEMP.equals(desc.getType())) {
			hasTableOperand = true;
		}
		if (JoinOperand.Type.JOIN_RESULT.equals(desc.getType())) {
			hasJoinOperand = true;
		}
	}

	@Override
	public JoinOperand[] getDimensionTables() {
		return dimensionTables;
	}

	public void setDimensionTables(JoinOperand[] dimensionTables) {
		this.dimensionTables = dimensionTables;
	}

	@Override
	public JoinOperand getInnerOperand() {
		return innerOperand;
	}

	@Override
	public String getJoinSequenceID() {
		return joinSequenceNodeID;
	}

	public void setInnerOperand(JoinOperand innerOperand) {
		this.innerOperand = innerOperand;
	}

	@Override
	public JoinOperand getOuterOperand() {
		return outerOperand;
	}

	public void setOuterOperand(JoinOperand outerOperand) {
		this.outerOperand = outerOperand;
	}

	public void setJoinSequenceNodeID(String id) {
		this.joinSequenceNodeID = id;
	}

	public boolean hasTableOperand() {
		return hasTableOperand;
	}

	public boolean hasJoinOperand() {
		return hasJoinOperand;
	}

	@Override
	public String getHighLightOperandNodeID() {
		return heightOperandNodeID;
	}

	public void setHighLightOperandNodeID(String heightOperandNodeID) {
		this.heightOperandNodeID = heightOperandNodeID;
	}

	/**
	 * Compares the joins. This function ignores the join operator ID.
	 * @param target
	 */
	@Override
	public boolean equals(Join target) {
		// A null joinMethod on this side skips the check and matches any target method; a non-null
		// one must equal the target's. joinType is treated the same way.
		if (joinMethod != null && !joinMethod.equals(target.getJoinMethod())) {
			return false;
		}
		if (joinType != null && !joinType.equals(target.getJoinType())) {
			return false;
		}
		if (starJoin != target.isStarJoin()) {
			return false;
		}
		// Operands are compared with JoinOperand equals, which is called on this object's own
		// inner and outer operands, so both must be set here.
		if (!innerOperand.equals(target.getInnerOperand())) {
			return false;
		}
		if (!outerOperand.equals(target.getOuterOperand())) {
			return false;
		}
		return true;
	}

	@Override
	public JoinImpl clone() {
		try {
			// The class implements Cloneable, so Object.clone does not throw here; the catch
			// branch would return a blank JoinImpl rather than a copy.
			return (JoinImpl) super.clone();
		} catch (CloneNotSupportedException e) {
			return new JoinImpl();
		}
	}
}
