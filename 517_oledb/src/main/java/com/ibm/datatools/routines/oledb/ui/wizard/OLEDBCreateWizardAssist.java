/*
 * Drives an OLE DB table-function wizard against a DB2 database. It queries the database's OLE DB
 * helper table functions over the shared JDBC connection of dbConnection to list providers, data
 * sources, init properties, tables and columns, and to test connection strings. It previews data
 * by creating a temporary function and selecting 25 rows from it; the function name comes back
 * through a one-element array so the caller can later pass it to dropTempFunction. It also builds
 * CREATE FUNCTION, CREATE VIEW, CREATE TABLE, INSERT and COMMENT ON text around udfName.
 * buildOLEUDF opens a results-view entry in outputItem before starting the build, and the listener
 * callbacks report into that entry.
 */
package com.ibm.datatools.routines.oledb.ui.wizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.db2.routines.deploy.DeployPluginMessages;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.visitors.luw.RoutineSourceEditUtilLUW;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Serves as its own build listener, so newUDF, udfName, dbConnection and outputItem are shared
 * between the metadata queries, the DDL builders and the build callbacks.
 */
public class OLEDBCreateWizardAssist implements IActionListener{
    /**
     * Description text that getODBCProviders compares case-insensitively to leave the DB2 ODBC
     * driver out of its list.
     */
    private static final String DB2DESCRIPTION = "IBM DB2 ODBC DRIVER";
    /**
     * Init-property names that getCSOptions matches, trimmed and case-insensitively, to decide
     * which provider defaults are replaced by the wizard's values.
     */
    private static final String DATASOURCE="Data Source";
    private static final String INITIAL_CATALOG="Initial Catalog";
    private static final String USER_ID="User ID";
    private static final String PASSWORD="Password";
    
    private static final String VALUE_TRUE="true";
    
    /**
     * Upper bound applied to every column length read from a provider or typed into
     * getExtraFields; for example, a reported size of 65535 is stored as 32768.
     */
    private static final int LENGTH_CAP_SIZE=32768;
    
    private static final String DEFAULT_VIEW_NAME="OLEDBFunctionView";
    private static final String DEFAULT_TABLE_NAME="OLEDBFunctionTable";
    
    /**
     * Model object that the wizard fills in; its name and built flag are updated here, and
     * buildOLEUDF and saveUDFToProject act on it.
     */
    protected DB2UserDefinedFunction newUDF;
    /**
     * Every query and update in this class runs on this object's shared connection, so it must be
     * set before any of them is called.
     */
    private ConnectionInfo dbConnection;
    
    private String projectName;
    /**
     * Raw function name placed into the generated DDL, while newUDF may carry the catalog-format
     * form of the same name.
     */
    private String udfName;
    
    /**
     * Results-view entry created in buildOLEUDF; the listener callbacks write to it, so it holds a
     * value only after a build has started.
     */
    private OperationCommand outputItem;
    
    /**
     * Copied into the build options as the drop flag when buildOLEUDF runs.
     */
    private boolean dropExistingFunction;

    /**
     * Stores the name as given and does not rename the UDF; setUdfName is what also updates
     * newUDF's name.
     */
    public OLEDBCreateWizardAssist(DB2UserDefinedFunction aUDF, ConnectionInfo info, String name, String aProject) {
        super();
        newUDF=aUDF;
        dbConnection=info;
        udfName=name;
        projectName=aProject;
    }
    
    public ConnectionInfo getConnectionInfo()
    {
        return dbConnection;
    }
    
    public void setConnectionInfo(ConnectionInfo info)
    {
        dbConnection=info;
    }

    /**
     * Forwards each progress message from the routine services to the results-view entry of the
     * current build.
     */
    public void actionStatusChanged(ActionEvent ae)
    {
        appendMessage(outputItem,ae.getMessage());
    }
    
    public void actionCompleted(Object object, ActionEvent eventInfo)
    {
        // On either success code, flags the first extended options entry of the UDF as built. It
        // assumes that list is not empty. The final status is then passed to the results view.
        int eventCode=eventInfo.getActionEventCode();
        // 2 and 3 are the successful build/deploy event codes
        if(2 ==eventCode ||3 ==eventCode)
            ((DB2ExtendedOptions)newUDF.getExtendedOptions().get(0)).setBuilt(true);
        updateStatus(outputItem,eventCode);
    }
    
    /**
     * Takes udfName from the model's own name, so later DDL uses the name exactly as stored in the
     * UDF.
     */
    public void setUDF(DB2UserDefinedFunction newUDF)
    {
        this.newUDF=newUDF;
        udfName=newUDF.getName();
    }
    
    /**
     * Parses the DDL into a temporary routine and copies its return clause, return table and
     * function type onto udf. Only the first parsed parameter is added, and it is appended to
     * udf's existing parameters. Parse errors are collected but not inspected; if parsing yields
     * null, udf is left unchanged.
     */
    public void updateUDFWithSource(String ddl,DB2UserDefinedFunction udf)
    {
        ArrayList parseErrorList=new ArrayList();
        DB2UserDefinedFunction newRoutine=(DB2UserDefinedFunction)RoutineSourceEditUtilLUW.parseLUW(ddl,parseErrorList);
        if(null!=newRoutine)
        {
            udf.setReturnClause(newRoutine.getReturnClause());
            udf.setReturnTable(newRoutine.getReturnTable());
            udf.setFunctionType(newRoutine.getFunctionType());
            
            List parmList=newRoutine.getParameters();
            if(null!=parmList && parmList.size()>0)
                udf.getParameters().add(parmList.get(0));
        }
    }
    
