package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The SymbolClass class defines a class of symbols that can be merged into a single disjunctive class.
 *
 */
public class SymbolClass {

	/**
	 * The predefined symbol classes: digits, upper- and lowercase letters and names, their ISO Latin-1
	 * variants, and printable characters.
	 */
	private static SymbolClass _class[] = {
		new SymbolClass("numeric", "[0-9]"),
		new SymbolClass("uppercase letter", "[A-Z]"),
		new SymbolClass("uppercase name", "[A-Z\\.\\- \\t]"),
		new SymbolClass("lowercase letter", "[a-z]"),
		new SymbolClass("lowercase name", "[a-z\\.\\- \\t]"),
		new SymbolClass("letter", "[A-Za-z]"),
		new SymbolClass("name", "[A-Za-z\\.\\- \\t]"),
		new SymbolClass("uppercase isolatin1 letter", "[A-ZÀ-ÿ]"),
		new SymbolClass("uppercase isolatin1 name", "[A-ZÀ-ÿ\\.\\- \\t]"),
		new SymbolClass("lowercase isolatin1 letter", "[a-zÀ-ÿ]"),
		new SymbolClass("lowercase isolatin1 name", "[a-zÀ-ÿ\\.\\- \\t]"),
		new SymbolClass("isolatin1 letter", "[A-Za-zÀ-ÿ]"),
		new SymbolClass("isolatin1 name", "[A-Za-zÀ-ÿ\\.\\- \\t]"),
		new SymbolClass("printable", "."),
		new SymbolClass("printable isolatin1", "[.¡-ÿ]")
	};

	static {
		// Each predefined class gets its members through setClass, and each required group through
		// setRequired; the regular expression in the constructor only becomes the specification
		// string and adds no members.
		_class[0].setClass('0', '9');
		_class[1].setClass('A', 'Z');
		_class[2].setClass('A', 'Z');
		_class[2].setClass(".- \t");
		// A name class is promotable only when the seen symbols include at least one letter and at
		// least one of the period, hyphen, space or tab, since every required group must intersect
		// the seen set.
		_class[2].setRequired('A', 'Z');
		_class[2].setRequired(".- \t");
		_class[3].setClass('a', 'z');
		_class[4].setClass('a', 'z');
		_class[4].setClass(".- \t");
		_class[4].setRequired('a', 'z');
		_class[4].setRequired(".- \t");
		_class[5].setClass('A', 'Z');
		_class[5].setClass('a', 'z');
		_class[5].setRequired('A', 'Z');
		_class[5].setRequired('a', 'z');
		_class[6].setClass('A', 'Z');
		_class[6].setClass('a', 'z');
		_class[6].setClass(".- \t");
		_class[6].setRequired('A', 'Z');
		_class[6].setRequired('a', 'z');
		_class[6].setRequired(".- \t");
		_class[7].setClass('A', 'Z');
		_class[7].setClass('À', 'ÿ');
		_class[7].setRequired('A', 'Z');
		_class[7].setRequired('À', 'ÿ');
		_class[8].setClass('A', 'Z');
		_class[8].setClass('À', 'ÿ');
		_class[8].setClass(".- \t");
		_class[8].setRequired('A', 'Z');
		_class[8].setRequired('À', 'ÿ');
		_class[8].setRequired(".- \t");
		_class[9].setClass('a', 'z');
		_class[9].setClass('À', 'ÿ');
		_class[9].setRequired('a', 'z');
		_class[9].setRequired('À', 'ÿ');
		_class[10].setClass('a', 'z');
		_class[10].setClass('À', 'ÿ');
		_class[10].setClass(".- \t");
		_class[10].setRequired('a', 'z');
		_class[10].setRequired('À', 'ÿ');
		_class[10].setRequired(".- \t");
		_class[11].setClass('A', 'Z');
		_class[11].setClass('a', 'z');
		_class[11].setClass('À', 'ÿ');
		_class[11].setRequired('A', 'Z');
		_class[11].setRequired('a', 'z');
		_class[11].setRequired('À', 'ÿ');
		_class[12].setClass('A', 'Z');
		_class[12].setClass('a', 'z');
		_class[12].setClass('À', 'ÿ');
		_class[12].setClass(".- \t");
		_class[12].setRequired('A', 'Z');
		_class[12].setRequired('a', 'z');
		_class[12].setRequired('À', 'ÿ');
		_class[12].setRequired(".- \t");
		// The printable range runs from space through tilde, so tab and other control characters
		// are not members of this class.
		_class[13].setClass(' ', '~');
		// Each of the four required groups (digit, uppercase, lowercase, punctuation) must appear
		// in the seen set before this class can be promoted.
		_class[13].setRequired('0', '9');
		_class[13].setRequired('A', 'Z');
		_class[13].setRequired('a', 'z');
		_class[13].setRequired(" !\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~");
		_class[14].setClass(' ', '~');
		_class[14].setClass('¡', 'ÿ');
		_class[14].setRequired('0', '9');
		_class[14].setRequired('A', 'Z');
		_class[14].setRequired('a', 'z');
		_class[14].setRequired(" !\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~");
		_class[14].setRequired('¡', 'ÿ');
	}


