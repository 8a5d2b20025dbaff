/*
 * Turns DB2 LUW model objects into property elements of a DOM document for publishing.
 * determineSupportedType maps an object to a type tag. createSubNodesAndProperties then uses that
 * tag to pick one private builder. Each builder reads attributes from the model object and writes
 * them through the parent transform's createPropertyString, createPropertyInt and
 * createPropertyBoolean helpers, under PublishResourceManager keys. A single static instance is
 * shared, and it stays bound to the parent passed on the first getInstance call.
 */
package com.ibm.datatools.publish.core;

import com.ibm.datatools.publish.core.l10n.PublishResourceManager;
import com.ibm.db.models.db2.luw.BufferPoolType;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.db.models.db2.luw.PageSizeType;
import com.ibm.db.models.db2.luw.TableSpaceType;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LUWPublishTransformHelper implements IPlatformPDMPublishTransform
{

    /**
     * Every builder writes through this transform, so it must be non-null before
     * createSubNodesAndProperties runs a builder.
     */
    private PhysicalModelPublishTransfrom _parent = null;
    private static LUWPublishTransformHelper _instance = null;

    
    public LUWPublishTransformHelper( PhysicalModelPublishTransfrom parent )
    {
        _parent = parent;
    }
    
    /**
     * Creates the instance lazily on the first call and keeps that call's parent; later calls
     * return the same object and ignore their argument.
     */
    public static LUWPublishTransformHelper getInstance(PhysicalModelPublishTransfrom parent )
    {
    	if ( _instance == null )
    		_instance = new LUWPublishTransformHelper( parent );
    	
    	return _instance;
    }
    
    /*
     *  (non-Javadoc)
     * @see com.ibm.datatools.publish.core.IPlatformPDMPublishTransform#createSubNodesAndProperties()
     */
    public void createSubNodesAndProperties( String myType, Document doc, Element properties,
                                             EObject ne )
    {
        // The tag is compared with equals, so myType must not be null. A tag that matches no
        // branch, such as "Unknown", adds no properties.
        if ( myType.equals( ELEMENT_TYPE_LUW_BUFFER_POOL ) )
        {
            createLUWBufferPoolPropertyNodes( doc, properties, ne );
        } else if (myType.equals( ELEMENT_TYPE_NICKNAME ))
        {
        	createNicknamePropertyNodes( doc, properties, ne );
        } else if (myType.equals( ELEMENT_TYPE_MQT ))
        {
        	createMQTPropertyNodes( doc, properties, ne );
        } else if ( myType.equals( ELEMENT_TYPE_LUW_TABLE_SPACE ) )
        {
            createLUWTableSpacePropertyNodes( doc, properties, ne );
        } else if ( myType.equals( ELEMENT_TYPE_LUW_PARTITION_GROUP ) )
        {
            createLUWPartitionGroupPropertyNodes( doc, properties, ne );
        }
    }

    /*
     *  (non-Javadoc)
     * @see com.ibm.datatools.publish.core.IPlatformPDMPublishTransform#determineSupportedType(java.lang.Object)
     */
    public String determineSupportedType( Object obj )
    {
        // Returned when the object is none of the five LUW types, so callers can tell it is not
        // handled here.
        String result = "Unknown";
        // The checks run in this order and the first match wins.
        if( obj instanceof LUWBufferPool )
            result = ELEMENT_TYPE_LUW_BUFFER_POOL;
        else if( obj instanceof LUWTableSpace )
            result = ELEMENT_TYPE_LUW_TABLE_SPACE;
        else if( obj instanceof LUWPartitionGroup )
            result = ELEMENT_TYPE_LUW_PARTITION_GROUP;
        else if (obj instanceof LUWNickname )
        	result = ELEMENT_TYPE_NICKNAME;
        else if (obj instanceof LUWMaterializedQueryTable )
        	result = ELEMENT_TYPE_MQT;
        
        return result;
    }

    /**
     * These tags are what determineSupportedType returns and what createSubNodesAndProperties
     * compares against. The ZSeries helper uses the same "TableSpace" string for its table spaces.
     */
    private final static String ELEMENT_TYPE_LUW_BUFFER_POOL = "LUWBufferPool";
    private final static String ELEMENT_TYPE_LUW_TABLE_SPACE = "TableSpace";
    private final static String ELEMENT_TYPE_LUW_PARTITION_GROUP = "LUWPartitionGroup";
    private final static String ELEMENT_TYPE_NICKNAME = "Nickname";
    private final static String ELEMENT_TYPE_MQT = "MQT";
    
    public boolean isHotSpotSupported( EObject semanticElement )
    {
        boolean result = false;
        // Nicknames and materialized query tables get properties but are not reported as hot
        // spots.
        if( semanticElement instanceof LUWTableSpace ||
            semanticElement instanceof LUWBufferPool ||
            semanticElement instanceof LUWPartitionGroup )
            result = true;

        return result;
    }

    private void createLUWTableSpacePropertyNodes( Document doc, Element parent, EObject ne )
    {
        // Returns without writing anything when the element is not an LUW table space.
        if( ne instanceof LUWTableSpace == false )
            return;

        // Any exception, for example from a null table space type or management type, is printed
        // and stops the remaining properties. Properties already appended stay in the document.
        try
        {
            LUWTableSpace ts = (LUWTableSpace) ne;
            TableSpaceType tableSpaceType = ts.getTablespaceType();
            _parent.createPropertyString(doc, parent,
            		PublishResourceManager.PUBLISHTABLESPACE_TABLESPACETYPE, tableSpaceType.getName());
            int extentSize = ts.getExtentSize();
            int prefetchSize = ts.getPreFetchSize();
            double overhead = ts.getOverhead();
            boolean recoverDroppedTable = ts.isRecoverDroppedTableOn();
            LUWBufferPool bufferPool = ts.getBufferPool();
            LUWPartitionGroup group = ts.getGroup();
            ManagementType managementType = ts.getManagementType();
            _parent.createPropertyString(doc, parent,
            		PublishResourceManager.PUBLISHTABLESPACE_MANAGEMENTTYPE, managementType.getName());
            _parent.createPropertyInt(doc, parent, PublishResourceManager.PUBLISHTABLESPACE_EXTENTSIZE, extentSize );
            _parent.createPropertyInt(doc, parent, PublishResourceManager.PUBLISHTABLESPACE_PREFETCH_SIZE, prefetchSize);
            // Overhead is a double, so it is written as text, for example 7.5 becomes "7.5".
            _parent.createPropertyString(doc, parent, PublishResourceManager.PUBLISHTABLESPACE_OVERHEAD, Double
                .toString( overhead ));
            _parent.createPropertyBoolean(doc, parent,
            		PublishResourceManager.PUBLISHTABLESPACE_RECOVERDROPPEDTABLE,
                recoverDroppedTable);
            // The buffer pool and partition group are optional references, and each is written
            // only when it is set.
            if( bufferPool != null )
                _parent.createPropertyString(doc, parent, PublishResourceManager.PUBLISHTABLESPACE_BUFFERPOOL, bufferPool.getName());

            if( group != null )
                _parent.createPropertyString(doc, parent, PublishResourceManager.PUBLISHTABLESPACE_GROUP, group.getName());

        } catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    private void createLUWPartitionGroupPropertyNodes( Document doc, Element parent, EObject ne )
    {
    }

    private void createLUWBufferPoolPropertyNodes( Document doc, Element parent, EObject ne )
    {
        // Only DOMException is caught here, so other runtime exceptions from the getters reach the
        // caller.
        try
        {
            // The cast relies on the caller having matched the buffer pool tag, because this
            // method does not check the type first.
            LUWBufferPool bp = (LUWBufferPool) ne;
            BufferPoolType bufferPoolType = bp.getCreateType();
            _parent.createPropertyString(doc, parent, 
            		PublishResourceManager.PUBLISHBUFFERPOOL_CREATE_TYPE, bufferPoolType.toString());
            int size = bp.getSize();
            PageSizeType pageSize = bp.getPageSize();
            int blockSize = bp.getBlockSize();
            boolean extendedStorage = bp.isExtendedStorage();
            _parent.createPropertyInt(doc, parent, PublishResourceManager.PUBLISHBUFFERPOOL_SIZE, size );
            _parent.createPropertyString(doc, parent, PublishResourceManager.PUBLISHBUFFERPOOL_PAGE_SIZE, pageSize
                .toString() );
            _parent.createPropertyInt(doc, parent, PublishResourceManager.PUBLISHBUFFERPOOL_BLOCK_SIZE, blockSize);
            _parent.createPropertyBoolean(doc, parent,
            		PublishResourceManager.PUBLISHBUFFERPOOL_EXTENDED_STORAGE,
                extendedStorage);

        } catch( DOMException e )
        {
            e.printStackTrace();
        }
    }
    
    private void createNicknamePropertyNodes(Document doc, Element parent,
			EObject ne) {
    	
    	try {
			// The RuntimeException handler also covers a failed cast or a null schema or server. A
			// null schema stops the method before the server property is written.
			LUWNickname nickname = (LUWNickname)ne;
			
			_parent.createPropertyString(doc, parent,  PublishResourceManager.PUBLISHNICKNAME_SCHEMA, nickname.getSchema().getName());
			_parent.createPropertyString(doc, parent,  PublishResourceManager.PUBLISHNICKNAME_SERVER, nickname.getServer().getName());
			
		} catch (java.lang.RuntimeException e) {
			e.printStackTrace();
		}
	}
    
    private void createMQTPropertyNodes(Document doc, Element parent,
			EObject ne) {
    	
    	try {
			// Properties are written in order (schema, query SQL, refresh, optimize flag,
			// maintained-by). A null value in any getter chain is caught below, and the properties
			// after it are skipped.
			LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable)ne;
			
			_parent.createPropertyString(doc, parent,  PublishResourceManager.PUBLISHNICKNAME_SCHEMA, mqt.getSchema().getName());
			_parent.createPropertyString(doc, parent,  PublishResourceManager.PUBLISHMQT_EXPRESSION, mqt.getQueryExpression().getSQL());
            _parent.createPropertyString(doc, parent,  PublishResourceManager.PUBLISHMQT_REFRESH, mqt.getRefresh().getName());
            _parent.createPropertyBoolean(doc, parent,  PublishResourceManager.PUBLISHMQT_OPTIMIZE_QUERY, mqt.isOptimizeQuery());
            _parent.createPropertyString(doc, parent,  PublishResourceManager.PUBLISHMQT_MAINTAINED_BY, mqt.getMaintainedBy().getName());
			
		} catch (java.lang.RuntimeException e) {
			e.printStackTrace();
		}
    	
    }
}
