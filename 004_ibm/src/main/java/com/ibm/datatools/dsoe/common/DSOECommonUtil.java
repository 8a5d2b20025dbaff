package com.ibm.datatools.dsoe.common;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.LUWExplainUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;

public class DSOECommonUtil {
    private static String className = DSOECommonUtil.class.getName();
    /**
     * Default decimal scale
     */
    public static int DEFAULT_SCALE = 6;

    /**
     * "Approximation" symbol
     */
    public static String APPROXIMATION_SYMBOL = "~";

    /**
     * Negative symbol of value
     */
    public static String NEGATIVE_SYMBOL = "-";

    /**
     * Check if the mode is older than V2.2.0.2.
     * 
     * @param productVersion
     * @return true if the mode is older than V2.2.0.2, false otherwise
     */
    public static boolean isProductVerBeforeV2202(String productVersion) {
        // productVersion must be a key of DSOEConstants.productVersions. An unknown key unboxes
        // null and throws NullPointerException. The same holds for the checks below.
        if (DSOEConstants.productVersions.get(productVersion) < DSOEConstants.productVersions
                .get("2.2.0.2")) {
            return true;
        }
        return false;
    }

    /**
     * Check if the mode is older than V3.1.
     * 
     * @param productVersion
     * @return true if the mode is older than V3.1, false otherwise
     */
    public static boolean isProductVerBeforeV20114Q(String productVersion) {
        if (DSOEConstants.productVersions.get(productVersion) < DSOEConstants.productVersions
                .get("3.1")) {
            return true;
        }
        return false;
    }

    /**
     * Check if the mode is older than V2.2.1.
     * 
     * @param productVersion
     * @return true if the mode is older than V2.2.1, false otherwise
     */
    public static boolean isProductVerBeforeV221(String productVersion) {
        if (DSOEConstants.productVersions.get(productVersion) < DSOEConstants.productVersions
                .get("2.2.1")) {
            return true;
        }
        return false;
    }

    /**
     * Check if the mode is older than V2.2.1.1.
     * 
     * @param productVersion
     * @return true if the mode is older than V2.2.1.1, false otherwise
     */
    public static boolean isProductVerBeforeV20111Q(String productVersion) {
        if (DSOEConstants.productVersions.get(productVersion) < DSOEConstants.productVersions
                .get("2.2.1.1")) {
            return true;
        }
        return false;
    }

    public static String getProcessedValue(String inputValue) {
        if (inputValue == null) {
            return null;
        }
        inputValue = inputValue.trim();
        // A quoted value keeps its case and loses its quotes; an unquoted one is upper-cased, as
        // with SQL delimited and ordinary identifiers. For example ' "myTab" ' gives myTab and '
        // mytab ' gives MYTAB. The length check stops a lone '"' from matching as both opening and
        // closing quote.
        if (inputValue.startsWith("\"") && inputValue.endsWith("\"") && inputValue.length() >= 2) {
            return inputValue.substring(1, inputValue.length() - 1);
        } else {
            return inputValue.toUpperCase();
        }
    }

