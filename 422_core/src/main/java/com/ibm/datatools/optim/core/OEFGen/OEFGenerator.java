/*
 * Declares how OEF model objects are built from a database table and saved to a resource at a URI;
 * the parameter types chain the steps, with an access definition feeding both a table map and an
 * extract request, and a table map feeding an insert request.
 */
package com.ibm.datatools.optim.core.OEFGen;

import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.TableMap;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

public interface OEFGenerator  {

	/**
	 * Interface fields are implicitly static and final, so all callers share this one
	 * implementation instance.
	 */
	OEFGenerator INSTANCE = new OEFGeneratorImpl();
	
	public  List<EObject> GenerateOEFObjects(String directionselected, Table table, List<Table> tableList, 
			List<Boolean> columnsselected, List<String> newdefaultvalue, List<Integer> operator, List<ForeignKey> fklist,String fileName);
	
	AccessDefinition GenerateAccessDefinition(Table table);
	TableMap GenerateTableMap(Table table, String fileName, AccessDefinition accessDefinition);
	ExtractRequest GenerateExtractRequest(AccessDefinition accessDefinition);
	InsertRequest GenerateInsertRequest(TableMap tableMap);
	public void SaveObjectsToResource(List<EObject> objectList, URI uri);
}
