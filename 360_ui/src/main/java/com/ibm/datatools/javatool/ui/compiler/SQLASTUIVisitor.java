package com.ibm.datatools.javatool.ui.compiler;

import com.ibm.datatools.javatool.core.compiler.SQLASTVisitor;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * This class is derived from SQLASTVisitor which is inherited from the ASTVisitor.
 * the visit() method in this class is to be invoked whenever a stringliteral is seen by the ast.
 * 
 * It overrides SQLASTVisitor case methods to add annotations to the text where embedded sql is found
 */
public class SQLASTUIVisitor extends SQLASTVisitor { 
	protected FileEditorInput input;
	protected ArrayList<Annotation> existingSQLAnnotations= new ArrayList<Annotation>();
	protected ArrayList<Position> newSqlAnnotationPositions= new ArrayList<Position>();
	protected IAnnotationModel annotationModel;


	/**
	 * Takes a snapshot of the SQLAnnotations already in the editor, so unchanged ones can be kept
	 * rather than recreated. With no input or no annotation model, nothing is collected and
	 * updateAnnotations does nothing.
	 */
	SQLASTUIVisitor(IProject project, ConnectionInfo conInfo, char[] fileName, CompilationUnit cu, FileEditorInput input) {
		super(project, conInfo, fileName, cu, (org.eclipse.jdt.core.ICompilationUnit) cu.getJavaElement()); 
		this.input= input;
		if( input != null){
			IDocumentProvider docProvider = JavaUI.getDocumentProvider();
			this.annotationModel = docProvider.getAnnotationModel(input);
			if(annotationModel != null){
				Iterator<?> iter= annotationModel.getAnnotationIterator();
				while( iter.hasNext() ) {
					Annotation annotation = (Annotation) iter.next();
					if(annotation instanceof SQLAnnotation ){
						existingSQLAnnotations.add(annotation);
					}	
				}
			}
		}
	}
	
	/**
	 * Override the super method because we need to catch when an sql is seen so that we can add the new annotation positions
	 */
	@Override
	public boolean visit(StringLiteral node) {
		boolean ret = super.visit(node);	//call to SQLASTVisitor to set if sql statement is found

		if(isSqlStatementFound()){ //statement was placed in a sql cache container
			int start;
			int length;
			// A literal inside a concatenation marks the whole expression, so "SELECT * " + "FROM
			// T" is highlighted as one range.
			if(node.getParent() instanceof InfixExpression){ //then get the whole
				start=node.getParent().getStartPosition();
				length=node.getParent().getLength();
			}else{ //get only the string literal
				start=node.getStartPosition();
				length=node.getLength();
			}
			newSqlAnnotationPositions.add(new Position(start, length));		
		}
		return ret;
	}
	
	/**
	 * updates the existing annotations in the file based on the new positions
	 */
	public void updateAnnotations(){
		// No annotation model means no editor for this file, so there is nothing to update.
		if (annotationModel == null) return;
		Iterator<?> iter= newSqlAnnotationPositions.iterator();
		while( iter.hasNext() ) {
			Position pos = (Position) iter.next();
			Iterator<Annotation> oldAnnoIter = existingSQLAnnotations.iterator();
			boolean found= false;
			// Matching needs the exact same offset and length.
			while(oldAnnoIter.hasNext()){
				Annotation sqlAnnotation = (Annotation) oldAnnoIter.next();
				Position sqlPos = annotationModel.getPosition(sqlAnnotation);
				if(sqlPos != null && sqlPos.equals(pos)){
					// A matched annotation is dropped from the list, so it stays in the model and
					// cannot match a second position.
					existingSQLAnnotations.remove(sqlAnnotation);
					found = true;
					break;
				}
			}
			if(!found){
				// New annotations are created non-persistent.
				Annotation sqlAnnotation = new SQLAnnotation(false);
				annotationModel.addAnnotation(sqlAnnotation, pos);
			}
		}
		//whatever is left in existingSQLAnnotations is not found in the new positions so delete
		iter = existingSQLAnnotations.iterator();
		while( iter.hasNext() ) {
			Annotation sqlAnnotation = (Annotation) iter.next();
			annotationModel.removeAnnotation(sqlAnnotation);
		}			
	}
}
