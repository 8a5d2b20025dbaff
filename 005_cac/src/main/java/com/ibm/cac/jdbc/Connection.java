package com.ibm.cac.jdbc;

import com.ibm.cac.cacapi.CXAAPITrc;
import com.ibm.cac.cacapi.CXCodePage;
import com.ibm.cac.cacapi.CXErr;
import com.ibm.cac.cacapi.CXException;
import com.ibm.cac.cacapi.CXInteger;
import com.ibm.cac.sqlcli.SQLCLITrc;
import com.ibm.cac.sqlcli.SQLStmt;
import com.ibm.cac.sqlcli.SqlCli;

import java.io.UnsupportedEncodingException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Executor;

/**
   This class connects to the data source using the data source name,
   the protocol string and the user id and password.<p>
   An <code>Connecton</code> object holds the CLI object through which
   statements are allocated and transactions are committed or rolled back.
 */
public class Connection implements java.sql.Connection{
        protected boolean bClose=false;
        public CXException E=null;


        /**
                The data source name is received from the application.
                This value is used to lookup the data source.
         */
        protected String dataSourceName = null;

        /**
                The protocol string is received from the application.
                This is used to connect to the data source.
         */
        protected String dataSourceProtocolString = null;


	/**
	 * Size of data fetched at a time; passed to the CLI object on connect.
	 */
	protected int iFetchBufferSize=64000;
	/**
	 * Left at -1 unless setResponseTimeOut parses a value.
	 */
	protected int iResponseTimeOut=-1;
	public static int iTraceLevel = 0; //set the trace level to 0
	/**
	 * Left at -1 unless setPacing is called; passed to the CLI object before connecting.
	 */
	protected int iPacing = -1;
	protected String szEngCat=null;
	protected String szCodePage =null;

	/**
	 * Integer value for SQL success
	 */
	static final int SQL_SUCCESS = 0;

	static final int SQL_FAIL = -1;

	/**
	 * Commit transaction
	 */
	static final int COMMIT = 1;

	/**
	 * Rollback transaction
	 */
	static final int ROLLBACK = 2;


        /**
                Warnings collected on this connection.
         */
        protected SQLWarning sqlWarn = null;


        /**
         * User id received from the application.
         */
        protected String userID;


        /**
         * Password of the connection received from the application.
         */
        protected String userPassword;


        /**
         * a reference of the object of the <code>SqlCli</code> class.
         * The object contains the CLI object.
         */
        protected SqlCli cliObject = null;

        Vector Stmts;
        DatabaseMetaData md=null;
        String m_URL=null;


        /**
         * If Autocommit mode is on, the statement is committed after the
         * execution of the statement.
         */
        protected boolean autocommit = true;


        /**
         * Default constructor. This constructor creates the SqlCli and the
         * <code>Vector</code> object.
         * @throws SQLException
         */
        public Connection()throws SQLException {
                cliObject = new SqlCli();
                // The vector starts with room for 10 and grows by 10.
                Stmts = new Vector(10, 10);
        }


        /**
         * Not  implemented.
         * @return
         * @throws SQLException
         */
        public int getHoldability() throws SQLException {
                throw new SQLException("Driver does not support this function","IM001",0);
        }


        /**
         * Not implemented
         * @param holdability
         * @throws SQLException
         */
        public void setHoldability(int holdability) throws SQLException {
                throw new SQLException("Driver does not support this function","IM001",0);
        }


        /**
         * Not implemented
         * @return
         * @throws SQLException
         */
        public java.sql.Savepoint setSavepoint() throws SQLException {
                throw new SQLException("Driver does not support this function","IM001",0);
        }


        /**
         * Not implemented
         * @param name
         * @return
         * @throws SQLException
         */
        public java.sql.Savepoint setSavepoint(String name) throws SQLException {
                throw new SQLException("Driver does not support this function","IM001",0);
        }


        /**
         * Not implemented
         * @param savepoint
         * @throws SQLException
         */
        public void releaseSavepoint(java.sql.Savepoint savepoint) throws SQLException {
                throw new SQLException("Driver does not support this function","IM001",0);
        }


