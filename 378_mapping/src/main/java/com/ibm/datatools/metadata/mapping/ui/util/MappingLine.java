package com.ibm.datatools.metadata.mapping.ui.util;

import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Display row for one mapping line, holding typed sources and targets, the last function
 * refinement and the annotations.
 */
public class MappingLine {
	MSLMapping mapping;
	MappingSource[] sources;
	MappingTarget[] targets;
	
	String transformation;

	String[] annotationNames;
	String[] annotationValues;
	
	public MappingLine(MSLMapping mapping) {
        this.mapping = mapping;

        // Get all of the sources associated with this mapping line
        // Get all of the targets associated with this mapping line
        MSLMappingSpecification spec = (MSLMappingSpecification) mapping.getSpecification();
		// Without a specification the line gets empty source and target arrays instead of null,
		// and transformation and annotations stay null.
		if (spec != null) {
			EList allSources = spec.getInputs();
			this.sources = new MappingSource[allSources.size()];
			for (int i=0;i<allSources.size();i++) {
				// A source without an XPath still gets a row, with an empty path.
				String xPathString = "";
				IXPath xpath = ((MSLPath)allSources.get(i)).getXPath();
				if (xpath != null) {
					xPathString = xpath.getPathWithoutNamespace();
				}
				// Check to see if the source is a relational source
				if (((MSLPath)allSources.get(i)).getResourceObject() instanceof Column) {
					Column col = 
						(Column) ((MSLPath)allSources.get(i)).getResourceObject();
					String name = "";
					SQLDataType dataType = null;
					// A contained type is preferred; a referenced type is used only when there is
					// none, and with neither the type name is empty.
					dataType = col.getContainedType();
					if (dataType != null) {
						name = dataType.getName();
					} else {
						if (col.getReferencedType() != null) {
							name = col.getReferencedType().getName();
						}
					}
					this.sources[i] = new MappingSource(xPathString, name);
				// Check to see if the source is a nonRelational element source
				} else if (((MSLPath)allSources.get(i)).getResourceObject() instanceof XSDElementDeclaration) {
					// The element's own type comes first, then the type of the element it resolves
					// to, then its type definition; if all are null the type name is empty.
					XSDTypeDefinition nameType = ((XSDElementDeclaration)((MSLPath)allSources.get(i)).getResourceObject()).getType();
			    	if (nameType == null && ((XSDElementDeclaration)((MSLPath)allSources.get(i)).getResourceObject()).getResolvedElementDeclaration() != null) {
						nameType = ((XSDElementDeclaration)((MSLPath)allSources.get(i)).getResourceObject()).getResolvedElementDeclaration().getType();
			    	}
					if (nameType == null) {
						nameType = ((XSDElementDeclaration)((MSLPath)allSources.get(i)).getResourceObject()).getTypeDefinition();
			    	}
					if (nameType != null) {
						this.sources[i] = new MappingSource(xPathString, nameType.getName());
					} else {
						this.sources[i] = new MappingSource(xPathString, "");
					}
				// Check to see if the source is a nonRelational attribute source
				} else if (((MSLPath)allSources.get(i)).getResourceObject() instanceof XSDAttributeDeclaration) {
					// Attributes use the same fallback order as elements: own type, resolved
					// declaration's type, then type definition.
					XSDTypeDefinition attrType = ((XSDAttributeDeclaration)((MSLPath)allSources.get(i)).getResourceObject()).getType();
			    	if (attrType == null && ((XSDAttributeDeclaration)((MSLPath)allSources.get(i)).getResourceObject()).getResolvedAttributeDeclaration() != null) {
			    		attrType = ((XSDAttributeDeclaration)((MSLPath)allSources.get(i)).getResourceObject()).getResolvedAttributeDeclaration().getType();
			    	}
					if (attrType == null) {
						attrType = ((XSDAttributeDeclaration)((MSLPath)allSources.get(i)).getResourceObject()).getTypeDefinition();
			    	}
					if (attrType != null) {
						this.sources[i] = new MappingSource(xPathString, attrType.getName());
					} else {
						this.sources[i] = new MappingSource(xPathString, "");
					}
				// Else there is no type, just the full path
				} else {
					this.sources[i] = new MappingSource(xPathString, "");
				}
			}
			
			EList allTargets = spec.getOutputs();
			this.targets = new MappingTarget[allTargets.size()];
			for (int i=0;i<allTargets.size();i++) {
				// Unlike sources, a target must have an XPath; a null one throws here.
				String xPathString = ((MSLPath)allTargets.get(i)).getXPath().getPathWithoutNamespace();
		    	
				// Check to see if the target is a relational target
				if (((MSLPath)allTargets.get(i)).getResourceObject() instanceof Column) {
					Column col = 
						(Column) ((MSLPath)allTargets.get(i)).getResourceObject();
					String name = "";
					SQLDataType dataType = null;
					dataType = col.getContainedType();
					if (dataType != null) {
						name = dataType.getName();
					} else {
						if (col.getReferencedType() != null) {
							name = col.getReferencedType().getName();
						}
					}
					this.targets[i] = new MappingTarget(xPathString, name);
				// Check to see if the target is a nonRelational element target
				} else if (((MSLPath)allTargets.get(i)).getResourceObject() instanceof XSDElementDeclaration) {
					XSDTypeDefinition nameType = ((XSDElementDeclaration)((MSLPath)allTargets.get(i)).getResourceObject()).getType();
			    	if (nameType == null && ((XSDElementDeclaration)((MSLPath)allTargets.get(i)).getResourceObject()).getResolvedElementDeclaration() != null) {
			    		nameType = ((XSDElementDeclaration)((MSLPath)allTargets.get(i)).getResourceObject()).getResolvedElementDeclaration().getType();
			    	}
					if (nameType == null) {
						nameType = ((XSDElementDeclaration)((MSLPath)allTargets.get(i)).getResourceObject()).getTypeDefinition();
			    	}
					if (nameType != null) {
						this.targets[i] = new MappingTarget(xPathString, nameType.getName());
					} else {
						this.targets[i] = new MappingTarget(xPathString, "");
					}
				// Check to see if the target is a nonRelational attribute target
				} else if (((MSLPath)allTargets.get(i)).getResourceObject() instanceof XSDAttributeDeclaration) {
					XSDTypeDefinition attrType = ((XSDAttributeDeclaration)((MSLPath)allTargets.get(i)).getResourceObject()).getType();
			    	if (attrType == null && ((XSDAttributeDeclaration)((MSLPath)allTargets.get(i)).getResourceObject()).getResolvedAttributeDeclaration() != null) {
						attrType = ((XSDAttributeDeclaration)((MSLPath)allTargets.get(i)).getResourceObject()).getResolvedAttributeDeclaration().getType();
			    	}
					if (attrType == null) {
						attrType = ((XSDAttributeDeclaration)((MSLPath)allTargets.get(i)).getResourceObject()).getTypeDefinition();
			    	}
					if (attrType != null) {
						this.targets[i] = new MappingTarget(xPathString, attrType.getName());
					} else {
						this.targets[i] = new MappingTarget(xPathString, "");
					}
				// Else there is no type, just the full path
				} else {
					this.targets[i] = new MappingTarget(xPathString, "");
				}
			}
			
			// Is there any transformation? Take the last transformation out of the refinements
			Iterator itRefinements = mapping.getSpecification().getRefinements().iterator();
			while (itRefinements.hasNext()) {
				Object refine = itRefinements.next();
				if (refine instanceof MSLFunction) {
					this.transformation = ((MSLFunction)refine).getValue();
				}
			}
			
			// Get all of the annotations
			this.annotationNames = (String[]) spec.getAnnotations().keySet().toArray(new String[0]);
			this.annotationValues = new String[annotationNames.length];
			MappingHelperUtils.getAnnotations(spec.getAnnotations(), annotationNames, annotationValues);
		} else {
			this.sources = new MappingSource[0];
			this.targets = new MappingTarget[0];
		}
	}
	
