package com.ibm.datatools.javatool.ui.generate;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.sqlxeditor.util.SQLXVariableSupport;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Creates the XML input for code generation
 */
public class XMLForGenCodeData {

    // used for XML generation
    public static final String GENCODEDATA_ELEMENT = "genCodeData"; //$NON-NLS-1$

    public static final String SELECTION_ELEMENT = "selection"; //$NON-NLS-1$

    public static final String CONNECTION_ELEMENT = "connection"; //$NON-NLS-1$

    public static final String TARGET_ELEMENT = "target"; //$NON-NLS-1$

    public static final String BEAN_ELEMENT = "bean"; //$NON-NLS-1$

    public static final String TABLE_ELEMENT = "table"; //$NON-NLS-1$

    public static final String SQLSELECTIONS_ELEMENT = "sqlSelections"; //$NON-NLS-1$

    public static final String FIELDINFOS_ELEMENT = "fieldInfos"; //$NON-NLS-1$

    public static final String FIELD_ELEMENT = "field"; //$NON-NLS-1$

    public static final String COLUMN_ELEMENT = "column"; //$NON-NLS-1$

    public static final String PARAMETER_ELEMENT = "parameter"; //$NON-NLS-1$

    public static final String RESULTSET_ELEMENT = "resultSet"; //$NON-NLS-1$

    public static final String RESULTS_ELEMENT = "results"; //$NON-NLS-1$

    public static final String INTERFACE_ELEMENT = "interface"; //$NON-NLS-1$

    public static final String TESTCODE_ELEMENT = "testCode"; //$NON-NLS-1$
    
    public static final String PROCEDURE_ELEMENT = "procedure"; //$NON-NLS-1$
    
    public static final String PROCPARMS_ELEMENT = "procParameters"; //$NON-NLS-1$

    public static final String SQL_ELEMENT = "sql"; //$NON-NLS-1$
    
    public static final String SQLSTATEMENTS_ELEMENT = "sqlStatements"; //$NON-NLS-1$

    public static final String SRCCONTAINER_ATTR = "srcContainer"; //$NON-NLS-1$
    
    public static final String PACKAGE_ATTR = "package"; //$NON-NLS-1$

    public static final String NAME_ATTR = "name"; //$NON-NLS-1$

    public static final String COLTYPE_ATTR = "colType"; //$NON-NLS-1$

    public static final String COLLENGTH_ATTR = "colLength"; //$NON-NLS-1$

    public static final String SUPERCLASS_ATTR = "superClass"; //$NON-NLS-1$

    public static final String INTERFACENAME_ATTR = "interfaceName"; //$NON-NLS-1$
    
    public static final String HANDLERCLASS_ATTR = "handlerClass"; //$NON-NLS-1$

    public static final String INTERFACEMERGE_ATTR = "interfaceMerge"; //$NON-NLS-1$

    public static final String TESTNAME_ATTR = "interfaceTestName"; //$NON-NLS-1$

    public static final String SAMPLENAME_ATTR = "inlineSampleName"; //$NON-NLS-1$

    public static final String IMPORTANNOTATIONS_ATTR = "importAnnotations"; //$NON-NLS-1$
    
    public static final String IMPORTTYPES_ATTR = "importTypes"; //$NON-NLS-1$
    
    public static final String SCHEMA_ATTR = "schema"; //$NON-NLS-1$
    
    public static final String INCLUDESCHEMA_ATTR = "includeSchemaInSQL"; //$NON-NLS-1$
    
    public static final String GENPUBLICFIELDS_ATTR = "genPublicFields"; //$NON-NLS-1$

    public static final String GENBEAN_ATTR = "genBean"; //$NON-NLS-1$

    public static final String SQLSTMT_ATTR = "sqlStmt"; //$NON-NLS-1$

    public static final String SQLSTMT_TYPE_ATTR = "stmtType"; //$NON-NLS-1$

    public static final String METHODNAME_ATTR = "methodName"; //$NON-NLS-1$

    public static final String RETURNTYPE_ATTR = "returnType"; //$NON-NLS-1$

    public static final String TABLENAME_ATTR = "tableName"; //$NON-NLS-1$

    public static final String METHODIDENTIFIER_ATTR = "methodIdentifier"; //$NON-NLS-1$

    public static final String SELECTALL_ATTR = "selectAll"; //$NON-NLS-1$
    
    public static final String SELECTBYPARAMETERS_ATTR = "selectByParameters"; //$NON-NLS-1$

    public static final String SELECTBYOBJECT_ATTR = "selectByObject"; //$NON-NLS-1$

    public static final String CREATEBYPARAMETERS_ATTR = "createByParameters"; //$NON-NLS-1$

    public static final String CREATEBYOBJECT_ATTR = "createByObject"; //$NON-NLS-1$

    public static final String UPDATEBYPARAMETERS_ATTR = "updateByParameters"; //$NON-NLS-1$

    public static final String UPDATEBYOBJECT_ATTR = "updateByObject"; //$NON-NLS-1$

    public static final String DELETEBYPARAMETERS_ATTR = "deleteByParameters"; //$NON-NLS-1$

    public static final String DELETEBYOBJECT_ATTR = "deleteByObject"; //$NON-NLS-1$

    public static final String MERGEBYPARAMETERS_ATTR = "mergeByParameters"; //$NON-NLS-1$

    public static final String MERGEBYOBJECT_ATTR = "mergeByObject"; //$NON-NLS-1$

    public static final String USEASTERISK_ATTR = "useAsteriskForAllColumns"; //$NON-NLS-1$

    public static final String JAVATYPE_ATTR = "javaType"; //$NON-NLS-1$

