/*
 * Checks that a FieldVolumetrics extension attached to a column has one owning SQL object at a
 * time, and that its average length and owner survive an XMI save and reload.
 */
package com.ibm.db.models.volumetrics;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VolumetricsModelTest {

	@Test
	void columnVolumetricsStayWithTheirColumnThroughXmi(@TempDir Path dir) throws Exception {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("NAME");
		FieldVolumetrics fv = VolumetricsFactory.eINSTANCE.createFieldVolumetrics();
		fv.setAverageLength(24);
		// Adding to the column's extensions list sets the inverse end, so getSQLObject returns the
		// column without a separate set call.
		column.getExtensions().add(fv);
		assertSame(column, fv.getSQLObject());

		// an extension belongs to one object: setting its owner takes it from the other's extensions
		Column other = SQLTablesFactory.eINSTANCE.createColumn();
		fv.setSQLObject(other);
		assertTrue(column.getExtensions().isEmpty());
		assertSame(fv, other.getExtensions().get(0));

		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(dir.toFile(), "column.xmi").getAbsolutePath());
		Resource out = rs.createResource(uri);
		// Only other is saved as root; fv goes along as its contained extension, and the second
		// resource set reloads both from the file.
		out.getContents().add(other);
		out.save(null);

		ResourceSet rs2 = new ResourceSetImpl();
		rs2.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Column loaded = (Column) rs2.getResource(uri, true).getContents().get(0);
		FieldVolumetrics loadedFv = (FieldVolumetrics) loaded.getExtensions().get(0);
		// The value 24 comes back from the file, and the loaded extension points to the loaded
		// column, not the one built here.
		assertEquals(24, loadedFv.getAverageLength());
		assertSame(loaded, loadedFv.getSQLObject());
	}
}
