package com.ibm.datatools.core.implicitRelationship;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * An implicit relationship found between two tables: the child table's columns that match the
 * parent's primary key, as the (not enforced) foreign key that would express it.
 */
public class ImplicitRelationship {

	private final BaseTable parentTable;
	private final BaseTable childTable;
	private final ForeignKey foreignKey;

	public ImplicitRelationship(BaseTable parentTable, BaseTable childTable, ForeignKey foreignKey) {
		this.parentTable = parentTable;
		this.childTable = childTable;
		this.foreignKey = foreignKey;
	}

	public BaseTable getParentTable() {
		return parentTable;
	}

	public BaseTable getChildTable() {
		return childTable;
	}

	/** The foreign key the child table would get; not added to it. */
	public ForeignKey getForeignKey() {
		return foreignKey;
	}
}
