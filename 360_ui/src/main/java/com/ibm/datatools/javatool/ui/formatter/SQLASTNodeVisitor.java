/*
 * Gathers the string literals passed to processSQL that StringLiteralHelper returns string info
 * for, each with the source range a formatted statement should replace. When the literal is an
 * operand of an infix expression such as a concatenation, the range is the whole expression;
 * otherwise it is the literal alone. Callers walk the tree with this visitor, then read both lists
 * through the getters, pairing them by index.
 */
package com.ibm.datatools.javatool.ui.formatter;

import com.ibm.datatools.javatool.core.compiler.SQLASTVisitor;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.part.FileEditorInput;

public class SQLASTNodeVisitor extends SQLASTVisitor {
	protected FileEditorInput input;
	protected ArrayList<StringLiteral> stringLiteralNodes = new ArrayList<StringLiteral>();
	protected ArrayList<Annotation> existingSQLAnnotations = new ArrayList<Annotation>();
	protected ArrayList<Position> newSqlAnnotationPositions = new ArrayList<Position>();
	protected IAnnotationModel annotationModel; 
	
	public SQLASTNodeVisitor(IProject project, ConnectionInfo conInfo, char[] fileName, CompilationUnit cu) {
		// Takes the compilation unit from the tree's own Java element; the other constructor is
		// for trees that lack one.
		super(project, conInfo, fileName, cu, (org.eclipse.jdt.core.ICompilationUnit) cu.getJavaElement());
	}

	/** On a tree parsed from a document's text, which knows no compilation unit of its own. */
	public SQLASTNodeVisitor(IProject project, ConnectionInfo conInfo, char[] fileName, CompilationUnit cu, org.eclipse.jdt.core.ICompilationUnit unit) {
		super(project, conInfo, fileName, cu, unit);
	}
	
	public void processSQL(StringLiteral node){	
		// A null list skips the literal, so it gets neither a position nor an entry.
		List<Object[]> sList = StringLiteralHelper.getStringInfo(node);
		if(sList != null) {
			int start, length;
			// If the statement is part of an Infix expression, we want to grab the start location of the beginning of the Infix
			if(node.getParent() instanceof InfixExpression){
				start = node.getParent().getStartPosition();
				length = node.getParent().getLength();
			}else{
				start = node.getStartPosition();
				length = node.getLength();
			}
			
			// Both lists grow together here, keeping index i of each on the same statement.
			newSqlAnnotationPositions.add(new Position(start, length));
			stringLiteralNodes.add(node);
		}
	}	
	public ArrayList<StringLiteral> getStringLiteral(){
		return stringLiteralNodes;
	}
	public ArrayList<Annotation> getSQLAnnotation(){
		return existingSQLAnnotations;
	}
	/**
	 * The live list is returned, so later processSQL calls show up in it.
	 */
	public ArrayList<Position> getSQLAnnotationPosition(){
		return newSqlAnnotationPositions;
	}	
}
