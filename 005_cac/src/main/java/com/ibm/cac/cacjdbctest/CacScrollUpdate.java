package com.ibm.cac.cacjdbctest;

/*
    This program is a quick test to ensure that the CAC JDBC driver is functioning correctly.

    This program requires several arguments: (1) CAC server name (required), (2) User ID (required), and (3) Password (required).

    By default, the program:
        Connects to the CAC server
        Issues a query on a pre-populated table
        Displays the results
        Scrolls and deletes 2 rows of the result set
        Inserts a new row into the result set
        Commits all the changes to the CAC server
*/

public class CacScrollUpdate {

    /**
     * Connects, lists all rows of a table, deletes two rows through an updatable scroll cursor,
     * inserts one row, commits, and lists the rows again.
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
            System.exit(-1);
        }
        try {
            java.lang.String sql = "select * from qadb2.employ2";
            System.out.println("Issuing Statement <" + sql + ">\n");
            java.util.Date startTime = new java.util.Date();
            conn.setAutoCommit(false);
            // Scroll-insensitive and updatable is needed for absolute(), beforeFirst(),
            // deleteRow() and moveToInsertRow() below.
            java.sql.PreparedStatement pstmt = conn.prepareStatement(sql, java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_UPDATABLE);
            pstmt.execute();
            java.sql.ResultSet rs = pstmt.getResultSet();
            // Puts the cursor before the first row so the next() loop starts at row 1.
            rs.beforeFirst();
            while (rs.next() ) {
                rowsReturned++;
                for (int col = 1; col < 9; col++) {
                    String colValue = rs.getString(col);
                    if (rs.wasNull() == true) {
                        System.out.print("---- ");
                    } else {
                        System.out.print(colValue + "  ");
                    }
                }
                System.out.println("");
            }
            rs.absolute(1);
            // Deletes the row at position 1.
            rs.deleteRow();

            rs.moveToCurrentRow();
            // Moves to position 1 again before the second delete, so two rows are removed in all.
            rs.absolute(1);
            rs.moveToCurrentRow();
            rs.deleteRow();
            // From here the cursor is on the insert row until the result set is positioned again.
            rs.moveToInsertRow();
            System.out.println("Test for currentRow GetRow = " + rs.getRow());
            // Prints columns 1 and 3 of the insert row before any update values are set.
            System.out.println(rs.getString(1) + " " + rs.getString(3));
            rs.updateInt(1, 10001);
            rs.updateString(2, "Test for insert  ");
            rs.updateString(3, "FDFD");
            rs.updateInt(4, 1);
            // Column 5 is never set, so the inserted row gets whatever default the driver supplies
            // for it.
            rs.updateDouble(6, 200.00);
            rs.updateDouble(7, 12220.00);
            rs.updateNull(8);

            // insertRow needs the column values set above; only column 8 is set to null
            // explicitly.
            rs.insertRow();
            conn.commit();
            conn.commit();
            // Rereads the whole result set after the commit. rowsReturned is not reset, so the
            // final total adds both passes.
            rs.beforeFirst();
            while (rs.next() ) {
                rowsReturned++;
                for (int col = 1; col < 9; col++) {
                    String colValue = rs.getString(col);
                    if (rs.wasNull() == true) {
                        System.out.print("---- ");
                    } else {
                        System.out.print(colValue + "  ");
                    }
                }
                System.out.println("");
            }
            System.out.println("Total number of rows = " + rowsReturned);
            // After the loop the cursor is past the last row, so these reads depend on how the
            // driver handles that position.
            System.out.println("Test" + rs.getString(1)+ " " + rs.getString(2)+ " " + rs.getString(3));
        } catch (Exception E) {
            E.printStackTrace();
            System.exit(-1);
        }
    }
}
