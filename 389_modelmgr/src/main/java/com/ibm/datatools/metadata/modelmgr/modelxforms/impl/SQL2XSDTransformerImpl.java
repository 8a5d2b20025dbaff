package com.ibm.datatools.metadata.modelmgr.modelxforms.impl;

import com.ibm.datatools.metadata.modelmgr.ModelManagerException;
import com.ibm.datatools.metadata.modelmgr.ModelMap;
import com.ibm.datatools.metadata.modelmgr.ModelMgrFactory;
import com.ibm.datatools.metadata.modelmgr.ModelMrgrResources;
import com.ibm.datatools.metadata.modelmgr.ModelmgrPlugin;
import com.ibm.datatools.metadata.modelmgr.modelxforms.ModelXformsPackage;
import com.ibm.datatools.metadata.modelmgr.modelxforms.SQL2XSDTransformer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.internal.DataValue.XMLChar;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CollectionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ConstructedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.ReferenceDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDCompositor;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDForm;
import org.eclipse.xsd.XSDIdentityConstraintCategory;
import org.eclipse.xsd.XSDIdentityConstraintDefinition;
import org.eclipse.xsd.XSDLengthFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDXPathDefinition;
import org.eclipse.xsd.XSDXPathVariety;
import org.w3c.dom.Element;

/**
 * Implements the interface for relational model to XML Schema transforms.
 */
public class SQL2XSDTransformerImpl extends EObjectImpl implements SQL2XSDTransformer{
  /**
   * The copyright notice.
   */
  public final static String copyright = ModelMrgrResources.SQL2XSDTransformerImpl_0;
  
  private XSDSchema derivedSchema;
  private XSDFactory xsdFactory = XSDFactory.eINSTANCE;
  /**
   * This is the root element of the current transform. Every key and keyref is attached to it, and
   * most methods read it rather than taking it as a parameter.
   */
  private XSDElementDeclaration dbElement = null;
  /**
   * These maps are keyed by type name and hold the global type definitions that have been added to
   * derivedSchema. removeUDT consults them, and removes entries from them, when deciding whether a
   * global type can go.
   */
  private HashMap globalComplexTypeMap = new HashMap();   // UDT name -> type definition
  private HashMap globalSimpleTypeMap = new HashMap();    // Global simple type name -> type definition
  /**
   * When true, setNCName repairs names that are not valid NCNames. It is set only by the options
   * overload of createAndCombine.
   */
  boolean generateElementNames = false;
  String rootElementName = "NEW";

  /**
   * Returns the EClass used for isolation support.
   * 
   * @return org.eclipse.emf.ecore.EClass
   */
  protected EClass eStaticClass() {
    return ModelXformsPackage.eINSTANCE.getSQL2XSDTransformer();
  }

  /**
   * Returns the name of the current transformer.
   *  
   * @return java.lang.String
   */
  public String getName() {
    return "SQL2XSDTransformer"; //$NON-NLS-1$
  }

  /**
   * Creates a derived model from the specified original model object.
   * 
   * @param originalModel The model object to transform.
   * 
   * @return com.ibm.datatools.metadata.modelmgr.ModelMap The original model with the derived model
   * inserted.
   * 
   * @exception com.ibm.datatools.metadata.modelmgr.ModelManagerException Thrown if error occurs.
   */
  public ModelMap createFrom(EObject originalModel) throws ModelManagerException {
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    
    // Error checking
    if (originalModel == null){
      String msg = ModelMrgrResources.SQL2XSDTransformerImpl_12;
      ModelmgrPlugin.getDefault().trace("The OriginalModel parameter must not be null."); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().log("SQL2XSDTransformerImpl:createFrom: The OriginalModel parameter must not be null.", null);  //$NON-NLS-1$
      
      ModelManagerException error = new ModelManagerException(msg);
      throw error;      
    }  	
  	
    ModelMap mapping = ModelMgrFactory.eINSTANCE.createModelMap();
    mapping.setTransformer((SQL2XSDTransformer)this);    
    
    // Create a new instance of XSDSchema
    derivedSchema = xsdFactory.createXSDSchema();
    
    if (derivedSchema != null) {
      
      // Element and attribute forms are qualified and the target namespace is also bound to the
      // null (default) prefix, so the generated names resolve without a prefix. The "xsd" prefix
      // is bound to the XML Schema namespace.
      derivedSchema.setTargetNamespace("com.ibm.datatools.metadata.modelmgr.modelxforms.SQL2XSDTransformer"); // $NON-NLS-1$
      derivedSchema.setElementFormDefault(XSDForm.QUALIFIED_LITERAL);
      derivedSchema.setAttributeFormDefault(XSDForm.QUALIFIED_LITERAL);
      derivedSchema.setSchemaForSchemaQNamePrefix("xsd"); //$NON-NLS-1$
      Map qNamePrefixToNamespaceMap = derivedSchema.getQNamePrefixToNamespaceMap();
      if (qNamePrefixToNamespaceMap != null){
        qNamePrefixToNamespaceMap.put(null, derivedSchema.getTargetNamespace());
        qNamePrefixToNamespaceMap.put(derivedSchema.getSchemaForSchemaQNamePrefix(), "http://www.w3.org/2001/XMLSchema"); //$NON-NLS-1$
      }

      // Update the derived schema 
      derivedSchema.updateElement();

      addToTransform(originalModel, mapping);
      
      ModelmgrPlugin.getDefault().trace("Exiting: Returning mapping."); //$NON-NLS-1$
      return mapping;
    }     
    
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
    return null;
  }
  
