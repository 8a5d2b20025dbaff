package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;

/**
 *
 * This rule creates object for TableProperties
 *
 */
public class TableRule extends AbstractSQLObjectRule {
    /**
     * Shared lazily by getInstance; subclasses such as ZTableRule keep their own separate
     * instance.
     */
    private static TableRule _INSTANCE = null;

    /**
     * Singleton access method
     *
     * @return singleton instance
     */
    public static TableRule getInstance() {
        // Calls a constructor not declared here, so this class relies on the implicit default
        // constructor.
        if (_INSTANCE == null) {
            _INSTANCE = new TableRule();
        }
        return _INSTANCE;
    }



    @Override
    protected Object createModel(ITransformContext context) throws Exception {
        AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();

        // create table properties model
        TableProperties properties = srcFactory.createTableModel();

        // push the target in the finalResult list
        TransformUtil.addToResult(context, properties);

        // Added to the result list at creation time, so the table is output even when no
        // tablespace is found.
        return properties;
    }

    @Override
    protected void updateModel(ITransformContext context) {

        // The options object must be stored under this key in the parent context; if it is absent,
        // the call below throws a NullPointerException.
        OMOptionsInfo omOptionsInfo = (OMOptionsInfo) context.getParentContext().getPropertyValue(
                "OMOPTIONSINFO"
        );

        String tablespaceName = omOptionsInfo.getTablespaceNameForTables();
        // An option set to an empty string counts as unset and falls back to the source table's
        // tablespace.
        if (tablespaceName != null && ! tablespaceName.isEmpty()) {
            setTablespaceName(tablespaceName);
        } else {
            // no default tablespace name given in the options, use the one of the source table
            String srcTablespaceName = getSrcTableSpaceName(context.getSource());
            // If neither the options nor the source supply a name, the tablespace name stays at
            // the model's default.
            if (srcTablespaceName != null) {
                setTablespaceName(srcTablespaceName);
            }
        }

        // set other properties
        setAdditionalProperties(context);
    }

    /**
     * Hook for subclasses; it runs after the tablespace name is settled.
     */
    protected void setAdditionalProperties(ITransformContext context) {
    }

    /**
     * Returns null here, which means no fallback; database-specific subclasses override it.
     */
    protected String getSrcTableSpaceName(Object object) {
        return null;
    }

    /**
     * @param value
     *            the pctfree to set
     */
    public void setPCTFree(int value) {
        // Writes to the properties of the model currently being built, so call it only during a
        // transform.
        TableProperties tableProp = (TableProperties) getProperties();
        tableProp.setPctFree(value);
    }

    protected void setTablespaceName(String name) {
        TableProperties tableProp = (TableProperties) getProperties();
        tableProp.setTablespaceName(name);
    }

    /**
     * set table name
     * @param srcTable
     * @param trgtTable
     */
    protected void setTrgtTableNameAttrib(PersistentTable srcTable, PersistentTable trgtTable) {
        String srcTableName = srcTable.getName();
        trgtTable.setName(srcTableName);
    }

    /**
     * set table schema attribute
     */
    protected void setTrgtTableSchemaAttrib(Schema schema, PersistentTable trgtTable) {
        trgtTable.setSchema(schema);
    }
}
