package com.ibm.datatools.naming.ui.editors;

import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Word;

/**
 * TransferableWord instances are used to copy (and paste) Word attributes, like
 * TransferableGlossary for glossaries. As text a word is one row of the copied word report:
 * name, abbreviation, alternate abbreviation, C/P/B, M, status and abstract, tab-separated.
 */
public class TransferableWord implements IWordTableItemData {

	public static final String DEFAULT_VALUE = ""; //$NON-NLS-1$
	private final static char DELIMITER = '\t';

	private String _sName;
	private String _sAbbreviation;
	private String _sAlternativeAbbreviation;
	private boolean _isPrime;
	private boolean _isClass;
	private boolean _isBusinessTerm;
	private boolean _isModifier;
	private String _sStatus;
	private String _sDescription;

	/**
	 * Creates a new TransferableWord instance with null attributes.
	 */
	public TransferableWord() {
	}

	/**
	 * Creates a new TransferableWord instance from the given Word instance.
	 */
	public TransferableWord(Word word) {
		_sName = word.getName();
		_sAbbreviation = word.getAbbreviation();
		_sAlternativeAbbreviation = word.getAlternateAbbreviation();
		ClassType classification = word.getClassification();
		_isPrime = classification == ClassType.PRIME_LITERAL;
		_isClass = classification == ClassType.CLASS_LITERAL;
		_isBusinessTerm = classification == ClassType.BUSINESS_TERM_LITERAL;
		_isModifier = word.isModifier();
		_sStatus = word.getStatus() == null ? DEFAULT_VALUE : word.getStatus().getName();
		_sDescription = getAbstractColumnText(word);
	}

	/**
	 * Creates a new TransferableWord instance from one tab-delimited row of the word report.
	 * Missing trailing fields stay empty; the abstract takes the rest of the row.
	 */
	public TransferableWord(String wordAsString) {
		if (wordAsString == null || wordAsString.trim().length() == 0) {
			return;
		}
		// Whitespace is cut from both ends but a leading tab is kept, so an empty name stays the
		// first field.
		String rest = wordAsString.replaceAll("^[^\\S\\t]+|\\s+$", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String[] fields = new String[7];
		for (int f = 0; f < 6; f++) {
			int i = rest.indexOf(DELIMITER);
			if (i < 0) {
				fields[f] = rest;
				rest = null;
				break;
			}
			fields[f] = rest.substring(0, i);
			rest = rest.substring(i + 1);
		}
		fields[6] = rest;
		_sName = value(fields[0]);
		_sAbbreviation = value(fields[1]);
		_sAlternativeAbbreviation = value(fields[2]);
		String kind = value(fields[3]);
		_isClass = kind.equals("C"); //$NON-NLS-1$
		_isPrime = kind.equals("P"); //$NON-NLS-1$
		_isBusinessTerm = kind.equals("B"); //$NON-NLS-1$
		_isModifier = value(fields[4]).equals("M"); //$NON-NLS-1$
		_sStatus = value(fields[5]);
		_sDescription = value(fields[6]);
	}

	private static String value(String s) {
		return s == null ? DEFAULT_VALUE : s;
	}

	public String getName() {
		return _sName;
	}

	public String getAbbreviation() {
		return value(_sAbbreviation);
	}

	public String getAlternativeAbbreviation() {
		return value(_sAlternativeAbbreviation);
	}

	public boolean isPrime() {
		return _isPrime;
	}

	public boolean isClass() {
		return _isClass;
	}

	public boolean isBusinessTerm() {
		return _isBusinessTerm;
	}

	public boolean isModifier() {
		return _isModifier;
	}

	public String getStatus() {
		return value(_sStatus);
	}

	public String getDescription() {
		return value(_sDescription);
	}

	public void setName(String value) {
		_sName = value;
	}

	public void setAbbreviation(String value) {
		_sAbbreviation = value;
	}

	public void setAlternativeAbbreviaion(String value) {
		_sAlternativeAbbreviation = value;
	}

	public void setIsPrime(boolean value) {
		_isPrime = value;
	}

	public void setIsClass(boolean value) {
		_isClass = value;
	}

	public void setIsBusinessTerm(boolean isBusinessTerm) {
		_isBusinessTerm = isBusinessTerm;
	}

	public void setIsModifier(boolean isModifier) {
		_isModifier = isModifier;
	}

	public void setStatus(String value) {
		_sStatus = value;
	}

	public void setDescription(String value) {
		_sDescription = value;
	}

	/**
	 * Return the abstract annotation text of the given word (as for glossaries).
	 */
	public static String getAbstractColumnText(Object object) {
		return TransferableGlossary.getAbstractColumnText(object);
	}
}
