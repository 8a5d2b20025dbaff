/*
 * Drives the Print property section of an ER diagram with real SWT widgets. The shared setup gives
 * the plug-in a bundle. Each diagram test opens a diagram through ERDiagramEditPartsTest, gives
 * its edit part a VirtualPageBreaks object and a preference store, builds the section on a mocked
 * property sheet page, then changes a widget and checks the diagram's annotation. The last test
 * builds only the controls and compares screen pixels, so it needs a real display. Each test
 * disposes its widget factory and shell in finally, so a failed assertion leaves no open shell
 * behind for the next test.
 */
package com.ibm.datatools.project.ui.rda.extensions.properties;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.internal.er.util.VirtualPageBreaks;
import com.ibm.datatools.project.ui.rda.extensions.Activator;
import com.ibm.datatools.project.ui.rda.extensions.util.resources.ResourceLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IDiagramPreferenceSupport;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** The Print tab of a physical data diagram: showing its virtual page breaks is kept on the diagram, and its ticked box is drawn ticked (Xvfb). */
class PrintPreferenceTest {

	/**
	 * Runs once before all tests; every test relies on the Activator shared instance and the
	 * bundle set here.
	 */
	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
		// the plug-in (its texts and icons are read through it)
		Activator activator = Activator.getDefault() != null ? Activator.getDefault() : new Activator();
		// The folder or jar that holds the compiled Activator class.
		URL location = Activator.class.getProtectionDomain().getCodeSource().getLocation();
		// A dynamic Bundle whose getEntry returns that location for any path, whose
		// getSymbolicName returns the plug-in ID, and whose other methods return false, 0 or null.
		// Primitive results must not be null, because a proxy that returns null for a primitive
		// type throws NullPointerException.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
						: "getSymbolicName".equals(method.getName()) ? Activator.PLUGIN_ID //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Plugin keeps its bundle in a private field, so the field is set through reflection on
		// the shared instance.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(activator, bundle);
	}

	/**
	 * Searches depth first for a check-style Button with exactly this text and returns the first
	 * one found, or null; the SWT.CHECK test skips push buttons that have the same text.
	 */
	private static Button checkBox(Composite parent, String text) {
		for (Control control : parent.getChildren()) {
			if (control instanceof Button && (control.getStyle() & SWT.CHECK) != 0 && text.equals(((Button) control).getText())) {
				return (Button) control;
			}
			if (control instanceof Composite) {
				Button found = checkBox((Composite) control, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	void showingVirtualPageBreaksIsKeptOnTheDiagram() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory widgets = new TabbedPropertySheetWidgetFactory();
		try {
			DiagramEditPart part = (DiagramEditPart) ERDiagramEditPartsTest.open(shell, diagram).getContents();
			// the page break helper the diagram edit part makes when the editor activates it
			Field breaks = ERDiagramEditPart.class.getDeclaredField("vpb"); //$NON-NLS-1$
			breaks.setAccessible(true);
			breaks.set(part, new VirtualPageBreaks(part));
			// the editor's diagram plug-in registers the store of its preferences hint
			PreferencesHint hint = ((IDiagramPreferenceSupport) part.getRoot()).getPreferencesHint();
			// Registers a store only when none exists, so a store registered earlier is kept.
			if (hint.getPreferenceStore() == null) {
				PreferencesHint.registerPreferenceStore(hint, new PreferenceStore());
			}
			// Only getWidgetFactory is stubbed; Mockito answers every other call with null, false
			// or zero.
			TabbedPropertySheetPage page = mock(TabbedPropertySheetPage.class);
			when(page.getWidgetFactory()).thenReturn(widgets);
			PrintPreference section = new PrintPreference();
			Composite area = new Composite(shell, SWT.NONE);
			// Controls come first, then input, then refresh; after refresh the widgets hold the
			// diagram's stored values, as the scale test shows with 50.
			section.createControls(area, page);
			section.setInput(null, new StructuredSelection(part));
			section.refresh();

			Button show = checkBox(area, ResourceLoader.DATATOOLS_ER_UI_DISPLAY_VIRTUAL_PAGE_BREAKS);
			assertNotNull(show);
			// setSelection called from code sends no selection event, so doSelection is called by
			// hand, as the listener would be.
			show.setSelection(true);
			section.doSelection(show);

			// The setting lives in an annotation with this source, and its detail DISPLAY VPB
			// holds the string true.
			EAnnotation layout = diagram.getEAnnotation("DISPLAY VIRTUAL PAGE BREAKS"); //$NON-NLS-1$
			assertNotNull(layout);
			assertEquals("true", layout.getDetails().get("DISPLAY VPB")); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			widgets.dispose();
			shell.dispose();
		}
	}

	/**
	 * Finds a Text by the value stored under the widget data key Name, searching depth first;
	 * returns null if no Text has it.
	 */
	private static Text field(Composite parent, String name) {
		for (Control control : parent.getChildren()) {
			if (control instanceof Text && name.equals(control.getData("Name"))) { //$NON-NLS-1$
				return (Text) control;
			}
			if (control instanceof Composite) {
				Text found = field((Composite) control, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	void aStoredScaleCanBeSetBackTo100() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		// a diagram saved with its page breaks shown at 50 percent
		EAnnotation saved = EcoreFactory.eINSTANCE.createEAnnotation();
		saved.setSource("DISPLAY VIRTUAL PAGE BREAKS"); //$NON-NLS-1$
		saved.getDetails().put("DISPLAY VPB", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		saved.getDetails().put("SCALING OPTION", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		saved.getDetails().put("SCALING VALUE", "50"); //$NON-NLS-1$ //$NON-NLS-2$
		// Added before the diagram is opened, so refresh loads 50 into the scale field.
		diagram.getEAnnotations().add(saved);
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory widgets = new TabbedPropertySheetWidgetFactory();
		try {
			DiagramEditPart part = (DiagramEditPart) ERDiagramEditPartsTest.open(shell, diagram).getContents();
			Field breaks = ERDiagramEditPart.class.getDeclaredField("vpb"); //$NON-NLS-1$
			breaks.setAccessible(true);
			breaks.set(part, new VirtualPageBreaks(part));
			PreferencesHint hint = ((IDiagramPreferenceSupport) part.getRoot()).getPreferencesHint();
			if (hint.getPreferenceStore() == null) {
				PreferencesHint.registerPreferenceStore(hint, new PreferenceStore());
			}
			TabbedPropertySheetPage page = mock(TabbedPropertySheetPage.class);
			when(page.getWidgetFactory()).thenReturn(widgets);
			PrintPreference section = new PrintPreference();
			Composite area = new Composite(shell, SWT.NONE);
			section.createControls(area, page);
			section.setInput(null, new StructuredSelection(part));
			section.refresh();

			// TS is the data name the section gives to its scale field.
			Text scale = field(area, "TS"); //$NON-NLS-1$
			assertEquals("50", scale.getText()); //$NON-NLS-1$
			scale.setText("100"); //$NON-NLS-1$
			// The new text is handed to the section through doModify, and the check then reads the
			// diagram's annotation rather than the widget.
			section.doModify(scale);

			assertEquals("100", diagram.getEAnnotation("DISPLAY VIRTUAL PAGE BREAKS").getDetails().get("SCALING VALUE")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} finally {
			widgets.dispose();
			shell.dispose();
		}
	}

	/** The box of a check button (its first 20 pixels) as drawn on the screen. */
	private static int[] box(Display display, Button button) {
		// Screen coordinates of the button's top-left corner; the copy reads from the display, so
		// the button must be showing and painted.
		Point at = button.toDisplay(0, 0);
		int height = button.getSize().y;
		// 20 pixels wide by the button's height, so a button 18 pixels high gives 360 values.
		Image image = new Image(display, 20, height);
		GC gc = new GC(display);
		gc.copyArea(image, at.x, at.y);
		gc.dispose();
		int[] pixels = new int[20 * height];
		// Pixel values come in the image's own format and are compared raw, so both boxes must be
		// drawn on the same screen.
		image.getImageData().getPixels(0, 0, pixels.length, pixels, 0);
		image.dispose();
		return pixels;
	}

	/**
	 * Builds the section on a composite from the widget factory, then adds a plain check button
	 * with the same text and state to the same parent, and requires the first 20 columns of screen
	 * pixels of the two buttons to match.
	 */
	@Test
	void theTickedDisplayVirtualPageBreaksBoxIsDrawnTicked() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory widgets = new TabbedPropertySheetWidgetFactory();
		try {
			TabbedPropertySheetPage page = mock(TabbedPropertySheetPage.class);
			when(page.getWidgetFactory()).thenReturn(widgets);
			// the section on the tabbed page's composite, as the Properties view gives it
			Composite area = widgets.createComposite(shell);
			new PrintPreference().createControls(area, page);
			Button ticked = checkBox(area, ResourceLoader.DATATOOLS_ER_UI_DISPLAY_VIRTUAL_PAGE_BREAKS);
			ticked.setSelection(true);
			// Sharing the parent gives it the same background and font, and its box is drawn in
			// the platform's ordinary way.
			Button platform = new Button(ticked.getParent(), SWT.CHECK);
			platform.setText(ticked.getText());
			platform.setSelection(true);
			// Makes the shell wide enough for both buttons to be on screen when the pixels are
			// copied.
			shell.setSize(900, 300);
			area.setSize(900, 300);
			shell.open();
			Display display = shell.getDisplay();
			// Events are dispatched for one second so the shell gets painted; when the queue is
			// empty the loop sleeps 20 ms instead of spinning.
			long end = System.currentTimeMillis() + 1000;
			while (System.currentTimeMillis() < end) {
				if (!display.readAndDispatch()) {
					Thread.sleep(20);
				}
			}
			// The plain button is the expected value and the section's box is the actual one.
			assertArrayEquals(box(display, platform), box(display, ticked));
		} finally {
			widgets.dispose();
			shell.dispose();
		}
	}
}
