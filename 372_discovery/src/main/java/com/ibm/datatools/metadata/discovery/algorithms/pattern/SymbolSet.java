package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * The SymbolSet class defines a set of symbols.
 *
 */
public class SymbolSet {

	private static Logger logger = Logger.getLogger(SymbolSet.class);


	/**
	 * The set of symbols.
	 */
	private BitVector _set = new BitVector(numSyms());

	/**
	 * Captures whether user specified the symbol in the set to be a member with certainty.
	 */
	private BitVector _sure = new BitVector(numSyms());

	/**
	 * The number of symbols in this set.
	 */
	private int _cardinality;

	/**
	 * The smallest symbol in this set.
	 */
	private char _min;

	/**
	 * The largest symbol in this set.
	 */
	private char _max;

	/**
	 * The string representation of the set of symbols.
	 */
	private String _specification;


	/**
	 * Constructs a symbol set from a symbol range.
	 *
	 * @param start the minimum symbol in the range
	 * @param end the maximum symbol in the range
	 * @throws IllegalArgumentException if <code>start</code> or <code>end</code> is not less than
	 * <code>numSyms()</code>
	 */
	public SymbolSet(char start, char end) {
		// A char is at most 65535 and numSyms() is 65536, so this check can only fail if numSyms()
		// is made smaller.
		if (start >= numSyms() || end >= numSyms()) {
			throw new IllegalArgumentException("Invalid character range: " + start + " to " + end);
		}

		// The range is used only to build the specification; no members are added, so callers must
		// call set afterwards.
		clear();

		if (start == end) {
			_specification = "" + getSymbol(start);
		}
		else {
			_specification = "[" + getSymbolRange(start, end) + "]";
		}
	}


	/**
	 * Constructs a symbol set from a string of one or more sets of symbols.
	 * @param specification the string of symbol sets
	 */
	public SymbolSet(String specification) {
		clear();
		_specification = specification;
	}


	/**
	 * Constructs a set of symbols from an XML node.
	 * @param xml the XML node representing the set of symbols
	 */
	public SymbolSet(Element xml) throws IllegalArgumentException {
		clear();

		if (!xml.getNodeName().equals("SymbolSet")) {
			throw new IllegalArgumentException("Missing element: SymbolSet");
		}
		if (!xml.hasAttribute("specification")) {
			throw new IllegalArgumentException("Missing attribute: specification");
		}

		_specification = xml.getAttribute("specification");

		// Each child is cast to Element, so any whitespace text between Symbol elements raises
		// ClassCastException. Only element-only content is accepted.
		for (Element child = (Element)xml.getFirstChild(); child != null; child = (Element)child.getNextSibling()) {
			if (!child.getNodeName().equals("Symbol")) {
				throw new IllegalArgumentException("Missing element: Symbol");
			}
			if (!child.hasAttribute("sure")) {
				throw new IllegalArgumentException("Missing attribute: sure");
			}

			// Boolean parsing treats any value other than "true", ignoring case, as false.
			boolean sure = (new Boolean(child.getAttribute("sure"))).booleanValue();
			String symbols = ((Text)child.getFirstChild()).getNodeValue();

			set(symbols, sure);
		}
	}


	/**
	 * Returns the upper limit of the number of symbols that may exist in a single character set.
	 * @return the number of symbols in the usual character code page
	 */
	public static int numSyms() {
		// 64 << 10 is 65536, one bit for every char value.
		return 64 << 10;
	}


	/**
	 * Clears this record of the set of symbols.
	 */
	protected void clear() {
		_set.clear();
		_sure.clear();
		_cardinality = 0;
		_min = (char)0;
		_max = (char)0;
	}


	/**
	 * Merges this symbol set with another.
	 * @param set the symbol set with which to merge
	 * @return the number of symbols from <code>set</code> newly marked as sure in this symbol set
	 */
	public int merge(SymbolSet set) {
		int totalSet;
		// When this set already covers the other, the existing specification is kept. When the
		// other covers this set, its specification is taken over. Otherwise the specification is
		// rebuilt from the merged members.
		if (contains(set)) {
			totalSet = set(set);
		}
		else if (set.contains(this)) {
			_specification = set._specification;
			totalSet = set(set);
		}
		else {
			totalSet = set(set);
			_specification = toString();
		}
		return totalSet;
	}


