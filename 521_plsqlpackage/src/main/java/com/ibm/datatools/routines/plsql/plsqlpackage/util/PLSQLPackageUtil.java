/*
 * Rebuilds an Oracle package's routine model from the package source text. The PL/SQL parser
 * extracts procedure and function headers, and populateRoutines replaces the package's elements
 * with one element per header. Each header's parsed variables become RoutineParameter objects,
 * which createParameters turns into model Parameters carrying length, precision and scale. The
 * object type chosen in constructElement, 5 for a procedure and 7 for a function, is passed
 * through every later step and decides mode handling and which type attributes apply. Small
 * helpers read flags from the package's first extended option and resolve connection info through
 * a member's package or module.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.plsql.core.model.PLSQLModelFactory;
import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageElement;
import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.SQLDataTypesFactoryImpl;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;

public class PLSQLPackageUtil {
	
	/**
	 * Returns null when the package has no source or the parser throws; the exception is discarded
	 * without output.
	 */
	public static Collection<PLSQLStatementInfo> getProcedures(OraclePackage plsqlPackage) {
		Collection<PLSQLStatementInfo> result = null;
		Source source = plsqlPackage.getSource();
		if (source != null) {
			try {
				result = new ParserManagerForPLSQL().getProcedures(source.getBody());
			}
			catch (Exception pme) {
			}		
		}
		return result;
	}
	
	/**
	 * Same contract as getProcedures: null on missing source or parse failure, but the failure's
	 * stack trace is printed.
	 */
	public static Collection<PLSQLStatementInfo> getFunctions(OraclePackage plsqlPackage) {
		Collection<PLSQLStatementInfo> result = null;
		Source source = plsqlPackage.getSource();
		if (source != null) {
			try {
				result = new ParserManagerForPLSQL().getFunctions(source.getBody());
			}
			catch (Exception pme) {
				pme.printStackTrace();
			}		
		}
		return result;
	}

	/**
	 * Parses procedures and functions together; callers must handle a null result, returned for
	 * missing source or a parse failure.
	 */
	public static Collection<PLSQLStatementInfo> getRoutines(OraclePackage plsqlPackage) {
		Collection<PLSQLStatementInfo> result = null;
		Source source = plsqlPackage.getSource();
		if (source != null) {
			try {
				result = new ParserManagerForPLSQL().getRoutines(source.getBody());
			}
			catch (Exception pme) {
			}		
		}
		return result;
	}
	
	/**
	 * Sorts a copy, so the caller's collection keeps its order; the result lists headers by
	 * position in the source.
	 */
	public static Collection<PLSQLStatementInfo> orderPLSQLStatementInfos(Collection<PLSQLStatementInfo> infos) {
		ArrayList<PLSQLStatementInfo> order = new ArrayList<PLSQLStatementInfo>(infos);
        Collections.sort(order, new OffsetComparator()) ;
		return order;
	}
	
	//used to sort collection of headers based on order in the statement/body
	public static class OffsetComparator implements  Comparator {
        public  OffsetComparator() {
        }

        public  int compare(Object first, Object second) {
            int result = 0 ;
            
            PLSQLStatementInfo h1 = (PLSQLStatementInfo)first;
            PLSQLStatementInfo h2 = (PLSQLStatementInfo)second;
            
            if ((h1 != null)  && (h2 != null)) {
                int h1Loc = h1.getStartOffset() ;
                int h2Loc = h2.getStartOffset();
                
                // Difference of start offsets, e.g. 120 versus 40 gives 80, so the later header
                // sorts after; a null operand compares as equal.
                result =  h1Loc -  h2Loc;
            }
            return result;
        }
	}
	
	
	/**
	 * dbDef comes from the profile, while typeDBDef is the PL/SQL-specific definition; both feed
	 * the valid parameter type lookup.
	 */
	public static Collection<PLSQLStatementInfo> populateRoutines(IConnectionProfile profile, OraclePackage plsqlPackage ) {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		DatabaseDefinition typeDBDef = PLSQLUtility.getPLSQLDatabaseDefinition(profile );
		// Existing elements are cleared first, so the package ends up holding only routines found
		// in the current source. If parsing yields null, the elements stay cleared and null is
		// returned.
		plsqlPackage.getPackageElements().clear();
		Collection<PLSQLStatementInfo> infos = PLSQLPackageUtil.getRoutines(plsqlPackage);
		if (infos != null) {
	        Iterator<PLSQLStatementInfo> iterator = infos.iterator();
	        while (iterator.hasNext()) {
	        	PLSQLPackageUtil.constructElement(dbDef, typeDBDef, plsqlPackage, iterator.next()); 
	        }
	        return infos;
		}
		return infos;
	}		


	public static OraclePackageElement constructElement(DatabaseDefinition dbDef, DatabaseDefinition typeDBDef, OraclePackage plsqlPackage, PLSQLStatementInfo info) {
		PLSQLModelFactory factory = PLSQLModelFactory.getInstance();
	    String language = "PL/SQL";
	    Vector ptypes = null;
	    Routine element = null;
	    Object created;
	    String type = info.getType();
	    int objectType = -1;
	    // object type 5 = procedure, 7 = function
	    if (type.equalsIgnoreCase("PROCEDURE")) {
	    	objectType = 5;
	    	created = factory.createOraclePackageProcedure(plsqlPackage);
	        ptypes = ParameterUtil.getValidParameters(dbDef, typeDBDef, language, objectType);
	    }
	    else {
	    	objectType = 7;
	    	created =factory.createOraclePackageFunction(plsqlPackage);
	        ptypes = ParameterUtil.getValidParameters(dbDef, typeDBDef, language, objectType);
	    }
		((Routine)created).setName(info.getName());
		((Routine)created).setSource(plsqlPackage.getPackageBody());
		// The element is attached to the package before its parameters are built.
		plsqlPackage.getPackageElements().add(created);
        Vector parameters = new Vector(info.getParamsCount());
        LinkedList<PLSQLParsedVariables> vars = info.getParams();
        Iterator<PLSQLParsedVariables> varIterator = vars.iterator();
        while (varIterator.hasNext()) {
        	parameters.add(PLSQLPackageUtil.createRoutineParameter(dbDef, 
    			varIterator.next(), (Routine)created, objectType, ptypes));
        }		
		// The routine's parameter list is rebuilt from the RoutineParameter objects collected
		// above.
		PLSQLPackageUtil.createParameters(dbDef, objectType, (Routine)created, parameters);		
		return (OraclePackageElement)created;
	}		

	public static RoutineParameter createRoutineParameter(DatabaseDefinition dbDef, PLSQLParsedVariables variable, Routine routine, int objectType, Vector ptypes) {
	    String language = "PL/SQL";
		RoutineParameter rp = null;
	    String name = variable.getVarName();
	    String vtype = variable.getVarType();
	    String typeName = vtype;
	    int vlenprec = -1, vscale = -1;
	    // Index 0 is read as the type name, index 1 as length or precision, and index 2 as scale;
	    // missing or empty parts leave -1.
	    String[] vparts = new ParserManagerForPLSQL().parseTypeParms(vtype);
	    if (vparts.length > 0 && vparts[0] != null) typeName = vparts[0];
	    if (vparts.length > 1 && vparts[1] != null && vparts[1].length() > 0) {
	    	// A non-numeric size leaves both values at -1; a non-numeric scale keeps the parsed
	    	// size with scale -1.
	    	try {
	    		vlenprec = Integer.parseInt(vparts[1]);
	    		if (vparts.length > 2 && vparts[2] != null && vparts[2].length() > 0) vscale = Integer.parseInt(vparts[2]);
	    	} catch (NumberFormatException nfe) {}
	    }
	    ParameterType pt = ParameterUtil.getParameterTypeBySQLName(typeName, ptypes);
	    DataType dt = null;
	    if (pt != null) dt = pt.getType();
	    // An unknown type name falls back to CHAR with length 20.
	    if (dt == null) {
	    	SQLDataTypesFactory sqlFactory = SQLDataTypesFactoryImpl.init();
	    	dt = sqlFactory.createCharacterStringDataType();
	    	dt.setName("CHAR");
	    	((CharacterStringDataType)dt).setPrimitiveType(PrimitiveType.CHARACTER_LITERAL);
	    	((CharacterStringDataType)dt).setLength(20);
	    }
	    dt = ModelUtil.getCopy(dt);
	    rp = new RoutineParameter(dt, name, dbDef, language, objectType);
	    rp.setGenerated(true);
	    rp.setRemoveable(true);
	    // mode 0 = IN, 1 = OUT, 2 = IN OUT; only procedures take a parsed mode
	    int mode = 0;
	    if (objectType == 5) {
	    	String vmode = variable.getMode();
	    	if (vmode.equalsIgnoreCase("OUT")) mode = 1;
	    	else if (vmode.equalsIgnoreCase("IN OUT")) mode = 2;
	    }
		rp.setMode(mode);
		// With no declared size, a length type gets a maximum length (default 2000), and a
		// precision type gets maximum precision and scale (defaults 38 and 38).
		if (vlenprec == -1) {
		     if(ParameterUtil.isLengthRequired(dt, dbDef, language, objectType)){
		    	 int max = 2000;
		    	 if (dt instanceof PredefinedDataTypeDefinition) max = ((PredefinedDataTypeDefinition)dt).getMaximumLength();
				 rp.setLength(max);
		     }
			 else if(ParameterUtil.isPrecisionRequired(dt, dbDef, language, objectType)){
			    int max = 38;
		        if (dt instanceof PredefinedDataTypeDefinition) {
		        	max = ((PredefinedDataTypeDefinition)dt).getMaximumPrecision();
		        	rp.setPrecision(max);
		        	max = ((PredefinedDataTypeDefinition)dt).getMaximumScale();
		        	rp.setScale(max);
		        }
		        else {
		        	rp.setPrecision(max);
		        	rp.setScale(max);
		        }
			 }
		}
		else if (vlenprec > -1 && vscale == -1) {
		     if(ParameterUtil.isLengthRequired(dt, dbDef, language, objectType)){
		    	 rp.setLength(vlenprec);
		     }
			 else {
				 rp.setPrecision(vlenprec);
		     }
		}
		else if (vscale > -1) {
			rp.setPrecision(vlenprec);
			rp.setScale(vscale);
		}
		return rp;
	}		
	
	/**
	 * Replaces the routine's parameter list in the order of the given vector; the mode value 0, 1
	 * or 2 set earlier maps through ParameterMode.get.
	 */
	public static void createParameters(DatabaseDefinition dbDef, int objectType, Routine theObject, Vector parameters)
	  {
	    ModelFactory mf = ModelFactory.getInstance();
	    theObject.getParameters().clear();
	    for(int i = 0; i < parameters.size(); ++i)
	    {
	      RoutineParameter param = (RoutineParameter)parameters.get(i);
	      
	      ParameterType selectedType = param.getDatatype();
	      if((selectedType != null) && (selectedType.isForBitDataRequired())) {
	    	  selectedType.setForBitData(param.getBitdata());
	      }
	      Parameter theParm;
	      
	      // The XML-as-CLOB path casts the routine to DB2Routine and passes the CLOB length.
	      if(param.isEnableLengthForXML() && param.getXMLAsClobLength() > 0)
	        theParm = mf.createParameter((DB2Routine) theObject, selectedType, param.getXMLAsClobLength());
	      else 
	        theParm = mf.createParameter(theObject, selectedType);
	      
	      // Only procedures keep the parsed mode; function parameters are forced to IN.
	      if ( objectType == 5 ) {
	    	  theParm.setMode(ParameterMode.get(param.getMode()));
	      }
	      else {
	    	  theParm.setMode(ParameterMode.IN_LITERAL);
	      }
	      theParm.setName(param.getSqlName());
	      setMemberTypeAttributes(dbDef, objectType, theParm.getDataType(), param);	      
	      theParm.setDescription(param.getComment());	      
	    }
	  }

	/**
	 * Copies length, precision and scale from the RoutineParameter onto the model data type, but
	 * only those the type requires for PL/SQL and this object type.
	 */
	protected static void setMemberTypeAttributes(DatabaseDefinition dbDef, int objectType, DataType targetDT, RoutineParameter param) {
	    // A null definition falls back to the one held by the parameter.
	    if(dbDef == null) 
	      dbDef = param.getDatabaseDefinition();
	    String language = "PL/SQL";
	    PredefinedDataType predefinedDT;
	    // A type that is not predefined is cast to a distinct user-defined type, and its
	    // predefined representation receives the attributes.
	    if(targetDT instanceof PredefinedDataType)
	      predefinedDT = (PredefinedDataType)targetDT;
	    else
	      predefinedDT = ((DistinctUserDefinedType)targetDT).getPredefinedRepresentation();
	    if(ParameterUtil.isLengthRequired(predefinedDT, dbDef, language, objectType))
		ParameterUtil.setLength(predefinedDT, param.getLength());
		if(ParameterUtil.isPrecisionRequired(predefinedDT, dbDef, language, objectType))
		ParameterUtil.setPrecision(predefinedDT, param.getPrecision());
		if(ParameterUtil.isScaleRequired(predefinedDT, dbDef, language, objectType))
		ParameterUtil.setScale(predefinedDT, param.getScale());
		// Magnitude types re-store their current length with the "B" multiplier.
		if(ParameterUtil.isMagnitudeRequired(predefinedDT, dbDef, language, objectType))
		{
		    int tempLength = ParameterUtil.getLength(predefinedDT);
		      ParameterUtil.setLengthwithMultipler(predefinedDT, tempLength, "B");
		}	    
	}
	
	/**
	 * Reads the flag from the first extended option only; false when the package has none.
	 */
	public static boolean isPackageBuilt(OraclePackage pkg) {
		boolean isBuilt = false;
		if (pkg.getExtendedOptions() != null && pkg.getExtendedOptions().size() > 0) { 
			OracleExtendedOption  extOpts = (OracleExtendedOption)pkg.getExtendedOptions().get(0);
			isBuilt = extOpts.isBuilt();
		}

		return isBuilt;
	}

	/**
	 * Same rule as isPackageBuilt: first extended option only, false when absent.
	 */
	public static boolean isPackageForDebug(OraclePackage pkg) {
		boolean isForDebug = false;
		if (pkg.getExtendedOptions() != null && pkg.getExtendedOptions().size() > 0) { 
			OracleExtendedOption extOpts = (OracleExtendedOption)pkg.getExtendedOptions().get(0);
			isForDebug = extOpts.isForDebug();
		}

		return isForDebug;
	}
	
	/**
	 * Resolves through the containing module or package, as the ellipsis handler's
	 * getContainingObject does, and through the routine itself otherwise.
	 */
	public static ConnectionInfo getElementConnectionInfo(Routine routine) {
	
		if (routine instanceof LUWModuleObject) {
			return DatabaseResolver.determineConnectionInfo(((LUWModuleObject)routine).getModule());
		}
		else if (routine instanceof OraclePackageElement) {
			return DatabaseResolver.determineConnectionInfo(((OraclePackageElement)routine).getPackage());
		}
		else 
			return DatabaseResolver.determineConnectionInfo(routine);
	}
	

}
