// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.SQLXMLQueryModelFactory of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see org.eclipse.datatools.modelbase.sql.xml.query.SQLXMLQueryModelPackage
 * @generated
 */
public interface SQLXMLQueryModelFactory extends EFactory {
	SQLXMLQueryModelFactory eINSTANCE = org.eclipse.datatools.modelbase.sql.xml.query.impl.SQLXMLQueryModelFactoryImpl.init();

	XMLAggregateFunction createXMLAggregateFunction();

	XMLAggregateSortSpecification createXMLAggregateSortSpecification();

	XMLAttributesDeclaration createXMLAttributesDeclaration();

	XMLAttributeDeclarationItem createXMLAttributeDeclarationItem();

	XMLNamespacesDeclaration createXMLNamespacesDeclaration();

	XMLNamespaceDeclarationDefault createXMLNamespaceDeclarationDefault();

	XMLNamespaceDeclarationPrefix createXMLNamespaceDeclarationPrefix();

	XMLValueFunctionElement createXMLValueFunctionElement();

	XMLValueFunctionElementContentList createXMLValueFunctionElementContentList();

	XMLValueFunctionElementContentItem createXMLValueFunctionElementContentItem();

	XMLValueFunctionForest createXMLValueFunctionForest();

	XMLValueFunctionForestContentItem createXMLValueFunctionForestContentItem();

	XMLValueFunctionConcat createXMLValueFunctionConcat();

	XMLValueFunctionConcatContentItem createXMLValueFunctionConcatContentItem();

	XMLValueFunctionComment createXMLValueFunctionComment();

	XMLValueFunctionCommentContent createXMLValueFunctionCommentContent();

	XMLValueFunctionDocument createXMLValueFunctionDocument();

	XMLValueFunctionDocumentContent createXMLValueFunctionDocumentContent();

	XMLValueFunctionText createXMLValueFunctionText();

	XMLValueFunctionTextContent createXMLValueFunctionTextContent();

	XMLValueFunctionPI createXMLValueFunctionPI();

	XMLValueFunctionPIContent createXMLValueFunctionPIContent();

	XMLValueFunctionParse createXMLValueFunctionParse();

	XMLValueFunctionParseContent createXMLValueFunctionParseContent();

	XMLQueryExpression createXMLQueryExpression();

	XMLQueryArgumentList createXMLQueryArgumentList();

	XMLQueryArgumentItem createXMLQueryArgumentItem();

	XMLValueFunctionQuery createXMLValueFunctionQuery();

	XMLValueFunctionQueryReturning createXMLValueFunctionQueryReturning();

	XMLPredicateExists createXMLPredicateExists();

	XMLValueExpressionCast createXMLValueExpressionCast();

	XMLSerializeFunction createXMLSerializeFunction();

	XMLSerializeFunctionTarget createXMLSerializeFunctionTarget();

	XMLSerializeFunctionEncoding createXMLSerializeFunctionEncoding();

	XMLTableFunction createXMLTableFunction();

	XMLTableColumnDefinitionOrdinality createXMLTableColumnDefinitionOrdinality();

	XMLTableColumnDefinitionRegular createXMLTableColumnDefinitionRegular();

	XMLTableColumnDefinitionDefault createXMLTableColumnDefinitionDefault();

	XMLValueFunctionValidate createXMLValueFunctionValidate();

	XMLValueFunctionValidateContent createXMLValueFunctionValidateContent();

	XMLValueFunctionValidateAccordingToIdentifier createXMLValueFunctionValidateAccordingToIdentifier();

	XMLValueFunctionValidateAccordingToURI createXMLValueFunctionValidateAccordingToURI();

	XMLValueFunctionValidateElement createXMLValueFunctionValidateElement();

	XMLValueFunctionValidateElementNamespace createXMLValueFunctionValidateElementNamespace();

	XMLValueFunctionValidateElementName createXMLValueFunctionValidateElementName();

	SQLXMLQueryModelPackage getSQLXMLQueryModelPackage();

} //SQLXMLQueryModelFactory
