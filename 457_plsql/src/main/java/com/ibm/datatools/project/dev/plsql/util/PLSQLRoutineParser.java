/*
 * Turns PL/SQL source text into routine models. A single procedure or function becomes a DB2
 * routine. Package text, a spec and an optional body split by a separator line, becomes an Oracle
 * package whose member procedures and functions become package elements. getRoutine stores the
 * terminator, which picks the mode, and updatePLSQLModel parses the text through PLSQLModelHelper
 * before handing the result to createRoutine or createOraclePackage. Both paths build parameters
 * through createArgs and the two createParameter overloads, which resolve types against the
 * database definition held in dbDef. The terminator is instance state set on each call, so
 * concurrent calls on one instance can see each other's value.
 */
package com.ibm.datatools.project.dev.plsql.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.RoutineParser;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.ddl.luw.LuwArgumentOptionElement;
import com.ibm.db.models.db2.ddl.luw.LuwColumnDefinition;
import com.ibm.db.models.db2.ddl.luw.LuwCreateFunctionStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageBodyStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateProcedureStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTriggerStatement;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageBodyFunction;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageBodyProcedure;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoFunction;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoProcedure;
import com.ibm.db.models.db2.ddl.luw.LuwParamElement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;
import com.ibm.db.models.oracle.OraclePackageElement;
import com.ibm.db.parsers.sql.parser.ISQLParseController;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;
import org.eclipse.emf.common.util.EList;

public class PLSQLRoutineParser implements RoutineParser {
	/**
	 * The backslash is used as the terminator when the caller gives none, and it is always the
	 * statement terminator passed to the parse controller, whatever the caller passes.
	 */
	private final String defaultTerminator = "\\";
	
	/**
	 * Set by getRoutine(String, String) before each parse; the only check made on it is whether it
	 * equals the package separator string.
	 */
	private String terminator = null;
	/**
	 * Read when stripping name delimiters and when resolving parameter types, so rebinding it
	 * changes only routines built afterwards.
	 */
	DatabaseDefinition dbDef = null;
	public PLSQLRoutineParser() {
		// Binds a default definition so getRoutine works without a separate init call.
		initDataBaseDefinitaion("DB2 UDB", "V10.5");
	}

	public void initDataBaseDefinitaion(String vendor, String version){
		dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(vendor, version);		
	}
	
	/**
	 * This path always uses single-routine mode, because the backslash default never equals the
	 * package separator.
	 */
	public Routine getRoutine(String source) {
		return getRoutine(source, defaultTerminator); 
	}
	
	/**
	 * Passing "\n!@!@\n" as the terminator switches to package mode; any other value parses the
	 * whole text as one statement.
	 */
	public Routine getRoutine(String source, String terminator) {
		this.terminator = terminator;
		return updatePLSQLModel(source);
	}
	
	/**
	 * Returns null for null or whitespace-only input, and when the parse gives nothing that a
	 * builder accepts.
	 */
	private Routine updatePLSQLModel(final String newBody){
		Routine routine = null;
		if (newBody == null || newBody.trim().isEmpty())
			return null;
		
		// The text is split in both modes, but the parts are used only in package mode. For
		// example, "spec\n!@!@\nbody" gives ["spec", "body"]; any part after the second is
		// ignored.
		String[] sources = newBody.trim().split("\n!@!@\n");
		ISQLParseController isqlParseController = PLSQLModelHelper.parseControllerInitLUW(defaultTerminator);
		Object spec = null;
		Object body = null;
		
		// Package mode expects two parts, spec then body; a spec alone gives a package without a
		// parsed body.
		if("\n!@!@\n".equals(terminator)){
			spec = PLSQLModelHelper.parseSQL(sources[0], isqlParseController);
			body = sources.length > 1 ? PLSQLModelHelper.parseSQL(sources[1], isqlParseController) : null;
			routine = createOraclePackage(spec, body, sources[0], sources.length > 1 ? sources[1] : null);
		}else{
			// In single-routine mode the untrimmed text is parsed and is also stored as the
			// routine's source body.
			Object object = PLSQLModelHelper.parseSQL(newBody, isqlParseController);
			routine = createRoutine(object, newBody);
		}

		if(routine == null)
			return routine;
		
		// Name normalization: with a double-quote delimiter, "MyProc" in quotes becomes MyProc,
		// keeping its case, while my_proc becomes MY_PROC.
		String name = routine.getName().trim();
		// The empty-string concatenation turns the delimiter into a String for the startsWith and
		// endsWith checks.
		String delimiter = SQLIdentifier.getDelimiterString(dbDef) + "";
		if(name.startsWith(delimiter) && name.endsWith(delimiter)){
			routine.setName(name.substring(1, name.length()-1));
		}else{
			routine.setName(name.toUpperCase());
		}
		return routine;
	}
	
