package com.ibm.datatools.dsoe.wapc.common.filter;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.input.exception.FilterDirectoryMissingException;
import com.ibm.datatools.dsoe.common.input.exception.FilterNotFoundException;
import com.ibm.datatools.dsoe.common.input.exception.InvalidFilterTypeException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilter;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterType;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter manager to manage the pre and post filters in the data repository. It could create,
 * load, save and delete filters.
 */
public enum ComparisonFilterManager {
  /**
   * Single enum constant makes the manager a JVM-wide singleton; it holds no state of its own.
   */
  INSTANCE;
  /**
   * Create a pre-filter with the specified name.
   * 
   * @param filterName
   *          the filter name
   * @return PreFilter the created pre-filter
   * @throws FilterCreateFailException
   *           a filter with the name already exists
   */
  public PreFilter createPreFilter(String filterName) throws FilterCreateFailException {
    final String CLASS_NAME = ComparisonFilterManager.class.getName();
    final String METHOD_NAME = "public PreFilter createPreFilter(String filterName)";

    String[] names = null;
    try {
      // A missing filter directory is only traced, so the duplicate check is skipped and creation
      // proceeds.
      names = FilterManager.listFilterNames(FilterType.PRE_FILTER);
    } catch (FilterDirectoryMissingException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to list pre-filters according to name:{0}.", filterName);
    }
    if (names != null) {
      for (String name : names) {
        // Names are compared case-sensitively, so "Abc" and "abc" are treated as different
        // filters.
        if (name.equals(filterName)) {
          throw new FilterCreateFailException(
              null,
              new OSCMessage("01011202",
                  new String[] {filterName}));
        }
      }
    }
    // The new filter exists only in memory until saveFilter is called, so two callers can create
    // the same name before either saves.
    PreFilter preFilter = new PreFilterImpl(filterName);
    return preFilter;
  }

  /**
   * Create a post-filter with the specified name.
   * 
   * @param filterName
   *          the filter name
   * @return PostFilter the created post-filter
   * @throws FilterCreateFailException
   *           a filter with the name already exists
   */
  public PostFilter createPostFilter(String filterName) throws FilterCreateFailException {
    // Same duplicate-name rule as createPreFilter, but checked against post-filter names only, so
    // a pre-filter and a post-filter may share a name.
    final String CLASS_NAME = ComparisonFilterManager.class.getName();
    final String METHOD_NAME = "public PostFilter createPostFilter(String filterName)";

    String[] names = null;
    try {
      names = FilterManager.listFilterNames(FilterType.POST_FILTER);
    } catch (FilterDirectoryMissingException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to list post-filters according to filter name:{0}", filterName);
    }
    if (names != null) {
      for (String name : names) {
        if (name.equals(filterName)) {
          throw new FilterCreateFailException(
              null,
              new OSCMessage("01011202",
                  new String[] {filterName}));
        }
      }
    }
    PostFilter postFilter = new PostFilterImpl(filterName);
    return postFilter;
  }

  /**
   * Returns all the pre-filter items in the data repository.
   * 
   * @return List<PreFilter> the pre-filter list, or null if there are no filter names
   */
  public List<PreFilter> getAllPreFilters() {
    final String CLASS_NAME = ComparisonFilterManager.class.getName();
    final String METHOD_NAME = "public List<PreFilter> getAllPreFilters()";

    List<PreFilter> result = null;
    String[] names = null;
    try {
      names = FilterManager.listFilterNames(FilterType.PRE_FILTER);
    } catch (FilterDirectoryMissingException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to list pre-filter names.");
    }
    // Returns null, not an empty list, when the directory is missing or holds no names; callers
    // must check for null.
    if (names != null && names.length > 0) {
      result = new ArrayList<PreFilter>();
      Filter filter = null;
      for (String name : names) {
        try {
          filter = FilterManager.loadFilter(FilterType.PRE_FILTER, name);
        } catch (FilterNotFoundException e) {
          CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to load filter.");

          // A filter that fails to load is traced and skipped, so the list may be shorter than the
          // name list, or empty but not null.
          continue;}
         catch (XMLParserFailException e) {
          CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to load filter.");

          continue;}
         catch (InvalidFilterTypeException e) {
          CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to load filter.");

          continue;}
         catch (FilterCreateFailException e) {
          CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to load filter.");

          continue;}
        result.add(new PreFilterImpl(name, filter));
      }

      return result;
    }

    return result;
  }

  /**
   * Returns all the post-filter items in the data repository.
   * 
   * @return List<PostFilter> the post-filter list, or null if there are no filter names
   */
  public List<PostFilter> getAllPostFilters() {
    final String CLASS_NAME = ComparisonFilterManager.class.getName();
    final String METHOD_NAME = "public List<PostFilter> getAllPostFilters()";
    List<PostFilter> result = null;
    String[] names = null;
    try {
      names = FilterManager.listFilterNames(FilterType.POST_FILTER);
    } catch (FilterDirectoryMissingException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to list post-filter names.");
    }
    // Returns null when no names are found, and skips filters that fail to load, like
    // getAllPreFilters.
    if (names != null && names.length > 0) {
      result = new ArrayList<PostFilter>();
      Filter filter = null;
      for (String name : names) {
        try {
          filter = FilterManager.loadFilter(FilterType.POST_FILTER, name);
        } catch (FilterNotFoundException e) {
          CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to load filter.");

          continue;}
         catch (XMLParserFailException e) {
          CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to load filter.");

          continue;}
         catch (InvalidFilterTypeException e) {
          CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to load filter.");

          continue;}
         catch (FilterCreateFailException e) {
          CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to load filter.");

          continue;}
        result.add(new PostFilterImpl(name, filter));
      }
      return result;
    }

    return result;
  }

  /**
   * Returns the specified type of post-filters.
   * 
   * @param type
   *          the filter type
   * @return List<PostFilter> the post-filter list
   */
  public List<PostFilter> getPostFiltersByType(PostFilterType type) {
    List<PostFilter> list = this.getAllPostFilters();
    List<PostFilter> result = new ArrayList<PostFilter>();
    // Unlike getAllPostFilters, this always returns a list, empty when nothing is found.
    if (list == null) {
      return result;
    }
    for (PostFilter filter : list) {
      // Types are compared by identity, which holds because PostFilterType values are enum
      // constants.
      if (filter.getType() == type) {
        result.add(filter);
      }
    }

    return result;
  }

  /**
   * Saves the specified filter to the data repository.
   * 
   * @param filter
   *          the filter to be saved
   * @throws OSCIOException
   *           the save operation quit abnormally
   */
  public void saveFilter(ComparisonFilter filter) throws OSCIOException {

    // The stored name is taken from the based filter itself, so saving again under the same name
    // overwrites that entry.
    FilterManager.saveFilter(filter.getBasedFilter(), filter.getBasedFilter().getName());
  }

  /**
   * Deletes the specified filter in the data repository.
   * 
   * @param filter
   *          the filter to be deleted
   * @return boolean the delete result
   * @throws SecurityException
   *           the delete operation quit abnormally
   */
  public boolean deleteFilter(ComparisonFilter filter) throws SecurityException {

    // Deletion uses the based filter's type and name, so the filter must already carry the name it
    // was saved under.
    return FilterManager.deleteFilter(filter.getBasedFilter().getType(), filter.getBasedFilter()
        .getName());
  }
}
