/*
 * Works out the shape of each result set a DB2 stored procedure returns by calling it once with
 * placeholder arguments and recording each result set's columns in the procedure's model, which is
 * then saved. loadRSMetaData drives the flow: existInServer checks the routine, genCallDDL builds
 * the call text, and setParms binds each parameter. setParms takes a placeholder from
 * getDefaultValue and binds it through bindInOutParameters. Each returned result set goes to
 * populateRSModel, which rewrites driver type names with adjust2FitPrimitiveDefinitions before
 * creating model types. Outcomes are reported as integer codes: 0 for success, negative values for
 * the failing step.
 */
package com.ibm.datatools.routines.webservices;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.icu.text.SimpleDateFormat;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Has no fields, so each call works only on the procedure and connection it is given.
 */
public class LoadSPResultSetMetaData {
	
	/**
	 * Returns existInServer's code (-1, -2 or -3) unchanged when that check fails, -4 for a null
	 * procedure, -5 when saving fails, and -6 for any other failure during the call. It also
	 * returns 0 without doing anything when no connection info resolves.
	 */
	@SuppressWarnings("unchecked")
	public int loadRSMetaData(DB2Procedure aSP) {
		int rc = 0;
		if ( aSP != null ) {
			rc = existInServer(aSP);
			if ( rc == 0 ) { 
				ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo( aSP );
				if ( conInfo != null ) {
					Connection con = null;
					CallableStatement cstmt = null;
					try {
						con = ServicesAPI.getJDBCConnection(conInfo);
						// Autocommit is turned off, and whatever the call itself writes is rolled back
						// at the end; the shared connection stays open for its other users.
						con.setAutoCommit(false);			
						EList spParmList = aSP.getParameters();
						// The procedure name is upper-cased but the schema is not, and there is
						// one marker per model parameter. For example, schema S with procedure p
						// and two parameters gives "{CALL S.P(?,?)}".
						String callString = genCallDDL( aSP.getSchema().getName(), Utility.toUpperCase(aSP.getName()), spParmList.size(), false);
						cstmt = con.prepareCall(callString);
						// Only the column metadata is read, so fetching one row at most is enough.
						cstmt.setMaxRows(1);
						setParms(spParmList, cstmt, conInfo);
						boolean resultsAvailable = cstmt.execute(); 
						// Existing result tables are removed first so that repeated loads replace
						// the model's result sets instead of appending duplicates.
						aSP.getResultSet().clear();
						while (resultsAvailable) {
							ResultSet rs = cstmt.getResultSet();
							if (rs != null) {
								ResultSetMetaData rsmd = rs.getMetaData();
								populateRSModel( rsmd, conInfo, aSP );
							    resultsAvailable = cstmt.getMoreResults();
							}
						}
						// Closed before saving. The finally block closes it again and ignores any
						// error.
						cstmt.close();
						try {
							IFile file = EMFUtilities2.getIFile(aSP.eResource());
							// The project is null when the procedure's resource has no workspace
							// file.
							RoutinePersistence.save(aSP, (file != null ? file.getProject(): null));
						} catch (Exception e) {
							// By this point the in-memory model already holds the new result
							// tables; only persisting them failed.
							rc = -5;
							Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
							MessageDialog.openError(Display.getDefault().getActiveShell(), WebServicesMessage.MSG_ERROR, e.getMessage());
						}
					} catch (Exception e) {
						rc = -6;
						Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
						MessageDialog.openError(Display.getDefault().getActiveShell(), WebServicesMessage.MSG_ERROR, e.getMessage());
					} finally {
						if ( cstmt != null ) {
							try {
								cstmt.close();
							} catch (SQLException e) {
								// ignored while releasing
							}
						}
						if ( con != null ) {
							try {
								// Rolls back even on success, which discards whatever the
								// procedure wrote during the placeholder call.
								con.rollback();
							} catch (SQLException e) {
								// ignored while releasing
							}
						}
					}
				}
			}
		} else 
			rc = -4;
			
		return rc;
	}
	
