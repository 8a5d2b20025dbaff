/*
 * Records which tables of one table type exist, are missing, or fall into version-specific groups
 * under a single qualifier, and derives a status code and a version code from those groups.
 * Instances are built either through the package-private setters or by parsing an OSC_TABLE_STATUS
 * element, and toXML writes the same shape back. Status and version start at the sentinel -100 and
 * are computed lazily on first read by getStatus and getVersion. resetStatus and resetVersion put
 * them back to the sentinel so they are recomputed. When the tables are aliases, both values defer
 * to a linked base-table status set through setBasetableStatus.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OSCTableStatus {
  /**
   * Class name passed to the trace and log calls.
   */
  private final static String className = OSCTableStatus.class.getName();

  private OSCTableType type;
  private String qualifier;

  private boolean isAlias = false;
  private String basetableQualifier;
  /**
   * -100 marks status and version as not yet computed, and toXML omits either value while it holds
   * -100.
   */
  private int status = -100;
  private int version = -100;
  /**
   * Existing tables are held as OSCTableProperties; every other list holds plain table-name
   * Strings.
   */
  private List tablesExisting;
  private List tablesMissing;
  private List tablesV9;
  private List tablesV9Old;
  private List tablesV8New;
  private List tablesV8Old;
  private List tablesV8;
  private List tablesV7;
  private List tablesUnknown;

  /**
   * Status of the tables the aliases point to; alias status and version are taken from it when it
   * is set.
   */
  private OSCTableStatus baseTableStatus = null;

  private boolean isFormatConsistent = false;

  public OSCTableStatus(OSCTableType tableType, String qualifier) {
    this.type = tableType;
    // The qualifier must not be null here, because it is trimmed and upper-cased at once.
    this.qualifier = qualifier.trim().toUpperCase();
  }

  public OSCTableStatus(Node statusElement) {
    // Any other element leaves the object empty: type, qualifier and all lists stay null, and
    // status and version stay at -100.
    if (statusElement.getNodeName() == null
        || !statusElement.getNodeName().equals("OSC_TABLE_STATUS")) {
      return;
    }
    NamedNodeMap nmp = statusElement.getAttributes();
    // QUALIFIER and TYPE are required, since a missing attribute makes getNamedItem return null
    // and the read fails. The qualifier is only trimmed here; getQualifier upper-cases it later.
    this.qualifier = nmp.getNamedItem("QUALIFIER").getNodeValue();
    if (qualifier != null) {
      qualifier = qualifier.trim();
    }
    String type = nmp.getNamedItem("TYPE").getNodeValue();
    this.type = OSCTableType.getType(type);

    if (nmp.getNamedItem("VERSION") != null) {
      String version = nmp.getNamedItem("VERSION").getNodeValue();
      if (version != null && version.length() > 0) {
        // A non-numeric VERSION or STATUS value makes Integer.valueOf throw NumberFormatException.
        this.version = Integer.valueOf(version);
      }
    }

    if (nmp.getNamedItem("STATUS") != null) {
      String status = nmp.getNamedItem("STATUS").getNodeValue();
      if (status != null && status.length() > 0) {
        this.status = Integer.valueOf(status);
      }

    }

    if (nmp.getNamedItem("ALIAS") != null) {
      // Any ALIAS attribute with a value marks the set as aliased (toXML writes Y), and
      // BASETBCREATOR is then required.
      this.isAlias = nmp.getNamedItem("ALIAS").getNodeValue() != null;
    }

    if (this.isAlias) {
      this.basetableQualifier = nmp.getNamedItem("BASETBCREATOR").getNodeValue();

    }

    NodeList nList = statusElement.getChildNodes();
    Node node = null;
    String nodeName = null, nodeValue = null;
    NamedNodeMap attrs = null;
    List tbList = null;
    for (int i = 0; i < nList.getLength(); i++) {
      node = nList.item(i);
      // Only element children are read, so whitespace text nodes between elements are skipped.
      if (node instanceof Element) {
        attrs = node.getAttributes();
        nodeName = node.getNodeName().trim();
        // Each list element must carry a numeric SIZE, which is used only as the initial capacity
        // of the new list.
        nodeValue = attrs.getNamedItem("SIZE").getNodeValue();
        if (nodeValue != null) {
          nodeValue = nodeValue.trim();
        }
        int size = Integer.valueOf(nodeValue);

        // The element name picks which list is created and filled. For example, a V8_NEW element
        // with SIZE 2 and two TABLE children becomes a two-entry tablesV8New.
        if (nodeName.equals("EXISTING")) {
          this.tablesExisting = new ArrayList(size);
          tbList = this.tablesExisting;
        } else if (nodeName.equals("MISSING")) {
          this.tablesMissing = new ArrayList(size);
          tbList = this.tablesMissing;
        } else if (nodeName.equals("V9")) {
          this.tablesV9 = new ArrayList(size);
          tbList = this.tablesV9;
        } else if (nodeName.equals("V8_NEW")) {
          this.tablesV8New = new ArrayList(size);
          tbList = this.tablesV8New;
        } else if (nodeName.equals("V8")) {
          this.tablesV8 = new ArrayList(size);
          tbList = this.tablesV8;
        } else if (nodeName.equals("UNKNOWN")) {
          this.tablesUnknown = new ArrayList(size);
          tbList = this.tablesUnknown;
        } else if (nodeName.equals("V9_OLD")) {
          this.tablesV9Old = new ArrayList(size);
          tbList = this.tablesV9Old;
        } else if (nodeName.equals("V8_OLD")) {
          this.tablesV8Old = new ArrayList(size);
          tbList = this.tablesV8Old;
        }
        // process child table property under specific type table list

        NodeList tbPropList = node.getChildNodes();
        for (int m = 0; m < tbPropList.getLength(); m++) {
          Node tbPropNode = tbPropList.item(m);
          if (tbPropNode instanceof Element) {
            NamedNodeMap tbPropAttrs = tbPropNode.getAttributes();
            String tbName =
                tbPropAttrs.getNamedItem("NAME").getNodeValue().trim();
            String tbCreator =
                tbPropAttrs.getNamedItem("CREATOR").getNodeValue().trim();

            OSCTableProperties tbProp = new OSCTableProperties();
            tbProp.setName(tbName);
            tbProp.setQualifier(tbCreator);
            // An ALIAS attribute on a table entry, with any value, makes BASE_NAME and
            // BASE_CREATOR required.
            if (tbPropAttrs.getNamedItem("ALIAS") != null) {
              tbProp.setAlias(true);
              String bTbName =
                  tbPropAttrs.getNamedItem("BASE_NAME").getNodeValue().trim();
              String bTbCreator =
                  tbPropAttrs.getNamedItem("BASE_CREATOR").getNodeValue().trim();

              tbProp.setBaseName(bTbName);
              tbProp.setBaseQualifier(bTbCreator);
            }

            // only existing tables keep their properties, the other lists store names only
            if (nodeName.equalsIgnoreCase("EXISTING")) {
              tbList.add(tbProp);
            } else {
              // For these lists the CREATOR read above is dropped; toXML later writes this
              // object's qualifier in its place.
              tbList.add(tbProp.getName());
            }
          }
        }
      }
    }

  }


  public String getBasetableQualifier() {
    return basetableQualifier;
  }

  void setBasetableQualifier(String basetableQualifier) {
    this.basetableQualifier = basetableQualifier;
  }

  public boolean isAlias() {
    return isAlias;
  }

  void setAlias(boolean isAlias) {
    this.isAlias = isAlias;
  }

  public String getQualifier() {
    // Each read upper-cases and stores the qualifier, which normalises a value from XML that was
    // only trimmed.
    if (qualifier != null) {
      qualifier = qualifier.trim().toUpperCase();
    }
    return qualifier;
  }

  void setQualifier(String qualifier) {
    this.qualifier = qualifier;
    if (this.qualifier != null) {
      this.qualifier = this.qualifier.trim().toUpperCase();
    }
  }

  public List getTablesExisting() {
    // Each list getter creates an empty list on first use and returns the field itself. Changes a
    // caller makes to the returned list therefore change this object.
    if (this.tablesExisting == null) {
      this.tablesExisting = new ArrayList();
    }
    return this.tablesExisting;
  }

  void setTablesExisting(List existingTb) {
    // Only the first entry is examined: if it is an alias, the whole set is marked as aliased and
    // its base qualifier is copied. Entries must be OSCTableProperties, or the cast fails.
    this.tablesExisting = existingTb;

    // check if this set is belongs to an alias table
    if (this.tablesExisting != null) {
      Iterator itr = this.tablesExisting.iterator();
      if (itr.hasNext()) {
        OSCTableProperties otp = (OSCTableProperties) itr.next();
        if (otp.isAlias()) {
          this.isAlias = true;
          this.basetableQualifier = otp.getBaseQualifier();
        }
      }
    }
  }

  /**
   * Builds a new list of names in tablesExisting order; initialzieStatus uses it to look for the
   * required tables.
   */
  public List getTablesExistingNames() {
    List existingNames = new ArrayList();

    List existingTbs = getTablesExisting();
    Iterator itr = existingTbs.iterator();
    while (itr.hasNext()) {
      OSCTableProperties otp = (OSCTableProperties) itr.next();
      existingNames.add(otp.getName());
    }
    return existingNames;
  }

  public List getTablesMissing() {
    if (this.tablesMissing == null) {
      this.tablesMissing = new ArrayList();
    }
    return this.tablesMissing;
  }

  void setTablesMissing(List tablesMissing) {
    // A null argument is stored as null, and the getter creates an empty list on demand.
    this.tablesMissing = tablesMissing;
    if (tablesMissing == null) {
      tablesMissing = new ArrayList();
    }
  }

  public List getTablesUnknown() {
    if (this.tablesUnknown == null) {
      this.tablesUnknown = new ArrayList();
    }
    return this.tablesUnknown;
  }

  void setTablesUnknown(List tablesUnknown) {
    this.tablesUnknown = tablesUnknown;
    if (tablesUnknown == null) {
      tablesUnknown = new ArrayList();
    }
  }

  public List getTablesV7() {
    if (this.tablesV7 == null) {
      this.tablesV7 = new ArrayList();
    }
    return this.tablesV7;
  }

  public void setTablesV7(List tablesV7) {
    // tablesV7 has no XML element, since neither toXML nor the XML constructor touches it.
    this.tablesV7 = tablesV7;
    if (this.tablesV7 == null) {
      this.tablesV7 = new ArrayList();
    }
  }

  public List getTablesV8() {
    if (this.tablesV8 == null) {
      this.tablesV8 = new ArrayList();
    }
    return this.tablesV8;
  }

  void setTablesV8(List tablesV8) {
    this.tablesV8 = tablesV8;
    if (this.tablesV8 == null) {
      this.tablesV8 = new ArrayList();
    }
  }

  public List getTablesV8New() {
    if (this.tablesV8New == null) {
      this.tablesV8New = new ArrayList();
    }
    return this.tablesV8New;
  }

  void setTablesV8New(List tablesV8New) {
    this.tablesV8New = tablesV8New;
    if (this.tablesV8New == null) {
      this.tablesV8New = new ArrayList();
    }
  }

  public List getTablesV8Old() {
    if (this.tablesV8Old == null) {
      this.tablesV8Old = new ArrayList();
    }
    return this.tablesV8Old;
  }

  void setTablesV8Old(List tablesV8Old) {
    this.tablesV8Old = tablesV8Old;
    if (this.tablesV8Old == null) {
      this.tablesV8Old = new ArrayList();
    }
  }

  public List getTablesV9() {
    if (this.tablesV9 == null) {
      this.tablesV9 = new ArrayList();
    }
    return this.tablesV9;
  }

  void setTablesV9(List tablesV9) {
    this.tablesV9 = tablesV9;
    if (this.tablesV9 == null) {
      this.tablesV9 = new ArrayList();
    }
  }

  public List getTablesV9Old() {
    if (this.tablesV9Old == null) {
      this.tablesV9Old = new ArrayList();
    }
    return this.tablesV9Old;
  }

  void setTablesV9Old(List tablesV9Old) {
    this.tablesV9Old = tablesV9Old;
    if (this.tablesV9Old == null) {
      this.tablesV9Old = new ArrayList();
    }
  }

  public OSCTableType getType() {
    return this.type;
  }

  void setType(OSCTableType type) {
    this.type = type;
  }

  public OSCTableStatus getBaseTableStatus() {
    return this.baseTableStatus;
  }

  void setBasetableStatus(OSCTableStatus status) {
    this.baseTableStatus = status;
    // The base version is copied once as an int, so later changes to the base are not reflected
    // here. getVersion for EXPLAIN aliases still reads the base on each call.
    if (this.baseTableStatus != null) {
      this.version = this.baseTableStatus.getVersion();
    }
  }


  /**
   * Writes the element that the Node constructor reads back. Attributes come first, then one child
   * per non-empty list in the order EXISTING, MISSING, V9, V8_NEW, V9_OLD, V8_OLD, V8, UNKNOWN,
   * each with SIZE and one TABLE per entry. The element is returned, not attached to root.
   */
  Node toXML(Document root) {
    OSCTableProperties tbPro = null;
    Element authIdElement = root.createElement("OSC_TABLE_STATUS");
    authIdElement.setAttribute("QUALIFIER", this.qualifier);
    // Sentinel values are omitted, so a parsed copy also starts at -100 and recomputes lazily.
    if (this.status != -100) {
      authIdElement.setAttribute("STATUS", String.valueOf(status));
    }
    if (this.version != -100) {
      authIdElement.setAttribute("VERSION", String.valueOf(version));
    }

    // type must be set, because its toString is written as TYPE.
    authIdElement.setAttribute("TYPE", this.type.toString());

    if (this.isAlias) {
      authIdElement.setAttribute("ALIAS", "Y");
      authIdElement.setAttribute("BASETBCREATOR", getBasetableQualifier());
    }

    // Empty lists produce no child element, so a round trip leaves them null, and the getters turn
    // null back into empty lists.
    if (this.tablesExisting != null && this.tablesExisting.size() > 0) {
      int size = this.tablesExisting.size();
      Element existingTables = root.createElement("EXISTING");
      existingTables.setAttribute("SIZE", String.valueOf(size));
      authIdElement.appendChild(existingTables);

      for (int i = 0; i < size; i++) {
        Element tableProp = root.createElement("TABLE");
        tbPro = (OSCTableProperties) this.tablesExisting.get(i);
        tableProp.setAttribute("NAME", tbPro.getName());
        tableProp.setAttribute("CREATOR", tbPro.getQualifier());
        if (tbPro.isAlias()) {
          tableProp.setAttribute("ALIAS", "Y");
          tableProp.setAttribute("BASE_NAME", tbPro.getBaseName());
          tableProp.setAttribute("BASE_CREATOR", tbPro.getBaseQualifier());
        }

        existingTables.appendChild(tableProp);
      }
    }

    if (this.tablesMissing != null && this.tablesMissing.size() > 0) {
      int size = this.tablesMissing.size();
      Element missingTables = root.createElement("MISSING");
      missingTables.setAttribute("SIZE", String.valueOf(size));
      authIdElement.appendChild(missingTables);

      for (int i = 0; i < size; i++) {
        Element tableProp = root.createElement("TABLE");
        String tbName = (String) this.tablesMissing.get(i);
        tableProp.setAttribute("NAME", tbName);
        // Name-only lists carry no creator, so every entry is written with this object's qualifier
        // field as held, not through getQualifier.
        tableProp.setAttribute("CREATOR", this.qualifier);
        missingTables.appendChild(tableProp);
      }
    }

    if (this.tablesV9 != null && this.tablesV9.size() > 0) {
      int size = this.tablesV9.size();
      Element v9Tables = root.createElement("V9");
      v9Tables.setAttribute("SIZE", String.valueOf(size));
      authIdElement.appendChild(v9Tables);

      for (int i = 0; i < size; i++) {
        Element tableProp = root.createElement("TABLE");
        String tbName = (String) this.tablesV9.get(i);
        tableProp.setAttribute("NAME", tbName);
        tableProp.setAttribute("CREATOR", this.qualifier);
        v9Tables.appendChild(tableProp);
      }
    }

    if (this.tablesV8New != null && this.tablesV8New.size() > 0) {
      int size = this.tablesV8New.size();
      Element V8NewTables = root.createElement("V8_NEW");
      V8NewTables.setAttribute("SIZE", String.valueOf(size));
      authIdElement.appendChild(V8NewTables);

      for (int i = 0; i < size; i++) {
        Element tableProp = root.createElement("TABLE");
        String tbName = (String) this.tablesV8New.get(i);
        tableProp.setAttribute("NAME", tbName);
        tableProp.setAttribute("CREATOR", this.qualifier);
        V8NewTables.appendChild(tableProp);
      }
    }

    if (this.tablesV9Old != null && this.tablesV9Old.size() > 0) {
      int size = this.tablesV9Old.size();
      Element V8NewTables = root.createElement("V9_OLD");
      V8NewTables.setAttribute("SIZE", String.valueOf(size));
      authIdElement.appendChild(V8NewTables);

      for (int i = 0; i < size; i++) {
        Element tableProp = root.createElement("TABLE");
        String tbName = (String) this.tablesV9Old.get(i);
        tableProp.setAttribute("NAME", tbName);
        tableProp.setAttribute("CREATOR", this.qualifier);
        V8NewTables.appendChild(tableProp);
      }
    }


    if (this.tablesV8Old != null && this.tablesV8Old.size() > 0) {
      int size = this.tablesV8Old.size();
      Element V8NewTables = root.createElement("V8_OLD");
      V8NewTables.setAttribute("SIZE", String.valueOf(size));
      authIdElement.appendChild(V8NewTables);

      for (int i = 0; i < size; i++) {
        Element tableProp = root.createElement("TABLE");
        String tbName = (String) this.tablesV8Old.get(i);
        tableProp.setAttribute("NAME", tbName);
        tableProp.setAttribute("CREATOR", this.qualifier);
        V8NewTables.appendChild(tableProp);
      }
    }

    if (this.tablesV8 != null && this.tablesV8.size() > 0) {
      int size = this.tablesV8.size();
      Element V8Tables = root.createElement("V8");
      V8Tables.setAttribute("SIZE", String.valueOf(size));
      authIdElement.appendChild(V8Tables);

      for (int i = 0; i < size; i++) {
        Element tableProp = root.createElement("TABLE");
        String tbName = (String) this.tablesV8.get(i);
        tableProp.setAttribute("NAME", tbName);
        tableProp.setAttribute("CREATOR", this.qualifier);
        V8Tables.appendChild(tableProp);
      }
    }

    if (this.tablesUnknown != null && this.tablesUnknown.size() > 0) {
      int size = this.tablesUnknown.size();
      Element unknownTables = root.createElement("UNKNOWN");
      unknownTables.setAttribute("SIZE", String.valueOf(size));
      authIdElement.appendChild(unknownTables);

      for (int i = 0; i < size; i++) {
        Element tableProp = root.createElement("TABLE");
        String tbName = (String) this.tablesUnknown.get(i);
        tableProp.setAttribute("NAME", tbName);
        tableProp.setAttribute("CREATOR", this.qualifier);
        unknownTables.appendChild(tableProp);
      }
    }


    return authIdElement;
  }

  public int getStatus() {

    // Only EXPLAIN types compute a status; for any other type it stays -100 unless set directly.
    if (this.status == -100) {
      intialzieStatus();
    }

    // calculate the real status based on it is an alias table or not
    if (!isAlias) {
      return this.status;
    }

    // For aliases the base set limits the result. Own 0 returns 0. Own 1 or 2 with no base returns
    // 0. Own 1 with base 2 returns 2. Own 2 with base 1 returns 2. Own 1 with base 1 returns 1.
    if (status == 0) {
      return status;
    } else if (status == 1) {
      if (baseTableStatus == null) {
        return 0;
      } else if (baseTableStatus.getStatus() != 1) {
        return baseTableStatus.getStatus();
      }
    } else if (status == 2) {
      if (baseTableStatus != null) {
        if (baseTableStatus.getStatus() == 0 || baseTableStatus.getStatus() == 2) {
          return baseTableStatus.getStatus();
        }
      } else {
        return 0;
      }
    }
    return this.status;
  }

  private void intialzieStatus() {

    // For EXPLAIN sets: 1 when nothing is missing; 2 when tables are missing but PLAN_TABLE,
    // DSN_STATEMNT_TABLE and DSN_FUNCTION_TABLE all exist; otherwise 0.
    if (this.type == OSCTableType.EXPLAIN) {
      if (this.tablesMissing == null || this.tablesMissing.size() <= 0) { // Full set, no missing
                                                                          // table
        this.status = 1;
      } else {
        // check whether it is external table
        List tablesExistingNames = getTablesExistingNames();
        // Example: existing PLAN_TABLE, DSN_STATEMNT_TABLE and DSN_FUNCTION_TABLE, with
        // DSN_STRUCT_TABLE missing, gives 2.
        if (tablesExistingNames.size() >= 3 && tablesExistingNames.contains("PLAN_TABLE")
            && tablesExistingNames.contains("DSN_STATEMNT_TABLE")
            && tablesExistingNames.contains("DSN_FUNCTION_TABLE")) {
          this.status = 2;
        } else {
          this.status = 0;
        }
      }
    }
  }

  void setStatus(int status) {
    this.status = status;
  }

  /**
   * The setStatus2 methods change only EXPLAIN sets; other types keep their status.
   */
  void setStatus2Missing() {
    if (this.type == OSCTableType.EXPLAIN) {
      this.status = 0;
    }
  }

  void setStatus2Full() {
    if (this.type == OSCTableType.EXPLAIN) {
      this.status = 1;
    }
  }

  void setStatus2External() {
    if (this.type == OSCTableType.EXPLAIN) {
      this.status = 2;
    }
  }

  void resetStatus() {
    // Back to the sentinel, so the next getStatus recomputes from the lists.
    this.status = -100;
  }

  /**
   * EXPLAIN version codes: 3 for at least three V9 tables, 2 or 1 from the V8 groups, 0 when none
   * match, and -1 when status is 0. CACHE sets report 9, 8 or -1 from their V9 and V8 lists, and
   * every other type reports 9.
   */
  public int getVersion() {
    String methodName = "int getVersion()";
    if (this.type == OSCTableType.EXPLAIN) {
      // Computing the version also computes the status, through the getStatus call inside
      // initializeVersion.
      if (this.version == -100) {
        initializeVersion();
      }

      // calculate the real version based on it is an alias table or not
      if (isAlias) {
        if (AdminConst.isTraceEnabled()) {
          AdminConst.traceOnly(className, methodName,
              "The tables under " + this.qualifier + " are aliases.");
        }
        // Alias sets defer to the base set on each call. Without a base they return the stored
        // value, which stays -100 unless set directly or copied from a base.
        if (this.baseTableStatus != null) {
          return this.baseTableStatus.getVersion();
        } else {
          return this.version;
        }
      }

      // A status of 0 forces -1, even over a version set directly.
      if (this.status == 0) {
        this.version = -1;
      }

      return this.version;

    } else if (this.type == OSCTableType.CACHE) {
      // CACHE aliases take the base version and need a base status set. Non-alias CACHE sets
      // recompute on each call; for example, an empty V9 list and a non-empty V8 list give 8.
      if (isAlias()) {
        return getBaseTableStatus().getVersion();
      }
      if (getTablesV9().size() > 0) {
        this.version = 9;
      } else if (getTablesV8().size() > 0) {
        this.version = 8;
      } else {
        this.version = -1;
      }
      return this.version;
    } else {
      return 9;
    }
  }

  public void initialize() {
    // Status is computed before version because initializeVersion branches on it. For EXPLAIN sets
    // this recomputes status even when it was already set, overwriting a value from setStatus.
    intialzieStatus();
    initializeVersion();
  }

  private void initializeVersion() {
    String methodName = "int intializeVersion()";

    if (this.type == OSCTableType.EXPLAIN) {
      // Aliases get no version of their own; getVersion uses the base set instead.
      if (isAlias) {
        return;
      }

      // Aliases have already returned, so getStatus yields this set's own status here.
      if (getStatus() == 0) {
        this.version = -1;
        if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
          AdminConst.infoLogTrace(className, methodName,
              "The tables for " + this.qualifier + " do not exist.");
        }
      } else if (this.status == 1 || this.status == 2) {

        // The checks run newest first, so three or more V9 tables win over any V8_NEW count.
        if (this.tablesV9 != null && this.tablesV9.size() >= 3) {
          this.version = 3;
          if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            AdminConst.exitLogTrace(className, methodName,
                "The tables for " + this.qualifier + " is V9.");
          }
        } else if (this.tablesV8New != null && this.tablesV8New.size() >= 3) {
          // With three or more V8_NEW tables, the result is 2 when the V8 list lacks
          // DSN_STRUCT_TABLE, else 1 when the V8_NEW list lacks it. Otherwise the version is left
          // unchanged.
          if (this.tablesV8 != null && !this.tablesV8.contains("DSN_STRUCT_TABLE")) {
            if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
              AdminConst.exitLogTrace(className, methodName,
                  "The tables for " + this.qualifier + " is V8New.");
            }
            this.version = 2;
          } else if (this.tablesV8 != null && !this.tablesV8New.contains("DSN_STRUCT_TABLE")) {
            if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
              AdminConst.exitLogTrace(className, methodName,
                  "The tables for " + this.qualifier + " is V8.");
            }
            this.version = 1;
          }
        } else {
          if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            AdminConst.exitLogTrace(className, methodName,
                "The tables for " + this.qualifier + " is unkown.");
          }
          this.version = 0;
        }

      }
    }
  }

  void setVersion(int version) {
    this.version = version;
  }

  /**
   * These setters change only EXPLAIN sets and use the same codes that initializeVersion assigns.
   */
  void setVersion2V9() {
    if (this.type == OSCTableType.EXPLAIN) {
      this.version = 3;
    }
  }

  void setVersion2V8New() {
    if (this.type == OSCTableType.EXPLAIN) {
      this.version = 2;
    }
  }

  void setVersion2V8() {
    if (this.type == OSCTableType.EXPLAIN) {
      this.version = 1;
    }
  }

  void setVersion2Unknown() {
    if (this.type == OSCTableType.EXPLAIN) {
      this.version = 0;
    }
  }

  void setVersion2Missing() {
    if (this.type == OSCTableType.EXPLAIN) {
      this.version = -1;
    }
  }

  void resetVersion() {
    // Back to the sentinel, so the next getVersion recomputes.
    this.version = -100;
  }


  public boolean isFormatConsistent() {
    // A flag stored only for callers; no method in this class reads it.
    return this.isFormatConsistent;
  }

  public void setFormatConsistent(boolean enabled) {
    this.isFormatConsistent = enabled;
  }
}
