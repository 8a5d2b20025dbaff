/*
 * Checks a smart control's value against its constraints and collects each fault found in one
 * Diagnosis. A blank value is only checked against the required rule. SQL names get their own
 * checks, with lengths measured in catalog form. Every other kind gets its kind check and then a
 * length check on the untrimmed text.
 */
package com.ibm.datatools.common.ui.diagnoser;

import java.io.File;
import java.io.StringReader;
import java.math.BigDecimal;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.xml.sax.InputSource;

import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.SQLIdentifier;

/**
 * Checks a value against the constraints of a smart control: required, length, and the rules of
 * its kind (numbers, dates, SQL and Java names, files).
 */
public class ValueDiagnoser {

	private ValueDiagnoser() {
	}

	/** The faults of the value; null when there are none. */
	public static Diagnosis diagnose(SmartConstraints c, String value) {
		// The constraints' description labels the diagnosis, so its messages read as "label:
		// fault".
		Diagnosis d = new Diagnosis(c.getDescription());
		String v = value == null ? "" : value; //$NON-NLS-1$
		// Whitespace counts as empty here; "   " gives REQUIRED when required and null otherwise,
		// with no kind or length check.
		if (v.trim().length() == 0) {
			if (c.isRequired()) {
				d.add(Diagnosis.REQUIRED, Messages.REQUIRED);
			}
			return d.isEmpty() ? null : d;
		}
		check(c, v, d);
		return d.isEmpty() ? null : d;
	}

	private static char delimiter(SmartConstraints c) {
		// The delimiter comes first from an explicit "Delimiter" constraint (its first character),
		// then from the database definition, then the default.
		Object delim = c.getConstraint("Delimiter"); //$NON-NLS-1$
		if (delim instanceof String && ((String) delim).length() > 0) {
			return ((String) delim).charAt(0);
		}
		DatabaseDefinition def = c.getDatabaseDefinition();
		return def != null ? SQLIdentifier.getDelimiter(def) : SQLIdentifier.DEFAULT_DELIMITER;
	}

	private static void length(SmartConstraints c, String v, Diagnosis d) {
		// A negative maximum means no maximum; the length is of the untrimmed text, so surrounding
		// spaces count.
		if (c.getMaxLength() >= 0 && v.length() > c.getMaxLength()) {
			d.add(Diagnosis.TOO_LONG, Messages.bind(Messages.TOO_LONG, Integer.valueOf(c.getMaxLength())));
		}
		if (v.length() < c.getMinLength()) {
			d.add(Diagnosis.TOO_SHORT, Messages.bind(Messages.TOO_SHORT, Integer.valueOf(c.getMinLength())));
		}
	}

