/*
 * Provides the static helpers the routine tooling shares for DB2 identifiers, build and bind
 * option strings, routine source files, connection state and SWT layout. The identifier helpers
 * follow one convention: text starting with a double quote is delimited, keeps its case and
 * escapes a quote by doubling it, while other text goes through toUpperCase; getDot finds the
 * qualifier separator that getIdentifierPart, getNameOnlyPart and sqlToJava split on. The option
 * helpers treat an option string as a list split on a delimiter outside parentheses, and
 * getOptionCount and getOption are the parser that the package-owner and test-option helpers build
 * on. Source helpers resolve a routine's relative file name against getSUBuilderProjectLoc before
 * reading or writing, and the connection helpers move a ConnectionInfo between live, loaded and
 * offline states through JFace dialogs. The only static state is the reserved-word table filled by
 * the static block and the cached OS name.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.parser.RoutineParserOptions;
import com.ibm.datatools.routines.core.parser.java.JavaSPParser;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.icu.text.DecimalFormat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wst.rdb.connection.internal.ui.wizards.shared.UserIdentification;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.core.util.DatabaseProviderHelper;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.routines.ParameterMode;
import org.eclipse.wst.rdb.internal.models.sql.routines.Source;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;

/**
 * Every member is static and the shown code creates no instance, so callers reach the methods
 * through the class name.
 */
public class Utility
{

	/**
	 * return true if the start of the text string matches the prefix.  Correct casing
	 * of the text, IF there are no delimited identifiers.
	 */
	public static boolean beginsWith(String text, String prefix)
	{
		// A quoted prefix loses its quotes and keeps its case; any other prefix goes through
		// toUpperCase so that it takes the same form as unquoted text below. A null text or prefix
		// throws NullPointerException at the first startsWith.
		String txt, pref;
		if (prefix.startsWith("\""))
		{
			pref = prefix.substring(1);
			if (pref.endsWith("\""))
				pref = pref.substring(0, pref.length() - 1);
		} 
		else
			pref = toUpperCase(prefix);
			
		// Quoted text is compared exactly from the char after its opening quote and is never
		// case-folded, so quoted ABCx with prefix ABC compares the slice ABC. Unquoted text is cut
		// to the prefix length before toUpperCase. Both length checks return false rather than
		// letting substring throw.
		if (text.startsWith("\""))
		{
			if (text.length() < pref.length() + 1)
				return false;
			txt = text.substring(1, pref.length() + 1);
		}
		else
		{
			if (text.length() < pref.length())
				return false;
			txt = toUpperCase(text.substring(0, pref.length()));
		}
		
		if (pref.equals(txt))
			return true;
		return false;
	}
	
	/**
	 * return true if both are the same.
	 */
	public static boolean equal(String ident1, String ident2)
	{
		// Both sides are reduced by equalize first, so quoted ABC matches unquoted ABC, while
		// quoted A""B equalizes to A"B and cannot match any unquoted name.
		return (equalize(ident1).equals(equalize(ident2)));
	}

	/**
	 * An ordinary identifier is uppercased (abc => ABC).  A delimited identifier keeps
	 * its case; the enclosing quotes are removed and doubled quotes become single ones.
	 */

	public static String equalize(String ident)
	{
		// The text is trimmed first, and a delimited one is taken to end in its closing quote: the
		// first and last chars are dropped without checking the last. A lone quote char makes
		// substring(1, 0) throw.
		String IDENT = ident.trim();
		if (IDENT.startsWith("\""))   // delimited identifier
		{
			IDENT = IDENT.substring(1, IDENT.length() - 1);
			int posb = 0;
			// Doubled quotes are collapsed by copying each segment up to and including the first
			// quote of a pair, then resuming two chars later. Trace for the inner text a""b: the
			// pair sits at 1, so a" is copied, scanning resumes at 3 and b is appended, giving
			// a"b. Inner text without any pair falls through and is returned as is.
			int posc = IDENT.indexOf("\"\"");
			if (posc > -1)
			{
				ReuseStringBuffer identBuff = ReuseStringBuffer.getBuffer(64);
				while (posc > -1)
				{
					identBuff.append(IDENT.substring(posb, posc + 1));
					posb = posc+2;
					posc = IDENT.indexOf("\"\"", posb);
				}
				identBuff.append(IDENT.substring(posb));
				IDENT = ReuseStringBuffer.toString(identBuff);
				return IDENT;
			}
		}
		else
			IDENT = toUpperCase(IDENT);		
			
		return IDENT;
	}
	
	/**
	 * set all words in the phrase to Initial Caps.  Use locale
	 */
	public static String toInitialCaps(String phrase)
	{
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(64);
		// The whole phrase is lowered before tokenizing, and spaces come back as their own tokens,
		// so runs of spaces survive; a space token stays a space because its substring(1) is
		// empty. Example: hello WORLD becomes Hello World. Only spaces split words, so words
		// joined by tabs or hyphens get a single capital.
		StringTokenizer st = new StringTokenizer(toLowerCase(phrase), " ", true);
		while (st.hasMoreTokens())
		{
			String word = st.nextToken();
			sb.append(toUpperCase(word.substring(0, 1)) + word.substring(1));
		}
		return ReuseStringBuffer.toString(sb);
	}
	
	/**
	 * change case of first character to upper and all the rest to lower.
	 */
	public static String normalize(String instring)
	{
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(64);
		// Null gives an empty string rather than null. Only the very first char is raised, unlike
		// toInitialCaps, so aBC dEF becomes Abc def.
		if (instring != null)
		{
			if (instring.length() > 1)
				sb.append(toUpperCase(instring.substring(0,1))).append(toLowerCase(instring.substring(1)));
			else if (instring.length() == 1)
				sb.append(toUpperCase(instring));
		}
		return ReuseStringBuffer.toString(sb);
	}
	
	/**
	 * Part 0 asks for the qualifier before the separator found by getDot, and any other part value
	 * for the name after it. For SCH.PROC, part 0 is SCH and part 1 is PROC; with no separator,
	 * part 0 is null and part 1 is the whole text; a leading dot, as in .X, gives null for part 0
	 * and X for part 1.
	 */
	public static String getIdentifierPart(String docText, int part)
	{
		if (docText == null || docText.length() == 0)
			return null;

		int dot = getDot(docText);
		if (part == 0)
		{
			if (dot <= 0)
				return null;
			return docText.substring(0,dot);
		}
		
		if (dot == -1)
			return docText;
			
		if (dot == docText.length())
			return null;
		
		return docText.substring(dot + 1);	
	}
	
	/**
	 * Same split as getIdentifierPart with a part other than 0, except that a separator at
	 * position 0 yields null: .X gives null here but X there.
	 */
	public static String getNameOnlyPart(String docText)
	{
		if (docText == null || docText.length() == 0)
			return null;

		int dot = getDot(docText);
		if (dot == -1)
			return docText;
			
		if (dot <= 0 || dot == docText.length())
			return null;
		
		return docText.substring(dot + 1);	
	}
	
	/**
	 * Returns the index of the dot that separates qualifier from name, or -1. Text that does not
	 * start with a double quote uses its first dot, so A.B.C gives 1; only text beginning with a
	 * quote takes the delimiter-aware path below.
	 */
	public static int getDot(String docText)
	{
		int docLen = docText.length();
		if (docLen == 0)
			return -1;
		
		int dot = -1;
		int dots = 0;
		
		int pos1 = docText.indexOf('.', 0);
		if (pos1 == -1)
			return -1;
			
		if (!docText.startsWith("\""))
			return pos1;
			
		// starts with a delimiter
		
		while (pos1 > -1)
		{
			dots++;
			pos1 = docText.indexOf('.', pos1 + 1);
		}
			
		/*
		 * Replace every doubled delimiter with "--" so that only single delimiters
		 * remain, then count them.  With an even count the separator is the first
		 * dot outside the first delimited part; otherwise fall back to the first dot
		 * before, or the last dot after, the delimiters of the original text.
		 */
		
		int delims = 0;
		
		// Building buffed keeps every index aligned with docText, because each doubled quote is
		// swapped for exactly two dashes. For docText "a""b".c, outer quotes included, buffed is
		// "a--b".c, so the escaped quotes no longer count as delimiters while the dot stays at 6.
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(64);
		sb.append(docText.charAt(0));
		pos1 = 1;
		int pos2 = docText.indexOf("\"\"", 1);
		while (pos2 > -1)
		{
			sb.append(docText.substring(pos1, pos2));
			sb.append("--");
			pos1 = pos2 + 2;
			pos2 = docText.indexOf("\"\"", pos1); 
		}
		if (pos1 < docLen - 1)
			sb.append(docText.substring(pos1));

		String buffed = ReuseStringBuffer.toString(sb);

		// The count of single quotes left in buffed decides whether the leading delimited part is
		// closed; when it is, the dots inside it must be skipped.
		pos1 = 0;
		pos2 = buffed.indexOf("\"", pos1);
		while (pos2> -1 &&  pos2 <buffed.length())
		{
			delims++;
			pos2 = buffed.indexOf("\"", pos2 + 1);
		}

		
		// Trace for "a.b".c: the quotes sit at 0 and 4, the first dot at 2 lies inside them, the
		// scan moves on to the dot at 5, and 5 is returned. When no dot follows the closing quote,
		// as in "a.b" alone, the first dot of docText is returned, here 2.
		if (delims % 2 == 0)   // even number of delimiters
		{
			dot = buffed.indexOf('.');
			pos1 = buffed.indexOf('\"');
			if (dot < pos1)
				return dot;
				
			pos2 = buffed.indexOf('\"', pos1 +1);
			while (dot < pos2 && dot > -1)
			{
				dot = buffed.indexOf('.', dot+1);
			}
			if (dot > -1)
				return dot;
			else  // dot is within delimited identifier - find one in original name
				return docText.indexOf('.');
		}
		
		// With an odd quote count the quoting is unbalanced, and the last dot is used if it lies
		// after the last quote, otherwise -1. Trace for the unclosed text "a.b: the only quote is
		// at 0 and the last dot at 2, so 2 is returned.
		dot = docText.indexOf('.');
		pos1 = docText.indexOf('\"');
		if (dot < pos1)
			return dot;
		pos1 = docText.lastIndexOf('\"');
		dot = docText.lastIndexOf('.');
		if (dot > pos1)
			return dot;
		return -1;
		
		
	}
	
	/**
	 * Return a vector of tokens from the input string, delimited.
	 */
	public static Vector getTokens(String input, String delimiter)
	{
		// Null or empty input gives null rather than an empty Vector. Each char of delimiter acts
		// as a separate delimiter and empty fields vanish, so a,,b split on a comma yields a and
		// b.
		if (input == null || input.length() == 0)
			return null;
		
		StringTokenizer tokenizer = new StringTokenizer(input, delimiter, false);
		int count = tokenizer.countTokens();
		
		Vector tokens = new Vector(count);
		while (tokenizer.hasMoreTokens())
			tokens.addElement(tokenizer.nextToken());
		
		return tokens;
	}

	/**
	 * Returns the name.ext of a file that does not already exist.
	 * @param pathName, full path name of the directory of the file(s)
	 * @param prefix, prefix to use when the name is counted
	 * @param suffix, type of file extension used
	 * 
	 * @return name.suffix of a file that does not exist
	 * 
	 */
	public static String getUniqueFileName(String pathName, String prefix, String suffix)
			throws Exception
	{
		// Only the first try uses the equalize form of prefix; numbered tries append _1, _2 and so
		// on to the raw prefix. For prefix P1 and suffix sql with P1.sql present the result is
		// P1_1.sql, or P1_2.sql when that exists as well.
		int counter = 1;

		String filename = equalize(prefix);
		while (new File(pathName, filename + "." + suffix).exists())
		{
			filename = prefix + "_" + counter;
			counter++;
		}
		return filename + "." + suffix;
	}
	
	/**
	 * Return the Unique name of name for the context of set of Java entities.
	 */
	public static String getUniqueName(Vector existingNames, String name)
	{
		// The trimmed name is returned untouched when it is not listed; otherwise concatBuffer
		// replaces any trailing digits with 1, 2, 3 and so on until the result is not listed. With
		// COL and COL1 listed, COL gives COL2; a name already ending in digits, such as COL5, is
		// tried as COL1 first. Vector.contains compares with equals, so case matters.
		String tname = name.trim();

		if (!existingNames.contains(tname))
			return tname;

		StringBuffer uniqueName = new StringBuffer(tname);

		int count = 0;

		boolean found = true;
		if (existingNames != null && existingNames.size() > 0)
		{
			while (found)
			{
				// We've encountered this name before. Append an integer to the
				// end of it.
				count++;
				concatBuffer(uniqueName, count);
				found = existingNames.contains(uniqueName.toString());
			}
		}
		else
		{
			count++;
			concatBuffer(uniqueName, count);
		}

		return uniqueName.toString();
	}

	/**
	 * Replaces the buffer's trailing digits, if any, with digit, keeping a closing double quote in
	 * place; an empty buffer first becomes TEMP. Examples: COL7 with 3 gives COL3, and "AB12" with
	 * its quotes and 3 gives "AB3".
	 */
	public static void concatBuffer(StringBuffer buffer, int digit)
	{
		int len = buffer.length();

		if (len == 0)
		{
				buffer.append("TEMP");
				len = buffer.length();
		}

		boolean delimited = false;
		if (buffer.charAt(len -1) == '\"')
		{
			delimited = true;
			len--;
		}
		
		while (Character.isDigit(buffer.charAt(len-1)))
			len--;
			
		buffer.setLength(len);
		buffer.append(digit);
		if (delimited)
			buffer.append("\"");
	}
	
	/**
	 * Same steps as the StringBuffer overload, applied to a ReuseStringBuffer.
	 */
	public static void concatBuffer(ReuseStringBuffer buffer, int digit)
	{
		int len = buffer.length();

		if (len == 0)
		{
				buffer.append("TEMP");
				len = buffer.length();
		}

		boolean delimited = false;
		if (buffer.charAt(len -1) == '\"')
		{
			delimited = true;
			len--;
		}
		
		while (Character.isDigit(buffer.charAt(len-1)))
			len--;
			
		buffer.setLength(len);
		buffer.append(digit);
		if (delimited)
			buffer.append("\"");
	}



	/**
	 * This method is specific to SQL DB2 identifiers.  It concatenates the count to the end
	 * of the identifier and truncates it if necessary so that lengthID() is at most 8
	 * (18 for long identifiers).
	 *
	 */
	public static String concatName(String name, int count, boolean longID, char delim)
	{
		// The name is trimmed before its length is taken, and the count goes before a closing
		// delim. When lengthID then exceeds the limit, chars are cut from the name just before the
		// count until the limit is met, and a delim met while cutting costs two positions.
		String nname = name.trim();
		int forlen = nname.length();

		int epos = nname.length() - 1;
		int max = 8;
		if (longID)
			max = 18;
			
		// For a delimited name the count goes before the closing delimiter. The substring ends at
		// epos, so only the closing delimiter is dropped.
		if (nname.charAt(epos) == delim)
			nname = nname.substring(0, epos) + count + delim;
		else
			nname += count;
			
		int aftlen = nname.length();
		int trulen = lengthID(nname, delim);
		
		// Trace with ABCDEFGH, count 12 and short IDs: ABCDEFGH12 measures 10, two over 8; cut2 is
		// 8, cut1 steps down to 6, and ABCDEF plus 12 gives ABCDEF12. For a delimited name the
		// closing delim counts in aftlen but not in lengthID, so cut2 starts one char earlier and
		// the count and delim survive: "ABCDEFGH" with 1 becomes "ABCDEFG1".
		if (trulen > max)
		{
			int cut2 = forlen;
			if (trulen == aftlen)
				cut2 = forlen;
			else
				cut2 = forlen - 1;
				
			int cut1 = cut2;
			
			for (int i = 0; i < trulen - max; i++)
			{
				if (nname.charAt(cut1 - i -1) != delim)
					cut1--;
				else
					cut1 -=2;
			}
			
			nname = nname.substring(0, cut1) + nname.substring(cut2);
		}	
		
		return nname;
	}


