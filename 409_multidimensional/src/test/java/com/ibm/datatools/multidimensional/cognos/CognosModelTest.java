/*
 * Tests reading and writing business intelligence project files. A project XML is written to a
 * temporary folder, loaded through CognosModel.load into a multidimensional Model, saved through
 * CognosModel.save to a platform resource path, then loaded again, so the same checks run on the
 * imported model and on the round trip. The save path is resolved through the EMF platform
 * resource map, so each saving test first maps a project name to the temporary folder. Other tests
 * check that SQL text keeps its embedded column and table macros in order, that
 * MdmToCognosTransform keeps every package view reference, and that a file with a metadata root is
 * refused.
 */
package com.ibm.datatools.multidimensional.cognos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.DimensionType;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.MultidimensionalModelFactory;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.Statement;
import com.ibm.datamodels.multidimensional.StatementType;
import com.ibm.datatools.multidimensional.util.MDMException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A business intelligence model file imported into a multidimensional model, exported again and read back. */
class CognosModelTest {

    /**
     * Default XML namespace declared on each test project's root element, so every child element
     * written here is in that namespace.
     */
    private static final String NS = "http://www.ibm.com/datamodels/multidimensional/cognos";

    /**
     * JUnit makes a fresh temporary directory for each test and deletes it afterwards; every
     * written and exported file lives in it.
     */
    @TempDir
    Path dir;

    /**
     * Wraps a value in a localized name element, e.g. name("Sales") gives <name
     * locale="en">Sales</name>; the assertions show the loader turns it into the element's
     * getName() value.
     */
    private static String name(String value) {
        return "<name locale=\"en\">" + value + "</name>";
    }

    /** a project: a store dimension (its hierarchy's two levels), a measure dimension summing its amount, the scope between them */
    private static final String PROJECT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<project xmlns=\"" + NS + "\" name=\"SalesProject\" defaultLocale=\"en\">"
            + "<locales><locale>en</locale></locales>"
            + "<namespace>" + name("Sales")
            + "<dimension type=\"REGULAR\">" + name("Store")
            + "<hierarchy balanced=\"true\">" + name("Stores")
            + "<level>" + name("All stores") + "</level>"
            + "<level>" + name("Store level") + "<queryItem>" + name("STOREID") + "</queryItem></level>"
            + "</hierarchy></dimension>"
            + "<dimension type=\"MEASURE\">" + name("SalesFacts")
            + "<measure regularAggregate=\"SUM\">" + name("AMOUNT") + "</measure>"
            + "</dimension>"
            + "<scopeRelationship name=\"SalesFacts-Store\">"
            + "<left refobj=\"[Sales].[Store]\"/><right refobj=\"[Sales].[SalesFacts]\"/></scopeRelationship>"
            + "</namespace></project>\n";

    /**
     * Shared by the import and the round trip, so both must give the same structure. Dimension
     * order follows document order. The store level's query item becomes its first attribute. The
     * scope ends' refobj paths such as [Sales].[Store] must resolve to the very same Dimension
     * objects (assertSame), not to equal copies.
     */
    private static void assertSalesModel(Model model) {
        assertEquals("SalesProject", model.getName());
        assertEquals("en", model.getLocales().getLocale().get(0));
        Namespace sales = model.getNamespace();
        assertEquals("Sales", sales.getName());
        assertEquals(2, sales.getDimension().size());
        Dimension store = sales.getDimension().get(0);
        assertEquals("Store", store.getName());
        assertEquals(DimensionType.REGULAR, store.getType());
        Hierarchy stores = store.getHierarchy().get(0);
        assertEquals("Stores", stores.getName());
        assertTrue(stores.isBalanced());
        assertEquals("All stores", stores.getLevel().get(0).getName());
        assertEquals("Store level", stores.getLevel().get(1).getName());
        assertEquals("STOREID", stores.getLevel().get(1).getAttribute().get(0).getName());
        Dimension facts = sales.getDimension().get(1);
        assertEquals("SalesFacts", facts.getName());
        assertEquals(DimensionType.MEASURE, facts.getType());
        Measure amount = facts.getMeasure().get(0);
        assertEquals("AMOUNT", amount.getName());
        assertEquals(RegularAggregateType.SUM, amount.getRegularAggregate());
        ScopeRelationship scope = sales.getScopeRelationship().get(0);
        assertEquals("SalesFacts-Store", scope.getName());
        assertSame(store, scope.getLeft().getRefObject());
        assertSame(facts, scope.getRight().getRefObject());
    }