	/**
	 * Promotes a sequence of symbols into an equivalent disjunctive set.
	 * @param symClass the symbol class in which the sequence of symbols is to be promoted
	 * @param symSeen the sequence of symbols to be promoted
	 */
	public void promote(SymbolSet symClass, SymbolSet symSeen) {

		// The specification is taken from the class even though some class members may already be
		// in this set.
		_specification = symClass._specification;

		for (int i = symClass._set.getLowWaterMark(); i <= symClass._set.getHighWaterMark(); i++) {
			if (!this.isSet(i) && symClass.isSet(i)) {
				// A newly added symbol is sure only if the seen set holds it as sure; symbols
				// already present keep their current sure flag.
				this.set((char)i, symSeen.isSet(i) && symSeen.isSure(i));
			}
		}
	}


	/**
	 * Indicates whether a specified symbol is a member of this set.
	 * @param i the symbol code point to test
	 * @return <code>true</code> if the symbol is a member of this set; otherwise <code>false</code>
	 */
	private boolean isSet(int i) {
		return _set.isSet(i);
	}


	/**
	 * Indicates whether a specified symbol is marked as a certain member of this set.
	 * @param i the symbol code point to test
	 * @return <code>true</code> if the symbol is marked as sure; otherwise <code>false</code>
	 */
	private boolean isSure(int i) {
		return _sure.isSet(i);
	}


	/**
	 * Adds a symbol to this set.
	 * @param ch the symbol to add
	 */
	private void set(char ch) {
		_set.set((char)ch);
	}


	/**
	 * Marks this symbol as a certain member of this set.
	 * @param ch the symbol
	 */
	private void sure(char ch) {
		_sure.set((char)ch);
	}


	/**
	 * Adds a symbol to this set.
	 * @param ch the symbol to add
	 * @param sure <code>true</code> if this symbol is a certain member of the set
	 * @return 1 if the symbol is newly marked as sure; otherwise 0
	 */
	public int set(char ch, boolean sure) {

		// if we're already set and not changing the cert level, then nothing to do
		if (isSet(ch) && isSure(ch) == sure) {
			return 0;
		}
		// if we were isSet and now we're not sure, then nothing to do
		else if (isSet(ch) && isSure(ch) && !sure) {
			return 0;
		}

		if (!isSet(ch)) {
			// When the set is empty, _min and _max still hold 0 from clear(), so the first symbol
			// must overwrite both.
			if ((_cardinality == 0) || (ch < _min)) {
				_min = ch;
			}
			if ((_cardinality == 0) || (ch > _max)) {
				_max = ch;
			}
			++_cardinality;
		}

		set(ch);
		if (sure) {
			sure(ch);
		}

		return sure ? 1 : 0;
	}


	/**
	 * Adds a range of symbols to this set.
	 * @param start the minimum symbol to add
	 * @param end the maximum symbol to add
	 * @param sure <code>true</code> if the symbols are certain members of the set
	 * @return the number of symbols newly marked as sure
	 */
	public int set(char start, char end, boolean sure) {
		int totalSet = 0;
		for (char ch = start; ch <= end; ++ch) {
			totalSet += set(ch, sure);
		}
		return totalSet;
	}


	/**
	 * Adds all symbols in a string to this set.
	 * @param chars the string containing the symbols to add
	 * @param sure <code>true</code> if the symbols are certain members of the set
	 * @return the number of symbols newly marked as sure
	 */
	public int set(String chars, boolean sure) {
		int totalSet = 0;
		for (int i = 0; i < chars.length(); ++i) {
			totalSet += set(chars.charAt(i), sure);
		}
		return totalSet;
	}


	/**
	 * Adds all symbols in a set to this set.
	 * @param set the set containing the symbols to add
	 * @return the number of symbols newly marked as sure
	 */
	public int set(SymbolSet set) {
		int totalSet = 0;
		for (int i = set._set.getLowWaterMark(); i <= set._set.getHighWaterMark(); i++) {
			if (set.isSet(i)) {
				totalSet += set((char)i, set.isSure(i));
			}
		}
		return totalSet;
	}


	/**
	 * Indicates whether a specified symbol is contained in this set.
	 * @param ch the symbol to test
	 * @return <code>true</code> if the symbol is contained in this set; otherwise <code>false</code>
	 */
	public boolean contains(int ch) {
		return isSet(ch);
	}


	/**
	 * Indicates whether this set of symbols contains the specified set of symbols.
	 * @param set the specified set of symbols
	 * @return <code>true</code> if this set of symbols contains the specified set of symbols; otherwise
	 * <code>false</code>
	 */
	public boolean contains(SymbolSet set) {

		// Bounds are compared first so sets whose ranges do not overlap are rejected without
		// scanning.
		if (this._set.getLowWaterMark() <= set._set.getHighWaterMark() && this._set.getHighWaterMark() >= set._set.getLowWaterMark()) {
			for (int i = set._set.getLowWaterMark(); i <= set._set.getHighWaterMark(); i++) {
				if (set.isSet(i)) {
					if (!contains(i)) {
						return false;
					}
				}
			}
			return true;
		}
		else {
			return false;
		}
	}