    public static final String PARAMETERMODE_ATTR = "parmMode"; //$NON-NLS-1$

    public static final String PARAMETERTYPE_ATTR  = "parmType"; //$NON-NLS-1$
    
    public static final String ISKEY_ATTR = "isKey"; //$NON-NLS-1$

	public static final String ISIDENTITYCOL_ATTR = "isIdentityCol"; //$NON-NLS-1$
	
	public static final String ISALWAYSGENCOL_ATTR = "isAlwaysGenCol"; //$NON-NLS-1$
	
	public static final String ISUSERDEFINEDTYPE_ATTR = "isUserDefinedType"; //$NON-NLS-1$
	
	public static final String ISUNIQUECOLNAME_ATTR = "isUniqueColName"; //$NON-NLS-1$
	
	public static final String ISUNIQUETABLECOLPAIRNAME_ATTR = "isUniqueTableColPairName"; //$NON-NLS-1$

    public static final String PROPNAME_ATTR = "propertyName"; //$NON-NLS-1$

    public static final String ACCESSOR_ATTR = "accessor"; //$NON-NLS-1$

    public static final String GENTYPE_ATTR = "genType"; //$NON-NLS-1$

    public static final String GENINTERFACE_ATTR = "genInterface"; //$NON-NLS-1$

    public static final String GENTINTERFACTEST_ATTR = "genInterfaceTest"; //$NON-NLS-1$

    public static final String GENINLINESAMPLE_ATTR = "genInlineSample"; //$NON-NLS-1$

    public static final String GENSAMPLEUTIL_ATTR = "genSampleUtil"; //$NON-NLS-1$
    
    public static final String GEN_ALWAYSJUNIT = "genAlwaysJUnit"; //$NON-NLS-1$

    public static final String GEN_INCLUDECONN = "genIncludeConn"; //$NON-NLS-1$
    

    /**
     * Generate an XML document from the bean data and return it as a string
     * 
     * @param beanData
     *            the bean data object to generate an XML document from
     * 
     * @return an XML representation of the bean data
     */
    public static String genXMLToString(GenCodeData beanData) {
        // obtain a factory for creating a DOM parser
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

        // use factory to create a DOM parser
        DocumentBuilder builder = null;
        try {
            // A configuration failure is only logged here. The builder then stays null for the
            // next step.
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            com.ibm.datatools.javatool.ui.DataUIPlugin.writeLog(e);
        }

        // create a document
        Document doc = builder.newDocument();

        // generate genCodeData element
        Element genCodeData = (Element) doc.appendChild(doc.createElement(GENCODEDATA_ELEMENT));

        // generate selection element
        Element selection = (Element) genCodeData.appendChild(doc.createElement(SELECTION_ELEMENT));
        selection.setAttribute(GENTYPE_ATTR, beanData.getGenType());
        selection.setAttribute(GENINTERFACE_ATTR, Boolean.toString(beanData.isGenMethodInterface()));
        selection.setAttribute(GENTINTERFACTEST_ATTR, Boolean.toString(beanData.isGenInterfaceTest()));
        selection.setAttribute(GENINLINESAMPLE_ATTR, Boolean.toString(beanData.isGenInlineSample()));
        selection.setAttribute(GEN_ALWAYSJUNIT, Boolean.toString(beanData.isGenAlwaysJUnit()));
        selection.setAttribute(GEN_INCLUDECONN, Boolean.toString(beanData.isGenIncludeConn()));
        // SampleUtil is requested when either generated test needs it. It is looked up by name in
        // the test project. If it is not found, or it is found in some other project,
        // genSampleUtil is true. It is false only when the type lives in the test project itself.
        // A lookup failure counts as not found.
        if (beanData.isGenInterfaceTest() || beanData.isGenInlineSample()) {
        	IProject proj = beanData.getTestProject(); 
			IType sampleUtil = null;
			try {
				sampleUtil = ProjectHelper.getJavaProject(proj).findType("pureQuery.example.SampleUtil");
			} catch (JavaModelException e) {}
			// if SampleUtil not found, generate it; if in project other than selected, set the flag
			if (sampleUtil==null) selection.setAttribute(GENSAMPLEUTIL_ATTR, Boolean.toString(true)); else {
				IProject foundProject = sampleUtil.getJavaProject().getProject();
				// This compares the two projects with equals().
				if (!foundProject.equals(proj)) selection.setAttribute(GENSAMPLEUTIL_ATTR, Boolean.toString(true)); 
				else selection.setAttribute(GENSAMPLEUTIL_ATTR, Boolean.toString(false));
			}
        }

        // generate connection element
        Element connection = (Element) genCodeData.appendChild(doc.createElement(CONNECTION_ELEMENT));
        // The connection profile must be set, because its name is read without a check.
        connection.setAttribute(NAME_ATTR, beanData.getConnectionProfile().getName());

        // generate elements based on genType
        if (beanData.getGenType().equals("genFromSQL")) {
            genFromSQLXML(beanData, doc, genCodeData);
        } else if (beanData.getGenType().equals("genFromTable")) {
            genFromTableXML(beanData, doc, genCodeData);
        } else if (beanData.getGenType().equals("genFromProcedure")) {
            genFromProcedureXML(beanData, doc, genCodeData);
        } else if (beanData.getGenType().equals("genJUnitForInterface")) {
            genJUnitFromInterfaceXML(beanData, doc, genCodeData);
        }

        // return the document as a string
        return toString(doc);
    }