    /**
     * Format a number with the default locale and the given scale. Positive values too small to show at this scale
     * are prefixed with the approximation symbol.
     * 
     * @param input
     * @param scale
     *            number of fraction digits; a negative value means DEFAULT_SCALE
     * @return the formatted number
     */
    public String toLocalDataString(double input, int scale) {
        // Negative values format their absolute value and wrap it in the locale's negative prefix
        // and suffix. If the format is not a DecimalFormat, NEGATIVE_SYMBOL is used with no
        // suffix.
        if (input < 0.0) {
            NumberFormat ft = NumberFormat.getInstance();
            String prefix = NEGATIVE_SYMBOL;
            String suffix = "";
            if (ft instanceof DecimalFormat) {
                prefix = ((DecimalFormat) ft).getNegativePrefix();
                suffix = ((DecimalFormat) ft).getNegativeSuffix();
            }
            return new StringBuilder(String.valueOf(prefix)).append(toLocalDataString(Math.abs(input), scale))
                    .append(suffix).toString().trim();
        }
        if (scale < 0) {
            scale = DEFAULT_SCALE;
        }
        double minValue = 1e-06;
        // minValue is 10^-scale built by repeated multiplication, for example 0.01 at scale 2. At
        // scale 0 it is 1.0.
        if (scale != 0) {
            minValue = 1.0;
            for (int k = 0; k < scale; k++) {
                minValue *= 0.1;
            }
        } else {
            minValue = 1.0;
        }
        NumberFormat ft = NumberFormat.getInstance();
        ft.setMaximumFractionDigits(scale);
        ft.setMinimumFractionDigits(scale);
        if (input == 0.0) {
            return ft.format(input);
        }
        if (input < 1.0 && input > minValue) {
            return ft.format(input);
        }
        // A positive value below minValue that rounds to zero gets the approximation prefix. At
        // scale 2, 0.004 gives "~0.00", while 0.006 rounds to "0.01" and gets none. Exact zero
        // returns earlier without the prefix.
        if (input < minValue) {
            String str = ft.format(input);
            // the formatted text is locale dependent, so parse it back with the same format
            Number parsed = ft.parse(str, new ParsePosition(0));
            if (parsed != null && parsed.doubleValue() == 0.0) {
                return new StringBuilder(String.valueOf(APPROXIMATION_SYMBOL)).append(ft.format(input)).toString();
            }
            return ft.format(input);
        }
        return ft.format(input);
    }

