/*
 * Two tests cover the Filters section of logical IE diagrams. The first checks
 * DiagramIELogicalFilter by diagram kind. It then writes a three-domain XMI file, registers it as
 * a datatypeResourceDefinition contribution in a private extension registry, and reads
 * DiagramIELogicalFiltering's data type list back. The second builds the section's generalization
 * set group in a live shell and compares the screen pixels of its ticked box with those of a plain
 * ticked SWT check button.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.properties;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Filters section of logical IE diagrams: its filter takes logical IE diagrams only, and it
 * offers the logical data types to filter attributes by, and its ticked boxes are drawn ticked.
 */
class DiagramIELogicalFilteringTest {

	/**
	 * JUnit supplies a fresh temporary directory to each test and removes it afterwards.
	 */
	@TempDir
	File dir;

	/**
	 * Only the kind varies between the diagrams built here; the notation is always crow-foot.
	 */
	private static DataDiagram diagram(DataDiagramKind kind) {
		DataDiagram d = DatanotationFactory.eINSTANCE.createDataDiagram();
		d.setNotation(DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		d.setKind(kind);
		return d;
	}

	@Test
	void logicalDiagramsFilteredByTheLogicalDataTypes() throws Exception {
		DiagramIELogicalFilter filter = new DiagramIELogicalFilter();
		assertTrue(filter.select(diagram(DataDiagramKind.LOGICAL_LITERAL)));
		assertFalse(filter.select(diagram(DataDiagramKind.PHYSICAL_LITERAL)));

		// the logical data types: the domains of the registered data type resource
		File types = new File(dir, "types.xmi"); //$NON-NLS-1$
		// A file URI is used so the path written into the registry contribution can load the same
		// resource back.
		Resource resource = new XMIResourceImpl(URI.createFileURI(types.getAbsolutePath()));
		// The names are written as VARCHAR, INTEGER, DATE, so the expected DATE, INTEGER, VARCHAR
		// result shows that the list comes back sorted.
		for (String name : new String[] { "VARCHAR", "INTEGER", "DATE" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			AtomicDomain domain = LogicalDataModelFactory.eINSTANCE.createAtomicDomain();
			domain.setName(name);
			resource.getContents().add(domain);
		}
		resource.save(null);
		Object token = new Object();
		// The same token serves as master and user token, and addContribution below must be given
		// it to be accepted.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The point is declared under contributor com.ibm.datatools.logical, which makes its full
		// id com.ibm.datatools.logical.datatypeResourceDefinition, matching the point attribute of
		// the extension.
		String xml = "<plugin><extension-point id=\"datatypeResourceDefinition\" name=\"types\"/>" //$NON-NLS-1$
				+ "<extension point=\"com.ibm.datatools.logical.datatypeResourceDefinition\"><datatypeResource resourceName=\"" //$NON-NLS-1$
				+ URI.createFileURI(types.getAbsolutePath()) + "\"/></extension></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.datatools.logical"), false, null, null, token); //$NON-NLS-1$
		// Installing the private registry as the default makes registry lookups in the code under
		// test see this contribution.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		// A DataToolsPlugin is constructed only when getDefault returns null, as it does outside a
		// workbench.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		// An anonymous subclass reaches getDataTypeList, which the test could not call from
		// outside.
		String[] offered = new DiagramIELogicalFiltering() {
			String[] types() {
				return getDataTypeList();
			}
		}.types();
		assertArrayEquals(new String[] { "DATE", "INTEGER", "VARCHAR" }, offered); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** The box of a check button (its first 20 pixels) as drawn on the screen. */
	private static int[] box(Display display, Button button) {
		// The button's top-left corner in screen coordinates is what copyArea copies from.
		Point at = button.toDisplay(0, 0);
		int height = button.getSize().y;
		// The image is 20 pixels wide and as tall as the button; copying from a display GC
		// captures what is on screen, so the shell must be open and painted first.
		Image image = new Image(display, 20, height);
		GC gc = new GC(display);
		gc.copyArea(image, at.x, at.y);
		gc.dispose();
		int[] pixels = new int[20 * height];
		image.getImageData().getPixels(0, 0, pixels.length, pixels, 0);
		image.dispose();
		return pixels;
	}

	@Test
	void theTickedGeneralizationSetNameBoxIsDrawnTicked() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		// The page composite comes from the tabbed property sheet widget factory, so the section
		// sits on the same kind of parent the property sheet gives it.
		Composite page = new TabbedPropertySheetWidgetFactory().createComposite(shell);
		page.setLayout(new FillLayout());
		Composite container = new Composite(page, SWT.NONE);
		container.setLayout(new FillLayout());
		DiagramIELogicalFiltering section = new DiagramIELogicalFiltering();
		Group group = section.createGeneralizationSetGroup(container);
		section.createShowGSNameButton(container, group);
		// Relies on the show-name button being the group's first child once createShowGSNameButton
		// has run.
		Button ticked = (Button) group.getChildren()[0];
		// The reference button is a plain SWT check box in the same group with the same text,
		// ticked, so only the way the box is drawn can differ.
		Button platform = new Button(group, SWT.CHECK);
		platform.setText(ticked.getText());
		platform.setSelection(true);
		shell.setSize(400, 200);
		shell.open();
		Display display = shell.getDisplay();
		// Dispatches events for one second, sleeping 20 ms whenever the queue is empty, so both
		// buttons are painted before they are captured.
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				Thread.sleep(20);
			}
		}
		try {
			// Equal pixel arrays mean the section's ticked box looks exactly like a ticked
			// platform check box.
			assertArrayEquals(box(display, platform), box(display, ticked));
		} finally {
			shell.dispose();
		}
	}
}
