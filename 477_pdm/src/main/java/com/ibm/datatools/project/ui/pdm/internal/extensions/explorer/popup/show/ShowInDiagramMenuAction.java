package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.show;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.diagram.adapters.IVizTargetProxyAdapter;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.show.AbstractShowInDiagramMenuAction;
import com.ibm.datatools.project.ui.internal.extensions.util.DiagramCore;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.impl.ViewImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;

/**
 * The Class ShowInDiagramMenuAction.
 * 
 * This action enables context menu item "Show In Diagram" for physical models,
 */
public class ShowInDiagramMenuAction extends AbstractShowInDiagramMenuAction {

	/** Path to Logical ER diagram plug-in icon folder. */
	private static final String DIAGRAM_ER_UI_URL = "platform:/plugin/com.ibm.datatools.diagram.er.ui/icons/"; //$NON-NLS-1$

	/** Logical ER diagram icon image. */
	private static final String IMAGE_PATH_ER_DIAGRAM = "erdiagram.gif"; //$NON-NLS-1$
	
	/**
	 * Caches the selected object's visualization targets, keyed by target view element; built
	 * lazily on the first UML element check and dropped on every selection change and on dispose,
	 * so it never outlives one selection.
	 */
	WeakHashMap<EObject, SQLObject> tableAdapterMap = null;

