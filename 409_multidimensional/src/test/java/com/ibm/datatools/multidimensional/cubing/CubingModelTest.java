/*
 * Tests the cubing metadata export. One test builds a multidimensional model in memory, puts its
 * dimensions in a child namespace named by MdmToCubingTransform.DimensionalView, sets it in
 * MDMModelUtil, saves it with CubingModel.save and reloads it with CubingModel.load. The reloaded
 * model is organised differently: the top namespace takes the data source's text and a child
 * namespace takes the external schema name. A second test calls
 * MdmToCubingTransform.createDimensionInfo directly to check which scope column each join side
 * takes. A third checks that a file with a project root is refused.
 */
package com.ibm.datatools.multidimensional.cubing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DimensionType;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.MultidimensionalModelFactory;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.cubing.AttributeJoinType;
import com.ibm.datatools.multidimensional.util.MDMException;
import com.ibm.datatools.multidimensional.util.MDMModelUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A multidimensional model exported as cubing metadata and read back. */
class CubingModelTest {

    private static final MultidimensionalModelFactory F = MultidimensionalModelFactory.eINSTANCE;

    @TempDir
    Path dir;

    /**
     * Builds an attribute whose name doubles as its external column name in table STORE of schema
     * SALES, e.g. attribute("CITY") maps to SALES, STORE, CITY.
     */
    private static Attribute attribute(String name) {
        Attribute att = F.createAttribute();
        att.setName(name);
        att.setExternalSchema("SALES");
        att.setExternalName(name);
        att.setExternalTable("STORE");
        return att;
    }

    /**
     * Refers to the dimension by its qualified name string, not by object; the assertSame calls
     * show that getRefObject resolves that name back to the dimension.
     */
    private static RelationshipEnd end(Dimension dim) {
        RelationshipEnd end = F.createRelationshipEnd();
        end.setRefobj(MDMModelUtil.getQualifiedName(dim));
        return end;
    }

