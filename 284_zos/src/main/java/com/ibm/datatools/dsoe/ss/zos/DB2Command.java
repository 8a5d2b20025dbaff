/*
 * Runs -DISPLAY BUFFERPOOL through the SYSPROC.DSNACCMD stored procedure to find a buffer pool's
 * size. getVPSize first checks the catalog for the procedure, then calls it through
 * executeCommand. executeCommand gathers message lines from the first result set, reads the IFI
 * out parameters 4–8, and uses isIFIError to decide whether to throw IFIException. getVPSize takes
 * a size from any returned rows, then overrides it with the number after "BUFFER POOL SIZE =" in
 * the messages. Errors are only logged. The method returns whatever vpSize last held, or -1 if
 * nothing was read.
 */
package com.ibm.datatools.dsoe.ss.zos;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

class DB2Command {
   /**
    * These parse types are passed as the procedure's third argument; only PARSE_BP changes how
    * getVPSize reads rows.
    */
   static final String PARSE_NO = "NO";
   static final String PARSE_BP = "BP";
   static final String PARSE_DB = "DB";
   static final String PARSE_IX = "IX";
   static final String PARSE_TS = "TS";
   static final String PARSE_THD = "THD";
   static final String PARSE_UT = "UT";

   /**
    * Reason code that, when excess bytes are also above zero, isIFIError treats as truncated
    * output rather than a failure.
    */
   private static final int COMMAND_DID_NOT_COMPLETE = 15075360;
   private static final String className = "com.ibm.datatools.dsoe.sc.ss.DB2Command";

   /**
    * An inner (non-static) class, so building one needs an enclosing DB2Command instance. It
    * carries the IFI out values so getVPSize can log each of them.
    */
   private class IFIException extends Exception {
      private int IFIReturnCode;
      private int IFIReasonCode;
      private int IFIExcessBytes;
      private String IFIMessageText;

      IFIException(int IFIReturnCode, int IFIReasonCode, int IFIExcessBytes, String IFIMessageText, String message) {
         super(message);

         this.IFIReturnCode  = IFIReturnCode;
         this.IFIReasonCode  = IFIReasonCode;
         this.IFIExcessBytes = IFIExcessBytes;
         this.IFIMessageText = IFIMessageText;
      }

      int getIFIReturnCode() {
         return this.IFIReturnCode;
      }

      int getIFIReasonCode() {
         return this.IFIReasonCode;
      }

      int getIFIExcessBytes() {
         return this.IFIExcessBytes;
      }

      String getIFIMessageText() {
         return this.IFIMessageText;
      }
   }

   static int getVPSize(Connection con, String bpName, String parseType , int db2release) {
      String methodName = "getVPSize(Connection con, String bpName, String parseType, int db2release)";
      if (SSRoutine.isTraceEnabled())
         SSRoutine.entryTrace(className, methodName);

      int vpSize = -1;

      // For bpName "BP0" the command is "-DISPLAY BUFFERPOOL ( BP0 )", and its length of 27 is
      // passed as argument 2.
      String commandArea    = "-DISPLAY BUFFERPOOL ( " + bpName + " )";
      CallableStatement cs = null ;
      ResultSet result = null ;
      ResultSet rs = null;

      try {
    	  // check that the DSNACCMD stored procedure exists
    	  String queryForCheckSP = "SELECT 1 FROM SYSIBM.SYSROUTINES WHERE SCHEMA = 'SYSPROC' AND NAME = 'DSNACCMD'";
    	  rs = SSRoutine.executeQuery(con, queryForCheckSP);
    	  // If the procedure is absent, -1 is returned at once. The finally block still runs:
    	  // result and cs are null there, and the exceptions from closing them are swallowed.
    	  if(!rs.next()){
          	rs.close();
          	return vpSize;
          }
    	  
         ArrayList messageText = new ArrayList();
         cs = con.prepareCall("CALL SYSPROC.DSNACCMD(?, ?, ?, ?, ?, ?, ?, ?)");
         
         // Out parameters 4–8 must be registered before execute; executeCommand reads them right
         // after.
         cs.registerOutParameter(4, java.sql.Types.INTEGER);
         cs.registerOutParameter(5, java.sql.Types.INTEGER);
         cs.registerOutParameter(6, java.sql.Types.INTEGER);
         cs.registerOutParameter(7, java.sql.Types.INTEGER);
         cs.registerOutParameter(8, java.sql.Types.VARCHAR);
         
         cs.setString(1, commandArea); // Command
         cs.setInt(2, commandArea.length()); // Command length
         cs.setString(3, parseType); // Parse type

         result = executeCommand(cs, messageText);
         while ((result != null) && result.next()) {
            // Releases below 8 read the size from column 4, later ones from column 3. If there are
            // several rows, the last one wins.
            if (parseType.equals(DB2Command.PARSE_BP)) {            	
               if (db2release<8){		            
                    vpSize = result.getInt(4);
                   System.out.println("VPSIZE    = " + vpSize);            	
               }
               else{
                   vpSize = result.getInt(3);
                   System.out.println("VPSIZE    = " + result.getInt(3));
               }
            }
            
         }

         // Parse the buffer pool size from the command message text
         if (messageText != null) {
        	 // Finds the first message containing the 18-character marker. Offset 19 skips the
        	 // marker plus one following character, and the size ends at the next space. For
        	 // example, "BUFFER POOL SIZE = 2000 BUFFERS" gives "2000". If no space follows the
        	 // number, substring throws, the Throwable handler logs it, and vpSize keeps its
        	 // earlier value.
        	 for (int i=0; i< messageText.size(); i++ ){
        		 if (messageText.get(i) != null){
        			 String message = (String)messageText.get(i);
        			 int position = message.indexOf("BUFFER POOL SIZE =");
        			 if (position >= 0){
        				 String tmp = message.substring(position+19);
        				 String vpSizeStr = tmp.substring(0, tmp.indexOf(" "));
        				 vpSize = new Integer(vpSizeStr);
        				 break;
        			 }
        			 
        		 }
        	 }
        	 
         }

      } catch (IFIException ie) {
         if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
            SSRoutine.errorLogTrace(className, methodName, "Program error message="
                  + ie.getMessage());
         if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
            SSRoutine.errorLogTrace(className, methodName, "IFI return code="
                  + ie.getIFIReturnCode());
         if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
            SSRoutine.errorLogTrace(className, methodName, "IFI reason code="
                  + ie.getIFIReasonCode());
         if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
            SSRoutine.errorLogTrace(className, methodName, "IFI excess bytes="
                  + ie.getIFIExcessBytes());
         if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
            SSRoutine.errorLogTrace(className, methodName, "IFI message text="
                  + ie.getIFIMessageText());
      } catch (SQLException sqle) {
         if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
            SSRoutine.errorLogTrace(className, methodName, "SQL error: ec="
                  + sqle.getErrorCode() + " SQL state="+sqle.getSQLState() + " message="+sqle.getMessage());
      } catch (Throwable e) {
         if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
            SSRoutine.errorLogTrace(className, methodName, "Error: message="
                  + e.getMessage());
      } finally {
         // Each close has its own try, so a null or failing resource does not stop the others from
         // closing.
         try {
        	 rs.close();
         } catch (Exception e2) {
         }
         try {
            result.close();
         } catch (Exception e2) {
         }
         try {
            cs.close();
         } catch (Exception e) {
         }
      }

      if (SSRoutine.isTraceEnabled())
         SSRoutine.exitTrace(className, methodName);

      return vpSize;
   }