	/**
	 * Builds JDBC escape call syntax with aSize parameter markers and an optional leading
	 * return-value marker. aSize 0 gives "{CALL S.P()}", and hasRtnValue true with aSize 1 gives
	 * "{?=CALL S.P(?)}".
	 */
	protected String genCallDDL( String aSchema, String aProc, int aSize, boolean hasRtnValue ) {
		StringBuffer callString = new StringBuffer();
		if ( hasRtnValue )
			callString.append( "{?=" ); //$NON-NLS-1$
		else 
			callString.append( "{" ); //$NON-NLS-1$
		callString.append( "CALL " ).append( aSchema ).append( "." ).append( aProc ).append( "("); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The last marker gets no trailing comma, so the list stays valid for any size, including
		// zero.
		for (int i=1; i<=aSize; i++) {
			if ( i == aSize )
				callString.append( "?"); //$NON-NLS-1$
			else
				callString.append( "?," ); //$NON-NLS-1$
		}
		callString.append( ")}" );  //$NON-NLS-1$
		return callString.toString();
	}
	
	/**
	 * Picks a placeholder literal from the model's primitive type code. It returns an empty string
	 * for a null or non-predefined type and for any code not listed. For a numeric IN or INOUT
	 * binding, an empty string makes the parse call throw, and loadRSMetaData reports that as -6.
	 */
	private String getDefaultValue( DataType rdbType ) {
		String s = ""; //$NON-NLS-1$
		if ( rdbType != null && rdbType instanceof PredefinedDataType ) {
			int metaDefinedType = ( (PredefinedDataType)rdbType).getPrimitiveType().getValue();
			// The current date and time supply the date, time and timestamp placeholders, so those
			// values differ on each call.
			Date currentTime = new Date();
			switch ( metaDefinedType ) {
				case 9:		// decimal and floating point primitive types
				case 10:
				case 14:
				case 15:
				case 16:
					s = "0.0"; //$NON-NLS-1$
					break;
				case 11:	// integer primitive types
				case 12:
				case 13:
					s = "0"; //$NON-NLS-1$
					break;
				case 18:	// date
					SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd"); //$NON-NLS-1$
					// Outside the US default locale, date, time and timestamp placeholders are
					// formatted with the US locale so Date, Time or Timestamp valueOf can parse them.
					if ( Locale.getDefault().equals( Locale.US) )
						s = formatter.format( currentTime );
					else
						s = new SimpleDateFormat ("yyyy-MM-dd", Locale.US).format( currentTime ); //$NON-NLS-1$
					break;
				case 19:	// time
					formatter = new SimpleDateFormat ("hh:mm:ss"); //$NON-NLS-1$
					if ( Locale.getDefault().equals( Locale.US) )
						s = formatter.format( currentTime );
					else
						s = new SimpleDateFormat ("hh:mm:ss", Locale.US).format( currentTime ); //$NON-NLS-1$
					break;
				case 20:	// timestamp
					// The DB2-style pattern is passed through RunUtility.convertToJDBCFormat so
					// that Timestamp.valueOf in bindInOutParameters can parse the result.
					formatter = new SimpleDateFormat ("yyyy-MM-dd-hh.mm.ss.SSSSSS"); //$NON-NLS-1$
					if ( Locale.getDefault().equals( Locale.US) )
						s = RunUtility.convertToJDBCFormat(formatter.format( currentTime ));
					else
						s = RunUtility.convertToJDBCFormat(new SimpleDateFormat ("yyyy-MM-dd-hh.mm.ss.SSSSSS", Locale.US).format( currentTime )); //$NON-NLS-1$
					break;	
			}
		}
		return s;
	}
	
