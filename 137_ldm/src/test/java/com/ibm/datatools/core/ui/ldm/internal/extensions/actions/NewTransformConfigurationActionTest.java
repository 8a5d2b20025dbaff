/*
 * Saves a transformation configuration through the real New Transformation Configuration wizard
 * and then runs it. A provider in this test accepts only lists of logical packages and records
 * each source it runs on in the static runs list. Setup maps the platform project "configs" onto a
 * temporary directory, so models and saved configurations are real files there. The wizard helper
 * builds the dialog without opening it, and the texts helper finds its text fields by position. A
 * second test shows that the wizard refuses to finish when no transformation accepts the
 * selection.
 */
package com.ibm.datatools.core.ui.ldm.internal.extensions.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.AbstractTransformationProvider;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.internal.config.TransformConfiguration;
import com.ibm.xtools.transform.ui.internal.wizards.newConfig.NewTransformationConfigurationWizard;

/**
 * New Transformation Configuration: its wizard saves a configuration of the selected logical package and a
 * transformation that accepts it, and the saved configuration runs that transformation on the package.
 */
class NewTransformConfigurationActionTest {

	/** The sources of each run of the test transformation (registered by the test plugin.xml). */
	static final List<Object> runs = new ArrayList<>();

	/**
	 * canAccept casts the context source to a List, so the source must be a list; allMatch is true
	 * for an empty list, so an empty source would be accepted.
	 */
	public static class PackagesProvider extends AbstractTransformationProvider {
		public AbstractTransform createTransformation(ITransformationDescriptor descriptor) {
			return new AbstractTransform(descriptor) {
				public boolean canAccept(ITransformContext context) {
					return ((List<?>) context.getSource()).stream().allMatch(s -> s instanceof Package);
				}

				public void execute(ITransformContext context) {
					// Records the source list itself, so a test can read the package the
					// transformation received; the list is static and must be cleared before each
					// run is counted.
					runs.add(context.getSource());
				}
			};
		}
	}

	/**
	 * Static, so one directory serves both tests and the "configs" project mapping made once in
	 * setup.
	 */
	@TempDir
	static Path dir;

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
		// The trailing slash makes the mapped URI a folder, so
		// platform:/resource/configs/Sales.ldm resolves to Sales.ldm inside the temporary
		// directory instead of replacing its last segment.
		EcorePlugin.getPlatformResourceMap().put("configs", URI.createFileURI(dir.toFile().getAbsolutePath() + "/")); //$NON-NLS-1$ //$NON-NLS-2$
		// putIfAbsent keeps any factory already registered for .ldm files.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent("ldm", new XMIResourceFactoryImpl()); //$NON-NLS-1$
	}

	/** The wizard the action opens, on a selection, shown in a dialog. */
	private static WizardDialog wizard(Object selected) {
		Shell shell = new Shell(Display.getDefault());
		NewTransformationConfigurationWizard wiz = new NewTransformationConfigurationWizard();
		// Passing a null workbench is enough here because the selection alone gives the wizard its
		// source.
		wiz.init(null, new StructuredSelection(selected));
		WizardDialog dialog = new WizardDialog(shell, wiz);
		// create builds the pages and their controls without opening the dialog, so the test can
		// drive the fields without blocking on an event loop.
		dialog.create();
		return dialog;
	}

	/**
	 * Returns only direct Text children, in creation order; the tests rely on index 0 being the
	 * name field and index 1 the folder field.
	 */
	private static List<Text> texts(Composite area) {
		List<Text> texts = new ArrayList<>();
		for (Control control : area.getChildren()) {
			if (control instanceof Text) {
				texts.add((Text) control);
			}
		}
		return texts;
	}

	@Test
	void savedConfigurationRunsItsTransformation() throws Exception {
		Resource model = new ResourceSetImpl().createResource(URI.createPlatformResourceURI("/configs/Sales.ldm", true)); //$NON-NLS-1$
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		pkg.setName("Sales"); //$NON-NLS-1$
		model.getContents().add(pkg);
		// The model must exist as a file so that the saved configuration can point to it and the
		// run can load the package back.
		model.save(null);

		WizardDialog dialog = wizard(pkg);
		NewTransformationConfigurationWizard wiz = (NewTransformationConfigurationWizard) dialog.getCurrentPage().getWizard();
		List<Text> texts = texts((Composite) dialog.getCurrentPage().getControl());
		// The folder defaults to the project holding the selected model.
		assertEquals("/configs", texts.get(1).getText()); // saved beside the model //$NON-NLS-1$
		assertFalse(wiz.canFinish()); // no name yet
		texts.get(0).setText("toPackages"); //$NON-NLS-1$
		assertTrue(wiz.canFinish());
		assertTrue(wiz.performFinish());
		dialog.close();

		// The configuration file is named after the typed name with the .tc extension.
		assertTrue(new File(dir.toFile(), "toPackages.tc").isFile()); //$NON-NLS-1$
		runs.clear();
		IStatus status = TransformConfiguration.execute(URI.createPlatformResourceURI("/configs/toPackages.tc", true)); //$NON-NLS-1$
		assertTrue(status.isOK(), status.getMessage());
		assertEquals(1, runs.size());
		// The package arrives as the first element of the source list, loaded back from the saved
		// model, so only its name can be compared.
		Package read = (Package) ((List<?>) runs.get(0)).get(0);
		assertEquals("Sales", read.getName()); //$NON-NLS-1$
	}

	@Test
	void nothingToSaveWhenNoTransformationAcceptsTheSelection() {
		Resource model = new ResourceSetImpl().createResource(URI.createPlatformResourceURI("/configs/Tables.ldm", true)); //$NON-NLS-1$
		// A table is not a Package, so the test provider's canAccept is false for this selection;
		// the model does not need to be saved for that check.
		model.getContents().add(SQLTablesFactory.eINSTANCE.createPersistentTable());
		WizardDialog dialog = wizard(model.getContents().get(0));
		texts((Composite) dialog.getCurrentPage().getControl()).get(0).setText("tables"); //$NON-NLS-1$
		assertFalse(dialog.getCurrentPage().getWizard().canFinish());
		// Besides refusing to finish, the page must say why through an error message.
		assertTrue(dialog.getCurrentPage().getErrorMessage() != null);
		dialog.close();
	}
}
