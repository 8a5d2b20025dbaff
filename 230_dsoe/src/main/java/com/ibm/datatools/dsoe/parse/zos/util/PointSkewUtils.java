/*
 * Decides which columns of a simple predicate look point skewed, using catalog statistics on
 * Column and Table and the predicate's literals. Each public entry point first calls
 * classifyPredicate to give the predicate a class number and drops it when the class is 0 or
 * below. It then runs per-column checks on the left and right column and returns the qualified
 * names of the columns that pass, or null when none do. Literals go through convertLiteral before
 * they are compared with default values or tested for blanks. A Properties object switches checks
 * on and off and supplies extra default values; a null Properties turns every switch on.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Frequency;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.FrequencyIterator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class PointSkewUtils
{
	/**
	 * Formats decimal literals with up to ten fraction digits; Locale.ROOT keeps the decimal
	 * separator a period whatever the default locale, so one literal always yields the same
	 * string.
	 */
	private static DecimalFormat df = new DecimalFormat("##########.##########",
			DecimalFormatSymbols.getInstance(Locale.ROOT));
	/**
	 * Class name passed to every Tracer call as the class label.
	 */
	private static String className = PointSkewUtils.class.getName();

	/**
	 * Property key; unless it is "false" or "disabled", the blank-literal check takes the place of
	 * the frequency-statistics check in getPointSkewedColumns.
	 */
	public final static String COMMON_LITERAL_BLANK = "LITERAL.BLANK";
	/**
	 * Property key that enables reading the numbered DEFAULT.n values in checkColOpDefaultValue.
	 */
	public final static String COMMON_PERDEFINED_DEFAULTS = "COMMON_PERDEFINED_DEFAULTS";
	/**
	 * Prefix of the numbered keys DEFAULT.1, DEFAULT.2 and so on, read as extra default values.
	 */
	public final static String COMMON_DEFAULT_VALUES_PREFIX = "DEFAULT.";
	/**
	 * Property key whose switch is passed to classifyPredicate and decides whether XEXISTS and
	 * NXEXIST predicates get a nonzero class.
	 */
	public final static String COMMON_ENABLE_XML = "COMMON_ENABLE_XML";

	/**
	 * Check a predicate to see which of its columns are point skewed
	 * 
	 * @param p
	 * @return the full path names of the point skewed columns, or null if none
	 * @throws InvalidConfigurationException
	 */
	public static List<String> getPointSkewedColumns(Predicate p, Properties properties)
			throws InvalidConfigurationException
	{
		String methodName = "isPointSkewed";
		if (Tracer.isEnabled())
			Tracer.entry(17, className, methodName, null);
		int predClass;
		List<String> psColList = new LinkedList<String>();

		// This is a filter only for SIMPLE predicates
		if (p.getType() != PredicateType.SIMPLE)
		{
			if (Tracer.isEnabled())
				Tracer.exit(17, className, methodName, "not of a SIMPLE predicate");
			return null;
		}
		boolean enableXML = getBoolProperty(COMMON_ENABLE_XML, properties);
		// Predicate class
		predClass = PointSkewUtils.classifyPredicate(p, enableXML);
		// Classes above 100 still pass this gate, but for them only the colcard and frequency
		// checks can succeed, because the null check needs class 6 or 7 and the literal checks
		// need classes 1 to 5.
		if (predClass <= 0)
		{
			Tracer.exit(17, className, methodName, "low confidence predicate");
			return null;
		}
		// The checks run in a fixed order and stop at the first that succeeds, so each column is
		// added at most once.
		if (p.getLeftColumn() != null)
		{
			Column col = p.getLeftColumn();
			String fullPathColName = getColFullPathName(col);
			if (checkColcardFarLessThanTabcard(col))
			{
				Tracer.exit(17, className, methodName,
						"left column, COLCARD_FAR_LESS_THAN_TABCARD");
				psColList.add(fullPathColName);
			}
			else if (checkColIsNull(col, predClass))
			{
				Tracer.exit(17, className, methodName, "left column, COL_IS_NULL");
				psColList.add(fullPathColName);
			}
			else if (checkColOpDefaultValue(col, predClass, p.getLiterals(), properties))
			{
				Tracer.exit(17, className, methodName,
						"left column, COL_OP_DEFAULT_VALUE");
				psColList.add(fullPathColName);
			}
			else if (getBoolProperty(COMMON_LITERAL_BLANK, properties))
			{
				if (checkColOpBlanks(col, predClass, p.getLiterals()))
				{
					Tracer.exit(17, className, methodName,
							"left column, COL_OP_BLANKS");
					psColList.add(fullPathColName);
				}
			}
			else
			{
				if (checkFrequencyStatistics(col))
				{
					Tracer.exit(17, className, methodName,
							"left column, FREQ_STATS");
					psColList.add(fullPathColName);
				}
			}
		}
		// The right column goes through the same chain independently, so a predicate can report
		// zero, one or two names.
		if (p.getRightColumn() != null)
		{
			Column col = p.getRightColumn();
			String fullPathColName = getColFullPathName(col);
			if (checkColcardFarLessThanTabcard(col))
			{
				Tracer.exit(17, className, methodName,
						"right column, COLCARD_FAR_LESS_THAN_TABCARD");
				psColList.add(fullPathColName);
			}
			else if (checkColIsNull(col, predClass))
			{
				Tracer.exit(17, className, methodName, "right column, COL_IS_NULL");
				psColList.add(fullPathColName);
			}
			else if (checkColOpDefaultValue(col, predClass, p.getLiterals(), properties))
			{
				Tracer.exit(17, className, methodName,
						"right column, COL_OP_DEFAULT_VALUE");
				psColList.add(fullPathColName);
			}
			else if (getBoolProperty(COMMON_LITERAL_BLANK, properties))
			{
				if (checkColOpBlanks(col, predClass, p.getLiterals()))
				{
					Tracer.exit(17, className, methodName,
							"right column, COL_OP_BLANKS");
					psColList.add(fullPathColName);
				}
			}
			else
			{
				if (checkFrequencyStatistics(col))
				{
					Tracer.exit(17, className, methodName,
							"right column, FREQ_STATS");
					psColList.add(fullPathColName);
				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(17, className, methodName, "false");
		// An empty list is reported as null, matching the early returns above.
		return psColList.isEmpty() ? null : psColList;
	}

	/**
	 * Get the fully qualified path name of a column; parts that are not ordinary identifiers
	 * are delimited.
	 * 
	 * @param col
	 * @return fully qualified path name
	 */
	private static String getColFullPathName(Column col)
	{
		// Example: creator ADMIN, table my tab, column C1 gives ADMIN."my tab".C1, because the
		// lowercase m makes the table name not ordinary.
		Table table = col.getTable();
		String tbCreator = table.getCreator();
		if (!isOrdinary(tbCreator))
			tbCreator = getDelimited(tbCreator);
		String tbName = table.getName();
		if (!isOrdinary(tbName))
			tbName = getDelimited(tbName);
		String name = col.getName();
		if (!isOrdinary(name))
			name = getDelimited(name);
		return tbCreator + "." + tbName + "." + name;
	}

	/**
	 * An ordinary identifier must not be a reserved word. The multi-byte characters A through Z, #,
	 * @, and $ and digits 0 through 9 and the underscore are the only characters that can be used
	 * in ordinary identifiers. The first character of an ordinary identifier must be A through Z, $,
	 * #, or @.
	 * 
	 * @param identifier
	 * @return true if the identifier is ordinary
	 */
	private static boolean isOrdinary(String identifier)
	{
		// An empty identifier counts as ordinary and is left undelimited; the identifier must be
		// non-null, since equals is called on it.
		if (identifier.equals(""))
			return true;

		char ch;
		ch = identifier.charAt(0);
		if (!isLetter(ch))
			return false;
		// Later positions also accept digits and underscore; a lowercase letter at any position
		// fails, so Abc is not ordinary.
		for (int i = 1; i < identifier.length(); i++)
		{
			if (!isLetter(identifier.charAt(i)) && (identifier.charAt(i) > '9' || identifier.charAt(i) < '0')
					&& identifier.charAt(i) != '_')
				return false;
		}
		return true;
	}

	private static boolean isLetter(char ch)
	{
		// Only uppercase ASCII A to Z and the three symbols count here, which is the allowed set
		// for the first character.
		if (ch == '$' || ch == '#' || ch == '@' || (ch <= 'Z' && ch >= 'A'))
		{
			return true;
		}
		else
		{
			return false;
		}

	}

	private static String getDelimited(String identifier)
	{
		// Embedded double quotes are doubled, so a"b becomes "a""b".
		return new StringBuilder("\"")
				.append(identifier.replaceAll("\"", "\"\"")).append("\"").toString();
	}

	/**
	 * Check 3) if colcard is much less than tabcard.
	 * predicate: col op literal
	 * formula 3:
	 * COLCARD > 1
	 * COLCARD < TABCARD / SQRT(TABCARD / max{log(TABCARD), 1})
	 * condition 3: formula 3
	 * 
	 * @param col
	 * @return
	 */
	private static boolean checkColcardFarLessThanTabcard(Column col)
	{
		String methodName = "checkColcardFarLessThanTabcard";
		if (Tracer.isEnabled())
			Tracer.entry(17, className, methodName, null);
		Table tb = col.getTable();
		// Worked example: with TABCARD 1,000,000 the natural log is about 13.82, 1,000,000 / 13.82
		// is about 72,382, its square root about 269, and the bound about 3,717, so COLCARD 2 to
		// 3,716 passes. The max with 1 keeps the divisor at least 1 when TABCARD is below e. With
		// TABCARD 2 the bound is about 1.41, so no whole COLCARD passes; TABCARD 0 makes the bound
		// NaN and the test false.
		double tabcard = tb.getCardinality();
		double colcard = col.getCardinality();
		// A value of -1 in either cardinality marks missing statistics.
		if (-1 == tabcard || -1 == colcard)
		{
			// stats missing, which means that this method can not be applied for point skew detection.
			if (Tracer.isEnabled())
				Tracer.entry(17, className, methodName, "stats is missing");
			return false;
		}

		// COLCARD > 1
		// COLCARD < TABCARD / SQRT(TABCARD / max{log(TABCARD), 1})
		if (colcard > 1
				&& colcard < tabcard / Math.sqrt(tabcard / Math.max(1, Math.log(tabcard))))
		{
			if (Tracer.isEnabled())
				Tracer.exit(17, className, methodName, "true");
			return true;
		}

		if (Tracer.isEnabled())
			Tracer.exit(17, className, methodName, "false");
		return false;
	}

	/**
	 * Check if the column is nullable and the predicate is an IS NULL or IS NOT NULL predicate.
	 * 
	 * @param col
	 * @return
	 */
	private static boolean checkColIsNull(Column col, int predClass)
	{
		String methodName = "checkColIsNull";
		if (Tracer.isEnabled())
			Tracer.entry(17, className, methodName, null);

		// Classes 6 and 7 are the IS NULL and IS NOT NULL shapes; a non-nullable column cannot
		// hold null, so it is not reported.
		if (col.getNullable() && (predClass == 6 || predClass == 7))
		{
			if (Tracer.isEnabled())
				Tracer.exit(17, className, methodName, "true");
			return true;
		}

		if (Tracer.isEnabled())
			Tracer.exit(17, className, methodName, "false");
		return false;
	}

	/**
	 * Check if a literal of the predicate equals the column default value or one of the
	 * predefined default values.
	 * 
	 * @param col
	 * @return
	 */
	private static boolean checkColOpDefaultValue(Column col, int predClass, String[] literals,
			Properties properties)
	{
		if (Tracer.isEnabled())
			Tracer.entry(17, className, "checkColOpDefaultValue", null);

		List<String> presetDefaults = new LinkedList<String>();
		// The extra defaults are read only when properties is non-null and
		// COMMON_PERDEFINED_DEFAULTS is not switched off.
		if (properties != null && getBoolProperty(COMMON_PERDEFINED_DEFAULTS, properties))
		{
			int i = 1;
			String predefinedDefualtValue;
			// Reads DEFAULT.1, DEFAULT.2 and so on and stops at the first missing index, so with
			// only DEFAULT.1 and DEFAULT.3 set, just DEFAULT.1 is used.
			while (true)
			{
				predefinedDefualtValue = properties.getProperty(COMMON_DEFAULT_VALUES_PREFIX + i);
				if (predefinedDefualtValue == null)
					break;
				else
					presetDefaults.add(predefinedDefualtValue);
				i++;
			}
		}
		
		// Only classes 1 to 5, which compare the column with plain values and no marker, have
		// literals worth matching.
		if (literals != null
				&& (predClass == 1 || predClass == 2 || predClass == 3 || predClass == 4 || predClass == 5))
		{
			for (int i = 0; i < literals.length; i++)
			{
				String defaultValue = col.getDefaultValue();

				if (literals[i].equals(""))
					continue;

				// Conversion maps '0', 0 and 0.0 all to "0", so each matches a default stored as
				// "0"; the comparison after it is exact and case-sensitive.
				String newLiteral = convertLiteral(literals[i]);
				
				if ((presetDefaults != null && presetDefaults.contains(newLiteral))
						|| (defaultValue != null && defaultValue.equals(newLiteral)))
				{
					if (Tracer.isEnabled())
						Tracer.exit(17, className, "checkColOpDefaultValue", "true");
					return true;
				}
			}
		}
		
		if (Tracer.isEnabled())
			Tracer.exit(17, className, "checkColOpDefaultValue", "false");
		return false;
	}

	/**
	 * Applies only the default-value check, behind the same SIMPLE and class gate as
	 * getPointSkewedColumns. Left and right columns are tested independently, and the result is
	 * null when neither matches.
	 */
	public static List<String> getPointSkewedColumnsByColOpDefaultValue(Predicate p,
			Properties properties) throws InvalidConfigurationException
	{
		String methodName = "isPointSkewedByColOpDefaultValue";
		if (Tracer.isEnabled())
			Tracer.entry(17, className, methodName, null);
		int predClass;
		List<String> psColumnList = new LinkedList<String>();

		// This is a filter only for SIMPLE predicates
		if (p.getType() != PredicateType.SIMPLE)
		{
			if (Tracer.isEnabled())
				Tracer.exit(17, className, methodName, "not of a SIMPLE predicate");
			return null;
		}
		
		// Predicate class
		predClass = PointSkewUtils.classifyPredicate(p,
				getBoolProperty(COMMON_ENABLE_XML, properties));
		if (predClass <= 0)
		{
			if (Tracer.isEnabled())
				Tracer.exit(17, className, methodName, "low confidence predicate");
			return null;
		}

		Column leftCol = p.getLeftColumn();
		Column rightCol = p.getRightColumn();
		if (leftCol != null)
		{
			String fullPathColName = getColFullPathName(leftCol);
			if (checkColOpDefaultValue(leftCol, predClass, p.getLiterals(), properties))
			{
				if (Tracer.isEnabled())
					Tracer.exit(17, className, methodName, "left");
				psColumnList.add(fullPathColName);
			}
		}
		if (rightCol != null)
		{
			String fullPathColName = getColFullPathName(rightCol);
			if (checkColOpDefaultValue(rightCol, predClass, p.getLiterals(), properties))
			{
				if (Tracer.isEnabled())
					Tracer.exit(17, className, methodName, "right");
				psColumnList.add(fullPathColName);
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(17, className, methodName, "false");
		return psColumnList.isEmpty() ? null : psColumnList;
	}

	private static boolean checkColOpBlanks(Column col, int predClass, String[] literals)
	{
		String methodName = "checkColOpBlanks";
		if (Tracer.isEnabled())
			Tracer.entry(17, className, methodName, null);

		ColumnType type = col.getType();
		// Blank literals are tested only against CHAR and VARCHAR columns; any other type returns
		// false at once.
		if (type != ColumnType.CHAR && type != ColumnType.VARCHAR)
		{
			if (Tracer.isEnabled())
				Tracer.entry(17, className, methodName, "not of CHAR or VARCHAR");
			return false;
		}

		// Same gate as the default-value check: literals must exist and the class must be 1 to 5.
		if (literals == null
				|| !(predClass == 1 || predClass == 2 || predClass == 3 || predClass == 4 || predClass == 5))
		{
			if (Tracer.isEnabled())
				Tracer.exit(17, className, methodName, "false");
			return false;
		}
		for (int i = 0; i < literals.length; i++)
		{
			if (literals[i].equals(""))
				continue;

			// A quoted empty literal '' is two characters long, so the raw empty test above does
			// not skip it. It converts to an empty string, which isAllWhite accepts; '   '
			// converts to three spaces and is accepted too.
			String newLiteral = convertLiteral(literals[i]);
			if (isAllWhite(newLiteral))
			{
				if (Tracer.isEnabled())
					Tracer.entry(17, className, methodName, "true");
				return true;
			}
		}
		if (Tracer.isEnabled())
			Tracer.exit(17, className, methodName, "false");
		return false;
	}

	private static String convertLiteral(String literal)
	{
		// Empty input is returned unchanged.
		if (!literal.equals(""))
		{
			// Only a literal of at least two characters that both starts and ends with a single
			// quote is treated as a string, and only the outer quotes are removed; a lone quote
			// falls through to formatNumeric and comes back unchanged.
			if (literal.length() >= 2 && literal.charAt(0) == '\''
					&& literal.charAt(literal.length() - 1) == '\'')
			{
				literal = literal.substring(1, literal.length() - 1);
			}
			else
			// numbers
			{
				literal = formatNumeric(literal);
			}
		}

		return literal;
	}

	/**
	 * Normalises numeric text so that different spellings of one value compare equal: 007 becomes
	 * "7", 2.0 and 2E0 become "2", and 1.50 becomes "1.5". Text that parses as neither a long nor
	 * a double is returned as it is.
	 */
	private static String formatNumeric(String lit)
	{
		// check for number
		if (isInteger(lit))
		{
			// Integers are tried first so that values in long range keep full precision instead of
			// passing through double.
			long intValue = Long.parseLong(lit);
			return String.valueOf(intValue);
		}
		else if (isFloat(lit))
		{
			double value = Double.parseDouble(lit);
			// disPart is the fractional part of the absolute value, so a negative whole number
			// such as -3.0 also takes the whole-number path and gives "-3".
			double disPart = Math.abs(value) - (long) Math.abs(value);
			// Comparing bit patterns with positive zero tests for an exact zero fraction.
			if (Double.doubleToLongBits(disPart) == Double.doubleToLongBits(0))
			{
				// no decimal part
				return String.valueOf((long) value);
			}
			else
			// decimal part
			{
				return df.format(value);
			}
		}
		else
		{
			return lit;
		}
	}

	private static boolean isInteger(String lit)
	{
		try
		{
			Long.parseLong(lit);
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		return true;
	}

	private static boolean isFloat(String lit)
	{
		try
		{
			Double.parseDouble(lit);
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Check if a string is consisted of spaces only
	 * 
	 * @param str
	 * @return
	 */
	private static boolean isAllWhite(String str)
	{
		// trim removes spaces and other characters up to U+0020, so a tab-only string also counts
		// as white, as do null and empty.
		if (str == null || str.equals("") || str.trim().equals(""))
			return true;
		return false;
	}

	/**
	 * Check if the column has got frequency statistics or uniform distribution statistics.
	 * If it has got the stats, then check if there exists a frequency f that f > 1.1/colcard.
	 * 
	 * @param col
	 * @return
	 */
	private static boolean checkFrequencyStatistics(Column col)
	{
		if (Tracer.isEnabled())
			Tracer.entry(17, className, "checkFrequencyStatistics", null);
		// Worked example: COLCARD 50 gives a threshold of 1.1 / 50 = 0.022, so any value with a
		// frequency above 2.2% makes the column skewed; that is 10% above the uniform share of
		// 1/50.
		double card = col.getCardinality();
		Frequencies freqs = col.getFrequencies();
		// A cardinality of -1 or no frequency groups means the needed statistics are absent.
		if (-1 == card || (freqs.size() == 0))
		{
			// stats missing
			if (Tracer.isEnabled())
				Tracer.exit(17, className, "checkFrequencyStatistics",
						"missing UNIFORM or FREQUENCY stats");
			return false;
		}
		for (FrequencyIterator it = freqs.iterator(); it.hasNext();)
		{
			FreqSameTime fst = it.next();
			// The scan stops at COLCARD 0, where 1.1 / 0 is infinite and no frequency could pass,
			// so the method returns false.
			if (card == 0)
			{
				break;
			}
			// Each FreqSameTime group is scanned in full, and the first frequency above the
			// threshold returns true.
			for (FreqSameTimeIterator fstIt = fst.iterator(); fstIt.hasNext();)
			{
				Frequency f = fstIt.next();
				// F > 1.1 * (1/COLCARD)
				if (f.getFrequency() > 1.1 / card)
				{
					return true;
				}
			}
		}
		if (Tracer.isEnabled())
			Tracer.exit(17, className, "checkFrequencyStatistics", null);
		return false;
	}
	
	private static boolean getBoolProperty(String propertyName, Properties prop)
	{
		// A null Properties enables everything, so every switch reads as true.
		if (prop == null)
			return true;
		
		String _value = prop.getProperty(propertyName);
		// Only the exact lowercase strings "false" and "disabled" turn a switch off; a missing
		// key, "FALSE" or any other value reads as true.
		if ("false".equals(_value) || "disabled".equals(_value))
			return false;
		else
			return true;
	}

	
	/**
	 * Classify a predicate by operator, negation, marker and right hand side type.
	 * 
	 * @param p
	 * @return the predicate class, 0 if not classified
	 */
	public static int classifyPredicate(Predicate p, boolean isEnablingXML)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "classifyPredicate", null);

		// Branches are tested from top to bottom and the first match sets the class; 0 remains
		// when nothing matches. Class 6 does not test negation, so a negated EQUAL with a NULL
		// right side is still 6. Class 7 needs operator OTHERS or RANGE and, unlike the others,
		// does not test the left table type.
		int predClass = 0;
		TableRef lTB = p.getLeftTable(), rTB = p.getRightTable();
		TabTypeInAccessPath lTBType = lTB == null ? null : lTB.getTableType(), rTBType = rTB == null ? null
				: rTB.getTableType();
		PredicateOperator type = p.getOperator();
		SideType rhsType = p.getRHS();

		// Classes 1 to 5 compare a base-table or MQT column with plain values and no marker, split
		// by operator and negation; class 5 accepts RANGE whether or not it is negated.
		if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.EQUAL) && !p.getNegation() && rTB == null
				&& !p.getMarker() && rhsType == SideType.VALUE)
		{
			// col = literal
			predClass = 1;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.EQUAL) && p.getNegation() && rTB == null
				&& !p.getMarker() && rhsType == SideType.VALUE)
		{
			// col <> literal
			predClass = 2;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.IN) && !p.getNegation() && rTB == null && !p.getMarker()
				&& rhsType == SideType.VALUE)
		{
			// col IN (literals)
			predClass = 3;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.IN) && p.getNegation() && rTB == null
				&& !p.getMarker() && rhsType == SideType.VALUE)
		{
			// col NOT IN (literals)
			predClass = 4;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.RANGE) && rTB == null && !p.getMarker()
				&& rhsType == SideType.VALUE)
		{
			// col range literal
			predClass = 5;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.EQUAL) && rTB == null && !p.getMarker()
				&& rhsType == SideType.NULL)
		{
			// col IS NULL
			predClass = 6;
		}
		else if (lTB != null
				&& (type == PredicateOperator.OTHERS || type == PredicateOperator.RANGE)
				&& rTB == null && rhsType == SideType.NULL && p.getNegation() && !p.getMarker())
		{
			// col IS NOT NULL
			predClass = 7;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.EQUAL) && !p.getNegation() && rTB == null
				&& rhsType == SideType.VALUE && p.getMarker())
		{
			// Classes 101 to 105 repeat the shapes of 1 to 5 with a marker set.
			predClass = 101;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.EQUAL) && p.getNegation() && rTB == null
				&& rhsType == SideType.VALUE && p.getMarker())
		{
			predClass = 102;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.IN) && !p.getNegation() && rTB == null
				&& rhsType == SideType.VALUE && p.getMarker())
		{
			predClass = 103;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.IN) && p.getNegation() && rTB == null
				&& rhsType == SideType.VALUE && p.getMarker())
		{
			predClass = 104;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.RANGE) && rTB == null && rhsType == SideType.VALUE
				&& p.getMarker())
		{
			predClass = 105;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.EQUAL) && rTB == null
				&& rhsType == SideType.NONCOLEXP)
		{
			// Classes 106 to 109 compare with a non-column expression or a non-correlated subquery
			// using EQUAL or IN, whatever the negation or marker.
			predClass = 106;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.EQUAL) && rTB == null
				&& rhsType == SideType.NONCORSUB)
		{
			predClass = 107;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.IN) && rTB == null
				&& rhsType == SideType.NONCOLEXP)
		{
			predClass = 108;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.IN) && rTB == null
				&& rhsType == SideType.NONCORSUB)
		{
			predClass = 109;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.LIKE || type == PredicateOperator.BETWEEN)
				&& rTB == null && rhsType == SideType.VALUE)
		{
			// Class 110 takes LIKE and BETWEEN against values, with or without a marker or
			// negation.
			predClass = 110;
		}
		else if (lTB != null
				&& rTB != null
				&& (type == PredicateOperator.EQUAL)
				&& rhsType != SideType.COLEXP
				&& ((lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT) || (rTBType == TabTypeInAccessPath.TABLE || rTBType == TabTypeInAccessPath.MQT))
				&& lTB != rTB)
		{
			// Class 111 is an equality between two different table references, at least one of
			// them a base table or MQT, where the right side is not a column expression; lTB !=
			// rTB compares object references.
			predClass = 111;
		}
		
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.XEXISTS) && rTB == null)
		{
			// With XML disabled, an XEXISTS predicate still ends the chain here but keeps class 0,
			// so callers drop it.
			if (isEnablingXML)
			predClass = 112;
		}
		else if (lTB != null
				&& (lTBType == TabTypeInAccessPath.TABLE || lTBType == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.NXEXIST) && rTB == null)
		{
			// Same rule for NXEXIST: without the XML switch the class stays 0.
			if (isEnablingXML)
			predClass = 113;
		}
			

		// filter out predicates whose left column number is 0
		Column c = p.getLeftColumn();
		// A left column numbered 0 overrides any class found above with 0.
		if (c != null && c.getNo() == 0)
			predClass = 0;

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "classifyPredicate", null);
		return predClass;
	}

	
}
