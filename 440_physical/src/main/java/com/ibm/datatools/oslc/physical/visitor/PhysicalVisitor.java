/*
 * Turns the elements of a physical data model (database, schema, table, view, column, unique and
 * check constraints, foreign key, index, trigger) into RDF resources typed with the SQL
 * vocabulary. Each visit method obtains its resource through findCreateResource, keyed by the
 * element's RDF type and id, adds the properties specific to that element kind, then adds title,
 * identifier and description through setCommonProperties and returns the resource. The foreign-key
 * visit also links to referenced constraint, index and table resources obtained through the same
 * lookup. Only the database visit records a modification stamp.
 */
package com.ibm.datatools.oslc.physical.visitor;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.client.eclipse.util.EclipseClientUtil;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.domain.IOSLCDomain;
import com.ibm.datatools.oslc.physical.rdf.RDFCheckConstraint;
import com.ibm.datatools.oslc.physical.rdf.RDFColumn;
import com.ibm.datatools.oslc.physical.rdf.RDFDatabase;
import com.ibm.datatools.oslc.physical.rdf.RDFForeignKey;
import com.ibm.datatools.oslc.physical.rdf.RDFIndex;
import com.ibm.datatools.oslc.physical.rdf.RDFSchema;
import com.ibm.datatools.oslc.physical.rdf.RDFTable;
import com.ibm.datatools.oslc.physical.rdf.RDFTrigger;
import com.ibm.datatools.oslc.physical.rdf.RDFUniqueConstraint;
import com.ibm.datatools.oslc.physical.rdf.RDFView;
import com.ibm.datatools.oslc.physical.util.PhysicalUtil;

/**
 * Basic physical visitor class
 * 
 */
public class PhysicalVisitor implements IPhysicalVisitor {

    @Override
    public Resource visit(RDFDatabase db, IRDFModel rdfModel, Resource r){
        // The database becomes a DatabaseCatalog resource carrying version, vendor and model name,
        // in addition to the common properties.
        Resource resource = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#DatabaseCatalog", db.getId());
        // add properties
        rdfModel.addStringProperty(resource, "http://open-services.net/ns/am/sql#version", db.getVersion());
        rdfModel.addStringProperty(resource, "http://open-services.net/ns/am/sql#vendor", db.getVendor());
        rdfModel.addStringProperty(resource, "http://datatools.im.ibm.com/ns/oslc/data#modelName", db.getModelName());
        setCommonProperties(rdfModel, resource, db);
        // Unlike the string properties, the modification stamp is attached with Jena's addLiteral,
        // so the literal is built from the value returned for the underlying element rather than
        // passed through addStringProperty.
        resource.addLiteral(rdfModel.createProperty(IOSLCDomain.MODIFIED), EclipseClientUtil.getModificationStamp(db.getElement()));
        return resource;
    }

    @Override
    public Resource visit(RDFSchema schema, IRDFModel rdfModel, Resource r){
        Resource resource = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#Schema", schema.getId());
        setCommonProperties(rdfModel, resource, schema);
        return resource;
    }

    @Override
    public Resource visit(RDFTable table, IRDFModel rdfModel, Resource r){
        Resource resource = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#Table", table.getId());
        setCommonProperties(rdfModel, resource, table);
        return resource;
    }

    @Override
    public Resource visit(RDFView view, IRDFModel rdfModel, Resource r){
        Resource resource = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#View", view.getId());
        // The view's SQL text is stored under the same body property that a trigger uses for its
        // action statement.
        rdfModel.addStringProperty(resource, "http://open-services.net/ns/am/sql#body", view.getSQLBody());
        setCommonProperties(rdfModel, resource, view);
        return resource;
    }

    @Override
    public Resource visit(RDFColumn column, IRDFModel rdfModel, Resource r){
        Resource resource = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#Column", column.getId());
        // The column datatype is added as a plain string property.
        rdfModel.addStringProperty(resource, "http://open-services.net/ns/am/sql#datatype", column.getDatatype());
        setCommonProperties(rdfModel, resource, column);
        return resource;
    }

