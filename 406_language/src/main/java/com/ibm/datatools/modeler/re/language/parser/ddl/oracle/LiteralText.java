/*
 * Holds a parsed text token and whether it is a national literal. Two literals match only when
 * both the image and the national flag agree.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

class LiteralText {
	private Token litText;

	private boolean national;

	LiteralText(Token text, boolean national) {
		litText = text;
		this.national = national;
	}

	Token getLiteralText() {
		return litText;
	}

	boolean getNational() {
		return national;
	}

	boolean compareLiteralText(LiteralText other) {
		if (((this.getLiteralText()).image.equals(other.getLiteralText().image)) && (this.getNational() == other.getNational()))
			return true;
		return false;
	}

	public String toString() {
		// National text is wrapped in N' and a closing quote; other text is returned as the image
		// stands.
		if (this.getNational()) {
			return new StringBuffer("N'").append((this.getLiteralText()).image).append("'").toString();
		} else {
			return (this.getLiteralText()).image;
		}
	}
}