    @Test
    void modelSavedAsCubingMetadataReadsBack() throws Exception {
        Model model = F.createModel();
        Namespace root = F.createNamespace();
        root.setName("Sales");
        model.setNamespace(root);
        // the data source names the exported schema
        DataSource source = F.createDataSource();
        source.setCmDataSource(F.createCmDataSource());
        // The data source's name is mixed text content; after reload it becomes the top
        // namespace's name, SALESDB, replacing the root name Sales.
        source.getCmDataSource().getMixed().add(FeatureMapUtil.createTextEntry("SALESDB"));
        model.getDataSource().add(source);
        Namespace view = F.createNamespace();
        // The dimensions go in this nested namespace under the root, named by the transform's
        // DimensionalView constant.
        view.setName(MdmToCubingTransform.DimensionalView);
        root.getNamespace().add(view);

        // a store dimension: its key attribute in the store level of its hierarchy
        Dimension store = F.createDimension();
        store.setName("Store");
        // Each dimension and the measure carry external schema SALES; after reload the schema
        // namespace is named SALES.
        store.setExternalSchema("SALES");
        store.setType(DimensionType.REGULAR);
        view.getDimension().add(store);
        store.getAttribute().add(attribute("CITY"));
        Hierarchy hier = F.createHierarchy();
        hier.setName("Stores");
        hier.setBalanced(true);
        store.getHierarchy().add(hier);
        Level all = F.createLevel();
        all.setName("All stores");
        hier.getLevel().add(all);
        Level level = F.createLevel();
        level.setName("Store level");
        hier.getLevel().add(level);
        Attribute key = attribute("STOREID");
        Role role = F.createRole();
        Name roleName = F.createName();
        // The _businessKey role marks STOREID as the level's key; the reload must keep that role
        // name on the attribute.
        roleName.setValue("_businessKey");
        role.getName().add(roleName);
        key.getRole().add(role);
        level.getAttribute().add(key);

        // the facts: a measure dimension summing its amount
        Dimension facts = F.createDimension();
        facts.setName("SalesFacts");
        facts.setExternalSchema("SALES");
        facts.setType(DimensionType.MEASURE);
        view.getDimension().add(facts);
        Measure amount = F.createMeasure();
        amount.setName("AMOUNT");
        amount.setExternalSchema("SALES");
        amount.setRegularAggregate(RegularAggregateType.SUM);
        facts.getMeasure().add(amount);

        ScopeRelationship scope = F.createScopeRelationship();
        scope.setName("SalesFacts-Store");
        scope.setLeft(end(store));
        scope.setRight(end(facts));
        // Both sides join on a column of the same name, STOREID.
        scope.setLeftColumn("STOREID");
        scope.setRightColumn("STOREID");
        view.getScopeRelationship().add(scope);
        // Confirms before saving that the name-based end resolves to the store object in the
        // in-memory model.
        assertSame(store, scope.getLeft().getRefObject());

        // Sets the model in MDMModelUtil's shared state before the save.
        MDMModelUtil.setModel(model);
        // Maps project cubes to the temp folder, so /cubes/sales.xml is written as dir/sales.xml.
        EcorePlugin.getPlatformResourceMap().put("cubes", URI.createFileURI(dir.toFile().getAbsolutePath() + File.separator));
        CubingModel.save(model, "/cubes/sales.xml");
        File file = dir.resolve("sales.xml").toFile();
        assertTrue(file.isFile());

        Model read = CubingModel.load(file.getAbsolutePath());
        assertEquals("SALESDB", read.getNamespace().getName());
        Namespace schema = read.getNamespace().getNamespace().get(0);
        assertEquals("SALES", schema.getName());
        Dimension readFacts = null;
        Dimension readStore = null;
        // Dimension order after reload isn't relied on: the MEASURE one is taken as facts and any
        // other as store. With more dimensions, the last of each kind would win.
        for (Dimension d : schema.getDimension()) {
            if (d.getType() == DimensionType.MEASURE) readFacts = d;
            else readStore = d;
        }
        assertNotNull(readFacts);
        assertEquals("SalesFacts", readFacts.getName());
        Measure readAmount = readFacts.getMeasure().get(0);
        assertEquals("AMOUNT", readAmount.getName());
        assertEquals(RegularAggregateType.SUM, readAmount.getRegularAggregate());

        // the store dimension: its hierarchy's all level, then the store level with its business key
        assertEquals("Store", readStore.getName());
        Hierarchy readHier = readStore.getHierarchy().get(0);
        assertTrue(readHier.isBalanced());
        assertEquals("All stores", readHier.getLevel().get(0).getName());
        Level readLevel = readHier.getLevel().get(1);
        assertEquals("Store level", readLevel.getName());
        Attribute readKey = readLevel.getAttribute().get(0);
        assertEquals("STOREID", readKey.getName());
        assertEquals("_businessKey", readKey.getRole().get(0).getName().get(0).getValue());

        // the facts reach the store through a scope relationship, its ends found by their names
        ScopeRelationship readScope = schema.getScopeRelationship().get(0);
        // Ends must resolve to the very objects found in the reloaded schema namespace, not to
        // copies.
        assertSame(readStore, readScope.getLeft().getRefObject());
        assertSame(readFacts, readScope.getRight().getRefObject());
    }

    @Test
    void factSideOfTheJoinTakesTheMeasureDimensionsColumn() {
        Dimension facts = F.createDimension();
        facts.setName("SalesFacts");
        Dimension store = F.createDimension();
        store.setName("Store");
        ScopeRelationship scope = F.createScopeRelationship();
        scope.setLeft(F.createRelationshipEnd());
        // The facts dimension is the left end here, so STORE_KEY, the left column, is the fact's
        // column.
        scope.getLeft().setRefObject(facts);
        scope.setRight(F.createRelationshipEnd());
        scope.getRight().setRefObject(store);
        scope.setLeftColumn("STORE_KEY");
        scope.setRightColumn("STOREID");

        // The first attribute join must take the scope's left column as its left reference and the
        // right column as its right, e.g. STORE_KEY on the left and STOREID on the right.
        AttributeJoinType join = (AttributeJoinType) MdmToCubingTransform.createDimensionInfo(scope, facts, store, true)
                .getJoin().getAttributeJoin().get(0);
        assertEquals("STORE_KEY", join.getLeftAttributeRef().getName());
        assertEquals("STOREID", join.getRightAttributeRef().getName());
    }

    @Test
    void fileOfAnotherKindIsRefused() throws Exception {
        Path other = dir.resolve("other.xml");
        Files.writeString(other, "<?xml version=\"1.0\"?><project/>");
        // A project root belongs to the business intelligence format, not to cubing; load must
        // throw MDMException.
        assertThrows(MDMException.class, () -> CubingModel.load(other.toString()));
    }
}