    /**
     * Generate the XML elements based on generate from SQL (string or editor)
     * 
     * @param beanData
     *            the bean data object
     * @param doc
     *            the document
     * @param genCodeData
     *            the parent element
     */
    protected static void genFromSQLXML(GenCodeData beanData, Document doc, Element genCodeData) {
        Element sqlStatements = (Element) genCodeData.appendChild(doc.createElement(SQLSTATEMENTS_ELEMENT));
        String annotationImports = genAnnotationImports(beanData);
        String fieldTypeImports = getFieldTypeImports(beanData);

        genInterface(beanData, doc, sqlStatements, annotationImports, fieldTypeImports);
        genTestCode(beanData, doc, sqlStatements, fieldTypeImports);
        genResults(beanData, doc, sqlStatements);
    }

    /**
     * Generate the XML elements based on generate from table
     * 
     * @param beanData
     *            the bean data object
     * @param doc
     *            the document
     * @param genCodeData
     *            the parent element
     */
    protected static void genFromTableXML(GenCodeData beanData, Document doc, Element genCodeData) {
        // create a table element
        Element table = (Element) genCodeData.appendChild(doc.createElement(TABLE_ELEMENT));
        table.setAttribute(NAME_ATTR, beanData.getTable().getName());
        table.setAttribute(SCHEMA_ATTR, beanData.getTable().getSchema().getName());
        table.setAttribute(INCLUDESCHEMA_ATTR, Boolean.toString(beanData.isIncludeSchemaInSQL(beanData.getTable().getSchema())));
        
        // get the result set for this table
        // there will only be one result set for generate from table
        BeanInfo beanInfo = beanData.getResultSets().get(0);
        genResultSet(beanData, beanInfo, doc, table);

        // generate the elements for the interface
        String annotationImports = genAnnotationImports(beanData);
        String fieldTypeImports = "";
        // The interface gets field type imports only when some by-parameters method is selected.
        // By-object methods need no field types.
        if (beanData.isCreateByParameters() || beanData.isDeleteByParameters() || beanData.isSelectByParameters()
                || beanData.isUpdateByParameters() || beanData.isMergeByParameters()) {
            fieldTypeImports = getFieldTypeImports(beanData);
        }
        genInterface(beanData, doc, table, annotationImports, fieldTypeImports);

        // generate elements for test code
        // for generate from table, the test code must contain the import for all objects
        String typeImports = getFieldTypeImports(beanData);
        genTestCode(beanData, doc, table, typeImports);

        // generate elements for selected sql statements
        Element sqlSelections = (Element) table.appendChild(doc.createElement(SQLSELECTIONS_ELEMENT));
        sqlSelections.setAttribute(SELECTALL_ATTR, Boolean.toString(beanData.isSelectAll()));
        sqlSelections.setAttribute(SELECTBYPARAMETERS_ATTR, Boolean.toString(beanData.isSelectByParameters()));
        sqlSelections.setAttribute(SELECTBYOBJECT_ATTR, Boolean.toString(beanData.isSelectByObject()));
        sqlSelections.setAttribute(CREATEBYPARAMETERS_ATTR, Boolean.toString(beanData.isCreateByParameters()));
        sqlSelections.setAttribute(CREATEBYOBJECT_ATTR, Boolean.toString(beanData.isCreateByObject()));
        sqlSelections.setAttribute(DELETEBYPARAMETERS_ATTR, Boolean.toString(beanData.isDeleteByParameters()));
        sqlSelections.setAttribute(DELETEBYOBJECT_ATTR, Boolean.toString(beanData.isDeleteByObject()));
        sqlSelections.setAttribute(UPDATEBYPARAMETERS_ATTR, Boolean.toString(beanData.isUpdateByParameters()));
        sqlSelections.setAttribute(UPDATEBYOBJECT_ATTR, Boolean.toString(beanData.isUpdateByObject()));
        sqlSelections.setAttribute(MERGEBYPARAMETERS_ATTR, Boolean.toString(beanData.isMergeByParameters()));
        sqlSelections.setAttribute(MERGEBYOBJECT_ATTR, Boolean.toString(beanData.isMergeByObject()));
        sqlSelections.setAttribute(USEASTERISK_ATTR, Boolean.toString(beanData.isAsteriskForCols()));
    }

    /**
     * Generate the XML elements based on generate from stored procedure
     * 
     * @param beanData
     *            the bean data object
     * @param doc
     *            the document
     * @param genCodeData
     *            the parent element
     */
    protected static void genFromProcedureXML(GenCodeData beanData, Document doc, Element genCodeData) {
        // generate elements for procedure
        Element proc = (Element) genCodeData.appendChild(doc.createElement(PROCEDURE_ELEMENT));
        proc.setAttribute(NAME_ATTR, beanData.getProcedure().getName());
        Schema schema = beanData.getProcedure().getSchema();
        // A procedure without a schema gets an empty schema attribute. The includeSchemaInSQL flag
        // is still asked with the null schema.
        String schemaName = schema == null ? "" : schema.getName(); //$NON-NLS-1$
        proc.setAttribute(SCHEMA_ATTR, schemaName);
        proc.setAttribute(INCLUDESCHEMA_ATTR, Boolean.toString(beanData.isIncludeSchemaInSQL(beanData.getProcedure().getSchema())));
        proc.setAttribute(HANDLERCLASS_ATTR, beanData.getHandlerName());

        // generate elements for procedure parameters
        genProcParmBean(beanData, doc, proc);
        
        // compute the field type imports; the interface gets no imports
        String typeImports = getFieldTypeImports(beanData);
        // The procedure interface is given no annotation or field imports. The field imports
        // computed above are used only for the test code.
        genInterface(beanData, doc, proc, "", "");

        // generate elements for test code
        genTestCode(beanData, doc, proc, typeImports);

        // generate elements for results
        genResults(beanData, doc, proc);
    }

