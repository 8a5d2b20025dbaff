/*
 * Searches a data model for the element that is the same object as a given SQLObject. find hands
 * this visitor to an acceptor, whose visits each route the element to the private find check. The
 * result is whatever that check last stored, or null when nothing matched. Sequences and partition
 * keys fall through to the empty visits of DataModelVisitor, so they are never matched.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class DataModelElementFindVisitor extends DataModelVisitor implements IDataModelGuardianFirstVisitor
{
	/**
	 * Holds the most recent match. It is not cleared at the start of find, so a second search on
	 * the same instance keeps the earlier result when nothing new matches.
	 */
	IAbstractDataModelElement foundAbstractDataModelElement;
	SQLObject sqlObject;
	public DataModelElementFindVisitor(SQLObject sqlObject)
	{
		super();
		this.sqlObject = sqlObject;
	}
	
	
	public IAbstractDataModelElement find(IDataModelVisitorAcceptor dataModelVisitorAcceptor)
	{
		// The acceptor decides which elements are visited and in what order; each visit updates
		// the stored match as a side effect.
		dataModelVisitorAcceptor.accept(this);
		return this.foundAbstractDataModelElement;
	}

	
	
	void find(IAbstractDataModelElement abstractDataModelElement)
	{
		// The test uses ==, so the element must be the very object passed to the constructor; an
		// equal but different object does not match. A matching element whose isExistent is false
		// is skipped.
		if (sqlObject==abstractDataModelElement &&
			abstractDataModelElement.isExistent())
		{
			// Later matches overwrite earlier ones, so if the same object were visited twice the
			// last visit wins.
			this.foundAbstractDataModelElement = abstractDataModelElement;
		}
	}
	
	// DataModelVisitor - Implementation Methods
	
	public void visit(IDatabase database) 
	{
		find(database);
	}

	public void visit(ISchema schema) 
	{
		find(schema);
	}

	public void visit(IDomainPackage domainPackage) 
	{
		find(domainPackage);
	}

	public void visit(ITable table) 
	{
		find(table);
	}

	@Override
	public void visit(ITableSpace tableSpace) 
	{
		find(tableSpace);
		
	}

	@Override
	public void visit(IContainer container) 
	{	
		find(container);
		
	}

	@Override
	public void visit(ITableSpaceDependency tableSpaceDependency) 
	{
		find(tableSpaceDependency);
		
	}
	
	@Override
	public void visit(IDomain domain) 
	{
		find(domain);
		
	}

	@Override
	public void visit(IView view) 
	{
		find(view);
		
	}

	@Override
	public void visit(IViewConstraint viewConstraint) 
	{
		find(viewConstraint);
		
	}

	@Override
	public void visit(IViewDependency dependency) 
	{
		find(dependency);
		
	}
	
	@Override
	public void visit(IColumn column) 
	{
		find(column);
		
	}

	@Override
	public void visit(IUniqueConstraint uniqueConstraint) 
	{	
		find(uniqueConstraint);
		
	}

	@Override
	public void visit(IReferenceConstraint referenceConstraint) 
	{
		find(referenceConstraint);
		
	}

	@Override
	public void visit(IRelationship relationship) 
	{
		find(relationship);
		
	}

	@Override
	public void visit(IValueConstraint valueConstraint) 
	{
		find(valueConstraint);
		
	}

	@Override
	public void visit(IIndexConstraint indexConstraint) 
	{
		find(indexConstraint);
		
	}

	@Override
	public void visit(ITrigger trigger) 
	{	
		find(trigger);
		
	}

	@Override
	public void visit(IStoredProcedurePackage storedProcedurePackage) 
	{
		find(storedProcedurePackage);
	}

	@Override
	public void visit(IStoredProcedure storedProcedure) 
	{
		find(storedProcedure);
	}

	@Override
	public void visit(IStoredProcedureParameter storedProcedureParameter) 
	{
		find(storedProcedureParameter);
	}

}
