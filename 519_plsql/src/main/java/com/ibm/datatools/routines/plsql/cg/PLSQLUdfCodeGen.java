/*
 * Generates CREATE OR REPLACE FUNCTION source in PL/SQL form for a user-defined function model.
 * generateSource joins these parts in order: the header with its parameters from
 * getCreateDeclaration, the RETURN type and SPECIFIC clause from getDDLQualifiers, the optional
 * comment block, AS, an optional example declaration, BEGIN, a placeholder or example line, and
 * the RETURN statement from getDDLReturn. It then stores the text in myUDFCode. showCreateDDL
 * generates only when nothing is stored yet.
 */
package com.ibm.datatools.routines.plsql.cg;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.core.cg.UDFCodeMgr;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class PLSQLUdfCodeGen extends UDFCodeMgr {
	
	protected DatabaseDefinition getDatabaseDefinitionForTypes(IConnectionProfile profile) {
		return PLSQLUtility.getPLSQLDatabaseDefinition(profile);
	}
	
	public void generateSource(boolean showExample) {
		StringBuffer sb = new StringBuffer(512);

		sb.append(getCreateDeclaration(showExample));

		sb.append(getDDLQualifiers());
		if (!showExample){
			sb.append(getParameterComments(1,"--"));
		}

		sb.append("AS").append('\n');
		
		if (showExample){
			// Example mode declares X as INT for Oracle and INTEGER otherwise. The body sets X to
			// 1, and getDDLReturn then returns X + 1.
			if (db2Version.isOracle()) {
				sb.append("X INT;");
			} else {
				sb.append("X INTEGER;");
			}
			sb.append('\n');			
		}

		sb.append("BEGIN").append('\n');
		
		if (!showExample){
			sb.append("\t/* ").append("PL/SQL user-defined function body").append(" */").append('\n');
		}

		if (showExample){
			sb.append('\t');
			sb.append("X := 1;");
			sb.append('\n');
		}	
		
		sb.append(getDDLReturn(1, showExample));
		sb.append("END").append(";\n");

		myUDFCode= sb.toString();
	}
	
	public void generateSource() {
		generateSource(false);
	}
	
	public String getMethodPrefix() {
		return null;
	}

	/**
	 * Once text is stored, later model changes do not appear here until generateSource runs again.
	 */
	public String showCreateDDL(UserDefinedFunction udf) {
		if (myUDFCode == null) {
			generateSource();
		}
		return myUDFCode;	
	}
	
	public String getCreateDeclaration() {
		return getCreateDeclaration(false);
	}
	
	/**
	 * Requires the function to be a DB2UserDefinedFunction. The schema prefix is added when the
	 * schema name is not blank and the schema is not implicit. Without parameters, the header ends
	 * with a space and a newline.
	 */
	public String getCreateDeclaration(boolean showExample) {
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer();
		DB2UserDefinedFunction udf = (DB2UserDefinedFunction) getUDF();
		sb.append("CREATE OR REPLACE").append(' ').append("FUNCTION").append(' ');

		Schema schema = udf.getSchema();
		if(schema != null && schema.getName().trim().length() > 0 && !udf.isImplicitSchema()){
			sb.append(SQLIdentifier.toSQLFormat(schema.getName().trim(),dbDefinition)).append('.');
		}
		sb.append(SQLIdentifier.toSQLFormat(udf.getName(),dbDefinition));

		// The type definition is loaded from the profile the first time a declaration is built.
		if (typeDBDef == null) {
			typeDBDef = getDatabaseDefinitionForTypes(myProfile);
		}
		int objectType = 7;
		
		if (udf.getParameters() != null && udf.getParameters().iterator().hasNext()) {
			sb.append("( ");
			Iterator<Parameter> params = null;
			int parmIndent = sb.length();
			params = udf.getParameters().iterator();
			while (params.hasNext()) {
				Parameter param = params.next();
				// parmIndent is the header length including "( ", and the buffer only grows past
				// it once a parameter is written. So every entry except the first starts on a new
				// line, indented by that many spaces so it aligns under the first.
				if (sb.length() > parmIndent) {
					sb.append(",\n").append(spaceIn(parmIndent));
				}
				String name = SQLIdentifier.toSQLFormat(param.getName(),dbDefinition);
				sb.append(name).append(' ').append(ParameterUtil.getDDLTypeString(param, dbDefinition, typeDBDef, myLanguage, objectType));
			}
			sb.append(" )\n");
		} else {
			sb.append(" \n");
		}
		
		return ReuseStringBuffer.toString(sb); 
	}
	
	private String getDDLReturn(int aTab) {
		return getDDLReturn(aTab, false);
	}
	
	/**
	 * The RETURN line is RETURN (X + 1); in example mode. Otherwise it uses the return text from
	 * the function's SQL attributes, with the host-variable prefix removed. With no return clause,
	 * it is RETURN NULL;.
	 */
	private String getDDLReturn(int aTab, boolean showExample) {
		StringBuffer sb = new StringBuffer();
		sb.append(tabIn(aTab)).append("RETURN").append(' ');
		DB2Function udf = (DB2Function)getUDF();

		if (showExample) {

			sb.append("(X + 1);");

		} else if (udf.getReturnClause() != null) {
			SQLAttribute sa= new SQLAttribute(getUDF(), myProfile);
			String aReturnStmt= SQLStatement.getSQLWithoutHostVarPrefix( (String)sa.getAttributeValue(0),getUDF().getName()).trim();
			// Newlines come back as tokens, so each later line of a multi-line return expression
			// is re-indented by aTab tab units; a trailing newline gets no indent.
			StringTokenizer stoks= new StringTokenizer(aReturnStmt, "\n", true);
			while (stoks.hasMoreTokens()) {
				String token= stoks.nextToken();
				sb.append(token);
				if (token.equals("\n") && stoks.hasMoreTokens()) {
					sb.append(tabIn(aTab));
				}
			}
			sb.append(';');

		} else	{
			sb.append("NULL").append(';');
		}
		sb.append('\n');
		
		return sb.toString();
	}
	
	/**
	 * Function type "S" gives the scalar return type. "R" gives ROW ( columns ), and any other
	 * value, null included, gives TABLE ( columns ). The column list is left empty when there is
	 * no return table. A non-blank specific name adds an indented SPECIFIC line prefixed with
	 * getSchema().
	 */
	public String getDDLQualifiers() {
		ReuseStringBuffer  sb = ReuseStringBuffer.getBuffer();	
		DB2UserDefinedFunction udf = (DB2UserDefinedFunction)getUDF();
		String udfType = udf.getFunctionType();
		

		sb.append("RETURN").append(' ');
		if("S".equals(udfType)) {
			// Scalar type
			sb.append(ParameterUtil.getDDLTypeString(udf.getReturnScalar(), dbDefinition, typeDBDef, myLanguage, 7)).append('\n');	
			
		} else {
			// Row or table type
			if("R".equals(udfType)) {
				sb.append("ROW").append(' ');
			} else {
				sb.append("TABLE").append(' ');
			}
			sb.append('(');
			if(udf.getReturnTable() != null) {
				sb.append(ModelUtil.getTableColumnTypeSig(udf.getReturnTable(), true, true, 30, 5000));
			}
			sb.append(')').append('\n');

		}
		
		String str = udf.getSpecificName(); 
		if(str != null && str.trim().length() > 0) {
			 sb.append(tabIn(1)).append("SPECIFIC").append(' ').append(getSchema()).append(SQLIdentifier.toSQLFormat(str,dbDefinition)).append('\n');
		}
		
		return ReuseStringBuffer.toString(sb);
		
	}
	
	/**
	 * Uses the same block format as the procedure generator, titled PL/SQL UDF. Only parameters
	 * with a description get entries, and later lines of a description get one extra tab unit.
	 */
	public String getParameterComments(int aTab, String commentIndicator) {
		StringBuffer sb= new StringBuffer();

		UserDefinedFunction sp= getUDF();
		// Fill the parameter block comments
		if (sp.getParameters() != null) {
			sb.append("------------------------------------------------------------------------").append("\n");

			sb.append("-- PL/SQL UDF").append("\n");

			Iterator<Parameter> params;
			params = sp.getParameters().iterator();
			while (params.hasNext()) {
				Parameter param = params.next();
				String paramComments= param.getDescription();
				//need to see if the description has more than one line
				if (paramComments != null) {
					String[] multiLineComments = paramComments.split("\n");
					for (int i = 0; i < multiLineComments.length; i++) {				
						sb.append(tabIn(aTab));
						if (i > 0) {
							sb.append(tabIn(1));
						}
						sb.append(commentIndicator).append(' ');
						if (i == 0) {
							sb.append(param.getName()).append(' ');
						}
						sb.append(multiLineComments[i]).append('\n');
					}
				}
			}
			sb.append("------------------------------------------------------------------------").append("\n");
		}
		return sb.toString();
	}
	
}
