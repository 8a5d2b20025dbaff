/*
 * Walks an XSD schema depth first, starting from its top-level components, and calls a visit
 * method for each component it reaches. Most visit methods are empty hooks or dispatchers for
 * subclasses to override. Element declarations, complex types, particles and attribute groups are
 * pushed on a shared ancestor stack while their children are visited, and popped afterwards.
 * During a callback the stack therefore holds the current path, which both caps recursive descent
 * through checkRecursion and feeds getCurrentXPath. Only ancestors are tracked, so a component
 * reached by several routes is visited once per route.
 */
package com.ibm.datatools.metadata.mapping.engine;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDIdentityConstraintDefinition;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDModelGroupDefinition;
import org.eclipse.xsd.XSDNotationDeclaration;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDWildcard;

/**
 * Derive from this class to easily visit a whole schema.  Subclasses may override necessary 
 * <code>visit</code> methods and be called by the super class when the graph is traversed.
 * 
 * Calling <code>visitSchema</code> will cause this visitor to visit the whole schema.
 *
 */
public class XSDVisitor
{
  public static final String copyright = "(c) Copyright Sample Vendor 2002.";
  
  /** XSD_RECURSION_MAX_DEPTH :- Due to recursion in the structure of XSD's, we need to cap 
   *  the depth we will delve recursively in the schema.
   */
  public final static int XSD_RECURSION_MAX_DEPTH = 2;

  /**
   * Schema being walked; null until visitSchema assigns it, and kept after the walk ends.
   */
  protected XSDSchema schema;
  
  /**
   * Records all the ancestors up to and including the current notation already visited. This is 
   * used to avoid recursion and also to determine xpath.
   */
  protected Stack fVisitedObjects;  
  
  public XSDVisitor()
  {
    super();
    // Every push in the visit methods is matched by a pop after the children, so the stack is
    // empty again between top-level visits.
    fVisitedObjects = new Stack();
  }

  /**
   * Top-level lists are walked in a fixed order: attributes, types, elements, identity
   * constraints, model groups, attribute groups, then notations. A named type is therefore visited
   * once here and again under each element that uses it.
   */
  public void visitSchema(XSDSchema schema)
  {
    this.schema = schema;
    
    Iterator iterator = schema.getAttributeDeclarations().iterator();
    while (iterator.hasNext())
    {
      XSDAttributeDeclaration attr = (XSDAttributeDeclaration) iterator.next();
      visitAttributeDeclaration(attr);
    }
    
    iterator = schema.getTypeDefinitions().iterator();
    while (iterator.hasNext())
    {
      XSDTypeDefinition type = (XSDTypeDefinition) iterator.next();
      visitTypeDefinition(type);
    }
    
    iterator = schema.getElementDeclarations().iterator();
    while (iterator.hasNext())
    {
      XSDElementDeclaration element = (XSDElementDeclaration) iterator.next();
      visitElementDeclaration(element);
    }

    iterator = schema.getIdentityConstraintDefinitions().iterator();
    while (iterator.hasNext())
    {
      XSDIdentityConstraintDefinition identityConstraint = (XSDIdentityConstraintDefinition) iterator.next();
      visitIdentityConstraintDefinition(identityConstraint);
    }
    
    iterator = schema.getModelGroupDefinitions().iterator();
    while (iterator.hasNext())
    {
      XSDModelGroupDefinition modelGroup = (XSDModelGroupDefinition) iterator.next();
      visitModelGroupDefinition(modelGroup);
    }
    
    iterator = schema.getAttributeGroupDefinitions().iterator();
    while (iterator.hasNext())
    {
      XSDAttributeGroupDefinition attributeGroup = (XSDAttributeGroupDefinition) iterator.next();
      visitAttributeGroupDefinition(attributeGroup);
    }

    iterator = schema.getNotationDeclarations().iterator();
    while (iterator.hasNext())
    {
      XSDNotationDeclaration element = (XSDNotationDeclaration) iterator.next();
      visitNotationDeclaration(element);
    }

  }
  
