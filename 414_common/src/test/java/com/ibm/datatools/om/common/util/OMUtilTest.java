/*
 * Checks the layout of the deployment script that generateDDLText writes. It starts with a
 * script-options header naming the terminator, then a create section and an index/constraint
 * section, each with its heading and its statements ended by the terminator. An empty list gives
 * null, and concat puts the separator between its parts.
 */
package com.ibm.datatools.om.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class OMUtilTest {

    /**
     * The expected text is built with the platform's line separator, so the test holds on any
     * operating system.
     */
    private static final String NL = System.getProperty("line.separator");

    @Test
    void deploymentScriptHoldsTheCreateThenTheIndexSectionEachStatementTerminated() {
        List<String[]> ddl = new ArrayList<String[]>();
        // The first group lands under the create heading and the second under the index/constraint
        // heading, each statement followed by "@" and a blank line.
        ddl.add(new String[] {"CREATE TABLE S.T (C INT)"});
        ddl.add(new String[] {"CREATE INDEX S.I ON S.T (C)"});
        String script = OMUtil.generateDDLText(ddl, "@").toString();
        assertEquals("--<ScriptOptions statementTerminator=\"@\"/>" + NL + NL
                + ConstantManager.Deployment_CREATE_Stmts + NL + NL
                + "CREATE TABLE S.T (C INT)@" + NL + NL
                + ConstantManager.Deployment_INDEX_CONSTR_Stmts + NL + NL
                + "CREATE INDEX S.I ON S.T (C)@" + NL + NL, script);
        // An empty list yields null rather than an empty writer, which is why IQEFileController
        // checks the writer for null.
        assertNull(OMUtil.generateDDLText(new ArrayList<String[]>(), "@"));
        // The separator is the first argument and is placed only between parts: three parts give
        // two separators.
        assertEquals("a, b, c", OMUtil.concat(", ", "a", "b", "c").toString());
    }
}
