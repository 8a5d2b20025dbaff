/*
 * Operations that apply transitory elements to the persistent model, in three groups: add per
 * element kind, one generic remove, and modify per kind. The add group covers domain packages but
 * not databases, while modify covers databases but not domain packages, so a caller cannot assume
 * every kind has both. DataModelTransitoryPersistentGuardianFirstMediationVisitor calls only the
 * add methods, for elements in state 0.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IAbstractDataModelElement;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IContainer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IPartitionKey;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IReferenceConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISequence;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedurePackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedureParameter;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableSpace;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;

public interface IManipulatePersistentDataModel {

	public void addDomainPackage(IDomainPackage domainPackage);

	public void addDomain(IDomain domain);

	public void addTable(ITable table);

	public void addTableSpace(ITableSpace tableSpace);

	public void addContainer(IContainer container);

	public void addTrigger(ITrigger trigger);

	/**
	 * Takes ICheckConstraint, not IValueConstraint; the mediation visitor casts value constraints
	 * to this type before calling.
	 */
	public void addCheckConstraint(ICheckConstraint checkConstraint);

	public void addColumn(IColumn column);

	public void addUniqueConstraint(IUniqueConstraint uniqueConstraint);

	public void addReferenceConstraint(IReferenceConstraint referenceConstraint);

	public void addIndexConstraint(IIndexConstraint indexConstraint);

	public void addRelationship(IRelationship relationship);

	/**
	 * Stored procedure packages, procedures and parameters have separate add methods, so each
	 * level of that hierarchy is added by its own call.
	 */
	public void addStoredProcedurePackage(
			IStoredProcedurePackage storedProcedurePackage);

	public void addStoredProcedure(IStoredProcedure storedProcedure);

	public void addStoredProcedureParameter(
			IStoredProcedureParameter storedProcedureParameter);

	public void addView(IView view);

	public void addPartitionKey(IPartitionKey partitionKey);
	
	/**
	 * DataModelTransitoryPersistentGuardianFirstMediationVisitor has no sequence overload, so
	 * sequences reach this method only from other callers.
	 */
	public void addSequence(ISequence sequence);

	/**
	 * One remove serves all kinds. It takes the common element type, so callers need no per-kind
	 * dispatch to delete.
	 */
	public void remove(IAbstractDataModelElement abstractDataModelElement);

	/**
	 * The modify overloads are chosen at compile time by the argument's declared type. A caller
	 * holding only an IAbstractDataModelElement must cast first, and a wrong cast fails with
	 * ClassCastException before any modify runs.
	 */
	public void modify(IDatabase database);

	public void modify(IDomain domain);

	public void modify(ITable table);

	public void modify(ITableSpace tableSpace);

	public void modify(IContainer container);

	public void modify(ITrigger trigger);

	public void modify(ICheckConstraint checkConstraint);

	public void modify(IColumn column);

	public void modify(IUniqueConstraint uniqueConstraint);

	public void modify(IReferenceConstraint referenceConstraint);

	public void modify(IIndexConstraint indexConstraint);

	public void modify(IRelationship relationship);

	public void modify(IStoredProcedurePackage storedProcedurePackage);

	public void modify(IStoredProcedure storedProcedure);

	public void modify(IStoredProcedureParameter storedProcedureParameter);

	public void modify(IView view);

	public void modify(IPartitionKey partitionKey);

	public void modify(ISequence sequence);

}