	/**
	 * The name of this symbol class.
	 */
	private String _name;

	/**
	 * The set of symbols included in this symbol class.
	 */
	private SymbolSet _symsClass;

	/**
	 * The sets of symbols of which at least one from each must be used in the disjunctive class.
	 */
	private Vector _symsRequired;

	/**
	 * The set of symbols to promote into the disjunctive class.
	 */
	private SymbolSet _symsSeen;

	/**
	 * Indicates whether some symbol from each symbol set in the <code>_symsRequired</code> vector is contained
	 * in the <code>_symsSeen</code> set.
	 */
	private boolean _symsRequiredInSeen;

	/**
	 * The number of symbols contained in the intersection of the sets <code>_symsClass &#x2229;
	 * _symsSeen</code>.
	 */
	private int _symsSeenIntersectionSize;

	/**
	 * Indicates whether containment properties need to be recalculated.
	 */
	private boolean _recalcSymContainment;


	/**
	 * Constructs a new symbol class object.
	 *
	 * @param name the name of the symbol class
	 * @param specification the regular expression specifying this symbol class
	 */
	public SymbolClass(String name, String specification) {
		_name = name;
		// The specification string is stored as given and not parsed, so this set starts empty
		// until setClass adds members.
		_symsClass = new SymbolSet(specification);
		_symsRequired = new Vector();
		// The seen set starts empty, so getExpansion returns -1.0 until setSeen adds symbols.
		_symsSeen = new SymbolSet("");
		// Flag the cached containment values as stale so the first canPromote or getExpansion
		// computes them.
		_recalcSymContainment = true;
	}


	/**
	 * Adds a symbol or symbol range to this class.
	 * @param start the minimum symbol code in the range
	 * @param end the maximum symbol code in the range
	 */
	public void setClass(char start, char end) {
		// Class members are added as unsure; only the required groups are marked sure.
		_symsClass.set(start, end, false);
		_recalcSymContainment = true;
	}


	/**
	 * Adds a set of symbols to this class.
	 * @param chars a string representing the set of symbols to add
	 */
	public void setClass(String chars) {
		_symsClass.set(chars, false);
		_recalcSymContainment = true;
	}


	/**
	 * Adds a symbol or symbol range to the set of symbols of which at least one from each range must be used
	 * in the disjunctive class.
	 * @param start the minimum symbol code in the range
	 * @param end the maximum symbol code in the range
	 */
	public void setRequired(char start, char end) {
		// The specification is built from the range, and the members are added separately here as
		// sure.
		SymbolSet set = new SymbolSet(start, end);
		set.set(start, end, true);
		_symsRequired.add(set);
		_recalcSymContainment = true;
	}


