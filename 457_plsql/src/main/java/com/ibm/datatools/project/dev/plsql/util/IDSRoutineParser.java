/*
 * Turns the text of an Informix stored procedure or function into a DB2 routine model. A database
 * definition, either given or looked up as Informix 12.1, feeds the statement parser and the
 * parameter type lookup. updateIDSModel parses the text and builds a procedure or function from
 * the first statement, setting SPL language, the source body, fresh extended options, name, schema
 * and specific name. Each parsed parameter then becomes a model parameter with mode, data type and
 * length, precision or scale. DATETIME and INTERVAL types get their leading and trailing
 * qualifiers and field precisions set separately.
 */
package com.ibm.datatools.project.dev.plsql.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.RoutineParser;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForIDS;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Conver the the IDS procedure string to model
 */

@SuppressWarnings("restriction")
public class IDSRoutineParser implements RoutineParser {

	/**
	 * Terminator used when getRoutine is called without one.
	 */
	private final String defaultTerminator = "@";
	/**
	 * Set on each call to getRoutine with the chosen terminator.
	 */
	private String terminator = null;
	/**
	 * Used for the parser, the parameter type lookup and the length and precision defaults. When
	 * it is null, an Informix 12.1 definition is looked up again before the type lookup.
	 */
	private DatabaseDefinition dbDef  = null;
	/*
	 *  Constructor
	 */
	public IDSRoutineParser() {
		initDataBaseDefinitaion("Informix", "12.1");         
	} 
	/**
	 * Replaces dbDef with the registry's definition for the given vendor and version.
	 */
	public void initDataBaseDefinitaion(String vendor, String version)
	{
		dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(vendor, version);
	}
	/*
	 * Constructor
	 */
	public IDSRoutineParser(DatabaseDefinition dbdef)
	{
		
		dbDef = dbdef;
		// A null definition falls back to the Informix 12.1 registry entry.
		if(dbDef == null)
			initDataBaseDefinitaion("Informix", "12.1");             
	}
	/*
	 * @see com.ibm.datatools.project.dev.routines.util.RoutineParser#getRoutine(java.lang.String)
	 */
	@Override
	public Routine getRoutine(String source) {
		return getRoutine(source,defaultTerminator);
	}
	
	/*
	 *  use the terminator to convert the string. 
	 */
	public Routine getRoutine(String source, String termnator) {
		terminator =  termnator;
		return updateIDSModel(source);
	}
	