   /**
    * Returns false, meaning not an error, in two cases. One is the truncation reason code with
    * excess bytes above zero, where a limit message is appended. The other is when the
    * second-to-last message starts with DSNT311I. Because executeCommand appends the IFI text or
    * "No results returned." just before calling this, that second-to-last line is the last one the
    * command itself produced.
    */
   private static boolean isIFIError(int IFIReasonCode, int IFIExcessBytes, ArrayList messageText) {
     boolean isError = true;

      if ((IFIReasonCode == COMMAND_DID_NOT_COMPLETE) && (IFIExcessBytes > 0)) {
         String message = "MESSAGE LIMIT EXCEEDED. DISPLAY IS TERMINATED.";
         messageText.add(message);

         isError = false;
      } else {
         // For commands that are limited to a single data sharing group member,
         // members other than the one that was started will return the following
         // message, but they will have completed successfully
         int size = messageText.size();
         if (size > 1) {
            String str = (String)messageText.get(size - 2);
            if (str.startsWith("DSNT311I"))
               isError = false;
         }
      }

      return isError;
   }

   /**
    * Clears messageText first, so it holds only this call's lines. Column 2 of the first result
    * set is trimmed and collected. A second result set, if present, is returned for the caller to
    * parse; otherwise the result is null.
    */
   private static ResultSet executeCommand(CallableStatement cs, ArrayList messageText) throws Exception {
      ResultSet rs = null;
      boolean hasResultSet    = false;
      boolean hasErrorMessage = false;

      messageText.clear();

      hasResultSet = cs.execute();

      if (hasResultSet) {
         rs = cs.getResultSet();
         while (rs.next())
            messageText.add(rs.getString(2).trim());

         if (cs.getMoreResults()) {
            rs = cs.getResultSet();
         } else {
            rs = null;
         }
      }

      // Get return parms
      int srcReturnCode    = cs.getInt(4);
      int IFIReturnCode    = cs.getInt(5);
      int IFIReasonCode    = cs.getInt(6);
      int IFIExcessBytes   = cs.getInt(7);
      String IFIMessageText = cs.getString(8);

      if (IFIMessageText != null)
         hasErrorMessage = true;

      // If it was an error
      if ((IFIReturnCode != 0) || (!hasResultSet)) {
         // Put the error message into the result set
         if (hasErrorMessage) {
            messageText.add(IFIMessageText);
         } else {
            // If no data rows were returned,
            // put a message in the result set
            if (messageText.isEmpty())
               messageText.add("No results returned.");
         }

         // Set up error message
         if (isIFIError(IFIReasonCode, IFIExcessBytes, messageText)) {
            String message = "IFI command execution failed.";

            // Throw exception
            throw new DB2Command().new IFIException(IFIReturnCode, IFIReasonCode, IFIExcessBytes, IFIMessageText, message);

         }
      }

      // May be null, which getVPSize checks before reading rows.
      return rs;
   }
}