        /**
                Clears the warnings of the connection.
         */
        public void clearWarnings() throws SQLException
        {
                sqlWarn = null;


        }
/**
                <code>Close</code> disconnects the CLI object from the data source.

                @exception SQLException If the Close fails.
         */
        public void close() throws SQLException
                {
                        // The connection is marked closed before disconnecting, so isClosed
                        // reports true even when the disconnect fails and the exception below is
                        // thrown.
                        bClose=true;
                        if (CXAErr.TraceLevel!=0)
				CXAErr.printTraceInformation(this,2,null,"Entered : close()");

		    if( cliObject.SQLDisconnect() != SQL_SUCCESS )
                            {
				if (CXAErr.TraceLevel!=0)
					CXAErr.printTraceInformation(this,2,null,"Connection Close Failed:");
				throw new SQLException("Close failed","000098",5);
                            }
                    if (CXAErr.TraceLevel!=0)
				CXAErr.printTraceInformation(this,2,null,"Exited : close()");
                }


        /**
                Commits the uncommitted changes.
                        @exception SQLException If it cannot be committed.
         */
        public void commit() throws SQLException
                {
                    int sqlReturn = SQL_SUCCESS;
                    if (CXAErr.TraceLevel!=0)
					CXAErr.printTraceInformation(this,2,null,"Entered : commit()");
					// Only SQL_FAIL counts as failure; any other nonzero return from SQLTransact
					// is treated as success.
					if( (sqlReturn = (int)cliObject.SQLTransact(COMMIT)) == SQL_FAIL  )
					{
						int errCode = cliObject.getCXException().getErrorCode();
						if (CXAErr.TraceLevel!=0)
							CXAErr.printTraceInformation(this,2,null,"Error : commit()" + errCode);
						String errMsg = null;
						// The null check uses getSQLCAHdr but the message text comes from
						// getConnSQLCAHdr, a different accessor.
						if (cliObject.getSQLCAHdr() != null)
							errMsg = CXErr.getErrorString(errCode,cliObject.getConnSQLCAHdr().getSqlerrmc());
						else
							errMsg = CXErr.getErrorString(errCode);
						throw new SQLException(errMsg,CXState.getSQLState(10),errCode);
					}
					if (CXAErr.TraceLevel!=0)
						CXAErr.printTraceInformation(this,2,null,"Exited : commit()");
				}


        /**
                @exception SQLException If cannot be connected to the data source.
         */
        public void connectToDataSource() throws SQLException
                {
                        int bRetVal=0;
                        String connectString =new StringBuffer().append(dataSourceName).append(":").append(dataSourceProtocolString).toString();


			cliObject.setFetchBufferSize(iFetchBufferSize);
			cliObject.setPacing(iPacing);
			// The encoding check runs only when a code page was set and is not "USS"; an encoding
			// the JVM cannot use fails here with error 1245196 before any connect attempt. The
			// probe bytes are never used.
			if (szCodePage!=null)
			// check for unsupported encoding
			 if (!szCodePage.equals("USS"))
			  try
			  {
				byte[] dummyByte = new String("TEST").getBytes(szCodePage);
			  }
			  catch (UnsupportedEncodingException usee)
			  {
				String errMsg = null;
				if (cliObject.getSQLCAHdr() != null)
					errMsg = CXErr.getErrorString(1245196,cliObject.getSQLCAHdr().getSqlerrmc());
				else
					errMsg = CXErr.getErrorString(1245196);
				throw new SQLException(errMsg,CXState.getSQLState(7),1245196);
			  }

			  // This call is the second statement governed by the null check above, so the code
			  // page reaches the CLI object before connecting only when it is non-null; braces are
			  // absent, so adding a line here changes which statements the if covers.
			  cliObject.setCodePage(szCodePage);



                	try
                	{
                		// The connect string is "name:protocol", for example "DS1:TCP/host/5000"
                		// gives length 17. A null name or protocol becomes the text "null" in it.
                		// Any return other than SQL_SUCCESS is treated as failure.
                		if (cliObject.SQLConnect(connectString,connectString.length(),userID,0,userPassword,0) !=SQL_SUCCESS)
                    	bRetVal =SQL_FAIL;
                	}
					catch (Exception connE)
					{
						// An exception thrown by the CLI during connect is rethrown with vendor
						// code 7, not the CLI error code, and its message is only the exception
						// text.
						throw new SQLException(connE.toString(),CXState.getSQLState(7),7);
					}
                	// Throw an exception if the return is not 0 (SUCCESS )

					if(bRetVal!=0)
                        {
							String errMsg = null;
							if (cliObject.getSQLCAHdr() != null)
								errMsg = CXErr.getErrorString(cliObject.getCXException().getErrorCode(),cliObject.getSQLCAHdr().getSqlerrmc());
							else
								errMsg = CXErr.getErrorString(cliObject.getCXException().getErrorCode());

                                throw new SQLException(errMsg,CXState.getSQLState(7),cliObject.getCXException().getErrorCode());
	        }

	     	// The code page and fetch buffer size are set again after a successful connect, and
	     	// the response timeout is set only here, so it takes effect only once connected.
	     	cliObject.setCodePage(szCodePage);
	        cliObject.setFetchBufferSize(iFetchBufferSize);
	        cliObject.setResponseTimeOut(iResponseTimeOut);


        }//public void connectToDataSource()


