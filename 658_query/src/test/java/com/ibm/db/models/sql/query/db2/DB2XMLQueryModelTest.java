/*
 * Exercises the XML function classes of DB2QueryPackage on the SQL/XML query model. The first
 * method checks that a forest is both an XML function and a query value expression, that it starts
 * with NONE options, and that forest, document and content own their children by containment. The
 * second saves an XMLELEMENT with a namespace declaration and a
 * DB2XMLValueFunctionElementContentList, reloads it from a separate resource set, and checks
 * names, options and child ownership.
 */
package com.ibm.db.models.sql.query.db2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelPackage;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.xml.query.SQLXMLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.xml.query.SQLXMLQueryModelPackage;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespaceDeclarationPrefix;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespacesDeclaration;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNullHandlingType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLReturningType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElement;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElementContentItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionForestContentItem;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** DB2's XMLDOCUMENT, XMLELEMENT content and XMLFOREST on the SQL/XML query model. */
class DB2XMLQueryModelTest {

	@Test
	void db2XmlFunctionsAreXmlValueExpressionsAndOwnTheirContent() {
		DB2XMLValueFunctionForest forest = DB2QueryFactory.eINSTANCE.createDB2XMLValueFunctionForest();
		// Both supertypes are required so the forest can stand wherever either base type is
		// expected, as it does below as a document content's value expression.
		assertTrue(SQLXMLQueryModelPackage.Literals.XML_VALUE_FUNCTION_FOREST.isSuperTypeOf(forest.eClass()));
		assertTrue(SQLQueryModelPackage.Literals.QUERY_VALUE_EXPRESSION.isSuperTypeOf(forest.eClass()));
		// no option is written until one is chosen
		assertSame(DB2XMLBinaryEncodingType.NONE_LITERAL, forest.getBinaryEncodingOption());
		assertSame(XMLNullHandlingType.NONE_LITERAL, forest.getNullHandlingOption());

		// Adding the item to a second forest's list removes it from the first, so a content item
		// has one owner at a time.
		XMLValueFunctionForestContentItem item = SQLXMLQueryModelFactory.eINSTANCE.createXMLValueFunctionForestContentItem();
		forest.getForestContentList().add(item);
		assertSame(forest, item.eContainer());
		DB2XMLValueFunctionForest other = DB2QueryFactory.eINSTANCE.createDB2XMLValueFunctionForest();
		other.getForestContentList().add(item);
		assertTrue(forest.getForestContentList().isEmpty());
		assertSame(other, item.eContainer());

		// Builds the nesting document, content, forest: the content is held in the document's
		// list, and the forest, set as the content's value expression, becomes contained by the
		// content.
		DB2XMLValueFunctionDocument document = DB2QueryFactory.eINSTANCE.createDB2XMLValueFunctionDocument();
		DB2XMLValueFunctionDocumentContent content = DB2QueryFactory.eINSTANCE.createDB2XMLValueFunctionDocumentContent();
		document.getDb2DocumentContentList().add(content);
		content.setValueExpr(forest);
		assertSame(content, forest.eContainer());
		assertSame(document, content.eContainer());
	}

	@Test
	void elementWithDb2ContentListSurvivesXmi(@TempDir Path dir) throws Exception {
		// XMLELEMENT(NAME "emp", XMLNAMESPACES('urn:x' AS "x"), NAME_COL OPTION NULL ON NULL, XMLBINARY USING BASE64)
		XMLValueFunctionElement element = SQLXMLQueryModelFactory.eINSTANCE.createXMLValueFunctionElement();
		// The name is stored bare while the URI keeps its SQL quotes; both strings are compared
		// exactly after load.
		element.setElementName("emp");
		XMLNamespacesDeclaration namespaces = SQLXMLQueryModelFactory.eINSTANCE.createXMLNamespacesDeclaration();
		XMLNamespaceDeclarationPrefix prefix = SQLXMLQueryModelFactory.eINSTANCE.createXMLNamespaceDeclarationPrefix();
		prefix.setUri("'urn:x'");
		prefix.setPrefix("x");
		namespaces.getNamespaceDecltemList().add(prefix);
		element.setNamespacesDecl(namespaces);
		// The content list is the subclass carrying NULL ON NULL and BASE64 encoding; the cast
		// after load checks that the concrete subclass came back.
		DB2XMLValueFunctionElementContentList contentList = DB2QueryFactory.eINSTANCE.createDB2XMLValueFunctionElementContentList();
		contentList.setNullHandlingOption(XMLNullHandlingType.NULL_ON_NULL_LITERAL);
		contentList.setBinaryEncodingOption(DB2XMLBinaryEncodingType.BASE64_LITERAL);
		XMLValueFunctionElementContentItem item = SQLXMLQueryModelFactory.eINSTANCE.createXMLValueFunctionElementContentItem();
		ValueExpressionColumn column = SQLQueryModelFactory.eINSTANCE.createValueExpressionColumn();
		column.setName("NAME_COL");
		item.setValueExpr(column);
		contentList.getElementContentListChildren().add(item);
		element.setElementContentList(contentList);
		// The result column is the one root saved, and the element with all its parts hangs under
		// it by containment.
		ResultColumn result = SQLQueryModelFactory.eINSTANCE.createResultColumn();
		result.setValueExpr(element);

		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(dir.toFile(), "element.xmi").getAbsolutePath());
		Resource out = rs.createResource(uri);
		out.getContents().add(result);
		out.save(null);

		// A second resource set with its own XMI registration loads the file from disk instead of
		// reusing the objects built above.
		ResourceSet rs2 = new ResourceSetImpl();
		rs2.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		XMLValueFunctionElement loaded = (XMLValueFunctionElement) ((ResultColumn) rs2.getResource(uri, true).getContents().get(0))
				.getValueExpr();
		assertEquals("emp", loaded.getElementName());
		// The returning option was never set, so it must load as NONE_LITERAL.
		assertSame(XMLReturningType.NONE_LITERAL, loaded.getReturningOption());
		XMLNamespaceDeclarationPrefix loadedPrefix = (XMLNamespaceDeclarationPrefix) loaded.getNamespacesDecl().getNamespaceDecltemList().get(0);
		assertEquals("x", loadedPrefix.getPrefix());
		assertEquals("'urn:x'", loadedPrefix.getUri());
		DB2XMLValueFunctionElementContentList loadedList = (DB2XMLValueFunctionElementContentList) loaded.getElementContentList();
		assertSame(XMLNullHandlingType.NULL_ON_NULL_LITERAL, loadedList.getNullHandlingOption());
		assertSame(DB2XMLBinaryEncodingType.BASE64_LITERAL, loadedList.getBinaryEncodingOption());
		XMLValueFunctionElementContentItem loadedItem = (XMLValueFunctionElementContentItem) loadedList.getElementContentListChildren().get(0);
		assertEquals("NAME_COL", loadedItem.getValueExpr().getName());
		// The loaded column is contained by the loaded item, not merely referenced, so containment
		// survives the round trip.
		assertSame(loadedItem, loadedItem.getValueExpr().eContainer());
	}
}
