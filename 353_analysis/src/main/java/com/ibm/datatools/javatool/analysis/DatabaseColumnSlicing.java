package com.ibm.datatools.javatool.analysis;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.ibm.datatools.javatool.core.util.ConnectionSettings;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.AbstractTypeDeclaration;
import org.eclipse.jdt.core.dom.ArrayAccess;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.CastExpression;
import org.eclipse.jdt.core.dom.ClassInstanceCreation;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ConditionalExpression;
import org.eclipse.jdt.core.dom.DoStatement;
import org.eclipse.jdt.core.dom.EnhancedForStatement;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.FieldAccess;
import org.eclipse.jdt.core.dom.ForStatement;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.IMemberValuePairBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.IfStatement;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.Name;
import org.eclipse.jdt.core.dom.NodeFinder;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.ParenthesizedExpression;
import org.eclipse.jdt.core.dom.PostfixExpression;
import org.eclipse.jdt.core.dom.PrefixExpression;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.ThisExpression;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.WhileStatement;

/**
 * Column slicing: the code a database column's values flow through. Starting at a query (an
 * annotated data method, or a call that runs SQL), the compilation unit is walked in source order
 * with a flow state ({@link SliceInfo}): the variables that hold data of the column, and the nodes
 * in the slice. Branches and loops meet their states; a call of a method of the same compilation
 * unit is followed into its body, with the arguments bound to its parameters and the returned
 * value bound back to the call. The slice ({@link Slice}) groups the nodes by the member
 * declaration holding them.
 * <p>
 * Subclasses know the data access API: they decide at each call ({@link #processMethodInvocationOverride})
 * whether it runs SQL naming the column or reads the column from a result.
 */
public class DatabaseColumnSlicing extends ASTVisitor {

	/** A flow state. */
	public static abstract class Info {
		/** The caller's state while a called method's body is walked. */
		protected Info outer;

		public abstract Info copy();
	}

	/**
	 * The variables holding the column's data and the nodes in the slice. Every mutator returns a
	 * modified copy and leaves this instance unchanged.
	 */
	protected static class SliceInfo extends Info {

		private Set<IVariableBinding> tracked = new HashSet<IVariableBinding>();
		private Set<ASTNode> nodes = new HashSet<ASTNode>();
		private Set<ASTNode> sqlNodes = new HashSet<ASTNode>();
		/** Every node ever added, shared by all copies of one analysis. */
		Set<ASTNode> sink = new HashSet<ASTNode>();
		private IVariableBinding thisBinding = pseudoBinding("this");
		private IVariableBinding returnBinding = pseudoBinding("return");

		public SliceInfo() {
		}

		protected SliceInfo(SliceInfo info) {
			tracked.addAll(info.tracked);
			nodes.addAll(info.nodes);
			sqlNodes.addAll(info.sqlNodes);
			sink = info.sink;
			outer = info.outer;
			thisBinding = info.thisBinding;
			returnBinding = info.returnBinding;
		}

		@Override
		public Info copy() {
			return new SliceInfo(this);
		}