    /**
     * Generate the XML elements based on generate JUnit test for selected interface
     * 
     * @param beanData
     *            the bean data object
     * @param doc
     *            the document
     * @param genCodeData
     *            the parent element
     */
    protected static void genJUnitFromInterfaceXML(GenCodeData beanData, Document doc, Element genCodeData) {
        // generate parent element
        Element sqlStatements = (Element) genCodeData.appendChild(doc.createElement(SQLSTATEMENTS_ELEMENT));
       
        // generate elements for annotation imports and field type imports
        String annotationImports = genAnnotationImports(beanData);
        String fieldTypeImports = getFieldTypeImports(beanData);
        // The imported return types are appended after the field type imports. The combined string
        // then feeds both the interface and the test code.
        fieldTypeImports = fieldTypeImports + beanData.getImportReturnTypes();
        genInterface(beanData, doc, sqlStatements, annotationImports, fieldTypeImports);

        // generate elements for test code
        genTestCode(beanData, doc, sqlStatements, fieldTypeImports);

        // generate elements for results
        genResults(beanData, doc, sqlStatements);
    }

    /**
     * Generate the XML elements for the results
     * 
     * @param beanData
     *            the bean data object
     * @param doc
     *            the document
     * @param parentElement
     *            the parent element
     */
    protected static void genResults(GenCodeData beanData, Document doc, Element parentElement) {
        // generate result elements
        Element results = (Element) parentElement.appendChild(doc.createElement(RESULTS_ELEMENT));

        // process each bean info from the result sets array list
        Iterator<BeanInfo> iter = beanData.getResultSets().iterator();
        while (iter.hasNext()) {
            BeanInfo beanInfo = iter.next();

            // select statements get a result set element, other statements an sql element
            String stmtType = beanInfo.getStmtType();
            // For genJUnitForInterface every statement, SELECT included, goes through genSql and
            // gets no resultSet element. For the other gen types a SELECT gets a resultSet, which
            // holds its own sql element, and the loop skips the plain genSql call for it.
            if (!beanData.getGenType().equals("genJUnitForInterface")) {
                if (stmtType.equals("SELECT")) {
                    // generate elements for result sets
                    genResultSet(beanData, beanInfo, doc, results);
                    continue;
                }
            }
            // generate elements for sql statement
            genSql(beanData, beanInfo, doc, results);
        }
    }

    /**
     * Generate the XML elements for the result set
     * 
     * @param beanData
     *            the bean data object
     * @param beanInfo
     *            the bean info object
     * @param doc
     *            the document
     * @param parentElement
     *            the parent element
     */
    protected static void genResultSet(GenCodeData beanData, BeanInfo beanInfo, Document doc, Element parentElement) {
        // generate result set elements
        Element resultSet = (Element) parentElement.appendChild(doc.createElement(RESULTSET_ELEMENT));

        // generate elements for bean ( bean element ) info
        genBean(beanData, beanInfo, doc, resultSet);

        // get the field info list
        DatabaseDefinition dbDef = com.ibm.datatools.common.util.ConnectionProfileUtility
                .getDatabaseDefinition(beanData.getConnectionProfile());
        FieldInfo[] fieldArray = beanInfo.getFieldInfo();

        // generate elements for field infos
        genFieldInfos(fieldArray, dbDef, doc, resultSet);

        // generate elements for sql statement
        genSql(beanData, beanInfo, doc, resultSet);
    }

    /**
     * Generate the XML elements for the bean
     * 
     * @param beanData
     *            the bean data object
     * @param beanInfo
     *            the bean info object
     * @param doc
     *            the document
     * @param parentElement
     *            the parent element
     */
    protected static void genBean(GenCodeData beanData, BeanInfo beanInfo, Document doc, Element parentElement) {
        // generate bean elements
        Element bean = (Element) parentElement.appendChild(doc.createElement(BEAN_ELEMENT));

        // set the bean attributes
        bean.setAttribute(SRCCONTAINER_ATTR, beanData.getContainerName());
        bean.setAttribute(PACKAGE_ATTR, beanInfo.getPackageName());
        bean.setAttribute(NAME_ATTR, beanInfo.getBeanName());
        bean.setAttribute(SUPERCLASS_ATTR, beanInfo.getSuperClass());
        DatabaseDefinition dbDef = com.ibm.datatools.common.util.ConnectionProfileUtility
        .getDatabaseDefinition(beanData.getConnectionProfile());
        bean.setAttribute(IMPORTANNOTATIONS_ATTR, beanData.getImportsforAnnotations(beanInfo.getFieldInfo(), dbDef));
        bean.setAttribute(IMPORTTYPES_ATTR, beanData.getImportsforTypes(beanInfo.getFieldInfo()));
        bean.setAttribute(GENPUBLICFIELDS_ATTR, Boolean.toString(beanInfo.isGenPublicFields()));
        bean.setAttribute(GENBEAN_ATTR, Boolean.toString(beanInfo.isGenBean()));
    }

