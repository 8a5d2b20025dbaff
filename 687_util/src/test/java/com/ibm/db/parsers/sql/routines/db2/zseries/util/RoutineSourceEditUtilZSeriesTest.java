/*
 * Tests that RoutineSourceEditUtilZSeries.updateProcedureCharacteristics rewrites the option
 * clauses of a CREATE PROCEDURE text from a map of changes and returns the new text. Each change
 * is a key ending in _MODE that names the edit, plus, for an add or update, a key holding the
 * clause to write. Each test builds the procedure with the helper and compares the whole returned
 * text.
 */
package com.ibm.db.parsers.sql.routines.db2.zseries.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

class RoutineSourceEditUtilZSeriesTest {

    /**
     * Wraps the text in a DB2Source on a new DB2Procedure, so the procedure carries the text that
     * the edit reads.
     */
    private static DB2Procedure procedure(String body) {
        DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
        DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
        source.setBody(body);
        proc.setSource(source);
        return proc;
    }

    @Test
    void nativeProcedureOptionsAreEditedBeforeTheBody() {
        // Option and body text both hold COLLID and ASUTIME, so the test shows that only clauses
        // before P1: BEGIN are edited.
        String body = "CREATE PROCEDURE ADMF001.P1 (IN A INTEGER, OUT B CHAR(10))\n"
                + "    LANGUAGE SQL\n"
                + "    COLLID MYCOLL\n"
                + "    ASUTIME LIMIT 5\n"
                + "    WLM ENVIRONMENT FOR DEBUG MODE WLMENV1\n"
                + "P1: BEGIN\n"
                + "    -- COLLID in a comment and ASUTIME in the body stay\n"
                + "    SET B = 'ASUTIME LIMIT 5';\n"
                + "END P1";
        // COLLID is deleted, ASUTIME and the WLM clause are replaced, and debug mode is added
        // because the text has no debug clause.
        Map<String, String> changes = new HashMap<String, String>();
        changes.put("RC_COLLECTION_ID_MODE", "DELETE_CHARACTERISTIC");
        changes.put("RC_ASU_TIME_LIMIT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
        changes.put("RC_ASU_TIME_LIMIT", "ASUTIME LIMIT 20");
        changes.put("RC_DEBUG_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
        changes.put("RC_DEBUG", "ALLOW DEBUG MODE");
        changes.put("RC_WLM_ENVIRONMENT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
        changes.put("RC_WLM_ENVIRONMENT", "WLM ENVIRONMENT FOR DEBUG MODE WLMENV2");

        String result = RoutineSourceEditUtilZSeries.updateProcedureCharacteristics(procedure(body), changes);

        // The deleted COLLID line leaves no blank line. Replaced clauses keep their place, and
        // ALLOW DEBUG MODE goes on its own indented line after the last option.
        assertEquals("CREATE PROCEDURE ADMF001.P1 (IN A INTEGER, OUT B CHAR(10))\n"
                + "    LANGUAGE SQL\n"
                + "    ASUTIME LIMIT 20\n"
                + "    WLM ENVIRONMENT FOR DEBUG MODE WLMENV2\n"
                + "    ALLOW DEBUG MODE\n"
                + "P1: BEGIN\n"
                + "    -- COLLID in a comment and ASUTIME in the body stay\n"
                + "    SET B = 'ASUTIME LIMIT 5';\n"
                + "END P1", result);
    }

    @Test
    void updateExistingChangesOnlyAClauseThatIsThere() {
        String body = "CREATE PROCEDURE P2() EXTERNAL NAME 'P2' LANGUAGE COBOL STAY RESIDENT YES";
        Map<String, String> changes = new HashMap<String, String>();
        changes.put("RC_STAY_RESIDENT_MODE", "UPDATE_EXISTING_CHARACTERISTIC");
        changes.put("RC_STAY_RESIDENT", "STAY RESIDENT NO");
        // SECURITY is absent, so UPDATE_EXISTING adds nothing. Deleting the absent RUN OPTIONS
        // changes nothing either.
        changes.put("RC_SECURITY_MODE", "UPDATE_EXISTING_CHARACTERISTIC");
        changes.put("RC_SECURITY", "SECURITY DB2");
        changes.put("RC_RUNTIME_OPTIONS_MODE", "DELETE_CHARACTERISTIC");

        assertEquals("CREATE PROCEDURE P2() EXTERNAL NAME 'P2' LANGUAGE COBOL STAY RESIDENT NO",
                RoutineSourceEditUtilZSeries.updateProcedureCharacteristics(procedure(body), changes));
    }

    @Test
    void deletingAClauseInsideALineKeepsItsNeighbours() {
        String body = "CREATE PROCEDURE P3 LANGUAGE C RUN OPTIONS 'TRAP(OFF)' NO WLM ENVIRONMENT SECURITY USER";
        Map<String, String> changes = new HashMap<String, String>();
        changes.put("RC_RUNTIME_OPTIONS_MODE", "DELETE_CHARACTERISTIC");
        // NO WLM ENVIRONMENT counts as the existing clause, so it is replaced in place. Removing
        // RUN OPTIONS leaves one space between its neighbours.
        changes.put("RC_WLM_ENVIRONMENT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC");
        changes.put("RC_WLM_ENVIRONMENT", "WLM ENVIRONMENT WLMC");

        assertEquals("CREATE PROCEDURE P3 LANGUAGE C WLM ENVIRONMENT WLMC SECURITY USER",
                RoutineSourceEditUtilZSeries.updateProcedureCharacteristics(procedure(body), changes));
    }
}