    /**
     * Returns two parallel lists: index 0 holds provider descriptions (column 3) and index 1 holds
     * provider names (column 1). The IBMDADB2 provider is skipped in any letter case, so both
     * lists stay the same length.
     */
    public List[] getProvidersList() throws SQLException{
        int nameColumn=1;
        int descriptionColumn=3;
        List[] availableProviders=new List[2];
        String sql="SELECT * FROM TABLE(OLEDBProviders()) AS T";
        ResultSet result=executeQuery(sql,dbConnection.getSharedConnection());
        ArrayList descriptionList=new ArrayList();
        ArrayList nameList=new ArrayList();
        String currentProvider;
        while(result.next()){
          currentProvider=result.getString(nameColumn);
          if (!"IBMDADB2".equalsIgnoreCase(currentProvider))
          {
            descriptionList.add(result.getString(descriptionColumn));
            nameList.add(currentProvider);
          }
        }
        availableProviders[0]=descriptionList;
        availableProviders[1]=nameList;
        result.close();
        return availableProviders;
    }
    
    /*
     * Reads the initialization properties of the given provider;
     * the values passed in replace the provider's defaults.
     */
    public List[] getCSOptions(String aProvider, String dataSource,String initialCatalog, String userID, String password, boolean useDefault) throws SQLException{
        // A null provider yields null rather than empty lists, so callers must check before
        // indexing.
        if(aProvider==null)
            return null;
        ArrayList nameList=new ArrayList();
        ArrayList valueList=new ArrayList();
        List[] optionsList=new List[2];
        // With provider MSDASQL this builds SELECT DESCRIPTION, VALUE FROM
        // TABLE(OLEDBInitProps('MSDASQL')) AS T.
        String sql=new StringBuilder("SELECT DESCRIPTION, VALUE FROM TABLE(OLEDBInitProps(")
        .append( '\'' )
        .append(aProvider)
        .append( '\'' ).append( ')' ).append(") AS T").toString();
        ResultSet result=executeQuery(sql,dbConnection.getSharedConnection());
        String name;
        while(result.next()){
          name=result.getString(1).trim();
          nameList.add(name);
          // The order of checks matters. Data Source is always replaced, even with null. Initial
          // Catalog is replaced only when the given catalog is non-empty, which requires
          // initialCatalog to be non-null. User ID and Password are replaced only when useDefault
          // is false. Every other property keeps the provider's trimmed default, so names and
          // values stay index-aligned.
          if(DATASOURCE.equalsIgnoreCase(name))
              valueList.add(dataSource);
          else
            if(!initialCatalog.equals("") && INITIAL_CATALOG.equalsIgnoreCase(name))
                valueList.add(initialCatalog);
            else 
                if(USER_ID.equalsIgnoreCase(name)&& !useDefault)
                    valueList.add(userID);
                else
                    if(PASSWORD.equalsIgnoreCase(name)&& !useDefault){
                        valueList.add(password);
                    }
                    else
                        valueList.add(result.getString(2).trim());
        }
        // Index 0 holds property names and index 1 holds the matching values.
        optionsList[0]=nameList;
        optionsList[1]=valueList;
        result.close();
        return optionsList;
    }
    
    /**
     * connString is inserted verbatim as the function argument, so it must already be a quoted SQL
     * string literal.
     */
    public List getTables(String connString) throws SQLException{
    if(connString==null)
        return null;
    String sql=new StringBuilder("SELECT SCHEMA, NAME FROM TABLE(OLEDBListTables(")
      .append(connString).append(")) AS T").toString();
    ResultSet result=executeQuery(sql,dbConnection.getSharedConnection());
    ArrayList tables=new ArrayList();
    StringBuffer sb;
    while(result.next()){
        sb=new StringBuffer();
      // A blank schema gives just the table name. Otherwise the entry is SCHEMA.NAME, for example
      // HR.EMP; both parts are trimmed.
      if (result.getString(1).trim().equals(""))
        sb.append(result.getString(2).trim());
      else
        sb.append(result.getString(1).trim())
          .append(".")
          .append(result.getString(2).trim());
      tables.add(sb.toString());
    }
    result.close();
    return tables;
    }
    
    /**
     * True as soon as the provider returns at least one column row for the table; the result set
     * and its statement are closed on both paths.
     */
    public boolean isColumnEnumerationAllowed(String connString,String table) throws SQLException{
        // Returns false without querying when either argument is null.
        if(connString==null||table==null)
            return false;
        // The table name is wrapped in single quotes without escaping, so a name containing a
        // quote must be doubled by the caller.
        String sql=new StringBuilder("SELECT NAME FROM TABLE(OLEDBListColumns(")
          .append(connString).append(",")
          .append( '\'' ).append(table).append( '\'' ).append(")) AS T").toString();
        ResultSet result=executeQuery(sql,dbConnection.getSharedConnection());
        // Only the first row is fetched; one column is enough to answer the question.
        boolean found=result.next();
        result.getStatement().close();
        return found;
    }
    
    /**
     * Returns five parallel lists: names, DB2 type names, capped lengths, precisions and scales.
     * For example, a column reported as VARCHAR with size 100000 gives length 32768.
     */
    public List[] getColumnsInfo(String connString,String table) throws SQLException{
        if(connString==null||table==null)
            return null;
        List columnList=new ArrayList();
        List db2TypeList=new ArrayList();
        List lengthList=new ArrayList();
        List precisionList=new ArrayList();
        List scaleList=new ArrayList();
        List[] values=new List[5];
        String sql=new StringBuilder("SELECT NAME, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM TABLE(OLEDBListColumns(")
        .append(connString).append(",")
        .append('\'').append(table).append('\'').append( ')' ).append(") AS T").toString();
        ResultSet result=executeQuery(sql,dbConnection.getSharedConnection());
        int tempLength;
        while(result.next()) {
          columnList.add(result.getString(1).trim());
          db2TypeList.add(result.getString(2).trim());
          // JDBC getInt returns 0 for SQL NULL, so a column without a reported size is stored with
          // length 0.
          tempLength=result.getInt(3);
          if(tempLength>LENGTH_CAP_SIZE)
              lengthList.add(new Integer(LENGTH_CAP_SIZE));
          else
              lengthList.add(new Integer(result.getInt(3)));
          precisionList.add(new Integer(result.getInt(4)));
          scaleList.add(new Integer(result.getInt(5)));
        }
        values[0]=columnList;
        values[1]=db2TypeList;
        values[2]=lengthList;
        values[3]=precisionList;
        values[4]=scaleList;
        result.close();
        return values;
    }
    
