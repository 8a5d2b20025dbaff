/*
 * Represents one database user, identified by a trimmed authorization id and a JDBC connection,
 * and answers authority questions for that user. Each database-backed check follows the same
 * steps: pick a static SQL executor by database version and mode, run one numbered statement with
 * the user's id or "PUBLIC" as host variable, read the rows, and release the executor in a finally
 * block. SYSOPR and SYSCTRL results are cached in short fields after the first query. SYSADM is
 * never queried here; it must be set from outside through setSysadm before isSysadm or
 * getAuthorizedWorkloadNameList can report it. Every JDBC or executor failure is rethrown as a
 * DataAccessException carrying a message code.
 */
package com.ibm.datatools.dsoe.wcc.security;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UserImpl implements User
{
   /**
    * Creates a user object
    *
    * @param id authorization id
    * @param con database connection
    */
   public UserImpl(String id, Connection con) 
   {
      // The id is trimmed once here, so every comparison and host variable below uses the trimmed
      // form; for example " ABC " is stored as "ABC", which lets isAuthorized match it against
      // trimmed AUTHID values. A null id throws NullPointerException at this point.
      this.authId = id.trim();
      this.con = con;
   }
   
   /**
    * Get userId    
    * @return userId
    */
   public String getName() 		
   {
      return authId;
   }
   
   /**
    * Get a list of authorized workload name list associated with the user
    *
    * @return all the authorized workload names associated with the user
    *
    * @throws DataAccessException        
    */
   public List getAuthorizedWorkloadNameList() throws DataAccessException
   {
      String methodName = "getAuthorizedWorkloadNameList()";

      // Entry and exit logging is written when either logging or tracing is on, while the detail
      // messages inside the method are written only when tracing is on.
      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {         
         WCCConst.entryLogTrace(className, methodName, 
               "starts to retrieve authorized workload names for user " + authId);
      }

      List names = null;
      
      StaticSQLExecutor executor = null;
      try
      {                
		 // The executor choice is the same in every query method: a V8 connection with a database
		 // mode of 4 or less gets sqlExecutorV8CM, so mode 3 selects V8CM while mode 5 selects V8;
		 // any other connection gets sqlExecutorV9.
		 if(WCCConst.isDB2V8(con))
		 {
			if(ConnectionFactory.getDbMode(con) <= 4)  
				executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV8CM);
			else
			   executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV8);                 
		 }
		 else
		 {
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
		 }     
		 
		 ResultSet rs   = null;
		 ResultSet rs2  = null;
            
		 // The branch depends only on the cached SYSADM flag, so a user whose flag was never set
		 // (0) is handled like a user without SYSADM and gets only their own and PUBLIC workloads.
		 if( !isSysadm() ) 	  // for workload owner
		 {
			if(WCCConst.isTraceEnabled())
			{
			   WCCConst.traceOnly(className, methodName, 
				                  "user " + authId + " does not have sysadm authority.");
			}
            
			ParaType[] hvType = {ParaType.VARCHAR};
			Object[]   hvData = {authId};
			// The same statement number is run twice with different host variables, first with the
			// user's id here and then with the literal "PUBLIC", and both results are merged
			// below.
			rs = executor.executeQuery(1047, hvType, hvData);
	
			ParaType[] hvType2 = {ParaType.VARCHAR};
			Object[]   hvData2 = {"PUBLIC"};            
			rs2 = executor.executeQuery(1047, hvType2, hvData2);
			
		 }
		 else              // for sysadm: all workloads
		 {
			if(WCCConst.isTraceEnabled())
			{
			   WCCConst.traceOnly(className, methodName, 
				                  "user " + authId + " has sysadm authority.");
			}
			   
			// This statement takes no host variables, so it is run with null type and data arrays;
			// rs2 stays null on this path, which skips the PUBLIC merge below.
			rs = executor.executeQuery(1053, null, null);               
		 }
         
		 // Rows from the first result are added in the order returned, with no duplicate check, so
		 // the user's own rows always come first in the list.
		 names = new ArrayList();
		 while (rs.next()) // get authorized list
		 {
			 names.add(rs.getString(1));
		 }
		 rs.close();
		 
		 // PUBLIC rows are added only when not already present, using String equality; for example
		 // user rows [W1, W2] and PUBLIC rows [W2, W3] give [W1, W2, W3].
		 if (rs2 != null)
		 {
			 while (rs2.next()) // get workloads authorized to PUBLIC
			 {
				String thisWorkload = rs2.getString(1);
				if (!names.contains(thisWorkload))
					names.add(thisWorkload);
			 }
			 rs2.close();
		 }
      }
      catch (SQLException sqle)
      {
         if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(sqle, className, methodName, 
                  "fail to retrieve authorized workload list because of JDBC error.");          
         }
          
         // Each of the four checked exceptions is traced and wrapped in a DataAccessException;
         // SQLException and OSCSQLException share the same message code, so callers cannot tell
         // them apart by code alone.
         throw new DataAccessException(sqle, new OSCMessage("14010102"));
      }
      catch ( StaticSQLExecutorException ssee )    
      {
    	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(ssee, className, methodName, 
                  "fail to initialize a static sql executor.");                        
         }
 
         throw new DataAccessException(ssee, new OSCMessage("14010113"));
      }
      catch ( ConnectionFailException  cfe )
      {
    	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(cfe, className, methodName, 
                  "there is no database connection");                        
         }
          
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
    	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(ose, className, methodName, 
                  "fail to retrieve authorized workload list because of JDBC error.");                        
         }
          
         throw new DataAccessException(ose, new OSCMessage("14010102"));

      }
	  finally	
      {
    	  // The executor is released whether the queries succeed or throw, so it is returned
    	  // before any wrapped exception reaches the caller.
    	  SQLExecutorFactory.releaseSQLExecutor(executor);
      }
	
      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
         WCCConst.exitLogTrace(className, methodName, 
               "succeeds to retrieve authorized workload names for user" + authId);
      }        
 
      // Returns an empty list, not null, when no rows match, because the list is created before
      // reading the results.
      return names;    
   }
   
   /**
    * Check whether the user has SYSADM authority
    *
    * @return whether the user has SYSADM authority
    *
    * @throws DataAccessException
    */
   public boolean isSysadm() throws DataAccessException
   {
      String methodName = "isSysadm()";

      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {        
          WCCConst.entryLogTrace(className, methodName, 
            "starts to check whether " + authId + " has SYSADM authority.");
      }

      boolean isSysadm = false;
      // No query is made; the answer comes only from the value set by setSysadm, and both 0 (never
      // set) and -1 give false, with 0 also producing a trace message.
      if(isSYSADM == 0)    // not yet set by caller
      {	     
		 if(WCCConst.isTraceEnabled())
		 {
			WCCConst.traceOnly(className, methodName,
				"the user " + authId + " has not logon to DB2.");           
		 }          
      }
      else if(isSYSADM == 1)               
         isSysadm = true;
      
      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {     
         WCCConst.exitLogTrace(className, methodName, 
            "succeeds to check whether " + authId + " has SYSADM authority.");      
      }
        
      // Only a flag of exactly 1 returns true; any other value, including ones outside 0, 1 and
      // -1, returns false.
      return isSysadm;
   }
   
   /**
    * check whether the user has SYSOPR authority
    *
    * @return whether the user has SYSOPR authority
    *
    * @throws DataAccessException
    */
   public boolean isSYSOPR() throws DataAccessException
   {
      String methodName = "isSYSOPR()";

      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {         
         WCCConst.entryLogTrace(className, methodName, 
            "starts to check whether " + authId + " has SYSOPR authority.");          
      }

      // A cached result of 1 or -1 is returned at once without opening an executor; on this early
      // return the exit trace is not written, only the entry trace.
      if(isSYSOPR != 0)
      {
    	 if(isSYSOPR == -1)
    		 return false;
    	 else
    		 return true;
      }

      boolean isSysopr = false;

      StaticSQLExecutor executor = null;
      try
      {    
    	 if(WCCConst.isDB2V8(con))
		 {
			 if(ConnectionFactory.getDbMode(con) <= 4)  
				 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV8CM);
			 else
				 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV8);                 
		 }
		 else
		 {
			 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
		 }     		
		 

		 ParaType[] hvType = {ParaType.VARCHAR};
		 Object[]   hvData = {authId};
		 // Only whether at least one row comes back matters; the row contents are never read.
		 ResultSet rs = executor.executeQuery(1179, hvType, hvData);
		 if(rs.next())
		 {
			 isSysopr = true;
			 // The cache is filled only when the query succeeds, so after an exception the flag
			 // stays 0 and the next call queries again.
			 isSYSOPR = 1;
		 }
		 else
		 {
			 isSysopr = false;
			 isSYSOPR = -1;
		 }
		 rs.close();
      }      
      catch (SQLException sqle)
      {
	     if(WCCConst.isTraceEnabled())
	     {
		    WCCConst.exceptionTraceOnly(sqle, className, methodName, 
	    		  "fail to check user authority because of JDBC error.");
	     }
         throw new DataAccessException(sqle, new OSCMessage("14010102"));
		
      }
      catch ( StaticSQLExecutorException ssee )    
      {
    	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize a static sql executor.");                        
         }
          
         throw new DataAccessException(ssee, new OSCMessage("14010113"));
      }
      catch ( ConnectionFailException  cfe )
      {
    	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");                        
         }
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
    	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(ose, className, methodName, 
                  "fail to check user authority because of JDBC error.");                                
         }
          
         throw new DataAccessException(ose, new OSCMessage("14010102"));
      }
	 finally	
      {
	   // Released in finally so the executor is handed back on both the success path and every
	   // exception path.
	   SQLExecutorFactory.releaseSQLExecutor(executor);
      }
		
      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {       
         WCCConst.exitLogTrace(className, methodName, 
         "succeeds to check whether " + authId + " has SYSOPR authority.");       
      }
 
      return isSysopr;
   }
   
   /**
    * Check whether the user has SYSCTRL authority
    *
    * @return whether the user has SYSCTRL authority
    *
    * @throws DataAccessException
    */
   public boolean isSYSCTRL() throws DataAccessException
   {
      String methodName = "isSYSCTRL()";

      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {         
         WCCConst.entryLogTrace(className, methodName, 
               "starts to check whether " + authId + " has SYSCTRL authority.");          

      }
      
      // Cached the same way as SYSOPR: 1 returns true, -1 returns false, and 0 falls through to
      // the query.
      if(isSYSCTRL != 0)
      {
    	 if(isSYSCTRL == -1)
    		 return false;
    	 else
    		 return true;
      }
 
     boolean isSysctrl = false;
     StaticSQLExecutor executor = null;
      try
      {            
         if(WCCConst.isDB2V8(con))
		 {
			 if(ConnectionFactory.getDbMode(con) <= 4)  
				 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV8CM);
			 else
				 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV8);                 
		 }
		 else
		 {
			 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
		 }    

		 ParaType[] hvType = {ParaType.VARCHAR};
		 Object[]   hvData = {authId};
		 // As with SYSOPR, any returned row means the user has the authority, and an empty result
		 // caches -1.
		 ResultSet rs = executor.executeQuery(1180, hvType, hvData);
		 if(rs.next())
		 {
			isSysctrl = true;
			isSYSCTRL = 1;
		 }
		 else
		 {
			isSysctrl = false; 
			isSYSCTRL = -1;
		 }
    	 
		 rs.close();
      }   
      catch (SQLException sqle)
      {       
    	if(WCCConst.isTraceEnabled())
        {
           WCCConst.exceptionTraceOnly(sqle, className, methodName, 
                 "fail to check user authority because of JDBC error.");                        
        }
         
        throw new DataAccessException(sqle, new OSCMessage("14010102"));
		
      }
      catch ( StaticSQLExecutorException ssee )    
      {
    	  if(WCCConst.isTraceEnabled())
    	  {
              WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize a static sql executor.");                        
          }
          throw new DataAccessException(ssee, new OSCMessage("14010113"));
      }
      catch ( ConnectionFailException  cfe )
      {
      	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");                        
         }
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
      	if(WCCConst.isTraceEnabled())
        {
            WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to check user authority because of JDBC error.");                        
        }
         throw new DataAccessException(ose, new OSCMessage("14010102"));
      }
	  finally	
      {
		SQLExecutorFactory.releaseSQLExecutor(executor);
	  }

	  if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {       
         WCCConst.exitLogTrace(className, methodName, 
         "succeeds to check whether " + authId + " has SYSCTRL authority.");       
      }
 
      return isSysctrl;  
   }
   
   /**
    * set SYSADM authority
    *
    * @param sysadm: 0 haven't logon to DB2; 1 has SYSADM authority; -1 has no SYSADM 
    */
   public void setSysadm(short sysadm)
   {
      // This is the only place the SYSADM flag changes; the parameter comment gives the meanings
      // 0, 1 and -1, and the value is stored without checking its range.
      isSYSADM = sysadm;
   }

   /**
    * get if user is in DB2OSCA roles in DB2
    *
    * @return true if user is in DB2OSCA roles in DB2
    */
   public boolean isInDB2OSCA()
   {
      return this.isInDB2OSCA;
   }

   /**
    * set if user is in DB2OSCA roles in DB2
    *
    * @param isInDB2OSCA true if user is in DB2OSCA roles in DB2
    */
   public void setDB2OSCA(boolean isInDB2OSCA)
   {      
      // Stored as given and only read back by isInDB2OSCA; no query in this class reads or sets
      // it.
      this.isInDB2OSCA = isInDB2OSCA;
   }

   /**
    * Check whether the user is authorized to access WCC
    *
    * @throws DataAccessException    
    */
   public boolean isAuthorized() throws DataAccessException
   {
      String methodName = "checkAuthorized()";

      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {         
         WCCConst.entryLogTrace(className, methodName, 
               "starts to check whether user " + authId + " has the authority to access WCC.");          
      }

      boolean isAuthorized = false;

      StaticSQLExecutor executor = null;
      try
      {         
         if(WCCConst.isDB2V8(con))
		 {
			 if(ConnectionFactory.getDbMode(con) <= 4)  
				 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV8CM);
			 else
				 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV8);                 
		 }
		 else
		 {
			 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
		 }             
		 
		 // Unlike the other checks, this statement takes no host variable and returns rows for all
		 // authorized ids, which are filtered in Java below.
		 ResultSet rs = executor.executeQuery(1045, null, null);
		 while(rs.next())
		 {
			 // The column is read by name and trimmed before comparing, so padded values such as
			 // "ABC   " still match the trimmed authId; a null AUTHID value would throw
			 // NullPointerException here.
			 String authid = rs.getString("AUTHID").trim();
			 // A row for the user's own id or for "PUBLIC" grants access, and the loop stops at
			 // the first such row; the result is not cached, so each call queries again.
			 if (authid.equals(authId) || authid.equals("PUBLIC")){			     
				 isAuthorized = true; 
				 break;
		     }
   	     }
    	 rs.close();
      }      
      catch (SQLException sqle)
      {
    	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(sqle, className, methodName, 
            	"fail to check user authority because of JDBC error.");                
         }
         throw new DataAccessException(sqle, new OSCMessage("14010102"));
		
      }
      catch ( StaticSQLExecutorException ssee )    
      {
    	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize a static sql executor.");                        
         }
         throw new DataAccessException(ssee, new OSCMessage("14010113"));
      }
      catch ( ConnectionFailException  cfe )
      {
      	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");                        
         }
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
    	 if(WCCConst.isTraceEnabled())
         {
    		 WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to check user authority because of JDBC error.");                        
         }
         throw new DataAccessException(ose, new OSCMessage("14010102"));
      }
      finally	
      {
       	 SQLExecutorFactory.releaseSQLExecutor(executor);
      }
		
      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {      
         WCCConst.exitLogTrace(className, methodName, 
            "succeeds to check whether user " + authId + " has the authority to access WCC.");         
      }

      return isAuthorized;
   }
   
   /**
    * check whether the user is workload owner
    *
    * @return whether the user is workload owner
    *
    * @throws DataAccessException
    */
   public boolean isOwner() throws DataAccessException
   {
      String methodName = "isOwner()";
      
      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {         
         WCCConst.entryLogTrace(className, methodName, "starts to check whether user " + authId + " is workload owner.");            
      }
      
      boolean isOwner = false;
      
      StaticSQLExecutor executor = null;
      try
      {
		 if(WCCConst.isDB2V8(con))
		 {
			 if(ConnectionFactory.getDbMode(con) <= 4)  
				 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV8CM);
			 else
				 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV8);                 
		 }
		 else
		 {
			 executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
		 }  
					
		 ParaType[] hvType = {ParaType.VARCHAR};
		 Object[]   hvData = {authId};
		 // The query is run with the user's id as its only host variable; any returned row makes
		 // the user an owner.
		 ResultSet rs = executor.executeQuery(1048, hvType, hvData);
		 // The loop keeps reading after the first match only so that each owned workload name can
		 // be traced; the result is already decided by the first row.
		 while(rs.next())
		 {      
	        isOwner = true;
			if(WCCConst.isTraceEnabled())
		    {
			   WCCConst.traceOnly(className, methodName, 
                                   "user " + authId + " is the owner of workload " + rs.getString(1));
			}
		 }	
		 rs.close();
      }
      catch (SQLException sqle)
      {
    	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to check whether the user id workload owner because of JDBC error.");                        
         }
         throw new DataAccessException(sqle, new OSCMessage("14010102"));
      }
      catch ( StaticSQLExecutorException ssee )    
      {
    	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize a static sql executor.");                        
         }
         throw new DataAccessException(ssee, new OSCMessage("14010113"));
      }
      catch ( ConnectionFailException  cfe )
      {
      	 if(WCCConst.isTraceEnabled())
         {
            WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");                        
         }
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
    	  if(WCCConst.isTraceEnabled())
          {
             WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to check whether the user id workload owner because of JDBC error.");                        
          }
    	  throw new DataAccessException(ose, new OSCMessage("14010102"));
      }
	  finally	
      {
       	 SQLExecutorFactory.releaseSQLExecutor(executor);
      }
		
      if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {           
         WCCConst.exitLogTrace(className, methodName, 
                      "succeeds to check whether user " + authId +" is workload owner.");  
      }

      return isOwner;
   }

   /**
    * Trimmed authorization id, used as the user's name, as the host variable in queries, and in
    * log messages.
    */
   private String       authId = null; 		  // authentication id
   /**
    * Connection passed in by the caller; it is used to choose the executor and run every query,
    * and this class never closes it.
    */
   private Connection   con    = null; 		  // jdbc db connection
   /**
    * Three-state cache shared by isSysadm and getAuthorizedWorkloadNameList; unlike the other two
    * flags it is filled only by setSysadm.
    */
   private short        isSYSADM = 0;			  // 0 not checked, 1 has sysadm, -1 hasn't
   private short        isSYSOPR = 0;			  // 0 not checked, 1 has Sysopr, -1 hasn't
   /**
    * Set to 1 or -1 only by a successful isSYSCTRL query, and kept for the life of this object.
    */
   private short        isSYSCTRL = 0;            // 0 not checked, 1 has Sysctrl, -1 hasn't
   /**
    * Plain flag with no database check behind it; it holds whatever setDB2OSCA last stored, false
    * by default.
    */
   private boolean		isInDB2OSCA = false;	  // if user id in DB2OSCA roles in DB2
   private String       className = "com.ibm.datatools.dsoe.dc.wcc.security.UserImpl";   
}
