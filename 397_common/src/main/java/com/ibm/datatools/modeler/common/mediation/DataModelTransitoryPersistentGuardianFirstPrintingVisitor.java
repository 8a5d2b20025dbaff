/*
 * Prints a tab-indented line to standard output for each visited data model element that is no
 * longer in its initial state. Every visit overload forwards to the protected output method. That
 * method skips elements whose isInitial is true and otherwise prints the element's toString, a
 * dash and its name through the private string overload. Nothing is stored between calls.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.DataModelVisitor;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IAbstractDataModelElement;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModelDependentFirstVisitor;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IReferenceConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedurePackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedureParameter;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IValueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IViewDependency;

public class DataModelTransitoryPersistentGuardianFirstPrintingVisitor extends DataModelVisitor implements IDataModelDependentFirstVisitor {

	public DataModelTransitoryPersistentGuardianFirstPrintingVisitor() {
	}

	/**
	 * The overloads differ only by parameter type, so the visitor can be dispatched per element
	 * kind; all of them share the same filter and format.
	 */
	public void visit(IDatabase database) {
		output(database);
	}

	public void visit(IDomainPackage domainPackage) {
		output(domainPackage);
	}

	public void visit(ISchema schema) {
		output(schema);
	}

	public void visit(IDomain domain) {
		output(domain);
	}

	public void visit(ITable table) {
		output(table);
	}

	public void visit(IColumn column) {
		output(column);
	}

	public void visit(IValueConstraint valueConstraint) {
		output(valueConstraint);
	}

	public void visit(ITrigger trigger) {
		output(trigger);
	}

	public void visit(IUniqueConstraint uniqueConstraint) {
		output(uniqueConstraint);
	}

	public void visit(IReferenceConstraint referenceConstraint) {
		output(referenceConstraint);
	}

	public void visit(IIndexConstraint indexConstraint) {
		output(indexConstraint);
	}

	public void visit(IRelationship relationship) {
		output(relationship);
	}

	public void visit(IStoredProcedurePackage storedProcedurePackage) {
		output(storedProcedurePackage);
	}

	public void visit(IStoredProcedure storedProcedure) {
		output(storedProcedure);
	}

	public void visit(IStoredProcedureParameter storedProcedureParameter) {
		output(storedProcedureParameter);
	}

	public void visit(IView view) {
		output(view);
	}

	/**
	 * View dependencies are printed like any other element, using the same initial-state filter.
	 */
	public void visit(IViewDependency viewDependency) {
		output(viewDependency);
	}

	/**
	 * This method is protected, so a subclass can override it to redirect output. Every visit
	 * overload then goes through the override, while the private string overload stays out of
	 * reach of subclasses.
	 */
	protected void output(IAbstractDataModelElement abstractDataModelElement) {
		// Example: an element whose toString gives T and whose name is EMP, with isInitial false,
		// prints a tab then T - EMP. With isInitial true nothing is printed. A null name prints as
		// null through string concatenation.
		if (!abstractDataModelElement.isInitial())
			output(abstractDataModelElement.toString() + " - " //$NON-NLS-1$
					+ abstractDataModelElement.getName());
	}

	/**
	 * Writes straight to System.out with a leading tab, with no buffering and no other sink.
	 */
	private void output(String string) {
		System.out.println("\t" + string); //$NON-NLS-1$
	}
}
