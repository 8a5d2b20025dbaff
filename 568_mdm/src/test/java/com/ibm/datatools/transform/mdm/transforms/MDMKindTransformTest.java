package com.ibm.datatools.transform.mdm.transforms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.TransformContext;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A transform of element kinds run on a business intelligence model file: the file is loaded, the
 * model expanded into its namespace and that into its dimensions, and the rule added for the
 * dimension kind runs on each dimension.
 */
class MDMKindTransformTest {

	private static final String NS = "http://www.ibm.com/datamodels/multidimensional/cognos"; //$NON-NLS-1$

	@TempDir
	Path dir;

	@Test
	void kindRuleRunsOnEachDimensionOfTheModelFile() throws Exception {
		Path model = dir.resolve("sales.xml"); //$NON-NLS-1$
		Files.writeString(model, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" //$NON-NLS-1$
				+ "<project xmlns=\"" + NS + "\" name=\"Sales\"><locales/><namespace><name locale=\"en\">Sales</name>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<dimension><name locale=\"en\">Store</name></dimension>" //$NON-NLS-1$
				+ "<dimension type=\"MEASURE\"><name locale=\"en\">SalesFacts</name></dimension>" //$NON-NLS-1$
				+ "</namespace></project>"); //$NON-NLS-1$
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		final List<String> seen = new ArrayList<String>();
		MDMKindTransform transform = new MDMKindTransform("mdm.test"); //$NON-NLS-1$
		transform.addByKind(MultidimensionalModelPackage.eINSTANCE.getDimension(), new AbstractRule("mdm.test.dimension") { //$NON-NLS-1$
			protected Object createTarget(ITransformContext context) {
				seen.add(((Dimension) context.getSource()).getName());
				return null;
			}
		});
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class },
				(p, m, a) -> m.getName().equals("getLocation") ? new org.eclipse.core.runtime.Path(model.toString()) : null); //$NON-NLS-1$
		TransformContext context = TransformContext.forSource(null, transform, file);
		context.setPropertyValue("sourceModel", Integer.valueOf(0)); //$NON-NLS-1$
		transform.execute(context);

		assertEquals(List.of("Store", "SalesFacts"), seen); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
