/*
 * Supplies default property values for the hierarchical, uniform-length-edges, link and tree
 * layouts, with distances in HiMetric units. The constructor fills the inherited registry, keyed
 * by layout class and property name, with these values. The constants are public so other code can
 * use the same spacings and time limits.
 */
package com.ibm.datatools.diagram.er.layout.ilog.providers;

import ilog.views.eclipse.graphlayout.gmf.util.HiMetricDefaultValueProvider;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;
import ilog.views.eclipse.graphlayout.runtime.link.IlvLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.tree.IlvTreeLayout;
import ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.IlvUniformLengthEdgesLayout;

public class ILogDefaultValueProvider extends HiMetricDefaultValueProvider {

    /**
     * 1000 ms × 60 × 10 = 600000 ms, registered as the link layout's allowedTime.
     */
    public static final int MAX_TIME_FOR_LINKLAYOUT = 1000 * 60 * 10; //10 min
    /**
     * The same 600000 ms, registered as the allowedTime of each graph layout below.
     */
    public static final int MAX_TIME_FOR_GRAPHLAYOUT = 1000 * 60 * 10; //10 min
    /**
     * 1000 units = 10 mm; reused for node offsets, grid offsets, tree offsets and the preferred
     * edge length.
     */
    public static final int MINIMUM_NODE_SPACE = 1000;    //space between entities(HiMetric = 0,01mm)
    /**
     * 600 units = 6 mm; used as the minimum length of the first and last segments of a link.
     */
    public static final int MINIMUM_CONNECTOR_SPACE = 600;    //distance from node to connection line(HiMetric = 0,01mm)
    /**
     * 150 units = 1.5 mm between neighbouring links.
     */
    public static final int MINIMUM_LINK_SPACE = 150;    //space between connections(HiMetric = 0,01mm)
    /**
     * 500 units = 5 mm between a node and a passing link, set both horizontally and vertically in
     * the hierarchical layout.
     */
    public static final int MINIMUM_NODE_LINK_SPACE = 500; //space between node and connection lines(HiMetric = 0,01mm)
    

    public ILogDefaultValueProvider() {
        super();
        // Runs after the superclass constructor, so the values are in the registry before the
        // provider is handed out.
        initializeRegistryWithDefaultLayoutProperties();
    }

    /**
     * {@inheritDoc}
     */
    protected void initializeRegistryWithDefaultLayoutProperties() {
        
        /**
         * Adapted HierarchicalLayoutPropertySection default values 
         */
        getRegistry().add(IlvHierarchicalLayout.class, "flowDirection", 4);
        // The same 10 mm is used horizontally and vertically, so node spacing stays the same
        // whichever way the layout flows.
        getRegistry().add(IlvHierarchicalLayout.class, "horizontalNodeOffset",
                MINIMUM_NODE_SPACE);
        getRegistry().add(IlvHierarchicalLayout.class, "verticalNodeOffset", MINIMUM_NODE_SPACE);
        getRegistry().add(IlvHierarchicalLayout.class,
                "horizontalNodeLinkOffset", MINIMUM_NODE_LINK_SPACE);
        getRegistry().add(IlvHierarchicalLayout.class,
                "verticalNodeLinkOffset", MINIMUM_NODE_LINK_SPACE);
        getRegistry().add(IlvHierarchicalLayout.class, "horizontalLinkOffset",
                MINIMUM_LINK_SPACE);
        getRegistry().add(IlvHierarchicalLayout.class, "verticalLinkOffset",
                MINIMUM_LINK_SPACE);

        
        // Links leave and enter nodes with straight segments of at least 6 mm.
        getRegistry().add(IlvHierarchicalLayout.class, "minStartSegmentLength", MINIMUM_CONNECTOR_SPACE);
        getRegistry().add(IlvHierarchicalLayout.class, "minEndSegmentLength", MINIMUM_CONNECTOR_SPACE);
        getRegistry().add(IlvHierarchicalLayout.class, "globalLinkStyle", 2);
        
        // The layout's run time is limited to 600000 ms.
        getRegistry().add(IlvHierarchicalLayout.class, "allowedTime", MAX_TIME_FOR_GRAPHLAYOUT);

        
        /**
         * Adapted UniformLengthEdgesLayoutPropertySection default values 
         */
        getRegistry().add(IlvUniformLengthEdgesLayout.class, "preferredLinksLength", MINIMUM_NODE_SPACE);
        // Math.max(150, 600) = 600, so the threshold follows the larger of the link and connector
        // spacings.
        getRegistry().add(IlvUniformLengthEdgesLayout.class,
                "nodeDistanceThreshold",
                Math.max(MINIMUM_LINK_SPACE, MINIMUM_CONNECTOR_SPACE));
        getRegistry().add(IlvUniformLengthEdgesLayout.class,
                "maxAllowedMovePerIteration", 100);
        getRegistry().add(IlvUniformLengthEdgesLayout.class, "linkStyle", 0);
        getRegistry().add(IlvUniformLengthEdgesLayout.class, "respectNodeSizes",
                true);
        getRegistry().add(IlvUniformLengthEdgesLayout.class, "allowedTime",MAX_TIME_FOR_GRAPHLAYOUT);

        /**
         * Adapted LinkLayoutPropertySection default values 
         */
        getRegistry().add(IlvLinkLayout.class, "globalLinkStyle", 2);
        // The routing grid uses the same 10 mm step in both directions as the node spacing.
        getRegistry().add(IlvLinkLayout.class, "horizontalGridOffset",
                MINIMUM_NODE_SPACE);
        getRegistry().add(IlvLinkLayout.class, "verticalGridOffset", MINIMUM_NODE_SPACE);
        getRegistry().add(IlvLinkLayout.class, "minFinalSegmentLength", MINIMUM_CONNECTOR_SPACE);
        // Parallel links routed by the link layout keep 1.5 mm apart.
        getRegistry().add(IlvLinkLayout.class, "linkOffset", MINIMUM_LINK_SPACE);
        
        getRegistry().add(IlvLinkLayout.class, "allowedTime",MAX_TIME_FOR_LINKLAYOUT);

        /**
         * Adapted TreeLayoutPropertySection default values 
         */
        getRegistry().add(IlvTreeLayout.class, "branchOffset", MINIMUM_NODE_SPACE);
        getRegistry().add(IlvTreeLayout.class, "parentChildOffset", MINIMUM_NODE_SPACE);
        getRegistry().add(IlvTreeLayout.class, "siblingOffset", MINIMUM_NODE_SPACE);
        getRegistry().add(IlvTreeLayout.class, "tipOverBranchOffset", MINIMUM_NODE_SPACE);
        getRegistry().add(IlvTreeLayout.class, "globalLinkStyle", 1);
        getRegistry().add(IlvTreeLayout.class, "invisibleRootUsed", false);
        getRegistry().add(IlvTreeLayout.class, "rootPosition", false);
        getRegistry().add(IlvTreeLayout.class, "flowDirection", 4);
        getRegistry().add(IlvTreeLayout.class, "firstCircleEvenlySpacing", false);

        getRegistry().add(IlvTreeLayout.class, "allowedTime",MAX_TIME_FOR_GRAPHLAYOUT);
        getRegistry().add(IlvTreeLayout.class, "maxChildrenAngle", 180);
       
    }


}