    @Override
    public Resource visit(RDFUniqueConstraint constraint, IRDFModel rdfModel, Resource r){
        Resource resource = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#UniqueConstraint", constraint.getId());
        // addLiteral with a boolean gives a typed boolean literal, so primaryKey reads as true or
        // false rather than as text.
        resource.addLiteral(rdfModel.createProperty("http://open-services.net/ns/am/sql#primaryKey"), constraint.isPrimaryKey());
        setCommonProperties(rdfModel, resource, constraint);
        return resource;
    }

    @Override
    public Resource visit(RDFForeignKey fk, IRDFModel rdfModel, Resource r){
        Resource resource = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#ForeignKey", fk.getId());
        // A referenced unique constraint takes precedence; the referenced index is only looked up
        // when the constraint id is null. When both are null, the foreign key gets neither
        // referencedConstraint nor referencedIndex.
        String ukId = fk.getReferencedConstrainId();
        if (ukId != null){
            // The referenced constraint is resolved with the same parent resource r and the
            // UniqueConstraint type that the unique-constraint visit uses, so both go through the
            // same type-and-id lookup.
            Resource uk = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#UniqueConstraint", ukId);
            rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#referencedConstraint", uk);
        } else {
            String indId = fk.getReferencedIndexId();
            if (indId != null){
                // The index lookup uses the Index type, matching the type used when an index
                // itself is visited.
                Resource ind = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#Index", indId);
                rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#referencedIndex", ind);
            }
        }
        // The referenced table is handled independently of the constraint or index branch, so a
        // foreign key can carry both a referencedConstraint (or referencedIndex) and a
        // referencedTable link.
        String tableId = fk.getReferencedTableId();
        if (tableId != null){
            Resource table = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#Table", tableId);
            rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#referencedTable", table);
        }
        // In every visit method, common properties are added after the type-specific ones.
        setCommonProperties(rdfModel, resource, fk);
        return resource;
    }

    @Override
    public Resource visit(RDFIndex index, IRDFModel rdfModel, Resource r){
        Resource resource = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#Index", index.getId());
        setCommonProperties(rdfModel, resource, index);
        return resource;
    }

    @Override
    public Resource visit(RDFCheckConstraint ck, IRDFModel rdfModel, Resource r){
        Resource resource = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#CheckConstraint", ck.getId());
        rdfModel.addStringProperty(resource, "http://open-services.net/ns/am/sql#predicate", ck.getPredicate());
        setCommonProperties(rdfModel, resource, ck);
        return resource;
    }

    @Override
    public Resource visit(RDFTrigger trigger, IRDFModel rdfModel, Resource r){
        Resource resource = findCreateResource(rdfModel, r, "http://open-services.net/ns/am/sql#Trigger", trigger.getId());
        rdfModel.addStringProperty(resource, "http://open-services.net/ns/am/sql#body", trigger.getActionStatement());
        setCommonProperties(rdfModel, resource, trigger);
        return resource;
    }

    /**
     * Set common properties to the resource
     * @param rdfModel the RDF model
     * @param resource the RDF resource
     * @param element the physical element
     */
    protected void setCommonProperties(IRDFModel rdfModel, Resource resource, IPhysicalElement element){
        // These three properties are shared by every element kind, which is why each visit method
        // calls this method instead of adding them itself.
        rdfModel.addStringProperty(resource, IOSLCDomain.DC_TITLE, element.getName());
        // The identifier property repeats the id that was also used to find or create the
        // resource.
        rdfModel.addStringProperty(resource, IOSLCDomain.IDENTIFIER, element.getId());
        rdfModel.addStringProperty(resource, IOSLCDomain.DC_DESCRIPTION, element.getDescription());
    }

    /**
     * Find or create a RDF resource using a RDF "type" and identifier
     * 
     * @param rdfModel
     *            the RDF model
     * 
     * @param r
     *            the RDF resource
     * @param type
     *            the RDF "type"
     * @param id
     *            the identifier
     * 
     * @return the found or created RDF resource
     */
    protected Resource findCreateResource(IRDFModel rdfModel, Resource r, String type, String id) {

        // All lookups go through this single protected method, so a subclass can override it to
        // change how every visit method, including the foreign-key references, finds or creates
        // resources.
        return PhysicalUtil.findCreateResource(rdfModel, r, type, id);
    }
}
