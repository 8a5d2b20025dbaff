/*
 * Keeps slice-tree rows in a JFace viewer when the row's AST node, or any SliceNode beneath it, is
 * judged a database read. A node counts as a read when it carries the select annotation or is a
 * query- or get-prefixed call on the D0_DATA_NAME class. select seeds a static result map, and
 * isASTNodeDBOut recurses to the leaves, testing only leaves with isDBOutFilteredElement and ORing
 * the children into each parent. The map is emptied before select returns. Update forms are
 * rejected explicitly.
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

public class AnalysisDBOutFilter extends ViewerFilter {
    boolean isDBOutFilter;
    /**
     * Result for each AST node during one select call. It is static, so every instance shares it,
     * and it is keyed by AST node, so slice nodes carrying the same node share one entry.
     */
    private static HashMap<ASTNode, Object> astNodeHash = new HashMap<ASTNode, Object>(20);

    public AnalysisDBOutFilter(boolean isFilter) {
        this.isDBOutFilter = isFilter;
    }

    
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        
    	if (element instanceof SliceNode) {
            SliceNode filterSlice = (SliceNode) element;
            ASTNode node = filterSlice.getASTNode();
            // The root starts as not matched; the walk replaces this value when the root is a leaf
            // or has a matching child.
            astNodeHash.put(node, false);
            boolean result = isASTNodeDBOut(filterSlice, node);
            // Clearing after each row keeps one element's results from affecting the next call.
            astNodeHash.clear();
            return result;
        } else
            return true;
          
    }

    /**
     * Returns whether any leaf in this slice subtree is a read. Only leaves are tested directly; a
     * node with children passes only through them, and a node whose children are all
     * non-SliceNodes yields false.
     */
    private boolean isASTNodeDBOut(SliceNode filterSlice, ASTNode node) {
        Object[] children = filterSlice.getChildren().toArray();
        
        if (children.length == 0) {
            if (isDBOutFilteredElement(node)) {
                astNodeHash.put(node, true);
                return true;
            } else {
                astNodeHash.put(node, false);
                return false;
            }
        } else {
            // Each child is seeded false and then evaluated before the second pass reads its
            // entry; the recursive return value itself is not used.
            for (int i = 0; i < children.length; i++) {
                if (children[i] instanceof SliceNode) {
                    SliceNode sNode = (SliceNode) children[i];
                    ASTNode aNode = sNode.getASTNode();
                    astNodeHash.put(aNode, false);
                    isASTNodeDBOut(sNode, aNode);
                }
            }

            // Stops at the first child recorded as true and marks this node true as well.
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
   
    private boolean isDBOutFilteredElement(ASTNode node) {
        if (node instanceof MethodDeclaration) {
            MethodDeclaration tmpMD = (MethodDeclaration) node;
            IMethodBinding ab = tmpMD.resolveBinding();
            IMethodBinding abb = ab.getMethodDeclaration();
            IAnnotationBinding[] annBinding = abb.getAnnotations();
            for (int j = 0; j < annBinding.length; j++) {
                String aName = annBinding[j].getAnnotationType()
                        .getQualifiedName();
                // For a declaration only the select annotation counts; an update annotation alone
                // leaves it unmatched.
                if (aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
                    return true;
                }
            }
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
            // The prefixes are tried in order: query, then update, then get. On that class,
            // queryUpdate is accepted, updateQuery is rejected, and getCount is accepted as a
            // read.
            if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                    && methodName.startsWith("query")) {
                return true;
            } else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                    && methodName.startsWith("update")) {
                return false;
            } else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                    && methodName.startsWith("get")) {
                return true;
            }else {
                // get the annotation binding arrays
                IAnnotationBinding[] annotations = methodBinding
                        .getAnnotations();
                // The first select or update annotation in the returned order decides the result;
                // other annotations are skipped.
                for (int j = 0; j < annotations.length; j++) {
                    String name = annotations[j].getAnnotationType()
                            .getQualifiedName();
                    if (name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) // query
                        return true;
                    else if (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME))
                        return false;
                }
            }
            return false;
        }else if(node instanceof VariableDeclarationStatement){
            VariableDeclarationStatement tmpVDS = (VariableDeclarationStatement)node;
            
            Iterator frags = tmpVDS.fragments().iterator();
            
            tmpVDS.getType();
            
            // Fragments are checked in order. A fragment decided by one of the tests below returns
            // at once, and an undecided one lets the loop go on to the next.
            while(frags.hasNext()){
                VariableDeclarationFragment frag = (VariableDeclarationFragment)frags.next();
                Expression exp = frag.getInitializer();
                // declarations without an initializer have nothing to inspect
                if (exp == null) {
                    continue;
                }
                // This is a case-sensitive substring test on the source text, and query wins over
                // update. Example: int n = runUpdate(query); is accepted because its text contains
                // query. int n = doUpdate(); is rejected immediately, and any later fragments are
                // not looked at.
                if(exp.toString().contains("query")){
                    return true;
                }else if(exp.toString().contains("update")){
                    return false;
                }
                // Initializers whose text holds neither word still go through the binding checks
                // used for a bare call.
                if (exp instanceof MethodInvocation) {
                    IMethodBinding methodBinding = ((MethodInvocation) exp)
                            .resolveMethodBinding();
                    String methodName = methodBinding.getName();

                    ITypeBinding type = methodBinding.getDeclaringClass();
                    if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                            && methodName.startsWith("query")) {
                        return true;
                    } else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                            && methodName.startsWith("update")) {
                        return false;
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

                                return false;
                        }
                    }

                }
            }
            return false;
        }else if(node instanceof Assignment){

            // For an assignment only a method call on the right-hand side is inspected. Example:
            // rows = d.queryAll() on the D0_DATA_NAME class matches, while rows = other + 1 does
            // not.
            Assignment assignment = (Assignment)node;
            Expression exp = assignment.getRightHandSide();
            exp.getParent();
            if (exp instanceof MethodInvocation) {
                IMethodBinding methodBinding = ((MethodInvocation) exp)
                        .resolveMethodBinding();
                String methodName = methodBinding.getName();

                ITypeBinding type = methodBinding.getDeclaringClass();
                if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                        && methodName.startsWith("query")) {
                    return true;
                } else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
                        && methodName.startsWith("update")) {
                    return false;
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

                            return false;
                    }
                }
                // A call on another class with neither annotation does not match.
                return false;
     
            }else
                return false;
     
        }else{
            // Other node kinds, such as return statements, do not match.
            return false;
        }
    }
    

}