	/**
	 * Builds a DB2 procedure or user-defined function from a parsed CREATE statement. Any other
	 * parse result, including a trigger statement, leaves routine null, and null is returned.
	 */
	private Routine createRoutine(Object semanticModel, final String newBody){
		Routine routine = null;
		if(semanticModel == null){
			return routine;
		}

		LuwTwoPartNameElement twoPartName = null;
		String schemaName = null;
		EList args = null;
		if(semanticModel instanceof LuwCreateProcedureStatement){
			LuwCreateProcedureStatement procedure = (LuwCreateProcedureStatement)semanticModel;
			routine = DB2ModelFactory.eINSTANCE.createDB2Procedure();
			twoPartName = procedure.getProcName();
			routine.setName(twoPartName.getName());
			schemaName = twoPartName.getSchema();
			// A qualified name gets a new schema object that holds only the name, and the schema
			// is marked explicit; an unqualified name is flagged implicit and gets no schema.
			if (schemaName != null) {
				if(routine instanceof DB2Routine)
					((DB2Routine)routine).setImplicitSchema(false);
				Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
				schema.setName(schemaName);
				routine.setSchema(schema);
			}else{
				if(routine instanceof DB2Routine)
					((DB2Routine)routine).setImplicitSchema(true);
			}
			
			args = procedure.getArgs();
		}else if(semanticModel instanceof LuwCreateFunctionStatement){
			routine = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
			LuwCreateFunctionStatement function = (LuwCreateFunctionStatement)semanticModel;
			routine.setName(function.getName());
			
			twoPartName = function.getFuncName();
			routine.setName(twoPartName.getName());
			schemaName = twoPartName.getSchema();
			if (schemaName != null) {
				if(routine instanceof DB2Routine)
					((DB2Routine)routine).setImplicitSchema(false);
				Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
				schema.setName(schemaName);
				routine.setSchema(schema);
			}else{
				if(routine instanceof DB2Routine)
					((DB2Routine)routine).setImplicitSchema(true);
			}
			
			args = function.getArgs();
		}else if(semanticModel instanceof LuwCreateTriggerStatement){
			
		}
		
		if(routine != null){
			// Each built routine gets the PL/SQL language and a DB2 source holding the full text
			// passed in.
			routine.setLanguage("PL/SQL");
			Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
			source.setBody(newBody);
			routine.setSource(source);
			
			if(args != null){
				createArgs(routine, args);
			}
			
			// A new options entry marks the routine as neither debug-enabled nor built; the
			// unchecked cast relies on both factory results being DB2Routine instances.
			DB2ExtendedOptions extOps = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
			extOps.setForDebug(false);
			extOps.setBuilt(false);
			((DB2Routine)routine).getExtendedOptions().add(extOps);
		}
		return routine;
	}

	/**
	 * Follows the same steps as createRoutine but for package members. It creates Oracle package
	 * procedure or function objects and attaches Oracle extended options, and the body stored is
	 * the member's own SQL passed in by updateChildren.
	 */
	private Routine createChildRoutine(Object semanticModel, final String newBody) {
		Routine routine = null;
		if (semanticModel == null) {
			return routine;
		}

		LuwTwoPartNameElement twoPartName = null;
		String schemaName = null;
		EList args = null;

		if (semanticModel instanceof LuwCreateProcedureStatement) {
			LuwCreateProcedureStatement procedure = (LuwCreateProcedureStatement) semanticModel;
			routine = OracleModelFactory.eINSTANCE.createOraclePackageProcedure();
			twoPartName = procedure.getProcName();
			routine.setName(twoPartName.getName());
			schemaName = twoPartName.getSchema();
			if (schemaName != null) {
				if (routine instanceof DB2Routine)
					((DB2Routine) routine).setImplicitSchema(false);
				Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
				schema.setName(schemaName);
				routine.setSchema(schema);
			} else {
				if (routine instanceof DB2Routine)
					((DB2Routine) routine).setImplicitSchema(true);
			}

			args = procedure.getArgs();
		} else if (semanticModel instanceof LuwCreateFunctionStatement) {
			routine = OracleModelFactory.eINSTANCE.createOraclePackageFunction();
			LuwCreateFunctionStatement function = (LuwCreateFunctionStatement) semanticModel;
			routine.setName(function.getName());

			twoPartName = function.getFuncName();
			routine.setName(twoPartName.getName());
			schemaName = twoPartName.getSchema();
			if (schemaName != null) {
				if (routine instanceof DB2Routine)
					((DB2Routine) routine).setImplicitSchema(false);
				Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
				schema.setName(schemaName);
				routine.setSchema(schema);
			} else {
				if (routine instanceof DB2Routine)
					((DB2Routine) routine).setImplicitSchema(true);
			}

			args = function.getArgs();
		}

		if (routine != null) {
			routine.setLanguage("PL/SQL");
			Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
			source.setBody(newBody);
			routine.setSource(source);

			if (args != null) {
				createArgs(routine, args);
			}

			// The cast to OraclePackageElement relies on both Oracle factory results implementing
			// it.
			OracleExtendedOption extOps = OracleModelFactory.eINSTANCE.createOracleExtendedOption();
			extOps.setForDebug(false);
			extOps.setBuilt(false);
			((OraclePackageElement) routine).getExtendedOptions().add(extOps);
		}
		return routine;
	}

