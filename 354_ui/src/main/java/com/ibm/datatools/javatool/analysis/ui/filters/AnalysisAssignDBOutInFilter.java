/*
 * Decides which slice-tree rows a JFace viewer keeps. A SliceNode is kept when its AST node, or
 * the AST node of any SliceNode below it, looks like database access or is an assignment. select
 * starts the walk, and isAstNodeAssignDBOutIn recurses down to the leaves, recording each node's
 * result in a static map. Only leaves are tested by isAssignDBOutInFilteredElement, and each
 * parent takes the OR of its SliceNode children. The map is filled and emptied inside one select
 * call, and elements that are not SliceNodes always pass.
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

public class AnalysisAssignDBOutInFilter extends ViewerFilter{
    boolean isAssignDBOutInFilter;
    /**
     * Result for each AST node during one walk: true when the node or something beneath it
     * matched. The map is static, so every instance of this filter shares it. Entries are keyed by
     * AST node, so slice nodes that carry the same node share one entry and the later write wins.
     */
    private static HashMap<ASTNode, Object> astNodeHash = new HashMap<ASTNode, Object>(20);

    public AnalysisAssignDBOutInFilter(boolean isFilter) {
        this.isAssignDBOutInFilter = isFilter;
    }

    
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        
    	if (element instanceof SliceNode) {
            SliceNode filterSlice = (SliceNode) element;
            ASTNode node = filterSlice.getASTNode();
            // Seeds the root as not matched before the walk; the walk overwrites this entry when
            // the root is a leaf or one of its children matches.
            astNodeHash.put(node, false);
            boolean result = isAstNodeAssignDBOutIn(filterSlice, node);
            // Emptying the map after each row keeps one element's results from carrying into the
            // next select call.
            astNodeHash.clear();
            return result;
        } else
            return true;
          
    }
  

    /**
     * Returns whether this slice subtree contains a match. A leaf is judged by its own AST node; a
     * node with children is never judged itself, only through them. Example: parent P with leaf
     * children A (an Assignment) and B (a return statement) records A true and B false, then
     * records P as true.
     */
    private boolean isAstNodeAssignDBOutIn(SliceNode filterSlice, ASTNode node) {
        Object[] children = filterSlice.getChildren().toArray();
        
        if (children.length == 0) {
            if (isAssignDBOutInFilteredElement(node)) {
                astNodeHash.put(node, true);
                return true;
            } else {
                astNodeHash.put(node, false);
                return false;
            }
        } else {
            // First pass: each SliceNode child is seeded false and then evaluated, so its entry
            // exists before the second pass reads it. The recursive return value is ignored
            // because the map carries the result.
            for (int i = 0; i < children.length; i++) {
                if (children[i] instanceof SliceNode) {
                    SliceNode sNode = (SliceNode) children[i];
                    ASTNode aNode = sNode.getASTNode();
                    astNodeHash.put(aNode, false);
                    isAstNodeAssignDBOutIn(sNode, aNode);
                }
            }
  
            // Second pass ORs the children's recorded results and stops at the first true.
            // Children that are not SliceNodes are skipped, so a node whose children are all of
            // other kinds yields false.
            Boolean isChildrenFiltered = false;
            for (int i = 0; i < children.length; i++) {
                if (children[i] instanceof SliceNode) {
                    SliceNode sNode = (SliceNode) children[i];
                    ASTNode aNode = sNode.getASTNode();
                    // The cast never meets null here because the first pass put an entry for this
                    // child's node.
                    if ((Boolean) astNodeHash.get(aNode)) {
                        astNodeHash.put(node, true);
                        isChildrenFiltered = true;
                        break;
                    }
                }
            }
            if (isChildrenFiltered)
                return true;
            else
                return false;
        }
    }

    /**
     * Leaf test. It matches a method declared or called with the select or update annotation, and
     * a call on the D0_DATA_NAME class whose name starts with query, update or get. It also
     * matches a variable declaration whose initializer looks like one of these, and every
     * assignment.
     */
    private boolean isAssignDBOutInFilteredElement(ASTNode node) {
    	if (node instanceof MethodDeclaration) {
            MethodDeclaration tmpMD = (MethodDeclaration) node;
            IMethodBinding ab = tmpMD.resolveBinding();
            // getMethodDeclaration gives the binding of the declared method itself, so annotations
            // are read from the declaration rather than from a parameterized instance.
            IMethodBinding abb = ab.getMethodDeclaration();
            
            IAnnotationBinding[] annBinding = abb.getAnnotations();
            for (int j = 0; j < annBinding.length; j++) {
                String aName = annBinding[j].getAnnotationType()
                        .getQualifiedName();
                if (aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
                    return true;
                } else if (aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME))
                	return true; 
            }
            // A declaration with no select or update annotation does not match.
            return false;
        }

        else if (node instanceof MethodInvocation) {
            IMethodBinding methodBinding = ((MethodInvocation) node)
                    .resolveMethodBinding();
            // An invocation whose binding cannot be resolved does not match.
            if (methodBinding == null) {
                return false;
            }
            String methodName = methodBinding.getName();

            ITypeBinding type = methodBinding.getDeclaringClass();
            // Only the declaring class is compared, and the name test is a prefix, so query,
            // queryAll and getCount on that class all match.
            if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                    && methodName.startsWith("query")) {
                return true;
            } else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                    && methodName.startsWith("update")) {
                return true;
            } else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                    && methodName.startsWith("get")) {
                return true;
            }else {
                // get the annotation binding arrays
                IAnnotationBinding[] annotations = methodBinding
                        .getAnnotations();
                // Any select or update annotation on the invoked method is enough; other
                // annotations are passed over.
                for (int j = 0; j < annotations.length; j++) {
                    String name = annotations[j].getAnnotationType()
                            .getQualifiedName();
                    if (name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) // query
                        return true;
                    else if (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) 

                        return true;
                }
            }
            return false;

        }else if(node instanceof VariableDeclarationStatement){
        	VariableDeclarationStatement tmpVDS = (VariableDeclarationStatement)node;
        	
        	Iterator frags = tmpVDS.fragments().iterator();
        	
        	tmpVDS.getType();
        	
        	// Fragments are checked in order. The first one that matches returns true, and a
        	// fragment that does not match lets the loop go on to the next.
        	while(frags.hasNext()){
        		VariableDeclarationFragment frag = (VariableDeclarationFragment)frags.next();
        		Expression exp = frag.getInitializer();
        		// declarations without an initializer have nothing to inspect
        		if (exp == null) {
        			continue;
        		}
        		// This is a case-sensitive substring test on the initializer's source text. It
        		// also matches identifiers or literals that merely contain the word, such as
        		// updatedRows, but not QueryRunner.
        		if(exp.toString().contains("query")){
        			return true;
        		}else if(exp.toString().contains("update")){
        			return true;
        		}
                // Initializers that fail the text test still get the same binding checks as a bare
                // invocation.
                if (exp instanceof MethodInvocation) {
                	IMethodBinding methodBinding = ((MethodInvocation) exp).resolveMethodBinding();
                            String methodName = methodBinding.getName();
                          
                            ITypeBinding type = methodBinding.getDeclaringClass();
                            if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                                    && methodName.startsWith("query")) {
                                return true;
                            } else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                                    && methodName.startsWith("update")) {
                                return true;
                            } else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                                    && methodName.startsWith("get")) {
                                return true;
                            } else {
                                
                                IAnnotationBinding[] annotations = methodBinding
                                        .getAnnotations();
                                for (int j = 0; j < annotations.length; j++) {
                                    String name = annotations[j].getAnnotationType()
                                            .getQualifiedName();
                                    if (name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME))

                                        return true;
                                    else if (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) 

                                        return true;
                                }
                            }
                           
                }
        	}
                    return false;
        }else if(node instanceof Assignment){
        	// Any assignment matches, whatever its right-hand side.
        	return true;
        	
        }else{
            // Other node kinds, such as return statements, do not match.
            return false;
        }
    }
    

}
