/*
 * Writes newly created transitory elements into the persistent model. Each visit overload reads
 * the element's state. Only when that state is 0 does it call the matching add method on the
 * IManipulatePersistentDataModel given at construction, then clear the element's initial state
 * through the inherited resetState. The visitor does not walk the graph itself: whoever drives it
 * calls visit once per element. So the order in which parents and children reach the persistent
 * model is the traversal order, not anything chosen here. The only state held is the manipulator
 * reference.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IContainer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModelGuardianFirstVisitor;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IPartitionKey;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IReferenceConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedurePackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedureParameter;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableSpace;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IValueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;

/**
 * Adds elements in state 0 to the persistent model and resets their state;
 * elements in any other state are left alone.
 */
class DataModelTransitoryPersistentGuardianFirstMediationVisitor extends
		DataModelTransitoryPersistentMediationVisitor implements
		IDataModelGuardianFirstVisitor {

	/**
	 * Receives every add call. It is set once in the constructor and never reassigned, so all
	 * visits of one instance write to the same persistent target.
	 */
	private IManipulatePersistentDataModel manipulatePersistentDataModel;

	/**
	 * There is no null check here; a null manipulator shows up only as a NullPointerException on
	 * the first visit that meets a state-0 element.
	 */
	DataModelTransitoryPersistentGuardianFirstMediationVisitor(
			IManipulatePersistentDataModel manipulatePersistentDataModel) {
		this.manipulatePersistentDataModel = manipulatePersistentDataModel;
	}

	public void visit(IDomainPackage domainPackage) {
		// Example: a domain package whose getState returns 0 is added and then reset. One
		// returning any other value falls to default and is left untouched, neither added nor
		// reset.
		switch (domainPackage.getState()) {
		case 0:
			// The add runs before the reset, so the persistent side still sees the element with
			// state 0. If the add throws, resetState is skipped and the element keeps its state.
			manipulatePersistentDataModel.addDomainPackage(domainPackage);
			resetState(domainPackage);
			break;
		default:
			break;
		}
	}

	public void visit(IDomain domain) {
		switch (domain.getState()) {
		case 0:
			manipulatePersistentDataModel.addDomain(domain);
			resetState(domain);
			break;
		default:
			break;
		}
	}

	public void visit(ITable table) {
		switch (table.getState()) {
		case 0:
			manipulatePersistentDataModel.addTable(table);
			resetState(table);
			break;
		default:
			break;
		}
	}

	public void visit(ITableSpace tableSpace) {
		switch (tableSpace.getState()) {
		case 0:
			manipulatePersistentDataModel.addTableSpace(tableSpace);
			resetState(tableSpace);
			break;
		default:
			break;
		}
	}

	public void visit(IContainer container) {
		switch (container.getState()) {
		case 0:
			manipulatePersistentDataModel.addContainer(container);
			resetState(container);
			break;
		default:
			break;
		}
	}

	public void visit(ITrigger trigger) {
		switch (trigger.getState()) {
		case 0:
			manipulatePersistentDataModel.addTrigger(trigger);
			resetState(trigger);
			break;
		default:
			break;
		}
	}

	public void visit(IValueConstraint valueConstraint) {
		switch (valueConstraint.getState()) {
		case 0:
			// A value constraint is handed on as a check constraint. If a state-0 value constraint
			// is not an ICheckConstraint, the cast throws ClassCastException before resetState
			// runs, so its state stays unchanged.
			manipulatePersistentDataModel
					.addCheckConstraint((ICheckConstraint) valueConstraint);
			resetState(valueConstraint);
			break;
		default:
			break;
		}
	}

	public void visit(IColumn column) {
		switch (column.getState()) {
		case 0:
			// Columns are added without looking at their owner. Whether the owning table was
			// already added depends only on the order of visits.
			manipulatePersistentDataModel.addColumn(column);
			resetState(column);
			break;
		default:
			break;
		}
	}

	public void visit(IUniqueConstraint uniqueConstraint) {
		switch (uniqueConstraint.getState()) {
		case 0:
			manipulatePersistentDataModel.addUniqueConstraint(uniqueConstraint);
			resetState(uniqueConstraint);
			break;
		default:
			break;
		}
	}

	public void visit(IReferenceConstraint referenceConstraint) {
		switch (referenceConstraint.getState()) {
		case 0:
			// Reference constraints are passed as IReferenceConstraint, unlike value constraints,
			// so no cast can fail on this path.
			manipulatePersistentDataModel
					.addReferenceConstraint(referenceConstraint);
			resetState(referenceConstraint);
			break;
		default:
			break;
		}
	}

	public void visit(IIndexConstraint indexConstraint) {
		switch (indexConstraint.getState()) {
		case 0:
			manipulatePersistentDataModel.addIndexConstraint(indexConstraint);
			resetState(indexConstraint);
			break;
		default:
			break;
		}
	}

	public void visit(IRelationship relationship) {
		switch (relationship.getState()) {
		case 0:
			manipulatePersistentDataModel.addRelationship(relationship);
			resetState(relationship);
			break;
		default:
			break;
		}
	}

	public void visit(IStoredProcedurePackage storedProcedurePackage) {
		switch (storedProcedurePackage.getState()) {
		case 0:
			manipulatePersistentDataModel
					.addStoredProcedurePackage(storedProcedurePackage);
			resetState(storedProcedurePackage);
			break;
		default:
			break;
		}
	}

	public void visit(IStoredProcedure storedProcedure) {
		switch (storedProcedure.getState()) {
		case 0:
			manipulatePersistentDataModel.addStoredProcedure(storedProcedure);
			resetState(storedProcedure);
			break;
		default:
			break;
		}
	}

	public void visit(IStoredProcedureParameter storedProcedureParameter) {
		switch (storedProcedureParameter.getState()) {
		case 0:
			manipulatePersistentDataModel
					.addStoredProcedureParameter(storedProcedureParameter);
			resetState(storedProcedureParameter);
			break;
		default:
			break;
		}
	}

	public void visit(IView view) {
		switch (view.getState()) {
		case 0:
			manipulatePersistentDataModel.addView(view);
			resetState(view);
			break;
		default:
			break;
		}
	}

	/**
	 * Partition keys follow the same add-then-reset rule. A key whose state is not 0 is skipped
	 * even if its table was added in this pass.
	 */
	public void visit(IPartitionKey partitionKey) {
		switch (partitionKey.getState()) {
		case 0:
			manipulatePersistentDataModel.addPartitionKey(partitionKey);
			resetState(partitionKey);
			break;
		default:
			break;
		}
	}
}