	private static void check(SmartConstraints c, String v, Diagnosis d) {
		if (c.isType(SmartConstants.SQL_IDENTIFIER) || c.isType(SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER)
				|| c.isType(SmartConstants.SQL_SCHEMA) || c.isType(SmartConstants.DB2_PACKAGE)) {
			// SQL kinds return here, so the general length check below never runs for them.
			checkSQLName(c, v.trim(), d);
			return;
		}
		if (c.isType(SmartConstants.VALUE_WHOLE_NUMBER)) {
			try {
				// toBigIntegerExact throws when a fractional part is not zero: "12.0" and "1E3"
				// pass, while "12.5" fails.
				new BigDecimal(v.trim()).toBigIntegerExact();
			} catch (ArithmeticException | NumberFormatException e) {
				d.add(Diagnosis.NOT_VALID, Messages.NOT_WHOLE_NUMBER);
			}
		} else if (c.isType(SmartConstants.VALUE_DECIMAL_NUMBER) || c.isType(SmartConstants.VALUE_FLOAT_NUMBER)
				|| c.isType(SmartConstants.VALUE_REAL_NUMBER) || c.isType(SmartConstants.VALUE_DOUBLE_NUMBER)
				|| c.isType(SmartConstants.SQL_PRECISION) || c.isType(SmartConstants.SQL_SCALE)) {
			try {
				BigDecimal n = new BigDecimal(v.trim());
				// Precision 5, scale 2: "123.45" passes; "1.234" fails on scale 3; "1234.5" fails
				// with 4 integer digits against 5 - 2 = 3. There is no check when precision is 0
				// or less; a negative scale checks total digits only.
				if (c.getPrecision() > 0 && (n.precision() > c.getPrecision() || (c.getScale() >= 0 && (n.scale() > c.getScale()
						|| n.precision() - n.scale() > c.getPrecision() - c.getScale())))) {
					d.add(Diagnosis.NOT_VALID, Messages.bind(Messages.PRECISION, Short.valueOf(c.getPrecision()), Short.valueOf(c.getScale())));
				}
			} catch (NumberFormatException e) {
				d.add(Diagnosis.NOT_VALID, Messages.NOT_NUMBER);
			}
		} else if (c.isType(SmartConstants.VALUE_BOOLEAN)) {
			// Only true or false, in any case, are accepted; 1, 0, yes and no are faults.
			if (!"true".equalsIgnoreCase(v.trim()) && !"false".equalsIgnoreCase(v.trim())) { //$NON-NLS-1$ //$NON-NLS-2$
				d.add(Diagnosis.NOT_VALID, Messages.NOT_BOOLEAN);
			}
		} else if (c.isType(SmartConstants.VALUE_DATE)) {
			try {
				// Date.valueOf accepts only yyyy-[m]m-[d]d, Time.valueOf hh:mm:ss and
				// Timestamp.valueOf a date, a time and optional fractions.
				java.sql.Date.valueOf(v.trim());
			} catch (IllegalArgumentException e) {
				d.add(Diagnosis.NOT_VALID, Messages.NOT_DATE);
			}
		} else if (c.isType(SmartConstants.VALUE_TIME)) {
			try {
				java.sql.Time.valueOf(v.trim());
			} catch (IllegalArgumentException e) {
				d.add(Diagnosis.NOT_VALID, Messages.NOT_TIME);
			}
		} else if (c.isType(SmartConstants.VALUE_TIMESTAMP)) {
			try {
				java.sql.Timestamp.valueOf(v.trim());
			} catch (IllegalArgumentException e) {
				d.add(Diagnosis.NOT_VALID, Messages.NOT_TIMESTAMP);
			}
		} else if (c.isType(SmartConstants.VALUE_XML)) {
			try {
				DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
				// Makes the parser reject any document with a DOCTYPE declaration; if the parser
				// does not support this feature, the exception is caught below and reported as
				// invalid XML.
				f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
				f.newDocumentBuilder().parse(new InputSource(new StringReader(v)));
			} catch (Exception e) {
				// The parser's own message goes into the fault text so the user sees where parsing
				// failed.
				d.add(Diagnosis.NOT_VALID, Messages.bind(Messages.NOT_XML, e.getMessage()));
			}
		} else if (c.isType(SmartConstants.VALUE_BINARY_STRING)) {
			String t = v.trim();
			// Pairs of hex digits: "0A1F" passes, "0A1" fails on odd length, "0G" fails on the
			// character.
			if (t.length() % 2 != 0 || !t.matches("[0-9A-Fa-f]*")) { //$NON-NLS-1$
				d.add(Diagnosis.NOT_VALID, Messages.NOT_BINARY);
			}
		} else if (c.isType(SmartConstants.JAVA_IDENTIFIER)) {
			if (!isJavaIdentifier(v.trim())) {
				d.add(Diagnosis.NOT_VALID, Messages.NOT_JAVA_IDENTIFIER);
			}
		} else if (c.isType(SmartConstants.JAVA_PACKAGE)) {
			// The limit -1 keeps empty trailing parts, so "a.b." and "a..b" fail on their empty
			// part.
			String[] parts = v.trim().split("\\.", -1); //$NON-NLS-1$
			for (int i = 0; i < parts.length; i++) {
				if (!isJavaIdentifier(parts[i])) {
					d.add(Diagnosis.NOT_VALID, Messages.NOT_JAVA_PACKAGE);
					break;
				}
			}
		} else if (isFileKind(c)) {
			checkFile(c, v.trim(), d);
		}
		// This runs for all non-SQL kinds, even after a kind fault, so one value can get both
		// faults.
		length(c, v, d);
	}

	private static boolean isFileKind(SmartConstraints c) {
		// Depends on the file kinds being the numbers 40 to 45 with nothing else between them.
		for (int k = SmartConstants.OS_FILENAME; k <= SmartConstants.OS_FILENAME_PATHEXISTS; k++) {
			if (c.isType(k)) {
				return true;
			}
		}
		return false;
	}

	private static void checkFile(SmartConstraints c, String v, Diagnosis d) {
		File f = new File(v);
		// Only the first matching kind is checked; OS_FILENAME and OS_FILENAME_PATHONLY have no
		// check here.
		if (c.isType(SmartConstants.OS_FILENAME_EXISTS) && !f.isFile()) {
			d.add(Diagnosis.NOT_FOUND, Messages.bind(Messages.NO_FILE, v));
		} else if (c.isType(SmartConstants.OS_FILENAME_PATHONLY_EXISTS) && !f.isDirectory()) {
			d.add(Diagnosis.NOT_FOUND, Messages.bind(Messages.NO_FOLDER, v));
		} else if (c.isType(SmartConstants.OS_FILENAME_PATHEXISTS)) {
			// The path is made absolute first, so a bare name's parent is the working folder; a
			// root has no parent and is reported as a missing folder.
			File parent = f.getAbsoluteFile().getParentFile();
			if (parent == null || !parent.isDirectory()) {
				d.add(Diagnosis.NOT_FOUND, Messages.bind(Messages.NO_FOLDER, String.valueOf(parent)));
			}
		} else if (c.isType(SmartConstants.OS_FILENAME_NAMEONLY) && (v.indexOf('/') >= 0 || v.indexOf('\\') >= 0)) {
			d.add(Diagnosis.NOT_VALID, Messages.NOT_FILE_NAME);
		}
	}