    /*
     * get columns info for the given table, use column names specified in filter 
     */
    public List[] getColumnsInfo(String connString,String table,String filter) throws SQLException{
        // A null or empty filter falls back to the unfiltered lookup, so every column is returned.
        if(connString==null||table==null)
            return null;
        if(filter==null || "".equals(filter))
            return getColumnsInfo(connString,table);
        List columnList=new ArrayList();
        List db2TypeList=new ArrayList();
        List lengthList=new ArrayList();
        List precisionList=new ArrayList();
        List scaleList=new ArrayList();
        List[] values=new List[5];
        StringBuffer sql=new StringBuffer(300);
        sql.append("SELECT NAME, DB2TYPE, COLUMNSIZE, PRECISION, SCALE ")
        .append("FROM TABLE(OLEDBListColumns(")
        .append(connString).append(",")
        .append('\'').append(table).append('\'').append( ')' ).append(") AS T") 
        .append(" WHERE NAME IN(")
        .append(filter)
        .append(')');
        
        ResultSet result=executeQuery(sql.toString(),dbConnection.getSharedConnection());
        int tempLength;
        while(result.next()) {
          columnList.add(result.getString(1).trim());
          db2TypeList.add(result.getString(2).trim());
          tempLength=result.getInt(3);
          if(tempLength>LENGTH_CAP_SIZE)
              lengthList.add(new Integer(LENGTH_CAP_SIZE));
          else
              lengthList.add(new Integer(result.getInt(3)));
          precisionList.add(new Integer(result.getInt(4)));
          scaleList.add(new Integer(result.getInt(5)));
        }
        values[0]=columnList;
        values[1]=db2TypeList;
        values[2]=lengthList;
        values[3]=precisionList;
        values[4]=scaleList;
        result.close();
        return values;
    }
    
    /**
     * Like the filtered getColumnsInfo, but it also returns the provider's OLE DB type name at
     * index 1. That shifts the DB2 type, length, precision and scale to indexes 2 through 5.
     */
    public List[] getFullColumnsInfo(String connString,String table,String filter) throws SQLException{
        if(connString==null||table==null)
            return null;
        if(filter==null || "".equals(filter))
            return getColumnsInfo(connString,table);
        List columnList=new ArrayList();
        List oleTypeList=new ArrayList();
        List db2TypeList=new ArrayList();
        List lengthList=new ArrayList();
        List precisionList=new ArrayList();
        List scaleList=new ArrayList();
        List[] values=new List[6];
        StringBuffer sql=new StringBuffer(300);
        sql.append("SELECT NAME, TYPE, DB2TYPE, COLUMNSIZE, PRECISION, SCALE ")
        .append("FROM TABLE(OLEDBListColumns(")
        .append(connString).append(",")
        .append( '\'' ).append(table).append( '\'' ).append( ')' ).append(") AS T") 
        .append(" WHERE NAME IN(")
        .append(filter)
        .append( ')' );
        ResultSet result=executeQuery(sql.toString(),dbConnection.getSharedConnection());
        int tempLength;
        while(result.next()) {
          columnList.add(result.getString(1).trim());
          oleTypeList.add(result.getString(2).trim());
          db2TypeList.add(result.getString(3).trim());
          tempLength=result.getInt(4);
          if(tempLength>LENGTH_CAP_SIZE)
              lengthList.add(new Integer(LENGTH_CAP_SIZE));
          else
              lengthList.add(new Integer(result.getInt(4)));
          precisionList.add(new Integer(result.getInt(5)));
          scaleList.add(new Integer(result.getInt(6)));
        }
        values[0]=columnList;
        values[1]=oleTypeList;
        values[2]=db2TypeList;
        values[3]=lengthList;
        values[4]=precisionList;
        values[5]=scaleList;
        result.close();
        return values;
    }
    
    
    /**
     * Returns trimmed column names in provider order, or null when either argument is null.
     */
    public List getColumnsName(String connString,String table) throws SQLException{
        if(connString==null||table==null)
            return null;
        ArrayList columns=new ArrayList();
        String sql=new StringBuilder("SELECT NAME FROM TABLE(OLEDBListColumns(")
        .append(connString).append(",")
        .append( '\'' ).append(table).append( '\'' ).append( ')' ).append(") AS T").toString();
        ResultSet result=executeQuery(sql,dbConnection.getSharedConnection());
        while(result.next()) 
          columns.add(result.getString(1).trim());
        result.close();
        return columns;
    }
    
