/*
 * Keeps slice-tree nodes whose subtree has a leaf that writes data toward the database: an
 * assignment, an update annotation, or an update method on the DataCorePlugin.D0_DATA_NAME type.
 * select seeds a static map with the root, walks the tree recursively, then clears the map; only
 * leaves are tested, and a parent is kept exactly when some leaf below it passes. Query and get
 * signals count against a leaf rather than for it.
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

public class AnalysisAssignDBInFilter extends ViewerFilter {
	 boolean isAssignDBInFilter;
	
	 /**
	  * Shared by every instance because it is static; cleared after each select so outcomes never
	  * carry from one element to the next.
	  */
	 private static HashMap<ASTNode, Object> astNodeHash = new HashMap(20);
	 
	 public AnalysisAssignDBInFilter(boolean isFilter) {
		    isAssignDBInFilter = isFilter;
		 }
	 
	
	 @Override
	    public boolean select(Viewer viewer, Object parentElement, Object element) {
		 if (element instanceof SliceNode)	        
	        {
	        	SliceNode filterSlice = (SliceNode) element;
	        	ASTNode n  =  filterSlice.getASTNode();
	            astNodeHash.put(n, false);
	            boolean result = isAstNodeAssignDBIn(filterSlice, n);
	            astNodeHash.clear();
	            return result;

	        }
		 return true;
	 }
	 

	
	 /**
	  * Leaves record their own test result; a parent is marked true only after all of its children
	  * have been walked and at least one is true.
	  */
	 private boolean isAstNodeAssignDBIn(SliceNode filterSlice, ASTNode n) {
        Object[] children = filterSlice.getChildren().toArray();
         if(children.length == 0) {
        	 
        	 
        	 if(isAssignDBInElement(n)) {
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
                    // Seeded false so the Boolean lookup below never unboxes null for a child that
                    // records nothing itself.
                    astNodeHash.put(aNode, false);                    
                    isAstNodeAssignDBIn(sNode, aNode);
              }
         }
        
         // The first kept child ends the scan; children that are not slice nodes never count.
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
	  * Leaf test favouring writes: update signals give true, while query, get and select signals
	  * give false.
	  */
	 private boolean isAssignDBInElement(ASTNode n) {

		 if(n instanceof MethodDeclaration) {
		        
		        // An update annotation keeps the declaration. A declaration without one is
		        // dropped.
		        IAnnotationBinding[] annBinding = ((MethodDeclaration) n).resolveBinding().getMethodDeclaration().getAnnotations();
				for(int j =0; j < annBinding.length; j++) {
			 		String aName = annBinding[j].getAnnotationType().getQualifiedName();
			 		if(aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME))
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
					
					// Prefix checks apply only to methods declared on the D0_DATA_NAME type;
					// another name on that type, or a method of any other type, goes on to the
					// annotations.
					if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("query")) {
							return false;
						}
					else if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("update")) {
							return true;
						}
					else if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("get")) {
							return false;
						}

	
				 // The first select or update annotation found decides, false for select and true
				 // for update; with neither the call is dropped.
				 IAnnotationBinding[] annotations = methodBinding.getAnnotations();
				 for(int j =0; j < annotations.length; j++) {				
			 		String name = annotations[j].getAnnotationType().getQualifiedName();
					if(name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME))
					       return false;
			 		else if(name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) 
				 			return true; 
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
						if(exp == null) {
							continue;
						}
						
						// The query test runs first, so an initializer like dao.update(query) is
						// rejected even though it calls update.
						if(exp.toString().contains("query")) {
							return false;
							 }
						else if(exp.toString().contains("update")) {
							return true;
						}
						else if(exp instanceof MethodInvocation) {

							IMethodBinding methodBinding = ((MethodInvocation)exp).resolveMethodBinding();	
							String methodName = methodBinding.getName();
							ITypeBinding type = methodBinding.getDeclaringClass();
							
							if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("query")) {
									return false;
								}
							else if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("update")) {
									return true;
								}
							else if((type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) && methodName.startsWith("get")) {
									return false;
								}

							
						 IAnnotationBinding[] annotations = methodBinding.getAnnotations();
						 for(int j =0; j < annotations.length; j++) {
					 		String name = annotations[j].getAnnotationType().getQualifiedName();
							if(name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME))
							       return false;
					 		else if(name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) 
						 			return true; 
						 }
						}
					}
					return false;
		 } 
		 else if(n instanceof Assignment)
		 {
					// Assignments pass regardless of their right-hand side.
					return true;
		 } 
		 
		// All other node kinds are dropped.
		return false;
	}

}
