/*
 * Each test builds a PAY_RAISE procedure with an INTEGER and a VARCHAR parameter and exports
 * values to values.xml. It then imports the file into a fresh procedure built the same way and
 * reads the results through ModelTracker.getParmValue. If a parameter's type name differs from the
 * one in the file, its value is reported in the incompatible map, keyed by parameter index,
 * instead of being applied.
 */
package com.ibm.datatools.routines.core.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * The run dialog's export and import of a routine's parameter values (RunUtility on
 * ParameterDialogSettings).
 */
class RunUtilityParametersTest {

    /**
     * JUnit gives each test a new directory, so each values.xml starts out absent.
     */
    @TempDir
    Path dir;

    /**
     * Only INTEGER_LITERAL gets an integer type; any other primitive gets a character string type.
     * The type name set here is what export records and import compares.
     */
    private static Parameter parameter(DB2Procedure proc, String name, String typeName, PrimitiveType primitive) {
        PredefinedDataType type = primitive == PrimitiveType.INTEGER_LITERAL
                ? SQLDataTypesFactory.eINSTANCE.createIntegerDataType()
                : SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
        type.setName(typeName);
        type.setPrimitiveType(primitive);
        Parameter p = SQLRoutinesFactory.eINSTANCE.createParameter();
        p.setName(name);
        p.setDataType(type);
        proc.getParameters().add(p);
        return p;
    }

    private static DB2Procedure procedure() {
        DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
        proc.setName("PAY_RAISE");
        parameter(proc, "EMPNO", "INTEGER", PrimitiveType.INTEGER_LITERAL);
        parameter(proc, "REASON", "VARCHAR", PrimitiveType.CHARACTER_VARYING_LITERAL);
        return proc;
    }

    @Test
    void exportedValuesAreImportedIntoTheRun() {
        String file = new File(dir.toFile(), "values.xml").getPath();
        DB2Procedure exported = procedure();
        // The second value holds <, >, & and quotes, so it checks that these survive the round
        // trip through the XML file.
        RunUtility.saveExportParameters(exported, exported.getParameters(), new String[] { "42", "a <b> & \"c\"" }, file);

        DB2Procedure imported = procedure();
        EList<Parameter> parms = imported.getParameters();
        // Filled by loadImportParameters; it stays empty when every type name matches.
        HashMap<Integer, String[]> incompatible = new HashMap<Integer, String[]>();
        RunUtility.loadImportParameters(imported, parms, file, incompatible);

        assertTrue(incompatible.isEmpty());
        assertEquals("42", ModelTracker.getParmValue(parms.get(0)).getInString());
        assertEquals("a <b> & \"c\"", ModelTracker.getParmValue(parms.get(1)).getInString());
    }

    @Test
    void aValueOfAnotherTypeIsReportedNotApplied() {
        String file = new File(dir.toFile(), "values.xml").getPath();
        DB2Procedure exported = procedure();
        // REASON is exported with no value.
        RunUtility.saveExportParameters(exported, exported.getParameters(), new String[] { "42", null }, file);

        DB2Procedure imported = procedure();
        // Only the name of EMPNO's type changes, to BIGINT; the file still records INTEGER.
        EList<Parameter> parms = imported.getParameters();
        ((PredefinedDataType) parms.get(0).getDataType()).setName("BIGINT");
        HashMap<Integer, String[]> incompatible = new HashMap<Integer, String[]>();
        RunUtility.loadImportParameters(imported, parms, file, incompatible);

        // For index 0 the entry holds the current type name, the exported type name and the value:
        // BIGINT, INTEGER, 42.
        assertArrayEquals(new String[] { "BIGINT", "INTEGER", "42" }, incompatible.get(0));
        // A mismatched parameter gets no value object at all, not one holding a null string.
        assertNull(ModelTracker.getParmValue(parms.get(0)));
        // a value left empty stays null, apart from an empty string
        assertNull(ModelTracker.getParmValue(parms.get(1)).getInString());
    }

    @Test
    void aParameterMissingFromTheFileIsLeftWithoutAValue() {
        String file = new File(dir.toFile(), "values.xml").getPath();
        DB2Procedure exported = procedure();
        // With REASON removed, the file holds only EMPNO, so one value matches one parameter.
        exported.getParameters().remove(1);
        RunUtility.saveExportParameters(exported, exported.getParameters(), new String[] { "42" }, file);

        DB2Procedure imported = procedure();
        EList<Parameter> parms = imported.getParameters();
        RunUtility.loadImportParameters(imported, parms, file, new HashMap<Integer, String[]>());

        assertEquals("42", ModelTracker.getParmValue(parms.get(0)).getInString());
        // REASON is absent from the file, so it gets no value object.
        assertNull(ModelTracker.getParmValue(parms.get(1)));
    }

    @Test
    void tooFewValuesWriteNothing() {
        File file = new File(dir.toFile(), "values.xml");
        DB2Procedure exported = procedure();
        // One value for two parameters: the export writes no file.
        RunUtility.saveExportParameters(exported, exported.getParameters(), new String[] { "42" }, file.getPath());

        assertTrue(!file.exists());
    }
}
