package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.common.util.DB2Version;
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
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.parsers.sql.routines.db2.zseries.util.RoutineSourceEditUtilZSeries;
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
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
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
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.core.util.DatabaseProviderHelper;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.routines.ParameterMode;
import org.eclipse.wst.rdb.internal.models.sql.routines.Source;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;

public class Utility {
    public static String osName = null;

    /**
     * A quoted prefix is compared exactly, without its quotes. An unquoted prefix is uppercased
     * before the comparison.
     */
    public static boolean beginsWith(String text, String prefix) {
        String pref;
        if (prefix.startsWith("\"")) {
            pref = prefix.substring(1);
            if (pref.endsWith("\"")) {
                pref = pref.substring(0, pref.length() - 1);
            }
        } else {
            pref = toUpperCase(prefix);
        }

        String txt;
        // When the text is quoted, the comparison starts after its opening quote, so the quote
        // does not take part in the match.
        if (text.startsWith("\"")) {
            if (text.length() < pref.length() + 1) {
                return false;
            }

            txt = text.substring(1, pref.length() + 1);
        } else {
            if (text.length() < pref.length()) {
                return false;
            }

            // Only the leading pref.length() characters of unquoted text are uppercased and
            // compared.
            txt = toUpperCase(text.substring(0, pref.length()));
        }

        if (pref.equals(txt)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method to compare two identifiers independent of quoting or case.
     */
    public static boolean equal(String ident1, String ident2) {
        return equalize(ident1).equals(equalize(ident2));
    }

    /**
     * Method to convert a delimited identifier to the corresponding Java String. Only embedded double quotes are
     * stripped. Undelimited identifiers are UPPERCASED. This method works with the assumption that the identifier is
     * properly formatted.
     */
    public static String equalize(String ident) {
        String IDENT = ident.trim();
        if (IDENT.startsWith("\"")) {
            IDENT = IDENT.substring(1, IDENT.length() - 1);

            // only scan if there appears to be embedded double quotes
            int posb = 0;
            // The rebuild runs only when a doubled quote is present. Plain delimited names keep
            // the substring as it is.
            int posc = IDENT.indexOf("\"\"");
            if (posc > -1) {
                com.ibm.datatools.common.util.ReuseStringBuffer identBuff =
                        com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer(64);

                while (posc > -1) {
                    identBuff.append(IDENT.substring(posb, posc));
                    // posb moves past both quote characters, so neither quote of the pair is kept.
                    posb = posc + 2;
                    posc = IDENT.indexOf("\"\"", posb);
                }
                identBuff.append(IDENT.substring(posb));
                IDENT = com.ibm.datatools.common.util.ReuseStringBuffer.toString(identBuff);
            }
        } else {
            IDENT = toUpperCase(IDENT);
        }

        return IDENT;
    }

    /**
     * Method to UPPERCASE the first letter of every word in a phrase.
     */
    public static String toInitialCaps(String phrase) {
        com.ibm.datatools.common.util.ReuseStringBuffer sb =
                com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer(64);
        // Delimiters are returned as tokens, so runs of spaces are kept. The input is lowercased
        // first, so hELLO wORLD gives Hello World.
        StringTokenizer st = new StringTokenizer(toLowerCase(phrase), " ", true);
        while (st.hasMoreTokens()) {
            String word = st.nextToken();
            sb.append(new StringBuffer(String.valueOf(toUpperCase(word.substring(0, 1)))).append(word.substring(1))
                    .toString());
        }
        return com.ibm.datatools.common.util.ReuseStringBuffer.toString(sb);
    }

    /**
     * Method to UPPERCASE the first letter of a word and lowercase the rest.
     */
    public static String normalize(String instring) {
        com.ibm.datatools.common.util.ReuseStringBuffer sb =
                com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer(64);
        if (instring != null) {
            if (instring.length() > 1) {
                sb.append(toUpperCase(instring.substring(0, 1))).append(toLowerCase(instring.substring(1)));
            } else if (instring.length() == 1) {
                sb.append(toUpperCase(instring));
            }
        }
        return com.ibm.datatools.common.util.ReuseStringBuffer.toString(sb);
    }

    /**
     * Method to get the schema or name part of a qualified name. The input text must be properly formatted.
     * 
     * @param part : part 0 = schema or qualifier, part 1=name or object
     */
    public static String getIdentifierPart(String docText, int part) {
        if (docText == null || docText.length() == 0) {
            return null;
        }

        // assumes properly formatted qualified identifier
        int dot = getDot(docText);

        if (part == 0) {
            if (dot <= 0) {
                return null;
            } else {
                return docText.substring(0, dot);
            }
        } else {
            if (dot == -1) {
                return docText;
            } else if (dot == docText.length()) {
                return null;
            } else {
                return docText.substring(dot + 1);
            }
        }
    }

    /**
     * Method to get the name part of a delimited identifier. If the stated input is qualified, the name part will be
     * returned. Otherwise, the name is assumed to be wholly contained in the input string.
     */
    public static String getNameOnlyPart(String docText) {
        if (docText == null || docText.length() == 0) {
            return null;
        }

        // assumes properly formatted qualified identifier
        int dot = getDot(docText);

        if (dot == -1) {
            return docText;
        } else if (dot > 0 && dot != docText.length()) {
            return docText.substring(dot + 1);
        } else {
            return null;
        }
    }

    /**
     * Method to find the dot that actually separates the schema and name components of a qualified name, ignoring any
     * embedded dots. This method assumes properly formatted input.
     */
    public static int getDot(String docText) {
        int docLen = docText.length();
        if (docLen == 0) {
            return -1;
        }
        int dot = -1;
        int dots = 0;
        int pos1 = docText.indexOf('.', 0);
        if (pos1 == -1) {
            return -1;
        }
        if (!docText.startsWith("\"")) {
            return pos1;
        }

        // count the dots
        while (pos1 > -1) {
            dots++;
            pos1 = docText.indexOf('.', pos1 + 1);
        }

        int pos2;
        int delims = 0;
        com.ibm.datatools.common.util.ReuseStringBuffer sb =
                com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer(64);
        // we have delimited content, so replace any escaped double quotes
        sb.append(docText.charAt(0));
        pos1 = 1;
        pos2 = docText.indexOf("\"\"", 1);

        while (pos2 > -1) {
            sb.append(docText.substring(pos1, pos2));
            sb.append("--");
            pos1 = pos2 + 2;
            pos2 = docText.indexOf("\"\"", pos1);
        }
        // The last character is appended only when more than one character remains. A lone closing
        // quote after the final doubled pair is therefore left out of the buffer.
        if (pos1 < docLen - 1) {
            sb.append(docText.substring(pos1));
        }

        // count the remaining quotes and find the appropriate dot
        String buffed = com.ibm.datatools.common.util.ReuseStringBuffer.toString(sb);

        pos1 = 0;
        pos2 = buffed.indexOf("\"", pos1);
        while (pos2 > -1 && pos2 < buffed.length()) {
            delims++;
            pos2 = buffed.indexOf("\"", pos2 + 1);
        }

        // An even quote count means every delimited part is closed. The first dot after the first
        // closed quoted span is taken as the separator.
        if (delims % 2 == 0) {
            // Beginning and end quotes
            // Assume first dot outside quotes is a separator
            dot = buffed.indexOf('.');
            pos1 = buffed.indexOf('"');
            if (dot < pos1) {
                return dot;
            } else {
                pos2 = buffed.indexOf('"', pos1 + 1);
                // Skip any dot that lies before the closing quote of the first delimited part.
                while (dot < pos2 && dot > -1) {
                    dot = buffed.indexOf('.', dot + 1);
                }
                if (dot > -1) {
                    return dot; // found it
                } else {
                    // No dot lies after the quoted span, so the first dot in the raw text is
                    // returned instead.
                    return docText.indexOf('.');
                }
            }
        } else {
            // Unbalanced double quotes
            dot = docText.indexOf('.');
            pos1 = docText.indexOf('"');
            if (dot < pos1) {
                return dot;
            } else {
                pos1 = docText.lastIndexOf('"');
                dot = docText.lastIndexOf('.');
                if (dot > pos1) {
                    return dot;
                } else {
                    return -1;
                }
            }
        }
    }

    /**
     * Utility method to get the individual parts of a schema-qualified token (name input value) in the form of a
     * Vector.
     */
    public static Vector getTokens(String input, String delimiter) {
        if (input == null || input.length() == 0) {
            return null;
        }
        StringTokenizer tokenizer = new StringTokenizer(input, delimiter, false);
        int count = tokenizer.countTokens();
        Vector tokens = new Vector(count);
        while (tokenizer.hasMoreTokens()) {
            tokens.addElement(tokenizer.nextToken());
        }
        return tokens;
    }

    /**
     * Method to return a unique filename.
     */
    public static String getUniqueFileName(String pathName, String prefix, String suffix) throws Exception {
        int counter = 1;
        String filename = equalize(prefix);

        while ((new File(pathName, new StringBuffer(String.valueOf(filename)).append(".").append(suffix).toString()))
                .exists()) {
            filename = new StringBuffer(String.valueOf(prefix)).append("_").append(counter).toString();
            counter++;
        }
        return new StringBuffer(String.valueOf(filename)).append(".").append(suffix).toString();
    }

    /**
     * Method to return a unique name.
     * 
     * @param existingNames the object containing the existing names against which to determine uniqueness
     * @param name the initial name
     */
    public static String getUniqueName(Vector existingNames, String name) {
        String tname = name.trim();
        if (existingNames.contains(tname)) {
            StringBuffer uniqueName = new StringBuffer(tname);
            // get form: NAME1 & be able to turn into NAME2 + next
            // values if needed
            int count = 0;
            boolean found = true;

            if (existingNames != null && existingNames.size() > 0) {
                while (found) {
                    count++;
                    concatBuffer(uniqueName, count);
                    found = existingNames.contains(uniqueName.toString());
                }
            } else {
                count++;
                concatBuffer(uniqueName, count);
            }

            return uniqueName.toString();
        } else {
            return tname;
        }
    }

    /**
     * Takes a digit added to a string buffer, while preserving the quotes.
     */
    public static void concatBuffer(StringBuffer buffer, int digit) {
        int len = buffer.length();

        if (len == 0) {
            buffer.append("TEMP");
            len = buffer.length();
        }

        boolean delimited = false;
        if (buffer.charAt(len - 1) == '"') {
            delimited = true;
            len--;
        }

        // The digits are stripped before appending, which is what lets NAME1 turn into NAME2
        // rather than NAME12.
        while (Character.isDigit(buffer.charAt(len - 1))) {
            len--;
        }
        buffer.setLength(len);

        buffer.append(digit);
        if (delimited) {
            buffer.append("\"");
        }
    }

    /**
     * Takes a digit added to a string buffer, while preserving the quotes.
     */
    public static void concatBuffer(com.ibm.datatools.common.util.ReuseStringBuffer buffer, int digit) {
        int len = buffer.length();

        if (len == 0) {
            buffer.append("TEMP");
            len = buffer.length();
        }

        boolean delimited = false;
        if (buffer.charAt(len - 1) == '"') {
            delimited = true;
            len--;
        }

        while (Character.isDigit(buffer.charAt(len - 1))) {
            len--;
        }
        buffer.setLength(len);

        buffer.append(digit);
        if (delimited) {
            buffer.append("\"");
        }
    }

    /**
     * Method to add a numeric suffix to a name while preserving the maximum number of characters by stripping off the
     * required number of characters before a potential suffix is found.
     *
     */
    public static String concatName(String name, int count, boolean longID, char delim) {
        String nname = name.trim();
        int forlen = nname.length();

        int epos = nname.length() - 1;
        int max = 8; // default not longID

        if (longID) {
            max = 18;
        }

        // When the name ends with the delimiter, the count is placed inside it. So "AB" with 2
        // becomes "AB2".
        if (nname.charAt(epos) == delim) {
            nname =
                    new StringBuffer(String.valueOf(nname.substring(0, epos))).append(count)
                            .append(delim).toString();
        } else {
            nname = new StringBuffer(String.valueOf(nname)).append(count).toString();
        }

        int aftlen = nname.length();
        int trulen = lengthID(nname, delim);

        // now make the name not exceed the allowable maximum
        if (trulen > max) {
            // cut2 marks where the appended suffix begins in nname. Everything from cut2 onward
            // (the count, and any closing delimiter) is kept.
            int cut2 = forlen; // default most likely

            /*
             * must use the difference between the orig and final length to strip off extra characters before delimited
             * identifiers
             */
            if (trulen != aftlen) {
                // trulen differs from aftlen only for delimited names. The closing delimiter then
                // sits before the count position in the original text, so the cut point moves left
                // by one.
                cut2--; // one less to account for the closing delimiter
            }

            int cut1 = cut2;
            for (int i = 0; i < trulen - max; i++) {
                if (nname.charAt(cut1 - 1) != delim) {
                    cut1--;
                } else {
                    // A delimiter here is one half of an escaped pair. Both characters are removed
                    // together so the pair is not split.
                    cut1 -= 2;
                    /*
                     * Skip over escaped delimiters that are expressed by two delimiter characters in a row
                     */
                }
            }

            nname =
                    new StringBuffer(String.valueOf(nname.substring(0, cut1))).append(
                            nname.substring(cut2)).toString();
            return nname;
        } else {
            return nname;
        }
    }

    /**
     * Method to return the "length" of an identifier (i.e. the number of bytes it would take to store this identifier).
     * If the identifier is delimited, then the length excludes the outer delimiters and counts each escaped (doubled)
     * delimiter as one character.
     */
    protected static int lengthID(String id, char delim) {
        if (id == null) {
            return 0;
        }

        String tid = id.trim();
        int tlen = tid.length();

        if (tlen == 0) {
            return 0;
        }

        // one character for each character in the identifier, doubled
        // delimiters are counted as one, minus two for the outer delimiters
        if (tid.charAt(0) == delim) {
            int xlen = tlen - 2;
            StringBuffer sb = new StringBuffer();
            sb.append(delim).append(delim);
            String ddelim = sb.toString(); // double delims (escaped delims)
            int pos = tid.indexOf(ddelim, 1);
            // A doubled delimiter that ends at the closing delimiter is not subtracted. The pos <
            // tlen - 2 bound excludes it.
            while (pos > -1 && pos < (tlen - 2)) {
                xlen--;
                pos = tid.indexOf(ddelim, pos + 2); // scan past each escaped delim
            }
            return xlen;
        } else {
            return tlen;
        }
    }

    /**
     * Method to convert an SQL identifier to its DB2 form: delimiters are removed from delimited identifiers and
     * undelimited identifiers are UPPERCASED.
     */
    public static String db2Equivalent(String identifier) {
        if (identifier == null || identifier.length() == 0) {
            return identifier;
        }

        if (identifier.charAt(0) == '"') {
            StringBuffer ident = new StringBuffer(64);
            for (int c = 1; c < identifier.length() - 1; c++) {
                char ch = identifier.charAt(c);
                if (ch == '"') {
                    // Skips the second quote of an escaped pair. The first quote of the pair has
                    // already been read into ch and is still appended.
                    c++;
                }
                ident.append(ch);
            }

            return ident.toString();
        } else {
            return toUpperCase(identifier);
        }
    }

    /**
     * Method to convert a DB2 identifier to a development identifier. Any identifier that is not an ordinary uppercase
     * identifier will be delimited in the conversion.
     */
    public static String devEquivalent(String identifier) {
        if (identifier == null || identifier.length() == 0) {
            return identifier;
        }

        boolean ordinary = true;
        StringBuffer ident = new StringBuffer(64);
        char ch = identifier.charAt(0);
        if (ch == '"') {
            // A leading quote is appended here and again below, which doubles it the same way as
            // the loop doubles embedded quotes.
            ident.append(ch);
            ordinary = false;
        } else if (!Character.isUpperCase(ch)) {
            ordinary = false;
        }

        ident.append(ch);

        for (int c = 1; c < identifier.length(); c++) {
            ch = identifier.charAt(c);
            if (ch == '"') {
                ident.append(ch);
                ordinary = false;
            } else if (!Character.isUpperCase(ch) && !Character.isDigit(ch) && ch != '_') {
                ordinary = false;
            }
            ident.append(ch);
        }

        if (!ordinary) {
            ident.insert(0, '"').append('"');
            return ident.toString();
        } else {
            return identifier;
        }
    }

    /**
     * Method to convert a SQL (DB2) identifier to a Java identifier that is unique among the given names.
     */
    public static String sqlToJava(String sql, boolean className, Vector names) {
        if (sql == null || sql.length() == 0) {
            return sql;
        }

        String java1 = sqlToJava(sql, className);

        java1 = getUniqueName(names, java1);

        return java1;
    }

    public static String sqlToJava(String sql, boolean className) {
        if (sql == null || sql.length() == 0) {
            return sql;
        }

        StringBuffer java1 = new StringBuffer(64);
        int c = 0;

        String ident = getIdentifierPart(sql, 1);

        // only the low byte of each character is considered
        char ch = ident.charAt(0);

        for (c = 0; c < ident.length(); c++) {
            // Masking with 0xFF keeps only the low byte, so characters outside Latin-1 are judged
            // by that byte.
            ch = (char) (ident.charAt(c) & 0xFF);
            if (isJavaIdentifierStart(ch)) {
                break;
            }
        }

        if (c < ident.length()) {
            if (className) {
                java1.append(toUpperCase(ch));
            } else {
                java1.append(toLowerCase(ch));
            }
            c++;
        }

        for (; c < ident.length(); c++) {
            ch = (char) (ident.charAt(c) & 0xFF);

            if (isJavaIdentifierPart(ch)) {
                java1.append(ch);
            }
        }

        // When no valid character survives, a single-letter placeholder keeps the result
        // non-empty.
        if (java1.length() == 0) {
            if (className) {
                java1.append("C");
            } else {
                java1.append("x");
            }
        } else {
            // enforce Java reserved keyword rules
            if (javaReserved.get(java1.toString()) != null) {
                java1.append("1");
            }
        }

        return java1.toString();
    }

    /**
     * Method to convert a RoutineName to a file system name.
     */
    public static String fileEquivalent(String name, String dbmsName) {
        if (name == null || name.length() == 0) {
            return name;
        }

        StringBuffer fname = new StringBuffer(64);
        int c = 0;

        char ch = name.charAt(0);

        if ("DB2".equals(dbmsName)) {
            for (c = 0; c < name.length(); c++) {
                ch = name.charAt(c);

                if (Character.isLetterOrDigit(ch) || ch == '_' || ch == ' ' || ch == '@') {
                    fname.append(ch);
                }
            }
        } else {
            for (c = 0; c < name.length(); c++) {
                ch = name.charAt(c);

                if (Character.isLetterOrDigit(ch) || ch == '_' || ch == ' ') {
                    fname.append(ch);
                }
            }
        }

        if (fname.length() == 0) {
            fname.append("temp");
        } else if (fname.length() > 233) {
            fname.setLength(233);
        }

        return fname.toString();
    }

    /**
     * Method to remove excess white space from a String, replacing all white space with a single space character.
     */
    public static String space(String input) {
        StringBuffer output = new StringBuffer(128);
        StringTokenizer st = new StringTokenizer(input, " \n\r\t");
        while (st.hasMoreTokens()) {
            output.append(st.nextToken()).append(' ');
        }
        return output.toString();
    }

    /**
     * Returns the index of the nearest delimiter after start, or the text length when there is
     * none. The character at start itself is never matched.
     */
    public static int indexOfEndVar(String dml, int start) {
        // now get the end of the var
        String delims = " :|&*/-+><),\r\n\t";
        int pos1 = dml.length();
        for (int d = 0; d < delims.length(); d++) {
            char delim = delims.charAt(d);
            int pos2 = dml.indexOf(delim, start + 1);
            if (pos2 > -1) {
                pos1 = (pos1 < pos2 ? pos1 : pos2);
            }
        }
        return pos1;
    }

    /**
     * Hashtable containing set of Java reserved words.
     */
    protected static Hashtable javaReserved = new Hashtable(101);
    static {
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
     * Method to remove mnemonic denoted designations from a text string.
     */
    public static String stripMnemonic(String text) {
        int paren = text.indexOf("(");

        if (paren > -1) {
            text = text.substring(0, paren).trim();
        } else {
            int index = text.indexOf("&");
            if (index == 0) {
                text = text.substring(1);
            } else if (index == text.length() - 1) // last char
            {
                text = text.substring(0, text.length() - 1);
            } else if (index > -1) {
                text = new StringBuffer(String.valueOf(text.substring(0, index))).append(text.substring(index + 1))
                        .toString();
            }
        }
        return text;
    }

    /**
     * @return true if this connection is to DB2 UDB (Unified), false otherwise
     */
    public static boolean isUNO(ConnectionInfo ci) {
        return ci.getDatabaseDefinition().getProduct().equals("DB2 UDB");
    }

    /**
     * @return true if this connection is to DB2 UDB iSeries (DB2 for iSeries), false otherwise
     */
    public static boolean isDB400(ConnectionInfo ci) {
        return ci.getDatabaseDefinition().getProduct().equals("DB2 UDB iSeries");
    }

    /**
     * @return true if this connection is to zSeries, false otherwise
     */
    public static boolean isDBZOS(ConnectionInfo ci) {
        return ci.getDatabaseDefinition().getProduct().equals("DB2 UDB zSeries");
    }

    /**
     * @return true if this connection is to IBM Cloudscape or Derby , false otherwise
     */
    public static boolean isIBMCloudscape(ConnectionInfo ci) {
        if (ci.getDatabaseDefinition().getProduct().equals("IBM Cloudscape")
                || ci.getDatabaseDefinition().getProduct().equals("Derby")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return true if this connection is to Derby or IBM Cloudscape, false otherwise
     */
    public static boolean isDerby(ConnectionInfo ci) {
        if (ci.getDatabaseDefinition().getProduct().equals("Derby")
                || ci.getDatabaseDefinition().getProduct().equals("IBM Cloudscape")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param ci connection info
     * @return true if this connection is to z/OS Version 8 or above, false otherwise
     */
    public static boolean isDBZOSV8AndAbove(ConnectionInfo ci) {
        final DatabaseDefinition dbDefinition = ci.getDatabaseDefinition();
        final DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();

        if (isDBZOS(ci) && version >= 8) {
            return true;
        }

        return false;
    }

    /**
     * @param ci connection info
     * @return true if this connection is to z/OS Version 8 or below, false otherwise
     */
    public static boolean isDBZOSV8AndBelow(ConnectionInfo ci) {
        final DatabaseDefinition dbDefinition = ci.getDatabaseDefinition();
        final DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();

        if (isDBZOS(ci) && version <= 8) {
            return true;
        }

        return false;
    }

    /**
     * @param ci connection info
     * @return true if this connection is to z/OS Version 9 or above, false otherwise
     */
    public static boolean isDBZOSV9AndAbove(ConnectionInfo ci) {
        final DatabaseDefinition dbDefinition = ci.getDatabaseDefinition();
        final DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();

        if (isDBZOS(ci) && version >= 9) {
            return true;
        }

        return false;
    }

    /**
     * @param conInfo
     * @return true if this connection is to z/OS version 7 or version 8, false otherwise.
     */
    public static boolean isDBZOSV7OrV8(ConnectionInfo conInfo) {
        boolean isZOSV7OrV8 = false;
        final DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        final DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();
        if (isDBZOS(conInfo) && (version == 8 || version == 7)) {
            isZOSV7OrV8 = true;
        }
        return isZOSV7OrV8;
    }

    /**
     * @param ci connection info
     * @return true if this connection is to z/OS Version 7 or above, false otherwise
     */
    public static boolean isDBZOSV7AndAbove(ConnectionInfo ci) {
        final DatabaseDefinition dbDefinition = ci.getDatabaseDefinition();
        final DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();

        if (isDBZOS(ci) && version >= 7) {
            return true;
        }

        return false;
    }

    /**
     * @param ci connection info
     * @return true if this connection is to z/OS Version 7, false otherwise
     */
    public static boolean isDBZOSV7(ConnectionInfo ci) {
        final DatabaseDefinition dbDefinition = ci.getDatabaseDefinition();
        final DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();

        if (isDBZOS(ci) && version == 7) {
            return true;
        }

        return false;
    }

    /**
     * @return true if this connection is to DB2 for iSeries V5R3 or above, false otherwise
     */
    public static boolean isDB400V53AndAbove(ConnectionInfo ci) {
        final DatabaseDefinition dbDefinition = ci.getDatabaseDefinition();
        final DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();
        if (isDB400(ci) && (version > 5 || (version == 5 && db2Version.getRelease() >= 3))) {
            return true;
        }

        return false;
    }

    /**
     * @return true if this connection is to DB2 for iSeries V5R4 or above, false otherwise.
     */
    public static boolean isDB400V54AndAbove(ConnectionInfo ci) {
        final DatabaseDefinition dbDefinition = ci.getDatabaseDefinition();
        final DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();
        if (isDB400(ci) && (version > 5 || (version == 5 && db2Version.getRelease() >= 4))) {
            return true;
        }
        return false;
    }

    /**
     * Method to return the individual components of an option list broken into a Vector. The components are: the whole
     * option, the option name only (trimmed and UPPERCASED), the option argument (if any). The commas denoting separate
     * options are not included in the returned elements.
     */
    public static Vector getOption(String options, int index) {
        return getOption(options, index, ',');
    }

    /**
     * Method to return the individual components of an option list broken into a Vector. The components are: the whole
     * option, the option name only (trimmed and UPPERCASED), the option argument (if any). The separators denoting
     * separate options are not included in the returned elements.
     */
    public static Vector getOption(String options, int index, char delim) {
        int count = 0;
        int begin = 0;
        int end;
        int i = 0;
        char c = delim;
        int inParen = 0;
        options = options.trim();
        int max = options.length();

        if (max == 0 || index > max) {
            return null;
        }

        Vector opt = new Vector();

        // The loop stops as soon as the separator that closes the wanted option has been seen, so
        // i ends just past it.
        for (i = 0; i < max && count < index + 1; i++) {
            c = options.charAt(i);
            if (c == delim && i >= begin) {
                if (inParen == 0) {
                    count++;
                    // strip out multiple adjacent delims if space
                    if (delim == ' ') {
                        // With a space as the separator, a run of spaces counts as one separator.
                        // i is set back by one so the outer loop's increment lands on the next
                        // option.
                        while (i < max && options.charAt(i) == ' ') {
                            i++;
                        }
                        if (options.charAt(i) != ' ') {
                            i--; // put back delim
                        }
                    }
                }
                if (inParen == 0 && count < index + 1) {
                    begin = i + 1;
                }
            } else if (c == '(') {
                inParen++;
            } else if (c == ')') {
                inParen--;
            }
        }

        // When the scan stopped on a separator, that separator is excluded from the option text.
        // Otherwise the option runs to the end of the string.
        if (c == delim) {
            end = i - 1;
        } else {
            end = i;
        }

        if (begin >= end) {
            return opt;
        }

        String option = options.substring(begin, end).trim();
        opt.addElement(option); // the whole option

        int paren = option.indexOf("(");

        if (paren == -1) {
            opt.addElement(toUpperCase(option));
        } else {
            opt.addElement(toUpperCase(option.substring(0, paren)));
            option = option.substring(paren + 1);
            if (option.endsWith(")")) {
                option = option.substring(0, option.length() - 1);
            }

            max = option.length();
            if (max == 0) {
                return opt;
            } else {
                opt.addElement(option);
            }
        }

        return opt;
    }

    /**
     * Method to return the number of options in an option list separated by commas.
     */
    public static int getOptionCount(String options) {
        return getOptionCount(options, ',');
    }

    /**
     * Method to return the number of options in an option list separated by the specified delimiter.
     */
    public static int getOptionCount(String options, char delim) {
        int count = 0;
        char c = delim;
        int inParen = 0;
        options = options.trim();

        int max = options.length();

        if (max == 0) {
            return 0;
        }

        for (int i = 0; i < max; i++) {
            c = options.charAt(i);

            if (c == delim && inParen == 0) {
                count++;
                // strip out multiple adjacent delims if space
                if (delim == ' ') {
                    while (i < max && options.charAt(i) == ' ') {
                        i++;
                    }
                    if (options.charAt(i) != ' ') {
                        i--; // put back delim
                    }
                }
            } else if (c == '(') {
                inParen++;
            } else if (c == ')') {
                inParen--;
            }
        }

        return count + 1; // also supports single options
    }

    /**
     * Method to handle replacing the PACKAGE option value with SP Collid name in Bind Options, keep other zOS options
     * same. PACKAGE option has format like: PACKAGE(COLLECTION) or PACKAGE(*).
     * 
     * @param bindOpts
     * @param value
     */
    public static String replacePackageOption(String bindOpts, String value) {
        boolean replace = false;
        StringBuffer buf = new StringBuffer(100);
        List list = com.ibm.datatools.common.util.Utility.get390Options(bindOpts);
        String[] opts;

        for (int oc = 0; oc < list.size(); oc++) {
            opts = (String[]) list.get(oc);

            // One-element entries are options without an argument. Entries with two elements hold
            // the name and the argument text.
            if (opts.length == 1) {
                buf.append(opts[0]).append(" ");
            } else if (opts.length > 1) {
                if (opts[0].equalsIgnoreCase("PACKAGE")) {
                    buf.append("PACKAGE").append("(").append(value).append(") ");
                    replace = true;
                } else {
                    buf.append(opts[0]).append(opts[1]).append(" ");
                }
            }
        }
        String newString = null;
        if (replace) {
            newString = buf.toString();
        } else {
            newString = bindOpts; // just use same value
        }

        return newString;
    }

    /**
     * Retrieve the package owner from the bind options of a routine. Returns an array of String.
     * 
     * @param bindOpts
     *            the bind options string
     * @return array[0], full bindOptions; array[1], package owner
     */
    public static String[] getPackageOwner(String bindOpts) {
        String[] opts;
        int count;

        if (bindOpts != null) {
            opts = new String[] {bindOpts.trim(), ""};
            count = getOptionCount(bindOpts, ' ');
        } else {
            opts = new String[] {""};
            count = 0;
        }

        if (count > 0) {
            Vector opt;

            for (int c = 0; c < count; c++) {
                opt = getOption(bindOpts, c, ' ');
                if (((String) opt.elementAt(1)).equals("OWNER")) {
                    opts[1] = (String) opt.elementAt(2);
                }
            }

            return opts;
        } else {
            return opts;
        }
    }

    /**
     * Method to set the Package owner option in the bind options string.
     * 
     * @param bindOpts the bind options string
     * @param owner the package owner name option
     * @return <code>String</code> object bindOptions with combined owner options
     */
    public static String combinePackageOwner(String bindOpts, String owner) {
        if (owner == null || owner.trim().length() == 0) {
            return bindOpts;
        }

        if (bindOpts == null) {
            return bindOpts;
        }

        boolean noOwnerOpt = true;
        StringBuffer bo = new StringBuffer(bindOpts.length());
        Vector opt;
        int count = getOptionCount(bindOpts, ' ');

        if (count > 0) {
            for (int c = 0; c < count; c++) {
                opt = getOption(bindOpts, c, ' ');
                if (((String) opt.elementAt(1)).equals("OWNER")) {
                    noOwnerOpt = false;
                    if (bo.length() > 0) {
                        bo.append(' ');
                    }
                    bo.append("OWNER(").append(owner).append(')');
                } else {
                    if (bo.length() > 0) {
                        bo.append(' ');
                    }
                    bo.append(((String) opt.elementAt(0)).trim());
                }
            }
        }

        if (noOwnerOpt) {
            if (bo.length() > 0) {
                bo.append(' ');
            }
            bo.append("OWNER(").append(owner).append(") ");
        }

        return bo.toString();
    }

    /**
     * Method to create the bind options including the package name for the construction of the Bind sql stmt. This
     * handles the case when the PACKAGE option is present and when it isn't present.
     * 
     * @param aBind the bind options set by the user
     * @param aCollid the collid of the routine object to be bound
     */
    public static String[] createBindParts(String aBind, String aCollid) {
        if (aBind.indexOf("PACKAGE") < 0) // don't have package - prepend it
        {
            String[] bindParts = new String[2];
            if ("".equals(aCollid)) {
                bindParts[0] = "PACKAGE(NULLID)";
            } else {
                bindParts[0] = new StringBuffer("PACKAGE(").append(aCollid).append(")").toString();
            }

            bindParts[1] = aBind;
            return bindParts;
        } else {
            // have package - split off package name
            return getBindOptsParts(aBind);
        }
    }

    /**
     * Method to split out the package name from the bind options used for "minimal" sql construction of the Bind
     * statement. The first part ends with the first closing paren.
     * 
     * @param bindOpts the bind options set by the user
     */
    public static String[] getBindOptsParts(String bindOpts) {
        String part1 = null, part2 = null;
        int index;

        if (bindOpts != null && bindOpts.length() > 0) {
            index = bindOpts.indexOf(")");
            if (index != -1) {
                part1 = bindOpts.substring(0, index + 1);
                part2 = bindOpts.substring(index + 1, bindOpts.length());
            }
        }
        return new String[] {part1, part2};
    }

    /**
     * Method to split TEST/NOTEST out from Bind Options of Java Routine.
     * 
     * @param opts - Entire Bind Options as input
     * @return a String[] containing: String[0] - Bind options without any TEST/NOTEST info String[1] - TEST/NOTEST info
     */
    public static String[] getOptionParts(String opts) {
        String restOption = "";
        String testOption = "";
        Vector option;
        int i, j;
        StringBuffer part1;

        if (opts != null && opts.length() > 0) {
            int count = getOptionCount(opts);
            int testIndex = -1;
            String part, subpart, subpart1;
            part1 = new StringBuffer(64);

            for (i = 0; i < count; i++) {
                option = getOption(opts, i);
                if (option.size() == 0) {
                    continue;
                }

                part = (String) option.elementAt(1);
                if (part.equalsIgnoreCase("TEST")) {
                    testIndex = i;
                    testOption = (String) option.elementAt(0);
                    break;
                } else {
                    subpart = null;
                    if (part.length() >= 3) {
                        subpart = part.substring(0, 3);
                    }

                    subpart1 = null;
                    if (part.length() >= 4) {
                        subpart1 = part.substring(1, 4);
                    }

                    if (subpart != null && subpart.equalsIgnoreCase("NOT") || subpart1 != null
                            && subpart1.equalsIgnoreCase("NOT")) {
                        testIndex = i;
                        testOption = (String) option.elementAt(0);
                        break;
                    } else {
                        if (i != 0) {
                            part1.append(",");
                        }

                        part1.append((String) option.elementAt(0));
                    }
                }
            }

            if (testIndex == -1) {
                return new String[] {opts, testOption};
            } else {
                // add the rest part of opts with starting testIndex+1
                for (j = (testIndex + 1); j < count; j++) {
                    option = getOption(opts, j);
                    if (option.size() == 0) {
                        continue;
                    }

                    // Options after the test option are appended with a comma separator.
                    if (part1.length() > 0) {
                        part1.append(",");
                    }
                    part1.append((String) option.elementAt(0));
                }

                restOption = part1.toString();
            }
        }

        return new String[] {restOption, testOption};
    }

    /**
     * Method to parse a string like "(...)" and then to set this to be "TEST(...)" or "NOTEST(...)".
     * 
     * @param testOption - the string like "(...)"
     * @param buildForDebug - set this to TEST or NOTEST mode
     * @param defaultOption - set this to defaultOption if there is no "(" in testOption
     * @return the new String like "TEST(...)" or "NOTEST(...)"
     */
    public static String parseAndReplace(String testOption, boolean buildForDebug, String defaultOption) {
        String correctTestOpt = null;
        int i;
        String replaceword = null;

        if (buildForDebug) {
            replaceword = "TEST";
        } else {
            replaceword = "NOTEST";
        }

        i = testOption.indexOf("(");

        if (i == 0) {
            correctTestOpt = new StringBuffer(String.valueOf(replaceword)).append(testOption).toString();
        } else if (i > 0) {
            final String part = testOption.substring(i);

            correctTestOpt = new StringBuffer(String.valueOf(replaceword)).append(part).toString();
        } else if (i == -1) {
            correctTestOpt = defaultOption;
        }

        return correctTestOpt;
    }

    /**
     * Method to add or remove a flag to a flag list (delimited with spaces).
     */
    public static String updateFlag(String opts, String flag, boolean add) {
        if (opts == null || opts.length() == 0) {
            return add ? flag : "";
        }
        int olen = opts.length();
        int i = opts.indexOf(flag);

        com.ibm.datatools.common.util.ReuseStringBuffer sb =
                com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer(opts.length() + 10);

        // add
        if (i < 0 && add) {
            sb.append(opts);
            if (opts.charAt(olen - 1) != ' ') {
                sb.append(' ');
            }

            sb.append(flag);
        }
        // remove
        else if (i > -1 && !add) {
            int flen = flag.length();

            if (i == 0) {
                sb.append(opts.substring(flen));
            } else {
                sb.append(opts.substring(0, i));
                if (i + flen < olen) {
                    sb.append(opts.substring(i + flen));
                }
            }
        }

        else {
            sb.append(opts);
        }

        return com.ibm.datatools.common.util.ReuseStringBuffer.toString(sb).trim();
    }

    /**
     * Method to parse Java source code and return its package name and classes.
     */
    public static Object[] parseJavaSource(String sourceCode) {
        JavaSPParser parser = new JavaSPParser(sourceCode);
        parser.parse();

        String packageName = parser.getPackage();
        ArrayList classes = parser.getClasses();

        return new Object[] {packageName, classes};
    }

    public static void printSource() {
    }

    /**
     * Method to return the source code for the routine as a String.
     */
    public static String getSource(DB2Routine aRoutine) {
        Source rlS = aRoutine.getSource();
        String fn = null;
        File f = null;

        if (rlS instanceof DB2Source) {
            fn = ((DB2Source) rlS).getFileName();

            if (fn != null) {
                if (!(new File(fn).isAbsolute())) {
                    // relative path
                    IPath projectLoc = getSUBuilderProjectLoc(aRoutine);
                    fn =
                            new StringBuffer(String.valueOf(projectLoc.toOSString())).append(File.separator).append(
                                    ((DB2Source) rlS).getFileName()).toString();
                }
            }

            if (fn != null) {
                f = new File(fn);
                if (f != null && f.exists()) {
                    return getSourceFromFile(f);
                }
            }
        } else if (rlS.getBody() != null) {
            return rlS.getBody();
        }

        return null;
    }

    /**
     * Detects a UTF-16 or UTF-8 byte order mark from the first bytes. Otherwise the platform
     * file.encoding is used. Any exception, or an empty file, gives null.
     */
    public static String getSourceFromFile(File source) {
        try {
            /*
             * This file can be encoded in one of several ways. Is the BOM present? Check the first three bytes of the
             * file.
             */
            InputStream in = new FileInputStream(source);
            byte[] buf = new byte[4];
            int len;
            len = in.read(buf);
            in.close();

            // Files shorter than three bytes are read with the default encoding into a four-char
            // buffer, which is enough for them. A first byte of -2 or -1 (a possible BOM start)
            // gives null.
            if (len < 3) {
                // assume no BOM: read it with the default encoding
                // unless it's empty
                if (len > 0 && buf[0] != -2 && buf[0] != -1) {
                    char[] buffer1 = new char[4];
                    com.ibm.datatools.common.util.ReuseStringBuffer sb1 =
                            com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer(4);

                    InputStream in1 = new FileInputStream(source);
                    InputStreamReader sr1;
                    sr1 = new InputStreamReader(in1, System.getProperty("file.encoding"));
                    Reader r1 = new BufferedReader(sr1);

                    // read the sourcecode
                    if ((len = r1.read(buffer1)) != -1) {
                        sb1.append(buffer1, 0, len);
                    }

                    in1.close();
                    sr1.close();
                    r1.close();
                    return com.ibm.datatools.common.util.ReuseStringBuffer.toString(sb1);
                } else {
                    return null;
                }
            }

            String encoding = null;
            // Java bytes are signed, so 0xFE reads as -2, 0xFF as -1, 0xEF as -17, 0xBB as -69 and
            // 0xBF as -65.
            if (buf[0] == -2 && buf[1] == -1) { // check first two bytes for UTF BOM
                encoding = "UTF-16";
            } else if (buf[0] == -1 && buf[1] == -2) {
                encoding = "UTF-16";
            } else if (buf[0] == -17 && buf[1] == -69 && buf[2] == -65) {
                encoding = "UTF-8";
            } else {
                // assume local machine encoding specified in java property
                encoding = System.getProperty("file.encoding");
            }

            char[] buffer2 = new char[4096];
            com.ibm.datatools.common.util.ReuseStringBuffer sb2 =
                    com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer(4096);

            InputStream in2 = new FileInputStream(source);
            try {
                InputStreamReader sr2;
                sr2 = new InputStreamReader(in2, encoding);
                Reader r2 = new BufferedReader(sr2);

                // read the sourcecode
                while ((len = r2.read(buffer2)) != -1) {
                    sb2.append(buffer2, 0, len);
                }

                sr2.close();
                r2.close();
            } finally {
                in2.close();
            }

            return com.ibm.datatools.common.util.ReuseStringBuffer.toString(sb2);
        } catch (Exception e) {
        }

        return null;
    }

    public static int mappedDB2Version(String version) {
        if (version == null || version.length() == 0) {
            return -1;
        }

        if (version.startsWith("05")) {
            return 5;
        } else if (version.startsWith("06")) {
            return 6;
        } else {
            return 7;
        }
    }

    public static boolean isUnix() {
        String osName = System.getProperty("os.name");
        if (osName.indexOf("Windows") == -1) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isJavaIdentifierStart(final char c) {
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || c == '$' || c == '_') {
            return true;
        }

        return false;
    }

    public static boolean isJavaIdentifierPart(final char c) {
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '$' || c == '_') {
            return true;
        }

        return false;
    }

    /**
     * Returns the char code of the uppercased first character, or null for empty input.
     */
    public static Integer getIntFromChar(String mnemonicChar) {
        Integer intObj = null;

        if (mnemonicChar != null && mnemonicChar.length() != 0) {
            intObj = new Integer((toUpperCase(mnemonicChar)).charAt(0));
        }

        return intObj;
    }

    public static int getUpperInt(String mnemonicChar) {
        if (mnemonicChar != null && mnemonicChar.length() != 0) {
            return (toUpperCase(mnemonicChar)).charAt(0);
        }

        return 0;
    }

    /**
     * Doubles every single quote so the text can go inside an SQL string literal. For example,
     * O'Neil becomes O''Neil. Null or empty input gives "".
     */
    public static String doubleQuotesInString(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }

        String tok = null;

        com.ibm.datatools.common.util.ReuseStringBuffer finalString =
                com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer(128);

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

        return com.ibm.datatools.common.util.ReuseStringBuffer.toString(finalString);
    }

    public static void formatMsg(Exception e) {
        formatMsg(e, false);
    }

    /**
     * The message text, with SQL error codes and chained exceptions appended, is assembled but not
     * returned or displayed here.
     */
    public static void formatMsg(Exception e, boolean console) {
        String title = null;
        String s = e.getMessage();

        com.ibm.datatools.common.util.ReuseStringBuffer message =
                com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer(128);

        if ((s != null) && (s.length() > 0)) {
            message.append(s);
        } else {
            message.append(e.toString());
        }

        if (e instanceof SQLException) {
            title = e.getClass().getName();

            if ((((SQLException) e).getSQLState() != null)) {
                message.append(RoutinesCoreMessages.MSG_ERROR_CODE).append(((SQLException) e).getErrorCode());
            }

            SQLException ne = ((SQLException) e).getNextException();

            while (ne != null) {
                message.append("\n").append(ne.getMessage());

                if (ne.getSQLState() != null) {
                    message.append(RoutinesCoreMessages.MSG_ERROR_CODE).append(ne.getErrorCode());
                }

                ne = ne.getNextException();
            }
        } else if (e instanceof NullPointerException) {
            e.printStackTrace();
        }

        if (console) {
            if (title != null && title.length() > 0) {
                title = new StringBuffer(String.valueOf(title)).append("\n").toString();
                message.insert(0, title);
            }
        } else {
            if (title == null || title.length() == 0) {
                title = e.getClass().getName();
            }
        }
    }

    /**
     * Returns the given string unchanged.
     * 
     * @param s The String
     * @param len The length of the value
     * @param indent Whether the String should be indented
     */
    public static String fixedLengthString(String s, int len, boolean indent) {
        return s.toString();
    }

    /**
     * Method to determine if a connection to the database is valid. Currently always returns false.
     * 
     * @param coninfo the ConnectionInfo object representing this database
     */
    public static boolean isConnectionOK(ConnectionInfo coninfo) {
        return isConnectionOK(coninfo, false); // assume basic JDBC
    }

    /**
     * Method to determine if a connection to the database is valid. Currently always returns false.
     * 
     * @param coninfo the ConnectionInfo object representing this database
     * @param isSQLJ a boolean indicating if IDPW dialog and warning should be for SQLJ stored procedure
     */
    public static boolean isConnectionOK(ConnectionInfo coninfo, boolean isSQLJ) {
        return false;
    }

    /**
     * Method to establish a connection to the database.
     * 
     * @param project The IProject used for getting the connection information
     * @param isSQLJ a boolean indicating if the IDPW dialog and warning should be for an SQLJ stored procedure
     */
    public static boolean reestablishConnection(IProject project, boolean isSQLJ, boolean isLiveConnectionRequired) {
        return reestablishConnection(project, isSQLJ, isLiveConnectionRequired, false);
    }

    public static boolean reestablishConnection(IProject project, boolean isSQLJ, boolean isLiveConnectionRequired,
            boolean noConProceed) {
        if (project != null) {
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

    /**
     * Method to establish a connection to the database.
     * 
     * @param coninfo The ConnectionInfo object
     * @param isSQLJ a boolean indicating that the IDPW dialog and warning should be for an SQLJ stored procedure
     */
    public static boolean reestablishConnection(ConnectionInfo coninfo, boolean isSQLJ,
            boolean isLiveConnectionRequired) {
        return reestablishConnection(coninfo, isSQLJ, isLiveConnectionRequired, false);
    }

    public static boolean reestablishConnection(ConnectionInfo coninfo, boolean isSQLJ,
            boolean isLiveConnectionRequired, boolean noConProceed) {
        if (Utility.isWorkingOffline(coninfo)) {
            return !isLiveConnectionRequired;
        } else {
            // Prompt for ID and PW if not connected
            boolean promptIDPW = false;
            if (!isInConnectedState(coninfo)) {
                promptIDPW = isPromptNeeded(coninfo, isSQLJ);

                if (promptIDPW) {
                    // A cancelled or failed prompt ends the attempt with false. The
                    // limited-function notice is shown only when noConProceed is set.
                    if (!promptIDPW(coninfo, null, isSQLJ)) {
                        if (noConProceed) {
                            MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
                                    RoutinesCoreMessages.CONNECTION_INFO_TITLE,
                                    RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION);
                        }
                        return false;
                    }
                }
            }

            boolean connectionOK;
            StringBuffer msg = new StringBuffer();
            connectionOK = testConnection(coninfo, msg);
            // A non-empty msg is the failure signal; testConnection writes the error text into it.
            if (msg.length() > 0) {
                // connecting failed. Ask if the user wants to work offline
                if (coninfo.getCachedDatabaseTimestamp() != 0 && !isLiveConnectionRequired) {
                    if (MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
                            RoutinesCoreMessages.CONNECTION_ERROR_TITLE, NLS.bind(
                                    RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_WORKOFFLINE,
                                    new Object[] {msg.toString()}))) {
                        IRunnableWithProgress op = new IRunnableWithProgress() {
                            public void run(IProgressMonitor monitor) throws InvocationTargetException,
                                    InterruptedException {
                                monitor.beginTask(RoutinesCoreMessages.CONNECTION_INFO_LOADING_CACHED_DB, 100);
                                monitor.worked(5);
                                loadCachedDatabase(coninfo);
                                monitor.done();
                                if (monitor.isCanceled()) {
                                    throw new InterruptedException();
                                }
                            }
                        };
                        try {
                            ProgressMonitorDialog d =
                                    new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
                            // The operation is forked and cancellable. A cancel raises
                            // InterruptedException, which makes the method return false.
                            d.run(true, true, op);
                        } catch (InvocationTargetException e) {
                            return false;
                        } catch (InterruptedException e) {
                            // this can happen if user cancels.
                            return false;
                        }
                        // Loading succeeded when a shared database is now set, and that counts as
                        // a usable connection.
                        if (isInConnectedState(coninfo)) {
                            connectionOK = true;
                        } else {
                            // loading the cached database failed
                            String message;
                            if (noConProceed) {
                                message =
                                        NLS.bind(RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_WORKOFFLINE_FAILED,
                                                new Object[] {msg.toString()})
                                                + "\n\n" + RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION;
                            } else {
                                message =
                                        NLS.bind(RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE,
                                                new Object[] {msg.toString()});
                            }
                            MessageDialog.openError(Display.getCurrent().getActiveShell(),
                                    RoutinesCoreMessages.CONNECTION_ERROR_TITLE, message);

                        }
                    } else {
                        // user said NO to work offline
                        MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
                                RoutinesCoreMessages.CONNECTION_INFO_TITLE,
                                RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION);
                    }
                } else {
                    // no cached database is available
                    String message;
                    if (noConProceed) {
                        message =
                                NLS.bind(RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE,
                                        new Object[] {msg.toString()})
                                        + "\n\n" + RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION;
                    } else {
                        message =
                                NLS.bind(RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE,
                                        new Object[] {msg.toString()});
                    }
                    MessageDialog.openError(Display.getCurrent().getActiveShell(),
                            RoutinesCoreMessages.CONNECTION_INFO_TITLE, message);

                }

            }

            return connectionOK;
        }
    }

    /**
     * Installs the cached model as the shared database. Returns false when no cache exists.
     */
    protected static boolean loadCachedDatabase(ConnectionInfo coninfo) {
        Database cachedDatabase = coninfo.getCachedDatabase();
        if (cachedDatabase != null) {
            coninfo.setSharedDatabase(cachedDatabase);
            return true;
        }
        return false;
    }

    /**
     * Method to display the prompt for the ID and password and store them in the connection.
     * 
     * @param coninfo The ConnectionInfo object
     * @param message The message shown in the dialog
     * @param isSQLJ A boolean indicating that the IDPW dialog and warning should be for an SQLJ stored procedure
     */
    public static boolean promptIDPW(ConnectionInfo coninfo, String message, boolean isSQLJ) {
        // retrieve and update userID and password
        String un = coninfo.getUserName();
        String conname = coninfo.getName();

        if (un == null || un.length() == 0) {
            un = System.getProperty("user.name");
        }

        UserIdentification idDialog = new UserIdentification(un, message, conname);

        if (idDialog.open() == 0) {
            un = idDialog.getUserNameInformation();
            String pw = idDialog.getPasswordInformation();

            coninfo.setUserName(un == null ? "" : un);
            coninfo.setPassword(pw == null ? "" : pw);

            try {
                coninfo.saveConnectionInfo();
                return true; // OK
            } catch (Exception e) {
                return false; // abort connection attempt
            }
        } else {
            return false; // abort connection, user cancelled
        }
    }

    /**
     * Method to determine if the default user should be used.
     */
    public static boolean isDefaultUser(ConnectionInfo coninfo) {
        String un = coninfo.getUserName();
        String pw = coninfo.getPassword();
        // return true if both Username and Password are blank (null not
        // allowed)
        if (un != null && un.length() == 0 && pw != null && pw.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method to determine whether or not the prompt of the ID and password should be shown to the user. This occurs if
     * the emulation mode is SQLJ or if there is no default user.
     * 
     * @param coninfo The ConnectionInfo
     * @param isSQLJ A boolean indicating that the SQLJ emulation is in effect
     */
    public static boolean isPromptNeeded(ConnectionInfo coninfo, boolean isSQLJ) {
        String un = coninfo.getUserName();
        String pw = coninfo.getPassword();

        if ((isSQLJ && (un == null || un.length() == 0 || pw == null || pw.length() == 0)) || isSQLJ
                || !isDefaultUser(coninfo)) {
            return true;
        }

        return false;
    }

    /**
     * Offline means a database model is loaded but no live JDBC connection is shared.
     */
    public static boolean isWorkingOffline(ConnectionInfo coninfo) {
        if (coninfo.getSharedConnection() == null && isInConnectedState(coninfo)) {
            return true;
        }
        return false;
    }

    public static boolean isInConnectedState(ConnectionInfo coninfo) {
        if (coninfo.getSharedDatabase() != null) {
            return true;
        }
        return false;
    }

    public static boolean isLiveConnectionState(ConnectionInfo coninfo) {
        if (coninfo.getSharedConnection() != null) {
            return true;
        }
        return false;
    }

    /**
     * Actually test connection to server. Return true if connection is OK.
     * 
     * @param coninfo ConnectionInfo.
     * @param msg Error message.
     * @return boolean
     */
    public static boolean testConnection(ConnectionInfo coninfo, StringBuffer msg) {
        if (coninfo == null) {
            return false;
        }
        // 1. Try to get a connection from the coninfo, if it is never set, try
        // to re-establish this connection.
        Connection testConn = coninfo.getSharedConnection();
        if (testConn == null) {
            try {
                testConn = coninfo.connect();
                if (testConn == null) {
                    return false;
                }
                coninfo.setSharedConnection(testConn);
                DatabaseProviderHelper helper = new DatabaseProviderHelper();
                helper.setDatabase(testConn, coninfo, coninfo.getDatabaseName());
                coninfo.saveConnectionInfo();
            } catch (Exception e) {
                msg.append(e.getMessage());
                return false;
            }
        }
        // test connection by running simple query
        if (testConn != null) {
            // A one-row query against the catalog dummy table proves the connection round-trips.
            final String testQuery = "SELECT CURRENT TIMESTAMP FROM SYSIBM.SYSDUMMY1";
            try {
                ResultSet resultSet = Utility.executeSQL(testConn, testQuery);
                try {
                    final boolean hasFirst = resultSet.next();
                    if (hasFirst) {
                        resultSet.getTimestamp(1);
                    }
                } finally {
                    Statement stmt = resultSet.getStatement();
                    resultSet.close();
                    if (stmt != null) {
                        stmt.close();
                    }
                }
                return true;
            } catch (SQLException sqle) {
                msg.append(sqle.getMessage());
                return false;
            }
        }
        return false;
    }

    /**
     * Method to check whether the driver used by the current connection of the project is UDB zSeries Universal driver.
     * And if it is, show a error message box to the user.
     * 
     * @return true if the driver is UDB zSeries Universal driver, otherwise false
     */
    public static boolean isUniversalDriver(ConnectionInfo conInfo, boolean showMsgBox) {
        boolean result = false;
        String driver = new String();
        if (conInfo != null) {
            driver = conInfo.getDriverClassName();
            if (driver.trim().equals("com.ibm.db2.jcc.DB2Driver")) // the zSeries universal driver
            {
                result = true;
            }
        }

        if (result && showMsgBox) {
            MessageBox mb;
            mb =
                    new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.ICON_ERROR
                            | SWT.OK);
            mb.setText(RoutinesCoreMessages.RoutinesCorePlugin_PROJ_ERROR_TITLE);
            mb.setMessage(new StringBuffer(String.valueOf(RoutinesCoreMessages.ERROR_JCC_DRIVER_LIMITATION)).append(
                    "\n").append(RoutinesCoreMessages.RECOMMEND_USE_APP_DRIVER).toString());
            mb.open();
        }

        return result;
    }

    /**
     * On success the statement stays open because the returned ResultSet depends on it. It is
     * closed only when the query fails.
     */
    public static ResultSet executeSQL(Connection aCon, String sql) throws SQLException {
        ResultSet result = null;
        Statement statement = null;

        try {
            statement = aCon.createStatement();
            result = statement.executeQuery(sql);
        } catch (SQLException ex) {
            if (statement != null) {
                statement.close();
            }
            throw ex;
        }

        return result;
    }

    /**
     * Prompts for the user ID and password of the given connection.
     */
    public static boolean promptForIDPW(ConnectionInfo dbCon) {
        return promptForIDPW(dbCon, false);
    }

    private static boolean promptForIDPW(ConnectionInfo dbCon, boolean isSQLJ) {
        boolean actFlag = false;

        EclipseIDPW prompt = new EclipseIDPW(dbCon, isSQLJ);
        actFlag = prompt.promptForIDPW();

        return actFlag;
    }

    /**
     * Returns the lowercased text after the last dot, or null when there is no dot or nothing
     * follows it.
     */
    public static String getFileExtension(String fn) {
        String ext = null;
        int dot = fn.lastIndexOf('.');
        if (dot > -1 && dot < fn.length()) {
            ext = fn.substring(dot + 1);
        }

        if (ext == null || ext.length() == 0) {
            return null;
        }
        return toLowerCase(ext);
    }

    /**
     * Asks the user whether the object may be dropped.
     * 
     * @param objName
     * @param conName
     * @return the index of the pressed button (Yes, Yes To All, No, Cancel)
     */
    public static int isOkayToDrop(String objName, String conName) {
        Object msubs[] = {objName, conName};
        Object tsubs[] = {objName};
        String[] options = {
                IDialogConstants.YES_LABEL,
                IDialogConstants.YES_TO_ALL_LABEL,
                IDialogConstants.NO_LABEL,
                IDialogConstants.CANCEL_LABEL,};

        MessageDialog mb =
                new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), NLS.bind(
                        RoutinesCoreMessages.DROP_ITEM_TITLE, tsubs), null, NLS.bind(
                        RoutinesCoreMessages.DROP_MSG, msubs), MessageDialog.QUESTION, options, 0);
        mb.open();
        return mb.getReturnCode();
    }

    public static String fileURL(String fname) {
        com.ibm.datatools.common.util.ReuseStringBuffer url =
                com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer(128);
        url.append("file://localhost/");
        int origLen = fname.length();
        for (int i = 0; i < origLen; i++) {
            char c = fname.charAt(i);
            switch (c) {
                case '#':
                    url.append("%23");
                    break;
                case '$':
                    url.append("%24");
                    break;
                case '%':
                    url.append("%25");
                    break;
                case '&':
                    url.append("%26");
                    break;
                case '+':
                    url.append("%2B");
                    break;
                case ',':
                    url.append("%2C");
                    break;
                case ' ':
                    url.append("%20");
                    break;
                case ':':
                    url.append("%3A");
                    break;
                case ';':
                    url.append("%3B");
                    break;
                case '=':
                    url.append("%3D");
                    break;
                case '?':
                    url.append("%3F");
                    break;
                case '@':
                    url.append("%40");
                    break;
                case '^':
                    url.append("%5E");
                    break;
                case '-':
                    url.append("%2D");
                    break;
                case '\\':
                    url.append("/");
                    break;
                default:
                    url.append(c);
            }
        }
        return com.ibm.datatools.common.util.ReuseStringBuffer.toString(url);
    }

    public static boolean isMSIDE(int ideType) {
        return false;
    }

    /**
     * Determine whether the specified file is a writable file. If the file exists then make sure it is writable. If the
     * file does not exist make sure the nearest existing parent directory is writable.
     */
    public static boolean isFileWritable(String aFullFileName) {
        boolean isWriteable = false;
        File file = new File(aFullFileName);

        try {
            if (file.exists()) {
                isWriteable = file.canWrite();
            } else {
                boolean exists = false;
                File parentDir = file.getParentFile();
                for (int i = 0; !exists && (parentDir != null) && (i < 20); i++) {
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
     * Determine whether the specified directory exists and is writable.
     */
    public static boolean isDirectoryWritable(File aDir) {
        boolean isWritable = false;

        if (aDir.exists() && aDir.isDirectory()) {
            PrintWriter out = null;
            try {
                File f = File.createTempFile("rhm", "mhr", aDir);
                out = new PrintWriter(new BufferedWriter(new FileWriter(f)));
                out.print("probe");
                out.close();
                f.delete();
                isWritable = true;
            } catch (IOException e) {
                if (out != null) {
                    out.close();
                }
                isWritable = false;
            } catch (SecurityException e) {

            }
        }
        return isWritable;
    }

    public static void writeFile(String theText, File theFile) throws IOException {
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(theFile)));

        // convert line feeds to the platform line separator
        if (!System.getProperty("line.separator").equals("\n")) {
            StringTokenizer st = new StringTokenizer(theText, "\n", true);

            while (st.hasMoreTokens()) {
                String token = st.nextToken();

                if (token.charAt(0) != '\n') {
                    writer.write(token);
                } else if (st.hasMoreTokens()) {
                    writer.newLine();
                }
            }
        } else {
            writer.write(theText);
        }

        writer.close();
    }

    /**
     * Same newline handling as writeFile, but the output is encoded as UTF-16 through
     * getXMLEncoding.
     */
    public static void writeFile(String theText, File theFile, Locale locale) throws IOException {
        BufferedWriter writer =
                new BufferedWriter(new OutputStreamWriter(new FileOutputStream(theFile), getXMLEncoding(locale)));

        // convert line feeds to the platform line separator
        if (!System.getProperty("line.separator").equals("\n")) {
            StringTokenizer st = new StringTokenizer(theText, "\n", true);

            while (st.hasMoreTokens()) {
                String token = st.nextToken();

                if (token.charAt(0) != '\n') {
                    writer.write(token);
                } else if (st.hasMoreTokens()) {
                    writer.newLine();
                }
            }
        } else {
            writer.write(theText);
        }

        writer.close();
    }

    public static void printHex(String desc, String txt) {
        byte[] tbytes = txt.getBytes();
        System.err.print(desc);
        System.err.print(": ");
        for (int s = 0; s < tbytes.length; s++) {
            System.err.print(Integer.toHexString(tbytes[s]));
        }
        System.err.print("\n");
    }

    /**
     * Determines if the source file of the specified routine is an SQLJ file.
     * 
     * @param theObj DB2Routine Model object to check for SQLJ
     */
    public static boolean isSQLJ(DB2Routine theObj) {
        boolean isSqlj = false;
        Source theSource = theObj.getSource();

        if (theSource != null && theSource instanceof DB2Source) {
            String fileName = ((DB2Source) theSource).getFileName();

            if ((fileName != null) && fileName.endsWith(".sqlj")) {
                isSqlj = true;
            }
        }

        return isSqlj;
    }

    public static String toUpperCase(String aString) {
        return AssistManager.toUpperCase(aString);
    }

    public static char toUpperCase(char aChar) {
        char upperCasedChar;

        final Locale defaultLocale = Locale.getDefault();
        // avoid the Turkish dotted/dotless i case mapping
        if (defaultLocale.getLanguage().equals("tr")) {
            Locale.setDefault(Locale.ENGLISH);
            upperCasedChar = Character.toUpperCase(aChar);
            Locale.setDefault(defaultLocale);
        } else {
            upperCasedChar = Character.toUpperCase(aChar);
        }

        return upperCasedChar;
    }

    /**
     * Same Turkish-locale guard as toUpperCase(char), applied to String.toLowerCase.
     */
    public static String toLowerCase(String aString) {
        String lowerCased;

        final Locale defaultLocale = Locale.getDefault();
        if (defaultLocale.getLanguage().equals("tr")) {
            Locale.setDefault(Locale.ENGLISH);
            lowerCased = aString.toLowerCase();
            Locale.setDefault(defaultLocale);
        } else {
            lowerCased = aString.toLowerCase();
        }

        return lowerCased;
    }

    /**
     * Same Turkish-locale guard, applied per character.
     */
    public static char toLowerCase(char aChar) {
        char lowerCasedChar;

        final Locale defaultLocale = Locale.getDefault();
        if (defaultLocale.getLanguage().equals("tr")) {
            Locale.setDefault(Locale.ENGLISH);
            lowerCasedChar = Character.toLowerCase(aChar);
            Locale.setDefault(defaultLocale);
        } else {
            lowerCasedChar = Character.toLowerCase(aChar);
        }

        return lowerCasedChar;
    }

    /**
     * Find the encoding name used for writing files for the specified locale. Always UTF-16.
     * 
     * @param locale
     * @return String
     */
    public static String getXMLEncoding(Locale locale) {
        return "UTF-16";
    }

    /**
     * Backup the named file. All this does is rename the named file by appending the specified suffix to it.
     * 
     * @param f the file to back up
     * @param suffix the string to append to the filename
     */
    public static void backupFile(File f, String suffix) {
        File b = new File(new StringBuffer(String.valueOf(f.getAbsolutePath())).append(suffix).toString());
        if (b.exists()) {
            b.delete();
        }

        f.renameTo(b);
    }

    /**
     * Method to return a Constructor instance corresponding to the String <tt>classname</tt> argument and the parameter
     * types specified by <tt>classes</tt>.
     */
    protected static Constructor dynamicConstructor(final String classname, Class[] classes) {
        Constructor constructor = null;

        try {
            Class cclass = Class.forName(classname);
            constructor = cclass.getConstructor(classes);
        }

        catch (ClassNotFoundException e) {
            return null;
        }

        catch (NoSuchMethodException e) {
            return null;
        }

        return constructor;
    }

    /**
     * Method to return a Method instance corresponding to the <tt>classname</tt> and <tt>methodname</tt> arguments.
     */
    protected static Method dynamicMethod(final String classname, final String methodname, Class[] classes) {
        Method method = null;

        try {
            Class cclass = Class.forName(classname);
            method = cclass.getMethod(methodname, classes);
        }

        catch (ClassNotFoundException e) {
            return null;
        }

        catch (NoSuchMethodException e) {
            return null;
        }

        return method;
    }

    /**
     * Method to create an instance of the <tt>classname</tt> class passing in the parameter list <tt>classes</tt> and
     * the variable argument list <tt>args</tt>.
     */
    public static Object dynamicInstance(String classname, Class[] classes, Object[] args) {
        Object result = null;

        Constructor constructor = dynamicConstructor(classname, classes);

        if (constructor != null) {
            try {
                result = constructor.newInstance(args);
            }

            catch (InstantiationException e) {
                return null;
            }

            catch (IllegalAccessException e) {
                return null;
            }

            catch (InvocationTargetException e) {
                return null;
            }

            catch (IllegalArgumentException e) {
                return null;
            }
        }

        return result;
    }

    /**
     * Method to invoke a specific method on an object instance identified by <tt>methodname</tt> and passing in the
     * variable argument list specified in <tt>args</tt>.
     */
    public static Object dynamicInvoke(final Object instance, final String methodname, Class[] classes,
            Object[] args) {
        // Returns Boolean.TRUE when the method is not found. Returns null when invoking fails, and
        // otherwise the method's own result.
        Object ok = Boolean.TRUE; // assume no problems

        try {
            Method method = dynamicMethod(instance.getClass().getName(), methodname, classes);
            if (method != null) {
                ok = method.invoke(instance, args);
            }
        }

        catch (NullPointerException e) {
            ok = null;
        }

        catch (IllegalAccessException e) {
            ok = null;
        }

        catch (InvocationTargetException e) {
            ok = null;
        }

        catch (IllegalArgumentException e) {
            ok = null;
        }

        return ok;
    }

    /**
     * Method to invoke a specific static method on a class with the name <tt>classname</tt> and the parameter types
     * <tt>classes</tt>.
     */
    public static Object staticInvoke(final String classname, final String methodname, Class[] classes, Object[] args) {
        // Same result rules as dynamicInvoke, for static methods.
        Object ok = Boolean.TRUE; // assume no problems

        try {
            Method method = dynamicMethod(classname, methodname, classes);
            if (method != null) {
                ok = method.invoke(null, args);
            }
        }

        catch (NullPointerException e) {
            ok = null;
        }

        catch (IllegalAccessException e) {
            ok = null;
        }

        catch (InvocationTargetException e) {
            ok = null;
        }

        catch (IllegalArgumentException e) {
            ok = null;
        }

        return ok;
    }

    /**
     * Method to return a new name based on the current local time.
     */
    public static String getNewName() {
        DecimalFormat nf = new DecimalFormat("00");
        Calendar now = GregorianCalendar.getInstance();
        StringBuffer sname = new StringBuffer(20);

        sname.append("SQL");
        sname.append(now.get(Calendar.YEAR) % 100);
        sname.append(nf.format(now.get(Calendar.MONTH) + 1));
        sname.append(nf.format(now.get(Calendar.DATE)));
        sname.append(nf.format(now.get(Calendar.HOUR_OF_DAY)));
        sname.append(nf.format(now.get(Calendar.MINUTE)));
        sname.append(nf.format(now.get(Calendar.SECOND)));
        sname.append((nf.format(now.get(Calendar.MILLISECOND) / 10))); // 10 milliseconds
        sname.append("0");

        return sname.toString();
    }

    /**
     * @param aName
     * @return true if the name of the product is for DB2 for iSeries.
     */
    public static boolean is400(String aName) {
        if ("AS".equals(aName) || "DB2/400 SQL".equals(aName) || "DB2 UDB for AS/400".equals(aName)) {
            return true;
        }
        return false;
    }

    /**
     * Creates the directory named by this abstract pathname. This method will attempt to create all parent directories
     * if they do not exist.
     */
    public static void createDir(String dir) throws IOException {
        File f = new File(dir);

        if (f.exists()) {
            return;
        }

        int lastSeparator = dir.lastIndexOf(File.separatorChar);
        String subDir = dir.substring(0, lastSeparator);

        if (!(new File(subDir)).exists()) {
            createDir(subDir);
        }

        f.mkdir();
    }

    /**
     * Method to write the source code to a file at the fname location.
     * 
     * @param source The source code to be written to file
     * @param fname The File encapsulating the filename
     */
    public static void copySourceToFile(String source, File fname) throws IOException {
        // Create the pathname for the given file name
        String pathName = fname.getParent();
        if (pathName != null) {
            File path = new File(pathName);
            if (!path.exists()) {
                path.mkdirs();
            }
        }

        FileOutputStream fcstream = new FileOutputStream(fname);
        PrintWriter cstream = new PrintWriter(fcstream);
        cstream.print(source);
        cstream.close();
        fcstream.close();
    }

    /**
     * Method to write the source that was passed in to the specified relativePath location.
     * 
     * @param routine the Routine model object
     * @param source String representing the source code
     * @param relativePath A String representing either a relative or absolute path
     */
    public static void copySourceToFile(DB2Routine routine, String source, String relativePath) throws IOException {
        // A relative path is resolved against the routine's builder location. After writing, the
        // project is refreshed so the workspace sees the file, and refresh errors are ignored.
        IPath projectLoc = getSUBuilderProjectLoc(routine);
        String fullName = null;
        File fname = null;
        File testFile = new File(relativePath);
        if (!testFile.isAbsolute()) {
            fullName =
                    new StringBuffer(String.valueOf(projectLoc.toOSString())).append(File.separator).append(
                            relativePath).toString();
        } else {
            fullName = relativePath;
        }

        if (fullName != null) {
            fname = new File(fullName);
            // Create the pathname for the given file name
            String pathName = fname.getParent();
            if (pathName != null) {
                File path = new File(pathName);
                if (!path.exists()) {
                    path.mkdirs();
                }
            }

            FileOutputStream fcstream = new FileOutputStream(fname);
            PrintWriter cstream = new PrintWriter(fcstream);
            cstream.print(source);
            cstream.close();
            fcstream.close();
            try {
                IProject project = ProjectHelper.getProject(routine);
                if (project != null) {
                    project.refreshLocal(IResource.DEPTH_INFINITE, null);
                }
            } catch (Exception e) {
                // If we experience a problem refreshing
                // resource, no action is required.
            }
        }
    }

    /**
     * Catalog working copies keep their source in the plugin state area. Other routines use the
     * location of their project in the workspace.
     */
    public static IPath getSUBuilderProjectLoc(DB2Routine obj) {
        if (obj instanceof ICatalogObject) {
            // we are using a metadata working copy of the routine model
            // the source code is within the metadata area
            return RoutinesCorePlugin.getDefault().getStateLocation();
        } else {
            String projectName = ProjectHelper.getProjectName(obj);
            IResource container = ResourcesPlugin.getWorkspace().getRoot().findMember(projectName);
            return container.getLocation();
        }
    }

    /**
     * Method to return the project that this Routine model object will work within. This is used when reading and
     * writing the SQLJ source code located in the project.
     */
    public static IProject getRoutineProject(DB2Routine obj) {
        if (obj instanceof ICatalogObject) {
            return null; // cannot work in a project
        } else {
            IResource aResource;
            boolean bFoundProject = false;

            String projectName = ProjectHelper.getProjectName(obj);
            aResource = ResourcesPlugin.getWorkspace().getRoot().findMember(projectName);

            // Walks up from the found resource to the enclosing project. Null is returned when
            // there is none, and always for catalog objects.
            while (!bFoundProject && aResource != null) {
                if (aResource.getType() == IResource.PROJECT) {
                    bFoundProject = true;
                    break;
                }

                aResource = aResource.getParent();
            }

            if (bFoundProject) {
                IProject aProject = (IProject) aResource;
                return aProject;
            }

            return null;
        }
    }

    /**
     * Method to return the absolute path denoted by relativePath where relativePath is within the project directory of
     * the routine.
     */
    public static String getSourceFileAbsolutePath(DB2Routine routine, String relativePath) {
        String sourceFilePath = relativePath;
        if (relativePath != null && !(new File(relativePath).isAbsolute())) {
            // relative path
            IPath projectLoc = Utility.getSUBuilderProjectLoc(routine);
            sourceFilePath =
                    new StringBuffer(String.valueOf(projectLoc.toOSString())).append(File.separator).append(
                            relativePath).toString();
        }
        return sourceFilePath;
    }

    /**
     * Method to return the location of the project that this Routine model object will work within.
     */
    public static String getRoutineProjectLocation(DB2Routine obj) {
        IProject project = getRoutineProject(obj);
        if (project != null) {
            return project.getLocation().toOSString();
        }
        return null;
    }

    /**
     * Retrieve OS name from system properties.
     * 
     * @return name
     */
    public static String getOSName() {
        if (osName == null) {
            osName = System.getProperty("os.name");
        }
        return osName;
    }

    public static boolean isWindows() {
        if ((getOSName().startsWith("Windows"))) {
            return true;
        }
        return false;
    }

    /**
     * True when there is no source, when the source file is missing, or when there is neither a
     * file nor a body. Relative file names are resolved against the builder location first.
     */
    public static boolean needToGetSource(DB2Routine routineObj) {
        boolean getSource = false;
        Source source = routineObj.getSource();
        if (source == null) {
            getSource = true;
        } else {
            String fileName = null;
            if (source instanceof DB2Source) {
                fileName = ((DB2Source) source).getFileName();
            }
            if (fileName != null) { // source is kept in a file
                if (!(new File(fileName).isAbsolute())) {
                    // relative path
                    IPath projectLoc = getSUBuilderProjectLoc(routineObj);
                    fileName =
                            new StringBuffer(String.valueOf(projectLoc.toOSString())).append(File.separator).append(
                                    ((DB2Source) source).getFileName()).toString();
                }
                File file = new File(fileName);
                if (file != null && file.exists()) {
                    getSource = false;
                } else {
                    getSource = true;
                    source = null;
                }
            } else if (source.getBody() == null) {
                getSource = true;
            } else {
                getSource = false;
            }
        }
        return getSource;
    }

    /**
     * Java routines are written to JavaSource under the schema folder and a package path. For
     * example, package com.x with class P gives root/com/x/P.java, or P.sqlj when isSQLJ is set.
     * SQL, OLEDB and OLE routines store the body on the model instead. IO errors are printed, not
     * thrown.
     */
    public static void updateObject(DB2Routine rtnObj, String sourceBody, boolean isSQLJ, String db2Package)
            throws Exception {
        // set source
        ModelFactory modelf = ModelFactory.getInstance();
        DB2Source source;
        if (rtnObj.getSource() == null) {
            source = modelf.createSource(rtnObj);
        } else {
            source = (DB2Source) rtnObj.getSource();
        }
        StringBuffer fileName = new StringBuffer(256);
        try {
            // specific process for Java language
            if (rtnObj.getLanguage().equalsIgnoreCase("Java")) {
                // get class name
                String className = null;
                // The Java branch assumes the routine is a DB2Procedure. Only the simple class
                // name is kept.
                className = ((DB2Procedure) rtnObj).getJavaOptions().getClassName();
                if (className.indexOf(".") != -1) {
                    className =
                            className.substring(className.lastIndexOf(".") + 1, className.length());
                }

                // get extension type
                String ext = null;

                if (isSQLJ) {
                    source.setDb2PackageName(db2Package);
                    ext = "sqlj";
                } else {
                    ext = "java";
                }

                // get package name
                JavaSPParser parser = new JavaSPParser(sourceBody);
                parser.parse();
                String packageName = parser.getPackage();
                source.setPackageName(packageName);
                // get the location to save the java file
                String rootDir = Utility.getSourceCodePath(rtnObj);
                fileName.append(rootDir).append(File.separator);
                if (packageName != null && packageName.length() > 0) {
                    fileName.append(packageName.replace('.', File.separatorChar)).append(
                            File.separator);
                }
                fileName.append(className).append('.').append(ext);
            }
            // for SQL, OLEDB and OLE routines, the source is kept within the Routine model object
            if (rtnObj.getLanguage().equalsIgnoreCase("SQL")
                    || rtnObj.getLanguage().equalsIgnoreCase("OLEDB")
                    || rtnObj.getLanguage().equalsIgnoreCase("OLE")) {
                source.setBody(sourceBody);

                // copy generated source to file and set filename value in source
            } else {
                String fn = fileName.toString();
                Utility.copySourceToFile(rtnObj, sourceBody, fn);
                IProject routineProject = Utility.getRoutineProject(rtnObj);
                if (routineProject != null) {
                    IPath javaPath = new Path(fn);
                    IFile javaRes = routineProject.getFile(javaPath);
                    if (javaRes != null) {
                        javaRes.refreshLocal(IResource.DEPTH_ZERO, null);
                    }
                }
                source.setFileName(fn);
            }
        } catch (IOException ioe) {
            throw ioe;
        }
    }

    /**
     * Returns JavaSource plus the uppercased schema name. A delimited schema uses the first free
     * folder of USN, USN_1, USN_2 and so on. For example, when USN and USN_1 exist, USN_2 is used.
     * Null is returned for non-routines or when there is no builder location.
     */
    public static String getSourceCodePath(Object obj) {
        String path = null;
        if (obj instanceof DB2Routine) {
            DB2Routine r = (DB2Routine) obj;
            com.ibm.datatools.common.util.ReuseStringBuffer sourcePath =
                    com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer();
            IPath builderLocation = Utility.getSUBuilderProjectLoc(r);
            if (builderLocation != null) {
                sourcePath.append("JavaSource");

                if (!((DB2Routine) obj).isImplicitSchema()) {
                    String schemaName = null;
                    if (((DB2Routine) obj).getSchema() != null) {
                        schemaName = ((DB2Routine) obj).getSchema().getName().trim();
                    }
                    if (schemaName != null && schemaName.startsWith("\"")
                            && schemaName.endsWith("\"")) {
                        // delimited schema names are stored in a folder USN or USN_<n>
                        File file =
                                new File(new StringBuffer().append(Utility.getSUBuilderProjectLoc(r))
                                        .append(File.separator).append(sourcePath).append(File.separator).append("USN").toString());
                        boolean result = file.isDirectory();
                        if (result) {
                            int i = 1;
                            while (result) {
                                file =
                                        new File(new StringBuffer().append(
                                                Utility.getSUBuilderProjectLoc(r)).append(File.separator).append(
                                                sourcePath).append(File.separator).append("USN_").append(i).toString());
                                result = file.isDirectory();
                                i++;
                            }
                            schemaName = new StringBuffer("USN_").append(i - 1).toString();
                        } else {
                            schemaName = "USN";
                        }
                        if (schemaName != null) {
                            sourcePath.append(File.separator).append(schemaName);
                        }
                    } else if (schemaName != null) {

                        sourcePath.append(File.separator).append(schemaName.toUpperCase());
                    }
                }

                path = com.ibm.datatools.common.util.ReuseStringBuffer.toString(sourcePath);
            }
        }
        return path;
    }

    /**
     * Get IP address of the local host.
     */
    public static String getIPAddress() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * Returns 1 for z/OS, 2 for iSeries, 5 for Cloudscape, and 3 for anything else.
     */
    public static int getOs(ConnectionInfo conInfo) {
        int os = -1;
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());

        if (db2Version.isDB390()) {
            os = 1;
        } else if (db2Version.isDB400()) {
            os = 2;
        } else if (db2Version.isIBMCloudscape()) {
            os = 5;
        } else {
            os = 3;
        }

        return os;
    }

    public static boolean isUNOV8(ConnectionInfo conInfo) {
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();

        if (isUNO(conInfo) && version == 8) {
            return true;
        }

        return false;
    }

    public static boolean isUNOV8AndAbove(ConnectionInfo conInfo) {
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();

        if (isUNO(conInfo) && version >= 8) {
            return true;
        }

        return false;
    }

    /**
     * Checks if the product is DB2 LUW version 8.2 or above.
     * 
     * @param conInfo
     * @return true if product version is 8.2 or above, else false.
     */
    public static boolean isUNOV82AndAbove(ConnectionInfo conInfo) {
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();

        if (isUNO(conInfo)
                && ((version == 8 && db2Version.getRelease() >= 2) || (version > 8))) {
            return true;
        }

        return false;
    }

    public static boolean isUNOV9AndAbove(ConnectionInfo conInfo) {
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        DB2Version db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
        final int version = db2Version.getVersion();

        if (isUNO(conInfo) && version >= 9) {
            return true;
        }

        return false;
    }

    /**
     * Method to return a DB2 specific routine option object for the specified routine language set from the specified
     * user preferences.
     * 
     * @param language String value specifying a "Java" or "SQL" language object
     * @param routineType the routine type of the routine (5: stored procedure, 7: UDF)
     * @return a RoutineParserOption object
     */
    public static RoutineParserOptions createRoutineParserOptions(String language, int routineType) {
        // Type 5 is a stored procedure and 7 is a UDF. Other types get only the ASU time limit,
        // external security, stay resident and WLM settings.
        RoutineParserOptions routineParserOptions = new RoutineParserOptions();

        if (language.equalsIgnoreCase("Java")) {
            routineParserOptions.setASU(RoutinePreferences.getPreferenceStore().getInt(
                    "BLD_JAVA_390_ASU_TIME_LIMIT"));
            if (routineType != 7 && routineType == 5) {
                routineParserOptions.setDeterministic(RoutinePreferences.getPreferenceStore().getBoolean(
                        "SP_JAVA_TAG_DETERMINISTIC"));
                routineParserOptions.setSQLStatementLevel(RoutinePreferences.getPreferenceStore().getInt(
                        "SP_JAVA_TAG_SQL_STATEMENT_LEVEL"));
                if (RoutinePreferences.getPreferenceStore().getBoolean(
                        "SP_JAVA_TAG_FENCED")) {
                    routineParserOptions.setFenced("FENCED");
                } else {
                    routineParserOptions.setFenced("NOT FENCED");
                }
            }

            routineParserOptions.setExternalSecurity(RoutinePreferences.getPreferenceStore().getInt(
                    "BLD_JAVA_390_EXTERNAL_SECURITY"));
            routineParserOptions.setStayResident(RoutinePreferences.getPreferenceStore().getBoolean(
                    "BLD_JAVA_390_STAY_RESIDENT"));
            routineParserOptions.setWLM(RoutinePreferences.getPreferenceStore().getString(
                    "BLD_JAVA_390_WLM_ENVIRONMENT"));

        } else if (language.equalsIgnoreCase("SQL")) {
            routineParserOptions.setASU(RoutinePreferences.getPreferenceStore().getInt(
                    "BLD_SQL_390_ASU_TIME_LIMIT"));
            if (routineType == 7) {
                routineParserOptions.setDeterministic(RoutinePreferences.getPreferenceStore().getBoolean(
                        "UDF_SQL_TAG_DETERMINISTIC"));
                routineParserOptions.setSQLStatementLevel(RoutinePreferences.getPreferenceStore().getInt(
                        "UDF_SQL_TAG_SQL_STATEMENT_LEVEL"));
                routineParserOptions.setNullInput(RoutinePreferences.getPreferenceStore().getBoolean(
                        "UDF_SQL_TAG_NULL_CALL"));
                if (RoutinePreferences.getPreferenceStore().getBoolean(
                        "UDF_SQL_TAG_FENCED")) {
                    routineParserOptions.setFenced("FENCED");
                } else {
                    routineParserOptions.setFenced("NOT FENCED");
                }
            } else if (routineType == 5) {
                routineParserOptions.setDeterministic(RoutinePreferences.getPreferenceStore().getBoolean(
                        "SP_SQL_TAG_DETERMINISTIC"));
                routineParserOptions.setSQLStatementLevel(RoutinePreferences.getPreferenceStore().getInt(
                        "SP_SQL_TAG_SQL_STATEMENT_LEVEL"));
                if (RoutinePreferences.getPreferenceStore().getBoolean(
                        "SP_SQL_TAG_FENCED")) {
                    routineParserOptions.setFenced("FENCED");
                } else {
                    routineParserOptions.setFenced("NOT FENCED");
                }
            }

            routineParserOptions.setExternalSecurity(RoutinePreferences.getPreferenceStore().getInt(
                    "BLD_SQL_390_EXTERNAL_SECURITY"));
            routineParserOptions.setStayResident(RoutinePreferences.getPreferenceStore().getBoolean(
                    "BLD_SQL_390_STAY_RESIDENT"));
            routineParserOptions.setWLM(RoutinePreferences.getPreferenceStore().getString(
                    "BLD_SQL_390_WLM_ENVIRONMENT"));
        }

        return routineParserOptions;
    }

    /**
     * True only when the path starts with the plugin state location string.
     */
    public static boolean isJavaSourceInPluginLocation(String javaSource) {
        String pluginLoc = RoutinesCorePlugin.getDefault().getStateLocation().toOSString();
        String pluginLocation = pluginLoc;
        int idx = javaSource.indexOf(pluginLocation);
        if (idx == 0) {
            return true;
        }
        return false;
    }

    /**
     * Loops through a list of labels to determine the maximum label width.
     * 
     * @param elements
     */
    public static int determineMaxStringLength(ArrayList elements) {
        int result = 0;
        Iterator i = elements.iterator();
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof Label) {
                int value = ((Label) o).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
                if (value > result) {
                    result = value;
                }
            }
        }
        return result;
    }

    /**
     * Sets the horizontal indent value of the grid data objects so that all labels are vertical aligned.
     * 
     * @param horizontalIndent
     * @param labels
     * @param gdObjects
     */
    public static void setHorizontalIndentValues(int horizontalIndent, ArrayList labels, ArrayList gdObjects) {
        // labels and gdObjects are paired by position, and labels must hold at least as many
        // entries as gdObjects.
        Iterator it = gdObjects.iterator();
        int i = 0;
        while (it.hasNext()) {
            GridData gd = (GridData) it.next();
            gd.horizontalIndent = horizontalIndent - ((Label) labels.get(i)).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
            i++;
        }
    }

    /**
     * Creates a Control array representing the tab list from the controls that are children of the given parent.
     * 
     * @param v
     * @param parent
     */
    public static Control[] createValidTabList(Vector v, Control parent) {
        Vector help = new Vector();
        for (int i = 0; i < v.size(); i++) {
            Object o = v.get(i);
            if (o == null) {
                continue;
            }
            if (o instanceof Control) {
                Control c = ((Control) o).getParent();
                if (c == parent) {
                    help.add(o);
                }
            }
        }
        Control[] tabs = new Control[help.size()];
        for (int i = 0; i < help.size(); i++) {
            tabs[i] = (Control) help.get(i);
        }
        return tabs;
    }

    // isNative indicates whether the native SQL bind options are used
    public static void set390OptionsFromPreferences(DB2Procedure theSP, boolean isNative) {
        // Only the first extended option is examined. An empty list throws from next().
        Object obj = (DB2ExtendedOptions) theSP.getExtendedOptions().iterator().next();
        if (obj instanceof ZSeriesRoutineExtOptions) {
            ZSeriesRoutineExtOptions opts = (ZSeriesRoutineExtOptions) obj;
            if (theSP.getLanguage().equalsIgnoreCase("SQL")) {
                opts.setBuildName(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_SQL_390_BUILD_UTILITY_NAME"));
                opts.setBuildSchema(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
                opts.setPreCompileOpts(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_SQL_390_PRECOMPILE_OPTIONS"));
                opts.setCompileOpts(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_SQL_390_COMPILE_OPTIONS"));
                opts.setPrelinkOpts(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_SQL_390_PRELINK_OPTIONS"));
                opts.setLinkOpts(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_SQL_390_LINK_OPTIONS"));

                if (isNative) {
                    opts.setBindOpts(RoutinePreferences.getPreferenceStore().getString(
                            "BLD_SQL_390_BIND_OPTIONS_NATIVE"));
                } else {
                    opts.setBindOpts(RoutinePreferences.getPreferenceStore().getString(
                            "BLD_SQL_390_BIND_OPTIONS"));
                }

                opts.setRunTimeOpts(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_SQL_390_RUNTIME_OPTIONS"));
                opts.setWlm(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_SQL_390_WLM_ENVIRONMENT"));
                opts.setColid(RoutinePreferences.getPreferenceStore().getString(
                        "SP_SQL_TAG_COLLID"));
                if (RoutineProjectHelper.getPackageOwner(ProjectHelper.getProject(theSP)) != null) {
                    opts.setPackageOwner(RoutineProjectHelper.getPackageOwner(ProjectHelper.getProject(theSP)));
                    // A non-blank package owner is merged into the bind options only for
                    // non-native builds.
                    if (opts.getPackageOwner().trim().length() > 0 && !isNative) {
                        opts.setBindOpts(combinePackageOwner(opts.getBindOpts(), opts.getPackageOwner()));
                    }
                }
                if (RoutineProjectHelper.getBuildOwner(ProjectHelper.getProject(theSP)) != null) {
                    opts.setBuildOwner(RoutineProjectHelper.getBuildOwner(ProjectHelper.getProject(theSP)));
                }
            } else if (theSP.getLanguage().equalsIgnoreCase("Java")) {
                opts.setBuildName(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_JAVA_390_BUILD_UTILITY_NAME"));
                opts.setBuildSchema(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));
                opts.setCompileOpts(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_JAVA_390_COMPILE_OPTIONS"));
                opts.setLinkOpts(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_SQL_390_LINK_OPTIONS"));
                opts.setBindOpts(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_JAVA_390_BIND_OPTIONS"));
                opts.setRunTimeOpts(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_JAVA_390_RUNTIME_OPTIONS"));
                opts.setWlm(RoutinePreferences.getPreferenceStore().getString(
                        "BLD_JAVA_390_WLM_ENVIRONMENT"));
                opts.setColid(RoutinePreferences.getPreferenceStore().getString(
                        "SP_JAVA_TAG_COLLID"));
            }
        }
    }

    public static String getVersion(ConnectionInfo ci) {
        return ci.getDatabaseDefinition().getVersion();
    }

    /**
     * @param ci the ConnectionInfo
     * @return the version of connection as an int
     */
    public static int getVersionInt(ConnectionInfo ci) {
        DB2Version version = new DB2Version(ci);
        return version.getVersion();
    }

    /**
     * @param aRoutine the routine to be modified
     * @param conInfo the current connection
     */
    @SuppressWarnings("unchecked")
    public static void modifyModelObjectZOS(DB2Routine aRoutine, ConnectionInfo conInfo, boolean addPropertyIfNotExist) {
        if (!aRoutine.getExtendedOptions().isEmpty()) {
            if (aRoutine.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions) {
                ZSeriesRoutineExtOptions extOpt = (ZSeriesRoutineExtOptions) aRoutine.getExtendedOptions().get(0);
                DB2Source aSource = (DB2Source) aRoutine.getSource();
                boolean isNativeSQLSP = isNativeSQLSP(aRoutine, conInfo);

                HashMap changeMap = new HashMap();
                changeMap.put("RC_LANGUAGE", "LANGUAGE " + aRoutine.getLanguage());
                changeMap.put("RC_LANGUAGE_MODE",
                        "ADD_OR_REPLACE_CHARACTERISTIC");
                // Collid characteristics
                if (!isNativeSQLSP) {
                    if (extOpt.getColid() != null && !(extOpt.getColid().trim().equals(""))) {
                        changeMap.put("RC_COLLECTION_ID", "COLLID " + extOpt.getColid());
                        changeMap.put("RC_COLLECTION_ID_MODE",
                                "ADD_OR_REPLACE_CHARACTERISTIC");
                        // The PACKAGE bind option follows the COLLID, or NULLID when there is
                        // none, so the bind target matches the collection.
                        extOpt.setBindOpts(replacePackageOption(extOpt.getBindOpts(), extOpt.getColid()));
                    } else {
                        changeMap.put("RC_COLLECTION_ID", "NO COLLID");
                        changeMap.put("RC_COLLECTION_ID_MODE",
                                "ADD_OR_REPLACE_CHARACTERISTIC");
                        extOpt.setBindOpts(replacePackageOption(extOpt.getBindOpts(), "NULLID"));
                    }
                }

                if (isNativeSQLSP && extOpt.getBindOpts() != null) {
                    changeMap.put("RC_ISOLATION_LEVEL_MODE",
                            "ADD_OR_REPLACE_CHARACTERISTIC");
                    changeMap.put("RC_ISOLATION_LEVEL", extOpt.getBindOpts());
                }
                // ASUTIME characteristics
                if (extOpt.getAsuTimeLimit() == 0) {
                    changeMap.put("RC_ASU_TIME_LIMIT_MODE",
                            "UPDATE_EXISTING_CHARACTERISTIC");
                } else {
                    changeMap.put("RC_ASU_TIME_LIMIT_MODE",
                            "ADD_OR_REPLACE_CHARACTERISTIC");
                }
                if (extOpt.getAsuTimeLimit() == 0) {
                    changeMap.put("RC_ASU_TIME_LIMIT", "ASUTIME NO LIMIT");
                } else {
                    changeMap.put("RC_ASU_TIME_LIMIT", "ASUTIME LIMIT "
                            + extOpt.getAsuTimeLimit());
                }

                // WLM characteristic
                if (extOpt.getWlm() != null && !(extOpt.getWlm().trim().equals(""))) {
                    changeMap.put("RC_WLM_ENVIRONMENT_MODE",
                            "ADD_OR_REPLACE_CHARACTERISTIC");
                    if (isNativeSQLSP) {
                        if (extOpt.isForDebug()) {
                            changeMap.put("RC_WLM_ENVIRONMENT", "WLM ENVIRONMENT FOR DEBUG MODE "
                                    + extOpt.getWlm());
                        } else {
                            changeMap.put("RC_WLM_ENVIRONMENT_MODE",
                                    "DELETE_CHARACTERISTIC");
                        }
                    } else {
                        changeMap.put("RC_WLM_ENVIRONMENT", "WLM ENVIRONMENT " + extOpt.getWlm());
                    }
                }
                else {
                    // Without a WLM environment, version 7 and below writes NO WLM ENVIRONMENT,
                    // while version 8 and up deletes the clause.
                    DB2Version db2Version = new DB2Version(conInfo);
                    if (db2Version.isDB390() && db2Version.isAtMost(7)) {
                        changeMap.put("RC_WLM_ENVIRONMENT_MODE",
                                "ADD_OR_REPLACE_CHARACTERISTIC");
                        changeMap.put("RC_WLM_ENVIRONMENT", "NO WLM ENVIRONMENT");

                    } else if (db2Version.isDB390() && db2Version.isAtLeast(8)) {
                        changeMap.put("RC_WLM_ENVIRONMENT_MODE",
                                "DELETE_CHARACTERISTIC");
                    }
                }

                // stay resident characteristic
                if (!isNativeSQLSP) {
                    if (extOpt.isStayResident()) {
                        changeMap.put("RC_STAY_RESIDENT_MODE",
                                "ADD_OR_REPLACE_CHARACTERISTIC");
                        changeMap.put("RC_STAY_RESIDENT", "STAY RESIDENT YES");
                    } else {
                        changeMap.put("RC_STAY_RESIDENT_MODE",
                                "UPDATE_EXISTING_CHARACTERISTIC");
                        changeMap.put("RC_STAY_RESIDENT", "STAY RESIDENT NO");
                    }
                }

                // RUN OPTIONS characteristic
                if (!isNativeSQLSP) {
                    if (extOpt.getRunTimeOpts() != null && !(extOpt.getRunTimeOpts().trim().equals(""))) {
                        String quotedRuntimeOpts = extOpt.getRunTimeOpts().trim();

                        // quote the option
                        if (!quotedRuntimeOpts.equals("")
                                && (quotedRuntimeOpts.charAt(0) != '\'' || quotedRuntimeOpts.charAt(quotedRuntimeOpts.length() - 1) != '\'')) {
                            quotedRuntimeOpts = "'" + quotedRuntimeOpts + "'";
                        }

                        changeMap.put("RC_RUNTIME_OPTIONS_MODE",
                                "ADD_OR_REPLACE_CHARACTERISTIC");
                        changeMap.put("RC_RUNTIME_OPTIONS", "RUN OPTIONS " + quotedRuntimeOpts);
                    } else {
                        changeMap.put("RC_RUNTIME_OPTIONS_MODE",
                                "DELETE_CHARACTERISTIC");
                    }
                }

                if (!isNativeSQLSP) {
                    // security characteristic
                    switch (extOpt.getExternalSecurity()) {
                        case 0:
                            changeMap.put("RC_SECURITY_MODE",
                                    "UPDATE_EXISTING_CHARACTERISTIC");
                            changeMap.put("RC_SECURITY", "SECURITY DB2");
                            break;
                        case 1:
                            changeMap.put("RC_SECURITY_MODE",
                                    "ADD_OR_REPLACE_CHARACTERISTIC");
                            changeMap.put("RC_SECURITY", "SECURITY USER");
                            break;
                        case 2:
                            changeMap.put("RC_SECURITY_MODE",
                                    "ADD_OR_REPLACE_CHARACTERISTIC");
                            changeMap.put("RC_SECURITY", "SECURITY DEFINER");
                            break;
                        default:
                            break;
                    }
                }

                // debug mode of native routines
                if (isNativeSQLSP) {
                    if (extOpt.isForDebug()) {
                        changeMap.put("RC_DEBUG", "ALLOW DEBUG MODE");
                        changeMap.put("RC_DEBUG_MODE",
                                "ADD_OR_REPLACE_CHARACTERISTIC");
                    } else {
                        changeMap.put("RC_DEBUG_MODE",
                                "DELETE_CHARACTERISTIC");
                    }
                }
                String resultString =
                        RoutineSourceEditUtilZSeries.updateProcedureCharacteristics((DB2Procedure) aRoutine, changeMap);
                aSource.setBody(resultString);
            }
        }
    }

    // determines if the SQL stored procedure is native or not
    public static boolean isNativeSQLSP(DB2Routine routine, ConnectionInfo conInfo) {
        boolean result = false;

        DB2Version db2Version = new DB2Version(conInfo);

        String language = routine.getLanguage();
        if (db2Version.isDB390() && (db2Version.isAtLeast(10) || (db2Version.isAtLeast(9) && db2Version.getMod() >= 5)) &&
                "SQL".equalsIgnoreCase(language) && routine instanceof DB2Procedure) {
            String fenced = routine.getFenced();
            String externalName = routine.getExternalName();

            if ((fenced == null || fenced.trim().length() == 0) && (externalName == null || externalName.trim().length() == 0)) {
                result = true;
            }
        }
        return result;
    }

    // determines if the routine is an SQL UDF on z/OS
    public static boolean isUDF(DB2Routine routine, ConnectionInfo conInfo) {
        boolean result = false;

        DB2Version db2Version = new DB2Version(conInfo);

        String language = routine.getLanguage();
        if (db2Version.isDB390() && (db2Version.isAtLeast(9) || (db2Version.isAtLeast(8) && db2Version.getMod() >= 5)) &&
                "SQL".equalsIgnoreCase(language) && routine instanceof DB2UserDefinedFunction) {
            result = true;
        }
        return result;
    }

    /**
     * @param routine
     * @return the routine signature: optional schema, name and parameter list
     */
    public static String getRoutineSignature(DB2Routine routine) {
        String name = "";
        if (routine != null) {
            if (!routine.isImplicitSchema()) {
                if (routine.getSchema() != null) {
                    name =
                            routine.getSchema().getName() + "." + routine.getName()
                                    + Utility.getParams(routine);
                } else {
                    name = routine.getName() + Utility.getParams(routine);
                }
            } else {
                name = routine.getName() + Utility.getParams(routine);
            }
        }
        return name == null ? "" : name;
    }

    /**
     * parmIndent is always 0 here, so spaceIn adds nothing. The output looks like " (IN A INTEGER
     * )". A routine with no parameters gives " ()", and a null list gives "".
     */
    private static String getParams(DB2Routine routine) {
        StringBuffer sb = new StringBuffer();
        int parmIndent = sb.length();
        if (routine.getParameters() != null) {
            if (!routine.getParameters().isEmpty()) {
                Iterator params = routine.getParameters().iterator();
                while (params.hasNext()) {
                    Parameter param = (Parameter) params.next();
                    if (sb.length() > parmIndent) {
                        sb.append(", ").append(spaceIn(parmIndent));
                    } else {
                        sb.append(" (").append(spaceIn(parmIndent));
                    }

                    // the mode is part of the signature for procedures
                    if (routine instanceof SPNode) {
                        sb.append(modeName(param.getMode())).append(" ");
                    }
                    sb.append(param.getName()).append(" ");
                    sb.append(ParameterUtil.getDDLTypeString(param));
                }
                sb.append(" )");
            } else {
                sb.append(" ()");
            }
        }
        return sb.toString();
    }

    protected static String spaceIn(int len) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Mode values 0 and 1 are IN and OUT. Every other value is treated as INOUT.
     */
    protected static String modeName(ParameterMode mode) {
        switch (mode.getValue()) {
            case 0:
                return "IN";
            case 1:
                return "OUT";
            default:
                return "INOUT";
        }
    }

    /**
     * Method to add a problem Marker to a resource.
     */
    public static void createMarker(String message, int lineNumber, IResource resource) {
        try {
            IMarker marker = resource.createMarker(IMarker.PROBLEM);
            marker.setAttribute(IMarker.LINE_NUMBER, lineNumber);
            marker.setAttribute(IMarker.MESSAGE, message);
            marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);

        } catch (CoreException ce) {
            RoutinesCorePlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, ce.getMessage(), ce);
        }
    }

    /**
     * Returns the schema name of the given DB2 jar with separator.
     * 
     * @param jar the object used to determine the schema
     * @return String
     */
    public static String getSchemaNameWithSeparator(DB2Jar jar) {
        String schemaNameWithSeparator;
        if ((jar.getSchema()) != null) {
            schemaNameWithSeparator =
                    ((jar.getSchema().getName()) == null ? "" : (jar.getSchema().getName() + "."));
        } else {
            schemaNameWithSeparator = "";
        }
        return schemaNameWithSeparator;
    }
}