    /**
     * check if the string contains lower case or mixed case chars
     * 
     * @param input
     * @return True if the input string contains lower case or mixed case chars; otherwise false.
     */
    public static boolean isStringLowerOrMixedCase(String input) {
        if (input == null) {
            return false;
        }
        for (int i = 0; i < input.length(); i++) {
            // Only a lower-case letter makes this true; an all-lower string is also true.
            if (Character.isLowerCase(input.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * If there is at least one lower case char or there is "." in the input string, add quotes to this string.<br>
     * Example:<br>
     * If the input string is: MYTAB1,<br>
     * The out output is: MYTAB1;<br>
     * <br>
     * If the input string is: myTab1,<br>
     * The out output is: "myTab1" (quotes).<br>
     * 
     * @param input
     * @return the input string with an quotes added to the input string if necessary; otherwise the original input string.
     */
    public static String addQuotesIfLowerOrMixedCase(String input) {
        /**
         * if: 1. there is at least one lower case or mixed case char OR 2. there is "." in the input string
         * 
         * Then, add quotes to the input string
         * 
         * Example:
         * 
         * If the input string is: MYTAB1, The out output is: MYTAB1;
         * 
         * If the input string is: myTab1, The out output is: "myTab1" (quotes).
         * 
         * If the input string is: mydb.mytab, The out put is "mydb.mytab" (quotes).
         */
        if (isStringLowerOrMixedCase(input) || input != null && input.indexOf(".") != -1) {
            return new StringBuilder("\"").append(input).append("\"").toString();
        } else {
            return input;
        }
    }

    /**
     * Clean up the comments in DDL - 1. One single line comment starts with "--" 2. The comment in one line but after a SQL statement 3. The comment cross lines starts with "/*" and end with "*\/" 4. The comment starts with "/*" and end with "*\/" in one line but after a SQL statement
     * 
     * @param statement
     * @return a clean of comments SQL statement.
     */
    public static String cleanupComments(String statement) {
        // Null and empty input both give "".
        if (statement == null || statement.equals(""))
            return "";
        String tempStr = statement;
        if (tempStr.indexOf("--") != -1) // has single line comment
        {
            StringTokenizer stk = new StringTokenizer(statement, "\n", false);
            int idx = 0;
            StringBuilder s = new StringBuilder();
            while (stk.hasMoreTokens()) {
                String currentLine = stk.nextToken().trim();
                if (currentLine.startsWith("--")) // one single line comment starts with --
                    continue;
                // Any "--" cuts the rest of its line. The tokenizer skips empty tokens and every
                // line is trimmed, so blank lines and indentation are lost.
                if ((idx = currentLine.indexOf("--")) != -1) // the comment in one line but after a SQL stmt
                    s.append(currentLine.substring(0, idx)).append("\n");
                else if (!currentLine.trim().equals(""))
                    s.append(currentLine).append("\n");
            }
            tempStr = s.toString().trim();
        }

        int start = -1;
        int end = -1;
        StringBuilder s = new StringBuilder();
        if (tempStr.indexOf("/*") != -1) // has block comment
        {
            StringTokenizer stk = new StringTokenizer(tempStr, "\n", false);
            while (stk.hasMoreTokens()) {
                String currentLine = stk.nextToken().trim();
                if ((start = currentLine.indexOf("/*")) != -1) {
                    if ((end = currentLine.indexOf("*/")) != -1) // the comment in one line
                    {
                        StringBuilder temp = new StringBuilder();
                        temp.append(currentLine.substring(0, start).trim());
                        temp.append(" ");
                        temp.append(currentLine.substring(end + 2).trim());
                        if (!temp.toString().trim().equals(""))
                            s.append(temp.toString()).append("\n");
                        continue;
                    }
                    // /*
                    // multiple lines
                    // */

                    StringBuilder temp = new StringBuilder();
                    temp.append(currentLine.substring(0, start).trim());
                    temp.append(" ");
                    String nextLine = null;
                    int end2 = -1;

                    while (stk.hasMoreTokens()) {
                        nextLine = stk.nextToken().trim();
                        if ((end2 = nextLine.indexOf("*/")) != -1) {
                            temp.append(nextLine.substring(end2 + 2).trim());
                            if (!temp.toString().trim().equals(""))
                                s.append(temp.toString()).append("\n");
                            break;
                        }
                    }
                    continue;
                }

                s.append(currentLine).append("\n");
            }
            tempStr = s.toString().trim();
        }

        if (tempStr.toString().trim().indexOf("*/") != -1) {
            String orgtemp = tempStr;
            tempStr = orgtemp.toString().trim().replace("*/", "");
        }

        return tempStr.trim();
    }

    /**
     * Check if a SQL statement is unexplainable or not. A statement is unexplainable if it starts with "&" or the 1st none comment keyword of a SQL stmt is one of below keywords: SET, DROP, CALL, ALTER, CREATE, EXPLAIN, REVOKE, GRANT, ROLLBACK, COMMIT, COMMENT
     * 
     * @param originalSQL
     *            - a SQL statement to be checked
     * @return true if the statement is unexplainable, otherwise false
     */
    public static boolean isUnexplainableStmt(String originalSQL) {
        final String methodName = "isUnexplainableStmt";
        boolean isUnexplainable = false;
        try {
            // The "&" check runs on the raw text before comments are removed. A null statement
            // throws here and, through the catch, ends as false.
            if (originalSQL.startsWith("&")) {
                return true;
            }
            String sql = cleanupComments(originalSQL);

            sql = sql.trim().toUpperCase();
            int sqlLength = sql.length();
            if (sqlLength > 3) {
                // SET counts as unexplainable only when CURRENT, PATH, SCHEMA or LOCK appears
                // anywhere as a whitespace-bounded word. A keyword that ends the statement does
                // not count.
                if (sql.startsWith("SET")) {
                    String[] secondTokenSet4SET = { "CURRENT", "PATH", "SCHEMA", "LOCK" };
                    for (int x = 0; x < secondTokenSet4SET.length; x++) {
                        String secondToken = secondTokenSet4SET[x];
                        int i = sql.indexOf(secondToken);
                        if (i != -1) {
                            char charBeforeKeyword = sql.charAt(i - 1);
                            boolean isLastWord = false;
                            if (i + secondToken.length() == sqlLength) {
                                isLastWord = true;
                            }
                            char charAfterKeyword = 0;
                            if (!isLastWord) {
                                charAfterKeyword = sql.charAt(i + secondToken.length());

                                if (Character.isWhitespace(charBeforeKeyword) && Character.isWhitespace(charAfterKeyword)) {
                                    isUnexplainable = true;
                                    break;
                                } else
                                    isUnexplainable = false;
                            } else {
                                if (Character.isWhitespace(charBeforeKeyword)) {
                                    isUnexplainable = false;
                                } else
                                    isUnexplainable = false;
                            }
                        } else
                            isUnexplainable = false;
                    }

                } else
                    isUnexplainable = false;
            }
            if (!isUnexplainable) {
                if (sqlLength > 4) {
                    // Each keyword must be followed by whitespace, so "DROPX" or "CALL(" does not
                    // match. The length checks keep charAt within the string.
                    if (sql.startsWith("DROP") || sql.startsWith("CALL")) {
                        char charAfterKeyword = sql.charAt(4);
                        if (Character.isWhitespace(charAfterKeyword)) {
                            isUnexplainable = true;
                        } else
                            isUnexplainable = false;
                    }

                    if (!isUnexplainable) {
                        if (sqlLength > 5) {
                            if (sql.startsWith("ALTER") || sql.startsWith("GRANT")) {
                                char charAfterKeyword = sql.charAt(5);
                                if (Character.isWhitespace(charAfterKeyword)) {
                                    isUnexplainable = true;
                                } else
                                    isUnexplainable = false;
                            }

                            if (!isUnexplainable) {
                                if (sqlLength > 6) {
                                    if (sql.startsWith("CREATE")) {
                                        char charAfterKeyword = sql.charAt(6);
                                        if (Character.isWhitespace(charAfterKeyword)) {
                                            isUnexplainable = true;
                                        } else
                                            isUnexplainable = false;
                                    } else
                                        isUnexplainable = false;
                                }

                            }

                        }
                    }

                }
            }
            if (!isUnexplainable) {
                if (sqlLength >= 6) {
                    // COMMIT, REVOKE and ROLLBACK are matched as plain prefixes, with no
                    // whitespace check after them.
                    if (sql.startsWith("COMMIT") || sql.startsWith("REVOKE"))
                        isUnexplainable = true;

                    if (!isUnexplainable)
                        if (sql.startsWith("ROLLBACK"))
                            isUnexplainable = true;
                }
            }
            if (!isUnexplainable) {
                if (sqlLength > 7) {
                    if (sql.startsWith("EXPLAIN") || sql.startsWith("COMMENT")) {
                        char charAfterKeyword = sql.charAt(7);
                        if (Character.isWhitespace(charAfterKeyword)) {
                            isUnexplainable = true;
                        } else
                            isUnexplainable = false;
                    }
                }
            }
        } catch (Exception e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, methodName, e);
            // Any failure inside the checks reports the statement as explainable.
            isUnexplainable = false;
        }

        return isUnexplainable;
    }

    /**
     * Convert SQL special registers that maybe used in schema name. The special registers supported are [CURRENT_USER, CURRENT USER, USER, SESSION_USER, SYSTEM_USER].
     * 
     * @param con
     * @param schema
     * @return the converted schema name if schema is a supported special register; otherwise null
     */
    public static String convertSchemaSpecialRegister(Connection con, String schema) {
        final String methodName = "convertSchemaSpecialRegister";
        String convertedSchema = null;
        DynamicSQLExecutor sqlExecutor = null;
        ResultSet rsRegister = null;
        try {
            // Only these exact upper-case spellings are converted; any other schema gives null. A
            // null schema throws outside the catches.
            if (schema.equals("CURRENT_USER") || schema.equals("CURRENT USER") || schema.equals("SESSION_USER")
                    || schema.equals("USER")) {
                sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
                sqlExecutor.setSQLStatement("select USER from sysibm.sysdummy1");
                rsRegister = sqlExecutor.executeQuery();
                // Only the first row is read; the special register returns a single value.
                rsRegister.next();
                convertedSchema = rsRegister.getString(1).trim();
                rsRegister.close();
            } else if (schema.equals("SYSTEM_USER")) {
                sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
                sqlExecutor.setSQLStatement("select SYSTEM_USER from sysibm.sysdummy1");
                rsRegister = sqlExecutor.executeQuery();
                rsRegister.next();
                convertedSchema = rsRegister.getString(1).trim();
                rsRegister.close();
            }
        } catch (SQLException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, methodName, e);
        } catch (ConnectionFailException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, methodName, e);
        } catch (OSCSQLException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, methodName, e);
        } finally {
            // The executor is released on every path, including after a caught exception.
            SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
        }

        return convertedSchema;
    }