    /**
     * Generate the XML elements for the procedure parameter bean
     * 
     * @param beanData
     *            the bean data object
     * @param doc
     *            the document
     * @param parentElement
     *            the parent element
     */
    protected static void genProcParmBean(GenCodeData beanData, Document doc, Element parentElement) {
        // get the procedure parm bean
        BeanInfo beanInfo = beanData.getProcParmBean();
        // A procedure without a parameter bean produces no procParameters element at all.
        if (beanInfo != null) {
            // generate procedure parm bean elements
            Element procParms = (Element) parentElement.appendChild(doc.createElement(PROCPARMS_ELEMENT));
    
            // set the bean attributes
            procParms.setAttribute(SRCCONTAINER_ATTR, beanData.getContainerName());
            procParms.setAttribute(PACKAGE_ATTR, beanInfo.getPackageName());
            procParms.setAttribute(NAME_ATTR, beanInfo.getBeanName());
            procParms.setAttribute(SUPERCLASS_ATTR, beanInfo.getSuperClass());
            // For procedure parm bean, do not generate annotations
            procParms.setAttribute(IMPORTTYPES_ATTR, beanData.getImportsforTypes(beanInfo.getFieldInfo()));
            procParms.setAttribute(GENPUBLICFIELDS_ATTR, Boolean.toString(beanInfo.isGenPublicFields()));
            procParms.setAttribute(GENBEAN_ATTR, Boolean.toString(beanInfo.isGenBean()));
    
            // add a parameter for each parameter in the procedure
            FieldInfo[] fieldArray = beanInfo.getFieldInfo();
            for (int i = 0; i < fieldArray.length; i++) {
                FieldInfo fieldInfo = fieldArray[i];
    
                // process the parameter
                // add a new parameter element
                Element parameter = (Element) procParms.appendChild(doc.createElement(PARAMETER_ELEMENT));
    
                // add the parameter attributes
                parameter.setAttribute(NAME_ATTR, fieldInfo.getParmName());
                parameter.setAttribute(JAVATYPE_ATTR, fieldInfo.getJavaType());
                // The parameter mode is written as its String.valueOf form.
                parameter.setAttribute(PARAMETERMODE_ATTR, String.valueOf(fieldInfo.getParmMode()));
                parameter.setAttribute(PARAMETERTYPE_ATTR, GenCodeData.getColumnTypeName(fieldInfo.getJDBCType()));
            }
        }
    }

    /**
     * Generate the XML elements for the field infos
     * 
     * @param fieldArray
     *            the field array
     * @param dbDef
     *            the database definition
     * @param doc
     *            the document
     * @param parentElement
     *            the parent element
     */
    protected static void genFieldInfos(FieldInfo[] fieldArray, DatabaseDefinition dbDef, Document doc,
            Element parentElement) {
        // generate field info elements
        Element fieldInfos = (Element) parentElement.appendChild(doc.createElement(FIELDINFOS_ELEMENT));

        // add a sql table column element for the result set bean
        boolean isOracle = DB2Version.isOracle(dbDef); 
        for (int i = 0; i < fieldArray.length; i++) {
            FieldInfo fieldInfo = fieldArray[i];

            // add a new field element
            Element field = (Element) fieldInfos.appendChild(doc.createElement(FIELD_ELEMENT));

            // add a new column element and set the attributes
            Element column = (Element) field.appendChild(doc.createElement(COLUMN_ELEMENT));
            column.setAttribute(NAME_ATTR, fieldInfo.getName());
            // On Oracle connections the tableName attribute is always written as an empty string,
            // so the table from the field info never reaches the XML. Other databases get
            // fieldInfo.getTable() as it stands.
            if (isOracle) {
                column.setAttribute(TABLENAME_ATTR, "");
            }else 
            	column.setAttribute(TABLENAME_ATTR, fieldInfo.getTable());
            String colType = GenCodeData.getColumnTypeName(fieldInfo.getJDBCType());
     		// These two JDBC type codes override the name from getColumnTypeName, and both are
     		// written as the fixed type "ORACLE_LONG". Any other code keeps the looked-up name.
     		if(fieldInfo.getJDBCType() == -4444 || fieldInfo.getJDBCType() == -4445){
     			colType = "ORACLE_LONG";
     		}
            column.setAttribute(COLTYPE_ATTR, colType);
            column.setAttribute(COLLENGTH_ATTR, fieldInfo.getDataTypeLength());
            // add the isKey
            column.setAttribute(ISKEY_ATTR, Boolean.toString(fieldInfo.isKey()));
            
            column.setAttribute(ISIDENTITYCOL_ATTR, Boolean.toString(fieldInfo.isIdentityColumn()));
            
            column.setAttribute(ISALWAYSGENCOL_ATTR, Boolean.toString(fieldInfo.isAlwaysGenCol()));
            
            column.setAttribute(ISUSERDEFINEDTYPE_ATTR, Boolean.toString(fieldInfo.isUserDefinedType()));
            
            column.setAttribute(ISUNIQUECOLNAME_ATTR, Boolean.toString(fieldInfo.isUniqueColName()));
            
            column.setAttribute(ISUNIQUETABLECOLPAIRNAME_ATTR, Boolean.toString(fieldInfo.isUniqueTableColPairName()));
            
            // add a new parameter element and set the attributes
            Element parameter = (Element) field.appendChild(doc.createElement(PARAMETER_ELEMENT));
            parameter.setAttribute(NAME_ATTR, fieldInfo.getParmName());
            parameter.setAttribute(JAVATYPE_ATTR, fieldInfo.getJavaType());
            // add the property name
            parameter.setAttribute(PROPNAME_ATTR, fieldInfo.getPropertyName());
            // add the accessor 
            parameter.setAttribute(ACCESSOR_ATTR, fieldInfo.getAccessorName());
        }
    }

