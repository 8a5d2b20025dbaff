/*
 * Builds a transform from physical data model elements to MDM by registering one rule per source
 * element kind: databases, schemas, tables and data diagrams. Both constructors finish the base
 * setup and then run the same registration, so the transform gets the same four rules whichever
 * way it is built. Each kind is named by its EMF class, taken from the package singletons, and
 * handed with its rule to the inherited addByKind.
 */
package com.ibm.datatools.transform.pdm.mdm.transforms;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.pdm.mdm.rules.DatabaseRule;
import com.ibm.datatools.transform.pdm.mdm.rules.DiagramRule;
import com.ibm.datatools.transform.pdm.mdm.rules.SchemaRule;
import com.ibm.datatools.transform.pdm.mdm.rules.TableRule;
import com.ibm.datatools.transform.pdm.transforms.PDMKindTransform;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;

public class PdmToMdmTransform
        extends PDMKindTransform
{
    public static final String ID = "com.ibm.datatools.transform.pdm.mdm";

    /**
     * Constructor from base class
     * 
     * @param desc
     *            Transformation ITransformationDescriptor descriptor
     */
    public PdmToMdmTransform(ITransformationDescriptor desc)
    {
        super(desc);

        // Java requires super to run first, so the rules are only added once the base part exists.
        initializeTransform();
    }

    /**
     * Constructor from a transformation id
     * 
     * @param id
     *            Transformation id
     */
    public PdmToMdmTransform(String id)
    {
        super(id);

        // The same registration as the descriptor constructor, so both paths end with identical
        // rules.
        initializeTransform();
    }

    private void initializeTransform()
    {
        // The package singletons supply the EMF classes that serve as the keys for each rule.
        SQLSchemaPackage pdm = SQLSchemaPackage.eINSTANCE;
        SQLTablesPackage tab = SQLTablesPackage.eINSTANCE;
        DatanotationPackage dn = DatanotationPackage.eINSTANCE;
        addByKind(pdm.getDatabase(), new DatabaseRule());
        addByKind(pdm.getSchema(), new SchemaRule());
        addByKind(tab.getTable(), new TableRule());
        addByKind(dn.getDataDiagram(), new DiagramRule());
    }
}
