/*
 * Generates CREATE OR REPLACE PROCEDURE source in PL/SQL form for a procedure model. init stores
 * the DML statements and the parameters. generateSource and both showCreateDDL variants go through
 * generatePLSQLProcedureSource, which appends, in order: the header with its parameter list, an
 * optional parameter comment block, AS, an optional example declaration, BEGIN, the body and END;.
 * The result is kept in mySPCode and also returned. The install, register, drop and delete hooks
 * do nothing here.
 */
package com.ibm.datatools.routines.plsql.cg;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.cg.SPCodeMgr;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.osgi.util.NLS;

public class PLSQLProcedureCodeGen extends SPCodeMgr {
	
	/**
	 * Parameter types are rendered with the PL/SQL database definition that PLSQLUtility returns
	 * for the profile.
	 */
	protected DatabaseDefinition getDatabaseDefinitionForTypes(IConnectionProfile profile) {
		return PLSQLUtility.getPLSQLDatabaseDefinition(profile);
	}
	
	/**
	 * Must run before generateSource. It first sets up the base state through init(profile, aSP),
	 * then stores the DML lines used as the body, the parameter list and the SQL attributes of the
	 * procedure.
	 */
	public void init(IConnectionProfile profile, Procedure aSP, Vector<SQLStatement> dmls, boolean throwsSQLEXCEPTION) {
		init(profile, aSP);
		myDML= dmls;
		myThrowsSQLEXCEPTION= throwsSQLEXCEPTION;
		mySPParms = getSPParms();
		sqlAttribute= new SQLAttribute(aSP, profile);
	} 
	
	public void generateSource(Vector<Vector<String>> javaTypes , IProject project) {
		generateSource(javaTypes, project, false);
	}
	
	/**
	 * Builds the source and then stores it in the procedure model, so when showExample is true the
	 * example text is what gets stored.
	 */
	public void generateSource(Vector<Vector<String>> javaTypes , IProject project, boolean showExample) {
		generatePLSQLProcedureSource(profile, getSP(), false, showExample);
		storeSPSourceInModel();
	}
	
	public String showCreateDDL(ConnectionInfo conInfo, Procedure procedure) {
		if (conInfo != null) {
			return generatePLSQLProcedureSource(conInfo.getConnectionProfile(), procedure, false);
		}
		// connection info is null, but still generate the source
		return generatePLSQLProcedureSource(null, procedure, false);
	}
	
	@Override
	public String showCreateDDL(IConnectionProfile profile, Procedure procedure) {
		return generatePLSQLProcedureSource(profile, procedure, false);
	}
	
	/**
	 * When the profile field is unset, it is looked up from the project that owns the procedure.
	 * For a procedure P with no DML and showExample false, the output runs: the CREATE OR REPLACE
	 * PROCEDURE P header, the comment block, AS, BEGIN, a tab and the body placeholder comment,
	 * END;.
	 */
	private String generatePLSQLProcedureSource(IConnectionProfile connectionProfile, Procedure procedure, boolean isDebugEnabled, boolean showExample) {
		if (profile == null) {
			profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(procedure));
		}

		StringBuffer sb = new StringBuffer(128);

		// start with procedure creation declaration
		getProcedureDDL(sb, procedure, showExample);

		sb.append('\n');
		
		if (!showExample){
			sb.append(getParameterComments(1,"--"));
		}

		// add the AS keyword to allow declarations
		sb.append("AS").append('\n');
		
		if (showExample){
			// Oracle gets INT in the example declaration and other servers get INTEGER; both start
			// X at 1.
			if (db2Version.isOracle()) {
				sb.append("X INT := 1;");
			} else {
				sb.append("X INTEGER := 1;");
			}
			sb.append('\n');			
		}
		
		// now for the guts, the execution statements
		sb.append("BEGIN").append('\n');
		getExecutableStatements(sb,procedure, showExample);
		