	/**
	 * Adds a set of symbols to the set of symbols of which at least one from each range must be used
	 * in the disjunctive class.
	 * @param chars a string representing the set of symbols to add
	 */
	public void setRequired(String chars) {
		SymbolSet set = new SymbolSet(chars);
		set.set(chars, true);
		_symsRequired.add(set);
		_recalcSymContainment = true;
	}


	/**
	 * Resets the set of symbols to promote into the disjunctive class to the empty set.
	 */
	public void clearSeen() {
		_symsSeen.clear();
		_recalcSymContainment = true;
	}


	/**
	 * Adds a sequence of symbols to the set to promote into the disjunctive class.
	 * @param set the sequence of symbols to add
	 */
	public void setSeen(SymbolSet set) {
		// This adds to the seen set rather than replacing it, so callers must call clearSeen
		// before starting a new sequence.
		_symsSeen.set(set);
		_recalcSymContainment = true;
	}


	/**
	 * Recalculates containment properties if necessary.
	 */
	private void recalculateSymContainment() {

		// The cached values stay valid until a setter or clearSeen sets the flag again.
		if (!_recalcSymContainment) {
			return;
		}

		_symsSeenIntersectionSize = _symsClass.intersectionSize(_symsSeen);

		// With no required groups this stays true, so the requirement holds trivially.
		_symsRequiredInSeen = true;
		Enumeration r = _symsRequired.elements();
		while (r.hasMoreElements()) {
			SymbolSet s = (SymbolSet)r.nextElement();
			// Stop at the first required group with no seen symbol; one missing group is enough to
			// block promotion.
			_symsRequiredInSeen = s.intersects(_symsSeen);
			if (_symsRequiredInSeen == false) {
				break;
			}
		}

		_recalcSymContainment = false;
	}


	/**
	 * Indicates whether the previously seen set of symbols may be promoted into this class.
	 * @param set the set of symbols to test for promotability
	 * @return <code>true</code> if the previously seen set of symbols may be promoted into this class; otherwise
	 * <code>false</code>.
	 */
	public boolean canPromote(SymbolSet set) {

		recalculateSymContainment();

		// The tested set must be a strict subset of the class, so promoting into an identical set
		// is refused. This checks the argument, while the required-group test checks the seen set.
		if (_symsRequiredInSeen == true && _symsClass.contains(set) && !_symsClass.equals(set)) {
			return true;
		}
		else {
			return false;
		}
	}


	/**
	 * Calculates the ratio of the cardinality of the set of symbols included in this symbol class to the
	 * cardinality of the intersection of this symbol class with the set of previously seen symbols.
	 * @return Returns the ratio of the cardinality of the set of symbols included in this symbol class to the
	 * cardinality of the intersection of this symbol class with the set of previously seen symbols. If there
	 * were no symbols previously seen, then this method returns <code>-1.0</code>.
	 */
	public double getExpansion() {

		// Checked before recalculating so an empty seen set gives -1.0 rather than dividing by a
		// zero intersection.
		if (_symsSeen.getCardinality() == 0) {
			return -1.0;
		}
		recalculateSymContainment();

		// For example, "numeric" has 10 members; if the seen symbols include 2 digits, the result
		// is 10 / 2 = 5.0. A seen set with no digits gives an intersection of zero, and the
		// floating-point division yields infinity.
		return 1.0 * _symsClass.getCardinality() / _symsSeenIntersectionSize;
	}


	/**
	 * Returns the set of symbols included in this characteristic class.
	 * @return the set of symbols included in this characteristic class
	 */
	public SymbolSet getSymsClass() {
		return _symsClass;
	}


	/**
	 * Return the set of previously seen symbols to be promoted into the disjunctive character class.
	 * @return the set of previously seen symbols to be promoted into the disjunctive character class
	 */
	public SymbolSet getSymsSeen() {
		return _symsSeen;
	}


	/**
	 * Returns the name of the symbol class.
	 * @return the name of the symbol class
	 */
	public String getName() {
		return _name;
	}


	/**
	 * Returns the array of predefined symbol classes.
	 * @return the array of predefined symbol classes
	 */
	public static SymbolClass[] getClasses() {
		return _class;
	}

}