	/**
	 * Indicates whether this symbol is a member of this set marked as sure.
	 * @param ch the symbol to test
	 * @return <code>true</code> if this symbol is a member of this set marked as sure; otherwise
	 * <code>false</code>
	 */
	public boolean containsDefinitely(int ch) {
		if (isSet(ch) && isSure(ch)) {
			return true;
		}
		else {
			return false;
		}
	}


	/**
	 * Indicates whether every symbol of the specified set is a member of this set marked as sure.
	 * @param set the set of symbols to test
	 * @return <code>true</code> if every symbol of the specified set is a member of this set marked as sure;
	 * otherwise <code>false</code>
	 */
	public boolean containsDefinitely(SymbolSet set) {

		// Same range pre-check as contains(SymbolSet), but every member must also be marked sure
		// here.
		if (this._set.getLowWaterMark() <= set._set.getHighWaterMark() && this._set.getHighWaterMark() >= set._set.getLowWaterMark()) {
			for (int i = set._set.getLowWaterMark(); i <= set._set.getHighWaterMark(); i++) {
				if (set.isSet(i)) {
					if (!containsDefinitely(i)) {
						return false;
					}
				}
			}
			return true;
		}
		else {
			return false;
		}
	}


	/**
	 * Indicates whether this symbol set recognizes the same symbols as another symbol set.
	 * @param set the other symbol set
	 * @return <code>true</code> if this symbol set recognizes the same symbols as another symbol set; otherwise
	 * <code>false</code>
	 */
	public boolean equals(SymbolSet set) {
		return this._set.equals(set._set);
	}


	/**
	 * Indicates whether this symbol set shares any symbols with another symbol set.
	 * @param set the other symbol set
	 * @return <code>true</code> if this symbol set shares any symbols with another symbol set; otherwise
	 * <code>false</code>
	 */
	public boolean intersects(SymbolSet set) {
		return this._set.intersects(set._set);
	}


	/**
	 * Returns the number of symbols contained in the intersection of this set of symbols with another set of
	 * symbols.
	 * @param set the other set of symbols
	 * @return the number of symbols contained in the intersection of this set of symbols with another set of
	 * symbols
	 */
	public int intersectionSize(SymbolSet set) {
		return this._set.intersectionSize(set._set);
	}


	/**
	 * Returns the number of symbols contained in the union of this set of symbols with another set of symbols.
	 * @param set the other set of symbols
	 * @return the number of symbols contained in the union of this set of symbols with another set of symbols
	 */
	public int unionSize(SymbolSet set) {
		return this._set.unionSize(set._set);
	}


	/**
	 * Calculates the expansion as part of a pairwise-merge agglomerative algorithm.
	 * @param support the support for this symbol set
	 * @param other the other symbol set
	 * @param otherSupport the support for the other symbol set
	 * @return the expansion
	 */
	protected double calcExpansion(double support, SymbolSet other, double otherSupport) {
		double totalYes = 0;
		double totalYesUnsure = 0;

		// Both sets' supports are added over the combined range. The ratio is all support divided
		// by sure support: for example, sure 3 and unsure 1 give 4 / 3. It is NaN or infinity when
		// nothing is sure.
		for (int i = Math.min(this._set.getLowWaterMark(), other._set.getLowWaterMark()); i <= Math.max(this._set.getHighWaterMark(), other._set.getHighWaterMark()); i++) {
			boolean isSet = this.isSet(i);
			boolean isSure = this.isSure(i);
			boolean isSet2 = other.isSet(i);
			boolean isSure2 = other.isSure(i);

			totalYes += (isSet && isSure) ? support : 0;
			totalYesUnsure += (isSet && !isSure) ? support : 0;
			totalYes += (isSet2 && isSure2) ? otherSupport : 0;
			totalYesUnsure += (isSet2 && !isSure2) ? otherSupport : 0;
		}
		return (totalYes + totalYesUnsure) / totalYes;
	}


	/**
	 * Returns the number of symbols included in this set.
	 * @return the number of symbols included in this set
	 */
	public int getCardinality() {
		return _cardinality;
	}


	/**
	 * Returns a string representation of the set of symbols.
	 * @return a string representation of the set of symbols
	 */
	public String getSpecification() {
		return _specification;
	}


