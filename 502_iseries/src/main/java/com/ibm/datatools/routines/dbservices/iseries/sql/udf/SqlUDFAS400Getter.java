package com.ibm.datatools.routines.dbservices.iseries.sql.udf;

import com.ibm.datatools.routines.core.cg.UDFCodeMgrFactory;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.dbservices.iseries.sql.sp.SqlSPAS400Getter;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

class SqlUDFAS400Getter extends SqlSPAS400Getter
{

    public SqlUDFAS400Getter(ConnectionInfo aConInfo, Routine theUDF) throws Exception
    {
        super(aConInfo, theUDF);
        // This tells messages to report the routine as a UDF rather than as a procedure.
        routineType = "MSG_UDF";
    }

    protected String genGetSource()
    {
        String myprocschema = APIUtil.getSchemaNameWithDefault(myRtn, "");
        // Attribute 1 of the routine supplies the name that is matched against specific_name.
        String myprocname = (String) new SQLAttribute(myRtn, myConnectionInfo).getAttributeValue(1);
        // A delimited name keeps its inner text, so "MyFunc" becomes MyFunc for the catalog
        // comparison. An empty schema is left as it is; the name must be non-empty.
        if(myprocschema.length() > 0 && myprocschema.charAt(0) == '"')
            myprocschema = myprocschema.substring(1, myprocschema.length() - 1);
        if(myprocname.charAt(0) == '"')
            myprocname = myprocname.substring(1, myprocname.length() - 1);
        StringBuffer buf = new StringBuffer(256);
        buf.append("select routine_definition from qsys2.sysfuncs");
        // single quotes are doubled so the names stay inside the SQL literals
        buf.append(" where specific_schema = '").append(myprocschema.replace("'", "''")).append("'");
        buf.append(" and specific_name = '").append(myprocname.replace("'", "''")).append("'");
        return buf.toString();
    }

	protected String getDDL() {
		// Code manager 3 builds the CREATE statement that is shown for this function.
		return UDFCodeMgrFactory.getUDFCodeMgr(3).showCreateDDL((DB2UserDefinedFunction) this.myRtn);	
	}
}
