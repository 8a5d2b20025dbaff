/*
 * Builds procedures whose DB2Source body is a CREATE PROCEDURE statement with z/OS extended
 * options attached, and checks the body that Utility.modifyNativeSQLSP leaves. In the first test,
 * the COLLID and SECURITY lines go and ASUTIME LIMIT 10 becomes ASUTIME NO LIMIT. In the second,
 * an ASUTIME clause is inserted where there was none. In the third, a procedure without options
 * keeps its body unchanged.
 */
package com.ibm.datatools.routines.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

/**
 * Deploying a native SQL procedure to DB2 for z/OS: its z/OS options written into its
 * CREATE PROCEDURE text (Utility.modifyNativeSQLSP, on the routine source editor).
 */
class UtilityNativeProcedureTest {

    /**
     * The options are added as the procedure's only extended option.
     */
    private static DB2Procedure procedure(String body, ZSeriesRoutineExtOptions options) {
        DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
        DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
        source.setBody(body);
        proc.setSource(source);
        proc.getExtendedOptions().add(options);
        return proc;
    }

    @Test
    void nativeProcedureSourceTakesItsOptions() {
        ZSeriesRoutineExtOptions options = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
        // A limit of 0 shows up in the expected text as ASUTIME NO LIMIT.
        options.setAsuTimeLimit(0);
        DB2Procedure proc = procedure("CREATE PROCEDURE ADMF001.RAISE (IN ID INTEGER)\n"
                + "    LANGUAGE SQL\n"
                + "    COLLID COLL1\n"
                + "    ASUTIME LIMIT 10\n"
                + "    SECURITY DB2\n"
                + "P1: BEGIN\n"
                + "    UPDATE EMP SET SALARY = SALARY * 1.1 WHERE EMPNO = ID;\n"
                + "END P1", options);

        Utility.modifyNativeSQLSP(proc);

        // Apart from the removed COLLID and SECURITY lines and the ASUTIME line, the text is
        // unchanged, including the P1 label and the newlines.
        assertEquals("CREATE PROCEDURE ADMF001.RAISE (IN ID INTEGER)\n"
                + "    LANGUAGE SQL\n"
                + "    ASUTIME NO LIMIT\n"
                + "P1: BEGIN\n"
                + "    UPDATE EMP SET SALARY = SALARY * 1.1 WHERE EMPNO = ID;\n"
                + "END P1", ((DB2Source) proc.getSource()).getBody());
    }

    @Test
    void aLimitIsAddedWhereTheSourceHasNone() {
        ZSeriesRoutineExtOptions options = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
        options.setAsuTimeLimit(250);
        // Even with external security set to 3, the expected text gains no SECURITY clause.
        options.setExternalSecurity(3);
        DB2Procedure proc = procedure("CREATE PROCEDURE P2 ()\n  LANGUAGE SQL\nBEGIN\n  CALL P3();\nEND", options);

        Utility.modifyNativeSQLSP(proc);

        // The new clause goes on its own line after LANGUAGE SQL, with the same two-space indent,
        // and before BEGIN.
        assertEquals("CREATE PROCEDURE P2 ()\n  LANGUAGE SQL\n  ASUTIME LIMIT 250\nBEGIN\n  CALL P3();\nEND",
                ((DB2Source) proc.getSource()).getBody());
    }

    @Test
    void aProcedureWithoutZOSOptionsIsLeftAsItIs() {
        // No extended options are added to this procedure.
        DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
        DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
        source.setBody("CREATE PROCEDURE P4 () LANGUAGE SQL BEGIN END");
        proc.setSource(source);

        Utility.modifyNativeSQLSP(proc);

        assertEquals("CREATE PROCEDURE P4 () LANGUAGE SQL BEGIN END", source.getBody());
    }
}
