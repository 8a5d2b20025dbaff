/*
 * Creates a Java stored procedure through the inherited builder, and when buildFlag is set, sets
 * the connection's CURRENT DEBUG MODE to ALLOW around that call and back to DISALLOW afterwards.
 * setSpecialRegister builds each SET statement, logs it through the services and runs it on myCon.
 */
package com.ibm.datatools.routines.dbservices.iseries.v5r4;

import com.ibm.datatools.routines.dbservices.iseries.java.sp.JavaSPAS400Builder;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JavaSPISeriesBuilder extends JavaSPAS400Builder implements Builder {

    public JavaSPISeriesBuilder(ConnectionInfo aConInfo, DB2Routine aSp) throws Exception {
        super(aConInfo, aSp);
    }

    protected void createIt() throws SQLException, Exception {

        // Stays false if setting ALLOW throws, and then super.createIt() is never reached.
        boolean registerSet = false;
        if (buildFlag) {
            setSpecialRegister("CURRENT DEBUG MODE", "ALLOW");
            registerSet = true;
        }
        try {
            super.createIt();
        } finally {
            // DEBUG MODE is reset to DISALLOW only when it was set here. This also runs when
            // super.createIt() throws.
            if (registerSet) {
                setSpecialRegister("CURRENT DEBUG MODE", "DISALLOW");
            }
        }

    }

    public void setSpecialRegister(String registerName, String value) throws SQLException {
        // The value is appended unquoted, so ("CURRENT DEBUG MODE", "ALLOW") gives "SET CURRENT
        // DEBUG MODE = ALLOW".
        String sql = new StringBuffer("SET ").append(registerName).append(" = ").append(value).toString();
        this.getServices().putMessage(5, sql);
        JdbcUtil.execute(this.myCon, sql);
    }

}