	/*
	 * Check the sp string, use parser to parser the string and get the routine model out of it
	 */
	@SuppressWarnings("restriction")
	private Routine updateIDSModel(String newBody) {
		
		// Without a definition, the parser manager is built with its no-argument constructor.
		ParserManagerForIDS pm = null;
		if(dbDef != null){
	        pm = new ParserManagerForIDS(dbDef);  
		} else {
			pm = new ParserManagerForIDS();  
		}
	    PLSQLStatementInfo si = null;
	    List<PLSQLStatementInfo> statementInfoList = null;
	    Routine sp = null;
		
	    try{
	        // A parse exception is printed and treated like an empty result, so the method returns
	        // null.
	        statementInfoList = pm.doParse(newBody);
	   }
	   catch(Exception e1){
	       e1.printStackTrace();
	   }
	   
	    if (statementInfoList == null || statementInfoList.isEmpty()){
	        return null;
	   }	
	    // Only the first parsed statement is modelled; later statements in the text are ignored.
	    si = statementInfoList.get(0);
	    
	    // Only the statement types PROCEDURE and FUNCTION produce a routine.
	    if (si.getType() == "PROCEDURE"){
	        sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
	    }
	    else if (si.getType() == "FUNCTION"){
	        sp = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
	    }
	    
	    // we do not parse the package
	    if (sp == null)
	        return null;
	    
	    sp.setLanguage("SPL");
	    
	    // The whole input text becomes the routine's source body, not just the first statement.
	    Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
	    source.setBody(newBody);
	    sp.setSource(source);       
	    
	    
	    
	    
	    // New routines start with the debug and built flags off.
	    DB2ExtendedOptions extOps = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
	    extOps.setForDebug(false);
	    extOps.setBuilt(false);
	    ((DB2Routine) sp).getExtendedOptions().add(extOps);
	    
	    
	    // the name of the procedure
	    sp.setName(si.getName());
	   
	    // An explicit schema name reuses or creates a schema object and marks the schema as
	    // explicit; otherwise the schema is cleared and marked implicit.
	    if (si.getSchema() != null && !si.getSchema().equals("") ){
	        Schema schema = sp.getSchema();
	        if(schema == null)
	            schema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();
	        schema.setName(si.getSchema());
	        sp.setSchema(schema);
	        ((DB2Routine) sp).setImplicitSchema(false);
	    }
	    else{
	        sp.setSchema(null);
	        
	        ((DB2Routine) sp).setImplicitSchema(true);
	    }
	    
	    String[] specName = si.getSpecificName();
	    // The specific name comes in two parts joined with a dot, e.g. "S1" and "P1" give "S1.P1".
	    // An empty second part leaves the specific name unset.
	    if (!specName[1].equals("")){
	        sp.setSpecificName(specName[0] + "." + specName[1]);
	    }
	    
	    
	    LinkedList<PLSQLParsedVariables> newParams = null;
	    newParams = si.getParams();
	    
	    // With no parameter list, the routine keeps whatever parameters it has; otherwise existing
	    // ones are cleared before the parsed ones are added.
	    if (newParams == null)  {
	        return sp;
	    }
	    
	    sp.getParameters().clear();
	    
	    // create the  param objs
	    String parameterName = null;
	    Iterator<PLSQLParsedVariables> iter = newParams.iterator();
	    while (iter.hasNext()) {
	        PLSQLParsedVariables curResult = iter.next();
	        parameterName = curResult.getVarName();
	        ParameterMode mode = null;
	        // Trims the mode and collapses runs of two or more whitespace characters between words
	        // to one space, e.g. "IN   OUT" becomes "IN OUT". The result is matched
	        // case-insensitively against the INOUT literal, and any other text is looked up with
	        // ParameterMode.get.
	        String varMode = curResult.getMode().trim().replaceAll("\\b\\s{2,}\\b", " ");
	        if (varMode.equalsIgnoreCase (ParameterMode.INOUT_LITERAL.getLiteral())) {
	            mode = ParameterMode.INOUT_LITERAL;
	        }
	        else{
	            mode=ParameterMode.get(varMode);
	        }
	        
	        String varType =curResult.getVarType();
	        String varTypeSchema =curResult.getVarTypeSchema();
	        // A parameter with no parsed type gets no model object.
	        if (varType != null) {
	            
	            boolean dateTime = false;
	            // Multi-word DATETIME and INTERVAL types are reduced to their keyword for the type
	            // lookup, keeping the words for the qualifiers. For example, "DATETIME YEAR TO
	            // FRACTION(3)" splits into DATETIME, YEAR, TO and FRACTION(3).
	            String[] dateTimeCheck = varType.split("\\s");
	            if ( dateTimeCheck.length>1 
	                    && (   dateTimeCheck[0].trim().equalsIgnoreCase ("DATETIME") 
	                            || dateTimeCheck[0].trim().equalsIgnoreCase ("INTERVAL")
	                    )
	            ) {
	                varType=dateTimeCheck[0];
	                dateTime = true;
	            }
	            
	            
	            
	            // setParameterParameters reads index 1 of the returned array as the length or
	            // precision and index 2 as the scale.
	            String[] typeParms = pm.parseTypeParms(varType);
	            
	            
	            
	            
	            
	            // object type passed to the parameter type lookup: 5 for procedures, 7 for functions
	            int objectType = 5;
	            if (sp instanceof Function)
	                objectType = 7;
	            
	            // Guards the lookup against a definition that is still null after construction.
	            if(dbDef==null)
	            	initDataBaseDefinitaion("Informix", "12.1");
	            	
	            // A type the definition knows gives a built-in parameter type; an unknown name
	            // falls through to a distinct type below.
	            ParameterType pt = ParameterUtil.getParameterTypeBySQLName(varType, dbDef, sp.getLanguage(), objectType);
	            
	            Parameter parameter = null;
	            if (pt != null) {            
	                parameter =  ModelFactory.getInstance().createParameter(sp, pt);
	                
	                
	                // Qualifiers are set only when the split has at least four words: word 1 is
	                // the leading qualifier and word 3 the trailing one.
	                if ( dateTime
	                        && dateTimeCheck.length >3 
	                ) {
	                    
	                      
	                    SQLDataType type = parameter.getContainedType();
	                    EStructuralFeature feature = type.eClass().getEStructuralFeature("leadingQualifier");
	                    setIDSDateTimeParams(type, feature, 
	                            dateTimeCheck[1].trim().toUpperCase() );
	                    // A parenthesised number on the leading qualifier sets its precision:
	                    // "YEAR(4)" yields 4, while a non-number, 0, or anything above 5 yields 3.
	                    if (dateTimeCheck[1].indexOf('(') > 0   &&
	                            dateTimeCheck[1].indexOf(')') > 0){
	                        int rparen = dateTimeCheck[1].indexOf('(' );
	                        int lparen = dateTimeCheck[1].indexOf(')' );
	                        String lenstr = dateTimeCheck[1].substring(rparen+1,lparen);                   
	                        feature = type.eClass().getEStructuralFeature("leadingFieldPrecision");
	                        Integer len=null;
	                        try{
	                             len = new Integer (lenstr);
	                        }
	                        catch(Exception e){}
	                        // set default to 3, is valid values are 1 to 5.
	                        if (len != null && len.intValue()> 0 && len.intValue() < 6) 
	                            type.eSet(feature,len);
	                        else
	                            type.eSet(feature,new Integer(3));
	                    }
	                    
	                    // The trailing qualifier follows the same rule, so "FRACTION(3)" gives
	                    // FRACTION with precision 3, and "FRACTION(9)" falls back to 3.
	                    feature = type.eClass().getEStructuralFeature("trailingQualifier");
	                    setIDSDateTimeParams(type, feature, 
	                            dateTimeCheck[3].trim().toUpperCase() );
	                    if (dateTimeCheck[3].indexOf('(') > 0   &&
	                            dateTimeCheck[3].indexOf(')') > 0){
	                        int rparen = dateTimeCheck[3].indexOf('(' );
	                        int lparen = dateTimeCheck[3].indexOf(')' );
	                        String lenstr = dateTimeCheck[3].substring(rparen+1,lparen);                   
	                        feature = type.eClass().getEStructuralFeature("trailingFieldPrecision");
	                        Integer len=null;
	                        try{
	                             len = new Integer (lenstr);
	                        }
	                        catch(Exception e){}
	                        // set default to 3, is valid values are 1 to 5.
	                        if (len != null && len.intValue()> 0 && len.intValue() < 6) 
	                            type.eSet(feature,len);
	                        else
	                            type.eSet(feature,new Integer(3));
	                    }
	                    
	                    
	                    
	                }
	                
	            }
	            else {             
	                // An unrecognised type name becomes a distinct user-defined type named as
	                // written, placed in the parsed type schema when one is given.
	                DataType dt = ModelFactory.getInstance().createDistinctType(varType);
	                parameter = ModelFactory.getInstance().createParameter(sp, dt, false);


	                if (!varTypeSchema.isEmpty()) {
	                    org.eclipse.datatools.modelbase.sql.schema.Schema typeSchema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();
	                    typeSchema.setName(varTypeSchema);
	                    ((UserDefinedType) dt).setSchema(typeSchema);
	                }
	                
	                parameter.setName(parameterName);           
	                parameter.setMode(mode);
	                
	                setParameterParameters(dbDef, parameter, typeParms);
	                
	            }
	            
	            // Every created parameter gets the parsed name and mode, plus its length,
	            // precision or scale from typeParms.
	            if (parameter != null) {
	                parameter.setName(parameterName);           
	                parameter.setMode(mode);
	                
	                setParameterParameters(dbDef, parameter, typeParms);      
	            }

	        }
	    }
	    return sp;
	}
	/**
	 * Drops any parenthesised suffix, then maps the qualifier word to its interval literal.
	 * FRACTION is matched by prefix and case-sensitively, and an unknown word leaves the feature
	 * unset.
	 */
	private void setIDSDateTimeParams(SQLDataType type,
			EStructuralFeature feature, String intervalQualifier) {
		int paren = intervalQualifier.indexOf('(');
		if (paren > 0)
			intervalQualifier = intervalQualifier.substring(0, paren);
		if (intervalQualifier.equalsIgnoreCase("YEAR")) {
			type.eSet(feature,IntervalQualifierType.YEAR_LITERAL);
		}
		else if(intervalQualifier.equalsIgnoreCase("MONTH")) {
			type.eSet(feature,IntervalQualifierType.MONTH_LITERAL); 
		}
		else if(intervalQualifier.equalsIgnoreCase("DAY")) {
			type.eSet(feature,IntervalQualifierType.DAY_LITERAL); 
		}
		else if(intervalQualifier.equalsIgnoreCase("HOUR")) {
			type.eSet(feature,IntervalQualifierType.HOUR_LITERAL); 
		}
		else if(intervalQualifier.equalsIgnoreCase("MINUTE")) {
			type.eSet(feature,IntervalQualifierType.MINUTE_LITERAL); 
		}
		else if(intervalQualifier.equalsIgnoreCase("SECOND")) {
			type.eSet(feature,IntervalQualifierType.SECOND_LITERAL); 
		}
		else if(intervalQualifier.startsWith("FRACTION")) {

			type.eSet(feature,IntervalQualifierType.FRACTION_LITERAL); 
		}
	}
	
