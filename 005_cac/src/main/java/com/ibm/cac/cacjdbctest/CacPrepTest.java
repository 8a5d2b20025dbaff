package com.ibm.cac.cacjdbctest;

/*
    This program is a quick test to ensure that the CAC JDBC driver is functioning correctly.

    This program requires several arguments: (1) CAC server name (required), (2) User ID (required), and (3) Password (required).

    By default, the program:
        Connect to the CAC server
        Report the time needed to connect
        Execute a parameter marker query ("SELECT * FROM SYSIBM.SYSTABLES WHERE NAME like ?" with the '?' replaced with "%SYS%")
        Read and display all results returned from the query
*/

public class CacPrepTest {

    /**
     * Connects, then runs a LIKE query through a parameter marker and prints the first eight
     * columns of each matching row with a row count.
     */
    public static void main(String[] args) {
        java.util.Random r = null;
        java.lang.StringBuffer sbuffer = null;
        int rowsReturned = 0;
        int commitCount = 0;
        int numTimes = 1;
        java.sql.Connection conn = null;
        java.sql.DatabaseMetaData dmd = null;
        try {
            Class.forName("com.ibm.cac.jdbc.Driver");
            java.util.Date startTime = new java.util.Date();
            conn = java.sql.DriverManager.getConnection("jdbc:cac:" + args[0],
                    args[1], args[2]);
            java.util.Date endTime = new java.util.Date();
            System.out.println("Connection time = "
                    + (endTime.getTime() - startTime.getTime()));
            System.out.println("\nSuccessfully Connected");
        } catch (Exception E) {
            System.out.println(E);
            System.out.println("\nBad URL, try again!!!");
            int rc = 1;
            // Any connect failure, including too few arguments, ends the program with -1.
            System.exit(-1);
        }
        try {
            java.lang.String sql = "select * from sysibm.systables where name like ?";
            System.out.println("Issuing Statement <" + sql + ">\n");

            java.util.Date startTime = new java.util.Date();
            // With auto-commit off, the query runs inside a transaction that is never committed.
            conn.setAutoCommit(false);
            java.sql.PreparedStatement pstmt = conn.prepareStatement(sql);
            // The pattern matches any name containing "SYS"; parameter index 1 is the single '?'
            // in the query.
            pstmt.setString(1, "%SYS%");
            pstmt.execute();
            // execute() is followed by getResultSet() because the statement is known to be a
            // query.
            java.sql.ResultSet rs = pstmt.getResultSet();
            while (rs.next() ) {
                rowsReturned++;
                // Columns 1 to 8 are printed; the table must have at least eight columns or
                // getString throws.
                for (int col = 1; col < 9; col++) {
                    String colValue = rs.getString(col);
                    // wasNull must follow the getString of the same column, since it reports on
                    // the last column read.
                    if (rs.wasNull() == true) {
                        System.out.print("---- ");
                    } else {
                        System.out.print(colValue + "  ");
                    }
                }
                System.out.println("");
            }
            System.out.println("Total number of rows = " + rowsReturned);
        } catch (Exception E) {
            E.printStackTrace();
            // Query errors exit with status -1, as connect failures do.
            System.exit(-1);
        }
    }
}
