/*
 * Gives a data model element a replaceable rooting state that says whether it sits in a package.
 * Every constructor starts the element unrooted, root and createOwningPackage replace the state
 * with a rooted one, and the query methods delegate to whichever state is current.
 * createOwningPackagePath turns a dotted path into a chain of packages and roots the element in
 * the innermost one.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;

import java.util.Stack;
import java.util.StringTokenizer;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

abstract class PackageRootableObject extends AbstractDataModelElement implements IPackageRootableObject {
	
	

	/**
	 * Never null after construction, since each constructor assigns the unrooted state right after
	 * the super call.
	 */
	AbstractObjectRootedState objectRootedState;
	
	PackageRootableObject(String dataModelElementName, SQLObject modelObject, 
	                               final DataModel dataModel, AbstractDataModelElement dataAccessor) {
	        
	    super(dataModelElementName, modelObject, dataModel, dataAccessor);
        
        objectRootedState = createObjectNotRootedState();
        
	}
	
		

	PackageRootableObject(String dataModelElementName, SQLObject modelObject, 
            final DataModel dataModel, AbstractDataModelElement dataAccessor, 
            IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape) {

		super(dataModelElementName, modelObject, dataModel, dataAccessor, orderedNamedDataCollectionShape);

		objectRootedState = createObjectNotRootedState();
	}
	
	
	
	PackageRootableObject(String dataModelElementName, SQLObject modelObject,
			final DataModel dataModel) {
				
		super(dataModelElementName, modelObject, dataModel);
		
		objectRootedState = createObjectNotRootedState();
			 				
	}
	
	
	PackageRootableObject(String dataModelElementName, SQLObject modelObject, 
            final DataModel dataModel,
            IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape) {
	
		super(dataModelElementName, modelObject, dataModel, orderedNamedDataCollectionShape);
	
		objectRootedState = createObjectNotRootedState();
	}	
	
		
		
	
	public final void root(IPackage owningPackage) {
		objectRootedState  = createObjectRootedState(owningPackage);
	}
		
	
	public final boolean isRooted() {
		
		return objectRootedState.isRooted();
	}
	

	
	public final String getOwningPackagePath() {
		
		return objectRootedState.getOwningPackagePath();
		
	}


	
	public final IPackage getOwningPackage() {
		
		return objectRootedState.getOwningPackage();
		
	}


	
	public final IPackage createOwningPackage(String owningPackageName) {
		
		// Creates a new package on each call; whatever owning package was set before is replaced
		// in the state rather than reused.
		IPackage owningPackage = createPackage(owningPackageName);
		
		objectRootedState  = createObjectRootedState(owningPackage);
			
		return owningPackage;
	}



	
	public final void createOwningPackagePath(String owningPackagePath) {
		
		StringStack stringStack = new StringStack();
		
		// Delimiters are not returned as tokens, and consecutive dots yield no empty token, so
		// "a..b" gives just a and b.
		StringTokenizer stringTokenizer = new StringTokenizer(owningPackagePath, Package.PATH_DELIMITER, false);
		
		while (stringTokenizer.hasMoreTokens()) {
			stringStack.push(stringTokenizer.nextToken()); 
		}
		
		// The last token becomes the immediate owner: for "a.b.c", c roots this element, then b is
		// made owner of c and a owner of b, so the owning path reads "a.b.c". With no tokens, the
		// pop throws EmptyStackException before the state changes.
		IPackage owningPackage = createOwningPackage(stringStack.pop()); 
		
		while (stringStack.size() >0) {
			owningPackage = owningPackage.createOwningPackage(stringStack.pop());
		}
	}
	
	
	
	
	
	private ObjectNotRootedState createObjectNotRootedState() {
		return new ObjectNotRootedState();
	}
	
	
	private ObjectRootedState createObjectRootedState(IPackage owningPackage) {
		return new ObjectRootedState(owningPackage);
	}
	
	
	private IPackage createPackage(String packageName) {
		return new Package(packageName);
	}
	
	

	/**
	 * Typed wrapper over a raw java.util.Stack that casts pushed and popped values to String.
	 */
	class StringStack {
		
	
		private Stack stack;
		
		StringStack() {
			stack = new Stack();
		}
		
		String push(String string) {
			return (String) stack.push(string);
		}
		
		String pop() {
			return (String) stack.pop();
		}
		
		int size() {
			return stack.size();
		}
		
	}
		


}