	/**
	 * calculate the length of a SQL identifier.
	 */
	protected static int lengthID(String id, char delim)
	{
		// Measures the identifier as the database sees it: a name starting with delim loses its
		// two enclosing delims and one char per doubled delim. For "a""b", quotes included, the
		// six chars give 6 - 2 - 1 = 3, the length of a"b. Pairs starting in the last two chars
		// are not counted, which keeps the closing delim out of the scan; null or blank gives 0.
		if (id == null)
			return 0;

		String tid = id.trim();
		int tlen = tid.length();

		if (tlen == 0)
			return 0;

		if (tid.charAt(0) == delim)// delimited identifier
		{
			int xlen = tlen - 2;
			StringBuffer sb = new StringBuffer();
			sb.append(delim).append(delim);
			String ddelim = sb.toString();
			int pos = tid.indexOf(ddelim, 1);
			while ((pos > -1) && (pos < tlen - 2))
			{
				xlen--;
				pos = tid.indexOf(ddelim, pos + 2);
			}
			return xlen;
		}

		return tlen;
	}

	/**
	 * Gives the stored form: a delimited name loses its outer quotes and each doubled quote
	 * becomes one, while an ordinary name goes through toUpperCase. The loop stops before the last
	 * char without checking that it is a quote. Trace for "a""b": a is copied, the quote at 2
	 * moves c to the quote at 3, which is copied, then b, giving a"b. Unlike equalize, nothing is
	 * trimmed.
	 */
	public static String db2Equivalent(String identifier)
	{
		if (identifier == null || identifier.length() == 0)
			return identifier;

		if (identifier.charAt(0) == '\"')   // delimited identifier
		{
			StringBuffer ident = new StringBuffer(64);
		
			int c = 1;
			while (c < identifier.length() -1)
			{
				char ch = identifier.charAt(c);
				if (ch == '\"')
					c++;
				ident.append(ch);
				c++;
			}
			
			return ident.toString();
		}
		 
		return toUpperCase(identifier);
		
	}
	
	/**
	 * Works roughly as the reverse of db2Equivalent. A name stays as given only when its first
	 * char is an uppercase letter and every later one is an uppercase letter, digit or underscore;
	 * otherwise each quote is doubled and the whole is wrapped in quotes. MY_COL1 stays, myCol
	 * becomes "myCol", a"b becomes "a""b". Input that already starts with a quote is treated as
	 * raw text, so its quotes are doubled too.
	 */
	public static String devEquivalent(String identifier)
	{
		if (identifier == null || identifier.length() == 0)
			return identifier;
			
		boolean ordinary = true;
		StringBuffer ident = new StringBuffer(64);

		
		int c = 0;
		char ch = identifier.charAt(c);
		
		if (ch == '\"')
		{
			ident.append(ch);
			ordinary = false;
		}
		else
		{
			if (!Character.isUpperCase(ch))
				ordinary = false;
		}

		ident.append(ch);
		for (c = 1; c < identifier.length(); c++)
		{
			ch = identifier.charAt(c);
			
			if (ch == '\"')
			{
				ident.append(ch);
				ordinary = false;
			}
			else
			{
				if (!Character.isUpperCase(ch) && !Character.isDigit(ch) && ch != '_')
					ordinary = false;					
			}
			
			ident.append(ch);
		}

		if (ordinary == false)
		{
			ident.insert(0, '\"').append('\"');
			return ident.toString();
		}
		 
		return identifier;
		
	}

	/**
	 * Converts with the two-argument sqlToJava, then makes the result unique against names with
	 * getUniqueName's digit suffix, so a clash on myProc yields myProc1.
	 */
	public static String sqlToJava(String sql, boolean className, Vector names)
	{
		if (sql == null || sql.length() == 0)
			return sql;
			
		String java = sqlToJava(sql, className);
		
		java = getUniqueName(names, java);
		return java;
	}


	/**
	 * create a Java identifier from this input name.  Remove all invalid characters and
	 * append "1" to reserved words.
	 */
	public static String sqlToJava(String sql, boolean className)
	{
		// Only the part after the qualifier separator is used, as getIdentifierPart returns it.
		// Example: SCH.MY-PROC as a class name gives MYPROC: leading chars that cannot start a
		// Java identifier are skipped, the first kept char is cased for a class or a variable, and
		// any later char outside ASCII letters, digits, $ and _ is dropped.
		if (sql == null || sql.length() == 0)
			return sql;

		StringBuffer java = new StringBuffer(64);

		int c = 0;
		String ident = getIdentifierPart(sql, 1);
		char ch = ident.length() > 0 ? ident.charAt(0) : ' ';

		while (c < ident.length())
		{
			// Each char is cut to its low eight bits before the ASCII tests, so a char above
			// U+00FF is judged, and kept, as its low byte.
			ch = (char) (ident.charAt(c) & 0xff);		// see if OK at the front of java-id
			if (isJavaIdentifierStart(ch))
				break;
			c++;
		}
		
		if (c < ident.length())
		{		
			// Only the first kept char changes case; the rest keep theirs, so 1ABC as a variable
			// becomes aBC once the leading 1 is skipped.
			if (className == true)				// translate class name
				java.append(toUpperCase(ch));
			else
				java.append(toLowerCase(ch));       		// variables and parameters
			c++;
		}
		
		while (c < ident.length())
		{
			ch = (char) (ident.charAt(c) & 0xff);
			if (isJavaIdentifierPart(ch))
				java.append(ch);
			c++;			
		}

		// Nothing usable left gives the single letter C or x, and a reserved word gets a trailing
		// 1: class as a variable becomes class1, whereas as a class name its capital makes Class,
		// which the lowercase table does not hold.
		if (java.length() == 0)			// string was empty until now
		{
			if (className)              // class name
 				java.append("C");
			else
 				java.append("x");	    // variable
		} else
			if (javaReserved.get(java.toString()) != null)
				java.append("1");
				
		return java.toString();		
	}
	
	/**
	 * Keeps letters, digits, underscores and spaces, plus @ when dbmsName equals DB2 exactly;
	 * every other char is dropped, so my/proc*1 gives myproc1. An empty result becomes temp and a
	 * longer one is cut to 233 chars.
	 */
	public static String fileEquivalent(String name, String dbmsName)
	{
		if (name == null || name.length() == 0)
			return name;

		StringBuffer fname = new StringBuffer(64);
		
		int c = 0;
		char ch = name.charAt(c);
		
		if ("DB2".equals(dbmsName))
		{
			while (c < name.length())
			{
				ch = name.charAt(c);
				if (Character.isLetterOrDigit(ch) || ch == '_' || ch == ' ' || ch == '@')
					fname.append(ch);			
				c++;
			}
		}
		else
		{
			while (c < name.length())
			{
				ch = name.charAt(c);
				if (Character.isLetterOrDigit(ch) || ch == '_' || ch == ' ')
					fname.append(ch);			
				c++;
			}
		}
		
		
		if (fname.length() == 0)
			fname.append("temp");
		else if (fname.length() > 233)
			fname.setLength(233);
			
		return fname.toString();
	}

	/**
	 * Collapses every run of spaces, tabs and line breaks into one space and leaves a space after
	 * the last word, so a, a newline, two spaces and b give a b with a trailing space; blank input
	 * gives an empty string.
	 */
	public static String space(String input)
	{
		StringBuffer output = new StringBuffer(128);
		
		StringTokenizer st = new StringTokenizer(input, " \n\r\t");
		while (st.hasMoreTokens())
			output.append(st.nextToken()).append(' ');
			
		return output.toString();
	}
	
	/**
	 * Returns the nearest delimiter after start, or dml.length() when none follows. The char at
	 * start is not tested, so start can sit on a host variable's leading colon: in x = :hv1, y
	 * with start 4 the comma at 8 is nearest and the name hv1 spans 5 to 8. Dots, equals signs and
	 * left parens are not delimiters.
	 */
	public static int indexOfEndVar(String dml, int start)
	{
		String delims = " :|&*/-+><),\r\n\t";
		int pos1 = dml.length();
		
		for (int d = 0; d < delims.length(); d++)
		{
			char delim = delims.charAt(d);
			int pos2 = dml.indexOf(delim, start + 1);
			if (pos2 > -1)
				pos1 = pos1 < pos2 ? pos1 : pos2;
		}
		return pos1;
	}
	
	/**
	 * Keyed by lowercase Java keywords plus true, false and null; only key presence matters, since
	 * sqlToJava tests get for null, and the star values carry nothing.
	 */
	protected static Hashtable javaReserved = new Hashtable(101);
	static
	{
		javaReserved.put("abstract", "*");
		javaReserved.put("boolean", "*");
		javaReserved.put("break", "*");
		javaReserved.put("byte", "*");
		javaReserved.put("case", "*");
		javaReserved.put("catch", "*");
		javaReserved.put("char", "*");
		javaReserved.put("class", "*");
		javaReserved.put("const", "*");
		javaReserved.put("continue", "*");
		javaReserved.put("default", "*");
		javaReserved.put("do", "*");
		javaReserved.put("double", "*");
		javaReserved.put("else", "*");
		javaReserved.put("extends", "*");
		javaReserved.put("false", "*");
		javaReserved.put("final", "*");
		javaReserved.put("finally", "*");
		javaReserved.put("float", "*");
		javaReserved.put("for", "*");
		javaReserved.put("goto", "*");
		javaReserved.put("if", "*");
		javaReserved.put("implements", "*");
		javaReserved.put("import", "*");
		javaReserved.put("instanceof", "*");
		javaReserved.put("int", "*");
		javaReserved.put("interface", "*");
		javaReserved.put("long", "*");
		javaReserved.put("native", "*");
		javaReserved.put("new", "*");
		javaReserved.put("null", "*");
		javaReserved.put("package", "*");
		javaReserved.put("private", "*");
		javaReserved.put("protected", "*");
		javaReserved.put("public", "*");
		javaReserved.put("return", "*");
		javaReserved.put("short", "*");
		javaReserved.put("static", "*");
		javaReserved.put("super", "*");
		javaReserved.put("switch", "*");
		javaReserved.put("synchronized", "*");
		javaReserved.put("this", "*");
		javaReserved.put("true", "*");
		javaReserved.put("throw", "*");
		javaReserved.put("throws", "*");
		javaReserved.put("transient", "*");
		javaReserved.put("try", "*");
		javaReserved.put("void", "*");
		javaReserved.put("volatile", "*");
		javaReserved.put("while", "*");

	}
	
	/**
	 * Returns the displayed name after stripping the mnemonic: the text up to
	 * the first left paren or, otherwise, the text without its ampersand.
	 * 
	 * @param text
	 */
	public static String stripMnemonic(String text)
	{
		// A left paren wins: the text before it is trimmed and returned with any ampersand still
		// in it, so &Open (O) gives &Open. Otherwise only the first ampersand is removed: Save &As
		// gives Save As.
		int paren = text.indexOf("(");
		if (paren > -1)
			text = text.substring(0, paren).trim();
		else
		{
			int index = text.indexOf("&");
			if (index == 0)
				text = text.substring(1);
			else if (index == text.length() - 1)
				text = text.substring(0, text.length() - 1);
			else if (index > -1)
				text = text.substring(0, index) + text.substring(index + 1);
		}

		return text;
	}

	public static boolean isUNO(ConnectionInfo ci)
	{		
		// Each product test compares the product string of the connection's database definition
		// exactly, case included.
		return (ci.getDatabaseDefinition().getProduct().equals("DB2 UDB") ? true : false);
	}

	public static boolean isIDS(ConnectionInfo ci)
	{		
		return (ci.getDatabaseDefinition().getProduct().equals("Informix") ? true : false);
	}
	
	public static boolean isDB400(ConnectionInfo ci)
	{
		return (ci.getDatabaseDefinition().getProduct().equals("DB2 UDB iSeries") ? true : false);
	}
	
	public static boolean isDBZOS(ConnectionInfo ci)
	{
		return (ci.getDatabaseDefinition().getProduct().equals("DB2 UDB zSeries") ? true : false);
	}
	public static boolean isIBMCloudscape(ConnectionInfo ci)
	{
		// Accepts either of two product strings, the same pair that isDerby accepts, so the two
		// methods always agree.
		return (ci.getDatabaseDefinition().getProduct().equals("IBM Cloudscape") || ci.getDatabaseDefinition().getProduct().equals("Derby")  ? true : false);
	}
	public static boolean isDerby(ConnectionInfo ci)
	{
		return (ci.getDatabaseDefinition().getProduct().equals("Derby")||ci.getDatabaseDefinition().getProduct().equals("IBM Cloudscape") 
				? true : false);
	}
	
	public static boolean isDBZOSV8AndAbove(ConnectionInfo ci)
	{
		// The version tests build a fresh DB2Version from the connection on every call and pair
		// its version number with a product test; the AndBelow form below also accepts 7 and
		// lower.
		DB2Version db2Version = new DB2Version(ci);
		int version = db2Version.getVersion();
		
		if (isDBZOS(ci) && version >= 8)
			return true;
		else
			return false;
	}
	
	public static boolean isDBZOSV8AndBelow(ConnectionInfo ci)
	{
		DB2Version db2Version = new DB2Version(ci);
		int version = db2Version.getVersion();
		
		if (isDBZOS(ci) && version <= 8)
			return true;
		else
			return false;
	}
	public static boolean isDBZOSV9AndAbove(ConnectionInfo ci)
	{
		DB2Version db2Version = new DB2Version(ci);
		int version = db2Version.getVersion();
		
		if (isDBZOS(ci) && version >= 9)
			return true;
		else
			return false;
	}
	
	/**
	 * True only for the z/OS product at exactly 7 or 8, whereas isDBZOSV8AndBelow also takes lower
	 * versions.
	 */
	public static boolean isDBZOSV7OrV8(ConnectionInfo conInfo)
	{
		boolean isZOSV7OrV8 = false;
		DB2Version db2Version = new DB2Version(conInfo);
		int version = db2Version.getVersion();

		if ((isDBZOS(conInfo) && (version == 8 || version == 7)))
			isZOSV7OrV8 = true;
		
		return isZOSV7OrV8;	
	}
	
	public static boolean isDBZOSV7AndAbove(ConnectionInfo ci)
	{
		DB2Version db2Version = new DB2Version(ci);
		int version = db2Version.getVersion();
		
		if (isDBZOS(ci) && version >= 7)
			return true;
		else
			return false;
	}
	
	public static boolean isDBZOSV7(ConnectionInfo ci)
	{
		DB2Version db2Version = new DB2Version(ci);
		int version = db2Version.getVersion();
		
		if (isDBZOS(ci) && (version == 7))
			return true;
		else
			return false;
	}
	
	/**
	 * Any version after 5, or 5 at release 3 or later, qualifies.
	 */
	public static boolean isDB400V53AndAbove(ConnectionInfo ci)
	{
		// Example: version 5 release 2 fails while 5.3 and 6.0 pass, and any product other than
		// the isDB400 one fails.
		DB2Version db2Version = new DB2Version(ci);
		int version = db2Version.getVersion();

		if (isDB400(ci) && (version > 5 || (version == 5 && db2Version.getRelease() >= 3)))
			return true;
		else
			return false;
	}
	
	public static boolean isDB400V54AndAbove(ConnectionInfo ci)
	{
		// Decided by DB2Version.isAtLeast(5, 4) alone; unlike isDB400V53AndAbove it does not call
		// isDB400.
		DB2Version db2Version = new DB2Version(ci);

		return db2Version.isAtLeast(5,4);
	}
	
	public static Vector getOption(String options, int index)
	{
		return getOption(options, index, ',');
	}
	