        /**
                Constructs Statement objects which has one or more SQL statement.

                        @return <code>Statement</code> object containing the statement handles.
                        @exception SQLException If a statement cannot be opened.
         */
        public java.sql.Statement createStatement () throws SQLException
        {
                Statement statement = null;
                SQLStmt  stmt = null;
				int errCode = 0;
				int sqlcode = 0;
				CXInteger SQLCode = new CXInteger(0);

        		// Create message Buffer to hold message
				StringBuffer prepDebugMsg= new StringBuffer("Entered : createStatement()");
				if (CXAErr.TraceLevel!=0)
					CXAErr.printTraceInformation(this,2,null,prepDebugMsg.toString());

				statement = new Statement();
                stmt = null;
                // The Statement object is built before allocation; if allocation fails it is
                // simply discarded and the error is raised with the CLI error code.
                if((stmt = cliObject.SQLAllocStmt()) ==null)
                {
                	// There is an error
					errCode = cliObject.getCXException().getErrorCode();
					if (CXAErr.TraceLevel!=0)
							CXAErr.printTraceInformation(this,2,null,"createStatement()" + errCode);
					String errMsg = null;
					if (cliObject.getSQLCAHdr() != null)
						errMsg = CXErr.getErrorString(errCode,cliObject.getSQLCAHdr().getSqlerrmc());
					else
						errMsg = CXErr.getErrorString(errCode);

					throw new SQLException(errMsg,CXState.getSQLState(1),errCode);
                }
		        statement.setCliObject(cliObject);
		        statement.setSqlStmt(stmt);
		        statement.setConnection(this);

				// Set autocommit flag to Cli object
		        cliObject.setAutoCommit(autocommit);

			prepDebugMsg = new StringBuffer("Exited : createStatement(), Statement Name: ")
							.append(stmt.getStmtName())
							.append("Cursor Name :")
							.append(stmt.getCursorName());


			if (CXAErr.TraceLevel!=0)
					CXAErr.printTraceInformation(this,2,null,prepDebugMsg.toString());


                return statement;
        }


        /**
                This method is not implemented
                Creates a <code>Statement</code> object that will generate <code>ResultSet</code> objects with the given type and concurrency.

                        @param resultSetType
                        @param resultSetConcurrency
                        @param resultSetHoldability

                        @return <code>null</code>
         */
        public java.sql.Statement createStatement (int resultSetType, int resultSetConcurrency,int resultSetHoldability) throws SQLException
        {
                return null;
        }