	/**
	 * Adds one RoutineResultTable to the procedure for each result set that has at least one
	 * column, with one column per metadata entry. When the count is zero no table is added and the
	 * loop never runs, so the unset factory is never used.
	 */
	private void populateRSModel(ResultSetMetaData aRsmd, ConnectionInfo conInfo, DB2Procedure aSP) throws SQLException {
		ModelFactory mf = null;
		RoutineResultTable rlTable = null;
		int count = aRsmd.getColumnCount(); 
		if ( count > 0 ) {
			if ( mf == null ) 
				mf = ModelFactory.getInstance();
			rlTable = mf.createRoutineResultTable( aSP );
			aSP.getResultSet().add( rlTable );
		} 
		for (int i = 1; i <= count; i++) {
		    // Only the listed types read a precision, and only NUMERIC and DECIMAL also read a
		    // scale; every other type keeps 0 for both.
		    int dl = 0;  //Could be length, precision or zero
		    int ds = 0;
		    int dType = aRsmd.getColumnType(i);
		    String dTypeName = aRsmd.getColumnTypeName(i);
		    switch ( dType ) {
			    case java.sql.Types.BIT:
			    case java.sql.Types.LONGVARBINARY:
			    case java.sql.Types.VARBINARY:
			    case java.sql.Types.BINARY:
			    case java.sql.Types.LONGVARCHAR:
			    case java.sql.Types.CHAR:
				case java.sql.Types.FLOAT:
				case java.sql.Types.VARCHAR:
			    case java.sql.Types.TIME:
				case java.sql.Types.TIMESTAMP:
			    case java.sql.Types.BLOB:
			    case java.sql.Types.CLOB:
			        dl = aRsmd.getPrecision(i);
			        break;
			    case java.sql.Types.NUMERIC:
			    case java.sql.Types.DECIMAL:
			        // For DECIMAL(10,2), dl becomes 10 and ds becomes 2.
			        dl = aRsmd.getPrecision(i);
			        ds = aRsmd.getScale(i);
			        break;
		        default:
		    }
		    dTypeName = adjust2FitPrimitiveDefinitions(aSP, dTypeName );
		    DataType mt = mf.createDataType(conInfo, dType, dTypeName);
		    // The same dl value serves as both length and precision, so a VARCHAR(50) column gets
		    // length 50 and precision 50.
		    ParameterUtil.setLength( mt , dl);	//Always use length
		    ParameterUtil.setPrecision( mt, dl);
		    ParameterUtil.setScale(mt, ds);
		    if ( rlTable != null ) {
		    	Column rdbCol = mf.createColumn(rlTable, aRsmd.getColumnName(i));
		    	rdbCol.setDataType( mt );
		    	// JDBC reports columnNoNulls as 0, so only that value marks a column not nullable;
		    	// "nullable unknown" is stored as nullable.
		    	rdbCol.setNullable (aRsmd.isNullable(i) == 0? false: true);
		    }
		}
	}
	
	/**
	 * Rewrites driver-reported type names into the forms the model's type definitions use, but
	 * only for DB2 for i and DB2 for z/OS. It reads the connection info from the procedure's
	 * project rather than from the caller, and other names and platforms pass through unchanged.
	 */
	private String adjust2FitPrimitiveDefinitions( DB2Procedure aSP, String aDTName) {
		if ( aDTName != null && aSP != null ) {
			IProject prj = ProjectHelper.getProject( aSP );
			ConnectionInfo coninfo = ProjectHelper.getConnectionInfo(prj);
			DatabaseDefinition dbdef = coninfo.getDatabaseDefinition();
			if ( DB2Version.isDB2AS400( dbdef ) || DB2Version.isDB2OS390( dbdef) ) {
				// The CHAR bit-data form returns at once; every other branch falls through to the
				// common return.
				if ( "CHAR () FOR BIT DATA".equals(aDTName) ) //$NON-NLS-1$
					return "CHARACTER () FOR BIT DATA"; //$NON-NLS-1$
				else if ( aDTName.equals("VARCHAR FOR BIT DATA") ) //$NON-NLS-1$
					aDTName = "VARCHAR () FOR BIT DATA"; //$NON-NLS-1$
				else if ( aDTName.endsWith("() FOR SBCS DATA") || aDTName.endsWith("() FOR DBCS DATA") ){ //$NON-NLS-1$ //$NON-NLS-2$
					// For "VARCHAR () FOR SBCS DATA" the parentheses start at 8, so substring(0,
					// 7) leaves "VARCHAR". The branch order matters, because these names also end
					// with the plain "FOR SBCS DATA" suffix tested next.
					int indexOfParens = aDTName.lastIndexOf("()"); //$NON-NLS-1$
					aDTName = aDTName.substring(0, indexOfParens - 1);
				} else if ( aDTName.endsWith("FOR SBCS DATA") || aDTName.endsWith("FOR DBCS DATA") ){  //$NON-NLS-1$//$NON-NLS-2$
					// For "CHAR FOR DBCS DATA", "FOR" starts at 5, so substring(0, 4) drops the
					// space and leaves "CHAR".
					int indexOfFOR = aDTName.lastIndexOf("FOR"); //$NON-NLS-1$
					aDTName = aDTName.substring(0, indexOfFOR - 1);
				} else if ( aDTName.equals("REAL") ) //$NON-NLS-1$
					aDTName = "FLOAT";  //$NON-NLS-1$
				else if ( DB2Version.isDB2OS390( dbdef ) ) {   //Handle for aliases
					if("LONG VARCHAR".equals(aDTName)) //$NON-NLS-1$
						aDTName = "LONGVAR"; //$NON-NLS-1$
					if("DOUBLE".equals(aDTName)) //$NON-NLS-1$
						aDTName = "FLOAT";  //$NON-NLS-1$
				}
			}
		}
		return aDTName;
	}
		