  public void visitAttributeDeclaration(XSDAttributeDeclaration attr)
  {
    
  }
  
  /**
   * Simple types go straight to their hook without touching the stack; a complex type is skipped
   * once it already sits twice among the ancestors, otherwise it is pushed for the length of its
   * visit.
   */
  public void visitTypeDefinition(XSDTypeDefinition type)
  {
    if (type instanceof XSDSimpleTypeDefinition)
    {
      visitSimpleTypeDefinition((XSDSimpleTypeDefinition)type);
    }
    else if (type instanceof XSDComplexTypeDefinition)
    {
      if (!checkRecursion(type, fVisitedObjects))
      {
        fVisitedObjects.push(type);
        visitComplexTypeDefinition((XSDComplexTypeDefinition)type);
        fVisitedObjects.pop();
      }
    }
  }
  
  /**
   * An element reference is pushed but not followed, so its target's content is not walked from
   * here; a declared element walks its anonymous type if it has one, otherwise its named type.
   */
  public void visitElementDeclaration(XSDElementDeclaration element)
  {
    if (checkRecursion(element, fVisitedObjects)) return;
    fVisitedObjects.push(element);
    if (!element.isElementDeclarationReference())
    {
       if (element.getAnonymousTypeDefinition() != null)
      {
        visitTypeDefinition(element.getAnonymousTypeDefinition());
      }
      else if (element.getType() != null)
      {
        visitTypeDefinition(element.getTypeDefinition());
      }
    } 
    fVisitedObjects.pop();
  }
  
  public void visitIdentityConstraintDefinition(XSDIdentityConstraintDefinition identityConstraint)
  {
    
  }
  
  /**
   * A model group definition is neither checked nor pushed, and a reference to one is skipped
   * entirely; only a group that defines its own content descends into it.
   */
  public void visitModelGroupDefinition(XSDModelGroupDefinition modelGroupDef)
  {
    if (!modelGroupDef.isModelGroupDefinitionReference())
    {
      if (modelGroupDef.getModelGroup() != null)
      {
        visitModelGroup(modelGroupDef.getModelGroup());
      }
    } 
  }
  
  public void visitAttributeGroupDefinition(XSDAttributeGroupDefinition attributeGroup)
  {
    // References are replaced by the group they resolve to before the recursion check, so repeated
    // references to one group count as the same ancestor.
    if (attributeGroup.isAttributeGroupDefinitionReference())
    {
      attributeGroup = attributeGroup.getResolvedAttributeGroupDefinition();
    }    
    
    if (checkRecursion(attributeGroup, fVisitedObjects)) return;
    fVisitedObjects.push(attributeGroup);
    EList aList = attributeGroup.getAttributeUses();
    for(Iterator i = aList.iterator();i.hasNext();)
    {
    	XSDAttributeUse attrUse = (XSDAttributeUse) i.next();
      visitAttributeUse(attrUse);
    }
    fVisitedObjects.pop();
  }

  
  /**
   * Attribute declarations reached through uses land in the same hook as top-level ones; here the
   * stack shows the enclosing type or group.
   */
  public void visitAttributeUse(XSDAttributeUse attributeUse)
  {
    visitAttributeDeclaration(attributeUse.getAttributeDeclaration());
  }


  public void visitNotationDeclaration(XSDNotationDeclaration notation)
  {
    
  }
  
  public void visitSimpleTypeDefinition(XSDSimpleTypeDefinition type)
  {
    
  }
  
