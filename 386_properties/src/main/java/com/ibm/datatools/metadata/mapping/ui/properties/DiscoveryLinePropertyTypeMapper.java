package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryLine;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryMeasurement;
import com.ibm.datatools.metadata.mapping.ui.util.SpecificDiscoveryLine;

/**
 * A utility class that maps the class of the input object to
 * the class of a property-view implementor
 */
public class DiscoveryLinePropertyTypeMapper extends MappingPropertyTypeMapper {

        
    public Class mapType (Object input) {

        // Only a base mapping to DiscoveryLine is refined; every other mapped type passes through
        // unchanged.
        Class mappedType = super.mapType(input);
        if (mappedType == DiscoveryLine.class) {
            if(input instanceof MSLMapping){
            	MSLMapping mapping = (MSLMapping) input;
            
                if(discoverdLineHasInfos(mapping))
                     mappedType = SpecificDiscoveryLine.class;
            }
            else
            	if(input instanceof OutlineViewTreeNode){
                	OutlineViewTreeNode node = (OutlineViewTreeNode)input;
                	Object obj = node.getAssociatedModelObject();
                	if(obj instanceof MSLMappingSpecification){
                		MSLMapping mapping = ((MSLMappingSpecification)obj).getMapObject();
                		if(discoverdLineHasInfos(mapping))
                         mappedType = SpecificDiscoveryLine.class;
                	}
                	
                }
        }
        
        return mappedType;
    }

    /**
     * Returns true when the line has a percentile other than 100, or at least one measurement;
     * a line with nothing (no percentile and no measurements), or a percentile of exactly 100
     * with no measurements, returns false.
     */
    private static boolean discoverdLineHasInfos(MSLMapping mapping){
    	  DiscoveryLine line = new DiscoveryLine(mapping);
    	String percentile = line.getOverallPercentile();
    	DiscoveryMeasurement[] measurements = line.getDiscoveryMeasurements();
         
    	   if(percentile == null && measurements == null)
            	return false;
            	
            if(percentile != null) {
            	   // A percentile that is not an integer after trimming throws
            	   // NumberFormatException; for example " 85 " gives 85 and yields true.
            	   int iVal = new Integer(percentile.trim()).intValue();
            	   if (iVal != 100)
            	   return true;
            }
			if ((measurements != null) && (measurements.length != 0))
				return true;
			return false;
    }

}