    /**
     * Generate the XML elements for the test code information
     * 
     * @param beanData
     *            the bean data object
     * @param doc
     *            the document
     * @param parentElement
     *            the parent element
     * @param fieldTypeImports
     *            the imports for field types
     */
    protected static void genTestCode(GenCodeData beanData, Document doc, Element parentElement, String fieldTypeImports) {
        // generate test code elements
        Element testCode = (Element) parentElement.appendChild(doc.createElement(TESTCODE_ELEMENT));

        testCode.setAttribute(SRCCONTAINER_ATTR, beanData.getTestContainerName());
        testCode.setAttribute(PACKAGE_ATTR, beanData.getTestPackageName());
        testCode.setAttribute(TESTNAME_ATTR, beanData.getInterfaceTestName());
        testCode.setAttribute(SAMPLENAME_ATTR, beanData.getInlineSampleName());

        // add the types for the generated test
        testCode.setAttribute(IMPORTTYPES_ATTR, getTypeImportsForTest(beanData, fieldTypeImports));
    }

    /**
     * Generate the XML elements for the Interface information
     * 
     * @param beanData
     *            the bean data object
     * @param doc
     *            the document
     * @param parentElement
     *            the parent element
     * @param annotationImports
     *            the import statements for annotations
     * @param fieldTypeImports
     *            the imports for field types
     */
    protected static void genInterface(GenCodeData beanData, Document doc, Element parentElement, String annotationImports,
            String fieldTypeImports) {
        // generate interface elements
        Element pInterface = (Element) parentElement.appendChild(doc.createElement(INTERFACE_ELEMENT));

        pInterface.setAttribute(SRCCONTAINER_ATTR, beanData.getContainerName());
        pInterface.setAttribute(PACKAGE_ATTR, beanData.getInterfacePackageName());
        pInterface.setAttribute(INTERFACENAME_ATTR, beanData.getInterfaceName());
        pInterface.setAttribute(METHODIDENTIFIER_ATTR, beanData.getInterfaceMethodIdentifier());
        pInterface.setAttribute(INTERFACEMERGE_ATTR, Boolean.toString(beanData.isInterfaceMerge()));
        pInterface.setAttribute(IMPORTANNOTATIONS_ATTR, annotationImports);

        // add the types for the interface
        pInterface.setAttribute(IMPORTTYPES_ATTR, getTypeImportsForInterface(beanData, fieldTypeImports));
    }

    /**
     * Generate the XML elements for the SQL statement
     * 
     * @param beanData
     *            the bean data object
     * @param beanInfo
     *            the bean info object
     * @param doc
     *            the document
     * @param parentElement
     *            the parent element
     */
    protected static void genSql(GenCodeData beanData, BeanInfo beanInfo, Document doc, Element parentElement) {
        // generate element for sql statement if it isn't empty
        String sqlStmt = beanInfo.getSqlStmt();
        // For genJUnitForInterface the sql element is written even when the statement is null or
        // empty. For other gen types an empty statement produces no sql element and no parameter
        // children.
        if ((sqlStmt != null && sqlStmt.length() > 0) || beanData.getGenType().equals("genJUnitForInterface")) {
            // replace the host variables in the statement
            ConnectionInfo conInfo = CoreUtils.getConnectionInfo(beanData.getConnectionProfile());
            Element sqlElem = (Element) parentElement.appendChild(doc.createElement(SQL_ELEMENT));
    
            // Host variables are replaced through the connection info of the selected profile
            // before the text is stored. The sqlStmt attribute therefore holds the rewritten
            // statement, not the one from the bean info.
            String sqlString = new SQLXVariableSupport(null, conInfo).replaceHostVars(sqlStmt);
    
            sqlElem.setAttribute(SQLSTMT_ATTR, sqlString);
            sqlElem.setAttribute(SQLSTMT_TYPE_ATTR, beanInfo.getStmtType());
            sqlElem.setAttribute(METHODNAME_ATTR, beanInfo.getInterfaceMethodName());
            sqlElem.setAttribute(RETURNTYPE_ATTR, beanInfo.getReturnType());
            sqlElem.setAttribute(HANDLERCLASS_ATTR, beanInfo.getHandlerName());
    
            // get the parameters for the statement
            List<FieldInfo> parms = beanInfo.getParmList();
    
            // add the parameters
            Iterator<FieldInfo> parmIter = parms.iterator();
            while (parmIter.hasNext()) {
                FieldInfo parmVar = parmIter.next();
    
                // add a new parameter element and set the attributes
                Element parameter = (Element) sqlElem.appendChild(doc.createElement(PARAMETER_ELEMENT));
                parameter.setAttribute(NAME_ATTR, parmVar.getParmName());
                parameter.setAttribute(JAVATYPE_ATTR, parmVar.getJavaType());
            }
        }
    }

