package com.ibm.datatools.exprbuilder.categorymap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A category map file, as the expression builder reads the ones its routine descriptions name:
 * its categories with their routine names; and the label of a function with typed attributes.
 */
class CategoryMapFileTest {

	@Test
	void aCategoryMapReadBackFromItsFile(@TempDir Path dir) throws Exception {
		CategoryMapFactory f = CategoryMapFactory.eINSTANCE;
		EBCategoryMap map = f.createEBCategoryMap();
		EBCategory strings = f.createEBCategory();
		strings.setLabel("%category.udf");
		strings.getRoutineNameList().add("SUBSTR,LENGTH");
		EBFunction substr = f.createEBFunction();
		substr.setLabel("SUBSTR");
		substr.setReturnType("VARCHAR");
		for (String type : List.of("VARCHAR", "INTEGER")) {
			EBTypedAttribute attribute = f.createEBTypedAttribute();
			attribute.setName("p" + type);
			attribute.setType(type);
			substr.getAttributes().add(attribute);
		}
		map.getCategoryList().add(strings);
		URI uri = URI.createFileURI(new File(dir.toFile(), "functions.catmap").getAbsolutePath());
		Resource out = new XMIResourceImpl(uri);
		out.getContents().add(map);
		out.save(null);

		Resource in = new XMIResourceImpl(uri);
		in.load(null);
		EBCategory category = (EBCategory) ((EBCategoryMap) in.getContents().get(0)).getCategoryList().get(0);
		assertEquals("%category.udf", category.getLabel());
		assertEquals(List.of("SUBSTR,LENGTH"), List.copyOf(category.getRoutineNameList()));
		// the functions are made from the database model's routines when the map is read
		assertEquals("SUBSTR(VARCHAR, INTEGER) - VARCHAR", substr.getFunctionLabel());
	}
}
