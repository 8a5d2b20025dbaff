package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.palette.PaletteToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeConnectionTool;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeCreationTool;

/**
 * @generated
 */
public class MartPaletteFactory {

	/**
	 * @generated
	 */
	public void fillPalette(PaletteRoot paletteRoot) {
		paletteRoot.add(createMartmodel1Group());
	}

	/**
	 * Creates "martmodel" palette tool group
	 * @generated
	 */
	private PaletteContainer createMartmodel1Group() {
		PaletteDrawer paletteContainer = new PaletteDrawer(Messages.Martmodel1Group_title);
		paletteContainer.setDescription(Messages.Martmodel1Group_desc);
		paletteContainer.add(createTable1CreationTool());
		paletteContainer.add(createOnenjoin2CreationTool());
		paletteContainer.add(createNmjoin3CreationTool());
		paletteContainer.setSmallIcon(ImageProvider.getImageDescriptor("DataMart_icon_small")); //$NON-NLS-1$
		paletteContainer.setLargeIcon(ImageProvider.getImageDescriptor("DataMart_icon_large")); //$NON-NLS-1$
		return paletteContainer;
	}

	/**
	 * @generated
	 */
	private ToolEntry createTable1CreationTool() {
		List types = new ArrayList(1);
		types.add(MartElementTypes.Table_1001);
		NodeToolEntry entry = new NodeToolEntry(Messages.Table1CreationTool_title, Messages.Table1CreationTool_desc, types);
		entry.setSmallIcon(MartElementTypes.getImageDescriptor(MartElementTypes.Table_1001));
		entry.setLargeIcon(ImageProvider.getImageDescriptor("table_icon_large")); //$NON-NLS-1$
		return entry;
	}

	/**
	 * @generated
	 */
	private ToolEntry createOnenjoin2CreationTool() {
		List types = new ArrayList(1);
		types.add(MartElementTypes.Reference_3001);
		LinkToolEntry entry = new LinkToolEntry(Messages.Onenjoin2CreationTool_title, Messages.Onenjoin2CreationTool_desc, types);
		entry.setSmallIcon(MartElementTypes.getImageDescriptor(MartElementTypes.Reference_3001));
		entry.setLargeIcon(ImageProvider.getImageDescriptor("reference1n_icon_large")); //$NON-NLS-1$
		return entry;
	}

	/**
	 * @generated
	 */
	private ToolEntry createNmjoin3CreationTool() {
		List types = new ArrayList(1);
		types.add(MartElementTypes.Reference_3002);
		LinkToolEntry entry = new LinkToolEntry(Messages.Nmjoin3CreationTool_title, Messages.Nmjoin3CreationTool_desc, types);
		entry.setSmallIcon(MartDiagramEditorPlugin.findImageDescriptor("/com.ibm.datatools.aqt.martmodel.edit/icons/full/obj16/Reference2.gif")); //$NON-NLS-1$
		entry.setLargeIcon(ImageProvider.getImageDescriptor("referencenm_icon_large")); //$NON-NLS-1$
		return entry;
	}

	/**
	 * @generated
	 */
	private static class NodeToolEntry extends PaletteToolEntry {

		/**
		 * @generated
		 */
		private NodeToolEntry(String title, String description, List elementTypes) {
			super(null, title, null);
			setDescription(description);
			this.elementTypes = elementTypes;
		}

		/**
		 * @generated
		 */
		public Tool createTool() {
			Tool tool = new UnspecifiedTypeCreationTool(elementTypes);
			tool.setProperties(getToolProperties());
			return tool;
		}

		/**
		 * @generated
		 */
		private final List elementTypes;
	}

	/**
	 * @generated
	 */
	private static class LinkToolEntry extends PaletteToolEntry {

		/**
		 * @generated
		 */
		private LinkToolEntry(String title, String description, List relationshipTypes) {
			super(null, title, null);
			setDescription(description);
			this.relationshipTypes = relationshipTypes;
		}

		/**
		 * @generated
		 */
		public Tool createTool() {
			Tool tool = new UnspecifiedTypeConnectionTool(relationshipTypes);
			tool.setProperties(getToolProperties());
			return tool;
		}

		/**
		 * @generated
		 */
		private final List relationshipTypes;
	}
}