    /**
     * Get information of dummy explain. A dummy explain is executed to check whether the current session has appropriate explain privileges. The returned information is: <li>DUMMY_EXPLAIN_RETURN_CODE</li> <li>IS_DUMMY_EXPLAIN_SUCC</li> <li>EXPLAIN_TABLE_SCHEMA</li> <li>HAVE_SELECT_PRIVILEGE</li> <li>HAVE_DELETE_PRIVILEGE</li>
     * 
     * @param conn
     * @return a Properties object including the information noted above
     */
    public static Properties getDummyExplainResult(Connection conn) {
        Properties ret = new Properties();
        DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
        // QUERYNO is fixed; the random QUERYTAG is what identifies this session's dummy row among
        // other explain rows.
        int queryno = 999999999;
        String queryTag = getRandomString();
        int retCode = dummyExplain(sqlExecutor, queryno, queryTag);
        ret.put("DUMMY_EXPLAIN_RETURN_CODE", retCode);
        boolean isDummyExplainSucc = false;
        // dummyExplain returns 0 on success and a negative DB2 error code or -1 on failure, so any
        // non-negative code counts as success.
        if (retCode >= 0)
            isDummyExplainSucc = true;
        ret.put("IS_DUMMY_EXPLAIN_SUCC", isDummyExplainSucc);
        if (isDummyExplainSucc) {
            Properties expHandler = getExplainHandler(conn, sqlExecutor, queryno, queryTag);
            ret.put("EXPLAIN_TABLE_SCHEMA", expHandler.get("EXPLAIN_TABLE_SCHEMA"));
            ret.put("HAVE_SELECT_PRIVILEGE", expHandler.get("HAVE_SELECT_PRIVILEGE"));
            // Delete privilege is only probed when the dummy row could be selected, because the
            // delete below needs the requester, time and source values read from it. Without
            // select privilege, HAVE_DELETE_PRIVILEGE is absent rather than false.
            if ((Boolean) expHandler.get("HAVE_SELECT_PRIVILEGE")) {
                boolean canDelete = deleteDummyExplainData(sqlExecutor, expHandler);
                ret.put("HAVE_DELETE_PRIVILEGE", canDelete);
            }
        } else { // Dummy Explain fails, then it is doesn't have the explain privilege of current sqlid
                 // We should give two possibilities : has SYSTOOLS or doesn't have SYSTOOLS
            String sql = "SELECT TABSCHEMA FROM SYSCAT.TABLES WHERE TABNAME='EXPLAIN_INSTANCE' AND TABSCHEMA IN('SYSTOOLS', SESSION_USER)";
            sqlExecutor.setSQLStatement(sql);
            try {
                ResultSet rs = sqlExecutor.executeQuery();
                Set<String> rsSet = new HashSet<String>();
                while (rs.next()) {
                    rsSet.add(rs.getString(1).trim());
                }
                if (rsSet.isEmpty())
                    ret.put("EXPLAIN_TABLE_SCHEMA", LUWExplainUtil.getUserName(conn));
                else if (rsSet.size() == 2) {
                    Iterator<String> rsIter = rsSet.iterator();
                    while (rsIter.hasNext()) {
                        String tabSchema = rsIter.next();
                        if (!tabSchema.equals("SYSTOOLS"))
                            ret.put("EXPLAIN_TABLE_SCHEMA", tabSchema);
                    }
                } else
                    ret.put("EXPLAIN_TABLE_SCHEMA", rsSet.iterator().next());
            } catch (ConnectionFailException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(17, className, "getDummyExplainResult", e);
            } catch (OSCSQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(17, className, "getDummyExplainResult", e);
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(17, className, "getDummyExplainResult", e);
            }
        }
        SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
        return ret;
    }

