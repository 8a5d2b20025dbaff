package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

/**
 * One row of the repository's set-up table PE_SETUP: its ID, its type (NORMAL where the repository may be used), the
 * service level (version) it was set up with and who locks it.
 */
public class PESetupTableEntity {

  private Integer id;
  private String type;
  private String version;
  private String lockedBy;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public String getLockedBy() {
    return lockedBy;
  }

  public void setLockedBy(String lockedBy) {
    this.lockedBy = lockedBy;
  }

  @Override
  public String toString() {
    return "ID=" + id + ", TYPE=" + type + ", VERSION=" + version + ", LOCKED_BY=" + lockedBy;
  }
}