	/**
	 * Returns 0 when the routine is found on the server. It returns -1 when the connection cannot
	 * be re-established or the routine is absent, -2 on an SQLException and -3 on any other
	 * exception.
	 */
	public int existInServer(DB2Routine aRoutine) {
		int rc = 0;
		
		try {
			ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(aRoutine);
			if (Utility.reestablishConnection(conInfo, false, true)) {				
				Connection con = conInfo.getSharedConnection();
				DatabaseService dbService = ServiceFactory.createDatabaseService(conInfo, con);
				if (!dbService.existingInServer(aRoutine))
					rc = -1;
			} else 
				rc = -1;
		} catch (SQLException e) {
			rc = -2;
		} catch (Exception e) {
			rc = -3;
		}
		
		return rc;		
	}
	
	/**
	 * Binds parameters in model list order to 1-based marker positions, which matches the markers
	 * genCallDDL emitted for the same list size. The first parameter without a data type aborts
	 * binding with an exception.
	 */
	@SuppressWarnings("unchecked")
	protected void setParms ( EList parmList, CallableStatement cstmt, ConnectionInfo conInfo ) throws Exception {
		int columnNo = 0;
		Iterator iter = parmList.iterator();
		while ( iter.hasNext() ) {
			Parameter parm = (Parameter) iter.next();
			columnNo++;
			if (parm.getDataType() == null )
				throw new Exception("Data type not set for the stored procedure parameter"); //$NON-NLS-1$
			DataType parmType = RunUtility.getMemberType(parm);
			if ( parmType == null )
				throw new Exception("Can't determine datatype for stored procedure parameter"); //$NON-NLS-1$
			// Map the model's parameter mode (0 = IN, 1 = OUT, otherwise INOUT)
			// to the binding codes (1 = IN, 4 = OUT, 2 = INOUT)
			int parmMode = parm.getMode().getValue();
			if ( parmMode == 0 )
				parmMode = 1;
			else if ( parmMode == 1 )
				parmMode = 4;
			else
				parmMode = 2;
			// The JDBC type from the declared data type chooses the binding branch, while the
			// placeholder comes from the member type returned by RunUtility.getMemberType.
			int parmJDBCType = new Integer( (ModelUtil.getJdbcEnumType(conInfo, parm.getDataType())));
			String parmValue = getDefaultValue(parmType);
			bindInOutParameters(parmJDBCType, parmMode, cstmt, columnNo, parmValue);	
		}
	}
	
