package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

/**
 * A registry variable of the instance on a partition (SYSIBMADM.REG_VARIABLES): its value, the
 * level it is set at (environment, node, instance, global), and whether it is an aggregate
 * variable (a group of variables, such as DB2_WORKLOAD) and the aggregate it comes from. Its
 * values are texts: any value is valid.
 */
public class RegistryVariable extends ConfigureParameter {

	private boolean aggregate;
	private String aggregateName;
	private String level;

	public boolean isAggregate() {
		return aggregate;
	}

	public void setAggregate(boolean aggregate) {
		this.aggregate = aggregate;
	}

	public String getAggregateName() {
		return aggregateName;
	}

	public void setAggregateName(String aggregateName) {
		this.aggregateName = aggregateName;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/** Changed when the value to set differs from the value read. */
	public boolean verifyParameterChanged() {
		return !String.valueOf(getDefaultValue()).equals(String.valueOf(getDeferredValue()));
	}

	public void checkValidity(int fromPropertyPage) {
		isValid = true;
	}
}