	/* see AbstractShowInDiagramMenuAction#getDiagramIcon(Diagram) */
	protected ImageDescriptor getDiagramIcon(Diagram pFigure) {
		try {
			// Overview diagrams get a distinct icon; every other diagram, UML ones included, gets
			// the ER diagram icon.
			if (isOverviewDiagram(pFigure))
				return ImageDescriptor.createFromURL(new URL(
						"platform:/plugin/com.ibm.datatools.diagram.core/icons/erdiagram_overview.gif")); //$NON-NLS-1$
			else
				return ImageDescriptor.createFromURL(new URL(DIAGRAM_ER_UI_URL + IMAGE_PATH_ER_DIAGRAM));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// Reached only when a URL is malformed, so the caller must accept a null icon.
		return null;
	}

	/**
	 * Find diagrams.
	 * 
	 * Find and return both DataDiagrams (ERD, Overview) and UML model diagrams
	 * associated with the selected object.
	 * 
	 * @param selected
	 *            the selected SQLObject object
	 * 
	 * @return the list of associated diagrams
	 */
	@Override
	protected List<Diagram> findDiagramsForSelectedObject(SQLObject selected) {

		// ER and overview diagrams come from the superclass; UML diagrams are found separately,
		// and both are merged into one list sorted with DIAGRAM_COMPARATOR.
		List<Diagram> erIEDiagrams = super.findDiagramsForSelectedObject(selected);
		List<Diagram> umlDiagrams = findUMLDiagramsForSelectedObject(selected);

		ArrayList<Diagram> allDiagrams = new ArrayList<Diagram>();
		allDiagrams.addAll(erIEDiagrams);
		allDiagrams.addAll(umlDiagrams);
		Collections.sort(allDiagrams, DIAGRAM_COMPARATOR);

		return allDiagrams;
	}

	/**
	 * Evaluate a diagram element to determine if it is an exact match to the
	 * supplied SQLObject.
	 * 
	 * Changed from super-class to support matching UML diagram elements.
	 * 
	 * @param viewElement
	 *            the view element
	 * 
	 * @return true, if is selected view element
	 */
	@Override
	protected boolean isSelectedViewElement(Diagram diagram, SQLObject selected, EObject viewElement) {
		// Any diagram that is not a DataDiagram is treated as UML and matched through
		// visualization adapters instead of the superclass rule.
		return isUMLDiagram(diagram) ? isSelectedUMLElement(selected, viewElement) : super.isSelectedViewElement(
				diagram, selected, viewElement);
	}

	@Override
	public void dispose() {
		// Releases the cached adapter map so it holds nothing from this selection after dispose.
		clearTableAdapterMap();

		super.dispose();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// The map is built for one selected object, so it must be discarded before a new
		// selection; a stale map would match elements against the old object.
		clearTableAdapterMap();

		super.selectionChanged(action, selection);
	}

	/*
	 * Show In Diagram is supported for all Data Model elements except History
	 * Tables.
	 */
	protected boolean allowedElement(Object obj) {
		// Only tables can be history tables; every other element is allowed.
		if (obj instanceof Table) {
			// guilty until proven innocent
			if (isHistoryTable((Table) obj))
				return false;
		}

		return true;
	}

	/*
	 * A table is a history table when its model supports the "temporalTable"
	 * feature and that feature is set.
	 */
	private boolean isHistoryTable(Table table) {
		// Looked up by name because not every table model defines this feature; a null result
		// means the model has no temporal support.
		EStructuralFeature historyTableFeature = table.eClass().getEStructuralFeature("temporalTable");
		if (historyTableFeature == null)
			return false; // no temporal support
		if (table.eIsSet(historyTableFeature))
			return true;
		return false;
	}

	/**
	 * Find diagrams.
	 * 
	 * Find and return UML model diagrams associated with the selected object.
	 * 
	 * @param selected
	 *            the selected SQLObject object
	 * 
	 * @return the list of associated diagrams
	 */
	private List<Diagram> findUMLDiagramsForSelectedObject(SQLObject selected) {
		ArrayList<Diagram> umlDiagrams = new ArrayList<Diagram>();
		// the registered diagrams come from the diagram core: none where its start was refused
		if (!DiagramCore.isUsable())
			return umlDiagrams;

		IRegistrationManager rm = IRegistrationManager.INSTANCE;

		// Assumes the selected object belongs to a resource in a resource set; every data model
		// resource in that set is searched.
		ResourceSet resourceSet = selected.eResource().getResourceSet();

		for (Resource resource : resourceSet.getResources()) {
			if (resource instanceof DataModelResource) {
				// examine the diagrams associated with this resource
				for (IDiagram iDiagram : rm.getDiagrams(resource)) {
					Diagram diagram = iDiagram.getDiagram();
					if (isUMLDiagram(diagram)) {
						// examine the elements in this diagram looking for a match
						for (Object child : diagram.getPersistedChildren()) {
							// Assumes every persisted child of a UML diagram is a ViewImpl; any
							// other type fails the cast.
							ViewImpl nodeView = (ViewImpl) child;

							// basicGetElement does not resolve proxies, so an unloaded external
							// element still shows up as a proxy here and is matched by its URI.
							EObject viewElement = nodeView.basicGetElement();
							if (viewElement == null)
								continue; // a view with no semantic element, such as a note
							// The element is likely a proxy, so check proxy URI
							if (viewElement.eIsProxy()) {
								org.eclipse.emf.common.util.URI proxyURI = ((InternalEObject) viewElement).eProxyURI();
								if (isProxyURIMatch(proxyURI, selected)) {
									umlDiagrams.add(diagram);
									// One matching element is enough, so the rest of this
									// diagram's children are skipped and each diagram is added at
									// most once.
									break;
								}
							} else {
								// or not...
								if (isSelectedUMLElement(selected, viewElement)) {
									umlDiagrams.add(diagram);
									break; // go to next diagram
								}
							}
						}
					}

				}
			}
		}

		return umlDiagrams;
	}

	/**
	 * Determine if selected element is a match for external UML element.
	 * 
	 * @param selected
	 *            the selected SQLObject object
	 * @param umlViewElement
	 *            a UML element from inspected view
	 * 
	 * @return true, if is selected view element
	 */
	private boolean isSelectedUMLElement(SQLObject selected, EObject umlViewElement) {
		// The map is built from the object passed on the first call after a reset and reused
		// afterwards, so it is valid only while the selection stays the same.
		if (tableAdapterMap == null)
			initTableAdapterMap(selected);

		// Compares by identity: a view element matches only when it is one of the selected
		// object's own adapter targets.
		if (tableAdapterMap.get(umlViewElement) == selected) {
			return true;
		}

		return false;
	}

	private void initTableAdapterMap(SQLObject selected) {
		tableAdapterMap = new WeakHashMap<EObject, SQLObject>();
		for (Adapter adapter : selected.eAdapters()) {
			if (adapter instanceof IVizTargetProxyAdapter) {
				final EObject targetUmlViewElement = ((IVizTargetProxyAdapter) adapter).getTargetProxy();
				tableAdapterMap.put(targetUmlViewElement, selected);
			}
		}
	}

	private void clearTableAdapterMap() {
		if (tableAdapterMap != null) {
			tableAdapterMap.clear();
		}
		tableAdapterMap = null;
	}

	/**
	 * Any diagram that is not a DataDiagram counts as UML, including null.
	 */
	private boolean isUMLDiagram(Diagram diagram) {
		return !(diagram instanceof DataDiagram);
	}

	/**
	 * Determine if selected element is proxy URI match with external UML element.
	 * 
	 * @param proxyURI
	 *            encoded attribute
	 * @param sqlObject
	 *            SQLObject object to compare against
	 * 
	 * @return true, if is selected view element
	 */
	private boolean isProxyURIMatch(org.eclipse.emf.common.util.URI proxyURI, SQLObject sqlObject) {
		String uriString = proxyURI.toString();

		// For an mmi URI the reference is carried in the fragment; any other URI is decoded as a
		// whole.
		if (VizRefUrlDecoder.MMI_SCHEME.equals(proxyURI.scheme()) && proxyURI.hasFragment()) {
			uriString = proxyURI.fragment();
		}

		String structRef = VizRefUrlDecoder.getStructuredReference(uriString);
		String decodedURL = VizRefUrlDecoder.decodeURL(structRef);
		org.eclipse.emf.common.util.URI uri = org.eclipse.emf.common.util.URI.createURI(decodedURL);
		Resource resource = EMFUtilities.getEMFResource(uri);

		// Matches only when the decoded URI points into the selected object's own resource and its
		// fragment resolves to that exact object.
		if (resource != null && resource == sqlObject.eResource()) {
			String objectID = uri.fragment();
			EObject resolvedEObject = resource.getEObject(objectID);
			if (resolvedEObject == sqlObject) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Decodes visualization references: strips the type suffix after the last
	 * '$' and undoes URL escaping ('+' and %XX sequences) using UTF-8.
	 */
	@SuppressWarnings("nls")
	private static final class VizRefUrlDecoder {
		public static final String MMI_SCHEME = "mmi";
		public static final String TYPE_DELIMITER = "$";

		private static final Charset xmiCharset = Charset.forName("UTF-8");

		/**
		 * Converts one hex digit in either case to its value 0 to 15; other characters give
		 * undefined but masked values.
		 */
		private static byte getByte(char cch) {
			byte bch = (byte) cch;

			if (!Character.isDigit(cch)) {
				bch = (byte) Character.toLowerCase(cch);
				bch -= ('a' - 10);
			}
			bch -= '0';
			return (byte) (bch & 0xF);
		}

		private static byte getByte(char msd, char lsd) {
			byte b = getByte(msd);

			b <<= 4;
			b += getByte(lsd);
			return b;
		}

		/**
		 * The output never has more bytes than the input has characters, since each escape of
		 * three characters yields one byte. A trailing escape cut short ends decoding and drops
		 * the rest. Each character is narrowed to one byte, so the input is expected to be ASCII.
		 */
		public static String decodeURL(String enc) {
			int len = enc.length();
			byte[] buf = new byte[len]; // prebuf for safe enough length.
			int bi = 0; // index into buffer
			boolean simple = true;

			for (int ei = 0; ei < len;) {
				byte ch = (byte) enc.charAt(ei);

				if (ch == '+') {
					simple = false;
					ch = ' ';
				} else if (ch == '%') {
					simple = false;
					// Skips past both hex digits. For example, "%41" reads '4' and '1' into the
					// byte 0x41.
					ei += 2;
					if (ei < len)
						ch = getByte(enc.charAt(ei - 1), enc.charAt(ei));
					else
						break; // truncated escape sequence
				}
				++ei;
				buf[bi++] = ch;
			}

			String value = xmiCharset.decode(ByteBuffer.wrap(buf, 0, bi)).toString();
			// When nothing was escaped and decoding round-trips, the original string instance is
			// returned.
			if (simple && value.equals(enc))
				value = enc;

			return value;

		}

		public static String getStructuredReference(String uriFragment) {

			String structRefURI = uriFragment;
			int indexOfDollar = uriFragment.lastIndexOf(TYPE_DELIMITER);
			// Greater than zero, so a '$' at position 0 is kept and the whole string is returned
			// unchanged.
			if (indexOfDollar > 0) {
				structRefURI = uriFragment.substring(0, indexOfDollar);
			}
			return structRefURI;
		}
	}

}