    /**
     * Generate a random string to be the QUERYTAG of dummy explain.
     * 
     * @return a random string starting with "DummyExp"
     */
    private static String getRandomString() {
        // This fallback tag is used only when the reflective Random construction fails.
        String ret = "DummyExpToBeDeleted";
        try {
            ret = new StringBuilder("DummyExp").append(Math.abs(Random.class.newInstance().nextInt())).toString();
        } catch (IllegalAccessException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, "getRandomString()", e);
        } catch (InstantiationException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, "getRandomString()", e);
        }
        return ret;
    }

    /**
     * Do explain to check if current session's SQLID has privilege or not.
     * 
     * @param sqlExecutor
     * @param queryno
     * @param queryTag
     * @return 0: dummy explain succeeds. Otherwise is the SQL error code returned from DB2, or -1.
     */
    private static int dummyExplain(DynamicSQLExecutor sqlExecutor, int queryno, String queryTag) {
        final String methodName = "isDummyExplainSucc()";
        int ret = -1;
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("EXPLAIN PLAN SET QUERYNO=");
            sql.append(queryno);
            sql.append(" SET QUERYTAG='");
            sql.append(queryTag);
            sql.append("' FOR SELECT 1 FROM SYSIBM.SYSDUMMY1");
            sqlExecutor.setSQLStatement(sql.toString());
            sqlExecutor.executeUpdate();
            ret = 0; // dummy explain succeeds, the SQLID have permission to do explain
        } catch (ConnectionFailException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, methodName, e);
        } catch (OSCSQLException e) {
            // The exception's cause must be an SQLException, otherwise this cast throws. A
            // connection failure leaves the code at -1.
            ret = ((SQLException) e.getCause()).getErrorCode();
            if (Tracer.isEnabled())
                Tracer.exception(17, className, methodName, e);
        }
        return ret;
    }

    /**
     * Read the dummy explain row from the explain tables under the current SQLID, falling back to SYSTOOLS.
     * 
     * @param conn
     * @param sqlExecutor
     * @param queryno
     * @param queryTag
     * @return the explain table schema, the select privilege flag and the dummy explain row values
     */
    private static Properties getExplainHandler(Connection conn, DynamicSQLExecutor sqlExecutor, int queryno, String queryTag) {
        Properties expHandler = new Properties();
        // The flag starts true and stays true on every early return. getDummyExplainResult casts
        // it unconditionally, so this key must always be present.
        boolean haveSelectPrivilege = true;
        expHandler.put("HAVE_SELECT_PRIVILEGE", haveSelectPrivilege);
        String sqlid = null;
        try {
            sqlid = TableManager.getCurrentSQLID(conn);
        } catch (OSCSQLException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, "getExplainHandler()", e);
            return expHandler;
        } catch (ConnectionFailException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, "getExplainHandler()", e);
            return expHandler;
        }
       
        sqlExecutor.setSQLStatement(buildSelectStatement(queryno, queryTag, sqlid).toString());

        ResultSet rs = null;
        boolean isNeedAccessSYSTOOLSExpTabs = false;
        try {
            rs = sqlExecutor.executeQuery();
        } catch (ConnectionFailException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, "getExplainHandler()", e);
            return expHandler;
        } catch (OSCSQLException e) {
            // SQLCODE -204 means the named object is undefined, which here means there are no
            // explain tables under the current SQLID. Only that code moves on to SYSTOOLS; any
            // other error returns with HAVE_SELECT_PRIVILEGE still true and no
            // EXPLAIN_TABLE_SCHEMA.
            String errorCode = e.getSqlCode();
            if (!errorCode.equalsIgnoreCase("-204")) {
                if (Tracer.isEnabled())
                    Tracer.exception(17, className, "getExplainHandler()", e);
                return expHandler;
            } else {
                isNeedAccessSYSTOOLSExpTabs = true;
                if (Tracer.isEnabled())
                    Tracer.trace(17, className, "getExplainHandler()", new StringBuilder(
                            "no exp table found under current sqlid : ").append(sqlid).append(", then try SYSTOOLS").toString());
            }
        }

        if (rs != null) {
            // The schema is recorded before the row is read. If rs.next() throws, the method
            // returns with this SQLID schema and no row values, and SYSTOOLS is not tried.
            expHandler.put("EXPLAIN_TABLE_SCHEMA", sqlid);
            try {
                if (rs.next()) {
                    getExplainHandler(rs, expHandler);
                    return expHandler;
                } else
                    isNeedAccessSYSTOOLSExpTabs = true;
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(17, className, "getExplainHandler()", e);
            }
        }

        if (isNeedAccessSYSTOOLSExpTabs) {
            expHandler.put("EXPLAIN_TABLE_SCHEMA", "SYSTOOLS");
            // Select privilege on SYSTOOLS is assumed missing until the query below succeeds.
            // SQLCODE -551 is the DB2 authorization failure and is only traced.
            haveSelectPrivilege = false;
            sqlExecutor.setSQLStatement(buildSelectStatement(queryno, queryTag, "SYSTOOLS").toString());
           
            try {
                rs = sqlExecutor.executeQuery();
                haveSelectPrivilege = true;
            } catch (ConnectionFailException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(17, className, "getExplainHandler()", e);
            } catch (OSCSQLException e) {
                String errorCode = e.getSqlCode();
                if (errorCode.equalsIgnoreCase("-551")) {
                    if (Tracer.isEnabled())
                        Tracer.trace(17, className, "getExplainHandler()",
                                "no privilege to access explain tables under SYSTOOLS.");
                } else {
                    if (Tracer.isEnabled())
                        Tracer.exception(17, className, "getExplainHandler()", e);
                }
            }
            expHandler.put("HAVE_SELECT_PRIVILEGE", haveSelectPrivilege);
            if (haveSelectPrivilege && rs != null) {
                try {
                    if (rs.next()) {
                        getExplainHandler(rs, expHandler);
                    }
                } catch (SQLException e) {
                    if (Tracer.isEnabled())
                        Tracer.exception(17, className, "getExplainHandler()", e);
                }
            }
        }
        return expHandler;
    }

    private static StringBuffer buildSelectStatement(int queryno, String queryTag, String sqlid) {
        StringBuffer ret = new StringBuffer();
        ret.append("SELECT EXPLAIN_REQUESTER, EXPLAIN_TIME, SOURCE_NAME, SOURCE_SCHEMA");
        ret.append(", SOURCE_VERSION, EXPLAIN_LEVEL, STMTNO, SECTNO");
        ret.append(" FROM ");
        // The schema name is inserted unquoted, so DB2 folds it to upper case.
        ret.append(sqlid);
        ret.append(".EXPLAIN_STATEMENT WHERE QUERYNO=");
        ret.append(queryno);
        ret.append(" AND QUERYTAG='");
        ret.append(queryTag);
        ret.append("'");
        return ret;
    }

    private static void getExplainHandler(ResultSet rs, Properties expHandler) {
        try {
            expHandler.put("EXPLAIN_REQUESTER", rs.getString("EXPLAIN_REQUESTER"));
            expHandler.put("EXPLAIN_TIME", rs.getTimestamp("EXPLAIN_TIME"));
            expHandler.put("SOURCE_NAME", rs.getString("SOURCE_NAME"));
            expHandler.put("SOURCE_SCHEMA", rs.getString("SOURCE_SCHEMA"));
            expHandler.put("SOURCE_VERSION", rs.getString("SOURCE_VERSION"));
            expHandler.put("STMTNO", rs.getInt("STMTNO"));
            expHandler.put("SECTNO", rs.getInt("SECTNO"));
            // The result set is closed here, so callers must not read from it afterwards.
            rs.close();
            // EXPLAIN_LEVEL is set only after every column was read. On an SQLException the error
            // is swallowed and the map keeps whichever values were put before it.
            expHandler.put("EXPLAIN_LEVEL", "P");
        } catch (SQLException e) {
        }
    }

    private static boolean deleteDummyExplainData(DynamicSQLExecutor sqlExecutor, Properties expHandler) {
        boolean ret = false;
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("DELETE FROM ");
            // getProperty returns only String values, which is why EXPLAIN_TIME, a Timestamp, is
            // fetched with get and cast. Its toString form is written into the literal.
            sql.append(expHandler.getProperty("EXPLAIN_TABLE_SCHEMA"));
            sql.append(".");
            sql.append("EXPLAIN_INSTANCE");
            sql.append(" WHERE EXPLAIN_REQUESTER='");
            sql.append(expHandler.getProperty("EXPLAIN_REQUESTER"));
            sql.append("' AND EXPLAIN_TIME='");
            sql.append((Timestamp) expHandler.get("EXPLAIN_TIME"));
            sql.append("' AND SOURCE_NAME='");
            sql.append(expHandler.getProperty("SOURCE_NAME"));
            sql.append("' AND SOURCE_SCHEMA='");
            sql.append(expHandler.getProperty("SOURCE_SCHEMA"));
            sql.append("' AND SOURCE_VERSION='");
            sql.append(expHandler.getProperty("SOURCE_VERSION"));
            sql.append("'");
            sqlExecutor.setSQLStatement(sql.toString());
            sqlExecutor.executeUpdate();
            // Reaching this line counts as having delete privilege, even if the DELETE matched no
            // row.
            ret = true;
        } catch (ConnectionFailException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, "deleteDummyExplainData", e);
        } catch (OSCSQLException e) {
            if (Tracer.isEnabled())
                Tracer.exception(17, className, "deleteDummyExplainData", e);
        }
        return ret;
    }

    public static void printStack()
    {
           // The first frames are getStackTrace and printStack themselves. Output goes to standard
           // output, not to Tracer.
           StackTraceElement[] elements = Thread.currentThread().getStackTrace();
           for(int i=0; i<elements.length; i++)
           {
              System.out.println(elements[i]);
           }
           System.out.println("--------end -------");    
    }
    public static String addEscapeCharForDoubleQutoes(String input)
    {
      if(input == null)
         return null;
      if(input.contains("\""))
      {           
          // Each double quote is doubled, for example a"b becomes a""b. Neither the pattern nor
          // the replacement holds a regex metacharacter.
          input = input.replaceAll("\"","\"\"");
      }
      return input;
    }
    
  
    public static boolean isBigSQLIdentifier(String id)
    {    	
         // Matching ignores case and accepts the name with or without a space.
         if(id!=null && (id.equalsIgnoreCase("BigSQL")||id.equalsIgnoreCase("Big SQL")))
             return true;
         return false;
    }
    
}
