/*
 * Records which of fourteen arithmetic conditions an operation raised, one bit per condition in a
 * BitSet. Each condition has an is/set pair that reads or sets its bit. The set methods only turn
 * bits on, so conditions accumulate until resetAll clears them. setAll merges another record by
 * OR, toCompactString renders the set bits as one letter each, and equals and hashCode compare
 * records by their set bits alone.
 */
package com.ibm.eou.decimal;

import java.util.BitSet;

/**
 * The set of conditions that resulted from performing an operation in a
 * {@link ArithmeticContext} model context.
 */
public class ArithmeticConditions {

	/**
	 * Bit indices 0 to 13 give each condition its own position in fConditions; toCompactString
	 * emits its letters in this same order, so renumbering changes its output.
	 */
	private static final int	BIT_CLAMPED					  = 0;

	private static final int	BIT_CONVERSION_SYNTAX			  = 1;

	private static final int	BIT_DIVISION_BY_ZERO			  = 2;

	private static final int	BIT_DIVISION_IMPOSSIBLE			  = 3;

	private static final int	BIT_DIVISION_UNDEFINED			  = 4;

	private static final int	BIT_INEXACT					  = 5;

	private static final int	BIT_INSUFFICIENT_STORAGE		  = 6;

	private static final int	BIT_INVALID_CONTEXT				  = 7;

	private static final int	BIT_INVALID_OPERATION			  = 8;

	private static final int	BIT_LOST_DIGITS					  = 9;

	private static final int	BIT_OVERFLOW					  = 10;

	private static final int	BIT_ROUNDED					  = 11;

	private static final int	BIT_SUBNORMAL					  = 12;

	private static final int	BIT_UNDERFLOW					  = 13;

	/**
	 * Holds one bit per condition; a fresh object has every bit clear, meaning no condition has
	 * been raised.
	 */
	private final BitSet		fConditions						  = new BitSet();

	public boolean isClamped() {
		return this.fConditions.get(BIT_CLAMPED);
	}

	public void setClamped() {
		// Setting is idempotent: raising the same condition twice leaves a single bit set.
		this.fConditions.set(BIT_CLAMPED);
	}

	public boolean isConversionSyntax() {
		return this.fConditions.get(BIT_CONVERSION_SYNTAX);
	}

	public void setConversionSyntax() {
		this.fConditions.set(BIT_CONVERSION_SYNTAX);
	}

	public boolean isDivisionByZero() {
		return this.fConditions.get(BIT_DIVISION_BY_ZERO);
	}

	public void setDivisionByZero() {
		this.fConditions.set(BIT_DIVISION_BY_ZERO);
	}

	public boolean isDivisionImpossible() {
		return this.fConditions.get(BIT_DIVISION_IMPOSSIBLE);
	}

	public void setDivisionImpossible() {
		this.fConditions.set(BIT_DIVISION_IMPOSSIBLE);
	}

	public boolean isDivisionUndefined() {
		return this.fConditions.get(BIT_DIVISION_UNDEFINED);
	}

	public void setDivisionUndefined() {
		this.fConditions.set(BIT_DIVISION_UNDEFINED);
	}

	public boolean isInexact() {
		return this.fConditions.get(BIT_INEXACT);
	}

	public void setInexact() {
		this.fConditions.set(BIT_INEXACT);
	}

	public boolean isInsufficientStorage() {
		return this.fConditions.get(BIT_INSUFFICIENT_STORAGE);
	}

	public void setInsufficientStorage() {
		this.fConditions.set(BIT_INSUFFICIENT_STORAGE);
	}

	public boolean isInvalidContext() {
		return this.fConditions.get(BIT_INVALID_CONTEXT);
	}

	public void setInvalidContext() {
		this.fConditions.set(BIT_INVALID_CONTEXT);
	}

	public boolean isInvalidOperation() {
		return this.fConditions.get(BIT_INVALID_OPERATION);
	}

	public void setInvalidOperation() {
		this.fConditions.set(BIT_INVALID_OPERATION);
	}

	public boolean isLostDigits() {
		return this.fConditions.get(BIT_LOST_DIGITS);
	}

	public void setLostDigits() {
		this.fConditions.set(BIT_LOST_DIGITS);
	}