	public String getName() {
		return "";
	}
	/**
	 * @return Returns the mapping.
	 */
	public MSLMapping getMapping() {
		return mapping;
	}

	/**
	 * @return Returns the annotationNames.
	 */
	public String[] getAnnotationNames() {
		return annotationNames;
	}
	/**
	 * @param annotationNames The annotationNames to set.
	 */
	public void setAnnotationNames(String[] annotationNames) {
		this.annotationNames = annotationNames;
	}
	
	/**
	 * @return Returns the annotationValues.
	 */
	public String[] getAnnotationValues() {
		return annotationValues;
	}
	/**
	 * @param annotationValues The annotationValues to set.
	 */
	public void setAnnotationValues(String[] annotationValues) {
		this.annotationValues = annotationValues;
	}
	
	
	/**
	 * @return Returns the sources.
	 */
	public MappingSource[] getSources() {
		return sources;
	}
	/**
	 * @param sources The sources to set.
	 */
	public void setSources(MappingSource[] sources) {
		this.sources = sources;
	}
	/**
	 * @return Returns the targets.
	 */
	public MappingTarget[] getTargets() {
		return targets;
	}
	/**
	 * @param targets The targets to set.
	 */
	public void setTargets(MappingTarget[] targets) {
		this.targets = targets;
	}
	/**
	 * @return Returns the transformation.
	 */
	public String getTransformation() {
		return transformation;
	}
	/**
	 * @param transformation The transformation to set.
	 */
	public void setTransformation(String transformation) {
		this.transformation = transformation;
	}
}
