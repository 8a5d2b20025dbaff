package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * One filter condition with the form key, operator and right-hand value. Two conditions are equal
 * when all three parts match.
 */
public class CompCondition {

	private CompFilterKeys key;
	private CompConditionOperator op;
	private String rhs;

	public CompCondition(CompFilterKeys key, CompConditionOperator op, String rhs) {
		this.key = key;
		this.op = op;
		this.rhs = rhs;
	}

	public CompCondition() {
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(CompFilterKeys key) {
		this.key = key;
	}

	/**
	 * @return the key
	 */
	public CompFilterKeys getKey() {
		return key;
	}

	/**
	 * @return the op
	 */
	public CompConditionOperator getOp() {
		return op;
	}

	/**
	 * @param op
	 *            the op to set
	 */
	public void setOp(CompConditionOperator op) {
		this.op = op;
	}

	/**
	 * @return the rhs
	 */
	public String getRhs() {
		return rhs;
	}

	/**
	 * @param rhs
	 *            the rhs to set
	 */
	public void setRhs(String rhs) {
		this.rhs = rhs;
	}

	@Override
	public String toString() {
		// The parts are joined with no separator. For example PACKAGE_NAME, EQUAL and "ABC" give
		// "PACKAGE_NAMEEQUALABC".
		return new StringBuilder(key.name()).append(op.name()).append(rhs).toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof CompCondition) {
			CompCondition cond = (CompCondition) o;
			// Enum parts are compared by identity. rhs is compared null-safely, so two null values
			// count as equal.
			if (key != cond.getKey() || op != cond.getOp() || (rhs == null && cond.getRhs() != null)
					|| rhs != null && !rhs.equals(cond.getRhs())) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Built from toString, so conditions that are equal by equals get the same hash.
		return toString().hashCode();
	}
}
