/*
 * Hides slice-tree nodes whose subtree holds no line of interest. A leaf passes when it prints to
 * standard output, is an assignment, or reaches data access: a select or update annotation, or a
 * query, update or get method on the DataCorePlugin.D0_DATA_NAME type. The viewer calls select for
 * each element; it seeds a static map, runs the recursive check, then clears the map. A parent is
 * kept exactly when some descendant leaf passes, and a parent's own AST node is never tested.
 */
package com.ibm.datatools.javatool.analysis.ui.filters;

import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;
import com.ibm.datatools.javatool.core.DataCorePlugin;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Assignment;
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

public class AnalysisAllFilter  extends ViewerFilter {
	 boolean isAssignFilter;
	
	 /**
	  * Outcomes keyed by AST node, true once a node is known to be kept. The map is static, so
	  * every instance shares it; select empties it after each call so one element's marks never
	  * reach the next.
	  */
	 private static HashMap<ASTNode, Object> astNodeHash = new HashMap(20);
	 
	 public AnalysisAllFilter(boolean isFilter) {
		    isAssignFilter = isFilter;
		 }
	 	 
	 @Override
	    public boolean select(Viewer viewer, Object parentElement, Object element) {
		 if (element instanceof SliceNode)	        
	        {
	        	SliceNode filterSlice = (SliceNode) element;
	        	ASTNode n  =  filterSlice.getASTNode();
	            astNodeHash.put(n, false);
	            boolean result = isAstNodeAssignment(filterSlice, n);
	            astNodeHash.clear();
	            return result;

	        }
		 return true;
	 }
	 

	/**
	 * Writes each visited node's outcome into the map and returns the root's. Example: a parent
	 * whose leaf children are A, an Assignment, and B, a call with no binding, gives A true and B
	 * false, so the parent is marked true.
	 */
	private boolean isAstNodeAssignment(SliceNode filterSlice, ASTNode n) {
        Object[] children = filterSlice.getChildren().toArray();
         if(children.length == 0) {
        	 
        	 
        	 if(isAllFilteredElement(n)) {
            	 astNodeHash.put(n, true);
            	 return true;
        	 }
        	 else {
        		 astNodeHash.put(n, false);
        		 return false;
        	 }
        	        	        	 
         }
        
         // Mark every child first, then keep this node if any child was kept
         for(int i =0; i < children.length; i++) {
        	 if(children[i] instanceof SliceNode)
        	 {
         	        SliceNode sNode = (SliceNode) children[i];
         	        ASTNode aNode = sNode.getASTNode();
                    // Seeding false first guarantees the lookup in the second loop finds an entry,
                    // because a non-leaf child with nothing kept never writes one itself; a null
                    // there would fail the Boolean unboxing.
                    astNodeHash.put(aNode, false);                    
                    // The return value is ignored; the second loop reads the outcome back from the
                    // map.
                    isAstNodeAssignment(sNode, aNode);
              }
         }
        
         // Stops at the first kept child. Children that are not slice nodes are skipped in both
         // loops and never keep the parent.
         Boolean isChildrenFiltered = false;
         for(int i = 0; i < children.length; i++) {
        	 	
        	 if(children[i] instanceof SliceNode)
        	 {
        		 	SliceNode sNode = (SliceNode) children[i];
        		 	ASTNode aNode = sNode.getASTNode();
        		 	
        		 	if((Boolean) astNodeHash.get(aNode)) {
        		 		astNodeHash.put(n, true);
             		 	isChildrenFiltered = true;
             		 	break;
        		 	 }
        		 }
         	}
        
            if( isChildrenFiltered) {
        		 return true;
        	 }
        	 else 
        	 {
        		 return false;
        	 }         
}
	
	
	 /**
	  * Return and throw statements skip the print check and, matching none of the kinds below, end
	  * at false.
	  */
	 private boolean isAllFilteredElement(ASTNode n) {

		 boolean isReturn = (n instanceof ReturnStatement) || (n instanceof ThrowStatement);
		 // A text match on the node's rendering, so a statement such as System.out.println(x);
		 // passes whatever its kind.
		 if(!isReturn && (n.toString().contains("System.out.print"))) {
				   return true;
				 }

		 if(n instanceof MethodDeclaration) {
		        
		        // A select or update annotation on the declaration keeps it. A declaration with
		        // neither is dropped.
		        IAnnotationBinding[] annBinding = ((MethodDeclaration) n).resolveBinding().getMethodDeclaration().getAnnotations();
				for(int j =0; j < annBinding.length; j++) {
			 		String aName = annBinding[j].getAnnotationType().getQualifiedName();
			 		if(aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME))
			 		        return true;
				 		else if(aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME))
				 			return true; 
				 }
				return false;
		 		
		 }
		 else if(n instanceof MethodInvocation)
		 {
					IMethodBinding methodBinding = ((MethodInvocation)n).resolveMethodBinding();	
					if (methodBinding == null) return false;
					String methodName = methodBinding.getName();				
					ITypeBinding type = methodBinding.getDeclaringClass();
					
					// On the D0_DATA_NAME type a name such as queryList passes by prefix; any
					// other method of that type falls through to the annotation check.
					if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("query")) {
							return true;
						}
					else if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("update")) {
							return true;
						}
					else if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("get")) {
							return true;
						}

	
				 IAnnotationBinding[] annotations = methodBinding.getAnnotations();
				 for(int j =0; j < annotations.length; j++) {				
			 		String name = annotations[j].getAnnotationType().getQualifiedName();
					if(name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME))
					       return true;
			 		else if(name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) 
				 			return true; 
				 }
				return false;
		 } 
		 else if(n instanceof VariableDeclarationStatement) 
		 {
					VariableDeclarationStatement tmpVDS = (VariableDeclarationStatement)n;
					// Fragments without an initializer, such as int a;, are skipped; the first
					// fragment that matches returns true.
					Iterator frags = tmpVDS.fragments().iterator();
					tmpVDS.getType();

					while(frags.hasNext()) {
						VariableDeclarationFragment frag = (VariableDeclarationFragment)frags.next();
						Expression exp = frag.getInitializer();
						if (exp == null) continue;
						
						// A case-sensitive substring test on the initializer text, so a name like
						// updateCount also passes; only when neither word appears is the call
						// itself examined.
						if(exp.toString().contains("query")) {
							return true;
							 }
						else if(exp.toString().contains("update")) {
							return true;
						}
						else if(exp instanceof MethodInvocation) {

							IMethodBinding methodBinding = ((MethodInvocation)exp).resolveMethodBinding();	
							String methodName = methodBinding.getName();
							ITypeBinding type1 = methodBinding.getDeclaringClass();
							
							if((type1.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("query")) {
									return true;
								}
							else if((type1.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("update")) {
									return true;
								}
							else if((type1.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("get")) {
									return true;
								}

							
						 IAnnotationBinding[] annotations = methodBinding.getAnnotations();
						 for(int j =0; j < annotations.length; j++) {
					 		String name = annotations[j].getAnnotationType().getQualifiedName();
							if(name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME))
							       return true;
					 		else if(name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) 
						 			return true; 
						 }
						}
					}
					return false;
		 } 
		 else if(n instanceof Assignment)
		 {
					// Any assignment passes with no further checks.
					return true;
		 } 
		 
		return false;
	}

}
