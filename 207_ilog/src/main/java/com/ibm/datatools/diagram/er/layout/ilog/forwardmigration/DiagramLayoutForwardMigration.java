/*
 * Moves the layout settings that older data models keep in a diagram's "diagramLayout" EAnnotation
 * into a LayoutStyle for the graph layout runtime, once a DataModelResource has been loaded.
 * postLoad picks a converter by the model's version. Each inner converter reads the annotation and
 * builds a graph layout map, and for some kinds a link layout map, which the outer
 * createLayoutStyle serializes through the persistence provider of the ER diagram context. Styles
 * for all diagrams of a resource are built first, then added to the diagrams together inside one
 * command run by the DataTools command manager.
 */
package com.ibm.datatools.diagram.er.layout.ilog.forwardmigration;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.forwardmigration.DataModelResourceHandler;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.parts.ERDiagramEditor;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationFactory;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;
import ilog.views.eclipse.graphlayout.runtime.link.longlink.IlvLongLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.link.shortlink.IlvShortLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.tree.IlvTreeLayout;
import ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.IlvUniformLengthEdgesLayout;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Diagram Layout forward migration.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public class DiagramLayoutForwardMigration implements DataModelResourceHandler {

	// Passed as the migrateLinkLayout flag of the 7521 converter during load migration; with
	// false, radial and tree kinds get no link layout, while createLayoutStyle(Diagram) passes
	// true instead.
	private static final boolean IS_MIGRATE_LINK_LAYOUT = false;
	
	// Shared zero-capacity map used by the 752 converter as its link layout configuration; because
	// it stays empty, createLayoutStyle stores no link layout for those diagrams.
	private static final HashMap<String, Object> EMPTY_MAP = new HashMap<String, Object>(0);		

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.ibm.datatools.core.forwardmigration.DataModelResourceHandler#
	 * postLoad(org.eclipse.emf.ecore.xmi.XMLResource)
	 */
	public void postLoad(XMLResource resource) {
		// Any other kind of XMLResource is left untouched, since only DataModelResource supplies
		// the model version.
		if (resource instanceof DataModelResource) {
			ModelVersion version = ((DataModelResource) resource).getVersion();
			// Versions strictly between DTP_752 and DTP_2010_10 use the 7521 converter, and
			// DTP_752 or older use the 752 converter. DTP_2010_10 and later are not migrated, and
			// the diagram core (which may be refused at its licence check) is not asked for their diagrams.
			// Where it is refused, its classes can't be loaded and the diagrams keep their layouts.
			try {
				// Example: a model saved at exactly DTP_752 fails the first test (compareTo > 0)
				// and takes the 752 branch; one at DTP_2010_10 fails both tests and nothing is
				// converted.
				if (version.compareTo(ModelVersion.DTP_2010_10) < 0
						&& version.compareTo(ModelVersion.DTP_752) > 0)
					migrateLayoutFrom7521(IRegistrationManager.INSTANCE.getDiagrams(resource));
				else if (version.compareTo(ModelVersion.DTP_752) <= 0)
					migrateLayoutFrom752(IRegistrationManager.INSTANCE.getDiagrams(resource));
			} catch (NoClassDefFoundError refused) {
			}
		}
	}
	
	// Builds a style for every diagram first, keyed by its notation Diagram, and only then hands
	// the whole map to setDiagramLayoutStyle so the diagrams change in one command. If two
	// IDiagram entries share one Diagram, the later style replaces the earlier in the map.
	protected void migrateLayoutFrom752(IDiagram[] diagrams) {
		Map<Diagram, LayoutStyle> diagramStyleMap = new HashMap<Diagram, LayoutStyle>(diagrams.length);
		for (IDiagram diagram : diagrams) {
			DiagramLayoutStyleConverter752 layoutConverter = new DiagramLayoutStyleConverter752(diagram.getDiagram());
			LayoutStyle layoutStyle = layoutConverter.convertLayoutStyle();
			diagramStyleMap.put(diagram.getDiagram(), layoutStyle);
		}
		
		setDiagramLayoutStyle(diagramStyleMap);
	}	
	
	// Same flow as migrateLayoutFrom752 but with the 7521 converter, which also reads the
	// annotation's spacing and supports more layout kinds; link layouts for radial and tree kinds
	// follow IS_MIGRATE_LINK_LAYOUT.
	protected void migrateLayoutFrom7521(IDiagram[] diagrams) {
		Map<Diagram, LayoutStyle> diagramStyleMap = new HashMap<Diagram, LayoutStyle>(diagrams.length);
		for (IDiagram diagram : diagrams) {
			DiagramLayoutStyleConverter7521 layoutConverter = new DiagramLayoutStyleConverter7521(diagram.getDiagram());
			LayoutStyle layoutStyle = layoutConverter.convertLayoutStyle(IS_MIGRATE_LINK_LAYOUT);
			diagramStyleMap.put(diagram.getDiagram(), layoutStyle);
		}
		
		setDiagramLayoutStyle(diagramStyleMap);
	}
	
	/**
	 * The layout style of the layout kept in the diagram's diagramLayout annotation (the kind, direction, link type
	 * and spacing the diagram's Layout tab sets), its link layout included.
	 */
	public LayoutStyle createLayoutStyle(Diagram diagram) {
		// Unlike load migration, passes true so radial and tree kinds also get a link layout; the
		// returned style is not attached to the diagram.
		return new DiagramLayoutStyleConverter7521(diagram).convertLayoutStyle(true);
	}

	/**
	 * Returns a graph layout configuration using the hierarchical layout.
	 */
	protected Map<String, Object> getDefaultGraphLayoutConfiguration() {
		// Holds only the "layout" key, so every spacing value is left to the hierarchical layout's
		// own defaults.
		Map<String, Object> layoutConfiguration = new HashMap<String, Object>();
		layoutConfiguration.put("layout", IlvHierarchicalLayout.class.getName()); //$NON-NLS-1$
		return layoutConfiguration;
	}

	/**
	 * @param graphLayoutConfiguration
	 * @param linkLayoutConfiguration
	 *            (may be null or empty)
	 * @return the new layout style
	 */
	protected LayoutStyle createLayoutStyle(Map<String, Object> graphLayoutConfiguration,
			Map<String, Object> linkLayoutConfiguration) {

		// The style starts empty; its two configuration fields receive strings produced by the
		// persistence provider registered for the ER diagram context, not the maps themselves.
		LayoutStyle layoutStyle = LayoutNotationFactory.eINSTANCE.createLayoutStyle();

		// serialize
		ILayoutPersistentConfigurationProvider persistenceProvider = GraphLayoutPlugin
				.getDefault().getPersistentConfigurationProvider(
						ERDiagramEditor.DIAGRAM_CONTEXT_ID);
		String persistedGLConfiguration = persistenceProvider
				.serialize(graphLayoutConfiguration);

		// set GraphLayoutConfiguration value.
		layoutStyle.setGraphLayoutConfiguration(persistedGLConfiguration);

		// If there are no contents in the LinkLayout Configuration,
		// return with only contents of the GraphLayoutConfiguration.
		if (linkLayoutConfiguration == null || linkLayoutConfiguration.isEmpty())
			return layoutStyle;

		// serialize
		String persistedLLConfiguration = persistenceProvider
				.serialize(linkLayoutConfiguration);

		// set LinkLayoutConfiguration value.
		layoutStyle.setLinkLayoutConfiguration(persistedLLConfiguration);

		// Reached only when the link map has entries, so a style built from a null or empty link
		// map has just its graph configuration set.
		return layoutStyle;

	}

	/**
	 * @param diagramStyleMap
	 *            layout style to add to each diagram
	 */
	protected void setDiagramLayoutStyle(final Map<Diagram, LayoutStyle> diagramStyleMap) {
		// The additions run inside the command manager's runCommand rather than directly. Each key
		// is a distinct Diagram receiving its own style, so the map's iteration order has no
		// effect on the outcome.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(
				new Runnable() {
					public void run() {
						for (Map.Entry<Diagram, LayoutStyle> entry : diagramStyleMap.entrySet()) {
							Diagram diagram = entry.getKey();
							LayoutStyle layoutStyle = entry.getValue();
							// The style is appended to the diagram's styles list; nothing already
							// in the list is removed or replaced.
							diagram.getStyles().add(layoutStyle);
						}
					}
				});
	}
	
	// Converter for models at DTP_752 or older: the annotation supplies only the layout kind, and
	// every spacing comes from the constants below, so each diagram ends up with a hierarchical
	// layout.
	private class DiagramLayoutStyleConverter752 {
		protected static final int DEFAULT_SPACE = 1000;
		protected static final int MINIMUM_CONNECTOR_SPACE = 600;
		protected static final int MINIMUM_LINK_SPACE = 150;

		private Diagram diagram = null;
		private Map graphLayoutConfiguration = null;
		private Map linkLayoutConfiguration = null;
		private EAnnotation diagramLayout = null;
		private int nodeSpace;
		private int linkSpace;
		private int connectorSpace = 0;

		/**
		 * initialize has to run here because convertLayoutStyle relies on the maps and the cached
		 * annotation being set.
		 */
		public DiagramLayoutStyleConverter752(Diagram sourceDiagram) {
			this.diagram = sourceDiagram;
			initialize();
		}

		/**
		 * Fills graphLayoutConfiguration, then serializes it through the outer createLayoutStyle;
		 * calling it again only overwrites the same keys.
		 */
		public LayoutStyle convertLayoutStyle() {
			updateLayoutConfiguration();
			return createLayoutStyle(this.graphLayoutConfiguration,
					this.linkLayoutConfiguration);
		}

		private void initialize() {
			this.graphLayoutConfiguration = new HashMap();
			// Left as the shared empty map; nothing in this converter puts into it.
			this.linkLayoutConfiguration = EMPTY_MAP;

			// Cached once; a diagram without this annotation gives null, isDiagramLayoutType then
			// matches no kind, and the default branch is taken.
			this.diagramLayout = diagram.getEAnnotation("diagramLayout");

			this.nodeSpace = DEFAULT_SPACE;
			this.linkSpace = MINIMUM_LINK_SPACE;
			this.connectorSpace = MINIMUM_CONNECTOR_SPACE;

		}

		private void updateLayoutConfiguration() {

			// Flow direction 8 is used for TOPDOWN, DEFAULT and any unrecognized or missing kind;
			// only LEFTRIGHT gives 2.
			if (isDiagramLayoutType("TOPDOWN") //$NON-NLS-1$
					|| isDiagramLayoutType("DEFAULT")) //$NON-NLS-1$
				setHierarchicalLayout(nodeSpace, linkSpace, connectorSpace,
						8);
			else if (isDiagramLayoutType("LEFTRIGHT"))//$NON-NLS-1$
				setHierarchicalLayout(nodeSpace, linkSpace, connectorSpace,
						2);
			else
				// Default is topdown hierarchical layout
				setHierarchicalLayout(nodeSpace, linkSpace, connectorSpace,
						8);
		}

		private boolean isDiagramLayoutType(String layoutType) {
			if (this.diagramLayout == null)
				return false;

			if (layoutType == null)
				return false;

			// The detail value is compared with equals, so a missing detail (null) or a kind
			// spelled in another case never matches.
			Object value = diagramLayout.getDetails().get("diagramLayout");
			if (layoutType.equals(value))
				return true;
			else
				return false;
		}

		/**
		 * Writes both axes from nodeSpace first, then overwrites one axis by flow direction. With
		 * the constants, flow 8 gives horizontalNodeOffset 1400 and horizontalNodeLinkOffset 700
		 * while the vertical pair stays 1000 and 500. Any other flow gives verticalNodeOffset 1500
		 * and verticalNodeLinkOffset 750 while the horizontal pair stays 1000 and 500. Link
		 * offsets are 150 and both minimum segment lengths 600.
		 */
		private void setHierarchicalLayout(int nodeSpace, int linkSpace,
				int connectorSpace, int flowDirection) {
			// Fixed per-axis node offsets that replace nodeSpace on the axis chosen by
			// flowDirection below.
			final int nodeSpaceTBHorizontal = 1400;
			final int nodeSpaceLRVertical = 1500;

			this.graphLayoutConfiguration
					.put("layout", IlvHierarchicalLayout.class.getName());
			this.graphLayoutConfiguration.put("globalLinkStyle", 2);
			this.graphLayoutConfiguration.put("flowDirection", flowDirection);
			this.graphLayoutConfiguration.put("horizontalNodeOffset", nodeSpace);
			this.graphLayoutConfiguration.put("verticalNodeOffset", nodeSpace);
			this.graphLayoutConfiguration.put("horizontalNodeLinkOffset",
					nodeSpace / 2);
			this.graphLayoutConfiguration.put("verticalNodeLinkOffset",
					nodeSpace / 2);
			this.graphLayoutConfiguration
					.put("horizontalLinkOffset", linkSpace);
			this.graphLayoutConfiguration.put("verticalLinkOffset", linkSpace);
			this.graphLayoutConfiguration.put("minStartSegmentLength",
					connectorSpace);
			this.graphLayoutConfiguration.put("minEndSegmentLength",
					connectorSpace);
			if (flowDirection == 8) {
				graphLayoutConfiguration.put("horizontalNodeOffset",
						nodeSpaceTBHorizontal);
				graphLayoutConfiguration.put("horizontalNodeLinkOffset",
						nodeSpaceTBHorizontal / 2);
			} else {
				graphLayoutConfiguration.put("verticalNodeOffset",
						nodeSpaceLRVertical);
				graphLayoutConfiguration.put("verticalNodeLinkOffset",
						nodeSpaceLRVertical / 2);
			}
		}

	}
	
	// Converter for models newer than DTP_752 but older than DTP_2010_10, also used by
	// createLayoutStyle(Diagram). It reads a "setSpace" spacing from the annotation, derives link
	// and connector spacing from it, and maps each annotation kind to a hierarchical,
	// uniform-length-edges or tree layout.
	private class DiagramLayoutStyleConverter7521 {
		protected static final int DEFAULT_SPACE = 1000;
		/**
		 * Floor for connectorSpace and for several derived offsets below; larger than the 752
		 * converter's 600.
		 */
		protected static final int MINIMUM_CONNECTOR_SPACE = 800;
		protected static final int MINIMUM_LINK_SPACE = 150;

		private Diagram diagram = null;
		private Map graphLayoutConfiguration = null;
		private Map linkLayoutConfiguration = null;
		private EAnnotation diagramLayout = null;
		private int space;
		private int linkSpace;
		private int connectorSpace = 0;
		
		/**
		 * Set by convertLayoutStyle before any layout method runs; the radial and tree methods
		 * read it to decide whether to fill the link map.
		 */
		private boolean migrateLinkLayout = false;

		public DiagramLayoutStyleConverter7521(Diagram sourceDiagram) {
			this.diagram = sourceDiagram;
			initialize();
		}

		public LayoutStyle convertLayoutStyle(boolean migrateLinkLayout) {
			this.migrateLinkLayout = migrateLinkLayout;
			updateLayoutConfiguration();
			return createLayoutStyle(this.graphLayoutConfiguration,
					this.linkLayoutConfiguration);
		}

		private void initialize() {
			this.graphLayoutConfiguration = new HashMap();
			this.linkLayoutConfiguration = new HashMap();

			// This cached annotation is used here only for spacing; isDiagramLayoutType fetches
			// the annotation again on each call.
			this.diagramLayout = diagram.getEAnnotation("diagramLayout");
			if (this.diagramLayout != null) {
				Object value;

				value = this.diagramLayout.getDetails().get("setSpace");
				String spaceString = (String) value;
				// A missing or empty "setSpace" leaves space at its default 0, which the check
				// below turns into DEFAULT_SPACE. The cast expects the detail value to be a
				// String.
				if (spaceString != null && !spaceString.equals("")) { //$NON-NLS-1$
					try {
						this.space = Integer.parseInt(spaceString);
					} catch (NumberFormatException nfe) {
						// An unparsable value such as "abc" falls back to 0 and so also ends at
						// DEFAULT_SPACE; a parsed 0 does the same, but a negative number is kept
						// as it is.
						this.space = 0;
					}
				}
			}
			if (this.space == 0)
				this.space = DEFAULT_SPACE;

			// Example: setSpace "1200" gives space 1200, linkSpace 400 (1200/3 exceeds 150) and
			// connectorSpace 800 (400 does not exceed 800); no setSpace gives space 1000,
			// linkSpace 333 and connectorSpace 800.
			linkSpace = this.space / 3 > MINIMUM_LINK_SPACE ? this.space / 3
					: MINIMUM_LINK_SPACE;
			connectorSpace = this.space / 3 > MINIMUM_CONNECTOR_SPACE ? this.space / 3
					: MINIMUM_CONNECTOR_SPACE;
		}

		private void updateLayoutConfiguration() {

			// Kinds are tested in order and the first match wins; a missing annotation or an
			// unlisted kind falls through to the hierarchical layout with flow direction 8. The
			// trailing 0 or 1 selects the short or long link variant.
			if (isDiagramLayoutType("HIERARCHICALTOPBOTTOM")) //$NON-NLS-1$
				setHierarchicalLayout(space, linkSpace, connectorSpace,
						8);
			else if (isDiagramLayoutType("HIERARCHICALLEFTRIGHT"))//$NON-NLS-1$
				setHierarchicalLayout(space, linkSpace, connectorSpace,
						2);
			else if (isDiagramLayoutType("UNIFORMLENGTHEDGESHORT")) { //$NON-NLS-1$
				setUniformLengthEdgesLayout(space, linkSpace, connectorSpace, 0); // short
																					// links
			} else if (isDiagramLayoutType("UNIFORMLENGTHEDGELONG")) //$NON-NLS-1$
				setUniformLengthEdgesLayout(space, linkSpace, connectorSpace, 1); // long
																					// links
			else if (isDiagramLayoutType("RADIALTREESHORT")) //$NON-NLS-1$
				setRadialTreeLayout(space, linkSpace, connectorSpace, 0); // short
																			// links
			else if (isDiagramLayoutType("RADIALTREELONG")) //$NON-NLS-1$
				setRadialTreeLayout(space, linkSpace, connectorSpace, 1); // long
																			// links
			else if (isDiagramLayoutType("TREETOPBOTTOMSHORT")) //$NON-NLS-1$
				setTreeLayout(space, linkSpace, connectorSpace, 8, 0); // short
																		// links
			else if (isDiagramLayoutType("TREETOPBOTTOMLONG")) //$NON-NLS-1$
				setTreeLayout(space, linkSpace, connectorSpace, 8, 1); // long
																		// links
			else if (isDiagramLayoutType("TREELEFTRIGHTSHORT")) //$NON-NLS-1$
				setTreeLayout(space, linkSpace, connectorSpace, 2, 0); // short
																		// links
			else if (isDiagramLayoutType("TREELEFTRIGHTLONG")) //$NON-NLS-1$
				setTreeLayout(space, linkSpace, connectorSpace, 2, 1); // long
																		// links
			else
				// Default is topdown hierarchical layout
				setHierarchicalLayout(space, linkSpace, connectorSpace,
						8);
		}

		/**
		 * Looks the annotation up on every call instead of using the cached field, and returns
		 * true only when its "diagramLayout" detail equals layoutType exactly.
		 */
		private boolean isDiagramLayoutType(String layoutType) {
			EAnnotation diagramLayout = diagram
					.getEAnnotation("diagramLayout"); //$NON-NLS-1$
			if (diagramLayout != null) {
				String value = (String) diagramLayout.getDetails().get(
						"diagramLayout"); //$NON-NLS-1$
				if (layoutType.equals(value))
					return true;
			}
			return false;
		}

		/**
		 * Node-to-link offsets take connectorSpace rather than half the node offset, and no
		 * minimum segment lengths are set. With the default space 1000 this gives node offsets
		 * 1000, node-link offsets 800 and link offsets 333 on both axes.
		 */
		private void setHierarchicalLayout(int space, int linkSpace,
				int connectorSpace, int flowDirection) {
			this.graphLayoutConfiguration
					.put("layout", IlvHierarchicalLayout.class.getName()); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("globalLinkStyle", 2);
			this.graphLayoutConfiguration.put("flowDirection", flowDirection); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("horizontalNodeOffset", space); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("verticalNodeOffset", space); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("horizontalNodeLinkOffset",
					connectorSpace); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("verticalNodeLinkOffset",
					connectorSpace); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("horizontalLinkOffset", linkSpace); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("verticalLinkOffset", linkSpace); //$NON-NLS-1$
		}

		/**
		 * Fills the link map for both link variants whatever migrateLinkLayout holds, so these
		 * kinds always get a link layout. Example with space 1000: repulsion weight 2000,
		 * preferred link length 1000, node distance threshold max(2000, 800) = 2000 and
		 * convergence threshold 1000.
		 */
		private void setUniformLengthEdgesLayout(int space, int linkSpace,
				int connectorSpace, int linkLength) {

			this.graphLayoutConfiguration
					.put("layout", IlvUniformLengthEdgesLayout.class.getName()); //$NON-NLS-1$

			this.graphLayoutConfiguration.put(
							"additionalNodeRepulsionWeight", //$NON-NLS-1$ 
							space * 2);
			this.graphLayoutConfiguration.put("preferredLinksLength", space); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("nodeDistanceThreshold", //$NON-NLS-1$ 
							Math.max(space * 2, MINIMUM_CONNECTOR_SPACE));
			this.graphLayoutConfiguration.put("convergenceThreshold", space); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("maxAllowedMovePerIteration", 100); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("linkLengthWeight", 500); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("respectNodeSizes", true);

			// linkLength 1 picks the long-link layout; any other value, including 0, picks the
			// short-link layout.
			if (linkLength == 1) {
				linkLayoutConfiguration
						.put("layout", IlvLongLinkLayout.class.getName()); 
				linkLayoutConfiguration.put("globalLinkStyle", 2); 
				// With space 1000, both grid offsets are 1000 and minEndSegmentLength is max(500,
				// 800) = 800.
				linkLayoutConfiguration.put("horizontalGridOffset", space); //$NON-NLS-1$
				linkLayoutConfiguration.put("verticalGridOffset", space); //$NON-NLS-1$
				linkLayoutConfiguration.put("minEndSegmentLength", //$NON-NLS-1$
								Math.max(space / 2, MINIMUM_CONNECTOR_SPACE));
			} else // Short link
			{
				// Short-link example with space 1000 and linkSpace 333: linkOffset is max(333,
				// 500) = 500 and minFinalSegmentLength is max(500, 800) = 800.
				this.linkLayoutConfiguration.put(
						"layout", IlvShortLinkLayout.class.getName()); //$NON-NLS-1$
				this.linkLayoutConfiguration.put("globalLinkStyle", 2);
				this.linkLayoutConfiguration.put("linkOffset",
						Math.max(linkSpace, space / 2));
				this.linkLayoutConfiguration.put("minFinalSegmentLength",
						Math.max(space / 2, MINIMUM_CONNECTOR_SPACE));
			}
		}

		/**
		 * @param space
		 * @param linkLength
		 *            short or long
		 */
		private void setRadialTreeLayout(int space, int linkSpace,
				int connectorSpace, int linkLength) {
					// Tree layout with layoutMode 2 and rootPosition false. With space 1000,
					// parentChildOffset, siblingOffset and tipOverBranchOffset are each max(1500,
					// 800) = 1500, and branchOffset is 1000.
					this.graphLayoutConfiguration
							.put("layout", IlvTreeLayout.class.getName()); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("layoutMode", 2);
			this.graphLayoutConfiguration.put("rootPosition", false);
			this.graphLayoutConfiguration.put("branchOffset", space); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("parentChildOffset", Math.max(
					space + space / 2, MINIMUM_CONNECTOR_SPACE)); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("respectNodeSizes", true); //$NON-NLS-1$
			this.graphLayoutConfiguration
					.put("siblingOffset", Math.max(space + space / 2,
							MINIMUM_CONNECTOR_SPACE)); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("tipOverBranchOffset", Math.max(
					space + space / 2, MINIMUM_CONNECTOR_SPACE)); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("globalLinkStyle", 0);

			// The graph configuration is complete here; without link migration the link map stays
			// empty and the style gets no link layout.
			if (migrateLinkLayout == false)
				return;

			if (linkLength == 1) {
				this.linkLayoutConfiguration
						.put("layout", IlvLongLinkLayout.class.getName()); //$NON-NLS-1$
				this.linkLayoutConfiguration.put("globalLinkStyle", 2);
				this.linkLayoutConfiguration.put("horizontalMinOffset",
						Math.max(linkSpace, 200)); //$NON-NLS-1$
				this.linkLayoutConfiguration.put("verticalMinOffset",
						Math.max(linkSpace, 200)); //$NON-NLS-1$
				this.linkLayoutConfiguration.put("minEndSegmentLength", //$NON-NLS-1$
						Math.max(space / 2, MINIMUM_CONNECTOR_SPACE));
			} else // short link
			{
				this.linkLayoutConfiguration.put(
						"layout", IlvShortLinkLayout.class.getName()); //$NON-NLS-1$
				this.linkLayoutConfiguration.put("globalLinkStyle", 2);
				this.linkLayoutConfiguration.put("linkOffset",
						Math.max(linkSpace, space / 2));
				this.linkLayoutConfiguration.put("minFinalSegmentLength",
						Math.max(space / 2, MINIMUM_CONNECTOR_SPACE));

			}
			// Added after either branch, so both the long and the short link maps carry grid
			// offsets equal to space.
			this.linkLayoutConfiguration.put("horizontalGridOffset", space); //$NON-NLS-1$
			this.linkLayoutConfiguration.put("verticalGridOffset", space); //$NON-NLS-1$
		}

		/**
		 * @param space
		 * @param linkLength
		 *            short or long
		 */
		private void setTreeLayout(int space, int linkSpace,
				int connectorSpace, int flowDirection, int linkLength) {
					// Same tree layout class as the radial kind but with a flow direction and no
					// layoutMode; offsets are max(space, 800), so space 1000 gives 1000 and
					// setSpace "500" gives 800.
					this.graphLayoutConfiguration
							.put("layout", IlvTreeLayout.class.getName()); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("flowDirection", flowDirection); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("branchOffset", Math.max(space,
					MINIMUM_CONNECTOR_SPACE)); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("parentChildOffset", Math.max(
					space, MINIMUM_CONNECTOR_SPACE)); //$NON-NLS-1$
			this.graphLayoutConfiguration.put("respectNodeSizes", true); //$NON-NLS-1$
			this.graphLayoutConfiguration
					.put("siblingOffset",
							Math.max(space, MINIMUM_CONNECTOR_SPACE)); //$NON-NLS-1$
			
			this.graphLayoutConfiguration.put("globalLinkStyle", 0);
			this.graphLayoutConfiguration.put("connectorStyle", 3);
			// Only the long-link variant adds overlapPercentage 0; the short variant leaves it
			// unset.
			if (linkLength == 1)
				this.graphLayoutConfiguration.put("overlapPercentage", 0);

			// As in setRadialTreeLayout, the link map is left empty unless migrateLinkLayout is
			// true.
			if (migrateLinkLayout == false)
				return;

			// Here the floors are 200 rather than MINIMUM_CONNECTOR_SPACE and segment lengths come
			// from connectorSpace, so with the default space the end segment length is max(800,
			// 200) = 800 and the offsets max(333, 200) = 333. No grid offsets are added for tree
			// kinds.
			if (linkLength == 1) {
				this.linkLayoutConfiguration
						.put("layout", IlvLongLinkLayout.class.getName()); //$NON-NLS-1$
				this.linkLayoutConfiguration.put("globalLinkStyle", 2);
				this.linkLayoutConfiguration.put("horizontalMinOffset",
						Math.max(linkSpace, 200)); //$NON-NLS-1$
				this.linkLayoutConfiguration.put("verticalMinOffset",
						Math.max(linkSpace, 200)); //$NON-NLS-1$
				this.linkLayoutConfiguration.put("minEndSegmentLength", //$NON-NLS-1$
						Math.max(connectorSpace, 200));
			} else {
				this.linkLayoutConfiguration.put(
						"layout", IlvShortLinkLayout.class.getName()); //$NON-NLS-1$
				this.linkLayoutConfiguration.put("globalLinkStyle", 2);
				this.linkLayoutConfiguration.put("linkOffset",
						Math.max(linkSpace, 200));
				this.linkLayoutConfiguration.put("minFinalSegmentLength",
						Math.max(connectorSpace, 200));
			}
		}
	}
}