    /**
     * Generate the import statements for the annotations
     * 
     * @param beanData
     *            the bean data object
     * 
     * @return the import statements for the annotations
     */
	protected static String genAnnotationImports(GenCodeData beanData) {
        String importAnnotations = ""; //$NON-NLS-1$

        // only generate from sql has annotations
        if (beanData.getGenType().equals("genFromSQL")) {
            boolean selectAnnotationImportDone = false;
            boolean callAnnotationImportDone = false;
            boolean updateAnnotationImportDone = false;
            boolean handlerAnnotationImportDone = false;
            // get each bean info association with the SQL statement
            // generate the imports based on stmt types and whether a handler is present
            Iterator<BeanInfo> beanInfoIter = beanData.getResultSets().iterator();

            String callStmtImports = "";
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(beanData.getConnectionProfile());
            // On Oracle, a CALL statement imports only the Call annotation. Other databases also
            // get StoredProcedureResult.
            if (DB2Version.isOracle(dbDef)) {
                callStmtImports = "import com.ibm.pdq.annotation.Call;"; //$NON-NLS-1$
            } else {
                callStmtImports = "import com.ibm.pdq.annotation.Call;import com.ibm.pdq.runtime.StoredProcedureResult;"; //$NON-NLS-1$
            }
            while (beanInfoIter.hasNext()) {
                BeanInfo beanInfo = beanInfoIter.next();

                // The if/else chain adds at most one annotation import per bean info, and each
                // kind is added only once in total. Every statement type other than SELECT and
                // CALL counts as an update. The Handler import is checked separately, so one bean
                // info can add both a statement import and the Handler import.
                if (!callAnnotationImportDone && beanInfo.getStmtType().equals("CALL")) {
                    importAnnotations += callStmtImports;
                    callAnnotationImportDone = true;
                } else if (!selectAnnotationImportDone && beanInfo.getStmtType().equals("SELECT")) {
                    importAnnotations += "import com.ibm.pdq.annotation.Select;import java.util.Iterator;"; //$NON-NLS-1$
                    selectAnnotationImportDone = true;
                } else if (!updateAnnotationImportDone && !beanInfo.getStmtType().equals("SELECT")
                        && !beanInfo.getStmtType().equals("CALL")) {
                    importAnnotations += "import com.ibm.pdq.annotation.Update;"; //$NON-NLS-1$
                    updateAnnotationImportDone = true;
                }

                if (!handlerAnnotationImportDone && beanInfo.getHandlerName() != null && beanInfo.getHandlerName().length() > 0) {
                    importAnnotations += "import com.ibm.pdq.annotation.Handler;"; //$NON-NLS-1$
                    handlerAnnotationImportDone = true;
                }
            }
        }
        return importAnnotations;
    }

    /**
     * Get the list of imports for the field types
     * 
     * @param beanData
     *            the bean data object
     * 
     * @return the list of imports for the field types
     */
    protected static String getFieldTypeImports(GenCodeData beanData) {
        FieldInfo[] fieldInfo = null;

        // For genFromSQL only the Java types of the statement parameters matter. Each parameter is
        // copied into a fresh FieldInfo that carries nothing but the Java type, and the result-set
        // fields are ignored.
        if (beanData.getGenType().equals("genFromSQL")) {
            // for sql generation, we must use the parm info in place of the field info
            // loop through all result sets looking for parms
            ArrayList<FieldInfo> parmTypeList = new ArrayList<FieldInfo>();
            Iterator<BeanInfo> beanInfoIter = beanData.getResultSets().iterator();
            while (beanInfoIter.hasNext()) {
                BeanInfo beanInfo = beanInfoIter.next();
                Iterator<FieldInfo> parmsIter = beanInfo.getParmList().iterator();
                // process each column in the field list
                while (parmsIter.hasNext()) {
                    FieldInfo parmVar = parmsIter.next();
                    // use a field info object to hold the java type only
                    FieldInfo parmType = new FieldInfo();
                    parmType.setJavaType(parmVar.getJavaType());
                    parmTypeList.add(parmType);
                }
            }
            // convert the array list which could contain 0 or more elements to an array
            if (parmTypeList != null) {
                fieldInfo = parmTypeList.toArray(new FieldInfo[parmTypeList.size()]);
            }
        } else {        	
            // for generate from table or procedure, we must use field info
            IConnectionProfile  conProfile = beanData.getConnectionProfile();
            // An Oracle connection with genFromProcedure skips the result-set fields entirely.
            // Only the procedure parameter bean below then contributes to the type imports, so
            // fieldInfo stays null until that step.
            if (!(DB2Version.isOracle(ConnectionProfileUtility.getDatabaseDefinition(conProfile)) && 
            		beanData.getGenType().equals("genFromProcedure"))) {

                List<BeanInfo> resultSets = beanData.getResultSets();
                // With one result set its field array is used directly, with no copy. With
                // several, the arrays are joined in result-set order, and null arrays count as
                // zero length. Example: field arrays of 3, null and 2 give one array of 5, with
                // the second set's entries at indexes 3 and 4. With no result sets, fieldInfo
                // stays null.
                if (resultSets.size() == 1) {

                    fieldInfo = resultSets.get(0).getFieldInfo();
                } else if (resultSets.size() > 1) {
                    FieldInfo[] tempFieldInfo;
                    int startIndex = 0;
                    int fieldSize = 0;
                    Iterator<BeanInfo> iter1 = resultSets.iterator();
                    while(iter1.hasNext()) {
                        // This first pass only sums lengths. It reuses fieldInfo as a scratch
                        // variable, which is then replaced by the new array before anything reads
                        // it.
                        fieldInfo = iter1.next().getFieldInfo();
                        if (fieldInfo != null) {
                            fieldSize = fieldSize + fieldInfo.length;
                        }
                    }
                    fieldInfo = new FieldInfo[fieldSize];
                    Iterator<BeanInfo> iter2 = resultSets.iterator();
                    while(iter2.hasNext()) {
                        tempFieldInfo = iter2.next().getFieldInfo();
                        if (tempFieldInfo != null) {
                            System.arraycopy(tempFieldInfo, 0, fieldInfo, startIndex, tempFieldInfo.length);
                            startIndex = startIndex + tempFieldInfo.length;
                        }
                    }
                }
            }
            // get procedure parameter bean
            BeanInfo beanInfo = beanData.getProcParmBean();
            if (beanInfo != null) {
                FieldInfo[] parmInfo = beanInfo.getFieldInfo();
                // The parameter bean's fields are appended after any result-set fields. If there
                // were none, the parameter array is used as is. Example: 5 field entries plus 2
                // parameters give an array of 7, with the parameters at indexes 5 and 6.
                if (fieldInfo == null) {
                    fieldInfo = parmInfo;
                } else {
                    // concatenate the parm array to the field array
                    FieldInfo[] newArray = new FieldInfo[fieldInfo.length + parmInfo.length];
                    System.arraycopy(fieldInfo, 0, newArray, 0, fieldInfo.length);
                    System.arraycopy(parmInfo, 0, newArray, fieldInfo.length, parmInfo.length);
                    fieldInfo = newArray;
                }
            }
            
        }

        // fieldInfo may be null here, for example when no result sets and no procedure parameter
        // bean exist. Whatever it is, it is passed on to getImportsforTypes unchanged.
        String importTypes = beanData.getImportsforTypes(fieldInfo);
        // return the import types list
        return importTypes;
    }

