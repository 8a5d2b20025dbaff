/*
 * Turns DB2 for z/OS table spaces into property elements of a DOM document for publishing.
 * determineSupportedType tags a ZSeriesTableSpace as "TableSpace" and every other object as
 * "Unknown". createSubNodesAndProperties writes properties only for that tag. The single static
 * instance keeps the parent transform from the first getInstance call and writes every property
 * through it.
 */
package com.ibm.datatools.publish.core;

import com.ibm.datatools.publish.core.l10n.PublishResourceManager;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpaceType;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ZSeriesPublishTransformHelper implements
        IPlatformPDMPublishTransform {
    /**
     * Must be set before properties are built, since every write goes through its
     * createPropertyString helper.
     */
    private PhysicalModelPublishTransfrom _parent = null;
    private static ZSeriesPublishTransformHelper _instance = null;

    public ZSeriesPublishTransformHelper(PhysicalModelPublishTransfrom parent) {
        _parent = parent;
    }

    /**
     * The parent from the first call is kept; later calls return that instance whatever parent
     * they pass.
     */
    public static ZSeriesPublishTransformHelper getInstance(PhysicalModelPublishTransfrom parent) {
    	if ( _instance == null )
    		_instance = new ZSeriesPublishTransformHelper(parent);
    	return _instance;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.publish.core.IPlatformPDMPublishTransform#createSubNodesAndProperties()
     */
    public void createSubNodesAndProperties(String myType, Document doc,
            Element properties, EObject ne) {

        // Any tag other than "TableSpace" leaves the properties element unchanged.
        if (myType.equals(ELEMENT_TYPE_ZS_TABLE_SPACE)) {
            createZSeriesTableSpacePropertyNodes(doc, properties, ne);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.publish.core.IPlatformPDMPublishTransform#determineSupportedType(java.lang.Object)
     */
    public String determineSupportedType(Object obj) {
        String result = "Unknown";
        if (obj instanceof ZSeriesTableSpace)
            result = ELEMENT_TYPE_ZS_TABLE_SPACE;

        return result;
    }

    /**
     * Same value as the LUW table space tag, so both helpers answer to "TableSpace".
     */
    private final static String ELEMENT_TYPE_ZS_TABLE_SPACE = "TableSpace";

    public boolean isHotSpotSupported(EObject semanticElement) {
        boolean result = false;
        if (semanticElement instanceof ZSeriesTableSpace)
            result = true;

        return result;
    }

    private void createZSeriesTableSpacePropertyNodes(Document doc,
            Element parent, EObject ne) {
        // Returns without writing anything when the element is not a z/OS table space.
        if (ne instanceof ZSeriesTableSpace == false)
            return;

        try {
            ZSeriesTableSpace ts = (ZSeriesTableSpace) ne;
            ZSeriesTableSpaceType tableSpaceType = ts.getTablespaceType();
            _parent.createPropertyString(doc, parent,
            		PublishResourceManager.PUBLISHTABLESPACE_TABLESPACETYPE, tableSpaceType.getName());
            ts.getDsSize();
            // The buffer pool property is written only when a name is set. A null table space type
            // throws before this point, and the handler below prints the exception.
            String bufferPoolName = ts.getBufferPoolName();
            if (bufferPoolName != null)
                _parent
                        .createPropertyString(doc, parent,
                        		PublishResourceManager.PUBLISHTABLESPACE_BUFFERPOOL,
                            bufferPoolName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