	/**
	 * Appends one Parameter per argument to the routine's parameter list, in declaration order.
	 * Any element that is not a LuwParamElement is cast to LuwArgumentOptionElement, so an element
	 * of another type raises ClassCastException.
	 */
	private void createArgs(Routine routine, EList args){
		if(args == null)
			return;
		EList parameters = routine.getParameters();
		Iterator iterator = args.iterator();
		while(iterator.hasNext()){
			Object para = iterator.next();
			if(para instanceof LuwParamElement){
				LuwParamElement parameter = (LuwParamElement)para;
				parameters.add(createParameter(routine, parameter));
			}else{
				LuwArgumentOptionElement parameter = (LuwArgumentOptionElement)para;
				parameters.add(createParameter(routine, parameter));
			}
		}
	}
	
	
	/**
	 * Builds a parameter with no explicit mode. A type name found for dbDef gives a parameter from
	 * ModelFactory; otherwise the UDT two-part name becomes a distinct type and the parameter is
	 * built on that.
	 */
	private Parameter createParameter(Routine routine, LuwParamElement parameterOption) {
	    Parameter parameter = null;
	    String parameterName = parameterOption.getName();
	    LuwColumnDefinition varType = parameterOption.getArgType();
	    DataType type = varType.getDataType();
	    if (varType != null) {
	       ParameterType pt = null;
	       // type lookup context: 5 for procedure parameters, 7 for function parameters
	       int objectType = 5;
	       if (routine instanceof Function) {
	         objectType = 7;
	       }
	       
	       // A null result sends the declared type down the user-defined path below.
	       pt = ParameterUtil.getParameterTypeBySQLName(type.getName(), dbDef, "PL/SQL", objectType);
	       if(pt != null) {
	        parameter = ModelFactory.getInstance().createParameter(routine, pt);
	        parameter.setName(parameterName);
	       }else {
	         LuwTwoPartNameElement twoPartTypeName = varType.getUdtDataType();
	         DataType dt = ModelFactory.getInstance().createDistinctType(twoPartTypeName.getName());
	         String varTypeSchema = twoPartTypeName.getSchema();
	         
	         parameter = ModelFactory.getInstance().createParameter(
	                                                     routine, dt, false);
	         // A schema is attached only for a qualified UDT name; a null or empty schema leaves
	         // the distinct type unqualified. The cast relies on createDistinctType returning a
	         // UserDefinedType.
	         if(varTypeSchema != null && !varTypeSchema.isEmpty()){
	        	Schema typeSchema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();
	        	typeSchema.setName(varTypeSchema);
	 	        ((UserDefinedType) dt).setSchema(typeSchema);
	         }
	 	      
	         parameter.setName(parameterName);
	       }
	     }
	   return parameter;
	}
	