		/** The union of both paths' variables and nodes. */
		SliceInfo meet(SliceInfo other) {
			SliceInfo result = (SliceInfo) copy();
			result.tracked.addAll(other.tracked);
			result.nodes.addAll(other.nodes);
			result.sqlNodes.addAll(other.sqlNodes);
			return result;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof SliceInfo)) {
				return false;
			}
			SliceInfo other = (SliceInfo) o;
			return tracked.equals(other.tracked) && nodes.equals(other.nodes);
		}

		@Override
		public int hashCode() {
			return tracked.hashCode() ^ nodes.hashCode();
		}

		/** The node (a call) runs SQL that uses the column. */
		public SliceInfo addSQL(ASTNode node) {
			SliceInfo result = add(node);
			result.sqlNodes.add(node);
			return result;
		}

		public boolean isSQL(ASTNode node) {
			return sqlNodes.contains(node);
		}

		public SliceInfo add(ASTNode node) {
			SliceInfo result = (SliceInfo) copy();
			result.nodes.add(node);
			sink.add(node);
			return result;
		}

		public SliceInfo startTracking(IVariableBinding var) {
			SliceInfo result = (SliceInfo) copy();
			result.tracked.add(var);
			return result;
		}

		public SliceInfo stopTracking(IVariableBinding var) {
			SliceInfo result = (SliceInfo) copy();
			result.tracked.remove(var);
			return result;
		}

		public boolean tracking(IVariableBinding var) {
			return var != null && tracked.contains(var);
		}

		/** The node is in the slice, or names a variable holding the column's data. */
		public boolean inSlice(ASTNode node) {
			if (node == null) {
				return false;
			}
			if (nodes.contains(node)) {
				return true;
			}
			if (node instanceof Name) {
				IBinding b = ((Name) node).resolveBinding();
				return b instanceof IVariableBinding && tracking((IVariableBinding) b);
			}
			return false;
		}

		public boolean inSlice(List<? extends ASTNode> list) {
			for (ASTNode node : list) {
				if (inSlice(node)) {
					return true;
				}
			}
			return false;
		}

		/** Stands for the receiver of a called method inside its body. */
		public IVariableBinding thisBinding() {
			return thisBinding;
		}

		/** Stands for a called method's returned value inside its body. */
		public IVariableBinding returnBinding() {
			return returnBinding;
		}
	}

	/**
	 * The nodes of a slice in source order; a top-level slice holds a subslice for each member
	 * declaration (method, field, initializer) holding nodes of the slice.
	 */
	public static class Slice extends TreeSet<ASTNode> {

		private static final long serialVersionUID = 1L;

		private final Map<ASTNode, Slice> subslices = new HashMap<ASTNode, Slice>();

		public Slice() {
			super(ASTUtils.POS_COMPARE);
		}

		public Set<ASTNode> getSubslicePoints() {
			TreeSet<ASTNode> points = new TreeSet<ASTNode>(ASTUtils.POS_COMPARE);
			points.addAll(subslices.keySet());
			return points;
		}

		public boolean hasSubslice(ASTNode node) {
			return subslices.containsKey(node);
		}

		public Slice getSubslice(ASTNode node) {
			return subslices.get(node);
		}

		/** Adds the nodes and subslices of the other slice to this one. */
		public void merge(Slice other) {
			addAll(other);
			for (Map.Entry<ASTNode, Slice> e : other.subslices.entrySet()) {
				subslice(e.getKey()).merge(e.getValue());
			}
		}

		Slice subslice(ASTNode node) {
			Slice s = subslices.get(node);
			if (s == null) {
				s = new Slice();
				subslices.put(node, s);
			}
			return s;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			for (ASTNode point : getSubslicePoints()) {
				sb.append(point instanceof MethodDeclaration ? ((MethodDeclaration) point).getName().getIdentifier() : point.getClass().getSimpleName())
						.append(getSubslice(point).size()).append(' ');
			}
			for (ASTNode n : this) {
				sb.append(n.toString().trim()).append("; ");
			}
			return sb.toString().trim();
		}
	}

	private static IVariableBinding pseudoBinding(final String name) {
		return (IVariableBinding) Proxy.newProxyInstance(IVariableBinding.class.getClassLoader(),
				new Class<?>[] { IVariableBinding.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "equals":
						return proxy == args[0];
					case "hashCode":
						return System.identityHashCode(proxy);
					case "toString":
					case "getName":
					case "getKey":
						return name;
					default:
						Class<?> t = method.getReturnType();
						return t == boolean.class ? Boolean.FALSE : t == int.class ? Integer.valueOf(0) : null;
					}
				});
	}

	/** The column tracked (lower case). */
	protected String column;
	protected final String[] columns;
	/** Whether the walk is in the part of the code the slice starts from (or a method it calls). */
	protected boolean enabled;

	private final ASTNode start;
	private ASTNode startMember;
	private Info result;
	private final Set<ASTNode> sink = new LinkedHashSet<ASTNode>();
	private final List<MethodDeclaration> callStack = new ArrayList<MethodDeclaration>();
	private final List<Info> savedStates = new ArrayList<Info>();

	public DatabaseColumnSlicing(String[] columns) {
		this(columns, (ASTNode) null);
	}

	protected DatabaseColumnSlicing(String[] columns, ASTNode start) {
		this.columns = columns;
		this.column = columns.length > 0 ? columns[0].toLowerCase() : null;
		this.start = start;
		this.enabled = start == null;
		this.startMember = start == null ? null : member(start);
		setResult(init());
	}

	protected DatabaseColumnSlicing(String[] columns, CompilationUnit startRoot, int startPosition, int endPosition) {
		this(columns, NodeFinder.perform(startRoot, startPosition, endPosition - startPosition));
	}

	/**
	 * A slice of the columns from a data method's annotation (its SQL) or a call of an annotated
	 * data method; the whole compilation unit is walked.
	 */
	public static Slice analyze(ASTNode node, String[] columns) {
		if (node == null) {
			throw new RuntimeException("Whole program analysis not supported yet");
		}
		DatabaseColumnSlicing dcs = new DatabaseColumnSlicing(columns, node);
		node.getRoot().accept(dcs);
		return dcs.getSlice();
	}

	/**
	 * A slice of the columns given by their specs (followed by name); the connection and settings the
	 * query was read with are not needed to follow them through the code.
	 */
	public static Slice analyze(ASTNode node, ColumnSpec[] columns, ConnectionInfo conInfo, ConnectionSettings conSettings) {
		return analyze(node, names(columns));
	}

	static String[] names(ColumnSpec[] columns) {
		String[] names = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			names[i] = columns[i].name();
		}
		return names;
	}

	/** The initial flow state. */
	public Info init() {
		return new SliceInfo();
	}

	protected Info getResult() {
		return result;
	}

	protected void setResult(Info info) {
		if (info instanceof SliceInfo) {
			((SliceInfo) info).sink = sink;
		}
		result = info;
	}

	/** The nodes found, grouped by the member declaration holding them. */
	public Slice getSlice() {
		Slice slice = new Slice();
		for (ASTNode n : sink) {
			ASTNode m = member(n);
			slice.subslice(m == null ? n.getRoot() : m).add(n);
		}
		return slice;
	}

	/** The declaration of a type member holding the node. */
	private static ASTNode member(ASTNode node) {
		ASTNode n = node;
		while (n != null && !(n.getParent() instanceof AbstractTypeDeclaration)) {
			n = n.getParent();
		}
		return n;
	}

	// ---- the walk ----

	@Override
	public void preVisit(ASTNode node) {
		if (node == start) {
			enabled = true;
		}
	}

	@Override
	public boolean visit(MethodDeclaration node) {
		savedStates.add(getResult());
		setResult(init());
		return true;
	}

	@Override
	public void endVisit(MethodDeclaration node) {
		setResult(savedStates.remove(savedStates.size() - 1));
		if (node == startMember) {
			enabled = false;
		}
	}

	@Override
	public boolean visit(IfStatement node) {
		node.getExpression().accept(this);
		Info before = getResult();
		node.getThenStatement().accept(this);
		Info afterThen = getResult();
		setResult(before);
		if (node.getElseStatement() != null) {
			node.getElseStatement().accept(this);
		}
		setResult(meet(afterThen, getResult()));
		return false;
	}

	/** A loop body is walked twice, so that what a pass finds reaches the next pass. */
	private void loop(ASTNode... parts) {
		for (int pass = 0; pass < 2; pass++) {
			Info before = getResult();
			for (ASTNode part : parts) {
				if (part != null) {
					part.accept(this);
				}
			}
			setResult(meet(before, getResult()));
		}
	}

	@Override
	public boolean visit(WhileStatement node) {
		loop(node.getExpression(), node.getBody());
		return false;
	}

	@Override
	public boolean visit(DoStatement node) {
		loop(node.getBody(), node.getExpression());
		return false;
	}

	@Override
	public boolean visit(ForStatement node) {
		for (Object init : node.initializers()) {
			((ASTNode) init).accept(this);
		}
		List<ASTNode> parts = new ArrayList<ASTNode>();
		parts.add(node.getExpression());
		parts.add(node.getBody());
		for (Object u : node.updaters()) {
			parts.add((ASTNode) u);
		}
		loop(parts.toArray(new ASTNode[parts.size()]));
		return false;
	}

	@Override
	public boolean visit(EnhancedForStatement node) {
		node.getExpression().accept(this);
		if (enabled && isMatch(node.getExpression(), (SliceInfo) getResult())) {
			SliceInfo info = ((SliceInfo) getResult()).startTracking(node.getParameter().resolveBinding());
			setResult(info.add(node.getParameter()));
		}
		loop(node.getBody());
		return false;
	}

	private Info meet(Info a, Info b) {
		return ((SliceInfo) a).meet((SliceInfo) b);
	}

	@Override
	public void endVisit(VariableDeclarationFragment node) {
		if (!enabled) {
			return;
		}
		SliceInfo info = (SliceInfo) getResult();
		if (isMatch(node.getInitializer(), info)) {
			setResult(addToSlice(info.startTracking(node.resolveBinding()), node));
		}
	}

	@Override
	public void endVisit(Assignment node) {
		if (!enabled) {
			return;
		}
		SliceInfo info = (SliceInfo) getResult();
		IVariableBinding var = getVariableBinding(node.getLeftHandSide());
		if (isMatch(node.getRightHandSide(), info)) {
			setResult(addToSlice(var == null ? info : info.startTracking(var), node));
		} else if (var != null && info.tracking(var) && node.getOperator() == Assignment.Operator.ASSIGN) {
			// overwritten with other data
			setResult(info.stopTracking(var));
		}
	}

	@Override
	public void endVisit(ReturnStatement node) {
		if (!enabled) {
			return;
		}
		SliceInfo info = (SliceInfo) getResult();
		if (isMatch(node.getExpression(), info)) {
			setResult(addToSlice(info.startTracking(info.returnBinding()), node));
		}
	}

	@Override
	public void endVisit(MethodInvocation node) {
		if (!enabled) {
			return;
		}
		if (processMethodInvocationOverride(node)) {
			return;
		}
		IMethodBinding binding = node.resolveMethodBinding();
		SliceInfo info = (SliceInfo) getResult();
		if (binding != null && isSQLQuery(binding)) {
			String sql = getSQLQuery(node);
			if (sql != null && usesColumn(sql)) {
				setResult(info.addSQL(node));
				return;
			}
		}
		// the call passes the column's data, or computes a value from it
		boolean passes = isMatch(node.getExpression(), info) || isMatch(node.arguments(), info);
		MethodDeclaration callee = binding == null ? null : declaration(node, binding);
		if (callee != null && callee.getBody() != null && !callStack.contains(callee)) {
			call(node, callee);
		}
		if (passes) {
			setResult(addToSlice((SliceInfo) getResult(), node));
		}
	}

	private boolean usesColumn(String sql) {
		Set<String> used = SQLStatementAnalyzer.extractColumnUses(sql);
		if (used.contains("*")) {
			return true;
		}
		for (String c : columns) {
			if (used.contains(c.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	private static MethodDeclaration declaration(MethodInvocation node, IMethodBinding binding) {
		ASTNode decl = ((CompilationUnit) node.getRoot()).findDeclaringNode(binding.getMethodDeclaration().getKey());
		return decl instanceof MethodDeclaration ? (MethodDeclaration) decl : null;
	}

	/** Follows the call into the called method's body and binds what it returns to the call. */
	private void call(MethodInvocation node, MethodDeclaration callee) {
		Info caller = getResult();
		Info inner = init();
		inner.outer = caller;
		setResult(inner);
		processReceiverAssignment(node, node.getExpression());
		List<?> params = callee.parameters();
		List<?> args = node.arguments();
		for (int i = 0; i < params.size() && i < args.size(); i++) {
			IVariableBinding formal = ((SingleVariableDeclaration) params.get(i)).resolveBinding();
			processParameterAssignment(node, formal, (Expression) args.get(i));
		}
		callStack.add(callee);
		try {
			callee.getBody().accept(this);
		} finally {
			callStack.remove(callStack.size() - 1);
		}
		Info done = getResult();
		setResult(caller);
		setResult(processMethodReturn(node, done));
	}

	/** The receiver of a followed call is bound to the called method's "this". */
	protected void processReceiverAssignment(MethodInvocation methodCall, Expression receiver) {
		SliceInfo info = (SliceInfo) getResult();
		SliceInfo outer = (SliceInfo) info.outer;
		if (receiver == null ? outer != null && outer.tracking(outer.thisBinding()) : isMatch(receiver, outer)) {
			setResult(info.startTracking(info.thisBinding()));
		}
	}

	/** An argument holding the column's data makes its parameter hold it. */
	protected void processParameterAssignment(MethodInvocation methodCall, IVariableBinding formal, Expression actual) {
		SliceInfo info = (SliceInfo) getResult();
		if (formal != null && isMatch(actual, (SliceInfo) info.outer)) {
			setResult(info.startTracking(formal));
		}
	}

	/**
	 * The state after a followed call (the caller's state is current): the call is in the slice
	 * when the called method returned the column's data.
	 */
	protected Info processMethodReturn(MethodInvocation methodCall, Info res) {
		SliceInfo done = (SliceInfo) res;
		SliceInfo caller = (SliceInfo) getResult();
		if (done.tracking(done.returnBinding())) {
			return addToSlice(caller, methodCall);
		}
		return caller;
	}

	/**
	 * Handles a call of the data access API.
	 * 
	 * @return true when the call is handled, false for the default handling
	 */
	public boolean processMethodInvocationOverride(MethodInvocation methodCall) {
		return false;
	}

	// ---- data methods ----

	/** A method annotated with a query (its annotation's sql value). */
	protected boolean isSQLQuery(IMethodBinding binding) {
		return sqlOf(binding) != null;
	}

	protected String getSQLQuery(MethodInvocation methodCall) {
		IMethodBinding binding = methodCall.resolveMethodBinding();
		return binding == null ? null : sqlOf(binding);
	}

	private static String sqlOf(IMethodBinding binding) {
		for (IAnnotationBinding a : binding.getMethodDeclaration().getAnnotations()) {
			String name = a.getAnnotationType().getName();
			if (name.equals("Select") || name.equals("Update") || name.equals("Call")) {
				for (IMemberValuePairBinding pair : a.getAllMemberValuePairs()) {
					if (pair.getName().equals("sql") && pair.getValue() instanceof String) {
						return (String) pair.getValue();
					}
				}
			}
		}
		return null;
	}

	@Override
	public void endVisit(NormalAnnotation node) {
		// the slice starts at a data method's annotation: its method returns the column's data
		if (node != start || !(node.getParent() instanceof MethodDeclaration)) {
			return;
		}
		for (Object o : node.values()) {
			MemberValuePair pair = (MemberValuePair) o;
			if (pair.getName().getIdentifier().equals("sql")) {
				String sql = getStringConstant(pair.getValue());
				if (sql != null && usesColumn(sql)) {
					setResult(((SliceInfo) getResult()).addSQL(node));
				}
			}
		}
	}

	// ---- helpers ----

	/** The text of a constant string expression (literals, concatenations, constants), else null. */
	protected String getStringConstant(Expression expr) {
		if (expr == null) {
			return null;
		}
		if (expr instanceof StringLiteral) {
			return ((StringLiteral) expr).getLiteralValue();
		}
		Object value = expr.resolveConstantExpressionValue();
		return value instanceof String ? (String) value : null;
	}

	/** The variable an expression names (a local, parameter or field), else null. */
	protected IVariableBinding getVariableBinding(Expression expr) {
		if (expr instanceof Name) {
			IBinding b = ((Name) expr).resolveBinding();
			return b instanceof IVariableBinding ? (IVariableBinding) b : null;
		} else if (expr instanceof ParenthesizedExpression) {
			return getVariableBinding(((ParenthesizedExpression) expr).getExpression());
		} else if (expr instanceof CastExpression) {
			return getVariableBinding(((CastExpression) expr).getExpression());
		} else if (expr instanceof FieldAccess) {
			return ((FieldAccess) expr).resolveFieldBinding();
		}
		return null;
	}

	/**
	 * Whether the expression's value is computed from the column's data: it is in the slice, names
	 * a variable holding the data, or is an operator, cast or conditional over such a value. A call
	 * matches only when it is in the slice (its own handling decides).
	 */
	protected boolean isMatch(Expression expr, SliceInfo info) {
		if (expr == null || info == null) {
			return false;
		}
		if (info.inSlice(expr)) {
			return true;
		}
		if (expr instanceof ThisExpression || expr instanceof FieldAccess && ((FieldAccess) expr).getExpression() instanceof ThisExpression) {
			return info.tracking(info.thisBinding());
		}
		if (expr instanceof SimpleName) {
			IBinding b = ((SimpleName) expr).resolveBinding();
			if (b instanceof IVariableBinding && ((IVariableBinding) b).isField() && !Modifier.isStatic(b.getModifiers())
					&& info.tracking(info.thisBinding())) {
				return true;
			}
		}
		if (expr instanceof ParenthesizedExpression) {
			return isMatch(((ParenthesizedExpression) expr).getExpression(), info);
		} else if (expr instanceof CastExpression) {
			return isMatch(((CastExpression) expr).getExpression(), info);
		} else if (expr instanceof InfixExpression) {
			InfixExpression e = (InfixExpression) expr;
			return isMatch(e.getLeftOperand(), info) || isMatch(e.getRightOperand(), info) || isMatch(e.extendedOperands(), info);
		} else if (expr instanceof ConditionalExpression) {
			ConditionalExpression e = (ConditionalExpression) expr;
			return isMatch(e.getThenExpression(), info) || isMatch(e.getElseExpression(), info);
		} else if (expr instanceof PrefixExpression) {
			return isMatch(((PrefixExpression) expr).getOperand(), info);
		} else if (expr instanceof PostfixExpression) {
			return isMatch(((PostfixExpression) expr).getOperand(), info);
		} else if (expr instanceof ArrayAccess) {
			return isMatch(((ArrayAccess) expr).getArray(), info);
		} else if (expr instanceof ClassInstanceCreation) {
			return isMatch(((ClassInstanceCreation) expr).arguments(), info);
		} else if (expr instanceof Assignment) {
			return isMatch(((Assignment) expr).getRightHandSide(), info);
		}
		return false;
	}

	protected boolean isMatch(List<?> expressions, SliceInfo info) {
		for (Object o : expressions) {
			if (o instanceof Expression && isMatch((Expression) o, info)) {
				return true;
			}
		}
		return false;
	}

	protected SliceInfo addToSlice(SliceInfo info, ASTNode node) {
		return info.add(node);
	}
}
