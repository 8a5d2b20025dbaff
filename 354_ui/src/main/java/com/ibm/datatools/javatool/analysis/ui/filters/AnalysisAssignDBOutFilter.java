/*
 * Keeps slice-tree nodes whose subtree has a leaf that reads data from the database: an
 * assignment, a select annotation, or a query or get method on the DataCorePlugin.D0_DATA_NAME
 * type. The viewer calls select per element; it seeds a static map, recurses over the children,
 * then clears the map. Only leaves are tested, and a parent survives exactly when some leaf below
 * it passes.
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
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AnalysisAssignDBOutFilter extends ViewerFilter{
	 boolean isAssignDBOutFilter;
	
	 /**
	  * Static and shared across instances; it holds outcomes for a single select call and is
	  * emptied before that call returns.
	  */
	 private static HashMap<ASTNode, Object> astNodeHash = new HashMap(20);
	 
	 public AnalysisAssignDBOutFilter(boolean isFilter) {
		    isAssignDBOutFilter = isFilter;
		 }
	 
	 	 
	 @Override
	    public boolean select(Viewer viewer, Object parentElement, Object element) {
		 if (element instanceof SliceNode)	        
	        {
	        	SliceNode filterSlice = (SliceNode) element;
	        	ASTNode n  =  filterSlice.getASTNode();
	            astNodeHash.put(n, false);
	            boolean result = isAstNodeAssignDBOut(filterSlice, n);
	            astNodeHash.clear();
	            return result;

	        }
		 return true;
	 }
	 

	/**
	 * All children are walked before any is read back, so every child's entry exists when the
	 * second loop looks it up.
	 */
	private boolean isAstNodeAssignDBOut(SliceNode filterSlice, ASTNode n) {
        Object[] children = filterSlice.getChildren().toArray();
         if(children.length == 0) {
        	 
        	 
        	 if(isAssignDBOutElement(n)) {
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
                    // Seeded false so a non-leaf child with nothing kept still has an entry for
                    // the unboxing lookup below.
                    astNodeHash.put(aNode, false);                    
                    isAstNodeAssignDBOut(sNode, aNode);
              }
         }
        
         // Scans in order and stops at the first kept child; children that are not slice nodes
         // never keep the parent.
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
	 * Leaf test favouring reads, though in a declaration initializer, unlike a bare invocation,
	 * update signals also pass.
	 */
	private boolean isAssignDBOutElement(ASTNode n) {

		 if(n instanceof MethodDeclaration) {
		        
		        // A select annotation keeps the declaration. A declaration without one is
		        // dropped.
		        IAnnotationBinding[] annBinding = ((MethodDeclaration) n).resolveBinding().getMethodDeclaration().getAnnotations();
				for(int j =0; j < annBinding.length; j++) {
			 		String aName = annBinding[j].getAnnotationType().getQualifiedName();
			 		if(aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME))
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
					
					// For the D0_DATA_NAME type, query and get prefixes pass and update fails;
					// other names on that type fall through to the annotations.
					if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("query")) {
							return true;
						}
					else if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("update")) {
							return false;
						}
					else if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("get")) {
							return true;
						}

	
				 // The first select or update annotation decides, true for select and false for
				 // update; with neither the call is dropped.
				 IAnnotationBinding[] annotations = methodBinding.getAnnotations();
				 for(int j =0; j < annotations.length; j++) {				
			 		String name = annotations[j].getAnnotationType().getQualifiedName();
					if(name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME))
					       return true;
			 		else if(name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) 
				 			return false; 
				 }
				return false;
		 } 
		 else if(n instanceof VariableDeclarationStatement) 
		 {
					VariableDeclarationStatement tmpVDS = (VariableDeclarationStatement)n;
					Iterator frags = tmpVDS.fragments().iterator();

					while(frags.hasNext()) {
						VariableDeclarationFragment frag = (VariableDeclarationFragment)frags.next();
						Expression exp = frag.getInitializer();
						if(exp == null)
							continue;
						
						// Either word anywhere in the initializer text passes, so both data =
						// dao.query() and n = dao.update() keep the statement.
						if(exp.toString().contains("query")) {
							return true;
							 }
						else if(exp.toString().contains("update")) {
							return true;
						}
						else if(exp instanceof MethodInvocation) {

							IMethodBinding methodBinding = ((MethodInvocation)exp).resolveMethodBinding();	
							String methodName = methodBinding.getName();
							ITypeBinding type = methodBinding.getDeclaringClass();
							
							// Every prefix and both annotations return true here, so an update
							// method of that type passes in an initializer but not as a bare call.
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
						}
					}
					return false;
		 } 
		 else if(n instanceof Assignment)
		 {
					// Assignments pass without further checks.
					return true;
		 } 
		 
		return false;
	}

}