	/**
	 * Resolves the type the same way as the other overload, and also sets a mode taken from the
	 * argument's option literal in both branches.
	 */
	private Parameter createParameter(Routine routine, LuwArgumentOptionElement parameterOption){
		Parameter parameter = null;
		String parameterName = parameterOption.getName();
		// ParameterMode.get returns null for a literal that matches no mode, which leaves the
		// parameter with a null mode.
		ParameterMode mode = ParameterMode.get(parameterOption.getOption().getLiteral());
	    LuwColumnDefinition varType = parameterOption.getArgType();
	    DataType type = varType.getDataType();
		if (varType != null) {
			ParameterType pt = null;
			
			// type lookup context: 5 for procedure parameters, 7 for function parameters
			int objectType = 5;
			if(routine instanceof Function){
				objectType = 7;
			}
			
			pt = ParameterUtil.getParameterTypeBySQLName(type.getName(), dbDef, "PL/SQL", objectType);
			if(pt != null) {
				parameter = ModelFactory.getInstance().createParameter(routine, pt);
				
				parameter.setName(parameterName);
				parameter.setMode(mode);
	        }else {
				LuwTwoPartNameElement twoPartTypeName = varType.getUdtDataType();
				DataType dt = ModelFactory.getInstance().createDistinctType(twoPartTypeName.getName());
				String varTypeSchema = twoPartTypeName.getSchema();
				
				parameter = ModelFactory.getInstance().createParameter(
						routine, dt, false);
	            if(varTypeSchema != null && !varTypeSchema.isEmpty()){
		        	Schema typeSchema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();
		        	typeSchema.setName(varTypeSchema);
					((UserDefinedType) dt).setSchema(typeSchema);
		        }
				
				parameter.setName(parameterName);
				parameter.setMode(mode);
			}
		}
		return parameter;
	}
	
	/**
	 * Returns null only when both parse results are null. The spec text becomes the package
	 * source, and the body text, which may be null, goes on a package body linked to the package
	 * in both directions. Name, schema and members come from the spec statement when it parsed,
	 * otherwise from the body statement.
	 */
	private OraclePackage createOraclePackage(Object specSemanticModel, Object bodySemanticModel, final String specSource, final String bodySource){
		if(specSemanticModel == null && bodySemanticModel == null)
			return null;
		
		OraclePackage pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
		// The spec source is attached to the package.
		Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setBody(specSource);
		pkg.setSource(source);
		
		OraclePackageBody body = OracleModelFactory.eINSTANCE.createOraclePackageBody();
		body.setBody(bodySource);
		body.setPackage(pkg);
		
		pkg.setPackageBody(body);
		
		if(specSemanticModel != null){
			// The cast relies on the spec part parsing as a CREATE PACKAGE statement; the body
			// branch below makes the same assumption for a package body statement.
			LuwCreatePLSQLPackageStatement specObject = (LuwCreatePLSQLPackageStatement)specSemanticModel;
			LuwTwoPartNameElement twoPartName = specObject.getPkgName();
			pkg.setName(twoPartName.getName());
			pkg.setLanguage("PL/SQL");
			String schemaName = twoPartName.getSchema();
			if (schemaName != null) {
				pkg.setImplicitSchema(false);
				Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
				schema.setName(schemaName);
				pkg.setSchema(schema);
			}
			
			// When the spec parsed, members come from its prototypes only, so body-only routines
			// are not added.
			updateChildren(pkg, specObject.getPrototypeList());
			
		}else{
			LuwCreatePLSQLPackageBodyStatement bodyObject = (LuwCreatePLSQLPackageBodyStatement)bodySemanticModel;
			pkg.setName(bodyObject.getName());
			pkg.setLanguage("PL/SQL");
			
			LuwTwoPartNameElement twoPartName = bodyObject.getPkgName();
			pkg.setName(twoPartName.getName());
			pkg.setLanguage("PL/SQL");
			
			String schemaName = twoPartName.getSchema();
			if (schemaName != null) {
				pkg.setImplicitSchema(false);
				Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
				schema.setName(schemaName);
				pkg.setSchema(schema);
			}
			
			updateChildren(pkg, bodyObject.getPkgBodyList());
		}
		
		
		return pkg;
	}

