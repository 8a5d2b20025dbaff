/*
 * Replaces three static singletons by reflection before the test and puts back each saved value in
 * finally: the accelerator plug-in's activator (given an empty preference store), the profile
 * manager's known profiles (set to none), and the workbench instance (one created without running
 * its constructor). A mart with one table, ORDERS, and its diagram are built in memory and shown
 * in a viewer on a real shell. An anonymous MartDiagramEditor supplies the database cache of a
 * proxy profile named SALESDB and the viewer's diagram edit part. The section creates its controls
 * on a composite, gets the editor and the diagram part as its selection, and refreshes; then the
 * text of every Text under the composite is checked for the N/A label and for the SALESDB name.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;
import org.objenesis.ObjenesisStd;

import com.ibm.datatools.aqt.Activator;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.MartDiagramTest;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPartFactory;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

/**
 * The Space Required tab of a mart: the mart's estimated size, and, where the accelerators of the mart's
 * connection can't be listed, that the memory available can't be determined for that connection.
 */
public class MartSpaceRequiredPropertyPageTest {

	@Test
	public void theTabShowsTheMartSizeAndTheConnectionWhoseMemoryIsUnknown() throws Exception {
		// Platform setup is called inside this single test rather than once per class.
		MartDiagramTest.platform();
		// the accelerator plug-in's preferences (no accelerator size chosen)
		Field plugin = Activator.class.getDeclaredField("plugin"); //$NON-NLS-1$
		plugin.setAccessible(true);
		// The current activator is saved so finally can put it back.
		Object activator = plugin.get(null);
		final IPreferenceStore preferences = new PreferenceStore();
		// Only getPreferenceStore is overridden; the new, empty store holds no values, so no
		// accelerator size is set.
		plugin.set(null, new Activator() {
			public IPreferenceStore getPreferenceStore() {
				return preferences;
			}
		});
		// no connection profile is known, so the accelerators of the mart's connection can't be listed
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles"); //$NON-NLS-1$
		profiles.setAccessible(true);
		// The known profiles are saved so finally can restore them.
		Object known = profiles.get(InternalProfileManager.getInstance());
		// An empty array, not null: the profile list exists and holds no profile.
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[0]);

		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		Resource model = new XMIResourceImpl(URI.createURI("mem:/space/default.mart")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(model);
		Mart mart = MartFactory.eINSTANCE.createMart();
		model.getContents().add(mart);
		Table table = MartFactory.eINSTANCE.createTable();
		table.setName("ORDERS"); //$NON-NLS-1$
		// One table is in the mart; no size has been estimated for it.
		mart.getTable().add(table);
		Diagram diagram = ViewService.createDiagram(mart, "Mart", MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
		Resource diagrams = new XMIResourceImpl(URI.createURI("mem:/space/default.mart_diagram")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(diagrams);
		diagrams.getContents().add(diagram);

		// the tab gives its controls the workbench's help: a workbench instance without its user interface
		Field workbench = Workbench.class.getDeclaredField("instance"); //$NON-NLS-1$
		workbench.setAccessible(true);
		// Objenesis makes the instance without calling Workbench's constructor, so its fields keep
		// their Java defaults; the section only needs some instance to be there.
		workbench.set(null, new ObjenesisStd().newInstance(Workbench.class));
		Shell shell = new Shell(Display.getDefault());
		// Made outside the try, so finally can dispose it together with the shell.
		final TabbedPropertySheetWidgetFactory widgets = new TabbedPropertySheetWidgetFactory();
		try {
			final DiagramGraphicalViewer viewer = new DiagramGraphicalViewer();
			viewer.createControl(shell);
			viewer.setEditDomain(new DiagramEditDomain(null));
			viewer.setRootEditPart(new DiagramRootEditPart());
			viewer.setEditPartFactory(new MartEditPartFactory());
			viewer.setContents(diagram);

			// The profile answers its name SALESDB, a fixed hashCode of 7 and identity equals;
			// every other method returns null.
			IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class[] { IConnectionProfile.class }, (p, m, a) -> "getName".equals(m.getName()) ? "SALESDB" //$NON-NLS-1$ //$NON-NLS-2$
							: "hashCode".equals(m.getName()) ? 7 : "equals".equals(m.getName()) ? p == a[0] : null); //$NON-NLS-1$ //$NON-NLS-2$
			// the mart's editor on an input of no workspace file, its connection's database cache not loaded yet
			final DatabaseCache cache = DatabaseCache.getInstance(profile);
			final IEditorInput input = (IEditorInput) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class[] { IEditorInput.class }, (p, m, a) -> null);
			MartDiagramEditor editor = new MartDiagramEditor() {
				{
					// The instance initializer sets the input while the editor is being
					// constructed, before the section ever sees the editor.
					setInput(input);
				}

				public DatabaseCache getDbCache() {
					return cache;
				}

				public DiagramEditPart getDiagramEditPart() {
					return (DiagramEditPart) viewer.getContents();
				}
			};
			// The mock page provides only the widget factory; every other call on it returns
			// Mockito's defaults.
			TabbedPropertySheetPage page = mock(TabbedPropertySheetPage.class);
			when(page.getWidgetFactory()).thenReturn(widgets);
			MartSpaceRequiredPropertyPage section = new MartSpaceRequiredPropertyPage();
			Composite area = new Composite(shell, SWT.NONE);
			// Controls are created first, then the input is set, then refresh fills the controls
			// from that input.
			section.createControls(area, page);
			section.setInput(editor, new StructuredSelection(viewer.getContents()));
			section.refresh();

			List<String> texts = new ArrayList<String>();
			collectTexts(area, texts);
			// a new mart's size is not known before its tables are estimated
			assertTrue(texts.contains(TableSizeUtility.getLabelNA()), texts.toString());
			// A substring match, so the connection name counts wherever it appears inside a longer
			// message.
			boolean unknownMemory = false;
			for (String text : texts) {
				unknownMemory |= text.contains("SALESDB"); //$NON-NLS-1$
			}
			assertTrue(unknownMemory, texts.toString());
		} finally {
			// Restoring runs in reverse order of the replacements, and also when an assertion
			// fails.
			widgets.dispose();
			shell.dispose();
			workbench.set(null, null);
			profiles.set(InternalProfileManager.getInstance(), known);
			plugin.set(null, activator);
		}
	}

	/**
	 * Depth-first: appends the text of every Text control under control, nested composites
	 * included, in child order.
	 */
	private static void collectTexts(Control control, List<String> texts) {
		if (control instanceof Text) {
			texts.add(((Text) control).getText());
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collectTexts(child, texts);
			}
		}
	}
}
