// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.impl.SQLXMLQueryModelPackageImpl of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query.impl;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelPackage;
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
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespaceDeclarationItem;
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
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionOrdinality;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionRegular;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableFunction;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueExpressionCast;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunction;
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
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateAccordingTo;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateAccordingToIdentifier;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateAccordingToURI;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElement;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElementName;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElementNamespace;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLWhitespaceHandlingType;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class SQLXMLQueryModelPackageImpl extends EPackageImpl implements SQLXMLQueryModelPackage {
	private EClass xmlValueFunctionEClass = null;

	private EClass xmlAggregateFunctionEClass = null;

	private EClass xmlAggregateSortSpecificationEClass = null;

	private EClass xmlAttributesDeclarationEClass = null;

	private EClass xmlAttributeDeclarationItemEClass = null;

	private EClass xmlNamespacesDeclarationEClass = null;

	private EClass xmlNamespaceDeclarationItemEClass = null;

	private EClass xmlNamespaceDeclarationDefaultEClass = null;

	private EClass xmlNamespaceDeclarationPrefixEClass = null;

	private EClass xmlValueFunctionElementEClass = null;

	private EClass xmlValueFunctionElementContentListEClass = null;

	private EClass xmlValueFunctionElementContentItemEClass = null;

	private EClass xmlValueFunctionForestEClass = null;

	private EClass xmlValueFunctionForestContentItemEClass = null;

	private EClass xmlValueFunctionConcatEClass = null;

	private EClass xmlValueFunctionConcatContentItemEClass = null;

	private EClass xmlValueFunctionCommentEClass = null;

	private EClass xmlValueFunctionCommentContentEClass = null;

	private EClass xmlValueFunctionDocumentEClass = null;

	private EClass xmlValueFunctionDocumentContentEClass = null;

	private EClass xmlValueFunctionTextEClass = null;

	private EClass xmlValueFunctionTextContentEClass = null;

	private EClass xmlValueFunctionPIEClass = null;

	private EClass xmlValueFunctionPIContentEClass = null;

	private EClass xmlValueFunctionParseEClass = null;

	private EClass xmlValueFunctionParseContentEClass = null;

	private EClass xmlQueryExpressionEClass = null;

	private EClass xmlQueryArgumentListEClass = null;

	private EClass xmlQueryArgumentItemEClass = null;

	private EClass xmlValueFunctionQueryEClass = null;

	private EClass xmlValueFunctionQueryReturningEClass = null;

	private EClass xmlPredicateExistsEClass = null;

	private EClass xmlValueExpressionCastEClass = null;

	private EClass xmlSerializeFunctionEClass = null;

	private EClass xmlSerializeFunctionTargetEClass = null;

	private EClass xmlSerializeFunctionEncodingEClass = null;

	private EClass xmlTableFunctionEClass = null;

	private EClass xmlTableColumnDefinitionItemEClass = null;

	private EClass xmlTableColumnDefinitionOrdinalityEClass = null;

	private EClass xmlTableColumnDefinitionRegularEClass = null;

	private EClass xmlTableColumnDefinitionDefaultEClass = null;

	private EClass xmlValueFunctionValidateEClass = null;

	private EClass xmlValueFunctionValidateContentEClass = null;

	private EClass xmlValueFunctionValidateAccordingToEClass = null;

	private EClass xmlValueFunctionValidateAccordingToIdentifierEClass = null;

	private EClass xmlValueFunctionValidateAccordingToURIEClass = null;

	private EClass xmlValueFunctionValidateElementEClass = null;

	private EClass xmlValueFunctionValidateElementNamespaceEClass = null;

	private EClass xmlValueFunctionValidateElementNameEClass = null;

	private EEnum xmlContentTypeEEnum = null;

	private EEnum xmlContentType2EEnum = null;

	private EEnum xmlDeclarationTypeEEnum = null;

	private EEnum xmlEmptyHandlingTypeEEnum = null;

	private EEnum xmlPassingTypeEEnum = null;

	private EEnum xmlReturningTypeEEnum = null;

	private EEnum xmlNullHandlingTypeEEnum = null;

	private EEnum xmlWhitespaceHandlingTypeEEnum = null;

	private SQLXMLQueryModelPackageImpl() {
		super(eNS_URI, SQLXMLQueryModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static SQLXMLQueryModelPackage init() {
		if (isInited) return (SQLXMLQueryModelPackage)EPackage.Registry.INSTANCE.getEPackage(SQLXMLQueryModelPackage.eNS_URI);

		// Obtain or create and register package
		SQLXMLQueryModelPackageImpl theSQLXMLQueryModelPackage = (SQLXMLQueryModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SQLXMLQueryModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SQLXMLQueryModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLQueryModelPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theSQLXMLQueryModelPackage.createPackageContents();

		// Initialize created meta-data
		theSQLXMLQueryModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSQLXMLQueryModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(SQLXMLQueryModelPackage.eNS_URI, theSQLXMLQueryModelPackage);
		return theSQLXMLQueryModelPackage;
	}

	public EClass getXMLValueFunction() {
		return xmlValueFunctionEClass;
	}

	public EClass getXMLAggregateFunction() {
		return xmlAggregateFunctionEClass;
	}

	public EReference getXMLAggregateFunction_SortSpecList() {
		return (EReference)xmlAggregateFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLAggregateFunction_ReturningOption() {
		return (EAttribute)xmlAggregateFunctionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLAggregateSortSpecification() {
		return xmlAggregateSortSpecificationEClass;
	}

	public EReference getXMLAggregateSortSpecification_OrderBySpec() {
		return (EReference)xmlAggregateSortSpecificationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLAttributesDeclaration() {
		return xmlAttributesDeclarationEClass;
	}

	public EReference getXMLAttributesDeclaration_AttributeDeclItem() {
		return (EReference)xmlAttributesDeclarationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLAttributeDeclarationItem() {
		return xmlAttributeDeclarationItemEClass;
	}

	public EReference getXMLAttributeDeclarationItem_ValueExpr() {
		return (EReference)xmlAttributeDeclarationItemEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLNamespacesDeclaration() {
		return xmlNamespacesDeclarationEClass;
	}

	public EReference getXMLNamespacesDeclaration_NamespaceDecltemList() {
		return (EReference)xmlNamespacesDeclarationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLNamespaceDeclarationItem() {
		return xmlNamespaceDeclarationItemEClass;
	}

	public EAttribute getXMLNamespaceDeclarationItem_Uri() {
		return (EAttribute)xmlNamespaceDeclarationItemEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLNamespaceDeclarationDefault() {
		return xmlNamespaceDeclarationDefaultEClass;
	}

	public EAttribute getXMLNamespaceDeclarationDefault_NoDefault() {
		return (EAttribute)xmlNamespaceDeclarationDefaultEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLNamespaceDeclarationPrefix() {
		return xmlNamespaceDeclarationPrefixEClass;
	}

	public EAttribute getXMLNamespaceDeclarationPrefix_Prefix() {
		return (EAttribute)xmlNamespaceDeclarationPrefixEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionElement() {
		return xmlValueFunctionElementEClass;
	}

	public EAttribute getXMLValueFunctionElement_ElementName() {
		return (EAttribute)xmlValueFunctionElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getXMLValueFunctionElement_NamespacesDecl() {
		return (EReference)xmlValueFunctionElementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getXMLValueFunctionElement_AttributesDecl() {
		return (EReference)xmlValueFunctionElementEClass.getEStructuralFeatures().get(2);
	}

	public EReference getXMLValueFunctionElement_ElementContentList() {
		return (EReference)xmlValueFunctionElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getXMLValueFunctionElement_ReturningOption() {
		return (EAttribute)xmlValueFunctionElementEClass.getEStructuralFeatures().get(4);
	}

	public EClass getXMLValueFunctionElementContentList() {
		return xmlValueFunctionElementContentListEClass;
	}

	public EReference getXMLValueFunctionElementContentList_ElementContentListChildren() {
		return (EReference)xmlValueFunctionElementContentListEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLValueFunctionElementContentList_NullHandlingOption() {
		return (EAttribute)xmlValueFunctionElementContentListEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLValueFunctionElementContentItem() {
		return xmlValueFunctionElementContentItemEClass;
	}

	public EReference getXMLValueFunctionElementContentItem_ValueExpr() {
		return (EReference)xmlValueFunctionElementContentItemEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionForest() {
		return xmlValueFunctionForestEClass;
	}

	public EReference getXMLValueFunctionForest_NamespacesDecl() {
		return (EReference)xmlValueFunctionForestEClass.getEStructuralFeatures().get(0);
	}

	public EReference getXMLValueFunctionForest_ForestContentList() {
		return (EReference)xmlValueFunctionForestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getXMLValueFunctionForest_NullHandlingOption() {
		return (EAttribute)xmlValueFunctionForestEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getXMLValueFunctionForest_ReturningOption() {
		return (EAttribute)xmlValueFunctionForestEClass.getEStructuralFeatures().get(3);
	}

	public EClass getXMLValueFunctionForestContentItem() {
		return xmlValueFunctionForestContentItemEClass;
	}

	public EReference getXMLValueFunctionForestContentItem_ValueExpr() {
		return (EReference)xmlValueFunctionForestContentItemEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionConcat() {
		return xmlValueFunctionConcatEClass;
	}

	public EReference getXMLValueFunctionConcat_ConcatContentList() {
		return (EReference)xmlValueFunctionConcatEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLValueFunctionConcat_ReturningOption() {
		return (EAttribute)xmlValueFunctionConcatEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLValueFunctionConcatContentItem() {
		return xmlValueFunctionConcatContentItemEClass;
	}

	public EReference getXMLValueFunctionConcatContentItem_ValueExpr() {
		return (EReference)xmlValueFunctionConcatContentItemEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionComment() {
		return xmlValueFunctionCommentEClass;
	}

	public EReference getXMLValueFunctionComment_CommentContent() {
		return (EReference)xmlValueFunctionCommentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLValueFunctionComment_ReturningOption() {
		return (EAttribute)xmlValueFunctionCommentEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLValueFunctionCommentContent() {
		return xmlValueFunctionCommentContentEClass;
	}

	public EReference getXMLValueFunctionCommentContent_ValueExpr() {
		return (EReference)xmlValueFunctionCommentContentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionDocument() {
		return xmlValueFunctionDocumentEClass;
	}

	public EReference getXMLValueFunctionDocument_DocumentContent() {
		return (EReference)xmlValueFunctionDocumentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLValueFunctionDocument_ReturningOption() {
		return (EAttribute)xmlValueFunctionDocumentEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLValueFunctionDocumentContent() {
		return xmlValueFunctionDocumentContentEClass;
	}

	public EReference getXMLValueFunctionDocumentContent_ValueExpr() {
		return (EReference)xmlValueFunctionDocumentContentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionText() {
		return xmlValueFunctionTextEClass;
	}

	public EReference getXMLValueFunctionText_TextContent() {
		return (EReference)xmlValueFunctionTextEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLValueFunctionText_ReturningOption() {
		return (EAttribute)xmlValueFunctionTextEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLValueFunctionTextContent() {
		return xmlValueFunctionTextContentEClass;
	}

	public EReference getXMLValueFunctionTextContent_ValueExpr() {
		return (EReference)xmlValueFunctionTextContentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionPI() {
		return xmlValueFunctionPIEClass;
	}

	public EAttribute getXMLValueFunctionPI_TargetName() {
		return (EAttribute)xmlValueFunctionPIEClass.getEStructuralFeatures().get(0);
	}

	public EReference getXMLValueFunctionPI_PIContent() {
		return (EReference)xmlValueFunctionPIEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getXMLValueFunctionPI_ReturningOption() {
		return (EAttribute)xmlValueFunctionPIEClass.getEStructuralFeatures().get(2);
	}

	public EClass getXMLValueFunctionPIContent() {
		return xmlValueFunctionPIContentEClass;
	}

	public EReference getXMLValueFunctionPIContent_ValueExpr() {
		return (EReference)xmlValueFunctionPIContentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionParse() {
		return xmlValueFunctionParseEClass;
	}

	public EAttribute getXMLValueFunctionParse_ContentOption() {
		return (EAttribute)xmlValueFunctionParseEClass.getEStructuralFeatures().get(0);
	}

	public EReference getXMLValueFunctionParse_ParseContent() {
		return (EReference)xmlValueFunctionParseEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getXMLValueFunctionParse_WhitespaceHandlingOption() {
		return (EAttribute)xmlValueFunctionParseEClass.getEStructuralFeatures().get(2);
	}

	public EClass getXMLValueFunctionParseContent() {
		return xmlValueFunctionParseContentEClass;
	}

	public EReference getXMLValueFunctionParseContent_ValueExpr() {
		return (EReference)xmlValueFunctionParseContentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLQueryExpression() {
		return xmlQueryExpressionEClass;
	}

	public EAttribute getXMLQueryExpression_XqueryExprContent() {
		return (EAttribute)xmlQueryExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLQueryArgumentList() {
		return xmlQueryArgumentListEClass;
	}

	public EAttribute getXMLQueryArgumentList_PassingMechanism() {
		return (EAttribute)xmlQueryArgumentListEClass.getEStructuralFeatures().get(0);
	}

	public EReference getXMLQueryArgumentList_XqueryArgListChildren() {
		return (EReference)xmlQueryArgumentListEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLQueryArgumentItem() {
		return xmlQueryArgumentItemEClass;
	}

	public EReference getXMLQueryArgumentItem_ValueExpr() {
		return (EReference)xmlQueryArgumentItemEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLQueryArgumentItem_PassingMechanism() {
		return (EAttribute)xmlQueryArgumentItemEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLValueFunctionQuery() {
		return xmlValueFunctionQueryEClass;
	}

	public EReference getXMLValueFunctionQuery_XqueryExpr() {
		return (EReference)xmlValueFunctionQueryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getXMLValueFunctionQuery_XqueryArgList() {
		return (EReference)xmlValueFunctionQueryEClass.getEStructuralFeatures().get(1);
	}

	public EReference getXMLValueFunctionQuery_QueryReturning() {
		return (EReference)xmlValueFunctionQueryEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getXMLValueFunctionQuery_EmptyHandlingOption() {
		return (EAttribute)xmlValueFunctionQueryEClass.getEStructuralFeatures().get(3);
	}

	public EClass getXMLValueFunctionQueryReturning() {
		return xmlValueFunctionQueryReturningEClass;
	}

	public EAttribute getXMLValueFunctionQueryReturning_ReturningOption() {
		return (EAttribute)xmlValueFunctionQueryReturningEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLValueFunctionQueryReturning_PassingOption() {
		return (EAttribute)xmlValueFunctionQueryReturningEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLPredicateExists() {
		return xmlPredicateExistsEClass;
	}

	public EReference getXMLPredicateExists_XqueryExpr() {
		return (EReference)xmlPredicateExistsEClass.getEStructuralFeatures().get(0);
	}

	public EReference getXMLPredicateExists_XqueryArgList() {
		return (EReference)xmlPredicateExistsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLValueExpressionCast() {
		return xmlValueExpressionCastEClass;
	}

	public EAttribute getXMLValueExpressionCast_PassingMechanism() {
		return (EAttribute)xmlValueExpressionCastEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLSerializeFunction() {
		return xmlSerializeFunctionEClass;
	}

	public EAttribute getXMLSerializeFunction_ContentOption() {
		return (EAttribute)xmlSerializeFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getXMLSerializeFunction_SerializeTarget() {
		return (EReference)xmlSerializeFunctionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getXMLSerializeFunction_SerializeEncoding() {
		return (EReference)xmlSerializeFunctionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getXMLSerializeFunction_SerializeVersion() {
		return (EAttribute)xmlSerializeFunctionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getXMLSerializeFunction_DeclarationOption() {
		return (EAttribute)xmlSerializeFunctionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getXMLSerializeFunctionTarget() {
		return xmlSerializeFunctionTargetEClass;
	}

	public EReference getXMLSerializeFunctionTarget_ValueExpr() {
		return (EReference)xmlSerializeFunctionTargetEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLSerializeFunctionEncoding() {
		return xmlSerializeFunctionEncodingEClass;
	}

	public EAttribute getXMLSerializeFunctionEncoding_EncodingName() {
		return (EAttribute)xmlSerializeFunctionEncodingEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLTableFunction() {
		return xmlTableFunctionEClass;
	}

	public EReference getXMLTableFunction_NamespacesDecl() {
		return (EReference)xmlTableFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLTableFunction_TableRowPattern() {
		return (EAttribute)xmlTableFunctionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getXMLTableFunction_XqueryArgList() {
		return (EReference)xmlTableFunctionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getXMLTableFunction_ColumnDefList() {
		return (EReference)xmlTableFunctionEClass.getEStructuralFeatures().get(3);
	}

	public EClass getXMLTableColumnDefinitionItem() {
		return xmlTableColumnDefinitionItemEClass;
	}

	public EClass getXMLTableColumnDefinitionOrdinality() {
		return xmlTableColumnDefinitionOrdinalityEClass;
	}

	public EClass getXMLTableColumnDefinitionRegular() {
		return xmlTableColumnDefinitionRegularEClass;
	}

	public EReference getXMLTableColumnDefinitionRegular_DataType() {
		return (EReference)xmlTableColumnDefinitionRegularEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLTableColumnDefinitionRegular_PassingOption() {
		return (EAttribute)xmlTableColumnDefinitionRegularEClass.getEStructuralFeatures().get(1);
	}

	public EReference getXMLTableColumnDefinitionRegular_ColumnDefinitionDefault() {
		return (EReference)xmlTableColumnDefinitionRegularEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getXMLTableColumnDefinitionRegular_TableColumnPattern() {
		return (EAttribute)xmlTableColumnDefinitionRegularEClass.getEStructuralFeatures().get(3);
	}

	public EClass getXMLTableColumnDefinitionDefault() {
		return xmlTableColumnDefinitionDefaultEClass;
	}

	public EReference getXMLTableColumnDefinitionDefault_ValueExpr() {
		return (EReference)xmlTableColumnDefinitionDefaultEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionValidate() {
		return xmlValueFunctionValidateEClass;
	}

	public EAttribute getXMLValueFunctionValidate_ContentOption() {
		return (EAttribute)xmlValueFunctionValidateEClass.getEStructuralFeatures().get(0);
	}

	public EReference getXMLValueFunctionValidate_ValidateContent() {
		return (EReference)xmlValueFunctionValidateEClass.getEStructuralFeatures().get(1);
	}

	public EReference getXMLValueFunctionValidate_ValidateAccordingTo() {
		return (EReference)xmlValueFunctionValidateEClass.getEStructuralFeatures().get(2);
	}

	public EClass getXMLValueFunctionValidateContent() {
		return xmlValueFunctionValidateContentEClass;
	}

	public EReference getXMLValueFunctionValidateContent_ValueExpr() {
		return (EReference)xmlValueFunctionValidateContentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionValidateAccordingTo() {
		return xmlValueFunctionValidateAccordingToEClass;
	}

	public EReference getXMLValueFunctionValidateAccordingTo_ValidateElement() {
		return (EReference)xmlValueFunctionValidateAccordingToEClass.getEStructuralFeatures().get(0);
	}

	public EClass getXMLValueFunctionValidateAccordingToIdentifier() {
		return xmlValueFunctionValidateAccordingToIdentifierEClass;
	}

	public EAttribute getXMLValueFunctionValidateAccordingToIdentifier_SchemaName() {
		return (EAttribute)xmlValueFunctionValidateAccordingToIdentifierEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLValueFunctionValidateAccordingToIdentifier_RegisteredXMLSchemaName() {
		return (EAttribute)xmlValueFunctionValidateAccordingToIdentifierEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLValueFunctionValidateAccordingToURI() {
		return xmlValueFunctionValidateAccordingToURIEClass;
	}

	public EAttribute getXMLValueFunctionValidateAccordingToURI_NoNamespace() {
		return (EAttribute)xmlValueFunctionValidateAccordingToURIEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLValueFunctionValidateAccordingToURI_TargetNamespaceURI() {
		return (EAttribute)xmlValueFunctionValidateAccordingToURIEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getXMLValueFunctionValidateAccordingToURI_SchemaLocationURI() {
		return (EAttribute)xmlValueFunctionValidateAccordingToURIEClass.getEStructuralFeatures().get(2);
	}

	public EClass getXMLValueFunctionValidateElement() {
		return xmlValueFunctionValidateElementEClass;
	}

	public EReference getXMLValueFunctionValidateElement_ValidateElementNamespace() {
		return (EReference)xmlValueFunctionValidateElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getXMLValueFunctionValidateElement_ValidateElementName() {
		return (EReference)xmlValueFunctionValidateElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLValueFunctionValidateElementNamespace() {
		return xmlValueFunctionValidateElementNamespaceEClass;
	}

	public EAttribute getXMLValueFunctionValidateElementNamespace_NoNamespace() {
		return (EAttribute)xmlValueFunctionValidateElementNamespaceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLValueFunctionValidateElementNamespace_NamespaceURI() {
		return (EAttribute)xmlValueFunctionValidateElementNamespaceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getXMLValueFunctionValidateElementName() {
		return xmlValueFunctionValidateElementNameEClass;
	}

	public EEnum getXMLContentType() {
		return xmlContentTypeEEnum;
	}

	public EEnum getXMLContentType2() {
		return xmlContentType2EEnum;
	}

	public EEnum getXMLDeclarationType() {
		return xmlDeclarationTypeEEnum;
	}

	public EEnum getXMLEmptyHandlingType() {
		return xmlEmptyHandlingTypeEEnum;
	}

	public EEnum getXMLPassingType() {
		return xmlPassingTypeEEnum;
	}

	public EEnum getXMLReturningType() {
		return xmlReturningTypeEEnum;
	}

	public EEnum getXMLNullHandlingType() {
		return xmlNullHandlingTypeEEnum;
	}

	public EEnum getXMLWhitespaceHandlingType() {
		return xmlWhitespaceHandlingTypeEEnum;
	}

	public SQLXMLQueryModelFactory getSQLXMLQueryModelFactory() {
		return (SQLXMLQueryModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		xmlValueFunctionEClass = createEClass(XML_VALUE_FUNCTION);

		xmlAggregateFunctionEClass = createEClass(XML_AGGREGATE_FUNCTION);
		createEReference(xmlAggregateFunctionEClass, XML_AGGREGATE_FUNCTION__SORT_SPEC_LIST);
		createEAttribute(xmlAggregateFunctionEClass, XML_AGGREGATE_FUNCTION__RETURNING_OPTION);

		xmlAggregateSortSpecificationEClass = createEClass(XML_AGGREGATE_SORT_SPECIFICATION);
		createEReference(xmlAggregateSortSpecificationEClass, XML_AGGREGATE_SORT_SPECIFICATION__ORDER_BY_SPEC);

		xmlAttributesDeclarationEClass = createEClass(XML_ATTRIBUTES_DECLARATION);
		createEReference(xmlAttributesDeclarationEClass, XML_ATTRIBUTES_DECLARATION__ATTRIBUTE_DECL_ITEM);

		xmlAttributeDeclarationItemEClass = createEClass(XML_ATTRIBUTE_DECLARATION_ITEM);
		createEReference(xmlAttributeDeclarationItemEClass, XML_ATTRIBUTE_DECLARATION_ITEM__VALUE_EXPR);

		xmlNamespacesDeclarationEClass = createEClass(XML_NAMESPACES_DECLARATION);
		createEReference(xmlNamespacesDeclarationEClass, XML_NAMESPACES_DECLARATION__NAMESPACE_DECLTEM_LIST);

		xmlNamespaceDeclarationItemEClass = createEClass(XML_NAMESPACE_DECLARATION_ITEM);
		createEAttribute(xmlNamespaceDeclarationItemEClass, XML_NAMESPACE_DECLARATION_ITEM__URI);

		xmlNamespaceDeclarationDefaultEClass = createEClass(XML_NAMESPACE_DECLARATION_DEFAULT);
		createEAttribute(xmlNamespaceDeclarationDefaultEClass, XML_NAMESPACE_DECLARATION_DEFAULT__NO_DEFAULT);

		xmlNamespaceDeclarationPrefixEClass = createEClass(XML_NAMESPACE_DECLARATION_PREFIX);
		createEAttribute(xmlNamespaceDeclarationPrefixEClass, XML_NAMESPACE_DECLARATION_PREFIX__PREFIX);

		xmlValueFunctionElementEClass = createEClass(XML_VALUE_FUNCTION_ELEMENT);
		createEAttribute(xmlValueFunctionElementEClass, XML_VALUE_FUNCTION_ELEMENT__ELEMENT_NAME);
		createEReference(xmlValueFunctionElementEClass, XML_VALUE_FUNCTION_ELEMENT__NAMESPACES_DECL);
		createEReference(xmlValueFunctionElementEClass, XML_VALUE_FUNCTION_ELEMENT__ATTRIBUTES_DECL);
		createEReference(xmlValueFunctionElementEClass, XML_VALUE_FUNCTION_ELEMENT__ELEMENT_CONTENT_LIST);
		createEAttribute(xmlValueFunctionElementEClass, XML_VALUE_FUNCTION_ELEMENT__RETURNING_OPTION);

		xmlValueFunctionElementContentListEClass = createEClass(XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST);
		createEReference(xmlValueFunctionElementContentListEClass, XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST__ELEMENT_CONTENT_LIST_CHILDREN);
		createEAttribute(xmlValueFunctionElementContentListEClass, XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST__NULL_HANDLING_OPTION);

		xmlValueFunctionElementContentItemEClass = createEClass(XML_VALUE_FUNCTION_ELEMENT_CONTENT_ITEM);
		createEReference(xmlValueFunctionElementContentItemEClass, XML_VALUE_FUNCTION_ELEMENT_CONTENT_ITEM__VALUE_EXPR);

		xmlValueFunctionForestEClass = createEClass(XML_VALUE_FUNCTION_FOREST);
		createEReference(xmlValueFunctionForestEClass, XML_VALUE_FUNCTION_FOREST__NAMESPACES_DECL);
		createEReference(xmlValueFunctionForestEClass, XML_VALUE_FUNCTION_FOREST__FOREST_CONTENT_LIST);
		createEAttribute(xmlValueFunctionForestEClass, XML_VALUE_FUNCTION_FOREST__NULL_HANDLING_OPTION);
		createEAttribute(xmlValueFunctionForestEClass, XML_VALUE_FUNCTION_FOREST__RETURNING_OPTION);

		xmlValueFunctionForestContentItemEClass = createEClass(XML_VALUE_FUNCTION_FOREST_CONTENT_ITEM);
		createEReference(xmlValueFunctionForestContentItemEClass, XML_VALUE_FUNCTION_FOREST_CONTENT_ITEM__VALUE_EXPR);

		xmlValueFunctionConcatEClass = createEClass(XML_VALUE_FUNCTION_CONCAT);
		createEReference(xmlValueFunctionConcatEClass, XML_VALUE_FUNCTION_CONCAT__CONCAT_CONTENT_LIST);
		createEAttribute(xmlValueFunctionConcatEClass, XML_VALUE_FUNCTION_CONCAT__RETURNING_OPTION);

		xmlValueFunctionConcatContentItemEClass = createEClass(XML_VALUE_FUNCTION_CONCAT_CONTENT_ITEM);
		createEReference(xmlValueFunctionConcatContentItemEClass, XML_VALUE_FUNCTION_CONCAT_CONTENT_ITEM__VALUE_EXPR);

		xmlValueFunctionCommentEClass = createEClass(XML_VALUE_FUNCTION_COMMENT);
		createEReference(xmlValueFunctionCommentEClass, XML_VALUE_FUNCTION_COMMENT__COMMENT_CONTENT);
		createEAttribute(xmlValueFunctionCommentEClass, XML_VALUE_FUNCTION_COMMENT__RETURNING_OPTION);

		xmlValueFunctionCommentContentEClass = createEClass(XML_VALUE_FUNCTION_COMMENT_CONTENT);
		createEReference(xmlValueFunctionCommentContentEClass, XML_VALUE_FUNCTION_COMMENT_CONTENT__VALUE_EXPR);

		xmlValueFunctionDocumentEClass = createEClass(XML_VALUE_FUNCTION_DOCUMENT);
		createEReference(xmlValueFunctionDocumentEClass, XML_VALUE_FUNCTION_DOCUMENT__DOCUMENT_CONTENT);
		createEAttribute(xmlValueFunctionDocumentEClass, XML_VALUE_FUNCTION_DOCUMENT__RETURNING_OPTION);

		xmlValueFunctionDocumentContentEClass = createEClass(XML_VALUE_FUNCTION_DOCUMENT_CONTENT);
		createEReference(xmlValueFunctionDocumentContentEClass, XML_VALUE_FUNCTION_DOCUMENT_CONTENT__VALUE_EXPR);

		xmlValueFunctionTextEClass = createEClass(XML_VALUE_FUNCTION_TEXT);
		createEReference(xmlValueFunctionTextEClass, XML_VALUE_FUNCTION_TEXT__TEXT_CONTENT);
		createEAttribute(xmlValueFunctionTextEClass, XML_VALUE_FUNCTION_TEXT__RETURNING_OPTION);

		xmlValueFunctionTextContentEClass = createEClass(XML_VALUE_FUNCTION_TEXT_CONTENT);
		createEReference(xmlValueFunctionTextContentEClass, XML_VALUE_FUNCTION_TEXT_CONTENT__VALUE_EXPR);

		xmlValueFunctionPIEClass = createEClass(XML_VALUE_FUNCTION_PI);
		createEAttribute(xmlValueFunctionPIEClass, XML_VALUE_FUNCTION_PI__TARGET_NAME);
		createEReference(xmlValueFunctionPIEClass, XML_VALUE_FUNCTION_PI__PI_CONTENT);
		createEAttribute(xmlValueFunctionPIEClass, XML_VALUE_FUNCTION_PI__RETURNING_OPTION);

		xmlValueFunctionPIContentEClass = createEClass(XML_VALUE_FUNCTION_PI_CONTENT);
		createEReference(xmlValueFunctionPIContentEClass, XML_VALUE_FUNCTION_PI_CONTENT__VALUE_EXPR);

		xmlValueFunctionParseEClass = createEClass(XML_VALUE_FUNCTION_PARSE);
		createEAttribute(xmlValueFunctionParseEClass, XML_VALUE_FUNCTION_PARSE__CONTENT_OPTION);
		createEReference(xmlValueFunctionParseEClass, XML_VALUE_FUNCTION_PARSE__PARSE_CONTENT);
		createEAttribute(xmlValueFunctionParseEClass, XML_VALUE_FUNCTION_PARSE__WHITESPACE_HANDLING_OPTION);

		xmlValueFunctionParseContentEClass = createEClass(XML_VALUE_FUNCTION_PARSE_CONTENT);
		createEReference(xmlValueFunctionParseContentEClass, XML_VALUE_FUNCTION_PARSE_CONTENT__VALUE_EXPR);

		xmlQueryExpressionEClass = createEClass(XML_QUERY_EXPRESSION);
		createEAttribute(xmlQueryExpressionEClass, XML_QUERY_EXPRESSION__XQUERY_EXPR_CONTENT);

		xmlQueryArgumentListEClass = createEClass(XML_QUERY_ARGUMENT_LIST);
		createEAttribute(xmlQueryArgumentListEClass, XML_QUERY_ARGUMENT_LIST__PASSING_MECHANISM);
		createEReference(xmlQueryArgumentListEClass, XML_QUERY_ARGUMENT_LIST__XQUERY_ARG_LIST_CHILDREN);

		xmlQueryArgumentItemEClass = createEClass(XML_QUERY_ARGUMENT_ITEM);
		createEReference(xmlQueryArgumentItemEClass, XML_QUERY_ARGUMENT_ITEM__VALUE_EXPR);
		createEAttribute(xmlQueryArgumentItemEClass, XML_QUERY_ARGUMENT_ITEM__PASSING_MECHANISM);

		xmlValueFunctionQueryEClass = createEClass(XML_VALUE_FUNCTION_QUERY);
		createEReference(xmlValueFunctionQueryEClass, XML_VALUE_FUNCTION_QUERY__XQUERY_EXPR);
		createEReference(xmlValueFunctionQueryEClass, XML_VALUE_FUNCTION_QUERY__XQUERY_ARG_LIST);
		createEReference(xmlValueFunctionQueryEClass, XML_VALUE_FUNCTION_QUERY__QUERY_RETURNING);
		createEAttribute(xmlValueFunctionQueryEClass, XML_VALUE_FUNCTION_QUERY__EMPTY_HANDLING_OPTION);

		xmlValueFunctionQueryReturningEClass = createEClass(XML_VALUE_FUNCTION_QUERY_RETURNING);
		createEAttribute(xmlValueFunctionQueryReturningEClass, XML_VALUE_FUNCTION_QUERY_RETURNING__RETURNING_OPTION);
		createEAttribute(xmlValueFunctionQueryReturningEClass, XML_VALUE_FUNCTION_QUERY_RETURNING__PASSING_OPTION);

		xmlPredicateExistsEClass = createEClass(XML_PREDICATE_EXISTS);
		createEReference(xmlPredicateExistsEClass, XML_PREDICATE_EXISTS__XQUERY_EXPR);
		createEReference(xmlPredicateExistsEClass, XML_PREDICATE_EXISTS__XQUERY_ARG_LIST);

		xmlValueExpressionCastEClass = createEClass(XML_VALUE_EXPRESSION_CAST);
		createEAttribute(xmlValueExpressionCastEClass, XML_VALUE_EXPRESSION_CAST__PASSING_MECHANISM);

		xmlSerializeFunctionEClass = createEClass(XML_SERIALIZE_FUNCTION);
		createEAttribute(xmlSerializeFunctionEClass, XML_SERIALIZE_FUNCTION__CONTENT_OPTION);
		createEReference(xmlSerializeFunctionEClass, XML_SERIALIZE_FUNCTION__SERIALIZE_TARGET);
		createEReference(xmlSerializeFunctionEClass, XML_SERIALIZE_FUNCTION__SERIALIZE_ENCODING);
		createEAttribute(xmlSerializeFunctionEClass, XML_SERIALIZE_FUNCTION__SERIALIZE_VERSION);
		createEAttribute(xmlSerializeFunctionEClass, XML_SERIALIZE_FUNCTION__DECLARATION_OPTION);

		xmlSerializeFunctionTargetEClass = createEClass(XML_SERIALIZE_FUNCTION_TARGET);
		createEReference(xmlSerializeFunctionTargetEClass, XML_SERIALIZE_FUNCTION_TARGET__VALUE_EXPR);

		xmlSerializeFunctionEncodingEClass = createEClass(XML_SERIALIZE_FUNCTION_ENCODING);
		createEAttribute(xmlSerializeFunctionEncodingEClass, XML_SERIALIZE_FUNCTION_ENCODING__ENCODING_NAME);

		xmlTableFunctionEClass = createEClass(XML_TABLE_FUNCTION);
		createEReference(xmlTableFunctionEClass, XML_TABLE_FUNCTION__NAMESPACES_DECL);
		createEAttribute(xmlTableFunctionEClass, XML_TABLE_FUNCTION__TABLE_ROW_PATTERN);
		createEReference(xmlTableFunctionEClass, XML_TABLE_FUNCTION__XQUERY_ARG_LIST);
		createEReference(xmlTableFunctionEClass, XML_TABLE_FUNCTION__COLUMN_DEF_LIST);

		xmlTableColumnDefinitionItemEClass = createEClass(XML_TABLE_COLUMN_DEFINITION_ITEM);

		xmlTableColumnDefinitionOrdinalityEClass = createEClass(XML_TABLE_COLUMN_DEFINITION_ORDINALITY);

		xmlTableColumnDefinitionRegularEClass = createEClass(XML_TABLE_COLUMN_DEFINITION_REGULAR);
		createEReference(xmlTableColumnDefinitionRegularEClass, XML_TABLE_COLUMN_DEFINITION_REGULAR__DATA_TYPE);
		createEAttribute(xmlTableColumnDefinitionRegularEClass, XML_TABLE_COLUMN_DEFINITION_REGULAR__PASSING_OPTION);
		createEReference(xmlTableColumnDefinitionRegularEClass, XML_TABLE_COLUMN_DEFINITION_REGULAR__COLUMN_DEFINITION_DEFAULT);
		createEAttribute(xmlTableColumnDefinitionRegularEClass, XML_TABLE_COLUMN_DEFINITION_REGULAR__TABLE_COLUMN_PATTERN);

		xmlTableColumnDefinitionDefaultEClass = createEClass(XML_TABLE_COLUMN_DEFINITION_DEFAULT);
		createEReference(xmlTableColumnDefinitionDefaultEClass, XML_TABLE_COLUMN_DEFINITION_DEFAULT__VALUE_EXPR);

		xmlValueFunctionValidateEClass = createEClass(XML_VALUE_FUNCTION_VALIDATE);
		createEAttribute(xmlValueFunctionValidateEClass, XML_VALUE_FUNCTION_VALIDATE__CONTENT_OPTION);
		createEReference(xmlValueFunctionValidateEClass, XML_VALUE_FUNCTION_VALIDATE__VALIDATE_CONTENT);
		createEReference(xmlValueFunctionValidateEClass, XML_VALUE_FUNCTION_VALIDATE__VALIDATE_ACCORDING_TO);

		xmlValueFunctionValidateContentEClass = createEClass(XML_VALUE_FUNCTION_VALIDATE_CONTENT);
		createEReference(xmlValueFunctionValidateContentEClass, XML_VALUE_FUNCTION_VALIDATE_CONTENT__VALUE_EXPR);

		xmlValueFunctionValidateAccordingToEClass = createEClass(XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO);
		createEReference(xmlValueFunctionValidateAccordingToEClass, XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO__VALIDATE_ELEMENT);

		xmlValueFunctionValidateAccordingToIdentifierEClass = createEClass(XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO_IDENTIFIER);
		createEAttribute(xmlValueFunctionValidateAccordingToIdentifierEClass, XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO_IDENTIFIER__SCHEMA_NAME);
		createEAttribute(xmlValueFunctionValidateAccordingToIdentifierEClass, XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO_IDENTIFIER__REGISTERED_XML_SCHEMA_NAME);

		xmlValueFunctionValidateAccordingToURIEClass = createEClass(XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO_URI);
		createEAttribute(xmlValueFunctionValidateAccordingToURIEClass, XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO_URI__NO_NAMESPACE);
		createEAttribute(xmlValueFunctionValidateAccordingToURIEClass, XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO_URI__TARGET_NAMESPACE_URI);
		createEAttribute(xmlValueFunctionValidateAccordingToURIEClass, XML_VALUE_FUNCTION_VALIDATE_ACCORDING_TO_URI__SCHEMA_LOCATION_URI);

		xmlValueFunctionValidateElementEClass = createEClass(XML_VALUE_FUNCTION_VALIDATE_ELEMENT);
		createEReference(xmlValueFunctionValidateElementEClass, XML_VALUE_FUNCTION_VALIDATE_ELEMENT__VALIDATE_ELEMENT_NAMESPACE);
		createEReference(xmlValueFunctionValidateElementEClass, XML_VALUE_FUNCTION_VALIDATE_ELEMENT__VALIDATE_ELEMENT_NAME);

		xmlValueFunctionValidateElementNamespaceEClass = createEClass(XML_VALUE_FUNCTION_VALIDATE_ELEMENT_NAMESPACE);
		createEAttribute(xmlValueFunctionValidateElementNamespaceEClass, XML_VALUE_FUNCTION_VALIDATE_ELEMENT_NAMESPACE__NO_NAMESPACE);
		createEAttribute(xmlValueFunctionValidateElementNamespaceEClass, XML_VALUE_FUNCTION_VALIDATE_ELEMENT_NAMESPACE__NAMESPACE_URI);

		xmlValueFunctionValidateElementNameEClass = createEClass(XML_VALUE_FUNCTION_VALIDATE_ELEMENT_NAME);

		// Create enums
		xmlContentTypeEEnum = createEEnum(XML_CONTENT_TYPE);
		xmlContentType2EEnum = createEEnum(XML_CONTENT_TYPE2);
		xmlDeclarationTypeEEnum = createEEnum(XML_DECLARATION_TYPE);
		xmlEmptyHandlingTypeEEnum = createEEnum(XML_EMPTY_HANDLING_TYPE);
		xmlPassingTypeEEnum = createEEnum(XML_PASSING_TYPE);
		xmlReturningTypeEEnum = createEEnum(XML_RETURNING_TYPE);
		xmlNullHandlingTypeEEnum = createEEnum(XML_NULL_HANDLING_TYPE);
		xmlWhitespaceHandlingTypeEEnum = createEEnum(XML_WHITESPACE_HANDLING_TYPE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		SQLQueryModelPackage theSQLQueryModelPackage = (SQLQueryModelPackage)EPackage.Registry.INSTANCE.getEPackage(SQLQueryModelPackage.eNS_URI);
		SQLDataTypesPackage theSQLDataTypesPackage = (SQLDataTypesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLDataTypesPackage.eNS_URI);

		// Add supertypes to classes
		xmlValueFunctionEClass.getESuperTypes().add(theSQLQueryModelPackage.getValueExpressionAtomic());
		xmlAggregateFunctionEClass.getESuperTypes().add(theSQLQueryModelPackage.getValueExpressionFunction());
		xmlAggregateSortSpecificationEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlAttributesDeclarationEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlAttributeDeclarationItemEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlNamespacesDeclarationEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlNamespaceDeclarationItemEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlNamespaceDeclarationDefaultEClass.getESuperTypes().add(this.getXMLNamespaceDeclarationItem());
		xmlNamespaceDeclarationPrefixEClass.getESuperTypes().add(this.getXMLNamespaceDeclarationItem());
		xmlValueFunctionElementEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlValueFunctionElementContentListEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionElementContentItemEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionForestEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlValueFunctionForestContentItemEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionConcatEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlValueFunctionConcatContentItemEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionCommentEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlValueFunctionCommentContentEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionDocumentEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlValueFunctionDocumentContentEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionTextEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlValueFunctionTextContentEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionPIEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlValueFunctionPIContentEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionParseEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlValueFunctionParseContentEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlQueryExpressionEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlQueryArgumentListEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlQueryArgumentItemEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionQueryEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlValueFunctionQueryReturningEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlPredicateExistsEClass.getESuperTypes().add(theSQLQueryModelPackage.getPredicate());
		xmlValueExpressionCastEClass.getESuperTypes().add(theSQLQueryModelPackage.getValueExpressionCast());
		xmlSerializeFunctionEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlSerializeFunctionTargetEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlSerializeFunctionEncodingEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlTableFunctionEClass.getESuperTypes().add(theSQLQueryModelPackage.getTableExpression());
		xmlTableColumnDefinitionItemEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlTableColumnDefinitionOrdinalityEClass.getESuperTypes().add(this.getXMLTableColumnDefinitionItem());
		xmlTableColumnDefinitionRegularEClass.getESuperTypes().add(this.getXMLTableColumnDefinitionItem());
		xmlTableColumnDefinitionDefaultEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionValidateEClass.getESuperTypes().add(this.getXMLValueFunction());
		xmlValueFunctionValidateContentEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionValidateAccordingToEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionValidateAccordingToIdentifierEClass.getESuperTypes().add(this.getXMLValueFunctionValidateAccordingTo());
		xmlValueFunctionValidateAccordingToURIEClass.getESuperTypes().add(this.getXMLValueFunctionValidateAccordingTo());
		xmlValueFunctionValidateElementEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionValidateElementNamespaceEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		xmlValueFunctionValidateElementNameEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());

		// Initialize classes and features; add operations and parameters
		initEClass(xmlValueFunctionEClass, XMLValueFunction.class, "XMLValueFunction", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(xmlAggregateFunctionEClass, XMLAggregateFunction.class, "XMLAggregateFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLAggregateFunction_SortSpecList(), this.getXMLAggregateSortSpecification(), null, "sortSpecList", null, 0, -1, XMLAggregateFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLAggregateFunction_ReturningOption(), this.getXMLReturningType(), "returningOption", "NONE", 0, 1, XMLAggregateFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlAggregateSortSpecificationEClass, XMLAggregateSortSpecification.class, "XMLAggregateSortSpecification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLAggregateSortSpecification_OrderBySpec(), theSQLQueryModelPackage.getOrderBySpecification(), null, "orderBySpec", null, 0, 1, XMLAggregateSortSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlAttributesDeclarationEClass, XMLAttributesDeclaration.class, "XMLAttributesDeclaration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLAttributesDeclaration_AttributeDeclItem(), this.getXMLAttributeDeclarationItem(), null, "attributeDeclItem", null, 0, -1, XMLAttributesDeclaration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlAttributeDeclarationItemEClass, XMLAttributeDeclarationItem.class, "XMLAttributeDeclarationItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLAttributeDeclarationItem_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLAttributeDeclarationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlNamespacesDeclarationEClass, XMLNamespacesDeclaration.class, "XMLNamespacesDeclaration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLNamespacesDeclaration_NamespaceDecltemList(), this.getXMLNamespaceDeclarationItem(), null, "namespaceDecltemList", null, 0, -1, XMLNamespacesDeclaration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlNamespaceDeclarationItemEClass, XMLNamespaceDeclarationItem.class, "XMLNamespaceDeclarationItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLNamespaceDeclarationItem_Uri(), ecorePackage.getEString(), "uri", null, 0, 1, XMLNamespaceDeclarationItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlNamespaceDeclarationDefaultEClass, XMLNamespaceDeclarationDefault.class, "XMLNamespaceDeclarationDefault", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLNamespaceDeclarationDefault_NoDefault(), ecorePackage.getEBoolean(), "noDefault", null, 0, 1, XMLNamespaceDeclarationDefault.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlNamespaceDeclarationPrefixEClass, XMLNamespaceDeclarationPrefix.class, "XMLNamespaceDeclarationPrefix", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLNamespaceDeclarationPrefix_Prefix(), ecorePackage.getEString(), "prefix", null, 0, 1, XMLNamespaceDeclarationPrefix.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionElementEClass, XMLValueFunctionElement.class, "XMLValueFunctionElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLValueFunctionElement_ElementName(), ecorePackage.getEString(), "elementName", null, 0, 1, XMLValueFunctionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionElement_NamespacesDecl(), this.getXMLNamespacesDeclaration(), null, "namespacesDecl", null, 0, 1, XMLValueFunctionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionElement_AttributesDecl(), this.getXMLAttributesDeclaration(), null, "attributesDecl", null, 0, 1, XMLValueFunctionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionElement_ElementContentList(), this.getXMLValueFunctionElementContentList(), null, "elementContentList", null, 0, 1, XMLValueFunctionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionElement_ReturningOption(), this.getXMLReturningType(), "returningOption", "NONE", 0, 1, XMLValueFunctionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionElementContentListEClass, XMLValueFunctionElementContentList.class, "XMLValueFunctionElementContentList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionElementContentList_ElementContentListChildren(), this.getXMLValueFunctionElementContentItem(), null, "elementContentListChildren", null, 0, -1, XMLValueFunctionElementContentList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionElementContentList_NullHandlingOption(), this.getXMLNullHandlingType(), "nullHandlingOption", "NONE", 0, 1, XMLValueFunctionElementContentList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionElementContentItemEClass, XMLValueFunctionElementContentItem.class, "XMLValueFunctionElementContentItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionElementContentItem_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLValueFunctionElementContentItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionForestEClass, XMLValueFunctionForest.class, "XMLValueFunctionForest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionForest_NamespacesDecl(), this.getXMLNamespacesDeclaration(), null, "namespacesDecl", null, 0, 1, XMLValueFunctionForest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionForest_ForestContentList(), this.getXMLValueFunctionForestContentItem(), null, "forestContentList", null, 0, -1, XMLValueFunctionForest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionForest_NullHandlingOption(), this.getXMLNullHandlingType(), "nullHandlingOption", "NONE", 0, 1, XMLValueFunctionForest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionForest_ReturningOption(), this.getXMLReturningType(), "returningOption", "NONE", 0, 1, XMLValueFunctionForest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionForestContentItemEClass, XMLValueFunctionForestContentItem.class, "XMLValueFunctionForestContentItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionForestContentItem_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLValueFunctionForestContentItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionConcatEClass, XMLValueFunctionConcat.class, "XMLValueFunctionConcat", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionConcat_ConcatContentList(), this.getXMLValueFunctionConcatContentItem(), null, "concatContentList", null, 0, -1, XMLValueFunctionConcat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionConcat_ReturningOption(), this.getXMLReturningType(), "returningOption", "NONE", 0, 1, XMLValueFunctionConcat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionConcatContentItemEClass, XMLValueFunctionConcatContentItem.class, "XMLValueFunctionConcatContentItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionConcatContentItem_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLValueFunctionConcatContentItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionCommentEClass, XMLValueFunctionComment.class, "XMLValueFunctionComment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionComment_CommentContent(), this.getXMLValueFunctionCommentContent(), null, "commentContent", null, 0, 1, XMLValueFunctionComment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionComment_ReturningOption(), this.getXMLReturningType(), "returningOption", "NONE", 0, 1, XMLValueFunctionComment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionCommentContentEClass, XMLValueFunctionCommentContent.class, "XMLValueFunctionCommentContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionCommentContent_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLValueFunctionCommentContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionDocumentEClass, XMLValueFunctionDocument.class, "XMLValueFunctionDocument", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionDocument_DocumentContent(), this.getXMLValueFunctionDocumentContent(), null, "documentContent", null, 0, 1, XMLValueFunctionDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionDocument_ReturningOption(), this.getXMLReturningType(), "returningOption", "NONE", 0, 1, XMLValueFunctionDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionDocumentContentEClass, XMLValueFunctionDocumentContent.class, "XMLValueFunctionDocumentContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionDocumentContent_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLValueFunctionDocumentContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionTextEClass, XMLValueFunctionText.class, "XMLValueFunctionText", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionText_TextContent(), this.getXMLValueFunctionTextContent(), null, "textContent", null, 0, 1, XMLValueFunctionText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionText_ReturningOption(), this.getXMLReturningType(), "returningOption", "NONE", 0, 1, XMLValueFunctionText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionTextContentEClass, XMLValueFunctionTextContent.class, "XMLValueFunctionTextContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionTextContent_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLValueFunctionTextContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionPIEClass, XMLValueFunctionPI.class, "XMLValueFunctionPI", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLValueFunctionPI_TargetName(), ecorePackage.getEString(), "targetName", null, 0, 1, XMLValueFunctionPI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionPI_PIContent(), this.getXMLValueFunctionPIContent(), null, "PIContent", null, 0, 1, XMLValueFunctionPI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionPI_ReturningOption(), this.getXMLReturningType(), "returningOption", "NONE", 0, 1, XMLValueFunctionPI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionPIContentEClass, XMLValueFunctionPIContent.class, "XMLValueFunctionPIContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionPIContent_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLValueFunctionPIContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionParseEClass, XMLValueFunctionParse.class, "XMLValueFunctionParse", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLValueFunctionParse_ContentOption(), this.getXMLContentType(), "contentOption", "CONTENT", 0, 1, XMLValueFunctionParse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionParse_ParseContent(), this.getXMLValueFunctionParseContent(), null, "parseContent", null, 0, 1, XMLValueFunctionParse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionParse_WhitespaceHandlingOption(), this.getXMLWhitespaceHandlingType(), "whitespaceHandlingOption", "NONE", 0, 1, XMLValueFunctionParse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionParseContentEClass, XMLValueFunctionParseContent.class, "XMLValueFunctionParseContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionParseContent_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLValueFunctionParseContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlQueryExpressionEClass, XMLQueryExpression.class, "XMLQueryExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLQueryExpression_XqueryExprContent(), ecorePackage.getEString(), "xqueryExprContent", null, 0, 1, XMLQueryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlQueryArgumentListEClass, XMLQueryArgumentList.class, "XMLQueryArgumentList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLQueryArgumentList_PassingMechanism(), this.getXMLPassingType(), "passingMechanism", "NONE", 0, 1, XMLQueryArgumentList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLQueryArgumentList_XqueryArgListChildren(), this.getXMLQueryArgumentItem(), null, "xqueryArgListChildren", null, 0, -1, XMLQueryArgumentList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlQueryArgumentItemEClass, XMLQueryArgumentItem.class, "XMLQueryArgumentItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLQueryArgumentItem_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLQueryArgumentItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLQueryArgumentItem_PassingMechanism(), this.getXMLPassingType(), "passingMechanism", "NONE", 0, 1, XMLQueryArgumentItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionQueryEClass, XMLValueFunctionQuery.class, "XMLValueFunctionQuery", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionQuery_XqueryExpr(), this.getXMLQueryExpression(), null, "xqueryExpr", null, 0, 1, XMLValueFunctionQuery.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionQuery_XqueryArgList(), this.getXMLQueryArgumentList(), null, "xqueryArgList", null, 0, 1, XMLValueFunctionQuery.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionQuery_QueryReturning(), this.getXMLValueFunctionQueryReturning(), null, "queryReturning", null, 0, 1, XMLValueFunctionQuery.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionQuery_EmptyHandlingOption(), this.getXMLEmptyHandlingType(), "emptyHandlingOption", "NONE", 0, 1, XMLValueFunctionQuery.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionQueryReturningEClass, XMLValueFunctionQueryReturning.class, "XMLValueFunctionQueryReturning", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLValueFunctionQueryReturning_ReturningOption(), this.getXMLReturningType(), "returningOption", "NONE", 0, 1, XMLValueFunctionQueryReturning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionQueryReturning_PassingOption(), this.getXMLPassingType(), "passingOption", "NONE", 0, 1, XMLValueFunctionQueryReturning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlPredicateExistsEClass, XMLPredicateExists.class, "XMLPredicateExists", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLPredicateExists_XqueryExpr(), this.getXMLQueryExpression(), null, "xqueryExpr", null, 0, 1, XMLPredicateExists.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLPredicateExists_XqueryArgList(), this.getXMLQueryArgumentList(), null, "xqueryArgList", null, 0, 1, XMLPredicateExists.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueExpressionCastEClass, XMLValueExpressionCast.class, "XMLValueExpressionCast", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLValueExpressionCast_PassingMechanism(), this.getXMLPassingType(), "passingMechanism", "NONE", 0, 1, XMLValueExpressionCast.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlSerializeFunctionEClass, XMLSerializeFunction.class, "XMLSerializeFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLSerializeFunction_ContentOption(), this.getXMLContentType(), "contentOption", "CONTENT", 0, 1, XMLSerializeFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLSerializeFunction_SerializeTarget(), this.getXMLSerializeFunctionTarget(), null, "serializeTarget", null, 0, 1, XMLSerializeFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLSerializeFunction_SerializeEncoding(), this.getXMLSerializeFunctionEncoding(), null, "serializeEncoding", null, 0, 1, XMLSerializeFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLSerializeFunction_SerializeVersion(), ecorePackage.getEString(), "serializeVersion", null, 0, 1, XMLSerializeFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLSerializeFunction_DeclarationOption(), this.getXMLDeclarationType(), "declarationOption", "NONE", 0, 1, XMLSerializeFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlSerializeFunctionTargetEClass, XMLSerializeFunctionTarget.class, "XMLSerializeFunctionTarget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLSerializeFunctionTarget_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLSerializeFunctionTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlSerializeFunctionEncodingEClass, XMLSerializeFunctionEncoding.class, "XMLSerializeFunctionEncoding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLSerializeFunctionEncoding_EncodingName(), ecorePackage.getEString(), "encodingName", null, 0, 1, XMLSerializeFunctionEncoding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlTableFunctionEClass, XMLTableFunction.class, "XMLTableFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLTableFunction_NamespacesDecl(), this.getXMLNamespacesDeclaration(), null, "namespacesDecl", null, 0, 1, XMLTableFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLTableFunction_TableRowPattern(), ecorePackage.getEString(), "tableRowPattern", null, 0, 1, XMLTableFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLTableFunction_XqueryArgList(), this.getXMLQueryArgumentList(), null, "xqueryArgList", null, 0, 1, XMLTableFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLTableFunction_ColumnDefList(), this.getXMLTableColumnDefinitionItem(), null, "columnDefList", null, 0, -1, XMLTableFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlTableColumnDefinitionItemEClass, XMLTableColumnDefinitionItem.class, "XMLTableColumnDefinitionItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(xmlTableColumnDefinitionOrdinalityEClass, XMLTableColumnDefinitionOrdinality.class, "XMLTableColumnDefinitionOrdinality", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(xmlTableColumnDefinitionRegularEClass, XMLTableColumnDefinitionRegular.class, "XMLTableColumnDefinitionRegular", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLTableColumnDefinitionRegular_DataType(), theSQLDataTypesPackage.getDataType(), null, "dataType", null, 0, 1, XMLTableColumnDefinitionRegular.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLTableColumnDefinitionRegular_PassingOption(), this.getXMLPassingType(), "passingOption", "NONE", 0, 1, XMLTableColumnDefinitionRegular.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLTableColumnDefinitionRegular_ColumnDefinitionDefault(), this.getXMLTableColumnDefinitionDefault(), null, "columnDefinitionDefault", null, 0, 1, XMLTableColumnDefinitionRegular.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLTableColumnDefinitionRegular_TableColumnPattern(), ecorePackage.getEString(), "tableColumnPattern", null, 0, 1, XMLTableColumnDefinitionRegular.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlTableColumnDefinitionDefaultEClass, XMLTableColumnDefinitionDefault.class, "XMLTableColumnDefinitionDefault", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLTableColumnDefinitionDefault_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLTableColumnDefinitionDefault.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionValidateEClass, XMLValueFunctionValidate.class, "XMLValueFunctionValidate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLValueFunctionValidate_ContentOption(), this.getXMLContentType2(), "contentOption", "CONTENT", 0, 1, XMLValueFunctionValidate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionValidate_ValidateContent(), this.getXMLValueFunctionValidateContent(), null, "validateContent", null, 0, 1, XMLValueFunctionValidate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionValidate_ValidateAccordingTo(), this.getXMLValueFunctionValidateAccordingTo(), null, "validateAccordingTo", null, 0, 1, XMLValueFunctionValidate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionValidateContentEClass, XMLValueFunctionValidateContent.class, "XMLValueFunctionValidateContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionValidateContent_ValueExpr(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExpr", null, 0, 1, XMLValueFunctionValidateContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionValidateAccordingToEClass, XMLValueFunctionValidateAccordingTo.class, "XMLValueFunctionValidateAccordingTo", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionValidateAccordingTo_ValidateElement(), this.getXMLValueFunctionValidateElement(), null, "validateElement", null, 0, 1, XMLValueFunctionValidateAccordingTo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionValidateAccordingToIdentifierEClass, XMLValueFunctionValidateAccordingToIdentifier.class, "XMLValueFunctionValidateAccordingToIdentifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLValueFunctionValidateAccordingToIdentifier_SchemaName(), ecorePackage.getEString(), "schemaName", null, 0, 1, XMLValueFunctionValidateAccordingToIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionValidateAccordingToIdentifier_RegisteredXMLSchemaName(), ecorePackage.getEString(), "registeredXMLSchemaName", null, 0, 1, XMLValueFunctionValidateAccordingToIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionValidateAccordingToURIEClass, XMLValueFunctionValidateAccordingToURI.class, "XMLValueFunctionValidateAccordingToURI", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLValueFunctionValidateAccordingToURI_NoNamespace(), ecorePackage.getEBoolean(), "noNamespace", null, 0, 1, XMLValueFunctionValidateAccordingToURI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionValidateAccordingToURI_TargetNamespaceURI(), ecorePackage.getEString(), "targetNamespaceURI", null, 0, 1, XMLValueFunctionValidateAccordingToURI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionValidateAccordingToURI_SchemaLocationURI(), ecorePackage.getEString(), "schemaLocationURI", null, 0, 1, XMLValueFunctionValidateAccordingToURI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionValidateElementEClass, XMLValueFunctionValidateElement.class, "XMLValueFunctionValidateElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXMLValueFunctionValidateElement_ValidateElementNamespace(), this.getXMLValueFunctionValidateElementNamespace(), null, "validateElementNamespace", null, 0, 1, XMLValueFunctionValidateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLValueFunctionValidateElement_ValidateElementName(), this.getXMLValueFunctionValidateElementName(), null, "validateElementName", null, 0, 1, XMLValueFunctionValidateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionValidateElementNamespaceEClass, XMLValueFunctionValidateElementNamespace.class, "XMLValueFunctionValidateElementNamespace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLValueFunctionValidateElementNamespace_NoNamespace(), ecorePackage.getEBoolean(), "noNamespace", null, 0, 1, XMLValueFunctionValidateElementNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLValueFunctionValidateElementNamespace_NamespaceURI(), ecorePackage.getEString(), "namespaceURI", null, 0, 1, XMLValueFunctionValidateElementNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlValueFunctionValidateElementNameEClass, XMLValueFunctionValidateElementName.class, "XMLValueFunctionValidateElementName", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(xmlContentTypeEEnum, XMLContentType.class, "XMLContentType");
		addEEnumLiteral(xmlContentTypeEEnum, XMLContentType.CONTENT_LITERAL);
		addEEnumLiteral(xmlContentTypeEEnum, XMLContentType.DOCUMENT_LITERAL);

		initEEnum(xmlContentType2EEnum, XMLContentType2.class, "XMLContentType2");
		addEEnumLiteral(xmlContentType2EEnum, XMLContentType2.CONTENT_LITERAL);
		addEEnumLiteral(xmlContentType2EEnum, XMLContentType2.DOCUMENT_LITERAL);
		addEEnumLiteral(xmlContentType2EEnum, XMLContentType2.SEQUENCE_LITERAL);

		initEEnum(xmlDeclarationTypeEEnum, XMLDeclarationType.class, "XMLDeclarationType");
		addEEnumLiteral(xmlDeclarationTypeEEnum, XMLDeclarationType.EXCLUDING_XMLDECLARATION_LITERAL);
		addEEnumLiteral(xmlDeclarationTypeEEnum, XMLDeclarationType.INCLUDING_XMLDECLARATION_LITERAL);
		addEEnumLiteral(xmlDeclarationTypeEEnum, XMLDeclarationType.NONE_LITERAL);

		initEEnum(xmlEmptyHandlingTypeEEnum, XMLEmptyHandlingType.class, "XMLEmptyHandlingType");
		addEEnumLiteral(xmlEmptyHandlingTypeEEnum, XMLEmptyHandlingType.EMPTY_ON_EMPTY_LITERAL);
		addEEnumLiteral(xmlEmptyHandlingTypeEEnum, XMLEmptyHandlingType.NULL_ON_EMPTY_LITERAL);
		addEEnumLiteral(xmlEmptyHandlingTypeEEnum, XMLEmptyHandlingType.NONE_LITERAL);

		initEEnum(xmlPassingTypeEEnum, XMLPassingType.class, "XMLPassingType");
		addEEnumLiteral(xmlPassingTypeEEnum, XMLPassingType.BY_REF_LITERAL);
		addEEnumLiteral(xmlPassingTypeEEnum, XMLPassingType.BY_VALUE_LITERAL);
		addEEnumLiteral(xmlPassingTypeEEnum, XMLPassingType.NONE_LITERAL);

		initEEnum(xmlReturningTypeEEnum, XMLReturningType.class, "XMLReturningType");
		addEEnumLiteral(xmlReturningTypeEEnum, XMLReturningType.RETURNING_CONTENT_LITERAL);
		addEEnumLiteral(xmlReturningTypeEEnum, XMLReturningType.RETURNING_SEQUENCE_LITERAL);
		addEEnumLiteral(xmlReturningTypeEEnum, XMLReturningType.NONE_LITERAL);

		initEEnum(xmlNullHandlingTypeEEnum, XMLNullHandlingType.class, "XMLNullHandlingType");
		addEEnumLiteral(xmlNullHandlingTypeEEnum, XMLNullHandlingType.ABSENT_ON_NULL_LITERAL);
		addEEnumLiteral(xmlNullHandlingTypeEEnum, XMLNullHandlingType.EMPTY_ON_NULL_LITERAL);
		addEEnumLiteral(xmlNullHandlingTypeEEnum, XMLNullHandlingType.NIL_ON_NO_CONTENT_LITERAL);
		addEEnumLiteral(xmlNullHandlingTypeEEnum, XMLNullHandlingType.NIL_ON_NULL_LITERAL);
		addEEnumLiteral(xmlNullHandlingTypeEEnum, XMLNullHandlingType.NULL_ON_NULL_LITERAL);
		addEEnumLiteral(xmlNullHandlingTypeEEnum, XMLNullHandlingType.NONE_LITERAL);

		initEEnum(xmlWhitespaceHandlingTypeEEnum, XMLWhitespaceHandlingType.class, "XMLWhitespaceHandlingType");
		addEEnumLiteral(xmlWhitespaceHandlingTypeEEnum, XMLWhitespaceHandlingType.PRESERVE_WHITESPACE_LITERAL);
		addEEnumLiteral(xmlWhitespaceHandlingTypeEEnum, XMLWhitespaceHandlingType.STRIP_WHITESPACE_LITERAL);
		addEEnumLiteral(xmlWhitespaceHandlingTypeEEnum, XMLWhitespaceHandlingType.NONE_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //SQLXMLQueryModelPackageImpl