  /**
   * Complex content is either a simple type, for simple content, or a particle, for element
   * content; any other content is ignored. Attribute contents mix direct uses with attribute group
   * references, each routed to its own visitor.
   */
  public void visitComplexTypeDefinition(XSDComplexTypeDefinition type)
  {
    if (type.getContent() != null)
    {
      XSDComplexTypeContent complexContent = type.getContent();
      if (complexContent instanceof XSDSimpleTypeDefinition)
      {
        visitSimpleTypeDefinition((XSDSimpleTypeDefinition)complexContent);
      }
      else if (complexContent instanceof XSDParticle)
      {
        visitParticle((XSDParticle)complexContent);
      }
    }
    if (type.getAttributeContents() != null)
    {
    	EList list = type.getAttributeContents();
      for (Iterator i = list.iterator();i.hasNext();)
      {
      	Object attribute = i.next();
        if (attribute instanceof XSDAttributeUse)
        {
          XSDAttributeUse attrUse = (XSDAttributeUse) attribute;
          visitAttributeUse(attrUse);
        }
        else if (attribute instanceof XSDAttributeGroupDefinition)
        {
          XSDAttributeGroupDefinition attrGroup = (XSDAttributeGroupDefinition) attribute;
          visitAttributeGroupDefinition(attrGroup);
        }
      }
    }
  }
  
  /**
   * Particles are the pushed unit for model group members, so recursion through a group is caught
   * at the particle level.
   */
  public void visitParticle(XSDParticle particle)
  {
    if (checkRecursion(particle, fVisitedObjects)) return;
    fVisitedObjects.push(particle);
    visitParticleContent(particle.getContent());
    fVisitedObjects.pop();
  }
  
  public void visitParticleContent(XSDParticleContent particleContent)
  {
    if (particleContent instanceof XSDModelGroupDefinition)
    {
      visitModelGroupDefinition((XSDModelGroupDefinition) particleContent);
    }
    else if (particleContent instanceof XSDModelGroup)
    {
      visitModelGroup((XSDModelGroup) particleContent);
    }
    else if (particleContent instanceof XSDElementDeclaration)
    {
      visitElementDeclaration((XSDElementDeclaration) particleContent);
    }
    else if (particleContent instanceof XSDWildcard)
    {
      visitWildcard((XSDWildcard)particleContent);
    }
  }
  
  /**
   * Model groups are not pushed; member particles are visited in list order.
   */
  public void visitModelGroup(XSDModelGroup modelGroup)
  {
    if (modelGroup.getContents() != null)
    {
      for(Iterator iterator = modelGroup.getContents().iterator();iterator.hasNext();){
        XSDParticle particle = (XSDParticle)iterator.next();
        visitParticle(particle);
      }
    }
  }

  public void visitWildcard(XSDWildcard wildcard)
  {
    
  }
  
  // True once the node already appears XSD_RECURSION_MAX_DEPTH times among the ancestors.
  protected boolean checkRecursion(EObject node, List objects)
  {
    // Example: named type T whose content particle P holds member particle Q with local element c
    // of type T pushes T, P, Q, c, then T, P, Q, c again; reaching T a third time finds two
    // matches and stops.
    int count = 0;
    
    for (Iterator i = objects.iterator(); i.hasNext(); )
    {
      EObject ancestor = (EObject) i.next();
      // Identity, not equals, is compared, so only the very same component object counts.
      if (ancestor == node) 
      {
        count++;
        if (count >= XSD_RECURSION_MAX_DEPTH)
          return true;
      }
    }
    return false;
  }

  /**
   * Returns the xpath to the current node
   */
  protected String getCurrentXPath()
  {
    // Only features contribute, and in practice only element declarations, since attributes are
    // never pushed. Example: top-level element a whose type holds local element b yields "/a/b"
    // while b is visited; an empty stack yields "".
    StringBuffer sb = new StringBuffer();

    if (fVisitedObjects.isEmpty() == false)
    {
      int s = fVisitedObjects.size();

      for(int i = 0; i < s; i++)
      {
        XSDComponent component = (XSDComponent)fVisitedObjects.get(i);

        if((component instanceof XSDFeature) == true)
        {
          XSDFeature namedComponent = (XSDFeature)component;

          sb.append("/");
          sb.append(namedComponent.getQName());              
        }
      }
    }

    return sb.toString();
  }
}
