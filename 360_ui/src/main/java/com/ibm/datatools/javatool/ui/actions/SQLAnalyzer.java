package com.ibm.datatools.javatool.ui.actions;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ExpressionStatement;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.internal.corext.dom.Selection;
import org.eclipse.jdt.internal.corext.dom.SelectionAnalyzer;

/**
 * {@link SelectionAnalyzer} extension for finding the SQL related compilation
 * details of a selection.
 * 
 *
 */
public class SQLAnalyzer extends SelectionAnalyzer {
	
	/**
	 * The flags are computed once, in endVisit(CompilationUnit), after the whole tree has been
	 * visited. Until then they are false and the node fields are null.
	 */
	protected boolean fInStringLiteral = false;
	protected StringLiteral fStringLiteral;
	
	protected boolean fInClassDeclaration = false;
	protected boolean fInTypeDeclaration = false;
	protected TypeDeclaration fTypeDeclaration;
	
	protected boolean fInFieldDeclaration = false;
	protected FieldDeclaration fFieldDeclaration;
	protected boolean fInInterfaceDeclaration = false;
	
	protected boolean fInMethodInvocation = false;
	protected MethodInvocation fMethodInvocation;
	protected boolean fInMethodDeclaration = false;
	protected MethodDeclaration fMethodDeclaration;

