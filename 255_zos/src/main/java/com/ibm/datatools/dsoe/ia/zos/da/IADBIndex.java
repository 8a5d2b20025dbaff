/*
 * Record of one index in a session: table id, weight, type, creator and name, key column numbers
 * and order, reference and key counts, size, recommendation strings and a group of vi_ values.
 * Besides dispose and the static sequence counter, each method just gets or sets one field.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

/*
 * Represents DB Index
 * 
 */
public class IADBIndex extends IADBElement
{
  /**
   * Static, so one counter is shared by every index; reSetSequence sets it and getNextSequence
   * advances it.
   */
  private static int sequence = 0;
  private int id;
  private int session_id;
  private int table_id;
  private double weight;
  private String type;
  private String creator;
  private String name;
  private String key_col_nos;
  private String key_col_order;
  private int ref_count;
  private String trimmed;
  private int keycount;
  private String vi_unique_rule;
  /**
   * vi_clustering starts as "N" and vi_nleaf as -1 rather than null or 0; dispose restores the
   * same defaults.
   */
  private String vi_clustering = "N";
  private int vi_nleaf = -1;
  private int vi_nlevels;
  private String vi_indextype;
  private int vi_pgsize;
  private double vi_firstkeycardf;
  private double vi_fullkeycardf;
  private int index_size;
  private String is_firstkeycardf_derived;
  private String is_fullkeycardf_derived;
  private String recommend_query;
  private String recommend_idx;

  /**
   * Clears every field, putting vi_clustering and vi_nleaf back to their declared defaults, then
   * gives the object to IADAFactory.drop, so nothing from this index stays in it.
   */
  void dispose()
  {
    this.id = 0;
    this.session_id = 0;
    this.table_id = 0;
    this.weight = 0;
    this.type = null;
    this.creator = null;
    this.name = null;
    this.key_col_nos = null;
    this.key_col_order = null;
    this.ref_count = 0;
    this.trimmed = null;
    this.keycount = 0;
    this.vi_unique_rule = null;
    this.vi_clustering = "N";
    this.vi_nleaf = -1;
    this.vi_nlevels = 0;
    this.vi_indextype = null;
    this.vi_pgsize = 0;
    this.vi_firstkeycardf = 0;
    this.vi_fullkeycardf = 0;
    this.index_size = 0;
    this.is_firstkeycardf_derived = null;
    this.is_fullkeycardf_derived = null;
    this.recommend_query = null;
    this.recommend_idx = null;
    IADAFactory.drop(this);
  }

  public String getCreator()
  {
    return creator;
  }

  public void setCreator(String creator)
  {
    this.creator = creator;
  }

  /**
   * After this, the next getNextSequence call returns newSequence + 1, or 1 if newSequence is
   * Integer.MAX_VALUE.
   */
  public static void reSetSequence(int newSequence)
  {
    sequence = newSequence;
  }

  /**
   * Increments and returns the shared counter, wrapping to 1 at Integer.MAX_VALUE so it never goes
   * negative; after reSetSequence(5) the calls return 6, 7, 8.
   */
  static int getNextSequence()
  {
    if (sequence < Integer.MAX_VALUE)
      sequence++;
    else
      sequence = 1;
    return sequence;
  }

  public int getId()
  {
    return id;
  }

  public void setId(int id)
  {
    this.id = id;
  }

  public int getIndex_size()
  {
    return index_size;
  }

  public void setIndex_size(int index_size)
  {
    this.index_size = index_size;
  }

  public String getIs_firstkeycardf_derived()
  {
    return is_firstkeycardf_derived;
  }

  /**
   * Package-private while the getter is public, so only code in this package can set this flag.
   */
  void setIs_firstkeycardf_derived(String is_firstkeycardf_derived)
  {
    this.is_firstkeycardf_derived = is_firstkeycardf_derived;
  }

