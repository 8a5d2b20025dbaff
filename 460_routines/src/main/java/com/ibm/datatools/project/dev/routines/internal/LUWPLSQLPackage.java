/*
 * Builds a semantic model of a DB2 LUW PL/SQL package from its parsed specification and body
 * statements, and checks the two against each other. The constructor splits each statement's
 * element list into procedure and function statements, groups each list by routine name into maps,
 * and wraps the maps in a PLSQLPackageSpecification and a PLSQLPackageBody. getErrorList then asks
 * one side to check itself against the other and returns ParseErrors positioned on the offending
 * source. If either statement was null, no model is built and getErrorList returns null.
 */
package com.ibm.datatools.project.dev.routines.internal;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.db.models.db2.ddl.luw.LuwCreateFunctionStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageBodyStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateProcedureStatement;
import com.ibm.db.models.db2.ddl.luw.impl.LuwPLSQLPackageBodyFunctionImpl;
import com.ibm.db.models.db2.ddl.luw.impl.LuwPLSQLPackageBodyProcedureImpl;
import com.ibm.db.models.db2.ddl.luw.impl.LuwPLSQLPackageProtoFunctionImpl;
import com.ibm.db.models.db2.ddl.luw.impl.LuwPLSQLPackageProtoProcedureImpl;
import com.ibm.db.parsers.util.ParseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class LUWPLSQLPackage {

	/**
	 * Both stay null unless the constructor received both statements, and getErrorList relies on
	 * that to return null instead of checking.
	 */
	private PLSQLPackageSpecification spec = null;
	private PLSQLPackageBody body = null;
	
	public LUWPLSQLPackage (LuwCreatePLSQLPackageStatement pkgStmt, LuwCreatePLSQLPackageBodyStatement bodyStmt) {
		generateSpecAndBody (pkgStmt, bodyStmt);
	}

	@SuppressWarnings("unchecked")
	private void generateSpecAndBody (
		LuwCreatePLSQLPackageStatement pkgStmt, 
		LuwCreatePLSQLPackageBodyStatement bodyStmt)
	{
		if (pkgStmt == null || bodyStmt == null)
			return;
		
		EList pkgList = pkgStmt.getPrototypeList();
		EList bodyList = bodyStmt.getPkgBodyList();
		
		List<LuwCreateProcedureStatement> specProcList = new ArrayList<LuwCreateProcedureStatement>();
		List<LuwCreateFunctionStatement> specFuncList = new ArrayList<LuwCreateFunctionStatement>();
		List<LuwCreateProcedureStatement> bodyProcList = new ArrayList<LuwCreateProcedureStatement>();
		List<LuwCreateFunctionStatement> bodyFuncList = new ArrayList<LuwCreateFunctionStatement>();
		
		// The same splitter serves both sides: prototype elements normally come from the
		// specification list and body elements from the body list, but any of the four kinds is
		// accepted from either list.
		produceFuncAndProcList (pkgList, specProcList, specFuncList);
		produceFuncAndProcList (bodyList, bodyProcList, bodyFuncList);
		
		// Overloads sharing one name land in the same list, which the duplicate and matching
		// checks later walk.
		Map specProMap = generateMap (specProcList);
		Map specFuncMap = generateMap (specFuncList);
		Map bodyProcMap = generateMap (bodyProcList);
		Map bodyFuncMap = generateMap (bodyFuncList);
		
		spec = new PLSQLPackageSpecification (pkgStmt.getPkgName(), specProMap, specFuncMap);
		body = new PLSQLPackageBody (bodyStmt.getPkgName(), bodyProcMap, bodyFuncMap);
	}
	
	/**
	 * Groups statements by function or procedure name and keeps input order within each group,
	 * e.g. [F(INTEGER), G(), F(VARCHAR)] gives F -> [F(INTEGER), F(VARCHAR)] and G -> [G()]. Null
	 * entries are logged and skipped rather than grouped.
	 */
	private Map generateMap (List list)
	{
		Map<String, List> map = new HashMap<String, List>();
		
		for (Object element : list)
		{
			if (element == null)
			{
				log ("Function name of procedure name may be keyword. Semantic model can't be build correctly.");
				continue;
			}
			String name = "";
			if (element instanceof LuwCreateFunctionStatement) {
				name = ((LuwCreateFunctionStatement)element).getFuncName().getName();
			} else if (element instanceof LuwCreateProcedureStatement) {
				name = ((LuwCreateProcedureStatement)element).getProcName().getName();
			}
			List existing = map.get (name);
			if (existing != null)
				existing.add(element);
			else {
				existing = new ArrayList ();
				existing.add(element);
				map.put (name, existing);
			}
		}
		return map;
		
	}
	@SuppressWarnings("unchecked")
	private void produceFuncAndProcList (
			EList elements, 
			List<LuwCreateProcedureStatement> specProcList,
			List<LuwCreateFunctionStatement> specFuncList)
	{
		// Elements of any other type are skipped. A null statement extracted here is still added
		// and is dropped later by generateMap.
		for (Object element : elements)
		{
			if (element instanceof LuwPLSQLPackageProtoFunctionImpl) {
				specFuncList.add(((LuwPLSQLPackageProtoFunctionImpl)element).getFunctionStmt());
			} else if (element instanceof LuwPLSQLPackageProtoProcedureImpl) {
				specProcList.add(((LuwPLSQLPackageProtoProcedureImpl)element).getProcedureStmt());
			} else if (element instanceof LuwPLSQLPackageBodyFunctionImpl) {
				specFuncList.add(((LuwPLSQLPackageBodyFunctionImpl)element).getFunctionStmt());
			} else if (element instanceof LuwPLSQLPackageBodyProcedureImpl) {
				specProcList.add(((LuwPLSQLPackageBodyProcedureImpl)element).getProcedureStmt());
			} 
		}
	}
	
	/**
	 * With fromSpec true, the specification compares package names, reports its own duplicates and
	 * lists spec routines that have no body match, underlining each unmatched spec statement. With
	 * false, the body runs the same name check, reports its own duplicates and the same
	 * spec-to-body matching, but unmatched routines are underlined at the body's package name.
	 */
	public List<ParseError> getErrorList (boolean fromSpec) {
		List<ParseError> errorlist = null;
		
		if (spec != null && body != null)
		{
			if (fromSpec) {
				errorlist = spec.checkCompatible(body);
			} else {
				errorlist = body.checkCompatible(spec);
			}
		}
		
		return errorlist;
	}
	
	protected void log (String message) {
		RoutinesDevProjPlugin.writeLog(1, 0, message, null);
	}
}