    @Test
    void modelFileImportedExportedAndReadBack() throws Exception {
        Path file = dir.resolve("sales.xml");
        Files.writeString(file, PROJECT);
        // Loads from a plain file system path, unlike the save below.
        Model model = CognosModel.load(file.toString());
        assertSalesModel(model);

        // Maps the platform resource project bi to the temp folder, with a trailing separator so
        // that child paths append to it; /bi/exported.xml then lands as dir/exported.xml. The map
        // is static, so the entry stays after the test.
        EcorePlugin.getPlatformResourceMap().put("bi", URI.createFileURI(dir.toFile().getAbsolutePath() + File.separator));
        CognosModel.save(model, "/bi/exported.xml");
        File exported = dir.resolve("exported.xml").toFile();
        assertTrue(exported.isFile());
        // Reloads the export and runs the same checks, so anything the export drops or reorders
        // fails here.
        assertSalesModel(CognosModel.load(exported.getAbsolutePath()));
    }

    @Test
    void querySubjectSqlKeepsItsMacrosInOrder() throws Exception {
        // the SQL text with its column and table macros, as mixed content
        Path file = dir.resolve("stores.xml");
        // The sql element holds text interleaved with column and table child elements, which the
        // model must keep as mixed content.
        Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<project xmlns=\"" + NS + "\" name=\"Stores\"><locales/><namespace>" + name("Stores")
                + "<querySubject>" + name("STORE") + "<definition><dbQuery><sql type=\"NATIVE\">select <column>CITY</column> from <table>STORE</table></sql>"
                + "</dbQuery></definition></querySubject></namespace></project>\n");
        Model model = CognosModel.load(file.toString());
        EcorePlugin.getPlatformResourceMap().put("stores", URI.createFileURI(dir.toFile().getAbsolutePath() + File.separator));
        CognosModel.save(model, "/stores/exported.xml");
        // Only the reimported model is checked, so the assertions cover import, export and
        // reimport together.
        Model read = CognosModel.load(dir.resolve("exported.xml").toString());

        Entity store = read.getNamespace().getEntity().get(0);
        assertEquals("STORE", store.getName());
        Statement sql = store.getDefinition().getQuery().getStatement();
        assertEquals(StatementType.NATIVE, sql.getType());
        FeatureMap mixed = sql.getMixed();
        // Mixed entries come in document order: text "select ", column macro CITY, text " from ",
        // table macro STORE; getValue returns each entry's value, whether it is text or a macro.
        assertEquals(List.of("select ", "CITY", " from ", "STORE"), List.of(mixed.getValue(0), mixed.getValue(1), mixed.getValue(2), mixed.getValue(3)));
        // The same macros are also exposed as typed lists, one entry per macro element.
        assertEquals(List.of("CITY"), sql.getColumn());
        assertEquals(List.of("STORE"), sql.getTable());
    }

    @Test
    void packageKeepsEveryViewReference() {
        // Fully qualified because a bare Package would clash with java.lang.Package.
        com.ibm.datamodels.multidimensional.Package pkg = MultidimensionalModelFactory.eINSTANCE.createPackage();
        pkg.getDefinition().addAll(List.of("[Sales]", "[Stores]"));
        // Both definition entries must reach the transformed package's viewref list, in the same
        // order.
        assertEquals(List.of("[Sales]", "[Stores]"), MdmToCognosTransform.transform(pkg).getDefinition().getViewref());
    }

    @Test
    void fileOfAnotherKindIsRefused() throws Exception {
        Path other = dir.resolve("other.xml");
        Files.writeString(other, "<?xml version=\"1.0\"?><metadata/>");
        // A well-formed file whose root is metadata, not project, must make load throw
        // MDMException rather than return a model.
        assertThrows(MDMException.class, () -> CognosModel.load(other.toString()));
    }
}