    /**
     * Maps a DB2 type name, by prefix, to a list of [Integer code, canonical type name, Boolean
     * FOR BIT DATA]. The caller has to read the results from this list, because reassigning the
     * parameters does not reach it. If no prefix matches, the code is -1 and the type name is the
     * sqlTypeString passed in. The tests are case-sensitive and run in order, so a longer name
     * that starts with an earlier prefix takes that earlier branch.
     */
    public static List parseDB2Type(String aDB2Type,String sqlTypeString,boolean forBit){
    List list=new ArrayList();
    int type=-1;
    // The flag is reset here, so FOR BIT DATA is reported only when one of the character branches
    // below finds that suffix.
    forBit=false;
    if (aDB2Type.startsWith("CHAR".toUpperCase())) {
      sqlTypeString = "CHAR".toUpperCase();
      if (aDB2Type.endsWith("FOR BIT DATA".toUpperCase()))
        forBit = true;
      type=6;
    }
    else
      if (aDB2Type.startsWith("VARCHAR".toUpperCase())) {
        sqlTypeString = "VARCHAR".toUpperCase();
        if (aDB2Type.endsWith("FOR BIT DATA".toUpperCase()))
          forBit = true;
        type=7;
      }
      else
        if (aDB2Type.startsWith("LONG VARCHAR".toUpperCase())) {
          sqlTypeString = "LONG VARCHAR".toUpperCase();
          if (aDB2Type.endsWith("FOR BIT DATA".toUpperCase()))
            forBit = true;
          type=8;
        }
        else
          if (aDB2Type.startsWith("CLOB".toUpperCase()) )
          {
            sqlTypeString = "CLOB".toUpperCase();
            type=9;
          }
          else
            if (aDB2Type.startsWith("BLOB".toUpperCase()))
              {
                sqlTypeString = "BLOB".toUpperCase();
                type=17;
              }
              else
                if (aDB2Type.startsWith("SMALLINT".toUpperCase())) {
                  sqlTypeString = "SMALLINT".toUpperCase();
                  type=0;
                }
                else
                  if (aDB2Type.startsWith("INT".toUpperCase()) ||aDB2Type.startsWith("INTEGER".toUpperCase())) {
                    sqlTypeString = "INTEGER".toUpperCase();
                    type=1;
                  }
                  else
                    if (aDB2Type.startsWith("BIGINT".toUpperCase())) {
                      sqlTypeString = "BIGINT".toUpperCase();
                      type=18;
                    }
                    else
                      if (aDB2Type.startsWith("DECIMAL".toUpperCase())||aDB2Type.startsWith("DEC".toUpperCase())) {
                        sqlTypeString = "DECIMAL".toUpperCase();
                        type=2;
                      }
                      else
                        if (aDB2Type.startsWith("REAL".toUpperCase())) {
                          sqlTypeString = "REAL".toUpperCase();
                          type=3;
                        }
                        else
                          if (aDB2Type.startsWith("DOUBLE".toUpperCase()) ) {
                            sqlTypeString = "DOUBLE".toUpperCase();
                            type=4;
                          }
                          else
                            if (aDB2Type.startsWith("DATE".toUpperCase())) {
                              sqlTypeString = "DATE".toUpperCase();
                              type=14;
                            }
                            else
                                if (aDB2Type.startsWith("TIME".toUpperCase())) {
                                  sqlTypeString = "TIME".toUpperCase();
                                  type=15;
                                }
                                else
                                  if (aDB2Type.startsWith("TIMESTAMP".toUpperCase())) {
                                    sqlTypeString = "TIMESTAMP".toUpperCase();
                                    type=16;
                                  }
                                  else
                                    if (aDB2Type.startsWith("GRAPHIC".toUpperCase())) {
                                      sqlTypeString = "GRAPHIC".toUpperCase();
                                      type=10;
                                    }
                                    else
                                      if (aDB2Type.startsWith("VARGRAPHIC".toUpperCase())) {
                                        sqlTypeString = "VARGRAPHIC".toUpperCase();
                                        type=11;
                                      }
                                      else
                                        if (aDB2Type.startsWith("LONG VARGRAPHIC".toUpperCase())) {
                                          sqlTypeString = "LONG VARGRAPHIC".toUpperCase();
                                          type=12;
                                        }
                                        else
                                          if (aDB2Type.startsWith("DBCLOB".toUpperCase())) {
                                            sqlTypeString = "DBCLOB".toUpperCase();
                                            type=13;
                                          }
    list.add(new Integer(type));
    list.add(sqlTypeString);
    list.add(new Boolean(forBit));
    return list;
    }
    
    /*
     * Builds the length, precision/scale and FOR BIT DATA part of a column type.
     * db2Fields: (2) column size, (4) precision, (5) scale, (6) for bit data flag
     */
    public String getExtraFields(String aDB2Type,List db2Fields){
        // Returns the parenthesised suffix for a column type, or an empty string for types that
        // take none. The db2Fields entries are read as Strings; index 3 is appended inside the
        // length parentheses.
        int precisionValue=0;
        int scaleValue=0;
        String cType=aDB2Type;
        String extraFields="";
        if (cType.equals("VARCHAR")
            || cType.equals("CLOB")
            || cType.equals("BLOB")
            || cType.equals("GRAPHIC")
            || cType.equals("VARGRAPHIC")
            || cType.equals("DBCLOB") ) {
          // A blank size is treated as 0 for the cap check, and a non-numeric size throws
          // NumberFormatException because that exception is not caught here. A size of "40000"
          // becomes "(32768" and a size of "100" stays "(100".
          String sizeText=((String) db2Fields.get(2)).trim();
          int tempLength=sizeText.equals("") ? 0 : Integer.parseInt(sizeText);
          if(tempLength > LENGTH_CAP_SIZE)
              extraFields+="("+Integer.toString(LENGTH_CAP_SIZE);
          else
              extraFields+="(" + ((String) db2Fields.get(2));
          // A blank size falls back to a length of 8, so VARCHAR with an empty size and an empty
          // index 3 becomes VARCHAR(8).
          if (((String) db2Fields.get(2)).trim().equals(""))
            extraFields+="8";
          if (!((String)db2Fields.get(3)).equals(""))
            extraFields+=(String)db2Fields.get(3) + ")";
          else
            extraFields+=")";
        }
        else if(cType.equals("CHAR")){
           // CHAR does not apply the length cap. Size "10" gives "(10)" and a blank size gives
           // "(8)".
           extraFields += "(" + ((String) db2Fields.get(2));
           if (((String) db2Fields.get(2)).trim().equals(""))
            extraFields+="8)";
           else
            extraFields+=")";
        }
        else if(cType.equals("DECIMAL")||
                cType.equals("DEC")){

        	
        	try
            {
        		// If precision fails to parse, both values stay 0. If only scale fails, the parsed
        		// precision is kept and scale stays 0.
        		precisionValue=Integer.parseInt((String)db2Fields.get(4));
                scaleValue=Integer.parseInt((String)db2Fields.get(5));
            }
            catch(NumberFormatException ne)
            {
                // ignore, keep the values parsed so far
            }
            // The clamps keep the result valid. Precision "10" with scale "12" gives "(10,10)",
            // and an unparsable precision gives "(1,0)".
            if (precisionValue<1)
                precisionValue=1;
            if(scaleValue > precisionValue)
                scaleValue=precisionValue;
        	
            extraFields+="("+Integer.toString(precisionValue)+",";
            extraFields+=Integer.toString(scaleValue)+")";   
        }
        // Only the three character types can get the suffix, and only when index 6 is exactly
        // "true". For example, CHAR size "16" becomes "(16) FOR BIT DATA". LONG VARCHAR gets no
        // length, only the suffix.
        if(cType.equals("CHAR")
            ||cType.equals("VARCHAR")        
            ||cType.equals("LONG VARCHAR")){
          if(((String)db2Fields.get(6)).equals(VALUE_TRUE))
              extraFields+=" FOR BIT DATA";
        }
        return extraFields;
    }
    
