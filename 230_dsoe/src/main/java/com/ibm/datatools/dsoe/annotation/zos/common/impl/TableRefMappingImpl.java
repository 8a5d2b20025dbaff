/*
 * Holds the two-way mapping between parsed TabRefs and explain TableRefs, with a lookup in each
 * direction. It supplies the equality rules that the abstract base uses to compare keys on each
 * side.
 */
package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.impl.TabRefImpl;

public class TableRefMappingImpl extends AbstractQueryObjectMappingImpl
		implements TableRefMapping {

	public TableRefMappingImpl(int capacity) {
		super(capacity);
	}

	public TableRef getTableRefInExplainTable(TabRef originTabRef) {
		return (TableRef) this.getExplained(originTabRef);
	}

	public TabRef getTabRefInQueryModel(TableRef explainedTableRef) {
		return (TabRef) this.getOriginal(explainedTableRef);
	}

	/**
	 * Two TableRefs count as equal when their table numbers match and either both have no table or
	 * both tables have equal names; a non-TableRef argument never matches.
	 */
	protected boolean compareExplained(Object obj1, Object obj2) {

		if (!(obj1 instanceof TableRef && obj2 instanceof TableRef)) {
			return false;
		}

		TableRef t1 = (TableRef) obj1;
		TableRef t2 = (TableRef) obj2;

		if (t1.getTabNo() == t2.getTabNo()
				&& ((t1.getTable() == null && t2.getTable() == null) || (t1
						.getTable() != null && t2.getTable() != null && t1
						.getTable().getName().equals(t2.getTable().getName())))) {
			return true;
		}
		return false;
	}

	/**
	 * Two TabRefs count as equal when their TNOs match and both are inside or both outside a
	 * Select; both must be TabRefImpl instances or the cast fails.
	 */
	protected boolean compareOriginal(Object obj1, Object obj2) {
		if (!(obj1 instanceof TabRef && obj2 instanceof TabRef)) {
			return false;
		}

		TabRef p1 = (TabRef) obj1;
		TabRef p2 = (TabRef) obj2;

		if (p1.getTNO() == p2.getTNO()
				&& ((TabRefImpl) p1).isWithinSelect() == ((TabRefImpl) p2)
						.isWithinSelect()) {
			return true;
		}
		return false;
	}

	public String toXMLString() {
		return null;
	}

}