	// parmMode: 1 = IN, 4 = OUT, 2 = INOUT
	private static void bindInOutParameters(int SQLDataType, int parmMode, CallableStatement cstmt, int columnNo, String columnValue) throws Exception {
		switch (SQLDataType) {
		case Types.LONGVARCHAR:
		case Types.VARCHAR:
		// LONGVARCHAR and OTHER are bound as strings, and their outputs are registered as VARCHAR.
		case Types.OTHER:
			if( parmMode == 1 ) {
				cstmt.setString(columnNo, columnValue);	
			}
			else if ( parmMode == 4 ) {
				cstmt.registerOutParameter(columnNo, Types.VARCHAR);
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter(columnNo, Types.VARCHAR);
				cstmt.setString(columnNo, columnValue);	
			}
			break;
		case Types.CHAR:
			if( parmMode == 1 ) {
				cstmt.setString(columnNo, columnValue);	
			}
			else if ( parmMode == 4 ) {
				cstmt.registerOutParameter(columnNo, Types.CHAR);
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter(columnNo, Types.CHAR);
				cstmt.setString(columnNo, columnValue);	
			}
			break;
		case Types.TINYINT:
			if( parmMode == 1 ) {
				cstmt.setInt(columnNo, java.lang.Integer.parseInt(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.TINYINT );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.TINYINT );
				cstmt.setInt(columnNo, java.lang.Integer.parseInt(columnValue));
			}
			break;
		case Types.SMALLINT:
			if( parmMode == 1 ) {
				cstmt.setInt(columnNo, java.lang.Integer.parseInt(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.SMALLINT );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.INTEGER );
				cstmt.setInt(columnNo, java.lang.Integer.parseInt(columnValue));
			}
			break;
		case Types.INTEGER:
			if( parmMode == 1 ) {
				cstmt.setInt(columnNo, java.lang.Integer.parseInt(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.INTEGER );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.INTEGER );
				cstmt.setInt(columnNo, java.lang.Integer.parseInt(columnValue));
			}
			break;
		case Types.NUMERIC:
			if( parmMode == 1 ) {
				cstmt.setBigDecimal(columnNo, new BigDecimal(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.NUMERIC );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.NUMERIC );
				cstmt.setBigDecimal(columnNo, new BigDecimal(columnValue));
			}
			break;
		case Types.DECIMAL:
			if( parmMode == 1 ) {
				cstmt.setBigDecimal(columnNo, new BigDecimal(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.DECIMAL );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.DECIMAL );
				cstmt.setBigDecimal(columnNo, new BigDecimal(columnValue));
			}
			break;
		case Types.REAL:
			if( parmMode == 1 ) {
				cstmt.setFloat(columnNo, java.lang.Float.parseFloat(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.REAL );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.REAL );
				cstmt.setFloat(columnNo, java.lang.Float.parseFloat(columnValue));
			}
			break;
		case Types.FLOAT:
			if( parmMode == 1 ) {
				cstmt.setFloat(columnNo, java.lang.Float.parseFloat(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.FLOAT );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.FLOAT );
				cstmt.setFloat(columnNo, java.lang.Float.parseFloat(columnValue));
			}
			break;
		case Types.DOUBLE:
			if( parmMode == 1 ) {
				cstmt.setDouble(columnNo, java.lang.Double.parseDouble(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.DOUBLE );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.DOUBLE );
				cstmt.setDouble(columnNo, java.lang.Double.parseDouble(columnValue));
			}
			break;
		case Types.CLOB:
			if( parmMode == 1 ) {
				cstmt.setObject(columnNo, columnValue, Types.CLOB);
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.CLOB );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.CLOB );
				cstmt.setObject(columnNo, columnValue, Types.CLOB);
			}
			break;
		case Types.BLOB: 
			if( parmMode == 1 ) {
				// Binary and BLOB values are the placeholder text's bytes in the platform default
				// charset.
				cstmt.setObject(columnNo, columnValue.getBytes(), Types.BLOB);
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.BLOB );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.BLOB );
				cstmt.setObject(columnNo, columnValue.getBytes(), Types.BLOB);
			}
			break;
		case Types.DATALINK:
			if( parmMode == 1 ) {
				cstmt.setURL(columnNo, new URL(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.DATALINK );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.DATALINK );
				cstmt.setURL(columnNo, new URL(columnValue));
			}
			break;
		case Types.DATE:			
			if( parmMode == 1 ) {
				// Date.valueOf accepts only yyyy-[m]m-[d]d, which is why getDefaultValue forces
				// the US-locale pattern.
				cstmt.setDate(columnNo, java.sql.Date.valueOf(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.DATE );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.DATE );
				cstmt.setDate(columnNo, java.sql.Date.valueOf(columnValue));
			}
			break;
		case Types.TIME:
			if( parmMode == 1 ) {
				cstmt.setTime(columnNo, Time.valueOf(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.TIME );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.TIME );
				cstmt.setTime(columnNo, Time.valueOf(columnValue));
			}
			break;
		case Types.LONGVARBINARY:
		// LONGVARBINARY outputs are registered as VARBINARY.
		case Types.VARBINARY:
			if( parmMode == 1 ) {
				cstmt.setBytes(columnNo, columnValue.getBytes());
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.VARBINARY );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.VARBINARY );
				cstmt.setBytes(columnNo, columnValue.getBytes());
			}
			break;
		case Types.BINARY:
			if( parmMode == 1 ) {
				cstmt.setBytes(columnNo, columnValue.getBytes());
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.BINARY );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.BINARY );
				cstmt.setBytes(columnNo, columnValue.getBytes());
			}
			break;
		case Types.TIMESTAMP:
			if( parmMode == 1 ) {
				cstmt.setTimestamp(columnNo, Timestamp.valueOf(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.TIMESTAMP );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.TIMESTAMP );
				cstmt.setTimestamp(columnNo, Timestamp.valueOf(columnValue));
			}
			break;
		case Types.BIGINT:
			if( parmMode == 1 ) {
				cstmt.setLong(columnNo, Long.parseLong(columnValue));
			} 
			else if ( parmMode == 4 ) { 
				cstmt.registerOutParameter( columnNo, Types.BIGINT );
			}
			else if ( parmMode == 2 ) {
				cstmt.registerOutParameter( columnNo, Types.BIGINT );
				cstmt.setLong(columnNo, Long.parseLong(columnValue));
			}
			break;
			default:
				throw new Exception("Unsupported parameter data type " + SQLDataType); //$NON-NLS-1$
		 } 
	}	
}
