/*
 * Models a COBOL level-88 condition as a tree node under its data item, with a parent link, a
 * selection flag and the condition's values copied into model value objects.
 */
package com.ibm.datatools.cac.cobol.parser;

import com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolFactory;
import com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value;
import com.ibm.etools.cobol.COBOL88Element;
import com.ibm.etools.cobol.COBOL88ElementValue;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class Copybook88Element extends CopybookElement {

   
   protected CopybookElement parent = null;
   /**
    * Selection state used by callers; nothing in the class reads it.
    */
   protected boolean selected = false;
   
   public Copybook88Element() {
       super();
   }
    
   /**
    * This method specifies the Parent Node for this
    * choice alternative.
    * @return CopybookElement
    */
   public CopybookElement getParent() {
       return parent;
   }
    
   /**
    * This method sets the Parent Node for this
    * choice alternative.
    * @param parent
    */
   public void setParent(CopybookElement parent) {
       this.parent = parent;
   }
   
   /**
    * Replaces any existing values with one new value per COBOL value and copies both limits; range
    * becomes true only when the source flag is non-null and true, and otherwise keeps its default.
    */
   public void setValues(COBOL88Element element) {
     Iterator valueIterator = element.getHas().iterator();
     EList valList = super.getHas();
     valList.clear();              
     while (valueIterator.hasNext()) {
       COBOL88ElementValue val =  (COBOL88ElementValue)valueIterator.next();
       Copybook88Value newVal = ClassicCobolFactory.eINSTANCE.createCopybook88Value();
       newVal.setLowerLimit(val.getLowerLimit());
       newVal.setUpperLimit(val.getUpperLimit());
       if(val.getRange() != null && val.getRange()) {
         newVal.setRange(true);
       }
       valList.add(newVal);
     }
   }
   
   /**
    * Produces text such as "88 NAME " followed by the value clause from the superclass.
    */
   public String getLongDescription() {
    StringBuffer sb = new StringBuffer();
    sb.append("88 "); //$NON-NLS-1$
    sb.append(getName());
    sb.append(" "); //$NON-NLS-1$
    
    sb.append(getValueClause());
    
    return sb.toString();
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
       
}