		// finally the exception handler, if any
		getExceptionHandlingStatements(sb);
		sb.append("END").append(";\n");

		// The text is kept in mySPCode as well as returned, so it stays available to other members
		// after the call.
		mySPCode= sb.toString();
		return sb.toString();
	}
	
	private String generatePLSQLProcedureSource(IConnectionProfile connectionProfile, Procedure procedure, boolean isDebugEnabled) {
		return generatePLSQLProcedureSource(connectionProfile, procedure, isDebugEnabled, false);
	}

	protected final void getProcedureDDL(StringBuffer sb, Procedure procedure){
		getProcedureDDL(sb, procedure, false);
	}
	
	/**
	 * Writes the header. A schema prefix is added only when the schema name is not blank and the
	 * routine is a DB2Routine whose schema is not implicit. All names go through
	 * SQLIdentifier.toSQLFormat.
	 */
	protected final void getProcedureDDL(StringBuffer sb, Procedure procedure, boolean showExample){
		sb.append("CREATE OR REPLACE").append(' ').append("PROCEDURE").append(' ');
		Schema schema = procedure.getSchema();

		if (!isCreateWizard) {                               
			if(schema != null && schema.getName().trim().length()>0){
				if(getSP() instanceof DB2Routine && !((DB2Routine)procedure).isImplicitSchema()){
					sb.append(SQLIdentifier.toSQLFormat(schema.getName().trim(),dbdef)).append('.');
				}
			} 
			sb.append(SQLIdentifier.toSQLFormat(procedure.getName(),dbdef));
		} else {
			if(schema != null && schema.getName().trim().length()>0) {
				if(getSP() instanceof DB2Routine && !((DB2Routine)procedure).isImplicitSchema()){
					sb.append(SQLIdentifier.toSQLFormat(schema.getName().trim(),dbdef)).append('.');
				}

			}
			sb.append(SQLIdentifier.toSQLFormat(procedure.getName(),dbdef)); 
		}

		sb.append(spaceIn(1));

		// Parameters are written as name, mode keyword and type, separated by a comma, a newline
		// and three tab units. For example, A with mode 0 and B with mode 1 give "( A IN type,"
		// followed by a new line with B OUT type and " ) ".
		if ((getSP().getParameters() != null) && !getSP().getParameters().isEmpty()) {
			sb.append(" ( ");
			Iterator<Parameter> params = null;
			int parmIndent = sb.length();
			params = getSP().getParameters().iterator();
			if (sb.length() > parmIndent) {
				sb.append(",\n");
				sb.append(spaceIn(parmIndent));
			}
			while (params.hasNext()) {
				Parameter param = params.next();
				String name = param.getName();
				sb.append(name).append(' ')
				.append(modeName(param.getMode().getValue())).append(' ')
				.append(ParameterUtil.getDDLTypeString(param, dbdef, typeDBDef, "PL/SQL", 5));
				if (params.hasNext()) {
					sb.append(",\n");
					tabIn(3,sb);
				}
			}
			sb.append(" ) "); 
		}
	}
	
	protected final void getDeclare(StringBuffer sb){
	}
	
	protected final void getDeclareStatements(StringBuffer sb){
	}
	
	protected final void getExecutableStatements(StringBuffer sb, Procedure procedure) {
		getExecutableStatements(sb, procedure, false);
	}
	
	/**
	 * When init supplied DML, the first statement follows one tab and every statement ends with a
	 * newline. Otherwise the body is the placeholder comment or, in example mode, the line X := X
	 * + 1.
	 */
	protected final void getExecutableStatements(StringBuffer sb, Procedure procedure, boolean showExample) {
		if (myDML != null && !myDML.isEmpty()) {
			// write the DML
			tabIn(1, sb);

			for (int i = 0; i < (myDML).size(); i++) {
				sb.append(myDML.get(i)).append('\n');
			}
		} else {
			tabIn(1, sb);
			if (!showExample){
				sb.append("/* ").append("PL/SQL stored procedure body").append(" */");
				sb.append('\n');
			}

			if (showExample){
				sb.append('\t').append("X := X + 1;");
				sb.append('\n');
			}	
			
			
			Schema schema = procedure.getSchema();
			StringBuffer  name = new StringBuffer();

			if (!isCreateWizard) {                               
				if(schema != null && schema.getName().trim().length()>0){
					if(getSP() instanceof DB2Routine && !((DB2Routine)procedure).isImplicitSchema()){
						name.append(SQLIdentifier.toSQLFormat(schema.getName().trim(),dbdef)).append('.');
					}
				} 
				name.append(SQLIdentifier.toSQLFormat(procedure.getName(),dbdef));
			} else {
				if(schema != null && schema.getName().trim().length()>0) {
					if(getSP() instanceof DB2Routine && !((DB2Routine)procedure).isImplicitSchema()){
						name.append(SQLIdentifier.toSQLFormat(schema.getName().trim(),dbdef)).append('.');
					}

				}
				name.append(SQLIdentifier.toSQLFormat(procedure.getName(),dbdef)); 
			}
			
		}
	}
	
	protected final void getExceptionHandlingStatements(StringBuffer sb) {
	}
	
	/**
	 * Appends getTab() once per count; a count of zero or less appends nothing.
	 */
	public void tabIn(int tabs, StringBuffer sb) {
		for (int i = 0; i<tabs; i++) {
			sb.append(getTab());
		}
	}
	
	/**
	 * Builds a block between two dashed rule lines, with a title and one entry per parameter that
	 * has a description. Each description line starts with aTab tab units and the indicator. The
	 * first line of a description carries the parameter's name, and each later line gets one extra
	 * tab. For example, description "count\nmax" on N with aTab 1 gives a line for "-- N count"
	 * and a more indented line for "-- max". A null parameter list returns an empty string.
	 */
	public String getParameterComments(int aTab, String commentIndicator) {
		StringBuffer sb= new StringBuffer();
		
		Procedure sp= getSP();	
		// Fill the parameter block comments
		if (sp.getParameters() != null) {
			sb.append("------------------------------------------------------------------------").append("\n");

			sb.append("-- PL/SQL Stored Procedure").append("\n");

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
	
	protected String getProlog() {
		StringBuffer sb= new StringBuffer(64);
		String copyright= "";

		StringBuffer sb2= new StringBuffer(72);
		
		String separator= sb2.toString();

		sb.append(separator).append("\n").append("-- ").append(NLS.bind(RoutinesCoreMessages.CODE_GEN_PROCEDURE_TITLE, new String[]{"PL/SQL",""})).append('\n');
		if (copyright.length() != 0) {
			sb.append("--\n").append(	"-- ");
			for (int i=0; i<copyright.length(); i++) {
				char c= copyright.charAt(i);
				if (c == '\n' || c == '\r') {
					sb.append("\n-- ");
				} else {
					sb.append(c);
				}
			}
			sb.append('\n');
		}
		String paramComments = getParameterComments(1,"--");

		if (paramComments.length() > 0){
			sb.append(paramComments);
		}

		sb.append(separator).append('\n');
		return sb.toString();
	}
	
	protected String getMethodPrefix() {
		return null;
	}
	
	/**
	 * Mode value 0 maps to IN and 1 maps to OUT; any other value becomes IN OUT.
	 */
	protected String modeName(int mode) {
		switch(mode) {
		case 0: return "IN";
		case 1: return "OUT";
		default: return "IN OUT";
		}
	}
	
	public void deleteClass() {
	}
	
	public void deleteSource() {
	}
	
	public void dropSP() {
	}
	
	/**
	 * Delegates using the project field inherited from the base class.
	 */
	public void generateSource(Vector<Vector<String>> javaTypes ) {
		generateSource(javaTypes, project);
	}
	
	public void installClass() {
	}
	
	public void installSource() {
	}
	
	public void registerSP() {
	}
	
}
