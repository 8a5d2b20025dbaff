/*
 * Applies pending changes recorded in a transitory data model to the persistent model, one element
 * at a time, as an IDataModelDependentFirstVisitor. Each visit method reads the element's state
 * and calls the matching modify or remove overload on the IManipulatePersistentDataModel given at
 * construction. It then calls the inherited resetState on that element. Elements in any other
 * state are left alone. The order in which elements arrive is set by whatever calls these visit
 * methods, not by this class.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IContainer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModelDependentFirstVisitor;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain;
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
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IValueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;

class DataModelTransitoryPersistentDependentFirstMediationVisitor extends DataModelTransitoryPersistentMediationVisitor implements IDataModelDependentFirstVisitor {
    /**
     * Receives every modify and remove call. If it is null, the first element in state 2 or 3
     * throws NullPointerException. Elements in other states never touch it.
     */
    private IManipulatePersistentDataModel manipulatePersistentDataModel = null;

    /**
     * Must be given the manipulator before the visitor is passed to a traversal, since the field
     * is only set here.
     */
    DataModelTransitoryPersistentDependentFirstMediationVisitor(IManipulatePersistentDataModel manipulatePersistentDataModel) {
        this.manipulatePersistentDataModel = manipulatePersistentDataModel;
    }

    // State 2 marks a modified element, state 3 a removed one
    public void visit(IDatabase database) {
        // A database in state 2 is modified and then reset. In state 3 it is removed and then
        // reset. Any other value, such as 0 or 1, matches no case and is neither changed nor
        // reset. If modify or remove throws, resetState is skipped and the database keeps its
        // state.
        switch (database.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(database);
                resetState(database);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(database);
                resetState(database);
                break;
        }
    }

	public void visit(IDomain domain) {
		  // Domains follow the same rule, with the IDomain static type choosing the modify and
		  // remove overloads.
		  switch (domain.getState()) {
	            case 2:
	                manipulatePersistentDataModel.modify(domain);
	                resetState(domain);
	                break;
	            case 3:
	            	manipulatePersistentDataModel.remove(domain);
	                resetState(domain);
	                break;
	        }				
	}
	
    public void visit(ITable table) {
        // Only the table itself is handled here. Its columns, constraints and triggers are each
        // handled by their own visit method when the traversal reaches them.
        switch (table.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(table);
                resetState(table);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(table);
                resetState(table);
                break;
        }
    }
    
    public void visit(ITableSpace tableSpace) {
        // Tablespaces go through the ITableSpace overloads. States other than 2 and 3 are ignored.
        switch (tableSpace.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(tableSpace);
                resetState(tableSpace);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(tableSpace);
                resetState(tableSpace);
                break;
        } 	
    }
    
    public void visit(IContainer container) {
        // Containers are handled alone, through the IContainer overloads, with no look at any
        // tablespace they may belong to.
        switch (container.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(container);
                resetState(container);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(container);
                resetState(container);
                break;
        }
    }    

    public void visit(ITrigger trigger) {
        // Triggers take the same modify or remove step, and resetState follows only when one of
        // them has run.
        switch (trigger.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(trigger);
                resetState(trigger);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(trigger);
                resetState(trigger);
                break;
        }
    }

    public void visit(IValueConstraint valueConstraint) {
        // The cast means modify resolves to the ICheckConstraint overload, while remove resolves
        // by the IValueConstraint static type. A modified value constraint must also be an
        // ICheckConstraint. Otherwise ClassCastException is thrown before modify, and the state is
        // not reset.
        switch (valueConstraint.getState()) {
            case 2:
                manipulatePersistentDataModel.modify((ICheckConstraint)valueConstraint);
                resetState(valueConstraint);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(valueConstraint);
                resetState(valueConstraint);
                break;
        }
    }

    public void visit(IColumn column) {
        // Columns go through the IColumn overloads. Per-column work for a specific platform is not
        // done here.
        switch (column.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(column);
                resetState(column);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(column);
                resetState(column);
                break;
        }
    }

    public void visit(IUniqueConstraint uniqueConstraint) {
        // Unique constraints use their own overloads, chosen by the IUniqueConstraint static type.
        switch (uniqueConstraint.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(uniqueConstraint);
                resetState(uniqueConstraint);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(uniqueConstraint);
                resetState(uniqueConstraint);
                break;
        }
    }

    public void visit(IReferenceConstraint referenceConstraint) {
        // Reference constraints are modified or removed through the IReferenceConstraint
        // overloads.
        switch (referenceConstraint.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(referenceConstraint);
                resetState(referenceConstraint);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(referenceConstraint);
                resetState(referenceConstraint);
                break;
        }
    }

	public void visit(IIndexConstraint indexConstraint) {
        // Index constraints follow the same state 2 and state 3 dispatch, with resetState run
        // after each.
        switch (indexConstraint.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(indexConstraint);
                resetState(indexConstraint);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(indexConstraint);
                resetState(indexConstraint);
                break;
        }		
	}
	
    public void visit(IRelationship relationship) {
        // Relationships use their own overloads and are reset after the call, like every other
        // element kind.
        switch (relationship.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(relationship);
                resetState(relationship);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(relationship);
                resetState(relationship);
                break;
        }
    }

    public void visit(IStoredProcedurePackage storedProcedurePackage) {
        // Only the package element is handled here. Its procedures and their parameters get
        // separate visit calls.
        switch (storedProcedurePackage.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(storedProcedurePackage);
                resetState(storedProcedurePackage);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(storedProcedurePackage);
                resetState(storedProcedurePackage);
                break;
        }    	
    }
    
    public void visit(IStoredProcedure storedProcedure) {
        // Stored procedures go through the IStoredProcedure overloads.
        switch (storedProcedure.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(storedProcedure);
                resetState(storedProcedure);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(storedProcedure);
                resetState(storedProcedure);
                break;
        }    	
    }

    public void visit(IStoredProcedureParameter storedProcedureParameter) {
        // Parameters are handled on their own, through the IStoredProcedureParameter overloads.
        switch (storedProcedureParameter.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(storedProcedureParameter);
                resetState(storedProcedureParameter);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(storedProcedureParameter);
                resetState(storedProcedureParameter);
                break;
        }
    }

	public void visit(IView view)
	{
        // Views are dispatched like tables, by state, through the IView overloads.
        switch (view.getState()) {
            case 2:
                manipulatePersistentDataModel.modify(view);
                resetState(view);
                break;
            case 3:
            	manipulatePersistentDataModel.remove(view);
                resetState(view);
                break;
        }
	}

	public void visit(IPartitionKey partitionKey)
	{
		// Partition keys use the IPartitionKey overloads. An unmatched state leaves the key
		// untouched.
		switch (partitionKey.getState()) {
        case 2:
            manipulatePersistentDataModel.modify(partitionKey);
            resetState(partitionKey);
            break;
        case 3:
        	manipulatePersistentDataModel.remove(partitionKey);
            resetState(partitionKey);
            break;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModelDependentFirstVisitor#visit(com.ibm.datatools.modeler.common.transitory.graph.models.data.ISequence)
	 */
	@Override
	public void visit(ISequence sequence) {
		// Sequences follow the same rule. State 2 calls modify, state 3 calls remove, each is then
		// reset, and other states do nothing.
		switch (sequence.getState()) {
		case 2:
		    manipulatePersistentDataModel.modify(sequence);
		    resetState(sequence);
		    break;
		case 3:
			manipulatePersistentDataModel.remove(sequence);
		    resetState(sequence);
		    break;
		}
	}
}
