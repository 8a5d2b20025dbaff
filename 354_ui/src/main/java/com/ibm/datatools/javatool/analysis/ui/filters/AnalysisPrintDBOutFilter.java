/*
 * Decides which slice-tree elements a JFace viewer shows: a SliceNode is kept only when it, if it
 * is a leaf, or some leaf below it matches the leaf test. A leaf matches when its source text
 * contains a standard-output print call, when a declaration or call carries the select annotation,
 * or when a call or initializer uses a query or get method on the D0_DATA_NAME type. select seeds
 * the static map for the element and walks the subtree depth first, storing a Boolean per AST
 * node. It clears the map before returning, so nothing carries over between elements.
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

public class AnalysisPrintDBOutFilter extends ViewerFilter {
	
	boolean isPrintDBOutFilter = false;
	/**
	 * Static, so every instance shares it. It maps each AST node to the result computed for it
	 * during one select call.
	 */
	private static HashMap<ASTNode, Object> astNodeHash = new HashMap<ASTNode, Object>(20);

	public AnalysisPrintDBOutFilter(boolean isFilter){
		this.isPrintDBOutFilter = isFilter;
	}
	
	/**
	 * Elements that are not SliceNode are always kept. The root entry is seeded false because the
	 * walk writes true, but never false, for an inner node.
	 */
	public boolean select(Viewer viewer, Object parentElement,
			Object element) {
		
		if(element instanceof SliceNode) {
			SliceNode filterSlice = (SliceNode) element;
			ASTNode n =  filterSlice.getASTNode();
			this.astNodeHash.put(n, new Boolean(false));
			boolean result = isAstNodePrintDBOut(filterSlice, n);
			this.astNodeHash.clear();
			return result;
		}
		return true;
		
	}	
	
	/**
	 * Only leaves are tested, so an inner node becomes true solely through a descendant. For A ->
	 * B -> C, where C is a print statement, C is stored true, B sees C true and is stored true,
	 * and A sees B true and returns true. Recursive return values are ignored and the map is the
	 * only channel between levels, so two slices with the same AST node share one entry.
	 */
	private boolean isAstNodePrintDBOut(SliceNode filterSlice, ASTNode n) {
		Object[] children = filterSlice.getChildren().toArray();
		ASTNode aNode = null;
		if ( children.length==0 ) {
			if(isPrintDBOutElement(n)) {
				this.astNodeHash.put(n, new Boolean(true));
				return true;
			} else {
				this.astNodeHash.put(n, new Boolean(false));
				return false;
			}
		}
	
		// Every SliceNode child is evaluated before any result is read, so the whole subtree is
		// walked even when the first child already matches.
		for (int i=0; i<children.length; i++) {
			if(children[i] instanceof SliceNode) {
				SliceNode sNode = (SliceNode) children[i];
				aNode = sNode.getASTNode();
				// An inner child with no matching descendant never writes its own entry. Without
				// this seed, the unboxing cast in the check below would throw a
				// NullPointerException on the missing key.
				this.astNodeHash.put(aNode, new Boolean(false));
				isAstNodePrintDBOut(sNode, aNode);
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
		
		// A node whose children are all non-SliceNode objects is not a leaf, skips both loops and
		// ends here as false.
		return false;
	}
	
	private boolean isPrintDBOutElement(ASTNode n) {
		boolean isReturn = (n instanceof ReturnStatement) || (n instanceof ThrowStatement);
		
		// Return and throw statements skip this text check and match none of the branches below,
		// so they never match. Any other node matches when its text, which covers its whole
		// subtree, contains the print call.
		if(!isReturn && n.toString().contains("System.out.print")) return true;
		
		if(n instanceof MethodDeclaration) {
			// Only a select annotation makes a declaration match. An update annotation, or no
			// annotation, leaves it false.
			IAnnotationBinding[] annBinding = ((MethodDeclaration) n).resolveBinding().getMethodDeclaration().getAnnotations();
			for(int j =0; j<annBinding.length; j++ ){
				String aName = annBinding[j].getAnnotationType().getQualifiedName();
				if(aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) return true;
			}
			
		} else if(n instanceof MethodInvocation) {	
			IMethodBinding methodBinding = ((MethodInvocation)n).resolveMethodBinding();
			if(methodBinding == null) return false;
			String methodName = methodBinding.getName();
			ITypeBinding type = methodBinding.getDeclaringClass();
			
			// On the D0_DATA_NAME type the name prefix decides: query or get matches, update does
			// not. For any other declaring class, the first select or update annotation in array
			// order decides.
			if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("query")) ) return true;
			else if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("update")) ) return false;
			else if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("get")) ) return true;
			IAnnotationBinding[] annotations = methodBinding.getAnnotations();
			for(int j = 0; j < annotations.length; j++) {
				String name = annotations[j].getAnnotationType().getQualifiedName();
				if ( name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME) ) return true;
				else if  (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME) ) return false;
			}
		} else if (n instanceof VariableDeclarationStatement ) {
			VariableDeclarationStatement tmpVDS =(VariableDeclarationStatement) n;
			Iterator frags = tmpVDS.fragments().iterator();
			tmpVDS.getType();
			
			while(frags.hasNext()) {
				VariableDeclarationFragment frag = (VariableDeclarationFragment) frags.next();
				Expression exp = frag.getInitializer();
				// a declaration without initializer has nothing to inspect
				if(exp == null) continue;
				// The initializer text is checked before its binding, and the check is
				// case-sensitive. For x.update(query) the word query is tested first, so the
				// statement matches even though update also appears. A fragment that decides
				// nothing falls through to the next one.
				if(exp.toString().contains("query")) return true;
				else if(exp.toString().contains("update")) return false;
				
				if(exp instanceof MethodInvocation) {
					IMethodBinding methodBinding = ((MethodInvocation)exp).resolveMethodBinding();
					String methodName = methodBinding.getName();
					ITypeBinding type = methodBinding.getDeclaringClass();
					
					if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("query")) ) return true;
					else if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("update")) ) return false;
					else if( (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && (methodName.startsWith("get")) ) return true;
					IAnnotationBinding[] annotations = methodBinding.getAnnotations();
					for(int j = 0; j < annotations.length; j++) {
						String name = annotations[j].getAnnotationType().getQualifiedName();
						if ( name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME) ) return true;
						else if  (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME) ) return false;
					}
				}
			}
		} 
		
		return false;
	}

	
}
