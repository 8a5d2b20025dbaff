/*
 * Gives each data model element type an empty visit body, so a subclass overrides only the types
 * it handles and every other element is ignored.
 * DataModelCollectingDependentFirstVisitorAndAcceptor and DataModelElementFindVisitor both build
 * on this class. Any type a subclass leaves alone reaches these bodies and is silently dropped.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public abstract class DataModelVisitor implements IDataModelVisitor
{		
	// DataModelVisitor - Implementation Methods
	
	public void visit(IDataModel dataModel) 
	{		
	}
	
	public void visit(IDatabase database) 
	{		
	}

	public void visit(IDomainPackage domainPackage) 
	{		
	}

	public void visit(ISchema schema) 
	{		
	}
	
	public void visit(IDomain domain) 
	{		
	}

	public void visit(ITable table) 
	{		
	}

	@Override
	public void visit(ITableSpace tableSpace) 
	{		
	}

	@Override
	public void visit(IContainer container) 
	{		
	}

	@Override
	public void visit(ITableSpaceDependency tableSpaceDependency) 
	{		
	}
	
	@Override
	public void visit(IView view) 
	{		
	}

	@Override
	public void visit(IViewConstraint viewConstraint) 
	{		
	}

	@Override
	public void visit(IViewDependency dependency) 
	{		
	}
	
	@Override
	public void visit(IColumn column) 
	{		
	}

	@Override
	public void visit(IUniqueConstraint uniqueConstraint) 
	{		
	}

	@Override
	public void visit(IReferenceConstraint referenceConstraint) 
	{		
	}

	@Override
	public void visit(IRelationship relationship) 
	{		
	}

	@Override
	public void visit(IValueConstraint valueConstraint) 
	{		
	}

	@Override
	public void visit(IIndexConstraint indexConstraint) 
	{		
	}

	@Override
	public void visit(ITrigger trigger) 
	{	
	}
	
	@Override
	public void visit(IStoredProcedurePackage storedProcedurePackage) 
	{		
	}

	@Override
	public void visit(IStoredProcedure storedProcedure) 
	{		
	}

	@Override
	public void visit(IStoredProcedureParameter storedProcedureParameter) 
	{		
	}
	
	/**
	 * Neither subclass in this package overrides this method. Partition keys are therefore neither
	 * collected for replay nor matched by the find visitor.
	 */
	@Override
	public void visit(IPartitionKey partitionKey) 
	{		
	}
	
	/**
	 * The collecting visitor overrides this method to queue sequences, but the find visitor does
	 * not, so a search never returns a sequence.
	 */
	public void visit(ISequence sequence) 
	{		
	}
}