    /**
     * Get the type imports for the interface
     * 
     * @param beanData
     *            beandata
     * @param fieldTypeImports
     *            field imports
     * 
     * @return the type imports for the interface
     */
    protected static String getTypeImportsForInterface(GenCodeData beanData, String fieldTypeImports) {
        // if different interface package, import the interface class or the default class
        String interfaceImports = fieldTypeImports; // get the computed imports for the types
        String interfacePackage = beanData.getInterfacePackageName();

        Iterator<BeanInfo> iter = beanData.getResultSets().iterator();
        while (iter.hasNext()) {
            BeanInfo beanInfo = iter.next();
            // This follows the same rule as the test imports, compared against the interface
            // package. A null bean package is not checked here, so it must not be null once a
            // named bean differs from the interface package.
            if (beanInfo.getBeanName() != null && !beanInfo.getBeanName().equals("") //$NON-NLS-1$
                    && !interfacePackage.equals(beanInfo.getPackageName())) {
 
                if (beanInfo.getPackageName().length() != 0) {
                    interfaceImports = interfaceImports + "import " + beanInfo.getPackageName() + "." + //$NON-NLS-1$ //$NON-NLS-2$ 
                            beanInfo.getBeanName() + ";"; //$NON-NLS-1$ 
                } else interfaceImports = interfaceImports + "import " + beanInfo.getBeanName() + ";"; //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        // return the import types list
        return interfaceImports;
    }

    /**
     * Get the type imports for the test code
     * 
     * @param beanData
     *            beandata
     * @param fieldTypeImports
     *            field imports
     * 
     * @return the type imports for the test code
     */
    protected static String getTypeImportsForTest(GenCodeData beanData, String fieldTypeImports) {
        // if different test package, import the interface class or the default class
        // if (call)statements, must add import for ResultSet and StoredProcedureResult
        // if (select) statements, must add import for Iterator
        boolean callTypesImported = false;
        boolean selectedTypesImported = false; 
        // Imports accumulate as one string of concatenated "import ...;" statements with no
        // separators. Duplicates are not removed.
        String testImports = fieldTypeImports; // get the computed imports for the types
        String testPackage = beanData.getTestPackageName();

        Iterator<BeanInfo> iter = beanData.getResultSets().iterator();
        DatabaseDefinition dbDef = com.ibm.datatools.common.util.ConnectionProfileUtility
                .getDatabaseDefinition(beanData.getConnectionProfile());
        boolean isOracle = DB2Version.isOracle(dbDef);

        while (iter.hasNext()) {
            BeanInfo beanInfo = iter.next();
            // A bean in a package other than the test package is imported by its full name. A bean
            // in the empty default package is imported by its bare name. Beans with no name, or
            // with a null package, add nothing.
            if (beanInfo.getBeanName() != null && !beanInfo.getBeanName().equals("") //$NON-NLS-1$
                    && beanInfo.getPackageName() != null && !testPackage.equals(beanInfo.getPackageName())) {

                if (beanInfo.getPackageName().length() != 0) {
                    testImports = testImports + "import " + beanInfo.getPackageName() + "." + //$NON-NLS-1$ //$NON-NLS-2$
                            beanInfo.getBeanName() + ";"; //$NON-NLS-1$
                } else testImports = testImports + "import " + beanInfo.getBeanName() + ";"; //$NON-NLS-1$ //$NON-NLS-2$
            }
            String stmtType = beanInfo.getStmtType();
            if (stmtType != null) {
                // The CALL test imports are added only for non-Oracle connections. On Oracle,
                // callTypesImported never becomes true, but nothing is ever added for CALL there.
                if (stmtType.equals("CALL") && !callTypesImported) {
                    if (!isOracle) {
                        testImports = testImports + "import java.sql.ResultSet;"; //$NON-NLS-1$
                        testImports = testImports + "import com.ibm.pdq.runtime.StoredProcedureResult;";	        		  //$NON-NLS-1$
                        callTypesImported = true;
                    }
                } else if (stmtType.equals("SELECT") && !selectedTypesImported &&
                		!(isOracle && beanData.getGenType().equals("genFromProcedure"))
                ){	        		  
                        testImports = testImports + "import java.util.Iterator;"; //$NON-NLS-1$	        		  
                        selectedTypesImported = true;
                }
            }
        }

        // return the import types list
        return testImports;
    }

    /**
     * Create a string containing the DOM document
     * 
     * @param doc
     *            the document
     * 
     * @return the document
     */
    public static String toString(Document doc) {
        // The document is written with a default Transformer and no output properties set. Any
        // failure is logged, and whatever text the writer holds so far is returned, possibly
        // empty.
        StringWriter writer = new StringWriter();
        Source source = new DOMSource(doc);
        Result result = new StreamResult(writer);
        try {
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer();
            transformer.transform(source, result);
        } catch (Exception e) {
			DataUIPlugin.writeLog(e);
        }
        return writer.toString();
    }
}
