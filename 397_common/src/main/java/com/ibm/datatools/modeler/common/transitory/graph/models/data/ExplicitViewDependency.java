/*
 * Models a user-declared dependency between a view and the entity it draws on, built from one or
 * more view constraints and linked to them both in the list and as graph edges. Adding a
 * constraint links it both ways; removing the last one removes the whole dependency from its
 * owner. Client and supplier come from an associated implicit dependency, which must be set before
 * those getters are called. Removal from the owner first unlinks existent view columns and their
 * constraints, then pushes this dependency's SQL object onto the implicit one and removes that
 * too.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * ExplicitViewDependency class.
 */
 class ExplicitViewDependency extends AbstractViewDependency implements IExplicitViewDependency {
	private static final String DEFAULT_NAME = "";
	/**
	 * Stays null until setAssociatedImplicitViewDependency is called; getClient and getSupplier
	 * dereference it.
	 */
	private IImplicitViewDependency associatedImplicitViewDependency = null;
	ViewConstraintList viewConstraints = createViewConstraintList();
/**
 * ExplicitViewDependency constructor.
 *
 * @param name java.lang.String
 * @param viewConstraints ViewConstraint[]
 */
ExplicitViewDependency(String name, ViewConstraint[] viewConstraints) {
	// Requires a non-empty array: the data model is taken from the first constraint, and an empty
	// array throws ArrayIndexOutOfBoundsException.
	super(name, viewConstraints[0].getDataModel(), viewConstraints);
	for (int l = 0; l < viewConstraints.length; l++) {
		addGraphEdgeTo(viewConstraints[l]);
	}
	setViewConstraintList(viewConstraints);
}
/**
 * Renaming has no effect here and canChangeNameTo accepts any name.
 */
void nameChange (String originalName, String newName) {}
boolean canChangeNameTo(String newName) {
	return true;
}
void addToExplicitViewDependency(ViewConstraint viewConstraint) {
	addToExplicitViewDependency(new ViewConstraint[] {viewConstraint});
}
void addToExplicitViewDependency(ViewConstraint[] viewConstraints) {
	for (int l = 0; l < viewConstraints.length; l++) {
		// For each constraint: add it to the list, register this dependency on the constraint,
		// then add graph edges in both directions.
		this.viewConstraints.addElement(viewConstraints[l]);
		viewConstraints[l].addToViewConstraint(this);
		addGraphEdgeTo(viewConstraints[l]);
		addGraphEdgeFrom(viewConstraints[l]);
	}
}
/**
 * Removes the view constraint; removing the last one removes this dependency from its owner.
 */
void removeFromExplicitViewDependency(ViewConstraint viewConstraint) {
	// With one constraint left the dependency is removed from its owner without calling modified;
	// otherwise it is only marked modified and the constraint unlinked.
	if (viewConstraints.size() == 1) {
		viewConstraints.removeElement(viewConstraint);
		viewConstraint.removeFromViewConstraint(this);
		removeFromOwner();
	} else {
		modified();
		viewConstraints.removeElement(viewConstraint);
		viewConstraint.removeFromViewConstraint(this);
	}
}
public boolean hasAssociatedImplicitViewDependency() {
	if (associatedImplicitViewDependency != null) {
		return true;
	} else {
		return false;
	}
}
public void enumerateViewConstraints(IViewConstraintConsumer viewConstraintConsumer) {
	viewConstraints.enumerate(viewConstraintConsumer);
}
/**
 * @return ViewDependency associated implicit view dependency. If no implicit view dependency exists, null is returned.
 */
public IImplicitViewDependency getAssociatedImplicitViewDependency() {
	return associatedImplicitViewDependency;
}
public void setAssociatedImplicitViewDependency(IImplicitViewDependency associatedImplicitViewDependency) {
	this.associatedImplicitViewDependency = associatedImplicitViewDependency;
}
/**
 * @return client of implicit view dependency associated with this explicit view dependency.
 */
public IView getClient() {
	return associatedImplicitViewDependency.getClient();
}
/**
 * @return supplier of implicit view dependency associated with this explicit view dependency.
 */
public IEntity getSupplier() {
	return associatedImplicitViewDependency.getSupplier();
}
public boolean isExplicitViewDependency() {return true;}
/**
 * Final so the removal order cannot be overridden: view constraints first, then the implicit
 * dependency, which receives this SQL object and is forced to modified and reset before its own
 * removal.
 */
public final void removeFromOwner() {
	removeViewConstraintsFromOwner();
	
	if (hasAssociatedImplicitViewDependency()) {
		associatedImplicitViewDependency.setSQLObject(this.getSqlObject());
		associatedImplicitViewDependency.forceToModified();
		associatedImplicitViewDependency.resetInitialState();
		associatedImplicitViewDependency.removeFromOwner();
	}
}
public void removeViewConstraintsFromOwner() {
	ViewConstraint[] viewConstraints = this.viewConstraints.elements();
	for (int l = 0; l < viewConstraints.length; l++) {
		// Only constraints whose view column still exists are unlinked; the view column is removed
		// from its entity before the column links are cut.
		if (viewConstraints[l].getViewColumn().isExistent()) {
			viewConstraints[l].getViewColumn().removeFromEntity();
			removeViewConstraintFromOwningColumns(viewConstraints[l]);
		}
	}
}
private void removeViewConstraintFromOwningColumns(ViewConstraint viewConstraint) {
	Column[] columns = viewConstraint.owningColumns.elements();
	// For each owning column the constraint is removed from the column, then the column and this
	// dependency are removed from the constraint.
	for (int l = 0; l < columns.length; l++) {
		columns[l].removeViewConstraint(viewConstraint);
		viewConstraint.removeFromViewConstraint(columns[l]);
		viewConstraint.removeFromViewConstraint(this);
	}		
}
private void setViewConstraintList(ViewConstraint[] viewCosntraints) {
	addToExplicitViewDependency(viewCosntraints);
}
private ViewConstraintList createViewConstraintList() {
	return new ViewConstraintList();
}
public void removed() {
	// Delegates to the superclass only once no view constraint remains.
	if (viewConstraints.size() < 1) super.removed();
}
/**
 * Visitor Design Pattern.
 */
public void accept(IDataModelDependentFirstVisitor dataModelVisitor) {
	if (acceptVisitor()) {
		dataModelVisitor.visit(this);
	}
}
}
