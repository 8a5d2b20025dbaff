package com.ibm.dbtools.cme.delta;

import java.util.List;

/**
 * A visitor of the differences of a model delta.
 */
public interface DiffVisitor {

	void visitAlter(DiffAlter diff);

	void visitCreate(DiffCreate diff);

	void visitDrop(DiffDrop diff);

	void visitNumericIncrease(DiffNumericIncrease diff);

	void visitAlterReference(DiffAlterReference diff);

	void visitAlterAddReference(DiffAlterAddReference diff);

	/** @return the problems the visitor met, null or empty if none */
	List<?> getErrors();
}
