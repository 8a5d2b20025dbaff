// Part of the stand-in for Eclipse OCL (not served): parses the OCL forms the diagram code writes
// (literals, Type::literal, self, variables, navigation of features, operation calls, = and <>, and, or,
// not) into expressions that evaluate on EMF objects.
package org.eclipse.ocl.ecore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ocl.Environment;
import org.eclipse.ocl.ParserException;
import org.eclipse.ocl.expressions.OCLExpression;
import org.eclipse.ocl.expressions.OperationCallExp;
import org.eclipse.ocl.utilities.Visitor;

/**
 * Parses an OCL text by recursive descent into Node trees that evaluate against self and a map of
 * variables, binding or loosest, then and, then = and <>, then not, then . and -> on a primary;
 * unlike Eclipse OCL, it checks no types and leaves unknown names, features and operations to fail
 * only when evaluated.
 */
public class OCLParser {

	private final String text;

	private final EClassifier context;

	private final Environment environment;

	private int pos;

	public OCLParser(String text, EClassifier context, Environment environment) {
		this.text = text;
		this.context = context;
		this.environment = environment;
	}

	public OCLExpression parse() throws ParserException {
		Node node = parseOr();
		skipSpace();
		if (pos < text.length()) {
			throw new ParserException("Unexpected text at " + pos + ": " + text.substring(pos)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		node.text = text;
		return node;
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private boolean accept(String token) {
		skipSpace();
		if (text.startsWith(token, pos)) {
			boolean word = Character.isLetter(token.charAt(token.length() - 1));
			int end = pos + token.length();
			if (word && end < text.length() && Character.isLetterOrDigit(text.charAt(end))) {
				return false;
			}
			pos = end;
			return true;
		}
		return false;
	}

	private Node parseOr() throws ParserException {
		Node left = parseAnd();
		while (accept("or")) { //$NON-NLS-1$
			left = new Binary("or", left, parseAnd()); //$NON-NLS-1$
		}
		return left;
	}

	private Node parseAnd() throws ParserException {
		Node left = parseEquality();
		while (accept("and")) { //$NON-NLS-1$
			left = new Binary("and", left, parseEquality()); //$NON-NLS-1$
		}
		return left;
	}

	private Node parseEquality() throws ParserException {
		Node left = parseUnary();
		while (true) {
			if (accept("<>")) { //$NON-NLS-1$
				left = new Binary("<>", left, parseUnary()); //$NON-NLS-1$
			} else if (accept("=")) { //$NON-NLS-1$
				left = new Binary("=", left, parseUnary()); //$NON-NLS-1$
			} else {
				return left;
			}
		}
	}

	private Node parseUnary() throws ParserException {
		if (accept("not")) { //$NON-NLS-1$
			return new Not(parseUnary());
		}
		return parsePostfix(parsePrimary());
	}

	private Node parsePostfix(Node node) throws ParserException {
		while (true) {
			// Here . and -> act alike, unlike OCL, where . on a collection collects over its
			// elements and -> applies to the collection itself.
			if (accept("->") || accept(".")) { //$NON-NLS-1$ //$NON-NLS-2$
				String name = identifier();
				if (accept("(")) { //$NON-NLS-1$
					List<OCLExpression> arguments = new ArrayList<OCLExpression>();
					if (!accept(")")) { //$NON-NLS-1$
						do {
							arguments.add(parseOr());
						} while (accept(",")); //$NON-NLS-1$
						expect(")"); //$NON-NLS-1$
					}
					node = new Call(node, name, arguments);
				} else {
					node = new Navigation(node, name);
				}
			} else {
				return node;
			}
		}
	}

	private void expect(String token) throws ParserException {
		if (!accept(token)) {
			throw new ParserException("Expected " + token + " at " + pos + " in " + text); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	private String identifier() throws ParserException {
		skipSpace();
		int start = pos;
		while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
			pos++;
		}
		if (start == pos) {
			throw new ParserException("Expected a name at " + pos + " in " + text); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return text.substring(start, pos);
	}

	private Node parsePrimary() throws ParserException {
		skipSpace();
		if (pos >= text.length()) {
			throw new ParserException("Unexpected end of " + text); //$NON-NLS-1$
		}
		char c = text.charAt(pos);
		if (accept("(")) { //$NON-NLS-1$
			Node inner = parseOr();
			expect(")"); //$NON-NLS-1$
			return inner;
		}
		if (c == '\'') {
			int end = text.indexOf('\'', pos + 1);
			if (end < 0) {
				throw new ParserException("Unterminated string in " + text); //$NON-NLS-1$
			}
			String value = text.substring(pos + 1, end);
			pos = end + 1;
			return new Literal(value);
		}
		if (Character.isDigit(c) || c == '-') {
			int start = pos++;
			while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
				pos++;
			}
			String number = text.substring(start, pos);
			return new Literal(number.contains(".") ? (Object) Double.valueOf(number) : (Object) Integer.valueOf(number)); //$NON-NLS-1$
		}
		String name = identifier();
		if ("true".equals(name) || "false".equals(name)) { //$NON-NLS-1$ //$NON-NLS-2$
			return new Literal(Boolean.valueOf(name));
		}
		if ("null".equals(name)) { //$NON-NLS-1$
			return new Literal(null);
		}
		if (accept("::")) { //$NON-NLS-1$
			String literal = identifier();
			return new Literal(enumLiteral(name, literal));
		}
		if ("self".equals(name)) { //$NON-NLS-1$
			return new Self();
		}
		EClassifier type = classifier(name);
		if (type != null) {
			return new TypeLiteral(type);
		}
		return new VariableRef(name);
	}

	private EClassifier classifier(String name) {
		EPackage ePackage = context == null ? null : context.getEPackage();
		return ePackage == null ? null : ePackage.getEClassifier(name);
	}

	private Object enumLiteral(String typeName, String literalName) throws ParserException {
		EClassifier type = classifier(typeName);
		if (!(type instanceof EEnum)) {
			throw new ParserException("Unknown enumeration " + typeName); //$NON-NLS-1$
		}
		EEnumLiteral literal = ((EEnum) type).getEEnumLiteral(literalName);
		if (literal == null) {
			literal = ((EEnum) type).getEEnumLiteralByLiteral(literalName);
		}
		if (literal == null) {
			throw new ParserException("Unknown literal " + typeName + "::" + literalName); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return literal.getInstance();
	}

	/** A parsed expression. */
	public abstract static class Node implements OCLExpression {

		String text;

		/**
		 * Always null here, where an Eclipse OCL expression reports the type found when it was
		 * parsed.
		 */
		public EClassifier getType() {
			return null;
		}

		public Object accept(Visitor visitor) {
			return visitor.visitExpression(this);
		}
	}

	static class Literal extends Node {
		private final Object value;

		Literal(Object value) {
			this.value = value;
		}

		public Object evaluate(Object self, Map<String, Object> variables) {
			return value;
		}
	}

	static class TypeLiteral extends Literal {
		TypeLiteral(EClassifier type) {
			super(type);
		}
	}

	static class Self extends Node {
		public Object evaluate(Object self, Map<String, Object> variables) {
			return self;
		}
	}

	static class VariableRef extends Node {
		private final String name;

		VariableRef(String name) {
			this.name = name;
		}

		/**
		 * An unknown variable fails only at evaluation here, where Eclipse OCL rejects it when
		 * parsing.
		 */
		public Object evaluate(Object self, Map<String, Object> variables) {
			if (!variables.containsKey(name)) {
				throw new IllegalStateException("Unknown variable " + name); //$NON-NLS-1$
			}
			return variables.get(name);
		}
	}

	static class Navigation extends Node {
		private final Node source;

		private final String feature;

		Navigation(Node source, String feature) {
			this.source = source;
			this.feature = feature;
		}

		public Object evaluate(Object self, Map<String, Object> variables) {
			Object object = source.evaluate(self, variables);
			// A null source gives null here, where OCL navigation from null gives invalid.
			if (!(object instanceof EObject)) {
				return null;
			}
			EStructuralFeature f = ((EObject) object).eClass().getEStructuralFeature(feature);
			if (f == null) {
				throw new IllegalStateException("Unknown feature " + feature); //$NON-NLS-1$
			}
			return ((EObject) object).eGet(f);
		}

		public Object accept(Visitor visitor) {
			source.accept(visitor);
			return super.accept(visitor);
		}
	}

	static class Call extends Node implements OperationCallExp {
		private final Node source;

		private final String name;

		private final List<OCLExpression> arguments;

		Call(Node source, String name, List<OCLExpression> arguments) {
			this.source = source;
			this.name = name;
			this.arguments = arguments;
		}

		public int getOperationCode() {
			return "allInstances".equals(name) ? ALL_INSTANCES : 0; //$NON-NLS-1$
		}

		public OCLExpression getSource() {
			return source;
		}

		public List<OCLExpression> getArgument() {
			return arguments;
		}

		public Object evaluate(Object self, Map<String, Object> variables) {
			Object value = source.evaluate(self, variables);
			// Collects only self's root container and its contents, where Eclipse OCL takes the
			// instances from the query's extent map.
			if ("allInstances".equals(name) && value instanceof EClass && self instanceof EObject) { //$NON-NLS-1$
				List<EObject> result = new ArrayList<EObject>();
				EObject root = EcoreUtil.getRootContainer((EObject) self);
				if (((EClass) value).isInstance(root)) {
					result.add(root);
				}
				for (java.util.Iterator<EObject> it = root.eAllContents(); it.hasNext();) {
					EObject next = it.next();
					if (((EClass) value).isInstance(next)) {
						result.add(next);
					}
				}
				return result;
			}
			if ("oclIsUndefined".equals(name)) { //$NON-NLS-1$
				return Boolean.valueOf(value == null);
			}
			if ("size".equals(name)) { //$NON-NLS-1$
				return Integer.valueOf(value instanceof Collection ? ((Collection<?>) value).size()
						: value instanceof String ? ((String) value).length() : 0);
			}
			if ("isEmpty".equals(name) || "notEmpty".equals(name)) { //$NON-NLS-1$ //$NON-NLS-2$
				boolean empty = value == null || (value instanceof Collection && ((Collection<?>) value).isEmpty());
				return Boolean.valueOf("isEmpty".equals(name) == empty); //$NON-NLS-1$
			}
			if ("oclIsKindOf".equals(name) && arguments.size() == 1) { //$NON-NLS-1$
				Object type = arguments.get(0).evaluate(self, variables);
				return Boolean.valueOf(type instanceof EClassifier && ((EClassifier) type).isInstance(value));
			}
			throw new IllegalStateException("Unknown operation " + name); //$NON-NLS-1$
		}

		public Object accept(Visitor visitor) {
			return visitor.visitOperationCallExp(this);
		}
	}

	static class Binary extends Node {
		private final String operator;

		private final Node left;

		private final Node right;

		Binary(String operator, Node left, Node right) {
			this.operator = operator;
			this.left = left;
			this.right = right;
		}

		public Object evaluate(Object self, Map<String, Object> variables) {
			Object a = left.evaluate(self, variables);
			if ("and".equals(operator)) { //$NON-NLS-1$
				// A null left side counts as false here, so null and true is false, where OCL
				// gives invalid.
				return Boolean.valueOf(Boolean.TRUE.equals(a) && Boolean.TRUE.equals(right.evaluate(self, variables)));
			}
			if ("or".equals(operator)) { //$NON-NLS-1$
				return Boolean.valueOf(Boolean.TRUE.equals(a) || Boolean.TRUE.equals(right.evaluate(self, variables)));
			}
			Object b = right.evaluate(self, variables);
			// Java equals decides, so 1 = 1.0 compares an Integer with a Double and is false,
			// where OCL holds it true.
			boolean equal = a == null ? b == null : a.equals(b);
			return Boolean.valueOf("=".equals(operator) == equal); //$NON-NLS-1$
		}

		public Object accept(Visitor visitor) {
			left.accept(visitor);
			right.accept(visitor);
			return super.accept(visitor);
		}
	}

	static class Not extends Node {
		private final Node operand;

		Not(Node operand) {
			this.operand = operand;
		}

		public Object evaluate(Object self, Map<String, Object> variables) {
			return Boolean.valueOf(!Boolean.TRUE.equals(operand.evaluate(self, variables)));
		}
	}
}
