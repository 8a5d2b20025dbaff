// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteService of the graphical modelling runtime
// (not served): the palette of a diagram editor (served GEF 3.2): the drawers, tools and separators that the palette
// providers declared at org.eclipse.gmf.runtime.paletteProviders for the editor give, each tool made by its
// contribution's palette factory, after the selection and marquee tools (none where the providers give nothing).
package org.eclipse.gmf.runtime.diagram.ui.services.palette;

import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteSeparator;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.palette.PaletteToolEntry;
import org.eclipse.gmf.runtime.gef.ui.internal.palette.PaletteDrawer;
import org.eclipse.ui.IEditorPart;

public class PaletteService {

	private static final String PROVIDERS = "org.eclipse.gmf.runtime.paletteProviders"; //$NON-NLS-1$

	private static final PaletteService instance = new PaletteService();

	public static PaletteService getInstance() {
		return instance;
	}

	/** The palette of the editor (its content the diagram it shows); empty where no provider gives it entries. */
	public PaletteRoot createPalette(IEditorPart editor, Object content) {
		PaletteRoot root = new PaletteRoot();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return root;
		}
		String editorId = editor.getSite() == null ? null : editor.getSite().getId();
		IConfigurationElement[] providers = registry.getConfigurationElementsFor(PROVIDERS);
		for (int i = 0; i < providers.length; i++) {
			if (!forEditor(providers[i], editorId)) {
				continue;
			}
			IConfigurationElement[] contributions = providers[i].getChildren("contribution"); //$NON-NLS-1$
			for (int j = 0; j < contributions.length; j++) {
				try {
					PaletteFactory factory = (PaletteFactory) contributions[j].createExecutableExtension("factoryClass"); //$NON-NLS-1$
					IConfigurationElement[] entries = contributions[j].getChildren("entry"); //$NON-NLS-1$
					for (int k = 0; k < entries.length; k++) {
						addEntry(root, entries[k], factory);
					}
				} catch (CoreException e) {
					// a contribution whose factory can't be made gives no entries
				}
			}
		}
		if (!root.getChildren().isEmpty()) {
			PaletteGroup standard = new PaletteGroup("Tools"); //$NON-NLS-1$
			standard.setId("standardGroup"); //$NON-NLS-1$
			SelectionToolEntry select = new SelectionToolEntry();
			standard.add(select);
			standard.add(new MarqueeToolEntry());
			root.add(0, standard);
			root.setDefaultEntry(select);
		}
		return root;
	}

	private static boolean forEditor(IConfigurationElement provider, String editorId) {
		IConfigurationElement[] editors = provider.getChildren("editor"); //$NON-NLS-1$
		if (editors.length == 0) {
			return true;
		}
		for (int i = 0; i < editors.length; i++) {
			if (editorId != null && editorId.equals(editors[i].getAttribute("id"))) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	/** Adds the entry to the container its path names ("/" the palette, "/drawer id/" a drawer). */
	private static void addEntry(PaletteRoot root, IConfigurationElement entry, PaletteFactory factory) {
		String kind = entry.getAttribute("kind"); //$NON-NLS-1$
		String id = entry.getAttribute("id"); //$NON-NLS-1$
		String label = entry.getAttribute("label"); //$NON-NLS-1$
		PaletteEntry made;
		if ("drawer".equals(kind)) { //$NON-NLS-1$
			made = new PaletteDrawer(id, label);
		} else if ("tool".equals(kind)) { //$NON-NLS-1$
			made = new PaletteToolEntry(id, label, factory);
		} else if ("separator".equals(kind)) { //$NON-NLS-1$
			made = new PaletteSeparator(id);
		} else {
			return;
		}
		if (entry.getAttribute("description") != null) { //$NON-NLS-1$
			made.setDescription(entry.getAttribute("description")); //$NON-NLS-1$
		}
		PaletteContainer container = root;
		String path = entry.getAttribute("path"); //$NON-NLS-1$
		String[] segments = path == null ? new String[0] : path.split("/"); //$NON-NLS-1$
		for (int i = 0; i < segments.length && container != null; i++) {
			if (segments[i].length() > 0) {
				container = child(container, segments[i]);
			}
		}
		if (container != null) {
			container.add(made);
		}
	}

	private static PaletteContainer child(PaletteContainer container, String id) {
		for (Iterator i = container.getChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			if (child instanceof PaletteContainer && id.equals(((PaletteContainer) child).getId())) {
				return (PaletteContainer) child;
			}
		}
		return null;
	}
}
