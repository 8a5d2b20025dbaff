/*
 * Collects data model elements as they are visited, then replays them to another visitor in a
 * fixed order by element type. Each visit override pushes its element into one of 28 queues chosen
 * by type, for example domain packages 0, databases 4, schemas 8, tables 16, columns 17 and
 * sequences 27. accept then drains the queues from index 0 upward, so a type with a lower index
 * always reaches the visitor before a type with a higher index. All visits must happen before
 * accept, and accept leaves the queues empty.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractQueue;

public class DataModelCollectingDependentFirstVisitorAndAcceptor extends DataModelVisitor implements
		IDataModelCollectingDependentFirstVisitorAndAcceptor
{
	public DataModelCollectingDependentFirstVisitorAndAcceptor()
	{
		super();
		// Field initializers run after super() and before this loop, so the array already exists
		// here. Its slots start null and must each hold a queue before any visit pushes into it.
		for (int i = 0; i < dataModelVisitorAcceptorQueue.length; i++)
		{
			dataModelVisitorAcceptorQueue[i] = new VisitorAcceptorQueue();
		}
	}
	
	// One queue per visitation priority; lower indices are accepted first.
	private VisitorAcceptorQueue[] dataModelVisitorAcceptorQueue = new VisitorAcceptorQueue[28];
	
	/**
	 * The queue index fixes the replay position of this type: databases at 4 come after domains at
	 * 1 but before table spaces at 5 and schemas at 8.
	 */
	public void visit(IDatabase database)
	{
		this.dataModelVisitorAcceptorQueue[4].push(database);
	}

	public void visit(ISchema schema)
	{
		this.dataModelVisitorAcceptorQueue[8].push(schema);
	}

	public void visit(IDomainPackage domainPackage)
	{
		this.dataModelVisitorAcceptorQueue[0].push(domainPackage);
	}

	public void visit(ITable table)
	{
		// Tables at 16 follow views at 12 and precede their columns at 17, triggers at 18 and
		// constraints at 19 to 23.
		this.dataModelVisitorAcceptorQueue[16].push(table);
	}

	@Override
	public void visit(ITableSpace tableSpace) 
	{
		this.dataModelVisitorAcceptorQueue[5].push(tableSpace);
		
	}

	@Override
	public void visit(IContainer container) 
	{
		this.dataModelVisitorAcceptorQueue[6].push(container);
		
	}

	@Override
	public void visit(ITableSpaceDependency tableSpaceDependency) 
	{
		this.dataModelVisitorAcceptorQueue[7].push(tableSpaceDependency);
		
	}
	
	@Override
	public void visit(IDomain domain) 
	{
		this.dataModelVisitorAcceptorQueue[1].push(domain);
		
	}

	@Override
	public void visit(ITrigger trigger) 
	{
		this.dataModelVisitorAcceptorQueue[18].push(trigger);
		
	}
	
	@Override
	public void visit(IView view) 
	{
		this.dataModelVisitorAcceptorQueue[12].push(view);
		
	}

	@Override
	public void visit(IViewConstraint viewConstraint) 
	{
		// View constraints at 26 are replayed after view dependencies at 25.
		this.dataModelVisitorAcceptorQueue[26].push(viewConstraint);
		
	}

	@Override
	public void visit(IViewDependency viewDependency) 
	{
		this.dataModelVisitorAcceptorQueue[25].push(viewDependency);
		
	}

	@Override
	public void visit(IColumn column) 
	{
		this.dataModelVisitorAcceptorQueue[17].push(column);
	}

	@Override
	public void visit(IUniqueConstraint uniqueConstraint) 
	{
		this.dataModelVisitorAcceptorQueue[20].push(uniqueConstraint);
		
	}

	@Override
	public void visit(IReferenceConstraint referenceConstraint) 
	{
		this.dataModelVisitorAcceptorQueue[21].push(referenceConstraint);
		
	}

	@Override
	public void visit(IRelationship relationship) 
	{
		this.dataModelVisitorAcceptorQueue[22].push(relationship);
		
	}

	@Override
	public void visit(IValueConstraint valueConstraint) 
	{
		this.dataModelVisitorAcceptorQueue[19].push(valueConstraint);
		
	}

	@Override
	public void visit(IIndexConstraint indexConstraint)
	{
		this.dataModelVisitorAcceptorQueue[23].push(indexConstraint);
		
	}

	public void visit(IStoredProcedurePackage storedProcedurePackage) 
	{
	   this.dataModelVisitorAcceptorQueue[9].push(storedProcedurePackage);
	}
	
	public void visit(IStoredProcedure storedProcedure) 
	{
	   this.dataModelVisitorAcceptorQueue[10].push(storedProcedure);
	}
	
	public void visit(IStoredProcedureParameter storedProcedureParameter) 
	{
	   this.dataModelVisitorAcceptorQueue[11].push(storedProcedureParameter);
	}
	
	@Override
	public void visit(ISequence sequence) 
	{
		// Sequences use the last queue, so they reach the visitor after every other collected
		// type.
		this.dataModelVisitorAcceptorQueue[27].push(sequence);
		
	}
	
	// DataModelVisitorAcceptor - Implementation Methods
	
	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor) // override
	{
		
	}
	
	public void accept(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		// The outer loop's index order is the whole ordering guarantee. Changing an index in a
		// visit method moves that type's position in the replay.
		for (int i = 0; i < this.dataModelVisitorAcceptorQueue.length; i++)
		{
			// Popping removes each element, so every collected element is delivered once. A second
			// accept call delivers nothing unless new visits fill the queues again.
			while (this.dataModelVisitorAcceptorQueue[i].isNotEmpty())
			{
				// acceptForSelfOnly is used so that each element reaches the visitor alone; the
				// queue order, not the element, decides what comes next.
				this.dataModelVisitorAcceptorQueue[i].pop().acceptForSelfOnly(dataModelVisitor);
			}
		}
	}
	
	public void accept(IDataModelDependentFirstVisitor dataModelVisitor) 
	{
		// Dependent-first acceptance is not performed.
	}
	
	private class VisitorAcceptorQueue extends AbstractQueue
	{
		public void push(IDataModelVisitorAcceptor dataModelVisitorAcceptor)
		{
			// push takes only IDataModelVisitorAcceptor, so anything added through this method
			// satisfies the cast in pop.
			this.queue.push(dataModelVisitorAcceptor);
		}

		public IDataModelVisitorAcceptor pop()
		{
			return (IDataModelVisitorAcceptor)this.queue.pop();
		}

	}

}