	/**
	 * Turns each prototype or body entry into a package procedure or function, using that
	 * statement's own SQL as its source. Elements are appended in list order, and entries of other
	 * kinds are skipped.
	 */
	private void updateChildren(OraclePackage pkg, EList prototypeList) {
		EList packageElements = pkg.getPackageElements();
		for (Iterator iterator = prototypeList.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			Routine routine = null;
			if(object instanceof LuwPLSQLPackageProtoProcedure){
				LuwCreateProcedureStatement procedure = ((LuwPLSQLPackageProtoProcedure) object).getProcedureStmt();
				routine = createChildRoutine(procedure, procedure.getSQL());
			}else if(object instanceof LuwPLSQLPackageProtoFunction){
				LuwCreateFunctionStatement procedure = ((LuwPLSQLPackageProtoFunction) object).getFunctionStmt();
				routine = createChildRoutine(procedure, procedure.getSQL());
			}else if(object instanceof LuwPLSQLPackageBodyProcedure){
				LuwCreateProcedureStatement procedure = ((LuwPLSQLPackageBodyProcedure) object).getProcedureStmt();
				routine = createChildRoutine(procedure, procedure.getSQL());
			}else if(object instanceof LuwPLSQLPackageBodyFunction){
				LuwCreateFunctionStatement procedure = ((LuwPLSQLPackageBodyFunction) object).getFunctionStmt();
				routine = createChildRoutine(procedure, procedure.getSQL());
			}
			
			if(routine != null)
				packageElements.add(routine);
		}
	}

	/**
	 * Sets length, or precision and scale, on the parameter's data type from the text parts of a
	 * type declaration. Index 1 holds the length or precision and index 2 the scale; index 0 is
	 * not read. If the definition supports precision and scale for DECIMAL, {"DECIMAL","10","2"}
	 * gives precision 10 and scale 2.
	 */
	private void setParameterParameters(DatabaseDefinition dbDef, Parameter parameter, String[] typeParms) {
		DB2Version dbv = DB2Version.getSharedInstance(dbDef);
		DataType dt = parameter.getDataType();
		if(ParameterUtil.isLengthSupported(dbDef, dt)) {
			// A non-numeric length falls back to the default length on DB2 and to the maximum
			// length elsewhere.
			if(typeParms[1] != null) {
				try {
					int len = Integer.parseInt(typeParms[1]);
					ParameterUtil.setLength(dt, len);
				}
				catch(NumberFormatException e) {
					if(dbv.isDB2()) {
						ParameterUtil.setDefaultLength(dbDef, dt);
					}
					else {
						ParameterUtil.setMaxLength(dbDef, dt);
					}
				}
			}
			else {
				// With no length given on DB2, CHAR forms get the maximum length, VARCHAR forms
				// get 4096 and other types get their default length.
				if(dbv.isDB2()) {
					if(dt.getName().equalsIgnoreCase("CHAR") || dt.getName().equalsIgnoreCase("CHARACTER")) {
						ParameterUtil.setMaxLength(dbDef, dt);
					}
					else if(dt.getName().equalsIgnoreCase("VARCHAR") || dt.getName().equalsIgnoreCase("CHARACTER VARYING") || dt.getName().equalsIgnoreCase("CHAR VARYING")) {
						ParameterUtil.setLength(dt, 4096);
					}
					else {
						ParameterUtil.setDefaultLength(dbDef, dt);
					}
				}
				else {
					ParameterUtil.setMaxLength(dbDef, dt);
				}
			}
		}
		else if(ParameterUtil.isPrecisionSupported(dbDef, dt)) {
			if(typeParms[1] != null) {
				try {
					int p = Integer.parseInt(typeParms[1]);
					ParameterUtil.setPrecision(dt, p);
				}
				catch(NumberFormatException e) {
					if(dbv.isDB2()) {
						ParameterUtil.setDefaultPrecision(dbDef, dt);
					}
					else {
						ParameterUtil.setMaxPrecision(dbDef, dt);
					}
				}
			}
			else {
				if(dbv.isDB2()) {
					ParameterUtil.setDefaultPrecision(dbDef, dt);
				}
				else {
					ParameterUtil.setMaxPrecision(dbDef, dt);
				}
			}
			
			// Scale is handled only inside the precision branch, after the precision has been set.
			if(ParameterUtil.isScaleSupported(dbDef, dt)) {
				if(typeParms[2] != null) {
					try {
						int s = Integer.parseInt(typeParms[2]);
						ParameterUtil.setScale(dt, s);
					}
					catch(NumberFormatException e) {
						if(dbv.isDB2()) {
							// On DB2 the fallback scale is the value getDefaultPrecision returns
							// for this type.
							ParameterUtil.setScale(dt, ParameterUtil.getDefaultPrecision(dbDef, dt));
						}
						else {
							ParameterUtil.setMaxScale(dbDef, dt);
						}
					}
				}
				else {
					if(dbv.isDB2()) {
						ParameterUtil.setScale(dt, ParameterUtil.getDefaultPrecision(dbDef, dt));
					}
					else {
						ParameterUtil.setMaxScale(dbDef, dt);
					}
				}
			}
		}
	}


}