	/**
	 * Returns a string representation of a symbol.
	 * @param ch the symbol to represent
	 * @return a string representation of the symbol
	 */
	private static String getSymbol(char ch) {
		if (".+*|()[]{}-\\^$?".indexOf(ch) >= 0) {
			return "\\" + ch;
			}
		else {
			return "" + ch;
		}
	}


	/**
	 * Returns a string representation of the symbol range.
	 * @param start the minimum symbol in the range
	 * @param end the maximum symbol in the range
	 * @return a string representation of the symbol range
	 */
	private static String getSymbolRange(char start, char end) {

		if (start == end) {
			return SymbolSet.getSymbol(start);
		}
		else if (start == end - 1) {
			return SymbolSet.getSymbol(start) + SymbolSet.getSymbol(end);
		}
		else if (start == end - 2) {
			return SymbolSet.getSymbol(start) + SymbolSet.getSymbol((char)(start + 1)) + SymbolSet.getSymbol(end);
		}
		else {
			return SymbolSet.getSymbol(start) + "-" + SymbolSet.getSymbol(end);
		}
	}


	/**
	 * Returns a string representation of the set of symbols.
	 * @return a string representation of the set of symbols
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		if (_cardinality > 1) {
			sb.append("[");
		}

		int first = -1;
		// The loop runs one past the high-water mark so the last open run is flushed, and the
		// numSyms bound keeps isSet from reading past the end.
		for (int i = _set.getLowWaterMark(); i <= _set.getHighWaterMark()+1; i++) {

			if (i < SymbolSet.numSyms() && isSet(i)) {
				if (first < 0) {
					first = i;
				}
			}
			else {
				if (first >= 0) {
					sb.append(SymbolSet.getSymbolRange((char)first, (char)(i-1)));
					first = -1;
				}
			}
		}

		if (_cardinality > 1) {
			sb.append("]");
		}

		return sb.toString();
	}


	/**
	 * Writes an XML representation of the set of symbols to a previously allocated string buffer.
	 * @param sb the previously allocated string buffer
	 * @return Returns the string buffer to which the XML representation was written.
	 */
	protected StringBuffer toXML(StringBuffer sb) {
		sb.append("<SymbolSet specification=\"" + XMLUtil.encodeString(_specification) + "\">");

		boolean foundFirst = false;

		// Sure symbols go into one Symbol element and unsure ones into a second. The XML
		// constructor reads them back through set(String, boolean).
		for (int i = _set.getLowWaterMark(); i <= _set.getHighWaterMark(); i++) {
			if (isSet(i) && isSure(i)) {
				if (!foundFirst) {
					sb.append("<Symbol sure=\"true\">");
					foundFirst = true;
				}
				sb.append(XMLUtil.encodeString("" + (char)i));
			}
		}

		if (foundFirst) {
			sb.append("</Symbol>");
		}
		foundFirst = false;

		for (int i = _set.getLowWaterMark(); i <= _set.getHighWaterMark(); i++) {
			if (isSet(i) && !isSure(i)) {
				if (!foundFirst) {
					sb.append("<Symbol sure=\"false\">");
					foundFirst = true;
				}
				sb.append(XMLUtil.encodeString("" + (char)i));
			}
		}

		if (foundFirst) {
			sb.append("</Symbol>");
		}

		sb.append("</SymbolSet>");

		return sb;
	}


	/**
	 * Picks a random symbol from this set.
	 * @return the randomly picked symbol
	 */
	public char generateSample() {

		// Math.random() is below 1.0, so n lies in [0, _cardinality) and always matches a member
		// while the cardinality is accurate. An empty set reaches the fallback.
		int n = (int)(Math.random() * _cardinality);

		for (int i = _set.getLowWaterMark(); i <= _set.getHighWaterMark(); i++) {
			if (isSet(i)) {
				if (n == 0) {
					return (char)i;
				}
				n--;
			}
		}

		logger.fatal("Could not pick random symbol");
		return 'x';
	}


	/**
	 * Compares this symbol set with another symbol set.
	 * @param s the other symbol set
	 * @return the difference of the indices of the first set symbols in each object
	 */
	public int compareTo(SymbolSet s) {
		// This orders sets only by their lowest symbol; sets with the same lowest symbol compare
		// as equal.
		return (this._set.getLowWaterMark() - s._set.getLowWaterMark());
	}


	/**
	 * Returns the smallest symbol in the set.
	 * @return the smallest symbol in the set
	 */
	public int getLowWaterMark() {
		return this._set.getLowWaterMark();
	}


	/**
	 * Returns the largest symbol in the set.
	 * @return the largest symbol in the set
	 */
	public int getHighWaterMark() {
		return this._set.getHighWaterMark();
	}
}
