/*
 * Decides whether a selection in a compilation unit lands on an invocation whose method name the
 * MethodMap registers for the receiver's type. As a SelectionAnalyzer it walks the AST, then tests
 * the last covering node when the unit visit ends. Callers read isInMessageSend and getMessageSend
 * after the visit; getMessageSend(node, map) also works statically.
 */
package com.ibm.datatools.javatool.analysis.ui.util;

import com.ibm.datatools.javatool.analysis.MethodMap;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.internal.corext.dom.Selection;
import org.eclipse.jdt.internal.corext.dom.SelectionAnalyzer;

@SuppressWarnings("restriction")
public class DataFlowAnalyzer extends SelectionAnalyzer {
	protected boolean fInMessageSend = false;
	protected MethodInvocation fMessageSend;
	protected MethodMap map;

	public DataFlowAnalyzer(Selection selection,
			boolean traverseSelectedNode,
			MethodMap map) {
		super(selection, traverseSelectedNode);
		this.map = map;
	}

	@Override
	public void endVisit(CompilationUnit node) {
		// Runs once the whole unit has been visited, so getLastCoveringNode reflects the full
		// traversal.
		fInMessageSend = inMessageSend();
		super.endVisit(node);
	}

	private boolean inMessageSend() {
		return isMessageSend(getLastCoveringNode());
	}

	/**
	 * Stores a match in fMessageSend; when there is no match, any earlier value stays in place.
	 */
	private boolean isMessageSend(ASTNode node) {
		MethodInvocation res = getMessageSend(node, map);
		if (res != null)
			fMessageSend = res;
		if (res != null)
			return true;
		else
			return false;
	}

	public static MethodInvocation getMessageSend(ASTNode node, MethodMap map) {
		if (node == null)
			return null;
		// a selected method name resolves to its enclosing invocation
		if (node instanceof SimpleName){
			ASTNode parent = node.getParent();
			if (parent instanceof MethodInvocation) {
				MethodInvocation mi = (MethodInvocation)parent;
				// The identity check means only the invocation's own name climbs to the parent,
				// not an argument that happens to be a SimpleName.
				if (mi.getName() == node) {
					return getMessageSend(parent, map);
				}
			}
		}
		if (node instanceof MethodInvocation) {
			MethodInvocation mi = (MethodInvocation)node;
			// unqualified or unresolved receivers have no type to look up
			if (mi.getExpression() == null)
				return null;
			ITypeBinding typeBinding = mi.getExpression().resolveTypeBinding();
			if (typeBinding == null)
				return null;
			String typeName = typeBinding.getQualifiedName();
			if (typeName != null) {
				// getStart gives the method name stored for the receiver's qualified type; the
				// invocation matches only if its identifier equals that name, and a null result
				// never equals, so an unknown type returns null.
				String methodName = map.getStart(typeName);
				String invoked = mi.getName().getIdentifier();
				if (invoked.equals(methodName))
					return mi;
			}
		}
		return null;
	}
	

	public boolean isInMessageSend() {
		return fInMessageSend;
	}

	public MethodInvocation getMessageSend() {
		return fMessageSend;
	}

}
