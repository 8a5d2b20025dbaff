package com.ibm.datatools.cac.cobol.parser;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.osgi.util.NLS;

public class CopybookElement extends CopybookObjectImpl {

  protected CopybookElement parent = null;

  private boolean contains88Elements = false;
  private Copybook88Element selected88Element = null;
  private int iProcessingOccur = 0;

  @Override
  public boolean eIsSet(EStructuralFeature eFeature) {
    // If the feature to check is copybookObjects, ensure initialization of the
    // list is done.
    int id = eDerivedStructuralFeatureID(eFeature);
    // Feature ID 28 is taken to be copybookObjects. Calling the getter first creates the lazily
    // built list, so eIsSet checks a real list and not an uncreated one.
    if (id == 28) {
      super.getCopybookObjects();
    }
    return super.eIsSet(eFeature);
  }

  /**
   * Add the CopybookElement class to the subelements of the copybook tree This
   * routine is used while building the copybook tree from the imported model
   * 
   * @param level
   * @param longName
   */
  public CopybookElement addCopybookElement(String level, String longName) {

    CopybookElement ret = new CopybookElement();
    // Name will be used for visualization, it cannot contain ' - ', replace it
    // with '_'
    ret.setName(longName.toUpperCase().replace('-', '_'));
    // LongName is preserved for retrieval
    ret.setElementName(longName.toUpperCase());
    ret.setLevel(level);
    // The parent link is set here and not through the model. getParent depends on this field being
    // filled for every child added through this method.
    ret.parent = this;

    super.getCopybookObjects().add(ret);
    return ret;

  }

  public Copybook88Element addCopybook88Element(String name) {

    Copybook88Element ret = new Copybook88Element();
    // Adding any 88-level child marks this element as holding 88 elements and also sets mapGroup
    // on it.
    this.contains88Elements = true;
    this.mapGroup = true;
    // 88 children always get level "0" and are flagged unmappable, which keeps them apart from
    // real data elements.
    ret.setLevel("0");
    ret.setName(name.trim());
    ret.setElementName(name.trim());
    ret.setParent(this);
    ret.setUnMappable(true);

    super.getCopybookObjects().add(ret);
    return ret;

  }

  /**
   * This routine is used to build long description of the element, GUI code uses
   * this routine for populating treeviews or listviews
   */
  public String getLongDescription() {

    // For the 88 elements long description is derived in another way in
    // Copybook88Element class
    if (this instanceof Copybook88Element) {
      return ((Copybook88Element) this).getLongDescription();
    }

    String longDescrip = "";

    String clause = this.getPicture();

    // Example: 10 table_name PIC X(20)
    if (clause != null) {
      longDescrip = this.getLevel() + " " + this.getName() + " " + clause;
    }
    // Example: 10 table_name
    else {
      longDescrip = this.getLevel() + " " + this.getName();
    }

    // Example: OCCURS 4 TIMES
    if (isVarArray()) {
      // A variable array shows its min..max range and the DEPENDING ON name. For example, min 1,
      // max 4 on COUNT gives "OCCURS 1 TO 4 TIMES DEPENDING ON COUNT".
      longDescrip += "  OCCURS " + this.getMinOccurs() + " TO " + this.getMaxOccurs() + " TIMES "
          + "DEPENDING ON " + getDependsOn().getName();
    } else if (this.getMaxOccurs() != 0) {
      longDescrip += "  OCCURS " + this.getMaxOccurs() + " TIMES";
    }

    // Example: REDEFINES parent_table_name
    if (this.getRedefines() != null) {
      longDescrip += " REDEFINES " + getRedefines();
    }

    // The map-as-array suffix and the mapNumOccurs suffix only apply when a map is specified. The
    // map-one-only suffix is used only when no map is specified.
    if (isMapSpecified()) {
      if (isMapAsArray()) {
        longDescrip += Messages.CopybookElement_10;
      } else {
        longDescrip += NLS.bind(Messages.CopybookElement_0, new Object[]{
            Integer.toString(mapNumOccurs) });
      }
    } else if (isMapOneOnly()) {
      longDescrip += Messages.CopybookElement_13;
    }

    return longDescrip;
  }

  /**
   * Accessor for the parent copybook element
   */
  public CopybookElement getParent() {
    return parent;
  }

  public Copybook88Element getSelected88Element() {
    return selected88Element;
  }

  public void setSelected88Element(Copybook88Element selected88Element) {
    this.selected88Element = selected88Element;
  }

  public boolean isContains88Elements() {
    return contains88Elements;
  }

  /**
   * Retrieve the actual occur to use in processing. For elements with no varying
   * occurs, it implies the only occur number. For varying occurs elements, the
   * actual occurs to use is determined based on the association assigned.
   */
  public int getProcessingOccur() {
    return iProcessingOccur;
  }

  public void setProcessingOccur(int iAssociatedOccur) {
    this.iProcessingOccur = iAssociatedOccur;
  }

}
