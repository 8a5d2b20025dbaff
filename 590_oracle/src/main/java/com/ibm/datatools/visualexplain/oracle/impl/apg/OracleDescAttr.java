package com.ibm.datatools.visualexplain.oracle.impl.apg;

/**
 * An attribute of an Oracle descriptor, identified by ID and attribute name.
 */
class OracleDescAttr {

    /**
     * An attribute is identified by ID and name. Its value is text.
     */
    private int ID;
    private String attrName;

    /**
     * constructor 1: creates an attribute from its full definition.
     */
    OracleDescAttr(int ID, String attrName, String attrSource, String attrRem, String attrDer) {
        this.ID = ID;
        this.attrName = attrName;

        // attrRem and attrDer must be non-null. Only an exact "Y" sets the flag.
        if (attrRem.equals("Y"))
            removable = true;

        if (attrDer.equals("Y")) {
            // A derived attribute gets an empty source, and the given attrSource is ignored.
            derived = true;
            this.attrSource = "";
        } else
            this.attrSource = attrSource;
    }

    /**
     * constructor 2: creates an attribute with a name and a value.
     */
    OracleDescAttr(String attrName, String attrValue) {
        this.attrName = attrName;
        // Stored as given, without the escaping done by setAttrValue.
        this.attrValue = attrValue;
    }

    /**
     * constructor 3: creates an attribute with only an ID.
     */
    OracleDescAttr(int ID) {
        this.ID = ID;
    }

    /**
     * constructor 4: make a copy for attribute in another node.
     */
    OracleDescAttr(OracleDescAttr other) {
        // Copies every field except desclink, which stays null in the copy.
        ID = other.ID;
        attrName = other.attrName;
        attrSource = other.attrSource;
        attrValue = other.attrValue;
        attrType = other.attrType;
        removable = other.removable;
        derived = other.derived;
    }

    /**
     * get the ID
     */
    int getAttrID() {
        return ID;
    }

    /**
     * get the name
     */
    String getAttrName() {
        return attrName;
    }

    /**
     * get the value
     */
    String getAttrValue() {
        return attrValue;
    }

    /**
     * get the source
     */
    String getAttrSource() {
        return attrSource;
    }

    /**
     * get the attribute type
     */
    String getAttrType() {
        return attrType;
    }

    /**
     * check the removable
     */
    boolean isRemovable() {
        return removable;
    }

    /**
     * check whether the attribute is derived
     */
    boolean isDerived() {
        return derived;
    }

    /**
     * get the descriptor of this attribute
     */
    OracleDescriptor getDesclink() {
        return desclink;
    }

    /**
     * Set the name
     */
    void setAttrName(String name) {
        attrName = name;
    }

    /**
     * Set the ID
     */
    void setAttrID(int ID) {
        this.ID = ID;
    }

    /**
     * Set the value
     */
    void setAttrValue(String value) {
        // Null becomes empty before escaping. "a&b" is stored as "a&amp;b", and any control
        // character turns the whole value into the placeholder.
        if (value == null)
            value = "";
        attrValue = OracleCatalogCenter.replaceIllegalChar(value);
    }

    /**
     * Set the value as given, without escaping
     */
    void setAttrValueForPredicateText(String value){
        // Predicate text is kept raw and may be null.
        this.attrValue = value;
    }

    /**
     * Set the attribute type
     */
    void setAttrType(String type) {
        attrType = type;
    }

    /**
     * change the attribute source
     */
    void changeAttrSource(String newSource) {
        attrSource = newSource;
    }

    /**
     * mark the attribute as derived
     */
    void setDerived() {
        // One-way: nothing here clears the flag.
        if (!derived)
            derived = true;
    }

    /**
     * set a descriptor link from this attribute
     */
    void setDesclink(OracleDescriptor desc) {
        desclink = desc;
    }

    /**
     * prints for testing
     */
    void print() {
        System.out.println(
                "attr name:\t" + attrName +
                        "\tattr source:\t" + attrSource +
                        "\tattr value:\t" + attrValue
        );
    }

    /**
     * private attributes
     */
    private String attrValue = new String();
    private String attrSource;
    /**
     * The type is "8" unless setAttrType is called.
     */
    private String attrType = "8";
    private boolean removable = false;
    private boolean derived = false;
    private OracleDescriptor desclink = null;
}