  /**
   * Adds a new subtree (rooted by an original model element) to an existing derived 
   * model.
   * 
   * @param originalComponent The model element to add as the root element.
   *
   * @param mapping The ModelMap to which to add the transform.
   * 
   * @return true if transform successfully added to the ModelMap.
   * 
   * @exception com.ibm.datatools.metadata.modelmgr.ModelManagerException Thrown if error occurs.
   */
  public boolean addToTransform(EObject originalComponent, ModelMap mapping) throws ModelManagerException {
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    
    // Error checking
    if (mapping == null){
      String msg = ModelMrgrResources.SQL2XSDTransformerImpl_5;
      ModelmgrPlugin.getDefault().trace("The ModelMap parameter must not be null."); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().log("SQL2XSDTransformerImpl:addToTransform: The ModelMap parameter must not be null.", null);  //$NON-NLS-1$
      
      ModelManagerException error = new ModelManagerException(msg);
      throw error;        	
    }
    if (originalComponent == null){
      String msg = ModelMrgrResources.SQL2XSDTransformerImpl_6;
      ModelmgrPlugin.getDefault().trace("The OriginalComponent parameter must not be null."); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().log("SQL2XSDTransformerImpl:addToTransform: The OriginalComponent parameter must not be null.", null); //$NON-NLS-1$
      
      ModelManagerException error = new ModelManagerException(msg);
      throw error;      
    }    
   
    if (originalComponent instanceof Database) {
      Database db = (Database)originalComponent;
      addDatabase(db, mapping);
    } else if (originalComponent instanceof Schema) {
    	Schema dbSchema = (Schema)originalComponent;
      Database db = dbSchema.getDatabase();
      // A Schema or Table is added under the existing database element when the mapping already
      // has one. Otherwise the database element is created first, so the hierarchy is always
      // database, schema, table.
      dbElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(db);
      if (dbElement == null) {
        dbElement = addDBToXSDSchema(db, mapping);
      }     
      addSchema(dbSchema, mapping);
    } else if ((originalComponent instanceof Table) || (originalComponent instanceof Column)){
      Table dbTable = null;
      if (originalComponent instanceof Table){
        dbTable = (Table)originalComponent;
      } else {
        // A Column is handled by adding its containing table, with all of the table's columns,
        // unless that table is already mapped.
        dbTable = (Table) originalComponent.eContainer();
      }
      if (dbTable != null){
        Schema dbSchema = dbTable.getSchema();
        Database db = dbSchema.getDatabase();
        dbElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(db);
        if (dbElement == null) {
          dbElement = addDBToXSDSchema(db, mapping);
        }
        XSDElementDeclaration dbSchemaElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbSchema);
        if (dbSchemaElement == null){
          dbSchemaElement = addSchemaToDBInXSDSchema(dbSchema, mapping);
        }
        XSDElementDeclaration dbTableElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbTable);
        if (dbTableElement == null){
          dbTableElement = addTableToSchemaInXSDSchema(dbTable, dbSchemaElement, mapping); 
        }
      } 
    } else {
      // Invalid parameter
      String msg = ModelMrgrResources.SQL2XSDTransformerImpl_7;
      ModelmgrPlugin.getDefault().trace("Invalid originalComponent parameter passed in."); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().log("SQL2XSDTransformerImpl:addToTransform: Invalid originalComponent parameter passed in.", null); //$NON-NLS-1$
      
      ModelManagerException error = new ModelManagerException(msg);
      throw error;       	
    }
    
    // Foreign keys are checked after every addition, so keyrefs between a newly added table and
    // tables added earlier are created at this point.
    this.checkForForeignKeys(mapping);
         
    // updateElement regenerates the DOM from the changed model so that the serialized schema
    // reflects the additions.
    derivedSchema.updateElement();
    
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
    return true;
  }
  
  /**
   * Creates a derived model from the specified original model objects.
   * 
   * @param originalComponentArray Array of model elements to serialize as the root element.
   * 
   * @param options Generation options
   *
   * @return An XSDSchema representing the derived model.
   * 
   * @exception com.ibm.datatools.metadata.modelmgr.ModelManagerException Thrown if error occurs.
   */
  public XSDSchema createAndCombine(EObject[] originalComponentArray, HashMap options) throws ModelManagerException {
    // The option values are read without null checks. Element-name generation turns on only for
    // the exact value "Y", and the root name is taken as given.
    String value = (String)options.get("GUI Option Generate Element Name"); //$NON-NLS-1$
    if (value.equals("Y")) { //$NON-NLS-1$
      generateElementNames = true;
    }    
    value = (String)options.get("GUI Option Root Element Name"); //$NON-NLS-1$
    rootElementName = value;
   
    return createAndCombine(originalComponentArray);    // call the "with no options" version
  }

  /**
   * Creates a derived model from the specified original model objects.
   * 
   * @param originalComponentArray Array of model elements to serialize as the root element.
   * 
   * @return An XSDSchema representing the derived model.
   * 
   * @exception com.ibm.datatools.metadata.modelmgr.ModelManagerException Thrown if error occurs.
   */
  public XSDSchema createAndCombine(EObject[] originalComponentArray) throws ModelManagerException {
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    
    // error checking    
    if (originalComponentArray == null){
      String msg = ModelMrgrResources.SQL2XSDTransformerImpl_14;
      ModelmgrPlugin.getDefault().trace("The OriginalComponentArray parameter must not be null."); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().log("SQL2XSDTransformerImpl:addToTransform: The OriginalComponentArray parameter must not be null.", null);  //$NON-NLS-1$
      
      ModelManagerException error = new ModelManagerException(msg);
      throw error;      
    }
    // create the start point for the Transformer
    ModelMap mapping = createFrom(originalComponentArray[0]);		
    // Step 2, for transforms of multiple original objects, finish the other objects
    dbElement.setName(rootElementName);
    this.setNCName(dbElement, rootElementName);
    for (int i=1; originalComponentArray.length>i; i++){
      SQLObject o = (SQLObject)originalComponentArray[i];
      
      // Make sure other elements point to the derived element representing the database
      Database db = null;
      // An object that is not yet mapped has its database re-pointed to the shared root element.
      // Later additions then nest under that root instead of creating a second one.
      if (!mapping.getOriginal2DerivedMap().containsKey(o)){
      	if (o instanceof Database){
      	  db = (Database) o;
      	  mapping.getOriginal2DerivedMap().put(db, dbElement);
      	} else if (o instanceof Schema){
          Schema schema = (Schema) o;
          db = schema.getDatabase(); 
          mapping.getOriginal2DerivedMap().put(db, dbElement);
      	} else if (o instanceof Table){
      	  Table t = (Table) o;
      	  db = t.getSchema().getDatabase(); 
      	  mapping.getOriginal2DerivedMap().put(db, dbElement);      	  
      	}
      }    	
      this.addToTransform(o, mapping);
    }
    
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
    return derivedSchema;
  }
  
  /**
   * Removes an original model element from an existing derived 
   * model by removing all trace elements in the derived model
   * for the original model element.  If the original model
   * element is a Database, Schema, or Table, the trace elements
   * for the entire subtree (if any) are removed.
   * 
   * @param originalComponent The model element to remove.
   *
   * @param mapping The ModelMap from which to remove the transform.
   * 
   * @return true if transform successfully removed from the ModelMap.
   * 
   * @exception ModelManagerException Thrown if error occurs.
   */
  public boolean removeFromTransform(EObject originalComponent, ModelMap mapping) throws ModelManagerException {
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    
    // Error checking
    if (mapping == null){
      String msg = ModelMrgrResources.SQL2XSDTransformerImpl_5;
      ModelmgrPlugin.getDefault().trace("The ModelMap parameter must not be null."); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().log("SQL2XSDTransformerImpl:addToTransform: The ModelMap parameter must not be null.", null);  //$NON-NLS-1$
      
      ModelManagerException error = new ModelManagerException(msg);
      throw error;        	
    }
    if (originalComponent == null){
      String msg = ModelMrgrResources.SQL2XSDTransformerImpl_6;
      ModelmgrPlugin.getDefault().trace("The OriginalComponent parameter must not be null."); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().log("SQL2XSDTransformerImpl:addToTransform: The OriginalComponent parameter must not be null.", null); //$NON-NLS-1$
      
      ModelManagerException error = new ModelManagerException(msg);
      throw error;      
    }    
    
    if (derivedSchema == null){
      // A transformer reused for removal, with no prior createFrom call, takes the schema from the
      // first derived model in the mapping.
      derivedSchema = (XSDSchema) mapping.getDerivedModel().get(0);
    }
    
    // Grab each original component and remove it.
    if (originalComponent instanceof Database) {
      Database db = (Database)originalComponent;
      dbElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(db);
      removeDatabase(dbElement, db, mapping);
    } else if (originalComponent instanceof Schema) {
      Schema dbSchema = (Schema)originalComponent;
      XSDElementDeclaration dbSchemaElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbSchema);
      removeSchema(dbSchemaElement, dbSchema, mapping);
      Database db = dbSchema.getDatabase();
      dbElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(db);
      // Removing a schema may leave the database element with no children. In that case the
      // database element is removed from the schema and from both trace maps as well.
      if (dbElement.getAnonymousTypeDefinition() == null) {
        // no more elements underneath so remove it    	  
        derivedSchema.getContents().remove(dbElement);
        mapping.getOriginal2DerivedMap().removeKey(db);
        mapping.getDerived2OriginalMap().removeKey(dbElement);          
      }     
    } else if (originalComponent instanceof Table){
      // remove a Table and all underlying objects      
      Table dbTable = (Table) originalComponent; 
      Schema dbSchema = dbTable.getSchema();
      XSDElementDeclaration dbSchemaElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbSchema);
      Database db = dbSchema.getDatabase();
      dbElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(db);
      
      XSDElementDeclaration dbTableElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbTable);
      if (dbTableElement != null){
        removeTable(dbTableElement, dbTable, mapping);          
      }
      // When this table was the schema's last child, the schema element is removed. If that in
      // turn empties the database element, it goes as well, so no empty wrapper elements remain.
      if (dbSchemaElement.getAnonymousTypeDefinition() == null) {
        // no more elements underneath so remove it
        removeElementFromSequence(dbSchemaElement, dbElement);
        mapping.getOriginal2DerivedMap().removeKey(dbSchema);
        mapping.getDerived2OriginalMap().removeKey(dbSchemaElement);          
        if (dbElement.getAnonymousTypeDefinition() == null) {
        	// no more elements underneath so remove it
        	derivedSchema.getContents().remove(dbElement);
        	mapping.getOriginal2DerivedMap().removeKey(db);
        	mapping.getDerived2OriginalMap().removeKey(dbElement);          
        }    	
      }
    } else {
      // Invalid parameter
      String msg = ModelMrgrResources.SQL2XSDTransformerImpl_7;
      ModelmgrPlugin.getDefault().trace("Invalid originalComponent parameter passed in."); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().log("SQL2XSDTransformerImpl:addToTransform: Invalid originalComponent parameter passed in.", null); //$NON-NLS-1$
      
      ModelManagerException error = new ModelManagerException(msg);
      throw error;    	
    }    
    
    // Keyrefs whose referenced table is no longer present are removed after the structural
    // removal, because only then is the remaining table set known.
    this.removeOrphanForeignKeys(mapping);
    
    derivedSchema.updateElement();

    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
    return true;
  }  
  
  /**
   * Adds a database element to the schema with custom serialization information.
   * @param db A <code>Database</code> object to serialize.
   * @param mapping The ModelMap to which to add the transform.
   * @return XSDElementDeclaration A database element in an XSD Schema.
   */
  private XSDElementDeclaration addDBToXSDSchema(Database db, ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    dbElement = xsdFactory.createXSDElementDeclaration();
    if (dbElement != null) {
      dbElement.setName(db.getName());
      derivedSchema.getContents().add(dbElement);
      this.setNCName(dbElement, db.getName());

      mapping.getOriginal2DerivedMap().put(db, dbElement);
      mapping.getDerived2OriginalMap().put(dbElement, db);      
    } 
    // The same schema is added to the derived model once for each database element created here.
    mapping.getDerivedModel().add(derivedSchema);
    mapping.getOriginalModel().add(db);
    mapping.getOriginal2DerivedMap().put(db, dbElement);
    mapping.getDerived2OriginalMap().put(dbElement, db);
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
    return dbElement;
  }

  /**
   * Adds a database schema element to the derived model with custom serialization information.
   * @param dbSchema A <code>Schema</code> object to add.
   * @param mapping The ModelMap to which to add the transform.
   * @return XSDElementDeclaration that represents a relational schema in the derived model.
   */		
  private XSDElementDeclaration addSchemaToDBInXSDSchema(Schema dbSchema, ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    XSDElementDeclaration dbSchemaElement;
    dbSchemaElement = xsdFactory.createXSDElementDeclaration();
    if (dbSchemaElement != null){
      // Schema names are trimmed before use.
      dbSchemaElement.setName(dbSchema.getName().trim());      
      addElementToSequence(dbSchemaElement, dbElement);
      this.setNCName(dbSchemaElement, dbSchema.getName().trim());
      
      mapping.getOriginal2DerivedMap().put(dbSchema, dbSchemaElement);
      mapping.getDerived2OriginalMap().put(dbSchemaElement, dbSchema);   
    }    
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
    return dbSchemaElement;
  }
  
  /**
   * Adds a database table element to the derived model.
   * @param dbTable A <code>Table</code> to add.
   * @param dbSchemaElement The schema root element.
   * @param mapping The ModelMap to which to add the transform.
   * @return XSDElementDeclaration that represents a relational table in the derived model.
   */
  private XSDElementDeclaration addTableToSchemaInXSDSchema(Table dbTable, XSDElementDeclaration dbSchemaElement, 
                                                            ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    XSDElementDeclaration dbTableElement;

    dbTableElement = xsdFactory.createXSDElementDeclaration();
    if (dbTableElement != null) {
      dbTableElement.setName(dbTable.getName());      
      addElementToSequence(dbTableElement, dbSchemaElement);
      this.setNCName(dbTableElement, dbTable.getName());
      // After addElementToSequence, the table element's container is the particle wrapping it
      // inside the schema's sequence. Setting minOccurs=0 and maxOccurs=-1 (unbounded) lets a
      // schema element hold zero or more rows of the table.
      XSDComponent component = (XSDComponent)dbTableElement.eContainer();
      if (component instanceof XSDParticle){
        XSDParticle particle = (XSDParticle)component;
        particle.setMinOccurs(0);
        particle.setMaxOccurs(-1);
      }
      mapping.getOriginal2DerivedMap().put(dbTable, dbTableElement);
      mapping.getDerived2OriginalMap().put(dbTableElement, dbTable);               
    
      EList columnList = dbTable.getColumns();
      if (columnList != null){
        Iterator columnIterator = columnList.iterator();
        while (columnIterator.hasNext()){ 
          Column currentColumn = (Column) columnIterator.next();   
          addColumnToTableInXSDSchema(currentColumn, dbTableElement, mapping);
        }
      }
    }
    // The primary key becomes an xsd:key placed on the database root element, not on the table
    // element. Its selector is "./<schema QName>/<table QName>", evaluated from the root. For
    // example, schema S and table T give "./S/T".
    if (dbTable instanceof BaseTable){    	
      PrimaryKey pk = ((BaseTable)dbTable).getPrimaryKey();
      if (pk != null){       
        EList primaryKeyList = pk.getMembers();
        // A primary key with no member columns produces no key constraint and no trace entry.
        if (!primaryKeyList.isEmpty()){
          XSDIdentityConstraintDefinition key  = xsdFactory.createXSDIdentityConstraintDefinition();
          key.setIdentityConstraintCategory(XSDIdentityConstraintCategory.KEY_LITERAL);    
          key.setName(pk.getName());
          // create a selector    
          XSDXPathDefinition keySelector = xsdFactory.createXSDXPathDefinition();
          keySelector.setVariety(XSDXPathVariety.SELECTOR_LITERAL);
          XSDElementDeclaration xsdTable = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbTable);
          XSDElementDeclaration xsdSchemaElm = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbTable.getSchema());
          keySelector.setValue(new StringBuffer("./").
                                          append(xsdSchemaElm.getQName().trim()). //$NON-NLS-1$
                                          append("/"). //$NON-NLS-1$
                                          append(xsdTable.getQName()).
                                          toString());
          key.setSelector(keySelector);
          // create a field
          Iterator pkIterator = primaryKeyList.iterator();
          while (pkIterator.hasNext()){
            Column pkCol = (Column)pkIterator.next();
            XSDXPathDefinition keyField = xsdFactory.createXSDXPathDefinition();
            keyField.setVariety(XSDXPathVariety.FIELD_LITERAL);
            // Each key field is the column element's QName, which is resolved through the trace
            // map. The columns must therefore have been added above before this lookup runs.
            XSDElementDeclaration xsdColumn = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(pkCol);
            keyField.setValue(xsdColumn.getQName());
            key.getFields().add(keyField); 
          }
          // The key is registered in the trace maps so that checkForForeignKeys can find it by
          // name and removeTable can delete it later.
          dbElement.getIdentityConstraintDefinitions().add(key);
          mapping.getOriginal2DerivedMap().put(pk, key);
          mapping.getDerived2OriginalMap().put(key, pk);
        }
      }
    }
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
    // Brief pause before returning the table element
    try {
    	Thread.sleep(2);
    }catch(Exception e){    }
    return dbTableElement;
  }
 
  /**
   * Adds a database column element to the derived model.
   * @param dbColumn A <code>Column</code> to add.
   * @param dbTableElement The table root element.
   * @param mapping The ModelMap to which to add the transform.
   */
  private void addColumnToTableInXSDSchema(Column dbColumn, XSDElementDeclaration dbTableElement, ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    XSDElementDeclaration dbColumnElement;
    dbColumnElement = xsdFactory.createXSDElementDeclaration();
    if (dbColumnElement != null){
      dbColumnElement.setName(dbColumn.getName());      
      addElementToSequence(dbColumnElement, dbTableElement);
      this.setNCName(dbColumnElement, dbColumn.getName());
      mapping.getOriginal2DerivedMap().put(dbColumn, dbColumnElement);
      mapping.getDerived2OriginalMap().put(dbColumnElement, dbColumn);
      
      // now handle the column properties (nullable, etc.)
      dbColumnElement.setNillable(dbColumn.isNullable());

      // now handle data type
      DataType sqlDataType = dbColumn.getDataType();
      // A column with no data type still keeps its element and its trace entries. It is only left
      // without a type, and a warning is logged.
      if (sqlDataType == null){
        String tableColumnName = new StringBuffer(dbColumn.getTable().getName().trim()).append(".").append(dbColumn.getName()).toString(); //$NON-NLS-1$
        ModelmgrPlugin.getDefault().trace("There is no data type available for column " + tableColumnName); //$NON-NLS-1$
        ModelmgrPlugin.getDefault().log("SQL2XSDTransformerImpl:removeUDT: There is no data type available for column " + tableColumnName, 2, null, false); //$NON-NLS-1$
        ModelmgrPlugin.getDefault().trace("Exiting: Data type is null."); //$NON-NLS-1$
        return;   		
      }
      String xsdType = this.mapSQLDatatypeToXSDType(sqlDataType);

      // Only character and binary string types get an anonymous restricted simple type, so their
      // length can be carried as a facet. Every other column references a built-in schema type
      // directly.
      if ((sqlDataType instanceof CharacterStringDataType) ||
          (sqlDataType instanceof BinaryStringDataType)) {
        XSDSimpleTypeDefinition simpleType = xsdFactory.createXSDSimpleTypeDefinition();  	   	  
        // The base type is resolved from the schema-for-schema by its namespace and local name.
        // For binary strings, mapSQLDatatypeToXSDType returns "base64Binary" when the type is
        // classified as predefined or binary.
        simpleType.setBaseTypeDefinition(derivedSchema.getSchemaForSchema().resolveSimpleTypeDefinition("http://www.w3.org/2001/XMLSchema", xsdType)); //$NON-NLS-1$
        this.addRestrictionToSimpleType(simpleType, sqlDataType);
        dbColumnElement.setAnonymousTypeDefinition(simpleType);
      } else {
        dbColumnElement.setTypeDefinition(derivedSchema.getSchemaForSchema().resolveSimpleTypeDefinition(xsdType));
      }
    }
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
  }
  
  /**
   * Adds a restriction to an XSD simple type to correspond to length restrictions for a given data type.
   * @param simpleType An XSDSimpleTypeDefinition for which to add the restriction.
   * @param sqlDataType The data type providing the restriction.
   */
  private void addRestrictionToSimpleType(XSDSimpleTypeDefinition simpleType, DataType sqlDataType) {
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    if (sqlDataType instanceof CharacterStringDataType) {   
      CharacterStringDataType charType = (CharacterStringDataType) sqlDataType;
      int charLength = charType.getLength();
      String dtName = charType.getName();

      // A type named "CHAR" is treated as fixed length even when its fixed-length flag is false.
      // For example, CHAR(10) yields length=10, while VARCHAR(10) yields maxLength=10.
      if (charType.isFixedLength() || dtName.equals("CHAR")) { //$NON-NLS-1$
        XSDLengthFacet lengthFacet = xsdFactory.createXSDLengthFacet();
        lengthFacet.setLexicalValue(String.valueOf(charLength));                           
        simpleType.getFacetContents().add(lengthFacet);
      } else { // variable length
        XSDMaxLengthFacet maxLengthFacet = xsdFactory.createXSDMaxLengthFacet();
        maxLengthFacet.setLexicalValue(String.valueOf(charLength));          
        simpleType.getFacetContents().add(maxLengthFacet);
      }
    } else if (sqlDataType instanceof BinaryStringDataType) {
      // Binary strings always get maxLength, never an exact length, whether they are fixed or
      // variable.
      BinaryStringDataType binType = (BinaryStringDataType) sqlDataType;                
      int binLength = binType.getLength()  ;      
      XSDMaxLengthFacet maxLengthFacet = xsdFactory.createXSDMaxLengthFacet();
      maxLengthFacet.setLexicalValue(String.valueOf(binLength));          
      simpleType.getFacetContents().add(maxLengthFacet);   
    }       
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$              
  }
  
  /**
   * Maps a SQL data type to a corresponding XML Schema data type.
   * @param sqlDataType A <code>DataType</code> object representing a SQL data type.
   * @return java.lang.String containing the XML Schema datatype corresponding to an SQL data type.
   */
  private String mapSQLDatatypeToXSDType(DataType sqlDataType){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    String xsdType = null;
    PredefinedDataType pdt = null;
    
    // The switch keys on the EMF classifier ID of the data type's EClass, so these case labels
    // depend on the order of classifiers in the SQL datatypes package. Any ID not listed, and any
    // predefined type whose primitive value is not listed, falls back to "string".
    switch (sqlDataType.eClass().getClassifierID()){
      // A distinct user-defined type is mapped through its predefined representation. Control
      // deliberately falls into the next case, where pdt is already set and is reused.
      case 14: // distinct user-defined type
        pdt = ((DistinctUserDefinedType)sqlDataType).getPredefinedRepresentation();
        // fall through to assign the xsdType 
      case 2:
        // On the direct path pdt is still null here, so the data type itself is used when it is a
        // PredefinedDataType. If it is not, pdt stays null and the result defaults to "string".
        if (pdt == null){
          if (sqlDataType instanceof PredefinedDataType){
            pdt = (PredefinedDataType)sqlDataType;
          }
        }
        if (pdt != null){
          PrimitiveType pt = pdt.getPrimitiveType();
          switch (pt.getValue()){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              xsdType = "string"; //$NON-NLS-1$
              break;
            case 8:
              xsdType = "base64Binary"; //$NON-NLS-1$
              break;
            case 9:
            case 12:
              xsdType = "int"; //$NON-NLS-1$
              break;
            case 10:
              xsdType = "decimal"; //$NON-NLS-1$
              break;
            case 11:
              xsdType = "short"; //$NON-NLS-1$
              break;
            case 13:
              xsdType = "long"; //$NON-NLS-1$
              break;
            case 14:
            case 15:
              xsdType = "float"; //$NON-NLS-1$
              break;
            case 16:
              xsdType = "double"; //$NON-NLS-1$
              break;
            case 17:
              xsdType = "boolean"; //$NON-NLS-1$
              break;
            case 18:
              xsdType = "date"; //$NON-NLS-1$
              break;
            case 19:
              xsdType = "time"; //$NON-NLS-1$
              break;
            case 20:
              xsdType = "dateTime"; //$NON-NLS-1$
              break;
            default:
            	break;
          }
        }
        break;      
      case 4:
        xsdType = "double"; //$NON-NLS-1$
        break;
      case 5:
        xsdType = "string"; //$NON-NLS-1$
        break;
      case 9:
        xsdType = "boolean"; //$NON-NLS-1$
        break;      
      case 10:
        xsdType = "string"; //$NON-NLS-1$
        break;
      case 11:
        xsdType = "base64Binary"; //$NON-NLS-1$
        break;      
      case 13:
        // A time data type is a TIME or a TIMESTAMP; a TIMESTAMP keeps its date part.
        xsdType = (((PredefinedDataType)sqlDataType).getPrimitiveType().getValue() == PrimitiveType.TIMESTAMP) ? "dateTime" : "time"; //$NON-NLS-1$ //$NON-NLS-2$
        break;              
      case 17:
        xsdType = "double"; //$NON-NLS-1$
        break;  
      case 25:
        xsdType = "date"; //$NON-NLS-1$
        break;
      case 26:
        xsdType = "float"; //$NON-NLS-1$
        break;
      case 27:
      case 28:
        xsdType = "int"; //$NON-NLS-1$
        break;    
      default:
        xsdType = "string"; //$NON-NLS-1$
        break;
    }
    // This guards the path where pdt was null or the primitive value was unmatched, which leaves
    // xsdType unset. Callers therefore never receive null.
    if (xsdType == null){
      xsdType = "string"; //$NON-NLS-1$
    }
    ModelmgrPlugin.getDefault().trace("XSD Type set to " + xsdType); //$NON-NLS-1$
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
    return xsdType;
  }  
  
  /**
   * Add a Database element to the derived schema.
   * @param db  The Database to be added
   * @param mapping  The ModelMap to which to add the transform.
   */
  private void addDatabase(Database db, ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    // The database element is created only once per mapping. Its schemas and tables, however, are
    // always added again, without checking whether they are already mapped.
    if (!mapping.getOriginal2DerivedMap().containsKey(db)){ // avoid adding objects a second time	
      dbElement = addDBToXSDSchema(db, mapping);
    } else if (dbElement == null){
      dbElement = (XSDElementDeclaration) mapping.getOriginal2DerivedMap().get(db);
    }
    EList schemaList = db.getSchemas();
    if (schemaList != null){
      Iterator schemaIterator = schemaList.iterator();
      while (schemaIterator.hasNext()){
        Schema currentSchema = (Schema) schemaIterator.next();
        XSDElementDeclaration dbSchemaElement = addSchemaToDBInXSDSchema(currentSchema, mapping);
          
        EList tableList = currentSchema.getTables();
        if (tableList != null){
          Iterator tableIterator = tableList.iterator();
          while (tableIterator.hasNext()){
            Table currentTable = (Table) tableIterator.next();
            addTableToSchemaInXSDSchema(currentTable, dbSchemaElement, mapping);
          }
        }          
      }
    } 
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
  }
  
  /**
   * Add a Schema element to the derived schema.
   * @param dbSchema  The Schema to be added
   * @param mapping  The ModelMap to which to add the transform.
   */
  private void addSchema(Schema dbSchema, ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    XSDElementDeclaration dbSchemaElement = null;
    
    // Unlike addDatabase, this method skips a schema or table that is already mapped, so repeated
    // calls do not duplicate elements.
    if (!mapping.getOriginal2DerivedMap().containsKey(dbSchema)){ // avoid adding objects a second time    	    	    	
      dbSchemaElement = addSchemaToDBInXSDSchema(dbSchema, mapping);
    } else{
      dbSchemaElement = (XSDElementDeclaration) mapping.getOriginal2DerivedMap().get(dbSchema);  	    	
    }              
                    
    EList tableList = dbSchema.getTables();
    if (tableList != null){
      Iterator tableIterator = tableList.iterator();
      while (tableIterator.hasNext()){
        Table currentTable = (Table) tableIterator.next();
        if (!mapping.getOriginal2DerivedMap().containsKey(currentTable)){ // avoid adding objects a second time
          addTableToSchemaInXSDSchema(currentTable, dbSchemaElement, mapping);
        }     
      }
    }
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$    
  }    
  
   
  /**
   * Adds an XSDElementDeclaration to an existing xsd:sequence.
   * If the parent Element does not contain a Sequence, then one is created first.
   * 
   * @param childElement Element to be added to sequence
   * @param parentElement element to which the sequence should be added
   */
  private void addElementToSequence(XSDElementDeclaration childElement, XSDElementDeclaration parentElement) {
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$

    XSDComplexTypeDefinition complexType = null;	
    XSDModelGroup sequence = null;
    XSDParticle ctParticle = null;
    XSDParticle sParticle = null;
    // The parent's anonymous complex type is reused when present, so repeated calls append to the
    // same sequence. A new type is attached to the parent only after the child particle has been
    // added.
    XSDTypeDefinition type = parentElement.getAnonymousTypeDefinition();

    // Assumes all sequences in the parent have only child elements.
    boolean fAnonymousTypeCreated = true;
    if (type instanceof XSDComplexTypeDefinition){
      complexType = (XSDComplexTypeDefinition)type;
    }
    if (complexType == null){
      complexType = xsdFactory.createXSDComplexTypeDefinition();
    } else {
      fAnonymousTypeCreated = false;
    }

    XSDComplexTypeContent ctContent = complexType.getContent();
    if (ctContent instanceof XSDParticle){
      ctParticle = (XSDParticle)ctContent;
    }
    if (ctParticle == null){
      ctParticle = XSDFactory.eINSTANCE.createXSDParticle();		
      complexType.setContent(ctParticle);
    }
    XSDParticleContent pContent = ctParticle.getContent();
    if (pContent instanceof XSDModelGroup){
      sequence = (XSDModelGroup)pContent;
      // Content that is a model group but not a sequence (choice or all) is not appended to. A new
      // sequence replaces it as the particle's content.
      if (sequence.getCompositor() != XSDCompositor.SEQUENCE_LITERAL){
        sequence = null;
      }
    }
    if (sequence == null){
      sequence = XSDFactory.eINSTANCE.createXSDModelGroup();
      sequence.setCompositor(XSDCompositor.SEQUENCE_LITERAL);
      ctParticle.setContent(sequence);
    }

    sParticle = xsdFactory.createXSDParticle();
    sParticle.setContent(childElement);
    sequence.getContents().add(sParticle); 
    if (fAnonymousTypeCreated){
      parentElement.setAnonymousTypeDefinition(complexType);
    }
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
  }
    
  /**
   * Determine if a foreign key is involved in this transform.
   * 
   * @param mapping The ModelMap to which to add the transform.
   */
  private void checkForForeignKeys(ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$

    // Get the list of tables in the ModelMap
    BasicEList tableList = new BasicEList();
    // Get existing foreign keys from previous transform operations
    BasicEMap previousFKList = new BasicEMap();
    // Get existing primary keys from previous transform operations
    BasicEMap previousPKList = new BasicEMap();

    // Every BaseTable currently in the trace map counts as part of the transform, including tables
    // added by earlier calls.
    EMap o2dMap = mapping.getOriginal2DerivedMap();
    Iterator o2dIterator = o2dMap.iterator();
    while (o2dIterator.hasNext()){
      BasicEMap.Entry item = (BasicEMap.Entry)o2dIterator.next();
      SQLObject o = (SQLObject)item.getKey();
      if (o instanceof BaseTable){
        tableList.add(o);
      } 
    }

    // Existing key and keyref constraints are indexed by name. This lets a repeated call skip
    // foreign keys that already have a keyref and find the key a new keyref should reference.
    EList constraintList = dbElement.getIdentityConstraintDefinitions();
    Iterator constraintIter = constraintList.iterator();
    while (constraintIter.hasNext()){
      XSDIdentityConstraintDefinition constraint = (XSDIdentityConstraintDefinition)constraintIter.next();
      XSDIdentityConstraintCategory category = constraint.getIdentityConstraintCategory();
      if (category == XSDIdentityConstraintCategory.KEYREF_LITERAL){
        previousFKList.put(constraint.getName(), constraint);
      } else if (category == XSDIdentityConstraintCategory.KEY_LITERAL){
        previousPKList.put(constraint.getName(), constraint);
      }
    }
    
    Iterator tableIterator = tableList.iterator();
    while (tableIterator.hasNext()){
      BaseTable dbTable = (BaseTable)tableIterator.next();
      List fkList = dbTable.getForeignKeys();
      Iterator fkIterator = fkList.iterator();
      while (fkIterator.hasNext()){
        ForeignKey fk = (ForeignKey)fkIterator.next();
        UniqueConstraint uc = fk.getUniqueConstraint();
        // Only foreign keys that reference a primary key produce a keyref, and only when that
        // primary key's table is also in the transform. Foreign keys to unique constraints are
        // ignored.
        if (uc instanceof PrimaryKey){
          PrimaryKey pk = (PrimaryKey)uc;
          BaseTable pkTable = pk.getBaseTable();
          if (tableList.contains(pkTable)){
            if (!previousFKList.containsKey(fk.getName())){
              EList columnList = fk.getMembers();
              // The referenced key is looked up by the primary key's name among constraints
              // already on the root element. If no key with that name exists, the keyref is
              // created with a null referenced key.
              XSDIdentityConstraintDefinition pKeyConstraint = (XSDIdentityConstraintDefinition)previousPKList.get(pk.getName());
              createForeignKey(columnList, dbTable, fk, pKeyConstraint, mapping);
            }
          }
        }
      }
    }
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
  }
  
  /**
   * Creates a keyref identity constraint in the derived model for a foreign key.
   * @param columnList The foreign key member columns.
   * @param dbTable The table owning the foreign key.
   * @param fk The foreign key to add.
   * @param key The key constraint referenced by the keyref.
   * @param mapping The ModelMap to which to add the transform.
   */
  private void createForeignKey(EList columnList, Table dbTable, ForeignKey fk, XSDIdentityConstraintDefinition key, ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    XSDIdentityConstraintDefinition keyref  = xsdFactory.createXSDIdentityConstraintDefinition();
    keyref.setIdentityConstraintCategory(XSDIdentityConstraintCategory.KEYREF_LITERAL);    
    keyref.setName(fk.getName());
    // create a selector    
    XSDXPathDefinition keyrefSelector = xsdFactory.createXSDXPathDefinition();
    keyrefSelector.setVariety(XSDXPathVariety.SELECTOR_LITERAL);
    
    XSDElementDeclaration xsdTable = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbTable);
    XSDElementDeclaration xsdSchemaElm = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbTable.getSchema());
    keyrefSelector.setValue(new StringBuffer("./").append(xsdSchemaElm.getQName().trim()).append("/").append(xsdTable.getQName()).toString()); //$NON-NLS-1$ //$NON-NLS-2$
    keyref.setSelector(keyrefSelector);
    // create a field
    Iterator colIter = columnList.iterator();
    while (colIter.hasNext()){    	
      Column dbColumn = (Column)colIter.next();
      XSDXPathDefinition keyrefField = xsdFactory.createXSDXPathDefinition();
      keyrefField.setVariety(XSDXPathVariety.FIELD_LITERAL);
      XSDElementDeclaration xsdColumn = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbColumn);
      keyrefField.setValue(xsdColumn.getQName());
      keyref.setReferencedKey(key);
      keyref.getFields().add(keyrefField);
    }
    // Keyrefs live on the database root element beside the keys. That is why removal code always
    // takes them out of dbElement.
    dbElement.getIdentityConstraintDefinitions().add(keyref);
    mapping.getOriginal2DerivedMap().put(fk, keyref);
    mapping.getDerived2OriginalMap().put(keyref, fk);      
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$    
  }
  
  /**
   * Remove a Table from the derived model (given the trace objects).
   * 
   * @param dbTableElement The XSDElementDeclaration representing the Table.
   * @param currentTable The Table to be removed.
   * @param mapping The ModelMap from which to remove the transform.
   */  
  private void removeTable(XSDElementDeclaration dbTableElement, Table currentTable, ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$
    
    // Trace entries are removed before the sequence edit. The schema lookup that follows uses the
    // schema's own trace entry, which must still be present.
    mapping.getOriginal2DerivedMap().removeKey(currentTable);
    mapping.getDerived2OriginalMap().removeKey(dbTableElement);
    Schema dbSchema = currentTable.getSchema();
    XSDElementDeclaration schemaElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(dbSchema);
    removeElementFromSequence(dbTableElement, schemaElement);
    
    EList columnList = currentTable.getColumns();
    if (columnList != null){
      Iterator columnIterator = columnList.iterator();
      while (columnIterator.hasNext()){
        Column currentColumn = (Column) columnIterator.next();
        XSDElementDeclaration dbColumnElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(currentColumn);
        mapping.getOriginal2DerivedMap().removeKey(currentColumn);
        mapping.getDerived2OriginalMap().removeKey(dbColumnElement);
      }
    }
    
    if (currentTable instanceof BaseTable){
      PrimaryKey pk = ((BaseTable)currentTable).getPrimaryKey();
      if (pk != null){
        XSDIdentityConstraintDefinition key = (XSDIdentityConstraintDefinition)mapping.getOriginal2DerivedMap().get(pk);
        // The table's own key and its keyrefs are detached from the root element and dropped from
        // both trace maps.
        dbElement.getIdentityConstraintDefinitions().remove(key);
        mapping.getOriginal2DerivedMap().removeKey(pk);
        mapping.getDerived2OriginalMap().removeKey(key);
      }
      
      List fkList = ((BaseTable)currentTable).getForeignKeys();
      Iterator fkIterator = fkList.iterator();
      while (fkIterator.hasNext()){
        ForeignKey fk = (ForeignKey)fkIterator.next();
        XSDIdentityConstraintDefinition key = (XSDIdentityConstraintDefinition)mapping.getOriginal2DerivedMap().get(fk);
        dbElement.getIdentityConstraintDefinitions().remove(key);
        mapping.getOriginal2DerivedMap().removeKey(fk);
        mapping.getDerived2OriginalMap().removeKey(key);          
      }
    }  	
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$  	    
  }
  
  /**
   * Remove a Schema (and all its children) from the derived model (given the trace objects).
   * @param dbSchemaElement The XSDElementDeclaration representing the Schema.
   * @param currentSchema The Schema to be removed.
   * @param mapping The ModelMap from which to remove the transform.
   */    
  private void removeSchema(XSDElementDeclaration dbSchemaElement, Schema currentSchema, ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering");     //$NON-NLS-1$
    mapping.getOriginal2DerivedMap().removeKey(currentSchema);
    mapping.getDerived2OriginalMap().removeKey(dbSchemaElement);
    // Removing the schema element from the database's sequence drops the nested table and column
    // elements with it. The loops below clean only trace entries and constraints.
    removeElementFromSequence(dbSchemaElement, dbElement);
                  
    EList tableList = currentSchema.getTables();
    if (tableList != null){
      Iterator tableIterator = tableList.iterator();
      while (tableIterator.hasNext()){
        Table currentTable = (Table) tableIterator.next();
        XSDElementDeclaration dbTableElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(currentTable);
        mapping.getOriginal2DerivedMap().removeKey(currentTable);
        mapping.getDerived2OriginalMap().removeKey(dbTableElement);
        
        EList columnList = currentTable.getColumns();
        if (columnList != null){
          Iterator columnIterator = columnList.iterator();
          while (columnIterator.hasNext()){
            Column currentColumn = (Column) columnIterator.next();   
            XSDElementDeclaration dbColumnElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(currentColumn);		    	
            mapping.getOriginal2DerivedMap().removeKey(currentColumn);
            mapping.getDerived2OriginalMap().removeKey(dbColumnElement);
          }
        }
        if (currentTable instanceof BaseTable){
          PrimaryKey pk = ((BaseTable)currentTable).getPrimaryKey();
          if (pk != null){
            XSDIdentityConstraintDefinition key = (XSDIdentityConstraintDefinition)mapping.getOriginal2DerivedMap().get(pk);
            dbElement.getIdentityConstraintDefinitions().remove(key);
            mapping.getOriginal2DerivedMap().removeKey(pk);
            mapping.getDerived2OriginalMap().removeKey(key);
          }
          
          List fkList = ((BaseTable)currentTable).getForeignKeys();
          Iterator fkIterator = fkList.iterator();
          while (fkIterator.hasNext()){
            ForeignKey fk = (ForeignKey)fkIterator.next();
            XSDIdentityConstraintDefinition key = (XSDIdentityConstraintDefinition)mapping.getOriginal2DerivedMap().get(fk);
            dbElement.getIdentityConstraintDefinitions().remove(key);
            mapping.getOriginal2DerivedMap().removeKey(fk);
            mapping.getDerived2OriginalMap().removeKey(key);          
          }
        }  	 	  		        
      }
    }          
    ModelmgrPlugin.getDefault().trace("Exiting");     //$NON-NLS-1$	
  }

  /**
   * Remove a Database (and all its children) from the derived model (given the trace objects).
   * @param dbElement The XSDElementDeclaration representing the Database.
   * @param db The Database to be removed.
   * @param mapping The ModelMap from which to remove the transform.
   */
  private void removeDatabase(XSDElementDeclaration dbElement, Database db, ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering");     //$NON-NLS-1$
    // The whole database element is removed from the schema first. The nested schema, table and
    // column elements therefore disappear with it, and the loops below only clean trace entries.
    derivedSchema.getContents().remove(dbElement);
    mapping.getOriginal2DerivedMap().removeKey(db);
    mapping.getDerived2OriginalMap().removeKey(dbElement);
    EList schemaList = db.getSchemas();
    if (schemaList != null){
      Iterator schemaIterator = schemaList.iterator();
      while (schemaIterator.hasNext()){
        Schema currentSchema = (Schema) schemaIterator.next();
        XSDElementDeclaration dbSchemaElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(currentSchema);
        mapping.getOriginal2DerivedMap().removeKey(currentSchema);
        mapping.getDerived2OriginalMap().removeKey(dbSchemaElement);
                
        EList tableList = currentSchema.getTables();
        if (tableList != null){
          Iterator tableIterator = tableList.iterator();
          while (tableIterator.hasNext()){
            Table currentTable = (Table) tableIterator.next();
            XSDElementDeclaration dbTableElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(currentTable);
            mapping.getOriginal2DerivedMap().removeKey(currentTable);
            mapping.getDerived2OriginalMap().removeKey(dbTableElement);
                  
            EList columnList = currentTable.getColumns();
            if (columnList != null){
              Iterator columnIterator = columnList.iterator();
              while (columnIterator.hasNext()){
                Column currentColumn = (Column) columnIterator.next();   
                XSDElementDeclaration dbColumnElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(currentColumn);		    	
                mapping.getOriginal2DerivedMap().removeKey(currentColumn);
                mapping.getDerived2OriginalMap().removeKey(dbColumnElement);
                // Column UDT cleanup runs only when a whole database is removed.
                this.removeUDT(currentColumn, mapping);
              }
            }
            
            if (currentTable instanceof BaseTable){
              PrimaryKey pk = ((BaseTable)currentTable).getPrimaryKey();
              if (pk != null){
                // Keys and keyrefs are not detached separately here, because they hang off the
                // database element that has already been removed.
                XSDIdentityConstraintDefinition key = (XSDIdentityConstraintDefinition)mapping.getOriginal2DerivedMap().get(pk);
                mapping.getOriginal2DerivedMap().removeKey(pk);
                mapping.getDerived2OriginalMap().removeKey(key);
              }
              
              List fkList = ((BaseTable)currentTable).getForeignKeys();
              Iterator fkIterator = fkList.iterator();
              while (fkIterator.hasNext()){
                ForeignKey fk = (ForeignKey)fkIterator.next();
                XSDIdentityConstraintDefinition key = (XSDIdentityConstraintDefinition)mapping.getOriginal2DerivedMap().get(fk);
                mapping.getOriginal2DerivedMap().removeKey(fk);
                mapping.getDerived2OriginalMap().removeKey(key);          
              }
            }  	
                                         	 	  		        
          }
        }          	
      }
    } 
    ModelmgrPlugin.getDefault().trace("Exiting");     //$NON-NLS-1$
  }
  
  /**
   * Remove a (possible) UDT and its UDT components from the model map.
   * @param currentColumn A table column to check for a UDT.
   * @param mapping The ModelMap from which to remove the transform.
   */
  private void removeUDT(TypedElement currentColumn, ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering");     //$NON-NLS-1$
    
    // An empty complex-type map means no UDT types have been registered, so there is nothing to
    // remove.
    if (globalComplexTypeMap.isEmpty()) {    	
      ModelmgrPlugin.getDefault().trace("Exiting: No UDTs to remove.");     //$NON-NLS-1$     
      return;
    }
    DataType sqlDataType = currentColumn.getDataType();
    if (sqlDataType == null){
      String tableColumnName = new StringBuffer(currentColumn.eContainer().toString().trim()).append(".").append(currentColumn.getName()).toString(); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().trace("There is no data type available for column " + tableColumnName); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().log("SQL2XSDTransformerImpl:removeUDT: There is no data type available for column " + tableColumnName, 2, null, false); //$NON-NLS-1$
      ModelmgrPlugin.getDefault().trace("Exiting: Data type is null."); //$NON-NLS-1$
      return;   		
    }  	  	  	
    // Only constructed and structured user-defined types can own fields or attributes that map to
    // global types. Anything else returns at once.
    if (!(sqlDataType instanceof ConstructedDataType) && !(sqlDataType instanceof StructuredUserDefinedType)) {
      return;
    }
    EList typeList = null;
    if (sqlDataType instanceof RowDataType) {
      RowDataType rdt = (RowDataType)sqlDataType;
      typeList = rdt.getFields();
    } else if (sqlDataType instanceof ReferenceDataType) {
      ReferenceDataType rdt = (ReferenceDataType)sqlDataType;
      StructuredUserDefinedType sudt = rdt.getReferencedType();
      typeList = sudt.getAttributes();      		
    } else if (sqlDataType instanceof StructuredUserDefinedType) {
      StructuredUserDefinedType sudt = (StructuredUserDefinedType)sqlDataType;
      typeList = sudt.getAttributes();
    }	    		
    if (typeList != null){
      Iterator iterType = typeList.iterator();
      while (iterType.hasNext()){
        TypedElement typedDef = (TypedElement)iterType.next();
        DataType dt = typedDef.getDataType();
        // Nested structured or constructed types are walked recursively, so only leaf typed
        // elements are removed from the maps.
        if (dt instanceof StructuredUserDefinedType || dt instanceof ConstructedDataType) {
          removeUDT(typedDef, mapping);
        } else {	        	
          XSDElementDeclaration element = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(typedDef);
          mapping.getOriginal2DerivedMap().removeKey(typedDef);
          mapping.getDerived2OriginalMap().removeKey(element);
          // After its trace entries are removed, the global type is kept as long as any remaining
          // typed element in the map still uses a type with the same name.
          Set keys = mapping.getOriginal2DerivedMap().keySet();
          Iterator iterkeys = keys.iterator();
          boolean stillUsed = false;
          while (iterkeys.hasNext()){
            EObject o2 = (EObject) iterkeys.next();
            if(o2 instanceof TypedElement) {
              TypedElement te = (TypedElement) o2;
              DataType te_dt = te.getDataType();
              if((te_dt instanceof StructuredUserDefinedType || te_dt instanceof ConstructedDataType)
                                                 								&& te_dt.getName().equals(dt.getName())) {
                stillUsed = true; 
                break;
              }
            }
          }
          if(!stillUsed) {
            // Collection types are tracked among the global simple types, and all other types
            // among the global complex types. Both maps are keyed by type name.
            if(dt instanceof CollectionDataType) {
              derivedSchema.getContents().remove(globalSimpleTypeMap.get(dt.getName()));              
              globalSimpleTypeMap.remove(dt.getName());
            } else {
              derivedSchema.getContents().remove(globalComplexTypeMap.get(dt.getName()));
              globalComplexTypeMap.remove(dt.getName());
            }
          }
        }
      }
    }	    		    	
    ModelmgrPlugin.getDefault().trace("Exiting");     //$NON-NLS-1$
  }
  
  /**
   * Deletes an XSDElementDeclaration from an existing xsd:sequence.
   * If the parent Element does not contain a Sequence, then this 
   * operation does nothing.
   * This method supports derived model element removal.
   * 
   * @param childElement Element to be deleted from the sequence
   * @param parentElement element from which the child should be removed
   */
  private void removeElementFromSequence(XSDElementDeclaration childElement, XSDElementDeclaration parentElement) {
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$

    XSDComplexTypeDefinition complexType = null;	
    XSDModelGroup sequence = null;
    XSDParticle ctParticle = null;
    XSDParticle sParticle = null;
    XSDTypeDefinition type = parentElement.getAnonymousTypeDefinition();
    if (type == null){
      ModelmgrPlugin.getDefault().trace("Exiting: Type is null."); //$NON-NLS-1$
      return;	
    }

    if (type instanceof XSDComplexTypeDefinition){
      complexType = (XSDComplexTypeDefinition)type;
    }
    if (complexType == null){
      ModelmgrPlugin.getDefault().trace("Exiting: Complex type is null."); //$NON-NLS-1$
      return;	 
    }

    XSDComplexTypeContent ctContent = complexType.getContent();
    if (ctContent == null){
      ModelmgrPlugin.getDefault().trace("Exiting: Complex type content is null."); //$NON-NLS-1$
      return;	 
    }
    if (ctContent instanceof XSDParticle){
      ctParticle = (XSDParticle)ctContent;
    }
    if (ctParticle == null){
      ModelmgrPlugin.getDefault().trace("Exiting: Complex type particle is null."); //$NON-NLS-1$
      return;	
    }
    XSDParticleContent pContent = ctParticle.getContent();
    if (pContent == null){
      ModelmgrPlugin.getDefault().trace("Exiting: Particle content is null."); //$NON-NLS-1$
      return;	 
    }
    if (pContent instanceof XSDModelGroup){
      sequence = (XSDModelGroup)pContent;
      if (sequence.getCompositor() != XSDCompositor.SEQUENCE_LITERAL){
        sequence = null;
      }
    }
    if (sequence == null){
      ModelmgrPlugin.getDefault().trace("Exiting: Sequence is null."); //$NON-NLS-1$
      return;	
    }

    EList particleList = sequence.getContents();
    Iterator particleIterator = particleList.iterator();
    while (particleIterator.hasNext()){
      sParticle = (XSDParticle)particleIterator.next();
      XSDElementDeclaration element = (XSDElementDeclaration)sParticle.getContent();
      // Children are matched by name, not by identity, and only the first match is removed. Two
      // siblings with the same name cannot be told apart here.
      if (element.getName().equals(childElement.getName())){
        particleIterator.remove();
        break;
      }         
    }
    // Clearing the anonymous type when the sequence empties is the signal used by
    // removeFromTransform. There, a null anonymous type on the schema or database element means it
    // has no children left and can be removed too.
    if (sequence.getContents().isEmpty()){
      parentElement.setAnonymousTypeDefinition(null);
    }

    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
  }  
  
  /**
   * Determines whether a foreign key is involved in a derived model and removes it if necessary.
   * Assumes only a FK should be removed, not the PK since it can be associated with multiple FKs.
   * 
   * @param mapping The ModelMap from which to remove the transform.
   */
  private void removeOrphanForeignKeys(ModelMap mapping){
    ModelmgrPlugin.getDefault().trace("Entering"); //$NON-NLS-1$

    // Get the list of tables in the ModelMap
    BasicEList tableList = new BasicEList();
    // Get existing foreign keys from previous transform operations
    BasicEMap previousFKList = new BasicEMap();
    // Get existing primary keys from previous transform operations
    BasicEMap previousPKList = new BasicEMap();

    EMap o2dMap = mapping.getOriginal2DerivedMap();
    Iterator o2dIterator = o2dMap.iterator();
    while (o2dIterator.hasNext()){
      BasicEMap.Entry item = (BasicEMap.Entry)o2dIterator.next();
      SQLObject o = (SQLObject)item.getKey();
      if (o instanceof BaseTable){
        tableList.add(o);
      } 
    }

    EList constraintList = dbElement.getIdentityConstraintDefinitions();
    Iterator constraintIter = constraintList.iterator();
    while (constraintIter.hasNext()){
      XSDIdentityConstraintDefinition constraint = (XSDIdentityConstraintDefinition)constraintIter.next();
      XSDIdentityConstraintCategory category = constraint.getIdentityConstraintCategory();
      if (category == XSDIdentityConstraintCategory.KEYREF_LITERAL){
        previousFKList.put(constraint.getName(), constraint);
      } else if (category == XSDIdentityConstraintCategory.KEY_LITERAL){
        previousPKList.put(constraint.getName(), constraint);
      }
    }
 
    Iterator tableIterator = tableList.iterator();
    while (tableIterator.hasNext()){
      BaseTable dbTable = (BaseTable)tableIterator.next();
      List fkList = dbTable.getForeignKeys();
      Iterator fkIterator = fkList.iterator();
      while (fkIterator.hasNext()){
        ForeignKey fk = (ForeignKey)fkIterator.next();
        UniqueConstraint uc = fk.getUniqueConstraint();
        // This mirrors checkForForeignKeys. Only foreign keys referencing a primary key can have
        // received a keyref, so others are skipped.
        if (!(uc instanceof PrimaryKey)){
          // only foreign keys referencing a primary key get a keyref
          continue;
        }
        PrimaryKey pk = (PrimaryKey)uc;
        BaseTable pkTable = pk.getBaseTable();
        // A keyref is dropped when its referenced table has left the transform but the referencing
        // table is still present. The key itself is kept, because other foreign keys may still use
        // it.
        if (!tableList.contains(pkTable)){
          if (previousFKList.containsKey(fk.getName())){
            // The referenced table is not in the map
            // so remove the foreign key
            XSDIdentityConstraintDefinition key = (XSDIdentityConstraintDefinition)mapping.getOriginal2DerivedMap().get(fk);
            mapping.getOriginal2DerivedMap().removeKey(fk);
            mapping.getDerived2OriginalMap().removeKey(key);
            dbElement.getIdentityConstraintDefinitions().remove(key);
          }
        }
      }
    }
    ModelmgrPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$    
  }
  
      
    /**
     * Sets the name of a given element and updates the annotation for the element if needed.
     * 
     * @param element The element to be set
     * @param name The new name of the element
     * 
     */
    void setNCName(XSDElementDeclaration element, String name){
      
      // When element-name generation is off, the element keeps whatever name the caller already
      // set, even if it is not a valid NCName.
      if (!generateElementNames) {
      	// do not generate element names
      	return;
      }
      
      // Element names are rewritten only when they are not valid NCNames. For example, "2 ORDERS"
      // becomes "_2 ORDERS" because it starts with a digit, and then "_2_ORDERS" once the space is
      // replaced. The original name is kept in an annotation so it is not lost.
      if(!XMLChar.isValidNCName(name)){
        String newName = name;
        // The loop walks the characters of the original name, not of newName. Replacing a
        // character with '_' replaces every occurrence of it at once. The loop stops as soon as
        // newName becomes a valid NCName, so later characters are never examined.
        for(int i = 0; i < name.length(); i++){
          // A leading digit is handled by prefixing "_" rather than replacing the digit. The digit
          // is itself an NCName character, so the replace step below leaves it alone.
          if(i == 0 && Character.isDigit(name.charAt(i)))
            newName = new StringBuffer("_").append(newName).toString();
          if(!XMLChar.isNCName(name.charAt(i))){
            newName = newName.trim().replace(name.charAt(i), '_');
          }  
          if(XMLChar.isValidNCName(newName)){
             break;
          }
        }
        // If the rewritten name still fails, for example because the name was empty, a generated
        // UUID is used so the element always ends up with a name.
        if(!XMLChar.isValidNCName(newName)){
          element.setName(EcoreUtil.generateUUID());
        }else
          element.setName(newName);
        
        // This annotation replaces any annotation the element already had. The user-information
        // text "name=<original>" is the only record of the SQL name once the element has been
        // renamed.
        XSDAnnotation annotation =  xsdFactory.createXSDAnnotation();
        element.setAnnotation(annotation);
        
        Element userInfo = annotation.createUserInformation(null);
        annotation.getElement().appendChild(userInfo);
        
        userInfo.appendChild(userInfo.getOwnerDocument().createTextNode(new StringBuffer("name=").append(name).toString()));
      }else{
        element.setName(name);
      }          
    }
}
