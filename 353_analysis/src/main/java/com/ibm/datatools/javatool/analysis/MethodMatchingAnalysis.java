package com.ibm.datatools.javatool.analysis;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.CatchClause;
import org.eclipse.jdt.core.dom.ConditionalExpression;
import org.eclipse.jdt.core.dom.DoStatement;
import org.eclipse.jdt.core.dom.EnhancedForStatement;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.ForStatement;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.IfStatement;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Name;
import org.eclipse.jdt.core.dom.ParenthesizedExpression;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.SwitchStatement;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.WhileStatement;

/**
 * Finds the calls matching a start call in the method holding it: the calls that close what it
 * opened (the match method the method map gives for the type the start call returns, e.g.
 * Connection.close for SampleUtil.getConnection), made on the variables holding its result. A
 * match made on every path after the start is definite, one under a condition, loop or catch a
 * possible match; a match after a definite one is a duplicate. The returns and the end of the
 * method are recorded with the matches made before them, so that a method leaving with no definite
 * match can be reported.
 */
public class MethodMatchingAnalysis extends ASTVisitor {

	/** The matches known at a node: definite and possible ones. */
	public static class MethodMatchInfo {
		private final Set<ASTNode> definite;
		private final Set<ASTNode> maybe;

		MethodMatchInfo(Set<ASTNode> definite, Set<ASTNode> maybe) {
			this.definite = new LinkedHashSet<ASTNode>(definite);
			this.maybe = new LinkedHashSet<ASTNode>(maybe);
		}

		public Set<ASTNode> getDefinite() {
			return definite;
		}

		public Set<ASTNode> getMaybe() {
			return maybe;
		}
	}

	private final MethodInvocation start;
	private final MethodMap matcher;
	private final MethodDeclaration method;
	private final String match;
	private final Set<IBinding> tracked = new HashSet<IBinding>();
	private final Set<ASTNode> definite = new LinkedHashSet<ASTNode>();
	private final Set<ASTNode> maybe = new LinkedHashSet<ASTNode>();
	private final Map<ASTNode, MethodMatchInfo> results = new LinkedHashMap<ASTNode, MethodMatchInfo>();
	private int conditional;

	public MethodMatchingAnalysis(MethodInvocation start, MethodMap matcher) {
		this.start = start;
		this.matcher = matcher;
		ASTNode n = start;
		while (n != null && !(n instanceof MethodDeclaration)) {
			n = n.getParent();
		}
		this.method = (MethodDeclaration) n;
		IMethodBinding binding = start.resolveMethodBinding();
		ITypeBinding returned = binding == null ? null : binding.getReturnType();
		this.match = returned == null ? null : matcher.getMatch(returned.getErasure().getQualifiedName());
	}

	/** The matching calls, returns and method end found, each with the matches known there, in source order. */
	public Map<ASTNode, MethodMatchInfo> getResults() {
		return results;
	}

	private boolean after(ASTNode node) {
		ASTNode e = node instanceof MethodInvocation ? ((MethodInvocation) node).getExpression() : null;
		while (e instanceof ParenthesizedExpression) {
			e = ((ParenthesizedExpression) e).getExpression();
		}
		return e == start || node.getStartPosition() >= start.getStartPosition() + start.getLength();
	}

	private boolean inMethod(ASTNode node) {
		return method != null && match != null && node.getStartPosition() >= method.getStartPosition()
				&& node.getStartPosition() < method.getStartPosition() + method.getLength();
	}

	/** Whether the expression is the start call's result or a variable holding it. */
	private boolean holdsResult(Expression e) {
		while (e instanceof ParenthesizedExpression) {
			e = ((ParenthesizedExpression) e).getExpression();
		}
		if (e == start) {
			return true;
		}
		if (e instanceof Name) {
			IBinding b = ((Name) e).resolveBinding();
			return b instanceof IVariableBinding && tracked.contains(b);
		}
		return false;
	}

	public boolean visit(MethodDeclaration node) {
		return node == method && match != null;
	}

	public void endVisit(MethodDeclaration node) {
		if (node == method && match != null) {
			results.put(node, new MethodMatchInfo(definite, maybe));
		}
	}

	public void endVisit(VariableDeclarationFragment node) {
		if (inMethod(node) && node.getInitializer() != null && holdsResult(node.getInitializer())) {
			tracked.add(node.getName().resolveBinding());
		}
	}

	public void endVisit(Assignment node) {
		if (inMethod(node) && holdsResult(node.getRightHandSide()) && node.getLeftHandSide() instanceof Name) {
			tracked.add(((Name) node.getLeftHandSide()).resolveBinding());
		}
	}

	public void endVisit(MethodInvocation node) {
		if (!inMethod(node) || !after(node) || node.getExpression() == null || !holdsResult(node.getExpression())) {
			return;
		}
		ITypeBinding type = node.getExpression().resolveTypeBinding();
		if (type == null || !node.getName().getIdentifier().equals(matcher.getMatch(type.getErasure().getQualifiedName()))) {
			return;
		}
		if (definite.isEmpty()) {
			if (conditional > 0) {
				maybe.add(node);
			} else {
				definite.add(node);
			}
		}
		results.put(node, new MethodMatchInfo(definite, maybe));
	}

	public void endVisit(ReturnStatement node) {
		if (inMethod(node) && after(node)) {
			results.put(node, new MethodMatchInfo(definite, maybe));
		}
	}

	// the parts of the method that run only on some paths

	public boolean visit(IfStatement node) {
		node.getExpression().accept(this);
		conditional++;
		node.getThenStatement().accept(this);
		if (node.getElseStatement() != null) {
			node.getElseStatement().accept(this);
		}
		conditional--;
		return false;
	}

	public boolean visit(ConditionalExpression node) {
		node.getExpression().accept(this);
		conditional++;
		node.getThenExpression().accept(this);
		node.getElseExpression().accept(this);
		conditional--;
		return false;
	}

	public boolean visit(WhileStatement node) {
		conditional++;
		return true;
	}

	public void endVisit(WhileStatement node) {
		conditional--;
	}

	public boolean visit(DoStatement node) {
		conditional++;
		return true;
	}

	public void endVisit(DoStatement node) {
		conditional--;
	}

	public boolean visit(ForStatement node) {
		conditional++;
		return true;
	}

	public void endVisit(ForStatement node) {
		conditional--;
	}

	public boolean visit(EnhancedForStatement node) {
		conditional++;
		return true;
	}

	public void endVisit(EnhancedForStatement node) {
		conditional--;
	}

	public boolean visit(SwitchStatement node) {
		conditional++;
		return true;
	}

	public void endVisit(SwitchStatement node) {
		conditional--;
	}

	public boolean visit(CatchClause node) {
		conditional++;
		return true;
	}

	public void endVisit(CatchClause node) {
		conditional--;
	}
}