        /**
                Creates a <code>Statement</code> object that will generate <code>ResultSet</code> objects with the given type and concurrency.
                A forward only type returns a plain <code>Statement</code>; any other type returns a
                scroll insensitive <code>Statement</code> with the given concurrency.
                Values other than forward only or scroll insensitive types and other than read only
                concurrency add an "Option Value Changed" warning to the connection.
                        @param resultSetType              <code>ResultSet.TYPE_FORWARD_ONLY</code>, <code>ResultSet.TYPE_SCROLL_INSENSITIVE</code>, or <code>ResultSet.TYPE_SCROLL_SENSITIVE</code>
                        @param resultSetConcurrency         <code>ResultSet.CONCUR_READ_ONLY</code> or <code>ResultSet.CONCUR_UPDATABLE</code>
                        @return a new statement
         */
		public java.sql.Statement createStatement (int resultSetType,int resultSetConcurrency) throws SQLException
        {

			Statement statement =null;
			SQLWarning warning;
			switch ( resultSetType )
			{
				case ResultSet.TYPE_FORWARD_ONLY:
					switch ( resultSetConcurrency )
					{
						case     ResultSet.CONCUR_READ_ONLY:
							return createStatement();
						default :
							// Warnings are chained onto the existing list, so repeated calls
							// accumulate until clearWarnings sets the list to null.
							warning = new SQLWarning("Option Value Changed","01S02",0);
							if (sqlWarn!=null)
								sqlWarn.setNextWarning(warning);
							else
								sqlWarn = warning;
							return createStatement();
					}
                case     ResultSet.TYPE_SCROLL_INSENSITIVE:
					break;
				default :
					// If an invalid value is set in this setting, a warning of "Option Value Changed" is issued.
					warning = new SQLWarning("Option Value Changed","01S02",0);
					if (sqlWarn!=null)
						sqlWarn.setNextWarning(warning);
					else
						sqlWarn = warning;
					break;

			}//switch for result set type
			// Any concurrency but read only, including updatable, adds a warning, yet the value is
			// still applied below.
			switch (resultSetConcurrency)
			{
				case ResultSet.CONCUR_READ_ONLY:
					break;
				default:
					warning = new SQLWarning("Option Value Changed","01S02",0);
					if (sqlWarn!=null)
						sqlWarn.setNextWarning(warning);
					else
						sqlWarn = warning;
					break;
			}
			// Reached for every type except forward only, including unknown types, and the
			// statement is always marked scroll insensitive. The concurrency passed in is stored
			// even when it raised a warning.
			statement = (Statement)createStatement();
            statement.setResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE);
            statement.setResultSetConcurrency(resultSetConcurrency);
			return statement;
        }


        /**
                Returns  the <code>autoCommit</code> flag which is true when autoCommit is enabled
                        @return true if AutoCommit is Enabeled else false
         */
        public boolean getAutoCommit() throws SQLException
        {
                return  autocommit ;
        }


        /**
                This method is not implemented
                Returns the catalog sting in the connection
                        @return "null"
         */
        public String getCatalog() throws SQLException
        {
                return null ; // Not implemented
        }


        /**
         * Returns the SqlCli object
         * @return
         */
        public SqlCli  getCliObject()
        {
                return cliObject;
        }


        /**
         * @return size of data to fetch at a time
         */
		int getFetchBufferSize() {
			return iFetchBufferSize;
		}


        /**
                @return the <code>DatabaseMetaData</code> object created earlier for this connection,
                                    otherwise creates a <code>DatabaseMetaData</code> object and returns it.
         */
        public java.sql.DatabaseMetaData getMetaData() throws SQLException
        {

			if (CXAErr.TraceLevel!=0)
				CXAErr.printTraceInformation(this,2,null,"Entered : getMetaData()");
			// The metadata object is created once and cached; later calls return the same instance
			// and skip the exit trace.
			if (md!=null) return md;
			DatabaseMetaData dm = new DatabaseMetaData();
			dm.setConnection(this);
			md = dm;
			if (CXAErr.TraceLevel!=0)
				CXAErr.printTraceInformation(this,2,null,"Exited : getMetaData()");
            return dm;
        }


        /**
                @return the transaction isolation is fixed to <code>READ_COMMITTED</code>
         */

        public int getTransactionIsolation() throws SQLException
        {
                return Connection.TRANSACTION_READ_COMMITTED ;

        }


        /**
                This method is not implemented
         */
        public Map getTypeMap () throws SQLException
        {
                // Not implemented
                return null ;
        }


        public String getUrl()
        {
                return m_URL;
        }


        /**
         * @return user name
         */
        public String getUserName()
        {
                return userID;
        }


        /**
                @return the connection warnings, cleared by the function clearWarnings
         */
        public SQLWarning getWarnings() throws SQLException
        {
                return sqlWarn;
        }


        /**
                This function return connection status
                @return true if close has been called on this connection otherwise false.
         */
        public boolean isClosed() throws SQLException
        {

                return bClose ;
        }


        /**
                This function is not implemented
                @return false
         */
        public boolean isReadOnly () throws SQLException
        {
                // Not implemented
                return false ;
        }


        /**
                This function is not implemented.
                @return null
         */
        public String nativeSQL (String sql) throws SQLException
        {
                // Not implemented
                return null ;
        }


        /**
                Strips the surrounding blanks and call escape braces from the statement
                and prepares it.
                @return the <code>CallableStatement</code> through which the call is executed
         */
        public java.sql.CallableStatement prepareCall(String s1) throws SQLException
        {
                int k;
                for(k = 0; k < s1.length() && s1.charAt(k) == ' '; k++)
                        ;


                // An empty or all-blank string makes charAt throw StringIndexOutOfBoundsException
                // here, since k equals the length.
                if(s1.charAt(k) == '{')
                        k++;
                int k1;
                for(k1 = s1.length()-1; k1 >= 0 && s1.charAt(k1) == ' '; k1--)
                        ;


                // The end index is exclusive: when the last non-blank is '}', k1 points at it and
                // it is cut off; otherwise k1 moves one past. Example: " {call p} " gives k=2,
                // k1=8, text "call p".
                if(s1.charAt(k1) != '}')
                        k1++;
                String s = s1.substring(k, k1);
                CallableStatement Cstatement = new CallableStatement(s, cliObject);
                SQLStmt s2 = null;
                if((s2 = cliObject.SQLAllocStmt()) == null)
                {
                        int errCode = cliObject.getCXException().getErrorCode();
                        String errMsg = null;
                        if (cliObject.getSQLCAHdr() != null)
                                errMsg = CXErr.getErrorString(errCode,cliObject.getSQLCAHdr().getSqlerrmc());
                        else
                                errMsg = CXErr.getErrorString(errCode);
                        throw new SQLException(errMsg,CXState.getSQLState(1),errCode);
                }


                // The callable statement is set up through its Statement view and flagged as a
                // call before it is prepared.
                Statement statement = Cstatement;
                statement.setCliObject(cliObject);
                statement.setSqlStmt(s2);
                statement.setConnection(this);
                statement.setCallStatement(true);
                Cstatement.prepareStatement(s);
                return Cstatement;
        }


        /**
                This method is not implemented
         */
        public java.sql.CallableStatement prepareCall (String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
        {
                return null;
        }


        /**
                Prepares the call. A forward only type returns a plain <code>CallableStatement</code>;
                any other type returns a scroll insensitive <code>CallableStatement</code>.
                Other values than forward only read only add an "Option Value Changed" warning.
         */
        public java.sql.CallableStatement prepareCall (String sql, int resultSetType, int resultSetConcurrency) throws SQLException
        {
			 SQLWarning warning;

			switch ( resultSetType )
			{
				case ResultSet.TYPE_FORWARD_ONLY:
					switch ( resultSetConcurrency )
					{
						case     ResultSet.CONCUR_READ_ONLY:
							return prepareCall(sql);
						case ResultSet.CONCUR_UPDATABLE:
							warning = new SQLWarning("Option Value Changed","01S02",0);
							if (sqlWarn!=null)
								sqlWarn.setNextWarning(warning);
							else
								sqlWarn = warning;
							return prepareCall(sql);
					}
					// Reached for a forward only type with a concurrency that is neither read only
					// nor updatable; updatable and unknown values both warn, the same as each
					// other.
					warning = new SQLWarning("Option Value Changed","01S02",0);
					if (sqlWarn!=null)
						sqlWarn.setNextWarning(warning);
					else
						sqlWarn = warning;
					return prepareCall(sql);
				default :
					warning = new SQLWarning("Option Value Changed","01S02",0);
					if (sqlWarn!=null)
						sqlWarn.setNextWarning(warning);
					else
						sqlWarn = warning;
					// Any type other than forward only warns, even scroll insensitive, and the
					// result is marked scroll insensitive; the concurrency is not recorded on the
					// callable statement.
					CallableStatement Cstatement = (CallableStatement)prepareCall(sql);
					Cstatement.setResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE);
					return Cstatement;
			}
        }



        /**
                This method is not implemented
         */
        public java.sql.PreparedStatement prepareStatement (String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
        {
                return null;
        }


        /**
                This method is not implemented
         */
        public java.sql.PreparedStatement prepareStatement (String sql, int autoGeneratedKeys) throws SQLException
        {
                return null;
        }


        /**
                This method is not implemented
         */
        public java.sql.PreparedStatement prepareStatement (String sql, int[] columnIndexes) throws SQLException
        {
                return null;
        }


        /**
                This method is not implemented
         */
        public java.sql.PreparedStatement prepareStatement (String sql, String[] columnNames) throws SQLException
        {
                return null;
        }


        /**
                Prepares the SQL statement passes
                        @param s1  The statement to be prepared
                        @return      The <code>Statement</code> object which has the prepared statement
         */
        public java.sql.PreparedStatement prepareStatement (String s1) throws SQLException
        {
                PreparedStatement statement = new PreparedStatement(s1);
                SQLStmt  stmt = null;


                // Create message Buffer to hold message
				StringBuffer prepDebugMsg= new StringBuffer("Entered : prepareStatement() SQL:");
				prepDebugMsg.append(s1);
				if (CXAErr.TraceLevel!=0)
					CXAErr.printTraceInformation(this,2,null,prepDebugMsg.toString());


                stmt = cliObject.SQLAllocStmt();
		if ( stmt == null)
		{
			// There is an error
			int errCode = cliObject.getCXException().getErrorCode();
			String errMsg = null;
			if (cliObject.getSQLCAHdr() != null)
				errMsg = CXErr.getErrorString(errCode,cliObject.getSQLCAHdr().getSqlerrmc());
			else
				errMsg = CXErr.getErrorString(errCode);
			throw new SQLException(errMsg,CXState.getSQLState(1),errCode);
		}


                Statement s2 = statement;
                s2.setCliObject(cliObject);
                s2.setSqlStmt(stmt);
				// Autocommit is copied to the CLI object before the statement is prepared,
				// matching createStatement.
				cliObject.setAutoCommit(autocommit);
                s2.setConnection(this);

                // The statement must be prepared before its arguments are initialised, because
                // initArguments follows the prepare.
                statement.prepareStatement(s1);

                // Set arguments to the prepared statement

                statement.initArguments();

				prepDebugMsg= new StringBuffer("Exited : prepareStatement() SQL: ")
						.append(s1)
						.append(", Statement Name:")
						.append(stmt.getStmtName())
						.append(", Cursor Name :")
						.append(stmt.getCursorName());


				if (CXAErr.TraceLevel!=0)
					CXAErr.printTraceInformation(this,2,null,prepDebugMsg.toString());



                return statement;
        }


        /**
                Prepares the SQL statement. A forward only type returns a plain <code>PreparedStatement</code>;
                any other type returns a scroll insensitive <code>PreparedStatement</code> with the given concurrency.
                Unsupported values add an "Option Value Changed" warning.
         */
        public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
        {
			SQLWarning warning ;
			switch ( resultSetType )
			{
				case ResultSet.TYPE_FORWARD_ONLY:
					switch ( resultSetConcurrency )
					{
						case     ResultSet.CONCUR_READ_ONLY:
							return prepareStatement(sql);
						case ResultSet.CONCUR_UPDATABLE:
							warning = new SQLWarning("Option Value Changed","01S02",0);
							if (sqlWarn!=null)
								sqlWarn.setNextWarning(warning);
							else
								sqlWarn = warning;
							return prepareStatement(sql);

					}
					warning = new SQLWarning("Option Value Changed","01S02",0);
					if (sqlWarn!=null)
						sqlWarn.setNextWarning(warning);
					else
						sqlWarn = warning;
				    return prepareStatement(sql);
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					break;
				default :
					// If an invalid value is set in this setting, a warning of "Option Value Changed" is issued.
					warning = new SQLWarning("Option Value Changed","01S02",0);
					if (sqlWarn!=null)
						sqlWarn.setNextWarning(warning);
					else
						sqlWarn = warning;
			}
			// Unlike createStatement, updatable concurrency is accepted here without a warning;
			// only values other than read only and updatable warn.
			switch (resultSetConcurrency)
			{
				case ResultSet.CONCUR_READ_ONLY:
					break;
				case ResultSet.CONCUR_UPDATABLE:
					break;
				default:
					warning = new SQLWarning("Option Value Changed","01S02",0);
					if (sqlWarn!=null)
						sqlWarn.setNextWarning(warning);
					else
						sqlWarn = warning;
					break;
			}

			PreparedStatement pstmt = (PreparedStatement)prepareStatement(sql);
			pstmt.setResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE);
		    pstmt.setResultSetConcurrency(resultSetConcurrency);
            return pstmt;
        }


        /**
                Rolls back the uncommitted changes.
                        @exception SQLException If it cannot be rolled back.
         */
        public void rollback() throws SQLException
        {  int sqlReturn = SQL_SUCCESS;
			if (CXAErr.TraceLevel!=0)
					CXAErr.printTraceInformation(this,2,null,"Entered : rollback()");

					if( (sqlReturn = (int)cliObject.SQLTransact(ROLLBACK)) == SQL_FAIL  )
					{
						int errCode = cliObject.getCXException().getErrorCode();
						if (CXAErr.TraceLevel!=0)
							CXAErr.printTraceInformation(this,2,null,"Error : rollback()" + errCode);
						String errMsg = null;
						if (cliObject.getSQLCAHdr() != null)
							errMsg = CXErr.getErrorString(errCode,cliObject.getConnSQLCAHdr().getSqlerrmc());
						else
							errMsg = CXErr.getErrorString(errCode);
						throw new SQLException(errMsg,CXState.getSQLState(10),errCode);
					}
				if (CXAErr.TraceLevel!=0)
					CXAErr.printTraceInformation(this,2,null,"Exited : rollback()");
        }


        /**
                This method is no immplmented
         */
        public void rollback(java.sql.Savepoint savepoint) throws SQLException
        {

        }

        /**
         * Sets the property "autocommit"
         * @param autocommit
         * @throws SQLException
         */
        public void setAutoCommit(boolean autocommit) throws SQLException
        {
                this.autocommit = autocommit;
                // The CLI object is updated immediately when present; statements created later set
                // it again from this field.
                if (cliObject!=null)
                        cliObject.setAutoCommit(autocommit);
        }


        /**
                This method is no implemented

         */
        public void setCatalog (String catalog) throws SQLException
        {
                // Not implemented
        }

	/**
	 *	Method to set the codepage property
	 *
	 **/
	public void setCodePage( String szCodePage )
	{
	   this.szCodePage		= szCodePage;
	   if (CXAErr.TraceLevel!=0)
			CXAErr.printTraceInformation(this,2,null,"setCodePage:"+szCodePage);
	   // Selecting "USS" sets a static flag in CXCodePage that is shared by every connection in
	   // the JVM and is never cleared here, even when another code page is set later.
	   if((szCodePage != null) && (szCodePage.equals("USS")))
	   	CXCodePage.ussflag = true;
	}

        /**
                To set the dataSourceName
         */
        public void setDataSourceName(String s)
        {
                this.dataSourceName = s ;
        }

	/**
	  *	Set engineering catalogue
	  *	@param Engineering catalogue
	  */
	public void setEngCat(String szEngCat)
	{
		this.szEngCat = szEngCat;
	}

	public void setFetchBufferSize(String value)
	{
		try
		{
			// A value that is not an integer is ignored and the previous size, 64000 by default,
			// is kept.
			iFetchBufferSize = Integer.parseInt(value);
		}
		catch (Exception E)
		{
		}
	}//void setFetchBufferSize(String value)


        /**
                To set the protocol string
         */
        public void setProtocolString(String s)
        {
                this.dataSourceProtocolString = s ;
        }


        /**
                This method is no implemented
         */
        public void setReadOnly (boolean readOnly) throws SQLException
        {
                // Not implemented
        }

	/**
	 *	Method to set response time-out property
	 *
	 **/

	public void setResponseTimeOut(String value)
	{
		try
		{
			// A value that is not an integer is ignored; the default of -1 stays in place.
			iResponseTimeOut = Integer.parseInt(value);
		}
		catch(Exception E)
		{
		}

	} //void setResponseTimeOut( String value )


	/**
	 * @param the Trace value to be set for the driver, the SQLCLI and the API layers
	 */
	public void setTraceLevel(String level)
	{
		try
		{
			// The level is a static field shared by all connections, and it is passed on to the
			// driver, CLI and API trace layers. An unparsable level leaves all of them unchanged.
			iTraceLevel = (int) Integer.parseInt(level);
			CXAErr.setTraceLevel(iTraceLevel);
			SQLCLITrc.setTraceLevel(iTraceLevel);
			CXAAPITrc.setTraceLevel(iTraceLevel);
		}
		catch (Exception E)
		{
		}
	}

        /**
                This method is no implemented
         */
        public void setTransactionIsolation (int level) throws SQLException
        {
		}

        /**
                This method is no implemented

         */
        public void setTypeMap (Map map) throws SQLException
        {
                throw new SQLException("Driver does not support this function","IM001",0);
        }


        /**
                @param url UrlString which includes the datasorce protocol string
         */
        public void setUrl (String url)
        {
                this.m_URL = url;
                return ;
        }


        /**
                @param String in the format "UserName/Password". If the format is not adhered to
                                           exception is thrown.
                @exception SQLException If the format is not in adherance.
         */
        public void setUserIDAndPassword (String s1) throws SQLException
        {
                int i;
                // Only the first '/' splits the string, so "user/pa/ss" gives user "user" and
                // password "pa/ss". An empty part on either side is accepted.
                if((i = s1.indexOf('/')) == -1)
                {
                        throw new SQLException("Malformed URL", "99999", 1);
                }
                else
                {
                        this.userID = s1.substring(0, i);
                        this.userPassword = s1.substring(i + 1, s1.length());
                        return;
                }
        }


	public void setPacing(String value)
	{
		// Unlike the other setters, a value that is not an integer is not caught here and
		// NumberFormatException reaches the caller.
		iPacing = Integer.parseInt(value);
	}


	public int getPacing()
	{
		return iPacing;
	}
    /**
     * The methods below throw an unchecked UnsupportedOperationException instead of SQLException.
     */
    @Override
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Blob createBlob() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Clob createClob() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public NClob createNClob() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public SQLXML createSQLXML() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Properties getClientInfo() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getClientInfo(String name) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getNetworkTimeout() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getSchema() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isValid(int timeout) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void abort(Executor executor) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSchema(String schema) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

} //class Connection
