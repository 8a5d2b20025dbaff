/*
 * Wraps a parsed numeric token and reads its image as a decimal int on demand. Equality compares
 * the parsed values, so 007 equals 7.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

class LiteralNumber {
	private Token litNumber;

	LiteralNumber(Token number) {
		litNumber = number;
	}

	Token getLiteralNumber() {
		return litNumber;
	}

	boolean equals(LiteralNumber litNumber) {
		if (Integer.parseInt((this.getLiteralNumber()).image) != Integer.parseInt((litNumber.getLiteralNumber()).image))
			return false;
		return true;
	}

	/**
	 * Prefixes a minus to the shared token's image. A second call yields a double minus that
	 * parseInt rejects.
	 */
	void setAsNegative() {
		(this.getLiteralNumber()).image = new StringBuffer("-").append((this.getLiteralNumber()).image).toString();
	}

	int getLiteralIntegerValue() {
		return Integer.parseInt(this.getLiteralNumber().image);
	}

	public String toString() {
		return new StringBuffer().append(this.getLiteralNumber()).toString();
	}
}