	/**
	 * Returns a Vector of up to three strings for the option at index, counted from 0: the trimmed
	 * option, its keyword before any left paren after toUpperCase, and the text inside the parens
	 * when that is non-empty. Blank options, or an index above the string length, give null; an
	 * index past the last option gives an empty Vector. Delimiters inside parentheses, at any
	 * depth, do not split.
	 */
	public static Vector getOption(String options, int index, char delim)
	{
		int max = 0;
		int count = 0;
		int begin = 0;
		int end = 0;
		int i = 0;
		char c = delim;
		int inParen = 0;
		
		options = options.trim();
		max = options.length();
		if (max == 0)
			return null;
		if (index > max)
			return null;

		Vector opt = new Vector();
		
		// Trace for A(1,2), b with index 0: the comma inside the parens is skipped, the one at 6
		// raises count to 1 and ends the loop, end becomes 6, and the result is A(1,2), A and 1,2.
		// With index 1, begin moves to 7, the loop runs to the end, and the result is b and its
		// keyword.
		for (i = 0 ; i < max && count < index + 1; i++)
		{
			c = options.charAt(i);
			
			if (c == delim && i >= begin)
			{
				if (inParen == 0)
				{
					count++;
					// A run of spaces counts as one delimiter: i skips the run and steps back one
					// so that the loop's i++ lands on the next word. The trim above leaves a
					// non-space after every run, so charAt stays in range.
					if (delim == ' ')
					{
						while (i < max && options.charAt(i) == ' ') 
							i++;
						if (options.charAt(i) != ' ')
							i--;
					}
				}
				if (inParen == 0 && count < index + 1)
					begin = i + 1;
			}
			else if (c == '(')
				inParen++;
			else if (c == ')')
				inParen--;
			
		}
		// end excludes the delimiter that stopped the loop; when the loop ran off the end instead,
		// end is the string length.
		if (c == delim)
			end = i - 1;
		else
			end = i;
		if (begin >= end)
			return opt;

		String option = options.substring(begin, end).trim();
		opt.addElement(option);

		// The keyword stops at the first left paren and one trailing right paren is stripped from
		// the argument, so OWNER(X) gives OWNER and X; empty parens give no third element.
		int paren = option.indexOf("(");
		if (paren == -1)
			opt.addElement(toUpperCase(option));
		else
		{
			opt.addElement(toUpperCase(option.substring(0, paren)));
			
			option = option.substring(paren + 1);
			if (option.endsWith(")"))
				option = option.substring(0, option.length() - 1);
			
			max = option.length();
			if (max == 0)
				return opt;
			opt.addElement(option);
		}
		
		return opt;

	}
	
	public static int getOptionCount(String options)
	{
		return getOptionCount(options, ',');
	}

	/**
	 * Counts delimiters outside parentheses and adds one, so blank input gives 0 and any other
	 * input at least 1; with a space delimiter each run of spaces counts once, so A B(1 2)  C
	 * gives 3.
	 */
	public static int getOptionCount(String options, char delim)
	{
		int max = 0;
		int count = 0;
		char c = delim;
		int inParen = 0;

		options = options.trim();
		max = options.length();
		if (max == 0)
			return 0;

		for (int i = 0; i < max; i++)
		{
			c = options.charAt(i);
			if (c == delim && inParen == 0)
			{
				count++;
				if (delim == ' ')
				{
					while (i < max && options.charAt(i) == ' ')
						i++;
					if (options.charAt(i) != ' ')
						i--;
				}
			}
			else if (c == '(')
				inParen++;
			else if (c == ')')
				inParen--;
		}

		return(count + 1);
	}
	
	/**
	 * Replace the existing PACKAGE option in the bind options to the new value.
	 */
	public static String replacePackageOption(String bindOpts, String value)
	{
		// Each entry from get390Options is an array: a one-element entry is appended alone, a
		// longer one as its first element directly followed by its second, each with a trailing
		// space. Only an entry whose first element is PACKAGE, in any case, is rewritten as
		// PACKAGE(value); without one, bindOpts come back untouched, so the rebuilt spacing
		// appears only after a replacement.
		boolean replace = false;
		String[] opts;
		StringBuffer buf = new StringBuffer(100);
		List list = com.ibm.datatools.common.util.Utility.get390Options(bindOpts);
		for(int oc = 0; oc < list.size(); oc++)
		{
			opts = (String[])list.get(oc);			
			if(opts.length == 1)
				buf.append(opts[0]).append(" ");
			else if(opts.length > 1)
			{
				if(opts[0].equalsIgnoreCase("PACKAGE"))
				{
					buf.append("PACKAGE").append("(").append(value).append(") ");
					replace = true;
				}
				else
					buf.append(opts[0]).append(opts[1]).append(" ");
			}				
		}
		
		String newString = null;
		if(replace)
			newString = buf.toString();
		else
			newString = bindOpts;
		
		return newString;
	}
	
	/**
	 * Return the trimmed bind options and the owner name in separate elements.
	 * If the owner does not exist, its element is an empty string.
	 * 
	 * @return String []
	 */
	public static String[] getPackageOwner(String bindOpts)
	{
		String[] opts;
		int count = 0;
		
		// Null bindOpts give a one-element array, so callers must check the length before reading
		// the owner. Otherwise options are split on spaces and the last one whose keyword is OWNER
		// supplies the text in its parentheses: ISOLATION(CS) OWNER(ADM) gives ADM.
		if (bindOpts != null)
		{
			opts = new String[] {bindOpts.trim(), ""};
			count = getOptionCount(bindOpts, ' ');
		}
		else
		{
			opts = new String[] {""};
			count = 0;
		}
		
		if (count > 0)
		{
			Vector opt = null;
			for (int c = 0; c < count; c++)
			{
				opt = getOption(bindOpts, c, ' ');
				
				if (((String)opt.elementAt(1)).equals("OWNER"))
					opts[1] = (String)opt.elementAt(2);
			}

			return opts;
		}
		
		return opts;
	}
	
	/**
	 * Combine the owner name into the bind options as OWNER(owner).
	 * If owner or bindOpts does not exist, return the original bindOpts.
	 * 
	 * @return String
	 */
	public static String combinePackageOwner(String bindOpts, String owner)
	{
		// Rebuilds the space-separated options one by one, writing each OWNER option as
		// OWNER(owner) and copying the others trimmed. ISOLATION(CS) OWNER(X) with owner Y gives
		// ISOLATION(CS) OWNER(Y); ISOLATION(CS) alone gives ISOLATION(CS) OWNER(Y) with a trailing
		// space. Runs of spaces between options come back as single spaces.
		if (owner == null || owner.trim().length() == 0)
			return bindOpts;
		if (bindOpts == null)
			return bindOpts;
		
		boolean noOwnerOpt = true;
		Vector opt = null;
		int count = 0;
		StringBuffer bo = new StringBuffer(bindOpts.length());
		
		count = getOptionCount(bindOpts, ' ');
		
		if (count > 0)
		{
			for (int c = 0; c < count; c++)
			{	
				opt = getOption(bindOpts, c, ' ');
				
				if (((String)opt.elementAt(1)).equals("OWNER"))
				{
					noOwnerOpt = false;
					if (bo.length() > 0)
						bo.append(' ');
					bo.append("OWNER(").append(owner).append(')');
				}
				else
				{
					if (bo.length() > 0)
						bo.append(' ');
					bo.append(((String)opt.elementAt(0)).trim());
				}
			}
		}
		
		if (noOwnerOpt)
		{
			if (bo.length() > 0)
				bo.append(' ');
			bo.append("OWNER(").append(owner).append(") ");
		}
		
		return bo.toString();
	}
	
	/**
	 * Concatenate the package owner name into the bind option.
	 * If owner or bindOpts does not exist, return the original bindOpts.
	 * 
	 * @return String
	 */
	public static String concatPackageOwner(String bindOpts, String owner)
	{
		// Works on whitespace-separated words rather than parenthesized options. The word PACKAGE,
		// matched case-sensitively, is written as PACKAGE OWNER owner and the next two words are
		// skipped, so QUALIFIER Q PACKAGE OWNER OLD with owner NEW keeps QUALIFIER Q and replaces
		// the rest. With no PACKAGE word the clause is appended. Leading and doubled spaces stay
		// in the result, since nothing is trimmed.
		if (owner == null || owner.trim().length() == 0)
			return bindOpts;
		if (bindOpts == null)
			return bindOpts;
		
		boolean noOwnerOpt = true;
		StringBuffer bo = new StringBuffer(bindOpts.length());
		
		String options[] = bindOpts.split("\\s+");  
		
		for(int i=0; i<options.length; i++)
		{	
			if (options[i].equals("PACKAGE"))
			{
				noOwnerOpt = false;
				bo.append(" PACKAGE OWNER ").append(owner).append(" ");
				i +=2;
			}
			else
			{
				bo.append(options[i]).append(" ");
			}
		
		}
		
		if (noOwnerOpt)
		{
			if (bo.length() > 0)
				bo.append(' ');
			bo.append(" PACKAGE OWNER ").append(owner).append(" ");
		}
		
		return bo.toString();
	}
	
	/**
	 * If the bind options have no PACKAGE option, return the package option built
	 * from the Collection ID (empty if it is null, PACKAGE(NULLID) if it is empty)
	 * and the bind options. Otherwise the bind options are split by getBindOptsParts.
	 * @param aBind Bind Options
	 * @param aCollid Collection ID
	 * @return String[]
	 */
	public static String[] createBindParts(
		String aBind,
		String aCollid)
	{
		// The PACKAGE search is case-sensitive and matches anywhere in aBind. Without it, aCollid
		// COL1 gives PACKAGE(COL1) plus aBind; with it, the split is left to getBindOptsParts,
		// which cuts after the first right paren whichever option that closes.
		if (aBind.indexOf("PACKAGE")< 0){
			String[] bindParts = new String[2];
			if (aCollid == null)
				bindParts[0] = "";
			else if ("".equals(aCollid))
				bindParts[0] = "PACKAGE(NULLID)";
			else
				bindParts[0] = "PACKAGE(" + aCollid + ")";
			bindParts[1] = aBind;
			return bindParts;
		} else	{
			return getBindOptsParts(aBind);
		}
	}
	
	/**
	 * Return an string array of the package collection id and the rest of 
	 * the bind options. If bindOpts contains no closing paren, return
	 * new String[] {null, null}  
	 * @param bindOpts
	 * @return String[]
	 */
	public static String[] getBindOptsParts(String bindOpts)
	{
		String part1 = null;
		String part2 = null;
		if (bindOpts == null || bindOpts.length() <= 0)
			return new String[] {part1, part2};
			
		// PACKAGE(COL1) ISOLATION(CS) splits into PACKAGE(COL1) and a rest that keeps its leading
		// space. Null or empty input also gives two nulls.
		int index = bindOpts.indexOf(")");
		if (index != -1){
			part1 = bindOpts.substring (0, index + 1); //Collection Id
			part2 = bindOpts.substring (index + 1, bindOpts.length());  //The rest of bindoptions
		}
		
		return new String[] {part1, part2};
	}
	
	/**
	 * Return the options without the TEST or NOT... option and that option itself. 
	 * If no such option exists, return the original options and an empty string. 
	 * @param opts
	 * @return String[]
	 */	
	public static String[] getOptionParts(String opts)
	{
		String restOption = "";
		String testOption = "";
		if(opts == null || opts.length() <= 0)
			return new String[]{restOption, testOption};
			
		// Options are split on commas by getOptionCount and getOption. The first option whose
		// keyword is TEST, or starts with NOT in any case, becomes the test option; the others are
		// joined again with commas. A,NOTEST(X),B gives A,B and NOTEST(X).
		int count = Utility.getOptionCount(opts);
		int testIndex  = -1;
		StringBuffer part1 = new StringBuffer(64);
		Vector option = null;
		String part = null;
		for(int i=0; i<count; i++)
		{
			option = Utility.getOption(opts, i);
			// An empty Vector from getOption marks an empty option, as between two adjacent
			// commas, and it is skipped.
			if(option.size() == 0) 
				continue;
			
			part = (String)option.elementAt(1);
			if(part.equalsIgnoreCase("TEST"))
			{
				testIndex = i;
				testOption = (String)option.elementAt(0);
				break;
			}
			else
			{
				String subpart = null;
				if(part.length() >=3)
					subpart = part.substring(0, 3);
				String subpart1 = null;
				if(part.length() >=4)
					part.substring(1,4);
					
				if((subpart !=null && subpart.equalsIgnoreCase("NOT")) ||
						(subpart1 !=null && subpart1.equalsIgnoreCase("NOT")))
				{
					testIndex = i;
					testOption = (String)option.elementAt(0);
					break;
				}	
				else
				{
					if(i != 0)
						part1.append(",");
					part1.append((String)option.elementAt(0));
				}
			}
		}
		
		// Without a test option the input string is returned, not the rebuilt one, so its spacing
		// is kept.
		if(testIndex == -1)
		{
			restOption = opts; 
		}
		else
		{
			// Options after the test option are appended in order; the test option itself is never
			// copied into the rest.
			for(int j=testIndex+1; j<count; j++)
			{
				option = Utility.getOption(opts, j);
				if(option.size() == 0) 
					continue;
					
				// A comma goes before each of these options when something precedes it.
				if (part1.length() > 0)
					part1.append(",");
				part1.append((String)option.elementAt(0));
			}  
			restOption = part1.toString();
		}		

		return new String[] {restOption, testOption};
	}

	/** 
	 * If the bind options have no PATH option,
	 * return original + " PATH(sqlID)"
	 * 
	 * @return A new bind options string.
	 */	
	public static String setPathBindOption(
		String aBind,
		String aSqlid)
    {			
		// PATH is searched case-sensitively anywhere in aBind, so any word containing PATH counts
		// as present. ISOLATION(CS) with sqlid ADM gives ISOLATION(CS) PATH(ADM).
		StringBuffer newBindOpts = new StringBuffer();
		int p = aBind.indexOf("PATH");  
		if (p < 0){                   //not find PATH in bindOpts
			newBindOpts.append(aBind)  
			.append(" PATH(")
			.append(aSqlid)
			.append(")");
		} else {  //if  find PATH in bindOpts , or no change 
			newBindOpts.append(aBind);
		}
		
		return new String(newBindOpts);
	}    
	
	/**
	 * Parse 390Option String testoption. If it has no parenthesized part 
	 * return defaultOption.
	 * 
	 * @return test 390Option
	 */
	public static String parseAndReplace(String testOption, boolean buildForDebug, String defaultOption)
	{
		// Whatever precedes the first left paren is swapped for TEST or NOTEST, depending on
		// buildForDebug. NOTEST(A) for a debug build gives TEST(A), and a bare (A) gives TEST(A)
		// as well; TEST without parens gives defaultOption whatever the flag. A null testOption
		// throws NullPointerException.
		int i;
		String correctTestOpt = null;
		String replaceword = null;
		
		if(buildForDebug)
			replaceword = "TEST";
		else
			replaceword = "NOTEST";

		i = testOption.indexOf("(");
		if(i == 0)
			correctTestOpt = replaceword + testOption;
		else if(i > 0)
		{
			String part = testOption.substring(i);
			correctTestOpt = replaceword + part;
		}
		else if(i == -1)
			correctTestOpt = defaultOption;
		
		return correctTestOpt;
    }

	/**
	 * Turn a flag in the option string on or off.
	 * 
	 * @return updated option string, or ""
	 */
	public static String updateFlag(String opts, String flag, boolean add)
	{
		// Adding puts the flag at the end after one space; removing cuts only the whole-word match
		// isFlagSet reports and leaves the spaces that surrounded it, so removing C from A C B
		// gives A  B with two spaces. A flag already in the wanted state leaves the string
		// unchanged apart from the final trim.
		if (opts == null || opts.length() == 0)
			return (add ? flag : "");          // if turning on add as first add, 
											   // else return ""
		int olen = opts.length();

		int[] pos = new int[] {-1};
		boolean isSet = isFlagSet(opts, flag, pos);

		int i = pos[0];
		
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(opts.length() + 10);
		if (!isSet && add)
		{
			// add the existing options, then add delimiter if one is needed, then
			// add the flag
			sb.append(opts);
			if (opts.charAt(olen - 1) != ' ')
				sb.append(' ');
			sb.append(flag);
		}
		else if (isSet && !add)
		{
			// for all positions in opts rather than the matching flag, add those characters
			int flen = flag.length();
			if (i == 0)                          // first option
				sb.append(opts.substring(flen));
			else
			{
				sb.append(opts.substring(0, i));
				if (i + flen < olen)
					sb.append(opts.substring(i + flen));
			}
		}
		else
			// nothing needs to be added or subtracted
			sb.append(opts);			
		
		return ReuseStringBuffer.toString(sb).trim();
	}
	
