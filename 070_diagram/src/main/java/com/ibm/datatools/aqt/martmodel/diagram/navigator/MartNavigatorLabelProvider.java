/*
 * Supplies the text and icon for each entry in the Mart navigator tree. Groups show their own name
 * and bundled icon. Items that wrap a notation View from the Mart model are dispatched on the
 * view's visual ID to a per-type text builder and to an image lookup cached in the plugin's image
 * registry. Items whose view belongs to another model get no text or image from here. The static
 * initializer seeds two fallback registry keys that the cached image lookup relies on whenever no
 * element-type image exists.
 */
package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartParserProvider;

import org.eclipse.emf.common.util.URI;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ITreePathLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.ViewerLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

public class MartNavigatorLabelProvider extends LabelProvider
		implements ICommonLabelProvider, ITreePathLabelProvider {

	static {
		// Runs once when the class loads and puts the missing-image descriptor under both fallback
		// keys, so the registry lookups for unknown elements and unfound images always have an
		// entry to return.
		MartDiagramEditorPlugin
				.getInstance()
				.getImageRegistry()
				.put("Navigator?UnknownElement", ImageDescriptor.getMissingImageDescriptor()); //$NON-NLS-1$
		MartDiagramEditorPlugin
				.getInstance()
				.getImageRegistry()
				.put("Navigator?ImageNotFound", ImageDescriptor.getMissingImageDescriptor()); //$NON-NLS-1$
	}

	/**
	 * For an item from another model this returns without touching the label, so the label keeps
	 * whatever text and image it already had; every other element gets both from getText and
	 * getImage on the last path segment.
	 */
	public void updateLabel(ViewerLabel label, TreePath elementPath) {
		Object element = elementPath.getLastSegment();
		if (element instanceof MartNavigatorItem && !isOwnView(((MartNavigatorItem) element).getView())) {
			return;
		}
		label.setText(getText(element));
		label.setImage(getImage(element));
	}

	public Image getImage(Object element) {
		if (element instanceof MartNavigatorGroup) {
			MartNavigatorGroup group = (MartNavigatorGroup) element;
			return MartDiagramEditorPlugin.getInstance().getBundledImage(group.getIcon());
		}

		if (element instanceof MartNavigatorItem) {
			MartNavigatorItem navigatorItem = (MartNavigatorItem) element;
			// A foreign view falls back to the plain LabelProvider result instead of being
			// dispatched on a visual ID that belongs to another model.
			if (!isOwnView(navigatorItem.getView())) {
				return super.getImage(element);
			}
			return getImage(navigatorItem.getView());
		}

		return super.getImage(element);
	}

	/**
	 * Each known visual ID pairs a registry key with an element type; 3001 and 3002 share one key,
	 * so whichever is looked up first decides the image cached for both.
	 */
	public Image getImage(View view) {
		switch (MartVisualIDRegistry.getVisualID(view)) {
		case 79:
			return getImage("Navigator?Diagram?http://www.ibm.com/xmlns/prod/dwa?Mart", MartElementTypes.Mart_79); //$NON-NLS-1$
		case 1001:
			return getImage("Navigator?TopLevelNode?http://www.ibm.com/xmlns/prod/dwa?Table", MartElementTypes.Table_1001); //$NON-NLS-1$
		case 2001:
			return getImage("Navigator?Node?http://www.ibm.com/xmlns/prod/dwa?NonPKColumn", MartElementTypes.NonPKColumn_2001); //$NON-NLS-1$
		case 2002:
			return getImage("Navigator?Node?http://www.ibm.com/xmlns/prod/dwa?PKColumn", MartElementTypes.PKColumn_2002); //$NON-NLS-1$
		case 2003:
			return getImage("Navigator?Node?http://www.ibm.com/xmlns/prod/dwa?FKColumn", MartElementTypes.FKColumn_2003); //$NON-NLS-1$
		case 3001:
			return getImage("Navigator?Link?http://www.ibm.com/xmlns/prod/dwa?Reference", MartElementTypes.Reference_3001); //$NON-NLS-1$
		case 3002:
			return getImage("Navigator?Link?http://www.ibm.com/xmlns/prod/dwa?Reference", MartElementTypes.Reference_3002); //$NON-NLS-1$
		}
		// An unknown visual ID passes no element type, so the lookup returns the missing-image
		// entry seeded by the static initializer.
		return getImage("Navigator?UnknownElement", null); //$NON-NLS-1$
	}

	/**
	 * The lookup is lazy and caches under the given key: a registry hit returns at once, otherwise
	 * the element type's image is stored, and if that is still null the not-found image is stored
	 * instead, so a key that failed once never tries its element type again.
	 */
	private Image getImage(String key, IElementType elementType) {
		ImageRegistry imageRegistry = MartDiagramEditorPlugin.getInstance().getImageRegistry();
		Image image = imageRegistry.get(key);
		if (image == null && elementType != null && MartElementTypes.isKnownElementType(elementType)) {
			image = MartElementTypes.getImage(elementType);
			imageRegistry.put(key, image);
		}

		if (image == null) {
			image = imageRegistry.get("Navigator?ImageNotFound"); //$NON-NLS-1$
			imageRegistry.put(key, image);
		}
		return image;
	}

	/**
	 * Foreign items return null here, matching the early return in updateLabel; objects that are
	 * neither groups nor items use the default LabelProvider text.
	 */
	public String getText(Object element) {
		if (element instanceof MartNavigatorGroup) {
			MartNavigatorGroup group = (MartNavigatorGroup) element;
			return group.getGroupName();
		}

		if (element instanceof MartNavigatorItem) {
			MartNavigatorItem navigatorItem = (MartNavigatorItem) element;
			if (!isOwnView(navigatorItem.getView())) {
				return null;
			}
			return getText(navigatorItem.getView());
		}

		return super.getText(element);
	}

	public String getText(View view) {
		// The proxy check runs before the visual-ID dispatch, so a view whose element failed to
		// resolve shows a placeholder instead of reaching the per-type builders that cast or parse
		// that element.
		if (view.getElement() != null && view.getElement().eIsProxy()) {
			return getUnresolvedDomainElementProxyText(view);
		}
		switch (MartVisualIDRegistry.getVisualID(view)) {
		case 79:
			return getMart_79Text(view);
		case 1001:
			return getTable_1001Text(view);
		case 2001:
			return getNonPKColumn_2001Text(view);
		case 2002:
			return getPKColumn_2002Text(view);
		case 2003:
			return getFKColumn_2003Text(view);
		case 3001:
			return getReference_3001Text(view);
		case 3002:
			return getReference_3002Text(view);
		}
		return getUnknownElementText(view);
	}

	/**
	 * When the Mart has no name, the view's resource URI is used: trimSegments(1) drops the file
	 * segment, lastSegment takes the enclosing folder, and URI.decode undoes percent-encoding, so
	 * ".../sales%20mart/diagram" gives "sales mart".
	 */
	private String getMart_79Text(View view) {
		Mart domainModelElement = (Mart) view.getElement();
		if (domainModelElement != null) {
			// A mart without a name of its own is named by its folder, as its editor and its deployment name it.
			return domainModelElement.getName() != null ? domainModelElement.getName()
					: URI.decode(view.eResource().getURI().trimSegments(1).lastSegment());
		} else {
			// A view without a domain element is logged and labelled with an empty string rather
			// than failing.
			MartDiagramEditorPlugin.getInstance().logError("No domain element for view with visualID = " + 79); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
	}

	private String getTable_1001Text(View view) {
		// The hint adapter carries the element type, the semantic element or the view itself when
		// that is missing, and the view type registered for label visual ID 4001; ParserService
		// chooses the parser from this hint and it prints with no options.
		MartParserProvider.HintAdapter hintAdapter = new MartParserProvider.HintAdapter(
				MartElementTypes.Table_1001,
				view.getElement() != null ? view.getElement() : view,
				MartVisualIDRegistry.getType(4001));
		IParser parser = ParserService.getInstance().getParser(hintAdapter);
		if (parser != null) {
			return parser.getPrintString(hintAdapter,
					ParserOptions.NONE.intValue());
		} else {
			MartDiagramEditorPlugin.getInstance().logError(
					"Parser was not found for label " + 4001); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
	}

	private String getNonPKColumn_2001Text(View view) {
		// Same parser path as the table text, except the hint uses the node's own visual ID 2001
		// rather than a separate label ID; a missing parser is logged and gives an empty label.
		MartParserProvider.HintAdapter hintAdapter = new MartParserProvider.HintAdapter(
				MartElementTypes.NonPKColumn_2001,
				view.getElement() != null ? view.getElement() : view,
				MartVisualIDRegistry.getType(2001));
		IParser parser = ParserService.getInstance().getParser(hintAdapter);
		if (parser != null) {
			return parser.getPrintString(hintAdapter,
					ParserOptions.NONE.intValue());
		} else {
			MartDiagramEditorPlugin.getInstance().logError(
					"Parser was not found for label " + 2001); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
	}

	private String getPKColumn_2002Text(View view) {
		// Same as the non-key column text, with the key-column element type and visual ID 2002.
		MartParserProvider.HintAdapter hintAdapter = new MartParserProvider.HintAdapter(
				MartElementTypes.PKColumn_2002,
				view.getElement() != null ? view.getElement() : view,
				MartVisualIDRegistry.getType(2002));
		IParser parser = ParserService.getInstance().getParser(hintAdapter);
		if (parser != null) {
			return parser.getPrintString(hintAdapter,
					ParserOptions.NONE.intValue());
		} else {
			MartDiagramEditorPlugin.getInstance().logError(
					"Parser was not found for label " + 2002); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
	}

	private String getFKColumn_2003Text(View view) {
		// Same as the non-key column text, with the foreign-key element type and visual ID 2003.
		MartParserProvider.HintAdapter hintAdapter = new MartParserProvider.HintAdapter(
				MartElementTypes.FKColumn_2003,
				view.getElement() != null ? view.getElement() : view,
				MartVisualIDRegistry.getType(2003));
		IParser parser = ParserService.getInstance().getParser(hintAdapter);
		if (parser != null) {
			return parser.getPrintString(hintAdapter,
					ParserOptions.NONE.intValue());
		} else {
			MartDiagramEditorPlugin.getInstance().logError(
					"Parser was not found for label " + 2003); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
	}

	private String getReference_3001Text(View view) {
		Reference domainModelElement = (Reference) view.getElement();
		if (domainModelElement != null) {
			// String.valueOf turns a null dependent table name into the text "null" instead of
			// throwing.
			return String.valueOf(domainModelElement.getDependentTableName());
		} else {
			MartDiagramEditorPlugin.getInstance().logError("No domain element for view with visualID = " + 3001); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
	}

	private String getReference_3002Text(View view) {
		// Identical to the 3001 text; both reference visual IDs are labelled with the dependent
		// table name.
		Reference domainModelElement = (Reference) view.getElement();
		if (domainModelElement != null) {
			return String.valueOf(domainModelElement.getDependentTableName());
		} else {
			MartDiagramEditorPlugin.getInstance().logError("No domain element for view with visualID = " + 3002); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
	}

	private String getUnknownElementText(View view) {
		// Shows the view's type string, which the fallback text reports under the Visual_ID name.
		return "<UnknownElement Visual_ID = " + view.getType() + ">"; //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-1$
	}

	private String getUnresolvedDomainElementProxyText(View view) {
		return "<Unresolved domain element Visual_ID = " + view.getType() + ">"; //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-1$
	}

	/**
	 * init, restoreState and saveState do nothing, since the provider keeps no state between
	 * sessions.
	 */
	public void init(ICommonContentExtensionSite aConfig) {
	}

	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}

	/**
	 * No status-line description is offered for any element.
	 */
	public String getDescription(Object anElement) {
		return null;
	}

	/**
	 * True only when the registry reports the model ID "Mart" for the view; updateLabel, getText
	 * and getImage use it to leave entries from other models alone.
	 */
	private boolean isOwnView(View view) {
		return "Mart".equals(MartVisualIDRegistry.getModelID(view)); //$NON-NLS-1$
	}

}
