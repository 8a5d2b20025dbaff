/*
 * Produces the drop and create script for one view and stores it on the View object instead of
 * returning it. generateDDLString queries the view's text rows and joins them in order. In version
 * 8 compatibility mode it decodes each row from hex EBCDIC. It then adds ";", formats the text
 * with SSRoutine.formatCharStr and upper-cases the first word. Any failure is wrapped in a
 * DDLGenException.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;

class ViewGenerator extends DB2DDLGenerator {
    /**
     * currentVersion and newFunctionMode are used only to choose whether TEXT must be hex-decoded.
     */
    private int currentVersion;

    private boolean newFunctionMode;

    private Connection con;

    /**
     * Reassigned on every call and read by the catch to name the view that failed.
     */
    private View view = null;

    private String className = this.getClass().getName();

    ViewGenerator(int currentVersion, boolean newFunctionMode, Connection con) {
        this.currentVersion = currentVersion;
        this.newFunctionMode = newFunctionMode;
        this.con = con;
    }

    /**
     * @throws DDLGenException
     */
    @Override
    void generateDDLString(DB2DataObject dataobject) throws DDLGenException {
        // A non-View argument throws ClassCastException here, before the try, so it is not
        // wrapped.
        view = (View) dataobject;

        String methodName = "generateDDLString";
        if (SSRoutine.isTraceEnabled())
            SSRoutine.entryTrace(className, methodName, "View:" + view.getViewCreator() + "."
                    + view.getViewName());

        String outStr = "";
        String viewText = "";

        try {
            String viewDdlQuery =
                    SSQueryStr.getViewStrForViewDDL(view.getViewCreator(), view.getViewName());

            ResultSet rs = SSRoutine.executeQuery(con, viewDdlQuery);

            // The DROP is written before any row is read; the RETCODE line tolerates -204 when the
            // view is absent.
            outStr += "DROP VIEW \"" + view.getViewCreator() + "\".\"" + view.getViewName()
                    + "\";\r\n";
            outStr += "RETCODE=SQLCHECK(0,-204);\r\n";
            outStr += "COMMIT;\r\n";

            try {
                // Rows are concatenated in the order the query returns them, with no separator.
                while (rs.next()) {
                    // version 8 compatibility mode returns the text hex encoded in EBCDIC
                    if ((currentVersion == 8) && (!newFunctionMode)) {
                        viewText += Ebc2ascii(rs.getString("TEXT"));
                    } else
                        viewText += rs.getString("TEXT");
                } // end of while
            } finally {
                // Closes the result set even when decoding a row throws.
                rs.close();
            }

            // The terminator is added only when some text was found, so an empty result yields
            // DROP, an empty line and COMMIT.
            if (viewText.length() > 0)
                viewText += ";";

            viewText = SSRoutine.formatCharStr(viewText);

            // upper case the first keyword
            viewText = upperCaseKeyWord(viewText);

            viewText += "\r\n";

            outStr += viewText;

            // common trailer
            outStr += "COMMIT;\r\n\r\n";

            // Callers read the script from the View through getViewDDLStr.
            view.setViewDDLStr(outStr);

        } catch (Throwable ex) {
            String[] tokens = new String[2];
            tokens[0] = view.getViewCreator();
            tokens[1] = view.getViewName();

            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.exceptionLogTrace(ex, className, methodName,
                        "Failed to generate the DDL for view" + tokens[0] + "." + tokens[1]);

            throw new DDLGenException(ex, new OSCMessage("06000016", tokens));
        }

        if (SSRoutine.isTraceEnabled())
            SSRoutine.exitTrace(className, methodName);
    }

    /**
     * Trims the input, then upper-cases everything before the first space: "create view V as"
     * becomes "CREATE view V as". Only a space counts as a separator, and text without one is
     * returned trimmed but otherwise unchanged.
     */
    private static String upperCaseKeyWord(String inStr)
    {
        // eliminate the condition when inStr is null
        if (inStr == null)
            return null;

        // make sure the first keyword is capitalized
        String result = "";

        // eliminate leading blanks and trailing blanks
        inStr = inStr.trim();

        // get the keyword
        int indexOfSpace = inStr.indexOf(' ');

        // no space was found, return the original
        if (indexOfSpace == -1)
            return inStr;

        // process the keyword
        result = inStr.substring(0, indexOfSpace).toUpperCase();

        result += inStr.substring(indexOfSpace);

        return result;
    }

    /**
     * Reads the input two hex digits at a time, one byte per pair, and decodes each byte on its
     * own. A 7-digit input yields three characters because the loop bound skips the odd last
     * digit.
     */
    private static final String Ebc2ascii(String hex) throws IOException
    {
        String methodName = "Ebc2ascii";
        if (SSRoutine.isTraceEnabled())
            SSRoutine.entryTrace("com.ibm.datatools.dsoe.sc.ss.ViewGenerator", methodName);

        String result; // string building buffer
        int pos; // string position

        // The buffer's toString is empty, so result starts as "".
        result = new StringBuffer(hex.length() / 2).toString();

        for (pos = 0; pos < hex.length() - 1; pos += 2) {
            String tmp = hex.substring(pos, pos + 2);
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream(1);

            // A pair that is not hex throws NumberFormatException, which reaches the catch in
            // generateDDLString.
            byteStream.write(Integer.parseInt(tmp, 16));

            try {
                String decoded =
                        byteStream.toString("Cp500"); // decode from EBCDIC code page 500
                decoded.charAt(0);
                result += decoded;
            } catch (UnsupportedEncodingException e) {
                // If the runtime lacks Cp500, each byte becomes "?".
                result += "?";
            }

            byteStream.close();
        }
        if (SSRoutine.isTraceEnabled())
            SSRoutine.exitTrace("com.ibm.datatools.dsoe.sc.ss.ViewGenerator", methodName);

        return result;
    }

}
