package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import org.w3c.dom.Element;

/**
 * The Transition class defines a transition to another state in a stochastic character finite automaton.
 *
 */
public class Transition {

	/**
	 * The destination state to which this transition leads.
	 */
	protected State _next;

	/**
	 * The support for this transition.
	 */
	protected double _support;

	/**
	 * The confidence for this transition.
	 */
	protected double _confidence;

	/**
	 * The regular expression string representing this transition.
	 */
	protected String _expr;

	/**
	 * The minimum number of iterations of this transition seen in the sequences of symbols.
	 */
	protected int _minIter;

	/**
	 * The maximum number of iterations of this transition seen in the sequences of symbols.
	 */
	protected int _maxIter;

	/**
	 * The number of distinct paths leading to this transition.
	 */
	protected double _numPaths;

	/**
	 * The number of symbols not protected by containing state.
	 */
	protected int _numUnprotectedSyms;

	/**
	 * Captures whether this transition is a disjunction encapsulating a set of alternate transitions of the
	 * same length to reduce the number of transitions from the state.
	 */
	protected boolean _isDisjunction;


	/**
	 * Constructs a new transition.
	 * @param dest the destination state to which this transition leads
	 * @param support the support for this transition
	 * @param confidence the confidence for this transition
	 */
	protected Transition(State dest, double support, double confidence) {
		_next = dest;
		_support = support;
		_confidence = confidence;
		_expr = "";
		// A new transition is traversed exactly once, and its path count starts at 1.
		_minIter = 1;
		_maxIter = 1;
		_numPaths = 1;
		_numUnprotectedSyms = 0;
		_isDisjunction = false;
	}


	/**
	 * Constructs a transition from an XML node.
	 * @param dest the destination state to which this transition leads
	 * @param xml the XML node representing the transition
	 */
	protected Transition(State dest, Element xml) {

		if (!xml.getNodeName().equals("Transition")) {
			throw new IllegalArgumentException("Missing element: Transition");
		}
		if (!xml.hasAttribute("dest")) {
			throw new IllegalArgumentException("Missing attribute: dest");
		}
		// The dest attribute must match the id of the state passed in, so the XML cannot point a
		// transition at a different state than the caller wires it to.
		if (Integer.parseInt(xml.getAttribute("dest")) != dest.getId()) {
			throw new IllegalArgumentException("Invalid destination: " + xml.getAttribute("dest"));
		}
		if (!xml.hasAttribute("support")) {
			throw new IllegalArgumentException("Missing attribute: support");
		}
		if (!xml.hasAttribute("confidence")) {
			throw new IllegalArgumentException("Missing attribute: confidence");
		}
		if (!xml.hasAttribute("minIter")) {
			throw new IllegalArgumentException("Missing attribute: minIter");
		}
		if (!xml.hasAttribute("maxIter")) {
			throw new IllegalArgumentException("Missing attribute: maxIter");
		}

		_next = dest;
		// The expression, path count, unprotected count and disjunction flag are not in the XML,
		// so they are reset to their constructor defaults.
		_support = (new Double(xml.getAttribute("support"))).doubleValue();
		_confidence = (new Double(xml.getAttribute("confidence"))).doubleValue();
		_expr = "";
		_minIter = Integer.parseInt(xml.getAttribute("minIter"));
		_maxIter = Integer.parseInt(xml.getAttribute("maxIter"));
		_numPaths = 1;
		_numUnprotectedSyms = 0;
		_isDisjunction = false;
	}


	/**
	 * Writes an XML representation of this transition to a previously allocated string buffer.
	 *
	 * @param sb the previously allocated string buffer
	 *
	 * @return the string buffer to which the XML representation was written
	 */
	protected StringBuffer toXML(StringBuffer sb) {
		// Only destination, support, confidence and iteration bounds are written, matching exactly
		// what the XML constructor reads back.
		sb.append("<Transition dest=\"");
		sb.append(_next.getId());
		sb.append("\" support=\"");
		sb.append(_support);
		sb.append("\" confidence=\"");
		sb.append(_confidence);
		sb.append("\" minIter=\"");
		sb.append(_minIter);
		sb.append("\" maxIter=\"");
		sb.append(_maxIter);
		sb.append("\"/>");
		return sb;
	}


	/**
	 * Returns the destination state to which this transition leads.
	 *
	 * @return the destination state to which this transition leads
	 */
	protected State getNext() {
		return _next;
	}


	/**
	 * Returns the support for this transition.
	 *
	 * @return the support for this transition
	 */
	protected double getSupport() {
		return _support;
	}


	/**
	 * Returns the confidence for this transition.
	 *
	 * @return the confidence for this transition
	 */
	protected double getConfidence() {
		return _confidence;
	}


	/**
	 * Returns the regular expression string representing this transition.
	 *
	 * @return the regular expression string representing this transition
	 */
	protected String getExpr() {
		return _expr;
	}


	/**
	 * Returns the minimum number of iterations of this transition seen in the sequences of symbols.
	 *
	 * @return the minimum number of iterations of this transition seen in the sequences of symbols
	 */
	protected int getMinIter() {
		return _minIter;
	}


	/**
	 * Returns the maximum number of iterations of this transition seen in the sequences of symbols.
	 *
	 * @return the maximum number of iterations of this transition seen in the sequences of symbols
	 */
	protected int getMaxIter() {
		return _maxIter;
	}


	/**
	 * Returns the number of distinct paths leading to this transition.
	 *
	 * @return the number of distinct paths leading to this transition
	 */
	protected double getNumPaths() {
		return _numPaths;
	}


	/**
	 * Returns the number of symbols not protected by containing state.
	 *
	 * @return the number of symbols not protected by containing state
	 */
	public int getNumUnprotectedSyms() {
		return _numUnprotectedSyms;
	}


	/**
	 * Indicates whether this transition is a disjunction encapsulating a set of alternate transitions of the same
	 * length to reduce the number of transitions from the state.
	 *
	 * @return <code>true</code> if this transition is a disjunction encapsulating a set of alternate transitions
	 * of the same length to reduce the number of transitions from the state
	 */
	protected boolean isDisjunction() {
		return _isDisjunction;
	}
}