	/**
	 * return whether the flag is set in the opts string, and store its position
	 * (or -1) in pos[0] if pos is given.
	 */
	protected static boolean isFlagSet(String opts, String flag, int[] pos)
	{
		// A match counts only as a whole word, bounded by spaces or the string ends. Trace for
		// opts NOTEST TEST and flag TEST: the hit at 2 follows an O and is rejected, the search
		// resumes at 6, and the hit at 7 ends the string, so the result is true with position 7.
		boolean set = false;
		int p = -1;
		
		if (opts != null && flag != null)
		{
			int olen = opts.length();
			int flen = flag.length();
			if (olen >= flen)
			{
				p = opts.indexOf(flag);
				while (p > -1)
				{
					int seppos = p + flen;
					if ((opts.length() > seppos && opts.charAt(seppos) != ' ') || (p > 0 && opts.charAt(p - 1) != ' '))
						set = false;
					else
					{
						set = true;
						break;
					}
					if (p + flen < olen - 1)
						p = opts.indexOf(flag, p + flen);
					else
						break;
				}	
			}
		}
		if (pos != null)
			pos[0] = set ? p : -1;

		return set;
	}
	
	public static boolean isFlagSet(String opts, String flag)
	{
		return isFlagSet(opts, flag, null);
	}
	
	/**
	 * Returns a two-element array: the package name JavaSPParser reports after parse, then its
	 * list of classes; callers read them by position.
	 */
	public static Object [] parseJavaSource(String sourceCode) {
			JavaSPParser parser = new JavaSPParser(sourceCode);
			parser.parse();
			  
			String packageName = parser.getPackage();

			ArrayList classes = parser.getClasses();

			return new Object[] {packageName, classes};
					
	}
	
	public static void printSource() {
	}
	
	public static String getSource(DB2Routine aRoutine)
	{
		// A DB2Source is read from its file, a relative name being resolved against
		// getSUBuilderProjectLoc, and a file that does not exist gives null. Only a source that is
		// not a DB2Source falls back to getBody, so a DB2Source without a file name returns null
		// even when it has a body.
		Source rlS = aRoutine.getSource();
		if (rlS instanceof DB2Source)
		{
			String fn = ((DB2Source) rlS).getFileName();
			if(fn != null)
			{
				File f = new File(fn);
				if (!f.isAbsolute())  // may be relative
				{
					IPath projectLoc = getSUBuilderProjectLoc(aRoutine);
					fn = projectLoc.toOSString()
						 + File.separator
						 + ((DB2Source) rlS).getFileName();				
				}				
			}
			if (fn != null)
			{
				File f = new File(fn);
				if (f != null && f.exists())
					return getSourceFromFile(f);
			}
		}
		else if (rlS.getBody() != null)
			return (rlS.getBody());
		
		
		
		return null;
	}
	
	public static String getSourceFromFile(File source)
    {

        // The first four bytes are probed on a separate stream, then the file is opened again and
        // read whole with the chosen encoding. Any exception, an unsupported encoding name
        // included, gives null.
        try {

            String encoding = null;

            // SQL Routine File
            InputStream in0 = new FileInputStream(source);

            // read the first bytes of the file to test encoding
            byte[] buf = new byte[4];

            int len = in0.read(buf);

            in0.close();

            // Files shorter than three bytes cannot hold the three-byte mark tested below. An
            // empty file, or one starting with a byte used by the two-byte marks, gives null;
            // otherwise up to four chars are decoded with file.encoding.
            if (len < 3) {
                if (len > 0 && buf[0] != (byte) 0xFE
                    && buf[0] != (byte) 0xFF) {

                    // use file encoding
                    char[] buffer1 = new char[4];
                    ReuseStringBuffer sb1 = 
                        ReuseStringBuffer.getBuffer(4);
                    InputStream in1 = new FileInputStream(source);

                    InputStreamReader sr1 =
                        new InputStreamReader(
                            in1,
                            System.getProperty("file.encoding"));

                    Reader r1 = new BufferedReader(sr1);

                    if ((len = r1.read(buffer1)) != -1)
                        sb1.append(buffer1, 0, len);

                    in1.close();

                    sr1.close();

                    r1.close();

                    return ReuseStringBuffer.toString(sb1);
                }
                return null;
            }

            // Both byte orders of the two-byte mark select UTF-16, whose decoder reads the mark to
            // pick the order; the three-byte mark selects UTF-8; anything else uses file.encoding.
            // The whole file is then read in chunks of 4096 chars.
            if (buf[0] == (byte) 0xFE && buf[1] == (byte) 0xFF) {
                encoding = "UTF-16";
            } else if (buf[0] == (byte) 0xFF && buf[1] == (byte) 0xFE) {
                encoding = "UTF-16";
            } else if (
                buf[0] == (byte) 0xEF
                    && buf[1] == (byte) 0xBB
                    && buf[2] == (byte) 0xBF) {
                encoding = "UTF-8";
            } else {
                // if don't have UNICODE order mark, use file encoding
                encoding = System.getProperty("file.encoding");
            }

            char[] buffer2 = new char[4096];
            ReuseStringBuffer sb2 = 
                ReuseStringBuffer.getBuffer(4096);

            InputStream in2 = new FileInputStream(source);

            InputStreamReader sr2 = new InputStreamReader(in2, encoding);

            Reader r2 = new BufferedReader(sr2);

            while ((len = r2.read(buffer2)) != -1)
                sb2.append(buffer2, 0, len);

            in2.close();

            sr2.close();

            r2.close();

            return ReuseStringBuffer.toString(sb2);

        } catch (Exception e0) {

            return null;
        }

    }

	public static int mappedDB2Version(String version)
	{
		// Only the first two chars matter: 05 gives 5, 06 gives 6 and any other non-empty string
		// 7, so 08010 also gives 7; null or empty gives -1.
		if (version == null || version.length() == 0)
			return -1;
			
		if (version.startsWith("05"))
			return 5;
		if (version.startsWith("06"))
			return 6;
			
		return 7;
	}
	
	 /**
     * Determines UNIX or NT platform.
     * 
     * @return boolean true=UNIX, false=not UNIX.
     */
	public static boolean isUnix()
	{
		// Any os.name without Windows in it counts as UNIX, so every non-Windows system gives
		// true.
		String osName = System.getProperty("os.name");
		if(osName.indexOf("Windows") == -1)
			return true;
		else
			return false;
	}