    /**
     * Creates a uniquely named temporary table function over the source and returns a result set
     * capped at 25 rows. The statement behind that result set stays open with it, and the created
     * function stays in the database until the caller drops it using tempFuncName[0].
     */
    public ResultSet getSampleContent(List returnColumns,List returnTypes,boolean isDTS,String connString,String table,String[] tempFuncName) throws SQLException{
        long timeStamp=System.currentTimeMillis();
        // The name is "temp" followed by the current time in milliseconds, for example
        // temp1700000000000.
        String functionName=new StringBuilder("temp").append(Long.toString(timeStamp)).toString();
        StringBuffer sql=new StringBuffer(200);
        String tempCon;
        //create the function
        if(isDTS)
          sql.append(new StringBuilder("CREATE FUNCTION ").append(functionName).append(" (cmd VARCHAR(255)) ").toString());            
        else
          sql.append(new StringBuilder("CREATE FUNCTION ").append(functionName).append(" () ").toString());
        sql.append("RETURNS TABLE (");
        int columnCount=returnColumns.size();
        StringBuffer buf;
        int i=0;
        // All columns but the last are followed by ", " and the last by ")". Each name is wrapped
        // in double quotes with its case kept. returnColumns must hold at least one entry and be
        // aligned with returnTypes.
        for(;i< columnCount-1;i++){
            buf=new StringBuffer((String)returnColumns.get(i));
            buf.insert(0,'\"');
            buf.insert(buf.length(),'\"');
            sql.append(buf.toString()).append(" ");
            sql.append(new StringBuilder(String.valueOf((String)returnTypes.get(i))).append(", ").toString());
        }
        buf=new StringBuffer((String)returnColumns.get(i));
        buf.insert(0,'\"');
        buf.insert(buf.length(),'\"');
        sql.append(buf.toString()).append(" ");
        sql.append((String)returnTypes.get(i)).append(") ");
        //add the external function definition
        sql.append("LANGUAGE OLEDB ");        
        // connString is a quoted SQL literal here, as in getTables. Dropping its first character
        // leaves its closing quote to end the literal opened by '!. For table SALES and connString
        // 'Provider=X;' the clause reads EXTERNAL NAME '!SALES!Provider=X;'. The DTS form leaves
        // the table part empty: '!!Provider=X;'.
        if(isDTS){
            sql.append("EXTERNAL NAME ").append("'!");
            sql.append('!');
            tempCon=connString.substring(1,connString.length());
        }
        else{
            sql.append("EXTERNAL NAME ").append("'!");
            sql.append(table).append('!');
            tempCon=connString.substring(1,connString.length());
        }
        sql.append(tempCon);
        
        executeUpdate(sql.toString(),dbConnection.getSharedConnection());
        
        //select 25 rows. If it's DTS, append select * FROM (table) clause
        if(isDTS){
            sql.setLength(0);
            sql.append("SELECT * FROM TABLE(").append(functionName)
            .append("('SELECT * FROM ").append(table).append("')")
            .append( ')' ).append(" AS T ").append("FETCH FIRST 25 ROWS ONLY");
        }
        else{
            sql.setLength(0);
            sql.append("SELECT * FROM TABLE(").append(functionName).append("()")
            .append( ')' ).append(" AS T ").append("FETCH FIRST 25 ROWS ONLY");
        }   
        //return the function name back so that we can drop the function later
        if(tempFuncName!=null)
            tempFuncName[0]=functionName;
        return executeQuery(sql.toString(),dbConnection.getSharedConnection());
    }
    
