package com.ibm.datatools.transform.ldm.uml2.utils.ml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.transform.ldm.uml2.l10n.LdmToUmlTransformMessages;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.jupiter.api.Test;

/**
 * The import of model libraries into a generated UML model: the library chosen in the model library dialog (here
 * UML2's deployed primitive types) is imported by the model; a file that is no model library is refused, and a
 * cancelled dialog imports nothing.
 */
class ImportModelLibraryHelperTest {

	private static void controls(Control c, List<Control> out) {
		out.add(c);
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren())
				controls(child, out);
	}

	private static <T extends Control> T find(Shell shell, Class<T> type, String text) {
		List<Control> all = new ArrayList<Control>();
		controls(shell, all);
		for (Control c : all)
			if (type.isInstance(c) && (text == null || (c instanceof Button && text.equals(((Button) c).getText()))))
				return type.cast(c);
		throw new AssertionError(text);
	}

	private static Shell shell(Display display, String title) {
		for (Shell s : display.getShells())
			if (!s.isDisposed() && s.isVisible() && title.equals(s.getText()))
				return s;
		return null;
	}

	private static void press(Button button) {
		button.notifyListeners(SWT.Selection, null);
	}

	/** Runs the step on the dialog of that title once it is open. */
	private static void whenOpen(Display display, String title, java.util.function.Consumer<Shell> step) {
		display.timerExec(100, () -> {
			Shell s = shell(display, title);
			if (s == null)
				whenOpen(display, title, step);
			else
				step.accept(s);
		});
	}

	@Test
	void theLibraryChosenIsImported() throws Exception {
		// UML2's resources (profiles, libraries, metamodels) where the workbench's URI mappings would put them
		String lib = getClass().getClassLoader().getResource("libraries/UMLPrimitiveTypes.library.uml").toString();
		String root = lib.substring(0, lib.length() - "libraries/UMLPrimitiveTypes.library.uml".length());
		for (String folder : new String[] { "libraries", "profiles", "metamodels" })
			URIConverter.URI_MAP.put(URI.createURI("pathmap://UML_" + folder.toUpperCase() + "/"), URI.createURI(root + folder + "/"));
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		EPackage.Registry.INSTANCE.put(UMLPackage.eNS_URI, UMLPackage.eINSTANCE);
		// the dialog sets its help on the workbench, which is not started here: an instance no constructor ran for
		if (!PlatformUI.isWorkbenchRunning()) {
			Field instance = Workbench.class.getDeclaredField("instance");
			instance.setAccessible(true);
			if (instance.get(null) == null) {
				Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
				unsafe.setAccessible(true);
				Object u = unsafe.get(null);
				instance.set(null, u.getClass().getMethod("allocateInstance", Class.class).invoke(u, Workbench.class));
			}
		}
		Display display = Display.getDefault();
		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName("Sales"); //$NON-NLS-1$
		ImportModelLibraryHelper helper = new ImportModelLibraryHelper(model);
		String title = LdmToUmlTransformMessages.SelectModelLibraryDialog_Title;

		// the first deployed library is chosen when the dialog opens
		whenOpen(display, title, s -> press(find(s, Button.class, IDialogConstants.OK_LABEL)));
		org.eclipse.uml2.uml.Package imported = helper.doRun(false);
		assertEquals("UMLPrimitiveTypes", imported.getName()); //$NON-NLS-1$
		assertTrue(model.getImportedPackages().contains(imported));

		// a UML model that is no library, given as a file: refused with an error, the dialog stays open, then cancelled
		File plain = File.createTempFile("plain", ".uml"); //$NON-NLS-1$ //$NON-NLS-2$
		plain.deleteOnExit();
		Resource r = new ResourceSetImpl().createResource(URI.createFileURI(plain.getAbsolutePath()));
		Model other = UMLFactory.eINSTANCE.createModel();
		other.setName("NotALibrary"); //$NON-NLS-1$
		r.getContents().add(other);
		r.save(null);
		String[] refused = new String[1];
		whenOpen(display, title, s -> {
			Button file = find(s, Button.class, LdmToUmlTransformMessages.SelectModelLibraryDialog_FileRadioButton_Text);
			find(s, Button.class, LdmToUmlTransformMessages.SelectModelLibraryDialog_DeployedLibraryRadioButton_Text).setSelection(false);
			file.setSelection(true);
			press(file);
			List<Control> all = new ArrayList<Control>();
			controls(s, all);
			Text path = null;
			for (Control c : all)
				if (c instanceof Text && c.isEnabled())
					path = (Text) c;
			path.setText(plain.getAbsolutePath());
			// the error shown on OK is closed, then the dialog is cancelled
			display.timerExec(300, () -> {
				for (Shell e : display.getShells())
					if (e != s && !e.isDisposed() && e.isVisible()) {
						refused[0] = e.getText();
						e.close();
					}
				display.timerExec(100, () -> press(find(s, Button.class, IDialogConstants.CANCEL_LABEL)));
			});
			press(find(s, Button.class, IDialogConstants.OK_LABEL));
		});
		assertNull(helper.doRun(false));
		assertEquals(LdmToUmlTransformMessages.SelectModelLibraryDialog_ErrDialogBox_Title, refused[0]);
		assertEquals(1, model.getImportedPackages().size());
	}
}
