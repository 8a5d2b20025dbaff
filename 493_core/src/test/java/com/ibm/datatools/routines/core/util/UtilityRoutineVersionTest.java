package com.ibm.datatools.routines.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/**
 * A compiled SQL function's new version (Utility.injectOrReplaceRoutineVersion, as the z/OS native version wizard
 * calls it): the VERSION clause among the options after the parameter list takes the new id; a word VERSION in the
 * body is not an option and stays.
 */
class UtilityRoutineVersionTest {

    @Test
    void theVersionOptionTakesTheNewIdAndTheBodyStays() {
        DB2UserDefinedFunction udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
        DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
        source.setBody("CREATE FUNCTION LABEL (V VARCHAR(10))\n RETURNS VARCHAR(20)\n VERSION V1\n LANGUAGE SQL\n"
                + "BEGIN\n RETURN 'VERSION ' || V;\nEND");
        udf.setSource(source);

        Utility.injectOrReplaceRoutineVersion(udf, null, "V3");

        assertEquals("V3", udf.getVersion());
        assertEquals("CREATE FUNCTION LABEL (V VARCHAR(10))\n RETURNS VARCHAR(20)\n VERSION V3\n LANGUAGE SQL\n"
                + "BEGIN\n RETURN 'VERSION ' || V;\nEND", source.getBody());
    }
}