	private static boolean isJavaIdentifier(String s) {
		if (s.length() == 0 || !Character.isJavaIdentifierStart(s.charAt(0))) {
			return false;
		}
		for (int i = 1; i < s.length(); i++) {
			if (!Character.isJavaIdentifierPart(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/** Whether the text is one SQL identifier: ordinary (letter first, then letters, digits, _ @ # $) or delimited. */
	static boolean isSQLIdentifier(String s, char delim) {
		if (s.length() == 0) {
			return false;
		}
		if (s.charAt(0) == delim) {
			// Needs at least 3 characters, so an empty delimited name made only of the two
			// delimiters fails.
			if (s.length() < 3 || s.charAt(s.length() - 1) != delim) {
				return false;
			}
			String body = s.substring(1, s.length() - 1);
			// a delimiter within the name must be doubled
			for (int i = 0; i < body.length(); i++) {
				if (body.charAt(i) == delim) {
					// With delimiter ": "A""B" has body A""B and passes, while "A"B" has body A"B
					// and fails.
					if (i + 1 >= body.length() || body.charAt(i + 1) != delim) {
						return false;
					}
					i++;
				}
			}
			return true;
		}
		char first = s.charAt(0);
		// Character.isLetter also accepts letters outside ASCII.
		if (!(Character.isLetter(first) || first == '_' || first == '@' || first == '#' || first == '$')) {
			return false;
		}
		for (int i = 1; i < s.length(); i++) {
			char ch = s.charAt(i);
			if (!(Character.isLetterOrDigit(ch) || ch == '_' || ch == '@' || ch == '#' || ch == '$')) {
				return false;
			}
		}
		return true;
	}

	private static void checkSQLName(SmartConstraints c, String v, Diagnosis d) {
		char delim = delimiter(c);
		// parts[0] holds the qualifier, null when there is none, and parts[1] holds the name.
		String[] parts = SmartUtil.divideIdentifier(v, delim);
		// Only SQL_IDENTIFIER may be qualified; schemas, never-qualified identifiers and DB2
		// packages give NO_QUALIFIER.
		boolean qualifiable = c.isType(SmartConstants.SQL_IDENTIFIER);
		if (parts[0] != null && !qualifiable) {
			d.add(Diagnosis.NOT_VALID, Messages.NO_QUALIFIER);
			return;
		}
		if (parts[0] != null) {
			String q = parts[0].trim();
			if (!isSQLIdentifier(q, delim)) {
				d.add(Diagnosis.NOT_VALID, Messages.NOT_SQL_IDENTIFIER);
				return;
			}
			SmartConstraints qc = c.getQualifier();
			String qCatalog = SQLIdentifier.convertUserInput(q, delim);
			// The qualifier is measured in catalog form against its own constraints' maximum; it
			// has no minimum check.
			if (qc.getMaxLength() >= 0 && qCatalog.length() > qc.getMaxLength()) {
				d.add(Diagnosis.TOO_LONG, Messages.bind(Messages.TOO_LONG, Integer.valueOf(qc.getMaxLength())));
			}
		}
		String name = parts[1].trim();
		if (!isSQLIdentifier(name, delim)) {
			d.add(Diagnosis.NOT_VALID, Messages.NOT_SQL_IDENTIFIER);
			return;
		}
		String catalog = SQLIdentifier.convertUserInput(name, delim);
		// ReserveLength holds back room from the maximum. For example, with a maximum of 18 and a
		// reserve of 3, a 16-character name fails and the message gives 15.
		int reserve = c.getConstraint("ReserveLength") instanceof Integer ? ((Integer) c.getConstraint("ReserveLength")).intValue() : 0; //$NON-NLS-1$ //$NON-NLS-2$
		if (c.getMaxLength() >= 0 && catalog.length() + reserve > c.getMaxLength()) {
			d.add(Diagnosis.TOO_LONG, Messages.bind(Messages.TOO_LONG, Integer.valueOf(c.getMaxLength() - reserve)));
		}
		// The minimum is also checked on the catalog form, not on the typed text.
		if (catalog.length() < c.getMinLength()) {
			d.add(Diagnosis.TOO_SHORT, Messages.bind(Messages.TOO_SHORT, Integer.valueOf(c.getMinLength())));
		}
	}
}