    /**
     * Works like getSampleContent, but the function takes one VARCHAR(700) argument and is called
     * with the user's query. Column names are not quoted here, and the query is wrapped in single
     * quotes without escaping.
     */
    public ResultSet getSampleContentForQuery(List returnColumns,List returnTypes,String connString,String query,String[] tempFuncName) throws SQLException{
        long timeStamp=System.currentTimeMillis();
        String functionName=new StringBuilder("temp").append(Long.toString(timeStamp)).toString();
        StringBuffer sql=new StringBuffer(500);
        //create the function
        sql.append("CREATE FUNCTION ").append(functionName).append(" (VARCHAR (700)) ");
        sql.append("RETURNS TABLE (");
        int columnCount=returnColumns.size();
        int i=0;
        for(;i< columnCount-1;i++)
            sql.append((String)returnColumns.get(i)).append(" ").append((String)returnTypes.get(i)).append(", ");
        sql.append((String)returnColumns.get(i)).append(" ").append((String)returnTypes.get(i)).append(") ");
        //add the external function definition
        sql.append("LANGUAGE OLEDB ");
        sql.append("EXTERNAL NAME ").append("'!");
        sql.append('!');
        sql.append(connString.substring(1,connString.length()));
        
        executeUpdate(sql.toString(),dbConnection.getSharedConnection());
        //select 25 rows of the query result
        sql.setLength(0);
        sql.append("SELECT * FROM TABLE(").append(functionName)
          .append("('").append(query).append("')").append( ')' )
          .append(" AS T ").append("FETCH FIRST 25 ROWS ONLY");
        //return the function name back so that we can drop the function later
        if(tempFuncName!=null)
            tempFuncName[0]=functionName;
        return executeQuery(sql.toString(),dbConnection.getSharedConnection());
    }

    /**
     * Reports false for a null or empty name and also when the DROP fails. The SQLException is
     * swallowed, so callers learn only whether the drop ran.
     */
    public boolean dropTempFunction(String funcName){
        boolean isDropped=false;
        if(funcName==null || funcName.equals(""))
            return false;
        try
        {
            String sql=new StringBuilder("DROP FUNCTION ").append(funcName).toString();
            isDropped=executeUpdate(sql,dbConnection.getSharedConnection());
        }
        catch(SQLException e){
        }
        
        return isDropped;    
    }
    
    public List getODBCProviders() throws SQLException{
        // Lists data sources from the MSDASQL Enumerator. A row is kept when its description is
        // empty or is anything other than the DB2 ODBC driver's description.
        String sql="SELECT NAME,DESCRIPTION FROM TABLE (OLEDBDataSources(" + '\''+"MSDASQL Enumerator" + '\''+ ")) AS T";
        ResultSet result=executeQuery(sql,dbConnection.getSharedConnection());
        
        ArrayList list=new ArrayList();
        while(result.next()){
            
            String description=result.getString(2);
            if(description==null||"".equals(description))
                list.add(result.getString(1));
            else if(!OLEDBCreateWizardAssist.DB2DESCRIPTION.equalsIgnoreCase(description))
                list.add(result.getString(1));
        }
        result.getStatement().close();
        return list;
    }
    
    /**
     * Returns null when either argument is null, so callers that go straight to next() depend on
     * both being set. The Statement is not closed here, because JDBC closes a statement's result
     * sets with it; the caller releases it by closing the result set's statement.
     */
    public ResultSet executeQuery(String query,Connection connection) throws SQLException
    {
        ResultSet result=null;
        if(query!=null && connection!= null)
        {
            Statement stmt=connection.createStatement();
            result=stmt.executeQuery(query);
        }
        return result;
    }
    
    /**
     * Returns true once the update has executed and false when either argument is null. Errors
     * propagate, and the statement is closed on both paths.
     */
    public boolean executeUpdate(String query,Connection connection) throws SQLException
    {
        if(query!=null && connection!= null)
        {
            Statement stmt=connection.createStatement();
            try {
                stmt.executeUpdate(query);
            } finally {
                stmt.close();
            }
            return true;
        }
        return false;
    }
    
    /**
     * Same as the two-argument executeQuery, but setMaxRows limits the rows returned. Per JDBC, 0
     * means no limit.
     */
    public ResultSet executeQuery(String query,Connection connection,int rows) throws SQLException
    {
        ResultSet result=null;
        if(query!=null && connection!= null)
        {	    	
            Statement stmt=connection.createStatement();
            stmt.setMaxRows(rows);
            result=stmt.executeQuery(query);
        }
        return result;
    }

    public boolean testOLEConnection(String connectString) throws SQLException{
        return testOLEConnection(connectString, dbConnection.getSharedConnection());
    }

    /**
     * Runs VALUES OLEDBTESTCONNECT(...) with the string inserted verbatim, so it must be a quoted
     * literal. Success means the first row's first column is exactly 1; an empty string or a
     * missing connection gives false without querying.
     */
    public boolean testOLEConnection(String connectString,Connection jdbcConn) throws SQLException{
        if(connectString==null || connectString.equals("") || jdbcConn==null )
            return false;
        boolean success=false;
        String sql=new StringBuilder("VALUES OLEDBTESTCONNECT(").append(connectString).append(")").toString();
        ResultSet result=executeQuery(sql,jdbcConn);
        if (result.next()) {
          if (result.getInt(1) == 1)
            success = true;
        }
        result.close();
        return success;
    }


    
    public String getDefaultViewName(){
        return OLEDBCreateWizardAssist.DEFAULT_VIEW_NAME;
    }
    
    public String getDefaultTableName(){
        return OLEDBCreateWizardAssist.DEFAULT_TABLE_NAME;
    }
    