	/* (non-Javadoc)
	 * @see org.eclipse.jdt.internal.corext.dom.SelectionAnalyzer#SelectionAnalyzer(org.eclipse.jdt.internal.corext.dom.Selection, boolean)
	 */
	public SQLAnalyzer(Selection selection, boolean traverseSelectedNode) {
		super(selection, traverseSelectedNode);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jdt.internal.corext.dom.SelectionAnalyzer#endVisit(org.eclipse.jdt.core.dom.CompilationUnit)
	 */
	public void endVisit(CompilationUnit node) {
		// Only the last covering node is tested in each check; its ancestors are never searched.
		fInStringLiteral = inStringLiteral();
		fInClassDeclaration = inClassDeclaration();
		fInTypeDeclaration = inTypeDeclaration();
		fInFieldDeclaration = inFieldDeclaration();
		fInInterfaceDeclaration = inInterfaceDeclaration();
		// This check must come after inFieldDeclaration(), because it reads fInFieldDeclaration to
		// exclude names inside field declarations.
		fInMethodInvocation = inMethodInvocation();
		fInMethodDeclaration = inMethodDeclaration();
		
		super.endVisit(node);
	}
	
	private boolean inStringLiteral() {
		if (getLastCoveringNode() != null) {
			ASTNode node = getLastCoveringNode();
			if (node instanceof StringLiteral) {
				fStringLiteral = (StringLiteral) node;
				return true;
			}
			return false;
		} else {
			return false;
		}
	}
	
	/**
	 * Indicates whether the selection is in a StringLiteral or not.
	 * @return true if the selection is in a StringLiteral and false if not.
	 */
	public boolean isInStringLiteral() {
		return this.fInStringLiteral;
	}
	
	/**
	 * Gets the StringLiteral rooting the selection, or <code>null</code> if no such 
	 * StringLiteral exists.
	 * 
	 * @return the StringLiteral rooting the selection or <code>null</code> if no such 
	 * 			StringLiteral exists
	 */
	public StringLiteral getStringLiteral() {
		return this.fStringLiteral;
	}
	
	private boolean inTypeDeclaration() {
		if (getLastCoveringNode() != null) {
			ASTNode node = getLastCoveringNode();
			// Only a selection on the type's own name counts; one elsewhere in the type body does
			// not.
			if (node instanceof SimpleName) {
				SimpleName simpleName = (SimpleName) node;
				ASTNode parent = simpleName.getParent();
				if(parent instanceof TypeDeclaration) {
					fTypeDeclaration = (TypeDeclaration) parent;
					return true;
				}
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Indicates whether the selection is on the name of a TypeDeclaration or not.
	 * @return true if the selection is on the name of a TypeDeclaration and false if not.
	 */
	public boolean isTypeDeclaration() {
		return this.fInTypeDeclaration;
	}
	
	/**
	 * Gets the TypeDeclaration, or <code>null</code> if no such 
	 * TypeDeclaration exists.
	 * 
	 * @return the TypeDeclaration or <code>null</code> if no such 
	 * 			TypeDeclaration exists
	 */
	public TypeDeclaration getTypeDeclaration() {
		return this.fTypeDeclaration;
	}
	
	private boolean inClassDeclaration() {
		if (inTypeDeclaration()) { 
			// A top-level class has the compilation unit as its parent, so nested and local
			// classes give false.
			if (!fTypeDeclaration.isInterface() && fTypeDeclaration.getParent() instanceof CompilationUnit) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Indicates whether the selection is on the name of a top level class declaration or not.
	 * @return true if the selection is on the name of a top level class and false if not.
	 */
	public boolean isClassDeclaration() {
		return this.fInClassDeclaration;
	}
	
	private boolean inInterfaceDeclaration() {
		if (inTypeDeclaration()) { 
			// There is no top-level check here, so nested interfaces count too.
			if (fTypeDeclaration.isInterface()) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Indicates whether the selection is on the name of an interface declaration or not.
	 * @return true if the selection is on the name of an interface and false if not.
	 */
	public boolean isInterfaceDeclaration() {
		return this.fInInterfaceDeclaration;
	}
	
	private boolean inFieldDeclaration() {
		if (getLastCoveringNode() != null) {
			ASTNode node = getLastCoveringNode();
			if (node instanceof SimpleName) {
				SimpleName simpleName = (SimpleName) node;
				// A variable name's parent is the fragment and its grandparent the field
				// declaration, as for count in "int count = 0;". A simple type name such as String
				// in "String s;" also has the field declaration as its grandparent.
				ASTNode parentOfParent = simpleName.getParent().getParent();
				if (parentOfParent instanceof FieldDeclaration) {
					fFieldDeclaration = (FieldDeclaration) parentOfParent;
					return true;
				}
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Indicates whether the selection is on a name within a FieldDeclaration or not.
	 * @return true if the selection is in a FieldDeclaration and false if not.
	 */
	public boolean isFieldDeclaration() {
		return this.fInFieldDeclaration;
	}
	
	/**
	 * Gets the FieldDeclaration, or <code>null</code> if no such 
	 * FieldDeclaration exists.
	 * 
	 * @return the FieldDeclaration or <code>null</code> if no such 
	 * 			FieldDeclaration exists
	 */
	public FieldDeclaration getFieldDeclaration() {
		return this.fFieldDeclaration;
	}
	
	private boolean inMethodInvocation() {
		if (getLastCoveringNode() != null) {
			ASTNode node = getLastCoveringNode();
			if (node instanceof MethodInvocation) {
				fMethodInvocation = (MethodInvocation) node;
				return true;
			}
			// A covering expression statement counts when its expression is a call, as when a
			// whole "dao.save();" statement is selected.
			if (node instanceof ExpressionStatement) {
				ExpressionStatement expStmt = (ExpressionStatement)node;
				if (expStmt.getExpression() instanceof MethodInvocation) {
					fMethodInvocation = (MethodInvocation)expStmt.getExpression();
					return true;
				}
				return false;
			}
			// Any name whose parent is the call matches, so in "dao.find(id)" selecting dao, find
			// or id each counts.
			if (node instanceof SimpleName && 
					!fInFieldDeclaration) {
				SimpleName sName = (SimpleName)node;
				if (sName.getParent() instanceof MethodInvocation) {
					fMethodInvocation = (MethodInvocation)sName.getParent();
					return true;
				}
			}
		} 
		return false;
	}
	
	/**
	 * Indicates whether the selection is in a MethodInvocation or
	 * has a MethodInvocation as a child
	 * @return true if the selection is in a MethodInvocation and false if not.
	 */
	public boolean isInMethodInvocation() {
		return this.fInMethodInvocation;
	}
	
	/**
	 * Gets the MethodInvocation, or <code>null</code> if no such 
	 * MethodInvocation exists.
	 * 
	 * @return the MethodInvocation or <code>null</code> if no such 
	 * 			MethodInvocation exists
	 */
	public MethodInvocation getMethodInvocation() {
		return this.fMethodInvocation;
	}

	/**
	 * fMethodDeclaration is set only when the covering node is the method declaration itself.
	 */
	private boolean inMethodDeclaration() {
		if (getLastCoveringNode() != null) {
			ASTNode node = getLastCoveringNode();
			if (node instanceof MethodDeclaration) {
				fMethodDeclaration = (MethodDeclaration) node;
				return true;
			}
			return false;
		}
		return false;
	}

	
	/**
	 * Indicates whether the selection is in a MethodDeclaration or not.
	 * @return true if the selection is in a MethodDeclaration and false if not.
	 */
	public boolean isInMethodDeclaration() {
		return this.fInMethodDeclaration;
	}

	
	/**
	 * Gets the MethodDeclaration, or <code>null</code> if no such 
	 * MethodDeclaration exists.
	 * 
	 * @return the MethodDeclaration or <code>null</code> if no such 
	 * 			MethodDeclaration exists
	 */
	public MethodDeclaration getMethodDeclaration() {
		return this.fMethodDeclaration;
	}
}
