/*
 * Decides which slice-tree elements a JFace viewer shows, keeping a SliceNode only when it, if it
 * is a leaf, or some leaf below it matches. A leaf matches when its text contains a
 * standard-output print call, or when a declaration or call carries the select or update
 * annotation. It also matches when a call uses a query, update or get method on the D0_DATA_NAME
 * type, or when a declared variable's initializer does so or has text containing query or update.
 * select seeds the static map, walks the subtree depth first storing a Boolean per AST node, then
 * clears the map before returning.
 */
package com.ibm.datatools.javatool.analysis.ui.filters;

import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;
import com.ibm.datatools.javatool.core.DataCorePlugin;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.ThrowStatement;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AnalysisPrintDBOutInFilter extends ViewerFilter {
	
	boolean isPrintDBOutInFilter = false;
	/**
	 * Static and shared by every instance. It maps each AST node to the result computed for it
	 * during one select call.
	 */
	private static HashMap<ASTNode, Object> astNodeHash = new HashMap<ASTNode, Object>(20);

	public AnalysisPrintDBOutInFilter(boolean isFilter){
		this.isPrintDBOutInFilter = isFilter;
	}
	
	/**
	 * Elements that are not SliceNode always pass. The root entry is seeded false because the walk
	 * writes true, but never false, for an inner node.
	 */
	public boolean select(Viewer viewer, Object parentElement,
			Object element) {
		
		if(element instanceof SliceNode) {
			SliceNode filterSlice = (SliceNode) element;
			ASTNode n =  filterSlice.getASTNode();
			this.astNodeHash.put(n, new Boolean(false));
			boolean result = isAstNodePrintDBOutIn(filterSlice, n);
			this.astNodeHash.clear();
			return result;
		}
		return true;
		
	}	
	
	/**
	 * Leaves store their own test result; an inner node's own AST node is never tested. For A -> B
	 * -> C, where C is an update-annotated call, C is stored true, then B and A are each stored
	 * true from the map lookup of their child. The recursive return values are discarded, and
	 * slices sharing one AST node share one entry.
	 */
	private boolean isAstNodePrintDBOutIn(SliceNode filterSlice, ASTNode n) {
		Object[] children = filterSlice.getChildren().toArray();
		ASTNode aNode = null;
		if ( children.length==0 ) {
			if(isPrintDBOutInFilteredElement(n)) {
				this.astNodeHash.put(n, new Boolean(true));
				return true;
			} else {
				this.astNodeHash.put(n, new Boolean(false));
				return false;
			}
		}
	
		// All SliceNode children are walked before any result is read, so no subtree is skipped
		// even after an early match.
		for (int i=0; i<children.length; i++) {
			if(children[i] instanceof SliceNode) {
				SliceNode sNode = (SliceNode) children[i];
				aNode = sNode.getASTNode();
				// An inner child without a matching descendant never writes its entry, so this
				// seed keeps the unboxing lookup below from hitting a missing key.
				this.astNodeHash.put(aNode, new Boolean(false));
				isAstNodePrintDBOutIn(sNode, aNode);
			} 
		}
		
		Boolean isChildrenFiltered = false;
		for (int i=0; i<children.length; i++) {
			if(children[i] instanceof SliceNode) {
				SliceNode sNode = (SliceNode) children[i];
				aNode = sNode.getASTNode();
				if( (Boolean) this.astNodeHash.get(aNode)) {
					this.astNodeHash.put(n, new Boolean(true));
					isChildrenFiltered = true;
					break;
				}
			}
		}
		if (isChildrenFiltered) return true;
		
		// Reached when no SliceNode child is true, including when every child is a non-SliceNode
		// object.
		return false;
	}
	
	private boolean isPrintDBOutInFilteredElement(ASTNode n) {
		boolean isReturn = (n instanceof ReturnStatement) || (n instanceof ThrowStatement);
		
		// Return and throw statements skip the text check and fit none of the branches below, so
		// they never match.
		if(!isReturn && n.toString().contains("System.out.print")) return true;
		
		if(n instanceof MethodDeclaration) {
			// A method declaration matches when it carries a select or update annotation.
			IAnnotationBinding[] annBinding = ((MethodDeclaration) n).resolveBinding().getMethodDeclaration().getAnnotations();
			for(int j =0; j<annBinding.length; j++ ){
				String aName = annBinding[j].getAnnotationType().getQualifiedName();
				if(aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) return true;
				else if(aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) return true;
			}
			
		} else if(n instanceof MethodInvocation) {	
			IMethodBinding methodBinding = ((MethodInvocation)n).resolveMethodBinding();
			if(methodBinding == null) return false;
			String methodName = methodBinding.getName();	
			ITypeBinding type = methodBinding.getDeclaringClass();
			
			// Query, update and get all return true here, so the order of the prefix tests cannot
			// change the outcome. For another declaring class, any select or update annotation
			// matches.
			if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("query")) ) return true;
			else if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("update")) ) return true;
			else if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("get")) ) return true;
			IAnnotationBinding[] annotations = methodBinding.getAnnotations();
			for(int j = 0; j < annotations.length; j++) {
				String name = annotations[j].getAnnotationType().getQualifiedName();
				if ( name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME) ) return true;
				else if  (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME) ) return true;
			}
		} else if (n instanceof VariableDeclarationStatement ) {
			VariableDeclarationStatement tmpVDS =(VariableDeclarationStatement) n;
			Iterator frags = tmpVDS.fragments().iterator();
			
			while(frags.hasNext()) {
				VariableDeclarationFragment frag = (VariableDeclarationFragment) frags.next();
				Expression exp = frag.getInitializer();
				// a declaration without initializer has nothing to inspect
				if(exp == null) continue;
				// The check is case-sensitive text matching on the whole initializer. For
				// x.update(query) it matches on either word; for db.run() neither word appears, so
				// the binding checks below decide.
				if(exp.toString().contains("query")) return true;
				else if(exp.toString().contains("update")) return true;
				
				if(exp instanceof MethodInvocation) {
					IMethodBinding methodBinding = ((MethodInvocation)exp).resolveMethodBinding();
					String methodName = methodBinding.getName();
					ITypeBinding type = methodBinding.getDeclaringClass();
				
					if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("query")) ) return true;
					else if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("update")) ) return true;
					else if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("get")) ) return true;
					IAnnotationBinding[] annotations = methodBinding.getAnnotations();
					for(int j = 0; j < annotations.length; j++) {
						String name = annotations[j].getAnnotationType().getQualifiedName();
						if ( name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME) ) return true;
						else if  (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME) ) return true;
					}
				}
			}
		} 
		
		return false;
	}

	
}