	public boolean isOverflow() {
		return this.fConditions.get(BIT_OVERFLOW);
	}

	public void setOverflow() {
		this.fConditions.set(BIT_OVERFLOW);
	}

	public boolean isRounded() {
		return this.fConditions.get(BIT_ROUNDED);
	}

	public void setRounded() {
		this.fConditions.set(BIT_ROUNDED);
	}

	public boolean isSubnormal() {
		return this.fConditions.get(BIT_SUBNORMAL);
	}

	public void setSubnormal() {
		this.fConditions.set(BIT_SUBNORMAL);
	}

	public boolean isUnderflow() {
		return this.fConditions.get(BIT_UNDERFLOW);
	}

	public void setUnderflow() {
		this.fConditions.set(BIT_UNDERFLOW);
	}

	/**
	 * Logically OR the conditions in {@code other} with the conditions in this object.
	 * 
	 * @param other the set of conditions to add to this object
	 */
	public void setAll(final ArithmeticConditions other) {
		// Bits already set here stay set, so merging can only add conditions; a record holding
		// Inexact ORed with one holding Rounded ends with both. A null other throws
		// NullPointerException on the field access.
		this.fConditions.or(other.fConditions);
	}

	/**
	 * Reset the contents of this object.
	 */
	public void resetAll() {
		// Clears the fourteen condition bits one by one; since no other bit is ever set, the set
		// ends empty and the record equals a freshly created one.
		this.fConditions.clear(BIT_CLAMPED);
		this.fConditions.clear(BIT_CONVERSION_SYNTAX);
		this.fConditions.clear(BIT_DIVISION_BY_ZERO);
		this.fConditions.clear(BIT_DIVISION_IMPOSSIBLE);
		this.fConditions.clear(BIT_DIVISION_UNDEFINED);
		this.fConditions.clear(BIT_INEXACT);
		this.fConditions.clear(BIT_INSUFFICIENT_STORAGE);
		this.fConditions.clear(BIT_INVALID_CONTEXT);
		this.fConditions.clear(BIT_INVALID_OPERATION);
		this.fConditions.clear(BIT_LOST_DIGITS);
		this.fConditions.clear(BIT_OVERFLOW);
		this.fConditions.clear(BIT_ROUNDED);
		this.fConditions.clear(BIT_SUBNORMAL);
		this.fConditions.clear(BIT_UNDERFLOW);
	}

	/**
	 * Return the current state of this object as a String in a compact and standard representation.
	 * 
	 * @return A string representing the current state of this object.
	 */
	public String toCompactString() {
		// The capacity is only a size hint; letters are appended in bit order, so a record with
		// Inexact and Rounded gives "IR".
		final StringBuffer result = new StringBuffer(this.fConditions.size());
		if(this.isClamped()) {
			result.append('C');
		}
		if(this.isConversionSyntax()) {
			result.append('X');
		}
		if(this.isDivisionByZero()) {
			result.append('Z');
		}
		if(this.isDivisionImpossible()) {
			result.append('V');
		}
		if(this.isDivisionUndefined()) {
			result.append('N');
		}
		if(this.isInexact()) {
			result.append('I');
		}
		if(this.isInsufficientStorage()) {
			result.append('G');
		}
		if(this.isInvalidContext()) {
			result.append('T');
		}
		if(this.isInvalidOperation()) {
			result.append('P');
		}
		if(this.isLostDigits()) {
			result.append('L');
		}
		if(this.isOverflow()) {
			result.append('O');
		}
		if(this.isRounded()) {
			result.append('R');
		}
		if(this.isSubnormal()) {
			result.append('S');
		}
		if(this.isUnderflow()) {
			result.append('U');
		}
		// An empty set yields "-" rather than an empty string, so a record with no conditions
		// still prints a visible token.
		return result.length() == 0 ? "-" : result.toString();
	}

	@Override
	public boolean equals(final Object other) {
		if(other instanceof ArithmeticConditions) {
			// Two records are equal exactly when the same conditions are set, whatever order they
			// were raised in.
			return this.fConditions.equals(((ArithmeticConditions)other).fConditions);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Derived from the BitSet's hash so that equal records, which hold equal BitSets, hash
		// alike.
		return 17 * this.fConditions.hashCode();
	}

}
