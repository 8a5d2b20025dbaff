/*
 * Specification side of a PL/SQL package check. Duplicate checking adds a ban on overloaded
 * procedure names, and compatibility treats this element as the specification, so errors underline
 * each unmatched statement.
 */
package com.ibm.datatools.project.dev.routines.internal;

import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import com.ibm.db.parsers.util.ParseError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PLSQLPackageSpecification extends PLSQLPackageElement {

	public PLSQLPackageSpecification (LuwTwoPartNameElement pkgName, Map<String, List> procmap, Map<String, List> funcmap)
	{
		super (pkgName, procmap, funcmap);
	}
	
	protected List<ParseError> checkDuplicatedElements()
	{
		List<ParseError> errors = new ArrayList<ParseError>();
		
		addErrors (errors, super.checkDuplicatedElements());
		addErrors (errors, checkOverloadedProcs());
		
		return errors;
	}
	
	protected List<ParseError> checkCompatibleProcAndFunc(PLSQLPackageElement element2)
	{
		return checkCompatibleProcAndFunc(this, element2, true);
	}
	
	/**
	 * Reports every procedure after the first under the same name, whatever its parameters. For
	 * example, three procedures named P give two DUPLICATE_PROC_DEFINITION errors, on the second
	 * and the third.
	 */
	private List<ParseError> checkOverloadedProcs()
	{
		List<ParseError> errors = new ArrayList<ParseError>();
		
		for (String name : procedureMap.keySet())
		{
			List procedures = procedureMap.get(name);
			for (int i = 0; i < procedures.size(); i ++) {
				if (i > 0)
				{
					ParseError error = generateError (name, procedures.get(i), PLSQLPackageElement.DUPLICATE_PROC_DEFINITION);
					errors.add (error);
				}
			}
		}
		return errors;	
	}

}