	/**
	 * Set the parameter parameters
	 * 
	 * @param parameter
	 * @param typeParms 
	 */
	private void setParameterParameters(DatabaseDefinition dbDef, Parameter parameter, String[] typeParms) {
		
		DB2Version dbv = DB2Version.getSharedInstance(dbDef);

		DataType dt = parameter.getDataType();
		if ( ParameterUtil.isLengthSupported(dbDef, dt) ){
			if(typeParms[1] != null) {                
				try { 
					int len = Integer.parseInt(typeParms[1]);
					ParameterUtil.setLength(dt,len);
				}                
				catch(NumberFormatException e) {
					if (dbv.isDB2())
						ParameterUtil.setDefaultLength(dbDef,dt);
					else
						ParameterUtil.setMaxLength(dbDef, dt);
				}
			}
			else if(dbv.isDB2()) {

				if (dt.getName().equalsIgnoreCase("CHAR")
						|| dt.getName().equalsIgnoreCase("CHARACTER")) {						
					ParameterUtil.setMaxLength(dbDef, dt);
				}
				else if (dt.getName().equalsIgnoreCase("VARCHAR")
						|| dt.getName().equalsIgnoreCase("CHARACTER VARYING")
						|| dt.getName().equalsIgnoreCase("CHAR VARYING")) {
					// set to 4K
					ParameterUtil.setLength(dt, 4096);
				}
				else {
					ParameterUtil.setDefaultLength(dbDef,dt);
				}
			}
			else {
				ParameterUtil.setMaxLength(dbDef, dt);
			}
				
		}
		else if ( ParameterUtil.isPrecisionSupported(dbDef, dt) ) {
			if(typeParms[1] != null) {
				try {
					int p = Integer.parseInt(typeParms[1]);
					ParameterUtil.setPrecision(dt,p);
				}                
				catch(NumberFormatException e) {
					if (dbv.isDB2())
						ParameterUtil.setDefaultPrecision(dbDef,dt);
					else
						ParameterUtil.setMaxPrecision(dbDef, dt);
				}
			}
			else if (dbv.isDB2())
				ParameterUtil.setDefaultPrecision(dbDef,dt);
			else
				ParameterUtil.setMaxPrecision(dbDef, dt);


			// On DB2, when no usable scale is given, the scale is set to the default precision
			// value returned for the type; other databases take the maximum scale.
			if ( ParameterUtil.isScaleSupported(dbDef, dt) ) {
				if(typeParms[2] != null) {
					try {
						int s = Integer.parseInt(typeParms[2]);
						ParameterUtil.setScale(dt,s);
					}                
					catch(NumberFormatException e) {
						if (dbv.isDB2())
							ParameterUtil.setScale(dt,ParameterUtil.getDefaultPrecision(dbDef,dt));
						else
							ParameterUtil.setMaxScale(dbDef, dt);
					}
				}
				else if (dbv.isDB2())
					ParameterUtil.setScale(dt,ParameterUtil.getDefaultPrecision(dbDef,dt));
				else
					ParameterUtil.setMaxScale(dbDef, dt);
			}
		}				
	}
	
}