  public String getIs_fullkeycardf_derived()
  {
    return is_fullkeycardf_derived;
  }

  /**
   * Package-private like the first-key setter; code outside the package can only read the value.
   */
  void setIs_fullkeycardf_derived(String is_fullkeycardf_derived)
  {
    this.is_fullkeycardf_derived = is_fullkeycardf_derived;
  }

  public String getKey_col_nos()
  {
    return key_col_nos;
  }

  /**
   * Stored as given; nothing here parses or checks the key column list.
   */
  public void setKey_col_nos(String key_col_nos)
  {
    this.key_col_nos = key_col_nos;
  }

  public String getKey_col_order()
  {
    return key_col_order;
  }

  public void setKey_col_order(String key_col_order)
  {
    this.key_col_order = key_col_order;
  }

  public int getKeycount()
  {
    return keycount;
  }

  public void setKeycount(int keycount)
  {
    this.keycount = keycount;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getRecommend_idx()
  {
    return recommend_idx;
  }

  public void setRecommend_idx(String recommend_idx)
  {
    this.recommend_idx = recommend_idx;
  }

  public String getRecommend_query()
  {
    return recommend_query;
  }

  public void setRecommend_query(String recommend_query)
  {
    this.recommend_query = recommend_query;
  }

  public int getRef_count()
  {
    return ref_count;
  }

  public void setRef_count(int ref_count)
  {
    this.ref_count = ref_count;
  }

  public int getSession_id()
  {
    return session_id;
  }

  public void setSession_id(int session_id)
  {
    this.session_id = session_id;
  }

  public int getTable_id()
  {
    return table_id;
  }

  public void setTable_id(int table_id)
  {
    this.table_id = table_id;
  }

  public String getTrimmed()
  {
    return trimmed;
  }

  public void setTrimmed(String trimmed)
  {
    this.trimmed = trimmed;
  }

  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  public String getVi_clustering()
  {
    return vi_clustering;
  }

  public void setVi_clustering(String vi_clustering)
  {
    this.vi_clustering = vi_clustering;
  }

  public double getVi_firstkeycardf()
  {
    return vi_firstkeycardf;
  }

  /**
   * vi_firstkeycardf and vi_fullkeycardf are set directly as doubles; the matching is_*_derived
   * strings are separate fields with their own package-private setters.
   */
  public void setVi_firstkeycardf(double vi_firstkeycardf)
  {
    this.vi_firstkeycardf = vi_firstkeycardf;
  }

  public double getVi_fullkeycardf()
  {
    return vi_fullkeycardf;
  }

  public void setVi_fullkeycardf(double vi_fullkeycardf)
  {
    this.vi_fullkeycardf = vi_fullkeycardf;
  }

  public String getVi_indextype()
  {
    return vi_indextype;
  }

  public void setVi_indextype(String vi_indextype)
  {
    this.vi_indextype = vi_indextype;
  }

  public int getVi_nleaf()
  {
    return vi_nleaf;
  }

  /**
   * Until this is called the value stays at the -1 default.
   */
  public void setVi_nleaf(int vi_nleaf)
  {
    this.vi_nleaf = vi_nleaf;
  }

  public int getVi_nlevels()
  {
    return vi_nlevels;
  }

  public void setVi_nlevels(int vi_nlevels)
  {
    this.vi_nlevels = vi_nlevels;
  }

  public int getVi_pgsize()
  {
    return vi_pgsize;
  }

  public void setVi_pgsize(int vi_pgsize)
  {
    this.vi_pgsize = vi_pgsize;
  }

  public String getVi_unique_rule()
  {
    return vi_unique_rule;
  }

  public void setVi_unique_rule(String vi_unique_rule)
  {
    this.vi_unique_rule = vi_unique_rule;
  }

  public double getWeight()
  {
    return weight;
  }

  /**
   * Stored as given with no range check.
   */
  public void setWeight(double weight)
  {
    this.weight = weight;
  }
}