    /**
     * Builds the function DDL from udfName. The argument list is (cmd VARCHAR(255)) for DTS, ()
     * for a table source and (cmd VARCHAR (700)) for a query. columnsSummary rows supply the name
     * at index 0 and the type at index 2. For fromTable, not DTS, table T and one row ID/INTEGER,
     * the result is CREATE FUNCTION F () RETURNS TABLE ( "ID" INTEGER) LANGUAGE OLEDB EXTERNAL
     * NAME '!T!conn' with single-space separators.
     */
    public String getDDL(boolean isDTS,boolean fromTable,boolean appendNewLine,List columnsSummary,String tableName, String connString){
        StringBuffer sb= new StringBuffer(500);
        sb.append("CREATE FUNCTION ").append(udfName).append(' ');
        if(isDTS)
            sb.append("(cmd VARCHAR(255)) ");
        else if( fromTable)
            sb.append("() ");
        else
            sb.append("(cmd VARCHAR (700)) ");
        
        appendNewLine(appendNewLine,sb);
        sb.append("RETURNS TABLE (");
        if(columnsSummary!=null){
              int size=columnsSummary.size();
              List row;
              for(int i=0;i<size;i++){
                  row=(List)columnsSummary.get(i);
                  sb.append(' ').append('"').append((String)row.get(0)).append("\" ").append((String)row.get(2)).append(',');
              }
              // Removes the comma after the last column, and only when at least one column was
              // added, so a null or empty summary gives RETURNS TABLE ().
              if(size>0)
                  sb.deleteCharAt(sb.length()-1);
        }
        sb.append(") ");
        appendNewLine(appendNewLine,sb);
        sb.append("LANGUAGE OLEDB ");
        appendNewLine(appendNewLine,sb);
        sb.append("EXTERNAL NAME '!");
        // Only a non-DTS table source names the table between the two '!' marks. Every other case
        // produces '!!' followed by connString, which is appended verbatim and then closed with a
        // single quote.
        if(fromTable ){
            if(isDTS)
                sb.append('!');
            else
              sb.append(tableName).append("!");
        }
        else
            sb.append("!");
        sb.append(connString).append("' ");
        return sb.toString();
    }
    
    /**
     * Adds the platform line separator when formatting for display, or a single space otherwise,
     * so tokens on either side stay separated. It returns the same buffer it was given.
     */
    protected StringBuffer appendNewLine(boolean append, StringBuffer sb){
        if(append)
            sb.append(System.getProperty("line.separator"));
        else
            sb.append(' ');
        return sb;
    }
    
    /**
     * Returns false without executing when the connection or DDL is null or the DDL is empty. A
     * failure is rethrown after the statement is closed in finally.
     */
    public static boolean executeDDL(String ddl, Connection conn) throws SQLException {
        if( conn==null||ddl==null||ddl.equals("") )
            return false;
        
        Statement stmt = null;
        try {
          stmt = conn.createStatement();
          stmt.executeUpdate(ddl);
          stmt.close();
        } catch (SQLException ex) {
          throw ex;
        } finally {
          if (stmt != null)
            stmt.close();
        }
      return true;
      }
    
    /**
     * udfName keeps the text exactly as typed for the DDL. The model gets the catalog-format form
     * of the same name, which is resolved against the current connection, so dbConnection must be
     * set first.
     */
    public void setUdfName(String name){
        udfName=name;
        newUDF.setName(SQLIdentifier.toCatalogFormat(name,dbConnection));
    }
    
    public void setDropExisting(boolean dropExisting){
        dropExistingFunction=dropExisting;
    }
    
    public int getMaxDataLength(){
        return OLEDBCreateWizardAssist.LENGTH_CAP_SIZE;
    }
    /*
     * isTable - source is table or not
     * viewSource - necessary info for the select statement of the view stmt
     * viewName - null or empty string if view was not specified
     * return empty string for nullOrEmpty string viewName
     */
    public String createViewDDL(boolean isTable,String viewSource,boolean isDTS, String viewName,boolean addNewLine){
        // With no view name, no view DDL is produced and the empty string is returned.
        if(viewName==null||viewName.equals(""))
            return "";
        StringBuffer ddl=new StringBuffer(200);
        // For a DTS table with view V, function F and source SRC, this gives CREATE VIEW V AS
        // (SELECT * FROM TABLE( F ('SELECT * FROM SRC')) AS T), spacing aside. A plain table calls
        // F (). A query source is wrapped as a single-quoted argument without escaping.
        if(isTable){
            if(isDTS){
                ddl.append("CREATE VIEW ").append(viewName);
                appendNewLine(addNewLine,ddl);
                ddl.append("AS ")
                  .append("(SELECT * FROM TABLE( ").append(udfName).append(" ('SELECT * FROM ")
                  .append(viewSource)
                  .append("')")
                  .append( ')' )
                  .append(" AS T) ");
                
            }
            else{
                ddl.append("CREATE VIEW ").append(viewName);
                appendNewLine(addNewLine,ddl);
                ddl.append("AS ")
                   .append("(SELECT * FROM TABLE( ").append(udfName).append(" () ")
                   .append( ')' ).append(" AS T) ");
            }
        }
        else{
            ddl.append("CREATE VIEW ").append(viewName);
            appendNewLine(addNewLine,ddl);
            ddl.append("AS ")
              .append("(SELECT * FROM TABLE( ").append(udfName)
              .append(" (") .append( '\'' )
              .append(viewSource)
              .append( '\'' ).append( ')' ).append( ')' )
              .append(" AS T) ");
        }
        return ddl.toString();
    }
    
    /**
     * Returns an empty string for a null or empty collection. Each row gives the name at index 0,
     * which is quoted and uppercased, and the type at index 2. Rows [id, x, INTEGER] and [name, x,
     * VARCHAR(20)] give CREATE TABLE T("ID" INTEGER, "NAME" VARCHAR(20)) plus a trailing
     * separator.
     */
    public String createTableDDL(String tableName,boolean addNewLine, List collection){
        if(collection==null || collection.size()<1)
            return "";
        StringBuffer ddl=new StringBuffer(200);
        ddl.append("CREATE TABLE ").append(tableName).append('(');
        String name;
        List row;
        int count=collection.size();
        int i=0;
        for(;i<count-1;i++){
            row=(List)collection.get(i);
            name=(String)row.get(0);
            ddl.append(addQoutes(name)).append(' ')
            .append((String)row.get(2)).append(',');
            appendNewLine(addNewLine,ddl);
        }
        if(count>0){
            row=(List)collection.get(count-1);
            name=(String)row.get(0);
            ddl.append(addQoutes(name)).append(' ')
            .append((String)row.get(2)).append( ')' );
            appendNewLine(addNewLine,ddl);
        }
        return ddl.toString();
    }
    
