// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.impl.SQLXMLQueryModelFactoryImpl of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query.impl;

import org.eclipse.datatools.modelbase.sql.xml.query.SQLXMLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.xml.query.SQLXMLQueryModelPackage;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLAggregateFunction;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLAggregateSortSpecification;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLAttributeDeclarationItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLAttributesDeclaration;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLContentType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLContentType2;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLDeclarationType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLEmptyHandlingType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespaceDeclarationDefault;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespaceDeclarationPrefix;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespacesDeclaration;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNullHandlingType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLPassingType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLPredicateExists;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLQueryArgumentItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLQueryArgumentList;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLQueryExpression;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLReturningType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLSerializeFunction;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLSerializeFunctionEncoding;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLSerializeFunctionTarget;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionDefault;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionOrdinality;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionRegular;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableFunction;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueExpressionCast;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionComment;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionCommentContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionConcat;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionConcatContentItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionDocument;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionDocumentContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElement;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElementContentItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElementContentList;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionForest;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionForestContentItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionPI;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionPIContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionParse;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionParseContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionQuery;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionQueryReturning;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionText;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionTextContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidate;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateAccordingToIdentifier;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateAccordingToURI;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElement;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElementName;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElementNamespace;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLWhitespaceHandlingType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class SQLXMLQueryModelFactoryImpl extends EFactoryImpl implements SQLXMLQueryModelFactory {
	public static SQLXMLQueryModelFactory init() {
		try {
			SQLXMLQueryModelFactory theSQLXMLQueryModelFactory = (SQLXMLQueryModelFactory)EPackage.Registry.INSTANCE.getEFactory(SQLXMLQueryModelPackage.eNS_URI);
			if (theSQLXMLQueryModelFactory != null) {
				return theSQLXMLQueryModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SQLXMLQueryModelFactoryImpl();
	}

	public SQLXMLQueryModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case SQLXMLQueryModelPackage.XML_AGGREGATE_FUNCTION: return createXMLAggregateFunction();
			case SQLXMLQueryModelPackage.XML_AGGREGATE_SORT_SPECIFICATION: return createXMLAggregateSortSpecification();
			case SQLXMLQueryModelPackage.XML_ATTRIBUTES_DECLARATION: return createXMLAttributesDeclaration();
			case SQLXMLQueryModelPackage.XML_ATTRIBUTE_DECLARATION_ITEM: return createXMLAttributeDeclarationItem();
			case SQLXMLQueryModelPackage.XML_NAMESPACES_DECLARATION: return createXMLNamespacesDeclaration();
			case SQLXMLQueryModelPackage.XML_NAMESPACE_DECLARATION_DEFAULT: return createXMLNamespaceDeclarationDefault();
			case SQLXMLQueryModelPackage.XML_NAMESPACE_DECLARATION_PREFIX: return createXMLNamespaceDeclarationPrefix();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_ELEMENT: return createXMLValueFunctionElement();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST: return createXMLValueFunctionElementContentList();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_ELEMENT_CONTENT_ITEM: return createXMLValueFunctionElementContentItem();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_FOREST: return createXMLValueFunctionForest();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_FOREST_CONTENT_ITEM: return createXMLValueFunctionForestContentItem();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_CONCAT: return createXMLValueFunctionConcat();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_CONCAT_CONTENT_ITEM: return createXMLValueFunctionConcatContentItem();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_COMMENT: return createXMLValueFunctionComment();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_COMMENT_CONTENT: return createXMLValueFunctionCommentContent();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_DOCUMENT: return createXMLValueFunctionDocument();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_DOCUMENT_CONTENT: return createXMLValueFunctionDocumentContent();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_TEXT: return createXMLValueFunctionText();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_TEXT_CONTENT: return createXMLValueFunctionTextContent();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_PI: return createXMLValueFunctionPI();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_PI_CONTENT: return createXMLValueFunctionPIContent();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_PARSE: return createXMLValueFunctionParse();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_PARSE_CONTENT: return createXMLValueFunctionParseContent();
			case SQLXMLQueryModelPackage.XML_QUERY_EXPRESSION: return createXMLQueryExpression();
			case SQLXMLQueryModelPackage.XML_QUERY_ARGUMENT_LIST: return createXMLQueryArgumentList();
			case SQLXMLQueryModelPackage.XML_QUERY_ARGUMENT_ITEM: return createXMLQueryArgumentItem();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_QUERY: return createXMLValueFunctionQuery();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_QUERY_RETURNING: return createXMLValueFunctionQueryReturning();
			case SQLXMLQueryModelPackage.XML_PREDICATE_EXISTS: return createXMLPredicateExists();
			case SQLXMLQueryModelPackage.XML_VALUE_EXPRESSION_CAST: return createXMLValueExpressionCast();
			case SQLXMLQueryModelPackage.XML_SERIALIZE_FUNCTION: return createXMLSerializeFunction();
			case SQLXMLQueryModelPackage.XML_SERIALIZE_FUNCTION_TARGET: return createXMLSerializeFunctionTarget();
			case SQLXMLQueryModelPackage.XML_SERIALIZE_FUNCTION_ENCODING: return createXMLSerializeFunctionEncoding();
			case SQLXMLQueryModelPackage.XML_TABLE_FUNCTION: return createXMLTableFunction();
			case SQLXMLQueryModelPackage.XML_TABLE_COLUMN_DEFINITION_ORDINALITY: return createXMLTableColumnDefinitionOrdinality();
			case SQLXMLQueryModelPackage.XML_TABLE_COLUMN_DEFINITION_REGULAR: return createXMLTableColumnDefinitionRegular();
			case SQLXMLQueryModelPackage.XML_TABLE_COLUMN_DEFINITION_DEFAULT: return createXMLTableColumnDefinitionDefault();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_VALIDATE: return createXMLValueFunctionValidate();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_VALIDATE_CONTENT: return createXMLValueFunctionValidateContent();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO_IDENTIFIER: return createXMLValueFunctionValidateAccordingToIdentifier();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO_URI: return createXMLValueFunctionValidateAccordingToURI();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_VALIDATE_ELEMENT: return createXMLValueFunctionValidateElement();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_VALIDATE_ELEMENT_NAMESPACE: return createXMLValueFunctionValidateElementNamespace();
			case SQLXMLQueryModelPackage.XML_VALUE_FUNCTION_VALIDATE_ELEMENT_NAME: return createXMLValueFunctionValidateElementName();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case SQLXMLQueryModelPackage.XML_CONTENT_TYPE:
				return createXMLContentTypeFromString(eDataType, initialValue);
			case SQLXMLQueryModelPackage.XML_CONTENT_TYPE2:
				return createXMLContentType2FromString(eDataType, initialValue);
			case SQLXMLQueryModelPackage.XML_DECLARATION_TYPE:
				return createXMLDeclarationTypeFromString(eDataType, initialValue);
			case SQLXMLQueryModelPackage.XML_EMPTY_HANDLING_TYPE:
				return createXMLEmptyHandlingTypeFromString(eDataType, initialValue);
			case SQLXMLQueryModelPackage.XML_PASSING_TYPE:
				return createXMLPassingTypeFromString(eDataType, initialValue);
			case SQLXMLQueryModelPackage.XML_RETURNING_TYPE:
				return createXMLReturningTypeFromString(eDataType, initialValue);
			case SQLXMLQueryModelPackage.XML_NULL_HANDLING_TYPE:
				return createXMLNullHandlingTypeFromString(eDataType, initialValue);
			case SQLXMLQueryModelPackage.XML_WHITESPACE_HANDLING_TYPE:
				return createXMLWhitespaceHandlingTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case SQLXMLQueryModelPackage.XML_CONTENT_TYPE:
				return convertXMLContentTypeToString(eDataType, instanceValue);
			case SQLXMLQueryModelPackage.XML_CONTENT_TYPE2:
				return convertXMLContentType2ToString(eDataType, instanceValue);
			case SQLXMLQueryModelPackage.XML_DECLARATION_TYPE:
				return convertXMLDeclarationTypeToString(eDataType, instanceValue);
			case SQLXMLQueryModelPackage.XML_EMPTY_HANDLING_TYPE:
				return convertXMLEmptyHandlingTypeToString(eDataType, instanceValue);
			case SQLXMLQueryModelPackage.XML_PASSING_TYPE:
				return convertXMLPassingTypeToString(eDataType, instanceValue);
			case SQLXMLQueryModelPackage.XML_RETURNING_TYPE:
				return convertXMLReturningTypeToString(eDataType, instanceValue);
			case SQLXMLQueryModelPackage.XML_NULL_HANDLING_TYPE:
				return convertXMLNullHandlingTypeToString(eDataType, instanceValue);
			case SQLXMLQueryModelPackage.XML_WHITESPACE_HANDLING_TYPE:
				return convertXMLWhitespaceHandlingTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public XMLAggregateFunction createXMLAggregateFunction() {
		XMLAggregateFunctionImpl xmlAggregateFunction = new XMLAggregateFunctionImpl();
		return xmlAggregateFunction;
	}

	public XMLAggregateSortSpecification createXMLAggregateSortSpecification() {
		XMLAggregateSortSpecificationImpl xmlAggregateSortSpecification = new XMLAggregateSortSpecificationImpl();
		return xmlAggregateSortSpecification;
	}

	public XMLAttributesDeclaration createXMLAttributesDeclaration() {
		XMLAttributesDeclarationImpl xmlAttributesDeclaration = new XMLAttributesDeclarationImpl();
		return xmlAttributesDeclaration;
	}

	public XMLAttributeDeclarationItem createXMLAttributeDeclarationItem() {
		XMLAttributeDeclarationItemImpl xmlAttributeDeclarationItem = new XMLAttributeDeclarationItemImpl();
		return xmlAttributeDeclarationItem;
	}

	public XMLNamespacesDeclaration createXMLNamespacesDeclaration() {
		XMLNamespacesDeclarationImpl xmlNamespacesDeclaration = new XMLNamespacesDeclarationImpl();
		return xmlNamespacesDeclaration;
	}

	public XMLNamespaceDeclarationDefault createXMLNamespaceDeclarationDefault() {
		XMLNamespaceDeclarationDefaultImpl xmlNamespaceDeclarationDefault = new XMLNamespaceDeclarationDefaultImpl();
		return xmlNamespaceDeclarationDefault;
	}

	public XMLNamespaceDeclarationPrefix createXMLNamespaceDeclarationPrefix() {
		XMLNamespaceDeclarationPrefixImpl xmlNamespaceDeclarationPrefix = new XMLNamespaceDeclarationPrefixImpl();
		return xmlNamespaceDeclarationPrefix;
	}

	public XMLValueFunctionElement createXMLValueFunctionElement() {
		XMLValueFunctionElementImpl xmlValueFunctionElement = new XMLValueFunctionElementImpl();
		return xmlValueFunctionElement;
	}

	public XMLValueFunctionElementContentList createXMLValueFunctionElementContentList() {
		XMLValueFunctionElementContentListImpl xmlValueFunctionElementContentList = new XMLValueFunctionElementContentListImpl();
		return xmlValueFunctionElementContentList;
	}

	public XMLValueFunctionElementContentItem createXMLValueFunctionElementContentItem() {
		XMLValueFunctionElementContentItemImpl xmlValueFunctionElementContentItem = new XMLValueFunctionElementContentItemImpl();
		return xmlValueFunctionElementContentItem;
	}

	public XMLValueFunctionForest createXMLValueFunctionForest() {
		XMLValueFunctionForestImpl xmlValueFunctionForest = new XMLValueFunctionForestImpl();
		return xmlValueFunctionForest;
	}

	public XMLValueFunctionForestContentItem createXMLValueFunctionForestContentItem() {
		XMLValueFunctionForestContentItemImpl xmlValueFunctionForestContentItem = new XMLValueFunctionForestContentItemImpl();
		return xmlValueFunctionForestContentItem;
	}

	public XMLValueFunctionConcat createXMLValueFunctionConcat() {
		XMLValueFunctionConcatImpl xmlValueFunctionConcat = new XMLValueFunctionConcatImpl();
		return xmlValueFunctionConcat;
	}

	public XMLValueFunctionConcatContentItem createXMLValueFunctionConcatContentItem() {
		XMLValueFunctionConcatContentItemImpl xmlValueFunctionConcatContentItem = new XMLValueFunctionConcatContentItemImpl();
		return xmlValueFunctionConcatContentItem;
	}

	public XMLValueFunctionComment createXMLValueFunctionComment() {
		XMLValueFunctionCommentImpl xmlValueFunctionComment = new XMLValueFunctionCommentImpl();
		return xmlValueFunctionComment;
	}

	public XMLValueFunctionCommentContent createXMLValueFunctionCommentContent() {
		XMLValueFunctionCommentContentImpl xmlValueFunctionCommentContent = new XMLValueFunctionCommentContentImpl();
		return xmlValueFunctionCommentContent;
	}

	public XMLValueFunctionDocument createXMLValueFunctionDocument() {
		XMLValueFunctionDocumentImpl xmlValueFunctionDocument = new XMLValueFunctionDocumentImpl();
		return xmlValueFunctionDocument;
	}

	public XMLValueFunctionDocumentContent createXMLValueFunctionDocumentContent() {
		XMLValueFunctionDocumentContentImpl xmlValueFunctionDocumentContent = new XMLValueFunctionDocumentContentImpl();
		return xmlValueFunctionDocumentContent;
	}

	public XMLValueFunctionText createXMLValueFunctionText() {
		XMLValueFunctionTextImpl xmlValueFunctionText = new XMLValueFunctionTextImpl();
		return xmlValueFunctionText;
	}

	public XMLValueFunctionTextContent createXMLValueFunctionTextContent() {
		XMLValueFunctionTextContentImpl xmlValueFunctionTextContent = new XMLValueFunctionTextContentImpl();
		return xmlValueFunctionTextContent;
	}

	public XMLValueFunctionPI createXMLValueFunctionPI() {
		XMLValueFunctionPIImpl xmlValueFunctionPI = new XMLValueFunctionPIImpl();
		return xmlValueFunctionPI;
	}

	public XMLValueFunctionPIContent createXMLValueFunctionPIContent() {
		XMLValueFunctionPIContentImpl xmlValueFunctionPIContent = new XMLValueFunctionPIContentImpl();
		return xmlValueFunctionPIContent;
	}

	public XMLValueFunctionParse createXMLValueFunctionParse() {
		XMLValueFunctionParseImpl xmlValueFunctionParse = new XMLValueFunctionParseImpl();
		return xmlValueFunctionParse;
	}

	public XMLValueFunctionParseContent createXMLValueFunctionParseContent() {
		XMLValueFunctionParseContentImpl xmlValueFunctionParseContent = new XMLValueFunctionParseContentImpl();
		return xmlValueFunctionParseContent;
	}

	public XMLQueryExpression createXMLQueryExpression() {
		XMLQueryExpressionImpl xmlQueryExpression = new XMLQueryExpressionImpl();
		return xmlQueryExpression;
	}

	public XMLQueryArgumentList createXMLQueryArgumentList() {
		XMLQueryArgumentListImpl xmlQueryArgumentList = new XMLQueryArgumentListImpl();
		return xmlQueryArgumentList;
	}

	public XMLQueryArgumentItem createXMLQueryArgumentItem() {
		XMLQueryArgumentItemImpl xmlQueryArgumentItem = new XMLQueryArgumentItemImpl();
		return xmlQueryArgumentItem;
	}

	public XMLValueFunctionQuery createXMLValueFunctionQuery() {
		XMLValueFunctionQueryImpl xmlValueFunctionQuery = new XMLValueFunctionQueryImpl();
		return xmlValueFunctionQuery;
	}

	public XMLValueFunctionQueryReturning createXMLValueFunctionQueryReturning() {
		XMLValueFunctionQueryReturningImpl xmlValueFunctionQueryReturning = new XMLValueFunctionQueryReturningImpl();
		return xmlValueFunctionQueryReturning;
	}

	public XMLPredicateExists createXMLPredicateExists() {
		XMLPredicateExistsImpl xmlPredicateExists = new XMLPredicateExistsImpl();
		return xmlPredicateExists;
	}

	public XMLValueExpressionCast createXMLValueExpressionCast() {
		XMLValueExpressionCastImpl xmlValueExpressionCast = new XMLValueExpressionCastImpl();
		return xmlValueExpressionCast;
	}

	public XMLSerializeFunction createXMLSerializeFunction() {
		XMLSerializeFunctionImpl xmlSerializeFunction = new XMLSerializeFunctionImpl();
		return xmlSerializeFunction;
	}

	public XMLSerializeFunctionTarget createXMLSerializeFunctionTarget() {
		XMLSerializeFunctionTargetImpl xmlSerializeFunctionTarget = new XMLSerializeFunctionTargetImpl();
		return xmlSerializeFunctionTarget;
	}

	public XMLSerializeFunctionEncoding createXMLSerializeFunctionEncoding() {
		XMLSerializeFunctionEncodingImpl xmlSerializeFunctionEncoding = new XMLSerializeFunctionEncodingImpl();
		return xmlSerializeFunctionEncoding;
	}

	public XMLTableFunction createXMLTableFunction() {
		XMLTableFunctionImpl xmlTableFunction = new XMLTableFunctionImpl();
		return xmlTableFunction;
	}

	public XMLTableColumnDefinitionOrdinality createXMLTableColumnDefinitionOrdinality() {
		XMLTableColumnDefinitionOrdinalityImpl xmlTableColumnDefinitionOrdinality = new XMLTableColumnDefinitionOrdinalityImpl();
		return xmlTableColumnDefinitionOrdinality;
	}

	public XMLTableColumnDefinitionRegular createXMLTableColumnDefinitionRegular() {
		XMLTableColumnDefinitionRegularImpl xmlTableColumnDefinitionRegular = new XMLTableColumnDefinitionRegularImpl();
		return xmlTableColumnDefinitionRegular;
	}

	public XMLTableColumnDefinitionDefault createXMLTableColumnDefinitionDefault() {
		XMLTableColumnDefinitionDefaultImpl xmlTableColumnDefinitionDefault = new XMLTableColumnDefinitionDefaultImpl();
		return xmlTableColumnDefinitionDefault;
	}

	public XMLValueFunctionValidate createXMLValueFunctionValidate() {
		XMLValueFunctionValidateImpl xmlValueFunctionValidate = new XMLValueFunctionValidateImpl();
		return xmlValueFunctionValidate;
	}

	public XMLValueFunctionValidateContent createXMLValueFunctionValidateContent() {
		XMLValueFunctionValidateContentImpl xmlValueFunctionValidateContent = new XMLValueFunctionValidateContentImpl();
		return xmlValueFunctionValidateContent;
	}

	public XMLValueFunctionValidateAccordingToIdentifier createXMLValueFunctionValidateAccordingToIdentifier() {
		XMLValueFunctionValidateAccordingToIdentifierImpl xmlValueFunctionValidateAccordingToIdentifier = new XMLValueFunctionValidateAccordingToIdentifierImpl();
		return xmlValueFunctionValidateAccordingToIdentifier;
	}

	public XMLValueFunctionValidateAccordingToURI createXMLValueFunctionValidateAccordingToURI() {
		XMLValueFunctionValidateAccordingToURIImpl xmlValueFunctionValidateAccordingToURI = new XMLValueFunctionValidateAccordingToURIImpl();
		return xmlValueFunctionValidateAccordingToURI;
	}

	public XMLValueFunctionValidateElement createXMLValueFunctionValidateElement() {
		XMLValueFunctionValidateElementImpl xmlValueFunctionValidateElement = new XMLValueFunctionValidateElementImpl();
		return xmlValueFunctionValidateElement;
	}

	public XMLValueFunctionValidateElementNamespace createXMLValueFunctionValidateElementNamespace() {
		XMLValueFunctionValidateElementNamespaceImpl xmlValueFunctionValidateElementNamespace = new XMLValueFunctionValidateElementNamespaceImpl();
		return xmlValueFunctionValidateElementNamespace;
	}

	public XMLValueFunctionValidateElementName createXMLValueFunctionValidateElementName() {
		XMLValueFunctionValidateElementNameImpl xmlValueFunctionValidateElementName = new XMLValueFunctionValidateElementNameImpl();
		return xmlValueFunctionValidateElementName;
	}

	public XMLContentType createXMLContentTypeFromString(EDataType eDataType, String initialValue) {
		XMLContentType result = XMLContentType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertXMLContentTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public XMLContentType2 createXMLContentType2FromString(EDataType eDataType, String initialValue) {
		XMLContentType2 result = XMLContentType2.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertXMLContentType2ToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public XMLDeclarationType createXMLDeclarationTypeFromString(EDataType eDataType, String initialValue) {
		XMLDeclarationType result = XMLDeclarationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertXMLDeclarationTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public XMLEmptyHandlingType createXMLEmptyHandlingTypeFromString(EDataType eDataType, String initialValue) {
		XMLEmptyHandlingType result = XMLEmptyHandlingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertXMLEmptyHandlingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public XMLPassingType createXMLPassingTypeFromString(EDataType eDataType, String initialValue) {
		XMLPassingType result = XMLPassingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertXMLPassingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public XMLReturningType createXMLReturningTypeFromString(EDataType eDataType, String initialValue) {
		XMLReturningType result = XMLReturningType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertXMLReturningTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public XMLNullHandlingType createXMLNullHandlingTypeFromString(EDataType eDataType, String initialValue) {
		XMLNullHandlingType result = XMLNullHandlingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertXMLNullHandlingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public XMLWhitespaceHandlingType createXMLWhitespaceHandlingTypeFromString(EDataType eDataType, String initialValue) {
		XMLWhitespaceHandlingType result = XMLWhitespaceHandlingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertXMLWhitespaceHandlingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SQLXMLQueryModelPackage getSQLXMLQueryModelPackage() {
		return (SQLXMLQueryModelPackage)getEPackage();
	}

} //SQLXMLQueryModelFactoryImpl
