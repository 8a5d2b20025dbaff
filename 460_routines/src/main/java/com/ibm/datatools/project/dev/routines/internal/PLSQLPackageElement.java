/*
 * Holds one side of a PL/SQL package, its two-part name plus procedures and functions grouped by
 * name, and checks it against the other side, producing ParseError lists. checkCompatible runs
 * three steps in order: package-name equality, duplicate definitions within this side, and whether
 * every specification routine has a body match. Subclasses shape the last two steps by overriding
 * checkDuplicatedElements and the one-argument checkCompatibleProcAndFunc. Functions match on
 * name, argument count, return value type and positional argument type names, while procedures
 * match on name and parameter count only. Each error carries the source span of the statement or
 * name it underlines and a message chosen by its code.
 */
package com.ibm.datatools.project.dev.routines.internal;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.db.models.db2.ddl.CreateStatement;
import com.ibm.db.models.db2.ddl.OptionTypeEnumeration;
import com.ibm.db.models.db2.ddl.SQLSourceInfo;
import com.ibm.db.models.db2.ddl.luw.LuwCreateFunctionStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateProcedureStatement;
import com.ibm.db.models.db2.ddl.luw.LuwReturnElement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import com.ibm.db.models.db2.ddl.luw.impl.LuwParamElementImpl;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class PLSQLPackageElement {

	protected LuwTwoPartNameElement packageName;
	/**
	 * Each map goes from a routine name to every statement with that name in listed order, so an
	 * overloaded name has several entries. Keys are iterated in HashMap order, which sets the
	 * order of reported errors.
	 */
	protected Map<String, List> procedureMap;
	protected Map<String, List> functionMap;

	/**
	 * The maps are stored as given. The checks iterate them directly, so they must not be null.
	 */
	public PLSQLPackageElement (LuwTwoPartNameElement pkgName, Map<String, List> procmap, Map<String, List> funcmap)
	{
		packageName = pkgName;
		procedureMap = procmap;
		functionMap = funcmap;
	}
	/***
	 * Checks whether there is any duplicated function definition
	 * (same name and same argument types).
	 */
	@SuppressWarnings("unchecked")
	protected List<ParseError> checkDuplicatedElements()
	{
		List<ParseError> errors = new ArrayList<ParseError>();
		
		for (String name : functionMap.keySet())
		{
			List funcs = functionMap.get(name);
			// Keys are reset for each name, so only same-name functions with identical argument
			// type lists are reported, and each occurrence after the first gets an error. For
			// example, F(INTEGER) declared twice yields the key "INTEGER," both times and one
			// DUPLICATE_FUNC_DEFINITION on the second declaration.
			Map duplicatedFuncs = new HashMap ();
			for (int i = 0; i < funcs.size(); i ++) {
				LuwCreateFunctionStatement o = (LuwCreateFunctionStatement)funcs.get(i);
				EList args = o.getArgs ();
				// Type names joined with a separator form the key; zero-argument overloads all
				// share the empty key.
				StringBuffer sb = new StringBuffer ();
				for (Object arg : args)
				{
					String argName = ((LuwParamElementImpl)arg).getArgType().getDataType().getName();
					sb.append (argName).append (',');
				}
				
				if (duplicatedFuncs.get (sb.toString()) != null)
				{
					ParseError error = generateError (name, funcs.get(i), PLSQLPackageElement.DUPLICATE_FUNC_DEFINITION);
					errors.add (error);
				} else {
					duplicatedFuncs.put (sb.toString(), sb.toString());
				}
			}
		}
		return errors;
	}
	
	/**
	 * Only the getName() parts of the two names are compared. Any error underlines this element's
	 * own name, and a null name is logged and yields no error.
	 */
	protected ParseError comparePkgName (PLSQLPackageElement element2)
	{
		LuwTwoPartNameElement name1 = packageName;
		LuwTwoPartNameElement name2 = element2.packageName;
		
		if (name1 == null || name2 == null)
		{
			log ("Package name may be keyword. Semantic model can't be build correctly.");
			return null;
		}
		if (!name1.getName().equals(name2.getName()))
		{
			return generateError (name1.toString(), name1, PLSQLPackageElement.PACAKGE_NAME_INVALID);
		}
		return null;
	}
	
	/***
	 * 1. do the package names of this element and element2 match
	 * 2. is there any duplicated definition in this element
	 * 3. are all procedures and functions of the specification implemented in the body
	 * @param element2
	 * @return
	 */
	protected List<ParseError> checkCompatible (PLSQLPackageElement element2)
	{
		// Null results and empty lists from each step are dropped by addErrors, so the returned
		// list is never null but may be empty.
		List<ParseError> errors = new ArrayList<ParseError>();
		
		addErrors (errors, comparePkgName(element2));
		addErrors (errors, checkDuplicatedElements());
		addErrors (errors, checkCompatibleProcAndFunc(element2));
		
		return errors;
	}
	
	/**
	 * Accepts a single ParseError, a list of them, or null. Any other object is ignored, which
	 * lets each check return whichever shape it builds.
	 */
	protected void addErrors (List<ParseError> errors, Object tobeadd)
	{
		if (tobeadd != null) {
			if (tobeadd instanceof ParseError)
				errors.add ((ParseError)tobeadd);
			else if (tobeadd instanceof List) {
				if (((List)tobeadd).size() > 0)
				{
					errors.addAll((Collection<? extends ParseError>) tobeadd);
				}
			}
		}
	}

	/**
	 * The spec argument's routines are always the ones looked up in the body argument, whichever
	 * side calls. fromSpec only chooses the underline: when false, errors go on the caller's
	 * package name (the body's); when true, they go on each unmatched spec statement.
	 */
	protected List<ParseError> checkCompatibleProcAndFunc (PLSQLPackageElement spec, PLSQLPackageElement body, boolean fromSpec)
	{
		List<ParseError> errors = new ArrayList<ParseError>();
		
		addErrors (errors, compareProcs (spec.procedureMap, body.procedureMap, fromSpec, body.packageName));
		addErrors (errors, compareFuncs (spec.functionMap, body.functionMap, fromSpec, body.packageName));
		
		return errors;
	}
	@SuppressWarnings("unchecked")
	private List<ParseError> compareFuncs (Map<String, List> specMap, Map<String, List> bodyMap, boolean fromSpec, LuwTwoPartNameElement pkgName)
	{
		List notMatchedList = new ArrayList ();
		
		//traverse spec map
		Iterator specIterFunc = specMap.keySet().iterator();
		while (specIterFunc.hasNext()) {
			String name = (String)specIterFunc.next();
			
			List specList = specMap.get(name);
			for (Object specFunc : specList)
			{
				boolean match = false;
				List bodyList = bodyMap.get(name);
				if (bodyList != null)
				{
					for (Object bodyFunc : bodyList) {
						if (compareParameters (specFunc, bodyFunc)) {
							match = true;
							break;
						}
					}
				}
				if (!match)
					notMatchedList.add (specFunc);
			}
		}
		LuwTwoPartNameElement underlineObject = packageName;
		if (fromSpec)
			underlineObject = null;
		
		return buildParseErrors (notMatchedList, underlineObject);
	}

	@SuppressWarnings("unchecked")
	private boolean compareParameters(Object o1, Object o2) {
		EList params1 = null;
		EList params2 = null;
		int num1 = 0;
		int num2 = 0;

			params1 = ((LuwCreateFunctionStatement)o1).getArgs();
			params2 = ((LuwCreateFunctionStatement)o2).getArgs();

		
		if (params1 != null)
			num1 = params1.size();
		
		if (params2 != null)
			num2 = params2.size();

		if (num1 != num2)
			return false;
		
		// Return types must either both be absent or have the same value type
		LuwReturnElement returnElement1 = ((LuwCreateFunctionStatement)o1).getReturn();
		LuwReturnElement returnElement2 = ((LuwCreateFunctionStatement)o2).getReturn();
		
		if (returnElement1 != null && returnElement2 != null) {
			OptionTypeEnumeration return1 = returnElement1.getValueType();
			OptionTypeEnumeration return2 = returnElement2.getValueType();
			if (!return1.equals(return2)) {
				return false;
			}
		} else if (returnElement1 != null || returnElement2 != null) {
			return false;
		}
		// Do not compare the name together (since it may be quoted or non-quoted
		// When it accesses runtime, it will convert it
		// Now it needs to compare the type's name only
		for (int i = 0; i < num1; i ++)
		{
			Object param1 = params1.get(i);
			Object param2 = params2.get(i);
			String type1 = ((LuwParamElementImpl)param1).getArgType().getDataType().getName();
			String type2 = ((LuwParamElementImpl)param2).getArgType().getDataType().getName();
			if (!type1.equals (type2))
				return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private List<ParseError> compareProcs(Map<String, List> specmap,
			Map<String, List> bodymap, boolean fromSpec, LuwTwoPartNameElement packageName) {
		List notMatchedList = new ArrayList();
		//traverse spec map
		Iterator specIterProc = specmap.keySet().iterator();
		while (specIterProc.hasNext()) {
			String name = (String)specIterProc.next();
			
			List specList = specmap.get(name);
			for (Object specProc : specList) {
			int specnum = ((LuwCreateProcedureStatement)specProc).getNumParam();
			boolean match = false;
			List bodyList = bodymap.get(name);
			if (bodyList != null) {
				Iterator iterfunc = bodyList.iterator();
				Object bodyProc = null;
				int num = 0;
				//Comparing the parameters number
				while (iterfunc.hasNext()) {
					bodyProc = iterfunc.next();
					num = ((LuwCreateProcedureStatement)bodyProc).getNumParam();
					if (num == specnum)
					{
						match = true;
						break;
					}
				}
			}
			if (!match)
				notMatchedList.add (specProc);
			}
		}
		LuwTwoPartNameElement underlineObject = packageName;
		if (fromSpec)
			underlineObject = null;
		
		return buildParseErrors (notMatchedList, underlineObject);
	}

	@SuppressWarnings("unchecked")
	private List<ParseError> buildParseErrors(List notMatchedList, Object underlineObject) {
		List<ParseError> errors = new ArrayList();
		
		for (Object o : notMatchedList) {
			// Without a fixed object, each error underlines its own statement
			Object target = underlineObject;
			if (target == null)
				target = o;
			
			if (o instanceof LuwCreateProcedureStatement) {
				String name = ((LuwCreateProcedureStatement) o).getProcName().getName();
				errors.add (generateError (name, target, PLSQLPackageElement.NO_PROC_BODY_IMPLEMENTION));
			} else if (o instanceof LuwCreateFunctionStatement) {
				String name = ((LuwCreateFunctionStatement) o).getFuncName().getName();
				errors.add (generateError (name, target, PLSQLPackageElement.NO_FUNC_BODY_IMPLEMENTION));
			}
		}
		
		return errors;
	}

	/**
	 * Maps each code constant to its resource string and substitutes statementName as argument
	 * {0}. An unrecognized code leaves the pattern empty, which gives an empty message.
	 */
	protected String getMessageText (int msgCode, String statementName) {
		String msg = "";
		if (msgCode == PLSQLPackageElement.DUPLICATE_FUNC_DEFINITION) {
			msg = RoutineResourceLoader.DUPLICATE_FUNC_DEFINITION;
		} else if (msgCode == PLSQLPackageElement.NO_FUNC_BODY_IMPLEMENTION) {
			msg = RoutineResourceLoader.NO_FUNC_BODY_IMPLEMENTION;
		} else if (msgCode == PLSQLPackageElement.DUPLICATE_PROC_DEFINITION) {
			msg = RoutineResourceLoader.DUPLICATE_PROC_DEFINITION;
		} else if (msgCode == PLSQLPackageElement.NO_PROC_BODY_IMPLEMENTION) {
			msg = RoutineResourceLoader.NO_PROC_BODY_IMPLEMENTION;
		} else if (msgCode == PLSQLPackageElement.PACAKGE_NAME_INVALID) {
			msg = RoutineResourceLoader.PACAKGE_NAME_INVALID;
		}

		Object [] messageVariables = {statementName};
		String message = MessageFormat.format (msg, messageVariables);
		return message;
	}
	
	/**
	 * The span comes from the SQLSourceInfo of a create statement or a two-part name, and the
	 * length is the end offset minus the start offset, e.g. a span of 120 to 145 gives length 25.
	 * The name is also passed as the error's single argument.
	 */
	protected ParseError generateError (String name, Object object, int msgCode)
	{
		String errMsg = getMessageText (msgCode, name);
		int slinenum = 0;
		int elinenum = 0;
		int scolindex = 0;
		int ecolindex = 0;
		int soffset = 0;
		int length = 0;
		SQLSourceInfo info = null;
		
		if (object instanceof CreateStatement)
			info = ((CreateStatement)object).getSqlSourceInfo();
		else if (object instanceof LuwTwoPartNameElement) {
			info = ((LuwTwoPartNameElement)object).getSqlSourceInfo();
		}
		
		soffset = info.getSpanStartOffset();
		length = info.getSpanEndOffset() - soffset;
		slinenum = info.getLineNumberStart();
		elinenum = info.getLineNumberEnd();
		scolindex = info.getColumnNumberStart();
		ecolindex = info.getColumnNumberEnd();
			
		return new ParseError (soffset, length, slinenum, scolindex, elinenum, ecolindex,
					msgCode, errMsg, new String[]{name});
	}
	
	/**
	 * The default adds no errors, since addErrors skips the null it returns. Subclasses override
	 * it to decide which side acts as the specification.
	 */
	protected List<ParseError> checkCompatibleProcAndFunc (PLSQLPackageElement element2)
	{
		return null;
	}
	
	protected void log (String message) {
		RoutinesDevProjPlugin.writeLog(1, 0, message, null);
	}
	
	/**
	 * Codes carried by each ParseError and used by getMessageText to pick the message. The values
	 * are distinct, so each code selects exactly one message.
	 */
	public static final int DUPLICATE_FUNC_DEFINITION = 100;
	public static final int NO_FUNC_BODY_IMPLEMENTION = 200;
	
	public static final int DUPLICATE_PROC_DEFINITION = 300;
	public static final int NO_PROC_BODY_IMPLEMENTION = 400;
	
	public static final int PACAKGE_NAME_INVALID = 500;
}
