package com.ibm.cac.cacjdbctest;

/*
    This program is a quick test to ensure that the CAC JDBC driver is functioning correctly.

    This program requires several arguments: (1) CAC server name (required), (2) User ID (required), and (3) Password (required).

    By default, the program:
        Connect to the CAC server
        Issue a call to DatabaseMetaData.getPrimaryKeys
*/

public class CacMeta {

    /**
     * Connects with args[0..2], then prints the column names and every row returned by
     * getPrimaryKeys. Fewer than three arguments makes the connect step exit with -1.
     */
    public static void main(String[] args) {
        java.util.Random r = null;
        java.lang.StringBuffer sbuffer = null;
        int rowsReturned = 0;
        int commitCount = 0;
        int numTimes = 1;
        java.sql.Connection conn = null;
        java.sql.DatabaseMetaData dmd = null;
        java.util.Date startTime = null;
        java.util.Date endTime = null;
        try {
            // Loading the driver class by name lets it register with DriverManager before the
            // connection URL is resolved.
            Class.forName("com.ibm.cac.jdbc.Driver");
            startTime = new java.util.Date();
            // The URL is "jdbc:cac:" followed by the server name; args[1] and args[2] go as user
            // and password.
            conn = java.sql.DriverManager.getConnection("jdbc:cac:" + args[0],
                    args[1], args[2]);
            endTime = new java.util.Date();
            // Connection time in milliseconds, the difference of the two Date readings.
            System.out.println("Connection time = "
                    + (endTime.getTime() - startTime.getTime()));
            System.out.println("\nSuccessfully Connected");
        } catch (Exception E) {
            System.out.println(E);
            System.out.println("\nBad URL, try again!!!");
            int rc = 1;
            System.exit(-1);
        }
        try {
            dmd = conn.getMetaData();
            // Null catalog, schema and table place no restriction on the lookup.
            java.sql.ResultSet rs = dmd.getPrimaryKeys(null, null, null);
            java.sql.ResultSetMetaData rsmd = rs.getMetaData();
            for(int i = 1; i<=rsmd.getColumnCount(); i++)
                System.out.print(rsmd.getColumnName(i)+"  " );
            while (rs.next() ) {
                rowsReturned++;
                // Only columns 1 to 6 are read per row; a result set with fewer columns makes
                // getString throw.
                for (int col = 1; col < 7; col++) {
                    String colValue = rs.getString(col);
                    if (rs.wasNull() == true) {
                        System.out.print("---- ");
                    } else {
                        System.out.print(colValue + "  ");
                    }
                }
                System.out.println("");
            }
        } catch (Exception E) {
            E.printStackTrace();
            System.exit(-1);
        }
    }
}
