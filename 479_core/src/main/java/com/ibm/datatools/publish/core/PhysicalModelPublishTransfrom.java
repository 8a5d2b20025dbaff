package com.ibm.datatools.publish.core;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.publish.core.l10n.PublishResourceManager;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PhysicalModelPublishTransfrom extends DataModelPublishTransform {
    private IPlatformPDMPublishTransform _platformHelper = null;
    private static final ProfileManager profileManager = ProfileManager.getInstance();
    private ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();

    private static final String AUTHOR_EANNOTATION = "DATABASE_AUTHOR_EANNOTATION";
    private static final String AUTHOR_NAME_KEY = "DATABASE_AUTHOR_EANNOTATION_NAME";
    private static final String AUTHOR_COMPANY_KEY = "DATABASE_AUTHOR_EANNOTATION_COMPANY";
    private static final String AUTHOR_VERSION_KEY = "DATABASE_AUTHOR_EANNOTATION_VERSION";
    private static final String AUTHOR_COPYRIGHT_KEY = "DATABASE_AUTHOR_EANNOTATION_COPYRIGHT";
    private static final String DOCUMENTATION_EANNOTATION = "DATABASE_DOCUMENTATION_EANNOTATION";
    private static final String DOCUMENTATION_EANNOTATION_TEXT = "DATABASE_DOCUMENTATION_EANNOTATION_CONTENT";

    private static final String ELEMENT_TYPE_DATABASE = "Database";
    private static final String ELEMENT_TYPE_SCHEMA = "Schema";
    private static final String ELEMENT_TYPE_VIEW = "View";
    private static final String ELEMENT_TYPE_TABLE = "Table";
    private static final String ELEMENT_TYPE_COLUMN = "Column";
    private static final String ELEMENT_TYPE_TRIGGER = "Trigger";
    private static final String ELEMENT_TYPE_PRIMARYKEY = "Primary Key";
    private static final String ELEMENT_TYPE_UNIQUECONSTRAINT = "UniqueConstraint";
    private static final String ELEMENT_TYPE_CHECKCONSTRAINT = "CheckConstraint";
    private static final String ELEMENT_TYPE_INDEX = "Index";
    private static final String ELEMENT_TYPE_FOREIGNKEY = "ForeignKey";
    private static final String ELEMENT_TYPE_INTELLECTUAL_PROPERTY = "Intellectual Property";
    private static final String ELEMENT_TYPE_DATABASE_INFORMATION = "Database Information";	      

    private static final String ELEMENT_TYPE_COMMENT = "Comment";
	
    private static final String DATABASE_TAG = "database";

    public PhysicalModelPublishTransfrom( PublishMode mode, Document doc, EObject rootObj,
            IPublisherContext context ) {
        super( mode, doc, rootObj, context );
        _platformHelper = AllPlatformPDMPublishTransformHelper.getInstance( this );        
    }

    public PhysicalModelPublishTransfrom( PublishMode mode, Document doc, EObject rootObj,
            IPublisherContext context, Object elementsInDiagram ) {
        super( mode, doc, rootObj, context, elementsInDiagram );
        _platformHelper = AllPlatformPDMPublishTransformHelper.getInstance( this );
        // A null elementsInDiagram means no diagram filter, and every recognised element is
        // published. Otherwise it is cast to a Collection by the document generators.
        this.elementsInDiagram = elementsInDiagram;
    }

    /**
     * Determines the element type of the given Object.
     * 
     * This processing calls out to all the determineSupportedType methods but
     * also then check for exclusion types.
     * 
     * 
     * @return The actual type or "Unknown"
     */
    protected String getElementType( Object obj ) {

        String result = determineSupportedType( obj );

        // if we found something but it is excluded then change the results to
        // Unknown.
        // This also allows to the user to disable certain type of objects that
        // may be generated by special extensions/features. 
        if (!result.equals( "Unknown" ) ) {
           if( isExcludedType( obj ) ) {
        	result = "Unknown";
           }
        }
        return result;
    }

    /**
     * Works out what type of element/platform this is.
     * 
     * It also calls out to all the other platform helper classes to determine
     * the specifics.
     * 
     * @return The actual type, or "Unknown"
     */
    protected String determineSupportedType( Object obj ) {
        String result = "Unknown";
        if( obj instanceof Schema ) {
            result = ELEMENT_TYPE_SCHEMA;
        } else if( obj instanceof ViewTable ) {
            result = ELEMENT_TYPE_VIEW;
        }
        
        // The Nickname is derived from BaseTable class but we do not want it to be
        // published to a pdm file as a Table. so exclude it. 
        else if( obj instanceof BaseTable && !(obj instanceof LUWNickname ) ) {
            result = ELEMENT_TYPE_TABLE;
        } else if( obj instanceof Column ) {
            result = ELEMENT_TYPE_COLUMN;
        } else if( obj instanceof IDiagram) {
            result = "Diagram";
        } else if( obj instanceof Trigger ) {
            result = ELEMENT_TYPE_TRIGGER;
        } else if (obj instanceof Dependency) {
            result = "Dependency";
        } else if (obj instanceof PrimaryKey) {
            result = ELEMENT_TYPE_PRIMARYKEY;
        } else if (obj instanceof UniqueConstraint) {
            result = ELEMENT_TYPE_UNIQUECONSTRAINT;
        } else if (obj instanceof CheckConstraint) {
            result = ELEMENT_TYPE_CHECKCONSTRAINT;
        } else if (obj instanceof Index) {
            result = ELEMENT_TYPE_INDEX;
        } else if (obj instanceof ForeignKey) {
            result = ELEMENT_TYPE_FOREIGNKEY;
        } else if ((obj instanceof Database) || (obj instanceof ZSeriesDatabaseInstance)) { 
            // zSeries database instances are published as databases too
            result = ELEMENT_TYPE_DATABASE;
        } else if( obj instanceof Diagram ){ 
        	// Don't produce a diagram node
        	result = "DiagramReference";
        } else if (obj instanceof Comment) {
            result = ELEMENT_TYPE_COMMENT;
        } else {
            // Anything not recognised above is passed to the platform helper, which decides the
            // type or returns "Unknown".
            result = _platformHelper.determineSupportedType( obj );
    	}
        return result;
    }

    /**
     * Determines if the element is excluded from being generated in the document.
     * 
     * @param obj the element to check
     * @return true if the element is excluded
     */
    protected boolean isExcludedType(Object obj) {
        // This always returns false, so nothing is excluded unless a subclass overrides this
        // method.
        boolean result = false;
        return result;
    }

    /**
     * Populates the DOM, starting from a schema or a database root object.
     */
    protected void generateDocument( EObject rootObj, IPublisherContext ctx ) {
    	// Any root that is neither a Schema nor a Database produces no content at all.
    	if( rootObj instanceof Schema ) {
    		generateSchemaDocument( rootObj, ctx );
    	} else if( rootObj instanceof Database ) {
    		generateDatabaseDocument( rootObj, ctx );
    	}
    }

    /**
     * The implementation of this method in the DataModelPublishTransform checks
     * if the object is in the diagram and then calls out to the
     * DiagramResourceHelper for info on whether it supports hot spotting.
     * 
     * Tables and diagrams are always supported here; other elements are
     * checked with the platform helper.
     */
    protected boolean isHotSpotSupported( EObject semanticElement ) {
        boolean result = super.isHotSpotSupported( semanticElement );
        if( result ) {
            // Tables and diagrams skip the platform check, but they still need the base class to
            // allow hot spotting first.
            if( !(semanticElement instanceof Table ) && !(semanticElement instanceof Diagram ) ) {
                if( !_platformHelper.isHotSpotSupported( semanticElement ) ) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Creates the Column nodes.
     * 
     * @param doc The Document to create the nodes in.
     * @param parent The parent node.
     * @param ne The ENamedElement to use as the basis of the data.
     */
    private void createColumnPropertyNodes( Document doc, Element parent,
            EObject ne ) {
        try {
            Column col = ( Column )ne;

            // Add the Data Type
            createPropertyString(
                    doc,
                    parent,
                    PublishResourceManager.PUBLISHCOLUMN_DATATYPE,
                    PropertyUtil.getCompleteDataType( col ) );

            // Add the Default Value
            String defVal = col.getDefaultValue();
            // A null or empty default is shown as the "none" resource text rather than left blank.
            if( defVal == null || defVal.equals( "" ) ) {
                defVal = PublishResourceManager.NonePUBLISHCOLUMN_NONE;
            }
            createPropertyString( doc, parent,
                    PublishResourceManager.PUBLISHCOLUMN_DEFAULTVALUE, defVal );

            // Add the Primary Key
            createPropertyBoolean( doc, parent,
                    PublishResourceManager.PUBLISHCOLUMN_ISPRIMARYKEY,
                    col.isPartOfPrimaryKey() );

            // Add the Identity
            createPropertyBoolean( doc, parent,
                    PublishResourceManager.PUBLISHCOLUMN_ISIDENTITY,
                    PropertyUtil.isIdentity( col ) );

            // Add the Nullable
            createPropertyBoolean( doc, parent,
                    PublishResourceManager.PUBLISHCOLUMN_ISNULLABLE,
                    col.isNullable() );

            // Add the Generated
            createPropertyBoolean(
                    doc,
                    parent,
                    PublishResourceManager.PUBLISHCOLUMN_ISGENERATED,
                    ( col.getGenerateExpression() != null ) );
        } catch( RuntimeException e ) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the View nodes.
     * 
     * @param doc The Document to create the nodes in.
     * @param parent The parent node.
     * @param ne The ENamedElement to use as the basis of the data.
     */
    private void createViewPropertyNodes( Document doc, Element parent,
            EObject ne ) {
        try {
            DerivedTable dt = ( DerivedTable )ne;
            // Add the Query Expression
            createPropertyString( doc, parent,
                    PublishResourceManager.PUBLISHVIEW_QUERYEXPRESSION,
                    dt.getQueryExpression().getSQL() );
        } catch( RuntimeException e ) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the Primary Key nodes.
     * 
     * @param doc The Document to create the nodes in.
     * @param parent The parent node.
     * @param ne The ENamedElement to use as the basis of the data.
     */
    private void createPrimaryKeyPropertyNodes( Document doc, Element parent,
            EObject ne ) {
        try {
            ReferenceConstraint rc = ( ReferenceConstraint )ne;
            Iterator it = rc.getMembers().iterator();
            while( it.hasNext() ) {
                Column col = ( Column )it.next();
                createPropertyLink( doc, parent,
                        PublishResourceManager.PUBLISHCOMMON_MEMBER, getName( col ) + " [" + PropertyUtil.getCompleteDataType( col ) + "]", getID( ne ) );
            }
        } catch( DOMException e ) {
            e.printStackTrace();         
        }
    }

    /**
     * Creates the Index nodes.
     * 
     * @param doc The Document to create the nodes in.
     * @param parent The parent node.
     * @param ne The ENamedElement to use as the basis of the data.
     */
    private void createIndexPropertyNodes( Document doc, Element parent,
            EObject ne ) {
        try {

            Index idx = ( Index )ne;
            createPropertyBoolean( doc, parent,
                    PublishResourceManager.PUBLISHINDEX_IS_UNIQUE,
                    idx.isUnique() );
            createPropertyBoolean( doc, parent,
                    PublishResourceManager.PUBLISHINDEX_IS_CLUSTERED,
                    idx.isClustered() );
            Iterator it = idx.getMembers().iterator();
            while( it.hasNext() ) {
                IndexMember idxMember = ( IndexMember )it.next();
                Column col = idxMember.getColumn();
                IncrementType sortOrder = idxMember.getIncrementType();
                String sortOrderString = "";
                if( sortOrder != null ) {
                    // Increment type 0 maps to ascending and 1 to descending. A null or any other
                    // value leaves an empty suffix, so the text still ends with "] " followed by
                    // nothing.
                    switch (sortOrder.getValue() ) {
                        case 0:
                            sortOrderString = PublishResourceManager.PUBLISHINDEX_ASCENDING;
                            break;
                        case 1:
                            sortOrderString = PublishResourceManager.PUBLISHINDEX_DESCENDING;
                            break;
                    }
                }
                createPropertyLink( doc, parent,
                        PublishResourceManager.PUBLISHCOMMON_MEMBER, getName( col ) + " [" + PropertyUtil.getCompleteDataType( col ) + "] " + sortOrderString, getID( ne ) );
            }
        } catch( DOMException e ) {
            e.printStackTrace();            
        }
    }

    /**
     * Creates the Check Constraint nodes.
     * 
     * @param doc The Document to create the nodes in.
     * @param parent The parent node.
     * @param ne The ENamedElement to use as the basis of the data.
     */
    private void createCheckConstraintPropertyNodes( Document doc,
            Element parent, EObject ne ) {
        try {
            CheckConstraint cc = ( CheckConstraint )ne;
            createPropertyString( doc, parent,
                    PublishResourceManager.PUBLISHCHECKCONSTRAINT_EXPRESSION,
                    cc.getSearchCondition().getSQL() );
        } catch( DOMException e ) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the Foreign Key nodes.
     * 
     * @param doc The Document to create the nodes in.
     * @param parent The parent node.
     * @param ne The ENamedElement to use as the basis of the data.
     */
    private void createForeignKeyPropertyNodes( Document doc, Element parent,
            EObject ne ) {
        try {
        	ForeignKey fk = ( ForeignKey )ne;
            EAnnotation eAnnotation = fk
                    .getEAnnotation( RDBCorePlugin.FK_MODELING_RELATIONSHIP );
            String isIdentifyingRelationship = null;
            String childMultiplicity = null;
            String childRoleName = null;
            String parentMultiplicity = null;
            String parentRoleName = null;
            // Without the modeling relationship annotation, all five values stay null and are
            // still written as properties below.
            if( eAnnotation != null ) {
                isIdentifyingRelationship = fk.getEAnnotationDetail(
                        eAnnotation,
                        RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP );
                childMultiplicity = fk.getEAnnotationDetail( eAnnotation,
                        RDBCorePlugin.FK_CHILD_MULTIPLICITY );
                childRoleName = fk.getEAnnotationDetail( eAnnotation,
                        RDBCorePlugin.FK_CHILD_ROLE_NAME );
                parentMultiplicity = fk.getEAnnotationDetail( eAnnotation,
                        RDBCorePlugin.FK_PARENT_MULTIPLICITY );
                parentRoleName = fk.getEAnnotationDetail( eAnnotation,
                        RDBCorePlugin.FK_PARENT_ROLE_NAME );
            }
            // Update and delete actions are written only when set, unlike the relationship values,
            // which are always written.
            ReferentialActionType rat = fk.getOnUpdate();
            if( rat != null ) {
                createPropertyString(
                        doc,
                        parent,
                        PublishResourceManager.PUBLISHFOREIGNKEY_ON_UPDATE,
                        rat.getName() );
            }
            rat = fk.getOnDelete();
            if( rat != null ) {
                createPropertyString(
                        doc,
                        parent,
                        PublishResourceManager.PUBLISHFOREIGNKEY_ON_DELETE,
                        rat.getName() );
            }
            createPropertyString(
                    doc,
                    parent,
                    PublishResourceManager.PUBLISHFOREIGNKEY_ISIDENTIFYING_RELATIONSHIP,
                    isIdentifyingRelationship );
            // The key's container is cast to Table. A detached key (null container) gets no child
            // table link.
            Table table = ( Table )fk.eContainer();
            if( table != null ) {
                String childTable = table.getName();
                createPropertyLink(
                        doc,
                        parent,
                        PublishResourceManager.PUBLISHFOREIGNKEY_CHILD_TABLE,
                        childTable, getID( table ) );
            }
            createPropertyString(
                    doc,
                    parent,
                    PublishResourceManager.PUBLISHFOREIGNKEY_CHILD_ROLE_NAME,
                    childRoleName );
            createPropertyString(
                    doc,
                    parent,
                    PublishResourceManager.PUBLISHFOREIGNKEY_CHILD_MULTIPLICITY,
                    childMultiplicity );
            EList members = fk.getMembers();
            Iterator memberIterator = members.iterator();
            while( memberIterator.hasNext() ) {
                Column col = ( Column )memberIterator.next();
                createPropertyString( doc, parent,
                        PublishResourceManager.PUBLISHFOREIGNKEY_KEY_COLUMN,
                        getName( col ) + " [" + PropertyUtil.getCompleteDataType( col ) + "] " );
            }
            // The parent table is resolved through PropertyUtil. When none is found, the parent
            // link is omitted but the role name and multiplicity still follow.
            BaseTable bt = PropertyUtil.getFKParentTable( fk );
            if( bt != null ) {
                String parentTable = bt.getName();
                createPropertyLink(
                        doc,
                        parent,
                        PublishResourceManager.PUBLISHFOREIGNKEY_PARENT_TABLE,
                        parentTable, getID( bt ) );
            }
            createPropertyString(
                    doc,
                    parent,
                    PublishResourceManager.PUBLISHFOREIGNKEY_PARENT_ROLE_NAME,
                    parentRoleName );
            createPropertyString(
                    doc,
                    parent,
                    PublishResourceManager.PUBLISHFOREIGNKEY_PARENT_MULTIPLICITY,
                    parentMultiplicity );
            UniqueConstraint uc = fk.getUniqueConstraint();
            if( uc != null ) {
                createPropertyString( doc, parent,
                        PublishResourceManager.PUBLISHFOREIGNKEY_UNIQUE_CONSTRAINT, uc.getName() );
            }
        } catch( DOMException e ) {
            e.printStackTrace();
        }
    }
  
    /**
     * Creates the Trigger nodes.
     * 
     * @param doc The Document to create the nodes in.
     * @param parent The parent node.
     * @param ne The ENamedElement to use as the basis of the data.
     */
    private void createTriggerPropertyNodes( Document doc, Element parent,
            EObject ne ) {
        try {
            Trigger trigImpl = ( Trigger )ne;
            createPropertyString( doc, parent,
                    PublishResourceManager.PUBLISHTRIGGER_ACTIONGRANULARITY,
                    trigImpl.getActionGranularity().getName() );
            createPropertyString( doc, parent,
                    PublishResourceManager.PUBLISHTRIGGER_ACTIONTIME,
                    trigImpl.getActionTime().getName() );
            String eventType = "";
            // Delete takes precedence over update, and any trigger that is neither is reported as
            // an insert trigger.
            if( trigImpl.isDeleteType() ) {
                eventType = PublishResourceManager.PUBLISHTRIGGER_DELETE;
            } else if( trigImpl.isUpdateType() ) {
                eventType = PublishResourceManager.PUBLISHTRIGGER_UPDATE;
            } else {
                eventType = PublishResourceManager.PUBLISHTRIGGER_INSERT;
            }
            createPropertyString( doc, parent,
                    PublishResourceManager.PUBLISHTRIGGER_EVENTTYPE, eventType );
            createPropertyString( doc, parent,
                    PublishResourceManager.PUBLISHTRIGGER_WHENCLAUSE,
                    trigImpl.getWhen() == null ? null : trigImpl.getWhen().getSQL() );
            // The action statement is an EList, so it is joined into one string
            createPropertyString(doc, parent,
                    PublishResourceManager.PUBLISHTRIGGER_ACTIONBODY,
                    getStringFromElist(trigImpl.getActionStatement()));
        } catch( RuntimeException e ) {
        	e.printStackTrace();
		}
    }

    /**
     * Creates the Database nodes.
     * 
     * @param doc The Document to create the nodes in.
     * @param elem The parent node.
     * @param ne The ENamedElement to use as the basis of the data.
     */
    private void createDatabasePropertyNodes(Document doc, Element elem, EObject ne) {
    	try  {
	    	Database db = (Database)ne;
	    	EAnnotation dbEAnnotation = db.getEAnnotation(DOCUMENTATION_EANNOTATION);
	        // The documentation property is written only when the documentation annotation exists
	        // on the database.
	        if (dbEAnnotation != null) {
	            EMap detailsMap = dbEAnnotation.getDetails();
	            createPropertyString( doc, 
	            		elem,
	            		PublishResourceManager.PUBLISHDATABASE_DOCUMENTATION,
	            		(String)detailsMap.get(DOCUMENTATION_EANNOTATION_TEXT));
	        }
    	} catch (RuntimeException e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Creates the Database Information nodes.
     * 
     * @param doc The Document to create the nodes in.
     * @param docRoot The parent node.
     * @param ne The ENamedElement to use as the basis of the data.
     */
    private void createDatabaseInformationPropertyNodes(Document doc, Element docRoot, EObject ne) {
      try {
    	Database db = (Database) ne;
    	// New elements are created from the inherited document field, while properties are created
    	// through the doc parameter.
    	Element elem = document.createElement( "databaseElement" );
    	elem.setAttribute( "type", ELEMENT_TYPE_DATABASE_INFORMATION );
    	docRoot.appendChild( elem );
    	Element properties = document.createElement("properties");
    	elem.appendChild(properties);
    	createPropertyString(doc, properties, PublishResourceManager.PUBLISHDATABASE_VENDOR, db.getVendor());
    	createPropertyString(doc, properties, PublishResourceManager.PUBLISHDATABASE_VERSION, db.getVersion());
    	
        ConnectionInfo info = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(db);
    	// The URL is added only when a connection is registered for this database. Vendor and
    	// version are always written.
    	if (info != null) {
    		String url = info.getURL();
    		createPropertyString(doc, properties, PublishResourceManager.PUBLISHDATABASE_CONNECTION_URL, url);
    	}
    	
    	
      } catch (RuntimeException e) {
    		e.printStackTrace();
      }
    }

    /**
     * Creates Intellectual Property (IP) Information nodes.
     * 
     * @param doc The Document to create the nodes in.
     * @param docRoot The parent node.
     * @param ne The ENamedElement to use as the basis of the data.
     */
    private void createIPPropertyNodes( Document doc, Element docRoot, EObject ne ) {
        try {
        	Database db = (Database) ne;
        	EAnnotation dbEAnnotation = db.getEAnnotation(AUTHOR_EANNOTATION);
            // The Intellectual Property element is appended only when the author annotation
            // exists. Database Information, by contrast, is always appended.
            if (dbEAnnotation != null) {
                Element elem = document.createElement( "databaseElement" );
                elem.setAttribute( "type", ELEMENT_TYPE_INTELLECTUAL_PROPERTY );
                docRoot.appendChild( elem );
                Element properties = document.createElement("properties");
                elem.appendChild(properties);
            	EMap detailsMap = dbEAnnotation.getDetails();
            	createPropertyString(doc, properties, PublishResourceManager.PUBLISHDATABASE_IP_AUTHOR, 
            		(String)detailsMap.get(AUTHOR_NAME_KEY));
            	createPropertyString(doc, properties, PublishResourceManager.PUBLISHDATABASE_IP_COMPANY, 
                	(String)detailsMap.get(AUTHOR_COMPANY_KEY));
            	createPropertyString(doc, properties, PublishResourceManager.PUBLISHDATABASE_IP_VERSION, 
                	(String)detailsMap.get(AUTHOR_VERSION_KEY));
            	createPropertyString(doc, properties, PublishResourceManager.PUBLISHDATABASE_IP_COPYRIGHT, 
                	(String)detailsMap.get(AUTHOR_COPYRIGHT_KEY));
            }
        } catch (RuntimeException e) {
    		e.printStackTrace();
        }
    }

    
    /**
     * Calls out to the platform specific sub classes to add platform specific
     * nodes based on the type.
     * 
     * @param db
     * @param doc
     * @param elem
     * @param ne
     * @param ctx
     * @param bIsFullMode
     * @return the properties node, or null when not in full mode
     */
    public Element createSubNodesAndProperties(EObject db, Document doc, Element elem, EObject ne,
            IPublisherContext ctx, boolean bIsFullMode) {

    	Element properties = null;

    	String myType = getElementType(ne);
    	// EXTRACTING_DIAGRAMS is unboxed only for schema and database elements, so it must be set
    	// in the context whenever one of those is published.
    	Boolean includeDiagram = (Boolean)ctx.getPropertyValue( "EXTRACTING_DIAGRAMS" );
    	
    	if((myType.equals( ELEMENT_TYPE_SCHEMA ) ||
    	    myType.equals(ELEMENT_TYPE_DATABASE ) ) && includeDiagram )
    	{
    		createDiagramNodes(db, document, ne, elem, ctx);
    	} 

    	// Diagram nodes are still added in summary mode. Only the property nodes below depend on
    	// full mode, and callers get null instead of a properties element.
    	if(!bIsFullMode)
    		return null;
    	
    	// The base class creates the properties element. All type-specific nodes below go into it,
    	// after the generic ones.
    	properties = super.createSubNodesAndProperties( db, doc, elem, ne, ctx, bIsFullMode );
    	
    	if( myType.equals(ELEMENT_TYPE_COLUMN) ) {
            createColumnPropertyNodes( doc, properties,ne );
    	} else if( myType.equals(ELEMENT_TYPE_TRIGGER) ) {
            createTriggerPropertyNodes( doc, properties, ne );
    	} else if( myType.equals("Dependency") ) {
    		createDependencyPropertyNodes( doc, properties,ne );
    	} else if( myType.equals(ELEMENT_TYPE_VIEW) ) {
    		createViewPropertyNodes( doc, properties, ne );
    	} else if( myType.equals(ELEMENT_TYPE_PRIMARYKEY) 
    			|| myType.equals(ELEMENT_TYPE_UNIQUECONSTRAINT) ) {
    		createPrimaryKeyPropertyNodes( doc, properties, ne );
    	} else if( myType.equals(ELEMENT_TYPE_INDEX)) {
    		createIndexPropertyNodes( doc, properties, ne );
    	} else if( myType.equals(ELEMENT_TYPE_CHECKCONSTRAINT)) {
    		createCheckConstraintPropertyNodes( doc, properties, ne );
    	} else if( myType.equals(ELEMENT_TYPE_FOREIGNKEY)) {
    		createForeignKeyPropertyNodes( doc, properties, ne );
    	}
    	// The platform helper runs for every type, after the generic nodes, so platform nodes
    	// always follow them in the same properties element.
    	_platformHelper.createSubNodesAndProperties(myType, doc, properties, ne);

    	return properties;
    }

    /**
     * Override the populateRootNode to add the boiler plate nodes.
     * 
     * @param rootNode
     * @param db
     * @param document
     * @return the properties node
     */
    protected Element populateRootNode( Element rootNode, EObject db, Document document, IPublisherContext ctx ) {
        Element properties = super.populateRootNode( rootNode, db, document, ctx );
        // This is set after the base call, so it replaces any type attribute the base class put on
        // the root node.
        rootNode.setAttribute( "type", ELEMENT_TYPE_DATABASE );
       	createDatabasePropertyNodes(document, properties, db);

        return properties;
    }

    /**
     * This walks up the containment chain and stops at the first Schema or Database. An element
     * counts as part of the diagram only through an ancestor below that boundary, for example a
     * column whose table is in the collection.
     */
    public boolean isChildOfDiagramElements(EObject eobj, Collection coll) {
    	EObject obj = containmentService.getContainer(eobj);
    	for( ; obj != null; obj = containmentService.getContainer(obj) ) {
    		if( obj instanceof Schema || obj instanceof Database )
    			return false;
    		if( coll.contains(obj))
    			return true;
    	}
    	return false;
    }

    private void generateDatabaseDocument( EObject rootObj, IPublisherContext ctx ) {

    	Element docRoot = document.createElement( DATABASE_TAG );
    	populateRootNode( docRoot, rootObj, document, ctx );
    	Collection  containedElements = containmentService.getContainedDisplayableElements( rootObj );
    	Iterator it = containedElements.iterator();
 		// This collects only recognised types. With a diagram filter, an element must be in the
 		// collection or inside an element that is.
 		Collection validContainedElements = new ArrayList();

 		Collection coll = (Collection) elementsInDiagram;
		while( it.hasNext() ) {
			Object obj = it.next();
			
			if( obj instanceof ENamedElement ) {
				ENamedElement ne = ( ENamedElement )obj;
				String myType = getElementType( ne );
				if( !myType.equals("Unknown") ) { 
					if( coll != null ) {
						if( coll.contains( obj ) ||
							isChildOfDiagramElements(ne, coll)) {
							validContainedElements.add( obj );
						}
					} else { 

						validContainedElements.add( ne );
					}
				}
			}
		}
        IProgressMonitor monitor = (IProgressMonitor)context.getPropertyValue( "PROGRESS_MONITOR" );
		boolean bIsCancelled = false;
		
        if( monitor != null ) {
            // done() ends any task still open on the shared monitor before the element count
            // becomes the new total.
            monitor.done();
            monitor.beginTask(PublishResourceManager.PROGRESS_TRANSFORMING_DATABASE, validContainedElements.size());
        }

    	// The order of these calls fixes the order of the child nodes under the root: IP, database
    	// information, then model file, before any elements.
    	createIPPropertyNodes( document, docRoot, rootObj );
    	createDatabaseInformationPropertyNodes( document, docRoot, rootObj );

    	// Generate the model file node.
        createModelFilePropertyNodes(document, docRoot, rootObj);

    	// Process the tables/views
		it = validContainedElements.iterator();
		int count = 0;		
		
		while( it.hasNext() && !bIsCancelled ) {

			if( monitor != null ) {
                count++;
                
                String format = PublishResourceManager.PROGRESS_ITEM_DETAILS;
                Object[] args = {
                    Integer.toString( count ),
                    Integer.toString( validContainedElements.size() ) };
                
                // Argument 0 is the current position and argument 1 the total, for example "3" and
                // "10" for the third of ten elements.
                String message = MessageFormat.format( format, args );
                monitor.subTask( message );
            }
			
			ENamedElement ne = ( ENamedElement )it.next();

			Element elem = document.createElement( "databaseElement" );
			populateAttributes( elem, ne, docRoot , ctx );
			docRoot.appendChild( elem );
			// publishProperties decides whether each element gets full property nodes or only
			// diagram nodes.
			createSubNodesAndProperties( ne, document, elem, ne, ctx, publishProperties );
			buildDom( rootObj, document, elem, ne, ctx, "databaseElement" );
			
			if( monitor != null ) {
				monitor.worked(1);
				// Cancellation is checked after each element. The remaining elements are not
				// emitted, and the final phase below is skipped.
				bIsCancelled = monitor.isCanceled();
			}
		}
		
        if( monitor != null && !bIsCancelled ) {
            monitor.done();
            // The remaining work has no known size, so the monitor is switched to indeterminate
            // progress.
            monitor.beginTask(PublishResourceManager.PROGRESS_TRANSFORMING_DATABASE, IProgressMonitor.UNKNOWN);
            String subtask = PublishResourceManager.PROGRESS_GENERATING_CONTENTS;
            monitor.subTask( subtask );
		}
	}				
    
    private Element createRootNodeForSchema( Document document, EObject database, IPublisherContext ctx )
    {
        try {
        	Element rootNode = document.createElement( DATABASE_TAG );
        	// This uses the five-argument form of populateRootNode, not the override above.
        	populateRootNode( rootNode, database, document, ctx, false );
        	
        	// add the database information
            createDatabaseInformationPropertyNodes(document, rootNode, database);
            
            // add the model file
            createModelFilePropertyNodes(document, rootNode, database);
            
            // add intellectual property
            createIPPropertyNodes(document, rootNode, database);
        	
  	    	return rootNode;
        } catch( DOMException e ) {
            e.printStackTrace();
            // The exception is rethrown after logging, so a DOM failure aborts the whole schema
            // document.
            throw e;
        }
    }
    
    private Element createSchemaNode( Document document, Element parent, EObject schema, EObject database, IPublisherContext ctx )
    {
    	Element schemaRoot = document.createElement( "databaseElement" );
    	parent.appendChild( schemaRoot );

    	populateAttributes( schemaRoot, schema, parent, ctx );
    	// The schema gets its own properties, and its diagram nodes when extraction is on, before
    	// any of its children are added.
    	createSubNodesAndProperties( database, document, schemaRoot, schema, ctx, publishProperties );
    	
    	return schemaRoot;
    }
    
    private void generateSchemaDocument( EObject rootObj, IPublisherContext ctx ) {

    	Schema schema = ( Schema )rootObj;
    	// A schema document is rooted at its owning database, which is also the model passed to
    	// the property and buildDom calls below.
    	Database database = ModelHelper.getDatabase( schema );
    	
    	// The DOM for a schema has one database node with the schema
    	// as its child.
    	Element docRoot = createRootNodeForSchema( document, database, ctx );
    	Element schemaRoot = createSchemaNode( document, docRoot, schema, database, ctx );
    	
    	// Process the schema
		Collection  containedElements = containmentService.getContainedDisplayableElements( schema );
		Iterator it = containedElements.iterator();
		Collection coll = (Collection) elementsInDiagram;
		Collection validContainedElements = new ArrayList();
		while( it.hasNext() ) {
			Object obj = it.next();
			if( !( obj instanceof ENamedElement ) )
				continue;
			ENamedElement ne = ( ENamedElement )obj;
			String myType = getElementType( ne );
			if( myType.equals( "Unknown" ) )
				continue;
			if( coll != null && ( coll.contains( obj ) || 
				isChildOfDiagramElements(ne, coll) ) ) {
				validContainedElements.add( obj );
				continue;
			}
			// With no diagram filter, every recognised element is kept.
			if( coll ==  null ) {
				validContainedElements.add( ne );
				continue;
			}
		}

        IProgressMonitor monitor = 
            (IProgressMonitor) context.getPropertyValue( "PROGRESS_MONITOR" );
		boolean bIsCancelled = false;
		
		if( monitor != null ) {
            monitor.done();
            monitor.beginTask(PublishResourceManager.PROGRESS_TRANSFORMING_SCHEMA, validContainedElements.size());
        }
		
		it = validContainedElements.iterator();
		int count = 0;
        while (it.hasNext() && !bIsCancelled) {
            if( monitor != null ) {
            
                count++;
                
                String format = PublishResourceManager.PROGRESS_ITEM_DETAILS;
                Object[] args = { 
                    Integer.toString(count), 
                    Integer.toString(validContainedElements.size()) };
                String message = MessageFormat.format(format, args);
                monitor.subTask(message);
            }
            
			ENamedElement ne = ( ENamedElement )it.next();
			Element elem = document.createElement( "databaseElement" );
			populateAttributes( elem, ne, schemaRoot, ctx );
			schemaRoot.appendChild( elem );
			createSubNodesAndProperties( ne, document, elem, ne, ctx, publishProperties );
			// buildDom receives the database, not the schema, as its model argument.
			buildDom( database, document, elem, ne, ctx, "databaseElement" );
			
			if( monitor != null ) {
				monitor.worked(1);
				bIsCancelled = monitor.isCanceled();
			}
		}

        if( monitor != null && !bIsCancelled ) {
            monitor.done();
            monitor.beginTask(PublishResourceManager.PROGRESS_TRANSFORMING_SCHEMA, IProgressMonitor.UNKNOWN);
            String subtask = PublishResourceManager.PROGRESS_GENERATING_CONTENTS;
            monitor.subTask( subtask );
		}
	}    
}