    /*
     * tableName - the target table to insert the data
     */
    public String insertTableDDL(boolean isTable,String source,boolean isDTS, String tableName, boolean addNewLine){
        // Returns an empty string for a missing target table. Otherwise the INSERT selects every
        // column from the function in the same call form that createViewDDL uses. For example, a
        // query source Q gives INSERT INTO T SELECT * FROM TABLE(F('Q')) AS T.
        if(tableName==null || tableName.equals(""))
            return "";
        StringBuffer ddl=new StringBuffer(200);
        ddl.append("INSERT INTO ").append(tableName);
        appendNewLine(addNewLine,ddl);
        ddl.append("SELECT * FROM TABLE(").append(udfName);
        if(isTable){
            if(isDTS){
                ddl.append("('SELECT * FROM ").append(source).append("'))")
                .append(" AS T");
            }else{
                ddl.append("()) AS T");
            }
        }
        else{
          ddl.append( '(' ).append( '\'' ).append(source).append( '\'' ).append( ')' ).append( ')' ).append(" AS T");

        }
        return ddl.toString();
    }
    
    /*
     * DDL to comment on a table
     */
    public String commentOnDDL(String tableName,String comment,boolean addNewLine){
        // Returns an empty string unless both the table name and the comment are non-empty.
        if(tableName==null || tableName.equals("")||comment==null||comment.equals(""))
            return "";
        StringBuffer ddl=new StringBuffer(200);
        ddl.append("COMMENT ON TABLE ").append(tableName);
        appendNewLine(addNewLine,ddl);
        ddl.append("IS '");
        // With returnDelims set, each single quote comes back as its own token and is doubled to
        // escape it. For example, it's becomes IS 'it''s'.
        StringTokenizer tokenizer=new StringTokenizer(comment, "'", true);
        while(tokenizer.hasMoreTokens()){
            String token=tokenizer.nextToken();
            ddl.append("'".equals(token) ? "''" : token);
        }
        ddl.append('\'');
        return ddl.toString();
    }
    
        /**
         * Wraps the name in double quotes and uppercases the whole result, so id becomes "ID".
         * Names that differ only in case therefore end up the same.
         */
        protected String addQoutes(String aColumnName){
        StringBuffer buf = new StringBuffer(aColumnName);
        buf.insert(0, '"');
        buf.insert(buf.length(), '"');
        return buf.toString().toUpperCase();
    }
    
    /**
     * Builds the UDF on the calling thread and commits on success, dropping an existing function
     * when setDropExisting asked for it. outputItem is created and shown in the results view
     * before this object is added as a listener. The callbacks report into that entry, so it must
     * exist before build starts.
     */
    public void buildOLEUDF() throws Exception
    {
        IRoutineServices services = ServicesAPI.getServices(dbConnection, newUDF);
        BuildOptions bOptions = new BuildOptions();
        bOptions.setDoInSeparateThread(false);
        bOptions.setCommitOnSuccess(true);
        bOptions.setDropFlag(dropExistingFunction);
        bOptions.setSourceConnectionInfo(dbConnection);
        IConnectionProfile profile= dbConnection.getConnectionProfile();
        String dbName=ConnectionProfileUtility.getDatabaseName(profile);
        // The entry is labelled with the UDF name, the connection profile name and the database
        // name taken from that profile.
        outputItem = new OperationCommand(4,NLS.bind(DeployPluginMessages.DEPLOY_OPERATION, new Object[]{newUDF.getName()}),newUDF.getName(),profile.getName(),dbName);
        ResultsViewAPI.getInstance().createNewInstance(outputItem, null);        
        services.addListener(this);
        services.build(bOptions);        
    }
    
    /**
     * Opens the workbench editor on the file that backs the UDF's EMF resource. This needs an
     * active workbench window; a PartInitException from the editor is passed to the caller.
     */
    public void openEditor(DB2UserDefinedFunction udf) throws PartInitException
    {
        IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        Resource routineRes = udf.eResource();
        IFile r = EMFUtilities.getIFile(routineRes);
        
        try
        {
            IDE.openEditor(wbPage, r, true);
        }
        catch(PartInitException e)
        {
            throw e;
        }   
    }
    
    /**
     * Kept as separate protected methods so the results-view calls used by the listener callbacks
     * can be overridden in one place.
     */
    protected void appendMessage(OperationCommand item,String message)
    {
        ResultsViewAPI.getInstance().appendStatusMessage(item, message);
    }

    protected void updateStatus(OperationCommand item,int status)
    {
        ResultsViewAPI.getInstance().updateStatus(item, status);
    }
    
    /**
     * A null connection counts as success and nothing is done. A failed commit appends its message
     * to error and returns false instead of throwing.
     */
    public static boolean executeCommit(Connection con, StringBuffer error) {
        boolean ok = true;
        if (con!=null) {
          try {
            con.commit();
          } catch (SQLException e) {
            error.append(e.getMessage());
            ok = false;
          }
        }
        return ok;
      }

    
    /**
     * Unlike executeCommit there is no null check, so con must be non-null. A failed rollback
     * appends its message to error and returns false.
     */
    public static boolean executeRollback(Connection con, StringBuffer error) {
        boolean ok = true;
        try {
          con.rollback();
        } catch (SQLException e) {
          error.append(e.getMessage());
          ok = false;
        }
        return ok;
    }
    
    /**
     * Looks up the project by the name given to the constructor, adds the UDF and its contained
     * objects to it, and saves the resulting resource. Any failure propagates to the caller.
     */
    public void saveUDFToProject() throws Exception{
        IProject proj = ProjectHelper.findProject(projectName);
        Resource resUDF = RoutinePersistence.addContainedObjects(newUDF, proj, false, false, false);
        RoutinePersistence.save(resUDF);
    }
    
}
