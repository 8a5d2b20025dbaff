/*
 * Body side of a PL/SQL package check. It adds procedure duplicate detection to the inherited
 * function check. When asked for compatibility, it treats the other element as the specification,
 * so errors for unimplemented spec routines underline the body's package name.
 */
package com.ibm.datatools.project.dev.routines.internal;

import com.ibm.db.models.db2.ddl.luw.LuwCreateProcedureStatement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import com.ibm.db.models.db2.ddl.luw.impl.LuwArgumentOptionElementImpl;
import com.ibm.db.parsers.util.ParseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class PLSQLPackageBody extends PLSQLPackageElement {
	
	public PLSQLPackageBody (LuwTwoPartNameElement pkgName, Map<String, List> procmap, Map<String, List> funcmap)
	{
		super (pkgName, procmap, funcmap);
	}

	protected List<ParseError> checkDuplicatedElements()
	{
		List<ParseError> errors = new ArrayList<ParseError>();
		
		addErrors (errors, super.checkDuplicatedElements());
		addErrors (errors, checkDuplicatedProcs());
		
		return errors;
	}

	@SuppressWarnings("unchecked")
	private Object checkDuplicatedProcs()
	{
		List<ParseError> errors = new ArrayList<ParseError>();
		
		for (String name : procedureMap.keySet())
		{
			List procedures = procedureMap.get(name);
			Map duplicatedFuncs = new HashMap();
			for (int i = 0; i < procedures.size(); i ++) {
				LuwCreateProcedureStatement o = (LuwCreateProcedureStatement)procedures.get(i);
				EList args = o.getArgs ();
				// Each type name is prefixed with its length, so e.g. "AB"+"C" and "A"+"BC" produce
				// different keys and are not counted as duplicates.
				StringBuffer sb = new StringBuffer ();
				for (Object arg : args)
				{
					String argName = ((LuwArgumentOptionElementImpl)arg).getArgType().getDataType().getName();
					sb.append (argName.length()).append (':').append (argName);
				}
				
				if (duplicatedFuncs.get (sb.toString()) != null)
				{
					ParseError error = generateError (name, procedures.get(i), PLSQLPackageElement.DUPLICATE_PROC_DEFINITION);
					errors.add (error);
				} else {
					duplicatedFuncs.put (sb.toString(), sb.toString());
				}
			}
		}
		return errors;	
	}
	
	/**
	 * element2 plays the specification and this body the implementation; passing fromSpec false
	 * keeps errors on the body's package name.
	 */
	protected List<ParseError> checkCompatibleProcAndFunc(PLSQLPackageElement element2)
	{
		return checkCompatibleProcAndFunc (element2, this, false);
	}
	
}
