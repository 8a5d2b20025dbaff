/*
 * Wraps the token of a name. Its key, the upper-cased text, is used for matching and display, so
 * unquoted names match regardless of case. The Quoted subclass keeps the text's case for the key
 * and the model name, and prints with quotes.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

class Identifier
{
	private Token id; // token holding the identifier text

	Identifier(Token id) {
		this.id = id;
	}

	Token getIdentifier() {
		return id;
	}

	int getLineNumber() {
		return getIdentifier().beginLine;
	}

	String getIdentifierImage() {
		return getIdentifier().image;
	}

	String getIdentifierKey() {
		// For example, the token emp gives the key "EMP".
		return getIdentifier().image.toUpperCase();
	}

	String getIdentifierKeyForModel() {
		// The model name keeps the token's original case, even though the key is upper-cased.
		return getIdentifierImage();
	}

	public String toString() {
		return getIdentifierKey();
	}

	/**
	 * Overloads rather than overrides Object.equals. It compares keys, so unquoted emp equals
	 * unquoted EMP but not a Quoted emp, whose key keeps its case. A null argument throws.
	 */
	boolean equals(Identifier id) {
		return this.getIdentifierKey().equals(id.getIdentifierKey());
	}

	static class Quoted extends Identifier {
		Quoted(Token id) {
			super(id);
		}

		String getIdentifierKey() {
			// The key keeps the token image exactly, so quoted names match only with the same
			// case.
			return super.getIdentifierImage();
		}

		String getIdentifierKeyForModel() {
			return super.getIdentifierImage();
		}

		/**
		 * Shows the quoted form, case kept: "abc" prints as "abc" with its quotes.
		 */
		public String toString() {
			return new StringBuffer("\"").append(getIdentifierKey()).append("\"").toString();
		}
	}
}