	/**
	 * ASCII only: letters, $ and _, which is narrower than Character.isJavaIdentifierStart, so
	 * sqlToJava drops accented letters that the Character version would keep.
	 */
	public static boolean isJavaIdentifierStart(char c)
	{
		if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '$' || c == '_')
			return true;
		else
			return false;
	}

	public static boolean isJavaIdentifierPart(char c)
	{
		if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '$' || c == '_')
			return true;
		else
			return false;
	}
	
	/**
	 * Returns the char code of the first char of toUpperCase(mnemonicChar), boxed, or null for
	 * null or empty input; getUpperInt returns the same code as an int and 0 in place of null.
	 */
	public static Integer getIntFromChar(String mnemonicChar)
	{
		if (mnemonicChar == null || mnemonicChar.length() == 0)
			return null;
			
		Integer i = new Integer(Utility.toUpperCase(mnemonicChar)
			.charAt(0));

		return i;		
	}
	
	public static int getUpperInt(String mnemonicChar)
	{
		if (mnemonicChar == null || mnemonicChar.length() == 0)
			return 0;
			
		return Utility.toUpperCase(mnemonicChar)
			.charAt(0);		
	}
	
	/*
	 * Double every single quote in the text,
	 * e.g. 'abc''def' stays a valid SQL string literal when embedded.
	 */
	public static String doubleQuotesInString(String text) {
		// The tokenizer returns each apostrophe as its own token, so each one is written twice:
		// it's becomes it''s, and two adjacent apostrophes become four.
		if(text == null || text.length() == 0)
			return "";
		String tok = null;
		ReuseStringBuffer finalString = ReuseStringBuffer.getBuffer(128);
		StringTokenizer vals = new StringTokenizer(text, "'", true);
		if (vals.countTokens() != 0) {
			while (vals.hasMoreTokens()) {
				tok = vals.nextToken();
				if (tok.length() == 1 && tok.charAt(0) == '\'') {
					finalString.append("'");
				}
				finalString.append(tok);
			}
		} else {
			finalString.append(text);
		}
		
		return ReuseStringBuffer.toString(finalString);
	}
	
		static public void formatMsg(Exception e)
		{
			formatMsg(e, false);		
		}
	
	/**
		 * Build a message from the exception, including the error codes of
		 * chained SQL exceptions.
		 * 
		 * @param e - the Exception to be formatted
		 * @param console - whether the title is put in front of the message
		 */
		static public void formatMsg(Exception e, boolean console)
		{
			String title = null;
	
 			String s = e.getMessage();
			ReuseStringBuffer message = ReuseStringBuffer.getBuffer(128);
								
			if (s != null && s.length() > 0)
				message.append(s);
			else
				message.append(e.toString());
	
			if (e instanceof java.sql.SQLException)  // catch all subtypes
			{
				title = e.getClass().getName();
				if (((SQLException) e).getSQLState() != null)
					message.append(RoutinesCoreMessages.MSG_ERROR_CODE)
						.append(((SQLException) e).getErrorCode());
						
				// Walks the whole getNextException chain, adding each message on a new line and,
				// when that exception has an SQL state, the error code after MSG_ERROR_CODE.
				SQLException ne = ((SQLException) e).getNextException();
				while (ne != null)
				{
					message.append("\n").append(ne.getMessage());
					if (ne.getSQLState() != null)
						message.append(
							RoutinesCoreMessages.MSG_ERROR_CODE)
							.append(ne.getErrorCode());
					ne = ne.getNextException();
	
				}
			}
			else if (e instanceof NullPointerException)
				e.printStackTrace();
				
			if (console)
			{
				if (title != null && title.length() > 0)
				{
					title += "\n";            /* title needs to be on its own line */				
					message.insert(0, title);
				}
			}
			else
			{
				if (title == null || title.length() == 0)
					title = e.getClass().getName();
			}
		}

		/**
		 * return the string unchanged.
		 */
		static public String fixedLengthString(String s, int len, boolean indent)
		{
			return s.toString();
		}
		
		public static boolean isConnectionOK(ConnectionInfo coninfo)
		{
			return false;
		}
				
		public static boolean isConnectionOK(ConnectionInfo coninfo, boolean isSQLJ)
		{
			return false;
		}

		/**
		 * Reestablish the connection of the project, prompting for the user ID
		 * and password if needed.
		 */		
		public static boolean reestablishConnection(IProject project, boolean isSQLJ, boolean isLiveConnectionRequired)
		{
			return reestablishConnection(project, isSQLJ, isLiveConnectionRequired, false);
		}

		public static boolean reestablishConnection(IProject project, boolean isSQLJ, boolean isLiveConnectionRequired, boolean noConProceed)
		/*
		 * this method is used to reestablish connection to the profile settings of the
		 * project
		 */
		{
			// The project's ConnectionInfo comes from ProjectHelper.getConnectionInfo, or else
			// from restoreConInfo; a null project or no info at all gives false without any
			// dialog.
			if(project != null) {
				ConnectionInfo coninfo = ProjectHelper.getConnectionInfo(project);
				if (coninfo == null) {
					coninfo = ProjectHelper.restoreConInfo(project);
					if (coninfo == null) {
						return false;
					}
				}
				return reestablishConnection(coninfo, isSQLJ, isLiveConnectionRequired, noConProceed);
			} else {
				return false;
			}
		}
		
		public static boolean reestablishConnection(ConnectionInfo coninfo, boolean isSQLJ, boolean isLiveConnectionRequired)
			{ return reestablishConnection(coninfo, isSQLJ, isLiveConnectionRequired, false); }
		
		/**
		 * Display.getCurrent() is null off the UI thread, so this method must be called on it for
		 * its dialogs to open.
		 */
		public static boolean reestablishConnection(ConnectionInfo coninfo, boolean isSQLJ, boolean isLiveConnectionRequired, boolean noConProceed)
		{
			// Working offline means a database is loaded without a live connection; the method
			// then returns at once, true unless a live connection is required, with no test and no
			// dialog.
			if (isWorkingOffline(coninfo))
				return !isLiveConnectionRequired;
			else if (!isInConnectedState(coninfo) && isPromptNeeded(coninfo, isSQLJ)) {
				if (!promptIDPW(coninfo, null, isSQLJ)){
					/* the user canceled the prompt */
					if(noConProceed)
						MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
								RoutinesCoreMessages.CONNECTION_INFO_TITLE,
								RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION);
					return false; 
				}
			}

			// testConnection writes to msg only when an exception was thrown, so a connect that
			// returns null yields false here with no dialog at all.
			boolean connectionOK = false;
			StringBuffer msg = new StringBuffer();
			connectionOK = Utility.testConnection(coninfo, msg);

			if (msg.length() > 0)
			{
				// A cached database can stand in only when one was cached, as a non-zero timestamp
				// shows, and a live connection is not required. If the user accepts, the cache is
				// loaded under a cancelable progress dialog, and success is judged by whether a
				// database is loaded afterwards.
				if(coninfo.getCachedDatabaseTimestamp() != 0 && !isLiveConnectionRequired){
					boolean loadCache = MessageDialog.openQuestion(
							Display.getCurrent().getActiveShell(),
							RoutinesCoreMessages.CONNECTION_ERROR_TITLE,
							NLS.bind(RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_WORKOFFLINE, new Object[] {msg.toString()}) ) ;
					if (loadCache){
						IRunnableWithProgress op = new IRunnableWithProgress() {
							public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
							{
								monitor.beginTask(RoutinesCoreMessages.CONNECTION_INFO_LOADING_CACHED_DB,100);
								monitor.worked(5);
								loadCachedDatabase(coninfo);
								monitor.done();
								// Cancel is checked only after loadCachedDatabase returns; the
								// InterruptedException then makes d.run throw and the method
								// returns false.
								if (monitor.isCanceled())
									throw new InterruptedException();
							}
						};
						try
						{
							ProgressMonitorDialog d = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
							//cancelable dialog
							d.run(true, true, op);
						}
						catch (InvocationTargetException e) {	return false; }
						catch (InterruptedException e) { return false; }
						
						if (isInConnectedState(coninfo))
							connectionOK = true;
						else{
							String message;
							if(noConProceed)
								message = NLS.bind(RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_WORKOFFLINE_FAILED, new Object[] {msg.toString()})
								 + "\n\n" + RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION ;
							else
								message = NLS.bind(RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE, new Object[] {msg.toString()});
								
							MessageDialog.openError(
									Display.getCurrent().getActiveShell(),
									RoutinesCoreMessages.CONNECTION_ERROR_TITLE,
									message );
						}
					} else 
						MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
								RoutinesCoreMessages.CONNECTION_INFO_TITLE,
								RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION);
					
				}
				else{
					String message;
					if(noConProceed)
						message = NLS.bind(RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE, new Object[] {msg.toString()}) + "\n\n" 
						        + RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION;
					else
						message = NLS.bind(RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE, new Object[] {msg.toString()});
					
					MessageDialog.openError(Display.getCurrent().getActiveShell(),
							RoutinesCoreMessages.CONNECTION_INFO_TITLE,
							message);
				}
			}
			return connectionOK;
		}
		/**
		 * Makes the cached database the shared one, which is what isInConnectedState checks
		 * afterwards; without a cache nothing changes and false is returned.
		 */
		protected static boolean loadCachedDatabase(ConnectionInfo coninfo)
		{
			Database cachedDatabase = coninfo.getCachedDatabase();
			if (cachedDatabase != null)
			{
				coninfo.setSharedDatabase(cachedDatabase);
				return true;
			}
			return false;
		}
		/**
		 * Prefills the dialog with the stored user name or, when that is empty, the system
		 * user.name. open() returning 0 is the OK button in JFace; the entered values are stored,
		 * null as empty, and saved. A failed save still leaves the new values set but returns
		 * false.
		 */
		public static boolean promptIDPW(ConnectionInfo coninfo, String message, boolean isSQLJ)
		{
			boolean ok = true;
			String un = coninfo.getUserName();
			String conname = coninfo.getName();
			if (un == null || un.length() == 0)
				un = System.getProperty("user.name");

			UserIdentification idDialog = new UserIdentification(un, message, conname);
			if (idDialog.open() == 0)
			{
				un = idDialog.getUserNameInformation();
				String pw = idDialog.getPasswordInformation();
				coninfo.setUserName(un == null ? "" : un);
				coninfo.setPassword(pw == null ? "" : pw);	
				
				try {
					coninfo.saveConnectionInfo();
				} catch (Exception e1) {
					ok = false;
				}
			}
			else 
				ok = false;
			return ok;
		}

		/**
		 * True only when both user name and password are non-null empty strings; a null in either
		 * gives false.
		 */
		public static boolean isDefaultUser(ConnectionInfo coninfo)
		{
			String un = coninfo.getUserName();
			String pw = coninfo.getPassword();
			if (un != null && un.length() == 0 && pw != null && pw.length() == 0)
				return true;
			
			return false;
		}
		
		/**
		 * For SQLJ the answer is always true. Otherwise a prompt is needed unless isDefaultUser
		 * holds, so any stored user name or password, or a null one, leads to a prompt.
		 */
		public static boolean isPromptNeeded(ConnectionInfo coninfo, boolean isSQLJ)
		{
			String un = coninfo.getUserName();
			String pw = coninfo.getPassword();
			
			if ((isSQLJ && (un == null || un.length() == 0 || pw == null || pw.length() == 0)) ||  (isSQLJ))
				return true;
			else if (!isDefaultUser(coninfo))
				return true;
			return false;
		}

		public static boolean isWorkingOffline(ConnectionInfo coninfo)
		{
			// no live connection, but a database is loaded
			if(coninfo.getSharedConnection() == null && isInConnectedState(coninfo))
				return true;
			else
				return false;
		}
		public static boolean isInConnectedState(ConnectionInfo coninfo)
		{
			// a database is loaded
			if(coninfo.getSharedDatabase() != null)
				return true;
			else
				return false;
		}
		
		public static boolean isLiveConnectionState(ConnectionInfo coninfo)
		{
			// shared connection is not null
			if(coninfo.getSharedConnection() != null)
				return true;
			else
				return false;
		}
		
		/**
		 * A null coninfo, or one already holding a shared connection, returns true without any
		 * database work. Otherwise the new connection is stored as the shared one, its database is
		 * loaded through DatabaseProviderHelper and the info is saved, in that order; an exception
		 * at any step appends its message to msg and gives false.
		 */
		public static boolean testConnection(ConnectionInfo coninfo, StringBuffer msg)
		{
			boolean ok = true;
			if (coninfo != null)
			{
				Connection testConn = coninfo.getSharedConnection();
				if (testConn == null)
				{
					try {
						testConn = coninfo.connect();
						if (testConn == null)
						{
							ok = false;
						}
						else {
							coninfo.setSharedConnection(testConn);
							new DatabaseProviderHelper().setDatabase(testConn, coninfo, coninfo.getDatabaseName());
							coninfo.saveConnectionInfo();
						}
					} catch (Exception E)
					{
						msg.append(E.getMessage());
						ok = false;						
					}
				}
			}
			return ok;
		}

		/**
		 * determine if the connection driver class is com.ibm.db2.jcc.DB2Driver
		 * if this is the case, the driver does not implement a required feature in JDBC
		 * 
		 * @param conInfo information containing the driver used
		 * @param showMsgBox if true a message box is shown telling the user to modify drivers
		 *   if false, only the status is returned
		 */
		public static boolean isUniversalDriver(ConnectionInfo conInfo, boolean showMsgBox)
		{
			// The driver class name is compared exactly after trimming, and the message box, on
			// the active workbench window's shell, appears only when it matched.
			boolean result = false;
			String driver = new String();
			  
			if( conInfo != null){
				driver = conInfo.getDriverClassName();
				if( driver.trim().equals( "com.ibm.db2.jcc.DB2Driver" ))
					result = true;
			}
			if( result && showMsgBox){
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.ICON_ERROR | SWT.OK);
				mb.setText(RoutinesCoreMessages.RoutinesCorePlugin_PROJ_ERROR_TITLE);
				mb.setMessage(RoutinesCoreMessages.ERROR_JCC_DRIVER_LIMITATION+ "\n" + RoutinesCoreMessages.RECOMMEND_USE_APP_DRIVER);				
				mb.open();			
			}


			return result;
		}
	
	public static ResultSet executeSQL(
		Connection aCon,
		String sql)
		throws SQLException 
	{
		// On success the Statement stays open because the ResultSet depends on it, so the caller
		// must close it, reachable through getStatement on the result; on failure it is closed
		// before the exception is rethrown.
		ResultSet result = null;
		Statement statement = null;
 	
		try 
	 	{
			statement = aCon.createStatement();
			result = statement.executeQuery(sql);
	 	} 
		catch (SQLException ex) 
		{
			if (statement != null) statement.close();
			throw ex;
	 	}
        
		return result;
	}
   
	public static ResultSet executeSQL(
		Statement statement,
		String sql)
		throws SQLException 
	{
		// The caller owns statement and closes it; a failure is rethrown unchanged.
		ResultSet result = null;
			
		try 
	 	{
			result = statement.executeQuery(sql);
	 	} 
		catch (SQLException ex) 
		{
			throw ex;
	 	}
        
		return result;
	} 
	
	public static boolean promptForIDPW(ConnectionInfo dbCon)
	{
		return promptForIDPW(dbCon, false);
	}
	/**
	 * Delegates the prompt to EclipseIDPW; the public overload always passes false for isSQLJ.
	 */
	private static boolean promptForIDPW(ConnectionInfo dbCon, boolean isSQLJ)
	{
		boolean actFlag = false;
		actFlag = (new EclipseIDPW(dbCon, isSQLJ)).promptForIDPW(); 
		return actFlag;
	}
	
	public static String getFileExtension(String fn)
	{
		// The extension is what follows the last dot, lowered; no dot or a trailing dot gives
		// null. The dot can lie in a directory name, so dir.x/file gives x/file.
		String ext = null;
		int dot = fn.lastIndexOf('.');
		if (dot > -1 && dot < fn.length())
			ext = fn.substring(dot + 1);
		
		if (ext == null || ext.length() == 0)
			return null;
					
		return Utility.toLowerCase(ext);
	}
	
	public static int isOkayToDrop(String objName, String conName)
	{
		// Returns the index of the pressed button in options, as getReturnCode reports it: 0 yes,
		// 1 yes to all, 2 no, 3 cancel; yes is the default button.
		int choice = 0;
		Object[] msubs = new Object[] {objName, conName};
		Object [] tsubs = new Object[] {objName};
		String[] options = new String[] {IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL};
		MessageDialog mb = 
			new MessageDialog(PlatformUI
				.getWorkbench()
				.getActiveWorkbenchWindow()
				.getShell(), 
				NLS.bind(RoutinesCoreMessages.DROP_ITEM_TITLE, tsubs),
				null,
				NLS.bind(RoutinesCoreMessages.DROP_MSG, msubs),
				MessageDialog.QUESTION,
				options,
				0);
		mb.open();
		choice = mb.getReturnCode();	

		return choice;
	}
	
	/**
	 * Return a URL given a filename as input.  Most characters pass through unchanged.
	 */
	public static String fileURL(String fname)
	{
		ReuseStringBuffer url = ReuseStringBuffer.getBuffer(128);
		url.append("file://localhost/");
		int len = fname.length();
		for (int i = 0; i < len; i++)
		{
			char c = fname.charAt(i);
			switch (c)
			{
				case ' ':  url.append("%20"); break;
				case '#':  url.append("%23"); break;
				case '$':  url.append("%24"); break;
		        case '%':  url.append("%25"); break;
		        case '&':  url.append("%26"); break;
		        case '+':  url.append("%2B"); break;
		        case ',':  url.append("%2C"); break;
		        case '-':  url.append("%2D"); break; // hyphen
		        case ':':  url.append("%3A"); break;
		        case ';':  url.append("%3B"); break; 
		        case '=':  url.append("%3D"); break;
		        case '?':  url.append("%3F"); break;
		        case '@':  url.append("%40"); break; 
		        case '\\': url.append("/");   break; 
		        case '^':  url.append("%5E"); break;  
		        default:   url.append(c);
			}
		}
		return ReuseStringBuffer.toString(url);
	}
	
	 /**
     * Reports whether the IDE is MS or not; always false.
     * 
     * @return boolean false
     */
    public static boolean isMSIDE(int ideType) {
        return false;
    }
    
    /**
     * Indicates whether the specified file could be written to in its current
     * state.
     * 
     * @param aFullFileName -
     *            a fully qualified file name
     * @return true - the file exists and can be written to, or it does not exist
     *         and its nearest existing parent directory is writable,
     *         otherwise return false
     */
    public static boolean isFileWritable(String aFullFileName) {

        // An existing file is judged by canWrite. For one that does not exist, the walk climbs at
        // most 20 parent levels to the first existing directory and tests that with
        // isDirectoryWritable; a deeper path, or a SecurityException, gives false.
        boolean isWriteable = false;
        File file = new File(aFullFileName);

        try {
            if (file.exists()) // file exists so check if can write to it
            {
                isWriteable = file.canWrite();
            } else {
                // walk up to the nearest existing parent directory and test it
                boolean exists = false;
                File parentDir = file.getParentFile();
                for (int i = 0; !exists && parentDir != null && i < 20; i++) {
                    exists = parentDir.exists();
                    if (exists) {
                        isWriteable = isDirectoryWritable(parentDir);
                    } else {
                        parentDir = parentDir.getParentFile();
                    }
                }
            }
        } catch (SecurityException e) {
        }

        return isWriteable;

    }

    /**
     * Indicates whether the specified File object points to a directory is
     * writeable.
     * 
     * @param aDir
     * @return boolean
     */
    public static boolean isDirectoryWritable(File aDir) {
        // Writability is proved by actually creating, writing and deleting a temporary file, so
        // the check briefly touches the disk; any IOException or SecurityException gives false.
        boolean isWritable = false;
        if (aDir.exists()) {
            if (aDir.isDirectory()) {
                PrintWriter out = null;
                try {
                    File f = File.createTempFile("rhm", "mhr", aDir);

                    out = new PrintWriter(new BufferedWriter(new FileWriter(f)));

                    out.print("test");
                    out.close();
                    f.delete();
                    isWritable = true;
                } catch (IOException e) {
                    if (out != null) {
                        out.close();
                    }
                } catch (SecurityException e) {
                }
            }
        }
        return isWritable;
    }

	/**
	 * Write the text to a file, using the platform line separator.
	 */
    public static void writeFile(String theText, File theFile) throws IOException {
        BufferedWriter writer = new BufferedWriter(
        		new OutputStreamWriter(new FileOutputStream(theFile)));

        // Where the line separator is not a bare newline, each newline is written through
        // newLine() except a final one, which is dropped: a, newline, b, newline comes out as a,
        // separator, b. Where it is a newline the text is written unchanged, trailing newline
        // included. This overload uses the platform default encoding, and StringTokenizer never
        // returns empty tokens, so charAt(0) always has a char to read.
        if (!System.getProperty("line.separator").equals("\n"))
        {
        	StringTokenizer st = new StringTokenizer(theText, "\n", true);
        	while (st.hasMoreTokens()) {        		
        		String token = st.nextToken();
	        	if (token.charAt(0) != '\n')
	        		writer.write(token);
	        	else if (st.hasMoreTokens())
	        		writer.newLine();    			        
        	}
        } else
        	writer.write(theText);
        
        writer.close();
    }

    public static void writeFile(String theText, File theFile, Locale locale) throws IOException {
        // Same line handling as the other overload, but the bytes are encoded with getXMLEncoding,
        // which returns UTF-16 for every locale.
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(theFile), Utility.getXMLEncoding(locale)));

        if (!System.getProperty("line.separator").equals("\n"))
        {
        	StringTokenizer st = new StringTokenizer(theText, "\n", true);
        	while (st.hasMoreTokens()) {        		
        		String token = st.nextToken();
	        	if (token.charAt(0) != '\n')
	        		writer.write(token);
	        	else if (st.hasMoreTokens())
	        		writer.newLine();    			        
        	}
        } else
        	writer.write(theText);
        
        writer.close();
    }
    
    public static void printHex(String desc, String txt)
    {
		// Writes to stderr each byte of txt in the platform default encoding, in hex with no
		// separators or padding: a byte below 16 prints one digit, and a negative byte is
		// sign-extended, printing eight digits that start with ffffff.
		byte[] tbytes = txt.getBytes();
		
		System.err.print(desc);
		System.err.print(": ");
		for (int s = 0; s < tbytes.length; s++)
		{
			System.err.print(
				Integer.toHexString((int) tbytes[s]));
		}
		System.err.print("\n");
    }
    
    public static boolean isSQLJ(DB2Routine theObj)
    {
    	// Decided only by a DB2Source file name ending in .sqlj, case-sensitive; a body-only
    	// source never counts as SQLJ here.
    	boolean isSqlj = false;
		Source theSource = theObj.getSource();
	
		if(theSource != null && theSource instanceof DB2Source)
		{
			String fileName = ((DB2Source) theSource).getFileName();
	
			if (fileName != null && fileName.endsWith(".sqlj"))
			{
				isSqlj = true;
			}
		}
		
		return isSqlj;
    }

    /**
     * Uppercases the string through AssistManager.
     * 
     * @param aString
     * @return String
     */
    public static String toUpperCase(String aString)
    {
        return AssistManager.toUpperCase(aString);
    }
    
    public static char toUpperCase(char aChar)
    {
        // In a Turkish default locale the default is switched to English around the call and
        // restored afterwards, the same pattern as the other case helpers.
        char upperCasedChar;

        Locale defaultLocale = Locale.getDefault(); 
        if (defaultLocale.getLanguage().equals("tr")) //$NON-NLS-1$
        {
            Locale.setDefault(Locale.ENGLISH);
            upperCasedChar = Character.toUpperCase(aChar);
            Locale.setDefault(defaultLocale);
        }
        else upperCasedChar = Character.toUpperCase(aChar);

        return upperCasedChar;
    }

    public static String toLowerCase(String aString)
    {
        String lowerCased;

        Locale defaultLocale = Locale.getDefault(); 
        if (defaultLocale.getLanguage().equals("tr")) //$NON-NLS-1$
        {
            Locale.setDefault(Locale.ENGLISH);
            lowerCased = aString.toLowerCase();
            Locale.setDefault(defaultLocale);
        }
        else lowerCased = aString.toLowerCase();

        return lowerCased;
    }

    public static char toLowerCase(char aChar)
    {
        char lowerCasedChar;

        Locale defaultLocale = Locale.getDefault(); 
        if (defaultLocale.getLanguage().equals("tr"))  //$NON-NLS-1$
        {
            Locale.setDefault(Locale.ENGLISH);
            lowerCasedChar = Character.toLowerCase(aChar);
            Locale.setDefault(defaultLocale);
        }
        else lowerCasedChar = Character.toLowerCase(aChar);

        return lowerCasedChar;
    }

    /**
     * Returns the encoding format used for XML objects; UTF-16 for every locale.
     * 
     * @param locale The locale of any file, the XML encoding of which has to be determined
     * @return The encoding format for the specified locale
     */
    public static String getXMLEncoding(Locale locale) {
    	return "UTF-16";
    }

    public static void backupFile(File f, String suffix)
    {
    	// Any earlier backup is deleted first because File.renameTo may fail when the target
    	// already exists.
    	File b = new File(f.getAbsolutePath() + suffix);
    	if (b.exists())
    		b.delete();
    	f.renameTo(b);
    }

	/**
	 * Looks up a public constructor by parameter types; an absent class or constructor gives null
	 * rather than an exception.
	 */
	protected static Constructor dynamicConstructor(String classname, Class[] classes)
	{
		Constructor constructor = null;
		try {
	    	Class cclass = Class.forName(classname);
	        constructor = cclass.getConstructor(classes);
	    } catch (ClassNotFoundException c) {
	    	}
	    catch (NoSuchMethodException m) {
	    	}
	        
		return constructor;
	}
	
	/**
	 * Same lookup for a public method, giving null when the class or method is absent.
	 */
	protected static Method dynamicMethod(String classname, String methodname, Class[] classes)
	{
		Method method = null;
		try {
		    Class cclass = Class.forName(classname);
		    method = cclass.getMethod(methodname, classes);
		} catch (ClassNotFoundException c) {
		}
		catch (NoSuchMethodException m) {
		}
		return method;
	}
	/**
	 * Null means the class or constructor is absent or construction failed, including when the
	 * constructor itself threw.
	 */
	public static Object dynamicInstance(String classname, Class[] classes, Object[] args)
	{
		Object o = null;
		
		Constructor constructor = dynamicConstructor(classname, classes);
		if (constructor != null)
		{
			try
			{
				o = constructor.newInstance(args);
			} catch (InstantiationException e1) {
		     	}
		     catch (IllegalAccessException a) {
		     	}
		    catch (InvocationTargetException i) { 
		     	}
		    catch (IllegalArgumentException l) { 
		     	} 
		}
		return o;
	}
	
	/**
	 * Returns the method's result, Boolean.TRUE when no such public method exists, and null when
	 * the call fails or instance is null. Method.invoke returns null for a void method, so a
	 * successful void call also gives null.
	 */
	public static Object dynamicInvoke(Object instance, String methodname, Class[] classes, Object[] args)
	{
		Object ok = Boolean.TRUE;
		try {
			Method method = dynamicMethod(instance.getClass() .getName(), methodname, classes);
			if(method != null)
				ok = method.invoke(instance, args);
		} catch (NullPointerException n) {
			ok = null;
	    } catch (IllegalAccessException e) {
	     	ok = null;
	    }
	    catch (InvocationTargetException i) { 
	     	ok = null;
	    }
	    catch (IllegalArgumentException p) { 
	     	ok = null;
	    } 
	    return ok;
	}
	
	/**
	 * Same contract as dynamicInvoke with a null receiver, so a non-static method fails and gives
	 * null, while an absent method again gives Boolean.TRUE.
	 */
	public static Object staticInvoke(String classname, String methodname, Class[] classes, Object[] args)
	{
		Object ok = Boolean.TRUE;
		try {
			Method method = dynamicMethod(classname, methodname, classes);
			if(method != null)
				ok = method.invoke(null, args);
		} catch (NullPointerException n) {
			ok = null;
		} catch (IllegalAccessException e) {
		     	ok = null;
		    }
		catch (InvocationTargetException i) { 
		     	ok = null;
		    }
		catch (IllegalArgumentException l) { 
		     	ok = null;
		    } 
		 return ok;
	}
	
	/**
	 * Builds SQL + yy + month + day + 24-hour hour + minute + second + hundredths + 0.
	 */
	public static String getNewName()
	{
		// Calendar.MONTH counts from 0, hence the + 1, and milliseconds / 10 gives hundredths, so
		// 987 ms contributes 98. Every field but the year is padded to two digits by the 00
		// pattern; the year modulo 100 is appended unpadded, so the name has 18 chars when that
		// value has two digits and 17 when it has one.
		DecimalFormat nf = new DecimalFormat("00");
		Calendar now = GregorianCalendar.getInstance();
		StringBuffer sname = new StringBuffer(20);
		sname.append("SQL");
		sname.append(now.get(Calendar.YEAR) % 100);
		sname.append(nf.format(now.get(Calendar.MONTH) + 1));
		sname.append(nf.format(now.get(Calendar.DATE	)));
		sname.append(nf.format(now.get(Calendar.HOUR_OF_DAY)));
		sname.append(nf.format(now.get(Calendar.MINUTE)));
		sname.append(nf.format(now.get(Calendar.SECOND)));
		sname.append(nf.format(now.get(Calendar.MILLISECOND) / 10 ));	// 1/100s only
		sname.append("0");
		
		return (sname.toString());
	}
	
	public static boolean is400(String aName)
	{
		// True only for three exact names, case included.
		if ("AS".equals(aName) ||
	        "DB2/400 SQL".equals(aName) ||
			"DB2 UDB for AS/400".equals(aName)	)
			return true;
		else
			return false;
	}
	

	/**
	 * createDir
	 * 
	 * This method will make the directory specified and the entire path if it
	 * does not exist. The File class mkdir() call can only make the last directory
	 * in the path if it is missing. This method makes the missing parent
	 * directories first.
	 * Note: This is a recursive call.
	 */
	public static void createDir(String dir) throws IOException
	{		
		// The recursion cuts at the last File.separatorChar until it reaches an existing
		// directory, then mkdir runs on the way back down. A dir that does not exist needs at
		// least one separator, since lastIndexOf's -1 would make substring throw.
		File f = new File(dir);
		if (f.exists()) return;	

		int lastSeparator = dir.lastIndexOf(File.separatorChar);
		String subDir = dir.substring(0, lastSeparator);

		if (!new File(subDir).exists())
		{
			createDir(subDir);
		}

		f.mkdir();
	}

	/**
	 * copySourceToFile
	 * This method will copy the source 
	 * Exception thrown if process is unable to create the directory or 
	 * to write to the file
	 * 
	 * @param source - the java source to write to file
	 * @param fname - the full path name of the file
	 * throws IOException
	 */
	public static void copySourceToFile(String source, File fname)
		throws IOException
	{
		// Parent directories that do not exist are created first; the text is then written with
		// the platform default encoding through PrintWriter, replacing any existing file.
		String pathName = fname.getParent();
		if (pathName != null){
			File path = new File(pathName);
			if (!path.exists())
			{
				path.mkdirs();
			}
		}
		
		FileOutputStream fcstream = new FileOutputStream(fname);
		PrintWriter cstream = new PrintWriter(fcstream);
		cstream.print(source);
		cstream.close();
		fcstream.close();
		return;
	}
	
	public static void copySourceToFile(DB2Routine routine, String source, String relativePath)
		throws IOException
	{
		// A relative path is resolved against getSUBuilderProjectLoc, an absolute one used as is.
		// After writing, the routine's project is refreshed to infinite depth so the workspace
		// sees the file, and any failure of that refresh is ignored.
		IPath projectLoc = getSUBuilderProjectLoc(routine);
		
		String fullName = null;
		File testFile = new File(relativePath);
		if(!testFile.isAbsolute())
			fullName = projectLoc.toOSString()
		                + File.separator
		                + relativePath;
		else
			fullName = relativePath;
		
		if(fullName != null)
		{
			File fname = new File(fullName);
			String pathName = fname.getParent();
			if (pathName != null){
				File path = new File(pathName);
				if (!path.exists())
				{
					path.mkdirs();
				}
			}
			
			FileOutputStream fcstream = new FileOutputStream(fname);
			PrintWriter cstream = new PrintWriter(fcstream);
			cstream.print(source);
			cstream.close();
			fcstream.close();
	
            // refresh the routine's project so the workspace sees the new file
            try {
            	IProject project = ProjectHelper.getProject(routine);
            	if (project != null)
            		project.refreshLocal(IResource.DEPTH_INFINITE, null);
            }
            catch(Exception e){}

		}
	}
	
	/**
	 * get object's full path.
	 */
	public static IPath getSUBuilderProjectLoc(DB2Routine obj)
	{		
		// Catalog objects belong to no project and use the plugin's state location. Otherwise the
		// project named by ProjectHelper is looked up, then the EMF resource URI is tried; null
		// comes back when neither finds a workspace member, and callers that append to the result
		// need it non-null.
		IResource container = null;
		
		if (obj instanceof ICatalogObject){
			return RoutinesCorePlugin.getDefault().getStateLocation();
		}
		String projectName = ProjectHelper.getProjectName(obj);
		IWorkspaceRoot wkspRoot = ResourcesPlugin.getWorkspace().getRoot();	
	    container = wkspRoot.findMember(projectName);
	    if (container != null)
	    	return container.getLocation();
	    		    	
	    Resource res = obj.eResource();
	    if (res != null){
	    	String[] str = res.getURI().segments();
		    if (str.length > 0){
		    	// Takes the second-to-last URI segment as the project, or the only segment when
		    	// there is one. container may still be null below.
		    	container = wkspRoot.findMember(str[(str.length -2) >= 0 ? str.length-2 : 0]);
		    }
	    }
		return container == null ? null : container.getLocation();
	}
	
	
	/**
	 * Return the project containing the routine, or null.
	 */
	public static IProject getRoutineProject(DB2Routine obj)
	{
		// Catalog objects give null. The member found by project name is climbed through its
		// parents until a project appears; if none does, the climb ends at null and null is
		// returned.
		if (obj instanceof ICatalogObject){
			return null;
		}
		String projectName = ProjectHelper.getProjectName(obj);

		IResource container = null;
		boolean bFoundProject = false;

		
		IWorkspaceRoot wkspRoot = ResourcesPlugin.getWorkspace().getRoot();
		container = wkspRoot.findMember(projectName);

		while(!bFoundProject && container != null)
		{
			int resourceType = container.getType();
			if (resourceType == IResource.PROJECT )
			{
				bFoundProject = true;
				break;
			}
			container = container.getParent();
		}

		return (IProject) container;
	}

	
	
	
	
	/**
	 * Return the absolute source file path of a source file associated with a SP
	 */
	public static String getSourceFileAbsolutePath(DB2Routine routine, String relativePath)
	{
		// Null and absolute paths come back unchanged; a relative one is prefixed with the project
		// location and File.separator.
		String sourceFilePath = relativePath;
		if(relativePath != null && !new File(relativePath).isAbsolute()) {
			IPath projectLoc = getSUBuilderProjectLoc(routine);
			sourceFilePath = projectLoc.toOSString()
		                     + File.separator 
		                     + relativePath; 
		}
		return sourceFilePath;
	}
	
	/**
	 * Return the SP project path.
	 */
	public static String getRoutineProjectLocation(DB2Routine obj)
	{
		// Null when getRoutineProject finds no project, as for catalog objects.
		IProject project = getRoutineProject(obj);
		if(project != null) {
			return project.getLocation().toOSString();
		}else
			return null;
	}
	
	/**
	* This method return the OS name of the system
	* return OS name in String
	*/
	public static String osName = null;
	/**
	 * os.name is read once and cached in the public static osName, which keeps that value for the
	 * rest of the run.
	 */
	public static String getOSName(){
		if(osName == null){
			osName = System.getProperty("os.name");
		}		
		return (osName);
	}
	
	/**
	* This method return  true if the OS name of the system is Windows
	* return boolean
	*/	
	public static boolean isWindows(){
		// Unlike isUnix, which searches anywhere in os.name, this tests only the prefix.
		if(getOSName().startsWith("Windows"))
			return true;
		return false;
	}

	public static boolean needToGetSource(DB2Routine routineObj){
		// True when the routine has no source, when its file name points at a file that does not
		// exist, or when it has no file name and no body; a relative file name is resolved against
		// the project location first.
		boolean getSource = false;
		Source source = routineObj.getSource();
		if(source == null){
			getSource = true;
		}else{
			String fileName = null;
			if(source instanceof DB2Source)
				fileName = ((DB2Source)source).getFileName();

			if(fileName != null){
				if (!new File(fileName).isAbsolute())
					{
					IPath projectLoc = getSUBuilderProjectLoc(routineObj);
					fileName = projectLoc.toOSString()
						 + File.separator
						 + ((DB2Source) source).getFileName();
					}	
				
				File file = new File(fileName);
				if(file != null && file.exists()){							
					getSource = false;
				}else{
					getSource = true;
					source = null;
				}
			}else {
				if(source.getBody() == null){
					getSource = true;
				}else{
					getSource = false;
				}
			}			
		}
		 
		return getSource;
	}
	/**
	 * Creates a source object when the routine has none. For Java the target path joins
	 * getSourceCodePath, the package declared in sourceBody and the simple class name, with
	 * extension sqlj, and the DB2 package name set, when isSQLJ, else java: package a.b and class
	 * C give JavaSource, the schema folder, a, b and C.java joined by File.separator.
	 */
	public static void updateObject(DB2Routine rtnObj, String sourceBody, boolean isSQLJ, String db2Package)  throws Exception{
		ModelFactory modelf = ModelFactory.getInstance();

		DB2Source source;
		if(rtnObj.getSource() == null){
			source = modelf.createSource(rtnObj);
		}
		else {
			source = (DB2Source) rtnObj.getSource();
		}
				
		String fn = null;
		StringBuffer fileName = new StringBuffer(256);
		
		try {
			if(rtnObj.getLanguage().equalsIgnoreCase("Java")){
				String className = ((DB2Procedure)rtnObj).getJavaOptions().getClassName(); 
				// The class name may be fully qualified; only the part after the last dot names
				// the file.
				if(className.indexOf(".") != -1){
			      className= className.substring(className.lastIndexOf(".")+1, className.length());
				}
				String ext = null;
		    	if (isSQLJ){
		    		source.setDb2PackageName(db2Package);
		        	ext = "sqlj";
		        }
		        else{
		        	
			        ext = "java";
			        
		        }
		    	
		    	
		    	JavaSPParser parser = new JavaSPParser(sourceBody);
		    	parser.parse();
		    	String packageName = parser.getPackage();
		    	source.setPackageName(packageName);
		    	// getSourceCodePath returns a path relative to the project, starting at
		    	// JavaSource, so fn stays relative until copySourceToFile resolves it, and getFile
		    	// can take it as is.
		    	String rootDir = Utility.getSourceCodePath(rtnObj);
		    	fileName.append(rootDir).append(File.separator);
		    	if (packageName != null && packageName.length() > 0)
		    		fileName.append(packageName.replace('.',File.separatorChar)).append(File.separator);

		        fileName.append(className).append('.').append(ext);
			}
			// Languages other than SQL, OLEDB and OLE keep their text in a file whose
			// project-relative name is stored in the source; those three keep it as the body. An
			// IOException is printed and not rethrown.
			if(!rtnObj.getLanguage().equalsIgnoreCase("SQL") && !rtnObj.getLanguage().equalsIgnoreCase("OLEDB") && !rtnObj.getLanguage().equalsIgnoreCase("OLE")){
				fn = fileName.toString();				
				copySourceToFile(rtnObj, sourceBody, fn);

                IProject routineProject = Utility.getRoutineProject(rtnObj);
                if(routineProject != null) { 
                    IPath javaPath = new Path(fn);                  
                    IFile javaRes = routineProject.getFile(javaPath); 
                    if(javaRes!=null){
                    	javaRes.refreshLocal(IFile.DEPTH_ZERO, null);
                    }
                }
                source.setFileName(fn);
			}else{
				source.setBody(sourceBody);			
			}
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
		
	}
	/**
	 * Builds JavaSource and then, unless the schema is implicit, a subfolder for the schema: an
	 * ordinary name after String.toUpperCase, a delimited one as an unused USN folder. A
	 * non-routine or a null location gives null; the location only serves the existence checks and
	 * is not part of the result.
	 */
	public static String getSourceCodePath(IProject project, Object obj)
	{
		String path = null;
		
		if (obj instanceof DB2Routine)
		{
			DB2Routine r = (DB2Routine) obj;
			ReuseStringBuffer sourcePath = ReuseStringBuffer.getBuffer();
			IPath location = project == null ? getSUBuilderProjectLoc(r) : project.getLocation();

			if (location != null)
			{
				sourcePath.append("JavaSource");

				if (((DB2Routine) obj).isImplicitSchema()) return ReuseStringBuffer.toString(sourcePath);
				
				
				String schemaName = null;
				if (((DB2Routine) obj).getSchema() != null){
					schemaName= ((DB2Routine) obj).getSchema().getName().trim();
				}
				// A delimited schema name cannot serve as a directory name, so the first unused
				// USN, USN_1, USN_2, ... directory is picked. The existence check uses the path
				// under the source directory.
				if (schemaName != null && schemaName.startsWith("\"") && schemaName.endsWith("\"") )
				{
					File file = new File(location + File.separator + sourcePath + File.separator + "USN");				  
					boolean result = file.isDirectory();
					if(result){
						// Trace: with USN and USN_1 present, i reaches 2 at USN_2, which does not
						// exist, leaves the loop as 3, and USN_2 is chosen. Once the chosen folder
						// exists, a later call for the same schema picks the next number.
						int i = 1;
						while(result){
							file = new File(location + File.separator + sourcePath + File.separator + "USN_" + i);				  
							result = file.isDirectory();
							i++;
						}
						schemaName = "USN_"+(i-1);
					}else{
						schemaName = "USN";
					}
					if (schemaName != null)
					{
						sourcePath.append(File.separator)
						.append(schemaName);
					}
				}
				else if(schemaName != null)
				{
					sourcePath.append(File.separator)
					.append(schemaName.toUpperCase());					
				}
					
				path = ReuseStringBuffer.toString(sourcePath);
			}
		}
		
		return path;
	} 
	public static String getSourceCodePath(Object obj)
	{
		return getSourceCodePath(null, obj);
	}
	
	/**
	 * Returns the IP address of the local host machine
	 * 
	 * @return String
	 */
	public static String getIPAddress()
	{
		try
		{
			// Null when the local host name cannot be resolved.
			return InetAddress.getLocalHost().getHostAddress();
		}
		catch (UnknownHostException uhe)
		{
			return null;
		}
	}
	
	public static int getOs(ConnectionInfo conInfo){
	
		// The three DB2Version checks run in order and the first match wins; a connection matching
		// none gets 3.
		int os = -1;
		DB2Version db2Version = new DB2Version(conInfo);
		
		if (db2Version.isDB390()) {
			os = 1;			// z/OS
		}
		else if (db2Version.isDB400()) {
			os = 2;			// iSeries
		}
		else if (db2Version.isIBMCloudscape()) {
			os = 5;			// Cloudscape
		}
		else {
			os = 3;			// LUW
		}
		
		return os;
	}
	
	public static boolean isUNOV8(ConnectionInfo conInfo)
	{
		// Exactly version 8 of the isUNO product; isUNOV8AndAbove below also takes later versions.
		DB2Version db2Version = new DB2Version(conInfo);
		int version = db2Version.getVersion();

		if (isUNO(conInfo)&& version == 8){
			return true;
		}
		
		
		return false;
	}	

	
	public static boolean isUNOV8AndAbove(ConnectionInfo conInfo)
	{
		
		DB2Version db2Version = new DB2Version(conInfo);
		int version = db2Version.getVersion();

		if (isUNO(conInfo)&& version >=8)
			return true;	
		
		return false;
	}
	
	public static boolean isUNOV82AndAbove(ConnectionInfo conInfo)
	{
		
		// Version 8 with release 2 or more, or any version above 8: 8.1 fails, 8.2 and 9.0 pass.
		DB2Version db2Version = new DB2Version(conInfo);
		int version = db2Version.getVersion();
		
		if (isUNO(conInfo) && ((version ==8 && db2Version.getRelease()>=2)  || version > 8))
			return true;	
		
		return false;
	}
	
	public static boolean isUNOV9AndAbove(ConnectionInfo conInfo)
	{
		DB2Version db2Version = new DB2Version(conInfo);
		int version = db2Version.getVersion();
		
		if (isUNO(conInfo) && version >= 9)
			return true;	
		
		return false;
	}
	
	public static RoutineParserOptions createRoutineParserOptions(String language, int routineType)
	{
		// Every value comes from the routine preference store. Both languages set ASU time,
		// external security, stay resident and WLM from their own keys; routineType 5 adds
		// deterministic, SQL level and fenced from SP_ keys, and for SQL type 7 adds those plus
		// null input from UDF_ keys. A true fenced flag gives FENCED, false NOT FENCED; any
		// language other than Java or SQL leaves the options at their defaults.
		RoutineParserOptions routineParserOptions = new RoutineParserOptions();
		if (language.equalsIgnoreCase("Java"))
		{
			routineParserOptions.setASU(RoutinePreferences.getPreferenceStore().getInt("BLD_JAVA_390_ASU_TIME_LIMIT"));
			if (routineType == 7)
			{
				// nothing to set for functions
			}
			else if (routineType == 5)
			{
				routineParserOptions.setDeterministic(RoutinePreferences.getPreferenceStore().getBoolean("SP_JAVA_TAG_DETERMINISTIC"));
				routineParserOptions.setSQLStatementLevel(RoutinePreferences.getPreferenceStore().getInt("SP_JAVA_TAG_SQL_STATEMENT_LEVEL"));
				if (RoutinePreferences.getPreferenceStore().getBoolean("SP_JAVA_TAG_FENCED"))
					routineParserOptions.setFenced("FENCED");
				else
					routineParserOptions.setFenced("NOT FENCED");
			}
			routineParserOptions.setExternalSecurity(RoutinePreferences.getPreferenceStore().getInt("BLD_JAVA_390_EXTERNAL_SECURITY"));
			routineParserOptions.setStayResident(RoutinePreferences.getPreferenceStore().getBoolean("BLD_JAVA_390_STAY_RESIDENT"));
			routineParserOptions.setWLM(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_WLM_ENVIRONMENT"));
		}
		else if (language.equalsIgnoreCase("SQL"))
		{
			routineParserOptions.setASU(RoutinePreferences.getPreferenceStore().getInt("BLD_SQL_390_ASU_TIME_LIMIT"));
			if (routineType == 7)
			{
				routineParserOptions.setDeterministic(RoutinePreferences.getPreferenceStore().getBoolean("UDF_SQL_TAG_DETERMINISTIC"));
				routineParserOptions.setSQLStatementLevel(RoutinePreferences.getPreferenceStore().getInt("UDF_SQL_TAG_SQL_STATEMENT_LEVEL"));
				routineParserOptions.setNullInput(RoutinePreferences.getPreferenceStore().getBoolean("UDF_SQL_TAG_NULL_CALL"));
				if (RoutinePreferences.getPreferenceStore().getBoolean("UDF_SQL_TAG_FENCED"))
					routineParserOptions.setFenced("FENCED");
				else
					routineParserOptions.setFenced("NOT FENCED");
			}
			else if (routineType == 5)
			{
				routineParserOptions.setDeterministic(RoutinePreferences.getPreferenceStore().getBoolean("SP_SQL_TAG_DETERMINISTIC"));
				routineParserOptions.setSQLStatementLevel(RoutinePreferences.getPreferenceStore().getInt("SP_SQL_TAG_SQL_STATEMENT_LEVEL"));
				if (RoutinePreferences.getPreferenceStore().getBoolean("SP_SQL_TAG_FENCED"))
					routineParserOptions.setFenced("FENCED");
				else
					routineParserOptions.setFenced("NOT FENCED");
			}
			routineParserOptions.setExternalSecurity(RoutinePreferences.getPreferenceStore().getInt("BLD_SQL_390_EXTERNAL_SECURITY"));
			routineParserOptions.setStayResident(RoutinePreferences.getPreferenceStore().getBoolean("BLD_SQL_390_STAY_RESIDENT"));
			routineParserOptions.setWLM(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT"));
		}
		return routineParserOptions;
	}
	
	public static boolean isJavaSourceInPluginLocation(String javaSource){
		// True only when javaSource begins with the plugin state location as an OS string,
		// compared case-sensitively.
		String pluginLoc = RoutinesCorePlugin.getDefault().getStateLocation().toOSString();
        String pluginLocation = pluginLoc;
        int idx = javaSource.indexOf(pluginLocation);
        if(idx == 0)
            return true;
        else
        	return false;
	}
	
	public static int determineMaxStringLength(ArrayList elements) {

    	// Returns the widest preferred width, in pixels from computeSize, among the Labels in
    	// elements; other objects are skipped and an empty list gives 0.
    	int result = 0;

		Iterator i = elements.iterator();

		while (i.hasNext()) {
			Object o = i.next();

			if (o instanceof Label) {
				int value = ((Label)o).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

				if (value > result) 
					result = value; 
			}
		}
		
		return result;
	}
	
	public static void setHorizontalIndentValues(int horizontalIndent, ArrayList labels, ArrayList gdObjects) {

		// labels and gdObjects are parallel lists: each GridData gets horizontalIndent minus its
		// label's preferred width, so with the widest label width as horizontalIndent every
		// following control starts at the same x. labels needs at least as many entries as
		// gdObjects.
		Iterator it = gdObjects.iterator();
		
    	int i = 0;
    	while (it.hasNext()) {
    		GridData gd = (GridData)it.next();
    		gd.horizontalIndent = horizontalIndent - ((Label)labels.get(i)).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
    		i++;
    	}

	}
	
	public static Control [] createValidTabList(Vector v, Control parent) {

		// Keeps, in order, the Controls in v whose direct parent is parent; nulls, other objects
		// and deeper descendants are dropped.
		Vector help = new Vector();
		
		for (int i = 0; i < v.size(); i++) {
			
			Object o = v.get(i);
			
			if (o != null) {
				if (o instanceof Control) {
					Control c = ((Control)o).getParent();
	
					if (c == parent) {
						help.add(o);
					}
				}
			}
		}
				
		Control [] tabs = new Control[help.size()];
		for (int i = 0; i < help.size(); i++) {
			tabs[i] = (Control)help.get(i);
		}
		
		return tabs;
	}
	
	
	/**
	 * The procedure needs at least one extended option, since the first is taken with
	 * iterator().next(), and only a ZSeriesRoutineExtOptions is filled. For SQL, build utility
	 * name and schema and the precompile, compile, prelink and link options are filled only when
	 * null and only for non-native builds, while bind options and WLM are always overwritten from
	 * the native or non-native keys.
	 */
	public static void set390OptionsFromPreferences(DB2Procedure theSP, boolean isNative, String projName)
	{
        Object bldOptions = ((DB2ExtendedOptions)theSP.getExtendedOptions().iterator().next());
        IProject project = ProjectHelper.findProject(projName); 
		if (bldOptions instanceof ZSeriesRoutineExtOptions )
		{
			ZSeriesRoutineExtOptions opts = (ZSeriesRoutineExtOptions)bldOptions;
			if(theSP.getLanguage().equalsIgnoreCase("SQL"))
			{
	            if (opts.getBuildName() == null && (!isNative))
	                opts.setBuildName(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_NAME"));
	            if (opts.getBuildSchema() == null && (!isNative))
	                opts.setBuildSchema(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
	            if (opts.getPreCompileOpts() == null && (!isNative))
	                opts.setPreCompileOpts(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_PRECOMPILE_OPTIONS"));
	            if (opts.getCompileOpts() == null && (!isNative))
	                opts.setCompileOpts(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_COMPILE_OPTIONS"));
	            if (opts.getPrelinkOpts() == null && (!isNative))
	                opts.setPrelinkOpts(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_PRELINK_OPTIONS"));
	            if (opts.getLinkOpts() == null && (!isNative))
	                opts.setLinkOpts(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_LINK_OPTIONS"));
	            if (isNative)
	            {
	                opts.setBindOpts(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BIND_OPTIONS_NATIVE"));
	                opts.setWlm(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));
	            }
	            else
	            {
	                opts.setBindOpts(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BIND_OPTIONS"));
	                opts.setWlm(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT"));
	            }
	            // Runtime options and the collection ID are filled whenever null, native or not.
	            if (opts.getRunTimeOpts() == null)
	                opts.setRunTimeOpts(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS"));
	            if (opts.getColid() == null)
	            {
	                opts.setColid(RoutinePreferences.getPreferenceStore().getString("SP_SQL_TAG_COLLID"));
	            }
                // A project package owner rewrites the bind options in the form that matches the
                // build: concatPackageOwner's PACKAGE OWNER words for native,
                // combinePackageOwner's OWNER(...) option otherwise. The build owner is copied
                // only when a package owner exists.
                if( RoutineProjectHelper.getPackageOwner(project) != null)
                {
                   opts.setPackageOwner(RoutineProjectHelper.getPackageOwner(project));
                   if(opts.getPackageOwner().trim().length() > 0)
                   {   
                      if(isNative)
				          opts.setBindOpts(concatPackageOwner(opts.getBindOpts(), opts.getPackageOwner()));
                      else
				          opts.setBindOpts(combinePackageOwner(opts.getBindOpts(), opts.getPackageOwner()));
                   }
                   String bldOwnerInProject = RoutineProjectHelper.getBuildOwner(project);
                   if(bldOwnerInProject != null)
                	   opts.setBuildOwner(bldOwnerInProject);
                }

			}
			else if(theSP.getLanguage().equalsIgnoreCase("Java")) 
			{
				// For Java, z/OS 9 and later take the notDSNTJSPP keys and other versions the
				// BLD_JAVA_390 keys. Each value here is overwritten whether set or not, and the
				// collection ID always comes from SP_JAVA_TAG_COLLID.
				if(isDBZOSV9AndAbove(ProjectHelper.getConnectionInfo(projName)))
				{					
	                opts.setWlm(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"));
	                opts.setBindOpts(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"));
		            opts.setCompileOpts(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"));
				}
	            else		            
	            {
	                opts.setWlm(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_WLM_ENVIRONMENT"));
	                opts.setBuildName(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_NAME"));
	                opts.setBuildSchema(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));
		            opts.setCompileOpts(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_COMPILE_OPTIONS"));
		            opts.setLinkOpts(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_LINK_OPTIONS"));
		            opts.setBindOpts(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BIND_OPTIONS"));
		            opts.setRunTimeOpts(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_RUNTIME_OPTIONS"));
	                opts.setWlm(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_WLM_ENVIRONMENT"));
	            }
	            opts.setColid(RoutinePreferences.getPreferenceStore().getString("SP_JAVA_TAG_COLLID"));
			}
		}	
	}
	public static String getVersion(ConnectionInfo ci)
	{

		return ci.getDatabaseDefinition().getVersion();
		
	}	
	
	public static int getVersionInt(ConnectionInfo ci)
	{

		DB2Version version = new DB2Version(ci);
		return version.getVersion();
		
	}
	
	public static String modifyNativeSQLSP(DB2Routine aRoutine, ZSeriesRoutineExtOptions extOpt, HashMap changeMap)
	{
		// Fills changeMap, the caller's map, with characteristic keys and modes, then hands it to
		// updateProcedureCharacteristics and returns the text produced. The collection ID is
		// always deleted and the bind options go in as the isolation level. An ASU limit of 0
		// writes ASUTIME NO LIMIT as an update of an existing clause only; any other value adds or
		// replaces ASUTIME LIMIT n.
		changeMap.put("RC_COLLECTION_ID_MODE", "DELETE_CHARACTERISTIC");
		if (extOpt.getBindOpts() != null)
		{
			changeMap.put("RC_ISOLATION_LEVEL_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
			changeMap.put("RC_ISOLATION_LEVEL", extOpt.getBindOpts());
		}
        if (extOpt.getAsuTimeLimit() == 0)
        	changeMap.put("RC_ASU_TIME_LIMIT_MODE", "UPDATE_EXISTING_CHARACTERISTIC");
        else
        	changeMap.put("RC_ASU_TIME_LIMIT_MODE",	"ADD_OR_REPLACE_CHARACTERISTIC");
        if (extOpt.getAsuTimeLimit() == 0)
        	changeMap.put("RC_ASU_TIME_LIMIT", "ASUTIME NO LIMIT");
        else
        	changeMap.put("RC_ASU_TIME_LIMIT", "ASUTIME LIMIT " + extOpt.getAsuTimeLimit());
        // A debug build sets WLM ENVIRONMENT FOR DEBUG MODE from the routine's WLM, or from the
        // native WLM preference when that is blank, and adds ALLOW DEBUG MODE; otherwise both are
        // deleted. Stay resident, run options and a security value of 0, 1 or 2 are marked for
        // deletion when present.
        if (extOpt.isForDebug())
        {
            if (extOpt.getWlm() != null && !extOpt.getWlm().trim().equals(""))
            {
            	changeMap.put("RC_WLM_ENVIRONMENT_MODE", 	"ADD_OR_REPLACE_CHARACTERISTIC");
            	changeMap.put("RC_WLM_ENVIRONMENT", "WLM ENVIRONMENT FOR DEBUG MODE " + extOpt.getWlm());
            }
            else
            {
            	changeMap.put("RC_WLM_ENVIRONMENT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
            	changeMap.put("RC_WLM_ENVIRONMENT", "WLM ENVIRONMENT FOR DEBUG MODE " + RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));
            }
        }
        else
        	changeMap.put("RC_WLM_ENVIRONMENT_MODE", "DELETE_CHARACTERISTIC");
        if (extOpt.isStayResident())
        	changeMap.put("RC_STAY_RESIDENT_MODE", "DELETE_CHARACTERISTIC");
        if (extOpt.getRunTimeOpts() != null && extOpt.getRunTimeOpts().length() > 0)
        	changeMap.put("RC_RUNTIME_OPTIONS_MODE", "DELETE_CHARACTERISTIC");
        if (extOpt.getExternalSecurity() == 0 || extOpt.getExternalSecurity() == 1 || extOpt.getExternalSecurity() == 2)
        	changeMap.put("RC_SECURITY_MODE", "DELETE_CHARACTERISTIC");
        if(extOpt.isForDebug())
        {
        	changeMap.put("RC_DEBUG", "ALLOW DEBUG MODE");
        	changeMap.put("RC_DEBUG_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
        }
        else
        	changeMap.put("RC_DEBUG_MODE", "DELETE_CHARACTERISTIC");
        
        String resultString = RoutineSourceEditUtilZSeries.updateProcedureCharacteristics((DB2Procedure) aRoutine, changeMap);
		return resultString;
}
	
	/**
	 * Acts only when the first extended option is a ZSeriesRoutineExtOptions, and aRoutine must be
	 * a DB2Procedure since both paths cast it. Native SQL procedures go through modifyNativeSQLSP;
	 * all others get the characteristics built below. Either way the resulting text becomes the
	 * source body, and an empty result keeps the old body.
	 */
	public static void modifyModelObjectZOS(DB2Routine aRoutine, ConnectionInfo conInfo, boolean addPropertyIfNotExist)
	{
		if (!aRoutine.getExtendedOptions().isEmpty() && aRoutine.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions )
		{
	            ZSeriesRoutineExtOptions extOpt = (ZSeriesRoutineExtOptions)aRoutine.getExtendedOptions().get(0);
	            String resultString = null;
	            HashMap changeMap = new HashMap();
	            
	            boolean isNativeSQLSP = Utility.isNativeSQLSP(aRoutine, conInfo);
	            
	            if (isNativeSQLSP)
	            {
	            	resultString = modifyNativeSQLSP(aRoutine, extOpt, changeMap);
	            }
	            else
	            {
		            changeMap.put("RC_LANGUAGE", "LANGUAGE " + aRoutine.getLanguage());
		            changeMap.put("RC_LANGUAGE_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
		            // A collection ID writes COLLID and also rewrites the PACKAGE bind option to
		            // it; a blank one writes NO COLLID and PACKAGE(NULLID). replacePackageOption
		            // changes nothing when the bind options hold no PACKAGE entry.
		            if (extOpt.getColid() != null && !extOpt.getColid().trim().equals(""))
		            {
		            	changeMap.put("RC_COLLECTION_ID", "COLLID " + extOpt.getColid());
		            	changeMap.put("RC_COLLECTION_ID_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
		                extOpt.setBindOpts(Utility.replacePackageOption(extOpt.getBindOpts(), extOpt.getColid()));
		            }
		            else
		            {
		            	changeMap.put("RC_COLLECTION_ID", "NO COLLID");
		            	changeMap.put("RC_COLLECTION_ID_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
		                extOpt.setBindOpts(Utility.replacePackageOption(extOpt.getBindOpts(), "NULLID"));
		            }
		            if (extOpt.getAsuTimeLimit() == 0)
	                	changeMap.put("RC_ASU_TIME_LIMIT_MODE", "UPDATE_EXISTING_CHARACTERISTIC");
		            else
		            	changeMap.put("RC_ASU_TIME_LIMIT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");		            	
		            if (extOpt.getAsuTimeLimit() == 0)
		            	changeMap.put("RC_ASU_TIME_LIMIT", "ASUTIME NO LIMIT");
		            else
		            	changeMap.put("RC_ASU_TIME_LIMIT", "ASUTIME LIMIT " + extOpt.getAsuTimeLimit());
		            
		            // A blank WLM is handled by server version: 7 and below write NO WLM
		            // ENVIRONMENT, 8 and above delete the clause, and a server failing isDB390
		            // adds nothing.
		            if (extOpt.getWlm() != null && !extOpt.getWlm().trim().equals(""))
		            {
		            	changeMap.put("RC_WLM_ENVIRONMENT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
		            	changeMap.put("RC_WLM_ENVIRONMENT", "WLM ENVIRONMENT " + extOpt.getWlm());
		            }
		            else 
		            {
		            	DB2Version db2Version = new DB2Version(conInfo);
		            	
		            	// V7 and below
		            	if (db2Version.isDB390() && db2Version.isAtMost(7))
			            {
		            	changeMap.put("RC_WLM_ENVIRONMENT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
		            	changeMap.put("RC_WLM_ENVIRONMENT", "NO WLM ENVIRONMENT");
		          		}
		            	// V8 and above
		            	else if (db2Version.isDB390() && db2Version.isAtLeast(8))
			            {
		            			changeMap.put("RC_WLM_ENVIRONMENT_MODE", "DELETE_CHARACTERISTIC");
			            }
		            }

		            if (extOpt.isStayResident())
		            {
		            	changeMap.put("RC_STAY_RESIDENT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
		            	changeMap.put("RC_STAY_RESIDENT", "STAY RESIDENT YES");
		            }
		            else
		            {
		            	changeMap.put("RC_STAY_RESIDENT_MODE", "UPDATE_EXISTING_CHARACTERISTIC");
		            	changeMap.put("RC_STAY_RESIDENT", "STAY RESIDENT NO");
		            }
		            if (extOpt.getRunTimeOpts() != null && !extOpt.getRunTimeOpts().trim().equals(""))
		            {
		                String quotedRuntimeOpts = extOpt.getRunTimeOpts().trim();
		                // Run options are wrapped in single quotes unless already enclosed by
		                // them: ABC becomes 'ABC', while 'ABC' is kept.
		                if( !quotedRuntimeOpts.equals("") && (quotedRuntimeOpts.charAt(0) !='\'' || quotedRuntimeOpts.charAt (quotedRuntimeOpts.length() - 1) != '\''))
		                 	quotedRuntimeOpts = "'" + quotedRuntimeOpts + "'";
		            	changeMap.put("RC_RUNTIME_OPTIONS_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
		            	changeMap.put("RC_RUNTIME_OPTIONS", "RUN OPTIONS " + quotedRuntimeOpts);
		            }
		            else
		            	changeMap.put("RC_RUNTIME_OPTIONS_MODE", "DELETE_CHARACTERISTIC");
		            // Security 0, 1 and 2 map to SECURITY DB2, USER and DEFINER, 0 only updating
		            // an existing clause; any other value leaves the characteristic out of
		            // changeMap.
		            switch(extOpt.getExternalSecurity())
		            {
		                case 0:
		    		        changeMap.put("RC_SECURITY_MODE", "UPDATE_EXISTING_CHARACTERISTIC");
		        			changeMap.put("RC_SECURITY", "SECURITY DB2");
		                    break;

		                case 1:
		                	changeMap.put("RC_SECURITY_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
		                	changeMap.put("RC_SECURITY", "SECURITY USER");
		                    break;

		                case 2:
		                	changeMap.put("RC_SECURITY_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
		                	changeMap.put("RC_SECURITY", "SECURITY DEFINER");
		                    break;

		                default: 
		                    break;
		            }
		            
		            resultString = RoutineSourceEditUtilZSeries.updateProcedureCharacteristics((DB2Procedure) aRoutine, changeMap);
	            }
	            DB2Source aSource = (DB2Source)aRoutine.getSource();
	            DB2Source s = null;
	    		if(aRoutine.getSource() == null) 
	    			s = ModelFactory.getInstance().createSource(aRoutine);
	    		else
	    			s = (DB2Source) aRoutine.getSource();
	    		String oldBody = s.getBody();
	            if(resultString == null || resultString.trim().length() == 0)	            	
	            	resultString = oldBody;
	            
	            aSource.setBody(resultString);
		}
		
	}
	
	/**
	 * Checks whether the given routine is a native SQL SP.
	 */
	public static boolean isNativeSQLSP(DB2Routine routine, ConnectionInfo conInfo) {
		// Requires a z/OS server with isAtLeast(9) and getMod() of at least 5, then an SQL
		// DB2Procedure with neither a FENCED value nor an external name; either one being
		// non-blank gives false.
		boolean result = false;
		DB2Version db2Version = new DB2Version(conInfo);
		String language = routine.getLanguage();

		if(db2Version.isDB390() && db2Version.isAtLeast(9) && db2Version.getMod()>=5) 		{
			if ("SQL".equalsIgnoreCase(language) && routine instanceof DB2Procedure) {
				String fenced = routine.getFenced(); // FENCED
				String externalName = routine.getExternalName(); // EXTERNAL NAME ...
				if ((fenced == null || fenced.trim().length() == 0) && (externalName == null || externalName.trim().length() == 0))
					result = true;
			}
		}

		return result;
	}

	
	/**
	 * Checks whether the given routine is an SQL user-defined function on DB2 for z/OS.
	 */
	public static boolean isUDF(DB2Routine routine, ConnectionInfo conInfo) {
		// Same server test as isNativeSQLSP but from version 8, then any SQL
		// DB2UserDefinedFunction, with no check of fenced or external name.
		boolean result = false;
		DB2Version db2Version = new DB2Version(conInfo);
		String language = routine.getLanguage();

		if(db2Version.isDB390() && db2Version.isAtLeast(8) && db2Version.getMod()>=5) 		{
			if ("SQL".equalsIgnoreCase(language) && routine instanceof DB2UserDefinedFunction) {
				result = true;
			}
		}

		return result;
	}	
	/**
	 * Get a fully qualified Routine with its signature
	 */
	public static String getRoutineSignature(DB2Routine routine)
	{

		// The schema is prefixed unless it is implicit or absent, and getParams appends the
		// parameter list; a null routine gives an empty string.
		String name = "";
		if (routine != null)
		{
			if (routine.isImplicitSchema() || routine.getSchema() == null)
				name = routine.getName() + getParams(routine);
			else
				name = routine.getSchema().getName() + "." + routine.getName() + getParams(routine);
		}
		

		return name == null ? "" : name;		
	}
	
	/**
	 * parmIndent is read from an empty buffer, so it is always 0 and spaceIn adds nothing.
	 * Parameters A and B give ' (A t1, B t2 )' with a leading space, where t1 and t2 are
	 * ParameterUtil's DDL type strings and each name is preceded by its mode only for an SPNode.
	 * An empty list gives ' ()' and a null list an empty string.
	 */
	private static String getParams(DB2Routine routine)
	{
		StringBuffer sb = new StringBuffer();
		
		int parmIndent = sb.length();
		if (routine.getParameters() != null)
		{
			if (!routine.getParameters().isEmpty())
			{
				Iterator params = routine.getParameters().iterator();
				while (params.hasNext())
				{
					Parameter param = (Parameter) params.next();
					if (sb.length() > parmIndent)
							sb.append(", ").append(spaceIn(parmIndent));
					else
							sb.append(" (").append(spaceIn(parmIndent));
							
					if(routine instanceof SPNode)
							sb.append(modeName(param.getMode())).append(" ");
					sb.append(param.getName()).append(" ");
					sb.append(ParameterUtil.getDDLTypeString(param)); 
				}
				sb.append(" )");
			}
			else 
				sb.append(" ()");			
		}
			
		return sb.toString();
	}

	protected static String spaceIn(int len)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++)
			sb.append(" ");
		return sb.toString();
	}
	
	/**
	 * The default label falls through to the INOUT case, so any unlisted mode value is named
	 * INOUT.
	 */
	protected static String modeName(ParameterMode mode)
	{
		switch (mode.getValue())
		{
			case ParameterMode.IN: return "IN";
			case ParameterMode.OUT: return "OUT";

			default: 
			case ParameterMode.INOUT: return "INOUT";
		}
	}

	
	/**
	 * Adds a problem marker of error severity at lineNumber; a CoreException goes to the plugin
	 * log instead of being thrown.
	 */
	public static void createMarker(String message, int lineNumber, IResource resource) {
		try {
    		IMarker marker = resource.createMarker("org.eclipse.core.resources.problemmarker");
    		
    		marker.setAttribute(IMarker.LINE_NUMBER, lineNumber);
    		marker.setAttribute(IMarker.MESSAGE, message);
    		marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
    	} catch (CoreException ce) {
    		RoutinesCorePlugin.getDefault().writeLog(IStatus.ERROR, 0, ce.getMessage(), ce);
    	}
	}
	
	/**
	 * Looks at markers of every type on the resource and all its descendants, stopping at the
	 * first whose severity is the Integer SEVERITY_ERROR; a CoreException gives false.
	 */
	public static boolean hasErrorMarker(IResource resource) {
		
		boolean hasError = false;
		
		try {

			IMarker [] markers = resource.findMarkers(null, true, IResource.DEPTH_INFINITE);
			if (markers != null) {
				for (int m = markers.length - 1; m > -1; m--){
					Map attribs = markers[m].getAttributes();
		            Object severity = attribs.get(IMarker.SEVERITY);
		            if (severity instanceof Integer) {
		                if (((Integer) severity).intValue() == IMarker.SEVERITY_ERROR) {
		                	hasError = true;
		                	break;
		                }
		            } 
				}
			}
		} catch (CoreException e)
		{
			return hasError;
		}
		return hasError;
	}
	
	/**
	 * Return "schemaName." or "" if no schema is defined.
	 */
	public static String getSchemaNameWithSeparator(DB2Jar jar)
	{
		String schemaNameWithSeparator = "";
		
		if(jar.getSchema() != null)
		{
			schemaNameWithSeparator = (jar.getSchema().getName() == null ? "" : jar.getSchema().getName() + ".");
		}
		
		return schemaNameWithSeparator;	

	}

	/** 
	 * return whether a server below V9 has unified debugger support
	 */ 
	public static boolean isV8WithUnifiedDebuggerSupport(ConnectionInfo conInfo)
	{
		// Servers at version 9 or later give false here without any query. LUW 8.2 and later ask
		// SYSPROC.PSMD_GET_LEVEL and z/OS 8 and later ask DB2DEBUG.DEBUGGERLEVEL, both over the
		// existing shared connection; without one, hasUnifiedDebuggerSupport returns false.
		DB2Version db2Version = new DB2Version(conInfo);
		if (db2Version.isAtLeast(9))
			return false;
		
		if (isUNOV82AndAbove(conInfo))
		{
			Connection con = conInfo.getSharedConnection(); 
			return hasUnifiedDebuggerSupport(con, true);
		}
		else if (isDBZOSV8AndAbove(conInfo))
		{
			Connection con = conInfo.getSharedConnection(); 
			return hasUnifiedDebuggerSupport(con, false);
		}
		
		return false;
	}
	/**
	 * return whether the level of  db2debug or sysproc has the unified support for v8
	 */
	public static boolean hasUnifiedDebuggerSupport(Connection routerCon, boolean isLUW)
	{
		// Calls the level procedure with <XML> as input and reads the report from the second,
		// VARCHAR, parameter; an SQLException gives false and the statement is closed either way.
		if (routerCon == null)
			return false;
		
		String spId = null;
		if (isLUW)
			spId = "call SYSPROC.PSMD_GET_LEVEL(?,?)"; //$NON-NLS-1$
		else
			spId = "call DB2DEBUG.DEBUGGERLEVEL(?,?)"; //$NON-NLS-1$
		
		String result = null;
		
		CallableStatement stmt = null;
		try {
			stmt = routerCon.prepareCall(spId);
			stmt.setString(1, "<XML>"); //$NON-NLS-1$
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.execute();
			result = stmt.getString(2);
		} catch (SQLException sel) {
			return false;
		} finally {
			if (stmt != null) {
				try { stmt.close(); } catch (SQLException e) {}
			}
		}
		// parse the reported level
		ReportParser parser = new ReportParser();
		// The report must parse to a node with return code 0, and the level is read two
		// first-child levels down. It is split at its first dot and both parts go to
		// Integer.parseInt, so the minor part must be a plain integer. Support needs 3.1 or
		// higher: 3.0 fails, while 3.1 and 4 pass.
		if (result != null && result.length() > 0) {
			parser.parse(result);
			PSMDNode node = null;
			node = parser.getNode();
			if (node != null && node.getRc() == 0)
			{
				node = node.getFirstNode();
				if (node != null)
				{
					node = node.getFirstNode();
					if (node != null)
					{
						String level = node.getLevel();
						int levelSep = level.indexOf("."); //$NON-NLS-1$
						String levelMajor = ""; //$NON-NLS-1$
						String levelMinor = ""; //$NON-NLS-1$
						int major = 0, minor = 0;
						if (levelSep > 0)
						{
							levelMajor = level.substring(0, levelSep);
							major = Integer.parseInt(levelMajor);
							levelMinor = level.substring(levelSep + 1);
							minor = Integer.parseInt(levelMinor);
						}
						else
						{
							levelMajor = level;
							major = Integer.parseInt(levelMajor);
						}
						if ((major == 3 && minor >= 1) || major > 3)
							return true;
						else
							return false;
					}
				}
			}
		}
		return false;
	}
}
